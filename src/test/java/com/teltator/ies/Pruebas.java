package com.teltator.ies;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltator.ies.sqlite.OperacionesDbEdebog;

import edebog.ServidorEdebog;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Test helpers: a fresh app database for each test, and waiting on the app's background tasks. */
public final class Pruebas {
    private Pruebas() {
    }

    /** Every Robolectric test gets a new app folder, so the app's database singleton is dropped. */
    public static void reiniciarBaseDatos() throws Exception {
        Field baseDatos = OperacionesDbEdebog.class.getDeclaredField("baseDatos");
        baseDatos.setAccessible(true);
        baseDatos.set(null, null);
    }

    /** Starts the stand-in on the port of the edebog.servidor setting that the build gives the tests. */
    public static ServidorEdebog servidor(boolean eventoActivo) throws Exception {
        int puerto = URI.create(System.getProperty("edebog.servidor")).getPort();
        return new ServidorEdebog(puerto, Paths.get("stubs/usuarios.properties"), eventoActivo);
    }

    /** Runs the main looper until the condition holds (AsyncTasks run on real threads), for at most 20 s. */
    public static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 400 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condicion.getAsBoolean()) {
            throw new AssertionError("la condición no se cumplió a tiempo");
        }
    }
}
