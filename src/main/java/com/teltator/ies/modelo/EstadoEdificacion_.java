package com.teltator.ies.modelo;

/**
 * Question of the building-state form, tied to its classification through
 * fkIdClasificacionEstadoEdificacion. The question number is text.
 */
public class EstadoEdificacion_ {
    public long idEstadoIdentificacion;
    public String numeroPregunta;
    public String preguntaEi;
    public long fkIdClasificacionEstadoEdificacion;

    public EstadoEdificacion_(long idEstadoIdentificacion, String numeroPregunta, String preguntaEi, long fkIdClasificacionEstadoEdificacion) {
        this.idEstadoIdentificacion = idEstadoIdentificacion;
        this.numeroPregunta = numeroPregunta;
        this.preguntaEi = preguntaEi;
        this.fkIdClasificacionEstadoEdificacion = fkIdClasificacionEstadoEdificacion;

    }
}
