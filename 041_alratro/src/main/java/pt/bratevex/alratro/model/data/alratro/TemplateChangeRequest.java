/*
 * Maps a change-request row, keyed by a Long id, to a Hibernate bean of the alratro session
 * factory. The row holds a timestamp, status text, a log, a username, a Blob and a link to one
 * TemplateDocDigital. The link is kept twice, as the object templateDocDigital and as the string
 * templateDocDigitalProxyFromId, and only setTemplateDocDigitalProxyFromId updates both. Values
 * come in by typed setters, by setAttribute with objects or by setAttributeFromString with text,
 * and names with a "templateDocDigital." prefix are forwarded to the linked bean. Static getProxy
 * and getInstance load rows through the current session, opening and committing a transaction only
 * when none is active.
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
 * Bean with relations and attributes definitions for the table TemplateChangeRequest,
 * hibernate sessionFactory alratro.
 *
 **/
public class TemplateChangeRequest extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<TemplateChangeRequest>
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
        public static final String REQUESTDATE = "requestDate";
        public static final String STATUS = "status";
        public static final String STATUSLOG = "statusLog";
        public static final String TEMPLATEDOCDIGITALPROXYFROMID = "templateDocDigitalProxyFromId";
        public static final String TEMPLATEFILE = "templateFile";
        public static final String USERNAME = "username";
        public static final String TEMPLATEDOCDIGITAL = "templateDocDigital";

        /**
         * Lists the seven scalar names and leaves out the relation name TEMPLATEDOCDIGITAL,
         * matching what toString prints.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ID);
            _fields.add(REQUESTDATE);
            _fields.add(STATUS);
            _fields.add(STATUSLOG);
            _fields.add(TEMPLATEDOCDIGITALPROXYFROMID);
            _fields.add(TEMPLATEFILE);
            _fields.add(USERNAME);
            return _fields;
        }
    }

    public static TemplateChangeRequestFieldAttributes FieldAttributes = new TemplateChangeRequestFieldAttributes();

    @Override
    public TemplateChangeRequestFieldAttributes getDefinitions() {
        return TemplateChangeRequest.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        public Relations(String currentPath) {
            super(TemplateChangeRequest.this, currentPath);
        }

        /**
         * Chains into the linked table: a throwaway TemplateDocDigital hosts a Relations whose
         * path starts from buildPath("templateDocDigital").
         * FK().templateDocDigital().TEMPLATEKEY() therefore extends this path with that column.
         */
        public pt.bratevex.alratro.model.data.alratro.TemplateDocDigital.Relations templateDocDigital() {
            pt.bratevex.alratro.model.data.alratro.TemplateDocDigital c = new pt.bratevex.alratro.model.data.alratro.TemplateDocDigital();
            return c.new Relations(buildPath("templateDocDigital"));
        }

        public String ID() {
            return buildPath("id");
        }

        public String REQUESTDATE() {
            return buildPath("requestDate");
        }

        public String STATUS() {
            return buildPath("status");
        }

        public String STATUSLOG() {
            return buildPath("statusLog");
        }

        public String TEMPLATEDOCDIGITALPROXYFROMID() {
            return buildPath("templateDocDigitalProxyFromId");
        }

        public String TEMPLATEFILE() {
            return buildPath("templateFile");
        }

        public String USERNAME() {
            return buildPath("username");
        }

    }

    private static TemplateChangeRequest dummyObj = new TemplateChangeRequest();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // Relations is an inner class, so the static throwaway instance serves as its enclosing
        // object. Null is passed as the current path.
        return dummyObj.new Relations(null);
    }

    public IDataSet<TemplateChangeRequest> getDataSet() {
        return TemplateChangeRequest.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<TemplateChangeRequest> getDataSetInstance() {
        // Creates a new data set on each call, with key string "id" and the static attribute
        // definitions.
        return new HibernateDataSet(TemplateChangeRequest.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Compares the name case-insensitively with each attribute in turn and returns the first
     * match. Unknown names, including dotted paths, yield null.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("requestDate".equalsIgnoreCase(attributeName))
            return this.requestDate;
        if ("status".equalsIgnoreCase(attributeName))
            return this.status;
        if ("statusLog".equalsIgnoreCase(attributeName))
            return this.statusLog;
        if ("templateDocDigital".equalsIgnoreCase(attributeName))
            return this.templateDocDigital;
        if ("templateDocDigitalProxyFromId".equalsIgnoreCase(attributeName))
            return this.templateDocDigitalProxyFromId;
        if ("templateFile".equalsIgnoreCase(attributeName))
            return this.templateFile;
        if ("username".equalsIgnoreCase(attributeName))
            return this.username;
        return null;
    }

    public void setAttribute(String attributeName, Object attributeValue) {
        // Every check below is independent, with no else, so each name is tested against all
        // branches. A name that matches none is silently ignored, and a value of the wrong type
        // throws ClassCastException at its cast.
        if ("templateDocDigital".equalsIgnoreCase(attributeName))
            this.templateDocDigital = (pt.bratevex.alratro.model.data.alratro.TemplateDocDigital) attributeValue;
        // This prefix test is case-sensitive, unlike the equalsIgnoreCase checks. The linked bean
        // is created on demand and the rest of the name after the first dot is forwarded. So
        // "templateDocDigital.templateKey" sets templateKey, and "templateDocDigital.a.b" passes
        // "a.b".
        if (attributeName != null && attributeName.startsWith("templateDocDigital.")) {
            if (this.templateDocDigital == null)
                this.templateDocDigital = new pt.bratevex.alratro.model.data.alratro.TemplateDocDigital();
            this.templateDocDigital.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("requestDate".equalsIgnoreCase(attributeName))
            this.requestDate = (java.sql.Timestamp) attributeValue;
        if ("status".equalsIgnoreCase(attributeName))
            this.status = (String) attributeValue;
        if ("statusLog".equalsIgnoreCase(attributeName))
            this.statusLog = (String) attributeValue;
        if ("templateDocDigitalProxyFromId".equalsIgnoreCase(attributeName))
            this.templateDocDigitalProxyFromId = (String) attributeValue;
        if ("templateFile".equalsIgnoreCase(attributeName))
            this.templateFile = (java.sql.Blob) attributeValue;
        if ("username".equalsIgnoreCase(attributeName))
            this.username = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The list is built lazily, only once, under the class lock, and the same mutable list is
        // returned every time.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    public static String getPKFieldListAsString() {
        StringBuffer result = new StringBuffer();
        // Comma-joins the key names; with the single key this gives "id".
        for (int i = 0; i < getPKFieldList().size(); i++) {
            if (i != 0)
                result.append(",");
            result.append(getPKFieldList().get(i));
        }
        return result.toString();
    }

    public String getDescriptionField() {
        return TemplateChangeRequestFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return TemplateChangeRequest.getPKFieldList();
    }

    public boolean isCompositePK() {
        return (TemplateChangeRequest.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // Dotted paths such as "templateDocDigital.templateKey" go to the inherited parser. Plain
        // names give "" for null and trimmed toString text otherwise. A null name throws
        // NullPointerException.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        if (value == null)
            return "";
        return value.toString().trim();
    }

    private Long id;
    private java.sql.Timestamp requestDate;
    private String status;
    private String statusLog;
    /**
     * The linked object. It may be a bare TemplateDocDigital carrying only its code when built
     * from a string by setTemplateDocDigitalProxyFromId or setAttributeFromString.
     */
    private pt.bratevex.alratro.model.data.alratro.TemplateDocDigital templateDocDigital;
    /**
     * Code of the linked row as text. setTemplateDocDigitalProxyFromId keeps it in step with
     * templateDocDigital, while the other paths set only one of the two.
     */
    private String templateDocDigitalProxyFromId;
    private java.sql.Blob templateFile;
    private String username;
    private static java.util.List<String> pkFieldList;

    public TemplateChangeRequest() {
    }

    public TemplateChangeRequest(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public TemplateChangeRequest setId(Long id) {
        this.id = id;
        return this;
    }

    public java.sql.Timestamp getRequestDate() {
        return this.requestDate;
    }

    public TemplateChangeRequest setRequestDate(java.sql.Timestamp requestDate) {
        this.requestDate = requestDate;
        return this;
    }

    public String getStatus() {
        return this.status;
    }

    public TemplateChangeRequest setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatusLog() {
        return this.statusLog;
    }

    public TemplateChangeRequest setStatusLog(String statusLog) {
        this.statusLog = statusLog;
        return this;
    }

    public pt.bratevex.alratro.model.data.alratro.TemplateDocDigital getTemplateDocDigital() {
        return this.templateDocDigital;
    }

    public TemplateChangeRequest setTemplateDocDigital(pt.bratevex.alratro.model.data.alratro.TemplateDocDigital templateDocDigital) {
        this.templateDocDigital = templateDocDigital;
        return this;
    }

    public String getTemplateDocDigitalProxyFromId() {
        return this.templateDocDigitalProxyFromId;
    }

    public TemplateChangeRequest setTemplateDocDigitalProxyFromId(String templateDocDigitalProxyFromId) {
        this.templateDocDigitalProxyFromId = templateDocDigitalProxyFromId;
        // Replaces the linked object too: null clears it, and otherwise a new TemplateDocDigital
        // holding only this code, e.g. "ABC", is attached, discarding any earlier one. Calling
        // setTemplateDocDigital afterwards overrides that object but leaves this string unchanged.
        this.templateDocDigital = templateDocDigitalProxyFromId == null ? null : new pt.bratevex.alratro.model.data.alratro.TemplateDocDigital(templateDocDigitalProxyFromId);
        return this;
    }

    public java.sql.Blob getTemplateFile() {
        return this.templateFile;
    }

    public TemplateChangeRequest setTemplateFile(java.sql.Blob templateFile) {
        this.templateFile = templateFile;
        return this;
    }

    public String getUsername() {
        return this.username;
    }

    public TemplateChangeRequest setUsername(String username) {
        this.username = username;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // Prints the class name, hex hashCode and the seven listed fields. The linked object is
        // not printed, and the Blob appears through its own toString.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.REQUESTDATE).append("='").append(getRequestDate()).append("' ");
        buffer.append(Fields.STATUS).append("='").append(getStatus()).append("' ");
        buffer.append(Fields.STATUSLOG).append("='").append(getStatusLog()).append("' ");
        buffer.append(Fields.TEMPLATEDOCDIGITALPROXYFROMID).append("='").append(getTemplateDocDigitalProxyFromId()).append("' ");
        buffer.append(Fields.TEMPLATEFILE).append("='").append(getTemplateFile()).append("' ");
        buffer.append(Fields.USERNAME).append("='").append(getUsername()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    public boolean equals(TemplateChangeRequest other) {
        // Equal when the toString texts match, so the result depends on hashCode as well as the
        // printed fields. A null argument throws NullPointerException. Because of the parameter
        // type, this method is used only for a static TemplateChangeRequest argument.
        return toString().equals(other.toString());
    }

    public void setAttributeFromString(String attributeName, String attributeValue) {
        // Forwards prefixed names to the linked bean's text setter, creating the bean first if it
        // is absent. Only the part after the first dot is passed on.
        if (attributeName != null && attributeName.startsWith("templateDocDigital.")) {
            if (this.templateDocDigital == null)
                this.templateDocDigital = new pt.bratevex.alratro.model.data.alratro.TemplateDocDigital();
            this.templateDocDigital.setAttributeFromString(attributeName.split("\\.", 2)[1], attributeValue);
        }
        if ("templateDocDigital".equalsIgnoreCase(attributeName)) {
            // A non-empty value is taken as the code of the linked row and put on a fresh
            // TemplateDocDigital; null or "" unlinks. templateDocDigitalProxyFromId is not touched
            // here.
            if (attributeValue == null || "".equals(attributeValue))
                this.templateDocDigital = null;
            else {
                this.templateDocDigital = new pt.bratevex.alratro.model.data.alratro.TemplateDocDigital();
                this.templateDocDigital.setAttributeFromString("codeTemplateDocDigital", attributeValue);
            }
        }
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("requestDate".equalsIgnoreCase(attributeName))
            this.requestDate = attributeValue == null || "".equals(attributeValue) ? null : new java.sql.Timestamp(pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue).getTime());
        if ("status".equalsIgnoreCase(attributeName))
            this.status = attributeValue;
        if ("statusLog".equalsIgnoreCase(attributeName))
            this.statusLog = attributeValue;
        if ("templateDocDigitalProxyFromId".equalsIgnoreCase(attributeName))
            this.templateDocDigitalProxyFromId = attributeValue;
        // There is no branch for templateFile, so a Blob cannot be set from text and that name is
        // ignored here.
        if ("username".equalsIgnoreCase(attributeName))
            this.username = attributeValue;
    }

    public Session getSession() {
        // Returns the alratro factory's current session; no transaction is started here.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

    public static TemplateChangeRequest getProxy(Session session, Long id) {
        // A null id returns null without reaching Hibernate. Session.load may return an
        // uninitialized proxy without querying the row, so a missing id surfaces only when the
        // proxy is accessed.
        if (id == null)
            return null;
        return (TemplateChangeRequest) session.load(TemplateChangeRequest.class, id);
    }

    public static TemplateChangeRequest getProxy(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Remembers whether a transaction was already running. Only a transaction begun here is
        // committed, and an outer caller's transaction is left open.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TemplateChangeRequest result = (TemplateChangeRequest) session.load(TemplateChangeRequest.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

    public static TemplateChangeRequest getInstanceForSession(Session session, Long id) {
        if (id == null)
            return null;
        // Session.get looks the row up right away and returns null when no row has this id.
        return (TemplateChangeRequest) session.get(TemplateChangeRequest.class, id);
    }

    public static TemplateChangeRequest getInstance(Long id) {
        if (id == null)
            return null;
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        // Follows the same steps as getProxy(Long), beginning a transaction only if none is active
        // and committing only one begun here. It uses get, so a missing row gives null.
        boolean activeTransaction = session.getTransaction().isActive();
        if (!activeTransaction) {
            session.beginTransaction();
        }
        TemplateChangeRequest result = (TemplateChangeRequest) session.get(TemplateChangeRequest.class, id);
        if (!activeTransaction) {
            session.getTransaction().commit();
        }
        return result;
    }

}
