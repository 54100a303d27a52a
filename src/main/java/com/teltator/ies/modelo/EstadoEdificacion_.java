/*
 * Holds one building-state question: its number as text, its wording, and the id of the
 * ClasificacionEstadoEdificacion_ it falls under. Because numeroPregunta is a String, sorting by
 * it is alphabetical, so "10" comes before "2".
 */
package com.teltator.ies.modelo;

public class EstadoEdificacion_ {
    public long idEstadoEdificacion;
    public String numeroPregunta;
    public String preguntaEe;
    public long fkIdClasificacionEstadoEdificacion;

    public EstadoEdificacion_(long idEstadoEdificacion, String numeroPregunta, String preguntaEe, long fkIdClasificacionEstadoEdificacion) {
        this.idEstadoEdificacion = idEstadoEdificacion;
        this.numeroPregunta = numeroPregunta;
        this.preguntaEe = preguntaEe;
        this.fkIdClasificacionEstadoEdificacion = fkIdClasificacionEstadoEdificacion;

    }
}
