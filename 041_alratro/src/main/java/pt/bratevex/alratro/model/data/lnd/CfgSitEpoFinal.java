/*
 * Maps a table whose only attribute, and single-field primary key, is the Long codeSituacao, using
 * the alratro session factory. The bean offers a typed getter and a fluent setter, plus the
 * name-based access the data-set framework uses. In that access codeSituacao is matched
 * case-insensitively, and any other name is ignored on write or read as null. The lazily built
 * primary key list holds only that one name, so isCompositePK is false and the comma-joined key
 * string is just "codeSituacao". Relations adds no paths beyond those of its base class.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgSitEpoFinal,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgSitEpoFinal extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgSitEpoFinal>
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
         * The only attribute name, and also the only entry that getPKFieldList adds.
         */
        public static final String CODESITUACAO = "codeSituacao";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITUACAO);
            return _fields;
        }
    }

    public static CfgSitEpoFinalFieldAttributes FieldAttributes = new CfgSitEpoFinalFieldAttributes();

    @Override
    public CfgSitEpoFinalFieldAttributes getDefinitions() {
        return CfgSitEpoFinal.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgSitEpoFinal.this, currentPath);
        }

    }

    /**
     * The inner Relations class needs an enclosing instance, and this bean supplies one so the
     * static FK() can create it.
     */
    private static CfgSitEpoFinal dummyObj = new CfgSitEpoFinal();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgSitEpoFinal> getDataSet() {
        return CfgSitEpoFinal.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgSitEpoFinal> getDataSetInstance() {
        // Builds a new data set on each call; the key string passed here is the single name
        // "codeSituacao", with no commas.
        return new HibernateDataSet(CfgSitEpoFinal.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * The comparison is case-insensitive, so "CODESITUACAO" also returns the field; any other name
     * gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            return this.codeSituacao;
        return null;
    }

    /**
     * A value that is not a Long throws ClassCastException, and names other than codeSituacao are
     * ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is filled on the first call only and reused afterwards. The method is
        // synchronized so concurrent first calls cannot add the key name twice.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITUACAO);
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
        return CfgSitEpoFinalFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgSitEpoFinal.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgSitEpoFinal.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; a null value reads as the empty string and any
     * other value as its trimmed text.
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

    /**
     * Null until set; using Long keeps an unset key distinct from zero.
     */
    private Long codeSituacao;
    private static java.util.List<String> pkFieldList;

    public CfgSitEpoFinal() {
    }

    public Long getCodeSituacao() {
        return this.codeSituacao;
    }

    public CfgSitEpoFinal setCodeSituacao(Long codeSituacao) {
        this.codeSituacao = codeSituacao;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output is the class name, '@' and the hexadecimal hashCode, then the field, for
        // example codeSituacao='3'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITUACAO).append("='").append(getCodeSituacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CfgSitEpoFinal other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the key. Otherwise the trimmed text must parse as a Long, or
        // NumberFormatException is thrown.
        if ("codeSituacao".equalsIgnoreCase(attributeName))
            this.codeSituacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the alratro factory's current session; transactions are left to the caller.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
