package pt.bratevex.alratro.a3esis.model.data;

import java.io.Serializable;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;

/**
 *
 * Bean with relations and attributes definitions for
 * the table {@link A3ES_IS.T_MAPEAMENTO_CATEGORIA T_MAPEAMENTO_CATEGORIA}, hibernate sessionFactory a3esis.
 *
 **/
public class MapeamentoCategoria extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoCategoria>
{
    /***************************************
	 *  Hibernate session factory name.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
    /***************************************
     *  Attribute names.
     **/ 
   public static class Fields {

      public static final String CATEGORIAID = "categoriaId";
	
		public static java.util.List<String> values() {
			java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
         _fields.add(CATEGORIAID);
			return _fields;
		}
   }   
   
	public static MapeamentoCategoriaFieldAttributes FieldAttributes = new MapeamentoCategoriaFieldAttributes();
    
   @Override
	public MapeamentoCategoriaFieldAttributes getDefinitions() {
		return MapeamentoCategoria.FieldAttributes;
	}
   /***************************************
     * 
	 * Relations between this table and others as well as 
	 * this table attributes of the {@link A3ES_IS.T_MAPEAMENTO_CATEGORIA T_MAPEAMENTO_CATEGORIA} table.
	 * Used mainly when building criteria of which relations are defined and 
	 * fields of the composite primary key and specific fields.
      * Two types of fields/relations:
      *  - specific fields;
      *  - foreign keys and composite primary key fields.
	 *
	 **/
	public class Relations extends AbstractRelations {
      
		public Relations(String currentPath) {
			super(MapeamentoCategoria.this, currentPath);
		}
        
        

        
        
        
        
        
      
        /***************************************
         * Foreign keys and composite primary key fields.
         **/ 
        public MapeamentoCategoriaId.Relations id() {
			MapeamentoCategoriaId c = new MapeamentoCategoriaId();
			// A throwaway key instance hosts the inner Relations, with paths prefixed by "id".
			return c.new Relations(buildPath("id"));
		}
      
		/***************************************
		 * Specific fields.
		 **/ 
		public String CATEGORIAID() {
			return buildPath("categoriaId");
		}


	}
    
    private static MapeamentoCategoria dummyObj = new MapeamentoCategoria(); 
	/***************************************
	 * Instantiate an Object Relations of this class for building relations criteria.
	 **/
	public static Relations FK() {
		// Relations is an inner class and needs an enclosing instance. A null path makes this the
		// root of the criteria path.
		return dummyObj.new Relations(null);
	}
	
	/***************************************
	 * Obtain an instance of HibernateDataSet for this table.
	 ***************************************
	 * @return the dataSet
	 **/
	public IDataSet<MapeamentoCategoria> getDataSet() {
	    return MapeamentoCategoria.getDataSetInstance();
	}
    
	/***************************************
	 * Obtain an instance of HibernateDataSet for this table.
	 ***************************************
	 * @return the dataSet
	 **/
	public static IDataSet<MapeamentoCategoria> getDataSetInstance() {
		  return new HibernateDataSet(MapeamentoCategoria.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(),FieldAttributes);
	}
   
   /**
    *
    * Getter for the current field value.
    * 
    * @param attributeName  
    * 
    * @return the value (Value object) of the field
    */
	protected Object getAttributeNoGraphNavigation(String attributeName) {
		// Names match regardless of case. An unknown name, or a null one, yields null, so a
		// missing attribute looks the same as an empty one.
		if ("id".equalsIgnoreCase(attributeName)) 
			return this.id;
		if ("categoriaId".equalsIgnoreCase(attributeName)) 
			return this.categoriaId;
		return null;
	}

