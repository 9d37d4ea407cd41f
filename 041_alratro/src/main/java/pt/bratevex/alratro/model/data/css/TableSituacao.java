/*
 * Maps TableSituacao rows of the "alratro" session factory to a bean with a Long code and a String
 * description, and gives the generic data layer name-based access to both. The attribute names in
 * Fields drive the string-keyed getters and setters, the primary-key list and toString. Relations
 * builds criteria paths from the same names. getDataSetInstance hands a HibernateDataSet the
 * session factory, the comma-joined key names and the shared FieldAttributes definitions. The key
 * list is a lazily built static shared by every instance.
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
 * Bean with relations and attributes definitions for the table TableSituacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSituacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSituacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESITUACAO = "codeSituacao";
        public static final String DESCSITUACAO = "descSituacao";

        /**
         * Returns a new list on each call, holding the two names in declaration order, so a caller
         * can modify it without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITUACAO);
            _fields.add(DESCSITUACAO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every instance and passed to every data set; creating it
     * here initialises TableSituacaoFieldAttributes, whose static block fills in the definitions
     * it holds.
     */
    public static TableSituacaoFieldAttributes FieldAttributes = new TableSituacaoFieldAttributes();

    @Override
    public TableSituacaoFieldAttributes getDefinitions() {
        return TableSituacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSituacao.this, currentPath);
        }

        public String CODESITUACAO() {
            return buildPath("codeSituacao");
        }

        public String DESCSITUACAO() {
            return buildPath("descSituacao");
        }

    }

    /**
     * Relations is a non-static inner class and needs an enclosing instance; this otherwise empty
     * bean exists only to supply one in FK(), which starts with a null current path.
     */
    private static TableSituacao dummyObj = new TableSituacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSituacao> getDataSet() {
        return TableSituacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSituacao> getDataSetInstance() {
        // A new data set is built on each call; the key argument comes from getPKFieldListAsString
        // and is "codeSituacao" here.
        return new HibernateDataSet(TableSituacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODESITUACAO" and "codesituacao" both return the code;
     * any other name, including a dotted path, yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            return this.codeSituacao;
        if ("descSituacao".equalsIgnoreCase(attributeName))
            return this.descSituacao;
        return null;
    }

    /**
     * Values are cast to the field's type, so passing anything but a Long for the code throws
     * ClassCastException; a null value clears the field and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = (Long) attributeValue;
        if ("descSituacao".equalsIgnoreCase(attributeName))
            this.descSituacao = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once; every later call
        // returns that same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITUACAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces; with the single key here the loop writes only
        // "codeSituacao" and never a comma.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSituacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSituacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false for this bean, since the key list holds exactly one name.
        return (TableSituacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null name throws NullPointerException at
        // this check.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes the empty string and others are trimmed, so a description "  abc
        // " is returned as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeSituacao;
    private String descSituacao;
    private static java.util.List<String> pkFieldList;

    public TableSituacao() {
    }

    public Long getCodeSituacao() {
        return this.codeSituacao;
    }

    public TableSituacao setCodeSituacao(Long codeSituacao) {
        this.codeSituacao = codeSituacao;
        return this;
    }

    public String getDescSituacao() {
        return this.descSituacao;
    }

    public TableSituacao setDescSituacao(String descSituacao) {
        this.descSituacao = descSituacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hash code in hex, then each field as name='value',
        // e.g. [codeSituacao='5' descSituacao='null' ]; null fields print as the word null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITUACAO).append("='").append(getCodeSituacao()).append("' ");
        buffer.append(Fields.DESCSITUACAO).append("='").append(getDescSituacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSituacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descSituacao".equalsIgnoreCase(attributeName))
            this.descSituacao = attributeValue;
    }

    public Session getSession() {
        // Looks the factory up by name on each call and returns the session it binds to the
        // current context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
