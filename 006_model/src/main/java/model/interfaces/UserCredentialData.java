package model.interfaces;

import java.io.Serializable;

/**
 * <p>
 * UserCredentialData is a little JavaBean. It is not composed of any other beans.
 * </p>
 */
public class UserCredentialData implements Serializable
  {
    /**
     * The two fields together form the primary key, as getPrimaryKey shows.
     */
    private Long userId;
    private Long serviceConfigurationOperationId;

    /**
     * Default constructor, that create an empty holder.
     */
    public UserCredentialData()
      {
      }

    /**
     * Constructor with two attributes and without links.
     * 
     */
    public UserCredentialData(Long userId,
                       Long serviceConfigurationOperationId )
      {
        setUserId(userId);
        setServiceConfigurationOperationId(serviceConfigurationOperationId);
      }

    /**
     * Copy constructor.
     * 
     * @param otherData
     */
    public UserCredentialData(UserCredentialData otherData)
      {
        // Throws NullPointerException when otherData is null. Both fields are immutable Long
        // values, so the copy shares nothing that can change.
        setUserId(otherData.getUserId());
        setServiceConfigurationOperationId(otherData.getServiceConfigurationOperationId());
      }

    /**
     * get the associated key class
     */
    public UserCredentialPK getPrimaryKey()
      {
        // A new composite key is built on each call, and null fields pass through as they are.
        UserCredentialPK pk = new UserCredentialPK(getUserId(), getServiceConfigurationOperationId());
        return pk;
      }

    /**
     * Get the value of userId.
     * @return value of userId.
     */
    public Long getUserId()
      {
        return userId;
      }

    /**
     * Set the value of userId.
     * @param userId  the value to assign userId.      */
    public void setUserId(Long userId)
      {
        this.userId = userId;
      }

    /**
     * Get the value of serviceConfigurationOperationId.
     * @return value of serviceConfigurationOperationId.
     */
    public Long getServiceConfigurationOperationId()
      {
        return serviceConfigurationOperationId;
      }

    /**
     * Set the value of serviceConfigurationOperationId.
     * @param serviceConfigurationOperationId  the value to assign serviceConfigurationOperationId.      */
    public void setServiceConfigurationOperationId(Long serviceConfigurationOperationId)
      {
        this.serviceConfigurationOperationId = serviceConfigurationOperationId;
      }

    /**
     * Return a String representation of UserCredentialData.
     * @return a String representation of UserCredentialData.
     */
    @Override
    public String toString()
      {
        // Output looks like "{userId=1 serviceConfigurationOperationId=2}", with "null" for an
        // unset field.
        StringBuffer str = new StringBuffer("{");

        str.append(new StringBuilder().append("userId=").append(getUserId()).append(" ")
                .append("serviceConfigurationOperationId=").append(getServiceConfigurationOperationId()).toString());
        str.append('}');
        return(str.toString());
      }

    /**
     * Compare two UserCredentialData.
     * @param pOther object to compare
     * @return  true if attributs values are identiques.
     */
    @Override
    public boolean equals(Object pOther)
      {
        // Only another UserCredentialData can match; for each field, a null matches only a null.
        if (pOther instanceof UserCredentialData)
          {
            UserCredentialData lTest = (UserCredentialData ) pOther;
            boolean lEquals = true;

            if (this.userId == null)
              {
                lEquals = lEquals && (lTest.userId == null);
              }
            else
              {
                lEquals = lEquals && (this.userId.equals(lTest.userId));
              }
            if (this.serviceConfigurationOperationId == null)
              {
                lEquals = lEquals && (lTest.serviceConfigurationOperationId == null);
              }
            else
              {
                lEquals = lEquals && (this.serviceConfigurationOperationId.equals(lTest.serviceConfigurationOperationId));
              }
            return lEquals;
          }
        return false;
      }

    @Override
    public int hashCode()
      {
        // Example: userId 1 and serviceConfigurationOperationId 2 give 17*37+1 = 630, then
        // 630*37+2 = 23312. Unlike the sum in UserCredentialPK, swapping the two values changes
        // the result.
        int result = 17;

        result = 37 * result + (this.userId != null ? this.userId.hashCode() : 0);
        result = 37 * result + (this.serviceConfigurationOperationId != null ? this.serviceConfigurationOperationId.hashCode() : 0);

        return result;
      }

  }
