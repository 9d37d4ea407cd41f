/*
 * Maps one row of TableEspcAcad, keyed by the Long codeEspcAcad and carrying the String
 * descEspcAcad, and exposes it to the generic data-set layer. Attributes can be read and written
 * by name, with names matched without regard to case, either as typed objects or parsed from
 * strings. Static helpers build the primary-key name list on first use and join it for the
 * HibernateDataSet made by getDataSetInstance. FK() supplies a Relations object for criteria
 * paths. Each data-set and session lookup reads SESSION_FACTORY_NAME at call time, so changing it
 * redirects later lookups.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableEspcAcad,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEspcAcad extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEspcAcad>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEESPCACAD = "codeEspcAcad";
        public static final String DESCESPCACAD = "descEspcAcad";

        /**
         * Builds a new list on each call, in declaration order, so a caller can change it without
         * affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEESPCACAD);
            _fields.add(DESCESPCACAD);
            return _fields;
        }
    }

    public static TableEspcAcadFieldAttributes FieldAttributes = new TableEspcAcadFieldAttributes();

    @Override
    public TableEspcAcadFieldAttributes getDefinitions() {
        return TableEspcAcad.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEspcAcad.this, currentPath);
        }

        public String CODEESPCACAD() {
            return buildPath("codeEspcAcad");
        }

        public String DESCESPCACAD() {
            return buildPath("descEspcAcad");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this empty bean supplies one to
     * FK().
     */
    private static TableEspcAcad dummyObj = new TableEspcAcad();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEspcAcad> getDataSet() {
        return TableEspcAcad.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEspcAcad> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call and passes it the comma-joined key names,
        // which here is just codeEspcAcad.
        return new HibernateDataSet(TableEspcAcad.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched case-insensitively, so "CODEESPCACAD" also returns codeEspcAcad. Any
        // other name yields null rather than an error.
        if ("codeEspcAcad".equalsIgnoreCase(attributeName))
            return this.codeEspcAcad;
        if ("descEspcAcad".equalsIgnoreCase(attributeName))
            return this.descEspcAcad;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each value is cast to the field's type, so passing an Integer for codeEspcAcad throws
        // ClassCastException. Unknown names are ignored without notice.
        if ("codeEspcAcad".equalsIgnoreCase(attributeName))
            this.codeEspcAcad = (Long) attributeValue;
        if ("descEspcAcad".equalsIgnoreCase(attributeName))
            this.descEspcAcad = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock, then returned as the same shared, mutable list. Any
        // change a caller makes is seen by every later key lookup.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEESPCACAD);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces. A list [a, b] would give "a,b"; this
        // table's single key gives "codeEspcAcad".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableEspcAcadFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEspcAcad.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEspcAcad.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" go to the inherited bean-path parser. A null value becomes
        // "", and other values are trimmed, so "  Foo " comes back as "Foo".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeEspcAcad;
    private String descEspcAcad;
    private static java.util.List<String> pkFieldList;

    public TableEspcAcad() {
    }

    public Long getCodeEspcAcad() {
        return this.codeEspcAcad;
    }

    public TableEspcAcad setCodeEspcAcad(Long codeEspcAcad) {
        this.codeEspcAcad = codeEspcAcad;
        return this;
    }

    public String getDescEspcAcad() {
        return this.descEspcAcad;
    }

    public TableEspcAcad setDescEspcAcad(String descEspcAcad) {
        this.descEspcAcad = descEspcAcad;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEESPCACAD).append("='").append(getCodeEspcAcad()).append("' ");
        buffer.append(Fields.DESCESPCACAD).append("='").append(getDescEspcAcad()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableEspcAcad other) {
        // Compares the toString texts, which hold the class name, hashCode() in hex and both field
        // values. This method overloads equals(Object) rather than overriding it, so collections
        // do not call it. A null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeEspcAcad".equalsIgnoreCase(attributeName))
            this.codeEspcAcad = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored as given, with no trimming, and "" stays "" rather than
        // becoming null.
        if ("descEspcAcad".equalsIgnoreCase(attributeName))
            this.descEspcAcad = attributeValue;
    }

    public Session getSession() {
        // Asks the named factory for its context-bound current session instead of opening a new
        // one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
