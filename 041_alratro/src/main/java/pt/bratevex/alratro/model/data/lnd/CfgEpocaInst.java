/*
 * Maps one CfgEpocaInst row to a Hibernate-backed bean that can be read and written both through
 * typed getters and setters and through string attribute names. Attribute names are matched
 * without regard to case, and a dotted prefix such as "tableEpoava." is forwarded to the related
 * bean, which is created if it is missing. Relations and FK build criteria paths from a shared
 * dummy instance. getPKFieldList, lazily and under a lock, fixes idConfig as the only key column.
 * getDataSetInstance and getSession both look up the session factory by SESSION_FACTORY_NAME.
 */
package pt.bratevex.alratro.model.data.lnd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table CfgEpocaInst,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgEpocaInst extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgEpocaInst>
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
         * Property-name constants shared by the string accessors, the Relations path builders and
         * toString.
         */
        public static final String FIELD3 = "field3";
        public static final String FIELD4 = "field4";
        public static final String IDCONFIG = "idConfig";
        public static final String TABLEINSTITUICID = "tableInstituicId";
        public static final String TABLEEPOAVA = "tableEpoava";
        public static final String TABLEINSTITUIC = "tableInstituic";

        /**
         * Returns a new list on each call holding only the four scalar names in declaration order;
         * the two relation names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(FIELD3);
            _fields.add(FIELD4);
            _fields.add(IDCONFIG);
            _fields.add(TABLEINSTITUICID);
            return _fields;
        }
    }

    /**
     * A single shared definitions object that getDefinitions and getDataSetInstance both hand out.
     */
    public static CfgEpocaInstFieldAttributes FieldAttributes = new CfgEpocaInstFieldAttributes();

    @Override
    public CfgEpocaInstFieldAttributes getDefinitions() {
        return CfgEpocaInst.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root of a path, which is what FK passes in.
         */
        public Relations(String currentPath) {
            super(CfgEpocaInst.this, currentPath);
        }

        /**
         * Creates a throwaway TableEpoava only to get its inner Relations, extended by
         * "tableEpoava", so paths can be chained, for example FK().tableEpoava() followed by one
         * of the target's own path methods.
         */
        public pt.bratevex.alratro.model.data.cse.TableEpoava.Relations tableEpoava() {
            pt.bratevex.alratro.model.data.cse.TableEpoava c = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            return c.new Relations(buildPath("tableEpoava"));
        }

        public pt.bratevex.alratro.model.data.alratro.TableInstituic.Relations tableInstituic() {
            pt.bratevex.alratro.model.data.alratro.TableInstituic c = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            return c.new Relations(buildPath("tableInstituic"));
        }

        /**
         * Each scalar method returns the current path extended by one property name, giving a
         * string for criteria.
         */
        public String FIELD3() {
            return buildPath("field3");
        }

        public String FIELD4() {
            return buildPath("field4");
        }

        public String IDCONFIG() {
            return buildPath("idConfig");
        }

        public String TABLEINSTITUICID() {
            return buildPath("tableInstituicId");
        }

    }

    /**
     * Exists only as the outer instance that the inner Relations class needs; it carries no row
     * data.
     */
    private static CfgEpocaInst dummyObj = new CfgEpocaInst();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Starts a relation path at the root, so each call yields a fresh Relations object over
        // the shared dummy.
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgEpocaInst> getDataSet() {
        return CfgEpocaInst.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgEpocaInst> getDataSetInstance() {
        // Builds a new data set on each call, passing the session factory found by name, the
        // comma-joined key list ("idConfig") and the shared definitions.
        return new HibernateDataSet(CfgEpocaInst.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Checks each name without regard to case and returns null for an unknown name, so a misspelt
     * name cannot be told apart from a null value.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("field3".equalsIgnoreCase(attributeName))
            return this.field3;
        if ("field4".equalsIgnoreCase(attributeName))
            return this.field4;
        if ("idConfig".equalsIgnoreCase(attributeName))
            return this.idConfig;
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            return this.tableEpoava;
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            return this.tableInstituic;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            return this.tableInstituicId;
        return null;
    }

    /**
     * The bare-name tests ignore case, while the dotted-prefix tests are case-sensitive; a value
     * of the wrong type throws ClassCastException at the cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableEpoava".equalsIgnoreCase(attributeName))
            this.tableEpoava = (pt.bratevex.alratro.model.data.cse.TableEpoava) attributeValue;
        // A missing related bean is created first, so setting "tableEpoava.x" on a fresh object
        // leaves a new TableEpoava holding only x.
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            // The split uses a limit of 2, so only the first segment is stripped:
            // "tableEpoava.a.b" forwards "a.b" to the nested bean.
            this.tableEpoava.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName))
            this.tableInstituic = (pt.bratevex.alratro.model.data.alratro.TableInstituic) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = (String) attributeValue;
        if ("field4".equalsIgnoreCase(attributeName))
            this.field4 = (String) attributeValue;
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = (Long) attributeValue;
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Builds the list once under the class lock; later calls return the same mutable list, so
        // anything a caller adds to it is seen by every caller.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.IDCONFIG);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the key names with commas and no spaces; with the single key here the result is
        // just "idConfig".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return CfgEpocaInstFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgEpocaInst.getPKFieldList();
    }

    /**
     * There is one key column, so this always returns false.
     */
    public boolean isCompositePK() {
        return (CfgEpocaInst.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Any dotted name goes to the inherited bean-path parser, so nested values are resolved
        // there; a null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A null value becomes an empty string, and other values are trimmed, so "  12 " is
        // returned as "12".
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * Both the related TableInstituic bean and a separate tableInstituicId are kept, and nothing
     * here keeps the two in step.
     */
    private String field3;
    private String field4;
    private Long idConfig;
    private pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava;
    private pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic;
    private Long tableInstituicId;
    /**
     * Null until the first getPKFieldList call, and shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public CfgEpocaInst() {
    }

    /**
     * Fills all six properties; note that the parameter order differs from the field order.
     */
    public CfgEpocaInst(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic, pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava, String field3, String field4, Long idConfig, Long tableInstituicId) {
        this.tableInstituic = tableInstituic;
        this.tableEpoava = tableEpoava;
        this.field3 = field3;
        this.field4 = field4;
        this.idConfig = idConfig;
        this.tableInstituicId = tableInstituicId;
    }

    /**
     * Leaves field4 null; the two Long parameters now come before field3, so a call with swapped
     * arguments of the same type still compiles.
     */
    public CfgEpocaInst(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic, pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava, Long idConfig, Long tableInstituicId, String field3) {
        this.tableInstituic = tableInstituic;
        this.tableEpoava = tableEpoava;
        this.idConfig = idConfig;
        this.tableInstituicId = tableInstituicId;
        this.field3 = field3;
    }

    public String getField3() {
        return this.field3;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public CfgEpocaInst setField3(String field3) {
        this.field3 = field3;
        return this;
    }

    public String getField4() {
        return this.field4;
    }

    public CfgEpocaInst setField4(String field4) {
        this.field4 = field4;
        return this;
    }

    public Long getIdConfig() {
        return this.idConfig;
    }

    public CfgEpocaInst setIdConfig(Long idConfig) {
        this.idConfig = idConfig;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableEpoava getTableEpoava() {
        return this.tableEpoava;
    }

    public CfgEpocaInst setTableEpoava(pt.bratevex.alratro.model.data.cse.TableEpoava tableEpoava) {
        this.tableEpoava = tableEpoava;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TableInstituic getTableInstituic() {
        return this.tableInstituic;
    }

    public CfgEpocaInst setTableInstituic(pt.bratevex.alratro.model.data.alratro.TableInstituic tableInstituic) {
        this.tableInstituic = tableInstituic;
        return this;
    }

    public Long getTableInstituicId() {
        return this.tableInstituicId;
    }

    public CfgEpocaInst setTableInstituicId(Long tableInstituicId) {
        this.tableInstituicId = tableInstituicId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds the class name, the hash code in hex and the four scalar properties; the
        // related beans are left out.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.FIELD3).append("='").append(getField3()).append("' ");
        buffer.append(Fields.FIELD4).append("='").append(getField4()).append("' ");
        buffer.append(Fields.IDCONFIG).append("='").append(getIdConfig()).append("' ");
        buffer.append(Fields.TABLEINSTITUICID).append("='").append(getTableInstituicId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the toString text of the two beans, so it depends on the hash code as well as on
     * the listed fields; a null other throws NullPointerException.
     */
    public boolean equals(CfgEpocaInst other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Dotted names are forwarded as strings, so the nested bean does its own parsing.
        if (attributeName != null && attributeName.startsWith("tableEpoava.")) {
            if (this.tableEpoava == null)
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
            this.tableEpoava.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableInstituic.")) {
            if (this.tableInstituic == null)
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
            this.tableInstituic.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Null or "" clears the relation; any other value makes a new TableEpoava whose "id" is
        // parsed from the string, which replaces any bean already held.
        if ("tableEpoava".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableEpoava = null;
            else {
                this.tableEpoava = new pt.bratevex.alratro.model.data.cse.TableEpoava();
                this.tableEpoava.setAttributeFromString("id", attributeValue);
            }
        }
        if ("tableInstituic".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableInstituic = null;
            else {
                this.tableInstituic = new pt.bratevex.alratro.model.data.alratro.TableInstituic();
                // A TableInstituic is keyed by "codeInstituic" rather than "id" when it is built
                // from a string.
                this.tableInstituic.setAttributeFromString("codeInstituic", attributeValue);
            }
        }
        if ("field3".equalsIgnoreCase(attributeName))
            this.field3 = attributeValue;
        if ("field4".equalsIgnoreCase(attributeName))
            this.field4 = attributeValue;
        // Only null or the exact empty string give null; "  7 " is trimmed and parsed to 7, while
        // "  " trims to empty and Long.valueOf throws NumberFormatException.
        if ("idConfig".equalsIgnoreCase(attributeName))
            this.idConfig = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("tableInstituicId".equalsIgnoreCase(attributeName))
            this.tableInstituicId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        // Returns the factory's current session, so the caller is bound by that session's context
        // and transaction.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
