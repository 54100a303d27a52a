/*
 * Records the inspection team of one evaluation: leader code and name, evaluator count and other
 * inspectors as text, the evaluation date as a String, and a sync flag. The date is not parsed or
 * checked here, so its format is whatever the caller passes in.
 */
package com.teltator.ies.modelo;

public class Inspectores_ {
    public long idInspectores;
    public String codigoLider;
    public String nombreLider;
    public String numEvaluadores;
    public String otrosInspectores;
    public String fechaEvaluacion;
    public String sincronizado;
    public long fkIdEvaluacion;

    public Inspectores_(long idInspectores, String codigoLider, String nombreLider, String numEvaluadores, String otrosInspectores, String fechaEvaluacion, String sincronizado, long fkIdEvaluacion) {
        this.idInspectores = idInspectores;
        this.codigoLider = codigoLider;
        this.nombreLider = nombreLider;
        this.numEvaluadores = numEvaluadores;
        this.otrosInspectores = otrosInspectores;
        this.fechaEvaluacion = fechaEvaluacion;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;

    }
    /**
     * idInspectores keeps its default 0 here; the other seven arguments keep the same order as the
     * full constructor.
     */
    public Inspectores_( String codigoLider, String nombreLider, String numEvaluadores, String otrosInspectores, String fechaEvaluacion, String sincronizado, long fkIdEvaluacion) {
        this.codigoLider = codigoLider;
        this.nombreLider = nombreLider;
        this.numEvaluadores = numEvaluadores;
        this.otrosInspectores = otrosInspectores;
        this.fechaEvaluacion = fechaEvaluacion;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;

    }
}
