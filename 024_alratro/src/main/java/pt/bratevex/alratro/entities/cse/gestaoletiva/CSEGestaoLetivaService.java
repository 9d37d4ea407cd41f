/*
 * Declares an empty service that the stages below name as their owner; its annotations limit
 * access to the cse_users group.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE Unidades Curriculares Service", application = "cse")
@BusinessNode(name = "AlraTro BO/CSE/Unidades curriculares/Lista UCs")
@AccessControl(groups = { "cse_users" })
public class CSEGestaoLetivaService {
}
