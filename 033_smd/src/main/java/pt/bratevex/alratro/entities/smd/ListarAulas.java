/*
 * Lists scheduled classes and their summaries for students, teachers, staff and anonymous
 * visitors, and lets staff and teachers cancel a summary or set it back to pending. The search
 * filters are stage parameters in session scope, so each AJAX combo, the grid, the totals and the
 * PDF/Excel exports read the same filter state. On entry, init checks staff access against ACL
 * entries and caches the answer in the session, and execute reads that cache before initialize
 * fills in a default institution and academic year. The grid query comes from SMDRules with
 * arguments that depend on the user's role, and REST PUT requests on the grid are routed through
 * getSumarioSession and SMDFlow.
 */
package pt.bratevex.alratro.entities.smd;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.http.JSONResponseBuilder;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.controller.security.managers.IIdentityManager;
import pt.bratevex.dif.controller.security.objects.ACLEntry;
import pt.bratevex.dif.controller.security.objects.IDIFGroup;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesFromPOJO;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseEXCELImpl;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.FilterSetList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.reporting.impl.jasperreports.DIFReportJasperImpl;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.smd.calcfields.AccaoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.DataCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.HoraCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.NumeroPresencasCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.ResumoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.SumarioCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.SumarioQRCodeCalcField;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.cse.TurmasTurdis;
import pt.bratevex.alratro.model.data.csh.ConfigInstituicao;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.TableTiposOcupacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.csh.config.CSHHorariosConfiguration;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.smd.SMDFlow;
import pt.bratevex.alratro.model.rules.smd.SMDRules;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributesDefinition;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.documents.excel.ExcelRow;
import pt.bratevex.utils.documents.excel.ExcelSheet;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.utils.reporting.impl.jasperreports.bean.BeanCollectionDataSourceJasperImpl;

/**
 * The stage belongs to the summaries service and renders its result through the ListarAulas JSP.
 * Every filter field below is linked to the "pesquisaAulas" form, so the form and the AJAX
 * handlers share one set of values.
 */
@StageDefinition(
		name = "Listar/Pesquisar Aulas ",
		service = "SumariosService"
)
@View(
		target = "smdnet/ListarAulas.jsp"
)
@Callback
public class ListarAulas extends AbstractUCDocente {

	/**
	 * Compared with the "actionToDo" value of a PUT request body in handleRestActions. Any other
	 * value leaves the record untouched and sets no action response.
	 */
	private static final String            ACTION_CANCELAR_SUMARIO          = "cancelarSumario";
	/**
	 * When this action is requested, only the clicked class stays active in the session before the
	 * summary is removed through eliminarSumario with its second argument set to true.
	 */
	private static final String            ACTION_REPOR_SITUACAO_PENDENTE   = "reporSituacaoPendente";
	/**
	 * Session attribute key for a HashMap from staff code to a Boolean access flag. init computes
	 * and stores the flag, and execute reads it back, so the ACL lookup runs at most once per
	 * staff member in a session.
	 */
	private static final String FUNCIONARIOS_ACCESS_THIS_STAGE_MAP = "funcionariosAccessThisStageMap";

