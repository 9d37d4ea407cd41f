/*
 * Holds the six Long parts of Disprece's composite key and exposes them by name to the data-set
 * framework. Values go in and out through fluent getters and setters, or through name switches
 * that ignore case and recognise the six names listed in Fields. getDataSetInstance and getSession
 * both look up the Hibernate session factory by SESSION_FACTORY_NAME. The data set also receives
 * the key-name string and the shared FieldAttributes. equals and hashCode use the same six fields,
 * so equal keys hash alike.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Disprece},
 * hibernate sessionFactory alratro.
 *
 **/
public class DispreceId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DispreceId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODENIVEL = "codeNivel";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";
        public static final String NUMBERCONJUNT = "numberConjunt";

        /**
         * Builds a fresh list on each call, so changing it affects no other caller; this order
         * also drives getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODENIVEL);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            _fields.add(NUMBERCONJUNT);
            return _fields;
        }
    }

    /**
     * One definitions object shared by every DispreceId; getDefinitions returns it and each new
     * data set receives it.
     */
    public static DispreceIdFieldAttributes FieldAttributes = new DispreceIdFieldAttributes();

    @Override
    public DispreceIdFieldAttributes getDefinitions() {
        return DispreceId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DispreceId.this, currentPath);
        }

        /**
         * Each of these methods passes one attribute name, spelled as in Fields, to the inherited
         * buildPath and returns its result.
         */
        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODENIVEL() {
            return buildPath("codeNivel");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

        public String NUMBERCONJUNT() {
            return buildPath("numberConjunt");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this single empty key fills
     * that role for FK().
     */
    private static DispreceId dummyObj = new DispreceId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DispreceId> getDataSet() {
        return DispreceId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DispreceId> getDataSetInstance() {
        // Builds a new data set on every call; getPKFieldListAsString() gives an empty string
        // while the key-name list stays empty.
        return new HibernateDataSet(DispreceId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "CODECURSO" returns codeCurso; an unknown name and a null field
     * both return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            return this.codeNivel;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            return this.numberConjunt;
        return null;
    }

    /**
     * Each branch casts to Long, so a value of another type, such as an Integer, throws
     * ClassCastException. Null clears the field, and a name matching no branch is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            this.numberConjunt = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so concurrent first calls create one list; callers get the same mutable
        // list, and this class adds no names to it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the names in list order, e.g. ["a","b"] gives "a,b"; an empty list gives "".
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
        return DispreceIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DispreceId.getPKFieldList();
    }

    /**
     * True only when more than one name is listed; with the empty list built here it returns
     * false.
     */
    public boolean isCompositePK() {
        return (DispreceId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is a bean path resolved by the inherited
        // getAttributeAsStringParseBeanPath; a null name throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "", and other values are trimmed toString() text, e.g. Long 7 gives "7".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Any part may be null, since neither the constructors nor the setters check their arguments.
     */
    private Long codeCurso;
    private Long codeDiscip;
    private Long codeNivel;
    private Long codePlano;
    private Long codeRamo;
    private Long numberConjunt;
    private static java.util.List<String> pkFieldList;

    public DispreceId() {
    }

    public DispreceId(Long codeCurso, Long codeDiscip, Long codeNivel, Long codePlano, Long codeRamo, Long numberConjunt) {
        this.codeCurso = codeCurso;
        this.codeDiscip = codeDiscip;
        this.codeNivel = codeNivel;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;
        this.numberConjunt = numberConjunt;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    /**
     * Returns this so that parts can be chained, e.g. new
     * DispreceId().setCodeCurso(1L).setCodeDiscip(2L).
     */
    public DispreceId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public DispreceId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeNivel() {
        return this.codeNivel;
    }

    public DispreceId setCodeNivel(Long codeNivel) {
        this.codeNivel = codeNivel;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public DispreceId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public DispreceId setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public Long getNumberConjunt() {
        return this.numberConjunt;
    }

    public DispreceId setNumberConjunt(Long numberConjunt) {
        this.numberConjunt = numberConjunt;
        return this;
    }

    /**
     * Joins the values in Fields order with ':' and turns nulls into "". A ':' is added only once
     * something has been written, so trailing nulls keep their separators but leading ones lose
     * them. With codeCurso 1, codeDiscip 2 and the rest null the result is "1:2::::". With
     * codeCurso null, codeDiscip 5 and the rest 1 it is "5:1:1:1:1".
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
        // The hex part comes from the field-based hashCode, so keys with equal fields render
        // identically; null parts print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODENIVEL).append("='").append(getCodeNivel()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append(Fields.NUMBERCONJUNT).append("='").append(getNumberConjunt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload rather than an override: it is chosen only when the argument's static type is
     * DispreceId. It compares toString renderings, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(DispreceId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // The instanceof test also makes a null argument return false.
        if (!(other instanceof DispreceId))
            return false;
        DispreceId castOther = (DispreceId) other;
        // Objects.equals treats two nulls as equal, which matches hashCode mapping each null part
        // to 0.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeNivel, castOther.codeNivel)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano)
            && java.util.Objects.equals(this.codeRamo, castOther.codeRamo)
            && java.util.Objects.equals(this.numberConjunt, castOther.numberConjunt);
    }

    @Override
    public int hashCode() {
        // Polynomial hash over the parts in Fields order, where int arithmetic wraps on overflow.
        // With every part null each step adds 0, so the result is 17*37^6 wrapped to 32 bits,
        // which is 667675993.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeNivel == null ? 0 : this.codeNivel.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        result = 37 * result + (this.codeRamo == null ? 0 : this.codeRamo.hashCode());
        result = 37 * result + (this.numberConjunt == null ? 0 : this.numberConjunt.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field, and other text is trimmed and parsed, so " 42 " gives 42. A
        // blank string such as "  " is not "", so it trims to empty, and Long.valueOf then throws
        // NumberFormatException, as it does for non-numeric text.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            this.numberConjunt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session rather than opening one; the factory is looked up
        // on each call.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
