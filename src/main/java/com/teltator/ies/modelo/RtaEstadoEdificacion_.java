/*
 * Carries one building-state answer without its own row id. The single constructor fills every
 * public field, and the fields line up, in order, with the non-id columns of
 * RTA_ESTADO_EDIFICACION.
 */
package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one building-state question (fkIdEstadoEdificacion).
 */
public class RtaEstadoEdificacion_ {
    public String respuesta;
    public String sincronizado;
    public long fkIdEstadoEdificacion;
    public long fkIdEvaluacion;

    public RtaEstadoEdificacion_(String respuesta, String sincronizado, long fkIdEstadoEdificacion, long fkIdEvaluacion) {
        this.respuesta = respuesta;
        this.sincronizado = sincronizado;
        this.fkIdEstadoEdificacion = fkIdEstadoEdificacion;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
