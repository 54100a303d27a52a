/*
 * Drives the three-tab pre-existing conditions screen under Robolectric and checks what
 * CondicionesPreexistentesManager stores. Each tab's button accepts the tab if a spinner is chosen
 * or its "no" switch is on, records the tab as done and moves to the next tab. The third button
 * shows only once both first tabs are recorded, even across visits. Saving the third tab marks the
 * whole section done and opens the main menu. Each test starts from a reset database and a
 * logged-in session.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;

import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 5: preexisting conditions in three tabs. */
@RunWith(RobolectricTestRunner.class)
public class CondicionesPreexistentesActivityTest {

    /**
     * Reassigned when a test reopens the screen, so the helpers act on the newest instance.
     */
    private CondicionesPreexistentesActivity pantalla;

    @Before
    public void setUp() throws Exception {
        Pruebas.reiniciarBaseDatos();
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("Ana", "ana@correo.example");
        pantalla = abrir();
    }

    private static CondicionesPreexistentesActivity abrir() {
        // No idle here; tocar and elegir idle after each action instead.
        return Robolectric.buildActivity(CondicionesPreexistentesActivity.class).setup().get();
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Spinner lista(int id) {
        return (Spinner) pantalla.findViewById(id);
    }

    private void elegir(int id, int posicion) {
        // Idling afterwards lets the spinner's selection listener run before the next step reads
        // or saves.
        lista(id).setSelection(posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pestana() {
        // 0 is configuration, 1 is foundation and 2 is the other conditions, as the button flow in
        // the tests shows.
        return ((TabHost) pantalla.findViewById(android.R.id.tabhost)).getCurrentTab();
    }

    private CondicionesPreexistentesManager datos() {
        return new CondicionesPreexistentesManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void lasTresPestanasGuardanCadaRespuestaYElMenuMuestraLaSeccionCompleta() {
        elegir(R.id.sp_calidad_construccion, 1);
        elegir(R.id.sp_posicion_edificacion_manzana, 2);
        elegir(R.id.sp_configuracion_planta, 1);
        elegir(R.id.sp_configuracion_altura, 2);
        elegir(R.id.sp_configuracion_estructural, 2);
        // The first save moves to tab 1, but the third button stays hidden while only one tab is
        // done.
        tocar(R.id.btn_configuracion);
        assertEquals(1, pestana());
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());

        elegir(R.id.sp_tipo_suelo, 3);
        elegir(R.id.sp_tipo_cimentacion, 1);
        elegir(R.id.sp_calidad_cimentacion, 2);
        elegir(R.id.sp_condiciones_topograficas, 2);
        // With both first tabs saved, tab 2 opens and its save button appears.
        tocar(R.id.btn_cimentacion);
        assertEquals(2, pestana());
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());

        elegir(R.id.sp_tipo_cubierta, 2);
        elegir(R.id.sp_evidencia_dano_sismos_anteriores, 1);
        elegir(R.id.sp_hubo_reparacion, 2);
        tocar(R.id.btn_otras_condiciones);

        assertTrue(datos().isLoggedIn8());
        HashMap<String, String> detalles = datos().getConPreDetails();
        // All 17 answers that GuardarActivity reads are there
        assertEquals(17, detalles.size());
        assertFalse(detalles.containsValue(null));
        // Values are the chosen item's text, for example position 1 of calidad construccion stores
        // "Buena".
        assertEquals("Buena", detalles.get("calidadconstruccionstring"));
        assertEquals("Esquinera", detalles.get("posedifmanstring"));
        assertEquals("Regular", detalles.get("confplantastring"));
        assertEquals("Irregular", detalles.get("confalturastring"));
        assertEquals("Deficiente", detalles.get("confestructuralstring"));
        assertEquals("Suelo blando", detalles.get("tiposuelostring"));
        assertEquals("Superficial", detalles.get("tipocimentacionstring"));
        assertEquals("Regular", detalles.get("calidadcimentacionstring"));
        assertEquals("Ladera", detalles.get("condicionestopograficasstring"));
        assertEquals("Pesada", detalles.get("tipocubiertastring"));
        assertEquals("Si", detalles.get("dansisantsrting"));
        assertEquals("No", detalles.get("huboreparacionstring"));
        // An unanswered question ("Opciones") is stored empty, so GuardarActivity skips its row
        assertEquals("", detalles.get("amarrecubiertastring"));
        assertEquals("", detalles.get("reforzamientoestructuralstring"));

        Intent siguiente = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente.getComponent().getClassName());
        // A menu built from the same intent shows this section's checked icon.
        MenuBotonPrincipal menu = Robolectric.buildActivity(MenuBotonPrincipal.class, siguiente).setup().get();
        ImageView icono = menu.findViewById(R.id.imageConPre);
        assertEquals(R.drawable.condiciones_preexistentes_checked, shadowOf(icono.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void volverAGuardarUnaPestanaMantieneLaSeccionCompleta() {
        // The switch alone counts as the tab's answer, with no spinner chosen.
        tocar(R.id.noConfiguracionSwitch);
        tocar(R.id.btn_configuracion);
        tocar(R.id.noCimentacionSwitch);
        tocar(R.id.btn_cimentacion);
        tocar(R.id.noOtrasSwitch);
        tocar(R.id.btn_otras_condiciones);
        assertTrue(datos().isLoggedIn8());

        pantalla = abrir();
        tocar(R.id.btn_configuracion);
        // Saving a single tab again after reopening does not clear the section flag.
        assertTrue(datos().isLoggedIn8());
    }

    @Test
    public void cadaPestanaSinRespuestaNiInterruptorSeNiegaYLaTerceraEsperaALasDosPrimeras() {
        tocar(R.id.btn_configuracion);
        assertEquals(pantalla.getString(R.string.ayuda_seleccione), ShadowToast.getTextOfLatestToast());
        assertEquals(0, pestana());
        assertFalse(datos().getTabConfiguracion());
        // A refused tab writes no value: the key reads null, not empty.
        assertNull(datos().getConPreDetails().get("calidadconstruccionstring"));

        tocar(R.id.btn_cimentacion);
        assertFalse(datos().getTabCimentacion());
        // One answered spinner is enough for the foundation tab to be accepted.
        elegir(R.id.sp_tipo_cimentacion, 2);
        tocar(R.id.btn_cimentacion);
        assertTrue(datos().getTabCimentacion());
        // Only one of the first two tabs is done: the third button stays hidden
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());

        ShadowToast.reset();
        // performClick runs the handler even on a hidden button; with tab 3 unanswered, it shows
        // the same message, saves nothing and starts no activity.
        tocar(R.id.btn_otras_condiciones);
        assertEquals(pantalla.getString(R.string.ayuda_seleccione), ShadowToast.getTextOfLatestToast());
        assertFalse(datos().isLoggedIn8());
        assertNull(shadowOf(pantalla).getNextStartedActivity());

        // in the next visit, the configuration completes the pair with the foundation saved here
        pantalla = abrir();
        elegir(R.id.sp_calidad_construccion, 1);
        tocar(R.id.btn_configuracion);
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());
    }

    @Test
    public void laConfiguracionGuardadaEnOtraVisitaYLaCimentacionDeEstaMuestranLaTercera() {
        elegir(R.id.sp_calidad_construccion, 1);
        tocar(R.id.btn_configuracion);
        pantalla = abrir();
        // A fresh visit with only the configuration done still hides the third button.
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());
        elegir(R.id.sp_tipo_suelo, 1);
        tocar(R.id.btn_cimentacion);
        assertEquals(2, pestana());
        // The configuration flag saved in the previous visit pairs with this foundation save, so
        // the third button appears.
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());
    }

