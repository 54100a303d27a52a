/*
 * Robolectric tests for the building-identification screen. Each test fills the form through the
 * helpers, clicks save, and then checks what IdeEdManager stored, which toast was shown and which
 * activity was started next. The main test follows the data from the form into the stored section,
 * then into the menu that the returned intent opens, and back into a freshly built copy of the
 * screen. Spinner choices are made by position, so the expected labels and numbers depend on the
 * order of each spinner's items.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 1: the building's address and data are saved, shown in the menu and restored. */
@RunWith(RobolectricTestRunner.class)
public class IdentificacionEdificacionTest {

    private Application app;
    private IdentificacionEdificacion pantalla;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A user session is created before the screen is built, so the screen starts with that
        // session already in place.
        new SessionManager(app).createLoginSession("Ana", "María", "Pérez", "Gómez", 1012345678,
                "ana.perez@correo.example", "3001234567", "01/02/2026");
        pantalla = Robolectric.buildActivity(IdentificacionEdificacion.class).setup().get();
    }

    /**
     * Sets the text directly, so no key events or input filters are involved.
     */
    private void escribir(int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
    }

    /**
     * Position 0 is the empty prompt: the validation test picks 0 to trigger the "Seleccione…"
     * messages.
     */
    private void elegir(int id, int posicion) {
        ((Spinner) pantalla.findViewById(id)).setSelection(posicion);
    }

    /**
     * Returns the most recent toast, which can be left over from an earlier click if this click
     * showed none.
     */
    private String guardar() {
        pantalla.findViewById(R.id.btn_identificacion_edificacion).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Calle 26 # 13-19, Edificio Central, 5 levels, 1 basement, residential with shops below. */
    private void llenar() {
        // Position 1 of the road-type spinner yields "Calle" in the stored address.
        elegir(R.id.sp_tipo_via, 1);
        escribir(R.id.num_via_principal, "26");
        escribir(R.id.num_via_secundaria, "13");
        escribir(R.id.num_complemento, "19");
        escribir(R.id.localidad, "Teusaquillo");
        escribir(R.id.barrio, "La Soledad");
        escribir(R.id.nombre_edificacion, "Edificio Central");
        // Building use 1 is stored as "Residencial" and ground-floor use 2 as "Comercial", as the
        // checks below show.
        elegir(R.id.sp_uso_edificacion, 1);
        elegir(R.id.sp_uso_planta_baja, 2);
        escribir(R.id.niveles, "5");
        escribir(R.id.sotanos, "1");
        // A decimal front is accepted and stored exactly as typed, "12.5".
        escribir(R.id.frente, "12.5");
        escribir(R.id.fondo, "30");
    }

    @Test
    public void seGuardaSeVeEnElMenuYSeRestaura() {
        llenar();
        // The return value is not checked; success shows in the stored data and the started
        // activity instead.
        guardar();

        IdeEdManager ideEd = new IdeEdManager(app);
        HashMap<String, String> datos = ideEd.getIdeEdDetails();
        // isLoggedIn1 is the flag that marks section 1 as complete.
        assertTrue(ideEd.isLoggedIn1());
        assertEquals("Calle 26 # 13-19", datos.get(IdeEdManager.KEY_ADRESS));
        // The second address form is upper case with "#" and "-" removed, so "Calle 26 # 13-19"
        // becomes "CALLE 26 13 19".
        assertEquals("CALLE 26 13 19", datos.get(IdeEdManager.KEY_ADRESS_FORMAT));
        assertEquals("Edificio Central", datos.get(IdeEdManager.KEY_BUILDINGNAME));
        assertEquals("Teusaquillo", datos.get(IdeEdManager.KEY_LOCALIDAD));
        assertEquals("La Soledad", datos.get(IdeEdManager.KEY_NEIGHBOURHOOD));
        assertEquals("5", datos.get(IdeEdManager.KEY_LEVELS));
        assertEquals("1", datos.get(IdeEdManager.KEY_BASEMENTS));
        assertEquals("12.5", datos.get(IdeEdManager.KEY_FRONT));
        assertEquals("30", datos.get(IdeEdManager.KEY_DEPTH));
        assertEquals("Residencial", datos.get(IdeEdManager.KEY_BUILDINGUSE_STRING));
        assertEquals("Comercial", datos.get(IdeEdManager.KEY_BASEMENTUSE_STRING));
        // Spinner positions are also kept as ints, next to their labels.
        assertEquals(1, ideEd.getBuildingUse());
        assertEquals(2, ideEd.getBasementUse());

        Intent siguiente = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente.getComponent().getClassName());
        // The menu is built from the intent the save started, so it is opened the same way the app
        // opens it.
        MenuBotonPrincipal menu = Robolectric.buildActivity(MenuBotonPrincipal.class, siguiente).setup().get();
        assertEquals(R.drawable.identificacion_edificacion_checked,
                shadowOf(((ImageView) menu.findViewById(R.id.imageIdeEdif)).getDrawable()).getCreatedFromResId());
        assertEquals("Edificio Central", ((TextView) menu.findViewById(R.id.lblNombreEdificio)).getText().toString());
        // The label is trimmed before comparison, so leading or trailing spaces in it do not
        // affect the result.
        assertEquals("Calle 26 # 13-19", ((TextView) menu.findViewById(R.id.lblDireccion)).getText().toString().trim());

        // A new instance of the screen reads the stored section back and refills its spinners and
        // fields.
        pantalla = Robolectric.buildActivity(IdentificacionEdificacion.class).setup().get();
        assertEquals(1, ((Spinner) pantalla.findViewById(R.id.sp_tipo_via)).getSelectedItemPosition());
        assertEquals("26", ((EditText) pantalla.findViewById(R.id.num_via_principal)).getText().toString());
        assertEquals("19", ((EditText) pantalla.findViewById(R.id.num_complemento)).getText().toString());
        assertEquals("Edificio Central", ((EditText) pantalla.findViewById(R.id.nombre_edificacion)).getText().toString());
        assertEquals("5", ((EditText) pantalla.findViewById(R.id.niveles)).getText().toString());
        assertEquals(2, ((Spinner) pantalla.findViewById(R.id.sp_uso_planta_baja)).getSelectedItemPosition());
    }

    @Test
    public void unCampoRequeridoVacioMuestraSuMensajeYNoGuardaNada() {
        // With an empty form, the first check to fail is the road type. The steps below fix one
        // failure at a time, which exposes the order of the checks: road type, address numbers,
        // building use, ground-floor use, integer levels and basements.
        assertEquals("Seleccione el tipo de vía de la dirección", guardar());
        llenar();
        escribir(R.id.num_complemento, "");
        assertEquals("Complete los números de la dirección", guardar());
        escribir(R.id.num_complemento, "19");
        elegir(R.id.sp_uso_edificacion, 0);
        assertEquals("Seleccione el uso de la edificación", guardar());
        elegir(R.id.sp_uso_edificacion, 1);
        elegir(R.id.sp_uso_planta_baja, 0);
        assertEquals("Seleccione el uso de la planta baja o sótano", guardar());
        elegir(R.id.sp_uso_planta_baja, 2);
        // "5a" passes the empty-field checks but fails the integer parse.
        escribir(R.id.niveles, "5a");
        assertEquals("Niveles y sótanos deben ser números enteros", guardar());

        // None of the rejected clicks stored the section or opened another screen.
        assertFalse(new IdeEdManager(app).isLoggedIn1());
        assertNull(new IdeEdManager(app).getIdeEdDetails().get(IdeEdManager.KEY_ADRESS));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laDireccionSeArmaConLetrasBisSurEsteYComplemento() {
        llenar();
        // Letter position 1 gives "A", bis-letter position 2 gives "B" and secondary-letter
        // position 3 gives "C", as the expected address shows.
        elegir(R.id.sp_letra_via_principal, 1);
        ((CheckBox) pantalla.findViewById(R.id.checkbox_bis)).setChecked(true);
        elegir(R.id.sp_letra_bis, 2);
        ((CheckBox) pantalla.findViewById(R.id.checkbox_sur_via)).setChecked(true);
        elegir(R.id.sp_letra_via_secundaria, 3);
        ((CheckBox) pantalla.findViewById(R.id.checkbox_este_complemento)).setChecked(true);
        elegir(R.id.sp_descripcion_vivienda, 1);
        // Description position 1 with "301" is stored separately as the complement "Apartamento
        // 301", not inside the address.
        escribir(R.id.descripcion_vivienda_texto, "301");
        // "05" comes back as "5", so levels are parsed as an integer and then written back out.
        escribir(R.id.niveles, "05");
        guardar();

        HashMap<String, String> datos = new IdeEdManager(app).getIdeEdDetails();
        // Trace: street "Calle 26", letter "A", "Bis" with "B", "Sur", then "#", "13" with "C",
        // "-19" and "Este" from the complement checkbox.
        assertEquals("Calle 26 A Bis B Sur # 13 C-19 Este", datos.get(IdeEdManager.KEY_ADRESS));
        assertEquals("CALLE 26 A BIS B SUR 13 C 19 ESTE", datos.get(IdeEdManager.KEY_ADRESS_FORMAT));
        assertEquals("Apartamento 301", datos.get(IdeEdManager.KEY_ADRESS_COMPLEMENT));
        assertEquals("5", datos.get(IdeEdManager.KEY_LEVELS));
    }
}
