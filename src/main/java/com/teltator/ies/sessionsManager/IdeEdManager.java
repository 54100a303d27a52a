/*
 * Stores the building-identification form of a survey in the "IdeEdPref" SharedPreferences file
 * and reads it back. Three create methods write separate groups of fields through one shared
 * editor: address parts, general building data, and the building and basement use texts.
 * createIdeEdSession is the only method that sets the login flag to true; isLoggedIn1 and
 * checkIdeEd read that flag. getIdeEdDetails returns the string fields as a map, while int and
 * boolean fields come from their own getters. logoutIde and closeFormIde wipe the whole file, and
 * logoutIde also returns to MainActivity.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Clase para el manejo de las variables de la sección de identificación del edificio
 */
public class IdeEdManager {

    // Shared Preferences
    SharedPreferences prefIde;

    // Editor for Shared preferences
    SharedPreferences.Editor editor1;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "IdeEdPref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN_1 = "IsLoggedIn1";

    // Variables
    public static final String KEY_ADRESS = "adress";
    /**
     * Every key names one entry in the same preferences file, and getIdeEdDetails uses the same
     * strings as its map keys, so renaming a key makes data saved under the old name unreadable.
     */
    public static final String KEY_ADRESS_FORMAT = "adressFormat";
    public static final String KEY_ADRESS_COMPLEMENT = "adressComplement";
    public static final String KEY_LOCALIDAD = "localidad";
    public static final String KEY_NEIGHBOURHOOD = "neighbourhood";
    public static final String KEY_BUILDINGNAME = "buildingname";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_CODIGO_CATASTRAL = "codigocatastral";
    public static final String KEY_BUILDINGUSE = "buildinguse";
    public static final String KEY_BASEMENTUSE = "basementuse";
    public static final String KEY_NOMDIR = "nomdir";
    public static final String KEY_NOMDIRAZ = "nomdiraz";
    public static final String KEY_BISAZ = "bisaz";
    public static final String KEY_CHECKBOXBIS = "checkboxbis";
    public static final String KEY_CHECKBOXENOMDIR = "checkboxenomdir";
    public static final String KEY_CHECKBOXSNOMDIR = "checkboxsnomdir";
    public static final String KEY_CHECKBOXECOM = "checkboxecom";
    public static final String KEY_CHECKBOXSCOM = "checkboxscom";
    /**
     * The house number, secondary-road number and complement number are stored as strings, so
     * getIdeEdDetails returns them and no int getter reads them.
     */
    public static final String KEY_NUMNOMDIR = "numnomdir";
    public static final String KEY_VIASECUNDARIAAZ = "viasecundariaaz";
    public static final String KEY_NUMVIASECUNDARIA = "numviasecundaria";
    public static final String KEY_NUMCOMPLEMENTO = "numcomplemento";
    /**
     * Level count, basement count, front and depth are also kept as strings, exactly as passed in,
     * with no number parsing here.
     */
    public static final String KEY_LEVELS = "levels";
    public static final String KEY_BASEMENTS = "basements";
    public static final String KEY_FRONT = "front";
    public static final String KEY_DEPTH = "depth";
    /**
     * Text labels for the building and basement uses, kept apart from the int values stored under
     * KEY_BUILDINGUSE and KEY_BASEMENTUSE, which only getBuildingUse and getBasementUse read.
     */
    public static final String KEY_BUILDINGUSE_STRING = "buildingusestring";
    public static final String KEY_BASEMENTUSE_STRING = "basementusestring";
    /**
     * KEY_DESCVIV holds an int read by getDescripcionViviendaUse, while KEY_DESCVIVTXT holds the
     * matching free text returned in the details map.
     */
    public static final String KEY_DESCVIV = "descviv";
    public static final String KEY_DESCVIVTXT = "descvivtxt";

    // Constructor
    public IdeEdManager(Context context) {
        this._context = context;
        // A mode of 0 is Context.MODE_PRIVATE, and every instance opens the same file name, so
        // separate instances read and write the same stored data.
        prefIde = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // All write methods reuse this single editor, so their puts wait in it until one of them
        // calls commit.
        editor1= prefIde.edit();
        // This false value is only staged, not committed. The first commit through this instance
        // writes it, unless createIdeEdSession stages true first. For example, calling
        // createIdeEdAdressSession first on a new instance stores the login flag as false.
        editor1.putBoolean(IS_LOGIN_1, false);
    }

