/*
 * Robolectric tests for the structural-description screen, whose five spinners hold a material,
 * that material's system options, a floor type, its options and a construction-year range. Each
 * test selects positions through elegir, which idles the main looper so the spinner listeners can
 * refill or hide the dependent option lists. It then presses the save button through guardar and
 * checks either the toast or what DesEstManager stored. Positions and display texts are both
 * checked, and reopening the screen must select the same items again.
 */
package com.teltator.ies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 2: structural system, floor type and year are saved, restored and checked. */
@RunWith(RobolectricTestRunner.class)
public class DescripcionEstructuraTest {

    private Application app;
    private DescripcionEstructura pantalla;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts from a logged-in session with a full inspector profile.
        new SessionManager(app).createLoginSession("Ana", "María", "Pérez", "Gómez", 1012345678,
                "ana.perez@correo.example", "3001234567", "01/02/2026");
        pantalla = abrir();
    }

    private DescripcionEstructura abrir() {
        DescripcionEstructura actividad = Robolectric.buildActivity(DescripcionEstructura.class).setup().get();
        // Idling after setup lets the listeners that restore saved selections run before a test
        // inspects the spinners.
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    private Spinner spinner(int id) {
        return (Spinner) pantalla.findViewById(id);
    }

    private void elegir(int id, int posicion) {
        spinner(id).setSelection(posicion);
        // The selection listener runs from the main looper, so the dependent list, its visibility
        // and any toast can only be checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String guardar() {
        pantalla.findViewById(R.id.btn_descripcion_estructura).performClick();
        // Returns the latest toast, which is the validation message when saving is refused.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String[] elementos(Spinner sp) {
        // Reads every adapter item as text, the prompt at position 0 included, so whole option
        // lists can be compared at once.
        String[] textos = new String[sp.getAdapter().getCount()];
        for (int i = 0; i < textos.length; i++) {
            textos[i] = sp.getAdapter().getItem(i).toString();
        }
        return textos;
    }

    @Test
    public void seGuardanPosicionesYTextosYSeRestauran() {
        // Material 1 with option 1, floor type 2 with option 1 and year range 3 map to the texts
        // asserted below.
        elegir(R.id.select_sis_estructural, 1);
        elegir(R.id.sis_estructural_option, 1);
        elegir(R.id.select_tip_entrepiso, 2);
        elegir(R.id.tip_entrepiso_option, 1);
        elegir(R.id.select_anio_construccion, 3);
        guardar();

        DesEstManager desEst = new DesEstManager(app);
        assertTrue(desEst.isLoggedIn5());
        // Positions and texts are stored under separate keys, so each pair is checked.
        assertEquals(1, desEst.getSisEst());
        assertEquals(1, desEst.getSisEstOpt());
        assertEquals(2, desEst.getTipEnt());
        assertEquals(1, desEst.getTipEntOpt());
        assertEquals(3, desEst.getAncons());
        HashMap<String, String> textos = desEst.getDesEstDetails();
        assertEquals("Concreto Reforzado", textos.get(DesEstManager.KEY_SISEST_STRING));
        assertEquals("Pórtico de concreto", textos.get(DesEstManager.KEY_SISESTOPT_STRING));
        assertEquals("Acero", textos.get(DesEstManager.KEY_TIPENT_STRING));
        assertEquals("Lámina colaborante (steel deck)", textos.get(DesEstManager.KEY_TIPENTOPT_STRING));
        assertEquals("1950 a 1985", textos.get(DesEstManager.KEY_ANCONS_STRING));
        assertEquals(MenuBotonPrincipal.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A new activity must select the same items from what was stored.
        pantalla = abrir();
        assertEquals("Concreto Reforzado", spinner(R.id.select_sis_estructural).getSelectedItem().toString());
        assertEquals("Pórtico de concreto", spinner(R.id.sis_estructural_option).getSelectedItem().toString());
        assertEquals("Acero", spinner(R.id.select_tip_entrepiso).getSelectedItem().toString());
        assertEquals("Lámina colaborante (steel deck)", spinner(R.id.tip_entrepiso_option).getSelectedItem().toString());
        assertEquals("1950 a 1985", spinner(R.id.select_anio_construccion).getSelectedItem().toString());
        // another material or floor type starts its own option list unanswered
        elegir(R.id.select_sis_estructural, 2);
        elegir(R.id.select_tip_entrepiso, 3);
        // Position 0 is the prompt, so both option lists are back to unanswered after their parent
        // spinner changes.
        assertEquals(0, spinner(R.id.sis_estructural_option).getSelectedItemPosition());
        assertEquals(0, spinner(R.id.tip_entrepiso_option).getSelectedItemPosition());
    }

    @Test
    public void elMaterialLlenaLaListaDeSusOpciones() {
        // Before a material is chosen, its option spinner is hidden.
        assertEquals(View.GONE, spinner(R.id.sis_estructural_option).getVisibility());
        elegir(R.id.select_sis_estructural, 2);
        // Choosing a material shows a toast naming it, reveals the option spinner and fills it
        // with a prompt followed by that material's systems.
        assertEquals("Seleccione el tipo de material Mampostería", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, spinner(R.id.sis_estructural_option).getVisibility());
        assertArrayEquals(new String[]{"Seleccione sistema estructural", "Mampostería confinada",
                "Mampostería reforzada", "Mampostería no reforzada (simple)"}, elementos(spinner(R.id.sis_estructural_option)));
        // Material 6 replaces the list entirely, so the list is rebuilt on each change rather than
        // appended to.
        elegir(R.id.select_sis_estructural, 6);
        assertArrayEquals(new String[]{"Seleccione sistema estructural", "Mixta",
                "Construida en material precario(sin sistema estructural)", "Otros"}, elementos(spinner(R.id.sis_estructural_option)));
        elegir(R.id.select_tip_entrepiso, 3);
        assertArrayEquals(new String[]{"Seleccione tipo de entrepiso", "Vigas", "Cerchas"},
                elementos(spinner(R.id.tip_entrepiso_option)));
        // Returning the floor type to the prompt at 0 hides its option spinner again.
        elegir(R.id.select_tip_entrepiso, 0);
        assertEquals(View.GONE, spinner(R.id.tip_entrepiso_option).getVisibility());
    }

    @Test
    public void cadaListaSinElegirMuestraSuMensajeYNoGuarda() {
        // Each save is refused at the first unanswered spinner in screen order, so answering one
        // spinner at a time moves the message on to the next.
        assertEquals(app.getString(R.string.ayuda_sistema_estructural), guardar());
        elegir(R.id.select_sis_estructural, 1);
        assertEquals(app.getString(R.string.ayuda_sistema_estructural_option), guardar());
        elegir(R.id.sis_estructural_option, 1);
        assertEquals(app.getString(R.string.ayuda_tipo_entrepiso), guardar());
        elegir(R.id.select_tip_entrepiso, 1);
        assertEquals(app.getString(R.string.ayuda_tipo_entrepiso_option), guardar());
        elegir(R.id.tip_entrepiso_option, 1);
        assertEquals(app.getString(R.string.ayuda_anio_construccion), guardar());

        // No refused save may mark the section done or open another screen.
        assertFalse(new DesEstManager(app).isLoggedIn5());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
