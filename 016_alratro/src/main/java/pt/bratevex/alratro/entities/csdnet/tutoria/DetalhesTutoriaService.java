/*
 * Declares the service the Detalhes stage belongs to, open to the administrative staff, student
 * and teacher groups.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Detalhes de tutoria", application = "csdnet")
@AccessControl(groups = "funcionariosAdministrativos,alunos,docentes")
public class DetalhesTutoriaService {

}
