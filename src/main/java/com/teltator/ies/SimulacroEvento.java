/*
 * Shows the app's start screen, where an inspector chooses a drill ("simulacro") or a real seismic
 * event, and on first launch fills the local database with fixed lookup tables. onCreate starts
 * ExisteEventoSismico, which asks a REST endpoint whether an event is active; its onPostExecute
 * shows the event button only when the reply's EVENTO field is SI. onCreate also reads a
 * first-time flag from FirstTimeDbManager and, unless it is OK, runs DatosInicialesDB. That task
 * calls the insertar* methods in one transaction, in an order where parent values exist before the
 * children that reference them. Each method saves the values returned by the inserts into the same
 * session manager.
 */
package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.teltator.ies.modelo.AnioConstruccion_;
import com.teltator.ies.modelo.ClasificacionEstadoEdificacion_;
import com.teltator.ies.modelo.ClasificacionHabitabilidad_;
import com.teltator.ies.modelo.CondicionesPreexistentes_;
import com.teltator.ies.modelo.EstadoEdificacion_;
import com.teltator.ies.modelo.Intervencion_;
import com.teltator.ies.modelo.MaterialEntrepiso_;
import com.teltator.ies.modelo.MaterialSisEstructural_;
import com.teltator.ies.modelo.MedidasSeguridad_;
import com.teltator.ies.modelo.TipoEntrepiso_;
import com.teltator.ies.modelo.TipoEvaluacion_;
import com.teltator.ies.modelo.TipoSisEstructural_;
import com.teltator.ies.modelo.Visita_;
import com.teltator.ies.sessionsManager.FirstTimeDbManager;
import com.teltator.ies.sqlite.BaseDatosEdebog;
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
 * The activity is its own click listener, so both buttons are handled in onClick and told apart by
 * view id.
 */
public class SimulacroEvento extends AppCompatActivity implements View.OnClickListener {

    Button simulacro;
    Button evento;
    /**
     * The server root comes from the system property edebog.servidor, with a built-in default when
     * it is unset. doInBackground appends the Base64 and URL-encoded argument after "verificar=".
     */
    private final static String API_REST_EXISTE_EVENTO = System.getProperty("edebog.servidor", "https://app1.example") + "/EDEBOG/LeerEventoSismico?verificar=";
    /**
     * An AsyncTask instance can be executed only once, so checking again would need a new
     * ExisteEventoSismico.
     */
    ExisteEventoSismico hiloconexionexisteevento;
    /**
     * Keeps the EVENTO value from the last parsed reply. It stays empty when the request fails or
     * the reply has no such key.
     */
    public String eventoResultado = "";
    /**
     * Fills every slot of the request item that the event check does not use.
     */
    public static String NULO = "nulo";
    /**
     * onCreate adds a single item, and only that item's nombreTabla becomes the query argument.
     */
    ArrayList<AdicionarItemsWebService> myListExisteEvento = new ArrayList<>();
    /**
     * Set inside doInBackground and bound to the main looper, so toasts posted from the worker
     * thread are shown on the UI thread.
     */
    Handler mhandler;

    /**
     * SIMULACRO and EVENTOSISMICO are the two values onClick puts in the "tipoevento" extra for
     * MenuBotonPrincipal.
     */
    private static final String SIMULACRO = "simulacro";
    private static final String EVENTOSISMICO = "evento sismico";
    /**
     * Flag value saved once seeding finishes. onCreate compares the stored flag with it, ignoring
     * case, to decide whether to seed.
     */
    private static final String DBOK = "OK";

    /**
     * Compared case-insensitively with the server's EVENTO field. SI shows the event button, NO
     * hides it, and any other value leaves it unchanged.
     */
    public static final String EVENTO_SI = "SI";
    public static final String EVENTO_NO = "NO";

    /**
     * Persists the first-time flag and every value returned by the seeding inserts, grouped by
     * form section.
     */
    FirstTimeDbManager sessionFtDB;

    /**
     * Set to DBOK inside the seeding transaction just before it is saved. ftDB_ holds the flag as
     * read at startup.
     */
    String firstTimeDatabase = "";
    String ftDB_ = "";

    /**
     * datos and edebog are assigned only in the seeding branch of onCreate. Every insertar* method
     * dereferences datos, so none may run before that branch.
     */
    OperacionesDbEdebog datos;
    BaseDatosEdebog edebog;

