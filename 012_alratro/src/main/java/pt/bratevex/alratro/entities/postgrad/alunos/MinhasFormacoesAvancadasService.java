/*
 * Service for the student advanced training stage in the "postgrad" application, limited to the
 * "alunos" group.
 */
package pt.bratevex.alratro.entities.postgrad.alunos;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Serviço Lista de Formação Avançada Aluno",
application = "postgrad")
@AccessControl(groups = "alunos")
public class MinhasFormacoesAvancadasService {

	public MinhasFormacoesAvancadasService() {
	}

}
