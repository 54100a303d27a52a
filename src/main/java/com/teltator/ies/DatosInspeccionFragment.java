/*
 * onCreateView inflates the card and creates the session managers against the host activity. It
 * fills the labels only for the sections whose flags are set; otherwise they keep the layout's own
 * content. onAttach enforces that the host implements OnFragmentInteractionListener, and
 * onButtonPressed forwards a Uri to that host while the fragment is attached.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.teltator.ies.sessionsManager.ComentariosManager;
import com.teltator.ies.sessionsManager.CondicionesPreexistentesManager;
import com.teltator.ies.sessionsManager.DesEstManager;
import com.teltator.ies.sessionsManager.EfectosContactoManager;
import com.teltator.ies.sessionsManager.EstEdiGenManager;
import com.teltator.ies.sessionsManager.IdeEdManager;
import com.teltator.ies.sessionsManager.RecMedSegManager;
import com.teltator.ies.sessionsManager.SessionManager;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DatosInspeccionFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 *
 * Summary card showing the building name, address and final habitability class, all read from
 * the saved session managers.
 */
public class DatosInspeccionFragment extends Fragment {

    SessionManager session;
    IdeEdManager sessionIdeEd;
    DesEstManager sessionDesEst;
    EstEdiGenManager sessionEstEdGen;
    RecMedSegManager sessionRecMedSeg;
    CondicionesPreexistentesManager sessionCondPre;
    EfectosContactoManager sessionEfeCon;
    ComentariosManager sessionCom;
    /**
     * Set in onCreateView from the identification and general-state managers. They decide which
     * label blocks get filled.
     */
    boolean idEdif = false, estEdifGen = false;
    /**
     * Captured in onCreateView and used as the context for the managers and for loading drawables.
     */
    Activity activity;
    TextView lblNombreEdificio,lblDireccion, lblTextoHabitabilidad;
    ImageView imagenHabitabilidad;

    /**
     * Set in onAttach and cleared in onDetach, so the host is not held once the fragment detaches.
     */
    private OnFragmentInteractionListener mListener;

    public DatosInspeccionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_datos_inspeccion, container, false);

        lblDireccion = (TextView)view.findViewById(R.id.lblDireccion);
        lblNombreEdificio = (TextView)view.findViewById(R.id.lblNombreEdificio);
        lblTextoHabitabilidad = (TextView)view.findViewById(R.id.lblhabitabilidad);

        imagenHabitabilidad = (ImageView)view.findViewById(R.id.imagen_habitabilidad);

        activity = getActivity();

        session = new SessionManager(activity);
        sessionIdeEd = new IdeEdManager(activity);
        sessionDesEst = new DesEstManager(activity);
        sessionEstEdGen = new EstEdiGenManager(activity);
        sessionRecMedSeg = new RecMedSegManager(activity);
        sessionCondPre = new CondicionesPreexistentesManager(activity);
        sessionEfeCon = new EfectosContactoManager(activity);
        sessionCom = new ComentariosManager(activity);

        // When either flag is false, its block below is skipped and the related views keep
        // whatever the layout defines.
        idEdif = sessionIdeEd.isLoggedIn1();
        estEdifGen = sessionEstEdGen.isLoggedIn6();

        if (idEdif ) {
            // These keys must match the ones IdeEdManager stores under.
            HashMap<String, String> ideEdHashmap = sessionIdeEd.getIdeEdDetails();
            String adress = ideEdHashmap.get("adress");
            String buildingName = ideEdHashmap.get("buildingname");
            String adressComplement = ideEdHashmap.get("adressComplement");


            // An empty saved name shows a placeholder text instead of a blank label.
            if (buildingName.isEmpty()){
                lblNombreEdificio.setText("No diligenciado");
            }else{
                lblNombreEdificio.setText(buildingName);
            }

            if (adress.isEmpty()) {
                lblDireccion.setText("No diligenciada");

            } else {
                // The complement is added after one space even when it is empty. For example,
                // "Calle 10" and "Apto 2" become "Calle 10 Apto 2".
                lblDireccion.setText(adress + " " + adressComplement);

            }

        }

        if(estEdifGen){

            // The final class code: 0 means no class yet and leaves the image and text as they are
            // in the layout.
            int ClasFinal= sessionEstEdGen.getCLACGD();

            if (ClasFinal != 0) {
                // Codes 1 to 4 pick a colour and a label; for example, 3 gives the orange circle
                // and "No habitable". Any other value falls to the empty default and changes
                // nothing.
                switch (ClasFinal) {

                    case 1:
                        // Context.getDrawable(int) requires API level 21 or higher.
                        imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_verde));
                        lblTextoHabitabilidad.setText("Habitable");
                        break;
                    case 2:
                        imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_amarillo));
                        lblTextoHabitabilidad.setText("Uso restringido");
                        break;
                    case 3:
                        imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_naranja));
                        lblTextoHabitabilidad.setText("No habitable");
                        break;
                    case 4:
                        imagenHabitabilidad.setImageDrawable(activity.getDrawable(R.drawable.circulo_rojo));
                        lblTextoHabitabilidad.setText("Peligro de Colapso");
                        break;
                    default:

                }
            }

        }

        return view;
    }





    /**
     * Does nothing before onAttach or after onDetach, because mListener is null then.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time when the host lacks the interface, so this fragment can only live
        // in activities that implement it.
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
        mListener = null;
    }


    /**
     * Contract the host activity implements to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
