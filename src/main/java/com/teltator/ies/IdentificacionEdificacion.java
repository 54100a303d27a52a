/*
 * Collects the first section of the inspection form: a street address built from spinners, numbers
 * and direction boxes, plus location, size and use of the building. onCreate binds every view,
 * calls checkLogin and refills the controls from IdeEdManager. The save button runs the checks in
 * order, builds the address in a display form, a flattened form and a complement, and saves
 * through three IdeEdManager calls. It then opens MenuBotonPrincipal. The same sessionIdeEd object
 * does both the reading and the writing, and createIdeEdSession must be the last of the three
 * saves.
 */
package com.teltator.ies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

/**
 * Sección 1 del formulario: dirección (por partes, p. ej. "Calle 26 # 13-19"), ubicación y datos
 * de la edificación. Guarda y restaura todo en IdeEdManager con una sola instancia, de modo que la
 * bandera de la sección queda en true, y vuelve a MenuBotonPrincipal.
 */
public class IdentificacionEdificacion extends AppCompatActivity implements View.OnClickListener {

    /**
     * Spinner positions are what gets saved and restored; position 0 is treated as nothing chosen.
     */
    Spinner tipoVia, letraViaPrincipal, letraBis, letraViaSecundaria, descripcionVivienda, usoEdificacion, usoPlantaBaja;
    EditText numViaPrincipal, numViaSecundaria, numComplemento, descripcionViviendaTexto, localidad, barrio,
            latitud, longitud, codigoCatastral, nombreEdificacion, niveles, sotanos, frente, fondo;
    /**
     * Each checked box adds a word (Bis, Sur or Este) to the assembled address and is saved as a
     * flag.
     */
    CheckBox bis, esteVia, surVia, esteComplemento, surComplemento;
    Button guardar;

