/*
 * Lists master's and advanced-training records (Mestrados) that have no workflow instance yet, and
 * moves them into the FAMestradoWorkflow. Filter fields bound to the "filter" form narrow the grid
 * that getFormacoes builds. The user maps each thesis situation code to a workflow state in an
 * editable in-memory grid (estadosMapeamento), and estadosWorkflow supplies the state choices.
 * migrar calls getFormacoes again to get the same records, reads the mapping back from the
 * session, and passes both to a background worker. For each record the worker creates an instance,
 * moves it to the mapped state if there is one, and stores the instance id on the record. init
 * blocks users who fail isFuncionario, and execute sets the academic year filter to the current
 * year when none is given.
 */
package pt.bratevex.alratro.entities.postgrad.bo;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.model.data.WorkflowState;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridRAMColumnsHandler;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.StateDefinition;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoDetalheCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.MestradoInfoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Only the "funcionariosAdministrativos" group may reach this stage, and init adds a per-user
 * staff and stage-access check on top of that.
 */
@StageDefinition(
		name = "Migração formação avançada",
		service = "MigracaoFormacaoAvancadaParaWorkflowService")
@View(target = "postgrad/bo/MigracaoFormacaoAvancadaParaWorkflow.jsp")
@AccessControl(groups = {"funcionariosAdministrativos"})
public class MigracaoFormacaoAvancadaParaWorkflow {

	@InjectDocente
	protected DocenteUser						docenteUser;

	// getFormacoes reads each filter field below, and a null or blank value adds no restriction;
	// filtroEstado also counts "-1" as no restriction.
	@Parameter (linkToForm = "filter")
	protected String							filtroAluno;

	@Parameter (linkToForm = "filter")
	protected String							filtroAnoLetivo;

	@Parameter (linkToForm = "filter")
	protected String							filtroCurso;

	@Parameter (linkToForm = "filter")
	protected String							filtroDisciplina;

	@Parameter (linkToForm = "filter")
	protected String							filtroEstado;

	// When this stays null, staff in a multi-institution setup are still limited to their own
	// institutions (see getFormacoes).
	@Parameter (linkToForm = "filter")
	protected Long							filtroInstituicao;

	@Parameter (linkToForm = "filter")
	protected Long							filtroInstituicaoEstrangeira;

	@Parameter (linkToForm = "filter")
	protected Long							filtroInstituicaoNacional;

	@Parameter (linkToForm = "filter")
	protected Long							filtroJuri;

	@Parameter (linkToForm = "filter")
	protected String							filtroObservacao;

	@Parameter (linkToForm = "filter")
	protected Long							filtroOrientador;

	@Parameter (linkToForm = "filter")
	protected String							filtroPalavraChave;

	@Parameter (linkToForm = "filter")
	protected String							filtroRamo;

	@Parameter (linkToForm = "filter")
	protected String							filtroTema;

	@Parameter (linkToForm = "filter")
	protected Long							filtroTipo;

	@Parameter (linkToForm = "filter")
	protected String							filtroTitulo;

	@InjectMessages
	protected Map< String, String >				messages;

	// Not injected: getNetPAUser loads it on first use and keeps it on this instance.
	protected NetpaPreferences					netPAUser;

	@InjectParameterErrors
	protected ParameterErrors					parameterErrors;

	@InjectALRATRO
	protected ISIGESInstance					alratro;

	@Context
	protected IDIFContext                       context;

	// Null until the first estadosWorkflow call, then it holds workflow state keyword to state
	// name, in the order of the definition's states.
	public Map<String, String> estadosWorkflowCache = null;

	@Inject
	IDEMManager demManager;

	/**
	 * Doubles single quotes so the value can be safely placed inside an SQL string literal.
	 */
	private static String escapeSQL(String value) {
		// Null passes through unchanged; for example O'Brien becomes O''Brien, so the quote ends
		// neither the literal nor the statement.
		return value == null ? null : value.replace("'", "''");
	}

	@Execute
	public void execute(
			         ) throws RuleGroupException, MissingContextException, DataSetException {

		// This runs only when the request gave no year; if the rule fails or returns no row, the
		// field stays null and getFormacoes tries the current year again for its own expression.
		if(filtroAnoLetivo == null) {
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if(ruleLectivo.isSuccess() && ruleLectivo.getResult() != null)
				filtroAnoLetivo = ruleLectivo.getResult().getCodeLectivo();
		}
	}

