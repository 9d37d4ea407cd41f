/*
 * Holds the four Long columns that together identify a DisopcaoEpoAva row, and lets generic code
 * read and write them by name or as text. Fields.values fixes the column order; getIdAsString uses
 * it to build the ':'-joined form, and DisopcaoEpoAva.setAttributeFromString relies on it to split
 * that form back into columns. equals and hashCode compare all four values, so two separately
 * built keys with the same values match, as Hibernate requires for a composite identifier.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DisopcaoEpoAva},
 * hibernate sessionFactory alratro.
 *
 **/
public class DisopcaoEpoAvaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DisopcaoEpoAvaId>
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
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUAVA = "codeGruAva";
        public static final String CODEGRUPO = "codeGrupo";

        public static java.util.List<String> values() {
            // Returns a new list on every call, always in the order codeAvalia, codeDiscip,
            // codeGruAva, codeGrupo, so a caller that changes it does not affect later calls.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAVALIA);
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUAVA);
            _fields.add(CODEGRUPO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions for every instance.
     */
    public static DisopcaoEpoAvaIdFieldAttributes FieldAttributes = new DisopcaoEpoAvaIdFieldAttributes();

    @Override
    public DisopcaoEpoAvaIdFieldAttributes getDefinitions() {
        return DisopcaoEpoAvaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Gives each key column as a path string under the given prefix, for use in criteria.
         */
        public Relations(String currentPath) {
            super(DisopcaoEpoAvaId.this, currentPath);
        }

        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

    }

    /**
     * Instance kept only so that the static FK method can create the inner Relations class.
     */
    private static DisopcaoEpoAvaId dummyObj = new DisopcaoEpoAvaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DisopcaoEpoAvaId> getDataSet() {
        return DisopcaoEpoAvaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DisopcaoEpoAvaId> getDataSetInstance() {
        return new HibernateDataSet(DisopcaoEpoAvaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case. An unknown name returns null, which a caller cannot tell
        // apart from a column whose value is null.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each value is cast to Long, so passing an Integer or a String throws ClassCastException.
        // Unknown names are ignored and leave the key unchanged.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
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
        return DisopcaoEpoAvaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DisopcaoEpoAvaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DisopcaoEpoAvaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser. Plain names are read through the
        // inherited getAttribute, with null shown as an empty string.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeAvalia;
    private Long codeDiscip;
    private Long codeGruAva;
    private Long codeGrupo;
    private static java.util.List<String> pkFieldList;

    public DisopcaoEpoAvaId() {
    }

    public DisopcaoEpoAvaId(Long codeAvalia, Long codeDiscip, Long codeGruAva, Long codeGrupo) {
        this.codeAvalia = codeAvalia;
        this.codeDiscip = codeDiscip;
        this.codeGruAva = codeGruAva;
        this.codeGrupo = codeGrupo;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public DisopcaoEpoAvaId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public DisopcaoEpoAvaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public DisopcaoEpoAvaId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public DisopcaoEpoAvaId setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins the column texts with ':' in Fields order; for example, 1, 2, 3, 4 gives
        // "1:2:3:4", the form that DisopcaoEpoAva splits back into a key.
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
        // The text includes the overridden hashCode and all four values, so two keys with equal
        // values produce identical strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is DisopcaoEpoAvaId. Because
     * toString depends only on the class name and the four values, it agrees with equals(Object).
     * A null argument throws NullPointerException.
     */
    public boolean equals(DisopcaoEpoAvaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DisopcaoEpoAvaId))
            return false;
        DisopcaoEpoAvaId castOther = (DisopcaoEpoAvaId) other;
        // Objects.equals treats two nulls as equal, so keys that lack the same columns still
        // compare equal. This matches hashCode, which maps null to 0.
        return java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva)
            && java.util.Objects.equals(this.codeGrupo, castOther.codeGrupo);
    }

    @Override
    public int hashCode() {
        // Folds the four columns in Fields order, starting at 17 and multiplying by 37 at each
        // step, with null counting as 0. With all four null the result is 17 times 37 to the
        // fourth power, which is 31860737. With codeAvalia 1 and the rest null it is
        // (37*17+1)*37*37*37, which is 31911390.
        int result = 17;
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        result = 37 * result + (this.codeGrupo == null ? 0 : this.codeGrupo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty text clears the column; anything else is trimmed and parsed. So "
        // 42 " gives 42, while blank text such as "  " or non-digit text throws
        // NumberFormatException.
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the alratro factory's current session, looked up fresh on each call.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
