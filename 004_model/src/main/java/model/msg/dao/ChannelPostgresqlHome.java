/*
 * Looks up messaging channels in PostgreSQL and returns them as ChannelData: by id, by name, by
 * messaging type, all active ones, or those a user has subscribed to for an alert or query while
 * the link is in its date window. Each query method borrows a repository connection from DataUtil,
 * binds ids parsed as long, maps rows with the inherited curRowData, and closes statement and
 * connection in finally. The overloads that take a language first call the matching query method,
 * then fill each channel's description from AlertMessagesHome through
 * setChannelDescriptionMessage, turning any non-SQL failure into an SQLException.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import model.dao.DataUtil;
import model.msg.ChannelData;

public class ChannelPostgresqlHome extends ChannelHome {

    /**
     * Joins the user's alert subscriptions to the alert-channel links; a channel is returned only
     * while current_timestamp lies between the link's startdate and enddate (BETWEEN includes both
     * ends) and the link status is true; the channel's own status is not tested in this query.
     */
    private static final String Q_GET_ALERT_USER_CHANNELS = "select chns.channelid as Id, chns.name as Name,chns.messageid as Message,chns.providerid as Provider,chns.status as Status,chns.pluginclass as PluginClass,chns.validate as Validate, chns.identifierMessageId as IdentifierMessageId from messages.channels chns, messages.alertsubscriptions alrtSubs, messages.alertschannels alrtChnls   where alrtSubs.userid = ?  and   alrtSubs.alertid = ?  and   chns.channelid = alrtSubs.channelid  and   chns.channelid = alrtChnls.channelid  and   alrtChnls.alertid = alrtSubs.alertid  and   current_timestamp between alrtChnls.startdate and alrtChnls.enddate  and   alrtChnls.status = true ";
    private static final String Q_GET_ALL_CHANNELS = "select chnls.channelid as Id, chnls.name as Name, chnls.messageid as Message, chnls.providerid as Provider, chnls.status as Status, chnls.pluginclass as PluginClass, chnls.validate as Validate, chnls.identifierMessageId as IdentifierMessageId from messages.channels chnls ";
    private static final String Q_GET_ALL_CHANNLES_ACTIVE = "select chnls.channelid as Id, chnls.name as Name, chnls.messageid as Message, chnls.providerid as Provider, chnls.status as Status, chnls.pluginclass as PluginClass, chnls.validate as Validate, chnls.identifierMessageId as IdentifierMessageId from messages.channels chnls  where chnls.status = true ";
    private static final String Q_GET_CHANNEL_BY_ID = "select chnls.channelid as Id, chnls.name as Name, chnls.messageid as Message, chnls.providerid as Provider, chnls.status as Status, chnls.pluginclass as PluginClass, chnls.validate as Validate, chnls.identifierMessageId as IdentifierMessageId from messages.channels chnls  where chnls.status = true  and chnls.channelid = ? ";
    private static final String Q_GET_CHANNEL_BY_NAME = "select chnls.channelid as Id, chnls.name as Name, chnls.messageid as Message, chnls.providerid as Provider, chnls.status as Status, chnls.pluginclass as PluginClass, chnls.validate as Validate, chnls.identifierMessageId as IdentifierMessageId from messages.channels chnls  where chnls.status = true  and chnls.name = ? ";
    private static final String Q_GET_CHANNELS_BY_MESSAGING_TYPE = "select chnls.channelid as Id, chnls.name as Name, chnls.messageid as Message, chnls.providerid as Provider, chnls.status as Status, chnls.pluginclass as PluginClass, chnls.validate as Validate, chnls.identifierMessageId as IdentifierMessageId from messages.channels chnls , messages.channelmessagingtypes msgtypes  where chnls.channelid = msgtypes.channelid  and   msgtypes.messagingtypeid = ?  and chnls.status = true ";
    private static final String Q_GET_QUERY_USER_CHANNEL = "select chns.channelid as Id, chns.name as Name,chns.messageid as Message,chns.providerid as Provider,chns.status as Status,chns.pluginclass as PluginClass,chns.validate as Validate, chns.identifierMessageId as IdentifierMessageId from messages.channels chns, messages.querysubscriptions qrsSubs, messages.querieschannels qrsChnls  where qrsSubs.userid = ?  and   qrsSubs.queryid = ?  and   qrsSubs.channelid = ?  and   chns.channelid = qrsSubs.channelid and   chns.channelid = qrsChnls.channelid and   qrsChnls.queryid = qrsSubs.queryid  and   current_timestamp between qrsChnls.startdate and qrsChnls.enddate  and   qrsChnls.status = true ";
    private static final String Q_GET_QUERY_USER_CHANNELS = "select chns.channelid as Id, chns.name as Name,chns.messageid as Message,chns.providerid as Provider,chns.status as Status,chns.pluginclass as PluginClass,chns.validate as Validate, chns.identifierMessageId as IdentifierMessageId from messages.channels chns, messages.querysubscriptions qrsSubs, messages.querieschannels qrsChnls  where qrsSubs.userid = ?  and   qrsSubs.queryid = ?  and   chns.channelid = qrsSubs.channelid and   chns.channelid = qrsChnls.channelid and   qrsChnls.queryid = qrsSubs.queryid  and   current_timestamp between qrsChnls.startdate and qrsChnls.enddate  and   qrsChnls.status = true ";
    /**
     * count(*) always yields exactly one row, and PostgreSQL labels that column "count", which
     * isChannelForMessagingType reads by name.
     */
    private static final String Q_IS_CHANNEL_FOR_MESSAGING_TYPE = "select count(*) from messages.channelmessagingtypes msgtypes  where   msgtypes.messagingtypeid = ? and msgtypes.channelid = ? ";    
  
    
    /**
     * Created once when the class loads; getHome hands this same object to every caller.
     */
    private static ChannelPostgresqlHome instance = new ChannelPostgresqlHome();
    
    public static ChannelPostgresqlHome getHome() {
        return instance; 
    } 
    
    
    @Override
    public ArrayList<ChannelData> getAlertUserChannels(String alertId, String userId) throws SQLException {
        ArrayList<ChannelData> retValue = new ArrayList<ChannelData>();
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st = connection.prepareCall(Q_GET_ALERT_USER_CHANNELS);

            // Bind order follows the query, not the signature: userId fills the first placeholder
            // and alertId the second, so swapped arguments at a call site query the wrong pair
            // without error. Both must parse as long or NumberFormatException escapes unwrapped.
            st.setLong(1, Long.parseLong(userId)); 
            st.setLong(2, Long.parseLong(alertId));
          
            ResultSet result = st.executeQuery();
            while(result.next())
            {
              // curRowData maps only the current row; the while loop advances the cursor, so each
              // matching row yields one ChannelData and no match yields an empty list.
              ChannelData tmp = (ChannelData) curRowData(result, ChannelHome.DATA_OBJECT_CLASS);
              retValue.add(tmp);  
            }            
        } finally {
            // st and connection are still null if getting the connection failed; the
            // NullPointerException from close is swallowed so the original exception reaches the
            // caller.
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }      
        return retValue;
    }    

    @Override
    public ArrayList<ChannelData> getAllChannels() throws SQLException {
        ArrayList<ChannelData> retValue = new ArrayList<ChannelData>();
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            // Uses the active-only query, so channels with status false are never returned by
            // either getAllChannels overload.
            st = connection.prepareCall(Q_GET_ALL_CHANNLES_ACTIVE); 
          
            ResultSet result = st.executeQuery();
            while(result.next())
            {
              ChannelData tmp = (ChannelData) curRowData(result, DATA_OBJECT_CLASS);
              retValue.add(tmp);  
            }            
        } finally {
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }      
        return retValue;
    }  
    @Override
    public ArrayList<ChannelData> getAllChannels(String language) throws SQLException {
        ArrayList<ChannelData> retValue = null; 
        try {
            retValue = getAllChannels();
            int listSize = retValue.size();
            for (int cIndex = 0; cIndex < listSize; cIndex++) {
                ChannelData channel = (ChannelData) retValue.get(cIndex);
                // Descriptions are looked up one channel at a time, so a list of n channels costs
                // n message lookups after the single channel query.
                setChannelDescriptionMessage(channel, language);
            }

            return retValue;
        } catch (SQLException se) { 
            throw se;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }     
    @Override
    public ChannelData getChannelById(String id) throws SQLException {
       ChannelData retValue = null;
       Connection connection = null;
       PreparedStatement st = null;
       try {
           connection = DataUtil.getRepositoryConnection();
           // This query also requires status = true, so an existing but inactive channel gives
           // null just like an unknown id.
           st = connection.prepareCall(Q_GET_CHANNEL_BY_ID);

           st.setLong(1, Long.parseLong(id));
       
           ResultSet result = st.executeQuery();
           if (result.next()) {
               retValue = (ChannelData) curRowData(result, DATA_OBJECT_CLASS);
           }
       } finally {
           try {st.close();} catch (Throwable e) {}
           try {connection.close();}  catch (Throwable e) {}            
       }
       return retValue;         
    }    
    
    @Override
    public ChannelData getChannelById(String id, String language) throws SQLException {
        ChannelData retValue = null;

        
        
        try {
            retValue = getChannelById(id);
            // When the lookup returned null, setChannelDescriptionMessage does nothing and null is
            // returned; a non-numeric id throws NumberFormatException inside this try and so comes
            // out as SQLException, unlike the one-argument overload.
            setChannelDescriptionMessage(retValue, language);
             
              return retValue;
        } catch (SQLException se) { 
            throw se;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }
    }     

    @Override
    public ChannelData getChannelByName(String channelName) throws SQLException {
       ChannelData retValue = null;
       Connection connection = null;
       PreparedStatement st = null;
       try {
           connection = DataUtil.getRepositoryConnection();
           st = connection.prepareCall(Q_GET_CHANNEL_BY_NAME);

           // The name is matched exactly with =, so case matters; if several active channels share
           // a name, only the first row returned is used.
           st.setString(1, channelName);
       
           ResultSet result = st.executeQuery();
           if (result.next()) {
            retValue = (ChannelData) curRowData(result, DATA_OBJECT_CLASS);
           }
       } finally {
           try {st.close();} catch (Throwable e) {}
           try {connection.close();}  catch (Throwable e) {}            
       }
       return retValue;         
    }    
    

    @Override
    public ArrayList<ChannelData> getChannelsByMessagingType(String messagingType) throws SQLException {
        ArrayList<ChannelData> retValue = new ArrayList<ChannelData>();
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st = connection.prepareCall(Q_GET_CHANNELS_BY_MESSAGING_TYPE); 
          
            // messagingType is a numeric id string, for example "3", matched against
            // channelmessagingtypes.messagingtypeid; inactive channels are dropped by the query.
            st.setLong(1, Long.parseLong(messagingType));              
            ResultSet result = st.executeQuery();
            while(result.next())
            {
              ChannelData tmp = (ChannelData) curRowData(result, DATA_OBJECT_CLASS);
              retValue.add(tmp);
            }            
        } finally {
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }      
        return retValue;
    }
    

    @Override
    public ArrayList<ChannelData> getChannelsByMessagingType(String messagingType, String language) throws SQLException {
        ArrayList<ChannelData> retValue = null; 
        try {
            retValue = getChannelsByMessagingType(messagingType);
            int listSize = retValue.size();
            for (int cIndex = 0; cIndex < listSize; cIndex++) {
                ChannelData channel = retValue.get(cIndex);
                setChannelDescriptionMessage(channel, language);
            }

            return retValue;
        } catch (SQLException se) { 
            throw se;
        } catch (Exception e) {
            e.printStackTrace();
            throw new SQLException(e.getMessage());
        }

        
    }    
    
    @Override
    public ChannelData getQueryUserChannel(String queryId, String channelId, String userId) throws SQLException {
        ChannelData retValue = null;
        Connection connection = null;
        PreparedStatement st = null;
        
        try {
            connection = DataUtil.getRepositoryConnection();
            st = connection.prepareCall(Q_GET_QUERY_USER_CHANNEL);

            // Placeholders take userId, queryId, channelId in that order, which differs from the
            // parameter order queryId, channelId, userId.
            st.setLong(1, Long.parseLong(userId)); 
            st.setLong(2, Long.parseLong(queryId));              
            st.setLong(3, Long.parseLong(channelId));
          
            ResultSet result = st.executeQuery();
            // Maps the first matching row; null when the user has no subscription for that query
            // and channel, or the query-channel link is disabled or outside its date window.
            if (result.next()) {
                retValue = (ChannelData) curRowData(result, ChannelHome.DATA_OBJECT_CLASS );
            }  else {
                retValue = null;
            }
        } finally {
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }       
        return retValue;
    }    

    @Override
    public ArrayList<ChannelData> getQueryUserChannels(String queryId, String userId) throws SQLException {
        ArrayList<ChannelData> retValue = new ArrayList<ChannelData>();
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st = connection.prepareCall(Q_GET_QUERY_USER_CHANNELS);

            st.setLong(1, Long.parseLong(userId)); 
            st.setLong(2, Long.parseLong(queryId));
          
            ResultSet result = st.executeQuery();
            while(result.next())
            {
              ChannelData tmp = (ChannelData) curRowData(result, ChannelHome.DATA_OBJECT_CLASS);
              retValue.add(tmp);  
            }            
        } finally {
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }      
        return retValue;
    }    

    @Override
    public boolean isChannelForMessagingType(String channelId, String messagingType) throws SQLException {
        boolean retValue = false;
        Connection connection = null;
        PreparedStatement st = null;
        try {
            connection = DataUtil.getRepositoryConnection();
            st = connection.prepareCall(Q_IS_CHANNEL_FOR_MESSAGING_TYPE);

            // messagingType fills the first placeholder and channelId the second, the reverse of
            // the parameter order.
            st.setLong(1, Long.parseLong(messagingType));
            st.setLong(2, Long.parseLong(channelId));
       
            ResultSet result = st.executeQuery();
            if (result.next()) {
                int count = result.getInt("count");
                // Any positive count means the pair is linked; two link rows give count 2 and
                // still true.
                retValue = ( count > 0);
            } else {
                retValue = false;
            }
        } finally {
            try {st.close();} catch (Throwable e) {}
            try {connection.close();}  catch (Throwable e) {}            
        }      
          
        return retValue;  
    }
    
    /**
     * The description key is the channel's message id when non-empty, otherwise the channel name
     * plus "Name"; a channel named "Sms" with message null or "" is looked up under "SmsName".
     * Provider, language and key go to AlertMessagesHome.getMessage, and a null channel is left
     * untouched.
     */
    private void setChannelDescriptionMessage(ChannelData channel, String language) throws SQLException, NamingException, CreateException {
      
        if (channel != null) {
            channel.setChannelDescription(
                                          AlertMessagesHome.getInstance().getMessage(channel.getProvider(),
                                                                                     language,
                                                                                     channel.getMessage() == null || "".equals(channel.getMessage()) ? (channel.getName() + "Name"):channel. getMessage()));
        }
    }      
}
