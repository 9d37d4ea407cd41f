/*
 * Builds the discipline grid for the evaluation-epoch enrolment stage from the Avaturma dataset
 * instead of the inherited query. Discipline and period data are reached through each row's turma
 * relation, and rows are made distinct. Key and description values become calculated fields, and
 * the year, period, discipline, course, department and class filters each narrow the rows only
 * when set. The selected epoch does not filter rows here; it is only handed to the action field.
 */
package pt.bratevex.alratro.entities.csenet.pautasinscricao;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.alratro.entities.csenet.pautasinscricao.calcfields.AccaoCalcField;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Inscrição a Épocas de Avaliação", service = "ListaAlunosInscritosForFuncionariosService")
@View(target = "csenet/pautasinscricao/consultaPautasInscricao.jsp")
@Callback
public class ConsultaListaAlunosInscritosEpocas extends ConsultaPautasInscricaoEpocas {

	@Override
	@OnAJAX("getDisciplinas")
	public IJSONResponse getDisciplinas() throws Exception {
				

		// No evaluation or class code is among the columns, so the several Avaturma rows of one
		// discipline in a given year and period look alike, and setDistinct reduces them to one.
		@SuppressWarnings("unchecked")
		JSONResponseDataSetGrid<Avaturma> response = new JSONResponseDataSetGrid((IDataSet) alratro.getCSE().getAvaturmaDataSet(),
				new String[] { Avaturma.FK().id().CODEDISCIP(),Avaturma.FK().id().CODELECTIVO(), Avaturma.FK().id().CODEDURACAO(), Avaturma.FK().turma().tableDiscip().DESCDISCIP(),  Avaturma.FK().id().CODEDISCIP(), Avaturma.FK().turma().tablePeriodolectivo().tablePeriodos().DESCPERIODO() });
		response.setDistinct(true);
		// The description and period columns selected above come from these two joins through the
		// turma relation.
		response.addJoin(Avaturma.FK().turma().tableDiscip(), JoinType.NORMAL);
		response.addJoin(Avaturma.FK().turma().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
		// Unlike the curricular-unit stage, the selected epoch is passed to the action field.
		response.addCalculatedField("accao", new AccaoCalcField(stageMessages, codeEpocaFilter,getNetPAuserPreferences() ));
		response.addCalculatedField("codeDiscip", new ValueOf(Avaturma.FK().id().CODEDISCIP()));
		response.addCalculatedField("codeLectivo",new ValueOf(Avaturma.FK().id().CODELECTIVO()));
		response.addCalculatedField("descDiscip",new ValueOf(Avaturma.FK().turma().tableDiscip().DESCDISCIP()));
		response.addCalculatedField("codeDiscip", new ValueOf(Avaturma.FK().id().CODEDISCIP()));
		response.addCalculatedField("PERIODOS", new ValueOf(Avaturma.FK().turma().tablePeriodolectivo().tablePeriodos().DESCPERIODO()));

	
		// A blank year adds no filter, which leaves all years in the grid.
		if (StringUtils.isNotBlank(codeLectivoFilter)) {
			response.addFilter(new Filter(Avaturma.FK().id().CODELECTIVO(), FilterType.EQUALS,
					codeLectivoFilter));
		}
		if (StringUtils.isNotBlank(codePeriodoFilter) && !"-1".equals(codePeriodoFilter)) {
			response.addFilter(new Filter(Avaturma.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodoFilter));
		}
		if (codeDiscipFilter != null) {
			response.addFilter(new Filter(Avaturma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipFilter
					.toString()));
		}
		if (codeCursoFilter != null) {
			// Course is matched through the turma's course relation, so a discipline appears when
			// at least one of its classes belongs to the chosen course.
			response.addFilter(new Filter(Avaturma.FK().turma().cursos().CODECURSO(), FilterType.EQUALS, codeCursoFilter
					.toString()));
		}
		if (codeDepartamentoFilter != null) {
			response.addFilter(new Filter(Avaturma.FK().turma().tableDiscip().tableDepart().CODEDEPART(), FilterType.EQUALS,  codeDepartamentoFilter.toString()));
		}
		if (StringUtils.isNotBlank(codeTurmaFilter)) {
			response.addFilter(new Filter(Avaturma.FK().id().CODETURMA(), FilterType.EQUALS,
					codeTurmaFilter));
		}
		// Default order is period code, then discipline description.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().id().CODEDURACAO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Avaturma.FK().turma().tableDiscip().DESCDISCIP()));

		return response;
	}

	/**
	 * Empty override: no setup runs for this stage and the superclass init() is not called.
	 */
	@Override
	public void init() throws Exception {


	}


}
