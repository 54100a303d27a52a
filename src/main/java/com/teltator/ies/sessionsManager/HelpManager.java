package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;

import com.teltator.ies.AyudaIdentificacionEdificacion;
import com.teltator.ies.AyudaComentariosActivity;
import com.teltator.ies.AyudaCondicionesPreexistentesActivity;
import com.teltator.ies.AyudaDescripcionEstructuraActivity;
import com.teltator.ies.AyudaEstadoEdificacionActivity;
import com.teltator.ies.AyudaMenuBotonesActivity;
import com.teltator.ies.AyudaRecomendacionesActivity;
import com.teltator.ies.MainActivity;
import com.teltator.ies.MenuAyudaActivity;

/**
 * Opens help screens. The field i holds the last Intent built, and each call replaces it.
 */
public class HelpManager {

    // Contexto
    Context _context;

    // Intent
    Intent i;

    // Constructor
    public HelpManager(Context context) {
        this._context = context;
    }

    //Redirigir a Listado de Sección de Ayuda
    public void IrListadoAyuda() {

        // The intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when _context is not
        // an Activity.
        i = new Intent(_context, MenuAyudaActivity.class);

        // Se cierra la actividad actual
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Se agrega nueva bandera para iniciar nueva actividad
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Se inicia la nueva actividad
        _context.startActivity(i);

    }

    //Redirigir a Ayuda según selección
    public void IrAyuda(String ayuda) {
        // Prints the received key to standard output before matching.
        System.out.println("El string que se recibe es->"+ayuda);
        // Keys are matched exactly and case-sensitively. A null ayuda throws NullPointerException
        // here.
        if (ayuda.equals("identificacionEdificacion")) {
            i = new Intent(_context, AyudaIdentificacionEdificacion.class);
        } else if (ayuda.equals("descripcionEstructura")) {
            i = new Intent(_context, AyudaDescripcionEstructuraActivity.class);
        } else if (ayuda.equals("estadoEdificacion")) {
            i = new Intent(_context, AyudaEstadoEdificacionActivity.class);
        } else if (ayuda.equals("menuPrincipal")) {
            i = new Intent(_context, AyudaMenuBotonesActivity.class);
        } else if (ayuda.equals("medidasSeguridad")) {
            i = new Intent(_context, AyudaRecomendacionesActivity.class);
        }else if (ayuda.equals("preexistentes")) {
            i = new Intent(_context, AyudaCondicionesPreexistentesActivity.class);
        }else if (ayuda.equals("comentarios")) {
            i = new Intent(_context, AyudaComentariosActivity.class);
        } else {
            // Any unrecognised key opens MainActivity instead of a help screen.
            i = new Intent(_context, MainActivity.class);
        }

        // Se cierra la actividad actual
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Se agrega nueva bandera para iniciar nueva actividad
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Se inicia la nueva actividad
        _context.startActivity(i);

    }
}
