/* Stand-in for the maker's web framework (pt.bratevex.dif.model.hibernate): the Hibernate session factories by name, built from a programmatic Configuration over the database set by the system properties alratro.db.url (default: embedded H2 in Oracle mode), alratro.db.user, alratro.db.password, alratro.db.dialect (per factory: alratro.db.NAME.url ...). An H2 database gets, once, the scripts db/h2-schema.sql, db/h2-sql-objects.sql and db/h2-routines.sql of the class path. Sessions get/load the entity beans from their data sets' tables, and hand their other uses of them to DataSetSessions; the thread-bound session serves native SQL outside a transaction (DIFThreadSessionContext). */
package pt.bratevex.dif.model.hibernate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.event.LoadEvent;
import org.hibernate.event.LoadEventListener;
import org.hibernate.event.def.DefaultLoadEventListener;

import pt.bratevex.dif.model.dataset.HibernateDataSet;

public class HibernateUtil {

	/** KEY and VALUE are column names to the program's SQL (017's migrations read DIF1's difpublic.parameters), as to Oracle and PostgreSQL. */
	public static final String DEFAULT_DATABASE_URL = "jdbc:h2:mem:alratro;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

	/** The scripts an H2 database runs once, in this order (each if it is on the class path). */
	private static final String[] SCRIPTS = { "db/h2-schema.sql", "db/h2-sql-objects.sql", "db/h2-routines.sql" };

	private static final Map<String, SessionFactory> sessionFactories = new HashMap<String, SessionFactory>();
	private static final Map<SessionFactory, String> sessionFactoryNames = new HashMap<SessionFactory, String>();
	private static final Map<String, Connection> autoCommitConnections = new HashMap<String, Connection>();
	private static final java.util.Set<String> initializedDatabases = new java.util.HashSet<String>();

	/** A setting: alratro.db.NAME.KEY, else alratro.db.KEY, else the default. */
	private static String setting(String name, String key, String defaultValue) {
		String value = name == null ? null : System.getProperty("alratro.db." + name + "." + key);
		if (value == null)
			value = System.getProperty("alratro.db." + key);
		return value == null ? defaultValue : value;
	}

	/** The URL of the named database (null: the default one); an H2 database is first given its scripts. */
	public static String getDatabaseURL(String name) {
		String url = setting(name, "url", DEFAULT_DATABASE_URL);
		initialize(url, setting(name, "user", "sa"), setting(name, "password", ""));
		return url;
	}

