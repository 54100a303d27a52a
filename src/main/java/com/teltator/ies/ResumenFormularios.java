/*
 * Lists the local records found for the session's document number and, as soon as the screen
 * opens, uploads that user's not-yet-sent form data to a REST insert endpoint, one GET request per
 * table row. onCreate reads the session, fills the list through getArrayItems and then calls
 * recorrerFormulariosNoSinc. That method walks user, evaluation, building and answer tables,
 * queues each row in a per-table list, and starts the first request of each table with
 * ObtenerWebServiceEnviarDatos. Each task counts HTTP 200 replies in contadorRegistros. Its
 * onPostExecute sends the next row of multi-row tables through ejecutar, and when the count equals
 * totalRegistros it sends a closing FINAL request. The lists, sizes and counters are activity
 * fields shared by the main thread and the background tasks.
 */
package com.teltator.ies;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.teltator.ies.sessionsManager.SessionManager;
import com.teltator.ies.sqlite.OperacionesDbEdebog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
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
 * All upload bookkeeping is instance state. recorrerFormulariosNoSinc fills the per-table lists,
 * sizes and totals once, and the AsyncTask callbacks then read and advance the counters. They
 * start from zero only in a new activity instance.
 */
public class ResumenFormularios extends AppCompatActivity {

    /**
     * The base address comes from a JVM system property, with a built-in default. The string ends
     * in the nombreTabla query parameter, so doInBackground appends the encoded table tag directly
     * and then the fourteen &parametroN pairs.
     */
    private static final String API_REST_INSERTAR_DATOS = System.getProperty("edebog.servidor", "https://app1.example") + "/EDEBOG/InsertarFormulario?nombreTabla=";
    //Llave encriptación
    public static String key="ENCRYPTION_KEY_PLACEHOLDER";
    public static String iv="0123456789ABCDEF";
    /**
     * Table tags. Each one is passed as the first task argument, sent as nombreTabla, and returned
     * by doInBackground. onPostExecute and ejecutar then match it without regard to case to pick
     * the list whose next row goes out.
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
     * FINAL names no local table. It tags the closing request, which is sent once the success
     * count equals totalRegistros. doInBackground returns an empty string for that request, which
     * ends the chain.
     */
    public static String FINAL = "FINAL";
    /**
     * Filler for unused parameter slots, so each request carries all fourteen parameters.
     * stringEncoder also puts it in place of a null column value before encoding.
     */
    public static String NULO = "nulo";
    public static final String EVENTO_SISMICO = "0";
    public static final String SIMULACRO = "1";
    /**
     * Session store. onCreate reads names, email and document number from it, and
     * cargarVariablesSesion reads the email again.
     */
    SessionManager session;
    String nombre_, apellido_,correo_;
    /**
     * Document number from the session. It selects both the records shown in the list and the user
     * row whose data is uploaded.
     */
    long documento_;
    /**
     * Database helper obtained through obtenerInstancia in onCreate. Every query in this activity
     * goes through it, so it must be set before getArrayItems or recorrerFormulariosNoSinc run.
     */
    OperacionesDbEdebog datos;
    /**
     * getArrayItems leaves this cursor past its last row. The click handler moves it back with
     * moveToPosition, which relies on adapter items being in the same order as cursor rows.
     */
    Cursor cListadoFormularios;
    /**
     * One cursor per query in recorrerFormulariosNoSinc. Values are read from the current row
     * while the queued item is built, so each cursor must still be on that row at that point.
     */
    Cursor cUsuario;
    Cursor cEdificio;
    Cursor cDescripcionEstructura;
    Cursor cEvaluacion;
    Cursor cEstadoEdificacion;
    Cursor cVisita;
    Cursor cIntervencion;
    Cursor cMedidasSeguridad;
    Cursor cCondicionesPreexistentes;
    Cursor cEfectosOcupantes;
    Cursor cOcupacionEdificacion;
    Cursor cContacto;
    Cursor cComentarios;
    Cursor cInspectores;
    /**
     * Keys passed down the nested lookups. The user id selects the evaluation, the evaluation's
     * column 3 selects the building, and the evaluation id selects each answer table.
     */
    Long idUsuarioFound=0L;
    Long idEdificioFound=0L;
    Long idEvaluacionFound=0L;
    /**
     * Holds the tag of the row being queued. It is overwritten for each table and copied into the
     * queued item, which the tasks read instead.
     */
    String nombreTabla = "";
    ObtenerWebServiceEnviarDatos hiloconexion;
    /**
     * Each handle is replaced by a new task every time its table sends a row. The earlier task
     * keeps running, because an AsyncTask instance runs once and is not cancelled here.
     */
    ObtenerWebServiceEnviarDatos hiloconexionusuario;
    ObtenerWebServiceEnviarDatos hiloconexionedificio;
    ObtenerWebServiceEnviarDatos hiloconexiondescripcionestructura;
    ObtenerWebServiceEnviarDatos hiloconexionevaluacion;
    ObtenerWebServiceEnviarDatos hiloconexionrtaestadoedificacion;
    ObtenerWebServiceEnviarDatos hiloconexionrtavisita;
    ObtenerWebServiceEnviarDatos hiloconexionrtaintervencion;
    ObtenerWebServiceEnviarDatos hiloconexionrtamedidasseguridad;
    ObtenerWebServiceEnviarDatos hiloconexionrtacondicionespreexistentes;
    ObtenerWebServiceEnviarDatos hiloconexionefectoocupantes;
    ObtenerWebServiceEnviarDatos hiloconexionocupacionedificacion;
    ObtenerWebServiceEnviarDatos hiloconexioncontacto;
    ObtenerWebServiceEnviarDatos hiloconexioncomentarios;
    ObtenerWebServiceEnviarDatos hiloconexioninspectores;
    ObtenerWebServiceEnviarDatos hiloconexioncontardatos;

    /**
     * Queued rows per table, each a tag plus fourteen string parameters. The single-row tables get
     * at most one item per call of recorrerFormulariosNoSinc. The six answer tables get one item
     * for every row their cursor returned.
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
     * Row counts copied from the lists after they are filled. They bound the row chains in
     * onPostExecute, and their sum is totalRegistros.
     */
    int sizeUsuario = 0;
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
     * Index of the row each table is sending. Only the six answer-table counters move, in
     * onPostExecute. The others stay 0, so their execute calls read the first item.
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
     * totalRegistros is the number of queued rows and contadorRegistros the number of requests
     * answered with HTTP 200. finalRegistros is the index handed to ejecutar with FINAL; it stays
     * 0, and ejecutar ignores it for that tag.
     */
    int totalRegistros, contadorRegistros = 0, finalRegistros = 0;

    /**
     * Adapter holding the items built once in onCreate from the local records. The upload
     * callbacks do not touch it.
     */
    ResumenInspeccionAdapter adapter;
    ListView listView;



