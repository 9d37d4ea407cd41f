/*
 * Annotation-only service of the csepostgrad application that sits under the same business node as
 * the home stage and limits access to the cse_users group.
 */
package pt.bratevex.alratro.entities.csepostgrad.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE PostGrad Home Service", application = "csepostgrad")
@BusinessNode(name = "AlraTro BO/CSE Pós-graduações/Menu CSE Pód-graduações")
@AccessControl(groups = { "cse_users" })
public class CSEPostGradHomeService {

}
