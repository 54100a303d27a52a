package com.teltator.ies;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Alpha 00 makes this fully transparent whatever the RGB part is.
     */
    public static final int TRANSPARENTE = Color.parseColor("#00FFFFFF"); // IN HEXADECIMAL
    public static final int VERDE = Color.parseColor("#71E881"); // IN HEXADECIMAL
    public static final int AMARILLO = Color.parseColor("#FFEE00"); // IN HEXADECIMAL
    public static final int NARANJA = Color.parseColor("#FF8000"); // IN HEXADECIMAL
    public static final int ROJO = Color.parseColor("#FF0000"); // IN HEXADECIMAL

    public TextView  colorHabitabilidadEGE,colorHabitabilidadCGD,
            colorHabitabilidadDEE,colorHabitabilidadDEA, colorHabitabilidadPE,
            colorHabitabilidadPG;

    TextView countComCPRE;
    EditText clp;

    public AlertDialog createHelpEstadoEdificacionDialog() {
        //SETEA LA INTERFAZ PARA EL HELP DEL ESTADO GENERAL DE LA EDIFICACIÓN:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // LOAD INTERFACE FROM LAYOUT:
        View v = getLayoutInflater().inflate(R.layout.layout_dialog_estado_edificacion, null);
        // A null listener on the button means it only closes the dialog.
        builder.setView(v)
                .setNegativeButton("Cerrar", null);
        builder.create();
        // show() returns the displayed dialog, so callers can dismiss it.
        return builder.show();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // Only the listed spinner ids are handled. Selections on any other spinner change nothing.
        switch (parent.getId()){
            case R.id.sp_cla_cgd:
                String itemCGD = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadCGD, itemCGD, parent);
                break;

            case R.id.sp_cla_dea:
                String itemDEA = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadDEA, itemDEA, parent);
                break;
            case R.id.sp_cla_dee:
                String itemDEE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadDEE, itemDEE, parent);
                break;
            case R.id.sp_cla_ege:
                String itemEGE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadEGE, itemEGE, parent);
                break;
            case R.id.sp_cla_pe:
                String itemPE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadPE, itemPE, parent);
                break;
            case R.id.sp_cla_pg:
                String itemPG = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadPG, itemPG, parent);
                break;
            case R.id.sp_cla_pre:
                // Only position 1 shows the comment field and its counter. Any other choice first
                // empties the field and then hides both, so no hidden text stays behind.
                if (pos==1){
                    clp.setVisibility(View.VISIBLE);
                    countComCPRE.setVisibility(View.VISIBLE);
                }else {
                    clp.setText("");
                    clp.setVisibility(View.GONE);
                    countComCPRE.setVisibility(View.GONE);
                }
                break;


        }


    }

    /**
     * An empty selection leaves the current colours as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Matching ignores case, but the label always gets the fixed spelling. Colours run from green
     * to red as risk rises. The item must not be null.
     */
    public void putRiskColor(TextView tv, String item, AdapterView<?> parent){
        System.out.println("El item escogido es->"+item);
        if(item.equalsIgnoreCase("Habitable")){
            tv.setBackgroundColor(VERDE);
            tv.setText("Habitable");


        } else if (item.equalsIgnoreCase("Uso restringido")) {
            tv.setBackgroundColor(AMARILLO);
            tv.setText("Uso restringido");

        } else if (item.equalsIgnoreCase("No habitable")){
            tv.setBackgroundColor(NARANJA);
            tv.setText("No habitable");
        } else if (item.equalsIgnoreCase("Peligro de colapso")){
            tv.setBackgroundColor(ROJO);
            tv.setText("Peligro de colapso");


        } else {
            // Ningún estado de habitabilidad reconocido
            tv.setBackgroundColor(TRANSPARENTE);
            tv.setText("");

        }

    }
}
