/*
 * Builds the app's SQLite schema on top of SQLiteOpenHelper, which calls onCreate when the file
 * has no schema yet and onUpgrade when the stored version is below VERSION_ACTUAL. Two parallel
 * arrays drive this: CREAR_TABLAS holds one CREATE statement per table, and TABLAS holds the names
 * that onUpgrade drops. Both list the same 27 tables in the same order. Table names are written as
 * literals in both arrays, while column names come from the nested classes of NombresEdebogDB, so
 * renaming a table means editing two strings here.
 */
package com.teltator.ies.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltator.ies.sqlite.NombresEdebogDB.*;

/**
 * Creates the local database. Columns follow the order of the column lists in
 * OperacionesDbEdebog. Every ID_ column is INTEGER PRIMARY KEY, so the rowid returned by an insert
 * is the id; FK_ columns are plain INTEGER, with no enforced foreign keys. Names are unquoted, so
 * the padding some constants carry is dropped by SQLite.
 */
public class BaseDatosEdebog extends SQLiteOpenHelper {

    /**
     * File name inside the app's databases directory. Changing it opens a new, empty database
     * instead of carrying the old data over.
     */
    private static final String NOMBRE_BASE_DATOS = "edebog.db";
    /**
     * Raising this above the version stored in the file makes the next open call onUpgrade, which
     * wipes all data. Lowering it makes the open fail, because onDowngrade is not overridden and
     * the helper's default throws.
     */
    private static final int VERSION_ACTUAL = 1;

    /**
     * Names dropped by onUpgrade, and they must cover every table in CREAR_TABLAS. A table missing
     * here survives the drop, so its CREATE TABLE then fails with "table already exists" and the
     * upgrade aborts.
     */
    private static final String[] TABLAS = {"USUARIO", "EDIFICIO", "EVALUACION", "DESCRIPCION_ESTRUCTURA",
            "CLASIFICACION_HABITABILIDAD", "TIPO_EVALUACION", "CLASIFICACION_ESTADO_EDIFICACION",
            "ESTADO_EDIFICACION", "VISITA", "INTERVENCION", "CONDICIONES_PREEXISTENTES", "MEDIDAS_SEGURIDAD",
            "ANIO_CONSTRUCCION", "MATERIAL_ENTREPISO", "MATERIAL_SIS_ESTRUCTURAL", "TIPO_ENTREPISO",
            "TIPO_SIS_ESTRUCTURAL", "RTA_ESTADO_EDIFICACION", "RTA_VISITA", "RTA_INTERVENCION",
            "RTA_MEDIDAS_SEGURIDAD", "RTA_CONDICIONES_PREEXISTENTES", "EFECTO_OCUPANTES",
            "OCUPACION_EDIFICACION", "CONTACTO", "COMENTARIOS", "INSPECTORES"};

