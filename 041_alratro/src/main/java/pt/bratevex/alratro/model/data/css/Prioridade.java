/*
 * Represents a Hibernate-mapped record keyed by a PrioridadeId, with eleven scalar attributes and
 * six related beans, each reachable through typed fluent accessors and through string-named
 * accessors. setAttribute and setAttributeFromString send a dotted name such as "candidatos.x" to
 * the related bean, creating it on demand, while bare names set fields directly. Static methods
 * fetch instances through the current session of the factory named by SESSION_FACTORY_NAME,
 * beginning and committing a transaction only when none is active. Shared static state is the
 * lazily built key-name list, one FieldAttributes instance and a dummy instance that roots the
 * Relations path builders.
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
 * Bean with relations and attributes definitions for the table T_PRIORIDADE,
 * hibernate sessionFactory alratro.
 *
 **/
public class Prioridade extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Prioridade>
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
         * Constant values match the property names exactly, in mixed case; the string-keyed
         * methods below compare names case-insensitively, except the "id" test in
         * getAttributeAsString and setAttributeFromString, which uses equals.
         */
        public static final String ADMITIDOMANUALMENTE = "admitidoManualmente";
        public static final String CODEADMITIDO = "codeAdmitido";
        public static final String CODEORDEM = "codeOrdem";
        public static final String DATAADMISSAO = "dataAdmissao";
        public static final String EMPATE = "empate";
        public static final String ESTADO = "estado";
        public static final String ESTADOMEDIAS = "estadoMedias";
        public static final String NUMBERMEDIA = "numberMedia";
        public static final String NUMBERMNOTA = "numberMnota";
        public static final String UCI = "uci";
        public static final String UTILIZADORADMITIU = "utilizadorAdmitiu";
        public static final String CANDIDATOS = "candidatos";
        public static final String CLASSMEDIACURSO = "classMediaCurso";
        public static final String CURSOCANDEDICAO = "cursoCandEdicao";
        public static final String CURSOINSTITUIC = "cursoInstituic";
        public static final String TABLECONTIGENTE = "tableContigente";
        public static final String TABLESITUACAO = "tableSituacao";
        /**
         * ID names the key field; the five constants after it name no field declared in this
         * class. None of these, nor the six relation names above, appear in values().
         */
        public static final String ID = "id";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String EDICAOID = "edicaoId";

        /**
         * Builds a new list on each call, so a caller may modify its copy; it holds only the
         * eleven scalar attribute names, in the same order toString prints them.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ADMITIDOMANUALMENTE);
            _fields.add(CODEADMITIDO);
            _fields.add(CODEORDEM);
            _fields.add(DATAADMISSAO);
            _fields.add(EMPATE);
            _fields.add(ESTADO);
            _fields.add(ESTADOMEDIAS);
            _fields.add(NUMBERMEDIA);
            _fields.add(NUMBERMNOTA);
            _fields.add(UCI);
            _fields.add(UTILIZADORADMITIU);
            return _fields;
        }
    }

    /**
     * One instance shared by every Prioridade: getDefinitions returns it and getDataSetInstance
     * hands it to each new data set.
     */
    public static PrioridadeFieldAttributes FieldAttributes = new PrioridadeFieldAttributes();

    @Override
    public PrioridadeFieldAttributes getDefinitions() {
        return Prioridade.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing Prioridade; the outer instance and
         * the parent path go to AbstractRelations, and FK() passes null as the path of the root.
         */
        public Relations(String currentPath) {
            super(Prioridade.this, currentPath);
        }

        /**
         * Each relation method builds a throwaway bean only to create its inner Relations, handing
         * it this object's path extended by the relation name, so calls chain, e.g.
         * FK().candidatos() followed by any method of the returned Relations, to form a nested
         * criteria path.
         */
        public PrioridadeId.Relations id() {
            PrioridadeId c = new PrioridadeId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * ID() returns the path of the key itself, whereas id() descends into the key's own
         * attributes.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.Candidatos.Relations candidatos() {
            pt.bratevex.alratro.model.data.css.Candidatos c = new pt.bratevex.alratro.model.data.css.Candidatos();
            return c.new Relations(buildPath("candidatos"));
        }

        public pt.bratevex.alratro.model.data.css.ClassMediaCurso.Relations classMediaCurso() {
            pt.bratevex.alratro.model.data.css.ClassMediaCurso c = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            return c.new Relations(buildPath("classMediaCurso"));
        }

        public pt.bratevex.alratro.model.data.css.CursoCandEdicao.Relations cursoCandEdicao() {
            pt.bratevex.alratro.model.data.css.CursoCandEdicao c = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            return c.new Relations(buildPath("cursoCandEdicao"));
        }

        public pt.bratevex.alratro.model.data.css.CursoInstituic.Relations cursoInstituic() {
            pt.bratevex.alratro.model.data.css.CursoInstituic c = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            return c.new Relations(buildPath("cursoInstituic"));
        }

        public pt.bratevex.alratro.model.data.css.TableContigente.Relations tableContigente() {
            pt.bratevex.alratro.model.data.css.TableContigente c = new pt.bratevex.alratro.model.data.css.TableContigente();
            return c.new Relations(buildPath("tableContigente"));
        }

        public pt.bratevex.alratro.model.data.css.TableSituacao.Relations tableSituacao() {
            pt.bratevex.alratro.model.data.css.TableSituacao c = new pt.bratevex.alratro.model.data.css.TableSituacao();
            return c.new Relations(buildPath("tableSituacao"));
        }

        /**
         * The upper-case methods return the path of one scalar attribute under the current path,
         * for use as a criteria property name.
         */
        public String ADMITIDOMANUALMENTE() {
            return buildPath("admitidoManualmente");
        }

        public String CODEADMITIDO() {
            return buildPath("codeAdmitido");
        }

        public String CODEORDEM() {
            return buildPath("codeOrdem");
        }

        public String DATAADMISSAO() {
            return buildPath("dataAdmissao");
        }

        public String EMPATE() {
            return buildPath("empate");
        }

        public String ESTADO() {
            return buildPath("estado");
        }

        public String ESTADOMEDIAS() {
            return buildPath("estadoMedias");
        }

        public String NUMBERMEDIA() {
            return buildPath("numberMedia");
        }

        public String NUMBERMNOTA() {
            return buildPath("numberMnota");
        }

        public String UCI() {
            return buildPath("uci");
        }

        public String UTILIZADORADMITIU() {
            return buildPath("utilizadorAdmitiu");
        }

    }

    /**
     * Exists only so the static FK() can construct the inner Relations class, which requires an
     * enclosing instance; FK() never reads its field values.
     */
    private static Prioridade dummyObj = new Prioridade();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A fresh Relations per call with a null current path, the root of every chain started
        // here.
        return dummyObj.new Relations(null);
    }

    /**
     * Instance form of getDataSetInstance, returning a new data set on each call.
     */
    public IDataSet<Prioridade> getDataSet() {
        return Prioridade.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Prioridade> getDataSetInstance() {
        // Each call builds a new HibernateDataSet from the named session factory, the comma-joined
        // key names from getPKFieldListAsString and the shared FieldAttributes.
        return new HibernateDataSet(Prioridade.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Plain case-insensitive lookup of a direct field: unlike setAttribute, a dotted name is not
     * split, so "id.x", an unknown name or a null name falls through to null, the same result as a
     * field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("admitidoManualmente".equalsIgnoreCase(attributeName))
            return this.admitidoManualmente;
        if ("candidatos".equalsIgnoreCase(attributeName))
            return this.candidatos;
        if ("classMediaCurso".equalsIgnoreCase(attributeName))
            return this.classMediaCurso;
        if ("codeAdmitido".equalsIgnoreCase(attributeName))
            return this.codeAdmitido;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            return this.codeOrdem;
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            return this.cursoCandEdicao;
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            return this.cursoInstituic;
        if ("dataAdmissao".equalsIgnoreCase(attributeName))
            return this.dataAdmissao;
        if ("empate".equalsIgnoreCase(attributeName))
            return this.empate;
        if ("estado".equalsIgnoreCase(attributeName))
            return this.estado;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            return this.estadoMedias;
        if ("numberMedia".equalsIgnoreCase(attributeName))
            return this.numberMedia;
        if ("numberMnota".equalsIgnoreCase(attributeName))
            return this.numberMnota;
        if ("tableContigente".equalsIgnoreCase(attributeName))
            return this.tableContigente;
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            return this.tableSituacao;
        if ("uci".equalsIgnoreCase(attributeName))
            return this.uci;
        if ("utilizadorAdmitiu".equalsIgnoreCase(attributeName))
            return this.utilizadorAdmitiu;
        return null;
    }

    /**
     * Every test is a separate if rather than else-if, so each name is checked against all
     * branches, and a name matching none is ignored silently. A value of the wrong type fails with
     * ClassCastException at its cast. Bare relation names take the related bean itself, while a
     * dotted name sets one attribute inside it.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.PrioridadeId) attributeValue;
        // The prefix test is case-sensitive, unlike the bare-name tests, and the null check is
        // needed only here since equalsIgnoreCase already returns false for null. A missing key
        // object is created first so the nested attribute has somewhere to land.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.PrioridadeId();
            // split with limit 2 keeps everything after the first dot, e.g. "id.a.b" passes "a.b"
            // to PrioridadeId.setAttribute, so deeper paths recurse one level at a time.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("candidatos".equalsIgnoreCase(attributeName))
            this.candidatos = (pt.bratevex.alratro.model.data.css.Candidatos) attributeValue;
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("classMediaCurso".equalsIgnoreCase(attributeName))
            this.classMediaCurso = (pt.bratevex.alratro.model.data.css.ClassMediaCurso) attributeValue;
        if (attributeName != null && attributeName.startsWith("classMediaCurso.")) {
            if (this.classMediaCurso == null)
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            this.classMediaCurso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoCandEdicao".equalsIgnoreCase(attributeName))
            this.cursoCandEdicao = (pt.bratevex.alratro.model.data.css.CursoCandEdicao) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName))
            this.cursoInstituic = (pt.bratevex.alratro.model.data.css.CursoInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableContigente".equalsIgnoreCase(attributeName))
            this.tableContigente = (pt.bratevex.alratro.model.data.css.TableContigente) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSituacao".equalsIgnoreCase(attributeName))
            this.tableSituacao = (pt.bratevex.alratro.model.data.css.TableSituacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar values must already have the field's exact wrapper type: an Integer for
        // codeOrdem, for example, throws ClassCastException rather than being converted;
        // setAttributeFromString does the parsing instead.
        if ("admitidoManualmente".equalsIgnoreCase(attributeName))
            this.admitidoManualmente = (String) attributeValue;
        if ("codeAdmitido".equalsIgnoreCase(attributeName))
            this.codeAdmitido = (Character) attributeValue;
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = (Long) attributeValue;
        if ("dataAdmissao".equalsIgnoreCase(attributeName))
            this.dataAdmissao = (java.util.Date) attributeValue;
        if ("empate".equalsIgnoreCase(attributeName))
            this.empate = (String) attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = (String) attributeValue;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            this.estadoMedias = (String) attributeValue;
        if ("numberMedia".equalsIgnoreCase(attributeName))
            this.numberMedia = (Long) attributeValue;
        if ("numberMnota".equalsIgnoreCase(attributeName))
            this.numberMnota = (Long) attributeValue;
        if ("uci".equalsIgnoreCase(attributeName))
            this.uci = (String) attributeValue;
        if ("utilizadorAdmitiu".equalsIgnoreCase(attributeName))
            this.utilizadorAdmitiu = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build that runs once: later calls return the same cached list, copied
        // from PrioridadeId.Fields.values() in that order.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PrioridadeId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        // The shared static list itself is returned, so a caller that modifies it changes the key
        // list seen by every Prioridade, including isCompositePK and the data set key string.
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, e.g. names a and b give "a,b"; a single
        // key gives just its name.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PrioridadeFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Prioridade.getPKFieldList();
    }

    /**
     * True when PrioridadeId lists more than one field; zero or one field gives false.
     */
    public boolean isCompositePK() {
        return (Prioridade.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact, case-sensitive name "id" is rendered as the key's field values joined by ':'
        // in PrioridadeId.Fields.values() order, the same form setAttributeFromString("id", ...)
        // splits apart.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PrioridadeId.Fields.values()) {
                // A separator is added only after something non-empty has been written; with a
                // null id every field renders as "", so the whole result is "" with no colons.
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name is resolved through the inherited bean-path parser; a null name
        // fails here with NullPointerException, since the "id" test above does not reject it.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Non-null values are rendered with toString() and trimmed, so a stored " x " comes back
        // as "x"; null becomes the empty string.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key whose fields are the names in PrioridadeId.Fields.values(), which also make up
     * the primary-key list.
     */
    private PrioridadeId id;
    private String admitidoManualmente;
    private pt.bratevex.alratro.model.data.css.Candidatos candidatos;
    private pt.bratevex.alratro.model.data.css.ClassMediaCurso classMediaCurso;
    private Character codeAdmitido;
    private Long codeOrdem;
    private pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao;
    private pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic;
    private java.util.Date dataAdmissao;
    private String empate;
    private String estado;
    private String estadoMedias;
    private Long numberMedia;
    private Long numberMnota;
    private pt.bratevex.alratro.model.data.css.TableContigente tableContigente;
    private pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao;
    private String uci;
    private String utilizadorAdmitiu;
    /**
     * Built on first use by getPKFieldList and guarded by that method's class lock; read it only
     * through that method.
     */
    private static java.util.List<String> pkFieldList;

    public Prioridade() {
    }

    /**
     * Sets only the key; every other field stays null until set.
     */
    public Prioridade(PrioridadeId id) {
        this.id = id;
    }

    public PrioridadeId getId() {
        return this.id;
    }

    /**
     * Setters return this so calls can be chained, e.g. new Prioridade(id).setEstado(s).setUci(u).
     */
    public Prioridade setId(PrioridadeId id) {
        this.id = id;
        return this;
    }

    public String getAdmitidoManualmente() {
        return this.admitidoManualmente;
    }

    public Prioridade setAdmitidoManualmente(String admitidoManualmente) {
        this.admitidoManualmente = admitidoManualmente;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.Candidatos getCandidatos() {
        return this.candidatos;
    }

    public Prioridade setCandidatos(pt.bratevex.alratro.model.data.css.Candidatos candidatos) {
        this.candidatos = candidatos;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.ClassMediaCurso getClassMediaCurso() {
        return this.classMediaCurso;
    }

    public Prioridade setClassMediaCurso(pt.bratevex.alratro.model.data.css.ClassMediaCurso classMediaCurso) {
        this.classMediaCurso = classMediaCurso;
        return this;
    }

    public Character getCodeAdmitido() {
        return this.codeAdmitido;
    }

    public Prioridade setCodeAdmitido(Character codeAdmitido) {
        this.codeAdmitido = codeAdmitido;
        return this;
    }

    public Long getCodeOrdem() {
        return this.codeOrdem;
    }

    public Prioridade setCodeOrdem(Long codeOrdem) {
        this.codeOrdem = codeOrdem;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoCandEdicao getCursoCandEdicao() {
        return this.cursoCandEdicao;
    }

    public Prioridade setCursoCandEdicao(pt.bratevex.alratro.model.data.css.CursoCandEdicao cursoCandEdicao) {
        this.cursoCandEdicao = cursoCandEdicao;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.CursoInstituic getCursoInstituic() {
        return this.cursoInstituic;
    }

    public Prioridade setCursoInstituic(pt.bratevex.alratro.model.data.css.CursoInstituic cursoInstituic) {
        this.cursoInstituic = cursoInstituic;
        return this;
    }

    public java.util.Date getDataAdmissao() {
        return this.dataAdmissao;
    }

    public Prioridade setDataAdmissao(java.util.Date dataAdmissao) {
        this.dataAdmissao = dataAdmissao;
        return this;
    }

    public String getEmpate() {
        return this.empate;
    }

    public Prioridade setEmpate(String empate) {
        this.empate = empate;
        return this;
    }

    public String getEstado() {
        return this.estado;
    }

    public Prioridade setEstado(String estado) {
        this.estado = estado;
        return this;
    }

    public String getEstadoMedias() {
        return this.estadoMedias;
    }

    public Prioridade setEstadoMedias(String estadoMedias) {
        this.estadoMedias = estadoMedias;
        return this;
    }

    public Long getNumberMedia() {
        return this.numberMedia;
    }

    public Prioridade setNumberMedia(Long numberMedia) {
        this.numberMedia = numberMedia;
        return this;
    }

    public Long getNumberMnota() {
        return this.numberMnota;
    }

    public Prioridade setNumberMnota(Long numberMnota) {
        this.numberMnota = numberMnota;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableContigente getTableContigente() {
        return this.tableContigente;
    }

    public Prioridade setTableContigente(pt.bratevex.alratro.model.data.css.TableContigente tableContigente) {
        this.tableContigente = tableContigente;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableSituacao getTableSituacao() {
        return this.tableSituacao;
    }

    public Prioridade setTableSituacao(pt.bratevex.alratro.model.data.css.TableSituacao tableSituacao) {
        this.tableSituacao = tableSituacao;
        return this;
    }

    public String getUci() {
        return this.uci;
    }

    public Prioridade setUci(String uci) {
        this.uci = uci;
        return this;
    }

    public String getUtilizadorAdmitiu() {
        return this.utilizadorAdmitiu;
    }

    public Prioridade setUtilizadorAdmitiu(String utilizadorAdmitiu) {
        this.utilizadorAdmitiu = utilizadorAdmitiu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, the hex hashCode and the eleven scalar fields only; the key and
        // the related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ADMITIDOMANUALMENTE).append("='").append(getAdmitidoManualmente()).append("' ");
        buffer.append(Fields.CODEADMITIDO).append("='").append(getCodeAdmitido()).append("' ");
        buffer.append(Fields.CODEORDEM).append("='").append(getCodeOrdem()).append("' ");
        buffer.append(Fields.DATAADMISSAO).append("='").append(getDataAdmissao()).append("' ");
        buffer.append(Fields.EMPATE).append("='").append(getEmpate()).append("' ");
        buffer.append(Fields.ESTADO).append("='").append(getEstado()).append("' ");
        buffer.append(Fields.ESTADOMEDIAS).append("='").append(getEstadoMedias()).append("' ");
        buffer.append(Fields.NUMBERMEDIA).append("='").append(getNumberMedia()).append("' ");
        buffer.append(Fields.NUMBERMNOTA).append("='").append(getNumberMnota()).append("' ");
        buffer.append(Fields.UCI).append("='").append(getUci()).append("' ");
        buffer.append(Fields.UTILIZADORADMITIU).append("='").append(getUtilizadorAdmitiu()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so collections, which call equals(Object), do
     * not use it. It compares the toString text, hash code included, and throws
     * NullPointerException when other is null.
     */
    public boolean equals(Prioridade other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The key string must hold one ':'-separated part per PrioridadeId field, in
        // PrioridadeId.Fields.values() order; with three fields "p:q:r" sets the first to "p", the
        // second to "q" and the third to "r". Fewer parts throw ArrayIndexOutOfBoundsException,
        // and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            PrioridadeId newID = new PrioridadeId();
            // String.split drops trailing empty strings, so "p::" yields one part, not three, and
            // fails like a short string; parts beyond the field count are ignored.
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PrioridadeId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is assigned only after every part has been set, so a failure above leaves
            // the previous id in place.
            this.id = newID;
        }
        // Dotted names go to the related bean's own string parser, creating that bean first if
        // absent; the rest of the name after the first dot is passed on unchanged.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.PrioridadeId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("candidatos.")) {
            if (this.candidatos == null)
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
            this.candidatos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("classMediaCurso.")) {
            if (this.classMediaCurso == null)
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
            this.classMediaCurso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoCandEdicao.")) {
            if (this.cursoCandEdicao == null)
                this.cursoCandEdicao = new pt.bratevex.alratro.model.data.css.CursoCandEdicao();
            this.cursoCandEdicao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("cursoInstituic.")) {
            if (this.cursoInstituic == null)
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
            this.cursoInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableContigente.")) {
            if (this.tableContigente == null)
                this.tableContigente = new pt.bratevex.alratro.model.data.css.TableContigente();
            this.tableContigente.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableSituacao.")) {
            if (this.tableSituacao == null)
                this.tableSituacao = new pt.bratevex.alratro.model.data.css.TableSituacao();
            this.tableSituacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only these three relations accept a bare name: the string is treated as the related
        // bean's key and stored on a new, otherwise empty bean that replaces any current one; null
        // or "" clears the relation.
        if ("candidatos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.candidatos = null;
            else {
                this.candidatos = new pt.bratevex.alratro.model.data.css.Candidatos();
                this.candidatos.setAttributeFromString("id", attributeValue);
            }
        }
        if ("classMediaCurso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.classMediaCurso = null;
            else {
                this.classMediaCurso = new pt.bratevex.alratro.model.data.css.ClassMediaCurso();
                this.classMediaCurso.setAttributeFromString("id", attributeValue);
            }
        }
        if ("cursoInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.cursoInstituic = null;
            else {
                this.cursoInstituic = new pt.bratevex.alratro.model.data.css.CursoInstituic();
                this.cursoInstituic.setAttributeFromString("id", attributeValue);
            }
        }
        if ("admitidoManualmente".equalsIgnoreCase(attributeName))
            this.admitidoManualmente = attributeValue;
        // Only the first character is kept, e.g. "AB" becomes 'A'; null or "" gives null.
        if ("codeAdmitido".equalsIgnoreCase(attributeName))
            this.codeAdmitido = attributeValue == null || "".equals(attributeValue) ? null : Character.valueOf(attributeValue.charAt(0));
        // Numbers are trimmed before Long.valueOf, so " 42 " parses as 42, but the empty test runs
        // before trimming, so an all-blank string, like any non-numeric text, throws
        // NumberFormatException.
        if ("codeOrdem".equalsIgnoreCase(attributeName))
            this.codeOrdem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Date parsing is delegated to AttributeParser.toDate; only null and "" become null here.
        if ("dataAdmissao".equalsIgnoreCase(attributeName))
            this.dataAdmissao = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("empate".equalsIgnoreCase(attributeName))
            this.empate = attributeValue;
        if ("estado".equalsIgnoreCase(attributeName))
            this.estado = attributeValue;
        if ("estadoMedias".equalsIgnoreCase(attributeName))
            this.estadoMedias = attributeValue;
        if ("numberMedia".equalsIgnoreCase(attributeName))
            this.numberMedia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberMnota".equalsIgnoreCase(attributeName))
            this.numberMnota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("uci".equalsIgnoreCase(attributeName))
            this.uci = attributeValue;
        if ("utilizadorAdmitiu".equalsIgnoreCase(attributeName))
            this.utilizadorAdmitiu = attributeValue;
    }

    /**
     * Returns the current session of the named factory, the same session the static lookups below
     * use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction as given. Session.load may return an uninitialized
     * proxy without querying, so a missing row shows up only when the proxy is first used, as
     * ObjectNotFoundException.
     */
    public static Prioridade getProxy(Session session, pt.bratevex.alratro.model.data.css.PrioridadeId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        return (Prioridade) session.load(Prioridade.class, id);
    }

    public static Prioridade getProxy(pt.bratevex.alratro.model.data.css.PrioridadeId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so only a transaction begun here
        // is committed here and a caller's own transaction is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // As in the session-taking form, this can be a proxy not yet loaded from the database.
        Prioridade result = (Prioridade) session.load(Prioridade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns a loaded object, from the session cache or the database, or null when no
     * row has that key, unlike load.
     */
    public static Prioridade getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.PrioridadeId id) {
        if (id == null)
            return null;
        return (Prioridade) session.get(Prioridade.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but with Session.get, so the result is a loaded
     * object or null.
     */
    public static Prioridade getInstance(pt.bratevex.alratro.model.data.css.PrioridadeId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        Prioridade result = (Prioridade) session.get(Prioridade.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
