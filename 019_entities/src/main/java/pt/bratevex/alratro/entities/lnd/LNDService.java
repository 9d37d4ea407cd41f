/*
 * Declares the grade-entry service of the lnd application, with access control listing both
 * cse_users and lnd_users; the stages of this package name it as their service.
 */
package pt.bratevex.alratro.entities.lnd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application = "lnd", name = "LND Service")
@BusinessNode(name = "AlraTro BO/Lançamento de Notas/Lançamento de Notas")
@AccessControl(groups = {"cse_users", "lnd_users"})
public class LNDService {

	public LNDService() {
	}

}
