/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): persistent bean of MAILNET.MAILING_LIST, on the data layer's data sets (a message and its recipients) */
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

public class MailingList extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MailingList> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "mailnet";

	public static class Fields {
		public final static String ID = "id";
		public final static String NAME = "name";
		public final static String SUBJECT = "subject";
		public final static String MAILBODY = "mailBody";
		public final static String PROFILEID = "profileId";
		public final static String TARGETID = "targetId";
		public final static String RECIPIENTS = "recipients";
		public final static String CUSTOMRECIPIENTS = "customRecipients";
		public final static String EMAILOPTION = "emailOption";
		public final static String SENDTYPE = "sendType";
		public final static String TYPE = "type";
		public final static String SENDDATE = "sendDate";
		public final static String TOTALRECIPIENTS = "totalRecipients";
		public final static String TOTALEMPTYEMAIL = "totalEmptyEmail";
		public final static String TOTALINVALIDEMAIL = "totalInvalidEmail";
		public final static String TOTALSENDEMAIL = "totalSendEmail";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(NAME);
			values.add(SUBJECT);
			values.add(MAILBODY);
			values.add(PROFILEID);
			values.add(TARGETID);
			values.add(RECIPIENTS);
			values.add(CUSTOMRECIPIENTS);
			values.add(EMAILOPTION);
			values.add(SENDTYPE);
			values.add(TYPE);
			values.add(SENDDATE);
			values.add(TOTALRECIPIENTS);
			values.add(TOTALEMPTYEMAIL);
			values.add(TOTALINVALIDEMAIL);
			values.add(TOTALSENDEMAIL);
			return values;
		}
	}

	public static MailingListFieldAttributes FieldAttributes = new MailingListFieldAttributes();

	public MailingListFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MailingList.this, path);
		}

		public Account.Relations account() {
			Account c = new Account();
			return c.new Relations(buildPath("account"));
		}

		public CustomTargetList.Relations customTargetList() {
			CustomTargetList c = new CustomTargetList();
			return c.new Relations(buildPath("customTargetList"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String NAME() {
			return buildPath(Fields.NAME);
		}

		public String SUBJECT() {
			return buildPath(Fields.SUBJECT);
		}

		public String MAILBODY() {
			return buildPath(Fields.MAILBODY);
		}

		public String PROFILEID() {
			return buildPath(Fields.PROFILEID);
		}

		public String TARGETID() {
			return buildPath(Fields.TARGETID);
		}

		public String RECIPIENTS() {
			return buildPath(Fields.RECIPIENTS);
		}

		public String CUSTOMRECIPIENTS() {
			return buildPath(Fields.CUSTOMRECIPIENTS);
		}

		public String EMAILOPTION() {
			return buildPath(Fields.EMAILOPTION);
		}

		public String SENDTYPE() {
			return buildPath(Fields.SENDTYPE);
		}

		public String TYPE() {
			return buildPath(Fields.TYPE);
		}

		public String SENDDATE() {
			return buildPath(Fields.SENDDATE);
		}

		public String TOTALRECIPIENTS() {
			return buildPath(Fields.TOTALRECIPIENTS);
		}

		public String TOTALEMPTYEMAIL() {
			return buildPath(Fields.TOTALEMPTYEMAIL);
		}

		public String TOTALINVALIDEMAIL() {
			return buildPath(Fields.TOTALINVALIDEMAIL);
		}

		public String TOTALSENDEMAIL() {
			return buildPath(Fields.TOTALSENDEMAIL);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<MailingList> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<MailingList> getDataSetInstance() {
		return new HibernateDataSet<MailingList>(MailingList.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static MailingList dummyObj = new MailingList();

	private Long id;
	private String name;
	private String subject;
	private String mailBody;
	private String profileId;
	private String targetId;
	private String recipients;
	private String customRecipients;
	private String emailOption;
	private String sendType;
	private String type;
	private java.util.Date sendDate;
	private Long totalRecipients;
	private Long totalEmptyEmail;
	private Long totalInvalidEmail;
	private Long totalSendEmail;
	private Account account;
	private CustomTargetList customTargetList;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) return name;
		if (Fields.SUBJECT.equalsIgnoreCase(attributeName)) return subject;
		if (Fields.MAILBODY.equalsIgnoreCase(attributeName)) return mailBody;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) return profileId;
		if (Fields.TARGETID.equalsIgnoreCase(attributeName)) return targetId;
		if (Fields.RECIPIENTS.equalsIgnoreCase(attributeName)) return recipients;
		if (Fields.CUSTOMRECIPIENTS.equalsIgnoreCase(attributeName)) return customRecipients;
		if (Fields.EMAILOPTION.equalsIgnoreCase(attributeName)) return emailOption;
		if (Fields.SENDTYPE.equalsIgnoreCase(attributeName)) return sendType;
		if (Fields.TYPE.equalsIgnoreCase(attributeName)) return type;
		if (Fields.SENDDATE.equalsIgnoreCase(attributeName)) return sendDate;
		if (Fields.TOTALRECIPIENTS.equalsIgnoreCase(attributeName)) return totalRecipients;
		if (Fields.TOTALEMPTYEMAIL.equalsIgnoreCase(attributeName)) return totalEmptyEmail;
		if (Fields.TOTALINVALIDEMAIL.equalsIgnoreCase(attributeName)) return totalInvalidEmail;
		if (Fields.TOTALSENDEMAIL.equalsIgnoreCase(attributeName)) return totalSendEmail;
		if ("account".equalsIgnoreCase(attributeName)) return account;
		if ("customTargetList".equalsIgnoreCase(attributeName)) return customTargetList;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) name = (String) attributeValue;
		if (Fields.SUBJECT.equalsIgnoreCase(attributeName)) subject = (String) attributeValue;
		if (Fields.MAILBODY.equalsIgnoreCase(attributeName)) mailBody = (String) attributeValue;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) profileId = (String) attributeValue;
		if (Fields.TARGETID.equalsIgnoreCase(attributeName)) targetId = (String) attributeValue;
		if (Fields.RECIPIENTS.equalsIgnoreCase(attributeName)) recipients = (String) attributeValue;
		if (Fields.CUSTOMRECIPIENTS.equalsIgnoreCase(attributeName)) customRecipients = (String) attributeValue;
		if (Fields.EMAILOPTION.equalsIgnoreCase(attributeName)) emailOption = (String) attributeValue;
		if (Fields.SENDTYPE.equalsIgnoreCase(attributeName)) sendType = (String) attributeValue;
		if (Fields.TYPE.equalsIgnoreCase(attributeName)) type = (String) attributeValue;
		if (Fields.SENDDATE.equalsIgnoreCase(attributeName)) sendDate = (java.util.Date) attributeValue;
		if (Fields.TOTALRECIPIENTS.equalsIgnoreCase(attributeName)) totalRecipients = (Long) attributeValue;
		if (Fields.TOTALEMPTYEMAIL.equalsIgnoreCase(attributeName)) totalEmptyEmail = (Long) attributeValue;
		if (Fields.TOTALINVALIDEMAIL.equalsIgnoreCase(attributeName)) totalInvalidEmail = (Long) attributeValue;
		if (Fields.TOTALSENDEMAIL.equalsIgnoreCase(attributeName)) totalSendEmail = (Long) attributeValue;
		if ("account".equalsIgnoreCase(attributeName)) account = (Account) attributeValue;
		if ("customTargetList".equalsIgnoreCase(attributeName)) customTargetList = (CustomTargetList) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (MailingList.pkFieldList == null){
			MailingList.pkFieldList = new ArrayList<String>();
			MailingList.pkFieldList.add(Fields.ID);
		}
		return MailingList.pkFieldList;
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
		return MailingListFieldAttributes.getDescriptionField();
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

	public MailingList() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public MailingList setId(Long id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public MailingList setName(String name) {
		this.name = name;
		return this;
	}

	public String getSubject() {
		return this.subject;
	}

	public MailingList setSubject(String subject) {
		this.subject = subject;
		return this;
	}

	public String getMailBody() {
		return this.mailBody;
	}

	public MailingList setMailBody(String mailBody) {
		this.mailBody = mailBody;
		return this;
	}

	public String getProfileId() {
		return this.profileId;
	}

	public MailingList setProfileId(String profileId) {
		this.profileId = profileId;
		return this;
	}

	public String getTargetId() {
		return this.targetId;
	}

	public MailingList setTargetId(String targetId) {
		this.targetId = targetId;
		return this;
	}

	public String getRecipients() {
		return this.recipients;
	}

	public MailingList setRecipients(String recipients) {
		this.recipients = recipients;
		return this;
	}

	public String getCustomRecipients() {
		return this.customRecipients;
	}

	public MailingList setCustomRecipients(String customRecipients) {
		this.customRecipients = customRecipients;
		return this;
	}

	public String getEmailOption() {
		return this.emailOption;
	}

	public MailingList setEmailOption(String emailOption) {
		this.emailOption = emailOption;
		return this;
	}

	public String getSendType() {
		return this.sendType;
	}

	public MailingList setSendType(String sendType) {
		this.sendType = sendType;
		return this;
	}

	public String getType() {
		return this.type;
	}

	public MailingList setType(String type) {
		this.type = type;
		return this;
	}

	public java.util.Date getSendDate() {
		return this.sendDate;
	}

	public MailingList setSendDate(java.util.Date sendDate) {
		this.sendDate = sendDate;
		return this;
	}

	public Long getTotalRecipients() {
		return this.totalRecipients;
	}

	public MailingList setTotalRecipients(Long totalRecipients) {
		this.totalRecipients = totalRecipients;
		return this;
	}

	public Long getTotalEmptyEmail() {
		return this.totalEmptyEmail;
	}

	public MailingList setTotalEmptyEmail(Long totalEmptyEmail) {
		this.totalEmptyEmail = totalEmptyEmail;
		return this;
	}

	public Long getTotalInvalidEmail() {
		return this.totalInvalidEmail;
	}

	public MailingList setTotalInvalidEmail(Long totalInvalidEmail) {
		this.totalInvalidEmail = totalInvalidEmail;
		return this;
	}

	public Long getTotalSendEmail() {
		return this.totalSendEmail;
	}

	public MailingList setTotalSendEmail(Long totalSendEmail) {
		this.totalSendEmail = totalSendEmail;
		return this;
	}

	public Account getAccount() {
		return this.account;
	}

	public MailingList setAccount(Account account) {
		this.account = account;
		return this;
	}

	public CustomTargetList getCustomTargetList() {
		return this.customTargetList;
	}

	public MailingList setCustomTargetList(CustomTargetList customTargetList) {
		this.customTargetList = customTargetList;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.NAME).append("='").append(getName()).append("' ");
		str.append(Fields.SUBJECT).append("='").append(getSubject()).append("' ");
		str.append(Fields.MAILBODY).append("='").append(getMailBody()).append("' ");
		str.append(Fields.PROFILEID).append("='").append(getProfileId()).append("' ");
		str.append(Fields.TARGETID).append("='").append(getTargetId()).append("' ");
		str.append(Fields.RECIPIENTS).append("='").append(getRecipients()).append("' ");
		str.append(Fields.CUSTOMRECIPIENTS).append("='").append(getCustomRecipients()).append("' ");
		str.append(Fields.EMAILOPTION).append("='").append(getEmailOption()).append("' ");
		str.append(Fields.SENDTYPE).append("='").append(getSendType()).append("' ");
		str.append(Fields.TYPE).append("='").append(getType()).append("' ");
		str.append(Fields.SENDDATE).append("='").append(getSendDate()).append("' ");
		str.append(Fields.TOTALRECIPIENTS).append("='").append(getTotalRecipients()).append("' ");
		str.append(Fields.TOTALEMPTYEMAIL).append("='").append(getTotalEmptyEmail()).append("' ");
		str.append(Fields.TOTALINVALIDEMAIL).append("='").append(getTotalInvalidEmail()).append("' ");
		str.append(Fields.TOTALSENDEMAIL).append("='").append(getTotalSendEmail()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) this.name = value;
		if (Fields.SUBJECT.equalsIgnoreCase(attributeName)) this.subject = value;
		if (Fields.MAILBODY.equalsIgnoreCase(attributeName)) this.mailBody = value;
		if (Fields.PROFILEID.equalsIgnoreCase(attributeName)) this.profileId = value;
		if (Fields.TARGETID.equalsIgnoreCase(attributeName)) this.targetId = value;
		if (Fields.RECIPIENTS.equalsIgnoreCase(attributeName)) this.recipients = value;
		if (Fields.CUSTOMRECIPIENTS.equalsIgnoreCase(attributeName)) this.customRecipients = value;
		if (Fields.EMAILOPTION.equalsIgnoreCase(attributeName)) this.emailOption = value;
		if (Fields.SENDTYPE.equalsIgnoreCase(attributeName)) this.sendType = value;
		if (Fields.TYPE.equalsIgnoreCase(attributeName)) this.type = value;
		if (Fields.SENDDATE.equalsIgnoreCase(attributeName)) this.sendDate = value!=null && !"".equals(value) ? toDate(value) : null;
		if (Fields.TOTALRECIPIENTS.equalsIgnoreCase(attributeName)) this.totalRecipients = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.TOTALEMPTYEMAIL.equalsIgnoreCase(attributeName)) this.totalEmptyEmail = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.TOTALINVALIDEMAIL.equalsIgnoreCase(attributeName)) this.totalInvalidEmail = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.TOTALSENDEMAIL.equalsIgnoreCase(attributeName)) this.totalSendEmail = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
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

	public static MailingList getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (MailingList) session.get(MailingList.class, id);
	}

	public static MailingList getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MailingList obj = (MailingList) session.get(MailingList.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
