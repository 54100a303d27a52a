/*
 * Robolectric tests for the section-4 screen, a TabHost with two tabs, each saved by its own
 * button into RecMedSegManager. tocar clicks a view and then runs the main looper, so work posted
 * by the click finishes before any assertion. datos builds a new manager on every call, so each
 * read comes from the stored values. The tests check the stored "SI"/"NO" strings and booleans,
 * the isLoggedIn7 completion flag, whether the second tab's button is visible, the validation
 * toasts, and the state restored when the screen is reopened.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 4: recommendations and safety measures. */
@RunWith(RobolectricTestRunner.class)
public class MedidasSeguridadTest {

    private MedidasSeguridad pantalla;

    @Before
    public void setUp() {
        // Uses the two-argument createLoginSession, which takes only a name and an email.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("Ana", "ana@correo.example");
        pantalla = abrir();
    }

    /**
     * Builds a new activity each time, so reopening shows what was restored from storage.
     */
    private static MedidasSeguridad abrir() {
        return Robolectric.buildActivity(MedidasSeguridad.class).setup().get();
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        // Without this idle, changes posted by the click, such as a tab switch or a visibility
        // change, might not have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean marcado(int id) {
        return ((CheckBox) pantalla.findViewById(id)).isChecked();
    }

    private int visibilidad(int id) {
        return pantalla.findViewById(id).getVisibility();
    }

