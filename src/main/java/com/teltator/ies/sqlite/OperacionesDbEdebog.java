/*
 * Data access for the inspection app's local SQLite database, reached through one shared instance
 * whose helper is created on the first obtenerInstancia call, which must come before any other
 * method. Insert methods copy a model object's public fields into ContentValues and add one row.
 * Catalog tables get explicit ids, while user, building, evaluation and answer rows take the id
 * the database assigns, and that id is passed on as the FK_ID_ values of later rows. Query methods
 * return Cursors for the inspection listings, the one-evaluation summary and the rows matching a
 * SINCRONIZADO value. Update methods rewrite SINCRONIZADO by primary or foreign key, and
 * actualizarDatosFormularioDB applies one value across every table of a form.
 */
package com.teltator.ies.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teltator.ies.modelo.AnioConstruccion_;
import com.teltator.ies.modelo.ClasificacionEstadoEdificacion_;
import com.teltator.ies.modelo.ClasificacionHabitabilidad_;
import com.teltator.ies.modelo.Comentarios_;
import com.teltator.ies.modelo.CondicionesPreexistentes_;
import com.teltator.ies.modelo.Contacto_;
import com.teltator.ies.modelo.DescripcionEstructura_;
import com.teltator.ies.modelo.Edificio_;
import com.teltator.ies.modelo.EfectoOcupantes_;
import com.teltator.ies.modelo.EstadoEdificacion_;
import com.teltator.ies.modelo.Evaluacion_;
import com.teltator.ies.modelo.Inspectores_;
import com.teltator.ies.modelo.Intervencion_;
import com.teltator.ies.modelo.MaterialEntrepiso_;
import com.teltator.ies.modelo.MaterialSisEstructural_;
import com.teltator.ies.modelo.MedidasSeguridad_;
import com.teltator.ies.modelo.OcupacionEdificacion_;
import com.teltator.ies.modelo.RtaCondicionesPreexistentes_;
import com.teltator.ies.modelo.RtaEstadoEdificacion_;
import com.teltator.ies.modelo.RtaIntervencion_;
import com.teltator.ies.modelo.RtaMedidasSeguridad_;
import com.teltator.ies.modelo.RtaVisita_;
import com.teltator.ies.modelo.TipoEntrepiso_;
import com.teltator.ies.modelo.TipoEvaluacion_;
import com.teltator.ies.modelo.TipoSisEstructural_;
import com.teltator.ies.modelo.Usuario_;
import com.teltator.ies.modelo.Visita_;

/**
 * Singleton holder: the private constructor and the static instancia mean all callers share the
 * same object and, through the static baseDatos, the same database helper.
 */
public class OperacionesDbEdebog {

	/**
	 * Created eagerly when the class loads; it holds no state of its own, so everything it does
	 * goes through baseDatos.
	 */
	private static OperacionesDbEdebog instancia = new OperacionesDbEdebog();
	/**
	 * Static and null until the first obtenerInstancia call; every method dereferences it, so
	 * calling any of them before obtenerInstancia throws NullPointerException.
	 */
	private static BaseDatosEdebog baseDatos;

	private OperacionesDbEdebog() {
	}

	/**
	 * Only the first Context passed here is used to build the helper; later calls return the same
	 * instance and ignore their context argument.
	 */
	public static OperacionesDbEdebog obtenerInstancia(Context contexto) {
		if (baseDatos == null) {
			baseDatos = new BaseDatosEdebog(contexto);
		}
		return instancia;
	}

	/**
	 * Exposes the writable handle so callers can run statements or transactions this class has no
	 * method for; the same precondition on obtenerInstancia applies.
	 */
	public SQLiteDatabase getDb() {
		return baseDatos.getWritableDatabase();
	}

	/**
	 * INSERT into CLASIFICACION_HABITABILIDAD
	 */
	public long insertarClasificacionHabitabilidad(ClasificacionHabitabilidad_ clasificacionhabitabilidad) {
		// Catalog rows carry their own id, so the caller decides the key; insertOrThrow throws
		// SQLException when the row is rejected, for example by a repeated key, instead of
		// returning -1 like insert.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ch = new ContentValues();
		valores_ch.put("ID_CLASIFICACION_HABITABILIDAD",
				clasificacionhabitabilidad.idClasificacionHabitabilidad);
		valores_ch.put("NOM_CLASIFICACION",
				clasificacionhabitabilidad.nomClasificacion);
		// The returned long is the SQLite row id of the new row.
		return db.insertOrThrow("CLASIFICACION_HABITABILIDAD", null, valores_ch);
	}

	/**
	 * INSERT into CLASIFICACION_ESTADO_EDIFICACION
	 */
	public long insertarClasificacionEstadoEdificacion(ClasificacionEstadoEdificacion_ cee) {
		// Same catalog pattern: the caller supplies ID_CLASIFICACION_ESTADO_EDIFICACION, and a
		// rejected row surfaces as SQLException rather than a return value.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_cee = new ContentValues();
		valores_cee.put("ID_CLASIFICACION_ESTADO_EDIFICACION",
			cee.idClasificacionEstadoEdificacion);
		valores_cee.put("NOMBRE_EST_EDI",
			cee.nombreEstEdi);
		return db.insertOrThrow("CLASIFICACION_ESTADO_EDIFICACION", null, valores_cee);

	}

	/**
	 * INSERT into VISITA
	 */
	public long insertarVisita(Visita_ visita) {
		// The id given here is the value that RTA_VISITA.FK_ID_VISITA and
		// listadoResumenVisitaPorIdEvaluacionIdVisita match on.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_visita = new ContentValues();
		valores_visita.put("ID_VISITA", visita.idVisita);
		valores_visita.put("VISITA_ESPECIALIZADA", visita.visitaEspecializada);
		return db.insertOrThrow("VISITA", null, valores_visita);
	}

	/**
	 * INSERT into INTERVENCION
	 */
	public long insertarIntervencion(Intervencion_ intervencion) {
		// The id given here is the value RTA_INTERVENCION.FK_ID_INTERVENCION refers to when
		// answers are stored.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_intervencion = new ContentValues();
		valores_intervencion.put("ID_INTERVENCION", intervencion.idIntervencion);
		valores_intervencion.put("ASPECTOS_INTERVENCION", intervencion.aspectosIntervencion);
		return db.insertOrThrow("INTERVENCION", null, valores_intervencion);
	}

	/**
	 * INSERT into CONDICIONES_PREEXISTENTES
	 */

	public long insertarCondicionesPreexistentes(CondicionesPreexistentes_ cp) {
		// Writes three columns: the explicit id, the SUBDIVISION grouping text and the question
		// text, which RTA_CONDICIONES_PREEXISTENTES answers point back to by id.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_cp = new ContentValues();
		valores_cp.put("ID_CONDICIONES_PREEXISTENTES",
				cp.idCondicionesPreexistentes);
		valores_cp.put("SUBDIVISION", cp.subdivision);
		valores_cp.put("PREGUNTA_CP", cp.preguntaCp);
		return db.insertOrThrow("CONDICIONES_PREEXISTENTES", null, valores_cp);
	}

