/*
 * Local EJB view of one service configuration record, with a getter and setter pair for each key
 * and id field of ServiceConfigurationBMPData and whole-object transfer through getData and
 * setData.
 */
package model.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * ServiceConfiguration Local Interface.
 */
@SuppressWarnings("all")
public interface ServiceConfigurationBMPLocal
    extends EJBLocalObject
{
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

    /**
     * ServiceConfigurationBMPData also holds serviceName, applicationName and mediaName, which
     * have no single accessor on this interface.
     */
    public ServiceConfigurationBMPData getData();

    public void setData( ServiceConfigurationBMPData data );
}
