/*
 * Composite key bean for CandAlunos, holding two Long parts, codeAluno and codeCurso, with the
 * same name-based get and set access as the entity beans. equals and hashCode both depend only on
 * the two parts, so equal keys behave alike in hash-based collections. getIdAsString joins the
 * parts with ':' in Fields order. CandAlunos relies on that same order when it splits an "id"
 * string back into parts.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link CandAlunos},
 * hibernate sessionFactory alratro.
 *
 **/
public class CandAlunosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CandAlunosId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";

        /**
         * This order fixes the order of parts in every ':'-joined key string and in CandAlunos'
         * key field list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and passed to each data set.
     */
    public static CandAlunosIdFieldAttributes FieldAttributes = new CandAlunosIdFieldAttributes();

    @Override
    public CandAlunosIdFieldAttributes getDefinitions() {
        return CandAlunosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CandAlunosId.this, currentPath);
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

    }

    /**
     * Enclosing instance the static FK() needs in order to create the inner Relations.
     */
    private static CandAlunosId dummyObj = new CandAlunosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CandAlunosId> getDataSet() {
        return CandAlunosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CandAlunosId> getDataSetInstance() {
        // The key list of this class is empty, so the data set receives "" as its key field
        // string.
        return new HibernateDataSet(CandAlunosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the two parts ignoring case; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        return null;
    }

    /**
     * Exact names only, with case ignored. A non-Long value fails the cast, and unknown names
     * change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Nothing here adds to the list, because the key bean declares no key of its own.
        // isCompositePK is therefore false and getPKFieldListAsString gives "".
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
        return CandAlunosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CandAlunosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CandAlunosId.getPKFieldList().size() > 1);
    }

    /**
     * There is no special "id" case, unlike CandAlunos. A part of 12 reads as "12" and a null part
     * as "".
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

    private Long codeAluno;
    private Long codeCurso;
    private static java.util.List<String> pkFieldList;

    public CandAlunosId() {
    }

    public CandAlunosId(Long codeAluno, Long codeCurso) {
        this.codeAluno = codeAluno;
        this.codeCurso = codeCurso;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public CandAlunosId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public CandAlunosId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getIdAsString() {
        // The separator is added only once the buffer is non-empty. codeAluno 12 and codeCurso 3
        // give "12:3". A null first part with codeCurso 3 gives just "3", while codeAluno 12 with
        // a null second part gives "12:".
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
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload that compares toString output. Since hashCode below depends only on the two parts,
     * keys with equal parts produce equal strings and compare equal.
     */
    public boolean equals(CandAlunosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CandAlunosId))
            return false;
        CandAlunosId castOther = (CandAlunosId) other;
        return java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso);
    }

    @Override
    public int hashCode() {
        // Computes 37*(37*17 + h1) + h2, using 0 for a null part, which stays consistent with
        // equals. codeAluno 12 and codeCurso 3 give 37*(629+12)+3 = 23720.
        int result = 17;
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null or "" clears a part. Otherwise the text is trimmed and parsed, so " 12 " gives 12.
        // Whitespace-only or non-numeric text throws NumberFormatException.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
