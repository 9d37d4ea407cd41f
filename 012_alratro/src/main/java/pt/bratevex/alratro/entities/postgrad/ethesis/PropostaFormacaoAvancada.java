/*
 * Backs the web stage where a master's advanced-training record (a Mestrados row tied to a
 * workflow instance) is viewed and edited through its workflow. customizeParameters resolves the
 * record id from the workflowinstanceid request parameter on full page loads, and execute then
 * copies the record and its jury evaluation into the form fields the JSP reads. AJAX handlers
 * serve and insert supervisors and Portuguese and English keywords, serve keyword combo lists, and
 * create external teachers and jury members. The isPodeEditar* predicates gate editing on the
 * workflow state keyword, the actions open to the current user and CSEPostGradConfiguration flags.
 * Most isShow* predicates gate visibility by comparing state ids against FAMestradoWorkflow
 * states.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.DIFExceptionWithClientHandlerInfo;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.AvailableStateAction;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.AbstractWorkflowEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoOrientadorFormacaoAvancadaCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.ProfessoresFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.entities.postgrad.edicao.FormacaoAvancadaUser;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosFieldAttributes;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.DiretorCursoFormacaoAvancadaWorkflowProfile;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the PropostaFormacaoAvancada.jsp view; most of the fields it fills (caract*,
 * orienta*, nota*, and others) are inherited from AbstractWorkflowEdicaoFormacaoAvancada rather
 * than declared here.
 */
@StageDefinition(id = "PropostaFormacaoAvancada", name = "Formação Avançada Mestrado", service = "ProcessoEthesisService")
@View(target = "postgrad/edicao/PropostaFormacaoAvancada.jsp")
public class PropostaFormacaoAvancada extends AbstractWorkflowEdicaoFormacaoAvancada{
	
	/**
	 * Prefix of a session attribute key; execute appends "|" and the record id, so each record
	 * gets its own entry and two records open in one session never share it.
	 */
	private static final String COORIENTADORES_DS_SESSION_ID = "COORIENTADORES_DS_SESSION_ID";
	private static final String ENTIDADES_DS_SESSION_ID = "ENTIDADES_DS_SESSION_ID";
	
	/**
	 * Prefix for the jury session entry, combined with "|" and the record id in execute like the
	 * other session keys.
	 */
	private static final String JURIS_DS_SESSION_ID = "JURIS_DS_SESSION_ID";
	
	/**
	 * Attachment uploaded through the "formacao" form; the annotation hands the upload to the
	 * document repository and binds the resulting entry here.
	 */
	@Parameter(linkToForm = "formacao")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry addAnexo;
	
	@Parameter(linkToForm = "formacao")
	protected String addAnexoDescricao;
	
	/**
	 * Only field of "keywordsForm" and marked required, so that form's submission fails validation
	 * while it is empty.
	 */
	@Parameter(constraints = "required", linkToForm = "keywordsForm")
	protected String addKeywordsForm;
	
	/**
	 * The aval* fields hold evaluation data; execute fills them from the record's end, extension,
	 * publication and degree dates and grades.
	 */
	@Parameter(linkToForm = "formacao")
	protected Date avalDataConclusao;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalDataConclusaoEstrangeira;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalDataLimiteEntrega;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalDataProrrogacao;

	@Parameter(linkToForm = "formacao")
	protected Date avalDataPublicacao;
	
	@Parameter(linkToForm = "formacao")
	protected String avalGrauEstrangObtido;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalLicDataConclusao;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalLicDataInicio;
	
	@Parameter(linkToForm = "formacao")
	protected Date avalLicDataObtencao;
	
	/**
	 * Undergraduate final grade, converted in execute from the student's numeric grade to a
	 * Double, or left null when that grade is null.
	 */
	@Parameter(linkToForm = "formacao")
	protected Double avalLicNota;
	
	@Parameter(linkToForm = "formacao")
	protected Double avalNota;
	
	/**
	 * Holds the code of the qualitative grade table entry, not a numeric grade.
	 */
	@Parameter(linkToForm = "formacao")
	protected Long avalNotaQualitativa;
	
	@Parameter(linkToForm = "formacao")
	protected String avalTipoDoutoramento;
	
	/**
	 * Email of a new external teacher; it must be present, an email address and at most 200
	 * characters, and camposDocExternoFormSubmit uses it as the lookup key to avoid duplicate
	 * rows.
	 */
	@Parameter(constraints = "required,maxsize=200, email", linkToForm = "camposDocExternoForm", trusted = true)
	protected String novoDocExternoEmail;

	/**
	 * Name of the new external teacher; only stored when no row with the same email exists yet.
	 */
	@Parameter(constraints = "required,maxsize=200", linkToForm = "camposDocExternoForm")
	protected String novoDocExternoNome;
	
	/**
	 * Optional qualification code; when null the new external teacher is saved without a
	 * qualification link.
	 */
	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long novoDocHabilitacao;
	
	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long novoDocInstituicaoProveniencia;
	
	/**
	 * Email of a new external jury member; passed with the name, qualification and institution to
	 * CSEPostGradRules.adicionarColaboradorExterno.
	 */
	@Parameter(constraints = "required,maxsize=200, email", linkToForm = "camposJuriExternoForm", trusted = true)
	protected String novoJuriExternoEmail;
	
	@Parameter(constraints = "required,maxsize=200", linkToForm = "camposJuriExternoForm")
	protected String novoJuriExternoNome;
	
	@Parameter(linkToForm = "camposJuriExternoForm")
	protected Long novoJuriHabilitacao;
	
	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long novoJuriInstituicaoProveniencia;	

	/**
	 * Free-text notes limited to 255 characters; execute loads them from the record's external and
	 * internal notes columns.
	 */
	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	protected String observacoesExternas;
	
	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	protected String observacoesInternas;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaDataAprovacaoCC;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaDataInicio;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaDataInscricao;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaDataProvaPub;

	@Parameter(linkToForm = "formacao")
	protected Date orientaDataReuniao1;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaDataReuniao2;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaJuriDataNomeacao;
	
	@Parameter(linkToForm = "formacao")
	protected Date orientaJuriDataReformulacao;
	
	/**
	 * Holds the thesis situation code; execute reads it through the record's situation table link.
	 */
	@Parameter(linkToForm = "formacao")
	protected String orientaSituacao;
		
