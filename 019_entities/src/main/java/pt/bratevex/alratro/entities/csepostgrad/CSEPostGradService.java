/*
 * Declares the service that the post-graduation stages in this package name, open only to the
 * cse_users group; it has no methods.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE PostGrad Service", application = "csepostgrad")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/CSE Pód-graduações")
@AccessControl(groups = "cse_users")
public class CSEPostGradService {

}
