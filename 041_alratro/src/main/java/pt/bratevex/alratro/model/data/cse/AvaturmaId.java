/*
 * Holds the six column values that together identify one T_AVATURMA row and exposes them to a
 * generic data layer by name, as well as through typed getters and chained setters. The names in
 * Fields are the strings that getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString match without regard to case, and that Relations turns into criteria
 * paths through FK(). getDataSetInstance pairs the class with the session factory named by
 * SESSION_FACTORY_NAME and with the shared AvaturmaIdFieldAttributes definitions. equals and
 * hashCode compare all six values, and getIdAsString joins them in Fields.values() order.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Avaturma},
 * hibernate sessionFactory alratro.
 *
 **/
public class AvaturmaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AvaturmaId>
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
         * Each constant equals the field name it stands for, so it can be passed straight to the
         * by-name accessors and to buildPath.
         */
        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEDURACAO = "codeDuracao";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODETURMA = "codeTurma";

        /**
         * Builds a new list on each call, so callers may change it freely; its order (lectivo,
         * duracao, discip, turma, gruAva, avalia) differs from the declaration order and is the
         * order getIdAsString uses.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEDURACAO);
            _fields.add(CODEDISCIP);
            _fields.add(CODETURMA);
            _fields.add(CODEGRUAVA);
            _fields.add(CODEAVALIA);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every instance and handed to each HibernateDataSet this
     * class creates.
     */
    public static AvaturmaIdFieldAttributes FieldAttributes = new AvaturmaIdFieldAttributes();

    @Override
    public AvaturmaIdFieldAttributes getDefinitions() {
        return AvaturmaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing AvaturmaId; the current path goes
         * to AbstractRelations, and each method below passes one field name to buildPath.
         */
        public Relations(String currentPath) {
            super(AvaturmaId.this, currentPath);
        }

        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEDURACAO() {
            return buildPath("codeDuracao");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODETURMA() {
            return buildPath("codeTurma");
        }

    }

    /**
     * Serves only as the enclosing instance that FK() needs to create Relations; it carries no key
     * values.
     */
    private static AvaturmaId dummyObj = new AvaturmaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path starts a fresh chain at this bean's own attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<AvaturmaId> getDataSet() {
        return AvaturmaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AvaturmaId> getDataSetInstance() {
        // A new data set is built on each call; the key string comes from getPKFieldListAsString,
        // so it reflects whatever the shared pkFieldList holds at that moment, and this class
        // itself adds no names to it.
        return new HibernateDataSet(AvaturmaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, so "CODETURMA" and "codeturma" both return codeTurma; an
     * unknown or null name yields null rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            return this.codeDuracao;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            return this.codeTurma;
        return null;
    }

    /**
     * The value is cast to the field's type, so a value of the wrong class raises
     * ClassCastException; a null value clears the field, and an unknown name changes nothing.
     * Every test runs, but at most one can match.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = (String) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock so that concurrent first calls share one list; the
        // list itself is returned, so changes a caller makes are seen by every later call.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, e.g. a list holding x and y gives "x,y". It calls
     * the synchronized getter on each pass.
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
        return AvaturmaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AvaturmaId.getPKFieldList();
    }

    /**
     * True only when the shared list holds two or more names.
     */
    public boolean isCompositePK() {
        return (AvaturmaId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name such as "a.b" is resolved by the inherited bean-path parser; otherwise the
     * value is trimmed, and null becomes an empty string. A null name throws NullPointerException
     * at contains.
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

    /** column CD_AVALIA */
    private Long codeAvalia;
    /** column CD_DISCIP */
    private Long codeDiscip;
    /** column CD_DURACAO */
    private String codeDuracao;
    /** column CD_GRU_AVA */
    private Long codeGruAva;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column CD_TURMA */
    private String codeTurma;
    /**
     * Shared by all instances and created on first use by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public AvaturmaId() {
    }

    /**
     * Sets all six key parts in one step; nothing here checks them, so any part may be null.
     */
    public AvaturmaId(Long codeAvalia, Long codeDiscip, String codeDuracao, Long codeGruAva, String codeLectivo, String codeTurma) {
        this.codeAvalia = codeAvalia;
        this.codeDiscip = codeDiscip;
        this.codeDuracao = codeDuracao;
        this.codeGruAva = codeGruAva;
        this.codeLectivo = codeLectivo;
        this.codeTurma = codeTurma;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public AvaturmaId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public AvaturmaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeDuracao() {
        return this.codeDuracao;
    }

    public AvaturmaId setCodeDuracao(String codeDuracao) {
        this.codeDuracao = codeDuracao;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public AvaturmaId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public AvaturmaId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getCodeTurma() {
        return this.codeTurma;
    }

    public AvaturmaId setCodeTurma(String codeTurma) {
        this.codeTurma = codeTurma;
        return this;
    }

    /**
     * Joins each field's string form with ':' in Fields.values() order, e.g. lectivo "L", duracao
     * "D", discip 5, turma "T", gruAva 2 and avalia 1 give "L:D:5:T:2:1". A colon is added only
     * once the buffer holds text, so empty leading values add no separator.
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
        StringBuffer buffer = new StringBuffer();
        // The class name and hex hash are followed by all six values; a null value prints as null
        // inside the quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEDURACAO).append("='").append(getCodeDuracao()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODETURMA).append("='").append(getCodeTurma()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload compares the toString forms, which hold the class name, the field-based hash
     * and all six values; a null argument throws NullPointerException.
     */
    public boolean equals(AvaturmaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first; anything that is not an AvaturmaId, null included, is
        // unequal.
        if (this == other)
            return true;
        if (!(other instanceof AvaturmaId))
            return false;
        AvaturmaId castOther = (AvaturmaId) other;
        // Objects.equals treats two nulls as equal, so ids with the same missing parts still
        // match.
        return java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeDuracao, castOther.codeDuracao)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeTurma, castOther.codeTurma);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal ids hash alike; null counts as 0, and the
        // int arithmetic wraps on overflow. With every field null, the result is 17 multiplied by
        // 37 six times.
        int result = 17;
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeDuracao == null ? 0 : this.codeDuracao.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeTurma == null ? 0 : this.codeTurma.hashCode());
        return result;
    }

    /**
     * Numeric parts turn null and "" into null and otherwise parse the trimmed text, so " 42 "
     * becomes 42; a value of only spaces passes the empty check, and Long.valueOf then throws
     * NumberFormatException. Text parts are stored as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDuracao".equalsIgnoreCase(attributeName))
            this.codeDuracao = attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeTurma".equalsIgnoreCase(attributeName))
            this.codeTurma = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the named factory, through Hibernate's
     * getCurrentSession.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
