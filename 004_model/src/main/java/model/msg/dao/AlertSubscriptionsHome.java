/*
 * Declares operations on alert subscriptions, each addressed by an alert, channel and user id
 * triple or part of it, for a database-specific subclass to implement over AlertSubscriptionsData
 * rows. The methods cover existence checks, listings by alert, by channel or by user, and changes
 * to single subscriptions. Every method is abstract and may throw SQLException.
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
import model.msg.AlertSubscriptionsData;
import model.msg.AlertsData;
import model.msg.ChannelData;
import util.sql.OrderByClause;

/**
 * Data access of AlertSubscriptionsData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertSubscriptionsHome extends DaoHome<AlertSubscriptionsData> {

	protected static final Class<AlertSubscriptionsData> DATA_OBJECT_CLASS = AlertSubscriptionsData.class;

	/**
	 * Has the same signature as insertAlertSubscription; how the two differ is left to the
	 * subclass.
	 */
	public abstract void createAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException;

	/**
	 * Has the same signature as removeAlertSubscription; the subclass defines each.
	 */
	public abstract void deleteAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException;

	/**
	 * Takes only alert and channel, with no user argument.
	 */
	public abstract void deleteAllAlertSubscriptions(String theAlertId, String theChannelId) throws SQLException;

	/**
	 * Note the argument order: channel first, then user.
	 */
	public abstract boolean existsAlertSubscriptionsByUserChannel(String theChannelId, String theUserId) throws SQLException;

	public abstract boolean existsSubscriptionsByAlert(String theAlertId) throws SQLException;

	public abstract boolean existsSubscriptionsByAlertChannel(String theAlertId, String theChannelId) throws SQLException;

	/**
	 * Note the argument order: user first, then alert and channel, unlike most methods here.
	 */
	public abstract AlertSubscriptionsData getAlertChannelSubscriptionForUser(String theUserId, String theAlertId, String theChannelId) throws SQLException;

	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertChannelSubscriptions(String theAlertId, String theChannelId) throws SQLException;

	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptions(String theAlertId) throws SQLException;

	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String userId) throws SQLException;

	/**
	 * The user-based listings add a language, an ordering, or both.
	 */
	public abstract ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String userId, String language) throws SQLException;

	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String theUserId, OrderByClause theOrderByClause) throws SQLException;

	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsByUser(String theUserId, String theLocale, OrderByClause theOrderByClause) throws SQLException;

	/**
	 * Takes only the user id, with no language or ordering.
	 */
	public abstract long getAlertSubscriptionsByUserCount(String theUserId) throws SQLException;

	/**
	 * Its parameter is named an external user id, unlike the other user-based listings.
	 */
	public abstract java.util.ArrayList<AlertSubscriptionsData> getAlertSubscriptionsForUser(String theExternalUserId) throws SQLException;

	public abstract void insertAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException;

	/**
	 * Checks one exact alert, channel and user triple.
	 */
	public abstract boolean isAlertSubscribedByUser(String theAlertId, String theChannelId, String theUserId) throws SQLException;

	public abstract void removeAlertSubscription(String theAlertId, String theChannelId, String theUserId) throws SQLException;

}
