/*
 * Runs the final save of a building-inspection form. onCreate copies the captured answers from
 * eight form stores, plus the user and event-type stores, into plain String fields. It then copies
 * the master-table IDs from FirstTimeDbManager into long fields and starts GuardarFormularioDB.
 * That background task calls insertarDatosFormularioDB inside one database transaction, and the
 * label-to-ID helpers turn the chosen texts into foreign keys. The order is fixed: user, then
 * building, then structure description, then evaluation, then every answer row tied to the
 * evaluation ID. The form stores are emptied only after a commit.
 */
package com.teltator.ies;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teltator.ies.modelo.Comentarios_;
import com.teltator.ies.modelo.Contacto_;
import com.teltator.ies.modelo.DescripcionEstructura_;
import com.teltator.ies.modelo.Edificio_;
import com.teltator.ies.modelo.EfectoOcupantes_;
import com.teltator.ies.modelo.Evaluacion_;
import com.teltator.ies.modelo.Inspectores_;
import com.teltator.ies.modelo.OcupacionEdificacion_;
import com.teltator.ies.modelo.RtaCondicionesPreexistentes_;
import com.teltator.ies.modelo.RtaEstadoEdificacion_;
import com.teltator.ies.modelo.RtaIntervencion_;
import com.teltator.ies.modelo.RtaMedidasSeguridad_;
import com.teltator.ies.modelo.RtaVisita_;
import com.teltator.ies.modelo.Usuario_;
import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.FirstTimeDbManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;
import com.teltator.ies.sqlite.OperacionesDbEdebog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Final screen of the inspection form. On creation it copies every form answer out of the session
 * stores, resolves each answer to a master-table ID, and writes the whole inspection to the local
 * database on a background thread. Once the rows are committed it clears the form stores; a
 * closing message is shown.
 */
public class GuardarActivity extends AppCompatActivity {

    /**
     * Each manager wraps one store of form answers and gives a HashMap of details.
     * cargarVariablesSesion reads from the stores; session also supplies getDateTime and
     * getDocumento while the save runs.
     */
    SessionManager session;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    ContactoManager sessionCon;
    EfectosContactoManager sessionEfeCon;
    ComentariosManager sessionCom;
    /**
     * The store whose "tipoevento" value decides the evaluation type, and with it the
     * synchronisation flag on every inserted row.
     */
    MenuBotonPrincipalManager sessionMbp;
    /**
     * Source of the master-table IDs that cargarDBID copies into the long fields below.
     * limpiarFormulario never closes it, so these IDs stay available for the next form.
     */
    FirstTimeDbManager sessionFtDB;

    /**
     * Plain copies of the form answers, filled once by cargarVariablesSesion and read by
     * insertarDatosFormularioDB on the background thread. Each is null when its store has no value
     * under the key read, and several of them are guarded against null or empty before insertion.
     */
    String tipoEvento_, firstName_, secondName_, lastName1_, lastName2_, correo_, movil_, fecha_, adress_, adress_complement_, localidad_soap_, neighbourhood_soap_,
            codigoLiderComision_, liderComision_, numEvaluadores_, listaEvaluadores_,
            latitud_soap_, longitud_soap_, cadastral_code_, buildingName_, buildingUse_, basementUse_, levels_,
            basements_, front_, depth_, SisEst_, SisEstOpt_, TipEnt_, TipEntOpt_, AnCon_, existeColapso_, desvEd_,
            fallaCimen_, claEGE_, falTal_, aseSub_, griTer_, claPG_,
            murFacAnt_, vidExt_, acaExt_, murDiv_, bal_, cieRas_, cub_, esc_, Instalaciones_, insAREG_,
            ducVen_, tanEle_, claDEA_, nivMayDan_, columnasNinguno_, columnasLeve_, columnasModerado_, columnasFuerte_, columnasSevero_,
            vigasNinguno_, vigasLeve_, vigasModerado_, vigasFuerte_, vigasSevero_, nudosNinguno_,
            nudosLeve_, nudosModerado_, nudosFuerte_, nudosSevero_, entrepisosNinguno_, entrepisosLeve_, entrepisosModerado_,
            entrepisosFuerte_, entrepisosSevero_, claDEE_, edVec_, eveAdv_, claPE_, claCGD_, claPRE_, insEdif_, paa_,
            clp_, EstructuralesString_, GeotecnicosString_, SerPublicosString_, AlcaldiaLocalString_,
            PolEjerString_, ETransitoString_, BomberosString_, resPasPeaString_, resPasVehString_, EstLadString_,
            remEleString_, EvaEdiString_, EvaTotEdiString_, EvaEdiVecString_, DesEneString_, DesGasString_,
            DesAguString_, maSusPelString_, cubPlaString_, ConAguString_, apunString_, comApliMedSegString_,
            calidadContruccionString_, posicionEdificacionManzanaString_, configuracionPlantaString_, configuracionAlturaString_,
            configuracionEstructuralString_, tipoSueloString_, tipoCimentacionString_, calidadCimentacionString_,
            condicionesTopograficasString_, tipoCubiertaString_, condAmarreCubiertaString_, efectoColumnaCortaString_,
            conColVigString_, evAncEleNEString_, danSisAntString_, huboReparacionString_, reforzamientoEstructuralString_,
            muertosHeridosString_, numeroFallecidosString_, numeroHeridosString_, numeroDamnificadosString_,
            edificacionHabitadaString_, numeroOcupantesString_, numeroURString_, numeroURNHString_,
            nomApeString_, telefonoString_, correoString_, comentarios_;
    /**
     * Taken from session.getDocumento rather than from the details map, so it is an int and never
     * null. It goes only into a newly inserted user row.
     */
    int documento_;
    /**
     * Result of the lookup by email. The cursor is used inside insertarDatosFormularioDB and
     * closed before that method goes on to the building insert.
     */
    Cursor usuarioResult;
    /**
     * Kept as a field so that onDestroy can release it.
     */
    private WebView webView;

    String idUsuarioObtenido = "";
    /**
     * Ends up holding column 0 of the last row the email lookup returned. If several rows match
     * the same email, the last one wins.
     */
    long idConsulta = 0;
    /**
     * Holds the result of updating the last-access date of an existing user. It stays false when a
     * new user row is inserted instead.
     */
    boolean actualizarUltimoIngresoUsuario = false;

    /**
     * Filled with SINC or NOSINC from the evaluation type before any row is written, and passed to
     * every insert. It keeps its initial value when the type ID is neither 1 nor 2.
     */
    String estadoSincronizacion = "";

    /**
     * Row IDs returned by the inserts, or IDs chosen by the lookup helpers, that link the later
     * rows to the earlier ones. idEvaluacion is the foreign key on every answer, contact, comment
     * and inspector row.
     */
    long idUsuario = 0;
    long idEdificio = 0;
    long idEvaluacion = 0;
    long idTipoEntrepiso = 0;
    long idTipoSisEstructural = 0;
    long idAnioConstruccion = 0;
    long IdClasificacionHabitabilidad = 0;
    long IdTipoEvaluacion = 0;

    /**
     * Synchronisation flags stored on each inserted row. A drill (simulacro) is saved as SINC and
     * a seismic event as NOSINC, so only seismic inspections are left for the later
     * synchronisation that the closing dialog tells the user about.
     */
    public final static String NOSINC = "0";
    public final static String SINC = "1";

    //Variables para obtener los ID de cada parametro maestro
    long HabitableCH_ = 0;
    /**
     * Habitability-class IDs. getIdClasHab chooses one of them from the general-classification
     * text, and the choice becomes the classification column of the evaluation row.
     */
    long RestringidoCH_ = 0;
    long NohabitableCH_ = 0;
    long PeligrocolapsoCH_ = 0;

    /**
     * Evaluation-type IDs chosen by getIdTipEva. insertarDatosFormularioDB then compares the
     * chosen value with 1 and 2 to set the synchronisation flag, so that branch depends on these
     * IDs being 1 and 2.
     */
    long SimulacroEvaluacion_ = 0;
    long EventosismicoEvaluacion_ = 0;

    /**
     * Question IDs for recommended specialist visits. An answer row is written only when the
     * matching text is non-empty.
     */
    long EstructuralesVisita_ = 0;
    long GeotecnicosVisita_ = 0;
    long SerpublicosVisita_ = 0;

