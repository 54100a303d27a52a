package com.teltator.ies.modelo;

/**
 * Catalog row of a floor type, tied to its material through fkIdMaterialEntrepiso.
 */
public class TipoEntrepiso_ {
    public long idTipoEntrepiso;
    public long fkIdMaterialEntrepiso;
    public int numero;
    public String tipo;

    public TipoEntrepiso_(long idTipoEntrepiso, long fkIdMaterialEntrepiso, int numero, String tipo) {
        this.idTipoEntrepiso = idTipoEntrepiso;
        this.fkIdMaterialEntrepiso = fkIdMaterialEntrepiso;
        this.numero = numero;
        this.tipo = tipo;
    }
}
