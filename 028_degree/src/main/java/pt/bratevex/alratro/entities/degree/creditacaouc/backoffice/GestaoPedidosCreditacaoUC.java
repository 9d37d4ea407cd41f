/*
 * Back-office stage that lists credit requests for curricular units and narrows them by individual
 * type, course, academic year, institution and workflow state. execute() runs before the view and
 * sets the filter fields: a chosen individual type clears them, a regency code derives year and
 * course from that regency, and CTC mode gathers the years, institutions and courses linked to the
 * user's CTC regencies into comma-separated session strings. The AJAX handlers for years, courses,
 * institutions and requests then read those strings to add IN filters whenever isCTC is true.
 * Because they are session-scoped, the AJAX calls only see the lists that the last CTC run of
 * execute() produced.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.backoffice;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowInstance;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.degree.creditacaouc.AbstractListaPedidosCreditacaoUC;
import pt.bratevex.alratro.entities.degree.creditacaouc.workflows.PedidoCreditacao.PedidoCreditacaoWorkflow;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.degree.PedidoCreditacao;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Back office stage used to manage the UC credit requests.
 */

@StageDefinition(name = "Gestão de pedidos de Creditação de UC", service = "GestaoPedidosCreditacaoUCService")
@View(target = "degree/bo/GestaoPedidosCreditacaoUC.jsp")
@Callback
public class GestaoPedidosCreditacaoUC extends AbstractListaPedidosCreditacaoUC {

	/**
	 * Comma-separated year ids taken from the user's CTC regencies in execute(), then used as an
	 * IN filter for the years combo and the request grid.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String                 anosLetivosCTC;

	/**
	 * When set, execute() loads this regency and takes the year and course filters from it, and it
	 * also switches CTC mode off for the request.
	 */
	@Parameter
	protected Long                   codReg; // REG_DOCENTE

	/**
	 * Comma-separated codes of every course belonging to the CTC institutions, with duplicates
	 * across institutions removed.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String                 cursosCTC;

	/**
	 * Course code kept as a string; it is cleared by a non-blank individual type or by CTC mode,
	 * and it is read by the grid filter and getFilterTipoCursoDesc().
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected String                 filterTipoCurso;

	/**
	 * A non-blank value resets CTC mode and the year and course filters at the start of execute().
	 */
	@Parameter(linkToForm = "pedidosFilterForm")
	protected String                 filterTipoIndividuo;

	@Parameter(scope = ParameterScope.SESSION)
	protected String                 instituicoesCTC;

	/**
	 * Null and false both mean normal mode; only Boolean.TRUE turns on the CTC restrictions in
	 * execute() and in the AJAX handlers.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	protected Boolean                isCTC;

	/**
	 * Year id mapped to its stored-procedure description, filled only in the CTC branch of
	 * execute().
	 */
	private Map<String, String>      anosLetivosCTCMap     = new HashMap<String, String>();

	private Map<String, String>      cursosCTCMap          = new HashMap<String, String>();

	private Map<String, String>      instituicoesCTCMap    = new HashMap<String, String>();