	/** Runs the scripts on an H2 database, once per database URL, unless another program sharing it ran them (its schema ALRATRO is there). */
	private static synchronized void initialize(String url, String user, String password) {
		if (!url.toLowerCase(Locale.ROOT).startsWith("jdbc:h2:") || !initializedDatabases.add(url))
			return;
		try (Connection connection = java.sql.DriverManager.getConnection(url, user, password);
				java.sql.Statement statement = connection.createStatement()) {
			try (java.sql.ResultSet prepared = statement.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = 'ALRATRO'")) {
				if (prepared.next() && prepared.getInt(1) > 0)
					return;
			}
			for (String script : SCRIPTS)
				if (Thread.currentThread().getContextClassLoader().getResource(script) != null || HibernateUtil.class.getClassLoader().getResource(script) != null)
					statement.execute("RUNSCRIPT FROM 'classpath:" + script + "'");
		} catch (SQLException e) {
			initializedDatabases.remove(url);
			throw new HibernateException("Cannot prepare the database " + url + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The connection the data sets of a session factory work on: the current session's while it has an active
	 * transaction (its commit or rollback applies to their rows), else one auto-commit connection to its database.
	 */
	@SuppressWarnings("deprecation")
	public static Connection getDataSetConnection(SessionFactory sessionFactory) throws SQLException {
		String name;
		synchronized (HibernateUtil.class) {
			name = sessionFactoryNames.get(sessionFactory);
		}
		if (sessionFactory != null) {
			try {
				Session session = sessionFactory.getCurrentSession();
				if (session.getTransaction() != null && session.getTransaction().isActive())
					return session.connection();
			} catch (HibernateException e) {
				// no current session: the auto-commit connection
			}
		}
		String url = getDatabaseURL(name);
		synchronized (autoCommitConnections) {
			Connection connection = autoCommitConnections.get(url);
			if (connection == null || connection.isClosed()) {
				connection = java.sql.DriverManager.getConnection(url, setting(name, "user", "sa"), setting(name, "password", ""));
				autoCommitConnections.put(url, connection);
			}
			return connection;
		}
	}

	private static String dialectFor(String url) {
		String lower = url.toLowerCase(Locale.ROOT);
		if (lower.startsWith("jdbc:oracle"))
			return "org.hibernate.dialect.Oracle10gDialect";
		if (lower.startsWith("jdbc:postgresql"))
			return "org.hibernate.dialect.PostgreSQLDialect";
		return "org.hibernate.dialect.H2Dialect";
	}

	/**
	 * The Hibernate configuration of the named session factory (no mapping files: the entity beans are read and
	 * written by their data sets; the database serves sessions, SQL and JDBC connections).
	 */
	public static Configuration getDatabaseConfiguration(String name, String configurationFile) {
		String url = getDatabaseURL(name);
		Configuration configuration = new Configuration();
		configuration.setProperty("hibernate.connection.url", url);
		configuration.setProperty("hibernate.connection.username", setting(name, "user", "sa"));
		configuration.setProperty("hibernate.connection.password", setting(name, "password", ""));
		configuration.setProperty("hibernate.dialect", setting(name, "dialect", dialectFor(url)));
		configuration.setProperty("hibernate.connection.pool_size", setting(name, "pool_size", "10"));
		configuration.setProperty("hibernate.temp.use_jdbc_metadata_defaults", "false");
		configuration.getEventListeners().setLoadEventListeners(new LoadEventListener[] { new DataSetLoadEventListener() });
		DataSetSessions.configure(configuration);
		return configuration;
	}

	/** The session factory of this name, built on first use. */
	public static synchronized SessionFactory getSessionFactory(String name) {
		SessionFactory sessionFactory = sessionFactories.get(name);
		if (sessionFactory == null || sessionFactory.isClosed()) {
			sessionFactory = getDatabaseConfiguration(name, null).buildSessionFactory();
			sessionFactories.put(name, sessionFactory);
			sessionFactoryNames.put(sessionFactory, name);
		}
		return sessionFactory;
	}

	/**
	 * Ends the thread's request (as the framework's request-scoped session): a transaction still active on a session
	 * factory's current session is committed, or rolled back when the request failed; the records it read are read again next, those it saved are forgotten.
	 */
	public static void endRequest(boolean failed) {
		java.util.List<SessionFactory> factories;
		synchronized (HibernateUtil.class) {
			factories = new java.util.ArrayList<SessionFactory>(sessionFactories.values());
		}
		HibernateDataSet.endSession();
		HibernateDataSet.endRequest();
		for (SessionFactory sessionFactory : factories) {
			org.hibernate.Transaction transaction = sessionFactory.getCurrentSession().getTransaction();
			if (transaction != null && transaction.isActive() && failed)
				transaction.rollback();
			else if (transaction != null && transaction.isActive())
				try {
					transaction.commit();
				} catch (RuntimeException e) {
					transaction.rollback();
					throw e;
				}
		}
	}

	/** Runs an update/insert/delete statement on the session's connection; gives the number of rows changed. */
	@SuppressWarnings("deprecation")
	public static int executeSQL(Session session, String sql) throws SQLException {
		Connection connection = session.connection();
		PreparedStatement statement = connection.prepareStatement(sql);
		try {
			return statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	/** The transaction manager of the session's current transaction. */
	public static DIFSingleTransactionManager getTransactionManager(Session session) {
		return new DIFSingleTransactionManager(session);
	}

	/** The bean's stored record (a related bean holding only its key is loaded). */
	public static <T> T getOrLazyLoad(T bean) {
		if (bean == null)
			return null;
		@SuppressWarnings("unchecked")
		T stored = (T) HibernateDataSet.storedState(bean);
		return stored;
	}

	/** The error to show for a failure: the deepest cause that has a message (an ORA-nnnnn: text loses its code). */
	public static pt.bratevex.dif.model.utils.ErrorDescription getMessage(Throwable exception, String language) {
		Throwable cause = exception;
		Throwable withMessage = null;
		while (cause != null) {
			if (cause.getMessage() != null)
				withMessage = cause;
			if (cause.getCause() == cause)
				break;
			cause = cause.getCause();
		}
		if (withMessage == null)
			return new pt.bratevex.dif.model.utils.ErrorDescription(exception == null ? "" : exception.getClass().getSimpleName(), exception);
		String message = withMessage.getMessage();
		java.util.regex.Matcher oracle = java.util.regex.Pattern.compile("ORA-\\d{5}:\\s*([^\\n]*)").matcher(message);
		if (oracle.find())
			message = oracle.group(1).trim();
		return new pt.bratevex.dif.model.utils.ErrorDescription(message, exception);
	}

	/**
	 * Serves get/load of the entity beans from their data sets' tables; other entities go to Hibernate's own loading.
	 * A load of a missing record gives a new bean holding just the id, as a Hibernate proxy would be.
	 */
	private static class DataSetLoadEventListener implements LoadEventListener {

		private static final long serialVersionUID = 1L;

		private final DefaultLoadEventListener defaultListener = new DefaultLoadEventListener();

		public void onLoad(LoadEvent event, LoadType loadType) throws HibernateException {
			Class<?> beanClass = HibernateDataSet.getBeanClass(event.getEntityClassName());
			if (beanClass == null) {
				defaultListener.onLoad(event, loadType);
				return;
			}
			boolean proxy = loadType == LoadEventListener.LOAD;
			event.setResult(HibernateDataSet.loadStored(beanClass, event.getEntityId(), proxy));
		}
	}
}