    /**
     * Question IDs for intervention by the listed authorities. Each is paired with its answer text
     * in insertarDatosFormularioDB.
     */
    long AlcaldiaIntervencion_ = 0;
    long PoliciaIntervencion_ = 0;
    long TransitoIntervencion_ = 0;
    long BomberosIntervencion_ = 0;

    /**
     * Question IDs for pre-existing conditions. One group covers construction quality and
     * configuration, the next covers soil and foundation, and the third covers roof and other
     * items.
     */
    long CalidadconstruccionConfiguracion_ = 0;
    long PosedifmanConfiguracionCP_ = 0;
    long ConfplantaConfiguracionCP_ = 0;
    long ConfalturaConfiguracionCP_ = 0;
    long ConfestructuralConfiguracionCP_ = 0;

    long TiposueloCimentacionCP_ = 0;
    long TipocimentacionCimentacionCP_ = 0;
    long CalidadcimentacionCimentacionCP_ = 0;
    long CondicionestopograficasCimentacionCP_ = 0;

    long TipocubiertaOtrosCP_ = 0;
    long AmarrecubiertaOtrosCP_ = 0;
    long ColumnacortaOtrosCP_ = 0;
    long ConcolumnasvigasOtrosCP_ = 0;
    long EvianceleneOtrosCP_ = 0;
    long DansisantOtrosCP_ = 0;
    long HuboreparacionOtrosCP_ = 0;
    long ReforzamientoestructuralOtrosCP_ = 0;

    /**
     * Question IDs for the safety-measure recommendations. Each becomes the question key of a
     * RtaMedidasSeguridad_ row when its answer text is non-empty.
     */
    long RespasopeatonesMedidasseguridad_ = 0;
    long RestraficovehicularMedidasseguridad_ = 0;
    long ApuntalarMedidasseguridad_ = 0;
    long RemelepelcaerMedidasseguridad_ = 0;
    long EvaparedifMedidasseguridad_ = 0;
    long EvatotedifMedidasseguridad_ = 0;
    long EvaedifvecMedidasseguridad_ = 0;
    long DeseneMedidasseguridad_ = 0;
    long DesgasMedidasseguridad_ = 0;
    long DesaguMedidasseguridad_ = 0;
    long MansuspelMedidasseguridad_ = 0;
    long CubplatalMedidasseguridad_ = 0;
    long ConaguescMedidasseguridad_ = 0;
    long EstpieladMedidasseguridad_ = 0;
    long AplicacionmedidasseguridadMedidasseguridad_ = 0;

    /**
     * IDs of the six construction-period options. getAnioConstruccion returns one of them, or 0
     * when no label matches.
     */
    long Anioconstruccion1AC_ = 0;
    long Anioconstruccion2AC_ = 0;
    long Anioconstruccion3AC_ = 0;
    long Anioconstruccion4AC_ = 0;
    long Anioconstruccion5AC_ = 0;
    long Anioconstruccion6AC_ = 0;

    /**
     * IDs of the ten floor-system options. getTipoEntrepiso chooses one of them by material and
     * sub-type.
     */
    long Te1TE_ = 0;
    long  Te2TE_ = 0;
    long  Te3TE_ = 0;
    long  Te4TE_ = 0;
    long  Te5TE_ = 0;
    long  Te6TE_ = 0;
    long  Te7TE_ = 0;
    long  Te8TE_ = 0;
    long  Te9TE_ = 0;
    long  Te10TE_ = 0;

    /**
     * IDs of the seventeen structural-system options. getSistemaEstructural chooses one of them by
     * material and sub-type.
     */
    long Tse1STE_ = 0;
    long  Tse2STE_ = 0;
    long  Tse3STE_ = 0;
    long  Tse4STE_ = 0;
    long  Tse5STE_ = 0;
    long  Tse6STE_ = 0;
    long  Tse7STE_ = 0;
    long  Tse8STE_ = 0;
    long  Tse9STE_ = 0;
    long  Tse10STE_ = 0;
    long  Tse11STE_ = 0;
    long  Tse12STE_ = 0;
    long  Tse13STE_ = 0;
    long  Tse14STE_ = 0;
    long  Tse15STE_ = 0;
    long  Tse16STE_ = 0;
    long  Tse17STE_ = 0;

    /**
     * Question IDs for the general-state, geotechnical and non-structural damage groups. These
     * answers are inserted even when they are null or empty.
     */
    long ColapsoEGE_ = 0;
    long DesviacionEGE_ = 0;
    long CimentacionEGE_ = 0;
    long CegeEGE_ = 0;

    long FallataludPG_ = 0;
    long AsentamientoPG_ = 0;
    long GrietasPG_ = 0;
    long CpgPG_ = 0;

    long MurfacantDEA_ = 0;
    long VidextDEA_ = 0;
    long AcaextDEA_ = 0;
    long MurdivDEA_ = 0;
    long BalDEA_ = 0;
    long CierasDEA_ = 0;
    long CubDEA_ = 0;
    long EscDEA_ = 0;
    long InsaregDEA_ = 0;
    long RgDEA_ = 0;
    long DucvenDEA_ = 0;
    long TaneleDEA_ = 0;
    long CdeaDEA_ = 0;

    /**
     * Question IDs for the floor of greatest damage and for the damage counts by element and
     * severity. These answers are inserted only when non-empty.
     */
    long PisoDEE_ = 0;
    long ColnDEE_ = 0;
    long CollDEE_ = 0;
    long ColmDEE_ = 0;
    long ColfDEE_ = 0;
    long ColsDEE_ = 0;
    long VignDEE_ = 0;
    long ViglDEE_ = 0;
    long VigmDEE_ = 0;
    long VigfDEE_ = 0;
    long VigsDEE_ = 0;
    long NudnDEE_ = 0;
    long NudlDEE_ = 0;
    long NudmDEE_ = 0;
    long NudfDEE_ = 0;
    long NudsDEE_ = 0;
    long EntnDEE_ = 0;
    long EntlDEE_ = 0;
    long EntmDEE_ = 0;
    long EntfDEE_ = 0;
    long EntsDEE_ = 0;
    long CdeeDEE_ = 0;


    /**
     * Question IDs for the surroundings and for the general classification. These rows are written
     * unconditionally.
     */
    long EdvecPE_ = 0;
    long EveadvPE_ = 0;
    long CpePE_ = 0;

    long ClacgdCGD_ = 0;
    long ClapreCGD_ = 0;
    long InsedifCGD_ = 0;
    long PaaCGD_ = 0;
    long ClpCGD_ = 0;

    /**
     * Database helper used for every lookup and insert, and by GuardarFormularioDB to open and
     * close the transaction.
     */
    OperacionesDbEdebog datos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shown only until setContentView(webView) below replaces it.
        setContentView(R.layout.activity_guardar);

