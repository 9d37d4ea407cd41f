package model.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * <p>
 * UserBMPLocal is the local interface of UserBMPBean
 * 
 * This interface contains setters and getters defined on the UserBMPBean
 * </p>
 */
public interface UserBMPLocal extends EJBLocalObject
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
   * Get the value of loginName.
   * @return value of loginName.
   */
  public String getLoginName();

  /**
  * Set the value of loginName.
  * @param loginName  the value to assign loginName.
  */
  public void setLoginName(String loginName);

  /**
   * Get the value of userName.
   * @return value of userName.
   */
  public String getUserName();

  /**
  * Set the value of userName.
  * @param userName  the value to assign userName.
  */
  public void setUserName(String userName);

  /**
   * Get the value of groupId.
   * @return value of groupId.
   */
  public Short getGroupId();

  /**
  * Set the value of groupId.
  * @param groupId  the value to assign groupId.
  */
  public void setGroupId(Short groupId);

  /**
   * Get the value of password.
   * @return value of password.
   */
  public String getPassword();

  /**
  * Set the value of password.
  * @param password  the value to assign password.
  */
  public void setPassword(String password);

  /**
   * Get the value of internal.
   * @return value of internal.
   */
  public Boolean getInternal();

  /**
  * Set the value of internal.
  * @param internal  the value to assign internal.
  */
  public void setInternal(Boolean internal);

  /**
   * Get the value of emailAddress.
   * @return value of emailAddress.
   */
  public String getEmailAddress();

  /**
  * Set the value of emailAddress.
  * @param emailAddress  the value to assign emailAddress.
  */
  public void setEmailAddress(String emailAddress);

  /**
   * Get the value of suspension.
   * @return value of suspension.
   */
  public Boolean getSuspension();

  /**
  * Set the value of suspension.
  * @param suspension  the value to assign suspension.
  */
  public void setSuspension(Boolean suspension);

  /**
   * Get the value of externalId.
   * @return value of externalId.
   */
  public String getExternalId();

  /**
  * Set the value of externalId.
  * @param externalId  the value to assign externalId.
  */
  public void setExternalId(String externalId);

  /**
   * Return the current state of this local.
   *
   * @return Current values stored in this bean.
   */
  public UserBMPData getData();

  /**
   * Set the current attribute values of the bean.
   *
   * @param pData Transport holder class.
   */
  public void setData(UserBMPData pData);
}
