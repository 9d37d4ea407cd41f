/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.controller.interfaces.IModelManager. */
package pt.bratevex.dif.controller.interfaces;

public interface IModelManager {

    /** The version the model's schema is at. */
    String getCurrentVersion();

    /** The database schema of the model. */
    String getSchema();

    /** Whether the model can be managed (its database is reachable). */
    boolean isEnabled() throws pt.bratevex.dif.exception.InternalFrameworkException;

    /** Whether the schema is at the application's version. */
    boolean isUpToDate();

    /** Brings the schema to the application's version. */
    void updateVersion();
}
