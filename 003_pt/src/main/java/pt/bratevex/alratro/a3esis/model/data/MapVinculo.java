/*
 * A Hibernate-mapped bean with three Long attributes whose primary key is codeCarreira alone.
 * Values are read and written through typed getters and setters and through case-insensitive
 * string-keyed accessors used by the generic dataset layer. getDataSetInstance combines the static
 * MapVinculoFieldAttributes metadata, the joined key names and the factory named by
 * SESSION_FACTORY_NAME into a HibernateDataSet. Relations turns field names into property paths,
 * starting from a shared static instance through FK(). The static lookups use either a supplied
 * session or the factory's current session, opening and committing a transaction only when none is
 * already active.
 */
package pt.bratevex.alratro.a3esis.model.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

public class MapVinculo extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapVinculo> {

	/**
	 * Used by every factory lookup below; because it is a non-final public static, changing it
	 * changes the factory they all use.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";

	/**
	 * Names shared by the string accessors, Relations and toString; the accessors compare them
	 * case-insensitively.
	 */
	public static class Fields {
		public final static String CODECARREIRA = "codeCarreira";
		public final static String VINCULOID = "vinculoId";
		public final static String REGISTERID = "registerId";

		/**
		 * Returns a new list in declaration order on each call.
		 */
		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(CODECARREIRA);
			values.add(VINCULOID);
			values.add(REGISTERID);
			return values;
		}

	}

	/**
	 * Same instance is returned by getDefinitions and passed to each new dataset.
	 */
	public static MapVinculoFieldAttributes FieldAttributes = new MapVinculoFieldAttributes();

	public MapVinculoFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	/**
	 * Needs an enclosing MapVinculo for AbstractRelations; each method appends its field name to
	 * the constructor's path through buildPath.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MapVinculo.this, path);
		}

		public String CODECARREIRA() {
			return buildPath(Fields.CODECARREIRA);
		}

		public String VINCULOID() {
			return buildPath(Fields.VINCULOID);
		}

		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
	}

	/**
	 * A null path makes the built paths start at this entity's own fields.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<MapVinculo> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * New dataset per call, with "codeCarreira" as the key argument.
	 */
	public static IDataSet<MapVinculo> getDataSetInstance() {
		return new HibernateDataSet(MapVinculo.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Created during static initialization after FieldAttributes; FK relies on it.
	 */
	private static MapVinculo dummyObj = new MapVinculo();

	private Long codeCarreira;
	private Long vinculoId;
	private Long registerId;

	/**
	 * Stays null until getPKFieldList first runs.
	 */
	private static List<String> pkFieldList;

	/**
	 * Names match without regard to case; an unmatched name yields null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) return codeCarreira;
		if (Fields.VINCULOID.equalsIgnoreCase(attributeName)) return vinculoId;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) return registerId;
		return null;
	}

	/**
	 * Throws ClassCastException unless the value is a Long or null; an unmatched name changes
	 * nothing.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) codeCarreira = (Long) attributeValue;
		if (Fields.VINCULOID.equalsIgnoreCase(attributeName)) vinculoId = (Long) attributeValue;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) registerId = (Long) attributeValue;
	}

	/**
	 * Synchronized lazy build of a one-element list holding codeCarreira; later calls return the
	 * same list object.
	 */
	public synchronized static List<String> getPKFieldList(){
		if (MapVinculo.pkFieldList == null){
			MapVinculo.pkFieldList = new ArrayList<String>();
			MapVinculo.pkFieldList.add(Fields.CODECARREIRA);
		}
		return MapVinculo.pkFieldList;
	}

	/**
	 * Comma-separated key names with no spaces; one key gives "codeCarreira".
	 */
	public static String getPKFieldListAsString(){
	   	StringBuffer sb = new StringBuffer();
	   	for (int i=0; i < getPKFieldList().size(); i++){
			if (i!=0) sb.append(",");
   			sb.append(getPKFieldList().get(i));
	   	}
	   	return sb.toString();
	}

	public String getDescriptionField() {
		return MapVinculoFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * Always false here, as only codeCarreira is listed.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * Dotted names go to the base class as bean paths; otherwise null becomes "" and any other
	 * value its trimmed toString, so 7L gives "7".
	 */
	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public MapVinculo() {
		// Empty Constructor
	}

	/**
	 * Fills in only the key field.
	 */
	public MapVinculo(Long codeCarreira) {
		this.codeCarreira = codeCarreira;
	}

	public MapVinculo(Long codeCarreira, Long vinculoId, Long registerId) {
		this.codeCarreira = codeCarreira;
		this.vinculoId = vinculoId;
		this.registerId = registerId;
	}

	public Long getCodeCarreira() {
		return this.codeCarreira;
	}

	public MapVinculo setCodeCarreira(Long codeCarreira) {
		this.codeCarreira = codeCarreira;
		return this;
	}

	public Long getVinculoId() {
		return this.vinculoId;
	}

	public MapVinculo setVinculoId(Long vinculoId) {
		this.vinculoId = vinculoId;
		return this;
	}

	public Long getRegisterId() {
		return this.registerId;
	}

	public MapVinculo setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	/**
	 * Prints class name, hex hash code and each field as name='value', with null shown as 'null'.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.CODECARREIRA).append("='").append(getCodeCarreira()).append("' ");
		str.append(Fields.VINCULOID).append("='").append(getVinculoId()).append("' ");
		str.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		str.append("]");		
		return str.toString();
	}

	/**
	 * Overloads equals for this type only; it is true when the two toString texts match exactly,
	 * hash code part included.
	 */
	public boolean equals(MapVinculo otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * Null or "" stores null; other text is parsed by Long.valueOf, so "3" gives 3L and "x" throws
	 * NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.CODECARREIRA.equalsIgnoreCase(attributeName)) this.codeCarreira = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.VINCULOID.equalsIgnoreCase(attributeName)) this.vinculoId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) this.registerId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Hibernate's load may hand back an uninitialized proxy without querying; a null id returns
	 * null.
	 */
	public static MapVinculo getProxy(Session session, Long id) {
		if (id==null) return null;
		return (MapVinculo) session.load(MapVinculo.class, id);
	}

	/**
	 * Starts and commits its own transaction only when the current session has none active;
	 * otherwise the caller's transaction stays open.
	 */
	public static MapVinculo getProxy(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapVinculo obj = (MapVinculo) session.load(MapVinculo.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

	/**
	 * Hibernate's get returns null when no row matches the id.
	 */
	public static MapVinculo getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (MapVinculo) session.get(MapVinculo.class, id);
	}

	/**
	 * Like getProxy(Long) in its transaction handling, but uses get, so a missing row yields null.
	 */
	public static MapVinculo getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapVinculo obj = (MapVinculo) session.get(MapVinculo.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
