/*
 * Maps one row of the NetpaNotifications table in the alratro session factory onto a bean with
 * eleven attributes. It exposes those attributes through typed getters and chaining setters, and
 * also by attribute name for the dataset framework. Name-based access uses case-insensitive
 * if-chains: getAttributeNoGraphNavigation reads, setAttribute stores values that already have the
 * right type, and setAttributeFromString parses text into Long or Date. Queries start at
 * getDataSetInstance, which passes the session factory name, the single primary key "id" and the
 * shared FieldAttributes definitions to a HibernateDataSet. Relations, obtained through FK, builds
 * property paths for criteria, and getSession returns the current session of the same factory.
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
 * Bean with relations and attributes definitions for the table NetpaNotifications,
 * hibernate sessionFactory alratro.
 *
 **/
public class NetpaNotifications extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<NetpaNotifications>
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
         * Each constant equals the Java property name of its field, so getPKFieldList, toString
         * and callers that build criteria can use these constants instead of literal strings.
         */
        public static final String ACTIVE = "active";
        public static final String ALLOWCREDENTIALSUPDATE = "allowCredentialsUpdate";
        public static final String CREDENTIALSUPDATELINK = "credentialsUpdateLink";
        public static final String CREDENTIALSUPDATEMESSAGE = "credentialsUpdateMessage";
        public static final String DESCRIPTION = "description";
        public static final String ENDDATE = "endDate";
        public static final String GROUPID = "groupId";
        public static final String ID = "id";
        public static final String INITDATE = "initDate";
        public static final String PUBLICATIONTYPE = "publicationType";
        public static final String TITLE = "title";

        /**
         * Builds a new list on every call, in the same alphabetical order as the constants, so a
         * caller can change the returned list without affecting other callers.
         */
        public static java.util.List<String> values() {
            java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
            _fields.add(ACTIVE);
            _fields.add(ALLOWCREDENTIALSUPDATE);
            _fields.add(CREDENTIALSUPDATELINK);
            _fields.add(CREDENTIALSUPDATEMESSAGE);
            _fields.add(DESCRIPTION);
            _fields.add(ENDDATE);
            _fields.add(GROUPID);
            _fields.add(ID);
            _fields.add(INITDATE);
            _fields.add(PUBLICATIONTYPE);
            _fields.add(TITLE);
            return _fields;
        }
    }

    /**
     * One definitions object is shared by every bean of this class and by every dataset that
     * getDataSetInstance creates.
     */
    public static NetpaNotificationsFieldAttributes FieldAttributes = new NetpaNotificationsFieldAttributes();

    /**
     * Ignores the instance and returns the shared static definitions, so all beans report the same
     * attribute metadata.
     */
    @Override
    public NetpaNotificationsFieldAttributes getDefinitions() {
        return NetpaNotifications.FieldAttributes;
    }

    /***************************************
     * Relations between this table and others as well as this table attributes,
     * used when building criteria paths (e.g. "individuo.nome").
     **/
    public class Relations extends AbstractRelations {

        /**
         * Relations is an inner class, so it needs an enclosing bean, and that bean is passed to
         * the superclass together with the path prefix.
         */
        public Relations(String currentPath) {
            super(NetpaNotifications.this, currentPath);
        }

        /**
         * Each accessor passes its attribute name to buildPath, which combines it with the path
         * given to the constructor.
         */
        public String ACTIVE() {
            return buildPath("active");
        }

        public String ALLOWCREDENTIALSUPDATE() {
            return buildPath("allowCredentialsUpdate");
        }

        public String CREDENTIALSUPDATELINK() {
            return buildPath("credentialsUpdateLink");
        }

        public String CREDENTIALSUPDATEMESSAGE() {
            return buildPath("credentialsUpdateMessage");
        }

        public String DESCRIPTION() {
            return buildPath("description");
        }

        public String ENDDATE() {
            return buildPath("endDate");
        }

        public String GROUPID() {
            return buildPath("groupId");
        }

        public String ID() {
            return buildPath("id");
        }

        public String INITDATE() {
            return buildPath("initDate");
        }

        public String PUBLICATIONTYPE() {
            return buildPath("publicationType");
        }

        public String TITLE() {
            return buildPath("title");
        }

    }

    /**
     * Exists only to serve as the enclosing instance that FK needs in order to create a Relations;
     * its fields are never set here.
     */
    private static NetpaNotifications dummyObj = new NetpaNotifications();

    /***************************************
     * Instantiate an Object Relations of this class for building relations criteria.
     **/
    public static Relations FK() {
        // A null path makes these relations start at this table rather than below another entity.
        return dummyObj.new Relations(null);
    }

    /**
     * Returns a new dataset on each call, the same as the static factory, so no dataset state is
     * kept on the bean.
     */
    public IDataSet<NetpaNotifications> getDataSet() {
        return NetpaNotifications.getDataSetInstance();
    }

    /***************************************
     * Obtain an instance of HibernateDataSet for this table.
     **/
    public static IDataSet<NetpaNotifications> getDataSetInstance() {
        // The key string is "id", because getPKFieldList holds only that one name.
        return new HibernateDataSet(NetpaNotifications.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
    }

    /**
     * Names are compared ignoring case, so "ENDDATE" reads endDate, while an unknown name returns
     * null just as an unset field does.
     */
    protected Object getAttributeNoGraphNavigation(String attributeName) {
        if ("active".equalsIgnoreCase(attributeName))
            return this.active;
        if ("allowCredentialsUpdate".equalsIgnoreCase(attributeName))
            return this.allowCredentialsUpdate;
        if ("credentialsUpdateLink".equalsIgnoreCase(attributeName))
            return this.credentialsUpdateLink;
        if ("credentialsUpdateMessage".equalsIgnoreCase(attributeName))
            return this.credentialsUpdateMessage;
        if ("description".equalsIgnoreCase(attributeName))
            return this.description;
        if ("endDate".equalsIgnoreCase(attributeName))
            return this.endDate;
        if ("groupId".equalsIgnoreCase(attributeName))
            return this.groupId;
        if ("id".equalsIgnoreCase(attributeName))
            return this.id;
        if ("initDate".equalsIgnoreCase(attributeName))
            return this.initDate;
        if ("publicationType".equalsIgnoreCase(attributeName))
            return this.publicationType;
        if ("title".equalsIgnoreCase(attributeName))
            return this.title;
        // Reached only when no attribute name matched.
        return null;
    }

    /**
     * The value is cast to the field's declared type, so a mismatch such as an Integer for "id"
     * throws ClassCastException, and an unknown name changes nothing.
     */
    public void setAttribute(String attributeName, Object attributeValue) {
        if ("active".equalsIgnoreCase(attributeName))
            this.active = (String) attributeValue;
        if ("allowCredentialsUpdate".equalsIgnoreCase(attributeName))
            this.allowCredentialsUpdate = (String) attributeValue;
        if ("credentialsUpdateLink".equalsIgnoreCase(attributeName))
            this.credentialsUpdateLink = (String) attributeValue;
        if ("credentialsUpdateMessage".equalsIgnoreCase(attributeName))
            this.credentialsUpdateMessage = (String) attributeValue;
        if ("description".equalsIgnoreCase(attributeName))
            this.description = (String) attributeValue;
        if ("endDate".equalsIgnoreCase(attributeName))
            this.endDate = (java.util.Date) attributeValue;
        if ("groupId".equalsIgnoreCase(attributeName))
            this.groupId = (String) attributeValue;
        // The id must arrive as a Long; use setAttributeFromString to parse text.
        if ("id".equalsIgnoreCase(attributeName))
            this.id = (Long) attributeValue;
        if ("initDate".equalsIgnoreCase(attributeName))
            this.initDate = (java.util.Date) attributeValue;
        if ("publicationType".equalsIgnoreCase(attributeName))
            this.publicationType = (String) attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = (String) attributeValue;
    }

    /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
        // The synchronized method builds the list once, on first use, and every later call returns
        // that same list, which is also used by getPKFieldListAsString and isCompositePK.
        if (pkFieldList == null) {
            pkFieldList = new java.util.ArrayList<String>();
            pkFieldList.add(Fields.ID);
        }
        return pkFieldList;
    }

    /**
     * Joins the key names with commas and no spaces, so with the single key "id" the result is
     * "id", and with two keys it would be "a,b".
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
        // Returns whatever the attributes class gives, which is null there.
        return NetpaNotificationsFieldAttributes.getDescriptionField();
    }

    public java.util.List<String> getPKFields() {
        return NetpaNotifications.getPKFieldList();
    }

    public boolean isCompositePK() {
        // The list holds one name, so this returns false.
        return (NetpaNotifications.getPKFieldList().size() > 1);
    }

    public String getAttributeAsString(String attributeName) {
        // A dotted name such as "x.y" goes to the inherited path parser instead of the if-chains;
        // a null name throws NullPointerException here.
        if (attributeName.contains(".")) {
            return getAttributeAsStringParseBeanPath(attributeName);
        }
        Object value = getAttribute(attributeName);
        // A missing value becomes the empty string, so a caller cannot tell null apart from a
        // blank value.
        if (value == null)
            return "";
        // Surrounding whitespace is removed, so a stored "  Aviso " is returned as "Aviso".
        return value.toString().trim();
    }

    private String active;
    private String allowCredentialsUpdate;
    private String credentialsUpdateLink;
    private String credentialsUpdateMessage;
    private String description;
    private java.util.Date endDate;
    private String groupId;
    /**
     * The only primary key field, typed Long to match setAttribute and setAttributeFromString.
     */
    private Long id;
    private java.util.Date initDate;
    private String publicationType;
    private String title;
    /**
     * Holds the primary key names once getPKFieldList creates it; it is null until then.
     */
    private static java.util.List<String> pkFieldList;

    public NetpaNotifications() {
    }

    public String getActive() {
        return this.active;
    }

    public NetpaNotifications setActive(String active) {
        this.active = active;
        return this;
    }

    public String getAllowCredentialsUpdate() {
        return this.allowCredentialsUpdate;
    }

    public NetpaNotifications setAllowCredentialsUpdate(String allowCredentialsUpdate) {
        this.allowCredentialsUpdate = allowCredentialsUpdate;
        return this;
    }

    public String getCredentialsUpdateLink() {
        return this.credentialsUpdateLink;
    }

    public NetpaNotifications setCredentialsUpdateLink(String credentialsUpdateLink) {
        this.credentialsUpdateLink = credentialsUpdateLink;
        return this;
    }

    public String getCredentialsUpdateMessage() {
        return this.credentialsUpdateMessage;
    }

    public NetpaNotifications setCredentialsUpdateMessage(String credentialsUpdateMessage) {
        this.credentialsUpdateMessage = credentialsUpdateMessage;
        return this;
    }

    public String getDescription() {
        return this.description;
    }

    public NetpaNotifications setDescription(String description) {
        this.description = description;
        return this;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public NetpaNotifications setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public NetpaNotifications setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public Long getId() {
        return this.id;
    }

    public NetpaNotifications setId(Long id) {
        this.id = id;
        return this;
    }

    public java.util.Date getInitDate() {
        return this.initDate;
    }

    public NetpaNotifications setInitDate(java.util.Date initDate) {
        this.initDate = initDate;
        return this;
    }

    public String getPublicationType() {
        return this.publicationType;
    }

    public NetpaNotifications setPublicationType(String publicationType) {
        this.publicationType = publicationType;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public NetpaNotifications setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The text starts with the class name, "@" and the hexadecimal hashCode, then lists every
        // field as name='value', where null fields appear as 'null'.
        buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
        buffer.append(Fields.ACTIVE).append("='").append(getActive()).append("' ");
        buffer.append(Fields.ALLOWCREDENTIALSUPDATE).append("='").append(getAllowCredentialsUpdate()).append("' ");
        buffer.append(Fields.CREDENTIALSUPDATELINK).append("='").append(getCredentialsUpdateLink()).append("' ");
        buffer.append(Fields.CREDENTIALSUPDATEMESSAGE).append("='").append(getCredentialsUpdateMessage()).append("' ");
        buffer.append(Fields.DESCRIPTION).append("='").append(getDescription()).append("' ");
        buffer.append(Fields.ENDDATE).append("='").append(getEndDate()).append("' ");
        buffer.append(Fields.GROUPID).append("='").append(getGroupId()).append("' ");
        buffer.append(Fields.ID).append("='").append(getId()).append("' ");
        buffer.append(Fields.INITDATE).append("='").append(getInitDate()).append("' ");
        buffer.append(Fields.PUBLICATIONTYPE).append("='").append(getPublicationType()).append("' ");
        buffer.append(Fields.TITLE).append("='").append(getTitle()).append("' ");
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), so collections and callers typed as Object
     * never reach it. It compares the whole toString output, including the hashCode part, and
     * throws NullPointerException when other is null.
     */
    public boolean equals(NetpaNotifications other) {
        return toString().equals(other.toString());
    }

    /**
     * Like setAttribute, names match ignoring case and unknown names are ignored. Null or ""
     * clears a non-text field, while text fields keep the value exactly as given, including "".
     */
    public void setAttributeFromString(String attributeName, String attributeValue) {
        if ("active".equalsIgnoreCase(attributeName))
            this.active = attributeValue;
        if ("allowCredentialsUpdate".equalsIgnoreCase(attributeName))
            this.allowCredentialsUpdate = attributeValue;
        if ("credentialsUpdateLink".equalsIgnoreCase(attributeName))
            this.credentialsUpdateLink = attributeValue;
        if ("credentialsUpdateMessage".equalsIgnoreCase(attributeName))
            this.credentialsUpdateMessage = attributeValue;
        if ("description".equalsIgnoreCase(attributeName))
            this.description = attributeValue;
        if ("endDate".equalsIgnoreCase(attributeName))
            this.endDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("groupId".equalsIgnoreCase(attributeName))
            this.groupId = attributeValue;
        // The empty check runs before trim, so "42 " becomes 42L, but "  " trims to "" and
        // Long.valueOf then throws NumberFormatException, as it does for "abc".
        if ("id".equalsIgnoreCase(attributeName))
            this.id = attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue.trim());
        if ("initDate".equalsIgnoreCase(attributeName))
            this.initDate = attributeValue == null || "".equals(attributeValue) ? null : pt.bratevex.alratro.model.data.AttributeParser.toDate(attributeValue);
        if ("publicationType".equalsIgnoreCase(attributeName))
            this.publicationType = attributeValue;
        if ("title".equalsIgnoreCase(attributeName))
            this.title = attributeValue;
    }

    public Session getSession() {
        // getCurrentSession returns the session bound to the factory's current context instead of
        // opening a new one, so the factory must have a current-session context configured.
        return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
    }

}
