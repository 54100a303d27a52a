/*
 * Collects a contact person's name, phone and email for the inspection, or records that there is
 * none. onCreate binds the views, checks the login and refills the fields and the switch from what
 * ContactoManager saved before. Tapping the switch either clears and hides the contact fields or
 * shows them again. The save button runs an ordered chain of checks and shows a toast for the
 * first one that fails. Only when every check passes does it store the values through
 * ContactoManager and open MenuBotonPrincipal.
 */
package com.teltator.ies;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;
import java.util.regex.Pattern;

public class ContactosActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Applied as a LengthFilter to the name field in onCreate, so typing stops at 60 characters.
     */
    public static final int MAXNOMAPE = 60;
    public static final Pattern EMAIL_ADDRESS_PATTERN
            = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    LinearLayout contactoLayout;
    EditText nomApe, telefono, correo;
    /**
     * Filled from ContactoManager in onCreate and used only to prefill the fields; the save path
     * reads the fields afresh.
     */
    String nomApeString_, telefonoString_, correoString_;
    Switch noContactoSwitch;
    Button personaContacto;

    SessionManager session;
    ContactoManager sessionCon;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ComentariosManager sessionCom;
    HelpManager ayuda;

    boolean nocontacto_ = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactos);

        session = new SessionManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre= new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());

        nomApe = (EditText)findViewById(R.id.nombre_apellidos);
        nomApe.setBackgroundColor(Color.TRANSPARENT);
        // setFilters replaces the field's whole filter array, so this length limit is the only
        // filter on the name field.
        nomApe.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAXNOMAPE)});

        telefono = (EditText)findViewById(R.id.telefono);
        telefono.setBackgroundColor(Color.TRANSPARENT);

        correo= (EditText)findViewById(R.id.correo_electronico);
        correo.setBackgroundColor(Color.TRANSPARENT);

        personaContacto = (Button)findViewById(R.id.btn_persona_contacto);
        personaContacto.setOnClickListener(this);

        noContactoSwitch = (Switch)findViewById(R.id.noContactoSwitch);
        // A click listener runs only on user taps, so the clear and hide logic in onClick does not
        // run when the switch state is set from code.
        noContactoSwitch.setOnClickListener(this);

        contactoLayout = (LinearLayout)findViewById(R.id.contactoLayout);

        // Runs after the views are bound and before the saved values are loaded into them.
        session.checkLogin();

        // These keys must match the ones ContactoManager stores under.
        HashMap<String, String > ConMap = sessionCon.getContactosDetails();
        nomApeString_ = ConMap.get("nombreapellidoscontacto");
        telefonoString_=ConMap.get("telefonocontacto");
        correoString_=ConMap.get("correocontacto");

        session.putStringEditText(nomApe, nomApeString_);
        session.putStringEditText(telefono, telefonoString_);
        session.putStringEditText(correo, correoString_);
        nocontacto_ = sessionCon.getSwitchContacto();
        session.putSWitchState(noContactoSwitch, nocontacto_);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, which is why the up
        // button is set only inside this check.
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_contacto, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_ayuda:
                ayuda = new HelpManager(getApplicationContext());
                ayuda.IrListadoAyuda();
                break;
        }
        // The super result is returned even for the help item, so the up/home item is left to the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.noContactoSwitch:
                // Checked means no contact. The fields are emptied so that a later save stores
                // empty strings along with the true switch state.
                if (noContactoSwitch.isChecked() == true) {
                    nomApe.setText("");
                    telefono.setText("");
                    correo.setText("");
                    session.hideLinearLayout(contactoLayout, true);

                } else {
                    // Unchecking only shows the layout again; text that was cleared earlier is not
                    // restored.
                    session.hideLinearLayout(contactoLayout, false);
                }

                break;


            case R.id.btn_persona_contacto:
                // The raw text is read without trimming, so a field holding only spaces counts as
                // filled.
                String nomApeString = nomApe.getText().toString();
                String telefonoString = telefono.getText().toString();
                String correoString = correo.getText().toString();
                boolean switch_nocontacto = noContactoSwitch.isChecked();

                int numberDigitsPhone = CountDigits(telefonoString);

                // Because && binds tighter than ||, the accepted phone lengths are 0, exactly 7,
                // or 10 or more. A length of 7 passes, 8 shows this toast and 12 passes.
                if (numberDigitsPhone >0 && numberDigitsPhone <7 || numberDigitsPhone >7 && numberDigitsPhone <10){
                    Toast.makeText(this, getString(R.string.ayuda_telefono), Toast.LENGTH_SHORT).show();

                }else if (CountDigits(correoString) > 0 && !(checkEmail(correoString))){
                    // Validar correo
                    Toast.makeText(this, getString(R.string.ayuda_correo), Toast.LENGTH_SHORT).show();

                }else if (!TextUtils.isEmpty(nomApeString) && TextUtils.isEmpty(telefonoString) && TextUtils.isEmpty(correoString) ){
                    // This branch is reached only when the phone and email already passed their
                    // checks, a name is given, and both the phone and the email are empty.
                    Toast.makeText(this, getString(R.string.ayuda_falta_correo_telefono), Toast.LENGTH_SHORT).show();

                }else if (!TextUtils.isEmpty(telefonoString) && TextUtils.isEmpty(nomApeString) || !TextUtils.isEmpty(correoString) && TextUtils.isEmpty(nomApeString)){
                    // This branch is reached when a phone or an email is given without a name. The
                    // email format is checked earlier, so a bad email is reported before a missing
                    // name.
                    Toast.makeText(this, getString(R.string.incluir_nombre), Toast.LENGTH_SHORT).show();

                }else if (!switch_nocontacto && TextUtils.isEmpty(nomApeString) && TextUtils.isEmpty(telefonoString) && TextUtils.isEmpty(correoString)) {
                    // Si no se encuentra información de contacto pedir que se registre una.
                    Toast.makeText(this, getString(R.string.ayuda_contacto), Toast.LENGTH_SHORT).show();

                }else{

                    // Reached when every check passes. That includes all fields empty with the
                    // switch on, which saves three empty strings and true.
                    sessionCon.createPersonaContactoSession(nomApeString, telefonoString, correoString,
                            switch_nocontacto);
                    // This activity is not finished, so it stays on the back stack under the menu.
                    Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent);
                    // para la animación
                    overridePendingTransition(R.anim.in_from_top,R.anim.out_to_bottom);

                }
        }
    }

    /**
     * Returns the string length, so every character counts, not only digits. For example,
     * "300-1234" gives 8. The email check uses it only to test for a non-empty value.
     */
    public int CountDigits(String number){

        return number.length();

    }

    /**
     * Needs a full match of EMAIL_ADDRESS_PATTERN; a valid address followed by trailing text
     * fails.
     */
    private boolean checkEmail(String email) {

        return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }


}
