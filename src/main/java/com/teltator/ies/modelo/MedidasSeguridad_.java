package com.teltator.ies.modelo;

/**
 * Catalog row pairing a safety measure id with its question.
 */
public class MedidasSeguridad_ {
    public long idMedidasSeguridad;
    public String preguntaMedSeg;

    public MedidasSeguridad_(long idMedidasSeguridad, String preguntaMedSeg) {
        this.idMedidasSeguridad = idMedidasSeguridad;
        this.preguntaMedSeg = preguntaMedSeg;
    }
}
