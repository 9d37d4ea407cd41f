/*
 * Maps one research-unit key, codeUi (the primary key), to an optional second Long id, idUiA3es,
 * and gives the framework access to both by property name. Name-based reads, writes and string
 * parsing all match the two property names case-insensitively. Key metadata comes from a lazily
 * built one-entry list, which also supplies the comma-joined key string passed to each new
 * HibernateDataSet. Static lookups go through the Hibernate session factory named by
 * SESSION_FACTORY_NAME and open and commit their own transaction only when the current session has
 * none active.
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
 * Tabela de mapeamento de unidades de investigação
 *
 */
public class MapeamentoUi extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoUi> {

	/**
	 * Read on every session-factory lookup below, so reassigning it redirects all later data sets,
	 * proxies and instance lookups.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis"; 

    /**
	 * Attribute and Relation names for class MapeamentoUi
	 * to be used in HQL sentences
	 */
    public static class Fields {
		public final static String CODEUI = "codeUi";
		public final static String IDUIA3ES = "idUiA3es";
	
		/**
		 * Builds a fresh list on each call, in declaration order, so a caller can modify it
		 * without affecting the constants above.
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add("codeUi");
			fields.add("idUiA3es");
			return fields;
		}
	}
    
    /**
     * One shared definitions object, handed to every data set built here and returned by
     * getDefinitions.
     */
    public static MapeamentoUiFieldAttributes FieldAttributes = new MapeamentoUiFieldAttributes();
    
    /**
     * These are the class' fields attributes definitions
     *      
     */
    public MapeamentoUiFieldAttributes getDefinitions() {
		return MapeamentoUi.FieldAttributes;
    }

  	/**
	 * Relation paths of this class, to be used in HQL sentences
 	 */
	public class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {
		
		public Relations(String currentPath) {
			super(MapeamentoUi.this, currentPath);
		}
		public String CODEUI() {
			return this.buildPath("codeUi");
		}
		public String IDUIA3ES() {
			return this.buildPath("idUiA3es");
		}
		
	}
 	
	/**
	 * Relations is an inner class and needs an enclosing instance, so this otherwise empty object
	 * lets FK build relation paths without a real row.
	 */
	private static MapeamentoUi dummyObj = new MapeamentoUi();
	public static Relations FK() {
		// Passes null as the current path, leaving any prefix handling to the inherited buildPath.
		return dummyObj.new Relations(null);
	}

    
	/**
	 * Create a new DataSet for this object
	 * 
	 * @return DataSet of MapeamentoUi type
	 */
	public IDataSet<MapeamentoUi> getDataSet() {
		return getDataSetInstance();
	}
	
	/**
	 * Create a new DataSet for this object
	 * 
	 * @return DataSet of MapeamentoUi type
	 */
	public static IDataSet<MapeamentoUi> getDataSetInstance() {
		// Builds a new data set on every call, keyed by the comma-joined key names ("codeUi" here)
		// and described by FieldAttributes.
		return new HibernateDataSet(MapeamentoUi.class, HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ), getPKFieldListAsString(), FieldAttributes);
	}
	
    /**
     * Returns the value of a field (attribute or relation)
     *      
     */
    protected Object getAttributeNoGraphNavigation(String attributeName)
    {
       // Names match case-insensitively, so "CODEUI" also reads codeUi; any other name returns
       // null, the same result as an unset field.
       if ( "codeUi".equalsIgnoreCase(attributeName) ) {
    		return this.codeUi ;
       }
       if ( "idUiA3es".equalsIgnoreCase(attributeName) ) {
    		return this.idUiA3es ;
       }
		
		return null;
    }

    
    /**
     * Sets a value in a field attribute
     *      
     */
	public void setAttribute(String attributeName, Object attributeValue)
	{
		// A value that is neither a Long nor null throws ClassCastException, and an unknown name
		// is silently ignored.
		if ( "codeUi".equalsIgnoreCase(attributeName) ) {
			this.codeUi = (Long) attributeValue; 
		}
		if ( "idUiA3es".equalsIgnoreCase(attributeName) ) {
			this.idUiA3es = (Long) attributeValue; 
		}
	}
	
	/**
	 * Built on first use by getPKFieldList and then shared by every caller, so changing the
	 * returned list changes the key for all of them.
	 */
	private static List<String> pkFieldList;
    
    /**
     *  Returns the primary key names 
     *  @return List
     */
	public static synchronized List<String> getPKFieldList() {
    	// The method is synchronized, so two concurrent first callers cannot each create a list,
    	// and every later call returns the same instance.
    	if ( pkFieldList == null ) {
    		pkFieldList = new ArrayList<String>();
    		pkFieldList.add("codeUi");
    	}
    	
    	return pkFieldList;
	}
    
    
    /**
     *  Returns the primary key names (separated by comma)
     *  
     * @return	String
     */
	public static String getPKFieldListAsString() {
    	StringBuffer fields = new StringBuffer();
    	
    	// A comma goes before every entry but the first: the single entry gives "codeUi", and two
    	// entries a and b would give "a,b" with no trailing comma.
    	for(int idx = 0; idx < getPKFieldList().size(); idx++) {
    		if (idx != 0) fields.append(",");
    		fields.append(getPKFieldList().get(idx));
    	}
    	
    	return fields.toString();
    }
	
	
    /**
     *  Returns name of the field that return the object description
     *  
     * @return	String
     */
	public String getDescriptionField() {
		// Returns null here, because the definitions class names no description field.
		return MapeamentoUi.FieldAttributes.getDescriptionField();
	}
	
