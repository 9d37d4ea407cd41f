/*
 * Shows a single summary to a student, reusing the summary stage logic under a student service and
 * its own view.
 */
package pt.bratevex.alratro.entities.smd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name = "Consultar Sumário", service = "SumariosAlunoService")
@View(target = "smdnet/consultarSumario.jsp")
public class ConsultarSumarioAluno extends CreateEditSumario {
	
}
