/*
 * Declares the csdnet service that ConsultaDocente names, limiting its access to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.consulta;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço de consulta de docentes no CSDnet", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos")
public class ConsultaDocenteService {

}
