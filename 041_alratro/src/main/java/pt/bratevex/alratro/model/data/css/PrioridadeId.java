/*
 * Holds the five-part composite key of a Prioridade row (codeLectivo, codeCandidato, codeCurso,
 * codeInstituic, edicaoId) and exposes it both through typed getters and chaining setters and by
 * attribute name for the framework. Name-based access goes through getAttributeNoGraphNavigation,
 * setAttribute and setAttributeFromString, which all match names case-insensitively against the
 * same five strings listed in Fields. Static members are shared by all instances: the attribute
 * definitions, the lazily built key-name list, a placeholder instance used to create Relations,
 * and the session factory name used by getDataSetInstance and getSession. equals(Object) and
 * hashCode both use all five fields, so keys with equal values are interchangeable in hash
 * collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Prioridade},
 * hibernate sessionFactory alratro.
 *
 **/
public class PrioridadeId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PrioridadeId>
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
        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECURSO = "codeCurso";
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String EDICAOID = "edicaoId";

        /**
         * Returns a new list on each call, in the order the constants are declared; getIdAsString
         * depends on this order for the layout of its result.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODECANDIDATO);
            _fields.add(CODECURSO);
            _fields.add(CODEINSTITUIC);
            _fields.add(EDICAOID);
            return _fields;
        }
    }

    /**
     * Creating this instance during class initialisation also initialises
     * PrioridadeIdFieldAttributes, whose static block fills the five definitions; the one instance
     * is shared by getDefinitions and every data set from getDataSetInstance.
     */
    public static PrioridadeIdFieldAttributes FieldAttributes = new PrioridadeIdFieldAttributes();

    @Override
    public PrioridadeIdFieldAttributes getDefinitions() {
        return PrioridadeId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class bound to an enclosing PrioridadeId, which is why the static
         * FK needs an existing object to create one.
         */
        public Relations(String currentPath) {
            super(PrioridadeId.this, currentPath);
        }

        /**
         * Each of these methods returns the criteria path for one key part, built by buildPath
         * from the path given to the constructor.
         */
        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEINSTITUIC() {
            return buildPath("codeInstituic");
        }

        public String EDICAOID() {
            return buildPath("edicaoId");
        }

    }

    /**
     * Exists only so the static FK can create the inner Relations class, which cannot be built
     * without an enclosing instance.
     */
    private static PrioridadeId dummyObj = new PrioridadeId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Passes null as the current path; each call returns a new Relations object on the same
        // placeholder instance.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PrioridadeId> getDataSet() {
        return PrioridadeId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PrioridadeId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, bound to the factory looked up by
        // SESSION_FACTORY_NAME, with the comma-joined key names and the shared definitions.
        return new HibernateDataSet(PrioridadeId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unknown name gives null, the same result as a known key part that has no value, so
     * callers cannot tell the two apart from the return value.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            return this.codeInstituic;
        if ("edicaoId".equalsIgnoreCase(attributeName))
            return this.edicaoId;
        return null;
    }

    /**
     * Values are cast to the field's declared type, so passing an Integer for codeCandidato throws
     * ClassCastException; an unknown name changes nothing. The tests are not chained with else,
     * but since the five names differ, at most one matches.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = (Long) attributeValue;
        if ("edicaoId".equalsIgnoreCase(attributeName))
            this.edicaoId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call; synchronized so that concurrent first calls create only
        // one list. The same mutable list is returned to every caller, so changing it affects all
        // users.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, with no separator before the first: names a and b give
     * "a,b".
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
        return PrioridadeIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PrioridadeId.getPKFieldList();
    }

    /**
     * True only when the key-name list has more than one entry.
     */
    public boolean isCompositePK() {
        return (PrioridadeId.getPKFieldList().size() > 1);
    }

    /**
     * A name containing a dot is treated as a path into related beans and handed to
     * getAttributeAsStringParseBeanPath; a null name throws NullPointerException at the contains
     * call.
     */
    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string rather than "null", and any other value is
        // trimmed, so a codeLectivo of " X " gives "X".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /** column CD_LECTIVO */
    private String codeLectivo;
    /** column CD_CANDIDATO */
    private Long codeCandidato;
    /** column CD_CURSO */
    private Long codeCurso;
    /** column CD_INSTITUIC */
    private Long codeInstituic;
    private Long edicaoId;
    /**
     * Shared by all instances and left null until getPKFieldList first creates it.
     */
    private static java.util.List<String> pkFieldList;

    public PrioridadeId() {
    }

    public PrioridadeId(String codeLectivo, Long codeCandidato, Long codeCurso, Long codeInstituic, Long edicaoId) {
        this.codeLectivo = codeLectivo;
        this.codeCandidato = codeCandidato;
        this.codeCurso = codeCurso;
        this.codeInstituic = codeInstituic;
        this.edicaoId = edicaoId;
    }

    /**
     * Sets only the first two parts; the other three stay null, and equals and hashCode then
     * compare and hash them as null.
     */
    public PrioridadeId(String codeLectivo, Long codeCandidato) {
        this.codeLectivo = codeLectivo;
        this.codeCandidato = codeCandidato;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    /**
     * The setters return this so calls can be chained, for example new
     * PrioridadeId().setCodeLectivo("X").setCodeCandidato(7L).
     */
    public PrioridadeId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public PrioridadeId setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public PrioridadeId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeInstituic() {
        return this.codeInstituic;
    }

    public PrioridadeId setCodeInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
        return this;
    }

    public Long getEdicaoId() {
        return this.edicaoId;
    }

    public PrioridadeId setEdicaoId(Long edicaoId) {
        this.edicaoId = edicaoId;
        return this;
    }

    /**
     * Joins the string form of each part in Fields order with ':', so "X", 7, 3, 5, 9 give
     * "X:7:3:5:9". A separator is added only once the buffer is non-empty, and a null part
     * contributes an empty string, so "X", 7, null, 5, 9 give "X:7::5:9".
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
        // Includes the class name and the hex hashCode, which is itself derived from the five
        // field values; a null field prints as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEINSTITUIC).append("='").append(getCodeInstituic()).append("' ");
        buffer.append(Fields.EDICAOID).append("='").append(getEdicaoId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen by the compiler when the argument's static type is PrioridadeId; it
     * compares toString output, so a null argument throws NullPointerException and a subclass with
     * the same values is unequal because its class name differs.
     */
    public boolean equals(PrioridadeId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PrioridadeId))
            return false;
        PrioridadeId castOther = (PrioridadeId) other;
        // Objects.equals treats two nulls as equal, so keys built with the two-argument
        // constructor match when their first two parts match.
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeCandidato, castOther.codeCandidato)
            && java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeInstituic, castOther.codeInstituic)
            && java.util.Objects.equals(this.edicaoId, castOther.edicaoId);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in order with the 17 and 37 multipliers; a null field adds 0, so with
        // all five fields null the result is 17 multiplied by 37 five times, 1178847269. Larger
        // values may wrap around int, which only changes the hash value.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeCandidato == null ? 0 : this.codeCandidato.hashCode());
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeInstituic == null ? 0 : this.codeInstituic.hashCode());
        result = 37 * result + (this.edicaoId == null ? 0 : this.edicaoId.hashCode());
        return result;
    }

    /**
     * For the Long parts, null or "" becomes null, and any other text is trimmed and parsed, so "
     * 42 " gives 42. Whitespace-only text passes the empty check, trims to "" and makes
     * Long.valueOf throw NumberFormatException, as does non-numeric text. codeLectivo is stored
     * exactly as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("edicaoId".equalsIgnoreCase(attributeName))
            this.edicaoId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session without starting a transaction; callers must
        // manage transactions themselves.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
