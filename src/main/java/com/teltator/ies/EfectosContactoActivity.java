/*
 * Collects the figures for effects on occupants and for building occupancy on two tabs, checks
 * each tab when its button is pressed, and saves the accepted values through
 * EfectosContactoManager. onCreate puts back the saved spinner positions and field texts. After
 * that, the spinner listener and a TextWatcher decide which input filters each number field
 * carries. Pressing the first tab's button saves its data and switches to the second tab. Pressing
 * the second tab's button saves that data and opens MenuBotonPrincipal. The second button is shown
 * or hidden according to session.allTabsCompleted, which is given either the stored flag or the
 * just-checked flag of the first tab.
 */
package com.teltator.ies;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.filters.MinMaxFilter;
import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;
import java.util.regex.Pattern;

public class EfectosContactoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    public static final int MAXNOMAPE = 60;
    TextView numeroURNH_text;
    Spinner muertosHeridos, edificacionHabitada;
    EditText numeroOcupantes, numeroHeridos, numeroFallecidos, numeroUR, numeroURNH, numeroDamnificados;
    Button elo, ocupEdif;
    HelpManager ayuda;
    SessionManager session;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ContactoManager sessionCon;
    ComentariosManager sessionCom;
    TabHost tabs;
    int edificacionHabitada_, muertosHeridos_;
    /**
     * Saved texts read once in onCreate. onItemSelected uses them again to put back the counts
     * when a spinner moves off a position that forces zeros.
     */
    String numeroFallecidosString_, numeroHeridosString_, numeroDamnificadosString_, numeroOcupantesString_, numeroURString_, numeroURNHString_;
    /**
     * tabEfecto and tabOcupacion hold the latest check result made in this screen. tabEfecto_ and
     * tabOcupacion_ hold the flags read from storage in onCreate. The button visibility tests look
     * at both first-tab flags.
     */
    Boolean tabEfecto = false, tabOcupacion = false, tabEfecto_ = false, tabOcupacion_ = false;

    /**
     * Matches 1 to 256 of the listed characters, then "@", then a label starting with a letter or
     * digit, then one or more dot-separated labels. matches() requires the whole string to fit
     * this shape.
     */
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
            .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
                    + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_efectos_contacto);

        session = new SessionManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());

        muertosHeridos = (Spinner) findViewById(R.id.sp_hubo_muertos_heridos);
        muertosHeridos.setOnItemSelectedListener(this);
        numeroFallecidos = (EditText) findViewById(R.id.numero_personas_fallecidas);
        numeroFallecidos.setBackgroundColor(Color.TRANSPARENT);
        numeroHeridos = (EditText) findViewById(R.id.numero_personas_heridas);
        numeroHeridos.setBackgroundColor(Color.TRANSPARENT);
        numeroDamnificados = (EditText) findViewById(R.id.numero_personas_damnificadas);
        numeroDamnificados.setBackgroundColor(Color.TRANSPARENT);
        elo = (Button) findViewById(R.id.btn_elo);
        elo.setOnClickListener(this);

        edificacionHabitada = (Spinner) findViewById(R.id.sp_edificacion_habitada);
        edificacionHabitada.setOnItemSelectedListener(this);
        numeroOcupantes = (EditText) findViewById(R.id.numero_ocupantes);
        numeroOcupantes.setBackgroundColor(Color.TRANSPARENT);
        numeroUR = (EditText) findViewById(R.id.numero_unidades_residenciales);
        numeroUR.setBackgroundColor(Color.TRANSPARENT);
        numeroURNH_text = (TextView) findViewById(R.id.numero_unidades_residenciales_nohabitables_text);
        numeroURNH = (EditText) findViewById(R.id.numero_unidades_residenciales_nohabitables);
        numeroURNH.setBackgroundColor(Color.TRANSPARENT);
        ocupEdif = (Button) findViewById(R.id.btn_ocup_edif);
        ocupEdif.setOnClickListener(this);

        //PARA CONTROLAR EL HINDER DE EL NUMERO DE UNIDADES RESIDENCIALES NO HABITABLES
        numeroUR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                numeroURNH.setText("");
                deleteFilters(numeroURNH);
                numeroURNH.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bound is the new unit count: typing "12" gives MinMaxFilter("0", "12") on
                // numeroURNH. If the count is erased, the bound is empty and putFilterLimit also
                // clears numeroURNH.
                putFilterLimit(numeroURNH, String.valueOf(numeroUR.getText().toString()));
                if (String.valueOf(numeroUR.getText().toString()).isEmpty())
                {
                    numeroURNH.setHint("");
                }
            }
        });

        session.checkLogin();

        muertosHeridos_ = sessionEfeCon.getHuboMuertosHeridos();
        edificacionHabitada_ = sessionEfeCon.getEdificacionHabitada();
        tabEfecto_ = sessionEfeCon.getEfectoOcupantes();
        tabOcupacion_ = sessionEfeCon.getOcupacionEdificacion();


        // At start-up only the stored first-tab flag is known, because nothing has been checked in
        // this screen yet. Each button press repeats this test with the live flag added.
        boolean alltabsBtn = session.allTabsCompleted(tabEfecto_);
        if (alltabsBtn)
        {
            ocupEdif.setVisibility(View.VISIBLE);
        }
        else
        {
            ocupEdif.setVisibility(View.GONE);
        }
        session.putSpinnerNumber(muertosHeridos, muertosHeridos_);
        session.putSpinnerNumber(edificacionHabitada, edificacionHabitada_);



        // A key missing from the map gives null here, and that null is passed to putStringEditText
        // unchanged.
        HashMap<String, String> EfeConMap = sessionEfeCon.getEfectosContactosDetails();
        numeroFallecidosString_ = EfeConMap.get("numerofallecidas");
        numeroHeridosString_ = EfeConMap.get("numeroheridos");
        numeroDamnificadosString_ = EfeConMap.get("numerodamnificados");
        numeroOcupantesString_ = EfeConMap.get("numeroocupantes");
        numeroURString_ = EfeConMap.get("numunidadesresidenciales");
        numeroURNHString_ = EfeConMap.get("numunidadesresidencialesnohabitables");

        session.putStringEditText(numeroFallecidos, numeroFallecidosString_);
        session.putStringEditText(numeroHeridos, numeroHeridosString_);
        session.putStringEditText(numeroDamnificados, numeroDamnificadosString_);
        session.putStringEditText(numeroOcupantes, numeroOcupantesString_);
        // If putStringEditText changes numeroUR's text, the watcher above empties numeroURNH. So
        // numeroURNH has to be restored after numeroUR, as it is here.
        session.putStringEditText(numeroUR, numeroURString_);
        session.putStringEditText(numeroURNH, numeroURNHString_);

        //DATOS BARRA tabs
        Resources res = getResources();
        tabs = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost obtained with findViewById must have setup() called before any addTab, or
        // adding tabs fails.
        tabs.setup();

        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("EFECTO", res.getDrawable(android.R.drawable.ic_btn_speak_now));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("OCUPACION", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        // The screen always opens on the first tab, index 0, whatever was saved before.
        tabs.setCurrentTab(0);

        //DATOS DE LA BARRA DE TITULO Y ACTION BAR CRITERIO
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_efectos_contacto, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here. Every item, the help item included, is still passed
        // to the superclass, whose result is returned.
        if (item.getItemId() == R.id.action_ayuda)
        {
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_elo:


                // The checks run in order and stop at the first one that fails, showing its toast
                // and leaving tabEfecto false. Example: with "Si", fallecidos "0" and heridos "",
                // the both-zero test does not match and the empty-fallecidos test does not match,
                // so the empty-heridos message is shown.
                int mueHer = muertosHeridos.getSelectedItemPosition();

                String mueHerString = String.valueOf(muertosHeridos.getSelectedItem().toString());
                String numFallecidos = String.valueOf(numeroFallecidos.getText().toString());
                String numHeridos = String.valueOf(numeroHeridos.getText().toString());
                String numDamnificados = String.valueOf(numeroDamnificados.getText().toString());

                if (mueHerString.equalsIgnoreCase("Opciones")) {
                    Toast.makeText(this, getString(R.string.ayuda_hmh), Toast.LENGTH_SHORT).show();
                    tabEfecto = false;
                } else if (mueHerString.equalsIgnoreCase("Si") && numFallecidos.equals("0") && numHeridos.equals("0")) {
                    Toast.makeText(this, getString(R.string.ayuda_obligatorio_heridos_muertos), Toast.LENGTH_SHORT).show();
                    tabEfecto = false;
                } else if (mueHerString.equalsIgnoreCase("Si") && TextUtils.isEmpty(numFallecidos)) {
                    Toast.makeText(this, getString(R.string.ayuda_npf), Toast.LENGTH_SHORT).show();
                    tabEfecto = false;
                } else if (mueHerString.equalsIgnoreCase("Si") && TextUtils.isEmpty(numHeridos)) {
                    Toast.makeText(this, getString(R.string.ayuda_nh), Toast.LENGTH_SHORT).show();
                    tabEfecto = false;
                } else {
                    tabEfecto = true;

                    // The button is shown if either the stored flag or the flag just set to true
                    // satisfies allTabsCompleted.
                    boolean alltabsBtn = session.allTabsCompleted(tabEfecto_);
                    boolean alltabsLive = session.allTabsCompleted(tabEfecto);
                    if (alltabsBtn || alltabsLive) {
                        ocupEdif.setVisibility(View.VISIBLE);
                    } else {
                        ocupEdif.setVisibility(View.GONE);
                    }
                    // The position, counts and flag are saved first and the spinner text is saved
                    // in a separate call. Only after both does the view move to the second tab.
                    sessionEfeCon.createEfectoOcupantesSession(mueHer, numFallecidos, numHeridos, numDamnificados, tabEfecto);
                    sessionEfeCon.createEfectoOcupantesStringSession(mueHerString);
                    tabs.setCurrentTab(1);
                }
                break;

            case R.id.btn_ocup_edif:

                // Position 2 needs an occupant count, although onItemSelected normally fills it
                // with "0". The unit counts must both be filled or both be empty: "5" with an
                // empty non-habitable count fails. Position 1 also needs an occupant count, and
                // that check comes last.
                int edifHabitada = edificacionHabitada.getSelectedItemPosition();
                String edifHabitadaString = String.valueOf(edificacionHabitada.getSelectedItem().toString());
                String numOcupantes = String.valueOf(numeroOcupantes.getText().toString());
                String numUR = String.valueOf(numeroUR.getText().toString());
                String numURNH = String.valueOf(numeroURNH.getText().toString());

                if (edifHabitadaString.equalsIgnoreCase("Opciones")) {
                    Toast.makeText(this, getString(R.string.ayuda_edifhab), Toast.LENGTH_SHORT).show();
                    tabOcupacion = false;
                }
                else if (edifHabitada == 2 && TextUtils.isEmpty(numOcupantes)) {
                    Toast.makeText(this, getString(R.string.ayuda_numocupantes_nulo), Toast.LENGTH_SHORT).show();
                    tabOcupacion = false;
                }
                else if (TextUtils.isEmpty(numUR) && !TextUtils.isEmpty(numURNH)) {
                    Toast.makeText(this, getString(R.string.ayuda_vacio_UR_lleno_URNH), Toast.LENGTH_SHORT).show();
                    tabOcupacion = false;
                }
                else if (!TextUtils.isEmpty(numUR) && TextUtils.isEmpty(numURNH)) {
                    Toast.makeText(this, getString(R.string.ayuda_vacio_URNH_lleno_URN), Toast.LENGTH_SHORT).show();
                    tabOcupacion = false;
                }
                else if (edifHabitada == 1 && TextUtils.isEmpty(numOcupantes)){
                    Toast.makeText(this, getString(R.string.ayuda_num_ocupantes), Toast.LENGTH_SHORT).show();
                    tabOcupacion = false;
                }
                else {
                    tabOcupacion = true;

                    // This uses the same two first-tab flags as the first button. tabOcupacion
                    // plays no part in this visibility test.
                    boolean alltabsBtn = session.allTabsCompleted(tabEfecto_);
                    boolean alltabsLive = session.allTabsCompleted(tabEfecto);
                    if (alltabsBtn || alltabsLive)
                    {
                        ocupEdif.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ocupEdif.setVisibility(View.GONE);
                    }

                    // The data is saved before the activity starts, so the next screen can read
                    // the stored occupancy values.
                    sessionEfeCon.createOcupacionEdificacionSession(edifHabitada, numOcupantes, numUR, numURNH, tabOcupacion);
                    sessionEfeCon.createOcupacionEdificacionStringSession(edifHabitadaString);

                    Intent intent2 = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent2);
                    overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                }
                break;
        }
    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // A Spinner also reports the selection it shows once it has been laid out, so this method
        // runs for each spinner after onCreate's restore as well. The else branches put the saved
        // texts back for that reason.
        switch (parent.getId())
        {
            case R.id.sp_edificacion_habitada:

                // Position 2 fixes the occupant count at "0" and installs MinMaxFilter("0", "0").
                if (position == 2)
                {
                    numeroOcupantes.setText("0");
                    putFilterLimit(numeroOcupantes, "0");
                }
                else
                {
                    // Any other position empties the field, drops the zero limit, sets a
                    // four-character LengthFilter, and restores the text saved when the screen
                    // opened.
                    numeroOcupantes.setText("");
                    deleteFilters(numeroOcupantes);
                    numeroOcupantes.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
                    session.putStringEditText(numeroOcupantes, numeroOcupantesString_);

                }
                break;

            case R.id.sp_hubo_muertos_heridos:

                // Positions 2 and 3 both force zero deaths and zero injuries and limit each field
                // with MinMaxFilter("0", "0"). Any other position reopens both fields with a
                // four-character limit and the saved values.
                if (position == 2 || position == 3)
                {
                    numeroFallecidos.setText("0");
                    numeroHeridos.setText("0");
                    putFilterLimit(numeroFallecidos, "0");
                    putFilterLimit(numeroHeridos, "0");
                }
                else
                {
                    numeroFallecidos.setText("");
                    numeroHeridos.setText("");
                    deleteFilters(numeroFallecidos);
                    deleteFilters(numeroHeridos);
                    numeroFallecidos.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
                    numeroHeridos.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
                    session.putStringEditText(numeroFallecidos, numeroFallecidosString_);
                    session.putStringEditText(numeroHeridos, numeroHeridosString_);


                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



    /**
     * Counts characters of every kind, not just digits: "-12" gives 3. A null argument throws.
     */
    public int CountDigits(String number) {
        return number.length();
    }

    private boolean checkEmail(String email) {
        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }

    /**
     * Replaces all filters on Et with a single MinMaxFilter from "0" to number. An empty number
     * also empties the field. Any exception is caught and dropped, so callers never see a failure.
     */
    public void putFilterLimit(EditText Et, String number){
        try
        {
            Et.setFilters(new InputFilter[] { new MinMaxFilter("0", number) });
            if (number.isEmpty())
            {
                Et.setText("");
            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Works like putFilterLimit, but with a non-empty number it also sets tv to the resource text
     * followed by " (Número Máximo " and that number. Example: number "8" ends the label with
     * "(Número Máximo 8)". With an empty number the field is emptied and tv is left alone.
     */
    public void putFilterLimitExtra(EditText Et, String number, TextView tv, int textotv)
    {
        try
        {
            Et.setFilters(new InputFilter[] { new MinMaxFilter("0", number) });
            if (number.isEmpty())
            {
                Et.setText("");
            }
            else
            {
                tv.setText(getString(textotv) + " (Número Máximo " + number + ")");
            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * An empty array removes every filter, including length limits. Callers that still need a
     * maximum length add a LengthFilter right afterwards.
     */
    public void deleteFilters(EditText Et){
        try
        {
            Et.setFilters(new InputFilter[0]);
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Sets the hint and ignores any exception, the same way as the filter helpers above.
     */
    public void changeHint(EditText Et, String texto)
    {
        try
        {
            Et.setHint(texto);
        }
        catch (Exception e)
        {

        }
    }
}
