/*
 * Reads rows of the messages.queries table from the repository database and turns each row into a
 * QueriesData object through the inherited curRowData helper. getHome exposes one shared instance.
 * Each lookup opens its own repository connection and runs one prepared select. It closes the
 * statement and the connection in a finally block and ignores any error from closing. Lookups by
 * code or id return the first matching row or null, and the full listing returns a possibly empty
 * list.
 */
package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import model.dao.DataUtil;
import model.msg.QueriesData;

public class QueriesPostgresqlHome extends QueriesHome {

	/**
	 * The three selects share one column list and differ only in their where clause, so a column
	 * change must be made in all three.
	 */
	private static final String Q_GET_QUERIES = "select queryid as QueryId, name as QueryName, code as QueryCode,"
			+ "messageid as MessageId,providerid as ProviderId,queryHandler as QueryHandler,"
			+ "groupid as GroupId,pinrequired as PinRequired from messages.queries"; 

	private static final String Q_GET_QUERIES_BY_CODE = "select queryid as QueryId, name as QueryName, code as QueryCode,"
			+ "messageid as MessageId,providerid as ProviderId,queryHandler as QueryHandler,"
			+ "groupid as GroupId,pinrequired as PinRequired from messages.queries where code = ? ";

	private static final String Q_GET_QUERY = "select queryid as QueryId, name as QueryName, code as QueryCode,"
			+ "messageid as MessageId,providerid as ProviderId,queryHandler as QueryHandler,"
			+ "groupid as GroupId,pinrequired as PinRequired from messages.queries where queryid = ? ";

	private static QueriesPostgresqlHome instance = new QueriesPostgresqlHome();

	public static QueriesPostgresqlHome getHome() {
		return instance;
	}

	/**
	 * Get query by code
	 */
	public QueriesData findQueryByCode(String queryCode) throws SQLException {
		QueriesData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERIES_BY_CODE);
			st.setString(1, queryCode);
			ResultSet result = st.executeQuery();
			if (result.next()) {
				// Only the first row is mapped, and any further rows with the same code are
				// dropped.
				retValue = (QueriesData) curRowData(result, DATA_OBJECT_CLASS);
			}
		} finally {
			// If opening or preparing failed, st or connection is still null here. The close call
			// then throws, the empty catch absorbs it, and the original SQLException still
			// propagates.
			try {
				st.close();
			} catch (Throwable e) {
			}
			try {
				connection.close();
			} catch (Throwable e) {
			}
		}
		return retValue;
	}

	/**
	 * Get all queries
	 */
	public ArrayList<QueriesData> getQueries() throws SQLException {
		ArrayList<QueriesData> retValue = new ArrayList<QueriesData>();
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			
			st = connection.prepareCall(Q_GET_QUERIES);
			
			ResultSet result = st.executeQuery();
			// Rows keep the order the database returns, which is unspecified without an order by.
			while (result.next()) {				
				QueriesData tmp = (QueriesData) curRowData(result, DATA_OBJECT_CLASS);
				retValue.add(tmp);
			}
		} finally {
			try {
				st.close();
			} catch (Throwable e) {
			}
			try {
				connection.close();
			} catch (Throwable e) {
			}
		}
		return retValue;
	}
	
	public QueriesData getQuery(String queryId) throws SQLException {
		QueriesData retValue = null;
		Connection connection = null;
		PreparedStatement st = null;
		try {
			connection = DataUtil.getRepositoryConnection();
			st = connection.prepareCall(Q_GET_QUERY);
			// queryId must parse as a long, so "42" binds 42. A non-numeric or null id throws
			// NumberFormatException, and the finally block still closes the opened connection.
			st.setLong(1, Long.parseLong(queryId));
			ResultSet result = st.executeQuery();
			if (result.next()) {
				retValue = (QueriesData) curRowData(result, DATA_OBJECT_CLASS);
			}
		} finally {
			try {
				st.close();
			} catch (Throwable e) {
			}
			try {
				connection.close();
			} catch (Throwable e) {
			}
		}
		return retValue;
	}
	
}
