package model.interfaces;

import java.io.Serializable;

/**
 *  The ServiceConfigurationBMPData implements a Value Object (DTO) for
 * ServiceConfiguration instances
 */
@SuppressWarnings("all")
public class ServiceConfigurationBMPData extends ServiceConfigurationData implements Serializable
{
	/**
	 * Fixed at 1, so a serialized copy stays readable after field changes unless this value is
	 * raised by hand.
	 */
	private static final long serialVersionUID = 1L;

	// Variables
	/** @see ServiceConfigurationData#getServiceConfigurationId */
	private Integer serviceConfigurationId;

	/** @see ServiceConfigurationData#getProviderId */
	private Short providerId;

	/** @see ServiceConfigurationData#getApplicationId */
	private Short applicationId;

	/** @see ServiceConfigurationData#getMediaId */
	private Short mediaId;

	/** @see ServiceConfigurationData#getServiceId */
	private String serviceId;

	/** @see ServiceConfigurationData#getRuleGroupId */
	private Short ruleGroupId;

	/** @see ServiceConfigurationData#getParameterGroupId */
	private Short parameterGroupId;

	/**
	 * serviceName, applicationName and mediaName are display values only: the constructors, the
	 * copy constructor, equals, hashCode and toString all leave them out, so two objects differing
	 * only in these names compare equal.
	 */
	private String serviceName;

	private String applicationName;

	private String mediaName;

	//Constructores

	/**
	 * Constructor por defecto
	 */
	public ServiceConfigurationBMPData()
	{
	}
	/**
	 * Create a new ServiceConfiguration data object, given each of its persistent fields
	 */
	public ServiceConfigurationBMPData(Integer serviceConfigurationId, Short providerId, Short applicationId, Short mediaId, String serviceId, Short ruleGroupId, Short parameterGroupId)
	{
		// Every field goes through its setter, so a subclass overriding a setter also sees the
		// constructor's values.
		setServiceConfigurationId(serviceConfigurationId);
		setProviderId(providerId);;
		setApplicationId(applicationId);;
		setMediaId(mediaId);;
		setServiceId(serviceId);;
		setRuleGroupId(ruleGroupId);;
		setParameterGroupId(parameterGroupId);;
	}

	/**
	 * Copy a ServiceConfigurationBMPData instance
	 */
	public ServiceConfigurationBMPData(ServiceConfigurationBMPData otherData)
	{
		// Copies the seven persistent fields only; the three name fields stay null in the copy.
		setServiceConfigurationId(otherData.getServiceConfigurationId());
		setProviderId(otherData.getProviderId());;
		setApplicationId(otherData.getApplicationId());;
		setMediaId(otherData.getMediaId());;
		setServiceId(otherData.getServiceId());;
		setRuleGroupId(otherData.getRuleGroupId());;
		setParameterGroupId(otherData.getParameterGroupId());;
	}

	// Getters & Setters
	/** Returns the serviceConfigurationId field's value
	 */
	@Override
	public Integer getServiceConfigurationId()
	{
		return serviceConfigurationId;
	}
	/** Sets the value for the serviceConfigurationId field.
	 * @param  serviceConfigurationId The serviceConfigurationId field's new value.
	 * @see ServiceConfigurationData#getServiceConfigurationId
	 */
	@Override
	public void setServiceConfigurationId(Integer serviceConfigurationId)
	{
		this.serviceConfigurationId = serviceConfigurationId;

	}

	/** Returns the providerId field's value
	 */
	@Override
	public Short getProviderId()
	{
		return providerId;
	}
	/** Sets the value for the providerId field.
	 * @param  providerId The providerId field's new value.
	 * @see ServiceConfigurationData#getProviderId
	 */
	@Override
	public void setProviderId(Short providerId)
	{
		this.providerId = providerId;

	}

	/** Returns the applicationId field's value
	 */
	@Override
	public Short getApplicationId()
	{
		return applicationId;
	}
	/** Sets the value for the applicationId field.
	 * @param  applicationId The applicationId field's new value.
	 * @see ServiceConfigurationData#getApplicationId
	 */
	@Override
	public void setApplicationId(Short applicationId)
	{
		this.applicationId = applicationId;

	}

	/** Returns the mediaId field's value
	 */
	@Override
	public Short getMediaId()
	{
		return mediaId;
	}
	/** Sets the value for the mediaId field.
	 * @param  mediaId The mediaId field's new value.
	 * @see ServiceConfigurationData#getMediaId
	 */
	@Override
	public void setMediaId(Short mediaId)
	{
		this.mediaId = mediaId;

	}

