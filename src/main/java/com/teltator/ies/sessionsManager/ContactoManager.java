package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Keeps contact details in their own preferences file, so closeCon and logoutCon wipe nothing
 * outside ContactosPref.
 */
public class ContactoManager {
    // Shared Preferences
    SharedPreferences prefContacto;

    // Editor for Shared preferences
    SharedPreferences.Editor editor11;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "ContactosPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_11 = "IsLoggedIn11";

    /**
     * Campos a evaluar, Llave
     **/
    public static final String KEY_NOMBREAPELLIDOSCONTACTO = "nombreapellidoscontacto";
    public static final String KEY_TELEFONOCONTACTO = "telefonocontacto";
    public static final String KEY_CORREOCONTACTO = "correocontacto";

    public static final String KEY_SWITCH_CONTACTOS = "switchcontactos";

    // Constructor
    public ContactoManager(Context context) {
        this._context = context;
        prefContacto = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor11 = prefContacto.edit();
        // Staged only, not committed. createPersonaContactoSession overwrites it with true before
        // its commit.
        editor11.putBoolean(IS_LOGIN_11, false);
    }

    public void createPersonaContactoSession(String na, String tel, String cor, boolean switchcontactos){
        // Storing login value as TRUE
        editor11.putBoolean(IS_LOGIN_11, true);

        // Storing items in pref
        editor11.putBoolean(KEY_SWITCH_CONTACTOS, switchcontactos);
        editor11.putString(KEY_NOMBREAPELLIDOSCONTACTO, na);
        editor11.putString(KEY_TELEFONOCONTACTO, tel);
        editor11.putString(KEY_CORREOCONTACTO, cor);

        // commit changes
        editor11.commit();
    }

    public void logoutCon() {
        // Clearing all details from Shared Preferences
        editor11.clear();
        editor11.commit();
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
    public void closeCon() {
        // Clearing all details from Shared Preferences
        editor11.clear();
        editor11.commit();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn11() {
        return prefContacto.getBoolean(IS_LOGIN_11, false);
    }

    /**
     * Returns false when no contact was saved or after a clear. The switch is not part of
     * getContactosDetails.
     */
    public boolean getSwitchContacto() {
        //traer solo un dato
        return prefContacto.getBoolean(KEY_SWITCH_CONTACTOS, false);
    }
    /**
     * Get Contactos data
     **/
    public HashMap<String, String> getContactosDetails() {
        HashMap<String, String> ConForm = new HashMap<String, String>();
        // Missing entries become null map values, including after closeCon.
        ConForm.put(KEY_NOMBREAPELLIDOSCONTACTO, prefContacto.getString(KEY_NOMBREAPELLIDOSCONTACTO, null));
        ConForm.put(KEY_TELEFONOCONTACTO, prefContacto.getString(KEY_TELEFONOCONTACTO, null));
        ConForm.put(KEY_CORREOCONTACTO, prefContacto.getString(KEY_CORREOCONTACTO, null));
        return ConForm;
    }
}