	@SuppressWarnings("unchecked")
	public List< Option< String > > getEstados() throws DataSetException, ConfigurationException {
		// Option values are situation codes (codeSitTese) and labels are their descriptions, taken
		// from the whole unfiltered table.
		return Option.listToOptions(alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().query().asList(), "codeSitTese", "descSitTese");
	}

	@OnAJAX ("estadosMapeamento")
	public IJSONResponse getEstadosMapeamento() {
		// The rows are thesis situations. addRAMField adds a "mapeamento" column held in the
		// session, not in the table, and migrar reads it back by this stage's simple class name
		// and the "estadosMapeamento" id.
		JSONResponseDataSetGrid<TableSitTese> response = new JSONResponseDataSetGrid<TableSitTese>(alratro.getCSE_MESTRADOS().getTableSitTeseDataSet());
		response.addFields(TableSitTese.Fields.values());
		response.addRAMField(context, "mapeamento");
		response.setHandleRESTActions(false, false, true, false, null);
		return response;
	}

	@OnAJAX ("estadosWorkflow")
	public IJSONResponse getEstadosWorkflow() throws WorkflowException, DataSetException, ConfigurationException {
		if (estadosWorkflowCache == null) {
			// The map is rebuilt from the active definition of FAMestradoWorkflow; keys are state
			// keywords and values are state names, and the LinkedHashMap keeps the definition's
			// order in the combo box.
			LinkedHashMap<String, StateDefinition> estados = WorkflowManager.getInstance().getWorkflow(WorkflowManager.getWorkflowID(FAMestradoWorkflow.class)).getActiveDefinition().getStates();
			Map<String,String> map = new LinkedHashMap<String,String>();
			for (String estado: estados.keySet()) {
				map.put(estados.get(estado).getStateRecord().getKeyword(), estados.get(estado).getStateRecord().getName());
			}
			estadosWorkflowCache = map;
		}
		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(estadosWorkflowCache);
		return response;
	}

	@OnAJAX ("formacaoavancada")
	public IJSONResponse getFormacoes() throws Exception {

		// The grid starts with all Mestrados columns, then adds student, course and person columns
		// reached through the student relation.
		JSONResponseDataSetGrid<Mestrados> response = new JSONResponseDataSetGrid<Mestrados>(alratro.getCSE_MESTRADOS().getMestradosDataSet());
		response.addFields(Mestrados.Fields.values());

		response.addField(Mestrados.FK().alunos().id().CODECURSO());
		response.addField(Mestrados.FK().alunos().id().CODEALUNO());
		response.addField(Mestrados.FK().alunos().cursos().NAMECURSO());
		response.addField(Mestrados.FK().alunos().individuo().IDINDIVIDUO());
		response.addField(Mestrados.FK().alunos().individuo().NOME());

		// Outer joins keep records that have no discipline or academic year instead of dropping
		// them.
		response.addField(Mestrados.FK().tableDiscipByCdDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mestrados.FK().tableDiscipByCdDiscip().DESCDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mestrados.FK().tableLectivo().CODELECTIVO(), JoinType.LEFT_OUTER_JOIN);

		// One calculated-field object serves three columns, so it is built once with the messages
		// and the session language.
		MestradoInfoCalcField ucCalc = new MestradoInfoCalcField(messages, context.getLanguage());
		response.addCalculatedField("ucCode", ucCalc);
		response.addCalculatedField("ucDesc", ucCalc);
		response.addCalculatedField("tipoInscri", ucCalc);

		response.addCalculatedField("anoLectivoCalc", new AnoLectivoCalcField(Mestrados.FK().tableLectivo().CODELECTIVO()));

		response.addCalculatedField("estado", new EstadoDetalheCalcField());

		// In the generated query, this_ is the root Mestrados row, so the database function is
		// evaluated once per listed record.
		response.addSQLExpressionField("tiposInscricao", "MANU_CSE_MESTRADOS.DEVOLVE_TIPO_MESTRADO(null, this_.ID)", StandardBasicTypes.STRING);

		response.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Mestrados.FK().tableSitTese().CODESITTESE());
		response.addField(Mestrados.FK().tableSitTese().DESCSITTESE());

