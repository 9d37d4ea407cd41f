/*
 * Drives the screen that creates, edits, launches, cancels and prints a class summary for one
 * class occurrence, identified by campoReferencia, dtOcupacao, nrOcupacao and nrDetalhe. The
 * handlers that work on class data fetch the shared SumarioSession for that key through
 * getSumarioSession. The AJAX handlers change its active classes, rooms, date, start hour and
 * co-teaching actions, and changeSumario writes it back to the HTTP session. customizeParameters
 * fills the key fields and registers one document upload parameter per document type of the school
 * year; execute, initDocuments and processarDocumentosSumario later look these up by name and cast
 * them, so they rely on that registration. execute copies the stored summary into the form fields
 * and publishes stage results and permissions, while submitSumario writes the form back, runs the
 * flow action for the pressed button, stores uploaded documents, and then either redirects or
 * reruns execute.
 */
package pt.bratevex.alratro.entities.smd;

import com.google.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.FormConfigurable;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.smd.calcfields.AccaoCodocenciaCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocSmd;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.csd.TableDocSmdLect;
import pt.bratevex.alratro.model.data.csd.TableStasumarios;
import pt.bratevex.alratro.model.data.csd.TableTipoAulaSum;
import pt.bratevex.alratro.model.data.csh.DescricaoHoras;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.data.csh.TableSala;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * The key fields, sumarioReadonly, the user objects and helpers such as getSumarioSession,
 * getSMDRules and getSMDFlow are not declared in this class, so they are inherited through
 * AbstractCreateEditSumario.
 */
@StageDefinition(
		name="Criação edição do sumário",
		service="SumariosService"
)
@View(target="smdnet/CreateEditSumario.jsp")
public class CreateEditSumario extends AbstractCreateEditSumario {

	/**
	 * Free-text fields of the createUpdateSumario form, bounded by their maxsize constraints;
	 * execute loads them from an existing summary and submitSumario copies them back into it.
	 */
	@FormConfigurable
	@Parameter(constraints="maxsize=3000", linkToForm="createUpdateSumario")
	public String  bibliografia = null;

	/**
	 * descricao is required, and unlike the other FormConfigurable fields its mandatory and
	 * read-only flags cannot be changed through form configuration.
	 */
	@FormConfigurable(canEditMandatory = false, canEditReadOnly = false)
	@Parameter(constraints="required,maxsize=3000", linkToForm="createUpdateSumario")
	public String  descricao = null;

	@FormConfigurable
	@Parameter(constraints="maxsize=100", linkToForm="createUpdateSumario")
	public String  identificador = null;

	@FormConfigurable
	@Parameter(constraints="maxsize=100", linkToForm="createUpdateSumario")
	public String  keyword = null;

	@FormConfigurable
	@Parameter(constraints="maxsize=500", linkToForm="createUpdateSumario")
	public String  linkAula = null;

	/**
	 * novaSala, summaryDate, summaryStartHour and tiposMarcacaoAula belong to the changeSumario
	 * form, but the AJAX handler of that name reads raw request parameters instead of these
	 * fields, with the room arriving as novaSalaUnica.
	 */
	@Parameter(constraints="required", linkToForm="changeSumario")
	public Long  novaSala = null;

	/**
	 * Attendance count: execute sets it to null when the configuration makes attendance mandatory
	 * and to 0 otherwise, customizeParameters marks it required in the first case, and
	 * submitSumario stores 0 if it is still null.
	 */
	@Parameter(linkToForm="createUpdateSumario")
	public Long  nrPresencas = null;

	/**
	 * Total number of students, written by submitSumario through setNumeroAlunos; execute does not
	 * load it back from the summary.
	 */
	@Parameter(constraints="required", linkToForm="createUpdateSumario")
	public Long  nrTotalAlunos = null;

	@Parameter(constraints="required", linkToForm="changeSumario")
	public String  summaryDate = null;

	@Parameter(constraints="required", linkToForm="changeSumario")
	public Long  summaryStartHour = null;

	@FormConfigurable
	@Parameter(constraints="required", linkToForm="createUpdateSumario")
	public String  tipoAula = null;

	/**
	 * Holds SU or SS, the two values getTiposMarcacaoAula offers; a dependent rule links it to
	 * novaSala for the value SU, and execute recomputes it on every run instead of keeping the
	 * submitted value.
	 */
	@Parameter(constraints="required", linkToForm="changeSumario", defaultValue="SU")
	@Rule(ruleId="dependent", parameters="novaSala", value="SU")
	public String tiposMarcacaoAula = null;

	@FormConfigurable
	@Parameter(constraints="required,maxsize=100", linkToForm="createUpdateSumario")
	public String  titulo = null;

	/**
	 * Carries no data of its own: submitSumario moves the validation errors of every document
	 * upload parameter under this name so they are reported together.
	 */
	@Parameter
	protected String dummyDocuments;

	/**
	 * Either the label of the pressed button, compared with localized stage messages in
	 * submitSumario, or the REPOR_SITUACAO_PENDENTE_ACTION value carried by the link that execute
	 * publishes.
	 */
	@Parameter
	protected String submitAction;

	/**
	 * Document repository, used by initDocuments to load existing attachments and by
	 * processarDocumentosSumario to add and delete them.
	 */
	@Inject
	IDocumentRepositoryManager docManager;

	/**
	 * Per-instance cache filled by the first call of getDocumentosAnoLetivo; it is never reset, so
	 * it reflects the key fields and user as they were at that first call.
	 */
	List<TableDocSmdLect> documentosSumario = null;

	/**
	 * Action value placed in the urlForReporSituacaoPendente result; when it comes back as
	 * submitAction, execute tries to eliminate the summary.
	 */
	private String REPOR_SITUACAO_PENDENTE_ACTION = "reporSituacaoPendente";

	/**
	 * Cache for getTiposAula, filled once per stage instance.
	 */
	private List<Option<String>> tableTiposAulaSumCache = null;

	/**
	 * Builds the summary PDF from the configured report template, passing the summary code,
	 * whether the user is a teacher and whether class numbers are shown. On any exception it
	 * prints the stack trace, rolls back the transaction opened here and returns null instead of a
	 * document.
	 */
	@OnDocument("imprimirSumario")
	public IDocumentResponse buildImprimirSumario() throws Exception {

		// The summary code is read from the session summary, so this document applies to a summary
		// that already exists.
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());

		// Define o sumario PDF
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ImpressaoSumario", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Session session = null;

		try {
			ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);

			// Preparar os parâmetros
			java.util.Map<String, Object> props = new HashMap<String, Object>();
			// The two flags are passed as text: IS_DOCENTE becomes "true" or "false", and
			// MOSTRA_NR_AULA is the value of getMostraNumeroAula turned into a string.
			props.put("CD_SUMARIO", sumarioSession.getSumario().getCodeSumario());
			props.put("IS_DOCENTE", Boolean.valueOf(funcionarioUser.isDocente()).toString());
			props.put("MOSTRA_NR_AULA", getMostraNumeroAula() + "");

			// Definir insformações no relatório
			documentResponse.getReport().setTemplatePath(CSHSumariosConfiguration.getInstance().getSumarioPDFTemplatePath());
			documentResponse.getReport().setParameters(props);

