/*
 * Carries one safety-measure answer without a row id. The constructor fills the answer, the text
 * sync flag and both long foreign keys in the column order of RTA_MEDIDAS_SEGURIDAD after its
 * primary key.
 */
package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one safety measure question (fkIdMedidasSeguridad).
 */
public class RtaMedidasSeguridad_ {
    public String respuestaMedSeg;
    public String sincronizado;
    public long fkIdMedidasSeguridad;
    public long fkIdEvaluacion;

    public RtaMedidasSeguridad_(String respuestaMedSeg, String sincronizado, long fkIdMedidasSeguridad, long fkIdEvaluacion) {
        this.respuestaMedSeg = respuestaMedSeg;
        this.sincronizado = sincronizado;
        this.fkIdMedidasSeguridad = fkIdMedidasSeguridad;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
