/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): persistent bean of MAILNET.MAILING_LIST_ENTRIES, on the data layer's data sets (a recipient of a mailing list and its sending status) */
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

public class MailingListEntries extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MailingListEntries> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "mailnet";

	public static class Fields {
		public final static String ID = "id";
		public final static String NAME = "name";
		public final static String EMAIL = "email";
		public final static String STATUS = "status";
		public final static String SELECTED = "selected";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(NAME);
			values.add(EMAIL);
			values.add(STATUS);
			values.add(SELECTED);
			return values;
		}
	}

	public static MailingListEntriesFieldAttributes FieldAttributes = new MailingListEntriesFieldAttributes();

	public MailingListEntriesFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MailingListEntries.this, path);
		}

		public MailingList.Relations mailingList() {
			MailingList c = new MailingList();
			return c.new Relations(buildPath("mailingList"));
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String NAME() {
			return buildPath(Fields.NAME);
		}

		public String EMAIL() {
			return buildPath(Fields.EMAIL);
		}

		public String STATUS() {
			return buildPath(Fields.STATUS);
		}

		public String SELECTED() {
			return buildPath(Fields.SELECTED);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<MailingListEntries> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<MailingListEntries> getDataSetInstance() {
		return new HibernateDataSet<MailingListEntries>(MailingListEntries.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static MailingListEntries dummyObj = new MailingListEntries();

	private Long id;
	private String name;
	private String email;
	private String status;
	private String selected;
	private MailingList mailingList;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) return name;
		if (Fields.EMAIL.equalsIgnoreCase(attributeName)) return email;
		if (Fields.STATUS.equalsIgnoreCase(attributeName)) return status;
		if (Fields.SELECTED.equalsIgnoreCase(attributeName)) return selected;
		if ("mailingList".equalsIgnoreCase(attributeName)) return mailingList;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) name = (String) attributeValue;
		if (Fields.EMAIL.equalsIgnoreCase(attributeName)) email = (String) attributeValue;
		if (Fields.STATUS.equalsIgnoreCase(attributeName)) status = (String) attributeValue;
		if (Fields.SELECTED.equalsIgnoreCase(attributeName)) selected = (String) attributeValue;
		if ("mailingList".equalsIgnoreCase(attributeName)) mailingList = (MailingList) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (MailingListEntries.pkFieldList == null){
			MailingListEntries.pkFieldList = new ArrayList<String>();
			MailingListEntries.pkFieldList.add(Fields.ID);
		}
		return MailingListEntries.pkFieldList;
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
		return MailingListEntriesFieldAttributes.getDescriptionField();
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

	public MailingListEntries() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public MailingListEntries setId(Long id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public MailingListEntries setName(String name) {
		this.name = name;
		return this;
	}

	public String getEmail() {
		return this.email;
	}

	public MailingListEntries setEmail(String email) {
		this.email = email;
		return this;
	}

	public String getStatus() {
		return this.status;
	}

	public MailingListEntries setStatus(String status) {
		this.status = status;
		return this;
	}

	public String getSelected() {
		return this.selected;
	}

	public MailingListEntries setSelected(String selected) {
		this.selected = selected;
		return this;
	}

	public MailingList getMailingList() {
		return this.mailingList;
	}

	public MailingListEntries setMailingList(MailingList mailingList) {
		this.mailingList = mailingList;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.NAME).append("='").append(getName()).append("' ");
		str.append(Fields.EMAIL).append("='").append(getEmail()).append("' ");
		str.append(Fields.STATUS).append("='").append(getStatus()).append("' ");
		str.append(Fields.SELECTED).append("='").append(getSelected()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) this.name = value;
		if (Fields.EMAIL.equalsIgnoreCase(attributeName)) this.email = value;
		if (Fields.STATUS.equalsIgnoreCase(attributeName)) this.status = value;
		if (Fields.SELECTED.equalsIgnoreCase(attributeName)) this.selected = value;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static MailingListEntries getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (MailingListEntries) session.get(MailingListEntries.class, id);
	}

	public static MailingListEntries getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MailingListEntries obj = (MailingListEntries) session.get(MailingListEntries.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
