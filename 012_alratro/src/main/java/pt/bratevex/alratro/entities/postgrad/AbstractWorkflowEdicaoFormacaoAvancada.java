/*
 * Edits a postgraduate record (Mestrados) and its related data as a workflow moves through its
 * states: characterisation fields, supervisors, jury, keywords, ODS entries, attached documents,
 * meeting data and evaluations. Each @OnSubmit handler copies its bound parameters onto the record
 * or onto a Juri row when the matching isPode* check allows it, saves the change, calls the
 * subclass's execute() and then sets workflowInstance to null. The editable collections (jury,
 * supervisors, Portuguese and English keywords, ODS) are change-tracking ListDataSets kept in the
 * HTTP session, keyed by name plus record id. AJAX handlers serve these to grids, and the main
 * "formacao" submit persists them. customizeParameters sets up alratro, context, messages and
 * mestradoid on non-AJAX requests, and most other methods read these. Subclasses supply execute()
 * and most of the permission and visibility checks through the abstract isPode* and isShow*
 * methods.
 */
package pt.bratevex.alratro.entities.postgrad;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.math.NumberUtils;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.FormConfigurable;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.interfaces.ICustomFormDefinition;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.managers.ICustomFormManager;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundleFile;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.filebundle.FileBundleInstanceState;
import pt.bratevex.dif.filebundle.FileBundleManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ChangeDescriptor;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DMLOperation;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDGeneratorSequencial;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.definition.AvailableStateAction;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.alratro.entities.postgrad.calcfields.ProfessoresFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradoOds;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.OpcoesEmbargo;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.rules.cse.config.CSEPostGradConfiguration;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.rules.cse.postgrad.TiposDocumentoPostGrad;
import pt.bratevex.alratro.presentation.calcfields.ODSDescriptionCalcField;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.ElementoJuriFormacaoAvancadaWorkflowProfile;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FADoutoramentoDefesaTeseWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.doutoramento.FormacaoAvancadaDoutoramentoWorkflow;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import pt.bratevex.utils.config.ConfigurationException;

