/*
 * Maps the PedidoAnulaInscUc table of the "alratro" Hibernate factory: a single Long id key, a
 * workflowInstanceId and a reference to an Inscri. Attribute access by name matches names ignoring
 * case, and in the setters names beginning with "inscri." are forwarded to the referenced Inscri,
 * which is created on demand. Static helpers fetch rows through the current session, opening and
 * committing a transaction themselves only when none is active. Relations builds criteria paths
 * that can continue into Inscri.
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
 * Bean with relations and attributes definitions for the table PedidoAnulaInscUc,
 * hibernate sessionFactory alratro.
 *
 **/
public class PedidoAnulaInscUc extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<PedidoAnulaInscUc>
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
        public static final String WORKFLOWINSTANCEID = "workflowInstanceId";
        public static final String INSCRI = "inscri";

        /**
         * Returns a new list of id and workflowInstanceId; INSCRI is not part of it.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(WORKFLOWINSTANCEID);
            return _fields;
        }
    }

    public static PedidoAnulaInscUcFieldAttributes FieldAttributes = new PedidoAnulaInscUcFieldAttributes();

    @Override
    public PedidoAnulaInscUcFieldAttributes getDefinitions() {
        return PedidoAnulaInscUc.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(PedidoAnulaInscUc.this, currentPath);
        }

        /**
         * A fresh Inscri hosts the nested Relations, whose path continues from "inscri" under this
         * one, letting criteria walk into the referenced table.
         */
        public pt.bratevex.alratro.model.data.cse.Inscri.Relations inscri() {
            pt.bratevex.alratro.model.data.cse.Inscri c = new pt.bratevex.alratro.model.data.cse.Inscri();
            return c.new Relations(buildPath("inscri"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String WORKFLOWINSTANCEID() {
            return buildPath("workflowInstanceId");
        }

    }

    /**
     * Shared outer object that FK() uses to create Relations, since an inner class needs an
     * enclosing instance.
     */
    private static PedidoAnulaInscUc dummyObj = new PedidoAnulaInscUc();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        return dummyObj.new Relations(null);
    }

    public IDataSet<PedidoAnulaInscUc> getDataSet() {
        return PedidoAnulaInscUc.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<PedidoAnulaInscUc> getDataSetInstance() {
        // Creates a new HibernateDataSet on each call; the key string passed is "id", from
        // getPKFieldListAsString.
        return new HibernateDataSet(PedidoAnulaInscUc.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    protected Object getAttributeNoGraphNavigation(String attributeName) {
        // Names match ignoring case; "inscri" returns the referenced object itself, and unknown
        // names give null.
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("inscri".equalsIgnoreCase(attributeName))
            return this.inscri;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            return this.workflowInstanceId;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // The checks run one after another without else, but only one of them can match; a plain
        // "inscri" replaces the reference with the given value, which must be an Inscri or null.
        if ("inscri".equalsIgnoreCase(attributeName))
            this.inscri = (pt.bratevex.alratro.model.data.cse.Inscri) attributeValue;
        // For "inscri.x", a missing Inscri is created first and the text after the first dot is
        // passed on, so "inscri.a.b" sets "a.b" on it; this prefix test is case-sensitive, unlike
        // the plain names.
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = (Long) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // Built once under the class lock with the single key field id, and the same list is
        // returned to every caller.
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
        return PedidoAnulaInscUcFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return PedidoAnulaInscUc.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (PedidoAnulaInscUc.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name like "inscri.id" is resolved by the inherited path parser rather than the
        // direct lookup.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // Null becomes "" and other values are trimmed, so this branch never returns null.
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private pt.bratevex.alratro.model.data.cse.Inscri inscri;
    private Long workflowInstanceId;
    private static java.util.List<String> pkFieldList;

    public PedidoAnulaInscUc() {
    }

    public PedidoAnulaInscUc(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public PedidoAnulaInscUc setId(Long id) {
        this.id = id;
        return this;
    }

    public pt.bratevex.alratro.model.data.cse.Inscri getInscri() {
        return this.inscri;
    }

    public PedidoAnulaInscUc setInscri(pt.bratevex.alratro.model.data.cse.Inscri inscri) {
        this.inscri = inscri;
        return this;
    }

    public Long getWorkflowInstanceId() {
        return this.workflowInstanceId;
    }

    public PedidoAnulaInscUc setWorkflowInstanceId(Long workflowInstanceId) {
        this.workflowInstanceId = workflowInstanceId;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints id and workflowInstanceId only; the inscri reference is not read here.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.WORKFLOWINSTANCEID).append("='").append(getWorkflowInstanceId()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(PedidoAnulaInscUc other) {
        // Compares the toString forms, which include the hash as well as id and
        // workflowInstanceId.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // A dotted "inscri." name creates the Inscri if needed and forwards the rest of the name
        // with the raw text, e.g. "inscri.id" with "9" calls setAttributeFromString("id", "9") on
        // it.
        if (attributeName != null && attributeName.startsWith("inscri.")) {
            if (this.inscri == null)
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
            this.inscri.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("inscri".equalsIgnoreCase(attributeName)) {
            // Null or "" drops the reference; any other text builds a new Inscri whose id is
            // parsed from it, replacing any existing Inscri together with its other values.
            if (attributeValue == null || "".equals(attributeValue))
                this.inscri = null;
            else {
                this.inscri = new pt.bratevex.alratro.model.data.cse.Inscri();
                this.inscri.setAttributeFromString("id", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("workflowInstanceId".equalsIgnoreCase(attributeName))
            this.workflowInstanceId = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
    }

    public Session getSession() {
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    /**
     * Returns null for a null id without touching the session; otherwise Session.load may hand
     * back an uninitialized proxy that reaches the database only when used.
     */
    public static PedidoAnulaInscUc getProxy(Session session, Long id) {
        if (id == null)
            return null;
        return (PedidoAnulaInscUc) session.load(PedidoAnulaInscUc.class, id);
    }

    public static PedidoAnulaInscUc getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Records whether the caller already had a transaction, so this method begins and commits
        // only a transaction it started itself and leaves the caller's open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoAnulaInscUc result = (PedidoAnulaInscUc) session.load(PedidoAnulaInscUc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static PedidoAnulaInscUc getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Unlike getProxy, Session.get reads the row if it is needed and returns null when no row
        // has this id.
        return (PedidoAnulaInscUc) session.get(PedidoAnulaInscUc.class, id);
    }

    public static PedidoAnulaInscUc getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Uses the same transaction handling as getProxy(Long): begin and commit only when none
        // was active.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        PedidoAnulaInscUc result = (PedidoAnulaInscUc) session.get(PedidoAnulaInscUc.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
