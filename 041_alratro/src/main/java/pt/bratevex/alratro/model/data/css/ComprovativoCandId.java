/*
 * Holds the three-part key of ComprovativoCand (a Long candidate code and two Strings) and gives
 * it the same by-name attribute access as the entity, so the entity can forward names like
 * "id.codeLectivo" here. equals(Object) and hashCode both use all three values, null-safely, so
 * equal keys match in hash collections and in Hibernate lookups. getIdAsString joins the parts
 * with ':' in Fields order, the same order the entity's setAttributeFromString reads them back.
 * Relations yields criteria paths for the three parts, and getSession uses the "alratro" factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ComprovativoCand},
 * hibernate sessionFactory alratro.
 *
 **/
public class ComprovativoCandId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ComprovativoCandId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String TIPOCOMPROVATIVO = "tipoComprovativo";

        /**
         * This order (codeCandidato, codeLectivo, tipoComprovativo) fixes the order of parts in
         * the ':'-joined key string and in the entity's key-name list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECANDIDATO);
            _fields.add(CODELECTIVO);
            _fields.add(TIPOCOMPROVATIVO);
            return _fields;
        }
    }

    public static ComprovativoCandIdFieldAttributes FieldAttributes = new ComprovativoCandIdFieldAttributes();

    @Override
    public ComprovativoCandIdFieldAttributes getDefinitions() {
        return ComprovativoCandId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ComprovativoCandId.this, currentPath);
        }

        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String TIPOCOMPROVATIVO() {
            return buildPath("tipoComprovativo");
        }

    }

    private static ComprovativoCandId dummyObj = new ComprovativoCandId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations needs an outer instance; the unused static dummy object supplies it, and the
        // null path starts from this class.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ComprovativoCandId> getDataSet() {
        return ComprovativoCandId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ComprovativoCandId> getDataSetInstance() {
        return new HibernateDataSet(ComprovativoCandId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive lookup of the three parts; an unknown or dotted name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("tipoComprovativo".equalsIgnoreCase(attributeName))
            return this.tipoComprovativo;
        return null;
    }

    /**
     * Each value must already have the field's type (Long for codeCandidato, String otherwise), or
     * a ClassCastException follows. A name that matches no field changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("tipoComprovativo".equalsIgnoreCase(attributeName))
            this.tipoComprovativo = (String) attributeValue;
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
        return ComprovativoCandIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ComprovativoCandId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ComprovativoCandId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited path parser. Plain names are read through the inherited
        // getAttribute, with null rendered as "" and other values trimmed. A null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCandidato;
    private String codeLectivo;
    private String tipoComprovativo;
    private static java.util.List<String> pkFieldList;

    public ComprovativoCandId() {
    }

    public ComprovativoCandId(Long codeCandidato, String codeLectivo, String tipoComprovativo) {
        this.codeCandidato = codeCandidato;
        this.codeLectivo = codeLectivo;
        this.tipoComprovativo = tipoComprovativo;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public ComprovativoCandId setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ComprovativoCandId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getTipoComprovativo() {
        return this.tipoComprovativo;
    }

    public ComprovativoCandId setTipoComprovativo(String tipoComprovativo) {
        this.tipoComprovativo = tipoComprovativo;
        return this;
    }

    /**
     * A ':' is added only once the buffer is non-empty. So codeCandidato 12, codeLectivo "L1" and
     * a null tipoComprovativo give "12:L1:", but a null codeCandidato with "L1" and "T" gives
     * "L1:T", with no leading separator.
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
        // The hash code printed here is value-based, so two keys with equal parts print the same
        // string. The toString-based equals overload below relies on that.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.TIPOCOMPROVATIVO).append("='").append(getTipoComprovativo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen only when the argument's static type is ComprovativoCandId. A null argument
     * throws NullPointerException, whereas equals(Object) returns false.
     */
    public boolean equals(ComprovativoCandId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Null-safe comparison of all three parts; returns false for null or any other type.
        if (this == other)
            return true;
        if (!(other instanceof ComprovativoCandId))
            return false;
        ComprovativoCandId castOther = (ComprovativoCandId) other;
        return java.util.Objects.equals(this.codeCandidato, castOther.codeCandidato)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.tipoComprovativo, castOther.tipoComprovativo);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 accumulation over the three parts, with null counted as 0 and int
        // overflow wrapping silently. With all three parts null, the result is 17*37*37*37 =
        // 861101.
        int result = 17;
        result = 37 * result + (this.codeCandidato == null ? 0 : this.codeCandidato.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.tipoComprovativo == null ? 0 : this.tipoComprovativo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears codeCandidato; otherwise the trimmed text must parse as a long, so "
        // 12 " becomes 12 and "1a" throws NumberFormatException. Whitespace-only text passes the
        // emptiness check, which runs before trimming, and then throws. The two String parts are
        // stored untrimmed.
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("tipoComprovativo".equalsIgnoreCase(attributeName))
            this.tipoComprovativo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