	/**
	 * Initial stage
	 * 
	 * @throws DataSetException
	 * @throws MissingContextException 
	 * @throws RuleGroupException 
	 * @throws ALRATROException 
	 * @throws SQLException 
	 */
	@Override
	@Execute
	public void execute() throws DocumentRepositoryException, DataSetException, NetpaUserPreferencesException, ConfigurationException, MissingContextException, RuleGroupException, ALRATROException, SQLException {
		super.execute();

		// Later blocks override earlier ones: with both an individual type and a regency code set,
		// the regency still sets year and course, and nulling isCTC there stops the CTC branch
		// from running.
		if(StringUtils.isNotBlank(filterTipoIndividuo)) {
			isCTC = null;
			filterAnoLetivoID = null;
			filterTipoCurso = null;
		}

		if(codReg != null) {
			// Long.parseLong on the year code throws NumberFormatException if the code is not
			// numeric.
			RegDocente regDocente = RegDocente.getDataSetInstance().get(codReg.toString());
			isCTC = null;
			filterAnoLetivoID = Long.parseLong(regDocente.getTableLectivo().getCodeLectivo());
			filterTipoCurso = regDocente.getCursosByCdCurso().getCodeCurso().toString();
		}

		// CTC mode restricts by the gathered lists rather than by a single year or course, so both
		// single-value filters are dropped.
		if(isCTC != null && isCTC) {
			filterAnoLetivoID = null;
			filterTipoCurso = null;

			NetpaPreferences userPreferences = NetpaUserPreferences.getUserPreferences(context);

			Session session = alratro.getSession();
			// An active outer transaction is joined. A transaction is begun, and later committed,
			// only when none was active.
			boolean wasInTransaction = session.getTransaction() != null && session.getTransaction().isActive();
			if(!wasInTransaction) {
				session.beginTransaction();
			}
			try {
				// Regencies of the current employee, whose code comes from user preferences parsed
				// as a Long, selected with the configured CTC code.
				List<RegDocente> listaRegenciasCTC = CSDRules.getInstance(alratro, context).getInstituicoesRegente(Long.parseLong(userPreferences.getCodeFuncionario()), null, null, NetpaConfiguration.getInstance().getCodigoCTC()).asList();
				List<String>     anosLetivos = new ArrayList<String>();
				List<Long>       instituicoes = new ArrayList<Long>();
				List<Long>       cursos = new ArrayList<Long>();

				// contains() keeps each id once in first-seen order; regencies in years X, X and Y
				// give the list [X, Y].
				for (RegDocente regDocente : listaRegenciasCTC) {
					if(!anosLetivos.contains(regDocente.getTableLectivoId())) {
						anosLetivos.add(regDocente.getTableLectivoId());
					}
					if(!instituicoes.contains(regDocente.getTableInstituicId())) {
						instituicoes.add(regDocente.getTableInstituicId());
					}
				}

				for (String anoletivoId: anosLetivos) {
					anosLetivosCTCMap.put(anoletivoId, ALRATROStoredProcedures.getAnoLectivoDescription(anoletivoId));
				}
				anosLetivosCTC = CollectionUtils.listToCommaSeparatedString(anosLetivos);

				for (Long instituicId : instituicoes) {
					// Each distinct institution is loaded for its description, and its courses are
					// then queried by institution code.
					TableInstituic instituicao = TableInstituic.getDataSetInstance().get(instituicId.toString());
					instituicoesCTCMap.put(instituicId.toString(), instituicao.getDescInstituic());

					List<Cursos> cursosInstituicao = Cursos.getDataSetInstance().query()
							.equals(Cursos.FK().tableInstituic().CODEINSTITUIC(), instituicId.toString())
							.asList();

					for (Cursos curso : cursosInstituicao) {
						// A course reached through two institutions is listed once; the map put
						// simply overwrites the same key.
						if(!cursos.contains(curso.getCodeCurso())) {
							cursos.add(curso.getCodeCurso());
						}
						cursosCTCMap.put(curso.getCodeCurso().toString(), curso.getNameCurso());
					}
				}
				instituicoesCTC = CollectionUtils.listToCommaSeparatedString(instituicoes);
				cursosCTC = CollectionUtils.listToCommaSeparatedString(cursos);

				if(!wasInTransaction) {
					session.getTransaction().commit();
				}
			}
			catch (DataSetException e) {
				// Only a DataSetException leads to this rollback, and it is rethrown afterwards,
				// so the session fields may be partly filled.
				session.getTransaction().rollback();
				throw e;
			}
		}
	}

