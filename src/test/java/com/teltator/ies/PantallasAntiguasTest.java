/*
 * Robolectric tests that build each older screen, work its spinners, text fields, buttons and
 * menu, then check the toast shown, the values the session managers hold and which activity was
 * started next. Each test begins from setUp, which drops the database singleton and stores a
 * logged-in session. The helpers pass spinner selections through the main looper so that the
 * screens' listeners run, and they take started activities one at a time from the application
 * shadow, in launch order. The photo test registers MediaVacio as the media provider so that the
 * camera request gets a readable file path.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seven older screens: InspeccionEdificacion, EstadoEdificacion, ClasificacionHabitabilidad, MenuBotonSecundarioActivity, NuevoCargarFormulario, DetalleFormularioActivity, TomarFoto. */
@RunWith(RobolectricTestRunner.class)
public class PantallasAntiguasTest {

    /**
     * Launches from every screen are queued on this application's shadow, so siguiente reads them
     * here rather than from each activity.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears the static database handle so that this test's fresh app folder gets a new
        // database instead of the previous test's one.
        Pruebas.reiniciarBaseDatos();
        app = RuntimeEnvironment.getApplication();
        // A logged-in user, so the logout check in the first test has a true value to turn false.
        new SessionManager(app).createLoginSession("Ana", "ana.perez@correo.example");
    }

    private static void esperar() {
        // Runs everything posted to the main thread, such as spinner selection callbacks, which
        // setSelection posts rather than calling directly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects a position and lets the posted listener run, so that suggestions, colours and saved
     * values are up to date before the next assertion.
     */
    private void elegir(Activity pantalla, int id, int posicion) {
        ((Spinner) pantalla.findViewById(id)).setSelection(posicion);
        esperar();
    }

    private String siguiente() {
        // Each call consumes one queued launch, so calls follow launch order, and null means the
        // click started nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void identificacionCompleta() {
        // A complete identification form, which the classification screen requires before it moves
        // on and which logout must clear.
        new IdeEdManager(app).createIdeEdSession("CL 26 # 13 - 19", "CL 26 # 13 - 19", "", "Santa Fe", "Las Nieves",
                "4.6", "-74.07", "001", "Edificio Uno", "5", "1", "10", "20", 1, 1);
    }

    @Test
    public void inspeccionPideUnaOpcionGuardaLaPosicionYCierraSesion() {
        InspeccionEdificacion pantalla = Robolectric.buildActivity(InspeccionEdificacion.class).setup().get();
        // With no option chosen, the click shows the help toast, stores nothing and starts
        // nothing.
        pantalla.findViewById(R.id.btn_inspeccion_edificacion).performClick();
        assertEquals(app.getString(R.string.ayuda_inspeccion_edificacion), ShadowToast.getTextOfLatestToast());
        assertFalse(new InsEdManager(app).isLoggedIn2());
        assertNull(siguiente());

        // Position 3 is stored as the int 3, and the screen then opens the main menu.
        elegir(pantalla, R.id.inspeccion_edificacion, 3);
        pantalla.findViewById(R.id.btn_inspeccion_edificacion).performClick();
        assertEquals(3, new InsEdManager(app).getInspeccionEdificacion());
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente());

        // A new instance reads the stored 3 back into the spinner, and position 3 shows "Exterior
        // e interior".
        pantalla = Robolectric.buildActivity(InspeccionEdificacion.class).setup().get();
        assertEquals("Exterior e interior", ((Spinner) pantalla.findViewById(R.id.inspeccion_edificacion)).getSelectedItem());

