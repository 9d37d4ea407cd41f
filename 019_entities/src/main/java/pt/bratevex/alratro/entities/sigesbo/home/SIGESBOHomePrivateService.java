package pt.bratevex.alratro.entities.sigesbo.home;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

/**
 * Only members of "alratro_users" or "Administrators" may use stages of this service.
 * "alratro_users_readonly" is not in that list.
 */
@ServiceDefinition (
		name="ALRATRO Back Office Private Service",
		application="sigesbo"
		)
@BusinessNode (name="AlraTro BO/Menu")
@AccessControl (groups = "alratro_users,Administrators"
	)
public class SIGESBOHomePrivateService {

}
