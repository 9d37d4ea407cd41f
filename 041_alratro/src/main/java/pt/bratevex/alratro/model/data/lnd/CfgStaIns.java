/*
 * Maps the CfgStaIns Hibernate entity of the alratro session factory. The entity has a composite
 * key object, CfgStaInsId, and two optional links to TableStatus rows. Generic code reads and
 * writes its attributes by name through getAttributeNoGraphNavigation, setAttribute and the string
 * variants. A dotted name such as "id.idConfig" is forwarded to the related object, which is
 * created first if absent. The static FieldAttributes, the lazily built key list and the Relations
 * path builder are shared by all instances. Data set, proxy and instance lookups all resolve the
 * session factory through SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the table CfgStaIns,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaIns extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaIns>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLESTATUSBYSTAINSNOVO = "tableStatusByStainsNovo";
        public static final String TABLESTATUSBYSTAINSVALD = "tableStatusByStainsVald";
        public static final String ID = "id";
        public static final String IDCONFIG = "idConfig";
        public static final String STAINSVALD = "stainsVald";

        /**
         * Builds a new list on each call and adds nothing to it, so the list is returned empty.
         * The key field names used elsewhere in this class come from CfgStaInsId.Fields instead.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared attribute definitions, returned by getDefinitions and passed to every
     * HibernateDataSet this class creates.
     */
    public static CfgStaInsFieldAttributes FieldAttributes = new CfgStaInsFieldAttributes();

    @Override
    public CfgStaInsFieldAttributes getDefinitions() {
        return CfgStaIns.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the builder to the enclosing bean. currentPath is the prefix that buildPath
         * extends, and FK() passes null for the root.
         */
        public Relations(String currentPath) {
            super(CfgStaIns.this, currentPath);
        }

        /**
         * Returns the key's own Relations rooted at this path plus "id", so its IDCONFIG() and
         * STAINSVALD() build paths nested under the key.
         */
        public CfgStaInsId.Relations id() {
            CfgStaInsId c = new CfgStaInsId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * A fresh TableStatus exists here only to host its inner Relations; none of its fields are
         * read.
         */
        public pt.bratevex.alratro.model.data.cse.TableStatus.Relations tableStatusByStainsNovo() {
            pt.bratevex.alratro.model.data.cse.TableStatus c = new pt.bratevex.alratro.model.data.cse.TableStatus();
            return c.new Relations(buildPath("tableStatusByStainsNovo"));
        }

        public pt.bratevex.alratro.model.data.cse.TableStatus.Relations tableStatusByStainsVald() {
            pt.bratevex.alratro.model.data.cse.TableStatus c = new pt.bratevex.alratro.model.data.cse.TableStatus();
            return c.new Relations(buildPath("tableStatusByStainsVald"));
        }

    }

    /**
     * Exists only so FK() has an enclosing object, which the inner Relations class needs in order
     * to be instantiated.
     */
    private static CfgStaIns dummyObj = new CfgStaIns();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new root builder with a null path, from which relation and attribute
        // paths are chained.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaIns> getDataSet() {
        return CfgStaIns.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaIns> getDataSetInstance() {
        // Creates a new data set on each call. The key list passed in is "idConfig,stainsVald",
        // from getPKFieldListAsString.
        return new HibernateDataSet(CfgStaIns.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names against the three stored fields, ignoring case, and returns null for anything
     * else. Dotted paths are not followed by this method.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableStatusByStainsNovo".equalsIgnoreCase(attributeName))
            return this.tableStatusByStainsNovo;
        if ("tableStatusByStainsVald".equalsIgnoreCase(attributeName))
            return this.tableStatusByStainsVald;
        return null;
    }

    /**
     * The checks are independent ifs, but at most one acts for a given name. Exact names match
     * ignoring case, while the dotted prefixes are case-sensitive. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.lnd.CfgStaInsId) attributeValue;
        // For "id.idConfig", the key is created on demand and split with limit 2 passes "idConfig"
        // down. For "id.a.b", the remainder "a.b" goes to the key bean.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgStaInsId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatusByStainsNovo".equalsIgnoreCase(attributeName))
            this.tableStatusByStainsNovo = (pt.bratevex.alratro.model.data.cse.TableStatus) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatusByStainsNovo.")) {
            if (this.tableStatusByStainsNovo == null)
                this.tableStatusByStainsNovo = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatusByStainsNovo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStatusByStainsVald".equalsIgnoreCase(attributeName))
            this.tableStatusByStainsVald = (pt.bratevex.alratro.model.data.cse.TableStatus) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStatusByStainsVald.")) {
            if (this.tableStatusByStainsVald == null)
                this.tableStatusByStainsVald = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatusByStainsVald.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from the key's field names, giving [idConfig,
        // stainsVald]; later calls return the same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CfgStaInsId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, here giving "idConfig,stainsVald"; an empty list would
     * yield "".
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
        // Delegates to the static definition, which returns null.
        return CfgStaInsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaIns.getPKFieldList();
    }

    /**
     * True here, because the key list holds two names.
     */
    public boolean isCompositePK() {
        return (CfgStaIns.getPKFieldList().size() > 1);
    }

    /**
     * Renders the whole key as its part values joined by ':' in CfgStaInsId.Fields order; for
     * example, idConfig 7 and stainsVald 3 give "7:3". With no key set, each part is empty and the
     * result is ":". The match on "id" is case-sensitive here.
     */
    public String getAttributeAsString(String attributeName) {
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CfgStaInsId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited bean-path parser. A null attributeName fails the "id"
        // check and then throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Any other name is read through the inherited getAttribute; null becomes "" and other
        // values become trimmed text.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Composite key, null until set by a constructor, setId or one of the attribute setters.
     */
    private CfgStaInsId id;
    private pt.bratevex.alratro.model.data.cse.TableStatus tableStatusByStainsNovo;
    private pt.bratevex.alratro.model.data.cse.TableStatus tableStatusByStainsVald;
    /**
     * Cache for getPKFieldList, shared by all instances and filled on the first call.
     */
    private static java.util.List<String> pkFieldList;

    public CfgStaIns() {
    }

    public CfgStaIns(CfgStaInsId id) {
        this.id = id;
    }

    public CfgStaInsId getId() {
        return this.id;
    }

    public CfgStaIns setId(CfgStaInsId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStatus getTableStatusByStainsNovo() {
        return this.tableStatusByStainsNovo;
    }

    /**
     * Setters return this so that calls can be chained.
     */
    public CfgStaIns setTableStatusByStainsNovo(pt.bratevex.alratro.model.data.cse.TableStatus tableStatusByStainsNovo) {
        this.tableStatusByStainsNovo = tableStatusByStainsNovo;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStatus getTableStatusByStainsVald() {
        return this.tableStatusByStainsVald;
    }

    public CfgStaIns setTableStatusByStainsVald(pt.bratevex.alratro.model.data.cse.TableStatus tableStatusByStainsVald) {
        this.tableStatusByStainsVald = tableStatusByStainsVald;
        return this;
    }

    @Override
    public String toString() {
        // Prints the class name, the hash code in hex and an empty bracket pair; no field values
        // are included.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override of Object.equals. It compares the toString texts, so the result
     * depends on hashCode.
     */
    public boolean equals(CfgStaIns other) {
        return toString().equals(other.toString());
    }

    /**
     * Parses the "a:b" text that getAttributeAsString produces and assigns the parts in Fields
     * order, so "7:3" gives a new key with idConfig 7 and stainsVald 3. Fewer parts than key
     * fields throws ArrayIndexOutOfBoundsException, and a null value throws NullPointerException
     * at split.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            CfgStaInsId newID = new CfgStaInsId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CfgStaInsId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.lnd.CfgStaInsId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Dotted names create the related TableStatus if it is absent and forward the rest of the
        // path as text.
        if (attributeName != null && attributeName.startsWith("tableStatusByStainsNovo.")) {
            if (this.tableStatusByStainsNovo == null)
                this.tableStatusByStainsNovo = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatusByStainsNovo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableStatusByStainsVald.")) {
            if (this.tableStatusByStainsVald == null)
                this.tableStatusByStainsVald = new pt.bratevex.alratro.model.data.cse.TableStatus();
            this.tableStatusByStainsVald.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A bare name sets the link from a status code. Null or "" clears the link; otherwise a
        // new TableStatus, with codeStatus set from the text, replaces any existing one.
        if ("tableStatusByStainsNovo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStatusByStainsNovo = null;
            else {
                this.tableStatusByStainsNovo = new pt.bratevex.alratro.model.data.cse.TableStatus();
                this.tableStatusByStainsNovo.setAttributeFromString("codeStatus", attributeValue);
            }
        }
        if ("tableStatusByStainsVald".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStatusByStainsVald = null;
            else {
                this.tableStatusByStainsVald = new pt.bratevex.alratro.model.data.cse.TableStatus();
                this.tableStatusByStainsVald.setAttributeFromString("codeStatus", attributeValue);
            }
        }
    }

    /**
     * Uses the factory's current session, so a current-session context must be configured for the
     * alratro factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Hibernate load returns a proxy without checking that the row exists; a missing row surfaces
     * only when the proxy is used. A null id returns null before the session is touched.
     */
    public static CfgStaIns getProxy(Session session, pt.bratevex.alratro.model.data.lnd.CfgStaInsId id) {
        if (id == null)
            return null;
        return (CfgStaIns) session.load(CfgStaIns.class, id);
    }

    public static CfgStaIns getProxy(pt.bratevex.alratro.model.data.lnd.CfgStaInsId id) {
        if (id == null)
            return null;
        // Begins a transaction only when none is active and commits only that one, so an outer
        // transaction of the caller stays open.
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgStaIns result = (CfgStaIns) session.load(CfgStaIns.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CfgStaIns getInstanceForSession(Session session, pt.bratevex.alratro.model.data.lnd.CfgStaInsId id) {
        if (id == null)
            return null;
        // Hibernate get reads from the session cache or the database and returns null when no row
        // has this key, unlike getProxy.
        return (CfgStaIns) session.get(CfgStaIns.class, id);
    }

    public static CfgStaIns getInstance(pt.bratevex.alratro.model.data.lnd.CfgStaInsId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy: it begins and commits only when the
        // caller has no active transaction.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CfgStaIns result = (CfgStaIns) session.get(CfgStaIns.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
