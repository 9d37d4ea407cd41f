/*
 * Maps one row of a table with a single Long key, codeContigente, and a String description,
 * persisted through the "alratro" session factory. Values flow in through typed fluent setters,
 * through setAttribute with objects, or through setAttributeFromString with text, and flow out
 * through getters, getAttributeAsString and toString. The primary key list is built lazily, held
 * statically and shared by every instance. Its comma-joined form and the shared FieldAttributes
 * configure each HibernateDataSet made by getDataSetInstance.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableContigente,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableContigente extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableContigente>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECONTIGENTE = "codeContigente";
        public static final String DESCCONTIGENTE = "descContigente";

        /**
         * Each call builds and returns a new list, in the order the constants are declared.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECONTIGENTE);
            _fields.add(DESCCONTIGENTE);
            return _fields;
        }
    }

    /**
     * Shared by every instance: getDefinitions and getDataSetInstance both return this single
     * object.
     */
    public static TableContigenteFieldAttributes FieldAttributes = new TableContigenteFieldAttributes();

    @Override
    public TableContigenteFieldAttributes getDefinitions() {
        return TableContigente.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableContigente.this, currentPath);
        }

        public String CODECONTIGENTE() {
            return buildPath("codeContigente");
        }

        public String DESCCONTIGENTE() {
            return buildPath("descContigente");
        }

    }

    /**
     * Because Relations is an inner class it can only be built on some TableContigente; this
     * static empty instance plays that part for FK().
     */
    private static TableContigente dummyObj = new TableContigente();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableContigente> getDataSet() {
        return TableContigente.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableContigente> getDataSetInstance() {
        // Nothing is cached: each call constructs a new HibernateDataSet, given the key string
        // "codeContigente" and the shared definitions.
        return new HibernateDataSet(TableContigente.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Lookup ignores case, so "CODECONTIGENTE" works; an unknown name and an unset column both
     * yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeContigente".equalsIgnoreCase(attributeName))
            return this.codeContigente;
        if ("descContigente".equalsIgnoreCase(attributeName))
            return this.descContigente;
        return null;
    }

    /**
     * The value is cast directly, so a String given for codeContigente throws ClassCastException;
     * names that match nothing are silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeContigente".equalsIgnoreCase(attributeName))
            this.codeContigente = (Long) attributeValue;
        if ("descContigente".equalsIgnoreCase(attributeName))
            this.descContigente = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The synchronized check makes sure only one list is ever created, even when several
        // threads call this first.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECONTIGENTE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // A comma goes before every name after the first; with the single key the result is
        // "codeContigente".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableContigenteFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableContigente.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The list holds exactly one name, so this returns false.
        return (TableContigente.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives "", any other value its trimmed text, so codeContigente 5 gives "5".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeContigente;
    private String descContigente;
    private static java.util.List<String> pkFieldList;

    public TableContigente() {
    }

    public Long getCodeContigente() {
        return this.codeContigente;
    }

    public TableContigente setCodeContigente(Long codeContigente) {
        this.codeContigente = codeContigente;
        return this;
    }

    public String getDescContigente() {
        return this.descContigente;
    }

    public TableContigente setDescContigente(String descContigente) {
        this.descContigente = descContigente;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hash code in hex and each column as name='value'; a
        // null column prints as 'null', as in [codeContigente='5' descContigente='null' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECONTIGENTE).append("='").append(getCodeContigente()).append("' ");
        buffer.append(Fields.DESCCONTIGENTE).append("='").append(getDescContigente()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableContigente other) {
        // Equality of the two strings requires the same hash code as well as the same column
        // values; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly "" sets the code to null; otherwise the trimmed text is parsed, so " 9"
        // becomes 9L and "  " or "x" throws NumberFormatException. The description is kept
        // untrimmed.
        if ("codeContigente".equalsIgnoreCase(attributeName))
            this.codeContigente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descContigente".equalsIgnoreCase(attributeName))
            this.descContigente = attributeValue;
    }

    public Session getSession() {
        // Gives the session tied to the current context of the "alratro" factory, not a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
