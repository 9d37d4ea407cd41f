/*
 * Maps the TableTipRamo table of the alratro Hibernate session factory to a bean that holds only
 * its Long key codeTipRamo. It has the framework's by-name attribute access, a HibernateDataSet
 * factory and a Relations path helper. It also offers four lookup methods: getProxy uses
 * Session.load, which can return an uninitialised proxy without reading the row, while the
 * getInstance variants use Session.get, which reads the row and returns null when none exists. The
 * variants without a Session argument use the factory's current session, and they open and commit
 * a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table TableTipRamo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipRamo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipRamo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPRAMO = "codeTipRamo";

        /**
         * Returns a fresh list on each call, holding the single attribute name.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPRAMO);
            return _fields;
        }
    }

    public static TableTipRamoFieldAttributes FieldAttributes = new TableTipRamoFieldAttributes();

    @Override
    public TableTipRamoFieldAttributes getDefinitions() {
        return TableTipRamo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipRamo.this, currentPath);
        }

        public String CODETIPRAMO() {
            return buildPath("codeTipRamo");
        }

    }

    /**
     * A static enclosing instance is needed because Relations is an inner class; FK() builds its
     * helper from it.
     */
    private static TableTipRamo dummyObj = new TableTipRamo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipRamo> getDataSet() {
        return TableTipRamo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipRamo> getDataSetInstance() {
        // The key argument is the comma-joined key list, which here is "codeTipRamo".
        return new HibernateDataSet(TableTipRamo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The name is matched ignoring case; any other name returns null.
        if ("codeTipRamo".equalsIgnoreCase(attributeName))
            return this.codeTipRamo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to Long, so an Integer or String argument throws ClassCastException.
        if ("codeTipRamo".equalsIgnoreCase(attributeName))
            this.codeTipRamo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock and then shared; every caller receives the
        // same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPRAMO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas between them; one key gives "codeTipRamo" with no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipRamoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipRamo.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTipRamo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; plain names return "" for null, or
        // else the trimmed text, e.g. 7 becomes "7".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipRamo;
    private static java.util.List<String> pkFieldList;

    public TableTipRamo() {
    }

    public TableTipRamo(Long codeTipRamo) {
        this.codeTipRamo = codeTipRamo;
    }

    public Long getCodeTipRamo() {
        return this.codeTipRamo;
    }

    public TableTipRamo setCodeTipRamo(Long codeTipRamo) {
        this.codeTipRamo = codeTipRamo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders as the class name, "@", the hex hashCode and the code, e.g.
        // "...TableTipRamo@1b6d3586 [codeTipRamo='5' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPRAMO).append("='").append(getCodeTipRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipRamo other) {
        // Compares the toString output, which includes the hashCode text; a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipRamo".equalsIgnoreCase(attributeName))
            this.codeTipRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableTipRamo getProxy(Session session, Long id) {
        // A null id short-circuits to null without touching the session.
        if (id == null)
            return null;
        // load can return a proxy whose row is read only on first access, so a missing row shows
        // up later as an error rather than as null here.
        return (TableTipRamo) session.load(TableTipRamo.class, id);
    }

    public static TableTipRamo getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction begun
        // here is committed; an outer transaction is left open for its owner.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTipRamo result = (TableTipRamo) session.load(TableTipRamo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableTipRamo getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // get reads the row, or takes it from the session cache, and returns null when no row has
        // the id.
        return (TableTipRamo) session.get(TableTipRamo.class, id);
    }

    public static TableTipRamo getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same begin-only-if-needed pattern as getProxy(Long): a transaction started here
        // is committed before returning, so the bean is read inside it.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableTipRamo result = (TableTipRamo) session.get(TableTipRamo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
