/*
 * Declares the csenet service that the student internship stages name, restricting access to the
 * alunos group.
 */
package pt.bratevex.alratro.entities.csenet.cseestagios.aluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(application = "csenet", name = "CSE Estágios Service (aluno)")
@AccessControl(groups = { "alunos" })
public class CSEEstagiosAlunoService {

}
