package com.teltator.ies.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.teltator.ies.Pruebas;
import com.teltator.ies.modelo.ClasificacionEstadoEdificacion_;
import com.teltator.ies.modelo.ClasificacionHabitabilidad_;
import com.teltator.ies.modelo.Comentarios_;
import com.teltator.ies.modelo.Contacto_;
import com.teltator.ies.modelo.Edificio_;
import com.teltator.ies.modelo.EfectoOcupantes_;
import com.teltator.ies.modelo.EstadoEdificacion_;
import com.teltator.ies.modelo.Evaluacion_;
import com.teltator.ies.modelo.Inspectores_;
import com.teltator.ies.modelo.MedidasSeguridad_;
import com.teltator.ies.modelo.OcupacionEdificacion_;
import com.teltator.ies.modelo.RtaEstadoEdificacion_;
import com.teltator.ies.modelo.RtaMedidasSeguridad_;
import com.teltator.ies.modelo.RtaVisita_;
import com.teltator.ies.modelo.TipoEvaluacion_;
import com.teltator.ies.modelo.Usuario_;
import com.teltator.ies.modelo.Visita_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperacionesDbEdebogTest {

    private OperacionesDbEdebog datos;
    private long usuario, edificio, evaluacion;

    @Before
    public void guardarFormulario() throws Exception {
        Pruebas.reiniciarBaseDatos();
        datos = OperacionesDbEdebog.obtenerInstancia(RuntimeEnvironment.getApplication());
        // Catalogs as SimulacroEvento seeds them
        datos.insertarClasificacionHabitabilidad(new ClasificacionHabitabilidad_(2, "Uso restringido"));
        datos.insertarTipoEvaluacion(new TipoEvaluacion_(1, "SIMULACRO"));
        datos.insertarTipoEvaluacion(new TipoEvaluacion_(2, "EVENTO SISMICO"));
        datos.insertarClasificacionEstadoEdificacion(new ClasificacionEstadoEdificacion_(6, "Clasificación global del daño y habitabilidad de la edificación"));
        datos.insertarEstadoEdificacion(new EstadoEdificacion_(49, "CLAPRE", "Existe una clasificación previa", 6));
        datos.insertarMedidasSeguridad(new MedidasSeguridad_(2, "Restringir tráfico vehicular"));
        datos.insertarVisita(new Visita_(1, "Estructurales"));

        usuario = datos.insertarUsuario(new Usuario_("Ana", "María", "Pérez", "Gómez", 1012345678,
                "ana@correo.example", "3001234567", "17/12/2026 10:00:00", "17/12/2026 10:00:00", "0"));
        edificio = datos.insertarEdificio(new Edificio_("Calle 26 # 13-19", "Apto 101", "Teusaquillo", "La Soledad",
                "Edificio Prueba", "", "", "", "Residencial", "Comercio", "5", "1", "10", "20", "0"));
        evaluacion = datos.insertarEvaluacion(new Evaluacion_("0", usuario, edificio, 2, 2));
        datos.insertarRtaEstadoEdificacion(new RtaEstadoEdificacion_("Exterior", "0", 49, evaluacion));
        datos.insertarRtaMedidasSeguridad(new RtaMedidasSeguridad_("SI", "0", 2, evaluacion));
        datos.insertarRtaVisita(new RtaVisita_("NO", "0", 1, evaluacion));
        datos.insertarContacto(new Contacto_("Luis", "3109876543", "luis@correo.example", "0", evaluacion));
        datos.insertarComentarios(new Comentarios_("Grietas en muros", "0", evaluacion));
        datos.insertarInspectores(new Inspectores_("C-1", "Ana Pérez", "2", "Ana,Luis", "17/12/2026 10:30:00", "0", evaluacion));
        datos.insertarOcupacionEdificacion(new OcupacionEdificacion_("Si", "12", "4", "1", "0", evaluacion));
        datos.insertarEfectoOcupantes(new EfectoOcupantes_("No", "0", "0", "3", "0", evaluacion));
    }

    @Test
    public void elFormularioGuardadoSeLeeEnElListadoYEnElResumen() {
        Cursor lista = datos.listadoInspeccionesPorDocumento(1012345678);
        assertTrue(lista.moveToFirst());
        assertEquals("Calle 26 # 13-19", lista.getString(0));
        assertEquals("Apto 101", lista.getString(1));
        assertEquals("Edificio Prueba", lista.getString(2));
        assertEquals("Uso restringido", lista.getString(3));
        assertEquals("EVENTO SISMICO", lista.getString(4));
        assertEquals(evaluacion, lista.getLong(5));
        assertEquals("0", lista.getString(6));
        assertEquals(1, lista.getCount());

        Cursor resumen = datos.listadoResumenInspeccionPorIdEvaluacion(evaluacion);
        assertTrue(resumen.moveToFirst());
        String[] esperado = {"Calle 26 # 13-19", "Apto 101", "Uso restringido", "EVENTO SISMICO", "Exterior", "SI",
                "3", "1", String.valueOf(evaluacion), "0", "Luis", "3109876543", "17/12/2026 10:30:00", "Grietas en muros"};
        for (int i = 0; i < esperado.length; i++) {
            assertEquals("columna " + i, esperado[i], resumen.getString(i));
        }
    }

    @Test
    public void actualizarDatosFormularioMarcaTodoComoSincronizado() {
        assertEquals(1, datos.obtenerEvaluacionPorUsuarioSincronizado(usuario, "0").getCount());
        datos.actualizarDatosFormularioDB(usuario, edificio, evaluacion, 1);
        assertEquals(0, datos.obtenerEvaluacionPorUsuarioSincronizado(usuario, "0").getCount());
        assertEquals(0, datos.obtenerUsuarioPorSincronizado("0").getCount());
        assertEquals(0, datos.obtenerContactoPorEvaluacionSincronizado(evaluacion, "0").getCount());
        assertEquals(0, datos.obtenerRtaEstadoEdificacionPorEvaluacionSincronizado(evaluacion, "0").getCount());
        assertEquals(1, datos.obtenerInspectoresPorEvaluacionSincronizado(evaluacion, "1").getCount());
    }
}
