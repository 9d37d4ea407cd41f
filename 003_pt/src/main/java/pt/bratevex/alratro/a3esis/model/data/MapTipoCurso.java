/*
 * Maps a course-degree code (codeGrau) to an A3ES course type id and a register id, as a Hibernate
 * entity read through the "a3esis" session factory. Values can be read and written by field name,
 * ignoring case, from objects or text, which is how the generic data set layer drives it.
 * getDataSetInstance gives that layer the key list and the shared FieldAttributes. Lookups by key
 * either take the caller's Session or use the factory's current session, opening and committing a
 * transaction only when none is active.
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

/**
 * Persistent bean for a row of A3ES_IS.T_MAP_TIPO_CURSO, keyed by codeGrau alone, with name-based
 * attribute access for the data set layer.
 */
public class MapTipoCurso extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapTipoCurso> {

	/**
	 * Factory name used by the data set, getSession and the two lookups that take no Session;
	 * changing it moves all of them to another configuration together.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";

	/**
	 * Names used by the name-based accessors, toString and Relations; values() builds a new list
	 * on each call, in the order codeGrau, idTipoCursoA3es, registerId.
	 */
	public static class Fields {
		public final static String CODEGRAU = "codeGrau";
		public final static String IDTIPOCURSOA3ES = "idTipoCursoA3es";
		public final static String REGISTERID = "registerId";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(CODEGRAU);
			values.add(IDTIPOCURSOA3ES);
			values.add(REGISTERID);
			return values;
		}

	}

	/**
	 * One definitions object shared by all instances, returned by getDefinitions and passed to
	 * each data set that getDataSetInstance builds.
	 */
	public static MapTipoCursoFieldAttributes FieldAttributes = new MapTipoCursoFieldAttributes();

	public MapTipoCursoFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	/**
	 * Each method hands its field name to the inherited buildPath, on a Relations bound to this
	 * bean and to the path given at construction (null when built by FK()).
	 */
	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MapTipoCurso.this, path);
		}

		public String CODEGRAU() {
			return buildPath(Fields.CODEGRAU);
		}

		public String IDTIPOCURSOA3ES() {
			return buildPath(Fields.IDTIPOCURSOA3ES);
		}

		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
	}

	/**
	 * Binds the Relations to the static dummyObj rather than to a loaded row, so paths can be
	 * built without an instance.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<MapTipoCurso> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * A new data set is built on each call, with the key passed as "codeGrau".
	 */
	public static IDataSet<MapTipoCurso> getDataSetInstance() {
		return new HibernateDataSet(MapTipoCurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Private placeholder whose only use is as the outer instance for Relations in FK().
	 */
	private static MapTipoCurso dummyObj = new MapTipoCurso();

	/**
	 * The single key field, and the id that load and get receive in the lookups below.
	 */
	private Long codeGrau;
	private Long idTipoCursoA3es;
	private Long registerId;

	/**
	 * Built on the first getPKFieldList call and then shared by every caller.
	 */
	private static List<String> pkFieldList;

	/**
	 * Both "CODEGRAU" and "codegrau" return codeGrau; an unknown name returns null, just like a
	 * field holding null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.CODEGRAU.equalsIgnoreCase(attributeName)) return codeGrau;
		if (Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(attributeName)) return idTipoCursoA3es;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) return registerId;
		return null;
	}

	/**
	 * The value must be a Long or null, because the cast throws ClassCastException for an Integer,
	 * for example; an unknown name changes nothing.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.CODEGRAU.equalsIgnoreCase(attributeName)) codeGrau = (Long) attributeValue;
		if (Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(attributeName)) idTipoCursoA3es = (Long) attributeValue;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) registerId = (Long) attributeValue;
	}

	/**
	 * Synchronized so that concurrent first calls build the list only once; later calls return
	 * that same list object, so anything added to it changes the key for the whole class,
	 * including isCompositePK and getPKFieldListAsString.
	 */
	public synchronized static List<String> getPKFieldList(){
		if (MapTipoCurso.pkFieldList == null){
			MapTipoCurso.pkFieldList = new ArrayList<String>();
			MapTipoCurso.pkFieldList.add(Fields.CODEGRAU);
		}
		return MapTipoCurso.pkFieldList;
	}

	/**
	 * Joins the names with commas and no spaces; with the single key the loop runs once, skips the
	 * comma at i=0, and yields "codeGrau".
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
		return MapTipoCursoFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * False while getPKFieldList holds only codeGrau.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * A dotted name such as "a.b" goes to the inherited bean-path parser; a plain name is read
	 * through getAttribute, so null gives "" and registerId 42 gives "42".
	 */
	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public MapTipoCurso() {
		// Empty Constructor
	}

	public MapTipoCurso(Long codeGrau) {
		this.codeGrau = codeGrau;
	}

	public MapTipoCurso(Long codeGrau, Long idTipoCursoA3es, Long registerId) {
		this.codeGrau = codeGrau;
		this.idTipoCursoA3es = idTipoCursoA3es;
		this.registerId = registerId;
	}

	public Long getCodeGrau() {
		return this.codeGrau;
	}

	public MapTipoCurso setCodeGrau(Long codeGrau) {
		this.codeGrau = codeGrau;
		return this;
	}

	public Long getIdTipoCursoA3es() {
		return this.idTipoCursoA3es;
	}

	public MapTipoCurso setIdTipoCursoA3es(Long idTipoCursoA3es) {
		this.idTipoCursoA3es = idTipoCursoA3es;
		return this;
	}

	public Long getRegisterId() {
		return this.registerId;
	}

	public MapTipoCurso setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	/**
	 * Yields the class name, "@", the hex hashCode, then for example [codeGrau='3'
	 * idTipoCursoA3es='null' registerId='7' ]; a null field prints as null.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.CODEGRAU).append("='").append(getCodeGrau()).append("' ");
		str.append(Fields.IDTIPOCURSOA3ES).append("='").append(getIdTipoCursoA3es()).append("' ");
		str.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		str.append("]");		
		return str.toString();
	}

	/**
	 * Overloads rather than overrides equals(Object), so it applies only when the argument's
	 * static type is MapTipoCurso; it compares the two toString texts, so the hashCode part must
	 * match as well as all three fields.
	 */
	public boolean equals(MapTipoCurso otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * Null or "" stores null; other text goes through Long.valueOf, so "12" stores 12 while "12 "
	 * or "abc" throws NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.CODEGRAU.equalsIgnoreCase(attributeName)) this.codeGrau = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.IDTIPOCURSOA3ES.equalsIgnoreCase(attributeName)) this.idTipoCursoA3es = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) this.registerId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Session.load may return an uninitialized proxy without querying, so a missing row only
	 * surfaces when the proxy is first used; a null id returns null before the session is touched.
	 */
	public static MapTipoCurso getProxy(Session session, Long id) {
		if (id==null) return null;
		return (MapTipoCurso) session.load(MapTipoCurso.class, id);
	}

	public static MapTipoCurso getProxy(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		// Records whether a transaction was already open, so only a transaction begun here is
		// committed here and a caller's transaction is left for the caller to end.
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapTipoCurso obj = (MapTipoCurso) session.load(MapTipoCurso.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

	/**
	 * Session.get returns the row, from the session cache or by query, or null when no row has
	 * this key.
	 */
	public static MapTipoCurso getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (MapTipoCurso) session.get(MapTipoCurso.class, id);
	}

	/**
	 * Uses the same transaction handling as getProxy(Long), but with Session.get, so the result is
	 * a loaded row or null.
	 */
	public static MapTipoCurso getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapTipoCurso obj = (MapTipoCurso) session.get(MapTipoCurso.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
