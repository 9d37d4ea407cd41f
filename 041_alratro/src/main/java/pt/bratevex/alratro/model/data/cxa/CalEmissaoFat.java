/*
 * Maps a table whose only attribute is a composite CalEmissaoFatId key. It offers name-based
 * access for the generic data-set layer and static lookup helpers. Names starting with "id." are
 * forwarded to the key object, which is created on demand; "id" on its own reads or writes the
 * whole key, and in the text forms the key is a colon-joined string. The key names given to
 * HibernateDataSet come from CalEmissaoFatId.Fields, so this entity's key counts as composite.
 * Lookups either use a Session supplied by the caller or the "alratro" current session, and they
 * begin and commit a transaction only when none is already active.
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
 * Bean with relations and attributes definitions for the table CalEmissaoFat,
 * hibernate sessionFactory alratro.
 *
 **/
public class CalEmissaoFat extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CalEmissaoFat>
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
        public static final String FLTSEGUROPAGO = "fltSeguroPago";
        public static final String FLTTIPOSITEM = "fltTiposItem";

        /**
         * Returns a new empty list; the key names this class uses elsewhere are taken from
         * CalEmissaoFatId.Fields.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static CalEmissaoFatFieldAttributes FieldAttributes = new CalEmissaoFatFieldAttributes();

    @Override
    public CalEmissaoFatFieldAttributes getDefinitions() {
        return CalEmissaoFat.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(CalEmissaoFat.this, currentPath);
        }

        /**
         * Starts a CalEmissaoFatId relation from the path built for "id", so the key-part paths
         * sit under this entity's id. The new key object exists only to serve as the inner class's
         * enclosing instance.
         */
        public CalEmissaoFatId.Relations id() {
            CalEmissaoFatId c = new CalEmissaoFatId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * Enclosing instance for the inner Relations class used by FK(); it holds no data.
     */
    private static CalEmissaoFat dummyObj = new CalEmissaoFat();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<CalEmissaoFat> getDataSet() {
        return CalEmissaoFat.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<CalEmissaoFat> getDataSetInstance() {
        return new HibernateDataSet(CalEmissaoFat.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    /**
     * The plain "id" match ignores letter case, but the "id." prefix test does not, so
     * "ID.fltTiposItem" is ignored. For "id.fltTiposItem", split with limit 2 keeps everything
     * after the first dot, here "fltTiposItem". The key is created first if it is missing, and a
     * value of the wrong type fails in the key's own cast.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once, under the class lock, by copying the key class's field names, giving
        // [fltSeguroPago, fltTiposItem]. As a result getPKFieldListAsString() yields
        // "fltSeguroPago,fltTiposItem" and isCompositePK() returns true.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : CalEmissaoFatId.Fields.values()) {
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
        return CalEmissaoFatFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return CalEmissaoFat.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (CalEmissaoFat.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only the exact name "id" takes this branch. The key parts are joined with ':' in
        // CalEmissaoFatId.Fields order, so ("S","N") gives "S:N". The separator is skipped while
        // the buffer is still empty, so a null key gives "" and (null,"N") gives "N".
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : CalEmissaoFatId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private CalEmissaoFatId id;
    private static java.util.List<String> pkFieldList;

    public CalEmissaoFat() {
    }

    public CalEmissaoFat(CalEmissaoFatId id) {
        this.id = id;
    }

    public CalEmissaoFatId getId() {
        return this.id;
    }

    public CalEmissaoFat setId(CalEmissaoFatId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * This overload is chosen only when the argument's static type is CalEmissaoFat. toString here
     * lists no fields, so the comparison rests only on the class name and hashCode. A null
     * argument throws NullPointerException.
     */
    public boolean equals(CalEmissaoFat other) {
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Reverse of the "id" branch of getAttributeAsString: "S:N" is split on ':' and its pieces
        // are assigned in Fields order, replacing the whole key. The text needs one piece per key
        // field. Because split drops trailing empty pieces, "S:" throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        if ("id".equals(attributeName)) {
            CalEmissaoFatId newID = new CalEmissaoFatId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : CalEmissaoFatId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /** The record of this configuration table (its first one), or null if it has none. */
    public static CalEmissaoFat getInstance() {
        // Reads every row through a new data set and returns the first one in the order the query
        // yields them. An empty table gives null, and a DataSetException is rethrown unchecked as
        // IllegalStateException.
        try {
            java.util.List<CalEmissaoFat> records = getDataSetInstance().query().asList();
            return records.isEmpty() ? null : records.get(0);
        } catch (pt.bratevex.dif.model.dataset.DataSetException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses Hibernate's load, which may return an uninitialised proxy without reading the row, so a
     * missing row shows up only when the proxy is first used. A null id returns null without
     * touching the session.
     */
    public static CalEmissaoFat getProxy(Session session, pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId id) {
        if (id == null)
            return null;
        return (CalEmissaoFat) session.load(CalEmissaoFat.class, id);
    }

    public static CalEmissaoFat getProxy(pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether a transaction was already running, so the call joins the caller's
        // transaction and commits only a transaction it began itself.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CalEmissaoFat result = (CalEmissaoFat) session.load(CalEmissaoFat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static CalEmissaoFat getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId id) {
        if (id == null)
            return null;
        // Unlike load, get reads the row and returns null when no row matches the id.
        return (CalEmissaoFat) session.get(CalEmissaoFat.class, id);
    }

    public static CalEmissaoFat getInstance(pt.bratevex.alratro.model.data.cxa.CalEmissaoFatId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        CalEmissaoFat result = (CalEmissaoFat) session.get(CalEmissaoFat.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
