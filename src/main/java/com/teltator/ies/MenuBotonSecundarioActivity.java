/*
 * Shows a grid of cards that open three form sections and a save screen, and swaps each section's
 * image for a checked version when that section's session manager reports it as done. onCreate
 * builds the session managers, calls checkLogin, then wires the back button and the grid. After
 * that it reads seven section flags. Saving is allowed only when all seven flags are true. The
 * grid listeners read guardar when a card is clicked, so they see the value set at the end of
 * onCreate even though they are attached before it.
 */
package com.teltator.ies;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

/**
 * The two listener interfaces are implemented so that hosted fragments can attach;
 * ProgressBarFragment's onAttach throws a RuntimeException for a host that does not implement its
 * interface.
 */
public class MenuBotonSecundarioActivity extends AppCompatActivity implements DatosInspeccionFragment.OnFragmentInteractionListener,ProgressBarFragment.OnFragmentInteractionListener{
    GridLayout mainGrid;
    ImageView imageConPre, imageEfeCont,imageComentarios;
    SessionManager session;
    MenuBotonPrincipalManager sessionMbp;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ComentariosManager sessionCom;
    /**
     * Hex colour strings in #RRGGBB form.
     */
    public static final String BLUE="#00aeef";
    public static final String DARKGREEN="#62A243";
    public static final String BLACK="#000000";
    /**
     * Section flags copied from the session managers in onCreate; they start false and are not
     * refreshed until onCreate runs again.
     */
    boolean idEdif=false;
    boolean desEst=false;
    boolean estEdif=false;
    boolean recMedSeg=false;
    boolean conPre=false;
    boolean efeCon=false;
    boolean coment=false;
    /**
     * True only when all seven section flags above are true; the save card checks it on each
     * click.
     */
    boolean guardar=false;

    Button volver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_boton_secundario);
        // Each manager is built from the application context, so none of them holds a reference to
        // this activity.
        session = new SessionManager(getApplicationContext());
        sessionMbp= new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd=new IdeEdManager(getApplicationContext());
        sessionDesEst=new DesEstManager(getApplicationContext());
        sessionEstEdGen=new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg=new RecMedSegManager(getApplicationContext());
        sessionCondPre= new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon= new EfectosContactoManager(getApplicationContext());
        sessionCom= new ComentariosManager(getApplicationContext());
        session.checkLogin();

        mainGrid= findViewById(R.id.mainGrid);
        volver=findViewById(R.id.volver);

        volver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh MenuBotonPrincipal instead of finishing this activity, with a
                // slide-in-from-left transition that mirrors the bottom-to-top one used for the
                // section screens.
                startActivity(new Intent(MenuBotonSecundarioActivity.this, MenuBotonPrincipal.class));
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
        // Listeners are attached before the flags below are read; this order works only because
        // guardar is read at click time, not when the listener is created.
        setSingleEvent(mainGrid);
        idEdif=sessionIdeEd.isLoggedIn1();
        desEst=sessionDesEst.isLoggedIn5();
        estEdif=sessionEstEdGen.isLoggedIn6();
        recMedSeg=sessionRecMedSeg.isLoggedIn7();
        conPre=sessionCondPre.isLoggedIn8();
        efeCon=sessionEfeCon.isLoggedIn9();
        coment=sessionCom.isLoggedIn10();
        // Example: if the comments section is not done but the other six are, guardar is false and
        // the save card only shows a hint. ContactoManager is not part of this check, although the
        // progress fragments count it.
        if(idEdif && desEst && estEdif && recMedSeg && conPre && efeCon && coment){
            guardar = true;
        }else{
            guardar = false;
        }
        imageConPre=(ImageView) findViewById(R.id.imageConPre);
        imageEfeCont=(ImageView) findViewById(R.id.imageEfeCont);
        imageComentarios=(ImageView) findViewById(R.id.imageComentarios);
        // Each of the three sections on this screen gets its checked or unchecked drawable through
        // SessionManager.changeImageView, based on its own flag.
        if(conPre){
            session.changeImageView(imageConPre,R.drawable.condiciones_preexistentes_checked);
        }else{
            session.changeImageView(imageConPre,R.drawable.condiciones_preexistentes);
        }
        if(efeCon){
            session.changeImageView(imageEfeCont,R.drawable.efectos_contacto_checked);
        }else{
            session.changeImageView(imageEfeCont,R.drawable.efectos_contacto);
        }
        if(coment){
            session.changeImageView(imageComentarios,R.drawable.comentarios_checked);
        }else{
            session.changeImageView(imageComentarios,R.drawable.comentarios);
        }



    }
    /**
     * Walks the children of the mainGrid field rather than the parameter. Each child must be a
     * CardView, or the cast throws ClassCastException. The child index picks the target: 0
     * preconditions, 1 contact effects, 2 comments, 3 save. Any higher index gets a listener that
     * does nothing.
     */
    public void setSingleEvent(GridLayout singleEvent){

        for(int i=0;i<mainGrid.getChildCount();i++){
            CardView cardView=(CardView)mainGrid.getChildAt(i);
            // The loop index is copied to a final local so the anonymous listener can capture it;
            // each card keeps its own index.
            final int finalI=i;
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(finalI==0){
                        // Section screens are started with the base context and slide in from the
                        // bottom.
                        Intent intent_preexistentes= new Intent(MenuBotonSecundarioActivity.this.getBaseContext(), CondicionesPreexistentesActivity.class);
                        startActivity(intent_preexistentes);
                        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    }
                    else if(finalI==1){
                        Intent intent_efectos_contacto= new Intent(MenuBotonSecundarioActivity.this.getBaseContext(), EfectosContactoActivity.class);
                        startActivity(intent_efectos_contacto);
                        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    }
                    else if(finalI==2){
                        Intent intent_comentarios= new Intent(MenuBotonSecundarioActivity.this.getBaseContext(), ComentariosActivity.class);
                        startActivity(intent_comentarios);
                        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                    }
                    else if(finalI==3){
                        // When saving is not yet allowed, the user gets the
                        // ayuda_guardar_formulario message as a short Toast instead of the save
                        // screen.
                        if(guardar){
                            Intent intent_guardar= new Intent(MenuBotonSecundarioActivity.this.getBaseContext(), GuardarActivity.class);
                            startActivity(intent_guardar);
                            overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
                        }else{
                            if (guardar==false) {
                                Toast.makeText(MenuBotonSecundarioActivity.this, getString(R.string.ayuda_guardar_formulario),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Required by both fragment listener interfaces; interactions reported by the fragments are
     * ignored here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }


}