    @Test
    public void elInterruptorNoVuelveLasListasAOpcionesOcultaLaPestanaYAsiSeRestaura() {
        elegir(R.id.sp_configuracion_planta, 2);
        tocar(R.id.noConfiguracionSwitch);
        // Turning the switch on puts the tab's spinners back at position 0 and hides their layout.
        assertEquals(0, lista(R.id.sp_configuracion_planta).getSelectedItemPosition());
        assertEquals(View.GONE, pantalla.findViewById(R.id.configuracionLayout).getVisibility());
        tocar(R.id.btn_configuracion);
        assertTrue(datos().getTabConfiguracion());
        // A spinner reset by the switch is stored empty, like an unanswered one.
        assertEquals("", datos().getConPreDetails().get("confplantastring"));

        elegir(R.id.sp_calidad_cimentacion, 3);
        tocar(R.id.btn_cimentacion);
        tocar(R.id.noOtrasSwitch);
        tocar(R.id.btn_otras_condiciones);
        assertTrue(datos().isLoggedIn8());

        pantalla = abrir();
        assertTrue(((Switch) pantalla.findViewById(R.id.noConfiguracionSwitch)).isChecked());
        assertEquals(View.GONE, pantalla.findViewById(R.id.configuracionLayout).getVisibility());
        assertEquals(View.GONE, pantalla.findViewById(R.id.otrosLayout).getVisibility());
        // Position 3 of calidad cimentacion comes back from the saved text on reopen.
        assertEquals(3, lista(R.id.sp_calidad_cimentacion).getSelectedItemPosition());
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_otras_condiciones).getVisibility());
    }
}
