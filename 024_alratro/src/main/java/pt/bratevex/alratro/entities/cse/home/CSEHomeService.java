package pt.bratevex.alratro.entities.cse.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * CSEHome Service Main Class
 */
@ServiceDefinition(
	name = "CSE Home Service",
	application = "cse"		
)
@BusinessNode(
	name = "AlraTro BO/CSE/Menu CSE"
)
@AccessControl(
	groups = {"cse_users"}
)
public class CSEHomeService {
	
}