	/**
	 * INSERT into MEDIDAS_SEGURIDAD
	 */
	public long insertarMedidasSeguridad(MedidasSeguridad_ ms) {
		// The caller chooses the id; answers stored with FK_ID_MEDIDAS_SEGURIDAD equal to 2 are
		// the ones the summary query reads as RESTRICCION_TRAFICO.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ms = new ContentValues();
		valores_ms.put("ID_MEDIDAS_SEGURIDAD", ms.idMedidasSeguridad);
		valores_ms.put("PREGUNTA_MED_SEG", ms.preguntaMedSeg);
		return db.insertOrThrow("MEDIDAS_SEGURIDAD", null, valores_ms);
	}

	/**
	 * INSERT into ANIO_CONSTRUCCION
	 */

	public long insertarAnioConstruccion(AnioConstruccion_ ac) {
		// Catalog row whose id DESCRIPCION_ESTRUCTURA.FK_ID_ANIO_CONSTRUCCION refers to.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ac = new ContentValues();
		valores_ac.put("ID_ANIO_CONSTRUCCION", ac.idAnioConstruccion);
		valores_ac.put("ANIO", ac.anio);
		return db.insertOrThrow("ANIO_CONSTRUCCION", null, valores_ac);
	}

	/**
	 * INSERT into MATERIAL_ENTREPISO
	 */

	public long insertarMaterialEntrepiso(MaterialEntrepiso_ me) {
		// Material rows are the parents of TIPO_ENTREPISO rows, which store this id in
		// FK_ID_MATERIAL_ENTREPISO, so they are inserted first.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_me = new ContentValues();
		valores_me.put(" ID_MATERIAL_ENTREPISO", me.idMaterialEntrepiso);
		valores_me.put("MATERIAL", me.material);
		return db.insertOrThrow("MATERIAL_ENTREPISO", null, valores_me);
	}

	/**
	 * INSERT into MATERIAL_SIS_ESTRUCTURAL
	 */

	public long insertarMaterialSistemaEstructural(MaterialSisEstructural_ mse) {
		// Parent catalog for TIPO_SIS_ESTRUCTURAL, whose FK_ID_MATERIAL_SIS_ESTRUCTURAL holds the
		// id given here.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_mse = new ContentValues();
		valores_mse.put("ID_MATERIAL_SIS_ESTRUCTURAL", mse.idMaterialSisEstructural);
		valores_mse.put("MATERIAL", mse.material);
		return db.insertOrThrow("MATERIAL_SIS_ESTRUCTURAL", null, valores_mse);
	}

	/**
	 * INSERT into TIPO_ENTREPISO
	 */

	public long insertarTipoEntrepiso(TipoEntrepiso_ te) {
		// Links a floor type to its material through FK_ID_MATERIAL_ENTREPISO; NUMERO and TIPO are
		// copied as given.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_te = new ContentValues();
		valores_te.put("ID_TIPO_ENTREPISO", te.idTipoEntrepiso);
		valores_te.put("FK_ID_MATERIAL_ENTREPISO", te.fkIdMaterialEntrepiso);
		valores_te.put("NUMERO", te.numero);
		valores_te.put("TIPO", te.tipo);
		return db.insertOrThrow("TIPO_ENTREPISO", null, valores_te);
	}

	/**
	 * INSERT into TIPO_SIS_ESTRUCTURAL
	 */

	public long insertarTipoSistemaEstructural(TipoSisEstructural_ tse) {
		// The TIPO column written here is the text that
		// listadoDescripcionEstructuraporIdEvaluacion returns for an evaluation's building.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_tse = new ContentValues();
		valores_tse.put("ID_TIPO_SIS_ESTRUCTURAL", tse.idTipoSisEstructural);
		valores_tse.put("FK_ID_MATERIAL_SIS_ESTRUCTURAL", tse.fkIdMaterialSisEstructural);
		valores_tse.put("NUMERO", tse.numero);
		valores_tse.put("TIPO", tse.tipo);
		return db.insertOrThrow("TIPO_SIS_ESTRUCTURAL", null, valores_tse);
	}

	/**
	 * INSERT into ESTADO_EDIFICACION
	 */

	public long insertarEstadoEdificacion(EstadoEdificacion_ ee) {
		// The model field numeroPregunta feeds ID_PREGUNTA. The summary query depends on the row
		// with id 49.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ee = new ContentValues();
		// ID_ESTADO_EDIFICACION is the key answers store in FK_ID_ESTADO_EDIFICACION; the summary
		// filter compares against that answer column and never reads ID_PREGUNTA.
		valores_ee.put("ID_ESTADO_EDIFICACION", ee.idEstadoEdificacion);
		valores_ee.put("ID_PREGUNTA", ee.numeroPregunta);
		valores_ee.put("PREGUNTA_EE", ee.preguntaEe);
		valores_ee.put("FK_ID_CLASIFICACION_ESTADO_EDIFICACION",
				ee.fkIdClasificacionEstadoEdificacion);
		return db.insertOrThrow("ESTADO_EDIFICACION", null, valores_ee);
	}

	/**
	 * INSERT into TIPO_EVALUACION
	 */

	public long insertarTipoEvaluacion(TipoEvaluacion_ tipoEvaluacion) {
		// NOMBRE_EVALUACION written here is shown in both inspection listings and is the first
		// sort key of listadoInspeccionesPorDocumento.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_tipo_evaluacion = new ContentValues();
		valores_tipo_evaluacion.put("ID_TIPO_EVALUACION ", tipoEvaluacion.idTipoEvaluacion);
		valores_tipo_evaluacion.put("NOMBRE_EVALUACION", tipoEvaluacion.nombreEvaluacion);
		return db.insertOrThrow("TIPO_EVALUACION", null, valores_tipo_evaluacion);
	}

	/**
	 * INSERT into USUARIO
	 */
	public long insertarUsuario(Usuario_ usuario) {
		// No ID_USUARIO is put, so the database assigns it and the returned row id is what
		// EVALUACION.FK_ID_USUARIO later carries.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_usuario = new ContentValues();
		valores_usuario.put("PRIMER_NOMBRE", usuario.primerNombre);
		valores_usuario.put("SEGUNDO_NOMBRE", usuario.segundoNombre);
		valores_usuario.put("PRIMER_APELLIDO", usuario.primerApellido);
		valores_usuario.put("SEGUNDO_APELLIDO", usuario.segundoApellido);
		valores_usuario.put("DOCUMENTO", usuario.documento);
		valores_usuario.put("CORREO_ELECTRONICO", usuario.correoElectronico);
		valores_usuario.put("MOVIL", usuario.movil);
		// Both dates are stored exactly as the model holds them; ULTIMO_INGRESO is later rewritten
		// by actualizarFechaIngresoUsuario, matched by email.
		valores_usuario.put("FECHA_CREACION", usuario.fechaCreacion);
		valores_usuario.put("ULTIMO_INGRESO", usuario.ultimoIngreso);
		// The starting sync flag comes from the model; actualizarUsuarioIdUsuario and
		// actualizarDatosFormularioDB overwrite it afterwards.
		valores_usuario.put("SINCRONIZADO", usuario.sincronizado);
		return db.insertOrThrow("USUARIO", null, valores_usuario);
	}

