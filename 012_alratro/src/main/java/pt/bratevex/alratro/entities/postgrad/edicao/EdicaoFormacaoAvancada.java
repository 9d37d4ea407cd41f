/*
 * Backs an edit page for one Mestrados record, chosen by the request parameter mestradoid.
 * execute() copies the record's columns into form-bound fields, AJAX handlers serve grids and
 * pickers for orientadores, coorientadores, juris, partner institutions, keywords and
 * prorrogacoes, and submit() writes the fields back tab by tab. Orientadores, coorientadores,
 * juris and partner institutions are held in the HTTP session as change-tracking ListDataSets
 * under a constant prefix plus "|" plus mestradoid, so grid inserts collect in memory until
 * submit() persists them and clears the keys. execute() also clears those keys, so the next grid
 * request reloads from the database. On non-AJAX requests customizeParameters runs first and adds
 * one upload parameter per attachment type, which submit() later reads by the same name.
 */
package pt.bratevex.alratro.entities.postgrad.edicao;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.DocumentParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ChangeDescriptor;
import pt.bratevex.dif.model.dataset.DMLOperation;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.identity.IdentityManagerCache;
import pt.bratevex.dif.utils.identity.UserBean;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.alratro.entities.postgrad.AbstractEdicaoFormacaoAvancada;
import pt.bratevex.alratro.entities.postgrad.calcfields.EstadoOrientadorFormacaoAvancadaCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.InstituicoesFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.entities.postgrad.calcfields.ProfessoresFormacaoAvancadaTabelasCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse_mestrados.Coorientador;
import pt.bratevex.alratro.model.data.cse_mestrados.CoorientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.DocjuriExt;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceria;
import pt.bratevex.alratro.model.data.cse_mestrados.InstParceriaId;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.OrientadorId;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChave;
import pt.bratevex.alratro.model.data.cse_mestrados.PalavrasChaveId;
import pt.bratevex.alratro.model.data.cse_mestrados.PedidoProrrog;
import pt.bratevex.alratro.model.data.cse_mestrados.TableAreaIncid;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.cse_mestrados.TablePalavrasChaveTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableRamosTese;
import pt.bratevex.alratro.model.data.cse_mestrados.TableSitTese;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.alratro.TableInstEstrg;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.presentation.calcfields.FormacaoAvancadaInscriCalcField;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.alratro.workflows.FormacaoAvancada.mestrado.FAMestradoWorkflow;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registered as a stage whose default page is EdicaoFormacaoAvancada.jsp; execute() and submit()
 * return viewAcessoIndevido instead when the user is flagged isAcessoIndevido.
 */
@StageDefinition(
		name = "Edição da Formação Avançada",
		service = "EdicaoFormacaoAvancadaService")
@View(
		target = "postgrad/edicao/EdicaoFormacaoAvancada.jsp")
@Callback
public class EdicaoFormacaoAvancada extends AbstractEdicaoFormacaoAvancada {

	/**
	 * Prefixes of the four session keys. Each is joined with "|" and mestradoid, e.g.
	 * JURIS_DS_SESION_ID|42 for record 42, so the lists for two records open in one session stay
	 * apart. execute() sets all four to null, the getXxxDataSet(false) methods rebuild a list when
	 * its key holds null, and submit() nulls each key after persisting that list.
	 */
	private static final String COORIENTADORES_DS_SESION_ID  = "COORIENTADORES_DS_SESION_ID";
	private static final String ENTIDADES_DS_SESION_ID       = "ENTIDADES_DS_SESION_ID";
	private static final String JURIS_DS_SESION_ID           = "JURIS_DS_SESION_ID";
	private static final String ORIENTADORES_DS_SESION_ID    = "ORIENTADORES_DS_SESION_ID";

	/**
	 * Form-linked upload field declared statically; the per-document uploads that submit()
	 * processes are added at run time by customizeParameters as addAnexo followed by the document
	 * type id.
	 */
	@Parameter(
		linkToForm = "formacao"
	)
	@AddDocumentToRepository
	protected DocumentRepositoryEntry addAnexo;
	@Parameter(linkToForm = "formacao")
	protected String addAnexoDescricao;
	@Parameter(linkToForm = "formacao")
	protected String anoLectivo;
	@Parameter(linkToForm = "formacao")
	protected Date   avalDataConclusao;
	@Parameter(linkToForm = "formacao")
	protected Date   avalDataConclusaoEstrangeira;
	@Parameter(linkToForm = "formacao")
	protected Date   avalDataLimiteEntrega;
	@Parameter(linkToForm = "formacao")
	protected Date   avalDataProrrogacao;
	@Parameter(linkToForm = "formacao")
	protected Date   avalDataPublicacao;
	@Parameter(linkToForm = "formacao")
	protected String avalGrauEstrangObtido;
	@Parameter(linkToForm = "formacao")
	protected Date   avalLicDataConclusao;
	@Parameter(linkToForm = "formacao")
	protected Date   avalLicDataInicio;
	@Parameter(linkToForm = "formacao")
	protected Date   avalLicDataObtencao;
	@Parameter(linkToForm = "formacao")
	protected Double avalLicNota;
	@Parameter(linkToForm = "formacao")
	protected Double avalNota;
	@Parameter(linkToForm = "formacao")
	protected Long   avalNotaQualitativa;
	@Parameter(linkToForm = "formacao")
	protected String avalTipoDoutoramento;
	@Parameter(linkToForm = "formacao")
	protected Long   caractArea;
	@Parameter(linkToForm = "formacao")
	protected String caractIDRCAAP;
	@Parameter(linkToForm = "formacao")
	protected String caractIDRegistoInterno;
	/**
	 * The dependent rule ties this field to caractOutraInstituicaoEstrangPais with HIDE as its
	 * action; both are capped at 255 characters and copied to OutInstEstrg and OutPaisEstrg by
	 * submit().
	 */
	@Parameter(
		constraints = "maxsize=255",
		linkToForm = "formacao"
	)
	@Rule(
		ruleId = "dependent",
		parameters = "caractOutraInstituicaoEstrangPais",
		action = ParameterRuleAction.HIDE
	)
	protected String     caractOutraInstituicaoEstrang;
	@Parameter(
		constraints = "maxsize=255",
		linkToForm = "formacao"
	)
	protected String      caractOutraInstituicaoEstrangPais;
	@Parameter(linkToForm = "formacao")
	protected StringArray caractPalavrasChave;
	@Parameter(linkToForm = "formacao")
	protected Long        caractRamo;
	/**
	 * The 8000 limit uses maxsizeexcludehtml, unlike the plain maxsize on caractTitulo; submit()
	 * copies the value onto the record's tema as received.
	 */
	@Parameter(
		constraints = "required,maxsizeexcludehtml=8000",
		linkToForm = "formacao",
		trusted = true
	)
	protected String      caractTema;
	@Parameter(
		constraints = "required,maxsize=300",
		linkToForm = "formacao"
	)
	protected String      caractTitulo;
	/**
	 * The six docentes*FilterText and two instituicao*FilterText values are picker search boxes;
	 * each one, when not blank, becomes a LIKE filter on the name or description column of its
	 * picker grid.
	 */
	@Parameter
	protected String      docentesCoorientadorFilterText;
	@Parameter
	protected String      docentesExtCoorientadorFilterText;
	@Parameter
	protected String      docentesExtJuriFilterText;
	@Parameter
	protected String      docentesExtOrientadorFilterText;
	@Parameter
	protected String      docentesJuriFilterText;
	@Parameter
	protected String      docentesOrientadorFilterText;
	/**
	 * Used by submit() to store uploaded attachments, where the entry returned by addDocument
	 * gives the id saved on MestradosDoc, and to delete replaced or removed files.
	 */
	@Inject
	protected IDocumentRepositoryManager documentRepositoryManager;
	@Parameter
	protected String      instituicaoEstFilterText;
	@Parameter
	protected String      instituicaoNacFilterText;
	@Parameter(
		constraints = "maxsize=255",
		linkToForm = "formacao"
	)
	protected String      observacoesExternas;
	@Parameter(
		constraints = "maxsize=255",
		linkToForm = "formacao"
	)
	protected String      observacoesInternas;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataAprovacaoCC;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataInicio;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataInscricao;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataProvaPub;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataReuniao1;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaDataReuniao2;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaJuriDataNomeacao;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaJuriDataReformulacao;
	/**
	 * Required on the form, but submit() discards this error when the user cannot edit the
	 * orientacao tab, because that tab's values are then not written.
	 */
	@Parameter(
		constraints = "required",
		linkToForm = "formacao"
	)
	protected String      orientaSituacao;
	@Parameter(linkToForm = "formacao")
	protected Date        orientaSituacaoData;
	/**
	 * Errors collected for this request; submit() discards some of them by parameter id and
	 * processes attachments only when none remain.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	/**
	 * When not null, the grid POST handlers skip their insert; submit() treats it as the legacy
	 * submit request only when it equals the localized "submit" message.
	 */
	@Parameter
	protected String         submitAction;

