/*
 * Composite key object for TablePostais, made of two Long parts, codePostal and codeSubcod. It
 * offers the same name-based accessors as the entity beans, and TablePostais uses them to forward
 * "id.*" names. The order of Fields.values() fixes the order of parts in the colon-separated text
 * form used by getIdAsString and by TablePostais. A value-based equals(Object) and hashCode make
 * two key instances with equal parts compare equal, as Hibernate identifier lookups need. Its own
 * primary-key list is empty.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TablePostais},
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePostaisId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePostaisId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPOSTAL = "codePostal";
        public static final String CODESUBCOD = "codeSubcod";

        /**
         * This order sets the text form: codePostal first, then codeSubcod.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPOSTAL);
            _fields.add(CODESUBCOD);
            return _fields;
        }
    }

    public static TablePostaisIdFieldAttributes FieldAttributes = new TablePostaisIdFieldAttributes();

    @Override
    public TablePostaisIdFieldAttributes getDefinitions() {
        return TablePostaisId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePostaisId.this, currentPath);
        }

        public String CODEPOSTAL() {
            return buildPath("codePostal");
        }

        public String CODESUBCOD() {
            return buildPath("codeSubcod");
        }

    }

    private static TablePostaisId dummyObj = new TablePostaisId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePostaisId> getDataSet() {
        return TablePostaisId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePostaisId> getDataSetInstance() {
        return new HibernateDataSet(TablePostaisId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the two parts ignoring case; any other name, including null, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePostal".equalsIgnoreCase(attributeName))
            return this.codePostal;
        if ("codeSubcod".equalsIgnoreCase(attributeName))
            return this.codeSubcod;
        return null;
    }

    /**
     * Both parts must be Long: an Integer or String value throws ClassCastException. Unknown names
     * are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePostal".equalsIgnoreCase(attributeName))
            this.codePostal = (Long) attributeValue;
        if ("codeSubcod".equalsIgnoreCase(attributeName))
            this.codeSubcod = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Nothing is added here, so the list stays empty: getPKFieldListAsString returns an empty
        // string and isCompositePK returns false.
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
        return TablePostaisIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePostaisId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TablePostaisId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codePostal;
    private Long codeSubcod;
    private static java.util.List<String> pkFieldList;

    public TablePostaisId() {
    }

    public TablePostaisId(Long codePostal, Long codeSubcod) {
        this.codePostal = codePostal;
        this.codeSubcod = codeSubcod;
    }

    public Long getCodePostal() {
        return this.codePostal;
    }

    public TablePostaisId setCodePostal(Long codePostal) {
        this.codePostal = codePostal;
        return this;
    }

    public Long getCodeSubcod() {
        return this.codeSubcod;
    }

    public TablePostaisId setCodeSubcod(Long codeSubcod) {
        this.codeSubcod = codeSubcod;
        return this;
    }

    /**
     * Joins the text of each part with ':' in Fields order, e.g. 1000 and 5 give "1000:5".
     */
    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // hashCode is value-based here, so two keys with equal parts produce the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPOSTAL).append("='").append(getCodePostal()).append("' ");
        buffer.append(Fields.CODESUBCOD).append("='").append(getCodeSubcod()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Because the text holds the class name, the value-based hash and both parts, this agrees with
     * equals(Object) for keys of the same class. A null argument throws NullPointerException.
     */
    public boolean equals(TablePostaisId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TablePostaisId))
            return false;
        TablePostaisId castOther = (TablePostaisId) other;
        return java.util.Objects.equals(this.codePostal, castOther.codePostal)
            && java.util.Objects.equals(this.codeSubcod, castOther.codeSubcod);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 accumulation, counting a null part as 0. For codePostal 1000 and
        // codeSubcod 5: 37*17+1000 = 1629, then 37*1629+5 = 60278. It uses the same two parts as
        // equals(Object), so keys that are equal get equal hashes.
        int result = 17;
        result = 37 * result + (this.codePostal == null ? 0 : this.codePostal.hashCode());
        result = 37 * result + (this.codeSubcod == null ? 0 : this.codeSubcod.hashCode());
        return result;
    }

    /**
     * Null or "" clears a part; otherwise the trimmed text is parsed, so " 42 " gives 42, while
     * non-numeric or blank text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePostal".equalsIgnoreCase(attributeName))
            this.codePostal = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeSubcod".equalsIgnoreCase(attributeName))
            this.codeSubcod = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