    /**
     * Replaced by the task's result in onPostExecute. Before that it is an empty object.
     */
    JSONObject ResultadoJson = new JSONObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulacro_evento);

        simulacro = (Button) findViewById(R.id.btn_simulacro);
        simulacro.setOnClickListener(this);
        evento = (Button) findViewById(R.id.btn_evento_sismico);
        // Hidden until the server confirms an active event. If the check fails or times out, only
        // the drill button is offered.
        evento.setVisibility(View.GONE);
        evento.setOnClickListener(this);

        // The one request item is built with EVENTO_SI and NULO for all other fields.
        myListExisteEvento.add(new AdicionarItemsWebService(EVENTO_SI,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO,NULO));
        hiloconexionexisteevento = new ExisteEventoSismico();
        // The check runs in the background alongside the rest of onCreate, so the first-time setup
        // below does not wait for the network.
        hiloconexionexisteevento.execute(myListExisteEvento.get(0).nombreTabla);

        sessionFtDB = new FirstTimeDbManager(getApplicationContext());

        // Reads the stored first-time flag. Its value decides whether the lookup tables are
        // seeded.
        HashMap<String,String> FtDBMap = sessionFtDB.getFirstTimeDBDetails();
        ftDB_ = FtDBMap.get("firsttimedb");
        Log.i("ftDB_",ftDB_);

        Log.i("Punto de control","punto de control");

        // Any stored value other than OK, ignoring case, means seeding never completed, so the
        // else branch seeds again.
        if(ftDB_.equalsIgnoreCase(DBOK)){//verifica si la base de datos no existe para llenara con valores iniciales
            Log.i("ftDB_",ftDB_);
            Log.i("Punto de control","punto de control");

        }else{
            try{
                // datos must be assigned here, before the task starts, because the background
                // inserts and the transaction calls all go through it.
                datos = OperacionesDbEdebog.obtenerInstancia(getApplicationContext());
                edebog = new BaseDatosEdebog(getApplicationContext());

                // Opens the database for writing on the main thread, before the background seeding
                // task touches it.
                edebog.getWritableDatabase();

                // Seeding runs off the UI thread. The OK flag is written only inside that task,
                // after every insert method has returned.
                new DatosInicialesDB().execute();

            }catch(Exception j){

            }
        }
    }

    /**
     * Runs one GET request and returns the parsed reply. It returns an empty JSONObject on a
     * non-200 status, an unreadable body or any caught exception, so onPostExecute only has to
     * check for emptiness.
     */
    public class ExisteEventoSismico extends AsyncTask<String,Integer,JSONObject>  {
        /**
         * Receives the table name to check as strings[0]. Only that first argument is used.
         */
        @Override
        protected JSONObject doInBackground(String... strings) {
            StringBuilder result;
            String cadena = API_REST_EXISTE_EVENTO;
            // A new main-looper handler is created for each run, before any exception can be
            // caught, so the IOException branch can always post to it.
            mhandler = new Handler(Looper.getMainLooper());
            // Builds the full request URL. With the argument "SI", the encoder's output "U0k%3D"
            // becomes the value of verificar.
            cadena = cadena + stringEncoder(strings[0]);
            Log.i("Cadena",cadena);
            JSONObject respuestaJSON = new JSONObject();
            try {
                //crea el objeto url con la ruta del servicio rest
                URL url = new URL(cadena);

                // abre la conexion con la url
                HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();

                //establece propiedades de la cabecera http
                urlConnect.setRequestProperty("content-type", "application/json; charset=UTF-8");

                // seteando el tiempo maximo de demora para la conexion
                urlConnect.setReadTimeout(15000);// tiempo en milesegundos
                // Together with the read timeout, this caps each stage at 15 seconds. An expired
                // timeout throws an IOException and so reaches the toast branch.
                urlConnect.setConnectTimeout(15000);

                //respuesta de la peticion
                int respuesta = urlConnect.getResponseCode();

                // Collects the body so the whole reply can be parsed at once.
                result = new StringBuilder();

                //imprime la respuesta de la peticion en el logCat
                String resp = String.valueOf(respuesta);
                Log.i("Respuesta petición",resp);

                // Only HTTP 200 is read. Any other status returns the empty respuestaJSON, which
                // onPostExecute ignores.
                if (respuesta == HttpURLConnection.HTTP_OK) {
                    Log.i("Respuesta ok","Entro a respuesta ok");
                    // Se pasa el InputStream a un  InputStreamReader.
                    InputStream in = new BufferedInputStream(urlConnect.getInputStream());

                    // Se pasa lo leido al String Builder.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in));

                    String line;
                    // Lines are joined without separators. JSON treats line breaks as whitespace,
                    // so parsing is unaffected.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    reader.close();

                    // A body that is not a single JSON object throws JSONException, which is
                    // caught below, and the empty object is returned.
                    respuestaJSON = new JSONObject(result.toString());
                    Log.i("Json",result.toString());
                }
                // Disconnect runs only on this path. The catch blocks return without reaching it.
                urlConnect.disconnect();
                return respuestaJSON;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();

                // Shown three seconds later on the UI thread through mhandler, because a Toast
                // cannot be created from the worker thread directly.
                mhandler.postDelayed(new DisplayToast(getApplicationContext(), "No se pudo establecer conexión con el servidor para verificar si existe evento sísmico"), 3000);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached only after a caught exception. The value is whatever respuestaJSON held at
            // that point, normally still empty.
            return respuestaJSON;
        }

        /**
         * Runs on the UI thread, so the button visibility can be changed here directly.
         */
        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            Log.i("onPostExecute","Respuesta despues de ejecutar");
            // Stores the reply in the activity field, where the rest of the class can read it
            // after the task ends.
            ResultadoJson = jsonObject;
            // An empty object means the request failed or the status was not 200, and the button
            // keeps its current visibility.
            if(ResultadoJson.length()>0){
                try {
                    // get throws JSONException when EVENTO is absent. That exception is caught
                    // below and eventoResultado keeps its earlier value.
                    eventoResultado = (String) ResultadoJson.get("EVENTO");
                    if(eventoResultado.equalsIgnoreCase(EVENTO_SI)){
                        evento.setVisibility(View.VISIBLE);
                    }else if(eventoResultado.equalsIgnoreCase(EVENTO_NO)){
                        evento.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }



    /**
     * Wraps a toast as a Runnable so that code off the UI thread can post it to a main-looper
     * Handler.
     */
    public class DisplayToast implements Runnable{
        private final  Context mContext;
        private final String mText;

        public DisplayToast( Context context, String text) {
            mContext = context;
            mText = text;
        }

        @Override
        public void run() {
            // Uses the stored application context, so the toast does not depend on this activity
            // still being in the foreground.
            Toast.makeText(mContext, mText, Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Both branches open MenuBotonPrincipal the same way and differ only in the "tipoevento"
     * value, which tells the next screen whether the inspection is a drill or a real event.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_evento_sismico:
                Intent intent_evento = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                intent_evento.putExtra("tipoevento", EVENTOSISMICO);
                startActivity(intent_evento);
                break;
            case R.id.btn_simulacro:
                Intent intent_principal = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                intent_principal.putExtra("tipoevento",SIMULACRO);
                startActivity(intent_principal);
                break;
        }

    }


    /**
     * Returns the Base64 text of the string's bytes in the platform default charset, URL-encoded
     * so that '+', '/' and '=' reach the server intact. For example, "SI" becomes "U0k%3D".
     */
    public String stringEncoder(String cadena){

        // Stays null if anything below throws. For a null cadena, getBytes throws a
        // NullPointerException, null is returned, and string concatenation in the caller would
        // append the text "null".
        String cadenaCodificada = null;

        try{

            byte[] bytesEncoded = Base64.encodeBase64(cadena.getBytes());

            // This intermediate empty value is overwritten on the next line unless
            // URLEncoder.encode throws.
            cadenaCodificada = "";

            // URL-encoding is needed because the Base64 alphabet contains '+', '/' and '=', which
            // have special meaning in a query string.
            cadenaCodificada =URLEncoder.encode(new String(bytesEncoded), "UTF-8");


        } catch(Exception e){
            e.printStackTrace();
        }

        return cadenaCodificada;

    }


    /**
     * Every long field below starts at 0 and holds a value returned by one datos insert call. A
     * field that is read before its insert has run still holds 0.
     */
    long ch1 = 0, ch2 = 0, ch3 = 0, ch4 = 0;

    long tipeva1 = 0, tipeva2 = 0;

    /**
     * The claee values are never saved to the session. They are only passed into the
     * EstadoEdificacion rows as their classification.
     */
    long claee1 = 0, claee2 = 0, claee3 = 0, claee4 = 0, claee5 = 0, claee6 = 0;

    long visita1 = 0, visita2 = 0, visita3 = 0;

    long intervencion1 = 0, intervencion2 = 0, intervencion3 = 0, intervencion4 = 0;

    long cp1 = 0, cp2 = 0, cp3 = 0, cp4 = 0, cp5 = 0, cp6 = 0, cp7 = 0, cp8 = 0, cp9 = 0, cp10 = 0, cp11 = 0, cp12 = 0,
            cp13 = 0, cp14 = 0, cp15 = 0, cp16 = 0, cp17 = 0;

    long ms1 = 0, ms2 = 0, ms3 = 0, ms4 = 0, ms5 = 0, ms6 = 0, ms7 = 0, ms8 = 0, ms9 = 0, ms10 = 0, ms11 = 0,
            ms12 = 0, ms13 = 0, ms14 = 0, ms15 = 0;

    long ac1 = 0, ac2 = 0, ac3 = 0, ac4 = 0, ac5 = 0, ac6 = 0;

    /**
     * The me values are never saved to the session. insertarTipoEntrepiso passes them as the
     * material of each entrepiso type.
     */
    long me1 = 0, me2 = 0, me3 = 0, me4 =0;


    /**
     * The mse values are never saved to the session. insertarTipoSistemaEstructural passes them as
     * the material of each structural type.
     */
    long mse1 = 0, mse2 = 0, mse3 = 0, mse4 = 0, mse5 = 0, mse6 = 0;

    long te1 = 0, te2 = 0, te3 = 0, te4 = 0, te5 = 0, te6 = 0, te7 = 0, te8 = 0, te9 = 0, te10 = 0;

    long tse1 = 0, tse2 = 0, tse3 = 0, tse4 = 0, tse5 = 0, tse6 = 0, tse7 = 0, tse8 = 0, tse9 = 0, tse10 = 0,
            tse11 = 0, tse12 = 0, tse13 = 0, tse14 = 0, tse15 = 0, tse16 = 0, tse17 = 0;

    long ee1 = 0,ee2 = 0,ee3 = 0, ee4 = 0, ee5 = 0, ee6 = 0, ee7 = 0, ee8 = 0, ee9 = 0, ee10 = 0, ee11 = 0, ee12 = 0, ee13 = 0, ee14 = 0,
            ee15 = 0, ee16 = 0, ee17 = 0, ee18 = 0, ee19 = 0, ee20 = 0, ee21 = 0, ee22 = 0, ee23 = 0, ee24 = 0, ee25 = 0, ee26 = 0, ee27 = 0,
            ee28 = 0, ee29 = 0, ee30 = 0, ee31 = 0, ee32 = 0, ee33 = 0, ee34 = 0, ee35 = 0, ee36 = 0, ee37 = 0, ee38 = 0, ee39 = 0, ee40 = 0,
            ee41 = 0, ee42 = 0, ee43 = 0, ee44 = 0, ee45 = 0, ee46 = 0, ee47 = 0, ee48 = 0, ee49 = 0, ee50 = 0, ee51 = 0;


    /**
     * Inserts the four habitability classes with ids 1 to 4, then saves the four returned values
     * to the session in the same order.
     */
    public void insertarClasificacionHabitabilidad(){

        ch1 = datos.insertarClasificacionHabitabilidad(new ClasificacionHabitabilidad_(1,"Habitable"));
        ch2 = datos.insertarClasificacionHabitabilidad(new ClasificacionHabitabilidad_(2,"Uso restringido"));
        ch3 = datos.insertarClasificacionHabitabilidad(new ClasificacionHabitabilidad_(3,"No habitable"));
        ch4 = datos.insertarClasificacionHabitabilidad(new ClasificacionHabitabilidad_(4,"Peligro de colapso"));

        sessionFtDB.createClasificacionHabitabilidadSession(ch1,ch2,ch3,ch4);

    }

    /**
     * Two evaluation types, matching the drill and event choices on this screen, are stored and
     * their returned values saved.
     */
    public void insertarTipoEvaluacion(){

        tipeva1 = datos.insertarTipoEvaluacion(new TipoEvaluacion_(1, "SIMULACRO"));
        tipeva2 = datos.insertarTipoEvaluacion(new TipoEvaluacion_(2, "EVENTO SISMICO"));

        sessionFtDB.createTipoEvaluacionSession(tipeva1, tipeva2);

    }

    /**
     * Inserts the three visit types, structural, geotechnical and public services, and saves their
     * returned values to the session.
     */
    public void insertarVisitas(){

        visita1 = datos.insertarVisita(new Visita_(1, "Estructurales"));
        visita2 = datos.insertarVisita(new Visita_(2, "Geotécnicos"));
        visita3 = datos.insertarVisita(new Visita_(3, "Servicios públicos"));

        sessionFtDB.createVisitasSession(visita1,visita2, visita3);

    }

    /**
     * Inserts the four intervening agencies and saves their returned values to the session in
     * insertion order.
     */
    public void insertarIntervencion(){

        intervencion1 = datos.insertarIntervencion(new Intervencion_(1, "Alcaldía Local Control físico"));
        intervencion2 = datos.insertarIntervencion(new Intervencion_(2, "Policía-Ejército"));
        intervencion3 = datos.insertarIntervencion(new Intervencion_(3, "Tránsito"));
        intervencion4 = datos.insertarIntervencion(new Intervencion_(4, "Bomberos Entidades de rescate"));

        sessionFtDB.createIntervencionSession(intervencion1,intervencion2,intervencion3,intervencion4);

    }

    /**
     * Seventeen preexisting conditions are inserted, each with a group label and a condition name.
     */
    public void insertarCP(){

        cp1 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(1, "Configuración", "Calidad de la Construcción"));
        cp2 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(2, "Configuración", "Posición de la edificación en la manzana"));
        cp3 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(3, "Configuración", "Configuración en Planta"));
        cp4 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(4, "Configuración", "Configuración en Altura"));
        cp5 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(5, "Configuración", "Configuración estructural"));
        cp6 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(6, "Cimentación", "Tipo de suelo"));
        cp7 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(7, "Cimentación", "Tipo de cimentación"));
        cp8 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(8, "Cimentación", "Calidad de la cimentación"));
        cp9 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(9, "Cimentación", "Condiciones topográficas"));
        cp10 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(10, "Otras condiciones", "Tipo de cubierta"));
        cp11 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(11, "Otras condiciones", "Condiciones de amarre de la cubierta"));
        cp12 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(12, "Otras condiciones", "Efecto de columna corta"));
        cp13 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(13, "Otras condiciones", "Continuidad en columnas y vigas"));
        cp14 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(14, "Otras condiciones", "Evidencia de anclaje de elementos no estructurales"));
        cp15 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(15, "Otras condiciones", "Hay indicios de daños por sismos anteriores"));
        cp16 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(16, "Otras condiciones", "Hubo reparación"));
        cp17 = datos.insertarCondicionesPreexistentes(new CondicionesPreexistentes_(17, "Otras condiciones", "Se ha llevado a cabo reforzamiento estructural"));

        // The returned values are split by group label: ids 1 to 5 are Configuración, 6 to 9
        // Cimentación, and 10 to 17 Otras condiciones. Changing a group's size means changing the
        // matching session method.
        sessionFtDB.createCPConfiguracionSession(cp1,cp2,cp3,cp4,cp5);
        sessionFtDB.createCPCimentacionSession(cp6,cp7,cp8,cp9);
        sessionFtDB.createCPOtrosSession(cp10,cp11,cp12,cp13,cp14,cp15,cp16,cp17);
    }

    /**
     * Inserts fifteen safety measures and saves all fifteen returned values in one session call.
     */
    public void insertarMS(){

        ms1 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(1,"Restringir paso de peatones"));
        ms2 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(2,"Restringir tráfico vehicular"));
        ms3 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(3,"Apuntalar"));
        ms4 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(4,"Remover elementos en peligro de caer o no estructurales afectados"));
        ms5 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(5,"Evacuar parcialmente la edificación y restringir acceso"));
        ms6 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(6,"Evacuar totalmente la edificación y restringir acceso"));
        ms7 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(7,"Evacuar edificaciones vecinas y restringir acceso"));
        ms8 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(8,"Desconectar Energía"));
        ms9 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(9,"Desconectar Gas"));
        ms10 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(10,"Desconectar Agua"));
        ms11 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(11,"Manejo de sustancias peligrosas"));
        ms12 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(12,"Cubrir con plástico el talud"));
        ms13 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(13,"Control de aguas de escorrentía sobre talud"));
        ms14 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(14,"Estabilizar en pie de ladera (barreras)"));
        ms15 = datos.insertarMedidasSeguridad(new MedidasSeguridad_(15,"Especifique lugares de la edificación que requieran la aplicación de las medidas de seguridad"));

        sessionFtDB.createMedidasSeguridadSession(ms1,ms2,ms3,ms4,ms5,ms6,ms7,ms8,ms9,ms10,ms11,ms12,ms13,ms14,ms15);

    }

    /**
     * Inserts six construction-year ranges, with id 1 as the unknown option, and saves their
     * returned values to the session.
     */
    public void insertarAC(){

        ac1 = datos.insertarAnioConstruccion(new AnioConstruccion_(1,"Desconocido"));
        ac2 = datos.insertarAnioConstruccion(new AnioConstruccion_(2,"Antes de 1950"));
        ac3 = datos.insertarAnioConstruccion(new AnioConstruccion_(3,"1950 a 1985"));
        ac4 = datos.insertarAnioConstruccion(new AnioConstruccion_(4,"1986 a 1999"));
        ac5 = datos.insertarAnioConstruccion(new AnioConstruccion_(5,"2000 a 2011"));
        ac6 = datos.insertarAnioConstruccion(new AnioConstruccion_(6,"A partir de 2012"));

        sessionFtDB.createAnioConstruccionSession(ac1,ac2,ac3,ac4,ac5,ac6);

    }

    /**
     * Must run before insertarTipoEntrepiso. Otherwise me1 to me4 are still 0 and every entrepiso
     * type would be linked to material 0.
     */
    public void insertarME(){

        me1 = datos.insertarMaterialEntrepiso(new MaterialEntrepiso_(1,"Concreto Reforzado"));
        me2 = datos.insertarMaterialEntrepiso(new MaterialEntrepiso_(2,"Acero"));
        me3 = datos.insertarMaterialEntrepiso(new MaterialEntrepiso_(3,"Madera"));
        me4 = datos.insertarMaterialEntrepiso(new MaterialEntrepiso_(4,"Otros"));

    }

    /**
     * Each row takes an id, the value returned for its material, a numeric code and a name. The
     * codes share a leading digit within each material, for example 11 to 13 under me1.
     */
    public void insertarTipoEntrepiso(){

        te1 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(1,me1,11, "Placa maciza"));
        te2 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(2,me1,12, "Placa aligerada"));
        te3 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(3,me1,13, "Reticular celulado"));
        te4 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(4,me2,21, "Lámina colaborante (steel deck)"));
        te5 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(5,me2,22, "Vigas"));
        te6 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(6,me2,23, "Cerchas"));
        te7 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(7,me3,31, "Vigas"));
        te8 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(8,me3,32, "Cerchas"));
        te9 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(9,me4,40, "Mixta"));
        te10 = datos.insertarTipoEntrepiso(new TipoEntrepiso_(10,me4,50, "Otros"));

        // Session groups follow the material: three concrete, three steel, two wood and two
        // others, ten values in total.
        sessionFtDB.createTEConcretoSession(te1,te2,te3);
        sessionFtDB.createTEAceroSession(te4,te5,te6);
        sessionFtDB.createTEMaderaSession(te7,te8);
        sessionFtDB.createTEOtrosSession(te9,te10);

    }

    /**
     * Must run before insertarTipoSistemaEstructural, which reads mse1 to mse6 as the material of
     * each structural type.
     */
    public void insertarMSE(){

        mse1 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(1,"Concreto Reforzado"));
        mse2 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(2,"Mampostería"));
        mse3 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(3,"Acero"));
        mse4 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(4,"Madera"));
        mse5 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(5,"Bahareque o tapia (adobe)"));
        mse6 = datos.insertarMaterialSistemaEstructural(new MaterialSisEstructural_(6,"Otros"));

    }

    /**
     * Seventeen structural system types are linked to the six materials through the mse values,
     * with codes grouped by material.
     */
    public void insertarTipoSistemaEstructural(){

        tse1 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(1,mse1,11, "Pórtico de concreto"));
        tse2 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(2,mse1,12, "Muros estructurales"));
        tse3 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(3,mse1,13, "Sistemas duales"));
        tse4 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(4,mse1,14, "Prefabricados"));
        tse5 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(5,mse2,21, "Mampostería confinada"));
        tse6 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(6,mse2,22, "Mampostería reforzada"));
        tse7 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(7,mse2,23, "Mampostería no reforzada (simple)"));
        tse8 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(8,mse3,31, "Pórticos arriostrados"));
        tse9 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(9,mse3,32, "Pórticos no arriostrados"));
        tse10 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(10,mse3,33, "Pórticos en celosía"));
        tse11 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(11,mse4,41, "Pórticos y paneles en madera"));
        tse12 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(12,mse4,42, "Pórticos en madera y paneles en otros materiales"));
        tse13 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(13,mse5,51, "Muros en bahareque"));
        tse14 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(14,mse5,52, "Muros en tapia o adobe"));
        tse15 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(15,mse6,60, "Mixta"));
        tse16 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(16,mse6,61, "Construida en material precario(sin sistema estructural"));
        tse17 = datos.insertarTipoSistemaEstructural(new TipoSisEstructural_(17,mse6,70, "Otros"));

        // The seventeen returned values are split into six material groups of 4, 3, 3, 2, 2 and 3,
        // in insertion order.
        sessionFtDB.createSTEConcretoSession(tse1,tse2,tse3,tse4);
        sessionFtDB.createSTEMamposteriaSession(tse5,tse6,tse7);
        sessionFtDB.createSTEAceroSession(tse8,tse9,tse10);
        sessionFtDB.createSTEMaderaSession(tse11,tse12);
        sessionFtDB.createSTEBaharequeSession(tse13,tse14);
        sessionFtDB.createSTEOtrosSession(tse15,tse16,tse17);

    }

    /**
     * DatosInicialesDB calls this third, well before insertarEstadoEdificacion, because that
     * method reads claee1 to claee6.
     */
    public void insertarClasificacionEstadoEdificacion(){

        claee1 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(1,"Estado General de la Edificación"));
        claee2 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(2,"Problemas Geotécnicos"));
        claee3 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(3,"Daños en Elementos Arquitectónicos (no estructurales)"));
        claee4 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(4,"Daños en Elementos Estructurales en el piso de mayor afectación"));
        claee5 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(5,"Problemas del entorno"));
        claee6 = datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(6,"Clasificación global del daño y habitabilidad de la edificación"));

    }

    /**
     * Inserts fifty-one building-state items, each with an id, a short code, a description and the
     * classification value from insertarClasificacionEstadoEdificacion.
     */
    public void insertarEstadoEdificacion(){

        // Lettered codes such as A, B, C, D and E close their section with that section's
        // habitability rating, as ee4 does for claee1.
        ee1 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(1,"1","Existe Colapso",claee1));
        ee2 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(2,"2","Desviación o inclinación de la edificación o de algun entrepiso",claee1));
        ee3 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(3,"3","Falla o asentamiento de la cimentación",claee1));
        ee4 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(4,"A","Clasificación de la habitabilidad por estado general de la edificación",claee1));
        ee5 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(5,"4","Falla en talud o movimientos en masa que afecte la edificación",claee2));
        ee6 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(6,"5","Asentamiento, subsidencia o licuación que afecte la edificación",claee2));
        ee7 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(7,"6","Grietas en el terreno circundante",claee2));
        ee8 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(8,"B","Clasificación de la habitabilidad por problemas geotécnicos",claee2));
        ee9 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(9,"7","Muros de fachadas o antepechos",claee3));
        ee10 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(10,"8","Vidrios exteriores",claee3));
        ee11 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(11,"9","Acabados exteriores (incluyendo antenas, letreros o similares)",claee3));
        ee12 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(12,"10","Muros divisorios o particiones",claee3));
        ee13 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(13,"11","Balcones",claee3));
        ee14 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(14,"12","Cielo rasos y luminarias",claee3));
        ee15 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(15,"13","Cubierta",claee3));
        ee16 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(16,"14","Escaleras",claee3));
        ee17 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(17,"15","Instalaciones",claee3));
        ee18 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(18,"15A","NombreInstalación",claee3));
        ee19 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(19,"16","Ductos de ventilación",claee3));
        ee20 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(20,"17","Tanques elevados",claee3));
        ee21 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(21,"C","Clasificación de la habitabilidad por daños en elementos no estructurales",claee3));
        ee22 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(22,"EntMayDa","Indique el nivel de entrepiso con el mayor daño",claee4));
        ee23 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(23,"18 Ninguno","Columnas o muros portantes (Ninguno)",claee4));
        ee24 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(24,"18 Leve","Columnas o muros portantes (Leve)",claee4));
        ee25 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(25,"18 Moderado","Columnas o muros portantes (Moderado)",claee4));
        ee26 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(26,"18 Fuerte","Columnas o muros portantes (Fuerte)",claee4));
        ee27 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(27,"18 Severo","Columnas o muros portantes (Severo)",claee4));
        ee28 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(28,"19 Ninguno","Vigas (Ninguno)",claee4));
        ee29 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(29,"19 Leve","Vigas (Leve)",claee4));
        ee30 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(30,"19 Moderado","Vigas (Moderado)",claee4));
        ee31 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(31,"19 Fuerte","Vigas (Fuerte)",claee4));
        ee32 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(32,"19 Severo","Vigas (Severo)",claee4));
        ee33 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(33,"20 Ninguno","Nudos o puntos de conexión (Ninguno)",claee4));
        ee34 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(34,"20 Leve","Nudos o puntos de conexión (Leve)",claee4));
        ee35 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(35,"20 Moderado","Nudos o puntos de conexión (Moderado)",claee4));
        ee36 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(36,"20 Fuerte","Nudos o puntos de conexión (Fuerte)",claee4));
        ee37 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(37,"20 Severo","Nudos o puntos de conexión (Severo)",claee4));
        ee38 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(38,"21 Ninguno","Entrepisos (Ninguno)",claee4));
        // Structural damage uses five severity rows per element (Ninguno to Severo): columns 23 to
        // 27, beams 28 to 32, joints 33 to 37 and floors 38 to 42.
        ee39 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(39,"21 Leve","Entrepisos (Leve)",claee4));
        ee40 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(40,"21 Moderado","Entrepisos (Moderado)",claee4));
        ee41 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(41,"21 Fuerte","Entrepisos (Fuerte)",claee4));
        ee42 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(42,"21 Severo","Entrepisos (Severo)",claee4));
        ee43 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(43,"D","Clasificación de la habitabilidad por daños en elementos estructurales",claee4));
        ee44 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(44,"22","Edificio o infraestructura vecina crítica que pueda caer y afectar estabilidad",claee5));
        ee45 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(45,"23","Evento adverso inminente que puede afectar la habitabilidad de la edificación",claee5));
        ee46 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(46,"E","Clasificación de la habitabilidad por problemas del entorno",claee5));
        ee47 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(47,"CGD","Clasificación global del daño y habitabilidad de la edificación",claee6));
        ee48 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(48,"PAA","Estime el porcentaje del área afectada con relación al área total construida de la edificación",claee6));
        ee49 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(49,"CLAPRE","Existe una clasificación previa",claee6));
        ee50 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(50,"CLAPRE COMENTARIO","Breve descripción clasificación previa",claee6));
        ee51 = datos.insertarEstadoEdificacion(new EstadoEdificacion_(51,"INSED","Inspección de la edificacion",claee6));

        // The session groups mirror the six classifications: 4 + 4 + 13 + 22 + 3 + 5 values,
        // covering all 51 rows.
        sessionFtDB.createEGESession(ee1,ee2,ee3,ee4);
        sessionFtDB.createPGSession(ee5,ee6,ee7,ee8);
        sessionFtDB.createDEASession(ee9,ee10,ee11,ee12,ee13,ee14,ee15,ee16,ee17,ee18,ee19,ee20,ee21);
        sessionFtDB.createDEESession(ee22,ee23,ee24,ee25,ee26,ee27,ee28,ee29,ee30,ee31,ee32,ee33,ee34,ee35,ee36,
                ee37,ee38,ee39,ee40,ee41,ee42,ee43);
        sessionFtDB.createPESession(ee44,ee45,ee46);
        sessionFtDB.createCGDSession(ee47,ee48,ee49,ee50,ee51);

    }

    //Carga datos iniciales dentro de la base de datos
    public class DatosInicialesDB extends AsyncTask<Void, Void, Void> {

        /**
         * Runs all seeding on a worker thread so the many inserts do not block the UI.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            try{
                // One transaction wraps every insert, so the tables are committed together or not
                // at all.
                datos.getDb().beginTransaction();

                // The order is required: classifications before EstadoEdificacion, and the ME and
                // MSE materials before the types that reference them.
                insertarClasificacionHabitabilidad();

                insertarTipoEvaluacion();

                insertarClasificacionEstadoEdificacion();

                insertarVisitas();

                insertarIntervencion();

                insertarCP();

                insertarMS();

                insertarAC();

                insertarME();

                insertarMSE();

                insertarTipoEntrepiso();

                insertarTipoSistemaEstructural();

                insertarEstadoEdificacion();


                // The flag is set only after every insert method has returned without throwing.
                firstTimeDatabase = DBOK;

                // The session is written inside the transaction but is not part of it, so it keeps
                // OK even if the commit below fails.
                sessionFtDB.createFirstTimeSession(firstTimeDatabase);


                // Without this call, endTransaction rolls back every insert made since
                // beginTransaction.
                datos.getDb().setTransactionSuccessful();

            }finally{

                // Runs even when an insert throws, so the database is never left inside an open
                // transaction.
                datos.getDb().endTransaction();

            }

            // The task reports nothing back, and DatosInicialesDB has no onPostExecute.
            return null;
        }

    }


}
