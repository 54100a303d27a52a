/*
 * Keeps the in-progress answers of a multi-section form on the device in one private
 * SharedPreferences file: one string identifier under KEY_FIRST_TIMEDB and many long values, each
 * under its own key. Each section has a create method that stages its values on the one editor
 * held by the instance and then commits at once, plus getters that each read one key and yield 0
 * when it was never written or has been cleared. Sections can be written in any order and
 * rewritten freely, because each writer only touches its own keys. closeFormFirstTimeDB wipes the
 * whole file, and logoutFirstTimeDB does the same before starting MainActivity.
 */
package com.teltator.ies.sessionsManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.teltator.ies.MainActivity;

import java.util.HashMap;

/**
 * Every instance opens the same preference file by name, so all instances see the same stored
 * values once a write is committed. Each instance has its own editor, so values staged but not yet
 * committed through one instance are not seen or written by another.
 */
public class FirstTimeDbManager {
    /**
     * Backing store for every getter; it is opened once in the constructor and never reassigned.
     */
    SharedPreferences prefFirstTimeDB;
    /**
     * One editor shared by the constructor, every writer and both clearing methods. Put calls pile
     * up in it until the next commit, so anything staged and not yet committed is written together
     * with whichever method commits next.
     */
    SharedPreferences.Editor editorFTDB;
    /**
     * Held so logoutFirstTimeDB can build its Intent and start an activity long after the
     * constructor has returned.
     */
    Context _context;
    /**
     * Passed as the mode argument of getSharedPreferences; 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0; // Modo Privado para que solo esta app pueda acceder al recurso

    // Nombre de sesión
    private static final String PREF_NAME = "FirstTimeDBPref";
    /**
     * Key of the flag the constructor stages as false; no method in this class reads it back or
     * sets it to anything else.
     */
    private static final String IS_LOGIN_FTDB = "IsLoggedIn";

    /**
     * The only string-valued key in the file. getFirstTimeDBDetails also uses it as the key of its
     * returned map, so callers look the identifier up with this same constant.
     */
    public static final String KEY_FIRST_TIMEDB = "firsttimedb";

    //INICIAN CLAVES INSPECCION PREVIA
    public static final String KEY_HABITABLE_ID ="habitableid";
    /**
     * Each key string is the exact name a long is saved under. Changing the text of one leaves
     * older saved values under the old name, where the matching getter no longer finds them and
     * returns 0.
     */
    public static final String KEY_RESTRINGIDO_ID ="restringidoid";
    public static final String KEY_NOHABITABLE_ID ="nohabitableid";
    public static final String KEY_PELIGROCOLAPSO_ID ="peligrocolapsoid";

    public static final String KEY_SIMULACRO_ID ="simulacroid";
    public static final String KEY_EVENTOSISMICO_ID ="eventosismicoid";

    /**
     * Key texts must stay distinct across all groups: if two constants shared a text, the writers
     * of both sections would overwrite each other's value and both getters would return whichever
     * was written last.
     */
    public static final String KEY_ESTRUCTURALES_ID ="estructuralesid";
    public static final String KEY_GEOTECNICOS_ID ="geotecnicosid";
    public static final String KEY_SERPUBLICOS_ID ="serpublicosid";

    public static final String KEY_ALCALDIA_ID ="alcaldiaid";
    public static final String KEY_POLICIA_ID ="policiaid";
    public static final String KEY_TRANSITO_ID ="transitoid";
    public static final String KEY_BOMBEROS_ID ="bomberosid";


                                                                                                    //INICIA CALIDAD CONSTRUCCION,POSE, CONF. PLANTA, ALTURA Y ESTRUCTURAL
    public static final String KEY_CALIDADCONSTRUCCION_ID ="calidadconstruccionid";
    /**
     * Written from the second argument of createCPConfiguracionSession; values are matched to keys
     * purely by argument position, not by parameter name.
     */
    public static final String KEY_POSEDIFMAN_ID ="posedifmanid";

    public static final String KEY_CONFPLANTA_ID ="confplantaid";
    public static final String KEY_CONFALTURA_ID ="confalturaid";
    public static final String KEY_CONFESTRUCTURAL_ID ="confestructuralid";


                                                                                    //TIPOSUELO, TIPOCIMENTACION, CALIDADCIMENTACION Y CONDICIONESTOPOGRAFICAS
    public static final String KEY_TIPOSUELO_ID ="tiposueloid";
    public static final String KEY_TIPOCIMENTACION_ID ="tipocimentacionid";
    public static final String KEY_CALIDADCIMENTACION_ID ="calidadcimentacionid";

    public static final String KEY_CONDICIONESTOPOGRAFICAS_ID ="condicionestopograficasid";

    //                                              INICIA TIPOCUBIERTA, AMARRECUBIERTA, COLUMNA CORTA, REPARACIONES Y REFORZAMIENTO ESTRUCTURAL
    public static final String KEY_TIPOCUBIERTA_ID ="tipocubiertaid";
    public static final String KEY_AMARRECUBIERTA_ID ="amarrecubiertaid";
    public static final String KEY_COLUMNACORTA_ID ="columnacortaid";
    public static final String KEY_CONCOLUMNASVIGAS_ID ="concolumnasvigasid";
    public static final String KEY_EVIANCELENE_ID ="evianceleneid";
    public static final String KEY_DANSISANT_ID ="dansisantid";
    /**
     * The text ends in "string", yet createCPOtrosSession stores a long under it and
     * getOtrosCPHuboreparacionID reads a long back, so the round trip matches; the suffix says
     * nothing about the stored type.
     */
    public static final String KEY_HUBOREPARACION_ID ="huboreparacionstring";
    /**
     * Same as the key above: a long is written and read under a text ending in "string".
     */
    public static final String KEY_REFORZAMIENTOESTRUCTURAL_ID ="reforzamientoestructuralstring";
                                                                                //MEDIDAS DE SEGURIDAD
    public static final String KEY_RESPASOPEATONES_ID ="respasopeatonesid";
    public static final String KEY_RESTRAFICOVEHICULAR_ID ="restraficovehicularid";
    public static final String KEY_APUNTALAR_ID ="apuntalarid";
    public static final String KEY_REMELEPELCAER_ID ="remelepelcaerid";
    public static final String KEY_EVAPAREDIF_ID ="evaparedifid";
    public static final String KEY_EVATOTEDIF_ID ="evatotedifid";
    public static final String KEY_EVAEDIFVEC_ID ="evaedifvecid";
    public static final String KEY_DESENE_ID ="deseneid";
    public static final String KEY_DESGAS_ID ="desgasid";
    public static final String KEY_DESAGU_ID ="desaguid";
    public static final String KEY_MANSUSPEL_ID ="mansuspelid";
    public static final String KEY_CUBPLATAL_ID ="cubplatalid";
    public static final String KEY_CONAGUESC_ID ="conaguescid";
    public static final String KEY_ESTPIELAD_ID ="estpieladid";
    public static final String KEY_APLICACIONMEDIDASSEGURIDAD_ID ="aplicacionmedidasseguridadid";

