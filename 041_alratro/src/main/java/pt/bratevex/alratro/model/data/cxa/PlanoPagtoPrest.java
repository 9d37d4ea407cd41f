/*
 * Holds one row of the table named in the class comment as a bean with a single Long key and six
 * other attributes, and exposes those attributes by name so a generic data-set layer can read and
 * write them without knowing the class. String-named access runs through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which all match names
 * case-insensitively against the same literals listed in Fields. getDataSetInstance ties the bean
 * to the alratro session factory, the comma-joined key list and the shared FieldAttributes
 * definitions, while Relations and FK build criteria paths. The static getProxy and getInstance
 * methods load rows through the factory's current session, opening and committing a transaction
 * only when none is active.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PlanoPagtoPrest,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlanoPagtoPrest extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlanoPagtoPrest>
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
         * These names are repeated as literals in Relations, in the by-name accessors and in the
         * toString labels, so renaming an attribute means changing every copy; nothing here ties
         * them together.
         */
        public static final String DATEVENCIMENTO = "dateVencimento";
        public static final String ID = "id";
        public static final String LIQUIDADA = "liquidada";
        public static final String NUMBERPRESTACAO = "numberPrestacao";
        public static final String PLANOPAGTOPROXYFROMID = "planoPagtoProxyFromId";
        public static final String TABLEMOEDASPROXYFROMID = "tableMoedasProxyFromId";
        public static final String VLPRESTACAO = "vlPrestacao";

        /**
         * Builds a new list on each call, in declaration order, so a caller may change the result
         * without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATEVENCIMENTO);
            _fields.add(ID);
            _fields.add(LIQUIDADA);
            _fields.add(NUMBERPRESTACAO);
            _fields.add(PLANOPAGTOPROXYFROMID);
            _fields.add(TABLEMOEDASPROXYFROMID);
            _fields.add(VLPRESTACAO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every bean of this class; getDefinitions returns it and
     * getDataSetInstance passes it into each new data set.
     */
    public static PlanoPagtoPrestFieldAttributes FieldAttributes = new PlanoPagtoPrestFieldAttributes();

    @Override
    public PlanoPagtoPrestFieldAttributes getDefinitions() {
        return PlanoPagtoPrest.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path given here goes to the superclass together with this bean, and each method
         * below hands its attribute name to the inherited buildPath; FK passes null.
         */
        public Relations(String currentPath) {
            super(PlanoPagtoPrest.this, currentPath);
        }

        public String DATEVENCIMENTO() {
            return buildPath("dateVencimento");
        }

        public String ID() {
            return buildPath("id");
        }

        public String LIQUIDADA() {
            return buildPath("liquidada");
        }

        public String NUMBERPRESTACAO() {
            return buildPath("numberPrestacao");
        }

        public String PLANOPAGTOPROXYFROMID() {
            return buildPath("planoPagtoProxyFromId");
        }

        public String TABLEMOEDASPROXYFROMID() {
            return buildPath("tableMoedasProxyFromId");
        }

        public String VLPRESTACAO() {
            return buildPath("vlPrestacao");
        }

    }

    /**
     * Exists only so FK has an enclosing instance, because Relations is an inner class and cannot
     * be created without one.
     */
    private static PlanoPagtoPrest dummyObj = new PlanoPagtoPrest();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned helper start its paths at this entity, unlike
        // Prestacoes.Relations.id(), which passes a built prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlanoPagtoPrest> getDataSet() {
        return PlanoPagtoPrest.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlanoPagtoPrest> getDataSetInstance() {
        // Creates a new data set on each call; the key string here is just "id", as
        // getPKFieldListAsString yields for a one-entry list.
        return new HibernateDataSet(PlanoPagtoPrest.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Returns the field whose name matches ignoring case, so "DATEVENCIMENTO" and "dateVencimento"
     * both work; an unknown name returns null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            return this.dateVencimento;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("liquidada".equalsIgnoreCase(attributeName))
            return this.liquidada;
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            return this.numberPrestacao;
        if ("planoPagtoProxyFromId".equalsIgnoreCase(attributeName))
            return this.planoPagtoProxyFromId;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            return this.tableMoedasProxyFromId;
        if ("vlPrestacao".equalsIgnoreCase(attributeName))
            return this.vlPrestacao;
        return null;
    }

    /**
     * Every branch is tested, not just the first match, and an unknown name changes nothing.
     * Values are cast, not converted: passing an Integer for id throws ClassCastException, while
     * null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            this.dateVencimento = (java.util.Date) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("liquidada".equalsIgnoreCase(attributeName))
            this.liquidada = (String) attributeValue;
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            this.numberPrestacao = (Long) attributeValue;
        if ("planoPagtoProxyFromId".equalsIgnoreCase(attributeName))
            this.planoPagtoProxyFromId = (Long) attributeValue;
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = (Long) attributeValue;
        if ("vlPrestacao".equalsIgnoreCase(attributeName))
            this.vlPrestacao = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy setup builds the list once and caches it in pkFieldList; the same list
        // object is returned every time, so changing it changes the key list for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces: one key gives "id", and two keys "a" and "b"
     * would give "a,b".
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

    public String getDescriptionField() {
        return PlanoPagtoPrestFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlanoPagtoPrest.getPKFieldList();
    }

    /**
     * With the one-entry list built above this gives false.
     */
    public boolean isCompositePK() {
        return (PlanoPagtoPrest.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser; otherwise a null value becomes an empty
     * string and anything else its trimmed toString. A null attributeName throws
     * NullPointerException at contains.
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

    private java.util.Date dateVencimento;
    private Long id;
    private String liquidada;
    private Long numberPrestacao;
    private Long planoPagtoProxyFromId;
    private Long tableMoedasProxyFromId;
    private java.math.BigDecimal vlPrestacao;
    /**
     * Cache for getPKFieldList, shared by all instances and filled on first use.
     */
    private static java.util.List<String> pkFieldList;

    public PlanoPagtoPrest() {
    }

    public PlanoPagtoPrest(Long id) {
        this.id = id;
    }

    public java.util.Date getDateVencimento() {
        return this.dateVencimento;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * PlanoPagtoPrest(5L).setNumberPrestacao(2L).
     */
    public PlanoPagtoPrest setDateVencimento(java.util.Date dateVencimento) {
        this.dateVencimento = dateVencimento;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public PlanoPagtoPrest setId(Long id) {
        this.id = id;
        return this;
    }

    public String getLiquidada() {
        return this.liquidada;
    }

    public PlanoPagtoPrest setLiquidada(String liquidada) {
        this.liquidada = liquidada;
        return this;
    }

    public Long getNumberPrestacao() {
        return this.numberPrestacao;
    }

    public PlanoPagtoPrest setNumberPrestacao(Long numberPrestacao) {
        this.numberPrestacao = numberPrestacao;
        return this;
    }

    public Long getPlanoPagtoProxyFromId() {
        return this.planoPagtoProxyFromId;
    }

    public PlanoPagtoPrest setPlanoPagtoProxyFromId(Long planoPagtoProxyFromId) {
        this.planoPagtoProxyFromId = planoPagtoProxyFromId;
        return this;
    }

    public Long getTableMoedasProxyFromId() {
        return this.tableMoedasProxyFromId;
    }

    public PlanoPagtoPrest setTableMoedasProxyFromId(Long tableMoedasProxyFromId) {
        this.tableMoedasProxyFromId = tableMoedasProxyFromId;
        return this;
    }

    public java.math.BigDecimal getVlPrestacao() {
        return this.vlPrestacao;
    }

    public PlanoPagtoPrest setVlPrestacao(java.math.BigDecimal vlPrestacao) {
        this.vlPrestacao = vlPrestacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix holds the class name and hashCode in hex, so two objects print alike only if
        // their hash codes match as well as their fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATEVENCIMENTO).append("='").append(getDateVencimento()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.LIQUIDADA).append("='").append(getLiquidada()).append("' ");
        buffer.append(Fields.NUMBERPRESTACAO).append("='").append(getNumberPrestacao()).append("' ");
        buffer.append(Fields.PLANOPAGTOPROXYFROMID).append("='").append(getPlanoPagtoProxyFromId()).append("' ");
        buffer.append(Fields.TABLEMOEDASPROXYFROMID).append("='").append(getTableMoedasProxyFromId()).append("' ");
        buffer.append(Fields.VLPRESTACAO).append("='").append(getVlPrestacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a PlanoPagtoPrest, so it overloads rather than overrides Object.equals, and
     * collections calling equals(Object) never reach it. It compares whole toString output, hash
     * prefix included, and a null argument throws NullPointerException.
     */
    public boolean equals(PlanoPagtoPrest other) {
        return toString().equals(other.toString());
    }

    /**
     * Null or an exact empty string clears a field. Other text is trimmed before numeric parsing,
     * so " 42 " gives 42, but a blank "  " trims to empty and Long.valueOf throws
     * NumberFormatException. liquidada is stored untrimmed, and dates go through
     * AttributeParser.toDate.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("dateVencimento".equalsIgnoreCase(attributeName))
            this.dateVencimento = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("liquidada".equalsIgnoreCase(attributeName))
            this.liquidada = attributeValue;
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            this.numberPrestacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("planoPagtoProxyFromId".equalsIgnoreCase(attributeName))
            this.planoPagtoProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableMoedasProxyFromId".equalsIgnoreCase(attributeName))
            this.tableMoedasProxyFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("vlPrestacao".equalsIgnoreCase(attributeName))
            this.vlPrestacao = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    /**
     * Returns whatever the factory considers the current session; no transaction is opened here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses load, which may hand back a proxy without querying the database, so a missing row
     * surfaces only when the proxy is first used. A null id returns null before Hibernate is
     * reached.
     */
    public static PlanoPagtoPrest getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PlanoPagtoPrest) session.load(PlanoPagtoPrest.class, id);
    }

    public static PlanoPagtoPrest getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running so that only a transaction opened
        // here is committed here; an outer transaction is left for its owner to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoPagtoPrest result = (PlanoPagtoPrest) session.load(PlanoPagtoPrest.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Uses get, which returns a loaded object, or null when no row has this id.
     */
    public static PlanoPagtoPrest getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (PlanoPagtoPrest) session.get(PlanoPagtoPrest.class, id);
    }

    public static PlanoPagtoPrest getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same rule as in getProxy: begin and commit only when no transaction was active on entry.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlanoPagtoPrest result = (PlanoPagtoPrest) session.get(PlanoPagtoPrest.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
