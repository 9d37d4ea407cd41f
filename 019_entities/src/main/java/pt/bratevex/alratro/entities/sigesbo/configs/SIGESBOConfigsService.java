/*
 * Declares the "sigesbo" service that the configuration stages name in their definitions, and
 * limits access to the "alratro_users" group.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "ALRATRO Back Office Configurations Service", application = "sigesbo")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/AlraTro Configurações")
@AccessControl(groups = { "alratro_users" })
public class SIGESBOConfigsService {
}
