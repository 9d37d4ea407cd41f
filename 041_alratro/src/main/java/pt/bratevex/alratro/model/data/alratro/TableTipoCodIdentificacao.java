/*
 * Maps a table of the Hibernate session factory "alratro" to a bean with a Long key,
 * codeTipoCodId, and a String column, descTipoCodId. Callers can read and write these by name,
 * ignoring case, through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString.
 * The static FieldAttributes object carries the type and mandatory metadata. getDataSetInstance
 * hands that metadata, with the comma-joined key names, to a new HibernateDataSet. The key-name
 * list is built lazily once and shared by getPKFields, isCompositePK and getPKFieldListAsString.
 * FK returns a Relations helper that builds criteria paths to the two columns.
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
 * Bean with relations and attributes definitions for the table TableTipoCodIdentificacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoCodIdentificacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoCodIdentificacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOCODID = "codeTipoCodId";
        public static final String DESCTIPOCODID = "descTipoCodId";

        /**
         * Builds a new list on each call, in declaration order, so a caller that changes it does
         * not affect later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOCODID);
            _fields.add(DESCTIPOCODID);
            return _fields;
        }
    }

    /**
     * One shared instance, returned by getDefinitions for every bean and passed to each data set.
     * Creating it initializes the attributes class, whose static block fills in the definitions.
     */
    public static TableTipoCodIdentificacaoFieldAttributes FieldAttributes = new TableTipoCodIdentificacaoFieldAttributes();

    @Override
    public TableTipoCodIdentificacaoFieldAttributes getDefinitions() {
        return TableTipoCodIdentificacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath extends; FK passes null so that paths start at
         * this table.
         */
        public Relations(String currentPath) {
            super(TableTipoCodIdentificacao.this, currentPath);
        }

        public String CODETIPOCODID() {
            return buildPath("codeTipoCodId");
        }

        public String DESCTIPOCODID() {
            return buildPath("descTipoCodId");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this bean exists only to
     * provide one for the static FK method.
     */
    private static TableTipoCodIdentificacao dummyObj = new TableTipoCodIdentificacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoCodIdentificacao> getDataSet() {
        return TableTipoCodIdentificacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoCodIdentificacao> getDataSetInstance() {
        // Creates a fresh data set on every call, passing the key names joined by commas, here
        // "codeTipoCodId".
        return new HibernateDataSet(TableTipoCodIdentificacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match ignoring case, so "CODETIPOCODID" returns the code; any other name gives null
     * instead of an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipoCodId".equalsIgnoreCase(attributeName))
            return this.codeTipoCodId;
        if ("descTipoCodId".equalsIgnoreCase(attributeName))
            return this.descTipoCodId;
        return null;
    }

    /**
     * Unknown names are ignored. For a matched name, a value of the wrong type throws
     * ClassCastException, for example an Integer given for codeTipoCodId.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipoCodId".equalsIgnoreCase(attributeName))
            this.codeTipoCodId = (Long) attributeValue;
        if ("descTipoCodId".equalsIgnoreCase(attributeName))
            this.descTipoCodId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list only on the first call. The method is synchronized so that two
        // concurrent first calls cannot each build a list, and every later call returns the same
        // mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOCODID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces. With the one key here the result is
        // "codeTipoCodId"; an empty list would give "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoCodIdentificacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoCodIdentificacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the list holds more than one name. The list built here holds one, so this
        // stays false unless a caller adds to the shared list.
        return (TableTipoCodIdentificacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "a.b" goes to the inherited path parser instead of being looked up
        // among this bean's own fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", and other values are trimmed, so a description " ABC " comes back as
        // "ABC" and a code of 7 as "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoCodId;
    private String descTipoCodId;
    /**
     * Shared by all instances; it stays null until getPKFieldList is first called.
     */
    private static java.util.List<String> pkFieldList;

    public TableTipoCodIdentificacao() {
    }

    public Long getCodeTipoCodId() {
        return this.codeTipoCodId;
    }

    public TableTipoCodIdentificacao setCodeTipoCodId(Long codeTipoCodId) {
        this.codeTipoCodId = codeTipoCodId;
        return this;
    }

    public String getDescTipoCodId() {
        return this.descTipoCodId;
    }

    public TableTipoCodIdentificacao setDescTipoCodId(String descTipoCodId) {
        this.descTipoCodId = descTipoCodId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and the hex hashCode, then lists each field as name='value',
        // for example "[codeTipoCodId='5' descTipoCodId='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOCODID).append("='").append(getCodeTipoCodId()).append("' ");
        buffer.append(Fields.DESCTIPOCODID).append("='").append(getDescTipoCodId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the full toString text, so the hashCode part must match as well as both fields. A
     * null other throws NullPointerException.
     */
    public boolean equals(TableTipoCodIdentificacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the code. Other text is trimmed and parsed, so " 12 " gives 12, while
        // "   " trims to "" and, like non-numeric text, makes Long.valueOf throw
        // NumberFormatException.
        if ("codeTipoCodId".equalsIgnoreCase(attributeName))
            this.codeTipoCodId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored exactly as given, without trimming.
        if ("descTipoCodId".equalsIgnoreCase(attributeName))
            this.descTipoCodId = attributeValue;
    }

    public Session getSession() {
        // Returns the session that the "alratro" factory binds to the current context, not a newly
        // opened one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