	/**
	 * Workflow instance id shared across the whole request; on full page loads customizeParameters
	 * sets it from the raw request parameter, and it is used to find the record when mestradoid is
	 * missing.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected String workflowinstanceid;

	private List<TableDocMestrado> listaAnexos;
	
	private FormacaoAvancadaUser user = null;
	
	private boolean validateHasRun = false;

	/**
	 * Handles the external-teacher form: returns the code of the external teacher whose email
	 * matches, creating the row first if none exists.
	 */
	@OnAJAXSubmit("camposDocExternoForm")
	public Long camposDocExternoFormSubmit() throws Exception {
		
		// Looks up an existing row by email so that submitting a known address reuses it; for
		// example, re-submitting an already registered email returns that row's code and ignores
		// the new name.
		Query<DocjuriExt> query = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().query();
		query.equals("descEmail", novoDocExternoEmail);
		DocjuriExt docjuriExt =  query.singleValue();
		if(docjuriExt == null) {
			docjuriExt = new DocjuriExt();
			docjuriExt.setNameDocjuriExt(novoDocExternoNome);
			docjuriExt.setDescEmail(novoDocExternoEmail);
			// Qualification and institution are optional; each link is set through a proxy built
			// from the code only when a code was submitted.
			if(novoDocHabilitacao != null) {
				docjuriExt.setTableHabilitacoes(TableHabilitacoes.getProxy(novoDocHabilitacao));
			}
			if(novoDocInstituicaoProveniencia != null) {
				docjuriExt.setTableInstProv(TableInstProv.getProxy(novoDocInstituicaoProveniencia));
			}
			// New rows always get the fixed values "M" and "N" for these two columns, whatever the
			// form sent.
			docjuriExt.setCodeSexo("M");
			docjuriExt.setCodeActivo("N");
			// The insert returns the stored entity, which is reassigned so that the code read
			// below is the one the data set produced.
			docjuriExt=alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().insert(docjuriExt);
		}
		
		return docjuriExt.getCodeDocjuriExt();
	}
	
	/**
	 * Handles the external jury form by delegating creation to CSEPostGradRules and returning the
	 * Long it produces.
	 */
	@OnAJAXSubmit("camposJuriExternoForm")
	public Long camposJuriExternoFormSubmit() throws Exception {

		return CSEPostGradRules.getInstance().adicionarColaboradorExterno(novoJuriExternoEmail, novoJuriExternoNome, novoJuriHabilitacao, novoJuriInstituicaoProveniencia);
	
	}
	
	@Override
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws Exception {

		IStageInstance stage = this;

		if (!stage.getContext().getRequest().isAjaxMode()) {

			// A fresh ALRATROInstanceImpl is built for each full page load; the AJAX handlers
			// later use this field for their data set access.
			alratro = new ALRATROInstanceImpl(null);

			netPAUser = NetpaUserPreferences.getUserPreferences(stage.getContext());

			this.context = stage.getContext();
			messages = stage.getMessagesForLanguage(context.getLanguage());
			// Reads workflowinstanceid straight from the request, where a missing parameter yields
			// null.
			workflowinstanceid = StringUtils.toStringOrNull(stage.getContext().getRequest().getParameter("workflowinstanceid"));
			
			if (workflowinstanceid != null) {
				// Maps the workflow instance id to its master's record; when no record matches,
				// mestradoid keeps whatever value it already had.
				Mestrados mestrado = Mestrados.getDataSetInstance().query().equals("workflowInstanceId", workflowinstanceid.toString()).singleValue();
				if (mestrado != null) {
					mestradoid = mestrado.getId().toString();
				}
			}
			
			if (mestradoid != null) {
			}
			
		}

		// Always called last, in both AJAX and full page modes, so the parent sees the fields set
		// above.
		super.customizeParameters(parameters);
	
	}
	
