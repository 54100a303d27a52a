/*
 * Shows the title and description of a DatosFormulario object that the launching Intent passes
 * under the "objeto" extra, and turns on the up arrow in the action bar.
 */
package com.teltator.ies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class DetalleFormularioActivity extends AppCompatActivity {

    TextView titulo, detalle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_formulario);

        titulo = (TextView) findViewById(R.id.tv_titulo_formulario);
        detalle = (TextView) findViewById(R.id.tv_descripcion_formulario);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // This line throws if the Intent has no extras or if the "objeto" entry is not a
        // DatosFormulario. A missing bundle gives a NullPointerException and a wrong type gives a
        // ClassCastException, so every caller must put that object in the Intent.
        DatosFormulario obj = (DatosFormulario) extras.getSerializable("objeto");

        titulo.setText(obj.getTitulo());
        detalle.setText(obj.getDescripcion());

        //DATOS DE LA BARRA DE TITULO Y ACTION BAR CRITERIO
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

    }
}
