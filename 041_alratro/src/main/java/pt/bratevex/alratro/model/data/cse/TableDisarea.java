/*
 * Maps a TableDisarea row for the Hibernate session factory alratro; its primary key is the
 * composite TableDisareaId (codeArea and codeDiscip), and it holds an optional link to a
 * TableAreas row. Names with an "id." or "tableAreas." prefix are forwarded to the nested bean,
 * which is created on demand, while "id" as a whole is read and written as values joined by ':'.
 * The key list is copied from TableDisareaId.Fields, so the key is composite. Four static lookups
 * fetch a row by key, with either a caller's session or the current session, and open a
 * transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TableDisarea,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDisarea extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDisarea>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEAREAS = "tableAreas";
        public static final String ID = "id";
        public static final String CODEAREA = "codeArea";
        public static final String CODEDISCIP = "codeDiscip";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single metadata object shared by all instances and handed to each data set.
     */
    public static TableDisareaFieldAttributes FieldAttributes = new TableDisareaFieldAttributes();

    @Override
    public TableDisareaFieldAttributes getDefinitions() {
        return TableDisarea.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDisarea.this, currentPath);
        }

        /**
         * Returns the key's own Relations rooted at this table's id path, so key fields can be
         * addressed through it; the new TableDisareaId only serves as the enclosing instance.
         */
        public TableDisareaId.Relations id() {
            TableDisareaId c = new TableDisareaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the linked TableAreas, rooted at the tableAreas path.
         */
        public pt.bratevex.alratro.model.data.cse.TableAreas.Relations tableAreas() {
            pt.bratevex.alratro.model.data.cse.TableAreas c = new pt.bratevex.alratro.model.data.cse.TableAreas();
            return c.new Relations(buildPath("tableAreas"));
        }

    }

    /**
     * Placeholder enclosing instance, so that the static FK() can create the inner Relations
     * class.
     */
    private static TableDisarea dummyObj = new TableDisarea();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDisarea> getDataSet() {
        return TableDisarea.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDisarea> getDataSetInstance() {
        // The key string passed here is "codeArea,codeDiscip", from getPKFieldListAsString.
        return new HibernateDataSet(TableDisarea.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableAreas".equalsIgnoreCase(attributeName))
            return this.tableAreas;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.TableDisareaId) attributeValue;
        // For e.g. "id.codeArea" the id is created if missing and "codeArea" is set on it; the
        // split limit of 2 passes deeper paths such as "id.b.c" on as "b.c".
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableDisareaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreas".equalsIgnoreCase(attributeName))
            this.tableAreas = (pt.bratevex.alratro.model.data.cse.TableAreas) attributeValue;
        // Forwards "tableAreas.x" the same way and creates the linked TableAreas on demand.
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once from TableDisareaId.Fields.values(), giving [codeArea, codeDiscip];
        // synchronized so that concurrent first calls cannot build it twice.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableDisareaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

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
        return TableDisareaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDisarea.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True, since the list holds two names.
        return (TableDisarea.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact name "id" takes this path. The key is rendered field by field and joined
        // by ':', e.g. codeArea 3 and codeDiscip 12 give "3:12", and a null id gives "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableDisareaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names such as "tableAreas.x" go to the inherited path parser; anything else is
        // read directly, with null becoming "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TableDisareaId id;
    private pt.bratevex.alratro.model.data.cse.TableAreas tableAreas;
    private static java.util.List<String> pkFieldList;

    public TableDisarea() {
    }

    public TableDisarea(TableDisareaId id) {
        this.id = id;
    }

    public TableDisareaId getId() {
        return this.id;
    }

    public TableDisarea setId(TableDisareaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableAreas getTableAreas() {
        return this.tableAreas;
    }

    public TableDisarea setTableAreas(pt.bratevex.alratro.model.data.cse.TableAreas tableAreas) {
        this.tableAreas = tableAreas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Lists no fields, so the text holds only the class name and the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDisarea other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The inverse of getAttributeAsString("id"): "3:12" is split at ':' and the parts go to
        // codeArea and codeDiscip in Fields order, replacing the whole id. The value must be
        // non-null and have at least two parts.
        if ("id".equals(attributeName)) {
            TableDisareaId newID = new TableDisareaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableDisareaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted key names update the existing id in place and create it if needed.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.TableDisareaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Text for "tableAreas.x" is forwarded to the linked bean, which is created if absent.
        if (attributeName != null && attributeName.startsWith("tableAreas.")) {
            if (this.tableAreas == null)
                this.tableAreas = new pt.bratevex.alratro.model.data.cse.TableAreas();
            this.tableAreas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses Hibernate load, which may return an uninitialized proxy without reading the row; a null
     * id returns null before the session is reached.
     */
    public static TableDisarea getProxy(Session session, pt.bratevex.alratro.model.data.cse.TableDisareaId id) {
        if (id == null)
            return null;
        return (TableDisarea) session.load(TableDisarea.class, id);
    }

    public static TableDisarea getProxy(pt.bratevex.alratro.model.data.cse.TableDisareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Reuses the caller's transaction when one is active; otherwise the call is wrapped in a
        // transaction of its own, which is committed afterwards.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDisarea result = (TableDisarea) session.load(TableDisarea.class, id);
        // Committed only if this method began it, so an outer transaction stays open for its
        // owner.
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableDisarea getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.TableDisareaId id) {
        if (id == null)
            return null;
        // Hibernate get reads the row now and returns null when no row has this key.
        return (TableDisarea) session.get(TableDisarea.class, id);
    }

    public static TableDisarea getInstance(pt.bratevex.alratro.model.data.cse.TableDisareaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy: a transaction is opened and committed here only
        // when none is already active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDisarea result = (TableDisarea) session.get(TableDisarea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
