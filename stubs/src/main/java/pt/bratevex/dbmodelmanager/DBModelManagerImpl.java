/* Stand-in for the maker's database model manager library (pt.bratevex.dbmodelmanager): the schema versions handed on to Flyway, with the migrations of the class path folder "migration/<schema>" (SQL scripts and the Java migrations of package migration.<schema>). */
package pt.bratevex.dbmodelmanager;

import javax.sql.DataSource;

import com.googlecode.flyway.core.Flyway;
import com.googlecode.flyway.core.api.MigrationInfo;

import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;

public class DBModelManagerImpl implements IDBModelManager {

	private String schema;
	private DBSQLDialect dialect;
	private Flyway flyway;

	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect) {
		this(schema, dataSource, dialect, false);
	}

	/**
	 * @param initOnMigrate
	 *            a schema that already has tables but no version history is taken as at its starting version (instead
	 *            of failing)
	 */
	public DBModelManagerImpl(String schema, DataSource dataSource, DBSQLDialect dialect, boolean initOnMigrate) {
		this.schema = schema;
		this.dialect = dialect;
		this.flyway = new Flyway();
		flyway.setDataSource(dataSource);
		flyway.setSchemas(schema);
		flyway.setLocations("migration/" + schema);
		flyway.setInitOnMigrate(initOnMigrate);
	}

	public String getSchema() {
		return schema;
	}

	public DBSQLDialect getDialect() {
		return dialect;
	}

	public String getCurrentVersion() {
		MigrationInfo current = flyway.info().current();
		return current == null ? null : current.getVersion().toString();
	}

	public boolean isUpdated() {
		return flyway.info().pending().length == 0;
	}

	public void updateSchema() {
		flyway.migrate();
	}
}
