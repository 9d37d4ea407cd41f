/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model.data): persistent bean of MAILNET.ACCOUNT, on the data layer's data sets (a MAILnet account of an application) */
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

public class Account extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<Account> {

	private static final long serialVersionUID = 1L;

	public static String SESSION_FACTORY_NAME = "mailnet";

	public static class Fields {
		public final static String ID = "id";
		public final static String NAME = "name";
		public final static String COMQUESTACCOUNTID = "comQuestAccountId";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(NAME);
			values.add(COMQUESTACCOUNTID);
			return values;
		}
	}

	public static AccountFieldAttributes FieldAttributes = new AccountFieldAttributes();

	public AccountFieldAttributes getDefinitions() {
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(Account.this, path);
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String NAME() {
			return buildPath(Fields.NAME);
		}

		public String COMQUESTACCOUNTID() {
			return buildPath(Fields.COMQUESTACCOUNTID);
		}

	}

	public static Relations FK() {
		return dummyObj.new Relations(null);
	}

	public IDataSet<Account> getDataSet() {
		return getDataSetInstance();
	}

	public static IDataSet<Account> getDataSetInstance() {
		return new HibernateDataSet<Account>(Account.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static Account dummyObj = new Account();

	private Long id;
	private String name;
	private Long comQuestAccountId;

	private static List<String> pkFieldList;

	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) return name;
		if (Fields.COMQUESTACCOUNTID.equalsIgnoreCase(attributeName)) return comQuestAccountId;
		return null;
	}

	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) name = (String) attributeValue;
		if (Fields.COMQUESTACCOUNTID.equalsIgnoreCase(attributeName)) comQuestAccountId = (Long) attributeValue;
	}

	public synchronized static List<String> getPKFieldList(){
		if (Account.pkFieldList == null){
			Account.pkFieldList = new ArrayList<String>();
			Account.pkFieldList.add(Fields.ID);
		}
		return Account.pkFieldList;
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
		return AccountFieldAttributes.getDescriptionField();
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

	public Account() {
		// Empty Constructor
	}

	public Long getId() {
		return this.id;
	}

	public Account setId(Long id) {
		this.id = id;
		return this;
	}

	public String getName() {
		return this.name;
	}

	public Account setName(String name) {
		this.name = name;
		return this;
	}

	public Long getComQuestAccountId() {
		return this.comQuestAccountId;
	}

	public Account setComQuestAccountId(Long comQuestAccountId) {
		this.comQuestAccountId = comQuestAccountId;
		return this;
	}

	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.NAME).append("='").append(getName()).append("' ");
		str.append(Fields.COMQUESTACCOUNTID).append("='").append(getComQuestAccountId()).append("' ");
		str.append("]");
		return str.toString();
	}

	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.NAME.equalsIgnoreCase(attributeName)) this.name = value;
		if (Fields.COMQUESTACCOUNTID.equalsIgnoreCase(attributeName)) this.comQuestAccountId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	public static Account getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (Account) session.get(Account.class, id);
	}

	public static Account getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		Account obj = (Account) session.get(Account.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
