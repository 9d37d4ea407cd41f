package model.msg.dao;

import java.sql.SQLException;
import model.msg.UsersData;

/**
 * User channel operations of the messaging repository, carried out by the users channel home.
 */
public class UsersChannelFactory {

	/** The user's registration in the channel (null when not registered). */
	public UsersData getUserChannel(String userId, String channelId) throws SQLException {
		return UsersChannelPostgresqlHome.getHome().getUserChannel(userId, channelId);
	}

	/**
	 * The home names this argument channelIdentifier, the value stored by insertChannelRegistry.
	 */
	public UsersData getChannelByIdentifier(String userIdentifier) throws SQLException {
		return UsersChannelPostgresqlHome.getHome().getChannelByIdentifier(userIdentifier);
	}

}
