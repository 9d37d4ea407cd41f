/*
 * Models the two-column composite key of a TableNotasExame row, a Long codeExame and a String
 * codeLectivo. Generic code can read and write both columns by name, either as objects or as text.
 * Static helpers return a HibernateDataSet bound to the alratro session factory and a Relations
 * builder for criteria paths. The shared FieldAttributes instance supplies the definition of each
 * attribute. Equality and hashing use both columns, so two keys with the same values match as map
 * keys.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TableNotasExame},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNotasExameId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNotasExameId>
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
         * Attribute names used by the name-based accessors, by toString and by getIdAsString.
         */
        public static final String CODEEXAME = "codeExame";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a fresh list on each call, in the fixed order codeExame then codeLectivo;
         * getIdAsString relies on this order for its output.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEEXAME);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * Shared definitions object. Creating it loads TableNotasExameIdFieldAttributes, whose static
     * block builds both definitions.
     */
    public static TableNotasExameIdFieldAttributes FieldAttributes = new TableNotasExameIdFieldAttributes();

    @Override
    public TableNotasExameIdFieldAttributes getDefinitions() {
        return TableNotasExameId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Binds the path builder to the enclosing bean; currentPath is the prefix that
            // attribute names are joined onto.
            super(TableNotasExameId.this, currentPath);
        }

        public String CODEEXAME() {
            return buildPath("codeExame");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Exists only so FK can create the inner Relations class, which needs an enclosing instance.
     */
    private static TableNotasExameId dummyObj = new TableNotasExameId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the builder start at this bean rather than under a parent relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNotasExameId> getDataSet() {
        return TableNotasExameId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNotasExameId> getDataSetInstance() {
        // Each call builds a new data set wired to the alratro session factory, the comma-joined
        // key names and the shared definitions.
        return new HibernateDataSet(TableNotasExameId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "CODEEXAME" also returns codeExame; an unknown name
        // yields null.
        if ("codeExame".equalsIgnoreCase(attributeName))
            return this.codeExame;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast, not converted, so passing a String for codeExame throws
        // ClassCastException; an unknown name changes nothing. Text input goes through
        // setAttributeFromString instead.
        if ("codeExame".equalsIgnoreCase(attributeName))
            this.codeExame = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily once under the class lock. Every later call returns the same list object,
        // so any change made to it is seen by all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, e.g. [a, b] gives "a,b"; an empty list gives
        // an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableNotasExameIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNotasExameId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed.
        return (TableNotasExameId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "relation.attr" go to the bean-path parser instead of a direct
        // lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, e.g. a codeLectivo of " A1 "
        // returns "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeExame;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public TableNotasExameId() {
    }

    public TableNotasExameId(Long codeExame, String codeLectivo) {
        this.codeExame = codeExame;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeExame() {
        return this.codeExame;
    }

    public TableNotasExameId setCodeExame(Long codeExame) {
        this.codeExame = codeExame;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TableNotasExameId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins each field's string form with ':' in Fields.values() order, e.g. codeExame 5 and
        // codeLectivo "A1" give "5:A1". A separator is added only once the buffer is non-empty, so
        // a null codeExame with codeLectivo "A1" gives "A1", not ":A1".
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
        // The hex part comes from the value-based hashCode below, so keys with equal fields print
        // the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEEXAME).append("='").append(getCodeExame()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableNotasExameId other) {
        // The compiler picks this overload only when the argument's static type is
        // TableNotasExameId. It compares the full toString text, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TableNotasExameId))
            return false;
        TableNotasExameId castOther = (TableNotasExameId) other;
        // Objects.equals treats two nulls as equal, so two keys with both parts unset compare
        // equal.
        return java.util.Objects.equals(this.codeExame, castOther.codeExame)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Combines the fields with 17 and 37, counting a null field as 0. With both fields null
        // the result is 37*17 = 629, then 37*629 = 23273.
        int result = 17;
        result = 37 * result + (this.codeExame == null ? 0 : this.codeExame.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the value. Any other text is trimmed and parsed, so " 42 " becomes
        // 42L, while whitespace-only or non-numeric text throws NumberFormatException.
        if ("codeExame".equalsIgnoreCase(attributeName))
            this.codeExame = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // codeLectivo keeps the text exactly as passed, untrimmed, and may be null or empty.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns whichever session the alratro factory treats as current; no transaction is
        // started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
