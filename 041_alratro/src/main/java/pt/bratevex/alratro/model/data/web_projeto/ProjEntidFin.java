/*
 * Maps one row of the ProjEntidFin table for the "alratro" Hibernate session factory, holding an
 * id, an order number, four BigDecimal amounts and percentages, and links to a Projeto and a
 * TableProjEntidade. Callers read and write values through typed getters and fluent setters or by
 * property name, where a dotted name such as "projeto.x" is passed on to the linked object, which
 * is created first if absent. Relations builds criteria path strings, getDataSetInstance wraps the
 * class in a HibernateDataSet keyed on "id", and the static lookup methods fetch rows through the
 * factory's current session.
 */
package pt.bratevex.alratro.model.data.web_projeto;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ProjEntidFin,
 * hibernate sessionFactory alratro.
 *
 **/
public class ProjEntidFin extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProjEntidFin>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String PCTSOLRELTOTAL = "pctSolRelTotal";
        public static final String VLMONTANTESOLICITADO = "vlMontanteSolicitado";
        public static final String PCTRELTOTAL = "pctRelTotal";
        public static final String VLMONTANTE = "vlMontante";
        public static final String ID = "id";
        public static final String ORDEM = "ordem";
        public static final String PROJETO = "projeto";
        public static final String TABLEPROJENTIDADE = "tableProjEntidade";

        /**
         * Lists only the six scalar names, in declaration order; the projeto and tableProjEntidade
         * relation names are left out.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(PCTSOLRELTOTAL);
            _fields.add(VLMONTANTESOLICITADO);
            _fields.add(PCTRELTOTAL);
            _fields.add(VLMONTANTE);
            _fields.add(ID);
            _fields.add(ORDEM);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; creating it loads
     * ProjEntidFinFieldAttributes, whose static block builds the definitions first.
     */
    public static ProjEntidFinFieldAttributes FieldAttributes = new ProjEntidFinFieldAttributes();

    @Override
    public ProjEntidFinFieldAttributes getDefinitions() {
        return ProjEntidFin.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ProjEntidFin; currentPath is the
         * prefix that buildPath extends, and it is null at the root, as FK passes.
         */
        public Relations(String currentPath) {
            super(ProjEntidFin.this, currentPath);
        }

        public String PCTSOLRELTOTAL() {
            return buildPath("pctSolRelTotal");
        }

        public String VLMONTANTESOLICITADO() {
            return buildPath("vlMontanteSolicitado");
        }

        public String PCTRELTOTAL() {
            return buildPath("pctRelTotal");
        }

        public String VLMONTANTE() {
            return buildPath("vlMontante");
        }

        public pt.bratevex.alratro.model.data.web_projeto.Projeto.Relations projeto() {
            pt.bratevex.alratro.model.data.web_projeto.Projeto c = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            // A throwaway Projeto exists only to reach its inner Relations, seeded with the path
            // extended by "projeto", so a chain can continue into Projeto's own properties, e.g.
            // FK().projeto() followed by one of Projeto's path methods.
            return c.new Relations(buildPath("projeto"));
        }

        public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade.Relations tableProjEntidade() {
            pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade c = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            // Same pattern as projeto(): a new TableProjEntidade only supplies the enclosing
            // instance for a Relations that starts from the "tableProjEntidade" path.
            return c.new Relations(buildPath("tableProjEntidade"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String ORDEM() {
            return buildPath("ordem");
        }

    }

    /**
     * Serves only as the enclosing instance that FK needs to create a Relations object.
     */
    private static ProjEntidFin dummyObj = new ProjEntidFin();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The null path makes this the root, so paths built from it start at this class's own
        // properties.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProjEntidFin> getDataSet() {
        return ProjEntidFin.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProjEntidFin> getDataSetInstance() {
        // Builds a fresh HibernateDataSet on each call from the alratro session factory, the
        // comma-joined key names (here just "id") and the shared FieldAttributes.
        return new HibernateDataSet(ProjEntidFin.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "VLMONTANTE" returns vlMontante; a null or unknown
        // name, including any dotted path, falls through to null.
        if ("pctSolRelTotal".equalsIgnoreCase(attributeName))
            return this.pctSolRelTotal;
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            return this.vlMontanteSolicitado;
        if ("pctRelTotal".equalsIgnoreCase(attributeName))
            return this.pctRelTotal;
        if ("vlMontante".equalsIgnoreCase(attributeName))
            return this.vlMontante;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ordem".equalsIgnoreCase(attributeName))
            return this.ordem;
        if ("projeto".equalsIgnoreCase(attributeName))
            return this.projeto;
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            return this.tableProjEntidade;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every test runs, with no else, but any name matches at most one plain branch; a value of
        // the wrong type throws ClassCastException from the cast.
        if ("pctSolRelTotal".equalsIgnoreCase(attributeName))
            this.pctSolRelTotal = (java.math.BigDecimal) attributeValue;
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            this.vlMontanteSolicitado = (java.math.BigDecimal) attributeValue;
        if ("pctRelTotal".equalsIgnoreCase(attributeName))
            this.pctRelTotal = (java.math.BigDecimal) attributeValue;
        if ("vlMontante".equalsIgnoreCase(attributeName))
            this.vlMontante = (java.math.BigDecimal) attributeValue;
        if ("projeto".equalsIgnoreCase(attributeName))
            this.projeto = (pt.bratevex.alratro.model.data.web_projeto.Projeto) attributeValue;
        // The prefix test is case-sensitive, unlike the plain-name tests. The linked Projeto is
        // created if null, then receives everything after the first dot, so "projeto.a.b" passes
        // "a.b" on for it to resolve.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName))
            this.tableProjEntidade = (pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call; the method is synchronized so concurrent first calls
        // build one list, and the same list object is returned every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces; with the single key this yields "id".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProjEntidFinFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProjEntidFin.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, as the key list holds only id.
        return (ProjEntidFin.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to getAttributeAsStringParseBeanPath; attributeName must not be null,
        // since contains would throw NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string, and any other value is rendered with toString and
        // trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private Long ordem;
    private pt.bratevex.alratro.model.data.web_projeto.Projeto projeto;
    private pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade;
    private java.math.BigDecimal vlMontante;
    private java.math.BigDecimal pctRelTotal;
    private java.math.BigDecimal vlMontanteSolicitado;
    private java.math.BigDecimal pctSolRelTotal;
    /**
     * Shared across instances and created only inside getPKFieldList, so read it through that
     * method.
     */
    private static java.util.List<String> pkFieldList;

    public ProjEntidFin() {
    }

    public ProjEntidFin(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public ProjEntidFin setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getOrdem() {
        return this.ordem;
    }

    public ProjEntidFin setOrdem(Long ordem) {
        this.ordem = ordem;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.Projeto getProjeto() {
        return this.projeto;
    }

    public ProjEntidFin setProjeto(pt.bratevex.alratro.model.data.web_projeto.Projeto projeto) {
        this.projeto = projeto;
        return this;
    }

    public pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade getTableProjEntidade() {
        return this.tableProjEntidade;
    }

    public ProjEntidFin setTableProjEntidade(pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade tableProjEntidade) {
        this.tableProjEntidade = tableProjEntidade;
        return this;
    }

    public java.math.BigDecimal getVlMontante() {
        return this.vlMontante;
    }

    public ProjEntidFin setVlMontante(java.math.BigDecimal vlMontante) {
        this.vlMontante = vlMontante;
        return this;
    }

    public java.math.BigDecimal getPctRelTotal() {
        return this.pctRelTotal;
    }

    public ProjEntidFin setPctRelTotal(java.math.BigDecimal pctRelTotal) {
        this.pctRelTotal = pctRelTotal;
        return this;
    }

    public java.math.BigDecimal getVlMontanteSolicitado() {
        return this.vlMontanteSolicitado;
    }

    public ProjEntidFin setVlMontanteSolicitado(java.math.BigDecimal vlMontanteSolicitado) {
        this.vlMontanteSolicitado = vlMontanteSolicitado;
        return this;
    }

    public java.math.BigDecimal getPctSolRelTotal() {
        return this.pctSolRelTotal;
    }

    public ProjEntidFin setPctSolRelTotal(java.math.BigDecimal pctSolRelTotal) {
        this.pctSolRelTotal = pctSolRelTotal;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the six scalar values are printed after the class@hash prefix; projeto and
        // tableProjEntidade are not included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.PCTSOLRELTOTAL).append("='").append(getPctSolRelTotal()).append("' ");
        buffer.append(Fields.VLMONTANTESOLICITADO).append("='").append(getVlMontanteSolicitado()).append("' ");
        buffer.append(Fields.PCTRELTOTAL).append("='").append(getPctRelTotal()).append("' ");
        buffer.append(Fields.VLMONTANTE).append("='").append(getVlMontante()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ORDEM).append("='").append(getOrdem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ProjEntidFin other) {
        // Overloads rather than overrides equals(Object). It compares toString output, which holds
        // the class@hash prefix and the scalar values but not the links; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly "" clears a field; any other value is trimmed and parsed, e.g. " 12.50 "
        // becomes BigDecimal 12.50 and " 7" becomes Long 7. A value of only spaces passes the
        // empty check and then fails to parse with NumberFormatException, as does any non-numeric
        // text.
        if ("pctSolRelTotal".equalsIgnoreCase(attributeName))
            this.pctSolRelTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlMontanteSolicitado".equalsIgnoreCase(attributeName))
            this.vlMontanteSolicitado = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("pctRelTotal".equalsIgnoreCase(attributeName))
            this.pctRelTotal = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("vlMontante".equalsIgnoreCase(attributeName))
            this.vlMontante = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        // Dotted names are handled as in setAttribute, but the remainder goes as a string to the
        // linked object's own setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("projeto.")) {
            if (this.projeto == null)
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
            this.projeto.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableProjEntidade.")) {
            if (this.tableProjEntidade == null)
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
            this.tableProjEntidade.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain link name takes the linked row's id: any existing Projeto is replaced by a new
        // one whose id is parsed from the value, e.g. "42", while null or "" clears the link.
        if ("projeto".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.projeto = null;
            else {
                this.projeto = new pt.bratevex.alratro.model.data.web_projeto.Projeto();
                this.projeto.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableProjEntidade".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableProjEntidade = null;
            else {
                this.tableProjEntidade = new pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade();
                this.tableProjEntidade.setAttributeFromString("id", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ordem".equalsIgnoreCase(attributeName))
            this.ordem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses the factory's current session, so the caller shares whatever session and
        // transaction are bound to it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ProjEntidFin getProxy(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate's load returns a possibly uninitialized proxy without checking that the row
        // exists; a missing id surfaces only when the proxy is first used.
        return (ProjEntidFin) session.load(ProjEntidFin.class, id);
    }

    public static ProjEntidFin getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun only when none is active and is committed right after the load,
        // so a transaction the caller already opened is left for the caller to end.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjEntidFin result = (ProjEntidFin) session.load(ProjEntidFin.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ProjEntidFin getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Hibernate's get reads from the session or database and returns null when no row has this
        // id, unlike getProxy.
        return (ProjEntidFin) session.get(ProjEntidFin.class, id);
    }

    public static ProjEntidFin getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy(Long): a short transaction is begun and committed
        // only when none is already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ProjEntidFin result = (ProjEntidFin) session.get(ProjEntidFin.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
