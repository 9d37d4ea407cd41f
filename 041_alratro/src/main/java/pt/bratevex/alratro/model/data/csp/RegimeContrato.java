/*
 * Maps the RegimeContrato table, which has one BigDecimal column, vlPercentagem, to a bean for the
 * alratro Hibernate session factory. Reads and writes by attribute name go through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and each of these
 * matches the name without regard to case. The shared RegimeContratoFieldAttributes instance
 * supplies the metadata. getDataSetInstance passes the joined key names and that metadata to a
 * HibernateDataSet, and the inner Relations class, reached through FK(), turns attribute names
 * into criteria paths. No key column is declared, so the key list stays empty.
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
 * Bean with relations and attributes definitions for the table RegimeContrato,
 * hibernate sessionFactory alratro.
 *
 **/
public class RegimeContrato extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RegimeContrato>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String VLPERCENTAGEM = "vlPercentagem";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(VLPERCENTAGEM);
            return _fields;
        }
    }

    /**
     * One metadata instance is shared by every RegimeContrato; getDefinitions and
     * getDataSetInstance both hand out this same object.
     */
    public static RegimeContratoFieldAttributes FieldAttributes = new RegimeContratoFieldAttributes();

    @Override
    public RegimeContratoFieldAttributes getDefinitions() {
        return RegimeContrato.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(RegimeContrato.this, currentPath);
        }

        public String VLPERCENTAGEM() {
            return buildPath("vlPercentagem");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this bean exists only to supply
     * one for FK().
     */
    private static RegimeContrato dummyObj = new RegimeContrato();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts with a null current path; each Relations method then extends the path it was
        // given through buildPath.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RegimeContrato> getDataSet() {
        return RegimeContrato.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RegimeContrato> getDataSetInstance() {
        // Builds a new data set on each call and gives it the comma-joined key names from
        // getPKFieldListAsString.
        return new HibernateDataSet(RegimeContrato.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names other than vlPercentagem, in any case, give null.
        if ("vlPercentagem".equalsIgnoreCase(attributeName))
            return this.vlPercentagem;
        return null;
    }

    /**
     * Unknown names are ignored; a value that is not a BigDecimal throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("vlPercentagem".equalsIgnoreCase(attributeName))
            this.vlPercentagem = (java.math.BigDecimal) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create the list only once. Nothing is ever
        // added, so the list stays empty, getPKFieldListAsString yields no names and isCompositePK
        // returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return RegimeContratoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RegimeContrato.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (RegimeContrato.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. Plain names yield their value's trimmed
        // toString, or "" for a null value, and a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.math.BigDecimal vlPercentagem;
    private static java.util.List<String> pkFieldList;

    public RegimeContrato() {
    }

    public java.math.BigDecimal getVlPercentagem() {
        return this.vlPercentagem;
    }

    public RegimeContrato setVlPercentagem(java.math.BigDecimal vlPercentagem) {
        this.vlPercentagem = vlPercentagem;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output includes hashCode() as well as the field value, and equals below compares
        // these strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.VLPERCENTAGEM).append("='").append(getVlPercentagem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals rather than overriding it, so collections and equals(Object) callers
     * never reach it; a null other throws NullPointerException.
     */
    public boolean equals(RegimeContrato other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("vlPercentagem".equalsIgnoreCase(attributeName))
            this.vlPercentagem = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
