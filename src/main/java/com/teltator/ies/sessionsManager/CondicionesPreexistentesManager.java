/*
 * Persists a three-section form (Configuracion, Cimentacion, Otros) in the private
 * SharedPreferences file ConPreexistentesPref. Each section has an int writer, which also stores
 * that section's boolean flags, and a String writer for the text twins of the same fields. The int
 * getters read single values back, and getConPreDetails returns all String twins at once. Every
 * writer stages puts on the one shared editor and commits them together. IS_LOGIN_8 becomes true
 * only through createOtrosSession, and the two clear methods erase every key in the file.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Any instance opened with the same file name reads what another instance committed, so creating a
 * new manager later picks up a form that was already saved rather than starting empty.
 */
public class CondicionesPreexistentesManager {
    // Shared Preferences
    SharedPreferences prefCondPre;

    // Editor for Shared preferences
    SharedPreferences.Editor editor8;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "ConPreexistentesPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_8 = "IsLoggedIn8";

    /**
     * Campos a evaluar, Llave
     **/
    // Configuracion
    public static final String KEY_CALIDADCONSTRUCCION = "calidadconstruccion";
    /**
     * Each int key has a _STRING twin holding the text form of the same field. Only the String
     * writers fill the twins, and only getConPreDetails reads them. Changing any key value here
     * strands data already saved under the old name, and the getters then fall back to their
     * defaults.
     */
    public static final String KEY_CALIDADCONSTRUCCION_STRING = "calidadconstruccionstring";
    public static final String KEY_POSEDIFMAN = "posedifman";
    public static final String KEY_POSEDIFMAN_STRING = "posedifmanstring";
    public static final String KEY_CONFPLANTA = "confplanta";
    public static final String KEY_CONFPLANTA_STRING = "confplantastring";
    public static final String KEY_CONFALTURA = "confaltura";
    public static final String KEY_CONFALTURA_STRING = "confalturastring";
    public static final String KEY_CONFESTRUCTURAL= "confestructural";
    public static final String KEY_CONFESTRUCTURAL_STRING = "confestructuralstring";
    /**
     * The tab and switch flags are written only by createConfiguracionSession and are read through
     * their own getters; getConPreDetails leaves them out.
     */
    public static final String KEY_TAB_CONFIGURACION = "tabconfiguracion";
    public static final String KEY_SWITCH_NOCONFIGURACION = "switchnoconfiguracion";


    // Cimentacion
    public static final String KEY_TIPOSUELO = "tiposuelo";
    public static final String KEY_TIPOSUELO_STRING = "tiposuelostring";
    public static final String KEY_TIPOCIMENTACION = "tipocimentacion";
    public static final String KEY_TIPOCIMENTACION_STRING = "tipocimentacionstring";
    public static final String KEY_CALIDADCIMENTACION = "calidadcimentacion";
    public static final String KEY_CALIDADCIMENTACION_STRING = "calidadcimentacionstring";
    public static final String KEY_CONDICIONESTOPOGRAFICAS= "condicionestopograficas";
    public static final String KEY_CONDICIONESTOPOGRAFICAS_STRING = "condicionestopograficasstring";
    public static final String KEY_TAB_CIMENTACION = "tabcimentacion";
    public static final String KEY_SWITCH_NOCIMENTACION= "switchnocimentacion";

    // Otros tipos de sistemas estructurales
    public static final String KEY_TIPOCUBIERTA = "tipocubierta";
    public static final String KEY_TIPOCUBIERTA_STRING = "tipocubiertastring";
    public static final String KEY_AMARRECUBIERTA = "amarrecubierta";
    public static final String KEY_AMARRECUBIERTA_STRING = "amarrecubiertastring";
    public static final String KEY_COLUMNACORTA = "columnacorta";
    public static final String KEY_COLUMNACORTA_STRING = "columnacortastring";
    public static final String KEY_CONCOLUMNASVIGAS= "concolumnasvigas";
    public static final String KEY_CONCOLUMNASVIGAS_STRING= "concolumnasvigasstring";
    public static final String KEY_EVIANCELENE = "eviancelene";
    public static final String KEY_EVIANCELENE_STRING = "eviancelenestring";
    public static final String KEY_DANSISANT= "dansisant";
    public static final String KEY_DANSISANT_STRING = "dansisantsrting";
    public static final String KEY_HUBOREPARACION= "huboreparacion";
    public static final String KEY_HUBOREPARACION_STRING = "huboreparacionstring";
    public static final String KEY_REFORZAMIENTOESTRUCTURAL= "reforzamientoestructural";
    public static final String KEY_REFORZAMIENTOESTRUCTURAL_STRING= "reforzamientoestructuralstring";
    /**
     * Unlike the other two sections, Otros has a switch key but no tab key.
     */
    public static final String KEY_SWITCH_NOOTROS = "switchnootros";

