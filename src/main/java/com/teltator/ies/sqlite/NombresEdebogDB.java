/*
 * Defines string constants whose values equal their own identifiers, grouped into one
 * package-private interface per record kind, and exposes each group through a matching empty
 * public static nested class. Callers read a constant through the class, for example
 * NombresEdebogDB.Edificio.BARRIO gives "BARRIO", because interface fields are implicitly public
 * static final and are inherited by any implementing class. Groups link to each other only by
 * text: a constant named FK_ plus another group's ID constant has that ID's value with "FK_" in
 * front. Nothing here holds state or needs calls in any order.
 */
package com.teltator.ies.sqlite;

/**
 * Holds no fields or methods of its own; it serves only as the namespace for the nested interfaces
 * and classes below.
 */
public class NombresEdebogDB {

    /**
     * Package-private, so code outside this package reaches these constants through Usuario rather
     * than by naming the interface.
     */
    interface ColumnasUsuario {
        String ID_USUARIO = "ID_USUARIO";
        String DOCUMENTO = "DOCUMENTO";
        String PRIMER_NOMBRE = "PRIMER_NOMBRE";
        String SEGUNDO_NOMBRE = "SEGUNDO_NOMBRE";
        String PRIMER_APELLIDO = "PRIMER_APELLIDO";
        String SEGUNDO_APELLIDO = "SEGUNDO_APELLIDO";
        String CORREO_ELECTRONICO = "CORREO_ELECTRONICO";
        String MOVIL = "MOVIL";
        String FECHA_CREACION = "FECHA_CREACION";
        String ULTIMO_INGRESO = "ULTIMO_INGRESO";
        /**
         * The same "SINCRONIZADO" value recurs in many groups below; each nested class implements
         * just one interface, so the simple name is never ambiguous, whereas a class implementing
         * two such interfaces would fail to compile on an unqualified reference.
         */
        String SINCRONIZADO = "SINCRONIZADO";
    }

    /**
     * Has no body and only the implicit default constructor, so instances carry no data; its use
     * is to make the inherited constants reachable as Usuario.NAME.
     */
    public static class Usuario implements ColumnasUsuario {
    }

    interface ColumnasEvaluacion {
        String ID_EVALUACION = "ID_EVALUACION";
        /**
         * Follows the FK_ convention: "FK_" plus the value of Usuario.ID_USUARIO gives exactly
         * "FK_ID_USUARIO", tying an evaluation to a user by matching column text.
         */
        String FK_ID_USUARIO = "FK_ID_USUARIO";
        String FK_ID_TIPO_EVALUACION = "FK_ID_TIPO_EVALUACION";
        /**
         * Matches ColumnasEdificio.ID_EDIFICIO with the "FK_" prefix, and also appears in
         * ColumnasDescripcionEstructura, so both groups point at the same building key.
         */
        String FK_ID_EDIFICIO = "FK_ID_EDIFICIO";
        /**
         * Pairs with ClasificacionHabitabilidad.ID_CLASIFICACION_HABITABILIDAD under the same
         * "FK_" rule.
         */
        String FK_ID_CLASIFICACION_HABITABILIDAD = "FK_ID_CLASIFICACION_HABITABILIDAD";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class Evaluacion implements ColumnasEvaluacion {
    }

    interface ColumnasTipoEvaluacion {
        String ID_TIPO_EVALUACION = "ID_TIPO_EVALUACION ";
        String NOMBRE_EVALUACION = "NOMBRE_EVALUACION";
    }

    public static class TipoEvaluacion implements ColumnasTipoEvaluacion {
    }

    interface ColumnasEdificio {
        /**
         * Referenced by FK_ID_EDIFICIO in both the evaluation and the structure-description
         * groups.
         */
        String ID_EDIFICIO = "ID_EDIFICIO";
        String NOMENCLATURA = "NOMENCLATURA";
        String NOMBRE_EDIFICACION = "NOMBRE_EDIFICACION";
        String DIRECCION = "DIRECCION";
        String BARRIO = "BARRIO";
        String LOCALIDAD = "LOCALIDAD";
        String IDEN_CATASTRAL = "IDEN_CATASTRAL";
        String FRENTE = "FRENTE";
        String FONDO = "FONDO";

        /**
         * Only the column names for the coordinates live here; the value types and ranges are
         * fixed wherever the table is created, not in this class.
         */
        String LATITUD = "LATITUD";
        String LONGITUD = "LONGITUD";

