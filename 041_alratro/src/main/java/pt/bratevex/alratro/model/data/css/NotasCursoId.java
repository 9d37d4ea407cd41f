/*
 * Holds the three-part Long key (codeCurso, codeInstituic, codeNota) of NotasCurso and exposes it
 * both through typed getters and setters and through name-based access that the data-set layer
 * uses. Names are matched case-insensitively in the get and set methods, while Fields.values()
 * fixes the order in which getIdAsString joins the parts. Equality and hashing are computed from
 * the three values, so two keys with the same parts behave as one in maps and sets. Static helpers
 * give criteria path builders, a HibernateDataSet on the "alratro" session factory and the current
 * session.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link NotasCurso},
 * hibernate sessionFactory alratro.
 *
 **/
public class NotasCursoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NotasCursoId>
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
        public static final String CODEINSTITUIC = "codeInstituic";
        public static final String CODENOTA = "codeNota";

        /**
         * Builds a new list on each call, so callers may change it without affecting others; the
         * order codeCurso, codeInstituic, codeNota is the order used by getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEINSTITUIC);
            _fields.add(CODENOTA);
            return _fields;
        }
    }

    /**
     * One shared definitions object serves every instance, through getDefinitions.
     */
    public static NotasCursoIdFieldAttributes FieldAttributes = new NotasCursoIdFieldAttributes();

    @Override
    public NotasCursoIdFieldAttributes getDefinitions() {
        return NotasCursoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Paths are built from currentPath, so a Relations created under a parent path yields
         * nested paths for the key's columns.
         */
        public Relations(String currentPath) {
            super(NotasCursoId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEINSTITUIC() {
            return buildPath("codeInstituic");
        }

        public String CODENOTA() {
            return buildPath("codeNota");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance; this placeholder object
     * supplies one, so FK can be called without a real key.
     */
    private static NotasCursoId dummyObj = new NotasCursoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes the returned builder start at the root of the criteria.
        return dummyObj.new Relations(null);
    }

    public IDataSet<NotasCursoId> getDataSet() {
        return NotasCursoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NotasCursoId> getDataSetInstance() {
        // Creates a new data set on each call, passing the primary key names as one
        // comma-separated string.
        return new HibernateDataSet(NotasCursoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case and an unknown name gives null rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            return this.codeInstituic;
        if ("codeNota".equalsIgnoreCase(attributeName))
            return this.codeNota;
        return null;
    }

    /**
     * The cast means a value that is not a Long throws ClassCastException; a name that matches no
     * attribute is silently ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = (Long) attributeValue;
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create one shared list; it starts empty and
        // the same mutable list is returned to every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas, e.g. ["a","b"] gives "a,b"; an empty list gives "".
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
        return NotasCursoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NotasCursoId.getPKFieldList();
    }

    /**
     * A key counts as composite only when more than one primary key name has been recorded in that
     * shared list.
     */
    public boolean isCompositePK() {
        return (NotasCursoId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted paths are resolved through the bean graph; otherwise a null value becomes "" and any
     * other value is trimmed text.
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

    private Long codeCurso;
    private Long codeInstituic;
    private Long codeNota;
    private static java.util.List<String> pkFieldList;

    public NotasCursoId() {
    }

    public NotasCursoId(Long codeCurso, Long codeInstituic, Long codeNota) {
        this.codeCurso = codeCurso;
        this.codeInstituic = codeInstituic;
        this.codeNota = codeNota;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public NotasCursoId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeInstituic() {
        return this.codeInstituic;
    }

    public NotasCursoId setCodeInstituic(Long codeInstituic) {
        this.codeInstituic = codeInstituic;
        return this;
    }

    public Long getCodeNota() {
        return this.codeNota;
    }

    public NotasCursoId setCodeNota(Long codeNota) {
        this.codeNota = codeNota;
        return this;
    }

    /**
     * Joins the parts with ':' in Fields order, e.g. codeCurso 5, codeInstituic 12, codeNota 7
     * gives "5:12:7".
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
        // The hex part is the value-based hashCode below, not an identity hash, so keys with the
        // same parts print the same text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEINSTITUIC).append("='").append(getCodeInstituic()).append("' ");
        buffer.append(Fields.CODENOTA).append("='").append(getCodeNota()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen at compile time when the argument's static type is NotasCursoId; it compares
     * the printed form, and other must not be null.
     */
    public boolean equals(NotasCursoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof NotasCursoId))
            return false;
        NotasCursoId castOther = (NotasCursoId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeInstituic, castOther.codeInstituic)
            && java.util.Objects.equals(this.codeNota, castOther.codeNota);
    }

    @Override
    public int hashCode() {
        // Folds each part with multiplier 37 and a null part adds 0; e.g. codeCurso 1 with the
        // rest null gives (17*37+1)*37*37 = 862470.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeInstituic == null ? 0 : this.codeInstituic.hashCode());
        result = 37 * result + (this.codeNota == null ? 0 : this.codeNota.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A null or empty string clears the part; other text is trimmed and parsed, so "  42 "
        // gives 42 while blank or non-numeric text throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeInstituic".equalsIgnoreCase(attributeName))
            this.codeInstituic = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeNota".equalsIgnoreCase(attributeName))
            this.codeNota = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory rather than
     * opening a new one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
