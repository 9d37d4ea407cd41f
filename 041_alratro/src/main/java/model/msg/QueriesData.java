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
	private String pinRequired;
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

}