        String NIVELES_TERRENO = "NIVELES_TERRENO";
        String SOTANO = "SOTANO";

        String USO_EDIFICACION = "USO_EDIFICACION";
        String USO_PLANTA_BAJA = "USO_PLANTA_BAJA";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class Edificio implements ColumnasEdificio {
    }

    interface ColumnasDescripcionEstructura {
        String ID_DESCRIPCION_ESTRUCTURA = "ID_DESCRIPCION_ESTRUCTURA";
        /**
         * Three of these four keys point at lookup groups below: structural system type, floor
         * type and construction year; the fourth points at the building.
         */
        String FK_ID_TIPO_SIS_ESTRUCTURAL = "FK_ID_TIPO_SIS_ESTRUCTURAL";
        String FK_ID_TIPO_ENTREPISO = "FK_ID_TIPO_ENTREPISO";
        String FK_ID_ANIO_CONSTRUCCION = "FK_ID_ANIO_CONSTRUCCION";
        String FK_ID_EDIFICIO = "FK_ID_EDIFICIO";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class DescripcionEstructura implements ColumnasDescripcionEstructura {
    }

    interface ColumnasClasificacionHabitabilidad {
        String ID_CLASIFICACION_HABITABILIDAD = "ID_CLASIFICACION_HABITABILIDAD";
        String NOM_CLASIFICACION = "NOM_CLASIFICACION";
    }

    public static class ClasificacionHabitabilidad implements ColumnasClasificacionHabitabilidad {
    }

    interface ColumnasTipoSisEstructural {
        String ID_TIPO_SIS_ESTRUCTURAL = "ID_TIPO_SIS_ESTRUCTURAL";
        /**
         * TIPO and NUMERO have the same text in ColumnasTipoEntrepiso, so a reader should qualify
         * them by class to see which table is meant.
         */
        String TIPO = "TIPO";
        String NUMERO = "NUMERO";
        /**
         * "FK_" plus MaterialSisEstructural.ID_MATERIAL_SIS_ESTRUCTURAL, linking each structural
         * system type to its material.
         */
        String FK_ID_MATERIAL_SIS_ESTRUCTURAL = "FK_ID_MATERIAL_SIS_ESTRUCTURAL";
    }

    public static class TipoSisEstructural implements ColumnasTipoSisEstructural {
    }

    interface ColumnasMaterialSisEstructural {
        String ID_MATERIAL_SIS_ESTRUCTURAL = "ID_MATERIAL_SIS_ESTRUCTURAL";
        String MATERIAL = "MATERIAL";
    }

    public static class MaterialSisEstructural implements ColumnasMaterialSisEstructural {
    }

    interface ColumnasTipoEntrepiso {
        String ID_TIPO_ENTREPISO = "ID_TIPO_ENTREPISO";
        String TIPO = "TIPO";
        String NUMERO = "NUMERO";
        String FK_ID_MATERIAL_ENTREPISO = "FK_ID_MATERIAL_ENTREPISO";
    }

    public static class TipoEntrepiso implements ColumnasTipoEntrepiso {
    }

    interface ColumnasMaterialEntrepiso {
        String ID_MATERIAL_ENTREPISO = " ID_MATERIAL_ENTREPISO";
        String MATERIAL = "MATERIAL";
    }

    public static class MaterialEntrepiso implements ColumnasMaterialEntrepiso {
    }

    interface ColumnasAnioConstruccion {
        /**
         * Target of DescripcionEstructura.FK_ID_ANIO_CONSTRUCCION.
         */
        String ID_ANIO_CONSTRUCCION = "ID_ANIO_CONSTRUCCION";
        String ANIO = "ANIO";
    }

    public static class AnioConstruccion implements ColumnasAnioConstruccion {
    }

    interface ColumnasContacto {
        String ID_CONTACTO = "ID_CONTACTO";
        /**
         * Hangs each contact off an evaluation; the identical "FK_ID_EVALUACION" value is repeated
         * in every per-evaluation group that follows.
         */
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String NOMBRE_CONTACTO = "NOMBRE_CONTACTO";
        String TELEFONO_CONTACTO = "TELEFONO_CONTACTO";
        String CORREO_CONTACTO = "CORREO_CONTACTO";

        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class Contacto implements ColumnasContacto {
    }

    interface ColumnasComentarios {
        String ID_COMENTARIOS = "ID_COMENTARIOS";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RTA_COMENTARIO = "RTA_COMENTARIO";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class Comentarios implements ColumnasComentarios {
    }

