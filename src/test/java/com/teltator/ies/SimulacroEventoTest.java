package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.teltator.ies.sessionsManager.FirstTimeDbManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sqlite.OperacionesDbEdebog;

import edebog.ServidorEdebog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Drill or seismic event: the event check against the stand-in, the first-run catalogs and the choice. */
@RunWith(RobolectricTestRunner.class)
public class SimulacroEventoTest {

    private static final String[] CATALOGOS = {"CLASIFICACION_HABITABILIDAD", "TIPO_EVALUACION",
            "CLASIFICACION_ESTADO_EDIFICACION", "ESTADO_EDIFICACION", "VISITA", "INTERVENCION",
            "CONDICIONES_PREEXISTENTES", "MEDIDAS_SEGURIDAD", "ANIO_CONSTRUCCION", "MATERIAL_ENTREPISO",
            "MATERIAL_SIS_ESTRUCTURAL", "TIPO_ENTREPISO", "TIPO_SIS_ESTRUCTURAL"};
    private static final long[] FILAS = {4, 2, 6, 51, 3, 4, 17, 15, 6, 4, 6, 10, 17};

    private ServidorEdebog servidor;

    @Before
    public void setUp() throws Exception {
        Pruebas.reiniciarBaseDatos();
        servidor = Pruebas.servidor(false);
    }

    @After
    public void tearDown() throws Exception {
        Pruebas.terminarTareas();
        servidor.close();
    }

    private SimulacroEvento abrir() throws Exception {
        SimulacroEvento pantalla = Robolectric.buildActivity(SimulacroEvento.class).setup().get();
        Pruebas.esperar(() -> "OK".equals(new FirstTimeDbManager(pantalla).getFirstTimeDBDetails().get("firsttimedb")));
        return pantalla;
    }

    @Test
    public void conEventoDeclaradoElBotonDeEventoSeMuestra() throws Exception {
        servidor.setEventoActivo(true);
        SimulacroEvento pantalla = abrir();
        View evento = pantalla.findViewById(R.id.btn_evento_sismico);
        Pruebas.esperar(() -> evento.getVisibility() == View.VISIBLE);
        assertEquals("SI", servidor.peticiones().get(0).parametros().get("verificar"));
    }

    @Test
    public void sinEventoElBotonDeEventoSigueOculto() throws Exception {
        SimulacroEvento pantalla = abrir();
        Pruebas.esperar(() -> "NO".equals(pantalla.eventoResultado));
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_evento_sismico).getVisibility());
    }

    @Test
    public void sinServidorLaPantallaSigueFuncionando() throws Exception {
        servidor.close();
        SimulacroEvento pantalla = abrir();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals("No se pudo establecer conexión con el servidor para verificar si existe evento sísmico",
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_evento_sismico).getVisibility());
        pantalla.findViewById(R.id.btn_simulacro).performClick();
        assertEquals(MenuBotonPrincipal.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void elPrimerInicioCargaLosCatalogosYElSegundoNoLosCargaOtraVez() throws Exception {
        abrir();
        SQLiteDatabase db = OperacionesDbEdebog.obtenerInstancia(RuntimeEnvironment.getApplication()).getDb();
        for (int i = 0; i < CATALOGOS.length; i++) {
            assertEquals(CATALOGOS[i], FILAS[i], DatabaseUtils.queryNumEntries(db, CATALOGOS[i]));
            db.delete(CATALOGOS[i], null, null);
        }
        SimulacroEvento segundo = Robolectric.buildActivity(SimulacroEvento.class).setup().get();
        Pruebas.esperar(() -> "NO".equals(segundo.eventoResultado));
        Thread.sleep(300);
        for (String catalogo : CATALOGOS) {
            assertEquals(catalogo, 0, DatabaseUtils.queryNumEntries(db, catalogo));
        }
    }

    @Test
    public void simulacroYEventoAbrenElMenuConSuTipoDeEvento() throws Exception {
        servidor.setEventoActivo(true);
        SimulacroEvento pantalla = abrir();
        View evento = pantalla.findViewById(R.id.btn_evento_sismico);
        Pruebas.esperar(() -> evento.getVisibility() == View.VISIBLE);
        MenuBotonPrincipalManager menu = new MenuBotonPrincipalManager(pantalla);
        int[] botones = {R.id.btn_simulacro, R.id.btn_evento_sismico};
        String[] tipos = {"simulacro", "evento sismico"};
        for (int i = 0; i < botones.length; i++) {
            pantalla.findViewById(botones[i]).performClick();
            Intent siguiente = shadowOf(pantalla).getNextStartedActivity();
            assertEquals(MenuBotonPrincipal.class.getName(), siguiente.getComponent().getClassName());
            assertEquals(tipos[i], siguiente.getStringExtra("tipoevento"));
            Robolectric.buildActivity(MenuBotonPrincipal.class, siguiente).setup();
            assertEquals(tipos[i], menu.getMbpDetails().get(MenuBotonPrincipalManager.KEY_TIPOEVENTO));
        }
        assertTrue(servidor.peticiones().size() >= 1);
    }
}
