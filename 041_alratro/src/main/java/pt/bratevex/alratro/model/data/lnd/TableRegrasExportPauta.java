/*
 * Maps the single-column TableRegrasExportPauta table for the alratro Hibernate session factory;
 * its only attribute, codeRegra, is also its primary key. Access by name goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString. Metadata comes from the
 * shared TableRegrasExportPautaFieldAttributes instance. getDataSetInstance combines the session
 * factory, the comma-joined key list and that metadata into a HibernateDataSet, and FK() hands out
 * a Relations object for building criteria paths.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableRegrasExportPauta,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRegrasExportPauta extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRegrasExportPauta>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEREGRA = "codeRegra";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEREGRA);
            return _fields;
        }
    }

    /**
     * One metadata instance shared by every bean of this class and passed to each
     * HibernateDataSet.
     */
    public static TableRegrasExportPautaFieldAttributes FieldAttributes = new TableRegrasExportPautaFieldAttributes();

    @Override
    public TableRegrasExportPautaFieldAttributes getDefinitions() {
        return TableRegrasExportPauta.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableRegrasExportPauta.this, currentPath);
        }

        public String CODEREGRA() {
            return buildPath("codeRegra");
        }

    }

    /**
     * Static placeholder whose only use is as the enclosing instance for Relations objects created
     * by FK().
     */
    private static TableRegrasExportPauta dummyObj = new TableRegrasExportPauta();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRegrasExportPauta> getDataSet() {
        return TableRegrasExportPauta.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRegrasExportPauta> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, looks up the "alratro" session factory
        // each time, and passes "codeRegra" as the primary key string.
        return new HibernateDataSet(TableRegrasExportPauta.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name matching ignores case, so "CODEREGRA" and "codeRegra" both return the field; any
        // other name yields null.
        if ("codeRegra".equalsIgnoreCase(attributeName))
            return this.codeRegra;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored silently; a value that is not a Long makes the cast throw
        // ClassCastException.
        if ("codeRegra".equalsIgnoreCase(attributeName))
            this.codeRegra = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy initialization under the class lock; every caller gets the same mutable list, so
        // changes made by one caller are seen by all.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEREGRA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas: one key gives "codeRegra", and two keys a and b would
        // give "a,b".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRegrasExportPautaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRegrasExportPauta.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableRegrasExportPauta.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited bean-path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Missing values render as an empty string, others as their trimmed toString.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeRegra;
    private static java.util.List<String> pkFieldList;

    public TableRegrasExportPauta() {
    }

    public Long getCodeRegra() {
        return this.codeRegra;
    }

    public TableRegrasExportPauta setCodeRegra(Long codeRegra) {
        this.codeRegra = codeRegra;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "...TableRegrasExportPauta@<hex hash> [codeRegra='7' ]", with the
        // class name and hashCode first.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEREGRA).append("='").append(getCodeRegra()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableRegrasExportPauta other) {
        // Overloads equals(Object) rather than overriding it and compares the full toString
        // output, which includes hashCode(); a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeRegra".equalsIgnoreCase(attributeName))
            this.codeRegra = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session Hibernate binds to the current context for the "alratro" factory
        // rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