public abstract class AbstractWorkflowEdicaoFormacaoAvancada extends
		AbstractEdicaoFormacaoAvancada {

	/**
	 * Prefix of the stage parameter names for thesis-defence uploads. customizeParameters creates
	 * parameters named with this prefix plus the MestradosDoc id, and submitDocumentacaoDefesaTese
	 * reads them back under the same names, so the two must stay in step.
	 */
	public static final String DOCUMENT_DEFESA_TESE_PREFIX = "documentDefesaTese";

	/**
	 * Prefix of the session key for the ODS dataset. The full key appends "|" and the record id,
	 * for example "ODS_DS_SESSION_ID|42", so each record opened in one session keeps its own
	 * dataset.
	 */
	protected static final String ODS_DS_SESSION_ID = "ODS_DS_SESSION_ID";

	/**
	 * Session key prefixes for the Portuguese and English keyword datasets, built the same way as
	 * the ODS key. submitFormacao sets both attributes to null after persisting them.
	 */
	protected static final String PALAVRAS_CHAVE_DS_SESSION_ID = "PALAVRAS_CHAVE_DS_SESSION_ID";
	protected static final String PALAVRAS_CHAVE_EN_DS_SESSION_ID = "PALAVRAS_CHAVE_EN_DS_SESSION_ID";

	/**
	 * Codes for a jury member's meeting evaluation. getAvaliacaoJuriReuniaoOptions lists them in
	 * the order accept, reject, request changes, and the meeting evaluation handlers store the
	 * chosen code on the Juri row.
	 */
	public static String AVALICAO_REUNIAO_JURI_ACEITAR = "A";
	public static String AVALICAO_REUNIAO_JURI_PEDIR_ALTERACOES = "P";
	public static String AVALICAO_REUNIAO_JURI_REJEITAR = "R";
	/**
	 * Language codes matched against TablePalavrasChaveTese IDIOMA. They split keywords into the
	 * two session datasets and tag keywords created by the keyword AJAX forms.
	 */
	public static String PALAVRA_CHAVE_IDIOMA_EN = "EN";
	public static String PALAVRA_CHAVE_IDIOMA_PT = "PT";

	/**
	 * Codes offered by getAvaliacaoJuriOptions. submitAvaliacaoJuriForm sets the approval flag
	 * only when the submitted value equals the approved code, ignoring case, so any other value,
	 * null included, is stored as not approved.
	 */
	protected static String AVALICAO_JURI_APROVADO = "A";
	protected static String AVALICAO_JURI_REPROVADO = "R";

	/**
	 * First-meeting jury evaluation code. submitAvaliacaoJuri1ReuniaoForm writes it, with
	 * descAvaliacao1ReuniaoJuri, onto the Juri row named by idElementoAvaliacao1ReuniaoJuri.
	 */
	@Parameter(linkToForm = "avaliacaoJuri1ReuniaoForm", constraints = "required")
	protected String avaliacao1ReuniaoJuri;

	@Parameter(linkToForm = "avaliacaoJuri2ReuniaoForm", constraints = "required")
	protected String avaliacao2ReuniaoJuri;

	/**
	 * Overall first-meeting result. submitFormacaoAvaliacaoFinal1ReuniaoForm stores it on the
	 * record when isPodeEditarAvaliacaoFinal1Reuniao allows.
	 */
	@Parameter(linkToForm = "formacaoAvaliacaoFinal1ReuniaoForm", constraints = "required")
	protected String avaliacaoFinal1Reuniao;

	@Parameter(linkToForm = "formacaoAvaliacaoFinal2ReuniaoForm", constraints = "required")
	protected String avaliacaoFinal2Reuniao;

	/**
	 * Area id. submitFormacao looks the area row up by this id, and a null id clears the area.
	 */
	@Parameter(linkToForm = "formacao")
	protected Long caractArea;

	@Parameter(constraints = "maxsize=2000", linkToForm = "formacao")
	protected String caractBibliografia;

	@Parameter(linkToForm = "formacao")
	@FormConfigurable(visible = false)
	protected Long caractCienciaID;

	@Parameter(constraints = "maxsize=1500", linkToForm = "formacao")
	protected String caractEnquadramentoTeorico;

	@Parameter(linkToForm = "formacao")
	protected String caractIDRCAAP;

	@Parameter(linkToForm = "formacao")
	protected String caractIDRegistoInterno;

	/**
	 * Language code. submitFormacao fetches the language row by this code, and a blank value
	 * clears it.
	 */
	@Parameter(linkToForm = "formacao")
	@FormConfigurable(visible = false)
	protected String caractIdioma;

	@Parameter(constraints = "maxsize=1500", linkToForm = "formacao")
	protected String caractMetodologia;

	@Parameter(linkToForm = "formacao")
	@FormConfigurable(visible = false)
	protected Long caractOrcid;

	/**
	 * The dependent rule links this field to caractOutraInstituicaoEstrangPais with the HIDE
	 * action.
	 */
	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	@Rule(ruleId = "dependent", parameters = { "caractOutraInstituicaoEstrangPais" }, action = ParameterRuleAction.HIDE)
	protected String caractOutraInstituicaoEstrang;

	@Parameter(constraints = "maxsize=255", linkToForm = "formacao")
	protected String caractOutraInstituicaoEstrangPais;

	@Parameter(linkToForm = "formacao")
	protected Long caractRamo;

	@Parameter(constraints = "maxsize=1500", linkToForm = "formacao")
	protected String caractRelevancia;

	@Parameter(constraints = "required,maxsize=200, email", linkToForm = "formacao", trusted = true)
	protected String caractSupervisorEmail;

	@Parameter(constraints = "required,maxsize=1000", linkToForm = "formacao")
	protected String caractSupervisorEntidade;

	@Parameter(constraints = "required,maxsize=200", linkToForm = "formacao")
	protected String caractSupervisorNome;

	@Parameter(constraints = "maxsize=200", linkToForm = "formacao")
	protected String caractSupervisorOutroContacto;

	@Parameter(constraints = "required,maxsizeexcludehtml=8000", linkToForm = "formacao", trusted=true)
	@FormConfigurable
	protected String caractTema;

	@Parameter(constraints = "maxsizeexcludehtml=8000", linkToForm = "formacao", trusted=true)
	@FormConfigurable(visible = false)
	protected String caractTemaEn;

	@Parameter(constraints = "required", linkToForm = "formacao")
	@FormConfigurable(canEditMandatory = false)
	protected String caractTipoProjeto;

	@Parameter(constraints = "required,maxsize=300", linkToForm = "formacao")
	@FormConfigurable
	protected String caractTitulo;

	@Parameter(constraints = "maxsize=300", linkToForm = "formacao")
	@FormConfigurable(visible = false)
	protected String caractTituloEn;

	@Parameter(constraints = "maxsize=1000", linkToForm = "formacao")
	protected String caractTopicos;

	/**
	 * First-meeting scheduling data. submitFormacaoDados1Reuniao copies it onto the record only
	 * while the state is TF_AGUARDA_DATA_1_REUNIAO and the user has at least one available action.
	 */
	@Parameter(constraints = "required", linkToForm = "formacaoDados1Reuniao")
	protected Date datePriReuniao;

	/**
	 * Public defence date. submitFormacaoDadosProvaPublica stores it, and
	 * submitFormacaoAvaliacaoFinalForm later copies the stored value into the end date.
	 */
	@Parameter(constraints = "required", linkToForm = "formacaoDadosProvaPublica")
	protected Date dateProvaPublica;

	@Parameter(constraints = "required", linkToForm = "formacaoDados2Reuniao")
	protected Date dateUltReuniao;

	@Parameter(linkToForm = "avaliacaoJuri1ReuniaoForm", constraints = "required")
	protected String descAvaliacao1ReuniaoJuri;

	@Parameter(linkToForm = "avaliacaoJuri2ReuniaoForm", constraints = "required")
	protected String descAvaliacao2ReuniaoJuri;

	@Parameter(linkToForm = "avaliacaoJuriForm", trusted=true)
	protected String descAvaliacaoJuri;

	@Parameter(linkToForm = "dispensa1ReuniaoJuriForm")
	protected String dispensa1ReuniaoJuri;

	@Parameter(linkToForm = "dispensa2ReuniaoJuriForm")
	protected String dispensa2ReuniaoJuri;

	/**
	 * Name search text from the supervisor pickers. getDocentesExtOrientador and
	 * getDocentesOrientador pass it on as the filter, while the jury pickers pass no filter.
	 */
	@Parameter
	protected String docentesExtOrientadorFilterText;

	@Parameter
	protected String docentesOrientadorFilterText;

	/**
	 * Repository that receives new uploads, through addDocument, and drops replaced or removed
	 * files, through deleteDocument.
	 */
	@Inject
	protected IDocumentRepositoryManager documentRepositoryManager;

	/**
	 * Embargo attachment. submitFormacao stores its repository id on the record, or clears it on a
	 * delete request, only when configuration allows embargo uploads and the request has no
	 * parameter errors.
	 */
	@Parameter(linkToForm = "formacao")
	@AddDocumentToRepository
	protected DocumentRepositoryEntry documentoEmbargo;

	/**
	 * Justification of the final evaluation, saved as the public defence description.
	 */
	@Parameter(constraints = "required", linkToForm = "formacaoAvaliacaoFinalForm")
	protected String fundamentacaoAvaliacaoFinal;

	@Parameter(constraints = "required", linkToForm = "formacaoDados1Reuniao")
	protected Long horaInicialPriReuniao;

	@Parameter(constraints = "required", linkToForm = "formacaoDadosProvaPublica")
	protected Long horaInicialProvaPublica;

	@Parameter(constraints = "required", linkToForm = "formacaoDados2Reuniao")
	protected Long horaInicialUltReuniao;

	/**
	 * Id of the Juri row that the first-meeting dispensation form updates, loaded through
	 * Juri.getInstance.
	 */
	@Parameter(linkToForm = "dispensa1ReuniaoJuriForm")
	protected Long idElemento1ReuniaoJuri;

	@Parameter(linkToForm = "dispensa2ReuniaoJuriForm")
	protected Long idElemento2ReuniaoJuri;

	/**
	 * Juri rows that the first- and second-meeting evaluation forms update.
	 */
	@Parameter(linkToForm = "avaliacaoJuri1ReuniaoForm")
	protected Long idElementoAvaliacao1ReuniaoJuri;
	@Parameter(linkToForm = "avaliacaoJuri2ReuniaoForm")
	protected Long idElementoAvaliacao2ReuniaoJuri;

	/**
	 * Juri row targeted by the public-defence evaluation. submitAvaliacaoJuriForm ignores the
	 * submit for non-staff users unless this id is their own jury row.
	 */
	@Parameter(linkToForm = "avaliacaoJuriForm")
	protected Long idElementoJuri;

	@Parameter(linkToForm = "dispensa1ReuniaoJuriForm")
	protected String justificacaoDispensa1ReuniaoJuri;

	@Parameter(linkToForm = "dispensa2ReuniaoJuriForm")
	protected String justificacaoDispensa2ReuniaoJuri;

	@Parameter(linkToForm = "formacaoDadosProvaPublica", constraints = "required")
	@FormConfigurable
	protected String linkReuniao;

	@Parameter(linkToForm = "formacaoDados1Reuniao")
	protected String linkReuniao1;

	@Parameter(linkToForm = "formacaoDados2Reuniao")
	protected String linkReuniao2;

	/**
	 * Final grade, 0 to 20. When grades are qualitative, its long value is used as the
	 * TableQualita id instead of a numeric grade.
	 */
	@Parameter(linkToForm = "formacaoAvaliacaoFinalForm", constraints = "required,min=0,max=20")
	protected BigDecimal notaAvaliacaoFinal;

	/**
	 * Member's grade, 0 to 20. In qualitative mode it is the TableQualita id.
	 */
	@Parameter(linkToForm = "avaliacaoJuriForm", constraints = "required,min=0,max=20")
	protected Long notaAvaliacaoJuri;

	@Parameter(linkToForm = "dispensa1ReuniaoJuriForm")
	protected Long numberDuracao1Reuniao;

	@Parameter(linkToForm = "dispensa2ReuniaoJuriForm")
	protected Long numberDuracao2Reuniao;

	@Parameter(linkToForm = "formacaoAvaliacaoFinalForm", constraints = "required")
	protected Long numberDuracaoProvaPublica;

	/**
	 * Stored by submitFormacaoDadosJuri as the record's despacho number.
	 */
	@Parameter(linkToForm = "formacaoDadosJuri")
	@FormConfigurable(visible = false)
	protected String numeroJuri;

	/**
	 * Coordinator's jury suggestion, saved by submitFormacaoSugestaoJuri.
	 */
	@Parameter(constraints = "required,maxsize=4000", linkToForm = "formacaoSugestaoJuri")
	protected String observacoesCoordenadorCurso;

	@Parameter(linkToForm = "formacao")
	protected String observacoesEmbargo;

	@Parameter(linkToForm = "formacao")
	protected String ods;

	/**
	 * Chosen embargo option id. submitFormacaoValidationLogic checks its attachment and
	 * justification requirements.
	 */
	@Parameter(linkToForm = "formacao")
	protected Long opcaoEmbargoId;

	@Parameter(linkToForm = "formacaoDadosJuri")
	protected DocumentRepositoryEntry orientaJuriDespachoDoc;

	@Parameter(linkToForm = "formacao")
	protected Date orientaSituacaoData;

	@Parameter(linkToForm = "formacao")
	@FormConfigurable(canEditReadOnly = false, canEditText = false)
	protected String orientador;

	@Parameter(linkToForm = "palavraChaveEnForm")
	protected String palavraChaveEnInserir;

	@Parameter(linkToForm = "palavraChaveForm")
	protected String palavraChaveInserir;

	@Parameter(linkToForm = "formacao")
	protected String palavraschave;

	/**
	 * Errors for the current request. The submit and validation logic add to them, and their
	 * presence decides whether the success notice appears and whether the workflow action id is
	 * cleared before execute.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;

	@Parameter(constraints = "required", linkToForm = "avaliacaoJuriForm")
	protected String provaPublicaAprovadaJuri;

	@Parameter(linkToForm = "formacaoDadosProvaPublica", constraints = "required")
	@FormConfigurable
	protected Long salaReuniao;

	@Parameter(linkToForm = "formacaoDados1Reuniao")
	protected Long salaReuniao1;

	@Parameter(linkToForm = "formacaoDados2Reuniao")
	protected Long salaReuniao2;

	/**
	 * Label of the pressed button. submitFormacao shows the saved notice only when it equals the
	 * "save" message.
	 */
	@Parameter
	protected String submitAction;

	/**
	 * Type of final evaluation, stored with the final grade.
	 */
	@Parameter(linkToForm = "formacaoAvaliacaoFinalForm", constraints = "required")
	protected String tipoAvaliacaoFinal;

	/**
	 * Public defence type. The rules make salaReuniao relevant for P or A and linkReuniao for O or
	 * A, which matches how submitFormacaoDadosProvaPublica stores a room, a link or both.
	 */
	@Parameter(linkToForm = "formacaoDadosProvaPublica", constraints = "required")
	@FormConfigurable
	@Rules({
			@Rule(ruleId = "dependent", parameters = { "salaReuniao" }, value = { "P,A" }),
			@Rule(ruleId = "dependent", parameters = { "linkReuniao" }, value = { "O,A" }) })
	protected String tipoDefesa;

	/**
	 * Same room and link rules for the first meeting. tipoDefesaReuniao2 applies them to the
	 * second meeting.
	 */
	@Parameter(linkToForm = "formacaoDados1Reuniao")
	@Rules({
			@Rule(ruleId = "dependent", parameters = { "salaReuniao1" }, value = { "P,A" }),
			@Rule(ruleId = "dependent", parameters = { "linkReuniao1" }, value = { "O,A" }) })
	protected String tipoDefesaReuniao1;

	@Parameter(linkToForm = "formacaoDados2Reuniao")
	@Rules({
			@Rule(ruleId = "dependent", parameters = { "salaReuniao2" }, value = { "P,A" }),
			@Rule(ruleId = "dependent", parameters = { "linkReuniao2" }, value = { "O,A" }) })
	protected String tipoDefesaReuniao2;

	private Inscri inscri;

	/**
	 * Result of isJuri(). It stays null until first computed and then holds the value for the rest
	 * of this stage instance.
	 */
	private Boolean isJuri = null;

	/**
	 * Cached results of the CAT, thesis-defence and proposal document queries. The submit handlers
	 * set them back to null so that the next read reruns updateAnexos and the query.
	 */
	private List<MestradosDoc> mestradosDocCATList = null;

	private List<MestradosDoc> mestradosDocDefesaTeseList = null;

	private List<MestradosDoc> mestradosDocPropostaList = null;

	/**
	 * Cached available workflow actions. getWorkFlowAvailableActions fills it once per stage
	 * instance.
	 */
	private List<AvailableStateAction> workFlowAvailableActions = null;

	/**
	 * Limits a document query to rows whose document type's PERFILVERVALIDO matches, through
	 * like(), a code for the current user: A for students, J for lecturers in the jury, O and C
	 * for other lecturers, and F for everyone else. The codes are combined with OR, so a lecturer
	 * outside the jury gets documents tagged with either O or C. isJuri, which needs the workflow
	 * profile lookup, is only called for lecturers.
	 */
	protected void applyPerfilVerValidoDocumentos(Query<MestradosDoc> query)
			throws Exception {
		List<String> perfils = new ArrayList<String>();

		if (isAluno()) {
			perfils.add("A");
		} else if (isDocente()) {
			if (isJuri()) {
				perfils.add("J");
			} else {
				perfils.add("O");
				perfils.add("C");
			}
		} else {
			perfils.add("F");
		}

		// The OR filter set groups the LIKE conditions so that one match per row is enough, while
		// the query's other conditions, the record id and document type, still apply.
		FilterSet<MestradosDoc> filterSet = query
				.filterSet(ConditionOperator.OR);

		for (String perfil : perfils) {
			filterSet
					.like(MestradosDoc.FK().tableDocMestrado().PERFILVERVALIDO(),
							perfil);
		}
	}

	/**
	 * Delegates to the rules, which decide from the record whether the jury evaluation needs a
	 * second meeting.
	 */
	public boolean avaliacaoJuriRequer2Reuniao() throws DataSetException,
			ConfigurationException, MissingContextException,
			RuleGroupException {

		Mestrados data = getFormacaoAvancada();
		return CSEPostGradRules.getInstance().avaliacaoJuriRequer2Reuniao(data);
	}

	/**
	 * Averages the members' numeric public-defence grades from the session jury dataset and rounds
	 * half up to a whole number. For example, 14, 15 and 16 give 45/3 = 15, and 14 and 15 give
	 * 29/2 = 14.5, which rounds to 15. The result is null when the dataset is empty or when any
	 * member has no grade yet, because the loop stops at the first missing grade.
	 */
	protected BigDecimal calcularMediaJuri() throws DataSetException {

		BigDecimal result = null;
		BigDecimal sumNotas = BigDecimal.ZERO;

		Long totalNotas = 0L;
		Boolean temJuris = false;
		Boolean juriSemNota = false;

		for (Juri juri : getJuriDataSet(false).query().asList()) {
			temJuris = true;
			if (juri.getNumberAvaliacaoProvaPublica() == null) {
				juriSemNota = true;
				break;
			}
			sumNotas = sumNotas
					.add(BigDecimal.valueOf(juri
							.getNumberAvaliacaoProvaPublica()));
			totalNotas++;
		}

		// Reaching the division needs at least one member and no missing grade, so totalNotas is
		// at least 1 here.
		if (temJuris && !juriSemNota) {
			try {
				result = sumNotas.divide(BigDecimal.valueOf(totalNotas), 0,
						RoundingMode.HALF_UP);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;

	}

	/**
	 * Runs on every request and registers the "formacao" form under the "PropostaFormacaoAvancada"
	 * customizer alias. On non-AJAX requests it also sets up the fields the rest of the class
	 * reads, then adds one upload parameter per visible proposal document and per thesis-defence
	 * document, so the framework can bind and validate those uploads.
	 */
	protected void customizeParameters(IParameters parameters) throws Exception {

        IStageInstance stage = ((IStageInstance) this);

        ((IStageInstance) this).getContext().declareFormCustomizerStageAlias("formacao", "PropostaFormacaoAvancada");

        if (!stage.getContext().getRequest().isAjaxMode()) {

            // The model instance, user preferences, context and language messages are assigned
            // first, because getDocumentosProposta, verificaEstadoObrigatorio and the label
            // lookups below read them.
            this.alratro = new ALRATROInstanceImpl(null);

            this.workflowinstanceid = StringUtils.toStringOrNull(stage.getContext().getRequest().getParameter("workflowinstanceid"));
            this.netPAUser = NetpaUserPreferences.getUserPreferences(stage.getContext());
            this.context = stage.getContext();
            this.messages = stage.getMessagesForLanguage(context.getLanguage());

            // When the request carries workflowinstanceid, the record is found by that id and
            // mestradoid is set from it. Otherwise mestradoid keeps its existing value, and when
            // that is null no document parameters are added.
            if (this.workflowinstanceid != null) {
                Mestrados mestrado = Mestrados.getDataSetInstance().query().equals("workflowInstanceId", this.workflowinstanceid.toString()).singleValue();
                if (mestrado != null) {
                    mestradoid = mestrado.getId().toString();
                }
            }

            if (mestradoid != null) {
                if (getDocumentosProposta() != null) {

                    for (MestradosDoc doc : getDocumentosProposta()) {
                        List<String> constraints = new ArrayList<String>();
                        // A document is required when its type is flagged "S" as mandatory, or
                        // when verificaEstadoObrigatorio finds the current workflow state listed
                        // for it. The size limit is the type's own maximum if set, else the global
                        // maximum, giving constraint lists such as required and maxfilesize=5, or
                        // only maxfilesize=10.
                        if (("S").equalsIgnoreCase(doc.getTableDocMestrado().getObrigatorio()) || verificaEstadoObrigatorio(doc)) {
                            constraints.add("required");
                        }

                        if (doc.getTableDocMestrado().getTamanhoMaximo() != null) {
                            constraints.add("maxfilesize=" + doc.getTableDocMestrado().getTamanhoMaximo());
                        } else {
                            constraints.add("maxfilesize=" + PresentationConfiguration.getInstance().getMaxDocumentSize());
                        }

                        // The parameter name is "documentProposta" plus the MestradosDoc id, the
                        // same name submitFormacaoDocsProposta looks up. The label is stored in
                        // messages under that name, with whitespace normalised.
                        DocumentParameter docParam = parameters.addStageParameter(DocumentParameter.class, "documentProposta" + doc.getId().toString(), ParameterScope.REQUEST, null,
                                CollectionUtils.listToCommaSeparatedString(constraints));
                        this.messages.put("documentProposta" + doc.getId().toString(), StringUtils.normalizeSpace(doc.getTableDocMestrado().getTableDocCand().getDescDocumento()));
                        docParam.setFormLinked("formacao");

                        stage.getParameterErrors().refreshParameter(docParam, stage);


                    }
                }

                if (getDocumentosDefesaTese() != null) {

                    for (MestradosDoc doc : getDocumentosDefesaTese()) {
                        List<String> constraints = new ArrayList<String>();
                        if (("S").equalsIgnoreCase(doc.getTableDocMestrado().getObrigatorio()) || verificaEstadoObrigatorio(doc)) {
                            constraints.add("required");
                        }
                        if (doc.getTableDocMestrado().getTamanhoMaximo() != null)
                            constraints.add("maxfilesize=" + doc.getTableDocMestrado().getTamanhoMaximo());
                        else
                            constraints.add("maxfilesize=" + PresentationConfiguration.getInstance().getMaxDocumentSize());

                        // Same steps for thesis-defence documents, named with
                        // DOCUMENT_DEFESA_TESE_PREFIX and linked to the "formacao" form. Their
                        // labels use the description as it is stored, without normalising
                        // whitespace.
                        DocumentParameter docParam = parameters.addStageParameter(DocumentParameter.class, DOCUMENT_DEFESA_TESE_PREFIX + doc.getId().toString(), ParameterScope.REQUEST, null,
                                CollectionUtils.listToCommaSeparatedString(constraints));
                        this.messages.put(DOCUMENT_DEFESA_TESE_PREFIX + doc.getId().toString(), doc.getTableDocMestrado().getTableDocCand().getDescDocumento());
                        docParam.setFormLinked("formacao");

                        stage.getParameterErrors().refreshParameter(docParam, stage);
                    }
                }
            }
        }
	}

	protected abstract void execute() throws Throwable;

	/**
	 * Finds the current user's jury row. The jury-member workflow profile gives a business id. For
	 * lecturers and staff it is compared with the row's employee individual id, and for other
	 * users with the external member id. For each matching row it publishes "readOnly" plus the id
	 * as false and "nome" plus the id as the member's name. If several rows match, the last one is
	 * returned; with no match or no business id the result is null.
	 */
	public Juri getAvaliacaoJuri() throws DataSetException, WorkflowException,
			ConfigurationException, NetpaUserPreferencesException {

		Juri result = null;

		String profileElementoJuriBusinessId = null;

		ElementoJuriFormacaoAvancadaWorkflowProfile elementoJuriFormacaoAvancadaWorkflowProfile = new ElementoJuriFormacaoAvancadaWorkflowProfile();

		profileElementoJuriBusinessId = elementoJuriFormacaoAvancadaWorkflowProfile
				.getBusinessID(getWorkflowInstance(),
						new WorkflowExecutionContext(context),
						elementoJuriFormacaoAvancadaWorkflowProfile);

		List<Juri> juriList = getJuriDataSet(false).query().asList();
		// interno decides which kind of id is compared, so an internal user only matches rows with
		// an employee and an external user only rows with an external member.
		boolean interno = isDocente() || isFuncionario();

		for (Juri juri : juriList) {

			boolean isUserRecord = ((profileElementoJuriBusinessId != null && interno
					&& juri.getFuncionarios() != null && juri
					.getFuncionarios().getIndividuoId().toString()
					.equals(profileElementoJuriBusinessId)) || (profileElementoJuriBusinessId != null && !interno
					&& juri.getDocjuriExtId() != null && juri
					.getDocjuriExtId().toString()
					.equals(profileElementoJuriBusinessId)));

			if (isUserRecord) {

				context.addStageResult("readOnly" + juri.getId(),
						!isUserRecord);

				String nome = null;

				// The name comes from the employee's individual when the row has an employee id,
				// else from the external member. A row with neither gets a null name.
				if (juri.getFuncionariosId() != null) {
					nome = juri.getFuncionarios().getIndividuo().getNome();
				} else if (juri.getDocjuriExtId() != null) {
					nome = juri.getDocjuriExt().getNameDocjuriExt();
				}

				context.addStageResult("nome" + juri.getId(), nome);
				result = juri;
			}

		}

		return result;
	}

	/**
	 * Approved and failed options for the public-defence evaluation, labelled from the stage
	 * messages.
	 */
	public List<Option<String>> getAvaliacaoJuriOptions() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(AVALICAO_JURI_APROVADO, messages
				.get("aprovado")));
		result.add(new Option<String>(AVALICAO_JURI_REPROVADO, messages
				.get("reprovado")));

		return result;
	}

	/**
	 * Options for the meeting evaluation forms, using the AVALICAO_REUNIAO_JURI_* codes.
	 */
	public List<Option<String>> getAvaliacaoJuriReuniaoOptions() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>(AVALICAO_REUNIAO_JURI_ACEITAR, messages
				.get("aceitar")));
		result.add(new Option<String>(AVALICAO_REUNIAO_JURI_REJEITAR, messages
				.get("rejeitar")));
		result.add(new Option<String>(AVALICAO_REUNIAO_JURI_PEDIR_ALTERACOES,
				messages.get("pedirAlteracoes")));

		return result;
	}

	/**
	 * Builds the grid of external members for the pickers. existingIDs, a comma-separated list of
	 * codes, excludes members already chosen, and filterText narrows by name with LIKE. Only
	 * members marked active "S" are listed. When the student's course degree has cycle 1, 2 or 3,
	 * only members flagged "S" for that cycle are listed. Any other cycle, or no degree, adds no
	 * cycle filter.
	 */
	public IJSONResponse getCommonDocentesExt(String filterText,
			String existingIDs) throws DataSetException {
		JSONResponseDataSetGrid<DocjuriExt> response = new JSONResponseDataSetGrid<DocjuriExt>(
				alratro.getCSE_MESTRADOS().getDocjuriExtDataSet(),
				new String[] { "nameDocjuriExt" });
		response.addField(
				DocjuriExt.FK().tableInstProv().DESCINSTITUICAO(),
				JoinType.LEFT_OUTER_JOIN);

		if (StringUtils.isNotBlank(existingIDs)) {
			response.addFilter(new Filter("codeDocjuriExt",
					FilterType.NOT_IN, existingIDs));
		}

		if (StringUtils.isNotBlank(filterText)) {
			response.addFilter(new Filter("nameDocjuriExt",
					FilterType.LIKE, filterText));
		}

		Character ciclo = null;

		// The degree is reached through the record's student and course. When
		// getTableGrausCursoByCdGrau1 is null, ciclo stays null and no cycle filter is added.
		if (getFormacaoAvancada().getAlunos().getCursos()
				.getTableGrausCursoByCdGrau1() != null) {
			ciclo = getFormacaoAvancada().getAlunos().getCursos()
					.getTableGrausCursoByCdGrau1().getCiclo();
		}

		if (ciclo != null) {
			if (ciclo == '1') {
				response.addFilter(new Filter(
						"orientador1Ciclo",
						FilterType.EQUALS, "S"));
			} else if (ciclo == '2') {
				response.addFilter(new Filter(
						"orientador2Ciclo",
						FilterType.EQUALS, "S"));
			} else if (ciclo == '3') {
				response.addFilter(new Filter(
						"orientador3Ciclo",
						FilterType.EQUALS, "S"));
			}
		}

		// Applied to every request, whatever the other filters.
		response.addFilter(new Filter("codeActivo",
				FilterType.EQUALS, "S"));

		return response;
	}

	/**
	 * Same lookup as getAvaliacaoJuri, used by the dispensation forms. It returns the last jury
	 * row matching the current user's profile business id and publishes that row's readOnly and
	 * nome stage results.
	 */
	public Juri getDispensaJuri() throws DataSetException, WorkflowException,
			ConfigurationException, NetpaUserPreferencesException {

		Juri result = null;

		String profileElementoJuriBusinessId = null;

		ElementoJuriFormacaoAvancadaWorkflowProfile elementoJuriFormacaoAvancadaWorkflowProfile = new ElementoJuriFormacaoAvancadaWorkflowProfile();

		profileElementoJuriBusinessId = elementoJuriFormacaoAvancadaWorkflowProfile
				.getBusinessID(getWorkflowInstance(),
						new WorkflowExecutionContext(context),
						elementoJuriFormacaoAvancadaWorkflowProfile);

		List<Juri> juriList = getJuriDataSet(false).query().asList();
		boolean interno = isDocente() || isFuncionario();

		for (Juri juri : juriList) {

			boolean isUserRecord = ((profileElementoJuriBusinessId != null && interno
					&& juri.getFuncionarios() != null && juri
					.getFuncionarios().getIndividuoId().toString()
					.equals(profileElementoJuriBusinessId)) || (profileElementoJuriBusinessId != null && !interno
					&& juri.getDocjuriExtId() != null && juri
					.getDocjuriExtId().toString()
					.equals(profileElementoJuriBusinessId)));

			if (isUserRecord) {

				context.addStageResult("readOnly" + juri.getId(),
						!isUserRecord);

				String nome = null;

				if (juri.getFuncionariosId() != null) {
					nome = juri.getFuncionarios().getIndividuo().getNome();
				} else if (juri.getDocjuriExtId() != null) {
					nome = juri.getDocjuriExt().getNameDocjuriExt();
				}

				context.addStageResult("nome" + juri.getId(), nome);
				result = juri;
			}

		}

		return result;
	}

	/**
	 * Internal lecturers offered for the jury. It excludes employee codes already in the session
	 * jury dataset on rows with codeJuriInt "S", applies no name filter, and passes false as the
	 * third argument to getCommonDocentes.
	 */
	@OnAJAX(value = "docentesComissaoJuri")
	public IJSONResponse getDocentesComissaoJuri() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getJuriDataSet(false).query()
						.equals("codeJuriInt", "S").asList(),
				Juri.FK().funcionarios().CODEFUNCIONARIO());
		return getCommonDocentes(null, existingIDs, false);
	}

	/**
	 * External members offered for the jury. It excludes the external codes of session jury rows
	 * with codeJuriInt "N".
	 */
	@OnAJAX(value = "docentesExtComissaoJuri")
	public IJSONResponse getDocentesExtComissaoJuri() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getJuriDataSet(false).query()
						.equals("codeJuriInt", "N").asList(),
				Juri.FK().docjuriExt().CODEDOCJURIEXT());
		return getCommonDocentesExt(null, existingIDs);
	}

	/**
	 * External supervisor candidates. It excludes codes already in the session supervisor dataset
	 * with INTERNO "N" and filters by the text typed in the picker.
	 */
	@OnAJAX(value = "docentesExtOrientador")
	public IJSONResponse getDocentesExtOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getOrientadoresDataSet(false)
						.query()
						.equals(Orientador.FK().id().INTERNO(),
								"N").asList(),
				Orientador.FK().id().CODEORIENTADOR());
		return getCommonDocentesExt(this.docentesExtOrientadorFilterText,
				existingIDs);
	}

	/**
	 * Internal supervisor candidates. It excludes supervisors with INTERNO "S" and passes the
	 * picker's text and false to getCommonDocentes.
	 */
	@OnAJAX(value = "docentesOrientador")
	public IJSONResponse getDocentesOrientador() throws DataSetException {
		String existingIDs = CollectionUtils.listToCommaSeparatedString(
				getOrientadoresDataSet(false)
						.query()
						.equals(Orientador.FK().id().INTERNO(),
								"S").asList(),
				Orientador.FK().id().CODEORIENTADOR());
		return getCommonDocentes(this.docentesOrientadorFilterText,
				existingIDs, false);
	}

	/**
	 * Lists this record's documents whose type includes the CAT type id, sorted by the type's
	 * position and limited by applyPerfilVerValidoDocumentos to what the current user may see.
	 * updateAnexos runs before the query. The list is built once and cached until a submit clears
	 * it.
	 */
	public List<MestradosDoc> getDocumentosCAT() throws Exception {
		if (this.mestradosDocCATList == null) {
			CSEPostGradRules.getInstance().updateAnexos(getFormacaoAvancada());
			// The EXTENDED_SQL filter wraps the comma-separated TIPO in commas and matches ",id,".
			// With TIPO "1,13", the text ",1,13," does not match id 3 but does match id 13.
			Query<MestradosDoc> query = MestradosDoc.getDataSetInstance()
					.query()
					.equals(MestradosDoc.FK().mestrados().ID(), this.mestradoid)
					.addFilter(
							new Filter(
									FilterType.EXTENDED_SQL,
									"',' || {"
											+ MestradosDoc.FK()
													.tableDocMestrado().TIPO()
											+ "}  || ',' like '%,"
											+ TiposDocumentoPostGrad.CAT
													.getID() + ",%' "))
					.addJoin(
							MestradosDoc.FK().tableDocMestrado().tableDocCand(),
							JoinType.NORMAL)
					.sortBy(MestradosDoc.FK().tableDocMestrado().POSICAO());

			applyPerfilVerValidoDocumentos(query);

			this.mestradosDocCATList = query.asList();
		}

		return this.mestradosDocCATList;
	}

	/**
	 * Same query for the thesis-defence document type, cached in mestradosDocDefesaTeseList.
	 * customizeParameters and submitDocumentacaoDefesaTese both iterate this list.
	 */
	public List<MestradosDoc> getDocumentosDefesaTese() throws Exception {
		if (this.mestradosDocDefesaTeseList == null) {
			CSEPostGradRules.getInstance().updateAnexos(getFormacaoAvancada());
			Query<MestradosDoc> query = MestradosDoc.getDataSetInstance()
					.query()
					.equals(MestradosDoc.FK().mestrados().ID(), this.mestradoid)
					.addFilter(
							new Filter(
									FilterType.EXTENDED_SQL,
									"',' || {"
											+ MestradosDoc.FK()
													.tableDocMestrado().TIPO()
											+ "}  || ',' like '%,"
											+ TiposDocumentoPostGrad.DEFESA_TESE
													.getID() + ",%' "))
					.addJoin(
							MestradosDoc.FK().tableDocMestrado().tableDocCand(),
							JoinType.NORMAL)
					.sortBy(MestradosDoc.FK().tableDocMestrado().POSICAO());

			applyPerfilVerValidoDocumentos(query);

			this.mestradosDocDefesaTeseList = query.asList();
		}

		return this.mestradosDocDefesaTeseList;
	}

	/**
	 * Documents chosen by the rules for the current workflow state, sorted by type position. There
	 * is no cache, so every call runs the query.
	 */
	public List<MestradosDoc> getDocumentosFinais() throws Exception {
		Query<MestradosDoc> mestradosDocQuery = CSEPostGradRules
				.getQueryDocumentosByWorkflowState(this.getWorkflowInstance());
		mestradosDocQuery.sortBy(MestradosDoc.FK().tableDocMestrado()
				.POSICAO()).asList();
		return mestradosDocQuery.asList();
	}

	/**
	 * Same query for the proposal document type, cached in mestradosDocPropostaList. It drives
	 * both the proposal upload parameters and submitFormacaoDocsProposta.
	 */
	public List<MestradosDoc> getDocumentosProposta() throws Exception {
		if (this.mestradosDocPropostaList == null) {
			CSEPostGradRules.getInstance().updateAnexos(getFormacaoAvancada());
			Query<MestradosDoc> query = MestradosDoc.getDataSetInstance()
					.query()
					.equals(MestradosDoc.FK().mestrados().ID(), this.mestradoid)
					.addFilter(
							new Filter(
									FilterType.EXTENDED_SQL,
									"',' || {"
											+ MestradosDoc.FK()
													.tableDocMestrado().TIPO()
											+ "}  || ',' like '%,"
											+ TiposDocumentoPostGrad.PROPOSTA
													.getID() + ",%' "))
					.addJoin(
							MestradosDoc.FK().tableDocMestrado().tableDocCand(),
							JoinType.NORMAL)
					.sortBy(MestradosDoc.FK().tableDocMestrado().POSICAO());

			applyPerfilVerValidoDocumentos(query);

			this.mestradosDocPropostaList = query.asList();
		}

		return this.mestradosDocPropostaList;
	}

	/**
	 * Maps the current state keyword to the state action that submits thesis-defence documents in
	 * that state. For example, TF_AGUARDA_RETIFICACAO gives
	 * DOCUMENTACAO_DEFESA_TESE_RETIFICADA_ACTION_SUBMETER, and any state not listed gives null.
	 * These action keywords are the same ones isPodeEditarDocumentosDefesaTese accepts.
	 */
	public String getEditarDocumentosDefesaTeseStateActionId() throws Exception {
		String result = null;

		try {
			if ("TF_AGUARDA_ENTREGA_TRABALHO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())) {
				result = "DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER";
			} else if ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())) {
				result = "ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR";
			} else if ("TF_AGUARDA_RETIFICACAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())) {
				result = "DOCUMENTACAO_DEFESA_TESE_RETIFICADA_ACTION_SUBMETER";
			} else if ("TF_EM_PREENCHIMENTO_1_REUNIAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())) {
				result = "ACTION_SUBMETER_ALTERACOES_1_REUNIAO";
			} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())) {
				result = "ACTION_SUBMETER_ALTERACOES_2_REUNIAO";
			}

			return result;
		} catch (Throwable throwable) {
			// Any Throwable from the workflow calls is wrapped so callers only deal with
			// Exception.
			throw new Exception(throwable);
		}
	}

	/**
	 * Custom form id for the characterisation form: "F" plus the id from the rules, so "7" becomes
	 * "F7". A blank id gives null.
	 */
	public String getFormacaoCustomFormId() throws DataSetException {

		String customid = CSEPostGradRules
				.getFormacaoCustomFormId(getFormacaoAvancada());

		return StringUtils.isNotBlank(customid) ? "F" + customid : null;
	}

	/**
	 * AJAX grid for the jury, backed by the session jury dataset. Rows carry the function and
	 * qualitative-grade columns, a description column and a readonly flag, and are sorted by
	 * ordem. Create, update and delete are enabled only when isPodeEditarJuri allows, and new rows
	 * default to this record's id. Before returning, it edits the parsed request body so that
	 * codeJuri holds the chosen member's code.
	 */
	@OnAJAX(value = "juri")
	public IJSONResponse getJuri() throws Throwable {
		JSONResponseDataSetGrid<Juri> response = null;

		// Opens a model transaction and binds the response to the model's session.
		ALRATROFactory.openTransaction(null);
		response = new JSONResponseDataSetGrid<Juri>(getJuriDataSet(false),
				ALRATROFactory.getSession(null));

		response.addFields(Juri.Fields.values());
		response.addField(
				Juri.FK().tableFuncJuri().CODEFUNCJURI(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(
				Juri.FK().tableQualita().CODEQUALITA(),
				JoinType.LEFT_OUTER_JOIN);
		response.addField(
				Juri.FK().tableQualita().DESCQUALITA(),
				JoinType.LEFT_OUTER_JOIN);

		response.addCalculatedField("description",
				new ProfessoresFormacaoAvancadaTabelasCalcField(this.context
						.getLanguage()));
		response.addJoin(Juri.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);

		response.sortBy("ordem");

		boolean canChange = isPodeEditarJuri();

		String updateElement = null;
		// In edit mode each row gets a link that calls the page's addElementJuri with the selected
		// grid row. readonly is decoded from criacaoAuto, S giving true and N giving false, and
		// rows added through this grid are saved with criacaoAuto N.
		if (canChange) {
			updateElement = TagLibUtils.getLink(
					"javascript:addElementJuri(Ext.getCmp('juriGrid')"
							+ ".getSelectionModel().getSelection()[0])", null,
					(String) this.stageMessages.get("associarElementoJuri"),
					(String) this.stageMessages.get("associarElementoJuri"), null, null);

			response.addCalculatedField("readonly",
					new Decode("criacaoAuto", "S,true,N,false"));
		} else {
			// not change mode
			response.addCalculatedField("readonly", new ConstantValue("false"));
		}

		// The description column is registered again, this time with the edit link. When editing
		// is not allowed, updateElement is null.
		response.addCalculatedField("description",
				new ProfessoresFormacaoAvancadaTabelasCalcField(
						this.context.getLanguage(), updateElement));
		response.setHandleRESTActions(true, canChange, canChange, canChange,
				null);
		response.addDefaultValueForNewRecords(Juri.FK().mestrados().ID(),
				this.mestradoid);

		// params holds the attributes parsed from the JSON request body, and the branches below
		// write into this map.
		Map<String, String> params = response
				.getBeanAttributesFromJSONRequestBody(context);

		// For an AJAX POST, codeJuri is copied from the employee code when codeJuriInt is "S"
		// (ignoring case) and from the external code otherwise. For example, codeJuriInt "N" with
		// external code 57 gives codeJuri 57. criacaoAuto is set to N.
		if (context.getRequest().getRestAction() == RESTAction.POST
				&& context.getRequest().isAjaxMode()) {
			// insert new element
			if ("S".equalsIgnoreCase(params.get("codeJuriInt"))) {
				params.put("codeJuri",
						params.get(Juri.FK().funcionarios().CODEFUNCIONARIO()));
			} else {
				params.put("codeJuri",
						params.get(Juri.FK().docjuriExt().CODEDOCJURIEXT()));
			}
			params.put("criacaoAuto", "N");
		} else if (context.getRequest().getRestAction() == RESTAction.PUT
				&& context.getRequest().isAjaxMode()) {
			// update element
			if ("S".equalsIgnoreCase(params.get("codeJuriInt"))) {
				// For an AJAX PUT, codeJuri changes only when the body carries the code for the
				// member type given by codeJuriInt. The other type's code is then set to null so
				// the row does not keep both.
				if (params.containsKey(Juri.FK().funcionarios()
						.CODEFUNCIONARIO())) {
					params.put(
							"codeJuri",
							params.get(Juri.FK().funcionarios()
									.CODEFUNCIONARIO()));
					params.put(Juri.FK().docjuriExt().CODEDOCJURIEXT(), null);
				}
			} else {
				if (params.containsKey(Juri.FK().docjuriExt().CODEDOCJURIEXT())) {
					params.put(Juri.FK().funcionarios().CODEFUNCIONARIO(),
							null);
					params.put(
							"codeJuri",
							params.get(Juri.FK().docjuriExt()
									.CODEDOCJURIEXT()));
				}
			}
		}

		return response;
	}

	/**
	 * Custom form id for the jury forms: "J" plus the rules' id, or null when that id is blank.
	 * isShowNomeacaoJuri uses it.
	 */
	public String getJuriCustomFormId() throws DataSetException {

		String customid = CSEPostGradRules
				.getFormacaoCustomFormId(getFormacaoAvancada());

		return StringUtils.isNotBlank(customid) ? "J" + customid : null;
	}

	/**
	 * Returns the jury dataset stored in the session under "JURI_DS_SESSION_ID|" plus the record
	 * id. It is loaded with employee, individual, external member, function and qualitative-grade
	 * joins on first use, or whenever createNewDataSet is true, which replaces any pending edits.
	 * Change tracking lets the grid's edits be persisted later, and new rows take ids from a
	 * sequential generator over the Juri dataset.
	 */
	protected ListDataSet<Juri> getJuriDataSet(boolean createNewDataSet)
			throws DataSetException {
		String sessionIDKey = "JURI_DS_SESSION_ID|" + this.mestradoid;
		ListDataSet<Juri> juriDS = (ListDataSet<Juri>) this.context
				.getSession().getAttribute(sessionIDKey);

		if ((createNewDataSet) || (juriDS == null)) {
			juriDS = new ListDataSet<Juri>(Juri.class, "id");
			juriDS.setData(Juri.getDataSetInstance().query()
					.addJoin(Juri.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Juri.FK().funcionarios().individuo(),
							JoinType.LEFT_OUTER_JOIN)
					.addJoin(Juri.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Juri.FK().tableFuncJuri(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Juri.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN)
					.equals(Juri.FK().mestrados().ID(), this.mestradoid)
					.asList());
			juriDS.setTrackChanges(true);
			juriDS.setIdGenerator(new IDGeneratorSequencial<Juri>(
					(IDataSet<Juri>) Juri.getDataSetInstance()));
			context.getSession().addAttribute(sessionIDKey, juriDS);
		}

		return juriDS;
	}

	/**
	 * Builds a link to the first meeting's stored URL, opening in a new window with class
	 * meetingLink. It returns null when no URL is stored, so the page can leave the link out.
	 */
	public String getLinkPriReuniao() throws DataSetException {

		String result = null;

		String url = getFormacaoAvancada().getLinkPriReuniao();

		if (StringUtils.isNotBlank(url)) {
			result = TagLibUtils.getLink(url, "linkReuniao1Reuniao",
					this.messages.get("linkReuniao1Reuniao"),
					this.messages.get("linkReuniao1Reuniao"),
					"class=\"meetingLink\"", null, "_blank", false);
		}

		return result;
	}

	/**
	 * Same as getLinkPriReuniao for the public defence URL, labelled with linkReuniaoProvaPublica.
	 */
	public String getLinkReuniao() throws DataSetException {

		String result = null;

		String url = getFormacaoAvancada().getLinkReuniao();

		if (StringUtils.isNotBlank(url)) {
			result = TagLibUtils.getLink(url, "linkReuniaoProvaPublica",
					this.messages.get("linkReuniaoProvaPublica"),
					this.messages.get("linkReuniaoProvaPublica"),
					"class=\"meetingLink\"", null, "_blank", false);
		}

		return result;
	}

	/**
	 * Same for the second meeting's URL.
	 */
	public String getLinkUltReuniao() throws DataSetException {

		String result = null;

		String url = getFormacaoAvancada().getLinkUltReuniao();

		if (StringUtils.isNotBlank(url)) {
			result = TagLibUtils.getLink(url, "linkReuniao2Reuniao",
					this.messages.get("linkReuniao2Reuniao"),
					this.messages.get("linkReuniao2Reuniao"),
					"class=\"meetingLink\"", null, "_blank", false);
		}

		return result;
	}

	/**
	 * Returns the configured CAT submission text, escaped for use inside a JavaScript string, or
	 * the "confirmationText" message when none is configured. The fallback is not escaped.
	 */
	public String getMensagemSubmissaoDocumentacaoCAT()
			throws ConfigurationException {

		String mensagemPersonalizada = CSEPostGradConfiguration.getInstance()
				.getMensagemPersonalizadaParaSubmissaoDocumentosCAT();

		return StringUtils.isNotBlank(mensagemPersonalizada) ? StringEscapeUtils
				.escapeJavaScript(mensagemPersonalizada) : this.messages
				.get("confirmationText");
	}

	/**
	 * Chooses the configured text by state: the after-first-meeting text in
	 * TF_EM_PREENCHIMENTO_1_REUNIAO, the after-second-meeting text in
	 * TF_EM_PREENCHIMENTO_2_REUNIAO, and the final-submission text otherwise. If the chosen text
	 * is blank the result is "confirmationText", even when another configured text is set.
	 */
	public String getMensagemSubmissaoFinal() throws ConfigurationException,
			DataSetException, WorkflowException {

		String mensagemPersonalizada = CSEPostGradConfiguration.getInstance()
				.getMensagemPersonalizadaParaSubmissaoFinal();

		if ("TF_EM_PREENCHIMENTO_1_REUNIAO"
				.equals(this.getWorkflowInstance().getState().getStateRecord()
						.getKeyword())) {
			mensagemPersonalizada = CSEPostGradConfiguration.getInstance()
					.getMensagemPersonalizadaParaSubmissaoApos1Reuniao();
		} else if ("TF_EM_PREENCHIMENTO_2_REUNIAO"
				.equals(this.getWorkflowInstance().getState().getStateRecord()
						.getKeyword())) {
			mensagemPersonalizada = CSEPostGradConfiguration.getInstance()
					.getMensagemPersonalizadaParaSubmissaoApos2Reuniao();
		}

		return StringUtils.isNotBlank(mensagemPersonalizada) ? StringEscapeUtils
				.escapeJavaScript(mensagemPersonalizada) : this.messages
				.get("confirmationText");
	}

	/**
	 * Configured proposal submission text, escaped for JavaScript, or the "submeterProposta"
	 * message when none is configured.
	 */
	public String getMensagemSubmissaoProposta() throws ConfigurationException {

		String mensagemPersonalizada = CSEPostGradConfiguration.getInstance()
				.getMensagemPersonalizadaParaSubmissaoProposta();

		return StringUtils.isNotBlank(mensagemPersonalizada) ? StringEscapeUtils
				.escapeJavaScript(mensagemPersonalizada) : this.messages
				.get("submeterProposta");
	}

	/**
	 * AJAX grid for the record's ODS entries, from the session ODS dataset, with the ODS id,
	 * description and a calculated description column. It begins a transaction on the model
	 * session first. Create, update and delete are allowed only while characterisation is
	 * editable.
	 */
	@OnAJAX("mestradoods")
	public IJSONResponse getMestradoODS() throws Throwable {

		JSONResponseDataSetGrid<MestradoOds> response = null;

		response = new JSONResponseDataSetGrid<MestradoOds>(
				getMestradoODSDataSet(false), this.alratro.getSession());

		this.alratro.getSession().beginTransaction();

		response.addField(MestradoOds.FK().tableOds().ID());
		response.addField(MestradoOds.FK().tableOds().DESCRICAO());
		response.addCalculatedField("odsDescriptionCalc",
				new ODSDescriptionCalcField());

		boolean canChange = isPodeEditarCaracterizacao();

		response.setHandleRESTActions(true, canChange, canChange, canChange,
				null);

		return response;
	}

	/**
	 * Session-cached ODS dataset using the ODS_DS_SESSION_ID key scheme. It is loaded with the ODS
	 * table join and this record's id. The sequential id generator is attached before loading, and
	 * change tracking is switched on after loading, so the loaded rows are not themselves recorded
	 * as changes.
	 */
	protected ListDataSet<MestradoOds> getMestradoODSDataSet(
			boolean createNewDataSet) throws DataSetException {
		String sessionIDKey = ODS_DS_SESSION_ID + "|" + this.mestradoid;
		ListDataSet<MestradoOds> mestradoODS_DS = (ListDataSet<MestradoOds>) this.context
				.getSession().getAttribute(sessionIDKey);

		if ((createNewDataSet) || (mestradoODS_DS == null)) {
			mestradoODS_DS = new ListDataSet<MestradoOds>(MestradoOds.class,
					"id");
			mestradoODS_DS.setIdGenerator(new IDGeneratorSequencial<MestradoOds>(
					(IDataSet<MestradoOds>) MestradoOds.getDataSetInstance()));
			mestradoODS_DS.setData(MestradoOds
					.getDataSetInstance()
					.query()
					.addJoin(MestradoOds.FK().tableOds(), JoinType.NORMAL)
					.equals(MestradoOds.FK().mestrados().ID(), this.mestradoid)
					.asList());
			mestradoODS_DS.setTrackChanges(true);
			this.context.getSession().addAttribute(sessionIDKey, mestradoODS_DS);
		}

		return mestradoODS_DS;
	}

	/**
	 * Session-cached supervisor dataset under "ORIENTADORES_DS_SESSION_ID|" plus the record id,
	 * loaded through the model instance with employee, individual and external member joins.
	 * Unlike the jury and ODS datasets it has no id generator. gravarOrientadores passes the whole
	 * dataset to the rules to save.
	 */
	protected ListDataSet<Orientador> getOrientadoresDataSet(
			boolean createNewDataSet) throws DataSetException {
		String sessionIDKey = "ORIENTADORES_DS_SESSION_ID|" + this.mestradoid;
		ListDataSet<Orientador> orientadoresDS = (ListDataSet<Orientador>) this.context
				.getSession().getAttribute(sessionIDKey);

		if (createNewDataSet || (orientadoresDS == null)) {
			orientadoresDS = new ListDataSet<Orientador>(Orientador.class,
					"id");
			orientadoresDS.setData(this.alratro.getCSE_MESTRADOS()
					.getOrientadorDataSet().query()
					.addJoin(Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
					.equals(Orientador.FK().mestrados().ID(), this.mestradoid).asList());
			orientadoresDS.setTrackChanges(true);
			context.getSession().addAttribute(sessionIDKey, orientadoresDS);
		}

		return orientadoresDS;
	}

	/**
	 * Session-cached Portuguese keyword dataset: the record's keywords whose keyword table row has
	 * language PT. submitFormacao persists it and then removes it from the session.
	 */
	protected ListDataSet<PalavrasChave> getPalavrasChaveDataSet(
			boolean createNewDataSet) throws DataSetException {

		String sessionIDKey = PALAVRAS_CHAVE_DS_SESSION_ID + "|"
				+ this.mestradoid;
		ListDataSet<PalavrasChave> palavrasChaveDS = (ListDataSet<PalavrasChave>) this.context
				.getSession().getAttribute(sessionIDKey);

		if ((createNewDataSet) || (palavrasChaveDS == null)) {

			palavrasChaveDS = new ListDataSet<PalavrasChave>(
					PalavrasChave.class, "id");

			palavrasChaveDS
					.setData(this.alratro.getCSE_MESTRADOS()
							.getPalavrasChaveDataSet().query()
							.addJoin(PalavrasChave.FK().tablePalavrasChaveTese(), JoinType.NORMAL)
							.equals(PalavrasChave.FK().tablePalavrasChaveTese().IDIOMA(), PALAVRA_CHAVE_IDIOMA_PT)
							.equals(PalavrasChave.FK().mestrados().ID(),
									this.mestradoid)
							.asList());
			palavrasChaveDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, palavrasChaveDS);
		}

		return palavrasChaveDS;
	}

	/**
	 * English counterpart of getPalavrasChaveDataSet, filtered on language EN and stored under its
	 * own key.
	 */
	protected ListDataSet<PalavrasChave> getPalavrasChaveEnDataSet(
			boolean createNewDataSet) throws DataSetException {

		String sessionIDKey = PALAVRAS_CHAVE_EN_DS_SESSION_ID + "|"
				+ this.mestradoid;
		ListDataSet<PalavrasChave> palavrasChaveDS = (ListDataSet<PalavrasChave>) this.context
				.getSession().getAttribute(sessionIDKey);

		if ((createNewDataSet) || (palavrasChaveDS == null)) {

			palavrasChaveDS = new ListDataSet<PalavrasChave>(
					PalavrasChave.class, "id");

			palavrasChaveDS
					.setData(this.alratro.getCSE_MESTRADOS()
							.getPalavrasChaveDataSet().query()
							.addJoin(PalavrasChave.FK().tablePalavrasChaveTese(), JoinType.NORMAL)
							.equals(PalavrasChave.FK().tablePalavrasChaveTese().IDIOMA(), PALAVRA_CHAVE_IDIOMA_EN)
							.equals(PalavrasChave.FK().mestrados().ID(),
									this.mestradoid)
							.asList());
			palavrasChaveDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, palavrasChaveDS);
		}

		return palavrasChaveDS;
	}

	/**
	 * Custom form id for the public defence form: "P" plus the rules' id, or null when that id is
	 * blank.
	 */
	public String getProvaPublicaCustomFormId() throws DataSetException {

		String customid = CSEPostGradRules
				.getFormacaoCustomFormId(getFormacaoAvancada());

		return StringUtils.isNotBlank(customid) ? "P" + customid : null;
	}

	/**
	 * S and N options labelled from the rules' application-wide messages ("yes", "no") rather than
	 * the stage messages.
	 */
	@Override
	public List<Option<String>> getSimNao() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		Map<String, String> messages = CSEPostGradRules
				.getApplicationMessages(context.getLanguage());

		result.add(new Option<String>("S", messages.get("yes")));

		result.add(new Option<String>("N", messages.get("no")));

		return result;

	}

	/**
	 * Same codes with the meeting dispensation labels "yesReuniao" and "noReuniao".
	 */
	public List<Option<String>> getSimNaoDispensaReuniao() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		Map<String, String> messages = CSEPostGradRules
				.getApplicationMessages(context.getLanguage());

		result.add(new Option<String>("S", messages.get("yesReuniao")));

		result.add(new Option<String>("N", messages.get("noReuniao")));

		return result;

	}

	/**
	 * Counts keywords for the minimum check. English keywords count only when configuration allows
	 * them: 3 Portuguese and 2 English give 5, or 3 when English is off.
	 */
	public long getTotalPalavrasChaves() throws DataSetException,
			ConfigurationException {

		long totalPalavrasChave = getPalavrasChaveDataSet(false).query()
				.count();

		long totalPalavrasChaveEn = 0;

		if (CSEPostGradConfiguration.getInstance()
				.getPermitePalavrasChaveIngles())
			totalPalavrasChaveEn = getPalavrasChaveEnDataSet(false).query()
					.count();

		return totalPalavrasChave + totalPalavrasChaveEn;

	}

	/**
	 * Available actions for the current user, fetched once per stage instance. The isPode* checks
	 * below rely on this cache.
	 */
	@Override
	protected List<AvailableStateAction> getWorkFlowAvailableActions()
			throws Throwable {
		if (this.workFlowAvailableActions == null) {
			this.workFlowAvailableActions = getWorkflowInstance()
					.getAvailableActions(
							new WorkflowExecutionContext(this.context), true);
		}

		return this.workFlowAvailableActions;
	}

	/**
	 * True only when legacy mode is off, the workflow instance has a file bundle instance, and the
	 * workflow definition's file bundle has at least one file. submitFormacao uses it to decide
	 * whether to check mandatory uploads.
	 */
	public boolean getWorkflowHasFiles() throws DataSetException,
			WorkflowException, ConfigurationException {
		boolean hasFiles = false;
		if ((!CSEPostGradConfiguration.getInstance().getLegacyMode())
				&& (getWorkflowInstance().getWorkflowInstanceRecord()
						.getFileBundleInstanceId() != null)) {
			Long fileBundleID = getWorkflowInstance().getWorkflow()
					.getWorkflowDatabaseRecord().getFileBundleId();
			if (fileBundleID != null) {
				hasFiles = FileBundleFile.getDataSetInstance().query()
						.equals(FileBundleFile.FK().fileBundle().ID(), fileBundleID.toString())
						.count() > 0L;
			}
		}

		return hasFiles;
	}

	/**
	 * Saves the session supervisor dataset through the rules, but only when isPodeEditarOrientacao
	 * allows. It is called from submitFormacao and submitWorkflowAction.
	 */
	private void gravarOrientadores() throws Throwable {
		if (isPodeEditarOrientacao()) {
			ListDataSet<Orientador> ds = getOrientadoresDataSet(false);
			CSEPostGradRules.gravarOrientadores(this.mestradoid.toString(),
					this.context, ds);
		}
	}

	public abstract boolean isDividePalavrasChaveIngles() throws Throwable;

	/**
	 * Whether the current user matches the jury-member workflow profile. It is computed on first
	 * call and cached in isJuri for later calls.
	 */
	protected Boolean isJuri() throws DataSetException, ConfigurationException,
			WorkflowException, IdentityManagerException {
		if (this.isJuri == null) {

			ElementoJuriFormacaoAvancadaWorkflowProfile elementoJuriFormacaoAvancadaWorkflowProfile = new ElementoJuriFormacaoAvancadaWorkflowProfile();
			this.isJuri = elementoJuriFormacaoAvancadaWorkflowProfile
					.validateProfile(getWorkflowInstance(),
							new WorkflowExecutionContext(this.context));
		}

		return this.isJuri;
	}

	public abstract boolean isPodeEditarAvaliacao1Reuniao() throws Exception;

	public abstract boolean isPodeEditarAvaliacao2Reuniao() throws Exception;

	public abstract boolean isPodeEditarAvaliacaoFinal() throws Exception;

	public abstract boolean isPodeEditarAvaliacaoFinal1Reuniao()
			throws Exception;

	public abstract boolean isPodeEditarAvaliacaoFinal2Reuniao()
			throws Exception;

	/**
	 * True only in state TF_AGUARDA_DATA_1_REUNIAO while the user has at least one available
	 * action. Workflow errors are wrapped as Exception.
	 */
	public boolean isPodeEditarDados1Reuniao() throws Exception {
		try {

			return ("TF_AGUARDA_DATA_1_REUNIAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					&& (this.getWorkFlowAvailableActions().size() > 0);
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same test for TF_AGUARDA_DATA_2_REUNIAO, used by submitFormacaoDados2Reuniao.
	 */
	public boolean isPodeEditarDados2Reuniao() throws Exception {
		try {

			return ("TF_AGUARDA_DATA_2_REUNIAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					&& (this.getWorkFlowAvailableActions().size() > 0);
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	public abstract boolean isPodeEditarDadosProvaPublica() throws Exception;

	/**
	 * Dispensation of the first meeting can be edited in TF_DATA_1_REUNIAO_APRESENTADA when any
	 * action is available.
	 */
	public boolean isPodeEditarDispensa1Reuniao() throws Exception {
		try {
			return ("TF_DATA_1_REUNIAO_APRESENTADA"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					&& (!this.getWorkFlowAvailableActions().isEmpty());
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Same for the second meeting, in TF_DATA_2_REUNIAO_APRESENTADA.
	 */
	public boolean isPodeEditarDispensa2Reuniao() throws Exception {
		try {
			return ("TF_DATA_2_REUNIAO_APRESENTADA"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					&& (!this.getWorkFlowAvailableActions().isEmpty());
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * CAT documents can be edited only in DOCUMENTACAO_SOLICITADA with at least one available
	 * action.
	 */
	public boolean isPodeEditarDocumentosCAT() throws Exception {
		try {
			return ("DOCUMENTACAO_SOLICITADA"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					&& (this.getWorkFlowAvailableActions().size() > 0);
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * Thesis-defence documents can be edited in four submission states, and only when one of the
	 * available actions is one of the four submit actions mapped by
	 * getEditarDocumentosDefesaTeseStateActionId. As a fallback, any available action in
	 * TF_AGUARDA_RETIFICACAO also allows editing.
	 */
	public boolean isPodeEditarDocumentosDefesaTese() throws Exception {
		try {
			boolean result = (("TF_AGUARDA_ENTREGA_TRABALHO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword()))
					|| ("TF_AGUARDA_ENTREGA_TRABALHO_SEM_VALIDACAO_ORIENTADOR"
							.equals(this.getWorkflowInstance().getState()
									.getStateRecord().getKeyword()))
					|| ("TF_EM_PREENCHIMENTO_1_REUNIAO"
							.equals(this.getWorkflowInstance().getState()
									.getStateRecord().getKeyword())) || ("TF_EM_PREENCHIMENTO_2_REUNIAO"
						.equals(this.getWorkflowInstance().getState()
								.getStateRecord().getKeyword())))
					&& (this.getWorkFlowAvailableActions().size() > 0);

			// Being in one of the states is not enough, so the result is reset and recomputed from
			// the actions. The loop stops at the first submit action found.
			if (result) {
				result = false;
				for (AvailableStateAction workFlowAvailableAction : this
						.getWorkFlowAvailableActions()) {
					result = workFlowAvailableAction.getStateActionDefinition()
							.getStateActionRecord().getKeyword()
							.equals("DOCUMENTACAO_DEFESA_TESE_SOLICITADA_ACTION_SUBMETER")
							|| workFlowAvailableAction
									.getStateActionDefinition()
									.getStateActionRecord()
									.getKeyword()
									.equals("ACTION_DOCUMENTACAO_DEFESA_TESE_SOLICITADA_SEM_VALIDACAO_ORIENTADOR")
							|| workFlowAvailableAction
									.getStateActionDefinition()
									.getStateActionRecord()
									.getKeyword()
									.equals("ACTION_SUBMETER_ALTERACOES_1_REUNIAO")
							|| workFlowAvailableAction
									.getStateActionDefinition()
									.getStateActionRecord()
									.getKeyword()
									.equals("ACTION_SUBMETER_ALTERACOES_2_REUNIAO");

					if (result) {
						break;
					}
				}
			}

			// Reached when the state test failed or no matching action was found. The retification
			// state then needs only one available action of any kind.
			if (!result) {
				result = ("TF_AGUARDA_RETIFICACAO"
						.equals(this.getWorkflowInstance().getState()
								.getStateRecord().getKeyword()))
						&& (this.getWorkFlowAvailableActions().size() > 0);
			}
			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	/**
	 * True in PROPOSTA_EM_ELABORACAO with at least one available action. This method fetches the
	 * actions directly rather than through the cached list.
	 */
	public boolean isPodeEditarDocumentosProposta() throws Exception {

		boolean result = false;

		try {
			result = "PROPOSTA_EM_ELABORACAO"
					.equals(this.getWorkflowInstance().getState()
							.getStateRecord().getKeyword())
					&& getWorkflowInstance().getAvailableActions(
							new WorkflowExecutionContext(this.context), true)
							.size() > 0;

			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	public abstract boolean isPodeEditarJuri() throws Throwable;

	public abstract boolean isPodeEditarObservacoesCoordenadorCurso()
			throws Exception;

	public abstract boolean isPodeEditarOrientacao() throws Throwable;

	/**
	 * Asks the rules whether the jury has an intermediate evaluation, passing the workflowInstance
	 * field as it stands.
	 */
	public boolean isShowAvaliacaoIntermedia() throws Throwable {

		return CSEPostGradRules.getInstance()
				.verificaJuriComAvaliacaoIntermedia(
						this.workflowInstance,
						new WorkflowExecutionContext(this.context)).isSuccess();
	}

	public abstract boolean isShowAvaliacaoJuri() throws Throwable;

	public abstract boolean isShowAvaliacaoJuriAluno() throws Throwable;

	/**
	 * Shows the despacho only when a file is stored and the record flags it public with "S".
	 */
	public boolean isShowDespachoReitoral() throws Throwable {

		Mestrados data = getFormacaoAvancada();

		return ((data.getFicheiroDespachoReitoral() != null) && ("S"
				.equals(data.getDespachoReitoralPublico())));
	}

	/**
	 * Shows defence documents once the instance's state id is at or past the id of
	 * TF_ENTREGA_AUTORIZADA in the workflow named by its business id. With that state at id 40,
	 * for example, a state with id 42 shows them. An unknown workflow business id gives false. The
	 * check depends on the state ids' numeric order.
	 */
	public boolean isShowDocumentosDefesaTese() throws Exception {
		try {
			boolean result = false;
			String workflowBusinessId = this.getWorkflowInstance()
					.getWorkflow().getWorkflowImplementation().getBusinessId();

			if (("formacaoAvancadaWorkflow").equals(workflowBusinessId)) {
				result = this.getWorkflowInstance().getState().getStateRecord()
						.getId() >= FAMestradoWorkflow.getWorkflowState(
						"TF_ENTREGA_AUTORIZADA").getId();
			} else if (("formacaoAvancadaDoutoramentoWorkflow")
					.equals(workflowBusinessId)) {
				result = this.getWorkflowInstance().getState().getStateRecord()
						.getId() >= FormacaoAvancadaDoutoramentoWorkflow
						.getWorkflowState(workflowBusinessId,
								"TF_ENTREGA_AUTORIZADA").getId();
			} else if (("doutoramentoDefesaTeseWorkflow")
					.equals(workflowBusinessId)) {
				result = this.getWorkflowInstance().getState().getStateRecord().getId() >= FADoutoramentoDefesaTeseWorkflow
						.getWorkflowState(workflowBusinessId,
								"TF_ENTREGA_AUTORIZADA").getId();
			}

			return result;
		} catch (Throwable throwable) {
			throw new Exception(throwable);
		}
	}

	public abstract boolean isShowDocumentosFinais() throws Exception;

	public abstract boolean isShowDocumentosProposta() throws Exception;

	public abstract boolean isShowJuri() throws Exception;

	/**
	 * True only when the jury custom form id is non-blank and its "formacaoDadosJuri" definition
	 * has a non-empty excluded-parameter list that does not contain "numerojuri". A missing
	 * definition, or an empty list, gives false.
	 */
	public boolean isShowNomeacaoJuri() throws Throwable {
		String customFormId = getJuriCustomFormId();

		ICustomFormManager customFormManager = (ICustomFormManager) DIFIoCRegistry
				.getRegistry().getImplementation(ICustomFormManager.class);
		ICustomFormDefinition formDefinition = customFormManager
				.getConfiguration("PropostaFormacaoAvancada",
						"formacaoDadosJuri", customFormId);

		if ((StringUtils.isNotBlank(customFormId))
				&& (formDefinition != null)
				&& (formDefinition.getExcludedParameters() != null)
				&& (!formDefinition.getExcludedParameters().isEmpty())) {

			return !formDefinition.getExcludedParameters().contains("numerojuri");

		}

		return false;

	}

	/**
	 * Saves the first-meeting evaluation code, its description and the current date on the Juri
	 * row named by the form, updates it directly through the Juri dataset, queues a confirmation
	 * message and runs execute().
	 */
	@OnSubmit("avaliacaoJuri1ReuniaoForm")
	public void submitAvaliacaoJuri1ReuniaoForm() throws Throwable {

		Juri juri = Juri.getInstance(this.idElementoAvaliacao1ReuniaoJuri);
		juri.setAvaliacaoPriReuniao(this.avaliacao1ReuniaoJuri);
		juri.setDateAvaliacaoPriReuniao(new Date());
		juri.setDescAvaliacaoPriReuniao(this.descAvaliacao1ReuniaoJuri);

		Juri.getDataSetInstance().update(juri);

		context.addResultMessage("info",
				this.messages.get("avaliacaoPriReuniao"),
				this.messages.get("gravacaoAvaliacaoJuri"), true, true);

		execute();

		// Clearing the cached instance makes the next getWorkflowInstance call load it again after
		// execute.
		this.workflowInstance = null;
	}

	/**
	 * Second-meeting counterpart. It writes the UltReuniao evaluation fields of the row named by
	 * idElementoAvaliacao2ReuniaoJuri.
	 */
	@OnSubmit("avaliacaoJuri2ReuniaoForm")
	public void submitAvaliacaoJuri2ReuniaoForm() throws Throwable {

		Juri juri = Juri.getInstance(this.idElementoAvaliacao2ReuniaoJuri);
		juri.setAvaliacaoUltReuniao(this.avaliacao2ReuniaoJuri);
		juri.setDateAvaliacaoUltReuniao(new Date());
		juri.setDescAvaliacaoUltReuniao(this.descAvaliacao2ReuniaoJuri);

		Juri.getDataSetInstance().update(juri);

		context.addResultMessage("info",
				this.messages.get("avaliacaoUltReuniao"),
				this.messages.get("gravacaoAvaliacaoJuri"), true, true);

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Saves one member's approval flag, grade, description and date for the public defence. For
	 * non-staff users it returns without saving or any message when they have no jury row, no id
	 * was sent, or the id is not their own row.
	 */
	@OnSubmit("avaliacaoJuriForm")
	public void submitAvaliacaoJuriForm() throws Throwable {

		// Staff record any member's evaluation; a jury member only their own.
		Juri ownJuri = getAvaliacaoJuri();
		if (!isFuncionario() && (ownJuri == null || this.idElementoJuri == null
				|| !ownJuri.getId().toString()
						.equals(this.idElementoJuri.toString()))) {
			return;
		}

		Juri juri = Juri.getInstance(this.idElementoJuri);
		juri.setProvaPublicaAprovada(AVALICAO_JURI_APROVADO
				.equalsIgnoreCase(this.provaPublicaAprovadaJuri));

		// See if the grade has changed
		boolean notaAlterada;
		// notaAlterada compares the new grade with the stored one, by TableQualita code for
		// qualitative grades and by value for numeric ones. A stored 15 against a submitted 16 is
		// a change, and a missing stored grade always counts as a change.
		if (isNotaFinalQualitativa()) {
			TableQualita tableQualita = TableQualita
					.getProxy(this.notaAvaliacaoJuri);
			notaAlterada = juri.getTableQualita() == null
					|| !juri.getTableQualitaId().equals(
							tableQualita.getCodeQualita());
			juri.setTableQualita(tableQualita);
		} else {
			notaAlterada = juri.getNumberAvaliacaoProvaPublica() == null
					|| !juri.getNumberAvaliacaoProvaPublica().equals(
							this.notaAvaliacaoJuri);
			juri.setNumberAvaliacaoProvaPublica(this.notaAvaliacaoJuri);
		}
		juri.setDateAvaliacaoProvaPublica(new Date());
		juri.setDescAvaliacaoProvaPublica(this.descAvaliacaoJuri);

		Juri.getDataSetInstance().update(juri);

		if (notaAlterada) {
			// Reset the final evaluation and grade
			Mestrados data = getFormacaoAvancada();
			// Runs only when a numeric final grade is already stored. The final grade, grader and
			// evaluation date are cleared, and formacaoAvancadaRecord is set to null so that later
			// reads load the cleared record.
			if (data.getNumberMestrado() != null) {
				data.setFuncionarios(null);
				data.setDateAvaliacaoFinal(null);
				data.setNumberMestrado(null);
				Mestrados.getDataSetInstance().update(data);
				this.formacaoAvancadaRecord = null;
			}
		}

		context.addResultMessage("info",
				this.messages.get("avaliacaoJuri"),
				this.messages.get("gravacaoAvaliacaoJuri"), true, true);

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Stores the first-meeting dispensation answer and its justification on the Juri row named by
	 * idElemento1ReuniaoJuri, then confirms and runs execute().
	 */
	@OnSubmit("dispensa1ReuniaoJuriForm")
	public void submitDispensa1ReuniaoJuriForm() throws Throwable {

		Juri juri = Juri.getInstance(this.idElemento1ReuniaoJuri);

		juri.setDispensaPriReuniao(this.dispensa1ReuniaoJuri);
		juri.setJustifDispensaPriReuniao(this.justificacaoDispensa1ReuniaoJuri);

		Juri.getDataSetInstance().update(juri);

		context.addResultMessage("info",
				this.messages.get("dispensaPriReuniao"),
				this.messages.get("gravacaoAvaliacaoJuri"), true, true);

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Same as the first-meeting dispensation, for the second meeting's fields.
	 */
	@OnSubmit("dispensa2ReuniaoJuriForm")
	public void submitDispensa2ReuniaoJuriForm() throws Throwable {

		Juri juri = Juri.getInstance(this.idElemento2ReuniaoJuri);

		juri.setDispensaUltReuniao(this.dispensa2ReuniaoJuri);
		juri.setJustifDispensaUltReuniao(this.justificacaoDispensa2ReuniaoJuri);

		Juri.getDataSetInstance().update(juri);

		context.addResultMessage("info",
				this.messages.get("dispensaUltReuniao"),
				this.messages.get("gravacaoAvaliacaoJuri"), true, true);

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Applies uploads for CAT documents when isPodeEditarDocumentosCAT allows. It looks for a
	 * parameter named "documentCAT" plus the id of each listed document and skips documents
	 * without one. A delete request clears the stored id and upload date. An entry with no id is a
	 * new file: it is added to the repository and replaces the old id. An entry that already has
	 * an id is left as it is.
	 */
	public void submitDocumentacaoCAT() throws Throwable {

		List<String> docsToDelete = new ArrayList<String>();

		if (isPodeEditarDocumentosCAT()) {

			IStageInstance stage = (IStageInstance) this;

			boolean update;

			for (MestradosDoc existingMestradoDoc : getDocumentosCAT()) {

				// find the input parameter
				DocumentParameter docParameter = (DocumentParameter) stage
						.getParameters()
						.getStageParameters()
						.getParameter("documentCAT"
								+ existingMestradoDoc.getId());

				if (docParameter != null) {

					DocumentRepositoryEntry receivedRepositoryDocumentEntry = (DocumentRepositoryEntry) docParameter
							.getValue(this.context);

					if (receivedRepositoryDocumentEntry != null) {

						MestradosDoc mestradoDocToUpdate = MestradosDoc
								.getInstance(existingMestradoDoc.getId());
						update = false;

						// delete the document
						if (receivedRepositoryDocumentEntry.isDeleteRequested()) {
							docsToDelete.add(mestradoDocToUpdate
									.getIdDocumento());
							mestradoDocToUpdate.setIdDocumento(null);
							mestradoDocToUpdate.setDataUpload(null);
							mestradoDocToUpdate.setUserUpload(this.context
									.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());
							update = true;
						}
						// Update document
						else if (receivedRepositoryDocumentEntry.getId() == null) {

							boolean ignoreFileSize = false;

							TableDocMestrado tableDocMestrado = existingMestradoDoc
									.getTableDocMestrado();
							// Size checking in the repository is skipped when the type's own limit
							// is at least the global maximum. Global 10 with type 20 sets
							// ignoreFileSize, while global 10 with type 5 keeps the repository
							// check.
							if (((tableDocMestrado != null) && (tableDocMestrado
									.getTamanhoMaximo() != null))) {
								ignoreFileSize = PresentationConfiguration
										.getInstance().getMaxDocumentSize().intValue() <= existingMestradoDoc
										.getTableDocMestrado()
										.getTamanhoMaximo();
							}

							receivedRepositoryDocumentEntry = this.documentRepositoryManager
									.addDocument(
											receivedRepositoryDocumentEntry,
											this.context, ignoreFileSize);
							docsToDelete.add(mestradoDocToUpdate
									.getIdDocumento());
							mestradoDocToUpdate
									.setIdDocumento(receivedRepositoryDocumentEntry
											.getId().toString());
							mestradoDocToUpdate.setDataUpload(new Date());
							mestradoDocToUpdate.setUserUpload(this.context
									.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());
							update = true;

						}

						if (update)
							MestradosDoc.getDataSetInstance().update(
									mestradoDocToUpdate);
					}
				}

			}
		}

		// Files are deleted only after every row stops pointing at them. isNumber filters out null
		// ids, such as a slot that never had a file, and non-numeric ids, so deleteDocument only
		// receives parseable values.
		if (!docsToDelete.isEmpty()) {
			for (String docId : docsToDelete) {
				if (NumberUtils.isNumber(docId))
					this.documentRepositoryManager.deleteDocument(Long
							.valueOf(docId));
			}
		}

		// Clears the cached instance and the CAT and defence lists, so later reads in this request
		// see the new state and uploads.
		this.workflowInstance = null;
		this.mestradosDocDefesaTeseList = null;
		this.mestradosDocCATList = null;
	}

	/**
	 * Same flow as submitDocumentacaoCAT for thesis-defence documents. It reads parameters named
	 * DOCUMENT_DEFESA_TESE_PREFIX plus the id, is gated by isPodeEditarDocumentosDefesaTese, and
	 * clears only the defence list cache afterwards.
	 */
	public void submitDocumentacaoDefesaTese() throws Throwable {

		List<String> docsToDelete = new ArrayList<String>();

		if (isPodeEditarDocumentosDefesaTese()) {

			IStageInstance stage = (IStageInstance) this;

			boolean update;

			for (MestradosDoc existingMestradoDoc : getDocumentosDefesaTese()) {

				// find the input parameter
				DocumentParameter docParameter = (DocumentParameter) stage
						.getParameters()
						.getStageParameters()
						.getParameter(
								DOCUMENT_DEFESA_TESE_PREFIX
										+ existingMestradoDoc.getId());

				if (docParameter != null) {

					MestradosDoc mestradoDocToUpdate = MestradosDoc
							.getInstance(existingMestradoDoc.getId());
					DocumentRepositoryEntry receivedRepositoryDocumentEntry = (DocumentRepositoryEntry) docParameter
							.getValue(this.context);

					if (receivedRepositoryDocumentEntry != null) {

						update = false;

						// delete the document
						if (receivedRepositoryDocumentEntry.isDeleteRequested()) {
							docsToDelete.add(mestradoDocToUpdate
									.getIdDocumento());
							mestradoDocToUpdate.setIdDocumento(null);
							mestradoDocToUpdate.setDataUpload(null);
							mestradoDocToUpdate.setUserUpload(this.context
									.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());
							update = true;
						}
						// Update the document
						else if (receivedRepositoryDocumentEntry.getId() == null) {

							boolean ignoreFileSize = false;

							TableDocMestrado tableDocMestrado = existingMestradoDoc
									.getTableDocMestrado();
							if (((tableDocMestrado != null) && (tableDocMestrado
									.getTamanhoMaximo() != null))) {
								ignoreFileSize = PresentationConfiguration
										.getInstance().getMaxDocumentSize().intValue() <= existingMestradoDoc
										.getTableDocMestrado()
										.getTamanhoMaximo();
							}

							receivedRepositoryDocumentEntry = this.documentRepositoryManager
									.addDocument(
											receivedRepositoryDocumentEntry,
											this.context, ignoreFileSize);
							docsToDelete.add(mestradoDocToUpdate
									.getIdDocumento());
							mestradoDocToUpdate
									.setIdDocumento(receivedRepositoryDocumentEntry
											.getId().toString());
							mestradoDocToUpdate.setDataUpload(new Date());
							mestradoDocToUpdate.setUserUpload(this.context
									.getSession().getUser().getID());
							mestradoDocToUpdate.setDataUltAlteracao(new Date());

							update = true;

						}

						if (update) {
							MestradosDoc.getDataSetInstance().update(
									mestradoDocToUpdate);
						}

					}

				}
			}
		}

		if (docsToDelete.size() > 0) {
			// Delete the replaced or removed files
			for (String docId : docsToDelete) {
				if (NumberUtils.isNumber(docId))
					this.documentRepositoryManager.deleteDocument(Long
							.valueOf(docId));
			}
		}

		this.workflowInstance = null;
		this.mestradosDocDefesaTeseList = null;
	}

	/**
	 * Main save of the characterisation form. Inside one model transaction it updates the record's
	 * fields, supervisors, keywords and ODS entries (when characterisation is editable) and then
	 * all three document groups. It commits if it opened the transaction, checks mandatory bundle
	 * files, reports success or blocks the workflow action, and runs execute().
	 */
	@OnSubmit("formacao")
	public ViewObject submitFormacao() throws Throwable {
		// wasActive tells whether a transaction was already open. The commit below happens only
		// when this call opened it.
		boolean wasActive = ALRATROFactory.openTransaction(null);

		boolean update = false;

		// Drops the cached record so changes are applied to a freshly loaded copy.
		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarCaracterizacao()) {

			update = true;

			// Fields the subclass locks keep their stored values, and their validation errors are
			// discarded so they do not block the rest of the save.
			if (isPodeEditarTitulo()) {
				data.setTitulo(this.caractTitulo);
				data.setTituloEn(this.caractTituloEn);
			} else {
				this.error.discardErrors("caracttitulo");
				this.error.discardErrors("caracttituloen");
			}

			if (isPodeEditarAbstract()) {
				data.setTema(this.caractTema);
				data.setTemaEn(this.caractTemaEn);
			} else {
				this.error.discardErrors("caracttema");
				this.error.discardErrors("caracttemaen");
			}

			if (isPodeEditarOpcoesEmbargo()) {
				data.setOpcoesEmbargoInstanceFromId(this.opcaoEmbargoId);
				data.setObservacoesEmbargo(this.observacoesEmbargo);

				// The embargo document is applied only with uploads enabled and no parameter
				// errors. A null entry leaves the stored id unchanged.
				if (CSEPostGradConfiguration.getInstance()
						.getPermiteCarregamentoDocumentoEmbargo()) {
					if (!this.parameterErrors.hasErrors()) {

						if (this.documentoEmbargo != null) {
							if (this.documentoEmbargo.isDeleteRequested()) {
								data.setIdOpcaoEmbargoDoc(null);
							} else {
								data.setIdOpcaoEmbargoDoc(this.documentoEmbargo
										.getId());
							}
						}
					}
				}

			} else {
				this.error.discardErrors("opcaoEmbargoId");
			}

			// A null area or a blank language clears the relation. Otherwise the row is fetched by
			// its id.
			data.setTableAreaIncid(this.caractArea == null ? null
					: (TableAreaIncid) this.alratro.getCSE_MESTRADOS()
							.getTableAreaIncidDataSet()
							.get(this.caractArea.toString()));

			data.setIdiomasDic(StringUtils.isBlank(this.caractIdioma) ? null
					: (IdiomasDic) this.alratro.getALRATRO()
							.getIdiomasDicDataSet().get(this.caractIdioma));
			data.setCodigoIdentificacaoByIdCodigoOrcidProxyFromId(this.caractOrcid);
			data.setCodigoIdentificacaoByIdCodigoCienciaIdProxyFromId(this.caractCienciaID);
			data.setTopicos(this.caractTopicos);
			data.setRelevancia(this.caractRelevancia);
			data.setMetodologia(this.caractMetodologia);
			data.setEnquadramentoTeorico(this.caractEnquadramentoTeorico);
			data.setBibliografia(this.caractBibliografia);
			data.setTipoProjeto(this.caractTipoProjeto);

			data.setSupervisorNome(this.caractSupervisorNome);
			data.setSupervisorEmail(this.caractSupervisorEmail);

			data.setSupervisorEntidade(this.caractSupervisorEntidade);
			data.setSupervisorOutroContacto(this.caractSupervisorOutroContacto);

			// The updated record is refreshed from the database, and orientaSituacaoData is then
			// taken from its stored thesis situation date.
			data = (Mestrados) this.alratro.getCSE_MESTRADOS()
					.getMestradosDataSet().update(data);

			data = (Mestrados) this.alratro.getCSE_MESTRADOS()
					.getMestradosDataSet().refresh(data);

			this.orientaSituacaoData = data.getDateSitTese();

			// Supervisors, keywords and, when configured, English keywords and ODS entries are
			// saved from their session datasets, all inside the transaction opened above.
			gravarOrientadores();

			getPalavrasChaveDataSet(false).persistChanges(
					(IDataSet<PalavrasChave>) this.alratro.getCSE_MESTRADOS()
							.getPalavrasChaveDataSet());

			if (CSEPostGradConfiguration.getInstance()
					.getPermitePalavrasChaveIngles()) {
				getPalavrasChaveEnDataSet(false).persistChanges(
						(IDataSet<PalavrasChave>) this.alratro.getCSE_MESTRADOS()
								.getPalavrasChaveDataSet());
			}

			if (CSEPostGradConfiguration.getInstance()
					.getPermiteAlunoEscolherODS()) {
				// Inserted ODS rows have their generator id set to null before the dataset is
				// persisted.
				for (ChangeDescriptor<MestradoOds> change : getMestradoODSDataSet(
						false).getChanges().values()) {
					if (change.getOperation() == DMLOperation.INSERT) {
						change.getBeanInstance().setId(null);
					}
				}

				getMestradoODSDataSet(false).persistChanges(
						(IDataSet<MestradoOds>) MestradoOds.getDataSetInstance());
			}

			// Setting these session attributes to null makes the next request load the keyword and
			// ODS datasets from the database again.
			this.context.getSession().addAttribute(
					PALAVRAS_CHAVE_DS_SESSION_ID + "|" + this.mestradoid, null);

			this.context.getSession().addAttribute(
					PALAVRAS_CHAVE_EN_DS_SESSION_ID + "|" + this.mestradoid,
					null);

			this.context.getSession().addAttribute(
					ODS_DS_SESSION_ID + "|" + this.mestradoid, null);
		} else {
			// With characterisation locked, only the title error is discarded here, and the locked
			// fields are not written.
			this.error.discardErrors("caracttitulo");
		}

		// The three document handlers run whether or not characterisation was editable, and each
		// one applies its own state checks.
		submitFormacaoDocsProposta();

		submitDocumentacaoCAT();

		submitDocumentacaoDefesaTese();

		this.formacaoAvancadaRecord = null;

		// Commits only when this method opened the transaction, leaving an outer transaction to
		// whoever began it.
		if (!wasActive) {
			this.alratro.getSession().getTransaction().commit();
		}

		// After the commit, uploading fewer mandatory bundle files than required adds a general
		// error under an empty parameter name. For example, 2 of 3 mandatory files triggers it.
		if (getWorkflowHasFiles()) {
			FileBundleInstanceState state = FileBundleManager
					.getInstance()
					.getInstanceState(
							getWorkflowInstance().getWorkflowInstanceRecord()
									.getFileBundleInstanceId());

			if (state.getTotalUploadedMandatoryFiles() < state
					.getTotalMandatory()) {
				this.parameterErrors
						.addParameterError(
								"",
								new ParameterError(
										(String) this.stageMessages
												.get("avisoDocumentosObrigatorios"),
										ParameterErrorType.MISSING));
			}
		}

		// The saved notice appears only for the "save" button and only when no errors were
		// recorded.
		if ((this.messages.get("save").equals(this.submitAction))
				&& !this.parameterErrors.hasErrors()) {

			String type = "info";
			String title = (String) this.stageMessages.get("aviso");
			String description = (String) this.stageMessages
					.get("dadosGravadosComSucesso");

			this.context.addResultMessage(type, title, description, true, true);
		}

		// Any error clears the submitted workflow state action id in the request parameters before
		// execute runs.
		if (this.parameterErrors.hasErrors()) {

			this.context
					.getRequest()
					.getParameters()
					.put("_formsubmitworkflowstateactionid",
							null);
		}

		execute();

		this.workflowInstance = null;

		// Returning null leaves the view choice to the framework's default.
		return null;
	}

	/**
	 * Stores the overall first-meeting result and the current date on the record when
	 * isPodeEditarAvaliacaoFinal1Reuniao allows, then runs execute().
	 */
	@OnSubmit("formacaoAvaliacaoFinal1ReuniaoForm")
	public void submitFormacaoAvaliacaoFinal1ReuniaoForm() throws Throwable {
		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarAvaliacaoFinal1Reuniao()) {
			data.setAvaliacaoPriReuniao(this.avaliacaoFinal1Reuniao);
			data.setDateAvaliacaoPriReuniao(new Date());
			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Second-meeting counterpart, writing the UltReuniao result and date.
	 */
	@OnSubmit("formacaoAvaliacaoFinal2ReuniaoForm")
	public void submitFormacaoAvaliacaoFinal2ReuniaoForm() throws Throwable {
		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarAvaliacaoFinal2Reuniao()) {
			data.setAvaliacaoUltReuniao(this.avaliacaoFinal2Reuniao);
			data.setDateAvaliacaoUltReuniao(new Date());
			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Saves the final evaluation when the subclass allows: duration, grade, evaluation type,
	 * justification, date, end date and situation. In numeric mode the grader is recorded only
	 * when the grade differs from the jury average.
	 */
	@OnSubmit("formacaoAvaliacaoFinalForm")
	public void submitFormacaoAvaliacaoFinalForm() throws Throwable {

		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarAvaliacaoFinal()) {

			data.setNumberDuracaoProvaPublica(this.numberDuracaoProvaPublica);

			// In qualitative mode the grade's long value is the TableQualita id, and no numeric
			// grade or grader is written.
			if (isNotaFinalQualitativa()) {
				TableQualita tableQualita = TableQualita
						.getProxy(notaAvaliacaoFinal.longValue());
				data.setTableQualita(tableQualita);
			} else {
				data.setNumberMestrado(this.notaAvaliacaoFinal);
				BigDecimal mediaJuri = calcularMediaJuri();
				// only set the grading worker if the grade differs from the
				// average of the jury members
				if (mediaJuri != null && mediaJuri.equals(notaAvaliacaoFinal)) {
					data.setFuncionarios(null);
				} else {
					// The grader is the current user's employee code parsed as Long.
					data.setFuncionariosProxyFromId(Long.valueOf(this.netPAUser
							.getCodeFuncionario()));
				}
			}
			data.setTipoDeAvaliacao(this.tipoAvaliacaoFinal);
			data.setDescAvaProvaPubFinal(this.fundamentacaoAvaliacaoFinal);
			data.setDateAvaliacaoFinal(new Date());
			// The end date copies the stored public defence date, and the situation is set to "A"
			// in the same update.
			data.setDateFim(data.getDateProvaPub());
			data.setTableSitTeseProxyFromId("A");
			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Saves the first meeting's date, start hour, type, duration and its room or link when
	 * isPodeEditarDados1Reuniao allows, then runs execute().
	 */
	@OnSubmit("formacaoDados1Reuniao")
	public void submitFormacaoDados1Reuniao() throws Throwable {
		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarDados1Reuniao()) {

			data.setDatePriReuniao(this.datePriReuniao);
			data.setHourInicialPriReuniao(this.horaInicialPriReuniao);
			data.setTipoPriReuniao(this.tipoDefesaReuniao1);
			data.setNumberDuracaoPriReuniao(this.numberDuracao1Reuniao);

			// Type O keeps only the link and clears the room, P keeps only the room and clears the
			// link, and any other non-blank type, such as A, stores both. A blank type leaves the
			// stored room and link unchanged.
			if (StringUtils.isNotBlank(this.tipoDefesaReuniao1)) {

				if (("O").equals(this.tipoDefesaReuniao1)) {
					data.setLinkPriReuniao(this.linkReuniao1);
					data.setTableSalaByCdSalaPriReuniaoProxyFromId(null);
				} else if (("P").equals(this.tipoDefesaReuniao1)) {
					data.setTableSalaByCdSalaPriReuniaoProxyFromId(this.salaReuniao1);
					data.setLinkPriReuniao(null);
				} else {
					data.setTableSalaByCdSalaPriReuniaoProxyFromId(this.salaReuniao1);
					data.setLinkPriReuniao(this.linkReuniao1);
				}
			}

			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Second-meeting counterpart of submitFormacaoDados1Reuniao, using the UltReuniao fields and
	 * the same room and link choice.
	 */
	@OnSubmit("formacaoDados2Reuniao")
	public void submitFormacaoDados2Reuniao() throws Throwable {
		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarDados2Reuniao()) {

			data.setDateUltReuniao(this.dateUltReuniao);
			data.setHourInicialUltReuniao(this.horaInicialUltReuniao);
			data.setTipoUltReuniao(this.tipoDefesaReuniao2);
			data.setNumberDuracaoUltReuniao(this.numberDuracao2Reuniao);

			if (StringUtils.isNotBlank(this.tipoDefesaReuniao2)) {

				if (("O").equals(this.tipoDefesaReuniao2)) {
					data.setLinkUltReuniao(this.linkReuniao2);
					data.setTableSalaByCdSalaUltReuniaoProxyFromId(null);
				} else if (("P").equals(this.tipoDefesaReuniao2)) {
					data.setTableSalaByCdSalaUltReuniaoProxyFromId(this.salaReuniao2);
					data.setLinkUltReuniao(null);
				} else {
					data.setTableSalaByCdSalaUltReuniaoProxyFromId(this.salaReuniao2);
					data.setLinkUltReuniao(this.linkReuniao2);
				}
			}

			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Stores the despacho number from numeroJuri when isPodeEditarJuri allows, then runs execute()
	 * while keeping the jury session dataset.
	 */
	@OnSubmit("formacaoDadosJuri")
	public void submitFormacaoDadosJuri() throws Throwable {

		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarJuri()) {
			data.setNumberDefesaDespachoReitoral(this.numeroJuri);
			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		// The jury dataset attribute is saved before execute and put back afterwards, so the
		// session holds the same object as before execute. If there was none before, null is put
		// back.
		Object sessionId = context.getSession().getAttribute(
				"JURI_DS_SESSION_ID|" + this.mestradoid);

		execute();

		context.getSession().addAttribute(
				"JURI_DS_SESSION_ID|" + this.mestradoid, sessionId);

		this.workflowInstance = null;
	}

	/**
	 * Saves the public defence date, start hour, type and room or link when
	 * isPodeEditarDadosProvaPublica allows. The room and link follow the same O, P and other rule
	 * as the meeting forms.
	 */
	@OnSubmit("formacaoDadosProvaPublica")
	public void submitFormacaoDadosProvaPublica() throws Throwable {

		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarDadosProvaPublica()) {

			data.setDateProvaPub(this.dateProvaPublica);
			data.setHourInicioProvaPublica(this.horaInicialProvaPublica);
			data.setTipoDeDefesa(this.tipoDefesa);

			if (StringUtils.isNotBlank(this.tipoDefesa)) {

				if (("O").equals(this.tipoDefesa)) {
					data.setLinkReuniao(this.linkReuniao);
					data.setTableSalaByCdSalaDefesaProxyFromId(null);
				} else if (("P").equals(this.tipoDefesa)) {
					data.setTableSalaByCdSalaDefesaProxyFromId(this.salaReuniao);
					data.setLinkReuniao(null);
				} else {
					data.setTableSalaByCdSalaDefesaProxyFromId(this.salaReuniao);
					data.setLinkReuniao(this.linkReuniao);
				}
			}

			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Applies proposal uploads like the CAT and defence handlers. It also needs characterisation
	 * to be editable, and it checks the delivery deadline rule. When uploads are not allowed, a
	 * delete request or any other received entry adds a validator error on that document's
	 * parameter, showing the rule's date, and nothing is stored for it.
	 */
	public void submitFormacaoDocsProposta() throws Throwable {

		List<String> docsToDelete = new ArrayList<String>();

		Mestrados mestrados = getFormacaoAvancada();

		RuleResult<Date> resultDataLimiteEntregaAtingida = CSEPostGradRules
				.getInstance().isDataLimiteEntregaAtingida(mestrados);

		// podeFazerUpload is true when the deadline rule succeeds or the user is staff. The rule's
		// result also supplies the date quoted in the error.
		boolean podeFazerUpload = resultDataLimiteEntregaAtingida
				.isSuccess() || this.netPAUser.isFuncionario();

		if (isPodeEditarCaracterizacao() && isPodeEditarDocumentosProposta()) {

			IStageInstance stage = (IStageInstance) this;

			boolean update;

			for (MestradosDoc existingMestradoDoc : getDocumentosProposta()) {

				// find the input parameter
				DocumentParameter docParameter = (DocumentParameter) stage
						.getParameters()
						.getStageParameters()
						.getParameter("documentProposta"
								+ existingMestradoDoc.getId());

				if (docParameter != null) {

					DocumentRepositoryEntry receivedRepositoryDocumentEntry = (DocumentRepositoryEntry) docParameter
							.getValue(this.context);

					if (receivedRepositoryDocumentEntry != null) {

						MestradosDoc mestradoDocToUpdate = MestradosDoc
								.getInstance(existingMestradoDoc.getId());
						update = false;

						// delete the document
						if (receivedRepositoryDocumentEntry.isDeleteRequested()) {
							if (podeFazerUpload) {
								docsToDelete.add(mestradoDocToUpdate
										.getIdDocumento());
								mestradoDocToUpdate.setIdDocumento(null);
								mestradoDocToUpdate.setDataUpload(null);
								mestradoDocToUpdate.setUserUpload(this.context
										.getSession().getUser().getID());
								mestradoDocToUpdate
										.setDataUltAlteracao(new Date());
								update = true;
							} else {
								this.parameterErrors.addParameterError(
										"documentProposta"
												+ mestradoDocToUpdate.getId(),
										new ParameterError(
												(String) this.stageMessages
														.get("avalDataLimiteEntrega")
														+ " "
														+ DateUtils
																.simpleDateToString((Date) resultDataLimiteEntregaAtingida
																		.getResult()),
												ParameterErrorType.VALIDATOR));
							}
						}
						// Update document
						else if (podeFazerUpload) {
							// An entry that already has an id is left unchanged. Only an entry
							// without an id, meaning a new file, is stored and replaces the old
							// id.
							if (receivedRepositoryDocumentEntry.getId() == null) {

								boolean ignoreFileSize = false;

								TableDocMestrado tableDocMestrado = existingMestradoDoc
										.getTableDocMestrado();
								if (((tableDocMestrado != null) && (tableDocMestrado
										.getTamanhoMaximo() != null))) {
									ignoreFileSize = PresentationConfiguration
											.getInstance()
											.getMaxDocumentSize().intValue() <= existingMestradoDoc
											.getTableDocMestrado()
											.getTamanhoMaximo();
								}

								receivedRepositoryDocumentEntry = this.documentRepositoryManager
										.addDocument(
												receivedRepositoryDocumentEntry,
												this.context, ignoreFileSize);
								docsToDelete.add(mestradoDocToUpdate
										.getIdDocumento());
								mestradoDocToUpdate
										.setIdDocumento(receivedRepositoryDocumentEntry
												.getId().toString());
								mestradoDocToUpdate.setDataUpload(new Date());
								mestradoDocToUpdate.setUserUpload(this.context
										.getSession().getUser().getID());
								mestradoDocToUpdate
										.setDataUltAlteracao(new Date());
								update = true;

							}
						} else {
							this.parameterErrors.addParameterError(
									"documentProposta"
											+ mestradoDocToUpdate.getId(),
									new ParameterError(
											(String) this.stageMessages
													.get("avalDataLimiteEntrega")
													+ " "
													+ DateUtils
															.simpleDateToString((Date) resultDataLimiteEntregaAtingida
																	.getResult()),
											ParameterErrorType.VALIDATOR));
						}

						if (update)
							MestradosDoc.getDataSetInstance().update(
									mestradoDocToUpdate);
					}
				}
			}
		}

		if (!docsToDelete.isEmpty()) {
			// Delete the replaced or removed files
			for (String docId : docsToDelete) {
				if (NumberUtils.isNumber(docId))
					this.documentRepositoryManager.deleteDocument(Long
							.valueOf(docId));
			}
		}

		// Only the proposal cache is cleared here. The other document handlers clear their own
		// caches.
		this.mestradosDocPropostaList = null;
	}

	/**
	 * Saves the coordinator's jury suggestion when isPodeEditarObservacoesCoordenadorCurso allows,
	 * then runs execute().
	 */
	@OnSubmit("formacaoSugestaoJuri")
	public void submitFormacaoSugestaoJuri() throws Throwable {

		boolean update = false;

		this.formacaoAvancadaRecord = null;

		Mestrados data = getFormacaoAvancada();

		if (isPodeEditarObservacoesCoordenadorCurso()) {
			data.setSugestaoJuri(this.observacoesCoordenadorCurso);
			update = true;
		}

		if (update) {
			this.alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);
			this.formacaoAvancadaRecord = null;
		}

		execute();

		this.workflowInstance = null;
	}

	/**
	 * Extra validation for the "formacao" form, run only when the bound parameters already passed.
	 * It adds errors for the embargo option, its attachment and justification, a missing ODS, and
	 * too few keywords. The attachment, ODS and keyword checks are skipped for AJAX requests.
	 */
	@OnSubmitValidationLogic("formacao")
	public void submitFormacaoValidationLogic() throws Throwable {
		if (!this.parameterErrors.hasErrors()) {

			if (isPermiteOpcoesEmbargo() && isPodeEditarOpcoesEmbargo()) {

				// When embargo options are enabled and editable, choosing no option is itself an
				// error. An id that finds no option adds nothing.
				if (this.opcaoEmbargoId != null) {

					OpcoesEmbargo opcaoEmbargo = (OpcoesEmbargo) OpcoesEmbargo
							.getDataSetInstance().get(
									this.opcaoEmbargoId.toString());

					if (opcaoEmbargo != null) {

						if (CSEPostGradConfiguration.getInstance()
								.getPermiteCarregamentoDocumentoEmbargo()) {
							// The attachment is required only when uploads are enabled and the
							// chosen option's flag is "S". A pending delete request counts as
							// missing.
							if (("S").equals(opcaoEmbargo
									.getObrigaAnexacaoDocumento())
									&& !context.getRequest().isAjaxMode()) {
								if ((this.documentoEmbargo == null)
										|| this.documentoEmbargo
												.isDeleteRequested()) {
									this.parameterErrors
											.addParameterError(
													"documentoEmbargo",
													new ParameterError(
															(String) this.stageMessages
																	.get("embargoFileUploadObrigatorio"),
															ParameterErrorType.MISSING));
								}

							}
						}

						// The justification is required when the option's flag is "S" and
						// observacoesEmbargo is blank.
						if (("S").equals(opcaoEmbargo.getObrigaJustificacao())
								&& StringUtils.isBlank(this.observacoesEmbargo)) {
							this.parameterErrors
									.addParameterError(
											"observacoesEmbargo",
											new ParameterError(
													(String) this.stageMessages
															.get("embargoObservacoesObrigatorio"),
													ParameterErrorType.MISSING));

						}

					}
				} else {
					this.parameterErrors.addParameterError(
							"opcaoEmbargoId",
							new ParameterError((String) this.stageMessages
									.get("opcaoEmbargoObrigatorio"),
									ParameterErrorType.MISSING));
				}
			}

			if ((isObrigaPreenchimentoODS())
					&& !context.getRequest().isAjaxMode()) {
				// Counts the session ODS dataset, the same dataset that submitFormacao persists.
				if (getMestradoODSDataSet(false).size() == 0) {
					this.parameterErrors.addParameterError("ods",
							new ParameterError((String) this.stageMessages
									.get("preenchimentoODSObrigatorio"),
									ParameterErrorType.MISSING));
				}
			}

			if ((CSEPostGradConfiguration.getInstance()
					.getMinimoPalavrasChave() != null)
					&& (!context.getRequest().isAjaxMode())) {

				// {total} in the message is replaced by the configured minimum. With minimum 3 and
				// one Portuguese plus one English keyword, total is 2 and the error quotes 3.
				long total = getTotalPalavrasChaves();

				if (total < CSEPostGradConfiguration.getInstance()
						.getMinimoPalavrasChave()) {
					this.parameterErrors
							.addParameterError(
									"palavraschave",
									new ParameterError(
											((String) this.stageMessages
													.get("minimoPalavrasChave"))
													.replace(
															"{total}",
															CSEPostGradConfiguration
																	.getInstance()
																	.getMinimoPalavrasChave()
																	.toString()),
											ParameterErrorType.MISSING));
				}
			}
		}
	}

	/**
	 * Returns the code of the English keyword matching the typed text without regard to case,
	 * creating it first when none exists. For example, typing "Energy" when "energy" exists
	 * returns the existing code. A null input returns null.
	 */
	@OnAJAXSubmit("palavraChaveEnForm")
	public String submitPalavraChaveEnForm() throws DataSetException {
		if (this.palavraChaveEnInserir != null) {

			TablePalavrasChaveTese palavrasChaveTese = TablePalavrasChaveTese
					.getDataSetInstance()
					.query()
					.equalsInsensitive(
							"descPalavraChave",
							this.palavraChaveEnInserir)
					.equals("idioma",
							PALAVRA_CHAVE_IDIOMA_EN).singleValue();

			if (palavrasChaveTese == null) {
				palavrasChaveTese = new TablePalavrasChaveTese();
				palavrasChaveTese.setDescPalavraChave(this.palavraChaveEnInserir);
				palavrasChaveTese.setIdioma(PALAVRA_CHAVE_IDIOMA_EN);
				palavrasChaveTese = TablePalavrasChaveTese.getDataSetInstance()
						.insert(palavrasChaveTese);
			}

			return palavrasChaveTese.getCodePalavraChave().toString();
		}

		return null;
	}

	/**
	 * Portuguese counterpart of submitPalavraChaveEnForm, matching and creating keywords with
	 * language PT.
	 */
	@OnAJAXSubmit("palavraChaveForm")
	public String submitPalavraChaveForm() throws DataSetException {

		if (this.palavraChaveInserir != null) {

			TablePalavrasChaveTese palavrasChaveTese = TablePalavrasChaveTese
					.getDataSetInstance()
					.query()
					.equalsInsensitive(
							"descPalavraChave",
							this.palavraChaveInserir)
					.equals("idioma",
							PALAVRA_CHAVE_IDIOMA_PT).singleValue();

			if (palavrasChaveTese == null) {
				palavrasChaveTese = new TablePalavrasChaveTese();
				palavrasChaveTese.setDescPalavraChave(this.palavraChaveInserir);
				palavrasChaveTese.setIdioma(PALAVRA_CHAVE_IDIOMA_PT);
				palavrasChaveTese = TablePalavrasChaveTese.getDataSetInstance()
						.insert(palavrasChaveTese);
			}

			return palavrasChaveTese.getCodePalavraChave().toString();
		}

		return null;
	}

	/**
	 * Called with a workflow action, and only saves the supervisors, through gravarOrientadores.
	 * The id and params arguments are not read.
	 */
	public void submitWorkflowAction(Long workflowInstanceId,
			CaseInsensitiveHashMap<String> params) throws Throwable {
		gravarOrientadores();
	}

	/**
	 * Whether the current workflow state makes a document mandatory. The type's
	 * estadosObrigatorios text is searched for the business class id, a colon and the state
	 * keyword. It returns false when the type lists no states or no instance, or no business class
	 * id, is found.
	 */
	protected boolean verificaEstadoObrigatorio(MestradosDoc doc)
			throws DataSetException, ConfigurationException,
			WorkflowException {
		boolean result = false;

		if (doc != null && doc.getTableDocMestrado() != null
				&& StringUtils.isNotBlank(doc.getTableDocMestrado().getEstadosObrigatorios())) {
			Mestrados formacaoAvancada = getFormacaoAvancada();
			if (formacaoAvancada != null && formacaoAvancada.getWorkflowInstanceId() != null) {
				WorkflowManager workflowManager = WorkflowManager.getInstance();
				WorkflowAPIInstance workflowInstance = workflowManager.getWorkflowInstance(formacaoAvancada.getWorkflowInstanceId());
				if (workflowInstance != null) {
					String businessClassID = workflowInstance.getWorkflow().getWorkflowDatabaseRecord().getBusinessClassId();
					if (StringUtils.isNotBlank(businessClassID)) {
						String estadosObrigatorios = doc.getTableDocMestrado().getEstadosObrigatorios();
						// The test is a plain substring search on the stored text. With
						// estadosObrigatorios "X:S1,Y:S2", business class Y and state S2, the text
						// "Y:S2" is found and the document becomes required.
						result = estadosObrigatorios.contains(businessClassID +':'+ workflowInstance.getWorkflowInstanceRecord().getWorkflowState().getKeyword());
					}
				}
			}
		}

		return result;
	}

}
