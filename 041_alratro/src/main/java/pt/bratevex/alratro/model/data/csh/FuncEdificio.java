/*
 * Maps a FuncEdificio row, identified by a composite FuncEdificioId and linked to a TableEdificio,
 * onto the generic bean interface of the data layer. Name-based setters send plain names to this
 * object's fields. Dotted names starting with 'id.' or 'tableEdificio.' go to the nested bean,
 * which is created on demand. The key's field list comes from FuncEdificioId.Fields, and the 'id'
 * attribute travels as text in the colon-joined form that getAttributeAsString builds and
 * setAttributeFromString parses. Static lookups fetch rows by key through the alratro session
 * factory and open a transaction only when none is active.
 */
package pt.bratevex.alratro.model.data.csh;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table FuncEdificio,
 * hibernate sessionFactory alratro.
 *
 **/
public class FuncEdificio extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<FuncEdificio>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEEDIFICIO = "tableEdificio";
        public static final String ID = "id";
        public static final String CODEEDIFICIO = "codeEdificio";
        public static final String CODEFUNCIONARIO = "codeFuncionario";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static FuncEdificioFieldAttributes FieldAttributes = new FuncEdificioFieldAttributes();

    @Override
    public FuncEdificioFieldAttributes getDefinitions() {
        return FuncEdificio.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(FuncEdificio.this, currentPath);
        }

        /**
         * Returns the key's own Relations rooted at the 'id' path, so its CODEEDIFICIO and
         * CODEFUNCIONARIO paths are built under that prefix; a throwaway FuncEdificioId serves as
         * the enclosing instance.
         */
        public FuncEdificioId.Relations id() {
            FuncEdificioId c = new FuncEdificioId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * The TableEdificio relation follows the same pattern: a fresh TableEdificio acts only as
         * the enclosing instance for its Relations, rooted at 'tableEdificio'.
         */
        public pt.bratevex.alratro.model.data.csp.TableEdificio.Relations tableEdificio() {
            pt.bratevex.alratro.model.data.csp.TableEdificio c = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            return c.new Relations(buildPath("tableEdificio"));
        }

    }

    private static FuncEdificio dummyObj = new FuncEdificio();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<FuncEdificio> getDataSet() {
        return FuncEdificio.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<FuncEdificio> getDataSetInstance() {
        // The key names come from getPKFieldListAsString, which here gives
        // 'codeEdificio,codeFuncionario'; a new data set is built on every call.
        return new HibernateDataSet(FuncEdificio.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match case-insensitively; nested paths are not resolved here, and unknown names
        // give null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableEdificio".equalsIgnoreCase(attributeName))
            return this.tableEdificio;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.csh.FuncEdificioId) attributeValue;
        // Prefix matches are case-sensitive, unlike the exact matches. split with limit 2 keeps
        // everything after the first dot, so 'id.codeEdificio' sets codeEdificio on the key, after
        // creating an empty key if none exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.FuncEdificioId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableEdificio".equalsIgnoreCase(attributeName))
            this.tableEdificio = (pt.bratevex.alratro.model.data.csp.TableEdificio) attributeValue;
        // TableEdificio paths are delegated the same way: a TableEdificio is created if the field
        // is null, and the rest of the name is passed on.
        if (attributeName != null && attributeName.startsWith("tableEdificio.")) {
            if (this.tableEdificio == null)
                this.tableEdificio = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            this.tableEdificio.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built once under the class lock by copying FuncEdificioId's field names in
        // order, giving [codeEdificio, codeFuncionario]; later calls return that same list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : FuncEdificioId.Fields.values()) {
                pkFieldList.add(field);
            }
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
        return FuncEdificioFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return FuncEdificio.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (FuncEdificio.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // The exact name 'id' is rendered as the key's fields joined by ':' in
        // FuncEdificioId.Fields order, so codes 4 and 9 give '4:9'; a null key gives an empty
        // string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : FuncEdificioId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Other dotted names go to the inherited bean-path parser. Remaining names are read
        // through getAttribute, with null shown as an empty string and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private FuncEdificioId id;
    private pt.bratevex.alratro.model.data.csp.TableEdificio tableEdificio;
    private static java.util.List<String> pkFieldList;

    public FuncEdificio() {
    }

    public FuncEdificio(FuncEdificioId id) {
        this.id = id;
    }

    public FuncEdificioId getId() {
        return this.id;
    }

    public FuncEdificio setId(FuncEdificioId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.csp.TableEdificio getTableEdificio() {
        return this.tableEdificio;
    }

    public FuncEdificio setTableEdificio(pt.bratevex.alratro.model.data.csp.TableEdificio tableEdificio) {
        this.tableEdificio = tableEdificio;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(FuncEdificio other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Parses the colon-joined form made by getAttributeAsString: '4:9' becomes a new key with
        // codeEdificio 4 and codeFuncionario 9, and the old key is replaced rather than updated.
        // attributeValue must be non-null and hold a part for each key field, or the split or the
        // indexing throws.
        if ("id".equals(attributeName)) {
            FuncEdificioId newID = new FuncEdificioId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : FuncEdificioId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // A dotted key name updates just one field of the existing key, and creates an empty key
        // first when none exists yet.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.csh.FuncEdificioId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableEdificio.")) {
            if (this.tableEdificio == null)
                this.tableEdificio = new pt.bratevex.alratro.model.data.csp.TableEdificio();
            this.tableEdificio.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * session.load may return an uninitialized proxy without querying the database, so a missing
     * row shows up as an exception only when the proxy is first used.
     */
    public static FuncEdificio getProxy(Session session, pt.bratevex.alratro.model.data.csh.FuncEdificioId id) {
        if (id == null)
            return null;
        return (FuncEdificio) session.load(FuncEdificio.class, id);
    }

    public static FuncEdificio getProxy(pt.bratevex.alratro.model.data.csh.FuncEdificioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already has a transaction, so that only a transaction started
        // here is committed here.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        FuncEdificio result = (FuncEdificio) session.load(FuncEdificio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static FuncEdificio getInstanceForSession(Session session, pt.bratevex.alratro.model.data.csh.FuncEdificioId id) {
        if (id == null)
            return null;
        // Unlike load, session.get reads the row from the session or the database and returns null
        // when no row has this key.
        return (FuncEdificio) session.get(FuncEdificio.class, id);
    }

    public static FuncEdificio getInstance(pt.bratevex.alratro.model.data.csh.FuncEdificioId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same rule as getProxy: an open transaction belonging to the caller is reused and left
        // for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        FuncEdificio result = (FuncEdificio) session.get(FuncEdificio.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
