/*
 * Primary key for ServiceConfigurationOperationBMP, made of the operation id plus optional
 * isUserCredential and configId parts. All three parts take part in equals and hashCode. The hash
 * and the string form are computed on first use and cached in private fields, so later calls
 * return the stored result.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * PK class for the ServiceConfigurationOperationBMP entity bean. 
 *
 */
public class ServiceConfigurationOperationBMPPK implements Serializable {
    private static final long serialVersionUID = 1L;
    
   /**
    * Hashcode for this PK. 
    */
   private int _hashCode = Integer.MIN_VALUE;
   
   /**
    * String representation of this PK.
    */
   private StringBuffer _toStringValue = null;

   /**
    * These fields are public, so assigning them directly bypasses the setters and leaves the
    * cached hash and string as they were.
    */
   public Long serviceConfigurationOperationId;
   public Short configId;
   public Boolean isUserCredential;
   

   /**
    * Creates an empty key for ServiceConfigurationOperationBMP.
    */
   public ServiceConfigurationOperationBMPPK() {
   }
   /**
    * Creates a key for ServiceConfigurationOperationBMP from the provided field values.
    */
   public ServiceConfigurationOperationBMPPK(Long serviceConfigurationOperationId) {
      this.serviceConfigurationOperationId = serviceConfigurationOperationId;
      
   }
   public ServiceConfigurationOperationBMPPK(Long serviceConfigurationOperationId, Boolean isUserCredential) {
      this.serviceConfigurationOperationId = serviceConfigurationOperationId;
      this.isUserCredential = isUserCredential;
   }
   public ServiceConfigurationOperationBMPPK(Long serviceConfigurationOperationId, Boolean isUserCredential, Short configId) {
      this.serviceConfigurationOperationId = serviceConfigurationOperationId;
      this.isUserCredential = isUserCredential;
      this.configId = configId;
   }
  
   public Long getServiceConfigurationOperationId() {
      return serviceConfigurationOperationId;
   }
  
   /**
    * Resets the hash cache, so the next hashCode call recomputes it from the new id.
    */
   public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId) {
      this.serviceConfigurationOperationId = serviceConfigurationOperationId;
      _hashCode = Integer.MIN_VALUE;
   }
  
   public Boolean getIsUserCredential() {
      return isUserCredential;
   }
  
   public void setIsUserCredential(Boolean isUserCredential) {
      this.isUserCredential = isUserCredential;
   }
  
   public Short getConfigId() {
      return configId;
   }
  
   public void setConfigId(Short configId) {
      this.configId = configId;
   }
   @Override
   public int hashCode() {
      // Integer.MIN_VALUE marks an empty cache, and the sum starts from it. For example, id 5L,
      // credential TRUE (hash 1231) and configId 2 give -2147483648+5+1231+2 = -2147482410. With a
      // null id nothing is added and MIN_VALUE is returned.
      if (_hashCode == Integer.MIN_VALUE && serviceConfigurationOperationId!= null){   
           _hashCode += serviceConfigurationOperationId.hashCode();
           if (isUserCredential!= null){
              _hashCode += isUserCredential.hashCode();
           }
           if (configId!= null){
              _hashCode += configId.hashCode();
           }
      }      
      return _hashCode; 
   } 
   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof ServiceConfigurationOperationBMPPK)) return false;
      ServiceConfigurationOperationBMPPK pk = (ServiceConfigurationOperationBMPPK) obj;
      boolean eq = true;
      if (obj==null){
         eq = false;
      }else if (serviceConfigurationOperationId== null && ((ServiceConfigurationOperationBMPPK)obj).getServiceConfigurationOperationId()== null){
         eq = true;
      }else if (serviceConfigurationOperationId!= null && ((ServiceConfigurationOperationBMPPK)obj).getServiceConfigurationOperationId() != null){
         eq = eq && serviceConfigurationOperationId.equals(pk.serviceConfigurationOperationId);
      }else{
        eq = false;
      }
      // The credential flag and the config are part of the key, as in hashCode.
      eq = eq && (isUserCredential== null ? pk.isUserCredential== null : isUserCredential.equals(pk.isUserCredential));
      eq = eq && (configId== null ? pk.configId== null : configId.equals(pk.configId));
       return eq;
   }
   @Override
   public String toString() {
      // Built once on first call and then reused. Id 5, TRUE and config 2 print as [.5.true.2.],
      // and null parts print as null.
      if (_toStringValue == null) {
         _toStringValue = new StringBuffer("[.");
           _toStringValue.append(serviceConfigurationOperationId).append('.');  _toStringValue.append(isUserCredential).append('.');  _toStringValue.append(configId).append('.');
           _toStringValue.append(']'); 
      }
      return _toStringValue.toString();
   }
}
