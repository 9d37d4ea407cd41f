/*
 * Declares the "ecommerceservice" service of the difadmin application, which the ECommerceExplorer
 * stage names.
 */
package pt.bratevex.dif.presentation.entities.system.admin.ecommerce;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(
	id = "ecommerceservice",
	name = "ECommerce Service",
	application = "difadmin"
)
public class ECommerceService {
	
	
}
