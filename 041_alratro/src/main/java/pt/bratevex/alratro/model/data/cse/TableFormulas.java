/*
 * Maps two String columns, codeFormula and descFormula, with codeFormula as the single key name.
 * Values can be read and written by attribute name, matched ignoring case, or through the
 * chainable typed setters. Static helpers build criteria paths, a HibernateDataSet and the current
 * Hibernate session for the factory named by SESSION_FACTORY_NAME. The types for each name come
 * from TableFormulasFieldAttributes.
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
 * Bean with relations and attributes definitions for the table TableFormulas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableFormulas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableFormulas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEFORMULA = "codeFormula";
        public static final String DESCFORMULA = "descFormula";

        /**
         * Always returns two names in a new list, codeFormula first, and toString prints the
         * fields in this same order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEFORMULA);
            _fields.add(DESCFORMULA);
            return _fields;
        }
    }

    public static TableFormulasFieldAttributes FieldAttributes = new TableFormulasFieldAttributes();

    @Override
    public TableFormulasFieldAttributes getDefinitions() {
        return TableFormulas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableFormulas.this, currentPath);
        }

        public String CODEFORMULA() {
            return buildPath("codeFormula");
        }

        public String DESCFORMULA() {
            return buildPath("descFormula");
        }

    }

    /**
     * Shared outer instance that FK needs to create the inner Relations class. It holds no column
     * values.
     */
    private static TableFormulas dummyObj = new TableFormulas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call makes a new Relations with a null starting path, so the path text comes only
        // from buildPath and the names passed to it.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableFormulas> getDataSet() {
        return TableFormulas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableFormulas> getDataSetInstance() {
        // Called by getDataSet on every use, so each caller gets its own data set, keyed by the
        // text "codeFormula".
        return new HibernateDataSet(TableFormulas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * The first name that matches, ignoring case, decides the result. An unknown name and an unset
     * field both give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeFormula".equalsIgnoreCase(attributeName))
            return this.codeFormula;
        if ("descFormula".equalsIgnoreCase(attributeName))
            return this.descFormula;
        return null;
    }

    /**
     * A non-String value throws ClassCastException. A null value clears the field, and an unknown
     * name is skipped.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeFormula".equalsIgnoreCase(attributeName))
            this.codeFormula = (String) attributeValue;
        if ("descFormula".equalsIgnoreCase(attributeName))
            this.descFormula = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Stores codeFormula once, under the class lock. The list is static and mutable, so it is
        // shared by every caller of getPKFields.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEFORMULA);
        }
        return pkFieldList;
    }

    /**
     * With the single entry this returns "codeFormula". With more entries they would be joined as
     * "a,b".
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

    public String getDescriptionField() {
        return TableFormulasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableFormulas.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableFormulas.getPKFieldList().size() > 1);
    }

    /**
     * For a plain name, a null value gives "" and other values are trimmed, so "  F1 " comes back
     * as "F1". Names containing a dot go to the inherited bean-path parser.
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

    private String codeFormula;
    private String descFormula;
    private static java.util.List<String> pkFieldList;

    public TableFormulas() {
    }

    public String getCodeFormula() {
        return this.codeFormula;
    }

    /**
     * Returns this object, so setters can be chained, as in new
     * TableFormulas().setCodeFormula("F1").setDescFormula("x").
     */
    public TableFormulas setCodeFormula(String codeFormula) {
        this.codeFormula = codeFormula;
        return this;
    }

    public String getDescFormula() {
        return this.descFormula;
    }

    public TableFormulas setDescFormula(String descFormula) {
        this.descFormula = descFormula;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEFORMULA).append("='").append(getCodeFormula()).append("' ");
        buffer.append(Fields.DESCFORMULA).append("='").append(getDescFormula()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Equal only when the toString texts match, hash part included. A null argument throws
     * NullPointerException.
     */
    public boolean equals(TableFormulas other) {
        return toString().equals(other.toString());
    }

    /**
     * Both columns are text, so the value is stored as given: no trimming, and "" is kept rather
     * than turned into null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeFormula".equalsIgnoreCase(attributeName))
            this.codeFormula = attributeValue;
        if ("descFormula".equalsIgnoreCase(attributeName))
            this.descFormula = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
