/*
 * Registers a service of the smdnet application, open to the alunosLeccionamento and alunos
 * groups, with no operations of its own.
 */
package pt.bratevex.alratro.entities.smd;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name="Serviços de Sumários do Aluno", application="smdnet")
@AccessControl(groups="alunosLeccionamento,alunos")
public class SumariosAlunoService {
	
	public SumariosAlunoService() {
		
	}

}
