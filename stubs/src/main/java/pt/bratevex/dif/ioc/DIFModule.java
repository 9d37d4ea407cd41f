/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's own IoC bindings, installed before the project's modules. */
package pt.bratevex.dif.ioc;

import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.DEMManagerImpl;
import pt.bratevex.dif.presentation.views.jsp.WebUIStyleImpl;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class DIFModule implements IIoCModule {

    public void configure(IoCBinder binder) {
        binder.bind(IDEMManager.class, DEMManagerImpl.class).asSingleton();
        binder.bind(IConfigurations.class, ConfigurationsPreferencesImpl.class).asSingleton();
        binder.bind(IWebUIStyle.class, WebUIStyleImpl.class).asSingleton();
    }
}