        // Fills the other forms so that the logout can be seen to clear each of them.
        new EstEdiManager(app).createEstEdSession(1, 1, 1, 1, 1);
        new ClaHabManager(app).createClaHabSession(1, "Sin daños");
        identificacionCompleta();
        // The menu item only opens a confirmation dialog; the logouts run on its positive button.
        shadowOf(pantalla).clickMenuItem(R.id.action_cerrar_sesion);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar();
        assertFalse(new SessionManager(app).isLoggedIn());
        // After the logout the stored inspection position is back to 0.
        assertEquals(0, new InsEdManager(app).getInspeccionEdificacion());
        assertFalse(new EstEdiManager(app).isLoggedIn3());
        assertFalse(new ClaHabManager(app).isLoggedIn4());
        assertFalse(new IdeEdManager(app).isLoggedIn1());
        // logoutUser, logoutIns, logoutIde, logoutEst and logoutCla each start MainActivity and clear the screens above it
        for (int i = 0; i < 5; i++) {
            Intent inicio = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), inicio.getComponent().getClassName());
            // Only these two bits are masked and compared, so the intents may carry other flags as
            // well.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK,
                    inicio.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Test
    public void estadoGuardaLasCincoRespuestasYSugiereLaClase() {
        EstadoEdificacion pantalla = Robolectric.buildActivity(EstadoEdificacion.class).setup().get();
        TextView sugerida = pantalla.findViewById(R.id.tv_suggestion_ege);
        // Only one of the three spinners the suggestion depends on has an answer, so the
        // suggestion stays empty.
        elegir(pantalla, R.id.existe_colapso, 1);              // Total, the other two unanswered
        assertEquals("", sugerida.getText().toString());
        elegir(pantalla, R.id.desviacion_edificacion, 2);      // No
        elegir(pantalla, R.id.falla_cimentacion, 3);           // No se pudo determinar
        elegir(pantalla, R.id.existe_colapso, 2);              // Parcial
        // Partial collapse, with No and Not determined for the other two, gives "No habitable";
        // changing only the collapse answer to Total gives "Peligro de Colapso".
        assertEquals("No habitable", sugerida.getText().toString());
        elegir(pantalla, R.id.existe_colapso, 1);              // Total
        assertEquals("Peligro de Colapso", sugerida.getText().toString());
        elegir(pantalla, R.id.ed_caer_estabilidad, 1);
        elegir(pantalla, R.id.clasificacion_dano, 4);
        // The click stores all five positions and opens the main menu.
        pantalla.findViewById(R.id.est_edificacion).performClick();
        EstEdiManager estado = new EstEdiManager(app);
        // The order is collapse, inclination, settlement, neighbouring building, global damage,
        // which matches the positions chosen above: 1, 2, 3, 1 and 4.
        assertEquals("1 2 3 1 4", estado.getCollapse() + " " + estado.getInclination() + " " + estado.getSettlement()
                + " " + estado.getNeighBuild() + " " + estado.getGloDam());
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente());

        pantalla = Robolectric.buildActivity(EstadoEdificacion.class).setup().get();
        // Lets the restored selections fire their listeners so that the suggestion is worked out
        // again from the saved answers.
        esperar();
        int[] ids = {R.id.existe_colapso, R.id.desviacion_edificacion, R.id.falla_cimentacion, R.id.ed_caer_estabilidad, R.id.clasificacion_dano};
        String posiciones = "";
        for (int id : ids) {
            posiciones += ((Spinner) pantalla.findViewById(id)).getSelectedItemPosition() + " ";
        }
        // The loop adds a space after each position, so the string ends with a trailing space.
        assertEquals("1 2 3 1 4 ", posiciones);
        assertEquals("Peligro de Colapso", ((TextView) pantalla.findViewById(R.id.tv_suggestion_ege)).getText().toString());
    }

    @Test
    public void clasificacionColoreaYGuardaSoloCompletaYRevisaLosOtrosFormularios() {
        ClasificacionHabitabilidad pantalla = Robolectric.buildActivity(ClasificacionHabitabilidad.class).setup().get();
        TextView caja = pantalla.findViewById(R.id.color_habitabilidad);
        // Opaque ARGB colours (green, yellow, orange, red) for spinner positions 1 to 4; position
        // 0 means nothing is chosen.
        int[] colores = {0xFF00FF00, 0xFFFFFF00, 0xFFFF8000, 0xFFFF0000};
        String[] clases = {"Habitable", "Uso restringido", "No habitable", "Peligro de colapso"};
        for (int i = 0; i < 4; i++) {
            // The loop goes from i + 1 because position 0 is not a class: class i appears at
            // position i + 1.
            elegir(pantalla, R.id.clasificacion_habitabilidad, i + 1);
            assertEquals(clases[i], caja.getText().toString());
            assertEquals(colores[i], ((ColorDrawable) caja.getBackground()).getColor());
        }

        // Back to position 0, where the click only shows the classification help.
        elegir(pantalla, R.id.clasificacion_habitabilidad, 0);
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals(app.getString(R.string.ayuda_clasificacion_habitabilidad), ShadowToast.getTextOfLatestToast());
        elegir(pantalla, R.id.clasificacion_habitabilidad, 2);
        // Position 2 with an empty comment gives the comments help, and nothing is stored.
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals(app.getString(R.string.ayuda_comentarios), ShadowToast.getTextOfLatestToast());
        assertFalse(new ClaHabManager(app).isLoggedIn4());

        ((EditText) pantalla.findViewById(R.id.comentarios)).setText("Grietas en muros");
        // Once there is a comment, the class is stored (2) before the other forms are checked, so
        // the missing-identification toast does not stop the save.
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals("Favor completar el formulario de identificación de la edificación", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new ClaHabManager(app).getClaHab());
        identificacionCompleta();
        // The checks run in this order: identification, then inspection, then general state. Each
        // click reports the first form that is still missing.
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals("Favor completar el formulario de inspección de la edificación", ShadowToast.getTextOfLatestToast());
        new InsEdManager(app).createInsEdSession(1);
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals("Favor completar el formulario de estado general de la edificación", ShadowToast.getTextOfLatestToast());
        // As long as any of the three forms is missing, no activity starts.
        assertNull(siguiente());
        new EstEdiManager(app).createEstEdSession(1, 2, 2, 2, 1);
        pantalla.findViewById(R.id.btn_cla_habitalidad).performClick();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente());
    }

    private int icono(Activity pantalla, int id) {
        // The shadow gives back the drawable resource the icon was loaded from, which tells the
        // plain icon apart from the checked one.
        return shadowOf(((ImageView) pantalla.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void menuSecundarioAbreSusSeccionesYGuardaSoloConLasSieteCompletas() {
        MenuBotonSecundarioActivity pantalla = Robolectric.buildActivity(MenuBotonSecundarioActivity.class).setup().get();
        // Both fragments are found by their container ids in the layout.
        assertTrue(pantalla.getSupportFragmentManager().findFragmentById(R.id.fragment_datos_inspeccion) instanceof DatosInspeccionFragment);
        assertTrue(pantalla.getSupportFragmentManager().findFragmentById(R.id.fragment_progress_bar) instanceof ProgressBarFragment);
        // The preexisting-conditions form is still empty, so its icon is the plain one.
        assertEquals(R.drawable.condiciones_preexistentes, icono(pantalla, R.id.imageConPre));
        GridLayout tarjetas = pantalla.findViewById(R.id.mainGrid);
        Class<?>[] destinos = {CondicionesPreexistentesActivity.class, EfectosContactoActivity.class, ComentariosActivity.class};
        // Cards 0 to 2 open their sections in grid order; card 3 is the save card, which is tried
        // further down.
        for (int i = 0; i < 3; i++) {
            tarjetas.getChildAt(i).performClick();
            assertEquals(destinos[i].getName(), siguiente());
        }
        pantalla.findViewById(R.id.volver).performClick();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente());

        // Six of the seven forms the save card needs are filled in; the comments form is still
        // missing.
        identificacionCompleta();
        new DesEstManager(app).createDesEstSession(1, 1, 1, 1, 1);
        new EstEdiGenManager(app).createCGDSession(1, 2, 1, "", "");
        new RecMedSegManager(app).createMedSegSession(false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, "", true);
        new CondicionesPreexistentesManager(app).createOtrosSession(1, 1, 1, 1, 1, 1, 1, 1, false);
        new EfectosContactoManager(app).createOcupacionEdificacionSession(1, "4", "1", "0", true);
        tarjetas.getChildAt(3).performClick();
        // With any of the seven missing, the save card only shows its help toast.
        assertEquals(app.getString(R.string.ayuda_guardar_formulario), ShadowToast.getTextOfLatestToast());
        assertNull(siguiente());

        // The seventh form; the screen is then rebuilt because it picks its icons only when it is
        // created.
        new ComentariosManager(app).createComentariosSession("Sin novedad", "C1", "Luis", "1", "");
        pantalla = Robolectric.buildActivity(MenuBotonSecundarioActivity.class).setup().get();
        assertEquals(R.drawable.condiciones_preexistentes_checked, icono(pantalla, R.id.imageConPre));
        assertEquals(R.drawable.efectos_contacto_checked, icono(pantalla, R.id.imageEfeCont));
        assertEquals(R.drawable.comentarios_checked, icono(pantalla, R.id.imageComentarios));
        ((GridLayout) pantalla.findViewById(R.id.mainGrid)).getChildAt(3).performClick();
        // With all seven present, the save card opens GuardarActivity.
        assertEquals(GuardarActivity.class.getName(), siguiente());
    }

    @Test
    public void nuevoAbreElMenuPrincipalYCargarElResumen() {
        NuevoCargarFormulario pantalla = Robolectric.buildActivity(NuevoCargarFormulario.class).setup().get();
        // The new-form button opens the main menu, and the load button opens the list of saved
        // forms.
        pantalla.findViewById(R.id.btn_nuevo_formulario).performClick();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente());
        pantalla.findViewById(R.id.btn_cargar_formulario).performClick();
        assertEquals(ResumenFormularios.class.getName(), siguiente());
    }

    @Test
    public void detalleMuestraTituloYDescripcion() {
        Intent intent = new Intent(app, DetalleFormularioActivity.class)
                .putExtra("objeto", new DatosFormulario("Formulario 12", "Edificio Uno, CL 26 # 13 - 19"));
        DetalleFormularioActivity pantalla = Robolectric.buildActivity(DetalleFormularioActivity.class, intent).setup().get();
        assertEquals("Formulario 12", ((TextView) pantalla.findViewById(R.id.tv_titulo_formulario)).getText().toString());
        assertEquals("Edificio Uno, CL 26 # 13 - 19", ((TextView) pantalla.findViewById(R.id.tv_descripcion_formulario)).getText().toString());
    }

    /**
     * Robolectric has no media provider. Since Android 11 the system has it scan the file:// camera output of an
     * app that targets SDK 28 and passes on the URI it answers (the real one: a content URI of that same file).
     */
    public static class MediaVacio extends ContentProvider {
        @Override public Bundle call(String metodo, String ruta, Bundle extras) {
            Bundle respuesta = new Bundle();
            respuesta.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(ruta)));
            return respuesta;
        }
        @Override public boolean onCreate() { return true; }
        /**
         * None of the other provider operations is used by the camera request, so they return null
         * or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void tomarFotoPidePermisoYMuestraLaFotoDeLaCamara() throws Exception {
        // Denied at first, so the camera click has to ask for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<TomarFoto> control = Robolectric.buildActivity(TomarFoto.class).setup();
        TomarFoto pantalla = control.get();
        ShadowActivity sombra = shadowOf(pantalla);
        pantalla.findViewById(R.id.btn_camara).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, sombra.getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a start for result with the screen's
        // request code 123.
        assertEquals(123, sombra.getNextStartedActivityForResult().requestCode); // the permission request, no camera
        assertNull(sombra.getNextStartedActivityForResult());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without this provider, the media call made for the camera output would have nothing to
        // answer it.
        Robolectric.setupContentProvider(MediaVacio.class, MediaStore.AUTHORITY);
        pantalla.findViewById(R.id.btn_camara).performClick();
        ShadowActivity.IntentForResult camara = sombra.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.intent.getAction());
        File foto = new File(((Uri) camara.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The photo is written into the EDEBOG folder at the root of external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "EDEBOG"), foto.getParentFile());
        // Only digits and dashes come before "_foto.jpg".
        assertTrue(foto.getName(), foto.getName().matches("[0-9-]+_foto\\.jpg")); // no spaces nor colons

        try (FileOutputStream salida = new FileOutputStream(foto)) {
            // Writes an 8 × 6 JPEG where the camera would have saved its photo.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, salida);
        }
        // the screen is recreated (turned) while the camera is open
        pantalla = control.recreate().get();
        // The result goes to the recreated instance, so that instance must still know the photo
        // path it handed to the camera.
        shadowOf(pantalla).receiveResult(camara.intent, Activity.RESULT_OK, new Intent());
        Bitmap mostrada = ((BitmapDrawable) ((ImageView) pantalla.findViewById(R.id.imgMostrar)).getDrawable()).getBitmap();
        // An 8 × 6 bitmap shows that the screen decoded this very file and did not scale it.
        assertEquals(8, mostrada.getWidth());
        assertEquals(6, mostrada.getHeight());
    }
}