	/**
	 * Built lazily by getUser() from context and mestradoid and reused for the rest of the
	 * request; submit() calls refresh() on it after saving, so later permission checks see the new
	 * state.
	 */
	protected FormacaoAvancadaUser user = null;

	/**
	 * Returned in place of the normal page by execute() and submit() when
	 * getUser().isAcessoIndevido() is true.
	 */
	@View(
		  target = "postgrad/edicao/edicaoformacaoavancadaAcessoIndevido.jsp")
	protected ViewObject viewAcessoIndevido;

	/**
	 * Cache for getInscri(); it stays null when the record has no IdInscri, so in that case every
	 * call looks again.
	 */
	private Inscri                   inscri;

	/**
	 * Attachment types for this record, loaded once by getAnexos() and shared by
	 * customizeParameters and both document loops in submit().
	 */
	private List<TableDocMestrado>   listaAnexos;

	private boolean validateHasRun = false;

	/**
	 * On full page requests, adds one request-scoped DocumentParameter per attachment type so the
	 * form can upload a file for each. The parameter name, its label key in messages and the id
	 * submit() looks up are all "addAnexo" plus the type id, so changing one without the others
	 * breaks the link. AJAX requests skip the whole body, including the setup of alratro, context
	 * and messages, and get no such parameters.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws Exception {

		IStageInstance stage = (IStageInstance) this;
		if (!stage.getContext().getRequest().isAjaxMode()) {

			// The ALRATRO instance, user preferences and context are set here because this method
			// runs before execute(), and getAnexos and getUser below need them.
			alratro = new ALRATROInstanceImpl(null);
			netPAUser = NetpaUserPreferences.getUserPreferences(stage.getContext());
			context = stage.getContext();

			// A missing mestradoid yields null here, which skips the loop below; the same value
			// later keys the session data sets and builds the user.
			mestradoid = StringUtils.toStringOrNull(stage.getContext().getRequest().getParameter("mestradoid"));

			messages = stage.getMessagesForLanguage(context.getLanguage());

			// getAnexos() returns null when no record is found, so both checks are needed; the
			// second call, in the loop header, reuses the cached list.
			if (mestradoid != null && this.getAnexos() != null) {
				for (TableDocMestrado doc : this.getAnexos()) {
					// An upload is required only when the type is marked "S", the user is a
					// student, and the user may see this document in the record's current state;
					// other users never get a required upload.
					boolean obrigatorio = doc.getObrigatorio().equals("S") && this.getUser().isAluno()
							&& this.getUser().canViewAccordingToState(doc.getId().toString());
					// Builds the constraint string. For example, a type with TamanhoMaximo 5000
					// that is required gives "maxfilesize=5000,required". With no TamanhoMaximo,
					// the presentation configuration's maximum document size is used instead, and
					// a type that is not required gets no ",required" suffix.
					String constraints = "maxfilesize="
							+ (doc.getTamanhoMaximo() == null ?
								PresentationConfiguration.getInstance().getMaxDocumentSize().intValue() :
								doc.getTamanhoMaximo().longValue())
							+ (obrigatorio ? ",required" : "");

					// The name must stay "addAnexo" + id, because submit() fetches each parameter
					// from the stage parameters by exactly this string.
					DocumentParameter docParam = (DocumentParameter) parameters.addStageParameter(
							DocumentParameter.class, "addAnexo" + doc.getId().toString(), ParameterScope.REQUEST, null,
							constraints);

					// The label is stored under the parameter's own name, with whitespace
					// normalised, so the page can show the document description for this field.
					messages.put("addAnexo" + doc.getId().toString(),
							StringUtils.normalizeSpace(doc.getTableDocCand().getDescDocumento()));

					docParam.setFormLinked("formacao");

					// The stage's parameter errors are refreshed for this parameter because it is
					// created at run time rather than declared as a field.
					stage.getParameterErrors().refreshParameter(docParam, stage);

				}
			}
		}
	}

	/**
	 * Loads the record and fills every form field from it, or redirects home with a warning when
	 * getFormacaoAvancada() finds none. submit() calls this again after saving, so the page then
	 * shows the stored values. Both of these branches return null; only the access check returns a
	 * view.
	 */
	@Execute
	public ViewObject execute() throws Exception {

		if (this.getUser().isAcessoIndevido())
			return viewAcessoIndevido;

		Mestrados data = getFormacaoAvancada();
		if (data != null) {

			// Publishes the workflow instance id as a stage result; it is null for legacy records,
			// which are exactly those without one.
			context.addStageResult("workflowInstanceId", data.getWorkflowInstanceId());

			// Clearing the four session keys makes the next getXxxDataSet(false) call reload from
			// the database, dropping any grid edits that submit() has not yet saved.
			context.getSession().addAttribute(ORIENTADORES_DS_SESION_ID+"|"+mestradoid, null);
			context.getSession().addAttribute(COORIENTADORES_DS_SESION_ID+"|"+mestradoid, null);
			context.getSession().addAttribute(JURIS_DS_SESION_ID+"|"+mestradoid, null);
			context.getSession().addAttribute(ENTIDADES_DS_SESION_ID+"|"+mestradoid, null);

			anoLectivo = data.getTableLectivoId();

			caractTitulo = data.getTitulo();
			caractTema = data.getTema();
			caractRamo = data.getTableRamosTese() == null ? null : data.getTableRamosTese().getCodeRamoTese();
			caractArea = data.getTableAreaIncid() == null ? null : data.getTableAreaIncid().getCodeAreaIncid();

			// Keywords are read from the link table joined to its lookup and kept as code strings;
			// submit() compares these same strings with the record's existing links to decide what
			// to insert or delete.
			caractPalavrasChave = new StringArray();
			for (PalavrasChave palavraChave : alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().query().addJoin(
					PalavrasChave.FK().tablePalavrasChaveTese(), JoinType.NORMAL).equals(
					PalavrasChave.FK().mestrados().ID(), mestradoid).asList()) {
				caractPalavrasChave.add(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString());
			}
			caractIDRCAAP = data.getHandledepositorcaap();
			caractIDRegistoInterno = data.getIdRegistoInterno();
			caractOutraInstituicaoEstrang = data.getOutInstEstrg();
			caractOutraInstituicaoEstrangPais = data.getOutPaisEstrg();

			// Legacy records (no workflow instance) take the situation from the TableSitTese code,
			// and workflow records take the id of the current workflow state, which matches the
			// two option lists getEstados() builds. In both cases the date comes from DateSitTese.
			if (data.getWorkflowInstanceId() == null) {
				orientaSituacao = data.getTableSitTese().getCodeSitTese();
				orientaSituacaoData = data.getDateSitTese();
			} else {
				WorkflowAPIInstance instance = getWorkflowInstance();
				orientaSituacao = instance.getState().getStateRecord().getId().toString();
				orientaSituacaoData = data.getDateSitTese();
			}

			orientaDataInscricao = data.getDateInscricao();
			orientaDataAprovacaoCC = data.getDateAprovacao();
			orientaDataInicio = data.getDateInicio();
			orientaJuriDataNomeacao = data.getDateNomeacao();
			orientaJuriDataReformulacao = data.getDateReformulacao();
			orientaDataReuniao1 = data.getDatePriReuniao();
			orientaDataReuniao2 = data.getDateUltReuniao();
			orientaDataProvaPub = data.getDateProvaPub();

			avalDataLimiteEntrega = data.getDateLimiteEnt();
			avalDataConclusao = data.getDateFim();
			avalDataProrrogacao = data.getDateProrrog();
			avalGrauEstrangObtido = data.getGrauEstrg();
			avalDataConclusaoEstrangeira = data.getDateFimEstrg();
			// The BigDecimal grade is shown as a Double; submit() turns it back into a BigDecimal
			// only when the user may edit avaliacao.
			avalNota = data.getNumberMestrado() == null ? null : data.getNumberMestrado().doubleValue();
			avalNotaQualitativa = data.getTableQualita() == null ? null : data.getTableQualita().getCodeQualita();
			avalDataPublicacao = data.getDatePublicacao();
			avalTipoDoutoramento = data.getTipoDoutor();
			// The licence grade comes from the related Alunos row; submit() never writes
			// avalLicNota back.
			avalLicNota = data.getAlunos().getNumberNotFin() == null ? null : data.getAlunos().getNumberNotFin()
					.doubleValue();
			avalLicDataObtencao = data.getDateLicenciam();
			avalLicDataConclusao = data.getDateFinCur();
			avalLicDataInicio = data.getDateIniCur();

			observacoesExternas = data.getObsExternas();
			observacoesInternas = data.getObsInternas();

		} else {
			// With no record for mestradoid, the user is redirected to netpahome and a warning is
			// queued, built from the stage messages title and naoExisteFormacaoAvancada.
			context.redirectTo("netpahome");
			
			context.addResultMessage(
					"warn",
					(String) stageMessages.get("title"),
					(String) stageMessages.get("naoExisteFormacaoAvancada"), true, true);
		}
		return null;
	}

