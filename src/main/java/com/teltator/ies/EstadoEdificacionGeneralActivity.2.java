package com.teltator.ies;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import com.teltator.ies.filters.MinMaxFilter;
import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

/**
 * Actividad del estado general de la edificación
 */

public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    Spinner acaExt;
    Spinner aseSub;
    Spinner bal;
    Button btnCGD;
    Button btnDEA;
    Button btnDEE;
    Button btnEGE;
    Button btnPE;
    Button btnPG;
    Spinner cieRas;
    Spinner claCGD;
    Spinner claDEA;
    Spinner claDEE;
    Spinner claEGE;
    Spinner claPE;
    Spinner claPG;
    Spinner claPRE;
    EditText clp;
    String clpString;
    String colfString;
    String collString;
    String colmString;
    String colnString;
    public TextView colorHabitabilidadCGD;
    public TextView colorHabitabilidadDEA;
    public TextView colorHabitabilidadDEE;
    public TextView colorHabitabilidadEGE;
    public TextView colorHabitabilidadPE;
    public TextView colorHabitabilidadPG;
    String colsString;
    Boolean columnasBoolean;
    EditText columnasFuerte;
    LinearLayout columnasLayout;
    EditText columnasLeve;
    EditText columnasModerado;
    EditText columnasNinguno;
    LinearLayout columnasNumberLayout;
    EditText columnasSevero;
    Switch columnasSwitch;
    TextView countComCPRE;
    Spinner cub;
    Spinner desvEd;
    Spinner ducVen;
    Spinner edVec;
    String entfString;
    String entlString;
    String entmString;
    String entnString;
    Boolean entrepisosBoolean;
    EditText entrepisosFuerte;
    LinearLayout entrepisosLayout;
    EditText entrepisosLeve;
    EditText entrepisosModerado;
    EditText entrepisosNinguno;
    LinearLayout entrepisosNumberLayout;
    EditText entrepisosSevero;
    Switch entrepisosSwitch;
    String entsString;
    Spinner esc;
    Spinner eveAdv;
    Spinner existeColapso;
    Spinner falTal;
    Spinner fallaCimen;
    Spinner griTer;
    Spinner insAREG;
    Spinner insEdif;
    Spinner murDiv;
    Spinner murFacAnt;
    TextView niMayDanText;
    EditText nivMayDan;
    String nudfString;
    String nudlString;
    String nudmString;
    String nudnString;
    Boolean nudosBoolean;
    EditText nudosFuerte;
    LinearLayout nudosLayout;
    EditText nudosLeve;
    EditText nudosModerado;
    EditText nudosNinguno;
    LinearLayout nudosNumberLayout;
    EditText nudosSevero;
    Switch nudosSwitch;
    String nudsString;
    int numeroCDEE;
    int numeroCGD;
    int numeroCPE;
    int numeroClp;
    int numeroEdVec;
    int numeroEveAdv;
    int numeroInsEdif;
    EditText paa;
    String paaString;
    String pisoString;
    RadioGroup radInstalaciones;
    SessionManager session;
    ComentariosManager sessionCom;
    ContactoManager sessionCon;
    CondicionesPreexistentesManager sessionCondPre;
    DesEstManager sessionDesEst;
    EfectosContactoManager sessionEfeCon;
    EstEdiGenManager sessionEstEdGen;
    IdeEdManager sessionIdeEd;
    MenuBotonPrincipalManager sessionMbp;
    RecMedSegManager sessionRecMedSeg;
    TextView suggestionCGD;
    TextView suggestionDEA;
    TextView suggestionDEE;
    TextView suggestionEGE;
    TextView suggestionPE;
    TextView suggestionPG;
    TabHost tabs;
    Spinner tanEle;
    Spinner vidExt;
    Boolean vigasBoolean;
    EditText vigasFuerte;
    LinearLayout vigasLayout;
    EditText vigasLeve;
    EditText vigasModerado;
    EditText vigasNinguno;
    LinearLayout vigasNumberLayout;
    EditText vigasSevero;
    Switch vigasSwitch;
    String vigfString;
    String viglString;
    String vigmString;
    String vignString;
    String vigsString;
    /**
     * Latest suggestion computed for each section. It is overwritten on every real answer, even
     * when the label does not show it because an answer in that section is still missing.
     */
    String suggestEGE = "";
    String suggestPG = "";
    String suggestDEA = "";
    String suggestPE = "";
    String suggestCGD = "";
    /**
     * Guards the one-time block at the end of onCreate: the help dialog plus the restore of stored
     * answers.
     */
    Boolean dialogoInicio = false;
    int numeroCol = 0;
    int numeroDes = 0;
    int numeroCim = 0;
    int numeroCEGE = 0;
    /**
     * Per-section completion flags read from EstEdiGenManager. All five must be true before the
     * global rating spinner claCGD is shown.
     */
    boolean tabA_ = false;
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
     * -1 means no instalaciones radio button is stored. RadioGroup.check(-1) clears the group, and
     * the instalaciones spinner is only forced visible for values of 0 or more.
     */
    int numeroRG = -1;
    boolean tabC_ = false;
    int numeroFalTal = 0;
    int numeroAsen = 0;
    int numeroGri = 0;
    int numeroCPG = 0;
    boolean tabB_ = false;
    boolean tabD_ = false;
    boolean tabE_ = false;
    /**
     * Stored final ratings kept as text. A key that was never saved leaves null here, not an empty
     * string.
     */
    String claEGE_ = "";
    String claPG_ = "";

    /**
     * Builds the screen in a fixed order: session managers and the login check, the stored section
     * results, views and listeners for sections 3.1 to 3.5 and the global rating, the six tabs,
     * and finally the stored answers. The answers must be put back last. By then every listener,
     * filter and watcher is attached, so restored values go through the same handlers as user
     * input. The handlers also read fields that are assigned further down in this method. That
     * works only because Spinner delivers selection callbacks after layout, which happens once
     * onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estado_edificacion_general);
        // Sesiones
        session = new SessionManager(getApplicationContext());
        // Every manager gets the application context, so none of them holds a reference to this
        // activity after it is destroyed.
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
        // Read once, before any view is bound. estEdMap is the same store that is read again as
        // EstEdifGenMap during the restore.
        claEGE_ = (String) estEdMap.get("cegestring");
        claPG_ = (String) estEdMap.get("cpgstring");
        claDEA_ = (String) estEdMap.get("cdeastring");
        claDEE_ = (String) estEdMap.get("cdeestring");
        claPE_ = (String) estEdMap.get("cpestring");

        // 3.1 Clasificación global de la edificación por recorrido (CGER)
        suggestionEGE = (TextView) findViewById(R.id.tv_suggestion_ege);
        // Existe colapso
        existeColapso = (Spinner) findViewById(R.id.sp_existe_colapso);
        // Any of the three 3.1 spinners recomputes from all three, so the order in which they are
        // answered does not change the result. desvEd and fallaCimen are still unassigned at this
        // point. The handler relies on being called only after onCreate has assigned them.
        existeColapso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                        // Position 0 means no answer and clears the label.
                                                        // Any higher position computes suggestEGE. The label
                                                        // shows it only when verifiedAnswers accepts all
                                                        // three spinners, so a partly answered section keeps
                                                        // whatever text the label already had.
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
                                                            // Only 0 clears the label. A negative position, such
                                                            // as AdapterView.INVALID_POSITION, leaves the text
                                                            // untouched.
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
        // Same three-spinner rule as existeColapso. The three 3.1 handlers must stay identical, or
        // the shown suggestion would depend on which spinner changed last.
        desvEd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Last of the three 3.1 inputs to be assigned. From here on, all three fields the handlers
        // read are non-null.
        fallaCimen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                 @Override
                                                 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Calificación del riesgo global de la edificación por recorrido (Ee)
        claEGE = (Spinner) findViewById(R.id.sp_cla_ege);
        // The evaluator's own rating for 3.1. It feeds the global suggestion in suggestionCGD, not
        // the 3.1 suggestion. Both suggestionCGD and colorHabitabilidadEGE are looked up later in
        // onCreate.
        claEGE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 // putRiskColor receives the entry's text, not its
                                                 // index. Renaming an entry in this spinner's array
                                                 // changes what it is given.
                                                 String itemEGE = parent.getItemAtPosition(position).toString();
                                                 // Runs for every position, 0 included, and before
                                                 // the position test. Clearing the rating back to 0
                                                 // still repaints colorHabitabilidadEGE.
                                                 putRiskColor(colorHabitabilidadEGE, itemEGE, parent);
                                                 if (position > 0) {
                                                     // The global suggestion always takes all five
                                                     // section ratings in this order: EGE, PG, DEA, DEE,
                                                     // PE. The five rating handlers must pass them
                                                     // identically.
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
                                                         // Shown only once all five ratings pass
                                                         // verifiedAnswers. With one rating missing, the
                                                         // global label keeps its previous text.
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
        // Color de habitabilidad Estado general de la edificacion
        colorHabitabilidadEGE = (TextView) findViewById(R.id.color_habitabilidad_ege);
        // Boton 3.1
        btnEGE = (Button) findViewById(R.id.btn_ege);
        // Clicks go to this activity's onClick, which is shared with the other section buttons and
        // the four damage switches.
        btnEGE.setOnClickListener(this);

        // 3.2 Clasificación del daño en elementos arquitectonicos (CDEA)
        suggestionDEA = (TextView) findViewById(R.id.tv_suggestion_dea);
        // Muros de fachada o antepechos
        murFacAnt = (Spinner) findViewById(R.id.sp_mur_fac_ant);
        // First of the eleven 3.2 inputs. Every one of them recomputes suggestDEA from all eleven.
        // insAREG, ducVen and tanEle are assigned much later in onCreate.
        murFacAnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    if (position > 0) {
                                                        // Arguments are positional. The order murFacAnt,
                                                        // vidExt, acaExt, murDiv, bal, cieRas, cub, esc,
                                                        // insAREG, ducVen, tanEle must match the method's
                                                        // parameters and be the same in all eleven handlers.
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
                                                        // A single unanswered 3.2 spinner blocks the label
                                                        // update. The computed suggestDEA is still kept in
                                                        // the field.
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
        // Vidrios exteriores
        vidExt = (Spinner) findViewById(R.id.sp_vid_ext);
        // Same body as the murFacAnt handler. A change to one 3.2 handler has to be repeated in
        // all eleven.
        vidExt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Acabados exteriores
        acaExt = (Spinner) findViewById(R.id.sp_aca_ext);
        // Third 3.2 input. It follows the same recompute-then-verify sequence as the other ten.
        acaExt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Muros divisorios
        murDiv = (Spinner) findViewById(R.id.sp_mur_div);
        // Fourth 3.2 input. The argument list is identical to the other handlers, including
        // insAREG, whose visibility depends on the instalaciones radio group.
        murDiv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Balcones
        bal = (Spinner) findViewById(R.id.sp_bal);
        // Fifth 3.2 input. Position 0 clears suggestionDEA even if the other ten are answered.
        bal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Cielos rasos
        cieRas = (Spinner) findViewById(R.id.sp_cie_ras);
        // Sixth 3.2 input, with the same rules as the rest of the section.
        cieRas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Cubierta
        cub = (Spinner) findViewById(R.id.sp_cub);
        // Seventh 3.2 input, with the same rules as the rest of the section.
        cub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Escaleras
        esc = (Spinner) findViewById(R.id.sp_esc);
        // Eighth 3.2 input, with the same rules as the rest of the section.
        esc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Instalaciones
        radInstalaciones = (RadioGroup) findViewById(R.id.radio_instalaciones);
        // insAREG is passed to the 3.2 classification and to verifiedAnswers whether or not it is
        // visible. The restore block makes it visible only when a radio button is stored.
        insAREG = (Spinner) findViewById(R.id.sp_ins_AREG);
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
        // Tenth 3.2 input. tanEle, the eleventh, is still unassigned here.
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
        // Last 3.2 input to be assigned. After this, every field the 3.2 handlers read is set.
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
        // Rating for 3.2. Like the other four ratings, it repaints its color view for every
        // position and recomputes the global suggestion only for positions above 0.
        claDEA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 // The text of the chosen entry is what putRiskColor
                                                 // gets.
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
        // Handled in this activity's onClick.
        btnDEA.setOnClickListener(this);

        // 3.3 Clasificación de pavimentos y estructuras geotecnicas (CPG)
        suggestionPG = (TextView) findViewById(R.id.tv_suggestion_pg);
        // Falla por talud
        falTal = (Spinner) findViewById(R.id.sp_fal_tal);
        // Asentamiento o hundimiento del suelo
        aseSub = (Spinner) findViewById(R.id.sp_ase_sub);
        // Grietas o hundimiento del terreno
        griTer = (Spinner) findViewById(R.id.sp_gri_ter);
        // Unlike 3.1 and 3.2, all three 3.3 spinners are looked up before any of their listeners
        // is attached. The 3.3 handlers therefore never read an unassigned spinner.
        falTal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
                                                     // Argument order falTal, aseSub, griTer must be the
                                                     // same in all three 3.3 handlers.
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
        // Same rule as falTal. Any 3.3 answer recomputes from all three.
        aseSub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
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
        // Last 3.3 input, with the same rule as the other two.
        griTer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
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
        // Rating for 3.3. It feeds the five-rating global suggestion.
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
        btnPG.setOnClickListener(this);

        // 3.4 Clasificación del daño en elementos estructurales (CED)
        suggestionDEE = (TextView) findViewById(R.id.tv_suggestion_dee);
        // Nivel con Mayor daño
        nivMayDan = (EditText) findViewById(R.id.nivel_mas_dano);
        // Clears the field's background drawable, so only its text shows.
        nivMayDan.setBackgroundColor(Color.TRANSPARENT);
        niMayDanText = (TextView) findViewById(R.id.nivel_mas_dano_text);
        // The number of levels comes from the identification section's store, not from this
        // section. It may be empty.
        HashMap<String, String> ideEdMap = sessionIdeEd.getIdeEdDetails();
        // If "levels" is absent, get returns null and isEmpty throws. The empty catch then leaves
        // nivMayDan without a range filter and the label as laid out.
        try {
            if (!ideEdMap.get("levels").isEmpty()) {
                // Both bounds are passed to MinMaxFilter as strings. With "levels" equal to "5",
                // the upper bound passed is "5" and the label reads the emd string followed by "
                // (Máximo 5)".
                nivMayDan.setFilters(new InputFilter[]{new MinMaxFilter("0", (String) ideEdMap.get("levels"))});
                niMayDanText.setText(getString(R.string.emd) + " (Máximo " + (String) ideEdMap.get("levels") + ")");
            } else {
                // An empty levels value installs no range filter, and the label shows the emd
                // string without a maximum.
                if (ideEdMap.get("levels").isEmpty()) {
                    niMayDanText.setText(getString(R.string.emd));
                }
            }
        } catch (Exception e) {
        }
        // Columnas Switch
        columnasSwitch = (Switch) findViewById(R.id.columnasSwitch);
        // The switches use OnClickListener, not a checked-change listener. setChecked from code
        // does not reach onClick, so the restore through putSwitchState does not go through this
        // handler.
        columnasSwitch.setOnClickListener(this);
        // Each switch is paired with a header layout and a number layout. All three are handed
        // together to putSwitchState during the restore.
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
        // Each of the twenty damage fields is bounded on its own to 0–100. Nothing here relates
        // the five values of one element to each other.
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
        // Any edit in any of the twenty damage fields runs the same recompute. That recompute
        // covers the DEE damage color and classification, so which field triggered it does not
        // matter.
        columnasNinguno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception from the recompute is dropped, so an edit never closes the
                // activity. Whatever the method had already applied before throwing stays on
                // screen.
                try {
                    putDamageColorAndhabitabilityClassificationDEE();
                } catch (Exception e) {
                }
            }
        });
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
        // Last columnas field. Its catch block swallows exceptions like the others.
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
        // Vigas group: the same recompute and the same dropped exceptions as the columnas
        // watchers.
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
        // Nudos group: the same recompute and the same dropped exceptions.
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
        // Entrepisos group: the same recompute and the same dropped exceptions.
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
        // Rating for 3.4. This one is chosen by the evaluator and is not driven by the damage
        // fields, although the damage recompute runs alongside it.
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
        // 3.5 takes two inputs, and either one recomputes from both. eveAdv is assigned right
        // after this listener.
        edVec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                if (position > 0) {
                                                    // Argument order edVec, eveAdv must be the same in
                                                    // both 3.5 handlers.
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
        // Second 3.5 input, with the same rule as edVec.
        eveAdv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                             @Override
                                             public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                 if (position > 0) {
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
        // Fifth rating, and the last one in the argument list of the global suggestion.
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
        btnPE.setOnClickListener(this);

        // No watcher is attached, so edits here trigger no recompute. The value is only restored
        // below.
        paa = (EditText) findViewById(R.id.paa);
        paa.setBackgroundColor(Color.TRANSPARENT);
        // Same 0–100 bound as the damage fields.
        paa.setFilters(new InputFilter[]{new MinMaxFilter("0", "100")});
        // Comentarios clasificación previa
        countComCPRE = (TextView) findViewById(R.id.count_com_cpre);
        clp = (EditText) findViewById(R.id.comentarios_cla_pre);
        // The 140 here and the 140 in the counter must change together, or the counter would show
        // a wrong remaining count.
        clp.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(140)
        });
        clp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Counts from the field's full text, not from the change arguments. For example,
                // 25 characters typed show " 115 caracteres restantes".
                countComCPRE.setText(" " + String.valueOf(140 - clp.getText().length()) + " caracteres restantes");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Calificación Global de la Edificación (CGD)
        suggestionCGD = (TextView) findViewById(R.id.tv_suggestion_cgd);
        // claCGD, claPRE and insEdif all report to this activity's onItemSelected, which has to
        // tell them apart by the view it receives.
        claCGD = (Spinner) findViewById(R.id.sp_cla_cgd);
        claCGD.setOnItemSelectedListener(this);
        claPRE = (Spinner) findViewById(R.id.sp_cla_pre);
        claPRE.setOnItemSelectedListener(this);
        insEdif = (Spinner) findViewById(R.id.sp_ins_edi);
        insEdif.setOnItemSelectedListener(this);
        colorHabitabilidadCGD = (TextView) findViewById(R.id.color_habitabilidad_cgd);
        btnCGD = (Button) findViewById(R.id.btn_cgd);
        btnCGD.setOnClickListener(this);

        // Configurar Tabs
        Resources res = getResources();
        // A TabHost outside a TabActivity must be given setup() before addTab. It also needs the
        // android.R.id.tabhost id so that the framework's tab widget and content layout are found.
        tabs = (TabHost) findViewById(android.R.id.tabhost);
        tabs.setup();

        // Tab indices 0–5 follow the order of addTab here: 3.1 to 3.5, then the save tab.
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
        // The sixth tab has no label text, only the save icon.
        spec.setIndicator("", res.getDrawable(android.R.drawable.ic_menu_save));
        tabs.addTab(spec);

        // The screen always opens on 3.1, whatever tab was shown before.
        tabs.setCurrentTab(0);

        // Ventana emergente al entrar a la actividad
        if (!dialogoInicio) {
            // Set first, so the block does not run again for this instance.
            dialogoInicio = true;
            // The help dialog is created before the stored answers are put back.
            createHelpEstadoEdificacionDialog();
            // Valores de la sesion
            numeroCol = sessionEstEdGen.getColapso();
            numeroDes = sessionEstEdGen.getDesviacion();
            numeroCim = sessionEstEdGen.getCimentacion();
            numeroCEGE = sessionEstEdGen.getCEGE();
            // Completion flag for 3.1. It is read here but used only in allTabsCompleted below.
            tabA_ = sessionEstEdGen.getTabA();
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
            // numeroRG is handed to the radio group as the id to check and to insAREG as a
            // position.
            numeroRG = sessionEstEdGen.getRG();
            // With -1 the group ends up with nothing checked.
            radInstalaciones.check(numeroRG);
            // Only a stored value of 0 or more forces insAREG visible. Otherwise it keeps the
            // visibility set in the layout.
            if (numeroRG >= 0) {
                insAREG.setVisibility(View.VISIBLE);
                insAREG.setSelection(numeroRG);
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
            // Runs after setSelection(numeroRG), so numeroIns is the last value applied to
            // insAREG.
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
            columnasBoolean = sessionEstEdGen.getColumnasSwitch();
            vigasBoolean = sessionEstEdGen.getVigasSwitch();
            nudosBoolean = sessionEstEdGen.getNudosSwitch();
            entrepisosBoolean = sessionEstEdGen.getEntrepisosSwitch();
            tabD_ = sessionEstEdGen.getTabD();
            // The 3.4 rating is put back before the switch states and the damage numbers.
            session.putSpinnerNumber(claDEE, numeroCDEE);
            // Gets the switch, its stored state, and the two layouts it governs. This bypasses the
            // click handler entirely.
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
            // The global rating is offered only when all five section flags are true. Otherwise
            // its position is forced to 0 and the spinner is hidden, so a stored global rating
            // never comes back while a section is incomplete.
            boolean alltabs = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
            if (alltabs) {
                numeroCGD = sessionEstEdGen.getCLACGD();
                claCGD.setVisibility(View.VISIBLE);
            } else {
                numeroCGD = 0;
                claCGD.setVisibility(View.GONE);
            }
            numeroClp = sessionEstEdGen.getClasificacionPrevia();
            numeroInsEdif = sessionEstEdGen.getInspeccionEdificacion();
            // numeroCGD has already been decided by the completion check above, so a hidden claCGD
            // always receives 0.
            session.putSpinnerNumber(claCGD, numeroCGD);
            session.putSpinnerNumber(claPRE, numeroClp);
            session.putSpinnerNumber(insEdif, numeroInsEdif);
            //Sesion de numeros
            HashMap<String, String> EstEdifGenMap = sessionEstEdGen.getEstEdifGenDetails();
            colnString = (String) EstEdifGenMap.get("coln");
            collString = (String) EstEdifGenMap.get("coll");
            colmString = (String) EstEdifGenMap.get("colm");
            colfString = (String) EstEdifGenMap.get("colf");
            colsString = (String) EstEdifGenMap.get("cols");
            vignString = (String) EstEdifGenMap.get("vign");
            viglString = (String) EstEdifGenMap.get("vigl");
            vigmString = (String) EstEdifGenMap.get("vigm");
            vigfString = (String) EstEdifGenMap.get("vigf");
            vigsString = (String) EstEdifGenMap.get("vigs");
            nudnString = (String) EstEdifGenMap.get("nudn");
            nudlString = (String) EstEdifGenMap.get("nudl");
            nudmString = (String) EstEdifGenMap.get("nudm");
            nudfString = (String) EstEdifGenMap.get("nudf");
            nudsString = (String) EstEdifGenMap.get("nuds");
            entnString = (String) EstEdifGenMap.get("entn");
            entlString = (String) EstEdifGenMap.get("entl");
            entmString = (String) EstEdifGenMap.get("entm");
            entfString = (String) EstEdifGenMap.get("entf");
            entsString = (String) EstEdifGenMap.get("ents");
            pisoString = (String) EstEdifGenMap.get("piso");
            // The damage watchers are already attached. If putStringEditText sets the text, each
            // of these twenty calls runs the DEE recompute once.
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
            // nivMayDan already carries the MinMaxFilter from the levels value when one was
            // installed above.
            session.putStringEditText(nivMayDan, pisoString);
            paaString = (String) EstEdifGenMap.get("paa");
            clpString = (String) EstEdifGenMap.get("clp");
            session.putStringEditText(paa, paaString);
            // clp has its counter watcher attached before its text is put back.
            session.putStringEditText(clp, clpString);
            // Boton volver
            ActionBar actionBar = getSupportActionBar();
            // getSupportActionBar returns null when the theme provides no action bar. The up arrow
            // is then simply not enabled.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }
}
