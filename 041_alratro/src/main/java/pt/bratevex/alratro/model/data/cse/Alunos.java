/*
 * Maps one T_ALUNOS row, keyed by the composite AlunosId, for the alratro session factory and lets
 * generic code read and write its fields by name. setAttributeFromString parses numbers, dates and
 * the colon-separated key from text, setAttribute takes ready objects but hands a String id to
 * that parser, and getAttributeAsString("id") writes the key back in the same colon form. Dotted
 * names create related beans on demand. Relations and FK() build criteria paths,
 * getDataSetInstance wraps the class in a HibernateDataSet, and the static getProxy and
 * getInstance methods load a row by key through Hibernate.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_ALUNOS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Alunos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Alunos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String AUTORIZAPUB = "autorizaPub";
        public static final String DATENOTEST = "dateNotEst";
        public static final String DATENOTFIN = "dateNotFin";
        public static final String DATENOTMEL = "dateNotMel";
        public static final String DATENOTPAR = "dateNotPar";
        public static final String DATEREQDIPFIN = "dateReqDipFin";
        public static final String DATEREQDIPPAR = "dateReqDipPar";
        public static final String DATEREQSDFIN = "dateReqSdFin";
        public static final String DATEREQSDPAR = "dateReqSdPar";
        public static final String IDALUNO = "idAluno";
        public static final String INDIVIDUOID = "individuoId";
        public static final String NUMBERCARTAO = "numberCartao";
        public static final String NUMBEREXTERNO = "numberExterno";
        public static final String NUMBERNOTEST = "numberNotEst";
        public static final String NUMBERNOTFIN = "numberNotFin";
        public static final String NUMBERNOTFINMIL = "numberNotFinMil";
        public static final String NUMBERNOTMEL = "numberNotMel";
        public static final String NUMBERNOTPAR = "numberNotPar";
        public static final String NUMBERNOTPARMIL = "numberNotParMil";
        public static final String NUMBERREGNOTFIN = "numberRegNotFin";
        public static final String NUMBERREGNOTPAR = "numberRegNotPar";
        public static final String PAGLIVTERFIN = "pagLivTerFin";
        public static final String PAGLIVTERPAR = "pagLivTerPar";
        public static final String PROTEGIDO = "protegido";
        public static final String USERNETPA = "userNetpa";
        public static final String USERNETPAPASS = "userNetpaPass";
        public static final String TABLEQUALITABYCDQUALITAFININSTANCEFROMID = "tableQualitaByCdQualitaFinInstanceFromId";
        public static final String TABLEQUALITABYCDQUALITAPARINSTANCEFROMID = "tableQualitaByCdQualitaParInstanceFromId";
        public static final String TABLESITALUBYCDSITUAFINPROXYFROMID = "tableSitaluByCdSituaFinProxyFromId";
        public static final String TABLESITALUBYCDSITUAPARPROXYFROMID = "tableSitaluByCdSituaParProxyFromId";
        public static final String CURSOS = "cursos";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLEFORMACONHECINST = "tableFormaConhecInst";
        public static final String TABLEQUALITABYCDQUALITAFIN = "tableQualitaByCdQualitaFin";
        public static final String TABLEQUALITABYCDQUALITAFINID = "tableQualitaByCdQualitaFinId";
        public static final String TABLEQUALITABYCDQUALITAPAR = "tableQualitaByCdQualitaPar";
        public static final String TABLEQUALITABYCDQUALITAPARID = "tableQualitaByCdQualitaParId";
        public static final String TABLESITALUBYCDSITUAFIN = "tableSitaluByCdSituaFin";
        public static final String TABLESITALUBYCDSITUAPAR = "tableSitaluByCdSituaPar";
        public static final String ACTCURRALUS = "actCurrAlus";
        public static final String CONTASCORRENTESES = "contascorrenteses";
        public static final String HISTALUNS = "histaluns";
        public static final String ID = "id";
        /**
         * Names of the key parts; from this bean setAttribute reaches them only through the "id."
         * prefix, which hands "codeCurso" or "codeAluno" on to the AlunosId.
         */
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";

        /**
         * Lists the scalar columns and the four FromId numbers but none of the relations,
         * collections or the key names ID, CODECURSO and CODEALUNO, though those have constants
         * above; toString prints exactly this set in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(AUTORIZAPUB);
            _fields.add(DATENOTEST);
            _fields.add(DATENOTFIN);
            _fields.add(DATENOTMEL);
            _fields.add(DATENOTPAR);
            _fields.add(DATEREQDIPFIN);
            _fields.add(DATEREQDIPPAR);
            _fields.add(DATEREQSDFIN);
            _fields.add(DATEREQSDPAR);
            _fields.add(IDALUNO);
            _fields.add(INDIVIDUOID);
            _fields.add(NUMBERCARTAO);
            _fields.add(NUMBEREXTERNO);
            _fields.add(NUMBERNOTEST);
            _fields.add(NUMBERNOTFIN);
            _fields.add(NUMBERNOTFINMIL);
            _fields.add(NUMBERNOTMEL);
            _fields.add(NUMBERNOTPAR);
            _fields.add(NUMBERNOTPARMIL);
            _fields.add(NUMBERREGNOTFIN);
            _fields.add(NUMBERREGNOTPAR);
            _fields.add(PAGLIVTERFIN);
            _fields.add(PAGLIVTERPAR);
            _fields.add(PROTEGIDO);
            _fields.add(USERNETPA);
            _fields.add(USERNETPAPASS);
            _fields.add(TABLEQUALITABYCDQUALITAFININSTANCEFROMID);
            _fields.add(TABLEQUALITABYCDQUALITAPARINSTANCEFROMID);
            _fields.add(TABLESITALUBYCDSITUAFINPROXYFROMID);
            _fields.add(TABLESITALUBYCDSITUAPARPROXYFROMID);
            return _fields;
        }
    }

    /**
     * Single definitions object shared by every Alunos, returned by getDefinitions and handed to
     * each data set.
     */
    public static AlunosFieldAttributes FieldAttributes = new AlunosFieldAttributes();

    @Override
    public AlunosFieldAttributes getDefinitions() {
        return Alunos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Alunos.this, currentPath);
        }

        /**
         * Two entry points to the key: id() continues into AlunosId's own Relations to reach paths
         * of the key parts, while ID() below ends the path at "id" and returns it as a string.
         */
        public AlunosId.Relations id() {
            AlunosId c = new AlunosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse.Cursos.Relations cursos() {
            pt.bratevex.alratro.model.data.cse.Cursos c = new pt.bratevex.alratro.model.data.cse.Cursos();
            return c.new Relations(buildPath("cursos"));
        }

        /**
         * The individuo and tableFormaConhecInst links lead into beans of the alratro package
         * rather than cse; the path is built the same way.
         */
        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst.Relations tableFormaConhecInst() {
            pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst c = new pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst();
            return c.new Relations(buildPath("tableFormaConhecInst"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualitaByCdQualitaFin() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualitaByCdQualitaFin"));
        }

        /**
         * tableQualitaByCdQualitaFin and tableQualitaByCdQualitaFinId both lead to TableQualita,
         * but each path carries its own property name, so they address different links.
         */
        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualitaByCdQualitaFinId() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualitaByCdQualitaFinId"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualitaByCdQualitaPar() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualitaByCdQualitaPar"));
        }

        public pt.bratevex.alratro.model.data.cse.TableQualita.Relations tableQualitaByCdQualitaParId() {
            pt.bratevex.alratro.model.data.cse.TableQualita c = new pt.bratevex.alratro.model.data.cse.TableQualita();
            return c.new Relations(buildPath("tableQualitaByCdQualitaParId"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitalu.Relations tableSitaluByCdSituaFin() {
            pt.bratevex.alratro.model.data.cse.TableSitalu c = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            return c.new Relations(buildPath("tableSitaluByCdSituaFin"));
        }

        public pt.bratevex.alratro.model.data.cse.TableSitalu.Relations tableSitaluByCdSituaPar() {
            pt.bratevex.alratro.model.data.cse.TableSitalu c = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            return c.new Relations(buildPath("tableSitaluByCdSituaPar"));
        }

        /**
         * Collection properties such as actCurrAlus, contascorrenteses and histaluns are navigated
         * like single links: the path uses the collection's property name and continues into the
         * element bean's Relations.
         */
        public pt.bratevex.alratro.model.data.cse.ActCurrAlu.Relations actCurrAlus() {
            pt.bratevex.alratro.model.data.cse.ActCurrAlu c = new pt.bratevex.alratro.model.data.cse.ActCurrAlu();
            return c.new Relations(buildPath("actCurrAlus"));
        }

        public pt.bratevex.alratro.model.data.cxa.Contascorrentes.Relations contascorrenteses() {
            pt.bratevex.alratro.model.data.cxa.Contascorrentes c = new pt.bratevex.alratro.model.data.cxa.Contascorrentes();
            return c.new Relations(buildPath("contascorrenteses"));
        }

        public pt.bratevex.alratro.model.data.cse.Histalun.Relations histaluns() {
            pt.bratevex.alratro.model.data.cse.Histalun c = new pt.bratevex.alratro.model.data.cse.Histalun();
            return c.new Relations(buildPath("histaluns"));
        }

        /**
         * From here on each method returns the path string for one scalar property, built from its
         * exact name, for use as a criteria property.
         */
        public String AUTORIZAPUB() {
            return buildPath("autorizaPub");
        }

        public String DATENOTEST() {
            return buildPath("dateNotEst");
        }

        public String DATENOTFIN() {
            return buildPath("dateNotFin");
        }

        public String DATENOTMEL() {
            return buildPath("dateNotMel");
        }

        public String DATENOTPAR() {
            return buildPath("dateNotPar");
        }

        public String DATEREQDIPFIN() {
            return buildPath("dateReqDipFin");
        }

        public String DATEREQDIPPAR() {
            return buildPath("dateReqDipPar");
        }

        public String DATEREQSDFIN() {
            return buildPath("dateReqSdFin");
        }

        public String DATEREQSDPAR() {
            return buildPath("dateReqSdPar");
        }

        public String IDALUNO() {
            return buildPath("idAluno");
        }

        public String INDIVIDUOID() {
            return buildPath("individuoId");
        }

        public String NUMBERCARTAO() {
            return buildPath("numberCartao");
        }

        public String NUMBEREXTERNO() {
            return buildPath("numberExterno");
        }

        public String NUMBERNOTEST() {
            return buildPath("numberNotEst");
        }

        public String NUMBERNOTFIN() {
            return buildPath("numberNotFin");
        }

        public String NUMBERNOTFINMIL() {
            return buildPath("numberNotFinMil");
        }

        public String NUMBERNOTMEL() {
            return buildPath("numberNotMel");
        }

        public String NUMBERNOTPAR() {
            return buildPath("numberNotPar");
        }

        public String NUMBERNOTPARMIL() {
            return buildPath("numberNotParMil");
        }

        public String NUMBERREGNOTFIN() {
            return buildPath("numberRegNotFin");
        }

        public String NUMBERREGNOTPAR() {
            return buildPath("numberRegNotPar");
        }

        public String PAGLIVTERFIN() {
            return buildPath("pagLivTerFin");
        }

        public String PAGLIVTERPAR() {
            return buildPath("pagLivTerPar");
        }

        public String PROTEGIDO() {
            return buildPath("protegido");
        }

        public String USERNETPA() {
            return buildPath("userNetpa");
        }

        public String USERNETPAPASS() {
            return buildPath("userNetpaPass");
        }

        /**
         * These four names are plain Long properties of this bean, so their paths end here rather
         * than entering TableQualita or TableSitalu.
         */
        public String TABLEQUALITABYCDQUALITAFININSTANCEFROMID() {
            return buildPath("tableQualitaByCdQualitaFinInstanceFromId");
        }

        public String TABLEQUALITABYCDQUALITAPARINSTANCEFROMID() {
            return buildPath("tableQualitaByCdQualitaParInstanceFromId");
        }

        public String TABLESITALUBYCDSITUAFINPROXYFROMID() {
            return buildPath("tableSitaluByCdSituaFinProxyFromId");
        }

        public String TABLESITALUBYCDSITUAPARPROXYFROMID() {
            return buildPath("tableSitaluByCdSituaParProxyFromId");
        }

    }

    /**
     * Serves only as the enclosing instance for FK(), since the inner Relations class needs an
     * Alunos to be created; it holds no row data.
     */
    private static Alunos dummyObj = new Alunos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null starting path; calls share nothing but
        // dummyObj.
        return dummyObj.new Relations(null);
    }

    public IDataSet<Alunos> getDataSet() {
        return Alunos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Alunos> getDataSetInstance() {
        // The key argument is the comma-joined list from getPKFieldListAsString, whose names come
        // from AlunosId.Fields.values(); a new data set and a fresh factory lookup by
        // SESSION_FACTORY_NAME happen on every call.
        return new HibernateDataSet(Alunos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up exactly one level by case-insensitive name and returns the raw field: the AlunosId
     * for "id", the stored Sets for the collections and the related beans for links. Dotted names
     * and unknown names fall through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("actCurrAlus".equalsIgnoreCase(attributeName))
            return this.actCurrAlus;
        if ("autorizaPub".equalsIgnoreCase(attributeName))
            return this.autorizaPub;
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            return this.contascorrenteses;
        if ("cursos".equalsIgnoreCase(attributeName))
            return this.cursos;
        if ("dateNotEst".equalsIgnoreCase(attributeName))
            return this.dateNotEst;
        if ("dateNotFin".equalsIgnoreCase(attributeName))
            return this.dateNotFin;
        if ("dateNotMel".equalsIgnoreCase(attributeName))
            return this.dateNotMel;
        if ("dateNotPar".equalsIgnoreCase(attributeName))
            return this.dateNotPar;
        if ("dateReqDipFin".equalsIgnoreCase(attributeName))
            return this.dateReqDipFin;
        if ("dateReqDipPar".equalsIgnoreCase(attributeName))
            return this.dateReqDipPar;
        if ("dateReqSdFin".equalsIgnoreCase(attributeName))
            return this.dateReqSdFin;
        if ("dateReqSdPar".equalsIgnoreCase(attributeName))
            return this.dateReqSdPar;
        if ("histaluns".equalsIgnoreCase(attributeName))
            return this.histaluns;
        if ("idAluno".equalsIgnoreCase(attributeName))
            return this.idAluno;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("individuoId".equalsIgnoreCase(attributeName))
            return this.individuoId;
        if ("numberCartao".equalsIgnoreCase(attributeName))
            return this.numberCartao;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            return this.numberExterno;
        if ("numberNotEst".equalsIgnoreCase(attributeName))
            return this.numberNotEst;
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            return this.numberNotFin;
        if ("numberNotFinMil".equalsIgnoreCase(attributeName))
            return this.numberNotFinMil;
        if ("numberNotMel".equalsIgnoreCase(attributeName))
            return this.numberNotMel;
        if ("numberNotPar".equalsIgnoreCase(attributeName))
            return this.numberNotPar;
        if ("numberNotParMil".equalsIgnoreCase(attributeName))
            return this.numberNotParMil;
        if ("numberRegNotFin".equalsIgnoreCase(attributeName))
            return this.numberRegNotFin;
        if ("numberRegNotPar".equalsIgnoreCase(attributeName))
            return this.numberRegNotPar;
        if ("pagLivTerFin".equalsIgnoreCase(attributeName))
            return this.pagLivTerFin;
        if ("pagLivTerPar".equalsIgnoreCase(attributeName))
            return this.pagLivTerPar;
        if ("protegido".equalsIgnoreCase(attributeName))
            return this.protegido;
        if ("userNetpa".equalsIgnoreCase(attributeName))
            return this.userNetpa;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            return this.userNetpaPass;
        if ("tableFormaConhecInst".equalsIgnoreCase(attributeName))
            return this.tableFormaConhecInst;
        if ("tableQualitaByCdQualitaFin".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaFin;
        if ("tableQualitaByCdQualitaFinId".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaFinId;
        if ("tableQualitaByCdQualitaFinInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaFinInstanceFromId;
        if ("tableQualitaByCdQualitaPar".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaPar;
        if ("tableQualitaByCdQualitaParId".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaParId;
        if ("tableQualitaByCdQualitaParInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableQualitaByCdQualitaParInstanceFromId;
        if ("tableSitaluByCdSituaFin".equalsIgnoreCase(attributeName))
            return this.tableSitaluByCdSituaFin;
        if ("tableSitaluByCdSituaFinProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSitaluByCdSituaFinProxyFromId;
        if ("tableSitaluByCdSituaPar".equalsIgnoreCase(attributeName))
            return this.tableSitaluByCdSituaPar;
        if ("tableSitaluByCdSituaParProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableSitaluByCdSituaParProxyFromId;
        return null;
    }

    /**
     * Each branch is checked in turn, so every branch whose name matches takes effect. Bare names
     * compare case-insensitively, but the dotted prefixes compare in the case written, so
     * "Cursos.x" changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName) && attributeValue instanceof String) // the id as text (course:student)
            setAttributeFromString("id", (String) attributeValue);
        else if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.AlunosId) attributeValue;
        // A key part such as "id.codeAluno" creates an empty AlunosId when none is held and hands
        // "codeAluno" to it, leaving the other key parts as they were.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursos".equalsIgnoreCase(attributeName))
            this.cursos = (pt.bratevex.alratro.model.data.cse.Cursos) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableFormaConhecInst".equalsIgnoreCase(attributeName))
            this.tableFormaConhecInst = (pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableFormaConhecInst.")) {
            if (this.tableFormaConhecInst == null)
                this.tableFormaConhecInst = new pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst();
            this.tableFormaConhecInst.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The four Qualita and two Sitalu links each have their own field, so a dotted name fills
        // only the link it names; e.g. "tableQualitaByCdQualitaPar.x" leaves both Fin links
        // untouched.
        if ("tableQualitaByCdQualitaFin".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaFin = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaFin.")) {
            if (this.tableQualitaByCdQualitaFin == null)
                this.tableQualitaByCdQualitaFin = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaFin.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualitaByCdQualitaFinId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaFinId = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaFinId.")) {
            if (this.tableQualitaByCdQualitaFinId == null)
                this.tableQualitaByCdQualitaFinId = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaFinId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualitaByCdQualitaPar".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaPar = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaPar.")) {
            if (this.tableQualitaByCdQualitaPar == null)
                this.tableQualitaByCdQualitaPar = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaPar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableQualitaByCdQualitaParId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaParId = (pt.bratevex.alratro.model.data.cse.TableQualita) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaParId.")) {
            if (this.tableQualitaByCdQualitaParId == null)
                this.tableQualitaByCdQualitaParId = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaParId.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitaluByCdSituaFin".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaFin = (pt.bratevex.alratro.model.data.cse.TableSitalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitaluByCdSituaFin.")) {
            if (this.tableSitaluByCdSituaFin == null)
                this.tableSitaluByCdSituaFin = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitaluByCdSituaFin.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSitaluByCdSituaPar".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaPar = (pt.bratevex.alratro.model.data.cse.TableSitalu) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSitaluByCdSituaPar.")) {
            if (this.tableSitaluByCdSituaPar == null)
                this.tableSitaluByCdSituaPar = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitaluByCdSituaPar.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalars are cast to the field type without conversion, so a Date field needs a
        // java.util.Date and protegido a Character; a String here throws ClassCastException,
        // whereas setAttributeFromString parses text.
        if ("autorizaPub".equalsIgnoreCase(attributeName))
            this.autorizaPub = (String) attributeValue;
        if ("dateNotEst".equalsIgnoreCase(attributeName))
            this.dateNotEst = (java.util.Date) attributeValue;
        if ("dateNotFin".equalsIgnoreCase(attributeName))
            this.dateNotFin = (java.util.Date) attributeValue;
        if ("dateNotMel".equalsIgnoreCase(attributeName))
            this.dateNotMel = (java.util.Date) attributeValue;
        if ("dateNotPar".equalsIgnoreCase(attributeName))
            this.dateNotPar = (java.util.Date) attributeValue;
        if ("dateReqDipFin".equalsIgnoreCase(attributeName))
            this.dateReqDipFin = (java.util.Date) attributeValue;
        if ("dateReqDipPar".equalsIgnoreCase(attributeName))
            this.dateReqDipPar = (java.util.Date) attributeValue;
        if ("dateReqSdFin".equalsIgnoreCase(attributeName))
            this.dateReqSdFin = (java.util.Date) attributeValue;
        if ("dateReqSdPar".equalsIgnoreCase(attributeName))
            this.dateReqSdPar = (java.util.Date) attributeValue;
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = (Long) attributeValue;
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = (Long) attributeValue;
        if ("numberCartao".equalsIgnoreCase(attributeName))
            this.numberCartao = (String) attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = (Long) attributeValue;
        if ("numberNotEst".equalsIgnoreCase(attributeName))
            this.numberNotEst = (java.math.BigDecimal) attributeValue;
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            this.numberNotFin = (java.math.BigDecimal) attributeValue;
        if ("numberNotFinMil".equalsIgnoreCase(attributeName))
            this.numberNotFinMil = (java.math.BigDecimal) attributeValue;
        if ("numberNotMel".equalsIgnoreCase(attributeName))
            this.numberNotMel = (java.math.BigDecimal) attributeValue;
        if ("numberNotPar".equalsIgnoreCase(attributeName))
            this.numberNotPar = (java.math.BigDecimal) attributeValue;
        if ("numberNotParMil".equalsIgnoreCase(attributeName))
            this.numberNotParMil = (java.math.BigDecimal) attributeValue;
        if ("numberRegNotFin".equalsIgnoreCase(attributeName))
            this.numberRegNotFin = (String) attributeValue;
        if ("numberRegNotPar".equalsIgnoreCase(attributeName))
            this.numberRegNotPar = (String) attributeValue;
        if ("pagLivTerFin".equalsIgnoreCase(attributeName))
            this.pagLivTerFin = (String) attributeValue;
        if ("pagLivTerPar".equalsIgnoreCase(attributeName))
            this.pagLivTerPar = (String) attributeValue;
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = (Character) attributeValue;
        if ("userNetpa".equalsIgnoreCase(attributeName))
            this.userNetpa = (String) attributeValue;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            this.userNetpaPass = (String) attributeValue;
        // These branches store only the number and leave the related TableQualita and TableSitalu
        // fields as they are, unlike setTableQualitaByCdQualitaFinInstanceFromId and its Par
        // counterpart.
        if ("tableQualitaByCdQualitaFinInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaFinInstanceFromId = (Long) attributeValue;
        if ("tableQualitaByCdQualitaParInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaParInstanceFromId = (Long) attributeValue;
        if ("tableSitaluByCdSituaFinProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaFinProxyFromId = (Long) attributeValue;
        if ("tableSitaluByCdSituaParProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaParProxyFromId = (Long) attributeValue;
        // The collections are cast without any check on element type, and the given Set is stored
        // as is, not copied.
        if ("actCurrAlus".equalsIgnoreCase(attributeName))
            this.actCurrAlus = (java.util.Set<pt.bratevex.alratro.model.data.cse.ActCurrAlu>) attributeValue;
        if ("contascorrenteses".equalsIgnoreCase(attributeName))
            this.contascorrenteses = (java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes>) attributeValue;
        if ("histaluns".equalsIgnoreCase(attributeName))
            this.histaluns = (java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock with the names from AlunosId.Fields.values(), in the
        // order that setAttributeFromString and getAttributeAsString also use for the colon form;
        // every caller shares this one modifiable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AlunosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, e.g. names a and b give "a,b";
        // getDataSetInstance passes this string as the key.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AlunosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Alunos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when AlunosId supplies more than one key name.
        return (Alunos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Writes the key as its parts' text joined by ':' in AlunosId.Fields.values() order, e.g.
        // parts 12 and 345 give "12:345", which setAttributeFromString("id", ...) parses back. A
        // null id still emits the separators, such as ":" for two parts. Only the exact lower-case
        // "id" takes this route.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AlunosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser; single names are read through
        // getAttribute, with null shown as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; AlunosId carries the key parts, so this bean has no separate codeCurso or
     * codeAluno fields.
     */
    private AlunosId id;
    /**
     * Collection side of a relation; this class only stores the Set it is given and never creates
     * one.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.cse.ActCurrAlu> actCurrAlus;
    private String autorizaPub;
    private java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses;
    private pt.bratevex.alratro.model.data.cse.Cursos cursos;
    private java.util.Date dateNotEst;
    private java.util.Date dateNotFin;
    private java.util.Date dateNotMel;
    private java.util.Date dateNotPar;
    private java.util.Date dateReqDipFin;
    private java.util.Date dateReqDipPar;
    private java.util.Date dateReqSdFin;
    private java.util.Date dateReqSdPar;
    private java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> histaluns;
    private Long idAluno;
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private Long individuoId;
    private String numberCartao;
    private Long numberExterno;
    private java.math.BigDecimal numberNotEst;
    private java.math.BigDecimal numberNotFin;
    private java.math.BigDecimal numberNotFinMil;
    private java.math.BigDecimal numberNotMel;
    private java.math.BigDecimal numberNotPar;
    private java.math.BigDecimal numberNotParMil;
    private String numberRegNotFin;
    private String numberRegNotPar;
    private String pagLivTerFin;
    private String pagLivTerPar;
    /**
     * Single character; setAttributeFromString keeps only the first character of its text, so
     * "SIM" becomes 'S'.
     */
    private Character protegido;
    private String userNetpa;
    private String userNetpaPass;
    private pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst tableFormaConhecInst;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaFin;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaFinId;
    /**
     * Paired with tableQualitaByCdQualitaFin: its setter rebuilds that link from this number.
     */
    private Long tableQualitaByCdQualitaFinInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaPar;
    private pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaParId;
    private Long tableQualitaByCdQualitaParInstanceFromId;
    private pt.bratevex.alratro.model.data.cse.TableSitalu tableSitaluByCdSituaFin;
    /**
     * Named like tableSitaluByCdSituaFin, but its setter stores only the number and leaves that
     * link alone.
     */
    private Long tableSitaluByCdSituaFinProxyFromId;
    private pt.bratevex.alratro.model.data.cse.TableSitalu tableSitaluByCdSituaPar;
    private Long tableSitaluByCdSituaParProxyFromId;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public Alunos() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Alunos(AlunosId id) {
        this.id = id;
    }

    public AlunosId getId() {
        return this.id;
    }

    /**
     * Chained setter like every setter here, since it returns this, e.g. new
     * Alunos().setId(k).setIdAluno(5L).
     */
    public Alunos setId(AlunosId id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.ActCurrAlu> getActCurrAlus() {
        return this.actCurrAlus;
    }

    /**
     * Stores the caller's Set itself, so later changes to that Set show through getActCurrAlus.
     */
    public Alunos setActCurrAlus(java.util.Set<pt.bratevex.alratro.model.data.cse.ActCurrAlu> actCurrAlus) {
        this.actCurrAlus = actCurrAlus;
        return this;
    }

    public String getAutorizaPub() {
        return this.autorizaPub;
    }

    public Alunos setAutorizaPub(String autorizaPub) {
        this.autorizaPub = autorizaPub;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> getContascorrenteses() {
        return this.contascorrenteses;
    }

    public Alunos setContascorrenteses(java.util.Set<pt.bratevex.alratro.model.data.cxa.Contascorrentes> contascorrenteses) {
        this.contascorrenteses = contascorrenteses;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Cursos getCursos() {
        return this.cursos;
    }

    public Alunos setCursos(pt.bratevex.alratro.model.data.cse.Cursos cursos) {
        this.cursos = cursos;
        return this;
    }

    public java.util.Date getDateNotEst() {
        return this.dateNotEst;
    }

    /**
     * Date setters store the given Date object, so a caller that mutates it afterwards changes
     * this bean too.
     */
    public Alunos setDateNotEst(java.util.Date dateNotEst) {
        this.dateNotEst = dateNotEst;
        return this;
    }

    public java.util.Date getDateNotFin() {
        return this.dateNotFin;
    }

    public Alunos setDateNotFin(java.util.Date dateNotFin) {
        this.dateNotFin = dateNotFin;
        return this;
    }

    public java.util.Date getDateNotMel() {
        return this.dateNotMel;
    }

    public Alunos setDateNotMel(java.util.Date dateNotMel) {
        this.dateNotMel = dateNotMel;
        return this;
    }

    public java.util.Date getDateNotPar() {
        return this.dateNotPar;
    }

    public Alunos setDateNotPar(java.util.Date dateNotPar) {
        this.dateNotPar = dateNotPar;
        return this;
    }

    public java.util.Date getDateReqDipFin() {
        return this.dateReqDipFin;
    }

    public Alunos setDateReqDipFin(java.util.Date dateReqDipFin) {
        this.dateReqDipFin = dateReqDipFin;
        return this;
    }

    public java.util.Date getDateReqDipPar() {
        return this.dateReqDipPar;
    }

    public Alunos setDateReqDipPar(java.util.Date dateReqDipPar) {
        this.dateReqDipPar = dateReqDipPar;
        return this;
    }

    public java.util.Date getDateReqSdFin() {
        return this.dateReqSdFin;
    }

    public Alunos setDateReqSdFin(java.util.Date dateReqSdFin) {
        this.dateReqSdFin = dateReqSdFin;
        return this;
    }

    public java.util.Date getDateReqSdPar() {
        return this.dateReqSdPar;
    }

    public Alunos setDateReqSdPar(java.util.Date dateReqSdPar) {
        this.dateReqSdPar = dateReqSdPar;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> getHistaluns() {
        return this.histaluns;
    }

    public Alunos setHistaluns(java.util.Set<pt.bratevex.alratro.model.data.cse.Histalun> histaluns) {
        this.histaluns = histaluns;
        return this;
    }

    public Long getIdAluno() {
        return this.idAluno;
    }

    public Alunos setIdAluno(Long idAluno) {
        this.idAluno = idAluno;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public Alunos setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public Long getIndividuoId() {
        return this.individuoId;
    }

    public Alunos setIndividuoId(Long individuoId) {
        this.individuoId = individuoId;
        return this;
    }

    public String getNumberCartao() {
        return this.numberCartao;
    }

    public Alunos setNumberCartao(String numberCartao) {
        this.numberCartao = numberCartao;
        return this;
    }

    public Long getNumberExterno() {
        return this.numberExterno;
    }

    public Alunos setNumberExterno(Long numberExterno) {
        this.numberExterno = numberExterno;
        return this;
    }

    public java.math.BigDecimal getNumberNotEst() {
        return this.numberNotEst;
    }

    /**
     * BigDecimal values are stored as given; setAttributeFromString builds them from trimmed text,
     * so " 14.5" becomes 14.5.
     */
    public Alunos setNumberNotEst(java.math.BigDecimal numberNotEst) {
        this.numberNotEst = numberNotEst;
        return this;
    }

    public java.math.BigDecimal getNumberNotFin() {
        return this.numberNotFin;
    }

    public Alunos setNumberNotFin(java.math.BigDecimal numberNotFin) {
        this.numberNotFin = numberNotFin;
        return this;
    }

    public java.math.BigDecimal getNumberNotFinMil() {
        return this.numberNotFinMil;
    }

    public Alunos setNumberNotFinMil(java.math.BigDecimal numberNotFinMil) {
        this.numberNotFinMil = numberNotFinMil;
        return this;
    }

    public java.math.BigDecimal getNumberNotMel() {
        return this.numberNotMel;
    }

    public Alunos setNumberNotMel(java.math.BigDecimal numberNotMel) {
        this.numberNotMel = numberNotMel;
        return this;
    }

    public java.math.BigDecimal getNumberNotPar() {
        return this.numberNotPar;
    }

    public Alunos setNumberNotPar(java.math.BigDecimal numberNotPar) {
        this.numberNotPar = numberNotPar;
        return this;
    }

    public java.math.BigDecimal getNumberNotParMil() {
        return this.numberNotParMil;
    }

    public Alunos setNumberNotParMil(java.math.BigDecimal numberNotParMil) {
        this.numberNotParMil = numberNotParMil;
        return this;
    }

    public String getNumberRegNotFin() {
        return this.numberRegNotFin;
    }

    public Alunos setNumberRegNotFin(String numberRegNotFin) {
        this.numberRegNotFin = numberRegNotFin;
        return this;
    }

    public String getNumberRegNotPar() {
        return this.numberRegNotPar;
    }

    public Alunos setNumberRegNotPar(String numberRegNotPar) {
        this.numberRegNotPar = numberRegNotPar;
        return this;
    }

    public String getPagLivTerFin() {
        return this.pagLivTerFin;
    }

    public Alunos setPagLivTerFin(String pagLivTerFin) {
        this.pagLivTerFin = pagLivTerFin;
        return this;
    }

    public String getPagLivTerPar() {
        return this.pagLivTerPar;
    }

    public Alunos setPagLivTerPar(String pagLivTerPar) {
        this.pagLivTerPar = pagLivTerPar;
        return this;
    }

    public Character getProtegido() {
        return this.protegido;
    }

    public Alunos setProtegido(Character protegido) {
        this.protegido = protegido;
        return this;
    }

    public String getUserNetpa() {
        return this.userNetpa;
    }

    public Alunos setUserNetpa(String userNetpa) {
        this.userNetpa = userNetpa;
        return this;
    }

    public String getUserNetpaPass() {
        return this.userNetpaPass;
    }

    public Alunos setUserNetpaPass(String userNetpaPass) {
        this.userNetpaPass = userNetpaPass;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst getTableFormaConhecInst() {
        return this.tableFormaConhecInst;
    }

    public Alunos setTableFormaConhecInst(pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst tableFormaConhecInst) {
        this.tableFormaConhecInst = tableFormaConhecInst;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualitaByCdQualitaFin() {
        return this.tableQualitaByCdQualitaFin;
    }

    public Alunos setTableQualitaByCdQualitaFin(pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaFin) {
        this.tableQualitaByCdQualitaFin = tableQualitaByCdQualitaFin;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualitaByCdQualitaFinId() {
        return this.tableQualitaByCdQualitaFinId;
    }

    public Alunos setTableQualitaByCdQualitaFinId(pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaFinId) {
        this.tableQualitaByCdQualitaFinId = tableQualitaByCdQualitaFinId;
        return this;
    }

    public Long getTableQualitaByCdQualitaFinInstanceFromId() {
        return this.tableQualitaByCdQualitaFinInstanceFromId;
    }

    /**
     * Stores the number and replaces tableQualitaByCdQualitaFin with a new TableQualita built by
     * its Long constructor; e.g. 3L puts a fresh TableQualita(3L) in place of any earlier link,
     * and null clears both fields.
     */
    public Alunos setTableQualitaByCdQualitaFinInstanceFromId(Long tableQualitaByCdQualitaFinInstanceFromId) {
        this.tableQualitaByCdQualitaFinInstanceFromId = tableQualitaByCdQualitaFinInstanceFromId;
        this.tableQualitaByCdQualitaFin = tableQualitaByCdQualitaFinInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableQualita(tableQualitaByCdQualitaFinInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualitaByCdQualitaPar() {
        return this.tableQualitaByCdQualitaPar;
    }

    public Alunos setTableQualitaByCdQualitaPar(pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaPar) {
        this.tableQualitaByCdQualitaPar = tableQualitaByCdQualitaPar;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableQualita getTableQualitaByCdQualitaParId() {
        return this.tableQualitaByCdQualitaParId;
    }

    public Alunos setTableQualitaByCdQualitaParId(pt.bratevex.alratro.model.data.cse.TableQualita tableQualitaByCdQualitaParId) {
        this.tableQualitaByCdQualitaParId = tableQualitaByCdQualitaParId;
        return this;
    }

    public Long getTableQualitaByCdQualitaParInstanceFromId() {
        return this.tableQualitaByCdQualitaParInstanceFromId;
    }

    /**
     * Same pairing on the Par side: the number and tableQualitaByCdQualitaPar change together, and
     * null clears both.
     */
    public Alunos setTableQualitaByCdQualitaParInstanceFromId(Long tableQualitaByCdQualitaParInstanceFromId) {
        this.tableQualitaByCdQualitaParInstanceFromId = tableQualitaByCdQualitaParInstanceFromId;
        this.tableQualitaByCdQualitaPar = tableQualitaByCdQualitaParInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableQualita(tableQualitaByCdQualitaParInstanceFromId);
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitalu getTableSitaluByCdSituaFin() {
        return this.tableSitaluByCdSituaFin;
    }

    public Alunos setTableSitaluByCdSituaFin(pt.bratevex.alratro.model.data.cse.TableSitalu tableSitaluByCdSituaFin) {
        this.tableSitaluByCdSituaFin = tableSitaluByCdSituaFin;
        return this;
    }

    public Long getTableSitaluByCdSituaFinProxyFromId() {
        return this.tableSitaluByCdSituaFinProxyFromId;
    }

    /**
     * Only the number changes; tableSitaluByCdSituaFin keeps whatever link it had.
     */
    public Alunos setTableSitaluByCdSituaFinProxyFromId(Long tableSitaluByCdSituaFinProxyFromId) {
        this.tableSitaluByCdSituaFinProxyFromId = tableSitaluByCdSituaFinProxyFromId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableSitalu getTableSitaluByCdSituaPar() {
        return this.tableSitaluByCdSituaPar;
    }

    public Alunos setTableSitaluByCdSituaPar(pt.bratevex.alratro.model.data.cse.TableSitalu tableSitaluByCdSituaPar) {
        this.tableSitaluByCdSituaPar = tableSitaluByCdSituaPar;
        return this;
    }

    public Long getTableSitaluByCdSituaParProxyFromId() {
        return this.tableSitaluByCdSituaParProxyFromId;
    }

    /**
     * As on the Fin side, tableSitaluByCdSituaPar is left untouched.
     */
    public Alunos setTableSitaluByCdSituaParProxyFromId(Long tableSitaluByCdSituaParProxyFromId) {
        this.tableSitaluByCdSituaParProxyFromId = tableSitaluByCdSituaParProxyFromId;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name and hex hashCode, then the thirty names from Fields.values() with
        // their values in quotes, a null showing as null; the key, links and collections are not
        // printed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.AUTORIZAPUB).append("='").append(getAutorizaPub()).append("' ");
        buffer.append(Fields.DATENOTEST).append("='").append(getDateNotEst()).append("' ");
        buffer.append(Fields.DATENOTFIN).append("='").append(getDateNotFin()).append("' ");
        buffer.append(Fields.DATENOTMEL).append("='").append(getDateNotMel()).append("' ");
        buffer.append(Fields.DATENOTPAR).append("='").append(getDateNotPar()).append("' ");
        buffer.append(Fields.DATEREQDIPFIN).append("='").append(getDateReqDipFin()).append("' ");
        buffer.append(Fields.DATEREQDIPPAR).append("='").append(getDateReqDipPar()).append("' ");
        buffer.append(Fields.DATEREQSDFIN).append("='").append(getDateReqSdFin()).append("' ");
        buffer.append(Fields.DATEREQSDPAR).append("='").append(getDateReqSdPar()).append("' ");
        buffer.append(Fields.IDALUNO).append("='").append(getIdAluno()).append("' ");
        buffer.append(Fields.INDIVIDUOID).append("='").append(getIndividuoId()).append("' ");
        buffer.append(Fields.NUMBERCARTAO).append("='").append(getNumberCartao()).append("' ");
        buffer.append(Fields.NUMBEREXTERNO).append("='").append(getNumberExterno()).append("' ");
        buffer.append(Fields.NUMBERNOTEST).append("='").append(getNumberNotEst()).append("' ");
        buffer.append(Fields.NUMBERNOTFIN).append("='").append(getNumberNotFin()).append("' ");
        buffer.append(Fields.NUMBERNOTFINMIL).append("='").append(getNumberNotFinMil()).append("' ");
        buffer.append(Fields.NUMBERNOTMEL).append("='").append(getNumberNotMel()).append("' ");
        buffer.append(Fields.NUMBERNOTPAR).append("='").append(getNumberNotPar()).append("' ");
        buffer.append(Fields.NUMBERNOTPARMIL).append("='").append(getNumberNotParMil()).append("' ");
        buffer.append(Fields.NUMBERREGNOTFIN).append("='").append(getNumberRegNotFin()).append("' ");
        buffer.append(Fields.NUMBERREGNOTPAR).append("='").append(getNumberRegNotPar()).append("' ");
        buffer.append(Fields.PAGLIVTERFIN).append("='").append(getPagLivTerFin()).append("' ");
        buffer.append(Fields.PAGLIVTERPAR).append("='").append(getPagLivTerPar()).append("' ");
        buffer.append(Fields.PROTEGIDO).append("='").append(getProtegido()).append("' ");
        buffer.append(Fields.USERNETPA).append("='").append(getUserNetpa()).append("' ");
        buffer.append(Fields.USERNETPAPASS).append("='").append(getUserNetpaPass()).append("' ");
        buffer.append(Fields.TABLEQUALITABYCDQUALITAFININSTANCEFROMID).append("='").append(getTableQualitaByCdQualitaFinInstanceFromId()).append("' ");
        buffer.append(Fields.TABLEQUALITABYCDQUALITAPARINSTANCEFROMID).append("='").append(getTableQualitaByCdQualitaParInstanceFromId()).append("' ");
        buffer.append(Fields.TABLESITALUBYCDSITUAFINPROXYFROMID).append("='").append(getTableSitaluByCdSituaFinProxyFromId()).append("' ");
        buffer.append(Fields.TABLESITALUBYCDSITUAPARPROXYFROMID).append("='").append(getTableSitaluByCdSituaParProxyFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals; it compares toString text, which begins with
     * the hashCode, so two beans match only if their hashCode values agree as well as every
     * printed field, and a null argument throws NullPointerException.
     */
    public boolean equals(Alunos other) {
        return toString().equals(other.toString());
    }

    /**
     * Empty or null text clears every parsed field and link, while plain String columns store the
     * text as given, empty included. Numbers are trimmed before parsing, so " 42" gives 42, and
     * text that does not parse throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the exact lower-case "id" is split here: with two key names, "12:345" puts "12"
        // into the first from AlunosId.Fields.values() and "345" into the second. Null text throws
        // NullPointerException, fewer parts than names throws ArrayIndexOutOfBoundsException, and
        // extra parts are ignored; the new AlunosId replaces the old one whole.
        if ("id".equals(attributeName)) {
            AlunosId newID = new AlunosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AlunosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Sets one key part by name and keeps the others, creating an empty AlunosId when none is
        // held; this fills the key part by part rather than from colon text.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.AlunosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names for single links build the related bean on demand and pass the rest of the
        // name, cut at the first dot, to its own parser; the collections have no such branch.
        if (attributeName != null && attributeName.startsWith("cursos.")) {
            if (this.cursos == null)
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
            this.cursos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableFormaConhecInst.")) {
            if (this.tableFormaConhecInst == null)
                this.tableFormaConhecInst = new pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst();
            this.tableFormaConhecInst.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaFin.")) {
            if (this.tableQualitaByCdQualitaFin == null)
                this.tableQualitaByCdQualitaFin = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaFin.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaFinId.")) {
            if (this.tableQualitaByCdQualitaFinId == null)
                this.tableQualitaByCdQualitaFinId = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaFinId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaPar.")) {
            if (this.tableQualitaByCdQualitaPar == null)
                this.tableQualitaByCdQualitaPar = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaPar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableQualitaByCdQualitaParId.")) {
            if (this.tableQualitaByCdQualitaParId == null)
                this.tableQualitaByCdQualitaParId = new pt.bratevex.alratro.model.data.cse.TableQualita();
            this.tableQualitaByCdQualitaParId.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitaluByCdSituaFin.")) {
            if (this.tableSitaluByCdSituaFin == null)
                this.tableSitaluByCdSituaFin = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitaluByCdSituaFin.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSitaluByCdSituaPar.")) {
            if (this.tableSitaluByCdSituaPar == null)
                this.tableSitaluByCdSituaPar = new pt.bratevex.alratro.model.data.cse.TableSitalu();
            this.tableSitaluByCdSituaPar.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name with text sets that bean's key attribute: codeCurso for cursos,
        // idIndividuo for individuo, id for tableFormaConhecInst and codeQualita for the four
        // TableQualita links. The old related bean is replaced, not updated.
        if ("cursos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursos = null;
            else {
                this.cursos = new pt.bratevex.alratro.model.data.cse.Cursos();
                this.cursos.setAttributeFromString("codeCurso", attributeValue);
            }
        }
        if ("individuo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.individuo = null;
            else {
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
                this.individuo.setAttributeFromString("idIndividuo", attributeValue);
            }
        }
        if ("tableFormaConhecInst".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableFormaConhecInst = null;
            else {
                this.tableFormaConhecInst = new pt.bratevex.alratro.model.data.alratro.TableFormaConhecInst();
                this.tableFormaConhecInst.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableQualitaByCdQualitaFin".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualitaByCdQualitaFin = null;
            else {
                this.tableQualitaByCdQualitaFin = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualitaByCdQualitaFin.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableQualitaByCdQualitaFinId".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualitaByCdQualitaFinId = null;
            else {
                this.tableQualitaByCdQualitaFinId = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualitaByCdQualitaFinId.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableQualitaByCdQualitaPar".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualitaByCdQualitaPar = null;
            else {
                this.tableQualitaByCdQualitaPar = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualitaByCdQualitaPar.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("tableQualitaByCdQualitaParId".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableQualitaByCdQualitaParId = null;
            else {
                this.tableQualitaByCdQualitaParId = new pt.bratevex.alratro.model.data.cse.TableQualita();
                this.tableQualitaByCdQualitaParId.setAttributeFromString("codeQualita", attributeValue);
            }
        }
        if ("autorizaPub".equalsIgnoreCase(attributeName))
            this.autorizaPub = attributeValue;
        // Dates go through AttributeParser.toDate, which decides the accepted text format.
        if ("dateNotEst".equalsIgnoreCase(attributeName))
            this.dateNotEst = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNotFin".equalsIgnoreCase(attributeName))
            this.dateNotFin = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNotMel".equalsIgnoreCase(attributeName))
            this.dateNotMel = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateNotPar".equalsIgnoreCase(attributeName))
            this.dateNotPar = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReqDipFin".equalsIgnoreCase(attributeName))
            this.dateReqDipFin = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReqDipPar".equalsIgnoreCase(attributeName))
            this.dateReqDipPar = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReqSdFin".equalsIgnoreCase(attributeName))
            this.dateReqSdFin = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateReqSdPar".equalsIgnoreCase(attributeName))
            this.dateReqSdPar = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("idAluno".equalsIgnoreCase(attributeName))
            this.idAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberCartao".equalsIgnoreCase(attributeName))
            this.numberCartao = attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberNotEst".equalsIgnoreCase(attributeName))
            this.numberNotEst = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotFin".equalsIgnoreCase(attributeName))
            this.numberNotFin = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotFinMil".equalsIgnoreCase(attributeName))
            this.numberNotFinMil = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotMel".equalsIgnoreCase(attributeName))
            this.numberNotMel = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotPar".equalsIgnoreCase(attributeName))
            this.numberNotPar = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberNotParMil".equalsIgnoreCase(attributeName))
            this.numberNotParMil = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("numberRegNotFin".equalsIgnoreCase(attributeName))
            this.numberRegNotFin = attributeValue;
        if ("numberRegNotPar".equalsIgnoreCase(attributeName))
            this.numberRegNotPar = attributeValue;
        if ("pagLivTerFin".equalsIgnoreCase(attributeName))
            this.pagLivTerFin = attributeValue;
        if ("pagLivTerPar".equalsIgnoreCase(attributeName))
            this.pagLivTerPar = attributeValue;
        // Keeps only the first character, e.g. "Nao" stores 'N'; the text is not trimmed, so " S"
        // stores a space.
        if ("protegido".equalsIgnoreCase(attributeName))
            this.protegido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        if ("userNetpa".equalsIgnoreCase(attributeName))
            this.userNetpa = attributeValue;
        if ("userNetpaPass".equalsIgnoreCase(attributeName))
            this.userNetpaPass = attributeValue;
        // These branches set only the numbers; the related TableQualita and TableSitalu fields
        // stay as they were.
        if ("tableQualitaByCdQualitaFinInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaFinInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableQualitaByCdQualitaParInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableQualitaByCdQualitaParInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSitaluByCdSituaFinProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaFinProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableSitaluByCdSituaParProxyFromId".equalsIgnoreCase(attributeName))
            this.tableSitaluByCdSituaParProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Current session of the "alratro" factory; the static lookup methods below fetch the same
     * session themselves.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns a Hibernate proxy for the key from the given session without checking that the row
     * exists; a missing row surfaces as ObjectNotFoundException only when the proxy is first
     * initialised. A null id returns null before the session is touched.
     */
    public static Alunos getProxy(Session session, pt.bratevex.alratro.model.data.cse.AlunosId id) {
        if (id == null)
            return null;
        return (Alunos) session.load(Alunos.class, id);
    }

    /**
     * Uses the factory's current session and joins a transaction already running; if none is
     * active it begins one and commits it right after load, so callers outside a transaction still
     * get a result.
     */
    public static Alunos getProxy(pt.bratevex.alratro.model.data.cse.AlunosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Alunos result = (Alunos) session.load(Alunos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get looks in the session or the database and returns null when no row has the key,
     * unlike getProxy; the caller owns the session and its transaction.
     */
    public static Alunos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.AlunosId id) {
        if (id == null)
            return null;
        return (Alunos) session.get(Alunos.class, id);
    }

    /**
     * Same transaction handling as getProxy(id): runs inside the caller's active transaction or
     * wraps the get in its own begin and commit. Returns the loaded row, or null when the key is
     * null or no row matches.
     */
    public static Alunos getInstance(pt.bratevex.alratro.model.data.cse.AlunosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Alunos result = (Alunos) session.get(Alunos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