    //ANIO CONSTRUCCION
    public static final String KEY_ANIOCONSTRUCCION1_ID ="anioconstruccion1id";
    /**
     * The six year keys are always written together by createAnioConstruccionSession and read one
     * by one by the getACAnioconstruccion getters.
     */
    public static final String KEY_ANIOCONSTRUCCION2_ID ="anioconstruccion2id";
    public static final String KEY_ANIOCONSTRUCCION3_ID ="anioconstruccion3id";
    public static final String KEY_ANIOCONSTRUCCION4_ID ="anioconstruccion4id";
    public static final String KEY_ANIOCONSTRUCCION5_ID ="anioconstruccion5id";
    public static final String KEY_ANIOCONSTRUCCION6_ID ="anioconstruccion6id";
    //INICIA TABLA TIPO DE ELEMENTO
    public static final String KEY_TE1_ID = "te1id";
    /**
     * The ten TE keys are split over four writers: TE1 to TE3 by createTEConcretoSession, TE4 to
     * TE6 by createTEAceroSession, TE7 and TE8 by createTEMaderaSession, and TE9 and TE10 by
     * createTEOtrosSession.
     */
    public static final String KEY_TE2_ID = "te2id";
    public static final String KEY_TE3_ID = "te3id";
    public static final String KEY_TE4_ID = "te4id";
    public static final String KEY_TE5_ID = "te5id";
    public static final String KEY_TE6_ID = "te6id";
    public static final String KEY_TE7_ID = "te7id";
    public static final String KEY_TE8_ID = "te8id";
    public static final String KEY_TE9_ID = "te9id";
    public static final String KEY_TE10_ID = "te10id";
    //INICIA TABLA SISTEMA TIPO ELEMENTO
    public static final String KEY_TSE1_ID = "tse1id";
    /**
     * The seventeen TSE keys are split over six writers in numeric order: 1 to 4 concreto, 5 to 7
     * mamposteria, 8 to 10 acero, 11 and 12 madera, 13 and 14 bahareque, 15 to 17 otros.
     */
    public static final String KEY_TSE2_ID = "tse2id";
    public static final String KEY_TSE3_ID = "tse3id";
    public static final String KEY_TSE4_ID = "tse4id";
    public static final String KEY_TSE5_ID = "tse5id";
    public static final String KEY_TSE6_ID = "tse6id";
    public static final String KEY_TSE7_ID = "tse7id";
    public static final String KEY_TSE8_ID = "tse8id";
    public static final String KEY_TSE9_ID = "tse9id";
    public static final String KEY_TSE10_ID = "tse10id";
    public static final String KEY_TSE11_ID = "tse11id";
    public static final String KEY_TSE12_ID = "tse12id";
    public static final String KEY_TSE13_ID = "tse13id";
    public static final String KEY_TSE14_ID = "tse14id";
    public static final String KEY_TSE15_ID = "tse15id";
    public static final String KEY_TSE16_ID = "tse16id";
    public static final String KEY_TSE17_ID = "tse17id";
    //INICIA DATOS EGE, PG, DEA, DEE, PE, CGD
    public static final String KEY_COLAPSO_ID = "colapsoid";
    public static final String KEY_DESVIACION_ID = "desviacionid";
    /**
     * Separate from KEY_TIPOCIMENTACION_ID and KEY_CALIDADCIMENTACION_ID: it is written only by
     * createEGESession, so saving the cimentacion section does not change it.
     */
    public static final String KEY_CIMENTACION_ID = "cimentacionid";
    public static final String KEY_CEGE_ID = "cegeid";

    public static final String KEY_FALLATALUD_ID = "fallataludid";
    public static final String KEY_ASENTAMIENTO_ID = "asentamientoid";
    public static final String KEY_GRIETAS_ID = "grietasid";
    public static final String KEY_CPG_ID = "cpgid";

    /**
     * First of the thirteen keys written together by createDEASession, in the order declared here.
     */
    public static final String KEY_MURFACANT_ID = "murfacantid";
    public static final String KEY_VIDEXT_ID = "vidextid";
    public static final String KEY_ACAEXT_ID = "acaextid";
    public static final String KEY_MURDIV_ID = "murdivid";
    public static final String KEY_BAL_ID = "balid";
    public static final String KEY_CIERAS_ID = "cierasid";
    public static final String KEY_CUB_ID = "cubid";
    public static final String KEY_ESC_ID = "escid";
    public static final String KEY_INSAREG_ID = "insaregid";
    public static final String KEY_RG_ID = "rgid";
    public static final String KEY_DUCVEN_ID = "ducvenid";
    public static final String KEY_TANELE_ID = "taneleid";
    public static final String KEY_CDEA_ID = "cdeaid";

    /**
     * First of the twenty-two keys written by createDEESession: piso, then five each for Col, Vig,
     * Nud and Ent in N, L, M, F, S order, then KEY_CDEE_ID.
     */
    public static final String KEY_PISO_ID = "pisoid";
    public static final String KEY_COLN_ID = "colnid";
    public static final String KEY_COLL_ID = "collid";
    public static final String KEY_COLM_ID = "colmid";
    public static final String KEY_COLF_ID = "colfid";
    public static final String KEY_COLS_ID = "colsid";
    public static final String KEY_VIGN_ID = "vignid";
    public static final String KEY_VIGL_ID = "viglid";
    public static final String KEY_VIGM_ID = "vigmid";
    public static final String KEY_VIGF_ID = "vigfid";
    public static final String KEY_VIGS_ID = "vigsid";
    public static final String KEY_NUDN_ID = "nudnid";
    public static final String KEY_NUDL_ID = "nudlid";
    public static final String KEY_NUDM_ID = "nudmid";
    public static final String KEY_NUDF_ID = "nudfid";
    public static final String KEY_NUDS_ID = "nudsid";
    public static final String KEY_ENTN_ID = "entnid";
    public static final String KEY_ENTL_ID = "entlid";
    public static final String KEY_ENTM_ID = "entmid";
    public static final String KEY_ENTF_ID = "entfid";
    public static final String KEY_ENTS_ID = "entsid";
    public static final String KEY_CDEE_ID = "cdeeid";

