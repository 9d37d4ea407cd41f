/*
 * Serves a screen that lists advanced-training records (Mestrados rows) as an AJAX data grid. It
 * also lets users create such records and schedule summary sessions for them. The framework fills
 * the annotated fields from request forms before any handler runs. init checks who may enter and
 * can preset course and year from a coordination context; execute then fills default filter
 * values. getFormacoes builds the main grid through getFormacoesBase, which applies role
 * restrictions, the shared filters in applyCommonFilters and the applyProfileFilters hook, and
 * then adds its own columns and filters. novaFormacaoAvancada checks configuration and rules
 * before inserting, and novoAgendamento inserts SumarioFavancada rows after
 * novoAgendamentoValidacao has run.
 */
package pt.bratevex.alratro.entities.postgrad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.workflow.IWorkflow;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.csenet.csepostgrad.ListaFAvancadaAcaoCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.postgrad.bo.LancarSumarioFAvancada;
import pt.bratevex.alratro.entities.postgrad.bo.ListaSumariosFAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoDetalheCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.MestradoInfoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.NovaFormacaoAlunosActionsCalcField;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivo;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.ViewInsPlanodisciplinaTodas;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.cse.config.CSEConfiguration;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.presentation.calcfields.FormacaoAvancadaInscriCalcField;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Abstract base for the advanced-training list stages; subclasses narrow the list by overriding
 * applyProfileFilters. Role checks such as isAluno, isDocente and isFuncionario, and the alratro,
 * context and messages members, are not declared here and come from the superclass chain.
 */
public abstract class AbstractListaFormacaoAvancada extends AbstractFormacaoAvancada {

	public static final String PERFIL_CAT = "cat";
	public static final String PERFIL_JURI = "juri";
	public static final String PERFIL_ORIENTADOR = "orientador";
	/**
	 * Option values of the bulk-action list returned by getBulkActions.
	 */
	public static String ACTION_AGENDAR_SUMARIO_FA = "agendar";
	public static String ACTION_LANCAR_SUMARIO_FA = "lancar";
	
    /**
     * The three scheduling fields belong to novoAgendamentoForm and carry a required constraint,
     * so a missing value shows up in parameterErrors, which novoAgendamento checks before
     * inserting anything.
     */
    @Parameter(linkToForm="novoAgendamentoForm", constraints="required")
	public Date dataAgendamento;

    /**
     * Read only when the current user is not a docente; a docente always schedules for their own
     * funcionario code.
     */
    @Parameter(linkToForm="novoAgendamentoForm", constraints="required")
	public Long docenteAgendamento;
	
    @Parameter(linkToForm="novoAgendamentoForm", constraints="required")	
	public Long horaAgendamento;
	
    /**
     * Supplies the logged-in docente's funcionario code to novoAgendamento and the course-regent
     * check in isDocenteCoordenadorCurso.
     */
    @InjectDocente
	protected DocenteUser docenteUser;

	/**
	 * The fields bound to the "filter" form drive the WHERE clauses built in applyCommonFilters
	 * and getFormacoes; a blank or null value adds no condition.
	 */
	@Parameter(linkToForm="filter")
	protected String  filtroAluno;

	/**
	 * Can be preset by init from the coordination context, or by execute with the current academic
	 * year.
	 */
	@Parameter(linkToForm="filter")
	protected String  filtroAnoLetivo;

	/**
	 * A null value is replaced by "S" in execute; "T" in any letter case turns the ativo filter
	 * off in getFormacoes.
	 */
	@Parameter(linkToForm="filter")
	protected String  filtroAtivos;

	@Parameter(linkToForm="filter")
	protected String  filtroCurso;

	/**
	 * The begin and end values are passed as strings to the dateProvaPub filter: begin alone gives
	 * an equality match, begin plus end gives a range, and end alone is ignored.
	 */
	@Parameter(linkToForm="filter")
	protected String  filtroDataProvaPubBegin;

	@Parameter(linkToForm="filter")
	protected String  filtroDataProvaPubEnd;

	@Parameter(linkToForm="filter")
	protected String  filtroDisciplina;

	/**
	 * The value "-1" means no choice for both the state and the workflow filters, just like a
	 * blank value.
	 */
	@Parameter(linkToForm="filter")
	protected String  filtroEstado;

	@Parameter(linkToForm="filter")
	protected Long  filtroInstituicao;

	@Parameter(linkToForm="filter")
	protected Long  filtroInstituicaoEstrangeira;

	@Parameter(linkToForm="filter")
	protected Long  filtroInstituicaoNacional;

	@Parameter(linkToForm="filter")
	protected Long  filtroJuri;

	@Parameter(linkToForm="filter")
	protected String  filtroObservacao;

	@Parameter(linkToForm="filter")
	protected Long  filtroOrientador;

	@Parameter(linkToForm="filter")
	protected Long  filtroOrientadorExterno;

	@Parameter(linkToForm="filter")
	protected String  filtroPalavraChave;

	@Parameter(linkToForm="filter")
	protected String  filtroRamo;

	@Parameter(linkToForm="filter")
	protected String  filtroTema;

	@Parameter(linkToForm="filter")
	protected Long  filtroTipo;

	@Parameter(linkToForm="filter")
	protected String  filtroTitulo;

	@Parameter(linkToForm="filter")
	protected String  filtroWorkflow;

	@Parameter(linkToForm="filter")
	protected String  filtroturma;

	/**
	 * idfavancada holds one record id, while idfavancadabulk holds a comma-separated list of ids;
	 * novoAgendamento prefers the single id when both are present.
	 */
	@Parameter
	protected String idfavancada;

	@Parameter
	protected String idfavancadabulk;

	/**
	 * When the current user is a student, novaFormacaoAvancada overwrites the course and student
	 * codes with the values from the user's preferences.
	 */
	@Parameter(constraints="required", linkToForm="camposInsercaoForm")
	protected String  insertCodeAluno;

	@Parameter(constraints="required", linkToForm="camposInsercaoForm")
	protected String  insertCodeCurso;

    @Parameter(constraints="required", linkToForm="camposInsercaoForm")
	protected Date  insertDataInicio;

	@Parameter(constraints="required", linkToForm="camposInsercaoForm")
	protected String  insertTitulo;

	/**
	 * Filled by the framework's constraint checks and by novoAgendamentoValidacao; novoAgendamento
	 * reads it to decide whether to insert.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter
	protected String planoDiscipId;

	/**
	 * When set, this enrolment register id triggers the course/year activity check and the
	 * validarRegistoFA rule in novaFormacaoAvancada.
	 */
	@Parameter
	protected String registerID;

    @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
    protected String filtroperfil;
    
	/**
	 * Created lazily and then reused by getRulesCSEPostGrad.
	 */
	private CSEPostGradRules csePostGradRules = null;

