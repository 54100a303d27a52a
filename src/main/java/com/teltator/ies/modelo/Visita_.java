package com.teltator.ies.modelo;

/**
 * Catalog row pairing a specialised visit id with its name.
 */
public class Visita_ {
    public long idVisita;
    public String visitaEspecializada;

    public Visita_(long idVisita, String visitaEspecializada) {
        this.idVisita = idVisita;
        this.visitaEspecializada = visitaEspecializada;
    }
}
