package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Clase para el manejo de las variables de la sección del menu principal.
 */
public class MenuBotonPrincipalManager {

    // Shared Preferences
    SharedPreferences prefMbp;

    // Editor for Shared preferences
    SharedPreferences.Editor editor11;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "MenuBotonPrincipalPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_11 = "IsLoggedIn";

    // Variables
    public static final String KEY_TIPOEVENTO = "tipoevento";


    // Constructor
    public MenuBotonPrincipalManager(Context context) {
        this._context = context;
        prefMbp = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor11= prefMbp.edit();
        // Staged only. The next commit writes the flag as false unless
        // createMenuBotonPrincipalSession replaces it with true first.
        editor11.putBoolean(IS_LOGIN_11, false);
    }

    /**
     * Crea la sesión de la información general del formulario
     */
    public void createMenuBotonPrincipalSession(String tipoEvento) {
        // Storing login value as TRUE
        editor11.putBoolean(IS_LOGIN_11, true);

        // Its flag key "IsLoggedIn" lives in the "MenuBotonPrincipalPref" file, so it is
        // independent of IdeEdManager's flag.
        editor11.putString(KEY_TIPOEVENTO, tipoEvento);

        // Editor commit
        editor11.commit();
    }

    /**
     * Consigue los datos guardados en la sesión
     */
    public HashMap<String, String> getMbpDetails() {
        HashMap<String, String> mbpForm = new HashMap<String, String>();

        // Null when no event type has been saved or after a clear.
        mbpForm.put(KEY_TIPOEVENTO, prefMbp.getString(KEY_TIPOEVENTO, null));

        return mbpForm;
    }

    /**
     * Borra los datos de sesión de información general y va a la pantalla de Inicio.
     * */
    public void logoutMbp() {
        // Clearing all data from Shared Preferences
        editor11.clear();
        // Clear is applied before pending puts, so a false flag staged by the constructor survives
        // the wipe.
        editor11.commit();

        // Después del log out redireccionará al usuario a la pantalla de inicio
        Intent i = new Intent(_context, MainActivity.class);

        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Add new Flag to start new
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Starting MainActivity
        _context.startActivity(i);
    }
    // Borra los datos del formulario cuando este se cierra
    public void closeFormMbp() {
        // Clearing all data from Shared Preferences
        editor11.clear();
        editor11.commit();
    }

    /**
     * Estado del login, se verifica si hay sesión activa o no.
     * */
    public boolean isLoggedIn11(){
        // False until createMenuBotonPrincipalSession commits, and false again after logoutMbp or
        // closeFormMbp.
        return prefMbp.getBoolean(IS_LOGIN_11, false);
    }
}
