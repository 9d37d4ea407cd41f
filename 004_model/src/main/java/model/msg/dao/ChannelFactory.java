package model.msg.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.msg.ChannelData;

/**
 * Channel operations of the messaging repository, carried out by the channel home.
 */
public class ChannelFactory {

	/** The channels the user subscribed the alert in that are active for it now. */
	public ArrayList<ChannelData> getAlertUserChannels(String alertId, String userId) throws SQLException {
		// AlertController sends through each channel returned, so an empty list means nothing is
		// sent.
		return ChannelPostgresqlHome.getHome().getAlertUserChannels(alertId, userId);
	}

	public ChannelData getChannelById(String channelId) throws SQLException {
		return ChannelPostgresqlHome.getHome().getChannelById(channelId);
	}

	public ChannelData getChannelByName(String channelName) throws SQLException {
		return ChannelPostgresqlHome.getHome().getChannelByName(channelName);
	}

	/**
	 * Names one channel by query, channel and user, as an alert subscription is named by alert,
	 * channel and user.
	 */
	public ChannelData getQueryUserChannel(String queryId, String channelId, String userId) throws SQLException {
		return ChannelPostgresqlHome.getHome().getQueryUserChannel(queryId, channelId, userId);
	}

}
