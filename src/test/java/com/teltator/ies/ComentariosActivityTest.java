/*
 * Drives the comments screen under Robolectric and checks what it stores through
 * ComentariosManager. Each test starts from a logged-in session, opens the activity, fills fields
 * and taps buttons through helpers that idle the main looper. It then reads the stored details
 * back with a fresh manager, so it checks persisted values rather than widget state. The other
 * inspectors appear both as RecyclerView rows and as one comma-joined string, and the tests
 * compare the two. The evaluator count sets how many names must be added: with 3, two names hide
 * the add button.
 */
package com.teltator.ies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 8: comments, commission leader and inspectors. */
@RunWith(RobolectricTestRunner.class)
public class ComentariosActivityTest {

    /**
     * Reassigned by tests that reopen the screen, so every helper acts on the latest instance.
     */
    private ComentariosActivity pantalla;

    @Before
    public void setUp() {
        // The session is stored before the activity is built, so the screen sees it from its first
        // lifecycle call.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("Ana", "ana@correo.example");
        pantalla = abrir();
    }

    private static ComentariosActivity abrir() {
        // setup() runs create, start, resume and visible; the idle that follows runs tasks the
        // screen posted to the main thread before any view is read.
        ComentariosActivity pantalla = Robolectric.buildActivity(ComentariosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pantalla;
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        // Idling after the click lets posted work and toasts land before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText campo(int id) {
        return (EditText) pantalla.findViewById(id);
    }

    private String texto(int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    /**
     * Adds an inspector the way a user does, by typing and tapping. An empty name is passed
     * through as is so that validation can be tested.
     */
    private void agregar(String nombre) {
        campo(R.id.nombre_evaluadores).setText(nombre);
        tocar(R.id.btn_agregar_inspector);
    }

    private RecyclerView lista() {
        RecyclerView lista = pantalla.findViewById(R.id.recyclerViewInspectores);
        // A RecyclerView here gets no layout pass from a parent, so it is measured at exactly 480
        // wide and up to 800 tall, then laid out by hand. Without this,
        // findViewHolderForAdapterPosition returns null.
        lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        lista.layout(0, 0, 480, lista.getMeasuredHeight());
        return lista;
    }

    private String fila(int posicion) {
        // Calls lista() first so the rows exist. A position that is not laid out, for example past
        // the 800-pixel height, gives null and throws here.
        View fila = lista().findViewHolderForAdapterPosition(posicion).itemView;
        return ((TextView) fila.findViewById(R.id.nombre_inspector)).getText().toString();
    }

    private ComentariosManager datos() {
        // A new manager for each read reflects what was stored, not anything the activity still
        // holds.
        return new ComentariosManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void losDatosYLosInspectoresSeGuardanUnidosPorComasYSeRestauran() {
        // The date and time labels are filled when the screen opens; only their digit shape is
        // checked, since the clock is not fixed.
        assertTrue(texto(R.id.lblDateInspeccion).matches("\\d{2}/\\d{2}/\\d{4}"));
        assertTrue(texto(R.id.lblTimeInspeccion).matches("\\d{2}:\\d{2}:\\d{2}"));
        campo(R.id.et_comentarios).setText("Grietas en el muro del patio");
        campo(R.id.codigo_comision).setText("C-17");
        campo(R.id.nombre_lider_comision).setText("Ana Pérez");
        campo(R.id.numero_evaluadores).setText("3");
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.otros_inspectores).getVisibility());
        agregar("Luis Gómez");
        agregar("Marta Ruiz");
        // A count of 3 needs two added names, so after "Marta Ruiz" the add button is hidden.
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_agregar_inspector).getVisibility());
        assertEquals("Marta Ruiz", fila(1));
        tocar(R.id.btn_comentarios);

        assertTrue(datos().isLoggedIn10());
        HashMap<String, String> detalles = datos().getComDetails();
        assertEquals("Grietas en el muro del patio", detalles.get("comentarios"));
        assertEquals("C-17", detalles.get("codigolidercomision"));
        assertEquals("Ana Pérez", detalles.get("lidercomision"));
        assertEquals("3", detalles.get("numevaluadores"));
        // Names join with a bare comma and no space, in the order they were added.
        assertEquals("Luis Gómez,Marta Ruiz", detalles.get("otrosevaluadores"));
        assertEquals(MenuBotonPrincipal.class.getName(),
                shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());

