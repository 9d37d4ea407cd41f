/*
 * Represents one row of TableMoedas in the "alratro" Hibernate session factory, with a Long key
 * codeMoeda and two String columns, descMoeda and descSigla. Generic code reads and writes the
 * columns by name, a lazily built static key list feeds the HibernateDataSet created by
 * getDataSetInstance, and FK() builds Relations objects for criteria paths on a static dummy
 * instance. Rows are fetched by key through two pairs of static helpers: getProxy uses
 * Session.load, which may return an uninitialised proxy, and getInstance uses Session.get, which
 * returns null when no row exists; the one-argument forms open and commit a transaction only when
 * none is active.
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
 * Bean with relations and attributes definitions for the table TableMoedas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMoedas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMoedas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMOEDA = "codeMoeda";
        public static final String DESCMOEDA = "descMoeda";
        public static final String DESCSIGLA = "descSigla";

        /**
         * A new three-element list on each call, in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMOEDA);
            _fields.add(DESCMOEDA);
            _fields.add(DESCSIGLA);
            return _fields;
        }
    }

    /**
     * Shared by all instances and every data set created here.
     */
    public static TableMoedasFieldAttributes FieldAttributes = new TableMoedasFieldAttributes();

    @Override
    public TableMoedasFieldAttributes getDefinitions() {
        return TableMoedas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Keeps the path in AbstractRelations; each accessor passes its attribute name to the
         * inherited buildPath.
         */
        public Relations(String currentPath) {
            super(TableMoedas.this, currentPath);
        }

        public String CODEMOEDA() {
            return buildPath("codeMoeda");
        }

        public String DESCMOEDA() {
            return buildPath("descMoeda");
        }

        public String DESCSIGLA() {
            return buildPath("descSigla");
        }

    }

    /**
     * The enclosing instance required by inner Relations, used by FK().
     */
    private static TableMoedas dummyObj = new TableMoedas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null path, the root for criteria on this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMoedas> getDataSet() {
        return TableMoedas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMoedas> getDataSetInstance() {
        // New data set per call, with "codeMoeda" as its key string.
        return new HibernateDataSet(TableMoedas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive matching; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            return this.codeMoeda;
        if ("descMoeda".equalsIgnoreCase(attributeName))
            return this.descMoeda;
        if ("descSigla".equalsIgnoreCase(attributeName))
            return this.descSigla;
        return null;
    }

    /**
     * Other names are ignored; a value of the wrong type, such as an Integer for codeMoeda, throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            this.codeMoeda = (Long) attributeValue;
        if ("descMoeda".equalsIgnoreCase(attributeName))
            this.descMoeda = (String) attributeValue;
        if ("descSigla".equalsIgnoreCase(attributeName))
            this.descSigla = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build; afterwards every caller shares this one list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMOEDA);
        }
        return pkFieldList;
    }

    /**
     * With the single key the result is "codeMoeda"; more keys would be comma-separated.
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
     * Null, as the definitions class defines no description field.
     */
    public String getDescriptionField() {
        return TableMoedasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMoedas.getPKFieldList();
    }

    /**
     * False, as codeMoeda is the only key.
     */
    public boolean isCompositePK() {
        return (TableMoedas.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names use the inherited path parser; plain names use the inherited getAttribute, null
     * becoming "" and other values trimmed.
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

    private Long codeMoeda;
    private String descMoeda;
    private String descSigla;
    /**
     * Null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableMoedas() {
    }

    /**
     * Sets only the key, leaving both descriptions null.
     */
    public TableMoedas(Long codeMoeda) {
        this.codeMoeda = codeMoeda;
    }

    public Long getCodeMoeda() {
        return this.codeMoeda;
    }

    public TableMoedas setCodeMoeda(Long codeMoeda) {
        this.codeMoeda = codeMoeda;
        return this;
    }

    public String getDescMoeda() {
        return this.descMoeda;
    }

    public TableMoedas setDescMoeda(String descMoeda) {
        this.descMoeda = descMoeda;
        return this;
    }

    public String getDescSigla() {
        return this.descSigla;
    }

    public TableMoedas setDescSigla(String descSigla) {
        this.descSigla = descSigla;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Class name and hex hashCode first, then each of the three fields as name='value'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMOEDA).append("='").append(getCodeMoeda()).append("' ");
        buffer.append(Fields.DESCMOEDA).append("='").append(getDescMoeda()).append("' ");
        buffer.append(Fields.DESCSIGLA).append("='").append(getDescSigla()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Matching texts need equal hashCodes as well as equal fields; null other throws
     * NullPointerException.
     */
    public boolean equals(TableMoedas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key; " 5 " parses to 5, while blank or non-numeric text throws
        // NumberFormatException.
        if ("codeMoeda".equalsIgnoreCase(attributeName))
            this.codeMoeda = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Both text fields are stored untrimmed.
        if ("descMoeda".equalsIgnoreCase(attributeName))
            this.descMoeda = attributeValue;
        if ("descSigla".equalsIgnoreCase(attributeName))
            this.descSigla = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. Session.load may return a proxy without querying,
     * so a missing row surfaces only when the proxy is first used.
     */
    public static TableMoedas getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableMoedas) session.load(TableMoedas.class, id);
    }

    /**
     * A null id returns null before any session is touched.
     */
    public static TableMoedas getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction already active belongs to the caller and is left open; only one begun here
        // is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The proxy's fields are fetched on first access, which needs a session that is still open
        // at that time.
        TableMoedas result = (TableMoedas) session.load(TableMoedas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get queries or uses the session cache and returns null when no row has this id.
     */
    public static TableMoedas getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableMoedas) session.get(TableMoedas.class, id);
    }

    public static TableMoedas getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // As in getProxy, only a transaction begun here is committed here; an active one is
        // joined.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // The returned object is fully loaded, or null if no row matches the id.
        TableMoedas result = (TableMoedas) session.get(TableMoedas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
