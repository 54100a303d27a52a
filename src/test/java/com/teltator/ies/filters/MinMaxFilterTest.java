package com.teltator.ies.filters;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MinMaxFilterTest {

    private EditText campo(String min, String max) {
        EditText campo = new EditText(RuntimeEnvironment.getApplication());
        campo.setFilters(new InputFilter[]{new MinMaxFilter(min, max)});
        return campo;
    }

    @Test
    public void mantieneElNumeroEntre0y100YDejaPasarElCampoVacio() {
        EditText porcentaje = campo("0", "100");
        porcentaje.getText().append("10");
        porcentaje.getText().append("0");
        assertEquals("100", porcentaje.getText().toString());
        porcentaje.getText().append("5");
        assertEquals("100", porcentaje.getText().toString());
        porcentaje.getText().clear();
        assertEquals("", porcentaje.getText().toString());
        porcentaje.getText().append("x");
        assertEquals("", porcentaje.getText().toString());
    }

    @Test
    public void unLimiteVacioNoFalla() {
        EditText unidades = campo("0", "");
        unidades.getText().append("250");
        assertEquals("250", unidades.getText().toString());
    }
}
