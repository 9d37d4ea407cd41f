/*
 * Holds the three-part key (codeOrientador, getId, interno) that Coorientador uses as its id, and
 * lets framework code read and write those parts by name. Name-based access goes through
 * case-insensitive string matches in getAttributeNoGraphNavigation, setAttribute and
 * setAttributeFromString. Fields.values() fixes the order that getIdAsString joins the parts in.
 * Static helpers tie the class to its attribute definitions, to a primary-key name list that is
 * created empty, and to the Hibernate session factory named by SESSION_FACTORY_NAME, which
 * getDataSetInstance and getSession both use. Equality and hashing compare the three parts by
 * value.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Coorientador},
 * hibernate sessionFactory alratro.
 *
 **/
public class CoorientadorId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CoorientadorId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEORIENTADOR = "codeOrientador";
        public static final String GETID = "getId";
        public static final String INTERNO = "interno";

        /**
         * Returns a new mutable list on each call; its order is the order in which getIdAsString
         * joins the key parts.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEORIENTADOR);
            _fields.add(GETID);
            _fields.add(INTERNO);
            return _fields;
        }
    }

    /**
     * Shared by every instance through getDefinitions and handed to each data set that
     * getDataSetInstance creates.
     */
    public static CoorientadorIdFieldAttributes FieldAttributes = new CoorientadorIdFieldAttributes();

    @Override
    public CoorientadorIdFieldAttributes getDefinitions() {
        return CoorientadorId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so each one is tied to an enclosing CoorientadorId;
         * currentPath is the prefix that buildPath extends, and it is null when created through
         * FK.
         */
        public Relations(String currentPath) {
            super(CoorientadorId.this, currentPath);
        }

        public String CODEORIENTADOR() {
            return buildPath("codeOrientador");
        }

        public String GETID() {
            return buildPath("getId");
        }

        public String INTERNO() {
            return buildPath("interno");
        }

    }

    /**
     * Used as the enclosing instance that FK needs, because the inner Relations class cannot be
     * created without one.
     */
    private static CoorientadorId dummyObj = new CoorientadorId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CoorientadorId> getDataSet() {
        return CoorientadorId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CoorientadorId> getDataSetInstance() {
        // Builds a new data set on each call; while the key name list is empty, the key string
        // passed here is "".
        return new HibernateDataSet(CoorientadorId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Unknown names fall through to null, which callers cannot tell apart from a part that is set
     * to null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            return this.codeOrientador;
        if ("getId".equalsIgnoreCase(attributeName))
            return this.getId;
        if ("interno".equalsIgnoreCase(attributeName))
            return this.interno;
        return null;
    }

    /**
     * The casts throw ClassCastException when the value has the wrong type, for example an Integer
     * for codeOrientador; unknown names, including null, change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            this.codeOrientador = (Long) attributeValue;
        if ("getId".equalsIgnoreCase(attributeName))
            this.getId = (Long) attributeValue;
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created lazily under the class lock and left with no entries; the live list is returned,
        // so anything a caller adds stays there for all later calls.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Joins names with commas and no spaces, so names a and b give "a,b"; an empty list gives "",
     * and isCompositePK then returns false.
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
        return CoorientadorIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CoorientadorId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CoorientadorId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null renders as "" and other values are trimmed, so an interno of " S " gives "S".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeOrientador;
    private Long getId;
    private String interno;
    private static java.util.List<String> pkFieldList;

    public CoorientadorId() {
    }

    public CoorientadorId(Long codeOrientador, Long getId, String interno) {
        this.codeOrientador = codeOrientador;
        this.getId = getId;
        this.interno = interno;
    }

    public Long getCodeOrientador() {
        return this.codeOrientador;
    }

    public CoorientadorId setCodeOrientador(Long codeOrientador) {
        this.codeOrientador = codeOrientador;
        return this;
    }

    public Long getGetId() {
        return this.getId;
    }

    public CoorientadorId setGetId(Long getId) {
        this.getId = getId;
        return this;
    }

    public String getInterno() {
        return this.interno;
    }

    public CoorientadorId setInterno(String interno) {
        this.interno = interno;
        return this;
    }

    public String getIdAsString() {
        StringBuffer idStr = new StringBuffer();
        for (String field : Fields.values()) {
            // No colon is written while the buffer is still empty, so leading empty parts vanish:
            // parts 12, 3, "S" give "12:3:S", but "", 3, "S" give "3:S".
            if (idStr.length() > 0)
                idStr.append(':');
            idStr.append(this.getAttributeAsString(field));
        }
        return idStr.toString();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The prefix uses the value-based hashCode below, so keys with equal parts print the same
        // text; null parts print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEORIENTADOR).append("='").append(getCodeOrientador()).append("' ");
        buffer.append(Fields.GETID).append("='").append(getGetId()).append("' ");
        buffer.append(Fields.INTERNO).append("='").append(getInterno()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is CoorientadorId; it compares
     * toString output, class name and hash included, and a null argument throws
     * NullPointerException.
     */
    public boolean equals(CoorientadorId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CoorientadorId))
            return false;
        CoorientadorId castOther = (CoorientadorId) other;
        return java.util.Objects.equals(this.codeOrientador, castOther.codeOrientador)
            && java.util.Objects.equals(this.getId, castOther.getId)
            && java.util.Objects.equals(this.interno, castOther.interno);
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37, with a null part adding 0. For example, codeOrientador 1,
        // getId 2 and interno null give 17*37+1=630, then 630*37+2=23312, then 23312*37=862544.
        int result = 17;
        result = 37 * result + (this.codeOrientador == null ? 0 : this.codeOrientador.hashCode());
        result = 37 * result + (this.getId == null ? 0 : this.getId.hashCode());
        result = 37 * result + (this.interno == null ? 0 : this.interno.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Numeric parts turn null or "" into null and otherwise trim and parse, so " 42 " becomes
        // 42L. "4x" or a blank "  " throws NumberFormatException. interno is stored untrimmed.
        if ("codeOrientador".equalsIgnoreCase(attributeName))
            this.codeOrientador = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("getId".equalsIgnoreCase(attributeName))
            this.getId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("interno".equalsIgnoreCase(attributeName))
            this.interno = attributeValue;
    }

    /**
     * Returns the session bound to the named factory's current context instead of opening a new
     * one.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
