package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Keeps the answers of the building-state evaluation form in one private SharedPreferences file.
 * Every instance opens the same file, so values stay across activities and restarts until
 * logoutEstGen or closeFormEstGen clears them. All create methods share the single editor editor6.
 * Anything still staged on it, including the constructor's flag write, is saved by whichever
 * commit comes next.
 */
public class EstEdiGenManager {
    // Sessión de estado de la edificación general
    SharedPreferences prefEscGen;

    // Editor para Shared preferences
    SharedPreferences.Editor editor6;

    // Contexto
    Context _context;

    // Modo privado
    int PRIVATE_MODE = 0;

    /**
     * Name of the preferences file. Changing it leaves answers saved earlier in the old file, and
     * every getter would then return its default.
     */
    private static final String PREF_NAME = "EstEdiGenPref";

    /**
     * Flag read by isLoggedIn6. Only createCGDSession sets it to true, and after clear() removes
     * it isLoggedIn6 falls back to false.
     */
    private static final String IS_LOGIN_6 = "IsLoggedIn6";

    /**
     * The string values below are the stored keys, so changing one makes data saved under the old
     * key unreachable. Each key must keep one type. A key written with putInt has to be read with
     * getInt, because SharedPreferences throws ClassCastException when the types do not match.
     */
    public static final String KEY_COLAPSO = "colapso";
    public static final String KEY_DESVIACION = "desviacion";
    public static final String KEY_CIMENTACION = "cimentacion";
    public static final String KEY_CEGE = "cege";
    public static final String KEY_MURFACANT = "murfacant";
    public static final String KEY_VIDEXT = "vidext";
    public static final String KEY_ACAEXT = "acaext";
    public static final String KEY_MURDIV = "murdiv";
    public static final String KEY_BAL = "bal";
    public static final String KEY_CIERAS = "cieras";
    public static final String KEY_CUB = "cub";
    public static final String KEY_ESC = "esc";
    public static final String KEY_INSAREG = "insareg";
    public static final String KEY_DUCVEN = "ducven";
    public static final String KEY_TANELE = "tanele";
    public static final String KEY_CDEA = "cdea";
    public static final String KEY_RG = "rg";
    public static final String KEY_FALLATALUD = "fallatalud";
    public static final String KEY_ASENTAMIENTO = "asentamiento";
    public static final String KEY_GRIETAS = "grietas";
    public static final String KEY_CPG = "cpg";
    public static final String KEY_EDVEC = "edvec";
    public static final String KEY_EVEADV = "eveadv";
    public static final String KEY_CPE = "cpe";
    public static final String KEY_CSWITCH = "cswitch";
    public static final String KEY_VSWITCH = "vswitch";
    public static final String KEY_NSWITCH = "nswitch";
    public static final String KEY_ESWITCH = "eswitch";
    public static final String KEY_CDEE = "cdee";
    public static final String KEY_COLN = "coln";
    public static final String KEY_COLL = "coll";
    public static final String KEY_COLM = "colm";
    public static final String KEY_COLF = "colf";
    public static final String KEY_COLS = "cols";
    public static final String KEY_VIGN = "vign";
    public static final String KEY_VIGL = "vigl";
    public static final String KEY_VIGM = "vigm";
    public static final String KEY_VIGF = "vigf";
    public static final String KEY_VIGS = "vigs";
    public static final String KEY_NUDN = "nudn";
    public static final String KEY_NUDL = "nudl";
    public static final String KEY_NUDM = "nudm";
    public static final String KEY_NUDF = "nudf";
    public static final String KEY_NUDS = "nuds";
    public static final String KEY_ENTN = "entn";
    public static final String KEY_ENTL = "entl";
    public static final String KEY_ENTM = "entm";
    public static final String KEY_ENTF = "entf";
    public static final String KEY_ENTS = "ents";
    public static final String KEY_PISO = "piso";
    public static final String KEY_TABA = "taba";
    public static final String KEY_TABB = "tabb";
    public static final String KEY_TABC = "tabc";
    public static final String KEY_TABD = "tabd";
    public static final String KEY_TABE = "tabe";
    public static final String KEY_CLACGD = "clacgd";
    public static final String KEY_CLAPRE = "clapre";
    public static final String KEY_INSEDIF = "insedif";
    public static final String KEY_PAA = "paa";
    public static final String KEY_CLP = "clp";
    /**
     * The *_STRING keys are separate entries from their int counterparts, and only the String
     * create methods write them. Nothing keeps an int answer and its string in step, so one can be
     * stored while the other is still missing.
     */
    public static final String KEY_COLAPSO_STRING = "colapsostring";
    public static final String KEY_DESVIACION_STRING = "desviacionstring";
    public static final String KEY_CIMENTACION_STRING = "cimentacionstring";
    public static final String KEY_CEGE_STRING = "cegestring";
    public static final String KEY_FALLATALUD_STRING = "fallataludstring";
    public static final String KEY_ASENTAMIENTO_STRING = "asentamientostring";
    public static final String KEY_GRIETAS_STRING = "grietasstring";
    public static final String KEY_CPG_STRING = "cpgstring";
    public static final String KEY_MURFACANT_STRING = "murfacantstring";
    public static final String KEY_VIDEXT_STRING = "vidextstring";
    public static final String KEY_ACAEXT_STRING = "acaextstring";
    public static final String KEY_MURDIV_STRING = "murdivstring";
    public static final String KEY_BAL_STRING = "balstring";
    public static final String KEY_CIERAS_STRING = "cierasstring";
    public static final String KEY_CUB_STRING = "cubstring";
    public static final String KEY_ESC_STRING = "escstring";
    public static final String KEY_INSAREG_STRING = "insaregstring";
    public static final String KEY_DUCVEN_STRING = "ducvenstring";
    public static final String KEY_TANELE_STRING = "tanelestring";
    public static final String KEY_RG_STRING = "rgstring";
    public static final String KEY_CDEA_STRING = "cdeastring";
    public static final String KEY_EDVEC_STRING = "edvecstring";
    public static final String KEY_EVEADV_STRING = "eveadvstring";
    public static final String KEY_CPE_STRING = "cpestring";
    public static final String KEY_CDEE_STRING = "cdeestring";
    public static final String KEY_CLACGD_STRING = "clacgdstring";
    public static final String KEY_CLAPRE_STRING = "claprestring";
    public static final String KEY_INSEDIF_STRING = "insedifstring";

