/*
 * Robolectric smoke tests for the main flow's screens. One test builds each listed activity
 * through a full setup and checks that it gets a window. The other clicks an entry in the help
 * menu's list and checks which activity it starts and with what flag. setUp drops the database
 * singleton, and tearDown waits for the background tasks the screens started so that none of them
 * spills into the next test.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every screen of the main flow opens in its host without an exception. */
@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

    @Before
    public void setUp() throws Exception {
        Pruebas.reiniciarBaseDatos();
    }

    @After
    public void tearDown() throws Exception {
        // Screens such as the list of saved forms start AsyncTasks; these are drained before the
        // next test runs.
        Pruebas.terminarTareas();
    }

    @Test
    public void cadaPantallaAbre() {
        Class<?>[] pantallas = {MainActivity.class, SimulacroEvento.class, MenuBotonPrincipal.class,
                IdentificacionEdificacion.class, DescripcionEstructura.class, EstadoEdificacionGeneralActivity.class,
                MedidasSeguridad.class, CondicionesPreexistentesActivity.class, EfectosContactoActivity.class,
                ContactosActivity.class, ComentariosActivity.class, GuardarActivity.class, ResumenFormularios.class,
                DetalleResumenFormularioActivity.class, MenuAyudaActivity.class, PreparativosActivity.class,
                AyudaIdentificacionEdificacion.class, AyudaDescripcionEstructuraActivity.class,
                AyudaEstadoEdificacionActivity.class, AyudaMenuBotonesActivity.class, AyudaRecomendacionesActivity.class,
                AyudaCondicionesPreexistentesActivity.class, AyudaComentariosActivity.class};
        for (Class<?> pantalla : pantallas) {
            // The array is typed Class<?>, so this unchecked cast is needed for buildActivity.
            @SuppressWarnings("unchecked")
            Activity actividad = Robolectric.buildActivity((Class<Activity>) pantalla).setup().get();
            // setup runs create, start and resume, so any exception in those steps fails the test
            // before this check; the class name labels the failure.
            assertNotNull(pantalla.getSimpleName(), actividad.getWindow().getDecorView());
        }
    }

    @Test
    public void unTemaDeAyudaAbreSuPantalla() {
        MenuAyudaActivity menu = Robolectric.buildActivity(MenuAyudaActivity.class).setup().get();
        ListView temas = menu.findViewById(R.id.lista_ayuda);
        // Item 1 of the help list is the structure description topic.
        shadowOf(temas).performItemClick(1);
        Intent siguiente = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AyudaDescripcionEstructuraActivity.class.getName(), siguiente.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, siguiente.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
