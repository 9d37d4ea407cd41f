/*
 * Maps one row of the TableApoioDefic table, held in the Hibernate session factory named alratro,
 * as a bean with a Long key codeApoio and a String descApoio. Callers read and write fields by
 * name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match
 * names regardless of case. getDataSetInstance wires the class, its session factory, its
 * comma-joined key names and the shared TableApoioDeficFieldAttributes into a HibernateDataSet.
 * FK() returns a Relations object for building criteria paths without a real row, and the
 * primary-key list is a lazily created static shared by all instances.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableApoioDefic,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableApoioDefic extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableApoioDefic>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAPOIO = "codeApoio";
        public static final String DESCAPOIO = "descApoio";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAPOIO);
            _fields.add(DESCAPOIO);
            return _fields;
        }
    }

    /**
     * A single static definitions object shared by every instance and every data set.
     * getDefinitions returns this same object, not a copy.
     */
    public static TableApoioDeficFieldAttributes FieldAttributes = new TableApoioDeficFieldAttributes();

    @Override
    public TableApoioDeficFieldAttributes getDefinitions() {
        return TableApoioDefic.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableApoioDefic.this, currentPath);
        }

        public String CODEAPOIO() {
            return buildPath("codeApoio");
        }

        public String DESCAPOIO() {
            return buildPath("descApoio");
        }

    }

    /**
     * Relations is a non-static inner class and so needs an enclosing instance. This blank bean
     * serves as that instance for FK().
     */
    private static TableApoioDefic dummyObj = new TableApoioDefic();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableApoioDefic> getDataSet() {
        return TableApoioDefic.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableApoioDefic> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call; here the key argument is just "codeApoio".
        // The factory is looked up by SESSION_FACTORY_NAME each time, so reassigning that public
        // static field affects later data sets.
        return new HibernateDataSet(TableApoioDefic.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads only this bean's own fields, matching names without regard to case, so "CODEAPOIO"
     * returns codeApoio. Any other name, including null or a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeApoio".equalsIgnoreCase(attributeName))
            return this.codeApoio;
        if ("descApoio".equalsIgnoreCase(attributeName))
            return this.descApoio;
        return null;
    }

    /**
     * Assigns by name with a hard cast, so the value must already be a Long for codeApoio or a
     * String for descApoio; an Integer 5 would throw ClassCastException. Unknown names are
     * ignored, and null values clear the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeApoio".equalsIgnoreCase(attributeName))
            this.codeApoio = (Long) attributeValue;
        if ("descApoio".equalsIgnoreCase(attributeName))
            this.descApoio = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so the list is created only once even if several threads make the first
        // call. Later calls return that same mutable list, so a caller that adds to it changes the
        // key for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEAPOIO);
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
        return TableApoioDeficFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableApoioDefic.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableApoioDefic.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. A plain name is read through the
     * inherited getAttribute: null becomes "" and other values are trimmed, so a descApoio of "
     * Motora " comes back as "Motora". A null attributeName throws NullPointerException at
     * contains.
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

    private Long codeApoio;
    private String descApoio;
    private static java.util.List<String> pkFieldList;

    public TableApoioDefic() {
    }

    public Long getCodeApoio() {
        return this.codeApoio;
    }

    public TableApoioDefic setCodeApoio(Long codeApoio) {
        this.codeApoio = codeApoio;
        return this;
    }

    public String getDescApoio() {
        return this.descApoio;
    }

    public TableApoioDefic setDescApoio(String descApoio) {
        this.descApoio = descApoio;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAPOIO).append("='").append(getCodeApoio()).append("' ");
        buffer.append(Fields.DESCAPOIO).append("='").append(getDescApoio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableApoioDefic other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses text input. null or "" clears codeApoio; otherwise the trimmed text goes to
        // Long.valueOf, so " 42 " gives 42, while "abc" or a blank "  " throws
        // NumberFormatException. descApoio is stored as given, untrimmed.
        if ("codeApoio".equalsIgnoreCase(attributeName))
            this.codeApoio = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descApoio".equalsIgnoreCase(attributeName))
            this.descApoio = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
