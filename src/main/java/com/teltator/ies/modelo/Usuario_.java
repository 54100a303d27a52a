package com.teltator.ies.modelo;

/**
 * Inspector using the app, identified by email. The document number is an int; the dates are text.
 */
public class Usuario_ {
    public long idUsuario;
    public String primerNombre;
    public String segundoNombre;
    public String primerApellido;
    public String segundoApellido;
    public int documento;
    public String correoElectronico;
    public String movil;
    public String fechaCreacion;
    public String ultimoIngreso;
    public String sincronizado;

    public Usuario_() {
    }

    /**
     * Only the email and last access date, for updating ULTIMO_INGRESO.
     */
    public Usuario_(String correoElectronico, String ultimoIngreso) {
        this.correoElectronico = correoElectronico;
        this.ultimoIngreso = ultimoIngreso;
    }

    /**
     * Without an id argument, idUsuario stays at its default of 0.
     */
    public Usuario_(String primerNombre, String segundoNombre, String primerApellido, String segundoApellido,
                    int documento, String correoElectronico, String movil, String fechaCreacion,
                    String ultimoIngreso, String sincronizado) {
        this.primerNombre = primerNombre;
        this.segundoNombre = segundoNombre;
        this.primerApellido = primerApellido;
        this.segundoApellido = segundoApellido;
        this.documento = documento;
        this.correoElectronico = correoElectronico;
        this.movil = movil;
        this.fechaCreacion = fechaCreacion;
        this.ultimoIngreso = ultimoIngreso;
        this.sincronizado = sincronizado;
    }

    public void setIdUsuario(long idUsuario) {
        this.idUsuario = idUsuario;
    }
}
