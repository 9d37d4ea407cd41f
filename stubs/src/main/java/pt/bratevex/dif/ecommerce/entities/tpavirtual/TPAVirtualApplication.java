/* Stand-in for the maker's web framework (pt.bratevex.dif.ecommerce): the registrable application "tpavirtual" whose registration
 * makes the TPA Virtual gateway active (TPAVirtualConfigurations.TPAVirtualAppID). */
package pt.bratevex.dif.ecommerce.entities.tpavirtual;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "tpavirtual", name = "TPA Virtual", provider = "bratevex")
@Registrable
public class TPAVirtualApplication {
}
