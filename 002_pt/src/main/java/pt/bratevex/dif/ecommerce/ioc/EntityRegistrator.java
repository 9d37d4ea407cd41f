/*
 * Implements IEntityRegistration by registering the two packages whose entity classes make up this
 * module's meta-model.
 */
package pt.bratevex.dif.ecommerce.ioc;

import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;

public class EntityRegistrator implements IEntityRegistration{

	public EntityRegistrator() {
		super();
	}

	@Override
	public void registerEntitys(IDEMRegistrator registrator) {
		registrator.registerMetaModelPackage("pt.bratevex.dif.ecommerce.entities");
		registrator.registerMetaModelPackage("com.dorlevio.entities");
	}

}
