/*
 * Shows and edits one doctoral process record (a Mestrados row) bound to a workflow instance, with
 * its CAT committee, supervisors, keywords, documents, meetings and results. On a full page
 * request customizeParameters resolves mestradoid from the workflowinstanceid request value and
 * registers parameters whose ids depend on the record; execute then copies the record and its jury
 * evaluation into the form fields and resets the per-record session keys. AJAX handlers serve and
 * validate the committee, supervisor and keyword grids and combos. Each OnSubmit handler saves its
 * form when allowed, calls execute again and sets the cached workflowInstance to null. The
 * isPodeEditar and isShow predicates decide what the view shows or lets the user edit, from the
 * workflow's state keyword, its state id order, its available actions and CSEPostGradConfiguration
 * flags.
 */
package pt.bratevex.alratro.entities.postgrad.ethesis;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONArray;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterList;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.DIFExceptionWithClientHandlerInfo;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.AvailableStateAction;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.AbstractWorkflowEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoCATFormacaoAvancadaCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoOrientadorFormacaoAvancadaCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.ProfessoresFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.entities.postgrad.edicao.FormacaoAvancadaUser;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse_mestrados.ComissaoAcmptoTese;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosFieldAttributes;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.AvaliadorFinalCATFormacaoAvancadaWorkflowProfile;
import pt.bratevex.alratro.workflows.FormacaoAvancada.DiretorCursoFormacaoAvancadaWorkflowProfile;
import pt.bratevex.alratro.workflows.FormacaoAvancada.ElementoCATFormacaoAvancadaWorkflowProfile;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.AbstractFADoutoramentoWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FormacaoAvancadaDoutoramentoWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registered as the ProcessoDoutoramento stage of ProcessoEthesisService and rendered by the
 * ProcessoDoutoramento JSP; fields used but not declared here, such as mestradoid, context,
 * alratro, messages, workflowInstance and the caract, orienta and reunion fields, come from
 * AbstractWorkflowEdicaoFormacaoAvancada.
 */
@StageDefinition(name = "Formação Avançada Doutoramento", service = "ProcessoEthesisService", id = "ProcessoDoutoramento")
@View(target = "postgrad/edicao/ProcessoDoutoramento.jsp")
public class ProcessoDoutoramento extends AbstractWorkflowEdicaoFormacaoAvancada {

	/**
	 * Prefix of the dynamic document parameter ids: a CAT document whose MestradosDoc id is 42
	 * gets the parameter documentCAT42. customizeParameters and submitFormacaoDocsCAT build the id
	 * the same way, so a change to either must be matched in the other.
	 */
	public static final String	 DOCUMENT_CAT_PREFIX					       = "documentCAT";

	/**
	 * Base names of session keys; execute appends a bar and mestradoid and stores null under each,
	 * so for record 7 the key COORIENTADORES_DS_SESSION_ID|7 is cleared on every load.
	 */
	private static final String	 COORIENTADORES_DS_SESSION_ID				         = "COORIENTADORES_DS_SESSION_ID";
	private static final String	 ENTIDADES_DS_SESSION_ID					         = "ENTIDADES_DS_SESSION_ID";
	private static final String	 JURIS_DS_SESSION_ID						             = "JURIS_DS_SESSION_ID";
 
	/**
	 * Attachment upload and its description, both posted with the formacao form.
	 */
	@AddDocumentToRepository
	@Parameter(linkToForm = "formacao")
	protected DocumentRepositoryEntry addAnexo;

	@Parameter(linkToForm = "formacao")
	protected String							 addAnexoDescricao;

	@Parameter(constraints = "required", linkToForm = "keywordsForm")
	protected String							 addKeywordsForm;

	/**
	 * Result fields of the formacao form; execute fills them from the record's end, delivery
	 * deadline, extension, foreign degree, foreign end and publication dates and from its numeric
	 * and qualitative marks.
	 */
	@Parameter(linkToForm = "formacao")
	protected Date									 avalDataConclusao;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalDataConclusaoEstrangeira;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalDataLimiteEntrega;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalDataProrrogacao;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalDataPublicacao;

	@Parameter(linkToForm = "formacao")
	protected String							 avalGrauEstrangObtido;

	/**
	 * Prior degree fields; execute fills the dates from the record and the mark from the linked
	 * Alunos row's final mark, keeping null when that mark is null.
	 */
	@Parameter(linkToForm = "formacao")
	protected Date									 avalLicDataConclusao;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalLicDataInicio;

	@Parameter(linkToForm = "formacao")
	protected Date									 avalLicDataObtencao;

	@Parameter(linkToForm = "formacao")
	protected Double								 avalLicNota;

	/**
	 * Numeric mark shown as a Double; execute converts the stored decimal and leaves null when the
	 * record has no mark.
	 */
	@Parameter(linkToForm = "formacao")
	protected Double								 avalNota;

	/**
	 * Code of the qualitative mark, taken from the record's TableQualita row when present.
	 */
	@Parameter(linkToForm = "formacao")
	protected Long								   avalNotaQualitativa;

	@Parameter(linkToForm = "formacao")
	protected String							 avalTipoDoutoramento;

	/**
	 * Date and start hour of the first CAT meeting, both required on formacaoPriReuniaoCat and
	 * saved by submitFormacaoPriReuniaoCat only while isPodeEditarDatePriReuniaoCat holds. The
	 * hour is a Long that isPodeEditarAvaliacaoCAT later turns into hour and minute with
	 * DateUtils.getMinutesToHours.
	 */
	@Parameter(constraints = "required", linkToForm = "formacaoPriReuniaoCat")
	protected Date									 datePriReuniaoCat;

	@Parameter(constraints = "required", linkToForm = "formacaoPriReuniaoCat")
	protected Long								   horaInicialriReuniaoCat;
  
	/**
	 * New external CAT member: e-mail and name are required and capped at 200 characters, and
	 * camposCATExternoFormSubmit passes them with the qualification and institution to
	 * adicionarColaboradorExterno.
	 */
	@Parameter(constraints = "required,maxsize=200, email", linkToForm = "camposCATExternoForm", trusted = true)
	protected String							 novoCATExternoEmail;

	@Parameter(constraints = "required,maxsize=200", linkToForm = "camposCATExternoForm")
	protected String							 novoCATExternoNome;

	@Parameter(linkToForm = "camposCATExternoForm")
	protected Long								   novoCATHabilitacao;

	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long								   novoCATInstituicaoProveniencia;

	/**
	 * The same four values for a new external teacher, posted with camposDocExternoForm and sent
	 * by camposDocExternoFormSubmit.
	 */
	@Parameter(constraints = "required,maxsize=200, email", linkToForm = "camposDocExternoForm", trusted = true)
	protected String							 novoDocExternoEmail;

	@Parameter(constraints = "required,maxsize=200", linkToForm = "camposDocExternoForm")
	protected String							 novoDocExternoNome;

	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long								   novoDocHabilitacao;

	@Parameter(linkToForm = "camposDocExternoForm")
	protected Long								   novoDocInstituicaoProveniencia;
 
	/**
	 * Duration of the first CAT meeting, required on formacaoAvaliacaoFinalCATForm and written by
	 * submitFormacaoAvaliacaoFinalCATForm only while isPodeEditarAvaliacaoFinalCAT holds.
	 */
	@Parameter(constraints = "required", linkToForm = "formacaoAvaliacaoFinalCATForm")
	protected Long            		   numberDuracaoPriReuniaoCat;

	/**
	 * External and internal notes, each capped at 255 characters, loaded by execute from the
	 * record's obsExternas and obsInternas.
	 */
	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	protected String							 observacoesExternas;

	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	protected String							 observacoesInternas;

	/**
	 * Supervision fields of the formacao form: approval, start and enrolment dates, jury
	 * appointment and reformulation dates, the two meeting dates, the public defence date and the
	 * situation code, all copied from the record by execute.
	 */
	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataAprovacaoCC;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataInicio;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataInscricao;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataProvaPub;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataReuniao1;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaDataReuniao2;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaJuriDataNomeacao;

	@Parameter(linkToForm = "formacao")
	protected Date									 orientaJuriDataReformulacao;

	@Parameter(linkToForm = "formacao")
	protected String							 orientaSituacao;

	@View(target="postgrad/edicao/edicaoformacaoavancadaAcessoIndevido.jsp")
	protected ViewObject        viewAcessoIndevido;

	/**
	 * Workflow instance id in GLOBAL_REQUEST scope; on a full page load customizeParameters
	 * overwrites it with the raw request value, and execute uses it to find mestradoid when that
	 * is still null.
	 */
	@Parameter(scope=ParameterScope.GLOBAL_REQUEST)
	protected String workflowinstanceid;
	
	private List<TableDocMestrado> listaAnexos;

	private FormacaoAvancadaUser user = null;
	private boolean validateHasRun = false;

	/**
	 * Creates an external collaborator from the camposCATExternoForm fields and returns to the
	 * AJAX caller the Long that CSEPostGradRules.adicionarColaboradorExterno gives back.
	 */
	@OnAJAXSubmit("camposCATExternoForm")
	public Long camposCATExternoFormSubmit() throws Exception {
		return CSEPostGradRules.getInstance().adicionarColaboradorExterno(novoCATExternoEmail, novoCATExternoNome, novoCATHabilitacao,
				novoCATInstituicaoProveniencia);
	}

	/**
	 * Same as camposCATExternoFormSubmit but with the external teacher fields of
	 * camposDocExternoForm.
	 */
	@OnAJAXSubmit("camposDocExternoForm")
	public Long camposDocExternoFormSubmit() throws Exception {
		return CSEPostGradRules.getInstance().adicionarColaboradorExterno(novoDocExternoEmail, novoDocExternoNome, novoDocHabilitacao,
				novoDocInstituicaoProveniencia);
	}

