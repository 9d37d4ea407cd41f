/*
 * Holds the two Long parts of AlunoExt's composite key and gives the same name-based access as the
 * other beans. It defines value-based equals(Object) and hashCode, as Hibernate composite
 * identifiers rely on. Fields.values fixes the part order, codeAlunoExt then codeCursoExt, which
 * both getIdAsString and AlunoExt's colon-joined key text follow. Its own pkFieldList is created
 * empty and nothing here adds to it, so getPKFieldListAsString returns "" and isCompositePK
 * returns false.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link AlunoExt},
 * hibernate sessionFactory alratro.
 *
 **/
public class AlunoExtId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AlunoExtId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALUNOEXT = "codeAlunoExt";
        public static final String CODECURSOEXT = "codeCursoExt";

        /**
         * Order matters, because AlunoExt.setAttributeFromString assigns the colon-separated parts
         * in this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNOEXT);
            _fields.add(CODECURSOEXT);
            return _fields;
        }
    }

    public static AlunoExtIdFieldAttributes FieldAttributes = new AlunoExtIdFieldAttributes();

    @Override
    public AlunoExtIdFieldAttributes getDefinitions() {
        return AlunoExtId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AlunoExtId.this, currentPath);
        }

        public String CODEALUNOEXT() {
            return buildPath("codeAlunoExt");
        }

        public String CODECURSOEXT() {
            return buildPath("codeCursoExt");
        }

    }

    private static AlunoExtId dummyObj = new AlunoExtId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AlunoExtId> getDataSet() {
        return AlunoExtId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AlunoExtId> getDataSetInstance() {
        // Passes the comma-joined key names, which are empty for this class.
        return new HibernateDataSet(AlunoExtId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAlunoExt".equalsIgnoreCase(attributeName))
            return this.codeAlunoExt;
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            return this.codeCursoExt;
        return null;
    }

    /**
     * A non-Long value throws ClassCastException; an unmatched name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAlunoExt".equalsIgnoreCase(attributeName))
            this.codeAlunoExt = (Long) attributeValue;
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            this.codeCursoExt = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily once under the class lock; no entries are added here.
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
        return AlunoExtIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AlunoExtId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AlunoExtId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeAlunoExt;
    private Long codeCursoExt;
    private static java.util.List<String> pkFieldList;

    public AlunoExtId() {
    }

    public AlunoExtId(Long codeAlunoExt, Long codeCursoExt) {
        this.codeAlunoExt = codeAlunoExt;
        this.codeCursoExt = codeCursoExt;
    }

    public Long getCodeAlunoExt() {
        return this.codeAlunoExt;
    }

    public AlunoExtId setCodeAlunoExt(Long codeAlunoExt) {
        this.codeAlunoExt = codeAlunoExt;
        return this;
    }

    public Long getCodeCursoExt() {
        return this.codeCursoExt;
    }

    public AlunoExtId setCodeCursoExt(Long codeCursoExt) {
        this.codeCursoExt = codeCursoExt;
        return this;
    }

    /**
     * For example, codeAlunoExt 12 and codeCursoExt 34 give "12:34". A null part contributes an
     * empty string, so two null parts give ":".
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
        buffer.append(Fields.CODEALUNOEXT).append("='").append(getCodeAlunoExt()).append("' ");
        buffer.append(Fields.CODECURSOEXT).append("='").append(getCodeCursoExt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString output. Because hashCode depends only on the two values, ids with equal
     * parts produce equal strings here as well. other must not be null.
     */
    public boolean equals(AlunoExtId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of other types return false through instanceof; Objects.equals treats
        // two null parts as equal.
        if (this == other)
            return true;
        if (!(other instanceof AlunoExtId))
            return false;
        AlunoExtId castOther = (AlunoExtId) other;
        return java.util.Objects.equals(this.codeAlunoExt, castOther.codeAlunoExt)
            && java.util.Objects.equals(this.codeCursoExt, castOther.codeCursoExt);
    }

    @Override
    public int hashCode() {
        // Combines the parts with 17 and 37. For parts 1 and 2, 37*17+1 = 630, then 37*630+2 =
        // 23312. A null part adds 0, so ids that are equal by equals(Object) always hash equally.
        int result = 17;
        result = 37 * result + (this.codeAlunoExt == null ? 0 : this.codeAlunoExt.hashCode());
        result = 37 * result + (this.codeCursoExt == null ? 0 : this.codeCursoExt.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAlunoExt".equalsIgnoreCase(attributeName))
            this.codeAlunoExt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCursoExt".equalsIgnoreCase(attributeName))
            this.codeCursoExt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
