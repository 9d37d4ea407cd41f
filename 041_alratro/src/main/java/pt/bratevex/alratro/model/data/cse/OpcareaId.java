/*
 * Holds the three Long parts of Opcarea's composite key behind the same string-based accessors as
 * the table beans, so Opcarea can set or read a key part by name. Values come in as objects
 * through setAttribute or as text through setAttributeFromString, and go out through
 * getAttributeAsString and getIdAsString, which joins the parts with ':' in Fields order. equals
 * and hashCode both work on the three parts, so keys with the same values match in hashed
 * collections.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link Opcarea},
 * hibernate sessionFactory alratro.
 *
 **/
public class OpcareaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<OpcareaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAREA = "codeArea";
        public static final String CODEDISCIP = "codeDiscip";
        public static final String CODEGRUPO = "codeGrupo";

        /**
         * A fresh list on each call, in the order codeArea, codeDiscip, codeGrupo; Opcarea relies
         * on this order when it splits or joins key text.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAREA);
            _fields.add(CODEDISCIP);
            _fields.add(CODEGRUPO);
            return _fields;
        }
    }

    public static OpcareaIdFieldAttributes FieldAttributes = new OpcareaIdFieldAttributes();

    @Override
    public OpcareaIdFieldAttributes getDefinitions() {
        return OpcareaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(OpcareaId.this, currentPath);
        }

        /**
         * Each method gives the criteria path to one key part, continuing from the path this
         * Relations was created with, such as "id" from Opcarea.
         */
        public String CODEAREA() {
            return buildPath("codeArea");
        }

        public String CODEDISCIP() {
            return buildPath("codeDiscip");
        }

        public String CODEGRUPO() {
            return buildPath("codeGrupo");
        }

    }

    /**
     * Supplies the enclosing instance FK() needs to create the inner Relations.
     */
    private static OpcareaId dummyObj = new OpcareaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<OpcareaId> getDataSet() {
        return OpcareaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<OpcareaId> getDataSetInstance() {
        return new HibernateDataSet(OpcareaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive match on the three key parts; any other name gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeArea".equalsIgnoreCase(attributeName))
            return this.codeArea;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            return this.codeDiscip;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            return this.codeGrupo;
        return null;
    }

    /**
     * The value must be a Long or null, or the cast throws ClassCastException; unknown names
     * change nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = (Long) attributeValue;
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = (Long) attributeValue;
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock and returned as is; nothing in this class adds names
        // to it.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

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
        return OpcareaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return OpcareaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (OpcareaId.getPKFieldList().size() > 1);
    }

    /**
     * Dotted names go to the inherited bean-path parser; otherwise the value is trimmed, e.g. 20L
     * gives "20", and null gives empty text. A null name throws from contains.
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

    private Long codeArea;
    private Long codeDiscip;
    private Long codeGrupo;
    private static java.util.List<String> pkFieldList;

    public OpcareaId() {
    }

    public OpcareaId(Long codeArea, Long codeDiscip, Long codeGrupo) {
        this.codeArea = codeArea;
        this.codeDiscip = codeDiscip;
        this.codeGrupo = codeGrupo;
    }

    public Long getCodeArea() {
        return this.codeArea;
    }

    public OpcareaId setCodeArea(Long codeArea) {
        this.codeArea = codeArea;
        return this;
    }

    public Long getCodeDiscip() {
        return this.codeDiscip;
    }

    public OpcareaId setCodeDiscip(Long codeDiscip) {
        this.codeDiscip = codeDiscip;
        return this;
    }

    public Long getCodeGrupo() {
        return this.codeGrupo;
    }

    public OpcareaId setCodeGrupo(Long codeGrupo) {
        this.codeGrupo = codeGrupo;
        return this;
    }

    /**
     * Joins parts in Fields order, e.g. 1, 20, 3 give "1:20:3", the form
     * Opcarea.setAttributeFromString splits back; a ':' is added only once the buffer holds text.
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
        // For parts 1, 2, 3 the hash is 862547, so this prints "...OpcareaId@d2953 [codeArea='1'
        // codeDiscip='2' codeGrupo='3' ]"; null parts print as null.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAREA).append("='").append(getCodeArea()).append("' ");
        buffer.append(Fields.CODEDISCIP).append("='").append(getCodeDiscip()).append("' ");
        buffer.append(Fields.CODEGRUPO).append("='").append(getCodeGrupo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares toString texts, which carry class name, content hash and every part, so for two
     * keys it agrees with equals(Object); a null argument throws.
     */
    public boolean equals(OpcareaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof OpcareaId))
            return false;
        OpcareaId castOther = (OpcareaId) other;
        return java.util.Objects.equals(this.codeArea, castOther.codeArea)
            && java.util.Objects.equals(this.codeDiscip, castOther.codeDiscip)
            && java.util.Objects.equals(this.codeGrupo, castOther.codeGrupo);
    }

    @Override
    public int hashCode() {
        // Folds parts in with multiplier 37 from 17, nulls as 0: parts 1, 2, 3 give 37*17+1 = 630,
        // 37*630+2 = 23312, then 37*23312+3 = 862547.
        int result = 17;
        result = 37 * result + (this.codeArea == null ? 0 : this.codeArea.hashCode());
        result = 37 * result + (this.codeDiscip == null ? 0 : this.codeDiscip.hashCode());
        result = 37 * result + (this.codeGrupo == null ? 0 : this.codeGrupo.hashCode());
        return result;
    }

    /**
     * Null or empty text clears the part; other text is trimmed and parsed by Long.valueOf, so "
     * 42 " gives 42, while blank or non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeArea".equalsIgnoreCase(attributeName))
            this.codeArea = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeDiscip".equalsIgnoreCase(attributeName))
            this.codeDiscip = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGrupo".equalsIgnoreCase(attributeName))
            this.codeGrupo = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
