/*
 * Abstract accessor contract for a config entry of a service configuration: the service
 * configuration, rule group, config and provider ids, plus a config name. The values can be moved
 * in bulk through ServiceConfigurationConfigData.
 */
package model.ejb;

import model.interfaces.ServiceConfigurationConfigData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class ServiceConfigurationConfigBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ServiceConfigurationConfigBean() {
	}

	public abstract ServiceConfigurationConfigData getData();

	public abstract void setData(ServiceConfigurationConfigData dataHolder);

	public abstract Integer getServiceConfigurationId();

	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	public abstract Short getRuleGroupId();

	public abstract void setRuleGroupId(Short ruleGroupId);

	public abstract Short getConfigId();

	public abstract void setConfigId(Short configId);

	/**
	 * The name is typed as Long, not text, so only a numeric value can be stored here.
	 */
	public abstract Long getConfigName();

	public abstract void setConfigName(Long configName);

	public abstract Short getProviderId();

	public abstract void setProviderId(Short providerId);

}
