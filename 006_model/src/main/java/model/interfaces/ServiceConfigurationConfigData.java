package model.interfaces;

import java.io.Serializable;

/**
 *  The ServiceConfigurationConfigData implements a Value Object (DTO) for ServiceConfigurationConfig instances
 */
@SuppressWarnings("all")
public class ServiceConfigurationConfigData implements Serializable
{
	// Variables
	/** @see ServiceConfigurationConfigData#getServiceConfigurationId */
	private Integer serviceConfigurationId;

	/** @see ServiceConfigurationConfigData#getRuleGroupId */
	private Short ruleGroupId;

	/** @see ServiceConfigurationConfigData#getConfigId */
	private Short configId;

	/** @see ServiceConfigurationConfigData#getConfigName */
	private Long configName;

	/** @see ServiceConfigurationConfigData#getProviderId */
	private Short providerId;

	//Constructores

	/**
	 * Constructor por defecto
	 */
	public ServiceConfigurationConfigData()
	{
	}

	/**
	 * Create a new ServiceConfigurationConfig data object, given each of its fields
	 */
	public ServiceConfigurationConfigData(Integer serviceConfigurationId, Short ruleGroupId, Short configId, Long configName, Short providerId)
	{
		// Fields are set through the setters so subclass overrides apply.
		setServiceConfigurationId(serviceConfigurationId);
		setRuleGroupId(ruleGroupId);;
		setConfigId(configId);;
		setConfigName(configName);;
		setProviderId(providerId);;
	}

	/**
	 * Copy a ServiceConfigurationConfig instance
	 */
	public ServiceConfigurationConfigData(ServiceConfigurationConfigData otherData)
	{
		// Copies all five fields, key fields included, unlike the CMP setData.
		setServiceConfigurationId(otherData.getServiceConfigurationId());
		setRuleGroupId(otherData.getRuleGroupId());;
		setConfigId(otherData.getConfigId());;
		setConfigName(otherData.getConfigName());;
		setProviderId(otherData.getProviderId());;
	}

	// Getters & Setters
	/** Returns the primary key
	 */
	public ServiceConfigurationConfigPK getPrimaryKey()
	{
		// Builds a new key each call from the id and configId; both may be null if the fields are
		// unset.
		ServiceConfigurationConfigPK pk = new ServiceConfigurationConfigPK( getServiceConfigurationId(),  getConfigId());
		return pk;
	}

	/** Returns the serviceConfigurationId field's value
	 */
	public Integer getServiceConfigurationId()
	{
		return serviceConfigurationId;
	}
	/** Sets the value for the serviceConfigurationId field.
	 * @param  serviceConfigurationId The serviceConfigurationId field's new value.
	 * @see ServiceConfigurationConfigData#getServiceConfigurationId
	 */
	public void setServiceConfigurationId(Integer serviceConfigurationId)
	{
		this.serviceConfigurationId = serviceConfigurationId;

	}

	/** Returns the ruleGroupId field's value
	 */
	public Short getRuleGroupId()
	{
		return ruleGroupId;
	}
	/** Sets the value for the ruleGroupId field.
	 * @param  ruleGroupId The ruleGroupId field's new value.
	 * @see ServiceConfigurationConfigData#getRuleGroupId
	 */
	public void setRuleGroupId(Short ruleGroupId)
	{
		this.ruleGroupId = ruleGroupId;

	}

	/** Returns the configId field's value
	 */
	public Short getConfigId()
	{
		return configId;
	}
	/** Sets the value for the configId field.
	 * @param  configId The configId field's new value.
	 * @see ServiceConfigurationConfigData#getConfigId
	 */
	public void setConfigId(Short configId)
	{
		this.configId = configId;

	}

	/** Returns the configName field's value
	 */
	public Long getConfigName()
	{
		return configName;
	}
	/** Sets the value for the configName field.
	 * @param  configName The configName field's new value.
	 * @see ServiceConfigurationConfigData#getConfigName
	 */
	public void setConfigName(Long configName)
	{
		this.configName = configName;

	}

	/** Returns the providerId field's value
	 */
	public Short getProviderId()
	{
		return providerId;
	}
	/** Sets the value for the providerId field.
	 * @param  providerId The providerId field's new value.
	 * @see ServiceConfigurationConfigData#getProviderId
	 */
	public void setProviderId(Short providerId)
	{
		this.providerId = providerId;

	}

	// Business methods
    /** Returns a string representation of this object
     */
    @Override
    public String toString()
    {
        // Example: "{serviceConfigurationId=5 ruleGroupId=2 configId=1 configName=7
        // providerId=3}".
        StringBuffer str = new StringBuffer("{");
        str.append(
        	new StringBuilder()
				.append("serviceConfigurationId").append('=').append(getServiceConfigurationId()).append(' ')
				.append("ruleGroupId").append('=').append(getRuleGroupId()).append(' ')
				.append("configId").append('=').append(getConfigId()).append(' ')
				.append("configName").append('=').append(getConfigName()).append(' ')
				.append("providerId").append('=').append(getProviderId())
			.toString()
        );
        str.append('}');
        return str.toString();
    }
	
	/**
	 * Overrides the default <code>Object.equals(Object)</code> method.
	 * Compares the argument with <b>this</b>. If <code>(Instanceof(arg))</code> then
	 * the values of the corresponding fields of both objects are compared.
	 */
	@Override
	public boolean equals(Object pOther)
	{
		// Any subclass instance may be equal; a null argument returns false here.
		if(!(pOther instanceof ServiceConfigurationConfigData))
		{
			return false;
		}
		ServiceConfigurationConfigData lTest = (ServiceConfigurationConfigData)pOther;
		boolean lEquals = true;
		// All five fields, key fields included, must match; two nulls count as equal.
		if(serviceConfigurationId == null)
            lEquals = lEquals && lTest.serviceConfigurationId == null;
        else
            lEquals = lEquals && serviceConfigurationId.equals(lTest.serviceConfigurationId);
		if(ruleGroupId == null)
            lEquals = lEquals && lTest.ruleGroupId == null;
        else
            lEquals = lEquals && ruleGroupId.equals(lTest.ruleGroupId);
		if(configId == null)
            lEquals = lEquals && lTest.configId == null;
        else
            lEquals = lEquals && configId.equals(lTest.configId);
		if(configName == null)
            lEquals = lEquals && lTest.configName == null;
        else
            lEquals = lEquals && configName.equals(lTest.configName);
		if(providerId == null)
            lEquals = lEquals && lTest.providerId == null;
        else
            lEquals = lEquals && providerId.equals(lTest.providerId);

		return lEquals;
	}

	/**
	 * Overrides the default <code>Object.hashCode()</code> method.
	 * Represents this object hash code.
	 */
	@Override
	public int hashCode()
	{
		// Uses the same five fields as equals, so equal objects hash equally; int overflow wraps
		// and is harmless.
		int result = 17;
		result = 37*result + (serviceConfigurationId != null ? serviceConfigurationId.hashCode() : 0);
		result = 37*result + (ruleGroupId != null ? ruleGroupId.hashCode() : 0);
		result = 37*result + (configId != null ? configId.hashCode() : 0);
		result = 37*result + (configName != null ? configName.hashCode() : 0);
		result = 37*result + (providerId != null ? providerId.hashCode() : 0);
		return result;
	}
}
