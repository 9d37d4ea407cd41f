package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.ejb.session.UserGroupSessionUtil;
import model.interfaces.GroupData;
import model.msg.AlertsChannelsData;
import model.msg.AlertsData;
import model.msg.ChannelData;

import util.dateutils.DateConverter;
import util.sql.OrderByClause;

public class AlertChannelPostgresqlHome extends AlertChannelHome{

	/**
	 * Shared select list for every alert-channel query. The column aliases (AlertName,
	 * ChannelName, AlertId, ChannelId, StartDate, EndDate, Status) are what curRowData maps into
	 * AlertsChannelsData, so renaming one changes which field gets filled. Dates come back as
	 * 'DD-MM-YYYY' text, which drops the time of day.
	 */
	private static final String GET_ALERTS_CHANNELS_BASE = "select alts.name as AlertName, chns.name as ChannelName, "
	+"alrtChnls.alertid as AlertId, alrtChnls.channelid as ChannelId, "
	+"to_char(alrtChnls.startdate,'DD-MM-YYYY') as StartDate,to_char(alrtChnls.enddate,'DD-MM-YYYY') as EndDate, "
	+"alrtChnls.status as Status from messages.channels chns, messages.alerts alts, messages.alertschannels alrtChnls ";
	private static final String D_DELETE_ALERT = "delete from messages.alertschannels where alertid = ? and channelid = ?";
	private static final String Q_GET_ALERT_CHANNEL =  GET_ALERTS_CHANNELS_BASE
	+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid "
	+" and alrtChnls.alertid = ? and alrtChnls.channelid = ? ";
	/**
	 * Inner joins drop any link whose alert or channel row no longer exists, so the list and the
	 * count (Q_GET_ALERTS_BY_CHANNEL_COUNT) stay consistent.
	 */
	private static final String Q_GET_ALERTS_BY_CHANNEL =  GET_ALERTS_CHANNELS_BASE
	+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid "
	+" and alrtChnls.channelid = ?";
	private static final String Q_GET_ALERTS_BY_CHANNEL_COUNT =  "select count(*) as alertChannelsCount "
	+" from messages.channels chns, messages.alerts alts, messages.alertschannels alrtChnls "
	+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid "
	+" and alrtChnls.channelid = ?";
	/**
	 * Distinct on alert id and name, so an alert bound to several channels appears once. Only
	 * AlertId and AlertName are selected, so the channel and date fields of the resulting objects
	 * come from whatever curRowData does with the missing columns.
	 */
	private static final String Q_GET_ALERTS_TO_MONITORIZE = "select distinct alrtChnls.alertid as AlertId, "
	+"alts.name as AlertName from messages.alerts alts, messages.alertschannels alrtChnls "
	+" where alts.alertid = alrtChnls.alertid ";
	private static final String I_INSERT_ALERT = "insert into messages.alertschannels "
	+"(alertid,channelid,startdate,enddate,status) values(?,?,?,?,?)";
	private static final String U_UPDATE_ALERT = "update messages.alertschannels set startdate = ?, enddate = ?, status = ?"
	+" where alertid = ? and channelid = ?";

	// the group id list is appended to the end of the query
	private static final String Q_VALID_ALERT_CHANNELS = GET_ALERTS_CHANNELS_BASE
	+", messages.users usrs "
	+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid "
	+"and   alrtChnls.status = 'true' "
	+"and   current_timestamp between alrtChnls.startdate and alrtChnls.enddate "
	+"and   alrtChnls.channelid = usrs.channelid "
	+"and   usrs.userid = ? "
	+"and   usrs.userid not in ( "
	+"select alrtsubs.userid from messages.alertsubscriptions alrtsubs "
	+"where alts.alertid = alrtsubs.alertid and chns.channelid = alrtsubs.channelid and alrtsubs.userid = usrs.userid "
	+") "
	+"and   alts.groupid in ";

	// the group id list is appended to the end of the query
	private static final String Q_VALID_ALERT_CHANNELS_COUNT = "select count(*) as alertChannelsCount "
	+" from messages.channels chns, messages.alerts alts, messages.alertschannels alrtChnls "
	+", messages.users usrs "
	+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid "
	+"and   alrtChnls.status = 'true' "
	+"and   current_timestamp between alrtChnls.startdate and alrtChnls.enddate "
	+"and   alrtChnls.channelid = usrs.channelid "
	+"and   usrs.userid = ? "
	+"and   usrs.userid not in ( "
	+"select alrtsubs.userid from messages.alertsubscriptions alrtsubs "
	+"where alts.alertid = alrtsubs.alertid and chns.channelid = alrtsubs.channelid and alrtsubs.userid = usrs.userid "
	+") "
	+"and   alts.groupid in ";
	public static AlertChannelPostgresqlHome getHome() {
		return instance;
	}
	
