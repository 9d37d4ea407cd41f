/* Stand-in for the maker's database model manager library (pt.bratevex.dbmodelmanager): the schema versions of the Java migrations of package migration.<schema> (Flyway's JdbcMigration, found by Flyway's resolver), applied in version order and recorded in the schema's table DBMODEL_HISTORY. Flyway's own database support is not used: it cannot read the catalog of H2 2. */
package pt.bratevex.dbmodelmanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import com.googlecode.flyway.core.api.FlywayException;
import com.googlecode.flyway.core.api.MigrationVersion;
import com.googlecode.flyway.core.resolver.ResolvedMigration;
import com.googlecode.flyway.core.resolver.jdbc.JdbcMigrationResolver;
import com.googlecode.flyway.core.util.Location;

import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;

public class DBModelManagerImpl implements IDBModelManager {

	private String schema;
	private DBSQLDialect dialect;
	private DataSource dataSource;

	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect) {
		this(schema, dataSource, dialect, false);
	}

	/**
	 * @param initOnMigrate
	 *            a schema that already has tables but no version history is taken as at its starting version (the
	 *            stand-in does so in any case: every migration is newer than that)
	 */
	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect, boolean initOnMigrate) {
		this.schema = schema;
		this.dialect = dialect;
		this.dataSource = dataSource;
	}

	public String getSchema() {
		return schema;
	}

	public DBSQLDialect getDialect() {
		return dialect;
	}

	private String history() {
		return schema + ".DBMODEL_HISTORY";
	}

	/** The versions applied, oldest first (the history table is made when missing). */
	private List<MigrationVersion> applied(Connection connection) throws SQLException {
		List<MigrationVersion> versions = new ArrayList<MigrationVersion>();
		try (Statement sql = connection.createStatement()) {
			sql.execute("CREATE SCHEMA IF NOT EXISTS " + schema);
			sql.execute("CREATE TABLE IF NOT EXISTS " + history() + " (VERSION VARCHAR(50), DESCRIPTION VARCHAR(200), INSTALLED_ON TIMESTAMP)");
			try (ResultSet rows = sql.executeQuery("SELECT VERSION FROM " + history())) {
				while (rows.next())
					versions.add(MigrationVersion.fromVersion(rows.getString(1)));
			}
		}
		versions.sort(null);
		return versions;
	}

	/** The migrations newer than the last one applied, in version order. */
	private List<ResolvedMigration> pending(Connection connection) throws SQLException {
		List<MigrationVersion> applied = applied(connection);
		List<ResolvedMigration> pending = new ArrayList<ResolvedMigration>();
		if (Thread.currentThread().getContextClassLoader().getResource("migration/" + schema) == null)
			return pending; // the application has no migrations of the schema
		for (ResolvedMigration migration : new JdbcMigrationResolver(new Location("migration/" + schema)).resolveMigrations())
			if (applied.isEmpty() || migration.getVersion().compareTo(applied.get(applied.size() - 1)) > 0)
				pending.add(migration);
		pending.sort(null);
		return pending;
	}

	public String getCurrentVersion() {
		try (Connection connection = dataSource.getConnection()) {
			List<MigrationVersion> applied = applied(connection);
			return applied.isEmpty() ? null : applied.get(applied.size() - 1).toString();
		} catch (SQLException e) {
			throw new FlywayException("Cannot read the versions of schema " + schema, e);
		}
	}

	public boolean isUpdated() {
		try (Connection connection = dataSource.getConnection()) {
			return pending(connection).isEmpty();
		} catch (SQLException e) {
			throw new FlywayException("Cannot read the versions of schema " + schema, e);
		}
	}

	/** Applies each pending migration in its own transaction, with its history row; the first failing one stops the update. */
	public void updateSchema() {
		try (Connection connection = dataSource.getConnection()) {
			boolean autoCommit = connection.getAutoCommit();
			connection.setAutoCommit(false);
			try {
				for (ResolvedMigration migration : pending(connection)) {
					try {
						migration.getExecutor().execute(connection);
						try (PreparedStatement insert = connection.prepareStatement("INSERT INTO " + history() + " VALUES (?, ?, CURRENT_TIMESTAMP)")) {
							insert.setString(1, migration.getVersion().toString());
							insert.setString(2, migration.getDescription());
							insert.executeUpdate();
						}
						connection.commit();
					} catch (RuntimeException | SQLException e) {
						connection.rollback();
						throw new FlywayException("Migration " + migration.getVersion() + " of schema " + schema + " failed", e);
					}
				}
			} finally {
				connection.setAutoCommit(autoCommit);
			}
		} catch (SQLException e) {
			throw new FlywayException("Cannot update schema " + schema, e);
		}
	}
}
