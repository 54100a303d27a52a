/*
 * Single-question inspection form that restores a stored answer position, accepts only a real
 * answer and saves it before opening the main menu. onCreate reads the position from
 * InsEdManager.getInspeccionEdificacion, which returns 0 when nothing was stored, and selects it,
 * with position 0 being the prompt. onClick stores the selected position through
 * createInsEdSession, which commits it together with a logged-in flag. The options menu offers the
 * same close-session confirmation as EstadoEdificacion, clearing each form's stored data.
 */
package com.teltator.ies;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.SessionManager;

public class InspeccionEdificacion extends AppCompatActivity implements View.OnClickListener{
    Spinner inspeccionEdificacion;
    String inspeccionEdificacionString;
    Button btn_inspeccionEdificacion;
    SessionManager session;
    IdeEdManager sessionIdeEd;
    EstEdiManager sessionEstEd;
    InsEdManager sessionInsEd;
    ClaHabManager sessionClaHab;
    int numeroInspeccionEdificacion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspeccion_edificacion);
        session = new SessionManager(getApplicationContext());
        sessionInsEd = new InsEdManager(getApplicationContext());
        // The stored position is read before the spinner exists and applied once it is bound
        // below.
        numeroInspeccionEdificacion = sessionInsEd.getInspeccionEdificacion();
        session.checkLogin();
        //Get data from spinner and save it in a String
        inspeccionEdificacion = (Spinner) findViewById(R.id.inspeccion_edificacion);
        // Holds the layout's initial entry only; onClick reads the spinner again instead of using
        // this String.
        inspeccionEdificacionString = inspeccionEdificacion.getSelectedItem().toString();
        //Submit button
        btn_inspeccionEdificacion = (Button) findViewById(R.id.btn_inspeccion_edificacion);
        btn_inspeccionEdificacion.setOnClickListener(this);
        // A saved position above zero is reselected; otherwise the prompt at position 0 stays
        // shown, so the entry order in the layout must not change between saves.
        if(numeroInspeccionEdificacion > 0 ){
            inspeccionEdificacion.setSelection(numeroInspeccionEdificacion);
        } else {
            inspeccionEdificacion.setSelection(0);
        }
        // Add to use back button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
    }
    @Override
    public void onClick(View v) {
        String insEd = String.valueOf(inspeccionEdificacion.getSelectedItem().toString());
        // The index is what gets stored, matching how onCreate restores it with setSelection.
        int numInsEd = inspeccionEdificacion.getSelectedItemPosition();
        // The prompt text blocks saving and shows the inspection help message instead.
        if (insEd.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_inspeccion_edificacion), Toast.LENGTH_SHORT).show();
        } else {
            // createInsEdSession commits the logged-in flag and the position in one commit, so the
            // next onCreate finds the answer.
            sessionInsEd.createInsEdSession(numInsEd);
            Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_inspeccion_edificacion, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The dialog only opens here; nothing is cleared unless Confirmar is pressed.
        if (item.getItemId() == R.id.action_cerrar_sesion) {
            //here I ask the user if he/she is sure of closing session, then he/she delete every field in forms
            new AlertDialog.Builder(this)
                    .setTitle("Cerrar sesión")
                    .setMessage("Esta a punto de cerrar sesión y se borraran todos los formularios, si se encuentra seguro, favor dar clic en confirmar.")
                    .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // New managers are created because sessionIdeEd, sessionEstEd and
                            // sessionClaHab are not assigned anywhere else in this activity.
                            session = new SessionManager(getApplicationContext());
                            sessionIdeEd = new IdeEdManager(getApplicationContext());
                            sessionInsEd = new InsEdManager(getApplicationContext());
                            sessionEstEd = new EstEdiManager(getApplicationContext());
                            sessionClaHab = new ClaHabManager(getApplicationContext());
                            session.logoutUser();
                            // logoutIns clears the inspection preferences and launches
                            // MainActivity as a new task on top of a cleared stack; the remaining
                            // logout calls still run afterwards.
                            sessionInsEd.logoutIns();
                            sessionIdeEd.logoutIde();
                            sessionEstEd.logoutEst();
                            sessionClaHab.logoutCla();
                            Toast.makeText(getApplicationContext(), "Sesión cerrada exitosamente", Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("Cancelar", null)
                    .create().show();
        }
        return super.onOptionsItemSelected(item);
    }
}
