/*
 * Pairs a structural-system material id with the material's name, in the same shape as
 * MaterialEntrepiso_.
 */
package com.teltator.ies.modelo;

public class MaterialSisEstructural_
{
    public long idMaterialSisEstructural;
    public String material;


    public MaterialSisEstructural_(long idMaterialSisEstructural, String material) {
        this.idMaterialSisEstructural = idMaterialSisEstructural;
        this.material = material;

    }

}
