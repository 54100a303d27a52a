/*
 * Records the effect on occupants for one evaluation, linked by fkIdEvaluacion: whether there were
 * deaths or injuries, and the counts of dead, injured and affected people. The counts are Strings,
 * so arithmetic or comparison needs parsing first, and nothing here checks that they hold digits.
 */
package com.teltator.ies.modelo;

public class EfectoOcupantes_ {
    public long idEfectoOcupantes;
    public String muertosHeridos;
    public String numPersonasFallecidas;
    public String numHeridos;
    public String numDamnificados;
    public String sincronizado;
    public long fkIdEvaluacion;

    public EfectoOcupantes_(long idEfectoOcupantes, String muertosHeridos,
                            String numPersonasFallecidas,
                            String numHeridos, String numDamnificados,
                            String sincronizado, long fkIdEvaluacion)
    {
        this.idEfectoOcupantes = idEfectoOcupantes;
        this.muertosHeridos = muertosHeridos;
        this.numPersonasFallecidas = numPersonasFallecidas;
        this.numHeridos = numHeridos;
        this.numDamnificados = numDamnificados;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
    /**
     * idEfectoOcupantes stays 0 when this constructor is used.
     */
    public EfectoOcupantes_( String muertosHeridos,
                            String numPersonasFallecidas,
                            String numHeridos, String numDamnificados,
                            String sincronizado, long fkIdEvaluacion)
    {
        this.muertosHeridos = muertosHeridos;
        this.numPersonasFallecidas = numPersonasFallecidas;
        this.numHeridos = numHeridos;
        this.numDamnificados = numDamnificados;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
