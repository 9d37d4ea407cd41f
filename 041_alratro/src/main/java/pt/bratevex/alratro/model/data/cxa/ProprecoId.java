/*
 * Holds the three-part composite key (codeLectivo, codePreco, codePropina) and gives generic,
 * name-based access to it. Callers can read and write these fields by attribute name, parse them
 * from strings, build criteria paths through Relations, and obtain a Hibernate-backed data set
 * bound to the "alratro" session factory. Value equality rests on the three fields: equals(Object)
 * and hashCode both use them with null-safe handling. getIdAsString uses the order of
 * Fields.values() to build a colon-joined form of the key.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link Propreco},
 * hibernate sessionFactory alratro.
 *
 **/
public class ProprecoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ProprecoId>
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
         * Attribute-name constants. The by-name methods below compare against the same literals,
         * ignoring case.
         */
        public static final String CODELECTIVO = "codeLectivo";
        public static final String CODEPRECO = "codePreco";
        public static final String CODEPROPINA = "codePropina";

        /**
         * A new list is returned on each call, in the fixed order codeLectivo, codePreco,
         * codePropina. getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEPRECO);
            _fields.add(CODEPROPINA);
            return _fields;
        }
    }

    /**
     * One shared definitions object serves every instance, through getDefinitions and the data
     * sets built below.
     */
    public static ProprecoIdFieldAttributes FieldAttributes = new ProprecoIdFieldAttributes();

    @Override
    public ProprecoIdFieldAttributes getDefinitions() {
        return ProprecoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Inner class, so it needs an enclosing ProprecoId. A null path marks the root level, as
         * FK passes.
         */
        public Relations(String currentPath) {
            super(ProprecoId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEPROPINA() {
            return buildPath("codePropina");
        }

    }

    /**
     * Only an enclosing instance for FK's Relations. It holds no key values.
     */
    private static ProprecoId dummyObj = new ProprecoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Builds a root-level Relations on the shared dummy, so callers need no instance of their
        // own.
        return dummyObj.new Relations(null);
    }

    public IDataSet<ProprecoId> getDataSet() {
        return ProprecoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ProprecoId> getDataSetInstance() {
        // A new HibernateDataSet is created on every call. It gets the comma-joined primary-key
        // names from getPKFieldListAsString and the shared FieldAttributes.
        return new HibernateDataSet(ProprecoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matching ignores case, so "CODEPRECO" returns codePreco. An unknown name gives null, the
     * same result as an unset field.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codePropina".equalsIgnoreCase(attributeName))
            return this.codePropina;
        return null;
    }

    /**
     * Each check runs on its own, with no else. The value is cast to the field's type, so a String
     * given for codePreco throws ClassCastException. An unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created empty on first call under the class lock, then the same mutable list is returned
        // every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas and no spaces, so a list holding "a" and "b" gives "a,b". An
        // empty list gives "".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return ProprecoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ProprecoId.getPKFieldList();
    }

    /**
     * True only when the shared key list holds more than one name.
     */
    public boolean isCompositePK() {
        return (ProprecoId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is passed to path parsing. A plain name that resolves to null gives "".
        // Otherwise the value's text is trimmed, so a code stored as " X " comes back as "X".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private String codeLectivo;
    private Long codePreco;
    private Long codePropina;
    private static java.util.List<String> pkFieldList;

    public ProprecoId() {
    }

    public ProprecoId(String codeLectivo, Long codePreco, Long codePropina) {
        this.codeLectivo = codeLectivo;
        this.codePreco = codePreco;
        this.codePropina = codePropina;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public ProprecoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public ProprecoId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public Long getCodePropina() {
        return this.codePropina;
    }

    public ProprecoId setCodePropina(Long codePropina) {
        this.codePropina = codePropina;
        return this;
    }

    /**
     * Joins the three key values with ':' in Fields order, with null shown as empty. For
     * codeLectivo "AB", codePreco 5 and codePropina 7 the result is "AB:5:7". With codePreco null
     * it is "AB::7".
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
        // The hash part comes from the overridden hashCode, so it depends only on the three field
        // values.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEPROPINA).append("='").append(getCodePropina()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString outputs. other must not be null, or this throws NullPointerException.
     */
    public boolean equals(ProprecoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ProprecoId))
            return false;
        ProprecoId castOther = (ProprecoId) other;
        // Two keys are equal when all three fields match, with two nulls counting as a match. This
        // agrees with hashCode.
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codePropina, castOther.codePropina);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field, multiplies by 37 and adds the field's hash, or 0 for
        // null. All three null gives 17*37*37*37 = 861101. int overflow wraps silently.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codePropina == null ? 0 : this.codePropina.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // An empty or null string clears a numeric field, and other text is trimmed before
        // Long.valueOf, which throws NumberFormatException on non-numeric input. codeLectivo is
        // stored as given, untrimmed.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePropina".equalsIgnoreCase(attributeName))
            this.codePropina = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the current session of the "alratro" factory. Opening or binding that session is
        // left to the factory's configuration.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
