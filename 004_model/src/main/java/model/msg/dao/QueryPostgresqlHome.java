package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.QueriesData;

/**
 * Repository access for message queries, backed by the messages.queries table. Every method opens
 * its own connection and closes it before returning, so no connection outlives a call.
 */
public class QueryPostgresqlHome extends QueryHome {

	/**
	 * Column aliases are the names curRowData and curListRowsData map onto QueriesData; renaming
	 * an alias changes which field is filled.
	 */
	private static final String Q_GET_ALL_QUERIES = "select qry.queryid as QueryId, qry.name as QueryName, qry.code as QueryCode, qry.messageid as MessageId, qry.providerid as ProviderId, qry.queryhandler as QueryHandler, qry.groupid as GroupId, qry.pinrequired as PinRequired from messages.queries qry ";
	/**
	 * The filter is appended to the shared select, so both lookups return exactly the same column
	 * set as the full listing.
	 */
	private static final String Q_GET_QUERY_BY_CODE = Q_GET_ALL_QUERIES + " where qry.code = ? ";
	private static final String Q_GET_QUERY_BY_ID = Q_GET_ALL_QUERIES + " where qry.queryid = ? ";
		
	/**
	 * Single eagerly created instance; the class keeps no per-call state, so all callers share it.
	 */
	private static QueryPostgresqlHome instance = new QueryPostgresqlHome();
	public static QueryPostgresqlHome getHome() {
		return instance;
	}
	
	/**
	 * Returns all the queries available in the repository
	 * @return Collection of QueriesData
	 */
	@Override
	public ArrayList<QueriesData> getAllQueries() throws java.sql.SQLException {
		ArrayList<QueriesData> retValue = new ArrayList<QueriesData>();
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			// If no connection was obtained, st stays null and the finally block's close swallows
			// the resulting exception.
			st = connection.prepareCall(Q_GET_ALL_QUERIES); 
			ResultSet result = st.executeQuery();
			// Returns an empty list when the table has no rows.
			retValue = curListRowsData(result, DATA_OBJECT_CLASS);
		} finally {
			 // Close failures are discarded so they never replace an exception thrown by the query
			 // itself.
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}
	/**
	 * Retrieves a query from the repository by its code
	 * @param queryCode Query code to look for
	 * @return A <tt> QueriesData </tt> object describing the query, or null if not found
	 */
	@Override
	public QueriesData getQueryByCode(String queryCode) throws SQLException
	{
		QueriesData retValue= null;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY_BY_CODE); 
			// The code is bound as a string; only the first matching row is read, so duplicate
			// codes yield whichever row the database returns first.
			st.setString(1, queryCode); 
			ResultSet result = st.executeQuery();
			if (result.next()) {
				retValue = (QueriesData) curRowData(result, DATA_OBJECT_CLASS);
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}
	/**
	 * Retrieves a query from the repository by its identifier
	 * @param queryId Query identifier to look for
	 * @return A <tt> QueriesData </tt> object describing the query, or null if not found
	 */
	@Override
	public QueriesData getQueryById(String queryId) throws SQLException
	{
		QueriesData retValue= null;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY_BY_ID); 
			// The identifier arrives as text; a non-numeric or null value throws
			// NumberFormatException before any query runs.
			st.setLong(1, Long.parseLong(queryId)); 
			ResultSet result = st.executeQuery();
			if (result.next()) {
				retValue = (QueriesData) curRowData(result, DATA_OBJECT_CLASS);
			}
		} finally {
			 try { st.close();       } catch (Throwable e) {  }
			 try { connection.close(); } catch (Throwable e) {  }
		}
		return retValue;
	}	
}
