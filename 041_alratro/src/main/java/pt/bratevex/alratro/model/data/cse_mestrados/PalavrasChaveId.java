/*
 * Models the two-part key of PalavrasChave, an idMestrado and a codePalavraChave, both held as
 * Long, and fits it into the generic bean framework. getAttributeNoGraphNavigation, setAttribute
 * and setAttributeFromString reach the two fields by name, matched case-insensitively.
 * getAttributeAsString and getIdAsString turn the values into text. Nested Fields lists the names,
 * Relations builds criteria paths hosted by a shared dummy instance, and getDataSetInstance and
 * getSession reach the Hibernate session factory named "alratro". equals(Object) and hashCode use
 * both key fields, so two keys with equal parts compare equal and hash alike.
 */
package pt.bratevex.alratro.model.data.cse_mestrados;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the composite primary key of {@link PalavrasChave},
 * hibernate sessionFactory alratro.
 *
 **/
public class PalavrasChaveId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PalavrasChaveId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String IDMESTRADO = "idMestrado";
        public static final String CODEPALAVRACHAVE = "codePalavraChave";

        /**
         * Builds a new list on each call in declared order, idMestrado then codePalavraChave;
         * getIdAsString relies on this order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDMESTRADO);
            _fields.add(CODEPALAVRACHAVE);
            return _fields;
        }
    }

    /**
     * Shared definitions object returned by getDefinitions and passed to each data set this class
     * creates.
     */
    public static PalavrasChaveIdFieldAttributes FieldAttributes = new PalavrasChaveIdFieldAttributes();

    @Override
    public PalavrasChaveIdFieldAttributes getDefinitions() {
        return PalavrasChaveId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // Relations is an inner class, so each instance needs an enclosing PalavrasChaveId; FK
            // supplies the shared dummy one.
            super(PalavrasChaveId.this, currentPath);
        }

        public String IDMESTRADO() {
            // Each accessor extends the current path with the attribute name through buildPath,
            // giving a property path for criteria.
            return buildPath("idMestrado");
        }

        public String CODEPALAVRACHAVE() {
            return buildPath("codePalavraChave");
        }

    }

    /**
     * Never holds data; it exists only as the outer instance that inner Relations objects need.
     */
    private static PalavrasChaveId dummyObj = new PalavrasChaveId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path marks the root, so paths built from the result start at this bean's own
        // attributes.
        return dummyObj.new Relations(null);
    }

    public IDataSet<PalavrasChaveId> getDataSet() {
        return PalavrasChaveId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PalavrasChaveId> getDataSetInstance() {
        // Builds a new data set on each call, bound to the "alratro" session factory, the
        // comma-joined key names and the shared attribute definitions.
        return new HibernateDataSet(PalavrasChaveId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field directly with no dotted-path handling; an unknown or null name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            return this.idMestrado;
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            return this.codePalavraChave;
        return null;
    }

    /**
     * Casts to Long without conversion, so a value of another type throws ClassCastException; an
     * unknown name is ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = (Long) attributeValue;
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            this.codePalavraChave = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Creates the shared list lazily under the class lock, so concurrent first calls end up
        // with one list; callers get that same mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins key names with commas and no spaces, e.g. names a and b give "a,b".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return PalavrasChaveIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PalavrasChaveId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when more than one key name is listed.
        return (PalavrasChaveId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names such as "x.y" go to the inherited path parser instead of a direct field
        // read.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes "" rather than "null", and any other value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idMestrado;
    private Long codePalavraChave;
    /**
     * Static and shared by all instances; filled lazily by getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public PalavrasChaveId() {
    }

    public PalavrasChaveId(Long idMestrado, Long codePalavraChave) {
        this.idMestrado = idMestrado;
        this.codePalavraChave = codePalavraChave;
    }

    public Long getIdMestrado() {
        return this.idMestrado;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * PalavrasChaveId().setIdMestrado(1L).setCodePalavraChave(2L).
     */
    public PalavrasChaveId setIdMestrado(Long idMestrado) {
        this.idMestrado = idMestrado;
        return this;
    }

    public Long getCodePalavraChave() {
        return this.codePalavraChave;
    }

    public PalavrasChaveId setCodePalavraChave(Long codePalavraChave) {
        this.codePalavraChave = codePalavraChave;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        // Joins values in Fields.values order with ':', e.g. idMestrado 5 and codePalavraChave 12
        // give "5:12"; a null part becomes empty, so a null code gives "5:".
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
        // Starts with the class name and hex hashCode, then each key field in quotes; since
        // hashCode depends only on the two fields, equal keys give equal strings.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDMESTRADO).append("='").append(getIdMestrado()).append("' ");
        buffer.append(Fields.CODEPALAVRACHAVE).append("='").append(getCodePalavraChave()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PalavrasChaveId other) {
        // An overload, not an override of Object.equals: it is chosen only when the argument's
        // static type is PalavrasChaveId, it compares toString output, and a null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PalavrasChaveId))
            return false;
        PalavrasChaveId castOther = (PalavrasChaveId) other;
        // Objects.equals treats two nulls as equal, so keys whose parts match, nulls included,
        // compare equal.
        return java.util.Objects.equals(this.idMestrado, castOther.idMestrado)
            && java.util.Objects.equals(this.codePalavraChave, castOther.codePalavraChave);
    }

    @Override
    public int hashCode() {
        // Classic 17/37 mix: for idMestrado 1 and codePalavraChave 2 the result is 37*17+1 = 630,
        // then 37*630+2 = 23312; a null part adds 0.
        int result = 17;
        result = 37 * result + (this.idMestrado == null ? 0 : this.idMestrado.hashCode());
        result = 37 * result + (this.codePalavraChave == null ? 0 : this.codePalavraChave.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the field; other text is trimmed and parsed, so
        // whitespace-only text trims to "" and Long.valueOf throws NumberFormatException, as it
        // does for non-numeric text.
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codePalavraChave".equalsIgnoreCase(attributeName))
            this.codePalavraChave = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
