/* Stand-in for the maker's web framework (pt.bratevex.dif.model.jdbc): a pool of JDBC connections (c3p0) to the database of
 * the given URL, one per URL and user, kept for the life of the application. */
package pt.bratevex.dif.model.jdbc;

import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import com.mchange.v2.c3p0.ComboPooledDataSource;

public class DatabaseSessionFactory {

	private static final Map<String, DatabaseSessionFactory> instances = new HashMap<String, DatabaseSessionFactory>();

	private final ComboPooledDataSource dataSource;

	private DatabaseSessionFactory(String url, String username, String password) {
		dataSource = new ComboPooledDataSource();
		dataSource.setJdbcUrl(url);
		dataSource.setUser(username);
		dataSource.setPassword(password);
	}

	/** The pool of the database of this URL for this user (made on the first call). */
	public static synchronized DatabaseSessionFactory getInstance(String url, String username, String password) throws PropertyVetoException {
		String key = url + "\n" + username;
		DatabaseSessionFactory instance = instances.get(key);
		if (instance == null) {
			instance = new DatabaseSessionFactory(url, username, password);
			instances.put(key, instance);
		}
		return instance;
	}

	/** A connection of the pool (closing it gives it back). */
	public Connection getConnection() throws SQLException {
		Connection connection = dataSource.getConnection();
		DIFConnectionProxyUtil.register(connection);
		return connection;
	}
}
