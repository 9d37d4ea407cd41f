/*
 * Wraps a row with a Long code and a String description as a bean that generic code can read and
 * write by attribute name, as well as through typed getters and setters that return the bean for
 * chaining. Static members tell a HibernateDataSet how the table looks: the key list holds only
 * codeRegimeEstudo, its comma-joined form feeds each data set, and FieldAttributes supplies the
 * attribute definitions. The inner Relations class builds criteria paths through its base class,
 * and FK() creates one from a static placeholder instance. Sessions come from the factory that
 * SESSION_FACTORY_NAME names.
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
 * Bean with relations and attributes definitions for the table TableRegimesEstudo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRegimesEstudo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRegimesEstudo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEREGIMEESTUDO = "codeRegimeEstudo";
        public static final String DESCREGIMEESTUDO = "descRegimeEstudo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEREGIMEESTUDO);
            _fields.add(DESCREGIMEESTUDO);
            return _fields;
        }
    }

    /**
     * Shared definitions instance; creating it makes the definitions class run its static block,
     * so both attribute entries exist before anything here uses them.
     */
    public static TableRegimesEstudoFieldAttributes FieldAttributes = new TableRegimesEstudoFieldAttributes();

    @Override
    public TableRegimesEstudoFieldAttributes getDefinitions() {
        return TableRegimesEstudo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * As an inner class, each Relations belongs to an enclosing bean, which is handed to the
         * base class together with the starting path.
         */
        public Relations(String currentPath) {
            super(TableRegimesEstudo.this, currentPath);
        }

        public String CODEREGIMEESTUDO() {
            return buildPath("codeRegimeEstudo");
        }

        public String DESCREGIMEESTUDO() {
            return buildPath("descRegimeEstudo");
        }

    }

    private static TableRegimesEstudo dummyObj = new TableRegimesEstudo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null current path and the placeholder as the enclosing bean, so callers need no
        // instance of their own.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRegimesEstudo> getDataSet() {
        return TableRegimesEstudo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRegimesEstudo> getDataSetInstance() {
        // Each call returns a fresh HibernateDataSet tied to the alratro factory, keyed by
        // "codeRegimeEstudo" and using the shared definitions.
        return new HibernateDataSet(TableRegimesEstudo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Comparison ignores case, so "codeRegimeESTUDO" still reads the field; any other name
        // returns null.
        if ("codeRegimeEstudo".equalsIgnoreCase(attributeName))
            return this.codeRegimeEstudo;
        if ("descRegimeEstudo".equalsIgnoreCase(attributeName))
            return this.descRegimeEstudo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Both checks run in turn, but only one name can match; a non-Long value for the code, or
        // a non-String value for the description, fails with ClassCastException.
        if ("codeRegimeEstudo".equalsIgnoreCase(attributeName))
            this.codeRegimeEstudo = (Long) attributeValue;
        if ("descRegimeEstudo".equalsIgnoreCase(attributeName))
            this.descRegimeEstudo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list starts out null and is filled once under the class lock; later calls return the
        // same list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEREGIMEESTUDO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // The comma goes before every name but the first; with the one key here no comma appears.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRegimesEstudoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRegimesEstudo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key field is listed, which is never the case with the
        // single key here.
        return (TableRegimesEstudo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // An absent value is reported as "" so callers get no null, and text is trimmed at both
        // ends.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeRegimeEstudo;
    private String descRegimeEstudo;
    /**
     * Holds null until getPKFieldList creates it.
     */
    private static java.util.List<String> pkFieldList;

    public TableRegimesEstudo() {
    }

    public Long getCodeRegimeEstudo() {
        return this.codeRegimeEstudo;
    }

    public TableRegimesEstudo setCodeRegimeEstudo(Long codeRegimeEstudo) {
        this.codeRegimeEstudo = codeRegimeEstudo;
        return this;
    }

    public String getDescRegimeEstudo() {
        return this.descRegimeEstudo;
    }

    public TableRegimesEstudo setDescRegimeEstudo(String descRegimeEstudo) {
        this.descRegimeEstudo = descRegimeEstudo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEREGIMEESTUDO).append("='").append(getCodeRegimeEstudo()).append("' ");
        buffer.append(Fields.DESCREGIMEESTUDO).append("='").append(getDescRegimeEstudo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableRegimesEstudo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeRegimeEstudo".equalsIgnoreCase(attributeName))
            this.codeRegimeEstudo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descRegimeEstudo".equalsIgnoreCase(attributeName))
            this.descRegimeEstudo = attributeValue;
    }

    public Session getSession() {
        // Uses Hibernate's current-session mechanism, so the result depends on the context the
        // factory is configured to bind sessions to.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
