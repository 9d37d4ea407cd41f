/*
 * Hibernate-mapped bean for one association row, joining a composite key object with optional
 * links to a TableGrupoPr and a TablePreRequisitos. Attributes can be read and written by name,
 * including dotted paths that descend into the key or a linked bean; when writing, the nested
 * object is created on demand. Static helpers fetch rows through the session factory named by
 * SESSION_FACTORY_NAME, opening and committing a transaction only when the current session has
 * none active. Primary-key field names come from the key class, are cached in a static list on
 * first use, and feed both the colon-joined key text and the HibernateDataSet built for queries.
 */
package pt.bratevex.alratro.model.data.css;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table AssocPreReqGrupo,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocPreReqGrupo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocPreReqGrupo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String TABLEGRUPOPR = "tableGrupoPr";
        public static final String TABLEPREREQUISITOS = "tablePreRequisitos";
        public static final String ID = "id";
        public static final String CODEGRUPO = "codeGrupo";
        public static final String CODEPREREQ = "codePreReq";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Single shared definitions instance for every AssocPreReqGrupo; creating it first triggers
     * the static initializer of AssocPreReqGrupoFieldAttributes, which fills in the definitions
     * this instance exposes.
     */
    public static AssocPreReqGrupoFieldAttributes FieldAttributes = new AssocPreReqGrupoFieldAttributes();

    @Override
    public AssocPreReqGrupoFieldAttributes getDefinitions() {
        return AssocPreReqGrupo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * currentPath is the prefix for this level; FK passes null for the root table.
         */
        public Relations(String currentPath) {
            super(AssocPreReqGrupo.this, currentPath);
        }

        public AssocPreReqGrupoId.Relations id() {
            // A throwaway key instance is created only because Relations is an inner class and
            // needs an enclosing object.
            AssocPreReqGrupoId c = new AssocPreReqGrupoId();
            return c.new Relations(buildPath("id"));
        }

        /**
         * Returns the path string itself rather than a Relations object, so it can serve as the
         * final segment of a criteria path.
         */
        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.css.TableGrupoPr.Relations tableGrupoPr() {
            pt.bratevex.alratro.model.data.css.TableGrupoPr c = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            return c.new Relations(buildPath("tableGrupoPr"));
        }

        public pt.bratevex.alratro.model.data.css.TablePreRequisitos.Relations tablePreRequisitos() {
            pt.bratevex.alratro.model.data.css.TablePreRequisitos c = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            return c.new Relations(buildPath("tablePreRequisitos"));
        }

    }

    /**
     * Exists only to act as the enclosing instance that FK needs to create inner Relations
     * objects.
     */
    private static AssocPreReqGrupo dummyObj = new AssocPreReqGrupo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocPreReqGrupo> getDataSet() {
        return AssocPreReqGrupo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocPreReqGrupo> getDataSetInstance() {
        // Each call creates a new data set, bound to the named session factory, the comma-joined
        // key field names and the shared attribute definitions.
        return new HibernateDataSet(AssocPreReqGrupo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Name matching ignores case, and only direct fields are returned; any other name,
        // including a dotted path, yields null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            return this.tableGrupoPr;
        if ("tablePreRequisitos".equalsIgnoreCase(attributeName))
            return this.tablePreRequisitos;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks run independently. A plain name, matched ignoring case, sets the field
        // through an unchecked cast. A prefixed name, matched with case, is forwarded without its
        // first segment to the nested bean.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            // Creates an empty key on demand so that a single key part can be written before the
            // key exists.
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId();
            // split with a limit of 2 keeps everything after the first dot, so "id.a.b" forwards
            // "a.b", and the nested bean resolves any deeper levels itself.
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableGrupoPr".equalsIgnoreCase(attributeName))
            this.tableGrupoPr = (pt.bratevex.alratro.model.data.css.TableGrupoPr) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tablePreRequisitos".equalsIgnoreCase(attributeName))
            this.tablePreRequisitos = (pt.bratevex.alratro.model.data.css.TablePreRequisitos) attributeValue;
        if (attributeName != null && attributeName.startsWith("tablePreRequisitos.")) {
            if (this.tablePreRequisitos == null)
                this.tablePreRequisitos = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            this.tablePreRequisitos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // synchronized so that concurrent first calls build the cached list only once; later calls
        // return the same list object, which every caller shares.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssocPreReqGrupoId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // For key fields a and b the result is "a,b"; a single field gets no comma, and an empty
        // list gives an empty string.
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return AssocPreReqGrupoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocPreReqGrupo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when the key class lists more than one field.
        return (AssocPreReqGrupo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // This match is case-sensitive, unlike setAttribute. The key is rendered as its field
        // values joined by colons in key-field order, so values 3 and 7 give "3:7", and a null key
        // gives one empty part per field.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssocPreReqGrupoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Any other dotted name is resolved by the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes the empty string, and a present value is trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AssocPreReqGrupoId id;
    private pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr;
    private pt.bratevex.alratro.model.data.css.TablePreRequisitos tablePreRequisitos;
    private static java.util.List<String> pkFieldList;

    public AssocPreReqGrupo() {
    }

    public AssocPreReqGrupo(AssocPreReqGrupoId id) {
        this.id = id;
    }

    public AssocPreReqGrupoId getId() {
        return this.id;
    }

    public AssocPreReqGrupo setId(AssocPreReqGrupoId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TableGrupoPr getTableGrupoPr() {
        return this.tableGrupoPr;
    }

    public AssocPreReqGrupo setTableGrupoPr(pt.bratevex.alratro.model.data.css.TableGrupoPr tableGrupoPr) {
        this.tableGrupoPr = tableGrupoPr;
        return this;
    }

    public pt.bratevex.alratro.model.data.css.TablePreRequisitos getTablePreRequisitos() {
        return this.tablePreRequisitos;
    }

    public AssocPreReqGrupo setTablePreRequisitos(pt.bratevex.alratro.model.data.css.TablePreRequisitos tablePreRequisitos) {
        this.tablePreRequisitos = tablePreRequisitos;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocPreReqGrupo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // This reverses the id text form from getAttributeAsString: the value is split on colons,
        // and each key field in order takes the part at its position, so "3:7" sets the first
        // field to 3 and the second to 7. Fewer parts than key fields throws
        // ArrayIndexOutOfBoundsException, and the key is replaced only after every part has been
        // applied.
        if ("id".equals(attributeName)) {
            AssocPreReqGrupoId newID = new AssocPreReqGrupoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssocPreReqGrupoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Only dotted paths into the linked beans are handled here; their plain names are not
        // assigned by this method.
        if (attributeName != null && attributeName.startsWith("tableGrupoPr.")) {
            if (this.tableGrupoPr == null)
                this.tableGrupoPr = new pt.bratevex.alratro.model.data.css.TableGrupoPr();
            this.tableGrupoPr.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tablePreRequisitos.")) {
            if (this.tablePreRequisitos == null)
                this.tablePreRequisitos = new pt.bratevex.alratro.model.data.css.TablePreRequisitos();
            this.tablePreRequisitos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        // Returns the session bound to the current context by the named factory; no transaction is
        // started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static AssocPreReqGrupo getProxy(Session session, pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId id) {
        // A null key short-circuits to null. Otherwise Session.load may return an uninitialised
        // proxy without querying, and a missing row surfaces only when that proxy is first used.
        if (id == null)
            return null;
        return (AssocPreReqGrupo) session.load(AssocPreReqGrupo.class, id);
    }

    public static AssocPreReqGrupo getProxy(pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction begun
        // here is committed and the caller's own transaction stays open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocPreReqGrupo result = (AssocPreReqGrupo) session.load(AssocPreReqGrupo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AssocPreReqGrupo getInstanceForSession(Session session, pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId id) {
        if (id == null)
            return null;
        // Unlike load, Session.get returns null when no row has this key.
        return (AssocPreReqGrupo) session.get(AssocPreReqGrupo.class, id);
    }

    public static AssocPreReqGrupo getInstance(pt.bratevex.alratro.model.data.css.AssocPreReqGrupoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same begin-only-if-inactive pattern as getProxy, but with get, so null is
        // returned when the row does not exist.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocPreReqGrupo result = (AssocPreReqGrupo) session.get(AssocPreReqGrupo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
