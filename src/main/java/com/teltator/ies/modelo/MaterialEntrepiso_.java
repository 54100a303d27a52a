/*
 * Pairs a floor-system material id with the material's name, both taken as given.
 */
package com.teltator.ies.modelo;

public class MaterialEntrepiso_ {
    public long idMaterialEntrepiso;
    public String material;


    public MaterialEntrepiso_(long idMaterialEntrepiso, String material) {
        this.idMaterialEntrepiso = idMaterialEntrepiso;
        this.material = material;

    }
}
