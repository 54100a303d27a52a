/*
 * Tests that GuardarActivity saves a filled form under Robolectric. Each test resets the database
 * and seeds the catalogs, fills the section session stores the way the form screens do, and starts
 * the activity; it then waits until the activity clears those stores and reads the rows back with
 * raw SQL. The first test saves a drill and then a seismic event and checks every table and the
 * shared user row. The second leaves out the global class and checks that nothing is kept and the
 * answers survive. The third checks how the activity turns list texts into catalog ids.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;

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

import edebog.ServidorEdebog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Saving a filled form (GuardarActivity); also the form filler the list and summary tests use. */
@RunWith(RobolectricTestRunner.class)
public class GuardarActivityTest {

    /**
     * Document number used for the login session; the first test expects it back unchanged in
     * USUARIO.DOCUMENTO. At 1012345678 it still fits in an int, whose maximum is 2147483647.
     */
    static final int DOCUMENTO = 1012345678;

    @Before
    public void setUp() throws Exception {
        // The database is reset before seeding so every test starts from empty tables; the
        // failing-save test depends on that for its zero counts.
        Pruebas.reiniciarBaseDatos();
        // Seeding must come before any save, because the activity resolves list texts to ids from
        // these catalog tables.
        sembrar();
    }

    @After
    public void tearDown() throws Exception {
        Pruebas.terminarTareas();
    }

    /** Catalogs as the app seeds them: SimulacroEvento starts DatosInicialesDB on first use. */
    static void sembrar() throws Exception {
        // setup() runs the full activity lifecycle, which starts the seeding in the background, so
        // this call returns before the catalogs are filled.
        Robolectric.buildActivity(SimulacroEvento.class).setup();
        FirstTimeDbManager ftdb = new FirstTimeDbManager(app());
        // Polls until the first-time flag reads "OK"; a save started before that would look up ids
        // in catalogs that are still empty.
        Pruebas.esperar(() -> "OK".equals(ftdb.getFirstTimeDBDetails().get("firsttimedb")));
    }

    /** The eight sections as their screens store them (one preexisting condition answered), then GuardarActivity. */
    static GuardarActivity guardar(String tipoEvento, String edificio, String clase, String comentario) throws Exception {
        Context c = app();
        // Every save needs this user session; the first test checks that the second save reuses
        // the same USUARIO row instead of adding one.
        new SessionManager(c).createLoginSession("Ana", "María", "Pérez", "Gómez", DOCUMENTO,
                "ana.perez@correo.example", "3001234567", "17/12/2026 10:00:00");
        // tipoEvento picks the evaluation type; the first test traces "simulacro" to type 1 and
        // "evento sismico" to type 2.
        new MenuBotonPrincipalManager(c).createMenuBotonPrincipalSession(tipoEvento);
        IdeEdManager ide = new IdeEdManager(c);
        ide.createIdeIdeEdStringSession("Residencial", "Comercial");
        // The edificio argument becomes NOMBRE_EDIFICACION; the other fields are fixed and are
        // checked against EDIFICIO in the first test.
        ide.createIdeEdSession("Calle 26 # 13-19", "CALLE 26 13 19", "Apto 101", "Teusaquillo", "La Soledad",
                "4.6280", "-74.0760", "AAA0001ABCD", edificio, "5", "1", "10", "20", 1, 2);
        DesEstManager des = new DesEstManager(c);
        des.createDesEstSession(1, 1, 1, 2, 3);
        des.createDesEstSessionString("Concreto Reforzado", "Pórtico de concreto", "Concreto Reforzado", "Placa aligerada", "1950 a 1985");
        EstEdiGenManager est = new EstEdiGenManager(c);
        est.createEsteGenEdiStringSession("No", "No", "No", "Habitable");
        est.createProGeoStringSession("No", "No", "No", "Habitable");
        est.createDanEleArqStringSession("Leve", "Ninguno", "Leve", "Moderado", "N/A", "Leve", "Ninguno", "Ninguno",
                "Leve", "Ninguno", "N/A", "Uso restringido", "Energía");
        est.createDEESession("4", "2", "0", "0", "0", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "2", 2, true, false, false, false, true);
        est.createDEEStringSession("Uso restringido");
        est.createPEStringSession("No", "No", "Habitable");
        est.createCGDSession(2, 2, 1, "30", "");
        // clase is the global habitability class; "Uso restringido" is stored as 2 and "Peligro de
        // colapso" as 4, as the two saves in the first test show.
        est.createCGDStringSession(clase, "No", "Exterior");
        RecMedSegManager rec = new RecMedSegManager(c);
        rec.createRecSessionString("SI", "NO", "NO", "NO", "NO", "SI", "NO");
        // Two flags are true here and "Fachada norte" is given; the first test reads them back as
        // "SI" under measures 2 and 5 and as the text under 15.
        rec.createMedSegSession(false, true, false, false, true, false, false, false, false, false, false, false, false,
                false, "Fachada norte", false);
        rec.createMedSegSessionString("NO", "SI", "NO", "NO", "SI", "NO", "NO", "NO", "NO", "NO", "NO", "NO", "NO", "NO");
        CondicionesPreexistentesManager cp = new CondicionesPreexistentesManager(c);
        // Only the first configuration answer is filled in, and the first test then finds exactly
        // one RTA_CONDICIONES_PREEXISTENTES row holding "Buena".
        cp.createConfiguracionStringSession("Buena", "", "", "", "");
        cp.createCimentacionStringSession("", "", "", "");
        cp.createOtrosStringSession("", "", "", "", "", "", "", "");
        EfectosContactoManager efe = new EfectosContactoManager(c);
        efe.createEfectoOcupantesSession(2, "0", "0", "3", true);
        efe.createEfectoOcupantesStringSession("No");
        efe.createOcupacionEdificacionSession(1, "12", "4", "1", true);
        efe.createOcupacionEdificacionStringSession("Si");
        new ContactoManager(c).createPersonaContactoSession("Luis Rojas", "3109876543", "luis.rojas@correo.example", false);
        ComentariosManager com = new ComentariosManager(c);
        // The comentario argument becomes RTA_COMENTARIO; the event save in the first test passes
        // an empty string here.
        com.createComentariosSession(comentario, "C-1", "Ana Pérez", "2", "Luis Rojas");
        // setup() starts the save; the saving work runs in the background, so the rows are not
        // there yet when this returns.
        GuardarActivity guardar = Robolectric.buildActivity(GuardarActivity.class).setup().get();
        // the task clears the section stores last, once its transaction has ended
        Pruebas.esperar(() -> !com.isLoggedIn10());
        // The activity is returned so callers can inspect its WebView page and the dialog it
        // shows.
        return guardar;
    }

