/*
 * Maps a two-column Hibernate table row onto a bean whose key codegrufunc and description
 * descgrufunc are both Strings, with typed accessors and case-insensitive access by attribute
 * name. Unlike the Long-keyed tables, text input needs no parsing, so setAttributeFromString
 * stores values unchanged. Static members provide the key list, a HibernateDataSet on the
 * "alratro" factory, the shared FieldAttributes and Relations for criteria paths.
 * getDataSetInstance and getSession both read SESSION_FACTORY_NAME at call time.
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
 * Bean with relations and attributes definitions for the table TableGruFunc,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableGruFunc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableGruFunc>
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
         * Referenced by the key list, values() and toString; the name-matching methods repeat the
         * literals, so both must change together.
         */
        public static final String CODEGRUFUNC = "codegrufunc";
        public static final String DESCGRUFUNC = "descgrufunc";

        /**
         * A new list per call, ordered [codegrufunc, descgrufunc], safe for the caller to modify.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEGRUFUNC);
            _fields.add(DESCGRUFUNC);
            return _fields;
        }
    }

    /**
     * Shared by all instances and by each data set from getDataSetInstance.
     */
    public static TableGruFuncFieldAttributes FieldAttributes = new TableGruFuncFieldAttributes();

    @Override
    public TableGruFuncFieldAttributes getDefinitions() {
        return TableGruFunc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Requires an enclosing TableGruFunc, supplied by FK() through dummyObj.
         */
        public Relations(String currentPath) {
            super(TableGruFunc.this, currentPath);
        }

        /**
         * These literals must stay the same as the ones in Fields and the name-matching methods.
         */
        public String CODEGRUFUNC() {
            return buildPath("codegrufunc");
        }

        public String DESCGRUFUNC() {
            return buildPath("descgrufunc");
        }

    }

    /**
     * Created once at class initialisation as the enclosing instance FK() needs.
     */
    private static TableGruFunc dummyObj = new TableGruFunc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Returns a new Relations with a null current path each time.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableGruFunc> getDataSet() {
        return TableGruFunc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableGruFunc> getDataSetInstance() {
        // Builds a new data set per call with "codegrufunc" as key string and the factory looked
        // up by SESSION_FACTORY_NAME.
        return new HibernateDataSet(TableGruFunc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Ignores case, so "CODEGRUFUNC" matches; other or null names return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codegrufunc".equalsIgnoreCase(attributeName))
            return this.codegrufunc;
        if ("descgrufunc".equalsIgnoreCase(attributeName))
            return this.descgrufunc;
        return null;
    }

    /**
     * Both fields are Strings, so any non-String value throws ClassCastException; null clears a
     * field and unknown names do nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codegrufunc".equalsIgnoreCase(attributeName))
            this.codegrufunc = (String) attributeValue;
        if ("descgrufunc".equalsIgnoreCase(attributeName))
            this.descgrufunc = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the one-key list on first call; synchronized so it is built once, then the same
        // instance is returned.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEGRUFUNC);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Comma-joins key names without spaces; here it returns "codegrufunc".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableGruFuncFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableGruFunc.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False for this table, which has a single key name.
        return (TableGruFunc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser; a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value gives "", others are trimmed, so " A1 " returns "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codegrufunc;
    private String descgrufunc;
    /**
     * Null until getPKFieldList first fills it.
     */
    private static java.util.List<String> pkFieldList;

    public TableGruFunc() {
    }

    public String getCodegrufunc() {
        return this.codegrufunc;
    }

    public TableGruFunc setCodegrufunc(String codegrufunc) {
        this.codegrufunc = codegrufunc;
        return this;
    }

    public String getDescgrufunc() {
        return this.descgrufunc;
    }

    public TableGruFunc setDescgrufunc(String descgrufunc) {
        this.descgrufunc = descgrufunc;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Gives e.g. "pt.bratevex.alratro.model.data.csp.TableGruFunc@<hex> [codegrufunc='A'
        // descgrufunc='null' ]".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEGRUFUNC).append("='").append(getCodegrufunc()).append("' ");
        buffer.append(Fields.DESCGRUFUNC).append("='").append(getDescgrufunc()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableGruFunc other) {
        // The compared text includes the hashCode hex, so equal fields are not enough; this
        // overload is not called by collections, and null throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Both values are stored exactly as passed: "" stays "" rather than becoming null, and
        // surrounding spaces are kept.
        if ("codegrufunc".equalsIgnoreCase(attributeName))
            this.codegrufunc = attributeValue;
        if ("descgrufunc".equalsIgnoreCase(attributeName))
            this.descgrufunc = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session as bound by Hibernate's context configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
