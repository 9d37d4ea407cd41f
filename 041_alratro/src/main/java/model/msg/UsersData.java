package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class UsersData implements Serializable {

	private String channelId;
	private String userId;
	private String pincode;

	private static final long serialVersionUID = 1L;

	public UsersData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getUserId() {
		return userId;
	}

	public String getPincode() {
		return pincode;
	}

	private String channelDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

}
