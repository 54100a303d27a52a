/*
 * Collects a building-state form from five spinners, restores earlier answers from stored
 * positions and saves new ones before opening the main menu. onCreate binds the spinners, reads
 * five positions from EstEdiManager and selects them, with position 0 as the prompt entry. Picking
 * a collapse answer recomputes a suggested habitability class from the collapse, deviation and
 * foundation answers through habitabilityClassificationEGE, and shows it when verifiedAnswers
 * finds no prompt among them. onClick saves only after all five spinners hold a real answer. The
 * options menu can end the session and clear every form's stored data after confirmation.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.SessionManager;

public class EstadoEdificacion extends AppCompatActivity implements
        View.OnClickListener,
        AdapterView.OnItemSelectedListener{
    Button estadoEdificacion;
    Spinner existeColapso;
    /**
     * Text of the collapse choice; each String field mirrors its spinner's selected item and is
     * updated only in onCreate and by the collapse listener.
     */
    String existeColapsoString;
    Spinner desviacionEdificacion;
    String desviacionEdificacionString;
    Spinner fallaCimentacion;
    String fallaCimentacionString;
    Spinner edCaerEstabilidad;
    String edCaerEstabilidadString;
    Spinner clasificacionDano;
    String clasificacionDanoString;
    SessionManager session;
    IdeEdManager sessionIdeEd;
    EstEdiManager sessionEstEd;
    InsEdManager sessionInsEd;
    ClaHabManager sessionClaHab;
    /**
     * Spinner positions saved by an earlier submit and read in onCreate; zero or less means no
     * saved answer.
     */
    int numeroColapso;
    int numeroInclinacion;
    int numeroAsentamiento;
    int numeroEdVec;
    int numeroDanGlo;
    TextView suggestionEGE;
    String suggestEGE = ""; // suggested habitability classification
    boolean allAnswersEGE = false; // boolean to change text in TV of EGE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_edificacion);
        session = new SessionManager(getApplicationContext()); //initializate session manager
        // sessionEstEd must exist before the stored positions are read further down in onCreate.
        sessionEstEd = new EstEdiManager(getApplicationContext());
        session.checkLogin();
        //Get data from spinners and save it in Strings
        existeColapso = (Spinner) findViewById(R.id.existe_colapso);
        // Only the collapse spinner has a listener that recomputes the suggestion; it reads the
        // other two spinners itself.
        existeColapso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            //Simple Toast to help user
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //number 0 it's instruction
                if (position > 0){
                    Toast.makeText(EstadoEdificacion.this, "existe colapso->" + existeColapso.getSelectedItem().toString(), Toast.LENGTH_SHORT).show();
                    // use the current selections, not the ones read in onCreate
                    existeColapsoString = existeColapso.getSelectedItem().toString();
                    // Uses desviacionEdificacion and fallaCimentacion, so both must be assigned by
                    // the time this callback runs.
                    desviacionEdificacionString = desviacionEdificacion.getSelectedItem().toString();
                    fallaCimentacionString = fallaCimentacion.getSelectedItem().toString();
                    // For example, "Parcial", "No", "No" gives "No habitable", while "No", "No",
                    // "Si" gives "Peligro de Colapso".
                    suggestEGE = EstadoEdificacion.this.habitabilityClassificationEGE(existeColapsoString, desviacionEdificacionString, fallaCimentacionString);
                    allAnswersEGE = verifiedAnswers(existeColapsoString,
                            desviacionEdificacionString, fallaCimentacionString);
                    // The suggestion is shown only when verifiedAnswers finds no prompt among
                    // the three texts. Otherwise the previous text stays.
                    if (allAnswersEGE == true) {
                        suggestionEGE.setText(suggestEGE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Read before the saved positions are restored below, so these Strings hold the layout's
        // first entry rather than the restored answer.
        existeColapsoString = existeColapso.getSelectedItem().toString();
        desviacionEdificacion = (Spinner) findViewById(R.id.desviacion_edificacion);
        desviacionEdificacionString = desviacionEdificacion.getSelectedItem().toString();
        fallaCimentacion = (Spinner) findViewById(R.id.falla_cimentacion);
        fallaCimentacionString = fallaCimentacion.getSelectedItem().toString();
        suggestionEGE = (TextView) findViewById(R.id.tv_suggestion_ege);
        edCaerEstabilidad = (Spinner) findViewById(R.id.ed_caer_estabilidad);
        edCaerEstabilidadString = edCaerEstabilidad.getSelectedItem().toString();
        clasificacionDano = (Spinner) findViewById(R.id.clasificacion_dano);
        clasificacionDanoString = clasificacionDano.getSelectedItem().toString();
        //Submit button
        estadoEdificacion = (Button) findViewById(R.id.est_edificacion);
        estadoEdificacion.setOnClickListener(this);
        // The stored values are indexes into each spinner's entries, so the entry order in the
        // layout must stay the same for a restore to pick the same answers.
        numeroColapso = sessionEstEd.getCollapse();
        numeroInclinacion = sessionEstEd.getInclination();
        numeroAsentamiento = sessionEstEd.getSettlement();
        numeroEdVec = sessionEstEd.getNeighBuild();
        numeroDanGlo = sessionEstEd.getGloDam();
        // Zero or below falls back to the prompt at position 0; a stored 2, for example, reselects
        // the third entry.
        if (numeroColapso > 0) {
            existeColapso.setSelection(numeroColapso);
        } else {
            existeColapso.setSelection(0);
        }
        if (numeroInclinacion > 0) {
            desviacionEdificacion.setSelection(numeroInclinacion);
        } else {
            desviacionEdificacion.setSelection(0);
        }
        if (numeroAsentamiento > 0) {
            fallaCimentacion.setSelection(numeroAsentamiento);
        } else {
            fallaCimentacion.setSelection(0);
        }
        if (numeroEdVec > 0) {
            edCaerEstabilidad.setSelection(numeroEdVec);
        } else {
            edCaerEstabilidad.setSelection(0);
        }
        if (numeroDanGlo > 0) {
            clasificacionDano.setSelection(numeroDanGlo);
        } else {
            clasificacionDano.setSelection(0);
        }
        // Add to use back button
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the Up button is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

    }

    /**
     * Checks the spinners in form order and shows the help text only for the first one still on
     * the prompt; with collapse answered and deviation on the prompt, only ayuda_desviacion is
     * shown.
     */
    @Override
    public void onClick(View v) {
        //get the variables to pass on again if user go back to this view
        String exiCol = String.valueOf(existeColapso.getSelectedItem().toString());
        String desEdi = String.valueOf(desviacionEdificacion.getSelectedItem().toString());
        String faCim = String.valueOf(fallaCimentacion.getSelectedItem().toString());
        String edEst = String.valueOf(edCaerEstabilidad.getSelectedItem().toString());
        String claDano = String.valueOf(clasificacionDano.getSelectedItem().toString());
        // Positions rather than texts are saved, because onCreate restores answers with
        // setSelection.
        int col = existeColapso.getSelectedItemPosition();
        int desv = desviacionEdificacion.getSelectedItemPosition();
        int cim = fallaCimentacion.getSelectedItemPosition();
        int edvec = edCaerEstabilidad.getSelectedItemPosition();
        int claDan = clasificacionDano.getSelectedItemPosition();
        if (exiCol.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_colapso), Toast.LENGTH_SHORT).show();
        } else if (desEdi.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_desviacion), Toast.LENGTH_SHORT).show();
        } else if (faCim.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_asentamiento), Toast.LENGTH_SHORT).show();
        } else if (edEst.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_edificio_vecino), Toast.LENGTH_SHORT).show();
        } else if (claDano.equalsIgnoreCase("Seleccione una opción")) {
            Toast.makeText(this, getString(R.string.ayuda_clasificacion_dano), Toast.LENGTH_SHORT).show();
        } else {
            //call method to track variables on Prefrences
            sessionEstEd.createEstEdSession(col, desv, cim, edvec, claDan);
            Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
            startActivity(intent);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_estado_edificacion, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close-session item is handled here; the logout runs only after the user
        // confirms the dialog.
        if (item.getItemId() == R.id.action_cerrar_sesion) {
            //here I ask the user if he/she is sure of closing session, then he/she delete every field in forms
            new AlertDialog.Builder(this)
                    .setTitle("Cerrar sesión")
                    .setMessage("Esta a punto de cerrar sesión y se borraran todos los formularios, si se encuentra seguro, favor dar clic en confirmar.")
                    .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        // New managers are built here because sessionIdeEd, sessionInsEd and
                        // sessionClaHab are not assigned anywhere else in this activity.
                        public void onClick(DialogInterface dialog, int which) {
                            session = new SessionManager(getApplicationContext());
                            sessionIdeEd = new IdeEdManager(getApplicationContext());
                            sessionInsEd = new InsEdManager(getApplicationContext());
                            sessionEstEd = new EstEdiManager(getApplicationContext());
                            sessionClaHab = new ClaHabManager(getApplicationContext());
                            session.logoutUser();
                            // logoutIns clears the inspection preferences and starts MainActivity
                            // with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK; the other
                            // logout calls still run afterwards in this handler.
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
        // Every item, the handled one included, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides on the collapse answer first, then deviation, then foundation; the literals must
     * match the spinner entries exactly apart from case, and any combination matching no branch
     * returns an empty string.
     */
    public String habitabilityClassificationEGE(String existeColapsoString,
                                                String desviacionEdificacionString,
                                                String fallaCimentacionString) {
        // Suggests a habitability classification from the collapse, building deviation
        // and foundation failure answers
        String ClaHabitabilidad = "";
        // String.valueOf turns a null argument into "null", which matches no branch, so null input
        // returns an empty string instead of throwing.
        String existeColapsoText = String.valueOf(existeColapsoString);
        String desviacionEdificacionText = String.valueOf(desviacionEdificacionString);
        String fallaCimentacionText = String.valueOf(fallaCimentacionString);
        // Total collapse gives "Peligro de Colapso" whatever the other two answers are.
        if (existeColapsoText.equalsIgnoreCase("Total")) {
            ClaHabitabilidad = "Peligro de Colapso";
        } else if (existeColapsoText.equalsIgnoreCase("Parcial")) {
            // With partial collapse, the result drops to "No habitable" only when deviation is
            // "No" and the foundation answer is "No" or undetermined; "Parcial", "No", "Si" stays
            // "Peligro de Colapso".
            if (desviacionEdificacionText.equalsIgnoreCase("No")) {
                if (fallaCimentacionText.equalsIgnoreCase("No") || fallaCimentacionText.equalsIgnoreCase("No se pudo determinar")) {
                    ClaHabitabilidad = "No habitable";
                } else {
                    ClaHabitabilidad = "Peligro de Colapso";
                }
            } else {
                ClaHabitabilidad = "Peligro de Colapso";
            }
        } else if (existeColapsoText.equalsIgnoreCase("No") &&
                desviacionEdificacionText.equalsIgnoreCase("No se pudo determinar")) {
            if (fallaCimentacionText.equalsIgnoreCase("No") || fallaCimentacionText.equalsIgnoreCase("No se pudo determinar")) {
                ClaHabitabilidad = "No habitable";
            } else {
                ClaHabitabilidad = "Peligro de Colapso";
            }
        } else if (existeColapsoText.equalsIgnoreCase("No") &&
                desviacionEdificacionText.equalsIgnoreCase("Si")) {
            ClaHabitabilidad = "Peligro de Colapso";
        } else if (existeColapsoText.equalsIgnoreCase("No") &&
                desviacionEdificacionText.equalsIgnoreCase("No")) {
            // Only "No", "No", "No" yields "Habitable"; an undetermined foundation answer here
            // gives "No habitable".
            if (fallaCimentacionText.equalsIgnoreCase("No")) {
                ClaHabitabilidad = "Habitable";
            } else if (fallaCimentacionText.equalsIgnoreCase("Si")) {
                ClaHabitabilidad = "Peligro de Colapso";
            } else {
                ClaHabitabilidad = "No habitable";
            }
        }
        return ClaHabitabilidad;
    }

    /**
     * Returns false when any of the three texts equals the prompt "Seleccione una opción",
     * ignoring case, and true for every other text.
     */
    public boolean verifiedAnswers(String answer1, String answer2, String answer3) {
        String answer1Text = String.valueOf(answer1);
        String answer3Text = String.valueOf(answer3);
        boolean verifiedAnswer = true;
        if (answer1Text.equalsIgnoreCase("Seleccione una opción") ||
                answer2.equalsIgnoreCase("Seleccione una opción") ||
                answer3Text.equalsIgnoreCase("Seleccione una opción")) {
            verifiedAnswer = false;
        }
        return verifiedAnswer;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
