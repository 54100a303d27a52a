/*
 * Saves and reads back the answers of a form about effects on occupants, building occupancy and a
 * contact person, all in one private SharedPreferences file. Every save method stages its values
 * on one shared editor and commits at once, so anything staged earlier on that editor is written
 * along with it. Only the occupancy save sets the flag that isLoggedIn9 reports. Both clear
 * methods wipe the whole file, and logoutEfecCon also brings MainActivity to the front.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

public class EfectosContactoManager {
    SharedPreferences prefEfectosContacto;
    /**
     * One editor serves every write, so staged edits build up until the next commit, whichever
     * method calls it.
     */
    SharedPreferences.Editor editor9;
    Context _context;
    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;

    /**
     * Every key below lives in this one file, so a clear removes all of them together.
     */
    private static final String PREF_NAME = "ComentariosPref";

    private static final String IS_LOGIN_9 = "IsLoggedIn9";

    /**
     * The count fields use keys that are saved as strings exactly as given and are never checked
     * or parsed here.
     */
    public static final String KEY_NUMERODAMNIFICADOS = "numerodamnificados";
    public static final String KEY_NUMUNIDADESRESIDENCIALES = "numunidadesresidenciales";
    public static final String KEY_NUMUNIDADESRESIDENCIALESNOHABITABLES = "numunidadesresidencialesnohabitables";
    public static final String KEY_NUMEROFALLECIDAS = "numerofallecidas";
    public static final String KEY_NUMEROHERIDOS = "numeroheridos";
    public static final String KEY_NOMBREAPELLIDOS = "nombreapellidos";
    public static final String KEY_NUMEROOCUPANTES = "numeroocupantes";
    public static final String KEY_TELEFONO = "telefono";
    public static final String KEY_CORREO = "correo";
    public static final String KEY_OCUPACION = "ocupacion";
    public static final String KEY_EFECTO = "efecto";
    /**
     * These two keys hold integer choices, while the matching _STRING keys hold a text form that
     * is saved by its own method; saving one never updates the other.
     */
    public static final String KEY_MUERTOSHERIDOS = "muertosheridos";
    public static final String KEY_EDIFICACIONHABITADA = "edificacionhabitada";
    public static final String KEY_MUERTOSHERIDOS_STRING = "muertosheridosstring";
    public static final String KEY_EDIFICACIONHABITADA_STRING = "edificacionhabitadastring";

    public EfectosContactoManager(Context context){
        _context = context;
        prefEfectosContacto = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor9 = prefEfectosContacto.edit();
        // This false is only staged on the shared editor, not saved, and only while the file
        // holds no flag yet, so a save without createOcupacionEdificacionSession keeps a saved
        // flag.
        if (!prefEfectosContacto.contains(IS_LOGIN_9)) {
            editor9.putBoolean(IS_LOGIN_9, false);
        }
    }

    /**
     * mh goes in as an int that getHuboMuertosHeridos reads back, and efecto is what
     * getEfectoOcupantes returns.
     */
    public void createEfectoOcupantesSession(int mh, String nf, String nh, String nd, boolean efecto){
        editor9.putInt(KEY_MUERTOSHERIDOS, mh);
        editor9.putString(KEY_NUMEROFALLECIDAS, nf);
        editor9.putString(KEY_NUMEROHERIDOS, nh);
        editor9.putString(KEY_NUMERODAMNIFICADOS, nd);
        editor9.putBoolean(KEY_EFECTO, efecto);

        // commit writes to disk on the calling thread; its success result is ignored.
        editor9.commit();
    }

    public void createEfectoOcupantesStringSession(String mh){
        editor9.putString(KEY_MUERTOSHERIDOS_STRING, mh);

        editor9.commit();
    }

    public void createOcupacionEdificacionSession(int eh, String no, String nur, String nrh, boolean ocupacion){
        // This is the only place the flag becomes true, so isLoggedIn9 stays false until this step
        // is saved.
        editor9.putBoolean(IS_LOGIN_9, true);
        editor9.putInt(KEY_EDIFICACIONHABITADA, eh);
        editor9.putString(KEY_NUMEROOCUPANTES, no);
        editor9.putString(KEY_NUMUNIDADESRESIDENCIALES, nur);
        editor9.putString(KEY_NUMUNIDADESRESIDENCIALESNOHABITABLES, nrh);
        editor9.putBoolean(KEY_OCUPACION, ocupacion);

        editor9.commit();
    }

    public void createOcupacionEdificacionStringSession(String eh){
        editor9.putString(KEY_EDIFICACIONHABITADA_STRING, eh);

        editor9.commit();
    }

    public void createPersonaContactoSession(String na, String tel, String cor){
        editor9.putString(KEY_NOMBREAPELLIDOS, na);
        editor9.putString(KEY_TELEFONO, tel);
        editor9.putString(KEY_CORREO, cor);

        editor9.commit();

        Log.i("Punto de control", "Verificar comentarios");

        Log.i("Parar","Para aqu\u00ed");
    }

    public void logoutEfecCon(){
        // The clear applies to the whole file, including the flag, so isLoggedIn9 returns false
        // afterwards.
        editor9.clear();
        editor9.commit();

        Intent i = new Intent(_context, MainActivity.class);
        // NEW_TASK lets the start work from a non-Activity context, and CLEAR_TOP drops any
        // activities above an existing MainActivity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        _context.startActivity(i);
    }

    /**
     * Same full wipe as logoutEfecCon, but the current screen stays where it is.
     */
    public void closeEfecCon(){
        editor9.clear();
        editor9.commit();
    }

    public boolean isLoggedIn9(){
        // Returns false when the flag was never saved or has been cleared.
        return prefEfectosContacto.getBoolean(IS_LOGIN_9, false);
    }

    public boolean getEfectoOcupantes(){
        return prefEfectosContacto.getBoolean(KEY_EFECTO, false);
    }

    public boolean getOcupacionEdificacion(){
        return prefEfectosContacto.getBoolean(KEY_OCUPACION, false);
    }

    public int getHuboMuertosHeridos(){
        return prefEfectosContacto.getInt(KEY_MUERTOSHERIDOS, 0);
    }

    public int getEdificacionHabitada(){
        return prefEfectosContacto.getInt(KEY_EDIFICACIONHABITADA, 0);
    }

    /**
     * Copies each of the eleven string keys, putting null for any that were never saved, so the
     * map always holds eleven entries. The int and boolean answers are left out and are read
     * through their own getters.
     */
    public HashMap<String, String> getEfectosContactosDetails(){
        HashMap<String, String> EfeConForm = new HashMap<String, String>();

        EfeConForm.put(KEY_NUMEROFALLECIDAS, prefEfectosContacto.getString(KEY_NUMEROFALLECIDAS, null));
        EfeConForm.put(KEY_NUMEROHERIDOS, prefEfectosContacto.getString(KEY_NUMEROHERIDOS, null));
        EfeConForm.put(KEY_NUMERODAMNIFICADOS, prefEfectosContacto.getString(KEY_NUMERODAMNIFICADOS, null));
        EfeConForm.put(KEY_NUMEROOCUPANTES, prefEfectosContacto.getString(KEY_NUMEROOCUPANTES, null));
        EfeConForm.put(KEY_NUMUNIDADESRESIDENCIALES, prefEfectosContacto.getString(KEY_NUMUNIDADESRESIDENCIALES, null));
        EfeConForm.put(KEY_NUMUNIDADESRESIDENCIALESNOHABITABLES, prefEfectosContacto.getString(KEY_NUMUNIDADESRESIDENCIALESNOHABITABLES, null));
        EfeConForm.put(KEY_NOMBREAPELLIDOS, prefEfectosContacto.getString(KEY_NOMBREAPELLIDOS, null));
        EfeConForm.put(KEY_TELEFONO, prefEfectosContacto.getString(KEY_TELEFONO, null));
        EfeConForm.put(KEY_CORREO, prefEfectosContacto.getString(KEY_CORREO, null));
        EfeConForm.put(KEY_MUERTOSHERIDOS_STRING, prefEfectosContacto.getString(KEY_MUERTOSHERIDOS_STRING, null));
        EfeConForm.put(KEY_EDIFICACIONHABITADA_STRING, prefEfectosContacto.getString(KEY_EDIFICACIONHABITADA_STRING, null));

        return EfeConForm;
    }

}
