/* Stand-in for the maker's web framework (pt.bratevex.dif): a registered application. */
package pt.bratevex.dif.dem.interfaces;

public interface IApplication extends IEntity {

    String getID();

    String getName();

    IProvider getProvider();

    /** The application's registered services, by id. */
    java.util.Map<String, IService> getServices();

    /** Whether the application holds a registration (licence); the stand-in registers none. */
    boolean isRegistered();
}
