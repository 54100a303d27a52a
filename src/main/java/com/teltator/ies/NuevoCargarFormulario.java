/*
 * Entry screen with two buttons. "New form" opens MenuBotonPrincipal and "load form" opens
 * ResumenFormularios. The activity itself is the click listener for both buttons and dispatches on
 * the clicked view's id.
 */
package com.teltator.ies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class NuevoCargarFormulario extends AppCompatActivity implements View.OnClickListener{

    Button nuevoFormulario, cargarFormulario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuevo_cargar_formulario);

        nuevoFormulario =(Button) findViewById(R.id.btn_nuevo_formulario);
        cargarFormulario =(Button) findViewById(R.id.btn_cargar_formulario);

        nuevoFormulario.setOnClickListener(this);
        cargarFormulario.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two buttons falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.btn_nuevo_formulario:
                Intent intent=new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                startActivity(intent);
                break;
            case R.id.btn_cargar_formulario:
                Intent intent2=new Intent(getApplicationContext(), ResumenFormularios.class);
                startActivity(intent2);
                break;
        }
    }
}
