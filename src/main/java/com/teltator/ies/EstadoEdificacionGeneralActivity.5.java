package com.teltator.ies;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.teltator.ies.sessionsManager.HelpManager;

public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    //  Contantes con los colores
    public static final int BLANCO = Color.parseColor("#FFFFFF");
    public static final int VERDE = Color.parseColor("#71E881");
    public static final int AMARILLO = Color.parseColor("#FFEE00");
    public static final int NARANJA = Color.parseColor("#FF8000");
    public static final int ROJO = Color.parseColor("#FF0000");
    public static final int NEGRO = Color.parseColor("#000000");

    //  Apertura de la ayuda general del formulario
    HelpManager ayuda;

    Spinner insAREG;

    //  Variable que indica la instalación crítica identificada
    String instalacionCritica = "";

    /**
     * Acciones y métodos para la identificación de eventos radio buttons
     * a fin de identificar la instalación crítica dañada. De igual manera se
     * notifica al usiario mediante un mensaje.
     */
    //  Acciones a realzia "on call" de los radio button de instalaciones criticas
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radioButton:
                // Unchecked events are ignored, so only the newly checked button acts. insAREG
                // must be assigned before any click, or this line throws.
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    // Resetting to position 0 keeps a rating chosen for the previous installation
                    // from carrying over to the new one.
                    insAREG.setSelection(0);
                    instalacionCritica = "Acueducto";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton2:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    instalacionCritica = "Red Sanitaria";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton3:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    instalacionCritica = "Energía";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton4:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    instalacionCritica = "Gas";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*******************************************************************************************************
     ***********************************  ACTIONS FOR OPTIONS MENU  ***********************************
     *******************************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_estado_edificacion_general, menu);
        return true;
    }


    /**
     * Método para abrir el listado de ayudas cuando se selecciona la opción de ayuda del menú
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId()== R.id.action_ayuda){
            // A new HelpManager is built on every help selection, using the application context
            // rather than the activity.
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        // Calling super for every item keeps default handling for items this method does not
        // recognise, such as home/up.
        return super.onOptionsItemSelected(item);
    }



    /**
     * Vaidación de valores máximos y mínimos de los EditText para el procentaje de daño
     * Si el total es 100, el primer campo vacío se completa automaticamente con "0".
     *
     * @return suma de los porcentajes
     */
    public int getDamagePercentagesValue(EditText ninguno, EditText leve, EditText moderado, EditText fuerte, EditText severo){
        int ninguno_value = getIntValueFromEditText(ninguno);
        int leve_value = getIntValueFromEditText(leve);
        int moderado_value = getIntValueFromEditText(moderado);
        int fuerte_value = getIntValueFromEditText(fuerte);
        int severo_value = getIntValueFromEditText(severo);

        // The five values are added as int. Entries near Integer.MAX_VALUE wrap to a negative sum
        // and take the black branch.
        int total = ninguno_value+leve_value+moderado_value+fuerte_value+severo_value;

        // A total above 100 marks all five fields red, exactly 100 marks them green, and anything
        // below marks them black. Colors are recomputed on every call, so a field that was red
        // turns back once the sum drops.
        if (100-total<0){
            Toast.makeText(EstadoEdificacionGeneralActivity.this, "El valor total de porcentaje de daños no puede ser superior a 100", Toast.LENGTH_SHORT).show();
            changeEditTextColor(ninguno, ROJO);
            changeEditTextColor(leve, ROJO);
            changeEditTextColor(moderado, ROJO);
            changeEditTextColor(fuerte, ROJO);
            changeEditTextColor(severo, ROJO);
        } else if (100-total==0){
            changeEditTextColor(ninguno, VERDE);
            changeEditTextColor(leve, VERDE);
            changeEditTextColor(moderado, VERDE);
            changeEditTextColor(fuerte, VERDE);
            changeEditTextColor(severo, VERDE);

            //  Solo se completa con "0" el primer campo vacío encontrado
            if (ninguno.length()==0) resetEditText(ninguno);
            else if (leve.length()==0) resetEditText(leve);
            else if (moderado.length()==0) resetEditText(moderado);
            else if (fuerte.length()==0) resetEditText(fuerte);
            else if (severo.length()==0) resetEditText(severo);
        } else {
            changeEditTextColor(ninguno, NEGRO);
            changeEditTextColor(leve, NEGRO);
            changeEditTextColor(moderado, NEGRO);
            changeEditTextColor(fuerte, NEGRO);
            changeEditTextColor(severo, NEGRO);
        }

        return total;
    }

    //  Método para obtener el valor entero de un EditText (vacío equivale a 0)
    public int getIntValueFromEditText(EditText et){
        int value;

        // Only a truly empty field counts as 0. Text such as " " or "-" is not empty, and parseInt
        // then throws NumberFormatException. The same happens for values beyond the int range.
        if (et.length()==0) {
            value = 0;
        } else {
            value = Integer.parseInt(et.getText().toString());
        }

        return value;
    }
    //  Método para cambiar el color del texto de un elemento EditText
    public void changeEditTextColor(EditText et, int color){

        et.setTextColor(color);

    }

    //  Método para resetear el campo cuando esta vacio
    public void resetEditText(EditText et){
        et.setText("0");
    }

    //  Metodo para habilitar el spinner o no
    public void habilitarCGD(boolean tab1, boolean tab2, boolean tab3, boolean tab4, boolean tab5, Spinner sp){
        // The spinner is shown only when all five flags are true. Otherwise it is GONE, so it
        // takes no layout space.
        if (tab1 && tab2 && tab3 && tab4 && tab5)
            sp.setVisibility(View.VISIBLE);
        else
            sp.setVisibility(View.GONE);
    }

    //  Método para cambiar el color del texto, dependiendo de la clasificación de habitabilidad
    public void habitabilityColorText(String habitabilidad, TextView tv){
        // Any other text, including the "" that both classifiers can return, shows as white.
        if (habitabilidad.equalsIgnoreCase("Habitable")){
            tv.setTextColor(VERDE);
        } else if (habitabilidad.equalsIgnoreCase("Uso restringido")) {
            tv.setTextColor(AMARILLO);
        } else if (habitabilidad.equalsIgnoreCase("No habitable")){
            tv.setTextColor(NARANJA);
        } else if (habitabilidad.equalsIgnoreCase("Peligro de colapso")){
            tv.setTextColor(ROJO);
        } else {
            tv.setTextColor(BLANCO);
        }
    }


    /*******************************************************************************************************
     ********************* LÓGICA PARA LA CLASIFICACIÓN DE HABITABILIDAD DE LA EDIFICACIÓN ****************
     ******************************************************************************************************/

     //  Entrega la clasificación dentro del formulario estado de edificación general
    public String habitabilityClassificationEGE(Spinner existeColapso, Spinner desviacionEdificacion, Spinner fallaCimentacion){
        String ClaHabitabilidad = "";

        //  Obtener el texto de los items seleccionados
        String existeColapsoString = String.valueOf(existeColapso.getSelectedItem().toString());
        String desviacionEdificacionString = String.valueOf(desviacionEdificacion.getSelectedItem().toString());
        String fallaCimentacionString = String.valueOf(fallaCimentacion.getSelectedItem().toString());

        // The first matching branch wins, so a "Total" collapse gives "Peligro de colapso"
        // whatever the other two spinners show. If the collapse text matches none of the branches,
        // the result stays "".
        if (existeColapsoString.equalsIgnoreCase("Total")){
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("No")){
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad ="No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("Si")) {
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("No se pudo determinar")) {
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad = "No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("No se pudo determinar")) {
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad = "No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("Si")) {
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("No")){
            if (fallaCimentacionString.equalsIgnoreCase("No")){
                ClaHabitabilidad = "Habitable";
            } else if (fallaCimentacionString.equalsIgnoreCase("Si")){
                ClaHabitabilidad = "Peligro de colapso";
            }else {
                ClaHabitabilidad = "No habitable";
            }
        }

        return ClaHabitabilidad;
    }

    //  Entrega la clasificación dentro del formulario daño estructural
    public String habitabilityClassificationDEA(Spinner murFacAnt, Spinner vidExt, Spinner acaExt, Spinner murDiv, Spinner bal, Spinner cieRas, Spinner cub, Spinner esc, Spinner insAREG, Spinner ducVen, Spinner tanEle) {
        String ClaHabitabilidad = "";
        String firstCriteria;
        String secondCriteria;


        //  Obtener el texto de los items seleccionados
        String murFacAntString = String.valueOf(murFacAnt.getSelectedItem().toString());
        String vidExtString = String.valueOf(vidExt.getSelectedItem().toString());
        String acaExtString = String.valueOf(acaExt.getSelectedItem().toString());
        String murDivString = String.valueOf(murDiv.getSelectedItem().toString());
        String balString = String.valueOf(bal.getSelectedItem().toString());
        String cieRasString = String.valueOf(cieRas.getSelectedItem().toString());
        String cubString = String.valueOf(cub.getSelectedItem().toString());
        String escString = String.valueOf(esc.getSelectedItem().toString());
        // The insAREG parameter shadows the field of the same name, so this reads the spinner
        // passed in, not the one shown by the radio buttons.
        String insAREGString = String.valueOf(insAREG.getSelectedItem().toString());
        String ducVenString = String.valueOf(ducVen.getSelectedItem().toString());
        String tanEleString = String.valueOf(tanEle.getSelectedItem().toString());

        //  Obtener el criterio mas crítico
        firstCriteria = mostCriticalCriteria(murFacAntString, murDivString, cubString);

        secondCriteria = secondMostCriticalCriteria(vidExtString, acaExtString, balString, cieRasString, escString, insAREGString, ducVenString, tanEleString);

        //  Comparar los resultados para la clasificación de habitabilidad
        if (firstCriteria.equalsIgnoreCase("N/A")){
            ClaHabitabilidad = "";
            Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.bad_hab_DEA), Toast.LENGTH_SHORT).show();
        } else if (secondCriteria.equalsIgnoreCase("Severo") || secondCriteria.equalsIgnoreCase("Fuerte")){
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte") || firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Uso restringido";
            }
        } else if (secondCriteria.equalsIgnoreCase("Moderado")){
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "Uso restringido";
            } else if (firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Habitable";
            }
        } else if (secondCriteria.equalsIgnoreCase("N/A") || secondCriteria.equalsIgnoreCase("Ninguno") || secondCriteria.equalsIgnoreCase("Leve")){
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "Uso restringido";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Habitable";
            }
        }


        return ClaHabitabilidad;
    }

    //  Entrega EL criterio mas crítico de acuerdo a los tres principales (estructurales)
    public String mostCriticalCriteria(String murFacAnt, String murDiv, String cub ){

        String mostCritical = "";

        // The order of the checks sets the precedence Severo > Fuerte > Moderado > Leve > Ninguno
        // > N/A. For example, ("Leve", "N/A", "Fuerte") gives "Fuerte". "N/A" is returned only
        // when no field has a real rating, and "" when no field matches any label.
        if (murFacAnt.equalsIgnoreCase("Severo") || murDiv.equalsIgnoreCase("Severo") || cub.equalsIgnoreCase("Severo")){
            mostCritical = "Severo";
        } else if (murFacAnt.equalsIgnoreCase("Fuerte") || murDiv.equalsIgnoreCase("Fuerte") || cub.equalsIgnoreCase("Fuerte")){
            mostCritical = "Fuerte";
        } else if (murFacAnt.equalsIgnoreCase("Moderado") || murDiv.equalsIgnoreCase("Moderado") || cub.equalsIgnoreCase("Moderado")){
            mostCritical = "Moderado";
        } else if (murFacAnt.equalsIgnoreCase("Leve") || murDiv.equalsIgnoreCase("Leve") || cub.equalsIgnoreCase("Leve")) {
            mostCritical = "Leve";
        } else if (murFacAnt.equalsIgnoreCase("Ninguno") || murDiv.equalsIgnoreCase("Ninguno") || cub.equalsIgnoreCase("Ninguno")) {
            mostCritical = "Ninguno";
        } else if ( murFacAnt.equalsIgnoreCase("N/A") || murDiv.equalsIgnoreCase("N/A") || cub.equalsIgnoreCase("N/A")) {
            mostCritical = "N/A";
        }

        return mostCritical;
    }

    //  Entrega EL segundo criterio mas crítico de acuerdo a los elementos NO estructurales
    public String secondMostCriticalCriteria(String vidExt, String acaExt, String bal, String cieRas, String esc, String insAREG, String ducVen, String tanEle){

        String mostCritical = "";

        // This uses the same precedence as mostCriticalCriteria, over the eight non-structural
        // fields. One "Severo" among seven "Ninguno" gives "Severo".
        if (vidExt.equalsIgnoreCase("Severo") || acaExt.equalsIgnoreCase("Severo") || bal.equalsIgnoreCase("Severo") || cieRas.equalsIgnoreCase("Severo") || esc.equalsIgnoreCase("Severo") || insAREG.equalsIgnoreCase("Severo") || ducVen.equalsIgnoreCase("Severo") || tanEle.equalsIgnoreCase("Severo")){
            mostCritical = "Severo";
        } else if (vidExt.equalsIgnoreCase("Fuerte") || acaExt.equalsIgnoreCase("Fuerte") || bal.equalsIgnoreCase("Fuerte") || cieRas.equalsIgnoreCase("Fuerte") || esc.equalsIgnoreCase("Fuerte") || insAREG.equalsIgnoreCase("Fuerte") || ducVen.equalsIgnoreCase("Fuerte") || tanEle.equalsIgnoreCase("Fuerte")){
            mostCritical = "Fuerte";
        } else if (vidExt.equalsIgnoreCase("Moderado") || acaExt.equalsIgnoreCase("Moderado") || bal.equalsIgnoreCase("Moderado") || cieRas.equalsIgnoreCase("Moderado") || esc.equalsIgnoreCase("Moderado") || insAREG.equalsIgnoreCase("Moderado") || ducVen.equalsIgnoreCase("Moderado") || tanEle.equalsIgnoreCase("Moderado")) {
            mostCritical = "Moderado";
        } else if (vidExt.equalsIgnoreCase("Leve") || acaExt.equalsIgnoreCase("Leve") || bal.equalsIgnoreCase("Leve") || cieRas.equalsIgnoreCase("Leve") || esc.equalsIgnoreCase("Leve") || insAREG.equalsIgnoreCase("Leve") || ducVen.equalsIgnoreCase("Leve") || tanEle.equalsIgnoreCase("Leve")) {
            mostCritical = "Leve";
        } else if (vidExt.equalsIgnoreCase("Ninguno") || acaExt.equalsIgnoreCase("Ninguno") || bal.equalsIgnoreCase("Ninguno") || cieRas.equalsIgnoreCase("Ninguno") || esc.equalsIgnoreCase("Ninguno") || insAREG.equalsIgnoreCase("Ninguno") || ducVen.equalsIgnoreCase("Ninguno") || tanEle.equalsIgnoreCase("Ninguno")) {
            mostCritical = "Ninguno";
        } else if ( vidExt.equalsIgnoreCase("N/A") || acaExt.equalsIgnoreCase("N/A") || bal.equalsIgnoreCase("N/A") || cieRas.equalsIgnoreCase("N/A") || esc.equalsIgnoreCase("N/A") || insAREG.equalsIgnoreCase("N/A") || ducVen.equalsIgnoreCase("N/A") || tanEle.equalsIgnoreCase("N/A")) {
            mostCritical = "N/A";
        }

        return mostCritical;
    }

}
