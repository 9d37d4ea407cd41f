/*
 * Serves the supplementary student data grid over AJAX. getDadosAlunoSupl builds a DadosAlunoSupl
 * grid response joined to the student, course and person rows, narrowed by the global course and
 * the inherited student filter, with a mandatory sort by course. getCiclos supplies the cycle
 * choices used both by the page and by the grid's pinned cycle filter.
 */
package pt.bratevex.alratro.entities.msd.aluno;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.DadosAlunoSupl;

@StageDefinition(name="Dados aluno", service="MSDService")
@BusinessNode(name="AlraTro BO/MSD/Dados alunos")
@View(target="msd/aluno/DadosAlunosMSD.jsp")
@Callback
public class DadosAlunosMSD extends AbstractALRATROStage {

	public List<Option<String>> getCiclos() {
		
		// Labels are read through the IStageInstance view of this stage.
		IStageInstance stage = (IStageInstance) this;
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		// Codes "0" to "3" serve as the NUMBERCICLO values in the grid's pinned filter.
		list.add(new Option<String>("0", stage.getMessages().get("semCiclo")));
		list.add(new Option<String>("1", stage.getMessages().get("primeiroCiclo")));
		list.add(new Option<String>("2", stage.getMessages().get("segundoCiclo")));
		list.add(new Option<String>("3", stage.getMessages().get("terceiroCiclo")));
		
		return list;
		
	}
	
	
	@OnAJAX("getDadosAlunoSupl")
	public IJSONResponse getDadosAlunoSupl() {

		JSONResponseDataSetGrid<DadosAlunoSupl> response = new JSONResponseDataSetGrid<DadosAlunoSupl>(DadosAlunoSupl.getDataSetInstance());
		response.addFields(DadosAlunoSupl.Fields.values());

		// The three composite key parts are added one by one next to the plain fields.
		response.addField(DadosAlunoSupl.FK().id().CODECURSO());
		response.addField(DadosAlunoSupl.FK().id().CODEALUNO());
		response.addField(DadosAlunoSupl.FK().id().NUMBERCICLO());

		// The student join is the base for the course and person joins below.
		response.addJoin(DadosAlunoSupl.FK().alunos(), JoinType.NORMAL);

		response.addJoin(DadosAlunoSupl.FK().alunos().cursos(), JoinType.NORMAL);
		response.addField(DadosAlunoSupl.FK().alunos().cursos().NAMECURABR());

		response.addJoin(DadosAlunoSupl.FK().alunos().individuo(), JoinType.NORMAL);
		response.addField(DadosAlunoSupl.FK().alunos().individuo().NAMECOMPLETO());

		// The course filter is skipped when globalCurso is null or -1L.
		if (globalCurso != null && !globalCurso.equals(-1L)) {
			response.addFilter(new Filter(DadosAlunoSupl.FK().id().CODECURSO(), FilterType.EQUALS, globalCurso.toString()));
		}

		// The course and student key fields are handed to the inherited applyAlunoFilter along
		// with the request context.
		applyAlunoFilter(context, response, DadosAlunoSupl.FK().id().CODECURSO(), DadosAlunoSupl.FK().id().CODEALUNO());

		response.setHandleRESTActions(true, true, true, true);

		response.addMandatorySort(new Sort(SortMode.ASCENDING, DadosAlunoSupl.FK().id().CODECURSO()));
		// The cycle column gets a pinned filter whose choices are the four getCiclos options.
		response.addPinnedFilter(DadosAlunoSupl.FK().id().NUMBERCICLO()).lov(getCiclos(), null);
		
		return response;

	}

}
