/*
 * Composite primary key of DocInscricao, made of a Long codeDocumento and a String codeLectivo,
 * and exposed through the same name-based attribute framework as the table beans. The value-based
 * equals(Object) and hashCode let two key objects with the same parts compare equal and hash
 * alike, as Hibernate and hash-based collections expect. getIdAsString joins the parts with ':' in
 * Fields order. DocInscricao splits text in that format back apart when it sets an id from a
 * string.
 */
package pt.bratevex.alratro.model.data.sia_optico;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link DocInscricao},
 * hibernate sessionFactory alratro.
 *
 **/
public class DocInscricaoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocInscricaoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDOCUMENTO = "codeDocumento";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * This order fixes the order of parts in the ':'-joined key text, with codeDocumento
         * first.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDOCUMENTO);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    public static DocInscricaoIdFieldAttributes FieldAttributes = new DocInscricaoIdFieldAttributes();

    @Override
    public DocInscricaoIdFieldAttributes getDefinitions() {
        return DocInscricaoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocInscricaoId.this, currentPath);
        }

        public String CODEDOCUMENTO() {
            return buildPath("codeDocumento");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    private static DocInscricaoId dummyObj = new DocInscricaoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // The returned Relations exposes only the two key columns, and its path starts as null.
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocInscricaoId> getDataSet() {
        return DocInscricaoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocInscricaoId> getDataSetInstance() {
        return new HibernateDataSet(DocInscricaoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            return this.codeDocumento;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * Names are matched ignoring case. codeDocumento must be given a Long, since an Integer fails
     * the cast, and unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Unlike in DocInscricao, nothing is added here, so the list stays empty and isCompositePK
        // returns false for the key class itself.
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
        return DocInscricaoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocInscricaoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DocInscricaoId.getPKFieldList().size() > 1);
    }

    /**
     * There is no special "id" branch here. Plain names are read directly and trimmed, null gives
     * "", and a null name throws NullPointerException at contains.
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

    private Long codeDocumento;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public DocInscricaoId() {
    }

    public DocInscricaoId(Long codeDocumento, String codeLectivo) {
        this.codeDocumento = codeDocumento;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeDocumento() {
        return this.codeDocumento;
    }

    public DocInscricaoId setCodeDocumento(Long codeDocumento) {
        this.codeDocumento = codeDocumento;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public DocInscricaoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    /**
     * With codeDocumento 42 and codeLectivo "A1" this yields "42:A1". A null codeLectivo gives
     * "42:". A null codeDocumento drops the separator, because the colon is only added once the
     * buffer holds text.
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDOCUMENTO).append("='").append(getCodeDocumento()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Chosen only when the argument's static type is DocInscricaoId. For equal parts it agrees
     * with equals(Object), because toString prints the value-based hashCode and both fields. A
     * null argument throws here, where equals(Object) returns false.
     */
    public boolean equals(DocInscricaoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DocInscricaoId))
            return false;
        DocInscricaoId castOther = (DocInscricaoId) other;
        // Objects.equals makes a null part equal only to null, matching hashCode's treatment of
        // null as 0.
        return java.util.Objects.equals(this.codeDocumento, castOther.codeDocumento)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // For codeDocumento 5 and a null codeLectivo: 37*17+5 = 634, then 37*634+0 = 23458.
        int result = 17;
        result = 37 * result + (this.codeDocumento == null ? 0 : this.codeDocumento.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeDocumento".equalsIgnoreCase(attributeName))
            this.codeDocumento = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
