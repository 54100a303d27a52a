package com.teltator.ies;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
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

/**
 * Screen for the general building condition. Holds the constants and the
 * view, session and state fields used by the screen.
 */
public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

    SessionManager session;

    ComentariosManager sessionCom;

    EfectosContactoManager sessionEfeCon;

    EstEdiGenManager sessionEstEdGen;

    RecMedSegManager sessionRecMedSeg;

    MenuBotonPrincipalManager sessionMbp;

    ContactoManager sessionCon;

    IdeEdManager sessionIdeEd;

    DesEstManager sessionDesEst;

    CondicionesPreexistentesManager sessionCondPre;

    /**
     * Each constant is parsed once, when the class initialises. A malformed string would make
     * Color.parseColor throw IllegalArgumentException and stop the class from loading.
     */
    public static final int VERDE = Color.parseColor("#71E881");

    public static final int BLANCO = Color.parseColor("#FFFFFF");

    /**
     * The leading 00 is the alpha byte in #AARRGGBB form, so this colour is fully transparent even
     * though its RGB part is white.
     */
    public static final int TRANSPARENTE = Color.parseColor("#00FFFFFF");

    public static final int AMARILLO = Color.parseColor("#FFEE00");

    public static final int NARANJA = Color.parseColor("#FF8000");

    public static final int ROJO = Color.parseColor("#FF0000");

    public static final int NEGRO = Color.parseColor("#000000");

    public TextView colorHabitabilidadEGE;

    public TextView colorHabitabilidadPG;

    public TextView colorHabitabilidadDEA;

    public TextView colorHabitabilidadDEE;

    public TextView colorHabitabilidadPE;

    public TextView colorHabitabilidadCGD;

    TextView suggestionEGE, suggestionPG, suggestionDEA, suggestionDEE, suggestionPE, suggestionCGD;

    TextView countComCPRE;

    TabHost tabs;

    Button btnEGE, btnPG, btnDEA, btnDEE, btnPE, btnCGD;
    /**
     * These suggestions start as empty strings rather than null, so they can be concatenated or
     * compared before anything assigns them.
     */
    String suggestEGE = "";
    String suggestPG = "";
    String suggestDEA = "";
    String suggestDEE = "";
    String suggestPE = "";
    String suggestCGD = "";
    int numeroEdVec = 0;
    int numeroInsEdif = 0;
    /**
     * These counters have no initialiser and default to 0, which is the same starting value the
     * explicitly initialised counters get.
     */
    int numeroEveAdv;
    int numeroCDEE;
    int numeroCGD;
    int numeroCPE;
    int numeroClp;
    Spinner edVec, insEdif, acaExt, aseSub, bal, cub, ducVen, esc, eveAdv, falTal, vidExt, murDiv, tanEle, fallaCimen,
            cieRas, murFacAnt, desvEd, existeColapso, griTer, insAREG;
    Spinner claEGE, claPG, claDEA, claDEE, claPE, claCGD, claPRE;
    EditText paa, nivMayDan, clp;
    RadioGroup radInstalaciones;
    /**
     * These are wrapper Booleans initialised to false. Unboxing them is safe only while they keep
     * a non-null value.
     */
    Boolean dialogoInicio = false;
    String instalacionCritica = "";
    Boolean tabA = false, tabB = false, tabC = false, tabD = false, tabE = false;

    public static final String COLAPSO = "Peligro de colapso";
    public static final String RESTRINGIDO = "Uso restringido";
    public static final String HABITABLE = "Habitable";
    public static final String NOHABITABLE = "No habitable";


    HelpManager ayuda;
    /**
     * These strings default to null until assigned, unlike the suggestion strings above.
     */
    String nudfString, nudlString, nudmString, nudnString, nudsString;
    String vigfString, viglString, vigmString, vignString, vigsString;
    String entfString, entlString, entmString, entnString, entsString;
    String colfString, collString, colmString, colnString, colsString;
    String paaString;
    String clpString;
    String pisoString;
    public static final String NADA = "";

    SharedPreferences EstEdiPreferences;

    public static final String PREF_FILE_NAME="EstEdiGenPref";

    /**
     * These Booleans default to null. Unboxing one before it is assigned throws
     * NullPointerException.
     */
    Boolean nudosBoolean, vigasBoolean, entrepisosBoolean, columnasBoolean;

    int nudosDamage, vigasDamage, entrepisosDamage, columnasDamage;

    Context context;

    public static final int MAX_PORCENTAJE_DANOS = 100;
    public static final int MAXCHARCP = 140;

    EditText nudosFuerte, nudosModerado, nudosLeve, nudosSevero, nudosNinguno,
             vigasFuerte, vigasModerado, vigasLeve, vigasSevero, vigasNinguno,
             entrepisosFuerte, entrepisosModerado, entrepisosLeve, entrepisosSevero, entrepisosNinguno,
             columnasFuerte, columnasModerado, columnasLeve, columnasSevero, columnasNinguno;
    Switch nudosSwitch, vigasSwitch, entrepisosSwitch, columnasSwitch;
    TextView niMayDanText;
    LinearLayout nudosLayout, vigasLayout, entrepisosLayout, columnasLayout;
    LinearLayout nudosNumberLayout, vigasNumberLayout, entrepisosNumberLayout, columnasNumberLayout;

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
     */
    int numeroRG = -1;
    int numeroFalTal = 0;
    int numeroAsen = 0;
    int numeroGri = 0;
    int numeroCPG = 0;

    boolean tabA_ = false, tabB_ = false, tabC_ = false, tabD_ = false, tabE_ = false;

    /**
     * These labels start empty rather than null, like the suggestion strings.
     */
    String claEGE_ = "";
    String claPG_ = "";
    String claDEA_ = "";
    String claDEE_ = "";
    String claPE_ = "";

}