    /**
     * Order matters here. datos must exist before getArrayItems queries it, and getArrayItems must
     * run before any click can read cListadoFormularios. recorrerFormulariosNoSinc runs on each
     * creation of this activity, whatever savedInstanceState holds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumen_formularios);
        session = new SessionManager(getApplicationContext());
        // The session map is read with the keys firstname, lastname1 and correo. A missing key
        // gives null in the matching field.
        HashMap<String,String>sesMap=session.getUserDetails();
        nombre_=sesMap.get("firstname");
        apellido_=sesMap.get("lastname1");
        correo_=sesMap.get("correo");
        documento_=session.getDocumento();
        datos = OperacionesDbEdebog.obtenerInstancia(getApplicationContext());
        // getArrayItems runs inside this constructor call and sets cListadoFormularios, which the
        // item-click handler reads later.
        adapter = new ResumenInspeccionAdapter(this, getArrayItems());
        // Queues the uploads and starts the first request of each table. The requests run on
        // background threads, so the list appears without waiting for them.
        recorrerFormulariosNoSinc();
        listView=(ListView)findViewById(R.id.resumenFormularios);
        listView.setAdapter(adapter);
       // Position i indexes both the adapter and cListadoFormularios, because getArrayItems added
       // exactly one item per cursor row, in cursor order.
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                posicionResumenInspeccion(cListadoFormularios,i);
            }
        });
        // The up arrow is replaced with a close icon. getSupportActionBar returns null when the
        // theme provides no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_button_24dp);
        }


    }

    /**
     * Opens the detail screen for row i. Column 4 is read as text and passed as tipoevento.
     * Columns 5 and 6 are read as longs and passed as idevaluacion and sincronizado.
     */
    public void posicionResumenInspeccion(Cursor c, int i){
        c.moveToPosition(i);
        Intent intent = new Intent(ResumenFormularios.this, DetalleResumenFormularioActivity.class);
        intent.putExtra("tipoevento",c.getString(4));
        intent.putExtra("idevaluacion",c.getLong(5));
        intent.putExtra("sincronizado",c.getLong(6));
        startActivity(intent);
        // Called right after startActivity so the slide-in and slide-out animations apply to this
        // transition.
        overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }


    /**
     * Builds one ResumenInspeccion per row returned for the session's document number. The address
     * joins columns 0 and 1 with a comma and space, so "Calle 5" and "10-20" give "Calle 5,
     * 10-20". An empty cursor gives an empty list.
     */
    public ArrayList<ResumenInspeccion> getArrayItems() {
        ArrayList<ResumenInspeccion> listItems = new ArrayList<ResumenInspeccion>();

        // The cursor is kept in the field because the click handler reuses it after this loop.
        cListadoFormularios=datos.listadoInspeccionesPorDocumento(documento_);
        // A fresh cursor starts before its first row, so the first moveToNext lands on row 0. The
        // loop ends with the cursor past the last row.
        while(cListadoFormularios.moveToNext()){
            String direccion = cListadoFormularios.getString(0);
            String nomenclatura = cListadoFormularios.getString(1);
            String direccionCompleta =direccion+", "+nomenclatura;
            String nombreEdificacion = cListadoFormularios.getString(2);
            String nomClasificacion = cListadoFormularios.getString(3);
            String tipoEvaluacion = cListadoFormularios.getString(4);
            // Column 5 is not read here. posicionResumenInspeccion reads it as the evaluation id,
            // and reads column 6 as a long rather than as text.
            String sincronizado = cListadoFormularios.getString(6);

            // The circle icon is chosen from the classification text in column 3.
            listItems.add(new ResumenInspeccion(nombreEdificacion,direccionCompleta,nomClasificacion,getIconHabitability(nomClasificacion),tipoEvaluacion,sincronizado));

        }

        return listItems;
    }

    /**
     * Maps four classification labels, compared without regard to case, to circle drawables from
     * green through yellow and orange to red. Any other text gives 0, which is not a valid
     * resource id. A null argument throws NullPointerException at the first equalsIgnoreCase.
     */
    public int getIconHabitability(String habitability){
        int circleColor = 0;
        if(habitability.equalsIgnoreCase("Habitable")){
            circleColor = R.drawable.circulo_verde;
        }else if(habitability.equalsIgnoreCase("Uso restringido")){
            circleColor = R.drawable.circulo_amarillo;
        }else if (habitability.equalsIgnoreCase("No habitable")){
            circleColor = R.drawable.circulo_naranja;
        }else if( habitability.equalsIgnoreCase("Peligro de colapso")){
            circleColor = R.drawable.circulo_rojo;
        }

        return circleColor;
    }


