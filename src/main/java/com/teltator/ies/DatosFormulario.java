package com.teltator.ies;

import java.io.Serializable;

/**
 * Title and description of a form, passed to DetalleFormularioActivity under the key "objeto".
 */
public class DatosFormulario implements Serializable {

    private String titulo;
    private String descripcion;

    public DatosFormulario(String titulo, String descripcion) {
        this.titulo = titulo;
        this.descripcion = descripcion;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
