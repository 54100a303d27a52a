package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stores the building-state selections as ints in the SharedPreferences file "EstEdPref".
 */
public class EstEdiManager {

    // Shared Preferences
    SharedPreferences prefEst;
    // Editor for Shared preferences
    SharedPreferences.Editor editor3;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Sharedpref file name
    private static final String PREF_NAME = "EstEdPref";
    // All Shared Preferences Keys
    private static final String IS_LOGIN_3 = "IsLoggedIn";

    public static final String KEY_COLLAPSE = "collapse";
    public static final String KEY_INCLINATION = "inclination";
    public static final String KEY_SETTLEMENT = "settlement";
    public static final String KEY_NEIGHBORHOODBUILDING = "neighborhoodbuilding";
    public static final String KEY_GLOBALDAMAGE = "globaldamage";

    // Constructor
    public EstEdiManager(Context context){
        this._context = context;
        prefEst = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor3 = prefEst.edit();
        // Only staged, not committed. It is written by whichever commit this editor makes next.
        editor3.putBoolean(IS_LOGIN_3, false);
    }

    /**
     * Store the building state values
     * */
    public void createEstEdSession(int collapse, int inclination, int settlement, int NeighBuild, int GloDam){
        // Storing login value as TRUE
        editor3.putBoolean(IS_LOGIN_3, true);

        editor3.putInt(KEY_COLLAPSE, collapse);

        editor3.putInt(KEY_INCLINATION, inclination);

        editor3.putInt(KEY_SETTLEMENT, settlement);

        editor3.putInt(KEY_NEIGHBORHOODBUILDING, NeighBuild);

        editor3.putInt(KEY_GLOBALDAMAGE, GloDam);

        // commit changes
        editor3.commit();
    }

    /**
     * Clear session details
     * */
    public void logoutEst(){
        // Wipes every key in EstEdPref, including the flag, before returning to MainActivity.
        editor3.clear();
        editor3.commit();

        // Redirect to MainActivity
        Intent i = new Intent(_context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    /**
     * Clear session details
     * */
    public void closeFormEst(){
        editor3.clear();
        editor3.commit();

        // Redirect to the main menu
        Intent i = new Intent(_context, MenuBotonPrincipal.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    /**
     * False until createEstEdSession has committed. Getters return 0 for any value never stored.
     */
    public boolean isLoggedIn3(){
        return prefEst.getBoolean(IS_LOGIN_3, false);
    }

    public int getCollapse(){
        return prefEst.getInt(KEY_COLLAPSE, 0);
    }

    public int getInclination(){
        return prefEst.getInt(KEY_INCLINATION, 0);
    }

    public int getSettlement(){
        return prefEst.getInt(KEY_SETTLEMENT, 0);
    }
    public int getNeighBuild(){
        return prefEst.getInt(KEY_NEIGHBORHOODBUILDING, 0);
    }
    public int getGloDam(){
        return prefEst.getInt(KEY_GLOBALDAMAGE, 0);
    }
}
