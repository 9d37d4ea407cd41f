/*
 * Composite key of EctsPeriodoOpcao, made of codeDiscip (Long), codeDuracao (String) and codeGrupo
 * (Long). Fields.values() fixes their order, and getIdAsString, the owning bean's "id" string form
 * and its parser all depend on that order. equals(Object) and hashCode both compare only these
 * three values. The bean also supports the same name-based get/set methods and Relations path
 * building as the table beans.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link EctsPeriodoOpcao},
 * hibernate sessionFactory alratro.
 *
 **/
public class EctsPeriodoOpcaoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EctsPeriodoOpcaoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUPO = "codeGrupo";

        /**
         * The order is fixed as codeDiscip, codeDuracao, codeGrupo, and a new list is built on
         * each call. Changing the order changes the colon text that is written and parsed for the
         * key.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDISCIP);
            _fields.add(CODEDURACAO);
            _fields.add(CODEGRUPO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to each data set.
     */
    public static EctsPeriodoOpcaoIdFieldAttributes FieldAttributes = new EctsPeriodoOpcaoIdFieldAttributes();

    @Override
    public EctsPeriodoOpcaoIdFieldAttributes getDefinitions() {
        return EctsPeriodoOpcaoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Reached through EctsPeriodoOpcao.Relations.id(), which passes a path ending in "id".
         * Called from FK(), the path starts here with null.
         */
        public Relations(String currentPath) {
            super(EctsPeriodoOpcaoId.this, currentPath);
        }

        /**
         * Each column method appends its column name to the current path.
         */
        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

    }

    /**
     * Outer instance needed by the static FK() to create the inner Relations class.
     */
    private static EctsPeriodoOpcaoId dummyObj = new EctsPeriodoOpcaoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EctsPeriodoOpcaoId> getDataSet() {
        return EctsPeriodoOpcaoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EctsPeriodoOpcaoId> getDataSetInstance() {
        return new HibernateDataSet(EctsPeriodoOpcaoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names match case-insensitively and the raw value is returned; unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        return null;
    }

    /**
     * Plain names only; no branch handles a dotted name, and an unknown name changes nothing. The
     * casts throw ClassCastException for a value of the wrong type, for example an Integer given
     * for codeDiscip.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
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
        return EctsPeriodoOpcaoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EctsPeriodoOpcaoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (EctsPeriodoOpcaoId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the base-class path parser. Others give the trimmed text of the value or
     * "" for null, so a codeDuracao of " S1 " gives "S1". A null name throws NullPointerException.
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

    private Long codeDiscip;
    private String codeDuracao;
    private Long codeGrupo;
    /**
     * Cache for getPKFieldList, created on the first call.
     */
    private static java.util.List<String> pkFieldList;

    public EctsPeriodoOpcaoId() {
    }

    public EctsPeriodoOpcaoId(Long codeDiscip, String codeDuracao, Long codeGrupo) {
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeGrupo = codeGrupo;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public EctsPeriodoOpcaoId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public EctsPeriodoOpcaoId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public EctsPeriodoOpcaoId setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    /**
     * Joins the three values with ':' in Fields order, each through getAttributeAsString, so a
     * null becomes an empty piece. For example, codeDiscip 7, codeDuracao null and codeGrupo 2
     * give "7::2".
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
        // Prints the class name, the field-based hashCode in hex and each field as name='value',
        // with a null printed as 'null'.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Two keys with equal fields give the same text, because both the hash and the listed values
     * depend only on the fields. The class name is part of the text too. A null argument throws
     * NullPointerException.
     */
    public boolean equals(EctsPeriodoOpcaoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals counts two nulls as equal, so keys that lack the same fields still match.
        if (this == other)
            return true;
        if (!(other instanceof EctsPeriodoOpcaoId))
            return false;
        EctsPeriodoOpcaoId castOther = (EctsPeriodoOpcaoId) other;
        return java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeGrupo, castOther.codeGrupo);
    }

    @Override
    public int hashCode() {
        // Mixes the fields with 17 and 37 and uses 0 for a null field, which keeps it consistent
        // with equals(Object). A key with all fields null gives 17*37*37*37 = 861101.
        int result = 17;
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeGrupo == null ? 0 : this.codeGrupo.hashCode());
        return result;
    }

    /**
     * For the Long fields, a null or "" value gives null; other text is trimmed and parsed by
     * Long.valueOf, which throws NumberFormatException for non-numbers or values beyond the Long
     * range. codeDuracao is stored exactly as given: it is not trimmed, and "" is not turned into
     * null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
