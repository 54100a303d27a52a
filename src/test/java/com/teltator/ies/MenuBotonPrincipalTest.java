/*
 * Robolectric tests for the form's main menu, which reads each section's completion from eight
 * session managers. Instead of going through the section screens, the tests fill those managers
 * directly with completarIdentificacion and completarLasOcho. They then open the menu and check
 * the section icons, the progress and habitability fragments, which actions are refused with a
 * toast, the drawer items, and a logout that clears every manager. ICONOS, SIN_MARCA and MARCADOS
 * are parallel arrays: index i in each refers to the same section, eight in all.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The form's main menu: drawer, section icons, progress, access rules and logout. */
@RunWith(RobolectricTestRunner.class)
public class MenuBotonPrincipalTest {

    /**
     * The order runs from identification to comments and must match the two drawable arrays below.
     */
    private static final int[] ICONOS = {R.id.imageIdeEdif, R.id.imageDesEst, R.id.imageEstEdif, R.id.imageMedSeg,
            R.id.imageConPre, R.id.imageEfeCont, R.id.imageContacto, R.id.imageComentarios};
    private static final int[] SIN_MARCA = {R.drawable.identificacion_edificacion, R.drawable.descripcion_estructura,
            R.drawable.estado_edificacion, R.drawable.recomendaciones_medidas_seguridad,
            R.drawable.condiciones_preexistentes, R.drawable.efectos_contacto, R.drawable.contacto, R.drawable.comentarios};
    private static final int[] MARCADOS = {R.drawable.identificacion_edificacion_checked,
            R.drawable.descripcion_estructura_checked, R.drawable.estado_edificacion_checked,
            R.drawable.recomendaciones_medidas_seguridad_checked, R.drawable.condiciones_preexistentes_checked,
            R.drawable.efectos_contacto_checked, R.drawable.contacto_checked, R.drawable.comentarios_checked};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The eight-argument session supplies the name and email shown in the drawer header.
        new SessionManager(app).createLoginSession("Ana", "María", "Pérez", "Gómez", 1012345678,
                "ana.perez@correo.example", "3001234567", "01/02/2026");
    }

    /** Section 1 (identification) complete, as IdentificacionEdificacion saves it. */
    static void completarIdentificacion(Application app) {
        // The two address strings follow the display and upper-case forms the identification
        // screen produces. The last two ints are the building-use and ground-floor-use spinner
        // positions. The method is static and takes the Application, so it needs no test-instance
        // state.
        new IdeEdManager(app).createIdeEdSession("Calle 26 # 13-19", "CALLE 26 13 19", "", "Teusaquillo",
                "La Soledad", "", "", "", "Edificio Central", "5", "1", "12", "30", 1, 2);
    }

    private void completarLasOcho() {
        completarIdentificacion(app);
        // Fills each of the other seven managers, so every section reads as done when the menu
        // opens.
        new DesEstManager(app).createDesEstSession(1, 1, 2, 1, 3);
        new EstEdiGenManager(app).createCGDSession(3, 2, 1, "40", "");
        new RecMedSegManager(app).createMedSegSession(true, false, false, false, false, false, false, false, false,
                false, false, false, false, false, "", false);
        new CondicionesPreexistentesManager(app).createOtrosSession(1, 1, 1, 1, 1, 1, 1, 1, false);
        new EfectosContactoManager(app).createOcupacionEdificacionSession(2, "0", "", "", true);
        new ContactoManager(app).createPersonaContactoSession("", "", "", true);
        new ComentariosManager(app).createComentariosSession("Sin novedad", "C-1", "Luis Rojas", "2", "");
    }

    private MenuBotonPrincipal abrir() {
        return Robolectric.buildActivity(MenuBotonPrincipal.class).setup().get();
    }

    private static int icono(MenuBotonPrincipal menu, int id) {
        // The image shadow reports which drawable resource the ImageView was given, which tells
        // the plain icon from the checked one.
        return shadowOf(((ImageView) menu.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The same label ids occur in more than one fragment, so the lookup starts from the fragment
     * found by its container id.
     */
    private static String texto(MenuBotonPrincipal menu, int fragmento, int id) {
        View vista = menu.getSupportFragmentManager().findFragmentById(fragmento).getView();
        return ((TextView) vista.findViewById(id)).getText().toString();
    }

    private static void tocar(View vista) {
        vista.performClick();
        // Runs the main looper so toasts and activity starts from the click have happened before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent siguiente() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void sinSeccionesElMenuMuestraAlUsuarioYNiegaElEstadoYElGuardado() {
        MenuBotonPrincipal menu = abrir();
        View cabecera = ((NavigationView) menu.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ana Pérez", ((TextView) cabecera.findViewById(R.id.nombreUsuario)).getText().toString());
        assertEquals("ana.perez@correo.example", ((TextView) cabecera.findViewById(R.id.correoUsuario)).getText().toString());
        for (int i = 0; i < ICONOS.length; i++) {
            assertEquals(SIN_MARCA[i], icono(menu, ICONOS[i]));
        }
        // With no section done, progress is 0% and habitability is unclassified.
        assertEquals("0%", texto(menu, R.id.fragment_progress_bar, R.id.numeroProgressBar));
        assertEquals("Sin clasificar", texto(menu, R.id.fragment_progress_bar_habitabilidad, R.id.lblhabitabilidad));

        // Grid child 2 is the building-state card; it refuses to open while section 1 is
        // incomplete.
        tocar(((GridLayout) menu.findViewById(R.id.mainGrid)).getChildAt(2));
        assertEquals(app.getString(R.string.ayuda_entrar_estado_edificacion), ShadowToast.getTextOfLatestToast());
        // Saving is refused until every section is complete.
        tocar(menu.findViewById(R.id.guardar_formulario));
        assertEquals(app.getString(R.string.ayuda_guardar_formulario), ShadowToast.getTextOfLatestToast());
        assertNull(siguiente());
    }

    @Test
    public void conLaIdentificacionCompletaSuTarjetaSeMarcaYElEstadoAbre() {
        completarIdentificacion(app);
        MenuBotonPrincipal menu = abrir();
        assertEquals(R.drawable.identificacion_edificacion_checked, icono(menu, R.id.imageIdeEdif));
        assertEquals(R.drawable.descripcion_estructura, icono(menu, R.id.imageDesEst));
        // One section out of eight is 12.5%, shown as "12%" in both progress fragments.
        assertEquals("12%", texto(menu, R.id.fragment_progress_bar, R.id.numeroProgressBar));
        assertEquals("12%", texto(menu, R.id.fragment_progress_bar_habitabilidad, R.id.numeroProgressBar));

        tocar(((GridLayout) menu.findViewById(R.id.mainGrid)).getChildAt(2));
        assertEquals(EstadoEdificacionGeneralActivity.class.getName(), siguiente().getComponent().getClassName());
        tocar(menu.findViewById(R.id.guardar_formulario));
        // With only one section done, save shows its refusal and starts nothing.
        assertNull(siguiente());
    }

    @Test
    public void conLasOchoSeccionesTodoSeMarcaYGuardarAbreGuardarActivity() {
        completarLasOcho();
        MenuBotonPrincipal menu = abrir();
        for (int i = 0; i < ICONOS.length; i++) {
            assertEquals(MARCADOS[i], icono(menu, ICONOS[i]));
        }
        // The toast_100 message appears as soon as a fully complete menu opens.
        assertEquals(app.getString(R.string.toast_100), ShadowToast.getTextOfLatestToast());
        assertEquals("100%", texto(menu, R.id.fragment_progress_bar, R.id.numeroProgressBar));
        assertEquals("100%", texto(menu, R.id.fragment_progress_bar_habitabilidad, R.id.numeroProgressBar));
        // Final class 3 of section 3
        assertEquals("No habitable", texto(menu, R.id.fragment_progress_bar_habitabilidad, R.id.lblhabitabilidad));
        assertEquals("No habitable", texto(menu, R.id.fragment_datos_inspeccion, R.id.lblhabitabilidad));
        assertEquals("Edificio Central", texto(menu, R.id.fragment_datos_inspeccion, R.id.lblNombreEdificio));

        tocar(menu.findViewById(R.id.guardar_formulario));
        assertEquals(GuardarActivity.class.getName(), siguiente().getComponent().getClassName());
    }

    @Test
    public void alVolverAlMenuLasSeccionesHechasMientrasTantoSeMarcanYSePuedeGuardar() {
        ActivityController<MenuBotonPrincipal> control = Robolectric.buildActivity(MenuBotonPrincipal.class).setup();
        // The menu is stopped while the sections are filled, so they change behind an already
        // created activity.
        control.pause().stop();
        completarLasOcho();
        // Restarting the menu is enough to refresh the icons and unlock saving, without building a
        // new activity.
        control.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        MenuBotonPrincipal menu = control.get();
        for (int i = 0; i < ICONOS.length; i++) {
            assertEquals(MARCADOS[i], icono(menu, ICONOS[i]));
        }
        tocar(menu.findViewById(R.id.guardar_formulario));
        assertEquals(GuardarActivity.class.getName(), siguiente().getComponent().getClassName());
    }

    @Test
    public void cerrarSesionConfirmadoBorraLaSesionYCadaSeccionYVuelveAlInicio() {
        completarLasOcho();
        MenuBotonPrincipal menu = abrir();
        ((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_close_session, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        tocar(dialogo.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("Sesión cerrada exitosamente", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(app).isLoggedIn());
        assertFalse(new IdeEdManager(app).isLoggedIn1());
        assertNull(new IdeEdManager(app).getIdeEdDetails().get(IdeEdManager.KEY_ADRESS));
        assertFalse(new DesEstManager(app).isLoggedIn5());
        assertFalse(new EstEdiGenManager(app).isLoggedIn6());
        // Besides the completion flag, the state classification is reset to 0.
        assertEquals(0, new EstEdiGenManager(app).getCLACGD());
        assertFalse(new RecMedSegManager(app).isLoggedIn7());
        assertFalse(new CondicionesPreexistentesManager(app).isLoggedIn8());
        assertFalse(new EfectosContactoManager(app).isLoggedIn9());
        assertFalse(new ComentariosManager(app).isLoggedIn10());
        assertFalse(new ContactoManager(app).isLoggedIn11());
        // After logout, the app returns to the sign-in screen.
        assertEquals(MainActivity.class.getName(), siguiente().getComponent().getClassName());
    }

    @Test
    public void losItemsDelMenuLateralAbrenSusPantallas() {
        MenuBotonPrincipal menu = abrir();
        // items and pantallas are parallel: each drawer item is paired with the activity it should
        // start.
        int[] items = {R.id.nav_evaluaciones, R.id.nav_ayuda, R.id.nav_preparativos};
        Class<?>[] pantallas = {ResumenFormularios.class, MenuAyudaActivity.class, PreparativosActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction returns true only when the item was found and handled.
            assertTrue(((NavigationView) menu.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[i], 0));
            assertEquals(pantallas[i].getName(), siguiente().getComponent().getClassName());
        }
    }
}
