/*
 * Builds the screen that lists the yearly history records (Histalun) of one course, optionally
 * narrowed to one plan and one plan edition, and serves them as a JSON grid through the
 * "listaAlunos" AJAX call. The course, plan and edition codes are session-scoped parameters, so
 * they persist between the page request and its later AJAX requests. The plain getters turn those
 * codes into labels and flags for the JSP view. getListaAlunos configures the grid's fields,
 * joins, calculated columns, filters and default sort, and hands four calculated columns to one
 * HistoricoLetivoCalc.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.cse.aluno.calcFields.HistoricoLetivoCalc;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.Planos;

@StageDefinition(name="Lista de Alunos por Curso",
service="CSEAlunoService")
@BusinessNode(name="AlraTro BO/CSS/Candidaturas/Lista de Alunos por Curso")
@View(target="cse/aluno/ListaAlunosPorCurso.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class ListaAlunosPorCurso extends AbstractALRATROStage {

	/**
	 * Selected course code, held in session scope; every grid request filters on it and getCurso
	 * builds its label from it.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long				curso;
	/**
	 * Optional edition id; when set, the grid shows only that edition's records and getHasEdicao
	 * reports true.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long				edicao;
	@InjectParameterErrors
	protected ParameterErrors	parameterErrors;
	/**
	 * Optional plan code; when set, the grid also filters on the branch's course and plan.
	 */
	@Parameter(scope=ParameterScope.SESSION)
	protected Long				plano;

	/**
	 * Fixed JavaScript expression that the view can run to close the edition-change dialog.
	 */
	public String getCloseDlgAlterarEdicaoAluno() {
		
		return "extvar_funcdlgAlterarEdicaoAluno.close()";
	}

	public Long getCodeCurso() {

		return this.curso;
	}
	
	public Long getCodeEdicao() {

		return this.edicao;
	}

	public Long getCodePlano() {

		return this.plano;
	}

	/**
	 * Label in the form "[code] name", e.g. course 12 gives "[12] " followed by the course name.
	 */
	public String getCurso() {

		return "[" + this.curso + "] " + Cursos.getInstance(this.curso).getNameCurso();
	}
	
	/**
	 * Null when no edition is selected, so the view can show nothing for it.
	 */
	public String getEdicao() {
		
		if (this.edicao != null) {
			return PlanoEdicao.getInstance(this.edicao).getNome();
		}
		
		return null;
	}
	
	public Boolean getHasEdicao() {
		
		return this.edicao != null;
	}
	
	public Boolean getHasPlano() {

		return this.plano != null;
	}

	/**
	 * Order of work: columns first, then joins, calculated columns, filters and finally the
	 * default sort, before the configured response is returned for the grid to run.
	 */
	@OnAJAX(value="listaAlunos")
	public IJSONResponse getListaAlunos() throws Exception {

		JSONResponseDataSetGrid<Histalun>	response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE().getHistalunDataSet());
		response.setFields(Histalun.Fields.values());
		response.addField(Histalun.FK().id().CODELECTIVO());
		response.addField(Histalun.FK().id().CODECURSO());
		response.addField(Histalun.FK().id().CODEALUNO());
		response.addField(Histalun.FK().alunos().individuo().NAMECOMPLETO());
		response.addField(Histalun.FK().ramos().id().CODEPLANO());
		response.addField(Histalun.FK().ramos().id().CODERAMO());
		// The plano especial key uses a left outer join here while the joins list below has no entry
		// for it.
		response.addField(Histalun.FK().planoEspecial().id().CODEPESPECIAL(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Histalun.FK().ramos().planos().NAMEPLANO());
		response.addField(Histalun.FK().ramos().NAMERAMO());
		response.addField(Histalun.FK().tableRegimeFreq().DESCREGIME());
		response.addField(Histalun.FK().tableRegimesEstudo().DESCREGIMEESTUDO());
		response.addField(Histalun.FK().regimesAluno().DESCREGIMEALUNO());
		response.addField(Histalun.FK().planoEdicao().ID());
		response.addField(Histalun.FK().planoEdicao().NUMERO());
		response.addField(Histalun.FK().planoEdicao().NOME());

		// The left outer joins keep a record that has no edition, frequency regime or study
		// regime; the NORMAL joins link the student, person, branch, plan and student regime.
		response.addJoin(Histalun.FK().alunos(), JoinType.NORMAL);
		response.addJoin(Histalun.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Histalun.FK().ramos(), JoinType.NORMAL);
		response.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL);
		response.addJoin(Histalun.FK().planoEdicao(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL);

		response.setHandleRESTActions(true, false, true, true);
		
		// One calculator serves all four columns: it branches on the column ID it is given, so
		// these IDs must match the strings tested in HistoricoLetivoCalc.getValue.
		HistoricoLetivoCalc calcField = new HistoricoLetivoCalc(this.messages);
		response.addCalculatedField("planoRamo", calcField);
		response.addCalculatedField("turmasUnicas", calcField);
		response.addCalculatedField("tiposAluno", calcField);
		response.addCalculatedField("situacoesAluno", calcField);
		
		// Restricts the rows to the academic year handled by the inherited helper, using the
		// record's year key.
		applyAnoLetivoFilter(this.context, response, Histalun.FK().id().CODELECTIVO());

		// The course filter is always applied, whether or not a plan or edition is chosen.
		response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, String.valueOf(this.curso)));
		
		// A plan code is matched together with the course, as in getPlano, where the pair of codes
		// selects a single plan.
		if (this.plano != null) {
			response.addFilter(new Filter(Histalun.FK().ramos().id().CODECURSO(), FilterType.EQUALS, String.valueOf(this.curso)));
			response.addFilter(new Filter(Histalun.FK().ramos().id().CODEPLANO(), FilterType.EQUALS, String.valueOf(this.plano)));
		}

		if (this.edicao != null) {
			response.addFilter(new Filter(Histalun.FK().planoEdicao().ID(), FilterType.EQUALS, String.valueOf(this.edicao)));
		}

		// Newest academic year first unless the grid asks for another order.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Histalun.FK().id().CODELECTIVO()));

		return response;
	}

	/**
	 * Looks up the plan by course and plan code and returns "[plan] name", e.g. plan 3 gives "[3]
	 * " plus its name; null when no plan is selected.
	 */
	public String getPlano() throws DataSetException {

		if (this.plano != null) {
			return "[" + this.plano + "] " + ((Planos) Planos.getDataSetInstance().query()
					.equals(Planos.FK().id().CODECURSO(), String.valueOf(this.curso))
					.equals(Planos.FK().id().CODEPLANO(), String.valueOf(this.plano)).singleValue()).getNamePlano();
		}

		return null;
	}
}
