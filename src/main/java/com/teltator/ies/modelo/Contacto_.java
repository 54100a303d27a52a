/*
 * Holds a contact's name, phone and email for one evaluation, linked by fkIdEvaluacion, with a
 * text sync flag. The phone number is a String, so any leading zeros or symbols are kept as typed.
 */
package com.teltator.ies.modelo;

public class Contacto_ {
    public long idContacto;
    public String nombreContacto;
    public String telefonoContacto;
    public String correoContacto;
    public String sincronizado;
    public long fkIdEvaluacion;

    public Contacto_(long idContacto, String nombreContacto, String telefonoContacto, String correoContacto,
                     String sincronizado, long fkIdEvaluacion) {
        this.idContacto = idContacto;
        this.nombreContacto = nombreContacto;
        this.telefonoContacto = telefonoContacto;
        this.correoContacto = correoContacto;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;

    }
    /**
     * Without an id argument, idContacto keeps its default 0; the other five arguments keep the
     * same order as the full constructor.
     */
    public Contacto_(String nombreContacto, String telefonoContacto, String correoContacto,
                     String sincronizado, long fkIdEvaluacion) {
        this.nombreContacto = nombreContacto;
        this.telefonoContacto = telefonoContacto;
        this.correoContacto = correoContacto;
        this.sincronizado = sincronizado;
        this.fkIdEvaluacion = fkIdEvaluacion;

    }
}
