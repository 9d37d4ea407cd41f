/*
 * Holds the one-field composite key of TableDesccampos, a String codecampo, with the same
 * name-based access as the row bean. TableDesccampos forwards "id.<name>" reads and writes here
 * and joins this key's fields with ':' for its "id" text, the same format getIdAsString builds.
 * equals(Object) and hashCode depend only on codecampo, so two keys with the same code match in
 * hashed collections and in Hibernate's identity lookups.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TableDesccampos},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDesccamposId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDesccamposId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECAMPO = "codecampo";

        /**
         * Returns a new list each call holding only "codecampo"; TableDesccampos walks it to build
         * and parse key text, so its order sets the order of the colon-joined parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECAMPO);
            return _fields;
        }
    }

    public static TableDesccamposIdFieldAttributes FieldAttributes = new TableDesccamposIdFieldAttributes();

    @Override
    public TableDesccamposIdFieldAttributes getDefinitions() {
        return TableDesccamposId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDesccamposId.this, currentPath);
        }

        public String CODECAMPO() {
            return buildPath("codecampo");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create the inner Relations.
     */
    private static TableDesccamposId dummyObj = new TableDesccamposId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDesccamposId> getDataSet() {
        return TableDesccamposId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDesccamposId> getDataSetInstance() {
        return new HibernateDataSet(TableDesccamposId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive match; any other name returns null.
        if ("codecampo".equalsIgnoreCase(attributeName))
            return this.codecampo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A non-String value makes the cast throw ClassCastException; other names are ignored.
        if ("codecampo".equalsIgnoreCase(attributeName))
            this.codecampo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created empty and nothing here adds to it, so getPKFieldListAsString joins
        // no names and isCompositePK is false for this class.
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
        return TableDesccamposIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDesccamposId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDesccamposId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; otherwise null gives "" and other values are
        // trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codecampo;
    private static java.util.List<String> pkFieldList;

    public TableDesccamposId() {
    }

    public TableDesccamposId(String codecampo) {
        this.codecampo = codecampo;
    }

    public String getCodecampo() {
        return this.codecampo;
    }

    public TableDesccamposId setCodecampo(String codecampo) {
        this.codecampo = codecampo;
        return this;
    }

    /**
     * Joins each field's text with ':' and no leading separator; codecampo " K1 " gives "K1"
     * because getAttributeAsString trims, and a null code gives "".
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECAMPO).append("='").append(getCodecampo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableDesccamposId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TableDesccamposId))
            return false;
        TableDesccamposId castOther = (TableDesccamposId) other;
        // Objects.equals treats two null codes as equal.
        return java.util.Objects.equals(this.codecampo, castOther.codecampo);
    }

    @Override
    public int hashCode() {
        // Starting from 17 and multiplying by 37, a code with hash h gives 629 + h (wrapping on
        // int overflow); a null code gives 629, consistent with equals treating two nulls as
        // equal.
        int result = 17;
        result = 37 * result + (this.codecampo == null ? 0 : this.codecampo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Stores the text as given, without trimming; other names are ignored.
        if ("codecampo".equalsIgnoreCase(attributeName))
            this.codecampo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