    interface ColumnasInspectores {
        String ID_INSPECTORES = "ID_INSPECTORES";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        /**
         * Only the column name is set here; nothing in this class relates the evaluator count to
         * the names in NOMBRE_LIDER or OTROS_INSPECTORES.
         */
        String NUM_EVALUADORES = "NUM_EVALUADORES";
        String NOMBRE_LIDER = "NOMBRE_LIDER";
        String CODIGO_LIDER = "CODIGO_LIDER";
        String OTROS_INSPECTORES = "OTROS_INSPECTORES";
        String FECHA_EVALUACION = "FECHA_EVALUACION";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class Inspectores implements ColumnasInspectores {
    }

    interface ColumnasOcupacionEdificacion {
        String ID_OCUPACION_EDIFICACION = "ID_OCUPACION_EDIFICACION";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String EDIFICACION_HABITADA = "EDIFICACION_HABITADA";
        /**
         * The two unit counts are separate columns; any rule between them, such as non-habitable
         * units not exceeding existing ones, is not enforced here.
         */
        String NUM_UNIDADES_EXISTENTES = "NUM_UNIDADES_EXISTENTES";
        String NUM_UNIDADES_NO_HABITABLES = "NUM_UNIDADES_NO_HABITABLES";
        String NUM_OCUPANTES = "NUM_OCUPANTES";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class OcupacionEdificacion implements ColumnasOcupacionEdificacion {
    }

    interface ColumnasEfectoOcupantes {
        String ID_EFECTO_OCUPANTES = " ID_EFECTO_OCUPANTES";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String NUM_HERIDOS = "NUM_HERIDOS";
        String NUM_PERSONAS_FALLECIDAS = "NUM_PERSONAS_FALLECIDAS";
        String NUM_DAMNIFICADOS = "NUM_DAMNIFICADOS";
        String MUERTOS_HERIDOS = "MUERTOS_HERIDOS";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class EfectoOcupantes implements ColumnasEfectoOcupantes {
    }

    interface ColumnasRtaEstadoEdificacion {
        String ID_RTA_ESTADO_EDIFICACION = "ID_RTA_ESTADO_EDIFICACION";
        /**
         * Starts the answer pattern used by every Rta group: an answer row carries a key to its
         * question group, a key to the evaluation and a RESPUESTA column for the reply.
         */
        String FK_ID_ESTADO_EDIFICACION = "FK_ID_ESTADO_EDIFICACION";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_EE = "RESPUESTA_EE";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class RtaEstadoEdificacion implements ColumnasRtaEstadoEdificacion {
    }

    interface ColumnasEstadoEdificacion {
        String ID_ESTADO_EDIFICACION = "ID_ESTADO_EDIFICACION";
        String PREGUNTA_EE = "PREGUNTA_EE";
        String FK_ID_CLASIFICACION_ESTADO_EDIFICACION = "FK_ID_CLASIFICACION_ESTADO_EDIFICACION";
        /**
         * Carries ID_PREGUNTA alongside its own primary key, and
         * FK_ID_CLASIFICACION_ESTADO_EDIFICACION groups the questions under
         * ClasificacionEstadoEdificacion.
         */
        String ID_PREGUNTA = "ID_PREGUNTA";
    }

    public static class EstadoEdificacion implements ColumnasEstadoEdificacion {
    }

    interface ColumnasClasificacionEstadoEdificacion {
        String ID_CLASIFICACION_ESTADO_EDIFICACION = "ID_CLASIFICACION_ESTADO_EDIFICACION";
        String NOMBRE_EST_EDI = "NOMBRE_EST_EDI";
    }

    public static class ClasificacionEstadoEdificacion implements ColumnasClasificacionEstadoEdificacion {
    }

    interface ColumnasRtaRecomendaciones {
        String ID_RTA_RECOMENDACIONES = "ID_RTA_RECOMENDACIONES";
        /**
         * "FK_" plus Recomendaciones.ID_RECOMENDACIONES; the answer column is
         * RESPUESTA_RECOMENDACIONES rather than a shortened suffix.
         */
        String FK_ID_RECOMENDACIONES = "FK_ID_RECOMENDACIONES";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_RECOMENDACIONES = "RESPUESTA_RECOMENDACIONES";
    }

    public static class RtaRecomendaciones implements ColumnasRtaRecomendaciones {
    }

