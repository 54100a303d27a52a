/*
 * Pairs a construction-year row id with its year, kept as text rather than a number.
 */
package com.teltator.ies.modelo;

public class AnioConstruccion_ {
    public long idAnioConstruccion;
    public String anio;

    public AnioConstruccion_(long idAnioConstruccion, String anio) {
        this.idAnioConstruccion = idAnioConstruccion;
        this.anio = anio;

    }


}
