/*
 * Declares the CXA Clientes service that both stage classes here name, limiting access to the
 * cxa_users group.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CXA Clientes Service", application = "cxa")
@BusinessNode(name = "AlraTro BO/CXA/Clientes")
@AccessControl(groups = { "cxa_users" })
public class CXAClientesService {
}