    /**
     * Application context shared by the session managers and the database helper, so the test and
     * the activity work on the same stores.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs one query and returns the first column of its first row, or null when there are no
     * rows. Every argument is bound as text through String.valueOf, so the long id 5 is bound as
     * "5". Example: valor("SELECT COUNT(*) FROM USUARIO") gives "1" after a save.
     */
    static String valor(String sql, Object... args) {
        String[] texto = new String[args.length];
        for (int i = 0; i < args.length; i++) texto[i] = String.valueOf(args[i]);
        Cursor c = OperacionesDbEdebog.obtenerInstancia(app()).getDb().rawQuery(sql, texto);
        return c.moveToFirst() ? c.getString(0) : null;
    }

    /** Tables of a form the stand-in stored, with their record counts. */
    static String tablas(List<ServidorEdebog.Registro> formulario) {
        // A TreeMap keeps the table names sorted, so the printed map can be compared to the
        // expected strings below; merge adds one per record, so three RTA_VISITA records give
        // RTA_VISITA=3.
        Map<String, Integer> tablas = new TreeMap<>();
        for (ServidorEdebog.Registro r : formulario) tablas.merge(r.tabla(), 1, Integer::sum);
        return tablas.toString();
    }

    /** What the saved event form (with the answers of guardar) comes to on the server. */
    static final String FORMULARIO_ENVIADO = "{COMENTARIOS=1, CONTACTO=1, DESCRIPCION_ESTRUCTURA=1, EDIFICIO=1,"
            + " EFECTO_OCUPANTES=1, EVALUACION=1, INSPECTORES=1, OCUPACION_EDIFICACION=1, RTA_CONDICIONES_PREEXISTENTES=1,"
            + " RTA_ESTADO_EDIFICACION=36, RTA_INTERVENCION=4, RTA_MEDIDAS_SEGURIDAD=15, RTA_VISITA=3, USUARIO=1}";

