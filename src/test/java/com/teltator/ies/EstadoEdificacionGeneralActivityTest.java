/*
 * Robolectric tests for the building-state screen, a TabHost of five assessment tabs followed by a
 * global classification tab. Each tab's spinners or percentage fields drive listeners that write a
 * suggested habitability class into a label coloured to match, and the inspector picks a class.
 * The tab's button then checks its answers, stores them through EstEdiGenManager and moves one tab
 * on; the last button saves the section and returns to the main menu. Tests set values, idle the
 * main looper so the listeners run, and read labels, colours, toasts and stored preferences. setUp
 * stores a session and a completed identification section with five levels, which caps the floor
 * number.
 */
package com.teltator.ies;

import static com.teltator.ies.EstadoEdificacionGeneralActivity.AMARILLO;
import static com.teltator.ies.EstadoEdificacionGeneralActivity.NARANJA;
import static com.teltator.ies.EstadoEdificacionGeneralActivity.NEGRO;
import static com.teltator.ies.EstadoEdificacionGeneralActivity.ROJO;
import static com.teltator.ies.EstadoEdificacionGeneralActivity.VERDE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Section 3: the tabs' suggested classes, their checks, the global class and the section's completion. */
@RunWith(RobolectricTestRunner.class)
public class EstadoEdificacionGeneralActivityTest {

