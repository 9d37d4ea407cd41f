package model.msg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import model.dao.QueryHome;
import model.msg.AlratroAlertData;

/**
 * Oracle access to the alerts raised in ALRATRO (SIGESALERTS: the table and row whose change raised
 * each, the alert of the messages repository it belongs to, its date and whether it was processed).
 */
public class AlratroAlertOracleHome extends QueryHome<AlratroAlertData> {

	/**
	 * Includes its quotes so it drops straight into to_char. Using the same format in the select
	 * and the update lets a date read as text match again.
	 */
	private static final String DATE_FORMAT = "'dd-mm-yyyy hh24:mi:ss'";

	/**
	 * nvl counts a null processed flag as not processed. Ordering by date, then id, gives a stable
	 * oldest-first order.
	 */
	private static final String Q_UNPROCESSED = "select a.id as Id, a.tablename as TableName, a.tablerowid as TableRowId, "
			+ "to_char(a.alertdate, " + DATE_FORMAT + ") as AlertDate, a.alertid as AlertId, a.typeid as TypeId, a.processed as Processed, "
			+ "a.errormsg as ErrorMsg from sigesalerts a where nvl(a.processed, 'N') <> 'S' order by a.alertdate, a.id";

	/**
	 * Matches on id, row, table and the date text as read. '-' stands in for a null date on both
	 * sides, so a null date matches a null argument.
	 */
	private static final String U_PROCESSED = "update sigesalerts set processed = 'S' where id = ? and tablerowid = ? and tablename = ? "
			+ "and nvl(to_char(alertdate, " + DATE_FORMAT + "), '-') = nvl(?, '-')";

	/** A table name, optionally with its schema (as recorded by the alerts, e.g. WEB_CSE.T_ALT_METODO_AVA). */
	private static final Pattern TABLE_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*(\\.[A-Za-z][A-Za-z0-9_$#]*)?");

	/**
	 * Created eagerly as one shared instance. getHome never actually throws.
	 */
	private static final AlratroAlertOracleHome home = new AlratroAlertOracleHome();

	private AlratroAlertOracleHome() {
		super(AlratroAlertData.class);
	}

	public static AlratroAlertOracleHome getHome() throws SQLException {
		return home;
	}

	/** The alerts not yet processed, the oldest first. */
	public ArrayList<AlratroAlertData> getUnprocessedAlerts() throws SQLException {
		return list(Q_UNPROCESSED);
	}

	/** Marks the alert (as read by getUnprocessedAlerts) as processed. */
	public void markAsProcessed(String id, String alertDate, String tableRowId, String tableName) throws SQLException {
		// Arguments follow the placeholder order: id, row, table, date. alertDate must be the text
		// getUnprocessedAlerts returned.
		execute(U_PROCESSED, id, tableRowId, tableName, alertDate);
	}

	/**
	 * The columns of the table row (Oracle rowid) that raised an alert, keyed by the column name in
	 * lower case; null when the row no longer exists.
	 */
	public HashMap<String, String> getRecordDetailsByRowId(String tableRowId, String tableName) throws SQLException {
		// A table name cannot be bound, so it is concatenated into the SQL. Only a plain name with
		// at most one schema prefix passes, and anything else fails before a connection is taken.
		if (tableName == null || !TABLE_NAME.matcher(tableName).matches())
			throw new SQLException("Invalid alert table name: " + tableName);
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement("select * from " + tableName + " where rowid = ?");
			st.setString(1, tableRowId);
			ResultSet rs = st.executeQuery();
			// Only the first row is read, since a rowid names at most one row of a table.
			if (!rs.next())
				return null;
			ResultSetMetaData md = rs.getMetaData();
			HashMap<String, String> res = new HashMap<String, String>();
			for (int i = 1; i <= md.getColumnCount(); i++)
				res.put(md.getColumnName(i).toLowerCase(), rs.getString(i));
			return res;
		} finally {
			// Closing the statement also closes its result set. Close failures are ignored, so
			// they cannot hide the query's own exception.
			try {if (st != null) st.close();} catch (Throwable t) {/* ignored */}
			try {if (conn != null) conn.close();} catch (Throwable t) {/* ignored */}
		}
	}

	/**
	 * Not known: the users to whom an ALRATRO alert is delivered are given by the alert's own rule.
	 */
	public ArrayList<String> getUserIdByAlert(AlratroAlertData alert) throws SQLException {
		throw new SQLException("The recipients of ALRATRO alert " + alert.getAlertId() + " are not known");
	}

	/**
	 * Not known: the name of the database function of each time based alert that raises it (the
	 * function receives the alert's configured value and the alert id).
	 */
	public void executeAlertAlratroFunction(String alertName, String value, long alertId) throws SQLException {
		// Fails for every alert name, so no function is ever called.
		throw new SQLException("No database function is known for the time based alert " + alertName);
	}

	/**
	 * Not known: how the time based alerts are told apart from the others in SIGESALERTS, so none
	 * is deleted here.
	 */
	public void deleteNotProcessedTimeBased() throws SQLException {
		// Fails on every call and deletes nothing.
		throw new SQLException("The unprocessed time based alerts can not be told apart in SIGESALERTS");
	}
}