    /** Leaves one answer in each multi-row answer table of the saved form, and adds a second occupant-effect row. */
    static void dejarUnaFilaYDosEfectos() {
        // Each DELETE keeps only the rows with one chosen catalog id, leaving one answer per
        // table. The INSERT copies FK_ID_EVALUACION from the existing effect row, so the new row
        // belongs to the same evaluation. It adds one row for each existing effect row, which is
        // exactly one after a single save.
        String[] sql = {"DELETE FROM RTA_ESTADO_EDIFICACION WHERE FK_ID_ESTADO_EDIFICACION<>49",
                "DELETE FROM RTA_VISITA WHERE FK_ID_VISITA<>1", "DELETE FROM RTA_INTERVENCION WHERE FK_ID_INTERVENCION<>1",
                "DELETE FROM RTA_MEDIDAS_SEGURIDAD WHERE FK_ID_MEDIDAS_SEGURIDAD<>2",
                "INSERT INTO EFECTO_OCUPANTES (MUERTOS_HERIDOS, NUM_PERSONAS_FALLECIDAS, NUM_HERIDOS, NUM_DAMNIFICADOS,"
                        + " SINCRONIZADO, FK_ID_EVALUACION) SELECT 'Si', '1', '2', '5', '0', FK_ID_EVALUACION FROM EFECTO_OCUPANTES"};
        // The statements run in array order, so the deletions are done before the effect row is
        // added.
        for (String s : sql) OperacionesDbEdebog.obtenerInstancia(app()).getDb().execSQL(s);
    }

    /** What that form comes to on the server. */
    static final String FORMULARIO_UNA_FILA = "{COMENTARIOS=1, CONTACTO=1, DESCRIPCION_ESTRUCTURA=1, EDIFICIO=1,"
            + " EFECTO_OCUPANTES=2, EVALUACION=1, INSPECTORES=1, OCUPACION_EDIFICACION=1, RTA_CONDICIONES_PREEXISTENTES=1,"
            + " RTA_ESTADO_EDIFICACION=1, RTA_INTERVENCION=1, RTA_MEDIDAS_SEGURIDAD=1, RTA_VISITA=1, USUARIO=1}";

    /** Runs the app's uploads, one step of their chains at a time, until the condition holds; the next step stays pending. */
    static void subirHasta(BooleanSupplier condicion) throws InterruptedException {
        // The condition is checked before each round, and the loop stops after 400 rounds so that
        // a condition which never holds cannot hang the test. No failure is raised here; the
        // caller has to assert the outcome.
        for (int i = 0; i < 400 && !condicion.getAsBoolean(); i++) {
            // Running the main looper lets posted callbacks finish, which is where a finished step
            // can queue the next one.
            shadowOf(Looper.getMainLooper()).idle();
            CountDownLatch marca = new CountDownLatch(1);
            // SERIAL_EXECUTOR runs its tasks one at a time in order, so this latch task runs only
            // after every task queued before it. When await returns, that step is done, and the
            // step it queues waits on the looper until the next round.
            AsyncTask.SERIAL_EXECUTOR.execute(marca::countDown);
            marca.await();
        }
    }

    /**
     * Takes the highest evaluation id as the one saved last. Long.parseLong throws
     * NumberFormatException if the table is empty and the query gives null.
     */
    static long ultimaEvaluacion() {
        return Long.parseLong(valor("SELECT MAX(ID_EVALUACION) FROM EVALUACION"));
    }

