/*
 * Declares the netpa service for request management, open only to the funcionariosAdministrativos
 * group.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Gestão de pedidos", application = "netpa")
@AccessControl(groups = "funcionariosAdministrativos")
public class PedidosGenericosService {

}