        // Each manager is built on the application context, so none of them holds a reference to
        // this activity.
        session = new SessionManager(getApplicationContext());
        sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());
        sessionFtDB = new FirstTimeDbManager(getApplicationContext());


        // This is the same helper object whose getDb is used for the transaction in
        // GuardarFormularioDB.
        datos = OperacionesDbEdebog.obtenerInstancia(getApplicationContext());

        // Copies the answers now, while the stores still hold them. limpiarFormulario empties
        // those stores at the end of the background task, once the rows are committed.
        cargarVariablesSesion();
        // Must run before execute. Every label-to-ID helper and every answer insert reads these
        // fields, and any field that is not loaded stays 0.
        cargarDBID();

        GuardarFormularioDB guardarFormularioDB = new GuardarFormularioDB();
        // Runs doInBackground off the main thread. execute returns at once, so the dialog and page
        // below appear while the inserts may still be running.
        guardarFormularioDB.execute();

        // The positive button has a null listener, so pressing it only dismisses the dialog. The
        // text asks the user to sync seismic-event inspections by hand, which matches the NOSINC
        // flag those rows receive.
        new AlertDialog.Builder(GuardarActivity.this)
                .setTitle("Formulario diligenciado")
                .setMessage("Si el formulario que acaba de diligenciar corresponde a un evento sísmico, recuerde que debe ir a la sección historial del menú emergente y darle clic al resumen de la inspección realizada, para sincronizar con la base de datos del TELTATOR (Debe contar con WI-FI o datos habilitados)")
                .setPositiveButton("Entendido", null)
                .create()
                .show();

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);

        // Setting a WebViewClient makes the WebView handle page loads itself instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        // Fixed confirmation page with inline styles. The \n inside the text is whitespace to HTML
        // and does not break the line.
        String customHTML = "<html><body style=\"padding: 10px;\">" +
                "<head></head><p style=\"color: #013C66;font-size: 20px;font-weight: bold;\">Inspección guardada exitosamente</p>" +
                "<div style=\"text-align: justify;color: #808080\"><p><b>Mensaje para la comunidad:</b> La presente evaluación y sus recomendaciones están basadas en el reconocimiento de campo de las condiciones físicas de la edificación y su entorno efectuado durante la visita; por\n" +
                "tal razón, pueden existir situaciones no previstas y que se escapan de su alcance.</p>" +
                "" +
                "<p>Por lo tanto, el responsable de la edificación y sus residentes, deben tener presente que esta evaluación\n" +
                "permite establecer una recomendación de habitabilidad con el fin de salvaguardar la vida y no exime a los mismos de la responsabilidad de llevar a cabo los estudios y reparaciones que\n" +
                "deban ser adelantadas en el predio.</p>" +
                "" +
                "<p>Igualmente, el responsable de la edificación debe considerar que las condiciones de estabilidad de la edificación y de su entorno pueden variar y en dicho\n" +
                "caso se deberá solicitar una nueva evaluación a las autoridades competentes.</p></div></body></html>";
        // loadDataWithBaseURL takes the markup as-is, so the '#' of the colours does not end the
        // page and the accented words are read as UTF-8.
        webView.loadDataWithBaseURL(null, customHTML, "text/html", "UTF-8", null);
        // Replaces the XML layout set above, so the WebView is the whole content area.
        setContentView(webView);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up affordance is shown with a close icon in place of the usual arrow.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_button_24dp);
        }
    }

    //Funcion para traer los parametros maestros con sus respectivos ID
    public void cargarDBID() {
        HabitableCH_ = sessionFtDB.getCHHabitableID();
        RestringidoCH_ = sessionFtDB.getCHRestringidoID();
        NohabitableCH_ = sessionFtDB.getCHNohabitableID();
        PeligrocolapsoCH_ = sessionFtDB.getCHPeligrocolapsoID();

        SimulacroEvaluacion_ = sessionFtDB.getEvaluacionSimulacroID();
        EventosismicoEvaluacion_ = sessionFtDB.getEvaluacionEventosismicoID();

        EstructuralesVisita_ = sessionFtDB.getVisitaEstructuralesID();
        GeotecnicosVisita_ = sessionFtDB.getVisitaGeotecnicosID();
        SerpublicosVisita_ = sessionFtDB.getVisitaSerpublicosID();

        AlcaldiaIntervencion_ = sessionFtDB.getIntervencionAlcaldiaID();
        PoliciaIntervencion_ = sessionFtDB.getIntervencionPoliciaID();
        TransitoIntervencion_ = sessionFtDB.getIntervencionTransitoID();
        BomberosIntervencion_ = sessionFtDB.getIntervencionBomberosID();

        CalidadconstruccionConfiguracion_ = sessionFtDB.getConfiguracionCalidadconstruccionID();
        PosedifmanConfiguracionCP_ = sessionFtDB.getConfiguracionCPPosedifmanID();
        ConfplantaConfiguracionCP_ = sessionFtDB.getConfiguracionCPConfplantaID();
        ConfalturaConfiguracionCP_ = sessionFtDB.getConfiguracionCPConfalturaID();
        ConfestructuralConfiguracionCP_ = sessionFtDB.getConfiguracionCPConfestructuralID();

        TiposueloCimentacionCP_ = sessionFtDB.getCimentacionCPTiposueloID();
        TipocimentacionCimentacionCP_ = sessionFtDB.getCimentacionCPTipocimentacionID();
        CalidadcimentacionCimentacionCP_ = sessionFtDB.getCimentacionCPCalidadcimentacionID();
        CondicionestopograficasCimentacionCP_ = sessionFtDB.getCimentacionCPCondicionestopograficasID();

        TipocubiertaOtrosCP_ = sessionFtDB.getOtrosCPTipocubiertaID();
        AmarrecubiertaOtrosCP_ = sessionFtDB.getOtrosCPAmarrecubiertaID();
        ColumnacortaOtrosCP_ = sessionFtDB.getOtrosCPColumnacortaID();
        ConcolumnasvigasOtrosCP_ = sessionFtDB.getOtrosCPConcolumnasvigasID();
        EvianceleneOtrosCP_ = sessionFtDB.getOtrosCPEvianceleneID();
        DansisantOtrosCP_ = sessionFtDB.getOtrosCPDansisantID();
        HuboreparacionOtrosCP_ = sessionFtDB.getOtrosCPHuboreparacionID();
        ReforzamientoestructuralOtrosCP_ = sessionFtDB.getOtrosCPReforzamientoestructuralID();

        RespasopeatonesMedidasseguridad_ = sessionFtDB.getMedidasseguridadRespasopeatonesID();
        RestraficovehicularMedidasseguridad_ = sessionFtDB.getMedidasseguridadRestraficovehicularID();
        ApuntalarMedidasseguridad_ = sessionFtDB.getMedidasseguridadApuntalarID();
        RemelepelcaerMedidasseguridad_ = sessionFtDB.getMedidasseguridadRemelepelcaerID();
        EvaparedifMedidasseguridad_ = sessionFtDB.getMedidasseguridadEvaparedifID();
        EvatotedifMedidasseguridad_ = sessionFtDB.getMedidasseguridadEvatotedifID();
        EvaedifvecMedidasseguridad_ = sessionFtDB.getMedidasseguridadEvaedifvecID();
        DeseneMedidasseguridad_ = sessionFtDB.getMedidasseguridadDeseneID();
        DesgasMedidasseguridad_ = sessionFtDB.getMedidasseguridadDesgasID();
        DesaguMedidasseguridad_ = sessionFtDB.getMedidasseguridadDesaguID();
        MansuspelMedidasseguridad_ = sessionFtDB.getMedidasseguridadMansuspelID();
        CubplatalMedidasseguridad_ = sessionFtDB.getMedidasseguridadCubplatalID();
        ConaguescMedidasseguridad_ = sessionFtDB.getMedidasseguridadConaguescID();
        EstpieladMedidasseguridad_ = sessionFtDB.getMedidasseguridadEstpieladID();
        AplicacionmedidasseguridadMedidasseguridad_ = sessionFtDB.getMedidasseguridadAplicacionmedidasseguridadID();

        Anioconstruccion1AC_ = sessionFtDB.getACAnioconstruccion1ID();
        Anioconstruccion2AC_ = sessionFtDB.getACAnioconstruccion2ID();
        Anioconstruccion3AC_ = sessionFtDB.getACAnioconstruccion3ID();
        Anioconstruccion4AC_ = sessionFtDB.getACAnioconstruccion4ID();
        Anioconstruccion5AC_ = sessionFtDB.getACAnioconstruccion5ID();
        Anioconstruccion6AC_ = sessionFtDB.getACAnioconstruccion6ID();

        Te1TE_ = sessionFtDB.getTETe1ID();
        Te2TE_ = sessionFtDB.getTETe2ID();
        Te3TE_ = sessionFtDB.getTETe3ID();
        Te4TE_ = sessionFtDB.getTETe4ID();
        Te5TE_ = sessionFtDB.getTETe5ID();
        Te6TE_ = sessionFtDB.getTETe6ID();
        Te7TE_ = sessionFtDB.getTETe7ID();
        Te8TE_ = sessionFtDB.getTETe8ID();
        Te9TE_ = sessionFtDB.getTETe9ID();
        Te10TE_ = sessionFtDB.getTETe10ID();


        Tse1STE_ = sessionFtDB.getSTETse1ID();
        Tse2STE_ = sessionFtDB.getSTETse2ID();
        Tse3STE_ = sessionFtDB.getSTETse3ID();
        Tse4STE_ = sessionFtDB.getSTETse4ID();
        Tse5STE_ = sessionFtDB.getSTETse5ID();
        Tse6STE_ = sessionFtDB.getSTETse6ID();
        Tse7STE_ = sessionFtDB.getSTETse7ID();
        Tse8STE_ = sessionFtDB.getSTETse8ID();
        Tse9STE_ = sessionFtDB.getSTETse9ID();
        Tse10STE_ = sessionFtDB.getSTETse10ID();
        Tse11STE_ = sessionFtDB.getSTETse11ID();
        Tse12STE_ = sessionFtDB.getSTETse12ID();
        Tse13STE_ = sessionFtDB.getSTETse13ID();
        Tse14STE_ = sessionFtDB.getSTETse14ID();
        Tse15STE_ = sessionFtDB.getSTETse15ID();
        Tse16STE_ = sessionFtDB.getSTETse16ID();
        Tse17STE_ = sessionFtDB.getSTETse17ID();



        ColapsoEGE_ = sessionFtDB.getEGEColapsoID();
        DesviacionEGE_ = sessionFtDB.getEGEDesviacionID();
        CimentacionEGE_ = sessionFtDB.getEGECimentacionID();
        CegeEGE_ = sessionFtDB.getEGECegeID();

        FallataludPG_ = sessionFtDB.getPGFallataludID();
        AsentamientoPG_ = sessionFtDB.getPGAsentamientoID();
        GrietasPG_ = sessionFtDB.getPGGrietasID();
        CpgPG_ = sessionFtDB.getPGCpgID();




        MurfacantDEA_ = sessionFtDB.getDEAMurfacantID();
        VidextDEA_ = sessionFtDB.getDEAVidextID();
        AcaextDEA_ = sessionFtDB.getDEAAcaextID();
        MurdivDEA_ = sessionFtDB.getDEAMurdivID();
        BalDEA_ = sessionFtDB.getDEABalID();
        CierasDEA_ = sessionFtDB.getDEACierasID();
        CubDEA_ = sessionFtDB.getDEACubID();
        EscDEA_ = sessionFtDB.getDEAEscID();
        InsaregDEA_ = sessionFtDB.getDEAInsaregID();
        RgDEA_ = sessionFtDB.getDEARgID();
        DucvenDEA_ = sessionFtDB.getDEADucvenID();
        TaneleDEA_ = sessionFtDB.getDEATaneleID();
        CdeaDEA_ = sessionFtDB.getDEACdeaID();




        PisoDEE_ = sessionFtDB.getDEEPisoID();
        ColnDEE_ = sessionFtDB.getDEEColnID();
        CollDEE_ = sessionFtDB.getDEECollID();
        ColmDEE_ = sessionFtDB.getDEEColmID();
        ColfDEE_ = sessionFtDB.getDEEColfID();
        ColsDEE_ = sessionFtDB.getDEEColsID();
        VignDEE_ = sessionFtDB.getDEEVignID();
        ViglDEE_ = sessionFtDB.getDEEViglID();
        VigmDEE_ = sessionFtDB.getDEEVigmID();
        VigfDEE_ = sessionFtDB.getDEEVigfID();
        VigsDEE_ = sessionFtDB.getDEEVigsID();
        NudnDEE_ = sessionFtDB.getDEENudnID();
        NudlDEE_ = sessionFtDB.getDEENudlID();

        NudmDEE_ = sessionFtDB.getDEENudmID();
        NudfDEE_ = sessionFtDB.getDEENudfID();
        NudsDEE_ = sessionFtDB.getDEENudsID();
        EntnDEE_ = sessionFtDB.getDEEEntnID();
        EntlDEE_ = sessionFtDB.getDEEEntlID();
        EntmDEE_ = sessionFtDB.getDEEEntmID();
        EntfDEE_ = sessionFtDB.getDEEEntfID();
        EntsDEE_ = sessionFtDB.getDEEEntsID();
        CdeeDEE_ = sessionFtDB.getDEECdeeID();



        EdvecPE_ = sessionFtDB.getPEEdvecID();
        EveadvPE_ = sessionFtDB.getPEEveadvID();
        CpePE_ = sessionFtDB.getPECpeID();



        ClacgdCGD_ = sessionFtDB.getCGDClacgdID();
        ClapreCGD_ = sessionFtDB.getCGDClapreID();
        InsedifCGD_ = sessionFtDB.getCGDInsedifID();
        PaaCGD_ = sessionFtDB.getCGDPaaID();
        ClpCGD_ = sessionFtDB.getCGDClpID();


    }

    //Funcion para cargar todas las variables que se capturaron en el formulario
    public void cargarVariablesSesion() {
        //SessionBotonPrincipal
        HashMap<String, String> MbpMap = sessionMbp.getMbpDetails();
        // If this is null, getIdTipEva throws NullPointerException inside the transaction. The
        // whole save then rolls back and the stores keep their answers.
        tipoEvento_ = MbpMap.get("tipoevento");

        //Session de Usuario
        HashMap<String, String> usuario = session.getUserDetails();
        firstName_ = usuario.get("firstname");
        secondName_ = usuario.get("secondname");
        lastName1_ = usuario.get("lastname1");
        lastName2_ = usuario.get("lastname2");
        // Read through a separate getter and not from the details map.
        documento_ = session.getDocumento();
        correo_ = usuario.get("correo");
        movil_ = usuario.get("movil");
        fecha_ = usuario.get("fecha");

        //SessionIdeEd
        HashMap<String, String> IdeEd = sessionIdeEd.getIdeEdDetails();
        adress_ = IdeEd.get("adress");
        adress_complement_ = IdeEd.get("adressComplement");
        localidad_soap_ = IdeEd.get("localidad");
        neighbourhood_soap_ = IdeEd.get("neighbourhood");
        latitud_soap_ = IdeEd.get("latitude");
        longitud_soap_ = IdeEd.get("longitude");
        cadastral_code_ = IdeEd.get("codigocatastral");
        buildingName_ = IdeEd.get("buildingname");
        buildingUse_ = IdeEd.get("buildingusestring");
        basementUse_ = IdeEd.get("basementusestring");
        levels_ = IdeEd.get("levels");
        basements_ = IdeEd.get("basements");
        front_ = IdeEd.get("front");
        depth_ = IdeEd.get("depth");

        //Session Estructura Edificacion General
        HashMap<String, String> EstEdGen = sessionEstEdGen.getEstEdifGenDetails();
        existeColapso_ = EstEdGen.get("colapsostring");
        desvEd_ = EstEdGen.get("desviacionstring");
        fallaCimen_ = EstEdGen.get("cimentacionstring");
        claEGE_ = EstEdGen.get("cegestring");
        falTal_ = EstEdGen.get("fallataludstring");
        aseSub_ = EstEdGen.get("asentamientostring");
        griTer_ = EstEdGen.get("grietasstring");
        claPG_ = EstEdGen.get("cpgstring");
        murFacAnt_ = EstEdGen.get("murfacantstring");
        vidExt_ = EstEdGen.get("vidextstring");
        acaExt_ = EstEdGen.get("acaextstring");
        murDiv_ = EstEdGen.get("murdivstring");
        bal_ = EstEdGen.get("balstring");
        cieRas_ = EstEdGen.get("cierasstring");
        cub_ = EstEdGen.get("cubstring");
        esc_ = EstEdGen.get("escstring");
        Instalaciones_ = EstEdGen.get("rgstring");
        insAREG_ = EstEdGen.get("insaregstring");
        ducVen_ = EstEdGen.get("ducvenstring");
        tanEle_ = EstEdGen.get("tanelestring");
        claDEA_ = EstEdGen.get("cdeastring");
        // The "piso" answer and the damage counts that follow are the optional entries.
        // insertarDatosFormularioDB writes them only when they are non-null and non-empty.
        nivMayDan_ = EstEdGen.get("piso");
        columnasNinguno_ = EstEdGen.get("coln");
        columnasLeve_ = EstEdGen.get("coll");
        columnasModerado_ = EstEdGen.get("colm");
        columnasFuerte_ = EstEdGen.get("colf");
        columnasSevero_ = EstEdGen.get("cols");
        vigasNinguno_ = EstEdGen.get("vign");
        vigasLeve_ = EstEdGen.get("vigl");
        vigasModerado_ = EstEdGen.get("vigm");
        vigasFuerte_ = EstEdGen.get("vigf");
        vigasSevero_ = EstEdGen.get("vigs");
        nudosNinguno_ = EstEdGen.get("nudn");
        nudosLeve_ = EstEdGen.get("nudl");
        nudosModerado_ = EstEdGen.get("nudm");
        nudosFuerte_ = EstEdGen.get("nudf");
        nudosSevero_ = EstEdGen.get("nuds");
        entrepisosNinguno_ = EstEdGen.get("entn");
        entrepisosLeve_ = EstEdGen.get("entl");
        entrepisosModerado_ = EstEdGen.get("entm");
        entrepisosFuerte_ = EstEdGen.get("entf");
        entrepisosSevero_ = EstEdGen.get("ents");
        // claCGD_ does two jobs: getIdClasHab maps it to the evaluation's habitability ID, and it
        // is also stored as an answer row of its own.
        claDEE_ = EstEdGen.get("cdeestring");
        edVec_ = EstEdGen.get("edvecstring");
        eveAdv_ = EstEdGen.get("eveadvstring");
        claPE_ = EstEdGen.get("cpestring");
        claCGD_ = EstEdGen.get("clacgdstring");
        claPRE_ = EstEdGen.get("claprestring");
        insEdif_ = EstEdGen.get("insedifstring");
        paa_ = EstEdGen.get("paa");
        clp_ = EstEdGen.get("clp");

        //Session Descripcion Estructura
        HashMap<String, String> DesEst = sessionDesEst.getDesEstDetails();
        // Each main option is read with its sub-option. getSistemaEstructural and getTipoEntrepiso
        // need both strings, and both must be non-null for those methods to run.
        SisEst_ = DesEst.get("siseststring");
        SisEstOpt_ = DesEst.get("sisestoptstring");
        TipEnt_ = DesEst.get("tipentstring");
        TipEntOpt_ = DesEst.get("tipentoptstring");
        AnCon_ = DesEst.get("anconsSTRING");

        //Session Recomendaciones Medidas de Seguridad
        HashMap<String, String> RecMedSeg = sessionRecMedSeg.getRecMedSegDetails();
        // Recommendation answers. An empty or null value here means no row is written for that
        // item.
        EstructuralesString_ = RecMedSeg.get("estructuralesstring");
        GeotecnicosString_ = RecMedSeg.get("geotecnicosstring");
        SerPublicosString_ = RecMedSeg.get("serviciospublicosstring");
        AlcaldiaLocalString_ = RecMedSeg.get("alcaldiastring");
        PolEjerString_ = RecMedSeg.get("policiastring");
        ETransitoString_ = RecMedSeg.get("transitostring");
        BomberosString_ = RecMedSeg.get("bomberosstring");
        resPasPeaString_ = RecMedSeg.get("respasopeatonesstring");
        resPasVehString_ = RecMedSeg.get("restraficovehicularstring");
        EstLadString_ = RecMedSeg.get("estpieladstring");
        remEleString_ = RecMedSeg.get("remelepelcaersi");
        EvaEdiString_ = RecMedSeg.get("evaparedifstring");
        EvaTotEdiString_ = RecMedSeg.get("evatotedifstring");
        EvaEdiVecString_ = RecMedSeg.get("evaedifvecstring");
        DesEneString_ = RecMedSeg.get("desenestring");
        DesGasString_ = RecMedSeg.get("desgasstring");
        DesAguString_ = RecMedSeg.get("desagustring");
        maSusPelString_ = RecMedSeg.get("mansuspelstring");
        cubPlaString_ = RecMedSeg.get("cubplatalstring");
        ConAguString_ = RecMedSeg.get("conaguescstring");
        apunString_ = RecMedSeg.get("apuntalarsi");
        comApliMedSegString_ = RecMedSeg.get("aplicacionmedidasseguridad");

        //Session Condiciones Preexistentes
        HashMap<String, String> CondPre = sessionCondPre.getConPreDetails();
        // Pre-existing condition answers, each written only when non-empty.
        calidadContruccionString_ = CondPre.get("calidadconstruccionstring");
        posicionEdificacionManzanaString_ = CondPre.get("posedifmanstring");
        configuracionPlantaString_ = CondPre.get("confplantastring");
        configuracionAlturaString_ = CondPre.get("confalturastring");
        configuracionEstructuralString_ = CondPre.get("confestructuralstring");
        tipoSueloString_ = CondPre.get("tiposuelostring");
        tipoCimentacionString_ = CondPre.get("tipocimentacionstring");
        calidadCimentacionString_ = CondPre.get("calidadcimentacionstring");
        condicionesTopograficasString_ = CondPre.get("condicionestopograficasstring");
        tipoCubiertaString_ = CondPre.get("tipocubiertastring");
        condAmarreCubiertaString_ = CondPre.get("amarrecubiertastring");
        efectoColumnaCortaString_ = CondPre.get("columnacortastring");
        conColVigString_ = CondPre.get("concolumnasvigasstring");
        evAncEleNEString_ = CondPre.get("eviancelenestring");
        danSisAntString_ = CondPre.get("dansisantsrting");
        huboReparacionString_ = CondPre.get("huboreparacionstring");
        reforzamientoEstructuralString_ = CondPre.get("reforzamientoestructuralstring");

        //Session EfectosContactos
        HashMap<String, String> EfeCon = sessionEfeCon.getEfectosContactosDetails();
        // These values go into single rows unchanged. There is no null or empty guard.
        muertosHeridosString_ = EfeCon.get("muertosheridosstring");
        numeroFallecidosString_ = EfeCon.get("numerofallecidas");
        numeroHeridosString_ = EfeCon.get("numeroheridos");
        numeroDamnificadosString_ = EfeCon.get("numerodamnificados");
        edificacionHabitadaString_ = EfeCon.get("edificacionhabitadastring");
        numeroOcupantesString_ = EfeCon.get("numeroocupantes");
        numeroURString_ = EfeCon.get("numunidadesresidenciales");
        numeroURNHString_ = EfeCon.get("numunidadesresidencialesnohabitables");

        //Session Contacto
        HashMap<String, String> Con = sessionCon.getContactosDetails();
        // Contact details for the building, kept apart from the inspector's own email in correo_.
        nomApeString_ = Con.get("nombreapellidoscontacto");
        telefonoString_ = Con.get("telefonocontacto");
        correoString_ = Con.get("correocontacto");

        //Session Comentarios
        HashMap<String, String> Com = sessionCom.getComDetails();
        // Besides the free-text comment, this store holds the inspection team data that ends up in
        // the Inspectores_ row.
        comentarios_ = Com.get("comentarios");
        numEvaluadores_ = Com.get("numevaluadores");
        codigoLiderComision_ = Com.get("codigolidercomision");
        liderComision_ = Com.get("lidercomision");
        listaEvaluadores_ = Com.get("otrosevaluadores");
    }

    //Funcion para insertar todos los datos del formulario a la base de datos
    public void insertarDatosFormularioDB() {
        // Looks up the inspector by email, so an existing user row is reused instead of being
        // duplicated.
        usuarioResult = datos.obtenerUsuarioPorCorreoUsuario(correo_);
        Log.i("punto control guardar", "OK");

        List<Usuario_> usuarioDetailsList = new ArrayList<>();
        // Resolved before any insert, because every row written below carries
        // estadoSincronizacion.
        IdTipoEvaluacion = getIdTipEva(tipoEvento_);
        if (IdTipoEvaluacion == 1) { //Simulacro
            estadoSincronizacion = SINC;
        } else if (IdTipoEvaluacion == 2) { //Evento Sismico
            estadoSincronizacion = NOSINC;
        }
        // Column 0 of the cursor is taken as the user ID. For an existing user only the
        // last-access date is updated, and the other user details are not rewritten.
        if (usuarioResult.moveToFirst()) {
            do {
                Usuario_ usuario_ = new Usuario_();
                usuario_.setIdUsuario(usuarioResult.getLong(0));
                idConsulta = usuarioResult.getLong(0);
                usuarioDetailsList.add(usuario_);
            } while (usuarioResult.moveToNext());
            idUsuario = idConsulta;
            actualizarUltimoIngresoUsuario = datos.actualizarFechaIngresoUsuario(new Usuario_(correo_, session.getDateTime()));
        } else {
            // A new user row stores the personal data together with the current flag and
            // session.getDateTime. The ID it returns becomes idUsuario.
            idUsuario = datos.insertarUsuario(new Usuario_(firstName_, secondName_, lastName1_, lastName2_, documento_, correo_, movil_, fecha_, session.getDateTime(), estadoSincronizacion));
        }
        // Closed as soon as the ID is known, before the long run of inserts.
        usuarioResult.close();


        // The returned row ID links both the structure description and the evaluation to this
        // building.
        idEdificio = datos.insertarEdificio(new Edificio_(adress_, adress_complement_, localidad_soap_, neighbourhood_soap_, buildingName_, latitud_soap_, longitud_soap_, cadastral_code_, buildingUse_, basementUse_, levels_, basements_, front_, depth_, estadoSincronizacion));

        // Zero comes back when either label is unrecognised, so the description row is then
        // written with 0 for that ID.
        idTipoEntrepiso = getTipoEntrepiso(TipEnt_, TipEntOpt_);

        idTipoSisEstructural = getSistemaEstructural(SisEst_, SisEstOpt_);

        idAnioConstruccion = getAnioConstruccion(AnCon_);

        datos.insertarDescripcionEstructura(new DescripcionEstructura_(estadoSincronizacion, idEdificio, idTipoEntrepiso, idTipoSisEstructural, idAnioConstruccion));

        IdClasificacionHabitabilidad = getIdClasHab(claCGD_);

        // The ID of the evaluation row is the foreign key for every answer row written below.
        idEvaluacion = datos.insertarEvaluacion(new Evaluacion_(estadoSincronizacion, idUsuario, idEdificio, IdClasificacionHabitabilidad, IdTipoEvaluacion));

        // This run of answers is inserted whatever its value, null included. Each row pairs the
        // answer text with its question ID and the evaluation ID.
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(existeColapso_, estadoSincronizacion, ColapsoEGE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(desvEd_, estadoSincronizacion, DesviacionEGE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(fallaCimen_, estadoSincronizacion, CimentacionEGE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claEGE_, estadoSincronizacion, CegeEGE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(falTal_, estadoSincronizacion, FallataludPG_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(aseSub_, estadoSincronizacion, AsentamientoPG_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(griTer_, estadoSincronizacion, GrietasPG_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claPG_, estadoSincronizacion, CpgPG_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(murFacAnt_, estadoSincronizacion, MurfacantDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vidExt_, estadoSincronizacion, VidextDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(acaExt_, estadoSincronizacion, AcaextDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(murDiv_, estadoSincronizacion, MurdivDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(bal_, estadoSincronizacion, BalDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(cieRas_, estadoSincronizacion, CierasDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(cub_, estadoSincronizacion, CubDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(esc_, estadoSincronizacion, EscDEA_, idEvaluacion));
        // insAREG_ comes from "insaregstring" and Instalaciones_ from "rgstring", so each is
        // paired with the question ID of the same name.
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(insAREG_, estadoSincronizacion, InsaregDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(Instalaciones_, estadoSincronizacion, RgDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(ducVen_, estadoSincronizacion, DucvenDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(tanEle_, estadoSincronizacion, TaneleDEA_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claDEA_, estadoSincronizacion, CdeaDEA_, idEvaluacion));
        // The damage-by-element answers are optional. A blank answer produces no row rather than
        // an empty one. For example, columnasLeve_ = "" writes nothing, while "2" writes a row
        // keyed by CollDEE_.
        if (nivMayDan_ != null && !nivMayDan_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nivMayDan_, estadoSincronizacion, PisoDEE_, idEvaluacion));
        }
        if (columnasNinguno_ != null && !columnasNinguno_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(columnasNinguno_, estadoSincronizacion, ColnDEE_, idEvaluacion));
        }
        if (columnasLeve_ != null && !columnasLeve_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(columnasLeve_, estadoSincronizacion, CollDEE_, idEvaluacion));
        }
        if (columnasModerado_ != null && !columnasModerado_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(columnasModerado_, estadoSincronizacion, ColmDEE_, idEvaluacion));
        }
        if (columnasFuerte_ != null && !columnasFuerte_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(columnasFuerte_, estadoSincronizacion, ColfDEE_, idEvaluacion));
        }
        if (columnasSevero_ != null && !columnasSevero_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(columnasSevero_, estadoSincronizacion, ColsDEE_, idEvaluacion));
        }
        if (vigasNinguno_ != null && !vigasNinguno_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vigasNinguno_, estadoSincronizacion, VignDEE_, idEvaluacion));
        }
        if (vigasLeve_ != null && !vigasLeve_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vigasLeve_, estadoSincronizacion, ViglDEE_, idEvaluacion));
        }
        if (vigasModerado_ != null && !vigasModerado_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vigasModerado_, estadoSincronizacion, VigmDEE_, idEvaluacion));
        }
        if (vigasFuerte_ != null && !vigasFuerte_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vigasFuerte_, estadoSincronizacion, VigfDEE_, idEvaluacion));
        }
        if (vigasSevero_ != null && !vigasSevero_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(vigasSevero_, estadoSincronizacion, VigsDEE_, idEvaluacion));
        }
        if (nudosNinguno_ != null && !nudosNinguno_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nudosNinguno_, estadoSincronizacion, NudnDEE_, idEvaluacion));
        }
        if (nudosLeve_ != null && !nudosLeve_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nudosLeve_, estadoSincronizacion, NudlDEE_, idEvaluacion));
        }
        if (nudosModerado_ != null && !nudosModerado_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nudosModerado_, estadoSincronizacion, NudmDEE_, idEvaluacion));
        }
        if (nudosFuerte_ != null && !nudosFuerte_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nudosFuerte_, estadoSincronizacion, NudfDEE_, idEvaluacion));
        }
        if (nudosSevero_ != null && !nudosSevero_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(nudosSevero_, estadoSincronizacion, NudsDEE_, idEvaluacion));
        }
        if (entrepisosNinguno_ != null && !entrepisosNinguno_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(entrepisosNinguno_, estadoSincronizacion, EntnDEE_, idEvaluacion));
        }
        if (entrepisosLeve_ != null && !entrepisosLeve_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(entrepisosLeve_, estadoSincronizacion, EntlDEE_, idEvaluacion));
        }
        if (entrepisosModerado_ != null && !entrepisosModerado_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(entrepisosModerado_, estadoSincronizacion, EntmDEE_, idEvaluacion));
        }
        if (entrepisosFuerte_ != null && !entrepisosFuerte_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(entrepisosFuerte_, estadoSincronizacion, EntfDEE_, idEvaluacion));
        }
        if (entrepisosSevero_ != null && !entrepisosSevero_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(entrepisosSevero_, estadoSincronizacion, EntsDEE_, idEvaluacion));
        }
        if (claDEE_ != null && !claDEE_.isEmpty()) {
            datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claDEE_, estadoSincronizacion, CdeeDEE_, idEvaluacion));
        }
        // Like the earlier fixed group, these surroundings and classification answers are written
        // even when empty.
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(edVec_, estadoSincronizacion, EdvecPE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(eveAdv_, estadoSincronizacion, EveadvPE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claPE_, estadoSincronizacion, CpePE_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claCGD_, estadoSincronizacion, ClacgdCGD_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(claPRE_, estadoSincronizacion, ClapreCGD_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(insEdif_, estadoSincronizacion, InsedifCGD_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(paa_, estadoSincronizacion, PaaCGD_, idEvaluacion));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_(clp_, estadoSincronizacion, ClpCGD_, idEvaluacion));
        // Visit recommendations use their own insert and row type, and each is kept only when
        // answered.
        if (EstructuralesString_ != null && !EstructuralesString_.isEmpty()) {
            datos.insertarRtaVisita(new RtaVisita_(EstructuralesString_, estadoSincronizacion, EstructuralesVisita_, idEvaluacion));
        }
        if (GeotecnicosString_ != null && !GeotecnicosString_.isEmpty()) {
            datos.insertarRtaVisita(new RtaVisita_(GeotecnicosString_, estadoSincronizacion, GeotecnicosVisita_, idEvaluacion));
        }
        if (SerPublicosString_ != null && !SerPublicosString_.isEmpty()) {
            datos.insertarRtaVisita(new RtaVisita_(SerPublicosString_, estadoSincronizacion, SerpublicosVisita_, idEvaluacion));
        }
        // The intervention answers go into RtaIntervencion_ rows under the same non-empty rule.
        if (AlcaldiaLocalString_ != null && !AlcaldiaLocalString_.isEmpty()) {
            datos.insertarRtaIntervencion(new RtaIntervencion_(AlcaldiaLocalString_, estadoSincronizacion, AlcaldiaIntervencion_, idEvaluacion));
        }
        if (PolEjerString_ != null && !PolEjerString_.isEmpty()) {
            datos.insertarRtaIntervencion(new RtaIntervencion_(PolEjerString_, estadoSincronizacion, PoliciaIntervencion_, idEvaluacion));
        }
        if (ETransitoString_ != null && !ETransitoString_.isEmpty()) {
            datos.insertarRtaIntervencion(new RtaIntervencion_(ETransitoString_, estadoSincronizacion, TransitoIntervencion_, idEvaluacion));
        }
        if (BomberosString_ != null && !BomberosString_.isEmpty()) {
            datos.insertarRtaIntervencion(new RtaIntervencion_(BomberosString_, estadoSincronizacion, BomberosIntervencion_, idEvaluacion));
        }
        // The safety measures follow the same non-empty rule, and the order of the inserts does
        // not affect the result.
        if (resPasPeaString_ != null && !resPasPeaString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(resPasPeaString_, estadoSincronizacion, RespasopeatonesMedidasseguridad_, idEvaluacion));
        }
        if (resPasVehString_ != null && !resPasVehString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(resPasVehString_, estadoSincronizacion, RestraficovehicularMedidasseguridad_, idEvaluacion));
        }
        if (apunString_ != null && !apunString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(apunString_, estadoSincronizacion, ApuntalarMedidasseguridad_, idEvaluacion));
        }
        if (remEleString_ != null && !remEleString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(remEleString_, estadoSincronizacion, RemelepelcaerMedidasseguridad_, idEvaluacion));
        }
        if (EvaEdiString_ != null && !EvaEdiString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(EvaEdiString_, estadoSincronizacion, EvaparedifMedidasseguridad_, idEvaluacion));
        }
        if (EvaTotEdiString_ != null && !EvaTotEdiString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(EvaTotEdiString_, estadoSincronizacion, EvatotedifMedidasseguridad_, idEvaluacion));
        }
        if (EvaEdiVecString_ != null && !EvaEdiVecString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(EvaEdiVecString_, estadoSincronizacion, EvaedifvecMedidasseguridad_, idEvaluacion));
        }
        if (DesEneString_ != null && !DesEneString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(DesEneString_, estadoSincronizacion, DeseneMedidasseguridad_, idEvaluacion));
        }
        if (DesGasString_ != null && !DesGasString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(DesGasString_, estadoSincronizacion, DesgasMedidasseguridad_, idEvaluacion));
        }
        if (DesAguString_ != null && !DesAguString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(DesAguString_, estadoSincronizacion, DesaguMedidasseguridad_, idEvaluacion));
        }
        if (maSusPelString_ != null && !maSusPelString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(maSusPelString_, estadoSincronizacion, MansuspelMedidasseguridad_, idEvaluacion));
        }
        if (cubPlaString_ != null && !cubPlaString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(cubPlaString_, estadoSincronizacion, CubplatalMedidasseguridad_, idEvaluacion));
        }
        if (ConAguString_ != null && !ConAguString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(ConAguString_, estadoSincronizacion, ConaguescMedidasseguridad_, idEvaluacion));
        }
        if (EstLadString_ != null && !EstLadString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(EstLadString_, estadoSincronizacion, EstpieladMedidasseguridad_, idEvaluacion));
        }
        if (comApliMedSegString_ != null && !comApliMedSegString_.isEmpty()) {
            datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_(comApliMedSegString_, estadoSincronizacion, AplicacionmedidasseguridadMedidasseguridad_, idEvaluacion));
        }
        // The pre-existing conditions likewise produce rows only when they hold text.
        if (calidadContruccionString_ != null && !calidadContruccionString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(calidadContruccionString_, estadoSincronizacion, CalidadconstruccionConfiguracion_, idEvaluacion));
        }
        if (posicionEdificacionManzanaString_ != null && !posicionEdificacionManzanaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(posicionEdificacionManzanaString_, estadoSincronizacion, PosedifmanConfiguracionCP_, idEvaluacion));
        }
        if (configuracionPlantaString_ != null && !configuracionPlantaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(configuracionPlantaString_, estadoSincronizacion, ConfplantaConfiguracionCP_, idEvaluacion));
        }
        if (configuracionAlturaString_ != null && !configuracionAlturaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(configuracionAlturaString_, estadoSincronizacion, ConfalturaConfiguracionCP_, idEvaluacion));
        }
        if (configuracionEstructuralString_ != null && !configuracionEstructuralString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(configuracionEstructuralString_, estadoSincronizacion, ConfestructuralConfiguracionCP_, idEvaluacion));
        }
        if (tipoSueloString_ != null && !tipoSueloString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(tipoSueloString_, estadoSincronizacion, TiposueloCimentacionCP_, idEvaluacion));
        }
        if (tipoCimentacionString_ != null && !tipoCimentacionString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(tipoCimentacionString_, estadoSincronizacion, TipocimentacionCimentacionCP_, idEvaluacion));
        }
        if (calidadCimentacionString_ != null && !calidadCimentacionString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(calidadCimentacionString_, estadoSincronizacion, CalidadcimentacionCimentacionCP_, idEvaluacion));
        }
        if (condicionesTopograficasString_ != null && !condicionesTopograficasString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(condicionesTopograficasString_, estadoSincronizacion, CondicionestopograficasCimentacionCP_, idEvaluacion));
        }
        if (tipoCubiertaString_ != null && !tipoCubiertaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(tipoCubiertaString_, estadoSincronizacion, TipocubiertaOtrosCP_, idEvaluacion));
        }
        if (condAmarreCubiertaString_ != null && !condAmarreCubiertaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(condAmarreCubiertaString_, estadoSincronizacion, AmarrecubiertaOtrosCP_, idEvaluacion));
        }
        if (efectoColumnaCortaString_ != null && !efectoColumnaCortaString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(efectoColumnaCortaString_, estadoSincronizacion, ColumnacortaOtrosCP_, idEvaluacion));
        }
        if (conColVigString_ != null && !conColVigString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(conColVigString_, estadoSincronizacion, ConcolumnasvigasOtrosCP_, idEvaluacion));
        }
        if (evAncEleNEString_ != null && !evAncEleNEString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(evAncEleNEString_, estadoSincronizacion, EvianceleneOtrosCP_, idEvaluacion));
        }
        if (danSisAntString_ != null && !danSisAntString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(danSisAntString_, estadoSincronizacion, DansisantOtrosCP_, idEvaluacion));
        }
        if (huboReparacionString_ != null && !huboReparacionString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(huboReparacionString_, estadoSincronizacion, HuboreparacionOtrosCP_, idEvaluacion));
        }
        if (reforzamientoEstructuralString_ != null && !reforzamientoEstructuralString_.isEmpty()) {
            datos.insertarRtaCondicionesPreexistentes(new RtaCondicionesPreexistentes_(reforzamientoEstructuralString_, estadoSincronizacion, ReforzamientoestructuralOtrosCP_, idEvaluacion));
        }
        // Exactly one row each for occupant effects, occupancy, contact, comments and inspectors,
        // written even when every value is null.
        datos.insertarEfectoOcupantes(new EfectoOcupantes_(muertosHeridosString_, numeroFallecidosString_, numeroHeridosString_, numeroDamnificadosString_, estadoSincronizacion, idEvaluacion));
        datos.insertarOcupacionEdificacion(new OcupacionEdificacion_(edificacionHabitadaString_, numeroOcupantesString_, numeroURString_, numeroURNHString_, estadoSincronizacion, idEvaluacion));
        datos.insertarContacto(new Contacto_(nomApeString_, telefonoString_, correoString_, estadoSincronizacion, idEvaluacion));
        datos.insertarComentarios(new Comentarios_(comentarios_, estadoSincronizacion, idEvaluacion));
        // The inspectors row is also stamped with the session's current date-time.
        datos.insertarInspectores(new Inspectores_(codigoLiderComision_, liderComision_, numEvaluadores_, listaEvaluadores_, session.getDateTime(), estadoSincronizacion, idEvaluacion));
    }

    //Funcion para entregar el id del tipo de evento de la evaluacion
    public long getIdTipEva(String tipoEvento_) {
        long TipEva = 0;

        if (tipoEvento_.equalsIgnoreCase("simulacro")) {
            TipEva = SimulacroEvaluacion_;
        } else if (tipoEvento_.equalsIgnoreCase("evento sismico")) {
            TipEva = EventosismicoEvaluacion_;
        }
        return TipEva;
    }

    //Funcion para entregar el id de la clasificación de la habitabilidad
    public long getIdClasHab(String claCGD_) {
        long claHab = 0;

        if (claCGD_.equalsIgnoreCase("Habitable")) {
            claHab = HabitableCH_;
        } else if (claCGD_.equalsIgnoreCase("Uso restringido")) {
            claHab = RestringidoCH_;
        } else if (claCGD_.equalsIgnoreCase("No habitable")) {
            claHab = NohabitableCH_;
        } else if (claCGD_.equalsIgnoreCase("Peligro de colapso")) {
            claHab = PeligrocolapsoCH_;
        }
        return claHab;
    }


    //Funcion para entregar el id del tipo de entrepiso
    public long getTipoEntrepiso(String TipEnt_, String  TipEntOpt_) {
        long tipoEntrepiso = 0;

        if (TipEnt_.equalsIgnoreCase("Concreto Reforzado")) {
            if (TipEntOpt_.equalsIgnoreCase("Placa maciza")) {
                tipoEntrepiso = Te1TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Placa aligerada")) {
                tipoEntrepiso = Te2TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Reticular celulado")) {
                tipoEntrepiso = Te3TE_;
            }
        } else if (TipEnt_.equalsIgnoreCase("Acero")) {
            if (TipEntOpt_.equalsIgnoreCase("Lámina colaborante (steel deck)")) {
                tipoEntrepiso = Te4TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Vigas")) {
                tipoEntrepiso = Te5TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Cerchas")) {
                tipoEntrepiso = Te6TE_;
            }
        } else if (TipEnt_.equalsIgnoreCase("Madera")) {
            if (TipEntOpt_.equalsIgnoreCase("Vigas")) {
                tipoEntrepiso = Te7TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Cerchas")) {
                tipoEntrepiso = Te8TE_;
            }
        } else if (TipEnt_.equalsIgnoreCase("Otros")) {
            if (TipEntOpt_.equalsIgnoreCase("Mixta")) {
                tipoEntrepiso = Te9TE_;
            } else if (TipEntOpt_.equalsIgnoreCase("Otros")) {
                tipoEntrepiso = Te10TE_;
            }
        }
        return tipoEntrepiso;
    }

