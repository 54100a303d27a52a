/*
 * Shows how much of the form is done as a percentage on a progress bar and a text label.
 * onCreateView builds eight section session managers from the host activity and reads one flag
 * from each. It adds the flags in a fixed order to a list through SessionManager.addSessionsMenu,
 * then passes the list to CalculatePercentage. The host must implement
 * OnFragmentInteractionListener: onAttach enforces this and onDetach drops the reference.
 */
package com.teltator.ies;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Activities that contain this fragment must implement the
 * {@link ProgressBarFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ProgressBarFragment extends Fragment {
    /**
     * Host activity as a listener; set in onAttach and null after onDetach.
     */
    private OnFragmentInteractionListener mListener;
    TextView progressPercentage;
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
    /**
     * Gathers the section flags in the order they are passed to addSessionsMenu; the list each
     * call returns replaces this reference.
     */
    ArrayList<Boolean> sessionsMenuValues= new ArrayList<Boolean>();
    /**
     * Last result of CalculatePercentage, used unchanged for both the bar and the label.
     */
    int PercentageValue = 0;
    public ProgressBarFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_progress_bar, container, false);
        progressPercentage=(TextView)view.findViewById(R.id.numeroProgressBar);
        progressBar=(ProgressBar)view.findViewById(R.id.percentageSessionBar);

        // getActivity is read inside onCreateView, after onAttach, so the managers get the host
        // activity as their context.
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
        // Con comes from ContactoManager, which the secondary menu does not include in its save
        // check, so this count covers eight sections there against seven.
        Con=sessionCon.isLoggedIn11();
        coment=sessionCom.isLoggedIn10();


        // The order here is the order the list holds, and CalculatePercentage receives it that
        // way.
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,idEdif);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,desEst);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,estEdif);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,recMedSeg);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,conPre);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,efeCon);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,Con);
        sessionsMenuValues= session.addSessionsMenu(sessionsMenuValues,coment);

        PercentageValue = session.CalculatePercentage(sessionsMenuValues);
        // The value goes straight into setProgress, so the bar's maximum must use the same scale
        // as CalculatePercentage; the label adds a percent sign, e.g. 75 becomes "75%".
        progressBar.setProgress(PercentageValue);
        progressPercentage.setText(String.valueOf(PercentageValue)+"%");

        return view;
    }

    /**
     * Forwards the uri to the host only while attached; the null check covers calls made after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once with a RuntimeException that names the host, instead of failing later at
        // the first callback.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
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
}
