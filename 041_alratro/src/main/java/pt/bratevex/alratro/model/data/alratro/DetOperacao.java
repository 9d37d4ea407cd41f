/*
 * Hibernate-mapped row with a composite key held in a DetOperacaoId and one String column,
 * vlAntigo, bound to the session factory named by SESSION_FACTORY_NAME. Generic callers read and
 * write it by attribute name, where the key is either the whole id or a dotted "id.<field>" path
 * handed on to DetOperacaoId. The primary key names are copied from DetOperacaoId.Fields into a
 * cached static list that also configures getDataSetInstance. Static lookups wrap Hibernate's load
 * and get, opening and committing a transaction only when none is already active.
 */
package pt.bratevex.alratro.model.data.alratro;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DetOperacao,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetOperacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetOperacao>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String VLANTIGO = "vlAntigo";
        public static final String ID = "id";
        public static final String CAMPO = "campo";
        public static final String OPERID = "operId";

        /**
         * Builds a new list on each call holding only vlAntigo; the ID, CAMPO and OPERID constants
         * are not part of it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(VLANTIGO);
            return _fields;
        }
    }

    /**
     * Shared definition object returned by every instance's getDefinitions and passed to each
     * HibernateDataSet built here.
     */
    public static DetOperacaoFieldAttributes FieldAttributes = new DetOperacaoFieldAttributes();

    @Override
    public DetOperacaoFieldAttributes getDefinitions() {
        return DetOperacao.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetOperacao.this, currentPath);
        }

        /**
         * Returns the key's Relations rooted at this path's "id" segment, so its CAMPO() and
         * OPERID() give paths that pass through the key.
         */
        public DetOperacaoId.Relations id() {
            DetOperacaoId c = new DetOperacaoId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String VLANTIGO() {
            return buildPath("vlAntigo");
        }

    }

    /**
     * Relations is a non-static inner class and needs an enclosing instance; this empty bean
     * supplies one so FK() can start a path from the root.
     */
    private static DetOperacao dummyObj = new DetOperacao();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetOperacao> getDataSet() {
        return DetOperacao.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetOperacao> getDataSetInstance() {
        // Creates a new dataset on each call, giving it the comma-joined key names "campo,operId"
        // and the shared attribute definitions.
        return new HibernateDataSet(DetOperacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Matches names ignoring case and returns null for any other name, dotted paths included.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("vlAntigo".equalsIgnoreCase(attributeName))
            return this.vlAntigo;
        return null;
    }

    /**
     * The checks are independent ifs rather than a chain, so an unmatched name changes nothing; a
     * value of the wrong type fails the cast with ClassCastException.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.alratro.DetOperacaoId) attributeValue;
        // A path such as "id.operId" is split once at the first dot into "id" and "operId", a key
        // is created if none exists, and the remainder is set on it; this prefix test is
        // case-sensitive, unlike the name tests.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.DetOperacaoId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("vlAntigo".equalsIgnoreCase(attributeName))
            this.vlAntigo = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built lazily on the first call and kept in the static field; synchronized so concurrent
        // first calls cannot each build a list. With DetOperacaoId.Fields it holds campo then
        // operId, so isCompositePK is true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DetOperacaoId.Fields.values()) {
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
        return DetOperacaoFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetOperacao.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (DetOperacao.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact name "id" takes this branch: the key's fields are joined with ':', so
        // campo "X" and operId 7 give "X:7". The separator is added only once the buffer is
        // non-empty, so a null key gives an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DetOperacaoId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited bean-path parser; plain names are read with
        // getAttribute, null shown as an empty string and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private DetOperacaoId id;
    private String vlAntigo;
    private static java.util.List<String> pkFieldList;

    public DetOperacao() {
    }

    public DetOperacao(DetOperacaoId id) {
        this.id = id;
    }

    public DetOperacaoId getId() {
        return this.id;
    }

    public DetOperacao setId(DetOperacaoId id) {
        this.id = id;
        return this;
    }

    public String getVlAntigo() {
        return this.vlAntigo;
    }

    public DetOperacao setVlAntigo(String vlAntigo) {
        this.vlAntigo = vlAntigo;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.VLANTIGO).append("='").append(getVlAntigo()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overload, not an override of equals(Object): it compares toString outputs, which start with
     * the class name and hashCode in hex before the vlAntigo value.
     */
    public boolean equals(DetOperacao other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverses the "id" form of getAttributeAsString: "X:7" splits into "X" and "7", assigned
        // to campo and operId in Fields order. The value needs one part per key field, or indexing
        // past the array throws.
        if ("id".equals(attributeName)) {
            DetOperacaoId newID = new DetOperacaoId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DetOperacaoId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.alratro.DetOperacaoId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("vlAntigo".equalsIgnoreCase(attributeName))
            this.vlAntigo = attributeValue;
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static DetOperacao getProxy(Session session, pt.bratevex.alratro.model.data.alratro.DetOperacaoId id) {
        if (id == null)
            return null;
        return (DetOperacao) session.load(DetOperacao.class, id);
    }

    public static DetOperacao getProxy(pt.bratevex.alratro.model.data.alratro.DetOperacaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only that one, so a caller's
        // own transaction is left open and untouched.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Hibernate's load may return an uninitialized proxy without reading the row, so a missing
        // row surfaces only when the proxy is accessed.
        DetOperacao result = (DetOperacao) session.load(DetOperacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static DetOperacao getInstanceForSession(Session session, pt.bratevex.alratro.model.data.alratro.DetOperacaoId id) {
        if (id == null)
            return null;
        return (DetOperacao) session.get(DetOperacao.class, id);
    }

    public static DetOperacao getInstance(pt.bratevex.alratro.model.data.alratro.DetOperacaoId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        // Unlike load, Hibernate's get reads the row and returns null when no row has this key.
        DetOperacao result = (DetOperacao) session.get(DetOperacao.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