    // Constructor
    public CondicionesPreexistentesManager(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE, so the file is private to this
        // app.
        prefCondPre = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // This single editor lives as long as the object. The first commit from any writer also
        // carries whatever the constructor staged.
        editor8 = prefCondPre.edit();
        // Staged only, never committed here, and only while the file holds no flag yet, so the
        // other writers never reset a saved flag. createOtrosSession overwrites it with true.
        if (!prefCondPre.contains(IS_LOGIN_8)) {
            editor8.putBoolean(IS_LOGIN_8, false);
        }
    }

    /*** Metodo para mantener informacion en la seccion de Configuracion*/
    public void createConfiguracionSession(int cc, int pem, int cp, int ca, int ce,  boolean noconfig, boolean tabconfiguracion) {
        // Storing items in pref
        editor8.putInt(KEY_CALIDADCONSTRUCCION, cc);
        // These puts stay invisible to the getters until the commit below, which then writes all
        // seven values in one step.
        editor8.putInt(KEY_POSEDIFMAN, pem);
        editor8.putInt(KEY_CONFPLANTA, cp);
        editor8.putInt(KEY_CONFALTURA, ca);
        editor8.putInt(KEY_CONFESTRUCTURAL, ce);
        editor8.putBoolean(KEY_SWITCH_NOCONFIGURACION, noconfig);
        editor8.putBoolean(KEY_TAB_CONFIGURACION, tabconfiguracion);

        // commit changes
        editor8.commit();
    }

    /**
     * Touches only the five String twins, not the ints or flags. Callers that need both forms call
     * both writers; each one commits on its own, so their order does not matter.
     */
    public void createConfiguracionStringSession(String cc, String pem, String cp, String ca, String ce){
        // Storing items in pref
        editor8.putString(KEY_CALIDADCONSTRUCCION_STRING, cc);
        editor8.putString(KEY_POSEDIFMAN_STRING, pem);
        editor8.putString(KEY_CONFPLANTA_STRING, cp);
        editor8.putString(KEY_CONFALTURA_STRING, ca);
        editor8.putString(KEY_CONFESTRUCTURAL_STRING, ce);
        // commit changes
        editor8.commit();
    }

    //cimentacion
    public void createCimentacionSession(int ts, int tc, int cc, int ct, boolean nocimentacion, boolean tabcimentacion) {
        // Storing item in pref
        editor8.putInt(KEY_TIPOSUELO, ts);
        // Example: createCimentacionSession(2, 0, 1, 3, false, true) makes getTipoSuelo return 2
        // and getTipoCimentacion return 0. That 0 is the same value the getter returns when
        // nothing was saved.
        editor8.putInt(KEY_TIPOCIMENTACION, tc);
        editor8.putInt(KEY_CALIDADCIMENTACION, cc);
        editor8.putInt(KEY_CONDICIONESTOPOGRAFICAS, ct);
        editor8.putBoolean(KEY_SWITCH_NOCIMENTACION, nocimentacion);
        editor8.putBoolean(KEY_TAB_CIMENTACION, tabcimentacion);

        // commit changes
        editor8.commit();
    }

    //cimentacion
    public void createCimentacionStringSession(String ts, String tc, String cc, String ct) {
        // Storing item in pref
        editor8.putString(KEY_TIPOSUELO_STRING, ts);
        editor8.putString(KEY_TIPOCIMENTACION_STRING, tc);
        editor8.putString(KEY_CALIDADCIMENTACION_STRING, cc);
        editor8.putString(KEY_CONDICIONESTOPOGRAFICAS_STRING, ct);

        // commit changes
        editor8.commit();
    }

    // Otros Tipos de Sistemas Estructurales
    public void createOtrosSession(int tc, int ac, int cc, int cv, int aene, int dsa, int hr, int re, boolean nootros) {
        // Storing login value as TRUE
        editor8.putBoolean(IS_LOGIN_8, true);

        // Storing items in pref
        editor8.putInt(KEY_TIPOCUBIERTA, tc);
        // The IS_LOGIN_8 true put above goes out in this same commit, so isLoggedIn8 turns true
        // only once the Otros section has been saved.
        editor8.putInt(KEY_AMARRECUBIERTA, ac);
        editor8.putInt(KEY_COLUMNACORTA, cc);
        editor8.putInt(KEY_CONCOLUMNASVIGAS, cv);
        editor8.putInt(KEY_EVIANCELENE, aene);
        editor8.putInt(KEY_DANSISANT, dsa);
        editor8.putInt(KEY_HUBOREPARACION, hr);
        editor8.putInt(KEY_REFORZAMIENTOESTRUCTURAL, re);
        editor8.putBoolean(KEY_SWITCH_NOOTROS, nootros);

        // commit changes
        editor8.commit();
    }

