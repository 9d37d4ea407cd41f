package model.msg.dao;

import java.sql.SQLException;
import model.msg.ChannelData;

/**
 * Channel operations of the messaging repository, carried out by the channel home.
 */
public class ChannelFactory {

	public ChannelData getChannelById(String channelId) throws SQLException {
		return ChannelPostgresqlHome.getHome().getChannelById(channelId);
	}

	public ChannelData getChannelByName(String channelName) throws SQLException {
		return ChannelPostgresqlHome.getHome().getChannelByName(channelName);
	}

	public ChannelData getQueryUserChannel(String queryId, String channelId, String userId) throws SQLException {
		return ChannelPostgresqlHome.getHome().getQueryUserChannel(queryId, channelId, userId);
	}

}
