package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ClaHabManager {
    Context _context;

    //shared preferences mode
    int PRIVATE_MODE = 0;

    //shared preferences file name
    private static final String PREF_NAME = "ClaHabPref";

    //all values in shared preferences file
    private static final String IS_LOGIN_4 = "IsLoggedIn";
    public static final String KEY_CLASIFICATION = "clasification";
    public static final String KEY_COMMENTS = "comments";
    SharedPreferences prefCla;
    SharedPreferences.Editor editor4;

    public ClaHabManager(Context context){
        this._context = context;
        prefCla = _context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor4 = prefCla.edit();
        // Only staged on the editor. Nothing is written until a later commit, and
        // createClaHabSession sets it to true before committing.
        editor4.putBoolean(IS_LOGIN_4,false);
    }

    /**
     * Stores the spinner position and comment and marks this form done. commit is synchronous, so
     * the values are saved before return.
     */
    public void createClaHabSession(int ClasHab, String Comments){
        editor4.putBoolean(IS_LOGIN_4,true);
        editor4.putInt(KEY_CLASIFICATION,ClasHab);
        editor4.putString(KEY_COMMENTS,Comments); 
        editor4.commit();
    }

    //get all data of clasification of habitability
    public HashMap<String,String> getClaHabDetails(){
        HashMap<String, String> claForm = new HashMap<String,String>();
        claForm.put(KEY_COMMENTS,prefCla.getString(KEY_COMMENTS,null));
        return claForm;
    }

    //logout clasification of habitability
    public void logoutCla(){
        // Clearing all data from Shared Preferences
        editor4.clear();
        editor4.commit();

        //going to start activity after logging out
        Intent i = new Intent(_context, MainActivity.class);
        //Closing all activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //adding new flag to start a new activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Callers such as ClasificacionHabitabilidad pass the application context, which can only
        // start an activity with FLAG_ACTIVITY_NEW_TASK set.
        _context.startActivity(i);
    }

    /**
     * Same wipe as logoutCla, including the completion flag, but returns to the main menu instead
     * of MainActivity.
     */
    public void closeFormCla(){
        // Clearing all data from Shared Preferences
        editor4.clear();
        editor4.commit();

        //going to main menu after closing the form
        Intent i = new Intent(_context, MenuBotonPrincipal.class);
        //Closing all activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        //adding new flag to start a new activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        _context.startActivity(i);
    }

    /**
     * False until createClaHabSession has committed, and again after logoutCla or closeFormCla
     * clears the file.
     */
    public boolean isLoggedIn4(){
        return prefCla.getBoolean(IS_LOGIN_4,false);
    }

    /**
     * 0 when nothing is stored. The activity treats 0 as no saved choice and selects the first
     * entry.
     */
    public int getClaHab(){
        return prefCla.getInt(KEY_CLASIFICATION,0);
    }
}
