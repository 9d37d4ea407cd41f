/*
 * Maps one category-mapping row to a Hibernate-backed bean whose key is a MapCategoriaId object
 * rather than a single column. By-name access treats "id" as the whole key and "id.<field>" as one
 * key field, so callers can set codeCarreira or codeCategoria without building the key first. The
 * key list comes from MapCategoriaId.Fields, which makes the key composite. Lookups come in two
 * kinds, proxy and full read, each either on a given session or on the current session of the
 * "a3esis" factory, which opens its own transaction when none is active.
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
 * Persistent bean for a row of A3ES_IS.T_MAP_CATEGORIA: the A3ES category mapped to an ALRATRO
 * carreira/categoria, keyed by the composite MapCategoriaId.
 */
public class MapCategoria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapCategoria> {

	public static String SESSION_FACTORY_NAME = "a3esis";

	/**
	 * Holds only the non-key columns; the key fields live in MapCategoriaId.Fields.
	 */
	public static class Fields {
		public final static String CATEGORIAID = "categoriaId";
		public final static String REGISTERID = "registerId";

		public static List<String> values(){
			ArrayList<String> values = new ArrayList<String>();
			values.add(CATEGORIAID);
			values.add(REGISTERID);
			return values;
		}

	}

	public static MapCategoriaFieldAttributes FieldAttributes = new MapCategoriaFieldAttributes();

	public MapCategoriaFieldAttributes getDefinitions()
	{
		return FieldAttributes;
	}

	public class Relations extends AbstractRelations {

		public Relations(String path) {
			super(MapCategoria.this, path);
		}

		/**
		 * Nests a MapCategoriaId.Relations built from this bean's path plus "id", so key fields
		 * are reached as paths under id.
		 */
		public MapCategoriaId.Relations id() {
			MapCategoriaId c = new MapCategoriaId();
			return c.new Relations(buildPath("id"));
		}

		public String CATEGORIAID() {
			return buildPath(Fields.CATEGORIAID);
		}

		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
	}

	/**
	 * dummyObj gives the inner Relations class its enclosing instance.
	 */
	public static Relations FK() {
		return dummyObj.new Relations(null);	
	}

	public IDataSet<MapCategoria> getDataSet() {
		return getDataSetInstance();
	}

