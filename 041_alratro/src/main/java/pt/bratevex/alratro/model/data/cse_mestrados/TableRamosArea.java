/*
 * Maps one row of a Hibernate-managed table to a bean keyed by a composite TableRamosAreaId. It
 * has two String columns, ativo and codeRenates, and two associated beans, TableAreaIncid and
 * TableRamosTese. The name-based setters accept a whole property or a dotted path such as
 * "id.codeRamoTese"; they create the nested bean on demand and pass the rest of the path to it.
 * The key field names come from TableRamosAreaId.Fields and feed both the lazily built key list
 * used by getDataSetInstance and the colon-joined text form of the id. The static lookups load
 * rows by id through the alratro session factory, opening a transaction only when none is active.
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
 * Bean with relations and attributes definitions for the table TableRamosArea,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableRamosArea extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableRamosArea>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String ATIVO = "ativo";
        public static final String CODERENATES = "codeRenates";
        public static final String TABLEAREAINCID = "tableAreaIncid";
        public static final String TABLERAMOSTESE = "tableRamosTese";
        public static final String ID = "id";
        public static final String CODEAREAINCID = "codeAreaIncid";
        public static final String CODERAMOTESE = "codeRamoTese";

        /**
         * Lists only the two plain columns. The relation and key-part names above are constants
         * for building paths and are not returned here.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ATIVO);
            _fields.add(CODERENATES);
            return _fields;
        }
    }

    public static TableRamosAreaFieldAttributes FieldAttributes = new TableRamosAreaFieldAttributes();

    @Override
    public TableRamosAreaFieldAttributes getDefinitions() {
        return TableRamosArea.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath marks the root Relations, which is how FK creates it.
         */
        public Relations(String currentPath) {
            super(TableRamosArea.this, currentPath);
        }

        /**
         * Each hop creates a throwaway bean of the target type only to host its inner Relations,
         * and passes this property's built path as the child's current path. Chained calls such as
         * FK().id().CODERAMOTESE() therefore extend a single path.
         */
        public TableRamosAreaId.Relations id() {
            TableRamosAreaId c = new TableRamosAreaId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid.Relations tableAreaIncid() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid c = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            return c.new Relations(buildPath("tableAreaIncid"));
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese.Relations tableRamosTese() {
            pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese c = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            return c.new Relations(buildPath("tableRamosTese"));
        }

        public String ATIVO() {
            return buildPath("ativo");
        }

        public String CODERENATES() {
            return buildPath("codeRenates");
        }

    }

    /**
     * Provides the enclosing instance that the inner Relations class needs; FK is its only user.
     */
    private static TableRamosArea dummyObj = new TableRamosArea();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableRamosArea> getDataSet() {
        return TableRamosArea.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableRamosArea> getDataSetInstance() {
        return new HibernateDataSet(TableRamosArea.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively. Unknown names and null give null, and a dotted name is
        // not followed here.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("ativo".equalsIgnoreCase(attributeName))
            return this.ativo;
        if ("codeRenates".equalsIgnoreCase(attributeName))
            return this.codeRenates;
        if ("tableAreaIncid".equalsIgnoreCase(attributeName))
            return this.tableAreaIncid;
        if ("tableRamosTese".equalsIgnoreCase(attributeName))
            return this.tableRamosTese;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check below runs, with no else. An exact match replaces the whole property with
        // the cast value, and a value of the wrong type throws ClassCastException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId) attributeValue;
        // The prefix test is case-sensitive, unlike the exact match above. For "id.codeRamoTese"
        // with 5L, a missing id is created first. The split with limit 2 then passes
        // "codeRamoTese" to it, keeping any further dots for deeper beans.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableAreaIncid".equalsIgnoreCase(attributeName))
            this.tableAreaIncid = (pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid) attributeValue;
        // Same prefix handling for the area bean. The new TableAreaIncid is attached to this row,
        // so a later read of tableAreaIncid sees it.
        if (attributeName != null && attributeName.startsWith("tableAreaIncid.")) {
            if (this.tableAreaIncid == null)
                this.tableAreaIncid = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            this.tableAreaIncid.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableRamosTese".equalsIgnoreCase(attributeName))
            this.tableRamosTese = (pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableRamosTese.")) {
            if (this.tableRamosTese == null)
                this.tableRamosTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            this.tableRamosTese.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = (String) attributeValue;
        if ("codeRenates".equalsIgnoreCase(attributeName))
            this.codeRenates = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Synchronized so that concurrent first calls build the list only once. It copies
        // TableRamosAreaId's key names in order, giving two entries, so isCompositePK returns
        // true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : TableRamosAreaId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Joins the names with commas; for this table the result is "codeAreaIncid,codeRamoTese".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TableRamosAreaFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableRamosArea.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableRamosArea.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The id is rendered as its key parts in TableRamosAreaId.Fields order joined by ':'. For
        // example, codes 3 and 5 give "3:5", the form that setAttributeFromString("id", ...) reads
        // back. A null id yields an empty string, and the match on "id" is case-sensitive.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : TableRamosAreaId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. A null name throws
        // NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        // A null value becomes an empty string; anything else is trimmed.
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    /**
     * The composite key stays null until it is set directly, through the constructor, or lazily by
     * a dotted id setter.
     */
    private TableRamosAreaId id;
    private String ativo;
    private String codeRenates;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid tableAreaIncid;
    private pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese tableRamosTese;
    /**
     * Built once by getPKFieldList and shared by every caller.
     */
    private static java.util.List<String> pkFieldList;

    public TableRamosArea() {
    }

    public TableRamosArea(TableRamosAreaId id) {
        this.id = id;
    }

    public TableRamosAreaId getId() {
        return this.id;
    }

    public TableRamosArea setId(TableRamosAreaId id) {
        this.id = id;
        return this;
    }

    public String getAtivo() {
        return this.ativo;
    }

    public TableRamosArea setAtivo(String ativo) {
        this.ativo = ativo;
        return this;
    }

    public String getCodeRenates() {
        return this.codeRenates;
    }

    public TableRamosArea setCodeRenates(String codeRenates) {
        this.codeRenates = codeRenates;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid getTableAreaIncid() {
        return this.tableAreaIncid;
    }

    public TableRamosArea setTableAreaIncid(pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid tableAreaIncid) {
        this.tableAreaIncid = tableAreaIncid;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese getTableRamosTese() {
        return this.tableRamosTese;
    }

    public TableRamosArea setTableRamosTese(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese tableRamosTese) {
        this.tableRamosTese = tableRamosTese;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Only the two plain columns are printed; the id and the associated beans are left out of
        // the text.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ATIVO).append("='").append(getAtivo()).append("' ");
        buffer.append(Fields.CODERENATES).append("='").append(getCodeRenates()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads Object.equals and compares toString text, so only ativo, codeRenates and the hash
     * part take part. A null argument throws NullPointerException.
     */
    public boolean equals(TableRamosArea other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("id".equals(attributeName)) {
            // Expects one ':'-separated part per key field, in Fields order, so "3:5" sets
            // codeAreaIncid 3 and codeRamoTese 5. Fewer parts throw ArrayIndexOutOfBoundsException
            // and extra parts are ignored. An empty part sets that code to null, and a null value
            // throws NullPointerException. The old id is replaced only after every part parses.
            TableRamosAreaId newID = new TableRamosAreaId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : TableRamosAreaId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted id name updates one part of the key in place, creating the id first if it is
        // absent. TableRamosAreaId parses the value, so "id.codeAreaIncid" with " 7 " sets 7.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only dotted names reach the associated beans here. The text after the first dot is
        // handed to each bean's own setAttributeFromString.
        if (attributeName != null && attributeName.startsWith("tableAreaIncid.")) {
            if (this.tableAreaIncid == null)
                this.tableAreaIncid = new pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid();
            this.tableAreaIncid.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableRamosTese.")) {
            if (this.tableRamosTese == null)
                this.tableRamosTese = new pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese();
            this.tableRamosTese.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Plain columns are stored exactly as given, with no trimming or empty-to-null conversion.
        if ("ativo".equalsIgnoreCase(attributeName))
            this.ativo = attributeValue;
        if ("codeRenates".equalsIgnoreCase(attributeName))
            this.codeRenates = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TableRamosArea getProxy(Session session, pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId id) {
        if (id == null)
            return null;
        // Session.load may return an uninitialised proxy without a query, so a missing row fails
        // only when the proxy is used. A null id returns null without touching the session.
        return (TableRamosArea) session.load(TableRamosArea.class, id);
    }

    public static TableRamosArea getProxy(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // A transaction is begun and committed only when none was active, so a caller's open
        // transaction is left to the caller.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableRamosArea result = (TableRamosArea) session.load(TableRamosArea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TableRamosArea getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId id) {
        if (id == null)
            return null;
        // Session.get returns null when no row matches. The lookup by composite id relies on
        // TableRamosAreaId's equals and hashCode, which compare both codes.
        return (TableRamosArea) session.get(TableRamosArea.class, id);
    }

    public static TableRamosArea getInstance(pt.bratevex.alratro.model.data.cse_mestrados.TableRamosAreaId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction rule as getProxy, but a missing row gives null rather than a proxy.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableRamosArea result = (TableRamosArea) session.get(TableRamosArea.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
