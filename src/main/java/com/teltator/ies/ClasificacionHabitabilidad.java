/*
 * Screen where the user picks a habitability classification from a spinner and writes comments,
 * both persisted through ClaHabManager's shared preferences. onCreate checks the login, then
 * restores any stored comment and spinner position. Each spinner selection recolours and relabels
 * a TextView according to the chosen label. The finish button requires a real option and a
 * non-empty comment, saves them, then reads the four form managers' logged-in flags in a fixed
 * order and opens the main menu only when every flag is set. The options menu can, after
 * confirmation, log out the user session and every form manager.
 */
package com.teltator.ies;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

public class ClasificacionHabitabilidad extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{
    Button btn_clasificacionHabitabilidad;
    /**
     * Label and background colour pairs used by onItemSelected; NADA is the empty text shown for
     * any label that matches none of the four classifications.
     */
    public static final String NADA = "";
    public static final String RESTRINGIDO = "Uso restringido";
    public static final String NOHABITABLE = "No habitable";
    public static final String HABITABLE = "Habitable";
    public static final String COLAPSO = "Peligro de colapso";
    /**
     * Color.parseColor turns each hex string into an ARGB int once, when the class loads.
     */
    public static final int VERDE = Color.parseColor("#00FF00");
    public static final int AMARILLO = Color.parseColor("#FFFF00");
    public static final int NARANJA = Color.parseColor("#FF8000");
    public static final int ROJO = Color.parseColor("#FF0000");
    public static final int BLANCO = Color.parseColor("#FFFFFF");
    TextView colorHabitabilidad;
    EditText comentarios;
    String comments;
    int numeroClaHab;

    // autorizacion para acceder a la información de los otros formularios
    boolean idEdif = false;
    /**
     * Refreshed from each manager's stored flag every time the finish button passes validation;
     * their initial false values are never read.
     */
    boolean insEdif = false;
    boolean estEdif = false;
    boolean clasHab = false;

    /**
     * Each manager wraps its own preference store and is built on the application context. The
     * logout dialog builds fresh instances before calling their logout methods.
     */
    SessionManager session;
    IdeEdManager sessionIdeEd;
    InsEdManager sessionInsEd;
    EstEdiManager sessionEstEd;
    ClaHabManager sessionClaHab;

