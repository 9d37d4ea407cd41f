/*
 * Maps a row with a Long id, a status text and a link to TableStaepo. The link is held both as an
 * object and as a raw id, tableStaepoInstanceFromId. Names beginning "tableStaepo." create the
 * linked object if needed and forward the remainder; bare names set fields directly. The key is
 * the single field id, so isCompositePK is false and the data set is keyed by "id". Only
 * setTableStaepoInstanceFromId updates both the linked object and the raw id; each attribute
 * setter changes just the field it names.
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
 * Bean with relations and attributes definitions for the table CfgStaepoStatus,
 * hibernate sessionFactory alratro.
 *
 **/
public class CfgStaepoStatus extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CfgStaepoStatus>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ID = "id";
        public static final String STATUS = "status";
        public static final String TABLESTAEPOINSTANCEFROMID = "tableStaepoInstanceFromId";
        public static final String TABLESTAEPO = "tableStaepo";

        /**
         * Lists id, status and tableStaepoInstanceFromId. TABLESTAEPO is declared but not
         * returned, so the linked object is absent from this list.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(STATUS);
            _fields.add(TABLESTAEPOINSTANCEFROMID);
            return _fields;
        }
    }

    public static CfgStaepoStatusFieldAttributes FieldAttributes = new CfgStaepoStatusFieldAttributes();

    @Override
    public CfgStaepoStatusFieldAttributes getDefinitions() {
        return CfgStaepoStatus.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CfgStaepoStatus.this, currentPath);
        }

        /**
         * Navigates into TableStaepo's Relations under "tableStaepo". The raw id column has only a
         * path string, through TABLESTAEPOINSTANCEFROMID.
         */
        public pt.bratevex.alratro.model.data.cse.TableStaepo.Relations tableStaepo() {
            pt.bratevex.alratro.model.data.cse.TableStaepo c = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            return c.new Relations(buildPath("tableStaepo"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String STATUS() {
            return buildPath("status");
        }

        public String TABLESTAEPOINSTANCEFROMID() {
            return buildPath("tableStaepoInstanceFromId");
        }

    }

    private static CfgStaepoStatus dummyObj = new CfgStaepoStatus();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CfgStaepoStatus> getDataSet() {
        return CfgStaepoStatus.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CfgStaepoStatus> getDataSetInstance() {
        return new HibernateDataSet(CfgStaepoStatus.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Both the object link and its raw id can be read by name. Lookups ignore case, and unknown
     * names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("status".equalsIgnoreCase(attributeName))
            return this.status;
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            return this.tableStaepo;
        if ("tableStaepoInstanceFromId".equalsIgnoreCase(attributeName))
            return this.tableStaepoInstanceFromId;
        return null;
    }

    /**
     * Independent checks, but at most one branch acts; a value of the wrong type throws
     * ClassCastException at the cast. Setting tableStaepoInstanceFromId here, unlike through its
     * setter, leaves tableStaepo unchanged.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableStaepo".equalsIgnoreCase(attributeName))
            this.tableStaepo = (pt.bratevex.alratro.model.data.cse.TableStaepo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("status".equalsIgnoreCase(attributeName))
            this.status = (String) attributeValue;
        if ("tableStaepoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableStaepoInstanceFromId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Filled once under the class lock with the single key name id, so getPKFieldListAsString
        // gives "id".
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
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
        return CfgStaepoStatusFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CfgStaepoStatus.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CfgStaepoStatus.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private String status;
    private pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo;
    private Long tableStaepoInstanceFromId;
    private static java.util.List<String> pkFieldList;

    public CfgStaepoStatus() {
    }

    public Long getId() {
        return this.id;
    }

    public CfgStaepoStatus setId(Long id) {
        this.id = id;
        return this;
    }

    public String getStatus() {
        return this.status;
    }

    public CfgStaepoStatus setStatus(String status) {
        this.status = status;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableStaepo getTableStaepo() {
        return this.tableStaepo;
    }

    public CfgStaepoStatus setTableStaepo(pt.bratevex.alratro.model.data.cse.TableStaepo tableStaepo) {
        this.tableStaepo = tableStaepo;
        return this;
    }

    public Long getTableStaepoInstanceFromId() {
        return this.tableStaepoInstanceFromId;
    }

    public CfgStaepoStatus setTableStaepoInstanceFromId(Long tableStaepoInstanceFromId) {
        this.tableStaepoInstanceFromId = tableStaepoInstanceFromId;
        // Replaces the linked object with a new TableStaepo built from the id, or clears it for
        // null, so the object and the raw id match. setTableStaepo alone does not update the raw
        // id.
        this.tableStaepo = tableStaepoInstanceFromId == null ? null : new pt.bratevex.alratro.model.data.cse.TableStaepo(tableStaepoInstanceFromId);
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints id, status and the raw link id; the linked object itself is not printed.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.STATUS).append("='").append(getStatus()).append("' ");
        buffer.append(Fields.TABLESTAEPOINSTANCEFROMID).append("='").append(getTableStaepoInstanceFromId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload compares printed text, which includes the hash code in hex as well as the
     * three values.
     */
    public boolean equals(CfgStaepoStatus other) {
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are handled before the bare-name checks. A bare "tableStaepo" value is a code:
     * null or "" clears the link, otherwise a new TableStaepo with codeStaEpo set from the text
     * replaces it.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableStaepo.")) {
            if (this.tableStaepo == null)
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
            this.tableStaepo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableStaepo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableStaepo = null;
            else {
                this.tableStaepo = new pt.bratevex.alratro.model.data.cse.TableStaepo();
                this.tableStaepo.setAttributeFromString("codeStaEpo", attributeValue);
            }
        }
        // Null and "" become null; other text is trimmed and parsed with Long.valueOf, which
        // throws NumberFormatException on non-numeric input.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        // Status is stored exactly as given, without trimming.
        if ("status".equalsIgnoreCase(attributeName))
            this.status = attributeValue;
        // Sets only the raw id; tableStaepo keeps whatever value it had.
        if ("tableStaepoInstanceFromId".equalsIgnoreCase(attributeName))
            this.tableStaepoInstanceFromId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    /**
     * Uses the alratro factory's current session, which requires a configured current-session
     * context.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
