/* Stand-in for the maker's web framework (pt.bratevex.dif): the registry of DEM entities (providers, applications, services, stages). Ids are matched ignoring case. */
package pt.bratevex.dif.dem.managers;

import java.util.Map;

import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IProvider;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;

public interface IDEMManager {

    /**
     * Registers the class by its @ProviderDefinition, @ApplicationDefinition, @ServiceDefinition or
     * @StageDefinition; false when it has none of them or its id is already taken.
     */
    boolean registerEntity(Class<?> entityClass);

    IProvider getProvider(String id);

    IApplication getApplication(String id);

    IService getService(String id);

    /** The stage with the id, or the stage that overrides the default stage with that id. */
    IStage getStage(String id);

    Map<String, IProvider> getProviders();

    Map<String, IApplication> getApplications();

    Map<String, IService> getServices();

    Map<String, IStage> getStages();
}
