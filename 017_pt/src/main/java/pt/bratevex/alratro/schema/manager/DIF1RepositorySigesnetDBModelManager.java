/*
 * Exposes the sigesnet schema to the framework as an IModelManager by delegating to a
 * DBModelManagerImpl over the PostgreSQL data source bound at java:/repositoryDS. The constructor
 * builds the delegate once, the version and update methods forward to it, and isEnabled reports
 * whether it was created.
 */
package pt.bratevex.alratro.schema.manager;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import pt.bratevex.dbmodelmanager.DBModelManagerImpl;
import pt.bratevex.dbmodelmanager.IDBModelManager;
import pt.bratevex.dbmodelmanager.utils.DBSQLDialect;
import pt.bratevex.dif.controller.interfaces.IModelManager;
import pt.bratevex.dif.exception.InternalFrameworkException;

public class DIF1RepositorySigesnetDBModelManager implements IModelManager
{
	/**
	 * Same value as DIF1RepositoryMessagesDBModelManager.MODEL_ID, so both managers use one data
	 * source and differ only in schema; NetpaModelModule therefore binds this one by class name.
	 */
	public static String MODEL_ID = "java:/repositoryDS";
	IDBModelManager modelManagerImpl;

	public DIF1RepositorySigesnetDBModelManager() {
		if(modelManagerImpl == null) {
			DBSQLDialect sqlDilect = null;
			sqlDilect = DBSQLDialect.PostgreSQL;
			try
			{
				Context	initialContext = new InitialContext();				
				DataSource datasource = (DataSource) initialContext.lookup(MODEL_ID);
				modelManagerImpl = new DBModelManagerImpl(getSchema(), datasource , sqlDilect);
			}
			catch (NamingException e)
			{
				// On NamingException the delegate stays null, so isEnabled returns false and the
				// other methods would throw NullPointerException.
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getCurrentVersion() {
		return modelManagerImpl.getCurrentVersion();
	}

	@Override
	public String getSchema() {
		return "sigesnet";
	}

	@Override
	public boolean isEnabled() throws InternalFrameworkException {
		return modelManagerImpl != null;
	}

	@Override
	public boolean isUpToDate() {
		return modelManagerImpl.isUpdated();
	}

	@Override
	public void updateVersion() {
		modelManagerImpl.updateSchema();
	}
}
