/*
 * Shows a read-only summary of one saved inspection and, for a seismic-event inspection not yet
 * synchronized, reconciles it with a REST server. onCreate fills the labels from the local
 * database, then obtenerIdsEvaluacionDBInterna finds the local ids and starts
 * ObtenerWebServiceRecibirDatos, which asks the server for the form's document number. A reply of
 * 0 makes recorrerFormulariosNoSincIdEvaluacion queue every unsynchronized local row by table and
 * start ObtenerWebServiceEnviarDatos tasks. Each task counts acknowledged records in
 * contadorRegistros and chains the next row, and a FINAL record goes out once the count reaches
 * totalRegistros. A reply above 0 instead marks the local rows as synchronized inside a database
 * transaction. The per-table lists, sizes and counters are the shared state that lets the
 * main-thread callbacks pick the next row.
 */
package com.teltator.ies;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.SessionManager;
import com.teltator.ies.sqlite.OperacionesDbEdebog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, cursors, queues and counters are all instance fields, because the AsyncTask inner classes
 * read and update them from their background and main-thread methods alike.
 */
public class DetalleResumenFormularioActivity extends AppCompatActivity {
    /**
     * Summary labels, bound in onCreate to the layout's Resumen views; each one shows the value of
     * the String field of the same name below.
     */
    TextView direccionCompleta_;
    TextView sistemaEstructural_;
    TextView clasificacionHabitabilidad_;
    TextView inspeccionEdificacion_;
    TextView restricciónPasoTrafico_;
    TextView numeroAfectados_;
    TextView NUNH_;
    TextView personaContacto_;
    TextView telefonoContacto_;
    TextView fechaInspeccion_;
    TextView comentarios_;
    TextView rVisitaEstructurales_;
    TextView rVisitaGeotecnicos_;
    TextView rVisitaSP_;
    TextView evPar_;
    TextView evTot_;
    /**
     * Document number of the logged-in user, taken from the session; it selects the local user row
     * both for the server lookup and for the upload.
     */
    long documento_;
    /**
     * Session name fields and mail, read once in onCreate; cargarVariablesSesion reloads only
     * correo_ before an upload.
     */
    String nombre_;
    String apellido_;
    String correo_;
    /**
     * Columns 0 and 1 of the summary cursor, which onCreate joins into direccionCompleta.
     */
    String direccion;
    String nomenclatura;
    String direccionCompleta;
    String clasificacionHabitabilidad;
    String sistemaEstructural;
    String inspeccionEdificacion;
    String restricciónPasoTrafico;
    String numeroAfectados;
    String NUNH;
    String personaContacto;
    String telefonoContacto;
    String fechaInspeccion;
    String comentarios;
    String rVisitaEstructurales;
    String rVisitaGeotecnicos;
    String rVisitaSP;
    String evPar;
    String evTot;
    /**
     * Cursors returned by OperacionesDbEdebog queries; each is reassigned by the query that uses
     * it, and values are read by column position, so the column order of those queries is part of
     * the contract with this class.
     */
    Cursor cUsuario,cEvaluacion,cEdificio,cDescripcionEstructura,cEstadoEdificacion,cVisita,cIntervencion,cCondicionesPreexistentes,
            cEvaTotal,cEvaPar,cResumenFormularios,cSE,cRvisitaEstructurales,cRvisitaGeotecnicos,cRvisitaSP, cEfectosOcupantes, cOcupacionEdificacion,
            cContacto, cComentarios, cInspectores, cMedidasSeguridad;
    /**
     * Shared database helper, obtained from obtenerInstancia with the application context in
     * onCreate and used by every local query and the final update.
     */
    OperacionesDbEdebog datos;

    /**
     * Upload endpoint, built once at class load from the edebog.servidor system property or the
     * built-in default host; the encoded table name is appended straight after nombreTabla=,
     * followed by parametro1 to parametro14.
     */
    private static final String API_REST_INSERTAR_DATOS = System.getProperty("edebog.servidor", "https://api.inspecciones.example") + "/EDEBOG/InsertarFormulario?nombreTabla=";
    /**
     * Lookup endpoint; ObtenerWebServiceRecibirDatos appends the encoded document right after
     * documento=, then the edificio, nomenclatura and idClasificacion keys.
     */
    private static final String API_REST_ACTUALIZAR_DATOS = System.getProperty("edebog.servidor", "https://api.inspecciones.example") + "/EDEBOG/LeerFormulario?documento=";

    /**
     * Table names sent as the first upload value; ejecutar and the upload callback also compare
     * them case-insensitively to choose which queue supplies the next row.
     */
    public static String USUARIO = "USUARIO";
    public static String EVALUACION = "EVALUACION";
    public static String EDIFICIO = "EDIFICIO";
    public static String DESCRIPCION_ESTRUCTURA = "DESCRIPCION_ESTRUCTURA";
    public static String RTA_ESTADO_EDIFICACION = "RTA_ESTADO_EDIFICACION";
    public static String RTA_VISITA = "RTA_VISITA";
    public static String RTA_INTERVENCION = "RTA_INTERVENCION";
    public static String RTA_MEDIDAS_SEGURIDAD = "RTA_MEDIDAS_SEGURIDAD";
    public static String RTA_CONDICIONES_PREEXISTENTES = "RTA_CONDICIONES_PREEXISTENTES";
    public static String EFECTO_OCUPANTES = "EFECTO_OCUPANTES";
    public static String OCUPACION_EDIFICACION = "OCUPACION_EDIFICACION";
    public static String CONTACTO = "CONTACTO";
    public static String COMENTARIOS = "COMENTARIOS";
    public static String INSPECTORES = "INSPECTORES";
    /**
     * FINAL is both the table name of the closing record and the marker that doInBackground
     * returns once every queued record has been acknowledged.
     */
    public static String FINAL = "FINAL";
    /**
     * Sent only as the second lookup value by ejecutarRespuestaFormulario.
     */
    public static String RECIBIRDATOS = "RECIBIRDATOS";

    //variables globales para definir colores de validacion
    public static final int BLANCO = Color.parseColor("#FFFFFF");
    /**
     * parseColor accepts #AARRGGBB as well as #RRGGBB, so this value has alpha 00 and is fully
     * transparent.
     */
    public static final int TRANSPARENTE= Color.parseColor("#00FFFFFF");
    /**
     * Colors chosen by habitabilityColorText for the four known habitability classes; BLANCO is
     * its fallback.
     */
    public static final int VERDE= Color.parseColor("#71E881");
    public static final int AMARILLO=Color.parseColor("#FFEE00");
    public static final int NARANJA=Color.parseColor("#FF8000");
    public static final int ROJO= Color.parseColor("#FF0000");
    public static final int NEGRO=Color.parseColor("#000000");

    /**
     * Class texts that habitabilityColorText compares with the label, ignoring case but not
     * spaces.
     */
    public static final String HABITABLE="Habitable";
    public static final String RESTRINGIDO="Uso restringido";
    public static final String NOHABITABLE="No habitable";
    public static final String COLAPSO="Peligro de colapso";
    public static final String NADA="";
    /**
     * Placeholder that sinDatoString returns for a null or empty contact, phone or comment.
     */
    public static final String SIN_DATO="Sin datos";
    /**
     * Intent extras read in onCreate: the event type text, the local evaluation id, and its sync
     * flag, where 0 starts the server check and 1 only shows a notice.
     */
    String TipoEventoRecibido_;
    Long idEvaluacionRecibida_,sincronizadoRecibido_;
    /**
     * Event type codes and their text forms; onCreate compares the tipoevento extra only with the
     * text forms.
     */
    public static final String EVENTO_SISMICO="0";
    public static final String EVENTO_SISMICO_TEXTO="EVENTO SISMICO";
    public static final String SIMULACRO="1";
    public static final String SIMULACRO_TEXTO="SIMULACRO";
    /**
     * Fills every unused upload value and replaces a null value in stringEncoder, so each query
     * key in the upload URL carries something.
     */
    public static String NULO = "nulo";
    public static String RECIBIR="recibir";

