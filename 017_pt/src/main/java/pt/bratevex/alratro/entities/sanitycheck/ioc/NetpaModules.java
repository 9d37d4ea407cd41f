/*
 * Binds NetPA's application configuration and its two SSO authentication interceptors into the IoC
 * binder.
 */
package pt.bratevex.alratro.entities.sanitycheck.ioc;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorAuthentication;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.alratro.authentication.ComQuestALRATROAuthenticationSSOImpl;
import pt.bratevex.alratro.authentication.InqueritosISAuthenticationSSOImpl;
import pt.bratevex.alratro.configurations.NetpaApplicationConfigurations;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class NetpaModules implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        // Bound under its own id, final, so CSSnet's configuration (also final) does not drop it and both run.
        binder.bind(IApplicationConfiguration.class, NetpaApplicationConfigurations.class).withId(NetpaApplicationConfigurations.class.getSimpleName()).asFinal();

        // Both implementations share the interceptor interface, so each is bound under its own
        // simple class name to keep the ids distinct. Both bindings are marked as singletons.
        binder.bind(IDIFInterceptorAuthentication.class, ComQuestALRATROAuthenticationSSOImpl.class).withId(ComQuestALRATROAuthenticationSSOImpl.class.getSimpleName()).asSingleton();
        binder.bind(IDIFInterceptorAuthentication.class, InqueritosISAuthenticationSSOImpl.class).withId(InqueritosISAuthenticationSSOImpl.class.getSimpleName()).asSingleton();

    }

}
