/*
 * Annotation-only service for the protocol stages, declared under the sigesnet application and
 * limited to the funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.gestaoprotocolo;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão de Protocolos pelos Funcionários Service", application = "sigesnet")
@AccessControl (groups = "funcionariosAdministrativos")
public class ProtocolosFuncionarioService {

}
