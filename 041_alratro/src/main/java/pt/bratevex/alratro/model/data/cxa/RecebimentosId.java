/*
 * Composite primary key of Recebimentos, made of two Long numbers, numberConta and
 * numberRecebimento, plus the name-based accessors the data-set framework calls. Attributes are
 * read and written by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Fields.values() fixes the order that getIdAsString uses to build a
 * colon-joined key string. equals and hashCode depend only on the two numbers, so equal keys match
 * in hash-based collections. Static helpers create data sets and sessions from the alratro session
 * factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Recebimentos},
 * hibernate sessionFactory alratro.
 *
 **/
public class RecebimentosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<RecebimentosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String NUMBERCONTA = "numberConta";
        public static final String NUMBERRECEBIMENTO = "numberRecebimento";

        /**
         * Returns a fresh list on each call, in the fixed order numberConta then
         * numberRecebimento. getIdAsString relies on this order, so reordering changes every id
         * string it produces.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(NUMBERCONTA);
            _fields.add(NUMBERRECEBIMENTO);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by all instances and returned by getDefinitions.
     */
    public static RecebimentosIdFieldAttributes FieldAttributes = new RecebimentosIdFieldAttributes();

    @Override
    public RecebimentosIdFieldAttributes getDefinitions() {
        return RecebimentosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(RecebimentosId.this, currentPath);
        }

        public String NUMBERCONTA() {
            return buildPath("numberConta");
        }

        public String NUMBERRECEBIMENTO() {
            return buildPath("numberRecebimento");
        }

    }

    /**
     * Exists only so FK() has an enclosing instance: Relations is an inner class and cannot be
     * constructed without one.
     */
    private static RecebimentosId dummyObj = new RecebimentosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path makes the returned Relations start at the root of a criteria path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<RecebimentosId> getDataSet() {
        return RecebimentosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<RecebimentosId> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, bound to the alratro session factory and
        // given the comma-joined key names from getPKFieldListAsString.
        return new HibernateDataSet(RecebimentosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, and an unknown name yields null rather than an exception.
        if ("numberConta".equalsIgnoreCase(attributeName))
            return this.numberConta;
        if ("numberRecebimento".equalsIgnoreCase(attributeName))
            return this.numberRecebimento;
        return null;
    }

    /**
     * Each branch is a separate if, matched ignoring case. An unknown name changes nothing, and a
     * value that is not a Long fails the cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = (Long) attributeValue;
        if ("numberRecebimento".equalsIgnoreCase(attributeName))
            this.numberRecebimento = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily, under the class lock, so concurrent first calls share one
        // list. The list itself is returned, so a caller that changes it changes it for every
        // later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas: names a and b give "a,b", and an empty list gives an
        // empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return RecebimentosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return RecebimentosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is registered in getPKFieldList.
        return (RecebimentosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is handed to the inherited bean-path parser. Otherwise a null value
        // becomes "" and any other value becomes its trimmed toString().
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long numberConta;
    private Long numberRecebimento;
    private static java.util.List<String> pkFieldList;

    public RecebimentosId() {
    }

    public RecebimentosId(Long numberConta, Long numberRecebimento) {
        this.numberConta = numberConta;
        this.numberRecebimento = numberRecebimento;
    }

    public Long getNumberConta() {
        return this.numberConta;
    }

    public RecebimentosId setNumberConta(Long numberConta) {
        this.numberConta = numberConta;
        return this;
    }

    public Long getNumberRecebimento() {
        return this.numberRecebimento;
    }

    public RecebimentosId setNumberRecebimento(Long numberRecebimento) {
        this.numberRecebimento = numberRecebimento;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts with ':' in Fields.values() order, numberConta part first. A part that
        // getAttributeAsString renders empty leaves a blank slot, but the separator is still
        // written.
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
        // The prefix is the overridden hashCode below in hex, so two equal keys print the same
        // prefix.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.NUMBERCONTA).append("='").append(getNumberConta()).append("' ");
        buffer.append(Fields.NUMBERRECEBIMENTO).append("='").append(getNumberRecebimento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(RecebimentosId other) {
        // Chosen over equals(Object) when the argument's static type is RecebimentosId. It
        // compares toString() text, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof RecebimentosId))
            return false;
        RecebimentosId castOther = (RecebimentosId) other;
        // Objects.equals treats two nulls as equal, so keys with the same missing parts compare
        // equal.
        return java.util.Objects.equals(this.numberConta, castOther.numberConta)
            && java.util.Objects.equals(this.numberRecebimento, castOther.numberRecebimento);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 combination with a null number counted as 0. For numberConta 1 and
        // numberRecebimento 2: 37*17+1 = 630, then 37*630+2 = 23312.
        int result = 17;
        result = 37 * result + (this.numberConta == null ? 0 : this.numberConta.hashCode());
        result = 37 * result + (this.numberRecebimento == null ? 0 : this.numberRecebimento.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null or an exactly empty string clears the number; other text is trimmed and parsed with
        // Long.valueOf. Non-numeric text such as "abc" throws NumberFormatException, and so does a
        // string of spaces, since it is not treated as empty and trims to "".
        if ("numberConta".equalsIgnoreCase(attributeName))
            this.numberConta = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberRecebimento".equalsIgnoreCase(attributeName))
            this.numberRecebimento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory; no transaction
        // is opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
