/*
 * Models the three-part composite key of a ContigCand row and lets generic code read and write
 * those parts by name, either as objects or as strings. The Fields list fixes the order of the
 * parts, and getIdAsString joins the parts in that order. The inner Relations class turns part
 * names into criteria paths. Static helpers tie the key to the Hibernate session factory named by
 * SESSION_FACTORY_NAME, both to build a HibernateDataSet and to reach the current session.
 * equals(Object) and hashCode use the same three fields, so keys with equal parts act as one key
 * in hash-based collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link ContigCand},
 * hibernate sessionFactory alratro.
 *
 **/
public class ContigCandId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ContigCandId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODECANDIDATO = "codeCandidato";
        public static final String CODECONTIGENTE = "codeContigente";
        public static final String CODELECTIVO = "codeLectivo";

        /**
         * Builds a new list on each call, so a caller may change the list it gets. The order is
         * candidato, contigente, lectivo, and getIdAsString joins the parts in that order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODECANDIDATO);
            _fields.add(CODECONTIGENTE);
            _fields.add(CODELECTIVO);
            return _fields;
        }
    }

    /**
     * One definitions object shared by all instances, returned by getDefinitions and passed to
     * each HibernateDataSet that getDataSetInstance builds.
     */
    public static ContigCandIdFieldAttributes FieldAttributes = new ContigCandIdFieldAttributes();

    @Override
    public ContigCandIdFieldAttributes getDefinitions() {
        return ContigCandId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Binds the helper to the enclosing key object and to the path it extends. Each accessor
         * below returns buildPath applied to one part name.
         */
        public Relations(String currentPath) {
            super(ContigCandId.this, currentPath);
        }

        public String CODECANDIDATO() {
            return buildPath("codeCandidato");
        }

        public String CODECONTIGENTE() {
            return buildPath("codeContigente");
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

    }

    /**
     * Relations is an inner, non-static class, so it needs an enclosing instance. This one shared
     * empty key supplies that instance for FK() and is not otherwise used here.
     */
    private static ContigCandId dummyObj = new ContigCandId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ContigCandId> getDataSet() {
        return ContigCandId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ContigCandId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call. The data set is bound to the factory
        // looked up by SESSION_FACTORY_NAME and is given the comma-joined key names and the shared
        // FieldAttributes.
        return new HibernateDataSet(ContigCandId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Name matching ignores case, so "CODECANDIDATO" reads the same field as "codeCandidato". An
     * unknown or null name returns null instead of failing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            return this.codeCandidato;
        if ("codeContigente".equalsIgnoreCase(attributeName))
            return this.codeContigente;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        return null;
    }

    /**
     * The value must already be a Long for the two numeric parts and a String for codeLectivo, or
     * the cast throws ClassCastException. Names are matched ignoring case. An unknown name changes
     * nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = (Long) attributeValue;
        if ("codeContigente".equalsIgnoreCase(attributeName))
            this.codeContigente = (Long) attributeValue;
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the names with commas and no spaces. For example, names a and b give "a,b", and an
     * empty list gives "".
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
        return ContigCandIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ContigCandId.getPKFieldList();
    }

    /**
     * True only when getPKFieldList holds more than one name.
     */
    public boolean isCompositePK() {
        return (ContigCandId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name goes to the inherited bean-path parser. Otherwise the value comes from
     * getAttribute: null becomes "" and any other value is trimmed. A null name throws
     * NullPointerException at the contains check.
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

    private Long codeCandidato;
    private Long codeContigente;
    private String codeLectivo;
    /**
     * Static, so all instances share it. It is created lazily inside the synchronized
     * getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ContigCandId() {
    }

    public ContigCandId(Long codeCandidato, Long codeContigente, String codeLectivo) {
        this.codeCandidato = codeCandidato;
        this.codeContigente = codeContigente;
        this.codeLectivo = codeLectivo;
    }

    public Long getCodeCandidato() {
        return this.codeCandidato;
    }

    public ContigCandId setCodeCandidato(Long codeCandidato) {
        this.codeCandidato = codeCandidato;
        return this;
    }

    public Long getCodeContigente() {
        return this.codeContigente;
    }

    public ContigCandId setCodeContigente(Long codeContigente) {
        this.codeContigente = codeContigente;
        return this;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ContigCandId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    /**
     * Puts ':' only once the buffer holds text, so leading empty parts collapse. Parts 5, 2 and
     * "A1" give "5:2:A1", while null, 2 and "A1" give "2:A1".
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
        // The prefix is the class name and the hex hashCode. Keys with equal parts therefore print
        // the same text, and the equals(ContigCandId) overload compares exactly this text.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODECANDIDATO).append("='").append(getCodeCandidato()).append("' ");
        buffer.append(Fields.CODECONTIGENTE).append("='").append(getCodeContigente()).append("' ");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * An overload, not an override: Java selects it only when the argument's static type is
     * ContigCandId. It matches when the toString texts match, and it throws NullPointerException
     * if other is null.
     */
    public boolean equals(ContigCandId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContigCandId))
            return false;
        ContigCandId castOther = (ContigCandId) other;
        // Objects.equals treats two nulls as equal, so keys that lack the same parts still match.
        return java.util.Objects.equals(this.codeCandidato, castOther.codeCandidato)
            && java.util.Objects.equals(this.codeContigente, castOther.codeContigente)
            && java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo);
    }

    @Override
    public int hashCode() {
        // Combines the parts with the 17/37 scheme, using 0 for a null part. With all three parts
        // null the result is 17*37*37*37 = 861101.
        int result = 17;
        result = 37 * result + (this.codeCandidato == null ? 0 : this.codeCandidato.hashCode());
        result = 37 * result + (this.codeContigente == null ? 0 : this.codeContigente.hashCode());
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        return result;
    }

    /**
     * Numeric parts become null for a null or "" value. Otherwise the value is trimmed and parsed,
     * so a blank " " or non-digit text throws NumberFormatException. codeLectivo is stored exactly
     * as given, without trimming.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeCandidato".equalsIgnoreCase(attributeName))
            this.codeCandidato = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeContigente".equalsIgnoreCase(attributeName))
            this.codeContigente = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
    }

    public Session getSession() {
        // Returns the factory's current session. Which session that is depends on the factory's
        // context configuration, and no transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