    // Constructor
    public EstEdiGenManager(Context context) {
        _context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE, so the file is readable only by
        // this app.
        prefEscGen = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the life of the object and reused by every create method.
        editor6 = prefEscGen.edit();
        // This write is only staged, not committed, so constructing an instance changes nothing on
        // disk by itself. It is staged only while the file holds no flag yet, so a create method
        // on a new instance keeps the true that an earlier createCGDSession saved.
        if (!prefEscGen.contains(IS_LOGIN_6)) {
            editor6.putBoolean(IS_LOGIN_6, false);
        }
    }

    //Crear Sessión de Evaluación de Estado de la Edificación - Respuestas
    public void createEstGenEdiSession(int co, int de, int ci, int cege, boolean taba) {
        // The four ints and the tab flag for this section go out in one commit, so they are stored
        // together.
        editor6.putInt(KEY_COLAPSO, co);
        editor6.putInt(KEY_DESVIACION, de);
        editor6.putInt(KEY_CIMENTACION, ci);
        editor6.putInt(KEY_CEGE, cege);
        editor6.putBoolean(KEY_TABA, taba);
        // commit writes synchronously on the calling thread, and its boolean result is not
        // checked.
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Estado de la Edificación - String
    public void createEsteGenEdiStringSession(String co, String de, String ci, String cege) {
        // Stored independently of the ints written by createEstGenEdiSession. getEstEdifGenDetails
        // returns these under the *_STRING keys.
        editor6.putString(KEY_COLAPSO_STRING, co);
        editor6.putString(KEY_DESVIACION_STRING, de);
        editor6.putString(KEY_CIMENTACION_STRING, ci);
        editor6.putString(KEY_CEGE_STRING, cege);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Proceso Geológico - Respuestas
    public void createProGeoSession(int fta, int ase, int gri, int cpg, boolean tabb) {
        // Same pattern as createEstGenEdiSession: four ints plus the tab flag, committed together.
        editor6.putInt(KEY_FALLATALUD, fta);
        editor6.putInt(KEY_ASENTAMIENTO, ase);
        editor6.putInt(KEY_GRIETAS, gri);
        editor6.putInt(KEY_CPG, cpg);
        editor6.putBoolean(KEY_TABB, tabb);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Proceso Geológico - String
    public void createProGeoStringSession(String fta, String ase, String gri, String cpg) {
        editor6.putString(KEY_FALLATALUD_STRING, fta);
        editor6.putString(KEY_ASENTAMIENTO_STRING, ase);
        editor6.putString(KEY_GRIETAS_STRING, gri);
        editor6.putString(KEY_CPG_STRING, cpg);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Daños a Elementos Arquitectónicos - Respuestas
    public void createDanEleArqSession(int mur, int vid, int aEx, int mDi, int Bal, int cie, int cub, int esc, int inst, int ven, int ta, int cdea, int rg, boolean tabc) {
        // Each parameter goes to its own key in this order. Bal maps to KEY_BAL, inst to
        // KEY_INSAREG, ven to KEY_DUCVEN and ta to KEY_TANELE, so arguments at call sites must
        // follow the parameter order exactly.
        editor6.putInt(KEY_MURFACANT, mur);
        editor6.putInt(KEY_VIDEXT, vid);
        editor6.putInt(KEY_ACAEXT, aEx);
        editor6.putInt(KEY_MURDIV, mDi);
        editor6.putInt(KEY_BAL, Bal);
        editor6.putInt(KEY_CIERAS, cie);
        editor6.putInt(KEY_CUB, cub);
        editor6.putInt(KEY_ESC, esc);
        editor6.putInt(KEY_INSAREG, inst);
        editor6.putInt(KEY_DUCVEN, ven);
        editor6.putInt(KEY_TANELE, ta);
        editor6.putInt(KEY_CDEA, cdea);
        editor6.putInt(KEY_RG, rg);
        editor6.putBoolean(KEY_TABC, tabc);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Daños a Elementos Arquitectónicos - String
    public void createDanEleArqStringSession(String mur, String vid, String aEx, String mDi, String Bal, String cie, String cub, String esc, String inst, String ven, String ta, String cdea, String rg) {
        // Mirrors the thirteen int keys of createDanEleArqSession under their *_STRING names, with
        // the same parameter-to-key mapping.
        editor6.putString(KEY_MURFACANT_STRING, mur);
        editor6.putString(KEY_VIDEXT_STRING, vid);
        editor6.putString(KEY_ACAEXT_STRING, aEx);
        editor6.putString(KEY_MURDIV_STRING, mDi);
        editor6.putString(KEY_BAL_STRING, Bal);
        editor6.putString(KEY_CIERAS_STRING, cie);
        editor6.putString(KEY_CUB_STRING, cub);
        editor6.putString(KEY_ESC_STRING, esc);
        editor6.putString(KEY_INSAREG_STRING, inst);
        editor6.putString(KEY_DUCVEN_STRING, ven);
        editor6.putString(KEY_TANELE_STRING, ta);
        editor6.putString(KEY_CDEA_STRING, cdea);
        editor6.putString(KEY_RG_STRING, rg);
        editor6.commit();
    }

    //Crear Sessión de Evaluación Preliminar de Edificaciones Vecinas - Respuestas
    public void createProEntSession(int edVec, int eveAdv, int claPE) {
        // Writes the same three keys as createPESession, so whichever of the two commits last
        // decides the stored values. This method leaves KEY_TABE untouched.
        editor6.putInt(KEY_EDVEC, edVec);
        editor6.putInt(KEY_EVEADV, eveAdv);
        editor6.putInt(KEY_CPE, claPE);
        editor6.commit();
    }

    //Crear Sessión de Evaluación Preliminar de Edificaciones Vecinas - String
    public void createProEntStringSession(String edVec, String eveAdv, String claPE) {
        // Shares its keys with createPEStringSession, and the last commit wins.
        editor6.putString(KEY_EDVEC_STRING, edVec);
        editor6.putString(KEY_EVEADV_STRING, eveAdv);
        editor6.putString(KEY_CPE_STRING, claPE);
        editor6.commit();
    }

    //Crear Sessión de Despiece de la Edificación - Textos
    public void createDEESession(String ColN, String ColL, String ColM, String ColF, String ColS, String VigN, String VigL, String VigM, String VigF, String VigS, String NudN, String NudL, String NudM,
                                 String NudF, String NudS, String EntN, String EntL, String EntM, String EntF, String EntS, String piso, int cdee, boolean cSwitch, boolean vSwitch, boolean nSwitch, boolean eSwitch, boolean tabd
    ) {
        // The twenty-one texts are stored as strings and come back unchanged from
        // getEstEdifGenDetails. A null argument acts as removing that key, so the map then holds
        // null for it.
        editor6.putString(KEY_COLN, ColN);
        editor6.putString(KEY_COLL, ColL);
        editor6.putString(KEY_COLM, ColM);
        editor6.putString(KEY_COLF, ColF);
        editor6.putString(KEY_COLS, ColS);
        editor6.putString(KEY_VIGN, VigN);
        editor6.putString(KEY_VIGL, VigL);
        editor6.putString(KEY_VIGM, VigM);
        editor6.putString(KEY_VIGF, VigF);
        editor6.putString(KEY_VIGS, VigS);
        editor6.putString(KEY_NUDN, NudN);
        editor6.putString(KEY_NUDL, NudL);
        editor6.putString(KEY_NUDM, NudM);
        editor6.putString(KEY_NUDF, NudF);
        editor6.putString(KEY_NUDS, NudS);
        editor6.putString(KEY_ENTN, EntN);
        editor6.putString(KEY_ENTL, EntL);
        editor6.putString(KEY_ENTM, EntM);
        editor6.putString(KEY_ENTF, EntF);
        editor6.putString(KEY_ENTS, EntS);
        editor6.putString(KEY_PISO, piso);
        // cdee is stored as an int here. Its text form goes to KEY_CDEE_STRING through
        // createDEEStringSession.
        editor6.putInt(KEY_CDEE, cdee);
        // The four switch states and the tab flag are booleans. Their getters return false for any
        // that were never stored.
        editor6.putBoolean(KEY_CSWITCH, cSwitch);
        editor6.putBoolean(KEY_VSWITCH, vSwitch);
        editor6.putBoolean(KEY_NSWITCH, nSwitch);
        editor6.putBoolean(KEY_ESWITCH, eSwitch);
        editor6.putBoolean(KEY_TABD, tabd);
        editor6.commit();
    }

    //Crear Sessión de Despiece de la Edificación - Numéricos
    public void createDEEStringSession(String cdee) {
        // Only this method writes KEY_CDEE_STRING.
        editor6.putString(KEY_CDEE_STRING, cdee);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Evento Adverso Previo - Respuestas
    public void createPESession(int efiVec, int eveAdv, int cpe, boolean tabe) {
        // Same keys as createProEntSession, plus KEY_TABE. A later commit from either method
        // overwrites these values.
        editor6.putInt(KEY_EDVEC, efiVec);
        editor6.putInt(KEY_EVEADV, eveAdv);
        editor6.putInt(KEY_CPE, cpe);
        editor6.putBoolean(KEY_TABE, tabe);
        editor6.commit();
    }

    //Crear Sessión de Evaluación de Evento Adverso Previo - Strings
    public void createPEStringSession(String efiVec, String eveAdv, String cpe) {
        // Same keys as createProEntStringSession, and the last commit wins.
        editor6.putString(KEY_EDVEC_STRING, efiVec);
        editor6.putString(KEY_EVEADV_STRING, eveAdv);
        editor6.putString(KEY_CPE_STRING, cpe);
        editor6.commit();
    }

    //Crear Sessión de Clasificación General de Daños - Respuestas
    public void createCGDSession(int cgd, int cpre, int ins, String paa, String ccpre) {
        // This is the only place the login flag becomes true, and it is committed together with
        // the classification answers. It stays true until clear() runs.
        editor6.putBoolean(IS_LOGIN_6, true);
        editor6.putInt(KEY_CLACGD, cgd);
        editor6.putInt(KEY_CLAPRE, cpre);
        editor6.putInt(KEY_INSEDIF, ins);
        // paa and ccpre are strings, not ints. They are read back only through
        // getEstEdifGenDetails, under KEY_PAA and KEY_CLP.
        editor6.putString(KEY_PAA, paa);
        editor6.putString(KEY_CLP, ccpre);
        editor6.commit();
    }

    //Crear Sessión de Clasificación General de Daños - Strings
    public void createCGDStringSession(String cgd, String cpre, String ins) {
        editor6.putString(KEY_CLACGD_STRING, cgd);
        editor6.putString(KEY_CLAPRE_STRING, cpre);
        editor6.putString(KEY_INSEDIF_STRING, ins);
        editor6.commit();
    }

    // Borrar Datos de Sessión y redireccionar a inicio
    public void logoutEstGen() {
        // Tras el logout, se limpian los datos de las Sessions
        editor6.clear();
        // On commit the clear is applied first, then any puts still staged on editor6. Every key
        // in the file is removed, so all getters return their defaults and isLoggedIn6 returns
        // false.
        editor6.commit();

        // MainActivity is opened only after the data has been cleared. The intent carries
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when _context is not an Activity.
        Intent i = new Intent(_context, MainActivity.class);

        // Se cierra la actividad actual
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Se agrega nueva bandera para iniciar nueva actividad
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Se redirecciona al login
        _context.startActivity(i);
    }

    //Borrar Datos de Sessión
    public void closeFormEstGen() {
        // Tras el logout, se limpian los datos de las Sessions
        editor6.clear();
        // Clears the data the same way as logoutEstGen but does not change screen.
        editor6.commit();
    }

    //Verificar el Inicio de Sesión
    public boolean isLoggedIn6() {
        // Returns false when the key is absent, which is the case before createCGDSession commits
        // and after any clear.
        return prefEscGen.getBoolean(IS_LOGIN_6, false);
    }

    //get Value of colapso
    public int getColapso() {
        // get colapso
        int colapso = prefEscGen.getInt(KEY_COLAPSO, 0);

        // return colapso
        return colapso;
    }

    //get Value of desviacion
    public int getDesviacion() {
        // get desviacion
        int desviacion = prefEscGen.getInt(KEY_DESVIACION, 0);

        // return desviacion
        return desviacion;
    }

    //get Value of cimentacion
    public int getCimentacion() {
        // get cimentacion
        int cimentacion = prefEscGen.getInt(KEY_CIMENTACION, 0);

        // return cimentacion
        return cimentacion;
    }

    //get Value of cege
    public int getCEGE() {
        // get cege
        int cege = prefEscGen.getInt(KEY_CEGE, 0);

        // return cege
        return cege;
    }

    //get Value of TabA
    public boolean getTabA() {
        // get TabA
        boolean TabA = prefEscGen.getBoolean(KEY_TABA, false);

        // return TABA
        return TabA;
    }

    //get Value of Muro de Fachada
    public int getMuroFachada() {
        // get murfacant
        int murfacant = prefEscGen.getInt(KEY_MURFACANT, 0);

        // return murfacant
        return murfacant;
    }

    //get Value of vidext
    public int getVidriosExteriores() {
        // get vidext
        int vidext = prefEscGen.getInt(KEY_VIDEXT, 0);

        // return vidext
        return vidext;
    }

    //get Value of acaext
    public int getAcabadosExteriores() {
        // get acaext
        int acaext = prefEscGen.getInt(KEY_ACAEXT, 0);

        // return acaext
        return acaext;
    }

    //get Value of murdiv
    public int getMurosDivisorios() {
        // get murdiv
        int murdiv = prefEscGen.getInt(KEY_MURDIV, 0);

        // return murdiv
        return murdiv;
    }

    //get Value of bal
    public int getBalcones() {
        // get bal
        int bal = prefEscGen.getInt(KEY_BAL, 0);

        // return bal
        return bal;
    }

    //get Value of cieras
    public int getCielosRasos() {
        // get cieras
        int cieras = prefEscGen.getInt(KEY_CIERAS, 0);

        // return cieras
        return cieras;
    }

    //get Value of cub
    public int getCubierta() {
        // get cub
        int cub = prefEscGen.getInt(KEY_CUB, 0);

        // return cub
        return cub;
    }

    //get Value of esc
    public int getEscaleras() {
        // get esc
        int esc = prefEscGen.getInt(KEY_ESC, 0);

        // return esc
        return esc;
    }

    //get Value of Instalaciones
    public int getInstalaciones() {
        // get insareg
        int insareg = prefEscGen.getInt(KEY_INSAREG, 0);

        // return insareg
        return insareg;
    }

    //get Value of ducven
    public int getDuctosVentilacion() {
        // get ducven
        int ducven = prefEscGen.getInt(KEY_DUCVEN, 0);

        // return ducven
        return ducven;
    }

    //get Value of tanele
    public int getTanquesElevados() {
        // get tanele
        int tanele = prefEscGen.getInt(KEY_TANELE, 0);

        // return tanele
        return tanele;
    }

    //get Value of CDEA
    public int getCDEA() {
        // get CDEA
        int CDEA = prefEscGen.getInt(KEY_CDEA, 0);

        // return CDEA
        return CDEA;
    }

    //get Value of RG
    public int getRG() {
        // get RG
        int RG = prefEscGen.getInt(KEY_RG, -1);

        // return RG
        return RG;
    }

    //get Value of TabC
    public boolean getTabC() {
        // get TabC
        boolean TabC = prefEscGen.getBoolean(KEY_TABC, false);

        // return TABC
        return TabC;
    }

    //get Value of faltalud
    public int getFallaTalud() {
        // get faltalud
        int faltalud = prefEscGen.getInt(KEY_FALLATALUD, 0);

        // return faltalud
        return faltalud;
    }

    //get Value of asentamiento
    public int getAsentamiento() {
        // get asentamiento
        int asentamiento = prefEscGen.getInt(KEY_ASENTAMIENTO, 0);

        // return asentamiento
        return asentamiento;
    }

    //get Value of grietas
    public int getGrietas() {
        // get grietas
        int grietas = prefEscGen.getInt(KEY_GRIETAS, 0);

        // return grietas
        return grietas;
    }

    //get Value of CPG
    public int getCPG() {
        // get CPG
        int CPG = prefEscGen.getInt(KEY_CPG, 0);

        // return CPG
        return CPG;
    }

    //get Value of TabB
    public boolean getTabB() {
        // get TabB
        boolean TabB = prefEscGen.getBoolean(KEY_TABB, false);

        // return TABB
        return TabB;
    }

    //get Value of EdVec
    public int getEdificacionVecina() {
        // get EdVec
        int EdVec = prefEscGen.getInt(KEY_EDVEC, 0);

        // return EdVec
        return EdVec;
    }

    //get Value of EveAdv
    public int getEventoAdverso() {
        // get EveAdv
        int EveAdv = prefEscGen.getInt(KEY_EVEADV, 0);

        // return EveAdv
        return EveAdv;
    }

    //get Value of CPE
    public int getCPE() {
        // get CPE
        int CPE = prefEscGen.getInt(KEY_CPE, 0);

        // return CPE
        return CPE;
    }

    //get Value of TabE
    public boolean getTabE() {
        // get TabE
        boolean TabE = prefEscGen.getBoolean(KEY_TABE, false);

        // return TABE
        return TabE;
    }

    //get Value of CDEE
    public int getCDEE() {
        // get CDEE
        int CDEE = prefEscGen.getInt(KEY_CDEE, 0);

        // return CDEE
        return CDEE;
    }

    //get Value of csAutoSwitch
    public boolean getColumnasSwitch() {
        // get Columnas Switch
        boolean cswitch = prefEscGen.getBoolean(KEY_CSWITCH, false);

        // return Columnas Switch
        return cswitch;
    }

    //get Value of vsAutoSwitch
    public boolean getVigasSwitch() {
        // get Vigas Switch
        boolean vswitch = prefEscGen.getBoolean(KEY_VSWITCH, false);

        // return vigas Switch
        return vswitch;
    }

    //get Value of nsAutoSwitch
    public boolean getNudosSwitch() {
        // get Nudos Switch
        boolean nswitch = prefEscGen.getBoolean(KEY_NSWITCH, false);

        // return Nudos Switch
        return nswitch;
    }

    //get Value of esAutoSwitch
    public boolean getEntrepisosSwitch() {
        // get Entrepisos Switch
        boolean eswitch = prefEscGen.getBoolean(KEY_ESWITCH, false);

        // return Entrepisos Switch
        return eswitch;
    }

    //get Value of TabD
    public boolean getTabD() {
        // get TabD
        boolean TabD = prefEscGen.getBoolean(KEY_TABD, false);

        // return TABD
        return TabD;
    }

    //get Value of CLACGD
    public int getCLACGD() {
        // get CLACGD
        int clacgd = prefEscGen.getInt(KEY_CLACGD, 0);

        // return CLACGD
        return clacgd;
    }

    //get Value of ClasificacionPrevia
    public int getClasificacionPrevia() {
        // get preClasificacion
        int preClasificacion = prefEscGen.getInt(KEY_CLAPRE, 0);

        // return preClasificacion
        return preClasificacion;
    }

    //get Value of InspeccionEdificacion
    public int getInspeccionEdificacion() {
        // get insedif
        int insedif = prefEscGen.getInt(KEY_INSEDIF, 0);

        // return insedif
        return insedif;
    }

    /**
     * Recuperar datos de las Sesiones de la Evaluación de Estado de la Edificación
     */
    public HashMap<String, String> getEstEdifGenDetails() {
        // Collects only the text entries. Int answers, switches and tab flags are not included and
        // must be read through their getters. A HashMap accepts null values, so every key is
        // present in the result and an unsaved entry maps to null instead of being left out.
        HashMap<String, String> EstGenForm = new HashMap<String, String>();
        //Ficha
        EstGenForm.put(KEY_PAA, prefEscGen.getString(KEY_PAA, null));
        EstGenForm.put(KEY_CLP, prefEscGen.getString(KEY_CLP, null));
        //Despiece de la edificación
        EstGenForm.put(KEY_COLN, prefEscGen.getString(KEY_COLN, null));
        EstGenForm.put(KEY_COLL, prefEscGen.getString(KEY_COLL, null));
        EstGenForm.put(KEY_COLM, prefEscGen.getString(KEY_COLM, null));
        EstGenForm.put(KEY_COLF, prefEscGen.getString(KEY_COLF, null));
        EstGenForm.put(KEY_COLS, prefEscGen.getString(KEY_COLS, null));
        EstGenForm.put(KEY_VIGN, prefEscGen.getString(KEY_VIGN, null));
        EstGenForm.put(KEY_VIGL, prefEscGen.getString(KEY_VIGL, null));
        EstGenForm.put(KEY_VIGM, prefEscGen.getString(KEY_VIGM, null));
        EstGenForm.put(KEY_VIGF, prefEscGen.getString(KEY_VIGF, null));
        EstGenForm.put(KEY_VIGS, prefEscGen.getString(KEY_VIGS, null));
        EstGenForm.put(KEY_NUDN, prefEscGen.getString(KEY_NUDN, null));
        EstGenForm.put(KEY_NUDL, prefEscGen.getString(KEY_NUDL, null));
        EstGenForm.put(KEY_NUDM, prefEscGen.getString(KEY_NUDM, null));
        EstGenForm.put(KEY_NUDF, prefEscGen.getString(KEY_NUDF, null));
        EstGenForm.put(KEY_NUDS, prefEscGen.getString(KEY_NUDS, null));
        EstGenForm.put(KEY_ENTN, prefEscGen.getString(KEY_ENTN, null));
        EstGenForm.put(KEY_ENTL, prefEscGen.getString(KEY_ENTL, null));
        EstGenForm.put(KEY_ENTM, prefEscGen.getString(KEY_ENTM, null));
        EstGenForm.put(KEY_ENTF, prefEscGen.getString(KEY_ENTF, null));
        EstGenForm.put(KEY_ENTS, prefEscGen.getString(KEY_ENTS, null));
        EstGenForm.put(KEY_PISO, prefEscGen.getString(KEY_PISO, null));
        //Evaluación de Estado de Edificación
        EstGenForm.put(KEY_COLAPSO_STRING, prefEscGen.getString(KEY_COLAPSO_STRING, null));
        EstGenForm.put(KEY_DESVIACION_STRING, prefEscGen.getString(KEY_DESVIACION_STRING, null));
        EstGenForm.put(KEY_CIMENTACION_STRING, prefEscGen.getString(KEY_CIMENTACION_STRING, null));
        EstGenForm.put(KEY_CEGE_STRING, prefEscGen.getString(KEY_CEGE_STRING, null));
        //Evaluación de Daño por Proceso Geológico
        EstGenForm.put(KEY_FALLATALUD_STRING, prefEscGen.getString(KEY_FALLATALUD_STRING, null));
        EstGenForm.put(KEY_ASENTAMIENTO_STRING, prefEscGen.getString(KEY_ASENTAMIENTO_STRING, null));
        EstGenForm.put(KEY_GRIETAS_STRING, prefEscGen.getString(KEY_GRIETAS_STRING, null));
        EstGenForm.put(KEY_CPG_STRING, prefEscGen.getString(KEY_CPG_STRING, null));
        //Evaluación de Daños en Elementos Arquitectónicos
        EstGenForm.put(KEY_MURFACANT_STRING, prefEscGen.getString(KEY_MURFACANT_STRING, null));
        EstGenForm.put(KEY_VIDEXT_STRING, prefEscGen.getString(KEY_VIDEXT_STRING, null));
        EstGenForm.put(KEY_ACAEXT_STRING, prefEscGen.getString(KEY_ACAEXT_STRING, null));
        EstGenForm.put(KEY_MURDIV_STRING, prefEscGen.getString(KEY_MURDIV_STRING, null));
        EstGenForm.put(KEY_BAL_STRING, prefEscGen.getString(KEY_BAL_STRING, null));
        EstGenForm.put(KEY_CIERAS_STRING, prefEscGen.getString(KEY_CIERAS_STRING, null));
        EstGenForm.put(KEY_CUB_STRING, prefEscGen.getString(KEY_CUB_STRING, null));
        EstGenForm.put(KEY_ESC_STRING, prefEscGen.getString(KEY_ESC_STRING, null));
        EstGenForm.put(KEY_INSAREG_STRING, prefEscGen.getString(KEY_INSAREG_STRING, null));
        EstGenForm.put(KEY_DUCVEN_STRING, prefEscGen.getString(KEY_DUCVEN_STRING, null));
        EstGenForm.put(KEY_TANELE_STRING, prefEscGen.getString(KEY_TANELE_STRING, null));
        EstGenForm.put(KEY_RG_STRING, prefEscGen.getString(KEY_RG_STRING, null));
        EstGenForm.put(KEY_CDEA_STRING, prefEscGen.getString(KEY_CDEA_STRING, null));
        //Edificaciones Vecinas
        EstGenForm.put(KEY_EDVEC_STRING, prefEscGen.getString(KEY_EDVEC_STRING, null));
        EstGenForm.put(KEY_EVEADV_STRING, prefEscGen.getString(KEY_EVEADV_STRING, null));
        EstGenForm.put(KEY_CPE_STRING, prefEscGen.getString(KEY_CPE_STRING, null));

        // Written only by createDEEStringSession, not by createDEESession.
        EstGenForm.put(KEY_CDEE_STRING, prefEscGen.getString(KEY_CDEE_STRING, null));

        EstGenForm.put(KEY_EDVEC_STRING, prefEscGen.getString(KEY_EDVEC_STRING, null));
        EstGenForm.put(KEY_EVEADV_STRING, prefEscGen.getString(KEY_EVEADV_STRING, null));
        EstGenForm.put(KEY_CPE_STRING, prefEscGen.getString(KEY_CPE_STRING, null));

        // These three come from createCGDSession's string counterpart, createCGDStringSession, and
        // are null until it has committed.
        EstGenForm.put(KEY_CLACGD_STRING, prefEscGen.getString(KEY_CLACGD_STRING, null));
        EstGenForm.put(KEY_CLAPRE_STRING, prefEscGen.getString(KEY_CLAPRE_STRING, null));
        EstGenForm.put(KEY_INSEDIF_STRING, prefEscGen.getString(KEY_INSEDIF_STRING, null));
        // return form
        return EstGenForm;
    }
}
