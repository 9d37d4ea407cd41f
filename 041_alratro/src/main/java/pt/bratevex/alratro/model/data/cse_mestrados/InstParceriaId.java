/*
 * Holds the three-part primary key of InstParceria: idMestrado and codeInstituicao as Long and
 * nacional as String. It offers the same named-attribute access, string conversion and
 * criteria-path building as the bean it keys, so InstParceria can pass on names like "id.nacional"
 * with the prefix removed. equals and hashCode compare all three parts by value, as Hibernate
 * needs for composite identifiers. getIdAsString writes the key as colon-joined parts, the same
 * shape InstParceria splits when it reads "id" from text.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link InstParceria},
 * hibernate sessionFactory alratro.
 *
 **/
public class InstParceriaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<InstParceriaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDMESTRADO = "idMestrado";
        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String NACIONAL = "nacional";

        /**
         * The order is fixed as idMestrado, codeInstituicao, nacional. Both the ':' string form
         * and the positional parsing in InstParceria.setAttributeFromString depend on it, so
         * reordering changes how existing key strings are read.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDMESTRADO);
            _fields.add(CODEINSTITUICAO);
            _fields.add(NACIONAL);
            return _fields;
        }
    }

    /**
     * A shared definitions object, returned by getDefinitions for every instance.
     */
    public static InstParceriaIdFieldAttributes FieldAttributes = new InstParceriaIdFieldAttributes();

    @Override
    public InstParceriaIdFieldAttributes getDefinitions() {
        return InstParceriaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Roots the path builder at currentPath. InstParceria.Relations.id() passes the path built
         * for "id", so IDMESTRADO then names the key part beneath it.
         */
        public Relations(String currentPath) {
            super(InstParceriaId.this, currentPath);
        }

        public String IDMESTRADO() {
            return buildPath("idMestrado");
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String NACIONAL() {
            return buildPath("nacional");
        }

    }

    /**
     * Exists only as the enclosing instance for FK, because Relations is an inner class.
     */
    private static InstParceriaId dummyObj = new InstParceriaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<InstParceriaId> getDataSet() {
        return InstParceriaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<InstParceriaId> getDataSetInstance() {
        // Passes the string from getPKFieldListAsString, which is empty here because this class's
        // key list holds no names.
        return new HibernateDataSet(InstParceriaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Looks up the three parts by case-insensitive name; unknown or null names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            return this.idMestrado;
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("nacional".equalsIgnoreCase(attributeName))
            return this.nacional;
        return null;
    }

    /**
     * Casts without a type check, so e.g. an Integer for idMestrado throws ClassCastException.
     * Names that match none of the three parts are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = (Long) attributeValue;
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("nacional".equalsIgnoreCase(attributeName))
            this.nacional = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty on the first call and never filled in this class. As a result, getPKFields
        // returns an empty list and isCompositePK returns false for this class itself.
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
        return InstParceriaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return InstParceriaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (InstParceriaId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to getAttributeAsStringParseBeanPath. Others give trimmed toString output,
     * so nacional " S " reads as "S", or "" for null. A null name throws NullPointerException.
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

    private Long idMestrado;
    private Long codeInstituicao;
    private String nacional;
    private static java.util.List<String> pkFieldList;

    public InstParceriaId() {
    }

    public InstParceriaId(Long idMestrado, Long codeInstituicao, String nacional) {
        this.idMestrado = idMestrado;
        this.codeInstituicao = codeInstituicao;
        this.nacional = nacional;
    }

    public Long getIdMestrado() {
        return this.idMestrado;
    }

    /**
     * Setters return this so key parts can be chained, e.g. new
     * InstParceriaId().setIdMestrado(7L).setCodeInstituicao(42L).
     */
    public InstParceriaId setIdMestrado(Long idMestrado) {
        this.idMestrado = idMestrado;
        return this;
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    public InstParceriaId setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public String getNacional() {
        return this.nacional;
    }

    public InstParceriaId setNacional(String nacional) {
        this.nacional = nacional;
        return this;
    }

    /**
     * Joins the three parts with ':' in Fields order, so 7, 42, "S" gives "7:42:S", and a null
     * part becomes empty text. The ':' is added only after the buffer has content, so a null
     * idMestrado with 42 and "S" gives "42:S", not ":42:S".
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

    /**
     * Includes the value-based hashCode below, so keys with equal parts print the same text.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDMESTRADO).append("='").append(getIdMestrado()).append("' ");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.NACIONAL).append("='").append(getNacional()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload that compares toString output, which is built from the three parts and the
     * value-based hashCode. A null argument throws NullPointerException.
     */
    public boolean equals(InstParceriaId other) {
        return toString().equals(other.toString());
    }

    /**
     * The same instance short-circuits to true, and anything that is not an InstParceriaId,
     * including null, is unequal. The three parts are then compared null-safely with
     * Objects.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof InstParceriaId))
            return false;
        InstParceriaId castOther = (InstParceriaId) other;
        return java.util.Objects.equals(this.idMestrado, castOther.idMestrado)
            && java.util.Objects.equals(this.codeInstituicao, castOther.codeInstituicao)
            && java.util.Objects.equals(this.nacional, castOther.nacional);
    }

    /**
     * Starts at 17 and folds in each part with multiplier 37, counting null as 0. With all three
     * parts null: 37*17=629, 37*629=23273, 37*23273=861101. It uses the same three fields as
     * equals, so equal keys hash alike.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.idMestrado == null ? 0 : this.idMestrado.hashCode());
        result = 37 * result + (this.codeInstituicao == null ? 0 : this.codeInstituicao.hashCode());
        result = 37 * result + (this.nacional == null ? 0 : this.nacional.hashCode());
        return result;
    }

    /**
     * For the Long parts, null or "" gives null; otherwise the text is trimmed and parsed, and
     * non-numeric text throws NumberFormatException. nacional is stored exactly as given,
     * untrimmed, and null stays null.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("nacional".equalsIgnoreCase(attributeName))
            this.nacional = attributeValue;
    }

    /**
     * Returns the current session of the "alratro" factory.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