	/**
	 * A new data set is built on each call, with the key passed as "codeCarreira,codeCategoria".
	 */
	public static IDataSet<MapCategoria> getDataSetInstance() {
		return new HibernateDataSet(MapCategoria.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}

	private static MapCategoria dummyObj = new MapCategoria();

	private MapCategoriaId id;
	private Long categoriaId;
	private Long registerId;

	private static List<String> pkFieldList;

	/**
	 * The key object is matched by the literal "id", case-insensitively; unknown names give null.
	 */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("id".equalsIgnoreCase(attributeName)) return id;
		if (Fields.CATEGORIAID.equalsIgnoreCase(attributeName)) return categoriaId;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) return registerId;
		return null;
	}

	/**
	 * "id.field" names fill the key, creating it when missing.
	 */
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("id".equalsIgnoreCase(attributeName)) id = (MapCategoriaId) attributeValue;
		// startsWith is case-sensitive, unlike the "id" check above; the split limit of 2 keeps
		// any further dots, so "id.codeCarreira" passes "codeCarreira" to the key.
		if (attributeName != null && attributeName.startsWith("id.")) {
			if (id == null) id = new MapCategoriaId();
			id.setAttribute(attributeName.split("\\.", 2)[1], attributeValue);
		}
		if (Fields.CATEGORIAID.equalsIgnoreCase(attributeName)) categoriaId = (Long) attributeValue;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) registerId = (Long) attributeValue;
	}

	/**
	 * The key's field names, built once.
	 */
	public synchronized static List<String> getPKFieldList(){
		// Copies MapCategoriaId.Fields.values() in order, giving codeCarreira then codeCategoria,
		// so isCompositePK returns true.
		if (MapCategoria.pkFieldList == null){
			MapCategoria.pkFieldList = new ArrayList<String>();
			for (String field : MapCategoriaId.Fields.values()) MapCategoria.pkFieldList.add(field);
		}
		return MapCategoria.pkFieldList;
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
		return MapCategoriaFieldAttributes.getDescriptionField();
	}

	public List<String> getPKFields() {
		return getPKFieldList();
	}

	public boolean isCompositePK() {
		return getPKFieldList().size()>1;
	}

	/**
	 * "id" gives the key as "carreira:categoria"; a dotted name is resolved through related beans;
	 * otherwise null becomes "" and the text is trimmed.
	 */
	public String getAttributeAsString(String fieldName) {
		// This check is case-sensitive and runs before the dotted-path test, so "id" never reaches
		// getAttribute; carreira 3 and categoria 12 give "3:12".
		if ("id".equals(fieldName)) return getId() == null ? "" : getId().getIdAsString();
		if (fieldName.contains(".")) return getAttributeAsStringParseBeanPath(fieldName);
		else {
			Object value = getAttribute(fieldName);
			if (value == null) return "";
			return value.toString().trim();
		}
	}

	public MapCategoria() {
		// Empty Constructor
	}

	public MapCategoria(MapCategoriaId id) {
		this.id = id;
	}

	public MapCategoria(MapCategoriaId id, Long categoriaId, Long registerId) {
		this.id = id;
		this.categoriaId = categoriaId;
		this.registerId = registerId;
	}

	public MapCategoriaId getId() {
		return this.id;
	}

	public MapCategoria setId(MapCategoriaId id) {
		this.id = id;
		return this;
	}

	public Long getCategoriaId() {
		return this.categoriaId;
	}

	public MapCategoria setCategoriaId(Long categoriaId) {
		this.categoriaId = categoriaId;
		return this;
	}

	public Long getRegisterId() {
		return this.registerId;
	}

	public MapCategoria setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	/**
	 * The key appears in its "carreira:categoria" text and no hash code is added, so equals below
	 * holds for two instances whose key and other fields print alike.
	 */
	public String toString() {
		StringBuffer str = new StringBuffer();
		str.append(this.getClass().getName()).append(" [");
		str.append("id").append("='").append(getAttributeAsString("id")).append("' ");
		str.append(Fields.CATEGORIAID).append("='").append(getCategoriaId()).append("' ");
		str.append(Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		str.append("]");		
		return str.toString();
	}

	/**
	 * Compares the string forms; a null otherObj throws NullPointerException.
	 */
	public boolean equals(MapCategoria otherObj) {
		return this.toString().equals(otherObj.toString());
	}

	/**
	 * "id" takes the "carreira:categoria" form of getAttributeAsString; null or "" clears a field;
	 * other non-numeric text throws NumberFormatException.
	 */
	public void setAttributeFromString(String attributeName, String value) {
		if ("id".equals(attributeName)) {
			if (value == null || "".equals(value)) {
				this.id = null;
				return;
			}
			MapCategoriaId newId = new MapCategoriaId();
			// Limit -1 keeps trailing empty parts, so "3:" sets codeCarreira 3 and clears
			// codeCategoria; text with no ':', such as "3", yields one part, and the second pass
			// throws ArrayIndexOutOfBoundsException.
			String[] values = value.split(":", -1);
			int count = 0;
			// Parts are assigned by position in Fields.values() order, the same order
			// getIdAsString writes them; parts after the second are ignored.
			for (String field : MapCategoriaId.Fields.values()) {
				newId.setAttributeFromString(field, values[count]);
				count++;
			}
			this.id = newId;
		} else if (attributeName != null && attributeName.startsWith("id.")) {
			// The key is created even when the subfield name matches no key field, and it then
			// stays empty.
			if (this.id == null) this.id = new MapCategoriaId();
			this.id.setAttributeFromString(attributeName.split("\\.", 2)[1], value);
		}
		if (Fields.CATEGORIAID.equalsIgnoreCase(attributeName)) this.categoriaId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
		if (Fields.REGISTERID.equalsIgnoreCase(attributeName)) this.registerId = value!=null && !"".equals(value) ? Long.valueOf(value) : null;
	}

	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}

	/**
	 * load may return an uninitialised proxy, so a missing row shows up only when the proxy is
	 * used, not here.
	 */
	public static MapCategoria getProxy(Session session, MapCategoriaId id) {
		if (id==null) return null;
		return (MapCategoria) session.load(MapCategoria.class, id);
	}

	/**
	 * Begins and commits a transaction only when none is active; an active one is left to the
	 * caller.
	 */
	public static MapCategoria getProxy(MapCategoriaId id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapCategoria obj = (MapCategoria) session.load(MapCategoria.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

	/**
	 * Reads through the caller's session without touching its transaction; gives null when no row
	 * has this key.
	 */
	public static MapCategoria getInstanceForSession(Session session, MapCategoriaId id) {
		if (id==null) return null;
		return (MapCategoria) session.get(MapCategoria.class, id);
	}

	/**
	 * get reads the row or returns null; a transaction is begun and committed here only when the
	 * current session has none active.
	 */
	public static MapCategoria getInstance(MapCategoriaId id) {
		if (id==null) return null;
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
		boolean activeTrans = session.getTransaction().isActive();
		if (!activeTrans) session.beginTransaction();
		MapCategoria obj = (MapCategoria) session.get(MapCategoria.class, id);
		if (!activeTrans) session.getTransaction().commit();
		return obj;
	}

}
