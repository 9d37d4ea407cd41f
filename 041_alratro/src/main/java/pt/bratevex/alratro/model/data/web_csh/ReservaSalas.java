/*
 * Maps one ReservaSalas record to a bean that the generic data layer can read and write by
 * attribute name. The record has a Long id key, a Long tableSalaId and a WorkflowInstance
 * relation. Typed getters and fluent setters sit beside name-based access:
 * getAttributeNoGraphNavigation and setAttribute match names case-insensitively, and dotted names
 * are forwarded to the related WorkflowInstance. The nested Relations class builds criteria paths
 * starting from FK(). getDataSetInstance and getSession tie the bean to the Hibernate session
 * factory named by SESSION_FACTORY_NAME. Primary-key metadata is a lazily built static list shared
 * by all instances.
 */
package pt.bratevex.alratro.model.data.web_csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table ReservaSalas,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReservaSalas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReservaSalas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String TABLESALAID = "tableSalaId";
        public static final String WORKFLOWINSTANCE = "workflowInstance";

        /**
         * Builds a new list on every call, holding "id" then "tableSalaId", so callers may change
         * it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(TABLESALAID);
            return _fields;
        }
    }

    /**
     * One shared definitions object; getDefinitions and getDataSetInstance both hand out this same
     * instance.
     */
    public static ReservaSalasFieldAttributes FieldAttributes = new ReservaSalasFieldAttributes();

    @Override
    public ReservaSalasFieldAttributes getDefinitions() {
        return ReservaSalas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ReservaSalas.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Creates a throwaway WorkflowInstance only to host its inner Relations class. It passes
         * buildPath("workflowInstance") as the new current path, so calls on the returned object
         * continue from this relation.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance.Relations workflowInstance() {
            pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance c = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            return c.new Relations(buildPath("workflowInstance"));
        }

        public String TABLESALAID() {
            return buildPath("tableSalaId");
        }

    }

    /**
     * Serves as the outer instance for the Relations objects built by FK(); it is never filled
     * with data.
     */
    private static ReservaSalas dummyObj = new ReservaSalas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path; FK() is the entry point from which relation paths for
        // this table are chained.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReservaSalas> getDataSet() {
        return ReservaSalas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReservaSalas> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It is bound to the factory looked up by
        // the current SESSION_FACTORY_NAME, the key string "id" and the shared FieldAttributes.
        return new HibernateDataSet(ReservaSalas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the three field names case-insensitively and returns null for any other name,
     * including dotted paths and null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            return this.tableSalaId;
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            return this.workflowInstance;
        return null;
    }

    /**
     * The checks are independent, so a name matching none of them changes nothing. A value of the
     * wrong type fails its cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("workflowInstance".equalsIgnoreCase(attributeName))
            this.workflowInstance = (pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance) attributeValue;
        // Unlike the exact matches, this prefix test is case-sensitive. Splitting with a limit of
        // 2 keeps the rest of the path whole: "workflowInstance.a.b" passes "a.b" to the nested
        // bean, which resolves it further. A missing WorkflowInstance is created first so the
        // value has somewhere to go.
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily builds the single-entry key list ["id"] under the class lock; every caller
        // receives this same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, putting a comma before every entry except the first; with
     * the one key built here the result is "id".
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
        return ReservaSalasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReservaSalas.getPKFieldList();
    }

    /**
     * Returns false with the single key that getPKFieldList builds.
     */
    public boolean isCompositePK() {
        return (ReservaSalas.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must not be null, since contains is called on it. Dotted paths go to the
     * inherited bean-path parser. Plain names give "" for a null value and the trimmed toString
     * otherwise, so a tableSalaId of 42 gives "42".
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long tableSalaId;
    private pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public ReservaSalas() {
    }

    public Long getId() {
        return this.id;
    }

    public ReservaSalas setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getTableSalaId() {
        return this.tableSalaId;
    }

    public ReservaSalas setTableSalaId(Long tableSalaId) {
        this.tableSalaId = tableSalaId;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance getWorkflowInstance() {
        return this.workflowInstance;
    }

    public ReservaSalas setWorkflowInstance(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance workflowInstance) {
        this.workflowInstance = workflowInstance;
        return this;
    }

    /**
     * Prints the class name, the identity hash in hex, then only id and tableSalaId, each quoted,
     * so a null value shows as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.TABLESALAID).append("='").append(getTableSalaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReservaSalas other) {
        return toString().equals(other.toString());
    }

    /**
     * A Long is cleared only by null or an exact empty string. Other text is trimmed and parsed,
     * so "  7 " stores 7, while "abc" or a blank "  " throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Dotted names create a missing WorkflowInstance and forward the remainder of the path, as
        // in setAttribute.
        if (attributeName != null && attributeName.startsWith("workflowInstance.")) {
            if (this.workflowInstance == null)
                this.workflowInstance = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowInstance();
            this.workflowInstance.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableSalaId".equalsIgnoreCase(attributeName))
            this.tableSalaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the factory's current session rather than opening a new one; SESSION_FACTORY_NAME is
     * read on each call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