    /**
     * These String twins are written apart from the ints, so getConPreDetails can show text for
     * Otros even when createOtrosSession never ran, and the reverse.
     */
    public void createOtrosStringSession(String tc, String ac, String cc, String cv, String aene, String dsa, String hr, String re) {
        // Storing items in pref
        editor8.putString(KEY_TIPOCUBIERTA_STRING, tc);
        editor8.putString(KEY_AMARRECUBIERTA_STRING, ac);
        editor8.putString(KEY_COLUMNACORTA_STRING, cc);
        editor8.putString(KEY_CONCOLUMNASVIGAS_STRING, cv);
        editor8.putString(KEY_EVIANCELENE_STRING, aene);
        editor8.putString(KEY_DANSISANT_STRING, dsa);
        editor8.putString(KEY_HUBOREPARACION_STRING, hr);
        editor8.putString(KEY_REFORZAMIENTOESTRUCTURAL_STRING, re);

        // commit changes
        editor8.commit();
    }

    /**
     * Clear session details
     **/
    public void logoutCondPre() {
        // Clearing all details from Shared Preferences
        editor8.clear();
        // The commit wipes every key in the file, IS_LOGIN_8 included, so afterwards isLoggedIn8
        // is false and all getters return their defaults. The editor applies clear before any puts
        // still pending in it. Case: on a fresh file, calling this right after the constructor
        // leaves the file holding IS_LOGIN_8 = false.
        editor8.commit();
        // After logout redirect user to respective Activity
        Intent i = new Intent(_context, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in its task and brings
        // that instance forward instead of stacking a new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is added to CLEAR_TOP. It is required when _context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting MainActivity
        _context.startActivity(i);
    }

    /**
     * Clear session details
     **/
    public void closeFormCondPre() {
        // Clearing all details from Shared Preferences
        editor8.clear();
        // Same erase as logoutCondPre without starting MainActivity, so the caller stays on its
        // current screen.
        editor8.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn8() {
        // An absent key, as on a fresh file or after a clear, reads as false.
        return prefCondPre.getBoolean(IS_LOGIN_8, false);
    }

    // Configuracion, Get calidad de construccion
    public int getCalidadConstruccion() {
        //traer solo un dato
        return prefCondPre.getInt(KEY_CALIDADCONSTRUCCION, 0);
    }

    /**
     * Like every int getter here, this returns 0 when the key is absent.
     */
    public int getPosicionEdificacionManzana() {
        //traer solo un dato
        return prefCondPre.getInt(KEY_POSEDIFMAN, 0);
    }

    public int getConfiguracionPlanta() {
        //traer solo un dato
        return prefCondPre.getInt(KEY_CONFPLANTA, 0);
    }

    public int getConfiguracionAltura() {
        //traer solo un dato
        return prefCondPre.getInt(KEY_CONFALTURA, 0);
    }

    public int getConfiguracionEstructural(){
        //traer solo un dato
        return prefCondPre.getInt(KEY_CONFESTRUCTURAL, 0);
    }

    public boolean getTabConfiguracion(){
        //traer solo un dato
        return prefCondPre.getBoolean(KEY_TAB_CONFIGURACION, false);
    }

    /**
     * Returns false when the section was never saved.
     */
    public boolean getSwitchNoConfiguracion(){
        //traer solo un dato
        return prefCondPre.getBoolean(KEY_SWITCH_NOCONFIGURACION, false);
    }

    //cimentacion
    public int getTipoSuelo(){
        return prefCondPre.getInt(KEY_TIPOSUELO, 0);
    }

    public int getTipoCimentacion(){
        return prefCondPre.getInt(KEY_TIPOCIMENTACION, 0);
    }

    public int getCalidadCimentacion(){
        return prefCondPre.getInt(KEY_CALIDADCIMENTACION, 0);
    }

    public int getCondicionesTopograficas(){
        return prefCondPre.getInt(KEY_CONDICIONESTOPOGRAFICAS, 0);
    }

    public boolean getTabCimentacion(){
        //traer solo un dato
        return prefCondPre.getBoolean(KEY_TAB_CIMENTACION, false);
    }

    public boolean getSwitchNoCimentacion(){
        //traer solo un dato
        return prefCondPre.getBoolean(KEY_SWITCH_NOCIMENTACION, false);
    }

    //otros sistemas estructurales
    public int getTipoCubierta(){
        return prefCondPre.getInt(KEY_TIPOCUBIERTA, 0);
    }

    public int getAmarreCubierta(){
        return prefCondPre.getInt(KEY_AMARRECUBIERTA, 0);
    }

    public int getColumnaCorta(){
        return prefCondPre.getInt(KEY_COLUMNACORTA, 0);
    }

    public int getColumnasVigas(){
        return prefCondPre.getInt(KEY_CONCOLUMNASVIGAS, 0);
    }

    public int getAnclajeElementosNE(){
        return prefCondPre.getInt(KEY_EVIANCELENE, 0);
    }

    public int getDanosSismosAnteriores(){
        return prefCondPre.getInt(KEY_DANSISANT, 0);
    }

    public int getHuboReparacion(){
        return prefCondPre.getInt(KEY_HUBOREPARACION, 0);
    }

    public int getReforzamientoEstructural(){
        return prefCondPre.getInt(KEY_REFORZAMIENTOESTRUCTURAL, 0);
    }

    /**
     * Returns false when createOtrosSession has not committed since the last clear.
     */
    public boolean getSwitchNoOtros(){
        return prefCondPre.getBoolean(KEY_SWITCH_NOOTROS, false);
    }

    /**
     * Get formulario de Condiciones Preexistentes data
     **/
    public HashMap<String, String> getConPreDetails() {

        // Configuracion
        HashMap<String, String> conPreForm = new HashMap<String, String>();
        // The null default means a twin that was never written appears as a null map value rather
        // than a missing key, so callers must check values and not containsKey. The map always
        // holds the 17 twin keys.
        conPreForm.put(KEY_CALIDADCONSTRUCCION_STRING, prefCondPre.getString(KEY_CALIDADCONSTRUCCION_STRING, null));
        conPreForm.put(KEY_POSEDIFMAN_STRING, prefCondPre.getString(KEY_POSEDIFMAN_STRING, null));
        conPreForm.put(KEY_CONFPLANTA_STRING, prefCondPre.getString(KEY_CONFPLANTA_STRING, null));
        conPreForm.put(KEY_CONFALTURA_STRING, prefCondPre.getString(KEY_CONFALTURA_STRING, null));
        conPreForm.put(KEY_CONFESTRUCTURAL_STRING, prefCondPre.getString(KEY_CONFESTRUCTURAL_STRING, null));

        // Cimentacion
        conPreForm.put(KEY_TIPOSUELO_STRING, prefCondPre.getString(KEY_TIPOSUELO_STRING, null));
        conPreForm.put(KEY_TIPOCIMENTACION_STRING, prefCondPre.getString(KEY_TIPOCIMENTACION_STRING, null));
        conPreForm.put(KEY_CALIDADCIMENTACION_STRING, prefCondPre.getString(KEY_CALIDADCIMENTACION_STRING, null));
        conPreForm.put(KEY_CONDICIONESTOPOGRAFICAS_STRING, prefCondPre.getString(KEY_CONDICIONESTOPOGRAFICAS_STRING, null));

        // OtrosTypoSistEsctructurales
        conPreForm.put(KEY_TIPOCUBIERTA_STRING, prefCondPre.getString(KEY_TIPOCUBIERTA_STRING, null));
        conPreForm.put(KEY_AMARRECUBIERTA_STRING, prefCondPre.getString(KEY_AMARRECUBIERTA_STRING, null));
        conPreForm.put(KEY_COLUMNACORTA_STRING, prefCondPre.getString(KEY_COLUMNACORTA_STRING, null));
        conPreForm.put(KEY_CONCOLUMNASVIGAS_STRING, prefCondPre.getString(KEY_CONCOLUMNASVIGAS_STRING, null));
        conPreForm.put(KEY_EVIANCELENE_STRING, prefCondPre.getString(KEY_EVIANCELENE_STRING, null));
        conPreForm.put(KEY_DANSISANT_STRING, prefCondPre.getString(KEY_DANSISANT_STRING, null));
        conPreForm.put(KEY_HUBOREPARACION_STRING, prefCondPre.getString(KEY_HUBOREPARACION_STRING, null));
        conPreForm.put(KEY_REFORZAMIENTOESTRUCTURAL_STRING, prefCondPre.getString(KEY_REFORZAMIENTOESTRUCTURAL_STRING, null));

        // A new map is built on each call from the values read at that moment, so changing it does
        // not write back to the file.
        return conPreForm;
    }
}
