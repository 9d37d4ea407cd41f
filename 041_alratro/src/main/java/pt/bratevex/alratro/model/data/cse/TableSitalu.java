/*
 * Maps one row of TableSitalu to a bean with three attributes and exposes it by name to a generic
 * data layer. Callers read and write attributes through string names matched case-insensitively,
 * build criteria paths through the Relations that FK() returns, and get a HibernateDataSet built
 * from the alratro session factory, the primary-key list and the shared FieldAttributes. The key
 * list is built lazily once and shared by all instances. codeSitAlu is its only entry, so the key
 * is not composite.
 */
package pt.bratevex.alratro.model.data.cse;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableSitalu,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitalu extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitalu>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPUBLICO = "codePublico";
        public static final String CODESITALU = "codeSitAlu";
        public static final String DESCSITALU = "descSitAlu";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPUBLICO);
            _fields.add(CODESITALU);
            _fields.add(DESCSITALU);
            return _fields;
        }
    }

    /**
     * Single shared definitions object, returned by getDefinitions on every instance.
     */
    public static TableSitaluFieldAttributes FieldAttributes = new TableSitaluFieldAttributes();

    @Override
    public TableSitaluFieldAttributes getDefinitions() {
        return TableSitalu.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableSitalu.this, currentPath);
        }

        public String CODEPUBLICO() {
            return buildPath("codePublico");
        }

        public String CODESITALU() {
            return buildPath("codeSitAlu");
        }

        public String DESCSITALU() {
            return buildPath("descSitAlu");
        }

    }

    /**
     * Static instance whose only use is as the enclosing object that FK() needs to create the
     * inner Relations class.
     */
    private static TableSitalu dummyObj = new TableSitalu();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path starts paths at this table's root, and each call returns a new
        // Relations.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitalu> getDataSet() {
        return TableSitalu.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitalu> getDataSetInstance() {
        // Builds a new data set on every call instead of caching one. The key string comes from
        // getPKFieldListAsString, here "codeSitAlu".
        return new HibernateDataSet(TableSitalu.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared case-insensitively, so "CODESITALU" returns codeSitAlu. An unknown name
     * yields null, the same result as an attribute that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            return this.codePublico;
        if ("codeSitAlu".equalsIgnoreCase(attributeName))
            return this.codeSitAlu;
        if ("descSitAlu".equalsIgnoreCase(attributeName))
            return this.descSitAlu;
        return null;
    }

    /**
     * Each test runs on its own, but the three names differ, so at most one field is set. An
     * unknown name changes nothing, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = (String) attributeValue;
        if ("codeSitAlu".equalsIgnoreCase(attributeName))
            this.codeSitAlu = (Long) attributeValue;
        if ("descSitAlu".equalsIgnoreCase(attributeName))
            this.descSitAlu = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation builds the list once even when first calls run concurrently.
        // Callers receive the shared list itself.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITALU);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces. One entry gives "codeSitAlu"; two entries a
        // and b would give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitaluFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitalu.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, because the key list holds one name.
        return (TableSitalu.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" is passed to the base class path parser instead of being
        // looked up directly.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so "  abc " yields "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codePublico;
    private Long codeSitAlu;
    private String descSitAlu;
    private static java.util.List<String> pkFieldList;

    public TableSitalu() {
    }

    public String getCodePublico() {
        return this.codePublico;
    }

    public TableSitalu setCodePublico(String codePublico) {
        this.codePublico = codePublico;
        return this;
    }

    public Long getCodeSitAlu() {
        return this.codeSitAlu;
    }

    public TableSitalu setCodeSitAlu(Long codeSitAlu) {
        this.codeSitAlu = codeSitAlu;
        return this;
    }

    public String getDescSitAlu() {
        return this.descSitAlu;
    }

    public TableSitalu setDescSitAlu(String descSitAlu) {
        this.descSitAlu = descSitAlu;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Output looks like class@hex [codePublico='P1' codeSitAlu='3' descSitAlu='null' ], with
        // null fields printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPUBLICO).append("='").append(getCodePublico()).append("' ");
        buffer.append(Fields.CODESITALU).append("='").append(getCodeSitAlu()).append("' ");
        buffer.append(Fields.DESCSITALU).append("='").append(getDescSitAlu()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Takes a TableSitalu, so it overloads Object.equals and is chosen only when the argument's
     * static type is TableSitalu. It compares the whole toString text, hash code included, and a
     * null argument throws NullPointerException.
     */
    public boolean equals(TableSitalu other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codePublico".equalsIgnoreCase(attributeName))
            this.codePublico = attributeValue;
        // Null or empty text clears the field. Other text is trimmed and parsed, so " 42 " becomes
        // 42. Text of only spaces passes the empty check, and Long.valueOf then throws
        // NumberFormatException on the trimmed empty string.
        if ("codeSitAlu".equalsIgnoreCase(attributeName))
            this.codeSitAlu = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descSitAlu".equalsIgnoreCase(attributeName))
            this.descSitAlu = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory; no transaction
        // is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