        // Toasts are cleared so the null check at the end proves that reopening and restoring
        // shows none.
        ShadowToast.reset();
        pantalla = abrir();
        assertEquals("Grietas en el muro del patio", texto(R.id.et_comentarios));
        assertEquals("C-17", texto(R.id.codigo_comision));
        assertEquals("Ana Pérez", texto(R.id.nombre_lider_comision));
        assertEquals("3", texto(R.id.numero_evaluadores));
        assertEquals("Luis Gómez,Marta Ruiz", texto(R.id.lista_evaluadores));
        // Rows are rebuilt from the saved list on reopen: two names give two rows, in saved order.
        assertEquals(2, lista().getAdapter().getItemCount());
        assertEquals("Luis Gómez", fila(0));
        assertEquals(View.GONE, pantalla.findViewById(R.id.btn_agregar_inspector).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void borrarUnInspectorLoQuitaDeLaListaYObligaAAgregarOtro() {
        campo(R.id.nombre_lider_comision).setText("Ana Pérez");
        campo(R.id.numero_evaluadores).setText("3");
        agregar("Luis Gómez");
        agregar("Marta Ruiz");
        // Deletes the first row through its own delete view, not through an activity button.
        lista().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.borrar_inspector).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Marta Ruiz", texto(R.id.lista_evaluadores));
        assertEquals(1, lista().getAdapter().getItemCount());
        assertEquals("Marta Ruiz", fila(0));
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_agregar_inspector).getVisibility());
        tocar(R.id.btn_comentarios);
        // With 3 evaluators and one name left, 3 - 1 - 1 = 1 name is still missing, so the save is
        // refused and the section flag stays false.
        assertEquals("Le queda por agregar 1 inspector(es)", ShadowToast.getTextOfLatestToast());
        assertFalse(datos().isLoggedIn10());

        agregar("Pedro Díaz");
        tocar(R.id.btn_comentarios);
        // The new name goes after the remaining one, which keeps the add order.
        assertEquals("Marta Ruiz,Pedro Díaz", datos().getComDetails().get("otrosevaluadores"));
    }

    @Test
    public void sinLiderNiNumeroOSinNombreDaSuMensajeYUnSoloInspectorNoPideLista() {
        // With nothing saved, opening shows no inspector message
        assertNull(ShadowToast.getTextOfLatestToast());
        // With every field empty, the leader message comes first even though the count is empty
        // too.
        tocar(R.id.btn_comentarios);
        assertEquals(pantalla.getString(R.string.ayuda_lider_comision), ShadowToast.getTextOfLatestToast());
        campo(R.id.nombre_lider_comision).setText("Ana Pérez");
        campo(R.id.numero_evaluadores).setText("");
        tocar(R.id.btn_comentarios);
        assertEquals(pantalla.getString(R.string.ayuda_numero_evaluadores), ShadowToast.getTextOfLatestToast());

        campo(R.id.numero_evaluadores).setText("2");
        agregar("");
        // An empty name is refused with its own message, and the add button stays visible.
        assertEquals(pantalla.getString(R.string.ayuda_inspector), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.btn_agregar_inspector).getVisibility());
        agregar("Luis Gómez");
        // Going back to one inspector drops the list
        campo(R.id.numero_evaluadores).setText("1");
        assertEquals("", texto(R.id.lista_evaluadores));
        assertEquals(View.GONE, pantalla.findViewById(R.id.otros_inspectores).getVisibility());
        campo(R.id.numero_evaluadores).setText("3");
        lista();
        agregar("Marta Ruiz");
        // The earlier "Luis Gómez" was dropped when the count went to one, so only the new name is
        // listed.
        assertEquals(1, lista().getAdapter().getItemCount());
        assertEquals("Marta Ruiz", fila(0));
        assertEquals("Marta Ruiz", texto(R.id.lista_evaluadores));
        // The list is cleared as soon as the count becomes 1, while the flag stays false until the
        // button saves, storing an empty string.
        campo(R.id.numero_evaluadores).setText("1");
        assertFalse(datos().isLoggedIn10());
        tocar(R.id.btn_comentarios);
        assertTrue(datos().isLoggedIn10());
        assertEquals("", datos().getComDetails().get("otrosevaluadores"));
    }
}
