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
 * Bean for one row of A3ES_IS.T_MAP_TIPO_UI, keyed by codeTipoUi alone, with typed, name-based and
 * Hibernate-backed access.
 */
public class MapTipoUi extends AbstractBeanRelationsAttributes
		implements Serializable, IBeanAttributesDataSet<MapTipoUi> {
	
	/**
	 * Names the Hibernate session factory that every data set, proxy and instance lookup in this
	 * class uses.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
	
	public static class Fields {
		public final static String CODETIPOUI = "codeTipoUi";
		public final static String IDTIPOA3ES = "idTipoA3es";
		public final static String REGISTERID = "registerId";
		public static List<String> values() {
			List<String> list = new ArrayList<String>();
			list.add(CODETIPOUI);
			list.add(IDTIPOA3ES);
			list.add(REGISTERID);
			return list;
		}
	}
	
	public static MapTipoUiFieldAttributes	FieldAttributes = new MapTipoUiFieldAttributes();
	
	@Override
	public MapTipoUiFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
	
	public class Relations
			extends
				AbstractBeanRelationsAttributes.AbstractRelations {
	
		public Relations(String currentPath) {
			super(MapTipoUi.this, currentPath);
		}
		
		public String CODETIPOUI() {
			return buildPath(Fields.CODETIPOUI);
		}
			
		public String IDTIPOA3ES() {
			return buildPath(Fields.IDTIPOA3ES);
		}
			
		public String REGISTERID() {
			return buildPath(Fields.REGISTERID);
		}
			
	}
	
	/**
	 * Instance used only so FK() can create inner Relations objects without a caller-supplied
	 * bean.
	 */
	private static MapTipoUi	dummyObj	= new MapTipoUi();
	
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
	public IDataSet<MapTipoUi> getDataSet() {
		return getDataSetInstance();
	}
	
	public static IDataSet<MapTipoUi> getDataSetInstance() {
		// The key is passed as a comma-joined field string; with one key field this is just
		// "codeTipoUi".
		return new HibernateDataSet<MapTipoUi>(MapTipoUi.class, HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), getPKFieldListAsString(), FieldAttributes);
	}
	
	/**
	 * Get the attribute avoiding the graph navigation
	 */
	@Override
	protected Object getAttributeNoGraphNavigation(String property) {
		// Names match without regard to case; an unknown name returns null, the same as a field
		// that is unset.
		if (MapTipoUi.Fields.CODETIPOUI.equalsIgnoreCase(property)) {
			return	this.codeTipoUi;
		}
		if (MapTipoUi.Fields.IDTIPOA3ES.equalsIgnoreCase(property)) {
			return	this.idTipoA3es;
		}
		if (MapTipoUi.Fields.REGISTERID.equalsIgnoreCase(property)) {
			return	this.registerId;
		}
		
		return null;
	}
	
	/**
	 * Each value is cast to Long, so a value of another type throws ClassCastException; an unknown
	 * name is ignored.
	 */
	public void setAttribute(String property, Object value) {
		if (MapTipoUi.Fields.CODETIPOUI.equalsIgnoreCase(property)) {
			this.codeTipoUi = (Long) value;
		}
		if (MapTipoUi.Fields.IDTIPOA3ES.equalsIgnoreCase(property)) {
			this.idTipoA3es = (Long) value;
		}
		if (MapTipoUi.Fields.REGISTERID.equalsIgnoreCase(property)) {
			this.registerId = (Long) value;
		}
	}
	
	/**
	 * Filled on first use and then shared by all callers; the method is synchronized so two
	 * threads cannot both build it.
	 */
	private static List<String>	pkFieldList = null;
	
	/**
	 * Get the list of fields composing the PK of the data set
	 */
	static public synchronized List<String> getPKFieldList() {
		if (pkFieldList == null) {
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(MapTipoUi.Fields.CODETIPOUI);
		}
		return pkFieldList;
	}
	
	/**
	 * Get the list of fields composing the PK of the data set as string
	 */
	static public String getPKFieldListAsString() {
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
		return MapTipoUiFieldAttributes.getDescriptionField();
	}
	
	/**
	 * Get the list of fields composing the PK of the data set
	 */
	public List<String> getPKFields() {
		return MapTipoUi.getPKFieldList();
	}		
	
	/**
	 * Defines if PK is composite
	 */
	public boolean isCompositePK() {
		// Always false here, because the key list holds only codeTipoUi.
		return (MapTipoUi.getPKFieldList().size() > 1);
	}
	
	public String getAttributeAsString(String attributeName) {
		// A dotted name such as "x.y" is resolved as a bean path instead of a direct field.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
	
		Object value = getAttribute(attributeName);
		
		if (value == null) {
			return "";
		}
		
		return value.toString().trim();
	}
	
	private Long codeTipoUi;
	private Long idTipoA3es;
	private Long registerId;

	public MapTipoUi() {
	}

	public MapTipoUi(Long codeTipoUi) {
		this.codeTipoUi = codeTipoUi;
	}
	public MapTipoUi(Long codeTipoUi, Long idTipoA3es, Long registerId) {
		this.codeTipoUi = codeTipoUi;
		this.idTipoA3es = idTipoA3es;
		this.registerId = registerId;
	}
	
	/**
	 * <b>Description</b>: Código do tipo de unidade de investigação<br/>
	 * <b>True name</b>: CD_TIPO_UI<br/>
	 * @return Long 
	 */
	public Long getCodeTipoUi() {
		return this.codeTipoUi;
	}

	/**
	 * <b>Description</b>: Código do tipo de unidade de investigação<br/>
	 * <b>True name</b>: CD_TIPO_UI<br/>
	 * @param codeTipoUi
	 * @return MapTipoUi 
	 */
	public MapTipoUi setCodeTipoUi(Long codeTipoUi) {
		this.codeTipoUi = codeTipoUi;
		return this;
	}

	
	/**
	 * <b>Description</b>: Identificador do tipo de unidade de investigação mapeado<br/>
	 * <b>True name</b>: ID_TIPO_A3ES<br/>
	 * @return Long 
	 */
	public Long getIdTipoA3es() {
		return this.idTipoA3es;
	}

	/**
	 * <b>Description</b>: Identificador do tipo de unidade de investigação mapeado<br/>
	 * <b>True name</b>: ID_TIPO_A3ES<br/>
	 * @param idTipoA3es
	 * @return MapTipoUi 
	 */
	public MapTipoUi setIdTipoA3es(Long idTipoA3es) {
		this.idTipoA3es = idTipoA3es;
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
	 * @return MapTipoUi 
	 */
	public MapTipoUi setRegisterId(Long registerId) {
		this.registerId = registerId;
		return this;
	}

	
	/**
	 * Obtain a string representation of the object
	 */
	@Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(this.getClass().getName()).append("@").append(
				Integer.toHexString(hashCode())).append(" [");
		strBuffer.append(MapTipoUi.Fields.CODETIPOUI).append("='").append(getCodeTipoUi()).append("' ");
		strBuffer.append(MapTipoUi.Fields.IDTIPOA3ES).append("='").append(getIdTipoA3es()).append("' ");
		strBuffer.append(MapTipoUi.Fields.REGISTERID).append("='").append(getRegisterId()).append("' ");
		strBuffer.append("]");
		return strBuffer.toString();
	}
	
	/**
	 * Compare the object with another one
	 */
	public boolean equals(MapTipoUi obj) {
		// Compares toString output, which includes the hash code, so two objects count as equal
		// only if their hash codes and all field values match; a null argument throws
		// NullPointerException.
		return toString().equals(obj.toString());		
	}
	
	public void setAttributeFromString(String attributeName, String attributeValue) {
		if(MapTipoUi.Fields.CODETIPOUI.equalsIgnoreCase(attributeName)) {
			// Null or "" clears the field; any other text must parse as a Long or
			// NumberFormatException is thrown.
			this.codeTipoUi = (attributeValue == null ||  "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
		if(MapTipoUi.Fields.IDTIPOA3ES.equalsIgnoreCase(attributeName)) {
			this.idTipoA3es = (attributeValue == null ||  "".equals(attributeValue)) ? null : Long.valueOf(attributeValue);
		}
		if(MapTipoUi.Fields.REGISTERID.equalsIgnoreCase(attributeName)) {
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
	public static MapTipoUi getProxy(Session session, Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			// load may return an uninitialized proxy without reading the row, so a missing row
			// shows up only when the proxy is used.
			return (MapTipoUi)  session.load(MapTipoUi.class, id);
		}
	}
	
	/**
	 * Get a proxy for the object
	 */
	public static MapTipoUi getProxy(Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
			// A transaction is opened only if none is active, and only that one is committed, so a
			// caller's open transaction is left alone.
			boolean transactionActive = session.getTransaction().isActive();
			
			if (!transactionActive) {
				session.beginTransaction();
			}
			
			MapTipoUi object = (MapTipoUi) session.load(MapTipoUi.class, id);
			
			if (!transactionActive) {
				session.getTransaction().commit();
			}
			
			return object;
		}
	}
	
	/**
	 * Get an instance of the object
	 */
	public static MapTipoUi getInstanceForSession(Session session,	Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			// get reads the row now and returns null if there is no row with this id.
			return (MapTipoUi)	session.get(MapTipoUi.class, id);
		}
		
	}
	
	/**
	 * Get an instance of the object
	 */
	public static MapTipoUi getInstance(Long id) {
		
		if (id == null) {
			return null;
		}
		else {
			Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
			boolean transactionActive = session.getTransaction().isActive();
			
			if (!transactionActive) {
				session.beginTransaction();
			}
			
			MapTipoUi object = (MapTipoUi) session.get(MapTipoUi.class, id);
			
			if (!transactionActive) {
				session.getTransaction().commit();
			}
			
			return object;
		}
	}
	
}
