/*
 * Abstract serializable class that only declares accessors for a user: its id, group, login name,
 * display name, password, internal and suspension flags, email address and external id. It also
 * declares whole-record access through a UserData holder. It has no fields of its own, so a
 * concrete subclass must supply storage for every accessor.
 */
package model.ejb;

import model.interfaces.UserData;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public abstract class UserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public UserBean() {
	}

	/**
	 * Whole-record counterpart of the per-field accessors below; keeping the holder and the single
	 * fields in step is left to the subclass.
	 */
	public abstract UserData getData();

	public abstract void setData(UserData dataHolder);

	public abstract Long getUserId();

	public abstract void setUserId(Long userId);

	public abstract Short getGroupId();

	public abstract void setGroupId(Short groupId);

	public abstract String getLoginName();

	public abstract void setLoginName(String loginName);

	public abstract String getUserName();

	public abstract void setUserName(String userName);

	public abstract String getPassword();

	public abstract void setPassword(String password);

	public abstract Boolean getInternal();

	public abstract void setInternal(Boolean internal);

	public abstract Boolean getSuspension();

	public abstract void setSuspension(Boolean suspension);

	public abstract String getEmailAddress();

	public abstract void setEmailAddress(String emailAddress);

	public abstract String getExternalId();

	public abstract void setExternalId(String externalId);

}