//Funcion para entregar el id del sistema estructural
public long getSistemaEstructural(String SisEst_, String SisEstOpt_) {
    long sistemaEstructural = 0;

    if (SisEst_.equalsIgnoreCase("Concreto Reforzado")) {
        if (SisEstOpt_.equalsIgnoreCase("Pórtico de concreto")) {
            sistemaEstructural = Tse1STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Muros estructurales")) {
            sistemaEstructural = Tse2STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Sistemas duales")) {
            sistemaEstructural = Tse3STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Prefabricados")) {
            sistemaEstructural = Tse4STE_;
        }
    } else if (SisEst_.equalsIgnoreCase("Mampostería")) {
        if (SisEstOpt_.equalsIgnoreCase("Mampostería confinada")) {
            sistemaEstructural = Tse5STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Mampostería reforzada")) {
            sistemaEstructural = Tse6STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Mampostería no reforzada (simple)")) {
            sistemaEstructural = Tse7STE_;
        }
    } else if (SisEst_.equalsIgnoreCase("Acero")) {
        if (SisEstOpt_.equalsIgnoreCase("Pórticos arriostrados")) {
            sistemaEstructural = Tse8STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Pórticos no arriostrados")) {
            sistemaEstructural = Tse9STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Pórticos en celosía")) {
            sistemaEstructural = Tse10STE_;
        }
    } else if (SisEst_.equalsIgnoreCase("Madera")) {
        if (SisEstOpt_.equalsIgnoreCase("Pórticos y paneles en madera")) {
            sistemaEstructural = Tse11STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Pórticos en madera y paneles en otros materiales")) {
            sistemaEstructural = Tse12STE_;
        }
    } else if (SisEst_.equalsIgnoreCase("Bahareque o tapia (adobe)")) {
        if (SisEstOpt_.equalsIgnoreCase("Muros en bahareque")) {
            sistemaEstructural = Tse13STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Muros en tapia o adobe")) {
            sistemaEstructural = Tse14STE_;
        }
    } else if (SisEst_.equalsIgnoreCase("Otros")) {
        if (SisEstOpt_.equalsIgnoreCase("Mixta")) {
            sistemaEstructural = Tse15STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Construida en material precario(sin sistema estructural)")) {
            sistemaEstructural = Tse16STE_;
        } else if (SisEstOpt_.equalsIgnoreCase("Otros")) {
            sistemaEstructural = Tse17STE_;
        }
    }
    return sistemaEstructural;
}

