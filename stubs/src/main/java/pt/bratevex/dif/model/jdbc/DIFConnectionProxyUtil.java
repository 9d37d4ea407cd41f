/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.model.jdbc.DIFConnectionProxyUtil, keeps the JDBC connections the
 * framework hands out (DatabaseSessionFactory) to tell which of them are still open. */
package pt.bratevex.dif.model.jdbc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DIFConnectionProxyUtil {

	private static final List<Connection> CONNECTIONS = new ArrayList<Connection>();

	private DIFConnectionProxyUtil() {
	}

	/** Keeps the connection handed out, to count it while it is open. */
	static synchronized void register(Connection connection) {
		CONNECTIONS.add(connection);
	}

	/** The connections handed out that are still open (the closed ones are forgotten). */
	public static synchronized List<Connection> getListOpenConnections() {
		for (Iterator<Connection> it = CONNECTIONS.iterator(); it.hasNext();) {
			Connection connection = it.next();
			try {
				if (connection.isClosed())
					it.remove();
			} catch (SQLException e) {
				it.remove();
			}
		}
		return new ArrayList<Connection>(CONNECTIONS);
	}
}
