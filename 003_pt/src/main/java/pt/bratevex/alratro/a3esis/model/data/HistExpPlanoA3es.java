/*
 * Maps one export-history row to a Hibernate-backed bean that the generic data-set layer can read
 * and write by field name, alongside typed getters and fluent setters. The names in Fields drive
 * the by-name accessors, the Relations paths and the primary-key list, which holds only "id". Data
 * sets, sessions and lookups come from the factory named by SESSION_FACTORY_NAME, with column
 * rules from the shared FieldAttributes instance. getInstance can run inside a caller's
 * transaction or open and commit one of its own.
 */
package pt.bratevex.alratro.a3esis.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 * Persistent bean for a row of A3ES_IS.T_HIST_EXP_PLANO_A3ES: one export of a study plan to A3ES,
 * keyed by id. planoId holds the plan's key text "curso:plano".
 */
public class HistExpPlanoA3es extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<HistExpPlanoA3es> {

	public static String SESSION_FACTORY_NAME = "a3esis";

	public static class Fields {
		public final static String ID = "id";
		public final static String PLANOID = "planoId";
		public final static String DATA = "data";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(ID);
			values.add(PLANOID);
			values.add(DATA);
			return values;
		}

	}

	/**
	 * One shared definitions object, returned by getDefinitions and given to each new
	 * HibernateDataSet.
	 */
	public static HistExpPlanoA3esFieldAttributes FieldAttributes = new HistExpPlanoA3esFieldAttributes();

	public HistExpPlanoA3esFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(HistExpPlanoA3es.this, path);
		}

		public String ID() {
			return buildPath(Fields.ID);
		}

		public String PLANOID() {
			return buildPath(Fields.PLANOID);
		}

		public String DATA() {
			return buildPath(Fields.DATA);
		}
	}

	/**
	 * Relations is an inner class and needs an enclosing instance; the static dummyObj provides
	 * it, and the path starts as null.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<HistExpPlanoA3es> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * A new data set is built on each call, with the key "id" from getPKFieldListAsString.
	 */
	public static IDataSet<HistExpPlanoA3es> getDataSetInstance() {
		return new HibernateDataSet(HistExpPlanoA3es.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Initialized during class loading, after FieldAttributes; FK() uses it only as the enclosing
	 * instance.
	 */
	private static HistExpPlanoA3es dummyObj = new HistExpPlanoA3es();

	private Long id;
	private String planoId;
	private Date data;

	private static List<String> pkFieldList;

	/**
	 * Matching is case-insensitive, so "PLANOID" finds planoId; an unknown name gives null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) return id;
		if (Fields.PLANOID.equalsIgnoreCase(attributeName)) return planoId;
		if (Fields.DATA.equalsIgnoreCase(attributeName)) return data;
		return null;
	}

	/**
	 * Unknown names are ignored; a value of the wrong type fails the cast with ClassCastException.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.ID.equalsIgnoreCase(attributeName)) id = (Long) attributeValue;
		if (Fields.PLANOID.equalsIgnoreCase(attributeName)) planoId = (String) attributeValue;
		if (Fields.DATA.equalsIgnoreCase(attributeName)) data = (Date) attributeValue;
	}

	/**
	 * The synchronized lazy build means concurrent first calls create the list once, and every
	 * caller then gets that same list object.
	 */
	public synchronized static List<String> getPKFieldList(){
		if (HistExpPlanoA3es.pkFieldList == null){
			HistExpPlanoA3es.pkFieldList = new ArrayList<String>();
			HistExpPlanoA3es.pkFieldList.add(Fields.ID);
		}
		return HistExpPlanoA3es.pkFieldList;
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
		return HistExpPlanoA3esFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * A null fieldName throws NullPointerException at contains; a planoId of " 12:3 " comes back
	 * as "12:3".
	 */
	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public HistExpPlanoA3es() {
		// Empty Constructor
	}

	public HistExpPlanoA3es(Long id) {
		this.id = id;
	}

	public HistExpPlanoA3es(Long id, String planoId, Date data) {
		this.id = id;
		this.planoId = planoId;
		this.data = data;
	}

	public Long getId() {
		return this.id;
	}

	public HistExpPlanoA3es setId(Long id) {
		this.id = id;
		return this;
	}

	public String getPlanoId() {
		return this.planoId;
	}

	public HistExpPlanoA3es setPlanoId(String planoId) {
		this.planoId = planoId;
		return this;
	}

	public Date getData() {
		return this.data;
	}

	public HistExpPlanoA3es setData(Date data) {
		this.data = data;
		return this;
	}

	/**
	 * Prints the class name, the hash code in hex and each field; equals below compares these
	 * strings, so the hash code must match as well as the fields.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.ID).append("='").append(getId()).append("' ");
		str.append(Fields.PLANOID).append("='").append(getPlanoId()).append("' ");
		str.append(Fields.DATA).append("='").append(getData()).append("' ");
		str.append("]");		
		return str.toString();
	}

	public boolean equals(HistExpPlanoA3es otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * Null or "" clears the field; id must be numeric, data a date text read by AttributeParser.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		// Unlike id and data, planoId keeps "" as given instead of clearing it.
		if (Fields.ID.equalsIgnoreCase(attributeName)) this.id = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.PLANOID.equalsIgnoreCase(attributeName)) this.planoId = value;
		if (Fields.DATA.equalsIgnoreCase(attributeName)) this.data = value!=null && !"".equals(value) ? pt.bratevex.alratro.model.data.AttributeParser.toDate(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * load can return an uninitialised proxy, so a missing row is noticed only when the proxy is
	 * first used.
	 */
	public static HistExpPlanoA3es getProxy(Session session, Long id) {
		if (id==null) return null;
		return (HistExpPlanoA3es) session.load(HistExpPlanoA3es.class, id);
	}

	/**
	 * Joins an active transaction, or else begins one and commits it right after the read; get
	 * gives null when no row has this id.
	 */
	public static HistExpPlanoA3es getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		HistExpPlanoA3es obj = (HistExpPlanoA3es) session.get(HistExpPlanoA3es.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
