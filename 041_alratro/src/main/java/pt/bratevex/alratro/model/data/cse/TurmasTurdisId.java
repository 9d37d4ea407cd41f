/*
 * Models the six-part composite key of TurmasTurdis: codeCurso, codeDiscip, codeLectivo, periodo,
 * turma and turmaUnica. Fields can be set through typed fluent setters, through setAttribute with
 * values already of the right type, or through setAttributeFromString, which parses the two Long
 * parts from text. Lookups by name ignore case. Fields.values() fixes the part order that both
 * getIdAsString here and TurmasTurdis use to write and read the key as one colon-separated string.
 * equals and hashCode cover all six parts, so keys built separately with equal values match in
 * Hibernate and in hash collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TurmasTurdis},
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmasTurdisId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmasTurdisId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECURSO = "codeCurso";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODELECTIVO = "codeLectivo";
        public static final String PERIODO = "periodo";
        public static final String TURMA = "turma";
        public static final String TURMAUNICA = "turmaUnica";

        /**
         * Returns a new list on each call, in a fixed order. TurmasTurdis copies this list into
         * its key list and uses it to split and join id strings, so reordering it here changes
         * those formats.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEDISCIP);
            _fields.add(CODELECTIVO);
            _fields.add(PERIODO);
            _fields.add(TURMA);
            _fields.add(TURMAUNICA);
            return _fields;
        }
    }

    /**
     * Created once when the class initializes, and returned by getDefinitions and used by
     * getDataSetInstance.
     */
    public static TurmasTurdisIdFieldAttributes FieldAttributes = new TurmasTurdisIdFieldAttributes();

    @Override
    public TurmasTurdisIdFieldAttributes getDefinitions() {
        return TurmasTurdisId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class. TurmasTurdis.Relations.id() creates one with its own path,
         * so the six methods below extend a path that passes through the id.
         */
        public Relations(String currentPath) {
            super(TurmasTurdisId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String PERIODO() {
            return buildPath("periodo");
        }

        public String TURMA() {
            return buildPath("turma");
        }

        public String TURMAUNICA() {
            return buildPath("turmaUnica");
        }

    }

    /**
     * The enclosing instance that FK needs in order to create Relations objects.
     */
    private static TurmasTurdisId dummyObj = new TurmasTurdisId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes these Relations start from this class, with no parent path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmasTurdisId> getDataSet() {
        return TurmasTurdisId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmasTurdisId> getDataSetInstance() {
        // Creates a new HibernateDataSet per call from the named factory, the joined key list and
        // the shared definitions.
        return new HibernateDataSet(TurmasTurdisId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so "PERIODO" returns periodo. An unknown name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("periodo".equalsIgnoreCase(attributeName))
            return this.periodo;
        if ("turma".equalsIgnoreCase(attributeName))
            return this.turma;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            return this.turmaUnica;
        return null;
    }

    /**
     * Values must already have the field's type: Long for codeCurso and codeDiscip, String for the
     * rest. Anything else throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("periodo".equalsIgnoreCase(attributeName))
            this.periodo = (String) attributeValue;
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = (String) attributeValue;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            this.turmaUnica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list on the first call. Because the method is synchronized,
        // concurrent first callers see one list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas, and an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmasTurdisIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmasTurdisId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one name is registered.
        return (TurmasTurdisId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name goes to the base class's path parsing.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "", and other values are trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_DISCIP */
    private Long codeDiscip;
    /** column CD_LECTIVO */
    private String codeLectivo;
    private String periodo;
    private String turma;
    /** column TURMA_UNICA */
    private String turmaUnica;
    /**
     * Shared by all instances and created on demand by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public TurmasTurdisId() {
    }

    /**
     * The arguments follow the Fields.values() order.
     */
    public TurmasTurdisId(Long codeCurso, Long codeDiscip, String codeLectivo, String periodo, String turma, String turmaUnica) {
        this.codeCurso = codeCurso;
        this.codeDiscip = codeDiscip;
        this.codeLectivo = codeLectivo;
        this.periodo = periodo;
        this.turma = turma;
        this.turmaUnica = turmaUnica;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public TurmasTurdisId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public TurmasTurdisId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TurmasTurdisId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getPeriodo() {
        return this.periodo;
    }

    public TurmasTurdisId setPeriodo(String periodo) {
        this.periodo = periodo;
        return this;
    }

    public String getTurma() {
        return this.turma;
    }

    public TurmasTurdisId setTurma(String turma) {
        this.turma = turma;
        return this;
    }

    public String getTurmaUnica() {
        return this.turmaUnica;
    }

    public TurmasTurdisId setTurmaUnica(String turmaUnica) {
        this.turmaUnica = turmaUnica;
        return this;
    }

    public String getIdAsString() {
        // Joins the six parts with ':' in Fields.values() order, each trimmed, with null shown as
        // "". A colon is added only after something has been written. So codeCurso 7, codeDiscip
        // 12 and the rest null give "7:12::::", while a key with all parts null gives "".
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
        // hashCode here depends only on the field values, so equal keys produce equal strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.PERIODO).append("='").append(getPeriodo()).append("' ");
        buffer.append(Fields.TURMA).append("='").append(getTurma()).append("' ");
        buffer.append(Fields.TURMAUNICA).append("='").append(getTurmaUnica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmasTurdisId other) {
        // Compares the toString forms as strings. other must not be null.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TurmasTurdisId))
            return false;
        TurmasTurdisId castOther = (TurmasTurdisId) other;
        // Objects.equals matches null with null, so two keys with all parts null are equal.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.periodo, castOther.periodo)
            && java.util.Objects.equals(this.turma, castOther.turma)
            && java.util.Objects.equals(this.turmaUnica, castOther.turmaUnica);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 fold, where a null part adds 0. Arithmetic wraps within int, so a key
        // with all parts null gives 17·37^6 wrapped to 667675993.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.periodo == null ? 0 : this.periodo.hashCode());
        result = 37 * result + (this.turma == null ? 0 : this.turma.hashCode());
        result = 37 * result + (this.turmaUnica == null ? 0 : this.turmaUnica.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For codeCurso and codeDiscip, a null or "" value gives null. Otherwise the text is
        // trimmed and parsed, so " 12 " gives 12, while "   " or "x" throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The four text parts are stored as given, without trimming, and "" is kept as "" rather
        // than becoming null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("periodo".equalsIgnoreCase(attributeName))
            this.periodo = attributeValue;
        if ("turma".equalsIgnoreCase(attributeName))
            this.turma = attributeValue;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            this.turmaUnica = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