	/**
	 * Adds the parameters whose ids depend on the record, before execute runs. On a full
	 * (non-AJAX) request it resolves mestradoid from workflowinstanceid, adds one REQUEST-scoped
	 * DocumentParameter per CAT document with required and maxfilesize constraints, and one
	 * StringParameter per evaluation field of each committee row that belongs to the user, linked
	 * to inqueritoCATForm. AJAX requests skip all of this and only reach the base customization.
	 */
	@CustomParameters
	@Override
	protected void customizeParameters(IParameters parameters) throws Exception {
		// The stage casts itself to IStageInstance to reach its context, messages, parameters and
		// parameter errors.
		IStageInstance stage = (IStageInstance) this;
		if (!stage.getContext().getRequest().isAjaxMode()) {
			// The ALRATRO instance, user preferences, context and messages are set up here because
			// the dynamic parameters below need them before execute runs.
			alratro = new ALRATROInstanceImpl(null);
			netPAUser = NetpaUserPreferences.getUserPreferences(stage.getContext());
			context = stage.getContext();
			messages = stage.getMessagesForLanguage(context.getLanguage());
			// StringUtils.toStringOrNull keeps workflowinstanceid null when the request lacks it,
			// which skips the record lookup below.
			workflowinstanceid = StringUtils.toStringOrNull(stage.getContext().getRequest().getParameter("workflowinstanceid"));
			
			if(workflowinstanceid != null){
				// Finds the single Mestrados row whose workflowInstanceId equals the request
				// value; when none matches, mestradoid keeps its earlier value, and while that is
				// null no CAT document parameters are added.
				Mestrados mestrado = (Mestrados)Mestrados.getDataSetInstance()
						.query()
						.equals("workflowInstanceId", workflowinstanceid.toString())
						.singleValue();
				if(mestrado != null){
					mestradoid = mestrado.getId().toString();
				}	
			}
			
			// Configuração dos documentos
			if (mestradoid != null && getDocumentosCAT() != null) {
				for (MestradosDoc doc : getDocumentosCAT()) {
					List<String> constraints = new ArrayList<String>();
					// A document is required when its type is marked obrigatorio 'S' in any case,
					// or when verificaEstadoObrigatorio returns true for it; otherwise it may be
					// left empty.
					if ("S".equalsIgnoreCase(doc.getTableDocMestrado().getObrigatorio()) || verificaEstadoObrigatorio(doc)) {
						constraints.add("required");
					}
					// The size limit is the document type's own tamanhoMaximo when set, else the
					// configured committee default; a mandatory document with a type limit of 5
					// ends up with the constraint string "required,maxfilesize=5".
					if (doc.getTableDocMestrado().getTamanhoMaximo() != null) {
						constraints.add("maxfilesize=" + doc.getTableDocMestrado().getTamanhoMaximo());
					} else {
						constraints.add("maxfilesize=" + CSEPostGradConfiguration.getInstance().getComissaoAcompanhamentoTamanhoMaxFicheiros());
					}
					DocumentParameter docParam = (DocumentParameter) parameters.addStageParameter(DocumentParameter.class,
							DOCUMENT_CAT_PREFIX + doc.getId().toString(), ParameterScope.REQUEST, null, CollectionUtils.listToCommaSeparatedString(constraints));
					// The parameter's label is a message keyed by the same parameter id, holding
					// the candidate document description with its spaces normalized.
					messages.put(DOCUMENT_CAT_PREFIX + doc.getId().toString(), StringUtils.normalizeSpace(doc.getTableDocMestrado().getTableDocCand().getDescDocumento()));
					// The form link and constraints are set before refreshParameter is called, so
					// the refresh works on the finished parameter.
					docParam.setFormLinked("formacao");
					stage.getParameterErrors().refreshParameter(docParam, stage);
				}
			}

			// getDocentesComissaoCATList returns only the committee rows that belong to the
			// current user, so evaluation parameters are created for those rows alone.
			Map<Long, List<Map<String, String>>> docentesComissaoCATList = getDocentesComissaoCATList();
			for (Long idElementoCAT : docentesComissaoCATList.keySet()) {
				ComissaoAcmptoTese comissaoAcmptoTese = ComissaoAcmptoTese.getInstance(idElementoCAT);
				for (Map<String, String> map : getAvaliacaoCATFields(comissaoAcmptoTese)) {
					// Parameter ids join the field id and the row id, so field q1 of committee row
					// 15 becomes q1_15; submitInqueritoCATForm rebuilds the ids the same way to
					// read the answers.
					String id = map.get("id") + "_" + comissaoAcmptoTese.getId();

					// A field is required only when its mandatory entry is the text true in any
					// case; a missing entry makes it optional.
					boolean required = Boolean.TRUE.toString().equalsIgnoreCase(map.get("mandatory"));

					String value = map.get("value");

					try {
						IParameter newParam = parameters.addStageParameter(StringParameter.class, id, ParameterScope.REQUEST, value, null);
						((IEditableParameter) newParam).setRequired(required);
						newParam.setFormLinked("inqueritoCATForm");
						// The stored value is put into the request only when the request lacks
						// that id, so the form shows the saved answer on first load while a posted
						// answer is left untouched.
						if (!context.getRequest().getParameters().containsKey(id)) {
							context.getRequest().addParameter(id, value);
						}
					} catch (ParameterException e) {
						e.printStackTrace();
					} catch (ConfigurationException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
		// The base customization runs on every request, AJAX or not, and after the dynamic
		// parameters have been added.
		super.customizeParameters(parameters);
	}

	/**
	 * Loads the record into the form fields. With neither mestradoid nor a non-blank
	 * workflowinstanceid it redirects to netpahome; otherwise it resolves mestradoid if needed,
	 * reads the record, publishes stage results and copies every section's values. When the record
	 * is not found it redirects with a warning. The submit handlers call it again after saving so
	 * the page shows the stored data.
	 */
	@Override
	@Execute
	public void execute() throws Throwable {
		if (mestradoid == null && !StringUtils.isNotBlank(workflowinstanceid)) {
			context.redirectTo("netpahome");
		} else {
			if (mestradoid == null){
				// Resolves mestradoid from the workflow instance id when customizeParameters did
				// not set it, as on requests where its non-AJAX block was skipped.
				mestradoid = ((Mestrados)Mestrados.getDataSetInstance().query().equals("workflowInstanceId", workflowinstanceid).singleValue()).getId().toString(); 
			}
			Mestrados data = getFormacaoAvancada();
			if (data != null) {
				// The record id and workflow instance id are published as stage results.
				context.addStageResult("mestradoid", data.getId());
				context.addStageResult("workflowInstanceId", data.getWorkflowInstanceId());
				// Each per-record session key is set to null on load, with keys such as
				// JURI_DS_SESSION_ID|7 for record 7, so a value stored under it on an earlier
				// visit is not read again.
				context.getSession().addAttribute("ORIENTADORES_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute(ProcessoDoutoramento.COORIENTADORES_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute(ProcessoDoutoramento.JURIS_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute(ProcessoDoutoramento.ENTIDADES_DS_SESSION_ID + "|" + mestradoid, null);
				context.getSession().addAttribute("PALAVRAS_CHAVE_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("PALAVRAS_CHAVE_EN_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("ODS_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("COMISSAO_ACOMPANHAMENTO_DS_SESSION_ID|" + mestradoid, null);
				context.getSession().addAttribute("JURI_DS_SESSION_ID|" + mestradoid, null);

				// Caracterização
				caractTitulo = data.getTitulo();
				caractTituloEn = data.getTituloEn();
				// A title equal, ignoring case, to the field's configured default value is shown
				// as empty, so the default is not presented as a real title; a blank default turns
				// this check off.
				if (StringUtils.isNotBlank(MestradosFieldAttributes.titulo.getDefaultValue()) && MestradosFieldAttributes.titulo.getDefaultValue().equalsIgnoreCase(caractTitulo)) {
					caractTitulo = "";
				}

				if (StringUtils.isNotBlank(MestradosFieldAttributes.tituloEn.getDefaultValue()) && MestradosFieldAttributes.tituloEn.getDefaultValue().equalsIgnoreCase(caractTituloEn)) {
					caractTituloEn = "";
				}
				caractTema = data.getTema();
				caractTemaEn = data.getTemaEn();
				// Related lookup rows may be absent, so branch, area and language codes become
				// null instead of reading a missing row.
				caractRamo = data.getTableRamosTese() == null ? null : data.getTableRamosTese().getCodeRamoTese();
				caractArea = data.getTableAreaIncid() == null ? null : data.getTableAreaIncid().getCodeAreaIncid();
				caractIdioma = data.getIdiomasDic() == null ? null : data.getIdiomasDic().getSigla();
				caractOrcid = data.getCodigoIdentificacaoByIdCodigoOrcidId();
				caractCienciaID = data.getCodigoIdentificacaoByIdCodigoCienciaIdId();
				opcaoEmbargoId = data.getOpcoesEmbargoId();
				observacoesEmbargo = data.getObservacoesEmbargo();
				// The embargo document is fetched from the repository only when the configuration
				// allows embargo uploads and the record holds a document id.
				if(CSEPostGradConfiguration.getInstance().getPermiteCarregamentoDocumentoEmbargo() && data.getIdOpcaoEmbargoDoc() != null){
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

				// Orientação
				orientaSituacao = data.getTableSitTese().getCodeSitTese();
				orientaSituacaoData = data.getDateSitTese();
				orientaDataInscricao = data.getDateInscricao();
				orientaDataAprovacaoCC = data.getDateAprovacao();
				orientaDataInicio = data.getDateInicio();

				numeroJuri = data.getNumberDefesaDespachoReitoral();
				// The rectoral dispatch file is loaded only when the record names one; otherwise
				// orientaJuriDespachoDoc keeps its earlier value.
				if (data.getFicheiroDespachoReitoral() != null) {
					orientaJuriDespachoDoc = documentRepositoryManager.getDocument(data.getFicheiroDespachoReitoral());
				}
				orientaJuriDataNomeacao = data.getDateNomeacao();
				orientaJuriDataReformulacao = data.getDateReformulacao();

				orientaDataReuniao1 = data.getDatePriReuniao();
				orientaDataReuniao2 = data.getDateUltReuniao();
				orientaDataProvaPub = data.getDateProvaPub();

				// Marcação
				salaReuniao = data.getTableSalaByCdSalaDefesaId();
				linkReuniao = data.getLinkReuniao();
				tipoDefesa = data.getTipoDeDefesa();
				salaReuniao1 = data.getTableSalaByCdSalaPriReuniaoId();
				linkReuniao1 = data.getLinkPriReuniao();
				tipoDefesaReuniao1 = data.getTipoPriReuniao();
				datePriReuniao = data.getDatePriReuniao();
				horaInicialPriReuniao = data.getHourInicialPriReuniao();
				numberDuracao1Reuniao = data.getNumberDuracaoPriReuniao();
				avaliacaoFinal1Reuniao = data.getAvaliacaoPriReuniao();
				salaReuniao2 = data.getTableSalaByCdSalaUltReuniaoId();
				linkReuniao2 = data.getLinkUltReuniao();
				tipoDefesaReuniao2 = data.getTipoUltReuniao();
				dateUltReuniao = data.getDateUltReuniao();
				horaInicialUltReuniao = data.getHourInicialUltReuniao();
				numberDuracao2Reuniao = data.getNumberDuracaoUltReuniao();
				avaliacaoFinal2Reuniao = data.getAvaliacaoUltReuniao();

				// Resultados
				avalDataLimiteEntrega = data.getDateLimiteEnt();
				avalDataConclusao = data.getDateFim();
				avalDataProrrogacao = data.getDateProrrog();
				avalGrauEstrangObtido = data.getGrauEstrg();
				avalDataConclusaoEstrangeira = data.getDateFimEstrg();
				// The stored decimal mark is exposed as a Double, and a null mark stays null.
				avalNota = data.getNumberMestrado() == null ? null : data.getNumberMestrado().doubleValue();
				avalNotaQualitativa = data.getTableQualita() == null ? null : data.getTableQualita().getCodeQualita();
				avalDataPublicacao = data.getDatePublicacao();

				avalTipoDoutoramento = data.getTipoDoutor();
				avalLicNota = data.getAlunos().getNumberNotFin() == null ? null : data.getAlunos().getNumberNotFin().doubleValue();
				avalLicDataObtencao = data.getDateLicenciam();
				avalLicDataConclusao = data.getDateFinCur();
				avalLicDataInicio = data.getDateIniCur();
				datePriReuniaoCat = data.getDatePriReuniaoCat();
				horaInicialriReuniaoCat = data.getHourInicioPriReuniaoCat();
				numberDuracaoPriReuniaoCat = data.getNumberDuracaoPriReuniaoCat();
				observacoesExternas = data.getObsExternas();
				observacoesInternas = data.getObsInternas();

				// The current user's committee rows with their evaluation fields are published for
				// the inquiry form, the same map customizeParameters used for its parameters.
				context.addStageResult("docentesComissaoCATList", getDocentesComissaoCATList());
				// With qualitative grading the final note is the qualitative table id turned into
				// a BigDecimal, left unchanged when that id is null; otherwise it is the stored
				// numeric mark, or calcularMediaJuri when no mark is stored.
				if (isNotaFinalQualitativa()) {
					if (data.getTableQualitaId() != null) {
						notaAvaliacaoFinal = new BigDecimal (data.getTableQualitaId());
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

				// Collects the jury function of every committee row in dataset order; a row
				// without one adds null to the list.
				List<TableFuncJuri> funcJurisList = new ArrayList<TableFuncJuri>();
				for (ComissaoAcmptoTese comissaoAcmptoTese : getComissaoAcmptoTeseDataSet(false).query().asList()) {
					funcJurisList.add(comissaoAcmptoTese.getTableFuncJuri());
				}
				context.addStageResult("funcJurisList", funcJurisList);
				dateProvaPublica = data.getDateProvaPub();
				horaInicialProvaPublica = data.getHourInicioProvaPublica();

				// Jury values are copied only when a Juri row exists; each meeting's evaluation is
				// copied only once that meeting has an evaluation date.
				Juri avaliacaoJuri = getAvaliacaoJuri();
				if (avaliacaoJuri != null) {
					dispensa1ReuniaoJuri = avaliacaoJuri.getDispensaPriReuniao();
					justificacaoDispensa1ReuniaoJuri = avaliacaoJuri.getJustifDispensaPriReuniao();
					dispensa2ReuniaoJuri = avaliacaoJuri.getDispensaUltReuniao();
					justificacaoDispensa2ReuniaoJuri = avaliacaoJuri.getJustifDispensaUltReuniao();
				}
				if (avaliacaoJuri != null && avaliacaoJuri.getDateAvaliacaoPriReuniao() != null) {
					avaliacao1ReuniaoJuri = avaliacaoJuri.getAvaliacaoPriReuniao();
					descAvaliacao1ReuniaoJuri = avaliacaoJuri.getDescAvaliacaoPriReuniao();
				}
				if (avaliacaoJuri != null && avaliacaoJuri.getDateAvaliacaoUltReuniao() != null) {
					avaliacao2ReuniaoJuri = avaliacaoJuri.getAvaliacaoUltReuniao();
					descAvaliacao2ReuniaoJuri = avaliacaoJuri.getDescAvaliacaoUltReuniao();
				}
				if (avaliacaoJuri != null && avaliacaoJuri.getProvaPublicaAprovada() != null) {
					// The Boolean verdict maps to AVALICAO_JURI_APROVADO or
					// AVALICAO_JURI_REPROVADO; a null verdict leaves the verdict, jury note and
					// description of this block unset.
					provaPublicaAprovadaJuri = avaliacaoJuri.getProvaPublicaAprovada() ? AVALICAO_JURI_APROVADO : AVALICAO_JURI_REPROVADO;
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
				// The redirect is requested first and the warning is then added with the stage's
				// own title and naoExisteFormacaoAvancada text.
				context.addResultMessage("warn", (String) stageMessages.get("title"), (String) stageMessages.get("naoExisteFormacaoAvancada"), true, true);
			}
		}
	}

	/**
	 * Submits the record's workflow action unless the request carries submitAction; the params are
	 * the record id as text and the value of getInscriFormated. Nothing happens when the record is
	 * not found.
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
	 * Grid of CAT members for the record. It opens a transaction, builds the grid over the
	 * committee dataset with the jury function code and description joined by left outer join,
	 * adds calculated state, date and description columns, and passes canChange for the three REST
	 * write flags. POST and PUT bodies are adjusted before the grid applies them.
	 */
	@OnAJAX("comissaoAcompanhamento")
	public IJSONResponse getComissaoAcompanhamento() throws Throwable {
		JSONResponseDataSetGrid<ComissaoAcmptoTese> response = null;
		ALRATROFactory.openTransaction(null);
		response = new JSONResponseDataSetGrid<ComissaoAcmptoTese>(getComissaoAcmptoTeseDataSet(false), ALRATROFactory.getSession(null));

		response.addFields(ComissaoAcmptoTese.Fields.values());
		response.addField(ComissaoAcmptoTese.FK().tableFuncJuri().CODEFUNCJURI(), JoinType.LEFT_OUTER_JOIN);
		response.addField(ComissaoAcmptoTese.FK().tableFuncJuri().DESCFUNCJURI(), JoinType.LEFT_OUTER_JOIN);
		String updateElementCAT = null;
		boolean canChange = isPodeEditarComissaoAcompanhamento();

		// When editing is allowed each row gets an associate link and its readonly column decodes
		// criacaoAuto, S to true and N to false; otherwise readonly is the constant false.
		if (canChange) {
			updateElementCAT = TagLibUtils.getLink("javascript:addElementCAT(Ext.getCmp('comissaoAcompanhamentoGrid').getSelectionModel().getSelection()[0])", null, (String) stageMessages.get("associarElementoCAT"),
					(String) stageMessages.get("associarElementoCAT"), null, null);
			response.addCalculatedField("readonly", new Decode("criacaoAuto", "S,true,N,false"));
		} else {
			response.addCalculatedField("readonly", new ConstantValue("false"));
		}

		// One calculated-field instance serves both the state and the date columns.
		EstadoCATFormacaoAvancadaCalcField estadoCATFormacaoAvancadaCalcField = new EstadoCATFormacaoAvancadaCalcField(getWorkflowInstance(), messages);

		response.addCalculatedField("estadoAvaliacaoCAT", estadoCATFormacaoAvancadaCalcField);
		response.addCalculatedField("dataAvaliacaoCAT", estadoCATFormacaoAvancadaCalcField);
		response.addCalculatedField("description", new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage(), updateElementCAT));

		response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		// New rows get mestradoid as their mestrados id by default.
		response.addDefaultValueForNewRecords(ComissaoAcmptoTese.FK().mestrados().ID(), mestradoid);

		// The JSON request body is read into a map that the branches below edit.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		if (context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			// Adding a member is refused with maximoElementosCAT once the dataset holds the
			// configured maximum: with a maximum of 5 and 5 rows, 5 >= 5 gives a failure response
			// whose {total} reads 5.
			Long max = CSEPostGradConfiguration.getInstance().getComissaoAcompanhamentoComposicaoMax();
			Long total = response.getDataSet().query().count();
			if (total >= max) {
				response.setActionResponse(new RESTfullResponse(messages.get("maximoElementosCAT").replace("{total}", max.toString()), false, null));
			} else {
				// codeMembro copies the employee code for an internal member ('S') and the
				// external teacher code otherwise.
				if ("S".equalsIgnoreCase(params.get("interno"))) {
					params.put("codeMembro", params.get(ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO()));
				} else {
					params.put("codeMembro", params.get(ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT()));
				}
			}
			// Rows added here are marked criacaoAuto 'N', also when the maximum was reached.
			params.put("criacaoAuto", "N");
		} else if (context.getRequest().getRestAction() == RESTAction.PUT && context.getRequest().isAjaxMode()) {
			// On update, switching a member to internal or external sets codeMembro from the new
			// code and clears the other kind's code, but only when the body carries the matching
			// key; otherwise the body is left as sent.
			if ("S".equalsIgnoreCase(params.get("interno"))) {
				if (params.containsKey(ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO())) {
					params.put("codeMembro", params.get(ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO()));
					params.put(ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT(), null);
				}
			} else {
				if (params.containsKey(ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT())) {
					params.put(ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO(), null);
					params.put("codeMembro", params.get(ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT()));
				}
			}
		}

		return response;
	}

	/**
	 * Chooses the label of the topics field from the registration types. If several types match,
	 * the last check wins, so types containing both DISSERTACAO and PROJETO yield the project
	 * label. With no types or no match it falls back to caractTopicos.
	 */
	public String getDescricaoTopico() throws MissingContextException, RuleGroupException, DataSetException {
		String result = "";
		if (getInscriTiposID() != null) {
			if (getInscriTiposID().contains("DISSERTACAO")) {
				result = (String) stageMessages.get("caractTopicosDissertacao");
			}
			if (getInscriTiposID().contains("ESTAGIO")) {
				result = (String) stageMessages.get("caractTopicosEstagio");
			}
			if (getInscriTiposID().contains("PROJETO")) {
				result = (String) stageMessages.get("caractTopicosProjeto");
			}
		}
		if (StringUtils.isBlank(result)) {
			result = (String) stageMessages.get("caractTopicos");
		}
		return result;
	}

	/**
	 * Teacher combo for internal members, excluding the employee codes of rows already flagged
	 * interno 'S', passed as one comma-separated string.
	 */
	@OnAJAX("docentesComissaoCAT")
	public IJSONResponse getDocentesComissaoCAT() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(getComissaoAcmptoTeseDataSet(false).query().equals("interno", "S").asList(), ComissaoAcmptoTese.FK().funcionarios().CODEFUNCIONARIO());
		return getCommonDocentes(null, existingIDs, false);
	}

	/**
	 * Maps, in dataset order, the ids of the committee rows that belong to the current user to
	 * their evaluation fields, and publishes each such row's readOnly flag and member name as
	 * stage results. The user's id comes from the ElementoCAT workflow profile; an empty map means
	 * the user has no row on this committee.
	 */
	public Map<Long, List<Map<String, String>>> getDocentesComissaoCATList() throws DataSetException, WorkflowException, ConfigurationException, NetpaUserPreferencesException {
		Map<Long, List<Map<String, String>>> result = new LinkedHashMap<Long, List<Map<String, String>>>();
		String profileElementoCATBusinessId = null;

		ElementoCATFormacaoAvancadaWorkflowProfile elementoCATFormacaoAvancadaWorkflowProfile = new ElementoCATFormacaoAvancadaWorkflowProfile();
		profileElementoCATBusinessId = elementoCATFormacaoAvancadaWorkflowProfile.getBusinessID(getWorkflowInstance(), new WorkflowExecutionContext(context), elementoCATFormacaoAvancadaWorkflowProfile);

		List<ComissaoAcmptoTese> comissaoAcmptoTeseList = getComissaoAcmptoTeseDataSet(false).query().asList();

		boolean isUserRecord = false;
		boolean interno = isDocente() || isFuncionario();

		for (ComissaoAcmptoTese comissaoAcmptoTese : comissaoAcmptoTeseList) {
			// A row belongs to the user when the profile business id of a teacher or staff user
			// equals the employee's individual id, or that of an external user the external
			// collaborator id.
			isUserRecord = (profileElementoCATBusinessId != null && interno && comissaoAcmptoTese.getFuncionarios() != null && ((comissaoAcmptoTese.getFuncionarios().getIndividuoId().toString()).equals(profileElementoCATBusinessId)))
					|| (profileElementoCATBusinessId != null && !interno && comissaoAcmptoTese.getDocjuriExtId() != null && comissaoAcmptoTese.getDocjuriExtId().toString().equals(profileElementoCATBusinessId));

			if (isUserRecord) {
				// Inside this branch the published flag is always false, so the user's own row is
				// editable.
				context.addStageResult("readOnly" + comissaoAcmptoTese.getId(), !isUserRecord);
				// The name comes from the individual for an internal member, else from the
				// external record; a row with neither keeps null.
				String nome = null;
				if (comissaoAcmptoTese.getFuncionariosId() != null) {
					nome = comissaoAcmptoTese.getFuncionarios().getIndividuo().getNome();
				} else if (comissaoAcmptoTese.getDocjuriExtId() != null) {
					nome = comissaoAcmptoTese.getDocjuriExt().getNameDocjuriExt();
				}
				context.addStageResult("nome" + comissaoAcmptoTese.getId(), nome);
				result.put(comissaoAcmptoTese.getId(), getAvaliacaoCATFields(comissaoAcmptoTese));
			}
		}

		return result;
	}

	/**
	 * External teacher combo, excluding codes already on the committee as interno 'N'.
	 */
	@OnAJAX("docentesExtComissaoCAT")
	public IJSONResponse getDocentesExtComissaoCAT() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(getComissaoAcmptoTeseDataSet(false).query().equals("interno", "N").asList(), ComissaoAcmptoTese.FK().docjuriExt().CODEDOCJURIEXT());
		return getCommonDocentesExt(null, existingIDs);
	}

	/**
	 * Grid of supervisors keyed by code and interno. Only a POST while isPodeEditarOrientacao
	 * holds is handled here: it checks the degree's limits, builds an Orientador whose composite
	 * id is record id, code and interno, links the employee or external teacher and inserts it.
	 */
	@OnAJAX("orientadores")
	public IJSONResponse getOrientadores() throws Throwable {
		JSONResponseDataSetGrid<Orientador> response = null;
		response = new JSONResponseDataSetGrid<Orientador>(getOrientadoresDataSet(false), new String[]{Orientador.FK().id().CODEORIENTADOR(), Orientador.FK().id().INTERNO()});
		response.addCalculatedField("description", new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));
		response.addCalculatedField("estadoOrientador", new EstadoOrientadorFormacaoAvancadaCalcField(getWorkflowInstance(), stageMessages));

		boolean canChange = isPodeEditarOrientacao();
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);

		if (canChange && context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			Long codeOrientador = NumericUtils.toLong(params.get(Orientador.FK().id().CODEORIENTADOR()));
			Mestrados data = getFormacaoAvancada();
			String interno = params.get(Orientador.FK().id().INTERNO());
			boolean isInterno = "S".equalsIgnoreCase(interno);

			// Both limits come from the degree that getGrauRegistoFormacaoAvancada returns;
			// without a degree neither limit applies.
			TableGrausCurso grauCurso = (TableGrausCurso) CSEPostGradRules.getInstance().getGrauRegistoFormacaoAvancada(data.getId()).getResult();

			Long maxOrientadores = null;
			Long totalOrientadoresInternosObrigatorios = null;
			if (grauCurso != null) {
				maxOrientadores = grauCurso.getMaxOrientadores();
				totalOrientadoresInternosObrigatorios = grauCurso.getMinOrientadoresInt();
			}

			// An external supervisor is refused while the grid holds fewer rows than the required
			// number of internal ones: with a minimum of 2 and 1 row, 2 > 1 raises the warning
			// with the placeholder set to 2. The count covers all rows, internal or external.
			if (!isInterno && totalOrientadoresInternosObrigatorios != null && totalOrientadoresInternosObrigatorios > getOrientadoresDataSet(false).query().count()) {
				DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(((String) stageMessages.get("totalOrientadoresInternosObrigatoriosWarning")).replace(
						"${totalOrientadoresInternosObrigatorios}", totalOrientadoresInternosObrigatorios.toString()));
				// The exception carries an Ext warning icon for the client handler.
				difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
				throw difExceptionWithClientHandlerInfo;
			}

			// Any new supervisor is refused once the row count reaches the maximum: a maximum of 3
			// and 3 rows gives 3 <= 3 and the ${max} warning.
			if (maxOrientadores != null && (maxOrientadores <= getOrientadoresDataSet(false).query().count())) {
				DIFExceptionWithClientHandlerInfo difExceptionWithClientHandlerInfo = new DIFExceptionWithClientHandlerInfo(((String) stageMessages.get("maxOrientadoresWarning")).replace("${max}",
						maxOrientadores.toString()));
				difExceptionWithClientHandlerInfo.setIcon("Ext.MessageBox.WARNING");
				throw difExceptionWithClientHandlerInfo;
			}

			Orientador newRecord = new Orientador();

			newRecord.setId(new OrientadorId(data.getId(), codeOrientador, interno));
			newRecord.setMestrados(data);

			// An internal code is looked up as a Funcionarios row with its individual joined; an
			// external code is fetched by key from the DocjuriExt dataset.
			if (isInterno){
				Funcionarios docente = ((Funcionarios) alratro.getCSP().getFuncionariosDataSet().query()
					.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
					.equals("codeFuncionario", codeOrientador.toString()).singleValue());
				newRecord.setFuncionarios(docente);
			} else {
				DocjuriExt docenteExterno = ((DocjuriExt) alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().get(codeOrientador.toString()));
				newRecord.setDocjuriExt(docenteExterno);
			}
			
			// The inserted record is sent back to the client as a successful REST response.
			response.getDataSet().insert(newRecord);
			response.setActionResponse(new RESTfullResponse(true, newRecord));
		}
		return response;
	}

	/**
	 * Grid of keywords from getPalavrasChaveDataSet. It begins a transaction on the keyword
	 * dataset's session and passes isPodeEditarCaracterizacao for the REST write flags. A POST is
	 * refused once getTotalPalavrasChaves reaches the configured maximum; otherwise the posted
	 * code is inserted unless the record already has it, and the existing or new row is returned
	 * as success.
	 */
	@OnAJAX("palavrasChave")
	public IJSONResponse getPalavrasChave() throws Throwable {
		JSONResponseDataSetGrid<PalavrasChave> response = null;
		response = new JSONResponseDataSetGrid<PalavrasChave>(getPalavrasChaveDataSet(false), alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession());
		alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession().beginTransaction();
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE());
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().DESCPALAVRACHAVE());

		boolean canChange = isPodeEditarCaracterizacao();
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);

		if (canChange && context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			Long maximoPalavrasChave = CSEPostGradConfiguration.getInstance().getMaximoPalavrasChave();
			Long total = getTotalPalavrasChaves();

			// A null maximum means no limit; with a maximum of 10 and a total of 10, 10 >= 10
			// sends maximoPalavrasChave with {total} read as 10.
			if (maximoPalavrasChave != null && total >= maximoPalavrasChave) {
				response.setActionResponse(new RESTfullResponse(messages.get("maximoPalavrasChave").replace("{total}", maximoPalavrasChave.toString()), false, null));
			} else {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				Mestrados data = getFormacaoAvancada();
				PalavrasChaveId id = new PalavrasChaveId();
				Long codePalavraChave = NumericUtils.toLong(params.get(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE()));

				// A code that NumericUtils.toLong turns into null gets the palavraChaveVazia
				// failure.
				if (codePalavraChave != null) {
					// A keyword already linked is not inserted twice; the existing row is returned
					// instead.
					PalavrasChave palavrasChave = ((PalavrasChave) response.getDataSet().query().equals(PalavrasChave.FK().id().CODEPALAVRACHAVE(), codePalavraChave.toString()).singleValue());
					if (palavrasChave == null) {
						id.setCodePalavraChave(codePalavraChave);
						id.setIdMestrado(data.getId());

						palavrasChave = new PalavrasChave();
						palavrasChave.setId(id);
						palavrasChave.setMestrados(data);
						// The keyword table row is set through getProxy with its code only.
						palavrasChave.setTablePalavrasChaveTese(TablePalavrasChaveTese.getProxy(codePalavraChave));

						palavrasChave = ((PalavrasChave) response.getDataSet().insert(palavrasChave));
					}

					response.setActionResponse(new RESTfullResponse(true, palavrasChave));
				} else {
					response.setActionResponse(new RESTfullResponse(messages.get("palavraChaveVazia"), false, null));
				}
			}
		}

		return response;
	}

	/**
	 * Combo of selectable keywords: the keyword table filtered to idioma PALAVRA_CHAVE_IDIOMA_PT
	 * and, when the record already has keywords, to codes not among them, so a chosen keyword is
	 * not offered again.
	 */
	@OnAJAX("palavrasChaveCombo")
	public IJSONResponse getPalavrasChaveCombo() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, RuleGroupException {
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>((IDataSet) alratro.getCSE_MESTRADOS()
				.getTablePalavrasChaveTeseDataSet(), "descPalavraChave");

		List<PalavrasChave> palavrasChaves = getPalavrasChaveDataSet(false).query().asList();
		// With no keywords the NOT_IN filter is left out, since its code list would be empty.
		if (palavrasChaves.size() > 0) {
			response.addFilter(new Filter("codePalavraChave", FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(palavrasChaves, PalavrasChave.FK().id().CODEPALAVRACHAVE())));
		}
		response.addFilter(new Filter("idioma", FilterType.EQUALS, PALAVRA_CHAVE_IDIOMA_PT));
		return response;
	}

	/**
	 * Same flow as getPalavrasChave over getPalavrasChaveEnDataSet; the limit check uses the same
	 * getTotalPalavrasChaves and the same configured maximum.
	 */
	@OnAJAX("palavrasChaveEn")
	public IJSONResponse getPalavrasChaveEn() throws Throwable {
		JSONResponseDataSetGrid<PalavrasChave> response = null;
		response = new JSONResponseDataSetGrid<PalavrasChave>(getPalavrasChaveEnDataSet(false), alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession());
		alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().getSession().beginTransaction();
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE());
		response.addField(PalavrasChave.FK().tablePalavrasChaveTese().DESCPALAVRACHAVE());

		boolean canChange = isPodeEditarCaracterizacao();
		response.setHandleRESTActions(true, canChange, canChange, canChange, null);

		if (canChange && context.getRequest().getRestAction() == RESTAction.POST && context.getRequest().isAjaxMode()) {
			Long maximoPalavrasChave = CSEPostGradConfiguration.getInstance().getMaximoPalavrasChave();
			Long total = getTotalPalavrasChaves();

			if (maximoPalavrasChave != null && total >= maximoPalavrasChave) {
				response.setActionResponse(new RESTfullResponse(messages.get("maximoPalavrasChave").replace("{total}", maximoPalavrasChave.toString()), false, null));
			} else {
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
				Mestrados data = getFormacaoAvancada();
				PalavrasChaveId id = new PalavrasChaveId();
				Long codePalavraChave = NumericUtils.toLong(params.get(PalavrasChave.FK().tablePalavrasChaveTese().CODEPALAVRACHAVE()));

				if (codePalavraChave != null) {
					PalavrasChave palavrasChave = ((PalavrasChave) response.getDataSet().query().equals(PalavrasChave.FK().id().CODEPALAVRACHAVE(), codePalavraChave.toString()).singleValue());
					if (palavrasChave == null) {
						id.setCodePalavraChave(codePalavraChave);
						id.setIdMestrado(data.getId());

						palavrasChave = new PalavrasChave();
						palavrasChave.setId(id);
						palavrasChave.setMestrados(data);
						palavrasChave.setTablePalavrasChaveTese(TablePalavrasChaveTese.getProxy(codePalavraChave));

						palavrasChave = ((PalavrasChave) response.getDataSet().insert(palavrasChave));
					}

					response.setActionResponse(new RESTfullResponse(true, palavrasChave));
				} else {
					response.setActionResponse(new RESTfullResponse(messages.get("palavraChaveVazia"), false, null));
				}
			}
		}

		return response;
	}

	/**
	 * Same as getPalavrasChaveCombo for the En list: filtered to PALAVRA_CHAVE_IDIOMA_EN and
	 * excluding codes already in getPalavrasChaveEnDataSet.
	 */
	@OnAJAX("palavrasChaveEnCombo")
	public IJSONResponse getPalavrasChaveEnCombo() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, RuleGroupException {
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>((IDataSet) alratro.getCSE_MESTRADOS()
				.getTablePalavrasChaveTeseDataSet(), "descPalavraChave");

		List<PalavrasChave> palavrasChaves = getPalavrasChaveEnDataSet(false).query().asList();
		if (palavrasChaves.size() > 0) {
			response.addFilter(new Filter("codePalavraChave", FilterType.NOT_IN, CollectionUtils.listToCommaSeparatedString(palavrasChaves, PalavrasChave.FK().id().CODEPALAVRACHAVE())));
		}
		response.addFilter(new Filter("idioma", FilterType.EQUALS, PALAVRA_CHAVE_IDIOMA_EN));
		return response;
	}

	/**
	 * Caches the record's workflow instance in workflowInstance on first use; the submit handlers
	 * set the field to null after execute, so the next call fetches it again from WorkflowManager.
	 */
	@Override
	public WorkflowAPIInstance getWorkflowInstance() throws DataSetException, WorkflowException, ConfigurationException {
		if (workflowInstance == null) {
			Mestrados data = getFormacaoAvancada();
			workflowInstance = WorkflowManager.getInstance().getWorkflowInstance(data.getWorkflowInstanceId());
		}
		return workflowInstance;
	}

	@Override
	public boolean isDividePalavrasChaveIngles() throws Throwable {
		return CSEPostGradConfiguration.getInstance().getPermitePalavrasChaveIngles();
	}

	/**
	 * These three sections are hidden on this stage in every case.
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

	/**
	 * Whether the abstract may be edited. It starts from isPodeEditarCaracterizacao;
	 * DOCUMENTACAO_SOLICITADA narrows that with the CAT data and CAT abstract flags, the two
	 * delivery states replace it with their submit action plus the final-abstract flag, and
	 * TF_AGUARDA_RETIFICACAO and the two post-meeting filling states with any available action
	 * plus their flag. Other states keep the base result. The state and configuration are read
	 * before the try, so only later failures are wrapped.
	 */
	@Override
	public boolean isPodeEditarAbstract() throws Exception {
		boolean result = isPodeEditarCaracterizacao();
		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();
		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();
		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if (("DOCUMENTACAO_SOLICITADA").equals(state)) {
				result = result && configurations.getWorlflowAlunoPreencheDadosCAT() && configurations.getWorlflowAlunoPreencheAbstractCAT();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO").equals(state)) {
				// The state alone is not enough: the named submit action must be available in this
				// execution context.
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") == null)
						&& configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") == null)
						&& configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if (("TF_AGUARDA_RETIFICACAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheAbstractFinal();
			} else if (("TF_EM_PREENCHIMENTO_1_REUNIAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheAbstractApos1Reuniao();
			} else if (("TF_EM_PREENCHIMENTO_2_REUNIAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheAbstractApos2Reuniao();
			}
			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}

	/**
	 * Jury evaluation may be entered only in TF_AGUARDA_AVALIACAO with actions available and only
	 * from the public defence's start on. The calendar starts from the defence date; a stored
	 * start hour replaces its hour and minute, so a converted 14:30 gives 14:30 that day. A failed
	 * conversion is printed and the date's own time is kept. Without a defence date the result is
	 * false.
	 */
	public boolean isPodeEditarAvaliacao() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result) {
				if (getFormacaoAvancada().getDateProvaPub() != null) {
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDateProvaPub());

					try {
						if (getFormacaoAvancada().getHourInicioProvaPublica() != null) {
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicioProvaPublica()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// The current time equal to or later than the start gives true.
					result = getFormacaoAvancada().getDateProvaPub() != null && new Date().compareTo(dtReuniao.getTime()) >= 0;
				} else {
					result = false;
				}
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same time rule for the first meeting in TF_AGUARDA_AVALIACAO_1_REUNIAO, using its date and
	 * start hour.
	 */
	@Override
	public boolean isPodeEditarAvaliacao1Reuniao() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO_1_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result) {
				if (getFormacaoAvancada().getDatePriReuniao() != null) {
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDatePriReuniao());

					try {
						if (getFormacaoAvancada().getHourInicialPriReuniao() != null) {
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicialPriReuniao()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					result = getFormacaoAvancada().getDatePriReuniao() != null && new Date().compareTo(dtReuniao.getTime()) >= 0;
				} else {
					result = false;
				}
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same time rule for the last meeting in TF_AGUARDA_AVALIACAO_2_REUNIAO, using its date and
	 * start hour.
	 */
	@Override
	public boolean isPodeEditarAvaliacao2Reuniao() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result) {
				if (getFormacaoAvancada().getDateUltReuniao() != null) {
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDateUltReuniao());

					try {
						if (getFormacaoAvancada().getHourInicialUltReuniao() != null) {
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicialUltReuniao()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					result = getFormacaoAvancada().getDateUltReuniao() != null && new Date().compareTo(dtReuniao.getTime()) >= 0;
				} else {
					result = false;
				}
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same time rule for the CAT evaluation in PA_AGUARDA_AVALIACAO, using the first CAT meeting's
	 * date and start hour saved by submitFormacaoPriReuniaoCat; it also gates
	 * submitInqueritoCATForm.
	 */
	public boolean isPodeEditarAvaliacaoCAT() throws Exception {
		try {
			boolean result = "PA_AGUARDA_AVALIACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			if (result) {
				if (getFormacaoAvancada().getDatePriReuniaoCat() != null) {
					Calendar dtReuniao = Calendar.getInstance();
					dtReuniao.setTime(getFormacaoAvancada().getDatePriReuniaoCat());

					try {
						if (getFormacaoAvancada().getHourInicioPriReuniaoCat() != null) {
							String[] time = DateUtils.getMinutesToHours(getFormacaoAvancada().getHourInicioPriReuniaoCat()).split(":");
							dtReuniao.set(Calendar.HOUR_OF_DAY, new Integer(time[0]));
							dtReuniao.set(Calendar.MINUTE, new Integer(time[1]));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					result = getFormacaoAvancada().getDatePriReuniaoCat() != null && new Date().compareTo(dtReuniao.getTime()) >= 0;
				} else {
					result = false;
				}
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The final evaluation checks need only the state keyword and at least one available action;
	 * no date is compared.
	 */
	@Override
	public boolean isPodeEditarAvaliacaoFinal() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarAvaliacaoFinal1Reuniao() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isPodeEditarAvaliacaoFinal2Reuniao() throws Exception {
		try {
			boolean result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Final CAT evaluation is open in PA_AVALIADO with actions available; it gates
	 * submitFormacaoAvaliacaoFinalCATForm.
	 */
	public boolean isPodeEditarAvaliacaoFinalCAT() throws Exception {
		try {
			boolean result = "PA_AVALIADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Whether the characterization data may be edited. In PROPOSTA_EM_ELABORACAO any available
	 * action is enough; the two delivery states and the two post-meeting filling states need a
	 * specific submit action and their configuration flag; TF_AGUARDA_RETIFICACAO and
	 * DOCUMENTACAO_SOLICITADA need any action plus their flag. Every other state gives false.
	 */
	@Override
	public boolean isPodeEditarCaracterizacao() throws Exception {
		boolean result = false;
		try {
			String state = getWorkflowInstance().getState().getStateRecord().getKeyword();

			CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();

			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if (("PROPOSTA_EM_ELABORACAO").equals(state) || ("TF_AGUARDA_ENTREGA_TRABALHO").equals(state) || ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR").equals(state)
					|| ("TF_EM_PREENCHIMENTO_1_REUNIAO").equals(state) || ("TF_EM_PREENCHIMENTO_2_REUNIAO").equals(state)) {
				if (("PROPOSTA_EM_ELABORACAO").equals(state)) {
					result = !(availableStateActions.isEmpty());
				} else if (("TF_AGUARDA_ENTREGA_TRABALHO").equals(state)) {
					result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") == null) && configurations.getWorlflowAlunoPreencheDadosFinal();
				} else if (("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR").equals(state) && configurations.getWorlflowAlunoPreencheDadosFinal()) {
					result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") == null);
				} else if (("TF_EM_PREENCHIMENTO_1_REUNIAO").equals(state) && configurations.getWorlflowAlunoPreencheDadosApos1Reuniao()) {
					result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") == null);
				} else if (("TF_EM_PREENCHIMENTO_2_REUNIAO").equals(state) && configurations.getWorlflowAlunoPreencheDadosApos2Reuniao()) {
					result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") == null);
				}
			} else if (("TF_AGUARDA_RETIFICACAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheDadosFinal();
			} else if (("DOCUMENTACAO_SOLICITADA").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheDadosCAT();
			}

			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Committee editing needs state NOMEACAO_CAT_EM_ELABORACAO and the
	 * NOMEACAO_CAT_EM_ELABORACAO_ACTION_SUBMETER action; it drives the committee grid's REST flags
	 * and associate links.
	 */
	public boolean isPodeEditarComissaoAcompanhamento() throws Throwable {
		try {
			return ("NOMEACAO_CAT_EM_ELABORACAO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword())
					&& getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "NOMEACAO_CAT_EM_ELABORACAO_ACTION_SUBMETER") != null;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Public defence data is editable in TF_AGUARDA_DATA_APRESENTACAO when at least one action is
	 * available.
	 */
	@Override
	public boolean isPodeEditarDadosProvaPublica() throws Exception {
		try {
			return ("TF_AGUARDA_DATA_APRESENTACAO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword())
					&& getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true).size() > 0;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The first CAT meeting date is editable in PA_AGUARDA_DATA_APRESENTACAO with actions
	 * available; submitFormacaoPriReuniaoCat checks this before saving.
	 */
	public boolean isPodeEditarDatePriReuniaoCat() throws Exception {
		try {
			return ("PA_AGUARDA_DATA_APRESENTACAO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Jury editing needs state TF_AGUARDA_NOMEACAO_JURI and the NOMEACAO_JURI_ACTION_SUBMETER
	 * action.
	 */
	@Override
	public boolean isPodeEditarJuri() throws Throwable {
		try {
			return ("TF_AGUARDA_NOMEACAO_JURI").equals(getWorkflowInstance().getState().getStateRecord().getKeyword())
					&& getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "NOMEACAO_JURI_ACTION_SUBMETER") != null;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Coordinator notes are editable in TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO with actions
	 * available; the action list is read before the state is checked.
	 */
	@Override
	public boolean isPodeEditarObservacoesCoordenadorCurso() throws Exception {
		try {
			boolean hasAvailableActions = !getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true).isEmpty();
			return ("TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && hasAvailableActions;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Embargo options start from isPodeEditarCaracterizacao; each listed state then sets the
	 * result from its own submit action or available actions plus the matching embargo flag. Only
	 * DOCUMENTACAO_SOLICITADA keeps the base result as a condition, and unlisted states return it
	 * unchanged.
	 */
	@Override
	public boolean isPodeEditarOpcoesEmbargo() throws Exception {
		boolean result = isPodeEditarCaracterizacao();

		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();
		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();

		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if (("PROPOSTA_EM_ELABORACAO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "PROPOSTA_EM_ELABORACAO_SUBMETER") == null) && configurations.getWorlflowAlunoCarregaDadosEmbargo();
			} else if (("DOCUMENTACAO_SOLICITADA").equals(state)) {
				result = result && configurations.getWorlflowAlunoPreencheDadosCAT() && configurations.getWorlflowAlunoCarregaDadosEmbargoCAT();
			} else if (("PROPOSTA_SUBMETIDA_SEM_ORIENTADOR").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "SUBMETER_PROPOSTA_ORIENTADOR") == null) && configurations.getWorlflowAlunoCarregaDadosEmbargo();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") == null)
						&& configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") == null)
						&& configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			} else if (("TF_AGUARDA_RETIFICACAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoCarregaDadosEmbargoFinal();
			} else if (("TF_EM_PREENCHIMENTO_1_REUNIAO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") == null)
						&& configurations.getWorlflowAlunoCarregaDadosEmbargoApos1Reuniao();
			} else if (("TF_EM_PREENCHIMENTO_2_REUNIAO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") == null)
						&& configurations.getWorlflowAlunoCarregaDadosEmbargoApos2Reuniao();
			}

			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}

	/**
	 * Supervisors are editable in PROPOSTA_EM_ELABORACAO or PROPOSTA_SUBMETIDA_SEM_ORIENTADOR with
	 * actions available; this gates the supervisor grid's writes.
	 */
	@Override
	public boolean isPodeEditarOrientacao() throws Throwable {
		try {
			return (("PROPOSTA_EM_ELABORACAO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) || ("PROPOSTA_SUBMETIDA_SEM_ORIENTADOR").equals(getWorkflowInstance().getState().getStateRecord()
					.getKeyword()))
					&& !getWorkFlowAvailableActions().isEmpty();

		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Title editing follows the pattern of isPodeEditarAbstract, with the title flags in place of
	 * the abstract flags and no branch for TF_AGUARDA_RETIFICACAO handled differently.
	 */
	@Override
	public boolean isPodeEditarTitulo() throws Exception {
		String state = getWorkflowInstance().getState().getStateRecord().getKeyword();
		CSEPostGradConfiguration configurations = CSEPostGradConfiguration.getInstance();
		boolean result = isPodeEditarCaracterizacao();

		try {
			List<AvailableStateAction> availableStateActions = getWorkflowInstance().getAvailableActions(new WorkflowExecutionContext(context), true);

			if (("DOCUMENTACAO_SOLICITADA").equals(state)) {
				result = result && configurations.getWorlflowAlunoPreencheDadosCAT() && configurations.getWorlflowAlunoPreencheTituloCAT();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER") == null)
						&& configurations.getWorlflowAlunoPreencheTituloFinal();
			} else if (("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR") == null)
						&& configurations.getWorlflowAlunoPreencheTituloFinal();
			} else if (("TF_EM_PREENCHIMENTO_1_REUNIAO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_1_REUNIAO") == null)
						&& configurations.getWorlflowAlunoPreencheTituloApos1Reuniao();
			} else if (("TF_EM_PREENCHIMENTO_2_REUNIAO").equals(state)) {
				result = !(getWorkflowInstance().getAvailableAction(new WorkflowExecutionContext(context), "ACTION_SUBMETER_ALTERACOES_2_REUNIAO") == null)
						&& configurations.getWorlflowAlunoPreencheTituloApos2Reuniao();
			} else if (("TF_AGUARDA_RETIFICACAO").equals(state)) {
				result = !(availableStateActions.isEmpty()) && configurations.getWorlflowAlunoPreencheTituloFinal();
			}
			return result;
		} catch (Throwable e) {
			throw new Exception(e);
		}
	}

	/**
	 * For the defence or full doctoral workflow, true when in TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO
	 * the configuration shows the first meeting to students, the jury evaluates it and actions are
	 * available, or whenever the state id is at or past TF_EM_PREENCHIMENTO_1_REUNIAO. && binds
	 * tighter than ||, so the id test alone is enough.
	 */
	public boolean isShowAvaliacao1ReuniaoJuriAluno() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		if (data != null) {
			boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno()
						&& CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao() && !getWorkFlowAvailableActions().isEmpty()
						|| getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_EM_PREENCHIMENTO_1_REUNIAO").getId();
			}
			return result;
		} else {
			return false;
		}
	}

	/**
	 * As the first-meeting check, but the state branch also needs DISPENSAR_2_REUNIAO not executed
	 * and avaliacaoJuriRequer2Reuniao, and the id alternative is at or past
	 * TF_AGUARDA_DATA_APRESENTACAO.
	 */
	public boolean isShowAvaliacao2ReuniaoJuriAluno() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		if (data != null) {
			boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = "TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword())
						&& !getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO") && avaliacaoJuriRequer2Reuniao()
						&& CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno() && CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao() && !getWorkFlowAvailableActions().isEmpty()
						|| getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_APRESENTACAO").getId();
			}
			return result;
		} else {
			return false;
		}
	}

	/**
	 * CAT evaluation shows only for the full doctoral and proposal evaluation workflows, in
	 * PA_AGUARDA_AVALIACAO with actions available.
	 */
	public boolean isShowAvaliacaoCAT() throws Exception {
		try {
			boolean result = "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = "PA_AGUARDA_AVALIACAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Final evaluation shows in TF_AGUARDA_AVALIACAO_FINAL with actions available, or to staff
	 * users once the state is TF_FINALIZADO or TF_AGUARDA_VERIFICACAO_SA.
	 */
	public boolean isShowAvaliacaoFinal() throws Throwable {
		boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
				|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		if (result) {
			result = "TF_AGUARDA_AVALIACAO_FINAL".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty()
					|| (isFuncionario() && (("TF_FINALIZADO").equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) || ("TF_AGUARDA_VERIFICACAO_SA").equals(getWorkflowInstance().getState()
							.getStateRecord().getKeyword())));
		}
		return result;
	}

	/**
	 * The first meeting's final evaluation needs the first meeting enabled and jury-evaluated,
	 * plus either its waiting state with actions or a state id at or past
	 * TF_EM_PREENCHIMENTO_1_REUNIAO.
	 */
	public boolean isShowAvaliacaoFinal1Reuniao() throws Throwable {
		boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
				|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		if (result) {
			result = CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao()
					&& CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao()
					&& ("TF_AGUARDA_AVALIACAO_FINAL_1_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty() || getWorkflowInstance()
							.getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_EM_PREENCHIMENTO_1_REUNIAO").getId());
		}
		return result;
	}

	/**
	 * The last meeting's final evaluation adds avaliacaoJuriRequer2Reuniao and, in the waiting
	 * state, DISPENSAR_2_REUNIAO not executed; the id alternative starts at
	 * TF_AGUARDA_DATA_APRESENTACAO.
	 */
	public boolean isShowAvaliacaoFinal2Reuniao() throws Throwable {
		Mestrados data = getFormacaoAvancada();
		if (data != null) {
			boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao()
						&& CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao()
						&& avaliacaoJuriRequer2Reuniao()
						&& (("TF_AGUARDA_AVALIACAO_FINAL_2_REUNIAO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO",
								"DISPENSAR_2_REUNIAO") && !getWorkFlowAvailableActions().isEmpty()) || getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState(
								"TF_AGUARDA_DATA_APRESENTACAO").getId());
			}
			return result;
		} else {
			return false;
		}
	}

	/**
	 * Final CAT evaluation shows in PA_AVALIADO with actions available; once the state id is at or
	 * past PA_APROVADO or PA_REPROVADO of this workflow, it is shown instead to users who pass the
	 * AvaliadorFinalCAT profile check.
	 */
	public boolean isShowAvaliacaoFinalCAT() throws Exception {
		try {
			boolean result = "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = "PA_AVALIADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && !getWorkFlowAvailableActions().isEmpty();
				if (!result && (getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow()
						.getWorkflowImplementation().getBusinessId(), "PA_APROVADO").getId() || getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow
						.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId(), "PA_REPROVADO").getId())) {
					AvaliadorFinalCATFormacaoAvancadaWorkflowProfile avaliadorFinalCATFormacaoAvancadaWorkflowProfile = new AvaliadorFinalCATFormacaoAvancadaWorkflowProfile();
					result = avaliadorFinalCATFormacaoAvancadaWorkflowProfile.validateProfile(getWorkflowInstance(), new WorkflowExecutionContext(context));
				}
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isShowAvaliacaoJuri() throws Throwable {
		boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
				|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		if (result) {
			// workflowInstance is read straight from the field here; the getWorkflowInstance calls
			// in the first test have already filled it.
			result = ("TF_AGUARDA_AVALIACAO".equals(workflowInstance.getState().getStateRecord().getKeyword()) || "TF_AGUARDA_AVALIACAO_FINAL".equals(workflowInstance.getState().getStateRecord().getKeyword()))
					&& (!getWorkFlowAvailableActions().isEmpty() || isJuri());
		}
		return result;
	}

	/**
	 * Students see the jury marks only in the defence workflow, after TF_FINALIZADO, and when the
	 * configuration allows it after finalization.
	 */
	@Override
	public boolean isShowAvaliacaoJuriAluno() throws Throwable {
		boolean result = "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
		if (result) {
			result = "TF_FINALIZADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) && CSEPostGradConfiguration.getInstance().getAlunoPodeVerNotasJuriAposFinalizacao();
		}
		return result;
	}

	/**
	 * The defence workflow always shows it; the full doctoral workflow needs the state at or past
	 * TF_DATA_1_REUNIAO_APRESENTADA, the first meeting enabled, jury evaluation of it without
	 * dispensation, and for students the show-to-student flag.
	 */
	public boolean isShowAvaliacaoPriReuniao() throws Exception {
		try {
			return "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| ("formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
							&& getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_1_REUNIAO_APRESENTADA").getId()
							&& CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao()
							&& !CSEPostGradConfiguration.getInstance().getJuriDispensa1Reuniao()
							&& CSEPostGradConfiguration.getInstance().getJuriAvalia1Reuniao() && (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno()));
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same as the first meeting for the last one, adding DISPENSAR_2_REUNIAO not executed and
	 * avaliacaoJuriRequer2Reuniao; a missing record returns false first.
	 */
	public boolean isShowAvaliacaoUltReuniao() throws Exception {
		try {
			Mestrados data = getFormacaoAvancada();
			if (data == null) {
				return false;
			}

			return "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| ("formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
							&& !getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")
							&& getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_2_REUNIAO_APRESENTADA").getId()
							&& CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao()
							&& !CSEPostGradConfiguration.getInstance().getJuriDispensa2Reuniao()
							&& CSEPostGradConfiguration.getInstance().getJuriAvalia2Reuniao() && avaliacaoJuriRequer2Reuniao() && (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance()
							.getMostra2ReuniaoAluno()));
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The committee section shows in the two CAT workflows once the state id is at or past
	 * DOCUMENTACAO_SOLICITADA in the current workflow's definition.
	 */
	public boolean isShowComissaoAcompanhamento() throws Exception {
		try {
			boolean result = "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
						.getBusinessId(), "DOCUMENTACAO_SOLICITADA").getId();
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The first meeting date shows for the defence or full doctoral workflow from
	 * TF_AGUARDA_DATA_1_REUNIAO on, when the first meeting is enabled, and for students only with
	 * the show-to-student flag.
	 */
	public boolean isShowDatePriReuniao() throws Exception {
		try {
			return ("doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) || "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance()
					.getWorkflow().getWorkflowImplementation().getBusinessId()))
					&& getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
							.getBusinessId(), "TF_AGUARDA_DATA_1_REUNIAO").getId()
					&& CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao()
					&& (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno());
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same rule as isShowComissaoAcompanhamento, for the first CAT meeting date.
	 */
	public boolean isShowDatePriReuniaoCat() throws Exception {
		try {
			boolean result = "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
						.getBusinessId(), "DOCUMENTACAO_SOLICITADA").getId();
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The public defence date shows for the defence or full doctoral workflow from
	 * TF_AGUARDA_DATA_APRESENTACAO on.
	 */
	public boolean isShowDateProvaPublica() throws Exception {
		try {
			return ("doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) || "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance()
					.getWorkflow().getWorkflowImplementation().getBusinessId()))
					&& getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
							.getBusinessId(), "TF_AGUARDA_DATA_APRESENTACAO").getId();
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	public boolean isShowDateUltReuniao() throws Exception {
		Mestrados data = getFormacaoAvancada();

		if (data != null) {
			try {
				// && binds tighter than ||, so the defence workflow returns true at once and every
				// further test applies to the full doctoral workflow only.
				return "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
						|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
						&& !getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")
						&& getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_AGUARDA_DATA_2_REUNIAO").getId()
						&& CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao()
						&& avaliacaoJuriRequer2Reuniao()
						&& (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno());
			} catch (Throwable throwable) {
				throw new Exception(throwable);
			}
		} else {
			return false;
		}
	}

	public boolean isShowDispensaPriReuniao() throws Exception {
		try {
			// && binds tighter than ||, so the defence workflow returns true at once; the full
			// doctoral workflow needs the state, the dispensation and first meeting flags, and for
			// students the show flag.
			return "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					&& getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
							.getBusinessId(), "TF_DATA_1_REUNIAO_APRESENTADA").getId()
					&& CSEPostGradConfiguration.getInstance().getJuriDispensa1Reuniao()
					&& CSEPostGradConfiguration.getInstance().getWorlflow1Reuniao()
					&& (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra1ReuniaoAluno());
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Dispensation of the last meeting shows for the defence workflow always, or for the full
	 * doctoral workflow under the last meeting rules with the dispensation flag set.
	 */
	public boolean isShowDispensaUltReuniao() throws Exception {
		try {
			Mestrados data = getFormacaoAvancada();
			if (data == null) {
				return false;
			}

			return "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| ("formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
							&& !getWorkflowInstance().isActionExecuted("TF_AGUARDA_DATA_2_REUNIAO", "DISPENSAR_2_REUNIAO")
							&& getWorkflowInstance().getState().getStateRecord().getId() >= FAMestradoWorkflow.getWorkflowState("TF_DATA_2_REUNIAO_APRESENTADA").getId()
							&& CSEPostGradConfiguration.getInstance().getWorlflow2Reuniao()
							&& avaliacaoJuriRequer2Reuniao()
							&& CSEPostGradConfiguration.getInstance().getJuriDispensa2Reuniao() && (!getNetPAUser().isAluno() || CSEPostGradConfiguration.getInstance().getMostra2ReuniaoAluno()));
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same rule as isShowComissaoAcompanhamento, for the CAT documents.
	 */
	public boolean isShowDocumentosCAT() throws Exception {
		try {
			boolean result = "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
						.getBusinessId(), "DOCUMENTACAO_SOLICITADA").getId();
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	@Override
	public boolean isShowDocumentosFinais() throws Exception {
		boolean result = false;
		try {
			// && binds tighter than ||: the first test holds for non-students in the full doctoral
			// workflow or for anyone in the proposal evaluation workflow, and the state must then
			// be PA_APROVADO or PA_REPROVADO.
			result = !isAluno() && "formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId());
			if (result) {
				result = "PA_APROVADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword()) || "PA_REPROVADO".equals(getWorkflowInstance().getState().getStateRecord().getKeyword());
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);

		}
	}

	/**
	 * Proposal documents show in any of the four doctoral workflows when at least one proposal
	 * document exists.
	 */
	@Override
	public boolean isShowDocumentosProposta() throws Exception {
		try {
			return ("formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoAvaliacaoPropostaTeseWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId())
					|| "doutoramentoRegistoTemaOrientadorWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) || "doutoramentoDefesaTeseWorkflow"
					.equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()))
					&& getDocumentosProposta().size() > 0;

		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * The jury section shows for the full doctoral or defence workflow from
	 * TF_AGUARDA_NOMEACAO_JURI on.
	 */
	@Override
	public boolean isShowJuri() throws Exception {
		try {
			return ("formacaoAvancadaDoutoramentoWorkflow".equals(getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId()) || "doutoramentoDefesaTeseWorkflow".equals(getWorkflowInstance()
					.getWorkflow().getWorkflowImplementation().getBusinessId()))
					&& getWorkflowInstance().getState().getStateRecord().getId() >= AbstractFADoutoramentoWorkflow.getWorkflowState(getWorkflowInstance().getWorkflow().getWorkflowImplementation()
							.getBusinessId(), "TF_AGUARDA_NOMEACAO_JURI").getId();
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Coordinator notes show when the course director delivery step is on, the user passes the
	 * DiretorCurso profile or is staff, the workflow is full doctoral or defence, and the state is
	 * at or past TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO.
	 */
	public boolean isShowObservacoesCoordenadorCurso() throws Exception {
		try {
			DiretorCursoFormacaoAvancadaWorkflowProfile diretorCursoFormacaoAvancadaWorkflowProfile = new DiretorCursoFormacaoAvancadaWorkflowProfile();
			WorkflowAPIInstance workflowAPIInstance = getWorkflowInstance();
			WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(context);

			boolean isDiretorCurso = diretorCursoFormacaoAvancadaWorkflowProfile.validateProfile(workflowAPIInstance, workflowContext);
			String workflowBusinessId = getWorkflowInstance().getWorkflow().getWorkflowImplementation().getBusinessId();

			return CSEPostGradConfiguration.getInstance().getWorkflowEntregaTFDiretorCursoAtivo()
					&& (isDiretorCurso || netPAUser.isFuncionario())
					&& ("formacaoAvancadaDoutoramentoWorkflow".equals(workflowBusinessId) || "doutoramentoDefesaTeseWorkflow".equals(workflowBusinessId))
					&& workflowAPIInstance.getState().getStateRecord().getId() >= FormacaoAvancadaDoutoramentoWorkflow.getWorkflowState(workflowBusinessId, "TF_AGUARDA_VALIDACAO_COORDENADOR_CURSO").getId();
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}
	
	/**
	 * Saves the first CAT meeting's duration while the final CAT evaluation is editable, then
	 * reloads. formacaoAvancadaRecord is set to null before the record is read and again after the
	 * update; execute refills the fields and the workflow instance cache is reset so later
	 * predicates read the current state.
	 */
	@OnSubmit("formacaoAvaliacaoFinalCATForm")
	public void submitFormacaoAvaliacaoFinalCATForm() throws Throwable {
		boolean update = false;
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarAvaliacaoFinalCAT()) {
			data.setNumberDuracaoPriReuniaoCat(numberDuracaoPriReuniaoCat);
			update = true;
		}

		if (update) {
			alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			formacaoAvancadaRecord = null;
		}
		execute();
		workflowInstance = null;

	}

	/**
	 * Applies CAT document changes when there are no parameter errors and CAT documents are
	 * editable. Each document's documentCAT parameter is read: a delete request clears the stored
	 * id and upload date, a new upload without a repository id is added and replaces the old id;
	 * both record the user and change time. Old repository ids are deleted only after all rows are
	 * updated.
	 */
	@OnSubmit("formacaoDocsCAT")
	public void submitFormacaoDocsCAT() throws Throwable {
		List<String> docsToDelete = new ArrayList<String>();
		if (!parameterErrors.hasErrors() && isPodeEditarDocumentosCAT()) {
			IStageInstance stage = (IStageInstance) this;

			for (MestradosDoc existingMestradoDoc : getDocumentosCAT()) {

				// Documents without a registered parameter are skipped.
				DocumentParameter docParameter = (DocumentParameter) stage.getParameters().getStageParameters().getParameter(DOCUMENT_CAT_PREFIX + existingMestradoDoc.getId());
				if (docParameter != null) {
					DocumentRepositoryEntry receivedRepositoryDocumentEntry = (DocumentRepositoryEntry) docParameter.getValue(context);
					if (receivedRepositoryDocumentEntry != null) {
						// The row is loaded again by id before it is changed.
						MestradosDoc mestradoDocToUpdate = MestradosDoc.getInstance(existingMestradoDoc.getId());
						boolean update = false;
						if (receivedRepositoryDocumentEntry.isDeleteRequested()) {
							docsToDelete.add(mestradoDocToUpdate.getIdDocumento());
							mestradoDocToUpdate.setIdDocumento(null);
							mestradoDocToUpdate.setDataUpload(null);
							mestradoDocToUpdate.setUserUpload(context.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());
							update = true;
						} else if (receivedRepositoryDocumentEntry.getId() == null) {
							receivedRepositoryDocumentEntry = documentRepositoryManager.addDocument(receivedRepositoryDocumentEntry, context);
							docsToDelete.add(mestradoDocToUpdate.getIdDocumento());
							mestradoDocToUpdate.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
							mestradoDocToUpdate.setDataUpload(new Date());
							mestradoDocToUpdate.setUserUpload(context.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());
							update = true;
						}
						if (update) {
							MestradosDoc.getDataSetInstance().update(mestradoDocToUpdate);
						}
					}
				}
			}

		}

		// Repository deletes come after the database updates, so no row still points at a removed
		// document.
		if (!docsToDelete.isEmpty()) {
			for (String docId : docsToDelete) {
				// Only numeric ids are deleted; a slot with no earlier document contributes null,
				// which NumberUtils.isNumber rejects.
				if (NumberUtils.isNumber(docId)) {
					documentRepositoryManager.deleteDocument(Long.valueOf(docId));
				}
			}
		}
		execute();
		workflowInstance = null;
	}

	/**
	 * Saves the first CAT meeting date and start hour while that date is editable, then reloads as
	 * the other submit handlers do.
	 */
	@OnSubmit("formacaoPriReuniaoCat")
	public void submitFormacaoPriReuniaoCat() throws Throwable {
		boolean update = false;
		formacaoAvancadaRecord = null;
		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarDatePriReuniaoCat()) {
			data.setDatePriReuniaoCat(datePriReuniaoCat);
			data.setHourInicioPriReuniaoCat(horaInicialriReuniaoCat);
			update = true;
		}

		if (update) {
			alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			formacaoAvancadaRecord = null;
		}
		execute();
		workflowInstance = null;

	}

	/**
	 * Stores the current user's answers for one committee row. Answers are saved only when
	 * idElementoCAT names one of the user's own rows and CAT evaluation is open. Each field map
	 * receives its answer and a timestamp, the list is saved as a JSON array in avaliacaoCat with
	 * the current date, and an info message is added; execute runs in every case.
	 */
	@OnSubmit("inqueritoCATForm")
	public void submitInqueritoCATForm() throws Throwable {
		ParameterList parameterList = context.getStageInstance().getParameters().getStageParameters();

		// A missing or non-numeric idElementoCAT makes Long.valueOf throw before any check.
		Long idElementoCAT = Long.valueOf((String) context.getRequest().getParameter("idElementoCAT"));
		if (getDocentesComissaoCATList().containsKey(idElementoCAT) && isPodeEditarAvaliacaoCAT()) {
			ComissaoAcmptoTese comissaoAcmptoTese = ComissaoAcmptoTese.getInstance(idElementoCAT);
			List<Map<String, String>> fields = getAvaliacaoCATFields(comissaoAcmptoTese);
			for (Map<String, String> map : fields) {
				String id = map.get("id") + "_" + comissaoAcmptoTese.getId();

				// Answers are read from the parameters customizeParameters created with the same
				// field_row ids.
				map.put("value", parameterList.getParameter(id).getValueAsString(context));
				map.put("changeDate", DateUtils.dateToTimestampString(new Date()));
			}

			// The JSON array holds one object per field, keeping its other entries such as id and
			// mandatory next to the new value and changeDate.
			JSONArray jsonArray = new JSONArray(fields);
			comissaoAcmptoTese.setAvaliacaoCat(jsonArray.toString());
			comissaoAcmptoTese.setDateAvaliacaoCat(new Date());
			ComissaoAcmptoTese.getDataSetInstance().update(comissaoAcmptoTese);
			context.addResultMessage("info", messages.get("avaliacaoCat"), messages.get("gravacaoAvaliacaoCat"), true, true);
		}
		execute();
		workflowInstance = null;
	}

}
