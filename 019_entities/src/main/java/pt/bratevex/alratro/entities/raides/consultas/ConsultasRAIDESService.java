/*
 * Service named by both consultation stages through their StageDefinition service attribute; only
 * the raides_users group may access it.
 */
package pt.bratevex.alratro.entities.raides.consultas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "RAIDES Consultas Service", application = "raides")
@BusinessNode(name = "AlraTro BO/RAIDES/Consultas/Consultas")
@AccessControl(groups = {"raides_users"})
public class ConsultasRAIDESService {

	public ConsultasRAIDESService() {
		
	}

}