    /**
     *  Returns name of the fields composing the PK
     *  
     * @return	List
     */
	public List<String> getPKFields() {
		return getPKFieldList();
	}
    
	
    /**
     *  Returns whether the object has a composite key or not
     *  
     * @return	boolean
     */
	public boolean isCompositePK() {
		// False here, since the list holds only codeUi.
		return getPKFieldList().size() > 1;
	}

    /**
     *  Returns the attribute as string.
     *  
     * @return	String
     */
	public String getAttributeAsString(String attributeName) {
		// Dotted paths are resolved by the inherited path parser instead of a direct lookup.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = this.getAttribute(attributeName);
		
		// Null becomes an empty string and other values are trimmed, so a codeUi of 42 gives "42".
		if (value == null) {
			return "";
		}
		return value.toString().trim();
	}
	
	/* ---------- Table fields ---------- */
	private Long codeUi;
	private Long idUiA3es;


	/* ----------- Constructors ----------*/
	public MapeamentoUi() {
		// Default Constructor
	}

	public MapeamentoUi(Long codeUi){
		this.codeUi = codeUi;
	}

public MapeamentoUi(Long codeUi,Long idUiA3es){
		this.codeUi = codeUi;
		this.idUiA3es = idUiA3es;
	}

	

	
	/* ---------- Get/Set methods -------- */
	public Long getCodeUi() {
		return this.codeUi;
	}

	public MapeamentoUi setCodeUi(Long codeUi) {
		this.codeUi = codeUi;
		return this;
	}

	public Long getIdUiA3es() {
		return this.idUiA3es;
	}

	public MapeamentoUi setIdUiA3es(Long idUiA3es) {
		this.idUiA3es = idUiA3es;
		return this;
	}

	
	/* ---------- Identified by ---------- */
	public String toString() {
		StringBuffer nameBuffer = new StringBuffer();
		nameBuffer.append( this.getClass().getName() ).append( "@" ).append( Integer.toHexString( hashCode() ) ).append( " [" );
		nameBuffer.append( "codeUi" ).append( "='" ).append( getCodeUi() ).append( "' " ); 
		nameBuffer.append( "idUiA3es" ).append( "='" ).append( getIdUiA3es() ).append( "' " ); 
		nameBuffer.append( "]" );
		return nameBuffer.toString();
	}
	
	public boolean equals( MapeamentoUi mapeamentoUi) {
		// Compares the two toString renderings, which carry the class name, the hex hashCode and
		// both field values, so all of them must agree; a null argument throws
		// NullPointerException.
		return this.toString().equals( mapeamentoUi.toString() );
	}
	
	
	public void setAttributeFromString(String attributeName, String attributeValue)
	{
		if ( "codeUi".equalsIgnoreCase(attributeName) ) {
			// Null or "" clears the field; otherwise Long.valueOf parses it, so "15" gives 15L,
			// while "abc" or " 15" throws NumberFormatException.
			codeUi = (attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue)); 
		}
		if ( "idUiA3es".equalsIgnoreCase(attributeName) ) {
			idUiA3es = (attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue)); 
		}
	}

    public org.hibernate.Session getSession(){
        return HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        
    }

    public static MapeamentoUi getProxy(org.hibernate.Session sess, Long id){
		if (id == null) {
			return null;
		}
        // Session.load may hand back an uninitialized proxy without querying, so a missing row
        // shows up only when the proxy is first used.
        return (MapeamentoUi) sess.load(MapeamentoUi.class, id);
    }
    
	public static MapeamentoUi getProxy(Long id){
		if (id == null) {
			return null;
		}
        org.hibernate.Session sess = HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        // Records whether the caller already had a transaction, so that only a transaction opened
        // here is committed and a caller's own transaction is left for the caller to finish.
        boolean wasActiveTransaction = sess.getTransaction().isActive();
        if (!wasActiveTransaction) {
        	sess.beginTransaction();
        }
         MapeamentoUi mapeamentoUi = (MapeamentoUi) sess.load(MapeamentoUi.class, id);
         if (!wasActiveTransaction) {
        	 sess.getTransaction().commit();
         }
         return mapeamentoUi;
    }
	
	public static MapeamentoUi getInstanceForSession(Session session, Long id) {

		if (id == null) {
			return null;
		}
		
		// Session.get returns null when no row has this key, unlike the load-based getProxy.
		return (MapeamentoUi) session.get(MapeamentoUi.class, id);

	}
    
    
    public static MapeamentoUi getInstance(Long id){
		if (id == null) {
			return null;
		}
        org.hibernate.Session sess = HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        boolean wasActiveTransaction = sess.getTransaction().isActive();
        if (!wasActiveTransaction) {
        	sess.beginTransaction();
        }
        // Uses the same open-only-if-needed transaction pattern as getProxy, but with get, so the
        // result is the loaded row or null.
        MapeamentoUi mapeamentoUi = (MapeamentoUi) sess.get(MapeamentoUi.class, id);
        if (!wasActiveTransaction) {
       	 	sess.getTransaction().commit();
        }
        return mapeamentoUi;
    }


}
