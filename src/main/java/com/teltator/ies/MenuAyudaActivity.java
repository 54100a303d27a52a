/*
 * Lists the help topics and opens the one tapped. The tapped row's position indexes CLAVES, and
 * that key goes to HelpManager.IrAyuda. The list shows TEMAS, so the two arrays must stay the same
 * length, with each key at its title's index.
 */
package com.teltator.ies;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teltator.ies.sessionsManager.HelpManager;

/**
 * Listado de temas de ayuda. Cada tema abre su pantalla de ayuda por medio de HelpManager.
 */
public class MenuAyudaActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    // Títulos y claves de HelpManager.IrAyuda, en el mismo orden
    static final String[] TEMAS = {"Identificación de la edificación", "Descripción de la estructura",
            "Estado de la edificación", "Menú principal", "Recomendaciones y medidas de seguridad",
            "Condiciones preexistentes", "Comentarios"};
    /**
     * A CLAVES shorter than TEMAS would throw ArrayIndexOutOfBoundsException when a title with no
     * key is tapped.
     */
    static final String[] CLAVES = {"identificacionEdificacion", "descripcionEstructura",
            "estadoEdificacion", "menuPrincipal", "medidasSeguridad", "preexistentes", "comentarios"};

    ListView listaAyuda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_ayuda);

        listaAyuda = (ListView) findViewById(R.id.lista_ayuda);
        // simple_list_item_1 shows each title as one line of text.
        listaAyuda.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, TEMAS));
        listaAyuda.setOnItemClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the activity itself as the context, whereas IdentificacionEdificacion passes the
        // application context.
        new HelpManager(this).IrAyuda(CLAVES[position]);
    }
}
