package model.msg;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class QueriesChannelsData implements Serializable {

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

}
