/*
 * Models the two-column composite key of PeriodoChamada as a bean that generic code can read and
 * write by attribute name as well as through typed accessors. Name-based access goes through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, each matching
 * codeChamada or codeLectivo without regard to case and ignoring other names. All instances share
 * static state: the FieldAttributes metadata, a placeholder instance used to build Relations path
 * helpers, and a lazily created primary-key name list. Value equality and hashing both cover the
 * two key columns, so two keys with the same columns compare equal and hash alike.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link PeriodoChamada},
 * hibernate sessionFactory alratro.
 *
 **/
public class PeriodoChamadaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PeriodoChamadaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECHAMADA = "codeChamada";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, so callers may change the result freely. The order here
         * sets the order of the parts in getIdAsString.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECHAMADA);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    public static PeriodoChamadaIdFieldAttributes FieldAttributes = new PeriodoChamadaIdFieldAttributes();

    @Override
    public PeriodoChamadaIdFieldAttributes getDefinitions() {
        return PeriodoChamadaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PeriodoChamadaId.this, currentPath);
        }

        public String CODECHAMADA() {
            return buildPath("codeChamada");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Serves only as the enclosing instance that the static FK method needs to create the inner
     * Relations class.
     */
    private static PeriodoChamadaId dummyObj = new PeriodoChamadaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PeriodoChamadaId> getDataSet() {
        return PeriodoChamadaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PeriodoChamadaId> getDataSetInstance() {
        // Creates a new data set on every call from the comma-joined primary-key names and the
        // shared metadata. The factory is looked up by the public, non-final SESSION_FACTORY_NAME
        // at call time, so reassigning that field redirects later calls.
        return new HibernateDataSet(PeriodoChamadaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeChamada".equalsIgnoreCase(attributeName))
            return this.codeChamada;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The cast throws ClassCastException when the value is not a Long. Names that match
        // neither attribute are ignored.
        if ("codeChamada".equalsIgnoreCase(attributeName))
            this.codeChamada = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created once under the class lock, and the same mutable instance is returned
        // to every caller. It starts with no entries.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and no spaces; for example, codeChamada and codeLectivo
        // would give "codeChamada,codeLectivo".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PeriodoChamadaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PeriodoChamadaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PeriodoChamadaId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must not be null. A dotted path is handed to the inherited bean-path
        // parser instead of a direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string and other values are trimmed; getIdAsString relies
        // on this.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeChamada;
    private String codeLectivo;
    private static java.util.List<String> pkFieldList;

    public PeriodoChamadaId() {
    }

    public PeriodoChamadaId(Long codeChamada, String codeLectivo) {
        this.codeChamada = codeChamada;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeChamada() {
        return this.codeChamada;
    }

    public PeriodoChamadaId setCodeChamada(Long codeChamada) {
        this.codeChamada = codeChamada;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public PeriodoChamadaId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            // The colon is added only once the buffer holds text. For example, 12 and "2015" give
            // "12:2015", while a null codeChamada with "2015" gives just "2015".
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
        buffer.append(Fields.CODECHAMADA).append("='").append(getCodeChamada()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is PeriodoChamadaId. It
     * compares toString output, which holds the class name, the hashCode and both values, and it
     * throws if other is null.
     */
    public boolean equals(PeriodoChamadaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PeriodoChamadaId))
            return false;
        PeriodoChamadaId castOther = (PeriodoChamadaId) other;
        // Objects.equals treats two nulls as equal, so keys with the same missing columns match.
        return java.util.Objects.equals(this.codeChamada, castOther.codeChamada)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Combines both columns with the 17/37 scheme, with null counting as 0. For example,
        // codeChamada 5 and a null codeLectivo give (17*37+5)*37 = 23458.
        int result = 17;
        result = 37 * result + (this.codeChamada == null ? 0 : this.codeChamada.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the field. Other text is trimmed and parsed, so non-numeric or
        // blank input makes Long.valueOf throw NumberFormatException.
        if ("codeChamada".equalsIgnoreCase(attributeName))
            this.codeChamada = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns the named factory's current-context session rather than opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
