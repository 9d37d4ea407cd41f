/*
 * Holds the two Long parts of a composite key, codeGrupo and codePreReq, and offers them both
 * through typed getters and fluent setters and through name-based reads and writes for generic
 * data-set code. getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match
 * names case-insensitively and ignore unknown names. getIdAsString, equals and hashCode depend
 * only on the two values, and toString prints them next to the hash code. Static helpers build a
 * HibernateDataSet and criteria path helpers against the session factory named by
 * SESSION_FACTORY_NAME.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AssocPreReqGrupo},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocPreReqGrupoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocPreReqGrupoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODEPREREQ = "codePreReq";

        /**
         * Builds a fresh list on each call, codeGrupo first and codePreReq second; getIdAsString
         * joins the values in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEGRUPO);
            _fields.add(CODEPREREQ);
            return _fields;
        }
    }

    /**
     * One instance is shared by every bean and returned by getDefinitions; creating it runs the
     * static block of AssocPreReqGrupoIdFieldAttributes.
     */
    public static AssocPreReqGrupoIdFieldAttributes FieldAttributes = new AssocPreReqGrupoIdFieldAttributes();

    @Override
    public AssocPreReqGrupoIdFieldAttributes getDefinitions() {
        return AssocPreReqGrupoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocPreReqGrupoId.this, currentPath);
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

        public String CODEPREREQ() {
            return buildPath("codePreReq");
        }

    }

    /**
     * Exists so that FK can create inner Relations objects, which need an enclosing instance.
     */
    private static AssocPreReqGrupoId dummyObj = new AssocPreReqGrupoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocPreReqGrupoId> getDataSet() {
        return AssocPreReqGrupoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocPreReqGrupoId> getDataSetInstance() {
        // Creates a new data set on every call and passes it the key names joined by commas.
        return new HibernateDataSet(AssocPreReqGrupoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // The name match ignores case, so "CODEGRUPO" also reads codeGrupo; a null or unknown name
        // returns null.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("codePreReq".equalsIgnoreCase(attributeName))
            return this.codePreReq;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The value is cast to Long, so a value of another type throws ClassCastException; an
        // unknown name changes nothing.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("codePreReq".equalsIgnoreCase(attributeName))
            this.codePreReq = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created on the first call and the same list is returned afterwards;
        // synchronized so that concurrent first calls cannot each create one.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // With names a and b the result is "a,b"; an empty list gives an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AssocPreReqGrupoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocPreReqGrupoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocPreReqGrupoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited path parser; plain names are read, trimmed, and null
        // becomes "". A null attributeName throws at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeGrupo;
    private Long codePreReq;
    private static java.util.List<String> pkFieldList;

    public AssocPreReqGrupoId() {
    }

    public AssocPreReqGrupoId(Long codeGrupo, Long codePreReq) {
        this.codeGrupo = codeGrupo;
        this.codePreReq = codePreReq;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public AssocPreReqGrupoId setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public Long getCodePreReq() {
        return this.codePreReq;
    }

    public AssocPreReqGrupoId setCodePreReq(Long codePreReq) {
        this.codePreReq = codePreReq;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Values are joined with ':' in Fields order, e.g. 5 and 12 give "5:12"; the colon is
        // added only after non-empty text, so a null codeGrupo with 12 gives "12".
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
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.CODEPREREQ).append("='").append(getCodePreReq()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocPreReqGrupoId other) {
        // Same class and equal values give the same hash code and so the same text; a null other
        // throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AssocPreReqGrupoId))
            return false;
        AssocPreReqGrupoId castOther = (AssocPreReqGrupoId) other;
        // Objects.equals treats two nulls as equal, so two ids whose fields are all null are
        // equal.
        return java.util.Objects.equals(this.codeGrupo, castOther.codeGrupo)
            && java.util.Objects.equals(this.codePreReq, castOther.codePreReq);
    }

    @Override
    public int hashCode() {
        // Folds each value into 17 with factor 37, null counting as 0: values 1 and 2 give 37*17+1
        // = 630, then 37*630+2 = 23312.
        int result = 17;
        result = 37 * result + (this.codeGrupo == null ? 0 : this.codeGrupo.hashCode());
        result = 37 * result + (this.codePreReq == null ? 0 : this.codePreReq.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field; other text is trimmed and parsed, so " 42 " gives 42 while
        // blank or non-numeric text throws NumberFormatException.
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePreReq".equalsIgnoreCase(attributeName))
            this.codePreReq = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
