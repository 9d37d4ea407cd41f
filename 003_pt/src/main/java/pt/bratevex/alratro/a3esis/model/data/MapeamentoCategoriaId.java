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
 * Bean with relations and attributes definitions for the composite primary key of
 * the table {@link A3ES_IS.T_MAPEAMENTO_CATEGORIA T_MAPEAMENTO_CATEGORIA}, hibernate sessionFactory a3esis.
 *
 **/
public class MapeamentoCategoriaId extends AbstractBeanRelationsAttributes implements Serializable, IBeanAttributesDataSet<MapeamentoCategoriaId>
{
    /***************************************
	 *  Hibernate session factory name.
	 */
	public static String SESSION_FACTORY_NAME = "a3esis";
    /***************************************
     *  Attribute names.
     **/ 
   public static class Fields {

      public static final String CODECARREIRA = "codeCarreira";
		public static final String CODECATEGORIA = "codeCategoria";
	
		/**
		 * This order defines the ':' order used by getIdAsString and by MapeamentoCategoria's "id"
		 * string form. Reordering it changes how stored strings are parsed.
		 */
		public static java.util.List<String> values() {
			java.util.ArrayList<String> _fields = new java.util.ArrayList<String>();
         _fields.add(CODECARREIRA);
			_fields.add(CODECATEGORIA);
			return _fields;
		}
   }   
   
	public static MapeamentoCategoriaIdFieldAttributes FieldAttributes = new MapeamentoCategoriaIdFieldAttributes();
    
   @Override
	public MapeamentoCategoriaIdFieldAttributes getDefinitions() {
		return MapeamentoCategoriaId.FieldAttributes;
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
			super(MapeamentoCategoriaId.this, currentPath);
		}
        
        

        
        
        
      

		/***************************************
		 * Specific fields.
		 **/ 
		public String CODECARREIRA() {
			return buildPath("codeCarreira");
		}

