/*
 * Maps TableStatusGruposPr rows of the "alratro" session factory to a bean whose key and
 * description are both Strings, and exposes them to the generic data layer by attribute name. The
 * lowercase names in Fields are reused by the string-keyed accessors, the key list, the Relations
 * paths and toString. Renaming an attribute therefore means changing each of these and the
 * matching definition in TableStatusGruposPrFieldAttributes. getDataSetInstance ties the session
 * factory, the key name string and the shared FieldAttributes into a HibernateDataSet. The
 * single-entry key list is built lazily in a static field shared by all instances.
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
 * Bean with relations and attributes definitions for the table TableStatusGruposPr,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableStatusGruposPr extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableStatusGruposPr>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODESTATUSGRUPOPR = "codestatusgrupopr";
        public static final String DESCSTATUSGRUPOPR = "descstatusgrupopr";

        /**
         * Each call builds a new two-element list in declaration order, so callers get their own
         * copy to modify.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESTATUSGRUPOPR);
            _fields.add(DESCSTATUSGRUPOPR);
            return _fields;
        }
    }

    /**
     * Shared by all instances and every data set; initialising it also triggers the static block
     * of TableStatusGruposPrFieldAttributes that creates the two definitions.
     */
    public static TableStatusGruposPrFieldAttributes FieldAttributes = new TableStatusGruposPrFieldAttributes();

    @Override
    public TableStatusGruposPrFieldAttributes getDefinitions() {
        return TableStatusGruposPr.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableStatusGruposPr.this, currentPath);
        }

        public String CODESTATUSGRUPOPR() {
            return buildPath("codestatusgrupopr");
        }

        public String DESCSTATUSGRUPOPR() {
            return buildPath("descstatusgrupopr");
        }

    }

    /**
     * Exists only because the inner Relations class needs an enclosing instance; FK() uses it to
     * create Relations objects with a null starting path.
     */
    private static TableStatusGruposPr dummyObj = new TableStatusGruposPr();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableStatusGruposPr> getDataSet() {
        return TableStatusGruposPr.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableStatusGruposPr> getDataSetInstance() {
        // Creates a new data set each time, passing "codestatusgrupopr" as the key list string.
        return new HibernateDataSet(TableStatusGruposPr.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Lookup ignores case, so "CodeStatusGrupoPr" finds the key; an unmatched or dotted name
     * returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codestatusgrupopr".equalsIgnoreCase(attributeName))
            return this.codestatusgrupopr;
        if ("descstatusgrupopr".equalsIgnoreCase(attributeName))
            return this.descstatusgrupopr;
        return null;
    }

    /**
     * Both fields are Strings, so any non-String value throws ClassCastException; null clears the
     * field and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codestatusgrupopr".equalsIgnoreCase(attributeName))
            this.codestatusgrupopr = (String) attributeValue;
        if ("descstatusgrupopr".equalsIgnoreCase(attributeName))
            this.descstatusgrupopr = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The lock makes the one-time build safe under concurrent first calls; later calls return
        // the same stored list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESTATUSGRUPOPR);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas and no spaces; with one key the result is just
        // "codestatusgrupopr".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableStatusGruposPrFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableStatusGruposPr.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list has one name, so this is always false.
        return (TableStatusGruposPr.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is handed to the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", and any other value is rendered with toString and trimmed, e.g. " A1 "
        // gives "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codestatusgrupopr;
    private String descstatusgrupopr;
    private static java.util.List<String> pkFieldList;

    public TableStatusGruposPr() {
    }

    public String getCodestatusgrupopr() {
        return this.codestatusgrupopr;
    }

    public TableStatusGruposPr setCodestatusgrupopr(String codestatusgrupopr) {
        this.codestatusgrupopr = codestatusgrupopr;
        return this;
    }

    public String getDescstatusgrupopr() {
        return this.descstatusgrupopr;
    }

    public TableStatusGruposPr setDescstatusgrupopr(String descstatusgrupopr) {
        this.descstatusgrupopr = descstatusgrupopr;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders class name, "@", the hex hash code and each field as name='value'; a null field
        // appears as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESTATUSGRUPOPR).append("='").append(getCodestatusgrupopr()).append("' ");
        buffer.append(Fields.DESCSTATUSGRUPOPR).append("='").append(getDescstatusgrupopr()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableStatusGruposPr other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Both values are stored exactly as given, with no trimming and no null-for-empty
        // conversion, so "" stays "" instead of becoming null.
        if ("codestatusgrupopr".equalsIgnoreCase(attributeName))
            this.codestatusgrupopr = attributeValue;
        if ("descstatusgrupopr".equalsIgnoreCase(attributeName))
            this.descstatusgrupopr = attributeValue;
    }

    public Session getSession() {
        // Resolves the factory by name on every call and returns its current-context session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
