/*
 * Declares the service under which the Livro Termos Digital stages run; it belongs to application
 * ltd and is open to the cse_users group.
 */
package pt.bratevex.alratro.entities.ltd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "LTD Service", application = "ltd")
@BusinessNode(name = "AlraTro BO/Livro Termos Digital/Livro Termos Digital")
@AccessControl(groups = { "cse_users" })
public class LTDService {
}
