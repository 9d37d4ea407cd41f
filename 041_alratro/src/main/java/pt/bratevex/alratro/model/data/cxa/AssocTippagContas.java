/*
 * Holds a row whose only stored property is the composite key id of type AssocTippagContasId. The
 * key can be read and written whole or part by part through names "id" or "id.part". As text, the
 * whole key is the parts of AssocTippagContasId joined with ':' in its Fields order, and it is
 * parsed back by splitting in that same order. Static helpers fetch a row by key from the named
 * session factory, either as a proxy through load or as a loaded object or null through get.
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
 * Bean with relations and attributes definitions for the table AssocTippagContas,
 * hibernate sessionFactory alratro.
 *
 **/
public class AssocTippagContas extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<AssocTippagContas>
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
         * Of these names, only ID has a matching property here. values() returns an empty list.
         */
        public static final String ID = "id";
        public static final String CODETIPPAG = "codeTippag";
        public static final String IDCONTABANC = "idcontabanc";

        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    public static AssocTippagContasFieldAttributes FieldAttributes = new AssocTippagContasFieldAttributes();

    @Override
    public AssocTippagContasFieldAttributes getDefinitions() {
        return AssocTippagContas.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(AssocTippagContas.this, currentPath);
        }

        /**
         * Returns the Relations of a fresh key object, prefixed with this object's "id" path, so
         * key parts can be reached through the key.
         */
        public AssocTippagContasId.Relations id() {
            AssocTippagContasId c = new AssocTippagContasId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

    }

    /**
     * The enclosing instance for FK(), needed because Relations is an inner class.
     */
    private static AssocTippagContas dummyObj = new AssocTippagContas();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<AssocTippagContas> getDataSet() {
        return AssocTippagContas.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<AssocTippagContas> getDataSetInstance() {
        return new HibernateDataSet(AssocTippagContas.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Only "id" is known here, matched without regard to case. Any other name, dotted ones
        // included, returns null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // "id" replaces the whole key, and a value of another type throws ClassCastException.
        // "id.part" creates a key if none exists and passes on the text after the first dot, so
        // "id.a.b" forwards "a.b". The "id" check ignores case, but the prefix check does not.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.AssocTippagContasId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AssocTippagContasId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // On first call, copies the key's field names into the shared list; synchronized so
        // concurrent first calls build it only once.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : AssocTippagContasId.Fields.values()) {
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
        return AssocTippagContasFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return AssocTippagContas.getPKFieldList();
    }

    public boolean isCompositePK() {
        // True when the key class lists two or more fields.
        return (AssocTippagContas.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Only an exact, case-sensitive "id" joins every key part in key-field order with ':'. A
        // null key gives an empty string for each part, and since separators follow only present
        // text, all-empty parts yield an empty string.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : AssocTippagContasId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // Dotted names go to the inherited path parser. A null name throws NullPointerException
        // here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private AssocTippagContasId id;
    private static java.util.List<String> pkFieldList;

    public AssocTippagContas() {
    }

    public AssocTippagContas(AssocTippagContasId id) {
        this.id = id;
    }

    public AssocTippagContasId getId() {
        return this.id;
    }

    public AssocTippagContas setId(AssocTippagContasId id) {
        this.id = id;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text holds only the class name and hash code; no property values are included.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(AssocTippagContas other) {
        // Returns true only when the class name and hashCode() match, since that is all toString
        // prints; hashCode() is not overridden in this class. A null argument throws
        // NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // The new key is filled before it is assigned, so a failing parse leaves the old key in
        // place. Parts are taken by position: "7:9" sets the first listed field to 7 and the
        // second to 9. Fewer parts than fields throw ArrayIndexOutOfBoundsException, which
        // trailing empty parts also cause because split drops them. A null value throws
        // NullPointerException.
        if ("id".equals(attributeName)) {
            AssocTippagContasId newID = new AssocTippagContasId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : AssocTippagContasId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        // Replaces one part, creating an empty key first when none exists.
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.AssocTippagContasId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static AssocTippagContas getProxy(Session session, pt.bratevex.alratro.model.data.cxa.AssocTippagContasId id) {
        // Uses the caller's session and transaction; load may return a proxy that reads the row
        // only when first used.
        if (id == null)
            return null;
        return (AssocTippagContas) session.load(AssocTippagContas.class, id);
    }

    public static AssocTippagContas getProxy(pt.bratevex.alratro.model.data.cxa.AssocTippagContasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Opens a transaction only when none is active and commits only the one it opened, leaving
        // a caller's transaction for the caller to finish.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocTippagContas result = (AssocTippagContas) session.load(AssocTippagContas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static AssocTippagContas getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.AssocTippagContasId id) {
        if (id == null)
            return null;
        // Returns null when no row has this key, as Session.get does.
        return (AssocTippagContas) session.get(AssocTippagContas.class, id);
    }

    public static AssocTippagContas getInstance(pt.bratevex.alratro.model.data.cxa.AssocTippagContasId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Handles the transaction as getProxy(id) does, but get reads the row at once and returns
        // null when there is none.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        AssocTippagContas result = (AssocTippagContas) session.get(AssocTippagContas.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
