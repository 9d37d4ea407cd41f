/*
 * Maps a PlandiscEpoAva row for the alratro Hibernate session factory: a six-part composite key
 * held in PlandiscEpoAvaId plus an optional TableEpoava reference. Attributes can be read and
 * written by name, either directly or through dotted paths such as "id.codeCurso", which create
 * the nested bean on demand and delegate the rest of the path to it. The string form of the key
 * joins its parts with ':' in PlandiscEpoAvaId.Fields.values() order, and setAttributeFromString
 * splits that same format back. Static helpers load rows by key, opening and committing a
 * transaction only when the current session has none.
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
 * Bean with relations and attributes definitions for the table PlandiscEpoAva,
 * hibernate sessionFactory alratro.
 *
 **/
public class PlandiscEpoAva extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlandiscEpoAva>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String ID = "id";
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance; getDefinitions and getDataSetInstance both
     * hand out this same object.
     */
    public static PlandiscEpoAvaFieldAttributes FieldAttributes = new PlandiscEpoAvaFieldAttributes();

    @Override
    public PlandiscEpoAvaFieldAttributes getDefinitions() {
        return PlandiscEpoAva.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlandiscEpoAva.this, currentPath);
        }

        /**
         * Creates a throwaway PlandiscEpoAvaId only to host its inner Relations, passing the path
         * built for "id" so the key-field paths extend from it.
         */
        public PlandiscEpoAvaId.Relations id() {
            PlandiscEpoAvaId c = new PlandiscEpoAvaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Same pattern for the relation: a new TableEpoava hosts the nested Relations that
         * continue the path from "tableEpoava".
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this static bean plays that
     * role for FK(), which passes a null path so paths start at this table.
     */
    private static PlandiscEpoAva dummyObj = new PlandiscEpoAva();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlandiscEpoAva> getDataSet() {
        return PlandiscEpoAva.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlandiscEpoAva> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, bound to the alratro factory and given the
        // comma-joined key names and the shared FieldAttributes.
        return new HibernateDataSet(PlandiscEpoAva.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively; any name other than the two direct attributes, dotted paths
     * included, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        return null;
    }

    /**
     * Every branch is tested rather than else-chained, and a null name skips all of them. For
     * "id.codeCurso" the id is created if absent, and split("\\.", 2) hands "codeCurso" to
     * PlandiscEpoAvaId.setAttribute; for "tableEpoava.id" the remainder "id" goes to TableEpoava.
     * A value of the wrong type for a direct attribute throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily copies the six key names from PlandiscEpoAvaId.Fields.values(). It is
        // synchronized so that concurrent first calls build only one list. The same list is
        // returned on every later call, so callers must not modify it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : PlandiscEpoAvaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces, giving
        // "codeAvalia,codeCurso,codeDiscip,codeGruAva,codePlano,codeRamo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PlandiscEpoAvaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlandiscEpoAva.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With six key names this is always true.
        return (PlandiscEpoAva.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The whole key is rendered as its parts joined by ':', with an empty slot for a null
        // part. For example, parts 1, 2, 3, null, 5, 6 give "1:2:3::5:6", and a null id gives "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : PlandiscEpoAvaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted paths go to the inherited bean-path parser; plain names go through
        // getAttribute, with null shown as "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key; also the argument taken by the load and get helpers below.
     */
    private PlandiscEpoAvaId id;
    /**
     * Optional reference; its definition in PlandiscEpoAvaFieldAttributes is not mandatory.
     */
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    /**
     * Cache filled by getPKFieldList; it has no initializer, so it stays null until the first
     * call.
     */
    private static java.util.List<String> pkFieldList;

    public PlandiscEpoAva() {
    }

    public PlandiscEpoAva(PlandiscEpoAvaId id) {
        this.id = id;
    }

    public PlandiscEpoAvaId getId() {
        return this.id;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public PlandiscEpoAva setId(PlandiscEpoAvaId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public PlandiscEpoAva setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PlandiscEpoAva other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Expects one ':'-separated segment per key field, in Fields.values() order, such as
        // "1:2:3:4:5:6". Fewer segments throw ArrayIndexOutOfBoundsException, and a null value
        // throws NullPointerException. The new id replaces the old one only after all six parts
        // have been set.
        if ("id".equals(attributeName)) {
            PlandiscEpoAvaId newID = new PlandiscEpoAvaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : PlandiscEpoAvaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A null or empty value clears the reference. Any other value is taken as the TableEpoava
        // key string and set on a new bean through its "id" attribute, so only the key is filled
        // in, not the rest of the row.
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialised proxy without querying the database, so a missing
     * row shows up only when the proxy is first used. A null id returns null before the session is
     * touched.
     */
    public static PlandiscEpoAva getProxy(Session session, pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId id) {
        if (id == null)
            return null;
        return (PlandiscEpoAva) session.load(PlandiscEpoAva.class, id);
    }

    public static PlandiscEpoAva getProxy(pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId id) {
        if (id == null)
            return null;
        // Begins a transaction only when none is active and commits only the one it began, so a
        // caller's own transaction stays open and under the caller's control.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlandiscEpoAva result = (PlandiscEpoAva) session.load(PlandiscEpoAva.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has the key, unlike the load-based getProxy.
     */
    public static PlandiscEpoAva getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId id) {
        if (id == null)
            return null;
        return (PlandiscEpoAva) session.get(PlandiscEpoAva.class, id);
    }

    public static PlandiscEpoAva getInstance(pt.bratevex.alratro.model.data.cse.PlandiscEpoAvaId id) {
        if (id == null)
            return null;
        // Same transaction handling as getProxy: a caller's active transaction is reused;
        // otherwise a short transaction wraps the single get.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PlandiscEpoAva result = (PlandiscEpoAva) session.get(PlandiscEpoAva.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
