/*
 * Holds two Long values, codeAvalia and codeGruAva, as one key object and exposes them through
 * typed getters and setters and through methods that take an attribute name. Those name-based
 * methods compare names ignoring case, and TableEpoavaIdFieldAttributes gives each name its type
 * and mandatory flag. Static helpers build a HibernateDataSet and criteria paths for the session
 * factory named by SESSION_FACTORY_NAME. Value equality and hashing use both fields, and
 * getIdAsString joins the two values into one text key.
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
 * Bean with relations and attributes definitions for the composite primary key of {@link TableEpoava},
 * hibernate sessionFactory alratro.
 *
 **/
public class TableEpoavaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableEpoavaId>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEAVALIA = "codeAvalia";
        public static final String CODEGRUAVA = "codeGruAva";

        /**
         * Builds a new list on each call, always codeAvalia then codeGruAva; getIdAsString follows
         * this order, so reordering it changes every text id.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEAVALIA);
            _fields.add(CODEGRUAVA);
            return _fields;
        }
    }

    public static TableEpoavaIdFieldAttributes FieldAttributes = new TableEpoavaIdFieldAttributes();

    @Override
    public TableEpoavaIdFieldAttributes getDefinitions() {
        return TableEpoavaId.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableEpoavaId.this, currentPath);
        }

        public String CODEAVALIA() {
            return buildPath("codeAvalia");
        }

        public String CODEGRUAVA() {
            return buildPath("codeGruAva");
        }

    }

    private static TableEpoavaId dummyObj = new TableEpoavaId();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableEpoavaId> getDataSet() {
        return TableEpoavaId.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableEpoavaId> getDataSetInstance() {
        // Each call builds a new data set. The factory is looked up by the public, non-final
        // SESSION_FACTORY_NAME at call time, so reassigning that field redirects later calls. The
        // key names arrive as the comma-joined text from getPKFieldListAsString.
        return new HibernateDataSet(TableEpoavaId.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * An unknown name returns null, which looks the same as a known field that has not been set.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            return this.codeAvalia;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            return this.codeGruAva;
        return null;
    }

    /**
     * Unknown names are ignored without error. A value that is not a Long, such as an Integer 5,
     * throws ClassCastException, and null clears the field.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = (Long) attributeValue;
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Created once under the class lock; the same mutable list is then returned to every
        // caller, so an addition made through one caller is seen by isCompositePK and
        // getPKFieldListAsString everywhere.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
        }
        return pkFieldList;
    }

    /**
     * Puts a comma before every name but the first and adds no spaces, so the names a and b give
     * "a,b".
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
        return TableEpoavaIdFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableEpoavaId.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableEpoavaId.getPKFieldList().size() > 1);
    }

    /**
     * A name that contains a dot goes to the inherited bean-path parser. Otherwise a null value
     * becomes "", and any other value is its trimmed toString, so codeAvalia 42 gives "42".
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

    private Long codeAvalia;
    private Long codeGruAva;
    private static java.util.List<String> pkFieldList;

    public TableEpoavaId() {
    }

    public TableEpoavaId(Long codeAvalia, Long codeGruAva) {
        this.codeAvalia = codeAvalia;
        this.codeGruAva = codeGruAva;
    }

    public Long getCodeAvalia() {
        return this.codeAvalia;
    }

    public TableEpoavaId setCodeAvalia(Long codeAvalia) {
        this.codeAvalia = codeAvalia;
        return this;
    }

    public Long getCodeGruAva() {
        return this.codeGruAva;
    }

    public TableEpoavaId setCodeGruAva(Long codeGruAva) {
        this.codeGruAva = codeGruAva;
        return this;
    }

    /**
     * Joins the values with ':', so 5 and 12 give "5:12". The colon is added only once some text
     * exists, so a null codeAvalia with codeGruAva 12 gives "12", and both null give "".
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
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEAVALIA).append("='").append(getCodeAvalia()).append("' ");
        buffer.append(Fields.CODEGRUAVA).append("='").append(getCodeGruAva()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Java picks this overload at compile time when the argument's static type is TableEpoavaId.
     * It compares the toString texts, and a null argument throws NullPointerException.
     */
    public boolean equals(TableEpoavaId other) {
        return toString().equals(other.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TableEpoavaId))
            return false;
        TableEpoavaId castOther = (TableEpoavaId) other;
        return java.util.Objects.equals(this.codeAvalia, castOther.codeAvalia)
            && java.util.Objects.equals(this.codeGruAva, castOther.codeGruAva);
    }

    @Override
    public int hashCode() {
        // With codeAvalia 1 and codeGruAva 2 the result is 37*17+1 = 630, then 37*630+2 = 23312. A
        // null field adds 0, which keeps the hash consistent with equals.
        int result = 17;
        result = 37 * result + (this.codeAvalia == null ? 0 : this.codeAvalia.hashCode());
        result = 37 * result + (this.codeGruAva == null ? 0 : this.codeGruAva.hashCode());
        return result;
    }

    /**
     * Null or exactly "" clears the field. Other text is trimmed and then parsed, so " 42 " stores
     * 42, while whitespace-only or non-numeric text throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("codeAvalia".equalsIgnoreCase(attributeName))
            this.codeAvalia = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("codeGruAva".equalsIgnoreCase(attributeName))
            this.codeGruAva = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
