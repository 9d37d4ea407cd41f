/*
 * Wraps the single Long numberAgrupamento that forms the key of Agrupamento and gives name-based
 * access to it. Names passed to getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString are matched case-insensitively, while Fields and
 * AgrupamentoIdFieldAttributes supply the canonical name and its metadata. Relations builds
 * criteria path strings, and getDataSetInstance pairs the class with the alratro session factory.
 * equals(Object) and hashCode both rest only on numberAgrupamento, so two ids with the same number
 * behave as one key.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link Agrupamento},
 * hibernate sessionFactory alratro.
 *
 **/
public class AgrupamentoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AgrupamentoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERAGRUPAMENTO = "numberAgrupamento";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERAGRUPAMENTO);
            return _fields;
        }
    }

    /**
     * A single object shared by every instance; getDefinitions returns it and getDataSetInstance
     * passes it on.
     */
    public static AgrupamentoIdFieldAttributes FieldAttributes = new AgrupamentoIdFieldAttributes();

    @Override
    public AgrupamentoIdFieldAttributes getDefinitions() {
        return AgrupamentoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing AgrupamentoId, which FK supplies
         * through dummyObj.
         */
        public Relations(String currentPath) {
            super(AgrupamentoId.this, currentPath);
        }

        public String NUMBERAGRUPAMENTO() {
            return buildPath("numberAgrupamento");
        }

    }

    /**
     * Used by FK as the enclosing instance for Relations, since a static method has none of its
     * own. Its key stays null.
     */
    private static AgrupamentoId dummyObj = new AgrupamentoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AgrupamentoId> getDataSet() {
        return AgrupamentoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AgrupamentoId> getDataSetInstance() {
        // Builds a new data set on every call. It looks up the alratro factory by name and passes
        // the comma-joined key names and the shared FieldAttributes.
        return new HibernateDataSet(AgrupamentoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("numberAgrupamento".equalsIgnoreCase(attributeName))
            return this.numberAgrupamento;
        return null;
    }

    /**
     * A value that is not a Long throws ClassCastException, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("numberAgrupamento".equalsIgnoreCase(attributeName))
            this.numberAgrupamento = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily on the first call; synchronized stops two threads from each creating a
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, e.g. [a, b] becomes "a,b", and a single name gives that
        // name alone.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AgrupamentoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AgrupamentoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AgrupamentoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser. Plain names read the value, with null
        // turned into an empty string and any other value trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long numberAgrupamento;
    private static java.util.List<String> pkFieldList;

    public AgrupamentoId() {
    }

    public AgrupamentoId(Long numberAgrupamento) {
        this.numberAgrupamento = numberAgrupamento;
    }

    public Long getNumberAgrupamento() {
        return this.numberAgrupamento;
    }

    public AgrupamentoId setNumberAgrupamento(Long numberAgrupamento) {
        this.numberAgrupamento = numberAgrupamento;
        return this;
    }

    /**
     * Joins the value of each name in Fields.values() with ':'. With one field this is just the
     * number, e.g. 42 gives "42", and a null number gives an empty string.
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
        buffer.append(Fields.NUMBERAGRUPAMENTO).append("='").append(getNumberAgrupamento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override. It compares toString output, which holds the class
     * name, the hashCode and the value, so two ids of the same class with the same number compare
     * equal. A null argument throws NullPointerException.
     */
    public boolean equals(AgrupamentoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AgrupamentoId))
            return false;
        AgrupamentoId castOther = (AgrupamentoId) other;
        // Objects.equals treats two null numbers as equal.
        return java.util.Objects.equals(this.numberAgrupamento, castOther.numberAgrupamento);
    }

    @Override
    public int hashCode() {
        // Example: number 5 gives 37*17+5 = 634, and a null number gives 629, so equal ids hash
        // alike.
        int result = 17;
        result = 37 * result + (this.numberAgrupamento == null ? 0 : this.numberAgrupamento.hashCode());
        return result;
    }

    /**
     * Null or "" clears the number, and other text is trimmed and parsed, so " 7 " gives 7.
     * Whitespace-only or non-digit text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("numberAgrupamento".equalsIgnoreCase(attributeName))
            this.numberAgrupamento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
