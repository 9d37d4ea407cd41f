/*
 * Registers the stage for students' language competences: its annotations bind it to the student
 * service, its own JSP view and callback handling, and all behaviour comes from the inherited
 * abstract class.
 */
package pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.aluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.AbstractCompetenciasLinguisticas;

@StageDefinition(id = "CompetenciasLinguisticasAluno", service = "CompetenciasLinguisticasAlunoService", name = "Competências linguísticas dos alunos")
@View(target="csenet/competenciaslinguisticas/aluno/CompetenciasLinguisticasAluno.jsp")
@Callback
public class CompetenciasLinguisticasAluno extends
		AbstractCompetenciasLinguisticas {

}
