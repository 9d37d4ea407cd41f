/*
 * Maps one row of a two-column Hibernate table, a Long key codeClassQual and a String
 * descClassQual, onto a bean that can be read and written through typed getters and setters or by
 * attribute name. Name-based access matches names case-insensitively against the same two strings
 * that Fields lists. The static side supplies what a generic data layer needs: the primary-key
 * list, a HibernateDataSet on the "alratro" session factory, the shared attribute definitions and
 * Relations objects for criteria paths. SESSION_FACTORY_NAME is read by both getDataSetInstance
 * and getSession at call time, so changing it redirects both.
 */
package pt.bratevex.alratro.model.data.csp;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableClassQual,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassQual extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassQual>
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
         * These constants drive the key list, values() and the toString labels, while the
         * name-matching methods repeat the same literals, so a rename has to change both places.
         */
        public static final String CODECLASSQUAL = "codeClassQual";
        public static final String DESCCLASSQUAL = "descClassQual";

        /**
         * Builds a fresh list on each call, in declaration order, so callers get [codeClassQual,
         * descClassQual] and can modify it without affecting later calls.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECLASSQUAL);
            _fields.add(DESCCLASSQUAL);
            return _fields;
        }
    }

    /**
     * A single definitions object shared by every instance and handed to each data set built by
     * getDataSetInstance; getDefinitions returns this same reference.
     */
    public static TableClassQualFieldAttributes FieldAttributes = new TableClassQualFieldAttributes();

    @Override
    public TableClassQualFieldAttributes getDefinitions() {
        return TableClassQual.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class bound to an enclosing bean, which is why the static FK()
         * needs dummyObj to create one.
         */
        public Relations(String currentPath) {
            super(TableClassQual.this, currentPath);
        }

        /**
         * Each accessor passes to buildPath the same literal used by the name-matching methods, so
         * these strings must stay in step with Fields.
         */
        public String CODECLASSQUAL() {
            return buildPath("codeClassQual");
        }

        public String DESCCLASSQUAL() {
            return buildPath("descClassQual");
        }

    }

    /**
     * Created once when the class initialises, only to serve as the enclosing instance that the
     * static FK() needs.
     */
    private static TableClassQual dummyObj = new TableClassQual();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path; every call creates a new Relations, all sharing dummyObj as
        // their enclosing bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassQual> getDataSet() {
        return TableClassQual.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassQual> getDataSetInstance() {
        // A new data set is built per call; the key argument is the comma-joined key string, here
        // just "codeClassQual", and the factory is looked up by SESSION_FACTORY_NAME each time.
        return new HibernateDataSet(TableClassQual.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Name matching ignores case, so "CODECLASSQUAL" also works; any other name, including null,
     * falls through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeClassQual".equalsIgnoreCase(attributeName))
            return this.codeClassQual;
        if ("descClassQual".equalsIgnoreCase(attributeName))
            return this.descClassQual;
        return null;
    }

    /**
     * Casts the value to the field's type, so an Integer for codeClassQual throws
     * ClassCastException; null clears the field and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeClassQual".equalsIgnoreCase(attributeName))
            this.codeClassQual = (Long) attributeValue;
        if ("descClassQual".equalsIgnoreCase(attributeName))
            this.descClassQual = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the single-entry key list on the first call only; synchronized so concurrent
        // first calls cannot both build it, and later calls get the same list instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECLASSQUAL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, so keys a and b would give "a,b"; with the
        // one key here the result is "codeClassQual".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableClassQualFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassQual.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only with more than one key name, so with the single key here it returns false.
        return (TableClassQual.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "" rather than null, and any other value is trimmed, so "  abc  "
        // comes back as "abc" and Long 7 as "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeClassQual;
    private String descClassQual;
    /**
     * Shared by all instances and null until getPKFieldList first fills it, so read it only
     * through that method.
     */
    private static java.util.List<String> pkFieldList;

    public TableClassQual() {
    }

    public Long getCodeClassQual() {
        return this.codeClassQual;
    }

    public TableClassQual setCodeClassQual(Long codeClassQual) {
        this.codeClassQual = codeClassQual;
        return this;
    }

    public String getDescClassQual() {
        return this.descClassQual;
    }

    public TableClassQual setDescClassQual(String descClassQual) {
        this.descClassQual = descClassQual;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives e.g. "pt.bratevex.alratro.model.data.csp.TableClassQual@<hex> [codeClassQual='5'
        // descClassQual='null' ]"; null fields print as the text null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECLASSQUAL).append("='").append(getCodeClassQual()).append("' ");
        buffer.append(Fields.DESCCLASSQUAL).append("='").append(getDescClassQual()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableClassQual other) {
        // Compares toString texts, which include the hex of hashCode(), so equal field values
        // alone do not suffice; as an overload of equals(Object) it is not what collections call,
        // and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key; other text is trimmed and parsed, so " 42 " becomes 42, while
        // text such as "x" or "  " makes Long.valueOf throw NumberFormatException. The description
        // is stored untrimmed.
        if ("codeClassQual".equalsIgnoreCase(attributeName))
            this.codeClassQual = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descClassQual".equalsIgnoreCase(attributeName))
            this.descClassQual = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session under Hibernate's configured context instead of
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
