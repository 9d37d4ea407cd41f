/*
 * Maps the alratro row that holds a field description, keyed by a TableDesccamposId, and lets
 * generic code read and write it by attribute name. Callers go through getAttribute/setAttribute
 * or their string forms, where "id" stands for the whole key as colon-joined text and "id.<name>"
 * reaches into one key field. FK() and the inner Relations build property path strings for
 * criteria, and getDataSetInstance wraps the class in a HibernateDataSet on the "alratro" session
 * factory. The static getInstance and getProxy helpers fetch rows through that factory's current
 * session, opening a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableDesccampos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDesccampos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDesccampos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCCAMPO = "descCampo";
        public static final String ID = "id";
        public static final String CODECAMPO = "codecampo";

        /**
         * Returns a new list on each call holding only DESCCAMPO; the key is reached through ID
         * and TableDesccamposId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCCAMPO);
            return _fields;
        }
    }

    /**
     * Built once when the class loads; getDefinitions hands every instance this same object.
     */
    public static TableDesccamposFieldAttributes FieldAttributes = new TableDesccamposFieldAttributes();

    @Override
    public TableDesccamposFieldAttributes getDefinitions() {
        return TableDesccampos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing instance; currentPath is the
         * prefix under which buildPath places names, and FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(TableDesccampos.this, currentPath);
        }

        /**
         * Passes the path built for "id" as the nested object's current path, so names it builds,
         * such as CODECAMPO(), are placed beneath "id".
         */
        public TableDesccamposId.Relations id() {
            TableDesccamposId c = new TableDesccamposId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String DESCCAMPO() {
            return buildPath("descCampo");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create the inner Relations; it never
     * carries row data.
     */
    private static TableDesccampos dummyObj = new TableDesccampos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDesccampos> getDataSet() {
        return TableDesccampos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDesccampos> getDataSetInstance() {
        // Each call builds a new data set from the class, the "alratro" factory, the comma-joined
        // key names (here "codecampo", copied from TableDesccamposId) and the shared definitions.
        return new HibernateDataSet(TableDesccampos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively; an unknown name returns null, the same result as an unset
     * field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descCampo".equalsIgnoreCase(attributeName))
            return this.descCampo;
        return null;
    }

    /**
     * The tests are separate ifs rather than else-if, but their names cannot overlap, so at most
     * one applies; a value of the wrong type makes the cast throw ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.TableDesccamposId) attributeValue;
        // The "id." prefix test is case-sensitive. The key is created if absent, then split with
        // limit 2 passes on everything after the first dot: "id.codecampo" passes "codecampo",
        // "id.a.b" passes "a.b".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.TableDesccamposId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descCampo".equalsIgnoreCase(attributeName))
            this.descCampo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled on the first call under the class lock; later calls return the same list, so a
        // change made through it is seen by every instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableDesccamposId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no trailing comma, so the single name gives "codecampo";
        // getPKFieldList, and its lock, is entered on every pass.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableDesccamposFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDesccampos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only with more than one key name; the one name copied from TableDesccamposId gives
        // false.
        return (TableDesccampos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lowercase "id" takes this branch, unlike setAttribute's case-insensitive
        // test. It joins each key field in TableDesccamposId.Fields order with ':', the format
        // setAttributeFromString splits: codecampo "A7" gives "A7", and a null key gives "" for
        // each field.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableDesccamposId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names such as "id.codecampo" are resolved by the inherited path parser instead of
        // a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, so " x " comes back as "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TableDesccamposId id;
    private String descCampo;
    private static java.util.List<String> pkFieldList;

    public TableDesccampos() {
    }

    public TableDesccampos(TableDesccamposId id) {
        this.id = id;
    }

    public TableDesccamposId getId() {
        return this.id;
    }

    public TableDesccampos setId(TableDesccamposId id) {
        this.id = id;
        return this;
    }

    public String getDescCampo() {
        return this.descCampo;
    }

    public TableDesccampos setDescCampo(String descCampo) {
        this.descCampo = descCampo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text like "...TableDesccampos@1f [descCampo='abc' ]"; the key itself is not
        // written out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCCAMPO).append("='").append(getDescCampo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDesccampos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Builds a fresh key that replaces the old one. attributeValue is split on ':' and the
        // parts go to the key fields in Fields order, so it must have at least one part per key
        // field or the array index throws.
        if ("id".equals(attributeName)) {
            TableDesccamposId newID = new TableDesccamposId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableDesccamposId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // As in setAttribute, the key is created lazily and the text after the first dot names the
        // key field to set from the string.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.TableDesccamposId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descCampo".equalsIgnoreCase(attributeName))
            this.descCampo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableDesccampos getProxy(Session session, pt.bratevex.alratro.model.data.alratro.TableDesccamposId id) {
        // A null id returns null without touching the session.
        if (id == null)
            return null;
        // session.load may hand back an uninitialized proxy without querying; a missing row only
        // shows up when the proxy is first used.
        return (TableDesccampos) session.load(TableDesccampos.class, id);
    }

    public static TableDesccampos getProxy(pt.bratevex.alratro.model.data.alratro.TableDesccamposId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so the commit below ends only a
        // transaction this method began and leaves the caller's open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDesccampos result = (TableDesccampos) session.load(TableDesccampos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableDesccampos getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.TableDesccamposId id) {
        if (id == null)
            return null;
        // Unlike getProxy, session.get returns the loaded row or null when no row has this id.
        return (TableDesccampos) session.get(TableDesccampos.class, id);
    }

    public static TableDesccampos getInstance(pt.bratevex.alratro.model.data.alratro.TableDesccamposId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDesccampos result = (TableDesccampos) session.get(TableDesccampos.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
