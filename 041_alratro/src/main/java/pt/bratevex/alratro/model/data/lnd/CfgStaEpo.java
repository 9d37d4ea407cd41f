/*
 * Maps a table keyed by the embedded composite key CfgStaEpoId and linked to two TableStaepo
 * beans, using the alratro session factory. In name-based access, a plain name goes to a field. A
 * dotted name such as "id.x" or "tableStaepoByStaepoNovo.x" goes to the nested bean, which is
 * created first if it is null. The key is exchanged as text by joining or splitting the
 * CfgStaEpoId parts with ':' in CfgStaEpoId.Fields order, and the primary key name list is copied
 * from those same fields. The static getProxy and getInstance methods load a row by key. They work
 * either in a session the caller supplies or in the current session, beginning a transaction only
 * when none is active.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgStaEpo,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaEpo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaEpo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLESTAEPOBYSTAEPONOVO = "tableStaepoByStaepoNovo";
        public static final String TABLESTAEPOBYSTAEPOVALD = "tableStaepoByStaepoVald";
        public static final String ID = "id";
        public static final String IDCONFIG = "idConfig";
        public static final String STAEPOVALD = "staepoVald";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static CfgStaEpoFieldAttributes FieldAttributes = new CfgStaEpoFieldAttributes();

    @Override
    public CfgStaEpoFieldAttributes getDefinitions() {
        return CfgStaEpo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * FK() passes null as the path. The link methods below pass buildPath of their own
         * property, so the builders they return extend this one's path.
         */
        public Relations(String currentPath) {
            super(CfgStaEpo.this, currentPath);
        }

        /**
         * Returns a CfgStaEpoId path builder prefixed with this bean's path plus "id", so its
         * methods give names under the embedded key.
         */
        public CfgStaEpoId.Relations id() {
            CfgStaEpoId c = new CfgStaEpoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Both links point to TableStaepo. Each returns a builder prefixed with its own property
         * name, which keeps paths through the two links apart.
         */
        public pt.bratevex.alratro.model.data.cse.TableStaepo.Relations tableStaepoByStaepoNovo() {
            pt.bratevex.alratro.model.data.cse.TableStaepo c = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            return c.new Relations(buildPath("tableStaepoByStaepoNovo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStaepo.Relations tableStaepoByStaepoVald() {
            pt.bratevex.alratro.model.data.cse.TableStaepo c = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            return c.new Relations(buildPath("tableStaepoByStaepoVald"));
        }

    }

    /**
     * Supplies the enclosing instance that FK() needs to create the inner Relations class.
     */
    private static CfgStaEpo dummyObj = new CfgStaEpo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaEpo> getDataSet() {
        return CfgStaEpo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaEpo> getDataSetInstance() {
        // Builds a new data set on every call; the key string is the comma-joined names copied
        // from CfgStaEpoId.Fields.
        return new HibernateDataSet(CfgStaEpo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableStaepoByStaepoNovo".equalsIgnoreCase(attributeName))
            return this.tableStaepoByStaepoNovo;
        if ("tableStaepoByStaepoVald".equalsIgnoreCase(attributeName))
            return this.tableStaepoByStaepoVald;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name, matched case-insensitively, replaces the whole object. A name starting
        // with "id." (a case-sensitive test) sets one part of the key, creating an empty key first
        // if needed. The two TableStaepo links follow the same pattern, and a value of the wrong
        // type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.lnd.CfgStaEpoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgStaEpoId();
            // split with a limit of 2 keeps everything after the first dot, so "id.a.b" passes
            // "a.b" down to the key.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStaepoByStaepoNovo".equalsIgnoreCase(attributeName))
            this.tableStaepoByStaepoNovo = (pt.bratevex.alratro.model.data.cse.TableStaepo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStaepoByStaepoNovo.")) {
            if (this.tableStaepoByStaepoNovo == null)
                this.tableStaepoByStaepoNovo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepoByStaepoNovo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStaepoByStaepoVald".equalsIgnoreCase(attributeName))
            this.tableStaepoByStaepoVald = (pt.bratevex.alratro.model.data.cse.TableStaepo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStaepoByStaepoVald.")) {
            if (this.tableStaepoByStaepoVald == null)
                this.tableStaepoByStaepoVald = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepoByStaepoVald.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies CfgStaEpoId's field names, in their order, on the first call only and reuses the
        // list afterwards. The method is synchronized so concurrent first calls cannot copy the
        // names twice.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CfgStaEpoId.Fields.values()) {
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
        return CfgStaEpoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaEpo.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgStaEpo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact lower-case "id" takes this branch. It builds the colon-joined key text
        // that setAttributeFromString("id", ...) splits apart again, and a null key yields the
        // empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CfgStaEpoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited path parser. Plain names read the field, giving
        // the empty string for null and trimmed text otherwise.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The key and the two TableStaepo links; all stay null until they are set or loaded.
     */
    private CfgStaEpoId id;
    private pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepoByStaepoNovo;
    private pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepoByStaepoVald;
    private static java.util.List<String> pkFieldList;

    public CfgStaEpo() {
    }

    /**
     * Sets only the key; both links stay null.
     */
    public CfgStaEpo(CfgStaEpoId id) {
        this.id = id;
    }

    public CfgStaEpoId getId() {
        return this.id;
    }

    public CfgStaEpo setId(CfgStaEpoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStaepo getTableStaepoByStaepoNovo() {
        return this.tableStaepoByStaepoNovo;
    }

    public CfgStaEpo setTableStaepoByStaepoNovo(pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepoByStaepoNovo) {
        this.tableStaepoByStaepoNovo = tableStaepoByStaepoNovo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStaepo getTableStaepoByStaepoVald() {
        return this.tableStaepoByStaepoVald;
    }

    public CfgStaEpo setTableStaepoByStaepoVald(pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepoByStaepoVald) {
        this.tableStaepoByStaepoVald = tableStaepoByStaepoVald;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CfgStaEpo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only the exact lower-case "id" rebuilds the key: "4:9" splits into "4" and "9", which go
        // in turn to each CfgStaEpoId field. Null text throws NullPointerException, fewer parts
        // than fields throw ArrayIndexOutOfBoundsException, and extra parts are ignored. split
        // also drops trailing empty parts, so "4:" yields one part.
        if ("id".equals(attributeName)) {
            CfgStaEpoId newID = new CfgStaEpoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CfgStaEpoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            // The key is replaced only after every part has been parsed, so a failure part-way
            // leaves the previous key in place.
            this.id = newID;
        }
        // A dotted name sets one part of the nested bean from text, creating the bean first if it
        // is null; the prefix test is case-sensitive.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgStaEpoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStaepoByStaepoNovo.")) {
            if (this.tableStaepoByStaepoNovo == null)
                this.tableStaepoByStaepoNovo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepoByStaepoNovo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStaepoByStaepoVald.")) {
            if (this.tableStaepoByStaepoVald == null)
                this.tableStaepoByStaepoVald = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepoByStaepoVald.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare link name takes the text as that TableStaepo's codeStaEpo. Null or empty text
        // clears the link; any other value creates a new TableStaepo holding only that code,
        // replacing the previous link object.
        if ("tableStaepoByStaepoNovo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStaepoByStaepoNovo = null;
            else {
                this.tableStaepoByStaepoNovo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
                this.tableStaepoByStaepoNovo.setAttributeFromString("codeStaEpo", attributeValue);
            }
        }
        if ("tableStaepoByStaepoVald".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStaepoByStaepoVald = null;
            else {
                this.tableStaepoByStaepoVald = new pt.bratevex.alratro.model.data.cse.TableStaepo();
                this.tableStaepoByStaepoVald.setAttributeFromString("codeStaEpo", attributeValue);
            }
        }
    }

    /**
     * Returns the alratro factory's current session; unlike getProxy and getInstance, this method
     * begins no transaction.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static CfgStaEpo getProxy(Session session, pt.bratevex.alratro.model.data.lnd.CfgStaEpoId id) {
        // A null key returns null without touching the session. Otherwise Hibernate's load returns
        // a proxy for the key without checking that the row exists, so a missing row shows only
        // when the proxy is first used.
        if (id == null)
            return null;
        return (CfgStaEpo) session.load(CfgStaEpo.class, id);
    }

    public static CfgStaEpo getProxy(pt.bratevex.alratro.model.data.lnd.CfgStaEpoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction. This method begins and commits one
        // only when none was active, and otherwise leaves the caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgStaEpo result = (CfgStaEpo) session.load(CfgStaEpo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CfgStaEpo getInstanceForSession(Session session, pt.bratevex.alratro.model.data.lnd.CfgStaEpoId id) {
        if (id == null)
            return null;
        // Unlike getProxy, Hibernate's get returns the loaded bean, or null when no row has this
        // key.
        return (CfgStaEpo) session.get(CfgStaEpo.class, id);
    }

    public static CfgStaEpo getInstance(pt.bratevex.alratro.model.data.lnd.CfgStaEpoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy: it begins and commits only when the
        // current session had no active transaction.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgStaEpo result = (CfgStaEpo) session.get(CfgStaEpo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
