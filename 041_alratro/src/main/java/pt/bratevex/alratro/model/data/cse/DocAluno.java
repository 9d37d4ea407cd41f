/*
 * Represents a row identified by four key fields, codeLectivo, codeCurso, codeAluno and
 * idDocumento, which also carries a Blob, documento. Values move through fluent getters and
 * setters, or through name switches that ignore case and are used by the data-set framework.
 * getDataSetInstance builds a HibernateDataSet from the session factory named by
 * SESSION_FACTORY_NAME, the comma-joined key names and the shared FieldAttributes. getPKFieldList
 * builds the key-name list lazily, and every key helper reads it.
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
 * Bean with relations and attributes definitions for the table DocAluno,
 * hibernate sessionFactory alratro.
 *
 **/
public class DocAluno extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DocAluno>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEALUNO = "codeAluno";
        public static final String IDDOCUMENTO = "idDocumento";
        public static final String DOCUMENTO = "documento";

        /**
         * A fresh list per call in declaration order; documento is listed here but is not a key
         * field.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODECURSO);
            _fields.add(CODEALUNO);
            _fields.add(IDDOCUMENTO);
            _fields.add(DOCUMENTO);
            return _fields;
        }
    }

    public static DocAlunoFieldAttributes FieldAttributes = new DocAlunoFieldAttributes();

    @Override
    public DocAlunoFieldAttributes getDefinitions() {
        return DocAluno.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DocAluno.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String IDDOCUMENTO() {
            return buildPath("idDocumento");
        }

        public String DOCUMENTO() {
            return buildPath("documento");
        }

    }

    /**
     * Gives the static FK() an enclosing instance for creating the inner Relations class.
     */
    private static DocAluno dummyObj = new DocAluno();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DocAluno> getDataSet() {
        return DocAluno.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DocAluno> getDataSetInstance() {
        // A new data set is built per call, using the key string from getPKFieldListAsString().
        return new HibernateDataSet(DocAluno.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case; unknown names and null fields both return null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            return this.idDocumento;
        if ("documento".equalsIgnoreCase(attributeName))
            return this.documento;
        return null;
    }

    /**
     * Each cast follows the field's type: String for codeLectivo and idDocumento, Long for
     * codeCurso and codeAluno, Blob for documento. A wrong type throws ClassCastException, and
     * unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = (String) attributeValue;
        if ("documento".equalsIgnoreCase(attributeName))
            this.documento = (java.sql.Blob) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock in this order; callers share the same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODELECTIVO);
            pkFieldList.add(Fields.CODECURSO);
            pkFieldList.add(Fields.CODEALUNO);
            pkFieldList.add(Fields.IDDOCUMENTO);
        }
        return pkFieldList;
    }

    /**
     * Comma-joins the key names, giving "codeLectivo,codeCurso,codeAluno,idDocumento".
     */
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
        return DocAlunoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DocAluno.getPKFieldList();
    }

    /**
     * Returns true here, since four key names are listed.
     */
    public boolean isCompositePK() {
        return (DocAluno.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the inherited bean-path parser; otherwise null gives "" and other
        // values give trimmed text, so "ab " gives "ab".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private java.sql.Blob documento;
    private String idDocumento;
    private Long codeAluno;
    private Long codeCurso;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public DocAluno() {
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * Returns this so setters can be chained.
     */
    public DocAluno setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public DocAluno setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public DocAluno setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public String getIdDocumento() {
        return this.idDocumento;
    }

    public DocAluno setIdDocumento(String idDocumento) {
        this.idDocumento = idDocumento;
        return this;
    }

    public java.sql.Blob getDocumento() {
        return this.documento;
    }

    public DocAluno setDocumento(java.sql.Blob documento) {
        this.documento = documento;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints each field as name='value' and null as 'null'; documento prints through the
        // Blob's own toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.IDDOCUMENTO).append("='").append(getIdDocumento()).append("' ");
        buffer.append(Fields.DOCUMENTO).append("='").append(getDocumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload chosen only for a static DocAluno argument. It compares toString renderings,
     * which include the hex hash as well as the field values, and it throws NullPointerException
     * for null.
     */
    public boolean equals(DocAluno other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // String fields are stored exactly as given, with no trim and "" kept as "". In the Long
        // fields, null or "" gives null, and other text is trimmed and parsed, so " 12 " gives 12.
        // Non-numeric text throws NumberFormatException, and names without a branch leave the bean
        // unchanged.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idDocumento".equalsIgnoreCase(attributeName))
            this.idDocumento = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the named factory, looked up again on every call.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
