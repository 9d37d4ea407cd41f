/*
 * Models the two-part primary key of TableEntAmbito, the Long values codeEntidade and ambito, as a
 * bean that generic code reads and writes by attribute name. Fields.values() fixes the order of
 * the parts. The owner bean uses that order to build its key-name list and to join or split
 * colon-separated key strings, and getIdAsString joins the parts the same way. equals(Object) and
 * hashCode both derive from the two values, so separately built keys with the same numbers match
 * in hash-based collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TableEntAmbito},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEntAmbitoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEntAmbitoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEENTIDADE = "codeEntidade";
        public static final String AMBITO = "ambito";

        /**
         * Returns a new list on each call, in the fixed order codeEntidade then ambito. That order
         * decides which position in a colon-separated key string belongs to which part.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEENTIDADE);
            _fields.add(AMBITO);
            return _fields;
        }
    }

    public static TableEntAmbitoIdFieldAttributes FieldAttributes = new TableEntAmbitoIdFieldAttributes();

    @Override
    public TableEntAmbitoIdFieldAttributes getDefinitions() {
        return TableEntAmbitoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEntAmbitoId.this, currentPath);
        }

        public String CODEENTIDADE() {
            return buildPath("codeEntidade");
        }

        public String AMBITO() {
            return buildPath("ambito");
        }

    }

    /**
     * Enclosing instance for the static FK() method, since inner Relations objects need one.
     */
    private static TableEntAmbitoId dummyObj = new TableEntAmbitoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEntAmbitoId> getDataSet() {
        return TableEntAmbitoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEntAmbitoId> getDataSetInstance() {
        return new HibernateDataSet(TableEntAmbitoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match on the two key parts. Any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeEntidade".equalsIgnoreCase(attributeName))
            return this.codeEntidade;
        if ("ambito".equalsIgnoreCase(attributeName))
            return this.ambito;
        return null;
    }

    /**
     * The value must be a Long or null, and another type throws ClassCastException. Unknown names
     * are ignored without error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeEntidade".equalsIgnoreCase(attributeName))
            this.codeEntidade = (Long) attributeValue;
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list on the first call, under the class lock, and returns that same
        // instance on every later call.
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
        return TableEntAmbitoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEntAmbitoId.getPKFieldList();
    }

    /**
     * True only when the shared list holds more than one name.
     */
    public boolean isCompositePK() {
        return (TableEntAmbitoId.getPKFieldList().size() > 1);
    }

    /**
     * A null name throws NullPointerException. Dotted names go to the inherited path parser, while
     * other values are trimmed and null becomes an empty string.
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

    private Long codeEntidade;
    private Long ambito;
    private static java.util.List<String> pkFieldList;

    public TableEntAmbitoId() {
    }

    public TableEntAmbitoId(Long codeEntidade, Long ambito) {
        this.codeEntidade = codeEntidade;
        this.ambito = ambito;
    }

    public Long getCodeEntidade() {
        return this.codeEntidade;
    }

    public TableEntAmbitoId setCodeEntidade(Long codeEntidade) {
        this.codeEntidade = codeEntidade;
        return this;
    }

    public Long getAmbito() {
        return this.ambito;
    }

    public TableEntAmbitoId setAmbito(Long ambito) {
        this.ambito = ambito;
        return this;
    }

    /**
     * Joins the parts in Fields order, adding a colon only after text already exists: 5 and 2 give
     * 5:2, but a null codeEntidade with ambito 2 gives just 2.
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
        // hashCode is overridden from the two values, so this text depends only on the class and
        // the key values, for example ending in [codeEntidade='5' ambito='2' ].
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEENTIDADE).append("='").append(getCodeEntidade()).append("' ");
        buffer.append(Fields.AMBITO).append("='").append(getAmbito()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen only when the argument is statically a TableEntAmbitoId. It compares the toString
     * texts, which hold the class name, the value-based hash and both parts, and a null argument
     * throws NullPointerException.
     */
    public boolean equals(TableEntAmbitoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TableEntAmbitoId))
            return false;
        TableEntAmbitoId castOther = (TableEntAmbitoId) other;
        // Objects.equals treats two nulls as equal, so keys missing the same part still match.
        return java.util.Objects.equals(this.codeEntidade, castOther.codeEntidade)
            && java.util.Objects.equals(this.ambito, castOther.ambito);
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and multiplies by 37 per part, counting null as 0. For 5 and 2 this gives
        // 37*17+5=634, then 37*634+2=23460. Equal keys always produce equal hashes, as equals
        // requires.
        int result = 17;
        result = 37 * result + (this.codeEntidade == null ? 0 : this.codeEntidade.hashCode());
        result = 37 * result + (this.ambito == null ? 0 : this.ambito.hashCode());
        return result;
    }

    /**
     * Null or empty text sets the part to null. Other text is trimmed and parsed, so " 42 " gives
     * 42, while whitespace-only or non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeEntidade".equalsIgnoreCase(attributeName))
            this.codeEntidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("ambito".equalsIgnoreCase(attributeName))
            this.ambito = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
