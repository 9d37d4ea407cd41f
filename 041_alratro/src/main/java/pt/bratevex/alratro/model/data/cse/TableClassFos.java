/*
 * Maps one row of a table on the "alratro" Hibernate session factory: a Long key codeClassFos and
 * a String description descClassFos. Generic code reads and writes those fields by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, matching names without
 * regard to case, and reads them back as text through getAttributeAsString. The lazily built
 * primary-key list feeds getDataSetInstance, which wraps the class, the factory, the comma-joined
 * key names and the shared FieldAttributes into a new HibernateDataSet on each call. FK() hands
 * out Relations objects for building criteria paths.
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
 * Bean with relations and attributes definitions for the table TableClassFos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableClassFos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableClassFos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECLASSFOS = "codeClassFos";
        public static final String DESCCLASSFOS = "descClassFos";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECLASSFOS);
            _fields.add(DESCCLASSFOS);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions for every instance.
     */
    public static TableClassFosFieldAttributes FieldAttributes = new TableClassFosFieldAttributes();

    @Override
    public TableClassFosFieldAttributes getDefinitions() {
        return TableClassFos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableClassFos.this, currentPath);
        }

        public String CODECLASSFOS() {
            return buildPath("codeClassFos");
        }

        public String DESCCLASSFOS() {
            return buildPath("descClassFos");
        }

    }

    /**
     * Holds no data; it only serves as the enclosing instance that the inner Relations class needs
     * in FK().
     */
    private static TableClassFos dummyObj = new TableClassFos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call creates a new Relations bound to the shared dummyObj, with no current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableClassFos> getDataSet() {
        return TableClassFos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableClassFos> getDataSetInstance() {
        return new HibernateDataSet(TableClassFos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names, including null, fall through to null; equalsIgnoreCase does not throw on a
     * null argument.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeClassFos".equalsIgnoreCase(attributeName))
            return this.codeClassFos;
        if ("descClassFos".equalsIgnoreCase(attributeName))
            return this.descClassFos;
        return null;
    }

    /**
     * Each name check is independent and unknown names are ignored; a value for codeClassFos that
     * is not a Long throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeClassFos".equalsIgnoreCase(attributeName))
            this.codeClassFos = (Long) attributeValue;
        if ("descClassFos".equalsIgnoreCase(attributeName))
            this.descClassFos = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized, so concurrent first calls create and fill the list only once; later calls
        // return that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECLASSFOS);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas; with the single key here the result is "codeClassFos".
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

    public String getDescriptionField() {
        return TableClassFosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableClassFos.getPKFieldList();
    }

    /**
     * False here, since the list holds only codeClassFos.
     */
    public boolean isCompositePK() {
        return (TableClassFos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are handed to the inherited bean-path parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string and other values are trimmed, so a description "
        // Abc " reads back as "Abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeClassFos;
    private String descClassFos;
    private static java.util.List<String> pkFieldList;

    public TableClassFos() {
    }

    public Long getCodeClassFos() {
        return this.codeClassFos;
    }

    public TableClassFos setCodeClassFos(Long codeClassFos) {
        this.codeClassFos = codeClassFos;
        return this;
    }

    public String getDescClassFos() {
        return this.descClassFos;
    }

    public TableClassFos setDescClassFos(String descClassFos) {
        this.descClassFos = descClassFos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECLASSFOS).append("='").append(getCodeClassFos()).append("' ");
        buffer.append(Fields.DESCCLASSFOS).append("='").append(getDescClassFos()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableClassFos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the key; other text is trimmed and parsed, so " 12 " gives 12L, while
        // whitespace-only or non-numeric text makes Long.valueOf throw NumberFormatException.
        if ("codeClassFos".equalsIgnoreCase(attributeName))
            this.codeClassFos = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descClassFos".equalsIgnoreCase(attributeName))
            this.descClassFos = attributeValue;
    }

    /**
     * The bean keeps no session of its own; each call asks the "alratro" factory for its current
     * one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