	/**
	* Remove the corresponding alert to the channel from the database
	* @param alertId
	* @param channelId
	*/
	@Override
	public void deleteAlert(String alertId, String channelId) throws java.sql.SQLException{
		// create the connection objects
		Connection connection = null;
		PreparedStatement stQCRemove = null;
		// get number of rows modified
		int deleteResult = -1;
		// old auto commit state
		boolean auto = true;
		try{
			// get a connection from the pool
			connection =  DataUtil.getRepositoryConnection();
			// set the connection in manual transaction mode
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			// prepare the statement
			stQCRemove = connection.prepareCall(D_DELETE_ALERT);
			// set alert id in query parameter
			stQCRemove.setLong(1, Long.parseLong(alertId));
			// set channel id in query parameter
			stQCRemove.setLong(2, Long.parseLong(channelId));
			// execute the statement
			deleteResult = stQCRemove.executeUpdate();
			// validate record modified
			if (deleteResult != 1) {
				connection.rollback();
				throw new java.sql.SQLException("Incorrect number of records returned from sql statement");
			}
			//Finish the transaction
			connection.commit();
		}
		finally{
			// clean up. close the statement
			try {stQCRemove.close();} catch (Throwable ignore) {};
			// restore the auto commit state and close the connection
			try{
				// The commit or rollback has already happened by this point, so restoring
				// auto-commit does not flush pending work. Errors here, and a null connection when
				// getRepositoryConnection failed, are swallowed so that an exception from the try
				// block is not hidden.
				connection.setAutoCommit(auto);
				connection.close();
			}
			catch(Throwable ignore){
			}
		}
	}
	
