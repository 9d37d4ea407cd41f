/*
 * Holds the two-part key of a user credential, userId plus serviceConfigurationOperationId, with
 * value-based equality and hashing so it can serve as a map key or lookup argument.
 */
package model.interfaces;

import java.io.Serializable;

/**
 * <p>
 * UserCredentialPK is a wrapper for the primary key fields of the user credential entity.
 * </p>
 */
public class UserCredentialPK implements  Serializable
{
  /**
   * The fields are public as well as exposed through accessors; either may be null.
   */
  public Long userId;

  public Long serviceConfigurationOperationId;

  public UserCredentialPK()
  {
  }

  public UserCredentialPK(Long userId, Long serviceConfigurationOperationId )
  {
    this.userId = userId;
    this.serviceConfigurationOperationId = serviceConfigurationOperationId;
  }

  public Long getUserId()
  {
    return userId;
  }

  public Long getServiceConfigurationOperationId()
  {
    return serviceConfigurationOperationId;
  }

  public void setUserId(Long userId)
  {
    this.userId = userId;
  }

  public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId)
  {
    this.serviceConfigurationOperationId = serviceConfigurationOperationId;
  }

  /**
   * Adds the two hashes, with null counting as zero. For example, userId 3 and id 5 give 3 + 5 =
   * 8, the same as the swapped pair 5 and 3, which still agrees with equals.
   */
  @Override
  public int hashCode ()
  {
    int _hashCode = 0;

    if (userId != null)
    {
      _hashCode += userId.hashCode();
    }
    if (serviceConfigurationOperationId != null)
    {
      _hashCode += serviceConfigurationOperationId.hashCode();
    }

    return _hashCode;
  }

  /**
   * Two keys are equal when each field is null in both or equal by Long.equals.
   */
  @Override
  public boolean equals (Object obj)
  {
    if (! (obj instanceof UserCredentialPK))
    {
      return false;
    }

    UserCredentialPK pk = (UserCredentialPK ) obj;

    boolean eq = true;
    if (obj == null)
    {
      eq = false;
    }
    else
    {
     if (userId != null)
      {
        eq = eq && userId.equals(pk.getUserId());
      }
      else
      {
        eq = eq && (pk.getUserId() == null);
      }
     if (serviceConfigurationOperationId != null)
      {
        eq = eq && serviceConfigurationOperationId.equals(pk.getServiceConfigurationOperationId());
      }
      else
      {
        eq = eq && (pk.getServiceConfigurationOperationId() == null);
      }
    }
    return eq;
  }

  /**
   * Prints each field between dots, so 7 and 12 give [.7.12.]; a null field prints as null.
   */
  @Override
  public String toString ()
  {
    StringBuffer toStringValue = new StringBuffer("[");
    toStringValue.append(".");
    toStringValue.append(userId);
    toStringValue.append(".");
    toStringValue.append(serviceConfigurationOperationId);
    toStringValue.append(".");
    toStringValue.append("]");

    return toStringValue.toString();
  }
}
