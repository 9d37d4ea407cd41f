/*
 * Asks the IoC binder to bind IApplicationModelConfigurations to netPAAppModelConfigurations under
 * a fixed id.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.utils.configurations.IApplicationModelConfigurations;
import pt.bratevex.alratro.config.netPAAppModelConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class netPAAppServerModule implements IIoCModule {

	@Override
	public void configure(IoCBinder binder) {
		// A lookup by this id must use the identical string.
		binder.bind(IApplicationModelConfigurations.class, netPAAppModelConfigurations.class)	.withId("netPAAppDefaultConfigurations");
	}

}