    private RecMedSegManager datos() {
        // A new manager on each call means every check reads what is stored, not an earlier
        // snapshot.
        return new RecMedSegManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void ambasPestanasGuardanCadaCasillaComoSiYNoYLaSeccionQuedaCompleta() {
        tocar(R.id.checkBox_estructural);
        tocar(R.id.checkBox_serviciosPublicos);
        tocar(R.id.checkBox_bomberos);
        // The second tab's save button stays hidden until the first tab has been saved.
        assertEquals(View.GONE, visibilidad(R.id.btn_medidas));
        tocar(R.id.btn_recomendaciones);

        HashMap<String, String> detalles = datos().getRecMedSegDetails();
        assertTrue(datos().getEstructurales());
        assertFalse(datos().getGeotecnicos());
        // Each checkbox is stored under its own key as "SI" or "NO"; boxes left unchecked are
        // stored as "NO" rather than left out.
        assertEquals("SI", detalles.get("estructuralesstring"));
        assertEquals("NO", detalles.get("geotecnicosstring"));
        assertEquals("SI", detalles.get("serviciospublicosstring"));
        assertEquals("NO", detalles.get("alcaldiastring"));
        assertEquals("SI", detalles.get("bomberosstring"));
        // Saving the first tab alone does not complete the section.
        assertFalse(datos().isLoggedIn7());
        assertEquals(View.VISIBLE, visibilidad(R.id.btn_medidas));
        // A successful first-tab save switches the TabHost to tab index 1.
        assertEquals(1, ((TabHost) pantalla.findViewById(android.R.id.tabhost)).getCurrentTab());

        tocar(R.id.checkBox_resPasPea);
        tocar(R.id.checkBox_apun);
        ((EditText) pantalla.findViewById(R.id.comentarios_lems)).setText("Fachada norte");
        tocar(R.id.btn_medidas);

        detalles = datos().getRecMedSegDetails();
        assertEquals("SI", detalles.get("respasopeatonesstring"));
        assertEquals("SI", detalles.get("apuntalarsi"));
        assertEquals("NO", detalles.get("remelepelcaersi"));
        assertEquals("NO", detalles.get("evaparedifstring"));
        assertEquals("Fachada norte", detalles.get("aplicacionmedidasseguridad"));
        assertTrue(datos().getApuntalar());
        // Saving the second tab completes the section and returns to the menu.
        assertTrue(datos().isLoggedIn7());
        Intent menu = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(MenuBotonPrincipal.class.getName(), menu.getComponent().getClassName());

        // Reopening restores every box and the comment
        pantalla = abrir();
        assertTrue(marcado(R.id.checkBox_estructural) && marcado(R.id.checkBox_serviciosPublicos)
                && marcado(R.id.checkBox_bomberos) && marcado(R.id.checkBox_resPasPea) && marcado(R.id.checkBox_apun));
        assertFalse(marcado(R.id.checkBox_geotecnicos) || marcado(R.id.checkBox_policia) || marcado(R.id.checkBox_desGas));
        assertEquals("Fachada norte", ((EditText) pantalla.findViewById(R.id.comentarios_lems)).getText().toString());
        // The counter shows a limit of 140 characters: "Fachada norte" has 13, and 140 - 13 = 127.
        assertEquals(" 127 caracteres restantes", ((TextView) pantalla.findViewById(R.id.count_com_lems)).getText().toString());
        assertEquals(View.VISIBLE, visibilidad(R.id.btn_medidas));
        // Saving the first tab again keeps the section complete
        tocar(R.id.btn_recomendaciones);
        assertTrue(datos().isLoggedIn7());
    }

    @Test
    public void laAyudaAbreSuListadoCerrandoLasPantallasDeEncima() {
        shadowOf(pantalla).clickMenuItem(R.id.action_ayuda);
        Intent ayuda = shadowOf(pantalla).getNextStartedActivity();
        assertEquals(MenuAyudaActivity.class.getName(), ayuda.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, ayuda.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void sinRespuestaCadaPestanaMuestraSuMensajeYNoGuarda() {
        // The first tab shows one message per unanswered group, in order: the visit group first,
        // then the intervention group. Checking checkBox_geotecnicos clears the first message and
        // brings up the second.
        tocar(R.id.btn_recomendaciones);
        assertEquals(pantalla.getString(R.string.ayuda_visita_especializada), ShadowToast.getTextOfLatestToast());
        tocar(R.id.checkBox_geotecnicos);
        tocar(R.id.btn_recomendaciones);
        assertEquals(pantalla.getString(R.string.ayuda_intervencion), ShadowToast.getTextOfLatestToast());
        // A rejected save stores nothing, so the first tab is still marked unsaved.
        assertFalse(datos().getTabRecomendaciones());
        assertEquals(View.GONE, visibilidad(R.id.btn_medidas));

        tocar(R.id.checkBox_policia);
        tocar(R.id.btn_recomendaciones);
        assertTrue(datos().getTabRecomendaciones());
        tocar(R.id.btn_medidas);
        // The second tab checks its groups in turn as well: checking checkBox_desAgu moves the
        // message from ayuda_medida to ayuda_medSeg, and the tab still does not save.
        assertEquals(pantalla.getString(R.string.ayuda_medida), ShadowToast.getTextOfLatestToast());
        tocar(R.id.checkBox_desAgu);
        tocar(R.id.btn_medidas);
        assertEquals(pantalla.getString(R.string.ayuda_medSeg), ShadowToast.getTextOfLatestToast());
        assertFalse(datos().isLoggedIn7());
        assertEquals(null, shadowOf(pantalla).getNextStartedActivity());
    }

    @Test
    public void cadaInterruptorDeNingunoDesmarcaYOcultaSuGrupoYAsiSeRestaura() {
        tocar(R.id.checkBox_geotecnicos);
        // Each "none" switch clears the checks in its group and hides that group. A switched-off
        // group counts as answered, so both saves below succeed.
        tocar(R.id.noVisitaSwitch);
        tocar(R.id.checkBox_transito);
        tocar(R.id.noIntervencionSwitch);
        assertFalse(marcado(R.id.checkBox_geotecnicos) || marcado(R.id.checkBox_transito));
        assertEquals(View.GONE, visibilidad(R.id.visitaLayout));
        assertEquals(View.GONE, visibilidad(R.id.intervencionLayout));
        tocar(R.id.btn_recomendaciones);

        tocar(R.id.checkBox_desEne);
        ((EditText) pantalla.findViewById(R.id.comentarios_lems)).setText("Sótano");
        // The measures switch also empties the comment field.
        tocar(R.id.noMedidasSwitch);
        assertFalse(marcado(R.id.checkBox_desEne));
        assertEquals("", ((EditText) pantalla.findViewById(R.id.comentarios_lems)).getText().toString());
        assertEquals(View.GONE, visibilidad(R.id.medidasLayout));
        tocar(R.id.btn_medidas);

        HashMap<String, String> detalles = datos().getRecMedSegDetails();
        assertEquals("NO", detalles.get("geotecnicosstring"));
        assertEquals("NO", detalles.get("transitostring"));
        assertEquals("NO", detalles.get("desenestring"));
        // The switch states are stored, so the screen can hide the same groups when it is
        // reopened.
        assertTrue(datos().getSwitchVisita() && datos().getSwitchIntervencion() && datos().getSwitchMedidas());
        assertTrue(datos().isLoggedIn7());

        pantalla = abrir();
        // On reopening, each switch is turned back on and its group is hidden again.
        assertTrue(((Switch) pantalla.findViewById(R.id.noVisitaSwitch)).isChecked());
        assertTrue(((Switch) pantalla.findViewById(R.id.noMedidasSwitch)).isChecked());
        assertEquals(View.GONE, visibilidad(R.id.visitaLayout));
        assertEquals(View.GONE, visibilidad(R.id.intervencionLayout));
        assertEquals(View.GONE, visibilidad(R.id.medidasLayout));
        // Turning a switch off shows its group again
        tocar(R.id.noVisitaSwitch);
        assertEquals(View.VISIBLE, visibilidad(R.id.visitaLayout));
    }
}
