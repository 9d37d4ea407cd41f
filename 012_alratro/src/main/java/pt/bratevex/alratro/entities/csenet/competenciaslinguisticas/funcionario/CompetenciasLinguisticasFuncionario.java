/*
 * Registers the staff stage for language competences, bound to the funcionario service and its own
 * JSP, with callback handling and all behaviour inherited unchanged from the abstract class.
 */
package pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.funcionario;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.csenet.competenciaslinguisticas.AbstractCompetenciasLinguisticas;

/**
 * The display name is the same as the student stage's; only the id, service and view target tell
 * the two apart.
 */
@StageDefinition(id = "CompetenciasLinguisticasFuncionario", service = "CompetenciasLinguisticasFuncionarioService", name = "Competências linguísticas dos alunos")
@View(target="csenet/competenciaslinguisticas/funcionario/CompetenciasLinguisticasFuncionario.jsp")
@Callback
public class CompetenciasLinguisticasFuncionario extends
		AbstractCompetenciasLinguisticas {

}
