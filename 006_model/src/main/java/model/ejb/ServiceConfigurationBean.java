/*
 * Abstract accessor contract for a service configuration: its Integer id, the provider,
 * application, media, rule group and parameter group ids, a text service id and a publico flag.
 * All of them can be copied at once through ServiceConfigurationData.
 */
package model.ejb;

import model.interfaces.ServiceConfigurationData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class ServiceConfigurationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public ServiceConfigurationBean() {
	}

	public abstract ServiceConfigurationData getData();

	public abstract void setData(ServiceConfigurationData dataHolder);

	public abstract Integer getServiceConfigurationId();

	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	public abstract Short getProviderId();

	public abstract void setProviderId(Short providerId);

	public abstract Short getApplicationId();

	public abstract void setApplicationId(Short applicationId);

	public abstract Short getMediaId();

	public abstract void setMediaId(Short mediaId);

	public abstract String getServiceId();

	public abstract void setServiceId(String serviceId);

	public abstract Short getRuleGroupId();

	public abstract void setRuleGroupId(Short ruleGroupId);

	public abstract Short getParameterGroupId();

	public abstract void setParameterGroupId(Short parameterGroupId);

	/**
	 * A primitive boolean, unlike the other wrapper-typed properties, so it can never be null and
	 * a caller must always supply a value.
	 */
	public abstract boolean getPublico();

	public abstract void setPublico(boolean publico);

}