	/**
	 * Obtem um objecto que represente a lista da lista de anexos
	 *
	 * @return a lista de TableDocMestrado que representa a lista de anexos
	 * @throws DataSetException
	 * @throws RuleGroupException
	 * @throws MissingContextException
	 */
	public List<TableDocMestrado> getAnexos() throws DataSetException, MissingContextException, RuleGroupException {
		// The first call on a stage instance with a record runs updateAnexos on it and then the
		// anexos query. The list is kept in listaAnexos, so later calls, including those from
		// customizeParameters and submit(), return the same list. With no record the method
		// returns null and tries again on the next call.
		if (listaAnexos == null && (getFormacaoAvancada() != null)) {

			CSEPostGradRules.getInstance().updateAnexos(getFormacaoAvancada());

			// The rule's result is a Query over TableDocMestrado, cast here and run once.
			Query<TableDocMestrado> query = (Query<TableDocMestrado>) CSEPostGradRules.getInstance().getQueryAnexos(getFormacaoAvancada().getId()).getResult();

			listaAnexos = query.asList();
		}
		return listaAnexos;
	}

	/**
	 * Grid for coorientadores, or null when access is denied. Inserts go only into the session
	 * ListDataSet; nothing reaches the database until submit() persists the tracked changes.
	 */
	@OnAJAX("coorientadores")
	public IJSONResponse getCoOrientadores() throws Exception {

		JSONResponseDataSetGrid<Coorientador> response = null;

		if (!getUser().isAcessoIndevido()) {

			// Rows are keyed by the two parts of CoorientadorId that the client sends back: the
			// person code and the INTERNO flag.
			response = new JSONResponseDataSetGrid<Coorientador>(getCoOrientadoresDataSet(false), new String[] {
					Coorientador.FK().id().CODEORIENTADOR(), Coorientador.FK().id().INTERNO() });

			response.addCalculatedField("description",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			// Edit rights for this grid come from the user's caracterizacao permission, the same
			// check submit() makes before persisting this list.
			boolean canChange = getUser().isPodeEditarCaracterizacao();

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST) {
				// A POST that carries submitAction is not treated as a grid insert.
				if (submitAction == null) {

					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

					Mestrados data = getFormacaoAvancada();
					Long codeCoorientador = NumericUtils.toLong(params.get(Coorientador.FK().id().CODEORIENTADOR()));
					String interno = params.get(Coorientador.FK().id().INTERNO());
					boolean isInterno = "S".equalsIgnoreCase(interno);

					// The new row's id combines the record id, the person code and the interno
					// value as sent; "S" in any letter case selects an internal person, and any
					// other value, including null, an external one.
					Coorientador newRecord = new Coorientador();
					newRecord.setId(new CoorientadorId(data.getId(), codeCoorientador, interno));
					newRecord.setMestrados(data);

					// Internal people are looked up in Funcionarios with their individuo joined;
					// external ones are read from DocjuriExt by key.
					if (isInterno) {
						Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().query()
								.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
								.equals("codeFuncionario", codeCoorientador.toString()).singleValue();

						newRecord.setFuncionarios(docente);
					} else {
						DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().get(codeCoorientador.toString());
						newRecord.setDocjuriExt(docenteExterno);
					}

					// The row is inserted into the tracked session data set and then echoed back
					// to the client as a successful RESTful response.
					response.getDataSet().insert(newRecord);

					response.setActionResponse(new RESTfullResponse(true, newRecord));
				}
			}
		}

		return response;
	}

	/**
	 * Returns the session-held list of this record's coorientadores, building it when the key is
	 * empty or createNewDataSet is true; every caller shown passes false. Left outer joins load
	 * both internal rows (funcionarios and individuo) and external rows (docjuriExt).
	 */
	protected ListDataSet<Coorientador> getCoOrientadoresDataSet(boolean createNewDataSet) throws DataSetException {
		String sessionIDKey = COORIENTADORES_DS_SESION_ID+"|"+mestradoid;
		ListDataSet<Coorientador> coOrientadoresDS = (ListDataSet<Coorientador>) context.getSession().getAttribute(sessionIDKey);

		if (createNewDataSet || (coOrientadoresDS == null)) {
			coOrientadoresDS = new ListDataSet<Coorientador>(Coorientador.class, "id");
			coOrientadoresDS.setData(alratro.getCSE_MESTRADOS().getCoorientadorDataSet().query()
					.addJoin(Coorientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Coorientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(Coorientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN)
					.equals(Coorientador.FK().mestrados().ID(), mestradoid).asList());
			// Change tracking keeps the changes made through the grid, so submit() can replay them
			// with persistChanges.
			coOrientadoresDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, coOrientadoresDS);
		}
		return coOrientadoresDS;
	}

	/**
	 * Picker for external docentes. It lists active DocjuriExt rows by name and hides those whose
	 * codes are in existingIDs, a comma-separated list such as "12,40". A blank list adds no
	 * NOT_IN filter, and a blank filterText adds no LIKE filter.
	 */
	public IJSONResponse getCommonDocentesExt(String filterText, String existingIDs) throws DataSetException {
		JSONResponseDataSetGrid<DocjuriExt> response = new JSONResponseDataSetGrid<DocjuriExt>(
				(IDataSet<DocjuriExt>) alratro.getCSE_MESTRADOS().getDocjuriExtDataSet(), new String[] {
						"nameDocjuriExt" });

		if (StringUtils.isNotBlank(existingIDs))
			response.addFilter(new Filter("codeDocjuriExt", FilterType.NOT_IN, existingIDs));

		if (StringUtils.isNotBlank(filterText))
			response.addFilter(new Filter("nameDocjuriExt", FilterType.LIKE, filterText));

		response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S")); // apenas docentes activos

		return response;
	}

