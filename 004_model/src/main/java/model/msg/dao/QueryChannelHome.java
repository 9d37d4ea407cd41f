/*
 * Declares the operations on the link between a query and a channel that a concrete home must
 * supply. These are inserting, updating and deleting a link keyed by query and channel, reading
 * one link, and listing the links of a channel or those valid for a user. Each link carries a
 * start date, an end date and a status. The listing methods come in overloads with and without an
 * OrderByClause or a language, alongside separate count methods.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;
import model.msg.ChannelData;
import model.msg.QueriesChannelsData;
import model.msg.QueriesData;
import util.dateutils.DateConverter;
import util.sql.OrderByClause;

/**
 * Data access of QueriesChannelsData rows; the database-specific subclass holds the SQL.
 */
public abstract class QueryChannelHome extends DaoHome<QueriesChannelsData> {

	protected static final Class<QueriesChannelsData> DATA_OBJECT_CLASS = QueriesChannelsData.class;

	public abstract void deleteQuery(String queryId, String channelId) throws SQLException;

	public abstract ArrayList<QueriesChannelsData> getQueriesByChannel(String channelId) throws SQLException;

	public abstract ArrayList<QueriesChannelsData> getQueriesByChannel(String channelId, OrderByClause orderBy) throws SQLException;

	public abstract long getQueriesByChannelCount(String channelId) throws SQLException;

	public abstract QueriesChannelsData getQueryChannel(String queryId, String channelId) throws SQLException;

	/**
	 * The user is given either as a Long with the groups as a list of Short or, in the overloads
	 * below, as a String alone; only the Long form has a count, getValidQueryChannelsCount.
	 */
	public abstract ArrayList<QueriesChannelsData> getValidQueryChannels(Long userId, ArrayList<Short> userGroups, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<QueriesChannelsData> getValidQueryChannels(Long userId, ArrayList<Short> userGroups, String language, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<QueriesChannelsData> getValidQueryChannels(String userId) throws SQLException;

	public abstract ArrayList<QueriesChannelsData> getValidQueryChannels(String userId, String language) throws SQLException;

	public abstract long getValidQueryChannelsCount(Long userId, ArrayList<Short> userGroups) throws SQLException;

	/**
	 * insertQuery and updateQuery take the same five values, keyed by queryId and channelId.
	 */
	public abstract void insertQuery(String queryId, String channelId, Date startDate, Date endDate, String status) throws SQLException;

	public abstract void updateQuery(String queryId, String channelId, Date startDate, Date endDate, String status) throws SQLException;

}
