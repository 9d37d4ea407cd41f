/*
 * Declares an empty service for the csd application, limited to the csd_users group and tied to
 * the CSD menu business node.
 */
package pt.bratevex.alratro.entities.csd.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name = "CSD Home Service",
	application = "csd"
)

@AccessControl(groups = {"csd_users"})

@BusinessNode(
	name = "AlraTro BO/CSD/Menu CSD"
)

public class CSDHomeService {
	
}
