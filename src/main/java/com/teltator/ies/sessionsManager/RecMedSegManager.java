/*
 * Keeps the recommendation and safety-measure answers of one form in the private SharedPreferences
 * file "RecMedSegPref", so they survive leaving and reopening the form screens. Four write methods
 * put values on one shared editor and commit it. The boolean getters and getRecMedSegDetails read
 * those values back from the same file. Each write method commits everything queued on the editor
 * so far, including the flag the constructor may have queued. closeFormRecMedSeg empties the file,
 * and logoutRecMedSeg does the same and then returns to MainActivity; values missing from the file
 * read as false or null.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

public class RecMedSegManager {
    /**
     * Opened once in the constructor. Every getter reads straight from it, so a value committed
     * through editor7 is visible to the next getter call.
     */
    SharedPreferences prefRecMedSeg;
    /**
     * One editor is reused by all write methods. Puts stay pending across calls until the next
     * commit, which then writes all of them together.
     */
    SharedPreferences.Editor editor7;

    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read or write the file.
     */
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "RecMedSegPref";
    private static final String IS_LOGIN_7 = "IsLoggedIn7";

    /**
     * Boolean keys pair with _STRING keys. createRecSession writes the booleans and the getters
     * read them. createRecSessionString writes the strings, which are read back only through
     * getRecMedSegDetails.
     */
    public static final String KEY_ESTRUCTURALES = "estructurales";
    public static final String KEY_ESTRUCTURALES_STRING = "estructuralesstring";
    public static final String KEY_GEOTECNICOS = "geotecnicos";
    public static final String KEY_GEOTECNICOS_STRING = "geotecnicosstring";
    public static final String KEY_SERVICIOSPUBLICOS = "serviciospublicos";
    public static final String KEY_SERVICIOSPUBLICOS_STRING = "serviciospublicosstring";
    public static final String KEY_ALCALDIA = "alcaldia";
    public static final String KEY_ALCALDIA_STRING = "alcaldiastring";
    public static final String KEY_POLICIA = "policia";
    public static final String KEY_POLICIA_STRING = "policiastring";
    public static final String KEY_TRANSITO = "transito";
    public static final String KEY_TRANSITO_STRING = "transitostring";
    public static final String KEY_BOMBEROS = "bomberos";
    public static final String KEY_BOMBEROS_STRING = "bomberosstring";

    public static final String KEY_TABRECOMENDACIONES = "tabrecomendaciones";

    public static final String KEY_SWITCH_VISITA = "switchvisita";
    public static final String KEY_SWITCH_INTERVENCION = "switchintervencion";

    public static final String KEY_RESPASOPEATONES = "respasopeatones";
    public static final String KEY_RESPASOPEATONES_STRING = "respasopeatonesstring";
    public static final String KEY_RESTRAFICOVEHICULAR = "restraficovehicular";
    public static final String KEY_RESTRAFICOVEHICULAR_STRING = "restraficovehicularstring";
    public static final String KEY_APUNTALAR = "apuntalar";
    /**
     * These two string keys end in "si" rather than "string", so the stored key must always come
     * from these constants and never be built from the boolean key.
     */
    public static final String KEY_APUNTALAR_STRING = "apuntalarsi";
    public static final String KEY_REMELEPELCAER = "remelepelcaer";
    public static final String KEY_REMELEPELCAER_STRING = "remelepelcaersi";
    public static final String KEY_EVAPAREDIF = "evaparedif";
    public static final String KEY_EVAPAREDIF_STRING = "evaparedifstring";
    public static final String KEY_EVATOTEDIF = "evatotedif";
    public static final String KEY_EVATOTEDIF_STRING = "evatotedifstring";
    public static final String KEY_EVAEDIFVEC = "evaedifvec";
    public static final String KEY_EVAEDIFVEC_STRING = "evaedifvecstring";
    public static final String KEY_DESENE = "desene";
    public static final String KEY_DESENE_STRING = "desenestring";
    public static final String KEY_DESGAS = "desgas";
    public static final String KEY_DESGAS_STRING = "desgasstring";
    public static final String KEY_DESAGU = "desagu";
    public static final String KEY_DESAGU_STRING = "desagustring";
    public static final String KEY_MANSUSPEL = "mansuspel";
    public static final String KEY_MANSUSPEL_STRING = "mansuspelstring";
    public static final String KEY_CUBPLATAL = "cubplatal";
    public static final String KEY_CUBPLATAL_STRING = "cubplatalstring";
    public static final String KEY_CONAGUESC = "conaguesc";
    public static final String KEY_CONAGUESC_STRING = "conaguescstring";
    public static final String KEY_ESTPIELAD = "estpielad";
    public static final String KEY_ESTPIELAD_STRING = "estpieladstring";

    /**
     * Written from the nomedidas argument of createMedSegSession and read back by
     * getSwitchMedidas.
     */
    public static final String KEY_SWITCH_MEDIDAS = "switchmedidas";
    /**
     * The only string saved by createMedSegSession rather than by a ...String method.
     * getRecMedSegDetails returns it under this same key.
     */
    public static final String KEY_APLICACIONMEDIDASSEGURIDAD = "aplicacionmedidasseguridad";

    public RecMedSegManager(Context context){
        this._context = context;
        this.prefRecMedSeg = this._context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor7 = prefRecMedSeg.edit();
        // Queued, not committed, and only while the file holds no flag yet, so a later commit on
        // this instance never resets a saved flag. createMedSegSession writes true.
        if (!prefRecMedSeg.contains(IS_LOGIN_7)) {
            this.editor7.putBoolean(IS_LOGIN_7, false);
        }
    }

    /**
     * Saves the seven recommendation flags, the tab flag and the two switch flags in one commit.
     * It leaves the login flag as it was: false on a new file, and true if createMedSegSession
     * already ran.
     */
    public void createRecSession(boolean est,
                                 boolean geo,
                                 boolean spu,
                                 boolean al,
                                 boolean pol,
                                 boolean tra,
                                 boolean bom,
                                 boolean tabRec,
                                 boolean visita,
                                 boolean intervencion){
        this.editor7.putBoolean(KEY_ESTRUCTURALES, est);
        this.editor7.putBoolean(KEY_GEOTECNICOS, geo);
        this.editor7.putBoolean(KEY_SERVICIOSPUBLICOS, spu);
        this.editor7.putBoolean(KEY_ALCALDIA, al);
        this.editor7.putBoolean(KEY_POLICIA, pol);
        this.editor7.putBoolean(KEY_TRANSITO, tra);
        this.editor7.putBoolean(KEY_BOMBEROS, bom);
        this.editor7.putBoolean(KEY_TABRECOMENDACIONES, tabRec);
        this.editor7.putBoolean(KEY_SWITCH_VISITA, visita);
        this.editor7.putBoolean(KEY_SWITCH_INTERVENCION, intervencion);
        // commit() writes synchronously on the calling thread, so the values are on disk before
        // this method returns.
        this.editor7.commit();
    }

    /**
     * Stores the text that goes with each recommendation flag. A null argument acts as a remove
     * for that key, so getRecMedSegDetails then reports null for it.
     */
    public void createRecSessionString(String est,
                                       String geo,
                                       String spu,
                                       String al,
                                       String pol,
                                       String tra,
                                       String bom){
        this.editor7.putString(KEY_ESTRUCTURALES_STRING, est);
        this.editor7.putString(KEY_GEOTECNICOS_STRING, geo);
        this.editor7.putString(KEY_SERVICIOSPUBLICOS_STRING, spu);
        this.editor7.putString(KEY_ALCALDIA_STRING, al);
        this.editor7.putString(KEY_POLICIA_STRING, pol);
        this.editor7.putString(KEY_TRANSITO_STRING, tra);
        this.editor7.putString(KEY_BOMBEROS_STRING, bom);
        this.editor7.commit();
    }

    /**
     * Saves the fourteen measure flags, the switch flag and the application text. It is the only
     * method in this class that sets isLoggedIn7 to true.
     */
    public void createMedSegSession(boolean respasopeatones,
                                    boolean restraficovehicular,
                                    boolean apuntalar,
                                    boolean remelepelcaer,
                                    boolean evaparedif,
                                    boolean evatotedif,
                                    boolean evaedifvec,
                                    boolean desene,
                                    boolean desgas,
                                    boolean desagu,
                                    boolean mansuspel,
                                    boolean cubplatal,
                                    boolean conaguesc,
                                    boolean estpielad,
                                    String aplicacionmedidasseguridad,
                                    boolean nomedidas){
        // isLoggedIn7 stays true from this commit until the file is cleared.
        this.editor7.putBoolean(IS_LOGIN_7, true);
        this.editor7.putBoolean(KEY_SWITCH_MEDIDAS, nomedidas);
        this.editor7.putBoolean(KEY_RESPASOPEATONES, respasopeatones);
        this.editor7.putBoolean(KEY_RESTRAFICOVEHICULAR, restraficovehicular);
        this.editor7.putBoolean(KEY_APUNTALAR, apuntalar);
        this.editor7.putBoolean(KEY_REMELEPELCAER, remelepelcaer);
        this.editor7.putBoolean(KEY_EVAPAREDIF, evaparedif);
        this.editor7.putBoolean(KEY_EVATOTEDIF, evatotedif);
        this.editor7.putBoolean(KEY_EVAEDIFVEC, evaedifvec);
        this.editor7.putBoolean(KEY_DESENE, desene);
        this.editor7.putBoolean(KEY_DESGAS, desgas);
        this.editor7.putBoolean(KEY_DESAGU, desagu);
        this.editor7.putBoolean(KEY_MANSUSPEL, mansuspel);
        this.editor7.putBoolean(KEY_CUBPLATAL, cubplatal);
        this.editor7.putBoolean(KEY_CONAGUESC, conaguesc);
        this.editor7.putBoolean(KEY_ESTPIELAD, estpielad);
        this.editor7.putString(KEY_APLICACIONMEDIDASSEGURIDAD, aplicacionmedidasseguridad);

        this.editor7.commit();
    }

    /**
     * Follows the same pattern as createRecSessionString for the fourteen measures. It writes no
     * booleans and does not touch the login flag.
     */
    public void createMedSegSessionString(String respasopeatones,
                                          String restraficovehicular,
                                          String apuntalar,
                                          String remelepelcaer,
                                          String evaparedif,
                                          String evatotedif,
                                          String evaedifvec,
                                          String desene,
                                          String desgas,
                                          String desagu,
                                          String mansuspel,
                                          String cubplatal,
                                          String conaguesc,
                                          String estpielad){
        this.editor7.putString(KEY_RESPASOPEATONES_STRING, respasopeatones);
        this.editor7.putString(KEY_RESTRAFICOVEHICULAR_STRING, restraficovehicular);
        this.editor7.putString(KEY_APUNTALAR_STRING, apuntalar);
        this.editor7.putString(KEY_REMELEPELCAER_STRING, remelepelcaer);
        this.editor7.putString(KEY_EVAPAREDIF_STRING, evaparedif);
        this.editor7.putString(KEY_EVATOTEDIF_STRING, evatotedif);
        this.editor7.putString(KEY_EVAEDIFVEC_STRING, evaedifvec);
        this.editor7.putString(KEY_DESENE_STRING, desene);
        this.editor7.putString(KEY_DESGAS_STRING, desgas);
        this.editor7.putString(KEY_DESAGU_STRING, desagu);
        this.editor7.putString(KEY_MANSUSPEL_STRING, mansuspel);
        this.editor7.putString(KEY_CUBPLATAL_STRING, cubplatal);
        this.editor7.putString(KEY_CONAGUESC_STRING, conaguesc);
        this.editor7.putString(KEY_ESTPIELAD_STRING, estpielad);

        this.editor7.commit();
    }

    /**
     * Empties the whole file, login flag included, so every getter reads false and
     * getRecMedSegDetails maps every key to null. It then opens MainActivity.
     * FLAG_ACTIVITY_NEW_TASK lets the start work when _context is not an Activity, and
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity.
     */
    public void logoutRecMedSeg(){
        this.editor7.clear();
        this.editor7.commit();

        Intent i = new Intent(this._context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this._context.startActivity(i);
    }

    /**
     * Does the same clearing as logoutRecMedSeg but starts no activity, so the caller stays where
     * it is.
     */
    public void closeFormRecMedSeg(){
        this.editor7.clear();
        this.editor7.commit();
    }

    /**
     * True only between a createMedSegSession commit and the next clear. A file that never
     * received that call reads false, whether the key is missing or holds the constructor's false.
     */
    public boolean isLoggedIn7(){
        return this.prefRecMedSeg.getBoolean(IS_LOGIN_7, false);
    }

    /**
     * Each getter below reads one flag and returns false when the key is absent. After a clear, or
     * on a new file, all of them report false.
     */
    public boolean getEstructurales(){
        return this.prefRecMedSeg.getBoolean(KEY_ESTRUCTURALES, false);
    }

    public boolean getGeotecnicos(){
        return this.prefRecMedSeg.getBoolean(KEY_GEOTECNICOS, false);
    }

    public boolean getServiciosPublicos(){
        return this.prefRecMedSeg.getBoolean(KEY_SERVICIOSPUBLICOS, false);
    }

    public boolean getSwitchVisita(){
        return this.prefRecMedSeg.getBoolean(KEY_SWITCH_VISITA, false);
    }

    public boolean getAlcaldia(){
        return this.prefRecMedSeg.getBoolean(KEY_ALCALDIA, false);
    }

    public boolean getPolicia(){
        return this.prefRecMedSeg.getBoolean(KEY_POLICIA, false);
    }

    public boolean getTransito(){
        return this.prefRecMedSeg.getBoolean(KEY_TRANSITO, false);
    }

    public boolean getBomberos(){
        return this.prefRecMedSeg.getBoolean(KEY_BOMBEROS, false);
    }

    public boolean getTabRecomendaciones(){
        return this.prefRecMedSeg.getBoolean(KEY_TABRECOMENDACIONES, false);
    }

    public boolean getSwitchIntervencion(){
        return this.prefRecMedSeg.getBoolean(KEY_SWITCH_INTERVENCION, false);
    }

    public boolean getRestringirPasoPeatones(){
        return this.prefRecMedSeg.getBoolean(KEY_RESPASOPEATONES, false);
    }

    public boolean getRestringirPasoVehicular(){
        return this.prefRecMedSeg.getBoolean(KEY_RESTRAFICOVEHICULAR, false);
    }

    public boolean getApuntalar(){
        return this.prefRecMedSeg.getBoolean(KEY_APUNTALAR, false);
    }

    public boolean getRemoverElementosPeligroCaer(){
        return this.prefRecMedSeg.getBoolean(KEY_REMELEPELCAER, false);
    }

    public boolean getEvacuarParcialEdificacion(){
        return this.prefRecMedSeg.getBoolean(KEY_EVAPAREDIF, false);
    }

    public boolean getEvacuarTotalEdificacion(){
        return this.prefRecMedSeg.getBoolean(KEY_EVATOTEDIF, false);
    }

    public boolean getEvacuarEdificacionVecina(){
        return this.prefRecMedSeg.getBoolean(KEY_EVAEDIFVEC, false);
    }

    public boolean getDesconectarEnergia(){
        return this.prefRecMedSeg.getBoolean(KEY_DESENE, false);
    }

    public boolean getDesconectarGas(){
        return this.prefRecMedSeg.getBoolean(KEY_DESGAS, false);
    }

    public boolean getDesconectarAgua(){
        return this.prefRecMedSeg.getBoolean(KEY_DESAGU, false);
    }

    public boolean getManejoSustanciasPeligrosas(){
        return this.prefRecMedSeg.getBoolean(KEY_MANSUSPEL, false);
    }

    public boolean getCubrirPlasticoTalud(){
        return this.prefRecMedSeg.getBoolean(KEY_CUBPLATAL, false);
    }

    public boolean getControlAguasEscorrentiaTalud(){
        return this.prefRecMedSeg.getBoolean(KEY_CONAGUESC, false);
    }

    public boolean getEstabilizarPieLadera(){
        return this.prefRecMedSeg.getBoolean(KEY_ESTPIELAD, false);
    }

    public boolean getSwitchMedidas(){
        return this.prefRecMedSeg.getBoolean(KEY_SWITCH_MEDIDAS, false);
    }

    /**
     * Builds a new map on each call with twenty-two text values: 7 recommendation strings, 14
     * measure strings and the application text. Any value that was never saved, or was removed by
     * a null put, maps to null, so callers must check before using it.
     */
    public HashMap<String, String> getRecMedSegDetails(){

        HashMap<String, String> RecMedSegForm = new HashMap<String, String>();

        RecMedSegForm.put(KEY_ESTRUCTURALES_STRING, this.prefRecMedSeg.getString(KEY_ESTRUCTURALES_STRING, null));
        RecMedSegForm.put(KEY_GEOTECNICOS_STRING, this.prefRecMedSeg.getString(KEY_GEOTECNICOS_STRING, null));
        RecMedSegForm.put(KEY_SERVICIOSPUBLICOS_STRING, this.prefRecMedSeg.getString(KEY_SERVICIOSPUBLICOS_STRING, null));
        RecMedSegForm.put(KEY_ALCALDIA_STRING, this.prefRecMedSeg.getString(KEY_ALCALDIA_STRING, null));
        RecMedSegForm.put(KEY_POLICIA_STRING, this.prefRecMedSeg.getString(KEY_POLICIA_STRING, null));
        RecMedSegForm.put(KEY_TRANSITO_STRING, this.prefRecMedSeg.getString(KEY_TRANSITO_STRING, null));
        RecMedSegForm.put(KEY_BOMBEROS_STRING, this.prefRecMedSeg.getString(KEY_BOMBEROS_STRING, null));

        RecMedSegForm.put(KEY_RESPASOPEATONES_STRING, this.prefRecMedSeg.getString(KEY_RESPASOPEATONES_STRING, null));
        RecMedSegForm.put(KEY_RESTRAFICOVEHICULAR_STRING, this.prefRecMedSeg.getString(KEY_RESTRAFICOVEHICULAR_STRING, null));
        RecMedSegForm.put(KEY_APUNTALAR_STRING, this.prefRecMedSeg.getString(KEY_APUNTALAR_STRING, null));
        RecMedSegForm.put(KEY_REMELEPELCAER_STRING, this.prefRecMedSeg.getString(KEY_REMELEPELCAER_STRING, null));
        RecMedSegForm.put(KEY_EVAPAREDIF_STRING, this.prefRecMedSeg.getString(KEY_EVAPAREDIF_STRING, null));
        RecMedSegForm.put(KEY_EVATOTEDIF_STRING, this.prefRecMedSeg.getString(KEY_EVATOTEDIF_STRING, null));
        RecMedSegForm.put(KEY_EVAEDIFVEC_STRING, this.prefRecMedSeg.getString(KEY_EVAEDIFVEC_STRING, null));
        RecMedSegForm.put(KEY_DESENE_STRING, this.prefRecMedSeg.getString(KEY_DESENE_STRING, null));
        RecMedSegForm.put(KEY_DESGAS_STRING, this.prefRecMedSeg.getString(KEY_DESGAS_STRING, null));
        RecMedSegForm.put(KEY_DESAGU_STRING, this.prefRecMedSeg.getString(KEY_DESAGU_STRING, null));
        RecMedSegForm.put(KEY_MANSUSPEL_STRING, this.prefRecMedSeg.getString(KEY_MANSUSPEL_STRING, null));
        RecMedSegForm.put(KEY_CUBPLATAL_STRING, this.prefRecMedSeg.getString(KEY_CUBPLATAL_STRING, null));
        RecMedSegForm.put(KEY_CONAGUESC_STRING, this.prefRecMedSeg.getString(KEY_CONAGUESC_STRING, null));
        RecMedSegForm.put(KEY_ESTPIELAD_STRING, this.prefRecMedSeg.getString(KEY_ESTPIELAD_STRING, null));

        RecMedSegForm.put(KEY_APLICACIONMEDIDASSEGURIDAD, this.prefRecMedSeg.getString(KEY_APLICACIONMEDIDASSEGURIDAD, null));

        return RecMedSegForm;
    }
}
