/*
 * Binds IEntityRegistration to one shared EntityRegistrator under the id EntityRegistration, so
 * that this application's entity packages get registered.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class CMEnetAppModule implements IIoCModule {

  public void configure(IoCBinder binder) {
    binder.bind(IEntityRegistration.class,EntityRegistrator.class).withId("EntityRegistration").asSingleton();
  }

}
