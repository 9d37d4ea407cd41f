/*
 * Maps one row of a two-column Hibernate table, a Long key codeHabilitCurso and a String
 * descHabilitCurso, onto a bean usable through typed getters and setters or by attribute name. The
 * name-based methods compare case-insensitively against the same literals that Fields declares.
 * Static members give a generic data layer the key list, a HibernateDataSet on the "alratro"
 * factory, the shared FieldAttributes and Relations for criteria paths. SESSION_FACTORY_NAME is
 * read by getDataSetInstance and getSession each time they run, so changing it affects both.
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
 * Bean with relations and attributes definitions for the table TableHabilitCurso,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableHabilitCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableHabilitCurso>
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
         * These constants drive the key list, values() and toString labels, while the
         * name-matching methods repeat the literals, so a rename has to change both.
         */
        public static final String CODEHABILITCURSO = "codeHabilitCurso";
        public static final String DESCHABILITCURSO = "descHabilitCurso";

        /**
         * Returns a fresh list per call in declaration order, [codeHabilitCurso,
         * descHabilitCurso], so changes by a caller do not persist.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEHABILITCURSO);
            _fields.add(DESCHABILITCURSO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and passed to each data set built by
     * getDataSetInstance.
     */
    public static TableHabilitCursoFieldAttributes FieldAttributes = new TableHabilitCursoFieldAttributes();

    @Override
    public TableHabilitCursoFieldAttributes getDefinitions() {
        return TableHabilitCurso.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * An inner class bound to an enclosing bean, which is why FK() uses dummyObj to create
         * one.
         */
        public Relations(String currentPath) {
            super(TableHabilitCurso.this, currentPath);
        }

        /**
         * Each accessor gives buildPath the same literal the name-matching methods use; keep them
         * identical to Fields.
         */
        public String CODEHABILITCURSO() {
            return buildPath("codeHabilitCurso");
        }

        public String DESCHABILITCURSO() {
            return buildPath("descHabilitCurso");
        }

    }

    /**
     * Built once at class initialisation, only to act as the enclosing instance for Relations
     * created by FK().
     */
    private static TableHabilitCurso dummyObj = new TableHabilitCurso();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path and creates a new Relations on every call.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableHabilitCurso> getDataSet() {
        return TableHabilitCurso.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableHabilitCurso> getDataSetInstance() {
        // A new data set per call, keyed by the comma-joined string "codeHabilitCurso", on the
        // factory looked up by SESSION_FACTORY_NAME at that moment.
        return new HibernateDataSet(TableHabilitCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "codehabilitcurso" works; any other name, including null, returns
     * null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeHabilitCurso".equalsIgnoreCase(attributeName))
            return this.codeHabilitCurso;
        if ("descHabilitCurso".equalsIgnoreCase(attributeName))
            return this.descHabilitCurso;
        return null;
    }

    /**
     * Casts to the field type, so an Integer for codeHabilitCurso throws ClassCastException; null
     * clears the field and an unknown name leaves both fields unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeHabilitCurso".equalsIgnoreCase(attributeName))
            this.codeHabilitCurso = (Long) attributeValue;
        if ("descHabilitCurso".equalsIgnoreCase(attributeName))
            this.descHabilitCurso = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the one-key list on the first call; synchronized so concurrent first calls cannot
        // both build it, and later calls return that same instance.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEHABILITCURSO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, so keys a and b would give "a,b"; here the
        // result is "codeHabilitCurso".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableHabilitCursoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableHabilitCurso.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only for more than one key; this table has one, so it returns false.
        return (TableHabilitCurso.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; a null name throws
        // NullPointerException at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "", other values are trimmed, so Long 9 gives "9" and "  abc "
        // gives "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeHabilitCurso;
    private String descHabilitCurso;
    /**
     * Shared by all instances and null until getPKFieldList fills it, so read it only through that
     * method.
     */
    private static java.util.List<String> pkFieldList;

    public TableHabilitCurso() {
    }

    public Long getCodeHabilitCurso() {
        return this.codeHabilitCurso;
    }

    public TableHabilitCurso setCodeHabilitCurso(Long codeHabilitCurso) {
        this.codeHabilitCurso = codeHabilitCurso;
        return this;
    }

    public String getDescHabilitCurso() {
        return this.descHabilitCurso;
    }

    public TableHabilitCurso setDescHabilitCurso(String descHabilitCurso) {
        this.descHabilitCurso = descHabilitCurso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives e.g. "pt.bratevex.alratro.model.data.csp.TableHabilitCurso@<hex>
        // [codeHabilitCurso='6' descHabilitCurso='null' ]"; null fields print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEHABILITCURSO).append("='").append(getCodeHabilitCurso()).append("' ");
        buffer.append(Fields.DESCHABILITCURSO).append("='").append(getDescHabilitCurso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableHabilitCurso other) {
        // The compared texts include the hex of hashCode(), so beans with equal fields can still
        // differ; as an overload of equals(Object) collections do not call it, and a null argument
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key; other text is trimmed and parsed, so " 30 " becomes 30, while
        // "  " or "3x" make Long.valueOf throw NumberFormatException. The description is stored
        // untrimmed.
        if ("codeHabilitCurso".equalsIgnoreCase(attributeName))
            this.codeHabilitCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descHabilitCurso".equalsIgnoreCase(attributeName))
            this.descHabilitCurso = attributeValue;
    }

    public Session getSession() {
        // Returns the current session bound by Hibernate's context configuration for the named
        // factory, rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
