/*
 * Declares the operations on a user's subscription to a query on a channel that a concrete home
 * must supply. These are an insert and a delete keyed by query, channel and user, a delete given
 * only the query and channel, existence checks at several scopes, one lookup, and per-user
 * listings with a count. QueryFactory reads a single subscription through
 * QuerySubscriptionsPostgresqlHome.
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
import model.msg.QueriesData;
import model.msg.QuerySubscriptionsData;
import util.sql.OrderByClause;

/**
 * Data access of QuerySubscriptionsData rows; the database-specific subclass holds the SQL.
 */
public abstract class QuerySubscriptionsHome extends DaoHome<QuerySubscriptionsData> {

	protected static final Class<QuerySubscriptionsData> DATA_OBJECT_CLASS = QuerySubscriptionsData.class;

	public abstract void deleteAllQuerySubscriptions(String queryId, String channelId) throws SQLException;

	public abstract void deleteQuerySubscription(String queryId, String channelId, String userId) throws SQLException;

	/**
	 * The existence checks narrow from the query alone, to the query and channel, to the user and
	 * channel; isQuerySubscribedByUser below checks all three keys.
	 */
	public abstract boolean existsQuerySubscriptionsByUserChannel(String channelId, String userId) throws SQLException;

	public abstract boolean existsSubscriptionsByQuery(String queryId) throws SQLException;

	public abstract boolean existsSubscriptionsByQueryChannel(String queryId, String channelId) throws SQLException;

	public abstract QuerySubscriptionsData getQuerySubscriptionByUserQueryChannel(String userId, String queryId, String channelId) throws SQLException;

	public abstract ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId) throws SQLException;

	/**
	 * The four per-user overloads differ only by an optional language and an optional
	 * OrderByClause.
	 */
	public abstract ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId, OrderByClause orderBy) throws SQLException;

	public abstract ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId, String language) throws SQLException;

	public abstract ArrayList<QuerySubscriptionsData> getQuerySubscriptionsByUser(String userId, String language, OrderByClause orderBy) throws SQLException;

	public abstract long getQuerySubscriptionsByUserCount(String userId) throws SQLException;

	public abstract void insertQuerySubscription(String queryId, String channelId, String userId) throws SQLException;

	public abstract boolean isQuerySubscribedByUser(String queryId, String channelId, String userId) throws SQLException;

}
