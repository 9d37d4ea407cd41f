/* Stand-in for the maker's web framework (pt.bratevex.dif): a registered service. */
package pt.bratevex.dif.dem.interfaces;

public interface IService extends IEntity {

    String getID();

    String getName();

    /** The service's application; null when it is not registered. */
    IApplication getApplication();

    /** The name of the class that defines the service. */
    String getOriginalClassName();

    /** The service's registered stages, by id. */
    java.util.Map<String, IStage> getStages();
}
