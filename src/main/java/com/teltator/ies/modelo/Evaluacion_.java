/*
 * Ties one evaluation to a user, a building (Edificio_ via fkIdEdificio), a habitability
 * classification (ClasificacionHabitabilidad_) and an evaluation type, each by a long id, plus a
 * text sync flag. Comentarios_, Contacto_, EfectoOcupantes_ and Inspectores_ point back to it
 * through fkIdEvaluacion.
 */
package com.teltator.ies.modelo;

public class Evaluacion_ {
    public long idEvaluacion;
    public String sincronizado;
    public long fkIdUsuario;
    public long fkIdEdificio;
    public long fkIdClasificacionHabitabilidad;
    public long fkTipoEvaluacion;

    public Evaluacion_(long idEvaluacion, String sincronizado, long fkIdUsuario,
                       long fkIdEdificio, long fkIdClasificacionHabitabilidad, long fkTipoEvaluacion)
    {
        this.idEvaluacion = idEvaluacion;
        this.sincronizado = sincronizado;
        this.fkIdUsuario = fkIdUsuario;
        this.fkIdEdificio = fkIdEdificio;
        this.fkIdClasificacionHabitabilidad = fkIdClasificacionHabitabilidad;
        this.fkTipoEvaluacion = fkTipoEvaluacion;
    }
    /**
     * This constructor does not set idEvaluacion, so it stays 0.
     */
    public Evaluacion_( String sincronizado, long fkIdUsuario,long fkIdEdificio, long fkIdClasificacionHabitabilidad, long fkTipoEvaluacion)
    {
        this.sincronizado = sincronizado;
        this.fkIdUsuario = fkIdUsuario;
        this.fkIdEdificio = fkIdEdificio;
        this.fkIdClasificacionHabitabilidad = fkIdClasificacionHabitabilidad;
        this.fkTipoEvaluacion = fkTipoEvaluacion;
    }
}
