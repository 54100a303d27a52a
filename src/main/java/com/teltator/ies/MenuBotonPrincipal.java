/*
 * Main menu of an inspection form. It shows a grid of eight section cards that open the section
 * screens, a save button, and a navigation drawer. In onCreate it stores the "tipoevento" extra
 * through sessionMbp, then asks each section's manager whether that section is done. Those answers
 * choose the checked or plain icon for each card, lock card 2 until identification is done, lock
 * card 3 until the first three sections are done, and enable saving once all eight are done. The
 * drawer opens other screens or ends the session, which clears every section manager. onRestart
 * recreates the activity so that returning here runs onCreate again.
 */
package com.teltator.ies;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.FirstTimeDbManager;
import com.teltator.ies.sessionsManager.HelpManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.MenuBotonPrincipalManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

/**
 * Implements the fragment listener interfaces only through the shared onFragmentInteraction, which
 * is empty here. The activity itself is the drawer's item listener.
 */
public class MenuBotonPrincipal extends AppCompatActivity implements View.OnClickListener, DatosInspeccionFragment.OnFragmentInteractionListener, ProgressBarFragment.OnFragmentInteractionListener, ProgressBarHabitabilidadFragment.OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Used for the login check, the user details in the drawer header, and for changeImageView,
     * which swaps every card icon in onCreate.
     */
    SessionManager session;

    /**
     * One manager per form section, plus the event type and the first-time flag. All are built in
     * onCreate and built again in the logout handler before their logout calls.
     */
    MenuBotonPrincipalManager sessionMbp;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    EfectosContactoManager sessionEfeCon;
    CondicionesPreexistentesManager sessionCondPre;
    ContactoManager sessionCon;
    ComentariosManager sessionCom;
    FirstTimeDbManager sessionFtDB;

    TextView nombreUsuario;
    TextView correoUsuario;
    Toolbar toolbar;

    View view;
    GridLayout mainGrid;

    private ProgressBar progressBar;

    /*
     * Puentes
     * */

    boolean menuSecundario = false;
    /**
     * Copied from idEdif in onCreate. It decides whether card index 2 opens
     * EstadoEdificacionGeneralActivity or shows a hint toast.
     */
    boolean entrarEstadoEdificacion = false;

    ImageView imageIdeEdif;
    ImageView imageDesEst;
    ImageView imageEstEdif;
    ImageView imageRecMedSeg;
    ImageView imageConPre;
    ImageView imageEfeCont;
    ImageView imageCon;
    ImageView imageComentarios;


    /**
     * Completion flags read from the section managers in onCreate. They stay false until then, and
     * they drive the icons, the two card locks and the save gate.
     */
    boolean idEdif = false;
    boolean desEst = false;
    boolean estEdif = false;
    boolean recMedSeg = false;
    boolean conPre = false;
    boolean efeCon = false;
    boolean Con = false;
    boolean coment = false;

    /**
     * Read when the save button is clicked. It is true only when all eight completion flags were
     * true at the last onCreate.
     */
    boolean guardar = false;



    /**
     * Stays null when the activity is started without extras or without the "tipoevento" key.
     */
    String tipoEvento;

    /*
    * General
    * */
    public static final String BLUE = "#00aeef";
    /**
     * changeColorButton compares its argument to this exact string to pick the alternate rounded
     * border.
     */
    public static final String DARKGREEN = "#62A243";
    public static final String BLACK = "#000000";




    TextView lblName, lblEmail, lblFecha;
    Button guardarFormulario;

    HelpManager ayuda;
    /**
     * User name parts and email read from the session at the end of onCreate. They are shown in
     * the drawer header.
     */
    String nombre_;
    String apellido_;
    String correo_;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_boton_principal);

        try{

            // Without extras, getExtras() returns null and this line throws. The empty catch
            // swallows that, so tipoevento is simply left unset.
            tipoEvento = getIntent().getExtras().getString("tipoevento");

        }catch (Exception e){}


        session = new SessionManager(getApplicationContext());
        sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());
        sessionIdeEd = new IdeEdManager(getApplicationContext());
        sessionDesEst = new DesEstManager(getApplicationContext());
        sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
        sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
        sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
        sessionEfeCon = new EfectosContactoManager(getApplicationContext());
        sessionCon = new ContactoManager(getApplicationContext());
        sessionCom = new ComentariosManager(getApplicationContext());
        sessionFtDB = new FirstTimeDbManager(getApplicationContext());

        try{
            // A null tipoEvento throws here and the catch skips the store. An empty one is skipped
            // by the test. In both cases sessionMbp keeps whatever event type it stored before.
            if (!tipoEvento.isEmpty()){

                sessionMbp.createMenuBotonPrincipalSession(tipoEvento);
            }
        }catch (Exception e){

        }



        guardarFormulario = (Button) findViewById(R.id.guardar_formulario);




        guardarFormulario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is checked on each click rather than when the listener is attached. The
                // listener therefore sees the value computed later in onCreate.
                if (guardar){

                    Intent intent_guardar = new Intent(getBaseContext(), GuardarActivity.class);
                    startActivity(intent_guardar);
                    overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);

                }

                else if (!guardar){

                    // Tells the user why saving is refused while some section is still unfinished.
                    Toast.makeText(MenuBotonPrincipal.this, getString(R.string.ayuda_guardar_formulario), Toast.LENGTH_SHORT).show();

                }

            }
        });


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A null tint list keeps the drawer item icons in their own drawable colours instead of
        // one theme tint.
        navigationView.setItemIconTintList(null);

        mainGrid = (GridLayout) findViewById(R.id.mainGrid);
        // setSingleEvent walks the mainGrid field, so mainGrid must be assigned on the line above
        // before this call.
        setSingleEvent(mainGrid);

        // See if user is already logged in
        session.checkLogin();

        // Get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // Name
        String name = user.get("name");

        // Email
        String email = user.get("email");

        imageIdeEdif = (ImageView) findViewById(R.id.imageIdeEdif);
        imageDesEst = (ImageView) findViewById(R.id.imageDesEst);
        imageEstEdif = (ImageView) findViewById(R.id.imageEstEdif);
        imageRecMedSeg = (ImageView) findViewById(R.id.imageMedSeg);
        imageConPre = (ImageView) findViewById(R.id.imageConPre);
        imageEfeCont = (ImageView) findViewById(R.id.imageEfeCont);
        imageCon = (ImageView) findViewById(R.id.imageContacto);
        imageComentarios = (ImageView) findViewById(R.id.imageComentarios);

        // Each manager answers through its own numbered check method. The mapping is
        // identification, description, state, safety measures, preexisting conditions, contact
        // effects, contact and comments.
        idEdif = sessionIdeEd.isLoggedIn1();
        desEst = sessionDesEst.isLoggedIn5();
        estEdif = sessionEstEdGen.isLoggedIn6();
        recMedSeg = sessionRecMedSeg.isLoggedIn7();
        conPre = sessionCondPre.isLoggedIn8();
        efeCon = sessionEfeCon.isLoggedIn9();
        Con = sessionCon.isLoggedIn11();
        coment = sessionCom.isLoggedIn10();


        // Saving is enabled only when all eight section flags are true. The flags are read here
        // in onCreate; onRestart creates the activity again, so a return to this menu reads them
        // anew.
        if (idEdif && desEst && estEdif && recMedSeg && conPre && efeCon && Con && coment){

            guardar = true;

            // Three identical long toasts are queued one after another, so the completion message
            // stays on screen about three times as long.
            for (int i = 0; i < 3; i++) {

                Toast.makeText(getApplicationContext(), getString(R.string.toast_100), Toast.LENGTH_LONG).show();

            }

        }

        else {

            guardar = false;

        }


        // A finished identification section unlocks card index 2 and gives its card the checked
        // icon.
        if (idEdif){

            entrarEstadoEdificacion = true;
            session.changeImageView(imageIdeEdif, R.drawable.identificacion_edificacion_checked);

            HashMap <String, String> ideEdHashmap = sessionIdeEd.getIdeEdDetails();

            String ideEdAdress = ideEdHashmap.get("adress");
            String buildingName = ideEdHashmap.get("buildingname");

            if (buildingName.isEmpty()) {



            }


        }else{
            entrarEstadoEdificacion = false;
            session.changeImageView(imageIdeEdif, R.drawable.identificacion_edificacion);
        }

        if (desEst){
            session.changeImageView(imageDesEst, R.drawable.descripcion_estructura_checked);
        }else{
            session.changeImageView(imageDesEst, R.drawable.descripcion_estructura);
        }

        if (estEdif){
            session.changeImageView(imageEstEdif, R.drawable.estado_edificacion_checked);

            sessionEstEdGen.getCLACGD();

        }else{
            session.changeImageView(imageEstEdif, R.drawable.estado_edificacion);
        }

        if (recMedSeg){
            session.changeImageView(imageRecMedSeg, R.drawable.recomendaciones_medidas_seguridad_checked);
        }else{
            session.changeImageView(imageRecMedSeg, R.drawable.recomendaciones_medidas_seguridad);
        }

        if (conPre){
            session.changeImageView(imageConPre, R.drawable.condiciones_preexistentes_checked);
        }else{
            session.changeImageView(imageConPre, R.drawable.condiciones_preexistentes);
        }

        if (efeCon){
            session.changeImageView(imageEfeCont, R.drawable.efectos_contacto_checked);
        }else{
            session.changeImageView(imageEfeCont, R.drawable.efectos_contacto);
        }

        if (Con){
            session.changeImageView(imageCon, R.drawable.contacto_checked);

        }else{
            session.changeImageView(imageCon, R.drawable.contacto);
        }

        if (coment){
            session.changeImageView(imageComentarios, R.drawable.comentarios_checked);
        }else{
            session.changeImageView(imageComentarios, R.drawable.comentarios);
        }


        // Card index 3 opens only after identification, structure description and building state
        // are all done. Otherwise menuSecundario keeps its false default and the card shows a
        // hint.
        if (idEdif && desEst && estEdif){

            menuSecundario = true;


        }

        /*
         * USUARIO INFORMATION
         */

        HashMap<String, String> sesMap = this.session.getUserDetails();

        // These keys differ from the "name" and "email" read earlier. A key the session does not
        // hold yields null, and concatenation then shows the word "null" in the header.
        this.nombre_ = sesMap.get("firstname");
        this.apellido_ = sesMap.get("lastname1");
        this.correo_ = sesMap.get("correo");


        // The header text is filled last, so it always reflects the session as it stands after
        // checkLogin.
        changeNavigationViewUserText(navigationView, this.nombre_, this.apellido_, this.correo_);


    }

    /**
     * Back on this menu from a section or from the save, the flags, checked icons and save gate
     * are read again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        recreate();
    }

    public void changeNavigationViewUserText(NavigationView nv, String nombre, String apellido, String correo) {
        // Index 0 is the first header view of the drawer. The name and email TextViews are looked
        // up inside it, not in the activity layout.
        View header = nv.getHeaderView(0);
        this.nombreUsuario = (TextView) header.findViewById(R.id.nombreUsuario);
        // First name and last name are joined with a single space. For example, "Ana" and "Ruiz"
        // become "Ana Ruiz".
        this.nombreUsuario.setText(nombre + " " + apellido);

        this.correoUsuario = (TextView) header.findViewById(R.id.correoUsuario);
        this.correoUsuario.setText(correo);
    }




    /**
     * colorString must be in a format Color.parseColor accepts, for example "#62A243", or it
     * throws IllegalArgumentException. The drawable is chosen by an exact, case-sensitive match
     * against DARKGREEN, so "#62a243" gets the other border; either border is then filled with
     * the colour.
     */
    public void changeColorButton(Button btn, String colorString){
        if(colorString.equals(DARKGREEN)){
            btn.setBackgroundResource(R.drawable.borde_redondo2_menu);
        }
        else{
            btn.setBackgroundResource(R.drawable.borde_redondo_menu);
        }
        // mutate() gives this button's background its own drawable state. Without it, the colour
        // filter could carry over to other views using the same drawable resource.
        btn.getBackground().mutate().setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_IN);
    }








    @Override
    public void onClick(View v) {

        switch (v.getId()){




        }


    }


    /**
     * Attaches one listener per grid child and decides by child position what each tap does. The
     * loop reads the mainGrid field, not the singleEvent argument.
     */
    public void setSingleEvent(GridLayout singleEvent){


        // Child order in the layout fixes each card's index. Every child must be a CardView, or
        // the cast below throws ClassCastException.
        for (int i = 0; i < mainGrid.getChildCount(); i++) {

            //You can see , all child item is CardView , so we just cast object to CardView
            CardView cardView = (CardView) mainGrid.getChildAt(i);

            // The loop index is copied into a final local because the anonymous listener can only
            // capture effectively final variables.
            final int finalI = i;
            cardView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // Index map: 0 identification, 1 structure description, 2 building state
                    // (locked), 3 safety measures (locked), 4 preexisting conditions, 5 contact
                    // effects, 6 contacts, 7 comments. A child at index 8 or above does nothing.
                    if (finalI == 0) {

                        Intent intent_identificacion_edificacion = new Intent(getApplicationContext(), IdentificacionEdificacion.class);
                        startActivity(intent_identificacion_edificacion);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 1) {

                        Intent intent_descripcion_estructura = new Intent(getBaseContext(), DescripcionEstructura.class);
                        startActivity(intent_descripcion_estructura);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 2 && entrarEstadoEdificacion) {

                        // Opens only when identification was done at the last onCreate, because
                        // entrarEstadoEdificacion is not updated after that.
                        Intent intent_estado_edificacion = new Intent(getBaseContext(), EstadoEdificacionGeneralActivity.class);
                        startActivity(intent_estado_edificacion);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    }else if (finalI == 2 && !entrarEstadoEdificacion){

                        // Shown instead of navigating while identification is unfinished.
                        Toast.makeText(MenuBotonPrincipal.this, getString(R.string.ayuda_entrar_estado_edificacion), Toast.LENGTH_SHORT).show();

                    } else if (finalI == 3 && menuSecundario) {


                        // Reached only when menuSecundario was set, meaning the first three
                        // sections were done at the last onCreate.
                        Intent intent_medidas = new Intent(getApplicationContext(), MedidasSeguridad.class);
                        startActivity(intent_medidas);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 3 && !menuSecundario){


                        // Hint toast shown while any of the first three sections is unfinished.
                        Toast.makeText(MenuBotonPrincipal.this, getString(R.string.ayuda_ir_menu_secundario), Toast.LENGTH_SHORT).show();

                    } else if (finalI == 4) {

                        Intent intent_preexistentes = new Intent(getBaseContext(), CondicionesPreexistentesActivity.class);
                        startActivity(intent_preexistentes);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 5) {

                        Intent intent_efectos_contacto = new Intent(getBaseContext(), EfectosContactoActivity.class);
                        startActivity(intent_efectos_contacto);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 6) {

                        Intent intent_contacto = new Intent(getBaseContext(), ContactosActivity.class);
                        startActivity(intent_contacto);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    } else if (finalI == 7) {

                        Intent intent_comentarios = new Intent(getBaseContext(), ComentariosActivity.class);
                        startActivity(intent_comentarios);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

                    }
            }
        });
      }
    }




    /**
     * Shared callback for the three fragment listener interfaces. It ignores the Uri it receives.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only with the drawer closed does it fall through to
        // the default behaviour, which finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Handles the four known drawer items and ignores any other id. The drawer is closed in every
     * case, and true marks the item as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_evaluaciones) {

            Intent intent_evaluaciones = new Intent(getApplicationContext(), ResumenFormularios.class);
            startActivity(intent_evaluaciones);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

        } else if (id == R.id.nav_ayuda) {

            Intent intent_menu_ayuda = new Intent(getBaseContext(), MenuAyudaActivity.class);
            startActivity(intent_menu_ayuda);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

        } else if (id == R.id.nav_preparativos) {

            Intent intent_preparativos = new Intent(getApplicationContext(), PreparativosActivity.class);
            startActivity(intent_preparativos);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

        } else if (id == R.id.nav_close_session) {

            // The session ends only through the Confirmar button. Cancelar has a null listener, so
            // the dialog just dismisses and nothing is cleared.
            new AlertDialog.Builder(this)
                    .setTitle("Cerrar sesión")
                    .setMessage("Esta a punto de cerrar sesión y se borrara la información del formulario que está diligenciando, si se encuentra seguro, favor dar clic en confirmar.")
                    .setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                            // Fresh managers are built from the application context before each
                            // logout call. sessionFtDB is rebuilt but gets no logout call, so its
                            // stored state is kept.
                            session = new SessionManager(getApplicationContext());
                            sessionMbp = new MenuBotonPrincipalManager(getApplicationContext());
                            sessionIdeEd = new IdeEdManager(getApplicationContext());
                            sessionDesEst = new DesEstManager(getApplicationContext());
                            sessionEstEdGen = new EstEdiGenManager(getApplicationContext());
                            sessionRecMedSeg = new RecMedSegManager(getApplicationContext());
                            sessionCondPre = new CondicionesPreexistentesManager(getApplicationContext());
                            sessionEfeCon = new EfectosContactoManager(getApplicationContext());
                            sessionCon = new ContactoManager(getApplicationContext());
                            sessionCom = new ComentariosManager(getApplicationContext());
                            sessionFtDB = new FirstTimeDbManager(getApplicationContext());

                            // The user session is logged out first, then the event type and each
                            // of the eight sections in turn.
                            session.logoutUser();
                            sessionMbp.logoutMbp();
                            sessionIdeEd.logoutIde();
                            sessionDesEst.logoutDes();
                            sessionEstEdGen.logoutEstGen();
                            sessionRecMedSeg.logoutRecMedSeg();
                            sessionCondPre.logoutCondPre();
                            sessionEfeCon.logoutEfecCon();
                            sessionCon.logoutCon();
                            sessionCom.logoutCom();


                            // Shown after all the logout calls return. Nothing here navigates
                            // away, so the menu remains on screen.
                            Toast.makeText(getApplicationContext(), "Sesión cerrada exitosamente", Toast.LENGTH_LONG).show();

                        }
                    })
                    .setNegativeButton("Cancelar", null)
                    .create()
                    .show();

        }

        // Runs right after the dialog is shown, so the drawer closes behind the dialog for the
        // logout item too.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
