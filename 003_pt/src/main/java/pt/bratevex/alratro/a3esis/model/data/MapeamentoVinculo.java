/*
 * Represents one row that maps a codeCarreira value to a vinculoId value, both held as Long, with
 * codeCarreira as the only primary key field. Generic code reads and writes the fields by name
 * through the attribute methods and the shared FieldAttributes definitions. Static helpers build a
 * HibernateDataSet or look rows up through the "a3esis" session factory. Key lookups either reuse
 * the caller's active transaction or open and commit their own around a single load or get.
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
 * MapeamentoVinculo
 */
public class MapeamentoVinculo  extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoVinculo> {

	/**
	 * Every lookup and data set here passes this name to HibernateUtil.getSessionFactory, so they
	 * all share one factory.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";

	public static class Fields {
		
		public final static String CODECARREIRA = "codeCarreira";
		public final static String VINCULOID = "vinculoId";
		
		/**
		 * Builds a new, mutable list on each call, in declaration order: codeCarreira, then
		 * vinculoId.
		 */
		public static List<String> values() {
			ArrayList<String> fieldList = new ArrayList<String>();
			fieldList.add(CODECARREIRA);
			fieldList.add(VINCULOID);
			return fieldList;
		}
	}
	
    /**
     * All instances share this one object; both getDefinitions and getDataSetInstance hand it out.
     */
    public static MapeamentoVinculoFieldAttributes FieldAttributes = new MapeamentoVinculoFieldAttributes();
    
  	public MapeamentoVinculoFieldAttributes getDefinitions() {
		return FieldAttributes;
	}
  	
	/**
	 * An inner class, so each Relations is tied to an enclosing bean; its methods pass the field
	 * name constants to the inherited buildPath along with the path given at construction.
	 */
	public class Relations extends AbstractRelations {
		public Relations(String currentPath) {
			super( MapeamentoVinculo.this, currentPath);
		}
	
		public String CODECARREIRA() {
			return buildPath( Fields.CODECARREIRA );
		}
		
		public String VINCULOID() {
			return buildPath( Fields.VINCULOID );
		}
	  
	}
	
	/**
	 * Creating a Relations needs an enclosing instance, so FK() uses this static bean for that and
	 * starts from a null path.
	 */
	private static MapeamentoVinculo dummyObj = new MapeamentoVinculo();   
	public static Relations FK() {
		return dummyObj.new Relations(null);
	}
	
    //Fields    

     private Long codeCarreira;
     private Long vinculoId;

	@Override
    public IDataSet<MapeamentoVinculo> getDataSet() {
		return getDataSetInstance();
	}
	
    /**
     * Builds a new data set on each call, keyed by the primary key string (here just
     * "codeCarreira") and described by FieldAttributes.
     */
    public static IDataSet<MapeamentoVinculo> getDataSetInstance() {
		return new HibernateDataSet(
							MapeamentoVinculo.class, 
							HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME), 
							getPKFieldListAsString(), 
							FieldAttributes);
	}

	@SuppressWarnings("unused")
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		if ("codeCarreira".equalsIgnoreCase(attributeName)) {
			return codeCarreira;
		}
		if ("vinculoId".equalsIgnoreCase(attributeName)) {
			return vinculoId;
		}
		return null;
	}

	@SuppressWarnings("unused")
	public void setAttribute(String attributeName, Object attributeValue) {
		if ("codeCarreira".equalsIgnoreCase(attributeName)) {
			this.codeCarreira = (Long) attributeValue;
		}
		if ("vinculoId".equalsIgnoreCase(attributeName)) {
			this.vinculoId = (Long) attributeValue;
		}
	}

	/**
	 * Built on the first call and cached in pkFieldList; synchronized so two concurrent first
	 * calls cannot build two lists. Callers get the cached list itself, so anything added to it
	 * changes the key for every later call.
	 */
	public static synchronized List<String> getPKFieldList() {
		if (pkFieldList == null){
			pkFieldList = new ArrayList<String>();
			pkFieldList.add(Fields.CODECARREIRA);
		}
		return pkFieldList;
	}
	private static List<String> pkFieldList;
	
	/**
	 * Joins the key names with commas; the single key field gives "codeCarreira", and a two-field
	 * key would give "a,b".
	 */
	public static String getPKFieldListAsString() {
		StringBuffer sFieldNames = new StringBuffer();
		for (int i = 0; i < getPKFieldList().size(); i++) {
			if (i != 0) {
				sFieldNames.append(",");
			}
			sFieldNames.append(getPKFieldList().get(i));
		}

		return sFieldNames.toString();
	}


	public String getDescriptionField() {
		return MapeamentoVinculo.FieldAttributes.getDescriptionField();
	}

	/**
	 * Get the primary key field(s)
	 * @return The primary key field(s)
	 */
	public List<String> getPKFields() {
		return getPKFieldList();
	}

	/**
	 * Check if the primary key is composed by more than one field.
	 * @return Returns {@code true} if the primary key has more than one field, and {@code false} otherwise
	 */
	public boolean isCompositePK() {
		// getPKFieldList adds one field, so the size is 1 and this returns false.
		return getPKFieldList().size() > 1;
	}
	
	public String getAttributeAsString(String attributeName) {
 	 	// A dotted name such as "x.y" is treated as a path through related beans and handed to the
 	 	// inherited parser; a plain name reads the value directly.
 	 	if (attributeName.contains(".")) {
 	 		return getAttributeAsStringParseBeanPath(attributeName);
 	 	}
 	 	else {
 	 		Object value = getAttribute(attributeName);
 	 		// Null becomes the empty string and any other value is trimmed, so a plain name never
 	 		// yields null.
 	 		if (value == null) {
 	 			return "";
 	 		}
 	 		else {
 	 			return value.toString().trim();
 	 		}
 	 	}
	}

    // Constructors

   /** default constructor */
   public MapeamentoVinculo() {
   }

   /** constructor with only not null fields*/
   public MapeamentoVinculo(Long codeCarreira) {
       this.codeCarreira = codeCarreira;
	}

    /** constructor with all fields*/
   public MapeamentoVinculo(Long codeCarreira, Long vinculoId) {
       this.codeCarreira = codeCarreira;
       this.vinculoId = vinculoId;
	}

   
    // Property accessors

   public Long getCodeCarreira() {
       return this.codeCarreira;
   }
   
   /**
    * Setters return this so calls can be chained, e.g. new
    * MapeamentoVinculo().setCodeCarreira(1L).setVinculoId(2L).
    */
   public MapeamentoVinculo setCodeCarreira(Long codeCarreira) {
       this.codeCarreira = codeCarreira;
     return this;
   }
   
   public Long getVinculoId() {
       return this.vinculoId;
   }
   
   public MapeamentoVinculo setVinculoId(Long vinculoId) {
       this.vinculoId = vinculoId;
     return this;
   }


   @Override
	public String toString() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append(this.getClass().getName()).append("@").append(Integer.toHexString(this.hashCode())).append(" [");
		strBuffer.append("codeCarreira").append("='").append(getCodeCarreira()).append("' ");			
		strBuffer.append("vinculoId").append("='").append(getVinculoId()).append("' ");
		strBuffer.append("]");
		
		return strBuffer.toString();
	}


	
	/**
	 * Overloads Object.equals rather than overriding it, and compares the toString text: class
	 * name, hash code and both field values. A null argument throws NullPointerException.
	 */
	public boolean equals(MapeamentoVinculo other) {
		return this.toString().equals(other.toString());
	}

	public void setAttributeFromString(String name, String value) {
		
				if ("codeCarreira".equalsIgnoreCase(name)) {
					// Null or empty text sets the field to null; any other text must parse as a
					// long, so "42" gives 42L and "abc" throws NumberFormatException.
					this.codeCarreira = (value != null && !"".equals(value))? Long.valueOf(value) : null;
				}
				if ("vinculoId".equalsIgnoreCase(name)) {
					this.vinculoId = (value != null && !"".equals(value))? Long.valueOf(value) : null;
				}
	}

	
	/******************************************************************************************************************
	 * Static Proxy and Instance methods 
	 *****************************************************************************************************************/

	public Session getSession() {
		return HibernateUtil.getSessionFactory(MapeamentoVinculo.SESSION_FACTORY_NAME).getCurrentSession();
	}
	
	/**
	 * A null key returns null without touching the session. Otherwise Session.load may return an
	 * uninitialized proxy without querying, and a missing row shows up only when the proxy is
	 * first used.
	 */
	public static MapeamentoVinculo getProxy( Session session, Long codeCarreira) {
		if (codeCarreira == null) {
			return null;
		}else {
			return (MapeamentoVinculo) session.load(MapeamentoVinculo.class, codeCarreira);
		}
	}

	public static MapeamentoVinculo getProxy(Long codeCarreira) {

		if (codeCarreira != null) {
			Session session = HibernateUtil.getSessionFactory( MapeamentoVinculo.SESSION_FACTORY_NAME ).getCurrentSession();
			// Records whether the caller already had a transaction, so only a transaction begun
			// here is committed here and an outer one is left to its owner.
			boolean txActive = session.getTransaction().isActive();
			if (!txActive) {
				session.beginTransaction();
			}
			MapeamentoVinculo mapeamentoVinculo = (MapeamentoVinculo) session.load(MapeamentoVinculo.class, codeCarreira);
			if (!txActive) {
				session.getTransaction().commit();
			}
			return mapeamentoVinculo;
		}

		return null;
	}
	

	/**
	 * Session.get queries the database or the session cache and returns null when no row has this
	 * key, unlike getProxy.
	 */
	public static MapeamentoVinculo getInstanceForSession(Session session, Long codeCarreira) {
		if (codeCarreira == null) {
			return null;
		}else {
			return (MapeamentoVinculo) session.get(MapeamentoVinculo.class, codeCarreira);
		}
	}
	
	public static MapeamentoVinculo getInstance(Long codeCarreira) {
		
		if (codeCarreira != null) {
			Session session = HibernateUtil.getSessionFactory( MapeamentoVinculo.SESSION_FACTORY_NAME ).getCurrentSession();
			// Uses the same pattern as getProxy: begin a transaction only if none is active, and
			// commit only the one begun here.
			boolean txActive = session.getTransaction().isActive();
			if (!txActive) {
				session.beginTransaction();
			}		
			MapeamentoVinculo mapeamentoVinculo = (MapeamentoVinculo) session.get(MapeamentoVinculo.class, codeCarreira);
			if (!txActive) {
				session.getTransaction().commit();
			}
			return mapeamentoVinculo;
		}
		
		return null;
	}
	

}