    Spinner ClasificacionHabitabilidad;
    String ClasificacionHabitabilidadString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clasificacion_habitabilidad);

        // session manager
        session = new SessionManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionInsEd = new InsEdManager(getApplicationContext());
        sessionEstEd = new EstEdiManager(getApplicationContext());
        sessionClaHab = new ClaHabManager(getApplicationContext());

        session.checkLogin();

        // spinner clasificación habitabilidad
        ClasificacionHabitabilidad = (Spinner) findViewById(R.id.clasificacion_habitabilidad);
        ClasificacionHabitabilidad.setOnItemSelectedListener(this);
        // Read before the saved position is restored below, so this holds the spinner's initial
        // item, not the restored one.
        ClasificacionHabitabilidadString = ClasificacionHabitabilidad.getSelectedItem().toString();

        // button to finalize the form
        btn_clasificacionHabitabilidad=(Button) findViewById(R.id.btn_cla_habitalidad);
        btn_clasificacionHabitabilidad.setOnClickListener(this);

        // text view to assign value
        colorHabitabilidad = (TextView) findViewById(R.id.color_habitabilidad);

        // EditText for comments
        comentarios = (EditText) findViewById(R.id.comentarios);

        HashMap<String, String> ClaHabMap = sessionClaHab.getClaHabDetails();
        comments = ClaHabMap.get(ClaHabManager.KEY_COMMENTS);
        // getClaHab returns 0 when nothing is stored, so the spinner falls back to its first
        // entry. A stored position, for example 2, is selected directly. This works because
        // onClick saves getSelectedItemPosition, so the spinner's entry order must stay stable.
        numeroClaHab = sessionClaHab.getClaHab();
        if (!TextUtils.isEmpty(comments)) {
            comentarios.setText(comments, TextView.BufferType.EDITABLE);
        }
        if (numeroClaHab > 0) {
            ClasificacionHabitabilidad.setSelection(numeroClaHab);
        } else {
            ClasificacionHabitabilidad.setSelection(0);
        }


        //action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_cla_habitalidad:
                String claHab = String.valueOf(ClasificacionHabitabilidad.getSelectedItem().toString());
                String comment = String.valueOf(comentarios.getText().toString());
                int claHabi = ClasificacionHabitabilidad.getSelectedItemPosition();

                // The placeholder is rejected by comparing its label without regard to case, not
                // by its position.
                if (claHab.equalsIgnoreCase("Seleccione una opción")) {
                    Toast.makeText(this,getString(R.string.ayuda_clasificacion_habitabilidad),Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(comment)) {
                        Toast.makeText(this, getString(R.string.ayuda_comentarios), Toast.LENGTH_SHORT).show();
                    } else {
                        // The classification is committed before the other forms are checked, so
                        // it stays saved even when navigation is refused.
                        sessionClaHab.createClaHabSession(claHabi,comment);
                        idEdif = sessionIdeEd.isLoggedIn1();
                        insEdif = sessionInsEd.isLoggedIn2();
                        estEdif = sessionEstEd.isLoggedIn3();
                        clasHab = sessionClaHab.isLoggedIn4();
                        // Checks run in form order: identification, inspection, general state,
                        // classification. Only the first unfinished form is reported.
                        if (idEdif == false) {
                            Toast.makeText(getApplicationContext(), "Favor completar el formulario de identificación de la edificación" ,Toast.LENGTH_LONG).show();
                        } else if (insEdif == false) {
                            Toast.makeText(getApplicationContext(), "Favor completar el formulario de inspección de la edificación" ,Toast.LENGTH_LONG).show();
                        } else if (estEdif == false) {
                            Toast.makeText(getApplicationContext(), "Favor completar el formulario de estado general de la edificación" ,Toast.LENGTH_LONG).show();
                        } else if (clasHab == false) {
                            Toast.makeText(getApplicationContext(), "Favor completar el formulario de clasificación de habitabilidad" ,Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(getApplicationContext(),MenuBotonPrincipal.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_clasificacion_habitabilidad, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_cerrar_sesion) {
            // The Confirm handler recreates all five managers and logs each one out in sequence.
            // logoutCla runs last, so its intent to MainActivity (with CLEAR_TOP and NEW_TASK) is
            // the last activity start. Cancel has a null listener, so the dialog just closes.
            new AlertDialog.Builder(this)
                    .setTitle("Cerrar sesión")
                    .setMessage("Esta a punto de cerrar sesión y se borraran todos los formularios, si se encuentra seguro, favor dar clic en confirmar.")
                    .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // session manager
                            session = new SessionManager(getApplicationContext());
                            sessionIdeEd = new IdeEdManager(getApplicationContext());
                            sessionInsEd = new InsEdManager(getApplicationContext());
                            sessionEstEd = new EstEdiManager(getApplicationContext());
                            sessionClaHab = new ClaHabManager(getApplicationContext());

                            //closing session and going back to login
                            session.logoutUser();
                            sessionInsEd.logoutIns();
                            sessionIdeEd.logoutIde();
                            sessionEstEd.logoutEst();
                            sessionClaHab.logoutCla();
                            Toast.makeText(getApplicationContext(), "Sesión cerrada exitosamente",Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton("Cancelar", null) // do nothing
                    .create()
                    .show();
        }
        // Every item, including the logout one, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)
        String item = parent.getItemAtPosition(pos).toString();
        // Matching ignores case: Habitable shows green, Uso restringido yellow, No habitable
        // orange, and Peligro de colapso red, each with a toast naming the colour. The spinner
        // also calls this when its selection is set from code, so the setSelection in onCreate
        // repaints the indicator too.
        System.out.println("El item escogido es->"+item);
        // Si el item escogido es habitable
        if(item.equalsIgnoreCase(HABITABLE)) {
            // se cambia el tono del textView
            colorHabitabilidad.setBackgroundColor(VERDE);
            colorHabitabilidad.setText(HABITABLE);
            Toast.makeText(parent.getContext(), "El color del riesgo es verde", Toast.LENGTH_LONG).show();
        }
        // Si el item escogido es uso restringido
        else if (item.equalsIgnoreCase(RESTRINGIDO)) {
            // se cambia el tono del textView
            colorHabitabilidad.setBackgroundColor(AMARILLO);
            colorHabitabilidad.setText(RESTRINGIDO);
            Toast.makeText(parent.getContext(), "El color del riesgo es amarillo", Toast.LENGTH_LONG).show();
        }
        // Si el item escogido es no habitable
        else if (item.equalsIgnoreCase(NOHABITABLE)) {
            // se cambia el tono del textView
            colorHabitabilidad.setBackgroundColor(NARANJA);
            colorHabitabilidad.setText(NOHABITABLE);
            Toast.makeText(parent.getContext(), "El color del riesgo es naranja", Toast.LENGTH_LONG).show();
        }
        // Si el item escogido es peligro de colapso
        else if (item.equalsIgnoreCase(COLAPSO)) {
            // se cambia el tono del textView
            colorHabitabilidad.setBackgroundColor(ROJO);
            colorHabitabilidad.setText(COLAPSO);
            Toast.makeText(parent.getContext(), "El color del riesgo es Rojo", Toast.LENGTH_LONG).show();
        }
        else {
            // se cambia el tono del textView
            colorHabitabilidad.setBackgroundColor(BLANCO);
            // Any other label, such as the placeholder option, resets the indicator to white with
            // empty text and shows no toast.
            colorHabitabilidad.setText(NADA);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }
}