    private Application app;
    private EstadoEdificacionGeneralActivity pantalla;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts from a logged-in session with a full inspector profile.
        new SessionManager(app).createLoginSession("Ana", "María", "Pérez", "Gómez", 1012345678,
                "ana.perez@correo.example", "3001234567", "01/02/2026");
        // Section 1 with 5 levels
        MenuBotonPrincipalTest.completarIdentificacion(app);
        // Section 1 is stored before the screen is built, so the five-level limit is already in
        // place when the screen opens.
        pantalla = abrir();
    }

    private EstadoEdificacionGeneralActivity abrir() {
        EstadoEdificacionGeneralActivity actividad = Robolectric.buildActivity(EstadoEdificacionGeneralActivity.class).setup().get();
        // Idling after setup lets the listeners that restore saved answers run first.
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    private void elegir(int id, int posicion) {
        ((Spinner) pantalla.findViewById(id)).setSelection(posicion);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void escribir(int id, String texto) {
        ((EditText) pantalla.findViewById(id)).setText(texto);
        // Idling after each text change lets the watchers update suggestions, colours and clamped
        // values before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tocar(int id) {
        pantalla.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String texto(int id) {
        return ((TextView) pantalla.findViewById(id)).getText().toString();
    }

    private int colorTexto(int id) {
        return ((TextView) pantalla.findViewById(id)).getCurrentTextColor();
    }

    private int fondo(int id) {
        // The swatch views carry a ColorDrawable background, so its colour can be compared with
        // the activity's colour constants.
        return ((ColorDrawable) pantalla.findViewById(id).getBackground()).getColor();
    }

    /** Puts the spinners at the given positions and returns the suggestion label that their listeners fill. */
    private String sugerencia(int etiqueta, int[] spinners, int... posiciones) {
        // All positions are set before a single idle, so the label is read after every listener
        // has run with the full combination.
        for (int i = 0; i < spinners.length; i++) {
            ((Spinner) pantalla.findViewById(spinners[i])).setSelection(posiciones[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return texto(etiqueta);
    }

    private String boton(int id) {
        tocar(id);
        // Returns the latest toast after the click, which is the refusal message when the tab does
        // not save.
        return ShadowToast.getTextOfLatestToast();
    }

    private int pestana() {
        // Current tab index; each accepted tab moves it on by one, from 0 up to 5.
        return ((TabHost) pantalla.findViewById(android.R.id.tabhost)).getCurrentTab();
    }

    @Test
    public void lasCincoPestanasSugierenGuardanYLaClaseGlobalCompletaLaSeccion() {
        // 3.1: no collapse, no deviation, no foundation failure
        elegir(R.id.sp_existe_colapso, 3);
        elegir(R.id.sp_desviacion_edificacion, 2);
        elegir(R.id.sp_falla_cimentacion, 2);
        // This combination suggests Habitable in green, and picking class 1 paints the tab's
        // swatch green.
        assertEquals("Habitable", texto(R.id.tv_suggestion_ege));
        assertEquals(VERDE, colorTexto(R.id.tv_suggestion_ege));
        elegir(R.id.sp_cla_ege, 1);
        assertEquals(VERDE, fondo(R.id.color_habitabilidad_ege));
        tocar(R.id.btn_ege);
        assertEquals(1, pestana());

        // 3.3 (second tab): no slope failure, local settlement, no cracks
        elegir(R.id.sp_fal_tal, 3);
        elegir(R.id.sp_ase_sub, 2);
        elegir(R.id.sp_gri_ter, 3);
        assertEquals("No habitable", texto(R.id.tv_suggestion_pg));
        assertEquals(NARANJA, colorTexto(R.id.tv_suggestion_pg));
        elegir(R.id.sp_cla_pg, 3);
        assertEquals(NARANJA, fondo(R.id.color_habitabilidad_pg));
        tocar(R.id.btn_pg);
        assertEquals(2, pestana());

        // 3.2 (third tab): slight facade damage, moderate glass damage, energy installation without damage
        tocar(R.id.radioButton3);
        int[] danos = {R.id.sp_mur_fac_ant, R.id.sp_vid_ext, R.id.sp_aca_ext, R.id.sp_mur_div, R.id.sp_bal,
                R.id.sp_cie_ras, R.id.sp_cub, R.id.sp_esc, R.id.sp_ins_AREG, R.id.sp_duc_ven, R.id.sp_tan_ele};
        // Every damage spinner starts at 1, because a spinner left at 0 keeps the suggestion
        // blank; two are then raised.
        for (int id : danos) {
            elegir(id, 1);
        }
        elegir(R.id.sp_mur_fac_ant, 2);
        elegir(R.id.sp_vid_ext, 3);
        // Slight facade damage (2) with moderate glass damage (3) gives Uso restringido.
        assertEquals("Uso restringido", texto(R.id.tv_suggestion_dea));
        assertEquals(AMARILLO, colorTexto(R.id.tv_suggestion_dea));
        elegir(R.id.sp_cla_dea, 2);
        tocar(R.id.btn_dea);
        assertEquals(3, pestana());

        // 3.4: floor 3; columns 60 % none and 40 % slight
        escribir(R.id.nivel_mas_dano, "3");
        tocar(R.id.columnasSwitch);
        escribir(R.id.columnas_ninguno, "60");
        escribir(R.id.columnas_leve, "40");
        // 60 % none and 40 % slight sum to 100 and give Uso restringido, matching the 60/40 row of
        // the table test.
        assertEquals("Uso restringido", texto(R.id.tv_suggestion_dee));
        elegir(R.id.sp_cla_dee, 2);
        tocar(R.id.btn_dee);
        assertEquals(4, pestana());

        // 3.5: no neighbour hazard, no imminent event
        elegir(R.id.sp_ed_vec, 2);
        elegir(R.id.sp_eve_adv, 2);
        assertEquals("Habitable", texto(R.id.tv_suggestion_pe));
        elegir(R.id.sp_cla_pe, 1);
        tocar(R.id.btn_pe);
        assertEquals(5, pestana());

        // Global: the worst of Habitable, No habitable, Uso restringido, Uso restringido, Habitable
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.sp_cla_cgd).getVisibility());
        // The global suggestion is No habitable, the worst of the five, and its class spinner is
        // now shown.
        assertEquals("No habitable", texto(R.id.tv_suggestion_cgd));
        elegir(R.id.sp_cla_cgd, 3);
        assertEquals(NARANJA, fondo(R.id.color_habitabilidad_cgd));
        // The percentage, the previous classification and the inspection answer are all required
        // before the last button saves.
        escribir(R.id.paa, "40");
        elegir(R.id.sp_cla_pre, 2);
        elegir(R.id.sp_ins_edi, 3);
        tocar(R.id.btn_cgd);

        // The section is complete, and it stores the global class as position 3 and as text, along
        // with each tab's class text.
        EstEdiGenManager estEdGen = new EstEdiGenManager(app);
        assertTrue(estEdGen.isLoggedIn6());
        assertEquals(3, estEdGen.getCLACGD());
        assertEquals("No habitable", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_CLACGD_STRING));
        assertEquals("Uso restringido", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_CDEA_STRING));
        assertEquals("No habitable", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_CPG_STRING));
        assertEquals("Energía", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_RG_STRING));
        Intent siguiente = shadowOf(app).getNextStartedActivity();
        assertEquals(MenuBotonPrincipal.class.getName(), siguiente.getComponent().getClassName());
        // Building the menu from the intent checks that the section icon is the checked drawable
        // and that the building label shows the global class.
        MenuBotonPrincipal menu = Robolectric.buildActivity(MenuBotonPrincipal.class, siguiente).setup().get();
        assertEquals(R.drawable.estado_edificacion_checked,
                shadowOf(((ImageView) menu.findViewById(R.id.imageEstEdif)).getDrawable()).getCreatedFromResId());
        assertEquals("No habitable", ((TextView) menu.findViewById(R.id.lblNombreEdificio).getRootView()
                .findViewById(R.id.lblhabitabilidad)).getText().toString());

        // Reopened, the screen shows the saved answers and the global class
        pantalla = abrir();
        assertEquals(3, ((Spinner) pantalla.findViewById(R.id.sp_existe_colapso)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) pantalla.findViewById(R.id.sp_ase_sub)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) pantalla.findViewById(R.id.sp_vid_ext)).getSelectedItemPosition());
        assertEquals("40", texto(R.id.columnas_leve));
        // On reopening, the global spinner is visible again with its saved class and swatch
        // colour.
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.sp_cla_cgd).getVisibility());
        assertEquals(3, ((Spinner) pantalla.findViewById(R.id.sp_cla_cgd)).getSelectedItemPosition());
        assertEquals(NARANJA, fondo(R.id.color_habitabilidad_cgd));
    }

    @Test
    public void lasReglasDeCadaPestanaDanSuClaseSugerida() {
        // 3.1 (Total, Parcial, No) x (Si, No, No se pudo determinar) x the same
        int[] ege = {R.id.sp_existe_colapso, R.id.sp_desviacion_edificacion, R.id.sp_falla_cimentacion};
        // Total collapse alone gives Peligro de colapso; otherwise any Si gives Peligro de
        // colapso, while partial collapse or an undetermined answer gives No habitable.
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_ege, ege, 1, 2, 2));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_ege, ege, 2, 2, 2));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_ege, ege, 2, 2, 1));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_ege, ege, 2, 1, 2));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_ege, ege, 3, 3, 2));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_ege, ege, 3, 2, 3));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_ege, ege, 3, 2, 1));
        // The label keeps the colour of the last suggestion, red for Peligro de colapso.
        assertEquals(ROJO, colorTexto(R.id.tv_suggestion_ege));
        // 3.3 (General, Puntual, No) x the same x (Generalizadas, Incipientes, No)
        int[] pg = {R.id.sp_fal_tal, R.id.sp_ase_sub, R.id.sp_gri_ter};
        // Any general answer gives Peligro de colapso, a local or incipient one No habitable, and
        // No to all three Habitable.
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_pg, pg, 1, 3, 3));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_pg, pg, 2, 3, 3));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_pg, pg, 2, 1, 3));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_pg, pg, 3, 3, 1));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_pg, pg, 3, 3, 2));
        assertEquals("Habitable", sugerencia(R.id.tv_suggestion_pg, pg, 3, 3, 3));
        // 3.5 (Si, No, No se pudo determinar) x (Si, No)
        int[] pe = {R.id.sp_ed_vec, R.id.sp_eve_adv};
        // An undetermined neighbour or an imminent event gives No habitable, a neighbour hazard
        // alone Uso restringido.
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_pe, pe, 3, 2));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_pe, pe, 2, 1));
        assertEquals("Uso restringido", sugerencia(R.id.tv_suggestion_pe, pe, 1, 2));
        assertEquals(AMARILLO, colorTexto(R.id.tv_suggestion_pe));
        // 3.2: facade walls, partitions and roof weigh first; the other eight second (1 Ninguno ... 5 Severo, 6 N/A)
        int[] dea = {R.id.sp_mur_fac_ant, R.id.sp_mur_div, R.id.sp_cub, R.id.sp_vid_ext, R.id.sp_aca_ext, R.id.sp_bal,
                R.id.sp_cie_ras, R.id.sp_esc, R.id.sp_ins_AREG, R.id.sp_duc_ven, R.id.sp_tan_ele};
        // Order is facade, partitions, roof, then the eight others. Level 4 in the facade alone
        // gives No habitable, and level 3 there with level 2 glass gives Uso restringido. Level 3
        // glass with the first group at 1 stays Habitable, and level 4 balconies with a level 3
        // facade give No habitable.
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_dea, dea, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        assertEquals("Uso restringido", sugerencia(R.id.tv_suggestion_dea, dea, 3, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1));
        assertEquals("Habitable", sugerencia(R.id.tv_suggestion_dea, dea, 1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 1));
        assertEquals("Uso restringido", sugerencia(R.id.tv_suggestion_dea, dea, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 5));
        assertEquals("No habitable", sugerencia(R.id.tv_suggestion_dea, dea, 3, 1, 1, 1, 1, 4, 1, 1, 1, 1, 1));
        // N/A on all three first-group elements gives no suggestion and a warning toast.
        assertEquals("", sugerencia(R.id.tv_suggestion_dea, dea, 6, 6, 6, 1, 1, 1, 1, 1, 1, 1, 1));
        assertEquals(app.getString(R.string.bad_hab_DEA), ShadowToast.getTextOfLatestToast());
        // Global: the worst of the five classes (1 Habitable ... 4 Peligro de colapso)
        int[] cla = {R.id.sp_cla_ege, R.id.sp_cla_pg, R.id.sp_cla_dea, R.id.sp_cla_dee, R.id.sp_cla_pe};
        // The class spinners are ordered 3.1, 3.3, 3.2, 3.4, 3.5, and the global suggestion is
        // their worst; one 2 among 1s gives Uso restringido.
        assertEquals("Habitable", sugerencia(R.id.tv_suggestion_cgd, cla, 1, 1, 1, 1, 1));
        assertEquals("Uso restringido", sugerencia(R.id.tv_suggestion_cgd, cla, 1, 1, 1, 2, 1));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_cgd, cla, 4, 1, 3, 2, 1));
        // Each class spinner also colours its tab's swatch: class 4 red, class 2 yellow.
        assertEquals(ROJO, fondo(R.id.color_habitabilidad_ege));
        assertEquals(AMARILLO, fondo(R.id.color_habitabilidad_dee));
        // Here the view read is the swatch itself, whose text is empty; the point is that putting
        // the first class back to 0 turns its swatch transparent.
        assertEquals("", sugerencia(R.id.color_habitabilidad_ege, cla, 0, 1, 3, 2, 1));
        assertEquals(EstadoEdificacionGeneralActivity.TRANSPARENTE, fondo(R.id.color_habitabilidad_ege));
    }

    @Test
    public void losDanosEstructuralesDanSuClaseSegunElElementoMasDanado() {
        // Turning the column switch on enables the five percentage fields, from no damage to
        // severe.
        tocar(R.id.columnasSwitch);
        int[] columnas = {R.id.columnas_ninguno, R.id.columnas_leve, R.id.columnas_moderado, R.id.columnas_fuerte,
                R.id.columnas_severo};
        // Each row is none, slight, moderate, strong and severe percentages, then the expected
        // class. 20 % severe, 31 % strong or 61 % moderate give Peligro de colapso. 10 % severe,
        // 10 % strong or 30 % moderate give No habitable, 40 % slight or 2 % severe give Uso
        // restringido, and 100 % none gives Habitable.
        String[][] casos = {{"80", "0", "0", "0", "20", "Peligro de colapso"}, {"69", "0", "0", "31", "0", "Peligro de colapso"},
                {"39", "0", "61", "0", "0", "Peligro de colapso"}, {"90", "0", "0", "0", "10", "No habitable"},
                {"90", "0", "0", "10", "0", "No habitable"}, {"70", "0", "30", "0", "0", "No habitable"},
                {"60", "40", "0", "0", "0", "Uso restringido"}, {"98", "0", "0", "0", "2", "Uso restringido"},
                {"100", "0", "0", "0", "0", "Habitable"}};
        for (String[] caso : casos) {
            // Clearing all five fields first, without idling, keeps the new row from ever summing
            // over 100 with the previous one, which the screen refuses.
            for (int i = 0; i < 5; i++) {
                ((EditText) pantalla.findViewById(columnas[i])).setText("");
            }
            for (int i = 0; i < 5; i++) {
                escribir(columnas[i], caso[i]);
            }
            // The message names the none and severe values, so a failing row can be identified.
            assertEquals(caso[0] + "/" + caso[4], caso[5], texto(R.id.tv_suggestion_dee));
        }
        // No row sums 100 any more: no class
        escribir(R.id.columnas_ninguno, "90");
        assertEquals("", texto(R.id.tv_suggestion_dee));
        // Beams with 20 % severe damage weigh more than columns without damage
        tocar(R.id.vigasSwitch);
        escribir(R.id.vigas_ninguno, "80");
        escribir(R.id.vigas_severo, "20");
        assertEquals("Peligro de colapso", texto(R.id.tv_suggestion_dee));
        assertEquals(ROJO, colorTexto(R.id.tv_suggestion_dee));
    }

    @Test
    public void unaPestanaConUnaRespuestaPendienteNoGuardaYMuestraSuMensaje() {
        // The global class spinner is hidden until the tabs are saved.
        assertEquals(View.GONE, pantalla.findViewById(R.id.sp_cla_cgd).getVisibility());
        // Each button refuses at its first missing answer: the first tab asks for collapse, and
        // once its three answers are in, for the class.
        assertEquals(app.getString(R.string.ayuda_existe_colapso), boton(R.id.btn_ege));
        sugerencia(R.id.tv_suggestion_ege, new int[]{R.id.sp_existe_colapso, R.id.sp_desviacion_edificacion,
                R.id.sp_falla_cimentacion}, 3, 2, 2);
        assertEquals(app.getString(R.string.ayuda_cla_habitabilidad), boton(R.id.btn_ege));
        // Later tabs' buttons can be pressed in any order, and each reports its own first gap.
        assertEquals(app.getString(R.string.ayuda_falla_talud), boton(R.id.btn_pg));
        assertEquals(app.getString(R.string.ayuda_muros), boton(R.id.btn_dea));
        // Every damage answered but the installation's
        sugerencia(R.id.tv_suggestion_dea, new int[]{R.id.sp_mur_fac_ant, R.id.sp_vid_ext, R.id.sp_aca_ext,
                R.id.sp_mur_div, R.id.sp_bal, R.id.sp_cie_ras, R.id.sp_cub, R.id.sp_esc, R.id.sp_duc_ven,
                R.id.sp_tan_ele, R.id.sp_cla_dea}, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1);
        assertEquals(app.getString(R.string.ayuda_instalaciones), boton(R.id.btn_dea));
        assertEquals(app.getString(R.string.ayuda_edi_vecino), boton(R.id.btn_pe));
        // 3.4 asks for its class first, then the floor, then any structural element, and then for
        // columns even when beams sum to 100.
        assertEquals(app.getString(R.string.ayuda_cla_dee), boton(R.id.btn_dee));
        elegir(R.id.sp_cla_dee, 1);
        assertEquals(app.getString(R.string.ayuda_piso), boton(R.id.btn_dee));
        escribir(R.id.nivel_mas_dano, "2");
        assertEquals(app.getString(R.string.no_elementos_estructurales), boton(R.id.btn_dee));
        tocar(R.id.vigasSwitch);
        escribir(R.id.vigas_ninguno, "100");
        assertEquals(app.getString(R.string.no_columnas), boton(R.id.btn_dee));
        // The global tab asks in turn for its class, the previous classification, the inspection
        // and the percentage; previous class 1 also reveals a comments box.
        assertEquals(app.getString(R.string.ayuda_cgd_final), boton(R.id.btn_cgd));
        elegir(R.id.sp_cla_cgd, 1);
        assertEquals(app.getString(R.string.ayuda_clasificacion_previa), boton(R.id.btn_cgd));
        elegir(R.id.sp_cla_pre, 1);
        assertEquals(View.VISIBLE, pantalla.findViewById(R.id.comentarios_cla_pre).getVisibility());
        assertEquals(app.getString(R.string.ayuda_ins_edificacion), boton(R.id.btn_cgd));
        elegir(R.id.sp_ins_edi, 1);
        assertEquals(app.getString(R.string.ayuda_paa), boton(R.id.btn_cgd));
        escribir(R.id.paa, "40");
        assertEquals(app.getString(R.string.ayuda_clp), boton(R.id.btn_cgd));

        EstEdiGenManager estEdGen = new EstEdiGenManager(app);
        // No refused tab may set its saved flag, and neither may the section.
        assertFalse(estEdGen.getTabA() || estEdGen.getTabB() || estEdGen.getTabC() || estEdGen.getTabD() || estEdGen.getTabE());
        assertFalse(estEdGen.isLoggedIn6());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void losDanosDeUnElementoSumanCienYElEntrepisoNoPasaDeLosNivelesDeLaSeccion1() {
        // The floor label states the maximum taken from the 5 levels of section 1.
        assertEquals(app.getString(R.string.emd) + " (Máximo 5)", texto(R.id.nivel_mas_dano_text));
        // 7 exceeds 5 and is cleared, while 4 is kept.
        escribir(R.id.nivel_mas_dano, "7");
        assertEquals("", texto(R.id.nivel_mas_dano));
        escribir(R.id.nivel_mas_dano, "4");
        elegir(R.id.sp_cla_dee, 2);
        tocar(R.id.columnasSwitch);
        escribir(R.id.columnas_ninguno, "60");
        escribir(R.id.columnas_leve, "30");
        // At a sum of 90 the no-damage field is black and the button refuses with the column
        // message.
        assertEquals(NEGRO, colorTexto(R.id.columnas_ninguno));
        assertEquals(app.getString(R.string.ayuda_dano_columna), boton(R.id.btn_dee));
        // Raising the sum to 110 shows the limit toast and turns the field red; 100 turns it
        // green, and the untouched fields read 0.
        escribir(R.id.columnas_moderado, "20");
        assertEquals("El valor total de porcentaje de daños no puede ser superior a 100", ShadowToast.getTextOfLatestToast());
        assertEquals(ROJO, colorTexto(R.id.columnas_ninguno));
        escribir(R.id.columnas_moderado, "10");
        assertEquals(VERDE, colorTexto(R.id.columnas_ninguno));
        assertEquals("0", texto(R.id.columnas_fuerte));
        assertEquals("0", texto(R.id.columnas_severo));
        // A beam row at 50 blocks saving; switching beams off again drops that check, and the tab
        // saves.
        tocar(R.id.vigasSwitch);
        escribir(R.id.vigas_ninguno, "50");
        assertEquals(app.getString(R.string.ayuda_dano_vigas), boton(R.id.btn_dee));
        tocar(R.id.vigasSwitch);
        tocar(R.id.btn_dee);

        assertEquals(4, pestana());
        EstEdiGenManager estEdGen = new EstEdiGenManager(app);
        // The stored tab keeps columns on, beams off, floor 4 and 10 % moderate column damage.
        assertTrue(estEdGen.getTabD());
        assertTrue(estEdGen.getColumnasSwitch());
        assertFalse(estEdGen.getVigasSwitch());
        assertEquals("4", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_PISO));
        assertEquals("10", estEdGen.getEstEdifGenDetails().get(EstEdiGenManager.KEY_COLM));
    }

    @Test
    public void lasSugerenciasDe32YGlobalEsperanTodasSusRespuestas() {
        tocar(R.id.radioButton);
        int[] dea = {R.id.sp_mur_fac_ant, R.id.sp_vid_ext, R.id.sp_aca_ext, R.id.sp_mur_div, R.id.sp_bal,
                R.id.sp_cie_ras, R.id.sp_cub, R.id.sp_esc, R.id.sp_ins_AREG, R.id.sp_duc_ven, R.id.sp_tan_ele};
        // A single spinner at 0, here the installation's, keeps the 3.2 suggestion blank; setting
        // it to 1 gives Habitable.
        assertEquals("", sugerencia(R.id.tv_suggestion_dea, dea, 2, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1));
        assertEquals("Habitable", sugerencia(R.id.tv_suggestion_dea, dea, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1));
        int[] cla = {R.id.sp_cla_ege, R.id.sp_cla_pg, R.id.sp_cla_dea, R.id.sp_cla_dee, R.id.sp_cla_pe};
        // The global suggestion waits for all five classes, even when one is already Peligro de
        // colapso.
        assertEquals("", sugerencia(R.id.tv_suggestion_cgd, cla, 4, 0, 0, 0, 0));
        assertEquals("", sugerencia(R.id.tv_suggestion_cgd, cla, 4, 1, 1, 1, 0));
        assertEquals("Peligro de colapso", sugerencia(R.id.tv_suggestion_cgd, cla, 4, 1, 1, 1, 1));
        // A class spinner not yet assigned gives no global class
        assertEquals("", pantalla.habitabilityFinalClassification(null, pantalla.claPG, pantalla.claDEA,
                pantalla.claDEE, pantalla.claPE));
    }

    @Test
    public void apagarEntrepisosBorraSusValoresGuardados() {
        // Seeds stored 3.4 values; the test relies only on columns at 100 none, floor rows of 50
        // and 50, and a floors switch that reopens checked.
        new EstEdiGenManager(app).createDEESession("100", "0", "0", "0", "0", "", "", "", "", "", "", "", "", "", "",
                "50", "50", "0", "0", "0", "3", 2, true, false, false, true, true);
        pantalla = abrir();
        assertTrue(((Switch) pantalla.findViewById(R.id.entrepisosSwitch)).isChecked());
        assertEquals("50", texto(R.id.entrepisos_ninguno));
        // Switching floors off hides their fields, resets them to 0 and removes their stored keys,
        // while other elements' values remain.
        tocar(R.id.entrepisosSwitch);

        assertEquals(View.GONE, pantalla.findViewById(R.id.numeros_entrepisos).getVisibility());
        assertEquals("0", texto(R.id.entrepisos_ninguno));
        // The preference file is read directly to tell a removed key apart from one that holds 0.
        SharedPreferences guardado = app.getSharedPreferences("EstEdiGenPref", Context.MODE_PRIVATE);
        assertFalse(guardado.contains(EstEdiGenManager.KEY_ENTN));
        assertFalse(guardado.contains(EstEdiGenManager.KEY_ENTS));
        assertEquals("100", guardado.getString(EstEdiGenManager.KEY_COLN, null));
    }
}
