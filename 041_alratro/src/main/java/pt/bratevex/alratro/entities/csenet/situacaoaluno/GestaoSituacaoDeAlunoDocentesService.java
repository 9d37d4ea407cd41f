package pt.bratevex.alratro.entities.csenet.situacaoaluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;

/**
 * The service of the student's curricular situation seen by the teachers.
 */
@ServiceDefinition(name = "Serviço Gestão Situação do Aluno (docentes)", application = "csenet")
public class GestaoSituacaoDeAlunoDocentesService {
}
