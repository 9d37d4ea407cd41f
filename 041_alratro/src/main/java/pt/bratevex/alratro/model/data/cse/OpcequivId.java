/*
 * Models the four-part composite key of Opcequiv as a bean that the framework can read and write
 * by attribute name. Values go in through the constructor, the fluent setters, setAttribute
 * (values already typed as Long) or setAttributeFromString (parsed text). They come out through
 * the getters, getAttributeAsString and getIdAsString, which joins the parts with ':'. equals and
 * hashCode both use all four values. Static members shared by all instances hold the attribute
 * metadata, the lazily created primary-key list and a dummy object that exists only to start
 * Relations paths for criteria.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Opcequiv},
 * hibernate sessionFactory alratro.
 *
 **/
public class OpcequivId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OpcequivId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODENIVEL = "codeNivel";
        public static final String NUMBERCONJUNT = "numberConjunt";

        /**
         * Returns a fresh list on each call, in the order getIdAsString joins the parts, so a
         * caller may change it without affecting anyone else.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUPO);
            _fields.add(CODENIVEL);
            _fields.add(NUMBERCONJUNT);
            return _fields;
        }
    }

    /**
     * Created when the class initializes and returned by getDefinitions for every instance, so all
     * OpcequivId objects share one metadata object.
     */
    public static OpcequivIdFieldAttributes FieldAttributes = new OpcequivIdFieldAttributes();

    @Override
    public OpcequivIdFieldAttributes getDefinitions() {
        return OpcequivId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(OpcequivId.this, currentPath);
        }

        /**
         * Each method hands its attribute name to the inherited buildPath, which builds the
         * criteria path from the currentPath given to this Relations object.
         */
        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

        public String CODENIVEL() {
            return buildPath("codeNivel");
        }

        public String NUMBERCONJUNT() {
            return buildPath("numberConjunt");
        }

    }

    /**
     * Exists only so FK() can create an inner Relations instance, which needs an enclosing
     * OpcequivId.
     */
    private static OpcequivId dummyObj = new OpcequivId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Each call returns a new Relations with a null currentPath, bound to the shared dummy
        // object.
        return dummyObj.new Relations(null);
    }

    public IDataSet<OpcequivId> getDataSet() {
        return OpcequivId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OpcequivId> getDataSetInstance() {
        // Creates a new HibernateDataSet on every call, wired to the alratro session factory, the
        // comma-joined key names and the shared attribute metadata.
        return new HibernateDataSet(OpcequivId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "CODEDISCIP" returns codeDiscip; an unknown name
        // falls through to null.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            return this.codeNivel;
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            return this.numberConjunt;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each check is separate, and a name that matches none changes nothing. The value must be
        // a Long or null; an Integer, for example, throws ClassCastException at the cast.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = (Long) attributeValue;
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            this.numberConjunt = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls create just one list; every later call
        // returns that same shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the key names with commas, e.g. names a and b give "a,b"; an empty list gives an
        // empty string.
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return OpcequivIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OpcequivId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (OpcequivId.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted names are handed to the inherited path parser. Plain names go through
        // getAttribute, with null turned into "" and other values trimmed, e.g. Long 42 gives
        // "42".
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeDiscip;
    private Long codeGrupo;
    private Long codeNivel;
    private Long numberConjunt;
    private static java.util.List<String> pkFieldList;

    public OpcequivId() {
    }

    public OpcequivId(Long codeDiscip, Long codeGrupo, Long codeNivel, Long numberConjunt) {
        this.codeDiscip = codeDiscip;
        this.codeGrupo = codeGrupo;
        this.codeNivel = codeNivel;
        this.numberConjunt = numberConjunt;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public OpcequivId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public OpcequivId setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    public Long getCodeNivel() {
        return this.codeNivel;
    }

    public OpcequivId setCodeNivel(Long codeNivel) {
        this.codeNivel = codeNivel;
        return this;
    }

    public Long getNumberConjunt() {
        return this.numberConjunt;
    }

    public OpcequivId setNumberConjunt(Long numberConjunt) {
        this.numberConjunt = numberConjunt;
        return this;
    }

    public String getIdAsString() {
        // Joins the four parts in Fields.values() order with ':', adding a separator only once the
        // buffer holds text. Example: 10, 2, null, 7 gives "10:2::7", since the null part adds ""
        // between two separators.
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
        // Prints the class name, the hex of the value-based hashCode and every part, so two ids
        // with equal parts print the same string.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append(Fields.CODENIVEL).append("='").append(getCodeNivel()).append("' ");
        buffer.append(Fields.NUMBERCONJUNT).append("='").append(getNumberConjunt()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(OpcequivId other) {
        // An overload, not an override: it runs only when the argument's static type is
        // OpcequivId. It compares toString output, which matches when all four parts match, and it
        // needs a non-null argument because other.toString() is called.
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpcequivId))
            return false;
        OpcequivId castOther = (OpcequivId) other;
        // Objects.equals treats two null parts as equal and a null part against a non-null one as
        // unequal.
        return java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeGrupo, castOther.codeGrupo)
            && java.util.Objects.equals(this.codeNivel, castOther.codeNivel)
            && java.util.Objects.equals(this.numberConjunt, castOther.numberConjunt);
    }

    @Override
    public int hashCode() {
        // Uses the same four parts as equals, so equal ids hash alike. Null parts count as 0: all
        // null gives 17*37^4 = 31860737, and codeDiscip = 1 with the rest null gives 31911390.
        int result = 17;
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeGrupo == null ? 0 : this.codeGrupo.hashCode());
        result = 37 * result + (this.codeNivel == null ? 0 : this.codeNivel.hashCode());
        result = 37 * result + (this.numberConjunt == null ? 0 : this.numberConjunt.hashCode());
        return result;
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // null or "" clears the part; otherwise the text is trimmed and parsed, so " 15 " gives
        // 15L. A blank string such as "  " trims to "" and Long.valueOf throws
        // NumberFormatException, as it does for any non-numeric text.
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeNivel".equalsIgnoreCase(attributeName))
            this.codeNivel = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("numberConjunt".equalsIgnoreCase(attributeName))
            this.numberConjunt = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the session bound to the current context of the alratro factory; no transaction
        // is opened here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
