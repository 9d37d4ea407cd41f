/*
 * Maps one table row to a Hibernate-backed bean with a Long codeTipoRemun, the only primary key,
 * and a String descTipoRemun. Attributes can be read or written by name, ignoring case, as typed
 * objects or as strings parsed here, so generic data-set code can fill and display the bean.
 * Static helpers publish the key list, build a HibernateDataSet on the "alratro" session factory
 * and create Relations for criteria paths. Metadata comes from one shared
 * TableTipoRemunFieldAttributes instance.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableTipoRemun,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipoRemun extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipoRemun>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPOREMUN = "codeTipoRemun";
        public static final String DESCTIPOREMUN = "descTipoRemun";

        /**
         * A new list on every call, in declaration order, so callers can modify it without side
         * effects.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPOREMUN);
            _fields.add(DESCTIPOREMUN);
            return _fields;
        }
    }

    /**
     * Single shared instance, returned by getDefinitions() and passed into every data set built by
     * getDataSetInstance().
     */
    public static TableTipoRemunFieldAttributes FieldAttributes = new TableTipoRemunFieldAttributes();

    @Override
    public TableTipoRemunFieldAttributes getDefinitions() {
        return TableTipoRemun.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipoRemun.this, currentPath);
        }

        /**
         * Passes the attribute name to buildPath, which adds it to the path held by this
         * Relations.
         */
        public String CODETIPOREMUN() {
            return buildPath("codeTipoRemun");
        }

        public String DESCTIPOREMUN() {
            return buildPath("descTipoRemun");
        }

    }

    /**
     * Acts only as the outer instance that the inner Relations class needs when FK() runs in a
     * static context.
     */
    private static TableTipoRemun dummyObj = new TableTipoRemun();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipoRemun> getDataSet() {
        return TableTipoRemun.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipoRemun> getDataSetInstance() {
        // Builds a new data set per call from the entity class, the "alratro" factory, the key
        // string "codeTipoRemun" and the shared definitions.
        return new HibernateDataSet(TableTipoRemun.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Lookup ignores case; an unknown name returns null, the same as an unset value.
        if ("codeTipoRemun".equalsIgnoreCase(attributeName))
            return this.codeTipoRemun;
        if ("descTipoRemun".equalsIgnoreCase(attributeName))
            return this.descTipoRemun;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unmatched names are ignored; a value of the wrong type, such as a String for
        // codeTipoRemun, throws ClassCastException.
        if ("codeTipoRemun".equalsIgnoreCase(attributeName))
            this.codeTipoRemun = (Long) attributeValue;
        if ("descTipoRemun".equalsIgnoreCase(attributeName))
            this.descTipoRemun = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock, then shared; it contains only "codeTipoRemun".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPOREMUN);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins key names without spaces, so the single key yields "codeTipoRemun".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipoRemunFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipoRemun.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key exists, so this returns false.
        return (TableTipoRemun.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved through the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, e.g. codeTipoRemun 12 gives "12".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipoRemun;
    private String descTipoRemun;
    private static java.util.List<String> pkFieldList;

    public TableTipoRemun() {
    }

    public Long getCodeTipoRemun() {
        return this.codeTipoRemun;
    }

    /**
     * Returns this so calls can be chained.
     */
    public TableTipoRemun setCodeTipoRemun(Long codeTipoRemun) {
        this.codeTipoRemun = codeTipoRemun;
        return this;
    }

    public String getDescTipoRemun() {
        return this.descTipoRemun;
    }

    public TableTipoRemun setDescTipoRemun(String descTipoRemun) {
        this.descTipoRemun = descTipoRemun;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Writes the class name, @, hashCode() in hex and then each field as name='value', where
        // null prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPOREMUN).append("='").append(getCodeTipoRemun()).append("' ");
        buffer.append(Fields.DESCTIPOREMUN).append("='").append(getDescTipoRemun()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipoRemun other) {
        // True only when both toString() texts are identical, including hashCode(); a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeTipoRemun".equalsIgnoreCase(attributeName))
            this.codeTipoRemun = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipoRemun".equalsIgnoreCase(attributeName))
            this.descTipoRemun = attributeValue;
    }

    public Session getSession() {
        // Delegates to getCurrentSession() of the "alratro" factory, whose context setup decides
        // the session returned.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
