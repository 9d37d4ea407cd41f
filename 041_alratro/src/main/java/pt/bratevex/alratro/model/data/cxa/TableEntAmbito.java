/*
 * Maps rows of the TableEntAmbito table, on the alratro Hibernate session factory, as a bean
 * holding a composite key object and a link to a TableEntidades bean. Generic code reads and
 * writes it by attribute name. Whole names replace a field, and dotted paths such as id.ambito are
 * forwarded to the nested bean, which is created on demand. The primary-key name list is built
 * lazily from the key class's field names and is shared by the data-set factory, getPKFields and
 * isCompositePK. Static helpers look up instances through the current session and open and commit
 * a transaction when none is active.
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
 * Bean with relations and attributes definitions for the table TableEntAmbito,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEntAmbito extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEntAmbito>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEENTIDADES = "tableEntidades";
        public static final String ID = "id";
        public static final String CODEENTIDADE = "codeEntidade";
        public static final String AMBITO = "ambito";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single shared definitions object, returned by getDefinitions and passed to each data set
     * that getDataSetInstance creates.
     */
    public static TableEntAmbitoFieldAttributes FieldAttributes = new TableEntAmbitoFieldAttributes();

    @Override
    public TableEntAmbitoFieldAttributes getDefinitions() {
        return TableEntAmbito.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEntAmbito.this, currentPath);
        }

        /**
         * Uses a throwaway key bean only as the enclosing instance for its Relations. This
         * relation's built id path becomes the nested relation's current path, so key-part paths
         * extend from it.
         */
        public TableEntAmbitoId.Relations id() {
            TableEntAmbitoId c = new TableEntAmbitoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.TableEntidades.Relations tableEntidades() {
            pt.bratevex.alratro.model.data.cxa.TableEntidades c = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            return c.new Relations(buildPath("tableEntidades"));
        }

    }

    /**
     * Enclosing instance for the static FK() method, since an inner Relations object cannot be
     * created without one.
     */
    private static TableEntAmbito dummyObj = new TableEntAmbito();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Built with a null current path, unlike nested relations, which receive their parent's
        // built path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEntAmbito> getDataSet() {
        return TableEntAmbito.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEntAmbito> getDataSetInstance() {
        // Creates a new data set on every call, passing the key names joined by commas and the
        // shared FieldAttributes.
        return new HibernateDataSet(TableEntAmbito.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively. Any other name, including a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            return this.tableEntidades;
        return null;
    }

    /**
     * A whole name replaces the field with the cast value, and a value of another type throws
     * ClassCastException. A prefixed name creates the nested bean when it is absent and forwards
     * the rest of the path. The independent ifs never overlap, because "id" and "id." (and
     * likewise "tableEntidades" and "tableEntidades.") cannot both match.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId();
            // Splitting with limit 2 cuts only at the first dot, so id.codeEntidade forwards
            // codeEntidade and any deeper path stays intact for the nested bean.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEntidades".equalsIgnoreCase(attributeName))
            this.tableEntidades = (pt.bratevex.alratro.model.data.cxa.TableEntidades) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy initialisation fills the list once from
        // TableEntAmbitoId.Fields.values(), giving codeEntidade then ambito. Every later call
        // returns that same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableEntAmbitoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, giving codeEntidade,ambito for the two key parts.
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
        return TableEntAmbitoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEntAmbito.getPKFieldList();
    }

    /**
     * True when the shared list holds more than one name, which the two key parts make the case
     * here.
     */
    public boolean isCompositePK() {
        return (TableEntAmbito.getPKFieldList().size() > 1);
    }

    /**
     * For id, each key part's string form is appended, with a colon before it only once earlier
     * text exists. A key of 5 and 2 gives 5:2, while a null id gives an empty string. The check
     * for id is case-sensitive, unlike setAttribute.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableEntAmbitoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // A null name throws NullPointerException here. Dotted names go to the inherited path
        // parser, while plain names are read through getAttribute, trimmed, and null becomes an
        // empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private TableEntAmbitoId id;
    private pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades;
    private static java.util.List<String> pkFieldList;

    public TableEntAmbito() {
    }

    public TableEntAmbito(TableEntAmbitoId id) {
        this.id = id;
    }

    public TableEntAmbitoId getId() {
        return this.id;
    }

    public TableEntAmbito setId(TableEntAmbitoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableEntidades getTableEntidades() {
        return this.tableEntidades;
    }

    public TableEntAmbito setTableEntidades(pt.bratevex.alratro.model.data.cxa.TableEntidades tableEntidades) {
        this.tableEntidades = tableEntidades;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text carries only the class name and this object's hash code, with no attribute
        // values between the brackets.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEntAmbito other) {
        return toString().equals(other.toString());
    }

    /**
     * Reverses the colon format of getAttributeAsString: the value is split on colons and assigned
     * to the key parts in Fields order, so 5:2 sets codeEntidade 5 and ambito 2. Fewer parts than
     * key fields throw ArrayIndexOutOfBoundsException, and a null value throws
     * NullPointerException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            TableEntAmbitoId newID = new TableEntAmbitoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableEntAmbitoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEntidades.")) {
            if (this.tableEntidades == null)
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
            this.tableEntidades.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears the link. Otherwise a new TableEntidades is created and the
        // value is passed to its setAttributeFromString, leaving its other fields unset.
        if ("tableEntidades".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEntidades = null;
            else {
                this.tableEntidades = new pt.bratevex.alratro.model.data.cxa.TableEntidades();
                this.tableEntidades.setAttributeFromString("codeEntidad", attributeValue);
            }
        }
    }

    /**
     * Returns the alratro factory's current session. Its lifetime is set by the factory's
     * configuration, not here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying, so a missing row only
     * surfaces when the proxy is first used. A null id returns null before the session is touched.
     */
    public static TableEntAmbito getProxy(Session session, pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId id) {
        if (id == null)
            return null;
        return (TableEntAmbito) session.load(TableEntAmbito.class, id);
    }

    public static TableEntAmbito getProxy(pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId id) {
        if (id == null)
            return null;
        // When no transaction is active, one is started just around the load and committed right
        // after. A transaction already open is left for its owner to finish.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEntAmbito result = (TableEntAmbito) session.load(TableEntAmbito.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Unlike getProxy, Session.get returns an initialised instance from the session or the
     * database, or null when no row has this key.
     */
    public static TableEntAmbito getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId id) {
        if (id == null)
            return null;
        return (TableEntAmbito) session.get(TableEntAmbito.class, id);
    }

    public static TableEntAmbito getInstance(pt.bratevex.alratro.model.data.cxa.TableEntAmbitoId id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy: a transaction is begun and committed here only
        // when the caller has none active.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableEntAmbito result = (TableEntAmbito) session.get(TableEntAmbito.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
