/*
 * Maps a table row keyed by a String code, with a String description, to a bean tied to the
 * "alratro" Hibernate session factory. Attributes are read and written by name with
 * case-insensitive matching. Relations, obtained through FK(), builds criteria paths, and
 * getDataSetInstance wraps the class with the factory, the "codeSitTese" key and the shared
 * FieldAttributes. Four static helpers fetch a row by id: getProxy uses session.load, getInstance
 * uses session.get, and each can use a caller's session or open its own transaction only when none
 * is active.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableSitTese,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitTese extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitTese>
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
         * These strings are the ones matched by name in the dispatch methods and used as the
         * criteria path segments in Relations.
         */
        public static final String CODESITTESE = "codeSitTese";
        public static final String DESCSITTESE = "descSitTese";

        /**
         * A new list is returned on each call, holding code, then description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITTESE);
            _fields.add(DESCSITTESE);
            return _fields;
        }
    }

    /**
     * This single shared definitions object is returned by getDefinitions and passed to every data
     * set.
     */
    public static TableSitTeseFieldAttributes FieldAttributes = new TableSitTeseFieldAttributes();

    @Override
    public TableSitTeseFieldAttributes getDefinitions() {
        return TableSitTese.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSitTese.this, currentPath);
        }

        public String CODESITTESE() {
            return buildPath("codeSitTese");
        }

        public String DESCSITTESE() {
            return buildPath("descSitTese");
        }

    }

    /**
     * Relations is an inner class, so the static FK() needs this enclosing instance to create one.
     */
    private static TableSitTese dummyObj = new TableSitTese();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitTese> getDataSet() {
        return TableSitTese.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitTese> getDataSetInstance() {
        // A new HibernateDataSet is built on every call, and the key argument here is
        // "codeSitTese".
        return new HibernateDataSet(TableSitTese.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, and an unknown name returns null, the same as a null field.
        if ("codeSitTese".equalsIgnoreCase(attributeName))
            return this.codeSitTese;
        if ("descSitTese".equalsIgnoreCase(attributeName))
            return this.descSitTese;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeSitTese".equalsIgnoreCase(attributeName))
            this.codeSitTese = (String) attributeValue;
        if ("descSitTese".equalsIgnoreCase(attributeName))
            this.descSitTese = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock; later calls return the same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITTESE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // One key name gives "codeSitTese" with no comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitTeseFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitTese.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With one key this is always false.
        return (TableSitTese.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the superclass path parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives "", and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeSitTese;
    private String descSitTese;
    private static java.util.List<String> pkFieldList;

    public TableSitTese() {
    }

    /**
     * Sets only the key and leaves the description null.
     */
    public TableSitTese(String codeSitTese) {
        this.codeSitTese = codeSitTese;
    }

    public String getCodeSitTese() {
        return this.codeSitTese;
    }

    public TableSitTese setCodeSitTese(String codeSitTese) {
        this.codeSitTese = codeSitTese;
        return this;
    }

    public String getDescSitTese() {
        return this.descSitTese;
    }

    public TableSitTese setDescSitTese(String descSitTese) {
        this.descSitTese = descSitTese;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // equals compares this full text, so the class name, the hex hashCode and both fields must
        // all match.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITTESE).append("='").append(getCodeSitTese()).append("' ");
        buffer.append(Fields.DESCSITTESE).append("='").append(getDescSitTese()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSitTese other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeSitTese".equalsIgnoreCase(attributeName))
            this.codeSitTese = attributeValue;
        if ("descSitTese".equalsIgnoreCase(attributeName))
            this.descSitTese = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableSitTese getProxy(Session session, String id) {
        // A null id returns null before Hibernate is called.
        if (id == null)
            return null;
        // session.load may return an uninitialized proxy without querying the database; a missing
        // row shows up only when the proxy is first used, as ObjectNotFoundException.
        return (TableSitTese) session.load(TableSitTese.class, id);
    }

    public static TableSitTese getProxy(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Checking for an active transaction lets this join the caller's transaction; it begins
        // and commits its own only when none is running.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableSitTese result = (TableSitTese) session.load(TableSitTese.class, id);
        if (!activeTransaction) {
            // The commit happens before the proxy is returned, so whether the proxy's fields can
            // still be loaded depends on the session staying open after the commit.
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableSitTese getInstanceForSession(Session session, String id) {
        if (id == null)
            return null;
        // session.get queries the session cache or the database and returns null when no row has
        // this id.
        return (TableSitTese) session.get(TableSitTese.class, id);
    }

    public static TableSitTese getInstance(String id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // This uses the same transaction handling as getProxy(String): a transaction is opened and
        // committed here only when none was already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Because get, not load, is used, the returned object is fully loaded, or null when no row
        // matches.
        TableSitTese result = (TableSitTese) session.get(TableSitTese.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
