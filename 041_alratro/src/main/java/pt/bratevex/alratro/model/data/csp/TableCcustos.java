/*
 * Maps a row of table TableCcustos with a Long code and a text description, keyed by the single
 * column codeCcusto. Generic code can get and set both fields by name, as typed values through
 * setAttribute or as text through setAttributeFromString. Relations and FK build criteria paths
 * for the two columns, and getDataSetInstance wraps the class in a HibernateDataSet on the
 * "alratro" session factory.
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
 * Bean with relations and attributes definitions for the table TableCcustos,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableCcustos extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableCcustos>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECCUSTO = "codeCcusto";
        public static final String DESCCCUSTO = "descCcusto";

        /**
         * Builds a new list on each call, with the code first and then the description.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECCUSTO);
            _fields.add(DESCCCUSTO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances and returned by getDefinitions.
     */
    public static TableCcustosFieldAttributes FieldAttributes = new TableCcustosFieldAttributes();

    @Override
    public TableCcustosFieldAttributes getDefinitions() {
        return TableCcustos.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableCcustos.this, currentPath);
        }

        public String CODECCUSTO() {
            return buildPath("codeCcusto");
        }

        public String DESCCCUSTO() {
            return buildPath("descCcusto");
        }

    }

    /**
     * Exists only so that FK can instantiate the non-static inner Relations class.
     */
    private static TableCcustos dummyObj = new TableCcustos();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableCcustos> getDataSet() {
        return TableCcustos.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableCcustos> getDataSetInstance() {
        // Builds a new data set on each call, passing "codeCcusto" as the key string.
        return new HibernateDataSet(TableCcustos.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Looks up names ignoring case; an unknown name and an unset field both give null.
        if ("codeCcusto".equalsIgnoreCase(attributeName))
            return this.codeCcusto;
        if ("descCcusto".equalsIgnoreCase(attributeName))
            return this.descCcusto;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Values must already be Long or String; a value of another type fails the cast with
        // ClassCastException. Unknown names are ignored.
        if ("codeCcusto".equalsIgnoreCase(attributeName))
            this.codeCcusto = (Long) attributeValue;
        if ("descCcusto".equalsIgnoreCase(attributeName))
            this.descCcusto = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once with codeCcusto under the class lock, and every caller receives the same
        // list object.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODECCUSTO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins names with commas; with the single key it returns just "codeCcusto".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableCcustosFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableCcustos.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False, because the key list holds one name.
        return (TableCcustos.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Other values are returned as trimmed
        // text, with null as an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Key column; it stays null until set.
     */
    private Long codeCcusto;
    private String descCcusto;
    private static java.util.List<String> pkFieldList;

    public TableCcustos() {
    }

    public Long getCodeCcusto() {
        return this.codeCcusto;
    }

    public TableCcustos setCodeCcusto(Long codeCcusto) {
        this.codeCcusto = codeCcusto;
        return this;
    }

    public String getDescCcusto() {
        return this.descCcusto;
    }

    public TableCcustos setDescCcusto(String descCcusto) {
        this.descCcusto = descCcusto;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECCUSTO).append("='").append(getCodeCcusto()).append("' ");
        buffer.append(Fields.DESCCCUSTO).append("='").append(getDescCcusto()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableCcustos other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or the exact empty string maps to null. Other text is trimmed and parsed, so
        // "15" gives 15, while blank or non-numeric text throws NumberFormatException.
        if ("codeCcusto".equalsIgnoreCase(attributeName))
            this.codeCcusto = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The description is stored as given, without trimming.
        if ("descCcusto".equalsIgnoreCase(attributeName))
            this.descCcusto = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
