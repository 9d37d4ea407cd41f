/*
 * Models the three-part composite key of TurmasCurso (codeCurso, codeLectivo, turmaUnica) for
 * Hibernate and for the framework's name-based bean access. Fields can be read and written through
 * typed getters and fluent setters, or through setAttribute, setAttributeFromString and
 * getAttributeNoGraphNavigation, which match names without regard to case. Metadata comes from the
 * shared TurmasCursoIdFieldAttributes instance, and getDataSetInstance combines it with the
 * session factory named by SESSION_FACTORY_NAME. equals and hashCode compare all three fields, so
 * two keys holding the same values are interchangeable in hash collections and Hibernate lookups.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TurmasCurso},
 * hibernate sessionFactory alratro.
 *
 **/
public class TurmasCursoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TurmasCursoId>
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
        public static final String CODELECTIVO = "codeLectivo";
        public static final String TURMAUNICA = "turmaUnica";

        /**
         * Builds a new list on each call, so callers may change it freely. Its order (codeCurso,
         * codeLectivo, turmaUnica) fixes the order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODELECTIVO);
            _fields.add(TURMAUNICA);
            return _fields;
        }
    }

    /**
     * Created once when the class initializes. Every instance shares it through getDefinitions,
     * and getDataSetInstance uses it too.
     */
    public static TurmasCursoIdFieldAttributes FieldAttributes = new TurmasCursoIdFieldAttributes();

    @Override
    public TurmasCursoIdFieldAttributes getDefinitions() {
        return TurmasCursoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each instance is bound to an enclosing TurmasCursoId.
         * The currentPath given here is the prefix that buildPath works from for the names below.
         */
        public Relations(String currentPath) {
            super(TurmasCursoId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String TURMAUNICA() {
            return buildPath("turmaUnica");
        }

    }

    /**
     * Exists only to be the enclosing instance that FK needs in order to create Relations objects.
     */
    private static TurmasCursoId dummyObj = new TurmasCursoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes a null path because these Relations start from this class itself, with no parent
        // path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TurmasCursoId> getDataSet() {
        return TurmasCursoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TurmasCursoId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. It is built from the session factory
        // registered under SESSION_FACTORY_NAME, the comma-joined key list and the shared
        // definitions.
        return new HibernateDataSet(TurmasCursoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODECURSO" returns codeCurso. An unknown name returns
     * null, the same result as a field that is unset.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            return this.turmaUnica;
        return null;
    }

    /**
     * Each value is cast to its field's type, so passing a String for codeCurso throws
     * ClassCastException. An unknown name changes nothing and raises no error.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            this.turmaUnica = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list on the first call. Because the method is synchronized,
        // concurrent first callers all see a single list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, so ["a","b"] gives "a,b" and an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TurmasCursoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TurmasCursoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is registered.
        return (TurmasCursoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the base class's path parsing instead of being
        // looked up here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes "", and any other value is trimmed, so a turmaUnica of " A " reads
        // as "A".
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column TURMA_UNICA */
    private String turmaUnica;
    private static java.util.List<String> pkFieldList;

    public TurmasCursoId() {
    }

    public TurmasCursoId(Long codeCurso, String codeLectivo, String turmaUnica) {
        this.codeCurso = codeCurso;
        this.codeLectivo = codeLectivo;
        this.turmaUnica = turmaUnica;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public TurmasCursoId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public TurmasCursoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getTurmaUnica() {
        return this.turmaUnica;
    }

    public TurmasCursoId setTurmaUnica(String turmaUnica) {
        this.turmaUnica = turmaUnica;
        return this;
    }

    public String getIdAsString() {
        // Parts are joined with ':' in Fields.values() order. The separator is added only after
        // something has been written, so an empty leading part adds no colon. For example,
        // codeCurso 5, codeLectivo "L" and turmaUnica null give "5:L:", but codeCurso null with
        // "L" and "U" gives "L:U".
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
        // The hash part comes from the overridden hashCode, so keys with equal fields produce
        // identical strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.TURMAUNICA).append("='").append(getTurmaUnica()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TurmasCursoId other) {
        // Compares the toString forms, which hold the class name, the hashCode and all three
        // values. other must not be null.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TurmasCursoId))
            return false;
        TurmasCursoId castOther = (TurmasCursoId) other;
        // Objects.equals treats two null fields as equal, so two keys with all fields unset are
        // equal.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.turmaUnica, castOther.turmaUnica);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 fold, where a null field adds 0. With all three fields null, the result
        // runs 17, 629, 23273, then 861101.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.turmaUnica == null ? 0 : this.turmaUnica.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or "" value clears codeCurso. Otherwise the text is trimmed and parsed, so " 42 "
        // gives 42, while text of only spaces or any non-numeric text throws
        // NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The two text fields are stored exactly as given, without trimming, and "" stays ""
        // rather than becoming null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("turmaUnica".equalsIgnoreCase(attributeName))
            this.turmaUnica = attributeValue;
    }

    public Session getSession() {
        // Returns the current session of the factory named by SESSION_FACTORY_NAME.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
