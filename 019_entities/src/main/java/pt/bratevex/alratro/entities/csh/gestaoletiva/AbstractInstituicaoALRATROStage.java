/*
 * Base stage that makes sure the logged-in staff user has a current institution before subclass
 * logic runs, picking one during init when none is set.
 */
package pt.bratevex.alratro.entities.csh.gestaoletiva;

import java.util.List;

import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.model.dataset.GroupFunction;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;

public abstract class AbstractInstituicaoALRATROStage extends AbstractALRATROStage {
	
	@Override
	@Init
	public void init() throws Exception {
		super.init();
		if (funcionarioUser.getCurrentInstituicao()==null)
		{
			List<TableInstituic> instituicoes = 
				funcionarioUser.getInstituicoesFuncionario();
			// When no institutions are linked to the user, this falls back to the lowest
			// codeInstituic in the whole institution table; otherwise the first entry of the
			// returned list is used.
			if (instituicoes == null || instituicoes.isEmpty())
				funcionarioUser.selectCurrentInstituicao(
					((TableInstituic) TableInstituic.getDataSetInstance().query().addGroupFunction(GroupFunction.MIN, "codeInstituic").singleValue())
						.getGroupMin("codeInstituic")
						.longValue()
				);
			else
				funcionarioUser.selectCurrentInstituicao(instituicoes.get(0).getCodeInstituic());
				
		}
	}

}
