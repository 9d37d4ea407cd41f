/*
 * Holds the four-part composite key of ComissaoCurso, made of three Long codes and one String
 * code. It exposes the key to the generic bean framework through typed getters and setters and
 * also by attribute name. The names in Fields set the order used by getIdAsString and toString,
 * while getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names without
 * regard to case and pass over unknown ones. Static members tie the class to the Hibernate session
 * factory named by SESSION_FACTORY_NAME, to the shared FieldAttributes metadata, and to a dummy
 * instance used only to build Relations paths. equals and hashCode both use exactly the four key
 * fields.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ComissaoCurso},
 * hibernate sessionFactory alratro.
 *
 **/
public class ComissaoCursoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ComissaoCursoId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEASCUR = "codeASCur";
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, in declaration order; getIdAsString relies on this order
         * for the position of each part, so reordering here changes every id string.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEASCUR);
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by all instances; getDefinitions and getDataSetInstance
     * both hand out this same reference.
     */
    public static ComissaoCursoIdFieldAttributes FieldAttributes = new ComissaoCursoIdFieldAttributes();

    @Override
    public ComissaoCursoIdFieldAttributes getDefinitions() {
        return ComissaoCursoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing ComissaoCursoId; the path given
         * here is the prefix that the inherited buildPath extends with each attribute name.
         */
        public Relations(String currentPath) {
            super(ComissaoCursoId.this, currentPath);
        }

        public String CODEASCUR() {
            return buildPath("codeASCur");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Exists only as the enclosing instance that FK needs to create a Relations; its four key
     * fields stay null.
     */
    private static ComissaoCursoId dummyObj = new ComissaoCursoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts from a null path, so the returned Relations builds paths from the root of this
        // bean.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ComissaoCursoId> getDataSet() {
        return ComissaoCursoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ComissaoCursoId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call. The primary-key names go in as one
        // comma-joined string, and SESSION_FACTORY_NAME is read at call time, so reassigning that
        // public field changes which factory later data sets use.
        return new HibernateDataSet(ComissaoCursoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Checks each name in turn and ignores case, so "CODEALUNO" returns codeAluno; any other name,
     * null included, falls through to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeASCur".equalsIgnoreCase(attributeName))
            return this.codeASCur;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * Each cast throws ClassCastException when the value has the wrong type, for example an
     * Integer for codeAluno. A null value clears the field, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the list lazily under the class lock and returns the same mutable list every
        // time. Nothing in this class adds names to it, so anything a caller adds is seen alike by
        // getPKFieldListAsString, getPKFields and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces, so ["codeAluno", "codeCurso"] gives
        // "codeAluno,codeCurso" and an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ComissaoCursoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ComissaoCursoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // Counts the names in the shared pkFieldList, not the fields of this bean; it returns true
        // only for two or more names, and false while the list is empty.
        return (ComissaoCursoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited path parser instead of this bean's own fields.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "" and any other value is trimmed, so a codeLectivo of " A " reads
        // back as "A".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeASCur;
    private Long codeAluno;
    private Long codeCurso;
    private String codeLectivo;
    /**
     * Shared by all instances and assigned only by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ComissaoCursoId() {
    }

    public ComissaoCursoId(Long codeASCur, Long codeAluno, Long codeCurso, String codeLectivo) {
        this.codeASCur = codeASCur;
        this.codeAluno = codeAluno;
        this.codeCurso = codeCurso;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeASCur() {
        return this.codeASCur;
    }

    /**
     * The setters return this so calls can be chained, as in new
     * ComissaoCursoId().setCodeAluno(2L).setCodeCurso(3L).
     */
    public ComissaoCursoId setCodeASCur(Long codeASCur) {
        this.codeASCur = codeASCur;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public ComissaoCursoId setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ComissaoCursoId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ComissaoCursoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        // Joins the parts with ':' in Fields order, so codeASCur 1, codeAluno 2, codeCurso 3 and
        // codeLectivo "A" give "1:2:3:A". A colon is added only once the buffer holds text, so a
        // null codeASCur gives "2:3:A".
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
        // The hex hash comes from hashCode, so it changes whenever a key field changes; null parts
        // print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEASCUR).append("='").append(getCodeASCur()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This is an overload, not an override, and it is chosen only when the argument's static type
     * is ComissaoCursoId. It compares whole toString texts, class name and hash included.
     */
    public boolean equals(ComissaoCursoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Compares the four fields with Objects.equals, so two null parts count as equal; a
        // subclass instance also passes the instanceof test.
        if (this == other)
            return true;
        if (!(other instanceof ComissaoCursoId))
            return false;
        ComissaoCursoId castOther = (ComissaoCursoId) other;
        return java.util.Objects.equals(this.codeASCur, castOther.codeASCur)
            && java.util.Objects.equals(this.codeAluno, castOther.codeAluno)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field in turn, multiplies by 37 and adds that field's hash,
        // using 0 for null. With all four fields null the result is 17 * 37^4 = 31860737, and any
        // int overflow wraps around.
        int result = 17;
        result = 37 * result + (this.codeASCur == null ? 0 : this.codeASCur.hashCode());
        result = 37 * result + (this.codeAluno == null ? 0 : this.codeAluno.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly "" becomes null, and any other text is trimmed and parsed, so " 42 "
        // yields 42L. Blank text such as "  ", or "x", makes Long.valueOf throw
        // NumberFormatException.
        if ("codeASCur".equalsIgnoreCase(attributeName))
            this.codeASCur = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // codeLectivo is stored exactly as given: it is not trimmed, and "" is not turned into
        // null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns Hibernate's current session for the named factory, so it relies on the
        // current-session context configured for that factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