	@Override
	@Execute
	public void execute() throws Throwable {

		//Validar que existe mestradoid
		if ((mestradoid == null) && (workflowinstanceid == null)) {
			context.redirectTo("netpahome");
		} else {
			// Repeats the lookup from customizeParameters for the case where mestradoid is still
			// null but a workflow instance id is known.
			if (mestradoid == null) {
				Mestrados mestrado = Mestrados.getDataSetInstance().query().equals("workflowInstanceId", workflowinstanceid.toString()).singleValue();
				if (mestrado != null) {
					mestradoid = mestrado.getId().toString();
				}
			}
			// Fetches the record, presumably by mestradoid; a null result leads to the redirect
			// and warning at the end of this method.
			Mestrados data = getFormacaoAvancada();
	
			if (data != null) {
				// Publishes both ids as stage results so later requests from the page can identify
				// the same record.
				context.addStageResult("mestradoid", data.getId());
				context.addStageResult("workflowInstanceId", data.getWorkflowInstanceId());

				// Resets every per-record session entry to null; each key is a prefix, "|" and the
				// record id, for example "JURI_DS_SESSION_ID|42" for record 42.
				context.getSession().addAttribute("ORIENTADORES_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute(COORIENTADORES_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute(JURIS_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute(ENTIDADES_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute("PALAVRAS_CHAVE_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("PALAVRAS_CHAVE_EN_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("ODS_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("JURI_DS_SESSION_ID|" + mestradoid, null);
								
				// Carregar dados de Caracterizacao

				caractTitulo = data.getTitulo();
				caractTituloEn = data.getTituloEn();

				// A title equal, ignoring case, to the column's configured default value is shown
				// as empty; if the default is "Sem título" and the record holds "SEM TÍTULO", the
				// field is blank. A blank default disables this check.
				if (StringUtils.isNotBlank(MestradosFieldAttributes.titulo.getDefaultValue()) && MestradosFieldAttributes.titulo.getDefaultValue().equalsIgnoreCase(caractTitulo)) {
					caractTitulo = "";
				}

				if (StringUtils.isNotBlank(MestradosFieldAttributes.tituloEn.getDefaultValue()) && MestradosFieldAttributes.tituloEn.getDefaultValue().equalsIgnoreCase(caractTituloEn)) {
					caractTituloEn = "";
				}

				caractTema = data.getTema();
				caractTemaEn = data.getTemaEn();
				// Linked lookups may be absent, so each code is read only when the linked row
				// exists and is null otherwise.
				caractRamo = data.getTableRamosTese() == null ? null : data.getTableRamosTese().getCodeRamoTese();
				caractArea = data.getTableAreaIncid() == null ? null : data.getTableAreaIncid().getCodeAreaIncid();
				caractIdioma = data.getIdiomasDic() == null ? null : data.getIdiomasDic().getSigla();
				caractOrcid = data.getCodigoIdentificacaoByIdCodigoOrcidId();
				caractCienciaID = data.getCodigoIdentificacaoByIdCodigoCienciaIdId();
				// Informacoes de embargos
				opcaoEmbargoId = data.getOpcoesEmbargoId();
				observacoesEmbargo = data.getObservacoesEmbargo();
				// The embargo document is loaded from the repository only when configuration
				// allows uploading it and the record references one.
				if (CSEPostGradConfiguration.getInstance().getPermiteCarregamentoDocumentoEmbargo() && data.getIdOpcaoEmbargoDoc() != null) {
					documentoEmbargo = documentRepositoryManager.getDocument(data.getIdOpcaoEmbargoDoc());
				}
				caractTopicos = data.getTopicos();
				caractRelevancia = data.getRelevancia();
				caractMetodologia = data.getMetodologia();
				caractEnquadramentoTeorico = data.getEnquadramentoTeorico();
				caractBibliografia = data.getBibliografia();

				caractTipoProjeto = data.getTipoProjeto();
				caractSupervisorNome = data.getSupervisorNome();
				caractSupervisorEmail = data.getSupervisorEmail();
				caractSupervisorEntidade = data.getSupervisorEntidade();
				caractSupervisorOutroContacto = data.getSupervisorOutroContacto();
				caractIDRCAAP = data.getHandledepositorcaap();
				caractIDRegistoInterno = data.getIdRegistoInterno();
				caractOutraInstituicaoEstrang = data.getOutInstEstrg();
				caractOutraInstituicaoEstrangPais = data.getOutPaisEstrg();
				// Carregar dados de Organizacao

				orientaSituacao = data.getTableSitTese().getCodeSitTese();
				orientaSituacaoData = data.getDateSitTese();
				orientaDataInscricao = data.getDateInscricao();
				orientaDataAprovacaoCC = data.getDateAprovacao();
				orientaDataInicio = data.getDateInicio();

				observacoesCoordenadorCurso = data.getSugestaoJuri();

				// Carregar dados de Jurí
				numeroJuri = data.getNumberDefesaDespachoReitoral();
				// The rector's order document is fetched from the repository only when the record
				// holds a reference to it.
				if (data.getFicheiroDespachoReitoral() != null) {
					orientaJuriDespachoDoc = documentRepositoryManager.getDocument(data.getFicheiroDespachoReitoral());
				}
				orientaJuriDataNomeacao = data.getDateNomeacao();
				orientaJuriDataReformulacao = data.getDateReformulacao();
				orientaDataReuniao1 = data.getDatePriReuniao();
				orientaDataReuniao2 = data.getDateUltReuniao();
				orientaDataProvaPub = data.getDateProvaPub();

				// Dados da defesa final

				salaReuniao = data.getTableSalaByCdSalaDefesaId();
				linkReuniao = data.getLinkReuniao();
				tipoDefesa = data.getTipoDeDefesa();

				// Dados da primeira reuniao
				salaReuniao1 = data.getTableSalaByCdSalaPriReuniaoId();
				linkReuniao1 = data.getLinkPriReuniao();
				tipoDefesaReuniao1 = data.getTipoPriReuniao();
				datePriReuniao = data.getDatePriReuniao();
				horaInicialPriReuniao = data.getHourInicialPriReuniao();
				numberDuracao1Reuniao = data.getNumberDuracaoPriReuniao();
				avaliacaoFinal1Reuniao = data.getAvaliacaoPriReuniao();

				// Dados da ultima reuniao

				salaReuniao2 = data.getTableSalaByCdSalaUltReuniaoId();
				linkReuniao2 = data.getLinkUltReuniao();
				tipoDefesaReuniao2 = data.getTipoUltReuniao();
				dateUltReuniao = data.getDateUltReuniao();
				horaInicialUltReuniao = data.getHourInicialUltReuniao();
				numberDuracao2Reuniao = data.getNumberDuracaoUltReuniao();
				avaliacaoFinal2Reuniao = data.getAvaliacaoUltReuniao();

				// Carregar dados de Avaliacao

				avalDataLimiteEntrega = data.getDateLimiteEnt();
				avalDataConclusao = data.getDateFim();
				avalDataProrrogacao = data.getDateProrrog();

				avalGrauEstrangObtido = data.getGrauEstrg();
				avalDataConclusaoEstrangeira = data.getDateFimEstrg();

				// The stored numeric grade is converted to a Double for the form, with null kept
				// as null.
				avalNota = data.getNumberMestrado() == null ? null : data.getNumberMestrado().doubleValue();
				avalNotaQualitativa = data.getTableQualita() == null ? null : data.getTableQualita().getCodeQualita();
				avalDataPublicacao = data.getDatePublicacao();
				avalTipoDoutoramento = data.getTipoDoutor();
				avalLicNota = data.getAlunos().getNumberNotFin() == null ? null : data.getAlunos().getNumberNotFin().doubleValue();
				avalLicDataObtencao = data.getDateLicenciam();
				avalLicDataConclusao = data.getDateFinCur();
				avalLicDataInicio = data.getDateIniCur();
				dateProvaPublica = data.getDateProvaPub();
				horaInicialProvaPublica = data.getHourInicioProvaPublica();
				observacoesExternas = data.getObsExternas();
				observacoesInternas = data.getObsInternas();

				// With qualitative grading the final grade is the qualitative table id wrapped in
				// a BigDecimal, so id 3 becomes 3. Otherwise it is the stored numeric grade,
				// falling back to calcularMediaJuri when no grade is stored.
				if (isNotaFinalQualitativa()) {
					if (data.getTableQualitaId() != null) {
						notaAvaliacaoFinal = new BigDecimal(data.getTableQualitaId().longValue());
					}
				} else {
					notaAvaliacaoFinal = data.getNumberMestrado();
					if (notaAvaliacaoFinal == null) {
						notaAvaliacaoFinal = calcularMediaJuri();
					}
				}
				tipoAvaliacaoFinal = data.getTipoDeAvaliacao();
				fundamentacaoAvaliacaoFinal = data.getDescAvaProvaPubFinal();
				numberDuracaoProvaPublica = data.getNumberDuracaoProvaPublica();
				// A missing public exam duration is shown as 60 so the form never starts empty.
				if (numberDuracaoProvaPublica == null) {
					numberDuracaoProvaPublica = 60l;
				}

				// avaliacao

				Juri avaliacaoJuri = getAvaliacaoJuri();

				if (avaliacaoJuri != null) {

					// Exemption flags and their justifications are copied whenever a jury row
					// exists, even if the matching meeting was never evaluated.
					dispensa1ReuniaoJuri = avaliacaoJuri.getDispensaPriReuniao();
					justificacaoDispensa1ReuniaoJuri = avaliacaoJuri.getJustifDispensaPriReuniao();
					dispensa2ReuniaoJuri = avaliacaoJuri.getDispensaUltReuniao();
					justificacaoDispensa2ReuniaoJuri = avaliacaoJuri.getJustifDispensaUltReuniao();

				}
				// A meeting's evaluation is shown only once its evaluation date is set, so a
				// half-filled evaluation without a date stays hidden.
				if (avaliacaoJuri != null && avaliacaoJuri.getDateAvaliacaoPriReuniao() != null) {

					avaliacao1ReuniaoJuri = avaliacaoJuri.getAvaliacaoPriReuniao();
					descAvaliacao1ReuniaoJuri = avaliacaoJuri.getDescAvaliacaoPriReuniao();
				}
				if (avaliacaoJuri != null && avaliacaoJuri.getDateAvaliacaoUltReuniao() != null) {
					avaliacao2ReuniaoJuri = avaliacaoJuri.getAvaliacaoUltReuniao();
					descAvaliacao2ReuniaoJuri = avaliacaoJuri.getDescAvaliacaoUltReuniao();
				}
				// The public exam result is shown only when the approval flag is set; true maps to
				// AVALICAO_JURI_APROVADO and false to AVALICAO_JURI_REPROVADO.
				if (avaliacaoJuri != null && avaliacaoJuri.getProvaPublicaAprovada() != null) {

					provaPublicaAprovadaJuri = avaliacaoJuri.getProvaPublicaAprovada() ? AVALICAO_JURI_APROVADO : AVALICAO_JURI_REPROVADO;

					// The jury's grade follows the same rule as the final grade: qualitative table
					// id when grading is qualitative, numeric public exam grade otherwise.
					if (isNotaFinalQualitativa()) {
						if (avaliacaoJuri.getTableQualitaId() != null) {
							notaAvaliacaoJuri = avaliacaoJuri.getTableQualitaId();
						}
					} else {
						notaAvaliacaoJuri = avaliacaoJuri.getNumberAvaliacaoProvaPublica();
					}
					descAvaliacaoJuri = avaliacaoJuri.getDescAvaliacaoProvaPublica();

				}
			} else {
				context.redirectTo("netpahome");
				context.addResultMessage("warn", stageMessages.get("title"), stageMessages.get("naoExisteFormacaoAvancada"), true, true);
			}
		}
	}

	/**
	 * Submits the current workflow action for the record, passing its id and formatted enrolment;
	 * it does nothing when the request already carries a submitAction parameter or when no record
	 * is found.
	 */
	public void executeWorkflowAction() throws Throwable {

		if (context.getRequest().getParameter("submitAction") == null) {
			Mestrados data = getFormacaoAvancada();

			if (data != null) {
				CaseInsensitiveHashMap<String> params = new CaseInsensitiveHashMap<String>();
				params.put("id", data.getId().toString());
				params.put("inscriFormated", getInscriFormated());
				submitWorkflowAction(data.getWorkflowInstanceId(), params);
			}
		}
	}
	
	/**
	 * Picks the label for the topics field from the enrolment types. The checks run in order and
	 * each match overwrites the last, so types containing both "DISSERTACAO" and "PROJETO" give
	 * the project label. No match or a blank message falls back to the generic "caractTopicos"
	 * label.
	 */
	public String getDescricaoTopico() throws MissingContextException, RuleGroupException, DataSetException{
		
		String result = "";
		
		if (getInscriTiposID()!=null){
			
			if (getInscriTiposID().contains("DISSERTACAO"))
				result = stageMessages.get("caractTopicosDissertacao");
			
			if (getInscriTiposID().contains("ESTAGIO"))
				result = stageMessages.get("caractTopicosEstagio");
			
			if (getInscriTiposID().contains("PROJETO"))
				result = stageMessages.get("caractTopicosProjeto");
			
		}
		
		if (StringUtils.isBlank(result))
			result = stageMessages.get("caractTopicos");
		
		return result;
		
	}
	
	@OnAJAX("orientadores")
	public IJSONResponse getOrientadores() throws Throwable {
		
		JSONResponseDataSetGrid<Orientador> response = null;
		
		// Rows are keyed by supervisor code plus the internal flag, so the same code can appear
		// once as internal and once as external.
		response = new JSONResponseDataSetGrid<Orientador>(getOrientadoresDataSet(false), new String[]{Orientador.FK().id().CODEORIENTADOR(), Orientador.FK().id().INTERNO()});

		// Adds two computed columns: a teacher description in the request language and the
		// supervisor's state in the current workflow instance.
		response.addCalculatedField("description", new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));
		response.addCalculatedField("estadoOrientador", new EstadoOrientadorFormacaoAvancadaCalcField(getWorkflowInstance(), stageMessages));
		
		boolean canChange = this.isPodeEditarOrientacao();
		
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		
		if (context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			Long codeOrientador = NumericUtils.toLong(params.get(Orientador.FK().id().CODEORIENTADOR()));

			Mestrados data = getFormacaoAvancada();
			
			String interno = params.get(Orientador.FK().id().INTERNO());
			
			// Only "S", in any case, marks an internal supervisor; any other value, including
			// null, is treated as external.
			boolean isInterno = "S".equalsIgnoreCase(interno);
			
			// obter o máximo de orientadores a partir do grau do curso
			TableGrausCurso grauCurso = (TableGrausCurso) CSEPostGradRules.getInstance().getGrauRegistoFormacaoAvancada(data.getId()).getResult();
			Long maxOrientadores = null;
			Long totalOrientadoresInternosObrigatorios = null;
			if(grauCurso != null) {
				maxOrientadores = grauCurso.getMaxOrientadores();
				totalOrientadoresInternosObrigatorios = grauCurso.getMinOrientadoresInt();
			}
			
			// excecao se o número de orientadores internos não estiver correto
			// considerar a actual inserção
			if(!isInterno && totalOrientadoresInternosObrigatorios != null &&
					totalOrientadoresInternosObrigatorios > getOrientadoresDataSet(false).query().count()) {
				// The "${totalOrientadoresInternosObrigatorios}" placeholder in the message is
				// replaced by the required number.
				DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(stageMessages.get("totalOrientadoresInternosObrigatoriosWarning").replace("${totalOrientadoresInternosObrigatorios}", totalOrientadoresInternosObrigatorios.toString()));
				difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
				
				throw difExceptionWithClientHandlerInfo;
			}
			
			// excecao se já foi atingido o número máximo de orientadores
			if(maxOrientadores != null && maxOrientadores <=  getOrientadoresDataSet(false).query().count()) {
				DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(stageMessages.get("maxOrientadoresWarning").replace("${max}", maxOrientadores.toString()));
				difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
				
				throw difExceptionWithClientHandlerInfo;
			}

			Orientador newRecord = new Orientador();
			// The composite id is the record id, the supervisor code and the internal flag exactly
			// as sent by the client.
			newRecord.setId(new OrientadorId(data.getId(), codeOrientador, interno));
			newRecord.setMestrados(data);
			
			// Internal supervisors are linked to the staff member with that code, with the person
			// joined in; external ones are linked to the external teacher row with that code.
			if(isInterno) {
				Funcionarios docente = (Funcionarios) alratro.getCSP().getFuncionariosDataSet().query().addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL).equals("codeFuncionario", codeOrientador.toString()).singleValue();
				newRecord.setFuncionarios(docente);
			} else {
				DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().get(codeOrientador.toString());
				newRecord.setDocjuriExt(docenteExterno);
			}
			
			// Inserts through the grid's data set and reports the new row as a successful REST
			// response.
			response.getDataSet().insert(newRecord);
			
			
			response.setActionResponse(new RESTfullResponse(true, newRecord));
		}
		
		return response;

	}
	
