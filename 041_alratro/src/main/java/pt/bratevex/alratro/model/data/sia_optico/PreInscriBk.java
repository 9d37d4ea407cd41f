/*
 * Maps the PreInscriBk table onto the framework's generic bean interface: eleven columns of Date,
 * String or Long, with idBk as the only key. Columns are read and written through typed getters
 * and chainable setters, by case-insensitive name through getAttributeNoGraphNavigation and
 * setAttribute, or from text through setAttributeFromString, which turns strings into Date or Long
 * values. A column only works everywhere if the names in Fields, the literals in those methods and
 * the definitions in PreInscriBkFieldAttributes all agree. Every instance shares the static
 * definitions, the placeholder instance behind FK() and the lazily built key list. Data sets and
 * sessions come from the "alratro" session factory.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table PreInscriBk,
 * hibernate sessionFactory alratro.
 *
 **/
public class PreInscriBk extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PreInscriBk>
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
         * toString and getPKFieldList read these constants, while the name-based methods repeat
         * the same spellings as literals, so renaming a column means changing both.
         */
        public static final String DATAPROC = "dataProc";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODEDISMAE = "codeDisMae";
        public static final String CODECURDIS = "codeCurDis";
        public static final String CODEPLADIS = "codePlaDis";
        public static final String CODERAMDIS = "codeRamDis";
        public static final String CODETIPINS = "codeTipIns";
        public static final String IDBK = "idBk";


        /**
         * A new list is built on each call, in declaration order with idBk last, so callers can
         * modify their copy freely.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(DATAPROC);
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUPO);
            _fields.add(CODEDISMAE);
            _fields.add(CODECURDIS);
            _fields.add(CODEPLADIS);
            _fields.add(CODERAMDIS);
            _fields.add(CODETIPINS);
            _fields.add(IDBK);
            return _fields;
        }
    }

    /**
     * Shared by every instance. Creating it here initializes PreInscriBkFieldAttributes, whose
     * static block builds the definitions that createDefinitionsMap reads.
     */
    public static PreInscriBkFieldAttributes FieldAttributes = new PreInscriBkFieldAttributes();

    @Override
    public PreInscriBkFieldAttributes getDefinitions() {
        return PreInscriBk.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * No relation methods are declared for this table, so a Relations here only carries the
         * bean and its path.
         */
        public Relations(String currentPath) {
            super(PreInscriBk.this, currentPath);
        }

    }

    /**
     * Present only because the inner Relations class needs an enclosing instance and FK() is
     * static.
     */
    private static PreInscriBk dummyObj = new PreInscriBk();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null current path starts a criteria path at this table.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PreInscriBk> getDataSet() {
        return PreInscriBk.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PreInscriBk> getDataSetInstance() {
        // A new data set is built on each call, and the key string passed is "idBk".
        return new HibernateDataSet(PreInscriBk.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The first case-insensitive match returns its column. An unknown or null name returns
        // null, which callers cannot tell apart from an unset column.
        if ("dataProc".equalsIgnoreCase(attributeName))
            return this.dataProc;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            return this.codeDisMae;
        if ("codeCurDis".equalsIgnoreCase(attributeName))
            return this.codeCurDis;
        if ("codePlaDis".equalsIgnoreCase(attributeName))
            return this.codePlaDis;
        if ("codeRamDis".equalsIgnoreCase(attributeName))
            return this.codeRamDis;
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            return this.codeTipIns;
        if ("idBk".equalsIgnoreCase(attributeName))
            return this.idBk;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // All tests run in sequence, but a name matches at most one. The value is cast to the
        // column's type, so codeDuracao needs a String and codeGrupo a Long, and a wrong type
        // throws a ClassCastException. Null clears the column, and an unrecognised name is
        // ignored.
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = (java.util.Date) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            this.codeDisMae = (Long) attributeValue;
        if ("codeCurDis".equalsIgnoreCase(attributeName))
            this.codeCurDis = (Long) attributeValue;
        if ("codePlaDis".equalsIgnoreCase(attributeName))
            this.codePlaDis = (Long) attributeValue;
        if ("codeRamDis".equalsIgnoreCase(attributeName))
            this.codeRamDis = (Long) attributeValue;
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            this.codeTipIns = (Long) attributeValue;
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazy and synchronized: the first call creates the shared list holding idBk, and every
        // later call returns that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDBK);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names, so the single key yields "idBk"; with two keys, exactly one
        // comma would separate them.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PreInscriBkFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PreInscriBk.getPKFieldList();
    }

    public boolean isCompositePK() {
        // There is a single key, so this returns false.
        return (PreInscriBk.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names take the bean-path route first. A null name throws a NullPointerException
        // at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Unset values give "" instead of null, and set values are trimmed; for example,
        // codeDuracao " S1" gives "S1".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Field declaration order is the reverse of Fields and plays no part in lookups or in
     * toString, which follows the Fields order.
     */
    private Long idBk;
    private Long codeTipIns;
    private Long codeRamDis;
    private Long codePlaDis;
    private Long codeCurDis;
    private Long codeDisMae;
    private Long codeGrupo;
    private Long codeDiscip;
    private String codeDuracao;
    private String codeLectivo;
    private java.util.Date dataProc;
    private static java.util.List<String> pkFieldList;

    public PreInscriBk() {
    }

    public java.util.Date getDataProc() {
        return this.dataProc;
    }

    /**
     * Each setter returns this, so several columns can be set in one chained expression.
     */
    public PreInscriBk setDataProc(java.util.Date dataProc) {
        this.dataProc = dataProc;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public PreInscriBk setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public PreInscriBk setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public PreInscriBk setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public PreInscriBk setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public Long getCodeDisMae() {
        return this.codeDisMae;
    }

    public PreInscriBk setCodeDisMae(Long codeDisMae) {
        this.codeDisMae = codeDisMae;
        return this;
    }

    public Long getCodeCurDis() {
        return this.codeCurDis;
    }

    public PreInscriBk setCodeCurDis(Long codeCurDis) {
        this.codeCurDis = codeCurDis;
        return this;
    }

    public Long getCodePlaDis() {
        return this.codePlaDis;
    }

    public PreInscriBk setCodePlaDis(Long codePlaDis) {
        this.codePlaDis = codePlaDis;
        return this;
    }

    public Long getCodeRamDis() {
        return this.codeRamDis;
    }

    public PreInscriBk setCodeRamDis(Long codeRamDis) {
        this.codeRamDis = codeRamDis;
        return this;
    }

    public Long getCodeTipIns() {
        return this.codeTipIns;
    }

    public PreInscriBk setCodeTipIns(Long codeTipIns) {
        this.codeTipIns = codeTipIns;
        return this;
    }

    public Long getIdBk() {
        return this.idBk;
    }

    public PreInscriBk setIdBk(Long idBk) {
        this.idBk = idBk;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Produces the class name, "@", the hash code in hex, and then name='value' for each
        // column in Fields order. For example, codeTipIns 3 appears as "codeTipIns='3' ".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.DATAPROC).append("='").append(getDataProc()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.CODEDISMAE).append("='").append(getCodeDisMae()).append("' ");
        buffer.append(Fields.CODECURDIS).append("='").append(getCodeCurDis()).append("' ");
        buffer.append(Fields.CODEPLADIS).append("='").append(getCodePlaDis()).append("' ");
        buffer.append(Fields.CODERAMDIS).append("='").append(getCodeRamDis()).append("' ");
        buffer.append(Fields.CODETIPINS).append("='").append(getCodeTipIns()).append("' ");
        buffer.append(Fields.IDBK).append("='").append(getIdBk()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PreInscriBk other) {
        // Returns true only when the toString texts match, which covers the class name, the hash
        // code and all eleven columns. A null argument throws a NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" leaves dataProc null. Any other text is handed to AttributeParser.toDate
        // without trimming.
        if ("dataProc".equalsIgnoreCase(attributeName))
            this.dataProc = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        // codeLectivo and codeDuracao take the text unchanged, so "" is stored as an empty string.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        // Long columns treat null and "" as null and otherwise trim, then parse: "  5" gives 5.
        // Text such as "x", or whitespace-only text, makes Long.valueOf throw a
        // NumberFormatException.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDisMae".equalsIgnoreCase(attributeName))
            this.codeDisMae = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurDis".equalsIgnoreCase(attributeName))
            this.codeCurDis = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlaDis".equalsIgnoreCase(attributeName))
            this.codePlaDis = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamDis".equalsIgnoreCase(attributeName))
            this.codeRamDis = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeTipIns".equalsIgnoreCase(attributeName))
            this.codeTipIns = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The key is parsed the same way, so "" clears idBk.
        if ("idBk".equalsIgnoreCase(attributeName))
            this.idBk = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Uses the factory's current session, so the configured Hibernate session context decides
        // which session is returned.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
