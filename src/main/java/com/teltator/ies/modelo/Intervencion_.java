/*
 * Holds one intervention aspect, an id and its descriptive text, as given to the constructor.
 */
package com.teltator.ies.modelo;

public class Intervencion_ {
    public long idIntervencion;
    public String aspectosIntervencion;

    public Intervencion_(long idIntervencion, String aspectosIntervencion) {
        this.idIntervencion = idIntervencion;
        this.aspectosIntervencion = aspectosIntervencion;

    }
}
