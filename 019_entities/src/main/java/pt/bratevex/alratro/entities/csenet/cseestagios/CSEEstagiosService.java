/*
 * Empty service holder for the cseestagios application, limited to the cse_users group; the
 * editing, summary and list stages of this package all name it as their service.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="CSE Est\u00e1gios Service", application="cseestagios")
@BusinessNode(name="AlraTro BO/CSE Est\u00e1gios/CSE Est\u00e1gios")
@AccessControl(groups={"cse_users"})
public class CSEEstagiosService {

}
