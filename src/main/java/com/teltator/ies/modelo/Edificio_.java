/*
 * Holds one building's address, locality, neighbourhood, name, coordinates, cadastral id, uses,
 * levels, basement, frontage and depth, each stored as a String, plus a numeric id and a sync
 * flag. Coordinates are text here, so any numeric use must parse them, and this class does not
 * catch an empty or malformed latitud or longitud. DescripcionEstructura_ and Evaluacion_ refer to
 * a building through fkIdEdificio.
 */
package com.teltator.ies.modelo;

public class Edificio_ {
    public long idEdificio;
    public String direccion;
    public String nomenclatura;
    public String localidad;
    public String barrio;
    public String nombreEdificio;
    public String latitud;
    public String longitud;
    public String idenCatastral;
    public String usoEdificacion;
    public String usoPlantaBaja;
    public String nivelesTerreno    ;
    public String sotano;
    public String frente;
    public String fondo;
    public String sincronizado;

    /**
     * The sixteen arguments map one to one onto the fields in declaration order. Since most of
     * them are Strings, swapping two arguments still compiles and quietly stores values in the
     * wrong fields.
     */
    public Edificio_(long idEdificio, String direccion, String nomenclatura, String localidad,
                     String barrio, String nombreEdificio, String latitud, String longitud,
                     String idenCatastral, String usoEdificacion, String usoPlantaBaja,
                     String nivelesTerreno, String sotano, String frente, String fondo,
                     String sincronizado) {
        this.idEdificio = idEdificio;
        this.direccion = direccion;
        this.nomenclatura = nomenclatura;
        this.localidad = localidad;
        this.barrio = barrio;
        this.nombreEdificio = nombreEdificio;
        this.latitud = latitud;
        this.longitud = longitud;
        this.idenCatastral = idenCatastral;
        this.usoEdificacion = usoEdificacion;
        this.usoPlantaBaja = usoPlantaBaja;
        this.nivelesTerreno = nivelesTerreno;
        this.sotano = sotano;
        this.frente = frente;
        this.fondo = fondo;
        this.sincronizado = sincronizado;

    }
    /**
     * Without an id, idEdificio keeps its default 0; the remaining fifteen arguments follow the
     * same order as the full constructor.
     */
    public Edificio_( String direccion, String nomenclatura, String localidad,
                     String barrio, String nombreEdificio, String latitud, String longitud,
                     String idenCatastral, String usoEdificacion, String usoPlantaBaja,
                     String nivelesTerreno, String sotano, String frente, String fondo,
                     String sincronizado)
    {
        this.direccion = direccion;
        this.nomenclatura = nomenclatura;
        this.localidad = localidad;
        this.barrio = barrio;
        this.nombreEdificio = nombreEdificio;
        this.latitud = latitud;
        this.longitud = longitud;
        this.idenCatastral = idenCatastral;
        this.usoEdificacion = usoEdificacion;
        this.usoPlantaBaja = usoPlantaBaja;
        this.nivelesTerreno = nivelesTerreno;
        this.sotano = sotano;
        this.frente = frente;
        this.fondo = fondo;
        this.sincronizado = sincronizado;

    }
}
