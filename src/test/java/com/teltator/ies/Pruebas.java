package com.teltator.ies;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.teltator.ies.sqlite.OperacionesDbEdebog;

import edebog.ServidorEdebog;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.URI;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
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

    /**
     * Waits until the app's background tasks are done, with the tasks that their results start on the main
     * thread, so that none is left for the next test. The app runs its AsyncTasks one at a time on the shared
     * serial executor: once a mark queued behind them has run, their results are posted to the main looper.
     */
    public static void terminarTareas() throws InterruptedException {
        ShadowLooper principal = shadowOf(Looper.getMainLooper());
        while (true) {
            CountDownLatch marca = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(marca::countDown);
            if (!marca.await(60, TimeUnit.SECONDS)) {
                throw new AssertionError("las tareas de fondo no terminaron a tiempo");
            }
            if (principal.isIdle()) {
                return;
            }
            principal.idle();
        }
    }
}
