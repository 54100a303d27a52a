/*
 * Holds one intervention answer as four public fields set once by the constructor. Their order
 * matches the columns of RTA_INTERVENCION that follow its primary key, and the row id is not kept
 * here.
 */
package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one intervention question (fkIdIntervencion).
 */
public class RtaIntervencion_ {
    public String respuestaIntervencion;
    public String sincronizado;
    public long fkIdIntervencion;
    public long fkIdEvaluacion;

    public RtaIntervencion_(String respuestaIntervencion, String sincronizado, long fkIdIntervencion, long fkIdEvaluacion) {
        this.respuestaIntervencion = respuestaIntervencion;
        this.sincronizado = sincronizado;
        this.fkIdIntervencion = fkIdIntervencion;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