	@OnAJAX("docentesCoorientador")
	public IJSONResponse getDocentesCoOrientador() throws DataSetException {

		// Collects the codes of internal coorientadores already in the session list, including
		// rows added but not yet saved, so the picker does not offer them again.
		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getCoOrientadoresDataSet(false).query()
				.equals(Coorientador.FK().id().INTERNO(), "S").asList(), Coorientador.FK()
				.id().CODEORIENTADOR());
		return getCommonDocentes(docentesCoorientadorFilterText, existingIDs, false);
	}

	@OnAJAX("docentesExtCoorientador")
	public IJSONResponse getDocentesExtCoOrientador() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getCoOrientadoresDataSet(false).query()
				.equals(Coorientador.FK().id().INTERNO(), "N").asList(), Coorientador.FK()
				.id().CODEORIENTADOR());
		return getCommonDocentesExt(this.docentesExtCoorientadorFilterText, existingIDs);
	}

	@OnAJAX("docentesExtJuri")
	public IJSONResponse getDocentesExtJuri() throws DataSetException {

		// Jury rows are matched by their codeJuri and codeJuriInt columns rather than by id
		// fields, to find the external members already listed.
		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getJurisDataSet(false).query()
				.equals("codeJuriInt", "N").asList(), "codeJuri");
		return getCommonDocentesExt(this.docentesExtJuriFilterText, existingIDs);
	}

	@OnAJAX("docentesExtOrientador")
	public IJSONResponse getDocentesExtOrientador() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getOrientadoresDataSet(false).query()
				.equals(Orientador.FK().id().INTERNO(), "N").asList(), Orientador.FK()
				.id().CODEORIENTADOR());
		return getCommonDocentesExt(this.docentesExtOrientadorFilterText, existingIDs);
	}

	@OnAJAX("docentesJuri")
	public IJSONResponse getDocentesJuri() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getJurisDataSet(false).query()
				.equals("codeJuriInt", "S").asList(), "codeJuri");
		return getCommonDocentes(this.docentesJuriFilterText, existingIDs, true);
	}

	@OnAJAX("docentesOrientador")
	public IJSONResponse getDocentesOrientador() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getOrientadoresDataSet(false).query()
				.equals(Orientador.FK().id().INTERNO(), "S").asList(), Orientador.FK()
				.id().CODEORIENTADOR());
		return getCommonDocentes(this.docentesOrientadorFilterText, existingIDs, false);
	}

	/**
	 * The option list matches how execute() reads orientaSituacao: TableSitTese codes and
	 * descriptions for legacy records, and workflow state ids and names otherwise.
	 */
	@Override
	public List<Option<String>> getEstados() throws DataSetException, ConfigurationException {

		boolean isLegacyMode = this.getFormacaoAvancada().getWorkflowInstanceId() == null;

		if (isLegacyMode)
			return Option.listToOptions(
					alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().query().asList(), "codeSitTese", "descSitTese");
		else
			return Option.listToOptions(FAMestradoWorkflow.getWorkflowStates(), "id", "name");

	}

	/**
	 * @throws DataSetException
	 * @return the inscri
	 */
	@Override
	public Inscri getInscri() throws DataSetException {

		// Loaded once by registerId with tableDiscip joined, so getInscriFormated() can read the
		// discipline description without another query.
		if (inscri == null) {
			if (this.getFormacaoAvancada().getIdInscri() != null) {

				inscri =
						alratro.getCSE().getInscriDataSet().query().equals("registerId",
								getFormacaoAvancada().getIdInscri().toString()).addJoin(Inscri.FK().tableDiscip(),
								JoinType.NORMAL).singleValue();

			}
		}
		return inscri;
	}

	@Override
	public String getInscriFormated() throws DataSetException {
		Inscri inscri = this.getInscri();

		if (inscri != null) {
			return ALRATROStoredProcedures.getAnoLectivoDescription(inscri.getId().getCodeLectivo()) + " - " +
					FormacaoAvancadaInscriCalcField.getDiscipDescription(inscri.getId().getCodeDiscip(),
							inscri.getTableDiscip().getDescDiscip());
		} else {
			if (this.getFormacaoAvancada().getTableDiscipByCdDiscip() != null) {
				return FormacaoAvancadaInscriCalcField.getDiscipDescription(
						this.getFormacaoAvancada().getTableDiscipByCdDiscip().getCodeDiscip(),
						this.getFormacaoAvancada().getTableDiscipByCdDiscip().getDescDiscip());
			} else {
				return null;
			}
		}
	}

	/**
	 * Picker of foreign institutions not yet linked. Codes of partners with NACIONAL "N" in the
	 * session list are excluded, and instituicaoEstFilterText, when not blank, filters by
	 * description.
	 */
	@OnAJAX("instituicoesestrangeirasToAdd")
	public IJSONResponse getInstituicoesEstrangeirasToAdd() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getInstituicoesParceirasDataSet(false).query()
				.equals(InstParceria.FK().id().NACIONAL(), "N").asList(), InstParceria.FK()
				.id().CODEINSTITUICAO());

		JSONResponseDataSetGrid<TableInstEstrg> response = new JSONResponseDataSetGrid<TableInstEstrg>(
				(IDataSet<TableInstEstrg>) alratro.getALRATRO().getTableInstEstrgDataSet(), new String[] {
						"codeInstEstrg", "descInstEstrg" });

		if (StringUtils.isNotBlank(existingIDs))
			response.addFilter(new Filter("codeInstEstrg", FilterType.NOT_IN, existingIDs));

		if (StringUtils.isNotBlank(instituicaoEstFilterText))
			response.addFilter(new Filter(TableInstEstrg.FK().DESCINSTESTRG(), FilterType.LIKE, instituicaoEstFilterText));

		return response;
	}

	/**
	 * Works like the foreign picker but for national institutions, with an extra filter limiting
	 * rows to codePublico "S"; existing partners with NACIONAL "S" are excluded.
	 */
	@OnAJAX("instituicoesNacionaisToAdd")
	public IJSONResponse getInstituicoesNacionaisToAdd() throws DataSetException {

		String existingIDs = CollectionUtils.listToCommaSeparatedString(this.getInstituicoesParceirasDataSet(false).query()
				.equals(InstParceria.FK().id().NACIONAL(), "S").asList(), InstParceria.FK()
				.id().CODEINSTITUICAO());

		JSONResponseDataSetGrid<TableInstProv> response = new JSONResponseDataSetGrid<TableInstProv>(
				(IDataSet<TableInstProv>) alratro.getALRATRO().getTableInstProvDataSet(), new String[] {
						"codeInstituicao", "descInstituicao" });

		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S")); // apenas instituições públicas

		if (StringUtils.isNotBlank(existingIDs))
			response.addFilter(new Filter("codeInstituicao", FilterType.NOT_IN, existingIDs));

		if (StringUtils.isNotBlank(instituicaoNacFilterText))
			response.addFilter(new Filter(TableInstProv.FK().DESCINSTITUICAO(), FilterType.LIKE, instituicaoNacFilterText));

		return response;
	}

	/**
	 * Partner-institution grid backed by the session list, with edit rights from the
	 * caracterizacao permission. A POST without submitAction adds a row whose NACIONAL value picks
	 * the lookup: "S" in any letter case reads TableInstProv, and any other value reads
	 * TableInstEstrg.
	 */
	@OnAJAX("instituicoesparceiras")
	public IJSONResponse getInstituicoesParceiras() throws Exception {

		JSONResponseDataSetGrid<InstParceria> response = null;

		if (!this.getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<InstParceria>(getInstituicoesParceirasDataSet(false));

			response.addCalculatedField("description",
					new InstituicoesFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			boolean canChange = isPodeEditarCaracterizacao();

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST) {
				if (submitAction == null) {

					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

					Mestrados data = this.getFormacaoAvancada();
					Long codeInstituicao = NumericUtils.toLong(params.get(InstParceria.FK().id()
							.CODEINSTITUICAO()));
					String nacional = params.get(InstParceria.FK().id().NACIONAL());
					boolean isNacional = "S".equalsIgnoreCase(nacional);

					InstParceria newRecord = new InstParceria();
					newRecord.setId(new InstParceriaId(data.getId(), codeInstituicao, nacional));
					newRecord.setMestrados(data);

					if (isNacional) {
						TableInstProv instProveniencia = (TableInstProv) alratro.getALRATRO().getTableInstProvDataSet()
								.query().equals("codeInstituicao", codeInstituicao.toString()).singleValue();
						newRecord.setTableInstProv(instProveniencia);
					} else {
						TableInstEstrg instEstrangeira = (TableInstEstrg) alratro.getALRATRO().getTableInstEstrgDataSet()
								.get(codeInstituicao.toString());
						newRecord.setTableInstEstrg(instEstrangeira);
					}

					response.getDataSet().insert(newRecord);

					response.setActionResponse(new RESTfullResponse(true, newRecord));
				}
			}
		}
		return response;
	}

	/**
	 * Session-held partner list for this record, rebuilt on demand like the other lists; both
	 * institution tables are left-joined because a row may reference either of them.
	 */
	protected ListDataSet<InstParceria> getInstituicoesParceirasDataSet(boolean createNewDataSet)
			throws DataSetException {
		String sessionIDKey = ENTIDADES_DS_SESION_ID+"|"+mestradoid;
		ListDataSet<InstParceria> instParceriaDS = (ListDataSet<InstParceria>) context.getSession().getAttribute(sessionIDKey);
		if (createNewDataSet || (instParceriaDS == null)) {

			instParceriaDS = new ListDataSet<InstParceria>(InstParceria.class, "id");
			instParceriaDS.setData(alratro.getCSE_MESTRADOS().getInstParceriaDataSet().query().addJoin(
					InstParceria.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN).addJoin(
					InstParceria.FK().tableInstEstrg(), JoinType.LEFT_OUTER_JOIN).equals(
					InstParceria.FK().mestrados().ID(), mestradoid).asList());

			instParceriaDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, instParceriaDS);
		}
		return instParceriaDS;
	}

	/**
	 * Jury grid over the session list, or null when access is denied. Changes require the
	 * avaliacao edit permission and a user who is a funcionario or an aluno.
	 */
	@OnAJAX("juris")
	public IJSONResponse getJuris() throws Exception {

		JSONResponseDataSetGrid<Juri> response = null;

		if (!this.getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<Juri>(
					this.getJurisDataSet(false),
					new String[] {
							"codeJuri",
							"codeJuriInt",
							Juri.FK().tableFuncJuri().CODEFUNCJURI() });

			response.addCalculatedField("description",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			boolean canChange = isPodeEditarAvaliacao() && (isFuncionario() || isAluno());

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			// Here the submitAction check is part of the POST condition, so a POST with
			// submitAction set falls through to the PUT test and does nothing.
			if (context.getRequest().getRestAction() == RESTAction.POST && submitAction == null) {

				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				Mestrados data = this.getFormacaoAvancada();
				Long codeJuri = NumericUtils.toLong(params.get("codeJuri"));
				String interno = params.get("codeJuriInt");
				boolean isInterno = "S".equalsIgnoreCase(interno);

				Juri newRecord = new Juri();
				newRecord.setMestrados(data);
				// Every new member starts with the TableFuncJuri row whose key is "5"; a later PUT
				// can change it.
				newRecord.setTableFuncJuri((TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet().get("5"));

				if (isInterno) {
					Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().query()
							.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
							.equals("codeFuncionario", codeJuri.toString()).singleValue();

					newRecord.setFuncionarios(docente);
				} else {
					DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().get(codeJuri.toString());
					newRecord.setDocjuriExt(docenteExterno);
				}
				newRecord.setCodeJuri(codeJuri);
				newRecord.setCodeJuriInt(interno);

				response.getDataSet().insert(newRecord);
				response.setActionResponse(new RESTfullResponse(true, newRecord));
			} else if (context.getRequest().getRestAction() == RESTAction.PUT) {
				// PUT only changes the member's function. The row is found by the body's id, and
				// the new function by the tableFuncJuri code. A missing code or an unknown
				// function leaves the row unchanged and sets no action response.
				Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

				String newFuncCode = StringUtils.toStringOrNull(params.get(Juri.FK().tableFuncJuri()
						.CODEFUNCJURI()));

				if (newFuncCode != null) {
					Juri currentRecord = (Juri) response.getDataSet().get(params.get("id"));
					TableFuncJuri newFunc = (TableFuncJuri) alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet()
							.get(newFuncCode);

					if (newFunc != null) {
						currentRecord.setTableFuncJuri(newFunc);

						currentRecord = (Juri) response.getDataSet().update(currentRecord);
						response.setActionResponse(new RESTfullResponse(true, currentRecord));
					}
				}
			}
		}
		return response;
	}

	/**
	 * Session-held jury list. The people joins are outer joins, as in the other lists, while
	 * tableFuncJuri uses JoinType.NORMAL.
	 */
	protected ListDataSet<Juri> getJurisDataSet(boolean createNewDataSet) throws DataSetException {
		String sessionIDKey = JURIS_DS_SESION_ID+"|"+mestradoid;
		ListDataSet<Juri> jurisDS = (ListDataSet<Juri>) context.getSession().getAttribute(sessionIDKey);
		if (createNewDataSet || (jurisDS == null)) {

			jurisDS = new ListDataSet<Juri>(Juri.class, "id");
			jurisDS.setData(alratro.getCSE_MESTRADOS().getJuriDataSet().query().addJoin(Juri.FK().funcionarios(),
					JoinType.LEFT_OUTER_JOIN).addJoin(Juri.FK().funcionarios().individuo(),
					JoinType.LEFT_OUTER_JOIN).addJoin(Juri.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN).addJoin(
					Juri.FK().tableFuncJuri(), JoinType.NORMAL).equals(Juri.FK().mestrados().ID(), mestradoid)
					.asList());

			jurisDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, jurisDS);
		}
		return jurisDS;
	}

	@OnAJAX("keywordsCombo")
	public IJSONResponse getKeywordsCombo() throws NumberFormatException, MissingContextException,
			NetpaUserPreferencesException, DataSetException, RuleGroupException {

		// Combo over all keyword lookup rows, displayed by descPalavraChave.
		JSONResponseDataSetComboBox<TablePalavrasChaveTese> response = new JSONResponseDataSetComboBox<TablePalavrasChaveTese>(
				(IDataSet<TablePalavrasChaveTese>) alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet(), "descPalavraChave");
		return response;
	}

	/**
	 * Grid over the keyword lookup table itself, not over this record's links, sorted by
	 * description; edits need the caracterizacao permission.
	 */
	@OnAJAX("keywordsGrid")
	public IJSONResponse getKeywordsGrid() throws Exception {

		JSONResponseDataSetGrid<TablePalavrasChaveTese> response = null;

		if (!this.getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<TablePalavrasChaveTese>(
					(IDataSet<TablePalavrasChaveTese>) alratro.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet());
			response.addDefaultSort(new Sort(SortMode.ASCENDING, "descPalavraChave"));

			boolean canChange = isPodeEditarCaracterizacao();

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		}

		return response;

	}

	@OnAJAX("orientadores")
	public IJSONResponse getOrientadores() throws Exception {

		JSONResponseDataSetGrid<Orientador> response = null;

		if (!getUser().isAcessoIndevido()) {

			Mestrados data = this.getFormacaoAvancada();

			response = new JSONResponseDataSetGrid<Orientador>(getOrientadoresDataSet(false), new String[] {
					Orientador.FK().id().CODEORIENTADOR(), Orientador.FK().id().INTERNO() });

			response.addCalculatedField("description",
					new ProfessoresFormacaoAvancadaTabelasCalcField(context.getLanguage()));

			// The estadoOrientador column is added only for records with a workflow instance,
			// because it is computed from that instance.
			if (data.getWorkflowInstanceId() != null)
				response.addCalculatedField("estadoOrientador",
						new EstadoOrientadorFormacaoAvancadaCalcField(getWorkflowInstance(), stageMessages));

			// Orientador edits need the caracterizacao permission and a funcionario or aluno user;
			// no ordem is set on insert, because submit() assigns it.
			boolean canChange = isPodeEditarCaracterizacao() && (isFuncionario() || isAluno());

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);

			if (context.getRequest().getRestAction() == RESTAction.POST) {
				if (submitAction == null) {

					Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

					Long codeOrientador = NumericUtils.toLong(params.get(Orientador.FK().id().CODEORIENTADOR()));
					String interno = params.get(Orientador.FK().id().INTERNO());
					boolean isInterno = "S".equalsIgnoreCase(interno);

					Orientador newRecord = new Orientador();
					newRecord.setId(new OrientadorId(data.getId(), codeOrientador, interno));
					newRecord.setMestrados(data);

					if (isInterno) {
						Funcionarios docente = alratro.getCSP().getFuncionariosDataSet().query()
								.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL)
								.equals("codeFuncionario", codeOrientador.toString()).singleValue();

						newRecord.setFuncionarios(docente);
					} else {

						DocjuriExt docenteExterno = alratro.getCSE_MESTRADOS().getDocjuriExtDataSet().get(codeOrientador.toString());
						newRecord.setDocjuriExt(docenteExterno);
					}

					response.getDataSet().insert(newRecord);

					response.setActionResponse(new RESTfullResponse(true, newRecord));
				}
			}
		}
		return response;
	}

	protected ListDataSet<Orientador> getOrientadoresDataSet(boolean createNewDataSet) throws DataSetException {
		String sessionIDKey = ORIENTADORES_DS_SESION_ID+"|"+mestradoid;
		ListDataSet<Orientador> orientadoresDS =
				(ListDataSet<Orientador>) context.getSession().getAttribute(sessionIDKey);
		if (createNewDataSet || (orientadoresDS == null)) {

			orientadoresDS = new ListDataSet<Orientador>(Orientador.class, "id");

			orientadoresDS.setData(alratro.getCSE_MESTRADOS().getOrientadorDataSet().query().addJoin(
					Orientador.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN).addJoin(
					Orientador.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN).addJoin(
					Orientador.FK().docjuriExt(), JoinType.LEFT_OUTER_JOIN).equals(
					Orientador.FK().mestrados().ID(), mestradoid).asList());

			orientadoresDS.setTrackChanges(true);

			context.getSession().addAttribute(sessionIDKey, orientadoresDS);
		}
		return orientadoresDS;
	}

	/**
	 * Prorrogacoes are bound straight to the PedidoProrrog data set, filtered to this record, with
	 * no session list in between.
	 */
	@OnAJAX("prorrogacoes")
	public IJSONResponse getProrrogacoes() throws Exception {

		JSONResponseDataSetGrid<PedidoProrrog> response = null;

		if (!this.getUser().isAcessoIndevido()) {

			response = new JSONResponseDataSetGrid<PedidoProrrog>(
					(IDataSet<PedidoProrrog>) alratro.getCSE_MESTRADOS().getPedidoProrrogDataSet());
			response.addFilter(new Filter(PedidoProrrog.FK().mestrados().ID(), FilterType.EQUALS, mestradoid));

			boolean canChange = isPodeEditarAvaliacao() && (isFuncionario() || isAluno());

			response.setHandleRESTActions(true, canChange, canChange, canChange, null);
		}

		return response;
	}

	/**
	 * @return the mestradoUser
	 * @throws Exception
	 */
	public FormacaoAvancadaUser getUser() throws Exception {

		if (user == null) {
			user = new FormacaoAvancadaUser(context, mestradoid);
		}
		return user;
	}

	/**
	 * A blank id and an id the identity cache cannot resolve both give the localized
	 * "desconhecido" text inside « »; otherwise the cached user's name is returned.
	 */
	public String getUserName(String userID) throws IdentityManagerException, DataSetException {
		if (StringUtils.isBlank(userID))
			return "«" + messages.get("desconhecido") + "»";
		else {
			UserBean difUser = (UserBean) IdentityManagerCache.getUsersCache(false).get(userID);
			if ((difUser == null) || (difUser.getUser() == null))
				return "«" + messages.get("desconhecido") + "»";
			else
				return difUser.getUser().getName();
		}
	}

	/**
	 * @throws Exception
	 */
	public boolean isCanGravar() throws Exception {

		return this.getUser().isPodeEditarCaracterizacao() || this.getUser().isPodeEditarOrientacao()
				|| this.getUser().isPodeEditarAvaliacao() || this.getUser().isPodeEditarObservacoes();
	}

	/**
	 * @throws Exception
	 */
	public boolean isCanGravarDocumentos() throws Exception {
		return this.getUser().isPodeEditarDocumentos();
	}

	/**
	 * Legacy submission is available only to a student who can save and whose record is in
	 * situation "P"; submit() also requires legacy mode and the submit action.
	 */
	public boolean isCanSubmeter() throws Exception {
		return isAluno() && isCanGravar() && getFormacaoAvancada().getTableSitTese().getCodeSitTese().equals("P");
	}

	/**
	 * @throws Exception
	 */
	public boolean isPodeAdicionarKeywords() throws Exception {

		return this.getUser().isPodeAdicionarKeywords();
	}

	/**
	 * The abstract, embargo-options and title permissions all reduce to the caracterizacao
	 * permission.
	 */
	@Override
	public boolean isPodeEditarAbstract() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	/**
	 * @throws Exception
	 */
	public boolean isPodeEditarAvaliacao() throws Exception {
		return this.getUser().isPodeEditarAvaliacao();
	}

	@Override
	public boolean isPodeEditarCaracterizacao() throws Exception {
		return this.getUser().isPodeEditarCaracterizacao();
	}

	/**
	 * @throws Exception
	 */
	public boolean isPodeEditarObservacoes() throws Exception {
		return this.getUser().isPodeEditarObservacoes();
	}

	@Override
	public boolean isPodeEditarOpcoesEmbargo() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	/**
	 * @throws Exception
	 */
	public boolean isPodeEditarOrientacao() throws Exception {
		return this.getUser().isPodeEditarOrientacao();
	}

	@Override
	public boolean isPodeEditarTitulo() throws Exception {
		return isPodeEditarCaracterizacao();
	}

	/**
	 * @throws Exception
	 */
	public boolean isPodeVerObservacoesPrivadas() throws Exception {
		return this.getUser().isPodeVerObservacoesPrivadas();
	}

	/**
	 * Saves the form in one transaction. Required errors for tabs the user cannot edit are
	 * dropped, then each permitted tab copies its fields onto the record and persists its session
	 * lists. Attachments are processed next, but only when no errors remain. The record is updated
	 * and refreshed if any tab was written, the transaction is committed when this call opened it,
	 * and execute() then reloads all fields.
	 */
	@OnSubmit("formacao")
	public ViewObject submit() throws Exception {

		if (this.getUser().isAcessoIndevido())
			return viewAcessoIndevido;

		// wasActive tells whether a transaction was already open; this method commits at the end
		// only when it was not.
		boolean wasActive = ALRATROFactory.openTransaction(null);
		// Set by any tab the user may edit; the record itself is written only when at least one
		// tab was.
		boolean update = false;
		boolean alunoSubmeteu = false;

		// These values are not written when their tab cannot be edited, so their required errors
		// must not block the save.
		if (!isPodeEditarCaracterizacao()) {
			parameterErrors.discardErrors("caractTitulo");
			parameterErrors.discardErrors("caractTema");
		}
		if (!isPodeEditarOrientacao()) {
			parameterErrors.discardErrors("orientaSituacao");
		}

		// Preparar registo para update
		formacaoAvancadaRecord = null;
		// Legacy mode (no workflow instance) decides whether the situation is written from the
		// form and whether the old submit transition can run.
		Mestrados data = getFormacaoAvancada();
		boolean isLegacyMode = data.getWorkflowInstanceId() == null;

		// =====================================================================
		// ABA CARACTERIZACAO
		// =====================================================================
		if (isPodeEditarCaracterizacao()) {
			update = true;

			// A blank year keeps the current TableLectivo; otherwise a proxy for the given id is
			// set.
			if (StringUtils.isNotBlank(anoLectivo)) {
				data.setTableLectivo(TableLectivo.getProxy(anoLectivo));
			}

			// Caracterizacao Aba
			data.setTitulo(caractTitulo);
			data.setTema(caractTema);
			// Null codes clear the ramo and the area; other codes are fetched from their lookup
			// tables.
			data.setTableRamosTese(caractRamo == null ? null : alratro.getCSE_MESTRADOS().getTableRamosTeseDataSet()
					.get(caractRamo.toString()));
			data.setTableAreaIncid(caractArea == null ? null : alratro.getCSE_MESTRADOS().getTableAreaIncidDataSet().get(
					caractArea.toString()));

			// Palavras Chave
			if (caractPalavrasChave == null)
				caractPalavrasChave = new StringArray();
			// Keyword sync: the record's current links are indexed by code, links whose code is no
			// longer in the form are deleted, and new codes are inserted. For example, stored {3,
			// 7} and form {7, 9} delete 3, insert 9 and keep 7. A null form value is treated as
			// empty, which deletes every link.
			Map<String, PalavrasChave> oldCaractPalavrasChave = new HashMap<String, PalavrasChave>();

			for (PalavrasChave palavraChave : data.getPalavrasChaves()) {
				oldCaractPalavrasChave
						.put(palavraChave.getTablePalavrasChaveTese().getCodePalavraChave().toString(), palavraChave);
			}
			// Se removeu alguma palavra chave apaga na BD
			for (Map.Entry<String, PalavrasChave> oldCaractPalavra : oldCaractPalavrasChave.entrySet()) {
				if (!caractPalavrasChave.contains(oldCaractPalavra.getKey())) {
					// Apaga registo
					alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().delete(oldCaractPalavra.getValue());
				}
			}
			// Se adicionou alguma palavra cria na BD
			for (String palavraChave : caractPalavrasChave) {
				// The new link's id pairs the record id with the code parsed as a Long, and the
				// lookup row is fetched by the same code string.
				if (!oldCaractPalavrasChave.containsKey(palavraChave)) {
					// cria registo
					PalavrasChave newPalavraChave = new PalavrasChave();
					newPalavraChave
							.setId(new PalavrasChaveId(data.getId().longValue(), new Long(palavraChave)));
					newPalavraChave.setMestrados(data);
					newPalavraChave.setTablePalavrasChaveTese((TablePalavrasChaveTese) alratro
							.getCSE_MESTRADOS().getTablePalavrasChaveTeseDataSet().get(palavraChave));
					alratro.getCSE_MESTRADOS().getPalavrasChaveDataSet().insert(newPalavraChave);
				}
			}

			// IDR, CAAP E Outras Instituicoes Estrangeiras
			data.setHandledepositorcaap(caractIDRCAAP);
			// The RCAAP handle is always written; the internal registry id is written only for
			// non-students.
			if (!isAluno()) {
				data.setIdRegistoInterno(caractIDRegistoInterno);
			}

			// Orientadores Aba
			long nextOrdem = Long.parseLong(((GenericBeanAttributes) new SQLDataSet(alratro.getSession().connection(),
					"SELECT NVL(MAX(ordem), 0) + 1 nextValue FROM " + Orientador.class.getSimpleName()
							+ " WHERE ID_MESTRADO = " + NumericUtils.toLong(mestradoid), SQLDialect.ORACLE).query().singleValue())
					.getAttributeAsString("nextValue"));

			// nextOrdem is MAX(ordem)+1 over this record's orientadores in the database, or 1 when
			// there are none. Each row inserted through the grid gets the next value in turn; for
			// example, with a maximum of 2, two new rows get 3 and 4. Updated and deleted rows
			// keep their ordem. This must run before persistChanges so the ordem is saved with the
			// insert.
			for (ChangeDescriptor<Orientador> change : getOrientadoresDataSet(false).getChanges().values()) {

				if (change.getOperation() == DMLOperation.INSERT) { // atribui ordem aos novos registos
					Orientador beanInstance = (Orientador) change.getBeanInstance();
					beanInstance.setOrdem(nextOrdem++);
				}
			}
			// Replays the tracked changes onto the database data set, then clears the session key
			// so the next grid request reloads the stored rows.
			getOrientadoresDataSet(false).persistChanges((IDataSet) alratro.getCSE_MESTRADOS().getOrientadorDataSet());
			context.getSession().addAttribute(ORIENTADORES_DS_SESION_ID+"|"+mestradoid, null);
			// Coorientadores are persisted without any ordem assignment.
			getCoOrientadoresDataSet(false).persistChanges((IDataSet) alratro.getCSE_MESTRADOS().getCoorientadorDataSet());
			context.getSession().addAttribute(COORIENTADORES_DS_SESION_ID+"|"+mestradoid, null);

			// Instituicoes Parceiras Aba
			nextOrdem = Long.parseLong(((GenericBeanAttributes) new SQLDataSet(alratro.getSession().connection(),
					"SELECT NVL(MAX(ordem), 0) + 1 nextValue FROM INST_PARCERIA WHERE ID_MESTRADO = "
							+ NumericUtils.toLong(mestradoid),
					SQLDialect.ORACLE).query().singleValue()).getAttributeAsString("nextValue"));

			// New partner institutions get the same ordem numbering, starting from MAX(ordem)+1 in
			// INST_PARCERIA for this record.
			for (ChangeDescriptor<InstParceria> change : getInstituicoesParceirasDataSet(false).getChanges().values()) {

				if (change.getOperation() == DMLOperation.INSERT) { // atribui ordem aos novos registos
					InstParceria beanInstance = (InstParceria) change.getBeanInstance();
					beanInstance.setOrdem(nextOrdem++);
				}
			}
			getInstituicoesParceirasDataSet(false).persistChanges(
					(IDataSet) alratro.getCSE_MESTRADOS().getInstParceriaDataSet());
			context.getSession().addAttribute(ENTIDADES_DS_SESION_ID+"|"+mestradoid, null);

			data.setOutInstEstrg(caractOutraInstituicaoEstrang);
			data.setOutPaisEstrg(caractOutraInstituicaoEstrangPais);
		}

		// =====================================================================
		// ABA ORIENTACAO
		// =====================================================================
		if (isPodeEditarOrientacao()) {
			update = true;

			// Orientacao Aba
			if (!isAluno() && isLegacyMode) {

				// The situation is written from the form only by non-students in legacy mode, and
				// a null value clears it; in workflow mode the state is not changed here.
				data.setTableSitTese((orientaSituacao == null) ? null :
					alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().get(orientaSituacao.toString()));
			}

			data.setDateInscricao(orientaDataInscricao);

			// The approval date is left untouched when a student saves.
			if (!isAluno())
				data.setDateAprovacao(orientaDataAprovacaoCC);

			data.setDateInicio(orientaDataInicio);
			data.setDateNomeacao(orientaJuriDataNomeacao);
			data.setDateReformulacao(orientaJuriDataReformulacao);
			data.setDatePriReuniao(orientaDataReuniao1);
			data.setDateUltReuniao(orientaDataReuniao2);
			data.setDateProvaPub(orientaDataProvaPub);
		}

		// =====================================================================
		// ABA AVALIACAO
		// =====================================================================
		if (isPodeEditarAvaliacao()) {
			update = true;

			// Avaliacao Aba
			data.setDateLimiteEnt(avalDataLimiteEntrega);
			data.setDateFim(avalDataConclusao);
			data.setDateProrrog(avalDataProrrogacao);
			data.setGrauEstrg(avalGrauEstrangObtido);
			data.setDateFimEstrg(avalDataConclusaoEstrangeira);
			// The Double grade is converted back to a BigDecimal; a null grade clears it, and a
			// null qualitative code clears that field.
			data.setNumberMestrado((avalNota == null) ? null : new BigDecimal(avalNota));
			data.setTableQualita((avalNotaQualitativa == null) ? null :
				alratro.getCSE().getTableQualitaDataSet().get(avalNotaQualitativa.toString()));
			data.setDatePublicacao(avalDataPublicacao);
			// A null form value keeps the stored doctorate type instead of clearing it.
			data.setTipoDoutor(StringUtils.nvl(avalTipoDoutoramento, data.getTipoDoutor()));
			data.setDateLicenciam(avalLicDataObtencao);
			data.setDateIniCur(avalLicDataInicio);
			data.setDateFinCur(avalLicDataConclusao);

			// Juris Aba
			getJurisDataSet(false).persistChanges((IDataSet) alratro.getCSE_MESTRADOS().getJuriDataSet());
			context.getSession().addAttribute(JURIS_DS_SESION_ID+"|"+mestradoid, null);
		}

		// =====================================================================
		// ABA OBSERVACOES
		// =====================================================================
		if (isPodeEditarObservacoes()) {
			update = true;

			data.setObsExternas(observacoesExternas);
			data.setObsInternas(observacoesInternas);
		}

		// =====================================================================
		// BOTAO GRAVAR
		// =====================================================================

		// Tratamento de documentos

		IStageInstance stage = (IStageInstance) this;

		boolean mostrarAvisoUploadDocumentos = false;
		Date dataLimiteEntregaDocumentos = null;
		// One timestamp is shared by every document change in this save.
		Date now = new Date();
		Mestrados mestrados = getFormacaoAvancada();
		// Non-students may always upload; for students the deadline rule decides, and its result
		// date feeds the warning text.
		boolean podeFazerUpload = true;

		if (isAluno()) {
			RuleResult<Date> resultDataLimiteEntregaAtingida = CSEPostGradRules.getInstance()
					.isDataLimiteEntregaAtingida(mestrados);
			podeFazerUpload = resultDataLimiteEntregaAtingida.isSuccess();
			dataLimiteEntregaDocumentos = resultDataLimiteEntregaAtingida.getResult();
		}

		// Documento ja submetido: o aluno nao tem de o reenviar
		if (isAluno()) {
			// This pass must come before the hasErrors() check below. Otherwise a student whose
			// document is already stored and who sends no new file would keep a required error
			// that blocks all attachment processing.
			for (TableDocMestrado documento : this.getAnexos()) {
				DocumentParameter docParameter = (DocumentParameter) stage.getParameters().getStageParameters()
						.getParameter("addAnexo" + documento.getId());
				if (!documento.getMestradosDocs().isEmpty()
						&& NumericUtils.toLong(documento.getMestradosDocs().iterator().next().getIdDocumento()) != null
						&& docParameter.getValue(context) == null) {
					parameterErrors.discardErrors(docParameter.getId());
				}
			}
		}

		// Não processar documentos se existirem erros pois isso levaria ao update/delete mesmo se houvesse erro de submissão
		if (!parameterErrors.hasErrors()) {
			for (TableDocMestrado documento : this.getAnexos()) {

				// Ler parametro do documento e accao de validacao
				DocumentParameter docParameter = (DocumentParameter) stage.getParameters().getStageParameters()
						.getParameter("addAnexo" + documento.getId());

				// Optional per-document action from the request parameter validarAnexo<id>; the
				// values acted on are "validate" and "invalidate".
				String validateAction = StringUtils.toStringOrNull(context.getRequest().getParameter("validarAnexo"
						+ documento.getId()));

				DocumentRepositoryEntry receivedRepositoryDocumentEntry =
						(DocumentRepositoryEntry) docParameter.getValue(context);

				// Registo do documento existente na BD
				MestradosDoc existingMestradoDoc =
						documento.getMestradosDocs().isEmpty() ? null : documento.getMestradosDocs().iterator()
								.next();

				// ID do documento no repositorio
				Long previousRepositorydocumentId =
						existingMestradoDoc == null ? null : NumericUtils.toLong(existingMestradoDoc
								.getIdDocumento());

				// The entry's name is set to its file name before it is stored.
				if (receivedRepositoryDocumentEntry != null) {
					receivedRepositoryDocumentEntry.setName(receivedRepositoryDocumentEntry.getFileName());
				}

				// Documento ja submetido: o aluno nao tem de o reenviar
				if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry == null
						&& isAluno()) {
					parameterErrors.discardErrors(docParameter.getId());
				}

				// With no MestradosDoc row yet for this type, a row is inserted and marked not
				// validated, even if no file came; the upload fields are filled only when one did.
				// notifyAlteracaoDocumentoFormacaoAvancada is called in both cases.
				if (existingMestradoDoc == null) {

					// adicionar novo
					existingMestradoDoc = new MestradosDoc();
					existingMestradoDoc.setMestrados(this.getFormacaoAvancada());
					existingMestradoDoc.setTableDocMestrado(documento);
					existingMestradoDoc.setValidado("N");

					if (receivedRepositoryDocumentEntry != null) {

						receivedRepositoryDocumentEntry =
								documentRepositoryManager.addDocument(receivedRepositoryDocumentEntry, context);

						existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
						existingMestradoDoc.setDataUpload(now);
						existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
						existingMestradoDoc.setDataUltAlteracao(now);
					}

					existingMestradoDoc =
							(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().insert(
									existingMestradoDoc);

					// Notificar novo documento
					CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
							this.getUser(), context.getLanguage());

				} else {

					// The branches are tried in order, so a validate or invalidate action wins
					// over a file sent in the same request, and that file is then ignored.
					// Validating needs a stored file and a non-student user, and records who
					// validated and when.
					if ("validate".equals(validateAction) && previousRepositorydocumentId != null && !isAluno()) {

						// validar documento existente
						existingMestradoDoc.setValidado("S");
						existingMestradoDoc.setUserValidacao(context.getSession().getUser().getID());
						existingMestradoDoc.setDataValidacao(now);
						existingMestradoDoc.setDataUltAlteracao(now);

						existingMestradoDoc =
								(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().update(
										existingMestradoDoc);

						// Notificar documento alterado
						CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
								this.getUser(), context.getLanguage());

					} else if ("invalidate".equals(validateAction) && previousRepositorydocumentId != null) {

						// invalidar documento existente
						existingMestradoDoc.setValidado("N");
						// Invalidation needs a stored file but not a non-student user; it clears
						// the validator and the validation date.
						existingMestradoDoc.setUserValidacao(null);
						existingMestradoDoc.setDataValidacao(null);
						existingMestradoDoc.setDataUltAlteracao(now);

						existingMestradoDoc =
								(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().update(
										existingMestradoDoc);

						// Notificar documento alterado
						CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
								this.getUser(), context.getLanguage());

					} else if (previousRepositorydocumentId == null && receivedRepositoryDocumentEntry != null) {
						// First file for an existing row. When a student is outside the allowed
						// period, the file is not stored and the warning flag is set instead.
						if (podeFazerUpload) {

							// nao existir previamente documento, e' para ser adicionado um
							receivedRepositoryDocumentEntry =
									documentRepositoryManager.addDocument(receivedRepositoryDocumentEntry, context);

							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(now);
							existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());

							existingMestradoDoc =
									(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().update(
											existingMestradoDoc);

							// Notificar documento alterado
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
									this.getUser(), context.getLanguage());

						} else {
							mostrarAvisoUploadDocumentos = true;
						}

					} else if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry != null
							&& !previousRepositorydocumentId.equals(receivedRepositoryDocumentEntry.getId())) {

						// Replacement applies when the received entry's id differs from the stored
						// one. The new file is added before the old one is deleted, and the row
						// goes back to not validated.
						if (podeFazerUpload) {

							// preservar o novo e remover o antigo
							receivedRepositoryDocumentEntry =
									documentRepositoryManager.addDocument(receivedRepositoryDocumentEntry, context);

							// Apagar o antigo
							documentRepositoryManager.deleteDocument(previousRepositorydocumentId);

							existingMestradoDoc.setIdDocumento(receivedRepositoryDocumentEntry.getId().toString());
							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(now);
							existingMestradoDoc.setUserUpload(context.getSession().getUser().getID());
							existingMestradoDoc.setDataUltAlteracao(now);

							existingMestradoDoc =
									(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().update(
											existingMestradoDoc);

							// Notificar documento alterado
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
									this.getUser(), context.getLanguage());
						} else {
							mostrarAvisoUploadDocumentos = true;
						}

					} else if (previousRepositorydocumentId != null && receivedRepositoryDocumentEntry != null
							&& receivedRepositoryDocumentEntry.isDeleteRequested()) {

						// Reached only when the received entry has the stored id, because a
						// different id is caught by the replacement branch. A delete request then
						// removes the file and clears the id, upload date and uploader.
						if (podeFazerUpload) {

							// remover o documento existente
							documentRepositoryManager.deleteDocument(previousRepositorydocumentId);

							existingMestradoDoc.setValidado("N");
							existingMestradoDoc.setDataUpload(null);
							existingMestradoDoc.setUserUpload(null);
							existingMestradoDoc.setDataUltAlteracao(now);
							existingMestradoDoc.setIdDocumento(null);

							existingMestradoDoc =
									(MestradosDoc) alratro.getCSE_MESTRADOS().getMestradosDocDataSet().update(
											existingMestradoDoc);

							// Notificar documento alterado
							CSEPostGradRules.getInstance().notifyAlteracaoDocumentoFormacaoAvancada(existingMestradoDoc, data,
									this.getUser(), context.getLanguage());

						} else {
							mostrarAvisoUploadDocumentos = true;
						}
					}

					// todos os outros casos - nao fazer nada
				}
			}
		}

		// Apresentar um aviso caso existam documentos problematicos
		if (mostrarAvisoUploadDocumentos) {
			// Only a student can set the flag, since podeFazerUpload stays true for everyone else,
			// so dataLimiteEntregaDocumentos comes from the deadline rule; ${data} in the message
			// is replaced by that date in bold.
			context.addResultMessage(
					"warn",
					messages.get("anexos"),
					messages.get("dataLimiteEntregaAviso").replace("${data}",
							"<b>" + DateUtils.simpleDateToString(dataLimiteEntregaDocumentos) + "</b>"), true,
							true);
		}

		// Legacy submission moves the record to situation "E" when the student can submit, the
		// posted submitAction equals the localized "submit" label and no upload was refused;
		// alunoSubmeteu then triggers the notice after commit.
		if (isLegacyMode && isCanSubmeter() && messages.get("submit").equals(submitAction) && !mostrarAvisoUploadDocumentos) {
			data.setTableSitTese((TableSitTese) alratro.getCSE_MESTRADOS().getTableSitTeseDataSet().get("E"));
			alunoSubmeteu = true;
		}

		// The record is written only when some tab was editable, then refreshed, so
		// orientaSituacaoData comes from the stored row rather than from the form.
		if (update) {
			data = (Mestrados) alratro.getCSE_MESTRADOS().getMestradosDataSet().update(data);

			data = (Mestrados) alratro.getCSE_MESTRADOS().getMestradosDataSet().refresh(data);

			orientaSituacaoData = data.getDateSitTese();
		}

		if (!wasActive)
			alratro.getSession().getTransaction().commit();

		// The submission notice is sent only after the commit point, so a save that throws earlier
		// sends none.
		if (alunoSubmeteu) {
			CSEPostGradRules.getInstance().notifyFuncionariosSubmissaoFormacaoAvancada(data, context.getLanguage());
		}

		// Re-reads all fields from the saved record and clears the four session keys; its return
		// value is ignored.
		execute();

		// refrescar o utilizador em memoria
		this.getUser().refresh();

		return null;
	}

}
