/*
 * Robolectric tests for the list of saved evaluations against a local ServidorEdebog that records
 * every request. Each test seeds the database, saves forms through GuardarActivityTest.guardar,
 * opens ResumenFormularios, and then checks either the rows built by the adapter or what the
 * server received. Loading the list sends any event form that is not yet synchronised, one request
 * at a time, so the tests poll the server's records with Pruebas.esperar. tearDown drains the
 * background tasks before it closes the server, so that no task is still talking to it when it
 * closes.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.ies.sqlite.OperacionesDbEdebog;

import edebog.ServidorEdebog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The list of saved evaluations, and the pending event forms it sends when it loads. */
@RunWith(RobolectricTestRunner.class)
public class ResumenFormulariosTest {

    /**
     * Reassigned in the last test once it has been closed, so tearDown closes the latest instance.
     */
    private ServidorEdebog servidor;

    @Before
    public void setUp() throws Exception {
        Pruebas.reiniciarBaseDatos();
        GuardarActivityTest.sembrar();
        // Started after the seed so that it is already listening when a screen's first task sends
        // a request.
        servidor = Pruebas.servidor(false);
    }

    @After
    public void tearDown() throws Exception {
        Pruebas.terminarTareas();
        servidor.close();
    }

    /**
     * Asks the adapter for the row view directly, so the check does not depend on the ListView
     * having laid out its children.
     */
    static View fila(ResumenFormularios lista, int posicion) {
        ListView vista = lista.findViewById(R.id.resumenFormularios);
        return vista.getAdapter().getView(posicion, null, vista);
    }

    static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    @Test
    public void laListaMuestraLosFormulariosDelDocumentoYAbreSuResumenSinEnviarNada() throws Exception {
        guardar("simulacro", "Casa Simulacro", "Habitable", "");
        guardar("evento sismico", "Edificio Prueba", "Peligro de colapso", "");
        long evento = ultimaEvaluacion();
        // the event form as the summary leaves it once the server holds it
        OperacionesDbEdebog.obtenerInstancia(GuardarActivityTest.app()).actualizarDatosFormularioDB(
                Long.parseLong(valor("SELECT FK_ID_USUARIO FROM EVALUACION WHERE ID_EVALUACION=?", evento)),
                Long.parseLong(valor("SELECT FK_ID_EDIFICIO FROM EVALUACION WHERE ID_EVALUACION=?", evento)), evento, 1);

        ResumenFormularios lista = Robolectric.buildActivity(ResumenFormularios.class).setup().get();
        ListView vista = lista.findViewById(R.id.resumenFormularios);
        // Two saved evaluations give two rows, and the event saved second appears as row 0.
        assertEquals(2, vista.getAdapter().getCount());
        String[][] esperado = {
                {"Edificio Prueba", "Calle 26 # 13-19, Apto 101", "Peligro de colapso", "Evento Sísmico", "Si"},
                {"Casa Simulacro", "Calle 26 # 13-19, Apto 101", "Habitable", "Entrenamiento", "No aplica"}};
        // "Peligro de colapso" gets the red circle and red text, and "Habitable" gets the green
        // ones.
        int[] circulos = {R.drawable.circulo_rojo, R.drawable.circulo_verde};
        int[] colores = {ResumenInspeccionAdapter.ROJO, ResumenInspeccionAdapter.VERDE};
        for (int i = 0; i < 2; i++) {
            View fila = fila(lista, i);
            assertEquals(String.join("|", esperado[i]), texto(fila, R.id.lblNombreEdificio) + "|" + texto(fila, R.id.lblDireccion)
                    + "|" + texto(fila, R.id.lblhabitabilidad) + "|" + texto(fila, R.id.lblTipoEvaluacion) + "|"
                    + texto(fila, R.id.lblSincronizado));
            assertEquals(colores[i], ((TextView) fila.findViewById(R.id.lblhabitabilidad)).getCurrentTextColor());
            assertEquals(circulos[i], shadowOf(((ImageView) fila.findViewById(R.id.imagen_habitabilidad)).getDrawable())
                    .getCreatedFromResId());
        }

        shadowOf(vista).performItemClick(0);
        Intent resumen = shadowOf(lista).getNextStartedActivity();
        assertEquals(DetalleResumenFormularioActivity.class.getName(), resumen.getComponent().getClassName());
        // The extras carry the event type in upper case, the evaluation id and the synchronised
        // flag 1.
        assertEquals("EVENTO SISMICO|" + evento + "|1", resumen.getStringExtra("tipoevento") + "|"
                + resumen.getLongExtra("idevaluacion", -1) + "|" + resumen.getLongExtra("sincronizado", -1));

        // with no pending form, no evaluation goes to the server
        for (int i = 0; i < 20; i++) {
            // There is no condition to wait for here, so the loop runs for about one second (20 ×
            // 50 ms) to give any send a chance to happen.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A request would be recognised by its nombreTabla parameter being EVALUACION; none must
        // appear.
        assertTrue(servidor.peticiones().toString(), servidor.peticiones().stream()
                .noneMatch(p -> "EVALUACION".equals(p.parametros().get("nombreTabla"))));
    }

    @Test
    public void abrirLaListaConUnFormularioDeEventoPendienteLoEnviaAlServidor() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "Grietas en muros");
        ResumenFormularios lista = Robolectric.buildActivity(ResumenFormularios.class).setup().get();
        // The form has not been sent yet when the row is first built.
        assertEquals("No", texto(fila(lista, 0), R.id.lblSincronizado));