    /**
     * Crea la sesión para la identificación del edificio.
     */
    public void createIdeEdAdressSession(int nomDir, String numNomDir, int nomDirAZ, boolean checkboxBis,
                                         int bisAZ, boolean checkbox_e_nom_dir,boolean checkbox_s_nom_dir,
                                         String numViaSecundaria, int viaSecundaria_AZ, String numComplemento,
                                         boolean checkbox_e_com, boolean checkbox_s_com, int dv, String dvc) {
        // The address-part method never stages the login flag, so its commit also writes anything
        // still pending, such as the constructor's false.
        editor1.putInt(KEY_NOMDIR, nomDir);
        editor1.putString(KEY_NUMNOMDIR, numNomDir);
        editor1.putInt(KEY_NOMDIRAZ, nomDirAZ);
        editor1.putBoolean(KEY_CHECKBOXBIS, checkboxBis);
        editor1.putInt(KEY_BISAZ, bisAZ);
        editor1.putBoolean(KEY_CHECKBOXENOMDIR, checkbox_e_nom_dir);
        editor1.putBoolean(KEY_CHECKBOXSNOMDIR, checkbox_s_nom_dir);
        editor1.putString(KEY_NUMVIASECUNDARIA, numViaSecundaria);
        editor1.putInt(KEY_VIASECUNDARIAAZ, viaSecundaria_AZ);
        editor1.putString(KEY_NUMCOMPLEMENTO, numComplemento);
        editor1.putBoolean(KEY_CHECKBOXECOM, checkbox_e_com);
        editor1.putBoolean(KEY_CHECKBOXSCOM, checkbox_s_com);
        // The int dv and the text dvc are saved together so the int getter and the details map
        // stay in step.
        editor1.putInt(KEY_DESCVIV, dv);
        editor1.putString(KEY_DESCVIVTXT, dvc);

        // Editor commit
        editor1.commit();
    }

    /**
     * This is the only method that stages the login flag as true, which is what makes isLoggedIn1
     * return true and lets checkIdeEd skip the redirect to MainActivity.
     */
    public void createIdeEdSession(String adress, String adressFormat, String adressComplement, String localidad, String neighbourhood, String lat, String longi, String codigocatastral, String buildingname, String levels, String basements, String front, String depth, int UsoEd, int UsoSot) {
        // Storing login value as TRUE
        editor1.putBoolean(IS_LOGIN_1, true);

        editor1.putString(KEY_ADRESS, adress);
        editor1.putString(KEY_ADRESS_FORMAT, adressFormat);
        editor1.putString(KEY_ADRESS_COMPLEMENT, adressComplement);
        editor1.putString(KEY_LOCALIDAD, localidad);
        editor1.putString(KEY_NEIGHBOURHOOD, neighbourhood);
        editor1.putString(KEY_LATITUDE, lat);
        editor1.putString(KEY_LONGITUDE, longi);
        editor1.putString(KEY_CODIGO_CATASTRAL, codigocatastral);
        editor1.putString(KEY_BUILDINGNAME, buildingname);
        // The two uses are saved here as int values. Their text forms are saved separately by
        // createIdeIdeEdStringSession, so the two may not match if only one method is called.
        editor1.putInt(KEY_BUILDINGUSE, UsoEd);
        editor1.putInt(KEY_BASEMENTUSE, UsoSot);
        editor1.putString(KEY_LEVELS, levels);
        editor1.putString(KEY_BASEMENTS, basements);
        editor1.putString(KEY_FRONT, front);
        editor1.putString(KEY_DEPTH, depth);

        // Editor commit
        editor1.commit();
    }

    /**
     * This method writes only the two text keys and commits. It does not change the login flag
     * unless the constructor's false is still pending.
     */
    public void createIdeIdeEdStringSession(String UsoEdString, String UsoSotString) {

        editor1.putString(KEY_BUILDINGUSE_STRING, UsoEdString);
        editor1.putString(KEY_BASEMENTUSE_STRING, UsoSotString);

        // Editor commit
        editor1.commit();
    }

    /**
     * Checkea login.
     */
    public void checkIdeEd() {
        // Checked login (isLogin false)
        if (!this.isLoggedIn1()) {
            // Start MainActivity
            Intent i = new Intent(_context, MainActivity.class);
            // Closing all the Activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Add new Flag to start new
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting MainActivity
            _context.startActivity(i);
        }

    }