    @Test
    public void unSimulacroYLuegoUnEventoSeGuardanConSusIdsYElMismoUsuario() throws Exception {
        // The drill is saved first so its rows, synced immediately, can be told apart from the
        // later event rows, which stay unsynced.
        GuardarActivity guardar = guardar("simulacro", "Casa Simulacro", "Uso restringido", "Grietas en muros");
        long simulacro = ultimaEvaluacion();
        // After saving, the content view holds a WebView with the closing page instead of the form
        // layout.
        assertTrue(((ViewGroup) guardar.findViewById(android.R.id.content)).getChildAt(0) instanceof WebView);
        // the whole closing page, with its '#' colours and accents, reaches the WebView as markup
        WebView pagina = (WebView) ((ViewGroup) guardar.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(pagina).getLastLoadDataWithBaseURL().data.endsWith("autoridades competentes.</p></div></body></html>"));
        // A dialog is left showing over the closing page.
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        // These keys come from three different stores; null shows that each store was cleared
        // after the save.
        assertNull(new IdeEdManager(app()).getIdeEdDetails().get("adress"));
        assertNull(new EstEdiGenManager(app()).getEstEdifGenDetails().get("clacgdstring"));
        assertNull(new RecMedSegManager(app()).getRecMedSegDetails().get("evaparedifstring"));

        // SINCRONIZADO ends as 1 on the user row, the same as on the drill rows below.
        assertEquals("Ana|María|Pérez|Gómez|1012345678|ana.perez@correo.example|3001234567|17/12/2026 10:00:00|1",
                valor("SELECT PRIMER_NOMBRE||'|'||SEGUNDO_NOMBRE||'|'||PRIMER_APELLIDO||'|'||SEGUNDO_APELLIDO||'|'||DOCUMENTO"
                        + "||'|'||CORREO_ELECTRONICO||'|'||MOVIL||'|'||FECHA_CREACION||'|'||SINCRONIZADO FROM USUARIO"));
        // evaluation: sync, class "Uso restringido" 2, type SIMULACRO 1; building and description of that building
        assertEquals("1|2|1|Calle 26 # 13-19|Apto 101|Teusaquillo|La Soledad|Casa Simulacro|Residencial|Comercial|5|1|10|20|1",
                valor("SELECT E.SINCRONIZADO||'|'||FK_ID_CLASIFICACION_HABITABILIDAD||'|'||FK_ID_TIPO_EVALUACION||'|'||DIRECCION"
                        + "||'|'||NOMENCLATURA||'|'||LOCALIDAD||'|'||BARRIO||'|'||NOMBRE_EDIFICACION||'|'||USO_EDIFICACION"
                        + "||'|'||USO_PLANTA_BAJA||'|'||NIVELES_TERRENO||'|'||SOTANO||'|'||FRENTE||'|'||FONDO||'|'||B.SINCRONIZADO"
                        + " FROM EVALUACION E JOIN EDIFICIO B ON B.ID_EDIFICIO=E.FK_ID_EDIFICIO WHERE ID_EVALUACION=?", simulacro));
        // "Placa aligerada" 2, "Pórtico de concreto" 1, "1950 a 1985" 3
        assertEquals("2|1|3|1", valor("SELECT FK_ID_TIPO_ENTREPISO||'|'||FK_ID_TIPO_SIS_ESTRUCTURAL||'|'||FK_ID_ANIO_CONSTRUCCION"
                + "||'|'||D.SINCRONIZADO FROM DESCRIPCION_ESTRUCTURA D JOIN EVALUACION E ON E.FK_ID_EDIFICIO=D.FK_ID_EDIFICIO"
                + " WHERE ID_EVALUACION=?", simulacro));
        String[][] filas = {{"RTA_ESTADO_EDIFICACION", "36"}, {"RTA_VISITA", "3"}, {"RTA_INTERVENCION", "4"},
                {"RTA_MEDIDAS_SEGURIDAD", "15"}, {"RTA_CONDICIONES_PREEXISTENTES", "1"}, {"EFECTO_OCUPANTES", "1"},
                {"OCUPACION_EDIFICACION", "1"}, {"CONTACTO", "1"}, {"COMENTARIOS", "1"}, {"INSPECTORES", "1"}};
        for (String[] f : filas) {
            // COUNT and SUM(SINCRONIZADO='1') must be equal, so 36 rows give "36|36". The table
            // name is passed as the failure message so a mismatch shows which table failed.
            assertEquals(f[0], f[1] + "|" + f[1], valor("SELECT COUNT(*)||'|'||SUM(SINCRONIZADO='1') FROM " + f[0]
                    + " WHERE FK_ID_EVALUACION=?", simulacro));
        }
        // Each state answer is looked up by its catalog id; the ids 47, 49, 23 and 18 hold the
        // class, "Exterior", "4" and "Energía" from guardar.
        String ee = "SELECT RESPUESTA_EE FROM RTA_ESTADO_EDIFICACION WHERE FK_ID_EVALUACION=? AND FK_ID_ESTADO_EDIFICACION=?";
        assertEquals("Uso restringido|Exterior|4|Energía", valor(ee, simulacro, 47) + "|" + valor(ee, simulacro, 49) + "|"
                + valor(ee, simulacro, 23) + "|" + valor(ee, simulacro, 18));
        assertEquals("SI|SI|Buena", valor("SELECT RESPUESTA_VISITA FROM RTA_VISITA WHERE FK_ID_EVALUACION=? AND FK_ID_VISITA=1", simulacro)
                + "|" + valor("SELECT RESPUESTA_INTERVENCION FROM RTA_INTERVENCION WHERE FK_ID_EVALUACION=? AND FK_ID_INTERVENCION=3", simulacro)
                + "|" + valor("SELECT RESPUESTA_CP FROM RTA_CONDICIONES_PREEXISTENTES WHERE FK_ID_EVALUACION=?", simulacro));
        // traffic (2) and partial evacuation (5) answered; total (6) and neighbouring buildings (7) not
        String medida = "SELECT RESPUESTA_MED_SEG FROM RTA_MEDIDAS_SEGURIDAD WHERE FK_ID_EVALUACION=? AND FK_ID_MEDIDAS_SEGURIDAD=?";
        assertEquals("SI|SI|NO|NO|Fachada norte", valor(medida, simulacro, 2) + "|" + valor(medida, simulacro, 5) + "|"
                + valor(medida, simulacro, 6) + "|" + valor(medida, simulacro, 7) + "|" + valor(medida, simulacro, 15));
        assertEquals("No|0|0|3", valor("SELECT MUERTOS_HERIDOS||'|'||NUM_PERSONAS_FALLECIDAS||'|'||NUM_HERIDOS||'|'||NUM_DAMNIFICADOS"
                + " FROM EFECTO_OCUPANTES WHERE FK_ID_EVALUACION=?", simulacro));
        assertEquals("Si|12|4|1", valor("SELECT EDIFICACION_HABITADA||'|'||NUM_OCUPANTES||'|'||NUM_UNIDADES_EXISTENTES||'|'"
                + "||NUM_UNIDADES_NO_HABITABLES FROM OCUPACION_EDIFICACION WHERE FK_ID_EVALUACION=?", simulacro));
        assertEquals("Luis Rojas|3109876543|luis.rojas@correo.example|Grietas en muros", valor("SELECT NOMBRE_CONTACTO||'|'"
                + "||TELEFONO_CONTACTO||'|'||CORREO_CONTACTO||'|'||RTA_COMENTARIO FROM CONTACTO JOIN COMENTARIOS USING (FK_ID_EVALUACION)"
                + " WHERE FK_ID_EVALUACION=?", simulacro));
        // The evaluation date is written when the save runs, so only its dd-dd-dddd shape is
        // checked, not its value.
        assertTrue(valor("SELECT CODIGO_LIDER||'|'||NOMBRE_LIDER||'|'||NUM_EVALUADORES||'|'||OTROS_INSPECTORES||'|'||FECHA_EVALUACION"
                + " FROM INSPECTORES WHERE FK_ID_EVALUACION=?", simulacro).matches("C-1\\|Ana Pérez\\|2\\|Luis Rojas\\|\\d\\d-\\d\\d-\\d{4} .*"));

        // Second save with the same user session and a different type, class and empty comment.
        guardar("evento sismico", "Edificio Prueba", "Peligro de colapso", "");
        long evento = ultimaEvaluacion();
        // The event is stored unsynced (0), with class 4 and type 2, and all 36 of its state rows
        // are unsynced too.
        assertEquals("0|4|2|36", valor("SELECT SINCRONIZADO||'|'||FK_ID_CLASIFICACION_HABITABILIDAD||'|'||FK_ID_TIPO_EVALUACION"
                + "||'|'||(SELECT SUM(SINCRONIZADO='0') FROM RTA_ESTADO_EDIFICACION WHERE FK_ID_EVALUACION=?)"
                + " FROM EVALUACION WHERE ID_EVALUACION=?", evento, evento));
        // Two saves leave one user row, and both evaluations point to it.
        assertEquals("1", valor("SELECT COUNT(*) FROM USUARIO"));
        assertEquals("1", valor("SELECT COUNT(DISTINCT FK_ID_USUARIO) FROM EVALUACION"));
    }

