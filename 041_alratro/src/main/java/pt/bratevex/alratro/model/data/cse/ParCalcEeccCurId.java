/*
 * Holds the two-part key of ParCalcEeccCur, a pair of Long values codeCurso and idpar, and exposes
 * it through the framework's generic bean interfaces. Reads and writes by attribute name match
 * names ignoring case, and Relations turns the same names into criteria paths. equals(Object) and
 * hashCode depend only on the two fields, so keys compare by value. Data sets are built against
 * the "alratro" session factory using the static FieldAttributes metadata.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ParCalcEeccCur},
 * hibernate sessionFactory alratro.
 *
 **/
public class ParCalcEeccCurId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ParCalcEeccCurId>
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
        public static final String IDPAR = "idpar";

        /**
         * Builds a new list on each call, so callers may change it freely; the order codeCurso
         * then idpar fixes the order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECURSO);
            _fields.add(IDPAR);
            return _fields;
        }
    }

    public static ParCalcEeccCurIdFieldAttributes FieldAttributes = new ParCalcEeccCurIdFieldAttributes();

    @Override
    public ParCalcEeccCurIdFieldAttributes getDefinitions() {
        return ParCalcEeccCurId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(ParCalcEeccCurId.this, currentPath);
        }

        public String CODECURSO() {
            return buildPath("codeCurso");
        }

        public String IDPAR() {
            return buildPath("idpar");
        }

    }

    /**
     * Shared outer object that FK() uses to create Relations, because an inner class needs an
     * enclosing instance.
     */
    private static ParCalcEeccCurId dummyObj = new ParCalcEeccCurId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations on the shared dummy object, started with a null
        // current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ParCalcEeccCurId> getDataSet() {
        return ParCalcEeccCurId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ParCalcEeccCurId> getDataSetInstance() {
        // Builds a new HibernateDataSet on every call, binding the class, the session factory
        // looked up by name, the comma-joined key field names and the attribute metadata.
        return new HibernateDataSet(ParCalcEeccCurId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case, so "CODECURSO" reads the same field; an unknown name returns
        // null rather than failing.
        if ("codeCurso".equalsIgnoreCase(attributeName))
            return this.codeCurso;
        if ("idpar".equalsIgnoreCase(attributeName))
            return this.idpar;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = (Long) attributeValue;
        if ("idpar".equalsIgnoreCase(attributeName))
            this.idpar = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock, so concurrent first calls share one list; the list
        // is created empty here.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the entries with commas, e.g. a list [a, b] gives "a,b", and an empty list gives
        // an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ParCalcEeccCurIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ParCalcEeccCurId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (ParCalcEeccCurId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "a.b" go to the inherited path parser instead of the direct lookup
        // below.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null renders as an empty string and other values are trimmed, so this branch never
        // returns null.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeCurso;
    private Long idpar;
    private static java.util.List<String> pkFieldList;

    public ParCalcEeccCurId() {
    }

    public ParCalcEeccCurId(Long codeCurso, Long idpar) {
        this.codeCurso = codeCurso;
        this.idpar = idpar;
    }

    public Long getCodeCurso() {
        return this.codeCurso;
    }

    public ParCalcEeccCurId setCodeCurso(Long codeCurso) {
        this.codeCurso = codeCurso;
        return this;
    }

    public Long getIdpar() {
        return this.idpar;
    }

    public ParCalcEeccCurId setIdpar(Long idpar) {
        this.idpar = idpar;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // The ':' separator goes only between parts, never before the first, so the key yields one
        // separator between its two parts.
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
        buffer.append(Fields.CODECURSO).append("='").append(getCodeCurso()).append("' ");
        buffer.append(Fields.IDPAR).append("='").append(getIdpar()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ParCalcEeccCurId other) {
        // Compares the toString forms, which embed the class name, the value-based hash and both
        // fields, so equal field values give true.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity, then type, then each field with null-safe Objects.equals, so two keys
        // with both parts null are equal.
        if (this == other)
            return true;
        if (!(other instanceof ParCalcEeccCurId))
            return false;
        ParCalcEeccCurId castOther = (ParCalcEeccCurId) other;
        return java.util.Objects.equals(this.codeCurso, castOther.codeCurso)
            && java.util.Objects.equals(this.idpar, castOther.idpar);
    }

    @Override
    public int hashCode() {
        // Standard 17/37 mix with null counting as 0; for codeCurso 1 and idpar 2 it gives
        // 37*(37*17+1)+2 = 23312, using the same fields as equals.
        int result = 17;
        result = 37 * result + (this.codeCurso == null ? 0 : this.codeCurso.hashCode());
        result = 37 * result + (this.idpar == null ? 0 : this.idpar.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCurso".equalsIgnoreCase(attributeName))
            this.codeCurso = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("idpar".equalsIgnoreCase(attributeName))
            this.idpar = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
