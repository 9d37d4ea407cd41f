/*
 * Declares the service of the Funcionario tutoring stages, restricted to the administrative staff
 * and staff groups.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Gestão de Tutoria", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,funcionarios")
public class GestaoTutoriaService {

}