    @Test
    public void unFormularioQueFallaAlGuardarNoDejaNingunaFilaYConservaLasRespuestas() throws Exception {
        // without the global class, the save fails after the user, building and description were inserted
        guardarSinClase();
        // Every count is zero, so the user, building and description rows inserted before the
        // failure were rolled back.
        assertEquals("0|0|0|0", valor("SELECT (SELECT COUNT(*) FROM USUARIO)||'|'||(SELECT COUNT(*) FROM EDIFICIO)||'|'"
                + "||(SELECT COUNT(*) FROM DESCRIPCION_ESTRUCTURA)||'|'||(SELECT COUNT(*) FROM EVALUACION)"));
        // The answers are still in the stores, so the form can be saved again.
        assertEquals("No", new EstEdiGenManager(app()).getEstEdifGenDetails().get("colapsostring"));
        // The comments store is not cleared when the save fails.
        assertTrue(new ComentariosManager(app()).isLoggedIn10());
    }

    /**
     * Fills only some sections and never sets the global class; this is the gap that makes the
     * save fail.
     */
    private void guardarSinClase() throws Exception {
        Context c = app();
        new SessionManager(c).createLoginSession("Ana", "María", "Pérez", "Gómez", DOCUMENTO,
                "ana.perez@correo.example", "3001234567", "17/12/2026 10:00:00");
        new MenuBotonPrincipalManager(c).createMenuBotonPrincipalSession("evento sismico");
        new IdeEdManager(c).createIdeEdSession("Calle 26 # 13-19", "CALLE 26 13 19", "Apto 101", "Teusaquillo", "La Soledad",
                "", "", "", "Edificio Prueba", "5", "1", "10", "20", 1, 2);
        new DesEstManager(c).createDesEstSessionString("Concreto Reforzado", "Pórtico de concreto", "Concreto Reforzado",
                "Placa aligerada", "1950 a 1985");
        new EstEdiGenManager(c).createEsteGenEdiStringSession("No", "No", "No", "Habitable");
        ComentariosManager com = new ComentariosManager(c);
        com.createComentariosSession("", "C-1", "Ana Pérez", "1", "");
        // No wait on the comments store here, because a failed save leaves it set; the pending
        // tasks are run to the end instead.
        Robolectric.buildActivity(GuardarActivity.class).setup();
        Pruebas.terminarTareas();
    }