		// Records that already have a workflow instance are always excluded; migrar sets that id,
		// so migrated records drop out of later listings and later runs.
		response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NULL));

		if (StringUtils.isNotBlank(filtroEstado) && !"-1".equals(filtroEstado)) {
			response.addFilter(new Filter(Mestrados.FK().tableSitTese().CODESITTESE(), FilterType.EQUALS, filtroEstado));
		}

		// Filtering through the partnership relation can match a record more than once, so
		// distinct entities is turned on; the relation-based filters below do the same.
		if (filtroInstituicaoEstrangeira != null) {
			response.addFilter(new Filter(Mestrados.FK().instParcerias().tableInstEstrg().CODEINSTESTRG(), FilterType.EQUALS, filtroInstituicaoEstrangeira.toString()));
			response.setDistinctEntities(true);
		}

		if (filtroInstituicaoNacional != null) {
			response.addFilter(new Filter(Mestrados.FK().instParcerias().tableInstProv().CODEINSTITUICAO(), FilterType.EQUALS, filtroInstituicaoNacional.toString()));
			response.setDistinctEntities(true);
		}

		if (StringUtils.isNotBlank(filtroObservacao)) {
			// The OR filter set lets the text match either the internal or the external
			// observations.
			response.addFilterSet(ConditionOperator.OR).like("obsInternas", filtroObservacao).like("obsExternas", filtroObservacao);
		}

		if (StringUtils.isNotBlank(filtroPalavraChave)) {
			response.addFilter(new Filter(Mestrados.FK().palavrasChaves().tablePalavrasChaveTese().DESCPALAVRACHAVE(), FilterType.LIKE, filtroPalavraChave));
			response.setDistinctEntities(true);
		}

		if (filtroRamo != null) {
			response.addFilter(new Filter(Mestrados.FK().tableRamosTese().CODERAMOTESE(), FilterType.EQUALS, filtroRamo));
		}

		if (StringUtils.isNotBlank(filtroTema)) {
			response.addFilter(new Filter("tema", FilterType.LIKE, filtroTema));
		}

		if (StringUtils.isNotBlank(filtroTitulo)) {
			response.addFilter(new Filter("titulo", FilterType.LIKE, filtroTitulo));
		}

		/* Campos calculados */

		response.addCalculatedField("aluno", new InfoAlunoCalcField(context.getSession()));

		// This is a local copy used only for the codeASCur expression. If no year was given it
		// falls back to the current year, while the year filter further down uses only an explicit
		// filtroAnoLetivo.
		String codeLectivo = filtroAnoLetivo;
		if(StringUtils.isBlank(codeLectivo)) {
			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if(ruleLectivo.isSuccess() && ruleLectivo.getResult() != null)
				codeLectivo = ruleLectivo.getResult().getCodeLectivo();
		}

		StringBuffer buffer = new StringBuffer();
		// Correlated subquery that joins each record's internal supervisors into one string of
		// "name (code)" entries through NETPAPP.STRING_AGG; two supervisors give two such entries
		// in one value.
		buffer.append("(select NETPAPP.STRING_AGG(distinct i.nome || ' (' || o.cd_orientador_interno ||')')\n"); //$NON-NLS-1$
		buffer.append("from orientador o, funcionarios f, individuo i\n"); //$NON-NLS-1$
		buffer.append("where o.cd_orientador_interno = f.cd_funcionario\n"); //$NON-NLS-1$
		buffer.append("and f.id_individuo = i.id_individuo\n"); //$NON-NLS-1$
		buffer.append("and id_mestrado = this_.id)\n"); //$NON-NLS-1$
		response.addSQLExpressionField("orientadoresInternos", buffer.toString(), StandardBasicTypes.STRING);

		buffer = new StringBuffer();
		// Same pattern for external supervisors, with names taken from docjuri_ext instead of the
		// staff and person tables.
		buffer.append("(select NETPAPP.STRING_AGG(distinct f.nm_docjuri_ext || ' (' || o.cd_orientador_externo ||')')\n"); //$NON-NLS-1$
		buffer.append("from orientador o, docjuri_ext f\n"); //$NON-NLS-1$
		buffer.append("where o.cd_orientador_externo = f.cd_docjuri_ext\n"); //$NON-NLS-1$
		buffer.append("and id_mestrado = this_.id)\n"); //$NON-NLS-1$
		response.addSQLExpressionField("orientadoresExternos", buffer.toString(), StandardBasicTypes.STRING);

		buffer = new StringBuffer();
		// Internal jury members are aggregated the same way as internal supervisors, from the juri
		// table.
		buffer.append("(select NETPAPP.STRING_AGG(distinct i.nome || ' (' || o.cd_juri_interno ||')')\n"); //$NON-NLS-1$
		buffer.append("from juri o, funcionarios f, individuo i\n"); //$NON-NLS-1$
		buffer.append("where o.cd_juri_interno = f.cd_funcionario\n"); //$NON-NLS-1$
		buffer.append("and f.id_individuo = i.id_individuo\n"); //$NON-NLS-1$
		buffer.append("and id_mestrado = this_.id)\n"); //$NON-NLS-1$
		response.addSQLExpressionField("jurisInternos", buffer.toString(), StandardBasicTypes.STRING);

		buffer = new StringBuffer();
		// External jury members are aggregated from juri and docjuri_ext.
		buffer.append("(select NETPAPP.STRING_AGG(distinct f.nm_docjuri_ext || ' (' || o.cd_juri_externo ||')')\n"); //$NON-NLS-1$
		buffer.append("from juri o, docjuri_ext f\n"); //$NON-NLS-1$
		buffer.append("where o.cd_juri_externo = f.cd_docjuri_ext\n"); //$NON-NLS-1$
		buffer.append("and id_mestrado = this_.id)\n"); //$NON-NLS-1$
		response.addSQLExpressionField("juriExternos", buffer.toString(), StandardBasicTypes.STRING);

		// The year code goes into the SQL as a quoted literal, and the row's own course and
		// student columns supply the other two arguments.
		response.addSQLExpressionField("codeASCur", "MANU_CSE.DEVOLVE_A_S_CUR_HISTALUN('"+escapeSQL(codeLectivo)+"',this_.CD_CURSO,this_.CD_ALUNO)", StandardBasicTypes.INTEGER);

		// These are inner joins, so records without a student, person or thesis situation are left
		// out of the grid.
		response.addJoin(Mestrados.FK().alunos(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);

		response.setHandleRESTActions(true, false, false, false, null);

		// An explicit institution always takes precedence. Otherwise the IN filter applies only to
		// staff under multi-institution configuration, and everyone else gets no institution
		// restriction.
		if (filtroInstituicao != null) {
			response.addFilter(new Filter(Mestrados.FK().alunos().cursos().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroInstituicao.toString()));
		}
		else if (isFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			response.addFilter(new Filter(Mestrados.FK().alunos().cursos().tableInstituic().CODEINSTITUIC(), FilterType.IN, getNetPAUser().getInstituicoesFuncionario()));
		}

		// The left outer joins on both supervisor and co-supervisor let the OR set match the staff
		// code in either role; distinct entities stops one record appearing once per joined row.
		if (filtroOrientador != null) {
			response.addJoin(Mestrados.FK().orientadors(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().orientadors().funcionarios(), JoinType.LEFT_OUTER_JOIN);

			response.addJoin(Mestrados.FK().coorientadors(), JoinType.LEFT_OUTER_JOIN );
			response.addJoin(Mestrados.FK().coorientadors().funcionarios(), JoinType.LEFT_OUTER_JOIN);

			response.setDistinctEntities(true);
			response.addFilterSet( ConditionOperator.OR).equals(Mestrados.FK().orientadors().funcionarios().CODEFUNCIONARIO(), filtroOrientador.toString()).
			equals(Mestrados.FK().coorientadors().funcionarios().CODEFUNCIONARIO(), filtroOrientador.toString());
		}

		// The jury filter joins jury members to staff and matches the chosen staff code, with
		// distinct entities for the same duplicate-row reason.
		if (filtroJuri != null) {

			response.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(Mestrados.FK().juris().funcionarios(), JoinType.LEFT_OUTER_JOIN);

			response.setDistinctEntities(true);
			response.addFilterSet( ConditionOperator.OR).equals(Mestrados.FK().juris().funcionarios().CODEFUNCIONARIO(), filtroJuri.toString());
		}

		if (StringUtils.isNotBlank(filtroCurso)) {
			// A record matches when the text is like either the course code or the course name.
			response.addFilterSet(ConditionOperator.OR).like(Mestrados.FK().alunos().id().CODECURSO(), filtroCurso).
				like(Mestrados.FK().alunos().cursos().NAMECURSO(), filtroCurso);
		}

		if (StringUtils.isNotBlank(filtroAluno)) {
			// The filter string is parsed into an Alunos composite id, and both course code and
			// student code must then match exactly.
			Alunos aluno = new Alunos();
			aluno.setAttributeFromString("id", filtroAluno);
			response.addFilter(new Filter(Mestrados.FK().alunos().id().CODECURSO(), FilterType.EQUALS, aluno.getId().getCodeCurso().toString()));
			response.addFilter(new Filter(Mestrados.FK().alunos().id().CODEALUNO(), FilterType.EQUALS, aluno.getId().getCodeAluno().toString()));
		}

		if (StringUtils.isNotBlank(filtroDisciplina)) {
			// Raw SQL filter: keeps records whose linked registration (id_inscri) has a discipline
			// code or description containing the text, because the value is wrapped in % on both
			// sides.
			response.addFilter(new Filter(FilterType.SQL, " id_inscri in (select i.register_id from inscri i, tbdiscip d, mestrados m where i.cd_discip = d.cd_discip and m.id_inscri = i.register_id and (i.cd_discip like '%" + escapeSQL(filtroDisciplina) + "%' or ds_discip like '%" + escapeSQL(filtroDisciplina) + "%') )"));
		}

		if (StringUtils.isNotBlank(filtroAnoLetivo)) {
			// The year matches if either the record's own academic year equals it or its linked
			// registration belongs to that year.
			FilterSetList< Mestrados > filterSet = response.addFilterSet(ConditionOperator.OR);
			filterSet.equals(Mestrados.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo);
			filterSet.addFilter(new Filter(FilterType.SQL, " id_inscri in (select i.register_id from inscri i, tbdiscip d, mestrados m where i.cd_discip = d.cd_discip and m.id_inscri = i.register_id and (i.cd_lectivo = '" + escapeSQL(filtroAnoLetivo) + "') )"));
		}

		return response;
	}

	@OnAJAX ("instituicoes")
	public IJSONResponse getInstituicoes() throws NetpaUserPreferencesException, DataSetException, ConfigurationException {

		JSONResponseComboBox response = new JSONResponseComboBox();
		// The combo box lists only the institutions attached to the current staff member's
		// preferences, with codeInstituic as the value and descInstituic as the label.
		response.setRecords(getNetPAUser().getInstituicoesFuncionarioList(), "codeInstituic", "descInstituic");
		return response;
	}

	public NetpaPreferences getNetPAUser() throws NetpaUserPreferencesException,ConfigurationException {
		// Loaded once per stage instance from the context, so later filters and checks reuse the
		// same preferences.
		if (this.netPAUser == null) {
			this.netPAUser = NetpaUserPreferences.getUserPreferences(context);
		}
		return this.netPAUser;
	}

	@OnAJAX ("ramos")
	public IJSONResponse getRamos() {

		JSONResponseDataSetComboBox<TableRamosTese> response = new JSONResponseDataSetComboBox<TableRamosTese>(
				alratro.getCSE_MESTRADOS().getTableRamosTeseDataSet(), "descRamoTese");
		return response;
	}

	@Init
	public void init() throws Exception {

		// Users who fail the staff and access check get a BusinessException carrying the
		// "acessoIndevido" message before any handler runs.
		if (!isFuncionario()) {
			throw new BusinessException(messages.get("acessoIndevido"));
		}
	}

	public boolean isFuncionario()  throws NetpaUserPreferencesException, ConfigurationException {

		// Both must hold: the preferences say the user is staff, and the session user can access
		// this stage, looked up by its simple class name.
		return getNetPAUser().isFuncionario() && context.getSession().getUser().canAccess(demManager.getStage(MigracaoFormacaoAvancadaParaWorkflow.class.getSimpleName()));
	}

	@OnAJAX("migrar")
	public ServerProcessResult migrar() throws Exception {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

		// Parameters are gathered only when the session has no "migrarWorker" attribute, so
		// records are queried on the call that starts the run; later calls pass an empty map.
		if (context.getSession().getAttribute("migrarWorker") == null) {
			paramsForProcess.putAll(context.getRequest().getParameters());
			// This reuses getFormacoes with the current request's filters, so the worker gets the
			// records the grid query returns, all without a workflow instance.
			paramsForProcess.put("records", getFormacoes().getRawData(context).getResults());
			// The handler key (stage simple name and "estadosMapeamento") must match the grid
			// built in getEstadosMapeamento, or the user's mapping is not found.
			GridRAMColumnsHandler gridRAMColumnsHandler = GridRAMColumnsHandler.getHandler(context.getSession(),  MigracaoFormacaoAvancadaParaWorkflow.class.getSimpleName(), "estadosMapeamento");
			@SuppressWarnings("unchecked")
			ListDataSet<GenericBeanAttributes> estados = gridRAMColumnsHandler.getAllValues();
			paramsForProcess.put("states", estados);
			paramsForProcess.put("stageInstance", this);
		}

		// The executor runs on the session-bound worker named "migrarWorker"; the caller gets the
		// result, and cleanup follows once the run is finished.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@SuppressWarnings("unchecked")
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				List<Mestrados> records = (List<Mestrados>)params.get("records");
				ListDataSet<GenericBeanAttributes> states = (ListDataSet<GenericBeanAttributes>)params.get("states");

				// total is fixed at the start, i counts every processed record including failures,
				// and atualizadas counts only the records fully migrated.
				Integer total = records.size();
				Integer i = 0;
				Integer atualizadas = 0;

				for (Mestrados record : records) {

					// Each record has its own try, so a failure is logged with the worker, the
					// record and the parameters, and the loop goes on to the next record.
					try {

						String mestradoId = record.getId().toString();
						String estadoId = record.getTableSitTese().getCodeSitTese();

						WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(context);
						// Creates a new FAMestradoWorkflow instance keyed by the Mestrados id, in
						// the execution context built from this stage's context.
						WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance().newWorkflowInstance(FAMestradoWorkflow.class, workflowContext, mestradoId, true);

						// Lookup is by the thesis situation code; a code with no mapped row or an
						// empty mapping leaves the new instance in whatever state the workflow starts in.
						GenericBeanAttributes estadoWorkflow = (GenericBeanAttributes)states.get(estadoId);
						if (estadoWorkflow != null && StringUtils.isNotBlank(estadoWorkflow.getAttributeAsString("mapeamento"))) {
							// The mapping value is looked up in the active definition's states
							// map. If it is absent, get returns null and the resulting exception
							// sends the record to the catch block; otherwise the state is written
							// to the instance record and saved.
							WorkflowState workflowState = WorkflowManager.getInstance().getWorkflow(WorkflowManager.getWorkflowID(FAMestradoWorkflow.class)).getActiveDefinition().getStates().get(estadoWorkflow.getAttributeAsString("mapeamento")).getStateRecord();
							workflowInstance.getWorkflowInstanceRecord().setWorkflowState(workflowState);
							workflowInstance.getWorkflowInstanceRecord().getDataSet().update(workflowInstance.getWorkflowInstanceRecord());
						}

						// The record is loaded fresh by id before its workflow instance id is set
						// and saved, and after that it no longer passes the grid's IS_NULL filter.
						Mestrados mestrado = (Mestrados)alratro.getCSE_MESTRADOS().getMestradosDataSet().get(mestradoId);
						mestrado.setWorkflowInstanceId(workflowInstance.getWorkflowInstanceID());
						mestrado = (Mestrados)alratro.getCSE_MESTRADOS().getMestradosDataSet().update(mestrado);

						atualizadas++;
					}
					catch (Exception e) {
						new BusinessException("Erro a migrar registo de formação avançada.", e).addToExceptionContext("Worker", worker).addToExceptionContext(this.getClass().getSimpleName(), record).addToExceptionContext(params).log(LogLevel.ERROR);
					}

					// Progress is reported after every record, success or failure; after the third
					// of ten records it shows 3 of 10.
					worker.notify("Executing...", ++i, total);
				}

				// Summary values are stored as strings; for ten records with two failures,
				// atualizadas is "8" and total is "10".
				worker.getResult().getProps().put("atualizadas", atualizadas.toString());
				worker.getResult().getProps().put("total", total.toString());
			}
		}, this.context.getSession(), "migrarWorker", paramsForProcess, true).getResultAndCleanupAfterFinish();
	}
}
