/*
 * Holds one row whose Long key codeAreaEstudo identifies it and whose String descAreaEstudo
 * describes it. Generic code reads and writes fields by name. setAttribute expects already-typed
 * values, while setAttributeFromString parses text into the Long key. The static session factory
 * name, shared FieldAttributes and lazily built key list link each bean to the HibernateDataSet
 * that getDataSetInstance creates. FK supplies a Relations object that turns attribute names into
 * criteria paths.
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
 * Bean with relations and attributes definitions for the table TableAreaEstudo,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableAreaEstudo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableAreaEstudo>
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
         * The constant keeps the capital letters of the field name, and the accessor comparisons
         * ignore case, so "codeareaestudo" also matches.
         */
        public static final String CODEAREAESTUDO = "codeAreaEstudo";
        public static final String DESCAREAESTUDO = "descAreaEstudo";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAREAESTUDO);
            _fields.add(DESCAREAESTUDO);
            return _fields;
        }
    }

    public static TableAreaEstudoFieldAttributes FieldAttributes = new TableAreaEstudoFieldAttributes();

    @Override
    public TableAreaEstudoFieldAttributes getDefinitions() {
        return TableAreaEstudo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableAreaEstudo.this, currentPath);
        }

        /**
         * The path is built from the literal name, which must stay in step with CODEAREAESTUDO.
         */
        public String CODEAREAESTUDO() {
            return buildPath("codeAreaEstudo");
        }

        public String DESCAREAESTUDO() {
            return buildPath("descAreaEstudo");
        }

    }

    /**
     * Exists only so the static FK method has an enclosing instance for the inner Relations class.
     */
    private static TableAreaEstudo dummyObj = new TableAreaEstudo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableAreaEstudo> getDataSet() {
        return TableAreaEstudo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableAreaEstudo> getDataSetInstance() {
        // getPKFieldListAsString yields "codeAreaEstudo" here, the single key passed to the new
        // data set.
        return new HibernateDataSet(TableAreaEstudo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAreaEstudo".equalsIgnoreCase(attributeName))
            return this.codeAreaEstudo;
        if ("descAreaEstudo".equalsIgnoreCase(attributeName))
            return this.descAreaEstudo;
        return null;
    }

    /**
     * codeAreaEstudo requires a Long: passing an Integer or a String throws ClassCastException.
     * setAttributeFromString is the route for text input.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAreaEstudo".equalsIgnoreCase(attributeName))
            this.codeAreaEstudo = (Long) attributeValue;
        if ("descAreaEstudo".equalsIgnoreCase(attributeName))
            this.descAreaEstudo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built only once under the class lock, and every later caller receives the same mutable
        // list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEAREAESTUDO);
        }
        return pkFieldList;
    }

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
        return TableAreaEstudoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableAreaEstudo.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableAreaEstudo.getPKFieldList().size() > 1);
    }

    /**
     * A Long key of 12 comes back as "12" and a null one as "". Dotted names bypass this and go to
     * the inherited path parser.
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

    private Long codeAreaEstudo;
    private String descAreaEstudo;
    private static java.util.List<String> pkFieldList;

    public TableAreaEstudo() {
    }

    public Long getCodeAreaEstudo() {
        return this.codeAreaEstudo;
    }

    public TableAreaEstudo setCodeAreaEstudo(Long codeAreaEstudo) {
        this.codeAreaEstudo = codeAreaEstudo;
        return this;
    }

    public String getDescAreaEstudo() {
        return this.descAreaEstudo;
    }

    public TableAreaEstudo setDescAreaEstudo(String descAreaEstudo) {
        this.descAreaEstudo = descAreaEstudo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // getCodeAreaEstudo() may be null, which appears as 'null' in the text.
        buffer.append(Fields.CODEAREAESTUDO).append("='").append(getCodeAreaEstudo()).append("' ");
        buffer.append(Fields.DESCAREAESTUDO).append("='").append(getDescAreaEstudo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload of equals that compares toString output, including the hash code; a null argument
     * throws NullPointerException.
     */
    public boolean equals(TableAreaEstudo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null and "" both give null, and " 12 " is trimmed and parsed to 12. Only-blank text such
        // as "  " passes the empty check, trims to "" and makes Long.valueOf throw
        // NumberFormatException, as does "abc".
        if ("codeAreaEstudo".equalsIgnoreCase(attributeName))
            this.codeAreaEstudo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descAreaEstudo".equalsIgnoreCase(attributeName))
            this.descAreaEstudo = attributeValue;
    }

    /**
     * The current-context session comes from the same named factory that the data set uses.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
