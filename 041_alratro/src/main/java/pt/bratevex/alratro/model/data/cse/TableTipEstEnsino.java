/*
 * Maps the TableTipEstEnsino table of the alratro Hibernate session factory to a bean with a Long
 * code and a String description. It also provides the by-name attribute access that its framework
 * uses. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match attribute
 * names ignoring case, while the static FieldAttributes object carries the type and mandatory
 * metadata. getDataSetInstance combines the session factory, the comma-joined primary key list and
 * those definitions into a HibernateDataSet, and FK() returns a Relations helper for building
 * criteria paths. The primary key list is built lazily once and then shared by all callers.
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
 * Bean with relations and attributes definitions for the table TableTipEstEnsino,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipEstEnsino extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipEstEnsino>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODETIPESTENSINO = "codeTipEstEnsino";
        public static final String DESCTIPESTENSINO = "descTipEstEnsino";

        /**
         * Returns a fresh list on each call, in declaration order, so a caller may change it
         * without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODETIPESTENSINO);
            _fields.add(DESCTIPESTENSINO);
            return _fields;
        }
    }

    /**
     * One shared definitions object serves every instance; getDefinitions and getDataSetInstance
     * both hand out this same object.
     */
    public static TableTipEstEnsinoFieldAttributes FieldAttributes = new TableTipEstEnsinoFieldAttributes();

    @Override
    public TableTipEstEnsinoFieldAttributes getDefinitions() {
        return TableTipEstEnsino.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipEstEnsino.this, currentPath);
        }

        public String CODETIPESTENSINO() {
            return buildPath("codeTipEstEnsino");
        }

        public String DESCTIPESTENSINO() {
            return buildPath("descTipEstEnsino");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this static empty bean supplies
     * it, so FK() can be called without a real row.
     */
    private static TableTipEstEnsino dummyObj = new TableTipEstEnsino();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipEstEnsino> getDataSet() {
        return TableTipEstEnsino.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipEstEnsino> getDataSetInstance() {
        // Each call builds a new data set; its key argument is the comma-joined key names, which
        // here is just "codeTipEstEnsino".
        return new HibernateDataSet(TableTipEstEnsino.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared ignoring case, so "CODETIPESTENSINO" also returns the code; an
        // unknown name returns null, the same as an unset field.
        if ("codeTipEstEnsino".equalsIgnoreCase(attributeName))
            return this.codeTipEstEnsino;
        if ("descTipEstEnsino".equalsIgnoreCase(attributeName))
            return this.descTipEstEnsino;
        return null;
    }

    /**
     * Values are cast to the field type, so passing a String for codeTipEstEnsino throws
     * ClassCastException; an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeTipEstEnsino".equalsIgnoreCase(attributeName))
            this.codeTipEstEnsino = (Long) attributeValue;
        if ("descTipEstEnsino".equalsIgnoreCase(attributeName))
            this.descTipEstEnsino = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build: the first caller creates the list, and every later caller
        // receives that same instance, so any change to it is seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPESTENSINO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Commas go only between names, never before the first; with the single key here the
        // result is just "codeTipEstEnsino".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipEstEnsinoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipEstEnsino.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableTipEstEnsino.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "relation.attribute" are resolved by the inherited bean-path parser
        // instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so a description of "  Basic
        // " is returned as "Basic".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeTipEstEnsino;
    private String descTipEstEnsino;
    /**
     * Shared by all instances and left null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableTipEstEnsino() {
    }

    public Long getCodeTipEstEnsino() {
        return this.codeTipEstEnsino;
    }

    public TableTipEstEnsino setCodeTipEstEnsino(Long codeTipEstEnsino) {
        this.codeTipEstEnsino = codeTipEstEnsino;
        return this;
    }

    public String getDescTipEstEnsino() {
        return this.descTipEstEnsino;
    }

    public TableTipEstEnsino setDescTipEstEnsino(String descTipEstEnsino) {
        this.descTipEstEnsino = descTipEstEnsino;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The identity part uses hashCode and is followed by each field in the order of
        // Fields.values().
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODETIPESTENSINO).append("='").append(getCodeTipEstEnsino()).append("' ");
        buffer.append(Fields.DESCTIPESTENSINO).append("='").append(getDescTipEstEnsino()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipEstEnsino other) {
        // Compares the two toString renderings, which include the hashCode text as well as every
        // field; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" gives null; other text is trimmed and parsed, so " 12 " sets 12, while "abc"
        // or a blank such as "  " (empty after trimming) throws NumberFormatException.
        if ("codeTipEstEnsino".equalsIgnoreCase(attributeName))
            this.codeTipEstEnsino = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descTipEstEnsino".equalsIgnoreCase(attributeName))
            this.descTipEstEnsino = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
