package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class UsersData implements Serializable {

	private String channelId;
	private String userId;
	/**
	 * The pin is kept as text, so leading zeros survive: "0042" stays "0042", not 42.
	 */
	private String pincode;
	private String channelIdentifier;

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

	/**
	 * Values are stored exactly as given; no setter trims or checks them.
	 */
	public void setChannelId(String channelId) { this.channelId = channelId; }
	public void setUserId(String userId) { this.userId = userId; }
	public void setPincode(String pincode) { this.pincode = pincode; }

	/** The user's address in the channel (e-mail, phone number...). */
	public String getChannelIdentifier() { return channelIdentifier; }
	public void setChannelIdentifier(String channelIdentifier) { this.channelIdentifier = channelIdentifier; }

	private String channelDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getChannelDescription() {
		return channelDescription;
	}

	public void setChannelDescription(String channelDescription) {
		this.channelDescription = channelDescription;
	}

}
