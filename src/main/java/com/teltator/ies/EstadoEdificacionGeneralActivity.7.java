package com.teltator.ies;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Spinner claEGE,claPG,claDEA,claDEE,claPE;
    TextView suggestionCGD;
    String suggestCGD = "";

    /**
     * Returns 0 when the highest score is 0, otherwise 1 to 4 for columnas, vigas, nudos or
     * entrepisos. Ties go to the first of these in that order, e.g. (2, 3, 3, 1) has max 3 and
     * gives 2 for vigas.
     */
    int getMaxValueDEE(int columnas, int vigas, int nudos, int entrepisos){
        int elementoAfectado = 0;
        int MaxColumn = maxScoreDEE(columnas, vigas, nudos, entrepisos);
        if(MaxColumn == 0)
        {
            elementoAfectado= 0;
        }
        else if (MaxColumn == columnas)
        {
            elementoAfectado= 1;
        }
        else if (MaxColumn == vigas)
        {
            elementoAfectado= 2;
        }
        else if (MaxColumn == nudos)
        {
            elementoAfectado= 3;
        }
        else if (MaxColumn == entrepisos)
        {
            elementoAfectado= 4;
        }
        return elementoAfectado;
    }

    public int maxScoreDEE(int columnas, int vigas, int nudos, int entrepisos){
        return Math.max(Math.max(Math.max(columnas, vigas), nudos), entrepisos);
    }

    /**
     * "No se pudo determinar" is tested first, so it yields "No habitable" whatever eventoAdverso
     * holds. Any pair not covered below, such as an unanswered prompt, returns an empty string.
     */
    public String habitabilityClassificationPE(Spinner estructuraVecina, Spinner eventoAdverso){
        String ClaHabitabilidad = "";
        String estructuraVecinaString = String.valueOf(estructuraVecina.getSelectedItem().toString());
        String eventoAdversoString =  String.valueOf(eventoAdverso.getSelectedItem().toString());

        if(estructuraVecinaString.equalsIgnoreCase("No se pudo determinar")){
            ClaHabitabilidad = "No habitable"; //No habitable
        }
        else if(eventoAdversoString.equalsIgnoreCase("Si")){
           ClaHabitabilidad = "No habitable"; //No habitable
        }
        else if(eventoAdversoString.equalsIgnoreCase("No")){
            if(estructuraVecinaString.equalsIgnoreCase("Si")){
              ClaHabitabilidad = "Uso restringido";  //Uso restringido
            }
            else if(estructuraVecinaString.equalsIgnoreCase("No")){
               ClaHabitabilidad = "Habitable";  //Habitable
            }
        }
        return  ClaHabitabilidad;
    }

    /**
     * Each spinner text is mapped to a severity from 1 to 4 and the highest one wins. For example,
     * "Habitable", "Uso restringido" and "No habitable" give 3, so the result is "No habitable".
     * Text that is not one of the four classes scores 0. If every spinner scores 0, the result is
     * an empty string.
     */
    public String habitabilityFinalClassification(Spinner claEGE, Spinner claPG, Spinner claDEA, Spinner claDEE, Spinner claPE){
        String ClaHabitabilidad = "";
        String claEGEString = String.valueOf(claEGE.getSelectedItem().toString());
        String claPGString = String.valueOf(claPG.getSelectedItem().toString());
        String claDEAString = String.valueOf(claDEA.getSelectedItem().toString());
        String claDEEString =  String.valueOf(claDEE.getSelectedItem().toString());
        String claPEString =  String.valueOf(claPE.getSelectedItem().toString());
        int scoreEGE=0,scorePG=0,scoreDEA=0,scoreDEE=0,scorePE=0,totalScore=0;

        if(claEGE != null){
            scoreEGE = maxHabitabilityClassification(claEGEString);
        }
        if(claPG!= null){
            scorePG = maxHabitabilityClassification(claPGString);
        }
        if(claDEA!= null){
            scoreDEA = maxHabitabilityClassification(claDEAString);
        }
        if(claDEE!= null){
            scoreDEE = maxHabitabilityClassification(claDEEString);
        }
        if(claPE!= null){
            scorePE = maxHabitabilityClassification(claPEString);
        }
        if(claEGE != null && claPG!= null && claDEA!= null && claDEE!= null && claPE!= null){
            totalScore = maxScoreHabitability(scoreEGE, scorePG, scoreDEA, scoreDEE, scorePE);
            ClaHabitabilidad = suggestionHabitability(totalScore);

        }
        return  ClaHabitabilidad;

        /**
         * 1: Habitabilidad habitable
         * 2: Habitabilidad: Uso restringido,
         * 3: Habitabilidad: No habitable,
         * 4: Habitabilidad: Peligro de colapso
         */
    }

    /**
     * Severity rises with the number, so taking the maximum picks the worst class. Matching
     * ignores case, and any other text gives 0.
     */
    public int maxHabitabilityClassification(String classification){
        int maxClassification = 0;
        if (classification.equalsIgnoreCase("Habitable"))
        {
            maxClassification = 1; //Habitable
        }
        else if (classification.equalsIgnoreCase("Uso restringido"))
        {
            maxClassification = 2; //Uso restringido
        }
        else if (classification.equalsIgnoreCase("No habitable"))
        {
            maxClassification = 3; //No habitable
        }
        else if (classification.equalsIgnoreCase("Peligro de colapso"))
        {
            maxClassification = 4; //Peligro de colapso
        }
        return maxClassification;
    }

    public int maxScoreHabitability(int claEGE, int claPG, int claDEA, int claDEE, int claPE){
        return Math.max(Math.max(Math.max(Math.max(claEGE, claPG), claDEA), claDEE), claPE);
    }

    /**
     * This is the inverse of maxHabitabilityClassification. Any score outside 1 to 4, including 0,
     * gives an empty string.
     */
    public String suggestionHabitability(int score){
        String claHabitabilidad = "";
        if (score == 1){
            claHabitabilidad = "Habitable"; //Habitable
        }
        else if (score == 2)
        {
            claHabitabilidad = "Uso restringido"; //Uso restringido
        }
        else if (score == 3)
        {
            claHabitabilidad = "No habitable"; //No habitable
        }
        else if (score == 4)
        {
            claHabitabilidad = "Peligro de colapso";
        }
        return claHabitabilidad;
    }
    /**
     * Returns false while either spinner still shows the "Opciones" prompt, ignoring case.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones") || answer3.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * The prompt is matched here as "Opciones " with a trailing space. An entry without that space
     * counts as answered.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3, Spinner ans4, Spinner ans5)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());
        String answer4 = String.valueOf(ans4.getSelectedItem().toString());
        String answer5 = String.valueOf(ans5.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones ") || answer2.equalsIgnoreCase("Opciones ") || answer3.equalsIgnoreCase("Opciones ") || answer4.equalsIgnoreCase("Opciones ") || answer5.equalsIgnoreCase("Opciones "))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * This uses the same trailing-space prompt check, applied to all eleven spinners.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3, Spinner ans4, Spinner ans5,
                                   Spinner ans6, Spinner ans7, Spinner ans8, Spinner ans9, Spinner ans10,
                                   Spinner ans11)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());
        String answer4 = String.valueOf(ans4.getSelectedItem().toString());
        String answer5 = String.valueOf(ans5.getSelectedItem().toString());
        String answer6 = String.valueOf(ans6.getSelectedItem().toString());
        String answer7 = String.valueOf(ans7.getSelectedItem().toString());
        String answer8 = String.valueOf(ans8.getSelectedItem().toString());
        String answer9 = String.valueOf(ans9.getSelectedItem().toString());
        String answer10 = String.valueOf(ans10.getSelectedItem().toString());
        String answer11 = String.valueOf(ans11.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones ") || answer2.equalsIgnoreCase("Opciones ") || answer3.equalsIgnoreCase("Opciones ") ||
                answer4.equalsIgnoreCase("Opciones ") || answer5.equalsIgnoreCase("Opciones ") || answer6.equalsIgnoreCase("Opciones ")
                || answer7.equalsIgnoreCase("Opciones ") || answer8.equalsIgnoreCase("Opciones ") || answer9.equalsIgnoreCase(("Opciones "))
                || answer10.equalsIgnoreCase("Opciones ") || answer11.equalsIgnoreCase("Opciones "))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * The text is cleared only when all four switches are off. If any switch is on, the text is
     * left unchanged.
     */
    public void allSwitchOff(Switch columnasSwitch, Switch vigasSwitch, Switch nudosSwitch, Switch entrepisosSwitch, TextView tv)
    {
        if (!columnasSwitch.isChecked() && !vigasSwitch.isChecked() && !nudosSwitch.isChecked() && !entrepisosSwitch.isChecked())
            tv.setText("");
    }

    /**
     * The stored suggestCGD is shown only after all five classification spinners are assigned.
     * Otherwise nothing is displayed.
     */
    public void printFinalCGD(){
        try {
            if(claEGE != null && claPG!= null && claDEA!= null && claDEE!= null && claPE!= null){
                Toast.makeText(this, "suggestCGD->" + suggestCGD, Toast.LENGTH_LONG).show();
                suggestionCGD.setText(suggestCGD);
            }
        }catch (Exception e){

        }
    }
}
