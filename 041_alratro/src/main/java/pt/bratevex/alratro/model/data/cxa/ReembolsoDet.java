/*
 * Maps a Hibernate entity of the alratro factory that holds only a ReembolsoDetId key and a link
 * to a Reembolso. It offers the same name-based accessors, criteria-path builder and session
 * lookups as Reembolso. Names such as "reembolso.estado" are forwarded into a Reembolso created on
 * demand, so linked values can be set through this bean. A bare "reembolso" string is treated as
 * the linked bean's colon-joined key. Key field names come from ReembolsoDetId.Fields and are
 * cached once for the class.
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
 * Bean with relations and attributes definitions for the table ReembolsoDet,
 * hibernate sessionFactory alratro.
 *
 **/
public class ReembolsoDet extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<ReembolsoDet>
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
         * Only "id" and "reembolso" map to fields here; getAttributeNoGraphNavigation returns null
         * for the other names.
         */
        public static final String REEMBOLSO = "reembolso";
        public static final String ID = "id";
        public static final String IDIFINANCEIRA = "idifinanceira";
        public static final String IDSERIE = "idserie";
        public static final String NUMBERITEM = "numberItem";
        public static final String NUMBERREEMBOLSO = "numberReembolso";

        /**
         * Returns a new empty list, since this bean has no scalar attributes besides its key and
         * relation.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            return _fields;
        }
    }

    /**
     * One shared definitions object, returned by getDefinitions and handed to every data set.
     */
    public static ReembolsoDetFieldAttributes FieldAttributes = new ReembolsoDetFieldAttributes();

    @Override
    public ReembolsoDetFieldAttributes getDefinitions() {
        return ReembolsoDet.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * A null currentPath, as FK() passes, starts a chain at the root.
         */
        public Relations(String currentPath) {
            super(ReembolsoDet.this, currentPath);
        }

        /**
         * A blank ReembolsoDetId hosts the nested Relations, so key-part paths continue under
         * "id".
         */
        public ReembolsoDetId.Relations id() {
            ReembolsoDetId c = new ReembolsoDetId();
            return c.new Relations(buildPath("id"));
        }

        public String ID() {
            return buildPath("id");
        }

        /**
         * Continues into Reembolso's Relations, so FK().reembolso().ESTADO() builds a path under
         * "reembolso".
         */
        public pt.bratevex.alratro.model.data.cxa.Reembolso.Relations reembolso() {
            pt.bratevex.alratro.model.data.cxa.Reembolso c = new pt.bratevex.alratro.model.data.cxa.Reembolso();
            return c.new Relations(buildPath("reembolso"));
        }

    }

    /**
     * Blank instance used only as the outer object for the root Relations made by FK().
     */
    private static ReembolsoDet dummyObj = new ReembolsoDet();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<ReembolsoDet> getDataSet() {
        return ReembolsoDet.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<ReembolsoDet> getDataSetInstance() {
        // A new data set is created per call, bound to the alratro factory and the comma-joined
        // key names.
        return new HibernateDataSet(ReembolsoDet.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Case-insensitive and non-navigating; any other name returns null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("reembolso".equalsIgnoreCase(attributeName))
            return this.reembolso;
        return null;
    }

    /**
     * Independent ifs: exact names match case-insensitively, dotted prefixes case-sensitively, and
     * unknown names are ignored.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (pt.bratevex.alratro.model.data.cxa.ReembolsoDetId) attributeValue;
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReembolsoDetId();
            this.id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("reembolso".equalsIgnoreCase(attributeName))
            this.reembolso = (pt.bratevex.alratro.model.data.cxa.Reembolso) attributeValue;
        // Creates the linked Reembolso if it is missing and forwards the text after the first dot,
        // so "reembolso.estado" sets that bean's estado.
        if (attributeName != null && attributeName.startsWith("reembolso.")) {
            if (this.reembolso == null)
                this.reembolso = new pt.bratevex.alratro.model.data.cxa.Reembolso();
            this.reembolso.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock from ReembolsoDetId.Fields; every caller gets the same
        // mutable list.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            for (String field : ReembolsoDetId.Fields.values()) {
                pkFieldList.add(field);
            }
        }
        return pkFieldList;
    }

    /**
     * Comma-joined key names, e.g. [a, b] gives "a,b".
     */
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
        return ReembolsoDetFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return ReembolsoDet.getPKFieldList();
    }

    /**
     * True only when the key has more than one field name.
     */
    public boolean isCompositePK() {
        return (ReembolsoDet.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Renders the key as its parts in field order joined by ':'; a null id gives empty parts.
        if ("id".equals(attributeName)) {
            StringBuffer sb = new StringBuffer();
            for (String field : ReembolsoDetId.Fields.values()) {
                if (sb.length() > 0) sb.append(':');
                sb.append(getId() == null ? "" : getId().getAttributeAsString(field));
            }
            return sb.toString();
        }
        // attributeName must not be null here; dotted names go to the inherited path parser.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null gives "" and other values are trimmed.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private ReembolsoDetId id;
    private pt.bratevex.alratro.model.data.cxa.Reembolso reembolso;
    /**
     * Filled on the first call to getPKFieldList.
     */
    private static java.util.List<String> pkFieldList;

    public ReembolsoDet() {
    }

    public ReembolsoDet(ReembolsoDetId id) {
        this.id = id;
    }

    public ReembolsoDetId getId() {
        return this.id;
    }

    public ReembolsoDet setId(ReembolsoDetId id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cxa.Reembolso getReembolso() {
        return this.reembolso;
    }

    public ReembolsoDet setReembolso(pt.bratevex.alratro.model.data.cxa.Reembolso reembolso) {
        this.reembolso = reembolso;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // With no scalar fields the bracket section stays empty, so the output is the class name,
        // '@' and hashCode in hex followed by " []".
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(ReembolsoDet other) {
        // Because toString holds only the class name and hashCode, two beans compare equal only
        // when their hashCode values match. A null other throws NullPointerException.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Splits on ':' into ReembolsoDetId parts in field order. Too few parts throws
        // ArrayIndexOutOfBoundsException, and String.split drops trailing empty parts. The old id
        // survives any failure, because it is replaced only at the end.
        if ("id".equals(attributeName)) {
            ReembolsoDetId newID = new ReembolsoDetId();
            String[] values = attributeValue.split(":");
            int count = 0;
            for (String field : ReembolsoDetId.Fields.values()) {
                newID.setAttributeFromString(field, values[count]);
                count++;
            }
            this.id = newID;
        }
        if (attributeName != null && attributeName.startsWith("id.")) {
            if (this.id == null)
                this.id = new pt.bratevex.alratro.model.data.cxa.ReembolsoDetId();
            this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        // Creates the linked Reembolso if needed and forwards the remainder as text.
        if (attributeName != null && attributeName.startsWith("reembolso.")) {
            if (this.reembolso == null)
                this.reembolso = new pt.bratevex.alratro.model.data.cxa.Reembolso();
            this.reembolso.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("reembolso".equalsIgnoreCase(attributeName)) {
            if (attributeValue == null || "".equals(attributeValue))
                this.reembolso = null;
            else {
                this.reembolso = new pt.bratevex.alratro.model.data.cxa.Reembolso();
                // The text becomes the new Reembolso's "id", which Reembolso splits on ':' into
                // ReembolsoId parts; an empty or null value clears the link instead.
                this.reembolso.setAttributeFromString("id", attributeValue);
            }
        }
    }

    public Session getSession() {
        // Current session of the alratro factory; transactions are left to the caller.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static ReembolsoDet getProxy(Session session, pt.bratevex.alratro.model.data.cxa.ReembolsoDetId id) {
        if (id == null)
            return null;
        // load may hand back a proxy without querying, so a missing row only surfaces when the
        // proxy is first used.
        return (ReembolsoDet) session.load(ReembolsoDet.class, id);
    }

    public static ReembolsoDet getProxy(pt.bratevex.alratro.model.data.cxa.ReembolsoDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Begins a transaction only if none is active and commits only that one, leaving any outer
        // transaction open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReembolsoDet result = (ReembolsoDet) session.load(ReembolsoDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static ReembolsoDet getInstanceForSession(Session session, pt.bratevex.alratro.model.data.cxa.ReembolsoDetId id) {
        if (id == null)
            return null;
        // Returns null when no row has this key.
        return (ReembolsoDet) session.get(ReembolsoDet.class, id);
    }

    public static ReembolsoDet getInstance(pt.bratevex.alratro.model.data.cxa.ReembolsoDetId id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Same transaction handling as getProxy, but get returns null for a missing row.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        ReembolsoDet result = (ReembolsoDet) session.get(ReembolsoDet.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