    /**
     * The three PE keys and the five CGD keys below are each written as one group by
     * createPESession and createCGDSession.
     */
    public static final String KEY_EDVEC_ID = "edvecid";
    public static final String KEY_EVEADV_ID = "eveadvid";
    public static final String KEY_CPE_ID = "cpeid";

    public static final String KEY_CLACGD_ID = "clacgdid";
    public static final String KEY_CLAPRE_ID = "clapreid";
    public static final String KEY_INSEDIF_ID = "insedifid";
    public static final String KEY_PAA_ID = "paaid";
    public static final String KEY_CLP_ID = "clpid";

    /**
     * The Context must stay usable for as long as the instance is, because logoutFirstTimeDB later
     * starts an activity from it.
     */
    public FirstTimeDbManager(Context context){
        this._context = context;
        // Any Context in the app that opens PREF_NAME reaches the same stored data, which is how
        // separate instances share values.
        prefFirstTimeDB = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editorFTDB = prefFirstTimeDB.edit();
        // Only staged, not committed: the false flag reaches storage with the first later commit
        // on this editor, from whichever create or clearing method runs first, and never if the
        // instance commits nothing.
        editorFTDB.putBoolean(IS_LOGIN_FTDB,false);
    }

    /**
     * Guarda en la sesion el identificador de la primera base.
     * @param idProInspeccion identificador a guardar
     */
    public  void createFirstTimeSession(String idProInspeccion){
        // Overwrites any identifier saved earlier. commit writes to storage before returning, on
        // the calling thread, and its boolean result is not checked here.
        editorFTDB.putString(KEY_FIRST_TIMEDB,idProInspeccion);
        editorFTDB.commit();
    }

    /**
     * Stores the four habitability values in argument order. Like every writer here, it replaces
     * only its own keys and leaves the keys of other sections as they were.
     */
    public void createClasificacionHabitabilidadSession(long habitableid, long restringidoid, long nohabitableid, long peligrocolapsoid){
        editorFTDB.putLong(KEY_HABITABLE_ID,habitableid);
        editorFTDB.putLong(KEY_RESTRINGIDO_ID,restringidoid);
        editorFTDB.putLong(KEY_NOHABITABLE_ID,nohabitableid);
        editorFTDB.putLong(KEY_PELIGROCOLAPSO_ID,peligrocolapsoid);
        editorFTDB.commit();
        // Both log calls run after the commit returns, so they show only that the method got this
        // far, not whether the write succeeded.
        Log.i("clasHabitabilidad","SI");
        Log.i("Punto de control","punto control");
    }

    /**
     * Example: createTipoEvaluacionSession(5, 0) makes getEvaluacionSimulacroID return 5 and
     * getEvaluacionEventosismicoID return 0, and that 0 cannot be told apart from a key that was
     * never written.
     */
    public void createTipoEvaluacionSession(long simulacroid, long eventosismicoid){
        editorFTDB.putLong(KEY_SIMULACRO_ID,simulacroid);
        editorFTDB.putLong(KEY_EVENTOSISMICO_ID,eventosismicoid);
        editorFTDB.commit();
    }

    /**
     * Three values, stored in the order structural, geotechnical, public services; calling it
     * again replaces all three.
     */
    public void createVisitasSession(long estructuralesid, long geotecnicosid, long serpublicosid){
        editorFTDB.putLong(KEY_ESTRUCTURALES_ID,estructuralesid);
        editorFTDB.putLong(KEY_GEOTECNICOS_ID,geotecnicosid);
        editorFTDB.putLong(KEY_SERPUBLICOS_ID,serpublicosid);
        editorFTDB.commit();
    }

    /**
     * Arguments map to keys by position only, so the fourth argument always lands under
     * KEY_BOMBEROS_ID, whatever the caller meant by it.
     */
    public void createIntervencionSession(long alcaldiaid, long policiaid, long transitoid, long bomnberosid){
        editorFTDB.putLong(KEY_ALCALDIA_ID,alcaldiaid);
        editorFTDB.putLong(KEY_POLICIA_ID,policiaid);
        editorFTDB.putLong(KEY_TRANSITO_ID,transitoid);
        editorFTDB.putLong(KEY_BOMBEROS_ID,bomnberosid);
        editorFTDB.commit();
    }

    /**
     * Five longs are mapped by position. Because every argument has the same type, swapping two at
     * a call site still compiles and silently stores each value under the other's key.
     */
    public void createCPConfiguracionSession(long calidadconst, long posmedapl, long confplan, long confalt, long confestr){
        editorFTDB.putLong(KEY_CALIDADCONSTRUCCION_ID,calidadconst);
        editorFTDB.putLong(KEY_POSEDIFMAN_ID,posmedapl);
        editorFTDB.putLong(KEY_CONFPLANTA_ID,confplan);
        editorFTDB.putLong(KEY_CONFALTURA_ID,confalt);
        editorFTDB.putLong(KEY_CONFESTRUCTURAL_ID,confestr);
        editorFTDB.commit();
    }

    /**
     * Writes the four cimentacion-section keys. KEY_CIMENTACION_ID is a different key that
     * createEGESession owns, and this method leaves it untouched.
     */
    public void createCPCimentacionSession(long tiposuelo, long tipocimentacion, long calcimentacion, long condtopograficas){
        editorFTDB.putLong(KEY_TIPOSUELO_ID,tiposuelo);
        editorFTDB.putLong(KEY_TIPOCIMENTACION_ID,tipocimentacion);
        editorFTDB.putLong(KEY_CALIDADCIMENTACION_ID,calcimentacion);
        editorFTDB.putLong(KEY_CONDICIONESTOPOGRAFICAS_ID,condtopograficas);
        editorFTDB.commit();
    }

