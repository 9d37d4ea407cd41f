/*
 * Holds one row of the TableTipises table in the "alratro" session factory with four values:
 * codeTipise, a Long and the only key field, and the strings descTipise, descManual and ativo.
 * Typed chaining setters sit beside name-based accessors that match case-insensitively and convert
 * to and from text. The static key helpers and the shared FieldAttributes feed getDataSetInstance.
 * The Relations builder from FK() offers a path for descTipise only, and equals compares the four
 * values one by one.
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
 * Bean with relations and attributes definitions for the table TableTipises,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableTipises extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableTipises>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String DESCTIPISE = "descTipise";
        public static final String CODETIPISE = "codeTipise";
        public static final String DESCMANUAL = "descManual";
        public static final String ATIVO = "ativo";

        /**
         * New list per call in declaration order, so the key codeTipise comes second.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DESCTIPISE);
            _fields.add(CODETIPISE);
            _fields.add(DESCMANUAL);
            _fields.add(ATIVO);
            return _fields;
        }
    }

    /**
     * One shared instance for all beans; creating it initializes TableTipisesFieldAttributes and
     * its definitions.
     */
    public static TableTipisesFieldAttributes FieldAttributes = new TableTipisesFieldAttributes();

    @Override
    public TableTipisesFieldAttributes getDefinitions() {
        return TableTipises.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableTipises.this, currentPath);
        }

        public String DESCTIPISE() {
            return buildPath("descTipise");
        }

    }

    /**
     * Enclosing instance required by the inner Relations class when FK() builds one.
     */
    private static TableTipises dummyObj = new TableTipises();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableTipises> getDataSet() {
        return TableTipises.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableTipises> getDataSetInstance() {
        // Returns a new HibernateDataSet each call, with "codeTipise" as the key string.
        return new HibernateDataSet(TableTipises.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Checks the four names in turn, ignoring case; anything else gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("descTipise".equalsIgnoreCase(attributeName))
            return this.descTipise;
        if ("codeTipise".equalsIgnoreCase(attributeName))
            return this.codeTipise;
        if ("descManual".equalsIgnoreCase(attributeName))
            return this.descManual;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        return null;
    }

    /**
     * Each matching branch casts: ativo and the descriptions take String, codeTipise takes Long. A
     * mismatched type throws ClassCastException, and an unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("descTipise".equalsIgnoreCase(attributeName))
            this.descTipise = (String) attributeValue;
        if ("codeTipise".equalsIgnoreCase(attributeName))
            this.codeTipise = (Long) attributeValue;
        if ("descManual".equalsIgnoreCase(attributeName))
            this.descManual = (String) attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, lazily, under the class lock, holding only codeTipise even though descTipise
        // is declared first; the same list object is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODETIPISE);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-separated key names; with one key the result is just "codeTipise".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableTipisesFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableTipises.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since only one key name is listed.
        return (TableTipises.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths are passed to the inherited bean-path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // Null becomes ""; other values are trimmed, so an ativo of "S " returns "S".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String descTipise;
    private Long codeTipise;
    private String descManual;
    private String ativo;
    private static java.util.List<String> pkFieldList;

    public TableTipises() {
    }

    public String getDescTipise() {
        return this.descTipise;
    }

    public TableTipises setDescTipise(String descTipise) {
        this.descTipise = descTipise;
        return this;
    }

    public Long getCodeTipise() {
        return this.codeTipise;
    }

    public TableTipises setCodeTipise(Long codeTipise) {
        this.codeTipise = codeTipise;
        return this;
    }

    public String getDescManual() {
        return this.descManual;
    }

    public TableTipises setDescManual(String descManual) {
        this.descManual = descManual;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public TableTipises setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, "@" and the hex hashCode, then the four fields as name='value' in
        // declaration order.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DESCTIPISE).append("='").append(getDescTipise()).append("' ");
        buffer.append(Fields.CODETIPISE).append("='").append(getCodeTipise()).append("' ");
        buffer.append(Fields.DESCMANUAL).append("='").append(getDescManual()).append("' ");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableTipises other) {
        // Null never matches.
        if (other == null)
            return false;
        // Objects.equals treats two nulls as equal, so beans whose fields are all unset compare
        // true; hashCode and the class name are not part of the check.
        return java.util.Objects.equals(getDescTipise(), other.getDescTipise())
                && java.util.Objects.equals(getCodeTipise(), other.getCodeTipise())
                && java.util.Objects.equals(getDescManual(), other.getDescManual())
                && java.util.Objects.equals(getAtivo(), other.getAtivo());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The three String fields take the text unchanged, surrounding spaces included.
        if ("descTipise".equalsIgnoreCase(attributeName))
            this.descTipise = attributeValue;
        // Null or "" clears codeTipise; otherwise the trimmed text goes to Long.valueOf, so "12 "
        // gives 12 and "x" throws NumberFormatException.
        if ("codeTipise".equalsIgnoreCase(attributeName))
            this.codeTipise = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("descManual".equalsIgnoreCase(attributeName))
            this.descManual = attributeValue;
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current session; its lifetime depends on how Hibernate is
        // configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
