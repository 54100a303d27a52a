/*
 * Holds one answer row with no id of its own. The constructor sets all four public fields, and
 * they follow the column order of RTA_CONDICIONES_PREEXISTENTES after its INTEGER PRIMARY KEY:
 * answer and sync flag as text, then both foreign keys as long.
 */
package com.teltator.ies.modelo;

/**
 * Answer of one evaluation (fkIdEvaluacion) to one pre-existing condition question (fkIdCondicionesPreexistentes).
 */
public class RtaCondicionesPreexistentes_ {
    public String respuestaCp;
    public String sincronizado;
    public long fkIdCondicionesPreexistentes;
    public long fkIdEvaluacion;

    public RtaCondicionesPreexistentes_(String respuestaCp, String sincronizado, long fkIdCondicionesPreexistentes, long fkIdEvaluacion) {
        this.respuestaCp = respuestaCp;
        this.sincronizado = sincronizado;
        this.fkIdCondicionesPreexistentes = fkIdCondicionesPreexistentes;
        this.fkIdEvaluacion = fkIdEvaluacion;
    }
}