    /**
     * Walks the local data top-down and queues what to send. It starts with the user for the
     * session document, then that user's evaluation matched with sync argument "0", then the
     * building and structure description, then that evaluation's answer tables. Each level runs
     * only if the level above found a row, so a missing user sends nothing and leaves
     * totalRegistros at 0.
     */
    public void recorrerFormulariosNoSinc(){
        cargarVariablesSesion();
        cUsuario=datos.obtenerUsuarioPorDocumento(documento_);
        // moveToFirst returns false on an empty cursor, and then the whole upload is skipped.
        if(cUsuario.moveToFirst()){
            nombreTabla = USUARIO;
            // Columns 1 through 9 fill parametro1 to parametro9, and the remaining five slots get
            // NULO. Column 0 is not sent but supplies idUsuarioFound below.
            myListUsuario.add(new AdicionarItemsWebService(nombreTabla,cUsuario.getString(1),cUsuario.getString(2),
                    cUsuario.getString(3),cUsuario.getString(4),cUsuario.getString(5),cUsuario.getString(6),
                    cUsuario.getString(7),cUsuario.getString(8),cUsuario.getString(9),
                    NULO,NULO,NULO,NULO,NULO));
            sizeUsuario=myListUsuario.size();
            // The == 1 test holds only on the first call in this instance. The list is a field, so
            // a second call would make the size 2 and skip the send.
            if(sizeUsuario==1){
                hiloconexionusuario = new ObtenerWebServiceEnviarDatos();
                // Passes the tag and the fourteen parameters as the fifteen varargs that
                // doInBackground reads by index 0 to 14.
                hiloconexionusuario.execute(
                        myListUsuario.get(contadorUsuario).nombreTabla,
                        myListUsuario.get(contadorUsuario).parametro1,
                        myListUsuario.get(contadorUsuario).parametro2,
                        myListUsuario.get(contadorUsuario).parametro3,
                        myListUsuario.get(contadorUsuario).parametro4,
                        myListUsuario.get(contadorUsuario).parametro5,
                        myListUsuario.get(contadorUsuario).parametro6,
                        myListUsuario.get(contadorUsuario).parametro7,
                        myListUsuario.get(contadorUsuario).parametro8,
                        myListUsuario.get(contadorUsuario).parametro9,
                        myListUsuario.get(contadorUsuario).parametro10,
                        myListUsuario.get(contadorUsuario).parametro11,
                        myListUsuario.get(contadorUsuario).parametro12,
                        myListUsuario.get(contadorUsuario).parametro13,
                        myListUsuario.get(contadorUsuario).parametro14
                );

            }

            //La consulta va por debajo
            idUsuarioFound=cUsuario.getLong(0);
            // Only the first evaluation row is used, so one evaluation and its answers are
            // uploaded per pass.
            cEvaluacion = datos.obtenerEvaluacionPorUsuarioSincronizado(idUsuarioFound,"0");

            // With no evaluation, only the user row is queued. totalRegistros is then 1, so the
            // user request's own 200 reply makes doInBackground return FINAL.
            if(cEvaluacion.moveToFirst()){
                nombreTabla = EVALUACION;
                // Only columns 4 and 5 are sent. Column 3 supplies the building id and column 0
                // the evaluation id used by the answer queries.
                myListEvaluacion.add(new AdicionarItemsWebService(nombreTabla,cEvaluacion.getString(4),cEvaluacion.getString(5),
                        NULO,NULO,NULO,NULO
                        ,NULO,NULO,NULO,NULO
                        ,NULO,NULO,NULO,NULO));
                sizeEvaluacion=myListEvaluacion.size();
                if(sizeEvaluacion==1){
                    hiloconexionevaluacion = new ObtenerWebServiceEnviarDatos();
                    hiloconexionevaluacion.execute(
                            myListEvaluacion.get(contadorEvaluacion).nombreTabla,
                            myListEvaluacion.get(contadorEvaluacion).parametro1,
                            myListEvaluacion.get(contadorEvaluacion).parametro2,
                            myListEvaluacion.get(contadorEvaluacion).parametro3,
                            myListEvaluacion.get(contadorEvaluacion).parametro4,
                            myListEvaluacion.get(contadorEvaluacion).parametro5,
                            myListEvaluacion.get(contadorEvaluacion).parametro6,
                            myListEvaluacion.get(contadorEvaluacion).parametro7,
                            myListEvaluacion.get(contadorEvaluacion).parametro8,
                            myListEvaluacion.get(contadorEvaluacion).parametro9,
                            myListEvaluacion.get(contadorEvaluacion).parametro10,
                            myListEvaluacion.get(contadorEvaluacion).parametro11,
                            myListEvaluacion.get(contadorEvaluacion).parametro12,
                            myListEvaluacion.get(contadorEvaluacion).parametro13,
                            myListEvaluacion.get(contadorEvaluacion).parametro14
                    );

                }

                //Aca va la consulta edificio
                idEdificioFound=cEvaluacion.getLong(3);
                // The building is looked up by the id from the evaluation, with "0" as the sync
                // argument.
                cEdificio=datos.obtenerEdificioPoridEdificioSincronizado(idEdificioFound,"0");
                // With no matching building row, none of the tables below are read, although most
                // of them are keyed by evaluation id.
                if (cEdificio.moveToFirst()){

                    nombreTabla = EDIFICIO;
                    // The building id is taken again from the building's own column 0. The
                    // evaluation id is taken here from the evaluation row, and each answer-table
                    // query below uses it.
                    idEdificioFound=cEdificio.getLong(0);
                    idEvaluacionFound=cEvaluacion.getLong(0);
                    // All fourteen slots carry building columns 1 to 14, so this item has no NULO
                    // filler.
                    myListEdificio.add(new AdicionarItemsWebService(nombreTabla,
                            cEdificio.getString(1),cEdificio.getString(2)
                            ,cEdificio.getString(3),cEdificio.getString(4)
                            ,cEdificio.getString(5),cEdificio.getString(6)
                            ,cEdificio.getString(7),cEdificio.getString(8)
                            ,cEdificio.getString(9),cEdificio.getString(10)
                            ,cEdificio.getString(11),cEdificio.getString(12)
                            ,cEdificio.getString(13),cEdificio.getString(14)));
                    sizeEdificio=myListEdificio.size();
                    if(sizeEdificio==1){
                        hiloconexionedificio = new ObtenerWebServiceEnviarDatos();
                        hiloconexionedificio.execute(
                                myListEdificio.get(contadorEdificio).nombreTabla,
                                myListEdificio.get(contadorEdificio).parametro1,
                                myListEdificio.get(contadorEdificio).parametro2,
                                myListEdificio.get(contadorEdificio).parametro3,
                                myListEdificio.get(contadorEdificio).parametro4,
                                myListEdificio.get(contadorEdificio).parametro5,
                                myListEdificio.get(contadorEdificio).parametro6,
                                myListEdificio.get(contadorEdificio).parametro7,
                                myListEdificio.get(contadorEdificio).parametro8,
                                myListEdificio.get(contadorEdificio).parametro9,
                                myListEdificio.get(contadorEdificio).parametro10,
                                myListEdificio.get(contadorEdificio).parametro11,
                                myListEdificio.get(contadorEdificio).parametro12,
                                myListEdificio.get(contadorEdificio).parametro13,
                                myListEdificio.get(contadorEdificio).parametro14
                        );

                    }

                    //Aca van todas las consultas de evaluaciones
                    //Descripcion estructura
                    cDescripcionEstructura=datos.obtenerDescripcionEstructuraPorEdificio(idEdificioFound);
                    // Looked up by building id with no sync argument, unlike the tables around it.
                    // Only columns 3 to 5 of the first row are sent, and the send happens when
                    // this is the first item in the list.
                    if(cDescripcionEstructura.moveToFirst()){
                        nombreTabla = DESCRIPCION_ESTRUCTURA;
                        myListDescripcionEstructura.add(new AdicionarItemsWebService(nombreTabla,
                                cDescripcionEstructura.getString(3),cDescripcionEstructura.getString(4),cDescripcionEstructura.getString(5),
                                NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));
                        sizeDescripcionEstructura=myListDescripcionEstructura.size();
                        if(sizeDescripcionEstructura==1){
                            hiloconexiondescripcionestructura=new ObtenerWebServiceEnviarDatos();
                            hiloconexiondescripcionestructura.execute(
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).nombreTabla,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro1,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro2,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro3,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro4,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro5,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro6,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro7,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro8,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro9,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro10,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro11,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro12,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro13,
                                    myListDescripcionEstructura.get(contadorDescripcionEstructura).parametro14
                            );

                        }
                    }

                    //RTA Estado de edificacion
                    cEstadoEdificacion=datos.obtenerRtaEstadoEdificacionPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    // The do-while reads the row that moveToFirst selected before advancing, so
                    // each row is queued. Columns 1 and 3 go out and column 2 is skipped.
                    if(cEstadoEdificacion.moveToFirst()){
                        do
                        {
                            nombreTabla = RTA_ESTADO_EDIFICACION;
                            myListEstadoEdificacion.add( new AdicionarItemsWebService(nombreTabla,
                                    cEstadoEdificacion.getString(1),cEstadoEdificacion.getString(3),NULO
                                    ,NULO,NULO,NULO
                                    ,NULO,NULO,NULO,NULO
                                    ,NULO,NULO,NULO,NULO));
                        }while(cEstadoEdificacion.moveToNext());
                        sizeEstEdif=myListEstadoEdificacion.size();
                        // The chain for this table starts here from one row up. Each later row
                        // is sent from onPostExecute. With three rows, index 0 is sent here, and
                        // indexes 1 and 2 follow as each request completes.
                        if(sizeEstEdif>0){
                            hiloconexionrtaestadoedificacion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtaestadoedificacion.execute(
                                    myListEstadoEdificacion.get(contadorEstEdif).nombreTabla,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro1,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro2,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro3,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro4,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro5,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro6,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro7,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro8,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro9,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro10,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro11,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro12,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro13,
                                    myListEstadoEdificacion.get(contadorEstEdif).parametro14
                            );
                        }
                    }

                    // Same shape as the building-state rows: each row is queued, columns 1 and 3
                    // are sent, and the rest of the slots get NULO.
                    cVisita=datos.obtenerRtaVisitaPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cVisita.moveToFirst()){

                        do{
                            nombreTabla = RTA_VISITA;
                            myListRtaVisita.add(new AdicionarItemsWebService(nombreTabla,
                                    cVisita.getString(1),cVisita.getString(3),NULO
                                    ,NULO,NULO,NULO
                                    ,NULO,NULO,NULO,NULO
                                    ,NULO,NULO,NULO,NULO));
                        }while(cVisita.moveToNext());
                        sizeRtaVisita=myListRtaVisita.size();
                        // Same start rule as the building-state rows. onPostExecute then walks
                        // contadorRtaVisita through the rest.
                        if(sizeRtaVisita>0){

                            hiloconexionrtavisita = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtavisita.execute(
                                    myListRtaVisita.get(contadorRtaVisita).nombreTabla,
                                    myListRtaVisita.get(contadorRtaVisita).parametro1,
                                    myListRtaVisita.get(contadorRtaVisita).parametro2,
                                    myListRtaVisita.get(contadorRtaVisita).parametro3,
                                    myListRtaVisita.get(contadorRtaVisita).parametro4,
                                    myListRtaVisita.get(contadorRtaVisita).parametro5,
                                    myListRtaVisita.get(contadorRtaVisita).parametro6,
                                    myListRtaVisita.get(contadorRtaVisita).parametro7,
                                    myListRtaVisita.get(contadorRtaVisita).parametro8,
                                    myListRtaVisita.get(contadorRtaVisita).parametro9,
                                    myListRtaVisita.get(contadorRtaVisita).parametro10,
                                    myListRtaVisita.get(contadorRtaVisita).parametro11,
                                    myListRtaVisita.get(contadorRtaVisita).parametro12,
                                    myListRtaVisita.get(contadorRtaVisita).parametro13,
                                    myListRtaVisita.get(contadorRtaVisita).parametro14
                            );

                        }
                    }
                    // Same queuing and start rule as the other answer tables. Row 0 is sent here,
                    // and ejecutar sends later rows as onPostExecute advances
                    // contadorRtaIntervencion.
                    cIntervencion=datos.obtenerRtaIntervencionPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cIntervencion.moveToFirst()){
                        do{
                            nombreTabla = RTA_INTERVENCION;
                            myListRtaIntervencion.add(new AdicionarItemsWebService(nombreTabla,
                                    cIntervencion.getString(1),cIntervencion.getString(3),NULO,NULO,NULO,NULO,
                                    NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));

                        }while(cIntervencion.moveToNext());
                        sizeRtaIntervencion=myListRtaIntervencion.size();
                        if(sizeRtaIntervencion>0){
                            hiloconexionrtaintervencion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtaintervencion.execute(
                                    myListRtaIntervencion.get(contadorRtaIntervencion).nombreTabla,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro1,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro2,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro3,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro4,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro5,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro6,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro7,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro8,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro9,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro10,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro11,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro12,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro13,
                                    myListRtaIntervencion.get(contadorRtaIntervencion).parametro14
                            );
                        }
                    }
                    // Each safety-measure row is queued with columns 1 and 3, the same layout as
                    // the other answer tables.
                    cMedidasSeguridad=datos.obtenerRtaMedidasSeguridadPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cMedidasSeguridad.moveToFirst()){
                        do{
                            nombreTabla = RTA_MEDIDAS_SEGURIDAD;
                            myListMedidasSeguridad.add(new AdicionarItemsWebService(nombreTabla,
                                    cMedidasSeguridad.getString(1),cMedidasSeguridad.getString(3),NULO,NULO,NULO,NULO,
                                    NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));

                        }while(cMedidasSeguridad.moveToNext());
                        sizeMedidasSeguridad=myListMedidasSeguridad.size();
                        // Same start rule. onPostExecute then advances contadorMedidasSeguridad
                        // one row per completed request.
                        if(sizeMedidasSeguridad>0){
                            hiloconexionrtamedidasseguridad = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtamedidasseguridad.execute(
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).nombreTabla,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro1,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro2,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro3,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro4,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro5,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro6,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro7,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro8,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro9,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro10,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro11,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro12,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro13,
                                    myListMedidasSeguridad.get(contadorMedidasSeguridad).parametro14
                            );

                        }
                    }
                    // Each pre-existing-condition row is queued with columns 1 and 3, the same
                    // layout as the other answer tables.
                    cCondicionesPreexistentes=datos.obtenerRtaCondicionesPreexistentesPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cCondicionesPreexistentes.moveToFirst()){
                        do{
                            nombreTabla = RTA_CONDICIONES_PREEXISTENTES;
                            myListCP.add(new AdicionarItemsWebService(nombreTabla,
                                    cCondicionesPreexistentes.getString(1),cCondicionesPreexistentes.getString(3),NULO,NULO,NULO,NULO,
                                    NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));

                        }while(cCondicionesPreexistentes.moveToNext());
                        sizeCP=myListCP.size();
                        // Started from one row up, since a single answer is usual here. onPostExecute
                        // then advances contadorCP one row per completed request.
                        if(sizeCP>0){

                            hiloconexionrtacondicionespreexistentes = new ObtenerWebServiceEnviarDatos();
                            hiloconexionrtacondicionespreexistentes.execute(
                                    myListCP.get(contadorCP).nombreTabla,
                                    myListCP.get(contadorCP).parametro1,
                                    myListCP.get(contadorCP).parametro2,
                                    myListCP.get(contadorCP).parametro3,
                                    myListCP.get(contadorCP).parametro4,
                                    myListCP.get(contadorCP).parametro5,
                                    myListCP.get(contadorCP).parametro6,
                                    myListCP.get(contadorCP).parametro7,
                                    myListCP.get(contadorCP).parametro8,
                                    myListCP.get(contadorCP).parametro9,
                                    myListCP.get(contadorCP).parametro10,
                                    myListCP.get(contadorCP).parametro11,
                                    myListCP.get(contadorCP).parametro12,
                                    myListCP.get(contadorCP).parametro13,
                                    myListCP.get(contadorCP).parametro14
                            );
                        }
                    }
                    // This answer table sends four columns per row, 1 through 4, instead of two.
                    cEfectosOcupantes=datos.obtenerEfectoOcupantesPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cEfectosOcupantes.moveToFirst()){
                        do{
                            nombreTabla = EFECTO_OCUPANTES;
                            myListEfectoOcupantes.add(new AdicionarItemsWebService(nombreTabla,
                                    cEfectosOcupantes.getString(1),cEfectosOcupantes.getString(2)
                                    ,cEfectosOcupantes.getString(3),cEfectosOcupantes.getString(4)
                                    ,NULO,NULO,NULO,NULO
                                    ,NULO,NULO,NULO,NULO
                                    ,NULO,NULO));

                        }while(cEfectosOcupantes.moveToNext());

                        sizeEfectoOcupantes=myListEfectoOcupantes.size();
                        // Same start rule. onPostExecute then advances contadorEfectoOcupantes
                        // one row per completed request.
                        if(sizeEfectoOcupantes>0){
                            hiloconexionefectoocupantes = new ObtenerWebServiceEnviarDatos();
                            hiloconexionefectoocupantes.execute(
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).nombreTabla,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro1,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro2,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro3,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro4,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro5,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro6,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro7,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro8,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro9,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro10,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro11,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro12,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro13,
                                    myListEfectoOcupantes.get(contadorEfectoOcupantes).parametro14
                            );

                        }
                    }
                    // Single-row table: only the first row is queued, with columns 1 to 4.
                    // onPostExecute has no branch for its tag, so nothing follows its request.
                    cOcupacionEdificacion=datos.obtenerOcupacionEdificacionPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cOcupacionEdificacion.moveToFirst()){
                        nombreTabla = OCUPACION_EDIFICACION;
                        myListOcupacionEdificacion.add(new AdicionarItemsWebService(nombreTabla,
                                cOcupacionEdificacion.getString(1),cOcupacionEdificacion.getString(2),
                                cOcupacionEdificacion.getString(3),cOcupacionEdificacion.getString(4),
                                NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));

                        sizeOcupacionEdificacion=myListOcupacionEdificacion.size();
                        if(sizeOcupacionEdificacion==1){
                            hiloconexionocupacionedificacion = new ObtenerWebServiceEnviarDatos();
                            hiloconexionocupacionedificacion.execute(
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).nombreTabla,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro1,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro2,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro3,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro4,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro5,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro6,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro7,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro8,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro9,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro10,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro11,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro12,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro13,
                                    myListOcupacionEdificacion.get(contadorOcupacionEdificacion).parametro14
                            );

                        }
                    }
                    // Only the first contact row is read, and columns 1 to 3 are sent. As a
                    // single-row table, it has no chain.
                    cContacto=datos.obtenerContactoPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cContacto.moveToFirst()){
                        nombreTabla = CONTACTO;
                        myListContacto.add(new AdicionarItemsWebService(nombreTabla,
                                cContacto.getString(1),cContacto.getString(2),cContacto.getString(3),
                                NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));
                        sizeContacto=myListContacto.size();
                        if(sizeContacto==1){
                            hiloconexioncontacto = new ObtenerWebServiceEnviarDatos();
                            hiloconexioncontacto.execute(
                                    myListContacto.get(contadorContacto).nombreTabla,
                                    myListContacto.get(contadorContacto).parametro1,
                                    myListContacto.get(contadorContacto).parametro2,
                                    myListContacto.get(contadorContacto).parametro3,
                                    myListContacto.get(contadorContacto).parametro4,
                                    myListContacto.get(contadorContacto).parametro5,
                                    myListContacto.get(contadorContacto).parametro6,
                                    myListContacto.get(contadorContacto).parametro7,
                                    myListContacto.get(contadorContacto).parametro8,
                                    myListContacto.get(contadorContacto).parametro9,
                                    myListContacto.get(contadorContacto).parametro10,
                                    myListContacto.get(contadorContacto).parametro11,
                                    myListContacto.get(contadorContacto).parametro12,
                                    myListContacto.get(contadorContacto).parametro13,
                                    myListContacto.get(contadorContacto).parametro14
                            );

                        }

                    }
                    // Only column 1 of the first comments row is sent, and the other thirteen
                    // slots get NULO.
                    cComentarios=datos.obtenerComentariosPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cComentarios.moveToFirst()){
                        nombreTabla = COMENTARIOS;
                        myListComentarios.add(new AdicionarItemsWebService(nombreTabla,
                                cComentarios.getString(1),NULO,NULO,
                                NULO,NULO,NULO,NULO,
                                NULO,NULO,NULO,NULO,
                                NULO,NULO,NULO));
                        sizeComentarios=myListComentarios.size();
                        if(sizeComentarios==1){
                            hiloconexioncomentarios = new ObtenerWebServiceEnviarDatos();
                            hiloconexioncomentarios.execute(
                                    myListComentarios.get(contadorComentarios).nombreTabla,
                                    myListComentarios.get(contadorComentarios).parametro1,
                                    myListComentarios.get(contadorComentarios).parametro2,
                                    myListComentarios.get(contadorComentarios).parametro3,
                                    myListComentarios.get(contadorComentarios).parametro4,
                                    myListComentarios.get(contadorComentarios).parametro5,
                                    myListComentarios.get(contadorComentarios).parametro6,
                                    myListComentarios.get(contadorComentarios).parametro7,
                                    myListComentarios.get(contadorComentarios).parametro8,
                                    myListComentarios.get(contadorComentarios).parametro9,
                                    myListComentarios.get(contadorComentarios).parametro10,
                                    myListComentarios.get(contadorComentarios).parametro11,
                                    myListComentarios.get(contadorComentarios).parametro12,
                                    myListComentarios.get(contadorComentarios).parametro13,
                                    myListComentarios.get(contadorComentarios).parametro14
                            );

                        }

                    }
                    // Only the first inspectors row is read, and columns 1 to 5 are sent. Any
                    // further rows in this cursor are not queued.
                    cInspectores=datos.obtenerInspectoresPorEvaluacionSincronizado(idEvaluacionFound,"0");
                    if(cInspectores.moveToFirst()){
                        nombreTabla = INSPECTORES;
                        myListInspectores.add(new AdicionarItemsWebService(nombreTabla,
                                cInspectores.getString(1),cInspectores.getString(2),cInspectores.getString(3),cInspectores.getString(4),
                                cInspectores.getString(5),NULO,NULO,
                                NULO,NULO,NULO,NULO,
                                NULO,NULO,NULO));
                        sizeInspectores=myListInspectores.size();
                        if(sizeInspectores==1){
                            hiloconexioninspectores = new ObtenerWebServiceEnviarDatos();
                            hiloconexioninspectores.execute(
                                    myListInspectores.get(contadorInspectores).nombreTabla,
                                    myListInspectores.get(contadorInspectores).parametro1,
                                    myListInspectores.get(contadorInspectores).parametro2,
                                    myListInspectores.get(contadorInspectores).parametro3,
                                    myListInspectores.get(contadorInspectores).parametro4,
                                    myListInspectores.get(contadorInspectores).parametro5,
                                    myListInspectores.get(contadorInspectores).parametro6,
                                    myListInspectores.get(contadorInspectores).parametro7,
                                    myListInspectores.get(contadorInspectores).parametro8,
                                    myListInspectores.get(contadorInspectores).parametro9,
                                    myListInspectores.get(contadorInspectores).parametro10,
                                    myListInspectores.get(contadorInspectores).parametro11,
                                    myListInspectores.get(contadorInspectores).parametro12,
                                    myListInspectores.get(contadorInspectores).parametro13,
                                    myListInspectores.get(contadorInspectores).parametro14
                            );

                        }
                    }
                }

            }

        }

        // Sum of all queued rows, which is the number of 200 replies that triggers FINAL. Example:
        // one row each for user, evaluation, building and description, three building-state rows,
        // two visit rows and one row in each of the other eight tables give 4 + 3 + 2 + 8 = 17.
        totalRegistros= sizeUsuario+sizeEdificio+sizeEvaluacion+sizeDescripcionEstructura
                +sizeEstEdif+sizeRtaVisita+sizeRtaIntervencion
                +sizeMedidasSeguridad+sizeCP+sizeEfectoOcupantes+sizeOcupacionEdificacion+
                sizeContacto+sizeComentarios+sizeInspectores;

    }


    /**
     * Pauses the calling thread for 200 ms. It is called at the end of each doInBackground, so it
     * delays the task's result and the next chained request, not the UI thread. An interrupt
     * prints the trace and returns early.
     */
    public void retrasoHilo() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }

    }

    /**
     * Sends row valor of the list named by tabla, matched without regard to case. Only the six
     * multi-row answer tags and FINAL are handled, and any other tag does nothing. valor must be
     * below that list's size, which onPostExecute checks before calling. For FINAL it is not used.
     */
    public void ejecutar(String tabla, int valor){
        if(tabla.equalsIgnoreCase(RTA_ESTADO_EDIFICACION)){
            // A new task is created for every send, because an AsyncTask instance can be executed
            // only once.
            hiloconexionrtaestadoedificacion = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtaestadoedificacion.execute(
                    myListEstadoEdificacion.get(valor).nombreTabla,
                    myListEstadoEdificacion.get(valor).parametro1,
                    myListEstadoEdificacion.get(valor).parametro2,
                    myListEstadoEdificacion.get(valor).parametro3,
                    myListEstadoEdificacion.get(valor).parametro4,
                    myListEstadoEdificacion.get(valor).parametro5,
                    myListEstadoEdificacion.get(valor).parametro6,
                    myListEstadoEdificacion.get(valor).parametro7,
                    myListEstadoEdificacion.get(valor).parametro8,
                    myListEstadoEdificacion.get(valor).parametro9,
                    myListEstadoEdificacion.get(valor).parametro10,
                    myListEstadoEdificacion.get(valor).parametro11,
                    myListEstadoEdificacion.get(valor).parametro12,
                    myListEstadoEdificacion.get(valor).parametro13,
                    myListEstadoEdificacion.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(RTA_VISITA)) {
            hiloconexionrtavisita = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtavisita.execute(
                    myListRtaVisita.get(valor).nombreTabla,
                    myListRtaVisita.get(valor).parametro1,
                    myListRtaVisita.get(valor).parametro2,
                    myListRtaVisita.get(valor).parametro3,
                    myListRtaVisita.get(valor).parametro4,
                    myListRtaVisita.get(valor).parametro5,
                    myListRtaVisita.get(valor).parametro6,
                    myListRtaVisita.get(valor).parametro7,
                    myListRtaVisita.get(valor).parametro8,
                    myListRtaVisita.get(valor).parametro9,
                    myListRtaVisita.get(valor).parametro10,
                    myListRtaVisita.get(valor).parametro11,
                    myListRtaVisita.get(valor).parametro12,
                    myListRtaVisita.get(valor).parametro13,
                    myListRtaVisita.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(RTA_INTERVENCION)) {
            hiloconexionrtaintervencion = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtaintervencion.execute(
                    myListRtaIntervencion.get(valor).nombreTabla,
                    myListRtaIntervencion.get(valor).parametro1,
                    myListRtaIntervencion.get(valor).parametro2,
                    myListRtaIntervencion.get(valor).parametro3,
                    myListRtaIntervencion.get(valor).parametro4,
                    myListRtaIntervencion.get(valor).parametro5,
                    myListRtaIntervencion.get(valor).parametro6,
                    myListRtaIntervencion.get(valor).parametro7,
                    myListRtaIntervencion.get(valor).parametro8,
                    myListRtaIntervencion.get(valor).parametro9,
                    myListRtaIntervencion.get(valor).parametro10,
                    myListRtaIntervencion.get(valor).parametro11,
                    myListRtaIntervencion.get(valor).parametro12,
                    myListRtaIntervencion.get(valor).parametro13,
                    myListRtaIntervencion.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(RTA_MEDIDAS_SEGURIDAD)) {
            hiloconexionrtamedidasseguridad = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtamedidasseguridad.execute(
                    myListMedidasSeguridad.get(valor).nombreTabla,
                    myListMedidasSeguridad.get(valor).parametro1,
                    myListMedidasSeguridad.get(valor).parametro2,
                    myListMedidasSeguridad.get(valor).parametro3,
                    myListMedidasSeguridad.get(valor).parametro4,
                    myListMedidasSeguridad.get(valor).parametro5,
                    myListMedidasSeguridad.get(valor).parametro6,
                    myListMedidasSeguridad.get(valor).parametro7,
                    myListMedidasSeguridad.get(valor).parametro8,
                    myListMedidasSeguridad.get(valor).parametro9,
                    myListMedidasSeguridad.get(valor).parametro10,
                    myListMedidasSeguridad.get(valor).parametro11,
                    myListMedidasSeguridad.get(valor).parametro12,
                    myListMedidasSeguridad.get(valor).parametro13,
                    myListMedidasSeguridad.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(RTA_CONDICIONES_PREEXISTENTES)) {
            hiloconexionrtacondicionespreexistentes = new ObtenerWebServiceEnviarDatos();
            hiloconexionrtacondicionespreexistentes.execute(
                    myListCP.get(valor).nombreTabla,
                    myListCP.get(valor).parametro1,
                    myListCP.get(valor).parametro2,
                    myListCP.get(valor).parametro3,
                    myListCP.get(valor).parametro4,
                    myListCP.get(valor).parametro5,
                    myListCP.get(valor).parametro6,
                    myListCP.get(valor).parametro7,
                    myListCP.get(valor).parametro8,
                    myListCP.get(valor).parametro9,
                    myListCP.get(valor).parametro10,
                    myListCP.get(valor).parametro11,
                    myListCP.get(valor).parametro12,
                    myListCP.get(valor).parametro13,
                    myListCP.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(EFECTO_OCUPANTES)) {
            hiloconexionefectoocupantes = new ObtenerWebServiceEnviarDatos();
            hiloconexionefectoocupantes.execute(
                    myListEfectoOcupantes.get(valor).nombreTabla,
                    myListEfectoOcupantes.get(valor).parametro1,
                    myListEfectoOcupantes.get(valor).parametro2,
                    myListEfectoOcupantes.get(valor).parametro3,
                    myListEfectoOcupantes.get(valor).parametro4,
                    myListEfectoOcupantes.get(valor).parametro5,
                    myListEfectoOcupantes.get(valor).parametro6,
                    myListEfectoOcupantes.get(valor).parametro7,
                    myListEfectoOcupantes.get(valor).parametro8,
                    myListEfectoOcupantes.get(valor).parametro9,
                    myListEfectoOcupantes.get(valor).parametro10,
                    myListEfectoOcupantes.get(valor).parametro11,
                    myListEfectoOcupantes.get(valor).parametro12,
                    myListEfectoOcupantes.get(valor).parametro13,
                    myListEfectoOcupantes.get(valor).parametro14
            );
        }
        else if(tabla.equalsIgnoreCase(FINAL)) {
            // The closing request carries the FINAL tag and fourteen NULO values. Its
            // doInBackground returns an empty string, so no further call follows from it.
            hiloconexioncontardatos = new ObtenerWebServiceEnviarDatos();
            hiloconexioncontardatos.execute(
                    FINAL,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO,
                    NULO
            );
        }

    }



    /**
     * URL-encodes text as UTF-8, turning spaces into + and reserved characters into %XX sequences.
     * The empty string set before the call is what returns if the encoding were unsupported. A
     * null argument throws NullPointerException, which this catch does not handle.
     */
    public String chainEncoder(String cadena){
        String cadenaCodificada=null;
        try {
            cadenaCodificada="";
            cadenaCodificada= URLEncoder.encode(cadena, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cadenaCodificada;

    }

    /**
     * This returns the Base64 text of the string's bytes in the platform default charset,
     * URL-encoded so that '+', '/' and '=' reach the server intact. The one-argument encodeBase64
     * adds no line breaks. A null argument (a NULL column) is sent as NULO.
     */
    public String stringEncoder(String cadena){
        // Starts as null, so a failure in the Base64 step returns null. After the empty-string
        // assignment below, a later failure returns the empty string.
        String cadenaCodificada=null;
        try {
            byte[] bytesEncoded = Base64.encodeBase64((cadena==null ? NULO : cadena).getBytes());
            cadenaCodificada="";
            // Base64 output is plain ASCII, so turning the bytes back into a String keeps the
            // characters unchanged before URL encoding.
            cadenaCodificada=chainEncoder(new String(bytesEncoded));
        }catch(Exception e){
            e.printStackTrace();
        }
        return cadenaCodificada;

    }

    /**
     * Sends one row as a GET request and decides the next step. The fifteen arguments are the tag
     * followed by the fourteen parameters. doInBackground returns a tag that onPostExecute, on the
     * main thread, uses to continue a row chain, send FINAL, or stop.
     */
    public class ObtenerWebServiceEnviarDatos extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {


                // The tag follows nombreTabla= directly, and parametro1 to parametro14 follow in
                // order. Each value is Base64-encoded and then URL-encoded by stringEncoder, so
                // the query has the form base + encoded tag + &parametro1= + encoded value, and so
                // on.
                String cadena = API_REST_INSERTAR_DATOS;
                // Logs the encoded tag, not the plain one.
                Log.i("nombre tabla",stringEncoder(strings[0]));
                cadena +=stringEncoder(strings[0]);
                cadena +="&parametro1=";
                cadena +=stringEncoder(strings[1]);
                cadena +="&parametro2=";
                cadena +=stringEncoder(strings[2]);
                cadena +="&parametro3=";
                cadena +=stringEncoder(strings[3]);
                cadena +="&parametro4=";
                cadena +=stringEncoder(strings[4]);
                cadena +="&parametro5=";
                cadena +=stringEncoder(strings[5]);
                cadena +="&parametro6=";
                cadena +=stringEncoder(strings[6]);
                cadena +="&parametro7=";
                cadena +=stringEncoder(strings[7]);
                cadena +="&parametro8=";
                cadena +=stringEncoder(strings[8]);
                cadena +="&parametro9=";
                cadena +=stringEncoder(strings[9]);
                cadena +="&parametro10=";
                cadena +=stringEncoder(strings[10]);
                cadena +="&parametro11=";
                cadena +=stringEncoder(strings[11]);
                cadena +="&parametro12=";
                cadena +=stringEncoder(strings[12]);
                cadena +="&parametro13=";
                cadena +=stringEncoder(strings[13]);
                cadena +="&parametro14=";
                cadena +=stringEncoder(strings[14]);
                // The whole request URL, with every encoded value, goes to the log.
                Log.i("Cadena",cadena);

                try {
                    URL url = new URL(cadena);
                    // openConnection sends nothing. getResponseCode performs the request with the
                    // default GET method and waits for the status line.
                    HttpURLConnection con=(HttpURLConnection)url.openConnection();
                    if(con.getResponseCode()==HttpURLConnection.HTTP_OK){
                        Log.i("Respuesta ok","Entro a respuesta ok");
                        // Only an HTTP 200 counts toward totalRegistros. A request that fails or
                        // gets another status leaves the count short, so FINAL is not reached in
                        // that run. If the FINAL request itself gets no 200, it is not sent again.
                        contadorRegistros=contadorRegistros+1;
                        System.out.println("contador registros->"+contadorRegistros);
                        System.out.println("total registros->"+totalRegistros);
                    }
                    // Releases the connection. The response body of the sending task is not read.
                    con.disconnect();

                }catch (MalformedURLException e) {
                    // A malformed URL or a network error leaves the count unchanged. The task
                    // still returns a tag below, so the row chain moves on to the next row without
                    // resending this one.
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }catch(Exception e){
                // A failure while building the URL is logged and then handled like a failed
                // request.
                e.printStackTrace();
            }

            // The pause runs whether or not the request succeeded, before the result tag is
            // chosen.
            retrasoHilo();
            // The value returned here decides what onPostExecute does next. A count above the
            // total, or the closing request itself, returns an empty string, which matches no
            // branch and ends the chain. A count equal to the total returns FINAL, which sends the
            // closing request. Any other count returns the table name, so the next row of that
            // table is sent. Example with totalRegistros 6: the sixth successful insert returns
            // FINAL. The closing request's own success then makes the count 7, which returns ""
            // and stops everything.
            if(contadorRegistros>totalRegistros || strings[0].equalsIgnoreCase(FINAL)){
                return "";
            }
            else if(contadorRegistros==totalRegistros){
                return FINAL;
            }else {
                return strings[0];
            }
        }

        /**
         * Runs on the main thread with the tag from doInBackground. For a multi-row answer table
         * it advances that table's counter and sends the next row while one remains. Example with
         * sizeEstEdif 3: row 0 left from recorrerFormulariosNoSinc, its result moves the counter
         * to 1 and sends row 1, the next moves it to 2 and sends row 2, and the third makes it 3,
         * so the chain ends. Single-row tags and the empty string match no branch.
         */
        @Override
        protected void onPostExecute(String aString) {

            // The outer test stops the counter from growing past the size if another result with
            // this tag arrives after the chain has ended.
            if(aString.equalsIgnoreCase(RTA_ESTADO_EDIFICACION)){
                if(contadorEstEdif<sizeEstEdif){
                    contadorEstEdif=contadorEstEdif+1;
                    if(contadorEstEdif<sizeEstEdif){
                        ejecutar(aString,contadorEstEdif);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(RTA_VISITA)) {
                // Same advance-then-send rule for the visit rows, with contadorRtaVisita bounded
                // by sizeRtaVisita.
                if(contadorRtaVisita<sizeRtaVisita){
                    contadorRtaVisita=contadorRtaVisita+1;
                    if(contadorRtaVisita<sizeRtaVisita){
                        ejecutar(aString,contadorRtaVisita);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(RTA_INTERVENCION)) {
                // Same rule for the intervention rows. ejecutar is called only while the advanced
                // index is still a valid list index.
                if(contadorRtaIntervencion<sizeRtaIntervencion){
                    contadorRtaIntervencion=contadorRtaIntervencion+1;
                    if(contadorRtaIntervencion<sizeRtaIntervencion){

                        ejecutar(aString,contadorRtaIntervencion);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(RTA_MEDIDAS_SEGURIDAD)) {
                // Same rule for the safety-measure rows, using contadorMedidasSeguridad and
                // sizeMedidasSeguridad.
                if(contadorMedidasSeguridad<sizeMedidasSeguridad){
                    contadorMedidasSeguridad=contadorMedidasSeguridad+1;
                    if(contadorMedidasSeguridad<sizeMedidasSeguridad){

                        ejecutar(aString,contadorMedidasSeguridad);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(RTA_CONDICIONES_PREEXISTENTES)) {

                // Same rule for the pre-existing-condition rows. With a single row, the first
                // result moves contadorCP to 1, which equals sizeCP, so nothing more is sent.
                if(contadorCP<sizeCP){
                    contadorCP=contadorCP+1;
                    if(contadorCP<sizeCP){

                        ejecutar(aString,contadorCP);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(EFECTO_OCUPANTES)) {
                // Same rule for the occupant-effect rows, which carry four data columns each.
                if(contadorEfectoOcupantes<sizeEfectoOcupantes){
                    contadorEfectoOcupantes=contadorEfectoOcupantes+1;
                    if(contadorEfectoOcupantes<sizeEfectoOcupantes){

                        ejecutar(aString,contadorEfectoOcupantes);
                    }
                }
            }
            else if(aString.equalsIgnoreCase(FINAL)) {
                // Reached when a result saw contadorRegistros equal to totalRegistros.
                // finalRegistros is passed only because ejecutar takes an index.
                System.out.println("Listo para mandar datos");
                ejecutar(aString,finalRegistros);
            }
        }
    }
    //Clase para recibir datos
    public class ObtenerWebServiceRecibirDatos extends AsyncTask<String,Integer,JSONObject>{

        /**
         * Builds the same encoded GET URL as the sending task from the same fifteen arguments.
         * When the status is 200 it reads the whole body and parses it as a JSON object. Any other
         * status, an I/O error or unparsable text returns the empty JSONObject created before the
         * request, so an empty object stands for each failure case.
         */
        @Override
        protected JSONObject doInBackground(String... strings) {
            String cadena = API_REST_INSERTAR_DATOS;
            Log.i("nombre tabla",stringEncoder(strings[0]));
            cadena +=stringEncoder(strings[0]);
            cadena +="&parametro1=";
            cadena +=stringEncoder(strings[1]);
            cadena +="&parametro2=";
            cadena +=stringEncoder(strings[2]);
            cadena +="&parametro3=";
            cadena +=stringEncoder(strings[3]);
            cadena +="&parametro4=";
            cadena +=stringEncoder(strings[4]);
            cadena +="&parametro5=";
            cadena +=stringEncoder(strings[5]);
            cadena +="&parametro6=";
            cadena +=stringEncoder(strings[6]);
            cadena +="&parametro7=";
            cadena +=stringEncoder(strings[7]);
            cadena +="&parametro8=";
            cadena +=stringEncoder(strings[8]);
            cadena +="&parametro9=";
            cadena +=stringEncoder(strings[9]);
            cadena +="&parametro10=";
            cadena +=stringEncoder(strings[10]);
            cadena +="&parametro11=";
            cadena +=stringEncoder(strings[11]);
            cadena +="&parametro12=";
            cadena +=stringEncoder(strings[12]);
            cadena +="&parametro13=";
            cadena +=stringEncoder(strings[13]);
            cadena +="&parametro14=";
            cadena +=stringEncoder(strings[14]);
            Log.i("Cadena",cadena);
            JSONObject respuestaJSON = new JSONObject();
            try {
                URL url = new URL(cadena);
                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                // Sets the header on the request; the GET itself carries no body.
                urlConn.setRequestProperty("content-type", "application/json; charset=UTF-8");
//Obtener respuesta del servidor.
                int respuesta = urlConn.getResponseCode();
//Buffer de lectura de respuesta.
                StringBuilder result = new StringBuilder();
                // The numeric status is logged as text before it is tested.
                String resp = String.valueOf(respuesta);
                Log.i("Respuesta petición",resp);
                if (respuesta == HttpURLConnection.HTTP_OK) {
                    Log.i("Respuesta ok","Entro a respuesta ok");
//Método para convertir el inputStream en un objeto JSON:
                    InputStream in = new BufferedInputStream(urlConn.getInputStream());
                    // InputStreamReader without a charset decodes with the platform default. Lines
                    // are joined without separators, which JSON parsing does not need.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;

                    while ((line = reader.readLine()) != null) {

                        result.append(line);
                    }
                    reader.close();
                    urlConn.disconnect();
//Obtener respuesta en formato de cadena JSON:
                    respuestaJSON = new JSONObject(result.toString());
                    Log.i("Json",result.toString());
                    // Returns the parsed object as soon as the body is read, so the fallback
                    // return below is used only for failures.
                    return respuestaJSON;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            }catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached for non-200 statuses and after any caught exception, with the empty object.
            return respuestaJSON;
        }

        /**
         * Only defers to the superclass, so the parsed object goes no further than this task.
         */
        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
        }
    }

    /**
     * Reads only the email again from the session into correo_, replacing the value onCreate set.
     * The two log lines only mark that it ran.
     */
    void cargarVariablesSesion(){
        HashMap<String,String> sessionUserMap = session.getUserDetails();
        correo_ = sessionUserMap.get("correo");
        Log.i("punto control","control");
        Log.i("Ok","Ok");

    }



}
