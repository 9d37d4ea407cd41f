/*
 * Maps one row with a Long codeAlcance and a String descAlcance and exposes it to a generic data
 * layer both by typed fluent getters and setters and by attribute name. Name-based reads and
 * writes (getAttributeNoGraphNavigation, setAttribute, setAttributeFromString) match names
 * ignoring case. The lazily built static primary-key list gives the key used by each new
 * HibernateDataSet. Both data sets and sessions are obtained through the factory named in
 * SESSION_FACTORY_NAME. The static FieldAttributes instance supplies attribute definitions, and
 * the inner Relations class builds path strings for criteria.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableAlcance,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAlcance extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAlcance>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALCANCE = "codeAlcance";
        public static final String DESCALCANCE = "descAlcance";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALCANCE);
            _fields.add(DESCALCANCE);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances; getDefinitions and getDataSetInstance
     * both hand out this same reference.
     */
    public static TableAlcanceFieldAttributes FieldAttributes = new TableAlcanceFieldAttributes();

    @Override
    public TableAlcanceFieldAttributes getDefinitions() {
        return TableAlcance.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAlcance.this, currentPath);
        }

        public String CODEALCANCE() {
            return buildPath("codeAlcance");
        }

        public String DESCALCANCE() {
            return buildPath("descAlcance");
        }

    }

    /**
     * Used only by FK() as the enclosing object that the non-static inner Relations class needs
     * before it can be created.
     */
    private static TableAlcance dummyObj = new TableAlcance();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAlcance> getDataSet() {
        return TableAlcance.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAlcance> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call and passes the key list as a comma-joined
        // string, which here is just "codeAlcance".
        return new HibernateDataSet(TableAlcance.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODEALCANCE" returns codeAlcance; any other name, null
     * included, returns null instead of failing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAlcance".equalsIgnoreCase(attributeName))
            return this.codeAlcance;
        if ("descAlcance".equalsIgnoreCase(attributeName))
            return this.descAlcance;
        return null;
    }

    /**
     * Unknown names change nothing, null is stored as null, and a value of the wrong runtime type
     * makes the cast throw ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAlcance".equalsIgnoreCase(attributeName))
            this.codeAlcance = (Long) attributeValue;
        if ("descAlcance".equalsIgnoreCase(attributeName))
            this.descAlcance = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEALCANCE);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, so keys "a" and "b" would give "a,b"; with
     * the single key here the result is "codeAlcance".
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
        return TableAlcanceFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAlcance.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableAlcance.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited bean-path parser. A plain name goes through getAttribute
     * and returns "" for null, otherwise the trimmed toString(), so "  x " comes back as "x". A
     * null name throws NullPointerException at contains.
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

    private Long codeAlcance;
    private String descAlcance;
    private static java.util.List<String> pkFieldList;

    public TableAlcance() {
    }

    public Long getCodeAlcance() {
        return this.codeAlcance;
    }

    public TableAlcance setCodeAlcance(Long codeAlcance) {
        this.codeAlcance = codeAlcance;
        return this;
    }

    public String getDescAlcance() {
        return this.descAlcance;
    }

    public TableAlcance setDescAlcance(String descAlcance) {
        this.descAlcance = descAlcance;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hex of hashCode() and each field as name='value',
        // ending for example in [codeAlcance='5' descAlcance='null' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALCANCE).append("='").append(getCodeAlcance()).append("' ");
        buffer.append(Fields.DESCALCANCE).append("='").append(getDescAlcance()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overloads equals rather than overriding equals(Object), and it compares whole
     * toString() texts, so the hash part must match as well as both fields; a null other throws
     * NullPointerException.
     */
    public boolean equals(TableAlcance other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAlcance".equalsIgnoreCase(attributeName))
            this.codeAlcance = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAlcance".equalsIgnoreCase(attributeName))
            this.descAlcance = attributeValue;
    }

    /**
     * Looks up the factory by name on every call and returns its current session.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
