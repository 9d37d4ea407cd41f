/*
 * Declares the service of the cseestagios application behind the internships menu, open only to
 * the cse_users group; besides the annotations it has just a constructor calling super.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE Estágios Home Service", application = "cseestagios")
@BusinessNode(name = "AlraTro BO/CSE Estágios/Menu CSE Estágios")
@AccessControl(groups = "cse_users")
public class CSEEstagiosHomeService {

	public CSEEstagiosHomeService() {
		super();
	}
}
