/*
 * A Hibernate-backed bean for the WorkflowState table, holding a Long id, which is its only
 * primary key, and a Long isFinal. Its attributes can be read and written by name, without regard
 * to case, through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. FK()
 * returns a Relations object for building criteria paths. Every data-set and session lookup goes
 * through the session factory named by SESSION_FACTORY_NAME, and every instance shares one
 * WorkflowStateFieldAttributes for its metadata.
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
 * Bean with relations and attributes definitions for the table WorkflowState,
 * hibernate sessionFactory alratro.
 *
 **/
public class WorkflowState extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<WorkflowState>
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
        public static final String ISFINAL = "isFinal";

        /**
         * Lists both attribute names in declaration order, building a new list on each call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(ISFINAL);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every WorkflowState; getDefinitions and getDataSetInstance
     * both hand out this same instance.
     */
    public static WorkflowStateFieldAttributes FieldAttributes = new WorkflowStateFieldAttributes();

    @Override
    public WorkflowStateFieldAttributes getDefinitions() {
        return WorkflowState.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(WorkflowState.this, currentPath);
        }

        public String ID() {
            return buildPath("id");
        }

        public String ISFINAL() {
            return buildPath("isFinal");
        }

    }

    /**
     * Exists so that FK() has an enclosing instance, which Relations needs because it is an inner
     * class. Its fields are never set here.
     */
    private static WorkflowState dummyObj = new WorkflowState();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so ID() returns a path built from "id" alone.
        return dummyObj.new Relations(null);
    }

    public IDataSet<WorkflowState> getDataSet() {
        return WorkflowState.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<WorkflowState> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, passing the primary key names joined into
        // "id" and the shared field definitions.
        return new HibernateDataSet(WorkflowState.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match without regard to case, so "ID" returns id. An unknown name returns null
        // rather than failing.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("isFinal".equalsIgnoreCase(attributeName))
            return this.isFinal;
        return null;
    }

    /**
     * The value must be a Long or null, otherwise the cast throws ClassCastException. Null clears
     * the field, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("isFinal".equalsIgnoreCase(attributeName))
            this.isFinal = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call and cached in pkFieldList, and later calls return
        // that same object. Because the method is synchronized, two first calls made at the same
        // time cannot each build a list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas. With the single key here the result is "id".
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
        return WorkflowStateFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return WorkflowState.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, because the list holds only "id".
        return (WorkflowState.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Plain names are read through getAttribute. Null becomes "" and any other value becomes
        // its trimmed text, so an isFinal of 1 gives "1".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long isFinal;
    private Long id;
    private static java.util.List<String> pkFieldList;

    public WorkflowState() {
    }

    public Long getId() {
        return this.id;
    }

    public WorkflowState setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getIsFinal() {
        return this.isFinal;
    }

    public WorkflowState setIsFinal(Long isFinal) {
        this.isFinal = isFinal;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hashCode in hexadecimal, and then each field quoted,
        // for example id='3' isFinal='1'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.ISFINAL).append("='").append(getIsFinal()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(WorkflowState other) {
        // Two states compare equal only when their toString texts match, and that text includes
        // the hashCode part as well as both fields.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field. Any other text is trimmed and parsed, so " 12 " becomes 12,
        // and non-numeric text throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("isFinal".equalsIgnoreCase(attributeName))
            this.isFinal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns whatever session the named factory's current-session context supplies. Starting
        // and ending transactions is left to the caller.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
