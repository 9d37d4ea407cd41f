package model.interfaces;

import java.io.Serializable;

/**
 * <p>
 * UserData is a little JavaBean. It is not composed of any other beans
 * and is not linked.
 * </p>
 */
public class UserData implements Serializable
  {
    /**
     * UserBMPData overrides the accessors below and keeps its own fields of the same names.
     */
    private Long userId;
    private Short groupId;
    private String loginName;
    private String userName;
    private String password;
    private Boolean internal;
    private Boolean suspension;
    private String emailAddress;
    private String externalId;

    /**
     * Default constructor, that create an empty holder.
     */
    public UserData()
      {
      }

    /**
     * Constructor with nine attributes and without links.
     * 
     * @param userId
     * @param groupId
     * @param loginName
     * @param userName
     * @param password
     * @param internal
     * @param suspension
     * @param emailAddress
     * @param externalId
     */
    public UserData(Long userId,
                    Short groupId,
                    String loginName,
                    String userName,
                    String password,
                    Boolean internal,
                    Boolean suspension,
                    String emailAddress,
                    String externalId )
      {
        // Here groupId comes second and suspension comes before emailAddress, unlike the
        // UserBMPData constructor. Arguments of the same type can be swapped without a compile
        // error.
        setUserId(userId);
        setGroupId(groupId);
        setLoginName(loginName);
        setUserName(userName);
        setPassword(password);
        setInternal(internal);
        setSuspension(suspension);
        setEmailAddress(emailAddress);
        setExternalId(externalId);
      }

    /**
     * Copy Constructor.
     * @param otherData
     */
    public UserData(UserData otherData)
      {
        // Throws NullPointerException when otherData is null. All fields are String or wrapper
        // values that cannot change, so copying references gives an independent holder. Values are
        // read through the getters, so a UserBMPData source is copied from its own fields.
        setUserId(otherData.getUserId());
        setGroupId(otherData.getGroupId());
        setLoginName(otherData.getLoginName());
        setUserName(otherData.getUserName());
        setPassword(otherData.getPassword());
        setInternal(otherData.getInternal());
        setSuspension(otherData.getSuspension());
        setEmailAddress(otherData.getEmailAddress());
        setExternalId(otherData.getExternalId());
      }

    /**
     * get the associated primary key class
     */
    public UserPK getPrimaryKey()
      {
        // A new key is built on each call, and a null userId is passed on unchanged.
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
     * Get the value of externalId.
     * @return value of externalId.
     */
    public String getExternalId()
      {
        return externalId;
      }

    /**
     * Set the value of externalId.
     * @param externalId the value to assign externalId.      */
    public void setExternalId(String externalId)
      {
        this.externalId = externalId;
      }

    /**
     * Return a String representation of UserData.
     * @return a String representation of UserData.
     */
    @Override
    public String toString()
      {
        // Produces "{userId=5 groupId=2 ... externalId=null}" in declaration order, with nulls
        // printed as "null".
        StringBuffer str = new StringBuffer("{");

        str.append(new StringBuilder().append("userId=").append(getUserId()).append(" ")
                .append("groupId=").append(getGroupId()).append(" ")
                    .append("loginName=").append(getLoginName()).append(" ")
                        .append("userName=").append(getUserName()).append(" ")
                            .append("password=").append(getPassword()).append(" ")
                                .append("internal=").append(getInternal()).append(" ")
                                    .append("suspension=").append(getSuspension()).append(" ")
                                        .append("emailAddress=").append(getEmailAddress()).append(" ")
                                            .append("externalId=").append(getExternalId()).toString());
        str.append('}');
        return(str.toString());
      }

    /**
     * Compare two UserData.
     * @param pOther object to compare
     * @return  true if attributs values are identiques.
     */
    @Override
    public boolean equals(Object pOther)
      {
        // Null and any object that is not a UserData give false.
        if (pOther instanceof UserData)
          {
            UserData lTest = (UserData ) pOther;
            boolean lEquals = true;

            // Every field follows the same rule: two nulls match, a null against a value does not,
            // and otherwise the value's equals decides. All nine comparisons run even after a
            // mismatch.
            if (this.userId == null)
              {
                lEquals = lEquals && (lTest.userId == null);
              }
            else
              {
                lEquals = lEquals && (this.userId.equals(lTest.userId));
              }
            if (this.groupId == null)
              {
                lEquals = lEquals && (lTest.groupId == null);
              }
            else
              {
                lEquals = lEquals && (this.groupId.equals(lTest.groupId));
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
            if (this.suspension == null)
              {
                lEquals = lEquals && (lTest.suspension == null);
              }
            else
              {
                lEquals = lEquals && (this.suspension.equals(lTest.suspension));
              }
            if (this.emailAddress == null)
              {
                lEquals = lEquals && (lTest.emailAddress == null);
              }
            else
              {
                lEquals = lEquals && (this.emailAddress.equals(lTest.emailAddress));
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
        // Uses the same nine fields as equals, so equal holders always hash alike. Each step is 37
        // times the running result plus the field's hash, or 0 for null, and int overflow wraps
        // silently. With userId 1 and groupId null, the first two steps give 17*37+1 = 630 and
        // 630*37 = 23310. Changing the field order changes every hash.
        int result = 17;

        result = 37 * result + (this.userId != null ? this.userId.hashCode() : 0);
        result = 37 * result + (this.groupId != null ? this.groupId.hashCode() : 0);
        result = 37 * result + (this.loginName != null ? this.loginName.hashCode() : 0);
        result = 37 * result + (this.userName != null ? this.userName.hashCode() : 0);
        result = 37 * result + (this.password != null ? this.password.hashCode() : 0);
        result = 37 * result + (this.internal != null ? this.internal.hashCode() : 0);
        result = 37 * result + (this.suspension != null ? this.suspension.hashCode() : 0);
        result = 37 * result + (this.emailAddress != null ? this.emailAddress.hashCode() : 0);
        result = 37 * result + (this.externalId != null ? this.externalId.hashCode() : 0);

        return result;
      }

  }
