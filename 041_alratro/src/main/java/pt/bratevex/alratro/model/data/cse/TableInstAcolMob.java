/*
 * Holds one row of the TableInstAcolMob table as a bean used through Hibernate, with plain getters
 * and fluent setters plus access to fields by name. Data access goes through getDataSetInstance,
 * which joins the session factory named by SESSION_FACTORY_NAME, the primary-key list and the
 * static FieldAttributes definitions. FK() returns a Relations object whose methods give a
 * criteria path string for each attribute. setAttribute and setAttributeFromString write fields by
 * name, the latter parsing text into Long values, and getAttributeAsString reads them back as
 * trimmed text.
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
 * Bean with relations and attributes definitions for the table TableInstAcolMob,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableInstAcolMob extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableInstAcolMob>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String CODEINSTITUICAO = "codeInstituicao";
        public static final String DESCINSTITUICAO = "descInstituicao";
        public static final String TABLENACIONAID = "tableNacionaId";

        public static java.util.List<String> values() {
            // Returns a new list on each call, so a caller may change it without affecting later
            // calls.
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(CODEINSTITUICAO);
            _fields.add(DESCINSTITUICAO);
            _fields.add(TABLENACIONAID);
            return _fields;
        }
    }

    /**
     * One instance shared by the whole class; getDefinitions and getDataSetInstance both hand out
     * this same object.
     */
    public static TableInstAcolMobFieldAttributes FieldAttributes = new TableInstAcolMobFieldAttributes();

    @Override
    public TableInstAcolMobFieldAttributes getDefinitions() {
        return TableInstAcolMob.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            // The enclosing bean is passed to AbstractRelations as owner together with the path so
            // far; FK passes null as the starting path.
            super(TableInstAcolMob.this, currentPath);
        }

        public String CODEINSTITUICAO() {
            return buildPath("codeInstituicao");
        }

        public String DESCINSTITUICAO() {
            return buildPath("descInstituicao");
        }

        public String TABLENACIONAID() {
            return buildPath("tableNacionaId");
        }

    }

    /**
     * Needed because Relations is an inner class and can only be created from an enclosing
     * instance; FK uses this one for that.
     */
    private static TableInstAcolMob dummyObj = new TableInstAcolMob();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableInstAcolMob> getDataSet() {
        return TableInstAcolMob.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableInstAcolMob> getDataSetInstance() {
        // Creates a new data set on each call, bound to the named session factory, the
        // comma-joined key list (here just "codeInstituicao") and the shared FieldAttributes.
        return new HibernateDataSet(TableInstAcolMob.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively, so "CODEINSTITUICAO" returns codeInstituicao; an unknown
        // or null name returns null.
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            return this.codeInstituicao;
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            return this.descInstituicao;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            return this.tableNacionaId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Each check runs on its own and unknown names are ignored without error; null clears a
        // field, and a value of the wrong type throws ClassCastException from the cast.
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = (Long) attributeValue;
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            this.descInstituicao = (String) attributeValue;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once, on the first call; because the method is synchronized,
        // concurrent first calls cannot both create it. The same list object is returned every
        // time, so editing it changes the key list for every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.CODEINSTITUICAO);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins key names with commas and no spaces; with the single key here the result is
        // "codeInstituicao".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableInstAcolMobFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableInstAcolMob.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False as long as the key list keeps its single entry.
        return (TableInstAcolMob.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name is resolved by the inherited path parser; a null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes an empty string and any other value is trimmed, so a
        // descInstituicao of " A " comes back as "A".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long codeInstituicao;
    private String descInstituicao;
    private Long tableNacionaId;
    private static java.util.List<String> pkFieldList;

    public TableInstAcolMob() {
    }

    public Long getCodeInstituicao() {
        return this.codeInstituicao;
    }

    public TableInstAcolMob setCodeInstituicao(Long codeInstituicao) {
        this.codeInstituicao = codeInstituicao;
        return this;
    }

    public String getDescInstituicao() {
        return this.descInstituicao;
    }

    public TableInstAcolMob setDescInstituicao(String descInstituicao) {
        this.descInstituicao = descInstituicao;
        return this;
    }

    public Long getTableNacionaId() {
        return this.tableNacionaId;
    }

    public TableInstAcolMob setTableNacionaId(Long tableNacionaId) {
        this.tableNacionaId = tableNacionaId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Starts with the class name and hashCode() in hex, then each field as name='value', with
        // null printed as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.CODEINSTITUICAO).append("='").append(getCodeInstituicao()).append("' ");
        buffer.append(Fields.DESCINSTITUICAO).append("='").append(getDescInstituicao()).append("' ");
        buffer.append(Fields.TABLENACIONAID).append("='").append(getTableNacionaId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TableInstAcolMob other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Null or empty text clears the Long; otherwise the text is trimmed and parsed, so " 12 "
        // gives 12. Text that is blank after trimming, or not a number, throws
        // NumberFormatException.
        if ("codeInstituicao".equalsIgnoreCase(attributeName))
            this.codeInstituicao = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // The text is kept as given, untrimmed, and an empty string stays empty instead of
        // becoming null.
        if ("descInstituicao".equalsIgnoreCase(attributeName))
            this.descInstituicao = attributeValue;
        if ("tableNacionaId".equalsIgnoreCase(attributeName))
            this.tableNacionaId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Delegates to Hibernate's getCurrentSession on the named factory, so which session comes
        // back depends on that factory's current-session context.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
