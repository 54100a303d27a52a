/*
 * Records the structure description with five spinners: structural material and its system option,
 * floor material and its option, and construction year. onCreate binds the spinners, gives the two
 * main ones their adapters and restores the positions saved in DesEstManager. Each selection on a
 * main spinner reaches onItemSelected, which loads the option list for that index and, when the
 * index equals the saved one, reselects the saved option. The save button rejects any spinner
 * still showing its placeholder text. Only then does it store both the positions and the texts and
 * open MenuBotonPrincipal.
 */
package com.teltator.ies;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

public class DescripcionEstructura extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener{

    Spinner sistemaEstructural;
    Spinner sistemaEstructuralOption;
    Spinner tipoEntrepiso;
    Spinner tipoEntrepisoOption;
    Spinner anioConstruccion;
    Button btn_descripcion_estructura;
    /**
     * The five positions loaded in onCreate. The two option positions are used only in
     * onItemSelected, to restore the sub-option and to decide whether the prompt toast appears.
     */
    int numeroSisEst = 0;
    int numeroSisEstOpt = 0;
    int numeroTipEnt = 0;
    int numeroTipEntOpt = 0;
    int numeroAnCon = 0;

    SessionManager session;
    MenuBotonPrincipalManager sessionMbp;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ContactoManager sessionCon;
    ComentariosManager sessionCom;
    HelpManager ayuda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descripcion_estructura);

        session = new SessionManager(getApplicationContext());
        sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst= new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());

        // Runs before the spinners are bound or filled.
        session.checkLogin();

        try {
            sistemaEstructural = (Spinner) findViewById(R.id.select_sis_estructural);
            sistemaEstructural.setOnItemSelectedListener(this);
            sistemaEstructuralOption = (Spinner) findViewById(R.id.sis_estructural_option);


            tipoEntrepiso = (Spinner) findViewById(R.id.select_tip_entrepiso);
            tipoEntrepisoOption = (Spinner) findViewById(R.id.tip_entrepiso_option);

            // No adapter is set for this spinner here, so its items come from elsewhere; only its
            // saved position is applied below.
            anioConstruccion = (Spinner) findViewById(R.id.select_anio_construccion);

            btn_descripcion_estructura = (Button) findViewById(R.id.btn_descripcion_estructura);
            btn_descripcion_estructura.setOnClickListener(this);

            ArrayAdapter<CharSequence> adapterES = ArrayAdapter.createFromResource(this,
                    R.array.SelSisEst, R.layout.spinner_item_modificacion);
            adapterES.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sistemaEstructural.setAdapter(adapterES);
            sistemaEstructural.setOnItemSelectedListener(this);


            ArrayAdapter<CharSequence> adapterMT = ArrayAdapter.createFromResource(this,
                    R.array.SelTipEnt, R.layout.spinner_item_modificacion);
            adapterMT.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            tipoEntrepiso.setAdapter(adapterMT);
            tipoEntrepiso.setOnItemSelectedListener(this);


            // These read back the positions that onClick stored with createDesEstSession.
            numeroSisEst = sessionDesEst.getSisEst();
            numeroSisEstOpt = sessionDesEst.getSisEstOpt();
            numeroTipEnt = sessionDesEst.getTipEnt();
            numeroTipEntOpt = sessionDesEst.getTipEntOpt();
            numeroAnCon = sessionDesEst.getAncons();

            // A Spinner reports its selection to onItemSelected after layout, including the first
            // one. That call builds the matching option adapter and restores the saved sub-option.
            session.putSpinnerNumber(sistemaEstructural, numeroSisEst);
            session.putSpinnerNumber(tipoEntrepiso, numeroTipEnt);
            session.putSpinnerNumber(anioConstruccion, numeroAnCon);

        }catch (Exception e){

        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()){

            case R.id.select_sis_estructural:

                // Position 0 is the placeholder. The option spinner is hidden, but it still gets
                // the "ninguno" list below, which resetting the index to 0 selects.
                if (position ==0) {
                    sistemaEstructuralOption.setVisibility(View.GONE);

                }else if (position >0){
                    sistemaEstructuralOption.setVisibility(View.VISIBLE);
                    // The prompt appears only when no sub-option was ever saved. numeroSisEstOpt
                    // is not updated on this screen, so once a value was saved the toast never
                    // shows, even when the material changes.
                    if (numeroSisEstOpt == 0) {
                        Toast.makeText(this, "Seleccione el tipo de material "  +sistemaEstructural.getSelectedItem().toString(),
                                Toast.LENGTH_SHORT).show();
                    }

                }


                // Position n of SelSisEst picks list n here; for example, position 2 loads
                // Mamposteria. SelSisEst must therefore have at most seven entries, in this order.
                int[] resultsES={R.array.ninguno, R.array.ConcretoReforzado,
                        R.array.Mamposteria, R.array.Acero, R.array.Madera,
                        R.array.BaharequeTapia, R.array.EstructuraMixta};

                // A new adapter is built on every selection, which puts the option spinner back on
                // its first entry.
                ArrayAdapter<CharSequence> adapterESResult = ArrayAdapter.createFromResource(this,
                        resultsES[position], android.R.layout.simple_spinner_item);

                adapterESResult.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                sistemaEstructuralOption.setAdapter(adapterESResult);

                // numeroSisEstOpt is read once in onCreate. The saved index belongs to the saved
                // material's option list, so it is applied only while that material is shown.
                if (numeroSisEstOpt >0 && position == numeroSisEst) {
                    sistemaEstructuralOption.setSelection(numeroSisEstOpt);
                }


                break;

            case R.id.select_tip_entrepiso:

                if (position ==0){
                    tipoEntrepisoOption.setVisibility(View.GONE);

                }else if (position >0){
                    tipoEntrepisoOption.setVisibility(View.VISIBLE);
                    if (numeroTipEntOpt == 0){
                        Toast.makeText(this, "Seleccione el tipo de entrepiso "  +tipoEntrepiso.getSelectedItem().toString(),
                                Toast.LENGTH_SHORT).show();
                    }

                }

                // Same index mapping as the structural list. SelTipEnt must have at most five
                // entries, in this order.
                int[] resultsMT={R.array.ninguno, R.array.ConcretoReforzadoEntrepiso,
                        R.array.AceroEntrepiso, R.array.MaderaEntrepiso, R.array.MixtoEntrepiso
                };

                ArrayAdapter<CharSequence> adapterMTResult = ArrayAdapter.createFromResource(this,
                        resultsMT[position], android.R.layout.simple_spinner_item);

                adapterMTResult.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                tipoEntrepisoOption.setAdapter(adapterMTResult);

                // Same restore rule as the structural option: the saved index from onCreate is
                // applied only while the saved floor type is shown.
                if (numeroTipEntOpt>0 && position == numeroTipEnt){
                    tipoEntrepisoOption.setSelection(numeroTipEntOpt);

                }

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_descripcion_estructura:
                // CreateDesEstSession
                try {
                    // A spinner with no items returns null from getSelectedItem, so toString
                    // throws. The catch below then ends the click without saving.
                    String sisEst = String.valueOf(sistemaEstructural.getSelectedItem().toString());
                    String sisEstOpt = String.valueOf(sistemaEstructuralOption.getSelectedItem().toString());
                    String tipEnt = String.valueOf(tipoEntrepiso.getSelectedItem().toString());
                    String tipEntOpt = String.valueOf(tipoEntrepisoOption.getSelectedItem().toString());
                    String aniCon = String.valueOf(anioConstruccion.getSelectedItem().toString());

                    // The positions are saved alongside the texts because onCreate restores the
                    // screen from positions, not from text.
                    int se = sistemaEstructural.getSelectedItemPosition();
                    int seo = sistemaEstructuralOption.getSelectedItemPosition();
                    int te = tipoEntrepiso.getSelectedItemPosition();
                    int teo = tipoEntrepisoOption.getSelectedItemPosition();
                    int ac = anioConstruccion.getSelectedItemPosition();

                    // Placeholders are detected by their text, ignoring case, so these strings
                    // must equal the first entries of the arrays. Checks run top to bottom and
                    // only the first failure shows a toast.
                    if (sisEst.equalsIgnoreCase("Seleccione material")){

                        Toast.makeText(this, getString(R.string.ayuda_sistema_estructural), Toast.LENGTH_SHORT).show();

                    }else if (sisEstOpt.equalsIgnoreCase("Seleccione sistema estructural")){

                        Toast.makeText(this, getString(R.string.ayuda_sistema_estructural_option), Toast.LENGTH_SHORT).show();

                    }else if (tipEnt.equalsIgnoreCase("Seleccione material")){

                        // The floor-material spinner uses the same placeholder text as the
                        // structural one, "Seleccione material".
                        Toast.makeText(this, getString(R.string.ayuda_tipo_entrepiso), Toast.LENGTH_SHORT).show();

                    }else if (tipEntOpt.equalsIgnoreCase("Seleccione tipo de entrepiso")){
                        Toast.makeText(this, getString(R.string.ayuda_tipo_entrepiso_option), Toast.LENGTH_SHORT).show();

                    }else if (aniCon.equalsIgnoreCase("Opciones")){
                        // The construction-year spinner counts as unset while it shows "Opciones".
                        Toast.makeText(this, getString(R.string.ayuda_anio_construccion), Toast.LENGTH_SHORT).show();

                    }else{

                        // Both calls run only after all five checks pass. Positions and texts are
                        // stored separately, in the same field order.
                        sessionDesEst.createDesEstSession(se,seo,te,teo,ac);
                        sessionDesEst.createDesEstSessionString(sisEst,sisEstOpt,tipEnt,tipEntOpt,aniCon);

                        // This activity is not finished, so going back from the menu returns here.
                        Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                        startActivity(intent);

                        // para la animación
                        overridePendingTransition(R.anim.in_from_top,R.anim.out_to_bottom);
                    }

                }catch (Exception e){

                }

                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_descripcion_estructura, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_ayuda:
                // A new HelpManager is built on each tap to open the help list.
                ayuda = new HelpManager(getApplicationContext());
                ayuda.IrListadoAyuda();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
