/*
 * Hibernate-mapped bean for TableEstCivil with two attributes: a String description, and a Long
 * identifier that is its only primary key. Generic callers read and write both fields by name
 * through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, and each of
 * these matches names ignoring case. The static FieldAttributes object supplies the typed
 * definitions. The primary-key list is built lazily once and then shared. getDataSetInstance
 * combines that list, the named session factory and FieldAttributes into a new HibernateDataSet,
 * and FK() starts criteria path building through an inner Relations object.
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
 * Bean with relations and attributes definitions for the table TableEstCivil,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEstCivil extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEstCivil>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCESTCIVIL = "descEstCivil";
        public static final String IDESTCIVIL = "idEstCivil";

        /**
         * Returns a new list on each call, with the names in declaration order, so a caller may
         * change it without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCESTCIVIL);
            _fields.add(IDESTCIVIL);
            return _fields;
        }
    }

    public static TableEstCivilFieldAttributes FieldAttributes = new TableEstCivilFieldAttributes();

    @Override
    public TableEstCivilFieldAttributes getDefinitions() {
        return TableEstCivil.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEstCivil.this, currentPath);
        }

        public String DESCESTCIVIL() {
            return buildPath("descEstCivil");
        }

        public String IDESTCIVIL() {
            return buildPath("idEstCivil");
        }

    }

    /**
     * Relations is a non-static inner class and needs an enclosing instance; this object supplies
     * it for FK().
     */
    private static TableEstCivil dummyObj = new TableEstCivil();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEstCivil> getDataSet() {
        return TableEstCivil.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEstCivil> getDataSetInstance() {
        // Builds a new data set on each call. The key string comes from getPKFieldListAsString and
        // here is "idEstCivil".
        return new HibernateDataSet(TableEstCivil.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "IDESTCIVIL" also returns idEstCivil. An unknown name
        // yields null, the same result as an unset field.
        if ("descEstCivil".equalsIgnoreCase(attributeName))
            return this.descEstCivil;
        if ("idEstCivil".equalsIgnoreCase(attributeName))
            return this.idEstCivil;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values are cast, not converted: a non-String for descEstCivil or a non-Long for
        // idEstCivil throws ClassCastException. An unknown name is ignored.
        if ("descEstCivil".equalsIgnoreCase(attributeName))
            this.descEstCivil = (String) attributeValue;
        if ("idEstCivil".equalsIgnoreCase(attributeName))
            this.idEstCivil = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy one-time initialisation guarded by synchronized. Every caller gets the same list
        // object, so modifying it changes the key for all later callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDESTCIVIL);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces, so ["a","b"] gives "a,b". With the single
        // key here the result is just "idEstCivil".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEstCivilFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEstCivil.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEstCivil.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are treated as bean paths and resolved by the inherited parser instead of
        // by a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string; any other value is trimmed, so a description of "  abc "
        // is returned as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descEstCivil;
    private Long idEstCivil;
    private static java.util.List<String> pkFieldList;

    public TableEstCivil() {
    }

    public String getDescEstCivil() {
        return this.descEstCivil;
    }

    public TableEstCivil setDescEstCivil(String descEstCivil) {
        this.descEstCivil = descEstCivil;
        return this;
    }

    public Long getIdEstCivil() {
        return this.idEstCivil;
    }

    public TableEstCivil setIdEstCivil(Long idEstCivil) {
        this.idEstCivil = idEstCivil;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The output starts with the class name and the hex hashCode, then each field as
        // name='value', with a null printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCESTCIVIL).append("='").append(getDescEstCivil()).append("' ");
        buffer.append(Fields.IDESTCIVIL).append("='").append(getIdEstCivil()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEstCivil other) {
        // Overloads rather than overrides Object.equals, so it is chosen only when the argument's
        // static type is TableEstCivil. The comparison also covers the hashCode part of toString,
        // not just the fields.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("descEstCivil".equalsIgnoreCase(attributeName))
            this.descEstCivil = attributeValue;
        if ("idEstCivil".equalsIgnoreCase(attributeName))
            this.idEstCivil = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses getCurrentSession of the factory named by SESSION_FACTORY_NAME, so the session
        // returned depends on that factory's current-session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
