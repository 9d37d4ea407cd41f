/*
 * Serializable bean describing a query: provider and message ids, name, group and query ids, a
 * PIN-required flag and a handler name, all kept as strings with plain accessors.
 */
package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QueriesData implements Serializable {

	private String providerId;
	private String messageId;
	private String queryName;
	private String groupId;
	private String queryId;
	/**
	 * The PIN flag is text, not a boolean, so callers compare its value themselves; nothing here
	 * parses it.
	 */
	private String pinRequired;
	/**
	 * The handler is only a name string; this class neither resolves nor runs it.
	 */
	private String queryHandler;

	private static final long serialVersionUID = 1L;

	public QueriesData() {
	}

	public String getProviderId() {
		return providerId;
	}

	public String getMessageId() {
		return messageId;
	}

	public String getQueryName() {
		return queryName;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getQueryId() {
		return queryId;
	}

	public String getPinRequired() {
		return pinRequired;
	}

	public String getQueryHandler() {
		return queryHandler;
	}

	/* Filled by the DAO from its select's columns (by setter name). */
	public void setProviderId(String providerId) { this.providerId = providerId; }
	public void setMessageId(String messageId) { this.messageId = messageId; }
	public void setQueryName(String queryName) { this.queryName = queryName; }
	public void setGroupId(String groupId) { this.groupId = groupId; }
	public void setQueryId(String queryId) { this.queryId = queryId; }
	public void setPinRequired(String pinRequired) { this.pinRequired = pinRequired; }
	public void setQueryHandler(String queryHandler) { this.queryHandler = queryHandler; }

}
