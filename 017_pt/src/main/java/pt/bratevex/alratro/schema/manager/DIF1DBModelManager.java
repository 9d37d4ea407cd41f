/*
 * Exposes the difpublic schema to the framework as an IModelManager by delegating to a
 * DBModelManagerImpl over a PostgreSQL data source found through JNDI. The constructor builds the
 * delegate once, the version and update methods forward to it, and isEnabled reports whether
 * construction succeeded.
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

public class DIF1DBModelManager implements IModelManager
{
	/**
	 * Serves both as the JNDI name looked up below and as this manager's binding id in
	 * NetpaModelModule.
	 */
	public static String MODEL_ID = "java:/difDS";
	IDBModelManager modelManagerImpl;

	public DIF1DBModelManager() {
		if(modelManagerImpl == null) {
			DBSQLDialect sqlDilect = null;
			sqlDilect = DBSQLDialect.PostgreSQL;
			try
			{
				Context	initialContext = new InitialContext();
				DataSource datasource = (DataSource) initialContext.lookup(MODEL_ID);
				// Unlike the two repository managers, this passes a fourth argument, true, to
				// DBModelManagerImpl.
				modelManagerImpl = new DBModelManagerImpl(getSchema(), datasource , sqlDilect,true);
			}
			catch (NamingException e)
			{
				// A failed lookup only prints the trace and leaves modelManagerImpl null, so
				// isEnabled returns false and the forwarding methods would throw
				// NullPointerException.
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
		return "difpublic";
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
