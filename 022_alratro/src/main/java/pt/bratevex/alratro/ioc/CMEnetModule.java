/*
 * IoC module whose configure method is empty, so it adds no bindings.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class CMEnetModule implements IIoCModule {

  public void configure(IoCBinder binder) {
  }

}
