/*
 * Maps one row of ConjuntoDsdDepart to a Hibernate entity whose identity is the
 * ConjuntoDsdDepartId key bean and which may point to a TableDepart. Generic code reads and writes
 * attributes by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Dotted names such as "id.idConjunto" are handed on to the nested bean.
 * Key names are taken from ConjuntoDsdDepartId.Fields and cached in a static list, which feeds the
 * HibernateDataSet built by getDataSetInstance. The static lookups open and commit their own
 * transaction on the current session only when the caller has none active.
 */
package pt.bratevex.alratro.model.data.web_csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ConjuntoDsdDepart,
 * hibernate sessionFactory alratro.
 *
 **/
public class ConjuntoDsdDepart extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ConjuntoDsdDepart>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEDEPART = "tableDepart";
        public static final String ID = "id";
        public static final String IDCONJUNTO = "idConjunto";

        /**
         * Builds a new list on each call and adds none of the constants above, so it returns an
         * empty list. The key field names used by this class come from ConjuntoDsdDepartId.Fields
         * instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by every getDefinitions call and handed to each data
     * set. Creating it loads ConjuntoDsdDepartFieldAttributes, whose static block sets up the id
     * and tableDepart definitions.
     */
    public static ConjuntoDsdDepartFieldAttributes FieldAttributes = new ConjuntoDsdDepartFieldAttributes();

    @Override
    public ConjuntoDsdDepartFieldAttributes getDefinitions() {
        return ConjuntoDsdDepart.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The Relations objects returned by id() and tableDepart() take the path built here as
         * their starting point, so chained calls produce dotted criteria paths.
         */
        public Relations(String currentPath) {
            super(ConjuntoDsdDepart.this, currentPath);
        }

        public ConjuntoDsdDepartId.Relations id() {
            // This throwaway key bean exists only to supply the enclosing instance that the inner
            // Relations class requires.
            ConjuntoDsdDepartId c = new ConjuntoDsdDepartId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.alratro.TableDepart.Relations tableDepart() {
            pt.bratevex.alratro.model.data.alratro.TableDepart c = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            return c.new Relations(buildPath("tableDepart"));
        }

    }

    /**
     * Template instance that lets FK create the non-static inner Relations class without the
     * caller supplying an object.
     */
    private static ConjuntoDsdDepart dummyObj = new ConjuntoDsdDepart();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ConjuntoDsdDepart> getDataSet() {
        return ConjuntoDsdDepart.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ConjuntoDsdDepart> getDataSetInstance() {
        // The key list passed here is the comma-joined result of getPKFieldListAsString, which is
        // "idConjunto" for this table.
        return new HibernateDataSet(ConjuntoDsdDepart.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case. Any other name, including a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableDepart".equalsIgnoreCase(attributeName))
            return this.tableDepart;
        return null;
    }

    /**
     * Each check is a separate if rather than an else-if, so every name is tested against every
     * branch. Bare names match ignoring case, but the dotted prefixes are case-sensitive. A dotted
     * name creates the nested bean when it is null and passes on the text after the first dot, so
     * "tableDepart.a.b" sets "a.b" on the TableDepart. A value of the wrong type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableDepart".equalsIgnoreCase(attributeName))
            this.tableDepart = (pt.bratevex.alratro.model.data.alratro.TableDepart) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled once, under the class lock. After that, every caller receives the
        // same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ConjuntoDsdDepartId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces, so ["idConjunto"] gives "idConjunto".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ConjuntoDsdDepartFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ConjuntoDsdDepart.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list holds only idConjunto, so this evaluates to false.
        return (ConjuntoDsdDepart.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Flattens the key bean to its field values joined with ':'. For example, idConjunto 42
        // gives "42", and a null id contributes "" for each field. This branch uses equals, so
        // unlike setAttribute it is case-sensitive.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ConjuntoDsdDepartId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null. Dotted names go to the inherited bean-path parser. Plain
        // names are read through getAttribute, with null mapped to "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * This composite key bean is the identifier that the load and get calls below pass to
     * Hibernate.
     */
    private ConjuntoDsdDepartId id;
    private pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart;
    /**
     * Cache for getPKFieldList; it stays null until the first call.
     */
    private static java.util.List<String> pkFieldList;

    public ConjuntoDsdDepart() {
    }

    public ConjuntoDsdDepart(ConjuntoDsdDepartId id) {
        this.id = id;
    }

    public ConjuntoDsdDepartId getId() {
        return this.id;
    }

    public ConjuntoDsdDepart setId(ConjuntoDsdDepartId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableDepart getTableDepart() {
        return this.tableDepart;
    }

    public ConjuntoDsdDepart setTableDepart(pt.bratevex.alratro.model.data.alratro.TableDepart tableDepart) {
        this.tableDepart = tableDepart;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // No attributes are printed between the brackets, so the text holds only the class name
        // and the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ConjuntoDsdDepart other) {
        // Compares the toString text of both objects; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses getAttributeAsString("id"). The value is split on ':' and the parts are
        // assigned to the key fields in Fields order, so "42" sets idConjunto to 42. The value
        // must be non-null and hold one part per key field, or the split or the array indexing
        // throws. A bare "tableDepart" name is not handled here; only dotted tableDepart paths
        // are.
        if ("id".equals(attributeName)) {
            ConjuntoDsdDepartId newID = new ConjuntoDsdDepartId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ConjuntoDsdDepartId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableDepart.")) {
            if (this.tableDepart == null)
                this.tableDepart = new pt.bratevex.alratro.model.data.alratro.TableDepart();
            this.tableDepart.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        // Returns the session bound to the alratro factory's current context rather than opening a
        // new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ConjuntoDsdDepart getProxy(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId id) {
        // Hibernate's load may return an uninitialized proxy without running a query. A row that
        // does not exist shows up only when the proxy is first used.
        if (id == null)
            return null;
        return (ConjuntoDsdDepart) session.load(ConjuntoDsdDepart.class, id);
    }

    public static ConjuntoDsdDepart getProxy(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so this method begins and commits
        // only a transaction it started itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdDepart result = (ConjuntoDsdDepart) session.load(ConjuntoDsdDepart.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ConjuntoDsdDepart getInstanceForSession(Session session, pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId id) {
        if (id == null)
            return null;
        // Unlike load, get queries the session or database and returns null when no row has this
        // key.
        return (ConjuntoDsdDepart) session.get(ConjuntoDsdDepart.class, id);
    }

    public static ConjuntoDsdDepart getInstance(pt.bratevex.alratro.model.data.web_csd.ConjuntoDsdDepartId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction rule as getProxy, but get runs before the commit, so the
        // result is either the entity or null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ConjuntoDsdDepart result = (ConjuntoDsdDepart) session.get(ConjuntoDsdDepart.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
