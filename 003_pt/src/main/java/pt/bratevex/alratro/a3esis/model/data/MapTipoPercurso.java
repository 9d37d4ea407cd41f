/*
 * Hibernate-mapped bean for one mapping row keyed by codeTipRamo, reachable both through typed
 * fluent setters and through generic access by property name. Generic reads and writes go through
 * getAttributeNoGraphNavigation, setAttribute and setAttributeFromString, which match names
 * case-insensitively against the constants in Fields. The primary key list is built once and
 * shared by getPKFields, isCompositePK and getDataSetInstance. Lookup helpers take either a
 * caller's session or the current session of the factory named by SESSION_FACTORY_NAME, and they
 * open and commit a transaction themselves only when none is active.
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

public class MapTipoPercurso extends AbstractBeanRelationsAttributes
		implements Serializable, IBeanAttributesDataSet<MapTipoPercurso> {
	
	/**
	 * Passed to HibernateUtil by every data set, session and lookup helper below, so changing it
	 * sends all of them to another session factory.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
	
	public static class Fields {
		public final static String CODETIPRAMO = "codeTipRamo";
		public final static String TIPOPERCURSO = "tipoPercurso";
		public final static String REGISTERID = "registerId";
		/**
		 * Returns a new list on each call, in the order codeTipRamo, tipoPercurso, registerId, so
		 * callers may modify it freely.
		 */
		public static List<String> values() {
			List<String> list = new ArrayList<String>();
			list.add(CODETIPRAMO);
			list.add(TIPOPERCURSO);
			list.add(REGISTERID);
			return list;
		}
	}
	
	public static MapTipoPercursoFieldAttributes	FieldAttributes = new MapTipoPercursoFieldAttributes();
	
	@Override
	public MapTipoPercursoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	/**
	 * Inner, non-static class: each Relations needs an enclosing MapTipoPercurso instance, which
	 * is why FK builds it from dummyObj.
	 */
	public class Relations
			extends
				AbstractBeanRelationsAttributes.AbstractRelations {
	
		public Relations(String currentPath) {
			super(MapTipoPercurso.this, currentPath);
		}
		
		public String CODETIPRAMO() {
			return buildPath(Fields.CODETIPRAMO);
		}
			
		public String TIPOPERCURSO() {
			return buildPath(Fields.TIPOPERCURSO);
		}
			
		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
			
	}
	
	private static MapTipoPercurso	dummyObj	= new MapTipoPercurso();
	
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	public IDataSet<MapTipoPercurso> getDataSet() {
		return getDataSetInstance();
	}
	
	/**
	 * A new data set is created on every call, given the entity class, the a3esis session factory,
	 * the key string from getPKFieldListAsString (here "codeTipRamo") and the shared metadata.
	 */
	public static IDataSet<MapTipoPercurso> getDataSetInstance() {
		return new HibernateDataSet<MapTipoPercurso>(MapTipoPercurso.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	/**
	 * Get the attribute avoiding the graph navigation
	 */
	@Override
	protected Object getAttributeNoGraphNavigation(String property) {
		// Names match case-insensitively, so "CODETIPRAMO" reads codeTipRamo; an unknown name
		// falls through to null, which a caller cannot tell apart from an unset field.
		if (MapTipoPercurso.Fields.CODETIPRAMO.equalsIgnoreCase(property)) {
			return	this.codeTipRamo;
		}
		if (MapTipoPercurso.Fields.TIPOPERCURSO.equalsIgnoreCase(property)) {
			return	this.tipoPercurso;
		}
		if (MapTipoPercurso.Fields.REGISTERID.equalsIgnoreCase(property)) {
			return	this.registerId;
		}
		
		return null;
	}
	
	/**
	 * A value that is neither a Long nor null makes the cast throw ClassCastException; an unknown
	 * property name is ignored with no error.
	 */
	public void setAttribute(String property, Object value) {
		if (MapTipoPercurso.Fields.CODETIPRAMO.equalsIgnoreCase(property)) {
			this.codeTipRamo = (Long) value;
		}
		if (MapTipoPercurso.Fields.TIPOPERCURSO.equalsIgnoreCase(property)) {
			this.tipoPercurso = (Long) value;
		}
		if (MapTipoPercurso.Fields.REGISTERID.equalsIgnoreCase(property)) {
			this.registerId = (Long) value;
		}
	}
	
	/**
	 * Built lazily by getPKFieldList; the same list object is then returned to every caller, so a
	 * change made through it alters the key for all.
	 */
	private static List<String>	pkFieldList = null;
	
	/**
	 * Get the list of fields composing the PK of the data set
	 */
	static public synchronized List<String> getPKFieldList() {
		// The method is synchronized, so two threads arriving while the field is still null cannot
		// both build the list.
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(MapTipoPercurso.Fields.CODETIPRAMO);
		}
		return pkFieldList;
	}
	
	/**
	 * Get the list of fields composing the PK of the data set as string
	 */
	static public String getPKFieldListAsString() {
		// Joins the key fields with commas and no spaces; with the single field here the result is
		// "codeTipRamo", while a two-field key a, b would give "a,b".
		StringBuffer pkFields = new StringBuffer();
		
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) {
				pkFields.append(",");
			}
			pkFields.append( getPKFieldList().get(i));
		} 
		
		return pkFields.toString();
	}
	
	/**
	 * Get the field name that holds a custom description
	 */	
	public String getDescriptionField() {
		return MapTipoPercursoFieldAttributes.getDescriptionField();
	}
	
	/**
	 * Get the list of fields composing the PK of the data set
	 */
	public List<String> getPKFields() {
		return MapTipoPercurso.getPKFieldList();
	}		
	
	/**
	 * Defines if PK is composite
	 */
	public boolean isCompositePK() {
		// The key holds only codeTipRamo, so this returns false.
		return (MapTipoPercurso.getPKFieldList().size() > 1);
	}
	
	public String getAttributeAsString(String attributeName) {
		// Names containing a dot are treated as paths and handed to the bean-path parser instead
		// of the direct lookup below.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
	
		Object value = getAttribute(attributeName);
		
		// Null becomes an empty string; other values are turned into text and trimmed, so a
		// registerId of 42 yields "42".
		if (value == null) {
			return "";
		}
		
		return value.toString().trim();
	}
	
	private Long codeTipRamo;
	private Long tipoPercurso;
	private Long registerId;

	public MapTipoPercurso() {
	}

	public MapTipoPercurso(Long codeTipRamo) {
		this.codeTipRamo = codeTipRamo;
	}
	public MapTipoPercurso(Long codeTipRamo, Long tipoPercurso, Long registerId) {
		this.codeTipRamo = codeTipRamo;
		this.tipoPercurso = tipoPercurso;
		this.registerId = registerId;
	}
	
	/**
	 * <b>Description</b>: Código do tipo de ramo<br/>
	 * <b>True name</b>: CD_TIP_RAMO<br/>
	 * @return Long 
	 */
	public Long getCodeTipRamo() {
		return this.codeTipRamo;
	}

	/**
	 * <b>Description</b>: Código do tipo de ramo<br/>
	 * <b>True name</b>: CD_TIP_RAMO<br/>
	 * @param codeTipRamo
	 * @return MapTipoPercurso 
	 */
	public MapTipoPercurso setCodeTipRamo(Long codeTipRamo) {
		this.codeTipRamo = codeTipRamo;
		return this;
	}

	
	/**
	 * <b>Description</b>: Código do tipo de percurso mapeado<br/>
	 * <b>True name</b>: TIPO_PERCURSO<br/>
	 * @return Long 
	 */
	public Long getTipoPercurso() {
		return this.tipoPercurso;
	}

	/**
	 * <b>Description</b>: Código do tipo de percurso mapeado<br/>
	 * <b>True name</b>: TIPO_PERCURSO<br/>
	 * @param tipoPercurso
	 * @return MapTipoPercurso 
	 */
	public MapTipoPercurso setTipoPercurso(Long tipoPercurso) {
		this.tipoPercurso = tipoPercurso;
		return this;
	}

	
	/**
	 * <b>True name</b>: REGISTER_ID<br/>
	 * @return Long 
	 */
	public Long getRegisterId() {
		return this.registerId;
	}

	/**
	 * <b>True name</b>: REGISTER_ID<br/>
	 * @param registerId
	 * @return MapTipoPercurso 
	 */
	public MapTipoPercurso setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	
	/**
	 * Obtain a string representation of the object
	 */
	@Override
	public String toString() {
		// Writes the fully qualified class name, "@", the hash code in hex, then each field as
		// name='value' followed by a space, ending like " [codeTipRamo='5' tipoPercurso='null'
		// registerId='null' ]".
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(this.getClass().getName()).append("@").append(
				Integer.toHexString(hashCode())).append(" [");
		strBuffer.append(MapTipoPercurso.Fields.CODETIPRAMO).append("='").append(getCodeTipRamo()).append("' ");
		strBuffer.append(MapTipoPercurso.Fields.TIPOPERCURSO).append("='").append(getTipoPercurso()).append("' ");
		strBuffer.append(MapTipoPercurso.Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		strBuffer.append("]");
		return strBuffer.toString();
	}
	
	/**
	 * Compare the object with another one
	 */
	public boolean equals(MapTipoPercurso obj) {
		// Because it takes a MapTipoPercurso, this overloads Object.equals and is chosen only when
		// the argument's static type is MapTipoPercurso; a null argument throws
		// NullPointerException.
		return toString().equals(obj.toString());		
	}
	
	public void setAttributeFromString(String attributeName, String attributeValue) {
		// Null or empty text clears the field; otherwise Long.valueOf parses it, so "12" stores
		// 12, while " 12" or "abc" throws NumberFormatException.
		if(MapTipoPercurso.Fields.CODETIPRAMO.equalsIgnoreCase(attributeName)) {
			this.codeTipRamo = (attributeValue == null ||  "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
		if(MapTipoPercurso.Fields.TIPOPERCURSO.equalsIgnoreCase(attributeName)) {
			this.tipoPercurso = (attributeValue == null ||  "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
		if(MapTipoPercurso.Fields.REGISTERID.equalsIgnoreCase(attributeName)) {
			this.registerId = (attributeValue == null ||  "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
	}
	
	/**
	 * Get Hibernate session
	 */
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	}
	
	/**
	 * Get a proxy for the object
	 */
	public static MapTipoPercurso getProxy(Session session, Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			// Session.load may hand back an uninitialized proxy without querying the database, so
			// a missing row shows up only when the proxy is first used.
			return (MapTipoPercurso)  session.load(MapTipoPercurso.class, id);
		}
	}
	
	/**
	 * Get a proxy for the object
	 */
	public static MapTipoPercurso getProxy(Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
			// Records whether the caller already had a transaction, so this method commits only a
			// transaction it began itself and leaves an outer one open.
			boolean transactionActive = session.getTransaction().isActive();
			
			if (!transactionActive) {
				session.beginTransaction();
			}
			
			MapTipoPercurso object = (MapTipoPercurso) session.load(MapTipoPercurso.class, id);
			
			if (!transactionActive) {
				session.getTransaction().commit();
			}
			
			return object;
		}
	}
	
	/**
	 * Get an instance of the object
	 */
	public static MapTipoPercurso getInstanceForSession(Session session,	Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			// Session.get queries the database if needed and returns null when no row has this id,
			// unlike load.
			return (MapTipoPercurso)	session.get(MapTipoPercurso.class, id);
		}
		
	}
	
	/**
	 * Get an instance of the object
	 */
	public static MapTipoPercurso getInstance(Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
			// Same transaction handling as getProxy(Long): begin and commit only when no
			// transaction was already active.
			boolean transactionActive = session.getTransaction().isActive();
			
			if (!transactionActive) {
				session.beginTransaction();
			}
			
			MapTipoPercurso object = (MapTipoPercurso) session.get(MapTipoPercurso.class, id);
			
			if (!transactionActive) {
				session.getTransaction().commit();
			}
			
			return object;
		}
	}
	
}
