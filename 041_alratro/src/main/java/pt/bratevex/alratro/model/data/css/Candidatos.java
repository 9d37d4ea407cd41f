/*
 * Maps one candidate row of the alratro Hibernate session factory to a bean and lets generic code
 * reach every property by name. Fields, Relations and the attribute definitions supply the names
 * and criteria paths. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString
 * switch on those names, and they pass dotted names down to related beans, creating those beans
 * when missing. The primary key is the embedded CandidatosId. The field order given by
 * CandidatosId.Fields.values() also fixes the order of the colon-joined key text that
 * getAttributeAsString writes and setAttributeFromString reads. Static helpers build data sets and
 * load instances through the current Hibernate session.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table Candidatos,
 * hibernate sessionFactory alratro.
 *
 **/
public class Candidatos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Candidatos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * These property names serve as keys for the string-based accessors and for toString. The
         * first fourteen are plain columns, the next seven single related beans and the next four
         * collections. The last three name the key object and two properties reached through it,
         * as used in CandEntidade's key paths.
         */
        public static final String CANDIDATURAID = "candidaturaId";
        public static final String DATESERIACAO = "dateSeriacao";
        public static final String DISPRESSERIACAO = "dispResSeriacao";
        public static final String ESTADOMEDIAS = "estadoMedias";
        public static final String IDALUNOREC = "idAlunoRec";
        public static final String IDCANDIDATO = "idCandidato";
        public static final String INDIVIDUOID = "individuoId";
        public static final String INSCCURSOATRIB = "inscCursoAtrib";
        public static final String NUMBEREXTERNO = "numberExterno";
        public static final String NUMBERMEDIASERIACAO = "numberMediaSeriacao";
        public static final String OBSERVACOES = "observacoes";
        public static final String ORDEMSERIACAO = "ordemSeriacao";
        public static final String TABLEREGCANDID = "tableRegCandId";
        public static final String TIPO = "tipo";
        public static final String CANDIDATURA = "candidatura";
        public static final String INDIVIDUO = "individuo";
        public static final String TABLEACESSO = "tableAcesso";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLELECTIVO = "tableLectivo";
        public static final String TABLEREGCAND = "tableRegCand";
        public static final String TABLESITUACAO = "tableSituacao";
        public static final String CANDENTIDADES = "candEntidades";
        public static final String CONCURSOPUBCANDIDATOS = "concursoPubcandidatos";
        public static final String CONTIGCANDS = "contigCands";
        public static final String PRIORIDADES = "prioridades";
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECANDIDATO = "codeCandidato";

        /**
         * Builds a new list on each call holding only the fourteen plain column names, in the
         * order toString prints them. Relations, collections and key parts are left out, and
         * callers may change the result freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CANDIDATURAID);
            _fields.add(DATESERIACAO);
            _fields.add(DISPRESSERIACAO);
            _fields.add(ESTADOMEDIAS);
            _fields.add(IDALUNOREC);
            _fields.add(IDCANDIDATO);
            _fields.add(INDIVIDUOID);
            _fields.add(INSCCURSOATRIB);
            _fields.add(NUMBEREXTERNO);
            _fields.add(NUMBERMEDIASERIACAO);
            _fields.add(OBSERVACOES);
            _fields.add(ORDEMSERIACAO);
            _fields.add(TABLEREGCANDID);
            _fields.add(TIPO);
            return _fields;
        }
    }

    /**
     * A single shared definitions object. getDefinitions and getDataSetInstance both hand out this
     * same instance rather than creating a new one.
     */
    public static CandidatosFieldAttributes FieldAttributes = new CandidatosFieldAttributes();

    @Override
    public CandidatosFieldAttributes getDefinitions() {
        return Candidatos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs a Candidatos instance. The enclosing bean and
         * the path built so far go to AbstractRelations, and a root created by FK() starts with a
         * null path.
         */
        public Relations(String currentPath) {
            super(Candidatos.this, currentPath);
        }

        /**
         * Returns a navigator over the embedded key with the path extended by id. ID() below gives
         * the same step as a finished path string instead.
         */
        public CandidatosId.Relations id() {
            // This CandidatosId is created only because an inner Relations class needs an
            // enclosing instance.
            CandidatosId c = new CandidatosId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Each relation method follows the same pattern: a throwaway bean of the target class
         * encloses a Relations whose path is this one extended by the property name. Calls
         * therefore chain, so FK().individuo() yields a navigator whose own methods continue from
         * that step into Individuo.
         */
        public pt.bratevex.alratro.model.data.css.Candidatura.Relations candidatura() {
            pt.bratevex.alratro.model.data.css.Candidatura c = new pt.bratevex.alratro.model.data.css.Candidatura();
            return c.new Relations(buildPath("candidatura"));
        }

        public pt.bratevex.alratro.model.data.alratro.Individuo.Relations individuo() {
            pt.bratevex.alratro.model.data.alratro.Individuo c = new pt.bratevex.alratro.model.data.alratro.Individuo();
            return c.new Relations(buildPath("individuo"));
        }

        public pt.bratevex.alratro.model.data.css.TableAcesso.Relations tableAcesso() {
            pt.bratevex.alratro.model.data.css.TableAcesso c = new pt.bratevex.alratro.model.data.css.TableAcesso();
            return c.new Relations(buildPath("tableAcesso"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        /**
         * TableLectivo comes from a sibling package, but the navigation pattern is the same as for
         * the other relations.
         */
        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public pt.bratevex.alratro.model.data.css.TableRegCand.Relations tableRegCand() {
            pt.bratevex.alratro.model.data.css.TableRegCand c = new pt.bratevex.alratro.model.data.css.TableRegCand();
            return c.new Relations(buildPath("tableRegCand"));
        }

        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacao() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacao"));
        }

        /**
         * The four collection properties can be navigated as well, so criteria paths can step into
         * the sets of CandEntidade, ConcursoPubcandidato, ContigCand and Prioridade rows.
         */
        public pt.bratevex.alratro.model.data.css.CandEntidade.Relations candEntidades() {
            pt.bratevex.alratro.model.data.css.CandEntidade c = new pt.bratevex.alratro.model.data.css.CandEntidade();
            return c.new Relations(buildPath("candEntidades"));
        }

        public pt.bratevex.alratro.model.data.css.ConcursoPubcandidato.Relations concursoPubcandidatos() {
            pt.bratevex.alratro.model.data.css.ConcursoPubcandidato c = new pt.bratevex.alratro.model.data.css.ConcursoPubcandidato();
            return c.new Relations(buildPath("concursoPubcandidatos"));
        }

        public pt.bratevex.alratro.model.data.css.ContigCand.Relations contigCands() {
            pt.bratevex.alratro.model.data.css.ContigCand c = new pt.bratevex.alratro.model.data.css.ContigCand();
            return c.new Relations(buildPath("contigCands"));
        }

        public pt.bratevex.alratro.model.data.css.Prioridade.Relations prioridades() {
            pt.bratevex.alratro.model.data.css.Prioridade c = new pt.bratevex.alratro.model.data.css.Prioridade();
            return c.new Relations(buildPath("prioridades"));
        }

        /**
         * The upper-case methods return finished path strings for the fourteen plain columns,
         * spelled as in the Fields constants. They are the end points of a chain, whereas the
         * lower-case relation methods continue it.
         */
        public String CANDIDATURAID() {
            return buildPath("candidaturaId");
        }

        public String DATESERIACAO() {
            return buildPath("dateSeriacao");
        }

        public String DISPRESSERIACAO() {
            return buildPath("dispResSeriacao");
        }

        public String ESTADOMEDIAS() {
            return buildPath("estadoMedias");
        }

        public String IDALUNOREC() {
            return buildPath("idAlunoRec");
        }

        public String IDCANDIDATO() {
            return buildPath("idCandidato");
        }

        public String INDIVIDUOID() {
            return buildPath("individuoId");
        }

        public String INSCCURSOATRIB() {
            return buildPath("inscCursoAtrib");
        }

        public String NUMBEREXTERNO() {
            return buildPath("numberExterno");
        }

        public String NUMBERMEDIASERIACAO() {
            return buildPath("numberMediaSeriacao");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

        public String ORDEMSERIACAO() {
            return buildPath("ordemSeriacao");
        }

        public String TABLEREGCANDID() {
            return buildPath("tableRegCandId");
        }

        public String TIPO() {
            return buildPath("tipo");
        }

    }

    /**
     * Used in this class only as the enclosing instance for root Relations objects, and it is
     * never filled with data.
     */
    private static Candidatos dummyObj = new Candidatos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call yields a new root Relations with a null path, so chains started from separate
        // FK() calls share nothing except this dummy bean.
        return dummyObj.new Relations(null);
    }

    /**
     * Routes the instance call to the static factory, so each call produces a separate data set
     * object.
     */
    public IDataSet<Candidatos> getDataSet() {
        return Candidatos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Candidatos> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call from the factory looked up by
        // SESSION_FACTORY_NAME, the comma-joined key names and the shared FieldAttributes.
        // SESSION_FACTORY_NAME is public and not final, so its value at the moment of the call
        // decides which factory is used.
        return new HibernateDataSet(Candidatos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the name against each property ignoring case and returns the raw field, including
     * the key object and the collections. An unknown name and a null field both give null, so the
     * result cannot tell them apart. Dotted paths are not resolved here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("candEntidades".equalsIgnoreCase(attributeName))
            return this.candEntidades;
        if ("candidatura".equalsIgnoreCase(attributeName))
            return this.candidatura;
        if ("candidaturaId".equalsIgnoreCase(attributeName))
            return this.candidaturaId;
        if ("concursoPubcandidatos".equalsIgnoreCase(attributeName))
            return this.concursoPubcandidatos;
        if ("contigCands".equalsIgnoreCase(attributeName))
            return this.contigCands;
        if ("dateSeriacao".equalsIgnoreCase(attributeName))
            return this.dateSeriacao;
        if ("dispResSeriacao".equalsIgnoreCase(attributeName))
            return this.dispResSeriacao;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            return this.estadoMedias;
        if ("idAlunoRec".equalsIgnoreCase(attributeName))
            return this.idAlunoRec;
        if ("idCandidato".equalsIgnoreCase(attributeName))
            return this.idCandidato;
        if ("individuo".equalsIgnoreCase(attributeName))
            return this.individuo;
        if ("individuoId".equalsIgnoreCase(attributeName))
            return this.individuoId;
        if ("inscCursoAtrib".equalsIgnoreCase(attributeName))
            return this.inscCursoAtrib;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            return this.numberExterno;
        if ("numberMediaSeriacao".equalsIgnoreCase(attributeName))
            return this.numberMediaSeriacao;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("ordemSeriacao".equalsIgnoreCase(attributeName))
            return this.ordemSeriacao;
        if ("prioridades".equalsIgnoreCase(attributeName))
            return this.prioridades;
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            return this.tableAcesso;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            return this.tableRegCand;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            return this.tableRegCandId;
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            return this.tableSituacao;
        if ("tipo".equalsIgnoreCase(attributeName))
            return this.tipo;
        return null;
    }

    /**
     * Every test runs in turn, with no else branches, and the exact names ignore case. The prefix
     * tests use startsWith and are case-sensitive, so a name such as ID.x matches neither form and
     * changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast without a check: a value of the wrong type throws ClassCastException,
        // and null clears the key.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.CandidatosId) attributeValue;
        // A dotted name creates the key object first if it is missing, then passes down everything
        // after the first dot, so id.codeLectivo sets codeLectivo on the CandidatosId. The split
        // limit of 2 keeps any deeper dots for the next level to resolve.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Related beans follow the same two-step pattern as the key. A bare name replaces the
        // reference outright, while a dotted name edits the existing bean in place, or a new one
        // if none is set.
        if ("candidatura".equalsIgnoreCase(attributeName))
            this.candidatura = (pt.bratevex.alratro.model.data.css.Candidatura) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatura.")) {
            if (this.candidatura == null)
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
            this.candidatura.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("individuo".equalsIgnoreCase(attributeName))
            this.individuo = (pt.bratevex.alratro.model.data.alratro.Individuo) attributeValue;
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAcesso".equalsIgnoreCase(attributeName))
            this.tableAcesso = (pt.bratevex.alratro.model.data.css.TableAcesso) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRegCand".equalsIgnoreCase(attributeName))
            this.tableRegCand = (pt.bratevex.alratro.model.data.css.TableRegCand) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            this.tableSituacao = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The plain columns are assigned by cast, which must match the declared type exactly. An
        // Integer passed for candidaturaId therefore throws ClassCastException rather than being
        // widened to Long.
        if ("candidaturaId".equalsIgnoreCase(attributeName))
            this.candidaturaId = (Long) attributeValue;
        if ("dateSeriacao".equalsIgnoreCase(attributeName))
            this.dateSeriacao = (java.util.Date) attributeValue;
        if ("dispResSeriacao".equalsIgnoreCase(attributeName))
            this.dispResSeriacao = (String) attributeValue;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            this.estadoMedias = (String) attributeValue;
        if ("idAlunoRec".equalsIgnoreCase(attributeName))
            this.idAlunoRec = (Long) attributeValue;
        if ("idCandidato".equalsIgnoreCase(attributeName))
            this.idCandidato = (Long) attributeValue;
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = (Long) attributeValue;
        if ("inscCursoAtrib".equalsIgnoreCase(attributeName))
            this.inscCursoAtrib = (String) attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = (Long) attributeValue;
        if ("numberMediaSeriacao".equalsIgnoreCase(attributeName))
            this.numberMediaSeriacao = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
        if ("ordemSeriacao".equalsIgnoreCase(attributeName))
            this.ordemSeriacao = (String) attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = (Long) attributeValue;
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = (String) attributeValue;
        // The collections are replaced by reference through an unchecked cast. Their element types
        // are not verified here, so a wrong element only fails when it is read.
        if ("candEntidades".equalsIgnoreCase(attributeName))
            this.candEntidades = (java.util.Set<pt.bratevex.alratro.model.data.css.CandEntidade>) attributeValue;
        if ("concursoPubcandidatos".equalsIgnoreCase(attributeName))
            this.concursoPubcandidatos = (java.util.Set<pt.bratevex.alratro.model.data.css.ConcursoPubcandidato>) attributeValue;
        if ("contigCands".equalsIgnoreCase(attributeName))
            this.contigCands = (java.util.Set<pt.bratevex.alratro.model.data.css.ContigCand>) attributeValue;
        if ("prioridades".equalsIgnoreCase(attributeName))
            this.prioridades = (java.util.Set<pt.bratevex.alratro.model.data.css.Prioridade>) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built on the first call from CandidatosId.Fields.values() and kept in a static field.
        // The method is synchronized so that two first callers cannot both fill it. Every caller
        // receives this same mutable list, so a change made through it affects all later key
        // lookups.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CandidatosId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces. For example, a key listing a and b appends a,
     * then a comma and b, giving a,b, and an empty list gives an empty string.
     */
    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    /**
     * Delegates to the static method of CandidatosFieldAttributes.
     */
    public String getDescriptionField() {
        return CandidatosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Candidatos.getPKFieldList();
    }

    /**
     * True whenever CandidatosId.Fields.values() yields more than one name, since the key list is
     * copied from it.
     */
    public boolean isCompositePK() {
        return (Candidatos.getPKFieldList().size() > 1);
    }

    /**
     * The exact name id is tested before the dot check, and the test is case-sensitive. The key is
     * written as its fields' string forms joined by colons in CandidatosId.Fields.values() order,
     * so parts 7 and 15 give 7:15. The separator is added only when the buffer is already
     * non-empty, so a null key gives an empty string.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CandidatosId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted paths go to the inherited bean-path parser. Other names are read through
        // getAttribute, with null turned into an empty string and any other value's text trimmed.
        // A null name throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The embedded composite key. It is set by the constructor taking a CandidatosId, by setId and
     * by the id branches of both setters.
     */
    private CandidatosId id;
    /**
     * Collections of rows from other tables. The accessors only replace them by reference and
     * never copy them, and toString leaves them out.
     */
    private java.util.Set<pt.bratevex.alratro.model.data.css.CandEntidade> candEntidades;
    private pt.bratevex.alratro.model.data.css.Candidatura candidatura;
    private Long candidaturaId;
    private java.util.Set<pt.bratevex.alratro.model.data.css.ConcursoPubcandidato> concursoPubcandidatos;
    private java.util.Set<pt.bratevex.alratro.model.data.css.ContigCand> contigCands;
    private java.util.Date dateSeriacao;
    private String dispResSeriacao;
    private String estadoMedias;
    private Long idAlunoRec;
    private Long idCandidato;
    /**
     * Individuo, Candidatura and TableRegCand are each kept both as a bean and as a separate Long
     * id field. Setting one of a pair through these accessors leaves the other as it was.
     */
    private pt.bratevex.alratro.model.data.alratro.Individuo individuo;
    private Long individuoId;
    private String inscCursoAtrib;
    private Long numberExterno;
    private Long numberMediaSeriacao;
    private String observacoes;
    private String ordemSeriacao;
    private java.util.Set<pt.bratevex.alratro.model.data.css.Prioridade> prioridades;
    private pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand;
    private Long tableRegCandId;
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao;
    private String tipo;
    /**
     * Filled lazily by getPKFieldList and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    /**
     * Leaves every field null. CandEntidade's string setter creates a Candidatos this way before
     * setting its id from text.
     */
    public Candidatos() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Candidatos(CandidatosId id) {
        this.id = id;
    }

    public CandidatosId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained, for example new
     * Candidatos(id).setTipo(t).setIndividuoId(n).
     */
    public Candidatos setId(CandidatosId id) {
        this.id = id;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.CandEntidade> getCandEntidades() {
        return this.candEntidades;
    }

    public Candidatos setCandEntidades(java.util.Set<pt.bratevex.alratro.model.data.css.CandEntidade> candEntidades) {
        this.candEntidades = candEntidades;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatura getCandidatura() {
        return this.candidatura;
    }

    public Candidatos setCandidatura(pt.bratevex.alratro.model.data.css.Candidatura candidatura) {
        this.candidatura = candidatura;
        return this;
    }

    public Long getCandidaturaId() {
        return this.candidaturaId;
    }

    public Candidatos setCandidaturaId(Long candidaturaId) {
        this.candidaturaId = candidaturaId;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.ConcursoPubcandidato> getConcursoPubcandidatos() {
        return this.concursoPubcandidatos;
    }

    public Candidatos setConcursoPubcandidatos(java.util.Set<pt.bratevex.alratro.model.data.css.ConcursoPubcandidato> concursoPubcandidatos) {
        this.concursoPubcandidatos = concursoPubcandidatos;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.ContigCand> getContigCands() {
        return this.contigCands;
    }

    public Candidatos setContigCands(java.util.Set<pt.bratevex.alratro.model.data.css.ContigCand> contigCands) {
        this.contigCands = contigCands;
        return this;
    }

    public java.util.Date getDateSeriacao() {
        return this.dateSeriacao;
    }

    public Candidatos setDateSeriacao(java.util.Date dateSeriacao) {
        this.dateSeriacao = dateSeriacao;
        return this;
    }

    public String getDispResSeriacao() {
        return this.dispResSeriacao;
    }

    public Candidatos setDispResSeriacao(String dispResSeriacao) {
        this.dispResSeriacao = dispResSeriacao;
        return this;
    }

    public String getEstadoMedias() {
        return this.estadoMedias;
    }

    public Candidatos setEstadoMedias(String estadoMedias) {
        this.estadoMedias = estadoMedias;
        return this;
    }

    public Long getIdAlunoRec() {
        return this.idAlunoRec;
    }

    public Candidatos setIdAlunoRec(Long idAlunoRec) {
        this.idAlunoRec = idAlunoRec;
        return this;
    }

    public Long getIdCandidato() {
        return this.idCandidato;
    }

    public Candidatos setIdCandidato(Long idCandidato) {
        this.idCandidato = idCandidato;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.Individuo getIndividuo() {
        return this.individuo;
    }

    public Candidatos setIndividuo(pt.bratevex.alratro.model.data.alratro.Individuo individuo) {
        this.individuo = individuo;
        return this;
    }

    public Long getIndividuoId() {
        return this.individuoId;
    }

    public Candidatos setIndividuoId(Long individuoId) {
        this.individuoId = individuoId;
        return this;
    }

    public String getInscCursoAtrib() {
        return this.inscCursoAtrib;
    }

    public Candidatos setInscCursoAtrib(String inscCursoAtrib) {
        this.inscCursoAtrib = inscCursoAtrib;
        return this;
    }

    public Long getNumberExterno() {
        return this.numberExterno;
    }

    public Candidatos setNumberExterno(Long numberExterno) {
        this.numberExterno = numberExterno;
        return this;
    }

    public Long getNumberMediaSeriacao() {
        return this.numberMediaSeriacao;
    }

    public Candidatos setNumberMediaSeriacao(Long numberMediaSeriacao) {
        this.numberMediaSeriacao = numberMediaSeriacao;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public Candidatos setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public String getOrdemSeriacao() {
        return this.ordemSeriacao;
    }

    public Candidatos setOrdemSeriacao(String ordemSeriacao) {
        this.ordemSeriacao = ordemSeriacao;
        return this;
    }

    public java.util.Set<pt.bratevex.alratro.model.data.css.Prioridade> getPrioridades() {
        return this.prioridades;
    }

    public Candidatos setPrioridades(java.util.Set<pt.bratevex.alratro.model.data.css.Prioridade> prioridades) {
        this.prioridades = prioridades;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableAcesso getTableAcesso() {
        return this.tableAcesso;
    }

    public Candidatos setTableAcesso(pt.bratevex.alratro.model.data.css.TableAcesso tableAcesso) {
        this.tableAcesso = tableAcesso;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public Candidatos setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public Candidatos setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableRegCand getTableRegCand() {
        return this.tableRegCand;
    }

    public Candidatos setTableRegCand(pt.bratevex.alratro.model.data.css.TableRegCand tableRegCand) {
        this.tableRegCand = tableRegCand;
        return this;
    }

    public Long getTableRegCandId() {
        return this.tableRegCandId;
    }

    public Candidatos setTableRegCandId(Long tableRegCandId) {
        this.tableRegCandId = tableRegCandId;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacao() {
        return this.tableSituacao;
    }

    public Candidatos setTableSituacao(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao) {
        this.tableSituacao = tableSituacao;
        return this;
    }

    public String getTipo() {
        return this.tipo;
    }

    public Candidatos setTipo(String tipo) {
        this.tipo = tipo;
        return this;
    }

    /**
     * Prints the class name, hashCode in hex, and the fourteen plain columns in Fields.values()
     * order. The key, the relations and the collections are left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CANDIDATURAID).append("='").append(getCandidaturaId()).append("' ");
        buffer.append(Fields.DATESERIACAO).append("='").append(getDateSeriacao()).append("' ");
        buffer.append(Fields.DISPRESSERIACAO).append("='").append(getDispResSeriacao()).append("' ");
        buffer.append(Fields.ESTADOMEDIAS).append("='").append(getEstadoMedias()).append("' ");
        buffer.append(Fields.IDALUNOREC).append("='").append(getIdAlunoRec()).append("' ");
        buffer.append(Fields.IDCANDIDATO).append("='").append(getIdCandidato()).append("' ");
        buffer.append(Fields.INDIVIDUOID).append("='").append(getIndividuoId()).append("' ");
        buffer.append(Fields.INSCCURSOATRIB).append("='").append(getInscCursoAtrib()).append("' ");
        buffer.append(Fields.NUMBEREXTERNO).append("='").append(getNumberExterno()).append("' ");
        buffer.append(Fields.NUMBERMEDIASERIACAO).append("='").append(getNumberMediaSeriacao()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append(Fields.ORDEMSERIACAO).append("='").append(getOrdemSeriacao()).append("' ");
        buffer.append(Fields.TABLEREGCANDID).append("='").append(getTableRegCandId()).append("' ");
        buffer.append(Fields.TIPO).append("='").append(getTipo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the text before the at sign and the text from the opening bracket onward, skipping
     * the hash part in between. Two beans are therefore equal when they share a class and their
     * fourteen plain columns print the same, and the key and relations play no part. A null
     * argument throws NullPointerException.
     */
    public boolean equals(Candidatos other) {
        String s = toString(), o = other.toString();
        return s.substring(0, s.indexOf('@')).equals(o.substring(0, o.indexOf('@')))
                && s.substring(s.indexOf(" [")).equals(o.substring(o.indexOf(" [")));
    }

    /**
     * Sets one property from text. Every branch is tested in turn: the prefix branches use
     * case-sensitive startsWith, and all bare-name branches except id ignore case.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This test is case-sensitive, unlike the other names. The text must hold one
        // colon-separated part per CandidatosId field in CandidatosId.Fields.values() order, the
        // reverse of getAttributeAsString, so 7:15 on a two-field key sets the first field from 7
        // and the second from 15. Fewer parts throw ArrayIndexOutOfBoundsException and extra parts
        // are ignored. A trailing empty part, as in 7:, also counts as missing because split drops
        // trailing empty strings, and a null value throws NullPointerException at split.
        if ("id".equals(attributeName)) {
            CandidatosId newID = new CandidatosId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CandidatosId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been parsed, so a failure part-way
            // through leaves the previous key in place.
            this.id = newID;
        }
        // Unlike the whole-key branch, a dotted key name edits the existing key in place and
        // creates the key only when it is null.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.CandidatosId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted relation names reuse an existing related bean and create one only when the field
        // is null. The rest of the name after the first dot is left to that bean's own
        // setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("candidatura.")) {
            if (this.candidatura == null)
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
            this.candidatura.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("individuo.")) {
            if (this.individuo == null)
                this.individuo = new pt.bratevex.alratro.model.data.alratro.Individuo();
            this.individuo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableAcesso.")) {
            if (this.tableAcesso == null)
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
            this.tableAcesso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRegCand.")) {
            if (this.tableRegCand == null)
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
            this.tableRegCand.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare relation name treats the text as that bean's key. Null or empty text clears the
        // relation. Anything else replaces it with a new bean whose key property is set from the
        // text, so any other data held by the old bean is dropped.
        if ("candidatura".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatura = null;
            else {
                this.candidatura = new pt.bratevex.alratro.model.data.css.Candidatura();
                // The key property is named id for Candidatura, idIndividuo for Individuo,
                // codeAcesso for TableAcesso, codeLectivo for TableLectivo and codeRegCand for
                // TableRegCand. How the text is parsed is decided by each of those classes.
                this.candidatura.setAttributeFromString("id", attributeValue);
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
        if ("tableAcesso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableAcesso = null;
            else {
                this.tableAcesso = new pt.bratevex.alratro.model.data.css.TableAcesso();
                this.tableAcesso.setAttributeFromString("codeAcesso", attributeValue);
            }
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        // tableContigente and tableSituacao have no bare-name branch here, so text changes them
        // only through their dotted forms. The four collections cannot be set from text at all.
        if ("tableRegCand".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableRegCand = null;
            else {
                this.tableRegCand = new pt.bratevex.alratro.model.data.css.TableRegCand();
                this.tableRegCand.setAttributeFromString("codeRegCand", attributeValue);
            }
        }
        // For Long columns, null or exactly empty text gives null. Other text is trimmed and then
        // parsed, so text of only spaces trims to empty and throws NumberFormatException, as any
        // non-numeric text does.
        if ("candidaturaId".equalsIgnoreCase(attributeName))
            this.candidaturaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Null or empty text gives null. Any other text is passed to AttributeParser.toDate, which
        // decides the accepted formats.
        if ("dateSeriacao".equalsIgnoreCase(attributeName))
            this.dateSeriacao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // String columns keep the text untouched, so an empty value stays an empty string rather
        // than becoming null.
        if ("dispResSeriacao".equalsIgnoreCase(attributeName))
            this.dispResSeriacao = attributeValue;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            this.estadoMedias = attributeValue;
        if ("idAlunoRec".equalsIgnoreCase(attributeName))
            this.idAlunoRec = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idCandidato".equalsIgnoreCase(attributeName))
            this.idCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("individuoId".equalsIgnoreCase(attributeName))
            this.individuoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("inscCursoAtrib".equalsIgnoreCase(attributeName))
            this.inscCursoAtrib = attributeValue;
        if ("numberExterno".equalsIgnoreCase(attributeName))
            this.numberExterno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMediaSeriacao".equalsIgnoreCase(attributeName))
            this.numberMediaSeriacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
        if ("ordemSeriacao".equalsIgnoreCase(attributeName))
            this.ordemSeriacao = attributeValue;
        if ("tableRegCandId".equalsIgnoreCase(attributeName))
            this.tableRegCandId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tipo".equalsIgnoreCase(attributeName))
            this.tipo = attributeValue;
    }

    /**
     * Returns the session that the factory binds to the current context, the same session that
     * getProxy(id) and getInstance(id) use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Runs in the caller's session and transaction. Hibernate's load may hand back an
     * uninitialised proxy without querying, and a missing row then surfaces only as an exception
     * when the proxy is first read. A null key returns null without touching the session.
     */
    public static Candidatos getProxy(Session session, pt.bratevex.alratro.model.data.css.CandidatosId id) {
        if (id == null)
            return null;
        return (Candidatos) session.load(Candidatos.class, id);
    }

    /**
     * Begins a transaction only when none is active on the current session and commits only the
     * one it began. A transaction the caller already holds is left open for the caller to finish.
     */
    public static Candidatos getProxy(pt.bratevex.alratro.model.data.css.CandidatosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As in the other getProxy, this can be a proxy that has not queried the database yet.
        Candidatos result = (Candidatos) session.load(Candidatos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, Hibernate's get returns an instance the session already holds or queries at
     * once, and it returns null when no row has this key.
     */
    public static Candidatos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.CandidatosId id) {
        if (id == null)
            return null;
        return (Candidatos) session.get(Candidatos.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(id), but with get, so the result is a loaded
     * bean, or null when no row matches the key.
     */
    public static Candidatos getInstance(pt.bratevex.alratro.model.data.css.CandidatosId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Candidatos result = (Candidatos) session.get(Candidatos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
