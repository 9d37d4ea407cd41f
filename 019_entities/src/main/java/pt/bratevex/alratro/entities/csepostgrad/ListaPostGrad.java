/*
 * Backs a back-office stage that lists advanced-training records (Mestrados) in a grid and lets
 * staff create records and schedule summary sessions. getFormacoes feeds the grid, with action
 * links from ListaPostGradAcaoCalcField, and filters rows by institution, course, student and the
 * legacy-mode setting. getInscricoesAluno lists one student's enrolments. novaFormacao inserts a
 * record and, outside legacy mode, attaches a new workflow instance to it. The scheduling form is
 * checked by novoAgendamentoValidacao, which shares parameterErrors with novoAgendamento, which
 * inserts a SumarioFavancada and sets a redirect.
 */
package pt.bratevex.alratro.entities.csepostgrad;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoDetalheCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.MestradoInfoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.SumarioFavancada;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(
	name = "Lista de formações avançadas",
	service = "CSEPostGradService"
)
@BusinessNode(
	    name = "AlraTro BO/CSE Pós-graduações/Lista de formações avançadas"
)
@View(
	    target = "csepostgrad/ListaPostGrad.jsp"
)
@Callback
public class ListaPostGrad
	extends AbstractALRATROStage {
	
	/**
	 * Required field of novoAgendamentoForm, checked against the start of today in
	 * novoAgendamentoValidacao.
	 */
	@Parameter(linkToForm="novoAgendamentoForm", constraints="required")
	public Date dataAgendamento;
		
	@Parameter
	protected Long		codeAluno;

	@Parameter
	protected Long		codeCurso;
	
	@Context
	protected IDIFContext context;

	/**
	 * Required by the form, but novoAgendamento uses it only when the current user is not a
	 * teacher.
	 */
	@Parameter(linkToForm="novoAgendamentoForm", constraints="required")
	public Long docenteAgendamento;

	/**
	 * Key of the Mestrados record being scheduled; it is used both for the dataset lookup and in
	 * the redirect link.
	 */
	@Parameter
	protected String idfavancada;

	@Parameter(linkToForm="novoAgendamentoForm", constraints="required")
	public Long horaAgendamento;
		
	/**
	 * Read only when insertInscriID is blank.
	 */
	@Parameter
	protected String insertAlunoID;

	@Parameter
	protected Date insertDataInicio;

	/**
	 * When not blank, the student, inscription date and start date all come from this enrolment,
	 * and insertAlunoID and insertDataInicio are ignored.
	 */
	@Parameter
	protected String insertInscriID;

	@Parameter(linkToForm="formacaoOpcoes", constraints = "required")
	protected String insertTipo;

	@Parameter(linkToForm="formacaoOpcoes", constraints = "required")
	protected String insertTitulo;
	
	@InjectMessages
	protected Map<String, String> messages;

	@InjectParameterErrors
	protected ParameterErrors		parameterErrors;
	
	/**
	 * Returns no filter, so getFormacoes adds nothing here; the caller checks for null, and a
	 * subclass may override this public method to narrow the grid.
	 */
	public Filter aplicarFiltroDocente() {
		return null;
		
	}
	
	/**
	 * Returns the current user's employee code only when their preferences mark them as a teacher,
	 * and null otherwise. getIsStageDocente and novoAgendamento both depend on that null.
	 */
	public String getCodeDocente() throws NetpaUserPreferencesException, ConfigurationException {
		
		NetpaPreferences netPAUser = NetpaUserPreferences.getUserPreferences(context);
		
		if(!netPAUser.isDocente()) {
			return null;
		}
		return netPAUser.getCodeFuncionario();
	}
	
	@OnAJAX("formacoes")
	public IJSONResponse getFormacoes()
		throws Exception {

		JSONResponseDataSetGrid<Mestrados> response = new JSONResponseDataSetGrid<Mestrados>(Mestrados.getDataSetInstance());
		
		response.setHandleRESTActions(true, false, false, true);
		
		response.setFields(Mestrados.Fields.values());
		response.addField(Mestrados.FK().alunos().id().CODEALUNO(), JoinType.NORMAL);
		response.addField(Mestrados.FK().alunos().individuo().NAMECOMPLETO(), JoinType.NORMAL);
		response.addField(Mestrados.FK().tableSitTese().DESCSITTESE(), JoinType.NORMAL);
		
		response.addJoin(Mestrados.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
		
		// Calculated grid columns; acoes renders the per-row links that call back into this stage
		// and its sibling stages.
		response.addCalculatedField("tipoInscri",
	      new MestradoInfoCalcField(messages, context.getLanguage()));

		response.addCalculatedField("estado",
		      new EstadoDetalheCalcField());
		
		response.addCalculatedField("acoes",
		      new ListaPostGradAcaoCalcField(messages));
		
		// Each helper reads the request context and restricts rows by institution, course or
		// student.
		applyInstituicFilter(context, response, Mestrados.FK().alunos().cursos().tableInstituic().CODEINSTITUIC());
		applyCursoFilter(context, response, Mestrados.FK().alunos().id().CODECURSO());
		applyAlunoFilter(context, response, Mestrados.FK().alunos().id().CODECURSO(), Mestrados.FK().alunos().id().CODEALUNO());
		
		// Legacy mode shows only records without a workflow instance; otherwise only records that
		// have one, as set by novaFormacao when legacy mode is off.
		if (CSEPostGradConfiguration.getInstance().getLegacyMode()) {
			response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NULL));
		} else {
			response.addFilter(new Filter("workflowInstanceId", FilterType.IS_NOT_NULL));	
		}
		
		Filter filtroDocente = this.aplicarFiltroDocente();
		
		if (filtroDocente != null) {
			response.addFilter(filtroDocente);
		}
		
		// Newest records first, assuming ids grow with insertion.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));
		
		
		return response;
	}
	
	@OnAJAX("inscricoesAluno")
	public IJSONResponse getInscricoesAluno() {

		JSONResponseDataSetGrid<Inscri> response = new JSONResponseDataSetGrid<Inscri>(Inscri.getDataSetInstance());
		
		response.addFields(Inscri.Fields.values());
		response.addField(Inscri.FK().tableDiscip().DESCDISCIP(), JoinType.NORMAL);
		
		response.addJoin(Inscri.FK().planoEspecial().plandiscAtribs().plandisc(), JoinType.LEFT_OUTER_JOIN);
		
		// Calculated fields
		response.addCalculatedField("letivo", new AnoLectivoCalcField(Inscri.FK().id().CODELECTIVO()));

		// Both codes are needed to identify a student. Without them the SQL condition 1=2 matches
		// no row, so the grid is empty instead of listing every enrolment.
		if (codeCurso != null && codeAluno != null) {
			response.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso.toString()));
			response.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.EQUALS, codeAluno.toString()));
		} else {
			response.addFilter(new Filter(FilterType.SQL, "1=2"));
		}
		
		// Sorts by lective year, latest first, then by discipline name within a year.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, Inscri.FK().id().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Inscri.FK().tableDiscip().DESCDISCIP()));
		
		return response;
	}
	
	/**
	 * Choices for insertTipo, with labels and descriptions taken from the stage messages.
	 */
	public List<Option<String>> getInsertTipoOpcoes() {
		
		List<Option<String>> list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("A", this.messages.get("semInscricao"), this.messages.get("semInscricaoDesc")));
		list.add(new Option<String>("A", this.messages.get("comInscricao"), this.messages.get("comInscricaoDesc")));
		
		return list;
			
	}
	
	/**
	 * True exactly when getCodeDocente finds a teacher code.
	 */
	public Boolean getIsStageDocente() throws NetpaUserPreferencesException, ConfigurationException {

		if (this.getCodeDocente() == null) return false;
		
		return true;
	}
	
	@OnAJAX("novaFormacao")
	public boolean novaFormacao()
		throws Exception {
			
			Mestrados mestrado = new Mestrados();
			
			if (StringUtils.isNotBlank(insertInscriID)) {
				
				Inscri inscri = new Inscri();
				inscri.setAttributeFromString("id", insertInscriID);
				
				inscri = Inscri.getInstance(inscri.getId());
				
				if (inscri != null) {
					
					// The enrolment's date serves as both the inscription date and the start date,
					// and the student key is built from the enrolment's course and student codes.
					mestrado.setIdInscri(inscri.getRegisterId());
					mestrado.setDateInscricao(inscri.getDateInscri());
					mestrado.setDateInicio(inscri.getDateInscri());
					
					Alunos aluno = new Alunos();
					
					aluno.setAttribute(Alunos.FK().id().CODECURSO(), inscri.getId().getCodeCurso());
					aluno.setAttribute(Alunos.FK().id().CODEALUNO(), inscri.getId().getCodeAluno());
					
					mestrado.setAlunos(Alunos.getProxy(aluno.getId()));

				}
				
			} else {
				
				Alunos aluno = new Alunos();
				aluno.setAttributeFromString("id", insertAlunoID);
				
				mestrado.setAlunos(Alunos.getProxy(aluno.getId()));
				
				// Start date defaults to the current moment when none was submitted.
				mestrado.setDateInicio(insertDataInicio == null ? new Date() : insertDataInicio);
				
			}
			
			mestrado.setTitulo(insertTitulo);
			
			// Initial thesis situation is the configured default for records created by staff, and
			// its date is set to now.
			mestrado.setTableSitTese(alratro.getCSE_MESTRADOS()
					.getTableSitTeseDataSet()
					.get(CSEPostGradConfiguration.getInstance().getSituacaoDefaultCriadoPorFuncionario()));
			mestrado.setDateSitTese(new Date());
	
			mestrado.setTipoDoutor("P");
			mestrado.setNumberExemplares(0l);
		
			// Inserted first so the record has an id; the workflow instance below is created for
			// mestrado.getId().toString().
			mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().insert(mestrado);
			
			if (!CSEPostGradConfiguration.getInstance().getLegacyMode()) {
			
				try {
					WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(this.context);
			
					WorkflowAPIInstance workflowInstance = WorkflowManager.getInstance().newWorkflowInstance(FAMestradoWorkflow.class, workflowContext, mestrado.getId().toString(), true);
		
					mestrado.setWorkflowInstanceId(workflowInstance.getWorkflowInstanceID());
			
					mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().update(mestrado);
				} catch (Exception e) {
					// Undoes the insert if creating the workflow or saving its id fails, then
					// rethrows. This keeps a non-legacy record without a workflow id from
					// existing, since the non-legacy grid would hide it.
					alratro.getCSE_MESTRADOS().getMestradosDataSet().delete(mestrado);
					throw e;
				}
			}
			
			return true;
			
		}

	@OnSubmit("novoAgendamentoForm")
	public void novoAgendamento()
		throws Exception {

		// With any validation error, nothing is inserted and no redirect is set.
		if (!parameterErrors.hasErrors()) {

			SumarioFavancada sumario = new SumarioFavancada();

			Mestrados mestrado = alratro.getCSE_MESTRADOS().getMestradosDataSet().get(idfavancada);
			Funcionarios docente = null;
			
			// A teacher always schedules for themselves: their own code replaces
			// docenteAgendamento.
			if (! this.getIsStageDocente()) {
				docente = alratro.getCSP().getFuncionariosDataSet().get(docenteAgendamento);
			} else {
				docente = alratro.getCSP().getFuncionariosDataSet().get(this.getCodeDocente());
			}
			
			sumario.setMestrados(mestrado);
			sumario.setData(dataAgendamento);
			sumario.setHora(horaAgendamento);
			sumario.setFuncionarios(docente);
			
			sumario = alratro.getCSE_MESTRADOS().getSumarioFavancadaDataSet().insert(sumario);
			
			// Sends the user to ListaSumariosFAvancada for the same record after the insert.
			context.getRequest()
				.getParameters()
				.put("redirectToUrl", HttpUtils.getStageLinkWithParameters(ListaSumariosFAvancada.class.getSimpleName(), "idfavancada=" + idfavancada));
		}
	}
	

	
	
	@OnSubmitValidationLogic("novoAgendamentoForm")
	public void novoAgendamentoValidacao()
		throws ParameterException {

		// Compares against the start of today, so only dates before today are rejected; a null
		// date is left to the required constraint.
		Calendar inicioHoje = Calendar.getInstance();
		inicioHoje.set(Calendar.HOUR_OF_DAY, 0);
		inicioHoje.set(Calendar.MINUTE, 0);
		inicioHoje.set(Calendar.SECOND, 0);
		inicioHoje.set(Calendar.MILLISECOND, 0);

		if ( (dataAgendamento != null) && 
			 (dataAgendamento.before(inicioHoje.getTime())) ) {
			
			// Attaching the error to dataAgendamento makes parameterErrors report errors, which
			// novoAgendamento checks before inserting.
			parameterErrors.addParameterError(
				"dataAgendamento",
				new ParameterError("Não pode registar um agendamento no passado!", ParameterErrorType.OTHER)
			);
		}
	}
}
