/* Stand-in for the maker's web framework (pt.bratevex.dif): the service "passwordrecoveryservice" of the password recovery stage
 * and of the stages that override it. */
package pt.bratevex.dif.presentation.entities.system.passwordrecovery;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

@ServiceDefinition(name = "Password Recovery Service", application = "system")
public class PasswordRecoveryService {
}
