/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): persistent bean of MAILNET.CUSTOM_TARGET_LIST, on the data layer's data sets (a saved recipients filter of a target profile: its JSON configuration and the profile object's configuration) */
package pt.bratevex.mailnet.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

public class CustomTargetList extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<CustomTargetList> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "mailnet";

	public static class Fields {
		public final static String ID = "id";
		public final static String ACCOUNTID = "accountId";
		public final static String NAME = "name";
		public final static String PROFILEID = "profileId";
		public final static String PROFILECONFIGURATION = "profileConfiguration";
		public final static String CONFIGURATION = "configuration";
		public final static String CREATIONUSER = "creationUser";
		public final static String CREATIONDATE = "creationDate";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(ACCOUNTID);
			values.add(NAME);
			values.add(PROFILEID);
			values.add(PROFILECONFIGURATION);
			values.add(CONFIGURATION);
			values.add(CREATIONUSER);
			values.add(CREATIONDATE);
			return values;
		}
	}

	public static CustomTargetListFieldAttributes FieldAttributes = new CustomTargetListFieldAttributes();

	public CustomTargetListFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(CustomTargetList.this, path);
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String ACCOUNTID() {
			return buildPath(Fields.ACCOUNTID);
		}

		public String NAME() {
			return buildPath(Fields.NAME);
		}

		public String PROFILEID() {
			return buildPath(Fields.PROFILEID);
		}

		public String PROFILECONFIGURATION() {
			return buildPath(Fields.PROFILECONFIGURATION);
		}

		public String CONFIGURATION() {
			return buildPath(Fields.CONFIGURATION);
		}

		public String CREATIONUSER() {
			return buildPath(Fields.CREATIONUSER);
		}

		public String CREATIONDATE() {
			return buildPath(Fields.CREATIONDATE);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<CustomTargetList> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<CustomTargetList> getDataSetInstance() {
		return new HibernateDataSet<CustomTargetList>(CustomTargetList.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static CustomTargetList dummyObj = new CustomTargetList();

	private Long id;
	private Long accountId;
	private String name;
	private String profileId;
	private String profileConfiguration;
	private String configuration;
	private String creationUser;
	private java.util.Date creationDate;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.ACCOUNTID.equalsIgnoreCase(attributeName)) return accountId;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) return name;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) return profileId;
		if (Fields.PROFILECONFIGURATION.equalsIgnoreCase(attributeName)) return profileConfiguration;
		if (Fields.CONFIGURATION.equalsIgnoreCase(attributeName)) return configuration;
		if (Fields.CREATIONUSER.equalsIgnoreCase(attributeName)) return creationUser;
		if (Fields.CREATIONDATE.equalsIgnoreCase(attributeName)) return creationDate;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.ACCOUNTID.equalsIgnoreCase(attributeName)) accountId = (Long) attributeValue;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) name = (String) attributeValue;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) profileId = (String) attributeValue;
		if (Fields.PROFILECONFIGURATION.equalsIgnoreCase(attributeName)) profileConfiguration = (String) attributeValue;
		if (Fields.CONFIGURATION.equalsIgnoreCase(attributeName)) configuration = (String) attributeValue;
		if (Fields.CREATIONUSER.equalsIgnoreCase(attributeName)) creationUser = (String) attributeValue;
		if (Fields.CREATIONDATE.equalsIgnoreCase(attributeName)) creationDate = (java.util.Date) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (CustomTargetList.pkFieldList == null){
			CustomTargetList.pkFieldList = new ArrayList<String>();
			CustomTargetList.pkFieldList.add(Fields.ID);
		}
		return CustomTargetList.pkFieldList;
	}

	public static String getPKFieldListAsString(){
		StringBuffer sb = new StringBuffer();
		for (int i=0; i < getPKFieldList().size(); i++){
			if (i!=0) sb.append(",");
			sb.append(getPKFieldList().get(i));
		}
		return sb.toString();
	}

	public String getDescriptionField() {
		return CustomTargetListFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public CustomTargetList() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public CustomTargetList setId(Long id) {
		this.id = id;
		return this;
	}

	public Long getAccountId() {
		return this.accountId;
	}

	public CustomTargetList setAccountId(Long accountId) {
		this.accountId = accountId;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public CustomTargetList setName(String name) {
		this.name = name;
		return this;
	}

	public String getProfileId() {
		return this.profileId;
	}

	public CustomTargetList setProfileId(String profileId) {
		this.profileId = profileId;
		return this;
	}

	public String getProfileConfiguration() {
		return this.profileConfiguration;
	}

	public CustomTargetList setProfileConfiguration(String profileConfiguration) {
		this.profileConfiguration = profileConfiguration;
		return this;
	}

	public String getConfiguration() {
		return this.configuration;
	}

	public CustomTargetList setConfiguration(String configuration) {
		this.configuration = configuration;
		return this;
	}

	public String getCreationUser() {
		return this.creationUser;
	}

	public CustomTargetList setCreationUser(String creationUser) {
		this.creationUser = creationUser;
		return this;
	}

	public java.util.Date getCreationDate() {
		return this.creationDate;
	}

	public CustomTargetList setCreationDate(java.util.Date creationDate) {
		this.creationDate = creationDate;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.ACCOUNTID).append("='").append(getAccountId()).append("' ");
		str.append(Fields.NAME).append("='").append(getName()).append("' ");
		str.append(Fields.PROFILEID).append("='").append(getProfileId()).append("' ");
		str.append(Fields.PROFILECONFIGURATION).append("='").append(getProfileConfiguration()).append("' ");
		str.append(Fields.CONFIGURATION).append("='").append(getConfiguration()).append("' ");
		str.append(Fields.CREATIONUSER).append("='").append(getCreationUser()).append("' ");
		str.append(Fields.CREATIONDATE).append("='").append(getCreationDate()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.ACCOUNTID.equalsIgnoreCase(attributeName)) this.accountId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) this.name = value;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) this.profileId = value;
		if (Fields.PROFILECONFIGURATION.equalsIgnoreCase(attributeName)) this.profileConfiguration = value;
		if (Fields.CONFIGURATION.equalsIgnoreCase(attributeName)) this.configuration = value;
		if (Fields.CREATIONUSER.equalsIgnoreCase(attributeName)) this.creationUser = value;
		if (Fields.CREATIONDATE.equalsIgnoreCase(attributeName)) this.creationDate = value!=null && !"".equals(value) ? toDate(value) : null;
	}

	/** Text in the simple date format; other text throws IllegalArgumentException. */
	private static java.util.Date toDate(String value) {
		try {
			return pt.bratevex.utils.common.DateUtils.stringToSimpleDate(value);
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static CustomTargetList getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (CustomTargetList) session.get(CustomTargetList.class, id);
	}

	public static CustomTargetList getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		CustomTargetList obj = (CustomTargetList) session.get(CustomTargetList.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
