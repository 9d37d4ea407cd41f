/*
 * Declares, through annotations alone, the service behind the RAIDES home stage. It names its
 * application, its business node and the raides_users access group.
 */
package pt.bratevex.alratro.entities.raides.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "RAIDES Home Service", application = "raides")
@BusinessNode(name = "AlraTro BO/RAIDES/Menu RAIDES")
@AccessControl(groups={"raides_users"})
public class RAIDESHomeService {
	
}
