/*
 * Maps a table of the Hibernate session factory "alratro" to a bean with a Long key, codeTipoId,
 * and a String column, descTipoId. Attribute access by name ignores case and goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. The static
 * FieldAttributes object provides the metadata that getDataSetInstance passes, with the
 * comma-joined key names, to each new HibernateDataSet. The primary key list is built lazily once
 * and shared. FK returns a Relations helper that builds criteria paths for both columns.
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
 * Bean with relations and attributes definitions for the table TableTiposId,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTiposId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTiposId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOID = "codeTipoId";
        public static final String DESCTIPOID = "descTipoId";

        /**
         * Returns a new list on each call, codeTipoId first and then descTipoId.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOID);
            _fields.add(DESCTIPOID);
            return _fields;
        }
    }

    /**
     * One shared metadata instance returned by getDefinitions. Constructing it initializes the
     * attributes class and runs its static block.
     */
    public static TableTiposIdFieldAttributes FieldAttributes = new TableTiposIdFieldAttributes();

    @Override
    public TableTiposIdFieldAttributes getDefinitions() {
        return TableTiposId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The path that buildPath extends; FK passes null so that paths start at this table.
         */
        public Relations(String currentPath) {
            super(TableTiposId.this, currentPath);
        }

        public String CODETIPOID() {
            return buildPath("codeTipoId");
        }

        public String DESCTIPOID() {
            return buildPath("descTipoId");
        }

    }

    /**
     * An instance kept only so that the static FK method can create the inner Relations class,
     * which needs an enclosing object.
     */
    private static TableTiposId dummyObj = new TableTiposId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTiposId> getDataSet() {
        return TableTiposId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTiposId> getDataSetInstance() {
        // Builds a new data set on each call, with "codeTipoId" as the key string.
        return new HibernateDataSet(TableTiposId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "codetipoid" returns the code; other names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            return this.codeTipoId;
        if ("descTipoId".equalsIgnoreCase(attributeName))
            return this.descTipoId;
        return null;
    }

    /**
     * An unrecognized name leaves the bean unchanged. A mismatched type, such as a String for
     * codeTipoId, throws ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            this.codeTipoId = (Long) attributeValue;
        if ("descTipoId".equalsIgnoreCase(attributeName))
            this.descTipoId = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created on the first call only, inside a synchronized method so that
        // concurrent callers get a single list, and that same mutable list is returned afterward.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces; the one key here gives "codeTipoId".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTiposIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTiposId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The list holds one name, so the result is false as long as no caller adds to the shared
        // list.
        return (TableTiposId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Names containing a dot are passed to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null gives "", and other values are trimmed, so code 42 gives "42".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoId;
    private String descTipoId;
    /**
     * Shared across all instances, and null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableTiposId() {
    }

    public Long getCodeTipoId() {
        return this.codeTipoId;
    }

    public TableTiposId setCodeTipoId(Long codeTipoId) {
        this.codeTipoId = codeTipoId;
        return this;
    }

    public String getDescTipoId() {
        return this.descTipoId;
    }

    public TableTiposId setDescTipoId(String descTipoId) {
        this.descTipoId = descTipoId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Builds text such as "...TableTiposId@<hex> [codeTipoId='4' descTipoId='x' ]", printing
        // "null" for unset fields.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOID).append("='").append(getCodeTipoId()).append("' ");
        buffer.append(Fields.DESCTIPOID).append("='").append(getDescTipoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * True only when the whole toString text matches, including the hex hashCode part. A null
     * other throws NullPointerException.
     */
    public boolean equals(TableTiposId other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" sets the code to null. Otherwise the text is trimmed and parsed, so " 9 "
        // gives 9, and blank or non-numeric text throws NumberFormatException.
        if ("codeTipoId".equalsIgnoreCase(attributeName))
            this.codeTipoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Kept exactly as passed, without trimming.
        if ("descTipoId".equalsIgnoreCase(attributeName))
            this.descTipoId = attributeValue;
    }

    public Session getSession() {
        // Returns the current contextual session of the "alratro" factory, not a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
