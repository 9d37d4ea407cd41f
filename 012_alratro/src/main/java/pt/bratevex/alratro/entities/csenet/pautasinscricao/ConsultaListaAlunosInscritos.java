/*
 * Replaces the inherited discipline grid with one built directly on the Turma dataset. Each class
 * is joined to its discipline and to the period description, and rows are collapsed with
 * setDistinct. Key and description values are exposed as calculated fields for the view. Rows are
 * narrowed by whichever of the year, period, discipline, course, department and class filters are
 * set. Unlike the parent, a missing school year does not yield null; the grid then spans all
 * years.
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
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Inscrição a Unidades Curriculares", service = "ListaAlunosInscritosForFuncionariosService")
@View(target = "csenet/pautasinscricao/consultaPautasInscricao.jsp")
@Callback
public class ConsultaListaAlunosInscritos extends ConsultaPautasInscricao {

	@Override
	@OnAJAX("getDisciplinas")
	public IJSONResponse getDisciplinas() throws Exception {
				

		// The selected columns leave out the class code, so several classes of one discipline in
		// the same year and period produce identical rows, which setDistinct merges into one.
		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid(
				(IDataSet) alratro.getCSE().getTurmaDataSet(),
				new String[] { Turma.FK().id().CODEDISCIP(),Turma.FK().id().CODELECTIVO(),Turma.FK().id().CODEDURACAO(), Turma.FK().tableDiscip().DESCDISCIP(),  Turma.FK().id().CODEDISCIP(), Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO() });
		response.setDistinct(true);
		response.addJoin(Turma.FK().tableDiscip(), JoinType.NORMAL);
		response.addJoin(Turma.FK().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
		// The epoch argument is null here, whereas the epoch variant passes its selected epoch.
		response.addCalculatedField("accao", new AccaoCalcField(stageMessages, null, getNetPAuserPreferences()));
		response.addCalculatedField("codeDiscip", new ValueOf(Turma.FK().id().CODEDISCIP()));
		response.addCalculatedField("codeLectivo",new ValueOf(Turma.FK().id().CODELECTIVO()));
		response.addCalculatedField("descDiscip",new ValueOf(Turma.FK().tableDiscip().DESCDISCIP()));
		response.addCalculatedField("codeDiscip", new ValueOf(Turma.FK().id().CODEDISCIP()));
		response.addCalculatedField("PERIODOS", new ValueOf(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO()));

	
		if (StringUtils.isNotBlank(codeLectivoFilter)) {
			response.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS,
					codeLectivoFilter));
		}
		// "-1" stands for all periods; any other value is matched against the class duration code.
		if (StringUtils.isNotBlank(codePeriodoFilter) && !"-1".equals(codePeriodoFilter)) {
			response.addFilter(new Filter(Turma.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodoFilter));
		}
		if (codeDiscipFilter != null) {
			response.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipFilter
					.toString()));
		}
		if (codeCursoFilter != null) {
			response.addFilter(new Filter(Turma.FK().cursos().CODECURSO(), FilterType.EQUALS, codeCursoFilter
					.toString()));
		}
		// Department is reached through the discipline joined above, so a department code keeps
		// only disciplines that belong to it.
		if (codeDepartamentoFilter != null) {
			response.addFilter(new Filter(Turma.FK().tableDiscip().tableDepart().CODEDEPART(), FilterType.EQUALS,  codeDepartamentoFilter.toString()));
		}
		if (StringUtils.isNotBlank(codeTurmaFilter)) {
			response.addFilter(new Filter(Turma.FK().id().CODETURMA(), FilterType.EQUALS,
					codeTurmaFilter));
		}
		// Rows are ordered by period code first, then by discipline description within each
		// period.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODEDURACAO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().tableDiscip().DESCDISCIP()));

		return response;
	}

	/**
	 * Empty override: no setup runs for this stage and super.init() is not called.
	 */
	@Override
	public void init() throws Exception {
		
	}


}
