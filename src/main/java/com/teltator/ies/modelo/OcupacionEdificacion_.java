/*
 * Holds one occupancy row in public fields set by a single constructor call. fkIdEvaluacion ties
 * the row to its evaluation by id. The code puts no limits on the string values of
 * edificacionHabitada and sincronizado.
 */
package com.teltator.ies.modelo;

/**
 * Occupation of the building for one evaluation. The counts are stored as text.
 */
public class OcupacionEdificacion_ {
    public String edificacionHabitada;
    public String numOcupantes;
    public String numUnidadesExistentes;
    public String numUnidadesNoHabitables;
    public String sincronizado;
    /**
     * The id of the evaluation this row belongs to.
     */
    public long fkIdEvaluacion;

    public OcupacionEdificacion_(String edificacionHabitada, String numOcupantes, String numUnidadesExistentes,
                                 String numUnidadesNoHabitables, String sincronizado, long fkIdEvaluacion) {
        this.edificacionHabitada = edificacionHabitada;
        this.numOcupantes = numOcupantes;
        this.numUnidadesExistentes = numUnidadesExistentes;
        this.numUnidadesNoHabitables = numUnidadesNoHabitables;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