	/**
	 * Get alert channel by alert id and channel id
	 * @param alertId - alert id
	 * @param channelId - channel id
	 * @return AlertsChannelsData object
	 * @throws java.sql.SQLException
	 */
	@Override
	public AlertsChannelsData getAlertChannel(String alertId, String channelId) throws java.sql.SQLException
	{
		AlertsChannelsData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		try
		{
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERT_CHANNEL);
			st.setLong(1, Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(channelId));
			ResultSet result = st.executeQuery();
			if (result.next()){
				// Only the first row is used. The primary-key filter on alert id and channel id
				// gives at most one row, and the method returns null when there is none.
				retValue = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}
	
	
	/**
	 * Get alerts by channel
	 * @param channelId - channel id
	 * @return ArrayList of AlertsChannelsData objects
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getAlertsByChannel(String channelId) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try{
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERTS_BY_CHANNEL);
			st.setLong(1, Long.parseLong(channelId) );
			ResultSet result = st.executeQuery();
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}
	
	/**
	 * Get alerts by channel
	 * @param channelId - channel id
	 * @param orderBy OrderByClause object
	 * @return ArrayList of AlertsChannelsData objects
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getAlertsByChannel(String channelId, OrderByClause orderBy) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try{
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(orderBy.prepareQuery(Q_GET_ALERTS_BY_CHANNEL));
			st.setLong(1, Long.parseLong(channelId) );
			ResultSet result = st.executeQuery();
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}

	/**
	 * Get alerts by channel count
	 * @param channelId - channel id
	 * @return long
	 * @throws java.sql.SQLException
	 */
	@Override
	public long getAlertsByChannelCount(String channelId) throws java.sql.SQLException
	{
		long retValue = 0;
		Connection connection = null;
		PreparedStatement st = null;
		try{
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERTS_BY_CHANNEL_COUNT);
			st.setLong(1, Long.parseLong(channelId) );
			ResultSet result = st.executeQuery();
			// count(*) always returns one row, so the else branch only guards against a driver
			// returning nothing.
			if (result.next()){
				retValue = result.getLong("alertChannelsCount");
			}
			else{
				throw new java.sql.SQLException("Incorrect number of records returned from query. Expected one result.");
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}

  /**
	* Get the alert and channels from the database
 	* @return List of all alerts.
  */
	@Override
	public ArrayList<AlertsChannelsData> getAllAlertChannels() throws java.sql.SQLException{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		// create the connection objects
		Connection connection = null;
		PreparedStatement st = null;
		try{
			// get a connection from the pool
			connection =  DataUtil.getRepositoryConnection();
			String query = GET_ALERTS_CHANNELS_BASE+" where alts.alertid = alrtChnls.alertid and chns.channelid = alrtChnls.channelid order by AlertId";
			// prepare the statement
			st = connection.prepareCall(query);
			// execute the statement
			ResultSet result = st.executeQuery();
			// get the row data
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally{
			// clean up. close the statement
			try {st.close();} catch (Throwable ignore) {};
			// close the connection
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}

	/**
	 * Get all the alerts to monitorize. They have to be in the repository
	 * @return ArrayList of AlertsChannelsData
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getAllAlertsToMonitorize() throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try{
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_ALERTS_TO_MONITORIZE);
			ResultSet result = st.executeQuery();
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}
	
	/**
	 * Get a list of alerts-channels valid for the user
	 * @param userId
	 * @param userGroups
	 * @param orderBy
	 * @return ArrayList of AlertsChannelsData
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getValidAlertChannels(Long userId, ArrayList<Short> userGroups, OrderByClause orderBy) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try{
			// The group ids are concatenated into the SQL text rather than bound, so only the user
			// id is a parameter (index 1). An empty userGroups list yields "in (null)", which
			// matches no rows. Example: groups [3, 7] produce "alts.groupid
			// in  (3,7) ".
			StringBuffer sqlCode = new StringBuffer(Q_VALID_ALERT_CHANNELS);
			sqlCode.append(" (");
			Boolean first = true;
			for(Short groupID : userGroups){
				if(!first){
					sqlCode.append(",");
				}
				sqlCode.append(groupID);
				first = false;
			}
			if(first){
				sqlCode.append("null");
			}
			sqlCode.append(") ");
			connection =  DataUtil.getRepositoryConnection();
			// The ORDER BY clause is added after the group list has been closed, so the group list
			// must be complete before prepareQuery is called.
			st = connection.prepareCall(orderBy.prepareQuery(sqlCode.toString()));
			st.setLong(1, userId);
			ResultSet result = st.executeQuery();
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}
	
	
	/**
	 * Get a list of alerts-channels valid for the user with the translated descriptions
	 * @param userId
	 * @param userGroups
	 * @param language
	 * @param orderBy
	 * @return ArrayList of AlertsChannelsData
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getValidAlertChannels(Long userId, ArrayList<Short> userGroups, String language, OrderByClause orderBy) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = null;
		try{
			retValue = getValidAlertChannels(userId,userGroups,orderBy);
			// Every returned row costs extra channel, alert and message lookups to fill in the
			// translated descriptions.
			int listSize = retValue.size();
			for(int aIndex=0; aIndex < listSize; aIndex++){
				AlertsChannelsData alertChannel = retValue.get(aIndex);
				// set translations
				setAlertChannelMessages(alertChannel,language);
			}
			return retValue;
		}
		catch(java.sql.SQLException se){
			throw se;
		}
		catch(Exception e){
			// Checked exceptions other than SQLException, such as naming or create errors from the
			// translation lookups, are wrapped so callers only deal with SQLException. The cause
			// is not chained, only its message is kept.
			e.printStackTrace();
			throw new java.sql.SQLException(e.getMessage());
		}
	}

	/**
	 * Get a list of alerts-channels valid for the user
	 * @param userId
	 * @return ArrayList of AlertsChannelsData
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getValidAlertChannels(String userId) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = new ArrayList<AlertsChannelsData>();
		Connection connection = null;
		PreparedStatement st = null;
		try{
			// Group ids are looked up through the user group session bean and appended to the
			// query text. A user with no groups produces "in (null)", so the query returns an
			// empty list. The naming, create and finder errors from this lookup are
			// rethrown below as SQLException.
			ArrayList<GroupData> groups = UserGroupSessionUtil.getLocalHome().create().getUserGroups(Long.decode(userId));
			StringBuffer sqlCode = new StringBuffer(Q_VALID_ALERT_CHANNELS);
			sqlCode.append(" (");
			for(int gIndex=0; gIndex < groups.size(); gIndex++){
				if(gIndex > 0){
					sqlCode.append(",");
				}
				sqlCode.append((groups.get(gIndex)).getGroupId().toString());
			}
			if(groups.isEmpty()){
				sqlCode.append("null");
			}
			sqlCode.append(") ");
			connection =  DataUtil.getRepositoryConnection();
			st = connection.prepareCall(sqlCode.toString());
			st.setLong(1, Long.parseLong(userId));
			ResultSet result = st.executeQuery();
			while (result.next()){
				AlertsChannelsData tmp = null;
				tmp = (AlertsChannelsData)curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		}
		catch(javax.naming.NamingException ne){
			ne.printStackTrace();
			throw new java.sql.SQLException(ne.getLocalizedMessage());
		}
		catch(javax.ejb.CreateException ce){
			ce.printStackTrace();
			throw new java.sql.SQLException(ce.getLocalizedMessage());
		}
		catch(javax.ejb.FinderException fe){
			fe.printStackTrace();
			throw new java.sql.SQLException(fe.getLocalizedMessage());
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}

	/**
	 * Get a list of alerts-channels valid for the user with the translated descriptions
	 * @param userId
	 * @param language
	 * @return ArrayList of AlertsChannelsData
	 * @throws java.sql.SQLException
	 */
	@Override
	public ArrayList<AlertsChannelsData> getValidAlertChannels(String userId, String language) throws java.sql.SQLException
	{
		ArrayList<AlertsChannelsData> retValue = null;
		try{
			retValue = getValidAlertChannels(userId);
			int listSize = retValue.size();
			for(int aIndex=0; aIndex < listSize; aIndex++){
				AlertsChannelsData alertChannel = retValue.get(aIndex);
				// set translations
				setAlertChannelMessages(alertChannel,language);
			}
			return retValue;
		}
		catch(java.sql.SQLException se){
			throw se;
		}
		catch(Exception e){
			e.printStackTrace();
			throw new java.sql.SQLException(e.getMessage());
		}
	}
 
	/**
	 * Get a valid alerts-channels count for the user
	 * @param userId - user id
	 * @param userGroups - list of user group ids
	 * @return long
	 * @throws java.sql.SQLException
	 */
	@Override
	public long getValidAlertChannelsCount(Long userId, ArrayList<Short> userGroups) throws java.sql.SQLException
	{
		long retValue = 0;
		Connection connection = null;
		PreparedStatement st = null;
		try{
			StringBuffer sqlCode = new StringBuffer(Q_VALID_ALERT_CHANNELS_COUNT);
			sqlCode.append(" (");
			Boolean first = true;
			for(Short groupID : userGroups){
				if(!first){
					sqlCode.append(",");
				}
				sqlCode.append(groupID);
				first = false;
			}
			if(first){
				sqlCode.append("null");
			}
			sqlCode.append(") ");
			connection =  DataUtil.getRepositoryConnection();
			// Unlike the list variant, no ORDER BY is added, since a count is not affected by
			// ordering.
			st = connection.prepareCall(sqlCode.toString());
			st.setLong(1, userId);
			ResultSet result = st.executeQuery();
			if (result.next()){
				retValue = result.getLong("alertChannelsCount");
			}
			else{
				throw new java.sql.SQLException("Incorrect number of records returned from query. Expected one result.");
			}
		}
		finally{
			try {st.close();} catch (Throwable ignore) {};
			try{
				connection.close();
			} catch(Throwable ignore){};
		}
		return retValue;
	}

	/**
	 *Insert a new Alert
	 * @param alertId
	 * @param channelId
	 * @param startDate
	 * @param endDate
	 */
	@Override
	public void insertAlert(String alertId, String channelId, java.util.Date startDate, java.util.Date endDate) throws java.sql.SQLException{
		// create the connection objects
		Connection connection = null;
		PreparedStatement st = null;
		// get number of rows modified
		int insertResult = -1;
		// old auto commit state
		boolean auto = true;
		try{
			// get a connection from the pool
			connection =  DataUtil.getRepositoryConnection();
			// set the connection in manual transaction mode
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			// prepare the statement
			st = connection.prepareCall(I_INSERT_ALERT);
			// set alert id and channel id in query parameters
			st.setLong(1, Long.parseLong(alertId));
			st.setLong(2, Long.parseLong(channelId));
			//set alert start and end dates
			st.setTimestamp(3, DateConverter.dateToTimestamp(startDate,"dd-MM-yyyy HH:mm:ss"));
			st.setTimestamp(4, DateConverter.dateToTimestamp(endDate,"dd-MM-yyyy HH:mm:ss"));
			// A new link always starts with status true, so it shows up in the valid-channel
			// queries once its start date is reached.
			st.setBoolean(5, true);
			// execute the statement
			insertResult = st.executeUpdate();
			if (insertResult != 1) {
				connection.rollback();
				throw new java.sql.SQLException("Incorrect number of records returned from insert");
			}
			//Finish the transaction
			connection.commit();
		}catch(java.text.ParseException pe){
			pe.printStackTrace();
			throw new java.sql.SQLException("Error building SQL insert statement - "+pe.getLocalizedMessage());
		}
		finally{
			// clean up. close the statement
			try {st.close();} catch (Throwable ignore) {};
			// restore the auto commit state and close the connection
			try{
				connection.setAutoCommit(auto);
				connection.close();
			}
			catch(Throwable ignore){
			}
		}
	}
	
	/**
	 * Message key rule: use the stored message id when it is non-empty, otherwise the name
	 * followed by "Name". For example, an alert named "Disk" with no message id looks up
	 * "DiskName" for its provider and language. A null alertChannel is skipped.
	 */
	private void setAlertChannelMessages(AlertsChannelsData alertChannel, String language)
		throws java.sql.SQLException, javax.naming.NamingException, javax.ejb.CreateException{
		if(alertChannel != null){
			// get channel
			ChannelData channel = ChannelFactoryHome.getFactory().getChannelById(alertChannel.getChannelId());
			// get alerts
			AlertsData alert = AlertFactoryHome.getFactory().getAlertById(alertChannel.getAlertId());
			// translate descriptions
			alertChannel.setAlertDescription(AlertMessagesHome.getInstance().getMessage(
				alert.getProviderId(), language,
				(((alert.getMessageId() != null) && !"".equals(alert.getMessageId()))? 
					alert.getMessageId() : (alert.getAlertName()+"Name"))
				)
			);
			alertChannel.setChannelDescription(AlertMessagesHome.getInstance().getMessage(
					channel.getProvider(), language,
					(((channel.getMessage() != null) && !"".equals(channel.getMessage()))? 
						channel.getMessage() : (channel.getName()+"Name"))
					)
			);
		}
	}

	/**
	 *Update the selected Alert´s channel
	 * @param alertId
	 * @param channelId
	 * @param startDate
	 * @param endDate
	 * @param status
	 */
	@Override
	public void updateAlert(String alertId, String channelId, java.util.Date startDate, java.util.Date endDate, String status) throws java.sql.SQLException{
		// create the connection objects
		Connection connection = null;
		PreparedStatement st = null;
		// old auto commit state
		boolean auto = true;
		try{
			// get a connection from the pool
			connection =  DataUtil.getRepositoryConnection();
			// set the connection in manual transaction mode
			auto = connection.getAutoCommit();
			connection.setAutoCommit(false);
			// prepare the statement
			st = connection.prepareCall(U_UPDATE_ALERT);
			//set alert start and end dates
			st.setTimestamp(1, DateConverter.dateToTimestamp(startDate,"dd-MM-yyyy HH:mm:ss"));
			st.setTimestamp(2, DateConverter.dateToTimestamp(endDate,"dd-MM-yyyy HH:mm:ss"));
			// Boolean.valueOf is true only for "true", ignoring case. Any other text, including
			// null, stores false.
			st.setBoolean(3, Boolean.valueOf(status));
			st.setLong(4, Long.parseLong(alertId));
			st.setLong(5, Long.parseLong(channelId));
			// execute the statement
			int updateResult = st.executeUpdate();
			// Updating a link that does not exist affects zero rows. It is rolled back and raised
			// as an error rather than inserted.
			if (updateResult != 1) {
				connection.rollback();
				throw new java.sql.SQLException("Incorrect number of records returned from update");
			}
			//Finish the transaction
			connection.commit();
		}catch(java.text.ParseException pe){
			pe.printStackTrace();
			throw new java.sql.SQLException("Error building SQL insert statement - "+pe.getLocalizedMessage());
		}
		finally{
			// clean up. close the statement
			try {st.close();} catch (Throwable ignore) {};
			// restore the auto commit state and close the connection
			try{
				connection.setAutoCommit(auto);
				connection.close();
			}
			catch(Throwable ignore){
			}
		}
	}

	/**
	 * Eager singleton, created when the class loads and returned by getHome.
	 */
	private static AlertChannelPostgresqlHome instance = new AlertChannelPostgresqlHome();

}
