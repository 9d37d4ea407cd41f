/*
 * Represents one row of the TableDeficiencia table of the "alratro" Hibernate session factory,
 * with a Long key codeDeficiencia and a String descDeficiencia. Callers read and write the two
 * properties through typed getters and chainable setters, or by name through setAttribute,
 * setAttributeFromString and getAttributeNoGraphNavigation. Each of those compares the name with
 * equalsIgnoreCase. FK() and Relations build criteria paths. getDataSetInstance combines the
 * session factory, the comma-joined key names and the shared FieldAttributes into a
 * HibernateDataSet. The static pkFieldList is filled lazily on first use.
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
 * Bean with relations and attributes definitions for the table TableDeficiencia,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDeficiencia extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDeficiencia>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDEFICIENCIA = "codeDeficiencia";
        public static final String DESCDEFICIENCIA = "descDeficiencia";

        /**
         * Builds a new list on each call, in the order code then description, so a caller that
         * changes it does not affect later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDEFICIENCIA);
            _fields.add(DESCDEFICIENCIA);
            return _fields;
        }
    }

    public static TableDeficienciaFieldAttributes FieldAttributes = new TableDeficienciaFieldAttributes();

    @Override
    public TableDeficienciaFieldAttributes getDefinitions() {
        return TableDeficiencia.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDeficiencia.this, currentPath);
        }

        public String CODEDEFICIENCIA() {
            return buildPath("codeDeficiencia");
        }

        public String DESCDEFICIENCIA() {
            return buildPath("descDeficiencia");
        }

    }

    /**
     * Relations is an inner class and FK() is static, so this instance exists only to act as the
     * enclosing object that a new Relations needs.
     */
    private static TableDeficiencia dummyObj = new TableDeficiencia();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDeficiencia> getDataSet() {
        return TableDeficiencia.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDeficiencia> getDataSetInstance() {
        // A new HibernateDataSet is made on every call, and its key string here is
        // "codeDeficiencia".
        return new HibernateDataSet(TableDeficiencia.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Any name that matches neither property, including null, returns null, because
     * equalsIgnoreCase(null) is false.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDeficiencia".equalsIgnoreCase(attributeName))
            return this.codeDeficiencia;
        if ("descDeficiencia".equalsIgnoreCase(attributeName))
            return this.descDeficiencia;
        return null;
    }

    /**
     * The tests are independent ifs, and names that match nothing are ignored. A value of the
     * wrong type, such as an Integer for codeDeficiencia, throws ClassCastException at the cast,
     * while null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDeficiencia".equalsIgnoreCase(attributeName))
            this.codeDeficiencia = (Long) attributeValue;
        if ("descDeficiencia".equalsIgnoreCase(attributeName))
            this.descDeficiencia = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Because the method is synchronized, the list is built once even when the first calls run
        // at the same time. Every caller then gets this same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDEFICIENCIA);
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
        return TableDeficienciaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDeficiencia.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDeficiencia.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser instead of the flat lookup. A null name
        // throws NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A missing value becomes "". Other values are converted with toString and trimmed, so a
        // description "  X " comes back as "X".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeDeficiencia;
    private String descDeficiencia;
    private static java.util.List<String> pkFieldList;

    public TableDeficiencia() {
    }

    public Long getCodeDeficiencia() {
        return this.codeDeficiencia;
    }

    public TableDeficiencia setCodeDeficiencia(Long codeDeficiencia) {
        this.codeDeficiencia = codeDeficiencia;
        return this;
    }

    public String getDescDeficiencia() {
        return this.descDeficiencia;
    }

    public TableDeficiencia setDescDeficiencia(String descDeficiencia) {
        this.descDeficiencia = descDeficiencia;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Each property is written in quotes after the class name and the hex hashCode(), and null
        // prints as the word null, e.g. codeDeficiencia='5' descDeficiencia='null'.
        buffer.append(Fields.CODEDEFICIENCIA).append("='").append(getCodeDeficiencia()).append("' ");
        buffer.append(Fields.DESCDEFICIENCIA).append("='").append(getDescDeficiencia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Two objects count as equal only when their toString texts match, and those texts include
     * hashCode(). The parameter type makes this an overload, not equals(Object), and a null
     * argument throws NullPointerException.
     */
    public boolean equals(TableDeficiencia other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key. Any other text is trimmed and parsed, so " 12 " becomes 12L.
        // The empty check runs before the trim, so "  " reaches Long.valueOf("") and throws
        // NumberFormatException, as non-numeric text does.
        if ("codeDeficiencia".equalsIgnoreCase(attributeName))
            this.codeDeficiencia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descDeficiencia".equalsIgnoreCase(attributeName))
            this.descDeficiencia = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by SESSION_FACTORY_NAME on each call and returns Hibernate's
        // current-context session from it.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
