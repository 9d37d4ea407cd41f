/*
 * Represents the composite key of an Orientador row, made of idMestrado, codeOrientador and
 * interno, and lets generic code read and write those parts by name.
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString match names ignoring
 * case, and getIdAsString joins the three parts with ':' in Fields order. equals(Object) and
 * hashCode use the same three fields, so keys with equal parts compare and hash alike. Static
 * helpers hand out a Relations builder for criteria paths, a HibernateDataSet and the current
 * Session, all tied to the "alratro" session factory.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Orientador},
 * hibernate sessionFactory alratro.
 *
 **/
public class OrientadorId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OrientadorId>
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
        public static final String CODEORIENTADOR = "codeOrientador";
        public static final String INTERNO = "interno";

        /**
         * Returns a new list on each call, in the order idMestrado, codeOrientador, interno, and
         * getIdAsString depends on that order.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(IDMESTRADO);
            _fields.add(CODEORIENTADOR);
            _fields.add(INTERNO);
            return _fields;
        }
    }

    public static OrientadorIdFieldAttributes FieldAttributes = new OrientadorIdFieldAttributes();

    @Override
    public OrientadorIdFieldAttributes getDefinitions() {
        return OrientadorId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(OrientadorId.this, currentPath);
        }

        public String IDMESTRADO() {
            return buildPath("idMestrado");
        }

        public String CODEORIENTADOR() {
            return buildPath("codeOrientador");
        }

        public String INTERNO() {
            return buildPath("interno");
        }

    }

    /**
     * Relations is an inner class and needs an enclosing instance, so this object serves only as
     * that instance for FK().
     */
    private static OrientadorId dummyObj = new OrientadorId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<OrientadorId> getDataSet() {
        return OrientadorId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OrientadorId> getDataSetInstance() {
        // Builds a new data set on each call from the class, the named session factory, the
        // comma-joined key names and the shared attribute definitions.
        return new HibernateDataSet(OrientadorId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Reads a field directly by name, ignoring case. An unknown name returns null, the same as a
     * field that holds null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            return this.idMestrado;
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            return this.codeOrientador;
        if ("interno".equalsIgnoreCase(attributeName))
            return this.interno;
        return null;
    }

    /**
     * Each name is tested separately, ignoring case, and an unknown name changes nothing. The
     * value must already be a Long or a String to match the field, or the cast throws
     * ClassCastException; null is accepted and clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = (Long) attributeValue;
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            this.codeOrientador = (Long) attributeValue;
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is created on the first call and the same shared instance is returned
        // afterwards; synchronized so that concurrent first calls cannot create two lists.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas and no spaces: [a, b] gives "a,b" and an empty list
        // gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return OrientadorIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OrientadorId.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when two or more key names are listed.
        return (OrientadorId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are treated as paths through related beans and resolved by the inherited
        // parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string; any other value is rendered with toString and
        // trimmed at both ends.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long idMestrado;
    private Long codeOrientador;
    private String interno;
    private static java.util.List<String> pkFieldList;

    public OrientadorId() {
    }

    public OrientadorId(Long idMestrado, Long codeOrientador, String interno) {
        this.idMestrado = idMestrado;
        this.codeOrientador = codeOrientador;
        this.interno = interno;
    }

    public Long getIdMestrado() {
        return this.idMestrado;
    }

    public OrientadorId setIdMestrado(Long idMestrado) {
        this.idMestrado = idMestrado;
        return this;
    }

    public Long getCodeOrientador() {
        return this.codeOrientador;
    }

    public OrientadorId setCodeOrientador(Long codeOrientador) {
        this.codeOrientador = codeOrientador;
        return this;
    }

    public String getInterno() {
        return this.interno;
    }

    public OrientadorId setInterno(String interno) {
        this.interno = interno;
        return this;
    }

    public String getIdAsString() {
        // A separator is added only once the buffer holds text. Parts "12", "" and "S" therefore
        // give "12::S", but a leading empty part loses its separator: "", "7" and "S" give "7:S".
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
        // Prints the class name and the hexadecimal value-based hash, then each field quoted, such
        // as idMestrado='12'. Null fields print as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.IDMESTRADO).append("='").append(getIdMestrado()).append("' ");
        buffer.append(Fields.CODEORIENTADOR).append("='").append(getCodeOrientador()).append("' ");
        buffer.append(Fields.INTERNO).append("='").append(getInterno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString forms, which contain the class name, the hash and all three fields.
     * This overloads equals(Object) rather than overriding it, so it is chosen only when the
     * argument's static type is OrientadorId; a null argument throws NullPointerException.
     */
    public boolean equals(OrientadorId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OrientadorId))
            return false;
        OrientadorId castOther = (OrientadorId) other;
        // Objects.equals counts two nulls as equal, so keys with the same missing parts are equal.
        return java.util.Objects.equals(this.idMestrado, castOther.idMestrado)
            && java.util.Objects.equals(this.codeOrientador, castOther.codeOrientador)
            && java.util.Objects.equals(this.interno, castOther.interno);
    }

    @Override
    public int hashCode() {
        // Combines the three fields with the 17/37 scheme, counting null as 0. With all three
        // fields null the result is 17*37*37*37 = 861101.
        int result = 17;
        result = 37 * result + (this.idMestrado == null ? 0 : this.idMestrado.hashCode());
        result = 37 * result + (this.codeOrientador == null ? 0 : this.codeOrientador.hashCode());
        result = 37 * result + (this.interno == null ? 0 : this.interno.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or exactly empty input clears the number; otherwise the text is trimmed and parsed,
        // so " 42 " gives 42. The emptiness test happens before trimming, so whitespace-only text
        // throws NumberFormatException, as does non-numeric text.
        if ("idMestrado".equalsIgnoreCase(attributeName))
            this.idMestrado = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            this.codeOrientador = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // interno is stored exactly as given, without trimming.
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = attributeValue;
    }

    public Session getSession() {
        // Returns the session bound to the current context of the "alratro" factory rather than
        // opening a new one.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
