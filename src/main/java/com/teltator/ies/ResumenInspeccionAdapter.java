/*
 * Fills one card view per ResumenInspeccion for an Android list. getView inflates a card for the
 * position and copies the item's building name, address, habitability text and image into it. It
 * then passes the habitability text to habitabilityColorText to pick a colour, and maps the
 * evaluation type and sync flag through changeTextTypeEvaluation and getSynchronized. Each helper
 * compares against the string constants declared here, ignoring case, so stored values must use
 * those spellings to get a colour or label. Any other value gets white text or an empty label.
 */
package com.teltator.ies;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ResumenInspeccionAdapter extends BaseAdapter {

    protected Context context;
    /**
     * The list is kept by reference, not copied, so getCount and getItem read whatever the
     * caller's list holds at the moment they are called.
     */
    protected ArrayList<ResumenInspeccion> items;

    //constantes
    public static final int BLANCO= Color.parseColor("#FFFFFF");
    /**
     * ARGB colours are parsed once when the class loads; the leading 00 alpha in TRANSPARENTE
     * makes it fully see-through.
     */
    public static final int TRANSPARENTE= Color.parseColor("#00FFFFFF");
    public static final int VERDE= Color.parseColor("#71E881");
    public static final int AMARILLO= Color.parseColor("#FFEE00");
    public static final int NARANJA=Color.parseColor("#FF8000");
    public static final int ROJO= Color.parseColor("#FF0000");
    public static final int NEGRO= Color.parseColor("#000000");
    /**
     * Habitability labels that habitabilityColorText compares against, ignoring case.
     */
    public static final String HABITABLE="Habitable";
    public static final String NOHABITABLE="No habitable";
    public static final String RESTRINGIDO="Uso restringido";
    public static final String COLAPSO="Peligro de colapso";
    /**
     * Raw evaluation-type values, each paired with the label shown for it.
     */
    public static final String SIMULACRO="SIMULACRO";
    public static final String SIMULACROCHANGED="Entrenamiento";

    public static final String EVENTOSISMICO="EVENTO SISMICO";
    public static final String EVENTOSISMICOCHANGED="Evento Sísmico";

    /**
     * Labels returned by getSynchronized; NADA is the fallback when no case matches.
     */
    public static final String SINCRONIZADO_SI="Si";
    public static final String SINCRONIZADO_NO="No";
    public static final String SINCRONIZADO_NA="No aplica";
    public static final String NADA="";

    public ResumenInspeccionAdapter(Context context, ArrayList<ResumenInspeccion> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can be told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Cargamos la vista de nuestro XML.
        ResumenInspeccion Item= (ResumenInspeccion) getItem(position);
        // convertView is replaced by a freshly inflated card on every call, so nothing from a
        // previously shown row carries over.
        convertView= LayoutInflater.from(context).inflate(R.layout.layout_card_resumen_inspeccion,null);

        //obtenemos las vistas de nuestro XML.
        TextView buildingName=(TextView)convertView.findViewById(R.id.lblNombreEdificio);
        TextView adress=(TextView)convertView.findViewById(R.id.lblDireccion);
        TextView habitability= convertView.findViewById(R.id.lblhabitabilidad);
        TextView evaluationType=convertView.findViewById(R.id.lblTipoEvaluacion);
        TextView synchronizedString=convertView.findViewById(R.id.lblSincronizado);
        ImageView habitabilityColor=convertView.findViewById(R.id.imagen_habitabilidad);


        //Asignamos valores a las vistas.
        buildingName.setText(Item.getBuildingName());
        adress.setText(Item.getAdress());
        habitability.setText(Item.getHabitability());
        habitabilityColor.setImageResource(Item.getImg());
        // The colour is chosen from the text just set on the view, which is the item's
        // habitability string; e.g. "uso restringido" matches RESTRINGIDO and the text turns
        // yellow.
        habitabilityColorText(habitability.getText().toString(),habitability);
        evaluationType.setText(changeTextTypeEvaluation(Item.getEvaluationType()));
        // The sync label depends on both the sync flag and the evaluation type.
        synchronizedString.setText(getSynchronized(Item.getSynchronizedString(),Item.getEvaluationType()));

        return convertView;
    }

    /**
     * Maps a habitability label to a text colour: Habitable is green, Uso restringido yellow, No
     * habitable orange and Peligro de colapso red. Any other text, including an empty one, is
     * white.
     */
    public void habitabilityColorText(String habitabilidad, TextView tv){

        if (habitabilidad.equalsIgnoreCase(HABITABLE))
        {
            tv.setTextColor(VERDE);
        }
        else if (habitabilidad.equalsIgnoreCase(RESTRINGIDO))
        {
            tv.setTextColor(AMARILLO);
        }
        else if (habitabilidad.equalsIgnoreCase(NOHABITABLE))
        {
            tv.setTextColor(NARANJA);
        }
        else if (habitabilidad.equalsIgnoreCase(COLAPSO))
        {
            tv.setTextColor(ROJO);
        }
        else
        {
            tv.setTextColor(BLANCO);
        }

    }

    /**
     * Turns a stored evaluation type into its display label: "EVENTO SISMICO" becomes "Evento
     * Sísmico", "SIMULACRO" becomes "Entrenamiento", and any other value gives the empty string.
     * texto must not be null, because equalsIgnoreCase is called on it.
     */
    public String changeTextTypeEvaluation(String texto){

        String retornar=NADA;

        if (texto.equalsIgnoreCase(EVENTOSISMICO)){
            retornar=EVENTOSISMICOCHANGED;
        }else if(texto.equalsIgnoreCase(SIMULACRO)){
            retornar=SIMULACROCHANGED;
        }
        return retornar;
    }
    /**
     * A drill (SIMULACRO) always reads "No aplica", whatever its flag. For a seismic event, flag
     * "0" gives "No" and "1" gives "Si". Any other flag or event type returns "". Example: ("1",
     * "evento sismico") returns "Si".
     */
    public String getSynchronized(String sincronizado, String tipoevento){

        String retornar=NADA;

        if (tipoevento.equalsIgnoreCase(SIMULACRO)){
            retornar=SINCRONIZADO_NA;
        }else if(tipoevento.equalsIgnoreCase(EVENTOSISMICO)) {
            if ((sincronizado.equalsIgnoreCase("0"))) {
                retornar = SINCRONIZADO_NO;
            } else if ((sincronizado.equalsIgnoreCase("1"))) {
                retornar = SINCRONIZADO_SI;
            }

        }
        return retornar;
    }
}
