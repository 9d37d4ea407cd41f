package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ServiceConfigurationConfigBean;

/**
 * ServiceConfigurationConfig CMP entity bean.
 */
abstract public class ServiceConfigurationConfigCMP
	extends ServiceConfigurationConfigBean
	implements EntityBean
{

	// Constructor
	/** Defaul constructor
	 */
	public ServiceConfigurationConfigCMP()
	{
	}

	// Getters & Setters

	/** Get Data value object.
	 * @see ServiceConfigurationConfigBean#getData
	 *
	 * @return ServiceConfigurationConfigData
	 */
	@Override
	public ServiceConfigurationConfigData getData ()
	{
		// No relationships are copied; only the five scalar fields reach the value object.
		ServiceConfigurationConfigData dataHolder = null;
		try
		{
			dataHolder = new ServiceConfigurationConfigData();
			dataHolder.setServiceConfigurationId(getServiceConfigurationId());
			dataHolder.setRuleGroupId(getRuleGroupId());
			dataHolder.setConfigId(getConfigId());
			dataHolder.setConfigName(getConfigName());
			dataHolder.setProviderId(getProviderId());

			return dataHolder;
		}
		catch (RuntimeException re)
		{
			throw new EJBException(re);
		}
	}

	/** Set Data value object. The primary key fields are not copied.
	 * @param dataHolder the ServiceConfigurationConfigData value object
	 * @see ServiceConfigurationConfigBean#setData
	 *
	 */
	@Override
	public void setData (ServiceConfigurationConfigData dataHolder)
	{
		// serviceConfigurationId and configId form the primary key and are not touched; a caller
		// wanting other key values must create a new entity.
		try
		{
			// A null dataHolder fails here and is rethrown as an EJBException.
			setRuleGroupId(dataHolder.getRuleGroupId());;
			setConfigName(dataHolder.getConfigName());;
			setProviderId(dataHolder.getProviderId());;
		}
		catch (Exception e)
		{
			throw new EJBException(e);
		}
	}

	// EJB specific lifecycle methods
	public void ejbLoad() {

	}
	/**
	 * Left empty because the container persists the abstract CMP fields.
	 */
	public void ejbStore() {

	}

	public void ejbActivate() {

	}
	public void ejbPassivate() {

	}

	public void setEntityContext(EntityContext ctx) {

	}

	public void unsetEntityContext() {

	}

	public void ejbRemove() throws RemoveException {

	}

	//Getters & Setters
	/** Get serviceConfigurationId attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#getServiceConfigurationId
	 * @return Integer
	 */
	@Override
	public abstract Integer getServiceConfigurationId();

	/** Set serviceConfigurationId attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#setServiceConfigurationId
	 * @param serviceConfigurationId Integer
	 */
	@Override
	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	/** Get ruleGroupId attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#getRuleGroupId
	 * @return Short
	 */
	@Override
	public abstract Short getRuleGroupId();

	/** Sets the ruleGroupId attribute.
	 * @see model.interfaces.ServiceConfigurationConfigData#setRuleGroupId
	 * @param ruleGroupId	Short
	 */
	@Override
	public abstract void setRuleGroupId(Short ruleGroupId);

	/** Get configId attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#getConfigId
	 * @return Short
	 */
	@Override
	public abstract Short getConfigId();

	/** Sets the configId attribute.
	 * @see model.interfaces.ServiceConfigurationConfigData#setConfigId
	 * @param configId	Short
	 */
	@Override
	public abstract void setConfigId(Short configId);

	/** Get configName attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#getConfigName
	 * @return Long
	 */
	@Override
	public abstract Long getConfigName();

	/** Sets the configName attribute.
	 * @see model.interfaces.ServiceConfigurationConfigData#setConfigName
	 * @param configName	Long
	 */
	@Override
	public abstract void setConfigName(Long configName);

	/** Get providerId attribute
	 * @see model.interfaces.ServiceConfigurationConfigData#getProviderId
	 * @return Short
	 */
	@Override
	public abstract Short getProviderId();

	/** Sets the providerId attribute.
	 * @see model.interfaces.ServiceConfigurationConfigData#setProviderId
	 * @param providerId	Short
	 */
	@Override
	public abstract void setProviderId(Short providerId);
}
