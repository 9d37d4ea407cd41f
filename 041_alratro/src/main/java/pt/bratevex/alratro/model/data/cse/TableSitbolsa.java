/*
 * Maps a row of TableSitbolsa to a bean with two String attributes and exposes it by name to the
 * generic data layer. Both attribute names are all lowercase, and the same strings appear in
 * Fields, Relations, the name lookups and the key list. codesitbolsa is the sole primary key.
 * getPKFieldList builds the key list lazily once, and getDataSetInstance passes it as a
 * comma-joined string, together with the alratro session factory and FieldAttributes, to a new
 * HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableSitbolsa,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitbolsa extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitbolsa>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESITBOLSA = "codesitbolsa";
        public static final String DESCSITBOLSA = "descsitbolsa";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITBOLSA);
            _fields.add(DESCSITBOLSA);
            return _fields;
        }
    }

    /**
     * Single shared definitions object returned by getDefinitions on every instance.
     */
    public static TableSitbolsaFieldAttributes FieldAttributes = new TableSitbolsaFieldAttributes();

    @Override
    public TableSitbolsaFieldAttributes getDefinitions() {
        return TableSitbolsa.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSitbolsa.this, currentPath);
        }

        public String CODESITBOLSA() {
            return buildPath("codesitbolsa");
        }

        public String DESCSITBOLSA() {
            return buildPath("descsitbolsa");
        }

    }

    /**
     * Static instance used only as the enclosing object that FK() needs for the inner Relations
     * class.
     */
    private static TableSitbolsa dummyObj = new TableSitbolsa();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts at this table's root, and each call creates a new Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitbolsa> getDataSet() {
        return TableSitbolsa.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitbolsa> getDataSetInstance() {
        // Builds a new data set on every call. The key string here is "codesitbolsa".
        return new HibernateDataSet(TableSitbolsa.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match, so "CodeSitBolsa" returns codesitbolsa. An unknown name returns
     * null, the same as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codesitbolsa".equalsIgnoreCase(attributeName))
            return this.codesitbolsa;
        if ("descsitbolsa".equalsIgnoreCase(attributeName))
            return this.descsitbolsa;
        return null;
    }

    /**
     * Both fields are Strings, so any other value type throws ClassCastException. An unknown name
     * is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codesitbolsa".equalsIgnoreCase(attributeName))
            this.codesitbolsa = (String) attributeValue;
        if ("descsitbolsa".equalsIgnoreCase(attributeName))
            this.descsitbolsa = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so the list is created once. The shared list itself is returned to callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITBOLSA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key name, the loop never adds a comma and the result is "codesitbolsa".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitbolsaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitbolsa.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, because only codesitbolsa is in the key list.
        return (TableSitbolsa.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the base class parser. Plain names are read directly, with null
        // turned into "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codesitbolsa;
    private String descsitbolsa;
    private static java.util.List<String> pkFieldList;

    public TableSitbolsa() {
    }

    public String getCodesitbolsa() {
        return this.codesitbolsa;
    }

    public TableSitbolsa setCodesitbolsa(String codesitbolsa) {
        this.codesitbolsa = codesitbolsa;
        return this;
    }

    public String getDescsitbolsa() {
        return this.descsitbolsa;
    }

    public TableSitbolsa setDescsitbolsa(String descsitbolsa) {
        this.descsitbolsa = descsitbolsa;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces class@hex [codesitbolsa='A' descsitbolsa='null' ]; null fields print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITBOLSA).append("='").append(getCodesitbolsa()).append("' ");
        buffer.append(Fields.DESCSITBOLSA).append("='").append(getDescsitbolsa()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload taking TableSitbolsa that compares the full toString text, hash code included. A
     * null argument throws NullPointerException.
     */
    public boolean equals(TableSitbolsa other) {
        return toString().equals(other.toString());
    }

    /**
     * Text is stored exactly as given, with no trimming and no change of empty text to null,
     * because both attributes are Strings.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codesitbolsa".equalsIgnoreCase(attributeName))
            this.codesitbolsa = attributeValue;
        if ("descsitbolsa".equalsIgnoreCase(attributeName))
            this.descsitbolsa = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current-context session without starting a transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
