/*
 * Declares the queries on the link between an alert and a channel, addressed by alert id and
 * channel id strings, for a database-specific subclass to implement over AlertsChannelsData rows.
 * Every method is abstract and may throw SQLException. Ids are passed as unparsed strings.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import model.dao.DaoHome;
import model.dao.DataUtil;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;
import model.msg.AlertsChannelsData;
import model.msg.AlertsData;
import model.msg.ChannelData;
import util.dateutils.DateConverter;
import util.sql.OrderByClause;

/**
 * Data access of AlertsChannelsData rows; the database-specific subclass holds the SQL.
 */
public abstract class AlertChannelHome extends DaoHome<AlertsChannelsData> {

	/**
	 * The row class the subclass's queries build their results from. Being static, it is shared by
	 * every subclass.
	 */
	protected static final Class<AlertsChannelsData> DATA_OBJECT_CLASS = AlertsChannelsData.class;

	public abstract void deleteAlert(String alertId, String channelId) throws java.sql.SQLException;

	public abstract AlertsChannelsData getAlertChannel(String alertId, String channelId) throws java.sql.SQLException;

	public abstract ArrayList<AlertsChannelsData> getAlertsByChannel(String channelId) throws java.sql.SQLException;

	/**
	 * Same lookup as the one-argument form, with an OrderByClause deciding the row order.
	 */
	public abstract ArrayList<AlertsChannelsData> getAlertsByChannel(String channelId, OrderByClause orderBy) throws java.sql.SQLException;

	/**
	 * Takes only the channel id, like the listing above, and returns a primitive long count.
	 */
	public abstract long getAlertsByChannelCount(String channelId) throws java.sql.SQLException;

	public abstract ArrayList<AlertsChannelsData> getAllAlertChannels() throws java.sql.SQLException;

	public abstract ArrayList<AlertsChannelsData> getAllAlertsToMonitorize() throws java.sql.SQLException;

	/**
	 * These overloads identify the user by a Long id plus the user's group codes as Shorts, with
	 * an optional language and ordering.
	 */
	public abstract ArrayList<AlertsChannelsData> getValidAlertChannels(Long userId, ArrayList<Short> userGroups, OrderByClause orderBy) throws java.sql.SQLException;

	public abstract ArrayList<AlertsChannelsData> getValidAlertChannels(Long userId, ArrayList<Short> userGroups, String language, OrderByClause orderBy) throws java.sql.SQLException;

	/**
	 * The String user-id overloads take no groups and no ordering.
	 */
	public abstract ArrayList<AlertsChannelsData> getValidAlertChannels(String userId) throws java.sql.SQLException;

	public abstract ArrayList<AlertsChannelsData> getValidAlertChannels(String userId, String language) throws java.sql.SQLException;

	/**
	 * Takes the same user and group arguments as the ordered listings, without language or
	 * ordering.
	 */
	public abstract long getValidAlertChannelsCount(Long userId, ArrayList<Short> userGroups) throws java.sql.SQLException;

	/**
	 * Both insert and update take java.util.Date bounds; only update also takes a status string.
	 */
	public abstract void insertAlert(String alertId, String channelId, java.util.Date startDate, java.util.Date endDate) throws java.sql.SQLException;

	public abstract void updateAlert(String alertId, String channelId, java.util.Date startDate, java.util.Date endDate, String status) throws java.sql.SQLException;

}
