package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the student's own curricular situation.
 */
@ServiceDefinition(name = "Serviço Situação do Aluno", application = "csenet")
public class SituacaoDeAlunoService {
}