	/**
	 * INSERT into EDIFICIO
	 */
	public long insertarEdificio(Edificio_ edificio) {
		// The building id is left to the database; the returned row id feeds FK_ID_EDIFICIO in
		// both EVALUACION and DESCRIPCION_ESTRUCTURA.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_edificio = new ContentValues();
		valores_edificio.put("DIRECCION", edificio.direccion);
		valores_edificio.put("NOMENCLATURA", edificio.nomenclatura);
		valores_edificio.put("LOCALIDAD", edificio.localidad);
		valores_edificio.put("BARRIO", edificio.barrio);
		// The model field nombreEdificio maps to the column NOMBRE_EDIFICACION, the name the
		// listing queries select.
		valores_edificio.put("NOMBRE_EDIFICACION", edificio.nombreEdificio);
		valores_edificio.put("LATITUD", edificio.latitud);
		valores_edificio.put("LONGITUD", edificio.longitud);
		valores_edificio.put("IDEN_CATASTRAL", edificio.idenCatastral);
		valores_edificio.put("USO_EDIFICACION", edificio.usoEdificacion);
		valores_edificio.put("USO_PLANTA_BAJA", edificio.usoPlantaBaja);
		valores_edificio.put("NIVELES_TERRENO", edificio.nivelesTerreno);
		valores_edificio.put("SOTANO", edificio.sotano);
		valores_edificio.put("FRENTE", edificio.frente);
		valores_edificio.put("FONDO", edificio.fondo);
		valores_edificio.put("SINCRONIZADO", edificio.sincronizado);

		return db.insertOrThrow("EDIFICIO", null, valores_edificio);
	}

	/**
	 * INSERT into EVALUACION
	 */
	public long insertarEvaluacion(Evaluacion_ evaluacion) {
		// Needs the ids of an existing user, building, habitability class and evaluation type; the
		// returned row id becomes FK_ID_EVALUACION in every answer table.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_evaluacion = new ContentValues();
		valores_evaluacion.put("SINCRONIZADO", evaluacion.sincronizado);
		valores_evaluacion.put("FK_ID_USUARIO", evaluacion.fkIdUsuario);
		valores_evaluacion.put("FK_ID_EDIFICIO", evaluacion.fkIdEdificio);
		valores_evaluacion.put("FK_ID_CLASIFICACION_HABITABILIDAD",
				evaluacion.fkIdClasificacionHabitabilidad);
		// The model field is fkTipoEvaluacion, without the Id infix the other foreign-key fields
		// use.
		valores_evaluacion.put("FK_ID_TIPO_EVALUACION",
				evaluacion.fkTipoEvaluacion);
		return db.insertOrThrow("EVALUACION", null, valores_evaluacion);
	}

	/**
	 * INSERT into DESCRIPCION_ESTRUCTURA
	 */
	public long insertarDescripcionEstructura(DescripcionEstructura_ descripcionEstructura) {
		// Keyed by building rather than by evaluation, so every evaluation of the same building
		// shares these rows in the structure query.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_desc_est = new ContentValues();
		valores_desc_est.put("SINCRONIZADO", descripcionEstructura.sincronizado);
		valores_desc_est.put("FK_ID_EDIFICIO", descripcionEstructura.fkIdEdificio);
		valores_desc_est.put("FK_ID_TIPO_ENTREPISO", descripcionEstructura.fkIdTipoEntrepiso);
		valores_desc_est.put("FK_ID_TIPO_SIS_ESTRUCTURAL",
				descripcionEstructura.fkIdTipoSisEstructural);
		valores_desc_est.put("FK_ID_ANIO_CONSTRUCCION",
				descripcionEstructura.fkIdAnioConstruccion);
		return db.insertOrThrow("DESCRIPCION_ESTRUCTURA", null, valores_desc_est);
	}

	/**
	 * INSERT into RTA_ESTADO_EDIFICACION
	 */
	public long insertarRtaEstadoEdificacion(RtaEstadoEdificacion_ ree) {
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ree = new ContentValues();
		// The model field respuesta maps to RESPUESTA_EE, the column the summary exposes as
		// INSPECCION_EDIFICACION for question 49.
		valores_ree.put("RESPUESTA_EE", ree.respuesta);
		valores_ree.put("SINCRONIZADO", ree.sincronizado);
		valores_ree.put("FK_ID_ESTADO_EDIFICACION", ree.fkIdEstadoEdificacion);
		valores_ree.put("FK_ID_EVALUACION", ree.fkIdEvaluacion);
		return db.insertOrThrow("RTA_ESTADO_EDIFICACION", null, valores_ree);
	}

	/**
	 * INSERT into RTA_VISITA
	 */
	public long insertarRtaVisita(RtaVisita_ rvis) {
		// One row per answered visit question per evaluation; several rows can share the same
		// FK_ID_EVALUACION.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rvis = new ContentValues();
		valores_rvis.put("RESPUESTA_VISITA", rvis.respuestaVisita);
		valores_rvis.put("SINCRONIZADO", rvis.sincronizado);
		valores_rvis.put("FK_ID_VISITA", rvis.fkIdVisita);
		valores_rvis.put("FK_ID_EVALUACION", rvis.fkIdEvaluacion);
		return db.insertOrThrow("RTA_VISITA", null, valores_rvis);
	}

	/**
	 * INSERT into RTA_INTERVENCION
	 */
	public long insertarRtaIntervencion(RtaIntervencion_ rint) {
		// Same per-question answer shape as the other RTA_ tables, linking an intervention id to
		// the evaluation id.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rint = new ContentValues();
		valores_rint.put("RESPUESTA_INTERVENCION", rint.respuestaIntervencion);
		valores_rint.put("SINCRONIZADO", rint.sincronizado);
		valores_rint.put("FK_ID_INTERVENCION", rint.fkIdIntervencion);
		valores_rint.put("FK_ID_EVALUACION", rint.fkIdEvaluacion);
		return db.insertOrThrow("RTA_INTERVENCION", null, valores_rint);
	}

	/**
	 * INSERT into RTA_MEDIDAS_SEGURIDAD
	 */
	public long insertarRtaMedidasSeguridad(RtaMedidasSeguridad_ rms) {
		// Answer rows with FK_ID_MEDIDAS_SEGURIDAD 2 feed the summary's RESTRICCION_TRAFICO column
		// and can also be read one by one with listadoRtaMedSegporIdEvaluacionIdMedSeg.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rms = new ContentValues();
		valores_rms.put("RESPUESTA_MED_SEG", rms.respuestaMedSeg);
		valores_rms.put("SINCRONIZADO", rms.sincronizado);
		valores_rms.put("FK_ID_MEDIDAS_SEGURIDAD", rms.fkIdMedidasSeguridad);
		valores_rms.put("FK_ID_EVALUACION", rms.fkIdEvaluacion);
		return db.insertOrThrow("RTA_MEDIDAS_SEGURIDAD", null, valores_rms);
	}

	/**
	 * INSERT into RTA_CONDICIONES_PREEXISTENTES
	 */
	public long insertarRtaCondicionesPreexistentes(RtaCondicionesPreexistentes_ rcp) {
		// Stores one pre-existing-condition answer for the given evaluation and question id.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rcp = new ContentValues();
		valores_rcp.put("RESPUESTA_CP", rcp.respuestaCp);
		valores_rcp.put("SINCRONIZADO", rcp.sincronizado);
		valores_rcp.put("FK_ID_CONDICIONES_PREEXISTENTES",
				rcp.fkIdCondicionesPreexistentes);
		valores_rcp.put("FK_ID_EVALUACION", rcp.fkIdEvaluacion);
		return db.insertOrThrow("RTA_CONDICIONES_PREEXISTENTES", null, valores_rcp);
	}

