/*
 * Robolectric tests for the two-tab casualties and occupancy screen. The first tab's button checks
 * whether there were dead or injured and their counts, then moves to the second tab. That tab's
 * button checks occupancy and residential units and saves the section through
 * EfectosContactoManager. Tests type into fields and pick spinner positions, then read the latest
 * toast or the stored map. They also check rules enforced as the user types: a No answer forces
 * zeros and rejects other counts, and the unfit-units field is bounded by the residential units
 * and cleared when they change.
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
import android.widget.Spinner;
import android.widget.TabHost;

import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 6: casualties and occupancy. */
@RunWith(RobolectricTestRunner.class)
public class EfectosContactoActivityTest {

    private EfectosContactoActivity pantalla;

    @Before
    public void setUp() {
        // Every test starts from a logged-in session.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("Ana", "ana@correo.example");
        pantalla = abrir();
    }

    private static EfectosContactoActivity abrir() {
        EfectosContactoActivity pantalla = Robolectric.buildActivity(EfectosContactoActivity.class).setup().get();
        // Idling after setup lets listeners that restore stored answers run before a test reads
        // the fields.
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla;
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void elegir(int id, int posicion) {
        ((Spinner) pantalla.findViewById(id)).setSelection(posicion);
        // Idling runs the spinner listener, which is what fills or locks the count fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText campo(int id) {
        return (EditText) pantalla.findViewById(id);
    }

    private String texto(int id) {
        return campo(id).getText().toString();
    }

    private void mensaje(int id) {
        // The latest toast must be the given string resource.
        assertEquals(pantalla.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private EfectosContactoManager datos() {
        return new EfectosContactoManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ambasPestanasGuardanLosNumerosYLaSeccionQuedaCompleta() {
        // The second tab's save button stays hidden until the first tab is accepted.
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_ocup_edif).getVisibility());
        // Position 1 is stored as Si, and position 2 as No in the later tests.
        elegir(R.id.sp_hubo_muertos_heridos, 1);
        campo(R.id.numero_personas_fallecidas).setText("2");
        campo(R.id.numero_personas_heridas).setText("5");
        campo(R.id.numero_personas_damnificadas).setText("10");
        tocar(R.id.btn_elo);
        // Accepting the first tab switches the TabHost to index 1 and shows its button, but the
        // section is not yet saved.
        assertEquals(1, ((TabHost) pantalla.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_ocup_edif).getVisibility());
        assertFalse(datos().isLoggedIn9());

        elegir(R.id.sp_edificacion_habitada, 1);
        campo(R.id.numero_ocupantes).setText("12");
        campo(R.id.numero_unidades_residenciales).setText("4");
        // The units that can't be lived in are bounded by the residential units
        campo(R.id.numero_unidades_residenciales_nohabitables).setText("9");
        // 9 unfit units against 4 residential is dropped and leaves the field empty, while 3 is
        // accepted.
        assertEquals("", texto(R.id.numero_unidades_residenciales_nohabitables));
        campo(R.id.numero_unidades_residenciales_nohabitables).setText("3");
        tocar(R.id.btn_ocup_edif);

        // Saving the second tab marks the section complete and stores both tabs' values as
        // strings.
        assertTrue(datos().isLoggedIn9());
        HashMap<String, String> detalles = datos().getEfectosContactosDetails();
        assertEquals("Si", detalles.get("muertosheridosstring"));
        assertEquals("2", detalles.get("numerofallecidas"));
        assertEquals("5", detalles.get("numeroheridos"));
        assertEquals("10", detalles.get("numerodamnificados"));
        assertEquals("Si", detalles.get("edificacionhabitadastring"));
        assertEquals("12", detalles.get("numeroocupantes"));
        assertEquals("4", detalles.get("numunidadesresidenciales"));
        assertEquals("3", detalles.get("numunidadesresidencialesnohabitables"));
        assertEquals(MenuBotonPrincipal.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());

        // Reopened, the screen shows the stored counts and the second tab's button is still
        // visible.
        pantalla = abrir();
        assertEquals("2", texto(R.id.numero_personas_fallecidas));
        assertEquals("5", texto(R.id.numero_personas_heridas));
        assertEquals("12", texto(R.id.numero_ocupantes));
        assertEquals("4", texto(R.id.numero_unidades_residenciales));
        assertEquals("3", texto(R.id.numero_unidades_residenciales_nohabitables));
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_ocup_edif).getVisibility());
    }

