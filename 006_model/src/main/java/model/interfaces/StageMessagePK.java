/*
 * Composite primary key for a stage message, made of provider, stage and message ids that are all
 * public and nullable. Equality and hashing use all three ids, so instances work as map keys as
 * long as no id changes afterwards.
 */
package model.interfaces;

 public class StageMessagePK implements java.io.Serializable {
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
     * The stage id is a Short here, unlike the Integer in StagePK.
     */
    public  java.lang.Short        stageId;
    public  java.lang.Long        messageId;
   
    
    /**
     * The no-arg constructor leaves all three ids null; the setters fill them in afterwards.
     */
    public StageMessagePK () {}
    
    public StageMessagePK (	
                    java.lang.Short providerId,
		    java.lang.Short stageId,
		    java.lang.Long messageId
		    ) {

        this.providerId = providerId;
        this.stageId = stageId;
        this.messageId = messageId;
        
    }

    public java.lang.Short getProviderId ()
    {
        return providerId;
    }

	
    public java.lang.Short getStageId ()
    {
        return stageId;
    }

    
    public java.lang.Long getMessageId ()
    {
        return messageId;
    }

    	
    
    public void setProviderId (java.lang.Short providerId)
    {
    	this.providerId = providerId;
    }

    	
	
	public void setStageId (java.lang.Short stageId)
    {
    	this.stageId = stageId;
    }
	
    public void setMessageId (java.lang.Long messageId)
    {
    	this.messageId = messageId;
    }

    /**
     * Sums the ids' hash codes and skips nulls. Ids 1, 2 and 3 give 1+2+3 = 6, and ids 2, 1 and 3
     * give the same 6; equals still tells those two keys apart.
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
        if(messageId != null) 
        { 
	    	_hashCode += messageId.hashCode(); 
        }
        
        return _hashCode;
    }

    public boolean equals(Object obj)
    {
        StageMessagePK pk = null;
        boolean eq = true;

        // instanceof is false for null, so a null argument or any other type returns false here.
        if (!(obj instanceof StageMessagePK)) {
        	return false;
		}
        pk = (StageMessagePK) obj;

        if (obj == null) {
            eq = false;
        }
        else 
        {
	        // Each id matches when both are null or when equals holds; a single mismatch keeps eq
	        // false for the rest of the checks.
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
	        if(this.messageId !=null) 
            { 
                eq = eq && this.messageId.equals(pk.getMessageId());
            } else {
                eq = eq && (pk.getMessageId() ==null);
            }
	        
        }
        return eq;
    }

    public String toString()
    {
        // Ids 1, 2 and 3 render as [.1.2.3.], and a null id appears as null.
        StringBuffer toStringValue = new StringBuffer("[.");
        
        toStringValue.append(this.providerId).append(".");
        toStringValue.append(this.stageId).append(".");
        toStringValue.append(this.messageId).append(".");
        toStringValue.append("]");

        return toStringValue.toString();
    }
}
