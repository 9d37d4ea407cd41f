/*
 * Declares an empty service for the csenet application, limited by annotation to the
 * funcionariosAdministrativos group.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Lista de alunos inscritos (para funcionários)", application = "csenet")
@AccessControl(groups = { "funcionariosAdministrativos" })
public class ListaAlunosInscritosForFuncionariosService {

}
