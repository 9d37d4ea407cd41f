/*
 * Maps one row of the EstagiosOrientador table for the Hibernate session factory named by
 * SESSION_FACTORY_NAME, with a Long id and links to one DocjuriExt and one EstagiosLocal. Its
 * name-based accessors, Relations path builder, data-set factory and lazily built key list follow
 * the same pattern as EstagiosLocal, including dotted names that create linked beans and forward
 * into them. It adds four static lookups by id. getProxy uses Session.load and getInstance uses
 * Session.get, each either with a given session or with the factory's current session, where a
 * transaction is opened and committed only if none was already active.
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
 * Bean with relations and attributes definitions for the table EstagiosOrientador,
 * hibernate sessionFactory alratro.
 *
 **/
public class EstagiosOrientador extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<EstagiosOrientador>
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
        public static final String DOCJURIEXT = "docjuriExt";
        public static final String ESTAGIOSLOCAL = "estagiosLocal";

        /**
         * Returns a new list on each call with just the id name.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            return _fields;
        }
    }

    /**
     * Shared by all instances and handed to every HibernateDataSet built by getDataSetInstance.
     */
    public static EstagiosOrientadorFieldAttributes FieldAttributes = new EstagiosOrientadorFieldAttributes();

    @Override
    public EstagiosOrientadorFieldAttributes getDefinitions() {
        return EstagiosOrientador.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(EstagiosOrientador.this, currentPath);
        }

        public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt.Relations docjuriExt() {
            // A throwaway DocjuriExt anchors the inner Relations object, whose path is the current
            // one extended with "docjuriExt".
            pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt c = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            return c.new Relations(buildPath("docjuriExt"));
        }

        public pt.bratevex.alratro.model.data.cse.EstagiosLocal.Relations estagiosLocal() {
            pt.bratevex.alratro.model.data.cse.EstagiosLocal c = new pt.bratevex.alratro.model.data.cse.EstagiosLocal();
            return c.new Relations(buildPath("estagiosLocal"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Enclosing instance for the root Relations from FK(), which starts with a null path.
     */
    private static EstagiosOrientador dummyObj = new EstagiosOrientador();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<EstagiosOrientador> getDataSet() {
        return EstagiosOrientador.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<EstagiosOrientador> getDataSetInstance() {
        // New data set per call, given the comma-joined key names, here "id".
        return new HibernateDataSet(EstagiosOrientador.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches the exact name ignoring case; dotted paths and unknown names give null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            return this.docjuriExt;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("estagiosLocal".equalsIgnoreCase(attributeName))
            return this.estagiosLocal;
        return null;
    }

    /**
     * Each check is a separate if, so all are tried for every name. "estagiosLocal.id" creates the
     * EstagiosLocal link if it is null and calls its setAttribute("id", value); the prefix test is
     * case-sensitive while exact names ignore case. Casting a value of another type throws
     * ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("docjuriExt".equalsIgnoreCase(attributeName))
            this.docjuriExt = (pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt) attributeValue;
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("estagiosLocal".equalsIgnoreCase(attributeName))
            this.estagiosLocal = (pt.bratevex.alratro.model.data.cse.EstagiosLocal) attributeValue;
        if (attributeName != null && attributeName.startsWith("estagiosLocal.")) {
            if (this.estagiosLocal == null)
                this.estagiosLocal = new pt.bratevex.alratro.model.data.cse.EstagiosLocal();
            this.estagiosLocal.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock and then shared; callers get the same mutable list.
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
        return EstagiosOrientadorFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return EstagiosOrientador.getPKFieldList();
    }

    public boolean isCompositePK() {
        // False here because id is the only key.
        return (EstagiosOrientador.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // attributeName must be non-null; a null value becomes "" and others are trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt;
    private Long id;
    private pt.bratevex.alratro.model.data.cse.EstagiosLocal estagiosLocal;
    private static java.util.List<String> pkFieldList;

    public EstagiosOrientador() {
    }

    public EstagiosOrientador(Long id) {
        this.id = id;
    }

    public pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt getDocjuriExt() {
        return this.docjuriExt;
    }

    public EstagiosOrientador setDocjuriExt(pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt docjuriExt) {
        this.docjuriExt = docjuriExt;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.EstagiosLocal getEstagiosLocal() {
        return this.estagiosLocal;
    }

    public EstagiosOrientador setEstagiosLocal(pt.bratevex.alratro.model.data.cse.EstagiosLocal estagiosLocal) {
        this.estagiosLocal = estagiosLocal;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public EstagiosOrientador setId(Long id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        // Only the id is printed, besides the class name and the hex hashCode().
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(EstagiosOrientador other) {
        // Compares toString() results, which include hashCode(); other must be non-null.
        return toString().equals(other.toString());
    }

    /**
     * Dotted names are forwarded to the linked bean, created if null, before the exact-name
     * checks. An exact relation name with null or "" clears the link; other text builds a new
     * linked bean holding only its key, DocjuriExt through "codeDocjuriExt" and EstagiosLocal
     * through "id", which EstagiosLocal parses as a Long.
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if (attributeName != null && attributeName.startsWith("docjuriExt.")) {
            if (this.docjuriExt == null)
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
            this.docjuriExt.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("docjuriExt".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.docjuriExt = null;
            else {
                this.docjuriExt = new pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt();
                this.docjuriExt.setAttributeFromString("codeDocjuriExt", attributeValue);
            }
        }
        if (attributeName != null && attributeName.startsWith("estagiosLocal.")) {
            if (this.estagiosLocal == null)
                this.estagiosLocal = new pt.bratevex.alratro.model.data.cse.EstagiosLocal();
            this.estagiosLocal.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("estagiosLocal".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.estagiosLocal = null;
            else {
                this.estagiosLocal = new pt.bratevex.alratro.model.data.cse.EstagiosLocal();
                this.estagiosLocal.setAttributeFromString("id", attributeValue);
            }
        }
        // Null or "" gives a null id; other text is trimmed and parsed, so "7 " gives 7 and "x"
        // throws NumberFormatException.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Uses the caller's session and transaction. Session.load may return an uninitialized proxy
     * without querying, so a missing row surfaces only when the proxy is first used; a null id
     * returns null at once.
     */
    public static EstagiosOrientador getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (EstagiosOrientador) session.load(EstagiosOrientador.class, id);
    }

    public static EstagiosOrientador getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running, so this method commits only one it
        // began itself and leaves the caller's transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstagiosOrientador result = (EstagiosOrientador) session.load(EstagiosOrientador.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns null when no row has this id, unlike load.
     */
    public static EstagiosOrientador getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        return (EstagiosOrientador) session.get(EstagiosOrientador.class, id);
    }

    /**
     * Same transaction handling as getProxy(Long), but Session.get loads the row now and returns
     * null if it does not exist.
     */
    public static EstagiosOrientador getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        EstagiosOrientador result = (EstagiosOrientador) session.get(EstagiosOrientador.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