	/**
	 * INSERT into EFECTO_OCUPANTES
	 */
	public long insertarEfectoOcupantes(EfectoOcupantes_ efeOcu) {
		// NUM_DAMNIFICADOS stored here is what the summary query returns under the alias
		// NUM_AFECTADOS.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_efe_ocu = new ContentValues();
		valores_efe_ocu.put("MUERTOS_HERIDOS", efeOcu.muertosHeridos);
		valores_efe_ocu.put("NUM_PERSONAS_FALLECIDAS", efeOcu.numPersonasFallecidas);
		valores_efe_ocu.put("NUM_HERIDOS", efeOcu.numHeridos);
		valores_efe_ocu.put("NUM_DAMNIFICADOS", efeOcu.numDamnificados);
		valores_efe_ocu.put("SINCRONIZADO", efeOcu.sincronizado);
		valores_efe_ocu.put("FK_ID_EVALUACION", efeOcu.fkIdEvaluacion);
		return db.insertOrThrow("EFECTO_OCUPANTES", null, valores_efe_ocu);
	}

	/**
	 * INSERT into CONTACTO
	 */
	public long insertarContacto(Contacto_ contacto) {
		// The summary query inner-joins CONTACTO, so an evaluation needs at least one contact row
		// to appear there.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_contacto = new ContentValues();
		valores_contacto.put("NOMBRE_CONTACTO", contacto.nombreContacto);
		valores_contacto.put("TELEFONO_CONTACTO", contacto.telefonoContacto);
		valores_contacto.put("CORREO_CONTACTO", contacto.correoContacto);
		valores_contacto.put("SINCRONIZADO", contacto.sincronizado);
		valores_contacto.put("FK_ID_EVALUACION", contacto.fkIdEvaluacion);
		return db.insertOrThrow("CONTACTO", null, valores_contacto);
	}

	/**
	 * INSERT into OCUPACION_EDIFICACION
	 */
	public long insertarOcupacionEdificacion(OcupacionEdificacion_ ocuedi) {
		// NUM_UNIDADES_NO_HABITABLES is selected by the summary query; the other counts are read
		// only through obtenerOcupacionEdificacionPorEvaluacionSincronizado.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_ocuedi = new ContentValues();
		valores_ocuedi.put("EDIFICACION_HABITADA", ocuedi.edificacionHabitada);
		valores_ocuedi.put("NUM_OCUPANTES", ocuedi.numOcupantes);
		valores_ocuedi.put("NUM_UNIDADES_EXISTENTES", ocuedi.numUnidadesExistentes);
		valores_ocuedi.put("NUM_UNIDADES_NO_HABITABLES", ocuedi.numUnidadesNoHabitables);
		valores_ocuedi.put("SINCRONIZADO", ocuedi.sincronizado);
		valores_ocuedi.put("FK_ID_EVALUACION", ocuedi.fkIdEvaluacion);
		return db.insertOrThrow("OCUPACION_EDIFICACION", null, valores_ocuedi);
	}

	/**
	 * INSERT into COMENTARIOS
	 */
	public long insertarComentarios(Comentarios_ comentarios) {
		// The summary query inner-joins COMENTARIOS too, so an evaluation with no comment row
		// produces no summary.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_comentarios = new ContentValues();
		valores_comentarios.put("RTA_COMENTARIO", comentarios.rtaComentario);
		valores_comentarios.put("SINCRONIZADO", comentarios.sincronizado);
		valores_comentarios.put("FK_ID_EVALUACION", comentarios.fkIdEvaluacion);
		return db.insertOrThrow("COMENTARIOS", null, valores_comentarios);
	}

	/**
	 * INSERT into INSPECTORES
	 */
	public long insertarInspectores(Inspectores_ inspectores) {
		// FECHA_EVALUACION is kept as text; both listings inner-join INSPECTORES, so an evaluation
		// without this row drops out of them.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_inspectores = new ContentValues();
		valores_inspectores.put("CODIGO_LIDER", inspectores.codigoLider);
		valores_inspectores.put("NOMBRE_LIDER", inspectores.nombreLider);
		valores_inspectores.put("NUM_EVALUADORES", inspectores.numEvaluadores);
		valores_inspectores.put("OTROS_INSPECTORES", inspectores.otrosInspectores);
		valores_inspectores.put("FECHA_EVALUACION", inspectores.fechaEvaluacion);
		valores_inspectores.put("SINCRONIZADO", inspectores.sincronizado);
		valores_inspectores.put("FK_ID_EVALUACION", inspectores.fkIdEvaluacion);
		return db.insertOrThrow("INSPECTORES", null, valores_inspectores);
	}


	/**
	 * SELECT statement of inspecciones by correo electronico
	 */
	public Cursor listadoInspeccionesPorCorreoUsuario(String correoUsuario) {
		// Lists one row per evaluation of the user with the given email, with building address,
		// name, habitability class, evaluation type and evaluation date.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		// All joins are inner, so an evaluation is listed only if its class, building, type,
		// inspectors row and user all exist; two inspectors rows for one evaluation list it twice.
		// Rows are ordered by the stored date text, compared as text in descending order.
		String sql = "SELECT EDIFICIO.DIRECCION,EDIFICIO.NOMENCLATURA,"
				+ "EDIFICIO.NOMBRE_EDIFICACION,CLASIFICACION_HABITABILIDAD.NOM_CLASIFICACION"
				+ ",TIPO_EVALUACION.NOMBRE_EVALUACION,INSPECTORES.FECHA_EVALUACION"
				+ " FROM EVALUACION"
				+ " INNER JOIN CLASIFICACION_HABITABILIDAD ON CLASIFICACION_HABITABILIDAD.ID_CLASIFICACION_HABITABILIDAD"
				+ "=EVALUACION.FK_ID_CLASIFICACION_HABITABILIDAD"
				+ " INNER JOIN EDIFICIO ON EDIFICIO.ID_EDIFICIO=EVALUACION.FK_ID_EDIFICIO"
				+ " INNER JOIN TIPO_EVALUACION ON TIPO_EVALUACION.ID_TIPO_EVALUACION=EVALUACION."
				+ "FK_ID_TIPO_EVALUACION"
				+ " INNER JOIN INSPECTORES ON INSPECTORES.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN USUARIO ON USUARIO.ID_USUARIO=EVALUACION.FK_ID_USUARIO"
				+ " WHERE USUARIO.CORREO_ELECTRONICO=?"
				+ " ORDER BY INSPECTORES.FECHA_EVALUACION DESC";
		System.out.println("consulta->" + sql);
		// The email is bound as a parameter rather than concatenated; a null argument becomes the
		// text "null" through String.valueOf and simply matches no user.
		String[] selectionArgs = {(String.valueOf(correoUsuario))};
		System.out.println("parar");
		// The caller owns the returned Cursor and must close it; an unknown email gives an empty
		// cursor, not null.
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}