    /**
     * Session wrapper built in onCreate from the application context; supplies the user map and
     * the document number.
     */
    SessionManager session; //la sesión
    /**
     * One field per table holding its latest upload task; a new instance is created before every
     * execute, because an AsyncTask instance can be executed only once.
     */
    ObtenerWebServiceEnviarDatos hiloconexion, hiloconexionusuario, hiloconexionevaluacion, hiloconexionedificio, hiloconexiondescripcionestructura, hiloconexionrtaestadoedificacion, hiloconexionrtavisita,
            hiloconexionrtaintervencion, hiloconexionrtacondicionespreexistentes, hiloconexioncontardatos, hiloconexionefectoocupantes, hiloconexionocupacionedificacion, hiloconexioncontacto,
            hiloconexioncomentarios, hiloconexioninspectores, hiloconexionrtamedidasseguridad;
    /**
     * Task for the server lookup that decides between uploading the form and marking it as
     * synchronized.
     */
    ObtenerWebServiceRecibirDatos hiloconexionactualizardatos;
    /**
     * Main-looper Handler, recreated at the start of each background run; DisplayToast is posted
     * through it so toasts raised from doInBackground still appear on the main thread.
     */
    Handler mhandler;
    /**
     * Latest lookup reply; an empty object means no usable answer arrived.
     */
    JSONObject ResultadoFormulario = new JSONObject();
    /**
     * Local ids found while walking the tables; idEdificioFound and idEvaluacionFound key the
     * child-table queries in recorrerFormulariosNoSincIdEvaluacion.
     */
    Long idUsuarioFound = 0L;
    Long idEdificioFound = 0L;
    Long idEvaluacionFound = 0L;
    /**
     * Name of the table being queued, reassigned before each list add.
     */
    String nombreTabla = "";
    /**
     * Local evaluation, user and building ids saved by obtenerIdsEvaluacionDBInterna; an
     * evaluation id left at 0 makes a positive server answer show an error toast instead of
     * updating rows.
     */
    Long idEvaluacionDB = 0L, fkIdUsuarioDB = 0L, fkIdEdificioDB = 0L;
    /**
     * Upload queues, one per table; each item holds the table name and fourteen values in the
     * order they are sent.
     */
    ArrayList<AdicionarItemsWebService> myListUsuario = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListEdificio = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListDescripcionEstructura = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListEvaluacion = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListEstadoEdificacion = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListRtaVisita = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListRtaIntervencion = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListMedidasSeguridad = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListCP = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListEfectoOcupantes = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListOcupacionEdificacion = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListContacto = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListComentarios = new ArrayList<>();
    ArrayList<AdicionarItemsWebService> myListInspectores = new ArrayList<>();
    /**
     * Holds the lookup request built by obtenerIdsEvaluacionDBInterna, which reads its item 0.
     */
    ArrayList<AdicionarItemsWebService> myListVerificarSincronizacionDB = new ArrayList<>();
    /**
     * DOCUMENTO value from the lookup reply: 0 starts the upload, above 0 marks the local rows as
     * synchronized.
     */
    int NumeroDocumento = 0;
    /**
     * Set to true after a committed local update or an empty reply, and to false when an upload
     * starts or the local evaluation id is 0.
     */
    boolean SincronizacionOK = false;

    //Variables de control
    int sizeUsuario = 0;
    /**
     * Row counts per table, copied from the list sizes once each table is queued; totalRegistros
     * is their sum.
     */
    int sizeEdificio = 0;
    int sizeEvaluacion = 0;
    int sizeDescripcionEstructura = 0;
    int sizeEstEdif = 0;
    int sizeRtaVisita = 0;
    int sizeRtaIntervencion = 0;
    int sizeMedidasSeguridad = 0;
    int sizeCP = 0;
    int sizeEfectoOcupantes = 0;
    int sizeOcupacionEdificacion = 0;
    int sizeContacto = 0;
    int sizeComentarios = 0;
    int sizeInspectores = 0;
    /**
     * Index of the next row to send per table; only the multi-row tables advance theirs, in the
     * upload callback.
     */
    int contadorUsuario = 0;
    int contadorEdificio = 0;
    int contadorEvaluacion = 0;
    int contadorDescripcionEstructura = 0;
    int contadorEstEdif = 0;
    int contadorRtaVisita = 0;
    int contadorRtaIntervencion = 0;
    int contadorMedidasSeguridad = 0;
    int contadorCP = 0;
    int contadorEfectoOcupantes = 0;
    int contadorOcupacionEdificacion = 0;
    int contadorContacto = 0;
    int contadorComentarios = 0;
    int contadorInspectores = 0;
    /**
     * Example: one row each of user, evaluation, building and structure description, plus three
     * building-state rows and two visit rows, gives 9; the upload whose 200 response brings the
     * count to 9 returns FINAL.
     */
    int totalRegistros; //son la cantidad de registros a sincronizar
    /**
     * Number of uploads answered with HTTP 200, raised in doInBackground and compared with
     * totalRegistros to decide when FINAL is sent.
     */
    int contadorRegistros = 0;
    /**
     * Passed as the row index when FINAL is sent; ejecutar does not read it for that table, and it
     * stays 0.
     */
    int finalRegistros = 0;

