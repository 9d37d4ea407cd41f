package model.interfaces;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import model.ejb.ServiceConfigurationBean;

/**
 * ServiceConfiguration CMP entity bean.
 */
abstract public class ServiceConfigurationCMP
	extends ServiceConfigurationBean
	implements EntityBean
{

	// Constructor
	/** Defaul constructor
	 */
	public ServiceConfigurationCMP()
	{
	}

	// Getters & Setters
	/** Get Data value object.
	 * @see ServiceConfigurationBean#getData
	 *
	 * @return ServiceConfigurationData
	 */
	@Override
	public ServiceConfigurationData getData ()
	{
		// Turns any runtime failure while reading fields into an EJBException, which the container
		// treats as a system error.
		ServiceConfigurationData dataHolder = null;
		try
		{
			dataHolder = new ServiceConfigurationData();
			dataHolder.setServiceConfigurationId(getServiceConfigurationId());
			dataHolder.setProviderId(getProviderId());
			dataHolder.setApplicationId(getApplicationId());
			dataHolder.setMediaId(getMediaId());
			dataHolder.setServiceId(getServiceId());
			dataHolder.setRuleGroupId(getRuleGroupId());
			dataHolder.setParameterGroupId(getParameterGroupId());
			// publico is copied as well, unlike in the BMP value object, which has no such field.
			dataHolder.setPublico( getPublico());

			return dataHolder;
		}
		catch (RuntimeException re)
		{
			throw new EJBException(re);
		}
	}

	/** Set Data value object. The serviceConfigurationId is not copied.
	 * @param dataHolder the ServiceConfigurationData value object
	 * @see ServiceConfigurationBean#setData
	 *
	 */
	@Override
	public void setData (ServiceConfigurationData dataHolder)
	{
		// serviceConfigurationId is left alone because it is the primary key and must not change
		// after creation.
		try
		{
			setProviderId(dataHolder.getProviderId());;
			setApplicationId(dataHolder.getApplicationId());;
			setMediaId(dataHolder.getMediaId());;
			setServiceId(dataHolder.getServiceId());;
			setRuleGroupId(dataHolder.getRuleGroupId());;
			setParameterGroupId(dataHolder.getParameterGroupId());;
			// getPublico returns a primitive boolean, so this cannot receive null.
			setPublico( dataHolder.getPublico());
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
	 * The lifecycle methods are empty because the container loads, stores and removes CMP fields
	 * itself.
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
	 * @see model.interfaces.ServiceConfigurationData#getServiceConfigurationId
	 * @return Integer
	 */
	@Override
	public abstract Integer getServiceConfigurationId();

	/** Set serviceConfigurationId attribute
	 * @see model.interfaces.ServiceConfigurationData#setServiceConfigurationId
	 * @param serviceConfigurationId Integer
	 */
	@Override
	public abstract void setServiceConfigurationId(Integer serviceConfigurationId);

	/** Get providerId attribute
	 * @see model.interfaces.ServiceConfigurationData#getProviderId
	 * @return Short
	 */
	@Override
	public abstract Short getProviderId();

	/** Sets the providerId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setProviderId
	 * @param providerId	Short
	 */
	@Override
	public abstract void setProviderId(Short providerId);

	/** Get applicationId attribute
	 * @see model.interfaces.ServiceConfigurationData#getApplicationId
	 * @return Short
	 */
	@Override
	public abstract Short getApplicationId();

	/** Sets the applicationId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setApplicationId
	 * @param applicationId	Short
	 */
	@Override
	public abstract void setApplicationId(Short applicationId);

	/** Get mediaId attribute
	 * @see model.interfaces.ServiceConfigurationData#getMediaId
	 * @return Short
	 */
	@Override
	public abstract Short getMediaId();

	/** Sets the mediaId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setMediaId
	 * @param mediaId	Short
	 */
	@Override
	public abstract void setMediaId(Short mediaId);

	/** Get serviceId attribute
	 * @see model.interfaces.ServiceConfigurationData#getServiceId
	 * @return String
	 */
    @Override
    public abstract String getServiceId();

	/** Sets the serviceId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setServiceId
	 * @param serviceId	String
	 */
	@Override
	public abstract void setServiceId(String serviceId);

	/** Get ruleGroupId attribute
	 * @see model.interfaces.ServiceConfigurationData#getRuleGroupId
	 * @return Short
	 */
	@Override
	public abstract Short getRuleGroupId();

	/** Sets the ruleGroupId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setRuleGroupId
	 * @param ruleGroupId	Short
	 */
	@Override
	public abstract void setRuleGroupId(Short ruleGroupId);

	/** Get parameterGroupId attribute
	 * @see model.interfaces.ServiceConfigurationData#getParameterGroupId
	 * @return Short
	 */
	@Override
	public abstract Short getParameterGroupId();

	/** Sets the parameterGroupId attribute.
	 * @see model.interfaces.ServiceConfigurationData#setParameterGroupId
	 * @param parameterGroupId	Short
	 */
	@Override
	public abstract void setParameterGroupId(Short parameterGroupId);

	/** Get publico attribute
	 * @see model.interfaces.ServiceConfigurationData#getPublico
	 */
	@Override
	public abstract boolean getPublico();

	/** Sets the publico attribute.
	 * @see model.interfaces.ServiceConfigurationData#setPublico
	 */
	@Override
	public abstract void setPublico( boolean publico );
}
