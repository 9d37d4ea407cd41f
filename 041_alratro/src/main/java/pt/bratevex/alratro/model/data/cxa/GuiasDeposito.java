/*
 * Hibernate bean for a one-column table whose only attribute, the String nameGuia, is also its
 * primary key. The generic framework reads and writes that column by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match names
 * ignoring case. getDataSetInstance builds a HibernateDataSet from the alratro session factory,
 * the comma-joined key list and the shared FieldAttributes definitions. Relations, reached through
 * FK(), produces criteria path strings. The key list, the definitions and the instance behind FK()
 * are static and shared by every caller.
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
 * Bean with relations and attributes definitions for the table GuiasDeposito,
 * hibernate sessionFactory alratro.
 *
 **/
public class GuiasDeposito extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<GuiasDeposito>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NAMEGUIA = "nameGuia";

        /**
         * Builds a new list on each call, so callers may change it without touching the class; it
         * holds the one attribute name.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NAMEGUIA);
            return _fields;
        }
    }

    public static GuiasDepositoFieldAttributes FieldAttributes = new GuiasDepositoFieldAttributes();

    @Override
    public GuiasDepositoFieldAttributes getDefinitions() {
        return GuiasDeposito.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(GuiasDeposito.this, currentPath);
        }

        public String NAMEGUIA() {
            return buildPath("nameGuia");
        }

    }

    /**
     * Used only as the enclosing instance that FK() needs to create the inner Relations class; its
     * field values play no part.
     */
    private static GuiasDeposito dummyObj = new GuiasDeposito();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null current path, so the path strings it builds begin at this bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<GuiasDeposito> getDataSet() {
        return GuiasDeposito.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<GuiasDeposito> getDataSetInstance() {
        // A new data set is made on each call; the key argument here is just "nameGuia", the
        // result of getPKFieldListAsString.
        return new HibernateDataSet(GuiasDeposito.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching ignores case, so "NAMEGUIA" also returns the field; any other name returns null
        // rather than failing.
        if ("nameGuia".equalsIgnoreCase(attributeName))
            return this.nameGuia;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Names that are not nameGuia are ignored; a value that is not a String makes the cast
        // throw ClassCastException.
        if ("nameGuia".equalsIgnoreCase(attributeName))
            this.nameGuia = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the shared key list on first use; synchronized so that two concurrent first calls
        // cannot each create a list. Every call returns the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.NAMEGUIA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the one key here the result is
        // "nameGuia".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return GuiasDepositoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return GuiasDeposito.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (GuiasDeposito.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the base class path parser; a null name throws NullPointerException
        // at this call.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string and other values are trimmed, so " A1 " comes back
        // as "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String nameGuia;
    private static java.util.List<String> pkFieldList;

    public GuiasDeposito() {
    }

    public String getNameGuia() {
        return this.nameGuia;
    }

    /**
     * Returns this so calls can be chained.
     */
    public GuiasDeposito setNameGuia(String nameGuia) {
        this.nameGuia = nameGuia;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NAMEGUIA).append("='").append(getNameGuia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(GuiasDeposito other) {
        // Compares the full toString text, which includes hashCode as well as nameGuia, so both
        // must agree; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("nameGuia".equalsIgnoreCase(attributeName))
            this.nameGuia = attributeValue;
    }

    public Session getSession() {
        // Uses the factory's current session, so a current-session context must be available for
        // the alratro factory when this is called.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
