/*
 * Registers two meta-model packages: this application's entities and the framework's presentation
 * entities, which contain the dashboard browser overridden here.
 */
package pt.bratevex.alratro.ioc;

import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;

public class EntityRegistrator implements IEntityRegistration {

  public void registerEntitys(IDEMRegistrator registrator) {
    registrator.registerMetaModelPackage("pt.bratevex.alratro.entities");
    registrator.registerMetaModelPackage("pt.bratevex.dif.presentation.entities");
  }

}