//Funcion para entregar el id del año de construccion
    public long getAnioConstruccion(String AnCon_) {
        long anioConstruccion = 0;

        if (AnCon_.equalsIgnoreCase("Desconocido")) {
            anioConstruccion = Anioconstruccion1AC_;
        } else if (AnCon_.equalsIgnoreCase("Antes de 1950")) {
            anioConstruccion = Anioconstruccion2AC_;
        } else if (AnCon_.equalsIgnoreCase("1950 a 1985")) {
            anioConstruccion = Anioconstruccion3AC_;
        } else if (AnCon_.equalsIgnoreCase("1986 a 1999") ) {
            anioConstruccion = Anioconstruccion4AC_;
        } else if (AnCon_.equalsIgnoreCase("2000 a 2011") ) {
            anioConstruccion = Anioconstruccion5AC_;
        }else if(AnCon_.equalsIgnoreCase("A partir de 2012")){
            anioConstruccion = Anioconstruccion6AC_;
        }
        return anioConstruccion;
    }


    //Funcion para limpiar el formulario despues de insertar los datos en la base de datos
    public void limpiarFormulario() {
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());

        // Called from the background thread in GuardarFormularioDB, after the transaction has
        // been committed.
        sessionIdeEd.closeFormIde();
        sessionDesEst.closeFormDes();
        sessionEstEdGen.closeFormEstGen();
        sessionRecMedSeg.closeFormRecMedSeg();
        sessionCondPre.closeFormCondPre();
        sessionEfeCon.closeEfecCon();
        sessionCon.closeCon();
        sessionCom.closeFormCom();
    }

    @Override
    protected void onDestroy() {
        // The save task is not cancelled here, so it can finish after the screen is closed.
        super.onDestroy();

        if (webView != null) {
            // Releases the WebView's resources when the activity ends.
            webView.destroy();
        }
    }

    //Clase para enviar los datos a la base de datos con AsyncTask
    public class GuardarFormularioDB extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            boolean guardado = false;
            try {
                datos.getDb().beginTransaction();
                insertarDatosFormularioDB();
                datos.getDb().setTransactionSuccessful();
                guardado = true;
            } catch (RuntimeException e) {
                // A RuntimeException is logged and swallowed, and guardado stays false. Any other
                // Throwable still runs the finally block before it propagates.
                Log.e("guardar formulario", "No se guardó el formulario", e);
            } finally {
                // Ends the transaction on every path. It commits only when the transaction was
                // marked successful and otherwise rolls back the rows written so far.
                datos.getDb().endTransaction();
                // The form is cleared only when its rows were committed. If an insert throws, the
                // answers stay in the stores so the form can be saved again.
                if (guardado) {
                    limpiarFormulario();
                }
            }
            // There is no onPostExecute, so the outcome reaches only the log and is not shown to
            // the user.
            return null;
        }
    }
}
