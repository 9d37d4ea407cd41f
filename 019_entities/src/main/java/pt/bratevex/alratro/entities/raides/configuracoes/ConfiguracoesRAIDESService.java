/*
 * Declares the RAIDES configuration service under the raides application. Only raides_users is
 * granted access; the readonly group is not listed.
 */
package pt.bratevex.alratro.entities.raides.configuracoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "RAIDES Configurações Service", application = "raides")
@BusinessNode(name = "AlraTro BO/RAIDES/Configurações/Configurações")
@AccessControl(groups = { "raides_users" })
public class ConfiguracoesRAIDESService {
	
}
