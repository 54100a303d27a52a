/*
 * Collects the closing data of an inspection: free-text comments, the commission leader's code and
 * name, how many evaluators took part, and the names of the other evaluators. onCreate reads the
 * saved values from ComentariosManager, puts them back into the fields and rebuilds the evaluator
 * list by replaying the add button once per saved comma-separated name. Each added name goes into
 * inspectoresArray and inspectoresList, and listaEvaluadores is rewritten as the comma-joined list
 * that is later saved. totalClicEvaluadores counts added names, and saving is allowed only once it
 * equals the evaluator count minus one (the leader) or the count is "1". A valid save stores
 * everything with createComentariosSession and opens MenuBotonPrincipal.
 */
package com.teltator.ies;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.filters.MinMaxFilter;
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

import java.util.ArrayList;
import java.util.HashMap;

public class ComentariosActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Character limits: 280 for the comments box, 35 for each evaluator name and for the leader
     * name.
     */
    public static final int MAXCHARCOMENTARIOS = 280;
    public static final int MAXCHARINSPECTORES = 35;
    LinearLayout otrosInspectores;
    TextView lblFechaInspeccion;
    TextView lblHoraInspeccion;
    TextView contadorComentarios;
    EditText comentarios;
    EditText numEvaluadores;
    EditText nombreEvaluadores;
    EditText listaEvaluadores;
    EditText codigoLiderComision;
    EditText liderComision;
    /**
     * Values read from ComentariosManager in onCreate; onClick declares local variables with the
     * same names for the values it saves.
     */
    String comentarios_;
    String numEvaluadores_;
    String[] listaEvaluadoresParts_;
    String codigoLiderComision_;
    String liderComision_;
    String listaEvaluadores_;
    Button agregarInspector;
    Button btnComentarios;
    SessionManager session;
    HelpManager ayuda;
    MenuBotonPrincipalManager sessionMbp;
    ComentariosManager sessionCom;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ContactoManager sessionCon;
    /**
     * Evaluator count parsed from numEvaluadores on each add, and reused by the delete handler to
     * decide whether the add button shows.
     */
    int numeroEvaluadores;
    /**
     * Backs the RecyclerView: the adapter is built over this list, so every change here must be
     * followed by a notify call on mAdapter.
     */
    ArrayList<InspectoresItem> inspectoresList = new ArrayList<>();
    ArrayList<String> inspectoresArray = new ArrayList<>();
    /**
     * Names added so far, not counting the leader; raised only for a non-empty name, lowered on
     * delete, and reset to 0 when the count goes back to 1 or the list is rebuilt.
     */
    int totalClicEvaluadores = 0;
    String inspector = "";

    //CardView
    private RecyclerView mRecyclerView;
    /**
     * Stays null until the first evaluator is added, so code that notifies it must check for null
     * or catch the exception.
     */
    private InspectoresAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comentarios);
        HashMap<String, String> comMap;


        //Llamada a los managers
        session         = new SessionManager(getApplicationContext());
        sessionMbp      = new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd    = new IdeEdManager(getApplicationContext());
        sessionDesEst   = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre   = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon    = new EfectosContactoManager(getApplicationContext());
        sessionCon       = new ContactoManager(getApplicationContext());
        sessionCom       = new ComentariosManager(getApplicationContext());
        otrosInspectores = (LinearLayout) findViewById(R.id.otros_inspectores);
        contadorComentarios = (TextView) findViewById(R.id.count_comentarios);
        comentarios = (EditText) findViewById(R.id.et_comentarios);
        comentarios.setBackgroundColor(Color.TRANSPARENT);
        comentarios.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAXCHARCOMENTARIOS)});
        comentarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows how much room is left, e.g. 30 typed characters give " 250 caracteres
                // restantes"; the length filter above keeps this from going below zero.
                contadorComentarios.setText(" " + String.valueOf(MAXCHARCOMENTARIOS -
                        comentarios.getText().length()) + " caracteres restantes");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each value is looked up by key in the saved map; a key with nothing stored yields null,
        // which is what gets passed on to the fields below.
        comMap              = sessionCom.getComDetails();
        comentarios_        = comMap.get("comentarios");
        numEvaluadores_     = comMap.get("numevaluadores");
        codigoLiderComision_= comMap.get("codigolidercomision");
        liderComision_      = comMap.get("lidercomision");
        listaEvaluadores_   = comMap.get("otrosevaluadores");

        numEvaluadores = (EditText) findViewById(R.id.numero_evaluadores);
        numEvaluadores.setBackgroundColor(Color.TRANSPARENT);
        // The filter is given the bounds "1" and "10"; setText("1") then fires the watcher below,
        // which takes its single-evaluator branch.
        numEvaluadores.setFilters(new InputFilter[]{new MinMaxFilter("1","10")});
        numEvaluadores.setText("1");
        numEvaluadores.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numEvaluadoresString = numEvaluadores.getText().toString();
                // Any count other than empty or "1" leaves room for other evaluators, so the list
                // area and the add button are shown.
                if(!TextUtils.isEmpty(numEvaluadoresString) && !numEvaluadoresString.equals("1")){
                    otrosInspectores.setVisibility(View.VISIBLE);
                    agregarInspector.setVisibility(View.VISIBLE);
                }else{
                    otrosInspectores.setVisibility(View.GONE);
                    clearInspectores(inspectoresArray);
                    clearInspectoresItem(inspectoresList);
                    // The adapter shares inspectoresList, so it is told the rows are gone.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // With no other evaluators the saved comma-joined list is emptied as well, and
                    // the counter goes back to 0 so a later larger count starts fresh.
                    session.deleteEditText(listaEvaluadores);
                    totalClicEvaluadores = 0;
                }
            }
        });

        nombreEvaluadores = (EditText) findViewById(R.id.nombre_evaluadores);
        nombreEvaluadores.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAXCHARINSPECTORES)});

        listaEvaluadores = (EditText) findViewById(R.id.lista_evaluadores);


        codigoLiderComision = (EditText) findViewById(R.id.codigo_comision);
        codigoLiderComision.setBackgroundColor(Color.TRANSPARENT);

        liderComision = (EditText) findViewById(R.id.nombre_lider_comision);
        liderComision.setBackgroundColor(Color.TRANSPARENT);
        liderComision.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAXCHARINSPECTORES)});


        lblFechaInspeccion = (TextView)findViewById(R.id.lblDateInspeccion);
        lblHoraInspeccion  = (TextView)findViewById(R.id.lblTimeInspeccion);
        btnComentarios     = (Button) findViewById(R.id.btn_comentarios);
        btnComentarios.setOnClickListener(this);

        agregarInspector = (Button) findViewById(R.id.btn_agregar_inspector);
        agregarInspector.setOnClickListener(this);

        session.checkLogin();
        lblFechaInspeccion.setText(session.getDate());
        lblHoraInspeccion.setText(session.getTime());

        //Pone a tiempo la informacion que ya esta guardada
        session.putStringEditText(comentarios, comentarios_);
        // Saved values are restored only after every view above has been found, so the count
        // watcher can reach agregarInspector and the list views.
        session.putStringEditText(numEvaluadores, numEvaluadores_);
        session.putStringEditText(codigoLiderComision, codigoLiderComision_);
        session.putStringEditText(liderComision, liderComision_);
        session.putStringEditText(listaEvaluadores, listaEvaluadores_);

        // Any exception while splitting or replaying the saved names is swallowed, and the screen
        // keeps whatever had been restored up to that point.
        try{
            //se separa los que viene de sesion por una ,
            listaEvaluadoresParts_ = session.splitString(listaEvaluadores_,",");
            //se suma cada uno
            int lengthEvaluadores = TextUtils.isEmpty(listaEvaluadores_) ? 0 : listaEvaluadoresParts_.length;
            // The names were saved joined by commas; the add button keeps commas out of a name.
            insertInspectorSession(lengthEvaluadores, listaEvaluadoresParts_);
        }catch (Exception e){
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_comentarios, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The help item opens the help list through HelpManager; every item still goes on to the
        // superclass handler.
        if (item.getItemId() == R.id.action_ayuda) {
            ayuda = new HelpManager(getApplicationContext());
            ayuda.IrListadoAyuda();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Appends the name and returns the same list instance it was given.
     */
    public ArrayList<String> addInspectores(ArrayList<String> al,
                                            String inspector){
        al.add(inspector);
        return al;
    }

    /**
     * Appends a new row and returns the same list, so the caller's reassignment keeps pointing at
     * the list the adapter shares.
     */
    public ArrayList<InspectoresItem> addInspectoresCardView(ArrayList<InspectoresItem> al,
                                                             int icono, String inspector,
                                                             String descripcion){
        //este es cuando es la primera vez que se inserta
        al.add( new InspectoresItem(icono, inspector, descripcion));
        //este es para cuando ya no es la primera vez
        try{
            // On the first add mAdapter is still null, so this throws and is ignored; the adapter
            // created right afterwards in onClick reads the whole list anyway.
            mAdapter.notifyItemInserted(0);
        }catch (Exception e){
        }
        return al;
    }

    /**
     * Shows each name in the list as its own short toast, one after another.
     */
    public void showInspectores(ArrayList<String> al){
        for (String item:al ) {
            Toast.makeText(ComentariosActivity.this, item,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the names with commas and cuts the trailing comma, e.g. ["Ana","Luis"] gives
     * "Ana,Luis," and then "Ana,Luis"; an empty list makes substring(0, -1) throw.
     */
    public void putInspectores(ArrayList<String> al, EditText listaEval){
        String evaluadores = "";
        for (String item: al) {
            evaluadores += item + ",";
        }
        listaEval.setText(evaluadores.substring(0, evaluadores.length() - 1));
    }

    /**
     * Same comma join as putInspectores but over the RecyclerView rows, using each row's first
     * text; an empty list throws in the same way, which is why the delete handler wraps its call.
     */
    public void putInspectoresItem(ArrayList<InspectoresItem> al, EditText listaEval){
        String evaluadores = "";
        for (InspectoresItem item: al) {
            evaluadores += item.getmText1() + ",";
        }
        listaEval.setText(evaluadores.substring(0, evaluadores.length() - 1));
    }

    /**
     * Clears the given list in place, so every holder of that list sees it empty.
     */
    public void clearInspectores(ArrayList<String> al){
        al.clear();
    }

    public void clearInspectoresItem(ArrayList<InspectoresItem> al){
        al.clear();
    }

    @Override
    public void onClick(View view) {
        String comentarios_,codigoLiderComision_,liderComision_,numEvaluadores_,listaEvaluadores_;

        switch (view.getId()){
            // otro boton
            case R.id.btn_agregar_inspector:
                //TOmar valor nombre evaluador
                // The names are saved joined by commas, so a comma inside a name is dropped.
                inspector = nombreEvaluadores.getText().toString().replace(",", "");
                // Read on every add, including the replayed ones from onCreate; an empty count
                // makes Integer.valueOf throw.
                numeroEvaluadores = Integer.valueOf(numEvaluadores.getText().toString());

                if(!TextUtils.isEmpty(inspector)){
                    totalClicEvaluadores++;
                }

                // The button hides once the names fill every place besides the leader, e.g. with a
                // count of 3 it hides after the second name (2 == 3 - 1).
                if(totalClicEvaluadores == numeroEvaluadores -1){
                    agregarInspector.setVisibility(View.GONE);
                }else{
                    agregarInspector.setVisibility(View.VISIBLE);
                }

                if(TextUtils.isEmpty(inspector)){
                    Toast.makeText(ComentariosActivity.this,
                            getString(R.string.ayuda_inspector),
                            Toast.LENGTH_SHORT).show();
                }else{
                    // The name goes into both lists; the name box is cleared for the next entry
                    // and listaEvaluadores is emptied before being rebuilt from all rows.
                    addInspectores(inspectoresArray, inspector);
                    session.deleteEditText(nombreEvaluadores);
                    session.deleteEditText(listaEvaluadores);
                    inspectoresList = addInspectoresCardView(inspectoresList, R.drawable.ic_inspector,
                            inspector, "Inspector");
                    putInspectoresItem(inspectoresList, listaEvaluadores);

                    // Each add makes a new layout manager and adapter over the same
                    // inspectoresList and registers the listeners again, so the view always shows
                    // the full current list.
                    mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewInspectores);
                    mRecyclerView.setHasFixedSize(true);

                    mLayoutManager = new LinearLayoutManager(this);
                    mAdapter = new InspectoresAdapter(inspectoresList);

                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(mAdapter);

                    mAdapter.setOnItemClickListener(new InspectoresAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            // Removes the row and notifies the adapter, then rejoins the remaining
                            // names into listaEvaluadores.
                            removeItem(position);
                            try{
                                //por si acaso queda vacio
                                putInspectoresItem(inspectoresList, listaEvaluadores);
                            }catch (Exception e){
                            }
                            // Deleting frees a place again, so the add button shows unless the
                            // count still equals evaluators minus one.
                            totalClicEvaluadores--;
                            if(totalClicEvaluadores == numeroEvaluadores -1){
                                agregarInspector.setVisibility(View.GONE);
                            }else{
                                agregarInspector.setVisibility(View.VISIBLE);
                            }

                            // When the last row goes, the join above throws and leaves the old
                            // text, so the field is cleared here instead.
                            if(totalClicEvaluadores == 0){
                                session.deleteEditText(listaEvaluadores);
                            }

                        }
                    });
                }
                break;

            //boton comentario
            case R.id.btn_comentarios:
                // The checks run in order: leader name, evaluator count, then how many names are
                // still missing; the first failure shows a toast and leaves without saving.
                comentarios_        = comentarios.getText().toString();
                codigoLiderComision_= codigoLiderComision.getText().toString();
                liderComision_      = liderComision.getText().toString();
                numEvaluadores_     = numEvaluadores.getText().toString();
                listaEvaluadores_   = listaEvaluadores.getText().toString();

                //Validar lider comision
                if(TextUtils.isEmpty(liderComision_)){
                    Toast.makeText(ComentariosActivity.this,
                            getString(R.string.ayuda_lider_comision),
                            Toast.LENGTH_SHORT).show();
                    break;
                //Validar numero de evaluadores
                }else if(TextUtils.isEmpty(numEvaluadores_)){
                    Toast.makeText(ComentariosActivity.this,
                            getString(R.string.ayuda_numero_evaluadores),
                            Toast.LENGTH_SHORT).show();
                    break;
                //Evaluadores que estan agregados sea igual a los que ingreso
                }else if( totalClicEvaluadores != Integer.valueOf(numEvaluadores.getText().toString())-1 &&
                        !numEvaluadores.getText().toString().equals("1")){
                    // Missing names are the count minus one minus those added, e.g. count 4 with 1
                    // added gives (4 - 1) - 1 = 2 and "Le queda por agregar 2 inspector(es)".
                    int restante = (Integer.valueOf(numEvaluadores.getText().toString()) - 1) - totalClicEvaluadores;
                    Toast.makeText(ComentariosActivity.this,
                            "Le queda por agregar " + restante + " inspector(es)",
                            Toast.LENGTH_SHORT).show();
                    break;
                }else{
                    // Everything is stored as strings, the evaluators as the comma-joined text in
                    // listaEvaluadores, which is the form onCreate splits back apart.
                    sessionCom.createComentariosSession(comentarios_,codigoLiderComision_,liderComision_,
                            numEvaluadores_,listaEvaluadores_);

                    // me redirigio a la pestana MenuBotonPrincipal.class para resumen
                    Intent intent = new Intent(getApplicationContext(), MenuBotonPrincipal.class);
                    startActivity(intent);
                    //Para las transiciones
                    overridePendingTransition(R.anim.in_from_top,R.anim.out_to_bottom);
                }
                break;
        }
    }

    /**
     * Replaces the first text of the row at position and redraws only that row; mAdapter must
     * already exist.
     */
    public void changeItem(int position, String text){
        inspectoresList.get(position).changeText1(text);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Inserts a row with fixed texts at position and notifies the adapter of that single insert.
     */
    public void insertItem(int position){
        inspectoresList.add(position,
                new InspectoresItem(R.drawable.ic_person_inspector,
                        "Prueba","esto es una prueba"));
        mAdapter.notifyItemInserted(position);
    }

    /**
     * Removes the row and animates its removal; position must be valid in inspectoresList and
     * mAdapter must exist.
     */
    public void removeItem(int position){
        inspectoresList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    /**
     * Rebuilds the evaluator list from saved names by putting each name in the name box and
     * pressing add, so each name goes through the same path as a tap, counter and list join
     * included.
     */
    public void insertInspectorSession(int length, String[] parts){
        totalClicEvaluadores = 0;
        if(length > 0){
            for(int i = 0; i < length; i++){
                nombreEvaluadores.setText(parts[i]);
                // performClick calls the click listener directly, so the names are added even
                // while the button is hidden.
                agregarInspector.performClick();
            }
        }
    }
}
