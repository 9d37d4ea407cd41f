/*
 * Holds the two Long codes that together form the composite key of CursoInstituic and exposes them
 * through the generic attribute interface of these beans: name-based getters and setters that
 * ignore case, string conversion, and a colon-joined id string. Static helpers supply a
 * HibernateDataSet bound to the "alratro" session factory and a Relations object whose methods
 * build criteria paths for the two codes. equals and hashCode both compare the two codes, so equal
 * codes give equal keys with the same hash. The primary-key name list is held in one lazily
 * created static list.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link CursoInstituic},
 * hibernate sessionFactory alratro.
 *
 **/
public class CursoInstituicId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CursoInstituicId>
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
         * These are the exact attribute names used by values(), toString and the Relations path
         * builders. values() returns a fresh list in this order, which fixes the order of the
         * parts in getIdAsString.
         */
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEINSTITUIC);
            return _fields;
        }
    }

    /**
     * This definitions object is shared: it is handed to every data set built by
     * getDataSetInstance and returned by getDefinitions.
     */
    public static CursoInstituicIdFieldAttributes FieldAttributes = new CursoInstituicIdFieldAttributes();

    @Override
    public CursoInstituicIdFieldAttributes getDefinitions() {
        return CursoInstituicId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the path prefix of the enclosing navigation, and FK() passes null to
         * start from this bean itself.
         */
        public Relations(String currentPath) {
            super(CursoInstituicId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEINSTITUIC() {
            return buildPath("codeInstituic");
        }

    }

    /**
     * This single shared instance exists only to create Relations objects, because an inner-class
     * instance needs an enclosing CursoInstituicId.
     */
    private static CursoInstituicId dummyObj = new CursoInstituicId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations object, but all of them share dummyObj as their outer
        // instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CursoInstituicId> getDataSet() {
        return CursoInstituicId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CursoInstituicId> getDataSetInstance() {
        // Builds a new data set on every call and passes the key field names as one comma-joined
        // string from getPKFieldListAsString.
        return new HibernateDataSet(CursoInstituicId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are compared ignoring case, so "CODECURSO" reads codeCurso. Any other name,
        // including a dotted path, returns null.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            return this.codeInstituic;
        return null;
    }

    /**
     * Unknown names are ignored. A value that is neither a Long nor null makes the cast throw
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = (Long) attributeValue;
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
        // Joins the names with commas and no spaces, so ["a","b"] gives "a,b" and an empty list
        // gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CursoInstituicIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CursoInstituicId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CursoInstituicId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is a path into related beans and goes to the inherited path parser.
        // Otherwise the plain value is fetched, null becomes "", and any other value is trimmed
        // after toString, so codeCurso 12 gives "12".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCurso;
    private Long codeInstituic;
    private static java.util.List<String> pkFieldList;

    public CursoInstituicId() {
    }

    public CursoInstituicId(Long codeCurso, Long codeInstituic) {
        this.codeCurso = codeCurso;
        this.codeInstituic = codeInstituic;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public CursoInstituicId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeInstituic() {
        return this.codeInstituic;
    }

    public CursoInstituicId setCodeInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
        return this;
    }

    /**
     * Joins the parts in Fields.values() order with ':', so codeCurso 5 and codeInstituic 2 give
     * "5:2".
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
        // The hash in the text comes from the overridden hashCode, so two instances with equal
        // codes print identically, and equals(CursoInstituicId) relies on that.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEINSTITUIC).append("='").append(getCodeInstituic()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(CursoInstituicId other) {
        // This overload is chosen only when the static argument type is CursoInstituicId. It
        // compares the toString texts, and a null argument throws NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CursoInstituicId))
            return false;
        CursoInstituicId castOther = (CursoInstituicId) other;
        // Objects.equals treats two null codes as equal, which matches hashCode's use of 0 for a
        // null code.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeInstituic, castOther.codeInstituic);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 combination: codeCurso 5 and codeInstituic 2 give 37*17+5 = 634, then
        // 37*634+2 = 23460. A null code contributes 0.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeInstituic == null ? 0 : this.codeInstituic.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty text clears the code. Any other text is trimmed and parsed, so "
        // 42 " gives 42, while a non-numeric value makes Long.valueOf throw NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
