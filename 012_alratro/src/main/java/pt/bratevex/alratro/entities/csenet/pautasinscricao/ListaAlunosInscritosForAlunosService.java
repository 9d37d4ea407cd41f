/*
 * Service that the student list stage names, limited by its access control to the "alunos" group.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Servi\u00e7o Lista de alunos inscritos (para alunos)",
	application = "csenet")
@AccessControl(groups = "alunos")
public class ListaAlunosInscritosForAlunosService {

	public ListaAlunosInscritosForAlunosService() {
	}
	
}
