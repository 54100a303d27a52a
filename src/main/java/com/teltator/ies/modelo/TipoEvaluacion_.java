package com.teltator.ies.modelo;

/**
 * Catalog row pairing an evaluation type id with its name.
 */
public class TipoEvaluacion_ {
    public long idTipoEvaluacion;
    public String nombreEvaluacion;

    public TipoEvaluacion_(long idTipoEvaluacion, String nombreEvaluacion) {
        this.idTipoEvaluacion = idTipoEvaluacion;
        this.nombreEvaluacion = nombreEvaluacion;
    }
}
