package pt.bratevex.alratro.lnd.ioc;

import pt.bratevex.dif.controller.interceptors.IDIFInterceptorDispatcher;
import pt.bratevex.alratro.entities.lnd.authentication.LNDAuthenticationSSOImpl;
import pt.bratevex.alratro.ioc.ALRATROAppModule;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

/**
 * IoC module for the LND app: ALRATRO defaults first, then its own bindings.
 */
public class LNDAppModule implements IIoCModule {

    @Override
    public void configure( IoCBinder binder ) {
        /*
         * The default ioc module for this app
         */
        binder.install( new ALRATROAppModule() );

        /*
         * Setup the authentication dispatcher with LNDAuthentication
         */
        binder.bind( IDIFInterceptorDispatcher.class, LNDAuthenticationSSOImpl.class ).withId( "LNDAuthenticationSSO" ).asSingleton();

    }

}
