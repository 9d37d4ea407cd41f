/*
 * Maps one row of TableExercidaPor, keyed by the Long codeExercidaPor and carrying the String
 * descExercidaPor, for use by the generic data-set layer. Attributes are read and written by
 * case-insensitive name, either as typed objects or as strings parsed into the field type. The
 * single-name primary-key list is built lazily and joined with commas for the HibernateDataSet
 * returned by getDataSetInstance. FK() gives a Relations object whose methods build criteria paths
 * for both attributes. Data sets and sessions both come from the factory named in
 * SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableExercidaPor,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableExercidaPor extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableExercidaPor>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEEXERCIDAPOR = "codeExercidaPor";
        public static final String DESCEXERCIDAPOR = "descExercidaPor";

        /**
         * Returns a fresh list in declaration order on each call, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEXERCIDAPOR);
            _fields.add(DESCEXERCIDAPOR);
            return _fields;
        }
    }

    /**
     * One definitions object serves every instance; getDefinitions and getDataSetInstance both
     * hand out this object.
     */
    public static TableExercidaPorFieldAttributes FieldAttributes = new TableExercidaPorFieldAttributes();

    @Override
    public TableExercidaPorFieldAttributes getDefinitions() {
        return TableExercidaPor.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableExercidaPor.this, currentPath);
        }

        public String CODEEXERCIDAPOR() {
            return buildPath("codeExercidaPor");
        }

        public String DESCEXERCIDAPOR() {
            return buildPath("descExercidaPor");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, which this empty bean provides
     * to FK().
     */
    private static TableExercidaPor dummyObj = new TableExercidaPor();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableExercidaPor> getDataSet() {
        return TableExercidaPor.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableExercidaPor> getDataSetInstance() {
        // Each call creates a new HibernateDataSet and passes the joined key names, here
        // "codeExercidaPor".
        return new HibernateDataSet(TableExercidaPor.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "descexercidapor" returns descExercidaPor. An unknown name
        // returns null, not an error.
        if ("codeExercidaPor".equalsIgnoreCase(attributeName))
            return this.codeExercidaPor;
        if ("descExercidaPor".equalsIgnoreCase(attributeName))
            return this.descExercidaPor;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast to the field type, so a String given for codeExercidaPor throws
        // ClassCastException. Names that match neither field change nothing.
        if ("codeExercidaPor".equalsIgnoreCase(attributeName))
            this.codeExercidaPor = (Long) attributeValue;
        if ("descExercidaPor".equalsIgnoreCase(attributeName))
            this.descExercidaPor = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock, then the same mutable list is returned to every
        // caller. A change made by one caller alters later key lookups for all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEEXERCIDAPOR);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Commas go between names only, not before the first. With one key the result is
        // "codeExercidaPor", and isCompositePK is false.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableExercidaPorFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableExercidaPor.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableExercidaPor.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name containing a dot is handed to the inherited bean-path parser. For plain names,
        // null becomes "" and other values are trimmed, so " 7" gives "7".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeExercidaPor;
    private String descExercidaPor;
    private static java.util.List<String> pkFieldList;

    public TableExercidaPor() {
    }

    public Long getCodeExercidaPor() {
        return this.codeExercidaPor;
    }

    public TableExercidaPor setCodeExercidaPor(Long codeExercidaPor) {
        this.codeExercidaPor = codeExercidaPor;
        return this;
    }

    public String getDescExercidaPor() {
        return this.descExercidaPor;
    }

    public TableExercidaPor setDescExercidaPor(String descExercidaPor) {
        this.descExercidaPor = descExercidaPor;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEXERCIDAPOR).append("='").append(getCodeExercidaPor()).append("' ");
        buffer.append(Fields.DESCEXERCIDAPOR).append("='").append(getDescExercidaPor()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equal only when the toString texts match, and those include hashCode() in hex as well as
     * both fields. This is an overload, not equals(Object). A null other throws
     * NullPointerException.
     */
    public boolean equals(TableExercidaPor other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeExercidaPor".equalsIgnoreCase(attributeName))
            this.codeExercidaPor = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is copied as given, with no trimming and no conversion of "" to null.
        if ("descExercidaPor".equalsIgnoreCase(attributeName))
            this.descExercidaPor = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current session, not a newly opened one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
