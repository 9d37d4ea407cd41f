/*
 * Declares the operations on a user's registration in a channel that a concrete home must supply.
 * These are the insert, update and delete of a registration keyed by user and channel, lookups by
 * user and channel or by channel identifier, and per-user listings of all or invalid
 * registrations. UsersChannelFactory reads single registrations through
 * UsersChannelPostgresqlHome.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import javax.ejb.CreateException;
import javax.naming.NamingException;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.msg.ChannelData;
import model.msg.UsersData;
import util.sql.OrderByClause;

/**
 * Data access of UsersData rows; the database-specific subclass holds the SQL.
 */
public abstract class UsersChannelHome extends DaoHome<UsersData> {

	protected static final Class<UsersData> DATA_OBJECT_CLASS = UsersData.class;

	public abstract void deleteChannelRegistry(String userId, String channelId) throws SQLException;

	public abstract UsersData getChannelByIdentifier(String channelIdentifier) throws SQLException;

	public abstract ArrayList<UsersData> getChannelsByUser(String userId) throws SQLException;

	public abstract ArrayList<UsersData> getChannelsByUser(String userId, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<UsersData> getChannelsByUser(String userId, String language) throws SQLException;

	public abstract ArrayList<UsersData> getChannelsByUser(String userId, String language, OrderByClause orderBy) throws SQLException;

	/**
	 * Counts exist for all registrations and for validated ones, while the invalid ones are listed
	 * but not counted here.
	 */
	public abstract long getChannelsByUserCount(String userId) throws SQLException;

	public abstract ArrayList<UsersData> getInvalidChannelsByUser(String userId) throws SQLException;

	public abstract ArrayList<UsersData> getInvalidChannelsByUser(String userId, String language) throws SQLException;

	public abstract UsersData getUserChannel(String userId, String channelId) throws SQLException;

	public abstract UsersData getUserChannel(String userId, String channelId, String language) throws SQLException;

	public abstract long getValidatedChannelsByUserCount(String userId) throws SQLException;

	/**
	 * A registration carries a channel identifier, a pin code and a validation flag; the update
	 * also takes a status, which the insert does not.
	 */
	public abstract void insertChannelRegistry(String userId, String channelId, String channelIdentifier, String pinCode, String channelValidated) throws SQLException;

	public abstract void updateChannelRegistry(String userId, String channelId, String channelIdentifier, String pinCode, String status, String channelValidated) throws SQLException;

}
