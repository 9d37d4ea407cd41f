/*
 * Maps a table in the alratro session factory with two String columns: codeitemauto, which is the
 * single primary key, and descitemauto. Framework code reads and writes them by name through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, with names matched
 * regardless of case; because both fields are text, no parsing takes place. getPKFieldList and
 * getPKFieldListAsString give the key name that getDataSetInstance passes, with the named session
 * factory and the shared FieldAttributes, into a new HibernateDataSet. Relations, started through
 * FK(), yields attribute paths for criteria.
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
 * Bean with relations and attributes definitions for the table TableItensAuto,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableItensAuto extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableItensAuto>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEITEMAUTO = "codeitemauto";
        public static final String DESCITEMAUTO = "descitemauto";

        /**
         * Returns a new list on each call, key first, then description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEITEMAUTO);
            _fields.add(DESCITEMAUTO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance of this bean.
     */
    public static TableItensAutoFieldAttributes FieldAttributes = new TableItensAutoFieldAttributes();

    @Override
    public TableItensAutoFieldAttributes getDefinitions() {
        return TableItensAuto.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableItensAuto.this, currentPath);
        }

        /**
         * Builds the path for the key attribute from this Relations' current path.
         */
        public String CODEITEMAUTO() {
            return buildPath("codeitemauto");
        }

        public String DESCITEMAUTO() {
            return buildPath("descitemauto");
        }

    }

    private static TableItensAuto dummyObj = new TableItensAuto();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The inner Relations class needs an enclosing instance; dummyObj, created once at class
        // load, provides it.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableItensAuto> getDataSet() {
        return TableItensAuto.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableItensAuto> getDataSetInstance() {
        // Each call makes a new data set; the key string passed is "codeitemauto".
        return new HibernateDataSet(TableItensAuto.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared regardless of case, so "CodeItemAuto" also matches; unknown names
        // give null.
        if ("codeitemauto".equalsIgnoreCase(attributeName))
            return this.codeitemauto;
        if ("descitemauto".equalsIgnoreCase(attributeName))
            return this.descitemauto;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Both fields are String, so any non-String value throws ClassCastException; unrecognised
        // names are ignored.
        if ("codeitemauto".equalsIgnoreCase(attributeName))
            this.codeitemauto = (String) attributeValue;
        if ("descitemauto".equalsIgnoreCase(attributeName))
            this.descitemauto = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation yields one list, and every call returns that same object, so
        // callers must not alter it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEITEMAUTO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins keys with commas, e.g. ["a","b"] to "a,b"; here the result is just "codeitemauto".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableItensAutoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableItensAuto.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Only one key is listed, so this returns false.
        return (TableItensAuto.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A name with a dot is resolved by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null yields "" and text is trimmed, so a key of " A1 " comes back as "A1" even though
        // the field still holds the spaces.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeitemauto;
    private String descitemauto;
    private static java.util.List<String> pkFieldList;

    public TableItensAuto() {
    }

    public String getCodeitemauto() {
        return this.codeitemauto;
    }

    public TableItensAuto setCodeitemauto(String codeitemauto) {
        this.codeitemauto = codeitemauto;
        return this;
    }

    public String getDescitemauto() {
        return this.descitemauto;
    }

    public TableItensAuto setDescitemauto(String descitemauto) {
        this.descitemauto = descitemauto;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders as "<class name>@<hex hash> [codeitemauto='A1' descitemauto='…' ]", with nulls
        // printed as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEITEMAUTO).append("='").append(getCodeitemauto()).append("' ");
        buffer.append(Fields.DESCITEMAUTO).append("='").append(getDescitemauto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableItensAuto other) {
        // Compares toString texts, so class name, hash code and both fields must all match; a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The text is stored untouched: no trimming, and "" stays "" rather than becoming null.
        if ("codeitemauto".equalsIgnoreCase(attributeName))
            this.codeitemauto = attributeValue;
        if ("descitemauto".equalsIgnoreCase(attributeName))
            this.descitemauto = attributeValue;
    }

    public Session getSession() {
        // Current-context session of the alratro factory, the one getDataSetInstance also uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
