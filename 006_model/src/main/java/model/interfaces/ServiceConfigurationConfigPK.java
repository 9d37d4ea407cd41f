/*
 * Composite primary key made of a service configuration id and a config id, either of which may be
 * null. ServiceConfigurationConfigData.getPrimaryKey builds it from its two fields; equals
 * compares both fields null-safely and hashCode adds their hashes, so equal keys always share a
 * hash.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * The primary key class for the serviceconfigurationconfig table.
 * @see ServiceConfigurationConfigData#getPrimaryKey
 */
@SuppressWarnings("all")
public class ServiceConfigurationConfigPK implements Serializable
{
    /** @see ServiceConfigurationConfigData#getServiceConfigurationId*/
    public Integer serviceConfigurationId;
    
    /** @see ServiceConfigurationConfigData#getConfigId*/
    public Short configId;
	
	public ServiceConfigurationConfigPK()
    {
	
	}

	/**
	 * Stores the pair as given; no null check is made.
	 */
	public ServiceConfigurationConfigPK(Integer serviceConfigurationId, Short configId)
    {
		this.serviceConfigurationId = serviceConfigurationId;
		this.configId = configId;

	}

	public Integer getServiceConfigurationId() {
		return this.serviceConfigurationId;
	}    

	public Short getConfigId() {
		return this.configId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;

	}

	public void setConfigId(Short configId) {
		this.configId = configId;

	}
    
	@Override
	public int hashCode()
    {
		// Sums the two field hashes, with null counting as 0: ids 5 and 3 give 8, and so do ids 3
		// and 5, which are still unequal under equals.
		int _hashCode = 0;
        if(null != serviceConfigurationId)
        {
            _hashCode += serviceConfigurationId.hashCode();
        }
        if(null != configId)
        {
            _hashCode += configId.hashCode();
        }
		return _hashCode;

	}
	@Override
	public boolean equals(Object obj)
    {
		if(!(obj instanceof ServiceConfigurationConfigPK)) return false;
		ServiceConfigurationConfigPK pk = (ServiceConfigurationConfigPK)obj;
		boolean eq = true;
        if(obj == null)
        {
		    eq = false;
        }
		else
		{
            // Each field must match, either both null or equal values; a key with configId 3
            // differs from one with a null configId.
            if(null != this.serviceConfigurationId)
            {
                eq = eq && this.serviceConfigurationId.equals(pk.getServiceConfigurationId());
            }
            else 
		    {
			    eq = eq && pk.getServiceConfigurationId() == null;
            }
            if(null != this.configId)
            {
                eq = eq && this.configId.equals(pk.getConfigId());
            }
            else 
		    {
			    eq = eq && pk.getConfigId() == null;
            }
        }

		return eq;

	}
    
    /**
     * Override of Object method.
     */
    @Override
    public String toString()
    {
        // Renders ids 5 and 3 as "[.5.3.]".
        StringBuffer toStringValue = new StringBuffer("[.");
        toStringValue.append(serviceConfigurationId).append('.');
        toStringValue.append(configId).append('.');
        toStringValue.append(']');
        return toStringValue.toString();
    }
}
