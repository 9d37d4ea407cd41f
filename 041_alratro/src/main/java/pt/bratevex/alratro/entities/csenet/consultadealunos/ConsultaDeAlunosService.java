package pt.bratevex.alratro.entities.csenet.consultadealunos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the students' lookup and their study plans.
 */
@ServiceDefinition(name = "Serviço Consulta de Alunos", application = "csenet")
public class ConsultaDeAlunosService {
}
