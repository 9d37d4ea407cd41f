/*
 * Declares the csenet service that the student language-competence stage names, restricting access
 * to the alunos group.
 */
package pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.aluno;

import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;

@ServiceDefinition (name ="Competências linguísticas dos alunos", application="csenet")
@AccessControl(groups="alunos")
public class CompetenciasLinguisticasAlunoService {

}
