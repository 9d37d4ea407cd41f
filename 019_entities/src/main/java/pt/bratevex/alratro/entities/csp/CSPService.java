/*
 * Declares the CSP service of the "csp" application, restricted to the csp_users access group; it
 * has no behaviour of its own.
 */
package pt.bratevex.alratro.entities.csp;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
		name = "CSP",
		application = "csp"
)
@AccessControl(groups="csp_users")
@BusinessNode(name = "AlraTro BO/CSP/CSP")
public class CSPService {

	public CSPService() {
	}
}
