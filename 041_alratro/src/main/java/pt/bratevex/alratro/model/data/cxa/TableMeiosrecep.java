/*
 * Represents one row of TableMeiosrecep in the "alratro" Hibernate session factory, whose single
 * column codeMeioRecep is both its only attribute and its primary key. Generic code reads and
 * writes that column by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. A lazily built static key list feeds getPKFieldListAsString, which
 * getDataSetInstance passes with the session factory and shared FieldAttributes to a new
 * HibernateDataSet, while FK() builds Relations objects for criteria paths on a static dummy
 * instance.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableMeiosrecep,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableMeiosrecep extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableMeiosrecep>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEMEIORECEP = "codeMeioRecep";

        /**
         * Returns a new one-element list on each call, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEMEIORECEP);
            return _fields;
        }
    }

    /**
     * The same definitions object is shared by all instances and by every data set created here.
     */
    public static TableMeiosrecepFieldAttributes FieldAttributes = new TableMeiosrecepFieldAttributes();

    @Override
    public TableMeiosrecepFieldAttributes getDefinitions() {
        return TableMeiosrecep.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * The given path is handed to AbstractRelations; CODEMEIORECEP() passes its name to the
         * inherited buildPath.
         */
        public Relations(String currentPath) {
            super(TableMeiosrecep.this, currentPath);
        }

        public String CODEMEIORECEP() {
            return buildPath("codeMeioRecep");
        }

    }

    /**
     * Exists only to serve as the enclosing instance for Relations in FK().
     */
    private static TableMeiosrecep dummyObj = new TableMeiosrecep();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null path, the root for criteria built on this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableMeiosrecep> getDataSet() {
        return TableMeiosrecep.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableMeiosrecep> getDataSetInstance() {
        // Creates a new data set each time; the key string is "codeMeioRecep".
        return new HibernateDataSet(TableMeiosrecep.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive, so "CODEMEIORECEP" also matches; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeMeioRecep".equalsIgnoreCase(attributeName))
            return this.codeMeioRecep;
        return null;
    }

    /**
     * Other names are ignored; a non-Long value throws ClassCastException, while null is stored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeMeioRecep".equalsIgnoreCase(attributeName))
            this.codeMeioRecep = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy build; all callers then share this one list, so edits to it are seen
        // everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEMEIORECEP);
        }
        return pkFieldList;
    }

    /**
     * With one key there is nothing to separate, so the result is just "codeMeioRecep".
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

    /**
     * Null, as the definitions class names no description field.
     */
    public String getDescriptionField() {
        return TableMeiosrecepFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableMeiosrecep.getPKFieldList();
    }

    /**
     * Always false for this table, whose key list has one entry.
     */
    public boolean isCompositePK() {
        return (TableMeiosrecep.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; plain names use the inherited getAttribute,
     * with null shown as "" and other values trimmed. A null name throws NullPointerException.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeMeioRecep;
    /**
     * Null until getPKFieldList first runs.
     */
    private static java.util.List<String> pkFieldList;

    public TableMeiosrecep() {
    }

    public Long getCodeMeioRecep() {
        return this.codeMeioRecep;
    }

    /**
     * Returning this allows chained calls.
     */
    public TableMeiosrecep setCodeMeioRecep(Long codeMeioRecep) {
        this.codeMeioRecep = codeMeioRecep;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text begins with the class name and hex hashCode, then codeMeioRecep='value'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEMEIORECEP).append("='").append(getCodeMeioRecep()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Two objects match only when their toString texts do, which requires equal hashCodes as well
     * as equal keys; null other throws NullPointerException.
     */
    public boolean equals(TableMeiosrecep other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the key; otherwise " 7 " parses to 7, while blank or
        // non-numeric text throws NumberFormatException.
        if ("codeMeioRecep".equalsIgnoreCase(attributeName))
            this.codeMeioRecep = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns Hibernate's current session for the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
