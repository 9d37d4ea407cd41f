/*
 * Models a row of the TablePropinas table in the "alratro" session factory: codePropina is a Long
 * and the only key field, descPropina a String. Name-based accessors, text conversion and the key
 * helpers mirror the typed getters and chaining setters. Four static lookups fetch a row by id:
 * the getProxy forms use Session.load and the getInstance forms use Session.get. The one-argument
 * forms open and commit a transaction on the current session only when none is active.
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
 * Bean with relations and attributes definitions for the table TablePropinas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePropinas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePropinas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPROPINA = "codePropina";
        public static final String DESCPROPINA = "descPropina";

        /**
         * A new list each call, code before description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPROPINA);
            _fields.add(DESCPROPINA);
            return _fields;
        }
    }

    /**
     * Constructed at class initialization; building it runs the static block of
     * TablePropinasFieldAttributes.
     */
    public static TablePropinasFieldAttributes FieldAttributes = new TablePropinasFieldAttributes();

    @Override
    public TablePropinasFieldAttributes getDefinitions() {
        return TablePropinas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePropinas.this, currentPath);
        }

        public String CODEPROPINA() {
            return buildPath("codePropina");
        }

        public String DESCPROPINA() {
            return buildPath("descPropina");
        }

    }

    /**
     * Exists only so FK() has an enclosing instance for the inner Relations class.
     */
    private static TablePropinas dummyObj = new TablePropinas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePropinas> getDataSet() {
        return TablePropinas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePropinas> getDataSetInstance() {
        // Every call creates a separate HibernateDataSet; the key string passed is "codePropina".
        return new HibernateDataSet(TablePropinas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matched without regard to case; other names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        if ("descPropina".equalsIgnoreCase(attributeName))
            return this.descPropina;
        return null;
    }

    /**
     * Non-matching names are ignored; a value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
        if ("descPropina".equalsIgnoreCase(attributeName))
            this.descPropina = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and then shared: callers receive this same list, not a
        // copy.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPROPINA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Builds "codePropina" for the one key; further keys would be appended after commas.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TablePropinasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePropinas.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TablePropinas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names containing a dot are resolved by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value gives "", anything else is trimmed, so a codePropina of 5 becomes "5".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codePropina;
    private String descPropina;
    private static java.util.List<String> pkFieldList;

    public TablePropinas() {
    }

    /**
     * Sets only the key; descPropina stays null.
     */
    public TablePropinas(Long codePropina) {
        this.codePropina = codePropina;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public TablePropinas setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    public String getDescPropina() {
        return this.descPropina;
    }

    public TablePropinas setDescPropina(String descPropina) {
        this.descPropina = descPropina;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append(Fields.DESCPROPINA).append("='").append(getDescPropina()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePropinas other) {
        // Matches only when both toString outputs are identical, including the class name and
        // hashCode prefix.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" gives null; other text is trimmed before Long.valueOf, so " 3 " yields 3 and
        // "a" throws NumberFormatException.
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descPropina".equalsIgnoreCase(attributeName))
            this.descPropina = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TablePropinas getProxy(Session session, Long id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // Hibernate's load may return an uninitialized proxy without querying; if the row is
        // missing, ObjectNotFoundException appears when the proxy is first initialized.
        return (TablePropinas) session.load(TablePropinas.class, id);
    }

    public static TablePropinas getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so this method commits only one it
        // started itself and leaves a caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Same load semantics as above: the result may be a proxy whose row is fetched later.
        TablePropinas result = (TablePropinas) session.load(TablePropinas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TablePropinas getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get checks the session and, if needed, the database, and returns null when no row has
        // this id.
        return (TablePropinas) session.get(TablePropinas.class, id);
    }

    public static TablePropinas getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // As in getProxy(Long), a transaction is opened and committed here only when none is
        // already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TablePropinas result = (TablePropinas) session.get(TablePropinas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
