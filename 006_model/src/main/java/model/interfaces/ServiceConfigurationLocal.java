/*
 * Local EJB view of one ServiceConfiguration entity. Callers in the same application read and
 * write its columns one at a time, navigate its relations, or move all plain columns at once
 * through getData and setData. Because the interface is local, arguments and results are passed by
 * reference rather than serialized.
 */
package model.interfaces;

// This is the bean local interface for enterprise bean : ServiceConfiguration 
public interface ServiceConfigurationLocal extends javax.ejb.EJBLocalObject {
   public Integer getServiceConfigurationId();
   public void setServiceConfigurationId(Integer serviceConfigurationId);
   public Short getProviderId();
   public void setProviderId(Short providerId);
   public Short getApplicationId();
   public void setApplicationId(Short applicationId);
   public Short getMediaId();
   public void setMediaId(Short mediaId);
   public String getServiceId();
   public void setServiceId(String serviceId);
   public Short getRuleGroupId();
   public void setRuleGroupId(Short ruleGroupId);
   public Short getParameterGroupId();
   public void setParameterGroupId(Short parameterGroupId);
   public boolean getPublico();
   public void setPublico(boolean publico);
   /**
    * The five to-many relations use raw, untyped Collections, so callers must cast the elements
    * they take out.
    */
   public java.util.Collection getServiceConfigurationConfigs();
   public void setServiceConfigurationConfigs(java.util.Collection serviceConfigurationConfigs);
   public java.util.Collection getServiceHistories();
   public void setServiceHistories(java.util.Collection serviceHistories);
   public java.util.Collection getLogs();
   public void setLogs(java.util.Collection logs);
   public java.util.Collection getServiceConfigurationOperations();
   public void setServiceConfigurationOperations(java.util.Collection serviceConfigurationOperations);
   public java.util.Collection getStages();
   public void setStages(java.util.Collection stages);
   /**
    * Single-valued relations to the rule group, parameter group, application-media and service
    * entities, each returned as its local interface.
    */
   public RuleGroupLocal getRuleGroup();
   public void setRuleGroup(RuleGroupLocal ruleGroup);
   public ParameterGroupLocal getParameterGroup();
   public void setParameterGroup(ParameterGroupLocal parameterGroup);
   public ApplicationMediaLocal getApplicationMedia();
   public void setApplicationMedia(ApplicationMediaLocal applicationMedia);
   public ServiceLocal getService();
   public void setService(ServiceLocal service);
  
   /**
    * Bulk access through the value object, which holds only the eight plain columns and none of
    * the relations above.
    */
   public ServiceConfigurationData getData();
   public void setData(ServiceConfigurationData data);
  
}
