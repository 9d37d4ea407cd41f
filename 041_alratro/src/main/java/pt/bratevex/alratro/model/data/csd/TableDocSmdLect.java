/*
 * Maps a row keyed by a Long id, with a String column obrigatorio, that refers to one TableDocSmd
 * and one TableLectivo. Besides the name-based accessors shared with the other table beans, its
 * setters accept dotted names such as "tableLectivo.codeLectivo". They create the referenced
 * object on demand and then forward the rest of the name to it. Static helpers fetch a row by id
 * through Hibernate, either as a lazy proxy or as a loaded instance, and open and commit their own
 * transaction when none is active.
 */
package pt.bratevex.alratro.model.data.csd;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table TableDocSmdLect,
 * hibernate sessionFactory alratro.
 *
 **/
public class TableDocSmdLect extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TableDocSmdLect>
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
        public static final String OBRIGATORIO = "obrigatorio";
        public static final String TABLEDOCSMD = "tableDocSmd";
        public static final String TABLELECTIVO = "tableLectivo";

        /**
         * Holds only the two scalar columns; the two reference names are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(OBRIGATORIO);
            return _fields;
        }
    }

    public static TableDocSmdLectFieldAttributes FieldAttributes = new TableDocSmdLectFieldAttributes();

    @Override
    public TableDocSmdLectFieldAttributes getDefinitions() {
        return TableDocSmdLect.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TableDocSmdLect.this, currentPath);
        }

        /**
         * Creates an empty TableDocSmd just to reach its inner Relations, extending this path with
         * "tableDocSmd". tableLectivo below does the same for the cse TableLectivo class.
         */
        public pt.bratevex.alratro.model.data.csd.TableDocSmd.Relations tableDocSmd() {
            pt.bratevex.alratro.model.data.csd.TableDocSmd c = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            return c.new Relations(buildPath("tableDocSmd"));
        }

        public pt.bratevex.alratro.model.data.cse.TableLectivo.Relations tableLectivo() {
            pt.bratevex.alratro.model.data.cse.TableLectivo c = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            return c.new Relations(buildPath("tableLectivo"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String OBRIGATORIO() {
            return buildPath("obrigatorio");
        }

    }

    private static TableDocSmdLect dummyObj = new TableDocSmdLect();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Root paths start from the shared dummy instance with a null prefix.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TableDocSmdLect> getDataSet() {
        return TableDocSmdLect.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TableDocSmdLect> getDataSetInstance() {
        return new HibernateDataSet(TableDocSmdLect.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * For the two relation names, returns the referenced objects themselves. Dotted names are not
     * handled here.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            return this.obrigatorio;
        if ("tableDocSmd".equalsIgnoreCase(attributeName))
            return this.tableDocSmd;
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            return this.tableLectivo;
        return null;
    }

    /**
     * Exact names match case-insensitively, but the dotted-prefix tests use startsWith and are
     * case-sensitive. So "tableLectivo.codeLectivo" is forwarded, while "TableLectivo.codeLectivo"
     * is ignored. split with limit 2 keeps any further dots, so "tableDocSmd.a.b" forwards "a.b".
     * A missing referenced object is created first, so setting one nested field on a row with no
     * TableDocSmd attaches a new, otherwise empty one.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("tableDocSmd".equalsIgnoreCase(attributeName))
            this.tableDocSmd = (pt.bratevex.alratro.model.data.csd.TableDocSmd) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableDocSmd.")) {
            if (this.tableDocSmd == null)
                this.tableDocSmd = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            this.tableDocSmd.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName))
            this.tableLectivo = (pt.bratevex.alratro.model.data.cse.TableLectivo) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The lone key column is id, so getPKFieldListAsString yields "id" and isCompositePK
        // returns false.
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
        return TableDocSmdLectFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TableDocSmdLect.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TableDocSmdLect.getPKFieldList().size() > 1);
    }

    /**
     * A dotted name like "tableDocSmd.descritivo" goes to the path parser instead of getAttribute.
     * Otherwise null becomes "" and other values become trimmed text.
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

    private Long id;
    private String obrigatorio;
    private pt.bratevex.alratro.model.data.csd.TableDocSmd tableDocSmd;
    private pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo;
    private static java.util.List<String> pkFieldList;

    public TableDocSmdLect() {
    }

    /**
     * Builds an object with only the key set, leaving obrigatorio and both references null.
     */
    public TableDocSmdLect(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public TableDocSmdLect setId(Long id) {
        this.id = id;
        return this;
    }

    public String getObrigatorio() {
        return this.obrigatorio;
    }

    public TableDocSmdLect setObrigatorio(String obrigatorio) {
        this.obrigatorio = obrigatorio;
        return this;
    }

    public pt.bratevex.alratro.model.data.csd.TableDocSmd getTableDocSmd() {
        return this.tableDocSmd;
    }

    public TableDocSmdLect setTableDocSmd(pt.bratevex.alratro.model.data.csd.TableDocSmd tableDocSmd) {
        this.tableDocSmd = tableDocSmd;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.TableLectivo getTableLectivo() {
        return this.tableLectivo;
    }

    public TableDocSmdLect setTableLectivo(pt.bratevex.alratro.model.data.cse.TableLectivo tableLectivo) {
        this.tableLectivo = tableLectivo;
        return this;
    }

    @Override
    public String toString() {
        // Leaves out both references, so printing a row never walks into TableDocSmd or
        // TableLectivo.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.OBRIGATORIO).append("='").append(getObrigatorio()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Compares the whole toString outputs, including the class name and the hex of hashCode(). So
     * besides equal id and obrigatorio, two objects match only when their hashCode values also
     * agree. A null other throws NullPointerException.
     */
    public boolean equals(TableDocSmdLect other) {
        return toString().equals(other.toString());
    }

    /**
     * Nested names are forwarded to the referenced object's own string setter, which creates that
     * object if absent. The bare name "tableLectivo" treats the text as that row's key: null or ""
     * clears the reference, while "7" replaces it with a new TableLectivo whose codeLectivo is set
     * from "7". The bare name "tableDocSmd" has no branch here and is ignored. id is trimmed and
     * parsed with Long.valueOf, so "x" throws NumberFormatException.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("tableDocSmd.")) {
            if (this.tableDocSmd == null)
                this.tableDocSmd = new pt.bratevex.alratro.model.data.csd.TableDocSmd();
            this.tableDocSmd.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableLectivo.")) {
            if (this.tableLectivo == null)
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
            this.tableLectivo.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableLectivo".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableLectivo = null;
            else {
                this.tableLectivo = new pt.bratevex.alratro.model.data.cse.TableLectivo();
                this.tableLectivo.setAttributeFromString("codeLectivo", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("obrigatorio".equalsIgnoreCase(attributeName))
            this.obrigatorio = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * A null id returns null at once. Otherwise session.load may return an uninitialised proxy
     * without querying, so a missing row is detected only when the proxy is first used.
     */
    public static TableDocSmdLect getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (TableDocSmdLect) session.load(TableDocSmdLect.class, id);
    }

    /**
     * Uses the current session of the alratro factory. When no transaction is active it begins one
     * and commits it after the load; when the caller already has one, that transaction is left
     * untouched. The result may be an uninitialised proxy, as with the session-taking overload.
     */
    public static TableDocSmdLect getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDocSmdLect result = (TableDocSmdLect) session.load(TableDocSmdLect.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * session.get resolves the row at once, from the session or the database, and returns null
     * when no row has this id, unlike getProxy.
     */
    public static TableDocSmdLect getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (TableDocSmdLect) session.get(TableDocSmdLect.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long): a transaction is begun and committed here only
     * if none was already active. Use inside a caller's transaction therefore does not commit it
     * early.
     */
    public static TableDocSmdLect getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TableDocSmdLect result = (TableDocSmdLect) session.get(TableDocSmdLect.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
