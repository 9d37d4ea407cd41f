/*
 * Represents one row of TableJustificacao in the "alratro" Hibernate session factory, with a Long
 * key codeJustif and a String descjustif. Generic code reads and writes both columns by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, each matching
 * names case-insensitively. Primary-key names live in a lazily built static list, which
 * getDataSetInstance joins into a comma string and passes, with the session factory and the shared
 * FieldAttributes, to a new HibernateDataSet. FK() returns a Relations object, built on a static
 * dummy instance, whose methods turn attribute names into criteria paths.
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
 * Bean with relations and attributes definitions for the table TableJustificacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableJustificacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableJustificacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEJUSTIF = "codeJustif";
        public static final String DESCJUSTIF = "descjustif";

        /**
         * A new list is built on each call, in declaration order, so a caller that changes it
         * affects no other caller.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEJUSTIF);
            _fields.add(DESCJUSTIF);
            return _fields;
        }
    }

    /**
     * One shared object for all instances; getDefinitions and getDataSetInstance both hand out
     * this same reference.
     */
    public static TableJustificacaoFieldAttributes FieldAttributes = new TableJustificacaoFieldAttributes();

    @Override
    public TableJustificacaoFieldAttributes getDefinitions() {
        return TableJustificacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Each accessor below passes its attribute name to the inherited buildPath, which works
         * from the path given here.
         */
        public Relations(String currentPath) {
            super(TableJustificacao.this, currentPath);
        }

        public String CODEJUSTIF() {
            return buildPath("codeJustif");
        }

        public String DESCJUSTIF() {
            return buildPath("descjustif");
        }

    }

    /**
     * Serves as the enclosing instance that the inner Relations class requires, so FK() can be
     * static.
     */
    private static TableJustificacao dummyObj = new TableJustificacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path is the starting point for criteria built from this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableJustificacao> getDataSet() {
        return TableJustificacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableJustificacao> getDataSetInstance() {
        // A new data set is created on each call; the key string passed is "codeJustif", the
        // single PK name.
        return new HibernateDataSet(TableJustificacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unknown name gives null, the same result as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeJustif".equalsIgnoreCase(attributeName))
            return this.codeJustif;
        if ("descjustif".equalsIgnoreCase(attributeName))
            return this.descjustif;
        return null;
    }

    /**
     * Unknown names are ignored. Values are cast, so an Integer for codeJustif throws
     * ClassCastException; null is accepted for both fields.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeJustif".equalsIgnoreCase(attributeName))
            this.codeJustif = (Long) attributeValue;
        if ("descjustif".equalsIgnoreCase(attributeName))
            this.descjustif = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so two concurrent first calls cannot each create a list. Every caller gets
        // the same list, so changing it changes the key seen everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEJUSTIF);
        }
        return pkFieldList;
    }

    /**
     * Joins names with commas: one key gives "codeJustif", two keys a and b would give "a,b".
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

    /**
     * Null, because the definitions class returns null here too.
     */
    public String getDescriptionField() {
        return TableJustificacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableJustificacao.getPKFieldList();
    }

    /**
     * False here, as the key list holds only codeJustif.
     */
    public boolean isCompositePK() {
        return (TableJustificacao.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name such as "a.b" goes to the inherited bean-path parser; otherwise the inherited
     * getAttribute supplies the value, null becomes "" and anything else is its trimmed text. A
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

    private Long codeJustif;
    private String descjustif;
    /**
     * Cache for getPKFieldList; null until its first call.
     */
    private static java.util.List<String> pkFieldList;

    public TableJustificacao() {
    }

    public Long getCodeJustif() {
        return this.codeJustif;
    }

    /**
     * Returns this so setters can be chained.
     */
    public TableJustificacao setCodeJustif(Long codeJustif) {
        this.codeJustif = codeJustif;
        return this;
    }

    public String getDescjustif() {
        return this.descjustif;
    }

    public TableJustificacao setDescjustif(String descjustif) {
        this.descjustif = descjustif;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Class name and hex hashCode come first, then each field as name='value'; an unset field
        // prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEJUSTIF).append("='").append(getCodeJustif()).append("' ");
        buffer.append(Fields.DESCJUSTIF).append("='").append(getDescjustif()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, which include the hex hashCode, so that and both fields must match;
     * a null other throws NullPointerException. This overload applies only where the argument's
     * static type is TableJustificacao.
     */
    public boolean equals(TableJustificacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" gives null; other text is trimmed and parsed, so " 42 " becomes 42. Text of
        // only spaces trims to "" and, like non-numeric text, throws NumberFormatException.
        if ("codeJustif".equalsIgnoreCase(attributeName))
            this.codeJustif = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Stored exactly as given, without trimming.
        if ("descjustif".equalsIgnoreCase(attributeName))
            this.descjustif = attributeValue;
    }

    /**
     * Uses Hibernate's current session for the factory, so its lifetime follows the factory's
     * current-session setup.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