    /**
     * Eight values; the last two go under the two keys whose text ends in "string", and they are
     * still stored as longs.
     */
    public void createCPOtrosSession(long tipocubierta, long amrarrecubierta, long columcorta, long convigas, long evianceleneleva, long dansisant, long hubo, long refor){
        editorFTDB.putLong(KEY_TIPOCUBIERTA_ID,tipocubierta);
        editorFTDB.putLong(KEY_AMARRECUBIERTA_ID,amrarrecubierta);
        editorFTDB.putLong(KEY_COLUMNACORTA_ID,columcorta);
        editorFTDB.putLong(KEY_CONCOLUMNASVIGAS_ID,convigas);
        editorFTDB.putLong(KEY_EVIANCELENE_ID,evianceleneleva);
        editorFTDB.putLong(KEY_DANSISANT_ID,dansisant);
        editorFTDB.putLong(KEY_HUBOREPARACION_ID,hubo);
        editorFTDB.putLong(KEY_REFORZAMIENTOESTRUCTURAL_ID,refor);
        editorFTDB.commit();
    }

    /**
     * Fifteen positional longs. Example: passing desgas and desagu in swapped order stores each
     * under the other's key, and getMedidasseguridadDesgasID then returns the water value without
     * any error.
     */
    public void createMedidasSeguridadSession(long respaso, long resvehi, long apun, long remelepelcaer, long evaparedif, long evatotedif, long evaedifvec, long desene, long desgas, long desagu, long mansuspel, long cubplatal, long conasgu, long estpielad, long aplicmedseg){
        editorFTDB.putLong(KEY_RESPASOPEATONES_ID,respaso);
        editorFTDB.putLong(KEY_RESTRAFICOVEHICULAR_ID,resvehi);
        editorFTDB.putLong(KEY_APUNTALAR_ID,apun);
        editorFTDB.putLong(KEY_REMELEPELCAER_ID,remelepelcaer);
        editorFTDB.putLong(KEY_EVAPAREDIF_ID,evaparedif);
        editorFTDB.putLong(KEY_EVATOTEDIF_ID,evatotedif);
        editorFTDB.putLong(KEY_EVAEDIFVEC_ID,evaedifvec);
        editorFTDB.putLong(KEY_DESENE_ID,desene);
        editorFTDB.putLong(KEY_DESGAS_ID,desgas);
        editorFTDB.putLong(KEY_DESAGU_ID,desagu);
        editorFTDB.putLong(KEY_MANSUSPEL_ID,mansuspel);
        editorFTDB.putLong(KEY_CUBPLATAL_ID,cubplatal);
        editorFTDB.putLong(KEY_CONAGUESC_ID,conasgu);
        editorFTDB.putLong(KEY_ESTPIELAD_ID,estpielad);
        editorFTDB.putLong(KEY_APLICACIONMEDIDASSEGURIDAD_ID,aplicmedseg);
        editorFTDB.commit();
    }