    /**
     * One statement per element, run in array order by onCreate. No statement references another
     * table, so their order has no effect on the result. An insert that leaves the id null
     * normally gets one more than the largest id in that table, so the first row gets 1. Counts
     * such as NUM_HERIDOS and coordinates such as LATITUD are TEXT columns, so they compare as
     * strings: '10' sorts before '9'.
     */
    private static final String[] CREAR_TABLAS = {
            "CREATE TABLE USUARIO(" + Usuario.ID_USUARIO + " INTEGER PRIMARY KEY, "
                    + Usuario.PRIMER_NOMBRE + " TEXT, " + Usuario.SEGUNDO_NOMBRE + " TEXT, "
                    + Usuario.PRIMER_APELLIDO + " TEXT, " + Usuario.SEGUNDO_APELLIDO + " TEXT, "
                    + Usuario.DOCUMENTO + " INTEGER, " + Usuario.CORREO_ELECTRONICO + " TEXT, "
                    + Usuario.MOVIL + " TEXT, " + Usuario.FECHA_CREACION + " TEXT, "
                    + Usuario.ULTIMO_INGRESO + " TEXT, " + Usuario.SINCRONIZADO + " TEXT)",
            "CREATE TABLE EDIFICIO(" + Edificio.ID_EDIFICIO + " INTEGER PRIMARY KEY, "
                    + Edificio.DIRECCION + " TEXT, " + Edificio.NOMENCLATURA + " TEXT, "
                    + Edificio.LOCALIDAD + " TEXT, " + Edificio.BARRIO + " TEXT, "
                    + Edificio.NOMBRE_EDIFICACION + " TEXT, " + Edificio.LATITUD + " TEXT, "
                    + Edificio.LONGITUD + " TEXT, " + Edificio.IDEN_CATASTRAL + " TEXT, "
                    + Edificio.USO_EDIFICACION + " TEXT, " + Edificio.USO_PLANTA_BAJA + " TEXT, "
                    + Edificio.NIVELES_TERRENO + " TEXT, " + Edificio.SOTANO + " TEXT, "
                    + Edificio.FRENTE + " TEXT, " + Edificio.FONDO + " TEXT, " + Edificio.SINCRONIZADO + " TEXT)",
            "CREATE TABLE EVALUACION(" + Evaluacion.ID_EVALUACION + " INTEGER PRIMARY KEY, "
                    + Evaluacion.SINCRONIZADO + " TEXT, " + Evaluacion.FK_ID_USUARIO + " INTEGER, "
                    + Evaluacion.FK_ID_EDIFICIO + " INTEGER, " + Evaluacion.FK_ID_CLASIFICACION_HABITABILIDAD
                    + " INTEGER, " + Evaluacion.FK_ID_TIPO_EVALUACION + " INTEGER)",
            "CREATE TABLE DESCRIPCION_ESTRUCTURA(" + DescripcionEstructura.ID_DESCRIPCION_ESTRUCTURA
                    + " INTEGER PRIMARY KEY, " + DescripcionEstructura.SINCRONIZADO + " TEXT, "
                    + DescripcionEstructura.FK_ID_EDIFICIO + " INTEGER, "
                    + DescripcionEstructura.FK_ID_TIPO_ENTREPISO + " INTEGER, "
                    + DescripcionEstructura.FK_ID_TIPO_SIS_ESTRUCTURAL + " INTEGER, "
                    + DescripcionEstructura.FK_ID_ANIO_CONSTRUCCION + " INTEGER)",
            "CREATE TABLE CLASIFICACION_HABITABILIDAD(" + ClasificacionHabitabilidad.ID_CLASIFICACION_HABITABILIDAD
                    + " INTEGER PRIMARY KEY, " + ClasificacionHabitabilidad.NOM_CLASIFICACION + " TEXT)",
            "CREATE TABLE TIPO_EVALUACION(" + TipoEvaluacion.ID_TIPO_EVALUACION + " INTEGER PRIMARY KEY, "
                    + TipoEvaluacion.NOMBRE_EVALUACION + " TEXT)",
            "CREATE TABLE CLASIFICACION_ESTADO_EDIFICACION("
                    + ClasificacionEstadoEdificacion.ID_CLASIFICACION_ESTADO_EDIFICACION + " INTEGER PRIMARY KEY, "
                    + ClasificacionEstadoEdificacion.NOMBRE_EST_EDI + " TEXT)",
            "CREATE TABLE ESTADO_EDIFICACION(" + EstadoEdificacion.ID_ESTADO_EDIFICACION + " INTEGER PRIMARY KEY, "
                    + EstadoEdificacion.ID_PREGUNTA + " TEXT, " + EstadoEdificacion.PREGUNTA_EE + " TEXT, "
                    + EstadoEdificacion.FK_ID_CLASIFICACION_ESTADO_EDIFICACION + " INTEGER)",
            "CREATE TABLE VISITA(" + Visita.ID_VISITA + " INTEGER PRIMARY KEY, "
                    + Visita.VISITA_ESPECIALIZADA + " TEXT)",
            "CREATE TABLE INTERVENCION(" + Intervencion.ID_INTERVENCION + " INTEGER PRIMARY KEY, "
                    + Intervencion.ASPECTOS_INTERVENCION + " TEXT)",
            "CREATE TABLE CONDICIONES_PREEXISTENTES(" + CondicionesPreexistentes.ID_CONDICIONES_PREEXISTENTES
                    + " INTEGER PRIMARY KEY, " + CondicionesPreexistentes.PREGUNTA_CP + " TEXT, "
                    + CondicionesPreexistentes.SUBDIVISION + " TEXT)",
            "CREATE TABLE MEDIDAS_SEGURIDAD(" + MedidasSeguridad.ID_MEDIDAS_SEGURIDAD + " INTEGER PRIMARY KEY, "
                    + MedidasSeguridad.PREGUNTA_MED_SEG + " TEXT)",
            "CREATE TABLE ANIO_CONSTRUCCION(" + AnioConstruccion.ID_ANIO_CONSTRUCCION + " INTEGER PRIMARY KEY, "
                    + AnioConstruccion.ANIO + " TEXT)",
            "CREATE TABLE MATERIAL_ENTREPISO(" + MaterialEntrepiso.ID_MATERIAL_ENTREPISO + " INTEGER PRIMARY KEY, "
                    + MaterialEntrepiso.MATERIAL + " TEXT)",
            "CREATE TABLE MATERIAL_SIS_ESTRUCTURAL(" + MaterialSisEstructural.ID_MATERIAL_SIS_ESTRUCTURAL
                    + " INTEGER PRIMARY KEY, " + MaterialSisEstructural.MATERIAL + " TEXT)",
            "CREATE TABLE TIPO_ENTREPISO(" + TipoEntrepiso.ID_TIPO_ENTREPISO + " INTEGER PRIMARY KEY, "
                    + TipoEntrepiso.TIPO + " TEXT, " + TipoEntrepiso.NUMERO + " INTEGER, "
                    + TipoEntrepiso.FK_ID_MATERIAL_ENTREPISO + " INTEGER)",
            "CREATE TABLE TIPO_SIS_ESTRUCTURAL(" + TipoSisEstructural.ID_TIPO_SIS_ESTRUCTURAL + " INTEGER PRIMARY KEY, "
                    + TipoSisEstructural.TIPO + " TEXT, " + TipoSisEstructural.NUMERO + " INTEGER, "
                    + TipoSisEstructural.FK_ID_MATERIAL_SIS_ESTRUCTURAL + " INTEGER)",
            "CREATE TABLE RTA_ESTADO_EDIFICACION(" + RtaEstadoEdificacion.ID_RTA_ESTADO_EDIFICACION
                    + " INTEGER PRIMARY KEY, " + RtaEstadoEdificacion.RESPUESTA_EE + " TEXT, "
                    + RtaEstadoEdificacion.SINCRONIZADO + " TEXT, " + RtaEstadoEdificacion.FK_ID_ESTADO_EDIFICACION
                    + " INTEGER, " + RtaEstadoEdificacion.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE RTA_VISITA(" + RtaVisita.ID_RTA_VISITA + " INTEGER PRIMARY KEY, "
                    + RtaVisita.RESPUESTA_VISITA + " TEXT, " + RtaVisita.SINCRONIZADO + " TEXT, "
                    + RtaVisita.FK_ID_VISITA + " INTEGER, " + RtaVisita.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE RTA_INTERVENCION(" + RtaIntervencion.ID_RTA_INTERVENCION + " INTEGER PRIMARY KEY, "
                    + RtaIntervencion.RESPUESTA_INTERVENCION + " TEXT, " + RtaIntervencion.SINCRONIZADO + " TEXT, "
                    + RtaIntervencion.FK_ID_INTERVENCION + " INTEGER, " + RtaIntervencion.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE RTA_MEDIDAS_SEGURIDAD(" + RtaMedidasSeguridad.ID_RTA_MEDIDAS_SEGURIDAD
                    + " INTEGER PRIMARY KEY, " + RtaMedidasSeguridad.RESPUESTA_MED_SEG + " TEXT, "
                    + RtaMedidasSeguridad.SINCRONIZADO + " TEXT, " + RtaMedidasSeguridad.FK_ID_MEDIDAS_SEGURIDAD
                    + " INTEGER, " + RtaMedidasSeguridad.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE RTA_CONDICIONES_PREEXISTENTES(" + RtaCondicionesPreexistentes.ID_RTA_CONDICIONES_PREEXISTENTES
                    + " INTEGER PRIMARY KEY, " + RtaCondicionesPreexistentes.RESPUESTA_CP + " TEXT, "
                    + RtaCondicionesPreexistentes.SINCRONIZADO + " TEXT, "
                    + RtaCondicionesPreexistentes.FK_ID_CONDICIONES_PREEXISTENTES + " INTEGER, "
                    + RtaCondicionesPreexistentes.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE EFECTO_OCUPANTES(" + EfectoOcupantes.ID_EFECTO_OCUPANTES + " INTEGER PRIMARY KEY, "
                    + EfectoOcupantes.MUERTOS_HERIDOS + " TEXT, " + EfectoOcupantes.NUM_PERSONAS_FALLECIDAS + " TEXT, "
                    + EfectoOcupantes.NUM_HERIDOS + " TEXT, " + EfectoOcupantes.NUM_DAMNIFICADOS + " TEXT, "
                    + EfectoOcupantes.SINCRONIZADO + " TEXT, " + EfectoOcupantes.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE OCUPACION_EDIFICACION(" + OcupacionEdificacion.ID_OCUPACION_EDIFICACION
                    + " INTEGER PRIMARY KEY, " + OcupacionEdificacion.EDIFICACION_HABITADA + " TEXT, "
                    + OcupacionEdificacion.NUM_OCUPANTES + " TEXT, " + OcupacionEdificacion.NUM_UNIDADES_EXISTENTES
                    + " TEXT, " + OcupacionEdificacion.NUM_UNIDADES_NO_HABITABLES + " TEXT, "
                    + OcupacionEdificacion.SINCRONIZADO + " TEXT, " + OcupacionEdificacion.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE CONTACTO(" + Contacto.ID_CONTACTO + " INTEGER PRIMARY KEY, "
                    + Contacto.NOMBRE_CONTACTO + " TEXT, " + Contacto.TELEFONO_CONTACTO + " TEXT, "
                    + Contacto.CORREO_CONTACTO + " TEXT, " + Contacto.SINCRONIZADO + " TEXT, "
                    + Contacto.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE COMENTARIOS(" + Comentarios.ID_COMENTARIOS + " INTEGER PRIMARY KEY, "
                    + Comentarios.RTA_COMENTARIO + " TEXT, " + Comentarios.SINCRONIZADO + " TEXT, "
                    + Comentarios.FK_ID_EVALUACION + " INTEGER)",
            "CREATE TABLE INSPECTORES(" + Inspectores.ID_INSPECTORES + " INTEGER PRIMARY KEY, "
                    + Inspectores.CODIGO_LIDER + " TEXT, " + Inspectores.NOMBRE_LIDER + " TEXT, "
                    + Inspectores.NUM_EVALUADORES + " TEXT, " + Inspectores.OTROS_INSPECTORES + " TEXT, "
                    + Inspectores.FECHA_EVALUACION + " TEXT, " + Inspectores.SINCRONIZADO + " TEXT, "
                    + Inspectores.FK_ID_EVALUACION + " INTEGER)"};

    /**
     * Passing a null CursorFactory keeps the default cursors. Nothing is opened here: the file is
     * created, and onCreate or onUpgrade runs, only on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public BaseDatosEdebog(Context contexto) {
        super(contexto, NOMBRE_BASE_DATOS, null, VERSION_ACTUAL);
    }

    /**
     * The helper runs this inside a transaction only while the stored version is 0. If any
     * statement throws, the transaction rolls back, no table is kept and the version stays 0, so
     * the next open tries the whole creation again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREAR_TABLAS) {
            // execSQL takes a single statement, which is why each CREATE is its own array element
            // rather than one semicolon-separated script.
            db.execSQL(sql);
        }
    }

    /**
     * Drops every table and creates it again, losing the stored forms.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
        // versionAnterior and versionNueva are not read, so an upgrade from any version ends in
        // the same empty schema. IF EXISTS lets a table that an older file never had be skipped
        // without error.
        for (String tabla : TABLAS) {
            db.execSQL("DROP TABLE IF EXISTS " + tabla);
        }
        // Reusing onCreate after all the drops gives an upgraded file the same schema as a fresh
        // install, and this all happens inside the same upgrade transaction.
        onCreate(db);
    }
}