    @Test
    public void cadaTextoDeLasListasResuelveAUnIdDeCatalogoDistinto() {
        // get() without setup() skips onCreate, so no save starts; the fields the lookups need are
        // then set by hand.
        GuardarActivity guardar = Robolectric.buildActivity(GuardarActivity.class).get();
        guardar.sessionFtDB = new FirstTimeDbManager(app());
        // cargarDBID reads the seeded ids through sessionFtDB, which is why that field is set
        // first.
        guardar.cargarDBID();
        Resources r = app().getResources();
        int[] sistemas = {R.array.ConcretoReforzado, R.array.Mamposteria, R.array.Acero, R.array.Madera,
                R.array.BaharequeTapia, R.array.EstructuraMixta};
        int[] entrepisos = {R.array.ConcretoReforzadoEntrepiso, R.array.AceroEntrepiso, R.array.MaderaEntrepiso,
                R.array.MixtoEntrepiso};
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < sistemas.length; i++) {
            String[] opciones = r.getStringArray(sistemas[i]);
            // j starts at 1, and the system list is read at i + 1, so the first entry of each list
            // is left out.
            for (int j = 1; j < opciones.length; j++) {
                ids.add(guardar.getSistemaEstructural(r.getStringArray(R.array.SelSisEst)[i + 1], opciones[j]));
            }
        }
        // The 17 system options must map to 17 different ids, none of them 0.
        assertEquals(17, ids.size());
        assertFalse(ids.contains(0L));
        ids.clear();
        for (int i = 0; i < entrepisos.length; i++) {
            String[] opciones = r.getStringArray(entrepisos[i]);
            for (int j = 1; j < opciones.length; j++) {
                ids.add(guardar.getTipoEntrepiso(r.getStringArray(R.array.SelTipEnt)[i + 1], opciones[j]));
            }
        }
        // Likewise, the 10 floor-type options must give 10 different nonzero ids.
        assertEquals(10, ids.size());
        assertFalse(ids.contains(0L));
        StringBuilder anios = new StringBuilder();
        for (String anio : r.getStringArray(R.array.de_anio_construccion)) anios.append(guardar.getAnioConstruccion(anio));
        StringBuilder clases = new StringBuilder();
        for (String clase : r.getStringArray(R.array.eeg_habitabilidad)) clases.append(guardar.getIdClasHab(clase));
        // Each year option maps to its position, from 0 for the first of the seven to 6 for the
        // last.
        assertEquals("0123456", anios.toString());
        // The five habitability entries map to 0 through 4 in list order.
        assertEquals("01234", clases.toString());
        // Event type texts map to the ids that the first test finds in FK_ID_TIPO_EVALUACION.
        assertEquals(1L, guardar.getIdTipEva("simulacro"));
        assertEquals(2L, guardar.getIdTipEva("evento sismico"));
    }
}
