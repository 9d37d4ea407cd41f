/* Stand-in for the maker's web framework (pt.bratevex.dif): the DEM registry, handing on to the IDEMManager of the IoC registry. */
package pt.bratevex.dif.dem;

import java.util.Map;

import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;

public class DEMRegistryImpl {

    public static IDEMManager getRegistry() {
        return DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
    }

    public static Map<String, IStage> getStages() {
        return getRegistry().getStages();
    }
}
