/*
 * Maps a DetalhesRecibo row of the alratro session factory that has no plain values of its own,
 * only a composite DetalhesReciboId key and many-to-one links to Recibos and TableMoedas.
 * Attributes are read and written by name, and dotted names such as "recibos.x" are passed to the
 * linked bean after creating it when it is null. The key's text form joins its parts with ':' in
 * DetalhesReciboId.Fields order, and setAttributeFromString reads it back in that order. Static
 * helpers build criteria paths, a HibernateDataSet and loads through the current session.
 */
package pt.bratevex.alratro.model.data.cxa;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for the table DetalhesRecibo,
 * hibernate sessionFactory alratro.
 *
 **/
public class DetalhesRecibo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<DetalhesRecibo>
{
    /***************************************
     *  Hibernate session factory name.
     */
    public static String SESSION_FACTORY_NAME = "alratro";
    /***************************************
     *  Attribute names.
     **/
    public static class Fields {

        public static final String RECIBOS = "recibos";
        public static final String TABLEMOEDAS = "tableMoedas";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idifinanceira";
        public static final String IDSERIE = "idserie";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERRECIBO = "numberRecibo";

        /**
         * Returns an empty list, as the table has no plain attributes; the key and relation names
         * declared above are not included.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * Shared definitions object, returned by getDefinitions and given to each data set.
     */
    public static DetalhesReciboFieldAttributes FieldAttributes = new DetalhesReciboFieldAttributes();

    @Override
    public DetalhesReciboFieldAttributes getDefinitions() {
        return DetalhesRecibo.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(DetalhesRecibo.this, currentPath);
        }

        /**
         * Returns the key's Relations rooted at the "id" path, for chaining into key part paths.
         */
        public DetalhesReciboId.Relations id() {
            DetalhesReciboId c = new DetalhesReciboId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        public pt.bratevex.alratro.model.data.cxa.Recibos.Relations recibos() {
            // A throwaway Recibos is created only to host its inner Relations at the "recibos"
            // path; tableMoedas below does the same.
            pt.bratevex.alratro.model.data.cxa.Recibos c = new pt.bratevex.alratro.model.data.cxa.Recibos();
            return c.new Relations(buildPath("recibos"));
        }

        public pt.bratevex.alratro.model.data.cxa.TableMoedas.Relations tableMoedas() {
            pt.bratevex.alratro.model.data.cxa.TableMoedas c = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            return c.new Relations(buildPath("tableMoedas"));
        }

    }

