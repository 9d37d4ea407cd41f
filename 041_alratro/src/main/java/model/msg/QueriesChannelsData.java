package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QueriesChannelsData implements Serializable {

	/**
	 * channelId and queryId have no setters. An object built with the constructor returns null for
	 * both; only the descriptions can be set.
	 */
	private String channelId;
	private String queryId;

	private static final long serialVersionUID = 1L;

	public QueriesChannelsData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getQueryId() {
		return queryId;
	}

	private String queryDescription;

	/** The translated description, set by the DAO from the provider's messages. */
	public String getQueryDescription() {
		return queryDescription;
	}

	public void setQueryDescription(String queryDescription) {
		this.queryDescription = queryDescription;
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
