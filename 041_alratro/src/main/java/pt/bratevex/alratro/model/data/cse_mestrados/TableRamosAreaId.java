/*
 * Holds the two Long codes, codeAreaIncid and codeRamoTese, that together identify a
 * TableRamosArea row, with by-name access in the same style as the table beans. equals(Object) and
 * hashCode both use only the two codes, so ids with equal codes match in hash-based collections
 * and in Hibernate's identity lookups. Fields.values() fixes the order of the parts. getIdAsString
 * and TableRamosArea use that order to join the parts with ':' and to split them back.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link TableRamosArea},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRamosAreaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRamosAreaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAREAINCID = "codeAreaIncid";
        public static final String CODERAMOTESE = "codeRamoTese";

        /**
         * Area code comes first here, and this order is the order of the parts in the ':'-joined
         * id strings and in TableRamosArea's key list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAREAINCID);
            _fields.add(CODERAMOTESE);
            return _fields;
        }
    }

    public static TableRamosAreaIdFieldAttributes FieldAttributes = new TableRamosAreaIdFieldAttributes();

    @Override
    public TableRamosAreaIdFieldAttributes getDefinitions() {
        return TableRamosAreaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableRamosAreaId.this, currentPath);
        }

        public String CODEAREAINCID() {
            return buildPath("codeAreaIncid");
        }

        public String CODERAMOTESE() {
            return buildPath("codeRamoTese");
        }

    }

    /**
     * Only FK uses it, as the enclosing instance for the inner Relations.
     */
    private static TableRamosAreaId dummyObj = new TableRamosAreaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRamosAreaId> getDataSet() {
        return TableRamosAreaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRamosAreaId> getDataSetInstance() {
        return new HibernateDataSet(TableRamosAreaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively; an unknown or null name gives null.
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            return this.codeAreaIncid;
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            return this.codeRamoTese;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A value that is not a Long throws ClassCastException; an unknown name changes nothing.
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            this.codeAreaIncid = (Long) attributeValue;
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            this.codeRamoTese = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // No names are ever added, so the list stays empty. As a result getPKFieldListAsString
        // returns an empty string and isCompositePK returns false for this class.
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
        return TableRamosAreaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRamosAreaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableRamosAreaId.getPKFieldList().size() > 1);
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

    private Long codeAreaIncid;
    private Long codeRamoTese;
    private static java.util.List<String> pkFieldList;

    public TableRamosAreaId() {
    }

    /**
     * Takes the parts in Fields order: codeAreaIncid, then codeRamoTese.
     */
    public TableRamosAreaId(Long codeAreaIncid, Long codeRamoTese) {
        this.codeAreaIncid = codeAreaIncid;
        this.codeRamoTese = codeRamoTese;
    }

    public Long getCodeAreaIncid() {
        return this.codeAreaIncid;
    }

    public TableRamosAreaId setCodeAreaIncid(Long codeAreaIncid) {
        this.codeAreaIncid = codeAreaIncid;
        return this;
    }

    public Long getCodeRamoTese() {
        return this.codeRamoTese;
    }

    public TableRamosAreaId setCodeRamoTese(Long codeRamoTese) {
        this.codeRamoTese = codeRamoTese;
        return this;
    }

    /**
     * Joins each part in Fields order with ':', so codes 3 and 5 give "3:5". A null second code
     * gives "3:", because a null attribute renders as an empty string.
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
        // Because hashCode is computed from the two codes, this text depends only on their values.
        // Codes 3 and 5 give hash 37 * (37 * 17 + 3) + 5 = 23389, printed as 5b5d.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAREAINCID).append("='").append(getCodeAreaIncid()).append("' ");
        buffer.append(Fields.CODERAMOTESE).append("='").append(getCodeRamoTese()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen when the argument's static type is TableRamosAreaId. For two ids of
     * this exact class it agrees with equals(Object), since the text depends only on the codes. A
     * null argument throws NullPointerException.
     */
    public boolean equals(TableRamosAreaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same object. instanceof also rejects null, and
        // Objects.equals treats two null codes as equal, so two empty ids are equal.
        if (this == other)
            return true;
        if (!(other instanceof TableRamosAreaId))
            return false;
        TableRamosAreaId castOther = (TableRamosAreaId) other;
        return java.util.Objects.equals(this.codeAreaIncid, castOther.codeAreaIncid)
            && java.util.Objects.equals(this.codeRamoTese, castOther.codeRamoTese);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each code with multiplier 37, a null code counting as 0. Ids
        // that are equal under equals(Object) therefore always share a hash.
        int result = 17;
        result = 37 * result + (this.codeAreaIncid == null ? 0 : this.codeAreaIncid.hashCode());
        result = 37 * result + (this.codeRamoTese == null ? 0 : this.codeRamoTese.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" gives null; other text is trimmed and parsed, so " 7 " gives 7 and "x" throws
        // NumberFormatException. TableRamosArea calls this once per part when it parses "3:5".
        if ("codeAreaIncid".equalsIgnoreCase(attributeName))
            this.codeAreaIncid = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamoTese".equalsIgnoreCase(attributeName))
            this.codeRamoTese = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
