/*
 * Drives a six-tab building assessment form. The first five tabs hold answer spinners or
 * percentage fields, and the sixth holds the global rating. Each spinner change or percentage edit
 * reruns the rule method for its section, and that section's suggestion label shows the result
 * once no spinner in it still reads "Opciones". Each section's rating spinner colours its own
 * label and feeds habitabilityFinalClassification, which keeps the worst of the five ratings for
 * the global suggestion. Save buttons check their section in a fixed order, write positions and
 * texts through EstEdiGenManager, set a live completion flag and move to the next tab. onCreate
 * wires every view and listener first and restores stored values last, so any selection the
 * restore changes goes through the same listeners as a user's choice.
 */
package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import com.teltator.ies.filters.MinMaxFilter;
import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;
import java.util.HashMap;

/**
 * Actividad del estado general de la edificación
 * Activity holding a tabbed form on the general condition of a building. A single onClick handles
 * the five tab buttons, the CGD button and the four structural-element switches.
 */
public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    /**
     * session is used for the login check, for deciding whether all five sections count as
     * complete, and for writing stored values back into spinners, switches and text fields.
     */
    SessionManager session;

    ComentariosManager sessionCom;

    EfectosContactoManager sessionEfeCon;

    /**
     * sessionEstEdGen is the store this form reads in onCreate and writes from every save button,
     * each save sending positions and texts through two separate calls.
     */
    EstEdiGenManager sessionEstEdGen;

    RecMedSegManager sessionRecMedSeg;

    MenuBotonPrincipalManager sessionMbp;

    ContactoManager sessionCon;

    /**
     * sessionIdeEd supplies the "levels" value that bounds the most-damaged-level field and is
     * shown in its label.
     */
    IdeEdManager sessionIdeEd;

    DesEstManager sessionDesEst;

    CondicionesPreexistentesManager sessionCondPre;

    //  Contantes con los colores
    public static final int VERDE = Color.parseColor("#71E881"); // IN HEXADECIMAL

    /**
     * Text colour given by habitabilityColorText to a suggestion that is none of the four ratings,
     * including the empty string, so an empty label keeps a defined colour.
     */
    public static final int BLANCO = Color.parseColor("#FFFFFF");

    /**
     * Background putRiskColor gives a rating label whose spinner text is none of the four ratings;
     * the label's text is emptied at the same time.
     */
    public static final int TRANSPARENTE = Color.parseColor("#00FFFFFF"); // IN HEXADECIMAL

    /**
     * Marks "Uso restringido", as a label background in putRiskColor and as a text colour in
     * habitabilityColorText.
     */
    public static final int AMARILLO = Color.parseColor("#FFEE00"); // IN HEXADECIMAL

    /**
     * Marks "No habitable" in the same two places as AMARILLO marks its rating.
     */
    public static final int NARANJA = Color.parseColor("#FF8000"); // IN HEXADECIMAL

    /**
     * Marks "Peligro de colapso", and also colours every field of a percentage row whose total
     * goes over 100.
     */
    public static final int ROJO = Color.parseColor("#FF0000"); // IN HEXADECIMAL

    /**
     * Text colour of percentage fields whose row totals less than 100, an untouched row included.
     */
    public static final int NEGRO = Color.parseColor("#000000");

    /**
     * Rating labels, one per rating spinner. putRiskColor gives each the canonical rating text and
     * its background colour whenever its spinner changes.
     */
    public TextView colorHabitabilidadEGE;

    public TextView colorHabitabilidadPG;

    public TextView colorHabitabilidadDEA;

    public TextView colorHabitabilidadDEE;

    public TextView colorHabitabilidadPE;

    public TextView colorHabitabilidadCGD;

    /**
     * Suggestion labels, one per section plus the global one. Each shows the text computed by its
     * section's rule method, coloured by habitabilityColorText.
     */
    TextView suggestionEGE, suggestionPG, suggestionDEA, suggestionDEE, suggestionPE, suggestionCGD;

    /**
     * Counter under the comment field clp, rewritten on each text change as MAXCHARCP minus the
     * current length.
     */
    TextView countComCPRE;

    /**
     * Holds six tabs with indexes 0 to 5; each successful section save calls setCurrentTab with
     * the next index.
     */
    TabHost tabs;

    /**
     * Section save buttons; all share the activity's onClick, which tells them apart by view id.
     */
    Button btnEGE, btnPG, btnDEA, btnDEE, btnPE, btnCGD;
    /**
     * These suggestions start as empty strings rather than null, so they can be concatenated or
     * compared before anything assigns them.
     * Latest suggestion computed for each section. It is overwritten on every real answer, even
     * when the label does not show it because an answer in that section is still missing.
     */
    String suggestEGE = "";
    String suggestPG = "";
    String suggestDEA = "";
    String suggestDEE = "";
    String suggestPE = "";
    /**
     * suggestCGD is recomputed from the five rating spinners by habitabilityFinalClassification
     * and is what printFinalCGD shows.
     */
    String suggestCGD = "";
    /**
     * Stored spinner positions read back in onCreate and handed to putSpinnerNumber; user changes
     * to the spinners do not update them.
     */
    int numeroEdVec = 0;
    int numeroInsEdif = 0;
    /**
     * numeroEveAdv, numeroCDEE, numeroCPE and numeroClp have no initializer and start at the int
     * default of 0, like the counters that do.
     */
    int numeroEveAdv;
    int numeroCDEE;
    int numeroCPE;
    int numeroClp;
    /**
     * Answer spinners of the five sections. The selected item text, compared ignoring case, drives
     * every rule method and every save check.
     */
    Spinner edVec, insEdif, acaExt, aseSub, bal, cub, ducVen, esc, eveAdv, falTal, vidExt, murDiv, tanEle, fallaCimen,
            cieRas, murFacAnt, desvEd, existeColapso, griTer, insAREG;
    /**
     * Rating spinners: claEGE, claPG, claDEA, claDEE and claPE feed the global suggestion, claCGD
     * holds the global rating, and claPRE decides whether the comment field clp is shown.
     */
    Spinner claEGE, claPG, claDEA, claDEE, claPE, claCGD, claPRE;
    /**
     * paa and nivMayDan take numbers bounded by MinMaxFilter; clp takes a comment of at most
     * MAXCHARCP characters.
     */
    EditText paa, nivMayDan, clp;
    /**
     * Radio group naming the critical installation. Its button ids are the cases of
     * onRadioButtonClicked, and its checked id is saved as RgIns.
     */
    RadioGroup radInstalaciones;
    /**
     * These are wrapper Booleans initialised to false. Unboxing them is safe only while they keep
     * a non-null value.
     * Guards the one-time block at the end of onCreate: the help dialog plus the restore of stored
     * answers.
     */
    Boolean dialogoInicio = false;
    //  Variable que indica la instalación crítica identificada
    String instalacionCritica = "";
    /**
     * Live completion flags for this visit, set true by a successful save and false by a failed
     * one. btn_ege writes tabA, btn_pg tabB, btn_dea tabC, btn_dee tabD and btn_pe tabE.
     */
    Boolean tabA = false, tabB = false, tabC = false, tabD = false, tabE = false;

    /**
     * The same four texts are written as literals in putRiskColor, habitabilityColorText,
     * maxHabitabilityClassification and the rule methods, so changing a value here does not change
     * what those methods compare or produce.
     */
    public static final String COLAPSO = "Peligro de colapso";
    public static final String RESTRINGIDO = "Uso restringido";
    public static final String HABITABLE = "Habitable";
    public static final String NOHABITABLE = "No habitable";


    //  Apertura de la ayuda general del formulario
    HelpManager ayuda;
    /**
     * Texts read from getEstEdifGenDetails in onCreate and handed to putStringEditText. The last
     * letter of each key picks the field: n goes to Ninguno, l to Leve, m to Moderado, f to Fuerte
     * and s to Severo.
     */
    String nudfString, nudlString, nudmString, nudnString, nudsString;
    String vigfString, viglString, vigmString, vignString, vigsString;
    String entfString, entlString, entmString, entnString, entsString;
    String colfString, collString, colmString, colnString, colsString;
    /**
     * paaString, clpString and pisoString restore paa, clp and nivMayDan the same way.
     */
    String paaString;
    String clpString;
    String pisoString;
    public static final String NADA = "";

    /**
     * Opened again on each switch-off, to remove that element's five stored percentage keys.
     */
    SharedPreferences EstEdiPreferences;

    /**
     * The keys removed from this file, such as "coln" or "vigs", have the same names as the ones
     * read back through getEstEdifGenDetails in onCreate.
     */
    public static final String PREF_FILE_NAME="EstEdiGenPref";

    /**
     * Switch states read from EstEdiGenManager and handed to putSwitchState together with each
     * element's two layouts.
     */
    Boolean nudosBoolean, vigasBoolean, entrepisosBoolean, columnasBoolean;

    /**
     * numeroCGD holds the session's CGD value only while all tabs count as complete, otherwise 0.
     * The four Damage values are compared against 100 when the DEE tab is saved.
     * Per-row results of getDamagePercentagesValue. Only the value 100 is acted on below.
     */
    int numeroCGD = 0, columnasDamage = 0, vigasDamage = 0, nudosDamage = 0, entrepisosDamage = 0;

    Context context;

    /**
     * A percentage row counts toward the structural suggestion, and passes the btn_dee check, only
     * when its five fields add up to exactly this value; empty fields count as 0.
     */
    public static final int MAX_PORCENTAJE_DANOS = 100;
    /**
     * Character limit for clp and the starting value of the remaining-characters counter.
     */
    public static final int MAXCHARCP = 140;

    /**
     * Four rows of five percentage fields, one row per structural element. The watcher on every
     * field recomputes all four rows together.
     */
    EditText nudosFuerte, nudosModerado, nudosLeve, nudosSevero, nudosNinguno,
             vigasFuerte, vigasModerado, vigasLeve, vigasSevero, vigasNinguno,
             entrepisosFuerte, entrepisosModerado, entrepisosLeve, entrepisosSevero, entrepisosNinguno,
             columnasFuerte, columnasModerado, columnasLeve, columnasSevero, columnasNinguno;
    /**
     * A switch that is on shows its element's label and number layouts. Turning it off hides them,
     * sets its five fields to "0" and removes their stored keys.
     */
    Switch nudosSwitch, vigasSwitch, entrepisosSwitch, columnasSwitch;
    /**
     * Label above nivMayDan. The maximum level is appended to its text when a non-empty "levels"
     * value is stored.
     */
    TextView niMayDanText;
    LinearLayout nudosLayout, vigasLayout, entrepisosLayout, columnasLayout;
    LinearLayout nudosNumberLayout, vigasNumberLayout, entrepisosNumberLayout, columnasNumberLayout;

    /**
     * Stored positions for each answer and rating spinner, read in the restore block of onCreate.
     */
    int numeroCol = 0;
    int numeroDes = 0;
    int numeroCim = 0;
    int numeroCEGE = 0;
    int numeroMur = 0;
    int numeroVidExt = 0;
    int numeroAcaExt = 0;
    int numeroMurDiv = 0;
    int numeroBal = 0;
    int numeroCieRas = 0;
    int numeroCub = 0;
    int numeroEsc = 0;
    int numeroIns = 0;
    int numeroDucIns = 0;
    int numeroTanEle = 0;
    int numeroCDEA = 0;
    /**
     * This starts at -1, while every other counter here starts at 0.
     * -1 means no instalaciones radio button is stored. RadioGroup.check(-1) clears the group, and
     * the instalaciones spinner is only forced visible for values of 0 or more.
     */
    int numeroRG = -1;
    int numeroFalTal = 0;
    int numeroAsen = 0;
    int numeroGri = 0;
    int numeroCPG = 0;

    /**
     * Per-section completion flags read from EstEdiGenManager. All five must be true before the
     * global rating spinner claCGD is shown.
     * Second set of completion flags, passed alongside the live ones. Either set reporting all
     * five true is enough to show the CGD spinner.
     */
    boolean tabA_ = false, tabB_ = false, tabC_ = false, tabD_ = false, tabE_ = false;

    /**
     * These labels start empty rather than null, like the suggestion strings.
     * Stored final ratings kept as text. A key that was never saved leaves null here, not an empty
     * string.
     */
    String claEGE_ = "";
    String claPG_ = "";
    String claDEA_ = "";
    String claDEE_ = "";
    String claPE_ = "";

    /**
     * Builds the form in three stages: managers and the login check, view lookup with listener
     * wiring for every section, then tab setup and the restore of stored values. The restore comes
     * last, after every listener is attached, so a selection it changes is handled exactly like a
     * user's choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_edificacion_general);
        // Sesiones
        session = new SessionManager(getApplicationContext());
        sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());
        // Verificar estado de login
        session.checkLogin();
        // Obtener resultado de la evaluacion
        HashMap<String, String> estEdMap = sessionEstEdGen.getEstEdifGenDetails();
        // estEdMap is kept for the restore block, which takes the stored installation name from
        // its "rgstring" entry.
        claEGE_ = estEdMap.get("cegestring");
        claPG_ = estEdMap.get("cpgstring");
        claDEA_ = estEdMap.get("cdeastring");
        claDEE_ = estEdMap.get("cdeestring");
        claPE_ = estEdMap.get("cpestring");

        // 3.1 Clasificación global de la edificación por recorrido (CGER)
        suggestionEGE = (TextView) findViewById(R.id.tv_suggestion_ege);
        // Existe colapso
        existeColapso = (Spinner) findViewById(R.id.sp_existe_colapso);
        // Each of the three listeners in this section reruns habitabilityClassificationEGE over
        // all three spinners, not only the one that changed. The callback reads desvEd and
        // fallaCimen, which are assigned further down, so both must be set before a selection is
        // delivered.
        existeColapso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                        // Position 0 is treated as the unanswered prompt.
                                                        // Any other position recomputes suggestEGE, even
                                                        // while another answer in the section still reads
                                                        // "Opciones".
                                                        if (position > 0) {
                                                            suggestEGE = habitabilityClassificationEGE(existeColapso,
                                                                    desvEd,
                                                                    fallaCimen);
                                                            // The label changes only once no spinner of the
                                                            // section reads "Opciones". Example: colapso "Total"
                                                            // with desvEd still on "Opciones" puts "Peligro de
                                                            // colapso" in suggestEGE but leaves the label as it
                                                            // was.
                                                            if (verifiedAnswers(
                                                                    existeColapso,
                                                                    desvEd,
                                                                    fallaCimen)) {
                                                                suggestionEGE.setText(suggestEGE);
                                                                habitabilityColorText(suggestEGE, suggestionEGE);
                                                            }
                                                        } else {
                                                            // Going back to position 0 blanks the section
                                                            // suggestion, even if the other two answers are set.
                                                            if (position == 0) {
                                                                suggestionEGE.setText("");
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {
                                                    }

                                                }
        );
        // Desviación de la edificación
        desvEd = (Spinner) findViewById(R.id.sp_desviacion_edificacion);
        // Same flow as existeColapso: recompute on any real answer, show the result only when all
        // three are answered, and blank it on the prompt.
        desvEd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 // Example: existeColapso "No" with desvEd "Si" gives
                                                 // "Peligro de colapso", whatever the foundation
                                                 // answer is.
                                                 if (position > 0) {
                                                     suggestEGE = habitabilityClassificationEGE(existeColapso,
                                                             desvEd,
                                                             fallaCimen);
                                                     if (verifiedAnswers(
                                                             existeColapso,
                                                             desvEd,
                                                             fallaCimen)) {
                                                         suggestionEGE.setText(suggestEGE);
                                                         habitabilityColorText(suggestEGE, suggestionEGE);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionEGE.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // falla por asentamiento en la cimentación
        fallaCimen = (Spinner) findViewById(R.id.sp_falla_cimentacion);
        // fallaCimen only changes the result when colapso is "Parcial" or "No" and the deviation
        // answer is not "Si"; every other listed combination is decided before it is read.
        fallaCimen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                 @Override
                                                 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                     if (position > 0) {
                                                         // Example: "No", "No", "Si" gives "Peligro de
                                                         // colapso", while "No", "No", "No" gives
                                                         // "Habitable".
                                                         suggestEGE = habitabilityClassificationEGE(existeColapso,
                                                                 desvEd,
                                                                 fallaCimen);
                                                         if (verifiedAnswers(
                                                                 existeColapso,
                                                                 desvEd,
                                                                 fallaCimen)) {
                                                             suggestionEGE.setText(suggestEGE);
                                                             habitabilityColorText(suggestEGE, suggestionEGE);
                                                         }
                                                     } else {
                                                         if (position == 0) {
                                                             suggestionEGE.setText("");
                                                         }
                                                     }
                                                 }

                                                 @Override
                                                 public void onNothingSelected(AdapterView<?> parent) {
                                                 }
                                             }
        );
        // Calificación del riesgo global de la edificación por recorrido (Ee)
        claEGE = (Spinner) findViewById(R.id.sp_cla_ege);
        // The section rating listener does two jobs: it paints colorHabitabilidadEGE from the
        // chosen text, and it reruns the global suggestion over all five rating spinners, which
        // sit in different tabs.
        claEGE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 // The item text, not the position, picks the colour.
                                                 // An item that is none of the four ratings leaves
                                                 // the label transparent and empty.
                                                 String itemEGE = parent.getItemAtPosition(position).toString();
                                                 putRiskColor(colorHabitabilidadEGE, itemEGE, parent);
                                                 if (position > 0) {
                                                     // habitabilityFinalClassification keeps the worst of
                                                     // the five ratings. Example: "Habitable", "Uso
                                                     // restringido", "Habitable", "No habitable",
                                                     // "Habitable" scores 1, 2, 1, 3, 1 and suggests "No
                                                     // habitable".
                                                     suggestCGD = habitabilityFinalClassification(claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE);
                                                     // The global suggestion appears only after all five
                                                     // rating spinners have left "Opciones"; before that
                                                     // suggestCGD is still updated but not shown.
                                                     if (verifiedAnswers(
                                                             claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE)) {
                                                         suggestionCGD.setText(suggestCGD);
                                                         habitabilityColorText(suggestCGD, suggestionCGD);
                                                     }
                                                 } else {
                                                     // Resetting this rating to position 0 blanks the
                                                     // global suggestion, even when the other four
                                                     // ratings are set.
                                                     if (position == 0) {
                                                         suggestionCGD.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Color de habitabilidad Estado general de la edificacion
        colorHabitabilidadEGE = (TextView) findViewById(R.id.color_habitabilidad_ege);
        // Boton 3.1
        btnEGE = (Button) findViewById(R.id.btn_ege);
        // Clicks go to onClick, case btn_ege, which checks this section and saves it.
        btnEGE.setOnClickListener(this);

        // 3.2 Clasificación del daño en elementos arquitectonicos (CDEA)
        suggestionDEA = (TextView) findViewById(R.id.tv_suggestion_dea);
        // Muros de fachada o antepechos
        murFacAnt = (Spinner) findViewById(R.id.sp_mur_fac_ant);
        // Each of the eleven answer spinners in this section has an identical listener that reruns
        // habitabilityClassificationDEA over all eleven. Inside it, murFacAnt, murDiv and cub form
        // the first criterion and the other eight the second.
        murFacAnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    if (position > 0) {
                                                        // The rule runs before the completeness check. So a
                                                        // choice that leaves murFacAnt, murDiv and cub all
                                                        // without a grade can raise the bad_hab_DEA toast
                                                        // while other answers still read "Opciones".
                                                        suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                                vidExt,
                                                                acaExt,
                                                                murDiv,
                                                                bal,
                                                                cieRas,
                                                                cub,
                                                                esc,
                                                                insAREG,
                                                                ducVen,
                                                                tanEle);
                                                        // verifiedAnswers takes all eleven spinners, so
                                                        // insAREG must also leave "Opciones", whether or not
                                                        // it is visible, before suggestionDEA changes.
                                                        if (verifiedAnswers(murFacAnt,
                                                                vidExt,
                                                                acaExt,
                                                                murDiv,
                                                                bal,
                                                                cieRas,
                                                                cub,
                                                                esc,
                                                                insAREG,
                                                                ducVen,
                                                                tanEle)) {
                                                            suggestionDEA.setText(suggestDEA);
                                                            habitabilityColorText(suggestDEA, suggestionDEA);
                                                        }
                                                    } else {
                                                        // Going back to the prompt blanks suggestionDEA,
                                                        // even when the other ten answers are set.
                                                        if (position == 0) {
                                                            suggestionDEA.setText("");
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {
                                                }
                                            }
        );
        // Vidrios exteriores
        vidExt = (Spinner) findViewById(R.id.sp_vid_ext);
        // Same listener as murFacAnt; vidExt is one of the eight second-criterion answers.
        vidExt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: vidExt "Fuerte" as the worst
                                                     // second-criterion answer, with the first criterion
                                                     // "Leve", gives "Uso restringido".
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Acabados exteriores
        acaExt = (Spinner) findViewById(R.id.sp_aca_ext);
        // acaExt, like vidExt, only feeds the second criterion.
        acaExt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: acaExt "Moderado" as the worst
                                                     // second-criterion answer, with the first criterion
                                                     // "Ninguno", gives "Habitable".
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Muros divisorios
        murDiv = (Spinner) findViewById(R.id.sp_mur_div);
        // murDiv is one of the three first-criterion answers. A "Severo" here makes the first
        // criterion "Severo" whatever murFacAnt and cub hold.
        murDiv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: murDiv "Severo", with the worst
                                                     // second-criterion answer "Leve", gives "No
                                                     // habitable".
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Balcones
        bal = (Spinner) findViewById(R.id.sp_bal);
        // bal feeds the second criterion only.
        bal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                          @Override
                                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                              if (position > 0) {
                                                  // Example: bal "Severo" with the first criterion
                                                  // "Moderado" gives "No habitable"; the same bal with
                                                  // the first criterion "Ninguno" gives "Uso
                                                  // restringido".
                                                  suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle);
                                                  if (verifiedAnswers(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle)) {
                                                      suggestionDEA.setText(suggestDEA);
                                                      habitabilityColorText(suggestDEA, suggestionDEA);
                                                  }
                                              } else {
                                                  if (position == 0) {
                                                      suggestionDEA.setText("");
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onNothingSelected(AdapterView<?> parent) {
                                          }
                                      }
        );
        // Cielos rasos
        cieRas = (Spinner) findViewById(R.id.sp_cie_ras);
        // cieRas feeds the second criterion only.
        cieRas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: cieRas "Moderado" as the worst second
                                                     // answer, with the first criterion "Fuerte", gives
                                                     // "No habitable".
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Cubierta
        cub = (Spinner) findViewById(R.id.sp_cub);
        // cub is the third first-criterion answer, tested after murFacAnt and murDiv at each
        // grade.
        cub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                          @Override
                                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                              if (position > 0) {
                                                  // Example: cub "Moderado", murFacAnt and murDiv
                                                  // "Leve", and every second-criterion answer
                                                  // "Ninguno" give a first criterion of "Moderado" and
                                                  // the result "Uso restringido".
                                                  suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle);
                                                  if (verifiedAnswers(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle)) {
                                                      suggestionDEA.setText(suggestDEA);
                                                      habitabilityColorText(suggestDEA, suggestionDEA);
                                                  }
                                              } else {
                                                  if (position == 0) {
                                                      suggestionDEA.setText("");
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onNothingSelected(AdapterView<?> parent) {
                                          }
                                      }
        );
        // Escaleras
        esc = (Spinner) findViewById(R.id.sp_esc);
        // esc feeds the second criterion only.
        esc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                          @Override
                                          public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                              if (position > 0) {
                                                  // Example: esc "Leve" as the worst second answer,
                                                  // with the first criterion "Leve", gives
                                                  // "Habitable".
                                                  suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle);
                                                  if (verifiedAnswers(murFacAnt,
                                                          vidExt,
                                                          acaExt,
                                                          murDiv,
                                                          bal,
                                                          cieRas,
                                                          cub,
                                                          esc,
                                                          insAREG,
                                                          ducVen,
                                                          tanEle)) {
                                                      suggestionDEA.setText(suggestDEA);
                                                      habitabilityColorText(suggestDEA, suggestionDEA);
                                                  }
                                              } else {
                                                  if (position == 0) {
                                                      suggestionDEA.setText("");
                                                  }
                                              }
                                          }

                                          @Override
                                          public void onNothingSelected(AdapterView<?> parent) {
                                          }
                                      }
        );
        // Instalaciones
        radInstalaciones = (RadioGroup) findViewById(R.id.radio_instalaciones);
        insAREG = (Spinner) findViewById(R.id.sp_ins_AREG);
        // onRadioButtonClicked sends insAREG back to position 0 when a radio button is checked. If
        // insAREG held another position, this listener's prompt branch then blanks suggestionDEA
        // until a new grade is chosen.
        insAREG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                              @Override
                                              public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                  if (position > 0) {
                                                      suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                              vidExt,
                                                              acaExt,
                                                              murDiv,
                                                              bal,
                                                              cieRas,
                                                              cub,
                                                              esc,
                                                              insAREG,
                                                              ducVen,
                                                              tanEle);
                                                      if (verifiedAnswers(murFacAnt,
                                                              vidExt,
                                                              acaExt,
                                                              murDiv,
                                                              bal,
                                                              cieRas,
                                                              cub,
                                                              esc,
                                                              insAREG,
                                                              ducVen,
                                                              tanEle)) {
                                                          suggestionDEA.setText(suggestDEA);
                                                          habitabilityColorText(suggestDEA, suggestionDEA);
                                                      }
                                                  } else {
                                                      if (position == 0) {
                                                          suggestionDEA.setText("");
                                                      }
                                                  }
                                              }

                                              @Override
                                              public void onNothingSelected(AdapterView<?> parent) {
                                              }
                                          }
        );
        // Ductos de ventilación
        ducVen = (Spinner) findViewById(R.id.sp_duc_ven);
        // ducVen feeds the second criterion only.
        ducVen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Tanques elevados
        tanEle = (Spinner) findViewById(R.id.sp_tan_ele);
        // tanEle is the last of the eight second-criterion answers and the last argument of both
        // the rule and the completeness check.
        tanEle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     suggestDEA = habitabilityClassificationDEA(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle);
                                                     if (verifiedAnswers(murFacAnt,
                                                             vidExt,
                                                             acaExt,
                                                             murDiv,
                                                             bal,
                                                             cieRas,
                                                             cub,
                                                             esc,
                                                             insAREG,
                                                             ducVen,
                                                             tanEle)) {
                                                         suggestionDEA.setText(suggestDEA);
                                                         habitabilityColorText(suggestDEA, suggestionDEA);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionDEA.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Clasificación Daño en Elementos Arquitectonicos (DEA)
        claDEA = (Spinner) findViewById(R.id.sp_cla_dea);
        // Paints colorHabitabilidadDEA from the chosen text and reruns the global suggestion,
        // exactly as the claEGE listener does.
        claDEA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 String itemDEA = parent.getItemAtPosition(position).toString();
                                                 putRiskColor(colorHabitabilidadDEA, itemDEA, parent);
                                                 if (position > 0) {
                                                     suggestCGD = habitabilityFinalClassification(claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE);
                                                     if (verifiedAnswers(
                                                             claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE)) {
                                                         suggestionCGD.setText(suggestCGD);
                                                         habitabilityColorText(suggestCGD, suggestionCGD);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionCGD.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Color Final de Habitabilidad DEA
        colorHabitabilidadDEA = (TextView) findViewById(R.id.color_habitabilidad_dea);
        // Boton 3.2
        btnDEA = (Button) findViewById(R.id.btn_dea);
        // Clicks go to onClick, case btn_dea, which also saves the checked radio button id and
        // instalacionCritica.
        btnDEA.setOnClickListener(this);

        // 3.3 Clasificación de pavimentos y estructuras geotecnicas (CPG)
        suggestionPG = (TextView) findViewById(R.id.tv_suggestion_pg);
        // Falla por talud
        falTal = (Spinner) findViewById(R.id.sp_fal_tal);
        // Asentamiento o hundimiento del suelo
        aseSub = (Spinner) findViewById(R.id.sp_ase_sub);
        // Grietas o hundimiento del terreno
        griTer = (Spinner) findViewById(R.id.sp_gri_ter);
        // The three answers of this section share one rule. falTal is checked first and decides
        // alone when it reads "General"; aseSub and griTer only matter further down.
        falTal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: falTal "Puntual" with aseSub "General"
                                                     // gives "Peligro de colapso"; falTal "Puntual" with
                                                     // any other aseSub gives "No habitable".
                                                     suggestPG = habitabilityClassificationPG(falTal,
                                                             aseSub,
                                                             griTer);
                                                     if (verifiedAnswers(
                                                             falTal,
                                                             aseSub,
                                                             griTer)) {
                                                         suggestionPG.setText(suggestPG);
                                                         habitabilityColorText(suggestPG, suggestionPG);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionPG.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // aseSub matters only when falTal is "Puntual" or "No".
        aseSub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: falTal "No" with aseSub "Puntual" gives
                                                     // "No habitable", whatever griTer holds.
                                                     suggestPG = habitabilityClassificationPG(falTal,
                                                             aseSub,
                                                             griTer);
                                                     if (verifiedAnswers(
                                                             falTal,
                                                             aseSub,
                                                             griTer)) {
                                                         suggestionPG.setText(suggestPG);
                                                         habitabilityColorText(suggestPG, suggestionPG);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionPG.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // griTer decides only when falTal and aseSub both read "No".
        griTer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: "No", "No", "Generalizadas" gives
                                                     // "Peligro de colapso"; "No", "No", "No" gives
                                                     // "Habitable".
                                                     suggestPG = habitabilityClassificationPG(falTal,
                                                             aseSub,
                                                             griTer);
                                                     if (verifiedAnswers(
                                                             falTal,
                                                             aseSub,
                                                             griTer)) {
                                                         suggestionPG.setText(suggestPG);
                                                         habitabilityColorText(suggestPG, suggestionPG);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionPG.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Calificación riesgo pavimentos y estructuras geotecnicas (PG)
        claPG = (Spinner) findViewById(R.id.sp_cla_pg);
        // Paints colorHabitabilidadPG and reruns the global suggestion, like the other four rating
        // listeners.
        claPG.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String itemPG = parent.getItemAtPosition(position).toString();
                                                putRiskColor(colorHabitabilidadPG, itemPG, parent);
                                                if (position > 0) {
                                                    suggestCGD = habitabilityFinalClassification(claEGE,
                                                            claPG,
                                                            claDEA,
                                                            claDEE,
                                                            claPE);
                                                    if (verifiedAnswers(
                                                            claEGE,
                                                            claPG,
                                                            claDEA,
                                                            claDEE,
                                                            claPE)) {
                                                        suggestionCGD.setText(suggestCGD);
                                                        habitabilityColorText(suggestCGD, suggestionCGD);
                                                    }
                                                } else {
                                                    if (position == 0) {
                                                        suggestionCGD.setText("");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        }
        );
        // Color Final de Habitabilidad PG
        colorHabitabilidadPG = (TextView) findViewById(R.id.color_habitabilidad_pg);
        // Boton 3.3
        btnPG = (Button) findViewById(R.id.btn_pg);
        // Clicks go to onClick, case btn_pg; a successful save moves to tab index 2.
        btnPG.setOnClickListener(this);

        // 3.4 Clasificación del daño en elementos estructurales (CED)
        suggestionDEE = (TextView) findViewById(R.id.tv_suggestion_dee);
        // Nivel con Mayor daño
        nivMayDan = (EditText) findViewById(R.id.nivel_mas_dano);
        // The transparent background is set in code, so it replaces whatever background the layout
        // gives this field.
        nivMayDan.setBackgroundColor(Color.TRANSPARENT);
        niMayDanText = (TextView) findViewById(R.id.nivel_mas_dano_text);
        // The maximum for nivMayDan comes from the building identification store. Its "levels"
        // text becomes the upper bound of MinMaxFilter and is shown in the label.
        HashMap<String, String> ideEdMap = sessionIdeEd.getIdeEdDetails();
        try {
            // If the map has no "levels" entry, get returns null and isEmpty throws. The empty
            // catch then leaves the label with its layout text and no filter on the field.
            if (!ideEdMap.get("levels").isEmpty()) {
                nivMayDan.setFilters(new InputFilter[]{new MinMaxFilter("0", ideEdMap.get("levels"))});
                // Example: a stored levels value of "5" gives the R.string.emd text followed by "
                // (Máximo 5)".
                niMayDanText.setText(getString(R.string.emd) + " (Máximo " + ideEdMap.get("levels") + ")");
            } else {
                // An empty stored value shows the plain label, with no filter installed.
                if (ideEdMap.get("levels").isEmpty()) {
                    niMayDanText.setText(getString(R.string.emd));
                }
            }
        } catch (Exception e) {
        }
        // Columnas Switch
        columnasSwitch = (Switch) findViewById(R.id.columnasSwitch);
        // The switches use click listeners, so onClick reads isChecked after the toggle. A state
        // set from code does not pass through onClick.
        columnasSwitch.setOnClickListener(this);
        columnasLayout = (LinearLayout) findViewById(R.id.letrero_columnas);
        columnasNumberLayout = (LinearLayout) findViewById(R.id.numeros_columnas);
        // Vigas Switch
        vigasSwitch = (Switch) findViewById(R.id.vigasSwitch);
        vigasSwitch.setOnClickListener(this);
        vigasLayout = (LinearLayout) findViewById(R.id.letrero_vigas);
        vigasNumberLayout = (LinearLayout) findViewById(R.id.numeros_vigas);
        // Nudos Switch
        nudosSwitch = (Switch) findViewById(R.id.nudosSwitch);
        nudosSwitch.setOnClickListener(this);
        nudosLayout = (LinearLayout) findViewById(R.id.letrero_nudos);
        nudosNumberLayout = (LinearLayout) findViewById(R.id.numeros_nudos);
        // Entrepisos Switch
        entrepisosSwitch = (Switch) findViewById(R.id.entrepisosSwitch);
        entrepisosSwitch.setOnClickListener(this);
        entrepisosLayout = (LinearLayout) findViewById(R.id.letrero_entrepisos);
        entrepisosNumberLayout = (LinearLayout) findViewById(R.id.numeros_entrepisos);
        // Columnas Numbers
        columnasNinguno = (EditText) findViewById(R.id.columnas_ninguno);
        columnasLeve = (EditText) findViewById(R.id.columnas_leve);
        columnasModerado = (EditText) findViewById(R.id.columnas_moderado);
        columnasFuerte = (EditText) findViewById(R.id.columnas_fuerte);
        columnasSevero = (EditText) findViewById(R.id.columnas_severo);
        // Vigas Numbers
        vigasNinguno = (EditText) findViewById(R.id.vigas_ninguno);
        vigasLeve = (EditText) findViewById(R.id.vigas_leve);
        vigasModerado = (EditText) findViewById(R.id.vigas_moderado);
        vigasFuerte = (EditText) findViewById(R.id.vigas_fuerte);
        vigasSevero = (EditText) findViewById(R.id.vigas_severo);
        // Nudos Numbers
        nudosNinguno = (EditText) findViewById(R.id.nudos_ninguno);
        nudosLeve = (EditText) findViewById(R.id.nudos_leve);
        nudosModerado = (EditText) findViewById(R.id.nudos_moderado);
        nudosFuerte = (EditText) findViewById(R.id.nudos_fuerte);
        nudosSevero = (EditText) findViewById(R.id.nudos_severo);
        // Entrepisos Numbers
        entrepisosNinguno = (EditText) findViewById(R.id.entrepisos_ninguno);
        entrepisosLeve = (EditText) findViewById(R.id.entrepisos_leve);
        entrepisosModerado = (EditText) findViewById(R.id.entrepisos_moderado);
        entrepisosFuerte = (EditText) findViewById(R.id.entrepisos_fuerte);
        entrepisosSevero = (EditText) findViewById(R.id.entrepisos_severo);
        // Every percentage field gets a MinMaxFilter with the bounds "0" and "100". The row total
        // is checked separately in getDamagePercentagesValue.
        columnasNinguno.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        columnasLeve.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        columnasModerado.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        columnasFuerte.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        columnasSevero.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        vigasNinguno.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        vigasLeve.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        vigasModerado.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        vigasFuerte.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        vigasSevero.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        nudosNinguno.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        nudosLeve.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        nudosModerado.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        nudosFuerte.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        nudosSevero.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        entrepisosNinguno.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        entrepisosLeve.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        entrepisosModerado.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        entrepisosFuerte.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        entrepisosSevero.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        // Every watcher in the grid recomputes all four rows and the structural suggestion after
        // each edit. So typing in one field can recolour, and even fill, fields in another row.
        columnasNinguno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exceptions are dropped. Text Integer.parseInt cannot read, such as a value too
                // large for an int, makes getIntValueFromEditText throw; suggestionDEE then stays
                // blank because the recompute clears it first.
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        // Filling an empty field with "0" inside getDamagePercentagesValue fires that field's own
        // watcher. The recompute then fills the next empty field of a row totalling 100, so in the
        // end every empty field of that row holds "0".
        columnasLeve.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        columnasModerado.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        columnasFuerte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        // The severo fields are also the first level the structural search looks at, so an edit
        // here most directly changes which row is chosen.
        columnasSevero.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {

                }
            }
        });
        // The vigas watchers behave like the columnas ones; a vigas row counts only while it
        // totals exactly 100.
        vigasNinguno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        vigasLeve.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        vigasModerado.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        vigasFuerte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        vigasSevero.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        // The nudos watchers behave the same way; the nudos row is third in the tie order of
        // getMaxValueDEE.
        nudosNinguno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        nudosLeve.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        nudosModerado.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        nudosFuerte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        nudosSevero.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        // The entrepisos watchers close the grid; this row is last in the tie order, so it wins a
        // level only with a strictly larger share.
        entrepisosNinguno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        entrepisosLeve.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        entrepisosModerado.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        entrepisosFuerte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        entrepisosSevero.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
        // Clasificacion fisica del daño global de la edificacion por recorrido fisico (Ed)
        claDEE = (Spinner) findViewById(R.id.sp_cla_dee);
        // Paints colorHabitabilidadDEE. This rating spinner is chosen by the user and is separate
        // from suggestionDEE, which only proposes a value.
        claDEE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 String itemDEE = parent.getItemAtPosition(position).toString();
                                                 putRiskColor(colorHabitabilidadDEE, itemDEE, parent);
                                                 if (position > 0) {
                                                     suggestCGD = habitabilityFinalClassification(claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE);
                                                     if (verifiedAnswers(
                                                             claEGE,
                                                             claPG,
                                                             claDEA,
                                                             claDEE,
                                                             claPE)) {
                                                         suggestionCGD.setText(suggestCGD);
                                                         habitabilityColorText(suggestCGD, suggestionCGD);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionCGD.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Color de fisica del daño global de la edificacion por recorrido (DAE)
        colorHabitabilidadDEE = (TextView) findViewById(R.id.color_habitabilidad_dee);
        // Boton 3.4
        btnDEE = (Button) findViewById(R.id.btn_dee);
        btnDEE.setOnClickListener(this);

        // 3.5 Evaluación de la amenaza externa (PE)
        suggestionPE = (TextView) findViewById(R.id.tv_suggestion_pe);
        // Edificación vecina
        edVec = (Spinner) findViewById(R.id.sp_ed_vec);
        // edVec "No se pudo determinar" decides alone; otherwise eveAdv is read first.
        edVec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Example: edVec "Si" with eveAdv "No" gives "Uso
                                                    // restringido"; edVec "No" with eveAdv "Si" gives
                                                    // "No habitable".
                                                    suggestPE = habitabilityClassificationPE(edVec,
                                                            eveAdv);
                                                    if (verifiedAnswers(
                                                            edVec,
                                                            eveAdv)) {
                                                        suggestionPE.setText(suggestPE);
                                                        habitabilityColorText(suggestPE, suggestionPE);
                                                    }
                                                } else {
                                                    if (position == 0) {
                                                        suggestionPE.setText("");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        }
        );
        // Evento adverso
        eveAdv = (Spinner) findViewById(R.id.sp_eve_adv);
        // eveAdv "Si" gives "No habitable" whatever edVec holds, unless edVec already decided the
        // result.
        eveAdv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Example: edVec "No" with eveAdv "No" is the only
                                                     // pair here that gives "Habitable".
                                                     suggestPE = habitabilityClassificationPE(edVec,
                                                             eveAdv);
                                                     if (verifiedAnswers(
                                                             edVec,
                                                             eveAdv)) {
                                                         suggestionPE.setText(suggestPE);
                                                         habitabilityColorText(suggestPE, suggestionPE);
                                                     }
                                                 } else {
                                                     if (position == 0) {
                                                         suggestionPE.setText("");
                                                     }
                                                 }
                                             }

                                             @Override
                                             public void onNothingSelected(AdapterView<?> parent) {
                                             }
                                         }
        );
        // Clasificacion de la amenaza externa (Pe)
        claPE = (Spinner) findViewById(R.id.sp_cla_pe);
        // Paints colorHabitabilidadPE and reruns the global suggestion; claPE is the last of the
        // five arguments to the global rule.
        claPE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                String itemPE = parent.getItemAtPosition(position).toString();
                                                putRiskColor(colorHabitabilidadPE, itemPE, parent);
                                                if (position > 0) {
                                                    suggestCGD = habitabilityFinalClassification(claEGE,
                                                            claPG,
                                                            claDEA,
                                                            claDEE,
                                                            claPE);
                                                    if (verifiedAnswers(
                                                            claEGE,
                                                            claPG,
                                                            claDEA,
                                                            claDEE,
                                                            claPE)) {
                                                        suggestionCGD.setText(suggestCGD);
                                                        habitabilityColorText(suggestCGD, suggestionCGD);
                                                    }
                                                } else {
                                                    if (position == 0) {
                                                        suggestionCGD.setText("");
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        }
        );
        // Color Evaluación de la amenaza externa (PE)
        colorHabitabilidadPE = (TextView) findViewById(R.id.color_habitabilidad_pe);
        // Boton 3.5
        btnPE = (Button) findViewById(R.id.btn_pe);
        // Clicks go to onClick, case btn_pe; a successful save moves to the last tab.
        btnPE.setOnClickListener(this);

        paa = (EditText) findViewById(R.id.paa);
        // paa takes a number bounded by MinMaxFilter from "0" to "100"; btn_cgd only checks that
        // it is not empty.
        paa.setBackgroundColor(Color.TRANSPARENT);
        paa.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        // Comentarios clasificación previa
        countComCPRE = (TextView) findViewById(R.id.count_com_cpre);
        clp = (EditText) findViewById(R.id.comentarios_cla_pre);
        // MAXCHARCP bounds the field here and sets the remaining count in the counter.
        clp.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAXCHARCP)
        });
        // The counter is written only in onTextChanged, so it changes only when clp's text
        // changes, for example when claPRE's handler clears clp.
        clp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Example: with MAXCHARCP at 140 and 25 characters typed, the counter reads " 115
                // caracteres restantes".
                countComCPRE.setText(" " + String.valueOf(MAXCHARCP - clp.getText().length()) + " caracteres restantes");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Calificación Global de la Edificación (CGD)
        suggestionCGD = (TextView) findViewById(R.id.tv_suggestion_cgd);
        claCGD = (Spinner) findViewById(R.id.sp_cla_cgd);
        // claCGD, claPRE and insEdif use the activity's own onItemSelected, unlike the section
        // spinners, which have anonymous listeners.
        claCGD.setOnItemSelectedListener(this);
        claPRE = (Spinner) findViewById(R.id.sp_cla_pre);
        claPRE.setOnItemSelectedListener(this);
        // insEdif has no case in onItemSelected, so its selection only matters when btn_cgd reads
        // it.
        insEdif = (Spinner) findViewById(R.id.sp_ins_edi);
        insEdif.setOnItemSelectedListener(this);
        colorHabitabilidadCGD = (TextView) findViewById(R.id.color_habitabilidad_cgd);
        btnCGD = (Button) findViewById(R.id.btn_cgd);
        btnCGD.setOnClickListener(this);

        // Configurar Tabs
        Resources res = getResources();
        // TabHost.setup must run before any tab is added when the host is looked up by id, as it
        // is here.
        tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        // Tab tags mitab1 to mitab6 map to content ids tab1 to tab6 and become indexes 0 to 5, the
        // numbers the save buttons pass to setCurrentTab.
        TabHost.TabSpec spec = tabs.newTabSpec("mitab1");
        spec.setContent(R.id.tab1);
        spec.setIndicator("3.1", res.getDrawable(android.R.drawable.ic_btn_speak_now));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab2");
        spec.setContent(R.id.tab2);
        spec.setIndicator("3.2", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab3");
        spec.setContent(R.id.tab3);
        spec.setIndicator("3.3", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab4");
        spec.setContent(R.id.tab4);
        spec.setIndicator("3.4", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab5");
        spec.setContent(R.id.tab5);
        spec.setIndicator("3.5", res.getDrawable(android.R.drawable.ic_dialog_map));
        tabs.addTab(spec);

        spec = tabs.newTabSpec("mitab6");
        spec.setContent(R.id.tab6);
        // The sixth tab has an empty label and only the save icon; btn_pe moves to it with
        // setCurrentTab(5).
        spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_save));
        tabs.addTab(spec);

        // Every visit opens on the first tab, whatever was saved before.
        tabs.setCurrentTab(0);

        // Ventana emergente al entrar a la actividad
        if (!dialogoInicio) {
            // A new activity instance starts with dialogoInicio false, so this block, help dialog
            // included, runs on every onCreate, including a recreation after rotation.
            dialogoInicio = true;
            // The help dialog is shown before stored values come back. AlertDialog.show does not
            // block, so the restore continues while the dialog is open.
            createHelpEstadoEdificacionDialog();
            // Valores de la sesion
            numeroCol = sessionEstEdGen.getColapso();
            numeroDes = sessionEstEdGen.getDesviacion();
            numeroCim = sessionEstEdGen.getCimentacion();
            numeroCEGE = sessionEstEdGen.getCEGE();
            tabA_ = sessionEstEdGen.getTabA();
            // putSpinnerNumber runs with every listener already attached, so any selection it
            // changes recomputes the section suggestion like a user choice.
            session.putSpinnerNumber(existeColapso, numeroCol);
            session.putSpinnerNumber(desvEd, numeroDes);
            session.putSpinnerNumber(fallaCimen, numeroCim);
            session.putSpinnerNumber(claEGE, numeroCEGE);
            numeroMur = sessionEstEdGen.getMuroFachada();
            numeroVidExt = sessionEstEdGen.getVidriosExteriores();
            numeroAcaExt = sessionEstEdGen.getAcabadosExteriores();
            numeroMurDiv = sessionEstEdGen.getMurosDivisorios();
            numeroBal = sessionEstEdGen.getBalcones();
            numeroCieRas = sessionEstEdGen.getCielosRasos();
            numeroCub = sessionEstEdGen.getCubierta();
            numeroEsc = sessionEstEdGen.getEscaleras();
            numeroIns = sessionEstEdGen.getInstalaciones();
            numeroDucIns = sessionEstEdGen.getDuctosVentilacion();
            numeroTanEle = sessionEstEdGen.getTanquesElevados();
            numeroCDEA = sessionEstEdGen.getCDEA();
            // numeroRG is the id of the radio button to check.
            numeroRG = sessionEstEdGen.getRG();
            radInstalaciones.check(numeroRG);
            // Only a stored value of 0 or more forces insAREG visible and takes back the stored
            // installation name. Otherwise it keeps the visibility set in the layout.
            if (numeroRG >= 0) {
                insAREG.setVisibility(View.VISIBLE);
                // instalacionCritica gets the stored name back here, so a later btn_dea save that
                // does not touch the radio buttons writes the same name again.
                instalacionCritica = estEdMap.get("rgstring");
            }
            tabC_ = sessionEstEdGen.getTabC();
            session.putSpinnerNumber(murFacAnt, numeroMur);
            session.putSpinnerNumber(vidExt, numeroVidExt);
            session.putSpinnerNumber(acaExt, numeroAcaExt);
            session.putSpinnerNumber(murDiv, numeroMurDiv);
            session.putSpinnerNumber(bal, numeroBal);
            session.putSpinnerNumber(cieRas, numeroCieRas);
            session.putSpinnerNumber(cub, numeroCub);
            session.putSpinnerNumber(esc, numeroEsc);
            // insAREG gets its stored position after its visibility has been settled just above.
            session.putSpinnerNumber(insAREG, numeroIns);
            session.putSpinnerNumber(ducVen, numeroDucIns);
            session.putSpinnerNumber(tanEle, numeroTanEle);
            session.putSpinnerNumber(claDEA, numeroCDEA);
            numeroFalTal = sessionEstEdGen.getFallaTalud();
            numeroAsen = sessionEstEdGen.getAsentamiento();
            numeroGri = sessionEstEdGen.getGrietas();
            numeroCPG = sessionEstEdGen.getCPG();
            tabB_ = sessionEstEdGen.getTabB();
            session.putSpinnerNumber(falTal, numeroFalTal);
            session.putSpinnerNumber(aseSub, numeroAsen);
            session.putSpinnerNumber(griTer, numeroGri);
            session.putSpinnerNumber(claPG, numeroCPG);
            numeroCDEE = sessionEstEdGen.getCDEE();
            // Switch states come back as wrapper Booleans and are handed to putSwitchState with
            // the two layouts each switch governs.
            columnasBoolean = sessionEstEdGen.getColumnasSwitch();
            vigasBoolean = sessionEstEdGen.getVigasSwitch();
            nudosBoolean = sessionEstEdGen.getNudosSwitch();
            entrepisosBoolean = sessionEstEdGen.getEntrepisosSwitch();
            tabD_ = sessionEstEdGen.getTabD();
            session.putSpinnerNumber(claDEE, numeroCDEE);
            session.putSwitchState(columnasSwitch, columnasBoolean, columnasLayout, columnasNumberLayout);
            session.putSwitchState(vigasSwitch, vigasBoolean, vigasLayout, vigasNumberLayout);
            session.putSwitchState(nudosSwitch, nudosBoolean, nudosLayout, nudosNumberLayout);
            session.putSwitchState(entrepisosSwitch, entrepisosBoolean, entrepisosLayout, entrepisosNumberLayout);
            numeroEdVec = sessionEstEdGen.getEdificacionVecina();
            numeroEveAdv = sessionEstEdGen.getEventoAdverso();
            numeroCPE = sessionEstEdGen.getCPE();
            tabE_ = sessionEstEdGen.getTabE();
            session.putSpinnerNumber(edVec, numeroEdVec);
            session.putSpinnerNumber(eveAdv, numeroEveAdv);
            session.putSpinnerNumber(claPE, numeroCPE);
            // On entry the live flags are all false, so only the stored flags can show claCGD
            // here.
            boolean alltabs = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
            if (alltabs) {
                // numeroCGD is the stored global position only while claCGD is shown; when it is
                // hidden, position 0 is handed to putSpinnerNumber instead.
                numeroCGD = sessionEstEdGen.getCLACGD();
                claCGD.setVisibility(View.VISIBLE);
            } else {
                numeroCGD = 0;
                claCGD.setVisibility(View.GONE);
            }
            numeroClp = sessionEstEdGen.getClasificacionPrevia();
            numeroInsEdif = sessionEstEdGen.getInspeccionEdificacion();
            session.putSpinnerNumber(claCGD, numeroCGD);
            // claPRE's stored position decides through its handler whether clp stays visible; at
            // any position other than 1 that handler empties clp.
            session.putSpinnerNumber(claPRE, numeroClp);
            session.putSpinnerNumber(insEdif, numeroInsEdif);
            //Sesion de numeros
            HashMap<String, String> EstEdifGenMap = sessionEstEdGen.getEstEdifGenDetails();
            // A second map is fetched for the percentage texts. These are restored after the
            // switches, so putSwitchState has already set the row layouts before the fields get
            // their values.
            colnString = EstEdifGenMap.get("coln");
            collString = EstEdifGenMap.get("coll");
            colmString = EstEdifGenMap.get("colm");
            colfString = EstEdifGenMap.get("colf");
            colsString = EstEdifGenMap.get("cols");
            vignString = EstEdifGenMap.get("vign");
            viglString = EstEdifGenMap.get("vigl");
            vigmString = EstEdifGenMap.get("vigm");
            vigfString = EstEdifGenMap.get("vigf");
            vigsString = EstEdifGenMap.get("vigs");
            nudnString = EstEdifGenMap.get("nudn");
            nudlString = EstEdifGenMap.get("nudl");
            nudmString = EstEdifGenMap.get("nudm");
            nudfString = EstEdifGenMap.get("nudf");
            nudsString = EstEdifGenMap.get("nuds");
            entnString = EstEdifGenMap.get("entn");
            entlString = EstEdifGenMap.get("entl");
            entmString = EstEdifGenMap.get("entm");
            entfString = EstEdifGenMap.get("entf");
            entsString = EstEdifGenMap.get("ents");
            pisoString = EstEdifGenMap.get("piso");
            // If putStringEditText sets the text, each write fires that field's watcher, so the
            // DEE suggestion is rebuilt field by field as the values come back.
            session.putStringEditText(columnasNinguno, colnString);
            session.putStringEditText(columnasLeve, collString);
            session.putStringEditText(columnasModerado, colmString);
            session.putStringEditText(columnasFuerte, colfString);
            session.putStringEditText(columnasSevero, colsString);
            session.putStringEditText(vigasNinguno, vignString);
            session.putStringEditText(vigasLeve, viglString);
            session.putStringEditText(vigasModerado, vigmString);
            session.putStringEditText(vigasFuerte, vigfString);
            session.putStringEditText(vigasSevero, vigsString);
            session.putStringEditText(nudosNinguno, nudnString);
            session.putStringEditText(nudosLeve, nudlString);
            session.putStringEditText(nudosModerado, nudmString);
            session.putStringEditText(nudosFuerte, nudfString);
            session.putStringEditText(nudosSevero, nudsString);
            session.putStringEditText(entrepisosNinguno, entnString);
            session.putStringEditText(entrepisosLeve, entlString);
            session.putStringEditText(entrepisosModerado, entmString);
            session.putStringEditText(entrepisosFuerte, entfString);
            session.putStringEditText(entrepisosSevero, entsString);
            session.putStringEditText(nivMayDan, pisoString);
            paaString = EstEdifGenMap.get("paa");
            clpString = EstEdifGenMap.get("clp");
            session.putStringEditText(paa, paaString);
            // A stored comment survives only while claPRE sits at position 1, because its handler
            // empties clp at any other position.
            session.putStringEditText(clp, clpString);
            // Boton volver
            ActionBar actionBar = getSupportActionBar();
            // getSupportActionBar returns null when the theme has no action bar, so the up arrow
            // is enabled only when one exists.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Inflates layout_dialog_estado_edificacion into an AlertDialog whose only button, "Cerrar",
     * just dismisses it. show() builds and displays the dialog it returns; onCreate does not use
     * the returned value.
     */
    public AlertDialog createHelpEstadoEdificacionDialog() {
        //SETEA LA INTERFAZ PARA EL HELP DEL ESTADO GENERAL DE LA EDIFICACIÓN:
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // LOAD INTERFACE FROM LAYOUT:
        View v = getLayoutInflater().inflate(R.layout.layout_dialog_estado_edificacion, null);
        builder.setView(v)
                .setNegativeButton("Cerrar", null);
        builder.create();
        return builder.show();
    }


    /**
     * Shared selection handler for the spinners registered with this activity, told apart by view
     * id. Rating cases paint their colour label, and the claPRE case toggles the comment field.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        switch (parent.getId()){
            // claCGD only gets its colour label here; no suggestion is computed from it.
            case R.id.sp_cla_cgd:
                String itemCGD = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadCGD, itemCGD, parent);
                break;

            case R.id.sp_cla_dea:
                String itemDEA = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadDEA, itemDEA, parent);
                break;
            case R.id.sp_cla_dee:
                String itemDEE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadDEE, itemDEE, parent);
                break;
            case R.id.sp_cla_ege:
                String itemEGE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadEGE, itemEGE, parent);
                break;
            case R.id.sp_cla_pe:
                String itemPE = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadPE, itemPE, parent);
                break;
            case R.id.sp_cla_pg:
                String itemPG = parent.getItemAtPosition(pos).toString();
                putRiskColor(colorHabitabilidadPG, itemPG, parent);
                break;
            case R.id.sp_cla_pre:
                // Position 1 shows the comment field and its counter. btn_cgd requires a comment
                // by text, when claPRE's item reads "Si", so the item at position 1 and "Si" have
                // to stay the same entry.
                if (pos==1){
                    clp.setVisibility(View.VISIBLE);
                    countComCPRE.setVisibility(View.VISIBLE);
                }else {
                    // Any other position empties clp before hiding it, so a comment typed under
                    // position 1 is lost when the choice changes. The text change also resets the
                    // counter to MAXCHARCP.
                    clp.setText("");
                    clp.setVisibility(View.GONE);
                    countComCPRE.setVisibility(View.GONE);
                }
                break;


        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps a rating text, ignoring case, to a background colour and writes the canonical spelling
     * back. Example: "no HABITABLE" gives a NARANJA background and the text "No habitable".
     */
    public void putRiskColor(TextView tv, String item, AdapterView<?> parent){
        // Every call also prints the chosen item to standard output.
        System.out.println("El item escogido es->"+item);
        if(item.equalsIgnoreCase("Habitable")){
            tv.setBackgroundColor(VERDE);
            tv.setText("Habitable");


        } else if (item.equalsIgnoreCase("Uso restringido")) {
            tv.setBackgroundColor(AMARILLO);
            tv.setText("Uso restringido");

        } else if (item.equalsIgnoreCase("No habitable")){
            tv.setBackgroundColor(NARANJA);
            tv.setText("No habitable");
        } else if (item.equalsIgnoreCase("Peligro de colapso")){
            tv.setBackgroundColor(ROJO);
            tv.setText("Peligro de colapso");


        } else {
            // Ningún estado de habitabilidad reconocido
            tv.setBackgroundColor(TRANSPARENTE);
            tv.setText("");

        }

    }

    /*
     * Validates the input of each tab and saves it to the session; the structural
     * element switches show or hide their fields and clear the stored values when
     * turned off.
     */
    @Override
    public void onClick(View v)
    {
        // Each section case reads spinner texts with getSelectedItem().toString() and compares
        // them with "Opciones", ignoring case. Positions and texts are saved side by side, through
        // two manager calls per section.
        switch (v.getId()){

            case R.id.btn_cgd:

                // All positions and texts are read before any check, so what is saved matches what
                // was checked.
                int ccgd = claCGD.getSelectedItemPosition();
                int cpre = claPRE.getSelectedItemPosition();
                int insedif = insEdif.getSelectedItemPosition();

                String ccgdString = String.valueOf(claCGD.getSelectedItem().toString());
                String cpreString = String.valueOf(claPRE.getSelectedItem().toString());
                String insedifString = String.valueOf(insEdif.getSelectedItem().toString());

                String pa = paa.getText().toString();
                String cl = clp.getText().toString();

                // Checks run in a fixed order and stop at the first failure with one toast: global
                // rating, previous classification, inspection, paa, then the comment when claPRE
                // reads "Si".
                if(ccgdString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cgd_final),Toast.LENGTH_SHORT).show();
                }
                else if(cpreString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_clasificacion_previa),Toast.LENGTH_SHORT).show();
                }
                else if(insedifString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_ins_edificacion),Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(pa)){
                    Toast.makeText(this, getString(R.string.ayuda_paa),Toast.LENGTH_SHORT).show();
                }
                else if(cpreString.equalsIgnoreCase("Si"))
                {
                    // With claPRE reading "Si", clp must not be empty. With any other answer, cl
                    // is saved as it stands.
                    if(TextUtils.isEmpty(cl))
                    {
                        Toast.makeText(this,getString(R.string.ayuda_clp),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Positions and texts are saved through two calls, then the main menu
                        // opens with the in_from_top and out_to_bottom transition. This tab sets
                        // no completion flag.
                        sessionEstEdGen.createCGDSession(ccgd, cpre, insedif, pa, cl);
                        sessionEstEdGen.createCGDStringSession(ccgdString, cpreString, insedifString);


                        Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                    }

                }
                else
                {
                    // Same save path as the "Si" branch, without the comment requirement.
                    sessionEstEdGen.createCGDSession(ccgd, cpre, insedif, pa, cl);
                    sessionEstEdGen.createCGDStringSession(ccgdString, cpreString, insedifString);


                    Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                }
                break;

            case R.id.btn_dea:

                // All twelve texts and positions of the section are read up front; only the texts
                // are checked.
                String murString = String.valueOf(murFacAnt.getSelectedItem().toString());
                String vidString = String.valueOf(vidExt.getSelectedItem().toString());
                String acaExtString = String.valueOf(acaExt.getSelectedItem().toString());
                String murdivString = String.valueOf(murDiv.getSelectedItem().toString());
                String balString = String.valueOf(bal.getSelectedItem().toString());
                String cieRasString = String.valueOf(cieRas.getSelectedItem().toString());
                String cubString = String.valueOf(cub.getSelectedItem().toString());
                String escString = String.valueOf(esc.getSelectedItem().toString());
                String insAREGString = String.valueOf(insAREG.getSelectedItem().toString());
                String ducVenString = String.valueOf(ducVen.getSelectedItem().toString());
                String tanEleString = String.valueOf(tanEle.getSelectedItem().toString());
                String cdeaString = String.valueOf(claDEA.getSelectedItem().toString());


                int mur = murFacAnt.getSelectedItemPosition();
                int vid = vidExt.getSelectedItemPosition();
                int aca = acaExt.getSelectedItemPosition();
                int murdiv = murDiv.getSelectedItemPosition();
                int ba = bal.getSelectedItemPosition();
                int cie = cieRas.getSelectedItemPosition();
                int cu = cub.getSelectedItemPosition();
                int es = esc.getSelectedItemPosition();
                int ins = insAREG.getSelectedItemPosition();
                int duc = ducVen.getSelectedItemPosition();
                int tan = tanEle.getSelectedItemPosition();
                int cdea = claDEA.getSelectedItemPosition();

                // getCheckedRadioButtonId gives -1 when no installation is checked, which is the
                // value onCreate treats as no stored radio button.
                int RgIns = radInstalaciones.getCheckedRadioButtonId();
                // The first spinner still on "Opciones", in form order, gets its own help toast
                // and clears tabC; the section is saved only when all twelve are answered.
                if(murString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_muros),Toast.LENGTH_SHORT).show();
                    // A failed save clears the live flag even if this section was saved earlier in
                    // this visit; the stored flag is not changed.
                    tabC = false;
                }
                else if(vidString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_vidrios),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(acaExtString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_acabados),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(murdivString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_muros_divisorios),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(balString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_balcones),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cieRasString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cielos_rasos),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cubString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cubierta),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cubString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cubierta),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(escString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_escaleras),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(insAREGString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_instalaciones),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(ducVenString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_ductos),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(tanEleString.equalsIgnoreCase("Opciones"))
                    {
                        Toast.makeText(this,getString(R.string.ayuda_tanques),Toast.LENGTH_SHORT).show();
                        tabC = false;

                    }
                    else if(cdeaString.equalsIgnoreCase("Opciones"))
                        {
                            Toast.makeText(this,getString(R.string.ayuda_claDEA),Toast.LENGTH_SHORT).show();
                            tabC = false;

                        }
                        else{
                            // tabC is set before the save, so the flag stored with the positions
                            // is true.
                            tabC = true;

                            // RgIns is saved with the positions, and instalacionCritica with the
                            // texts.
                            sessionEstEdGen.createDanEleArqSession(mur, vid, aca, murdiv, ba, cie, cu, es,

                            ins, duc, tan, cdea, RgIns, tabC);

                            // instalacionCritica is stored as it stands at this moment: set by a
                            // radio button click or taken back with the stored radio button.
                            sessionEstEdGen.createDanEleArqStringSession(murString,vidString, acaExtString, murdivString, balString, cieRasString,
                            cubString, escString, insAREGString, ducVenString, tanEleString, cdeaString, instalacionCritica);

                            // The stored and the live flags are checked as two separate sets;
                            // either set with all five true shows claCGD. Example: if all five
                            // stored flags were true on entry, any successful save here shows it.
                            boolean alltabsBtn = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                            boolean alltabsLive = session.allTabsCompleted(tabA, tabB, tabC, tabD, tabE);
                            if(alltabsBtn || alltabsLive){
                                numeroCGD =  sessionEstEdGen.getCLACGD();
                                claCGD.setVisibility(View.VISIBLE);
                            }else{
                                numeroCGD = 0;
                                // View.GONE hides claCGD without keeping its space; its selection
                                // stays and is still read by btn_cgd.
                                claCGD.setVisibility(View.GONE);
                            }
                            // Success moves to tab index 3; a failure leaves the current tab open.
                            tabs.setCurrentTab(3);
                        }
                break;

            case R.id.btn_dee:

                // All twenty percentage texts are saved as typed, including rows whose switch is
                // off; rows switched off in this visit hold "0".
                String cn = columnasNinguno.getText().toString();
                String coll = columnasLeve.getText().toString();
                String cm = columnasModerado.getText().toString();
                String cf = columnasFuerte.getText().toString();
                String cs = columnasSevero.getText().toString();

                String vn = vigasNinguno.getText().toString();
                String vl = vigasLeve.getText().toString();
                String vm = vigasModerado.getText().toString();
                String vf = vigasFuerte.getText().toString();
                String vs = vigasSevero.getText().toString();

                String nn = nudosNinguno.getText().toString();
                String nl = nudosLeve.getText().toString();
                String nm = nudosModerado.getText().toString();
                String nf = nudosFuerte.getText().toString();
                String ns = nudosSevero.getText().toString();

                String en = entrepisosNinguno.getText().toString();
                String el = entrepisosLeve.getText().toString();
                String em = entrepisosModerado.getText().toString();
                String ef = entrepisosFuerte.getText().toString();
                String ens = entrepisosSevero.getText().toString();

                String pi = nivMayDan.getText().toString();

                int cdee = claDEE.getSelectedItemPosition();

                String clasDEE = String.valueOf(claDEE.getSelectedItem().toString());
                // Switch states decide which rows must total 100 and are saved with the values.
                boolean cSwitch = columnasSwitch.isChecked();
                boolean vSwitch = vigasSwitch.isChecked();
                boolean nSwitch = nudosSwitch.isChecked();
                boolean eSwitch = entrepisosSwitch.isChecked();

                // The damage percentages of each enabled element must add up to exactly 100
                if((columnasDamage>MAX_PORCENTAJE_DANOS || columnasDamage<MAX_PORCENTAJE_DANOS) && cSwitch) {
                    Toast.makeText(this, getString(R.string.ayuda_dano_columna), Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((vigasDamage>MAX_PORCENTAJE_DANOS || vigasDamage<MAX_PORCENTAJE_DANOS) && vSwitch){
                    Toast.makeText(this,getString(R.string.ayuda_dano_vigas),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((nudosDamage>MAX_PORCENTAJE_DANOS || nudosDamage<MAX_PORCENTAJE_DANOS) && nSwitch){
                    Toast.makeText(this, getString(R.string.ayuda_dano_nudos),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((entrepisosDamage>MAX_PORCENTAJE_DANOS || entrepisosDamage<MAX_PORCENTAJE_DANOS) && eSwitch){
                    Toast.makeText(this,getString(R.string.ayuda_dano_entrepisos),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(clasDEE.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_dee),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(TextUtils.isEmpty(pi)){
                    // nivMayDan is only checked for being non-empty; its upper bound comes from
                    // MinMaxFilter when a "levels" value was stored.
                    Toast.makeText(this,getString(R.string.ayuda_piso),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(!cSwitch && !vSwitch && !nSwitch && !eSwitch){
                    // This check comes before the columnas one, so a form with every switch off
                    // gets the generic message rather than the columnas one.
                    Toast.makeText(this,getString(R.string.no_elementos_estructurales),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(!cSwitch){
                    // Columns are required: with only vigas, nudos or entrepisos on, the section
                    // cannot be saved.
                    Toast.makeText(this,getString(R.string.no_columnas),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else
                    {
                        // tabD is set before createDEESession, so the flag is stored as true along
                        // with the values.
                        tabD = true;

                        sessionEstEdGen.createDEESession(cn, coll, cm, cf, cs, vn, vl, vm, vf, vs, nn, nl, nm, nf, ns, en, el, em, ef, ens,
                                                            pi, cdee, cSwitch, vSwitch, nSwitch, eSwitch, tabD);
                        sessionEstEdGen.createDEEStringSession(clasDEE);

                        boolean alltabsBtn2 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive2 = session.allTabsCompleted(tabA, tabB, tabC, tabD, tabE);
                        if(alltabsBtn2 || alltabsLive2){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        // Success moves to tab index 4.
                        tabs.setCurrentTab(4);
                    }
                break;

            case R.id.btn_pe:
                // Three texts and positions, checked in the order edVec, eveAdv, claPE.
                String ediVecinosString = String.valueOf(edVec.getSelectedItem().toString());
                String eventoAdversoString = String.valueOf(eveAdv.getSelectedItem().toString());
                String cPEString = String.valueOf(claPE.getSelectedItem().toString());

                int ediVec = edVec.getSelectedItemPosition();
                int eventoAdverso = eveAdv.getSelectedItemPosition();
                int cPE = claPE.getSelectedItemPosition();

                if(ediVecinosString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_edi_vecino),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else if(eventoAdversoString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_even_adverso),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else if(cPEString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_pe),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else
                    {
                        // Success stores tabE as true and moves to the last tab, index 5.
                        tabE = true;

                        sessionEstEdGen.createPESession(ediVec,eventoAdverso,cPE, tabE);
                        sessionEstEdGen.createPEStringSession(ediVecinosString, eventoAdversoString, cPEString);

                        boolean alltabsBtn3 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive3 = session.allTabsCompleted(tabA, tabB, tabC, tabD, tabE);
                        if(alltabsBtn3 || alltabsLive3){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        tabs.setCurrentTab(5);
                    }
                break;

            case R.id.btn_pg:

                // The section is checked in the order falTal, aseSub, griTer, claPG.
                String fallaTalud = String.valueOf(falTal.getSelectedItem().toString());
                String Asent = String.valueOf(aseSub.getSelectedItem().toString());
                String grietas = String.valueOf(griTer.getSelectedItem().toString());
                String claProGeo = String.valueOf(claPG.getSelectedItem().toString());

                int ft = falTal.getSelectedItemPosition();
                int as = aseSub.getSelectedItemPosition();
                int gt = griTer.getSelectedItemPosition();
                int cpg = claPG.getSelectedItemPosition();

                if(fallaTalud.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this, getString(R.string.ayuda_falla_talud), Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(Asent.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_aseSub),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(grietas.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_grietas_terreno),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(claProGeo.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_pg),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else
                    {
                        // tabB is set before the save, so the flag is stored as true; success
                        // moves to tab index 2.
                        tabB = true;
                        sessionEstEdGen.createProGeoSession(ft, as, gt, cpg, tabB);
                        sessionEstEdGen.createProGeoStringSession(fallaTalud,Asent,grietas,claProGeo);

                        boolean alltabsBtn4 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive4 = session.allTabsCompleted(tabA, tabB, tabC, tabD, tabE);
                        if(alltabsBtn4 || alltabsLive4){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        tabs.setCurrentTab(2);
                    }
                break;

            case R.id.btn_ege:

                // Checked in the order existeColapso, desvEd, fallaCimen, claEGE.
                String colapso = String.valueOf(existeColapso.getSelectedItem().toString());
                String desviacion = String.valueOf(desvEd.getSelectedItem().toString());
                String cimentacion = String.valueOf(fallaCimen.getSelectedItem().toString());
                String claege = String.valueOf(claEGE.getSelectedItem().toString());

                int col = existeColapso.getSelectedItemPosition();
                int des = desvEd.getSelectedItemPosition();
                int cim = fallaCimen.getSelectedItemPosition();
                int cege= claEGE.getSelectedItemPosition();

                if(colapso.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_existe_colapso),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(desviacion.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_desviación),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(cimentacion.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cimentacion),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(claege.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_habitabilidad),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else {
                    // tabA is set before the save, so the flag is stored as true; success moves to
                    // tab index 1.
                    tabA = true;
                    sessionEstEdGen.createEstGenEdiSession(col, des, cim, cege, tabA);
                    sessionEstEdGen.createEsteGenEdiStringSession(colapso, desviacion, cimentacion, claege);

                    boolean alltabsBtn5 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                    boolean alltabsLive5 = session.allTabsCompleted(tabA, tabB, tabC, tabD, tabE);
                    if(alltabsBtn5 || alltabsLive5){
                        numeroCGD =  sessionEstEdGen.getCLACGD();
                        claCGD.setVisibility(View.VISIBLE);
                    }else{
                        numeroCGD = 0;
                        claCGD.setVisibility(View.GONE);
                    }
                    tabs.setCurrentTab(1);
                }
                break;


            case R.id.columnasSwitch:
                // A click toggles the switch before onClick runs, so isChecked already reports the
                // new state.
                if(columnasSwitch.isChecked()){
                    columnasLayout.setVisibility(View.VISIBLE);
                    columnasNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    columnasLayout.setVisibility(View.GONE);
                    columnasNumberLayout.setVisibility(View.GONE);
                    // Each resetEditText writes "0", which fires the field's watcher. The row then
                    // totals 0, no longer counts, and the structural suggestion is rebuilt from
                    // the rows left.
                    resetEditText(columnasNinguno);
                    resetEditText(columnasLeve);
                    resetEditText(columnasModerado);
                    resetEditText(columnasFuerte);
                    resetEditText(columnasSevero);
                    // allSwitchOff blanks suggestionDEE only when this was the last switch still
                    // on.
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        // The five stored columnas percentages are removed straight from the
                        // preference file and commit writes synchronously; any exception is
                        // dropped.
                        EstEdiPreferences = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("coln");
                        editor4.remove("coll");
                        editor4.remove("colm");
                        editor4.remove("colf");
                        editor4.remove("cols");
                        editor4.commit();}catch (Exception e){}
                }
                break;

            case R.id.vigasSwitch:
                // Same handling as columnas, for the vigas row and its keys vign, vigl, vigm, vigf
                // and vigs.
                if(vigasSwitch.isChecked()){
                    vigasLayout.setVisibility(View.VISIBLE);
                    vigasNumberLayout.setVisibility(View.VISIBLE);
                }
                else{
                    vigasLayout.setVisibility(View.GONE);
                    vigasNumberLayout.setVisibility(View.GONE);
                    resetEditText(vigasNinguno);
                    resetEditText(vigasLeve);
                    resetEditText(vigasModerado);
                    resetEditText(vigasFuerte);
                    resetEditText(vigasSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        EstEdiPreferences = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("vign");
                        editor4.remove("vigl");
                        editor4.remove("vigm");
                        editor4.remove("vigf");
                        editor4.remove("vigs");
                        editor4.commit();}
                        catch (Exception e){}

                }
                break;

            case R.id.nudosSwitch:
                // Same handling for the nudos row and its keys nudn, nudl, nudm, nudf and nuds.
                if(nudosSwitch.isChecked()){
                    nudosLayout.setVisibility(View.VISIBLE);
                    nudosNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    nudosLayout.setVisibility(View.GONE);
                    nudosNumberLayout.setVisibility(View.GONE);
                    resetEditText(nudosNinguno);
                    resetEditText(nudosLeve);
                    resetEditText(nudosModerado);
                    resetEditText(nudosFuerte);
                    resetEditText(nudosSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        EstEdiPreferences = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("nudn");
                        editor4.remove("nudl");
                        editor4.remove("nudm");
                        editor4.remove("nudf");
                        editor4.remove("nuds");
                        editor4.commit();}catch (Exception e){}
                }
                break;

            case R.id.entrepisosSwitch:
                // Same handling for the entrepisos row and its keys entn, entl, entm, entf and
                // ents.
                if(entrepisosSwitch.isChecked()){
                    entrepisosLayout.setVisibility(View.VISIBLE);
                    entrepisosNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    entrepisosLayout.setVisibility(View.GONE);
                    entrepisosNumberLayout.setVisibility(View.GONE);
                    resetEditText(entrepisosNinguno);
                    resetEditText(entrepisosLeve);
                    resetEditText(entrepisosModerado);
                    resetEditText(entrepisosFuerte);
                    resetEditText(entrepisosSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        EstEdiPreferences = getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("entn");
                        editor4.remove("entl");
                        editor4.remove("entm");
                        editor4.remove("entf");
                        editor4.remove("ents");
                        editor4.commit();}catch (Exception e){}
                }
                break;
        }
    }

    /**
     * Acciones y métodos para la identificación de eventos radio buttons
     * a fin de identificar la instalación crítica dañada. De igual manera se
     * notifica al usiario mediante un mensaje.
     */
    //  Acciones a realzia "on call" de los radio button de instalaciones criticas
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            // Each installation button that reports checked makes insAREG visible, sends it back
            // to position 0 so a new grade must be chosen, stores the installation name and shows
            // the insAREG hint.
            case R.id.radioButton:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    // If insAREG held another position, setSelection(0) makes its listener blank
                    // suggestionDEA.
                    insAREG.setSelection(0);
                    // Each button sets a fixed name. btn_dea stores that name with the texts, and
                    // the button's id separately as RgIns.
                    instalacionCritica = "Acueducto";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton2:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    // Second installation button, same steps with its own name.
                    instalacionCritica = "Red Sanitaria";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton3:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    // Third installation button, same steps with its own name.
                    instalacionCritica = "Energía";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.radioButton4:
                if (checked) {
                    insAREG.setVisibility(View.VISIBLE);
                    insAREG.setSelection(0);
                    // Fourth installation button, same steps with its own name.
                    instalacionCritica = "Gas";
                    Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.ayuda_insAREG), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /*******************************************************************************************************
     ***********************************  ACTIONS FOR OPTIONS MENU  ***********************************
     *******************************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_estado_edificacion_general, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * Método para abrir el listado de ayudas cuando se selecciona la opción de ayuda del menú
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new HelpManager is built on every help tap. All items, the up arrow included, are then
        // passed on to the superclass.
        if (item.getItemId()== R.id.action_ayuda){
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Vaidación de valores máximos y mínimos de los EditText para el procentaje de daño
     * Si el total es 100, el primer campo vacío se completa automaticamente con "0".
     *
     * @return suma de los porcentajes
     */
    public int getDamagePercentagesValue(EditText ninguno, EditText leve, EditText moderado, EditText fuerte, EditText severo){
        // Empty fields read as 0, so a row with nothing typed totals 0 and falls into the
        // under-100 branch.
        int ninguno_value = getIntValueFromEditText(ninguno);
        int leve_value = getIntValueFromEditText(leve);
        int moderado_value = getIntValueFromEditText(moderado);
        int fuerte_value = getIntValueFromEditText(fuerte);
        int severo_value = getIntValueFromEditText(severo);

        // Example: 40, 30, 20 and 10 typed with severo empty totals 100, so all five fields go
        // VERDE and severo is set to "0".
        int total = ninguno_value+leve_value+moderado_value+fuerte_value+severo_value;

        // A total over 100 paints the whole row ROJO and shows a toast. Every edit recomputes all
        // four rows, so the toast repeats on each edit anywhere while a row stays over 100.
        if (MAX_PORCENTAJE_DANOS-total<0){
            Toast.makeText(EstadoEdificacionGeneralActivity.this, "El valor total de porcentaje de daños no puede ser superior a 100", Toast.LENGTH_SHORT).show();
            changeEditTextColor(ninguno, ROJO);
            changeEditTextColor(leve, ROJO);
            changeEditTextColor(moderado, ROJO);
            changeEditTextColor(fuerte, ROJO);
            changeEditTextColor(severo, ROJO);
        } else if (MAX_PORCENTAJE_DANOS-total==0){
            changeEditTextColor(ninguno, VERDE);
            changeEditTextColor(leve, VERDE);
            changeEditTextColor(moderado, VERDE);
            changeEditTextColor(fuerte, VERDE);
            changeEditTextColor(severo, VERDE);

            //  Solo se completa con "0" el primer campo vacío encontrado
            if (ninguno.length()==0) resetEditText(ninguno);
            else if (leve.length()==0) resetEditText(leve);
            else if (moderado.length()==0) resetEditText(moderado);
            else if (fuerte.length()==0) resetEditText(fuerte);
            else if (severo.length()==0) resetEditText(severo);
        } else {
            // Under 100, an empty row included, the row goes back to NEGRO.
            changeEditTextColor(ninguno, NEGRO);
            changeEditTextColor(leve, NEGRO);
            changeEditTextColor(moderado, NEGRO);
            changeEditTextColor(fuerte, NEGRO);
            changeEditTextColor(severo, NEGRO);
        }

        // The total is returned even when over 100; callers compare it with MAX_PORCENTAJE_DANOS
        // themselves.
        return total;
    }

    //  Método para obtener el valor entero de un EditText (vacío equivale a 0)
    public int getIntValueFromEditText(EditText et){
        // An empty field gives 0. Any other text goes to Integer.parseInt, which throws
        // NumberFormatException for text that is not a whole number or does not fit an int.
        int value;

        if (et.length()==0) {
            value = 0;
        } else {
            value = Integer.parseInt(et.getText().toString());
        }

        return value;
    }
    //  Método para cambiar el color del texto de un elemento EditText
    public void changeEditTextColor(EditText et, int color){

        et.setTextColor(color);

    }

    //  Método para resetear el campo cuando esta vacio
    public void resetEditText(EditText et){
        // Writing "0" is a text change and fires any TextWatcher on the field, so a call from
        // inside a watcher re-enters the DEE recompute.
        et.setText("0");
    }

    //  Metodo para habilitar el spinner o no
    public void habilitarCGD(boolean tab1, boolean tab2, boolean tab3, boolean tab4, boolean tab5, Spinner sp){
        // The spinner is shown only when all five flags are true; otherwise GONE hides it and
        // frees its layout space.
        if (tab1 && tab2 && tab3 && tab4 && tab5)
            sp.setVisibility(View.VISIBLE);
        else
            sp.setVisibility(View.GONE);
    }

    //  Método para cambiar el color del texto, dependiendo de la clasificación de habitabilidad
    public void habitabilityColorText(String habitabilidad, TextView tv){
        // Uses the same four ratings as putRiskColor, ignoring case, but sets the text colour; any
        // other text, the empty string included, gets BLANCO.
        if (habitabilidad.equalsIgnoreCase("Habitable")){
            tv.setTextColor(VERDE);
        } else if (habitabilidad.equalsIgnoreCase("Uso restringido")) {
            tv.setTextColor(AMARILLO);
        } else if (habitabilidad.equalsIgnoreCase("No habitable")){
            tv.setTextColor(NARANJA);
        } else if (habitabilidad.equalsIgnoreCase("Peligro de colapso")){
            tv.setTextColor(ROJO);
        } else {
            tv.setTextColor(BLANCO);
        }
    }


    /*******************************************************************************************************
     ********************* LÓGICA PARA LA CLASIFICACIÓN DE HABITABILIDAD DE LA EDIFICACIÓN ****************
     ******************************************************************************************************/

     //  Entrega la clasificación dentro del formulario estado de edificación general
    public String habitabilityClassificationEGE(Spinner existeColapso, Spinner desviacionEdificacion, Spinner fallaCimentacion){
        // The result starts empty and stays empty for any combination the chain does not list,
        // such as a colapso text other than "Total", "Parcial" or "No".
        String ClaHabitabilidad = "";

        //  Obtener el texto de los items seleccionados
        String existeColapsoString = String.valueOf(existeColapso.getSelectedItem().toString());
        String desviacionEdificacionString = String.valueOf(desviacionEdificacion.getSelectedItem().toString());
        String fallaCimentacionString = String.valueOf(fallaCimentacion.getSelectedItem().toString());

        // A total collapse decides alone: "Peligro de colapso", whatever the other two answers
        // are.
        if (existeColapsoString.equalsIgnoreCase("Total")){
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("No")){
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad ="No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("Si")) {
            // A partial collapse with deviation is "Peligro de colapso" whatever the foundation
            // answer.
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("Parcial") && desviacionEdificacionString.equalsIgnoreCase("No se pudo determinar")) {
            // An undetermined deviation with a partial collapse uses the same foundation rule as
            // no deviation.
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad = "No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("No se pudo determinar")) {
            // Without collapse, an undetermined deviation follows the same foundation rule: a "No"
            // or undetermined foundation gives "No habitable".
            if (fallaCimentacionString.equalsIgnoreCase("No") || fallaCimentacionString.equalsIgnoreCase("No se pudo determinar")){
                ClaHabitabilidad = "No habitable";
            } else {
                ClaHabitabilidad = "Peligro de colapso";
            }
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("Si")) {
            // Deviation alone, without collapse, is enough for "Peligro de colapso".
            ClaHabitabilidad = "Peligro de colapso";
        } else if (existeColapsoString.equalsIgnoreCase("No") && desviacionEdificacionString.equalsIgnoreCase("No")){
            // Only "No", "No", "No" gives "Habitable". A "Si" foundation gives "Peligro de
            // colapso", and any other foundation text, "No se pudo determinar" for example, gives
            // "No habitable".
            if (fallaCimentacionString.equalsIgnoreCase("No")){
                ClaHabitabilidad = "Habitable";
            } else if (fallaCimentacionString.equalsIgnoreCase("Si")){
                ClaHabitabilidad = "Peligro de colapso";
            }else {
                ClaHabitabilidad = "No habitable";
            }
        }

        return ClaHabitabilidad;
    }

    //  Entrega la clasificación dentro del formulario daño estructural
    public String habitabilityClassificationDEA(Spinner murFacAnt, Spinner vidExt, Spinner acaExt, Spinner murDiv, Spinner bal, Spinner cieRas, Spinner cub, Spinner esc, Spinner insAREG, Spinner ducVen, Spinner tanEle) {
        String ClaHabitabilidad = "";
        String firstCriteria;
        String secondCriteria;


        //  Obtener el texto de los items seleccionados
        String murFacAntString = String.valueOf(murFacAnt.getSelectedItem().toString());
        String vidExtString = String.valueOf(vidExt.getSelectedItem().toString());
        String acaExtString = String.valueOf(acaExt.getSelectedItem().toString());
        String murDivString = String.valueOf(murDiv.getSelectedItem().toString());
        String balString = String.valueOf(bal.getSelectedItem().toString());
        String cieRasString = String.valueOf(cieRas.getSelectedItem().toString());
        String cubString = String.valueOf(cub.getSelectedItem().toString());
        String escString = String.valueOf(esc.getSelectedItem().toString());
        String insAREGString = String.valueOf(insAREG.getSelectedItem().toString());
        String ducVenString = String.valueOf(ducVen.getSelectedItem().toString());
        String tanEleString = String.valueOf(tanEle.getSelectedItem().toString());

        //  Obtener el criterio mas crítico
        firstCriteria = mostCriticalCriteria(murFacAntString, murDivString, cubString);

        // The three first-criterion answers and the eight second-criterion answers are graded
        // separately; only their two worst grades reach the table below.
        secondCriteria = secondMostCriticalCriteria(vidExtString, acaExtString, balString, cieRasString, escString, insAREGString, ducVenString, tanEleString);

        //  Comparar los resultados para la clasificación de habitabilidad
        if (firstCriteria.equalsIgnoreCase("N/A")){
            // A first criterion of "N/A" means none of murFacAnt, murDiv and cub carries a grade,
            // so the result is empty and bad_hab_DEA is shown.
            ClaHabitabilidad = "";
            Toast.makeText(EstadoEdificacionGeneralActivity.this, getString(R.string.bad_hab_DEA), Toast.LENGTH_SHORT).show();
        } else if (secondCriteria.equalsIgnoreCase("Severo") || secondCriteria.equalsIgnoreCase("Fuerte")){
            // A "Severo" or "Fuerte" second criterion makes the result at least "Uso restringido";
            // a first criterion of "Moderado" or worse raises it to "No habitable".
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte") || firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Uso restringido";
            }
        } else if (secondCriteria.equalsIgnoreCase("Moderado")){
            // With a "Moderado" second criterion the first criterion sets the level. Example: a
            // first criterion of "Leve" gives "Uso restringido", and one of "Ninguno" gives
            // "Habitable".
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "Uso restringido";
            } else if (firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Habitable";
            }
        } else if (secondCriteria.equalsIgnoreCase("N/A") || secondCriteria.equalsIgnoreCase("Ninguno") || secondCriteria.equalsIgnoreCase("Leve")){
            // A light or absent second criterion leaves the result to the first: "Severo" or
            // "Fuerte" gives "No habitable", "Moderado" gives "Uso restringido", "Leve" or
            // "Ninguno" gives "Habitable".
            if (firstCriteria.equalsIgnoreCase("Severo") || firstCriteria.equalsIgnoreCase("Fuerte")){
                ClaHabitabilidad = "No habitable";
            } else if (firstCriteria.equalsIgnoreCase("Moderado")){
                ClaHabitabilidad = "Uso restringido";
            } else if (firstCriteria.equalsIgnoreCase("Leve") || firstCriteria.equalsIgnoreCase("Ninguno")){
                ClaHabitabilidad = "Habitable";
            }
        }


        // An empty first criterion, when none of the three holds a listed grade, matches no
        // branch, so an empty string is returned.
        return ClaHabitabilidad;
    }

    //  Entrega EL criterio mas crítico de acuerdo a los tres principales (estructurales)
    public String mostCriticalCriteria(String murFacAnt, String murDiv, String cub ){

        // Grades are tried from worst to mildest, so the worst grade among the three wins.
        // Example: "Leve", "N/A", "Fuerte" gives "Fuerte". "N/A" comes back only when none of the
        // three is graded; with none of the six texts, the result stays empty.
        String mostCritical = "";

        if (murFacAnt.equalsIgnoreCase("Severo") || murDiv.equalsIgnoreCase("Severo") || cub.equalsIgnoreCase("Severo")){
            mostCritical = "Severo";
        } else if (murFacAnt.equalsIgnoreCase("Fuerte") || murDiv.equalsIgnoreCase("Fuerte") || cub.equalsIgnoreCase("Fuerte")){
            mostCritical = "Fuerte";
        } else if (murFacAnt.equalsIgnoreCase("Moderado") || murDiv.equalsIgnoreCase("Moderado") || cub.equalsIgnoreCase("Moderado")){
            mostCritical = "Moderado";
        } else if (murFacAnt.equalsIgnoreCase("Leve") || murDiv.equalsIgnoreCase("Leve") || cub.equalsIgnoreCase("Leve")) {
            mostCritical = "Leve";
        } else if (murFacAnt.equalsIgnoreCase("Ninguno") || murDiv.equalsIgnoreCase("Ninguno") || cub.equalsIgnoreCase("Ninguno")) {
            mostCritical = "Ninguno";
        } else if ( murFacAnt.equalsIgnoreCase("N/A") || murDiv.equalsIgnoreCase("N/A") || cub.equalsIgnoreCase("N/A")) {
            mostCritical = "N/A";
        }

        return mostCritical;
    }

    //  Entrega EL segundo criterio mas crítico de acuerdo a los elementos NO estructurales
    public String secondMostCriticalCriteria(String vidExt, String acaExt, String bal, String cieRas, String esc, String insAREG, String ducVen, String tanEle){

        // Same worst-first scan over the eight second-criterion answers. Example: vidExt "Leve",
        // esc "Moderado" and the rest "Ninguno" give "Moderado".
        String mostCritical = "";

        if (vidExt.equalsIgnoreCase("Severo") || acaExt.equalsIgnoreCase("Severo") || bal.equalsIgnoreCase("Severo") || cieRas.equalsIgnoreCase("Severo") || esc.equalsIgnoreCase("Severo") || insAREG.equalsIgnoreCase("Severo") || ducVen.equalsIgnoreCase("Severo") || tanEle.equalsIgnoreCase("Severo")){
            mostCritical = "Severo";
        } else if (vidExt.equalsIgnoreCase("Fuerte") || acaExt.equalsIgnoreCase("Fuerte") || bal.equalsIgnoreCase("Fuerte") || cieRas.equalsIgnoreCase("Fuerte") || esc.equalsIgnoreCase("Fuerte") || insAREG.equalsIgnoreCase("Fuerte") || ducVen.equalsIgnoreCase("Fuerte") || tanEle.equalsIgnoreCase("Fuerte")){
            mostCritical = "Fuerte";
        } else if (vidExt.equalsIgnoreCase("Moderado") || acaExt.equalsIgnoreCase("Moderado") || bal.equalsIgnoreCase("Moderado") || cieRas.equalsIgnoreCase("Moderado") || esc.equalsIgnoreCase("Moderado") || insAREG.equalsIgnoreCase("Moderado") || ducVen.equalsIgnoreCase("Moderado") || tanEle.equalsIgnoreCase("Moderado")) {
            mostCritical = "Moderado";
        } else if (vidExt.equalsIgnoreCase("Leve") || acaExt.equalsIgnoreCase("Leve") || bal.equalsIgnoreCase("Leve") || cieRas.equalsIgnoreCase("Leve") || esc.equalsIgnoreCase("Leve") || insAREG.equalsIgnoreCase("Leve") || ducVen.equalsIgnoreCase("Leve") || tanEle.equalsIgnoreCase("Leve")) {
            mostCritical = "Leve";
        } else if (vidExt.equalsIgnoreCase("Ninguno") || acaExt.equalsIgnoreCase("Ninguno") || bal.equalsIgnoreCase("Ninguno") || cieRas.equalsIgnoreCase("Ninguno") || esc.equalsIgnoreCase("Ninguno") || insAREG.equalsIgnoreCase("Ninguno") || ducVen.equalsIgnoreCase("Ninguno") || tanEle.equalsIgnoreCase("Ninguno")) {
            mostCritical = "Ninguno";
        } else if ( vidExt.equalsIgnoreCase("N/A") || acaExt.equalsIgnoreCase("N/A") || bal.equalsIgnoreCase("N/A") || cieRas.equalsIgnoreCase("N/A") || esc.equalsIgnoreCase("N/A") || insAREG.equalsIgnoreCase("N/A") || ducVen.equalsIgnoreCase("N/A") || tanEle.equalsIgnoreCase("N/A")) {
            mostCritical = "N/A";
        }

        return mostCritical;
    }

    /**
     * method for set habitability classification for PG Assessment
     * from the values selected in the three spinners
     * */
    public String habitabilityClassificationPG(Spinner falTal, Spinner aseSub, Spinner griTer){

        // An empty result comes back for any text combination the chain does not list.
        String ClaHabitabilidad = "";

        String falTalString = String.valueOf(falTal.getSelectedItem().toString());
        String aseSubString = String.valueOf(aseSub.getSelectedItem().toString());
        String griTerString = String.valueOf(griTer.getSelectedItem().toString());

        // A general slope failure decides alone.
        if(falTalString.equalsIgnoreCase("General")){
            ClaHabitabilidad = "Peligro de colapso";
        }else if (falTalString.equalsIgnoreCase("Puntual")){
            // With a point slope failure only aseSub matters: "General" gives "Peligro de
            // colapso", anything else "No habitable".
            if(aseSubString.equalsIgnoreCase("General")){
                ClaHabitabilidad = "Peligro de colapso";
            }else{
                ClaHabitabilidad = "No habitable";
            }

        }else if(falTalString.equalsIgnoreCase("No")){
            // Without slope failure, aseSub "Puntual" or "General" decides; griTer is read only
            // when aseSub is also "No".
            if(aseSubString.equalsIgnoreCase("Puntual")){
                ClaHabitabilidad = "No habitable";
            }else if(aseSubString.equalsIgnoreCase("General")){
                ClaHabitabilidad = "Peligro de colapso";
            }else if(aseSubString.equalsIgnoreCase("No")){
                if(griTerString.equalsIgnoreCase("Generalizadas")){
                    ClaHabitabilidad = "Peligro de colapso";
                }else if(griTerString.equalsIgnoreCase("Incipientes")){
                    ClaHabitabilidad = "No habitable";
                }else if(griTerString.equalsIgnoreCase("No")){
                    ClaHabitabilidad = "Habitable";
                }
            }
        }

        return ClaHabitabilidad;
    }

    /**
     * creates and puts values in the DEE classification table color label
     * */
    public void putDamageColorAndhabitabilityClassificationDEE(){

        // The label is cleared first, so an exception thrown further down leaves it blank.
        suggestionDEE.setText("");

        //get values for each row DEE table
        columnasDamage = getDamagePercentagesValue(columnasNinguno, columnasLeve, columnasModerado,
                columnasFuerte, columnasSevero);
        // The four row totals are kept in fields because btn_dee compares them with 100 when the
        // section is saved; computing them also recolours each row and may fill it.
        vigasDamage = getDamagePercentagesValue(vigasNinguno, vigasLeve, vigasModerado,
                vigasFuerte, vigasSevero);
        nudosDamage = getDamagePercentagesValue(nudosNinguno, nudosLeve, nudosModerado,
                nudosFuerte, nudosSevero);
        entrepisosDamage = getDamagePercentagesValue(entrepisosNinguno, entrepisosLeve, entrepisosModerado,
                entrepisosFuerte, entrepisosSevero);

        //from top to bottom

        if(columnasDamage == MAX_PORCENTAJE_DANOS || vigasDamage == MAX_PORCENTAJE_DANOS ||
                nudosDamage == MAX_PORCENTAJE_DANOS || entrepisosDamage == MAX_PORCENTAJE_DANOS){

        }else{
            suggestionDEE.setText("");
        }

        // The search walks the damage levels from severo down to ninguno. At each level only rows
        // totalling exactly 100 offer their value, and the others offer 0; the first level where
        // some row offers more than 0 picks that row.
        int maxColumnas = 0,
                maxVigas = 0,
                maxNudos = 0,
                maxEntrepisos = 0;
        int calculoRiesgo = 0;

        // Severo level: the row with the largest severo share is chosen, if any row has one.
        if(columnasDamage == MAX_PORCENTAJE_DANOS){
            maxColumnas = getIntValueFromEditText(columnasSevero);

        }else{
            maxColumnas = 0;
        }

        if(vigasDamage == MAX_PORCENTAJE_DANOS){
            maxVigas = getIntValueFromEditText(vigasSevero);
        }else{
            maxVigas = 0;
        }

        if(nudosDamage == MAX_PORCENTAJE_DANOS){
            maxNudos = getIntValueFromEditText(nudosSevero);
        }else{
            maxNudos = 0;
        }

        if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
            maxEntrepisos = getIntValueFromEditText(entrepisosSevero);
        }else{
            maxEntrepisos = 0;
        }

        // getMaxValueDEE gives 1 to 4 for columnas, vigas, nudos and entrepisos, or 0 when every
        // offered value is 0, which sends the search down one level.
        calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

        // No counted row has a severo share, so the fuerte column is tried next.
        if(calculoRiesgo == 0){
            suggestionDEE.setText("");

            if(columnasDamage == MAX_PORCENTAJE_DANOS){
                maxColumnas = getIntValueFromEditText(columnasFuerte);
            }else{
                maxColumnas = 0;
            }

            if(vigasDamage == MAX_PORCENTAJE_DANOS){
                maxVigas = getIntValueFromEditText(vigasFuerte);
            }else{
                maxVigas = 0;
            }

            if(nudosDamage == MAX_PORCENTAJE_DANOS){
                maxNudos = getIntValueFromEditText(nudosFuerte);
            }else{
                maxNudos = 0;
            }

            if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                maxEntrepisos = getIntValueFromEditText(entrepisosFuerte);
            }else{
                maxEntrepisos = 0;
            }

            calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

            // No fuerte share either, so the moderado column is tried.
            if(calculoRiesgo == 0){
                suggestionDEE.setText("");

                if(columnasDamage == MAX_PORCENTAJE_DANOS){
                    maxColumnas = getIntValueFromEditText(columnasModerado);
                }else{
                    maxColumnas = 0;
                }

                if(vigasDamage == MAX_PORCENTAJE_DANOS){
                    maxVigas = getIntValueFromEditText(vigasModerado);
                }else{
                    maxVigas = 0;
                }

                if(nudosDamage == MAX_PORCENTAJE_DANOS){
                    maxNudos = getIntValueFromEditText(nudosModerado);
                }else{
                    maxNudos = 0;
                }

                if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                    maxEntrepisos = getIntValueFromEditText(entrepisosModerado);
                }else{
                    maxEntrepisos = 0;
                }

                calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                // No moderado share, so the leve column is tried.
                if(calculoRiesgo == 0){
                    suggestionDEE.setText("");

                    if(columnasDamage == MAX_PORCENTAJE_DANOS){
                        maxColumnas = getIntValueFromEditText(columnasLeve);
                    }else{
                        maxColumnas = 0;
                    }

                    if(vigasDamage == MAX_PORCENTAJE_DANOS){
                        maxVigas = getIntValueFromEditText(vigasLeve);
                    }else{
                        maxVigas = 0;
                    }

                    if(nudosDamage == MAX_PORCENTAJE_DANOS){
                        maxNudos = getIntValueFromEditText(nudosLeve);
                    }else{
                        maxNudos = 0;
                    }

                    if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                        maxEntrepisos = getIntValueFromEditText(entrepisosLeve);
                    }else{
                        maxEntrepisos = 0;
                    }

                    calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                    // Last level, ninguno. If this also gives 0, no row totals 100 and suggestDEE
                    // stays empty.
                    if(calculoRiesgo == 0){
                        suggestionDEE.setText("");

                        if(columnasDamage == MAX_PORCENTAJE_DANOS){
                            maxColumnas = getIntValueFromEditText(columnasNinguno);
                        }else{
                            maxColumnas = 0;
                        }

                        if(vigasDamage == MAX_PORCENTAJE_DANOS){
                            maxVigas = getIntValueFromEditText(vigasNinguno);
                        }else{
                            maxVigas = 0;
                        }

                        if(nudosDamage == MAX_PORCENTAJE_DANOS){
                            maxNudos = getIntValueFromEditText(nudosNinguno);
                        }else{
                            maxNudos = 0;
                        }

                        if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                            maxEntrepisos = getIntValueFromEditText(entrepisosNinguno);
                        }else{
                            maxEntrepisos = 0;
                        }

                        calculoRiesgo = getMaxValueDEE(maxColumnas, maxVigas, maxNudos, maxEntrepisos);

                        // A 0 here means no row totals 100, so the suggestion is empty.
                        if(calculoRiesgo == 0){
                            suggestDEE = "";
                        }else if (calculoRiesgo == 1){
                            if(columnasDamage == MAX_PORCENTAJE_DANOS){
                                suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                        columnasLeve, columnasModerado,
                                        columnasFuerte, columnasSevero);

                            }else{
                                suggestDEE = "";
                            }
                        }else if (calculoRiesgo == 2){
                            if(vigasDamage == MAX_PORCENTAJE_DANOS){
                                suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                        vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }else if(calculoRiesgo == 3){
                            if(nudosDamage == MAX_PORCENTAJE_DANOS){
                                suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                        nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }else if(calculoRiesgo == 4){
                            if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                                suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                        entrepisosLeve, entrepisosModerado,
                                        entrepisosFuerte, entrepisosSevero);
                            }else{
                                suggestDEE = "";
                            }
                        }

                        // Each level ends the same way: write suggestDEE to the label and colour
                        // it; an empty suggestDEE gives an empty label in BLANCO.
                        suggestionDEE.setText(suggestDEE);
                        habitabilityColorText(suggestDEE, suggestionDEE);



                    }else if (calculoRiesgo == 1){
                        if(columnasDamage == MAX_PORCENTAJE_DANOS){
                            suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                    columnasLeve, columnasModerado,
                                    columnasFuerte, columnasSevero);

                        }else{
                            suggestDEE = "";
                        }
                    }else if (calculoRiesgo == 2){
                        if(vigasDamage == MAX_PORCENTAJE_DANOS){
                            suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                    vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }else if(calculoRiesgo == 3){
                        if(nudosDamage == MAX_PORCENTAJE_DANOS){
                            suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                    nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }else if(calculoRiesgo == 4){
                        if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                            suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                    entrepisosLeve, entrepisosModerado,
                                    entrepisosFuerte, entrepisosSevero);
                        }else{
                            suggestDEE = "";
                        }
                    }

                    suggestionDEE.setText(suggestDEE);
                    habitabilityColorText(suggestDEE, suggestionDEE);



                }else if (calculoRiesgo == 1){
                    if(columnasDamage == MAX_PORCENTAJE_DANOS){
                        suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                                columnasLeve, columnasModerado,
                                columnasFuerte, columnasSevero);

                    }else{
                        suggestDEE = "";
                    }
                }else if (calculoRiesgo == 2){
                    if(vigasDamage == MAX_PORCENTAJE_DANOS){
                        suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                                vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                    }else{
                        suggestDEE = "";
                    }
                }else if(calculoRiesgo == 3){
                    if(nudosDamage == MAX_PORCENTAJE_DANOS){
                        suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                                nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                    }else{
                        suggestDEE = "";
                    }
                }else if(calculoRiesgo == 4){
                    if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                        suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                                entrepisosLeve, entrepisosModerado,
                                entrepisosFuerte, entrepisosSevero);
                    }else{
                        suggestDEE = "";
                    }
                }

                suggestionDEE.setText(suggestDEE);
                habitabilityColorText(suggestDEE, suggestionDEE);




            }else if (calculoRiesgo == 1){
                if(columnasDamage == MAX_PORCENTAJE_DANOS){
                    suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                            columnasLeve, columnasModerado,
                            columnasFuerte, columnasSevero);

                }else{
                    suggestDEE = "";
                }
            }else if (calculoRiesgo == 2){
                if(vigasDamage == MAX_PORCENTAJE_DANOS){
                    suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                            vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
                }else{
                    suggestDEE = "";
                }
            }else if(calculoRiesgo == 3){
                if(nudosDamage == MAX_PORCENTAJE_DANOS){
                    suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                            nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
                }else{
                    suggestDEE = "";
                }
            }else if(calculoRiesgo == 4){
                if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                    suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                            entrepisosLeve, entrepisosModerado,
                            entrepisosFuerte, entrepisosSevero);
                }else{
                    suggestDEE = "";
                }
            }

            suggestionDEE.setText(suggestDEE);
            habitabilityColorText(suggestDEE, suggestionDEE);




        }else if (calculoRiesgo == 1){
            if(columnasDamage == MAX_PORCENTAJE_DANOS){
                suggestDEE = habitabilityClassificationDEE(columnasNinguno,
                        columnasLeve, columnasModerado,
                        columnasFuerte, columnasSevero);

            }else{
                suggestDEE = "";
            }
        }else if (calculoRiesgo == 2){
            if(vigasDamage == MAX_PORCENTAJE_DANOS){
                suggestDEE = habitabilityClassificationDEE(vigasNinguno,
                        vigasLeve, vigasModerado, vigasFuerte, vigasSevero);
            }else{
                suggestDEE = "";
            }
        }else if(calculoRiesgo == 3){
            if(nudosDamage == MAX_PORCENTAJE_DANOS){
                suggestDEE = habitabilityClassificationDEE(nudosNinguno,
                        nudosLeve, nudosModerado, nudosFuerte, nudosSevero);
            }else{
                suggestDEE = "";
            }
        }else if(calculoRiesgo == 4){
            if(entrepisosDamage == MAX_PORCENTAJE_DANOS){
                suggestDEE = habitabilityClassificationDEE(entrepisosNinguno,
                        entrepisosLeve, entrepisosModerado,
                        entrepisosFuerte, entrepisosSevero);
            }else{
                suggestDEE = "";
            }
        }

        // Final write for a row picked at the severo level, or an empty one when no row offered a
        // value there.
        suggestionDEE.setText(suggestDEE);
        habitabilityColorText(suggestDEE, suggestionDEE);

    }

    /**
     * method for set habitability classification for DEE Assessment
     *
     * */
    public String habitabilityClassificationDEE(EditText ninguno_et, EditText leve_et,
                                                EditText moderado_et, EditText fuerte_et, EditText severo_et){

        // Conditions are tried top to bottom and the first that holds wins, so each later
        // condition only sees shares that failed every earlier one.
        String ClaHabitabilidad = "";

        int ninguno = getIntValueFromEditText(ninguno_et);
        int leve = getIntValueFromEditText(leve_et);
        int moderado = getIntValueFromEditText(moderado_et);
        int fuerte = getIntValueFromEditText(fuerte_et);
        int severo = getIntValueFromEditText(severo_et);

        // A severo share over 15, a fuerte share over 30 or a moderado share over 60 gives
        // "Peligro de colapso".
        if(severo > 15){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo <= 15 && fuerte > 30){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo <= 15 && fuerte <= 30 && moderado > 60){
            ClaHabitabilidad = "Peligro de colapso";
        }else if(severo >= 5 && severo <= 15 && fuerte <= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo <= 15 && fuerte >= 10 && fuerte <= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo <= 15 && fuerte <= 30 && moderado >= 30 && moderado <= 60){
            ClaHabitabilidad = "No habitable";
        }else if(severo < 5 && fuerte < 10 && moderado < 30 && leve > 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo >= 1 && severo <= 5 && fuerte <= 10 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo <= 5 && fuerte >= 1 && fuerte <= 10 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo <= 5 && fuerte <= 10 && moderado >= 1 && moderado <= 30 && leve < 30){
            ClaHabitabilidad = "Uso restringido";
        }else if(severo < 1 && fuerte < 1 && moderado < 1 && leve < 30){
            ClaHabitabilidad = "Habitable";
        }else if(ninguno == 100){
            ClaHabitabilidad = "Habitable";
        }
        return ClaHabitabilidad;
    }

    /**
     * Maps the largest of four offered values to its row number. Ties go to the first row in the
     * order columnas, vigas, nudos, entrepisos: 30, 30, 0, 0 gives 1. A largest value of 0 returns
     * 0 before any row is compared, so a row offering 0 is never picked.
     */
    int getMaxValueDEE(int columnas, int vigas, int nudos, int entrepisos){
        int elementoAfectado = 0;
        int MaxColumn = maxScoreDEE(columnas, vigas, nudos, entrepisos);
        if(MaxColumn == 0)
        {
            elementoAfectado= 0;
        }
        else if (MaxColumn == columnas)
        {
            elementoAfectado= 1;
        }
        else if (MaxColumn == vigas)
        {
            elementoAfectado= 2;
        }
        else if (MaxColumn == nudos)
        {
            elementoAfectado= 3;
        }
        else if (MaxColumn == entrepisos)
        {
            elementoAfectado= 4;
        }
        return elementoAfectado;
    }

    public int maxScoreDEE(int columnas, int vigas, int nudos, int entrepisos){
        // Largest of the four values; all zeros give 0.
        return Math.max(Math.max(Math.max(columnas, vigas), nudos), entrepisos);
    }

    public String habitabilityClassificationPE(Spinner estructuraVecina, Spinner eventoAdverso){
        // The result stays empty when no rule matches, for example when eveAdv reads "No" and
        // edVec is neither "Si" nor "No".
        String ClaHabitabilidad = "";
        String estructuraVecinaString = String.valueOf(estructuraVecina.getSelectedItem().toString());
        String eventoAdversoString =  String.valueOf(eventoAdverso.getSelectedItem().toString());

        // An undetermined neighbour decides first, before eveAdv is read.
        if(estructuraVecinaString.equalsIgnoreCase("No se pudo determinar")){
            ClaHabitabilidad = "No habitable"; //No habitable
        }
        else if(eventoAdversoString.equalsIgnoreCase("Si")){
           ClaHabitabilidad = "No habitable"; //No habitable
        }
        else if(eventoAdversoString.equalsIgnoreCase("No")){
            // With no adverse event, the neighbour answer sets the level.
            if(estructuraVecinaString.equalsIgnoreCase("Si")){
              ClaHabitabilidad = "Uso restringido";  //Uso restringido
            }
            else if(estructuraVecinaString.equalsIgnoreCase("No")){
               ClaHabitabilidad = "Habitable";  //Habitable
            }
        }
        return  ClaHabitabilidad;
    }

    public String habitabilityFinalClassification(Spinner claEGE, Spinner claPG, Spinner claDEA, Spinner claDEE, Spinner claPE){
        // A null spinner gives an empty text and a score of 0, and any null spinner leaves the
        // combined result empty.
        String ClaHabitabilidad = "";
        String claEGEString = claEGE == null ? "" : String.valueOf(claEGE.getSelectedItem().toString());
        String claPGString = claPG == null ? "" : String.valueOf(claPG.getSelectedItem().toString());
        String claDEAString = claDEA == null ? "" : String.valueOf(claDEA.getSelectedItem().toString());
        String claDEEString =  claDEE == null ? "" : String.valueOf(claDEE.getSelectedItem().toString());
        String claPEString =  claPE == null ? "" : String.valueOf(claPE.getSelectedItem().toString());
        int scoreEGE=0,scorePG=0,scoreDEA=0,scoreDEE=0,scorePE=0,totalScore=0;

        if(claEGE != null){
            // Texts outside the four ratings, such as the "Opciones" prompt, score 0 and so cannot
            // make the result milder.
            scoreEGE = maxHabitabilityClassification(claEGEString);
        }
        if(claPG!= null){
            scorePG = maxHabitabilityClassification(claPGString);
        }
        if(claDEA!= null){
            scoreDEA = maxHabitabilityClassification(claDEAString);
        }
        if(claDEE!= null){
            scoreDEE = maxHabitabilityClassification(claDEEString);
        }
        if(claPE!= null){
            scorePE = maxHabitabilityClassification(claPEString);
        }
        if(claEGE != null && claPG!= null && claDEA!= null && claDEE!= null && claPE!= null){
            // The worst score wins. Example: scores 2, 1, 4, 1, 3 give 4, "Peligro de colapso";
            // five scores of 0 give an empty suggestion.
            totalScore = maxScoreHabitability(scoreEGE, scorePG, scoreDEA, scoreDEE, scorePE);
            ClaHabitabilidad = suggestionHabitability(totalScore);

        }
        return  ClaHabitabilidad;

        /**
         * 1: Habitabilidad habitable
         * 2: Habitabilidad: Uso restringido,
         * 3: Habitabilidad: No habitable,
         * 4: Habitabilidad: Peligro de colapso
         */
    }

    /**
     * Ranks the four ratings from 1 for "Habitable" to 4 for "Peligro de colapso", ignoring case;
     * any other text scores 0.
     */
    public int maxHabitabilityClassification(String classification){
        int maxClassification = 0;
        if (classification.equalsIgnoreCase("Habitable"))
        {
            maxClassification = 1; //Habitable
        }
        else if (classification.equalsIgnoreCase("Uso restringido"))
        {
            maxClassification = 2; //Uso restringido
        }
        else if (classification.equalsIgnoreCase("No habitable"))
        {
            maxClassification = 3; //No habitable
        }
        else if (classification.equalsIgnoreCase("Peligro de colapso"))
        {
            maxClassification = 4; //Peligro de colapso
        }
        return maxClassification;
    }

    public int maxScoreHabitability(int claEGE, int claPG, int claDEA, int claDEE, int claPE){
        // Largest of the five scores; a higher score means a worse rating.
        return Math.max(Math.max(Math.max(Math.max(claEGE, claPG), claDEA), claDEE), claPE);
    }

    /**
     * Inverse of maxHabitabilityClassification; any score outside 1 to 4, 0 included, gives an
     * empty text.
     */
    public String suggestionHabitability(int score){
        String claHabitabilidad = "";
        if (score == 1){
            claHabitabilidad = "Habitable"; //Habitable
        }
        else if (score == 2)
        {
            claHabitabilidad = "Uso restringido"; //Uso restringido
        }
        else if (score == 3)
        {
            claHabitabilidad = "No habitable"; //No habitable
        }
        else if (score == 4)
        {
            claHabitabilidad = "Peligro de colapso";
        }
        return claHabitabilidad;
    }
    /**
     * Returns false while either spinner still shows "Opciones", ignoring case; used by the two
     * answer listeners of the external threat section.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * Three-spinner form of the prompt check, used by the existeColapso, desvEd and fallaCimen
     * listeners and by the falTal, aseSub and griTer listeners.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones") || answer3.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * Returns false while any of the five spinners still shows the "Opciones" prompt, ignoring case.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3, Spinner ans4, Spinner ans5)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());
        String answer4 = String.valueOf(ans4.getSelectedItem().toString());
        String answer5 = String.valueOf(ans5.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones") || answer3.equalsIgnoreCase("Opciones") || answer4.equalsIgnoreCase("Opciones") || answer5.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * The same prompt check, applied to all eleven spinners.
     */
    public boolean verifiedAnswers(Spinner ans1, Spinner ans2, Spinner ans3, Spinner ans4, Spinner ans5,
                                   Spinner ans6, Spinner ans7, Spinner ans8, Spinner ans9, Spinner ans10,
                                   Spinner ans11)
    {
        boolean verifiedAnswer = false;
        String answer1 = String.valueOf(ans1.getSelectedItem().toString());
        String answer2 = String.valueOf(ans2.getSelectedItem().toString());
        String answer3 = String.valueOf(ans3.getSelectedItem().toString());
        String answer4 = String.valueOf(ans4.getSelectedItem().toString());
        String answer5 = String.valueOf(ans5.getSelectedItem().toString());
        String answer6 = String.valueOf(ans6.getSelectedItem().toString());
        String answer7 = String.valueOf(ans7.getSelectedItem().toString());
        String answer8 = String.valueOf(ans8.getSelectedItem().toString());
        String answer9 = String.valueOf(ans9.getSelectedItem().toString());
        String answer10 = String.valueOf(ans10.getSelectedItem().toString());
        String answer11 = String.valueOf(ans11.getSelectedItem().toString());

        if (answer1.equalsIgnoreCase("Opciones") || answer2.equalsIgnoreCase("Opciones") || answer3.equalsIgnoreCase("Opciones") ||
                answer4.equalsIgnoreCase("Opciones") || answer5.equalsIgnoreCase("Opciones") || answer6.equalsIgnoreCase("Opciones")
                || answer7.equalsIgnoreCase("Opciones") || answer8.equalsIgnoreCase("Opciones") || answer9.equalsIgnoreCase(("Opciones"))
                || answer10.equalsIgnoreCase("Opciones") || answer11.equalsIgnoreCase("Opciones"))
            verifiedAnswer = false;
        else verifiedAnswer = true;
        return verifiedAnswer;
    }

    /**
     * Blanks tv only when all four switches are off; each switch handler calls it after the
     * clicked switch has already turned off.
     */
    public void allSwitchOff(Switch columnasSwitch, Switch vigasSwitch, Switch nudosSwitch, Switch entrepisosSwitch, TextView tv)
    {
        if (!columnasSwitch.isChecked() && !vigasSwitch.isChecked() && !nudosSwitch.isChecked() && !entrepisosSwitch.isChecked())
            tv.setText("");
    }

    /**
     * Shows suggestCGD in a long toast and in suggestionCGD once all five rating spinners are
     * assigned. It shows the value last computed, even if some ratings still read "Opciones" then;
     * exceptions are dropped.
     */
    public void printFinalCGD(){
        try {
            if(claEGE != null && claPG!= null && claDEA!= null && claDEE!= null && claPE!= null){
                Toast.makeText(this, "suggestCGD->" + suggestCGD, Toast.LENGTH_LONG).show();
                suggestionCGD.setText(suggestCGD);
            }
        }catch (Exception e){

        }
    }
}
