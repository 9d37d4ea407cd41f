/*
 * Declares the service of the student tutoring stages, open only to the student group.
 */
package pt.bratevex.alratro.entities.csdnet.tutoria;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition(name = "Tutorias Aluno Service", application = "csdnet")
@AccessControl(groups = "alunos")
public class TutoriasAlunoService {
}
