/*
 * Android screen where the user records safety recommendations and measures on two tabs, then
 * saves each tab through RecMedSegManager. onCreate finds every view, attaches this activity as
 * click listener, then restores the switches, checkboxes and comment text from RecMedSegManager,
 * so a reopened screen shows the last saved answers. onClick is the single entry point for both
 * save buttons and the three "no ..." switches. The recommendations button checks two groups of
 * choices and moves to the MEDIDAS tab. The measures button checks the measure choices and the
 * comment, saves, and opens MenuBotonPrincipal. Each switch, when turned on, unchecks its group
 * and hides its layout.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

/**
 * Registered as the click listener for both buttons and all three switches, so every user action
 * on this screen is routed through onClick below.
 */
public class MedidasSeguridad extends AppCompatActivity implements View.OnClickListener {
    /**
     * Upper limit for the comment field, applied by a LengthFilter and used as the base of the
     * remaining-characters counter.
     */
    public final static int MAXCHARLEDIF = 140;
    /**
     * Created only when the help menu item is selected, so it stays null until then.
     */
    HelpManager ayuda;
    //SessionManager
    SessionManager session;
    MenuBotonPrincipalManager sessionMbp;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ContactoManager sessionCon;
    ComentariosManager sessionCom;
    //String variable declaration to recovery values from shared preferences
    String comApliMedSeg_;
    /**
     * BtnRecomendaciones validates and saves the first tab; BtnMedidas saves the second tab and is
     * shown only when allTabsCompleted reports true.
     */
    Button BtnRecomendaciones, BtnMedidas;
    /**
     * Holds two tabs: index 0 is RECOMENDACIONES and index 1 is MEDIDAS.
     */
    TabHost tabs;
    CheckBox CbEstructurales, CbGeotecnicos, CbSerPublicos, CbAlcaldiaLocal, CbPolEjer, CbETransito, CbBomberos, CbresPasPea, CbresPasVeh, Cbapun,
            CbremEle, CbEvaEdi, CbEvaTotEdi, CbEvaEdiVec, CbDesEne, CbDesGas, CbDesAgu, CbmaSusPel, CbcubPla, CbConAgu, CbEstLad;
    /**
     * When one of these is on, onClick unchecks the checkboxes of its group and hides the matching
     * layout; on the save buttons, an on switch also counts as a valid answer for that group.
     */
    Switch noVisitaSwitch, noIntervencionSwitch, noMedidasSwitch;
    /**
     * Containers of the checkbox groups, shown or hidden by session.hideLinearLayout as the
     * switches change.
     */
    LinearLayout visitaLayout, intervencionLayout, medidasLayout;
    /**
     * Result of the latest recommendations click in this activity: false when a validation rule
     * fails, true once the tab was saved.
     */
    Boolean tabRecomendaciones = false;
    /**
     * Restored switch states, read in onCreate and used only to set the switches there.
     */
    boolean novisita_ = false;
    boolean nointervencion_ = false;
    /**
     * Tab flag as stored when the screen opened; it is not updated after a save, so onClick checks
     * it together with tabRecomendaciones.
     */
    Boolean tabRecomendaciones_ = false;
    boolean nomedidas_ = false;
    /**
     * Comment on where the measures were applied; it is required on the measures tab when any
     * measure box is checked.
     */
    EditText lugaresEdificacion;
    //variables boolean to recovery checkbox values from shared preferences
    boolean cbEstructurales_;
    boolean cbGeotecnicos_;
    boolean cbSerPublicos_;
    boolean cbAlcaldiaLocal_;
    boolean cbPolEjer_;
    boolean cbETransito_;
    boolean cbBomberos_;
    boolean cbresPasPea_;
    boolean cbresPasVeh_;
    boolean cbapun_;
    boolean cbremEle_;
    boolean cbEvaEdi_;
    boolean cbEvaTotEdi_;
    boolean cbEvaEdiVec_;
    boolean cbDesEne_;
    boolean cbDesGas_;
    boolean cbDesAgu_;
    boolean cbmaSusPel_;
    boolean cbcubPla_;
    boolean cbConAgu_;
    boolean cbEstLad_;

