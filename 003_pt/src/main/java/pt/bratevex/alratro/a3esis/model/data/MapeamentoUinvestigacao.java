/*
 * Holds one mapping row whose primary key is idUinvestigacao, plus an optional mapped Long id,
 * idUinvestigacaoA3es. It lets the framework read, write and parse both by property name, matching
 * the two names case-insensitively. The primary key list is built once on demand, and its
 * comma-joined form is given to each new HibernateDataSet together with the shared field
 * definitions. The static lookups fetch rows through the session factory named by
 * SESSION_FACTORY_NAME, and they start and commit a transaction only when the current session has
 * none running.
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
public class MapeamentoUinvestigacao extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoUinvestigacao> {

	/**
	 * Every factory lookup in this class reads this value at call time, so changing it affects all
	 * later data sets, proxies and instance lookups.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis"; 

    /**
	 * Attribute and Relation names for class MapeamentoUinvestigacao
	 * to be used in HQL sentences
	 */
    public static class Fields {
		public final static String IDUINVESTIGACAO = "idUinvestigacao";
		public final static String IDUINVESTIGACAOA3ES = "idUinvestigacaoA3es";
	
		/**
		 * Returns a new list each time, in declaration order, so callers may edit it freely
		 * without touching the constants.
		 */
		public static List<String> values() {
			ArrayList<String> fields = new ArrayList<String>();
			fields.add("idUinvestigacao");
			fields.add("idUinvestigacaoA3es");
			return fields;
		}
	}
    
    /**
     * A single definitions instance, used by every data set created here and returned by
     * getDefinitions.
     */
    public static MapeamentoUinvestigacaoFieldAttributes FieldAttributes = new MapeamentoUinvestigacaoFieldAttributes();
    
    /**
     * These are the class' fields attributes definitions
     *      
     */
    public MapeamentoUinvestigacaoFieldAttributes getDefinitions() {
		return MapeamentoUinvestigacao.FieldAttributes;
    }

  	/**
	 * Relation paths of this class, to be used in HQL sentences
 	 */
	public class Relations extends pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes.AbstractRelations {
		
		public Relations(String currentPath) {
			super(MapeamentoUinvestigacao.this, currentPath);
		}
		public String IDUINVESTIGACAO() {
			return this.buildPath("idUinvestigacao");
		}
		public String IDUINVESTIGACAOA3ES() {
			return this.buildPath("idUinvestigacaoA3es");
		}
		
	}
 	
	/**
	 * Because Relations is a non-static inner class, FK needs some enclosing instance; this blank
	 * object fills that role so no real row is required.
	 */
	private static MapeamentoUinvestigacao dummyObj = new MapeamentoUinvestigacao();
	public static Relations FK() {
		// The current path is null, so any prefixing is up to the inherited buildPath.
		return dummyObj.new Relations(null);
	}

    
	/**
	 * Create a new DataSet for this object
	 * 
	 * @return DataSet of MapeamentoUinvestigacao type
	 */
	public IDataSet<MapeamentoUinvestigacao> getDataSet() {
		return getDataSetInstance();
	}
	
	/**
	 * Create a new DataSet for this object
	 * 
	 * @return DataSet of MapeamentoUinvestigacao type
	 */
	public static IDataSet<MapeamentoUinvestigacao> getDataSetInstance() {
		// Creates a fresh data set per call, using the joined key names ("idUinvestigacao" here)
		// and the shared FieldAttributes.
		return new HibernateDataSet(MapeamentoUinvestigacao.class, HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ), getPKFieldListAsString(), FieldAttributes);
	}
	
    /**
     * Returns the value of a field (attribute or relation)
     *      
     */
    protected Object getAttributeNoGraphNavigation(String attributeName)
    {
       // Matching ignores case, so "IDUINVESTIGACAO" reads the key too; an unrecognised name
       // returns null, which looks the same as an unset field.
       if ( "idUinvestigacao".equalsIgnoreCase(attributeName) ) {
    		return this.idUinvestigacao ;
       }
       if ( "idUinvestigacaoA3es".equalsIgnoreCase(attributeName) ) {
    		return this.idUinvestigacaoA3es ;
       }
		
		return null;
    }

    
    /**
     * Sets a value in a field attribute
     *      
     */
	public void setAttribute(String attributeName, Object attributeValue)
	{
		// A value that is not a Long (and not null) fails with ClassCastException, and an
		// unrecognised name changes nothing.
		if ( "idUinvestigacao".equalsIgnoreCase(attributeName) ) {
			this.idUinvestigacao = (Long) attributeValue; 
		}
		if ( "idUinvestigacaoA3es".equalsIgnoreCase(attributeName) ) {
			this.idUinvestigacaoA3es = (Long) attributeValue; 
		}
	}
	
	/**
	 * Created lazily by getPKFieldList and shared afterwards, so any edit to the returned list
	 * alters the key seen by every caller.
	 */
	private static List<String> pkFieldList;
    
    /**
     *  Returns the primary key names 
     *  @return List
     */
	public static synchronized List<String> getPKFieldList() {
    	// Since the method is synchronized, concurrent first calls cannot create two lists, and
    	// later calls always get the same one.
    	if ( pkFieldList == null ) {
    		pkFieldList = new ArrayList<String>();
    		pkFieldList.add("idUinvestigacao");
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
    	
    	// Commas are placed only between entries: one entry yields "idUinvestigacao", and entries
    	// a and b would yield "a,b".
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
		// Returns null, because the definitions class declares no description field.
		return MapeamentoUinvestigacao.FieldAttributes.getDescriptionField();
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
		// False here, because the key list has the single entry idUinvestigacao.
		return getPKFieldList().size() > 1;
	}

    /**
     *  Returns the attribute as string.
     *  
     * @return	String
     */
	public String getAttributeAsString(String attributeName) {
		// A dotted path is handed to the inherited path parser rather than looked up directly.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		}
		Object value = this.getAttribute(attributeName);
		
		// Null turns into "" and anything else is trimmed, so an idUinvestigacao of 7 gives "7".
		if (value == null) {
			return "";
		}
		return value.toString().trim();
	}
	
	/* ---------- Table fields ---------- */
	private Long idUinvestigacao;
	private Long idUinvestigacaoA3es;


	/* ----------- Constructors ----------*/
	public MapeamentoUinvestigacao() {
		// Default Constructor
	}

	public MapeamentoUinvestigacao(Long idUinvestigacao){
		this.idUinvestigacao = idUinvestigacao;
	}

public MapeamentoUinvestigacao(Long idUinvestigacao,Long idUinvestigacaoA3es){
		this.idUinvestigacao = idUinvestigacao;
		this.idUinvestigacaoA3es = idUinvestigacaoA3es;
	}

	

	
	/* ---------- Get/Set methods -------- */
	public Long getIdUinvestigacao() {
		return this.idUinvestigacao;
	}

	public MapeamentoUinvestigacao setIdUinvestigacao(Long idUinvestigacao) {
		this.idUinvestigacao = idUinvestigacao;
		return this;
	}

	public Long getIdUinvestigacaoA3es() {
		return this.idUinvestigacaoA3es;
	}

	public MapeamentoUinvestigacao setIdUinvestigacaoA3es(Long idUinvestigacaoA3es) {
		this.idUinvestigacaoA3es = idUinvestigacaoA3es;
		return this;
	}

	
	/* ---------- Identified by ---------- */
	public String toString() {
		StringBuffer nameBuffer = new StringBuffer();
		nameBuffer.append( this.getClass().getName() ).append( "@" ).append( Integer.toHexString( hashCode() ) ).append( " [" );
		nameBuffer.append( "idUinvestigacao" ).append( "='" ).append( getIdUinvestigacao() ).append( "' " ); 
		nameBuffer.append( "idUinvestigacaoA3es" ).append( "='" ).append( getIdUinvestigacaoA3es() ).append( "' " ); 
		nameBuffer.append( "]" );
		return nameBuffer.toString();
	}
	
	public boolean equals( MapeamentoUinvestigacao mapeamentoUinvestigacao) {
		// Equal only when both toString outputs match, meaning the class name, the hex hashCode
		// and both ids must be the same; passing null throws NullPointerException.
		return this.toString().equals( mapeamentoUinvestigacao.toString() );
	}
	
	
	public void setAttributeFromString(String attributeName, String attributeValue)
	{
		if ( "idUinvestigacao".equalsIgnoreCase(attributeName) ) {
			// Null or "" sets the field to null; otherwise Long.valueOf parses it, so "9" becomes
			// 9L and "x9" or "9 " throws NumberFormatException.
			idUinvestigacao = (attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue)); 
		}
		if ( "idUinvestigacaoA3es".equalsIgnoreCase(attributeName) ) {
			idUinvestigacaoA3es = (attributeValue == null || "".equals(attributeValue) ? null : Long.valueOf(attributeValue)); 
		}
	}

    public org.hibernate.Session getSession(){
        return HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        
    }

    public static MapeamentoUinvestigacao getProxy(org.hibernate.Session sess, Long id){
		if (id == null) {
			return null;
		}
        // Session.load can return a proxy without querying, so a nonexistent key is only detected
        // when the proxy is first accessed.
        return (MapeamentoUinvestigacao) sess.load(MapeamentoUinvestigacao.class, id);
    }
    
	public static MapeamentoUinvestigacao getProxy(Long id){
		if (id == null) {
			return null;
		}
        org.hibernate.Session sess = HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        // Remembers whether a transaction was already active, so this method commits only a
        // transaction it began itself and never one opened by its caller.
        boolean wasActiveTransaction = sess.getTransaction().isActive();
        if (!wasActiveTransaction) {
        	sess.beginTransaction();
        }
         MapeamentoUinvestigacao mapeamentoUinvestigacao = (MapeamentoUinvestigacao) sess.load(MapeamentoUinvestigacao.class, id);
         if (!wasActiveTransaction) {
        	 sess.getTransaction().commit();
         }
         return mapeamentoUinvestigacao;
    }
	
	public static MapeamentoUinvestigacao getInstanceForSession(Session session, Long id) {

		if (id == null) {
			return null;
		}
		
		// Session.get yields null for an unknown key, whereas getProxy returns a load proxy.
		return (MapeamentoUinvestigacao) session.get(MapeamentoUinvestigacao.class, id);

	}
    
    
    public static MapeamentoUinvestigacao getInstance(Long id){
		if (id == null) {
			return null;
		}
        org.hibernate.Session sess = HibernateUtil.getSessionFactory( SESSION_FACTORY_NAME ).getCurrentSession();
        boolean wasActiveTransaction = sess.getTransaction().isActive();
        if (!wasActiveTransaction) {
        	sess.beginTransaction();
        }
        // Follows getProxy's transaction handling but calls get, so callers receive either the
        // loaded row or null.
        MapeamentoUinvestigacao mapeamentoUinvestigacao = (MapeamentoUinvestigacao) sess.get(MapeamentoUinvestigacao.class, id);
        if (!wasActiveTransaction) {
       	 	sess.getTransaction().commit();
        }
        return mapeamentoUinvestigacao;
    }


}
