package model.transferobjects;

import java.util.HashMap;
import java.util.Map;

/**
 * A user of the DIF1 identity manager: its id, login name, profile (main) group and details (attribute name to value).
 */
public class IMUser {

	private final Long userId;

	private final String loginName;

	private Short groupId;

	/**
	 * Copied at construction, so later changes to the caller's map are not seen; getDetails
	 * returns this live map, so callers can change it.
	 */
	private final Map<String, String> details = new HashMap<String, String>();

	public IMUser(Long userId, String loginName, Short groupId, Map<String, String> details) {
		this.userId = userId;
		this.loginName = loginName;
		this.groupId = groupId;
		if (details != null)
			this.details.putAll(details);
	}

	public Long getUserId() {
		return userId;
	}

	public String getLoginName() {
		return loginName;
	}

	public Short getGroupId() {
		return groupId;
	}

	public void setGroupId(Short groupId) {
		this.groupId = groupId;
	}

	public Map<String, String> getDetails() {
		return details;
	}

}
