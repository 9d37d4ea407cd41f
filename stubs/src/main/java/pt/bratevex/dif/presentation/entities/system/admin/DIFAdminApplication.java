/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's administration application "difadmin", to which
 * the applications add their administration services (e-commerce, integration, online enrolment). */
package pt.bratevex.dif.presentation.entities.system.admin;

import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;

@ApplicationDefinition(id = "difadmin", name = "DIF Administration", provider = "bratevex")
public class DIFAdminApplication {
}
