package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Stores the structural data answers in DesEstPref. Each answer is saved as an int and,
 * separately, as text under the matching _STRING key.
 */
public class DesEstManager {

    // Shared Preferences
    SharedPreferences prefDes;

    // Editor for Shared preferences
    SharedPreferences.Editor editor5;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "DesEstPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_5 = "IsLoggedIn5";

    /**
     * Campos a evaluar, Llave
     **/
    public static final String KEY_SISEST = "sisest";
    public static final String KEY_SISEST_STRING = "siseststring";
    public static final String KEY_SISESTOPT = "sisestopt";
    public static final String KEY_SISESTOPT_STRING = "sisestoptstring";
    public static final String KEY_TIPENT = "tipent";
    public static final String KEY_TIPENT_STRING = "tipentstring";
    public static final String KEY_TIPENTOPT = "tipentopt";
    public static final String KEY_TIPENTOPT_STRING = "tipentoptstring";
    public static final String KEY_ANCONS = "ancons";
    /**
     * Keys are case-sensitive, so this one is stored and read only as the exact mixed-case string
     * shown.
     */
    public static final String KEY_ANCONS_STRING = "anconsSTRING";

    // Constructor
    public DesEstManager(Context context) {
        this._context = context;
        prefDes = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor5 = prefDes.edit();
        // Staged only, not committed, and only while the file holds no flag yet:
        // createDesEstSessionString does not set IS_LOGIN_5 and keeps a saved flag.
        // createDesEstSession overwrites it with true.
        if (!prefDes.contains(IS_LOGIN_5)) {
            editor5.putBoolean(IS_LOGIN_5, false);
        }
    }

    public void createDesEstSession(int se, int seo, int te, int teo, int ac) {
        // Storing login value as TRUE
        editor5.putBoolean(IS_LOGIN_5, true);

        // Storing items in pref
        editor5.putInt(KEY_SISEST, se);
        editor5.putInt(KEY_SISESTOPT, seo);
        editor5.putInt(KEY_TIPENT, te);
        editor5.putInt(KEY_TIPENTOPT, teo);
        editor5.putInt(KEY_ANCONS, ac);

        // commit changes
        editor5.commit();
    }

    /**
     * Writes the text answers independently of the ints. Neither method checks that the two sets
     * describe the same selection.
     */
    public void createDesEstSessionString(String se, String seo, String te, String teo, String ac){
        // Storing items in pref
        editor5.putString(KEY_SISEST_STRING, se);
        editor5.putString(KEY_SISESTOPT_STRING, seo);
        editor5.putString(KEY_TIPENT_STRING, te);
        editor5.putString(KEY_TIPENTOPT_STRING, teo);
        editor5.putString(KEY_ANCONS_STRING, ac);
        // commit changes
        editor5.commit();
    }

    /**
     * Clear session details
     **/
    public void logoutDes() {
        // Clearing all details from Shared Preferences
        editor5.clear();
        editor5.commit();
        // After logout redirect user to respective Activity
        Intent i = new Intent(_context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is added to CLEAR_TOP.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting MainActivity
        _context.startActivity(i);
    }

    /**
     * Clear session details
     **/
    public void closeFormDes() {
        // Clearing all details from Shared Preferences
        editor5.clear();
        // Wipes every key in DesEstPref, including IsLoggedIn5, without starting another activity.
        editor5.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn5() {
        return prefDes.getBoolean(IS_LOGIN_5, false);
    }

    // Get Sistema Estructural
    public int getSisEst() {
        //traer solo un dato
        return prefDes.getInt(KEY_SISEST, 0);
    }

    // Get si Otros Sistema Estructurales
    public int getSisEstOpt() {
        //traer solo un dato
        return prefDes.getInt(KEY_SISESTOPT, 0);
    }

    /**
     * Like the getters above, this returns 0 when nothing was stored, which matches a stored 0.
     */
    public int getTipEnt() {
        //traer solo un dato
        return prefDes.getInt(KEY_TIPENT, 0);
    }

    public int getTipEntOpt() {
        //traer solo un dato
        return prefDes.getInt(KEY_TIPENTOPT, 0);
    }

    // Anos de construcción
    public int getAncons() {
        //traer solo un dato
        return prefDes.getInt(KEY_ANCONS, 0);
    }

    /**
     * Get Datos de desempeño
     **/
    public HashMap<String, String> getDesEstDetails() {
        HashMap<String, String> desEstForm = new HashMap<String, String>();
        // Each value is null if createDesEstSessionString never committed or the file was cleared.
        desEstForm.put(KEY_SISESTOPT_STRING, prefDes.getString(KEY_SISESTOPT_STRING, null));
        desEstForm.put(KEY_SISEST_STRING, prefDes.getString(KEY_SISEST_STRING, null));
        desEstForm.put(KEY_TIPENT_STRING, prefDes.getString(KEY_TIPENT_STRING, null));
        desEstForm.put(KEY_TIPENTOPT_STRING, prefDes.getString(KEY_TIPENTOPT_STRING, null));
        desEstForm.put(KEY_ANCONS_STRING, prefDes.getString(KEY_ANCONS_STRING, null));

        // return desEstForm
        return desEstForm;
    }

}
