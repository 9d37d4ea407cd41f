/*
 * Registers the FUC module's IoC bindings: the SSO authentication plugin as one shared instance,
 * and two sanity-check suites, for the content manager and the template generators, each under its
 * own id.
 */
package pt.bratevex.alratro.fuc.ioc;

import pt.bratevex.dif.controller.interfaces.IAuthenticationPlugin;
import pt.bratevex.dif.sanitycheck.ISanityCheckTestSuite;
import pt.bratevex.alratro.entities.fuc.authentication.FUCAuthenticationSSOImpl;
import pt.bratevex.alratro.sanitycheck.tests.fuc.CheckFUCContentManager;
import pt.bratevex.alratro.sanitycheck.tests.fuc.CheckFUCTemplatesGeradores;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class FUCAppModule implements IIoCModule {

  @Override
  public void configure(IoCBinder binder) {
    
    binder.bind(IAuthenticationPlugin.class, FUCAuthenticationSSOImpl.class)
        .withId("FUCAuthenticationSSO").asSingleton();
    
    // Both suites bind to the same interface and are told apart only by their ids.
    binder.bind(ISanityCheckTestSuite.class, CheckFUCContentManager.class).withId("FUCContentManager");
    binder.bind(ISanityCheckTestSuite.class, CheckFUCTemplatesGeradores.class).withId("FUCTemplatesGeradores");
  }

}
