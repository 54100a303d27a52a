/*
 * Keeps the signed-in user's details in the private SharedPreferences file "IESPref" and gathers
 * small helpers shared by form screens. Either createLoginSession overload commits the login flag
 * together with its fields. isLoggedIn, checkLogin, getUserDetails and getDocumento read those
 * values back, and logoutUser clears the file and returns to MainActivity. The other methods set
 * widget state, format the current time in the America/Bogota zone, and turn lists of booleans
 * into a completion percentage.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.teltator.ies.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class SessionManager {

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    Context _context;
    int PRIVATE_MODE = 0;
    private static final String PREF_NAME = "IESPref";
    private static final String IS_LOGIN = "IsLoggedIn";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";

    public static final String KEY_FIRSTNAME = "firstname";
    public static final String KEY_SECONDNAME = "secondname";
    public static final String KEY_LASTNAME1 = "lastname1";
    public static final String KEY_LASTNAME2 = "lastname2";
    public static final String KEY_DOCUMENTO = "documento";
    public static final String KEY_CORREO = "correo";
    public static final String KEY_MOVIL = "movil";
    public static final String KEY_FECHA = "fecha";

    public SessionManager(Context context){
        this._context = context;
        this.pref = this._context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Unlike RecMedSegManager, nothing is queued here, so the first editor.commit() writes only
        // its own values.
        this.editor = pref.edit();
    }

    /**
     * Writes only name and email. The personal-data keys written by the other overload stay as
     * they were, so getUserDetails can return values from both calls.
     */
    public void createLoginSession(String name, String email){

        this.editor.putBoolean(IS_LOGIN, true);
        this.editor.putString(KEY_NAME, name);
        this.editor.putString(KEY_EMAIL, email);

        this.editor.commit();
    }

    /**
     * Marks the user logged in and stores the personal fields. Any name and email saved by the
     * other overload are kept.
     */
    public void createLoginSession(String firstname,
                                   String secondname,
                                   String lastname1,
                                   String lastname2,
                                   int documento,
                                   String correo,
                                   String movil,
                                   String fecha){
        this.editor.putBoolean(IS_LOGIN, true);

        this.editor.putString(KEY_FIRSTNAME, firstname);
        this.editor.putString(KEY_SECONDNAME, secondname);
        this.editor.putString(KEY_LASTNAME1, lastname1);
        this.editor.putString(KEY_LASTNAME2, lastname2);
        // The document number is stored as an int and is left out of getUserDetails. Read it with
        // getDocumento, which returns 0 when unset.
        this.editor.putInt(KEY_DOCUMENTO, documento);
        this.editor.putString(KEY_CORREO, correo);
        this.editor.putString(KEY_MOVIL, movil);
        this.editor.putString(KEY_FECHA, fecha);

        this.editor.commit();
    }

    /**
     * Starts MainActivity only when the flag is false. The calling screen keeps running, so a
     * caller that must stop has to finish itself.
     */
    public void checkLogin(){
        if(!this.isLoggedIn()){
            Intent i = new Intent(this._context, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this._context.startActivity(i);
        }
    }

    public HashMap<String, String> getUserDetails(){
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_NAME, this.pref.getString(KEY_NAME, null));
        user.put(KEY_EMAIL, this.pref.getString(KEY_EMAIL, null));

        user.put(KEY_FIRSTNAME, this.pref.getString(KEY_FIRSTNAME, null));
        user.put(KEY_SECONDNAME, this.pref.getString(KEY_SECONDNAME, null));
        user.put(KEY_LASTNAME1, this.pref.getString(KEY_LASTNAME1, null));
        user.put(KEY_LASTNAME2, this.pref.getString(KEY_LASTNAME2, null));

        user.put(KEY_MOVIL, this.pref.getString(KEY_MOVIL, null));
        user.put(KEY_CORREO, this.pref.getString(KEY_CORREO, null));
        user.put(KEY_FECHA, this.pref.getString(KEY_FECHA, null));

        return user;
    }

    /**
     * Clears every key, the flag included, before navigating. Once MainActivity opens, isLoggedIn
     * reads false and getDocumento reads 0.
     */
    public void logoutUser(){
        this.editor.clear();
        this.editor.commit();


        Intent i = new Intent(this._context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this._context.startActivity(i);
    }

    public boolean isLoggedIn(){
        return this.pref.getBoolean(IS_LOGIN, false);
    }

    public int getDocumento(){
        return this.pref.getInt(KEY_DOCUMENTO, 0);
    }

    /**
     * Zero or negative numbers fall back to position 0: -3 selects 0, and 4 selects 4. number must
     * be below the adapter's item count.
     */
    public void putSpinnerNumber(Spinner sp, int number){
        if(number > 0){
            sp.setSelection(number);
        }else{
            sp.setSelection(0);
        }
    }

    public void deleteEditText(EditText et){
        et.setText("");
    }

    /**
     * A null or empty value leaves the field's current text in place; use deleteEditText to blank
     * the field.
     */
    public void putStringEditText(EditText et, String value){
        if (!TextUtils.isEmpty(value)){
            et.setText(value, TextView.BufferType.EDITABLE);
        }
    }

    public void putStringEditText(EditText et, String value, TextView tv){
        if (!TextUtils.isEmpty(value)){
            et.setText(value, TextView.BufferType.EDITABLE);
            tv.setText(value, TextView.BufferType.EDITABLE);
        }
    }

    /**
     * Returns strtxt when bln is true and an empty string otherwise.
     */
    public String putStringCheckbox(String strtxt, String strdr, boolean bln){
        if(bln){
            return strtxt;
        }else{
            return "";
        }
    }

    /**
     * Both layouts follow the switch. They are shown when state is true and set to GONE otherwise,
     * so they take no space while the switch is off.
     */
    public void putSwitchState(Switch sw, boolean state, LinearLayout sl, LinearLayout nl){
        if(!state){
            sw.setChecked(state);
            sl.setVisibility(View.GONE);
            nl.setVisibility(View.GONE);
        }else{
            sw.setChecked(state);
            sl.setVisibility(View.VISIBLE);
            nl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For true, performClick toggles the switch and runs its click listener, and then
     * setChecked(true) fixes the final state whatever the toggle produced. For false, no click
     * listener runs.
     */
    public void putSWitchState(Switch sw, boolean state){
        if (!state){
            sw.setChecked(state);
        }else{
            sw.performClick();
            sw.setChecked(state);
        }
    }

    /**
     * Each time method below overwrites these fields, so they hold only the last computed value.
     * getNumeroFormulario uses the set ending in 1.
     */
    Calendar calendar, calendar1;
    SimpleDateFormat sdf, sdf1;
    String Date, Date1;

    /**
     * Formats the current instant as day-month-year with dashes and a 24-hour clock to the second,
     * in Bogota time whatever the device zone is.
     */
    public String getDateTime(){
        this.calendar = Calendar.getInstance();
        this.sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        this.sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
        this.Date = this.sdf.format(this.calendar.getTime());

        return this.Date;
    }

    public String getDate(){
        this.calendar = Calendar.getInstance();
        this.sdf = new SimpleDateFormat("dd/MM/yyyy");
        this.sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
        this.Date = this.sdf.format(this.calendar.getTime());

        return this.Date;
    }

    public String getTime(){
        this.calendar = Calendar.getInstance();
        this.sdf = new SimpleDateFormat("HH:mm:ss");
        this.sdf.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
        this.Date = this.sdf.format(this.calendar.getTime());

        return this.Date;
    }

    /**
     * Returns a 14-digit string of day, month, year, hours, minutes and seconds with no
     * separators. Two calls within the same second return the same number.
     */
    public String getNumeroFormulario(){
        this.calendar1 = Calendar.getInstance();
        this.sdf1 = new SimpleDateFormat("ddMMyyyyHHmmss");
        this.sdf1.setTimeZone(TimeZone.getTimeZone("America/Bogota"));
        this.Date1 = this.sdf1.format(this.calendar1.getTime());

        return this.Date1;
    }

    /**
     * True only when all five flags are true. The shorter overloads apply the same rule to two
     * flags and to one.
     */
    public boolean allTabsCompleted(boolean tab1,
                                    boolean tab2,
                                    boolean tab3,
                                    boolean tab4,
                                    boolean tab5){
        boolean bln;
        if(tab1 && tab2 && tab3 && tab4 && tab5){
            bln = true;
        }else{
            bln = false;
        }
        return bln;
    }

    public boolean allTabsCompleted(boolean tab1,
                                    boolean tab2){
        boolean bln;
        if(tab1 && tab2){
            bln = true;
        }else{
            bln = false;
        }
        return bln;
    }

    public boolean allTabsCompleted(boolean tab1){
        boolean bln;
        if(tab1){
            bln = true;
        }else{
            bln = false;
        }
        return bln;
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything it cannot parse.
     */
    public void changeTextColor(TextView tv, String colorString){
        tv.setTextColor(Color.parseColor(colorString));
    }

    public void changeImageView(ImageView iv, int image){
        iv.setImageResource(image);
    }

    /**
     * The split argument is a regular expression, so characters such as . or | must be escaped.
     * Trailing empty parts are dropped from the result.
     */
    public String[] splitString(String array, String split) {
        String[] parts = array.split(split);

        return parts;
    }

    /**
     * Toggles only a checked box, so the box ends up unchecked in either case.
     */
    public void uncheckCheckBox(CheckBox cb) {
        if(cb.isChecked()){
            cb.toggle();
        }
    }

    /**
     * true hides the layout with GONE, and false shows it.
     */
    public void hideLinearLayout(LinearLayout ll, boolean state){
        if (state == true){
            ll.setVisibility(View.GONE);
        }else{
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends to the same list and returns it. Any exception from add is swallowed, so a null list
     * comes back as null with no error.
     */
    public ArrayList<Boolean> addSessionsMenu(ArrayList<Boolean> al, boolean value){
        try {
            al.add(value);
        } catch (Exception e){

        }
        return al;
    }

    /**
     * Unboxing throws NullPointerException if the list holds a null element.
     */
    public int countSessionsMenu(ArrayList<Boolean> al){
        int counter = 0;
        for (Boolean value : al){
            if (value){
                counter++;
            }
        }
        return counter;
    }

    public int totalArraySize(ArrayList<Boolean> al){
        int size = 0;
        size = al.size();

        return size;
    }

    /**
     * Integer division truncates: 2 true values out of 3 give 200 / 3 = 66, and 3 out of 3 give
     * 100.
     */
    public int CalculatePercentage(ArrayList<Boolean> al){
        int numberTrue = countSessionsMenu(al);
        int total = totalArraySize(al);

        // An empty list has nothing completed
        if (total == 0){
            return 0;
        }
        int percentage = (numberTrue * 100) / total;
        return percentage;
    }

    /**
     * Blanks oldString when it equals compareString ignoring case, so "abc" against "ABC" gives
     * "". A null oldString throws NullPointerException.
     */
    public String replaceString(String oldString, String compareString){
        String finalString;

        if(oldString.equalsIgnoreCase(compareString)){
            finalString = "";
        }else{
            finalString = oldString;
        }
        return finalString;
    }

    /**
     * Returns one of the two texts the caller supplies, chosen by the flag.
     */
    public String checkBoxToText(boolean checkbox, String checkBoxYes, String checkBoxNo) {
        String finalCheckbox;

        if(checkbox){
            finalCheckbox = checkBoxYes;
        }else{
            finalCheckbox = checkBoxNo;
        }

        return finalCheckbox;
    }
}
