/*
 * Local EJB view of a service configuration config entry, keyed by serviceConfigurationId and
 * configId, exposing the scalar fields of ServiceConfigurationConfigData, related
 * ServiceConfigurationLocal, MessageLocal and RuleGroupLocal beans, and three untyped collections.
 */
package model.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * ServiceConfigurationConfig Local Interface.
 */
@SuppressWarnings("all")
public interface ServiceConfigurationConfigLocal
    extends EJBLocalObject
{
    public Integer getServiceConfigurationId();

    public void setServiceConfigurationId(Integer serviceConfigurationId);

    public Short getRuleGroupId();

    public void setRuleGroupId(Short ruleGroupId);

    public Short getConfigId();

    public void setConfigId(Short configId);

    public Long getConfigName();

    public void setConfigName(Long configName);

    public Short getProviderId();

    public void setProviderId(Short providerId);

    public ServiceConfigurationLocal getServiceConfiguration();

    public void setServiceConfiguration(ServiceConfigurationLocal serviceConfiguration);

    public MessageLocal getMessage();

    public void setMessage(MessageLocal message);

    public RuleGroupLocal getRuleGroup();

    public void setRuleGroup(RuleGroupLocal ruleGroup);

    /**
     * The Collection getters and setters use raw types, so callers cast each element themselves.
     */
    public Collection getStageConfigs();

    public void setStageConfigs(Collection stageConfigs);

    public Collection getConfigGroupCredentials();

    public void setConfigGroupCredentials(Collection configGroupCredentials);

    public Collection getConfigUserCredentials();

    public void setConfigUserCredentials(Collection configUserCredentials);
    
    public ServiceConfigurationConfigData getData();

    /**
     * In ServiceConfigurationConfigCMP, setData copies only ruleGroupId, configName and
     * providerId; the key fields serviceConfigurationId and configId keep their current values.
     */
    public void setData( ServiceConfigurationConfigData data );
}
