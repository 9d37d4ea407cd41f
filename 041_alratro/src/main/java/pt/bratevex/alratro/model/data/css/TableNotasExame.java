/*
 * Maps a row keyed by a composite TableNotasExameId, with an optional link to TableExames, under
 * the "alratro" session factory. Names prefixed "id." or "tableExames." are forwarded to those
 * nested beans, which are created when absent. The whole key travels as one string of its parts
 * joined by ':' in getAttributeAsString and is split again in setAttributeFromString. The
 * key-column list is copied from TableNotasExameId.Fields.values() and feeds the HibernateDataSet.
 * The static getProxy and getInstance methods, with their session variants, load rows by key,
 * opening and committing a transaction only when the current session has none active.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableNotasExame,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNotasExame extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNotasExame>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEEXAMES = "tableExames";
        public static final String ID = "id";
        public static final String CODEEXAME = "codeExame";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Returns an empty list; the Fields constants declared above are not added to it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static TableNotasExameFieldAttributes FieldAttributes = new TableNotasExameFieldAttributes();

    @Override
    public TableNotasExameFieldAttributes getDefinitions() {
        return TableNotasExame.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableNotasExame.this, currentPath);
        }

        /**
         * A new TableNotasExameId hosts its inner Relations, so the path continues into the key's
         * own columns.
         */
        public TableNotasExameId.Relations id() {
            TableNotasExameId c = new TableNotasExameId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Path to the key as a whole, whereas id() lets callers reach its parts.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.TableExames.Relations tableExames() {
            pt.bratevex.alratro.model.data.css.TableExames c = new pt.bratevex.alratro.model.data.css.TableExames();
            return c.new Relations(buildPath("tableExames"));
        }

    }

    /**
     * Enclosing instance for the inner Relations class used by FK().
     */
    private static TableNotasExame dummyObj = new TableNotasExame();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNotasExame> getDataSet() {
        return TableNotasExame.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNotasExame> getDataSetInstance() {
        // Passes the comma-joined key names, so a composite key reaches the data set as several
        // names.
        return new HibernateDataSet(TableNotasExame.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableExames".equalsIgnoreCase(attributeName))
            return this.tableExames;
        return null;
    }

    /**
     * The checks are independent with no early return; names matching nothing are ignored, and a
     * value of the wrong type throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.TableNotasExameId) attributeValue;
        // "id.x" creates a key object if none exists and hands it "x", the text after the first
        // dot.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.TableNotasExameId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableExames".equalsIgnoreCase(attributeName))
            this.tableExames = (pt.bratevex.alratro.model.data.css.TableExames) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableExames.")) {
            if (this.tableExames == null)
                this.tableExames = new pt.bratevex.alratro.model.data.css.TableExames();
            this.tableExames.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copied once, on the first call under the class lock, from the key class's field list;
        // later calls return this same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableNotasExameId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Two key names come out as "first,second"; the order is that of
     * TableNotasExameId.Fields.values().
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
        return TableNotasExameFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNotasExame.getPKFieldList();
    }

    /**
     * True when TableNotasExameId lists more than one field.
     */
    public boolean isCompositePK() {
        return (TableNotasExame.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Matched case-sensitively. Each part comes from the key's own getAttributeAsString, so
        // parts 5 and 12 give "5:12"; a null key gives one empty part per field, which is ":" for
        // two fields.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableNotasExameId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Reached for every name other than "id"; a null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key, null until it is set or created by a dotted write.
     */
    private TableNotasExameId id;
    private pt.bratevex.alratro.model.data.css.TableExames tableExames;
    private static java.util.List<String> pkFieldList;

    public TableNotasExame() {
    }

    public TableNotasExame(TableNotasExameId id) {
        this.id = id;
    }

    public TableNotasExameId getId() {
        return this.id;
    }

    public TableNotasExame setId(TableNotasExameId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableExames getTableExames() {
        return this.tableExames;
    }

    public TableNotasExame setTableExames(pt.bratevex.alratro.model.data.css.TableExames tableExames) {
        this.tableExames = tableExames;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Prints only the class name and hexadecimal hashCode with empty brackets; neither the key
        // nor the linked TableExames appears.
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals. Because toString prints no attributes, the result rests only on the
     * class name and hashCode.
     */
    public boolean equals(TableNotasExame other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Matched case-sensitively; builds a new key and replaces the old one. The value must be
        // non-null and hold one ':'-separated part per key field, or NullPointerException or
        // ArrayIndexOutOfBoundsException follows; split drops trailing empty parts, so "5:" yields
        // one part. "5:12" sets the first field from "5" and the second from "12".
        if ("id".equals(attributeName)) {
            TableNotasExameId newID = new TableNotasExameId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableNotasExameId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted key writes change only the named part, creating the key if it is absent.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.TableNotasExameId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // There is no whole-name branch for "tableExames" in this method, so only dotted names
        // change the link.
        if (attributeName != null && attributeName.startsWith("tableExames.")) {
            if (this.tableExames == null)
                this.tableExames = new pt.bratevex.alratro.model.data.css.TableExames();
            this.tableExames.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id short-circuits to null. load returns a cached instance or an uninitialized proxy
     * without querying, so a missing row shows up later rather than as null.
     */
    public static TableNotasExame getProxy(Session session, pt.bratevex.alratro.model.data.css.TableNotasExameId id) {
        if (id == null)
            return null;
        return (TableNotasExame) session.load(TableNotasExame.class, id);
    }

    /**
     * Same as the variant above, but uses the factory's current session.
     */
    public static TableNotasExame getProxy(pt.bratevex.alratro.model.data.css.TableNotasExameId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Recorded so that a transaction the caller already opened is neither started again nor
        // committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableNotasExame result = (TableNotasExame) session.load(TableNotasExame.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * get checks the session cache or queries, and returns null when no row has this key.
     */
    public static TableNotasExame getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.TableNotasExameId id) {
        if (id == null)
            return null;
        return (TableNotasExame) session.get(TableNotasExame.class, id);
    }

    /**
     * Same lookup on the current session; the call is wrapped in its own transaction only when
     * none is active.
     */
    public static TableNotasExame getInstance(pt.bratevex.alratro.model.data.css.TableNotasExameId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableNotasExame result = (TableNotasExame) session.get(TableNotasExame.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