    /**
     * Fills the summary from the local database for the evaluation named in the intent extras. For
     * a seismic event not yet synchronized, it then starts the server check. Any exception in the
     * try block is swallowed and skips the rest of it, leaving later labels empty and no sync
     * started. This covers missing extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalle_resumen_formulario);

        session = new SessionManager(getApplicationContext());
        //---Obtener usuario de la Sesión
        HashMap<String, String> user = session.getUserDetails(); //el método getuserdetails retorna el "usuario" de la Sesión
        nombre_ = user.get("firstname"); //esta es la variable global (visible para todos lados)
        apellido_ = user.get("lastname1"); //estas dos líneas permiten guardar el "nombre" y el "apellido" desde el "usuario" de la sesión a las variables globales
        correo_ = user.get("correo");
        // documento_ has to be set here, before the sync check in the try block, which finds the
        // local user by it.
        documento_ = session.getDocumento();

        // The helper must exist before the try block, since every query there goes through it.
        datos= OperacionesDbEdebog.obtenerInstancia(getApplicationContext());
        direccionCompleta_=(TextView)findViewById(R.id.lblDireccionResumen);
        sistemaEstructural_=(TextView)findViewById(R.id.lblSEResumen);
        clasificacionHabitabilidad_=(TextView)findViewById(R.id.lblCHResumen);
        inspeccionEdificacion_=(TextView)findViewById(R.id.lblInsEdResumen);
        restricciónPasoTrafico_=(TextView)findViewById(R.id.lblrptResumen);
        numeroAfectados_=(TextView)findViewById(R.id.lblnaResumen);
        NUNH_=(TextView)findViewById(R.id.lblnuhhrResumen);
        personaContacto_=(TextView)findViewById(R.id.lblpdcResumen);
        telefonoContacto_=(TextView)findViewById(R.id.lbltpdcResumen);
        fechaInspeccion_=(TextView)findViewById(R.id.lblfechainspeccionResumen);
        comentarios_=(TextView)findViewById(R.id.lblcomenResumen);
        rVisitaEstructurales_=(TextView)findViewById(R.id.lblEstResumen);
        rVisitaGeotecnicos_=(TextView)findViewById(R.id.lblGeoResumen);
        rVisitaSP_=(TextView)findViewById(R.id.lblSPResumen);
        evPar_=(TextView)findViewById(R.id.lblevparResumen);
        evTot_=(TextView)findViewById(R.id.lblevtotResumen);
        try {
            // getLong yields 0 for an absent key, so a missing sincronizado extra is read below as
            // not yet synchronized.
            TipoEventoRecibido_=getIntent().getExtras().getString("tipoevento");
            idEvaluacionRecibida_=getIntent().getExtras().getLong("idevaluacion");
            sincronizadoRecibido_=getIntent().getExtras().getLong("sincronizado");
            // Both measure labels use the same query with the fixed ids 5 and 6; each loop
            // overwrites its label per row, so with several rows the last one is shown and with
            // none the label stays as the layout left it.
            cEvaPar=datos.listadoRtaMedSegporIdEvaluacionIdMedSeg(idEvaluacionRecibida_,5L);
            while (cEvaPar.moveToNext()){
                evPar=cEvaPar.getString(0);
                evPar_.setText(evPar);
            }
            cEvaTotal=datos.listadoRtaMedSegporIdEvaluacionIdMedSeg(idEvaluacionRecibida_,6L);
            while (cEvaTotal.moveToNext()){
                evTot=cEvaTotal.getString(0);
                evTot_.setText(evTot);
            }
            // The summary cursor is fetched here but read only after the structure and visit
            // labels have been set.
            cResumenFormularios=datos.listadoResumenInspeccionPorIdEvaluacion(idEvaluacionRecibida_);
            cSE=datos.listadoDescripcionEstructuraporIdEvaluacion(idEvaluacionRecibida_);
            while (cSE.moveToNext()){
                sistemaEstructural=cSE.getString(0);
                sistemaEstructural_.setText(sistemaEstructural);
            }
            // The three visit labels come from one query called with the fixed ids 1, 2 and 3.
            cRvisitaEstructurales =datos.listadoResumenVisitaPorIdEvaluacionIdVisita(idEvaluacionRecibida_,1L);
            while (cRvisitaEstructurales.moveToNext()){
                rVisitaEstructurales =cRvisitaEstructurales.getString(0);
                rVisitaEstructurales_.setText(rVisitaEstructurales);
            }
            cRvisitaGeotecnicos =datos.listadoResumenVisitaPorIdEvaluacionIdVisita(idEvaluacionRecibida_,2L);
            while (cRvisitaGeotecnicos.moveToNext()){
                rVisitaGeotecnicos =cRvisitaGeotecnicos.getString(0);
                rVisitaGeotecnicos_.setText(rVisitaGeotecnicos);
            }
            cRvisitaSP=datos.listadoResumenVisitaPorIdEvaluacionIdVisita(idEvaluacionRecibida_,3L);
            while (cRvisitaSP.moveToNext()){
                rVisitaSP=cRvisitaSP.getString(0);
                rVisitaSP_.setText(rVisitaSP);
            }

            // Columns are read by position: 0 and 1 form the address, 2 is the class, 4 to 7 the
            // building fields, 10 to 13 contact, phone, date and comment; columns 3, 8 and 9 are
            // not shown.
            while (cResumenFormularios.moveToNext()){
                direccion=cResumenFormularios.getString(0);
                nomenclatura=cResumenFormularios.getString(1);
                // Example: direccion A and nomenclatura B display as A, B; a null part is
                // concatenated as the text null.
                direccionCompleta=direccion+", "+nomenclatura;
                clasificacionHabitabilidad=cResumenFormularios.getString(2);
                inspeccionEdificacion=cResumenFormularios.getString(4);
                restricciónPasoTrafico=cResumenFormularios.getString(5);
                numeroAfectados=cResumenFormularios.getString(6);
                NUNH=cResumenFormularios.getString(7);
                personaContacto=cResumenFormularios.getString(10);
                // An empty or null contact, phone or comment shows "Sin datos".
                personaContacto=sinDatoString(personaContacto);
                telefonoContacto=cResumenFormularios.getString(11);
                telefonoContacto=sinDatoString(telefonoContacto);
                fechaInspeccion=cResumenFormularios.getString(12);
                comentarios=cResumenFormularios.getString(13);
                comentarios=sinDatoString(comentarios);

                direccionCompleta_.setText(direccionCompleta);
                clasificacionHabitabilidad_.setText(clasificacionHabitabilidad);
                // Coloring reads the label text just set, so the color matches what is displayed;
                // a null class shows as empty text and gets the white fallback.
                habitabilityColorText(clasificacionHabitabilidad_.getText().toString(), clasificacionHabitabilidad_);
                inspeccionEdificacion_.setText(inspeccionEdificacion);
                restricciónPasoTrafico_.setText(restricciónPasoTrafico);
                numeroAfectados_.setText(numeroAfectados);
                NUNH_.setText(NUNH);
                personaContacto_.setText(personaContacto);
                telefonoContacto_.setText(telefonoContacto);
                fechaInspeccion_.setText(fechaInspeccion);
                comentarios_.setText(comentarios);
            }

            // Only a seismic-event form with flag 0 starts the lookup; the event text is compared
            // ignoring case, and any other flag value skips it.
            if(TipoEventoRecibido_.equalsIgnoreCase(EVENTO_SISMICO_TEXTO) && sincronizadoRecibido_==0){
                obtenerIdsEvaluacionDBInterna(idEvaluacionRecibida_);

                Log.i("puntocontrol","OK");
            }else if(TipoEventoRecibido_.equalsIgnoreCase(SIMULACRO_TEXTO)){

            }

            // Flag 1 only shows a notice; a flag other than 0 or 1 neither syncs nor shows it.
            if (TipoEventoRecibido_.equalsIgnoreCase(EVENTO_SISMICO_TEXTO)&&sincronizadoRecibido_==1){
                Toast.makeText(getApplicationContext(), "Actividad ya sincronizada", Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
        }

        // The action bar setup sits outside the try, so it runs even when loading fails; the up
        // indicator is replaced by a close icon.
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.ic_close_button_24dp);

        }
    }

    /*Este método permite enviar una cadena a ser codificado para subir a la base de datos*/
    public String stringEncoder(String cadena){
        // A null value (a NULL column) is sent as NULO, like an unused parameter.
        String cadenaCodificada = null;
        try
        {
            // Each value is Base64-encoded and then URL-encoded before it goes into the query
            // string, so '+', '/' and '=' reach the server intact. Example: "FINAL" becomes
            // "RklOQUw%3D".
            byte[] bytesEncoded = Base64.encodeBase64((cadena == null ? NULO : cadena).getBytes());
            // Set to empty before URL encoding, so a failure there returns an empty string, while
            // a failure during Base64 encoding leaves null.
            cadenaCodificada = "";
            cadenaCodificada = URLEncoder.encode(new String(bytesEncoded ), "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return cadenaCodificada;
    }

    /**
     * Blocks the calling thread for 100 ms; an interrupt ends the wait early, and catching
     * InterruptedException clears the thread's interrupt flag.
     */
    public void retrasoHilo(){
        try {
            Thread.sleep (100);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the caller for one second; on the main thread this would freeze the screen for that
     * long.
     */
    public void retrasoHiloUnSegundo(){
        try {
            Thread.sleep (1000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the caller for 15 seconds, so it has to run off the main thread, where a block this
     * long would leave the app unresponsive.
     */
    public void retrasoHiloLargo(){
        try {
            Thread.sleep (15000);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one record per run with a GET to the insert endpoint: value 0 is the table name and
     * values 1 to 14 its fields, each sent encoded. The string it returns tells onPostExecute
     * whether to chain the next row of a table, send FINAL, or stop.
     */
    public class ObtenerWebServiceEnviarDatos extends AsyncTask<String,Integer,String> {
        @Override
        protected String doInBackground(String... parametros) {
            // Every caller must pass fifteen values; a shorter array throws at the first missing
            // index, the outer catch swallows it, and no request is made for that record.
            try{
                String cadena = API_REST_INSERTAR_DATOS;
                // Created before any URL work so that the IOException branch below, and the FINAL
                // branch in onPostExecute, have a main-looper handler to post toasts to.
                mhandler = new Handler(Looper.getMainLooper());
                Log.i("nombre tabla", stringEncoder(parametros[0]));

                // Example: table RTA_VISITA with values x and y yields
                // nombreTabla=enc(RTA_VISITA)&parametro1=enc(x)&parametro2=enc(y), then enc(NULO)
                // for parametro3 to parametro14.
                cadena = cadena + stringEncoder(parametros[0]);
                cadena += "&parametro1=";
                cadena += stringEncoder(parametros[1]);
                cadena += "&parametro2=";
                cadena += stringEncoder(parametros[2]);
                cadena += "&parametro3=";
                cadena += stringEncoder(parametros[3]);
                cadena += "&parametro4=";
                cadena += stringEncoder(parametros[4]);
                cadena += "&parametro5=";
                cadena += stringEncoder(parametros[5]);
                cadena += "&parametro6=";
                cadena += stringEncoder(parametros[6]);
                cadena += "&parametro7=";
                cadena += stringEncoder(parametros[7]);
                cadena += "&parametro8=";
                cadena += stringEncoder(parametros[8]);
                cadena += "&parametro9=";
                cadena += stringEncoder(parametros[9]);
                cadena += "&parametro10=";
                cadena += stringEncoder(parametros[10]);
                cadena += "&parametro11=";
                cadena += stringEncoder(parametros[11]);
                cadena += "&parametro12=";
                cadena += stringEncoder(parametros[12]);
                cadena += "&parametro13=";
                cadena += stringEncoder(parametros[13]);
                cadena += "&parametro14=";
                cadena += stringEncoder(parametros[14]);

                Log.i("Cadena", cadena);
                try {
                    URL url = new URL(cadena);
                    HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                    // Both timeouts are 15 s; getResponseCode sends the request and waits for the
                    // status, so it is the call that can block or throw IOException.
                    connection.setReadTimeout(15000);
                    connection.setConnectTimeout(15000);
                    // Only HTTP 200 raises the count; any other status still returns the table
                    // name, so the chain moves on, and FINAL goes out only if every queued record
                    // got 200.
                    if (connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                        Log.i("Respuesta ok", "Entro a respuesta ok");

                        contadorRegistros++;
                        System.out.println("contador registros->"+contadorRegistros);
                        System.out.println("total registros->"+totalRegistros);

                    }
                    connection.disconnect();

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }catch (IOException e){
                    e.printStackTrace();
                    // No connection or a timeout posts a notice to the main thread 3 s later; the
                    // record is neither counted nor retried.
                    mhandler.postDelayed(new DisplayToast(getApplicationContext(), "No se pudo establecer conexión con el servidor para sincronizar datos"), 3000);

                }
            }catch(Exception e){
                e.printStackTrace();
            }

            // The pause runs before the result is chosen, so it delays the callback that starts
            // the next row of the same table.
            retrasoHilo();

            //envia un string vacio cuando el contador de registros es mayor al total
            if(contadorRegistros > totalRegistros || parametros[0].equalsIgnoreCase(FINAL)){
                // Reached after the FINAL record, which pushes the counter one past the total when
                // it is acknowledged. Example: with totalRegistros = 10, the tenth success returns
                // FINAL and the FINAL request makes the counter 11. The empty name then matches no
                // branch in onPostExecute, so nothing more is sent; a failed FINAL is not sent
                // again either, and the form is sent anew on a later visit to the summary.
                return "";
            }else if(contadorRegistros==totalRegistros){ //envia un string con la palabra final
                // The upload whose success makes the count equal the total returns FINAL instead
                // of its table name, so its own table counter is not advanced; every record has
                // been acknowledged by then.
                return FINAL;
            }else {
                // Any other case returns the table name, so onPostExecute can chain the next row
                // of that table.
                return parametros[0];
            }

        }

        /**
         * Runs on the main thread. Tables sent as a single row, such as USUARIO, EVALUACION and
         * EDIFICIO, match no branch and stop here. For the multi-row RTA and EFECTO_OCUPANTES
         * tables, row 0 was started by recorrerFormulariosNoSincIdEvaluacion. Each completion then
         * sends the next index until the counter equals the list size. Example: three RTA_VISITA
         * rows go out as index 0, then 1, then 2; the third completion raises the counter to 3 and
         * the chain stops.
         */
        @Override
        protected void onPostExecute(String nombreTabla) {

            // Every branch has the same shape: raise the table's counter while it is below the
            // size, then send that index only if it is still below, so the index passed to
            // ejecutar always exists in the list.
            if(nombreTabla.equalsIgnoreCase(RTA_ESTADO_EDIFICACION)){
                if(contadorEstEdif<sizeEstEdif){
                    contadorEstEdif++;
                    if(contadorEstEdif<sizeEstEdif){
                        ejecutar(nombreTabla,contadorEstEdif);
                    }
                }
            }
            else if(nombreTabla.equalsIgnoreCase(RTA_VISITA)){
                if(contadorRtaVisita<sizeRtaVisita){
                    contadorRtaVisita++;
                    if(contadorRtaVisita<sizeRtaVisita){
                        ejecutar(nombreTabla, contadorRtaVisita);
                    }
                }
            }
            else if(nombreTabla.equalsIgnoreCase(RTA_INTERVENCION)){
                if(contadorRtaIntervencion<sizeRtaIntervencion){
                    contadorRtaIntervencion++;
                    if(contadorRtaIntervencion<sizeRtaIntervencion){
                        ejecutar(nombreTabla, contadorRtaIntervencion);
                    }
                }
            }
            else if(nombreTabla.equalsIgnoreCase(RTA_MEDIDAS_SEGURIDAD)){
                // Example for safety measures with two rows: row 0's callback raises the counter
                // to 1 and sends row 1; row 1's callback raises it to 2 and sends nothing.
                if(contadorMedidasSeguridad<sizeMedidasSeguridad){
                    contadorMedidasSeguridad++;
                    if(contadorMedidasSeguridad<sizeMedidasSeguridad){
                        ejecutar(nombreTabla, contadorMedidasSeguridad);
                    }
                }
            }
            else if(nombreTabla.equalsIgnoreCase(RTA_CONDICIONES_PREEXISTENTES)){
                if(contadorCP<sizeCP){
                    contadorCP++;
                    if(contadorCP<sizeCP){
                        ejecutar(nombreTabla, contadorCP);
                    }
                }
            }
            else if(nombreTabla.equalsIgnoreCase(EFECTO_OCUPANTES)){
                if(contadorEfectoOcupantes<sizeEfectoOcupantes){
                    contadorEfectoOcupantes++;
                    if(contadorEfectoOcupantes<sizeEfectoOcupantes){
                        ejecutar(nombreTabla, contadorEfectoOcupantes);
                    }
                }
        }

        //al llegar al final se envia el registro FINAL

            if (nombreTabla.equalsIgnoreCase(FINAL)){
                // The FINAL record carries only NULO values; both notices are queued on mhandler,
                // which this task's own background run created on the main looper.
                System.out.println("Listo para mandar datos");
                ejecutar(nombreTabla, finalRegistros);

                mhandler.postDelayed(new DisplayToast(getApplicationContext(), "La información del formulario fue enviada a la base de datos. Por favor espere"), 3000);

                // onPostExecute runs on the main thread, which must not pause: the second toast is
                // posted 15000 ms after the first instead.
                mhandler.postDelayed(new DisplayToast(getApplicationContext(), "Para verificar que la sincronización fue exitosa, favor volver a entrar al resumen de la inspección."), 3000 + 15000);

            }


        }
    }

    //Muestra un Toast desde un Handler
    public class DisplayToast implements Runnable{
        /**
         * Callers pass the application context, which outlives this activity, so a toast posted
         * with a delay can still show after the screen closes.
         */
        private final Context mContext;
        private final String mText;

        /**
         * Stores the context and text for a later run on the handler's thread.
         */
        public DisplayToast(Context mContext, String text){
            this.mContext = mContext;
            mText = text;
        }

        @Override
        public void run(){
            // Every caller posts this to a main-looper handler, because a Toast has to be shown
            // from a thread with a Looper.
            Toast.makeText(mContext, mText, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server whether the form is already stored: values 0 to 3 fill the documento,
     * edificio, nomenclatura and idClasificacion keys, and the parsed reply drives onPostExecute.
     * A non-200 status or any caught failure returns an empty JSONObject.
     */
    public class ObtenerWebServiceRecibirDatos extends AsyncTask<String,Integer, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... parametros) {
            String cadena = API_REST_ACTUALIZAR_DATOS;
            mhandler = new Handler(Looper.getMainLooper());

            // Only the first four values are read; the extra NULO values passed by
            // ejecutarRespuestaFormulario have no effect.
            cadena = cadena + stringEncoder(parametros[0]);
            cadena += "&edificio=";
            cadena += stringEncoder(parametros[1]);
            cadena += "&nomenclatura=";
            cadena += stringEncoder(parametros[2]);
            cadena += "&idClasificacion=";
            cadena += stringEncoder(parametros[3]);

            Log.i("Cadena", cadena);
            JSONObject respuestaJSON = new JSONObject();
            try {
                URL url = new URL(cadena);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("content-type", "application/json; charset=UTF-8");
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(15000);
                int respuesta = connection.getResponseCode();
                StringBuilder result = new StringBuilder();
                String resp = String.valueOf(respuesta);
                Log.i("Respuesta petición", resp);
                // Only a 200 body is read; any other status falls through to the empty object,
                // which onPostExecute handles like no answer.
                if (respuesta == HttpURLConnection.HTTP_OK){
                    Log.i("Respuesta ok", "Entro a respuesta ok");

                    InputStream in = new BufferedInputStream(connection.getInputStream());

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;

                    while ((line = reader.readLine())!=null){
                        result.append(line);
                    }
                    reader.close();
                    connection.disconnect();

                    // The lines are joined without separators and must form one JSON object;
                    // anything else throws JSONException and the empty object is returned instead.
                    respuestaJSON = new JSONObject(result.toString()); //Json entrante
                    Log.i("Json", result.toString());

                    return respuestaJSON;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed connection posts a notice 3 s later; the task still finishes and hands
                // the empty object to onPostExecute.
                mhandler.postDelayed(new DisplayToast(getApplicationContext(), "No se pudo establecer conexión con el servidor para sincronizar datos"), 3000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return respuestaJSON;
        }

        /**
         * Runs on the main thread with the doInBackground result, so it can start new tasks and
         * call the database helper directly.
         */
        @Override
        protected void onPostExecute(JSONObject resultJSON) {
            Log.i("onPostExecute", "Respuesta despues de ejecutar");
            super.onPostExecute(resultJSON);

            ResultadoFormulario = resultJSON;
            // A non-empty reply is read for DOCUMENTO; an empty one sets SincronizacionOK and
            // leaves every local row unchanged.
            if (ResultadoFormulario.length()>0){
                try{
                    // The value is cast to Integer, so the server has to send it as a JSON
                    // integer; an absent key throws JSONException, which is caught, and nothing
                    // else happens.
                    NumeroDocumento = (Integer) ResultadoFormulario.get("DOCUMENTO");
                    // 0 means the server holds no such form, so the local rows are walked and
                    // uploaded.
                    if (NumeroDocumento == 0){
                        // se envian los datos locales del formulario actual
                        SincronizacionOK = false;
                        hiloconexion = new ObtenerWebServiceEnviarDatos();
                        // Builds the queues and starts the first uploads; the start notice is
                        // queued 3 s later on mhandler.
                        recorrerFormulariosNoSincIdEvaluacion(idEvaluacionRecibida_);
                        mhandler.postDelayed(new DisplayToast(getApplicationContext(), "Empezando a mandar los datos para sincronización, por favor espere."), 3000);
                    }else if (NumeroDocumento > 0){
                        // Actualiza el estado del formulario en la Base de Datos local
                        Long FK_ID_EVALUACION = idEvaluacionDB;
                        Long FK_ID_EDIFICIO = fkIdEdificioDB;
                        Long FK_ID_USUARIO = fkIdUsuarioDB;

                        // An evaluation id of 0 means obtenerIdsEvaluacionDBInterna found no
                        // matching local rows, so no update is attempted.
                        if (FK_ID_EVALUACION == 0){
                            SincronizacionOK = false;
                            mhandler.postDelayed(new DisplayToast(getApplicationContext(), "Error al tratar de sincronizar."), 3000);
                        }else{
                            // The update is marked successful right after it runs, so
                            // endTransaction in the finally block commits it.
                            datos.getDb().beginTransaction();
                            // Passes the three local ids with flag 1, the value onCreate treats as
                            // already synchronized when this screen is opened again.
                            datos.actualizarDatosFormularioDB(FK_ID_USUARIO, FK_ID_EDIFICIO, FK_ID_EVALUACION ,1L);
                            datos.getDb().setTransactionSuccessful();
                            SincronizacionOK = true;
                            mhandler.postDelayed(new DisplayToast(getApplicationContext(), "Se ha realizado la sincronización con éxito"), 3000);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the transaction for a positive document number, committing it when it
                    // was marked successful.
                    if(NumeroDocumento>0){
                        datos.getDb().endTransaction();
                    }
                }
            }else if (ResultadoFormulario.length()==0){
                // no hubo una respuesta de JSON, por lo cual no se sincroniza nada
                SincronizacionOK = true;
            }
        }
    }

    /**
     * Starts the upload of row contador of the named multi-row table, or the closing FINAL record;
     * USUARIO and the other single-row names fall through and do nothing. contador must be below
     * that list's size, which onPostExecute checks before calling.
     */
    public void ejecutar(String nombreTabla,int contador){
        if(nombreTabla.equalsIgnoreCase(RTA_ESTADO_EDIFICACION)) {
            hiloconexionrtaestadoedificacion = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtaestadoedificacion.execute(myListEstadoEdificacion.get(contador).nombreTabla,
                    myListEstadoEdificacion.get(contador).parametro1, myListEstadoEdificacion.get(contador).parametro2, myListEstadoEdificacion.get(contador).parametro3,
                    myListEstadoEdificacion.get(contador).parametro4, myListEstadoEdificacion.get(contador).parametro5, myListEstadoEdificacion.get(contador).parametro6,
                    myListEstadoEdificacion.get(contador).parametro7, myListEstadoEdificacion.get(contador).parametro8, myListEstadoEdificacion.get(contador).parametro9,
                    myListEstadoEdificacion.get(contador).parametro10, myListEstadoEdificacion.get(contador).parametro11, myListEstadoEdificacion.get(contador).parametro12,
                    myListEstadoEdificacion.get(contador).parametro13, myListEstadoEdificacion.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(RTA_VISITA)) {
            hiloconexionrtavisita = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtavisita.execute(myListRtaVisita.get(contador).nombreTabla,
                    myListRtaVisita.get(contador).parametro1, myListRtaVisita.get(contador).parametro2, myListRtaVisita.get(contador).parametro3,
                    myListRtaVisita.get(contador).parametro4, myListRtaVisita.get(contador).parametro5, myListRtaVisita.get(contador).parametro6,
                    myListRtaVisita.get(contador).parametro7, myListRtaVisita.get(contador).parametro8, myListRtaVisita.get(contador).parametro9,
                    myListRtaVisita.get(contador).parametro10, myListRtaVisita.get(contador).parametro11, myListRtaVisita.get(contador).parametro12,
                    myListRtaVisita.get(contador).parametro13, myListRtaVisita.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(RTA_INTERVENCION)) {
            hiloconexionrtaintervencion = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtaintervencion.execute(myListRtaIntervencion.get(contador).nombreTabla,
                    myListRtaIntervencion.get(contador).parametro1, myListRtaIntervencion.get(contador).parametro2, myListRtaIntervencion.get(contador).parametro3,
                    myListRtaIntervencion.get(contador).parametro4, myListRtaIntervencion.get(contador).parametro5, myListRtaIntervencion.get(contador).parametro6,
                    myListRtaIntervencion.get(contador).parametro7, myListRtaIntervencion.get(contador).parametro8, myListRtaIntervencion.get(contador).parametro9,
                    myListRtaIntervencion.get(contador).parametro10, myListRtaIntervencion.get(contador).parametro11, myListRtaIntervencion.get(contador).parametro12,
                    myListRtaIntervencion.get(contador).parametro13, myListRtaIntervencion.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(RTA_MEDIDAS_SEGURIDAD)) {
            hiloconexionrtamedidasseguridad = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtamedidasseguridad.execute(myListMedidasSeguridad.get(contador).nombreTabla,
                    myListMedidasSeguridad.get(contador).parametro1, myListMedidasSeguridad.get(contador).parametro2, myListMedidasSeguridad.get(contador).parametro3,
                    myListMedidasSeguridad.get(contador).parametro4, myListMedidasSeguridad.get(contador).parametro5, myListMedidasSeguridad.get(contador).parametro6,
                    myListMedidasSeguridad.get(contador).parametro7, myListMedidasSeguridad.get(contador).parametro8, myListMedidasSeguridad.get(contador).parametro9,
                    myListMedidasSeguridad.get(contador).parametro10, myListMedidasSeguridad.get(contador).parametro11, myListMedidasSeguridad.get(contador).parametro12,
                    myListMedidasSeguridad.get(contador).parametro13, myListMedidasSeguridad.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(RTA_CONDICIONES_PREEXISTENTES)) {
            hiloconexionrtacondicionespreexistentes = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtacondicionespreexistentes.execute(myListCP.get(contador).nombreTabla,
                    myListCP.get(contador).parametro1, myListCP.get(contador).parametro2, myListCP.get(contador).parametro3,
                    myListCP.get(contador).parametro4, myListCP.get(contador).parametro5, myListCP.get(contador).parametro6,
                    myListCP.get(contador).parametro7, myListCP.get(contador).parametro8, myListCP.get(contador).parametro9,
                    myListCP.get(contador).parametro10, myListCP.get(contador).parametro11, myListCP.get(contador).parametro12,
                    myListCP.get(contador).parametro13, myListCP.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(EFECTO_OCUPANTES)) {
            hiloconexionefectoocupantes = new ObtenerWebServiceEnviarDatos();
            hiloconexionefectoocupantes.execute(myListEfectoOcupantes.get(contador).nombreTabla,
                    myListEfectoOcupantes.get(contador).parametro1, myListEfectoOcupantes.get(contador).parametro2, myListEfectoOcupantes.get(contador).parametro3,
                    myListEfectoOcupantes.get(contador).parametro4, myListEfectoOcupantes.get(contador).parametro5, myListEfectoOcupantes.get(contador).parametro6,
                    myListEfectoOcupantes.get(contador).parametro7, myListEfectoOcupantes.get(contador).parametro8, myListEfectoOcupantes.get(contador).parametro9,
                    myListEfectoOcupantes.get(contador).parametro10, myListEfectoOcupantes.get(contador).parametro11, myListEfectoOcupantes.get(contador).parametro12,
                    myListEfectoOcupantes.get(contador).parametro13, myListEfectoOcupantes.get(contador).parametro14);

        }else if(nombreTabla.equalsIgnoreCase(FINAL)){
            // FINAL sends the name plus fourteen NULO values, so contador plays no part here.
            hiloconexioncontardatos = new ObtenerWebServiceEnviarDatos();
            hiloconexioncontardatos.execute(FINAL, NULO, NULO, NULO,
                    NULO, NULO, NULO, NULO,
                    NULO, NULO, NULO, NULO,
                    NULO, NULO, NULO);
        }
    }

    /**
     * With FINAL, starts a lookup whose query carries FINAL as the document, RECIBIRDATOS as the
     * building and NULO for nomenclature and classification; any other name does nothing.
     */
    public void ejecutarRespuestaFormulario(String nombreTabla,JSONObject jsonobj){
        if ((nombreTabla.equalsIgnoreCase(FINAL))) {
            hiloconexionactualizardatos = new ObtenerWebServiceRecibirDatos();
            hiloconexionactualizardatos.execute(FINAL, RECIBIRDATOS, NULO, NULO,
                    NULO, NULO, NULO, NULO,
                    NULO, NULO, NULO, NULO,
                    NULO, NULO, NULO);
        }
    }

    /**
     * Finds the local user by session document, then that user's evaluation with the given id and
     * flag 0, then its building with flag 0; only when all three exist does it save their ids and
     * start the lookup. Column 3 of the evaluation row is the building id, and column 5 of the
     * user row is the document sent to the server.
     */
    public void obtenerIdsEvaluacionDBInterna (long idEvaluacionParametro){
        cUsuario = datos.obtenerUsuarioPorDocumento(documento_);
        if (cUsuario.moveToFirst()){
            idUsuarioFound = cUsuario.getLong(0);
            cEvaluacion = datos.obtenerEvaluacionPorUsuarioSincronizadoIdEvaluacion(idUsuarioFound, "0", idEvaluacionParametro);
            if (cEvaluacion.moveToFirst()){
                idEdificioFound = cEvaluacion.getLong(3);
                cEdificio = datos.obtenerEdificioPoridEdificioSincronizado(idEdificioFound, "0");
                if (cEdificio.moveToFirst()){
                    idEvaluacionDB = cEvaluacion.getLong(0);
                    fkIdUsuarioDB = cEvaluacion.getLong(2);
                    fkIdEdificioDB = cEvaluacion.getLong(3);

                    // The document goes into the item's name slot; the lookup below reads item 0
                    // and its first three values.
                    myListVerificarSincronizacionDB.add(new AdicionarItemsWebService(cUsuario.getString(5),cEdificio.getString(1),cEdificio.getString(2),cEvaluacion.getString(4),NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                    hiloconexionactualizardatos = new ObtenerWebServiceRecibirDatos();
                    hiloconexionactualizardatos.execute(myListVerificarSincronizacionDB.get(0).nombreTabla, myListVerificarSincronizacionDB.get(0).parametro1,
                            myListVerificarSincronizacionDB.get(0).parametro2, myListVerificarSincronizacionDB.get(0).parametro3);
                }
            }
        }
    }

    /**
     * Builds a queue per table from the local rows of this evaluation still flagged "0" and starts
     * the uploads. Single-row tables start as soon as their row is read. Multi-row RTA and
     * EFECTO_OCUPANTES tables start only row 0 here, and onPostExecute sends the rest. The
     * lookups are nested, so a missing user, evaluation or building skips every table below it. totalRegistros is set at
     * the end from all list sizes; the upload tasks compare their counter against it to decide
     * when to send FINAL.
     */
    public void recorrerFormulariosNoSincIdEvaluacion(long idEvaluacionParametro){

        // Refreshes correo_ from the session before any row is queued.
        cargarVariablesSesion();

        cUsuario = datos.obtenerUsuarioPorDocumento(documento_);
        if (cUsuario.moveToFirst()){
            nombreTabla = USUARIO;
            // User columns 1 to 9 map in order to parametro1 to parametro9; the rest are NULO.
            myListUsuario.add(new AdicionarItemsWebService(nombreTabla, cUsuario.getString(1), cUsuario.getString(2), cUsuario.getString(3),
                    cUsuario.getString(4), cUsuario.getString(5), cUsuario.getString(6), cUsuario.getString(7), cUsuario.getString(8),
                    cUsuario.getString(9), NULO, NULO, NULO, NULO, NULO));

            sizeUsuario = myListUsuario.size();
            // The send starts only when this is the first item in the list, which holds on the
            // first walk in this activity.
            if (sizeUsuario == 1){
                hiloconexionusuario = new ObtenerWebServiceEnviarDatos();
                hiloconexionusuario.execute(myListUsuario.get(contadorUsuario).nombreTabla, myListUsuario.get(contadorUsuario).parametro1,
                        myListUsuario.get(contadorUsuario).parametro2,myListUsuario.get(contadorUsuario).parametro3,
                        myListUsuario.get(contadorUsuario).parametro4,myListUsuario.get(contadorUsuario).parametro5,
                        myListUsuario.get(contadorUsuario).parametro6,myListUsuario.get(contadorUsuario).parametro7,
                        myListUsuario.get(contadorUsuario).parametro8,myListUsuario.get(contadorUsuario).parametro9,
                        myListUsuario.get(contadorUsuario).parametro10,myListUsuario.get(contadorUsuario).parametro11,
                        myListUsuario.get(contadorUsuario).parametro12,myListUsuario.get(contadorUsuario).parametro13,
                        myListUsuario.get(contadorUsuario).parametro14);
            }

            // Column 0 of the user row is its local id, which scopes the evaluation query together
            // with flag 0 and the evaluation id.
            idUsuarioFound = cUsuario.getLong(0); //Obtiene el ID del usuario encontrado en la tabla local
            cEvaluacion = datos.obtenerEvaluacionPorUsuarioSincronizadoIdEvaluacion(idUsuarioFound, "0", idEvaluacionParametro);
            Log.i("punto control", "ok");
            if (cEvaluacion.moveToFirst()){
                nombreTabla = EVALUACION;
                // Evaluation columns go out in the order 4, 5, 0, 1, 2, 3, not in column order.
                myListEvaluacion.add(new AdicionarItemsWebService(nombreTabla, cEvaluacion.getString(4), cEvaluacion.getString(5),
                        cEvaluacion.getString(0), cEvaluacion.getString(1), cEvaluacion.getString(2), cEvaluacion.getString(3),
                        NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                sizeEvaluacion = myListEvaluacion.size();
                if (sizeEvaluacion == 1){
                    hiloconexionevaluacion = new ObtenerWebServiceEnviarDatos();
                    hiloconexionevaluacion.execute(myListEvaluacion.get(contadorEvaluacion).nombreTabla, myListEvaluacion.get(contadorEvaluacion).parametro1,
                            myListEvaluacion.get(contadorEvaluacion).parametro2,myListEvaluacion.get(contadorEvaluacion).parametro3,
                            myListEvaluacion.get(contadorEvaluacion).parametro4,myListEvaluacion.get(contadorEvaluacion).parametro5,
                            myListEvaluacion.get(contadorEvaluacion).parametro6,myListEvaluacion.get(contadorEvaluacion).parametro7,
                            myListEvaluacion.get(contadorEvaluacion).parametro8,myListEvaluacion.get(contadorEvaluacion).parametro9,
                            myListEvaluacion.get(contadorEvaluacion).parametro10,myListEvaluacion.get(contadorEvaluacion).parametro11,
                            myListEvaluacion.get(contadorEvaluacion).parametro12,myListEvaluacion.get(contadorEvaluacion).parametro13,
                            myListEvaluacion.get(contadorEvaluacion).parametro14);
                }
                // Column 3 of the evaluation row is the building id; the building must still be
                // flagged 0 for anything below to be queued.
                idEdificioFound = cEvaluacion.getLong(3); //Obtiene el id del edificio encontrado de la tabla local
                cEdificio = datos.obtenerEdificioPoridEdificioSincronizado(idEdificioFound,"0");
                if (cEdificio.moveToFirst()){
                    nombreTabla = EDIFICIO;
                    // The id is then reread from column 0 of the building row, and it keys the
                    // structure description query.
                    idEdificioFound = cEdificio.getLong(0);         //Obtiene el ID del "Edificio" de la tabla local
                    idEvaluacionFound = cEvaluacion.getLong(0);     //Obtiene el ID de la "Evaluación" de la tabla local
                    // All fourteen building columns after column 0 are sent in order.
                    myListEdificio.add(new AdicionarItemsWebService(nombreTabla, cEdificio.getString(1), cEdificio.getString(2),
                            cEdificio.getString(3), cEdificio.getString(4), cEdificio.getString(5), cEdificio.getString(6),
                            cEdificio.getString(7), cEdificio.getString(8), cEdificio.getString(9), cEdificio.getString(10),
                            cEdificio.getString(11), cEdificio.getString(12), cEdificio.getString(13), cEdificio.getString(14)));

                    sizeEdificio = myListEdificio.size();
                    if (sizeEdificio == 1){
                        hiloconexionedificio = new ObtenerWebServiceEnviarDatos();
                        hiloconexionedificio.execute(myListEdificio.get(contadorEdificio).nombreTabla, myListEdificio.get(contadorEdificio).parametro1,
                                myListEdificio.get(contadorEdificio).parametro2,myListEdificio.get(contadorEdificio).parametro3,
                                myListEdificio.get(contadorEdificio).parametro4,myListEdificio.get(contadorEdificio).parametro5,
                                myListEdificio.get(contadorEdificio).parametro6,myListEdificio.get(contadorEdificio).parametro7,
                                myListEdificio.get(contadorEdificio).parametro8,myListEdificio.get(contadorEdificio).parametro9,
                                myListEdificio.get(contadorEdificio).parametro10,myListEdificio.get(contadorEdificio).parametro11,
                                myListEdificio.get(contadorEdificio).parametro12,myListEdificio.get(contadorEdificio).parametro13,
                                myListEdificio.get(contadorEdificio).parametro14);
                    }

                    // Only the first structure description row is sent, with its columns 3 to 5;
                    // this query is called without a sync flag argument.
                    cDescripcionEstructura = datos.obtenerDescripcionEstructuraPorEdificio(idEdificioFound);
                    if (cDescripcionEstructura.moveToFirst()){
                        nombreTabla = DESCRIPCION_ESTRUCTURA;
                        myListDescripcionEstructura.add(new AdicionarItemsWebService(nombreTabla, cDescripcionEstructura.getString(3),
                                cDescripcionEstructura.getString(4), cDescripcionEstructura.getString(5), NULO,
                                NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                        sizeDescripcionEstructura = myListDescripcionEstructura.size();
                        if (sizeDescripcionEstructura == 1){
                            hiloconexiondescripcionestructura = new ObtenerWebServiceEnviarDatos();
                            hiloconexiondescripcionestructura.execute(myListDescripcionEstructura.get(contadorDescripcionEstructura).nombreTabla, myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro1,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro2,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro3,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro4,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro5,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro6,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro7,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro8,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro9,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro10,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro11,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro12,myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro13,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro14);

                        }
                    }
                    // Every building-state row flagged 0 is queued first, each carrying its
                    // columns 1 and 3.
                    cEstadoEdificacion = datos.obtenerRtaEstadoEdificacionPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cEstadoEdificacion.moveToFirst()){
                        do {
                            nombreTabla = RTA_ESTADO_EDIFICACION;
                            myListEstadoEdificacion.add(new AdicionarItemsWebService(nombreTabla,cEstadoEdificacion.getString(1),cEstadoEdificacion.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                        }while (cEstadoEdificacion.moveToNext());

                        sizeEstEdif = myListEstadoEdificacion.size();
                        // Row 0 starts here. Rows 1 and up are sent one by one from onPostExecute
                        // as each previous one completes.
                        if (sizeEstEdif > 0){
                            hiloconexionrtaestadoedificacion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtaestadoedificacion.execute(myListEstadoEdificacion.get(contadorEstEdif).nombreTabla, myListEstadoEdificacion.get(contadorEstEdif).parametro1,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro2,myListEstadoEdificacion.get(contadorEstEdif).parametro3,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro4,myListEstadoEdificacion.get(contadorEstEdif).parametro5,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro6,myListEstadoEdificacion.get(contadorEstEdif).parametro7,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro8,myListEstadoEdificacion.get(contadorEstEdif).parametro9,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro10,myListEstadoEdificacion.get(contadorEstEdif).parametro11,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro12,myListEstadoEdificacion.get(contadorEstEdif).parametro13,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro14);
                        }
                    }

                    // Visits, interventions, safety measures and preexisting conditions repeat the
                    // building-state pattern: queue every unsynchronized row with columns 1 and 3,
                    // then start row 0.
                    cVisita = datos.obtenerRtaVisitaPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if (cVisita.moveToFirst()){
                        do {
                            nombreTabla = RTA_VISITA;
                            myListRtaVisita.add(new AdicionarItemsWebService(nombreTabla, cVisita.getString(1),cVisita.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                        }while (cVisita.moveToNext());

                        sizeRtaVisita = myListRtaVisita.size();
                        if (sizeRtaVisita > 0){
                            hiloconexionrtavisita = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtavisita.execute(myListRtaVisita.get(contadorRtaVisita).nombreTabla, myListRtaVisita.get(contadorRtaVisita).parametro1,
                                    myListRtaVisita.get(contadorRtaVisita).parametro2,myListRtaVisita.get(contadorRtaVisita).parametro3,
                                    myListRtaVisita.get(contadorRtaVisita).parametro4,myListRtaVisita.get(contadorRtaVisita).parametro5,
                                    myListRtaVisita.get(contadorRtaVisita).parametro6,myListRtaVisita.get(contadorRtaVisita).parametro7,
                                    myListRtaVisita.get(contadorRtaVisita).parametro8,myListRtaVisita.get(contadorRtaVisita).parametro9,
                                    myListRtaVisita.get(contadorRtaVisita).parametro10,myListRtaVisita.get(contadorRtaVisita).parametro11,
                                    myListRtaVisita.get(contadorRtaVisita).parametro12,myListRtaVisita.get(contadorRtaVisita).parametro13,
                                    myListRtaVisita.get(contadorRtaVisita).parametro14);
                        }
                    }

                    cIntervencion = datos.obtenerRtaIntervencionPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if (cIntervencion.moveToFirst()){
                        do {
                            nombreTabla = RTA_INTERVENCION;
                            myListRtaIntervencion.add(new AdicionarItemsWebService(nombreTabla, cIntervencion.getString(1),cIntervencion.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                        }while (cIntervencion.moveToNext());

                        sizeRtaIntervencion = myListRtaIntervencion.size();
                        if (sizeRtaIntervencion > 0){
                            hiloconexionrtaintervencion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtaintervencion.execute(myListRtaIntervencion.get(contadorRtaIntervencion).nombreTabla, myListRtaIntervencion.get(contadorRtaIntervencion).parametro1,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro2,myListRtaIntervencion.get(contadorRtaIntervencion).parametro3,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro4,myListRtaIntervencion.get(contadorRtaIntervencion).parametro5,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro6,myListRtaIntervencion.get(contadorRtaIntervencion).parametro7,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro8,myListRtaIntervencion.get(contadorRtaIntervencion).parametro9,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro10,myListRtaIntervencion.get(contadorRtaIntervencion).parametro11,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro12,myListRtaIntervencion.get(contadorRtaIntervencion).parametro13,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro14);
                        }
                    }

                    cMedidasSeguridad = datos.obtenerRtaMedidasSeguridadPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if (cMedidasSeguridad.moveToFirst()){
                        do {
                            nombreTabla = RTA_MEDIDAS_SEGURIDAD;
                            myListMedidasSeguridad.add(new AdicionarItemsWebService(nombreTabla, cMedidasSeguridad.getString(1),cMedidasSeguridad.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                        }while (cMedidasSeguridad.moveToNext());

                        sizeMedidasSeguridad = myListMedidasSeguridad.size();
                        if (sizeMedidasSeguridad > 0){
                            hiloconexionrtamedidasseguridad = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtamedidasseguridad.execute(myListMedidasSeguridad.get(contadorMedidasSeguridad).nombreTabla, myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro1,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro2,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro3,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro4,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro5,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro6,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro7,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro8,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro9,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro10,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro11,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro12,myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro13,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro14);
                        }
                    }

                    cCondicionesPreexistentes = datos.obtenerRtaCondicionesPreexistentesPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if (cCondicionesPreexistentes.moveToFirst()){
                        do {
                            nombreTabla = RTA_CONDICIONES_PREEXISTENTES;
                            myListCP.add(new AdicionarItemsWebService(nombreTabla,cCondicionesPreexistentes.getString(1), cCondicionesPreexistentes.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO,NULO, NULO, NULO, NULO));
                        }while (cCondicionesPreexistentes.moveToNext());

                        sizeCP = myListCP.size();
                        if (sizeCP > 0){
                            hiloconexionrtacondicionespreexistentes = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtacondicionespreexistentes.execute(myListCP.get(contadorCP).nombreTabla, myListCP.get(contadorCP).parametro1,
                                    myListCP.get(contadorCP).parametro2,myListCP.get(contadorCP).parametro3,
                                    myListCP.get(contadorCP).parametro4,myListCP.get(contadorCP).parametro5,
                                    myListCP.get(contadorCP).parametro6,myListCP.get(contadorCP).parametro7,
                                    myListCP.get(contadorCP).parametro8,myListCP.get(contadorCP).parametro9,
                                    myListCP.get(contadorCP).parametro10,myListCP.get(contadorCP).parametro11,
                                    myListCP.get(contadorCP).parametro12,myListCP.get(contadorCP).parametro13,
                                    myListCP.get(contadorCP).parametro14);
                        }
                    }

                    cEfectosOcupantes = datos.obtenerEfectoOcupantesPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cEfectosOcupantes.moveToFirst()){
                        do {
                            nombreTabla = EFECTO_OCUPANTES;
                            // Occupant effects send columns 1 to 4 and, like the RTA tables, chain
                            // their remaining rows from onPostExecute.
                            myListEfectoOcupantes.add(new AdicionarItemsWebService(nombreTabla, cEfectosOcupantes.getString(1), cEfectosOcupantes.getString(2),
                                    cEfectosOcupantes.getString(3), cEfectosOcupantes.getString(4), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));
                        }while (cEfectosOcupantes.moveToNext());

                        sizeEfectoOcupantes = myListEfectoOcupantes.size();
                        if (sizeEfectoOcupantes > 0){
                            hiloconexionefectoocupantes = new ObtenerWebServiceEnviarDatos();
                            hiloconexionefectoocupantes.execute(myListEfectoOcupantes.get(contadorEfectoOcupantes).nombreTabla, myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro1,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro2,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro3,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro4,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro5,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro6,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro7,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro8,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro9,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro10,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro11,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro12,myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro13,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro14);
                        }
                    }

                    // Building occupancy, contact, comments and inspectors are single-row tables:
                    // only the first cursor row is queued and sent at once, with no chaining.
                    cOcupacionEdificacion = datos.obtenerOcupacionEdificacionPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cOcupacionEdificacion.moveToFirst()){
                        nombreTabla = OCUPACION_EDIFICACION;
                        myListOcupacionEdificacion.add(new AdicionarItemsWebService(nombreTabla, cOcupacionEdificacion.getString(1), cOcupacionEdificacion.getString(2),
                                cOcupacionEdificacion.getString(3), cOcupacionEdificacion.getString(4), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                        sizeOcupacionEdificacion = myListOcupacionEdificacion.size();
                        if (sizeOcupacionEdificacion == 1){
                            hiloconexionocupacionedificacion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionocupacionedificacion.execute(myListOcupacionEdificacion.get(contadorOcupacionEdificacion).nombreTabla, myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro1,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro2,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro3,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro4,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro5,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro6,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro7,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro8,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro9,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro10,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro11,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro12,myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro13,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro14);
                        }
                    }

                    cContacto = datos.obtenerContactoPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cContacto.moveToFirst()){
                        nombreTabla = CONTACTO;
                        // Contact sends columns 1 to 3.
                        myListContacto.add(new AdicionarItemsWebService(nombreTabla, cContacto.getString(1), cContacto.getString(2),
                                cContacto.getString(3), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                        sizeContacto = myListContacto.size();
                        if (sizeContacto == 1){
                            hiloconexioncontacto = new ObtenerWebServiceEnviarDatos();
                            hiloconexioncontacto.execute(myListContacto.get(contadorContacto).nombreTabla, myListContacto.get(contadorContacto).parametro1,
                                    myListContacto.get(contadorContacto).parametro2,myListContacto.get(contadorContacto).parametro3,
                                    myListContacto.get(contadorContacto).parametro4,myListContacto.get(contadorContacto).parametro5,
                                    myListContacto.get(contadorContacto).parametro6,myListContacto.get(contadorContacto).parametro7,
                                    myListContacto.get(contadorContacto).parametro8,myListContacto.get(contadorContacto).parametro9,
                                    myListContacto.get(contadorContacto).parametro10,myListContacto.get(contadorContacto).parametro11,
                                    myListContacto.get(contadorContacto).parametro12,myListContacto.get(contadorContacto).parametro13,
                                    myListContacto.get(contadorContacto).parametro14);
                        }
                    }

                    cComentarios = datos.obtenerComentariosPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cComentarios.moveToFirst()){
                        nombreTabla = COMENTARIOS;
                        // Comments send only column 1.
                        myListComentarios.add(new AdicionarItemsWebService(nombreTabla, cComentarios.getString(1), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                        sizeComentarios = myListComentarios.size();
                        if (sizeComentarios == 1){
                            hiloconexioncomentarios = new ObtenerWebServiceEnviarDatos();
                            hiloconexioncomentarios.execute(myListComentarios.get(contadorComentarios).nombreTabla, myListComentarios.get(contadorComentarios).parametro1,
                                    myListComentarios.get(contadorComentarios).parametro2,myListComentarios.get(contadorComentarios).parametro3,
                                    myListComentarios.get(contadorComentarios).parametro4,myListComentarios.get(contadorComentarios).parametro5,
                                    myListComentarios.get(contadorComentarios).parametro6,myListComentarios.get(contadorComentarios).parametro7,
                                    myListComentarios.get(contadorComentarios).parametro8,myListComentarios.get(contadorComentarios).parametro9,
                                    myListComentarios.get(contadorComentarios).parametro10,myListComentarios.get(contadorComentarios).parametro11,
                                    myListComentarios.get(contadorComentarios).parametro12,myListComentarios.get(contadorComentarios).parametro13,
                                    myListComentarios.get(contadorComentarios).parametro14);
                        }
                    }

                    cInspectores = datos.obtenerInspectoresPorEvaluacionSincronizado(idEvaluacionFound, "0");
                    if (cInspectores.moveToFirst()){
                        nombreTabla = INSPECTORES;
                        // Inspectors send columns 1 to 5.
                        myListInspectores.add(new AdicionarItemsWebService(nombreTabla, cInspectores.getString(1), cInspectores.getString(2),
                                cInspectores.getString(3), cInspectores.getString(4), cInspectores.getString(5), NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO, NULO));

                        sizeInspectores = myListInspectores.size();
                        if (sizeInspectores == 1){
                            hiloconexioninspectores = new ObtenerWebServiceEnviarDatos();
                            hiloconexioninspectores.execute(myListInspectores.get(contadorInspectores).nombreTabla, myListInspectores.get(contadorInspectores).parametro1,
                                    myListInspectores.get(contadorInspectores).parametro2,myListInspectores.get(contadorInspectores).parametro3,
                                    myListInspectores.get(contadorInspectores).parametro4,myListInspectores.get(contadorInspectores).parametro5,
                                    myListInspectores.get(contadorInspectores).parametro6,myListInspectores.get(contadorInspectores).parametro7,
                                    myListInspectores.get(contadorInspectores).parametro8,myListInspectores.get(contadorInspectores).parametro9,
                                    myListInspectores.get(contadorInspectores).parametro10,myListInspectores.get(contadorInspectores).parametro11,
                                    myListInspectores.get(contadorInspectores).parametro12,myListInspectores.get(contadorInspectores).parametro13,
                                    myListInspectores.get(contadorInspectores).parametro14);
                        }
                    }
                }
            }
        }

        //calcula el total de registros a sincronizar
        totalRegistros = sizeUsuario+sizeEdificio+sizeEvaluacion+sizeDescripcionEstructura+sizeEstEdif+sizeRtaVisita+sizeRtaIntervencion
                +sizeMedidasSeguridad+sizeCP+sizeEfectoOcupantes+sizeOcupacionEdificacion+sizeContacto+sizeComentarios+sizeInspectores;

    }

    /**
     * Rereads only the mail from the session; the name fields and documento_ keep the values read
     * in onCreate.
     */
    void cargarVariablesSesion(){
        HashMap<String, String> user2 = session.getUserDetails();
        correo_ = user2.get("correo");
        Log.i("punto control", "control");
        Log.i("Ok","Ok");
    }
    //Metodo para poner en color los textview de acuerdo a la habitabilidad
    public void habitabilityColorText(String usoEdificio, TextView tv){
        // Matches are exact apart from case: uso restringido turns yellow, while Habitable with a
        // trailing space, or Sin datos, gets the white fallback.
        if (usoEdificio.equalsIgnoreCase(HABITABLE)){
            tv.setTextColor(VERDE);
        }else{
            if (usoEdificio.equalsIgnoreCase(RESTRINGIDO)){
                tv.setTextColor(AMARILLO);
            }else{
                if (usoEdificio.equalsIgnoreCase(NOHABITABLE)){
                    tv.setTextColor(NARANJA);
                }else{
                    if (usoEdificio.equalsIgnoreCase(COLAPSO)){
                        tv.setTextColor(ROJO);
                    }else{
                        // White is the fallback for any other text, including an empty label.
                        tv.setTextColor(BLANCO);
                    }
                }
            }
        }
    }

    /**
     * Maps a null or empty string to SIN_DATO and returns any other value unchanged.
     */
    public String sinDatoString(String dato){
        String retornar;
            // Example: null and the empty string both give Sin datos, while a single space is
            // returned unchanged, since isEmpty does not trim.
            if(dato == null || dato.isEmpty()){
                retornar = SIN_DATO;
            }else{
                retornar = dato;
            }
        return retornar;
    }
}
