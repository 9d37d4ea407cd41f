/*
 * Declares the service that the entity-management stages name in their definitions. It sits under
 * the CSE back-office node, with access control limited to the cse_users group.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE Getstão de Entidades Service", application = "cse")
@BusinessNode(name = "AlraTro BO/CSE/Gestão de Entidades")
@AccessControl(groups = "cse_users")
public class GestaoEntidadesService {
			
}
