package com.teltator.ies;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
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

/**
 * Screen for the three tabs of preexisting conditions. Each tab's button saves that tab's answers
 * through sessionCondPre and moves to the next tab. The third button stays hidden until the first
 * two tabs count as complete, and a successful save there opens MenuBotonPrincipal.
 */
public class CondicionesPreexistentesActivity extends AppCompatActivity implements View.OnClickListener {

    Button configuracion, cimentacion, otros;

    /**
     * The plain flags record successful button presses during this visit. The underscore flags
     * hold what onCreate read back from the session. Both pairs decide whether the third tab's
     * button is shown.
     */
    Boolean tabConfiguracion = false, tabCimentacion = false, tabConfiguracion_ = false, tabCimentacion_ = false;

    //Tabs
    TabHost tabs;

    Switch noConfiguracionSwitch, noCimentacionSwitch, noOtrasSwitch;
    HelpManager ayuda;

    //ConfiguracionLayout, Cimentacion y Otros
    LinearLayout configuracionLayout, cimentacionLayout, otrosLayout;

    //MANAGER DE SESIONES
    SessionManager session;
    CondicionesPreexistentesManager sessionCondPre;
    //BOTON PRINCIPAL
    MenuBotonPrincipalManager sessionMbp;
    //IDENTIFICACION DEL EDIFICIO
    IdeEdManager sessionIdeEd;
    //DESCRIPCION DE LA ESTRUCTURA
    DesEstManager sessionDesEst;
    //EFECTOS EN OTROS EDIFICIOS O ELEMENTOS NO ESTRUCTURALES
    EfectosContactoManager sessionEfeCon;
    //CONTACTO Y ALGUNAS MEDIDAS TOMADAS
    ContactoManager sessionCon;
    //COMENTARIO Y BOTON FINALIZAR
    ComentariosManager sessionCom;
    EstEdiGenManager sessionEstEdGen;
    //RECOMENDACIONES PARA REDUCIR EL RIESGO SISMICO
    RecMedSegManager sessionRecMedSeg;


    //WIDGETS DE CONFIGURACIONLAYOUT
    //SPINNERS
    Spinner calidadContruccion, posicionEdificacionManzana, configuracionPlanta, configuracionAltura,
            configuracionEstructural;
    //NUMERO INTEGER DE LA POSICION DE CADA SPINNER

    int calidadContruccion_, posicionEdificacionManzana_, configuracionPlanta_, configuracionAltura_,
            configuracionEstructural_;

    //ESTADO DE CADA SWITCH DE TABCONFIGURACION
    boolean noConfiguracion, noConfiguracion_;

    //WIDGETS DE CIMENTACIONLAYOUT
    //SPINNER
    Spinner tipoSuelo,/*"Tipo del suelo de cimentación."*/
            tipoCimentacion,/*"Tipo de cimentación existente."*/
            calidadCimentacion,/*"Calidad de los materiales y de la construcción de la cimentación."*/
            condicionesTopograficas;/*"Condiciones topográficas existentes."*/

    //NUMERO INTEGER DE LA POSICION DE CADA SPINNER
    int tipoSuelo_, tipoCimentacion_, calidadCimentacion_, condicionesTopograficas_;

    //ESTADO DE CADA SWITCH DE TABCIMENTACION
    boolean noCimentacion, noCimentacion_;

    //WIDGETS DE OTRASCONDICIONESLAYOUT
    //SPINNER
    Spinner tipoCubierta,/*"Tipo de la cubierta de la edificación."*/
            condAmarreCubierta,/*"Condiciones del amarre entre la estructura y la cubierta."*/
            efectoColumnaCorta,/*"Columnas cortas en la construcción."*/
            conColVig,/*"Continuidad de columnas en los niveles intermedios."*/
            evAncEleNE,/*"Evidencia de anclaje en los elementos no estructurales."*/
            danSisAnt,/*"Evidencia de daño en la estructura por temblores o sismos anteriores."*/
            huboReparacion,/*"¿Hubo reparación de los daños en la estructura o reforzamiento de la misma, luego de sismos anteriores?"*/
            reforzamientoEstructural;/*"Reforzamiento estructural."*/