		public String CODECATEGORIA() {
			return buildPath("codeCategoria");
		}

	}
    
    private static MapeamentoCategoriaId dummyObj = new MapeamentoCategoriaId(); 
	/***************************************
	 * Instantiate an Object Relations of this class for building relations criteria.
	 **/
	public static Relations FK() {
		// Relations needs an enclosing instance. A null path starts criteria paths at the root.
		return dummyObj.new Relations(null);
	}
	
	/***************************************
	 * Obtain an instance of HibernateDataSet for this table.
	 ***************************************
	 * @return the dataSet
	 **/
	public IDataSet<MapeamentoCategoriaId> getDataSet() {
	    return MapeamentoCategoriaId.getDataSetInstance();
	}
    
	/***************************************
	 * Obtain an instance of HibernateDataSet for this table.
	 ***************************************
	 * @return the dataSet
	 **/
	public static IDataSet<MapeamentoCategoriaId> getDataSetInstance() {
		  return new HibernateDataSet(MapeamentoCategoriaId.class,HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME),getPKFieldListAsString(),FieldAttributes);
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
		// Names match regardless of case, and unknown names return null.
		if ("codeCarreira".equalsIgnoreCase(attributeName)) 
			return this.codeCarreira;
		if ("codeCategoria".equalsIgnoreCase(attributeName)) 
			return this.codeCategoria;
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
		// The casts throw ClassCastException unless the value is a Long or null. Unknown names are
		// ignored without error.
		if ("codeCarreira".equalsIgnoreCase(attributeName)) 
			this.codeCarreira = (Long)attributeValue;
		if ("codeCategoria".equalsIgnoreCase(attributeName)) 
			this.codeCategoria = (Long)attributeValue;
	} 
   /**
     * Getter for the name list of primary keys.
     */
    public static synchronized java.util.List<String> getPKFieldList() {
		// For this class the list is created empty, so getPKFieldListAsString returns "" and
		// isCompositePK returns false.
		if (pkFieldList==null) {
			pkFieldList = new java.util.ArrayList<String>();

		}
		return pkFieldList;
	}
    /**
     * Getter for the names of primary keys fields.
     */
    public static String getPKFieldListAsString() {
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
   		return MapeamentoCategoriaId.FieldAttributes.getDescriptionField();
	}
   /**
     * List of the primary keys.
     */
	public java.util.List<String> getPKFields() {
		return MapeamentoCategoriaId.getPKFieldList();
	} 
    /**
     * This object have or not a composite primary key?
     */
    public boolean isCompositePK() {
        return (MapeamentoCategoriaId.getPKFieldList().size()>1);
    }
   /**
     * Getter for the attribute value.
     * 
     * @param attributeName  
     * 
     * @return the value of the field as string.
     */
	public String getAttributeAsString(String attributeName) {
		// Dotted paths go through bean-path parsing. A null name throws NullPointerException.
		if (attributeName.contains(".")) {
			return getAttributeAsStringParseBeanPath(attributeName);
		} 
		Object value = getAttribute(attributeName);
		if (value == null)
			return "";
		return value.toString().trim();

	} 
    
    
	private Long codeCarreira;
	private Long codeCategoria;
	private static java.util.List<String> pkFieldList;

    
    
    
    

     
   public MapeamentoCategoriaId() {
	}

	public MapeamentoCategoriaId(Long codeCarreira, Long codeCategoria) {
		this.codeCarreira = codeCarreira;
		this.codeCategoria = codeCategoria;
	}
   	
 	

	public Long getCodeCarreira() {
		return this.codeCarreira;
	}

	public MapeamentoCategoriaId setCodeCarreira (Long codeCarreira) {
		this.codeCarreira = codeCarreira;
        return this;
	}

	 

	
	public Long getCodeCategoria() {
		return this.codeCategoria;
	}

	public MapeamentoCategoriaId setCodeCategoria (Long codeCategoria) {
		this.codeCategoria = codeCategoria;
        return this;
	}

     
	/**
	 * The fields are joined with ':' in Fields.values() order, e.g. carreira 3 and categoria 12
	 * give "3:12". A null field contributes "", giving e.g. ":12".
	 */
	public String getIdAsString() {
		StringBuffer idStr = new StringBuffer();
      for (String field: Fields.values()) {
         if (idStr.length() > 0)
            idStr.append(':');
         idStr.append(this.getAttributeAsString(field));
      }
		return idStr.toString();
	}	

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		// hashCode here is derived from the two fields, so equal keys print the same text.
		buffer.append(getClass().getName()).append("@").append(Integer.toHexString(hashCode())).append(" [");
		buffer .append(Fields.CODECARREIRA).append("='").append(getCodeCarreira()).append("' ");
 		buffer .append(Fields.CODECATEGORIA).append("='").append(getCodeCategoria()).append("' ");
       
      
      
      
		buffer.append("]");		
		return buffer.toString();
	}
   
   /**
    * This overloads equals(Object). Because the text holds only the field-based hash and the two
    * fields, matching text means matching fields.
    */
   public boolean equals(MapeamentoCategoriaId other) {
		return toString().equals(other.toString());
	}
   /*********************************************
	 *
	 * Setter for the attribute by name and receives
	 * the value in the type of a string
	 *
	 ********************************************/   
	public void setAttributeFromString (String attributeName, String attributeValue) {
		if ("codeCarreira".equalsIgnoreCase(attributeName))
			this.codeCarreira =  attributeValue == null || "".equals(attributeValue) ? null  : Long.valueOf(attributeValue);
		if ("codeCategoria".equalsIgnoreCase(attributeName))
			this.codeCategoria =  attributeValue == null || "".equals(attributeValue) ? null  : Long.valueOf(attributeValue);
      
      
      
     
	}     
    
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof MapeamentoCategoriaId))
			return false;
		MapeamentoCategoriaId castOther = (MapeamentoCategoriaId) other;

		// Each field is compared null-safely: both null counts as equal, while one null and one
		// set does not.
		return ((this.getCodeCarreira() == castOther.getCodeCarreira())
				|| (this.getCodeCarreira() != null
						&& castOther.getCodeCarreira() != null && this
						.getCodeCarreira().equals(castOther.getCodeCarreira())))
				&& ((this.getCodeCategoria() == castOther.getCodeCategoria())
						|| (this.getCodeCategoria() != null
								&& castOther.getCodeCategoria() != null && this
								.getCodeCategoria().equals(
										castOther.getCodeCategoria())));
	}
   
   @Override
   public int hashCode() {
		// This is consistent with equals: a null field contributes 0. Example: carreira 3 and
		// categoria 12 give 37*17+3 = 632, then 37*632+12 = 23396.
		int result = 17;

		result = 37
				* result
				+ (getCodeCarreira() == null ? 0 : this.getCodeCarreira()
						.hashCode());
		result = 37
				* result
				+ (getCodeCategoria() == null ? 0 : this.getCodeCategoria()
						.hashCode());
		return result;
	}
   
    /*********************************************
	 *
	 * Obtains the session of HIbernate associated to this table.
	 *
	 ********************************************/  
	public Session getSession() {
		return HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
	} 
    
    
}
