package pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.actividadesnaolectivas.calcfields.AlunoOrientacaoTeseCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.AlunoExt;
import pt.bratevex.alratro.model.data.csd.CursoExt;
import pt.bratevex.alratro.model.data.csd.OrientaTese;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

/**
 * Gest&atilde;o de orienta&ccedil;&otilde;es de teses
 */
@SuppressWarnings("serial")
@StageDefinition(name = "Orientação de teses", service = "AtividadesNaoLetivasService")
@View(target = "csdnet/docente/atividadesnaoletivas/orientacaoteses.jsp")
@Callback
public class OrientacaoTeses {

	// Campos de formulário
	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String campoAlunoExterno;
	@Parameter(linkToForm = "orientacaoTesesDet")
	protected String campoAlunoInterno;
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String campoClassificacao;
	@Parameter(linkToForm = "orientacaoTesesDet")
	@Rule(ruleId = "dependent", parameters = "campoAlunoExterno", action = ParameterRuleAction.DISABLE)
	protected String campoCursoExterno;
	@Parameter(linkToForm = "orientacaoTesesDet")
	@Rule(ruleId = "dependent", parameters = "campoAlunoInterno", action = ParameterRuleAction.DISABLE)
	protected String campoCursoInterno;
	@Parameter(constraints = "required,date", linkToForm = "orientacaoTesesDet")
	protected String campoDataInicio;
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String campoProva;
	/**
	 * The values "I" and "E" are the option codes returned by getTipos. Each rule ties one of them
	 * to its own pair of course and student fields: internal for "I", external for "E".
	 */
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	@Rules({ @Rule(ruleId = "dependent", parameters = "campoCursoInterno,campoAlunoInterno", action = ParameterRuleAction.HIDE, value = "I"),
			 @Rule(ruleId = "dependent", parameters = "campoCursoExterno,campoAlunoExterno", action = ParameterRuleAction.HIDE, value = "E") })
	protected String campoTipo;
	@Parameter(constraints = "required", linkToForm = "orientacaoTesesDet")
	protected String campoTipoOrientacao;

	@Context
	protected IDIFContext context;

	// Regras CSDNet
	CSDRules csdRules = null;

	// Docente autenticado
	@InjectDocente
	DocenteUser docenteUser;

