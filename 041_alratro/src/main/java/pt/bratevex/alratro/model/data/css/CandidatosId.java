/*
 * Two-part key of Candidatos, made of a String codeLectivo and a Long codeCandidato, given the
 * same by-name attribute access as the table beans. It offers string-named reads and writes,
 * conversion from strings, criteria paths through the inner Relations class and a HibernateDataSet
 * factory. Equality and hashing are value-based over both parts, as Hibernate expects of a
 * Serializable composite identifier. Metadata comes from one shared CandidatosIdFieldAttributes
 * instance, and sessions come from the alratro factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Candidatos},
 * hibernate sessionFactory alratro.
 *
 **/
public class CandidatosId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CandidatosId>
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
         * The order of these constants is the order used by values(), and so the order of the
         * parts in getIdAsString.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODECANDIDATO = "codeCandidato";

        /**
         * Builds a new list on each call, so a caller may change the result without affecting
         * other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODECANDIDATO);
            return _fields;
        }
    }

    /**
     * One metadata instance shared by all CandidatosId objects; getDefinitions returns it instead
     * of building a new one.
     */
    public static CandidatosIdFieldAttributes FieldAttributes = new CandidatosIdFieldAttributes();

    @Override
    public CandidatosIdFieldAttributes getDefinitions() {
        return CandidatosId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CandidatosId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

    }

    /**
     * Exists only to act as the enclosing object for Relations instances made by FK(), since an
     * inner class needs an outer instance. It is shared by every call.
     */
    private static CandidatosId dummyObj = new CandidatosId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CandidatosId> getDataSet() {
        return CandidatosId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CandidatosId> getDataSetInstance() {
        // Creates a new data set on each call from the class, the alratro session factory, the
        // comma-joined key names and the shared definitions.
        return new HibernateDataSet(CandidatosId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case, so "CODELECTIVO" returns codeLectivo; any other name yields
     * null rather than an error.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        return null;
    }

    /**
     * Unknown names are ignored. The value is cast without conversion, so codeCandidato must
     * already be a Long or a ClassCastException is thrown; null clears either part.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock, so concurrent first calls share one list. Nothing
        // is ever added, so the list stays empty: getPKFieldListAsString yields an empty string
        // and isCompositePK returns false.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces, adding a comma only before entries after the
     * first; for example ["a", "b"] becomes "a,b".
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
        return CandidatosIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CandidatosId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CandidatosId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited path parser. Otherwise null becomes "" and any other value
     * its trimmed toString, so a codeLectivo of " A1 " reads as "A1".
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

    private String codeLectivo;
    private Long codeCandidato;
    private static java.util.List<String> pkFieldList;

    public CandidatosId() {
    }

    public CandidatosId(String codeLectivo, Long codeCandidato) {
        this.codeLectivo = codeLectivo;
        this.codeCandidato = codeCandidato;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public CandidatosId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public CandidatosId setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    /**
     * Joins both parts with ':' in Fields.values() order; codeLectivo "A1" and codeCandidato 42
     * give "A1:42". The separator is added only once the buffer is non-empty, so if the first part
     * renders as "" the result is just "42".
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

    /**
     * Produces, for example, CandidatosId@<hex> [codeLectivo='A1' codeCandidato='42' ]; a null
     * part prints as 'null'.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen at compile time when the argument's static type is CandidatosId. It compares
     * toString renderings, which contain the value-based hash code and both parts.
     */
    public boolean equals(CandidatosId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CandidatosId))
            return false;
        CandidatosId castOther = (CandidatosId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codeCandidato, castOther.codeCandidato);
    }

    /**
     * Standard 17/37 combination in which a null part adds 0, so a key with both parts null hashes
     * to 37 * (37 * 17) = 23273. It uses the same two fields as equals, keeping the two
     * consistent.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codeCandidato == null ? 0 : this.codeCandidato.hashCode());
        return result;
    }

    /**
     * codeLectivo is stored as given. codeCandidato maps null or "" to null and otherwise parses
     * the trimmed text, so " 42 " becomes 42L and non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