	/**
	 * Session scope keeps the chosen course between requests. For a logged-in student outside
	 * public mode, getAulas passes the student's own course instead of this value.
	 * customizeDocenteCoordenacaoCursoContext can also overwrite it.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeCurso;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeDepartamento;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeDiscip;

	/**
	 * Teacher filter chosen in the form. In getAulas a teacher outside public mode is replaced by
	 * their own staff code. In the discipline and class combos a non-null value here switches to
	 * the teacher-based query, even for staff.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeDocente;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeEstado;

	/**
	 * customizeParameters marks this filter as required for staff when more than one institution
	 * is possible. When it is null, initInstituicao picks a default. Several combo handlers
	 * concatenate it into raw SQL, and because it is a Long it is rendered as plain digits.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeInstituicao;

	/**
	 * The only required filter. When it is null, initialize takes the first year from
	 * getAnosLectivos, which sorts descending. The period, class and teacher combos all use it as
	 * their starting filter.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION,
			constraints =  "required"
			)
	protected String   codeLetivo;

	/**
	 * Holds the period code (codeDuracao). It is compared against the CODEDURACAO or PERIODO
	 * columns, depending on the combo.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String   codePeriodo;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Long     codeTipoOcupacao;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String   codeTurma;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String   codeTurmaUnica;

	/**
	 * Together with dataInicio, this bounds the listing by date. The bounds are passed unchanged
	 * to the SMDRules listing, count and SQL methods.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Date     dataFim;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected Date     dataInicio;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String   descricaoDisciplina;
	
	@InjectDocente
	protected DocenteUser       docenteUser;
	
	/**
	 * "M" restricts the listing to the user's own classes and "T" shows all of them, matching the
	 * options in getFiltroOutrasTurmas. getFiltroOutrasTurmasDisponivel decides from configuration
	 * whether the form offers the choice.
	 */
	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION,
			defaultValue = "M"
			)
	protected String filtroOutrasTurmas;

	/**
	 * False in this class. Every role branch also tests it, so when it is true the code uses the
	 * anonymous paths: all years, no action column, an escaped HTML summary cell, no teacher info,
	 * and "S" as the public flag for SMDRules.
	 */
	protected Boolean          isConsultaPublica = false;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String   pesquisaLivre;
	
	
	@InjectALRATRO
	protected ISIGESInstance    alratro;

	@Parameter(
			linkToForm = "pesquisaAulas",
			scope = ParameterScope.SESSION
			)
	protected String texto;

	/**
	 * Supplies the student's course and student code to getAulas, the totals and the exports when
	 * the user is a student.
	 */
	@InjectAluno
	AlunoUser                        	aluno;

	/**
	 * getAulas and the totals use its staff code as the teacher filter for logged-in teachers.
	 * getFuncionarioUser returns it for users who are not teachers.
	 */
	@InjectFuncionario
	FuncionarioUser  				funcionarioUser;
	
	/**
	 * Set in init to true when the horários configuration names one institution. While it is true,
	 * the combo handlers skip their per-institution SQL filters.
	 */
	private Boolean onlyOneInstituicao = false;	

	private TableInstituic tableInstituic = null;

	/**
	 * Copies the academic year and course from a coordination context into the session filters,
	 * replacing what the user had chosen. The period and discipline are left as they were.
	 */
	public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteCoordenacaoContext) {
		codeLetivo = docenteCoordenacaoContext.getCodeLectivo();
		codeCurso   = docenteCoordenacaoContext.getCodeCurso();
	}

	/**
	 * Copies the year, period and discipline from a teacher/course-unit context into the filters.
	 * The course and institution filters stay unchanged.
	 */
	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {
		codeLetivo = docenteUCContext.getCodeLectivo();
		codePeriodo = docenteUCContext.getCodePeriodo();
		codeDiscip = docenteUCContext.getCodeDiscip();
	}
	
	/**
	 * Runs when the stage parameters are set up. It makes codeInstituicao mandatory only for a
	 * logged-in staff user when no single institution is configured. If the user preferences
	 * cannot be read, the error is logged at info level and the parameter keeps its normal
	 * constraints.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, ConfigurationException {
		IStageInstance stage = (IStageInstance)this;
		
		try {
			
			Boolean onlyOneInst = StringUtils.isNotBlank(CSHHorariosConfiguration.getInstance().getInstituicao());
			if (stage.getContext().getSession().isLogged() && NetpaUserPreferences.getUserPreferences(stage.getContext()).isFuncionario() && !onlyOneInst) {
				((IEditableParameter)parameters.getStageParameters().getParameter("codeInstituicao")).setRequired(true);
			}
		} catch (NetpaUserPreferencesException e) {
			DIFLogger.getLogger().info(e);
		}
		
	}

	@Execute
	public void execute() throws DataSetException, NumberFormatException, NetpaUserPreferencesException, MissingContextException, RuleGroupException, ConfigurationException {
		// Starts as true, so a user who is not staff, or a staff member with no cached entry yet,
		// goes on to initialize. Only an explicit false stored by init blocks the page here.
		Boolean temAcesso = true;
		if (getIsFuncionario()) {
			HashMap<String, Boolean> funcionariosAcessoStage = null;


			Object mapaObject = context.getSession().getAttribute(FUNCIONARIOS_ACCESS_THIS_STAGE_MAP);
			if (mapaObject != null) {
				funcionariosAcessoStage = (HashMap<String, Boolean>)mapaObject;
				// The cache is keyed by the staff code from the user preferences, which is the
				// same key init writes with.
				if (funcionariosAcessoStage.containsKey(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario())) {
					temAcesso = funcionariosAcessoStage.get(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
				}
			}
		}
		if (temAcesso) {
			initialize();


			// Publishes the institution's description for the view. The lookup uses the primary
			// key as a string, for example "3" for codeInstituicao 3.
			if (codeInstituicao != null) {
				TableInstituic instituic = (TableInstituic)alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituicao.toString());

				context.addStageResult("descInstituic", instituic.getDescInstituic());
			}

			// Warns a staff user who has no institutions while multi-institution mode is active.
			// getAulas returns null in that same situation, so the grid stays empty and this
			// message explains why.
			if (getIsFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()
					&& StringUtils.isEmpty(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario())) {
				context.addResultMessage(
						"warn",
						stageMessages.get("aviso"),
						stageMessages.get("multiActSemInstituic"));
			}
		}
	}

	/**
	 * Returns the academic years for the year combo and for the default year. Staff see years
	 * configured for institutions, optionally limited to the chosen public institution. Teachers
	 * see years in which they have class assignments. Students see years in their history for
	 * their current course. Anonymous users, and any public consultation, see every year. The role
	 * checks run in order, so a user who is both staff and teacher gets the staff list.
	 */
	public List<TableLectivo> getAnosLectivos() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

		List<TableLectivo> lectivoList = null;

		if (getIsFuncionario() && isConsultaPublica == false) {

			Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();

			query.setDistinct(true);
			query.addField("codeLectivo");
			// The inner join to the institution configuration keeps only years that some
			// institution has configured. Distinct on codeLectivo then removes the duplicates this
			// join produces.
			query.addJoin(TableLectivo.FK().configInstituicaos(), JoinType.NORMAL);

			if (codeInstituicao != null) {
				query.addFilter(new Filter(TableLectivo.FK().configInstituicaos().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, codeInstituicao+""));
				query.addFilter(new Filter(TableLectivo.FK().configInstituicaos().tableInstituic().CODEPUBLICO(), FilterType.EQUALS, "S"));
			}
			query.sortBy("codeLectivo", SortMode.DESCENDING);

			lectivoList = query.asList();

		} else if (  getIsDocente() && isConsultaPublica == false) {

			Query<TableLectivo> queryLectivo = alratro.getCSE().getTableLectivoDataSet().query();

			// Joins through the periods to the teacher-class assignments, so a year appears only
			// if the logged-in teacher has at least one assignment in it.
			queryLectivo.addJoin(TableLectivo.FK().tablePeriodolectivos().docTurmas(), JoinType.NORMAL);
			queryLectivo.addField("codeLectivo");

			queryLectivo.addFilter(new Filter(TableLectivo.FK().tablePeriodolectivos().docTurmas().id().CODEDOCENTE(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeFuncionario()));

			queryLectivo.sortBy("codeLectivo", SortMode.DESCENDING);

			lectivoList = queryLectivo.asList();

		} else if (getIsAluno() && isConsultaPublica == false) {

			Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();

			query.setDistinct(true);
			query.addField("codeLectivo");

			// The history join limits the list to years in which this student has a record for the
			// course stored in their preferences.
			query.addJoin(TableLectivo.FK().histaluns(), JoinType.NORMAL);

			query.addFilter(new Filter(TableLectivo.FK().histaluns().id().CODEALUNO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeAluno()));
			query.addFilter(new Filter(TableLectivo.FK().histaluns().id().CODECURSO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeCurso()));

			query.sortBy("codeLectivo", SortMode.DESCENDING);

			lectivoList = query.asList();

		} else {

			Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();

			query.setDistinct(true);
			query.addField("codeLectivo");

			query.sortBy("codeLectivo", SortMode.DESCENDING);

			lectivoList = query.asList();
		}

		return lectivoList;

	}

	@OnAJAX("anosLectivos")
	public IJSONResponse getAnosLectivosResponse() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {

		// The LinkedHashMap keeps the descending order from getAnosLectivos. Each label comes from
		// a stored procedure that describes the year code.
		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();

		List<TableLectivo> list = getAnosLectivos();

		for (TableLectivo lectivo : list) {
			map.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}

		result.setRecords(map);

		return result;
	}

	/**
	 * Builds the main grid. Staff in multi-institution mode without institutions get null, meaning
	 * no grid. Otherwise the SQL dataset comes from SMDRules with role substitutions, and
	 * calculated columns are attached for display and sorting. A PUT request is then handled
	 * before the response is returned. getListarSumarios and getTotaisPorDocente call this method
	 * to reuse the same filters.
	 */
	@OnAJAX("aulas")
	public JSONResponseDataSetGrid<GenericBeanAttributes> getAulas(IDIFContext context) throws Exception {
		String instituicFuncionario = "";
		if (getIsFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {

			instituicFuncionario = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();

			if (StringUtils.isEmpty(instituicFuncionario)) {
				return null;
			}
		}

		getSMDRules();
		// Argument substitutions outside public mode: a teacher's own staff code replaces the
		// teacher filter, and a student's own course and student code replace the course filter
		// and a null student. The teacher flag is passed as is, and the last argument becomes "S"
		// or "N" from isConsultaPublica. The state filter codeEstado is passed only here, not to
		// the count methods.
		RuleResult<SQLDataSet> sqlDataSetRuleResult = SMDRules.getListaAulasDataSet(codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() && isConsultaPublica == false ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				codeEstado,
				getIsAluno() && isConsultaPublica == false ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
						getIsAluno() && isConsultaPublica == false ? aluno.getAluno().getId().getCodeAluno() : null,
								codeTurma,
								codeTurmaUnica,
								codeTipoOcupacao,
								getIsDocente(),
								descricaoDisciplina,
								filtroOutrasTurmas,
								isConsultaPublica == true ? "S" : "N");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSetRuleResult.getResult());
		// Columns sent to the client. Calculated ids such as dataCalcField are resolved by the
		// calculated fields registered below, and the uppercase names are raw columns of the SQL
		// dataset.
		String fields[] = {
				"ID",
				"dataCalcField",
				"horaCalcField",
				"horaInicioCalc",
				"horaFimCalc",
				"duracaoAulaCalc",
				"docenteCalcField",
				"DS_DISCIP_TURMA",
				"NM_DOCENTE",
				"numeroPresencasCalcField",
				"numeroAlunosCalcField",
				"FIELD_NUMERO_ALUNOS",
				"FIELD_DS_STATUS_SUMARIO",
				"estadoCalcField",
				"DT_OCUPACAO",
				"NR_OCUPACAO",
				"NR_DETALHE",
				"CAMPO_REFERENCIA",
				"CD_SUMARIO",
				"resumoCalcField",
				"sumarioCalcField",
				"DESCRICAO"
				};

		response.setFields(fields);

		// The action column holds buttons, so it is excluded from exported data.
		List<String> fieldsToExclude = new ArrayList<String>();
		fieldsToExclude.add("accaoCalcField");
		
		response.setFieldsToExcludeFromExport(fieldsToExclude);

		// Teachers and staff get one QR-code calculated field registered under two ids, so both
		// grid columns are produced by the same instance.
		if(getIsDocente() || getIsFuncionario()){
			SumarioQRCodeCalcField linkSalaCalc = new SumarioQRCodeCalcField();
			response.addCalculatedField("linkHorarioSalaActive", linkSalaCalc);
			response.addCalculatedField("linkHorarioSala", linkSalaCalc);
		}
		response.addCalculatedField("horaCalcField", new HoraCalcField(context));

		if (!isConsultaPublica) {
			// The action column receives the flow, the messages, the course-unit management flag
			// and the "M"/"T" filter. It also gets the teacher's own staff code as a string, or
			// null for other roles.
			response.addCalculatedField("accaoCalcField", new AccaoCalcField(stageMessages, getSMDFlow(), context, modeGestaoUCActive,filtroOutrasTurmas, getIsDocente() ? funcionarioUser.getCodeFuncionario().toString() : null));
		} else {
			// The public view has no actions and uses one HTML summary cell instead. Attribute
			// values are HTML-escaped before they are concatenated into the markup.
			response.addCalculatedField("sumarioPretty", new AbstractCalcField() {

				@Override
				public String getOrderByField() {
					// Sorting on the combined summary cell uses the dataset's ORDER_FIELD column.
					return "ORDER_FIELD";
				}

				public String getValue(Object record, String calcFieldID) {
					GenericBeanAttributes bean = (GenericBeanAttributes) record;



					StringBuffer result = new StringBuffer();
					result.append("<div class='marginleft10 processCell' width='100%'>");

					result.append("<ul class='info '>");
					// The first line shows discipline name, discipline code and class. The next
					// lines show date and start/end times, then teacher name and code, then the
					// summary title.
					result.append("<li class=\"font120\">" + StringEscapeUtils.escapeHtml(bean.getAttributeAsString("ds_discip"))+" ["+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("cd_discip"))+"] - "+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("cd_turma"))  + "</li>");
					result.append("<li class='margintop5'>" + StringEscapeUtils.escapeHtml(bean.getAttributeAsString("dt_ocupacao"))+" - "+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("ds_hora_inicio"))+" - "+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("DS_HORA_FINAL"))  + "</li>");
					result.append("<li class=\"\">" + StringEscapeUtils.escapeHtml(bean.getAttributeAsString("nm_docente"))+" ["+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("cd_docente"))+"]"  + "</li>");
					result.append("<li class=\"subtitle margintop10 marginbottom10 font120\">"+StringEscapeUtils.escapeHtml(bean.getAttributeAsString("field_titulo")) + "</li>");
					result.append("</ul>");

					result.append("</div>");

					return result.toString();
				}
			});
		}


		response.addCalculatedField("dataCalcField", new DataCalcField(context));
		response.addCalculatedField("estadoCalcField", new EstadoCalcField(stageMessages));

		// Logged-in staff and teachers get a teacher-info cell built from the session. Students
		// and public visitors get only the teacher's name, or "-" when it is null.
		if (!getIsAluno() && !isConsultaPublica) {
			response.addCalculatedField("docenteCalcField", new InfoDocenteCalcField(context.getSession()));
		} else {
			response.addCalculatedField("docenteCalcField", new NVL("NM_DOCENTE", "-"));
		}

		// Start time: when FIELD_CD_ESTADO is non-blank and not "-1", the row has a summary state
		// and the summary's own start (FIELD_HORA_INICIAL) is shown. Otherwise the scheduled
		// HORA_INICIO is shown. Both are minutes from midnight converted to hours, so 510 is 8
		// hours 30 minutes.
		response.addCalculatedField("horaInicioCalc",
				new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "FIELD_HORA_INICIAL";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				String result = "";
				GenericBeanAttributes generic = (GenericBeanAttributes) record;
				if (StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) && !"-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO"))) {
					result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_INICIAL"));
				} else {
					result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("HORA_INICIO"));
				}
				return result;
			}

		}
				);

		// End time uses the same state test. With no summary state it is computed as scheduled
		// start plus duration, for example 510 + 90 = 600 minutes, which is 10 hours. Non-numeric
		// values in either column make Integer parsing throw NumberFormatException.
		response.addCalculatedField("horaFimCalc",
				new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "FIELD_HORA_FINAL";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				String result = "";
				GenericBeanAttributes generic = (GenericBeanAttributes) record;
				if (StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) && !"-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO"))) {
					result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_FINAL"));
				} else {
					Integer horaFim = new Integer(generic.getAttributeAsString("HORA_INICIO")).intValue() + new Integer(generic.getAttributeAsString("DURACAO_AULA")).intValue();
					result = SumarioSession.minutesToHoursString(horaFim.intValue());
				}
				return result;
			}

		}
				);

		// Shows DURACAO_AULA (minutes) in hours and sorts on the raw minute column, so 90 sorts
		// before 120 even though both are displayed as hour text.
		response.addCalculatedField("duracaoAulaCalc",
				new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "DURACAO_AULA";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				String result = "";
				GenericBeanAttributes generic = (GenericBeanAttributes) record;
				result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("DURACAO_AULA"));

				return result;
			}
		});

		response.addCalculatedField("numeroPresencasCalcField", new NumeroPresencasCalcField());
		// Student count falls back to "-" when FIELD_NUMERO_ALUNOS is null.
		response.addCalculatedField("numeroAlunosCalcField", new NVL("FIELD_NUMERO_ALUNOS", "-"));
		response.addCalculatedField("resumoCalcField", new ResumoCalcField());
		response.addCalculatedField("sumarioCalcField", new SumarioCalcField(false));
		response.setHandleRESTActions(true, false, true, false, null);
		// Must run after the calculated fields are registered, because a successful action replies
		// with the refreshed record fetched through this response's RESTful executor.
		this.handleRestActions(response);

		return response;
	}

	/**
	 * Options for the "other classes" filter. "M" (mine) is the parameter default and "T" means
	 * all classes.
	 */
	public List<Option<String>> getFiltroOutrasTurmas() {
		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("M", stageMessages.get("minhas")));
		values.add(new Option<String>("T", stageMessages.get("todas")));
		return values;
	}

	/**
	 * Teachers and students each have their own configuration switch. Staff and anonymous users
	 * get false, so the form hides the filter for them.
	 */
	public boolean getFiltroOutrasTurmasDisponivel() throws NetpaUserPreferencesException, ConfigurationException {
		boolean filtroDisponivel = false;

		if (getIsDocente()) {
			filtroDisponivel = CSHSumariosConfiguration.getInstance().isMostrarAoDocenteSumariosDeTurmasDiferentesDaDSD();
		} else if (getIsAluno()) {
			filtroDisponivel = CSHSumariosConfiguration.getInstance().isMostrarAoAlunoSumariosDeTurmasDiferentesDaInscricao();
		}

		return filtroDisponivel;
	}
	/**
	 * Teachers get their injected teacher user and everyone else gets the staff user. getSMDFlow
	 * passes this user to SMDFlow.
	 */
	protected final IFuncionarioUser getFuncionarioUser() throws NetpaUserPreferencesException, ConfigurationException {
		if (getIsDocente()) {
			return docenteUser;
		} else {
			return funcionarioUser;
		}
	}

	/**
	 * Institution combo: each key is the institution code as a string and each value is its
	 * description, listed in the code order produced by getInstituicoesComHorario.
	 */
	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes() throws DataSetException, MissingContextException, RuleGroupException, NetpaUserPreferencesException, ConfigurationException {

		JSONResponseComboBox result = new JSONResponseComboBox();
		Map<String, String> map = new LinkedHashMap<String, String>();

		List<ConfigInstituicao> instituicoes = getInstituicoesComHorario();
		for (ConfigInstituicao instituic : instituicoes) {
			map.put(instituic.getTableInstituic().getCodeInstituic().toString(), instituic.getTableInstituic().getDescInstituic());
		}

		result.setRecords(map);
		result.setNoSort(false);

		return result;
	}

	/**
	 * Returns public institutions that have a schedule configuration, sorted by code. In
	 * multi-institution mode a staff user is limited to the institutions in their preferences,
	 * which are passed as one value to an IN filter.
	 */
	public List<ConfigInstituicao> getInstituicoesComHorario() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		String instituicFuncionario ="";
		if (getIsFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {

			instituicFuncionario = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();

			if (StringUtils.isEmpty(instituicFuncionario)) {
				// An empty institution list becomes "-1", so the IN filter below is still added
				// rather than skipped by the isNotEmpty check. Without this, a staff user with no
				// institutions would see every institution.
				instituicFuncionario = "-1";
			}
		}



		Query<ConfigInstituicao> queryInstituic = alratro.getCSH().getConfigInstituicaoDataSet().query();
		queryInstituic.addJoin(ConfigInstituicao.FK().tableInstituic(), JoinType.NORMAL);
		queryInstituic.addFilter(new Filter(
				ConfigInstituicao.FK().tableInstituic().CODEPUBLICO(),
				FilterType.EQUALS,
				"S"));
		queryInstituic.sortBy(ConfigInstituicao.FK().tableInstituic().CODEINSTITUIC());

		if(StringUtils.isNotEmpty(instituicFuncionario)){
			queryInstituic.addFilter(new Filter(
					ConfigInstituicao.FK().tableInstituic().CODEINSTITUIC(),
					FilterType.IN,
					instituicFuncionario));
		}
		return queryInstituic.asList();
	}

	/**
	 * Each role getter returns false for anonymous sessions before touching preferences, which
	 * sends anonymous users down the public branches everywhere.
	 */
	public Boolean getIsAluno() throws NetpaUserPreferencesException, ConfigurationException {
		if (context.getSession().isLogged()) {
			return NetpaUserPreferences.getUserPreferences(context).isAluno();
		}
		return false;

	}

	public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
		if (context.getSession().isLogged()) {
			return NetpaUserPreferences.getUserPreferences(context).isDocente();
		}
		return false;
	}

	public Boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
		if (context.getSession().isLogged()) {
			return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
		}
		return false;
	}

	/**
	 * PDF listing of the current filters. It reuses getAulas for the role checks and the grid
	 * query, and returns null when getAulas does. Its role substitutions, unlike those in
	 * getAulas, do not test isConsultaPublica.
	 */
	@OnDocument("listarsumarios")
	public IDocumentResponse getListarSumarios() throws Exception {
		JSONResponseDataSetGrid<GenericBeanAttributes> ajaxGridResponse = getAulas(context);
		if (ajaxGridResponse == null) {
			return null;
		}
		Query<GenericBeanAttributes> query = ajaxGridResponse.getRESTfulExecutor().getQuery();

		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ListagemSumarios", ReportExportFormat.PDF);
		Map<String, Object> props = new HashMap<String, Object>();

		// The template path comes from configuration and is compiled on each request before its
		// query text is inspected.
		documentResponse.getReport().setTemplatePath(CSHSumariosConfiguration.getInstance().getListarSumariosTemplatePath());
		documentResponse.getReport().compileReport();

		DIFReportJasperImpl jasperImpl = (DIFReportJasperImpl) documentResponse.getReport();
		Boolean hasQuery = false;
		// If reading the template's query text throws for any reason, hasQuery stays false and the
		// report is filled from the grid query's beans.
		try {
			hasQuery = StringUtils.isNotEmpty(jasperImpl.getJasperReport().getQuery().getText());
		} catch (Exception e) {
			//Nada para tratar
		}

		// A template with its own SQL gets the listing SQL built by SMDRules as its "query"
		// parameter and is filled from the Hibernate session's JDBC connection. The transaction
		// opened first is committed after generation.
		if (hasQuery) {

			alratro.getSession().beginTransaction();

			getSMDRules();
			String sqlQuery = SMDRules.getListaAulasSQLQuery(codeLetivo,
					codeInstituicao,
					codePeriodo,
					codeDepartamento,
					getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
					codeDiscip,
					dataInicio,
					dataFim,
					pesquisaLivre,
					codeEstado,
					getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
							getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
									codeTurma,
									codeTurmaUnica,
									codeTipoOcupacao,
									getIsDocente(),
									descricaoDisciplina,
									filtroOutrasTurmas,
									isConsultaPublica == true ? "S" : "N");

			props.put("query", sqlQuery);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

			documentResponse.getReport().setParameters(props);
			documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
			documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
			alratro.getSession().getTransaction().commit();
		} else {
			// Without SQL in the template, the rows of the grid query are materialised and handed
			// to Jasper as a bean collection.
			BeanCollectionDataSourceJasperImpl ds = new BeanCollectionDataSourceJasperImpl(query.asList());
			documentResponse.getReport().fillReportFromDataSource(ds);
		}

		return documentResponse;
	}

	public Boolean getOnlyOneInstituicao() {
		return onlyOneInstituicao;
	}

	public void setOnlyOneInstituicao(Boolean onlyOneInstituicao) {
		this.onlyOneInstituicao = onlyOneInstituicao;
	}

	/**
	 * Course combo: only public courses, sorted by name. When a specific institution is chosen and
	 * more than one institution is possible, courses of that institution and courses without any
	 * institution (null cd_instituic) are both kept.
	 */
	@OnAJAX("opcoesCursos")
	public IJSONResponse getOpcoesFiltroCurso() throws NetpaUserPreferencesException, Exception {
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(alratro.getCSE().getCursosDataSet(),
				"nameCurso", true);
		response.setKeyField("codeCurso");

		if (codeInstituicao != null && !onlyOneInstituicao) {
			// "this_" is the alias of the root entity in the generated SQL, so the condition
			// applies to the course's own cd_instituic column.
			response.addFilter(new Filter(FilterType.SQL, " (this_.cd_instituic = " + codeInstituicao + " or this_.cd_instituic is null) "));
		}
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));

		return response;
	}

	/**
	 * Discipline combo with distinct description/code pairs. It has three branches: disciplines
	 * taught by the chosen teacher or by the logged-in teacher, optionally limited by year, period
	 * and institution; all disciplines, optionally limited by institution, for staff; and
	 * disciplines the student is enrolled in, optionally limited by year and period. Public
	 * disciplines only in every case.
	 */
	@OnAJAX("opcoesFiltroDisciplina")
	public IJSONResponse getOpcoesFiltroDisciplina() throws HibernateException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, FlowException, ParseException, ALRATROException, Exception {

		Query<TableDiscip> queryDiscip = alratro.getCSE().getTableDiscipDataSet().query();
		queryDiscip.addField("descDiscip");
		queryDiscip.addField("codeDiscip");
		queryDiscip.setDistinct(true);

		// A staff member who chose a teacher in the form also goes into this branch, because a
		// non-null codeDocente overrides the role.
		if (getIsDocente() || codeDocente != null) {

			if (codeDocente != null) {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
			} else {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().funcionarios().CODEFUNCIONARIO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeFuncionario()));
			}

			if (codeLetivo != null) {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().id().CODELECTIVO(), FilterType.EQUALS, codeLetivo));
			}

			if (codePeriodo != null) {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().turmas().docTurmas().id().CODEDURACAO(), FilterType.EQUALS, codePeriodo));
			}

			if (codeInstituicao != null && !onlyOneInstituicao) {
				queryDiscip.addFilter(new Filter(FilterType.SQL, " (this_.cd_instituic = " + codeInstituicao + " or this_.cd_instituic is null) "));
			}
		} else if (getIsFuncionario()) {

			if (codeInstituicao != null && !onlyOneInstituicao) {
				queryDiscip.addFilter(new Filter(FilterType.SQL, " (this_.cd_instituic = " + codeInstituicao + " or this_.cd_instituic is null) "));
			}
		} else if (getIsAluno()) {

			queryDiscip.addJoin(TableDiscip.FK().inscris(), JoinType.NORMAL);
			queryDiscip.addFilter(new Filter(TableDiscip.FK().inscris().id().CODECURSO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeCurso()));
			queryDiscip.addFilter(new Filter(TableDiscip.FK().inscris().id().CODEALUNO(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeAluno()));

			if (codeLetivo != null) {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().inscris().id().CODELECTIVO(), FilterType.EQUALS, codeLetivo));
			}

			if (codePeriodo != null) {
				queryDiscip.addFilter(new Filter(TableDiscip.FK().inscris().id().CODEDURACAO(), FilterType.EQUALS, codePeriodo));
			}

		}

		queryDiscip.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		JSONResponseDataSetComboBox<TableDiscip> response = new JSONResponseDataSetComboBox<TableDiscip>(alratro.getCSE().getTableDiscipDataSet(),
				"descDiscip", true);
		
		response.setQuery(queryDiscip);
		
		response.setKeyField("codeDiscip");
		
		return response;
	}

	/**
	 * Teacher combo: active employees with a class assignment in the selected year, shown by full
	 * name and keyed by staff code. Distinct entities stop a teacher with several assignments from
	 * appearing more than once.
	 */
	@OnAJAX("opcoesFiltroDocente")
	public IJSONResponse getOpcoesFiltroDocente() throws MissingContextException, DataSetException, RuleGroupException {

		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
				Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		response.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addFilter(new Filter(Funcionarios.FK().docTurmas().id().CODELECTIVO(), FilterType.EQUALS, codeLetivo));

		if (codeInstituicao != null && !onlyOneInstituicao) {
			
			// The left outer join reaches the discipline of each assignment. The {alias}
			// placeholder is bound to that join path, so the condition accepts assignments in the
			// chosen institution and assignments whose discipline has no institution.
			response.addJoin(Funcionarios.FK().docTurmas().turma().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
			response.addFilter(new Filter(FilterType.SQL, " (  {alias}.CD_INSTITUIC = " + codeInstituicao + " OR  {alias}.CD_INSTITUIC IS NULL ) ", Funcionarios.FK().docTurmas().turma().tableDiscip()));
		}

		response.setKeyField("codeFuncionario");
		response.setDistinctEntities(true);
		return response;
	}

	/**
	 * State combo. Non-students get an extra pending entry and everyone gets an expired entry,
	 * both with message labels. Public states from the table are added after them, and students
	 * skip the pending and pre-launched ones. A HashMap is used, so the client receives no defined
	 * order. For non-students a public pending row in the table replaces the "porLancar" label
	 * with the table's description, because it uses the same key.
	 */
	@OnAJAX("opcoesEstadosSumario")
	public IJSONResponse getOpcoesFiltroEstadoSumarios() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		JSONResponseComboBox response = new JSONResponseComboBox();
		Map<String, String> map = new HashMap<String, String>();

		Query<TableStasumarios> query = alratro.getCSD().getTableStasumariosDataSet().query();
		query = query.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));

		if(!getIsAluno()){
			map.put(SMDConstants.STATUS_SUMARIO_PENDENTE.toString(), stageMessages.get("porLancar"));
		}
		
		map.put(SMDConstants.STATUS_SUMARIO_EXPIRADO.toString(), stageMessages.get("expirado"));
		for (TableStasumarios sumario : query.asList()) {
			if((NetpaUserPreferences.getUserPreferences(this.context).isAluno() && !(sumario.getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_PENDENTE) || sumario.getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO)))
					|| (!NetpaUserPreferences.getUserPreferences(this.context).isAluno())){
				map.put(sumario.getCodeStaSum().toString(), sumario.getDescStaSum());
			}
		}

		response.setRecords(map);

		return response;
	}

	/**
	 * Only occupation types that are public and generate summaries are offered, keyed by their
	 * type code.
	 */
	@OnAJAX("opcoesTiposOcupacao")
	public IJSONResponse getOpcoesFiltroTiposOcupacao() throws DataSetException {
		JSONResponseComboBox response = new JSONResponseComboBox();

		Query<TableTiposOcupacao> query = alratro.getCSH().getTableTiposOcupacaoDataSet().query();
		query = query.addFilter(new Filter("publico", FilterType.EQUALS, "S"));
		query = query.addFilter(new Filter("gerarSumarios", FilterType.EQUALS, "S"));

		Map<String, String> map = new HashMap<String, String>();

		for (TableTiposOcupacao tipoOcupacao : query.asList()) {
			map.put(tipoOcupacao.getCodeTipoOcup().toString(), tipoOcupacao.getDescTipoOcup());
		}

		response.setRecords(map);

		return response;
	}

	/**
	 * Unique-class combo, which needs a course and otherwise returns an empty combo. It is keyed
	 * by the unique-class id and labelled with its course description, then narrowed by the
	 * optional year, discipline and period. When an institution is chosen and several are
	 * possible, an OR filter set accepts either that institution or no institution.
	 */
	@OnAJAX("opcoesTurmaUnica")
	public IJSONResponse getOpcoesFiltroTurmaUnica() throws NetpaUserPreferencesException, Exception {

		if (codeCurso == null ) {
			return new JSONResponseComboBox();
		} else {
			JSONResponseDataSetComboBox<TurmasTurdis> response = new JSONResponseDataSetComboBox<TurmasTurdis>(alratro.getCSE().getTurmasTurdisDataSet(),
					TurmasTurdis.FK().turmasCurso().DESCTURMAUNICA());
			response.setKeyField(TurmasTurdis.FK().id().TURMAUNICA());
			response.addJoin(TurmasTurdis.FK().turma().tableDiscip(), JoinType.NORMAL);

			response.addFilter(new Filter(TurmasTurdis.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));

			if (codeLetivo != null) {
				response.addFilter(new Filter(TurmasTurdis.FK().turma().tablePeriodolectivo().tableLectivo().CODELECTIVO(), FilterType.EQUALS, codeLetivo));
			}

			if (codeDiscip != null) {
				response.addFilter(new Filter(TurmasTurdis.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip.toString()));
			}
			if (codePeriodo != null) {
				response.addFilter(new Filter(TurmasTurdis.FK().id().PERIODO(), FilterType.EQUALS, codePeriodo.toString()));
			}

			if (codeInstituicao != null && !onlyOneInstituicao) {

				FilterSetList<TurmasTurdis> conditionsSetWithOr = (FilterSetList<TurmasTurdis>) response.addFilterSet(ConditionOperator.OR);

				conditionsSetWithOr.equals(TurmasTurdis.FK().turma().tableDiscip().tableInstituic().CODEINSTITUIC(), codeInstituicao.toString());
				conditionsSetWithOr.isNull(TurmasTurdis.FK().turma().tableDiscip().tableInstituic().CODEINSTITUIC());
			}

			return response;
		}

	}

	/**
	 * Class combo, which returns null until both year and discipline are chosen. Teachers, or
	 * anyone who picked a teacher, get distinct class codes from that teacher's assignments.
	 * Everyone else gets classes from the class table, optionally narrowed by institution, period
	 * and course.
	 */
	@OnAJAX("opcoesTurmas")
	public IJSONResponse getOpcoesFiltroTurmas() throws NetpaUserPreferencesException, Exception {

		if (codeLetivo != null && codeDiscip != null) {

			if (getIsDocente() || codeDocente != null) {
				Query<DocTurma> query = alratro.getCSD().getDocTurmaDataSet().query();
				query.addField(DocTurma.FK().id().CODETURMA());
				query.setDistinct(true);

				if (codeInstituicao != null && !onlyOneInstituicao) {
					query.addJoin(DocTurma.FK().turma().tableDiscip(), JoinType.NORMAL);
					query.addFilter(new Filter(FilterType.SQL, " ( {alias}.cd_instituic = " + codeInstituicao + " or {alias}.cd_instituic is null )", DocTurma.FK().turma().tableDiscip()));
				}

				if (codePeriodo != null) {
					query.addFilter(new Filter(DocTurma.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodo));
				}
				if (codeDocente != null) {
					query.addFilter(new Filter(DocTurma.FK().id().CODEDOCENTE(), FilterType.EQUALS, codeDocente.toString()));
				} else {
					// With no teacher chosen this branch is reached only by a logged-in teacher,
					// so the teacher's own staff code limits the classes.
					query.addFilter(new Filter(DocTurma.FK().id().CODEDOCENTE(), FilterType.EQUALS, NetpaUserPreferences.getUserPreferences(this.context).getCodeFuncionario()));
				}
				if (codeDiscip != null) {
					query.addFilter(new Filter(DocTurma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip.toString()));
				}

				query.addFilter(new Filter(DocTurma.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivo.toString()));

				JSONResponseDataSetComboBox<DocTurma> response = new JSONResponseDataSetComboBox<DocTurma>(alratro.getCSD().getDocTurmaDataSet(),
						DocTurma.FK().id().CODETURMA());
				response.setKeyField(DocTurma.FK().id().CODETURMA());
				response.setQuery(query);
				return response;

			} else {

				JSONResponseDataSetComboBox<Turma> response = new JSONResponseDataSetComboBox<Turma>(alratro.getCSE().getTurmaDataSet(),
						Turma.FK().id().CODETURMA());
				response.setKeyField(Turma.FK().id().CODETURMA());

				if (codeInstituicao != null && !onlyOneInstituicao) {
					response.addJoin(Turma.FK().tableDiscip(), JoinType.NORMAL);

					response.addFilter(new Filter(FilterType.SQL, " ({alias}.cd_instituic = " + codeInstituicao + " or {alias}.cd_instituic is null) ", Turma.FK().tableDiscip()));
				}

				if (codeDiscip != null) {
					response.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip.toString()));
				}

				response.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivo.toString()));

				if (codePeriodo != null) {
					response.addFilter(new Filter(Turma.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodo));
				}
				if (codeCurso != null) {
					// Left outer join on courses plus the null check keeps classes that belong to
					// the chosen course and classes with no course at all.
					response.addJoin(Turma.FK().cursos(), JoinType.LEFT_OUTER_JOIN);
					response.addFilter(new Filter(FilterType.SQL, " ({alias}.cd_curso = " + codeCurso + " or {alias}.cd_curso is null) ", Turma.FK().cursos()));
				}

				return response;
			}
		} else {
			return null;
		}

	}

	/**
	 * Period combo for the chosen year, or null if no year is set. The keys are period codes
	 * (codeDuracao) and the values are period descriptions, in the order the CSE rule query
	 * returns them.
	 */
	@OnAJAX("periodos")
	public IJSONResponse getPeriodos() throws DataSetException, MissingContextException, RuleGroupException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		JSONResponseComboBox result = new JSONResponseComboBox();
		if(codeLetivo==null){
			return null;
		}
		RuleResult<Query<TablePeriodolectivo>> periodoRule = CSERules.getInstance(alratro).getPeriodos(codeLetivo);

		for (TablePeriodolectivo periodoLectivo : periodoRule.getResult().asList()) {
			map.put(periodoLectivo.getId().getCodeDuracao()+"", periodoLectivo.getTablePeriodos().getDescPeriodo());
		}
		result.setRecords(map);

		return result;
	}

	/**
	 * Builds the flow from the shared instance, the acting user and the student and teacher flags.
	 * getSMDRules and the action column take their rules and actions from it.
	 */
	protected SMDFlow getSMDFlow() throws MissingContextException, RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException {
		return SMDFlow.getInstance(alratro,
				getFuncionarioUser(),
				getIsAluno(),
				getIsDocente()
				);
	}

	protected SMDRules getSMDRules() throws MissingContextException, RuleGroupException, FlowException, NetpaUserPreferencesException, ConfigurationException {
		return getSMDFlow().getSMDRules();
	}

	/**
	 * Loads one class and its context for a summary action. It reads the schedule configuration
	 * for the reference field, then finds the matching class on a public discipline, or throws if
	 * none matches. An optional summary code must match the class's summary. The session is then
	 * filled with the summary, a class number and every overlapping class.
	 */
	protected SumarioSession getSumarioSession(String campoReferencia, String dtOcupacao, String nrOcupacao, String nrDetalhe, String codSumario) throws Exception {
		Query<ConfiguracaoHorario> queryConf = alratro.getCSH().getConfiguracaoHorarioDataSet().query();
		queryConf.equals("campoReferencia", campoReferencia);
		queryConf.addJoin(ConfiguracaoHorario.FK().configInstituicao().tableInstituic(), JoinType.NORMAL);
		// The configuration holds the start hour that getProximoNumeroAula receives below.
		ConfiguracaoHorario configuracaoHorario = queryConf.singleValue();


		Query<DetalheAula> query2 = alratro.getCSH().getDetalheAulaDataSet().query();

		query2.addJoin(DetalheAula.FK().ocupacoes(), JoinType.NORMAL);
		query2.addJoin(DetalheAula.FK().turma(), JoinType.NORMAL);
		query2.addJoin(DetalheAula.FK().turma().tableDiscip(), JoinType.NORMAL);
		query2.addJoin(DetalheAula.FK().turma().tableDiscip().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

		// The class is identified by reference field, day, occupation number and detail number.
		// Only classes of public disciplines qualify.
		query2.equals(DetalheAula.FK().turma().tableDiscip().CODEPUBLICO(), "S");
		
		query2.equals(DetalheAula.FK().id().CAMPOREFERENCIA(), campoReferencia);
		// The date comes from the request, so single quotes are escaped before it goes into the SQL literal
		query2.addFilter(new Filter(FilterType.SQL,
				"trunc(this_.dt_ocupacao, 'DD') = to_date('" + (dtOcupacao == null ? null : dtOcupacao.replace("'", "''")) + "', 'dd-MM-yyyy')",
				DetalheAula.FK().ocupacoes()));
		query2.equals(DetalheAula.FK().ocupacoes().id().NUMBEROCUPACAO(), nrOcupacao);
		query2.equals(DetalheAula.FK().id().NUMBERDETALHE(), nrDetalhe);



		DetalheAula detalheAula = query2.singleValue();
		if (detalheAula == null) {
			throw new Exception("A aula n\u00e3o existe!");
		}

		// Applies only when a summary code is given and the class already has a summary. For
		// example, a code of "15" for a class whose summary is 16 throws. handleRestActions passes
		// null, so the check does not run for grid actions.
		if (codSumario != null && detalheAula.getSumariosAulas() != null && (!detalheAula.getSumariosAulas().getCodeSumario().toString().equals(codSumario))) {
			throw new Exception("O sum\u00e1rio n\u00e3o existe!");
		}

		SumarioSession sumarioSession = new SumarioSession(alratro, configuracaoHorario, detalheAula);

		if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
			//Lê Sumario
			Query<SumariosAulas> querySumario = alratro.getCSD().getSumariosAulasDataSet().query();
			querySumario.equals("codeSumario",sumarioSession.getMainDetalheAula().getSumariosAulas().getCodeSumario().toString());
			querySumario.addJoin(SumariosAulas.FK().tableStasumarios(), JoinType.NORMAL);
			querySumario.addJoin(SumariosAulas.FK().tableTipoAulaSum(), JoinType.NORMAL);
			SumariosAulas sumario = querySumario.singleValue();
			sumarioSession.setSumario(sumario);
		}

		// A new class number is only computed when numbering is enabled, no summary exists yet and a
		// teacher is assigned.
		// Otherwise the number stored on the summary is reused, when there is one; with numbering
		// disabled and no summary, the session keeps no number.
		if (CSHSumariosConfiguration.getInstance().getCalcularNumeroAula() && sumarioSession.getSumario() == null
				&& detalheAula.getFuncionarios() != null) {
			// The next number depends on teacher, year, period, class, discipline, occupation date
			// and the configured start hour, and the rule returns it as the result object.
			Long numAula = (Long)getSMDRules().getProximoNumeroAula(detalheAula.getFuncionarios().getCodeFuncionario(), detalheAula.getTurma().getId().getCodeLectivo(), detalheAula.getTurma().getId().getCodeDuracao(), detalheAula.getTurma().getId().getCodeTurma(), detalheAula.getTurma().getId().getCodeDiscip(), detalheAula.getId().getDateOcupacao(), configuracaoHorario.getId().getHoraInicio()).getResult();

			sumarioSession.setNumAula(numAula);
		} else if (sumarioSession.getSumario() != null) {
			sumarioSession.setNumAula(sumarioSession.getSumario().getNumeroAula());
		}
		// Overlapping classes are added under the key "occupation_detail", for example "12_3".
		// When the main class has a summary, a class is marked if it shares that summary code.
		// Otherwise only the requested occupation and detail are marked.
		List<DetalheAula> aulasData = (List<DetalheAula>)getSMDRules().getAulasSobreposicao(detalheAula).getResult();
		for(DetalheAula aulaData: aulasData) {
			boolean aulaMarcada = false;
			if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
				if (aulaData.getSumariosAulas() != null) {
					aulaMarcada = sumarioSession.getMainDetalheAula().getSumariosAulas().getCodeSumario().equals(aulaData.getSumariosAulas().getCodeSumario());

				}
			} else {
				aulaMarcada = nrOcupacao.equals(aulaData.getId().getNumberOcupacao().toString()) && nrDetalhe.equals(aulaData.getId().getNumberDetalhe().toString());
			}
			sumarioSession.addAula(aulaData.getId().getNumberOcupacao()+"_"+aulaData.getId().getNumberDetalhe(), new Aula(aulaData, aulaMarcada));
		}
		return sumarioSession;
	}

	public TableInstituic getTableInstituic() {
		return tableInstituic;
	}


	/**
	 * Totals per teacher. With no template configured, it builds an Excel workbook itself from the
	 * grid rows, adding up planned and launched minutes per teacher, discipline and class. With a
	 * template configured, it fills that template as XLS, exactly as getListarSumarios does for
	 * PDF.
	 */
	@OnDocument("totaisPorDocente")
	public IDocumentResponse getTotaisPorDocente() throws NetpaUserPreferencesException, Exception {

		if (StringUtils.isBlank(CSHSumariosConfiguration.getInstance().getListarSumariosTotaisHorasTemplatePath())) {
			JSONResponseDataSetGrid<GenericBeanAttributes> ajaxGridResponse = getAulas(context);
			if (ajaxGridResponse == null) {
				return null;
			}
			// Raw rows are fetched with the current filters and sorting. Their minute counts are
			// added up here, so the calculated display fields are not used.
			List<GenericBeanAttributes> data = ajaxGridResponse.getRawData(context).getResults();
			ListDataSet<DocenteDisciplinaTurmaHoras> docentesListDataset = new ListDataSet<DocenteDisciplinaTurmaHoras>(DocenteDisciplinaTurmaHoras.class, "id");

			for (GenericBeanAttributes generic : data) {

				String horas = generic.getAttributeAsString("DURACAO_AULA");
				String horasFormatas = DateUtils.getMinutesToHours(new Long(horas));
				// Rows without a teacher code are skipped and count in no total. A row is flagged
				// "S" (launched) only when its state equals the launched status.
				if (StringUtils.isNotEmpty(generic.getAttributeAsString("CD_DOCENTE"))) {
					docentesListDataset.insert(
							new DocenteDisciplinaTurmaHoras(generic.getAttributeAsString("CD_DISCIP"),
									generic.getAttributeAsString("CD_DOCENTE"),
									generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("DS_DISCIP"),
									horas, horasFormatas, generic.getAttributeAsString("ID"), generic.getAttributeAsString("NM_DOCENTE"),
									SMDConstants.STATUS_SUMARIO_LANCADO.toString().equals(generic.getAttributeAsString("FIELD_CD_ESTADO")) ? "S" : "N"));
				}


			}

			// This sort fixes the spreadsheet order: teachers by name then code, and within each
			// teacher disciplines by description then code, then class. The LinkedHashMaps below
			// keep that insertion order.
			List<DocenteDisciplinaTurmaHoras> listDocentes = docentesListDataset
					.query()
					.sortBy("nomeDocente", SortMode.ASCENDING)
					.sortBy("codeDocente", SortMode.ASCENDING)
					.sortBy("descDiscip", SortMode.ASCENDING)
					.sortBy("codeDiscip", SortMode.ASCENDING)
					.sortBy("codeTurma", SortMode.ASCENDING)
					.asList();
			// Maps teacher code to a map keyed by "discipline:class" that holds minute totals. For
			// example, two 90-minute classes of discipline 101, class A for teacher 7, one of them
			// launched, give "7" → "101:A" with 180 planned and 90 launched.
			LinkedHashMap<String, LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados>> docentesMap = new LinkedHashMap<String, LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados>>();

			// Display labels "name (code)" per teacher and per discipline. Repeated rows put the
			// same text again, so the last write changes nothing.
			HashMap<String, String> descDisciplinaMap = new HashMap<String, String>();
			HashMap<String, String> nomeDocenteMap = new HashMap<String, String>();
			for (DocenteDisciplinaTurmaHoras docenteDisciplinaTurmaHoras : listDocentes) {
				Long minutosDisciplinaTurma = new Long(docenteDisciplinaTurmaHoras.getHoras());
				nomeDocenteMap.put(docenteDisciplinaTurmaHoras.getCodeDocente(), docenteDisciplinaTurmaHoras.getNomeDocente() + " ("+docenteDisciplinaTurmaHoras.getCodeDocente()+")");
				descDisciplinaMap.put(docenteDisciplinaTurmaHoras.getCodeDiscip(), docenteDisciplinaTurmaHoras.getDescDiscip() + " ("+docenteDisciplinaTurmaHoras.getCodeDiscip()+")");
				// Three cases: the teacher and key already exist, so both totals are added to; the
				// teacher exists but the key is new; or the teacher is new. Launched minutes are
				// added only for "S" rows, and planned minutes are added for every row.
				if (docentesMap.containsKey(docenteDisciplinaTurmaHoras.getCodeDocente())) {

					LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados> disciplinaTurmaMinutosPrevistosLancadosMap = docentesMap.get(docenteDisciplinaTurmaHoras.getCodeDocente());

					if (disciplinaTurmaMinutosPrevistosLancadosMap.containsKey(docenteDisciplinaTurmaHoras.getCodeDiscip()
							+ ":" + docenteDisciplinaTurmaHoras.getCodeTurma())) {

						DisciplinaTurmaMinutosPrevistosLancados disciplinaTurmaMinutosPrevistosLancados = disciplinaTurmaMinutosPrevistosLancadosMap
								.get(docenteDisciplinaTurmaHoras.getCodeDiscip() + ":" + docenteDisciplinaTurmaHoras.getCodeTurma());

						disciplinaTurmaMinutosPrevistosLancados.addMinutosPrevistos(minutosDisciplinaTurma);
						if (docenteDisciplinaTurmaHoras.getLancado().equals("S")) {
							disciplinaTurmaMinutosPrevistosLancados.addMinutosLancados(minutosDisciplinaTurma);
						}
					} else {
						DisciplinaTurmaMinutosPrevistosLancados disciplinaTurmaMinutosPrevistosLancados = new DisciplinaTurmaMinutosPrevistosLancados();
						disciplinaTurmaMinutosPrevistosLancados.addMinutosPrevistos(minutosDisciplinaTurma);
						if (docenteDisciplinaTurmaHoras.getLancado().equals("S")) {
							disciplinaTurmaMinutosPrevistosLancados.addMinutosLancados(minutosDisciplinaTurma);
						}
						disciplinaTurmaMinutosPrevistosLancadosMap.put(docenteDisciplinaTurmaHoras.getCodeDiscip()
								+ ":" + docenteDisciplinaTurmaHoras.getCodeTurma(), disciplinaTurmaMinutosPrevistosLancados);

						docentesMap.put(docenteDisciplinaTurmaHoras.getCodeDocente(), disciplinaTurmaMinutosPrevistosLancadosMap);
					}



				} else {

					LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados> disciplinaTurmaMinutosPrevistosLancadosMap = new LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados>();

					DisciplinaTurmaMinutosPrevistosLancados disciplinaTurmaMinutosPrevistosLancados = new DisciplinaTurmaMinutosPrevistosLancados();
					disciplinaTurmaMinutosPrevistosLancados.addMinutosPrevistos(minutosDisciplinaTurma);
					if (docenteDisciplinaTurmaHoras.getLancado().equals("S")) {
						disciplinaTurmaMinutosPrevistosLancados.addMinutosLancados(minutosDisciplinaTurma);
					}

					disciplinaTurmaMinutosPrevistosLancadosMap.put(docenteDisciplinaTurmaHoras.getCodeDiscip() + ":"
							+ docenteDisciplinaTurmaHoras.getCodeTurma(), disciplinaTurmaMinutosPrevistosLancados);

					docentesMap.put(docenteDisciplinaTurmaHoras.getCodeDocente(), disciplinaTurmaMinutosPrevistosLancadosMap);
				}

			}

			// Five columns: label, class, launched time formatted, whole launched hours (hsl) and
			// whole planned hours (hsp).
			DocumentResponseEXCELImpl excelResponse = new DocumentResponseEXCELImpl("totaisHorasDocentes.xls", true);
			ExcelSheet sheet = excelResponse.getDocument().addSheet("Folha1");

			ExcelRow headerRow = sheet.addRow();
			headerRow.addCell("");
			headerRow.addCell(stageMessages.get("turma"));
			headerRow.addCell(stageMessages.get("horas"));
			headerRow.addCell(stageMessages.get("hslTitle"));
			headerRow.addCell(stageMessages.get("hspTitle"));

			// Each teacher gets a name row, one row per discipline/class, a blank row, a total row
			// and another blank row.
			for (Map.Entry<String, LinkedHashMap<String, DisciplinaTurmaMinutosPrevistosLancados>> entryDocente : docentesMap.entrySet()) {

				ExcelRow rowDocente = sheet.addRow();
				rowDocente.addCell(nomeDocenteMap.get(entryDocente.getKey()));
				Long totalMinutosPrevistos = 0l;
				Long totalMinutosLancados = 0l;
				for (Map.Entry<String, DisciplinaTurmaMinutosPrevistosLancados> disciplinaTurmaMap : entryDocente.getValue().entrySet()) {

					DisciplinaTurmaMinutosPrevistosLancados disciplinaTurmaMinutosPrevistosLancados = disciplinaTurmaMap.getValue();

					totalMinutosPrevistos = totalMinutosPrevistos + disciplinaTurmaMinutosPrevistosLancados.getMinutosPrevistos();
					totalMinutosLancados = totalMinutosLancados + disciplinaTurmaMinutosPrevistosLancados.getMinutosLancados();

					String[] splitKey = disciplinaTurmaMap.getKey().split(":");
					String codeDiscip = splitKey[0];
					String codeTurma = splitKey[1];

					ExcelRow rowDisciplina = sheet.addRow();
					rowDisciplina.addCell(descDisciplinaMap.get(codeDiscip));
					rowDisciplina.addCell(codeTurma);

					rowDisciplina.addCell(DateUtils.getMinutesToHours(disciplinaTurmaMinutosPrevistosLancados.getMinutosLancados()));


					// Integer division truncates: 150 minutes gives 150 / 60 = 2, so "2" is
					// written. Totals add up minutes before dividing, so two 150-minute rows give
					// 300 / 60 = 5 in the total row while the rows show 2 and 2.
					rowDisciplina.addCell(new BigDecimal(disciplinaTurmaMinutosPrevistosLancados.getMinutosLancados() / 60L).toString());
					rowDisciplina.addCell(new BigDecimal(disciplinaTurmaMinutosPrevistosLancados.getMinutosPrevistos() / 60L).toString());
				}
				sheet.addRow();

				ExcelRow totalRow = sheet.addRow();
				totalRow.addCell(stageMessages.get("total"));
				totalRow.addCell("");
				totalRow.addCell("");
				totalRow.addCell(new BigDecimal(totalMinutosLancados / 60L).toString());
				totalRow.addCell(new BigDecimal(totalMinutosPrevistos / 60L).toString());

				sheet.addRow();

			}
			// After two blank rows, the sheet ends with the legend rows for the hsl and hsp column
			// abbreviations.
			sheet.addRow();
			sheet.addRow();

			ExcelRow hslRow = sheet.addRow();
			hslRow.addCell(stageMessages.get("hsl"));

			ExcelRow hspRow = sheet.addRow();
			hspRow.addCell(stageMessages.get("hsp"));
			// Auto-sizes exactly the five columns used by the header.
			for (int i = 0; i < 5; i++) {
				excelResponse.getDocument().getWorkbook().getSheetAt(0).autoSizeColumn(((short)i));
			}

			return excelResponse;

		} else {
			JSONResponseDataSetGrid<GenericBeanAttributes> ajaxGridResponse = getAulas(context);
			if (ajaxGridResponse == null) {
				return null;
			}
			Query<GenericBeanAttributes> query = ajaxGridResponse.getRESTfulExecutor().getQuery();

			DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("totaisHorasDocentes", ReportExportFormat.XLS);
			Map<String, Object> props = new HashMap<String, Object>();

			documentResponse.getReport().setTemplatePath(CSHSumariosConfiguration.getInstance().getListarSumariosTotaisHorasTemplatePath());
			documentResponse.getReport().compileReport();

			DIFReportJasperImpl jasperImpl = (DIFReportJasperImpl) documentResponse.getReport();
			Boolean hasQuery = false;
			try {
				hasQuery = StringUtils.isNotEmpty(jasperImpl.getJasperReport().getQuery().getText());
			} catch (Exception e) {
				//Nada para tratar
			}

			if (hasQuery) {

				alratro.getSession().beginTransaction();

				getSMDRules();
				String sqlQuery = SMDRules.getListaAulasSQLQuery(codeLetivo,
						codeInstituicao,
						codePeriodo,
						codeDepartamento,
						getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
						codeDiscip,
						dataInicio,
						dataFim,
						pesquisaLivre,
						codeEstado,
						getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
								getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
										codeTurma,
										codeTurmaUnica,
										codeTipoOcupacao,
										getIsDocente(),
										descricaoDisciplina,
										filtroOutrasTurmas,
										isConsultaPublica == true ? "S" : "N");

				props.put("query", sqlQuery);
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

				documentResponse.getReport().setParameters(props);
				documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
				documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
				alratro.getSession().getTransaction().commit();
			} else {
				BeanCollectionDataSourceJasperImpl ds = new BeanCollectionDataSourceJasperImpl(query.asList());
				documentResponse.getReport().fillReportFromDataSource(ds);
			}

			return documentResponse;
		}
	}

	/**
	 * Counters for the summary states under the current filters, returned as a JSON map. Each of
	 * the six counts receives the same arguments, without codeEstado, so the chosen state filter
	 * does not change the totals. The role substitutions here do not test isConsultaPublica.
	 */
	@OnAJAX("totaisSumarios")
	public String getTotaisSomarios() throws HibernateException, MissingContextException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, RuleGroupException, FlowException, ALRATROException, Exception {

		Long sumariosPrelancados = getSMDRules().countSumariosPreLancados(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");

		Long sumariosLancados = getSMDRules().countSumariosLancados(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");

		Long sumariosPorLancar = getSMDRules().countSumariosPorLancar(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");
		
		Long sumariosFaltou = getSMDRules().countSumariosFaltou(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");


		Long sumariosCancelados = getSMDRules().countSumariosCancelados(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");

		Long sumariosExpirados = getSMDRules().countSumariosExpirados(
				codeLetivo,
				codeInstituicao,
				codePeriodo,
				codeDepartamento,
				getIsDocente() ? funcionarioUser.getCodeFuncionario() : codeDocente,
				codeDiscip,
				dataInicio,
				dataFim,
				pesquisaLivre,
				getIsAluno() ? aluno.getAluno().getId().getCodeCurso() : codeCurso,
				getIsAluno() ? aluno.getAluno().getId().getCodeAluno() : null,
						codeTurma,
						codeTurmaUnica,
						codeTipoOcupacao,
						getIsDocente(),
						descricaoDisciplina,
						filtroOutrasTurmas,
						isConsultaPublica == true ? "S" : "N");

		Map<String, String> totaisResult = new HashMap<String, String>();
		totaisResult.put("totalPreLancados", sumariosPrelancados.toString());
		totaisResult.put("totalLancados", sumariosLancados.toString());
		totaisResult.put("totalCancelados", sumariosCancelados.toString());
		totaisResult.put("totalPorLancar", sumariosPorLancar.toString());
		totaisResult.put("totalFaltou", sumariosFaltou.toString());
		totaisResult.put("totalExpirados", sumariosExpirados.toString());

		return JSONResponseBuilder.buildJSONResponse(totaisResult);
	}

	/**
	 * Handles only PUT requests on the grid. The record id packs reference field, date, occupation
	 * number and detail number separated by colons, for example "REF:<day-month-year>:12:3". The
	 * requested action runs through SMDFlow on the loaded session. A success replies with the
	 * refreshed record, and a failure replies with the flow's exception message.
	 */
	private JSONResponseDataSetGrid<GenericBeanAttributes> handleRestActions(JSONResponseDataSetGrid<GenericBeanAttributes> response) throws MissingContextException, NetpaUserPreferencesException, RuleGroupException, FlowException, ConfigurationException {

		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			Map<String, String> map = (Map<String, String>) response.getBeanAttributesFromJSONRequestBody(context);
			String id = map.get("id");
			// Assumes at least four parts. An id with fewer colons makes the array access below
			// throw.
			String[] values = id.split(":");
			String campoReferencia = values[0];
			String dtOcupacao = values[1];
			String nrOcupacao = values[2];
			String nrDetalhe = values[3];
			String actionToDo = map.get("actionToDo");

			SumarioSession sumarioSession = null;
			FlowActionResult<Boolean> flowResult = null;
			try {
				sumarioSession = getSumarioSession(campoReferencia, dtOcupacao, nrOcupacao, nrDetalhe, null);
			} catch (Exception e) {
				// When loading fails, an error response is set and sumarioSession stays null, so
				// neither action runs and that error is the reply.
				response.setActionResponse(
						new RESTfullResponse(response.getRESTfulExecutor().getErrorMessage(e, context.getLanguage()), false, null));
			}

			if (StringUtils.isNotEmpty(actionToDo) && actionToDo.equals(ACTION_REPOR_SITUACAO_PENDENTE)) {
				//Marcar ativo apenas a aulas(s) aplicável

				if (sumarioSession != null) {
					// Only the clicked occupation/detail stays active, so any overlapping classes
					// sharing the summary are not set back to pending along with it.
					for (Aula aula : sumarioSession.getListaAulas().values()) {
						aula.setActive(aula.getDetalheAula().getId().getNumberOcupacao().toString().equals(nrOcupacao) && aula.getDetalheAula().getId().getNumberDetalhe().toString().equals(nrDetalhe));
					}

					flowResult = getSMDFlow().eliminarSumario(sumarioSession, true);
				}
			} else if (StringUtils.isNotEmpty(actionToDo) && actionToDo.equals(ACTION_CANCELAR_SUMARIO)) {

				if (sumarioSession != null) {
					flowResult = getSMDFlow().cancelarSumario(sumarioSession);
				}
			}

			// A flow result other than SUCCESS returns the message of its exception. With no flow
			// result, for example an unknown action, no action response is set here.
			if (flowResult != null && flowResult.getResult().equals(FlowActionResults.SUCCESS)) {

				response.setActionResponse(
						response.getRESTfulExecutor().get(id));
			} else if (flowResult != null) {
				response.setActionResponse(new RESTfullResponse(flowResult.getException().getMessage(), false, null));
			}
		}

		return response;
	}
	
	
	/**
	 * Runs the parent init, then records whether a single institution is configured. For staff on
	 * any stage except the public consultation stage, it decides whether they may use this page.
	 * Staff without access get a persistent warning and are redirected to the home stage.
	 */
	@Override
	@Init
	public void init() throws Exception {
		super.init();
				
		onlyOneInstituicao = StringUtils.isNotBlank(CSHHorariosConfiguration.getInstance().getInstituicao());
		if(!ConsultaPublicaSumarios.class.getSimpleName().equalsIgnoreCase(context.getStageInstance().getID()) && getIsFuncionario()) {
			HashMap<String, Boolean> funcionariosAcessoStage = null;
			Boolean temAcesso = null;


			// A cached entry from an earlier request decides access directly. When the session has
			// no map yet, a new one is created and stored after the check.
			Object mapaObject = context.getSession().getAttribute(FUNCIONARIOS_ACCESS_THIS_STAGE_MAP);
			if (mapaObject != null) {
				funcionariosAcessoStage = (HashMap<String, Boolean>)mapaObject;
				if (funcionariosAcessoStage.containsKey(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario())) {
					temAcesso = funcionariosAcessoStage.get(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario());
				}

			} else {
				funcionariosAcessoStage = new HashMap<String, Boolean>();
			}

			if (temAcesso == null) {
				temAcesso = false;


				// Access must come from groups other than alunos, docentes and candidatos. Those
				// three groups and every group below them are removed from the user's group list
				// before the ACLs are compared.
				IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);

				List<String> userGroupIDs = new ArrayList<String>();

				userGroupIDs.addAll(context.getSession().getUser().getGroupIDs());
				userGroupIDs.remove("alunos");
				userGroupIDs.remove("docentes");
				userGroupIDs.remove("candidatos");

				IIdentityManager idManager = (IIdentityManager) DIFIoCRegistry.getRegistry().getImplementation(IIdentityManager.class);
				removeParentGroupTreeFromUserGroups(idManager, userGroupIDs, "alunos");
				removeParentGroupTreeFromUserGroups(idManager, userGroupIDs, "docentes");
				removeParentGroupTreeFromUserGroups(idManager, userGroupIDs, "candidatos");

				IStageInstance stage = (IStageInstance)this;
				// ACL entries from stage, service, application and provider are checked together.
				// The first entry whose group is still in the user's list grants access.
				List<ACLEntry> stageACLs = authorizationManager.findACLEntriesByStage(stage.getID());
				List<ACLEntry> serviceACLs = authorizationManager.findACLEntriesByService(stage.getService().getID());
				List<ACLEntry> aplicationACLs = authorizationManager.findACLEntriesByApplication(stage.getService().getApplication().getID());
				List<ACLEntry> providerACLs = authorizationManager.findACLEntriesByProvider(stage.getService().getApplication().getProvider().getID());
				List<ACLEntry> allACLSForStage = new ArrayList<ACLEntry>();
				allACLSForStage.addAll(stageACLs);
				allACLSForStage.addAll(serviceACLs);
				allACLSForStage.addAll(aplicationACLs);
				allACLSForStage.addAll(providerACLs);

				for (ACLEntry aclEntry : allACLSForStage) {
					if (aclEntry.getGroupID() != null && userGroupIDs.contains(aclEntry.getGroupID())) {
						temAcesso=true;
						break;
					}
				}


				// The result is stored per staff code, and the map is put back into the session so
				// that a newly created map is kept.
				funcionariosAcessoStage.put(NetpaUserPreferences.getUserPreferences(context).getCodeFuncionario(), temAcesso);

				context.getSession().addAttribute(FUNCIONARIOS_ACCESS_THIS_STAGE_MAP, funcionariosAcessoStage);
			}
			if (!temAcesso) {
				context.addResultMessage(
						"warn",
						stageMessages.get("alerta"),
						stageMessages.get("naoTemAcesso"), true);
				context.redirectTo("difhomestage");
			}
		}	
	}

	/**
	 * Runs only when no institution is chosen. It first takes the institution configured in the
	 * horários settings. Failing that, it takes a student's course institution, or the first
	 * institution in the preferences of a staff member or teacher when exactly one institution has
	 * a schedule. If the schedule list is not empty, its first entry, with the lowest code, then
	 * replaces whatever those branches picked.
	 */
	protected void initInstituicao() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, ConfigurationException {

		List<ConfigInstituicao> listaInstituicoesComHorario = getInstituicoesComHorario();

		if (codeInstituicao == null) {
			codeInstituicao = (StringUtils.isNotBlank(CSHHorariosConfiguration.getInstance().getInstituicao()) ? new Long(CSHHorariosConfiguration.getInstance().getInstituicao()) : null);
			if (codeInstituicao == null) {
				if (getIsAluno()) {
					Cursos curso = (Cursos)alratro.getCSE().getCursosDataSet().get(NetpaUserPreferences.getUserPreferences(this.context).getCodeCurso());
					codeInstituicao = (curso.getTableInstituic().getCodeInstituic() != null ? curso.getTableInstituic().getCodeInstituic() : null);
				} else if ((getIsFuncionario() || getIsDocente()) && listaInstituicoesComHorario.size() == 1) {
					String instituicFuncionario = NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario();
					if (StringUtils.isNotEmpty(instituicFuncionario)) {
						// The preference string is comma separated, and only its first code is
						// parsed.
						codeInstituicao = new Long(instituicFuncionario.split(",")[0]);
					}
				}

				if (!listaInstituicoesComHorario.isEmpty()) {
					codeInstituicao = new Long(listaInstituicoesComHorario.get(0).getTableInstituic().getCodeInstituic());
				}
			}
		}
	}

	/**
	 * Prepares the page: a role-specific title outside public mode, a default institution for
	 * users who are neither students nor teachers, and the newest year when none is chosen. The
	 * role flags are published as strings for the JSP.
	 */
	public void initialize() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, MissingContextException, RuleGroupException, ConfigurationException {

		if (!isConsultaPublica) {
			if (getIsFuncionario()) {
				context.addStageResult("customTitle", stageMessages.get("titleFuncionario"));
			} else if (getIsDocente()) {

				context.addStageResult("customTitle", stageMessages.get("titleDocente"));
			} else if (getIsAluno()) {
				context.addStageResult("customTitle", stageMessages.get("titleAluno"));
			}
		}

		if (!(getIsAluno() || getIsDocente())) {
			initInstituicao();
		}

		if (codeLetivo == null) {
			List<TableLectivo> listAnos = getAnosLectivos();
			if (listAnos != null && !listAnos.isEmpty()) {
				// The first element is the highest year code, because getAnosLectivos sorts
				// descending.
				codeLetivo = listAnos.get(0).getCodeLectivo();
			}

		}

		context.addStageResult("isDocente", getIsDocente().toString());
		context.addStageResult("isAluno", getIsAluno().toString());
		context.addStageResult("isFuncionario", getIsFuncionario().toString());
		context.addStageResult("isPublicAccess", isConsultaPublica.toString());
	}
	
	/**
	 * Removes from userGroups every group that getGroupGroups returns for groupID, then repeats
	 * for each of those groups. For example, docentes → docentesA → docentesA1 removes both
	 * docentesA and docentesA1. groupID itself stays in the list.
	 */
	public void removeParentGroupTreeFromUserGroups(IIdentityManager idManager, List<String> userGroups, String groupID) throws IdentityManagerException {
		
		Map<String, IDIFGroup> childGroups = idManager.getGroupGroups(groupID);		
		for (Map.Entry<String, IDIFGroup> group : childGroups.entrySet()) {
			userGroups.remove(group.getKey());
			
			removeParentGroupTreeFromUserGroups(idManager, userGroups, group.getKey());
		}
	}

	public void setTableInstituic(TableInstituic tableInstituic) {
		this.tableInstituic = tableInstituic;
	}

	/**
	 * Bean wrapper with attribute name constants for teacher totals. Attribute reads return null
	 * and both setters do nothing. Its definitions are derived from this class through
	 * AbstractBeanAttributesFromPOJO.
	 */
	public class TotalDocente extends AbstractBeanRelationsAttributes implements Serializable{

		public static final String CODEDISCIP = "codeDiscip";
		public static final String CODEDOCENTE = "codeDocente";
		public static final String CODETURMA = "codeTurma";
		public static final String HORAS = "horas";
		public static final String HORASFORMATADAS = "horasFormatadas";
		private static final long serialVersionUID = -3278511623305859766L;



		@Override
		protected Object getAttributeNoGraphNavigation(String in_attributeName) {
			return null;
		}

		@Override
		public IBeanAttributesDefinition getDefinitions() {
			return AbstractBeanAttributesFromPOJO.getDefinitionsFromPOJO(getClass());
		}

		@Override
		public void setAttribute(String in_attributeName, Object in_attributeValue) {
		}

		@Override
		public void setAttributeFromString(String in_attributeName, String in_value) {
		}

	}

	/**
	 * Running minute totals for one teacher, discipline and class. Both totals start at zero and
	 * only grow through the add methods. getTotaisPorDocente divides them by 60 for the hour
	 * columns.
	 */
	public class DisciplinaTurmaMinutosPrevistosLancados{

		private Long    minutosLancados = 0L;
		private Long  minutosPrevistos = 0L;

		public void addMinutosLancados(Long minutosLancados) {
			this.minutosLancados = this.minutosLancados + minutosLancados;
		}

		public void addMinutosPrevistos(Long minutosPrevistos) {
			this.minutosPrevistos = this.minutosPrevistos + minutosPrevistos;
		}

		public Long getMinutosLancados() {
			return this.minutosLancados;
		}

		public void setMinutosLancados(Long minutosLancados) {
			this.minutosLancados = minutosLancados;
		}

		public Long getMinutosPrevistos() {
			return this.minutosPrevistos;
		}

		public void setMinutosPrevistos(Long minutosPrevistos) {
			this.minutosPrevistos = minutosPrevistos;
		}
	}

}
