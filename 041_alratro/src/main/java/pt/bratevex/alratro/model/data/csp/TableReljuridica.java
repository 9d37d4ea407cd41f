/*
 * Bean for TableReljuridica rows, with a Long codeRelJuridica as its single key and a String
 * descRelJuridica, bound to the Hibernate session factory given by SESSION_FACTORY_NAME.
 * Name-based reads and writes go through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, all ignoring case when matching names, while the typed setters return
 * this for chaining. The shared TableReljuridicaFieldAttributes object and the lazily created key
 * list are what getDataSetInstance passes to each new HibernateDataSet. FK() yields a Relations
 * object for criteria paths.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableReljuridica,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableReljuridica extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableReljuridica>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        /**
         * These strings are the exact property names also written as literals in the name-based
         * accessors and in Relations; renaming a property requires updating every one of them.
         */
        public static final String CODERELJURIDICA = "codeRelJuridica";
        public static final String DESCRELJURIDICA = "descRelJuridica";

        public static java.util.List<String> values() {
            // A fresh list is built each time in declaration order, so callers can change it
            // without side effects.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODERELJURIDICA);
            _fields.add(DESCRELJURIDICA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances, returned by getDefinitions and handed to
     * every data set.
     */
    public static TableReljuridicaFieldAttributes FieldAttributes = new TableReljuridicaFieldAttributes();

    @Override
    public TableReljuridicaFieldAttributes getDefinitions() {
        return TableReljuridica.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing bean becomes the path owner, and FK() passes null as the starting
            // path.
            super(TableReljuridica.this, currentPath);
        }

        public String CODERELJURIDICA() {
            return buildPath("codeRelJuridica");
        }

        public String DESCRELJURIDICA() {
            return buildPath("descRelJuridica");
        }

    }

    /**
     * As an inner class, Relations needs an outer instance; this static bean supplies it so FK()
     * works without a real row.
     */
    private static TableReljuridica dummyObj = new TableReljuridica();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableReljuridica> getDataSet() {
        return TableReljuridica.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableReljuridica> getDataSetInstance() {
        // Each call builds a new data set keyed by the joined key names, here "codeRelJuridica".
        return new HibernateDataSet(TableReljuridica.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Because case is ignored, "CODERELJURIDICA" also matches; an unrecognised name returns
        // null.
        if ("codeRelJuridica".equalsIgnoreCase(attributeName))
            return this.codeRelJuridica;
        if ("descRelJuridica".equalsIgnoreCase(attributeName))
            return this.descRelJuridica;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names leave the bean unchanged and null is accepted, but a value of the wrong
        // type, such as a Long for the description, throws ClassCastException.
        if ("codeRelJuridica".equalsIgnoreCase(attributeName))
            this.codeRelJuridica = (Long) attributeValue;
        if ("descRelJuridica".equalsIgnoreCase(attributeName))
            this.descRelJuridica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created once while holding the class lock, and the same instance is returned
        // afterwards, so a caller modifying it would change the key for everyone.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODERELJURIDICA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas go only between entries, so with one name at i equal to 0 the result is
        // "codeRelJuridica".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableReljuridicaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableReljuridica.getPKFieldList();
    }

    public boolean isCompositePK() {
        // getPKFieldList adds a single key, so the size is 1 and this returns false.
        return (TableReljuridica.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" are resolved by the inherited path parser instead of this
        // bean's fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives the empty string and any other value is trimmed, so " x " returns
        // "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeRelJuridica;
    private String descRelJuridica;
    private static java.util.List<String> pkFieldList;

    public TableReljuridica() {
    }

    public Long getCodeRelJuridica() {
        return this.codeRelJuridica;
    }

    public TableReljuridica setCodeRelJuridica(Long codeRelJuridica) {
        this.codeRelJuridica = codeRelJuridica;
        return this;
    }

    public String getDescRelJuridica() {
        return this.descRelJuridica;
    }

    public TableReljuridica setDescRelJuridica(String descRelJuridica) {
        this.descRelJuridica = descRelJuridica;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text is built from the class name, the hex hashCode(), and each property quoted,
        // with null shown for unset values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODERELJURIDICA).append("='").append(getCodeRelJuridica()).append("' ");
        buffer.append(Fields.DESCRELJURIDICA).append("='").append(getDescRelJuridica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableReljuridica other) {
        // Equal only when the full renderings match, which includes the hashCode() part as well as
        // both values; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeRelJuridica".equalsIgnoreCase(attributeName))
            this.codeRelJuridica = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descRelJuridica".equalsIgnoreCase(attributeName))
            this.descRelJuridica = attributeValue;
    }

    public Session getSession() {
        // Gives the named factory's current session as defined by its configured context; nothing
        // here opens or closes a session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
