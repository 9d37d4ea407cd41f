/*
 * Represents a row of the TablePrecos table in the "alratro" session factory, with codePreco
 * (Long, the single key field) and descPreco (String). The same two values are reachable through
 * typed chaining setters and getters and through name-based methods that match case-insensitively
 * and parse or format text. getDataSetInstance feeds the key names and the shared FieldAttributes
 * into a HibernateDataSet, and FK() returns a criteria-path builder.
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
 * Bean with relations and attributes definitions for the table TablePrecos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TablePrecos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TablePrecos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEPRECO = "codePreco";
        public static final String DESCPRECO = "descPreco";

        /**
         * A fresh list per call, key field first, so changing it affects no other caller.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEPRECO);
            _fields.add(DESCPRECO);
            return _fields;
        }
    }

    /**
     * Shared by all beans and returned by getDefinitions(); creating it triggers the static block
     * of TablePrecosFieldAttributes.
     */
    public static TablePrecosFieldAttributes FieldAttributes = new TablePrecosFieldAttributes();

    @Override
    public TablePrecosFieldAttributes getDefinitions() {
        return TablePrecos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TablePrecos.this, currentPath);
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String DESCPRECO() {
            return buildPath("descPreco");
        }

    }

    /**
     * Gives FK() the enclosing instance that the inner Relations class requires.
     */
    private static TablePrecos dummyObj = new TablePrecos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TablePrecos> getDataSet() {
        return TablePrecos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TablePrecos> getDataSetInstance() {
        // A new HibernateDataSet each time, over the factory named by SESSION_FACTORY_NAME, with
        // key list "codePreco".
        return new HibernateDataSet(TablePrecos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive: "CODEPRECO" returns codePreco; any other name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("descPreco".equalsIgnoreCase(attributeName))
            return this.descPreco;
        return null;
    }

    /**
     * Each name is tested separately and unknown names change nothing; the cast throws
     * ClassCastException if the value's type does not match, such as a String for codePreco.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("descPreco".equalsIgnoreCase(attributeName))
            this.descPreco = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created inside this synchronized method, so concurrent first calls build it once;
        // the same mutable list is returned every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEPRECO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // A comma goes before every name except the first, giving "codePreco" for the single key.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TablePrecosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TablePrecos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The key list holds one name, so this is false.
        return (TablePrecos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A path with a dot, like "a.b", is handed to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Missing values become ""; present ones are converted with toString() and trimmed, so a
        // codePreco of 7 gives "7".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codePreco;
    private String descPreco;
    private static java.util.List<String> pkFieldList;

    public TablePrecos() {
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public TablePrecos setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public String getDescPreco() {
        return this.descPreco;
    }

    public TablePrecos setDescPreco(String descPreco) {
        this.descPreco = descPreco;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces text such as "pt.bratevex.alratro.model.data.cxa.TablePrecos@1a2b
        // [codePreco='7' descPreco='null' ]", a null field printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.DESCPRECO).append("='").append(getDescPreco()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TablePrecos other) {
        // Matches only when the whole toString text is equal, hashCode prefix included.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" sets codePreco to null; other text is trimmed and parsed by Long.valueOf, so
        // " 15 " gives 15 and "x" throws NumberFormatException.
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descPreco".equalsIgnoreCase(attributeName))
            this.descPreco = attributeValue;
    }

    public Session getSession() {
        // Looks up the factory by name on each call and returns its current session, whose scope
        // comes from the Hibernate configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