    /**
     * The six year values are replaced together as one set; a later call with fewer meaningful
     * values must still pass all six, or older numbers stay in the keys it skips.
     */
    public void createAnioConstruccionSession(long anio1, long anio2, long anio3, long anio4, long anio5, long anio6){
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION1_ID,anio1);
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION2_ID,anio2);
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION3_ID,anio3);
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION4_ID,anio4);
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION5_ID,anio5);
        editorFTDB.putLong(KEY_ANIOCONSTRUCCION6_ID,anio6);
        editorFTDB.commit();
    }

    /**
     * Owns TE1 to TE3. A new field needs a key after TE10, since existing
     * numbers are already in stored files.
     */
    public void createTEConcretoSession(long pmpe, long papep, long refc){
        // All three values are staged before the single commit below, so they reach storage in one
        // write together with anything else pending on the editor.
        editorFTDB.putLong(KEY_TE1_ID,pmpe);
        editorFTDB.putLong(KEY_TE2_ID,papep);
        editorFTDB.putLong(KEY_TE3_ID,refc);
        editorFTDB.commit();
    }

    /**
     * Continues the TE numbering at TE4 to TE6, so the TE keys of different materials never
     * overlap.
     */
    public void createTEAceroSession(long lcacero,long vigasacero,long colacero){
        editorFTDB.putLong(KEY_TE4_ID,lcacero);
        editorFTDB.putLong(KEY_TE5_ID,vigasacero);
        editorFTDB.putLong(KEY_TE6_ID,colacero);
        editorFTDB.commit();
    }

    /**
     * Stores TE7 and TE8; the other TE writers leave these two untouched.
     */
    public void createTEMaderaSession(long vigasmadera,long colmadera){
        editorFTDB.putLong(KEY_TE7_ID,vigasmadera);
        editorFTDB.putLong(KEY_TE8_ID,colmadera);
        editorFTDB.commit();
    }

    /**
     * The parameter is named mezcla here and in createSTEOtrosSession, but here it goes under
     * KEY_TE9_ID and there under KEY_TSE15_ID, so the two values are kept apart.
     */
    public void createTEOtrosSession(long mezcla,long otros){
        editorFTDB.putLong(KEY_TE9_ID,mezcla);
        editorFTDB.putLong(KEY_TE10_ID,otros);
        editorFTDB.commit();
    }

    /**
     * First TSE writer, covering TSE1 to TSE4; together the six TSE writers cover all seventeen
     * TSE keys with no gaps and no overlap.
     */
    public void createSTEConcretoSession(long pc,long me,long elementosluzdyf,long elementosrep){
        editorFTDB.putLong(KEY_TSE1_ID,pc);
        editorFTDB.putLong(KEY_TSE2_ID,me);
        editorFTDB.putLong(KEY_TSE3_ID,elementosluzdyf);
        editorFTDB.putLong(KEY_TSE4_ID,elementosrep);
        editorFTDB.commit();
    }

    /**
     * Stores TSE5 to TSE7 in argument order.
     */
    public void createSTEMamposteriaSession(long mamposreci, long mamposrefo, long mamponorefo){
        editorFTDB.putLong(KEY_TSE5_ID,mamposreci);
        editorFTDB.putLong(KEY_TSE6_ID,mamposrefo);
        editorFTDB.putLong(KEY_TSE7_ID,mamponorefo);
        editorFTDB.commit();
    }

    /**
     * Stores TSE8 to TSE10 in argument order.
     */
    public void createSTEAceroSession(long pcelementos, long puelementos, long pcessentric){
        editorFTDB.putLong(KEY_TSE8_ID,pcelementos);
        editorFTDB.putLong(KEY_TSE9_ID,puelementos);
        editorFTDB.putLong(KEY_TSE10_ID,pcessentric);
        editorFTDB.commit();
    }

    /**
     * Stores TSE11 and TSE12.
     */
    public void createSTEMaderaSession(long pmaderaprev,long pmaderaemp){
        editorFTDB.putLong(KEY_TSE11_ID,pmaderaprev);
        editorFTDB.putLong(KEY_TSE12_ID,pmaderaemp);
        editorFTDB.commit();
    }

    /**
     * Stores TSE13 and TSE14.
     */
    public void createSTEBaharequeSession(long mabahabit,long manobahabit){
        editorFTDB.putLong(KEY_TSE13_ID,mabahabit);
        editorFTDB.putLong(KEY_TSE14_ID,manobahabit);
        editorFTDB.commit();
    }

    /**
     * Stores the last three TSE keys, TSE15 to TSE17.
     */
    public void createSTEOtrosSession(long mezcla, long combina, long otro){
        editorFTDB.putLong(KEY_TSE15_ID,mezcla);
        editorFTDB.putLong(KEY_TSE16_ID,combina);
        editorFTDB.putLong(KEY_TSE17_ID,otro);
        editorFTDB.commit();
    }

    /**
     * Four values; the third goes under KEY_CIMENTACION_ID, which is separate from the keys of the
     * cimentacion section.
     */
    public void createEGESession(long colapso,long desv,long cimen, long cege){
        editorFTDB.putLong(KEY_COLAPSO_ID,colapso);
        editorFTDB.putLong(KEY_DESVIACION_ID,desv);
        editorFTDB.putLong(KEY_CIMENTACION_ID,cimen);
        editorFTDB.putLong(KEY_CEGE_ID,cege);
        editorFTDB.commit();
    }

    /**
     * Four values stored in the order fallatalud, asentamiento, grietas, cpg.
     */
    public void createPGSession(long fallatalud,long asen,long grietas, long cpg){
        editorFTDB.putLong(KEY_FALLATALUD_ID,fallatalud);
        editorFTDB.putLong(KEY_ASENTAMIENTO_ID,asen);
        editorFTDB.putLong(KEY_GRIETAS_ID,grietas);
        editorFTDB.putLong(KEY_CPG_ID,cpg);
        editorFTDB.commit();
    }

    /**
     * Thirteen positional values; rgMetr goes under KEY_RG_ID and the last argument goes under
     * KEY_CDEA_ID.
     */
    public void createDEASession(long murfacan, long videx, long acaex, long mudiv, long bal, long cierasex, long cub, long esc, long instreg, long rgMetr, long ducventi, long tan, long cdea){
        editorFTDB.putLong(KEY_MURFACANT_ID,murfacan);
        editorFTDB.putLong(KEY_VIDEXT_ID,videx);
        editorFTDB.putLong(KEY_ACAEXT_ID,acaex);
        editorFTDB.putLong(KEY_MURDIV_ID,mudiv);
        editorFTDB.putLong(KEY_BAL_ID,bal);
        editorFTDB.putLong(KEY_CIERAS_ID,cierasex);
        editorFTDB.putLong(KEY_CUB_ID,cub);
        editorFTDB.putLong(KEY_ESC_ID,esc);
        editorFTDB.putLong(KEY_INSAREG_ID,instreg);
        editorFTDB.putLong(KEY_RG_ID,rgMetr);
        editorFTDB.putLong(KEY_DUCVEN_ID,ducventi);
        editorFTDB.putLong(KEY_TANELE_ID,tan);
        editorFTDB.putLong(KEY_CDEA_ID,cdea);
        editorFTDB.commit();
    }

    //DEE RECEPCION DE DATOS
    public void createDEESession(long piso, long ColN, long ColL, long ColM, long ColF, long ColS, long VigN, long VigL, long VigM, long VigF, long VigS, long NudN, long NudL, long NudM, long NudF, long NudS, long EntN, long EntL, long EntM, long EntF, long EntS, long cde){
        // Twenty-two values in one commit: piso first, then the Col, Vig, Nud and Ent groups of
        // five in N, L, M, F, S order, and finally cde under KEY_CDEE_ID.
        editorFTDB.putLong(KEY_PISO_ID,piso);
        editorFTDB.putLong(KEY_COLN_ID,ColN);
        editorFTDB.putLong(KEY_COLL_ID,ColL);
        editorFTDB.putLong(KEY_COLM_ID,ColM);
        editorFTDB.putLong(KEY_COLF_ID,ColF);
        editorFTDB.putLong(KEY_COLS_ID,ColS);
        editorFTDB.putLong(KEY_VIGN_ID,VigN);
        editorFTDB.putLong(KEY_VIGL_ID,VigL);
        editorFTDB.putLong(KEY_VIGM_ID,VigM);
        editorFTDB.putLong(KEY_VIGF_ID,VigF);
        editorFTDB.putLong(KEY_VIGS_ID,VigS);
        editorFTDB.putLong(KEY_NUDN_ID,NudN);
        editorFTDB.putLong(KEY_NUDL_ID,NudL);
        editorFTDB.putLong(KEY_NUDM_ID,NudM);
        editorFTDB.putLong(KEY_NUDF_ID,NudF);
        editorFTDB.putLong(KEY_NUDS_ID,NudS);
        editorFTDB.putLong(KEY_ENTN_ID,EntN);
        editorFTDB.putLong(KEY_ENTL_ID,EntL);
        editorFTDB.putLong(KEY_ENTM_ID,EntM);
        editorFTDB.putLong(KEY_ENTF_ID,EntF);
        editorFTDB.putLong(KEY_ENTS_ID,EntS);
        editorFTDB.putLong(KEY_CDEE_ID,cde);
        editorFTDB.commit();
    }

    /**
     * Three values stored in the order edVec, eveAdv, claPE.
     */
    public void createPESession(long edVec, long eveAdv, long claPE){
        editorFTDB.putLong(KEY_EDVEC_ID,edVec);
        editorFTDB.putLong(KEY_EVEADV_ID,eveAdv);
        editorFTDB.putLong(KEY_CPE_ID,claPE);
        editorFTDB.commit();
    }

    /**
     * Five values; the first goes under KEY_CLACGD_ID and the last, ccpre, goes under KEY_CLP_ID.
     */
    public void createCGDSession(long cgd, long cpre, long ins, long paa, long ccpre){
        editorFTDB.putLong(KEY_CLACGD_ID,cgd);
        editorFTDB.putLong(KEY_CLAPRE_ID,cpre);
        editorFTDB.putLong(KEY_INSEDIF_ID,ins);
        editorFTDB.putLong(KEY_PAA_ID,paa);
        editorFTDB.putLong(KEY_CLP_ID,ccpre);
        editorFTDB.commit();
    }

    // RETORNO DE DATOS DE LA SESION
    public HashMap<String, String> getFirstTimeDBDetails(){
        // Builds a new one-entry map on each call, so changing it has no effect on storage. The
        // value is the stored identifier, or the empty default given here when none is saved, for
        // example right after either clearing method.
        HashMap<String,String> firstTimeDBForm = new HashMap<String, String>();

        firstTimeDBForm.put(KEY_FIRST_TIMEDB,prefFirstTimeDB.getString(KEY_FIRST_TIMEDB,""));

        return firstTimeDBForm;
    }

    //CERRAR TODAS LAS SESIONES
    public void logoutFirstTimeDB(){
        // clear removes every key in the file, including the identifier and the values of all
        // sections. Committing before startActivity makes the wipe durable before MainActivity can
        // read anything.
        editorFTDB.clear();
        editorFTDB.commit();

        //Lleva al usuario a MainActivity
        Intent i = new Intent(_context, MainActivity.class);

        // If MainActivity already runs in the task, the activities above it are finished, so the
        // user cannot go back into the cleared form.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Needed because _context may be a Context that is not an Activity, and starting an
        // activity from such a context requires a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _context.startActivity(i);
    }

    //BORRAR DATOS DE LA SESION ACTUAL
    public void closeFormFirstTimeDB(){
        // Same wipe as logoutFirstTimeDB, with no navigation. Afterwards every long getter returns
        // 0, and getFirstTimeDBDetails returns the empty default.
        editorFTDB.clear();
        editorFTDB.commit();
    }

    //INICIA GETTAL HABITABILIDAD
    public long getCHHabitableID(){
        // Reads with a default of 0, so an unwritten key, a cleared key and a stored 0 all look
        // the same; every long getter below works this way. If a key ever held a value of another
        // type, getLong would throw ClassCastException instead of returning the default.
        return prefFirstTimeDB.getLong(KEY_HABITABLE_ID,0);
    }
    public long getCHRestringidoID(){
        return prefFirstTimeDB.getLong(KEY_RESTRINGIDO_ID,0);
    }
    public long getCHNohabitableID(){
        return prefFirstTimeDB.getLong(KEY_NOHABITABLE_ID,0);
    }
    public long getCHPeligrocolapsoID(){
        return prefFirstTimeDB.getLong(KEY_PELIGROCOLAPSO_ID,0);
    }

    //INICIA GETTALS TIPOS DE EVALUACION
    public long getEvaluacionSimulacroID(){
        // Values written by createTipoEvaluacionSession, or 0 before it has run.
        return prefFirstTimeDB.getLong(KEY_SIMULACRO_ID,0);
    }
    public long getEvaluacionEventosismicoID(){
        return prefFirstTimeDB.getLong(KEY_EVENTOSISMICO_ID,0);
    }

    //INICIA GETTALS VISITAS A OTRAS INSTITUCIONES
    public long getVisitaEstructuralesID(){
        // Values written by createVisitasSession, or 0 before it has run.
        return prefFirstTimeDB.getLong(KEY_ESTRUCTURALES_ID,0);
    }
    public long getVisitaGeotecnicosID(){
        return prefFirstTimeDB.getLong(KEY_GEOTECNICOS_ID,0);
    }
    public long getVisitaSerpublicosID(){
        return prefFirstTimeDB.getLong(KEY_SERPUBLICOS_ID,0);
    }

    //INICIA GETTALS INTERVENCIONES
    public long getIntervencionAlcaldiaID(){
        // Values written by createIntervencionSession, read back one key per getter.
        return prefFirstTimeDB.getLong(KEY_ALCALDIA_ID,0);
    }
    public long getIntervencionPoliciaID(){
        return prefFirstTimeDB.getLong(KEY_POLICIA_ID,0);
    }
    public long getIntervencionTransitoID(){
        return prefFirstTimeDB.getLong(KEY_TRANSITO_ID,0);
    }
    public long getIntervencionBomberosID(){
        return prefFirstTimeDB.getLong(KEY_BOMBEROS_ID,0);
    }

    //INICIA GETTALS CONFIGURACION
    public long getConfiguracionCalidadconstruccionID(){
        // Values written by createCPConfiguracionSession; the second getter below returns that
        // method's second argument.
        return prefFirstTimeDB.getLong(KEY_CALIDADCONSTRUCCION_ID,0);
    }
    public long getConfiguracionCPPosedifmanID(){
        return prefFirstTimeDB.getLong(KEY_POSEDIFMAN_ID,0);
    }
    public long getConfiguracionCPConfplantaID(){
        return prefFirstTimeDB.getLong(KEY_CONFPLANTA_ID,0);
    }
    public long getConfiguracionCPConfalturaID(){
        return prefFirstTimeDB.getLong(KEY_CONFALTURA_ID,0);
    }
    public long getConfiguracionCPConfestructuralID(){
        return prefFirstTimeDB.getLong(KEY_CONFESTRUCTURAL_ID,0);
    }

    //INICIA GET TALS CIMENTACION
    public long getCimentacionCPTiposueloID(){
        // Values written by createCPCimentacionSession; KEY_CIMENTACION_ID is read by
        // getEGECimentacionID instead.
        return prefFirstTimeDB.getLong(KEY_TIPOSUELO_ID,0);
    }
    public long getCimentacionCPTipocimentacionID(){
        return prefFirstTimeDB.getLong(KEY_TIPOCIMENTACION_ID,0);
    }
    public long getCimentacionCPCalidadcimentacionID(){
        return prefFirstTimeDB.getLong(KEY_CALIDADCIMENTACION_ID,0);
    }
    public long getCimentacionCPCondicionestopograficasID(){
        return prefFirstTimeDB.getLong(KEY_CONDICIONESTOPOGRAFICAS_ID,0);
    }

    //INICIAN GETTALS OTROS
    public long getOtrosCPTipocubiertaID(){
        // Values written by createCPOtrosSession, one getter per key.
        return prefFirstTimeDB.getLong(KEY_TIPOCUBIERTA_ID,0);
    }
    public long getOtrosCPAmarrecubiertaID(){
        return prefFirstTimeDB.getLong(KEY_AMARRECUBIERTA_ID,0);
    }
    public long getOtrosCPColumnacortaID(){
        return prefFirstTimeDB.getLong(KEY_COLUMNACORTA_ID,0);
    }
    public long getOtrosCPConcolumnasvigasID(){
        return prefFirstTimeDB.getLong(KEY_CONCOLUMNASVIGAS_ID,0);
    }
    public long getOtrosCPEvianceleneID(){
        return prefFirstTimeDB.getLong(KEY_EVIANCELENE_ID,0);
    }
    public long getOtrosCPDansisantID(){
        return prefFirstTimeDB.getLong(KEY_DANSISANT_ID,0);
    }
    public long getOtrosCPHuboreparacionID(){
        // Reads a long under the key whose text ends in "string", matching how
        // createCPOtrosSession stores it.
        return prefFirstTimeDB.getLong(KEY_HUBOREPARACION_ID,0);
    }
    public long getOtrosCPReforzamientoestructuralID(){
        return prefFirstTimeDB.getLong(KEY_REFORZAMIENTOESTRUCTURAL_ID,0);
    }

    //INICIAN GETTALS MEDIDAS DE SEGURIDAD
    public long getMedidasseguridadRespasopeatonesID(){
        // The fifteen values written by createMedidasSeguridadSession, returned in the same order
        // as that method's arguments.
        return prefFirstTimeDB.getLong(KEY_RESPASOPEATONES_ID,0);
    }
    public long getMedidasseguridadRestraficovehicularID(){
        return prefFirstTimeDB.getLong(KEY_RESTRAFICOVEHICULAR_ID,0);
    }
    public long getMedidasseguridadApuntalarID(){
        return prefFirstTimeDB.getLong(KEY_APUNTALAR_ID,0);
    }
    public long getMedidasseguridadRemelepelcaerID(){
        return prefFirstTimeDB.getLong(KEY_REMELEPELCAER_ID,0);
    }
    public long getMedidasseguridadEvaparedifID(){
        return prefFirstTimeDB.getLong(KEY_EVAPAREDIF_ID,0);
    }
    public long getMedidasseguridadEvatotedifID(){
        return prefFirstTimeDB.getLong(KEY_EVATOTEDIF_ID,0);
    }
    public long getMedidasseguridadEvaedifvecID(){
        return prefFirstTimeDB.getLong(KEY_EVAEDIFVEC_ID,0);
    }
    public long getMedidasseguridadDeseneID(){
        return prefFirstTimeDB.getLong(KEY_DESENE_ID,0);
    }
    public long getMedidasseguridadDesgasID(){
        return prefFirstTimeDB.getLong(KEY_DESGAS_ID,0);
    }
    public long getMedidasseguridadDesaguID(){
        return prefFirstTimeDB.getLong(KEY_DESAGU_ID,0);
    }
    public long getMedidasseguridadMansuspelID(){
        return prefFirstTimeDB.getLong(KEY_MANSUSPEL_ID,0);
    }
    public long getMedidasseguridadCubplatalID(){
        return prefFirstTimeDB.getLong(KEY_CUBPLATAL_ID,0);
    }
    public long getMedidasseguridadConaguescID(){
        return prefFirstTimeDB.getLong(KEY_CONAGUESC_ID,0);
    }
    public long getMedidasseguridadEstpieladID(){
        return prefFirstTimeDB.getLong(KEY_ESTPIELAD_ID,0);
    }
    public long getMedidasseguridadAplicacionmedidasseguridadID(){
        return prefFirstTimeDB.getLong(KEY_APLICACIONMEDIDASSEGURIDAD_ID,0);
    }

    // ANIO_CONSTRUCCION
    public long getACAnioconstruccion1ID(){
        // Year values written together by createAnioConstruccionSession; each is 0 until that
        // method runs.
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION1_ID,0);
    }
    public long getACAnioconstruccion2ID(){
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION2_ID,0);
    }
    public long getACAnioconstruccion3ID(){
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION3_ID,0);
    }
    public long getACAnioconstruccion4ID(){
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION4_ID,0);
    }
    public long getACAnioconstruccion5ID(){
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION5_ID,0);
    }
    public long getACAnioconstruccion6ID(){
        return prefFirstTimeDB.getLong(KEY_ANIOCONSTRUCCION6_ID,0);
    }

    // TABLA TIPO DE ELEMENTO
    public long getTETe1ID(){
        // TE getters are numbered like the keys, not by writer, so getTETe4ID returns the first
        // argument of createTEAceroSession.
        return prefFirstTimeDB.getLong(KEY_TE1_ID,0);
    }
    public long getTETe2ID(){
        return prefFirstTimeDB.getLong(KEY_TE2_ID,0);
    }
    public long getTETe3ID(){
        return prefFirstTimeDB.getLong(KEY_TE3_ID,0);
    }
    public long getTETe4ID(){
        return prefFirstTimeDB.getLong(KEY_TE4_ID,0);
    }
    public long getTETe5ID(){
        return prefFirstTimeDB.getLong(KEY_TE5_ID,0);
    }
    public long getTETe6ID(){
        return prefFirstTimeDB.getLong(KEY_TE6_ID,0);
    }
    public long getTETe7ID(){
        return prefFirstTimeDB.getLong(KEY_TE7_ID,0);
    }
    public long getTETe8ID(){
        return prefFirstTimeDB.getLong(KEY_TE8_ID,0);
    }
    public long getTETe9ID(){
        return prefFirstTimeDB.getLong(KEY_TE9_ID,0);
    }
    public long getTETe10ID(){
        return prefFirstTimeDB.getLong(KEY_TE10_ID,0);
    }

    //GETTALES TABLA STE
    public long getSTETse1ID(){
        // TSE getters follow the key numbers; for example getSTETse8ID returns the first argument
        // of createSTEAceroSession.
        return  prefFirstTimeDB.getLong(KEY_TSE1_ID,0);
    }
    public long getSTETse2ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE2_ID,0);
    }
    public long getSTETse3ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE3_ID,0);
    }
    public long getSTETse4ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE4_ID,0);
    }
    public long getSTETse5ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE5_ID,0);
    }
    public long getSTETse6ID(){
        return prefFirstTimeDB.getLong(KEY_TSE6_ID,0);
    }
    public long getSTETse7ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE7_ID,0);
    }
    public long getSTETse8ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE8_ID,0);
    }
    public long getSTETse9ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE9_ID,0);
    }
    public long getSTETse10ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE10_ID,0);
    }
    public long getSTETse11ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE11_ID,0);
    }
    public long getSTETse12ID(){
        return prefFirstTimeDB.getLong(KEY_TSE12_ID,0);
    }
    public long getSTETse13ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE13_ID,0);
    }
    public long getSTETse14ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE14_ID,0);
    }
    public long getSTETse15ID(){
        return prefFirstTimeDB.getLong(KEY_TSE15_ID,0);
    }
    public long getSTETse16ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE16_ID,0);
    }
    public long getSTETse17ID(){
        return  prefFirstTimeDB.getLong(KEY_TSE17_ID,0);
    }

    //get DATOS EGE
    public long getEGEColapsoID(){return prefFirstTimeDB.getLong(KEY_COLAPSO_ID,0);}
    /**
     * The four EGE values come from createEGESession; getEGECimentacionID reads the key that the
     * cimentacion section never writes.
     */
    public long getEGEDesviacionID(){return prefFirstTimeDB.getLong(KEY_DESVIACION_ID,0);}
    public long getEGECimentacionID(){return prefFirstTimeDB.getLong(KEY_CIMENTACION_ID,0);}
    public long getEGECegeID(){return prefFirstTimeDB.getLong(KEY_CEGE_ID,0);}
    //get DATOS PG
    public long getPGFallataludID(){return prefFirstTimeDB.getLong(KEY_FALLATALUD_ID,0);}
    /**
     * The four PG values come from createPGSession.
     */
    public long getPGAsentamientoID(){return prefFirstTimeDB.getLong(KEY_ASENTAMIENTO_ID,0);}
    public long getPGGrietasID(){return prefFirstTimeDB.getLong(KEY_GRIETAS_ID,0);}
    public long getPGCpgID(){return prefFirstTimeDB.getLong(KEY_CPG_ID,0);}

    //get DATOS DEA
    public long getDEAMurfacantID(){return prefFirstTimeDB.getLong(KEY_MURFACANT_ID,0);}
    /**
     * The thirteen DEA values come from createDEASession, in the order of that method's arguments.
     */
    public long getDEAVidextID(){return prefFirstTimeDB.getLong(KEY_VIDEXT_ID,0);}
    public long getDEAAcaextID(){return prefFirstTimeDB.getLong(KEY_ACAEXT_ID,0);}
    public long getDEAMurdivID(){return prefFirstTimeDB.getLong(KEY_MURDIV_ID,0);}
    public long getDEABalID(){return prefFirstTimeDB.getLong(KEY_BAL_ID,0);}
    public long getDEACierasID(){return prefFirstTimeDB.getLong(KEY_CIERAS_ID,0);}
    public long getDEACubID(){return prefFirstTimeDB.getLong(KEY_CUB_ID,0);}
    public long getDEAEscID(){return prefFirstTimeDB.getLong(KEY_ESC_ID,0);}
    public long getDEAInsaregID(){return prefFirstTimeDB.getLong(KEY_INSAREG_ID,0);}
    public long getDEARgID(){return prefFirstTimeDB.getLong(KEY_RG_ID,0);}
    public long getDEADucvenID(){return prefFirstTimeDB.getLong(KEY_DUCVEN_ID,0);}
    public long getDEATaneleID(){return prefFirstTimeDB.getLong(KEY_TANELE_ID,0);}
    public long getDEACdeaID(){return prefFirstTimeDB.getLong(KEY_CDEA_ID,0);}


    /**
     * The twenty-two DEE values come from createDEESession, in the same order as its arguments.
     */
    public long getDEEPisoID(){return prefFirstTimeDB.getLong(KEY_PISO_ID,0);}
    public long getDEEColnID(){return prefFirstTimeDB.getLong(KEY_COLN_ID,0);}
    public long getDEECollID(){return prefFirstTimeDB.getLong(KEY_COLL_ID,0);}
    public long getDEEColmID(){return prefFirstTimeDB.getLong(KEY_COLM_ID,0);}
    public long getDEEColfID(){return prefFirstTimeDB.getLong(KEY_COLF_ID,0);}
    public long getDEEColsID(){return prefFirstTimeDB.getLong(KEY_COLS_ID,0);}
    public long getDEEVignID(){return prefFirstTimeDB.getLong(KEY_VIGN_ID,0);}
    public long getDEEViglID(){return prefFirstTimeDB.getLong(KEY_VIGL_ID,0);}
    public long getDEEVigmID(){return prefFirstTimeDB.getLong(KEY_VIGM_ID,0);}
    public long getDEEVigfID(){return prefFirstTimeDB.getLong(KEY_VIGF_ID,0);}
    public long getDEEVigsID(){return prefFirstTimeDB.getLong(KEY_VIGS_ID,0);}
    public long getDEENudnID(){return prefFirstTimeDB.getLong(KEY_NUDN_ID,0);}
    public long getDEENudlID(){return prefFirstTimeDB.getLong(KEY_NUDL_ID,0);}
    public long getDEENudmID(){return prefFirstTimeDB.getLong(KEY_NUDM_ID,0);}
    public long getDEENudfID(){return prefFirstTimeDB.getLong(KEY_NUDF_ID,0);}
    public long getDEENudsID(){return prefFirstTimeDB.getLong(KEY_NUDS_ID,0);}
    public long getDEEEntnID(){return prefFirstTimeDB.getLong(KEY_ENTN_ID,0);}
    public long getDEEEntlID(){return prefFirstTimeDB.getLong(KEY_ENTL_ID,0);}
    public long getDEEEntmID(){return prefFirstTimeDB.getLong(KEY_ENTM_ID,0);}
    public long getDEEEntfID(){return prefFirstTimeDB.getLong(KEY_ENTF_ID,0);}
    public long getDEEEntsID(){return prefFirstTimeDB.getLong(KEY_ENTS_ID,0);}
    public long getDEECdeeID(){return prefFirstTimeDB.getLong(KEY_CDEE_ID,0);}

    /**
     * The three PE values come from createPESession.
     */
    public long getPEEdvecID(){return prefFirstTimeDB.getLong(KEY_EDVEC_ID,0);}
    public long getPEEveadvID(){return prefFirstTimeDB.getLong(KEY_EVEADV_ID,0);}
    public long getPECpeID(){return prefFirstTimeDB.getLong(KEY_CPE_ID,0);}

    /**
     * The five CGD values come from createCGDSession; like every getter here, each returns 0 after
     * a clear.
     */
    public long getCGDClacgdID(){return prefFirstTimeDB.getLong(KEY_CLACGD_ID,0);}
    public long getCGDClapreID(){return prefFirstTimeDB.getLong(KEY_CLAPRE_ID,0);}
    public long getCGDInsedifID(){return prefFirstTimeDB.getLong(KEY_INSEDIF_ID,0);}
    public long getCGDPaaID(){return prefFirstTimeDB.getLong(KEY_PAA_ID,0);}
    public long getCGDClpID(){return prefFirstTimeDB.getLong(KEY_CLP_ID,0);}
}
