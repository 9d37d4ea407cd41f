/*
 * Holds the six-part composite key of AgrupLimValor and exposes it by name as well as through
 * getters and chaining setters. String-keyed access matches names without regard to case and
 * ignores unknown names. The Fields list fixes the order used to print the key as one colon-joined
 * string. FieldAttributes, the lazily built primary-key list and the dummy instance behind FK()
 * are static and shared by all instances, and data sets and sessions come from the Hibernate
 * session factory named in SESSION_FACTORY_NAME. equals and hashCode both use all six parts, so
 * keys compare by value.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AgrupLimValor},
 * hibernate sessionFactory alratro.
 *
 **/
public class AgrupLimValorId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AgrupLimValorId>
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
         * Apart from case, these values must stay equal to the names matched in the string-keyed
         * accessors below and to the names given to the definitions in
         * AgrupLimValorIdFieldAttributes.
         */
        public static final String CODEAGRUPAMENTO = "codeAgrupamento";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERITEM = "numberItem";

        /**
         * Returns a new list on each call, so callers may change it freely. Its order decides the
         * order of parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAGRUPAMENTO);
            _fields.add(CODELECTIVO);
            _fields.add(CODEMODALIDADE);
            _fields.add(CODEPRECO);
            _fields.add(CODEPROPINA);
            _fields.add(NUMBERITEM);
            return _fields;
        }
    }

    /**
     * Shared by all instances. getDefinitions returns it, and getDataSetInstance passes it to each
     * new HibernateDataSet.
     */
    public static AgrupLimValorIdFieldAttributes FieldAttributes = new AgrupLimValorIdFieldAttributes();

    @Override
    public AgrupLimValorIdFieldAttributes getDefinitions() {
        return AgrupLimValorId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Passes the enclosing AgrupLimValorId and the path prefix to AbstractRelations; FK()
         * passes null as the prefix.
         */
        public Relations(String currentPath) {
            super(AgrupLimValorId.this, currentPath);
        }

        /**
         * Each of these methods returns the path that buildPath forms for one key part, spelled
         * the same as the Fields constants.
         */
        public String CODEAGRUPAMENTO() {
            return buildPath("codeAgrupamento");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEMODALIDADE() {
            return buildPath("codeModalidade");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEPROPINA() {
            return buildPath("codePropina");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance. This single static instance
     * serves FK(), so no key has to be built per call.
     */
    private static AgrupLimValorId dummyObj = new AgrupLimValorId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AgrupLimValorId> getDataSet() {
        return AgrupLimValorId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AgrupLimValorId> getDataSetInstance() {
        // Creates a new data set on each call from the named session factory, the comma-joined
        // primary-key names and the shared attribute definitions.
        return new HibernateDataSet(AgrupLimValorId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "CODEPRECO" returns codePreco. An unknown name returns null, the
     * same as a known part whose value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAgrupamento".equalsIgnoreCase(attributeName))
            return this.codeAgrupamento;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            return this.codeModalidade;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        return null;
    }

    /**
     * Each check runs in turn with no early return and ignores case. A value of the wrong type
     * throws ClassCastException, null clears the part, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAgrupamento".equalsIgnoreCase(attributeName))
            this.codeAgrupamento = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = (Long) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that two threads cannot each create the list. The list starts empty, and
        // the same mutable instance is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces, so ["a", "b"] gives "a,b" and an empty list
        // gives an empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AgrupLimValorIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AgrupLimValorId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the list has two or more names; an empty or single-name list gives false.
        return (AgrupLimValorId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved as a path by the inherited parser. A null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes an empty string and other values are trimmed, so a codeLectivo of " X "
        // reads as "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * All six parts are wrapper types, so any of them may be null. Null parts count as equal in
     * equals and hash as 0.
     */
    private Long codeAgrupamento;
    private String codeLectivo;
    private Long codeModalidade;
    private Long codePreco;
    private Long codePropina;
    private Long numberItem;
    private static java.util.List<String> pkFieldList;

    public AgrupLimValorId() {
    }

    public AgrupLimValorId(Long codeAgrupamento, String codeLectivo, Long codeModalidade, Long codePreco, Long codePropina, Long numberItem) {
        this.codeAgrupamento = codeAgrupamento;
        this.codeLectivo = codeLectivo;
        this.codeModalidade = codeModalidade;
        this.codePreco = codePreco;
        this.codePropina = codePropina;
        this.numberItem = numberItem;
    }

    public Long getCodeAgrupamento() {
        return this.codeAgrupamento;
    }

    /**
     * Each setter returns this so calls can be chained, e.g. new
     * AgrupLimValorId().setCodePreco(3L).setNumberItem(1L).
     */
    public AgrupLimValorId setCodeAgrupamento(Long codeAgrupamento) {
        this.codeAgrupamento = codeAgrupamento;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public AgrupLimValorId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    public AgrupLimValorId setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public AgrupLimValorId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public AgrupLimValorId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public AgrupLimValorId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts in Fields order with ':' and reads null parts as empty, so 1, "A", 2, 3,
        // 4, 5 gives "1:A:2:3:4:5". A separator is added only once text is present, so empty
        // leading parts leave no mark: null, "A", 2, 3, 4, 5 gives "A:2:3:4:5".
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hash code in hex and each part in Fields order, with
        // null parts printed as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAGRUPAMENTO).append("='").append(getCodeAgrupamento()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is AgrupLimValorId. It compares
     * toString output, which holds the class name, hash and all six parts, and it throws
     * NullPointerException for a null argument.
     */
    public boolean equals(AgrupLimValorId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AgrupLimValorId))
            return false;
        AgrupLimValorId castOther = (AgrupLimValorId) other;
        return java.util.Objects.equals(this.codeAgrupamento, castOther.codeAgrupamento)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeModalidade, castOther.codeModalidade)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each part in Fields order by multiplying by 37, with null
        // parts adding 0; int overflow wraps. It uses the same six parts as equals, so equal keys
        // hash alike.
        int result = 17;
        result = 37 * result + (this.codeAgrupamento == null ? 0 : this.codeAgrupamento.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeModalidade == null ? 0 : this.codeModalidade.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text sets null. Other text is trimmed and parsed, so " 42 " gives 42,
        // while blank text such as " " trims to empty and Long.valueOf throws
        // NumberFormatException.
        if ("codeAgrupamento".equalsIgnoreCase(attributeName))
            this.codeAgrupamento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // codeLectivo is stored as given, without trimming, and an empty string stays empty rather
        // than becoming null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the named factory's current session; how that session is bound is set by the
        // factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
