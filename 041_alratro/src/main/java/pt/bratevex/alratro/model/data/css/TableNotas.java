/*
 * Maps a row of a table under the "alratro" session factory as a bean with four plain attributes:
 * a Long key, two strings and a BigDecimal. There are no links to other tables, so named access in
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString is a flat series of
 * case-insensitive name checks. The lazily built key list holds codeNota and is shared by
 * getPKFields, isCompositePK and the HibernateDataSet from getDataSetInstance. Relations, obtained
 * through FK(), turns each attribute name into a criteria path.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableNotas,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableNotas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableNotas>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODENOTA = "codeNota";
        public static final String DESCNOTA = "descNota";
        public static final String NUMBERCOEFICI = "numberCoefici";
        public static final String PROVAING = "provaIng";

        /**
         * Returns a new list in declaration order on each call, so callers may change it freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODENOTA);
            _fields.add(DESCNOTA);
            _fields.add(NUMBERCOEFICI);
            _fields.add(PROVAING);
            return _fields;
        }
    }

    /**
     * Created when the class initializes and shared by every instance through getDefinitions.
     */
    public static TableNotasFieldAttributes FieldAttributes = new TableNotasFieldAttributes();

    @Override
    public TableNotasFieldAttributes getDefinitions() {
        return TableNotas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableNotas.this, currentPath);
        }

        public String CODENOTA() {
            return buildPath("codeNota");
        }

        public String DESCNOTA() {
            return buildPath("descNota");
        }

        public String NUMBERCOEFICI() {
            return buildPath("numberCoefici");
        }

        public String PROVAING() {
            return buildPath("provaIng");
        }

    }

    /**
     * Enclosing instance for the inner Relations class, reused so FK() need not build a bean per
     * call.
     */
    private static TableNotas dummyObj = new TableNotas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableNotas> getDataSet() {
        return TableNotas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableNotas> getDataSetInstance() {
        // A new data set on each call, keyed by "codeNota", the joined key list.
        return new HibernateDataSet(TableNotas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so "codenota" works; any other name, dotted ones included,
     * yields null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeNota".equalsIgnoreCase(attributeName))
            return this.codeNota;
        if ("descNota".equalsIgnoreCase(attributeName))
            return this.descNota;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            return this.numberCoefici;
        if ("provaIng".equalsIgnoreCase(attributeName))
            return this.provaIng;
        return null;
    }

    /**
     * Each value is cast to its field's type, so a Long passed for numberCoefici throws
     * ClassCastException; an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = (Long) attributeValue;
        if ("descNota".equalsIgnoreCase(attributeName))
            this.descNota = (String) attributeValue;
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = (java.math.BigDecimal) attributeValue;
        if ("provaIng".equalsIgnoreCase(attributeName))
            this.provaIng = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then returned as the same list on each call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODENOTA);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // A comma goes before every name but the first; with one key the result is "codeNota".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableNotasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableNotas.getPKFieldList();
    }

    /**
     * False while the list holds only codeNota.
     */
    public boolean isCompositePK() {
        return (TableNotas.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser; other values are read through getAttribute,
     * with null mapped to "" and text trimmed, so a BigDecimal 1.50 yields "1.50".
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

    private Long codeNota;
    private String descNota;
    private java.math.BigDecimal numberCoefici;
    private String provaIng;
    private static java.util.List<String> pkFieldList;

    public TableNotas() {
    }

    public Long getCodeNota() {
        return this.codeNota;
    }

    public TableNotas setCodeNota(Long codeNota) {
        this.codeNota = codeNota;
        return this;
    }

    public String getDescNota() {
        return this.descNota;
    }

    public TableNotas setDescNota(String descNota) {
        this.descNota = descNota;
        return this;
    }

    public java.math.BigDecimal getNumberCoefici() {
        return this.numberCoefici;
    }

    public TableNotas setNumberCoefici(java.math.BigDecimal numberCoefici) {
        this.numberCoefici = numberCoefici;
        return this;
    }

    public String getProvaIng() {
        return this.provaIng;
    }

    public TableNotas setProvaIng(String provaIng) {
        this.provaIng = provaIng;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints all four attributes in Fields order, e.g. "codeNota='1' descNota='null' ...",
        // after the class name and hexadecimal hashCode.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODENOTA).append("='").append(getCodeNota()).append("' ");
        buffer.append(Fields.DESCNOTA).append("='").append(getDescNota()).append("' ");
        buffer.append(Fields.NUMBERCOEFICI).append("='").append(getNumberCoefici()).append("' ");
        buffer.append(Fields.PROVAING).append("='").append(getProvaIng()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * True only when the two toString texts match; since that text begins with the class name and
     * hashCode, those must agree as well as the four attributes. It takes a TableNotas, so it
     * overloads Object.equals.
     */
    public boolean equals(TableNotas other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For both numeric fields, null or "" clears the value; otherwise the trimmed text is
        // parsed, " 7 " giving 7L, and blank or malformed text throws NumberFormatException.
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Text fields are stored untouched, so "" stays an empty string.
        if ("descNota".equalsIgnoreCase(attributeName))
            this.descNota = attributeValue;
        // BigDecimal keeps the scale as written, so "2.50" is stored with scale 2.
        if ("numberCoefici".equalsIgnoreCase(attributeName))
            this.numberCoefici = attributeValue == null || "".equals(attributeValue) ? null : new java.math.BigDecimal(attributeValue.trim());
        if ("provaIng".equalsIgnoreCase(attributeName))
            this.provaIng = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
