/*
 * Declares the "CSE Aluno Service" of the cse application, restricted to the cse_users group.
 * Stages attach to it by this name.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "CSE Aluno Service", application = "cse")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Gestão de alunos")
@AccessControl(groups = { "cse_users" })
public class CSEAlunoService {

}