	/**
	 * Combo of academic years whose label is the calculated field letivoDesc, computed per record
	 * by the stored procedure rather than read from a column.
	 */
	@OnAJAX("anosLetivos")
	public IJSONResponse getAnosLetivos() throws DataSetException {
		Query<TableLectivo> query = TableLectivo.getDataSetInstance().query();

		query.addField("codeLectivo");

		if(isCTC != null && isCTC) {
			query.addFilter(new Filter("codeLectivo", FilterType.IN, anosLetivosCTC));
		}

		JSONResponseDataSetComboBox<TableLectivo> response = new JSONResponseDataSetComboBox<TableLectivo>(TableLectivo.getDataSetInstance(), "letivoDesc", false);
		response.setQuery(query);
		response.addCalculatedField("letivoDesc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) {
				TableLectivo tableLectivo = (TableLectivo)record;
				String desc = ALRATROStoredProcedures.getAnoLectivoDescription(tableLectivo.getCodeLectivo());
				return desc;
			}
		});

		return response;
	}

	/**
	 * Only courses flagged "S" as active and public are listed, distinct by code and name, and in
	 * CTC mode only those in cursosCTC.
	 */
	@OnAJAX("cursos")
	public IJSONResponse getCursos() throws MissingContextException, DataSetException, RuleGroupException {
		Query<Cursos> query = Cursos.getDataSetInstance().query();

		query.addField("codeCurso");
		query.addField("nameCurso");
		query.setDistinct(true);
		query.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		if(isCTC != null && isCTC) {
			query.addFilter(new Filter("codeCurso", FilterType.IN, cursosCTC));
		}


		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(Cursos.getDataSetInstance(), "nameCurso", false);
		response.setQuery(query);

		return response;
	}

	@Override
	public String getDestinationStageId() {
		// Returns this stage's own simple class name, "GestaoPedidosCreditacaoUC".
		return GestaoPedidosCreditacaoUC.class.getSimpleName();
	}

	/**
	 * Builds "[code] name"; for example, course "12" named N gives "[12] N". It returns an empty
	 * string when no course filter is set.
	 */
	public String getFilterTipoCursoDesc() throws DataSetException {
		if(filterTipoCurso != null) {
			Cursos curso = Cursos.getDataSetInstance().get(filterTipoCurso);
			return "[" + filterTipoCurso + "] " + curso.getNameCurso();
		}

		return "";
	}

	/**
	 * Institutions flagged "S" as public, limited in CTC mode to the ids gathered in execute().
	 */
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes() throws DataSetException {
		Query<TableInstituic> query = TableInstituic.getDataSetInstance().query();

		query.addField("codeInstituic");
		query.addField("descInstituic");
		query.setDistinct(true);
		query.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		if(isCTC != null && isCTC) {
			query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoesCTC));
		}

		JSONResponseDataSetComboBox<TableInstituic> response = new JSONResponseDataSetComboBox<TableInstituic>(TableInstituic.getDataSetInstance(), "descInstituic", false);
		response.setQuery(query);

		return response;
	}

	/**
	 * Starts from the shared grid response and adds the student's name, course and institution
	 * columns.
	 */
	@OnAJAX("pedidos")
	public IJSONResponse getPedidosCreditacao() throws MissingContextException, RuleGroupException, DataSetException, FlowException, WorkflowException, ConfigurationException {
		JSONResponseDataSetGrid<PedidoCreditacao> response = getPedidosCommonResponse();

		response.addField(PedidoCreditacao.FK().individuo().NAMECOMPLETO());
		response.addField(PedidoCreditacao.FK().alunos().cursos().CODECURSO());
		response.addField(PedidoCreditacao.FK().alunos().cursos().NAMECURSO());
		response.addField(PedidoCreditacao.FK().alunos().cursos().tableInstituic().CODEINSTITUIC());
		response.addField(PedidoCreditacao.FK().alunos().cursos().tableInstituic().DESCINSTITUIC());

		// Inner joins to individual and student leave out requests that lack either one; the outer
		// joins keep requests whose student has no course or institution.
		response.addJoin(PedidoCreditacao.FK().individuo(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL);
		response.addJoin(PedidoCreditacao.FK().alunos().cursos(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(PedidoCreditacao.FK().alunos().cursos().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.setHandleRESTActions(true, false, false, true, null);

		if("A".equals(filterTipoIndividuo)) {
			response.addJoin(PedidoCreditacao.FK().alunos(), JoinType.NORMAL);
		}

		// Exact match on the student's course code, so only requests from that course remain.
		if(StringUtils.isNotBlank(filterTipoCurso)) {
			response.addFilter(new Filter(PedidoCreditacao.FK().alunos().cursos().CODECURSO(), FilterType.EQUALS, filterTipoCurso));
		}

		// CTC mode shows only requests whose workflow instance belongs to the credit-request
		// workflow and is in one of the committee states; the ids of those instances become an IN
		// filter on workflowInstanceId.
		if( isCTC != null && isCTC) {
			List<WorkflowInstance> workflowInstanceList = WorkflowInstance.getDataSetInstance().query()
					.addJoin(WorkflowInstance.FK().workflowState(), JoinType.LEFT_OUTER_JOIN)
					.in(WorkflowInstance.FK().workflowState().KEYWORD(), getStatesComissaoFilterList())
					.equals(WorkflowInstance.FK().workflow().NAME(), WorkflowManager.getInstance().getWorkflow(PedidoCreditacaoWorkflow.class).getName()).asList();

			// When no instance is in those states, the empty list leaves no request shown.
			if (workflowInstanceList != null) {
				response.addFilter(new Filter("workflowInstanceId", FilterType.IN, CollectionUtils.listToCommaSeparatedString(workflowInstanceList, "id")));
			}

			// Year and institution filters apply once the CTC lists are gathered; with no regencies the
			// empty lists leave no request shown.
			if(anosLetivosCTC != null) {
				response.addFilter(new Filter(PedidoCreditacao.FK().tableLectivo().CODELECTIVO(), FilterType.IN, anosLetivosCTC));
			}

			if(instituicoesCTC != null) {
				response.addFilter(new Filter(PedidoCreditacao.FK().alunos().cursos().tableInstituic().CODEINSTITUIC(), FilterType.IN, instituicoesCTC));
			}
		}

		return response;
	}



	/**
	 * Individual-type options, "A" and "C", with labels from the stage messages; the value chosen
	 * here drives filterTipoIndividuo.
	 */
	public List<Option<String>> getPerfisIndividuo() { 
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("A", messages.get("aluno")));
		list.add(new Option<String>("C", messages.get("candidato")));
		return list;
	}

	/**
	 * Three-way options "Y", "N" and "A", with localized labels.
	 */
	public List<Option<String>> getYesNoAll() { 
		List<Option<String>> list = new ArrayList<Option<String>>();
		list.add(new Option<String>("Y", messages.get("yes")));
		list.add(new Option<String>("N", messages.get("no")));
		list.add(new Option<String>("A", messages.get("all")));
		return list;
	}

	@Init
	protected void init() {    
		// The hasRequests stage result is set to true every time, without checking any data.
		context.addStageResult("hasRequests", true);
	}

	@Override
	public boolean isBOInterface() {
		// Reports this stage as a back-office interface.
		return true;
	}
}
