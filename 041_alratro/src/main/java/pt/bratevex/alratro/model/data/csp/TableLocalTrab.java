/*
 * Bean for TableLocalTrab rows, with a Long code as its single key and a String description,
 * reached through the Hibernate session factory named by SESSION_FACTORY_NAME. Generic callers
 * read and write properties by name through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString, all of which match names case-insensitively; the typed setters return
 * this so calls can chain. Metadata comes from the shared TableLocalTrabFieldAttributes object and
 * the lazily built primary-key list, and getDataSetInstance hands both to a new HibernateDataSet.
 * Relations, obtained through FK(), builds property paths for criteria.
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
 * Bean with relations and attributes definitions for the table TableLocalTrab,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableLocalTrab extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableLocalTrab>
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
         * Each constant is the exact property name that the name-based accessors and Relations
         * spell out as literals, so renaming a property means changing every one of those places.
         */
        public static final String CODELOCALTRAB = "codeLocalTrab";
        public static final String DESCLOCALTRAB = "descLocalTrab";

        public static java.util.List<String> values() {
            // A new list is built on every call, in declaration order, so a caller may change it
            // without affecting anyone else.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELOCALTRAB);
            _fields.add(DESCLOCALTRAB);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; getDefinitions returns it and
     * getDataSetInstance passes it to every data set.
     */
    public static TableLocalTrabFieldAttributes FieldAttributes = new TableLocalTrabFieldAttributes();

    @Override
    public TableLocalTrabFieldAttributes getDefinitions() {
        return TableLocalTrab.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing bean becomes the owner of the path; FK() passes null as the starting
            // path.
            super(TableLocalTrab.this, currentPath);
        }

        public String CODELOCALTRAB() {
            return buildPath("codeLocalTrab");
        }

        public String DESCLOCALTRAB() {
            return buildPath("descLocalTrab");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so this static bean fills that
     * role and lets FK() be called without a real row.
     */
    private static TableLocalTrab dummyObj = new TableLocalTrab();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableLocalTrab> getDataSet() {
        return TableLocalTrab.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableLocalTrab> getDataSetInstance() {
        // A fresh data set is built on each call, given the comma-joined key names, which here is
        // just "codeLocalTrab".
        return new HibernateDataSet(TableLocalTrab.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // "CODELOCALTRAB" also matches because the comparison ignores case; an unknown name
        // returns null instead of failing.
        if ("codeLocalTrab".equalsIgnoreCase(attributeName))
            return this.codeLocalTrab;
        if ("descLocalTrab".equalsIgnoreCase(attributeName))
            return this.descLocalTrab;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Unknown names are ignored and null is accepted for either property, but a value of the
        // wrong type, such as an Integer for the code, throws ClassCastException.
        if ("codeLocalTrab".equalsIgnoreCase(attributeName))
            this.codeLocalTrab = (Long) attributeValue;
        if ("descLocalTrab".equalsIgnoreCase(attributeName))
            this.descLocalTrab = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock, and every later call returns that same
        // instance, so a change a caller makes to it would alter the key for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODELOCALTRAB);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Names are joined with commas: for the single entry i is 0, no comma is written, and the
        // result is "codeLocalTrab".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableLocalTrabFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableLocalTrab.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the one key added in getPKFieldList, this returns false.
        return (TableLocalTrab.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "a.b" goes to the inherited path parser instead of this bean's own
        // fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes the empty string and any other value is trimmed, so " x " yields
        // "x".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeLocalTrab;
    private String descLocalTrab;
    private static java.util.List<String> pkFieldList;

    public TableLocalTrab() {
    }

    public Long getCodeLocalTrab() {
        return this.codeLocalTrab;
    }

    public TableLocalTrab setCodeLocalTrab(Long codeLocalTrab) {
        this.codeLocalTrab = codeLocalTrab;
        return this;
    }

    public String getDescLocalTrab() {
        return this.descLocalTrab;
    }

    public TableLocalTrab setDescLocalTrab(String descLocalTrab) {
        this.descLocalTrab = descLocalTrab;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hex form of hashCode(), then each property in quotes,
        // where a null property prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELOCALTRAB).append("='").append(getCodeLocalTrab()).append("' ");
        buffer.append(Fields.DESCLOCALTRAB).append("='").append(getDescLocalTrab()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableLocalTrab other) {
        // Two beans match only when their whole renderings match, the hashCode() part included as
        // well as both values; a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLocalTrab".equalsIgnoreCase(attributeName))
            this.codeLocalTrab = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descLocalTrab".equalsIgnoreCase(attributeName))
            this.descLocalTrab = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session as defined by its configured session context; no
        // new session is opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
