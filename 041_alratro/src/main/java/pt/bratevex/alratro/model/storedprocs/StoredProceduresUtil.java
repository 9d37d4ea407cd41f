package pt.bratevex.alratro.model.storedprocs;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.jdbc.Work;

/**
 * Calls the database's stored functions and procedures over the connection of a Hibernate session. The arguments are
 * bound as parameters (a null argument as a VARCHAR null, a java.util.Date as a timestamp).
 */
public class StoredProceduresUtil {

	private static String placeholders(int count) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < count; i++)
			result.append(i == 0 ? "?" : ", ?");
		return result.toString();
	}

	private static void bind(CallableStatement statement, int firstIndex, Object[] args) throws SQLException {
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// setNull needs a type, and VARCHAR is used for every null argument.
			if (arg == null)
				statement.setNull(firstIndex + i, Types.VARCHAR);
			else if (arg instanceof java.util.Date && !(arg instanceof java.sql.Date) && !(arg instanceof java.sql.Timestamp))
				statement.setTimestamp(firstIndex + i, new java.sql.Timestamp(((java.util.Date) arg).getTime()));
			else if (arg instanceof Boolean)
				statement.setString(firstIndex + i, ((Boolean) arg) ? "S" : "N");
			else
				statement.setObject(firstIndex + i, arg);
		}
	}

	private static SQLException unwrap(HibernateException e) {
		// Hands back the driver's own SQLException when Hibernate wrapped one.
		return e.getCause() instanceof SQLException ? (SQLException) e.getCause() : new SQLException(e.getMessage(), e);
	}

	/**
	 * Calls the stored function and returns its value, read as the given SQL type.
	 */
	public static Object callFunction(Session session, final int sqlType, final String function, final Object... args)
			throws SQLException {
		final Object[] result = new Object[1];
		boolean own = !session.getTransaction().isActive(); // a function read outside a transaction runs in one of its own
		try {
			if (own)
				session.beginTransaction();
			session.doWork(new Work() {

				public void execute(Connection connection) throws SQLException {
					// The return value is parameter 1, so the arguments are bound from 2.
					CallableStatement statement = connection.prepareCall("{? = call " + function + "(" + placeholders(args.length) + ")}");
					try {
						statement.registerOutParameter(1, sqlType);
						bind(statement, 2, args);
						statement.execute();
						result[0] = statement.getObject(1);
					} finally {
						statement.close();
					}
				}
			});
		} catch (HibernateException e) {
			throw unwrap(e);
		} finally {
			// A transaction opened here is always rolled back, never committed. A transaction the
			// caller already had is left untouched.
			if (own && session.getTransaction().isActive())
				session.getTransaction().rollback();
		}
		return result[0];
	}

	/**
	 * Calls the stored function and returns its value as a string.
	 */
	public static String callStringFunction(Session session, String function, Object... args) throws SQLException {
		Object result = callFunction(session, Types.VARCHAR, function, args);
		return result == null ? null : result.toString();
	}

	/**
	 * Calls the stored function and returns its value as a number.
	 */
	public static java.math.BigDecimal callNumberFunction(Session session, String function, Object... args) throws SQLException {
		Object result = callFunction(session, Types.NUMERIC, function, args);
		if (result == null || result instanceof java.math.BigDecimal)
			return (java.math.BigDecimal) result;
		return new java.math.BigDecimal(result.toString());
	}

	/**
	 * Calls the stored function and returns its value as a date.
	 */
	public static java.sql.Date callDateFunction(Session session, String function, Object... args) throws SQLException {
		Object result = callFunction(session, Types.DATE, function, args);
		if (result == null || result instanceof java.sql.Date)
			return (java.sql.Date) result;
		return new java.sql.Date(((java.util.Date) result).getTime());
	}

	/**
	 * Calls the stored procedure.
	 */
	public static void callProcedure(Session session, final String procedure, final Object... args) throws SQLException {
		// Opens no transaction of its own. It runs in whatever the session has, and commits
		// nothing.
		try {
			session.doWork(new Work() {

				public void execute(Connection connection) throws SQLException {
					CallableStatement statement = connection.prepareCall("{call " + procedure + "(" + placeholders(args.length) + ")}");
					try {
						bind(statement, 1, args);
						statement.execute();
					} finally {
						statement.close();
					}
				}
			});
		} catch (HibernateException e) {
			throw unwrap(e);
		}
	}

	/**
	 * Calls the stored function that returns rows and gives each row as an array of its columns.
	 */
	public static List<Object[]> callRowsFunction(Session session, final String function, final Object... args) throws SQLException {
		// The call escape has no return parameter. Rows come back only when the call yields a
		// result set.
		return query(session, "{call " + function + "(" + placeholders(args.length) + ")}", args);
	}

	/**
	 * Runs the SQL (a query or a call) and gives each row it returns as an array of its columns.
	 */
	public static List<Object[]> query(Session session, final String sql, final Object... args) throws SQLException {
		final List<Object[]> result = new ArrayList<Object[]>();
		try {
			session.doWork(new Work() {

				public void execute(Connection connection) throws SQLException {
					CallableStatement statement = connection.prepareCall(sql);
					try {
						bind(statement, 1, args);
						// When the call yields an update count rather than a result set, the list
						// stays empty.
						if (statement.execute()) {
							ResultSet rows = statement.getResultSet();
							try {
								ResultSetMetaData metaData = rows.getMetaData();
								while (rows.next()) {
									Object[] row = new Object[metaData.getColumnCount()];
									for (int i = 0; i < row.length; i++)
										row[i] = rows.getObject(i + 1);
									result.add(row);
								}
							} finally {
								rows.close();
							}
						}
					} finally {
						statement.close();
					}
				}
			});
		} catch (HibernateException e) {
			throw unwrap(e);
		}
		return result;
	}
}
