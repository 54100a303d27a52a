package com.teltator.ies.modelo;

/**
 * Catalog row of a structural system type, tied to its material through
 * fkIdMaterialSisEstructural.
 */
public class TipoSisEstructural_ {
    public long idTipoSisEstructural;
    public long fkIdMaterialSisEstructural;
    public int numero;
    public String tipo;

    public TipoSisEstructural_(long idTipoSisEstructural, long fkIdMaterialSisEstructural, int numero, String tipo) {
        this.idTipoSisEstructural = idTipoSisEstructural;
        this.fkIdMaterialSisEstructural = fkIdMaterialSisEstructural;
        this.numero = numero;
        this.tipo = tipo;
    }
}
