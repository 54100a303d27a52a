package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one building-state question (fkIdEstadoIdentificacion).
 */
public class RtaEstadoEdificacion_ {
    public String respuesta;
    public String sincronizado;
    public long fkIdEstadoIdentificacion;
    public long fkIdEvaluacion;

    public RtaEstadoEdificacion_(String respuesta, String sincronizado, long fkIdEstadoIdentificacion, long fkIdEvaluacion) {
        this.respuesta = respuesta;
        this.sincronizado = sincronizado;
        this.fkIdEstadoIdentificacion = fkIdEstadoIdentificacion;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
