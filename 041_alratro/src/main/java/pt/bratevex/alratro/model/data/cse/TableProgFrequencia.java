/*
 * Maps one row whose single String column, codeprogfrequencia, is also its only primary-key field.
 * The value is reachable through typed accessors and through name-based get and set calls that
 * match the name without regard to case. Static helpers build a Hibernate-backed data set on the
 * "alratro" session factory and pass it the comma-joined key list and the shared attribute
 * definitions. Criteria paths start from FK(), which wraps a shared placeholder instance in a
 * Relations object with no parent path.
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
 * Bean with relations and attributes definitions for the table TableProgFrequencia,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableProgFrequencia extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableProgFrequencia>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPROGFREQUENCIA = "codeprogfrequencia";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPROGFREQUENCIA);
            return _fields;
        }
    }

    /**
     * Every instance shares this one object, and both getDefinitions and getDataSetInstance hand
     * it out, so a change made through one caller is seen class-wide.
     */
    public static TableProgFrequenciaFieldAttributes FieldAttributes = new TableProgFrequenciaFieldAttributes();

    @Override
    public TableProgFrequenciaFieldAttributes getDefinitions() {
        return TableProgFrequencia.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableProgFrequencia.this, currentPath);
        }

        public String CODEPROGFREQUENCIA() {
            return buildPath("codeprogfrequencia");
        }

    }

    /**
     * Serves only as the enclosing instance that the inner Relations class requires; FK() never
     * sets its field.
     */
    private static TableProgFrequencia dummyObj = new TableProgFrequencia();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path because this object is where a criteria path begins, not
        // a point reached through a relation.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableProgFrequencia> getDataSet() {
        return TableProgFrequencia.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableProgFrequencia> getDataSetInstance() {
        // A new data set is built on every call, and the key string it receives is
        // "codeprogfrequencia" because the key list holds one name.
        return new HibernateDataSet(TableProgFrequencia.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The match ignores case, so "CODEPROGFREQUENCIA" also returns the field, and any other
        // name yields null rather than an error.
        if ("codeprogfrequencia".equalsIgnoreCase(attributeName))
            return this.codeprogfrequencia;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored without error; a non-String value for this name throws
        // ClassCastException, while null clears the field.
        if ("codeprogfrequencia".equalsIgnoreCase(attributeName))
            this.codeprogfrequencia = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built on the first call, and the method is synchronized so that two
        // concurrent first calls cannot create two lists. Each call returns the same list object,
        // so a caller that modifies it changes the key definition for the whole class.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPROGFREQUENCIA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, so ["a","b"] would give "a,b"; with the
        // single key here the result has no comma.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableProgFrequenciaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableProgFrequencia.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false here, since the key list has exactly one entry.
        return (TableProgFrequencia.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null, because contains is called on it first. A dotted name
        // goes to the inherited path parser instead of the local lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value is trimmed, so "  X " reads
        // as "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeprogfrequencia;
    private static java.util.List<String> pkFieldList;

    public TableProgFrequencia() {
    }

    public String getCodeprogfrequencia() {
        return this.codeprogfrequencia;
    }

    public TableProgFrequencia setCodeprogfrequencia(String codeprogfrequencia) {
        this.codeprogfrequencia = codeprogfrequencia;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name and the hexadecimal hashCode, then the bracketed
        // column list, e.g. "...TableProgFrequencia@1b6d3586 [codeprogfrequencia='A1' ]"; a null
        // field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPROGFREQUENCIA).append("='").append(getCodeprogfrequencia()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableProgFrequencia other) {
        // Compares the whole toString text, hash-code prefix included, so a match needs equal
        // hashCode values as well as equal column text. The parameter has the concrete type, so
        // this overload does not replace equals(Object).
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The text is stored as given, untrimmed, because the field is itself a String.
        if ("codeprogfrequencia".equalsIgnoreCase(attributeName))
            this.codeprogfrequencia = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory instead of
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