	/**
	 * SELECT statement of inspecciones by documento
	 */
	public Cursor listadoInspeccionesPorDocumento(long documento) {
		// Same listing as by email but keyed on USUARIO.DOCUMENTO, with the evaluation id and sync
		// flag added so the caller can open or upload a single evaluation.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		// The evaluation date (dd/MM/yyyy HH:mm:ss) is rebuilt as yyyy-MM-dd HH:mm:ss so it sorts correctly
		String sql = "SELECT EDIFICIO.DIRECCION,EDIFICIO.NOMENCLATURA,"
				+ "EDIFICIO.NOMBRE_EDIFICACION,CLASIFICACION_HABITABILIDAD.NOM_CLASIFICACION"
				+ ",TIPO_EVALUACION.NOMBRE_EVALUACION"
				+ ",EVALUACION.ID_EVALUACION"
				+ ",EVALUACION.SINCRONIZADO"
				+ "," + "substr(INSPECTORES.FECHA_EVALUACION,7,4)||\"-\"||" +
				"substr(INSPECTORES.FECHA_EVALUACION,4,2)||\"-\"||" +
				"substr(INSPECTORES.FECHA_EVALUACION,1,2)||\" \"||" +
				"substr(INSPECTORES.FECHA_EVALUACION,12,2)||\":\"||" +
				"substr(INSPECTORES.FECHA_EVALUACION,15,2)||\":\"||" +
				"substr(INSPECTORES.FECHA_EVALUACION,18,2) as date"
				+ " FROM EVALUACION"
				+ " INNER JOIN CLASIFICACION_HABITABILIDAD ON CLASIFICACION_HABITABILIDAD.ID_CLASIFICACION_HABITABILIDAD"
				+ "=EVALUACION.FK_ID_CLASIFICACION_HABITABILIDAD"
				+ " INNER JOIN EDIFICIO ON EDIFICIO.ID_EDIFICIO=EVALUACION.FK_ID_EDIFICIO"
				+ " INNER JOIN TIPO_EVALUACION ON TIPO_EVALUACION.ID_TIPO_EVALUACION=EVALUACION."
				+ "FK_ID_TIPO_EVALUACION"
				+ " INNER JOIN INSPECTORES ON INSPECTORES.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN USUARIO ON USUARIO.ID_USUARIO=EVALUACION.FK_ID_USUARIO"
				+ " WHERE USUARIO.DOCUMENTO=?"
				+ " ORDER BY TIPO_EVALUACION.NOMBRE_EVALUACION ASC"
				+ ",date DESC";
		// The long document number is bound as its decimal text, for example 1234 as "1234".
		String[] selectionArgs = {(String.valueOf(documento))};
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}

	/**
	 * SELECT statement resumen of inspeccion by idEvaluacion
	 */
	public Cursor listadoResumenInspeccionPorIdEvaluacion(long idEvaluacion) {
		// Builds one summary row for a single evaluation by pulling fixed answers from several
		// tables.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		// Every join is inner, so the cursor is empty unless inspectors, contact, comments,
		// occupant effects, occupation, the answer to estado question 49 and the answer to safety
		// measure 2 all exist. Duplicate child rows multiply the result: two contact rows and two
		// comment rows give 2 x 2 = 4 rows. The aliases are the column names callers read.
		String sql = "SELECT EDIFICIO.DIRECCION,EDIFICIO.NOMENCLATURA,"

				+ "CLASIFICACION_HABITABILIDAD.NOM_CLASIFICACION,"
				+ "TIPO_EVALUACION.NOMBRE_EVALUACION,"
				+ "RTA_ESTADO_EDIFICACION.RESPUESTA_EE AS INSPECCION_EDIFICACION,"
				+ "RTA_MEDIDAS_SEGURIDAD.RESPUESTA_MED_SEG AS RESTRICCION_TRAFICO,"
				+ "EFECTO_OCUPANTES.NUM_DAMNIFICADOS AS NUM_AFECTADOS"
				+ ",OCUPACION_EDIFICACION.NUM_UNIDADES_NO_HABITABLES"
				+ ",EVALUACION.ID_EVALUACION"
				+ ",EVALUACION.SINCRONIZADO"
				+ ",CONTACTO.NOMBRE_CONTACTO, CONTACTO.TELEFONO_CONTACTO"
				+ ",INSPECTORES.FECHA_EVALUACION"
				+ ",COMENTARIOS.RTA_COMENTARIO"
				+ " FROM EVALUACION"
				+ " INNER JOIN CLASIFICACION_HABITABILIDAD ON CLASIFICACION_HABITABILIDAD.ID_CLASIFICACION_HABITABILIDAD"
				+ "=EVALUACION.FK_ID_CLASIFICACION_HABITABILIDAD"
				+ " INNER JOIN EDIFICIO ON EDIFICIO.ID_EDIFICIO=EVALUACION.FK_ID_EDIFICIO"
				+ " INNER JOIN TIPO_EVALUACION ON TIPO_EVALUACION.ID_TIPO_EVALUACION=EVALUACION."
				+ "FK_ID_TIPO_EVALUACION"
				+ " INNER JOIN INSPECTORES ON INSPECTORES.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN CONTACTO ON CONTACTO.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN COMENTARIOS ON COMENTARIOS.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN EFECTO_OCUPANTES ON EFECTO_OCUPANTES.FK_ID_EVALUACION=EVALUACION.ID_EVALUACION"
				+ " INNER JOIN OCUPACION_EDIFICACION ON OCUPACION_EDIFICACION.FK_ID_EVALUACION=EVALUACION."
				+ "ID_EVALUACION"
				+ " INNER JOIN RTA_ESTADO_EDIFICACION ON RTA_ESTADO_EDIFICACION.FK_ID_EVALUACION=EVALUACION."
				+ "ID_EVALUACION AND RTA_ESTADO_EDIFICACION.FK_ID_ESTADO_EDIFICACION=49"
				+ " INNER JOIN RTA_MEDIDAS_SEGURIDAD ON RTA_MEDIDAS_SEGURIDAD.FK_ID_EVALUACION=EVALUACION."
				+ "ID_EVALUACION AND FK_ID_MEDIDAS_SEGURIDAD=2"
				+ " INNER JOIN USUARIO ON USUARIO.ID_USUARIO=EVALUACION.FK_ID_USUARIO"
				+ " WHERE EVALUACION.ID_EVALUACION=?";
		// The evaluation id is bound as text and compared with EVALUACION.ID_EVALUACION.
		String[] selectionArgs = {(String.valueOf(idEvaluacion))};
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}

	/**
	 * SELECT statement descripcion estructura by idEvaluacion
	 */
	public Cursor listadoDescripcionEstructuraporIdEvaluacion(long idEvaluacion) {
		// Returns the structural system type text for an evaluation, found through its building.
		// Because DESCRIPCION_ESTRUCTURA is joined on the building id, a building with two
		// description rows yields two TIPO rows for every one of its evaluations. The EDIFICIO
		// join only drops evaluations whose building row is gone.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String sql = "SELECT TIPO_SIS_ESTRUCTURAL.TIPO"
				+ " FROM EVALUACION"
				+ " INNER JOIN EDIFICIO"
				+ " ON EDIFICIO.ID_EDIFICIO=EVALUACION"
				+ ".FK_ID_EDIFICIO"
				+ " INNER JOIN DESCRIPCION_ESTRUCTURA"
				+ " ON DESCRIPCION_ESTRUCTURA.FK_ID_EDIFICIO="
				+ "EVALUACION.FK_ID_EDIFICIO"
				+ " INNER JOIN TIPO_SIS_ESTRUCTURAL"
				+ " ON TIPO_SIS_ESTRUCTURAL.ID_TIPO_SIS_ESTRUCTURAL="
				+ "DESCRIPCION_ESTRUCTURA.FK_ID_TIPO_SIS_ESTRUCTURAL"
				+ " WHERE EVALUACION.ID_EVALUACION=?";
		String[] selectionArgs = {(String.valueOf(idEvaluacion))};
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}