    //NUMERO INTEGER DE LA POSICION DE CADA SPINNER
    int tipoCubierta_, condAmarreCubierta_, efectoColumnaCorta_, conColVig_, evAncEleNE_, danSisAnt_,
            huboReparacion_, reforzamientoEstructural_;


    //ESTADO DE CADA SWITCH DE TABOTROS
    boolean noOtros, noOtros_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condiciones_preexistentes);
        // session serves as the general helper for login, widget restore, tab checks and layout
        // hiding. sessionCondPre stores this screen's answers.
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
        /**
         * Chequea si el usuario esta loggeado o no
         * */
        session.checkLogin();

        //Realiza el llamado a los ids correspondientes para asociarlos a un objeto "spinner"
        //TabConfiguracionLayout

        noConfiguracionSwitch = (Switch) findViewById(R.id.noConfiguracionSwitch);
        // The switches use click listeners, so the zeroing and hiding in onClick runs on user
        // taps, not on setChecked.
        noConfiguracionSwitch.setOnClickListener(this);
        configuracionLayout = (LinearLayout) findViewById(R.id.configuracionLayout);
        //Calidad de la construcción.
        calidadContruccion = (Spinner) findViewById(R.id.sp_calidad_construccion);

        //Posición del edificación en la manzana.
        posicionEdificacionManzana = (Spinner) findViewById(R.id.sp_posicion_edificacion_manzana);

        //Configuración en planta de la edificación.
        configuracionPlanta = (Spinner) findViewById(R.id.sp_configuracion_planta);

        //Configuración en altura de la edificación.
        configuracionAltura = (Spinner) findViewById(R.id.sp_configuracion_altura);

        //Configuración estructural
        configuracionEstructural = (Spinner) findViewById(R.id.sp_configuracion_estructural);


        //TabCimentacionLayout
        noCimentacionSwitch = (Switch) findViewById(R.id.noCimentacionSwitch);
        noCimentacionSwitch.setOnClickListener(this);
        cimentacionLayout = (LinearLayout) findViewById(R.id.cimentacionLayout);
        //Tipo del suelo de cimentación.
        tipoSuelo = (Spinner) findViewById(R.id.sp_tipo_suelo);

        //Tipo de cimentación existente.
        tipoCimentacion = (Spinner) findViewById(R.id.sp_tipo_cimentacion);

        //Calidad de los materiales y de la construcción de la cimentación.
        calidadCimentacion = (Spinner) findViewById(R.id.sp_calidad_cimentacion);

        //Condiciones topográficas existentes.
        condicionesTopograficas = (Spinner) findViewById(R.id.sp_condiciones_topograficas);

        //TabOtrasCondicionesLayout
        noOtrasSwitch = (Switch) findViewById(R.id.noOtrasSwitch);
        noOtrasSwitch.setOnClickListener(this);
        otrosLayout = (LinearLayout) findViewById(R.id.otrosLayout);
        //Tipo de la cubierta de la edificación.
        tipoCubierta = (Spinner) findViewById(R.id.sp_tipo_cubierta);

        //Condiciones del amarre entre la estructura y la cubierta.
        condAmarreCubierta = (Spinner) findViewById(R.id.sp_condiciones_amarre_cubierta);

        //Columnas cortas en la construcción.
        efectoColumnaCorta = (Spinner) findViewById(R.id.sp_efecto_columna_corta);

        //Continuidad de columnas en los niveles intermedios.
        conColVig = (Spinner) findViewById(R.id.sp_continuidad_columna_vigas);

        //Evidencia de anclaje en los elementos no estructurales.
        evAncEleNE = (Spinner) findViewById(R.id.sp_evidencia_anclaje_ene);

        //Evidencia de daño en la estructura por temblores o sismos anteriores.
        danSisAnt = (Spinner) findViewById(R.id.sp_evidencia_dano_sismos_anteriores);

        //¿Hubo reparación de los daños en la estructura o reforzamiento de la misma, luego de sismos anteriores?
        huboReparacion = (Spinner) findViewById(R.id.sp_hubo_reparacion);
        //Reforzamiento estructural.
        reforzamientoEstructural = (Spinner) findViewById(R.id.sp_reforzamiento_estructural);

        //Botón configuración
        configuracion = (Button) findViewById(R.id.btn_configuracion);
        configuracion.setOnClickListener(this);
        //Botón cimentación
        cimentacion = (Button) findViewById(R.id.btn_cimentacion);
        cimentacion.setOnClickListener(this);
        //Botón otras Condiciones
        otros = (Button) findViewById(R.id.btn_otras_condiciones);
        otros.setOnClickListener(this);

        //OBTIENE LOS VALORES GUARDADOS EN LA SESION
        //TabConfiguracion

        tabConfiguracion_ = sessionCondPre.getTabConfiguracion();
        noConfiguracion_ = sessionCondPre.getSwitchNoConfiguracion();
        //TabCimentacion
        tabCimentacion_ = sessionCondPre.getTabCimentacion();
        noCimentacion_ = sessionCondPre.getSwitchNoCimentacion();
        //TabOtras
        noOtros_ = sessionCondPre.getSwitchNoOtros();
