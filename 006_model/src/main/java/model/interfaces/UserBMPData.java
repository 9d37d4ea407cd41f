package model.interfaces;

import java.io.Serializable;

/**
 * <p>
 * UserBMPData is a little JavaBean. It is not composed of any other beans
 * and is not linked.
 * </p>
 */
public class UserBMPData extends UserData implements Serializable
  {
    /**
     * These fields have the same names as UserData's private fields and hide them. The accessors
     * below override UserData's, so every get and set through the public API reads and writes
     * these copies.
     */
    private Long userId;
    private String loginName;
    private String userName;
    private Short groupId;
    private String password;
    private Boolean internal;
    private String emailAddress;
    private Boolean suspension;
    private String externalId;

    /**
     * Default constructor, that create an empty holder.
     */
    public UserBMPData()
      {
      }

    /**
     * Constructor with nine attributes and without links.
     * 
     * @param userId
     * @param loginName
     * @param userName
     * @param groupId
     * @param password
     * @param internal
     * @param emailAddress
     * @param suspension
     * @param externalId
     */
    public UserBMPData(Long userId,
                       String loginName,
                       String userName,
                       Short groupId,
                       String password,
                       Boolean internal,
                       String emailAddress,
                       Boolean suspension,
                       String externalId )
      {
        // Parameter order differs from the nine-argument UserData constructor, where groupId comes
        // second and suspension comes before emailAddress. Several arguments share a type, so a
        // call with two of them swapped still compiles.
        setUserId(userId);
        setLoginName(loginName);
        setUserName(userName);
        setGroupId(groupId);
        setPassword(password);
        setInternal(internal);
        setEmailAddress(emailAddress);
        setSuspension(suspension);
        setExternalId(externalId);
      }

    /**
     * Copy Constructor
     * @param otherData
     */
    public UserBMPData(UserBMPData otherData)
      {
        // Throws NullPointerException when otherData is null. Every field is a String or a wrapper
        // type that cannot change once built, so copying the references gives an independent
        // holder.
        setUserId(otherData.getUserId());
        setLoginName(otherData.getLoginName());
        setUserName(otherData.getUserName());
        setGroupId(otherData.getGroupId());
        setPassword(otherData.getPassword());
        setInternal(otherData.getInternal());
        setEmailAddress(otherData.getEmailAddress());
        setSuspension(otherData.getSuspension());
        setExternalId(otherData.getExternalId());
      }

    /**
     * get the associated key class
     */
    public UserPK getPrimaryKey()
      {
        // A new key is built on each call, and userId is passed on as it stands, null included.
        UserPK pk = new UserPK(getUserId());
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
     * Get the value of loginName.
     * @return value of loginName.
     */
    public String getLoginName()
      {
        return loginName;
      }

    /**
     * Set the value of loginName.
     * @param loginName  the value to assign loginName.      */
    public void setLoginName(String loginName)
      {
        this.loginName = loginName;
      }

    /**
     * Get the value of userName.
     * @return value of userName.
     */
    public String getUserName()
      {
        return userName;
      }

    /**
     * Set the value of userName.
     * @param userName  the value to assign userName.      */
    public void setUserName(String userName)
      {
        this.userName = userName;
      }

    /**
     * Get the value of groupId.
     * @return value of groupId.
     */
    public Short getGroupId()
      {
        return groupId;
      }

    /**
     * Set the value of groupId.
     * @param groupId  the value to assign groupId.      */
    public void setGroupId(Short groupId)
      {
        this.groupId = groupId;
      }

    /**
     * Get the value of password.
     * @return value of password.
     */
    public String getPassword()
      {
        return password;
      }

    /**
     * Set the value of password.
     * @param password  the value to assign password.      */
    public void setPassword(String password)
      {
        this.password = password;
      }

    /**
     * Get the value of internal.
     * @return value of internal.
     */
    public Boolean getInternal()
      {
        return internal;
      }

    /**
     * Set the value of internal.
     * @param internal  the value to assign internal.      */
    public void setInternal(Boolean internal)
      {
        this.internal = internal;
      }

    /**
     * Get the value of emailAddress.
     * @return value of emailAddress.
     */
    public String getEmailAddress()
      {
        return emailAddress;
      }

    /**
     * Set the value of emailAddress.
     * @param emailAddress  the value to assign emailAddress.      */
    public void setEmailAddress(String emailAddress)
      {
        this.emailAddress = emailAddress;
      }

    /**
     * Get the value of suspension.
     * @return value of suspension.
     */
    public Boolean getSuspension()
      {
        return suspension;
      }

    /**
     * Set the value of suspension.
     * @param suspension  the value to assign suspension.      */
    public void setSuspension(Boolean suspension)
      {
        this.suspension = suspension;
      }

    /**
     * Get the value of externalId.
     * @return value of externalId.
     */
    public String getExternalId()
      {
        return externalId;
      }

    /**
     * Set the value of externalId.
     * @param externalId  the value to assign externalId.      */
    public void setExternalId( String externalId )
      {
        this.externalId = externalId;
      }

    /**
     * Return a String representation of UserBMPData.
     * @return a String representation of UserBMPData.
     */
    @Override
    public String toString()
      {
        // Output looks like "{userId=5 loginName=abc ... externalId=null}", with the fields in
        // declaration order and a null field printed as "null".
        StringBuffer str = new StringBuffer("{");

        str.append(new StringBuilder().append("userId=").append(getUserId()).append(" ")
                .append("loginName=").append(getLoginName()).append(" ")
                    .append("userName=").append(getUserName()).append(" ")
                        .append("groupId=").append(getGroupId()).append(" ")
                            .append("password=").append(getPassword()).append(" ")
                                .append("internal=").append(getInternal()).append(" ")
                                    .append("emailAddress=").append(getEmailAddress()).append(" ")
                                        .append("suspension=").append(getSuspension()).append(" ")
                                            .append("externalId=").append(getExternalId()).toString());
        str.append('}');
        return(str.toString());
      }

    /**
     * Compare two UserBMPData.
     * @param pOther object to compare
     * @return  true if attributs values are identiques.
     */
    @Override
    public boolean equals(Object pOther)
      {
        // Only another UserBMPData can match; null and any other type give false.
        if (pOther instanceof UserBMPData)
          {
            UserBMPData lTest = (UserBMPData ) pOther;
            boolean lEquals = true;

            // Every field follows the same rule: two nulls match, a null against a value does not,
            // and otherwise the value's own equals decides. All nine fields are checked even after
            // a mismatch is found.
            if (this.userId == null)
              {
                lEquals = lEquals && (lTest.userId == null);
              }
            else
              {
                lEquals = lEquals && (this.userId.equals(lTest.userId));
              }
            if (this.loginName == null)
              {
                lEquals = lEquals && (lTest.loginName == null);
              }
            else
              {
                lEquals = lEquals && (this.loginName.equals(lTest.loginName));
              }
            if (this.userName == null)
              {
                lEquals = lEquals && (lTest.userName == null);
              }
            else
              {
                lEquals = lEquals && (this.userName.equals(lTest.userName));
              }
            if (this.groupId == null)
              {
                lEquals = lEquals && (lTest.groupId == null);
              }
            else
              {
                lEquals = lEquals && (this.groupId.equals(lTest.groupId));
              }
            if (this.password == null)
              {
                lEquals = lEquals && (lTest.password == null);
              }
            else
              {
                lEquals = lEquals && (this.password.equals(lTest.password));
              }
            if (this.internal == null)
              {
                lEquals = lEquals && (lTest.internal == null);
              }
            else
              {
                lEquals = lEquals && (this.internal.equals(lTest.internal));
              }
            if (this.emailAddress == null)
              {
                lEquals = lEquals && (lTest.emailAddress == null);
              }
            else
              {
                lEquals = lEquals && (this.emailAddress.equals(lTest.emailAddress));
              }
            if (this.suspension == null)
              {
                lEquals = lEquals && (lTest.suspension == null);
              }
            else
              {
                lEquals = lEquals && (this.suspension.equals(lTest.suspension));
              }
            if (this.externalId == null)
              {
                lEquals = lEquals && (lTest.externalId == null);
              }
            else
              {
                lEquals = lEquals && (this.externalId.equals(lTest.externalId));
              }
            return lEquals;
          }
        return false;
      }

    @Override
    public int hashCode()
      {
        // Uses the same nine fields as equals, so equal holders always hash alike. Each step
        // multiplies the running result by 37 and adds the field's hash, or 0 for null, and int
        // overflow wraps silently. For example, userId 1 gives 17*37+1 = 630 after the first step,
        // and a null loginName then gives 630*37 = 23310. Reordering the steps changes every hash
        // value.
        int result = 17;

        result = 37 * result + (this.userId != null ? this.userId.hashCode() : 0);
        result = 37 * result + (this.loginName != null ? this.loginName.hashCode() : 0);
        result = 37 * result + (this.userName != null ? this.userName.hashCode() : 0);
        result = 37 * result + (this.groupId != null ? this.groupId.hashCode() : 0);
        result = 37 * result + (this.password != null ? this.password.hashCode() : 0);
        result = 37 * result + (this.internal != null ? this.internal.hashCode() : 0);
        result = 37 * result + (this.emailAddress != null ? this.emailAddress.hashCode() : 0);
        result = 37 * result + (this.suspension != null ? this.suspension.hashCode() : 0);
        result = 37 * result + (this.externalId != null ? this.externalId.hashCode() : 0);

        return result;
      }

  }
