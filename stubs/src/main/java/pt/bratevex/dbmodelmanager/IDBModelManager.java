/* Stand-in for the maker's database model manager library (pt.bratevex.dbmodelmanager): keeps a database schema at the version of the application's migrations. */
package pt.bratevex.dbmodelmanager;

public interface IDBModelManager {

	/** The version the schema is at (null when none is applied). */
	public String getCurrentVersion();

	/** Whether no migration is pending. */
	public boolean isUpdated();

	/** Applies the pending migrations. */
	public void updateSchema();
}
