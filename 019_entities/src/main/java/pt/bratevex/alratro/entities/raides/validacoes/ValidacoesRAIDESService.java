/*
 * Declares an empty service for the raides application in the RAIDES validations node, restricted
 * to the raides_users group; validation stages name it as their service.
 */
package pt.bratevex.alratro.entities.raides.validacoes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
  application = "raides",
  name = "RAIDES Validações Service"
)
@BusinessNode(name = "AlraTro BO/RAIDES/Validações/Validações")
@AccessControl(groups = "raides_users")
public class ValidacoesRAIDESService {

}