    /**
     * Consigue los datos guardados en la sesión
     */
    public HashMap<String, String> getIdeEdDetails() {
        // The map holds only string entries. Reading an int or boolean key with getString would
        // throw a ClassCastException, so those entries are left to the typed getters.
        HashMap<String, String> ideForm = new HashMap<String, String>();

        // Each of the 19 keys is always present in the map. Any entry that was never saved, or was
        // cleared, maps to null.
        ideForm.put(KEY_ADRESS, prefIde.getString(KEY_ADRESS, null));
        ideForm.put(KEY_ADRESS_FORMAT, prefIde.getString(KEY_ADRESS_FORMAT, null));
        // Unlike the other entries, a missing complement defaults to a single space, so callers
        // get " " and never null for this key.
        ideForm.put(KEY_ADRESS_COMPLEMENT, prefIde.getString(KEY_ADRESS_COMPLEMENT, " "));
        ideForm.put(KEY_LOCALIDAD, prefIde.getString(KEY_LOCALIDAD, null));
        ideForm.put(KEY_NEIGHBOURHOOD, prefIde.getString(KEY_NEIGHBOURHOOD, null));
        ideForm.put(KEY_BUILDINGNAME, prefIde.getString(KEY_BUILDINGNAME, null));
        ideForm.put(KEY_LATITUDE, prefIde.getString(KEY_LATITUDE, null));
        ideForm.put(KEY_LONGITUDE, prefIde.getString(KEY_LONGITUDE, null));
        ideForm.put(KEY_CODIGO_CATASTRAL, prefIde.getString(KEY_CODIGO_CATASTRAL, null));

        ideForm.put(KEY_LEVELS, prefIde.getString(KEY_LEVELS, null));
        ideForm.put(KEY_BASEMENTS, prefIde.getString(KEY_BASEMENTS, null));
        ideForm.put(KEY_FRONT, prefIde.getString(KEY_FRONT, null));
        ideForm.put(KEY_DEPTH, prefIde.getString(KEY_DEPTH, null));
        ideForm.put(KEY_BUILDINGUSE_STRING, prefIde.getString(KEY_BUILDINGUSE_STRING, null));
        ideForm.put(KEY_BASEMENTUSE_STRING, prefIde.getString(KEY_BASEMENTUSE_STRING, null));

        ideForm.put(KEY_NUMNOMDIR, prefIde.getString(KEY_NUMNOMDIR, null));
        ideForm.put(KEY_NUMVIASECUNDARIA, prefIde.getString(KEY_NUMVIASECUNDARIA, null));
        ideForm.put(KEY_NUMCOMPLEMENTO, prefIde.getString(KEY_NUMCOMPLEMENTO, null));
        ideForm.put(KEY_DESCVIVTXT, prefIde.getString(KEY_DESCVIVTXT, null));

        return ideForm;

    }
    /**
     * Borra los datos de sesión de la identificación del edificio y va a la pantalla de Inicio.
     * */
    public void logoutIde() {
        // Clearing all data from Shared Preferences
        editor1.clear();
        // clear wipes every key in the file, including the login flag. Afterwards isLoggedIn1
        // returns false and all getters fall back to their defaults.
        editor1.commit();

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
    public void closeFormIde() {
        // Clearing all data from Shared Preferences
        editor1.clear();
        // This is the same wipe as logoutIde but without starting MainActivity, so the current
        // screen stays open with an empty form.
        editor1.commit();
    }

    /**
     * Estado del login, se verifica si hay sesión activa o no.
     * */
    public boolean isLoggedIn1(){
        // The flag defaults to false when it was never committed or after a clear.
        return prefIde.getBoolean(IS_LOGIN_1, false);
    }

    // Descripción Vivienda
    public int getDescripcionViviendaUse() {
        // A missing value returns 0, so a stored index 0 cannot be told apart from nothing saved.
        return prefIde.getInt(KEY_DESCVIV, 0);
    }

    // Edificio, Sótano
    public int getBuildingUse() {
        // Returns the int use stored by createIdeEdSession, or 0 if none was saved.
        return prefIde.getInt(KEY_BUILDINGUSE, 0);
    }
    /**
     * This getter reads the basement-use int, with the same 0 default.
     */
    public int getBasementUse() {
    return prefIde.getInt(KEY_BASEMENTUSE, 0);
    }
    // Nomenclatura vial
    public int getNomDirUse() {
        // The road-naming getters read the ints written by createIdeEdAdressSession, and each
        // returns 0 when nothing was saved.
        return prefIde.getInt(KEY_NOMDIR, 0);
    }
    public int getNomDirAZUse() {
        return prefIde.getInt(KEY_NOMDIRAZ, 0);
    }
    public int getBisAZUse() {
        return prefIde.getInt(KEY_BISAZ, 0);
    }
    /**
     * This getter reads KEY_VIASECUNDARIAAZ, the int for the secondary road, not the number string
     * under KEY_NUMVIASECUNDARIA.
     */
    public int getViaSecundariaUse() {
        return prefIde.getInt(KEY_VIASECUNDARIAAZ, 0);
    }

    /**
     * The checkbox getters return false when unset, so an unchecked box and a form never saved
     * give the same result.
     */
    public boolean getBisUse() {
        return prefIde.getBoolean(KEY_CHECKBOXBIS, false);
    }
    public boolean getENomDirUse() {
        return prefIde.getBoolean(KEY_CHECKBOXENOMDIR, false);
    }
    public boolean getSNomDirUse() {
        return prefIde.getBoolean(KEY_CHECKBOXSNOMDIR, false);
    }
    public boolean getEComplUse() {
        return prefIde.getBoolean(KEY_CHECKBOXECOM, false);
    }
    /**
     * This getter reads the last checkbox flag written by createIdeEdAdressSession, defaulting to
     * false.
     */
    public boolean getSComplUse() {
        return prefIde.getBoolean(KEY_CHECKBOXSCOM, false);
    }

}
