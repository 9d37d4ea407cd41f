/*
 * Composite key for a stage-config message, made of provider, stage, config and message ids.
 * StageConfigMessageData.getPrimaryKey passes these same four fields to the four-argument
 * constructor. The no-argument constructor leaves every field null, for callers that fill them
 * through the setters or the public fields. equals, hashCode and toString all cover the four
 * fields and treat null as a value of its own, so keys built from equal ids are interchangeable as
 * map keys.
 */
package model.interfaces;

/**
 * Key class for Entity Bean: StageConfigMessage
 *
 */
public class StageConfigMessagePK implements java.io.Serializable {

    public StageConfigMessagePK() {
    }

    public StageConfigMessagePK(java.lang.Short providerId,
       java.lang.Integer stageId, java.lang.Short configId,
       java.lang.Long messageId) {
      this.providerId = providerId;
      this.stageId = stageId;
      this.configId = configId;
      this.messageId = messageId;
}

public java.lang.Short getProviderId( ) {
      return providerId;
}

public java.lang.Integer getStageId( ) {
      return stageId;
}

public java.lang.Short getConfigId( ) {
      return configId;
}

public java.lang.Long getMessageId( ) {
      return messageId;
}

public void setProviderId(java.lang.Short aProviderId) {
      providerId=aProviderId;
}

public void setStageId(java.lang.Integer aStageId) {
      stageId=aStageId;
}

public void setConfigId(java.lang.Short aConfigId) {
      configId=aConfigId;
}

public void setMessageId(java.lang.Long aMessageId) {
      messageId=aMessageId;
}

/**
 * Sums the wrapper hash codes, counting null as 0. For ids 1, 2, 3 and 4, the Short, Integer,
 * Short and Long hashes are 1, 2, 3 and 4, giving 10. Keys with the same ids in another order give
 * the same sum and are told apart only by equals.
 */
public int hashCode() {
    
                int _hashCode=0;

                if (providerId != null)
                    _hashCode += providerId.hashCode();

                
                if (stageId != null)
                    _hashCode += stageId.hashCode();

                
                if (configId != null)
                    _hashCode += configId.hashCode();

                
                if (messageId != null)
                    _hashCode += messageId.hashCode();

                
        return _hashCode;
    }


/**
 * Any object that is not a StageConfigMessagePK, including null, gives false.
 */
public boolean equals(Object obj) {
                if(!(obj instanceof StageConfigMessagePK))
                    return false;

                StageConfigMessagePK pk=(StageConfigMessagePK)obj;
                boolean eq = true;

            if(obj==null)
         eq = false;
            else {

            // A null field matches only a null field in the other key. eq stays false once any
            // field differs.
            if(providerId!=null)
           eq = eq && providerId.equals(pk.getProviderId());
         else
           eq = eq && pk.getProviderId()==null;
            
                
            if(stageId!=null)
           eq = eq && stageId.equals(pk.getStageId());
         else
           eq = eq && pk.getStageId()==null;
            
                
            if(configId!=null)
           eq = eq && configId.equals(pk.getConfigId());
         else
           eq = eq && pk.getConfigId()==null;
            
                
            if(messageId!=null)
           eq = eq && messageId.equals(pk.getMessageId());
         else
           eq = eq && pk.getMessageId()==null;
            
               }
                return eq;
          }



     /**
      * Writes each field followed by a dot between "[." and "]", with null written as null. For
      * example, ids 1, 2, 3 and 4 give [.1.2.3.4.].
      */
     public String toString() {
                        StringBuffer toStringValue = new StringBuffer("[.");
             
            toStringValue.append(providerId).append('.');
        
                    
                        toStringValue.append(stageId).append('.');
        
                    
                        toStringValue.append(configId).append('.');
        
                    
                        toStringValue.append(messageId).append('.');
        
                
                toStringValue.append(']');
             return toStringValue.toString();
    }

    // All the primary key fields.
    public java.lang.Short providerId;
    /**
     * The key fields are public and mutable. Changing one while the key sits in a hash-based
     * collection changes its hash, so lookups can miss it.
     */
    public java.lang.Integer stageId;
    public java.lang.Short configId;
    public java.lang.Long messageId;
}
