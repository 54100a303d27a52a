package com.teltator.ies;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.SessionManager;

/**
 * Activity holding a tabbed form on the general condition of a building. A single onClick handles
 * the five tab buttons, the CGD button and the four structural-element switches.
 */
public class EstadoEdificacionGeneralActivity extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    SessionManager session;
    EstEdiGenManager sessionEstEdGen;
    Context context;
    SharedPreferences EstEdiPreferences;

    TabHost tabs;
    /**
     * Live completion flags, one per tab. Each is set to true only when that tab's button passes
     * every check, and to false on any failed check.
     */
    Boolean tabA = false;
    Boolean tabB = false;
    Boolean tabC = false;
    Boolean tabD = false;
    Boolean tabE = false;
    /**
     * Second set of completion flags, passed alongside the live ones. Either set reporting all
     * five true is enough to show the CGD spinner.
     */
    boolean tabA_ = false, tabB_ = false, tabC_ = false, tabD_ = false, tabE_ = false;

    String instalacionCritica = "";
    /**
     * numeroCGD holds the session's CGD value only while all tabs count as complete, otherwise 0.
     * The four Damage values are compared against 100 when the DEE tab is saved.
     */
    int numeroCGD = 0, columnasDamage = 0, vigasDamage = 0, nudosDamage = 0, entrepisosDamage = 0;

    Spinner acaExt;
    Spinner aseSub;
    Spinner bal;
    Spinner cieRas;
    Spinner claCGD;
    Spinner claDEA;
    Spinner claDEE;
    Spinner claEGE;
    Spinner claPE;
    Spinner claPG;
    Spinner claPRE;
    Spinner cub;
    Spinner desvEd;
    Spinner ducVen;
    Spinner edVec;
    Spinner esc;
    Spinner eveAdv;
    Spinner existeColapso;
    Spinner falTal;
    Spinner fallaCimen;
    Spinner griTer;
    Spinner insAREG;
    Spinner insEdif;
    Spinner murDiv;
    Spinner murFacAnt;
    Spinner tanEle;
    Spinner vidExt;

    EditText clp;
    EditText paa;
    EditText nivMayDan;

    EditText columnasFuerte;
    EditText columnasLeve;
    EditText columnasModerado;
    EditText columnasNinguno;
    EditText columnasSevero;
    LinearLayout columnasLayout;
    LinearLayout columnasNumberLayout;
    Switch columnasSwitch;

    EditText entrepisosFuerte;
    EditText entrepisosLeve;
    EditText entrepisosModerado;
    EditText entrepisosNinguno;
    EditText entrepisosSevero;
    LinearLayout entrepisosLayout;
    LinearLayout entrepisosNumberLayout;
    Switch entrepisosSwitch;

    EditText nudosFuerte;
    EditText nudosLeve;
    EditText nudosModerado;
    EditText nudosNinguno;
    EditText nudosSevero;
    LinearLayout nudosLayout;
    LinearLayout nudosNumberLayout;
    Switch nudosSwitch;

    EditText vigasFuerte;
    EditText vigasLeve;
    EditText vigasModerado;
    EditText vigasNinguno;
    EditText vigasSevero;
    LinearLayout vigasLayout;
    LinearLayout vigasNumberLayout;
    Switch vigasSwitch;

    RadioGroup radInstalaciones;
    TextView suggestionDEE;

    /*
     * Validates the input of each tab and saves it to the session; the structural
     * element switches show or hide their fields and clear the stored values when
     * turned off.
     */
    @Override
    public void onClick(View v)
    {
        // Buttons and switches share this listener and are told apart only by view id.
        switch (v.getId()){

            case R.id.btn_cgd:

                int ccgd = claCGD.getSelectedItemPosition();
                int cpre = claPRE.getSelectedItemPosition();
                int insedif = insEdif.getSelectedItemPosition();

                // getSelectedItem() is dereferenced directly, so each spinner needs an adapter
                // with at least one item or this line throws.
                String ccgdString = String.valueOf(claCGD.getSelectedItem().toString());
                String cpreString = String.valueOf(claPRE.getSelectedItem().toString());
                String insedifString = String.valueOf(insEdif.getSelectedItem().toString());

                String pa = paa.getText().toString();
                String cl = clp.getText().toString();

                // A spinner still showing "Opciones" counts as unanswered, and the comparison
                // ignores case. The checks run in order, and only the first unanswered field is
                // reported.
                if(ccgdString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cgd_final),Toast.LENGTH_SHORT).show();
                }
                else if(cpreString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_clasificacion_previa),Toast.LENGTH_SHORT).show();
                }
                else if(insedifString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_ins_edificacion),Toast.LENGTH_SHORT).show();
                }
                else if(TextUtils.isEmpty(pa)){
                    Toast.makeText(this, getString(R.string.ayuda_paa),Toast.LENGTH_SHORT).show();
                }
                else if(cpreString.equalsIgnoreCase("Si"))
                {
                    if(TextUtils.isEmpty(cl))
                    {
                        Toast.makeText(this,getString(R.string.ayuda_clp),Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Both the positions and the labels are stored. The CGD button sets no tab
                        // flag and opens MenuBotonPrincipal instead of moving to another tab.
                        sessionEstEdGen.createCGDSession(ccgd, cpre, insedif, pa, cl);
                        sessionEstEdGen.createCGDStringSession(ccgdString, cpreString, insedifString);


                        Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                    }

                }
                else
                {
                    // Same save and navigation as the "Si" branch, without requiring clp.
                    sessionEstEdGen.createCGDSession(ccgd, cpre, insedif, pa, cl);
                    sessionEstEdGen.createCGDStringSession(ccgdString, cpreString, insedifString);


                    Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom);
                }
                break;

            case R.id.btn_dea:

                String murString = String.valueOf(murFacAnt.getSelectedItem().toString());
                String vidString = String.valueOf(vidExt.getSelectedItem().toString());
                String acaExtString = String.valueOf(acaExt.getSelectedItem().toString());
                String murdivString = String.valueOf(murDiv.getSelectedItem().toString());
                String balString = String.valueOf(bal.getSelectedItem().toString());
                String cieRasString = String.valueOf(cieRas.getSelectedItem().toString());
                String cubString = String.valueOf(cub.getSelectedItem().toString());
                String escString = String.valueOf(esc.getSelectedItem().toString());
                String insAREGString = String.valueOf(insAREG.getSelectedItem().toString());
                String ducVenString = String.valueOf(ducVen.getSelectedItem().toString());
                String tanEleString = String.valueOf(tanEle.getSelectedItem().toString());
                String cdeaString = String.valueOf(claDEA.getSelectedItem().toString());


                int mur = murFacAnt.getSelectedItemPosition();
                int vid = vidExt.getSelectedItemPosition();
                int aca = acaExt.getSelectedItemPosition();
                int murdiv = murDiv.getSelectedItemPosition();
                int ba = bal.getSelectedItemPosition();
                int cie = cieRas.getSelectedItemPosition();
                int cu = cub.getSelectedItemPosition();
                int es = esc.getSelectedItemPosition();
                int ins = insAREG.getSelectedItemPosition();
                int duc = ducVen.getSelectedItemPosition();
                int tan = tanEle.getSelectedItemPosition();
                int cdea = claDEA.getSelectedItemPosition();

                // getCheckedRadioButtonId() returns -1 when no button is checked, and the value is
                // saved without being validated.
                int RgIns = radInstalaciones.getCheckedRadioButtonId();
                // Every failed check sets tabC to false, so a tab that was complete before loses
                // that status until it is saved again.
                if(murString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_muros),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(vidString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_vidrios),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(acaExtString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_acabados),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(murdivString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_muros_divisorios),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(balString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_balcones),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cieRasString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cielos_rasos),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cubString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cubierta),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(cubString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cubierta),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(escString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_escaleras),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(insAREGString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_instalaciones),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(ducVenString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_ductos),Toast.LENGTH_SHORT).show();
                    tabC = false;
                }
                else if(tanEleString.equalsIgnoreCase("Opciones"))
                    {
                        Toast.makeText(this,getString(R.string.ayuda_tanques),Toast.LENGTH_SHORT).show();
                        tabC = false;

                    }
                    else if(cdeaString.equalsIgnoreCase("Opciones"))
                        {
                            Toast.makeText(this,getString(R.string.ayuda_claDEA),Toast.LENGTH_SHORT).show();
                            tabC = false;

                        }
                        else{
                            // tabC is set before the save because the flag itself is stored along
                            // with the tab's values.
                            tabC = true;

                            sessionEstEdGen.createDanEleArqSession(mur, vid, aca, murdiv, ba, cie, cu, es,

                            ins, duc, tan, cdea, RgIns, tabC);

                            // instalacionCritica is stored as it stands at this moment; it starts
                            // as an empty string.
                            sessionEstEdGen.createDanEleArqStringSession(murString,vidString, acaExtString, murdivString, balString, cieRasString,
                            cubString, escString, insAREGString, ducVenString, tanEleString, cdeaString, instalacionCritica);

                            // The CGD spinner appears when either set of flags reports all five
                            // tabs complete. One set is the underscored primitives and the other
                            // is the live Boolean flags set by the tab buttons. Otherwise
                            // numeroCGD goes back to 0 and the spinner is hidden. This block
                            // repeats after every tab save, so the spinner's visibility follows
                            // the most recent save.
                            boolean alltabsBtn = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                            boolean alltabsLive = session.allTabsCompleted(tabA.booleanValue(), tabB.booleanValue(), tabC.booleanValue(), tabD.booleanValue(), tabE.booleanValue());
                            if(alltabsBtn || alltabsLive){
                                numeroCGD =  sessionEstEdGen.getCLACGD();
                                claCGD.setVisibility(View.VISIBLE);
                            }else{
                                numeroCGD = 0;
                                claCGD.setVisibility(View.GONE);
                            }
                            // Each tab's button moves to the next tab index once its flag is set.
                            // EGE sets tabA and moves to 1, PG sets tabB and moves to 2, this DEA
                            // button sets tabC and moves to 3, DEE sets tabD and moves to 4, and
                            // PE sets tabE and moves to 5. Reordering the tabs means changing both
                            // the index and the flag in each case.
                            tabs.setCurrentTab(3);
                        }
                break;

            case R.id.btn_dee:

                String cn = columnasNinguno.getText().toString();
                String coll = columnasLeve.getText().toString();
                String cm = columnasModerado.getText().toString();
                String cf = columnasFuerte.getText().toString();
                String cs = columnasSevero.getText().toString();

                String vn = vigasNinguno.getText().toString();
                String vl = vigasLeve.getText().toString();
                String vm = vigasModerado.getText().toString();
                String vf = vigasFuerte.getText().toString();
                String vs = vigasSevero.getText().toString();

                String nn = nudosNinguno.getText().toString();
                String nl = nudosLeve.getText().toString();
                String nm = nudosModerado.getText().toString();
                String nf = nudosFuerte.getText().toString();
                String ns = nudosSevero.getText().toString();

                String en = entrepisosNinguno.getText().toString();
                String el = entrepisosLeve.getText().toString();
                String em = entrepisosModerado.getText().toString();
                String ef = entrepisosFuerte.getText().toString();
                String ens = entrepisosSevero.getText().toString();

                String pi = nivMayDan.getText().toString();

                int cdee = claDEE.getSelectedItemPosition();

                String clasDEE = String.valueOf(claDEE.getSelectedItem().toString());
                // Switch states are read at click time and decide both which sums are enforced and
                // which elements are flagged in the session.
                boolean cSwitch = columnasSwitch.isChecked();
                boolean vSwitch = vigasSwitch.isChecked();
                boolean nSwitch = nudosSwitch.isChecked();
                boolean eSwitch = entrepisosSwitch.isChecked();

                // The damage percentages of each enabled element must add up to exactly 100
                if((columnasDamage>100 || columnasDamage<100) && cSwitch) {
                    Toast.makeText(this, getString(R.string.ayuda_dano_columna), Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((vigasDamage>100 || vigasDamage<100) && vSwitch){
                    Toast.makeText(this,getString(R.string.ayuda_dano_vigas),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((nudosDamage>100 || nudosDamage<100) && nSwitch){
                    Toast.makeText(this, getString(R.string.ayuda_dano_nudos),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if((entrepisosDamage>100 || entrepisosDamage<100) && eSwitch){
                    Toast.makeText(this,getString(R.string.ayuda_dano_entrepisos),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(clasDEE.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_dee),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(TextUtils.isEmpty(pi)){
                    Toast.makeText(this,getString(R.string.ayuda_piso),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(!cSwitch && !vSwitch && !nSwitch && !eSwitch){
                    Toast.makeText(this,getString(R.string.no_elementos_estructurales),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else if(!cSwitch){
                    Toast.makeText(this,getString(R.string.no_columnas),Toast.LENGTH_SHORT).show();
                    tabD = false;
                }
                else
                    {
                        tabD = true;

                        // Damage values are saved as the raw texts, not parsed. Elements switched
                        // off pass whatever their fields hold at this moment, together with the
                        // four switch states and tabD.
                        sessionEstEdGen.createDEESession(cn, coll, cm, cf, cs, vn, vl, vm, vf, vs, nn, nl, nm, nf, ns, en, el, em, ef, ens,
                                                            pi, cdee, cSwitch, vSwitch, nSwitch, eSwitch, tabD);
                        sessionEstEdGen.createDEEStringSession(clasDEE);

                        boolean alltabsBtn2 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive2 = session.allTabsCompleted(tabA.booleanValue(), tabB.booleanValue(), tabC.booleanValue(), tabD.booleanValue(), tabE.booleanValue());
                        if(alltabsBtn2 || alltabsLive2){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        tabs.setCurrentTab(4);
                    }
                break;

            // The PE tab requires all three spinners answered before setting tabE and saving.
            case R.id.btn_pe:
                String ediVecinosString = String.valueOf(edVec.getSelectedItem().toString());
                String eventoAdversoString = String.valueOf(eveAdv.getSelectedItem().toString());
                String cPEString = String.valueOf(claPE.getSelectedItem().toString());

                int ediVec = edVec.getSelectedItemPosition();
                int eventoAdverso = eveAdv.getSelectedItemPosition();
                int cPE = claPE.getSelectedItemPosition();

                if(ediVecinosString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_edi_vecino),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else if(eventoAdversoString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_even_adverso),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else if(cPEString.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_pe),Toast.LENGTH_SHORT).show();
                    tabE = false;
                }
                else
                    {
                        tabE = true;

                        sessionEstEdGen.createPESession(ediVec,eventoAdverso,cPE, tabE);
                        sessionEstEdGen.createPEStringSession(ediVecinosString, eventoAdversoString, cPEString);

                        boolean alltabsBtn3 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive3 = session.allTabsCompleted(tabA.booleanValue(), tabB.booleanValue(), tabC.booleanValue(), tabD.booleanValue(), tabE.booleanValue());
                        if(alltabsBtn3 || alltabsLive3){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        tabs.setCurrentTab(5);
                    }
                break;

            // The PG tab requires all four spinners answered before setting tabB and saving.
            case R.id.btn_pg:

                String fallaTalud = String.valueOf(falTal.getSelectedItem().toString());
                String Asent = String.valueOf(aseSub.getSelectedItem().toString());
                String grietas = String.valueOf(griTer.getSelectedItem().toString());
                String claProGeo = String.valueOf(claPG.getSelectedItem().toString());

                int ft = falTal.getSelectedItemPosition();
                int as = aseSub.getSelectedItemPosition();
                int gt = griTer.getSelectedItemPosition();
                int cpg = claPG.getSelectedItemPosition();

                if(fallaTalud.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this, getString(R.string.ayuda_falla_talud), Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(Asent.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_aseSub),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(grietas.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_grietas_terreno),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else if(claProGeo.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_pg),Toast.LENGTH_SHORT).show();
                    tabB = false;
                }
                else
                    {
                        tabB = true;
                        sessionEstEdGen.createProGeoSession(ft, as, gt, cpg, tabB);
                        sessionEstEdGen.createProGeoStringSession(fallaTalud,Asent,grietas,claProGeo);

                        boolean alltabsBtn4 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                        boolean alltabsLive4 = session.allTabsCompleted(tabA.booleanValue(), tabB.booleanValue(), tabC.booleanValue(), tabD.booleanValue(), tabE.booleanValue());
                        if(alltabsBtn4 || alltabsLive4){
                            numeroCGD =  sessionEstEdGen.getCLACGD();
                            claCGD.setVisibility(View.VISIBLE);
                        }else{
                            numeroCGD = 0;
                            claCGD.setVisibility(View.GONE);
                        }
                        tabs.setCurrentTab(2);
                    }
                break;

            // The EGE tab requires all four spinners answered before setting tabA and saving. It
            // is the first tab in the sequence.
            case R.id.btn_ege:

                String colapso = String.valueOf(existeColapso.getSelectedItem().toString());
                String desviacion = String.valueOf(desvEd.getSelectedItem().toString());
                String cimentacion = String.valueOf(fallaCimen.getSelectedItem().toString());
                String claege = String.valueOf(claEGE.getSelectedItem().toString());

                int col = existeColapso.getSelectedItemPosition();
                int des = desvEd.getSelectedItemPosition();
                int cim = fallaCimen.getSelectedItemPosition();
                int cege= claEGE.getSelectedItemPosition();

                if(colapso.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_existe_colapso),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(desviacion.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_desviación),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(cimentacion.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cimentacion),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else if(claege.equalsIgnoreCase("Opciones")){
                    Toast.makeText(this,getString(R.string.ayuda_cla_habitabilidad),Toast.LENGTH_SHORT).show();
                    tabA = false;
                }
                else {
                    tabA = true;
                    sessionEstEdGen.createEstGenEdiSession(col, des, cim, cege, tabA);
                    sessionEstEdGen.createEsteGenEdiStringSession(colapso, desviacion, cimentacion, claege);

                    boolean alltabsBtn5 = session.allTabsCompleted(tabA_, tabB_, tabC_, tabD_, tabE_);
                    boolean alltabsLive5 = session.allTabsCompleted(tabA.booleanValue(), tabB.booleanValue(), tabC.booleanValue(), tabD.booleanValue(), tabE.booleanValue());
                    if(alltabsBtn5 || alltabsLive5){
                        numeroCGD =  sessionEstEdGen.getCLACGD();
                        claCGD.setVisibility(View.VISIBLE);
                    }else{
                        numeroCGD = 0;
                        claCGD.setVisibility(View.GONE);
                    }
                    tabs.setCurrentTab(1);
                }
                break;


            // Turning a switch on only shows its input rows and leaves stored values untouched.
            // Turning it off hides the rows, resets the five inputs, passes all four switches to
            // allSwitchOff and removes the element's five stored keys.
            case R.id.columnasSwitch:
                if(columnasSwitch.isChecked()){
                    columnasLayout.setVisibility(View.VISIBLE);
                    columnasNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    columnasLayout.setVisibility(View.GONE);
                    columnasNumberLayout.setVisibility(View.GONE);
                    resetEditText(columnasNinguno);
                    resetEditText(columnasLeve);
                    resetEditText(columnasModerado);
                    resetEditText(columnasFuerte);
                    resetEditText(columnasSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    // The removal from EstEdiGenPref is written with commit(), which writes
                    // synchronously. Any exception is swallowed, so the screen stays reset even if
                    // the stored keys remain.
                    try{
                        EstEdiPreferences = getSharedPreferences("EstEdiGenPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("coln");
                        editor4.remove("coll");
                        editor4.remove("colm");
                        editor4.remove("colf");
                        editor4.remove("cols");
                        editor4.commit();}catch (Exception e){}
                }
                break;

            case R.id.vigasSwitch:
                if(vigasSwitch.isChecked()){
                    vigasLayout.setVisibility(View.VISIBLE);
                    vigasNumberLayout.setVisibility(View.VISIBLE);
                }
                else{
                    vigasLayout.setVisibility(View.GONE);
                    vigasNumberLayout.setVisibility(View.GONE);
                    resetEditText(vigasNinguno);
                    resetEditText(vigasLeve);
                    resetEditText(vigasModerado);
                    resetEditText(vigasFuerte);
                    resetEditText(vigasSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        EstEdiPreferences = getSharedPreferences("EstEdiGenPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("vign");
                        editor4.remove("vigl");
                        editor4.remove("vigm");
                        editor4.remove("vigf");
                        editor4.remove("vigs");
                        editor4.commit();}
                        catch (Exception e){}

                }
                break;

            case R.id.nudosSwitch:
                if(nudosSwitch.isChecked()){
                    nudosLayout.setVisibility(View.VISIBLE);
                    nudosNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    nudosLayout.setVisibility(View.GONE);
                    nudosNumberLayout.setVisibility(View.GONE);
                    resetEditText(nudosNinguno);
                    resetEditText(nudosLeve);
                    resetEditText(nudosModerado);
                    resetEditText(nudosFuerte);
                    resetEditText(nudosSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        EstEdiPreferences = getSharedPreferences("EstEdiGenPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("nudn");
                        editor4.remove("nudl");
                        editor4.remove("nudm");
                        editor4.remove("nudf");
                        editor4.remove("nuds");
                        editor4.commit();}catch (Exception e){}
                }
                break;

            case R.id.entrepisosSwitch:
                if(entrepisosSwitch.isChecked()){
                    entrepisosLayout.setVisibility(View.VISIBLE);
                    entrepisosNumberLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    entrepisosLayout.setVisibility(View.GONE);
                    entrepisosNumberLayout.setVisibility(View.GONE);
                    resetEditText(entrepisosNinguno);
                    resetEditText(entrepisosLeve);
                    resetEditText(entrepisosModerado);
                    resetEditText(entrepisosFuerte);
                    resetEditText(entrepisosSevero);
                    allSwitchOff(columnasSwitch, vigasSwitch, nudosSwitch, entrepisosSwitch, suggestionDEE);
                    try{
                        // This branch gets the preferences through the context field rather than
                        // the activity, and an exception here is caught like in the other
                        // branches.
                        EstEdiPreferences = context.getSharedPreferences("EstEdiGenPref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = EstEdiPreferences.edit();
                        editor4.remove("entn");
                        editor4.remove("entl");
                        editor4.remove("entm");
                        editor4.remove("entf");
                        editor4.remove("ents");
                        editor4.commit();}catch (Exception e){}
                }
                break;
        }
    }
}