	@OnAJAX("palavrasChave")
	public IJSONResponse getPalavrasChave() throws Throwable {
		JSONResponseDataSetGrid<PalavrasChave> response = null;
		
		response = new JSONResponseDataSetGrid<PalavrasChave>(getPalavrasChaveDataSet(false), alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession());
		
		// Opens a transaction on the keyword data set's session, the same session handed to the
		// grid above.
		alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession().beginTransaction();
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE());
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().DESCPALAVRACHAVE());
		
		boolean canChange = this.isPodeEditarCaracterizacao();
		
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		
		if (context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			// Refuses new keywords once the total reaches the configured maximum; with a maximum
			// of 5 and 5 keywords the POST fails with the message whose "{total}" is replaced by
			// 5. A null maximum means no limit.
			Long maximoPalavrasChave = CSEPostGradConfiguration.getInstance().getMaximoPalavrasChave();
			Long total = this.getTotalPalavrasChaves();
			if (maximoPalavrasChave != null && total >= maximoPalavrasChave) {
				response.setActionResponse(new RESTfullResponse(messages.get("maximoPalavrasChave").replace("{total}", maximoPalavrasChave.toString()), false, null));
			} else {
			
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
	
				Mestrados data = getFormacaoAvancada();
	
				PalavrasChaveId id = new PalavrasChaveId();
	
				Long codePalavraChave = NumericUtils.toLong(params.get(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE()));
	
				// A keyword already linked to the record is not inserted again; the existing row
				// is returned as a success, so a repeated POST is harmless.
				if (codePalavraChave != null) {
					PalavrasChave palavrasChave = response.getDataSet().query().equals(PalavrasChave.FK().id().CODEPALAVRACHAVE(), codePalavraChave.toString()).singleValue();
	
					if (palavrasChave == null) {
						id.setCodePalavraChave(codePalavraChave);
						id.setIdMestrado(data.getId());
						palavrasChave = new PalavrasChave();
	
						palavrasChave.setId(id);
						palavrasChave.setMestrados(data);
						palavrasChave.setTablePalavrasChaveTese(TablePalavrasChaveTese.getProxy(codePalavraChave));
						palavrasChave = response.getDataSet().insert(palavrasChave);
					}
					response.setActionResponse(new RESTfullResponse(true, palavrasChave));
				} else {
					response.setActionResponse(new RESTfullResponse(messages.get("palavraChaveVazia"), false, null));
				}
			}
		}
		
		return response;

	}
	
	@OnAJAX("palavrasChaveCombo")
	public IJSONResponse getPalavrasChaveCombo() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, RuleGroupException
	{
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>((IDataSet)alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet(), "descPalavraChave");

		List<PalavrasChave> palavrasChaves = getPalavrasChaveDataSet(false).query().asList();
		
		// The NOT_IN filter is added only when some keywords exist, since an empty list would give
		// an empty filter value.
		if (palavrasChaves.size() > 0) {
			response.addFilter(new Filter("codePalavraChave", FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(palavrasChaves, PalavrasChave.FK().id().CODEPALAVRACHAVE())));
		}
		
		// Limits the combo to keywords in the Portuguese language.
		response.addFilter(new Filter("idioma", FilterType.EQUALS, PALAVRA_CHAVE_IDIOMA_PT));
		
		return response;
		
	}
	
	@OnAJAX("palavrasChaveEn")
	public IJSONResponse getPalavrasChaveEn() throws Throwable {
		JSONResponseDataSetGrid<PalavrasChave> response = null;
		
		response = new JSONResponseDataSetGrid<PalavrasChave>(getPalavrasChaveEnDataSet(false), alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession());
		
		alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession().beginTransaction();
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE());
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().DESCPALAVRACHAVE());
		
		boolean canChange = this.isPodeEditarCaracterizacao();
		
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		
		if (context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
	
			Long maximoPalavrasChave = CSEPostGradConfiguration.getInstance().getMaximoPalavrasChave();
			// The limit is checked against the same getTotalPalavrasChaves total used by the
			// Portuguese grid.
			Long total = this.getTotalPalavrasChaves();
			if (maximoPalavrasChave != null && total >= maximoPalavrasChave) {
				response.setActionResponse(new RESTfullResponse(messages.get("maximoPalavrasChave").replace("{total}", maximoPalavrasChave.toString()), false, null));
			} else {
			
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
	
				Mestrados data = getFormacaoAvancada();
	
				PalavrasChaveId id = new PalavrasChaveId();
	
				Long codePalavraChave = NumericUtils.toLong(params.get(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE()));
	
				if (codePalavraChave != null) {
					PalavrasChave palavrasChave = response.getDataSet().query().equals(PalavrasChave.FK().id().CODEPALAVRACHAVE(), codePalavraChave.toString()).singleValue();
	
					if (palavrasChave == null) {
						id.setCodePalavraChave(codePalavraChave);
						id.setIdMestrado(data.getId());
						palavrasChave = new PalavrasChave();
	
						palavrasChave.setId(id);
						palavrasChave.setMestrados(data);
						palavrasChave.setTablePalavrasChaveTese(TablePalavrasChaveTese.getProxy(codePalavraChave));
						palavrasChave = response.getDataSet().insert(palavrasChave);
					}
					response.setActionResponse(new RESTfullResponse(true, palavrasChave));
				} else {
					response.setActionResponse(new RESTfullResponse(messages.get("palavraChaveVazia"), false, null));
				}
			}
		}
		
		return response;

	}
	
	@OnAJAX("palavrasChaveEnCombo")
	public IJSONResponse getPalavrasChaveEnCombo() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, RuleGroupException
	{
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>((IDataSet)alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet(), "descPalavraChave");

		List<PalavrasChave> palavrasChaves = getPalavrasChaveEnDataSet(false).query().asList();
		
		if (palavrasChaves.size() > 0) {
			response.addFilter(new Filter("codePalavraChave", FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(palavrasChaves, PalavrasChave.FK().id().CODEPALAVRACHAVE())));
		}
		
		response.addFilter(new Filter("idioma", FilterType.EQUALS, PALAVRA_CHAVE_IDIOMA_EN));
		
		return response;

	}

	@Override
	public WorkflowAPIInstance getWorkflowInstance() throws DataSetException, WorkflowException, ConfigurationException {
		
		if (workflowInstance == null) {
			Mestrados data = getFormacaoAvancada();
			workflowInstance = WorkflowManager.getInstance().getWorkflowInstance(data.getWorkflowInstanceId(), context);
		}

		return workflowInstance;

	}
	
	@Override
	public boolean isDividePalavrasChaveIngles() throws Throwable {
		return CSEPostGradConfiguration.getInstance().getPermitePalavrasChaveIngles();
	}
	
	/**
	 * The three isMostra* flags are fixed to false, so this stage never shows the area, supervisor
	 * or optional sections.
	 */
	public boolean isMostraCaractArea() throws Throwable {
		return false;
	}
	
	public boolean isMostraCaractSupervisor() throws Throwable {
		return false;
	}
	
	public boolean isMostraOpcionais() throws Throwable {
		return false;
	}
	
	@Override
	public boolean isPodeEditarAbstract() throws Exception {
		boolean result = this.isPodeEditarCaracterizacao();

		// Read outside the try block, so failures here reach the caller unwrapped, while failures
		// inside the try are wrapped in Exception.
		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();

		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();

		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);
			
			// In the two submission states the specific submit action must be open to this user;
			// in the remaining states any open action is enough.
			if ("TF_AGUARDA_ENTREGA_TRABALHO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") != null && configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") != null && configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if ("TF_AGUARDA_RETIFICACAO".equals(state)) {
				result = !availableStateActions.isEmpty() && configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if ("TF_EM_PREENCHIMENTO_1_REUNIAO".equals(state)) {
				result = !availableStateActions.isEmpty() && configurations.getWorlflowAlunoPreencheAbstractApos1Reuniao();
			} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO".equals(state)) {
				result = !availableStateActions.isEmpty() && configurations.getWorlflowAlunoPreencheAbstractApos2Reuniao();
			}
			
			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}
	
	/**
	 * Allows the evaluation to be edited only in TF_AGUARDA_AVALIACAO, with an action open to the
	 * user, and only once the public exam's start time has passed. An exam with no date blocks
	 * editing.
	 */
	public boolean isPodeEditarAvaliacao() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			
			if (result){
				if (getFormacaoAvancada().getDateProvaPub()!=null){
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDateProvaPub());
					
					try{
						// The start hour is stored as a number that DateUtils.getMinutesToHours
						// turns into text split on ":"; if it yields "14:30", the calendar is set
						// to 14:30 on the exam day.
						if (getFormacaoAvancada().getHourInicioProvaPublica()!=null){
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicioProvaPublica()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					}
					catch (Exception e){
						e.printStackTrace();
					}
				
					// Editing opens at or after the computed moment, compared with the current
					// time in the default time zone.
					result = getFormacaoAvancada().getDateProvaPub()!=null && new Date().compareTo(dtReuniao.getTime())>=0;
				}
				else
					result = false;
			}
			
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	@Override
	public boolean isPodeEditarAvaliacao1Reuniao() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO_1_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result){
				if (getFormacaoAvancada().getDatePriReuniao()!=null){
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDatePriReuniao());
					
					try{
						if (getFormacaoAvancada().getHourInicialPriReuniao()!=null){
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicialPriReuniao()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					}
					catch (Exception e){
						e.printStackTrace();
					}
				
					result = getFormacaoAvancada().getDatePriReuniao()!=null && new Date().compareTo(dtReuniao.getTime())>=0;
				}
				else
					result = false;
			}
			
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarAvaliacao2Reuniao() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result){
				if (getFormacaoAvancada().getDateUltReuniao()!=null){
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDateUltReuniao());
					
					try{
						if (getFormacaoAvancada().getHourInicialUltReuniao()!=null){
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicialUltReuniao()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					}
					catch (Exception e){
						e.printStackTrace();
					}
				
					result = getFormacaoAvancada().getDateUltReuniao()!=null && new Date().compareTo(dtReuniao.getTime())>=0;
				}
				else
					result = false;
			}
			
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	@Override
	public boolean isPodeEditarAvaliacaoFinal() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarAvaliacaoFinal1Reuniao() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	@Override
	public boolean isPodeEditarAvaliacaoFinal2Reuniao() throws Exception {
		try{
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarCaracterizacao() throws Exception {
		boolean result = false;

		try {
			String state = getWorkflowInstance().getState().getStateRecord().getKeyword();

			CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();


			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			// The outer check lists the states handled one by one inside it, so a state added
			// there also needs its own inner branch.
			if ("PROPOSTA_EM_ELABORACAO".equals(state) || "TF_AGUARDA_ENTREGA_TRABALHO".equals(state) || 
					"TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR".equals(state) ||
					"TF_EM_PREENCHIMENTO_1_REUNIAO".equals(state) || "TF_EM_PREENCHIMENTO_2_REUNIAO".equals(state)) {
				
				if ("PROPOSTA_EM_ELABORACAO".equals(state)) {
					result = !availableStateActions.isEmpty();
				} else if ("TF_AGUARDA_ENTREGA_TRABALHO".equals(state)) {
					result = configurations.getWorlflowAlunoPreencheDadosFinal() && getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") != null;
				} else if ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR".equals(state)) {
					result = configurations.getWorlflowAlunoPreencheDadosFinal() && getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") != null;
				} else if ("TF_EM_PREENCHIMENTO_1_REUNIAO".equals(state)) {
					result = configurations.getWorlflowAlunoPreencheDadosApos1Reuniao() && getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") != null;
				} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO".equals(state)) {
					result = configurations.getWorlflowAlunoPreencheDadosApos2Reuniao() && getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") != null;
				}
			} else if ("TF_AGUARDA_RETIFICACAO".equals(state) && configurations.getWorlflowAlunoPreencheDadosFinal()) {
				result = !availableStateActions.isEmpty();
			}
			
			return result;
			
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarDadosProvaPublica() throws Exception {
		try{
			boolean hasAvailableActions = !getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true).isEmpty();
			return "TF_AGUARDA_DATA_APRESENTACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && hasAvailableActions;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarJuri() throws Throwable {
		try{
			return "TF_AGUARDA_NOMEACAO_JURI".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "NOMEACAO_JURI_ACTION_SUBMETER") != null;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarObservacoesCoordenadorCurso() throws Exception {
		try{
			boolean hasAvailableActions = !getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true).isEmpty();
			return 	"TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && hasAvailableActions;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	@Override
	public boolean isPodeEditarOpcoesEmbargo() throws Exception {
		boolean result = isPodeEditarCaracterizacao();

		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();

		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();
		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if ("PROPOSTA_EM_ELABORACAO".equals(state)) {
				// Unlike the title and abstract, embargo data can also be edited in the proposal
				// states, through the proposal submission actions.
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "PROPOSTA_EM_ELABORACAO_SUBMETER") != null && configurations.getWorlflowAlunoCarregaDadosEmbargo();
			} else if ("PROPOSTA_SUBMETIDA_SEM_ORIENTADOR".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "SUBMETER_PROPOSTA_ORIENTADOR") != null  && configurations.getWorlflowAlunoCarregaDadosEmbargo();
			} else if ("TF_AGUARDA_ENTREGA_TRABALHO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") != null && configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			} else if ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") != null && configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			} else if ("TF_EM_PREENCHIMENTO_1_REUNIAO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") != null && configurations.getWorlflowAlunoCarregaDadosEmbargoApos1Reuniao();
			} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") != null && configurations.getWorlflowAlunoCarregaDadosEmbargoApos2Reuniao();
			} else if ("TF_AGUARDA_RETIFICACAO".equals(state)) {
				result = !availableStateActions.isEmpty() && configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			}

			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}
	
	
	@Override
	public boolean isPodeEditarOrientacao() throws Throwable  {
		try{
			return ("PROPOSTA_EM_ELABORACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) 
					|| "PROPOSTA_SUBMETIDA_SEM_ORIENTADOR".equals(getWorkflowInstance().getState().getStateRecord().getKeyword())) 
					&& 
					getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true).size() > 0;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	@Override
	public boolean isPodeEditarTitulo() throws Exception {
		boolean result = this.isPodeEditarCaracterizacao();

		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();

		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();

		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if ("TF_AGUARDA_ENTREGA_TRABALHO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") != null && configurations.getWorlflowAlunoPreencheTituloFinal();
			} else if ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") != null && configurations.getWorlflowAlunoPreencheTituloFinal();
			} else if ("TF_EM_PREENCHIMENTO_1_REUNIAO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") != null && configurations.getWorlflowAlunoPreencheTituloApos1Reuniao();
			} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO".equals(state)) {
				result = getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") != null && configurations.getWorlflowAlunoPreencheTituloApos2Reuniao();
			} else if ("TF_AGUARDA_RETIFICACAO".equals(state)) {
				result = !availableStateActions.isEmpty() && configurations.getWorlflowAlunoPreencheTituloFinal();
			}

			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}
	
	/**
	 * Whether the student sees the jury's first-meeting evaluation. With no record it returns
	 * false, and a workflow of another business id also gives false.
	 */
	public boolean isShowAvaliacao1ReuniaoJuriAluno() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		
		if (data != null) {
			boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
					
			if (result) {
					// Since && binds tighter than ||, this is true either when all of state,
					// configuration and open-action checks hold, or on their own whenever the
					// state id is at least that of TF_EM_PREENCHIMENTO_1_REUNIAO.
					result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) &&
							CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno() && CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao() && !this.getWorkFlowAvailableActions().isEmpty() ||
							this.getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_EM_PREENCHIMENTO_1_REUNIAO").getId();
			}
			
			return result;
			
		} else {
			return false;
		}
		
	}
	
	/**
	 * Student view of the second-meeting evaluation; false without a record or for another
	 * workflow.
	 */
	public boolean isShowAvaliacao2ReuniaoJuriAluno() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		
		if (data != null) {
			boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
					
			if (result) {
					// True either when the state, the absence of the dispensing action,
					// avaliacaoJuriRequer2Reuniao, both configuration flags and an open action all
					// hold, or on its own once the state id reaches TF_AGUARDA_DATA_APRESENTACAO.
					result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) &&
							!(this.getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")) &&
							avaliacaoJuriRequer2Reuniao() &&
							CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno() &&
							CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao() && !this.getWorkFlowAvailableActions().isEmpty() || 
							this.getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_APRESENTACAO").getId();
			}
			
			return result;
			
		} else {
			return false;
		}
		
	}
	
	/**
	 * Shows the final evaluation while it is pending with an open action, or to staff once the
	 * workflow is finished or awaiting TF_AGUARDA_VERIFICACAO_SA; other workflows never show it.
	 */
	public boolean isShowAvaliacaoFinal() throws Throwable {

		boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());

		if (result) {
			result = "TF_AGUARDA_AVALIACAO_FINAL".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) && !this.getWorkFlowAvailableActions().isEmpty() || (isFuncionario()
					&& ("TF_FINALIZADO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword())
							|| "TF_AGUARDA_VERIFICACAO_SA".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword())));
		}

		return result;

	}
	
	/**
	 * Requires the first meeting to be enabled and evaluated by the jury; then the section shows
	 * either while pending with an open action or once the state id reaches
	 * TF_EM_PREENCHIMENTO_1_REUNIAO.
	 */
	public boolean isShowAvaliacaoFinal1Reuniao() throws Throwable {
		boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		
		if (result) {
			result = CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao() && CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao() && (
					"TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) &&
						!this.getWorkFlowAvailableActions().isEmpty() ||
						this.getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_EM_PREENCHIMENTO_1_REUNIAO").getId());
		}
		
		return result;
	}
	
	/**
	 * Second-meeting counterpart of isShowAvaliacaoFinal1Reuniao, which additionally needs a
	 * record, avaliacaoJuriRequer2Reuniao and, in the pending case, the second meeting not having
	 * been dispensed.
	 */
	public boolean isShowAvaliacaoFinal2Reuniao() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		
		if (data != null) {
			boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
					
			if (result) {
					result = CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao() && CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao() &&
							avaliacaoJuriRequer2Reuniao() &&
							(
						   	    "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) &&
								!(this.getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")) &&
								!this.getWorkFlowAvailableActions().isEmpty() ||
								this.getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_APRESENTACAO").getId());
			}
			
			return result;
			
		} else {
			return false;
		}
		
	}
	
	/**
	 * Shows the jury evaluation in the evaluation and final evaluation states, to users with an
	 * open action or to jury members without one.
	 */
	@Override
	public boolean isShowAvaliacaoJuri() throws Throwable {
		
		WorkflowAPIInstance workflowInstance = this.getWorkflowInstance();
		
		boolean result = "formacaoAvancadaWorkflow".equals(workflowInstance.getWorkflow().getWorkflowImplementation().getBusinessId());
		
		if (result) {
			result = ("TF_AGUARDA_AVALIACAO".equals(workflowInstance.getState().getStateRecord().getKeyword()) ||
					"TF_AGUARDA_AVALIACAO_FINAL".equals(workflowInstance.getState().getStateRecord().getKeyword())
					) &&
					(
							!this.getWorkFlowAvailableActions().isEmpty() || isJuri()
					);
		}
		
		return result;
	}
	
	/**
	 * Students see the jury's grades only after the workflow is finished and only if configuration
	 * allows it.
	 */
	@Override
	public boolean isShowAvaliacaoJuriAluno() throws Throwable {
		boolean result = "formacaoAvancadaWorkflow".equals(this.getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		
		if (result) {
			result = "TF_FINALIZADO".equals(this.getWorkflowInstance().getState().getStateRecord().getKeyword()) &&
					CSEPostGradConfiguration.getInstance().getAlunoPodeVerNotasJuriAposFinalizacao();
		}
		
		return result;
	}

	/**
	 * The first-meeting evaluation is shown from TF_DATA_1_REUNIAO_APRESENTADA onwards when the
	 * meeting is enabled, the jury does not use exemption and evaluates it. Students see it only
	 * when configured to.
	 */
	public boolean isShowAvaliacaoPriReuniao() throws Exception {
		try{
			return 
					"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
					getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_1_REUNIAO_APRESENTADA").getId() && 
					CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao() && 
					!CSEPostGradConfiguration.getInstance().getJuriDispensa1Reuniao() && 				
					CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao() &&
					(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno());
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	/**
	 * Last-meeting counterpart of isShowAvaliacaoPriReuniao; it also returns false when no record
	 * exists or the second meeting was dispensed through DISPENSAR_2_REUNIAO.
	 */
	public boolean isShowAvaliacaoUltReuniao() throws Exception {
		try{
			Mestrados data = getFormacaoAvancada();

			if (data == null) {
				return false;
			} else {
				// The dispensing check asks the workflow whether that action ran from
				// TF_AGUARDA_DATA_2_REUNIAO; once it did, this section stays hidden in every later
				// state.
				return 
						"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
						!(getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")) && 
						getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_2_REUNIAO_APRESENTADA").getId() && 
						CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao() && 
						!CSEPostGradConfiguration.getInstance().getJuriDispensa2Reuniao() && 				
						CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao() && 
						avaliacaoJuriRequer2Reuniao() &&
						(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno());
			}
			
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	/**
	 * The first meeting date appears from TF_AGUARDA_DATA_1_REUNIAO onwards when the meeting is
	 * enabled, hidden from students unless configured to show it.
	 */
	public boolean isShowDatePriReuniao() throws Exception {
		try{
			return 
					"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
					getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_1_REUNIAO").getId() && 
					CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao() &&
					(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno());
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	/**
	 * The public exam date appears to everyone once the state id reaches
	 * TF_AGUARDA_DATA_APRESENTACAO.
	 */
	public boolean isShowDateProvaPublica() throws Exception {
		try{
			return 
					"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
					getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_APRESENTACAO").getId();
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}
	
	/**
	 * The last meeting date needs a record, no dispensing action, a state at or after
	 * TF_AGUARDA_DATA_2_REUNIAO, the meeting enabled and avaliacaoJuriRequer2Reuniao; students
	 * also need the show flag.
	 */
	public boolean isShowDateUltReuniao() throws Exception {
		Mestrados data = getFormacaoAvancada();

		if (data != null) {
			try{
				return 
						"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
						!(getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")) && 
						getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_2_REUNIAO").getId() && 
						CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao() &&
						avaliacaoJuriRequer2Reuniao() && 
						(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno());
			}
			catch (Throwable throwable){
				throw new Exception(throwable);
			}
		}else {
			return false;
		}
		
	}
	
	/**
	 * Mirror of isShowAvaliacaoPriReuniao on the exemption flag: when the jury uses exemption this
	 * section is shown and the evaluation one is hidden, and the reverse without exemption.
	 */
	public boolean isShowDispensaPriReuniao() throws Exception {
		try{
			return 
					"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
					getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_1_REUNIAO_APRESENTADA").getId() && 
					CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao() && 
					CSEPostGradConfiguration.getInstance().getJuriDispensa1Reuniao() && 				
					(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno());
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	/**
	 * Mirror of isShowAvaliacaoUltReuniao on the second-meeting exemption flag, with the same
	 * record, dispensing and requirement checks.
	 */
	public boolean isShowDispensaUltReuniao() throws Exception {
		try{
			Mestrados data = getFormacaoAvancada();

			if (data == null) {
				return false;
			} else {
				return 
						"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
						!(getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")) && 
						getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_2_REUNIAO_APRESENTADA").getId() && 
						CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao() &&
						avaliacaoJuriRequer2Reuniao() &&
						CSEPostGradConfiguration.getInstance().getJuriDispensa2Reuniao() && 
						(!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno());
			}
			
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isShowDocumentosFinais() throws Exception {
		try{
			// Final documents are never shown to students; others see them only once the workflow
			// is finished.
			boolean result = !isAluno() && "formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());

			if (result) {
				result = "TF_FINALIZADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword());
			}

			return result;
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isShowDocumentosProposta() throws Exception {
		try{
			// Proposal documents are shown only when at least one exists for this workflow.
			return "formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && (getDocumentosProposta().size() > 0);
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isShowJuri() throws Exception {
		try{
			// The jury section appears once the state id reaches TF_AGUARDA_NOMEACAO_JURI.
			return 
					"formacaoAvancadaWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) && 
					getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_NOMEACAO_JURI").getId();
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

	
	/**
	 * Coordinator notes are shown only when the coordinator delivery step is enabled, the user is
	 * the course director for this instance or a staff member, and the state id reaches
	 * TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO.
	 */
	public boolean isShowObservacoesCoordenadorCurso() throws Exception {
		try{
			
			DiretorCursoFormacaoAvancadaWorkflowProfile diretorCursoFormacaoAvancadaWorkflowProfile = new DiretorCursoFormacaoAvancadaWorkflowProfile();
			WorkflowAPIInstance workflowAPIInstance = getWorkflowInstance();
			WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(context);
			
			// The director check is delegated to the workflow profile, which receives the instance
			// and a context built from the current request.
			boolean isDiretorCurso = diretorCursoFormacaoAvancadaWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
			
			return 
					CSEPostGradConfiguration.getInstance().getWorkflowEntregaTFDiretorCursoAtivo() && 
					(isDiretorCurso || netPAUser.isFuncionario()) &&
					"formacaoAvancadaWorkflow".equals(workflowAPIInstance.getWorkflow().getWorkflowImplementation().getBusinessId()) &&
					workflowAPIInstance.getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO").getId();
		}
		catch (Throwable throwable){
			throw new Exception(throwable);
		}
	}

}
