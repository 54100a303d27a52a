/*
 * Shows the same completion percentage as ProgressBarFragment, plus a habitability indicator. When
 * the general-state section flag is set, it reads an integer classification from
 * EstEdiGenManager.getCLACGD. Values 0 to 4 map to a coloured circle and a label, and
 * habitabilityColorText picks the label's text colour from the label's own text. newInstance
 * stores two string arguments that onCreate reads back. The host must implement this class's own
 * OnFragmentInteractionListener.
 */
package com.teltator.ies;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.ContactoManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ProgressBarHabitabilidadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class ProgressBarHabitabilidadFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; they stay null when the fragment is created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    TextView progressPercentage,lblTextoHabitabilidad;
    ImageView imagenHabitabilidad;

    ProgressBar progressBar;
    SessionManager session;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ContactoManager sessionCon;
    ComentariosManager sessionCom;
    Activity activity;
    boolean idEdif=false;
    boolean desEst=false;
    boolean estEdif=false;
    boolean recMedSeg=false;
    boolean conPre=false;
    boolean efeCon=false;
    boolean Con=false;
    boolean coment=false;
    ArrayList<Boolean> sessionsMenuValues = new ArrayList<Boolean>();
    int PercentageValue = 0;


    public ProgressBarHabitabilidadFragment() {
        // Required empty public constructor
    }

    //Habitabilidad image text colors
    public static final String HABITABLE = "Habitable";
    /**
     * Label texts that habitabilityColorText compares against, ignoring case.
     */
    public static final String RESTRINGIDO = "Uso restringido";
    public static final String NOHABITABLE = "No habitable";
    public static final String COLAPSO = "Peligro de colapso";
    public static final String SC = "Sin clasificar";
    /**
     * Parsed once when the class loads into packed ARGB ints that setTextColor takes directly.
     */
    public static final int VERDE = Color.parseColor("#71E881"); // Semáforo verde
    public static final int AMARILLO = Color.parseColor("#FFEE00"); // Semáforo amarillo
    public static final int NARANJA = Color.parseColor("#FF8000"); // Semáforo naranja
    public static final int ROJO = Color.parseColor("#FF0000"); // Semáforo rojo
    public static final int BLANCO = Color.parseColor("#FFFFFF"); // Semáforo blanco - Sin completar

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ProgressBarHabitabilidadFragment.
     */
    public static ProgressBarHabitabilidadFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than fields, so the framework restores
        // them when it recreates the fragment.
        ProgressBarHabitabilidadFragment fragment = new ProgressBarHabitabilidadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the public constructor is used directly, so both params
        // are left unset in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_progress_bar_habitabilidad, container, false);

        progressPercentage=(TextView)view.findViewById(R.id.numeroProgressBar);
        progressBar=(ProgressBar)view.findViewById(R.id.percentageSessionBar);

        lblTextoHabitabilidad=(TextView)view.findViewById(R.id.lblhabitabilidad);
        // "Sin clasificar" is the default, so it stays when the section is not done or the
        // classification is 0; in those cases no text colour is set, and the layout's colour
        // applies.
        lblTextoHabitabilidad.setText(SC);
        imagenHabitabilidad=(ImageView)view.findViewById(R.id.imagen_habitabilidad);
        activity = getActivity();
        session = new SessionManager(activity);
        sessionIdeEd=new IdeEdManager(activity);
        sessionDesEst=new DesEstManager(activity);
        sessionEstEdGen=new EstEdiGenManager(activity);
        sessionRecMedSeg=new RecMedSegManager(activity);
        sessionCondPre= new CondicionesPreexistentesManager(activity);
        sessionEfeCon= new EfectosContactoManager(activity);
        sessionCon= new ContactoManager(activity);
        sessionCom= new ComentariosManager(activity);
        idEdif=sessionIdeEd.isLoggedIn1();
        desEst=sessionDesEst.isLoggedIn5();
        estEdif=sessionEstEdGen.isLoggedIn6();
        recMedSeg=sessionRecMedSeg.isLoggedIn7();
        conPre=sessionCondPre.isLoggedIn8();
        efeCon=sessionEfeCon.isLoggedIn9();
        Con=sessionCon.isLoggedIn11();
        coment=sessionCom.isLoggedIn10();

        if (idEdif)
        {
        }

        // The classification is read only when the general-state flag is set. Mapping: 1
        // green/Habitable, 2 yellow/Uso restringido, 3 orange/No habitable, 4 red/danger of
        // collapse. Any other value leaves the default label and the layout's image.
        if (estEdif) {
            int ClasFinal = sessionEstEdGen.getCLACGD();
            if (ClasFinal == 0) {
                lblTextoHabitabilidad.setText (SC);
            } else if (ClasFinal == 1) {
                // Context.getDrawable(int) exists from API level 21.
                imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_verde));
                lblTextoHabitabilidad.setText(HABITABLE);
                // Colour follows the text just set; for example, "Habitable" leads to VERDE.
                habitabilityColorText(lblTextoHabitabilidad.getText().toString(), lblTextoHabitabilidad);
            } else if (ClasFinal == 2) {
                imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_amarillo));
                lblTextoHabitabilidad.setText(RESTRINGIDO);
                habitabilityColorText(lblTextoHabitabilidad.getText().toString(), lblTextoHabitabilidad);
            } else if (ClasFinal == 3) {
                imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_naranja));
                lblTextoHabitabilidad.setText(NOHABITABLE);
                habitabilityColorText(lblTextoHabitabilidad.getText().toString(), lblTextoHabitabilidad);
            } else if (ClasFinal == 4) {
                imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_rojo));
                // The literal differs in case from COLAPSO ("Peligro de colapso"), but
                // habitabilityColorText compares with equalsIgnoreCase, so it still resolves to
                // ROJO.
                lblTextoHabitabilidad.setText("Peligro de Colapso");
                habitabilityColorText(lblTextoHabitabilidad.getText().toString(), lblTextoHabitabilidad);
            }
        }

        // Same eight flags in the same order as ProgressBarFragment, so both fragments show the
        // same percentage for the same stored state.
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,idEdif);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,desEst);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,estEdif);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,recMedSeg);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,conPre);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,efeCon);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,Con);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,coment);

        PercentageValue = session.CalculatePercentage(sessionsMenuValues);
        // The percentage is used unchanged as progress and shown with a percent sign.
        progressBar.setProgress(PercentageValue);
        progressPercentage.setText(String.valueOf(PercentageValue)+"%");

        return view;
    }

    /**
     * Forwards to the host only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only this class's own listener interface is accepted here; implementing
        // ProgressBarFragment's interface is not enough.
        if (context instanceof ProgressBarHabitabilidadFragment.OnFragmentInteractionListener) {
            mListener = (ProgressBarHabitabilidadFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after detaching.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Compares the text with the four label constants, ignoring case, and sets the matching
     * traffic-light colour. Any other text, such as "Sin clasificar", gets BLANCO. A null
     * habitabilidad throws NullPointerException at the first comparison.
     */
    public void habitabilityColorText(String habitabilidad, TextView tv){
        if(habitabilidad.equalsIgnoreCase(HABITABLE)){
            tv.setTextColor(VERDE);
        } else if(habitabilidad.equalsIgnoreCase(RESTRINGIDO)){
            tv.setTextColor(AMARILLO);
        } else if(habitabilidad.equalsIgnoreCase(NOHABITABLE)){
            tv.setTextColor(NARANJA);
        }else if(habitabilidad.equalsIgnoreCase(COLAPSO)){
            tv.setTextColor(ROJO);
        }else{
            tv.setTextColor(BLANCO);
        }
    }
}
