package model.dao;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.AlratroNetDataUtil;
import tasks.sigesadmin.dynamicGroups.DynamicItemInfo;
import util.sql.OrderByClause;

/**
 * DaoHome with the JDBC steps the legacy Oracle homes repeat: open a connection to ALRATRO, prepare
 * the query, bind the values in order (a null as a null VARCHAR, a stream as binary), run it and
 * close the statement and the connection, ignoring close errors. Rows are mapped to the data class
 * through the column aliases (see DaoHome). Optional filters are added with {@link #and}.
 */
public abstract class QueryHome<P> extends DaoHome<P> {

	private final Class<P> dataClass;

	protected QueryHome(Class<P> dataClass) {
		this.dataClass = dataClass;
	}

	/**
	 * Each call opens a new connection, and the method that asked for it closes it.
	 */
	protected Connection getConnection() throws SQLException {
		return AlratroNetDataUtil.getAlratroConnection();
	}

	/** Appends the fragment and its value when the value is given (not null nor an empty string). */
	protected static void and(StringBuilder query, List<Object> params, String fragment, Object value) {
		// An empty string counts as no value, so a blank filter field adds no condition.
		if (value != null && !"".equals(value)) {
			query.append(fragment);
			params.add(value);
		}
	}

	/** "%text%" for a like filter, or null when there is no text (so that {@link #and} adds nothing). */
	protected static String like(String text) {
		// The text is trimmed first: "  ab " gives "%ab%".
		return text == null || text.trim().length() == 0 ? null : "%" + text.trim() + "%";
	}

	/**
	 * Appends the filters of the dynamic groups: for each filter name, its column (from columns, by the name in
	 * lower case) must have one of the values; a filter without values adds nothing. A name the DAO does not know
	 * fails, so that an unknown filter never widens the group.
	 */
	protected static void grupos(StringBuilder query, List<Object> params, Map<String, ? extends Set<DynamicItemInfo>> groups,
			Map<String, String> columns) throws SQLException {
		if (groups == null)
			return;
		for (Map.Entry<String, ? extends Set<DynamicItemInfo>> g : groups.entrySet()) {
			// Names are matched in lower case, so the keys of columns must be lower case.
			String column = g.getKey() == null ? null : columns.get(g.getKey().toLowerCase());
			if (column == null)
				throw new SQLException("Unknown dynamic group filter: " + g.getKey());
			if (g.getValue() == null || g.getValue().isEmpty())
				continue;
			// The fragment starts with "and", so the query must already have a where clause.
			query.append("and ").append(column).append(" in (");
			String sep = "";
			for (DynamicItemInfo item : g.getValue()) {
				// Three values give "and col in (?, ?, ?) ", and the values are added to params in
				// the same order.
				query.append(sep).append('?');
				params.add(item.getValue());
				sep = ", ";
			}
			query.append(") ");
		}
	}

	private static void bind(PreparedStatement st, Object[] params) throws SQLException {
		for (int i = 0; i < params.length; i++) {
			Object p = params[i];
			// A null is bound as a VARCHAR null whatever the column's type.
			if (p == null)
				st.setNull(i + 1, Types.VARCHAR);
			else if (p instanceof InputStream)
				st.setBinaryStream(i + 1, (InputStream) p);
			else if (p instanceof java.util.Date && !(p instanceof java.sql.Timestamp))
				st.setTimestamp(i + 1, new java.sql.Timestamp(((java.util.Date) p).getTime()));
			else
				st.setObject(i + 1, p);
		}
	}

	private static void close(PreparedStatement st, Connection conn) {
		// Closing the statement also closes its result set. Close errors are dropped so that they
		// do not replace the query's result or exception.
		try {if (st != null) st.close();} catch (Throwable t) {/* ignored */}
		try {if (conn != null) conn.close();} catch (Throwable t) {/* ignored */}
	}

	/** The rows of the query, ordered and paged by orderBy when given; an empty list when none. */
	protected ArrayList<P> sorted(OrderByClause orderBy, String query, Object... params) throws SQLException {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement(orderBy != null ? orderBy.prepareQuery(query) : query);
			bind(st, params);
			// Rows are mapped here, before the finally closes the connection.
			return curListRowsData(st.executeQuery(), dataClass);
		} finally {
			close(st, conn);
		}
	}

	protected ArrayList<P> list(String query, Object... params) throws SQLException {
		return sorted(null, query, params);
	}

	protected ArrayList<P> list(StringBuilder query, List<Object> params, OrderByClause orderBy) throws SQLException {
		// The order of params must match the order of the ? placeholders in the query.
		return sorted(orderBy, query.toString(), params.toArray());
	}

	/** The first row of the query, or null when there is none. */
	protected P first(String query, Object... params) throws SQLException {
		// Reads every row and keeps only the first, so limit the query when many rows may match.
		ArrayList<P> rows = list(query, params);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The first column of the first row as text, or null when there is no row or the value is null. */
	protected String value(String query, Object... params) throws SQLException {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement(query);
			bind(st, params);
			ResultSet rs = st.executeQuery();
			// Only the first row is read; any further rows are ignored.
			return rs.next() ? rs.getString(1) : null;
		} finally {
			close(st, conn);
		}
	}

	/** The first column of every row as text. */
	protected ArrayList<String> values(String query, Object... params) throws SQLException {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement(query);
			bind(st, params);
			ResultSet rs = st.executeQuery();
			ArrayList<String> res = new ArrayList<String>();
			while (rs.next())
				res.add(rs.getString(1));
			return res;
		} finally {
			close(st, conn);
		}
	}

	/** The binary first column of the first row, read into memory; null when there is no row or value. */
	protected InputStream stream(String query, Object... params) throws SQLException {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement(query);
			bind(st, params);
			ResultSet rs = st.executeQuery();
			// The bytes are copied before the connection closes, so the returned stream stays
			// readable.
			byte[] bytes = rs.next() ? rs.getBytes(1) : null;
			return bytes == null ? null : new ByteArrayInputStream(bytes);
		} finally {
			close(st, conn);
		}
	}

	/** The first column of the first row as a number; 0 when there is no row or it is null. */
	protected long count(String query, Object... params) throws SQLException {
		String v = value(query, params);
		// Goes through BigDecimal so decimal text still parses. The fraction is dropped: "3.7"
		// gives 3.
		return v == null ? 0 : new java.math.BigDecimal(v.trim()).longValue();
	}

	protected long count(StringBuilder query, List<Object> params) throws SQLException {
		return count(query.toString(), params.toArray());
	}

	/** Runs an insert, update or delete; returns the number of rows changed. */
	protected int execute(String query, Object... params) throws SQLException {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			conn = getConnection();
			st = conn.prepareStatement(query);
			bind(st, params);
			// Nothing commits here: a new JDBC connection is in auto-commit mode, so the change is
			// committed when the statement completes.
			return st.executeUpdate();
		} finally {
			close(st, conn);
		}
	}
}
