/* Stand-in for the maker's MAILnet mailing product (pt.bratevex.mailnet.model): registers the product's entities
 * (its services and stages, pt.bratevex.mailnet.entities) with the framework's meta model. */
package pt.bratevex.mailnet.model;

import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.config.IEntityRegistration;

public class MailNetEntityRegistration implements IEntityRegistration {

	public void registerEntitys(IDEMRegistrator registrator) {
		registrator.registerMetaModelPackage("pt.bratevex.mailnet.entities");
	}
}
