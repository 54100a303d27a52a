package com.teltator.ies.filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Deja escribir en el campo solo números enteros entre min y max (ambos incluidos). El campo vacío
 * se acepta. Un límite vacío o que no es número no limita ese lado.
 */
public class MinMaxFilter implements InputFilter {

    private long min, max;

    public MinMaxFilter(String min, String max) {
        this.min = toLong(min, Long.MIN_VALUE);
        this.max = toLong(max, Long.MAX_VALUE);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Texto que quedaría en el campo con el cambio
        String resultado = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (resultado.isEmpty()) {
            return null;
        }
        try {
            long input = Long.parseLong(resultado);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        // Se rechaza el cambio: el campo queda como estaba
        return dest.subSequence(dstart, dend);
    }

    private static long toLong(String limite, long porDefecto) {
        try {
            return Long.parseLong(limite.trim());
        } catch (Exception e) {
            return porDefecto;
        }
    }
}
