/*
 * Stage for a student's extracurricular activities; everything except the per-student
 * configuration flag comes from AbstractAtividadesAluno.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.alratro.entities.msd.AbstractAtividadesAluno;

@StageDefinition(name="Atividade Extracurricular Aluno", service="MSDService")
@BusinessNode(name="AlraTro BO/MSD/Atividade Extracurricular Aluno")
@View(target="msd/aluno/AtividadeExtracurricularAluno.jsp")
@Callback
public class AtividadeExtracurricularAluno extends AbstractAtividadesAluno {

	/**
	 * Constant false; the add-activity stages instead take isConfigPorAluno as a request
	 * parameter.
	 */
	@Override
	public boolean getIsConfigPorAluno() {
		
		return false;
	}
	

}
