/*
 * Holds the six Long parts of the PlandiscEpoAva composite key and lets them be read and written
 * by name, as objects or as strings, for the alratro Hibernate session factory. Fields.values()
 * fixes the order of the parts, which both getIdAsString and PlandiscEpoAva's colon-joined key
 * format follow. equals(Object) and hashCode compare and combine the same six fields null-safely,
 * so ids with equal parts are interchangeable as Hibernate keys and as map keys. Relations yields
 * only leaf paths for the six parts.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link PlandiscEpoAva},
 * hibernate sessionFactory alratro.
 *
 **/
public class PlandiscEpoAvaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PlandiscEpoAvaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEPLANO = "codePlano";
        public static final String CODERAMO = "codeRamo";

        /**
         * Builds a new list on each call, in declaration order; that order fixes the position of
         * each part in colon-joined key strings.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAVALIA);
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUAVA);
            _fields.add(CODEPLANO);
            _fields.add(CODERAMO);
            return _fields;
        }
    }

    /**
     * Shared by every instance and returned by getDefinitions.
     */
    public static PlandiscEpoAvaIdFieldAttributes FieldAttributes = new PlandiscEpoAvaIdFieldAttributes();

    @Override
    public PlandiscEpoAvaIdFieldAttributes getDefinitions() {
        return PlandiscEpoAvaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PlandiscEpoAvaId.this, currentPath);
        }

        /**
         * Each part is a leaf, so these methods return path strings rather than nested Relations.
         */
        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

        public String CODEPLANO() {
            return buildPath("codePlano");
        }

        public String CODERAMO() {
            return buildPath("codeRamo");
        }

    }

    /**
     * Enclosing instance that FK() needs to create the inner Relations; FK() passes a null path so
     * paths start at this bean.
     */
    private static PlandiscEpoAvaId dummyObj = new PlandiscEpoAvaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PlandiscEpoAvaId> getDataSet() {
        return PlandiscEpoAvaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PlandiscEpoAvaId> getDataSetInstance() {
        // Builds a new HibernateDataSet on each call, bound to the alratro factory and the shared
        // FieldAttributes.
        return new HibernateDataSet(PlandiscEpoAvaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Matching is case-insensitive, so "CODECURSO" returns codeCurso; unknown names return
        // null.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        if ("codePlano".equalsIgnoreCase(attributeName))
            return this.codePlano;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            return this.codeRamo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each value is cast to Long, so a value of any other type throws ClassCastException. A
        // null value clears the part, and an unknown name changes nothing.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = (Long) attributeValue;
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = (Long) attributeValue;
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
        return PlandiscEpoAvaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PlandiscEpoAvaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PlandiscEpoAvaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Otherwise null becomes "" and other
        // values are trimmed, so a codeCurso of 42 gives "42".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Any part may be null; equals, hashCode and the string forms all accept that.
     */
    private Long codeAvalia;
    private Long codeCurso;
    private Long codeDiscip;
    private Long codeGruAva;
    private Long codePlano;
    private Long codeRamo;
    private static java.util.List<String> pkFieldList;

    public PlandiscEpoAvaId() {
    }

    /**
     * Parameters follow the Fields.values() order.
     */
    public PlandiscEpoAvaId(Long codeAvalia, Long codeCurso, Long codeDiscip, Long codeGruAva, Long codePlano, Long codeRamo) {
        this.codeAvalia = codeAvalia;
        this.codeCurso = codeCurso;
        this.codeDiscip = codeDiscip;
        this.codeGruAva = codeGruAva;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public PlandiscEpoAvaId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PlandiscEpoAvaId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public PlandiscEpoAvaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public PlandiscEpoAvaId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public Long getCodePlano() {
        return this.codePlano;
    }

    public PlandiscEpoAvaId setCodePlano(Long codePlano) {
        this.codePlano = codePlano;
        return this;
    }

    public Long getCodeRamo() {
        return this.codeRamo;
    }

    public PlandiscEpoAvaId setCodeRamo(Long codeRamo) {
        this.codeRamo = codeRamo;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts with ':' in Fields.values() order. Parts 1 through 6 give "1:2:3:4:5:6",
        // the form that PlandiscEpoAva.setAttributeFromString("id", ...) splits back.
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
        // The text embeds the overridden, value-based hashCode and all six parts, so ids with
        // equal parts print identically.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODEPLANO).append("='").append(getCodePlano()).append("' ");
        buffer.append(Fields.CODERAMO).append("='").append(getCodeRamo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PlandiscEpoAvaId other) {
        // Relies on that: equal strings mean every part prints the same. This overload is chosen
        // only when the argument's static type is PlandiscEpoAvaId; collections and Hibernate call
        // equals(Object) instead.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PlandiscEpoAvaId))
            return false;
        PlandiscEpoAvaId castOther = (PlandiscEpoAvaId) other;
        // Objects.equals treats two null parts as equal, and a null part against a value as
        // unequal.
        return java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codePlano, castOther.codePlano)
            && java.util.Objects.equals(this.codeRamo, castOther.codeRamo);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals using 17 and 37, with 0 for a null part, so equal
        // ids hash alike. The int arithmetic wraps: with every part null the result is 17 × 37^6 =
        // 43617348953, which wraps to 667675993.
        int result = 17;
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codePlano == null ? 0 : this.codePlano.hashCode());
        result = 37 * result + (this.codeRamo == null ? 0 : this.codeRamo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or empty value sets the part to null. Anything else is trimmed and parsed by
        // Long.valueOf, so " 12 " gives 12. Non-numeric text throws NumberFormatException, and so
        // does whitespace alone, because it passes the emptiness check and is only then trimmed to
        // "".
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePlano".equalsIgnoreCase(attributeName))
            this.codePlano = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeRamo".equalsIgnoreCase(attributeName))
            this.codeRamo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the alratro factory, the same one the loading helpers in
        // PlandiscEpoAva use.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
