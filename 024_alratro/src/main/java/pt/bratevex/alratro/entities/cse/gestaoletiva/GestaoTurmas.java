/*
 * Drives a back-office page for the class groups of curricular units. It offers a main grid of
 * classes with inline insert, per-class grids for inheritance between evaluation periods and for
 * vacancies by student type, and background processes that copy classes to another year or create
 * them in bulk. Each @OnAJAX handler builds a grid or tree response from the bound parameter
 * fields, setting its fields, joins, filters and sorts. Bulk creation runs in steps: the
 * course/plan/branch tree and getListaUCs offer candidate UCs, and GridSelectionHandler keeps the
 * UCs picked. getListaTurmasCriar then shows those UCs with in-memory class and size columns,
 * which the replicate and clear processes fill or empty, and serverProcessCriarTurmas inserts what
 * is left in those columns. Selections, the in-memory columns and the cached creation dataset are
 * held in the session; execute drops the cached dataset.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDGeneratorSequencial;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.FilteredResults;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetTree;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmaHeranca;
import pt.bratevex.alratro.model.data.cse.TurmaId;
import pt.bratevex.alratro.model.data.cse.Turvagas;
import pt.bratevex.alratro.model.data.cse.TurvagasId;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Turmas da UC", service = "CSEGestaoLetivaService")
@BusinessNode(name = "AlraTro BO/CSE/Gestão Letiva/Unidades curriculares/Gestão de turmas")
@View(target = "cse/gestaoletiva/GestaoTurmas.jsp")
@Callback
public class GestaoTurmas extends AbstractALRATROStage {
	
	/**
	 * Together with the class simple name, these event names are the keys under which
	 * GridSelectionHandler and GridRAMColumnsHandler keep per-grid state in the session.
	 * listaTurmasCopiar holds the rows picked for copying.
	 */
	public static final String	LISTA_TURMAS_COPIAR_AJAX_EVENT							= "listaTurmasCopiar";
	
	/**
	 * Grid whose RAM columns turma1..3 and maxAlunos1..3 the replicate, clear and create processes
	 * read and write.
	 */
	public static final String	LISTA_TURMAS_CRIAR_AJAX_EVENT							= "listaTurmasCriar";
	
	/**
	 * Keys the selection of UCs that getListaTurmasCriar and the create process start from.
	 */
	public static final String	LISTA_TURMAS_CRIAR_UCS_AJAX_EVENT						= "listaTurmasCriarUCs";
	
	public static final String	LISTA_TURMAS_ESCOLHA_EDICAO_AJAX_EVENT					= "listaTurmasEscolhaEdicao";
	
	/**
	 * Association codes offered by getAssociacoesTurma and compared, ignoring case, against
	 * filtroCriarTurmaAssociarCurso in the create process: c links new classes to the course, e
	 * links them to the course and an edition, s links them to neither.
	 */
	private static final String	COM_ASSOCIACAO_CURSO									= "c";
	
	private static final String	COM_ASSOCIACAO_CURSO_EDICAO								= "e";
	
	/**
	 * View-mode codes offered by getModosVisualizacaoUC: pe for the study plan, td for the UC
	 * table.
	 */
	private static final String	MODO_VISUALIZACAO_UC_PLANO_ESTUDOS						= "pe";
	
	private static final String	MODO_VISUALIZACAO_UC_TABELA_UCS							= "td";
	
	private static final String	SEM_ASSOCIACAO_CURSO									= "s";
	
	/**
	 * Prefix of the session key built by getTurmasCriarDataSetSessionKey.
	 */
	private final String		CRIACAO_TURMAS_KEY										= "CRIACAO_TURMAS_KEY";
	
	@Parameter
	protected String			codeAvaliaParam;
	
	@Parameter
	protected String			codeDiscipParam;
	
	@Parameter
	protected String			codeDuracaoParam;
	
	@Parameter
	protected String			codeGruavaParam;
	
	/**
	 * Together with codeDiscipParam, codeDuracaoParam and codeTurmaParam, identifies one class.
	 * getHeranca and getVagasPorTipo build no grid unless all four are non-null.
	 */
	@Parameter
	protected String			codeLetivoParam;
	
	@Parameter
	protected String			codeTurmaParam;
	
	/**
	 * Course code that getEdicaoTurma uses to list editions; a blank value gives a null response.
	 */
	@Parameter
	protected String			codecurso;
	
	/**
	 * Destination year for the copy process; each source year is read from the selected row id.
	 */
	@Parameter(constraints = "required", linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasAnoLetivoDestino;
	
	@Parameter(constraints = "required", linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasAnoLetivoOrigem;
	
	/**
	 * The copy options arrive as text. The copy process turns "true", in any case, into S, and
	 * anything else, null included, into N.
	 */
	@Parameter(linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasOpcaoAtualizar;
	
	@Parameter(linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasOpcaoHeranca;
	
	@Parameter(linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasOpcaoMedias;
	
	@Parameter(linkToForm = "copiarTurmasEscolherOpcoesForm")
	protected String			copiarTurmasOpcaoNotas;
	
	/**
	 * Edition id as text. The create process parses it with Long.valueOf only when association
	 * mode e is chosen and a course is set.
	 */
	@Parameter
	protected String			edicaoCriacaoTurma;
	
	/**
	 * Holds one of the association codes s, c or e.
	 */
	@Parameter(constraints = "required", linkToForm = "definirCriacaoTurmaForm")
	protected String			filtroCriarTurmaAssociarCurso;
	
	/**
	 * Optional department filter for the UC list; null adds no filter.
	 */
	@Parameter(linkToForm = "definirCriacaoTurmaForm")
	protected Long				filtroCriarTurmaCodeDepartamento;
	
	/**
	 * Format year:period. getListaUCs and serverProcessCriarTurmas read the part after the first
	 * colon as the period code.
	 */
	@Parameter(constraints = "required", linkToForm = "definirCriacaoTurmaForm")
	protected String			filtroCriarTurmaCodePeriodo;
	
	/**
	 * Colon-separated course, plan and branch codes, with plan and branch optional. A null value,
	 * as opposed to a blank one, makes getListaUCs list the UC table instead of the plan view.
	 */
	@Parameter
	protected String			filtroCriarTurmaCursoPlanoRamo;
	
	@Parameter(constraints = "required", linkToForm = "definirCriacaoTurmaForm")
	@Rule(ruleId = "dependent", parameters = "filtroCriarTurmaAssociarCurso", value = MODO_VISUALIZACAO_UC_PLANO_ESTUDOS)
	protected String			filtroCriarTurmaModoVisualizacaoUC;
	
	/**
	 * Bound from the insertTurma form; getTurmas reads the new class's values from it when
	 * inserting.
	 */
	@ParameterBean(linkToForm = "insertTurma", usePrefixedParameters = false)
	protected Turma				turma;
	
	@ParameterBean(linkToForm = "herancaGridForm")
	protected TurmaHeranca		turmaHeranca;
	
	
	
	/**
	 * Dropping the cached dataset means the next getTurmasCriarDataSet call rebuilds the rows for
	 * the current year and UC instead of returning rows edited earlier under the same key.
	 */
	@Execute
	public void execute() throws Exception {
		
		// needed to reset old dataset
		context.getSession().addAttribute(getTurmasCriarDataSetSessionKey(), null);
		
	}
	
	/**
	 * Options for the association choice, in the order none, course, course and edition, with
	 * labels from the stage messages.
	 */
	public List<Option<String>> getAssociacoesTurma() {
		
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>(SEM_ASSOCIACAO_CURSO, messages.get("semAssociacao")));
		result.add(new Option<String>(COM_ASSOCIACAO_CURSO, messages.get("comAssociacao")));
		result.add(new Option<String>(COM_ASSOCIACAO_CURSO_EDICAO, messages.get("comAssociacaoEdicao")));
		
		return result;
		
	}
	
	/**
	 * Builds a course, plan, branch tree over the branch dataset, with one addChildren call per
	 * level. Only branches whose course, plan and branch are all active are included. The normal
	 * join to courses drops branches without a course, while the outer join to the plan's year
	 * keeps plans that have none.
	 */
	@OnAJAX("cursosPlanosRamos")
	public IJSONResponse getCursosPlanosRamos(IDIFContext context) throws Exception {
		
		JSONResponseDataSetTree<Ramos> response = new JSONResponseDataSetTree<Ramos>(Ramos.getDataSetInstance(), true);
		
		response.addJoin(Ramos.FK().planos().cursos(), JoinType.NORMAL);
		response.addJoin(Ramos.FK().planos().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
		
		response.addChildren(Ramos.FK().planos().cursos().CODECURSO(), Ramos.FK().planos().cursos().NAMECURSO());
		response.addChildren(Ramos.FK().planos().id().path(), Ramos.FK().planos().NAMEPLANO());
		response.addChildren(Ramos.FK().id().path(), "nameRamo");
		
		response.addFilter(new Filter(Ramos.FK().planos().cursos().CODEACTIVO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter(Ramos.FK().planos().CODEACTIVO(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		// A plan passes if its year code is at most the current one or is null.
		response.addFilterSet(ConditionOperator.OR).lesserOrEqualsThan(Ramos.FK().planos().tableLectivo().CODELECTIVO(), getCurrentCodeAnoLetivo()).isNull(Ramos.FK().planos().tableLectivo().CODELECTIVO());
		
		// Applies the institution filter to the code of the course's institution.
		applyInstituicFilter(this.context, response, Ramos.FK().planos().cursos().tableInstituic().CODEINSTITUIC());
		
		return response;
	}
	
	/**
	 * Editions of the course in codecurso, across all of its plans.
	 */
	@OnAJAX("edicaoTurma")
	public IJSONResponse getEdicaoTurma() {
		
		return getEdicaoTurmaCommon(this.codecurso, null);
	}
	

	/**
	 * Returns null when codeCurso is blank, so the grid gets no data. Otherwise it lists the
	 * course's plan editions with the plan's name and codes, narrowed to one plan when codePlano
	 * is given, and sorted by plan code and then course code.
	 */
	private IJSONResponse getEdicaoTurmaCommon(String codeCurso, String codePlano) {
		
		JSONResponseDataSetGrid<PlanoEdicao> response = null;
		
		if (StringUtils.isNotBlank(codeCurso)) {
			
			response = new JSONResponseDataSetGrid<PlanoEdicao>(PlanoEdicao.getDataSetInstance());
			response.addFields(PlanoEdicao.Fields.values());
			response.addField(PlanoEdicao.FK().planos().NAMEPLANO());
			response.addField(PlanoEdicao.FK().planos().id().CODEPLANO());
			response.addField(PlanoEdicao.FK().planos().id().CODECURSO());
			
			response.addJoin(PlanoEdicao.FK().planos(), JoinType.LEFT_OUTER_JOIN);
			
			response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODECURSO(), FilterType.EQUALS, codeCurso));
			
			if (StringUtils.isNotBlank(codePlano)) {
				response.addFilter(new Filter(PlanoEdicao.FK().planos().id().CODEPLANO(), FilterType.EQUALS, codePlano));
			}
			
			response.sortBy(PlanoEdicao.FK().planos().id().CODEPLANO());
			response.sortBy(PlanoEdicao.FK().planos().id().CODECURSO());
			
			response.setHandleRESTActions(true, false, true, false, null);
			
		}
		
		return response;
		
	}
	
	/**
	 * Derives course and plan from filtroCriarTurmaCursoPlanoRamo. For example, 10:2 or 10:2:5
	 * gives course 10 and plan 2, while 10 alone gives course 10 with any plan. Any other part
	 * count leaves both null, so getEdicaoTurmaCommon returns null.
	 */
	@OnAJAX("listaTurmasEscolhaEdicao")
	public IJSONResponse getEdicoesListaTurmas() {
		
		String codeCurso = null;
		String codePlano = null;
		
		if (StringUtils.isNotBlank(filtroCriarTurmaCursoPlanoRamo)) {
			String[] cursoPlanoRamo = filtroCriarTurmaCursoPlanoRamo.split(":");
			if (cursoPlanoRamo.length == 2 || cursoPlanoRamo.length == 3) {
				codeCurso = cursoPlanoRamo[0];
				codePlano = cursoPlanoRamo[1];
			} else if (cursoPlanoRamo.length == 1) {
				codeCurso = cursoPlanoRamo[0];
			}
		}
		
		return this.getEdicaoTurmaCommon(codeCurso, codePlano);
		
	}
	
	/**
	 * Inheritance grid for one class; it returns null unless all four key parameters are set. Rows
	 * are filtered to that class. The calculated fields epocaOrigem and epocaHerda show each
	 * side's group and evaluation codes joined by a dash, for example 1-2.
	 */
	@OnAJAX("heranca")
	public IJSONResponse getHeranca() throws DataSetException {
		
		if (codeLetivoParam != null && codeDiscipParam != null && codeDuracaoParam != null && codeTurmaParam != null) {
			JSONResponseDataSetGrid<TurmaHeranca> response = new JSONResponseDataSetGrid<TurmaHeranca>(TurmaHeranca.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);
			response.setFields(TurmaHeranca.Fields.values());
			response.addField(TurmaHeranca.FK().id().CODEAVALIA());
			response.addField(TurmaHeranca.FK().id().CODEAVALIAORI());
			response.addField(TurmaHeranca.FK().id().CODEDISCIP());
			response.addField(TurmaHeranca.FK().id().CODEDURACAO());
			response.addField(TurmaHeranca.FK().id().CODEGRUAVA());
			response.addField(TurmaHeranca.FK().id().CODEGRUAVAORI());
			response.addField(TurmaHeranca.FK().id().CODELECTIVO());
			response.addField(TurmaHeranca.FK().id().CODETURMA());
			response.addField(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaFk().DESCAVALIA(), JoinType.NORMAL);
			response.addField(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaFk().id().path());
			response.addField(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaOriFk().DESCAVALIA(), JoinType.NORMAL);
			response.addField(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaOriFk().id().path());
			
			response.addCalculatedField("epocaOrigem", new TemplateFieldsCalc("${" + TurmaHeranca.FK().id().CODEGRUAVAORI() + "}-${" + TurmaHeranca.FK().id().CODEAVALIAORI() + "}"));
			response.addCalculatedField("epocaHerda", new TemplateFieldsCalc("${" + TurmaHeranca.FK().id().CODEGRUAVA() + "}-${" + TurmaHeranca.FK().id().CODEAVALIA() + "}"));
			
			response.addFilter(new Filter(TurmaHeranca.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
			response.addFilter(new Filter(TurmaHeranca.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipParam));
			response.addFilter(new Filter(TurmaHeranca.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracaoParam));
			response.addFilter(new Filter(TurmaHeranca.FK().id().CODETURMA(), FilterType.EQUALS, codeTurmaParam));
			
			response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmaHeranca.FK().id().CODEGRUAVA()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, TurmaHeranca.FK().id().CODEAVALIA()));
			
			// For inserts and updates, new records get the class key from the parameters, so the
			// submitted body only has to carry the two evaluation periods.
			if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
				
				response.addDefaultValueForNewRecords(TurmaHeranca.FK().id().CODELECTIVO(), codeLetivoParam);
				response.addDefaultValueForNewRecords(TurmaHeranca.FK().id().CODEDURACAO(), codeDuracaoParam);
				response.addDefaultValueForNewRecords(TurmaHeranca.FK().id().CODEDISCIP(), codeDiscipParam);
				response.addDefaultValueForNewRecords(TurmaHeranca.FK().id().CODETURMA(), codeTurmaParam);
				
				// Reads the submitted attributes into a map. On POST, the code below fills the
				// four evaluation key parts of that map from the two selected period ids.
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				
				if (context.getRequest().getRestAction() == RESTAction.POST) {
					
					// A period id of the form group:evaluation, such as 1:2, is split into
					// CODEGRUAVA 1 and CODEAVALIA 2. An id with any other number of parts leaves
					// those key fields as they were sent.
					String epoAvaID = params.get(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaFk().id().path());
					
					if (epoAvaID != null) {
						String[] parts = epoAvaID.split(":");
						if (parts.length == 2) {
							params.put(TurmaHeranca.FK().id().CODEGRUAVA(), parts[0]);
							params.put(TurmaHeranca.FK().id().CODEAVALIA(), parts[1]);
						}
					}
					
					// Same split for the source period, into the fields ending in ORI.
					epoAvaID = params.get(TurmaHeranca.FK().tableEpoavaByTurmaHerEpoavaOriFk().id().path());
					
					if (epoAvaID != null) {
						String[] parts = epoAvaID.split(":");
						if (parts.length == 2) {
							params.put(TurmaHeranca.FK().id().CODEGRUAVAORI(), parts[0]);
							params.put(TurmaHeranca.FK().id().CODEAVALIAORI(), parts[1]);
						}
					}
					
				}
				
			}
			
			return response;
		}
		
		return null;
		
	}
	
	/**
	 * Classes offered for copying, filtered by the anoletivoorigem request parameter rather than
	 * by a bound field.
	 */
	@OnAJAX("listaTurmasCopiar")
	public IJSONResponse getListaTurmasCopiar() {
		
		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(Turma.getDataSetInstance());
		
		response.setFields(Turma.Fields.values());
		response.addFields(Turma.FK().id().path(), TurmaId.Fields.values());
		response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().CODEPERIODO(), JoinType.NORMAL);
		response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO(), JoinType.NORMAL);
		response.addField(Turma.FK().tableDiscip().CODEDISCIP(), JoinType.NORMAL);
		response.addField(Turma.FK().tableDiscip().DESCDISCIP());
		
		Map<String, Object> params = context.getRequest().getParameters();
		
		String filtro = (String) params.get("anoletivoorigem");
		
		if (StringUtils.isNotBlank(filtro)) {
			Filter filter = new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, filtro);
			response.addFilter(filter);
		}
		else {
			// With no source year chosen, the always-false condition 1=2 returns an empty grid
			// instead of every class.
			response.addFilter(new FilterExtendedSQL("1=2"));
		}
		
		response.setHandleRESTActions(false, false, true, false, null);
		
		return response;
		
	}
	
	/**
	 * Grid of the UCs selected in listaTurmasCriarUCs, with six in-memory columns holding up to
	 * three class codes and maximum sizes per UC. It returns null when nothing is selected. The
	 * replicate and clear processes also call it directly to get the same list of UCs the grid
	 * shows.
	 */
	@OnAJAX("listaTurmasCriar")
	public IJSONResponse getListaTurmasCriar() throws Exception {
		
		JSONResponseDataSetGrid<TableDiscip> response = null;
		
		List<String> selectedUCsList = GridSelectionHandler.getSelectionHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_CRIAR_UCS_AJAX_EVENT).getSelectedRecordsIDList();
		
		if (!selectedUCsList.isEmpty()) {
			
			response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());
			
			response.addRAMField(context, "turma1");
			response.addRAMField(context, "maxAlunos1");
			response.addRAMField(context, "turma2");
			response.addRAMField(context, "maxAlunos2");
			response.addRAMField(context, "turma3");
			response.addRAMField(context, "maxAlunos3");
			
			applyInstituicFilter(context, response, TableDiscip.FK().tableInstituic().CODEINSTITUIC());
			
			// Ids from the plan view contain dashes, and only the last part is kept as the UC
			// code; for example, a-b-7 becomes 7. The first id decides the handling for the whole
			// list.
			if (selectedUCsList.get(0).contains("-")) {
				List<String> tempUCList = new ArrayList<String>();
				for (String id : selectedUCsList) {
					String[] parts = id.split("-");
					tempUCList.add(parts[parts.length - 1]);
				}
				selectedUCsList = tempUCList;
			}
			
			// The UC codes go into a single IN filter as one comma-separated string.
			response.addFilter(new Filter("codeDiscip", FilterType.IN, CollectionUtils.listToCommaSeparatedString(selectedUCsList)));
			response.setHandleRESTActions(false, false, true, false, null);	
		}
		
		return response;
	}
	
	/**
	 * Candidate UCs for class creation, in one of two modes. With a course/plan/branch value, it
	 * reads the plan view, narrowed to active UCs, options, courses, plans and branches. Without
	 * that value, it reads the UC table with distinct rows. Both modes then apply the optional
	 * period and department filters.
	 */
	@OnAJAX("listaTurmasCriarUCs")
	public IJSONResponse getListaUCs(IDIFContext context) throws Exception {
		
		boolean isPorRamo = filtroCriarTurmaCursoPlanoRamo != null;
		
		JSONResponseDataSetGrid<? extends IBeanAttributes> response;
		
		if (isPorRamo) {
			
			response = new JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas>(ViewInsPlanodisciplinaTodas.getDataSetInstance());
			
			response.addField("id");
			response.addField(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP());
			
			response.addJoin(ViewInsPlanodisciplinaTodas.FK().tableDiscip(), JoinType.NORMAL);
			
			response.addField("descDiscip");
			response.addField("codeGrupo");
			response.addField("codeOpcao");
			response.addField("codeASCur");
			response.addField("ciclo");
			response.addField("codeDurInscricao");
			
			// codeDiscip, ano, ciclo and periodos are exposed as copies of view columns.
			// descDiscip shows the UC and option descriptions joined by " - ".
			response.addCalculatedField("codeDiscip", new ValueOf(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP()));
			response.addCalculatedField("ano", new ValueOf("codeASCur"));
			response.addCalculatedField("ciclo", new ValueOf("ciclo"));
			response.addCalculatedField("periodos", new ValueOf("codeDurInscricao"));
			response.addCalculatedField("descDiscip", new ConcatenateFields("descDiscip,descOpcao", " - "));
			
			applyInstituicFilter(this.context, response, ViewInsPlanodisciplinaTodas.FK().tableDiscip().tableInstituic().CODEINSTITUIC());
			
			// A bare course code is enough; the plan and branch filters are added only when their
			// parts exist.
			String[] filtroCriarTurmaCursoPlanoRamoSplitted = filtroCriarTurmaCursoPlanoRamo.split(":");
			
			String codeCurso = filtroCriarTurmaCursoPlanoRamoSplitted[0];
			
			response.addFilter(new Filter(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(), FilterType.EQUALS, codeCurso));
			
			if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 1) {
				
				String codePlano = filtroCriarTurmaCursoPlanoRamoSplitted[1];
				response.addFilter(new Filter("codePlano", FilterType.EQUALS, codePlano));
				
				if (filtroCriarTurmaCursoPlanoRamoSplitted.length > 2) {
					
					String codeRamo = filtroCriarTurmaCursoPlanoRamoSplitted[2];
					response.addFilter(new Filter("codeRamo", FilterType.EQUALS, codeRamo));
					
				}
				
			}
			
			response.addFilter(new Filter("codeActiva", FilterType.EQUALS, "S"));
			
			// Option rows pass when the option is active or when there is no option.
			response.addFilterSet(ConditionOperator.OR).equals("codeOpcAct", "S").isNull("codeOpcAct");
			
			response.addFilter(new Filter("cursoActivo", FilterType.EQUALS, "S"));
			response.addFilter(new Filter("planoActivo", FilterType.EQUALS, "S"));
			response.addFilter(new Filter("ramoActivo", FilterType.EQUALS, "S"));
			
			response.sortBy(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP(), SortMode.ASCENDING);
			response.sortBy("codeOpcao", SortMode.ASCENDING);
			
		}
		
		else {
			
			response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());
			
			response.addField("id");
			response.addField("codeDiscip");
			
			response.addField("descDiscip");
			
			response.addCalculatedField("codeDiscip", new ValueOf("codeDiscip"));
			
			response.setDistinct(true);
			response.sortBy("codeDiscip", SortMode.ASCENDING);
			
			applyInstituicFilter(this.context, response, TableDiscip.FK().tableInstituic().CODEINSTITUIC());
			
		}
		
		// Matches the period code against comma-separated lists of durations. Appending a comma to
		// both sides avoids matching inside a longer entry: period S against S1,S2 gives
		// INSTR('S1,S2,', 'S,') = 0, so no match, while period S2 gives a nonzero position.
		if (StringUtils.isNotBlank(filtroCriarTurmaCodePeriodo)) {
			
			String[] filtroCriarTurmaCodePeriodoSplitted = filtroCriarTurmaCodePeriodo.split(":");
			
			String codeLectivo = filtroCriarTurmaCodePeriodoSplitted[0];
			// quotes doubled because the value is placed inside SQL string literals
			String codePeriodo = filtroCriarTurmaCodePeriodoSplitted[1].replace("'", "''");
			
			// In plan mode, both the UC's enrolment duration and the parent duration must contain
			// the period.
			if (isPorRamo) {
				
				response.addFilter(new FilterExtendedSQL("(INSTR({main} ||',', '" + codePeriodo + "' ||',') <> 0 and INSTR({mae} ||',', '" + codePeriodo + "' ||',') <> 0)", "main", ViewInsPlanodisciplinaTodas.FK().CODEDURINSCRICAO(), "mae",
						ViewInsPlanodisciplinaTodas.FK().CODEDURINSCRMAE()));
				
			}
			
			else {
				
				// In table mode the duration may come from the plan entry or the option entry. The
				// outer joins keep UCs that have only one of them, and the OR accepts either.
				response.addJoin(TableDiscip.FK().plandiscs(), JoinType.LEFT_OUTER_JOIN);
				response.addJoin(TableDiscip.FK().disopcaos(), JoinType.LEFT_OUTER_JOIN);
				
				response.addFilter(new FilterExtendedSQL("(INSTR({durPlanDisc} ||',', '" + codePeriodo + "' ||',') <> 0 or INSTR({durDisOpcao} ||',', '" + codePeriodo + "' ||',') <> 0)", "durPlanDisc", TableDiscip.FK().plandiscs().CODEDURINSCRICAO(),
						"durDisOpcao", TableDiscip.FK().disopcaos().CODEDURINSCRICAO()));
				
			}
			
		}
		
		// Department filter on the UC's department, in whichever dataset the current mode uses.
		if (filtroCriarTurmaCodeDepartamento != null) {
			
			if (isPorRamo) {
				response.addFilter(new Filter(ViewInsPlanodisciplinaTodas.FK().tableDiscip().tableDepart().CODEDEPART(), FilterType.EQUALS, filtroCriarTurmaCodeDepartamento.toString()));
			}
			else {
				response.addFilter(new Filter(TableDiscip.FK().tableDepart().CODEDEPART(), FilterType.EQUALS, filtroCriarTurmaCodeDepartamento.toString()));
			}
			
		}
		
		response.setHandleRESTActions(false, false, false, false, null);
		
		return response;
		
	}
	
	/**
	 * View modes offered to the user, with the UC table first.
	 */
	public List<Option<String>> getModosVisualizacaoUC() {
		
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>(MODO_VISUALIZACAO_UC_TABELA_UCS, messages.get("tabelaDisciplinas")));
		result.add(new Option<String>(MODO_VISUALIZACAO_UC_PLANO_ESTUDOS, messages.get("planoEstudos")));
		
		return result;
		
	}
	
	/**
	 * Main class grid with full REST handling, filtered by the stage's institution, year, period,
	 * UC and class filters. Each row carries action links, and a POST is sent to
	 * CSERules.inserirTurma instead of a plain dataset insert.
	 */
	@OnAJAX("gestaoturmas")
	public IJSONResponse getTurmas() throws Exception {
		
		JSONResponseDataSetGrid<Turma> response = new JSONResponseDataSetGrid<Turma>(this.alratro.getCSE().getTurmaDataSet());
		
		response.setFields(Turma.Fields.values());
		response.addFields(Turma.FK().id().path(), TurmaId.Fields.values());
		response.addField(Turma.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO());
		response.addField(Turma.FK().tableDiscip().DESCDISCIP());
		response.addField(Turma.FK().cursos().CODECURSO());
		response.addField(Turma.FK().cursos().NAMECURSO());
		response.addField(Turma.FK().tableRegimeFreq().DESCREGIME());
		
		// Outer join, so classes without an edition still appear.
		response.addField(Turma.FK().planoEdicao().ID(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Turma.FK().planoEdicao().NUMERO());
		response.addField(Turma.FK().planoEdicao().NOME());
		
		response.setHandleRESTActions(true, true, true, true);
		
		response.addJoin(Turma.FK().tableDiscip().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Turma.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Turma.FK().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Turma.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN);
		
		applyInstituicFilter(context, response, Turma.FK().tableDiscip().tableInstituic().CODEINSTITUIC());
		applyAnoLetivoFilter(context, response, Turma.FK().id().CODELECTIVO());
		applyPeriodoFilter(context, response, Turma.FK().id().CODEDURACAO());
		applyUCFilter(context, response, Turma.FK().id().CODEDISCIP());
		applyTurmaFilter(context, response, Turma.FK().id().CODETURMA());
		
		// New records default to the current year and to the UC chosen in globalUC.
		response.addDefaultValueForNewRecords(Turma.FK().id().CODELECTIVO(), getCurrentCodeAnoLetivo());
		response.addDefaultValueForNewRecords(Turma.FK().id().CODEDISCIP(), globalUC);
		
		// Builds up to three links per class: vacancies by student type, shown only when the CSE
		// config flag for exclusive vacancies is S; evaluations in GestaoExamesTurma; and
		// inheritance. Key values go through escapeJavaScriptString before being placed inside the
		// quoted JavaScript call in the href.
		response.addCalculatedField("actions", new AbstractActionCalcField() {
			
			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				
				List<String> actions = new ArrayList<String>();
				
				Turma turma = (Turma) record;
				
				Long codeDiscip = ((Turma) record).getId().getCodeDiscip();
				String codeLetivo = ((Turma) record).getId().getCodeLectivo();
				String codeDuracao = ((Turma) record).getId().getCodeDuracao();
				String codeTurma = ((Turma) record).getId().getCodeTurma();
				
				try {
					// A DataSetException while reading the config is printed and the vacancies
					// link is left out; the other links are still added.
					if (new Character('S').equals(ALRATROConfigs.getConfigCSE().getVagasExclusivas())) {
						actions.add("<a href=\"javascript:abrirVagasPorTipAlu('" + escapeJavaScriptString(codeLetivo) + "', '" + escapeJavaScriptString(codeDuracao) + "', '"
								+ escapeJavaScriptString(String.valueOf(codeDiscip)) + "', '" + escapeJavaScriptString(codeTurma) + "');\">" + messages.get("vagas") + "</a>");
					}
				}
				catch (DataSetException e) {
					e.printStackTrace();
				}
				
				actions.add(TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoExamesTurma.class.getSimpleName(), "globalUC=" + turma.getId().getCodeDiscip() + "&globalturma=" + turma.getId().getCodeTurma() + "&globalperiodo="
								+ turma.getId().getCodeDuracao()), null, messages.get("avaliacoes"), messages.get("avaliacoes"), null, null));
				
				actions.add("<a href=\"javascript:abrirHeranca('" + escapeJavaScriptString(codeLetivo) + "', '" + escapeJavaScriptString(codeDuracao) + "', '"
						+ escapeJavaScriptString(String.valueOf(codeDiscip)) + "', '" + escapeJavaScriptString(codeTurma) + "');\">" + messages.get("heranca") + "</a>");
				
				return actions;
				
			}
			
			@Override
			public int getTotalVisibleActions(Object object) {
				
				return 3;
				
			}
			
		});
		
		// The returned map is not used here. inserirTurma takes its values from the turma field
		// and the year from getCurrentCodeAnoLetivo.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			
			response.getBeanAttributesFromJSONRequestBody(context);
			
			try {
				
				// Without a chosen UC the insert is refused; the exception message is caught below
				// and returned as a failed action response.
				if (globalUC == null) {
					throw new Exception(messages.get("selecionarUC"));
				}
				
				RuleResult<Turma> result = CSERules.getInstance(alratro).inserirTurma(getCurrentCodeAnoLetivo(), turma.getId().getCodeDuracao(), globalUC, turma.getId().getCodeTurma(), turma.getCodeASCur(), turma.getCursosId(),
						turma.getNumberMaxAlu(), turma.getNumberMinAlu(), turma.getTableRegimeFreqId(), turma.getDispDsd(), turma.getEstado(), turma.getNumberIncrVag(), turma.getNumberLimMax(), turma.getPlanoEdicaoId());
				
				Turma data = null;
				String message = null;
				
				// On success, the inserted record is re-read through the grid's REST executor, so
				// it is returned with the grid's fields. On failure with an exception, the message
				// is translated for the user's language. A failure without an exception gives a
				// failed response with no message.
				if (result.isSuccess()) {
					data = (Turma) response.getRESTfulExecutor().getRecordFromQuery((IBeanAttributes) result.getResult());
				}
				else if (result.getException() != null) {
					message = HibernateUtil.getMessage(result.getException(), context.getLanguage()).getMessage();
				}
				
				response.setActionResponse(new RESTfullResponse(message, result.isSuccess(), data));
				
			}
			catch (Exception e) {
				e.printStackTrace();
				response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
			}
			
		}
		
		// Default order is year, period, UC, then class code.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODEDURACAO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODEDISCIP()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Turma.FK().id().CODETURMA()));
		
		return response;
		
	}
	
	/**
	 * Grid over the session dataset from getTurmasCriarDataSet, exposing year, period and UC for
	 * each row.
	 */
	@OnAJAX("turmasCriar")
	public IJSONResponse getTurmasCriar(IDIFContext context) throws Exception {
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getTurmasCriarDataSet());
		
		response.addField(Turma.FK().id().CODELECTIVO());
		response.addField(Turma.FK().id().CODEDURACAO());
		response.addField(Turma.FK().id().CODEDISCIP());
		
		response.setHandleRESTActions(true, false, true, false, null);
		
		return response;
		
	}
	
	/**
	 * Returns the dataset cached in the session under the year-and-UC key, and builds it on first
	 * use. It holds one row per period of the current year, with year, period and globalUC set,
	 * plus empty class-code and maximum-size attributes for the six suffixes E, L, P, S, T and Tp.
	 * Ids are generated sequentially and changes are tracked. A change of year or UC changes the
	 * key, so a different cached dataset is used.
	 */
	public ListDataSet<GenericBeanAttributes> getTurmasCriarDataSet() throws Exception {
		
		ListDataSet<GenericBeanAttributes> ds = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(getTurmasCriarDataSetSessionKey());
		
		if (ds == null) {
			
			ds = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
			ds.setIdGenerator(new IDGeneratorSequencial<GenericBeanAttributes>(ds));
			ds.setTrackChanges(true);
			
			List<TablePeriodolectivo> periodolectivoList = TablePeriodolectivo.getDataSetInstance().query().equals(TablePeriodolectivo.FK().tableLectivo().CODELECTIVO(), getCurrentCodeAnoLetivo()).asList();
						
			for (TablePeriodolectivo periodolectivo : periodolectivoList) {
				
				GenericBeanAttributes instance = new GenericBeanAttributes();
				instance.setAttribute(Turma.FK().id().CODELECTIVO(), periodolectivo.getTableLectivoId());
				instance.setAttribute(Turma.FK().id().CODEDURACAO(), periodolectivo.getTablePeriodosId());
				instance.setAttribute(Turma.FK().id().CODEDISCIP(), globalUC);
				
				instance.setAttribute("codeTurmaE", "");
				instance.setAttribute("codeTurmaL", "");
				instance.setAttribute("codeTurmaP", "");
				instance.setAttribute("codeTurmaS", "");
				instance.setAttribute("codeTurmaT", "");
				instance.setAttribute("codeTurmaTp", "");
				
				instance.setAttribute("codeTurmaEnumberMaxAlu", "");
				instance.setAttribute("codeTurmaLnumberMaxAlu", "");
				instance.setAttribute("codeTurmaPnumberMaxAlu", "");
				instance.setAttribute("codeTurmaSnumberMaxAlu", "");
				instance.setAttribute("codeTurmaTnumberMaxAlu", "");
				instance.setAttribute("codeTurmaTpnumberMaxAlu", "");
				
				ds.insert(instance);
				
			}
			
			context.getSession().addAttribute(getTurmasCriarDataSetSessionKey(), ds);
			
		}
		
		return ds;
		
	}
	
	private static String escapeJavaScriptString(String value) {
		
		StringBuilder sb = new StringBuilder();
		
		for (char c : value.toCharArray()) {
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			}
			else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		
		return sb.toString();
		
	}
	
	/**
	 * Builds a key such as CRIACAO_TURMAS_KEY-L1-42 for year L1 and UC 42; a null globalUC appears
	 * as the text null in the key.
	 */
	private String getTurmasCriarDataSetSessionKey() throws Exception {
		
		return new StringBuilder().append(CRIACAO_TURMAS_KEY).append("-").append(getCurrentCodeAnoLetivo()).append("-").append(globalUC).toString();
		
	}
	
	/**
	 * Vacancies per student type for one class; it returns null unless all four key parameters are
	 * set. idGrupo is added as a mandatory sort and the type description as the default sort. Rows
	 * with no group show the individuais label.
	 */
	@OnAJAX("vagasPorTipo")
	public IJSONResponse getVagasPorTipo() {
		
		JSONResponseDataSetGrid<Turvagas> response = null;
		
		if (codeLetivoParam != null && codeDiscipParam != null && codeDuracaoParam != null && codeTurmaParam != null) {
			response = new JSONResponseDataSetGrid<Turvagas>(Turvagas.getDataSetInstance());
			
			response.setFields(Turvagas.Fields.values());
			response.addFields(Turvagas.FK().id(), TurvagasId.Fields.values());
			response.addField(Turvagas.FK().tableTipalu().DESCTIPALU(), JoinType.NORMAL);
			
			response.setHandleRESTActions(true, true, true, true);
			
			response.addCalculatedField("grupo", new NVL("idGrupo", messages.get("individuais")));
			
			response.addFilter(new Filter(Turvagas.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
			response.addFilter(new Filter(Turvagas.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracaoParam));
			response.addFilter(new Filter(Turvagas.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipParam));
			response.addFilter(new Filter(Turvagas.FK().id().CODETURMA(), FilterType.EQUALS, codeTurmaParam));
			
			response.addMandatorySort(new Sort(SortMode.ASCENDING, "idGrupo"));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Turvagas.FK().tableTipalu().DESCTIPALU()));
			
		}
		
		return response;
	}
	
	/**
	 * Copies the classes selected in listaTurmasCopiar to the destination year in a background
	 * process. Stage values are copied into paramsForProcess because the executor reads them from
	 * that map. getResultAndCleanupAfterFinish supplies the process result that is returned.
	 */
	@OnAJAX("serverProcessCopiarTurmas")
	public ServerProcessResult serverProcessCopiarTurmas() throws Exception {
		
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("copiarTurmasAnoLetivoDestino", copiarTurmasAnoLetivoDestino);
		paramsForProcess.put("copiarTurmasOpcaoAtualizar", copiarTurmasOpcaoAtualizar);
		paramsForProcess.put("copiarTurmasOpcaoHeranca", copiarTurmasOpcaoHeranca);
		paramsForProcess.put("copiarTurmasOpcaoMedias", copiarTurmasOpcaoMedias);
		paramsForProcess.put("copiarTurmasOpcaoNotas", copiarTurmasOpcaoNotas);
		
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				try {
					
					IDIFContext context = (IDIFContext) params.get("context");
					
					String anoLetivoDestino = (String) params.get("copiarTurmasAnoLetivoDestino");
					
					String opcaoAtualizar = (String) params.get("copiarTurmasOpcaoAtualizar");
					String opcaoHeranca = (String) params.get("copiarTurmasOpcaoHeranca");
					String opcaoMedias = (String) params.get("copiarTurmasOpcaoMedias");
					String opcaoNotas = (String) params.get("copiarTurmasOpcaoNotas");
					
					// Each option becomes S when the text is true in any case, and N otherwise,
					// null included.
					if ("true".equalsIgnoreCase(opcaoAtualizar)) {
						opcaoAtualizar = "S";
					} else {
						opcaoAtualizar = "N";
					}
					
					if ("true".equalsIgnoreCase(opcaoHeranca)) {
						opcaoHeranca = "S";
					} else {
						opcaoHeranca = "N";
					}
					
					if ("true".equalsIgnoreCase(opcaoMedias)) {
						opcaoMedias = "S";
					} else {
						opcaoMedias = "N";
					}
					
					if ("true".equalsIgnoreCase(opcaoNotas)) {
						opcaoNotas = "S";
					} else {
						opcaoNotas = "N";
					}
					
					GridSelectionHandler turmasGridHandler = GridSelectionHandler.getSelectionHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_COPIAR_AJAX_EVENT);
					List<String> listaTurmas = turmasGridHandler.getSelectedRecordsIDList();
					
					int total = listaTurmas.size();
					int count = 0;
					
					worker.setTotal(total);
					
					List<Exception> exceptions = new ArrayList<Exception>();
					
					// Each selected id has the form year:period:UC:class, and the same period is
					// used for source and destination. A failure on one class, including a UC code
					// that is not a number, is collected and the loop goes on.
					for (String turmaSel : listaTurmas) {
						
						String anoLetivo = turmaSel.split(":")[0];
						String periodoLetivo = turmaSel.split(":")[1];
						String codeuc = turmaSel.split(":")[2];
						String turma = turmaSel.split(":")[3];
						
						try {
							
							RuleResult<String> result = CSERules.getInstance(alratro).copiarTurma(anoLetivo, anoLetivoDestino, periodoLetivo, periodoLetivo, Long.valueOf(codeuc), turma, opcaoAtualizar, opcaoHeranca, opcaoMedias, opcaoNotas);
							
							// A failed result without an exception is not collected as an error.
							if (!result.isSuccess() && result.getException() != null) {
								throw result.getException();
							}
							
						}
						catch (Exception e) {
							exceptions.add(e);
						}
						
						// count++ passes the value before incrementing, so the first notification
						// reports 0.
						worker.notify("Executing...", count++, total);
						
					}
					
					// Each distinct error message is listed once in an HTML list under the
					// errosNaCopiaTurmas heading, and the process is marked failed. With no errors
					// it is marked ended.
					if (exceptions.size() > 0) {
						
						List<String> msgs = new ArrayList<String>();
						
						String description = messages.get("errosNaCopiaTurmas");
						
						description += "<ul>";
						
						for (Exception e : exceptions) {
							
							String desc = HibernateUtil.getMessage(e, GestaoTurmas.this.context.getLanguage()).getMessage();
							
							if (!msgs.contains(desc)) {
								description += "<li>" + desc + "</li>";
								msgs.add(desc);
							}
						}
						
						description += "</ul>";
						worker.setActionDescription(description);
						worker.setProcessFailed();
					} else {
						worker.setProcessEnded();
					}
					
				}
				catch (Exception e) {
					// Any error outside the per-class handling fails the whole process with its
					// translated message.
					worker.setActionDescription(HibernateUtil.getMessage(e, GestaoTurmas.this.context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), "serverProcessCopiarTurmas", paramsForProcess, true).getResultAndCleanupAfterFinish();
		
		return result;
		
	}
	
	/**
	 * Creates classes from the RAM columns of listaTurmasCriar in a background process. The period
	 * is the part after the first colon of filtroCriarTurmaCodePeriodo, and it is read before the
	 * process starts. Course, plan and branch come from filtroCriarTurmaCursoPlanoRamo.
	 */
	@OnAJAX("serverProcessCriarTurmas")
	public ServerProcessResult serverProcessCriarTurmas() throws Exception {
		
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		paramsForProcess.put("codeLectivo", getCurrentCodeAnoLetivo());
		paramsForProcess.put("codePeriodo", filtroCriarTurmaCodePeriodo.split(":")[1]);
		paramsForProcess.put("cursoPlanoRamo", filtroCriarTurmaCursoPlanoRamo);
		paramsForProcess.put("associarCurso", filtroCriarTurmaAssociarCurso);
		paramsForProcess.put("edicao", edicaoCriacaoTurma);
		
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				try {
					
					IDIFContext context = (IDIFContext) params.get("context");
					String codeLectivo = (String) params.get("codeLectivo");
					String codePeriodo = (String) params.get("codePeriodo");
					String associarCurso = (String) params.get("associarCurso");
					String cursoPlanoRamo = (String) params.get("cursoPlanoRamo");
					String edicao = (String) params.get("edicao");
					
					String curso = null;
					String plano = null;
					String ramo = null;
					
					if (StringUtils.isNotBlank(cursoPlanoRamo)) {
						
						String[] parts = cursoPlanoRamo.split(":");
						
						curso = parts[0];
						
						if (parts.length > 1) {
							plano = parts[1];
						}
						
						if (parts.length > 2) {
							ramo = parts[2];
						}
						
					}
					
					// getAllValues returns the rows edited in the listaTurmasCriar grid, which are
					// looked up by id.
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_CRIAR_AJAX_EVENT);
					ListDataSet<GenericBeanAttributes> dataSetTurmasCriar = gridRAMColumnsHandler.getAllValues();
					
					// In plan mode, maps each selected UC's plan-view row by the last
					// dash-separated part of its id, so the row can be found from the ids of the
					// creation grid rows.
					Map<String, ViewInsPlanodisciplinaTodas> planoDiscipForID = new HashMap<String, ViewInsPlanodisciplinaTodas>();
					
					if (StringUtils.isNotBlank(cursoPlanoRamo)) {
						Query<ViewInsPlanodisciplinaTodas> listaUC = ViewInsPlanodisciplinaTodas.getDataSetInstance().query().equals(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(), curso);
						
						if (plano != null) {
							listaUC.equals("codePlano", plano);
						}
						
						if (ramo != null) {
							listaUC.equals("codeRamo", ramo);
						}
						
						// Only rows with codePespecial 0 whose id is among the selected UCs are
						// kept.
						listaUC.equals("codePespecial", "0").in("id", GridSelectionHandler.getSelectionHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_CRIAR_UCS_AJAX_EVENT).getSelectedRecordsIDList());
						
						for (ViewInsPlanodisciplinaTodas plandisc : listaUC.asList()) {
							String[] parts = plandisc.getId().split("-");
							planoDiscipForID.put(parts[parts.length - 1], plandisc);
						}
						
					}
					
					List<GenericBeanAttributes> beanAttributesList = dataSetTurmasCriar.query().asList();
					
					int total = beanAttributesList.size();
					int count = 0;
					
					worker.setTotal(total);
					
					Long codeASCur = null;
					Long codeCurso = null;
					Long edicaoId = null;
					String codeRegime = null;
					
					// Association mode c fills only the course code, and e fills both course and
					// edition. A value of e without an edition, s, or any other value leaves both
					// null.
					if (COM_ASSOCIACAO_CURSO.equalsIgnoreCase(associarCurso) && StringUtils.isNotBlank(cursoPlanoRamo)) {
						codeCurso = Long.valueOf(cursoPlanoRamo.split(":")[0]);
					}
					else if (COM_ASSOCIACAO_CURSO_EDICAO.equalsIgnoreCase(associarCurso) && StringUtils.isNotBlank(cursoPlanoRamo) && StringUtils.isNotBlank(edicao)) {
						codeCurso = Long.valueOf(cursoPlanoRamo.split(":")[0]);
						edicaoId = Long.valueOf(edicao);
					}
					
					List<Exception> exceptions = new ArrayList<Exception>();
						
					for (GenericBeanAttributes bean : beanAttributesList) {
						
						String id = bean.getAttributeAsString("id");
						Long codeDiscip = null;
						
						// In plan mode the UC code is the option code when present, else the UC's
						// own code, and the curricular year comes from the plan row. A row id with
						// no matching plan entry leaves codeDiscip null. In table mode the row id
						// itself is the UC code.
						if (StringUtils.isNotBlank(cursoPlanoRamo)) {
							ViewInsPlanodisciplinaTodas discipNoCurso = planoDiscipForID.get(id);
							if (discipNoCurso != null) {
								codeASCur = discipNoCurso.getCodeASCur();
								codeDiscip = (Long) NumericUtils.nvl(discipNoCurso.getCodeOpcao(), discipNoCurso.getTableDiscip().getCodeDiscip());
							}
						}
						else {
							codeDiscip = Long.parseLong(id);
						}
						
						Long numberMinAlu = null;
						String codeTurma = null;
						String numberMaxAluStr = null;
							
						// Each of the three slots is tried in its own try block, so a failure in
						// one does not stop the others. A blank class code skips the slot, and a
						// class code without a maximum size raises an error whose message names
						// the class.
						try {
							codeTurma = bean.getAttributeAsString("turma1");
							numberMaxAluStr = (String) bean.getAttribute("maxAlunos1");
							
							if (StringUtils.isNotBlank(codeTurma)) {
								
								if (!StringUtils.isNotBlank(numberMaxAluStr)) {
									throw new DataSetException("ORA-20000:" + messages.get("numberMaximoAlunosObrigatorio").replace("${codeTurma}", codeTurma));
								}
								
								RuleResult<Turma> result = CSERules.getInstance(alratro).inserirTurma(codeLectivo, codePeriodo, codeDiscip, codeTurma, codeASCur, codeCurso, Long.valueOf(numberMaxAluStr), numberMinAlu, codeRegime,
										null, null, null, null, edicaoId);
								
								if (!result.isSuccess()) {
									
									if (result.getException() != null) {
										throw result.getException();
									}
									
								}
								else {
									// A created slot is cleared so that running the process again
									// does not repeat it; failed slots keep their values for
									// correction.
									bean.setAttributeFromString("turma1", null);
									bean.setAttributeFromString("maxAlunos1", null);
								}
								
							}
							
						}
						catch (Exception e) {
							exceptions.add(e);
						}
							
						try {
							
							codeTurma = bean.getAttributeAsString("turma2");
							numberMaxAluStr = (String) bean.getAttribute("maxAlunos2");
							
							if (StringUtils.isNotBlank(codeTurma)) {
								
								if (!StringUtils.isNotBlank(numberMaxAluStr)) {
									throw new DataSetException("ORA-20000:" + messages.get("numberMaximoAlunosObrigatorio").replace("${codeTurma}", codeTurma));
								}
								
								RuleResult<Turma> result = CSERules.getInstance(alratro).inserirTurma(codeLectivo, codePeriodo, codeDiscip, codeTurma, codeASCur, codeCurso, Long.valueOf(numberMaxAluStr), numberMinAlu, codeRegime,
										null, null, null, null, edicaoId);
								
								if (!result.isSuccess()) {
									
									if (result.getException() != null) {
										throw result.getException();
									}
									
								}
								else {
									bean.setAttributeFromString("turma2", null);
									bean.setAttributeFromString("maxAlunos2", null);
								}
								
							}
							
						}
						catch (Exception e) {
							exceptions.add(e);
						}
							
						try {
							
							codeTurma = bean.getAttributeAsString("turma3");
							numberMaxAluStr = (String) bean.getAttribute("maxAlunos3");
							
							if (StringUtils.isNotBlank(codeTurma)) {
								
								if (!StringUtils.isNotBlank(numberMaxAluStr)) {
									throw new DataSetException("ORA-20000:" + messages.get("numberMaximoAlunosObrigatorio").replace("${codeTurma}", codeTurma));
								}
								
								RuleResult<Turma> result = CSERules.getInstance(alratro).inserirTurma(codeLectivo, codePeriodo, codeDiscip, codeTurma, codeASCur, codeCurso, Long.valueOf(numberMaxAluStr), numberMinAlu, codeRegime,
										null, null, null, null, edicaoId);
								
								if (!result.isSuccess()) {
									
									if (result.getException() != null) {
										throw result.getException();
									}
									
								}
								else {
									bean.setAttributeFromString("turma3", null);
									bean.setAttributeFromString("maxAlunos3", null);
								}
								
							}
							
						}
						catch (Exception e) {
							exceptions.add(e);
						}
							
						// Writes the cleared slots back into the in-memory grid values.
						dataSetTurmasCriar.update(bean);
						
						worker.notify("Executing...", count++, total);
						
					}
					
					// As in the copy process, distinct messages become an HTML list, here under
					// the situacaoCriacaoTurmas heading.
					if (exceptions.size() > 0) {
							
						List<String> msgs = new ArrayList<String>();
							
						String description = messages.get("situacaoCriacaoTurmas");
							
						description += "<ul>";
							
						for (Exception e : exceptions) {
								
							String desc = HibernateUtil.getMessage(e, GestaoTurmas.this.context.getLanguage()).getMessage();
							
							if (!msgs.contains(desc)) {
								description += "<li>" + desc + "</li>";
								msgs.add(desc);
							}
								
						}
							
						description += "</ul>";
							
						worker.setActionDescription(description);
						worker.setProcessFailed();
						
					}
					else {
						worker.setProcessEnded();
					}
					
				}
				catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, GestaoTurmas.this.context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
				
			}
			
		}, context.getSession(), "serverProcessCriarTurmas", paramsForProcess, true).getResultAndCleanupAfterFinish();
		
		return result;
		
	}
	
	/**
	 * Clears column col, given by a request parameter, for every UC listed by getListaTurmasCriar.
	 * For example, col 2 sets turma2 and maxAlunos2 to null for each UC.
	 */
	@OnAJAX("serverProcessLimparTurma")
	public ServerProcessResult serverProcessLimparTurma() throws DataSetException, ALRATROException, ConfigurationException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException,
			BusinessException {
		
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			
			@SuppressWarnings("unchecked")
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				try {
					
					IDIFContext context = (IDIFContext) params.get("context");
					
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_CRIAR_AJAX_EVENT);
					
					String col = (String) context.getRequest().getParameter("col");
					
					// Reuses the creation grid's query, so the UCs processed are those the grid
					// lists.
					FilteredResults results = getListaTurmasCriar().getRawData(context);
					List<TableDiscip> list = (List<TableDiscip>) results.getResults();
					
					int total = list.size();
					int count = 0;
					
					worker.setTotal(total);
					
					for (Object obj : list) {
						
						TableDiscip tableDiscip = (TableDiscip) obj;
						
						gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "turma"+col, null);
						gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "maxAlunos"+col, null);
						
						worker.notify("Executing...", count++, total);
						
					}
					
					worker.setProcessEnded();
					
				}
				catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, GestaoTurmas.this.context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
				
			}
						
		}, context.getSession(), "serverProcessLimparTurma", paramsForProcess, true).getResultAndCleanupAfterFinish();
		
		return result;
		
	}
	
	/**
	 * Copies one class code and one maximum size, from the codeTurma and maxAlunos request
	 * parameters, into column col of every UC listed by getListaTurmasCriar. For example, col 2
	 * fills turma2 and maxAlunos2.
	 */
	@OnAJAX("serverProcessReplicarTurma")
	public ServerProcessResult serverProcessReplicarTurma() throws DataSetException, ALRATROException, ConfigurationException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException,
			BusinessException {
		
		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
		paramsForProcess.put("context", context);
		
		ServerProcessResult result = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			
			@SuppressWarnings("unchecked")
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				
				IDIFContext context = (IDIFContext) params.get("context");
				
				try {
					
					GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(), GestaoTurmas.class.getSimpleName(), LISTA_TURMAS_CRIAR_AJAX_EVENT);
					ListDataSet<GenericBeanAttributes> dataSetTurmasCriar = gridRAMColumnsHandler.getAllValues();
					
					String col = (String) context.getRequest().getParameter("col");
					String codeTurma = (String) context.getRequest().getParameter("codeTurma");
					String maxAlunos = (String) context.getRequest().getParameter("maxAlunos");
					
					FilteredResults results = getListaTurmasCriar().getRawData(context);
					List<TableDiscip> list = (List<TableDiscip>) results.getResults();
					
					int total = list.size();
					int count = 0;
					
					worker.setTotal(total);
					
					for (Object obj : list) {
						
						TableDiscip tableDiscip = (TableDiscip) obj;
						
						GenericBeanAttributes bean = dataSetTurmasCriar.get(tableDiscip.getCodeDiscip().toString());
						
						// A UC with no row in the in-memory values is filled. A UC whose row
						// already has a class code in that column keeps its code and size.
						if (bean == null) {
							gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "turma"+col, codeTurma);
							gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "maxAlunos"+col, maxAlunos);
						}
						else {
							
							String currentTurma = bean.getAttributeAsString("turma"+col);
							
							if (StringUtils.isBlank(currentTurma)) {
								gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "turma"+col, codeTurma);
								gridRAMColumnsHandler.updateValue(tableDiscip.getCodeDiscip().toString(), "maxAlunos"+col, maxAlunos);
							}
								
						}
						
						worker.notify("Executing...", count++, total);
						
					}
					
					worker.setProcessEnded();
					
				}
				catch (Exception e) {
					worker.setActionDescription(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
				
			}
						
		}, context.getSession(), "serverProcessReplicarTurma", paramsForProcess, true).getResultAndCleanupAfterFinish();
		
		return result;
		
	}


}
