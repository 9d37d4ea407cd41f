/*
 * Registers the MSD home service in the msd application and limits access to the msd_users group.
 * The class body is empty.
 */
package pt.bratevex.alratro.entities.msd.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "MSD Home Service", application = "msd")
@BusinessNode(name = "AlraTro BO/MSD/Menu MSD")
@AccessControl(groups = "msd_users")
public class MSDHomeService {
	
}
