package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one specialised visit question (fkIdVisita).
 */
public class RtaVisita_ {
    public String respuestaVisita;
    public String sincronizado;
    public long fkIdVisita;
    public long fkIdEvaluacion;

    public RtaVisita_(String respuestaVisita, String sincronizado, long fkIdVisita, long fkIdEvaluacion) {
        this.respuestaVisita = respuestaVisita;
        this.sincronizado = sincronizado;
        this.fkIdVisita = fkIdVisita;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