    /**
     * Shows how many characters are left in lugaresEdificacion; only the text watcher writes it.
     */
    TextView countComLEMS;

    /**
     * Sets up views and listeners before any restore, so that whatever the switch restore triggers
     * through onClick finds the checkboxes and layouts already assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medidas_seguridad);
        //Setting session manager
        session = new SessionManager(getApplicationContext());
        sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());

        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());
        //This check the user session
        session.checkLogin();
        //Object for recommendations checkbox
        CbEstructurales = (CheckBox) findViewById(R.id.checkBox_estructural);
        CbGeotecnicos = (CheckBox) findViewById(R.id.checkBox_geotecnicos);
        CbSerPublicos = (CheckBox) findViewById(R.id.checkBox_serviciosPublicos);
        //Object no visit switch
        noVisitaSwitch = (Switch) findViewById(R.id.noVisitaSwitch);
        // Switches use click listeners, not checked-change listeners. Restoring a switch that is on
        // with putSWitchState clicks it, so the uncheck and hide logic in onClick runs then too.
        noVisitaSwitch.setOnClickListener(this);
        //Assing visitaLayout to visitaLayout variable
        visitaLayout = (LinearLayout) findViewById(R.id.visitaLayout);
        //object for intervention checkbox
        CbAlcaldiaLocal = (CheckBox) findViewById(R.id.checkBox_alcaldia);
        CbPolEjer = (CheckBox) findViewById(R.id.checkBox_policia);
        CbETransito = (CheckBox) findViewById(R.id.checkBox_transito);
        CbBomberos = (CheckBox) findViewById(R.id.checkBox_bomberos);
        //Object no intervention switch
        noIntervencionSwitch = (Switch) findViewById(R.id.noIntervencionSwitch);
        // Same click-listener pattern as the no-visit switch, attached before the state restore
        // further down.
        noIntervencionSwitch.setOnClickListener(this);
        //assing intervencionLayout to intervencionLayout variable
        intervencionLayout = (LinearLayout) findViewById(R.id.intervencionLayout);
        //object for security measures checkbox
        CbresPasPea = (CheckBox) findViewById(R.id.checkBox_resPasPea);
        CbresPasVeh = (CheckBox) findViewById(R.id.checkBox_resPasVeh);
        CbEstLad = (CheckBox) findViewById(R.id.checkBox_EstLad);
        CbremEle = (CheckBox) findViewById(R.id.checkBox_remEle);
        CbEvaEdi = (CheckBox) findViewById(R.id.checkBox_EvaEdi);
        CbEvaTotEdi = (CheckBox) findViewById(R.id.checkBox_EvaTotEdi);
        CbEvaEdiVec = (CheckBox) findViewById(R.id.checkBox_EvaEdiVec);
        CbDesEne = (CheckBox) findViewById(R.id.checkBox_desEne);
        CbDesGas = (CheckBox) findViewById(R.id.checkBox_desGas);
        CbDesAgu = (CheckBox) findViewById(R.id.checkBox_desAgu);
        CbmaSusPel = (CheckBox) findViewById(R.id.checkBox_maSusPel);
        CbcubPla = (CheckBox) findViewById(R.id.checkBox_cubPla);
        CbConAgu = (CheckBox) findViewById(R.id.checkBox_ConAgu);
        Cbapun = (CheckBox) findViewById(R.id.checkBox_apun);
        //object for security measures switch
        noMedidasSwitch = (Switch) findViewById(R.id.noMedidasSwitch);
        // Attached before its restore, like the other two switches.
        noMedidasSwitch.setOnClickListener(this);
        //assing medidasLayout to medidasLayout variable
        medidasLayout = (LinearLayout) findViewById(R.id.medidasLayout);

        //putting chars quantity remaining for comentarios
        countComLEMS = (TextView) findViewById(R.id.count_com_lems);

        //Assigning comentarios apl medidas seg to editText
        lugaresEdificacion = (EditText) findViewById(R.id.comentarios_lems);

        // The field is drawn without its own background and starts unfocused.
        lugaresEdificacion.setBackgroundColor(Color.TRANSPARENT);
        lugaresEdificacion.clearFocus();

        //OJO CAMBIANDO CARACTERES
        lugaresEdificacion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXCHARLEDIF)});
        // Only onTextChanged does work. It reads the whole field length instead of the count
        // arguments, so typing, pasting and deleting all give the right figure.
        lugaresEdificacion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with 25 characters typed, 140 - 25 = 115 and the label reads " 115
                // caracteres restantes". The filter keeps the length at most 140, so the number
                // never goes below zero.
                countComLEMS.setText(" " + String.valueOf(MAXCHARLEDIF - lugaresEdificacion.getText().length()) + " caracteres restantes");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Events click for buttons
        BtnRecomendaciones = (Button) findViewById(R.id.btn_recomendaciones);
        // Both buttons use this activity as listener; their ids select the first two cases in
        // onClick.
        BtnRecomendaciones.setOnClickListener(this);
        BtnMedidas = (Button) findViewById(R.id.btn_medidas);
        BtnMedidas.setOnClickListener(this);


        //Recover checbox state Recomendations
        //Assing values to variables from RecMedSegManager
        //Values of checkbox
        cbEstructurales_ = sessionRecMedSeg.getEstructurales();
        // Saved values for the visit group; they are applied to the boxes only after the switches
        // have been restored.
        cbGeotecnicos_ = sessionRecMedSeg.getGeotecnicos();
        cbSerPublicos_ = sessionRecMedSeg.getServiciosPublicos();
        //No visita associated value
        novisita_ = sessionRecMedSeg.getSwitchVisita();
        //values of checkbox
        cbAlcaldiaLocal_ = sessionRecMedSeg.getAlcaldia();
        // Saved values for the intervention group (local government, police, traffic, fire
        // brigade).
        cbPolEjer_ = sessionRecMedSeg.getPolicia();
        cbETransito_ = sessionRecMedSeg.getTransito();
        cbBomberos_ = sessionRecMedSeg.getBomberos();
        //No Intervención associated value
        nointervencion_ = sessionRecMedSeg.getSwitchIntervencion();
        //tabRecomendation
        tabRecomendaciones_ = sessionRecMedSeg.getTabRecomendaciones();
        //Update switch state(Class SessionManager)
        session.putSWitchState(noVisitaSwitch, novisita_);
        // putSWitchState clicks a switch that is to be on, so onClick hides its linked layout on
        // restore.
        session.putSWitchState(noIntervencionSwitch, nointervencion_);
        //Presetting state for checkboxes
        CbEstructurales.setChecked(cbEstructurales_);
        // Checkbox states are set after the switch restore, so the stored values are what remain
        // even if restoring a switch ran the unchecking code in onClick.
        CbGeotecnicos.setChecked(cbGeotecnicos_);
        CbSerPublicos.setChecked(cbSerPublicos_);

        // Intervention boxes take their stored values in the same order as the visit boxes above.
        CbAlcaldiaLocal.setChecked(cbAlcaldiaLocal_);
        CbPolEjer.setChecked(cbPolEjer_);
        CbETransito.setChecked(cbETransito_);
        CbBomberos.setChecked(cbBomberos_);

        //Recover switch state Medidas and medidas checkbox
        //Assing values to variables from RecMedSegManager
        //Values of checkbox
        nomedidas_ = sessionRecMedSeg.getSwitchMedidas();
        // Saved values for the fourteen measure checkboxes; the noMedidas switch is restored
        // first, and the boxes just after it.
        cbresPasPea_ = sessionRecMedSeg.getRestringirPasoPeatones();
        cbresPasVeh_ = sessionRecMedSeg.getRestringirPasoVehicular();
        cbapun_ = sessionRecMedSeg.getApuntalar();
        cbremEle_ = sessionRecMedSeg.getRemoverElementosPeligroCaer();
        cbEvaEdi_ = sessionRecMedSeg.getEvacuarParcialEdificacion();
        cbEvaTotEdi_ = sessionRecMedSeg.getEvacuarTotalEdificacion();
        cbEvaEdiVec_ = sessionRecMedSeg.getEvacuarEdificacionVecina();
        cbDesEne_ = sessionRecMedSeg.getDesconectarEnergia();
        cbDesGas_ = sessionRecMedSeg.getDesconectarGas();
        cbDesAgu_ = sessionRecMedSeg.getDesconectarAgua();
        cbmaSusPel_ = sessionRecMedSeg.getManejoSustanciasPeligrosas();
        cbcubPla_ = sessionRecMedSeg.getCubrirPlasticoTalud();
        cbConAgu_ = sessionRecMedSeg.getControlAguasEscorrentiaTalud();
        cbEstLad_ = sessionRecMedSeg.getEstabilizarPieLadera();
        //Update switch state(Class SessionManager)
        session.putSWitchState(noMedidasSwitch, nomedidas_);
        //Begin to set checkbox
        CbresPasPea.setChecked(cbresPasPea_);
        // As on the first tab, the boxes are set after the switch so the stored values win over
        // anything the switch restore did.
        CbresPasVeh.setChecked(cbresPasVeh_);
        CbEstLad.setChecked(cbEstLad_);
        CbremEle.setChecked(cbremEle_);
        CbEvaEdi.setChecked(cbEvaEdi_);
        CbEvaTotEdi.setChecked(cbEvaTotEdi_);
        CbEvaEdiVec.setChecked(cbEvaEdiVec_);
        CbDesEne.setChecked(cbDesEne_);
        CbDesGas.setChecked(cbDesGas_);
        CbDesAgu.setChecked(cbDesAgu_);
        CbmaSusPel.setChecked(cbmaSusPel_);
        CbcubPla.setChecked(cbcubPla_);
        CbConAgu.setChecked(cbConAgu_);
        Cbapun.setChecked(cbapun_);

        //Retrieve comment security measures
        HashMap<String, String> recMedSegMap = sessionRecMedSeg.getRecMedSegDetails();
        // The saved comment is read from the details map under the key
        // "aplicacionmedidasseguridad".
        comApliMedSeg_ = recMedSegMap.get("aplicacionmedidasseguridad");
        // Puts the stored comment back into the field; the counter label is written only when the
        // text watcher fires.
        session.putStringEditText(lugaresEdificacion, comApliMedSeg_);
        //If session tabs is false disable button

        boolean alltabs = (session.allTabsCompleted(tabRecomendaciones_)) ? true : false;
        // The measures save button starts visible only if allTabsCompleted accepts the stored
        // recommendations flag; otherwise GONE removes it from the layout.
        if (alltabs) {
            BtnMedidas.setVisibility(View.VISIBLE);

        } else {
            //disabling button
            BtnMedidas.setVisibility(View.GONE);

        }
        //Adding tabs to activity
        Resources res = getResources(); //Es necesario para manejar iconos y colores
        // A TabHost found with findViewById needs setup() before tabs are added; without it addTab
        // fails.
        tabs = (TabHost) findViewById(android.R.id.tabhost);//LLamado al TabHost
        tabs.setup();//Inicialisamos

        // Each spec ties a tag to a content view id from the layout and to a label with a system
        // icon; tab order sets the indexes 0 and 1 used by setCurrentTab.
        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("RECOMENDACIONES", res.getDrawable(android.R.drawable.ic_btn_speak_now));
        tabs.addTab(spec);
        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("MEDIDAS", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        // The screen always opens on RECOMENDACIONES, whatever was saved before.
        tabs.setCurrentTab(0);

        //Insert to menu the return botton
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Inflates the menu of this screen, which includes the help item handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_medidas_seguridad, menu);
        return true;
    }

    /**
     * The help item builds a HelpManager and calls IrListadoAyuda; every item, the help one
     * included, is then passed to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_ayuda) {
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on the clicked view id. A save button branch either shows a toast and stops at a
     * break with nothing saved, or saves and moves on. A switch branch only changes the screen and
     * saves nothing.
     */
    @Override
    public void onClick(View v) {
        //get checkbox values to variables
        boolean cbox_estructurales, cbox_geotenicos, cbox_serPublicos, cbox_alcadiaLocal, cbox_polEjer, cbox_eTransito, cbox_bomberos;
        //get values from switch
        boolean switch_novisita, switch_nointervencion, switch_nomedidas;
        // Text forms of the checkboxes, produced by session.checkBoxToText with "SI" and "NO" as
        // the two labels and passed to the string-saving manager calls.
        String cbox_estructurales_string, cbox_geotenicos_string, cbox_serPublicos_string, cbox_alcadiaLocal_string, cbox_polEjer_string,
                cbox_eTransito_string, cbox_bomberos_string
                , cbox_respaspea_string, cbox_resPasVeh_string, cbox_apun_string, cbox_remEle_string,
                cbox_EvaEdi_string, cbox_EvaTotEdi_string, cbox_EvaEdiVec_string, cbox_DesEne_string, cbox_DesGas_string,
                cbox_DesAgu_string, cbox_maSusPel_string, cbox_cubPla_string, cbox_ConAgu_string, cbox_EstLad_string;
        String comLugEdi;


        // Each branch ends in a break, so no case falls through into the next one.
        switch (v.getId()) {
            // Recommendations save reads both groups first, then validates the visit group, then
            // the intervention group, and saves only if both pass.
            case R.id.btn_recomendaciones:
                //get checkbox state
                cbox_estructurales = CbEstructurales.isChecked();
                cbox_geotenicos = CbGeotecnicos.isChecked();
                cbox_serPublicos = CbSerPublicos.isChecked();
                //gett switch value
                switch_novisita = noVisitaSwitch.isChecked();
                //Checkbox state to string
                cbox_estructurales_string = session.checkBoxToText(cbox_estructurales, "SI", "NO");
                cbox_geotenicos_string = session.checkBoxToText(cbox_geotenicos, "SI", "NO");
                cbox_serPublicos_string = session.checkBoxToText(cbox_serPublicos, "SI", "NO");


                //get checkbox state
                cbox_alcadiaLocal = CbAlcaldiaLocal.isChecked();
                cbox_polEjer = CbPolEjer.isChecked();
                cbox_eTransito = CbETransito.isChecked();
                cbox_bomberos = CbBomberos.isChecked();
                //gett switch value
                switch_nointervencion = noIntervencionSwitch.isChecked();
                //Checkbox state to string
                cbox_alcadiaLocal_string = session.checkBoxToText(cbox_alcadiaLocal, "SI", "NO");
                cbox_polEjer_string = session.checkBoxToText(cbox_polEjer, "SI", "NO");
                cbox_eTransito_string = session.checkBoxToText(cbox_eTransito, "SI", "NO");
                cbox_bomberos_string = session.checkBoxToText(cbox_bomberos, "SI", "NO");

                //If is empty all checkox apply the rule
                if ((!switch_novisita) && (!cbox_estructurales) && (!cbox_geotenicos) && (!cbox_serPublicos)) {
                    //Setting tab to false
                    tabRecomendaciones = false;
                    // Visit group failed: switch off and none of its three boxes checked. Example:
                    // only Bomberos checked gives this toast, because the visit group is checked
                    // before the intervention group; nothing is saved.
                    Toast.makeText(this, getString(R.string.ayuda_visita_especializada), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Reached only when the visit group passed; it fails the same way when the
                    // no-intervention switch is off and none of the four boxes is checked.
                    if ((!switch_nointervencion) && (!cbox_alcadiaLocal) && (!cbox_polEjer) && !(cbox_eTransito) && (!cbox_bomberos)) {
                        //Setting tab to false
                        tabRecomendaciones = false;
                        // Intervention group failed; the break leaves the flag false and saves
                        // nothing.
                        Toast.makeText(this, getString(R.string.ayuda_intervencion), Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        //create tab session for tab recomendations
                        tabRecomendaciones = true;
                        //create session to export values
                        sessionRecMedSeg.createRecSession(cbox_estructurales, cbox_geotenicos, cbox_serPublicos, cbox_alcadiaLocal, cbox_polEjer,
                                cbox_eTransito, cbox_bomberos, tabRecomendaciones, switch_novisita, switch_nointervencion);
                        //Revisar información de abajo
                        sessionRecMedSeg.createRecSessionString(cbox_estructurales_string, cbox_geotenicos_string, cbox_serPublicos_string, cbox_alcadiaLocal_string,
                                cbox_polEjer_string, cbox_eTransito_string, cbox_bomberos_string);
                        //verify if all tabs is true, in this case enabled button

                        boolean alltabsBtn, alltabsLive;

                        // alltabsBtn uses the flag loaded in onCreate and alltabsLive the true
                        // value just set; the button shows if either passes allTabsCompleted.
                        alltabsBtn = (session.allTabsCompleted(tabRecomendaciones_)) ? true : false;
                        alltabsLive = (session.allTabsCompleted(tabRecomendaciones)) ? true : false;

                        // Shows the measures button, or removes it with GONE, from the result of
                        // both checks.
                        if (alltabsBtn || alltabsLive) {
                            BtnMedidas.setVisibility(View.VISIBLE);

                        } else {
                            //disabling button
                            BtnMedidas.setVisibility(View.GONE);

                        }
                        // After a valid save the view jumps to tab 1, MEDIDAS.
                        tabs.setCurrentTab(1);
                        break;
                    }
                }
            // Measures save reads all fourteen boxes, the comment and the switch, then applies two
            // rules before saving.
            case R.id.btn_medidas:
                //get checkbox state
                boolean cbox_respaspea_table = CbresPasPea.isChecked();
                boolean cbox_resPasVeh_table = CbresPasVeh.isChecked();
                boolean cbox_apun_table = Cbapun.isChecked();
                boolean cbox_remEle_table = CbremEle.isChecked();
                boolean cbox_EvaEdi_table = CbEvaEdi.isChecked();
                boolean cbox_EvaTotEdi_table = CbEvaTotEdi.isChecked();
                boolean cbox_EvaEdiVec_table = CbEvaEdiVec.isChecked();
                boolean cbox_DesEne_table = CbDesEne.isChecked();
                boolean cbox_DesGas_table = CbDesGas.isChecked();
                boolean cbox_DesAgu_table = CbDesAgu.isChecked();
                boolean cbox_maSusPel_table = CbmaSusPel.isChecked();
                boolean cbox_cubPla_table = CbcubPla.isChecked();
                boolean cbox_ConAgu_table = CbConAgu.isChecked();
                boolean cbox_EstLad_table = CbEstLad.isChecked();


                //get text from company who applied medidas seg
                comLugEdi = lugaresEdificacion.getText().toString();
                //Checkbox state to string
                cbox_respaspea_string = session.checkBoxToText(cbox_respaspea_table, "SI", "NO");
                cbox_resPasVeh_string = session.checkBoxToText(cbox_resPasVeh_table, "SI", "NO");
                cbox_apun_string = session.checkBoxToText(cbox_apun_table, "SI", "NO");
                cbox_remEle_string = session.checkBoxToText(cbox_remEle_table, "SI", "NO");
                cbox_EvaEdi_string = session.checkBoxToText(cbox_EvaEdi_table, "SI", "NO");
                cbox_EvaTotEdi_string = session.checkBoxToText(cbox_EvaTotEdi_table, "SI", "NO");
                cbox_EvaEdiVec_string = session.checkBoxToText(cbox_EvaEdiVec_table, "SI", "NO");
                cbox_DesEne_string = session.checkBoxToText(cbox_DesEne_table, "SI", "NO");
                cbox_DesGas_string = session.checkBoxToText(cbox_DesGas_table, "SI", "NO");
                cbox_DesAgu_string = session.checkBoxToText(cbox_DesAgu_table, "SI", "NO");
                cbox_maSusPel_string = session.checkBoxToText(cbox_maSusPel_table, "SI", "NO");
                cbox_cubPla_string = session.checkBoxToText(cbox_cubPla_table, "SI", "NO");
                cbox_ConAgu_string = session.checkBoxToText(cbox_ConAgu_table, "SI", "NO");
                cbox_EstLad_string = session.checkBoxToText(cbox_EstLad_table, "SI", "NO");
                //get switch value
                switch_nomedidas = noMedidasSwitch.isChecked();

                //Apply rules for checkbox and files in edit text
                if ((!switch_nomedidas) && (!cbox_respaspea_table) && (!cbox_resPasVeh_table) && (!cbox_apun_table) && (!cbox_remEle_table) &&
                        (!cbox_EvaEdi_table) && (!cbox_EvaTotEdi_table) && (!cbox_EvaEdiVec_table) && (!cbox_EvaEdiVec_table) &&
                        (!cbox_DesEne_table) && (!cbox_DesGas_table) && (!cbox_DesAgu_table) && (!cbox_maSusPel_table) && (!cbox_cubPla_table)
                        && (!cbox_ConAgu_table) && (!cbox_EstLad_table)) {
                    // First rule failed: switch off and no measure box checked.
                    Toast.makeText(this, getString(R.string.ayuda_medida), Toast.LENGTH_SHORT).show();
                    break;

                } else {
                    // Second rule: with the switch off and at least one box checked, the comment
                    // must not be empty. Example: only Apuntalar checked and an empty comment
                    // gives the ayuda_medSeg toast; with any text it saves. With the switch on,
                    // neither rule applies.
                    if ((!switch_nomedidas) && (TextUtils.isEmpty(comLugEdi)) && ((cbox_respaspea_table) || (cbox_resPasVeh_table) ||
                            (cbox_apun_table) || (cbox_remEle_table) || (cbox_EvaEdi_table) || (cbox_EvaTotEdi_table) ||
                            (cbox_EvaEdiVec_table) || (cbox_EvaEdiVec_table) || (cbox_DesEne_table) || (cbox_DesGas_table) ||
                            (cbox_DesAgu_table) || (cbox_maSusPel_table) || (cbox_cubPla_table) || (cbox_ConAgu_table) || (cbox_EstLad_table)
                            )
                            ) {
                        // Missing comment; the break stops here, so nothing is saved and the user
                        // stays on the tab.
                        Toast.makeText(this, getString(R.string.ayuda_medSeg), Toast.LENGTH_SHORT).show();
                        break;

                    } else {
                        //create session to export values
                        sessionRecMedSeg.createMedSegSession(cbox_respaspea_table, cbox_resPasVeh_table, cbox_apun_table,
                                cbox_remEle_table, cbox_EvaEdi_table, cbox_EvaTotEdi_table, cbox_EvaEdiVec_table, cbox_DesEne_table, cbox_DesGas_table,
                                cbox_DesAgu_table, cbox_maSusPel_table, cbox_cubPla_table, cbox_ConAgu_table, cbox_EstLad_table,
                                comLugEdi, switch_nomedidas);
                        //Revisar información de abajo
                        sessionRecMedSeg.createMedSegSessionString(cbox_respaspea_string, cbox_resPasVeh_string,
                                cbox_apun_string, cbox_remEle_string, cbox_EvaEdi_string, cbox_EvaTotEdi_string, cbox_EvaEdiVec_string, cbox_DesEne_string,
                                cbox_DesGas_string, cbox_DesAgu_string, cbox_maSusPel_string, cbox_cubPla_string, cbox_ConAgu_string, cbox_EstLad_string);

                        // After the raw values and their SI/NO texts are saved, the main menu
                        // screen opens with the in_from_top and out_to_bottom animations; this
                        // activity is not finished here.
                        Intent intent_menu = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                        startActivity(intent_menu);
                        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);

                        break;
                    }
                }
            // No-visit switch: turning it on unchecks the three visit boxes before hiding their
            // layout, so a hidden box cannot stay checked.
            case R.id.noVisitaSwitch:
                if (noVisitaSwitch.isChecked() == true) {
                    //uncheking EstEdiGen checkbox and disable
                    session.uncheckCheckBox(CbEstructurales);
                    session.uncheckCheckBox(CbGeotecnicos);
                    session.uncheckCheckBox(CbSerPublicos);
                    //Uncheking implementing management
                    session.hideLinearLayout(visitaLayout, true);

                } else {
                    // Turning the switch off only shows the layout again; the boxes stay
                    // unchecked.
                    session.hideLinearLayout(visitaLayout, false);

                }
                break;
            // Same pattern for the four intervention boxes and their layout.
            case R.id.noIntervencionSwitch:
                if (noIntervencionSwitch.isChecked() == true) {
                    //uncheking checkbox and disable
                    session.uncheckCheckBox(CbAlcaldiaLocal);
                    session.uncheckCheckBox(CbPolEjer);
                    session.uncheckCheckBox(CbETransito);
                    session.uncheckCheckBox(CbBomberos);
                    //Uncheking implementing management
                    session.hideLinearLayout(intervencionLayout, true);

                } else {
                    session.hideLinearLayout(intervencionLayout, false);

                }
                break;

            // Turning no-measures on unchecks all fourteen measure boxes, empties the comment
            // field and hides the measures layout.
            case R.id.noMedidasSwitch:
                if (noMedidasSwitch.isChecked() == true) {
                    //uncheking checkbox and disable
                    session.uncheckCheckBox(CbresPasPea);
                    session.uncheckCheckBox(CbresPasVeh);
                    session.uncheckCheckBox(CbEstLad);
                    session.uncheckCheckBox(CbremEle);
                    session.uncheckCheckBox(CbEvaEdi);
                    session.uncheckCheckBox(CbEvaTotEdi);
                    session.uncheckCheckBox(CbEvaEdiVec);
                    session.uncheckCheckBox(CbDesEne);
                    session.uncheckCheckBox(CbDesGas);
                    session.uncheckCheckBox(CbDesAgu);
                    session.uncheckCheckBox(CbmaSusPel);
                    session.uncheckCheckBox(CbcubPla);
                    session.uncheckCheckBox(CbConAgu);
                    session.uncheckCheckBox(Cbapun);
                    //Clear EditText
                    session.deleteEditText(lugaresEdificacion);
                    //Uncheking implementing management
                    session.hideLinearLayout(medidasLayout, true);

                } else {
                    // Switching off only shows the layout; the boxes and the comment stay empty.
                    session.hideLinearLayout(medidasLayout, false);

                }
                break;


            case R.id.checkBox_alcaldia:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_bomberos:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_estructural:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_geotecnicos:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_policia:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_serviciosPublicos:
                ((CheckBox) v).isChecked();
                break;
            case R.id.checkBox_transito:
                ((CheckBox) v).isChecked();
                break;

        }
    }

}
