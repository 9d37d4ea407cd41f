/*
 * Maps one row of a table reached through the "alratro" Hibernate session factory: a String code,
 * which is the only primary-key field, and a String description. Attributes can be read and
 * written by name through case-insensitive matches against the same literals held in Fields, with
 * definitions supplied by TableSitequipamentoFieldAttributes. getDataSetInstance combines the
 * class, the session factory, the comma-joined key names and those definitions into a
 * HibernateDataSet, and FK() hands out Relations objects for building criteria paths. The key-name
 * list is built lazily on first use and shared by all instances.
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
 * Bean with relations and attributes definitions for the table TableSitequipamento,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableSitequipamento extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableSitequipamento>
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
         * The same literals appear in the name-based accessors below, so renaming an attribute
         * means changing every occurrence.
         */
        public static final String CODESITEQUIP = "codesitequip";
        public static final String DESCSITEQUIP = "descsitequip";

        /**
         * Returns a new list on each call, in declaration order, so a caller may change it without
         * affecting others.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODESITEQUIP);
            _fields.add(DESCSITEQUIP);
            return _fields;
        }
    }

    /**
     * This single definitions object is returned by getDefinitions and passed into every data set
     * that getDataSetInstance creates.
     */
    public static TableSitequipamentoFieldAttributes FieldAttributes = new TableSitequipamentoFieldAttributes();

    @Override
    public TableSitequipamentoFieldAttributes getDefinitions() {
        return TableSitequipamento.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to an enclosing TableSitequipamento,
         * and it hands that bean and the path prefix to AbstractRelations.
         */
        public Relations(String currentPath) {
            super(TableSitequipamento.this, currentPath);
        }

        public String CODESITEQUIP() {
            return buildPath("codesitequip");
        }

        public String DESCSITEQUIP() {
            return buildPath("descsitequip");
        }

    }

    /**
     * Serves only as the enclosing instance FK() needs to create Relations; its own fields are
     * never set.
     */
    private static TableSitequipamento dummyObj = new TableSitequipamento();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call makes a new Relations whose current path starts as null.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableSitequipamento> getDataSet() {
        return TableSitequipamento.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableSitequipamento> getDataSetInstance() {
        // A new data set is created per call, with "codesitequip" as the key string from
        // getPKFieldListAsString.
        return new HibernateDataSet(TableSitequipamento.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared ignoring case, so "CODESITEQUIP" returns codesitequip, while an
        // unknown name gives null rather than an error.
        if ("codesitequip".equalsIgnoreCase(attributeName))
            return this.codesitequip;
        if ("descsitequip".equalsIgnoreCase(attributeName))
            return this.descsitequip;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each check runs on its own and the two names never both match. An unknown name is
        // ignored, and a value that is not a String makes the cast throw ClassCastException.
        if ("codesitequip".equalsIgnoreCase(attributeName))
            this.codesitequip = (String) attributeValue;
        if ("descsitequip".equalsIgnoreCase(attributeName))
            this.descsitequip = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that two threads cannot both see null and build separate lists. After
        // the first call the same list instance is returned, so a change made by any caller is
        // seen by all later ones.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODESITEQUIP);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces: with this single key the result is
        // "codesitequip", and a list ["a","b"] would give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableSitequipamentoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableSitequipamento.getPKFieldList();
    }

    public boolean isCompositePK() {
        // With one key in the list this is false.
        return (TableSitequipamento.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited path parser. A null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string, and any other value is trimmed, so " A1 " comes
        // back as "A1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * codesitequip is the field listed in getPKFieldList as the primary key.
     */
    private String codesitequip;
    private String descsitequip;
    private static java.util.List<String> pkFieldList;

    public TableSitequipamento() {
    }

    public String getCodesitequip() {
        return this.codesitequip;
    }

    /**
     * Returns this so calls can be chained, as in new
     * TableSitequipamento().setCodesitequip("A").setDescsitequip("B").
     */
    public TableSitequipamento setCodesitequip(String codesitequip) {
        this.codesitequip = codesitequip;
        return this;
    }

    public String getDescsitequip() {
        return this.descsitequip;
    }

    public TableSitequipamento setDescsitequip(String descsitequip) {
        this.descsitequip = descsitequip;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Yields text like "...TableSitequipamento@<hex hash> [codesitequip='A'
        // descsitequip='null' ]", where an unset field prints as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODESITEQUIP).append("='").append(getCodesitequip()).append("' ");
        buffer.append(Fields.DESCSITEQUIP).append("='").append(getDescsitequip()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableSitequipamento other) {
        // Two beans are equal here only when their full toString texts match, including class
        // name, hash code and both values. A null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Strings are stored exactly as given, including null and empty ones, and unknown names
        // are ignored.
        if ("codesitequip".equalsIgnoreCase(attributeName))
            this.codesitequip = attributeValue;
        if ("descsitequip".equalsIgnoreCase(attributeName))
            this.descsitequip = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session tied to the "alratro" factory's current-session
        // context, so repeated calls in that context give the same session.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
