package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QuerySubscriptionsData implements Serializable {

	/**
	 * channelName and queryName have setters but no getters, so they can be written but not read
	 * back.
	 */
	private String channelName;
	private String queryName;

	/**
	 * channelId and queryId have no setters. An object built with the constructor returns null for
	 * both.
	 */
	private String channelId;
	private String queryId;

	private static final long serialVersionUID = 1L;

	public QuerySubscriptionsData() {
	}

	public String getChannelId() {
		return channelId;
	}

	public String getQueryId() {
		return queryId;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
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
