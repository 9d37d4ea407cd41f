/*
 * Declares an empty service for the raides application in the RAIDES processes node, with access
 * limited to the raides_users group; stages refer to it by this class name.
 */
package pt.bratevex.alratro.entities.raides.processos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(
  application = "raides",
  name = "RAIDES Processos Service"
)
@BusinessNode(name = "AlraTro BO/RAIDES/Processos/Processos")
@AccessControl(groups = "raides_users")
public class ProcessosRAIDESService {

}
