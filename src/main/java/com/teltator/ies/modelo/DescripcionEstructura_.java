/*
 * Describes a building's structure through ids only: fkIdEdificio links to the building, and the
 * other foreign ids point to the floor system type, structural system type and construction year.
 * A text sync flag completes the record.
 */
package com.teltator.ies.modelo;

public class DescripcionEstructura_ {
    public long idDescripcionEstructura;
    public String sincronizado;
    public long fkIdEdificio;
    public long fkIdTipoEntrepiso;
    public long fkIdTipoSisEstructural;
    public long fkIdAnioConstruccion;


    public DescripcionEstructura_(long idDescripcionEstructura, String sincronizado, long fkIdEdificio, long fkIdTipoEntrepiso, long fkIdTipoSisEstructural, long fkIdAnioConstruccion) {
        this.idDescripcionEstructura = idDescripcionEstructura;
        this.sincronizado = sincronizado;
        this.fkIdEdificio = fkIdEdificio;
        this.fkIdTipoEntrepiso = fkIdTipoEntrepiso;
        this.fkIdTipoSisEstructural = fkIdTipoSisEstructural;
        this.fkIdAnioConstruccion = fkIdAnioConstruccion;


    }
    /**
     * Same as the full constructor without the id, which remains 0.
     */
    public DescripcionEstructura_(String sincronizado, long fkIdEdificio, long fkIdTipoEntrepiso, long fkIdTipoSisEstructural, long fkIdAnioConstruccion) {
        this.sincronizado = sincronizado;
        this.fkIdEdificio = fkIdEdificio;
        this.fkIdTipoEntrepiso = fkIdTipoEntrepiso;
        this.fkIdTipoSisEstructural = fkIdTipoSisEstructural;
        this.fkIdAnioConstruccion = fkIdAnioConstruccion;


    }
}
