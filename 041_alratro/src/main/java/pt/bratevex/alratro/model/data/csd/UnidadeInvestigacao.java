/*
 * Maps one row of the UnidadeInvestigacao Hibernate entity of the "alratro" session factory to a
 * bean that can also be read and written by attribute name. Plain values and four associations are
 * reached through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. In
 * those, a dotted name such as "tableTipoUi.codeTipoUi" creates the related bean when it is
 * missing and hands it the rest of the name. The inner Relations class and FK() build property
 * paths for criteria, while getDataSetInstance wraps the class, its key list and the shared
 * attribute definitions in a HibernateDataSet. The static lookup methods open a transaction on the
 * current session only when none is active, and commit only what they opened.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table UnidadeInvestigacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class UnidadeInvestigacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<UnidadeInvestigacao>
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
         * The name switches further down repeat these values as literals rather than referring to
         * the constants, so renaming a property means changing both places.
         */
        public static final String ACORDOSGESTAO = "acordosGestao";
        public static final String ACREDITACAO = "acreditacao";
        public static final String CLASSIFICACAO = "classificacao";
        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String ID = "id";
        public static final String OBSERVACOES = "observacoes";
        public static final String FUNCIONARIOS = "funcionarios";
        public static final String TABLETIPOLIGACAOUI = "tableTipoLigacaoUi";
        public static final String TABLETIPOUI = "tableTipoUi";
        public static final String TABLEUNIDINVESTIGACAO = "tableUnidInvestigacao";

        /**
         * Builds a fresh list on each call, so callers may modify it freely; it holds only the
         * seven scalar names in declaration order and leaves out the four associations.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACORDOSGESTAO);
            _fields.add(ACREDITACAO);
            _fields.add(CLASSIFICACAO);
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(ID);
            _fields.add(OBSERVACOES);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance through getDefinitions and passed to
     * each HibernateDataSet built by getDataSetInstance.
     */
    public static UnidadeInvestigacaoFieldAttributes FieldAttributes = new UnidadeInvestigacaoFieldAttributes();

    @Override
    public UnidadeInvestigacaoFieldAttributes getDefinitions() {
        return UnidadeInvestigacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The outer bean handed to the super constructor is the one this Relations was created on;
         * FK() always uses the shared dummy instance.
         */
        public Relations(String currentPath) {
            super(UnidadeInvestigacao.this, currentPath);
        }

        /**
         * The path returned by buildPath here becomes the starting path of the related bean's
         * Relations, so chained calls such as FK().funcionarios() keep extending the criteria path
         * one property at a time; the new bean exists only to host that inner Relations object.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi.Relations tableTipoLigacaoUi() {
            pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi c = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            return c.new Relations(buildPath("tableTipoLigacaoUi"));
        }

        public pt.bratevex.alratro.model.data.csd.TableTipoUi.Relations tableTipoUi() {
            pt.bratevex.alratro.model.data.csd.TableTipoUi c = new pt.bratevex.alratro.model.data.csd.TableTipoUi();
            return c.new Relations(buildPath("tableTipoUi"));
        }

        public pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao.Relations tableUnidInvestigacao() {
            pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao c = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            return c.new Relations(buildPath("tableUnidInvestigacao"));
        }

        /**
         * Only the seven scalar attributes have string path accessors; associations are reached
         * through the methods above, which return another Relations instead of a string.
         */
        public String ACORDOSGESTAO() {
            return buildPath("acordosGestao");
        }

        public String ACREDITACAO() {
            return buildPath("acreditacao");
        }

        public String CLASSIFICACAO() {
            return buildPath("classificacao");
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBSERVACOES() {
            return buildPath("observacoes");
        }

    }

    /**
     * Host instance for every Relations object handed out by FK(); it is never tied to a loaded
     * row.
     */
    private static UnidadeInvestigacao dummyObj = new UnidadeInvestigacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, and every relation or attribute accessor called on the
        // result builds from there.
        return dummyObj.new Relations(null);
    }

    /**
     * Goes through the static factory, so each call yields a new data set rather than a cached
     * one.
     */
    public IDataSet<UnidadeInvestigacao> getDataSet() {
        return UnidadeInvestigacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<UnidadeInvestigacao> getDataSetInstance() {
        // Built anew on every call from the factory named by SESSION_FACTORY_NAME, the
        // comma-joined key list (here just "id") and the shared FieldAttributes definitions.
        return new HibernateDataSet(UnidadeInvestigacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "ID" or "Id" both return id; dotted paths are not
     * resolved here, and any unknown name, including null, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("acordosGestao".equalsIgnoreCase(attributeName))
            return this.acordosGestao;
        if ("acreditacao".equalsIgnoreCase(attributeName))
            return this.acreditacao;
        if ("classificacao".equalsIgnoreCase(attributeName))
            return this.classificacao;
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("observacoes".equalsIgnoreCase(attributeName))
            return this.observacoes;
        if ("tableTipoLigacaoUi".equalsIgnoreCase(attributeName))
            return this.tableTipoLigacaoUi;
        if ("tableTipoUi".equalsIgnoreCase(attributeName))
            return this.tableTipoUi;
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName))
            return this.tableUnidInvestigacao;
        return null;
    }

    /**
     * Each branch is an independent if, and because the exact names contain no dot, one call
     * matches at most one of them; an unknown or null name changes nothing. Exact names are
     * compared ignoring case, but the dotted prefixes are matched case-sensitively. A value of the
     * wrong type fails with ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        // For "funcionarios.x", an empty Funcionarios is created when none is set. The split with
        // limit 2 keeps everything after the first dot, so "funcionarios.a.b" passes "a.b" on for
        // that bean to resolve.
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoLigacaoUi".equalsIgnoreCase(attributeName))
            this.tableTipoLigacaoUi = (pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoLigacaoUi.")) {
            if (this.tableTipoLigacaoUi == null)
                this.tableTipoLigacaoUi = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            this.tableTipoLigacaoUi.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoUi".equalsIgnoreCase(attributeName))
            this.tableTipoUi = (pt.bratevex.alratro.model.data.csd.TableTipoUi) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableTipoUi.")) {
            if (this.tableTipoUi == null)
                this.tableTipoUi = new pt.bratevex.alratro.model.data.csd.TableTipoUi();
            this.tableTipoUi.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName))
            this.tableUnidInvestigacao = (pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableUnidInvestigacao.")) {
            if (this.tableUnidInvestigacao == null)
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            this.tableUnidInvestigacao.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Scalar attributes are assigned by cast; a null value clears the field, since casting
        // null never fails.
        if ("acordosGestao".equalsIgnoreCase(attributeName))
            this.acordosGestao = (String) attributeValue;
        if ("acreditacao".equalsIgnoreCase(attributeName))
            this.acreditacao = (String) attributeValue;
        if ("classificacao".equalsIgnoreCase(attributeName))
            this.classificacao = (java.math.BigDecimal) attributeValue;
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once on first use under the class lock; every later call returns the same list
        // object, which holds the single key "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins key names with commas and no spaces: ["id"] gives "id", and two keys ["a","b"] would
     * give "a,b".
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
     * Delegates to the definitions class, which returns null, so no attribute serves as this
     * entity's description.
     */
    public String getDescriptionField() {
        return UnidadeInvestigacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return UnidadeInvestigacao.getPKFieldList();
    }

    /**
     * With the single key "id" this is always false.
     */
    public boolean isCompositePK() {
        return (UnidadeInvestigacao.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Plain names are read through
     * getAttribute; a null value becomes "", and anything else is rendered with toString and
     * trimmed, so a BigDecimal 12.50 gives "12.50". A null name throws NullPointerException at
     * contains.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Scalar columns; classificacao is a BigDecimal, so text parsed into it keeps its written
     * scale.
     */
    private String acordosGestao;
    private String acreditacao;
    private java.math.BigDecimal classificacao;
    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    /**
     * Associated bean, created empty on demand when a dotted attribute name targets it.
     */
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String observacoes;
    private pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi tableTipoLigacaoUi;
    private pt.bratevex.alratro.model.data.csd.TableTipoUi tableTipoUi;
    private pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao tableUnidInvestigacao;
    /**
     * Filled lazily by getPKFieldList; being static, it is shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public UnidadeInvestigacao() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public UnidadeInvestigacao(Long id) {
        this.id = id;
    }

    public String getAcordosGestao() {
        return this.acordosGestao;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * UnidadeInvestigacao(1L).setAcreditacao("A").setDateFim(d).
     */
    public UnidadeInvestigacao setAcordosGestao(String acordosGestao) {
        this.acordosGestao = acordosGestao;
        return this;
    }

    public String getAcreditacao() {
        return this.acreditacao;
    }

    public UnidadeInvestigacao setAcreditacao(String acreditacao) {
        this.acreditacao = acreditacao;
        return this;
    }

    public java.math.BigDecimal getClassificacao() {
        return this.classificacao;
    }

    public UnidadeInvestigacao setClassificacao(java.math.BigDecimal classificacao) {
        this.classificacao = classificacao;
        return this;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public UnidadeInvestigacao setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public UnidadeInvestigacao setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public UnidadeInvestigacao setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public UnidadeInvestigacao setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObservacoes() {
        return this.observacoes;
    }

    public UnidadeInvestigacao setObservacoes(String observacoes) {
        this.observacoes = observacoes;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi getTableTipoLigacaoUi() {
        return this.tableTipoLigacaoUi;
    }

    public UnidadeInvestigacao setTableTipoLigacaoUi(pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi tableTipoLigacaoUi) {
        this.tableTipoLigacaoUi = tableTipoLigacaoUi;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableTipoUi getTableTipoUi() {
        return this.tableTipoUi;
    }

    public UnidadeInvestigacao setTableTipoUi(pt.bratevex.alratro.model.data.csd.TableTipoUi tableTipoUi) {
        this.tableTipoUi = tableTipoUi;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao getTableUnidInvestigacao() {
        return this.tableUnidInvestigacao;
    }

    public UnidadeInvestigacao setTableUnidInvestigacao(pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao tableUnidInvestigacao) {
        this.tableUnidInvestigacao = tableUnidInvestigacao;
        return this;
    }

    /**
     * Renders the class name, the hexadecimal hashCode and the seven scalar fields as name='value'
     * pairs, with null printed as 'null'; associations are left out.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACORDOSGESTAO).append("='").append(getAcordosGestao()).append("' ");
        buffer.append(Fields.ACREDITACAO).append("='").append(getAcreditacao()).append("' ");
        buffer.append(Fields.CLASSIFICACAO).append("='").append(getClassificacao()).append("' ");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBSERVACOES).append("='").append(getObservacoes()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString renderings, so two beans count as equal only when class name, hash
     * code text and all seven scalar values print the same; associations play no part. A null
     * argument throws NullPointerException.
     */
    public boolean equals(UnidadeInvestigacao other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handed to the related bean first. An exact name of tableTipoUi or
     * tableUnidInvestigacao builds a fresh related bean from the key text, while the exact names
     * funcionarios and tableTipoLigacaoUi have no branch here and are ignored. For scalar fields,
     * only null or "" count as empty and become null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoLigacaoUi.")) {
            if (this.tableTipoLigacaoUi == null)
                this.tableTipoLigacaoUi = new pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi();
            this.tableTipoLigacaoUi.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableTipoUi.")) {
            if (this.tableTipoUi == null)
                this.tableTipoUi = new pt.bratevex.alratro.model.data.csd.TableTipoUi();
            this.tableTipoUi.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableUnidInvestigacao.")) {
            if (this.tableUnidInvestigacao == null)
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
            this.tableUnidInvestigacao.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableTipoUi".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableTipoUi = null;
            else {
                this.tableTipoUi = new pt.bratevex.alratro.model.data.csd.TableTipoUi();
                // The text becomes codeTipoUi of a new TableTipoUi, replacing any bean already
                // set; "3" gives a TableTipoUi whose codeTipoUi is set from "3".
                this.tableTipoUi.setAttributeFromString("codeTipoUi", attributeValue);
            }
        }
        if ("tableUnidInvestigacao".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableUnidInvestigacao = null;
            else {
                this.tableUnidInvestigacao = new pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao();
                // Same pattern, but the text is given to the new bean's "id" attribute.
                this.tableUnidInvestigacao.setAttributeFromString("id", attributeValue);
            }
        }
        if ("acordosGestao".equalsIgnoreCase(attributeName))
            this.acordosGestao = attributeValue;
        if ("acreditacao".equalsIgnoreCase(attributeName))
            this.acreditacao = attributeValue;
        if ("classificacao".equalsIgnoreCase(attributeName))
            this.classificacao = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("observacoes".equalsIgnoreCase(attributeName))
            this.observacoes = attributeValue;
    }

    /**
     * Returns whatever session is bound as current for the "alratro" factory; no transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null before Hibernate is called. load may return an uninitialised proxy
     * without querying, so a missing row surfaces only when the proxy is first used; the caller
     * owns the session and its transaction.
     */
    public static UnidadeInvestigacao getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (UnidadeInvestigacao) session.load(UnidadeInvestigacao.class, id);
    }

    /**
     * Joins a transaction already running on the current session; otherwise it begins one and
     * commits it right after load, so a transaction it opened is never left behind. Because load
     * may return an uninitialised proxy, reading its non-key fields needs the session to still be
     * usable at that point.
     */
    public static UnidadeInvestigacao getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UnidadeInvestigacao result = (UnidadeInvestigacao) session.load(UnidadeInvestigacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get queries at once, or returns an instance the session already holds, and yields null when
     * no row has this id, unlike getProxy.
     */
    public static UnidadeInvestigacao getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (UnidadeInvestigacao) session.get(UnidadeInvestigacao.class, id);
    }

    /**
     * Uses the same transaction handling as getProxy(Long): an outer transaction is reused and
     * left open, and one started here is committed before returning. The result is null both for a
     * null id and for an id with no row.
     */
    public static UnidadeInvestigacao getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        UnidadeInvestigacao result = (UnidadeInvestigacao) session.get(UnidadeInvestigacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
