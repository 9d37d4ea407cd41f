/*
 * Maps a table in the alratro session factory with three columns: codeIva, a Long that is the
 * single primary key, and the Strings desciva and pctIva. getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString give name-based access to all three, with names matched
 * regardless of case, and only codeIva is parsed from text. getPKFieldList supplies the key name
 * that getPKFieldListAsString joins for getDataSetInstance, which builds a HibernateDataSet from
 * the class, the named session factory and the shared FieldAttributes. Relations, obtained through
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
 * Bean with relations and attributes definitions for the table TableIvas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableIvas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableIvas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEIVA = "codeIva";
        public static final String DESCIVA = "desciva";
        public static final String PCTIVA = "pctIva";

        /**
         * New list on each call, in declaration order: codeIva, desciva, pctIva.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEIVA);
            _fields.add(DESCIVA);
            _fields.add(PCTIVA);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions for every instance.
     */
    public static TableIvasFieldAttributes FieldAttributes = new TableIvasFieldAttributes();

    @Override
    public TableIvasFieldAttributes getDefinitions() {
        return TableIvas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableIvas.this, currentPath);
        }

        public String CODEIVA() {
            return buildPath("codeIva");
        }

        public String DESCIVA() {
            return buildPath("desciva");
        }

        /**
         * Path for pctIva, built by the inherited buildPath from this Relations' current path.
         */
        public String PCTIVA() {
            return buildPath("pctIva");
        }

    }

    private static TableIvas dummyObj = new TableIvas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // dummyObj is the enclosing instance the inner Relations class requires, which lets FK()
        // be static.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableIvas> getDataSet() {
        return TableIvas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableIvas> getDataSetInstance() {
        // New data set per call, keyed by "codeIva".
        return new HibernateDataSet(TableIvas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Case-insensitive: "CODEIVA" matches, and "descIva" matches desciva too; unknown names
        // return null.
        if ("codeIva".equalsIgnoreCase(attributeName))
            return this.codeIva;
        if ("desciva".equalsIgnoreCase(attributeName))
            return this.desciva;
        if ("pctIva".equalsIgnoreCase(attributeName))
            return this.pctIva;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Casts to each field's type, so a Long for pctIva or a String for codeIva throws
        // ClassCastException; unknown names are ignored.
        if ("codeIva".equalsIgnoreCase(attributeName))
            this.codeIva = (Long) attributeValue;
        if ("desciva".equalsIgnoreCase(attributeName))
            this.desciva = (String) attributeValue;
        if ("pctIva".equalsIgnoreCase(attributeName))
            this.pctIva = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and returned as the same object afterwards, so
        // altering it would change the key list for all callers.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEIVA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins key names, e.g. ["a","b"] becomes "a,b"; here the result is "codeIva".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableIvasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableIvas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, as codeIva is the only key.
        return (TableIvas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are resolved by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null gives "" and other values are trimmed, so a pctIva of " 23 " returns "23".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeIva;
    private String desciva;
    /**
     * The percentage is kept as text, so it is neither parsed nor validated when set.
     */
    private String pctIva;
    private static java.util.List<String> pkFieldList;

    public TableIvas() {
    }

    public Long getCodeIva() {
        return this.codeIva;
    }

    public TableIvas setCodeIva(Long codeIva) {
        this.codeIva = codeIva;
        return this;
    }

    public String getDesciva() {
        return this.desciva;
    }

    public TableIvas setDesciva(String desciva) {
        this.desciva = desciva;
        return this;
    }

    public String getPctIva() {
        return this.pctIva;
    }

    public TableIvas setPctIva(String pctIva) {
        this.pctIva = pctIva;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders as "<class name>@<hex hash> [codeIva='1' desciva='…' pctIva='23' ]"; null fields
        // print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEIVA).append("='").append(getCodeIva()).append("' ");
        buffer.append(Fields.DESCIVA).append("='").append(getDesciva()).append("' ");
        buffer.append(Fields.PCTIVA).append("='").append(getPctIva()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableIvas other) {
        // Equality of toString texts, covering class name, hash code and all three fields; a null
        // argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For codeIva, null or "" clears it, otherwise the text is trimmed and parsed, so " 1 "
        // gives 1L and text that is not a whole number, spaces only included, throws
        // NumberFormatException.
        if ("codeIva".equalsIgnoreCase(attributeName))
            this.codeIva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The two text fields take the value as given, without trimming, and "" is kept rather
        // than turned into null.
        if ("desciva".equalsIgnoreCase(attributeName))
            this.desciva = attributeValue;
        if ("pctIva".equalsIgnoreCase(attributeName))
            this.pctIva = attributeValue;
    }

    public Session getSession() {
        // Current-context session of the alratro factory, matching the one getDataSetInstance
        // uses.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
