/*
 * Holds the three-part primary key of DepartCursos, with codeCurso and codeDepart as Long and
 * codeLectivo as String. It has the same name-based accessors, criteria Relations and data-set
 * factory that the entity beans use. DepartCursos reads Fields.values() to learn the key order,
 * which fixes the order of parts in colon-joined key strings such as getIdAsString. Equality and
 * hashing compare values over the three fields, so two keys built separately with the same values
 * match in hash-based collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link DepartCursos},
 * hibernate sessionFactory alratro.
 *
 **/
public class DepartCursosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DepartCursosId>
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
        public static final String CODEDEPART = "codeDepart";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * This order is the key order. DepartCursos builds its PK list, its colon-joined id string
         * and its id parser from it, so reordering changes how existing key strings are read.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODEDEPART);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and passed to each data set.
     */
    public static DepartCursosIdFieldAttributes FieldAttributes = new DepartCursosIdFieldAttributes();

    @Override
    public DepartCursosIdFieldAttributes getDefinitions() {
        return DepartCursosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // currentPath is the entity's path to id when reached from
            // DepartCursos.Relations.id(), or null when created by FK().
            super(DepartCursosId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODEDEPART() {
            return buildPath("codeDepart");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Used here only as the enclosing instance that FK() needs to create Relations objects.
     */
    private static DepartCursosId dummyObj = new DepartCursosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DepartCursosId> getDataSet() {
        return DepartCursosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DepartCursosId> getDataSetInstance() {
        // The key string comes from getPKFieldListAsString, which is empty here because this
        // class's own PK list stays empty.
        return new HibernateDataSet(DepartCursosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names are matched ignoring case; an unknown name yields null.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeDepart".equalsIgnoreCase(attributeName))
            return this.codeDepart;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // A null value clears the field. A value of the wrong type, such as an Integer for
        // codeCurso, makes the cast throw ClassCastException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeDepart".equalsIgnoreCase(attributeName))
            this.codeDepart = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty, and nothing in this class adds to it, so the list is empty and
        // isCompositePK returns false; the key columns are listed by DepartCursos instead.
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
        return DepartCursosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DepartCursosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DepartCursosId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names go to the generic path handling. Plain values are trimmed, and null becomes
        // the empty string. attributeName must be non-null.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCurso;
    private Long codeDepart;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public DepartCursosId() {
    }

    /**
     * Sets all three parts at once; arguments are stored as given, nulls included.
     */
    public DepartCursosId(Long codeCurso, Long codeDepart, String codeLectivo) {
        this.codeCurso = codeCurso;
        this.codeDepart = codeDepart;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public DepartCursosId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeDepart() {
        return this.codeDepart;
    }

    public DepartCursosId setCodeDepart(Long codeDepart) {
        this.codeDepart = codeDepart;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public DepartCursosId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        // Joins each part's string form with colons in Fields order. codeCurso 12, codeDepart 7
        // and codeLectivo " A1 " give 12:7:A1, since values are trimmed; a null part leaves an
        // empty slot, as in 12::A1.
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
        // Prints all three key parts after the class name and hex hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODEDEPART).append("='").append(getCodeDepart()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload that compares toString outputs; since these embed the value-based hashCode and
     * the three values, keys with equal values give equal strings. other must be non-null.
     */
    public boolean equals(DepartCursosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity, then type, then each field with Objects.equals, which treats two nulls
        // as equal; instances of subclasses also pass the instanceof test.
        if (this == other)
            return true;
        if (!(other instanceof DepartCursosId))
            return false;
        DepartCursosId castOther = (DepartCursosId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeDepart, castOther.codeDepart)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 accumulation over the same three fields as equals, with 0 for null. When
        // all parts are null, the intermediate results are 629, 23273 and 861101. With codeCurso
        // 1, codeDepart 2 and codeLectivo null, they are 630, 23312 and 862544.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeDepart == null ? 0 : this.codeDepart.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Only null or the exact empty string become null. Otherwise the trimmed text must parse
        // as a Long, so " 12 " gives 12 and "x" throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDepart".equalsIgnoreCase(attributeName))
            this.codeDepart = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // codeLectivo is stored untrimmed, and an empty string stays empty rather than becoming
        // null.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns the current-context session of the alratro factory.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
