/*
 * Three-part key for a stage config, made of provider, stage and config ids. StageConfigMessagePK
 * uses the same three fields plus a message id. equals, hashCode and toString all cover the three
 * fields and accept nulls.
 */
package model.interfaces;

/**
 * Key class for Entity Bean: StageConfig
 *
 */
public class StageConfigPK implements java.io.Serializable {

    public StageConfigPK() {
    }

    public StageConfigPK(java.lang.Short providerId,
       java.lang.Integer stageId, java.lang.Short configId) {
      this.providerId = providerId;
      this.stageId = stageId;
      this.configId = configId;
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

public void setProviderId(java.lang.Short aProviderId) {
      providerId=aProviderId;
}

public void setStageId(java.lang.Integer aStageId) {
      stageId=aStageId;
}

public void setConfigId(java.lang.Short aConfigId) {
      configId=aConfigId;
}

/**
 * Adds the field hashes, counting null as 0, so ids 1, 2 and 3 hash to 6. The same ids in another
 * order also sum to 6, so such keys share a bucket and are told apart by equals.
 */
public int hashCode() {
    
                int _hashCode=0;

                if (providerId != null)
                    _hashCode += providerId.hashCode();

                
                if (stageId != null)
                    _hashCode += stageId.hashCode();

                
                if (configId != null)
                    _hashCode += configId.hashCode();

                
        return _hashCode;
    }


/**
 * Any object that is not a StageConfigPK, including null, gives false. Otherwise each pair of
 * fields must be both null or equal.
 */
public boolean equals(Object obj) {
                if(!(obj instanceof StageConfigPK))
                    return false;

                StageConfigPK pk=(StageConfigPK)obj;
                boolean eq = true;

            if(obj==null)
         eq = false;
            else {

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
            
               }
                return eq;
          }



     /**
      * Produces the fields separated by dots inside brackets. For example, ids 1, 2 and 3 give
      * [.1.2.3.], or [.1.null.3.] when the stage id is null.
      */
     public String toString() {
                        StringBuffer toStringValue = new StringBuffer("[.");
             
            toStringValue.append(providerId).append('.');
        
                    
                        toStringValue.append(stageId).append('.');
        
                    
                        toStringValue.append(configId).append('.');
        
                
                toStringValue.append(']');
             return toStringValue.toString();
    }

    // All the primary key fields.
    public java.lang.Short providerId;
    /**
     * These fields are public. Altering them after the key is stored in a hashed collection
     * changes its hash code.
     */
    public java.lang.Integer stageId;
    public java.lang.Short configId;
}
