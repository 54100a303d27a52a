/*
 * Robolectric tests for the sign-in screen, run against a local ServidorEdebog that records every
 * request it receives. Each test types a user and a password and clicks sign-in. Because the reply
 * arrives later, tests that reach the server use Pruebas.esperar to wait until the activity
 * finishes or a toast appears. Only then do they check the stored session, the toast, the recorded
 * request parameters and the next activity.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.teltator.ies.sessionsManager.SessionManager;

import edebog.ServidorEdebog;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in against the EDEBOG stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ServidorEdebog servidor;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so its request list starts empty.
        servidor = Pruebas.servidor(false);
    }

    @After
    public void tearDown() throws Exception {
        // Pending tasks are ended before the server is closed, so no work from one test carries
        // into the next.
        Pruebas.terminarTareas();
        servidor.close();
    }

    /**
     * Returns the activity so the caller can wait on its isFinishing state.
     */
    private MainActivity ingresar(String usuario, String contrasena) {
        MainActivity inicio = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) inicio.findViewById(R.id.usuario)).setText(usuario);
        ((EditText) inicio.findViewById(R.id.contrasena)).setText(contrasena);
        inicio.findViewById(R.id.btn_ingresar).performClick();
        return inicio;
    }

    private Intent siguiente() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void conUsuarioYContrasenaLaSesionGuardaAlUsuarioYAbreSimulacroEvento() throws Exception {
        MainActivity inicio = ingresar("ana.perez@correo.example", "clave123");
        // A successful sign-in finishes the activity, which is what the test waits for.
        Pruebas.esperar(inicio::isFinishing);

        SessionManager sesion = new SessionManager(RuntimeEnvironment.getApplication());
        HashMap<String, String> usuario = sesion.getUserDetails();
        assertTrue(sesion.isLoggedIn());
        // The document number is stored as a number, not as text.
        assertEquals(1012345678, sesion.getDocumento());
        assertEquals("Ana", usuario.get(SessionManager.KEY_FIRSTNAME));
        assertEquals("María", usuario.get(SessionManager.KEY_SECONDNAME));
        assertEquals("Pérez", usuario.get(SessionManager.KEY_LASTNAME1));
        assertEquals("Gómez", usuario.get(SessionManager.KEY_LASTNAME2));
        assertEquals("ana.perez@correo.example", usuario.get(SessionManager.KEY_CORREO));
        assertEquals("3001234567", usuario.get(SessionManager.KEY_MOVIL));
        assertEquals(SimulacroEvento.class.getName(), siguiente().getComponent().getClassName());

        // Once signed in, the start goes straight on
        MainActivity otraVez = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a session already stored, a new MainActivity finishes right away and starts
        // SimulacroEvento again, without showing the form.
        assertTrue(otraVez.isFinishing());
        assertEquals(SimulacroEvento.class.getName(), siguiente().getComponent().getClassName());
    }

    @Test
    public void unaContrasenaErradaMuestraUnMensajeYNoAbreNada() throws Exception {
        ingresar("ana.perez@correo.example", "clave>");
        Pruebas.esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast());
        // its Base64 holds a '+', and it reaches the server as typed
        assertEquals("clave>", servidor.peticiones().get(0).parametros().get("contrasena"));
        assertNull(siguiente());
        // A rejected sign-in leaves no session behind.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void unCampoVacioMuestraUnMensajeYNoPreguntaAlServidor() {
        ingresar("ana.perez@correo.example", "");
        // An empty field is caught before any request is sent, so the toast is already there
        // without waiting.
        assertEquals("Ingrese usuario y contraseña", ShadowToast.getTextOfLatestToast());
        assertTrue(servidor.peticiones().isEmpty());
        assertNull(siguiente());
    }

    @Test
    public void sinServidorMuestraUnMensaje() throws Exception {
        // Closing the server before the click makes the connection fail, which produces the
        // connection message.
        servidor.close();
        ingresar("ana.perez@correo.example", "clave123");
        Pruebas.esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No se pudo establecer conexión con el servidor", ShadowToast.getTextOfLatestToast());
        assertNull(siguiente());
    }
}