	// Filtro
	@Parameter(linkToForm = "orientacaoTesesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDataAte;

	@Parameter(linkToForm = "orientacaoTesesFilter", constraints = "date")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDataDe;

	@Parameter(linkToForm = "orientacaoTesesFilter")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroDescricao;

	/**
	 * Defaults to "I", the internal option code from getTipos. Like the other filter fields, it is
	 * kept in the session between requests.
	 */
	@Parameter(linkToForm = "orientacaoTesesFilter", defaultValue = "I")
	@Persist(scope = ParameterScope.SESSION)
	protected String filtroTipo;

	// Internacionalização
	@InjectMessages
	Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	// Instância de dados académicos
	@InjectALRATRO
	ISIGESInstance alratro;

	/**
	 * Inicializa a stage
	 * 
	 * @throws DataSetException
	 */
	@Execute
	public void execute() throws DataSetException {
		// Discards any pending parameter errors so the stage is rendered without validation
		// messages carried into it.
		parameterErrors.discardAllErrors();
	}

	/**
	 * Obtém a lista de alunos (externos) para a combo
	 */
	@OnAJAX("alunosExternos")
	public IJSONResponse getAlunosExternos() {

		JSONResponseDataSetComboBox<AlunoExt> response = new JSONResponseDataSetComboBox<AlunoExt>(
				alratro.getCSD().getAlunoExtDataSet(), "nameAlunoExt", true);

		// Until an external course is chosen, the filter uses the code "-1". The combo then stays
		// empty rather than listing every external student, as long as no course carries that
		// code.
		if (campoCursoExterno != null) {
			response.addFilter(new Filter(AlunoExt.FK().id().CODECURSOEXT(), FilterType.EQUALS, campoCursoExterno));
		} else {
			response.addFilter(new Filter(AlunoExt.FK().id().CODECURSOEXT(), FilterType.EQUALS, "-1"));
		}

		return response;
	}

	/**
	 * Obtém a lista de alunos (internos) para a combo
	 */
	@OnAJAX("alunosInternos")
	public IJSONResponse getAlunosInternos() {
		JSONResponseDataSetComboBox<Alunos> response = new JSONResponseDataSetComboBox<Alunos>(
				alratro.getCSE().getAlunosDataSet(), Alunos.FK().individuo().NAMECOMPLETO(), true);
		// Same rule as for external students: with no internal course chosen, it filters on "-1"
		// so no student is listed.
		if (campoCursoInterno != null) {
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, campoCursoInterno));

		} else {
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, "-1"));
		}
		return response;
	}

	/**
	 * Obt&eacute;m a lista de classifica&ccedil;&otilde;es (para popular as op&ccedil;&otilde;es
	 * da respectiva combo box)
	 * 
	 * @return A lista de classifica&ccedil;&otilde;es
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getClassificacoes() throws DataSetException {
		Query<TableClassAct> query = alratro.getCSD().getTableClassActDataSet().query();
		return Option.listToOptions(query.asList(), "codeClassAct",
				"descClassAct");
	}

	/**
	 * Obt&eacute;m o motor de regras do CSDNet
	 * 
	 * @throws MissingContextException
	 *             Se n&atilde;o houver contexto para executar o motor de
	 *             regras
	 * @throws TooManyContextParamsException
	 *             Se houver excesso de par&acirc;metros no contexto
	 * @throws RuleGroupException
	 *             Se existir alguma falha no motor de regras
	 */
	public CSDRules getCSDRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {
		// The rules engine is built on first use and reused for the rest of this stage instance.
		// It relies on the injected alratro and context already being set.
		if (csdRules == null) {
			csdRules = CSDRules.getInstance(getAlratro(), context);
		}
		return csdRules;
	}

	/**
	 * Obtém a lista de cursos (externos) para a combo
	 */
	@OnAJAX("cursosExternos")
	public IJSONResponse getCursosExternos() {
		JSONResponseDataSetComboBox<CursoExt> response = new JSONResponseDataSetComboBox<CursoExt>(
				alratro.getCSD().getCursoExtDataSet(), "descCursoExt", true);
		return response;
	}

	/**
	 * Obtém a lista de cursos (internos) para a combo
	 */
	@OnAJAX("cursosInternos")
	public IJSONResponse getCursosInternos() {
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
				alratro.getCSE().getCursosDataSet(), "nameCurso", true);
		// Only courses whose codeActivo is "S" are offered.
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		return response;
	}

	/**
	 * Obtém a lista de locais (para popular as opções da respectiva combo box)
	 * 
	 * @return A lista de locais
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getLocais() throws DataSetException {
		Query<TableLocalTrab> query = alratro.getCSP().getTableLocalTrabDataSet().query();
		return Option.listToOptions(query.asList(), "codeLocalTrab",
				"descLocalTrab");
	}

	@OnAJAX("orientacaoTeses")
	public IJSONResponse getOrientacaoTeses() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

		// The trailing comments give each field's position in the grid. Adding or removing an
		// entry shifts every later position.
		String[] fields = { "id", // valor 0
				OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), // valor 1
				"codeTipo", // valor 2
				"codeCurso", // valor 3
				"codeAluno", // valor 4	
				"dateInicio", // valor 5
				"dateFim", // valor 6
				"descTese", // valor 7
				OrientaTese.FK().tableLocalTrab().CODELOCALTRAB(), // valor 8
				OrientaTese.FK().tableLocalTrab().DESCLOCALTRAB(), // valor 9
				OrientaTese.FK().tableOrientacao().CODEORIENTACAO(), // valor 10
				OrientaTese.FK().tableOrientacao().DESCORIENTACAO(), // valor 11
				OrientaTese.FK().tableProva().CODEPROVA(), // valor 12
				OrientaTese.FK().tableProva().DESCPROVA(), // valor 13
				OrientaTese.FK().tableClassAct().CODECLASSACT(), // valor 14
				OrientaTese.FK().tableClassAct().DESCCLASSACT(), // valor 15
				"linkInfo" }; // valor 16

		JSONResponseDataSetGrid<OrientaTese> response = new JSONResponseDataSetGrid<OrientaTese>(
				alratro.getCSD().getOrientaTeseDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		
		// Joins
		response.addJoin(OrientaTese.FK().funcionarios(), JoinType.NORMAL);
		// The local is left outer joined, so theses without a local are still listed. The normal
		// joins leave out any thesis lacking a funcionario, orientacao, prova or classificacao.
		response.addJoin(OrientaTese.FK().tableLocalTrab(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(OrientaTese.FK().tableOrientacao(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().tableProva(), JoinType.NORMAL);
		response.addJoin(OrientaTese.FK().tableClassAct(), JoinType.NORMAL);

		// Indicação do curso/aluno (independentemente de este ser interno ou externo)
		AlunoOrientacaoTeseCalcField alunoOrientacaoTeseCalcField = new AlunoOrientacaoTeseCalcField(alratro);
		// One calculated-field instance serves all three names. It resolves the course and the
		// student whether they are internal or external.
		response.addCalculatedField("cursoaluno", alunoOrientacaoTeseCalcField);
		response.addCalculatedField("curso", alunoOrientacaoTeseCalcField);
		response.addCalculatedField("aluno", alunoOrientacaoTeseCalcField);

		// Limitar aos do docente
		response.addFilter(new Filter(OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, docenteUser
		        .getCodeFuncionario().toString()));

		// Filtro de datas
		if (filtroDataDe != null && filtroDataAte != null) {
			// The date filter applies only when both dates are given; a single date adds no date
			// restriction. Single quotes are doubled so each value stays inside its SQL string
			// literal, and both values are read as DD/MM/YYYY.
			String fltDataDe = "TO_DATE('" + filtroDataDe.replace("'", "''") + "', 'DD/MM/YYYY')";
			String fltDataAte = "TO_DATE('" + filtroDataAte.replace("'", "''") + "', 'DD/MM/YYYY')";
			// A thesis matches when its period overlaps the filter range: either its start or its
			// end lies inside the range, or the range's start or end lies inside the thesis
			// period. A thesis running from March to June matches a filter covering only May
			// through the third clause alone. With dt_fim null, every clause that uses dt_fim is
			// unknown, so only a start inside the range makes it match.
			response.addFilter(new Filter(FilterType.SQL, "((dt_inicio BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (dt_fim BETWEEN " + fltDataDe + " AND " + fltDataAte + ") OR (" + fltDataDe + " BETWEEN dt_inicio AND dt_fim) OR (" + fltDataAte + " BETWEEN dt_inicio AND dt_fim))"));
		}
		
		// E filtro de descrição tema
		if (filtroDescricao != null) {
			// Applied only when a description was entered.
			response.addFilter(new Filter("descTese", FilterType.LIKE, filtroDescricao));
		}
		
		// Sort default
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "dateInicio"));

		// Não permitir editar o docente
        if (context.getRequest().getRestAction() == RESTAction.POST
                || context.getRequest().getRestAction() == RESTAction.PUT) {
        	// On create and update, the funcionario code in the request body is overwritten with
        	// the authenticated docente's code, whatever the client sent. Together with the
        	// docente filter above, this keeps both reads and writes to that docente's theses.
        	response.getBeanAttributesFromJSONRequestBody(context).put(
        	        OrientaTese.FK().funcionarios().CODEFUNCIONARIO(), docenteUser.getCodeFuncionario().toString());
        }
		
		return response;
	}

	/**
	 * Obt&eacute;m a lista de provas (para popular as op&ccedil;&otilde;es da
	 * respectiva combo box)
	 * 
	 * @return A lista de provas
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getProvas() throws DataSetException {
		Query<TableProva> query = alratro.getCSD().getTableProvaDataSet().query();
		return Option.listToOptions(query.asList(), "codeProva",
				"descProva");
	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	/**
	 * Obt&eacute;m a lista de tipos (para popular as op&ccedil;&otilde;es da
	 * respectiva combo box)
	 * 
	 * @return A lista de tipos
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getTipos() throws DataSetException {
		List<Option<String>> values = new ArrayList<Option<String>>();
		// The codes "I" and "E" are the ones the campoTipo rules and the filtroTipo default depend
		// on.
		values.add(new Option<String>("I", messages.get("internaValue")));
		values.add(new Option<String>("E", messages.get("externaValue")));
		return values;
	}

	/**
	 * Obt&eacute;m a lista de tipos de orienta&ccedil;&atilde;o (para popular
	 * as op&ccedil;&otilde;es da respectiva combo box)
	 * 
	 * @return A lista de tipos de orienta&ccedil;&atilde;o
	 * @throws DataSetException
	 *             Caso ocorra um erro a carregar a lista
	 */
	public List<Option<String>> getTiposOrientacao() throws DataSetException {
		Query<TableOrientacao> query = alratro.getCSD().getTableOrientacaoDataSet().query();
		return Option.listToOptions(query.asList(), "codeOrientacao",
				"descOrientacao");
	}

}
