/*
 * Holds the seven-part composite key of Multas, one String code and six Long values, and lets
 * generic framework code read and write each part by name. getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString match names case-insensitively against the spellings in
 * Fields. Relations turns the same names into criteria paths. getIdAsString joins the parts in
 * Fields.values() order, and equals and hashCode compare all seven fields, so equal keys behave
 * alike in hashed collections. The data-set and session helpers use the session factory named by
 * SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Multas},
 * hibernate sessionFactory alratro.
 *
 **/
public class MultasId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MultasId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEMODALIDADE = "codeModalidade";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";
        public static final String NUMBERINDICE = "numberIndice";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERPRESTACAO = "numberPrestacao";

        /**
         * Builds a new list on each call, so callers may modify it; the order here sets the part
         * order of getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEMODALIDADE);
            _fields.add(CODEPRECO);
            _fields.add(CODEPROPINA);
            _fields.add(NUMBERINDICE);
            _fields.add(NUMBERITEM);
            _fields.add(NUMBERPRESTACAO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions for every MultasId.
     */
    public static MultasIdFieldAttributes FieldAttributes = new MultasIdFieldAttributes();

    @Override
    public MultasIdFieldAttributes getDefinitions() {
        return MultasId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is a non-static inner class, so it needs an enclosing MultasId, which FK takes
         * from dummyObj; currentPath is passed to AbstractRelations as the prefix that buildPath
         * works from.
         */
        public Relations(String currentPath) {
            super(MultasId.this, currentPath);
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

        public String NUMBERINDICE() {
            return buildPath("numberIndice");
        }

        public String NUMBERITEM() {
            return buildPath("numberItem");
        }

        public String NUMBERPRESTACAO() {
            return buildPath("numberPrestacao");
        }

    }

    /**
     * Shared outer instance used only to create Relations objects; its key parts stay null.
     */
    private static MultasId dummyObj = new MultasId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null path, for use at the root of a criteria
        // path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<MultasId> getDataSet() {
        return MultasId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<MultasId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call from this class, the alratro session
        // factory, the comma-joined key names and the shared attribute definitions.
        return new HibernateDataSet(MultasId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown or null names fail every test and yield null, the same result as a known part whose
     * value is null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            return this.codeModalidade;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        if ("numberIndice".equalsIgnoreCase(attributeName))
            return this.numberIndice;
        if ("numberItem".equalsIgnoreCase(attributeName))
            return this.numberItem;
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            return this.numberPrestacao;
        return null;
    }

    /**
     * The tests are not an else-if chain, but the names differ, so at most one branch assigns. An
     * unknown name changes nothing. A value of the wrong class throws ClassCastException, e.g. an
     * Integer given for numberItem.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = (Long) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
        if ("numberIndice".equalsIgnoreCase(attributeName))
            this.numberIndice = (Long) attributeValue;
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = (Long) attributeValue;
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            this.numberPrestacao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created lazily while holding the class lock, so concurrent first calls share
        // one list. The same instance is returned every time, so changes made to it are seen by
        // getPKFieldListAsString, getPKFields and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces: a list of a and b gives "a,b", and an empty list
     * gives "". Each pass calls the synchronized getter again.
     */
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
        return MultasIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return MultasId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when pkFieldList holds two or more names; the seven Fields constants are not
        // consulted here.
        return (MultasId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser. Otherwise a null value becomes "" and any
     * other value is trimmed, so a codeLectivo of " X " reads as "X". A null name throws
     * NullPointerException at contains.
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

    private String codeLectivo;
    private Long codeModalidade;
    private Long codePreco;
    private Long codePropina;
    private Long numberIndice;
    private Long numberItem;
    private Long numberPrestacao;
    private static java.util.List<String> pkFieldList;

    public MultasId() {
    }

    /**
     * Sets all seven parts at once; null arguments are stored as given.
     */
    public MultasId(String codeLectivo, Long codeModalidade, Long codePreco, Long codePropina, Long numberIndice, Long numberItem, Long numberPrestacao) {
        this.codeLectivo = codeLectivo;
        this.codeModalidade = codeModalidade;
        this.codePreco = codePreco;
        this.codePropina = codePropina;
        this.numberIndice = numberIndice;
        this.numberItem = numberItem;
        this.numberPrestacao = numberPrestacao;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public MultasId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeModalidade() {
        return this.codeModalidade;
    }

    public MultasId setCodeModalidade(Long codeModalidade) {
        this.codeModalidade = codeModalidade;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public MultasId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public MultasId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    public Long getNumberIndice() {
        return this.numberIndice;
    }

    public MultasId setNumberIndice(Long numberIndice) {
        this.numberIndice = numberIndice;
        return this;
    }

    public Long getNumberItem() {
        return this.numberItem;
    }

    public MultasId setNumberItem(Long numberItem) {
        this.numberItem = numberItem;
        return this;
    }

    public Long getNumberPrestacao() {
        return this.numberPrestacao;
    }

    public MultasId setNumberPrestacao(Long numberPrestacao) {
        this.numberPrestacao = numberPrestacao;
        return this;
    }

    /**
     * Appends parts in Fields.values() order, adding ':' only once the buffer is non-empty. With
     * codeLectivo "A" and the numbers 1 to 6 the result is "A:1:2:3:4:5:6", and with only
     * codeLectivo set it is "A::::::". Leading empty parts leave no separators: with codeLectivo
     * null and the numbers 1 to 6 the result is "1:2:3:4:5:6".
     */
    public String getIdAsString() {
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
        // Prints the class name, the hex of hashCode and every part in quotes. Because hashCode
        // here depends only on the parts, two keys with equal parts print the same text.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEMODALIDADE).append("='").append(getCodeModalidade()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append(Fields.NUMBERINDICE).append("='").append(getNumberIndice()).append("' ");
        buffer.append(Fields.NUMBERITEM).append("='").append(getNumberItem()).append("' ");
        buffer.append(Fields.NUMBERPRESTACAO).append("='").append(getNumberPrestacao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Java picks this overload only when the argument's static type is MultasId. It compares
     * toString output, which covers the class name, hash and all seven parts. A null argument
     * throws NullPointerException.
     */
    public boolean equals(MultasId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MultasId))
            return false;
        MultasId castOther = (MultasId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeModalidade, castOther.codeModalidade)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina)
            && java.util.Objects.equals(this.numberIndice, castOther.numberIndice)
            && java.util.Objects.equals(this.numberItem, castOther.numberItem)
            && java.util.Objects.equals(this.numberPrestacao, castOther.numberPrestacao);
    }

    @Override
    public int hashCode() {
        // Accumulates over the same seven fields as equals, so equal keys hash alike; a null part
        // adds 0. An all-null key gives 17 multiplied by 37 seven times, wrapped to int.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeModalidade == null ? 0 : this.codeModalidade.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        result = 37 * result + (this.numberIndice == null ? 0 : this.numberIndice.hashCode());
        result = 37 * result + (this.numberItem == null ? 0 : this.numberItem.hashCode());
        result = 37 * result + (this.numberPrestacao == null ? 0 : this.numberPrestacao.hashCode());
        return result;
    }

    /**
     * codeLectivo is stored exactly as given. Each Long part maps null or "" to null and otherwise
     * trims and then parses, so " 12 " gives 12. Input such as "abc", or blanks like "  " that
     * trim to "", throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeModalidade".equalsIgnoreCase(attributeName))
            this.codeModalidade = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberIndice".equalsIgnoreCase(attributeName))
            this.numberIndice = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberItem".equalsIgnoreCase(attributeName))
            this.numberItem = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberPrestacao".equalsIgnoreCase(attributeName))
            this.numberPrestacao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the factory's current session, so which session comes back depends on Hibernate's
     * configured current-session context; no new session is opened here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
