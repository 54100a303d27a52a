package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Keeps the comments form in ComentariosPref, the file EfectosContactoManager also uses, so
 * clearing it here clears that form's values too.
 */
public class ComentariosManager {

    // Shared Preferences
    SharedPreferences prefCom;

    // Editor for Shared preferences
    SharedPreferences.Editor editor10;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "ComentariosPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_10 = "IsLoggedIn10";

    /**
     * Campos a evaluar, Llave
     **/
    public static final String KEY_COMENTARIOS = "comentarios";
    public static final String KEY_CODIGOLIDERCOMISION = "codigolidercomision";
    public static final String KEY_LIDERCOMISION = "lidercomision";
    public static final String KEY_NUMEVALUADORES = "numevaluadores";
    public static final String KEY_OTROSEVALUADORES = "otrosevaluadores";

    // Constructor
    public ComentariosManager(Context context) {
        this._context = context;
        prefCom = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor10 = prefCom.edit();
        // This false is only staged in the editor and nothing commits it here. The next commit
        // writes it unless a later put on the same key replaces it first.
        editor10.putBoolean(IS_LOGIN_10, false);
    }

    /**
     * IsLoggedIn10 becomes true in the same commit as the five fields, so the flag and the data
     * are written together.
     */
    public void createComentariosSession(String comentarios, String codigoLiderComision, String liderComision, String numEvaluadores, String otrosEvaluadores) {
        // Storing login value as TRUE
        editor10.putBoolean(IS_LOGIN_10, true);

        // Storing items in pref
        editor10.putString(KEY_COMENTARIOS, comentarios);
        editor10.putString(KEY_CODIGOLIDERCOMISION, codigoLiderComision);
        editor10.putString(KEY_LIDERCOMISION, liderComision);
        editor10.putString(KEY_NUMEVALUADORES, numEvaluadores);
        editor10.putString(KEY_OTROSEVALUADORES, otrosEvaluadores);

        // commit changes
        editor10.commit();
    }

    /**
     * Get comentarios data
     **/
    public HashMap<String, String> getComDetails() {
        HashMap<String, String> comForm = new HashMap<String, String>();
        // Missing keys come back as empty strings here, while the other managers' detail maps
        // return null.
        comForm.put(KEY_COMENTARIOS, prefCom.getString(KEY_COMENTARIOS, ""));
        comForm.put(KEY_CODIGOLIDERCOMISION, prefCom.getString(KEY_CODIGOLIDERCOMISION, ""));
        comForm.put(KEY_LIDERCOMISION, prefCom.getString(KEY_LIDERCOMISION, ""));
        comForm.put(KEY_NUMEVALUADORES, prefCom.getString(KEY_NUMEVALUADORES, ""));
        comForm.put(KEY_OTROSEVALUADORES, prefCom.getString(KEY_OTROSEVALUADORES, ""));
        return comForm;
    }

    /**
     * Clear session details
     **/
    public void logoutCom() {
        // Clearing all details from Shared Preferences
        editor10.clear();
        // clear() removes every key in ComentariosPref, including IsLoggedIn10. commit() writes
        // synchronously before MainActivity starts.
        editor10.commit();
        // After logout redirect user to respective Activity
        Intent i = new Intent(_context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is added to CLEAR_TOP. It is required when _context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting MainActivity
        _context.startActivity(i);
    }

    /**
     * Clear session details
     **/
    public void closeFormCom() {
        // Clearing all details from Shared Preferences
        editor10.clear();
        editor10.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn10() {
        return prefCom.getBoolean(IS_LOGIN_10, false);
    }
}
