/*
 * Represents a row identified by one String key, codeTurma, which is also its only column. Generic
 * code reads and writes it by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, all of which match the name without regard to case. getPKFieldList
 * supplies the key list that getDataSetInstance joins into a string and passes, together with the
 * alratro session factory and the shared FieldAttributes, to a new HibernateDataSet. FK() yields a
 * Relations object that has no relation methods of its own.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgTurAutoriz,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgTurAutoriz extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgTurAutoriz>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETURMA = "codeTurma";

        /**
         * Lists the one column in a fresh list on each call, so callers may change the result
         * freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETURMA);
            return _fields;
        }
    }

    public static CfgTurAutorizFieldAttributes FieldAttributes = new CfgTurAutorizFieldAttributes();

    @Override
    public CfgTurAutorizFieldAttributes getDefinitions() {
        return CfgTurAutoriz.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgTurAutoriz.this, currentPath);
        }

    }

    /**
     * Enclosing instance used only so that the static FK() can create inner Relations objects.
     */
    private static CfgTurAutoriz dummyObj = new CfgTurAutoriz();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgTurAutoriz> getDataSet() {
        return CfgTurAutoriz.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgTurAutoriz> getDataSetInstance() {
        return new HibernateDataSet(CfgTurAutoriz.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        return null;
    }

    /**
     * Names other than codeTurma, in any case, are ignored; a value that is not a String makes the
     * cast throw.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock and shared afterwards, so a change made by any caller
        // is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETURMA);
        }
        return pkFieldList;
    }

    /**
     * With codeTurma as the only key, the result is "codeTurma"; commas appear only between two or
     * more names.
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
        return CfgTurAutorizFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgTurAutoriz.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the key list holds one name.
        return (CfgTurAutoriz.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot goes to the inherited path parser. A null value gives "", and other
     * values are trimmed, so a codeTurma of " T1 " yields "T1".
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

    private String codeTurma;
    private static java.util.List<String> pkFieldList;

    public CfgTurAutoriz() {
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public CfgTurAutoriz setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // For a codeTurma of "T1" this appends codeTurma='T1' followed by a space; a null code
        // prints as 'null'.
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text, which includes the hash code, so equal codes are not enough
     * unless the hash codes also agree. A null argument throws.
     */
    public boolean equals(CfgTurAutoriz other) {
        return toString().equals(other.toString());
    }

    /**
     * Unlike getAttributeAsString, the value is stored untrimmed, and an empty string is kept
     * rather than turned into null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
