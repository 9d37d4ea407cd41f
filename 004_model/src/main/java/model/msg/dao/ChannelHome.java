/*
 * Declares channel lookups for a database-specific subclass to implement over ChannelData rows.
 * Channels are found by id, by name, by messaging type, or by the alert or query a user links to
 * them. The language overloads add a language argument to the plain forms. Every method may throw
 * SQLException.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.ejb.CreateException;
import javax.naming.NamingException;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.ChannelData;

/**
 * Data access of ChannelData rows; the database-specific subclass holds the SQL.
 */
public abstract class ChannelHome extends DaoHome<ChannelData> {

	protected static final Class<ChannelData> DATA_OBJECT_CLASS = ChannelData.class;

	/**
	 * ChannelFactory.getAlertUserChannels relies on this declaration through the PostgreSQL home.
	 */
	public abstract ArrayList<ChannelData> getAlertUserChannels(String alertId, String userId) throws SQLException;

	public abstract ArrayList<ChannelData> getAllChannels() throws SQLException;

	public abstract ArrayList<ChannelData> getAllChannels(String language) throws SQLException;

	public abstract ChannelData getChannelById(String id) throws SQLException;

	public abstract ChannelData getChannelById(String id, String language) throws SQLException;

	public abstract ChannelData getChannelByName(String channelName) throws SQLException;

	public abstract ArrayList<ChannelData> getChannelsByMessagingType(String messagingType) throws SQLException;

	public abstract ArrayList<ChannelData> getChannelsByMessagingType(String messagingType, String language) throws SQLException;

	/**
	 * Note the argument order: query, channel, then user.
	 */
	public abstract ChannelData getQueryUserChannel(String queryId, String channelId, String userId) throws SQLException;

	public abstract ArrayList<ChannelData> getQueryUserChannels(String queryId, String userId) throws SQLException;

	/**
	 * Answers whether one channel belongs to the given messaging type string.
	 */
	public abstract boolean isChannelForMessagingType(String channelId, String messagingType) throws SQLException;

}