    /**
     * Host instance for the inner Relations that FK builds, needed because Relations is an inner
     * class.
     */
    private static DetalhesRecibo dummyObj = new DetalhesRecibo();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<DetalhesRecibo> getDataSet() {
        return DetalhesRecibo.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<DetalhesRecibo> getDataSetInstance() {
        // Builds a new data set on each call; the key column list is the comma-joined
        // DetalhesReciboId field names.
        return new HibernateDataSet(DetalhesRecibo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Ignores case and returns the key object or a linked bean; any other name, dotted ones
     * included, gives null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("recibos".equalsIgnoreCase(attributeName))
            return this.recibos;
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            return this.tableMoedas;
        return null;
    }

    /**
     * Plain names store the object as is and fail with ClassCastException on a wrong type.
     * Prefixed names drop the first segment and forward the rest, creating the target when it is
     * null; the prefix tests are case-sensitive.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.DetalhesReciboId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.DetalhesReciboId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("recibos".equalsIgnoreCase(attributeName))
            this.recibos = (pt.bratevex.alratro.model.data.cxa.Recibos) attributeValue;
        if (attributeName != null && attributeName.startsWith("recibos.")) {
            if (this.recibos == null)
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
            this.recibos.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("tableMoedas".equalsIgnoreCase(attributeName))
            this.tableMoedas = (pt.bratevex.alratro.model.data.cxa.TableMoedas) attributeValue;
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Copies the key's part names once under the class lock; later calls return that same
        // shared list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : DetalhesReciboId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        // Joins the names with commas and puts no leading separator; an empty list gives "".
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return DetalhesReciboFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return DetalhesRecibo.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True only when DetalhesReciboId lists more than one field.
        return (DetalhesRecibo.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact name "id" is flattened into the key parts joined by ':'. The separator is
        // added only after text exists, so a null key yields "".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : DetalhesReciboId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names use the inherited path parser; plain ones go through getAttribute, with
        // null becoming "" and other values trimmed.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private DetalhesReciboId id;
    private pt.bratevex.alratro.model.data.cxa.Recibos recibos;
    private pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas;
    /**
     * Cache for getPKFieldList, shared by all instances.
     */
    private static java.util.List<String> pkFieldList;

    public DetalhesRecibo() {
    }

    public DetalhesRecibo(DetalhesReciboId id) {
        this.id = id;
    }

    public DetalhesReciboId getId() {
        return this.id;
    }

    public DetalhesRecibo setId(DetalhesReciboId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Recibos getRecibos() {
        return this.recibos;
    }

    public DetalhesRecibo setRecibos(pt.bratevex.alratro.model.data.cxa.Recibos recibos) {
        this.recibos = recibos;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.TableMoedas getTableMoedas() {
        return this.tableMoedas;
    }

    public DetalhesRecibo setTableMoedas(pt.bratevex.alratro.model.data.cxa.TableMoedas tableMoedas) {
        this.tableMoedas = tableMoedas;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With no plain attributes the brackets stay empty, so the text depends only on the class
        // name and the hash code.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(DetalhesRecibo other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // For the exact name "id", the value is split on ':' and the parts go to the key parts in
        // DetalhesReciboId.Fields order. The value must be non-null and hold a part for each key
        // part. split drops trailing empty parts, and a short array makes the indexing throw.
        if ("id".equals(attributeName)) {
            DetalhesReciboId newID = new DetalhesReciboId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : DetalhesReciboId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Dotted "id." names update a single key part, creating an empty key first when none
        // exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.DetalhesReciboId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Forwards the rest of the name to the linked Recibos, creating one first when none is
        // set.
        if (attributeName != null && attributeName.startsWith("recibos.")) {
            if (this.recibos == null)
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
            this.recibos.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if (attributeName != null && attributeName.startsWith("tableMoedas.")) {
            if (this.tableMoedas == null)
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
            this.tableMoedas.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // A plain value is taken as the linked row's key: null or "" clears the link, otherwise a
        // new Recibos holds only that key.
        if ("recibos".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.recibos = null;
            else {
                this.recibos = new pt.bratevex.alratro.model.data.cxa.Recibos();
                this.recibos.setAttributeFromString("id", attributeValue);
            }
        }
        // Works like recibos, except that the text becomes the codeMoeda attribute of a new
        // TableMoedas rather than an "id".
        if ("tableMoedas".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.tableMoedas = null;
            else {
                this.tableMoedas = new pt.bratevex.alratro.model.data.cxa.TableMoedas();
                this.tableMoedas.setAttributeFromString("codeMoeda", attributeValue);
            }
        }
    }

    /**
     * Current session of the "alratro" factory; what "current" means depends on that factory's
     * configuration.
     */
    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Session.load may return an uninitialized proxy without querying, so a missing row surfaces
     * only on first access; a null id returns null.
     */
    public static DetalhesRecibo getProxy(Session session, pt.bratevex.alratro.model.data.cxa.DetalhesReciboId id) {
        if (id == null)
            return null;
        return (DetalhesRecibo) session.load(DetalhesRecibo.class, id);
    }

    public static DetalhesRecibo getProxy(pt.bratevex.alratro.model.data.cxa.DetalhesReciboId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only when none is active and commits only that one, leaving a
        // caller's own transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalhesRecibo result = (DetalhesRecibo) session.load(DetalhesRecibo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    /**
     * Session.get returns the row, or null when no row has this key.
     */
    public static DetalhesRecibo getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.DetalhesReciboId id) {
        if (id == null)
            return null;
        return (DetalhesRecibo) session.get(DetalhesRecibo.class, id);
    }

    /**
     * Same transaction handling as getProxy(id), but it uses get, so a missing row yields null
     * instead of a proxy.
     */
    public static DetalhesRecibo getInstance(pt.bratevex.alratro.model.data.cxa.DetalhesReciboId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        DetalhesRecibo result = (DetalhesRecibo) session.get(DetalhesRecibo.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