    /**
     * session fills views and handles login; sessionIdeEd holds this section's saved data; ayuda
     * is only created when help is requested.
     */
    SessionManager session;
    IdeEdManager sessionIdeEd;
    HelpManager ayuda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identificacion_edificacion);

        session = new SessionManager(getApplicationContext());
        // Una sola instancia para leer y guardar (ver IdeEdManager: otra instancia dejaría la
        // bandera en false)
        sessionIdeEd = new IdeEdManager(getApplicationContext());

        tipoVia = (Spinner) findViewById(R.id.sp_tipo_via);
        numViaPrincipal = (EditText) findViewById(R.id.num_via_principal);
        letraViaPrincipal = (Spinner) findViewById(R.id.sp_letra_via_principal);
        bis = (CheckBox) findViewById(R.id.checkbox_bis);
        letraBis = (Spinner) findViewById(R.id.sp_letra_bis);
        esteVia = (CheckBox) findViewById(R.id.checkbox_este_via);
        surVia = (CheckBox) findViewById(R.id.checkbox_sur_via);
        numViaSecundaria = (EditText) findViewById(R.id.num_via_secundaria);
        letraViaSecundaria = (Spinner) findViewById(R.id.sp_letra_via_secundaria);
        numComplemento = (EditText) findViewById(R.id.num_complemento);
        esteComplemento = (CheckBox) findViewById(R.id.checkbox_este_complemento);
        surComplemento = (CheckBox) findViewById(R.id.checkbox_sur_complemento);
        descripcionVivienda = (Spinner) findViewById(R.id.sp_descripcion_vivienda);
        descripcionViviendaTexto = (EditText) findViewById(R.id.descripcion_vivienda_texto);
        localidad = (EditText) findViewById(R.id.localidad);
        barrio = (EditText) findViewById(R.id.barrio);
        latitud = (EditText) findViewById(R.id.latitud);
        longitud = (EditText) findViewById(R.id.longitud);
        codigoCatastral = (EditText) findViewById(R.id.codigo_catastral);
        nombreEdificacion = (EditText) findViewById(R.id.nombre_edificacion);
        usoEdificacion = (Spinner) findViewById(R.id.sp_uso_edificacion);
        usoPlantaBaja = (Spinner) findViewById(R.id.sp_uso_planta_baja);
        niveles = (EditText) findViewById(R.id.niveles);
        sotanos = (EditText) findViewById(R.id.sotanos);
        frente = (EditText) findViewById(R.id.frente);
        fondo = (EditText) findViewById(R.id.fondo);
        guardar = (Button) findViewById(R.id.btn_identificacion_edificacion);
        guardar.setOnClickListener(this);

        // Runs after every view is bound and before the saved values are put back.
        session.checkLogin();

        // Restaurar lo guardado (sin datos: posiciones 0, casillas sin marcar, campos vacíos)
        session.putSpinnerNumber(tipoVia, sessionIdeEd.getNomDirUse());
        session.putSpinnerNumber(letraViaPrincipal, sessionIdeEd.getNomDirAZUse());
        session.putSpinnerNumber(letraBis, sessionIdeEd.getBisAZUse());
        session.putSpinnerNumber(letraViaSecundaria, sessionIdeEd.getViaSecundariaUse());
        session.putSpinnerNumber(descripcionVivienda, sessionIdeEd.getDescripcionViviendaUse());
        session.putSpinnerNumber(usoEdificacion, sessionIdeEd.getBuildingUse());
        session.putSpinnerNumber(usoPlantaBaja, sessionIdeEd.getBasementUse());
        bis.setChecked(sessionIdeEd.getBisUse());
        esteVia.setChecked(sessionIdeEd.getENomDirUse());
        surVia.setChecked(sessionIdeEd.getSNomDirUse());
        esteComplemento.setChecked(sessionIdeEd.getEComplUse());
        surComplemento.setChecked(sessionIdeEd.getSComplUse());

        // The text fields come from the map returned by getIdeEdDetails, read by the IdeEdManager
        // key constants.
        HashMap<String, String> ideEdMap = sessionIdeEd.getIdeEdDetails();
        session.putStringEditText(numViaPrincipal, ideEdMap.get(IdeEdManager.KEY_NUMNOMDIR));
        session.putStringEditText(numViaSecundaria, ideEdMap.get(IdeEdManager.KEY_NUMVIASECUNDARIA));
        session.putStringEditText(numComplemento, ideEdMap.get(IdeEdManager.KEY_NUMCOMPLEMENTO));
        session.putStringEditText(descripcionViviendaTexto, ideEdMap.get(IdeEdManager.KEY_DESCVIVTXT));
        session.putStringEditText(localidad, ideEdMap.get(IdeEdManager.KEY_LOCALIDAD));
        session.putStringEditText(barrio, ideEdMap.get(IdeEdManager.KEY_NEIGHBOURHOOD));
        session.putStringEditText(latitud, ideEdMap.get(IdeEdManager.KEY_LATITUDE));
        session.putStringEditText(longitud, ideEdMap.get(IdeEdManager.KEY_LONGITUDE));
        session.putStringEditText(codigoCatastral, ideEdMap.get(IdeEdManager.KEY_CODIGO_CATASTRAL));
        session.putStringEditText(nombreEdificacion, ideEdMap.get(IdeEdManager.KEY_BUILDINGNAME));
        session.putStringEditText(niveles, ideEdMap.get(IdeEdManager.KEY_LEVELS));
        session.putStringEditText(sotanos, ideEdMap.get(IdeEdManager.KEY_BASEMENTS));
        session.putStringEditText(frente, ideEdMap.get(IdeEdManager.KEY_FRONT));
        session.putStringEditText(fondo, ideEdMap.get(IdeEdManager.KEY_DEPTH));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The help item is added in code under the action_ayuda id that onOptionsItemSelected
        // compares against.
        menu.add(Menu.NONE, R.id.action_ayuda, Menu.NONE, "Ayuda")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, the help one included, is also passed to the superclass, which handles
        // anything not matched here.
        if (item.getItemId() == R.id.action_ayuda) {
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrAyuda("identificacionEdificacion");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The save button is the only view given this listener here; any other id returns without
        // saving.
        if (v.getId() != R.id.btn_identificacion_edificacion) {
            return;
        }
        // These values are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String numViaPrincipal_ = numViaPrincipal.getText().toString().trim();
        String numViaSecundaria_ = numViaSecundaria.getText().toString().trim();
        String numComplemento_ = numComplemento.getText().toString().trim();
        String descripcionViviendaTexto_ = descripcionViviendaTexto.getText().toString().trim();
        String niveles_ = niveles.getText().toString().trim();
        String sotanos_ = sotanos.getText().toString().trim();

        // The checks run in this order and only the first failure is shown; nothing is saved until
        // all of them pass.
        if (tipoVia.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Seleccione el tipo de vía de la dirección", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(numViaPrincipal_) || TextUtils.isEmpty(numViaSecundaria_) || TextUtils.isEmpty(numComplemento_)) {
            Toast.makeText(this, "Complete los números de la dirección", Toast.LENGTH_SHORT).show();
        } else if (usoEdificacion.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Seleccione el uso de la edificación", Toast.LENGTH_SHORT).show();
        } else if (usoPlantaBaja.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Seleccione el uso de la planta baja o sótano", Toast.LENGTH_SHORT).show();
        } else if (!niveles_.matches("\\d*") || !sotanos_.matches("\\d*")) {
            Toast.makeText(this, "Niveles y sótanos deben ser números enteros", Toast.LENGTH_SHORT).show();
        } else {
            // Parsing drops leading zeros, e.g. "007" is saved as "7"; sotanos_ is saved as typed.
            if (!niveles_.isEmpty()) {
                niveles_ = String.valueOf(Integer.parseInt(niveles_));
            }

            // Dirección: "Calle 26 A Bis B Sur # 13 C-19 Este"
            String via = tipoVia.getSelectedItem().toString() + " " + numViaPrincipal_
                    + letra(letraViaPrincipal)
                    + (bis.isChecked() ? " Bis" + letra(letraBis) : "")
                    + (surVia.isChecked() ? " Sur" : "")
                    + (esteVia.isChecked() ? " Este" : "");
            // Secondary number, its letter, a hyphen and the complement: 13, letter C, 19 and Este
            // give "13 C-19 Este".
            String placa = numViaSecundaria_ + letra(letraViaSecundaria) + "-" + numComplemento_
                    + (surComplemento.isChecked() ? " Sur" : "")
                    + (esteComplemento.isChecked() ? " Este" : "");
            // Joined with " # ", e.g. "Calle 26 A" and "13 C-19" give "Calle 26 A # 13 C-19".
            String adress = via + " # " + placa;
            // Removes the '#' and the hyphens and uppercases the rest: "Calle 26 A # 13 C-19"
            // becomes "CALLE 26 A 13 C 19".
            String adressFormat = adress.replace(" # ", " ").replace("-", " ").toUpperCase();
            // With the description spinner at position 0 only the free text is kept. Otherwise the
            // chosen item comes first: "X" and "301" give "X 301". The trim drops the trailing
            // space when the text is empty.
            String adressComplement = descripcionViviendaTexto_;
            if (descripcionVivienda.getSelectedItemPosition() > 0) {
                adressComplement = (descripcionVivienda.getSelectedItem().toString() + " " + descripcionViviendaTexto_).trim();
            }

            // The address is saved as raw parts (positions, flags and numbers) so that onCreate
            // can set each control back.
            sessionIdeEd.createIdeEdAdressSession(tipoVia.getSelectedItemPosition(), numViaPrincipal_,
                    letraViaPrincipal.getSelectedItemPosition(), bis.isChecked(), letraBis.getSelectedItemPosition(),
                    esteVia.isChecked(), surVia.isChecked(), numViaSecundaria_,
                    letraViaSecundaria.getSelectedItemPosition(), numComplemento_,
                    esteComplemento.isChecked(), surComplemento.isChecked(),
                    descripcionVivienda.getSelectedItemPosition(), descripcionViviendaTexto_);
            // The two use spinners are saved here as displayed text, and again as positions in the
            // final call.
            sessionIdeEd.createIdeIdeEdStringSession(usoEdificacion.getSelectedItem().toString(),
                    usoPlantaBaja.getSelectedItem().toString());
            // Último: este guardado deja la bandera de la sección en true
            sessionIdeEd.createIdeEdSession(adress, adressFormat, adressComplement,
                    localidad.getText().toString().trim(), barrio.getText().toString().trim(),
                    latitud.getText().toString().trim(), longitud.getText().toString().trim(),
                    codigoCatastral.getText().toString().trim(), nombreEdificacion.getText().toString().trim(),
                    niveles_, sotanos_, frente.getText().toString().trim(), fondo.getText().toString().trim(),
                    usoEdificacion.getSelectedItemPosition(), usoPlantaBaja.getSelectedItemPosition());

            // This activity is not finished here, so the menu opens on top of it.
            Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
            startActivity(intent);
            // para la animación
            overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
        }
    }

    /**
     * " A" si hay letra seleccionada; "" si el spinner está en "Letra" (posición 0).
     */
    public String letra(Spinner sp) {
        // The leading space lets callers append the result directly, e.g. "26" + " A" gives "26
        // A".
        return sp.getSelectedItemPosition() > 0 ? " " + sp.getSelectedItem().toString() : "";
    }
}
