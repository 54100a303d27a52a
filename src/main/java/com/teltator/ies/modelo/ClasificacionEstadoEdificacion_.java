/*
 * Holds one building-state classification, an id and its name; EstadoEdificacion_ points to it
 * through fkIdClasificacionEstadoEdificacion.
 */
package com.teltator.ies.modelo;

public class ClasificacionEstadoEdificacion_ {
    public long idClasificacionEstadoEdificacion;
    public String nombreEstEdi;

    public ClasificacionEstadoEdificacion_(long idClasificacionEstadoEdificacion, String nombreEstEdi) {
        this.idClasificacionEstadoEdificacion = idClasificacionEstadoEdificacion;
        this.nombreEstEdi = nombreEstEdi;

    }
}
