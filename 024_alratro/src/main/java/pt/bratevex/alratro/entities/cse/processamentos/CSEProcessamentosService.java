package pt.bratevex.alratro.entities.cse.processamentos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * CSEProcessamentos Service Main Class
 */
@ServiceDefinition(
	name = "CSE Processamentos Service",
	application = "cse"		
)
@BusinessNode(
	name = "AlraTro BO/CSE/Processamentos/Processamentos"
)
@AccessControl(
	groups = {"cse_users"}
)
public class CSEProcessamentosService {
	
}
