/*
 * Backs a web stage where the logged-in teacher lists their requests to reopen grade sheets,
 * narrowed by filter values that the form stores in session scope. `init` checks a configuration
 * switch, redirecting home when reopening is disabled, and fills the shared static map of state
 * labels. `execute` then defaults the year filter to the current academic year. AJAX handlers feed
 * the institution, subject, period and class comboboxes and the main grid, which turns whichever
 * filter fields are set into joins, filters, calculated columns and sorts over the `PedidoPauta`
 * data set. Plain getters build the year, evaluation-period and state option lists for the form.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.DescAvaliacaoPedidoReaberturaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.DetalhePedidoReaberturaCalc;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoPeriodoCalcField;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de Pedidos Reabertura de Pauta", service = "lancamentonotasservice")
@View(target = "lndnet/listaPedidoReaberturaPauta.jsp")
public class ListaPedidosReaberturaPauta {

	/**
	 * Joins the group code and evaluation code into one option value in
	 * `getOpcoesFiltroEpocaAvaliacao`, and the grid handler splits on it again; for example, group
	 * "N" and code "1" become "N-1".
	 */
	private final String SEPARATOR_EPOCA_AVALICAO_CODE = "-";

	/**
	 * Static, so one map is shared by every instance of the stage; it maps each state code to its
	 * label for the `Decode` column of the grid and is filled only by `initEstadosMap`.
	 */
	private static HashMap<String, String> estados = new HashMap<String, String>();

	@Context
	protected IDIFContext				context;

	@InjectDocente
	DocenteUser							docenteUser;

	@InjectALRATRO
	ISIGESInstance						alratro;

	@InjectMessages
	Map<String, String>					stageMessages;

	/**
	 * Session scope keeps each filter value across requests, which is how the separate AJAX
	 * handlers below see the values the form last submitted.
	 */
	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	protected Long				filtroCodeDiscip;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	protected String						filtroCodeLectivo;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	protected String				filtroEstado;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	public String					filtroEpoca;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	public String 					filtroInstituicao;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	public String 					filtroPeriodo;

	@Parameter(linkToForm = "listaPedidosReaberturaPauta", scope = ParameterScope.SESSION)
	public String 					filtroTurma;

	@Execute
	public void execute() throws Exception {

		// The current academic year is looked up only when no year filter is set yet; a failed
		// rule is rethrown wrapped, while a successful rule with a null result leaves the filter
		// null, so the grid is not limited by year.
		if(filtroCodeLectivo==null){
			RuleResult<TableLectivo> ruleResult = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (!ruleResult.isSuccess()) {
				throw new Exception(ruleResult.getException());
			} else {
				if(ruleResult.getResult()!=null){
					filtroCodeLectivo = ruleResult.getResult().getCodeLectivo();
				}
			}
			
		}
		
	}
	
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes(IDIFContext context) throws MissingContextException, DataSetException, RuleGroupException {
		// Combobox value is `codeInstituic` and the label is `descInstituic`; the rule result is
		// read without checking `isSuccess`.
		JSONResponseComboBox response = new JSONResponseComboBox("instituicoes", context);Query<TableInstituic> query = ALRATRORules.getInstance(alratro).getInstituicoes().getResult();
		
		response.setRecords(query.asList(), "codeInstituic", "descInstituic");
		return response;
	}


	public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException {
		// Year options come straight from the sorted rule result through `Option.mapToOptions`, so
		// their order is the order the rule returns.
		return Option.mapToOptions(ALRATRORules.getInstance(alratro).getAnosLectivosSorted().getResult());
	}

	/**
	 * AJAX service for the {@link TableDiscip} combobox values.
	 */
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws MissingContextException, DataSetException, RuleGroupException {
		// Each label is the description followed by the code in parentheses, built with Oracle
		// `||` concatenation to match the `ORACLE` dialect given to the data set; every subject in
		// the table is listed, not only the teacher's.
		String sql = "SELECT CD_DISCIP id, DS_DISCIP ||' ('|| CD_DISCIP || ')' DS_DISCI FROM TBDISCIP";
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		// Uses the injected `context` field, not a method parameter, and shows the `DS_DISCI`
		// column as the option text.
		JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox(context, ds, "DS_DISCI");
		return response;
	}

	public List<Option<String>> getOpcoesFiltroEpocaAvaliacao() throws MissingContextException, RuleGroupException, DataSetException {

		Query<TableEpoava> query = CSERules.getInstance(alratro).getEpocasAvaliacaoPublicas()
				.getResult();

		List<Option<String>> optionList = new ArrayList<Option<String>>();

		// Each public evaluation period becomes an option whose value is "group-code", the form
		// the grid handler expects when it splits `filtroEpoca`.
		for (TableEpoava record : query.asList()) {
			optionList.add(new Option<String>(record.getId().getCodeGruAva() + SEPARATOR_EPOCA_AVALICAO_CODE
					+ record.getId().getCodeAvalia(), record.getDescAvalia()));
		}

		return optionList;
	}

	public List<Option<String>> getOpcoesFiltroEstado() {

		List<Option<String>> result = new ArrayList<Option<String>>();
		// "T" stands for every state; `getPedidosReaberturaPauta` adds no state filter when it
		// receives it.
		result.add(new Option<String>("T", stageMessages.get("todos")));
		result.add(new Option<String>(LNDFlow.EstadoPedidoPauta.P.name(), stageMessages.get("pendente")));
		result.add(new Option<String>(LNDFlow.EstadoPedidoPauta.A.name(), stageMessages.get("aprovado")));
		result.add(new Option<String>(LNDFlow.EstadoPedidoPauta.N.name(), stageMessages.get("naoAprovado")));
		result.add(new Option<String>(LNDFlow.EstadoPedidoPauta.C.name(), stageMessages.get("contactar")));

		return result;
	}

	/*
	 * Lista
	 */
	@OnAJAX("pedidosReaberturaPauta")
	public IJSONResponse getPedidosReaberturaPauta(IDIFContext context) throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {

		// Grid over the `PedidoPauta` data set; the fields, joins, filters and sorts configured
		// below all apply to this one response.
		JSONResponseDataSetGrid<PedidoPauta> response = new JSONResponseDataSetGrid<PedidoPauta>(alratro.getLND().getPedidoPautaDataSet());

		// Plain strings and the `FK()` path builders both name attribute paths through the related
		// `pautas` record and can be mixed in one list.
		String[] fields = {
				"dataPedido",
				"dataEstado",
				"pautas.codeTurma",
				"pautas.cursos.nameCurso",
				"pautas.tableInstituic.descInstituic",
				"motivo",
				PedidoPauta.FK().pautas().tableDiscip().DESCDISCIP(),
				PedidoPauta.FK().pautas().tableSitPauta().DESCSITUACAO(),
				PedidoPauta.FK().pautas().tableEpoava().DESCAVALIA()
		};

		response.setFields(fields);

		
		// Year, period and subject use `NORMAL` joins, while evaluation period, institution and
		// course use left outer joins, which keep requests whose grade sheet has none of those.
		response.addJoin(PedidoPauta.FK().pautas(), JoinType.NORMAL);
		response.addJoin(PedidoPauta.FK().pautas().tableLectivo(), JoinType.NORMAL);
		response.addJoin(PedidoPauta.FK().pautas().tablePeriodos(), JoinType.NORMAL);
		response.addJoin(PedidoPauta.FK().pautas().tableDiscip(), JoinType.NORMAL);
		response.addJoin(PedidoPauta.FK().pautas().tableEpoava(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoPauta.FK().pautas().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoPauta.FK().pautas().cursos(), JoinType.LEFT_OUTER_JOIN);
		

		// Each filter is added only when its session value is set, so an unset filter leaves that
		// dimension unrestricted.
		if (filtroCodeDiscip != null)
			response.addFilter(new Filter(PedidoPauta.FK().pautas().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filtroCodeDiscip.toString()));

		if (filtroCodeLectivo != null)
			response.addFilter(new Filter(PedidoPauta.FK().pautas().tableLectivo().CODELECTIVO(), FilterType.EQUALS, filtroCodeLectivo.toString()));

		if (filtroEstado != null && !"T".equals(filtroEstado))
			response.addFilter(new Filter("estado", FilterType.EQUALS, filtroEstado));
		
		if (filtroPeriodo != null)
			response.addFilter(new Filter(PedidoPauta.FK().pautas().tablePeriodos().CODEPERIODO(), FilterType.EQUALS, filtroPeriodo.toString()));
		
		if (filtroTurma != null)
			response.addFilter(new Filter(PedidoPauta.FK().pautas().CODETURMA(), FilterType.EQUALS, filtroTurma.toString()));
		
		// Only numeric codes are placed into the raw SQL condition
		if (filtroInstituicao != null && filtroInstituicao.matches("\\d+"))
			response.addFilter(new Filter(FilterType.SQL, "(cd_instituicao=" + filtroInstituicao + " or cd_instituicao is null)") );

		// A value such as "N-1" splits into "N" and "1" and adds two equality filters; a value
		// without the separator, or one giving more or fewer than two parts such as "N-1-2", adds
		// no evaluation-period filter at all.
		if (filtroEpoca != null && filtroEpoca.contains(SEPARATOR_EPOCA_AVALICAO_CODE)) {
			String[] values = filtroEpoca.split(SEPARATOR_EPOCA_AVALICAO_CODE);
			if (values.length == 2) {
				String codeGruAva = values[0];
				String codeAvalia = values[1];

				response.addFilter(new Filter(PedidoPauta.FK().pautas().tableEpoava().id().CODEGRUAVA(), FilterType.EQUALS, codeGruAva));
				response.addFilter(new Filter(PedidoPauta.FK().pautas().tableEpoava().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia));

			} 
		}
		
		// Always added, so the grid shows only the current teacher's requests whatever else is
		// chosen; a null `getCodeFuncionario()` would throw `NullPointerException` here.
		response.addFilter(new Filter("codeDocente",FilterType.EQUALS,docenteUser.getCodeFuncionario().toString()));

		response.addCalculatedField("anoLectivoPeriodoCalc", new AnoLectivoPeriodoCalcField(
				PedidoPauta.FK().pautas().tableLectivo().CODELECTIVO(),
				PedidoPauta.FK().pautas().tablePeriodos().CODEPERIODO()));

		response.addCalculatedField("detalheCalc", new DetalhePedidoReaberturaCalc(stageMessages));

		response.addCalculatedField("disciplinaCalc", new DisciplinaCalcField());

		// Decodes the stored state code through the static `estados` map, which holds labels only
		// once `init` has run `initEstadosMap`.
		response.addCalculatedField("estadoCalc", new Decode("estado", estados));
		
		response.addCalculatedField("avaliacaoCalc", new DescAvaliacaoPedidoReaberturaCalcField());
		
		// Mandatory sorts put the most recent academic year first and, within a year, the highest
		// period code first.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, PedidoPauta.FK().pautas().tableLectivo().CODELECTIVO()));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, PedidoPauta.FK().pautas().tablePeriodos().CODEPERIODO()));
		
		return response;
	}
	
	@OnAJAX("periodoinscricao")
	public IJSONResponse getPeriodosInscricao(IDIFContext context) throws NumberFormatException, MissingContextException, DataSetException, RuleGroupException {

		JSONResponseComboBox response = new JSONResponseComboBox("periodoinscricao", context);

		// When the request carries no year, the session filter is cleared, which also removes the
		// year filter from later grid requests in the same session.
		if(context.getRequest().getParameter("filtroCodeLectivo")==null)
			filtroCodeLectivo = null;
		
		// Without a year there are no periods to offer, so an empty list is returned and the
		// combobox is cleared.
		if (filtroCodeLectivo != null) {

			Query<TablePeriodolectivo> query = CSERules.getInstance(alratro).getPeriodos(filtroCodeLectivo).getResult();

			// The value path is `id.codeDuracao`, and the label path is built from the class name
			// as "tablePeriodos.descPeriodo".
			response.setRecords(query.asList(), "id." + "codeDuracao", StringUtils.toLowerFirstChar(TablePeriodos.class.getSimpleName()) + "."
					+ "descPeriodo");

		} else
			response.setRecordsFromBeans(new ArrayList<Object>(), "", "");

		return response;
	}
	
	@OnAJAX("turmas")
	public IJSONResponse getTurmas(IDIFContext context) throws Exception {

		JSONResponseComboBox response = new JSONResponseComboBox("turmas", context);

		// Lists only the class assignments whose staff member is the current teacher.
		Query<DocTurma> docTurmaQuery = alratro.getCSD().getDocTurmaDataSet().query();
		docTurmaQuery.addFilter(new Filter("funcionarios.codeFuncionario", FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
		// Paths are built from class simple names with the first letter lowered, giving
		// "turma.tableDiscip.codeDiscip" for the field and "turma.tableDiscip.tableInstituic" for
		// the outer join.
		docTurmaQuery.addField(StringUtils.toLowerFirstChar(Turma.class.getSimpleName()) + "."+StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName()) +"."+ "codeDiscip");
		docTurmaQuery.addJoin(StringUtils.toLowerFirstChar(Turma.class.getSimpleName()) + "." +StringUtils.toLowerFirstChar(TableDiscip.class.getSimpleName())+"." + StringUtils.toLowerFirstChar(TableInstituic.class.getSimpleName()), JoinType.LEFT_OUTER_JOIN);

		// The class code serves as both the option value and its label.
		response.setRecords(docTurmaQuery.asList(), "id." + "codeTurma", "id."
				+ "codeTurma");

		return response;
	}
	

	@Init
	public void init() throws ConfigurationException {
		
		
		// When reopening is disabled, the stage redirects home and queues a warning, but the
		// method goes on to fill the state map either way.
		if (!LNSConfiguration.getInstance().getPodeReabrirPauta()) {
			context.redirectTo("NetpaHome");
			context.addResultMessage("warn", stageMessages.get("aviso"), stageMessages.get("servicoIndisponivel"), true, true);
		}
		
		initEstadosMap();
		
	}

	public void initEstadosMap() {

		// Filled only while empty, so the labels come from the `stageMessages` of whichever
		// instance first reaches here and are reused by all later ones.
		if (estados.isEmpty()) {
			estados.put(LNDFlow.EstadoPedidoPauta.P.name(), stageMessages.get("pendente"));
			estados.put(LNDFlow.EstadoPedidoPauta.A.name(), stageMessages.get("aprovado"));
			estados.put(LNDFlow.EstadoPedidoPauta.C.name(), stageMessages.get("contactar"));
			estados.put(LNDFlow.EstadoPedidoPauta.N.name(), stageMessages.get("naoAprovado"));

		}

	}
}
