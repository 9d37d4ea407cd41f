/*
 * Annotation-only service for the cxais application, used by the CXAISHome stage and, like the cxa
 * service, limited to the cxa_users group.
 */
package pt.bratevex.alratro.entities.cxa.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CXA-IS Home Service", application = "cxais")
@BusinessNode(name = "AlraTro BO/CXA/Menu CXA-IS")
@AccessControl(groups="cxa_users")
public class CXAISHomeService {

}
