/*
 * Holds one Long value, anoCivil, which is also the sole primary key, and gives the data-set
 * framework in the superclass access to it by name. Reads and writes by name go through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and all of them match
 * the name without regard to case. getDataSetInstance builds a Hibernate-backed data set from the
 * "alratro" session factory, the comma-joined key list and the shared FieldAttributes.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table JurosMora,
 * hibernate sessionFactory alratro.
 *
 **/
public class JurosMora extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<JurosMora>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {
        public static final String ANOCIVIL = "anoCivil";


        /**
         * Builds a fresh list on each call, so a caller may change it without affecting other
         * callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ANOCIVIL);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every JurosMora; getDefinitions hands out this same
     * instance.
     */
    public static JurosMoraFieldAttributes FieldAttributes = new JurosMoraFieldAttributes();

    @Override
    public JurosMoraFieldAttributes getDefinitions() {
        return JurosMora.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(JurosMora.this, currentPath);
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this placeholder lets the
     * static FK() create one.
     */
    private static JurosMora dummyObj = new JurosMora();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<JurosMora> getDataSet() {
        return JurosMora.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<JurosMora> getDataSetInstance() {
        // A new data set is built on each call; the key argument passed here is "anoCivil".
        return new HibernateDataSet(JurosMora.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Any other name, including null, yields null instead of an error.
        if ("anoCivil".equalsIgnoreCase(attributeName))
            return this.anoCivil;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored. A value that is neither a Long nor null throws
        // ClassCastException.
        if ("anoCivil".equalsIgnoreCase(attributeName))
            this.anoCivil = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled lazily under the class lock on the first call. Every caller then gets the same
        // cached list, so adding to it changes the key list for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ANOCIVIL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas, with none before the first; with the single key here
        // the result is just "anoCivil".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return JurosMoraFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return JurosMora.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (JurosMora.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the superclass path parser. Otherwise a null value becomes "" and other
     * values are trimmed, so a Long 7 gives "7". A null name throws NullPointerException at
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

    private Long anoCivil;
    private static java.util.List<String> pkFieldList;

    public JurosMora() {
    }

    public Long getAnoCivil() {
        return this.anoCivil;
    }

    public JurosMora setAnoCivil(Long anoCivil) {
        this.anoCivil = anoCivil;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output is the class name, "@", the hex of hashCode(), then the field list, e.g.
        // [anoCivil='7' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ANOCIVIL).append("='").append(getAnoCivil()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides Object.equals, so it is picked only for an argument typed as
     * JurosMora. It compares the two toString outputs, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(JurosMora other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" gives null; otherwise the trimmed text is parsed, so " 12 " gives 12. Blank
        // text such as "  " trims to "", and Long.valueOf then throws NumberFormatException.
        if ("anoCivil".equalsIgnoreCase(attributeName))
            this.anoCivil = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
