package model.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * <p>
 * UserCredentialLocal is the local interface of UserCredentialBean
 * 
 * * This interface contains setters and getters defined on the UserCredentialBean
 * * methods are provided to access the related objects
 * </p>
 */
public interface UserCredentialLocal extends EJBLocalObject
{

  /**
   * Get the value of userId.
   * @return value of userId.
   */
   public Long getUserId();

  /**
  * Set the value of userId.
  * @param userId  the value to assign userId.
  */
   public void setUserId(Long userId);

  /**
   * Get the value of serviceConfigurationOperationId.
   * @return value of serviceConfigurationOperationId.
   */
   public Long getServiceConfigurationOperationId();

  /**
  * Set the value of serviceConfigurationOperationId.
  * @param serviceConfigurationOperationId  the value to assign serviceConfigurationOperationId.
  */
   public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId);

  /**
   * Get a reference of the user object.
   *
   * @return A local reference to the user  object.
   */
  public UserLocal getUser();

  /**
   * Set a reference of the user object.
   *
   * @param user A local reference to the user  object.
   */
  public void setUser(UserLocal user);

  /**
   * Get a reference of the serviceConfigurationOperation object.
   *
   * @return A local reference to the serviceConfigurationOperation  object.
   */
  public ServiceConfigurationOperationLocal getServiceConfigurationOperation();

  /**
   * Set a reference of the serviceConfigurationOperation object.
   *
   * @param serviceConfigurationOperation A local reference to the serviceConfigurationOperation  object.
   */
  public void setServiceConfigurationOperation(ServiceConfigurationOperationLocal serviceConfigurationOperation);

  /**
   * Return the current state of this local.
   *
   * @return Current values stored in this bean.
   */
  public UserCredentialData getData();

  /**
   * Set the current attribute values of the bean.
   *
   * @param pData Transport holder class.
   */
  public void setData(UserCredentialData pData);
}
