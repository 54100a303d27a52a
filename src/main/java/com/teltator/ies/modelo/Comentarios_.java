/*
 * Holds one comment answer, linked to its evaluation by fkIdEvaluacion, with a sync flag kept as
 * text.
 */
package com.teltator.ies.modelo;

public class Comentarios_ {
    public long idComentarios;
    public String rtaComentario;
    public String sincronizado;
    public long fkIdEvaluacion;


    public Comentarios_(long idComentarios, String rtaComentario, String sincronizado, long fkIdEvaluacion) {
        this.idComentarios = idComentarios;
        this.rtaComentario = rtaComentario;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
    /**
     * This constructor does not set idComentarios, so it keeps Java's default of 0 until assigned.
     */
    public Comentarios_( String rtaComentario, String sincronizado, long fkIdEvaluacion) {

        this.rtaComentario = rtaComentario;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