   /**
     * 
     * Setter for the current field.
     * 
     * @param attributeName  
     * @param attributeValue
     *
     */
	public void setAttribute(String attributeName, Object attributeValue) {
		// These checks are separate ifs, not else-if. Exact "id" can only hit the first one,
		// because "id" alone does not start with "id.".
		if ("id".equalsIgnoreCase(attributeName))
			this.id = (MapeamentoCategoriaId)attributeValue;
		// Nested key paths create the key object on demand, so a fresh bean can be filled field by
		// field.
		if (attributeName != null && attributeName.startsWith("id.")) {
			if (this.id == null) {
				this.id = new MapeamentoCategoriaId();
			}
			// Splitting with limit 2 keeps everything after the first dot, e.g. "id.codeCarreira"
			// becomes "codeCarreira" and "id.a.b" becomes "a.b".
			this.id.setAttribute(attributeName.split("\\.",2)[1], attributeValue);
		}
		if ("categoriaId".equalsIgnoreCase(attributeName)) 
			this.categoriaId = (Long)attributeValue;
	} 
   /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
		// The list is built lazily, once. The method is synchronized so concurrent first calls
		// build it only once. It copies the key's field names, so it holds codeCarreira and
		// codeCategoria.
		if (pkFieldList==null) {
			pkFieldList = new java.util.ArrayList<String>();
            for(String field : MapeamentoCategoriaId.Fields.values()) {
            pkFieldList.add(field);
            }
		}
		return pkFieldList;
	}
    /**
     * Getter for the names of primary keys fields.
     */
    public static String getPKFieldListAsString() {
    	// The names are joined with commas, e.g. "codeCarreira,codeCategoria". This string is
    	// handed to HibernateDataSet as the key description.
    	StringBuffer result = new StringBuffer();
    	for (int i = 0; i < getPKFieldList().size(); i++) {
    		if (i!=0)
    			result.append(",");
    		result.append(getPKFieldList().get(i));
    	}
		return result.toString();
	}
    /**
     * Getter for the description fields.
     */
   	public String getDescriptionField() {
   		return MapeamentoCategoria.FieldAttributes.getDescriptionField();
	}
   /**
     * List of the primary keys.
     */
	public java.util.List<String> getPKFields() {
		return MapeamentoCategoria.getPKFieldList();
	} 
    /**
     * This object have or not a composite primary key?
     */
    public boolean isCompositePK() {
        // This is true here because the key list is built from two key fields.
        return (MapeamentoCategoria.getPKFieldList().size()>1);
    }
   /**
     * Getter for the attribute value.
     * 
     * @param attributeName  
     * 
     * @return the value of the field as string.
     */
	public String getAttributeAsString(String attributeName) {
		// Unlike the other lookups, this match is case-sensitive. The key is rendered as its
		// fields joined by ':' in Fields.values() order, e.g. carreira 3 and categoria 12 give
		// "3:12". A null id throws NullPointerException.
		if ("id".equals(attributeName)) {
			StringBuffer sb = new StringBuffer();
            for(String field : MapeamentoCategoriaId.Fields.values()) {
            	if (sb.length()>0) sb.append(':');
				sb.append(getId().getAttributeAsString(field));
            }
   			return sb.toString();
		}
		// Dotted paths are resolved through the related beans rather than read from this object.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		} 
		Object value = getAttribute(attributeName);
		if (value == null)
			return "";
		// Null becomes "", and other values are trimmed, so "" cannot be told apart from a missing
		// value.
		return value.toString().trim();

	} 
    
    
	private MapeamentoCategoriaId id;
	private Long categoriaId;
	private static java.util.List<String> pkFieldList;

    
    
    
    

     
   public MapeamentoCategoria() {
	}

	public MapeamentoCategoria(MapeamentoCategoriaId id) {
		this.id = id;
	}

	public MapeamentoCategoria(MapeamentoCategoriaId id,
			Long categoriaId) {
		this.id = id;
		this.categoriaId = categoriaId;
	}
   	
 	

	public MapeamentoCategoriaId getId() {
		return id;
	}

	public MapeamentoCategoria setId(MapeamentoCategoriaId id) {
		this.id = id;
        return this;
	}

	 

	
	public Long getCategoriaId() {
		return this.categoriaId;
	}

	public MapeamentoCategoria setCategoriaId (Long categoriaId) {
		this.categoriaId = categoriaId;
        return this;
	}

	 

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		// Only categoriaId is printed. The key is not part of this text.
		buffer .append(Fields.CATEGORIAID).append("='").append(getCategoriaId()).append("' ");
       
      
      
      
		buffer.append("]");		
		return buffer.toString();
	}
   
   /**
    * This overloads rather than overrides equals(Object). It compares toString() output, which
    * includes hashCode() in hex and categoriaId but not the key.
    */
   public boolean equals(MapeamentoCategoria other) {
		return toString().equals(other.toString());
	}
   /*********************************************
	 *
	 * Setter for the attribute by name and receives
	 * the value in the type of a string
	 *
	 ********************************************/   
	public void setAttributeFromString (String attributeName, String attributeValue) {
		if ("id".equals(attributeName)) {
			MapeamentoCategoriaId newID = new MapeamentoCategoriaId();
			// This is the inverse of the ':' form built by getAttributeAsString. Fewer parts than
			// key fields throws ArrayIndexOutOfBoundsException, and extra parts are ignored. A
			// null value throws NullPointerException.
			String[] values = attributeValue.split(":");
			int count = 0;
          for(String field : MapeamentoCategoriaId.Fields.values()) {
				newID.setAttributeFromString(field, values[count]);
				count++;
          }
       	// The key is replaced only after every field has parsed, so a parse failure leaves the old
       	// key in place.
       	this.id = newID;
		} else if (attributeName != null && attributeName.startsWith("id.")) {
			if (this.id == null) {
				this.id = new MapeamentoCategoriaId();
			}
			this.id.setAttributeFromString(attributeName.split("\\.",2)[1], attributeValue);
		}
		if ("categoriaId".equalsIgnoreCase(attributeName))
			this.categoriaId =  attributeValue == null || "".equals(attributeValue) ? null  : Long.valueOf(attributeValue);
      
      
      
     
	}         
   /*********************************************
	 *
	 * Obtains the session of HIbernate associated to this table.
	 *
	 ********************************************/  
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	} 
   
   public static MapeamentoCategoria getProxy(Session session, MapeamentoCategoriaId id) {
		if (id == null)
			return null;
		// Hibernate load may return an uninitialised proxy without touching the database. A
		// missing row then fails only on first access.
		return (MapeamentoCategoria) session.load(MapeamentoCategoria.class, id);
	} 
   
   public static MapeamentoCategoria getProxy(MapeamentoCategoriaId id) {
		if (id == null)
			return null; 
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
      // A transaction is opened only when none is active, and only that one is committed, so a
      // caller's transaction is left alone.
      boolean activeTransaction = session.getTransaction().isActive();
      if (!activeTransaction) {
         session.beginTransaction();
      }
		MapeamentoCategoria result = (MapeamentoCategoria) session.load(MapeamentoCategoria.class, id);
      if (!activeTransaction) {
         session.getTransaction().commit();
      }
      return result;
	} 
   
   public static MapeamentoCategoria getInstanceForSession(Session session, MapeamentoCategoriaId id) {
		if (id == null)
			return null;
		// Hibernate get hits the database or the session cache, and returns null when no row
		// matches.
		return (MapeamentoCategoria) session.get(MapeamentoCategoria.class, id);
	} 
   
   public static MapeamentoCategoria getInstance(MapeamentoCategoriaId id) {
		if (id == null)
			return null; 
		Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
      boolean activeTransaction = session.getTransaction().isActive();
      if (!activeTransaction) {
         session.beginTransaction();
      }
		// This is the same pattern as getProxy, but with get, so a missing row gives null instead
		// of a proxy.
		MapeamentoCategoria result = (MapeamentoCategoria) session.get(MapeamentoCategoria.class, id);
      if (!activeTransaction) {
         session.getTransaction().commit();
      }
      return result;
	} 
    
}
