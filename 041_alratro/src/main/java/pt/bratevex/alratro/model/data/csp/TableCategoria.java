/*
 * Maps a row of table TableCategoria, keyed by the two-part TableCategoriaId and linked to one
 * TableCarreira, and lets generic code read and write its fields by name. Reads go through
 * getAttributeNoGraphNavigation and getAttributeAsString. Writes go through setAttribute for typed
 * values and setAttributeFromString for text. A dotted name such as "id.codeCarreira" or
 * "tableCarreira.x" is forwarded to the nested object, which is created first when null. Relations
 * and FK build criteria paths, and the static lookups begin and commit a transaction on the
 * "alratro" current session only when none is already active.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCategoria,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCategoria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCategoria>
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
         * CODECARREIRA and CODECATEGORIA name key columns held in TableCategoriaId, not fields of
         * this class; they are reached here only through the "id." path.
         */
        public static final String DESCCATEGORIA = "descCategoria";
        public static final String TABLECARREIRA = "tableCarreira";
        public static final String ID = "id";
        public static final String CODECARREIRA = "codeCarreira";
        public static final String CODECATEGORIA = "codeCategoria";

        /**
         * Lists only descCategoria, the one plain column of this class. A new list is built on
         * each call, so callers may change the result without affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCCATEGORIA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; getDefinitions returns it and every
     * HibernateDataSet built here receives it.
     */
    public static TableCategoriaFieldAttributes FieldAttributes = new TableCategoriaFieldAttributes();

    @Override
    public TableCategoriaFieldAttributes getDefinitions() {
        return TableCategoria.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds these relations to the enclosing instance, which is the static dummy object when
         * they are created through FK with a null path.
         */
        public Relations(String currentPath) {
            super(TableCategoria.this, currentPath);
        }

        /**
         * Returns relations of the key class built on the "id" path, so criteria can reach
         * codeCarreira and codeCategoria through the embedded key.
         */
        public TableCategoriaId.Relations id() {
            TableCategoriaId c = new TableCategoriaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway TableCarreira only to host its inner Relations, built on the
         * "tableCarreira" path.
         */
        public pt.bratevex.alratro.model.data.csp.TableCarreira.Relations tableCarreira() {
            pt.bratevex.alratro.model.data.csp.TableCarreira c = new pt.bratevex.alratro.model.data.csp.TableCarreira();
            return c.new Relations(buildPath("tableCarreira"));
        }

        public String DESCCATEGORIA() {
            return buildPath("descCategoria");
        }

    }

    /**
     * Exists only so that FK can instantiate the non-static inner Relations class, which needs an
     * enclosing object.
     */
    private static TableCategoria dummyObj = new TableCategoria();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCategoria> getDataSet() {
        return TableCategoria.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCategoria> getDataSetInstance() {
        // Builds a new data set on each call. The key names are passed joined by commas, here
        // "codeCarreira,codeCategoria" taken from TableCategoriaId.Fields.
        return new HibernateDataSet(TableCategoria.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matches names ignoring case and returns the field as stored. An unknown name and an
        // unset field both give null, and dotted names are not followed here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("descCategoria".equalsIgnoreCase(attributeName))
            return this.descCategoria;
        if ("tableCarreira".equalsIgnoreCase(attributeName))
            return this.tableCarreira;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks are independent ifs, but an exact name and a dotted prefix never both match
        // one name. Exact names ignore case while the "id." and "tableCarreira." prefixes are
        // case-sensitive. A value of the wrong type fails the cast with ClassCastException, and
        // unknown names are ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csp.TableCategoriaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.TableCategoriaId();
            // Splitting with limit 2 keeps the remainder whole. For example, "id.codeCarreira"
            // forwards "codeCarreira", and a deeper path keeps its remaining dots.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableCarreira".equalsIgnoreCase(attributeName))
            this.tableCarreira = (pt.bratevex.alratro.model.data.csp.TableCarreira) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableCarreira.")) {
            // Creates an empty TableCarreira first, so a nested name such as
            // "tableCarreira.codeCarreira" can be set before the link exists.
            if (this.tableCarreira == null)
                this.tableCarreira = new pt.bratevex.alratro.model.data.csp.TableCarreira();
            this.tableCarreira.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("descCategoria".equalsIgnoreCase(attributeName))
            this.descCategoria = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily fills the shared static list from the key class's field names. The method is
        // synchronized, so concurrent first calls build it once, and every caller receives the
        // same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableCategoriaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas and no spaces; for example, ["codeCarreira","codeCategoria"]
        // gives "codeCarreira,codeCategoria".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableCategoriaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCategoria.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True here, because the list is filled with the two names from TableCategoriaId.Fields.
        return (TableCategoria.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Matches "id" exactly, unlike the case-insensitive getters. It renders the key as its
        // codes joined by ':', so codeCarreira 3 and codeCategoria 7 give "3:7", the form that
        // setAttributeFromString("id", ...) splits back.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableCategoriaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names such as "tableCarreira.codeCarreira" are resolved by the inherited
        // bean-path parser instead of getAttribute.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A non-null value is converted with toString and trimmed; null becomes an empty string.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Embedded two-part key; getProxy and getInstance pass a key of this type to Hibernate as the
     * identifier.
     */
    private TableCategoriaId id;
    private String descCategoria;
    private pt.bratevex.alratro.model.data.csp.TableCarreira tableCarreira;
    /**
     * Cache behind getPKFieldList, shared by all instances and filled on first use.
     */
    private static java.util.List<String> pkFieldList;

    public TableCategoria() {
    }

    public TableCategoria(TableCategoriaId id) {
        this.id = id;
    }

    public TableCategoriaId getId() {
        return this.id;
    }

    public TableCategoria setId(TableCategoriaId id) {
        this.id = id;
        return this;
    }

    public String getDescCategoria() {
        return this.descCategoria;
    }

    public TableCategoria setDescCategoria(String descCategoria) {
        this.descCategoria = descCategoria;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableCarreira getTableCarreira() {
        return this.tableCarreira;
    }

    public TableCategoria setTableCarreira(pt.bratevex.alratro.model.data.csp.TableCarreira tableCarreira) {
        this.tableCarreira = tableCarreira;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hex hash, then prints only descCategoria; the key and the
        // link are not shown.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCCATEGORIA).append("='").append(getDescCategoria()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableCategoria other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects the "3:7" form produced by getAttributeAsString. The text is split on ':' and
        // the parts go to the key fields in Fields order, so codeCarreira takes the first part and
        // codeCategoria the second. Fewer than two parts throws ArrayIndexOutOfBoundsException,
        // and the new key replaces the old one whole.
        if ("id".equals(attributeName)) {
            TableCategoriaId newID = new TableCategoriaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableCategoriaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csp.TableCategoriaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableCarreira.")) {
            if (this.tableCarreira == null)
                this.tableCarreira = new pt.bratevex.alratro.model.data.csp.TableCarreira();
            this.tableCarreira.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link value is taken as the carreira code. For example, "12" yields a new
        // TableCarreira with only codeCarreira set from "12", while null or "" clears the link.
        if ("tableCarreira".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableCarreira = null;
            else {
                this.tableCarreira = new pt.bratevex.alratro.model.data.csp.TableCarreira();
                this.tableCarreira.setAttributeFromString("codeCarreira", attributeValue);
            }
        }
        if ("descCategoria".equalsIgnoreCase(attributeName))
            this.descCategoria = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableCategoria getProxy(Session session, pt.bratevex.alratro.model.data.csp.TableCategoriaId id) {
        // A null key returns null without touching the session.
        if (id == null)
            return null;
        // Hibernate load may return an uninitialized proxy without querying. A missing row then
        // shows only when the proxy is first used.
        return (TableCategoria) session.load(TableCategoria.class, id);
    }

    public static TableCategoria getProxy(pt.bratevex.alratro.model.data.csp.TableCategoriaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins and commits a transaction only when the caller has none, so an outer transaction
        // stays under the caller's control.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableCategoria result = (TableCategoria) session.load(TableCategoria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableCategoria getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csp.TableCategoriaId id) {
        if (id == null)
            return null;
        // Hibernate get returns the loaded or cached object, or null when no row has this key.
        return (TableCategoria) session.get(TableCategoria.class, id);
    }

    public static TableCategoria getInstance(pt.bratevex.alratro.model.data.csp.TableCategoriaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike getProxy, this returns a loaded object or null; the same conditional transaction
        // wrapping applies.
        TableCategoria result = (TableCategoria) session.get(TableCategoria.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
