/*
 * Maps TableTemas rows of the "alratro" session factory to a bean with a Long code and a String
 * description, reachable from the generic data layer by attribute name. The names in Fields are
 * repeated in the string-keyed getters and setters, the lazily built static key list, the
 * Relations path methods and toString. getDataSetInstance combines the session factory, the joined
 * key names and the shared FieldAttributes into a HibernateDataSet.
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
 * Bean with relations and attributes definitions for the table TableTemas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTemas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTemas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETEMA = "codeTema";
        public static final String DESCTEMA = "descTema";

        /**
         * A new list of the two names, in declaration order, is returned on every call.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETEMA);
            _fields.add(DESCTEMA);
            return _fields;
        }
    }

    /**
     * Shared by every instance and data set; its creation initialises TableTemasFieldAttributes,
     * whose static block defines both attributes.
     */
    public static TableTemasFieldAttributes FieldAttributes = new TableTemasFieldAttributes();

    @Override
    public TableTemasFieldAttributes getDefinitions() {
        return TableTemas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTemas.this, currentPath);
        }

        public String CODETEMA() {
            return buildPath("codeTema");
        }

        public String DESCTEMA() {
            return buildPath("descTema");
        }

    }

    /**
     * Needed only as the enclosing instance for the inner Relations class; FK() creates each
     * Relations from it with a null current path.
     */
    private static TableTemas dummyObj = new TableTemas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTemas> getDataSet() {
        return TableTemas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTemas> getDataSetInstance() {
        // Returns a new data set on each call, keyed by "codeTema".
        return new HibernateDataSet(TableTemas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match regardless of case, so "CODETEMA" returns the code; other names, dotted ones
     * included, give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTema".equalsIgnoreCase(attributeName))
            return this.codeTema;
        if ("descTema".equalsIgnoreCase(attributeName))
            return this.descTema;
        return null;
    }

    /**
     * The code value is cast to Long and the description to String, so a wrongly typed value
     * throws ClassCastException; unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTema".equalsIgnoreCase(attributeName))
            this.codeTema = (Long) attributeValue;
        if ("descTema".equalsIgnoreCase(attributeName))
            this.descTema = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then returned as the same list on every call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETEMA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With one key the loop writes "codeTema" and never reaches the comma branch.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTemasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTemas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Always false, since only one key name is listed.
        return (TableTemas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Paths containing a dot are delegated to the inherited parser; a null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", other values are stringified and trimmed, e.g. " x " gives "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTema;
    private String descTema;
    private static java.util.List<String> pkFieldList;

    public TableTemas() {
    }

    public Long getCodeTema() {
        return this.codeTema;
    }

    public TableTemas setCodeTema(Long codeTema) {
        this.codeTema = codeTema;
        return this;
    }

    public String getDescTema() {
        return this.descTema;
    }

    public TableTemas setDescTema(String descTema) {
        this.descTema = descTema;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name, "@", the hex hash code, then codeTema='…' and descTema='…',
        // printing null fields as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETEMA).append("='").append(getCodeTema()).append("' ");
        buffer.append(Fields.DESCTEMA).append("='").append(getDescTema()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTemas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTema".equalsIgnoreCase(attributeName))
            this.codeTema = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTema".equalsIgnoreCase(attributeName))
            this.descTema = attributeValue;
    }

    public Session getSession() {
        // Resolves the named factory on each call and returns the session bound to its current
        // context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
