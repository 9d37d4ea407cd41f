/*
 * Composite primary key for a stage: a Short provider id and an Integer stage id, both public and
 * nullable. The Stage home's findByPrimaryKey takes it, and equals and hashCode cover both fields.
 */
package model.interfaces;

 public class StagePK implements java.io.Serializable {
        /**
     * This class should hold an instance variable for each primary key field.
     * A no-arg and key value constructor should exist.
     * hash, equals and toString should reference the pk fields.
     *
     * The following primary key class represents an EJB 2.0
     * primary key query.
     */
    
    public  java.lang.Short        providerId;
    /**
     * Integer here, while StageMessagePK stores its stage id as a Short.
     */
    public  java.lang.Integer        stageId;
   
    
    /**
     * Leaves both ids null until they are set.
     */
    public StagePK () {}
    
    public StagePK (	
                    java.lang.Short providerId,
		    java.lang.Integer stageId
		    ) {

        this.providerId = providerId;
        this.stageId = stageId;
        
    }

    public java.lang.Short getProviderId ()
    {
        return providerId;
    }

	
    public java.lang.Integer getStageId ()
    {
        return stageId;
    }

    	
    
    public void setProviderId (java.lang.Short providerId)
    {
    	this.providerId = providerId;
    }

    	
	
	public void setStageId (java.lang.Integer stageId)
    {
    	this.stageId = stageId;
    }
	

    /**
     * Sum of the two hash codes with nulls counted as 0; provider 1 with stage 2 gives 3, and so
     * does provider 2 with stage 1.
     */
    public int hashCode()
    {
        int _hashCode = 0;
        
        if(providerId != null) 
        { 
	    	_hashCode += providerId.hashCode(); 
        }
        if(stageId != null) 
        { 
	    	_hashCode += stageId.hashCode(); 
        }
        
        return _hashCode;
    }

    public boolean equals(Object obj)
    {
        StagePK pk = null;
        boolean eq = true;

        // A null or non-StagePK argument returns false at once.
        if (!(obj instanceof StagePK)) {
        	return false;
		}
        pk = (StagePK) obj;

        if (obj == null) {
            eq = false;
        }
        else 
        {
	        // A null id matches only a null id; otherwise Short.equals and Integer.equals compare
	        // the values.
	        if(this.providerId !=null) 
            { 
                eq = eq && this.providerId.equals(pk.getProviderId());
            } else {
                eq = eq && (pk.getProviderId() ==null);
            }
	        if(this.stageId !=null) 
            { 
                eq = eq && this.stageId.equals(pk.getStageId());
            } else {
                eq = eq && (pk.getStageId() ==null);
            }
	        
        }
        return eq;
    }

    public String toString()
    {
        // Provider 1 and stage 2 render as [.1.2.].
        StringBuffer toStringValue = new StringBuffer("[.");
        
        toStringValue.append(this.providerId).append(".");
        toStringValue.append(this.stageId).append(".");
        toStringValue.append("]");

        return toStringValue.toString();
    }
}
