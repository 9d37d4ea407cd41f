/*
 * Maps one row of a table whose single Long key is codeDocumento, with a String description,
 * through the "alratro" Hibernate factory. Data enters by typed fluent setters, by setAttribute
 * with objects or by setAttributeFromString with text, and leaves by getters, getAttributeAsString
 * and toString. FK() hands out Relations for building criteria paths. The key list is created
 * lazily and shared; its joined form and the shared FieldAttributes are passed to every
 * HibernateDataSet built here.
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
 * Bean with relations and attributes definitions for the table TableDocCand,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDocCand extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDocCand>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String DESCDOCUMENTO = "descDocumento";

        /**
         * Returns a newly filled list on every call, with names in declaration order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDOCUMENTO);
            _fields.add(DESCDOCUMENTO);
            return _fields;
        }
    }

    /**
     * A single definitions object serves all instances and is the one handed to each data set.
     */
    public static TableDocCandFieldAttributes FieldAttributes = new TableDocCandFieldAttributes();

    @Override
    public TableDocCandFieldAttributes getDefinitions() {
        return TableDocCand.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDocCand.this, currentPath);
        }

        public String CODEDOCUMENTO() {
            return buildPath("codeDocumento");
        }

        public String DESCDOCUMENTO() {
            return buildPath("descDocumento");
        }

    }

    /**
     * Needed because the inner Relations class must be created on some TableDocCand; FK() uses
     * this static blank one.
     */
    private static TableDocCand dummyObj = new TableDocCand();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDocCand> getDataSet() {
        return TableDocCand.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDocCand> getDataSetInstance() {
        // Each call makes a separate data set, keyed by "codeDocumento" and described by
        // FieldAttributes.
        return new HibernateDataSet(TableDocCand.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive matching; the result is null for an unset column and for a name this table
     * does not have.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            return this.codeDocumento;
        if ("descDocumento".equalsIgnoreCase(attributeName))
            return this.descDocumento;
        return null;
    }

    /**
     * An unchecked cast: a value of the wrong type, such as an Integer for codeDocumento, throws
     * ClassCastException, and an unrecognised name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = (Long) attributeValue;
        if ("descDocumento".equalsIgnoreCase(attributeName))
            this.descDocumento = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Being synchronized, the lazy check cannot create the list twice under concurrent first
        // calls; all later callers share it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEDOCUMENTO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // The loop puts commas only between names, so the one key yields "codeDocumento".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableDocCandFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDocCand.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With one key in the list this is always false.
        return (TableDocCand.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names containing a dot are handed to the inherited parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null maps to "", other values to their trimmed text, so a description "Cartão " yields
        // "Cartão".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeDocumento;
    private String descDocumento;
    private static java.util.List<String> pkFieldList;

    public TableDocCand() {
    }

    public Long getCodeDocumento() {
        return this.codeDocumento;
    }

    public TableDocCand setCodeDocumento(Long codeDocumento) {
        this.codeDocumento = codeDocumento;
        return this;
    }

    public String getDescDocumento() {
        return this.descDocumento;
    }

    public TableDocCand setDescDocumento(String descDocumento) {
        this.descDocumento = descDocumento;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Shape is class name, "@", hex hash code, then name='value' pairs, with null shown as
        // 'null', for example [codeDocumento='12' descDocumento='null' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDOCUMENTO).append("='").append(getCodeDocumento()).append("' ");
        buffer.append(Fields.DESCDOCUMENTO).append("='").append(getDescDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDocCand other) {
        // Equal only when both strings match, hash code included; a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or exactly "" clears the code; otherwise the text is trimmed and parsed, so
        // "12 " gives 12L, and "  " or "1.5" throws NumberFormatException. The description is
        // stored exactly as given.
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descDocumento".equalsIgnoreCase(attributeName))
            this.descDocumento = attributeValue;
    }

    public Session getSession() {
        // Uses the factory's current-context session instead of opening a new session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