			session = alratroInstance.getSession();
			// The transaction spans compiling, filling and generating the report, so it is
			// committed after generation and rolled back in the catch block if any of those steps
			// throws.
			session.beginTransaction();

			// Compilar relatório
			documentResponse.getReport().compileReport();
			// Preencher relatório
			documentResponse.getReport().fillReportFromConnection(alratroInstance.getSession().connection());
			// Gerar o output do relatório
			documentResponse.getReport().generateReport(alratroInstance.getSession().connection(), outputStream);

			session.getTransaction().commit();

			return documentResponse;
		} catch (Exception e) {

			e.printStackTrace();
			// session stays null when the failure happens before getSession returns, and then
			// there is no transaction to roll back.
			if (session != null) {
				session.getTransaction().rollback();
			}
			return null;
		}
	}

	/**
	 * Applies one change per call to the stored SumarioSession, chosen by the first non-blank
	 * request parameter in this order: active toggle, date, start hour, room. It returns false
	 * when a new date or hour fails validateClassDateHour or on any exception, and true after
	 * storing the session back under the detail key.
	 */
	@OnAJAX("changeSumario")
	public Boolean changeSumario() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException {
		try {
			String nrOcupacaoAlt = (String) context.getRequest().getParameter("nrOcupacaoAlt");
			String nrDetalheAlt = (String) context.getRequest().getParameter("nrDetalheAlt");
			String active = (String) context.getRequest().getParameter("active");
			String summaryDate = (String) context.getRequest().getParameter("summaryDate");
			String summaryStartHour = (String) context.getRequest().getParameter("summaryStartHour");
			String novaSala = (String) context.getRequest().getParameter("novaSalaUnica");
			String tiposMarcacaoAula = (String) context.getRequest().getParameter("tiposMarcacaoAula");

			SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			if (StringUtils.isNotBlank(active)) {
				// listaAulas is keyed by occupation and detail joined with an underscore, e.g.
				// 12_3, while aulasCodocencia below uses a hyphen, e.g. 12-3.
				sumarioSession.getListaAulas().get(nrOcupacaoAlt + "_" + nrDetalheAlt).setActive(Boolean.valueOf(active));

				List<DetalheAula> disciplinasActivas = new ArrayList<DetalheAula>();
				for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
					if (detalheSumario.getActive()) {
						disciplinasActivas.add(detalheSumario.getDetalheAula());
					}
				}

				@SuppressWarnings ("unchecked")
				Query<DetalheAula> queryAulasCodocencia = (Query<DetalheAula>) getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(), disciplinasActivas, true).getResult();
				Map<String, Long> aulasCodocenceBackup = new HashMap<String, Long>(sumarioSession.getAulasCodocencia());

				sumarioSession.getAulasCodocencia().clear();
				for (String id : sumarioSession.getAulasCodocencia().keySet()) {
					sumarioSession.getAulasCodocencia().put(id, null);
				}

				// Each co-teaching class keeps its previous action when one was set; otherwise an
				// unsaved summary gets the configured default action and a stored one gets null.
				// For example, key 12-3 with backup value 1 keeps 1, while a new key on an unsaved
				// summary takes the default.
				for (DetalheAula aula : queryAulasCodocencia.asList()) {
					String id = aula.getId().getNumberOcupacao() + "-" + aula.getId().getNumberDetalhe();
					Long status = null;
					if (aulasCodocenceBackup.get(id) != null) {
						status = aulasCodocenceBackup.get(id);
					} else if (sumarioSession.getSumario() == null) {
						status = CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito();
					}
					sumarioSession.getAulasCodocencia().put(id, status);
				}

			} else if (StringUtils.isNotBlank(summaryDate)) {
				// A date that does not parse throws and ends in the catch block, which returns
				// false; a parsed date is accepted only if, at the current start hour, it lies in
				// the past.
				Date date = DateUtils.stringToDate(summaryDate);
				if (!validateClassDateHour(summaryDate, sumarioSession.getHoraInicio())) {
					return false;
				}
				sumarioSession.setDtOcupacao(DateUtils.simpleDateToString(date));
			} else if (StringUtils.isNotBlank(summaryStartHour)) {
				// The start hour is given in minutes after midnight and is checked against the
				// stored date; for example 570 stands for 09:30.
				if (!validateClassDateHour(sumarioSession.getDtOcupacao(), new Long(summaryStartHour))) {
					return false;
				}
				sumarioSession.setHoraInicio(new Long(summaryStartHour));
			} else if (StringUtils.isNotBlank(novaSala)) {
				// Choosing a room applies it to every class in the list, active or not, and
				// records the marking type sent with it.
				TableSala sala = alratro.getCSH().getTableSalaDataSet().get(novaSala);
				sumarioSession.setTiposMarcacaoAula(tiposMarcacaoAula);
				sumarioSession.setCodeSalaUnica(novaSala);
				for (Aula aula : sumarioSession.getListaAulas().values()) {
					aula.setNovaSala(sala);
				}
			}

			// The modified object is stored under the same key that countDisciplinasAtivas reads
			// directly.
			String sessionKey = generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			context.getSession().addAttribute(sessionKey, sumarioSession); // Substituir a sessão actual

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Counts the active classes by reading the session attribute directly under the detail key
	 * instead of going through getSumarioSession.
	 */
	@OnAJAX("countDisciplinasAtivas")
	public Integer countDisciplinasAtivas() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException {
		Integer count = 0;
		SumarioSession sumarioSession = (SumarioSession) context.getSession().getAttribute(generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(),
				this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
		for (java.util.Map.Entry<String, Aula> detalheSumarioEntry : sumarioSession.getListaAulas().entrySet()) {
			if (detalheSumarioEntry.getValue().getActive()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Customize the parameters of the stage instance
	 * @param parameters  Parameters instance used for the stage
	 * @throws Exception 
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws Exception {

		// Torna obrigatório o campo "Total de presenças" caso a configuração obrigue a marcar presenças
		if ("S".equals(getConfigCSD().getObrigaPresencas())) {
			((IEditableParameter) parameters.getStageParameters().getParameter("nrpresencas")).setRequired(true);
		}

		// The raw request map uses lowercase names; only when all four key values are present are
		// the key fields, context, users and database instance set and the document parameters
		// registered.
		java.util.Map<String, Object> stageParameters = ((IStageInstance) this).getContext().getRequest().getParameters();

		if (stageParameters.get("camporeferencia") != null && stageParameters.get("nrocupacao") != null && stageParameters.get("nrdetalhe") != null
				&& stageParameters.get("dtocupacao") != null) {

			// Each key value is converted from its string form, so a non-numeric value throws
			// NumberFormatException here.
			this.campoReferencia = new Long(stageParameters.get("camporeferencia").toString());
			this.nrOcupacao = new Long(stageParameters.get("nrocupacao").toString());
			this.nrDetalhe = new Long(stageParameters.get("nrdetalhe").toString());
			this.dtOcupacao = stageParameters.get("dtocupacao").toString();

			// Defaults to N when the request does not ask to consult other classes.
			if (stageParameters.get("consultaoutrasturmas") != null) {
				this.consultaOutrasTurmas = stageParameters.get("consultaoutrasturmas").toString();
			} else {
				this.consultaOutrasTurmas = "N";
			}
			// Context, users and database instance are set before getDocumentosAnoLetivo runs,
			// because that method needs alratro and the context.
			this.context = ((IStageInstance) this).getContext();
			this.alunoUser = new AlunoUser(this.context);
			this.docenteUser = new DocenteUser(this.context);
			this.funcionarioUser = new FuncionarioUser(this.context);
			ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
			this.alratro = alratroInstance;

			// Registers one request-scoped document parameter per document type of the school
			// year, named documentSMDLect plus the type id, e.g. documentSMDLect7; types whose
			// obrigatorio is S get the required constraint.
			List<TableDocSmdLect> documentosSmdLectList = getDocumentosAnoLetivo();

			for (TableDocSmdLect tableDocSmdLect : documentosSmdLectList) {
				DocumentParameter docParam = (DocumentParameter) parameters.addStageParameter(DocumentParameter.class, "documentSMDLect" + tableDocSmdLect.getId(), ParameterScope.REQUEST,
						null, "S".equals(tableDocSmdLect.getObrigatorio()) ? "required" : null);
				docParam.setFormLinked("createUpdateSumario");
			}
		}
	}

	/**
	 * Execute method
	 * @throws Exception 
	 * @throws DataSetException 
	 */
	@Execute
	@SuppressWarnings ("unchecked")
	protected void execute() throws DataSetException, Exception {

		// Cada vez que a stage é chamada limpar a sessão
		String sessionKeyDetSum = generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		// The URL fragment carries the key and the REPOR_SITUACAO_PENDENTE_ACTION value, so
		// following it runs this stage again with submitAction set and reaches the elimination
		// branch further down.
		context.addStageResult("urlForReporSituacaoPendente", "&campoReferencia=" + this.campoReferencia + "&dtOcupacao=" + this.dtOcupacao + "&nrOcupacao=" + this.nrOcupacao + "&nrDetalhe="
				+ this.nrDetalhe + "&submitAction=" + REPOR_SITUACAO_PENDENTE_ACTION);

		// This is the same key under which changeSumario stores the session and from which
		// countDisciplinasAtivas reads it.
		context.getSession().addAttribute(sessionKeyDetSum, null);
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();

		// Edit or create is decided by whether the session holds a summary. In the create branch,
		// the default type query keeps only types whose tipo_tur_apl is a whole element of the
		// comma list returned by calc.devolve_tipo_turma for the class group: wrapping both sides
		// in commas turns list T,P and value P into instr(',T,P,', ',P,') > 0, while a value TP
		// does not match. The lowest type code wins.
		if (sumarioSession.getSumario() != null) {
			// Vem para editar
			SumariosAulas sumario = sumarioSession.getSumario();
			this.tipoAula = sumario.getTableTipoAulaSum().getCodeTipo().toString();
			this.titulo = sumario.getTitulo();
			this.bibliografia = sumario.getBibliografia();
			this.descricao = sumario.getDescricao();
			this.identificador = sumario.getIdentificador();
			this.keyword = sumario.getKeyword();
			this.linkAula = sumario.getLinkAula();
			this.nrPresencas = sumario.getNumberPresencas();
			sumarioSession.setSumario(sumario);
		} else {
			// Vem para criar
			TableTipoAulaSum tipoAulaDefault = (TableTipoAulaSum) alratro.getCSD().getTableTipoAulaSumDataSet().query()
					.addFilter(new Filter(FilterType.SQL, "instr(','|| calc.devolve_tipo_turma('" + detalheAulaData.getTurma().getId().getCodeTurma() + "') ||',', ','|| tipo_tur_apl ||',') > 0"))
					.sortBy("codeTipo", SortMode.ASCENDING).singleValue();
			// Fallback when no type matches the class group: the lowest-coded type that has any
			// tipoTurApl; if that is also missing, tipoAula keeps its previous value.
			if (tipoAulaDefault == null) {
				tipoAulaDefault = (TableTipoAulaSum) alratro.getCSD().getTableTipoAulaSumDataSet().query().addFilter(new Filter("tipoTurApl", FilterType.IS_NOT_NULL))
						.sortBy("codeTipo", SortMode.ASCENDING).singleValue();
			}
			if (tipoAulaDefault != null) {
				this.tipoAula = tipoAulaDefault.getCodeTipo().toString();
			}

			// Leaving nrPresencas null when attendance is mandatory makes the user enter it,
			// because customizeParameters marked that parameter required.
			if ("S".equals(getConfigCSD().getObrigaPresencas())) {
				this.nrPresencas = null;
			} else {
				this.nrPresencas = Long.valueOf(0);
			}
		}

		// The main class's current room becomes the default novaSala and is also published as
		// originalNovaSala.
		if (detalheAulaData.getTableSala() != null) {
			this.novaSala = Long.valueOf(detalheAulaData.getTableSala().getCodeSala());
			context.addStageResult("originalNovaSala", this.novaSala);
		}

		Calendar today = Calendar.getInstance();
		Calendar dateOcupacao = Calendar.getInstance();

		// Podemos alterar ocupação da sala caso a aula já tenha sido dada
		// (data ocupação inferior à data actual)
		try {
			// dtOcupacao arrives with hyphens and is parsed after replacing them with slashes.
			dateOcupacao.setTime(DateUtils.stringToSimpleDate(this.dtOcupacao.replace("-", "/")));

			// The room occupation may be changed only when co-teaching is not enabled, the class
			// date is before now, the configuration allows it, and there is either no summary yet
			// or one whose state code is 4. A date that fails to parse publishes false instead.
			boolean podeAlterarOcupacaoSala = !"S".equalsIgnoreCase(getConfigCSD().getCoDocencia()) && dateOcupacao.before(today)
					&& CSHSumariosConfiguration.getInstance().getPodeAltearOcupacaoSala() && (sumarioSession.getSumario() == null || sumarioSession
							.getSumario().getTableStasumarios().getCodeStaSum().toString().equals("4"));
			context.addStageResult("podeAlterarOcupacaoSala", podeAlterarOcupacaoSala + "");
		} catch (ParseException e1) {
			context.addStageResult("podeAlterarOcupacaoSala", "false");
			DIFLogger.getLogger().info(e1);
		}
		// Co-teaching is offered (S) only when the configuration enables it, the main class has no
		// summary attached yet, and getHasCodocencia finds at least one co-teaching class; in
		// every other case N is published.
		String parametroCodocencia = getConfigCSD().getCoDocencia();
		if ("S".equalsIgnoreCase(parametroCodocencia)) {
			// Ver se lista de aulas contém aula em co-docencia
			if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
				parametroCodocencia = "N";
			} else {
				if (!getHasCodocencia(sumarioSession)) {
					parametroCodocencia = "N";
				}
			}
		}
		context.addStageResult("parametroCodocencia", parametroCodocencia);

		// The date and hour shown come from the session, not from the key fields, and are also
		// published as the original values the view compares against.
		this.summaryDate = sumarioSession.getDtOcupacao();
		this.summaryStartHour = sumarioSession.getHoraInicio();

		context.addStageResult("originalDtOcupacao", this.summaryDate.replace("-", "/"));
		context.addStageResult("originalHoraInicio", this.summaryStartHour);

		if (this.nrPresencas != null) {
			context.addStageResult("nrPresencas", StringUtils.nvl(this.nrPresencas, ""));
		}

		// SS is chosen when there is more than one class and some active class needs a room other
		// than novaSala: either no default room exists, or that class's room differs from it. For
		// example, with active classes in rooms 101 and 205 and novaSala 101, the second one
		// switches the choice to SS; an active class without a room does not when novaSala is set.
		this.tiposMarcacaoAula = "SU";

		if (sumarioSession.getListaAulas().size() > 1) {
			for (Aula aula : sumarioSession.getListaAulas().values()) {
				if (aula.getActive() && (this.novaSala == null || (aula.getDetalheAula().getTableSala() != null && !this.novaSala.equals(aula.getDetalheAula().getTableSala().getCodeSala())))) {
					this.tiposMarcacaoAula = "SS";
					break;
				}
			}
		}

		sumarioSession.setTiposMarcacaoAula(this.tiposMarcacaoAula);

		context.addStageResult("originalTipoAula", this.tiposMarcacaoAula);

		// Colocar sessão num atributo
		context.addStageResult("sumarioSession", sumarioSession);

		// Colocar permissões para botões
		boolean formReadOnly = NetpaUserPreferences.getUserPreferences(context).isAluno()
				|| !(this.getCanCancelarSumario() || this.getCanEliminarSumario() || this.getCanLancarSumario() || this.getCanModificarSumario());
		boolean fieldsReadOnly = !this.getCanModificarSumario();

		context.addStageResult("fieldsReadOnly", fieldsReadOnly);
		context.addStageResult("formReadOnly", formReadOnly);
		context.addStageResult("isAluno", NetpaUserPreferences.getUserPreferences(context).isAluno() + "");

		String redirect = null;

		// Situação pendente a partir do URL?
		if (REPOR_SITUACAO_PENDENTE_ACTION.equals(this.submitAction)) {
			if (getSMDRules().canEliminarSumarioObj(sumarioSession)) {

				FlowActionResult<Boolean> result = getSMDFlow().eliminarSumario(sumarioSession, false);

				if (FlowActionResults.SUCCESS.equals(result.getResult())) {
					redirect = "page?stage=listaraulas";
				} else if (result.getException() != null) {
					context.addResultMessage("error", "", result.getException().getMessage(), true);
				}
			}
		}

		// The redirect is handed to the framework by putting redirectToUrl into the request
		// parameter map.
		if (redirect != null) {
			java.util.Map<String, Object> map = context.getRequest().getParameters();
			map.put("redirectToUrl", redirect);
		}

		// Inicializar documentos
		initDocuments();

		//lançar sumario obrigatoriamente enviar presenças?
		context.addStageResult("obrigaPresencas", getConfigCSD().getObrigaPresencas());
	}

	/**
	 * Builds the combo of co-teaching actions: -1 for no action, then each summary state flagged
	 * both public and available for actions, labelled with the stage message accaoCodocencia plus
	 * the state code. The LinkedHashMap keeps -1 first and the query order after it.
	 */
	@OnAJAX("accoesCodocencia")
	public IJSONResponse getAccoesCodocencia() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox();
		Map<String, String> data = new LinkedHashMap<String, String>();
		Query<TableStasumarios> query = alratro.getCSD().getTableStasumariosDataSet().query();
		query.equals("codePublica", "S");
		query.equals("dispAccao", "S");
		data.put("-1", stageMessages.get("noAction"));
		for (TableStasumarios stasumario : query.asList()) {
			data.put(stasumario.getCodeStaSum().toString(), stageMessages.get("accaoCodocencia" + stasumario.getCodeStaSum()));
		}
		response.setRecords(data);

		return response;
	}

	/**
	 * Getter method for the field canCancelarSumario
	 * @return  The value of the field canCancelarSumario
	 * @throws Exception 
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws IdentityManagerException 
	 */
	public boolean getCanCancelarSumario() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		// Every permission getter returns false while sumarioReadonly is set; otherwise the rules
		// object decides from the current SumarioSession.
		return !sumarioReadonly && getSMDRules().canCancelarSumarioObj(getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
	}

	/**
	 * Getter method for the field canEditarTotalPresencas
	 * @return  The value of the field canEditarTotalPresencas
	 * @throws Exception 
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws IdentityManagerException 
	 */
	public boolean getCanEditarTotalPresencas() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		// Attendance totals are editable unless absences are marked per student, i.e. the
		// configured mode is aluno in any letter case.
		return !sumarioReadonly && !CSHSumariosConfiguration.getInstance().getModoMarcacaoFaltas().equalsIgnoreCase("aluno");
	}

	/**
	 * Getter method for the field canEliminarSumario
	 * @return  The value of the field canEliminarSumario
	 * @throws Exception 
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws IdentityManagerException 
	 */
	public boolean getCanEliminarSumario() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		return !sumarioReadonly && getSMDRules().canEliminarSumarioObj(getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
	}

	/**
	 * Getter method for the field canLancarSumario
	 * @return  The value of the field canLancarSumario
	 * @throws Exception 
	 * @throws RuleGroupException 
	 * @throws MissingContextException 
	 * @throws IdentityManagerException 
	 */
	public boolean getCanLancarSumario() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		return !sumarioReadonly
				&& getSMDRules().canLancarSumarioObj(getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
	}

	public boolean getCanMarcarFaltas() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		return !sumarioReadonly
				&& getSMDRules().canMarcarFaltasAlunosObj(getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));

	}

	public boolean getCanModificarSumario() throws IdentityManagerException, MissingContextException, RuleGroupException, Exception {
		return !sumarioReadonly
				&& getSMDRules().canModificarSumarioObj(getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString()));
	}

	/**
	 * Returns null while the summary is not stored yet; getTitleMessage uses this to choose the
	 * create or the edit title.
	 */
	public Long getCodeSumario() throws Exception {
		Long result = null;
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		if (sumarioSession.getSumario() != null && sumarioSession.getSumario().getCodeSumario() != null) {
			result = sumarioSession.getSumario().getCodeSumario();
		}
		return result;
	}

	/**
	 * Grid of co-teaching classes for the active classes, requested with the false flag, whereas
	 * changeSumario and getHasCodocencia pass true. The calculated fields join discipline and
	 * class group with " - ", show the chosen action, and show "-" when the class has no summary
	 * state. Only PUT requests are handled, limited to the id and accaoCalc fields.
	 */
	@OnAJAX("codocencia")
	@SuppressWarnings ("unchecked")
	public IJSONResponse getCodocencia() throws Exception {

		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());

		List<DetalheAula> disciplinasActivas = new ArrayList<DetalheAula>();
		for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
			if (detalheSumario.getActive()) {
				disciplinasActivas.add(detalheSumario.getDetalheAula());
			}
		}

		// Obter a query com as aulas em co-docência
		Query<DetalheAula> queryAulasCodocencia = (Query<DetalheAula>) getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(), disciplinasActivas, false).getResult();

		JSONResponseDataSetGrid<DetalheAula> response = new JSONResponseDataSetGrid(alratro.getCSH().getDetalheAulaDataSet());

		String[] fields = { "id.numberOcupacao", "id.numberDetalhe", "funcionarios.codeFuncionario", "funcionarios.individuo.nome",
				"sumariosAulas.codeSumario", "discipTurmaCalc", DetalheAula.FK().sumariosAulas().tableStasumarios().DESCSTASUM() };

		response.setFields(fields);
		response.addCalculatedField("discipTurmaCalc",
				new ConcatenateFields(DetalheAula.FK().turma().tableDiscip().DESCDISCIP() + "," + DetalheAula.FK().turma().id().CODETURMA(), " - "));
		response.addCalculatedField("accaoCalc", new AccaoCodocenciaCalcField(sumarioSession));
		response.addCalculatedField("estadoSumarioCalc", new NVL(DetalheAula.FK().sumariosAulas().tableStasumarios().DESCSTASUM(), "-"));
		response.setQuery(queryAulasCodocencia);

		response.setHandleRESTActions(false, false, true, false, "id,accaoCalc");

		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			String id = (String) context.getRequest().getParameter("id");
			String accao = (String) context.getRequest().getParameter("accaoCalc");

			// The grid id is colon-separated, with occupation and detail at positions 2 and 3, so
			// a:b:12:3 updates key 12-3. Keys not already in the map are ignored, and a blank
			// action stores null.
			String nrOcupacao = id.split(":")[2];
			String nrDetalhe = id.split(":")[3];

			if (sumarioSession.getAulasCodocencia().containsKey(nrOcupacao + "-" + nrDetalhe)) {
				if (StringUtils.isNotBlank(accao)) {
					sumarioSession.getAulasCodocencia().put(nrOcupacao + "-" + nrDetalhe, Long.valueOf(accao));
				} else {
					sumarioSession.getAulasCodocencia().put(nrOcupacao + "-" + nrDetalhe, null);
				}
			}
		}

		return response;
	}

	/**
	 * Filters by the school-year document type id and the summary code, both passed as strings,
	 * and returns the single stored attachment record or what singleValue gives when nothing
	 * matches.
	 */
	public DocSmd getDocumentoAnoLetivoSumario(String codeDocumentoLectivoSMD, String codeSumario) throws Exception {
		Query<DocSmd> query = alratro.getCSD().getDocSmdDataSet().query();
		query.addFilter(new Filter(DocSmd.FK().tableDocSmd().tableDocSmdLects().ID(), FilterType.EQUALS, codeDocumentoLectivoSMD));
		query.addFilter(new Filter(DocSmd.FK().sumariosAulas().CODESUMARIO(), FilterType.EQUALS, codeSumario));
		DocSmd docSMD = query.singleValue();
		return docSMD;
	}

	public List<TableDocSmdLect> getDocumentosAnoLetivo() throws Exception {
		// Lists the document types configured for the main class's school year, mandatory ones
		// first, since sorting obrigatorio descending puts S before N. Students see only public
		// types that already have a document attached to this summary, which reads the summary
		// code and so needs a stored summary.
		if (documentosSumario == null) {
			SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			Query<TableDocSmdLect> query = alratro.getCSD().getTableDocSmdLectDataSet().query();
			query.addFilter(new Filter(TableDocSmdLect.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, sumarioSession.getMainDetalheAula().getTurma().getTablePeriodolectivo()
					.getTableLectivo().getCodeLectivo()));
			query.addJoin(TableDocSmdLect.FK().tableLectivo(), JoinType.NORMAL);
			query.addJoin(TableDocSmdLect.FK().tableDocSmd(), JoinType.NORMAL);
			if (NetpaUserPreferences.getUserPreferences(context).isAluno()) {
				query.addFilter(new Filter("publico", FilterType.EQUALS, "S"));

				query.addJoin(TableDocSmdLect.FK().tableDocSmd().docSmds(), JoinType.NORMAL);
				query.addFilter(new Filter(TableDocSmdLect.FK().tableDocSmd().docSmds().sumariosAulas().CODESUMARIO(), FilterType.EQUALS, sumarioSession.getSumario().getCodeSumario()
						.toString()));
			}
			query.sortBy("obrigatorio", SortMode.DESCENDING);
			List<TableDocSmdLect> list = query.asList();
			documentosSumario = list;
		}
		return documentosSumario;
	}

	/**
	 * True when the rules report at least one co-teaching class for the currently active classes.
	 */
	private boolean getHasCodocencia(SumarioSession sumarioSession) throws Exception {
		List<DetalheAula> disciplinas = new ArrayList<DetalheAula>();
		for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
			if (detalheSumario.getActive()) {
				disciplinas.add(detalheSumario.getDetalheAula());
			}
		}
		@SuppressWarnings ("unchecked")
		Query<DetalheAula> queryAulasCodocencia = (Query<DetalheAula>) getSMDRules().getAulasCodocencia(sumarioSession.getMainDetalheAula(), disciplinas, true).getResult();
		return queryAulasCodocencia.count() > 0L;
	}

	public boolean getHasDocuments() throws Exception {
		return !getDocumentosAnoLetivo().isEmpty();
	}

	/**
	 * Start hours for the institution and school year of the main class; the HORA part of the id
	 * is the option value and descricaoHora its label.
	 */
	@OnAJAX("HorasInicio")
	public IJSONResponse getHorasInicio() throws Exception {

		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		DetalheAula detAula = sumarioSession.getMainDetalheAula();
		JSONResponseComboBox response = new JSONResponseComboBox();
		Query<DescricaoHoras> query = alratro.getCSH().getDescricaoHorasDataSet().query();
		query.equals(DescricaoHoras.FK().id().CODEINSTITUICAO(), sumarioSession.getTableInstituicao().getCodeInstituic().toString());
		query.equals(DescricaoHoras.FK().id().CODELECTIVO(), detAula.getTurma().getId().getCodeLectivo());

		response.setRecords(query.asList(), DescricaoHoras.FK().id().HORA(), "descricaoHora");

		return response;
	}

	@OnAJAX("SalasDisponiveis")
	public IJSONResponse getSalasDisponiveis() throws Exception {

		// Without all four key values an empty combo is returned.
		if (this.campoReferencia != null && this.dtOcupacao != null && this.nrOcupacao != null && this.nrDetalhe != null) {
			SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
			DetalheAula detAula = sumarioSession.getMainDetalheAula();

			String nrOcupacaoAlt = (String) context.getRequest().getParameter("nrOcupacaoAlt");
			String nrDetalheAlt = (String) context.getRequest().getParameter("nrDetalheAlt");

			// cdSala starts as -1, a code no room has, so the IN list below is never empty. With a
			// given class, cdSala becomes that class's room code alone; otherwise every room in
			// the list is appended, and since cdSala is never blank each gets a leading comma:
			// rooms 101 and 205 give -1,101,205.
			String cdSala = "-1"; // Impossivel existir sala
			if (StringUtils.isNotBlank(nrOcupacaoAlt) && StringUtils.isNotBlank(nrDetalheAlt)) {
				Aula aula = sumarioSession.getListaAulas().get((nrOcupacaoAlt + "_" + nrDetalheAlt));
				if (aula != null && aula.getDetalheAula().getTableSala() != null) {
					cdSala = aula.getDetalheAula().getTableSala().getCodeSala().toString();
				}
			} else {
				for (Aula aula : sumarioSession.getListaAulas().values()) {
					if (aula.getDetalheAula().getTableSala() != null) {
						if (StringUtils.isNotBlank(cdSala)) {
							cdSala += ",";
						}
						cdSala += aula.getDetalheAula().getTableSala().getCodeSala();
					}
				}
			}

			// A room is listed when the database function reports it free for the institution,
			// school year, weekday of the class date, start hour and class duration, or when its
			// code is in cdSala, so rooms already held by these classes stay selectable.
			JSONResponseDataSetComboBox<TableSala> response = new JSONResponseDataSetComboBox(alratro.getCSH().getTableSalaDataSet(), "descSala");
			response.addFilter(new Filter(FilterType.SQL, "(csh.p_manu_csh.SALA_DISPONIVEL_MARCAR(" + sumarioSession.getTableInstituicao().getCodeInstituic() + ",'"
					+ detAula.getTurma().getId().getCodeLectivo() + "',csh.p_manu_csh.dia_semana(to_date('" + sumarioSession.getDtOcupacao() + "', 'DD-MM-YYYY'), 'S'),"
					+ sumarioSession.getHoraInicio() + ",cd_sala," + detAula.getOcupacoes().getDuracaoAula() + " ," + "'to_date(''"
					+ sumarioSession.getDtOcupacao() + "'', ''DD-MM-YYYY'')','S','N','S') = 'S' or cd_sala in (" + cdSala + "))"));

			return response;
		} else {
			JSONResponseComboBox response = new JSONResponseComboBox();
			return response;
		}
	}

	/**
	 * Grid of the active classes with their rooms. resetdata=true restores each active class's
	 * original room before listing; an absent parameter becomes the text null and so does not
	 * reset. A PUT sets the new room of the class whose list key is the grid id, ignoring empty or
	 * null room values.
	 */
	@OnAJAX("SalasPorDiscipTurma")
	public IJSONResponse getSalasPorDiscipTurma() throws NumberFormatException, Exception {

		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());

		JSONResponseGrid response = new JSONResponseGrid(context);

		List<Aula> activeRecords = new ArrayList<Aula>();

		boolean resetData = StringUtils.isNotEmpty(context.getRequest().getParameters().get("resetdata") + "")
				&& "true".equals(context.getRequest().getParameters().get("resetdata") + "");
		for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
			if (detalheSumario.getActive()) {
				if (resetData) {
					detalheSumario.setNovaSala(detalheSumario.getOriginalSala());
				}

				activeRecords.add(detalheSumario);
			}
		}

		String[] fields = { "detalheAula.id.numberOcupacao", "detalheAula.id.numberDetalhe",
				"detalheAula.tableSala.codeSala", "discipTurmaCalc" };

		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			String id = (String) context.getRequest().getParameter("id");
			String cdSalaParam = (String) context.getRequest().getParameter("detalheaula_tablesala_codesala");

			if (StringUtils.isNotEmpty(cdSalaParam) && !"null".equals(cdSalaParam)) {
				TableSala sala = alratro.getCSH().getTableSalaDataSet().get(cdSalaParam);
				Aula aula = sumarioSession.getListaAulas().get(id);
				aula.setNovaSala(sala);
			}

		}

		response.setRecords(activeRecords, "id", fields);

		return response;
	}

	/**
	 * Summary types flagged disponivel S, turned into options of code and description and cached
	 * for the instance.
	 */
	public List<Option<String>> getTiposAula() throws DataSetException {
		if (tableTiposAulaSumCache == null) {
			Query<TableTipoAulaSum> query = alratro.getCSD().getTableTipoAulaSumDataSet().query();
			query.equals("disponivel", "S");

			tableTiposAulaSumCache = Option.listToOptions(query.asList(), "codeTipo", "descTipo");
		}
		return tableTiposAulaSumCache;
	}

	/**
	 * Getter method for the field tiposMarcacaoAula
	 * @return  The value of the field tiposMarcacaoAula
	 * @throws Exception 
	 */
	public List<Option<String>> getTiposMarcacaoAula() throws Exception {
		// SU is always offered; SS only when the session holds more than one class.
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("SU", stageMessages.get("salaUnica")));
		if (sumarioSession.getListaAulas().size() > 1) {
			result.add(new Option<String>("SS", stageMessages.get("salaSeparada")));
		}
		return result;
	}

	public String getTitleMessage() throws Exception {
		if (getCodeSumario() == null) {
			return stageMessages.get("createSummary");
		} else {
			return stageMessages.get("editSummary");
		}
	}

	/**
	 * Returns true when any absence exists on the class date for the active classes plus the
	 * co-teaching classes whose action value is 1.
	 */
	@OnAJAX("hasFaltasOnAulasSelecionadas")
	@SuppressWarnings ("unchecked")
	public Boolean hasFaltasOnAulasSelecionadas() throws Exception {

		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		String paresNumberOcupacaoNumberDetalhe = "";
		for (java.util.Map.Entry<String, Aula> detalheSumarioEntry : sumarioSession.getListaAulas().entrySet()) {

			DetalheAulaId detalheAulaId = detalheSumarioEntry.getValue().getDetalheAula().getId();
			if (detalheSumarioEntry.getValue().getActive()) {
				// Pairs are written detail first to match the SQL expression nr_detalhe || '_' ||
				// nr_ocupacao, so occupation 12 with detail 3 becomes 3_12.
				paresNumberOcupacaoNumberDetalhe += detalheAulaId.getNumberDetalhe() + "_" + detalheAulaId.getNumberOcupacao() + ",";
			}
		}

		for (java.util.Map.Entry<String, Long> entry : sumarioSession.getAulasCodocencia().entrySet()) {
			if (entry.getValue() != null && entry.getValue().longValue() == 1L) {

				// Co-teaching keys are occupation-detail, so 12-3 splits into 12 and 3 and is
				// written as 3_12.
				String[] keyData = entry.getKey().split("-");

				paresNumberOcupacaoNumberDetalhe += keyData[1] + "_" + keyData[0] + ",";
			}
		}

		if (StringUtils.isEmpty(paresNumberOcupacaoNumberDetalhe) == false) {
			// Remover última vírgula
			paresNumberOcupacaoNumberDetalhe = paresNumberOcupacaoNumberDetalhe.substring(0, paresNumberOcupacaoNumberDetalhe.length() - 1);
		}
		
		// Formatar string para ser utilizada no IN 
		paresNumberOcupacaoNumberDetalhe = "'" + paresNumberOcupacaoNumberDetalhe.replace(",", "','") + "'";

		// Escapar plicas da data recebida no pedido
		String dtOcupacaoSql = String.valueOf(this.dtOcupacao).replace("'", "''");

		// Counts absences for the reference field on the class day, truncating dt_ocupacao to the
		// day, whose detail_occupation pair is in the quoted list; the pairs '3_12','5_12' come
		// from the steps above, and with no pairs the list holds one empty string. The result is
		// read back through its alias count.
		String sql = new StringBuilder().append(" select Count(*) AS count  from faltasalu f  where f.CAMPO_REFERENCIA = ").append(this.campoReferencia)
				.append(" and trunc(dt_ocupacao, 'DD') = to_date('").append(dtOcupacaoSql).append("', 'dd-MM-yyyy')\n")
				.append(" and   nr_detalhe || '_' || nr_ocupacao in (").append(paresNumberOcupacaoNumberDetalhe)
				.append(")\n").toString();
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		GenericBeanAttributes countFaltasDisciplinasAtivas = (GenericBeanAttributes) ds.query().singleValue();
		String count = countFaltasDisciplinasAtivas.getAttributeAsString("count");
		// Any count other than the text 0 means at least one absence exists.
		return !count.equals("0");
	}

	/**
	 * Sets each document parameter's required flag from its type and, for a stored summary, loads
	 * the attached repository document into the parameter so the view shows it.
	 */
	public void initDocuments() throws Exception {
		List<TableDocSmdLect> documentosSmdLectList = getDocumentosAnoLetivo();
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());

		for (TableDocSmdLect doc : documentosSmdLectList) {
			DocumentParameter docParam = (DocumentParameter) ((IStageInstance) this).getParameters().getStageParameters().getParameter("documentSMDLect" + doc.getId());
			docParam.setRequired("S".equals(doc.getObrigatorio()));
			if (sumarioSession.getSumario() != null) {
				DocSmd docSmd = getDocumentoAnoLetivoSumario(doc.getId().toString(), sumarioSession.getSumario().getCodeSumario().toString());
				if (docSmd != null && docSmd.getIdDocumento() != null) {
					DocumentRepositoryEntry docEntry = docManager.getDocument(docSmd.getIdDocumento());
					if (docEntry != null) {
						docParam.setValue(docEntry, (IStageInstance) this);
					}
				}
			}
		}
	}

	/**
	 * Reconciles each uploaded document parameter with the stored attachment record of the same
	 * type. A new or changed upload is renamed to the type description and added to the
	 * repository; a missing record is then inserted with entregue S. When a record exists, a
	 * delete request removes both the repository document and the record, and a different id
	 * replaces the stored one after deleting the old repository document. An empty parameter
	 * leaves the stored attachment as it is.
	 */
	public void processarDocumentosSumario() throws Exception {
		List<TableDocSmdLect> documentosSmdLectList = getDocumentosAnoLetivo();
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());
		for (TableDocSmdLect tableDocSmdLect : documentosSmdLectList) {
			DocumentParameter docParam = (DocumentParameter) ((IStageInstance) this).getParameters().getStageParameters().getParameter("documentSMDLect" + tableDocSmdLect.getId());
			DocumentRepositoryEntry docEntry = (DocumentRepositoryEntry) docParam.getValue(context);
			DocSmd docSMD = getDocumentoAnoLetivoSumario(tableDocSmdLect.getId().toString(), sumarioSession.getSumario().getCodeSumario().toString());

			if (docEntry != null) {
				// Acts only when there is no record yet, the upload has no id, its id differs from
				// the record's, or deletion was requested; an unchanged document is skipped.
				if (docSMD == null || docEntry.getId() == null || !docEntry.getId().equals(docSMD.getIdDocumento()) || docEntry.isDeleteRequested()) {
					if (!docEntry.isDeleteRequested()) {
						// Adicionar novo documento , atualizar nome com a descrição do tipo de documento
						docEntry.setName(tableDocSmdLect.getTableDocSmd().getDescDocumento());
						docEntry = docManager.addDocument(docEntry);
					}

					if (docEntry != null) {
						if (docSMD == null) {
							docSMD = new DocSmd();
							docSMD.setSumariosAulas(sumarioSession.getSumario());
							docSMD.setIdDocumento(docEntry.getId());
							docSMD.setTableDocSmd(tableDocSmdLect.getTableDocSmd());
							docSMD.setEntregue("S");
							alratro.getCSD().getDocSmdDataSet().insert(docSMD);
						} else {
							if (docEntry.isDeleteRequested()) {
								docManager.deleteDocument(docEntry.getId());
								alratro.getCSD().getDocSmdDataSet().delete(docSMD.getId().toString());
							} else {
								if (!docEntry.getId().equals(docSMD.getIdDocumento())) {
									if (docSMD.getIdDocumento() != null) {
										docManager.deleteDocument(docSMD.getIdDocumento());
									}
									docSMD.setIdDocumento(docEntry.getId());
									alratro.getCSD().getDocSmdDataSet().update(docSMD);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Handles the createUpdateSumario form. For users who cannot modify, validation errors are
	 * discarded, so the button actions still run. When errors remain, each document parameter
	 * error is moved under dummyDocuments with the type description as prefix.
	 */
	@OnSubmit("createUpdateSumario")
	@SuppressWarnings ("unchecked")
	protected void submitSumario() throws DataSetException, Exception {
		SumarioSession sumarioSession = getSumarioSession(this.campoReferencia.toString(), this.dtOcupacao, this.nrOcupacao.toString(), this.nrDetalhe.toString());

		SumariosAulas sumario = sumarioSession.getSumario();

		// Não escrever valores caso não seja possível alterar sumarios
		if (!getCanModificarSumario()) {
			errors.discardAllErrors();
		}

		if (!errors.hasErrors()) {

			String redirect = null;

			// At least one active class is needed to launch or save; saving with none eliminates
			// the summary instead.
			boolean existeUmaAulaActiva = false;
			for (Aula aula : sumarioSession.getListaAulas().values()) {
				if (aula.getActive()) {
					existeUmaAulaActiva = true;
					break;
				}
			}

			if (sumario == null) {
				sumario = new SumariosAulas();
			}

			// The type is replaced only when the summary has none yet or the chosen code differs;
			// a null tipoAula falls back to the same default type lookup as execute.
			if (sumario.getTableTipoAulaSum() == null || !this.tipoAula.equals(sumario.getTableTipoAulaSum().getCodeTipo().toString())) {
				if (this.tipoAula == null) {
					DetalheAula detalheAulaData = sumarioSession.getMainDetalheAula();

					TableTipoAulaSum tipoAulaDefault = (TableTipoAulaSum) alratro
							.getCSD()
							.getTableTipoAulaSumDataSet()
							.query()
							.addFilter(
									new Filter(FilterType.SQL, "instr(','|| calc.devolve_tipo_turma('" + detalheAulaData.getTurma().getId().getCodeTurma() + "') ||',', ','|| tipo_tur_apl ||',') > 0"))
							.sortBy("codeTipo", SortMode.ASCENDING).singleValue();
					if (tipoAulaDefault == null) {
						tipoAulaDefault = (TableTipoAulaSum) alratro.getCSD().getTableTipoAulaSumDataSet().query().addFilter(new Filter(FilterType.IS_NOT_NULL, "tipoTurApl"))
								.sortBy("codeTipo", SortMode.ASCENDING).singleValue();
					}
					if (tipoAulaDefault != null) {
						this.tipoAula = tipoAulaDefault.getCodeTipo().toString();
					}
				}
				if (this.tipoAula != null) {
					sumario.setTableTipoAulaSum((TableTipoAulaSum) alratro.getCSD().getTableTipoAulaSumDataSet().get(this.tipoAula));
				}
			}
			sumario.setTitulo(this.titulo);
			sumario.setBibliografia(this.bibliografia);
			sumario.setDescricao(this.descricao);
			sumario.setIdentificador(this.identificador);
			sumario.setKeyword(this.keyword);
			sumario.setLinkAula(this.linkAula);
			sumario.setNumeroAlunos(this.nrTotalAlunos);
			// A missing attendance count is stored as 0.
			if (this.nrPresencas == null) {
				this.nrPresencas = Long.valueOf(0);
			}
			sumario.setNumberPresencas(this.nrPresencas);

			// The pressed button is found by comparing submitAction with the localized label of
			// each button, so the view's button labels and these stage messages must match
			// exactly.
			if (stageMessages.get("buttonLancarImprimir").equals(this.submitAction) || stageMessages.get("buttonLancar").equals(this.submitAction)) {
				if (existeUmaAulaActiva) {
					sumarioSession.setSumario(sumario);
					FlowActionResult<DetalheAula> result = getSMDFlow().lancarSumario(sumarioSession);

					if (FlowActionResults.SUCCESS.equals(result.getResult())) {
						// After a successful launch the session takes the summary returned with
						// the class. Launch and print moves the key fields to the returned class
						// and asks the view to print automatically, while a plain launch redirects
						// to the class list.
						sumarioSession.setSumario(result.getValue().getSumariosAulas());

						if (stageMessages.get("buttonLancarImprimir").equals(this.submitAction)) {
							this.campoReferencia = result.getValue().getId().getCampoReferencia();
							this.dtOcupacao = DateUtils.simpleDateToString(result.getValue().getId().getDateOcupacao());
							this.nrOcupacao = result.getValue().getId().getNumberOcupacao();
							this.nrDetalhe = result.getValue().getId().getNumberDetalhe();
							context.addStageResult("imprimirSumarioAuto", "true");
						} else {
							redirect = "page?stage=listaraulas";
						}
					} else if (result.getException() != null) {
						// A failed flow that carries an exception is rethrown to the framework; a
						// failure without one falls through, and execute runs again.
						throw result.getException();
					}
				} else {
					ParameterError pError = new ParameterError(stageMessages.get("selectOneClass"), ParameterErrorType.VALIDATOR);
					errors.addParameterError("", pError);
				}
			} else if (stageMessages.get("buttonGravar").equals(this.submitAction)) {
				if (existeUmaAulaActiva) {
					// Uma aula foi selecionada
					sumarioSession.setSumario(sumario);
					FlowActionResult<SumariosAulas> result = getSMDFlow().modificarSumario(sumarioSession);
					if (FlowActionResults.SUCCESS.equals(result.getResult())) {

						// After saving, the current class may no longer belong to the summary, so
						// the saved summary's classes for the same teacher are searched for the
						// current occupation and detail.
						Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query();
						query.equals(DetalheAula.FK().sumariosAulas().CODESUMARIO(), result.getValue().getCodeSumario().toString());
						query.equals(DetalheAula.FK().funcionarios().CODEFUNCIONARIO(), sumarioSession.getMainDetalheAula().getFuncionarios().getCodeFuncionario().toString());

						List<DetalheAula> listaAulasSumario = query.asList();

						boolean foundAula = false;

						for (DetalheAula aula : listaAulasSumario) {
							foundAula = aula.getId().getNumberOcupacao().equals(this.nrOcupacao) && aula.getId().getNumberDetalhe().equals(this.nrDetalhe);
							if (foundAula) {
								break;
							}
						}

						if (!foundAula) { // A aula atual já não pertence ao sumário: passar para a primeira aula do sumário
							DetalheAula detalheAula = query.asList().get(0);
							this.campoReferencia = detalheAula.getId().getCampoReferencia();
							this.dtOcupacao = DateUtils.simpleDateToString(detalheAula.getId().getDateOcupacao());
							this.nrOcupacao = detalheAula.getId().getNumberOcupacao();
							this.nrDetalhe = detalheAula.getId().getNumberDetalhe();
						}
					} else if (result.getException() != null) {
						throw result.getException();
					}
				} else {
					// Nenhuma aula foi selecionada
					FlowActionResult<Boolean> result = getSMDFlow().eliminarSumario(sumarioSession, false);
					if (FlowActionResults.SUCCESS.equals(result.getResult())) {
						redirect = "page?stage=listaraulas";
					}
				}
			} else if (stageMessages.get("buttonCancelar").equals(this.submitAction)) {
				getSMDFlow().cancelarSumario(sumarioSession);
			}

			// Documents are processed only for launch or save, with at least one active class,
			// when the year has document types and no error has been recorded.
			if (existeUmaAulaActiva && getHasDocuments() && !errors.hasErrors() && (stageMessages.get("buttonLancarImprimir").equals(this.submitAction) || stageMessages.get("buttonLancar").equals(this.submitAction) || stageMessages
					.get("buttonGravar").equals(this.submitAction))) {
				processarDocumentosSumario();
			}

			if (redirect != null) {
				java.util.Map<String, Object> map = context.getRequest().getParameters();
				map.put("redirectToUrl", redirect);
			} else {
				// Without a redirect, the stage state is rebuilt by running execute again, which
				// publishes fresh results for the view.
				execute();
			}
		} else {
			// Error lookups use the lowercase form of the parameter name, as the other parameter
			// lookups in this class do; only the first error of each document is kept and re-added
			// under dummyDocuments.
			List<TableDocSmdLect> documentosSmdLectList = getDocumentosAnoLetivo();
			for (TableDocSmdLect tableDocSmdLect : documentosSmdLectList) {
				if (errors.getErrorsForParameter("documentsmdlect" + tableDocSmdLect.getId()) != null) {
					ParameterError parametererror = errors.getErrorsForParameter("documentsmdlect" + tableDocSmdLect.getId()).getErrorList().get(0);
					String errorDescription = parametererror.getMessage();
					errors.discardErrors("documentsmdlect" + tableDocSmdLect.getId());
					ParameterError pError = new ParameterError(tableDocSmdLect.getTableDocSmd().getDescDocumento() + " - " + errorDescription, ParameterErrorType.VALIDATOR);
					errors.addParameterError("dummyDocuments", pError);
				}
			}
		}
	}

	/**
	 * Returns true when the class start, meaning the given date at the given minutes after
	 * midnight, lies before the current moment. The date is tried in the DateUtils date format
	 * first and, failing that, with hyphens replaced by slashes.
	 */
	private boolean validateClassDateHour(String classDate, Long minutes) throws ParseException {
		Date date;
		try {
			date = DateUtils.stringToDate(classDate);
		} catch (ParseException pe) {
			date = DateUtils.stringToSimpleDate(classDate.replace("-", "/"));
		}
		Calendar now = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Splits minutes into hour and minute: 570 gives 9 and 30, so a class on today's date at
		// 09:30 is valid only once that time has passed.
		Long hour = minutes / 60;
		Long minute = minutes % 60;
		cal.set(Calendar.HOUR_OF_DAY, hour.intValue());
		cal.set(Calendar.MINUTE, minute.intValue());
		return now.after(cal);
	}

}
