/*
 * Robolectric tests for the saved-form summary screen and its upload. Each test resets the
 * database, seeds it through GuardarActivityTest, saves a form with guardar, then opens
 * DetalleResumenFormularioActivity with the extras the list passes. Its background tasks talk to a
 * ServidorEdebog that a test starts only when needed. The tests check the summary labels and that
 * a simulation form sends nothing. For a seismic-event form they follow the lookup, the
 * record-by-record upload, the row-by-row synchronized marks and a FINAL request that fails
 * without being repeated or blocking the main thread.
 */
package com.teltator.ies;

import static com.teltator.ies.GuardarActivityTest.guardar;
import static com.teltator.ies.GuardarActivityTest.ultimaEvaluacion;
import static com.teltator.ies.GuardarActivityTest.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.ies.sqlite.OperacionesDbEdebog;

import edebog.ServidorEdebog;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The summary of a saved form, and the sync of a seismic-event form with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetalleResumenFormularioActivityTest {

    /**
     * Null until a test starts a server; tearDown closes whichever instance is current.
     */
    private ServidorEdebog servidor;

    @Before
    public void setUp() throws Exception {
        Pruebas.reiniciarBaseDatos();
        GuardarActivityTest.sembrar();
    }

    @After
    public void tearDown() throws Exception {
        Pruebas.terminarTareas();
        // Tests that never start a server leave the field null, hence the check.
        if (servidor != null) servidor.close();
    }

    /** The summary as the list opens it (ResumenFormularios.posicionResumenInspeccion). */
    private DetalleResumenFormularioActivity abrir(String tipoEvento, long idEvaluacion, long sincronizado) {
        // The three extras are the event type, the evaluation id and a synchronized flag; these
        // tests pass 1 for the simulation and 0 for seismic events.
        return abrir(new Intent(GuardarActivityTest.app(), DetalleResumenFormularioActivity.class)
                .putExtra("tipoevento", tipoEvento).putExtra("idevaluacion", idEvaluacion).putExtra("sincronizado", sincronizado));
    }

    private DetalleResumenFormularioActivity abrir(Intent intent) {
        return Robolectric.buildActivity(DetalleResumenFormularioActivity.class, intent).setup().get();
    }

    private static String texto(DetalleResumenFormularioActivity resumen, int id) {
        return ((TextView) resumen.findViewById(id)).getText().toString();
    }

    /** The toasts the sync posts 3 s ahead. */
    private static String aviso() {
        // Advancing the main looper's clock by 3 s releases the delayed toasts before the latest
        // one is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void elResumenMuestraLoGuardadoYUnSimulacroNoEnviaNada() throws Exception {
        guardar("simulacro", "Casa Simulacro", "No habitable", "");
        servidor = Pruebas.servidor(false);
        DetalleResumenFormularioActivity resumen = abrir("SIMULACRO", ultimaEvaluacion(), 1);
        // The labels in screen order; joining their texts with '|' compares the whole summary in
        // one assertion, with an empty optional field shown as Sin datos.
        int[] campos = {R.id.lblDireccionResumen, R.id.lblSEResumen, R.id.lblCHResumen, R.id.lblInsEdResumen,
                R.id.lblrptResumen, R.id.lblnaResumen, R.id.lblnuhhrResumen, R.id.lblpdcResumen, R.id.lbltpdcResumen,
                R.id.lblcomenResumen, R.id.lblEstResumen, R.id.lblGeoResumen, R.id.lblSPResumen, R.id.lblevparResumen,
                R.id.lblevtotResumen};
        StringBuilder visto = new StringBuilder();
        for (int campo : campos) visto.append(texto(resumen, campo)).append('|');
        assertEquals("Calle 26 # 13-19, Apto 101|Pórtico de concreto|No habitable|Exterior|SI|3|1|Luis Rojas|3109876543|"
                + "Sin datos|SI|NO|NO|SI|NO|", visto.toString());
        // The No habitable class is drawn in the orange colour constant.
        assertEquals(DetalleResumenFormularioActivity.NARANJA,
                ((TextView) resumen.findViewById(R.id.lblCHResumen)).getCurrentTextColor());
        // The date is read from the table the seed filled, so the assertion holds whatever day the
        // test runs.
        assertEquals(valor("SELECT FECHA_EVALUACION FROM INSPECTORES"), texto(resumen, R.id.lblfechainspeccionResumen));
        // a phone left null shows as missing too, and the labels after it are filled
        OperacionesDbEdebog.obtenerInstancia(GuardarActivityTest.app()).getDb().execSQL("UPDATE CONTACTO SET TELEFONO_CONTACTO=NULL");
        resumen = abrir("SIMULACRO", ultimaEvaluacion(), 1);
        // The phone and the comment label both read Sin datos.
        assertEquals("Sin datos|Sin datos", texto(resumen, R.id.lbltpdcResumen) + "|" + texto(resumen, R.id.lblcomenResumen));

        // Sleeping and then idling give any background request time to reach the server before
        // asserting that it received none.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(servidor.peticiones().isEmpty());
    }

    @Test
    public void unFormularioDeEventoSeEnviaAlServidorYLuegoQuedaSincronizado() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "Grietas en muros");
        long evento = ultimaEvaluacion();

        // no server: a message, and nothing changes
        DetalleResumenFormularioActivity sinServidor = abrir("EVENTO SISMICO", evento, 0);
        // Waits for the update task to end against no server before reading the delayed toast and
        // the unchanged flag.
        Pruebas.esperar(() -> sinServidor.hiloconexionactualizardatos.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("No se pudo establecer conexión con el servidor para sincronizar datos", aviso());
        // A failed connection leaves the evaluation at 0, and the next open below does try again.
        assertEquals("0", valor("SELECT SINCRONIZADO FROM EVALUACION WHERE ID_EVALUACION=?", evento));

        // the server has no copy: every record goes, then FINAL
        servidor = Pruebas.servidor(false);
        abrir("EVENTO SISMICO", evento, 0);
        // Waits until the server has collected one complete form.
        Pruebas.esperar(() -> servidor.formularios().size() == 1);
        ServidorEdebog.Peticion leer = servidor.peticiones().get(0);
        // The first request looks the form up by the inspector's document, the address, the unit
        // and the classification id.
        assertEquals("LeerFormulario {documento=1012345678, edificio=Calle 26 # 13-19, nomenclatura=Apto 101, idClasificacion=2}",
                leer.servicio() + " " + leer.parametros());
        // The sequence of tables sent must match the expected complete form.
        assertEquals(GuardarActivityTest.FORMULARIO_ENVIADO, GuardarActivityTest.tablas(servidor.formularios().get(0)));

        // the server has it: every row of the form is marked synchronized
        abrir("EVENTO SISMICO", evento, 0);
        // With the copy already on the server, opening again only marks local rows; polling the
        // evaluation's flag waits for that task.
        Pruebas.esperar(() -> "1".equals(valor("SELECT SINCRONIZADO FROM EVALUACION WHERE ID_EVALUACION=?", evento)));
        assertEquals("Se ha realizado la sincronización con éxito", aviso());
        String[] tablas = {"RTA_ESTADO_EDIFICACION", "RTA_VISITA", "RTA_INTERVENCION", "RTA_MEDIDAS_SEGURIDAD",
                "RTA_CONDICIONES_PREEXISTENTES", "EFECTO_OCUPANTES", "OCUPACION_EDIFICACION", "CONTACTO", "COMENTARIOS", "INSPECTORES"};
        // Every related table must have no row of this evaluation left unsynchronized.
        for (String tabla : tablas) {
            assertEquals(tabla, "0", valor("SELECT COUNT(*) FROM " + tabla + " WHERE FK_ID_EVALUACION=? AND SINCRONIZADO<>'1'", evento));
        }
        // The user, building and structure-description rows reached through the evaluation's
        // foreign keys are marked as well.
        assertEquals("1|1|1", valor("SELECT U.SINCRONIZADO||'|'||B.SINCRONIZADO||'|'||D.SINCRONIZADO FROM EVALUACION E"
                + " JOIN USUARIO U ON U.ID_USUARIO=E.FK_ID_USUARIO JOIN EDIFICIO B ON B.ID_EDIFICIO=E.FK_ID_EDIFICIO"
                + " JOIN DESCRIPCION_ESTRUCTURA D ON D.FK_ID_EDIFICIO=B.ID_EDIFICIO WHERE ID_EVALUACION=?", evento));

        // the list shows it synchronized, and its summary says so
        ResumenFormularios lista = Robolectric.buildActivity(ResumenFormularios.class).setup().get();
        assertEquals("Si", ResumenFormulariosTest.texto(ResumenFormulariosTest.fila(lista, 0), R.id.lblSincronizado));
        // Clicking the row starts the summary with the list's own extras, and that summary must
        // now report the form as already synchronized.
        shadowOf((ListView) lista.findViewById(R.id.resumenFormularios)).performItemClick(0);
        abrir(shadowOf(lista).getNextStartedActivity());
        assertEquals("Actividad ya sincronizada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unaTablaDeUnaFilaODeDosEfectosSeEnviaConSusValoresIntactos() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "Grietas > 5 mm");
        // Reduces the tables to a single row and the effects to two, the shapes that must still
        // arrive with their values intact.
        GuardarActivityTest.dejarUnaFilaYDosEfectos();
        servidor = Pruebas.servidor(false);
        abrir("EVENTO SISMICO", ultimaEvaluacion(), 0);
        Pruebas.esperar(() -> servidor.formularios().size() == 1);
        List<ServidorEdebog.Registro> formulario = servidor.formularios().get(0);
        assertEquals(GuardarActivityTest.FORMULARIO_UNA_FILA, GuardarActivityTest.tablas(formulario));
        // the comment's Base64 holds a '+'
        assertTrue(formulario.toString(), formulario.stream().anyMatch(r -> r.valores().get(0).equals("Grietas > 5 mm")));
    }

    @Test
    public void unFinalQueFallaNoSeReenviaYNoDetieneLaPantalla() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "");
        GuardarActivityTest.dejarUnaFilaYDosEfectos();
        servidor = Pruebas.servidor(false);
        DetalleResumenFormularioActivity resumen = abrir("EVENTO SISMICO", ultimaEvaluacion(), 0);
        // every record acknowledged and FINAL about to start, when the server goes away
        GuardarActivityTest.subirHasta(() -> resumen.totalRegistros > 0 && resumen.contadorRegistros == resumen.totalRegistros);
        servidor.close();
        // The clock is read before idling, so the assertion below bounds how long the main looper
        // was busy at 5 s.
        long inicio = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();
        // FINAL started without holding the main thread
        assertTrue(System.nanoTime() - inicio < Duration.ofSeconds(5).toNanos());
        // Keeps this task so that, once it finishes, the field can be checked to still hold the
        // same object.
        AsyncTask<?, ?, ?> fin = resumen.hiloconexioncontardatos;
        Pruebas.esperar(() -> fin.getStatus() == AsyncTask.Status.FINISHED);
        // the failed FINAL is not sent again (the server is back first, so that a resending app still stops)
        servidor = Pruebas.servidor(false);
        // assertSame fails if the activity replaced the field with a new task after the failure.
        assertSame(fin, resumen.hiloconexioncontardatos);
    }
}
