/*
 * Robolectric tests for the contact-person screen. Each test logs a session in, builds
 * ContactosActivity, fills its three fields or flips its switch, and clicks the save button. It
 * then reads what ContactoManager stored and whether the main menu was started. The helpers share
 * the pantalla field, which setUp fills and tests reassign when they reopen the screen to check
 * that saved values come back. tocar idles the main looper after every click, so posted work and
 * toasts are done before asserting.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 7: contact person. */
@RunWith(RobolectricTestRunner.class)
public class ContactosActivityTest {

    private ContactosActivity pantalla;

    @Before
    public void setUp() {
        // The session is created before abrir, so the activity is built with a user already logged
        // in.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("Ana", "ana@correo.example");
        pantalla = abrir();
    }

    private static ContactosActivity abrir() {
        // setup() drives the activity through create, start and resume, so its views exist and any
        // stored contact is loaded before a test reads them.
        return Robolectric.buildActivity(ContactosActivity.class).setup().get();
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so toasts and started activities
        // are visible to the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText campo(int id) {
        return (EditText) pantalla.findViewById(id);
    }

    private void llenar(String nombre, String telefono, String correo) {
        campo(R.id.nombre_apellidos).setText(nombre);
        campo(R.id.telefono).setText(telefono);
        campo(R.id.correo_electronico).setText(correo);
    }

    private void rechaza(int mensaje) {
        tocar(R.id.btn_persona_contacto);
        // Compares with the latest toast, so each call proves its own message only because every
        // refused save in these tests shows one.
        assertEquals(pantalla.getString(mensaje), ShadowToast.getTextOfLatestToast());
    }

    private ContactoManager datos() {
        // A new manager per call reads the application's stored values, so the asserts see what
        // the screen wrote rather than an object the screen holds.
        return new ContactoManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nombreTelefonoYCorreoSeGuardanYSeRestauran() {
        llenar("Marta Ruiz", "3001234567", "marta.ruiz@correo.example");
        tocar(R.id.btn_persona_contacto);

        assertTrue(datos().isLoggedIn11());
        HashMap<String, String> detalles = datos().getContactosDetails();
        assertEquals("Marta Ruiz", detalles.get("nombreapellidoscontacto"));
        assertEquals("3001234567", detalles.get("telefonocontacto"));
        assertEquals("marta.ruiz@correo.example", detalles.get("correocontacto"));
        assertEquals(MenuBotonPrincipal.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());

        // Reopening builds a new activity, which must read the stored contact back into its
        // fields.
        pantalla = abrir();
        assertEquals("Marta Ruiz", campo(R.id.nombre_apellidos).getText().toString());
        assertEquals("3001234567", campo(R.id.telefono).getText().toString());
        assertEquals("marta.ruiz@correo.example", campo(R.id.correo_electronico).getText().toString());
    }

    @Test
    public void cadaDatoFaltanteOMalEscritoDaSuMensajeYNoGuarda() {
        // The steps walk the checks in turn: all empty, a malformed email, a name with neither
        // phone nor email, a nine-digit phone, and a missing name, each with its own message.
        rechaza(R.string.ayuda_contacto);
        llenar("Marta Ruiz", "", "marta.correo.example");
        rechaza(R.string.ayuda_correo);
        llenar("Marta Ruiz", "", "");
        rechaza(R.string.ayuda_falta_correo_telefono);
        llenar("Marta Ruiz", "300123456", "");
        rechaza(R.string.ayuda_telefono);
        llenar("", "3001234", "");
        rechaza(R.string.incluir_nombre);
        // None of the refused attempts may mark the section saved or move on to the menu.
        assertFalse(datos().isLoggedIn11());
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        // Seven digits and no email pass
        llenar("Marta Ruiz", "3001234", "");
        tocar(R.id.btn_persona_contacto);
        assertTrue(datos().isLoggedIn11());
        // An email left blank is stored as an empty string.
        assertEquals("", datos().getContactosDetails().get("correocontacto"));
    }

    @Test
    public void sinContactoBorraLosCamposYGuardaSinEllos() {
        llenar("Marta Ruiz", "12", "");
        // Turning the switch on clears the typed name and phone and hides the contact block, even
        // though an invalid phone of 12 had been typed.
        tocar(R.id.noContactoSwitch);
        assertEquals("", campo(R.id.nombre_apellidos).getText().toString());
        assertEquals("", campo(R.id.telefono).getText().toString());
        assertEquals(View.GONE, pantalla.findViewById(R.id.contactoLayout).getVisibility());
        tocar(R.id.btn_persona_contacto);

        assertTrue(datos().isLoggedIn11());
        // The switch state is stored with the section, so a save with no contact still counts as
        // complete.
        assertTrue(datos().getSwitchContacto());
        assertEquals("", datos().getContactosDetails().get("nombreapellidoscontacto"));

        pantalla = abrir();
        // Reopened, the switch and the hidden block are restored from what was stored.
        assertTrue(((Switch) pantalla.findViewById(R.id.noContactoSwitch)).isChecked());
        assertEquals(View.GONE, pantalla.findViewById(R.id.contactoLayout).getVisibility());
    }
}
