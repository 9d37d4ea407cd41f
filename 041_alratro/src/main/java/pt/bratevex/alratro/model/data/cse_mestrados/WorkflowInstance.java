/*
 * Maps a row keyed by a Long id that references a WorkflowState, tied to the "alratro" Hibernate
 * session factory. The name-based setters send plain names to this bean's fields. They send names
 * prefixed with "workflowState." on to the referenced WorkflowState, creating one when it is
 * absent. Relations lets a criteria path continue into WorkflowState's own Relations. Data sets
 * are built from the single id key and the shared FieldAttributes. toString, and so equals,
 * reflect only the id.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table WorkflowInstance,
 * hibernate sessionFactory alratro.
 *
 **/
public class WorkflowInstance extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<WorkflowInstance>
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
        public static final String WORKFLOWSTATE = "workflowState";

        /**
         * Only the id name is added, so callers that iterate this list see one attribute and not
         * workflowState.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * One shared definitions object is returned by getDefinitions and passed to every data set.
     */
    public static WorkflowInstanceFieldAttributes FieldAttributes = new WorkflowInstanceFieldAttributes();

    @Override
    public WorkflowInstanceFieldAttributes getDefinitions() {
        return WorkflowInstance.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(WorkflowInstance.this, currentPath);
        }

        /**
         * A throwaway WorkflowState is created only to host an inner Relations whose current path
         * is built from "workflowState", so path segments from WorkflowState can be chained after
         * this bean's own.
         */
        public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState.Relations workflowState() {
            pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState c = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState();
            return c.new Relations(buildPath("workflowState"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Relations is an inner class, so the static FK() needs this enclosing instance to create one.
     */
    private static WorkflowInstance dummyObj = new WorkflowInstance();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<WorkflowInstance> getDataSet() {
        return WorkflowInstance.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<WorkflowInstance> getDataSetInstance() {
        // A new data set is built on every call, and the key string is "id".
        return new HibernateDataSet(WorkflowInstance.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case; a dotted name such as "workflowState.x" matches neither branch
        // here and returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("workflowState".equalsIgnoreCase(attributeName))
            return this.workflowState;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // An exact name match assigns the whole association, and a value that is not a
        // WorkflowState throws ClassCastException.
        if ("workflowState".equalsIgnoreCase(attributeName))
            this.workflowState = (pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState) attributeValue;
        // This prefix test is case-sensitive, unlike the exact matches. For example,
        // "workflowState.a.b" forwards "a.b" with the same value to the nested bean.
        if (attributeName != null && attributeName.startsWith("workflowState.")) {
            // Creating the nested bean on demand lets dotted setters fill a WorkflowState that did
            // not exist yet.
            if (this.workflowState == null)
                this.workflowState = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState();
            this.workflowState.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A non-Long value throws ClassCastException; names that match no branch are ignored.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            // The single key is id, so getPKFieldListAsString returns "id" and isCompositePK is
            // false.
            pkFieldList.add(Fields.ID);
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
        return WorkflowInstanceFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return WorkflowInstance.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (WorkflowInstance.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "workflowState.x" goes to the superclass path parser; a null name
        // throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives "", and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    /**
     * The association is held directly; the setters create it on demand, or it is assigned whole.
     */
    private pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState workflowState;
    /**
     * This static list is shared by all instances and filled once by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public WorkflowInstance() {
    }

    public Long getId() {
        return this.id;
    }

    public WorkflowInstance setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState getWorkflowState() {
        return this.workflowState;
    }

    public WorkflowInstance setWorkflowState(pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState workflowState) {
        this.workflowState = workflowState;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the id is written, so two beans with the same id, class and hashCode compare equal
        // through equals even when their workflowState values differ.
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(WorkflowInstance other) {
        // A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This method has no branch for the bare name "workflowState", so that name is ignored;
        // only dotted names reach the nested bean's string setter, which is created first when
        // null.
        if (attributeName != null && attributeName.startsWith("workflowState.")) {
            if (this.workflowState == null)
                this.workflowState = new pt.bratevex.alratro.model.data.cse_mestrados.WorkflowState();
            this.workflowState.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" gives null, and any other value is trimmed and parsed, so " 7 " gives 7L.
        // Whitespace-only or non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // This returns the session bound to the current context of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
