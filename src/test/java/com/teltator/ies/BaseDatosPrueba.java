package com.teltator.ies;

import java.lang.reflect.Field;

import com.teltator.ies.sqlite.OperacionesDbEdebog;

/** Test helper: every Robolectric test gets a new app folder, so the app's database singleton is dropped before each test. */
public final class BaseDatosPrueba {
    private BaseDatosPrueba() {
    }

    public static void reiniciar() throws Exception {
        Field baseDatos = OperacionesDbEdebog.class.getDeclaredField("baseDatos");
        baseDatos.setAccessible(true);
        baseDatos.set(null, null);
    }
}
