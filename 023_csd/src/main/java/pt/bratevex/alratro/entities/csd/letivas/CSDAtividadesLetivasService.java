/*
 * Declares an empty service for the csd application, limited to the csd_users group, under which
 * the atividades letivas stages are grouped.
 */
package pt.bratevex.alratro.entities.csd.letivas;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
	name = "CSD Atividades Letivas Service",
	application = "csd"
)

@AccessControl(groups = {"csd_users"})

@BusinessNode(
	name = "AlraTro BO/CSD/Atividades Letivas/Atividades Letivas"
)

public class CSDAtividadesLetivasService {
	
}
