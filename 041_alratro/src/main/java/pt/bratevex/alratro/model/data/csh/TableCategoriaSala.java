/*
 * Maps one row of a Hibernate table in the session factory named alratro, with a Long key
 * codeCategoria and a String descCategoria. Generic code reads and writes the bean by attribute
 * name through getAttributeNoGraphNavigation, setAttribute and setAttributeFromString.
 * getDataSetInstance wraps the class, the factory, the comma-joined key list and the shared
 * FieldAttributes into a HibernateDataSet. Relations, reached through FK(), yields property path
 * strings for criteria. The static key list is built lazily on its first request.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableCategoriaSala,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCategoriaSala extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCategoriaSala>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECATEGORIA = "codeCategoria";
        public static final String DESCCATEGORIA = "descCategoria";

        /**
         * Returns a fresh list on each call, in declaration order, so a caller may change it
         * without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECATEGORIA);
            _fields.add(DESCCATEGORIA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances; both getDefinitions and getDataSetInstance
     * hand out this same object.
     */
    public static TableCategoriaSalaFieldAttributes FieldAttributes = new TableCategoriaSalaFieldAttributes();

    @Override
    public TableCategoriaSalaFieldAttributes getDefinitions() {
        return TableCategoriaSala.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Passes the enclosing bean and the path prefix to AbstractRelations; FK() supplies
            // null as the root prefix.
            super(TableCategoriaSala.this, currentPath);
        }

        public String CODECATEGORIA() {
            return buildPath("codeCategoria");
        }

        public String DESCCATEGORIA() {
            return buildPath("descCategoria");
        }

    }

    /**
     * Static instance kept only because an inner Relations needs an enclosing object to be
     * created.
     */
    private static TableCategoriaSala dummyObj = new TableCategoriaSala();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCategoriaSala> getDataSet() {
        return TableCategoriaSala.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCategoriaSala> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call; with a single key the PK string is just
        // "codeCategoria".
        return new HibernateDataSet(TableCategoriaSala.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "CODECATEGORIA" returns codeCategoria; an unknown
        // name yields null rather than an error.
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            return this.codeCategoria;
        if ("descCategoria".equalsIgnoreCase(attributeName))
            return this.descCategoria;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The casts throw ClassCastException for a value of the wrong type, such as an Integer for
        // codeCategoria; unknown names are ignored.
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            this.codeCategoria = (Long) attributeValue;
        if ("descCategoria".equalsIgnoreCase(attributeName))
            this.descCategoria = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once; the same mutable
        // list is returned on every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECATEGORIA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas, so keys a and b give "a,b"; here the single key gives
        // "codeCategoria".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableCategoriaSalaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCategoriaSala.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With the one key added in getPKFieldList, this returns false.
        return (TableCategoriaSala.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the inherited path parser; a null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes the empty string and other values are trimmed, so " abc " reads as "abc".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCategoria;
    private String descCategoria;
    private static java.util.List<String> pkFieldList;

    public TableCategoriaSala() {
    }

    public Long getCodeCategoria() {
        return this.codeCategoria;
    }

    public TableCategoriaSala setCodeCategoria(Long codeCategoria) {
        this.codeCategoria = codeCategoria;
        return this;
    }

    public String getDescCategoria() {
        return this.descCategoria;
    }

    public TableCategoriaSala setDescCategoria(String descCategoria) {
        this.descCategoria = descCategoria;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The class name and the hex hashCode come first, then each attribute as name='value'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECATEGORIA).append("='").append(getCodeCategoria()).append("' ");
        buffer.append(Fields.DESCCATEGORIA).append("='").append(getDescCategoria()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableCategoriaSala other) {
        // Compares the full toString text, which includes the hash code prefix as well as both
        // attributes; other must not be null.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCategoria".equalsIgnoreCase(attributeName))
            this.codeCategoria = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descCategoria".equalsIgnoreCase(attributeName))
            this.descCategoria = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session, which requires a current-session context to be
        // configured for that factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
