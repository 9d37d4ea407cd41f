/*
 * Local EJB view of one ServiceConfigurationOperationBMP entity, with a getter and setter pair per
 * column and bulk transfer through ServiceConfigurationOperationBMPData. It exposes
 * descriptionMessage, isUserCredential and configId, which the data object carries but leaves out
 * of its equality.
 */
package model.interfaces;

import javax.ejb.EJBLocalObject;

// This is the bean local interface for enterprise bean : ServiceConfigurationOperation 
public interface ServiceConfigurationOperationBMPLocal extends EJBLocalObject {
   
   public Long getServiceConfigurationOperationId();
   public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);
   public Integer getServiceConfigurationId();
   public void setServiceConfigurationId(Integer serviceConfigurationId);
   public String getName();
   public void setName(String name);
   public Short getProviderId();
   public void setProviderId(Short providerId);
   public Long getDescriptionMessageId();
   public void setDescriptionMessageId(Long descriptionMessageId);
   public String getDescriptionMessage();
   public void setDescriptionMessage(String descriptionMessage);
   public boolean getEnabled();
   public void setEnabled(boolean enabled);
   public Long getErrorMessageId();
   public void setErrorMessageId(Long errorMessageId);
   public Boolean getIsUserCredential();
   public void setIsUserCredential(Boolean isUserCredential);
   public Short getConfigId();
   public void setConfigId(Short configId);

   /**
    * Reads or writes all values in one call through the value object, instead of one call per
    * column.
    */
   public ServiceConfigurationOperationBMPData getData();
   public void setData(ServiceConfigurationOperationBMPData data);
        
}
