/*
 * Maps T_ENROLLMENTS rows for the alratro Hibernate session factory, with id as the single primary
 * key. Each row ties codeAluno, codeCurso and codeDocente values to a related Mappings bean.
 * Access by name runs through getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString; both setters forward "mapping."-prefixed names to the Mappings bean and
 * create it on demand. Metadata comes from a shared EnrollmentsFieldAttributes instance.
 * getDataSetInstance passes that metadata, the session factory and the key list to a new
 * HibernateDataSet, and FK() starts Relations chains whose mapping() step continues into
 * Mappings.Relations.
 */
package pt.bratevex.alratro.model.data.moodle;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table T_ENROLLMENTS,
 * hibernate sessionFactory alratro.
 *
 **/
public class Enrollments extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Enrollments>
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
         * MAPPING names the relation attribute; values() below lists only the four scalar
         * attributes.
         */
        public static final String CODEALUNO = "codeAluno";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEDOCENTE = "codeDocente";
        public static final String MAPPING = "mapping";
        public static final String ID = "id";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEALUNO);
            _fields.add(CODECURSO);
            _fields.add(CODEDOCENTE);
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared by all Enrollments beans and handed to every HibernateDataSet built by
     * getDataSetInstance.
     */
    public static EnrollmentsFieldAttributes FieldAttributes = new EnrollmentsFieldAttributes();

    @Override
    public EnrollmentsFieldAttributes getDefinitions() {
        return Enrollments.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(Enrollments.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.moodle.Mappings.Relations mapping() {
            // A throwaway Mappings bean is needed only as the enclosing instance for its
            // Relations, whose path continues from "mapping" under this one.
            pt.bratevex.alratro.model.data.moodle.Mappings c = new pt.bratevex.alratro.model.data.moodle.Mappings();
            return c.new Relations(buildPath("mapping"));
        }

        public String CODEALUNO() {
            return buildPath("codeAluno");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDOCENTE() {
            return buildPath("codeDocente");
        }

    }

    /**
     * Static placeholder used only as the enclosing instance for Relations made by FK().
     */
    private static Enrollments dummyObj = new Enrollments();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<Enrollments> getDataSet() {
        return Enrollments.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<Enrollments> getDataSetInstance() {
        // Builds a new HibernateDataSet per call, with "id" as the key string and the "alratro"
        // session factory looked up each time.
        return new HibernateDataSet(Enrollments.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Each name is compared case-insensitively; "mapping" returns the related bean itself, and
        // an unmatched name returns null.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            return this.codeAluno;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            return this.codeDocente;
        if ("mapping".equalsIgnoreCase(attributeName))
            return this.mapping;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A bare "mapping" replaces the related bean; the value must be a Mappings or the cast
        // throws ClassCastException.
        if ("mapping".equalsIgnoreCase(attributeName))
            this.mapping = (pt.bratevex.alratro.model.data.moodle.Mappings) attributeValue;
        // For a nested name such as "mapping.a.b", a missing Mappings is created first and then
        // "a.b", the text after the first dot, is set on it; this prefix test is case-sensitive,
        // unlike the other checks.
        if (attributeName != null && attributeName.startsWith("mapping.")) {
            if (this.mapping == null)
                this.mapping = new pt.bratevex.alratro.model.data.moodle.Mappings();
            this.mapping.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // The checks are independent ifs, so an unmatched name changes nothing; the Long
        // attributes need Long values or the cast fails.
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = (Long) attributeValue;
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily under the class lock; every caller gets the same mutable list, so edits by
        // one caller affect all later key lookups.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; with only "id" the result is "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return EnrollmentsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return Enrollments.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here, since the list holds only id.
        return (Enrollments.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "mapping.code" goes to the inherited bean-path parser; a null name
        // throws NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null values become ""; other values are rendered with toString and trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_ALUNO */
    private Long codeAluno;
    /** column CD_CURSO */
    private Long codeCurso;
    /**
     * column CD_DOCENTE, per EnrollmentsFieldAttributes
     */
    private Long codeDocente;
    /** column ID */
    private Long id;
    /**
     * Related Mappings bean, stored through column MAPPING_ID per EnrollmentsFieldAttributes.
     */
    private pt.bratevex.alratro.model.data.moodle.Mappings mapping;
    /**
     * Null until the first getPKFieldList call fills it.
     */
    private static java.util.List<String> pkFieldList;

    public Enrollments() {
    }

    /**
     * Leaves id null; the argument order (mapping, codeCurso, codeAluno, codeDocente) differs from
     * the field declaration order.
     */
    public Enrollments(pt.bratevex.alratro.model.data.moodle.Mappings mapping, Long codeCurso, Long codeAluno, Long codeDocente) {
        this.mapping = mapping;
        this.codeCurso = codeCurso;
        this.codeAluno = codeAluno;
        this.codeDocente = codeDocente;
    }

    public Long getId() {
        return this.id;
    }

    public Enrollments setId(Long id) {
        this.id = id;
        return this;
    }

    public Long getCodeAluno() {
        return this.codeAluno;
    }

    public Enrollments setCodeAluno(Long codeAluno) {
        this.codeAluno = codeAluno;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public Enrollments setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDocente() {
        return this.codeDocente;
    }

    public Enrollments setCodeDocente(Long codeDocente) {
        this.codeDocente = codeDocente;
        return this;
    }

    public pt.bratevex.alratro.model.data.moodle.Mappings getMapping() {
        return this.mapping;
    }

    public Enrollments setMapping(pt.bratevex.alratro.model.data.moodle.Mappings mapping) {
        this.mapping = mapping;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Renders the class name and hex hashCode followed by the three code values, e.g.
        // "...Enrollments@<hex hash> [codeAluno='5' codeCurso='9' codeDocente='null' ]"; id and
        // mapping are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEALUNO).append("='").append(getCodeAluno()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDOCENTE).append("='").append(getCodeDocente()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(Enrollments other) {
        // Overloads rather than overrides equals(Object) and compares whole toString outputs,
        // hashCode() included; a null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Nested "mapping." names are passed as strings to Mappings.setAttributeFromString, after
        // the bean is created if absent.
        if (attributeName != null && attributeName.startsWith("mapping.")) {
            if (this.mapping == null)
                this.mapping = new pt.bratevex.alratro.model.data.moodle.Mappings();
            this.mapping.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("codeAluno".equalsIgnoreCase(attributeName))
            this.codeAluno = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDocente".equalsIgnoreCase(attributeName))
            this.codeDocente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns Hibernate's context-bound current session of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
