/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.configurations.AbstractApplicationModelConfigurations. */
package pt.bratevex.dif.utils.configurations;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.IConfigurations;

/** Base of the model configurations: gives the subclasses the configurations repository. */
public abstract class AbstractApplicationModelConfigurations implements IApplicationModelConfigurations {

    /** The configurations repository bound in the IoC registry. */
    protected IConfigurations getConfigurations() {
        return DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
    }
}
