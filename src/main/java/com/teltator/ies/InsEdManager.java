package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Keeps the spinner position of the inspection answer in the "InsEdPref" SharedPreferences file.
 */
public class InsEdManager {
    SharedPreferences prefIns;
    SharedPreferences.Editor editor2;
    Context _context;
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "InsEdPref";
    private static final String IS_LOGIN_2 = "IsLoggedIn";
    public static final String KEY_INSPECCION = "inspeccion";

    public InsEdManager(Context context) {
        this._context = context;
        prefIns = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor2 = prefIns.edit();
        // This put is only pending on editor2 and is written by the next commit.
        // createInsEdSession overrides it with true before committing.
        editor2.putBoolean(IS_LOGIN_2, false);
    }

    public void createInsEdSession(int insEd) {
        editor2.putBoolean(IS_LOGIN_2, true);
        editor2.putInt(KEY_INSPECCION, insEd);
        editor2.commit();
    }

    public void logoutIns() {
        // Editor.clear() is applied before pending puts whatever the call order, so this commit
        // leaves the file holding only IsLoggedIn=false from the constructor.
        editor2.clear();
        editor2.commit();
        // After logout redirect user to MainActivity
        Intent i = new Intent(_context, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    public void closeFormIns() {
        editor2.clear();
        editor2.commit();
        // After closing the form return to the main menu
        Intent i = new Intent(_context, MenuBotonPrincipal.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    // Check for login
    public boolean isLoggedIn2() {
        return prefIns.getBoolean(IS_LOGIN_2, false);
    }

    public int getInspeccionEdificacion() {
        // Returns 0, the prompt position, when no inspection has been saved.
        return prefIns.getInt(KEY_INSPECCION, 0);
    }
}
