/*
 * A Hibernate-mapped bean with three Long attributes, of which idUinvestigacao alone forms the
 * primary key. Each attribute is reachable through typed getters and setters and also through
 * string-keyed accessors that match names case-insensitively, for the generic dataset layer.
 * getDataSetInstance passes the static MapUinvestigacaoFieldAttributes metadata, the comma-joined
 * key names and the session factory named by SESSION_FACTORY_NAME into a HibernateDataSet.
 * Relations builds property paths rooted at a shared static instance through FK(). The static
 * lookups either use a caller's session or the factory's current session, beginning and committing
 * a transaction only when none is already active.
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

public class MapUinvestigacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapUinvestigacao> {

	/**
	 * Name handed to HibernateUtil.getSessionFactory by every session lookup below; it is a
	 * non-final public static, so reassigning it redirects all of them.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";

	/**
	 * Property names used as keys by the string accessors, by Relations and by toString; the
	 * accessors compare against them ignoring case.
	 */
	public static class Fields {
		public final static String IDUINVESTIGACAO = "idUinvestigacao";
		public final static String IDUINVESTIGACAOA3ES = "idUinvestigacaoA3es";
		public final static String REGISTERID = "registerId";

		/**
		 * Builds a new list on each call, in declaration order, so a caller may change it without
		 * affecting others.
		 */
		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(IDUINVESTIGACAO);
			values.add(IDUINVESTIGACAOA3ES);
			values.add(REGISTERID);
			return values;
		}

	}

	/**
	 * Single shared metadata object, returned by getDefinitions and passed to every dataset built
	 * by getDataSetInstance.
	 */
	public static MapUinvestigacaoFieldAttributes FieldAttributes = new MapUinvestigacaoFieldAttributes();

	public MapUinvestigacaoFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	/**
	 * Non-static so that AbstractRelations receives an enclosing bean; each method passes one
	 * field name to buildPath to extend the path given at construction.
	 */
	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MapUinvestigacao.this, path);
		}

		public String IDUINVESTIGACAO() {
			return buildPath(Fields.IDUINVESTIGACAO);
		}

		public String IDUINVESTIGACAOA3ES() {
			return buildPath(Fields.IDUINVESTIGACAOA3ES);
		}

		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
	}

	/**
	 * Uses dummyObj as the enclosing instance with a null path, so the paths start at this
	 * entity's own fields.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<MapUinvestigacao> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * Creates a new dataset on every call; the key argument is "idUinvestigacao", since the key
	 * list holds one name.
	 */
	public static IDataSet<MapUinvestigacao> getDataSetInstance() {
		return new HibernateDataSet(MapUinvestigacao.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	/**
	 * Declared after FieldAttributes, so static initialization creates it after the metadata; FK
	 * needs it to be non-null.
	 */
	private static MapUinvestigacao dummyObj = new MapUinvestigacao();

	private Long idUinvestigacao;
	private Long idUinvestigacaoA3es;
	private Long registerId;

	/**
	 * Null until getPKFieldList first runs.
	 */
	private static List<String> pkFieldList;

	/**
	 * Matches names regardless of case, so "IDUINVESTIGACAO" returns idUinvestigacao; an unknown
	 * name returns null rather than failing.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if (Fields.IDUINVESTIGACAO.equalsIgnoreCase(attributeName)) return idUinvestigacao;
		if (Fields.IDUINVESTIGACAOA3ES.equalsIgnoreCase(attributeName)) return idUinvestigacaoA3es;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) return registerId;
		return null;
	}

	/**
	 * The value must be a Long or null, or the cast throws ClassCastException; an unknown name
	 * leaves every field unchanged.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if (Fields.IDUINVESTIGACAO.equalsIgnoreCase(attributeName)) idUinvestigacao = (Long) attributeValue;
		if (Fields.IDUINVESTIGACAOA3ES.equalsIgnoreCase(attributeName)) idUinvestigacaoA3es = (Long) attributeValue;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) registerId = (Long) attributeValue;
	}

	/**
	 * Synchronized, so concurrent first calls build just one list; that same instance is returned
	 * afterwards, so a change to it is seen by every caller.
	 */
	public synchronized static List<String> getPKFieldList(){
		if (MapUinvestigacao.pkFieldList == null){
			MapUinvestigacao.pkFieldList = new ArrayList<String>();
			MapUinvestigacao.pkFieldList.add(Fields.IDUINVESTIGACAO);
		}
		return MapUinvestigacao.pkFieldList;
	}

	/**
	 * Joins the key names with commas and no spaces, so two keys "a" and "b" would give "a,b";
	 * here the result is "idUinvestigacao".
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
		return MapUinvestigacaoFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * False for this class, since its key list holds a single name.
	 */
	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * A dotted name is handed to the base class as a path through related beans; a plain name
	 * gives "" for null and otherwise the trimmed toString, so 42L gives "42".
	 */
	public String getAttributeAsString(String fieldName) {
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public MapUinvestigacao() {
		// Empty Constructor
	}

	/**
	 * Sets only the key; the other two fields stay null.
	 */
	public MapUinvestigacao(Long idUinvestigacao) {
		this.idUinvestigacao = idUinvestigacao;
	}

	public MapUinvestigacao(Long idUinvestigacao, Long idUinvestigacaoA3es, Long registerId) {
		this.idUinvestigacao = idUinvestigacao;
		this.idUinvestigacaoA3es = idUinvestigacaoA3es;
		this.registerId = registerId;
	}

	public Long getIdUinvestigacao() {
		return this.idUinvestigacao;
	}

	public MapUinvestigacao setIdUinvestigacao(Long idUinvestigacao) {
		this.idUinvestigacao = idUinvestigacao;
		return this;
	}

	public Long getIdUinvestigacaoA3es() {
		return this.idUinvestigacaoA3es;
	}

	public MapUinvestigacao setIdUinvestigacaoA3es(Long idUinvestigacaoA3es) {
		this.idUinvestigacaoA3es = idUinvestigacaoA3es;
		return this;
	}

	public Long getRegisterId() {
		return this.registerId;
	}

	public MapUinvestigacao setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	/**
	 * Each field appears as name='value', with null printed as 'null', after the class name and
	 * the hex hash code.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		str.append(Fields.IDUINVESTIGACAO).append("='").append(getIdUinvestigacao()).append("' ");
		str.append(Fields.IDUINVESTIGACAOA3ES).append("='").append(getIdUinvestigacaoA3es()).append("' ");
		str.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		str.append("]");		
		return str.toString();
	}

	/**
	 * Takes a MapUinvestigacao rather than Object, so it overloads equals instead of overriding
	 * it; it is true only when both toString texts, hash code part included, are identical.
	 */
	public boolean equals(MapUinvestigacao otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * Null or "" clears the field; any other text goes through Long.valueOf, so "15" gives 15L and
	 * "abc" throws NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		if (Fields.IDUINVESTIGACAO.equalsIgnoreCase(attributeName)) this.idUinvestigacao = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.IDUINVESTIGACAOA3ES.equalsIgnoreCase(attributeName)) this.idUinvestigacaoA3es = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) this.registerId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * Hibernate's load may return an uninitialized proxy without reading the database; a null id
	 * returns null before the session is touched.
	 */
	public static MapUinvestigacao getProxy(Session session, Long id) {
		if (id==null) return null;
		return (MapUinvestigacao) session.load(MapUinvestigacao.class, id);
	}

	/**
	 * Same lookup through the current session; a transaction is begun and committed here only when
	 * none was active, so a caller's open transaction is left for the caller to end.
	 */
	public static MapUinvestigacao getProxy(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapUinvestigacao obj = (MapUinvestigacao) session.load(MapUinvestigacao.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

	/**
	 * Hibernate's get reads the row, or takes it from the session cache, and returns null when no
	 * row has that id.
	 */
	public static MapUinvestigacao getInstanceForSession(Session session, Long id) {
		if (id==null) return null;
		return (MapUinvestigacao) session.get(MapUinvestigacao.class, id);
	}

	/**
	 * Same transaction handling as getProxy(Long), but through get, so the result is null when the
	 * row does not exist.
	 */
	public static MapUinvestigacao getInstance(Long id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapUinvestigacao obj = (MapUinvestigacao) session.get(MapUinvestigacao.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