        // the list spaces its requests 200 ms apart (about 70 here): wait in two steps
        Pruebas.esperar(() -> servidor.peticiones().size() > 35);
        // Each esperar call has its own 20-second limit, so splitting the wait gives the roughly
        // 70 spaced requests enough time in total.
        Pruebas.esperar(() -> servidor.formularios().size() == 1);
        List<ServidorEdebog.Registro> formulario = servidor.formularios().get(0);
        assertEquals(GuardarActivityTest.FORMULARIO_ENVIADO, GuardarActivityTest.tablas(formulario));
        // The first record begins with the seven user values: names, surnames, document number,
        // email and phone.
        assertEquals("[Ana, María, Pérez, Gómez, 1012345678, ana.perez@correo.example, 3001234567]",
                formulario.get(0).valores().subList(0, 7).toString());
    }

    @Test
    public void unaTablaDeUnaFilaODeDosEfectosSeEnviaConSusValoresIntactos() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "Grietas > 5 mm");
        // Cuts the saved form down to tables with a single row, plus two effect rows, so that
        // those payload shapes are sent too.
        GuardarActivityTest.dejarUnaFilaYDosEfectos();
        Robolectric.buildActivity(ResumenFormularios.class).setup();
        Pruebas.esperar(() -> servidor.formularios().size() == 1);
        List<ServidorEdebog.Registro> formulario = servidor.formularios().get(0);
        // The tables, in the order sent, must match the expected layout for this reduced form.
        assertEquals(GuardarActivityTest.FORMULARIO_UNA_FILA, GuardarActivityTest.tablas(formulario));
        // the comment's Base64 holds a '+'
        assertTrue(formulario.toString(), formulario.stream().anyMatch(r -> r.valores().get(0).equals("Grietas > 5 mm")));
    }

    @Test
    public void unFinalQueFallaNoSeReenvia() throws Exception {
        guardar("evento sismico", "Edificio Prueba", "Uso restringido", "");
        GuardarActivityTest.dejarUnaFilaYDosEfectos();
        ResumenFormularios lista = Robolectric.buildActivity(ResumenFormularios.class).setup().get();
        // every record acknowledged and FINAL about to start, when the server goes away
        GuardarActivityTest.subirHasta(() -> lista.contadorRegistros == lista.totalRegistros);
        servidor.close();
        // Lets the screen start the final task, which now finds no server.
        shadowOf(Looper.getMainLooper()).idle();
        // The task is captured before it fails, so that it can be compared with whatever the field
        // holds afterwards.
        AsyncTask<?, ?, ?> fin = lista.hiloconexioncontardatos;
        Pruebas.esperar(() -> fin.getStatus() == AsyncTask.Status.FINISHED);
        // the failed FINAL is not sent again (the server is back first, so that a resending app still stops)
        servidor = Pruebas.servidor(false);
        // If the field still holds the same finished task, no new final request was started after
        // the failure.
        assertSame(fin, lista.hiloconexioncontardatos);
    }
}