	// Doubles single quotes so the value can be embedded in a SQL string literal
	private static String escapeSQL(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	protected void applyCommonFilters(JSONResponseDataSetGrid<Mestrados> response) throws DataSetException, ConfigurationException {
		
		// In legacy mode the state is the record's thesis situation code. Otherwise it is the
		// state of the linked workflow instance, matched by state id.
		if (StringUtils.isNotBlank(filtroEstado) && !"-1".equals(filtroEstado)) {
			if (CSEPostGradConfiguration.getInstance().getLegacyMode()) {
				response.addFilter(new Filter(Mestrados.FK().tableSitTese().CODESITTESE(), FilterType.EQUALS, filtroEstado));
			} else {
				StringBuffer filtro = new StringBuffer();
				// The framework replaces {workflowInstanceId} with the record's column. Quotes in
				// the value are doubled by escapeSQL, so a value a'b becomes the literal 'a''b'.
				filtro.append("{workflowInstanceId} in ( select id from dif.workflow_instance where state_id = '"+escapeSQL(filtroEstado)+"')");		
				response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"workflowInstanceId","workflowInstanceId"}));				
				
				}
		}
		
		if (StringUtils.isNotBlank(filtroWorkflow) && !"-1".equals(filtroWorkflow)) {
			
			StringBuffer filtro = new StringBuffer();
			// Keeps only records whose workflow instance belongs to a workflow with the chosen
			// business class id, by joining workflow_instance to workflow.
			filtro.append("{workflowInstanceId} in ( select wi.id from dif.workflow_instance wi, dif.workflow w where wi.workflow_id = w.id and w.business_class_id = '"+escapeSQL(filtroWorkflow)+"')");	
			response.addFilter(new FilterExtendedSQL(filtro.toString(),new String[]{"workflowInstanceId","workflowInstanceId"}));				
		}
		
		if (filtroInstituicaoEstrangeira != null) {
			response.addFilter(new Filter(Mestrados.FK().instParcerias()
					.tableInstEstrg().CODEINSTESTRG(), FilterType.EQUALS,
					filtroInstituicaoEstrangeira.toString()));
			// Filtering through the partnership collection joins a to-many relation, so one record
			// can come back more than once; distinct entities collapse those repeats.
			response.setDistinctEntities(true);
		}

		if (filtroInstituicaoNacional != null) {
			response.addFilter(new Filter(Mestrados.FK().instParcerias()
					.tableInstProv().CODEINSTITUICAO(), FilterType.EQUALS,
					filtroInstituicaoNacional.toString()));
			response.setDistinctEntities(true);
		}

		// Each of these OR groups lets a single search text match either of two columns: internal
		// or external notes here, and the two language variants of theme and title below.
		if (StringUtils.isNotBlank(filtroObservacao)) {
			response.addFilterSet(ConditionOperator.OR).like("obsInternas",
					filtroObservacao).like("obsExternas", filtroObservacao);
		}

		// The keyword filter also goes through a to-many relation, so distinct entities are needed
		// here as well.
		if (StringUtils.isNotBlank(filtroPalavraChave)) {
			response.addFilter(new Filter(Mestrados.FK().palavrasChaves()
					.tablePalavrasChaveTese().DESCPALAVRACHAVE(), FilterType.LIKE,
					filtroPalavraChave));
			response.setDistinctEntities(true);
		}

		if (filtroRamo != null) {
			response.addFilter(new Filter(
					Mestrados.FK().tableRamosTese().CODERAMOTESE(),
					FilterType.EQUALS, filtroRamo.toString()));
		}

		if (StringUtils.isNotBlank(filtroTema)) {
			response.addFilterSet(ConditionOperator.OR).addFilter(
					new Filter("tema", FilterType.LIKE,
							filtroTema)).addFilter(
					new Filter("temaEn", FilterType.LIKE,
							filtroTema));
		}

		if (StringUtils.isNotBlank(filtroTitulo)) {
			response.addFilterSet(ConditionOperator.OR).addFilter(
					new Filter("titulo", FilterType.LIKE,
							filtroTitulo)).addFilter(
					new Filter("tituloEn", FilterType.LIKE,
							filtroTitulo));
		}
	}

	public void applyProfileFilters(
			JSONResponseDataSetGrid<Mestrados> response) throws Exception {} // profiles that restrict the list override this

	/**
	 * Loads the record by id and inserts one new SumarioFavancada linking it to the given docente,
	 * date and hour. novoAgendamento calls it once per selected id.
	 */
	protected void criarSumarioFAvancada(String id, Funcionarios docente,
			Date data, Long hora) throws DataSetException {
		Mestrados mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet()
				.get(id);

		SumarioFavancada sumario = new SumarioFavancada();
		sumario.setMestrados(mestrado);
		sumario.setData(data);
		sumario.setHora(hora);
		sumario.setFuncionarios(docente);
		sumario = (SumarioFavancada) alratro.getCSE_MESTRADOS()
				.getSumarioFavancadaDataSet().insert(sumario);
	}

	/**
	 * Sets default filter values before rendering. The current academic year is applied only the
	 * first time for each stage instance in a session: a session flag whose key is the stage
	 * instance id followed by "filtroAnoLetivo" is stored even when the rule fails. A user who
	 * later clears the year therefore keeps an empty year instead of getting the default again.
	 */
	@Execute
	public void execute() throws RuleGroupException, MissingContextException,
			DataSetException {

		if (filtroAnoLetivo == null) {
			String sessionKey = this.context.getStageInstance().getID()+"filtroAnoLetivo";
			if (!context.getSession().containsAttribute(sessionKey)) {
				RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(
						this.alratro).getAnoLectivoActual();
				if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
					filtroAnoLetivo = ruleLectivo.getResult().getCodeLectivo();
				}
				context.getSession().addAttribute(sessionKey, true);
			}
		}
		// Runs on every request, so a missing active filter always means active records only.
		if (filtroAtivos == null) {
			filtroAtivos = "S";
		}
	}

	/**
	 * Grid of students that can be picked for a new record. A student sees only their own course
	 * and student code, taken from their preferences.
	 */
	@OnAJAX("alunos")
	public IJSONResponse getAlunosParaformacaoAvancada()
			throws Exception {
		JSONResponseDataSetGrid<Alunos> response = new JSONResponseDataSetGrid<Alunos>(
				alratro.getCSE().getAlunosDataSet(), new String[] {
						Alunos.FK().id().CODECURSO(),
						Alunos.FK().id().CODEALUNO(),
						Alunos.FK().cursos().NAMECURSO(),
						Alunos.FK().individuo().NOME() });
		if (isAluno()) {
			NetpaPreferences netpaPreferences = NetpaUserPreferences.getUserPreferences(context);
			response.addFilter(new Filter(Alunos.FK().id().CODECURSO(), FilterType.EQUALS, netpaPreferences.getCodeCurso()));
			response.addFilter(new Filter(Alunos.FK().id().CODEALUNO(), FilterType.EQUALS, netpaPreferences.getCodeAluno()));
		}
		response.addCalculatedField("actions",
				new NovaFormacaoAlunosActionsCalcField(messages));
		return response;
	}

	
	public List<Option<String>> getBulkActions() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>(ACTION_AGENDAR_SUMARIO_FA, messages.get("agendarSumario")));
		result.add(new Option<String>(ACTION_LANCAR_SUMARIO_FA, messages.get("lancarSumario")));
		return result;
	}

	/**
	 * The configuration value decides who gets the action controls. Students never get them. "S"
	 * enables them for everyone else, "F" only for funcionarios and "O" only for non-funcionarios;
	 * for example, "F" gives true to a funcionario and false to a docente.
	 */
	public Boolean getDisponibilizaAcoes() throws ConfigurationException, NetpaUserPreferencesException {

		if (isAluno()) {
			return false;
		}

		String valor = CSEConfiguration.getInstance()
				.getDisponibilizaAcoesFormacaoAvancada();

		if (isFuncionario()) {
			return (("S".equals(valor)) || ("F".equals(valor)));
		} else {
			return (("S".equals(valor)) || ("O".equals(valor)));
		}

	}

	/**
	 * Lists the states of the chosen workflow for a combo box, sorted by name. When no workflow is
	 * chosen (blank or "-1"), the list is empty.
	 */
	@OnAJAX("estadosWF")
	public IJSONResponse getEstadosWF() throws DataSetException, WorkflowException, ConfigurationException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		List<GenericBeanAttributes> states = new ArrayList<GenericBeanAttributes>();

		if (StringUtils.isNotBlank(filtroWorkflow) && !"-1".equals(filtroWorkflow)) {
			for (WorkflowState state : WorkflowManager.getInstance().getWorkflowStateRecords(filtroWorkflow)) {
				GenericBeanAttributes bean = new GenericBeanAttributes();
				bean.setAttributeFromString("id", state.getId().toString());
				bean.setAttributeFromString("name", state.getName());
				bean.setAttributeFromString("desc", state.getDescription());
				states.add(bean);
			}
		}
		
		Collections.sort(states, new Comparator<GenericBeanAttributes>() {		        
	        @Override
	        public int compare(GenericBeanAttributes o1, GenericBeanAttributes o2) {
	            return o1.getAttributeAsString("name").compareTo(o2.getAttributeAsString("name"));
	        }
	    });
		
		response.setRecordsFromBeans(states, "id", "name", "desc");
		return response;
	}

	@OnAJAX("formacaoavancada")
	public IJSONResponse getFormacoes() throws Exception {

		JSONResponseDataSetGrid<Mestrados> response = getFormacoesBase(true);

		response.addCalculatedField("aluno", new InfoAlunoCalcField(
				this.context.getSession()));

		// Sends "true" or "false" for each row to control whether deletion is offered. It is true
		// in legacy mode or when the record has no workflow instance. Otherwise it follows the
		// configuration flag, or the workflow state keyword PROPOSTA_EM_ELABORACAO. getValue can
		// only declare ConfigurationException, so the dataset and workflow exceptions are wrapped
		// in RuntimeException.
		response.addCalculatedField("deleteReadonlyCalc", new AbstractCalcField() {
			@Override
			public String getOrderByField() {
				return null;
			}
			
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				Mestrados mestrados = (Mestrados)record;
				boolean result = CSEPostGradConfiguration.getInstance().getLegacyMode() || 
						mestrados.getWorkflowInstanceId() == null; 
				
				try {
					String state = getWorkflowState(mestrados);
					if (!result) {
						result = 
							CSEPostGradConfiguration.getInstance().getFuncPodeApagarPedidos() || 
							state.equals("PROPOSTA_EM_ELABORACAO");
					}
				} catch (DataSetException e) {
					throw new RuntimeException(e);
				} catch (WorkflowException e) {
					throw new RuntimeException(e);
				}
				
				return Boolean.toString(result);
			}
		});
		
		response.addField("id");		
		response.addField(Mestrados.FK().alunos().individuo().EMAILINST());

		// Falls back to the current academic year when the filter is blank; the value is used only
		// in the codeASCur expression below.
		String codeLectivo = filtroAnoLetivo;

		if (StringUtils.isBlank(codeLectivo)) {
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(
					this.alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
				codeLectivo = ruleLectivo.getResult().getCodeLectivo();
			}
		}
		// replaceAll deletes every single-quoted part of the message so it can sit inside the SQL
		// string literal below. For example, a message of the form x 'y' z becomes x  z.
		String semOrientadorMsg = " <div class=\"inlineWarn\">"
				+ messages.get("semOrientadorHint").replaceAll("'[^']*'", "")
				+ "</div>";
		String naoAplicavelMsg = messages.get("naoAplicavel");

		StringBuffer buffer;

		buffer = new StringBuffer();
		// Correlated subquery per row (this_ is the root record's alias). It aggregates distinct
		// supervisor labels: an internal supervisor shows name and code, an external one shows
		// external name, code and an external marker. The (+) outer joins keep rows whatever the
		// supervisor type, and nvl substitutes the warning HTML when the record has no
		// supervisors.
		buffer
				.append("(select nvl(netpapp.string_agg(distinct decode(o.CD_ORIENTADOR_INTERNO, NULL, e.nm_docjuri_ext ||' ('|| o.cd_orientador_externo ||')(externo)', i.nm_completo ||' ('|| o.cd_orientador_interno ||')')),'"
						+ semOrientadorMsg + "')\n");
		buffer
				.append(" from   orientador o, funcionarios f, individuo i,docjuri_ext e \n");
		buffer
				.append(" where  o.cd_orientador_interno = f.cd_funcionario(+)\n");
		buffer
				.append(" and    f.id_individuo          = i.id_individuo(+)\n");
		buffer
				.append(" and    o.cd_orientador_externo = e.cd_docjuri_ext(+)\n");
		buffer
				.append(" and    id_mestrado             = this_.id)\n");
		response
				.addSQLExpressionField("orientadores", buffer.toString(),
						StandardBasicTypes.STRING);

		// The same expression as above, built over the co-supervisor table.
		buffer = new StringBuffer();
		buffer
				.append("(select nvl(netpapp.string_agg(distinct decode(o.CD_ORIENTADOR_INTERNO, NULL, e.nm_docjuri_ext ||' ('|| o.cd_orientador_externo ||')(externo)', i.nm_completo ||' ('|| o.cd_orientador_interno ||')')),'"
						+ semOrientadorMsg + "')\n");
		buffer
				.append(" from   coorientador o, funcionarios f, individuo i,docjuri_ext e \n");
		buffer
				.append(" where  o.cd_orientador_interno = f.cd_funcionario(+)\n");
		buffer
				.append(" and    f.id_individuo          = i.id_individuo(+)\n");
		buffer
				.append(" and    o.cd_orientador_externo = e.cd_docjuri_ext(+)\n");
		buffer
				.append(" and    id_mestrado             = this_.id)\n");
		response
				.addSQLExpressionField("coorientadores", buffer.toString(),
						StandardBasicTypes.STRING);

		// Jury members are labelled with their role description, and the "not applicable" message
		// is shown when there are none. The inner join to tbfunc_juri means only members whose
		// function code exists in that table are included.
		buffer = new StringBuffer();
		buffer
				.append("(select nvl(netpapp.string_agg(distinct decode(o.cd_juri_interno, NULL, e.nm_docjuri_ext ||' ('|| fu.ds_func_juri ||' externo)', i.nm_completo ||' ('|| fu.ds_func_juri ||')')),'"
						+ naoAplicavelMsg + "')\n");
		buffer.append(" from   juri o, funcionarios f, individuo i,docjuri_ext e, tbfunc_juri fu  \n");
		buffer
				.append(" where  o.cd_juri_interno = f.cd_funcionario(+)\n");
		buffer
				.append(" and    f.id_individuo    = i.id_individuo(+)\n");
		buffer
				.append(" and    o.cd_juri_externo = e.cd_docjuri_ext(+)\n");
		buffer
				.append(" and    fu.cd_func_juri   = o.cd_func_juri \n");
		buffer
				.append(" and    id_mestrado       = this_.id)\n");
		response
				.addSQLExpressionField("juris", buffer.toString(),
						StandardBasicTypes.STRING);

		// Builds the same kind of expression for the monitoring committee. The outer decode turns
		// rows without a member into null, and string_agg leaves those out.
		buffer = new StringBuffer();
		buffer
				.append("(select nvl(netpapp.string_agg(distinct decode(cd_membro, null, null, decode(o.cd_membro_interno, NULL, e.nm_docjuri_ext ||' ('||fu.ds_func_juri ||' - externo)', i.nm_completo ||' ('|| fu.ds_func_juri ||')'))) ,'"
						+ naoAplicavelMsg + "')\n");
		buffer.append(" from   comissao_acmpto_tese o, funcionarios f, individuo i, docjuri_ext e, tbfunc_juri fu \n");
		buffer
				.append(" where  o.cd_membro_interno = f.cd_funcionario(+)\n");
		buffer
				.append(" and    f.id_individuo      = i.id_individuo(+)\n");
		buffer
				.append(" and    o.cd_membro_externo = e.cd_docjuri_ext(+)\n");
		buffer
				.append(" and    fu.cd_func_juri     = o.cd_funcao \n");
		buffer
				.append(" and    id_mestrado         = this_.id)\n");
		response
				.addSQLExpressionField("cat", buffer.toString(),
						StandardBasicTypes.STRING);

		// query para calcular o lectivo de inicio da pos-graduação do aluno
		buffer = new StringBuffer();
		buffer
				.append("(select calc.lect_formatado(manu_cse.first_lectivo(cd_curso, cd_aluno))\n");
		buffer
				.append(" from   mestrados f\n");
		buffer
				.append("where   id = this_.id)\n");
		response
				.addSQLExpressionField("primeiroHistorico", buffer.toString(),
						StandardBasicTypes.STRING);

		// Only funcionarios and docentes get the curricular-year column and the actions column.
		// The actions column is dropped from exports.
		if (isFuncionario() || isDocente()) {
			response
					.addSQLExpressionField("codeASCur",
							"MANU_CSE.DEVOLVE_A_S_CUR_HISTALUN('" + escapeSQL(codeLectivo)
									+ "',this_.CD_CURSO,this_.CD_ALUNO)",
							StandardBasicTypes.INTEGER);
			
			response
			.addCalculatedField("acoes",
			new ListaFAvancadaAcaoCalcField(messages, ListaSumariosFAvancada.class.getSimpleName(), 
					LancarSumarioFAvancada.class.getSimpleName(), getNetPAUser(),
					("SIM".equals(CSEPostGradConfiguration.getInstance().getLimitarLancamentoSumarioFAvancadaHorasSumariar())))
			);
					
			response.getFieldsToExcludeFromExport().add("acoes");					
			
		}

		// These joins back the student, person and situation columns and filters that are added to
		// the grid.
		response.addJoin(Mestrados.FK().alunos(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);
		
		response.setHandleRESTActions(true, false, true, isFuncionario(), null);

		if (this.filtroInstituicao != null) {
			response.addFilter(new Filter(Mestrados.FK().alunos().cursos()
					.tableInstituic().CODEINSTITUIC(), FilterType.EQUALS,
					this.filtroInstituicao.toString()));
		}

		// Uses outer joins to both supervisor and co-supervisor, so a record matches when the
		// chosen funcionario holds either role. Distinct entities stop a record that matches
		// through several rows from appearing twice.
		if (this.filtroOrientador != null) {
			response.addJoin(Mestrados.FK().orientadors(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().orientadors().funcionarios(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors().funcionarios(),
					JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);
			response.addFilterSet(ConditionOperator.OR).equals(
					Mestrados.FK().orientadors().funcionarios().CODEFUNCIONARIO(),
					this.filtroOrientador.toString()).equals(
					Mestrados.FK().coorientadors().funcionarios()
							.CODEFUNCIONARIO(),
					this.filtroOrientador.toString());
		}

		// Does the same for external supervisors, matched by their external code in either role.
		if (this.filtroOrientadorExterno != null) {
			response.addJoin(Mestrados.FK().orientadors(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().orientadors().docjuriExt(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors(),
					JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().coorientadors().docjuriExt(),
					JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);
			response.addFilterSet(ConditionOperator.OR).equals(
					Mestrados.FK().orientadors().docjuriExt()
							.CODEDOCJURIEXT(),
					this.filtroOrientadorExterno.toString()).equals(
					Mestrados.FK().coorientadors().docjuriExt()
							.CODEDOCJURIEXT(),
					this.filtroOrientadorExterno.toString());
		}

		// Matches records where the chosen funcionario is a jury member.
		if (this.filtroJuri != null) {
			response.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().juris().funcionarios(), JoinType.LEFT_OUTER_JOIN);
			response.setDistinctEntities(true);
			response.addFilterSet(ConditionOperator.OR).equals(
					Mestrados.FK().juris().funcionarios().CODEFUNCIONARIO(),
					this.filtroJuri.toString());
		}

		// Matches the text as a pattern against either the course code or the course name.
		if (StringUtils.isNotBlank(filtroCurso)) {
			response.addFilterSet(ConditionOperator.OR).like(
					Mestrados.FK().alunos().id().CODECURSO(), filtroCurso)
					.like(Mestrados.FK().alunos().cursos().NAMECURSO(),
							filtroCurso);
		}

		// Uses a scratch Alunos bean to split the submitted composite id into course and student
		// codes, then requires both to match.
		if (StringUtils.isNotBlank(filtroAluno)) {
			Alunos aluno = new Alunos();
			aluno.setAttributeFromString("id", filtroAluno);

			response.addFilter(new Filter(Mestrados.FK().alunos().id().CODECURSO(), 
					FilterType.EQUALS, aluno.getId().getCodeCurso().toString()));
			response.addFilter(new Filter(Mestrados.FK().alunos().id().CODEALUNO(), 
					FilterType.EQUALS, aluno.getId().getCodeAluno().toString()));
		}

		// Matches records whose linked enrolment's discipline code or description contains the
		// text.
		if (StringUtils.isNotBlank(filtroDisciplina)) {
			response.addFilter(new Filter(
					FilterType.SQL,
					" id_inscri in (select i.register_id from inscri i, tbdiscip d, mestrados m where i.cd_discip = d.cd_discip and m.id_inscri = i.register_id and (i.cd_discip like '%"
							+ escapeSQL(filtroDisciplina)
							+ "%' or ds_discip like '%"
							+ escapeSQL(filtroDisciplina) + "%') )"));
		}

		// The text is searched in every class column of the linked enrolment. For example, a value
		// of 2 matches a record whose enrolment has class code T2 in any one of the nine columns.
		if (StringUtils.isNotBlank(filtroturma)) {
			String turma = escapeSQL(filtroturma);
			response.addFilter(new Filter(
					FilterType.SQL,
					" id_inscri in (select i.register_id from inscri i, mestrados m where m.id_inscri = i.register_id and ((i.cd_turma_t like '%"
							+ turma
							+ "%') or (i.cd_turma_tp like '%"
							+ turma
							+ "%') or (i.cd_turma_p like '%"
							+ turma
							+ "%') or (i.cd_turma_tc like '%"
							+ turma
							+ "%') or (i.cd_turma_s like '%"
							+ turma
							+ "%') or (i.cd_turma_e like '%"
							+ turma
							+ "%') or (i.cd_turma_ot like '%"
							+ turma
							+ "%') or (i.cd_turma_ou like '%"
							+ turma
							+ "%') or (i.cd_turma_l like '%"
							+ turma
							+ "%')) )"));
		}

		// A record matches the year when either its own academic year or the year of its linked
		// enrolment equals the filter.
		if (StringUtils.isNotBlank(filtroAnoLetivo)) {
			FilterSetList<Mestrados> filterSet = response.addFilterSet(ConditionOperator.OR);
			filterSet.equals( Mestrados.FK().tableLectivo().CODELECTIVO(), this.filtroAnoLetivo);
			filterSet.addFilter(
						new Filter(
								FilterType.SQL,
								" id_inscri in (select i.register_id from inscri i, tbdiscip d, mestrados m where i.cd_discip = d.cd_discip and m.id_inscri = i.register_id and (i.cd_lectivo = '"
										+ escapeSQL(filtroAnoLetivo) + "') )"));								
		}

		
		if (this.filtroDataProvaPubBegin != null) {
			if (this.filtroDataProvaPubEnd != null) {
				response.addFilter(new Filter("dateProvaPub",
						FilterType.BETWEEN, this.filtroDataProvaPubBegin,
						this.filtroDataProvaPubEnd));
			} else {
				response.addFilter(new Filter("dateProvaPub",
						FilterType.EQUALS, this.filtroDataProvaPubBegin));
			}
		}
		
		
		// For example, "S" keeps only rows whose ativo equals "S", while "t" or "T" adds no
		// condition.
		if (this.filtroAtivos != null) {
			if (!"T".equalsIgnoreCase(filtroAtivos)) {
				response.addFilter(new Filter("ativo", FilterType.EQUALS,filtroAtivos));
			}
		}
		
		return response;
	}

	/**
	 * Builds the grid that every listing shares. The SQL-expression columns are skipped when the
	 * request event is exportToExcel. Users who are not funcionarios see only active records, and
	 * of those only records without a workflow instance in legacy mode or records with one
	 * otherwise. Common filters are applied only when asked for; the profile hook always runs,
	 * last.
	 */
	public JSONResponseDataSetGrid<Mestrados> getFormacoesBase(boolean applyCommonFilters) throws Exception {
		boolean canAddSQLExpression = !"exportToExcel".equals(context.getRequest().getParameter("_event"));
		JSONResponseDataSetGrid<Mestrados> response = new JSONResponseDataSetGrid<Mestrados>(
				alratro.getCSE_MESTRADOS().getMestradosDataSet(),
				new String[] {
						"id",
						Mestrados.FK().alunos().id().CODECURSO(),
						Mestrados.FK().alunos().id().CODEALUNO(),
						Mestrados.FK().alunos().cursos().NAMECURSO(),
						"titulo", "tituloEn",
						"tema", "temaEn",
						"dateInicio", "ativo", "tipoDoutor",
						Mestrados.FK().alunos().individuo().IDINDIVIDUO(),
						Mestrados.FK().alunos().individuo().NOME()});

		response.addFields(Mestrados.Fields.values());

		response.addField(Mestrados.FK().tableDiscipByCdDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mestrados.FK().tableDiscipByCdDiscip().DESCDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mestrados.FK().tableLectivo().CODELECTIVO(), JoinType.LEFT_OUTER_JOIN);

		// The same MestradoInfoCalcField instance is registered under four column ids.
		MestradoInfoCalcField ucCalc = new MestradoInfoCalcField(messages,context.getLanguage());

		response.addCalculatedField("hourInicioProvaPublicaCalc", ucCalc);
		response.addCalculatedField("ucCode", ucCalc);
		response.addCalculatedField("ucDesc", ucCalc);
		response.addCalculatedField("tipoInscri", ucCalc);
		response.addCalculatedField("anoLectivoCalc", new AnoLectivoCalcField(Mestrados.FK().tableLectivo().CODELECTIVO()));
		response.addCalculatedField("estado", new EstadoDetalheCalcField());

		if (canAddSQLExpression) {
			response.addSQLExpressionField(
					"tiposInscricao",
					"MANU_CSE_MESTRADOS.DEVOLVE_TIPO_MESTRADO(null, this_.ID)",
					StandardBasicTypes.STRING);

			if (!this.isAluno()) {
				// Sums the duration of the summary sessions linked to the record and divides by
				// 60, formatted with two decimals; a summed difference of 150 gives 2.50. The
				// {idfavancada} placeholder is bound to the record's id field. Students do not get
				// this column.
				StringBuffer sql = new StringBuffer();
				sql
						.append("(select to_char(sum(sa.hora_final-sa.hora_inicial)/60, 'FM99990.00') horasSumariadas\n");
				sql.append(" from   sumario_favancada sfa, sumarios_aulas sa\n");
				sql.append(" where  sfa.cd_sumario = sa.cd_sumario\n");
				sql.append(" and    sfa.id_favancada = {idfavancada})\n");
				response.addSQLExpressionField("horasSumariadas",
						sql.toString(), StandardBasicTypes.STRING, "idfavancada",
						"id");

			}
		}

		response.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
		
		response.addField(Mestrados.FK().tableSitTese().CODESITTESE());
		response.addField(Mestrados.FK().tableSitTese().DESCSITTESE());

		if (!getNetPAUser().isFuncionario()) {
			if (CSEPostGradConfiguration.getInstance().getLegacyMode()) {
				response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NULL));
			} else {
				response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NOT_NULL));
			}
		}
		
		if (!getNetPAUser().isFuncionario()) {
			response.addFilter(new Filter("ativo", FilterType.EQUALS,"S"));
		}
		
		if (applyCommonFilters) {
			applyCommonFilters(response);
		}
		applyProfileFilters(response);
		
		return response;
	}
		
	/**
	 * "S" and "T" are the values that execute and getFormacoes check for filtroAtivos.
	 */
	public List<Option<String>> getOpcoesAtivos() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option("S", stageMessages.get("apenasAtivos")));
		result.add(new Option("T", stageMessages.get("todos")));

		return result;
	}

	/**
	 * Lists only external supervisors whose codeActivo is "S", for the external-supervisor filter.
	 */
	@OnAJAX("orientadoresExternosFiltro")
	public IJSONResponse getOrientadoresExternosFiltro()
			throws DataSetException {
		JSONResponseDataSetGrid<DocjuriExt> response = new JSONResponseDataSetGrid<DocjuriExt>(
				alratro.getCSE_MESTRADOS().getDocjuriExtDataSet());

		response.addFields(DocjuriExt.Fields.values());

		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
		response.setHandleRESTActions(true, false, false, false);

		return response;
	}

	public List<Option<String>> getPerfis() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option("T", stageMessages.get("todos")));
		result.add(new Option(PERFIL_ORIENTADOR, stageMessages.get("orientador")));
		result.add(new Option(PERFIL_CAT, stageMessages.get("cat")));
		result.add(new Option(PERFIL_JURI, stageMessages.get("juri")));

		return result;
	}

	/**
	 * The cache is per stage object; the first call stores CSEPostGradRules.getInstance().
	 */
	public CSEPostGradRules getRulesCSEPostGrad() throws MissingContextException, RuleGroupException {
		if (csePostGradRules == null) {
			csePostGradRules = CSEPostGradRules.getInstance();
		}
		return csePostGradRules;
	}

	
	public String getStageLancarSumario() {
		return LancarSumarioFAvancada.class.getSimpleName();
	}

	/**
	 * Returns null until both course and student codes are filled in; a value that is not a number
	 * makes Long.parseLong throw NumberFormatException.
	 */
	@OnAJAX("unicadesCurricularesParaformacaoAvancada")
	public IJSONResponse getUnicadesCurricularesParaformacaoAvancada()
			throws NumberFormatException, MissingContextException,
			DataSetException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {
		if (!StringUtils.isBlank(insertCodeCurso) && !StringUtils.isBlank(insertCodeAluno)) {
			return getUnicadesCurricularesParaformacaoAvancadaDoAluno(
					Long.parseLong(insertCodeCurso), Long
							.parseLong(insertCodeAluno));
		}
		return null;
	}

	/**
	 * Lists the curricular units of the course's study plans that are an internship, a project or
	 * a thesis. The unit itself, or its option when one is set, must be marked ATIVO_FA 'S'.
	 */
	protected IJSONResponse getUnicadesCurricularesParaformacaoAvancadaDoAluno(
			Long codeCurso, Long codeAluno) throws NumberFormatException,
			DataSetException, NetpaUserPreferencesException, ConfigurationException {
		getNetPAUser();

		JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas> response = new JSONResponseDataSetGrid<ViewInsPlanodisciplinaTodas>(
				ViewInsPlanodisciplinaTodas.getDataSetInstance());

		response.addField("id");
		response.addField(ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO());
		response.addField("codePlano");
		response.addField("codePespecial");
		response.addField("codeRamo");
		response.addField("codeOpcao");
		response.addField("descOpcao");
		response.addField("codeGrupo");
		response.addField(ViewInsPlanodisciplinaTodas.FK().tableDiscip().CODEDISCIP());
		response.addField("codeDuracao");
		response.addField("codeASCur");
		response.addField("descDiscip");
		response.addField("codeEstagio");
		response.addField("codeProjecto");
		response.addField("teseDissertacao");
		response.addFilter(new Filter(
				ViewInsPlanodisciplinaTodas.FK().cursos().CODECURSO(),
				FilterType.EQUALS, codeCurso.toString()));
		FilterSetList<ViewInsPlanodisciplinaTodas> filterSet = response
				.addFilterSet(ConditionOperator.OR);
		filterSet.equals("codeEstagio", "S");
		filterSet.equals("codeProjecto", "S");
		filterSet.equals("teseDissertacao", "S");

		
		//sempre que uma unidade curricular é selecionada, ver se está ativo para FA
		response.addFilter(new Filter(FilterType.SQL,"(select ATIVO_FA from CSE.T_TBDISCIP t where t.CD_DISCIP = nvl(this_.CD_OPCAO, this_.CD_DISCIP)) = 'S'"));
					

		// calculado um registerId da inscricao Calculado (Calc Field)
		// para validacao na rule
		StringBuffer inscriRegisterId = new StringBuffer();
		// Finds the student's latest enrolment whose composite plan-discipline key, built with
		// dashes, equals the view row's id. It is exposed as a column for the calc field's rule
		// checks and reused as a filter below.
		inscriRegisterId.append("( SELECT max(register_id)\n");
		inscriRegisterId.append("  FROM\n");
		inscriRegisterId.append("  CSE.T_INSCRI\n");
		inscriRegisterId.append("  WHERE\n");
		inscriRegisterId.append("  CD_CURSO = " + codeCurso + "\n");
		inscriRegisterId.append("  AND CD_ALUNO = " + codeAluno + "\n");
		inscriRegisterId
				.append("  AND  CD_CUR_DIS ||'-'|| CD_PLA_DIS ||'-'|| CD_PE_DIS ||'-'|| CD_RAM_DIS ||'-'|| nvl(CD_DIS_MAE,CD_DISCIP) ||'-'|| CD_GRUPO ||'-'|| DECODE(CD_DIS_MAE, null, null, cd_discip) = THIS_.ID \n");
		inscriRegisterId.append(")\n");
		response.addSQLExpressionField(
				FormacaoAvancadaInscriCalcField.INSCRI_REGISTER_ID_COLID,
				inscriRegisterId.toString(), StandardBasicTypes.LONG);

		
		// Without creation from study plans, only units the student is enrolled in are listed.
		// With it, units are limited to the plan and branch (or branch 0) of the student's history
		// row for their last academic year.
		if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacaoAtravesPlanosEstudos()) {
			response.addFilter(new FilterExtendedSQL(inscriRegisterId+" is not null"));
		} else {
			response.addFilter(new FilterExtendedSQL("(this_.cd_plano, this_.cd_ramo) in ( select r.cd_plano, r.cd_ramo from histalun h, ramos r where cd_lectivo = MANU_CSE.LAST_LECTIVO(h.CD_CURSO,h.CD_ALUNO) and h.cd_curso = "+
					codeCurso+" and h.cd_aluno = "+codeAluno+" and r.cd_curso = h.cd_curso and r.cd_plano = h.cd_plano and r.cd_ramo  in ( h.cd_ramo, 0))"
					));
		}
		
		
		
		// One calc field instance, built for this student, serves all seven derived columns.
		FormacaoAvancadaInscriCalcField inscriCalcField = new FormacaoAvancadaInscriCalcField(
				codeCurso, codeAluno, messages, this.context.getLanguage(), alratro);

		response.addCalculatedField("ucDesc", inscriCalcField);
		response.addCalculatedField("ucType", inscriCalcField);
		response.addCalculatedField("inscricaoCalc", inscriCalcField);
		response.addCalculatedField("dateInicioEntFa", inscriCalcField);
		response.addCalculatedField("dateLimEntFa", inscriCalcField);
		response.addCalculatedField("actionsObs", inscriCalcField);
		response.addCalculatedField("actions", inscriCalcField);
		// When an option unit is set, its description and code are shown instead of the parent
		// discipline's.
		response.addCalculatedField("descDiscip", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				ViewInsPlanodisciplinaTodas viewPlano = (ViewInsPlanodisciplinaTodas) record;
				if (viewPlano.getCodeOpcao() != null) {
					return viewPlano.getDescOpcao();
				}
				return viewPlano.getDescDiscip();
			}
		});
		
		response.addCalculatedField("cdDiscip", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				ViewInsPlanodisciplinaTodas viewPlano = (ViewInsPlanodisciplinaTodas) record;
				if (viewPlano.getCodeOpcao() != null) {
					return viewPlano.getCodeOpcao().toString();
				}
				return viewPlano.getTableDiscipId().toString();
			}
		});
		return response;
	}

	/**
	 * Collects the distinct workflow ids configured on disciplines and keeps those whose
	 * application id is "postgrad". The LinkedHashMap keys on business id, so a business id seen
	 * twice keeps its first position with the last name found.
	 */
	public List<Option<String>> getWorkFlows() throws DataSetException, WorkflowException, ConfigurationException {
		LinkedHashMap<String, String> workflows = new LinkedHashMap<String, String>();
		Query<TableDiscip> tableDiscipQuery = TableDiscip.getDataSetInstance().query();
		tableDiscipQuery.setDistinct(true);
		tableDiscipQuery.addField("wfFormacaoAvancada");
		tableDiscipQuery.isNotNull("wfFormacaoAvancada");
		
		for (TableDiscip tableDiscip : tableDiscipQuery.asList()) {
			IWorkflow workflow = WorkflowManager.getInstance().getWorkflow(tableDiscip.getWfFormacaoAvancada());
			if (workflow != null && "postgrad".equals(workflow.getApplicationID())) {
				workflows.put(workflow.getBusinessId(),workflow.getName());
			}
		}
		return Option.mapToOptions(workflows);
	}
	
	public boolean getWorkflowHasFiles() throws DataSetException, WorkflowException, ConfigurationException {
		boolean hasFiles = false;
		
		return hasFiles;
	}
	
	/**
	 * Returns the keyword of the workflow instance's current state, or an empty string when the
	 * record has no instance; callers can therefore compare the result without a null check.
	 */
	public String getWorkflowState(Mestrados mestrados) throws DataSetException, WorkflowException, ConfigurationException {
		String result = "";
		
		if (mestrados.getWorkflowInstanceId() != null) {
			WorkflowAPIInstance workflowInstance = 
					(WorkflowAPIInstance) WorkflowManager.getInstance().getWorkflowInstance(mestrados.getWorkflowInstanceId());
			result = workflowInstance.getState().getStateRecord().getKeyword();
		}
		
		return result;
	}
	
	/**
	 * Denies entry to users who are not a student, docente, funcionario or external
	 * advanced-training user. When a docente is acting as course coordinator, the active session
	 * context sets the year and course filters and publishes the course as the cursoCoordenacao
	 * stage result before super.init runs.
	 */
	@Override
	@Init
	public void init() throws Exception {
		if (!this.isAluno() && !this.isDocente() && !this.isFuncionario() && !this.getNetPAUser().isFormacaoAvancadaUtilizadorExterno()) {
			throw new BusinessException(messages.get("acessoIndevido"));
		}

		// Quando o docente está a atuar como cordenador do curso, vai buscar na session o contexto de coordenação.
        DocenteCoordenacaoContext docenteCoordenacaoContext = (DocenteCoordenacaoContext) this.context.getSession().getAttribute("DocenteCoordenacaoContext_SessionID");
        
        if (docenteCoordenacaoContext != null && docenteCoordenacaoContext.getActive()) {
	        this.filtroAnoLetivo = docenteCoordenacaoContext.getCodeLectivo();
	        this.filtroCurso = docenteCoordenacaoContext.getCodeCurso().toString();	        
	        this.context.addStageResult("cursoCoordenacao", filtroCurso);
        }
        super.init();
                                
	}

	/**
	 * Only funcionarios may edit.
	 */
	public boolean isCanEdit() throws NetpaUserPreferencesException, ConfigurationException {
		return this.isFuncionario();
	}
	
	/**
	 * A docente qualifies when they are the course regent; everyone else gets false.
	 */
	public boolean isDocenteCoordenadorCurso() throws NetpaUserPreferencesException, ConfigurationException {
		if (this.isDocente()) {
			return this.docenteUser.isDocenteRegenteCurso();
		}
		return false;
	}
	
	/**
	 * Creates a record and returns a map. On success it holds mestradoid, plus workflowInstanceid
	 * when legacy mode is off. On a failed validation it holds the validacaoRegistoFA message. If
	 * the creation rule itself fails, the map is empty. Funcionarios skip the configuration gates.
	 */
	@OnAJAX("novaFormacao")
	public Map<String,String> novaFormacaoAvancada() throws Exception {
				
		if (!isFuncionario()) {
			if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacao()) {
				throw new BusinessException("Não é permitido criar novos registos de Formação Avançada");
			}
			
			// Without an enrolment register id, a non-funcionario can create a record only when
			// creation without a discipline enrolment or creation from study plans is allowed.
			if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacaoSemInscricaoADisciplina()) {
				if (!CSEPostGradConfiguration.getInstance().getPermiteCriacaoPosGraduacaoAtravesPlanosEstudos()) {
					if (StringUtils.isBlank(registerID)) {
						throw new BusinessException("Não é permitido criar novos registos de Formação Avançada sem associação a uma inscrição");
					}
				}
			}
			
		}
		
		NetpaPreferences netpaPreferences = NetpaUserPreferences.getUserPreferences(context);

		if (netpaPreferences.isAluno()) {
			insertCodeCurso = netpaPreferences.getCodeCurso();
			insertCodeAluno = netpaPreferences.getCodeAluno();
		}	
		
		TableSitTese tableSitTese = null;
		
		// Records created by funcionarios start in the configured default situation, or "E" if
		// none is configured; all other records start in "P".
		if (isFuncionario()) {		
			tableSitTese = (TableSitTese) TableSitTese.getProxy(StringUtils.nvl(CSEPostGradConfiguration.getInstance().getSituacaoDefaultCriadoPorFuncionario(), "E"));			
		} else {
			tableSitTese = (TableSitTese) TableSitTese.getProxy("P");
		}		
		
		Long cdCurso = StringUtils.isNotBlank(insertCodeCurso) ? Long.parseLong(insertCodeCurso) : null;
		Long cdAluno = StringUtils.isNotBlank(insertCodeAluno) ? Long.parseLong(insertCodeAluno) : null;
		Long registerIDLong = StringUtils.isNotBlank(registerID) ? Long.parseLong(registerID) : null;
		
		// Students and candidates are passed to the rules as profile "A", everyone else as "F".
		String perfil = (netpaPreferences.isAluno() || netpaPreferences.isCandidato()) ? "A" : "F";

		if (StringUtils.isNotBlank(registerID)) {
			Inscri inscri = (Inscri) Inscri.getDataSetInstance().query().equals("registerId", this.registerID).singleValue();
			
			// Looks up the course/academic-year row for the enrolment's year; creation is refused
			// only when that row exists and its ativoFa is "N".
			CursoAnoLetivo cursoAnoLetivo = (CursoAnoLetivo) CursoAnoLetivo.getDataSetInstance().query().equals(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), inscri.getId().getCodeLectivo()).equals(CursoAnoLetivo.FK().cursos().CODECURSO(),insertCodeCurso).singleValue();
			if (cursoAnoLetivo != null && BooleanUtils.toBoolean("N".equals(cursoAnoLetivo.getAtivoFa()))) {
				throw new BusinessException("Não está ativa a criação de registos de Formação Avançada para o Curso/Ano Letivo.");				
			}		
		}
		
		// Validation runs only when a register id was given; otherwise it counts as passed.
		RuleResult<String> validacaoRegistoFA = registerIDLong != null ?
				getRulesCSEPostGrad().validarRegistoFA(cdCurso, cdAluno, registerIDLong, planoDiscipId, perfil) : new RuleResult<>(true);
		
		Map<String,String> results = new HashMap<String, String>();
		
		if (validacaoRegistoFA.isSuccess()) {
		
			RuleResult<Mestrados> result = getRulesCSEPostGrad()
				.novaFormacaoAvancada(insertCodeCurso, insertCodeAluno,
						insertTitulo, insertDataInicio, tableSitTese, registerID,
						planoDiscipId, context, null);
				
			if (result.isSuccess()) {
				
				Mestrados mestrado = result.getResult();
				
				results.put("mestradoid",mestrado.getId().toString());
				
				if (!CSEPostGradConfiguration.getInstance().getLegacyMode()) {
					results.put("workflowInstanceid",mestrado.getWorkflowInstanceId().toString());
				} else {
					
					// In legacy mode, funcionarios are notified when someone who is not a
					// funcionario creates a record.
					if (!isFuncionario()) {
						getRulesCSEPostGrad().notifyFuncionariosCriacaoFormacaoAvancada(mestrado, context.getLanguage());
					}				
				}			
			}
			
		} else {
			results.put("validacaoRegistoFA", validacaoRegistoFA.getResult());
		}
		
		return results;
	}

    /**
     * Runs only when the form has no errors, including those added by novoAgendamentoValidacao.
     * Students cannot schedule. A docente always schedules for themselves, anyone else for the
     * chosen docente. A single id also sets a redirect to that record's summary list, while a bulk
     * list inserts one summary per id without redirecting.
     */
    @OnSubmit("novoAgendamentoForm")
    public void novoAgendamento() throws Exception {

        if (!this.parameterErrors.hasErrors()) {
        	
            if (!this.isAluno() && (this.idfavancada != null || this.idfavancadabulk != null)) {
                Funcionarios docente = null;
                if (!this.isDocente()) {
                    docente = alratro.getCSP().getFuncionariosDataSet().get(this.docenteAgendamento);
                } else {
                    docente = alratro.getCSP().getFuncionariosDataSet().get(this.docenteUser.getDocente().getCodeFuncionario());
                }

                if (this.idfavancada != null) {
                    criarSumarioFAvancada(this.idfavancada, docente, this.dataAgendamento, this.horaAgendamento);
                    
                    context.getRequest().getParameters().put("redirectToUrl", 
                    		HttpUtils.getStageLinkWithParameters(ListaSumariosFAvancada.class.getSimpleName(), 
                    				"idfavancada="+this.idfavancada));
                } else {
                    List<String> favancadas = CollectionUtils.toListFromCommaSeparatedString(this.idfavancadabulk);
                    for (String id : favancadas) {
                        criarSumarioFAvancada(id, docente, this.dataAgendamento, this.horaAgendamento);
                    }
                }
            }

        }
    }
    
    @OnSubmitValidationLogic("novoAgendamentoForm")
    public void novoAgendamentoValidacao() throws ParameterException {
    	
    	
    	// Compares against the current instant, so a date for today at midnight already counts as
    	// past; a null date is left to the required constraint.
    	if (this.dataAgendamento != null && 
    			this.dataAgendamento.before(new Date())) {
    		parameterErrors.addParameterError("dataAgendamento", 
    				new ParameterError("Não pode registar um agendamento no passado!",ParameterErrorType.OTHER));
    		
    	}
    }    

}
