/*
 * Holds one pre-existing-conditions question: its id, the subdivision it belongs to and the
 * question text, all as given to the constructor.
 */
package com.teltator.ies.modelo;

public class CondicionesPreexistentes_
{
    public long idCondicionesPreexistentes;
    public String subdivision;
    public String preguntaCp;


    public CondicionesPreexistentes_(long idCondicionesPreexistentes, String subdivision, String preguntaCp) {
        this.idCondicionesPreexistentes = idCondicionesPreexistentes;
        this.subdivision = subdivision;
        this.preguntaCp = preguntaCp;

    }
}