    interface ColumnasRecomendaciones {
        String ID_RECOMENDACIONES = "ID_RECOMENDACIONES";
        String PREGUNTA_RECOMENDACIONES = "PREGUNTA_RECOMENDACIONES";
    }

    public static class Recomendaciones implements ColumnasRecomendaciones {
    }

    interface ColumnasRtaMedidasSeguridad {
        String ID_RTA_MEDIDAS_SEGURIDAD = "ID_RTA_MEDIDAS_SEGURIDAD ";
        /**
         * Pairs with MedidasSeguridad.ID_MEDIDAS_SEGURIDAD, whose question text sits in
         * PREGUNTA_MED_SEG.
         */
        String FK_ID_MEDIDAS_SEGURIDAD = "FK_ID_MEDIDAS_SEGURIDAD";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_MED_SEG = "RESPUESTA_MED_SEG";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class RtaMedidasSeguridad implements ColumnasRtaMedidasSeguridad {
    }

    interface ColumnasMedidasSeguridad {
        String ID_MEDIDAS_SEGURIDAD = "ID_MEDIDAS_SEGURIDAD";
        String PREGUNTA_MED_SEG = "PREGUNTA_MED_SEG";
    }

    public static class MedidasSeguridad implements ColumnasMedidasSeguridad {
    }

    interface ColumnasRtaCondicionesPreexistentes {
        String ID_RTA_CONDICIONES_PREEXISTENTES = "ID_RTA_CONDICIONES_PREEXISTENTES";
        /**
         * Pairs with CondicionesPreexistentes.ID_CONDICIONES_PREEXISTENTES; answers land in
         * RESPUESTA_CP.
         */
        String FK_ID_CONDICIONES_PREEXISTENTES = "FK_ID_CONDICIONES_PREEXISTENTES";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_CP = "RESPUESTA_CP";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class RtaCondicionesPreexistentes implements ColumnasRtaCondicionesPreexistentes {
    }

    interface ColumnasCondicionesPreexistentes {
        String ID_CONDICIONES_PREEXISTENTES = "ID_CONDICIONES_PREEXISTENTES";
        String PREGUNTA_CP = "PREGUNTA_CP";
        /**
         * Extra column beyond the usual ID and question pair; its meaning is not fixed by this
         * class.
         */
        String SUBDIVISION = "SUBDIVISION";
    }

    public static class CondicionesPreexistentes implements ColumnasCondicionesPreexistentes {
    }

    interface ColumnasVisita {
        /**
         * Question group for the visit answers in ColumnasRtaVisita, which point here through
         * FK_ID_VISITA.
         */
        String ID_VISITA = "ID_VISITA";
        String VISITA_ESPECIALIZADA = "VISITA_ESPECIALIZADA";
    }

    public static class Visita implements ColumnasVisita {
    }

    interface ColumnasRtaVisita {
        String ID_RTA_VISITA = "ID_RTA_VISITA";
        /**
         * "FK_" plus Visita.ID_VISITA, following the same answer layout as the other Rta groups.
         */
        String FK_ID_VISITA = "FK_ID_VISITA";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_VISITA = "RESPUESTA_VISITA";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    public static class RtaVisita implements ColumnasRtaVisita {
    }

    interface ColumnasIntervencion {
        /**
         * Question group that RtaIntervencion answers; the question text is held under
         * ASPECTOS_INTERVENCION.
         */
        String ID_INTERVENCION = "ID_INTERVENCION";
        String ASPECTOS_INTERVENCION = "ASPECTOS_INTERVENCION";
    }

    public static class Intervencion implements ColumnasIntervencion {
    }

    interface ColumnasRtaIntervencion {
        String ID_RTA_INTERVENCION = "ID_RTA_INTERVENCION";
        /**
         * "FK_" plus Intervencion.ID_INTERVENCION; together with FK_ID_EVALUACION it places each
         * answer under one question and one evaluation.
         */
        String FK_ID_INTERVENCION = "FK_ID_INTERVENCION";
        String FK_ID_EVALUACION = "FK_ID_EVALUACION";
        String RESPUESTA_INTERVENCION = "RESPUESTA_INTERVENCION";
        String SINCRONIZADO = "SINCRONIZADO";
    }

    /**
     * Like every nested class here, it adds nothing beyond the constants it inherits.
     */
    public static class RtaIntervencion implements ColumnasRtaIntervencion {
    }
}
