/*
 * Composite primary key bean for EmolLetivo, made of codeLectivo, codePreco and codeemolumento.
 * The three parts are reachable through typed getters and fluent setters, through name-based
 * setAttribute and getAttributeNoGraphNavigation calls that match names case-insensitively, and
 * through string forms used by setAttributeFromString and getIdAsString. Static helpers build
 * Relations objects for criteria paths and a HibernateDataSet bound to the "alratro" session
 * factory. equals and hashCode both use all three fields, so instances behave consistently as hash
 * keys.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link EmolLetivo},
 * hibernate sessionFactory alratro.
 *
 **/
public class EmolLetivoId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EmolLetivoId>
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
        public static final String CODEPRECO = "codePreco";
        public static final String CODEEMOLUMENTO = "codeemolumento";

        /**
         * Builds a new list on every call, in the fixed order codeLectivo, codePreco,
         * codeemolumento; getIdAsString relies on this order for its colon-separated form.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODELECTIVO);
            _fields.add(CODEPRECO);
            _fields.add(CODEEMOLUMENTO);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and handed to every data set created by
     * getDataSetInstance.
     */
    public static EmolLetivoIdFieldAttributes FieldAttributes = new EmolLetivoIdFieldAttributes();

    @Override
    public EmolLetivoIdFieldAttributes getDefinitions() {
        return EmolLetivoId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix that buildPath attaches to each attribute name; FK() passes
         * null to start from this bean itself.
         */
        public Relations(String currentPath) {
            super(EmolLetivoId.this, currentPath);
        }

        public String CODELECTIVO() {
            return buildPath("codeLectivo");
        }

        public String CODEPRECO() {
            return buildPath("codePreco");
        }

        public String CODEEMOLUMENTO() {
            return buildPath("codeemolumento");
        }

    }

    /**
     * Instance used only as the enclosing object that the inner Relations class requires, so FK()
     * can be called statically.
     */
    private static EmolLetivoId dummyObj = new EmolLetivoId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EmolLetivoId> getDataSet() {
        return EmolLetivoId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EmolLetivoId> getDataSetInstance() {
        // Creates a new data set on every call, using the named session factory and the
        // comma-joined primary key list from getPKFieldListAsString.
        return new HibernateDataSet(EmolLetivoId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are matched ignoring case, so "CODEPRECO" returns codePreco; an unknown name returns
     * null rather than failing.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            return this.codeLectivo;
        if ("codePreco".equalsIgnoreCase(attributeName))
            return this.codePreco;
        if ("codeemolumento".equalsIgnoreCase(attributeName))
            return this.codeemolumento;
        return null;
    }

    /**
     * Each check is independent and unknown names are ignored; a value of the wrong type makes the
     * cast throw ClassCastException, for example a String passed for codePreco.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = (String) attributeValue;
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = (Long) attributeValue;
        if ("codeemolumento".equalsIgnoreCase(attributeName))
            this.codeemolumento = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized lazy creation makes all callers share one list instance; here the list is
        // created empty, and callers receive that same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas, for example a list of "a" and "b" gives "a,b", and an empty
     * list gives an empty string.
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
        return EmolLetivoIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EmolLetivoId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key list holds more than one name.
        return (EmolLetivoId.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name is resolved along the bean path by the inherited parser; otherwise a null
     * value becomes "" and any other value is converted with toString and trimmed.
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
    private Long codePreco;
    private String codeemolumento;
    private static java.util.List<String> pkFieldList;

    public EmolLetivoId() {
    }

    public EmolLetivoId(String codeLectivo, Long codePreco, String codeemolumento) {
        this.codeLectivo = codeLectivo;
        this.codePreco = codePreco;
        this.codeemolumento = codeemolumento;
    }

    public String getCodeLectivo() {
        return this.codeLectivo;
    }

    public EmolLetivoId setCodeLectivo(String codeLectivo) {
        this.codeLectivo = codeLectivo;
        return this;
    }

    public Long getCodePreco() {
        return this.codePreco;
    }

    public EmolLetivoId setCodePreco(Long codePreco) {
        this.codePreco = codePreco;
        return this;
    }

    public String getCodeemolumento() {
        return this.codeemolumento;
    }

    public EmolLetivoId setCodeemolumento(String codeemolumento) {
        this.codeemolumento = codeemolumento;
        return this;
    }

    /**
     * Joins the string form of each key part with ':' in Fields.values() order, so codeLectivo
     * "L1", codePreco 5 and codeemolumento "E1" give "L1:5:E1" if the inherited getAttribute
     * resolves these names to the fields; a null part leaves an empty slot, as in "L1::E1".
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
        // The text starts with the class name and the hexadecimal hashCode, followed by each field
        // in quotes.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODELECTIVO).append("='").append(getCodeLectivo()).append("' ");
        buffer.append(Fields.CODEPRECO).append("='").append(getCodePreco()).append("' ");
        buffer.append(Fields.CODEEMOLUMENTO).append("='").append(getCodeemolumento()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload chosen only when the argument's static type is EmolLetivoId; it compares toString
     * output, which contains the class name, the field-derived hashCode and the three field
     * values, and a null argument throws NullPointerException.
     */
    public boolean equals(EmolLetivoId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also accepts subclasses, and Objects.equals treats two null fields
        // as equal.
        if (this == other)
            return true;
        if (!(other instanceof EmolLetivoId))
            return false;
        EmolLetivoId castOther = (EmolLetivoId) other;
        return java.util.Objects.equals(this.codeLectivo, castOther.codeLectivo)
            && java.util.Objects.equals(this.codePreco, castOther.codePreco)
            && java.util.Objects.equals(this.codeemolumento, castOther.codeemolumento);
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 scheme, and a null field adds 0, so a key with all three fields null
        // hashes to 17·37·37·37 = 861101.
        int result = 17;
        result = 37 * result + (this.codeLectivo == null ? 0 : this.codeLectivo.hashCode());
        result = 37 * result + (this.codePreco == null ? 0 : this.codePreco.hashCode());
        result = 37 * result + (this.codeemolumento == null ? 0 : this.codeemolumento.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // codeLectivo and codeemolumento take the text unchanged, without trimming; unknown names
        // are ignored.
        if ("codeLectivo".equalsIgnoreCase(attributeName))
            this.codeLectivo = attributeValue;
        // null or exactly "" clear codePreco, and " 12 " is trimmed and becomes 12; a non-numeric
        // value, or one made only of spaces (which trims to ""), makes Long.valueOf throw
        // NumberFormatException.
        if ("codePreco".equalsIgnoreCase(attributeName))
            this.codePreco = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeemolumento".equalsIgnoreCase(attributeName))
            this.codeemolumento = attributeValue;
    }

    /**
     * Returns the session bound to the current context of the "alratro" factory; no transaction is
     * started here.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
