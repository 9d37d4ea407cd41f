/*
 * Holds the two Long key parts, idIfinanceira and idInstituicao, of an AssociacaoIfIs row.
 * Name-based getters and setters match names ignoring case and skip unknown names. getIdAsString
 * joins the parts with ':' in Fields order, the same order AssociacaoIfIs uses to build and parse
 * its "id" string. equals and hashCode compare the parts by value.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AssociacaoIfIs},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssociacaoIfIsId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssociacaoIfIsId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDIFINANCEIRA = "idIfinanceira";
        public static final String IDINSTITUICAO = "idInstituicao";

        /**
         * Returns a new list each call in the fixed order idIfinanceira, idInstituicao;
         * AssociacaoIfIs copies it into its key list and uses it to split and join "id" strings,
         * so reordering changes those formats.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDIFINANCEIRA);
            _fields.add(IDINSTITUICAO);
            return _fields;
        }
    }

    /**
     * Creating this instance initialises AssociacaoIfIsIdFieldAttributes, whose static block fills
     * both definitions.
     */
    public static AssociacaoIfIsIdFieldAttributes FieldAttributes = new AssociacaoIfIsIdFieldAttributes();

    @Override
    public AssociacaoIfIsIdFieldAttributes getDefinitions() {
        return AssociacaoIfIsId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssociacaoIfIsId.this, currentPath);
        }

        /**
         * Path of idIfinanceira under this Relations' current path, reached for example through
         * AssociacaoIfIs.FK().id().
         */
        public String IDIFINANCEIRA() {
            return buildPath("idIfinanceira");
        }

        public String IDINSTITUICAO() {
            return buildPath("idInstituicao");
        }

    }

    /**
     * Serves as the enclosing instance required to create the inner Relations class in FK().
     */
    private static AssociacaoIfIsId dummyObj = new AssociacaoIfIsId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssociacaoIfIsId> getDataSet() {
        return AssociacaoIfIsId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssociacaoIfIsId> getDataSetInstance() {
        // Builds a new data set each call; the key field string passed is empty, since this
        // class's own key list is not filled.
        return new HibernateDataSet(AssociacaoIfIsId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            return this.idIfinanceira;
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            return this.idInstituicao;
        return null;
    }

    /**
     * The value must be a Long or null, or the cast throws ClassCastException; unknown names
     * change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = (Long) attributeValue;
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            this.idInstituicao = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Lazily created under the class lock and left empty, so isCompositePK returns false for
        // this class itself.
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
        return AssociacaoIfIsIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssociacaoIfIsId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssociacaoIfIsId.getPKFieldList().size() > 1);
    }

    /**
     * attributeName must be non-null; dotted names go to bean-path parsing, a null value gives "",
     * and others give the trimmed toString.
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

    private Long idIfinanceira;
    private Long idInstituicao;
    private static java.util.List<String> pkFieldList;

    public AssociacaoIfIsId() {
    }

    public AssociacaoIfIsId(Long idIfinanceira, Long idInstituicao) {
        this.idIfinanceira = idIfinanceira;
        this.idInstituicao = idInstituicao;
    }

    public Long getIdIfinanceira() {
        return this.idIfinanceira;
    }

    public AssociacaoIfIsId setIdIfinanceira(Long idIfinanceira) {
        this.idIfinanceira = idIfinanceira;
        return this;
    }

    public Long getIdInstituicao() {
        return this.idInstituicao;
    }

    public AssociacaoIfIsId setIdInstituicao(Long idInstituicao) {
        this.idInstituicao = idInstituicao;
        return this;
    }

    /**
     * idIfinanceira 4 and idInstituicao 11 give "4:11", which
     * AssociacaoIfIs.setAttributeFromString("id", ...) can read back.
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
     * Lists both parts with their names, such as idIfinanceira='4' idInstituicao='11', after the
     * class name and hashCode in hex.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDIFINANCEIRA).append("='").append(getIdIfinanceira()).append("' ");
        buffer.append(Fields.IDINSTITUICAO).append("='").append(getIdInstituicao()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload picked for an argument whose static type is AssociacaoIfIsId; toString is built
     * from the value hashCode and both parts, so equal parts compare equal. A null argument throws
     * NullPointerException.
     */
    public boolean equals(AssociacaoIfIsId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AssociacaoIfIsId))
            return false;
        AssociacaoIfIsId castOther = (AssociacaoIfIsId) other;
        return java.util.Objects.equals(this.idIfinanceira, castOther.idIfinanceira)
            && java.util.Objects.equals(this.idInstituicao, castOther.idInstituicao);
    }

    /**
     * Computes 37*(37*17 + h1) + h2 with 0 for null; idIfinanceira 4 and idInstituicao 11 give
     * 37*633 + 11 = 23432.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.idIfinanceira == null ? 0 : this.idIfinanceira.hashCode());
        result = 37 * result + (this.idInstituicao == null ? 0 : this.idInstituicao.hashCode());
        return result;
    }

    /**
     * Only null or exactly "" clears a part; other text is trimmed then parsed, so " 7 " gives 7,
     * while "   " trims to "" and throws NumberFormatException, as does any non-numeric text.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("idIfinanceira".equalsIgnoreCase(attributeName))
            this.idIfinanceira = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idInstituicao".equalsIgnoreCase(attributeName))
            this.idInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the current session of the "alratro" factory, the same factory the data set and the
     * AssociacaoIfIs lookups use.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