    @Test
    public void siExigeLosNumerosYNoLosPoneEnCero() {
        // With no answer the first check fires; then Si with zero dead and zero injured, a blank
        // dead count and a blank injured count each give their own message.
        tocar(R.id.btn_elo);
        mensaje(R.string.ayuda_hmh);
        elegir(R.id.sp_hubo_muertos_heridos, 1);
        campo(R.id.numero_personas_fallecidas).setText("0");
        campo(R.id.numero_personas_heridas).setText("0");
        tocar(R.id.btn_elo);
        mensaje(R.string.ayuda_obligatorio_heridos_muertos);
        campo(R.id.numero_personas_fallecidas).setText("");
        campo(R.id.numero_personas_heridas).setText("1");
        tocar(R.id.btn_elo);
        mensaje(R.string.ayuda_npf);
        campo(R.id.numero_personas_fallecidas).setText("1");
        campo(R.id.numero_personas_heridas).setText("");
        tocar(R.id.btn_elo);
        mensaje(R.string.ayuda_nh);
        // None of those refusals may record the first tab.
        assertFalse(datos().getEfectoOcupantes());

        // Choosing No fills both counts with 0 and rejects a later 7, so the stored counts are
        // zeros.
        elegir(R.id.sp_hubo_muertos_heridos, 2);
        assertEquals("0", texto(R.id.numero_personas_fallecidas));
        assertEquals("0", texto(R.id.numero_personas_heridas));
        campo(R.id.numero_personas_heridas).setText("7");
        assertEquals("", texto(R.id.numero_personas_heridas));
        tocar(R.id.btn_elo);
        assertTrue(datos().getEfectoOcupantes());
        assertEquals("No", datos().getEfectosContactosDetails().get("muertosheridosstring"));
        assertEquals("0", datos().getEfectosContactosDetails().get("numerofallecidas"));
    }

    @Test
    public void habitadaSiExigeOcupantesNoPoneCeroYLasUnidadesVanJuntas() {
        // The first tab accepts position 3 without counts, which lets the test reach the occupancy
        // checks.
        elegir(R.id.sp_hubo_muertos_heridos, 3);
        tocar(R.id.btn_elo);

        tocar(R.id.btn_ocup_edif);
        mensaje(R.string.ayuda_edifhab);
        elegir(R.id.sp_edificacion_habitada, 1);
        tocar(R.id.btn_ocup_edif);
        mensaje(R.string.ayuda_num_ocupantes);
        campo(R.id.numero_ocupantes).setText("3");
        campo(R.id.numero_unidades_residenciales).setText("2");
        tocar(R.id.btn_ocup_edif);
        // Residential units filled with the unfit field empty is refused.
        mensaje(R.string.ayuda_vacio_URNH_lleno_URN);
        campo(R.id.numero_unidades_residenciales_nohabitables).setText("1");
        // Changing the residential units clears the units that can't be lived in
        campo(R.id.numero_unidades_residenciales).setText("");
        assertEquals("", texto(R.id.numero_unidades_residenciales_nohabitables));
        campo(R.id.numero_unidades_residenciales_nohabitables).setText("1");
        tocar(R.id.btn_ocup_edif);
        // Unfit units with no residential units is refused too, and nothing is saved.
        mensaje(R.string.ayuda_vacio_UR_lleno_URNH);
        assertFalse(datos().isLoggedIn9());
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        campo(R.id.numero_unidades_residenciales_nohabitables).setText("");
        // Choosing No sets occupants to 0, and with both unit fields empty the section saves.
        elegir(R.id.sp_edificacion_habitada, 2);
        assertEquals("0", texto(R.id.numero_ocupantes));
        tocar(R.id.btn_ocup_edif);
        assertTrue(datos().isLoggedIn9());
        assertEquals("No", datos().getEfectosContactosDetails().get("edificacionhabitadastring"));
        assertEquals("0", datos().getEfectosContactosDetails().get("numeroocupantes"));
    }
}
