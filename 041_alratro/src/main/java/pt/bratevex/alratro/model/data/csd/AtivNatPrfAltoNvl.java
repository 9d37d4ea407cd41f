/*
 * Maps a row keyed by a single Long id, with two dates, two strings and an optional Funcionarios
 * reference, and gives generic get and set access by attribute name. String input is converted per
 * field: dates through AttributeParser.toDate, id through Long.valueOf, and dotted "funcionarios."
 * names go to a Funcionarios bean created on demand. toString lists the five plain fields, and
 * equals(AtivNatPrfAltoNvl) compares that text with the hash part removed. Static helpers fetch
 * rows through the session factory named SESSION_FACTORY_NAME, starting and committing a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table AtivNatPrfAltoNvl,
 * hibernate sessionFactory alratro.
 *
 **/
public class AtivNatPrfAltoNvl extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AtivNatPrfAltoNvl>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DATEFIM = "dateFim";
        public static final String DATEINICIO = "dateInicio";
        public static final String DESCRICAO = "descricao";
        public static final String ID = "id";
        public static final String RELEVANTE = "relevante";
        public static final String FUNCIONARIOS = "funcionarios";

        /**
         * Lists the five plain-valued fields in toString order; FUNCIONARIOS, the reference, is
         * not listed, so it is also absent from toString and from equals.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEFIM);
            _fields.add(DATEINICIO);
            _fields.add(DESCRICAO);
            _fields.add(ID);
            _fields.add(RELEVANTE);
            return _fields;
        }
    }

    public static AtivNatPrfAltoNvlFieldAttributes FieldAttributes = new AtivNatPrfAltoNvlFieldAttributes();

    @Override
    public AtivNatPrfAltoNvlFieldAttributes getDefinitions() {
        return AtivNatPrfAltoNvl.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AtivNatPrfAltoNvl.this, currentPath);
        }

        /**
         * Builds a throwaway Funcionarios just to get its inner Relations, rooted at this path
         * plus "funcionarios", so calls on it yield nested criteria paths.
         */
        public pt.bratevex.alratro.model.data.csp.Funcionarios.Relations funcionarios() {
            pt.bratevex.alratro.model.data.csp.Funcionarios c = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            return c.new Relations(buildPath("funcionarios"));
        }

        public String DATEFIM() {
            return buildPath("dateFim");
        }

        public String DATEINICIO() {
            return buildPath("dateInicio");
        }

        public String DESCRICAO() {
            return buildPath("descricao");
        }

        public String ID() {
            return buildPath("id");
        }

        public String RELEVANTE() {
            return buildPath("relevante");
        }

    }

    private static AtivNatPrfAltoNvl dummyObj = new AtivNatPrfAltoNvl();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned object the root of a path chain; every call shares the
        // one static dummy instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AtivNatPrfAltoNvl> getDataSet() {
        return AtivNatPrfAltoNvl.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AtivNatPrfAltoNvl> getDataSetInstance() {
        // Keyed by the single name "id", so the data set identifies rows by that one column.
        return new HibernateDataSet(AtivNatPrfAltoNvl.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "DATEFIM" returns dateFim; unknown names give null, the same
     * result as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateFim".equalsIgnoreCase(attributeName))
            return this.dateFim;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            return this.dateInicio;
        if ("descricao".equalsIgnoreCase(attributeName))
            return this.descricao;
        if ("funcionarios".equalsIgnoreCase(attributeName))
            return this.funcionarios;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("relevante".equalsIgnoreCase(attributeName))
            return this.relevante;
        return null;
    }

    /**
     * Every check runs in turn. A value of the wrong class throws ClassCastException, and unknown
     * names change nothing. Only the "funcionarios." prefix is matched case-sensitively.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("funcionarios".equalsIgnoreCase(attributeName))
            this.funcionarios = (pt.bratevex.alratro.model.data.csp.Funcionarios) attributeValue;
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            // Limit 2 keeps the rest of the path intact, so "funcionarios.a.b" passes "a.b" on for
            // the nested bean to resolve.
            this.funcionarios.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = (java.util.Date) attributeValue;
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = (java.util.Date) attributeValue;
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = (String) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("relevante".equalsIgnoreCase(attributeName))
            this.relevante = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared; it holds only "id", so isCompositePK
        // returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key the result is just "id"; commas appear only between names.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AtivNatPrfAltoNvlFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AtivNatPrfAltoNvl.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AtivNatPrfAltoNvl.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null; dotted paths go to the inherited path parser.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, so an unset descricao and one of only
        // spaces both read as "".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.util.Date dateFim;
    private java.util.Date dateInicio;
    private String descricao;
    private pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios;
    private Long id;
    private String relevante;
    private static java.util.List<String> pkFieldList;

    public AtivNatPrfAltoNvl() {
    }

    public AtivNatPrfAltoNvl(Long id) {
        this.id = id;
    }

    public java.util.Date getDateFim() {
        return this.dateFim;
    }

    public AtivNatPrfAltoNvl setDateFim(java.util.Date dateFim) {
        this.dateFim = dateFim;
        return this;
    }

    public java.util.Date getDateInicio() {
        return this.dateInicio;
    }

    public AtivNatPrfAltoNvl setDateInicio(java.util.Date dateInicio) {
        this.dateInicio = dateInicio;
        return this;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public AtivNatPrfAltoNvl setDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.Funcionarios getFuncionarios() {
        return this.funcionarios;
    }

    public AtivNatPrfAltoNvl setFuncionarios(pt.bratevex.alratro.model.data.csp.Funcionarios funcionarios) {
        this.funcionarios = funcionarios;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public AtivNatPrfAltoNvl setId(Long id) {
        this.id = id;
        return this;
    }

    public String getRelevante() {
        return this.relevante;
    }

    public AtivNatPrfAltoNvl setRelevante(String relevante) {
        this.relevante = relevante;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The hexadecimal hashCode sits between "@" and " [", and equals strips it out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEFIM).append("='").append(getDateFim()).append("' ");
        buffer.append(Fields.DATEINICIO).append("='").append(getDateInicio()).append("' ");
        buffer.append(Fields.DESCRICAO).append("='").append(getDescricao()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.RELEVANTE).append("='").append(getRelevante()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AtivNatPrfAltoNvl other) {
        // Removes the first "@hex [", so "pkg.AtivNatPrfAltoNvl@1f [dateFim='…'" becomes
        // "pkg.AtivNatPrfAltoNvl [dateFim='…'", leaving the class name and the five values. Two
        // instances with equal values are then equal even if their hashes differ. Dates compare
        // through their Date.toString text, and other must not be null.
        return toString().replaceFirst("@[0-9a-f]+ \\[", " [").equals(other.toString().replaceFirst("@[0-9a-f]+ \\[", " ["));
    }

    /**
     * Each value is converted for its own field; for dates and id, null or the exact empty string
     * clear the field.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("funcionarios.")) {
            if (this.funcionarios == null)
                this.funcionarios = new pt.bratevex.alratro.model.data.csp.Funcionarios();
            this.funcionarios.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("dateFim".equalsIgnoreCase(attributeName))
            this.dateFim = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("dateInicio".equalsIgnoreCase(attributeName))
            this.dateInicio = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("descricao".equalsIgnoreCase(attributeName))
            this.descricao = attributeValue;
        // " 7 " parses to 7 after trimming, but a value of only spaces trims to "", and
        // Long.valueOf then throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("relevante".equalsIgnoreCase(attributeName))
            this.relevante = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * load may return an uninitialised proxy without a query; a missing row shows up only when the
     * proxy is used. The caller supplies and manages the session.
     */
    public static AtivNatPrfAltoNvl getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (AtivNatPrfAltoNvl) session.load(AtivNatPrfAltoNvl.class, id);
    }

    public static AtivNatPrfAltoNvl getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Joins the caller's transaction when one is active; otherwise it begins one and commits
        // it right after the load, leaving no transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AtivNatPrfAltoNvl result = (AtivNatPrfAltoNvl) session.load(AtivNatPrfAltoNvl.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AtivNatPrfAltoNvl getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get returns null when no row has this id, instead of returning a proxy.
        return (AtivNatPrfAltoNvl) session.get(AtivNatPrfAltoNvl.class, id);
    }

    public static AtivNatPrfAltoNvl getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy(Long): a caller without a transaction
        // gets a committed lookup, and a caller inside one keeps control of it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AtivNatPrfAltoNvl result = (AtivNatPrfAltoNvl) session.get(AtivNatPrfAltoNvl.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
