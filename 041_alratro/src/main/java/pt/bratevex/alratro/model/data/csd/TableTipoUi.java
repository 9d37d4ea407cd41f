/*
 * Maps a two-column lookup table, a Long key codeTipoUi and a String descTipoUi, as a Hibernate
 * bean on the "alratro" session factory. Callers reach the columns in two ways: typed getters and
 * chainable setters, or attribute names matched case-insensitively, which generic data-set code
 * uses together with the shared TableTipoUiFieldAttributes definitions. Relations objects from
 * FK() build attribute paths for criteria. The static getInstance and getProxy methods fetch rows
 * by key, and begin and commit a transaction on the current session only when none is already
 * active.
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
 * Bean with relations and attributes definitions for the table TableTipoUi,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoUi extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoUi>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOUI = "codeTipoUi";
        public static final String DESCTIPOUI = "descTipoUi";

        /**
         * Builds a new list on each call, in declaration order, so a caller may change it without
         * affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOUI);
            _fields.add(DESCTIPOUI);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions and getDataSetInstance both
     * hand out this same reference.
     */
    public static TableTipoUiFieldAttributes FieldAttributes = new TableTipoUiFieldAttributes();

    @Override
    public TableTipoUiFieldAttributes getDefinitions() {
        return TableTipoUi.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix passed to buildPath; FK() passes null to start a path at this
         * table.
         */
        public Relations(String currentPath) {
            super(TableTipoUi.this, currentPath);
        }

        public String CODETIPOUI() {
            return buildPath("codeTipoUi");
        }

        public String DESCTIPOUI() {
            return buildPath("descTipoUi");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so FK() reuses this one empty
     * bean instead of creating a new one on each call.
     */
    private static TableTipoUi dummyObj = new TableTipoUi();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoUi> getDataSet() {
        return TableTipoUi.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoUi> getDataSetInstance() {
        // Creates a new data set on every call. It receives the bean class, the "alratro" session
        // factory, the comma-joined key names (here just "codeTipoUi") and the shared definitions.
        return new HibernateDataSet(TableTipoUi.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Plain field lookup by case-insensitive name, with no path navigation; an unknown name and an
     * unset column both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipoUi".equalsIgnoreCase(attributeName))
            return this.codeTipoUi;
        if ("descTipoUi".equalsIgnoreCase(attributeName))
            return this.descTipoUi;
        return null;
    }

    /**
     * Names are matched case-insensitively and unknown ones are ignored. The value is cast to the
     * column type, so passing an Integer for codeTipoUi throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipoUi".equalsIgnoreCase(attributeName))
            this.codeTipoUi = (Long) attributeValue;
        if ("descTipoUi".equalsIgnoreCase(attributeName))
            this.descTipoUi = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call and then shared by all callers; the method is
        // synchronized so two first calls cannot each build a list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOUI);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, e.g. keys a and b give "a,b"; with the single
     * key here the result is "codeTipoUi".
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
        return TableTipoUiFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoUi.getPKFieldList();
    }

    /**
     * False for this table, since getPKFieldList holds only codeTipoUi.
     */
    public boolean isCompositePK() {
        return (TableTipoUi.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is treated as a bean path and resolved by the inherited parser.
     * Otherwise a null value becomes "" and any other value is rendered with toString() and
     * trimmed.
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

    private Long codeTipoUi;
    private String descTipoUi;
    private static java.util.List<String> pkFieldList;

    public TableTipoUi() {
    }

    public TableTipoUi(Long codeTipoUi) {
        this.codeTipoUi = codeTipoUi;
    }

    public Long getCodeTipoUi() {
        return this.codeTipoUi;
    }

    public TableTipoUi setCodeTipoUi(Long codeTipoUi) {
        this.codeTipoUi = codeTipoUi;
        return this;
    }

    public String getDescTipoUi() {
        return this.descTipoUi;
    }

    public TableTipoUi setDescTipoUi(String descTipoUi) {
        this.descTipoUi = descTipoUi;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, hashCode() in hex and both columns in quotes; a null column
        // appears as 'null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOUI).append("='").append(getCodeTipoUi()).append("' ");
        buffer.append(Fields.DESCTIPOUI).append("='").append(getDescTipoUi()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the two toString() renderings, so the result depends on everything toString prints,
     * including the hashCode() value; a null argument throws NullPointerException.
     */
    public boolean equals(TableTipoUi other) {
        return toString().equals(other.toString());
    }

    /**
     * Only null and the exact empty string clear codeTipoUi. Other text is trimmed and parsed, so
     * " 7 " gives 7L, and non-numeric text throws NumberFormatException. descTipoUi is stored
     * exactly as given.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipoUi".equalsIgnoreCase(attributeName))
            this.codeTipoUi = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipoUi".equalsIgnoreCase(attributeName))
            this.descTipoUi = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and Session.load, which may return an uninitialised proxy without
     * querying; a missing row shows up only when the proxy is used.
     */
    public static TableTipoUi getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableTipoUi) session.load(TableTipoUi.class, id);
    }

    /**
     * Works like the two-argument form but on the factory's current session. A transaction is
     * begun and committed here only if none was active, so this call neither starts nor ends a
     * transaction that is already open.
     */
    public static TableTipoUi getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTipoUi result = (TableTipoUi) session.load(TableTipoUi.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this key, unlike load, which hands back a proxy
     * regardless.
     */
    public static TableTipoUi getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableTipoUi) session.get(TableTipoUi.class, id);
    }

    /**
     * Like getInstanceForSession on the current session, wrapped in its own transaction only when
     * no transaction is active.
     */
    public static TableTipoUi getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTipoUi result = (TableTipoUi) session.get(TableTipoUi.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
