/*
 * Holds the composite key of AssocTemasCurso, codeCurso and codeTema, with typed accessors and
 * case-insensitive name-based reads and writes. AssocTemasCurso uses the order in Fields.values()
 * to build its primary key list and its ':'-joined "id" text, and it parses that text back in the
 * same order. equals and hashCode use only the two values.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link AssocTemasCurso},
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocTemasCursoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocTemasCursoId>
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
        public static final String CODETEMA = "codeTema";

        /**
         * codeCurso must stay first: AssocTemasCurso.setAttributeFromString assigns the parts of
         * "3:7" in this order, so swapping the adds would swap the values.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(CODETEMA);
            return _fields;
        }
    }

    /**
     * Shared by every instance and returned by getDefinitions.
     */
    public static AssocTemasCursoIdFieldAttributes FieldAttributes = new AssocTemasCursoIdFieldAttributes();

    @Override
    public AssocTemasCursoIdFieldAttributes getDefinitions() {
        return AssocTemasCursoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocTemasCursoId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String CODETEMA() {
            return buildPath("codeTema");
        }

    }

    /**
     * Serves only as the enclosing instance that FK needs to create inner Relations objects.
     */
    private static AssocTemasCursoId dummyObj = new AssocTemasCursoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocTemasCursoId> getDataSet() {
        return AssocTemasCursoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocTemasCursoId> getDataSetInstance() {
        // Creates a new data set per call, with the key names joined by commas.
        return new HibernateDataSet(AssocTemasCursoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; a null or unknown name returns null.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("codeTema".equalsIgnoreCase(attributeName))
            return this.codeTema;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Casts to Long, so a value of another type throws ClassCastException; unknown names are
        // ignored.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("codeTema".equalsIgnoreCase(attributeName))
            this.codeTema = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created on the first call and reused; synchronized so that concurrent first calls create
        // a single list.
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
        return AssocTemasCursoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocTemasCursoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (AssocTemasCursoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths go to the inherited parser; plain values are trimmed and null becomes "". A
        // null name throws at contains.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCurso;
    private Long codeTema;
    private static java.util.List<String> pkFieldList;

    public AssocTemasCursoId() {
    }

    public AssocTemasCursoId(Long codeCurso, Long codeTema) {
        this.codeCurso = codeCurso;
        this.codeTema = codeTema;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public AssocTemasCursoId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getCodeTema() {
        return this.codeTema;
    }

    public AssocTemasCursoId setCodeTema(Long codeTema) {
        this.codeTema = codeTema;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins with ':' in Fields order, e.g. 3 and 7 give "3:7"; with a null codeCurso and
        // codeTema 7 the result is "7".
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
        // Prints the class name, the hash code in hex and both values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.CODETEMA).append("='").append(getCodeTema()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocTemasCursoId other) {
        // Equal values in the same class give equal text; a null other throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AssocTemasCursoId))
            return false;
        AssocTemasCursoId castOther = (AssocTemasCursoId) other;
        // Two nulls count as equal under Objects.equals.
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.codeTema, castOther.codeTema);
    }

    @Override
    public int hashCode() {
        // 17 folded with factor 37, null as 0: values 3 and 7 give 37*17+3 = 632, then 37*632+7 =
        // 23391.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.codeTema == null ? 0 : this.codeTema.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or "" clears the field; other text is trimmed and parsed, so blank or non-numeric
        // input throws NumberFormatException.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeTema".equalsIgnoreCase(attributeName))
            this.codeTema = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