//TABCONFIGURACION
        calidadContruccion_ = sessionCondPre.getCalidadConstruccion();
        posicionEdificacionManzana_ = sessionCondPre.getPosicionEdificacionManzana();
        configuracionPlanta_ = sessionCondPre.getConfiguracionPlanta();
        configuracionAltura_ = sessionCondPre.getConfiguracionAltura();
        configuracionEstructural_ = sessionCondPre.getConfiguracionEstructural();
//TABCIMENTACION
        tipoSuelo_ = sessionCondPre.getTipoSuelo();
        tipoCimentacion_ = sessionCondPre.getTipoCimentacion();
        calidadCimentacion_ = sessionCondPre.getCalidadCimentacion();
        condicionesTopograficas_ = sessionCondPre.getCondicionesTopograficas();
//TABOTROS
        tipoCubierta_ = sessionCondPre.getTipoCubierta();
        condAmarreCubierta_ = sessionCondPre.getAmarreCubierta();
        efectoColumnaCorta_ = sessionCondPre.getColumnaCorta();
        conColVig_ = sessionCondPre.getColumnasVigas();
        evAncEleNE_ = sessionCondPre.getAnclajeElementosNE();
        danSisAnt_ = sessionCondPre.getDanosSismosAnteriores();
        huboReparacion_ = sessionCondPre.getHuboReparacion();
        reforzamientoEstructural_ = sessionCondPre.getReforzamientoEstructural();

//switches
        session.putSWitchState(noConfiguracionSwitch, noConfiguracion_);
        // Widgets get their saved state only after every view is bound and every saved value is
        // read into its field. Spinner numbers are list positions, and position 0 counts as no
        // answer in onClick.
        session.putSWitchState(noCimentacionSwitch, noCimentacion_);
        session.putSWitchState(noOtrasSwitch, noOtros_);