	/** Returns the serviceId field's value
	 */
	@Override
	public String getServiceId()
	{
		return serviceId;
	}
	/** Sets the value for the serviceId field.
	 * @param  serviceId The serviceId field's new value.
	 * @see ServiceConfigurationData#getServiceId
	 */
	@Override
	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;

	}

	/** Returns the ruleGroupId field's value
	 */
	@Override
	public Short getRuleGroupId()
	{
		return ruleGroupId;
	}
	/** Sets the value for the ruleGroupId field.
	 * @param  ruleGroupId The ruleGroupId field's new value.
	 * @see ServiceConfigurationData#getRuleGroupId
	 */
	@Override
	public void setRuleGroupId(Short ruleGroupId)
	{
		this.ruleGroupId = ruleGroupId;

	}

	/** Returns the parameterGroupId field's value
	 */
	@Override
	public Short getParameterGroupId()
	{
		return parameterGroupId;
	}
	/** Sets the value for the parameterGroupId field.
	 * @param  parameterGroupId The parameterGroupId field's new value.
	 * @see ServiceConfigurationData#getParameterGroupId
	 */
	@Override
	public void setParameterGroupId(Short parameterGroupId)
	{
		this.parameterGroupId = parameterGroupId;

	}

	/** Returns the serviceName field's value
	 */
	public String getServiceName()
	{
		return serviceName;
	}

	public void setServiceName(String serviceName)
	{
		this.serviceName = serviceName;
	}

	public String getApplicationName()
	{
		return applicationName;
	}

	public void setApplicationName( String applicationName )
	{
		this.applicationName = applicationName;
	}

	public String getMediaName()
	{
		return mediaName;
	}
	public void setMediaName( String mediaName )
	{
		this.mediaName = mediaName;
	}

	// Business methods
    /** Returns a string representation of this object
     */
    @Override
    public String toString()
    {
        // Output looks like "{serviceConfigurationId=5 providerId=1 ... parameterGroupId=null}";
        // null fields print as "null".
        StringBuffer str = new StringBuffer("{");
        str.append(
        	new StringBuilder()
				.append("serviceConfigurationId").append('=').append(getServiceConfigurationId()).append(' ')
				.append("providerId").append('=').append(getProviderId()).append(' ')
				.append("applicationId").append('=').append(getApplicationId()).append(' ')
				.append("mediaId").append('=').append(getMediaId()).append(' ')
				.append("serviceId").append('=').append(getServiceId()).append(' ')
				.append("ruleGroupId").append('=').append(getRuleGroupId()).append(' ')
				.append("parameterGroupId").append('=').append(getParameterGroupId())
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
		// instanceof is false for null, so a null argument returns false here; a subclass instance
		// can still be equal.
		if(!(pOther instanceof ServiceConfigurationBMPData))
		{
			return false;
		}
		ServiceConfigurationBMPData lTest = (ServiceConfigurationBMPData)pOther;
		boolean lEquals = true;
		// Each field counts as equal when both are null or when equals holds, so null never throws
		// here.
		if(serviceConfigurationId == null)
            lEquals = lEquals && lTest.serviceConfigurationId == null;
        else
            lEquals = lEquals && serviceConfigurationId.equals(lTest.serviceConfigurationId);
		if(providerId == null)
            lEquals = lEquals && lTest.providerId == null;
        else
            lEquals = lEquals && providerId.equals(lTest.providerId);
		if(applicationId == null)
            lEquals = lEquals && lTest.applicationId == null;
        else
            lEquals = lEquals && applicationId.equals(lTest.applicationId);
		if(mediaId == null)
            lEquals = lEquals && lTest.mediaId == null;
        else
            lEquals = lEquals && mediaId.equals(lTest.mediaId);
		if(serviceId == null)
            lEquals = lEquals && lTest.serviceId == null;
        else
            lEquals = lEquals && serviceId.equals(lTest.serviceId);
		if(ruleGroupId == null)
            lEquals = lEquals && lTest.ruleGroupId == null;
        else
            lEquals = lEquals && ruleGroupId.equals(lTest.ruleGroupId);
		if(parameterGroupId == null)
            lEquals = lEquals && lTest.parameterGroupId == null;
        else
            lEquals = lEquals && parameterGroupId.equals(lTest.parameterGroupId);

		return lEquals;
	}

	/**
	 * Overrides the default <code>Object.hashCode()</code> method.
	 * Represents this object hash code.
	 */
	@Override
    public int hashCode()
	{
		// Same seven fields as equals, so equal objects hash equally. Example with all fields
		// null: 17 is multiplied by 37 seven times, overflowing int silently, which is harmless.
		int result = 17;
		result = 37*result + (serviceConfigurationId != null ? serviceConfigurationId.hashCode() : 0);
		result = 37*result + (providerId != null ? providerId.hashCode() : 0);
		result = 37*result + (applicationId != null ? applicationId.hashCode() : 0);
		result = 37*result + (mediaId != null ? mediaId.hashCode() : 0);
		result = 37*result + (serviceId != null ? serviceId.hashCode() : 0);
		result = 37*result + (ruleGroupId != null ? ruleGroupId.hashCode() : 0);
		result = 37*result +(parameterGroupId != null ? parameterGroupId.hashCode() : 0);
		return result;
	}
}
