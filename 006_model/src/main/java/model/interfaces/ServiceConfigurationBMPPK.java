/*
 * Primary key for a service configuration, wrapping a single nullable Integer id; equals and
 * hashCode both go by that id alone, so separately built keys with the same id match in hash-based
 * collections and lookups.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * The primary key class for the serviceConfiguration table.
 */
@SuppressWarnings("all")
public class ServiceConfigurationBMPPK implements Serializable
{
    /** @see ServiceConfigurationData#getServiceConfigurationId*/
    public Integer serviceConfigurationId;

	
	public ServiceConfigurationBMPPK()
    {
	
	}

	public ServiceConfigurationBMPPK(Integer serviceConfigurationId)
    {
		this.serviceConfigurationId = serviceConfigurationId;

	}

	public Integer getServiceConfigurationId() {
		return this.serviceConfigurationId;
	}

	public void setServiceConfigurationId(Integer serviceConfigurationId) {
		this.serviceConfigurationId = serviceConfigurationId;
	}
    
	@Override
	public int hashCode()
    {
		// A null id hashes to 0; otherwise Integer's hash is its value, so id 42 gives 42.
		int _hashCode = 0;
        if(null != serviceConfigurationId)
        {
            _hashCode += serviceConfigurationId.hashCode();
        }

		return _hashCode;
	}

	@Override
	public boolean equals(Object obj)
    {
		// Any object of another type, including a ServiceConfigurationBMPData with the same id, is
		// unequal.
		if(!(obj instanceof ServiceConfigurationBMPPK)) return false;
		ServiceConfigurationBMPPK pk = (ServiceConfigurationBMPPK)obj;
		boolean eq = true;
        if(obj == null)
        {
		    eq = false;
        }
		else
		{
            // Null-safe compare: two keys with null ids are equal, and a null id never equals a
            // set one.
            if(null != this.serviceConfigurationId)
            {
                eq = eq && this.serviceConfigurationId.equals(pk.getServiceConfigurationId());
            }
            else 
		    {
			    eq = eq && pk.getServiceConfigurationId() == null;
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
        // Renders id 42 as "[.42.]" and a null id as "[.null.]".
        StringBuffer toStringValue = new StringBuffer("[.");
        toStringValue.append(serviceConfigurationId).append('.');
        toStringValue.append(']');
        return toStringValue.toString();
    }
}