//spinners
        session.putSpinnerNumber(calidadContruccion, calidadContruccion_);
        session.putSpinnerNumber(posicionEdificacionManzana, posicionEdificacionManzana_);
        session.putSpinnerNumber(configuracionPlanta, configuracionPlanta_);
        session.putSpinnerNumber(configuracionAltura, configuracionAltura_);
        session.putSpinnerNumber(configuracionEstructural, configuracionEstructural_);
        //TAB2
        session.putSpinnerNumber(tipoSuelo, tipoSuelo_);
        session.putSpinnerNumber(tipoCimentacion, tipoCimentacion_);
        session.putSpinnerNumber(calidadCimentacion, calidadCimentacion_);
        session.putSpinnerNumber(condicionesTopograficas, condicionesTopograficas_);
        //TAB3
        session.putSpinnerNumber(tipoCubierta, tipoCubierta_);
        session.putSpinnerNumber(condAmarreCubierta, condAmarreCubierta_);
        session.putSpinnerNumber(efectoColumnaCorta, efectoColumnaCorta_);
        session.putSpinnerNumber(conColVig, conColVig_);
        session.putSpinnerNumber(evAncEleNE, evAncEleNE_);
        session.putSpinnerNumber(danSisAnt, danSisAnt_);
        session.putSpinnerNumber(huboReparacion, huboReparacion_);
        session.putSpinnerNumber(reforzamientoEstructural, reforzamientoEstructural_);

        // At creation the live flags are still false, so only the saved pair decides whether the
        // third button starts visible.
        boolean alltabsBtn = session.allTabsCompleted(tabConfiguracion_, tabCimentacion_);

        if (alltabsBtn) {
            otros.setVisibility(View.VISIBLE);
        } else {
            otros.setVisibility(View.GONE);
        }
        //******************************************************
        //ACTIVAR TABS
        Resources res = getResources();
        tabs = (TabHost) findViewById(android.R.id.tabhost);
        // setup() must run before addTab when the TabHost comes from findViewById.
        tabs.setup();
        // The order of addTab fixes the tab indices 0, 1 and 2 that onClick passes to
        // setCurrentTab.
        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("CONFIG.", res.getDrawable(R.drawable.ic_text_configuracion));
        tabs.addTab(spec);
        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("CIMEN.", res.getDrawable(R.drawable.ic_text_cimentacion));
        tabs.addTab(spec);
        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("OTROS", res.getDrawable(android.R.drawable.ic_menu_view));
        tabs.addTab(spec);
        // The first tab always opens, whatever was saved before.
        tabs.setCurrentTab(0);

        //Habilita el Up Button en la action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_condiciones_preexistentes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The help manager is built anew on each press. Every item, help included, is also passed
        // on to super.
        if (id == R.id.action_ayuda)
        {
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reads both the position and the text of each spinner from the same selection.
            // Positions are stored as integers and texts as strings.
            case R.id.btn_configuracion:
                //Elegir valor de las opciones
                int cc = calidadContruccion.getSelectedItemPosition();
                int pem = posicionEdificacionManzana.getSelectedItemPosition();
                int cp = configuracionPlanta.getSelectedItemPosition();
                int ca = configuracionAltura.getSelectedItemPosition();
                int ce = configuracionEstructural.getSelectedItemPosition();
                //No Sabe No Aplica
                boolean switch_noconfiguracion = noConfiguracionSwitch.isChecked();
                //Texto a String
                String ccString = String.valueOf(calidadContruccion.getSelectedItem().toString());
                // Each spinner must hold at least one item, because toString is called on
                // getSelectedItem without a null check.
                String pemString = String.valueOf(posicionEdificacionManzana.getSelectedItem().toString());
                String cpString = String.valueOf(configuracionPlanta.getSelectedItem().toString());
                String caString = String.valueOf(configuracionAltura.getSelectedItem().toString());
                String ceString = String.valueOf(configuracionEstructural.getSelectedItem().toString());
                //Remplaza el texto "Opciones"
                ccString = (session.replaceString(ccString, "Opciones"));
                pemString = (session.replaceString(pemString, "Opciones"));
                cpString = (session.replaceString(cpString, "Opciones"));
                caString = (session.replaceString(caString, "Opciones"));
                ceString = (session.replaceString(ceString, "Opciones"));


                // The tab counts as answered if its switch is on or any one spinner is off
                // position 0. For example, only planta at 2 is enough. With every spinner at 0 and
                // the switch off, a toast is shown and nothing is saved.
                if ((switch_noconfiguracion) || (cc != 0) ||
                        (pem != 0) || (cp != 0) || (ca != 0) || (ce != 0)) {
                    //GUARDA EN LA SESION DATOS INTEGER
                    tabConfiguracion = true;

                    // tabConfiguracion has to be set true before this call, because it is stored
                    // together with the answers.
                    sessionCondPre.createConfiguracionSession(cc, pem, cp, ca, ce, switch_noconfiguracion, tabConfiguracion);
                    //GUARDA EN LA SESION STRING
                    sessionCondPre.createConfiguracionStringSession(ccString, pemString, cpString, caString, ceString);

                    // The third button shows if either the saved pair or this visit's pair passes
                    // allTabsCompleted. For the live pair, a tab saved in an earlier visit counts
                    // as done too.
                    boolean alltabsBtn = session.allTabsCompleted(tabConfiguracion_, tabCimentacion_);
                    boolean alltabsLive = session.allTabsCompleted(tabConfiguracion, tabCimentacion || tabCimentacion_);

                    if ((alltabsBtn) || (alltabsLive)) {
                        otros.setVisibility(View.VISIBLE);
                    } else {
                        otros.setVisibility(View.GONE);
                    }
                    // Advances to the cimentación tab only after a successful save.
                    tabs.setCurrentTab(1);
                } else {
                    // A failed press clears only the live flag. What was stored earlier stays in
                    // the session and in tabConfiguracion_.
                    tabConfiguracion = false;
                    Toast.makeText(this, getString(R.string.ayuda_seleccione), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_cimentacion:
                //Elegir valor de las opciones
                int ts = tipoSuelo.getSelectedItemPosition();
                int tc = tipoCimentacion.getSelectedItemPosition();
                int ccimen = calidadCimentacion.getSelectedItemPosition();
                int ct = condicionesTopograficas.getSelectedItemPosition();
                //No Sabe No Aplica
                boolean switch_nocimentacion = noCimentacionSwitch.isChecked();
                //Texto a String
                String tsString = String.valueOf(tipoSuelo.getSelectedItem().toString());
                String tcString = String.valueOf(tipoCimentacion.getSelectedItem().toString());
                String ccimenString = String.valueOf(calidadCimentacion.getSelectedItem().toString());
                String ctString = String.valueOf(condicionesTopograficas.getSelectedItem().toString());
                //Remplaza el texto "Opciones"
                tsString = (session.replaceString(tsString, "Opciones"));
                tcString = (session.replaceString(tcString, "Opciones"));
                ccimenString = (session.replaceString(ccimenString, "Opciones"));
                ctString = (session.replaceString(ctString, "Opciones"));


                // Same rule as the first tab. The switch alone passes, and so does any one spinner
                // off position 0.
                if ((switch_nocimentacion) || (ts != 0) ||
                        (tc != 0) || (ccimen != 0) || (ct != 0)) {
                    //GUARDA EN LA SESION DATOS INTEGER
                    tabCimentacion = true;
                    // tabCimentacion is set true first because it is stored with the answers.
                    sessionCondPre.createCimentacionSession(ts, tc, ccimen, ct, switch_nocimentacion, tabCimentacion);
                    //GUARDA EN LA SESION STRING
                    sessionCondPre.createCimentacionStringSession(tsString, tcString, ccimenString, ctString);

                    boolean alltabsBtn = session.allTabsCompleted(tabConfiguracion_, tabCimentacion_);
                    boolean alltabsLive = session.allTabsCompleted(tabConfiguracion || tabConfiguracion_, tabCimentacion);

                    if ((alltabsBtn) || (alltabsLive)) {
                        otros.setVisibility(View.VISIBLE);
                    } else {
                        otros.setVisibility(View.GONE);
                    }
                    // Moves to the third tab even when its button is still hidden there.
                    tabs.setCurrentTab(2);
                } else {
                    // Clears only the live flag. The stored cimentación state is left as it was.
                    tabCimentacion = false;
                    Toast.makeText(this, getString(R.string.ayuda_seleccione), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.btn_otras_condiciones:
                //Elegir valor de las opciones
                int tcu = tipoCubierta.getSelectedItemPosition();
                int cac = condAmarreCubierta.getSelectedItemPosition();
                int ecc = efectoColumnaCorta.getSelectedItemPosition();
                int ccv = conColVig.getSelectedItemPosition();
                int eaene = evAncEleNE.getSelectedItemPosition();
                int dsa = danSisAnt.getSelectedItemPosition();
                int hr = huboReparacion.getSelectedItemPosition();
                int re = reforzamientoEstructural.getSelectedItemPosition();
                //No Sabe No Aplica
                boolean switch_nootros = noOtrasSwitch.isChecked();
                //Texto a String
                String tcuString = String.valueOf(tipoCubierta.getSelectedItem().toString());
                String cacString = String.valueOf(condAmarreCubierta.getSelectedItem().toString());
                String eccString = String.valueOf(efectoColumnaCorta.getSelectedItem().toString());
                String ccvString = String.valueOf(conColVig.getSelectedItem().toString());
                String eaeneString = String.valueOf(evAncEleNE.getSelectedItem().toString());
                String dsaString = String.valueOf(danSisAnt.getSelectedItem().toString());
                String hrString = String.valueOf(huboReparacion.getSelectedItem().toString());
                String reString = String.valueOf(reforzamientoEstructural.getSelectedItem().toString());
                //Remplaza el texto "Opciones"
                tcuString = (session.replaceString(tcuString, "Opciones"));
                cacString = (session.replaceString(cacString, "Opciones"));
                eccString = (session.replaceString(eccString, "Opciones"));
                ccvString = (session.replaceString(ccvString, "Opciones"));
                eaeneString = (session.replaceString(eaeneString, "Opciones"));
                dsaString = (session.replaceString(dsaString, "Opciones"));
                hrString = (session.replaceString(hrString, "Opciones"));
                reString = (session.replaceString(reString, "Opciones"));


                // Same rule for the third tab. No completion flag is passed for this tab, only the
                // switch state and the eight positions.
                if ((switch_nootros) || (tcu != 0) || (cac != 0) ||
                        (ecc != 0) || (ccv != 0) || (eaene != 0) || (dsa != 0) ||
                        (hr != 0) || (re != 0)) {
                    //GUARDA EN LA SESION DATOS INTEGER
                    sessionCondPre.createOtrosSession(tcu, cac, ecc, ccv, eaene, dsa, hr, re, switch_nootros);
                    //GUARDA EN LA SESION STRING
                    sessionCondPre.createOtrosStringSession(tcuString, cacString, eccString, ccvString, eaeneString, dsaString, hrString, reString);

                    // finish() is not called here, so this activity is not closed when the menu
                    // screen opens.
                    Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                } else {
                    Toast.makeText(this, getString(R.string.ayuda_seleccione), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.noConfiguracionSwitch:
                // Checking the switch sets every spinner of the tab to 0, so a later save stores
                // position 0 and the switch alone passes the check. Unchecking only shows the
                // layout again and does not bring back the earlier selections.
                if (noConfiguracionSwitch.isChecked()) {
                    session.putSpinnerNumber(calidadContruccion, 0);
                    session.putSpinnerNumber(posicionEdificacionManzana, 0);
                    session.putSpinnerNumber(configuracionPlanta, 0);
                    session.putSpinnerNumber(configuracionAltura, 0);
                    session.putSpinnerNumber(configuracionEstructural, 0);
                    session.hideLinearLayout(configuracionLayout, true);
                } else {
                    session.hideLinearLayout(configuracionLayout, false);
                }
                break;
            case R.id.noCimentacionSwitch:
                // Same handling for cimentación: zero all four spinners and hide the layout on
                // check, and only show the layout on uncheck.
                if (noCimentacionSwitch.isChecked()) {
                    session.putSpinnerNumber(tipoSuelo, 0);
                    session.putSpinnerNumber(tipoCimentacion, 0);
                    session.putSpinnerNumber(calidadCimentacion, 0);
                    session.putSpinnerNumber(condicionesTopograficas, 0);
                    session.hideLinearLayout(cimentacionLayout, true);
                } else {
                    session.hideLinearLayout(cimentacionLayout, false);
                }
                break;
            case R.id.noOtrasSwitch:
                // Same handling for the third tab, across its eight spinners.
                if (noOtrasSwitch.isChecked()) {
                    session.putSpinnerNumber(tipoCubierta, 0);
                    session.putSpinnerNumber(condAmarreCubierta, 0);
                    session.putSpinnerNumber(efectoColumnaCorta, 0);
                    session.putSpinnerNumber(conColVig, 0);
                    session.putSpinnerNumber(evAncEleNE, 0);
                    session.putSpinnerNumber(danSisAnt, 0);
                    session.putSpinnerNumber(huboReparacion, 0);
                    session.putSpinnerNumber(reforzamientoEstructural, 0);
                    session.hideLinearLayout(otrosLayout, true);
                } else {
                    session.hideLinearLayout(otrosLayout, false);
                }
                break;
        }
    }
}