	/**
	 * SELECT statement de respuesta de medida de seguridad by idEvaluacion and idMedSeg
	 */
	public Cursor listadoRtaMedSegporIdEvaluacionIdMedSeg(long idEvaluacion, long idMedSeg) {
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		// Yields an empty cursor when that measure was not answered for the evaluation and one row
		// per stored answer otherwise, so callers should check getCount or moveToFirst before
		// reading.
		String sql = "SELECT RTA_MEDIDAS_SEGURIDAD.RESPUESTA_MED_SEG"
				+ " FROM RTA_MEDIDAS_SEGURIDAD"
				+ " WHERE FK_ID_EVALUACION=? AND FK_ID_MEDIDAS_SEGURIDAD"
				+ "=?";
		// Both ids are passed in the order of the placeholders: evaluation first, then measure.
		String[] selectionArgs = {(String.valueOf(idEvaluacion)), String.valueOf(idMedSeg)};
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}

	/**
	 * SELECT statement resumen visita by idVisita idEvaluacion
	 */
	public Cursor listadoResumenVisitaPorIdEvaluacionIdVisita(long idEvaluacion, long idVisita) {
		// Same row-count rule as listadoRtaMedSegporIdEvaluacionIdMedSeg above: zero
		// rows for an unanswered visit question, several for repeated answers.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String sql = "SELECT RTA_VISITA.RESPUESTA_VISITA"
				+ " FROM RTA_VISITA"
				+ " WHERE RTA_VISITA.FK_ID_EVALUACION=? AND "
				+ "RTA_VISITA.FK_ID_VISITA=? ";
		// The argument order follows the placeholders, evaluation id first and visit id second,
		// even though the method name lists them the other way round.
		String[] selectionArgs = {(String.valueOf(idEvaluacion)), String.valueOf(idVisita)};
		Cursor c = db.rawQuery(sql, selectionArgs);
		return c;
	}


	/**
	 * SELECT statement of usuario by correo electronico
	 */
	public Cursor obtenerUsuarioPorCorreoUsuario(String correoUsuario) {
		// Existence check by email: only the id and email columns are fetched and at most one row
		// is returned, so an empty cursor means no user has that address.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_USUARIO", "CORREO_ELECTRONICO"};
		String selection = "CORREO_ELECTRONICO = ?";
		String[] selectionArgs = {(String.valueOf(correoUsuario))};
		// query takes the limit as a string; "1" stops after the first match even if the email
		// appears on several rows.
		String limit = "1";
		Cursor c = db.query("USUARIO", columnas, selection,
				selectionArgs, null, null, null, limit);
		return c;
	}


