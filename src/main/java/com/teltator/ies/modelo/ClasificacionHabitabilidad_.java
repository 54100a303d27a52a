/*
 * Holds one habitability classification, an id and its name; Evaluacion_ refers to it through
 * fkIdClasificacionHabitabilidad.
 */
package com.teltator.ies.modelo;

public class ClasificacionHabitabilidad_
{
    public long idClasificacionHabitabilidad;
    public String nomClasificacion;

    public ClasificacionHabitabilidad_(long idClasificacionHabitabilidad, String nomClasificacion) {
        this.idClasificacionHabitabilidad = idClasificacionHabitabilidad;
        this.nomClasificacion = nomClasificacion;

    }
}
