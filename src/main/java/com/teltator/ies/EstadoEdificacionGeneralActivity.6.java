package com.teltator.ies;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    /**
     * These twenty fields form the DEE table: four element rows (columnas, vigas, nudos,
     * entrepisos) by five damage levels from ninguno to severo. Each cell is read as a whole
     * number through getIntValueFromEditText.
     */
    EditText columnasNinguno;
    EditText columnasLeve;
    EditText columnasModerado;
    EditText columnasFuerte;
    EditText columnasSevero;
    EditText vigasNinguno;
    EditText vigasLeve;
    EditText vigasModerado;
    EditText vigasFuerte;
    EditText vigasSevero;
    EditText nudosNinguno;
    EditText nudosLeve;
    EditText nudosModerado;
    EditText nudosFuerte;
    EditText nudosSevero;
    EditText entrepisosNinguno;
    EditText entrepisosLeve;
    EditText entrepisosModerado;
    EditText entrepisosFuerte;
    EditText entrepisosSevero;

    /**
     * Holds the last classification text. It is copied into suggestionDEE and colored at the end
     * of putDamageColorAndhabitabilityClassificationDEE.
     */
    String suggestDEE = "";
    TextView suggestionDEE;

    /**
     * Per-row results of getDamagePercentagesValue. Only the value 100 is acted on below.
     */
    int columnasDamage;
    int vigasDamage;
    int nudosDamage;
    int entrepisosDamage;


    /**
     * method for set habitability classification for PG Assessment
     * from the values selected in the three spinners
     * */
    public String habitabilityClassificationPG(Spinner falTal, Spinner aseSub, Spinner griTer){

        String ClaHabitabilidad = "";

        // Each spinner needs a selected item. Calling toString on a null selection throws
        // NullPointerException.
        String falTalString = String.valueOf(falTal.getSelectedItem().toString());
        String aseSubString = String.valueOf(aseSub.getSelectedItem().toString());
        String griTerString = String.valueOf(griTer.getSelectedItem().toString());

        // falTal decides first, and "General" there overrides the other two spinners. aseSub is
        // consulted only when falTal is "Puntual" or "No". griTer is consulted only when both are
        // "No".
        if(falTalString.equalsIgnoreCase("General")){
            ClaHabitabilidad = "Peligro de colapso";
        }else if (falTalString.equalsIgnoreCase("Puntual")){
            if(aseSubString.equalsIgnoreCase("General")){
                ClaHabitabilidad = "Peligro de colapso";
            }else{
                ClaHabitabilidad = "No habitable";
            }

        }else if(falTalString.equalsIgnoreCase("No")){
            if(aseSubString.equalsIgnoreCase("Puntual")){
                ClaHabitabilidad = "No habitable";
            }else if(aseSubString.equalsIgnoreCase("General")){
                ClaHabitabilidad = "Peligro de colapso";
            }else if(aseSubString.equalsIgnoreCase("No")){
                if(griTerString.equalsIgnoreCase("Generalizadas")){
                    ClaHabitabilidad = "Peligro de colapso";
                }else if(griTerString.equalsIgnoreCase("Incipientes")){
                    ClaHabitabilidad = "No habitable";
                }else if(griTerString.equalsIgnoreCase("No")){
                    ClaHabitabilidad = "Habitable";
                }
            }
        }

        // Empty when a spinner holds text other than the values tested, for example falTal "No"
        // with an aseSub value outside General, Puntual and No. All comparisons ignore case.
        return ClaHabitabilidad;
    }

    /**
     * creates and puts values in the DEE classification table color label
     * */
    public void putDamageColorAndhabitabilityClassificationDEE(){

        // Cleared first so the label from the previous calculation does not stay visible while the
        // rows are re-read.
        suggestionDEE.setText("");

        //get values for each row DEE table
        columnasDamage = getDamagePercentagesValue(columnasNinguno, columnasLeve, columnasModerado,
                columnasFuerte, columnasSevero);
        vigasDamage = getDamagePercentagesValue(vigasNinguno, vigasLeve, vigasModerado,
                vigasFuerte, vigasSevero);
        nudosDamage = getDamagePercentagesValue(nudosNinguno, nudosLeve, nudosModerado,
                nudosFuerte, nudosSevero);
        entrepisosDamage = getDamagePercentagesValue(entrepisosNinguno, entrepisosLeve, entrepisosModerado,
                entrepisosFuerte, entrepisosSevero);

        //from top to bottom

        if(columnasDamage == 100 || vigasDamage == 100 ||
                nudosDamage == 100 || entrepisosDamage == 100){

        }else{
            suggestionDEE.setText("");
        }

        // Per-row candidates for the damage level being examined. Each level reassigns all four,
        // so no value carries over from a milder or stronger level.
        int maxColumnas = 0,
                maxVigas = 0,
                maxNudos = 0,
                maxEntrepisos = 0;
        int calculoRiesgo = 0;

        if(columnasDamage == 100){
            maxColumnas = getIntValueFromEditText(columnasSevero);

        }else{
            maxColumnas = 0;
        }

        if(vigasDamage == 100){
            maxVigas = getIntValueFromEditText(vigasSevero);
        }else{
            maxVigas = 0;
        }

        if(nudosDamage == 100){
            maxNudos = getIntValueFromEditText(nudosSevero);
        }else{
            maxNudos = 0;
        }

        if(entrepisosDamage == 100){
            maxEntrepisos = getIntValueFromEditText(entrepisosSevero);
        }else{
            maxEntrepisos = 0;
        }

        // getMaxValueDEE's result is read below as the row to classify: 1 columnas, 2 vigas, 3
        // nudos, 4 entrepisos, while 0 sends the search down to the next milder damage level. Rows
        // not at 100 enter as 0, so they can never be picked.
        calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

        // Each nested level repeats the same lookup with the next milder column, in the order
        // severo, fuerte, moderado, leve, ninguno. The row used is therefore fixed at the most
        // severe level where getMaxValueDEE returns nonzero.
        if(calculoRiesgo == 0){
            suggestionDEE.setText("");

            if(columnasDamage == 100){
                maxColumnas = getIntValueFromEditText(columnasFuerte);
            }else{
                maxColumnas = 0;
            }

            if(vigasDamage == 100){
                maxVigas = getIntValueFromEditText(vigasFuerte);
            }else{
                maxVigas = 0;
            }

            if(nudosDamage == 100){
                maxNudos = getIntValueFromEditText(nudosFuerte);
            }else{
                maxNudos = 0;
            }

            if(entrepisosDamage == 100){
                maxEntrepisos = getIntValueFromEditText(entrepisosFuerte);
            }else{
                maxEntrepisos = 0;
            }

            calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

            if(calculoRiesgo == 0){
                suggestionDEE.setText("");

                if(columnasDamage == 100){
                    maxColumnas = getIntValueFromEditText(columnasModerado);
                }else{
                    maxColumnas = 0;
                }

                if(vigasDamage == 100){
                    maxVigas = getIntValueFromEditText(vigasModerado);
                }else{
                    maxVigas = 0;
                }

                if(nudosDamage == 100){
                    maxNudos = getIntValueFromEditText(nudosModerado);
                }else{
                    maxNudos = 0;
                }

                if(entrepisosDamage == 100){
                    maxEntrepisos = getIntValueFromEditText(entrepisosModerado);
                }else{
                    maxEntrepisos = 0;
                }

                calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                if(calculoRiesgo == 0){
                    suggestionDEE.setText("");

                    if(columnasDamage == 100){
                        maxColumnas = getIntValueFromEditText(columnasLeve);
                    }else{
                        maxColumnas = 0;
                    }

                    if(vigasDamage == 100){
                        maxVigas = getIntValueFromEditText(vigasLeve);
                    }else{
                        maxVigas = 0;
                    }

                    if(nudosDamage == 100){
                        maxNudos = getIntValueFromEditText(nudosLeve);
                    }else{
                        maxNudos = 0;
                    }

                    if(entrepisosDamage == 100){
                        maxEntrepisos = getIntValueFromEditText(entrepisosLeve);
                    }else{
                        maxEntrepisos = 0;
                    }

                    calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                    if(calculoRiesgo == 0){
                        suggestionDEE.setText("");

                        if(columnasDamage == 100){
                            maxColumnas = getIntValueFromEditText(columnasNinguno);
                        }else{
                            maxColumnas = 0;
                        }

                        if(vigasDamage == 100){
                            maxVigas = getIntValueFromEditText(vigasNinguno);
                        }else{
                            maxVigas = 0;
                        }

                        if(nudosDamage == 100){
                            maxNudos = getIntValueFromEditText(nudosNinguno);
                        }else{
                            maxNudos = 0;
                        }

                        if(entrepisosDamage == 100){
                            maxEntrepisos = getIntValueFromEditText(entrepisosNinguno);
                        }else{
                            maxEntrepisos = 0;
                        }

                        calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                        if(calculoRiesgo == 0){

                        }else if (calculoRiesgo == 1){
                            // The chosen row is classified from all five of its cells, not only
                            // from the level that selected it.
                            if(columnasDamage == 100){
                                suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                        columnasLeve, columnasModerado,
                                        columnasFuerte, columnasSevero);

                            }else{
                                suggestDEE = "";
                            }
                        }else if (calculoRiesgo == 2){
                            if(vigasDamage == 100){
                                suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                        vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }else if(calculoRiesgo == 3){
                            if(nudosDamage == 100){
                                suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                        nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }else if(calculoRiesgo == 4){
                            if(entrepisosDamage == 100){
                                suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                        entrepisosLeve, entrepisosModerado,
                                        entrepisosFuerte, entrepisosSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }

                        // Text and color are set from the same string, so the label and its color
                        // stay matched.
                        suggestionDEE.setText(suggestDEE);
                        habitabilityColorText(suggestDEE, suggestionDEE);



                    }else if (calculoRiesgo == 1){
                        if(columnasDamage == 100){
                            suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                    columnasLeve, columnasModerado,
                                    columnasFuerte, columnasSevero);

                        }else{
                            suggestDEE = "";
                        }
                    }else if (calculoRiesgo == 2){
                        if(vigasDamage == 100){
                            suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                    vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }else if(calculoRiesgo == 3){
                        if(nudosDamage == 100){
                            suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                    nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }else if(calculoRiesgo == 4){
                        if(entrepisosDamage == 100){
                            suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                    entrepisosLeve, entrepisosModerado,
                                    entrepisosFuerte, entrepisosSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }

                    suggestionDEE.setText(suggestDEE);
                    habitabilityColorText(suggestDEE, suggestionDEE);



                }else if (calculoRiesgo == 1){
                    if(columnasDamage == 100){
                        suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                columnasLeve, columnasModerado,
                                columnasFuerte, columnasSevero);

                    }else{
                        suggestDEE = "";
                    }
                }else if (calculoRiesgo == 2){
                    if(vigasDamage == 100){
                        suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                    }else{
                        suggestDEE = "";
                    }
                }else if(calculoRiesgo == 3){
                    if(nudosDamage == 100){
                        suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                    }else{
                        suggestDEE = "";
                    }
                }else if(calculoRiesgo == 4){
                    if(entrepisosDamage == 100){
                        suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                entrepisosLeve, entrepisosModerado,
                                entrepisosFuerte, entrepisosSevero);
                    }else{
                        suggestDEE = "";
                    }
                }

                suggestionDEE.setText(suggestDEE);
                habitabilityColorText(suggestDEE, suggestionDEE);




            }else if (calculoRiesgo == 1){
                if(columnasDamage == 100){
                    suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                            columnasLeve, columnasModerado,
                            columnasFuerte, columnasSevero);

                }else{
                    suggestDEE = "";
                }
            }else if (calculoRiesgo == 2){
                if(vigasDamage == 100){
                    suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                            vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                }else{
                    suggestDEE = "";
                }
            }else if(calculoRiesgo == 3){
                if(nudosDamage == 100){
                    suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                            nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                }else{
                    suggestDEE = "";
                }
            }else if(calculoRiesgo == 4){
                if(entrepisosDamage == 100){
                    suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                            entrepisosLeve, entrepisosModerado,
                            entrepisosFuerte, entrepisosSevero);
                }else{
                    suggestDEE = "";
                }
            }

            suggestionDEE.setText(suggestDEE);
            habitabilityColorText(suggestDEE, suggestionDEE);




        }else if (calculoRiesgo == 1){
            if(columnasDamage == 100){
                suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                        columnasLeve, columnasModerado,
                        columnasFuerte, columnasSevero);

            }else{
                suggestDEE = "";
            }
        }else if (calculoRiesgo == 2){
            if(vigasDamage == 100){
                suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                        vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
            }else{
                suggestDEE = "";
            }
        }else if(calculoRiesgo == 3){
            if(nudosDamage == 100){
                suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                        nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
            }else{
                suggestDEE = "";
            }
        }else if(calculoRiesgo == 4){
            if(entrepisosDamage == 100){
                suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                        entrepisosLeve, entrepisosModerado,
                        entrepisosFuerte, entrepisosSevero);
            }else{
                suggestDEE = "";
            }
        }

        suggestionDEE.setText(suggestDEE);
        habitabilityColorText(suggestDEE, suggestionDEE);

    }

    /**
     * method for set habitability classification for DEE Assessment
     *
     * */
    public String habitabilityClassificationDEE(EditText ninguno_et, EditText leve_et,
                                                EditText moderado_et, EditText fuerte_et, EditText severo_et){

        String ClaHabitabilidad = "";

        // The thresholds below compare these integers directly, with inclusive bounds wherever >=
        // or <= is written.
        int ninguno = getIntValueFromEditText(ninguno_et);
        int leve = getIntValueFromEditText(leve_et);
        int moderado = getIntValueFromEditText(moderado_et);
        int fuerte = getIntValueFromEditText(fuerte_et);
        int severo = getIntValueFromEditText(severo_et);

        // Branches are tested in order and the first match wins. The ranges overlap: severo = 5
        // satisfies both the "No habitable" test and the first "Uso restringido" test, so the
        // stricter classes must stay above the milder ones. Example: severo 10, fuerte 5, moderado
        // 20, leve 40 gives "No habitable".
        if(severo > 15){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo <= 15 && fuerte > 30){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo <= 15 && fuerte <= 30 && moderado > 60){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo >= 5 && severo <= 15 && fuerte <= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo <= 15 && fuerte >= 10 && fuerte <= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo <= 15 && fuerte <= 30 && moderado >= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo < 5 && fuerte < 10 && moderado < 30 && leve > 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo >= 1 && severo <= 5 && fuerte <= 10 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo <= 5 && fuerte >= 1 && fuerte <= 10 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo <= 5 && fuerte <= 10 && moderado >= 1 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo < 1 && fuerte < 1 && moderado < 1 && leve < 30){
            ClaHabitabilidad = "Habitable";
        }else if(ninguno == 100){
            ClaHabitabilidad = "Habitable";
        }
        // Empty string when no branch matches, so the caller shows an empty label.
        return ClaHabitabilidad;
    }


}