	/**
	 * SELECT statement of usuario by sincronizado
	 */
	public Cursor obtenerUsuarioPorSincronizado(String sincronizado) {
		// Returns every user row whose SINCRONIZADO equals the given value, with all stored
		// columns, in the order the database returns them.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_USUARIO", "PRIMER_NOMBRE", "SEGUNDO_NOMBRE",
				"PRIMER_APELLIDO", "SEGUNDO_APELLIDO", "DOCUMENTO",
				"CORREO_ELECTRONICO", "MOVIL", "FECHA_CREACION",
				"ULTIMO_INGRESO", "SINCRONIZADO"};
		String selection = "SINCRONIZADO = ?";
		// The flag is compared as the given text, so the caller must pass it in the same form it
		// was stored with.
		String[] selectionArgs = {(String.valueOf(sincronizado))};
		Cursor c = db.query("USUARIO", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of usuario by correo
	 */
	public Cursor obtenerUsuarioPorCorreo(String correo) {
		// Unlike obtenerUsuarioPorCorreoUsuario this fetches all columns and applies no limit, so
		// repeated emails return several rows.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_USUARIO", "PRIMER_NOMBRE", "SEGUNDO_NOMBRE",
				"PRIMER_APELLIDO", "SEGUNDO_APELLIDO", "DOCUMENTO",
				"CORREO_ELECTRONICO", "MOVIL", "FECHA_CREACION",
				"ULTIMO_INGRESO", "SINCRONIZADO"};
		String selection = "CORREO_ELECTRONICO = ?";
		String[] selectionArgs = {(String.valueOf(correo))};
		Cursor c = db.query("USUARIO", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of usuario by documento
	 */
	public Cursor obtenerUsuarioPorDocumento(long documento) {
		// Full user rows for a document number; no limit is applied.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_USUARIO", "PRIMER_NOMBRE", "SEGUNDO_NOMBRE",
				"PRIMER_APELLIDO", "SEGUNDO_APELLIDO", "DOCUMENTO",
				"CORREO_ELECTRONICO", "MOVIL", "FECHA_CREACION",
				"ULTIMO_INGRESO", "SINCRONIZADO"};
		String selection = "DOCUMENTO = ?";
		String[] selectionArgs = {(String.valueOf(documento))};
		Cursor c = db.query("USUARIO", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of evaluacion  by FK_ID_USUARIO and SINCRONIZADO
	 */
	public Cursor obtenerEvaluacionPorUsuarioSincronizado(Long usuario, String sincronizado) {
		// Returns the user's evaluations that have the given sync flag; a null usuario binds the
		// text "null" and matches nothing.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_EVALUACION", "SINCRONIZADO",
				"FK_ID_USUARIO", "FK_ID_EDIFICIO", "FK_ID_CLASIFICACION_HABITABILIDAD",
				"FK_ID_TIPO_EVALUACION"};
		String selection = "FK_ID_USUARIO = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(usuario)), String.valueOf(sincronizado)};
		Cursor c = db.query("EVALUACION", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of evaluacion  by FK_ID_USUARIO SINCRONIZADO and IdEvaluacion
	 */
	public Cursor obtenerEvaluacionPorUsuarioSincronizadoIdEvaluacion(Long usuario, String sincronizado, Long idEvaluacion) {
		// Narrows the previous lookup to one evaluation id, giving zero or one row while
		// ID_EVALUACION is the table key.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_EVALUACION", "SINCRONIZADO",
				"FK_ID_USUARIO", "FK_ID_EDIFICIO", "FK_ID_CLASIFICACION_HABITABILIDAD",
				"FK_ID_TIPO_EVALUACION"};
		String selection = "FK_ID_USUARIO = ? AND SINCRONIZADO = ? AND ID_EVALUACION =?";
		String[] selectionArgs = {(String.valueOf(usuario)), String.valueOf(sincronizado), String.valueOf(idEvaluacion)};
		Cursor c = db.query("EVALUACION", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of EDIFICIO by IdEdificio y SINCRONIZADO
	 */
	public Cursor obtenerEdificioPoridEdificioSincronizado(Long edificio, String sincronizado) {
		// Fetches a building only when both its id and its sync flag match, so an already flagged
		// building returns an empty cursor for a different flag value.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_EDIFICIO", "DIRECCION",
				"NOMENCLATURA", "LOCALIDAD", "BARRIO",
				"NOMBRE_EDIFICACION", "LATITUD", "LONGITUD",
				"IDEN_CATASTRAL", "USO_EDIFICACION", "USO_PLANTA_BAJA",
				"NIVELES_TERRENO", "SOTANO", "FRENTE",
				"FONDO", "SINCRONIZADO"};
		String selection = "ID_EDIFICIO = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(edificio)), String.valueOf(sincronizado)};
		Cursor c = db.query("EDIFICIO", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}


	/**
	 * SELECT statement of DESCRIPCION_ESTRUCTURA by  FK_ID_EDIFICIO
	 */
	public Cursor obtenerDescripcionEstructuraPorEdificio(Long edificio) {
		// Unlike the neighbouring lookups this filters on the building alone and ignores
		// SINCRONIZADO, returning every description row of the building.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_DESCRIPCION_ESTRUCTURA", "SINCRONIZADO",
				"FK_ID_EDIFICIO",
				"FK_ID_TIPO_ENTREPISO", "FK_ID_TIPO_SIS_ESTRUCTURAL",
				"FK_ID_ANIO_CONSTRUCCION"};
		String selection = "FK_ID_EDIFICIO = ?";
		String[] selectionArgs = {(String.valueOf(edificio))};
		Cursor c = db.query("DESCRIPCION_ESTRUCTURA", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of CONTACTO by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerContactoPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// Contact rows of one evaluation that carry the given sync flag.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_CONTACTO", "NOMBRE_CONTACTO",
				"TELEFONO_CONTACTO", "CORREO_CONTACTO", "SINCRONIZADO",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("CONTACTO", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of COMENTARIOS by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerComentariosPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// Comment rows of one evaluation that carry the given sync flag.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_COMENTARIOS", "RTA_COMENTARIO",
				"SINCRONIZADO", "FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("COMENTARIOS", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of INSPECTORES by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerInspectoresPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// Inspectors rows of one evaluation with the given flag, including the date text the
		// listings sort on.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_INSPECTORES", "CODIGO_LIDER",
				"NOMBRE_LIDER", "NUM_EVALUADORES", "OTROS_INSPECTORES",
				"FECHA_EVALUACION", "SINCRONIZADO", "FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("INSPECTORES", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of OCUPACION_EDIFICACION by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerOcupacionEdificacionPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// Occupation rows of one evaluation with the given flag, with all three unit and occupant
		// counts.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_OCUPACION_EDIFICACION", "EDIFICACION_HABITADA",
				"NUM_OCUPANTES", "NUM_UNIDADES_EXISTENTES",
				"NUM_UNIDADES_NO_HABITABLES",
				"SINCRONIZADO", "FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("OCUPACION_EDIFICACION", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of EFECTO_OCUPANTES by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerEfectoOcupantesPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// Occupant-effect rows of one evaluation with the given flag, including the counts the
		// summary aliases.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {" ID_EFECTO_OCUPANTES", "MUERTOS_HERIDOS",
				"NUM_PERSONAS_FALLECIDAS", "NUM_HERIDOS",
				"NUM_DAMNIFICADOS", "SINCRONIZADO",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("EFECTO_OCUPANTES", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of RTA_CONDICIONES_PREEXISTENTES by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerRtaCondicionesPreexistentesPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// All pre-existing-condition answers of one evaluation with the given flag, one row per
		// answered question.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_RTA_CONDICIONES_PREEXISTENTES", "RESPUESTA_CP",
				"SINCRONIZADO", "FK_ID_CONDICIONES_PREEXISTENTES",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("RTA_CONDICIONES_PREEXISTENTES", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of RTA_MEDIDAS_SEGURIDAD by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerRtaMedidasSeguridadPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// All safety-measure answers of one evaluation with the given flag, not only measure 2.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_RTA_MEDIDAS_SEGURIDAD ", "RESPUESTA_MED_SEG",
				"SINCRONIZADO", "FK_ID_MEDIDAS_SEGURIDAD",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("RTA_MEDIDAS_SEGURIDAD", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of RTA_ESTADO_EDIFICACION by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerRtaEstadoEdificacionPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// All building-state answers of one evaluation with the given flag, not only question 49.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_RTA_ESTADO_EDIFICACION", "RESPUESTA_EE",
				"SINCRONIZADO", "FK_ID_ESTADO_EDIFICACION",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("RTA_ESTADO_EDIFICACION", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of RTA_VISITA by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerRtaVisitaPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// All visit answers of one evaluation with the given flag.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_RTA_VISITA", "RESPUESTA_VISITA",
				"SINCRONIZADO", "FK_ID_VISITA",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("RTA_VISITA", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * SELECT statement of RTA_INTERVENCION by FK_ID_EVALUACION y SINCRONIZADO
	 */
	public Cursor obtenerRtaIntervencionPorEvaluacionSincronizado(Long evaluacion, String sincronizado) {
		// All intervention answers of one evaluation with the given flag.
		SQLiteDatabase db = baseDatos.getReadableDatabase();
		String[] columnas = {"ID_RTA_INTERVENCION", "RESPUESTA_INTERVENCION",
				"SINCRONIZADO", "FK_ID_INTERVENCION",
				"FK_ID_EVALUACION"};
		String selection = "FK_ID_EVALUACION = ? AND SINCRONIZADO = ?";
		String[] selectionArgs = {(String.valueOf(evaluacion)), String.valueOf(sincronizado)};
		Cursor c = db.query("RTA_INTERVENCION", columnas, selection,
				selectionArgs, null, null, null, null);
		return c;
	}

	/**
	 * UPDATE statement usuario by ID_USUARIO
	 */
	public boolean actualizarUsuarioIdUsuario(String ID_USUARIO, long newSincronizado) {
		// Sets only SINCRONIZADO on the user with this id; returns true when at least one row
		// changed and false when no row matched.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_usuario_actualizado = new ContentValues();
		valores_usuario_actualizado.put("SINCRONIZADO", newSincronizado);
		// Produces the clause "ID_USUARIO=?", with the id bound through whereArgs.
		String whereClause = String.format("%s=?", "ID_USUARIO");
		String[] whereArgs = {ID_USUARIO};
		int resultado = db.update("USUARIO", valores_usuario_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement EDIFICIO by ID_EDIFICIO
	 */
	public boolean actualizarEdificioIdEdificio(String ID_EDIFICIO, long newSincronizado) {
		// Sets SINCRONIZADO on the building with this id; false means no building had that id.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_edificio_actualizado = new ContentValues();
		valores_edificio_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "ID_EDIFICIO");
		String[] whereArgs = {ID_EDIFICIO};
		int resultado = db.update("EDIFICIO", valores_edificio_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement DESCRIPCION_ESTRUCTURA by FK_ID_EDIFICIO
	 */
	public boolean actualizarDescripcionEstructuraIdEdificio(String ID_EDIFICIO, long newSincronizado) {
		// Matches on FK_ID_EDIFICIO, so every description row of the building gets the new flag;
		// true if any row changed.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_descripcion_estructura_actualizado = new ContentValues();
		valores_descripcion_estructura_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EDIFICIO");
		String[] whereArgs = {ID_EDIFICIO};
		int resultado = db.update("DESCRIPCION_ESTRUCTURA", valores_descripcion_estructura_actualizado,
				whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement evaluacion by ID_EVALUACION
	 */
	public boolean actualizarEvaluacionIdEvaluacion(String ID_EVALUACION, long newSincronizado) {
		// Sets SINCRONIZADO on one evaluation; false means the id was not found.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_evaluacion_actualizado = new ContentValues();
		valores_evaluacion_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "ID_EVALUACION");
		String[] whereArgs = {ID_EVALUACION};
		int resultado = db.update("EVALUACION", valores_evaluacion_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement RTA_ESTADO_EDIFICACION by FK_ID_EVALUACION
	 */
	public boolean actualizarRtaEstadoEdificacionIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Matches on FK_ID_EVALUACION, so all building-state answers of the evaluation change
		// together; an evaluation with no answers returns false.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rtaEstadoEdificacion_actualizado = new ContentValues();
		valores_rtaEstadoEdificacion_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("RTA_ESTADO_EDIFICACION", valores_rtaEstadoEdificacion_actualizado,
				whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement RTA_VISITA by FK_ID_EVALUACION
	 */
	public boolean actualizarRtaVisitaIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags all visit answers of the evaluation at once; false when it has none.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rtaVisita_actualizado = new ContentValues();
		valores_rtaVisita_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("RTA_VISITA", valores_rtaVisita_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement RTA_INTERVENCION by FK_ID_EVALUACION
	 */
	public boolean actualizarRtaIntervencionIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags all intervention answers of the evaluation at once; false when it has none.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rtaIntervencion_actualizado = new ContentValues();
		valores_rtaIntervencion_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("RTA_INTERVENCION", valores_rtaIntervencion_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement RTA_MEDIDAS_SEGURIDAD by FK_ID_EVALUACION
	 */
	public boolean actualizarRtaMedidasSeguridadIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags all safety-measure answers of the evaluation at once; false when it has none.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rtaMedidasSeguridad_actualizado = new ContentValues();
		valores_rtaMedidasSeguridad_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("RTA_MEDIDAS_SEGURIDAD", valores_rtaMedidasSeguridad_actualizado,
				whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement RTA_CONDICIONES_PREEXISTENTES by FK_ID_EVALUACION
	 */
	public boolean actualizarRtaCondicionesPreexistentesIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags all pre-existing-condition answers of the evaluation at once; false when it has
		// none.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_rtaCondicionesPreexistentes_actualizado = new ContentValues();
		valores_rtaCondicionesPreexistentes_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("RTA_CONDICIONES_PREEXISTENTES", valores_rtaCondicionesPreexistentes_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement EFECTO_OCUPANTES by FK_ID_EVALUACION
	 */
	public boolean actualizarEfectoOcupantesIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags every occupant-effect row of the evaluation; false when none exist.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_EfectoOcupantes_actualizado = new ContentValues();
		valores_EfectoOcupantes_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("EFECTO_OCUPANTES", valores_EfectoOcupantes_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement OCUPACION_EDIFICACION by FK_ID_EVALUACION
	 */
	public boolean actualizarOcupacionEdificacionIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags every occupation row of the evaluation; false when none exist.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_OcupacionEdificacion_actualizado = new ContentValues();
		valores_OcupacionEdificacion_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("OCUPACION_EDIFICACION", valores_OcupacionEdificacion_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement CONTACTO by FK_ID_EVALUACION
	 */
	public boolean actualizarContactoIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags every contact row of the evaluation; false when none exist.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_Contacto_actualizado = new ContentValues();
		valores_Contacto_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("CONTACTO", valores_Contacto_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement COMENTARIOS by FK_ID_EVALUACION
	 */
	public boolean actualizarComentariosIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags every comment row of the evaluation; false when none exist.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_Comentarios_actualizado = new ContentValues();
		valores_Comentarios_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("COMENTARIOS", valores_Comentarios_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}

	/**
	 * UPDATE statement INSPECTORES by FK_ID_EVALUACION
	 */
	public boolean actualizarInspectoresIdEvaluacion(String FK_ID_EVALUACION, long newSincronizado) {
		// Flags every inspectors row of the evaluation; false when none exist.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_Inspectores_actualizado = new ContentValues();
		valores_Inspectores_actualizado.put("SINCRONIZADO", newSincronizado);
		String whereClause = String.format("%s=?", "FK_ID_EVALUACION");
		String[] whereArgs = {FK_ID_EVALUACION};
		int resultado = db.update("INSPECTORES", valores_Inspectores_actualizado, whereClause, whereArgs);
		return resultado > 0;
	}


	/**
	 * UPDATE of SINCRONIZADO in every table of the form by usuario, edificio and evaluacion
	 */
	public void actualizarDatosFormularioDB(long FK_ID_USUARIO, long FK_ID_EDIFICIO, long FK_ID_EVALUACION, long newSincronizado) {
		// The update helpers take their key as text for whereArgs, so the three ids are converted
		// once here. The fourteen updates that follow run one after another, each on its own, with
		// their boolean results dropped. A caller therefore cannot tell which tables matched, and
		// if one update throws, the tables already updated keep the new flag.
		String ID_USUARIO = Long.toString(FK_ID_USUARIO);
		String ID_EDIFICIO = Long.toString(FK_ID_EDIFICIO);
		String ID_EVALUACION = Long.toString(FK_ID_EVALUACION);

		//USUARIO
		actualizarUsuarioIdUsuario(ID_USUARIO, newSincronizado);

		//EDIFICIO
		actualizarEdificioIdEdificio(ID_EDIFICIO, newSincronizado);

		//DESCRIPCION_ESTRUCTURA
		actualizarDescripcionEstructuraIdEdificio(ID_EDIFICIO, newSincronizado);

		//EVALUACION
		actualizarEvaluacionIdEvaluacion(ID_EVALUACION, newSincronizado);

		//RTA_ESTADO_EDIFICACION
		actualizarRtaEstadoEdificacionIdEvaluacion(ID_EVALUACION, newSincronizado);

		//RTA_VISITA
		actualizarRtaVisitaIdEvaluacion(ID_EVALUACION, newSincronizado);

		//RTA_INTERVENCION
		actualizarRtaIntervencionIdEvaluacion(ID_EVALUACION, newSincronizado);

		//RTA_MEDIDAS_SEGURIDAD
		actualizarRtaMedidasSeguridadIdEvaluacion(ID_EVALUACION, newSincronizado);

		//RTA_CONDICIONES_PREEXISTENTES
		actualizarRtaCondicionesPreexistentesIdEvaluacion(ID_EVALUACION, newSincronizado);

		//EFECTO_OCUPANTES
		actualizarEfectoOcupantesIdEvaluacion(ID_EVALUACION, newSincronizado);

		//OCUPACION_EDIFICACION
		actualizarOcupacionEdificacionIdEvaluacion(ID_EVALUACION, newSincronizado);

		//CONTACTO
		actualizarContactoIdEvaluacion(ID_EVALUACION, newSincronizado);

		//COMENTARIOS
		actualizarComentariosIdEvaluacion(ID_EVALUACION, newSincronizado);

		//INSPECTORES
		actualizarInspectoresIdEvaluacion(ID_EVALUACION, newSincronizado);
	}


	/**
	 * UPDATE statement usuario by CORREO_ELECTRONICO
	 */
	public boolean actualizarFechaIngresoUsuario(Usuario_ usuario) {
		// Finds users by email and rewrites ULTIMO_INGRESO; every row with that email is updated,
		// and the result is true when at least one row changed.
		SQLiteDatabase db = baseDatos.getWritableDatabase();
		ContentValues valores_usuario = new ContentValues();
		// The email is written back with the same value it is matched on, so only ULTIMO_INGRESO
		// actually changes.
		valores_usuario.put("CORREO_ELECTRONICO", usuario.correoElectronico);
		valores_usuario.put("ULTIMO_INGRESO", usuario.ultimoIngreso);
		String whereClause = String.format("%s=?", "CORREO_ELECTRONICO");
		String[] whereArgs = {usuario.correoElectronico};
		// A null correoElectronico in whereArgs cannot be bound, so the user's email must be set
		// before this call.
		int resultado = db.update("USUARIO", valores_usuario, whereClause, whereArgs);
		return resultado > 0;
	}

}
