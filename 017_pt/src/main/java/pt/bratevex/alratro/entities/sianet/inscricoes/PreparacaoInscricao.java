/*
 * Runs a student's enrollment-preparation stage: execute picks the view (current state, terms, or
 * data form) from the session's SIA configuration, the eligibility check and whether the terms
 * were accepted. It creates the academic history record when none exists and fills the form fields
 * from the student's personal record. The AJAX action starts a background worker that checks
 * eligibility, pending payer requests and fiscal data, runs the preparation stored procedure,
 * renders the PDF proof and stores it as a blob. The form submission writes address, fiscal,
 * study-regime and fee-modality choices in one transaction. customizeParameters sets the context,
 * user and data instance that every other method reads, and most lookups are cached per instance.
 */
package pt.bratevex.alratro.entities.sianet.inscricoes;

import com.google.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.cse.dao.CSEFactoryHome;
import model.sia.dao.MatriculaData;
import model.sia.dao.SIAFactoryHome;
import model.alratro.dao.CodigoPostalData;
import model.alratro.dao.ALRATROFactoryHome;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.managers.ITemplateManager;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.LongParameter;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.HibernateDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.SQLDatasetALRATROTranslation;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.cxanet.pagamentosnet.PedidosAssociacaoEntidadesPagadoras;
import pt.bratevex.alratro.entities.netpa.boletim.BoletimMatricula;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.HistEntidades;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.TableRegimesEstudo;
import pt.bratevex.alratro.model.data.cxa.Modtabps;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.alratro.model.data.cxa.TablePrecos;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMat;
import pt.bratevex.alratro.model.data.sia_optico.DocumentosMatId;
import pt.bratevex.alratro.model.data.sia_optico.MatriculasSiaOpt;
import pt.bratevex.alratro.model.data.sia_optico.ModPropMatric;
import pt.bratevex.alratro.model.data.sia_optico.ModPropMatricId;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.cxa.PedidosAssociacaoEntidadesConstants;
import pt.bratevex.alratro.model.rules.cxa.config.PedidosEntidadesPagadorasConfiguration;
import pt.bratevex.alratro.model.rules.sia.SIARules;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.cxa.CXAStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.sia.SIAStoredProcedures;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.rgpd.ConsentsALRATRO;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.UsersUtil;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

import tasks.AlratroNetRequestConstants;
import tasks.AlratroNetSessionKeys;
import tasks.sianet.data.AmbitoAlteracoes;
import tasks.sianet.data.SessionConfigurations;

/**
 * @entitydescription Stage para preparar a inscricao
 * 
 * 
 */
@StageDefinition(name = "Preparacao de Inscricao", service = "InscricoesService")
public class PreparacaoInscricao {

	/**
	 * Session key that execute sets to "preparacao" on every render of this stage.
	 */
	private static final String			PREPARAR_INSCRICAO_MARKER	= "prepararInscricaoMarker";
	/**
	 * Session key for the background preparation worker. execute stores null under it on each
	 * render, and executarPreparacao passes it to GenericServerProcessWorker.getInstance.
	 */
	private static final String			PREPARAR_INSCRICAO_WORKER	= "prepararInscricaoWorker";

	/**
	 * Session-scoped flag from the terms form; while it stays false, execute returns termsView
	 * instead of the data form.
	 */
	@Parameter(defaultValue = "false", linkToForm = "acceptForm", scope = ParameterScope.SESSION)
	protected Boolean					accepted;
	/**
	 * Also replaced in customizeParameters by a user built from the stage context.
	 */
	@InjectAluno
	protected AlunoUser					alunoUser;

	/**
	 * Holds "Y" or "N", the option values built by getYesNoBolseiro. Only "Y" makes the worker
	 * pass the configured scholarship student type to the preparation procedure.
	 * customizeParameters removes the required flag when no such type is configured.
	 */
	@Parameter(constraints = "required", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected String					bolseiro;
	/**
	 * Postal code main part, at most 4 digits. It is combined with subPostMoradaPrincipal as
	 * "cod:sub" for the lookup in submitDadosPreparacao and as "cod-sub" in the validation logic.
	 */
	@Parameter(constraints = "required, maxsize=4", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected Long						codPostMoradaPrincipal;
	/**
	 * Reassigned from the stage instance in customizeParameters before any other method uses it.
	 */
	@Context
	protected IDIFContext				context;

	/**
	 * Fallback view: returned when the session is outside the preparation period or the student
	 * cannot prepare.
	 */
	@View(target = "sianet/inscricoes/preparacao_inscricao_estado.jsp")
	protected ViewObject				currentStateView;
	/**
	 * Filled by framework validation and by submitDadosPreparacaoValidationLogic;
	 * submitDadosPreparacao persists nothing while it holds errors.
	 */
	@InjectParameterErrors
	protected ParameterErrors			errors;
	@View(target = "sianet/inscricoes/preparacao_inscricao.jsp")
	protected ViewObject				formView;
	/**
	 * Initialised from the personal record on the first form render. It is written back only when
	 * NIF editing is enabled in the SIA configuration.
	 */
	@Parameter(constraints = "required", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected IdentificationFiscalALRATRO	identificacaoFiscal;
	@Parameter
	protected Boolean					imprimirComprovativo;
	/**
	 * Localised message texts, keyed by names such as "aPreparar" and "warnNaoPodePreparar". They
	 * are also read from inside the worker.
	 */
	@InjectMessages
	protected Map<String, String>		messages;
	@Parameter(constraints = "required, maxsize=240", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected String					moradaPrincipal;

	/**
	 * Doubles as the "form already initialised" marker: execute loads the personal data into the
	 * session fields only while this is null.
	 */
	@Parameter(constraints = "required,maxsize=200", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected String					nome;

	/**
	 * The dependent rule links the two postal-code parameters to this country value. The
	 * validation logic requires them when the country equals PAIS_PORTUGAL.
	 */
	@Parameter(constraints = "required", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "codPostMoradaPrincipal,subPostMoradaPrincipal", value = "1")
	protected Long						paisMoradaPrincipal;
	/**
	 * When true, and payer association is enabled, a successful submission redirects to the
	 * payer-association stage.
	 */
	@Parameter(defaultValue = "false")
	protected Boolean					redirectToAssociarEntidade;
	/**
	 * Study-regime code written to the history record on submit. execute forces it to the recorded
	 * regime when the regime cannot be changed.
	 */
	@Parameter(constraints = "required", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected Long						regimeEstudos;
	/**
	 * Gives access to the Hibernate session and the CSE, CXA, SIA optical and ALRATRO datasets. It
	 * is re-obtained from the IoC registry in customizeParameters.
	 */
	@InjectALRATRO
	protected ISIGESInstance			alratro;
	@Parameter(constraints = "required, maxsize=3", linkToForm = "dadosPreparacao", scope = ParameterScope.SESSION)
	protected Long						subPostMoradaPrincipal;
	/**
	 * Injected; init uses it to read the study-regime help template.
	 */
	@Inject
	protected ITemplateManager			templateManager;

	@View(target = "sianet/inscricoes/preparacao_inscricao_termos.jsp")
	protected ViewObject				termsView;

	/**
	 * Lazily loaded payer entities for the current year. It stays null while the feature is
	 * disabled or when the query failed.
	 */
	private List<HistEntidades>			associacaoEntidadesCache;

	/**
	 * Lazily loaded pending payer-association requests; null has the same meaning as for
	 * associacaoEntidadesCache.
	 */
	private List<PedAssocEntd>			associacaoEntidadesPendentesCache;
	/**
	 * Eligibility result computed once per stage instance; null means not yet computed.
	 */
	private Boolean						canPrepararCache			= null;
	/**
	 * The student's course, loaded with its institution and price table joins; used by the proof
	 * report and the fee modality records.
	 */
	private Cursos						cursoAluno					= null;

	/**
	 * Result of the fiscal-data stored procedure, computed once per instance.
	 */
	private Boolean						dadosFiscaisValidosCache	= null;
	/**
	 * Fee choices grouped by fee code, built from modalidadesPropina.
	 */
	private List<PropinaEscolhaModalidade> listaModalidades;

	/**
	 * Enrollment data for the session's year and period; stays null while the session
	 * configuration is missing.
	 */
	private MatriculaData				matriculaDataCache			= null;

	/**
	 * Raw rows from the fee-modality rule; stays null when the rule fails, so the next call
	 * queries again.
	 */
	private List<GenericBeanAttributes> modalidadesPropina			= null;

	/**
	 * SIA configuration object read from the HTTP session attribute.
	 */
	private SessionConfigurations		siaSessionConfigCache		= null;

	/**
	 * Verifica se o aluno pode preparar a inscricao. O aluno pode preparar
	 * inscrições se estiver no período de inscrições e se tiver permissão para o
	 * fazer.
	 * 
	 * @return
	 * @throws DataSetException
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws SQLException
	 * @throws ALRATROException
	 * @throws MissingContextException
	 * @throws RuleGroupException
	 * @throws ConfigurationException
	 */
	public boolean canPreparar() throws DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException,
			MissingContextException, RuleGroupException, ConfigurationException {

		// Computed on the first call only, so later calls on this instance, including the one
		// inside the worker, reuse the answer.
		if (canPrepararCache == null) {

			SessionConfigurations siaSession = getSIASessionConfigs();
			MatriculaData matricula = getMatricula();
			Long codeMatricula = null;

			if (matricula != null) {
				// With no enrollment data the rule receives a null enrollment code instead of
				// failing here.
				codeMatricula = new Long(matricula.getCdMatricula());
			}

			// Delegates the decision to SIARules with the academic year, enrollment code, course,
			// student and the session's preparation-period flag.
			canPrepararCache = SIARules.getInstance(this.alratro).canPreparar(siaSession.getAnoLectivo(), codeMatricula,
					alunoUser.getAluno().getId().getCodeCurso(), alunoUser.getAluno().getId().getCodeAluno(),
					siaSession.isPeriodoPreparacao());
		}

		return canPrepararCache;
	}

	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, HibernateException,
			MissingContextException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, RuleGroupException, ALRATROException, ConfigurationException, DataSetException {

		// Relies on the framework-provided stage object implementing IStageInstance; context and
		// messages come from it.
		IStageInstance stage = (IStageInstance) this;

		// These fields are set explicitly here because getSIASessionConfigs, getListaModalidades
		// and getIsTipoAlunoBolseiroDefinido below depend on them.
		this.context = stage.getContext();
		this.alunoUser = UsersUtil.newAlunoUser(this.context);
		this.messages = stage.getMessages();
		// Looks up the ISIGESInstanceInitializer implementation in the IoC registry and asks it
		// for the data instance bound to the current session.
		this.alratro = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry()
				.getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(this.context.getSession());

		SessionConfigurations siaSession = getSIASessionConfigs();

		// Propinas
		if (siaSession.isCalcularPropinasPrep() && siaSession.isEscolherModalidadePrep()) {

			// Adds one session-scoped, required Long parameter per fee, named by getParameterID,
			// linked to the data form and defaulting to the fee's default modality.
			for (PropinaEscolhaModalidade propina : getListaModalidades()) {

				LongParameter param = (LongParameter) parameters.addStageParameter(LongParameter.class,
						propina.getParameterID(), ParameterScope.SESSION,
						StringUtils.toStringOrNull(propina.getDefaultValue()), null);
				param.setFormLinked("dadosPreparacao");
				((IEditableParameter) param).setRequired(true);
				// Loads any value already held for the parameter. The default is applied only when
				// nothing was chosen. Example: fee 12 with default modality 3 and no prior choice
				// gives "modalidadePropina_12" = 3.
				param.refreshParameterValue(stage);

				if (param.getValueAsLong(this.context) == null) {
					param.setValue(propina.getDefaultValue(), stage);
				}
			}
		}

		// Without a configured scholarship student type, the scholarship answer has no effect in
		// the worker, so it is made optional.
		if (!getIsTipoAlunoBolseiroDefinido()) {
			((IEditableParameter) parameters.getStageParameters().getParameter("bolseiro")).setRequired(false);
		}
	}

	@OnDocument(value = "imprimirComprovativo")
	protected IDocumentResponse doImprimirComprovativo() throws DataSetException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException,
			ConfigurationException {

		// Response named ComprovativoPreparacao.pdf with the PDF MIME type; the bytes come from
		// the stored blob, not from a new render.
		DocumentResponseGenericImpl documentResponse = new DocumentResponseGenericImpl("ComprovativoPreparacao.pdf",
				"application/pdf");

		SessionConfigurations siaSession = getSIASessionConfigs();

		// Finds the student's enrollment for the session year by student code and course code.
		Query<MatriculasSiaOpt> queryMat = this.alratro.getSIAOptico().getMatriculasSiaOptDataSet().query();
		queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().id().CODELECTIVO(), FilterType.EQUALS,
				siaSession.getAnoLectivo()));
		queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODEALUNO(), FilterType.EQUALS,
				this.alunoUser.getAluno().getId().getCodeAluno().toString()));
		queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODECURSO(), FilterType.EQUALS,
				this.alunoUser.getAluno().getId().getCodeCurso().toString()));
		MatriculasSiaOpt matricula = queryMat.singleValue();

		// Reads the proof stored under the enrollment number and DOC_PREP_INSCRI, the same key
		// executarPreparacao uses when inserting it.
		DocumentosMat docMat = this.alratro.getSIAOptico().getDocumentosMatDataSet().query()
				.addFilter(new Filter(DocumentosMat.FK().id().CODELECTIVO(), FilterType.EQUALS, siaSession
						.getAnoLectivo()))
				.addFilter(
						new Filter(DocumentosMat.FK().id().NUMBERMATRICULA(), FilterType.EQUALS, matricula.getId()
								.getNumberMatricula().toString()))
				.addFilter(
						new Filter(DocumentosMat.FK().id().IDDOCUMENTO(), FilterType.EQUALS,
								AlratroNetRequestConstants.DOC_PREP_INSCRI)).singleValue();

		// Streams the blob's bytes into the response. Any failure is printed and answered with a
		// null response.
		try {
			documentResponse.setData(docMat.getDocumento().getBinaryStream());
			return documentResponse;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@OnAJAX("prepararInscricao")
	public ServerProcessResult executarPreparacao() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, DataSetException, SQLException, ALRATROException,
			MissingContextException, RuleGroupException, ConfigurationException {

		// Preparar parametros para o IServerProcessExecutor
		Map<String, Object> params = new HashMap<String, Object>();
		// Computes the eligibility cache in the request thread, so the check inside the worker
		// returns this value instead of querying again.
		canPreparar();
		// The worker receives the stage through this map and reads its context and caches from it.
		params.put("stage", this);

		// Preparar worker para inscricao
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			// The checks run in this order and the first one that fails ends the run: eligibility,
			// pending payer requests (only when that feature is enabled), then valid fiscal data.
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				// Progress is reported as step 0 of 1 and becomes 1 of 1 only after the proof has
				// been stored.
				worker.notify(PreparacaoInscricao.this.messages.get("aPreparar"), 0, 1);
				PreparacaoInscricao prepararInscricaoStage = (PreparacaoInscricao) params.get("stage");
				IDIFContext context = ((IStageInstance) prepararInscricaoStage).getContext();
				try {
					if (!prepararInscricaoStage.canPreparar()) {
						worker.setActionDescription(prepararInscricaoStage.messages.get("warnNaoPodePreparar"));
						worker.setProcessFailed();
					} else if (getPermiteAssociacaoEntidadesPagadoras()
							&& !prepararInscricaoStage.getAssociacaoEntidadesPendentes().isEmpty()) {
						worker.setActionDescription(prepararInscricaoStage.messages
								.get("warnPedidosAssociacaoPendentesImpedemAvanco"));
						worker.setProcessFailed();
					} else if (!prepararInscricaoStage.getDadosFiscaisValidos()) {
						worker.setActionDescription(prepararInscricaoStage.messages.get("warnDadosFiscaisInvalidos"));
						worker.setProcessFailed();
					} else {

						SessionConfigurations siaSession = prepararInscricaoStage.getSIASessionConfigs();

						String tiposAluno = null;
						// Reads the bolseiro field of this same stage object. tiposAluno stays
						// null unless the student answered "Y".
						if ("Y".equals(bolseiro)) {
							tiposAluno = SIAConfiguration.getInstance().getTipoAlunoBolseiro().toString();
						}
						// The stored procedure runs in its own transaction on the data instance's
						// session. A non-null return is the procedure's error text and is raised
						// so the catch block reports it.
						alratro.getSession().beginTransaction();
						String result = SIAStoredProcedures.preparaInscricao(alratro.getSession(),
								siaSession.getAnoLectivo(), siaSession.getPeriodo(),
								alunoUser.getAluno().getId().getCodeAluno(),
								alunoUser.getAluno().getId().getCodeCurso(), tiposAluno);
						alratro.getSession().getTransaction().commit();
						if (result != null) {
							throw new Exception(result);
						}
						// ResetContaCorrente;
						context.getSession().addAttribute("verificacaoContaCorrente", null);
						context.getSession().addAttribute("PagamentosOnlineShoppingCart", null);

						// Recolhe as informações do comprovativo
						Query<MatriculasSiaOpt> queryMat = alratro.getSIAOptico().getMatriculasSiaOptDataSet().query();
						queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().id().CODELECTIVO(), FilterType.EQUALS,
								siaSession.getAnoLectivo()));
						queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODEALUNO(),
								FilterType.EQUALS, alunoUser.getAluno().getId().getCodeAluno().toString()));
						queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODECURSO(),
								FilterType.EQUALS, alunoUser.getAluno().getId().getCodeCurso().toString()));
						MatriculasSiaOpt matricula = queryMat.singleValue();

						// Gera o documento a arquivar
						IDocumentResponse documentResponse = geraComprovativoPreparacao();
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						documentResponse.writeData(bout);

						// Guarda o documento na BD optica
						DocumentosMatId documentosMatId = new DocumentosMatId();
						documentosMatId.setCodeLectivo(matricula.getId().getCodeLectivo());
						documentosMatId.setNumberMatricula(matricula.getId().getNumberMatricula());
						documentosMatId.setIdDocumento(AlratroNetRequestConstants.DOC_PREP_INSCRI);
						DocumentosMat docMat = new DocumentosMat();
						docMat.setId(documentosMatId);
						docMat.setMatriculasSiaOpt(matricula);
						// Wraps the buffered PDF bytes in a blob through the factory's LobHelper.
						docMat.setDocumento(ALRATROFactory.getLobHelper(null).createBlob(bout.toByteArray()));
						// The insert gets its own transaction on the document dataset's session,
						// separate from the procedure's.
						alratro.getSIAOptico().getDocumentosMatDataSet().getSession().beginTransaction();
						alratro.getSIAOptico().getDocumentosMatDataSet().insert(docMat);
						alratro.getSIAOptico().getDocumentosMatDataSet().getSession().getTransaction().commit();

						worker.notify(1, 1);
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, this.context.getSession(), PREPARAR_INSCRICAO_WORKER, params, true).getResultAndCleanupAfterFinish();
	}

	@Execute
	public ViewObject execute() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, SQLException, ALRATROException, DataSetException, MissingContextException,
			RuleGroupException, ConfigurationException {

		// Both session keys are reset on every render, so each visit starts without a registered
		// preparation worker.
		this.context.getSession().addAttribute(PREPARAR_INSCRICAO_MARKER, "preparacao");
		this.context.getSession().addAttribute(PREPARAR_INSCRICAO_WORKER, null);

		Boolean performRedirect = false;

		SessionConfigurations siaSession = getSIASessionConfigs();

		// The fee-modality choice is offered only when fee calculation and modality choice are
		// both enabled for preparation.
		if (siaSession != null) {
			this.context.addStageResult("canEscolherModalidadePropina",
					siaSession.isCalcularPropinasPrep() && siaSession.isEscolherModalidadePrep());
		}
		// Está no período de prepração?
		if (siaSession != null && siaSession.isPeriodoPreparacao()) {

			// canPreparar also feeds the view as "canPreparar", so the JSP can explain why the
			// form is absent.
			boolean canPreparar = canPreparar();
			this.context.addStageResult("canPreparar", canPreparar);

			this.context.addStageResult("anoLectivo",
					CSEFactoryHome.getFactory().getAnoLectivo(siaSession.getAnoLectivo()));

			this.context.addStageResult("curso",
					CSEFactoryHome.getFactory().getCurso(this.alunoUser.getAluno().getId().getCodeCurso().intValue()));

			// The proof can be printed once an enrollment exists for this year, course and
			// student. The view gets "true" or an empty string.
			Query<MatriculasSiaOpt> queryMat = this.alratro.getSIAOptico().getMatriculasSiaOptDataSet().query();
			queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().id().CODELECTIVO(), FilterType.EQUALS,
					siaSession.getAnoLectivo()));
			queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODEALUNO(),
					FilterType.EQUALS, this.alunoUser.getAluno().getId().getCodeAluno().toString()));
			queryMat.addFilter(new Filter(MatriculasSiaOpt.FK().preHistalun().alunos().id().CODECURSO(),
					FilterType.EQUALS, this.alunoUser.getAluno().getId().getCodeCurso().toString()));
			MatriculasSiaOpt matricula = queryMat.singleValue();

			// Determina se possivel imprimir o comprovativo
			if (matricula != null) {
				this.context.addStageResult("impressaoComprovativoDisponivel", "true");
			} else {
				this.context.addStageResult("impressaoComprovativoDisponivel", "");
			}

			// Se pode preparar, mostra os termos e condições até serem aceites
			if (canPreparar) {
				// Only an eligible student reaches this point. Until the terms are accepted, the
				// terms view is shown instead of the form.
				if (this.accepted) {

					// Looks for the student's history record for the session year and course. Its
					// absence marks a first visit after accepting the terms.
					Histalun historico = this.alratro.getCSE().getHistalunDataSet().query()
							.equals("id.codeLectivo", siaSession.getAnoLectivo())
							.equals("id.codeCurso", this.alunoUser.getAluno().getId().getCodeCurso().toString())
							.equals("id.codeAluno", this.alunoUser.getAluno().getId().getCodeAluno().toString())
							.singleValue();

					// Creates the history record with the session's available periods through the
					// stored procedure.
					if (historico == null) {
						try {
							this.alratro.getSession().beginTransaction();
							CSEStoredProcedures.insereHistorico(this.alratro.getSession(), siaSession.getAnoLectivo(),
									this.alunoUser.getAluno().getId().getCodeCurso(),
									this.alunoUser.getAluno().getId().getCodeAluno(),
									siaSession.getPeriodosDisponiveis(), false);
							this.alratro.getSession().getTransaction().commit();
						} catch (SQLException e) {
							// A duplicate-key error on CSE.HISTA_PK means the record already
							// exists, so it is logged as reused. Any other SQL error is rethrown.
							if (e.getErrorCode() == 1 && e.getMessage().contains("ORA-00001")
									&& e.getMessage().contains("CSE.HISTA_PK")) {
								DIFLogger.getLogger()
										.warn("Preparação de Inscrição: O histórico já existe na BD e foi reaproveitado.");
							} else {
								throw e;
							}
						}
						// ResetContaCorrente;
						this.context.getSession().addAttribute("verificacaoContaCorrente", null);

						// Registo do historico
						historico = this.alratro.getCSE().getHistalunDataSet().query()
								.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.LEFT_OUTER_JOIN)
								.equals("id.codeLectivo", siaSession.getAnoLectivo())
								.equals("id.codeCurso", this.alunoUser.getAluno().getId().getCodeCurso().toString())
								.equals("id.codeAluno", this.alunoUser.getAluno().getId().getCodeAluno().toString())
								.singleValue();
						performRedirect = true;
					}
					// ****************** Inicialização do formulário de Inscrição *********************

					// Informação do aluno
					if (nome == null) {
						Individuo individuo = this.alunoUser.getAluno().getIndividuo();
						this.nome = individuo.getNameCompleto();
						// Without a postal link both postal-code parts are cleared, so the form
						// starts empty.
						if (individuo.getTablePostaisByIndividuoCodPostalFk() != null) {
							this.codPostMoradaPrincipal = individuo.getTablePostaisByIndividuoCodPostalFk().getId()
									.getCodePostal();
							this.subPostMoradaPrincipal = individuo.getTablePostaisByIndividuoCodPostalFk().getId()
									.getCodeSubcod();
						} else {
							this.codPostMoradaPrincipal = null;
							this.subPostMoradaPrincipal = null;
						}
						this.moradaPrincipal = individuo.getDescMorada();
						this.identificacaoFiscal = new IdentificationFiscalALRATRO(true);
						this.identificacaoFiscal.setNumeroIdentificacaoFiscal(individuo.getNumberContribuinte());
						// The fiscal country is set only when the record has one; otherwise the
						// identification keeps its initial state.
						if (individuo.getTableNacionaByCdPaisFiscal() != null) {
							this.identificacaoFiscal.setPaisFiscalId(individuo.getTableNacionaByCdPaisFiscal()
									.getCodeNaciona());
						}
						if (individuo.getTableNacionaByCdPaisMorada() != null) {
							this.paisMoradaPrincipal = individuo.getTableNacionaByCdPaisMorada().getCodeNaciona();
						} else {
							this.paisMoradaPrincipal = null;
						}
					}

					// The regime logic is skipped when no history record could be read, even after
					// the insert.
					if (historico != null) {

						this.alratro.getSession().beginTransaction();
						// The enrollment type is read through a stored procedure in a short
						// transaction, using the history record's year, course, student and cycle.
						String tipoInscricao = CSEStoredProcedures.getTipoInscAluno(this.alratro.getSession(),
								historico.getId().getCodeLectivo(), historico.getId().getCodeCurso(), historico.getId()
										.getCodeAluno(), historico.getCiclo().toString());
						this.alratro.getSession().getTransaction().commit();

						// Unless the scope is AMBOS, regime changes stay allowed only when the
						// scope matches the type: "M" needs MATRICULAS and any other type needs
						// INSCRICOES. Example: scope INSCRICOES with type "M" clears the flag on
						// the configuration object returned by getSIASessionConfigs.
						if (!siaSession.getPrepMatAmbitoAltRegEstd().equals(AmbitoAlteracoes.AMBOS.toString())) {
							if ("M".equals(tipoInscricao)
									&& !siaSession.getPrepMatAmbitoAltRegEstd().equals(
											AmbitoAlteracoes.MATRICULAS.toString())) {
								siaSession.setPrepMatAlteracaoregEstudo(false);
							} else if (!"M".equals(tipoInscricao)
									&& !siaSession.getPrepMatAmbitoAltRegEstd().equals(
											AmbitoAlteracoes.INSCRICOES.toString())) {
								siaSession.setPrepMatAlteracaoregEstudo(false);
							}
						}
						// Regime de estudos
						if (!siaSession.isPrepMatAlteracaoregEstudo()) {
							// When the regime cannot be changed, the form is forced to the
							// recorded regime and the view marks the field read-only.
							this.regimeEstudos = historico.getTableRegimesEstudo().getCodeRegimeEstudo();
							this.context.addStageResult("regimeEstudosEditavel", false);
						} else {
							this.context.addStageResult("regimeEstudosEditavel", true);
						}
					}

					// After creating the history record, the request asks for a redirect back to
					// this stage's page.
					if (performRedirect) {
						this.context.getRequest().getParameters()
								.put("redirectToUrl", "page?stage=" + PreparacaoInscricao.class.getSimpleName());
					}

					return formView;
				} else {
					return termsView;
				}
			}
		} else {
			// Outside the preparation period, or without a session configuration, the request is
			// pointed at this fixed task URL, and currentStateView is returned.
			this.context.getRequest().addParameter("redirectToUrl", "DIFTasks?_PR_=1&_AP_=18&_MD_=1&_SR_=INDSP&_ST_=1");
		}

		// Also reached when the student is in the period but cannot prepare.
		return currentStateView;

	}

	@OnDocument(value = "imprimirComprovativoGera")
	protected IDocumentResponse geraComprovativoPreparacao() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException,
			ConfigurationException {

		// Builds the proof report from the session year's history record, the student's personal
		// record and the course.
		SessionConfigurations siaSession = getSIASessionConfigs();

		Histalun historico = this.alratro.getCSE().getHistalunDataSet().query()
				.equals("id.codeLectivo", siaSession.getAnoLectivo())
				.equals("id.codeCurso", this.alunoUser.getAluno().getId().getCodeCurso().toString())
				.equals("id.codeAluno", this.alunoUser.getAluno().getId().getCodeAluno().toString()).singleValue();

		// Reloads the personal record by its id with its fiscal country (NORMAL join) and with its
		// postal code, birthplace and id type as left outer joins. A missing optional reference
		// therefore still returns the row.
		Individuo individuo = this.alratro.getALRATRO().getIndividuoDataSet().query()
				.addFilter(new Filter("idIndividuo", FilterType.EQUALS, this.alunoUser.getAluno().getIndividuo().getIdIndividuo().toString()))
				.addJoin(Individuo.FK().tableNacionaByCdPaisFiscal(), JoinType.NORMAL)
				.addJoin(Individuo.FK().tablePostaisByIndividuoCodPostalFk(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Individuo.FK().tableNaturalByCdNatural(), JoinType.LEFT_OUTER_JOIN)
				.addJoin(Individuo.FK().tableTiposId(), JoinType.LEFT_OUTER_JOIN).singleValue();

		try {

			// Inicialização do relatório
			DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ListagemPauta",
					ReportExportFormat.PDF);

			Cursos curso = getCursoAluno();

			// Report parameters; optional personal values that are null are sent as empty strings.
			Map<String, Object> props = new HashMap<String, Object>();
			props.put("nomeInstituicao", curso.getTableInstituic().getDescInstituic());
			// Formatted as "<year description> [<period description>]".
			props.put("descLectivo",
					ALRATROStoredProcedures.getAnoLectivoDescription(siaSession.getAnoLectivo()) + " ["
							+ ALRATROStoredProcedures.getDescricaoPeriodo(siaSession.getPeriodo()) + "]");
			props.put("cdCurso", curso.getCodeCurso() + "");
			props.put("nomeCurso", curso.getNameCurso());
			// The curricular year comes from the history record, so this method expects that
			// record to exist for the session year.
			props.put("anoCurricular",
					ALRATROStoredProcedures.getAnoCurricularDescription(historico.getCodeASCur() + ""));
			props.put("cdAluno", this.alunoUser.getAluno().getId().getCodeAluno() + "");
			props.put("nomeAluno", this.alunoUser.getAluno().getIndividuo().getNameCompleto());
			props.put("docIdentificacao", this.alunoUser.getAluno().getIndividuo().getIdentificacao());
			props.put("tipoIdentificacao", individuo.getTableTiposId().getDescTipoId());
			props.put("dataValidade",
					individuo.getDateValdId() != null ? DateUtils.simpleDateToString(individuo.getDateValdId()) : "");
			props.put("dataNascimento", individuo.getDateNascimento() != null ? DateUtils.simpleDateToString(individuo
					.getDateNascimento()) : "");
			props.put("morada", individuo.getDescMorada() != null ? individuo.getDescMorada() : "");
			props.put("nif", this.alunoUser.getAluno().getIndividuo().getNumberContribuinte() != null ? this.alunoUser
					.getAluno().getIndividuo().getNumberContribuinte() : "");
			// Looks up the fiscal country by its code to obtain its description for "paisFiscal".
			TableNaciona tbNac = (TableNaciona) this.alratro.getALRATRO().getTableNacionaDataSet()
					.get(individuo.getTableNacionaByCdPaisFiscal().getCodeNaciona() + "");
			if (individuo.getTablePostaisByIndividuoCodPostalFk() != null) {
				// Joined with a dash; postal code 4000 with sub-code 123 gives "4000-123".
				props.put(
						"codPostal",
						individuo.getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal() + "-"
								+ individuo.getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod());
				props.put("localidade", individuo.getTablePostaisByIndividuoCodPostalFk().getDescPostal());
			} else {
				props.put("codPostal", "");
				props.put("localidade", "");
			}
			props.put("paisFiscal", tbNac.getDescPais());
			props.put("telemovel",
					this.alunoUser.getAluno().getIndividuo().getNumberTelemovel() != null ? this.alunoUser.getAluno()
							.getIndividuo().getNumberTelemovel() : "");
			props.put("telefone", this.alunoUser.getAluno().getIndividuo().getNumberTelefone() != null ? this.alunoUser
					.getAluno().getIndividuo().getNumberTelefone() : "");
			// The e-mail printed on the proof is the one the consent rules allow for this person.
			props.put("email", ConsentsALRATRO.getAllowedEmailForIndividuo(individuo));
			props.put("data", DateUtils.simpleDateToString(Calendar.getInstance().getTime()));
			props.put("utilizador", context.getSession().getUser().getID()); // TODO
																				// Verificar
																				// se
																				// este
																				// é
																				// o
																				// utilizador
			props.put("pai", individuo.getNamePai() != null ? individuo.getNamePai() : "");
			props.put("mae", individuo.getNameMae() != null ? individuo.getNameMae() : "");
			if (individuo.getTableNaturalByCdNatural() != null) {
				props.put("naturalidade", individuo.getTableNaturalByCdNatural().getDescNatural());
			} else {
				props.put("naturalidade", "");
			}
			props.put("dataEmolumento", "dataEmolumento");
			props.put("valorEmolumento", "valorEmolumento");

			documentResponse.getReport().setTemplatePath(
					SIAConfiguration.getInstance().getComprovativoPreparacaoInscricao());
			documentResponse.getReport().setParameters(props);
			// The report is filled directly from the Hibernate session's JDBC connection inside a
			// transaction. Any failure is logged and raised to the caller with its cause.
			this.alratro.getSession().beginTransaction();
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(this.alratro.getSession().connection());
			this.alratro.getSession().getTransaction().commit();
			return documentResponse;
		} catch (Exception e) {
			// Any failure while building or filling the report is logged and raised as an
			// ALRATROException that carries the cause.
			DIFLogger.getLogger().info(e);
			throw new ALRATROException(e);
		}

	}

	/**
	 * Recolhe uma lista de associacoes de entidades pendentes do aluno
	 * 
	 * @return
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 * @throws ConfigurationException
	 */
	public List<PedAssocEntd> getAssociacaoEntidadesPendentes() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		// Queried only when payer association is enabled. Otherwise the method returns null, which
		// is why the worker checks the feature before calling isEmpty on the result.
		if (associacaoEntidadesPendentesCache == null && getPermiteAssociacaoEntidadesPagadoras()) {
			try {
				SessionConfigurations siaSession = getSIASessionConfigs();
				Query<PedAssocEntd> query = this.alratro.getCXA().getPedAssocEntdDataSet().query();
				query.equals(PedAssocEntd.FK().histalun().alunos().id().CODECURSO(), this.alunoUser.getAluno().getId()
						.getCodeCurso().toString());
				query.equals(PedAssocEntd.FK().histalun().alunos().id().CODEALUNO(), this.alunoUser.getAluno().getId()
						.getCodeAluno().toString());
				query.in(PedAssocEntd.FK().tableLectivo().CODELECTIVO(), siaSession.getAnoLectivo());
				query.equals(PedAssocEntd.FK().tableEstPedAssocEntd().ID(),
						PedidosAssociacaoEntidadesConstants.ESTADO_PENDENTE.toString());
				// Raw SQL filter that keeps only requests whose start and end dates include the
				// current database date.
				query.addFilter(new Filter(FilterType.SQL, "trunc(sysdate) between dt_inicio and dt_fim"));

				// On a DataSetException the trace is printed and the cache stays null, so the next
				// call queries again.
				associacaoEntidadesPendentesCache = query.asList();
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		return associacaoEntidadesPendentesCache;
	}

	private Cursos getCursoAluno() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, DataSetException, ALRATROException,
			ConfigurationException {

		// The joins on institution and price table are needed by the report's institution name and
		// by the fee modality records.
		if (cursoAluno == null) {

			cursoAluno = this.alratro
					.getCSE()
					.getCursosDataSet()
					.query()
					.addFilter(
							new Filter("codeCurso", FilterType.EQUALS, this.alunoUser.getAluno().getId().getCodeCurso()
									.toString())).addJoin(Cursos.FK().tableInstituic(), JoinType.NORMAL)
					.addJoin(Cursos.FK().tablePrecos(), JoinType.NORMAL).singleValue();
		}
		return cursoAluno;
	}

	public boolean getDadosFiscaisValidos() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, SQLException,
			ConfigurationException, DataSetException {

		// A transaction is opened and committed only when none is active, so the method can also
		// run inside a caller's transaction.
		Session session = this.alratro.getSession();
		boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
			session.beginTransaction();
		}
		// The stored procedure is called once per instance with a null second argument and the
		// person's id.
		if (dadosFiscaisValidosCache == null) {
			dadosFiscaisValidosCache = CXAStoredProcedures.getDadosFiscaisValidos(this.alratro.getSession(), null,
					this.alunoUser.getAluno().getIndividuo().getIdIndividuo());
		}
		if (!wasActive) {
			session.getTransaction().commit();
		}
		return dadosFiscaisValidosCache;
	}

	/**
	 * Recolhe uma lista de entidades associadas ao aluno
	 * 
	 * @return
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws ALRATROException
	 * @throws ConfigurationException
	 */
	public List<HistEntidades> getEntidadesAssociadas() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		// Same pattern as the pending requests: it returns null while the feature is disabled or
		// after a failed query.
		if (associacaoEntidadesCache == null && getPermiteAssociacaoEntidadesPagadoras()) {
			try {
				SessionConfigurations siaSession = getSIASessionConfigs();
				Query<HistEntidades> query = this.alratro.getCSE().getHistEntidadesDataSet().query();
				query.equals(HistEntidades.FK().histalun().alunos().id().CODECURSO(), this.alunoUser.getAluno().getId()
						.getCodeCurso().toString());
				query.equals(HistEntidades.FK().histalun().alunos().id().CODEALUNO(), this.alunoUser.getAluno().getId()
						.getCodeAluno().toString());
				query.in(HistEntidades.FK().histalun().tableLectivo().CODELECTIVO(), siaSession.getAnoLectivo());
				// Only associations whose start and end dates include the current database date
				// are returned.
				query.addFilter(new Filter(FilterType.SQL, "trunc(sysdate) between dt_inicio and dt_fim"));
				query.addJoin(HistEntidades.FK().tableEntidades(), JoinType.NORMAL);

				associacaoEntidadesCache = query.asList();
			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		return associacaoEntidadesCache;
	}

	/**
	 * Renders the configured help template in the context's language.
	 */
	public String getHelpText() throws IOException, ConfigurationException {
		return TemplateUtils.getTemplateContent(
				SIAConfiguration.getInstance().getPreparacaoHelpTemplate(), context.getLanguage(), null).toString();

	}

	public boolean getIsEditarNIF() throws ConfigurationException {
		return SIAConfiguration.getInstance().getPreparacaoInscricoesEditarNIF();
	}

	/**
	 * True when a scholarship student type is configured; controls whether the bolseiro answer is
	 * required.
	 */
	public boolean getIsTipoAlunoBolseiroDefinido() throws ConfigurationException {
		return (SIAConfiguration.getInstance().getTipoAlunoBolseiro() != null) ? true : false;
	}

	public List<PropinaEscolhaModalidade> getListaModalidades() throws HibernateException, MissingContextException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, RuleGroupException,
			ALRATROException, ConfigurationException, DataSetException {

		// Groups consecutive rows by CD_PROPINA, so it relies on the rule returning rows ordered
		// by fee. Example: rows (1,10), (1,11 default "S"), (2,10) give fee 1 with modalities 10
		// and 11, default 11, and fee 2 with modality 10 and no default.
		if (listaModalidades == null) {

			List<PropinaEscolhaModalidade> propinas = new ArrayList<PreparacaoInscricao.PropinaEscolhaModalidade>();
			PropinaEscolhaModalidade currentPropina = null;
			String previousModalidade = "";

			for (GenericBeanAttributes bean : getModalidadesPropina()) {

				String codePropina = bean.getAttributeAsString("CD_PROPINA");
				String descPropina = bean.getAttributeAsString("DS_PROPINA");
				String codeModalidade = bean.getAttributeAsString("CD_MODALIDADE");
				String descModalidade = bean.getAttributeAsString("DS_MODALIDADE");

				// A change of fee code closes the current group and starts a new one.
				if (currentPropina == null || !codePropina.equals(currentPropina.getCodePropina().toString())) {

					if (currentPropina != null) {
						propinas.add(currentPropina);
					}

					currentPropina = new PropinaEscolhaModalidade();
					currentPropina.codePropina = NumericUtils.toLong(codePropina);
					currentPropina.parameterName = descPropina;
				}

				// A row marked "S" in any case sets the default; if several rows are marked, the
				// last one wins.
				if ("S".equalsIgnoreCase(bean.getAttributeAsString("CD_DEFAULT"))) {
					currentPropina.defaultValue = NumericUtils.toLong(codeModalidade);
				}

				// Consecutive rows with the same modality code add only one option.
				if (!previousModalidade.equals(codeModalidade)) {
					currentPropina.modalidades.add(new Option(codeModalidade, descModalidade));
				}

				previousModalidade = codeModalidade;
			}

			// The last group is appended after the loop. With no rows the result is an empty list.
			if (currentPropina != null) {
				propinas.add(currentPropina);
			}

			this.listaModalidades = propinas;
		}

		return listaModalidades;
	}
	/**
	 * Recolhe a matricula do aluno
	 * 
	 * @throws DataSetException
	 * @throws HibernateException
	 * @throws IdentityManagerException
	 * @throws NetpaUserPreferencesException
	 * @throws InternalFrameworkException
	 * @throws SQLException
	 * @throws ALRATROException
	 * @throws ConfigurationException
	 */
	public MatriculaData getMatricula() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, SQLException, ALRATROException,
			ConfigurationException, DataSetException {

		// Without session configuration nothing is cached, so a later call tries again.
		if (matriculaDataCache == null) {
			SessionConfigurations siaSession = getSIASessionConfigs();
			if (siaSession != null) {
				matriculaDataCache = SIAFactoryHome.getFactory().getMatricula(
						this.alunoUser.getAluno().getId().getCodeAluno().longValue(),
						this.alunoUser.getAluno().getId().getCodeCurso().intValue(), siaSession.getAnoLectivo(),
						siaSession.getPeriodo(), this.context.getLanguage());
			}
		}
		return matriculaDataCache;
	}

	public List<GenericBeanAttributes> getModalidadesPropina() throws HibernateException, MissingContextException,
			IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, RuleGroupException,
			ALRATROException, ConfigurationException, DataSetException {

		if (modalidadesPropina == null) {

			SessionConfigurations siaSession = getSIASessionConfigs();
			// Asks the CXA rules for the modalities of the student's course for the session year.
			RuleResult<List<GenericBeanAttributes>> result = CXARules.getInstance(this.alratro).getModalidadesPropinasCurso(
					siaSession.getAnoLectivo(), this.alunoUser.getAluno().getCursos().getCodeCurso(),
					this.alunoUser.getAluno().getId().getCodeAluno());

			// When the rule fails, the cache stays null and every call retries. The caller then
			// gets an empty list.
			if (result.isSuccess()) {
				modalidadesPropina = result.getResult();
			} else {
				return new ArrayList<GenericBeanAttributes>();
			}
		}
		return modalidadesPropina;
	}

	/**
	 * Serve para determinar se a feature de associacao ou dissociacao de
	 * entidades deve estar disponivel ou não.
	 * 
	 * @return
	 * @throws ConfigurationException
	 */
	public Boolean getPermiteAssociacaoEntidadesPagadoras() throws ConfigurationException {
		// Global switch read from the payer-requests configuration; it gates the pending-request
		// check, both payer queries and the post-submit redirect.
		return PedidosEntidadesPagadorasConfiguration.getInstance().getPermiteAssociacaoEntidadesPagadoras();
	}

	public List<Option<String>> getRegimesEstudo() throws DataSetException {

		// Only regimes marked both active and public are listed. The column aliases name the bean
		// properties used as option value and label.
		String sql = "SELECT T.CD_REGIME_ESTUDO AS codeRegimeEstudo,T.DS_REGIME_ESTUDO AS descRegimeEstudo FROM CSE.T_TBREGIMES_ESTUDO T "
				+ "WHERE CD_ACTIVO = 'S' AND PUBLICO = 'S'";

		// Labels are translated into the session language before being turned into options.
		SQLDatasetALRATROTranslation<TableRegimesEstudo> ds = new SQLDatasetALRATROTranslation<TableRegimesEstudo>(
				this.alratro.getSession(), sql, TableRegimesEstudo.class, "codeRegimeEstudo", "descRegimeEstudo",
				this.context.getSession().getLanguage());
		return ds.listToOptions();
	}

	public SessionConfigurations getSIASessionConfigs() {
		// Read from the HTTP session once. While the attribute is absent the cache stays null and
		// each call reads it again.
		if (siaSessionConfigCache == null) {
			siaSessionConfigCache = (SessionConfigurations) context.getSession().getAttribute(
					AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION.getKey());
		}
		return siaSessionConfigCache;
	}

	public String getTermsAndConditionsText() throws IOException, ConfigurationException {
		return TemplateUtils.getTemplateContent(
				SIAConfiguration.getInstance().getPreparacaoInscricoesTermsAndConditionsTemplate(),
				context.getLanguage(), null).toString();
	}

	/**
	 * Option values "Y" and "N" are the ones the worker compares against; the "Y" label carries
	 * the scholarship disclaimer.
	 */
	public List<Option<String>> getYesNoBolseiro() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("Y", this.messages.get("yes") + " (" + this.messages.get("bolseiroDisclaimer")
				+ ")"));
		result.add(new Option<String>("N", this.messages.get("no")));
		return result;
	}

	@Init
	public void init() throws Exception {

		// The help text is published to the view only when the configured template renders to
		// non-blank text.
		String regimeHelp = StringUtils.toStringOrNull(templateManager.getTemplateContent(SIAConfiguration
				.getInstance().getRegimeEstudosHelpTemplate(), context.getLanguage()));

		if (StringUtils.isNotBlank(regimeHelp)) {
			context.addStageResult("regimeHelp", regimeHelp);
		}
	}

	@OnAJAXSubmit(value = "dadosPreparacao")
	public void submitDadosPreparacao() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, SQLException, ParameterException,
			DataSetException, MissingContextException, RuleGroupException, ConfigurationException {

		// Runs only when framework validation and the custom validation left no errors.
		if (!this.errors.hasErrors()) {

			// Every update below shares one transaction, opened and committed here only when none
			// was already active.
			Session session = this.alratro.getSession();
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive) {
				session.beginTransaction();
			}

			Individuo individuo = this.alunoUser.getAluno().getIndividuo();

			SessionConfigurations siaSession = getSIASessionConfigs();

			// Nif
			if (SIAConfiguration.getInstance().getPreparacaoInscricoesEditarNIF()) {
				individuo.setTableNacionaByCdPaisFiscal((TableNaciona) this.alratro.getALRATRO().getTableNacionaDataSet()
						.get(this.identificacaoFiscal.getPaisFiscalId().toString()));
				individuo.setNumberContribuinte(this.identificacaoFiscal.getNumeroIdentificacaoFiscal());

				context.getSession()
						.getUser()
						.setUserPreference(
								BoletimMatricula.getAnswerIdentificacaoFiscalByLetivoKey(siaSession.getAnoLectivo()),
								"true");
			}

			// Morada
			if (codPostMoradaPrincipal != null && subPostMoradaPrincipal != null) {
				TablePostais postal = (TablePostais) this.alratro.getALRATRO().getTablePostaisDataSet()
						.get(codPostMoradaPrincipal + ":" + subPostMoradaPrincipal);
				individuo.setTablePostaisByIndividuoCodPostalFk(postal);
			}
			// The address text and the address country are overwritten on every valid submission.
			individuo.setDescMorada(moradaPrincipal);
			individuo.setTableNacionaByCdPaisMorada((TableNaciona) this.alratro.getALRATRO().getTableNacionaDataSet()
					.get(paisMoradaPrincipal.toString()));

			this.alratro.getALRATRO().getIndividuoDataSet().update(individuo);

			// Regime de Estudos
			Histalun histalun = this.alratro
					.getCSE()
					.getHistalunDataSet()
					.query()
					.equals("id.codeLectivo", siaSession.getAnoLectivo())
					.equals("id.codeCurso", this.alunoUser.getAluno().getId().getCodeCurso().toString())
					.equals("id.codeAluno", this.alunoUser.getAluno().getId().getCodeAluno().toString()).singleValue();

			// Sets the history record's study regime to the chosen code, looked up in the regime
			// dataset.
			histalun.setTableRegimesEstudo((TableRegimesEstudo) this.alratro.getCSE().getTableRegimesEstudoDataSet()
					.get(regimeEstudos.toString()));

			this.alratro.getCSE().getHistalunDataSet().update(histalun);

			// Propinas
			if (siaSession.isCalcularPropinasPrep() && siaSession.isEscolherModalidadePrep()) {

				TablePrecos tablePrecos = getCursoAluno().getTablePrecos();

				List<ModPropMatric> listModPropMatric = this.alratro
						.getSIAOptico()
						.getModPropMatricDataSet()
						.query()
						.equals(ModPropMatric.FK().id().CODELECTIVO(), getSIASessionConfigs().getAnoLectivo())
						.equals(ModPropMatric.FK().id().PERIODO(), getSIASessionConfigs().getPeriodo())
						.equals(ModPropMatric.FK().id().CODECURSO(), this.alunoUser.getAluno().getId().getCodeCurso().toString())
						.equals(ModPropMatric.FK().id().CODEALUNO(), this.alunoUser.getAluno().getId().getCodeAluno().toString()).asList();
				for (ModPropMatric modPropMatric : listModPropMatric) {
					// Builds the delete key by joining the record's composite key values with ":"
					// in the order getCompositeKeys gives; keys (a, b, c) with values X, 5, 77
					// give "X:5:77".
					StringBuffer id = new StringBuffer();
					HibernateDataSet<ModPropMatric> hibernateDataSet = this.alratro.getSIAOptico().getModPropMatricDataSet();

					boolean first = true;
					for (String key : hibernateDataSet.getCompositeKeys()) {

						if (!first)
							id.append(":");
						id.append(modPropMatric.getAttributeAsString("id." + key));
						first = false;
					}
					this.alratro.getSIAOptico().getModPropMatricDataSet().delete(id.toString());
				}

				for (PropinaEscolhaModalidade propina : getListaModalidades()) {

					// Reads the chosen modality from the dynamic parameter added in
					// customizeParameters, such as "modalidadePropina_12".
					String codeModalidade = ((IStageInstance) this).getParameters().getAllAvailableParameters()
							.getParameter(propina.getParameterID()).getValueAsString(context);

					// Finds the price-table modality row for the year, the course's price code,
					// the fee and the chosen modality.
					Modtabps modtabps = this.alratro.getCXA().getModtabpsDataSet().query()
							.equals(Modtabps.FK().propreco().id().CODELECTIVO(), getSIASessionConfigs().getAnoLectivo())
							.equals(Modtabps.FK().propreco().id().CODEPRECO(), tablePrecos.getCodePreco().toString())
							.equals(Modtabps.FK().propreco().id().CODEPROPINA(), propina.getCodePropina().toString())
							.equals(Modtabps.FK().tableModalidades().CODEMODALIDADE(), codeModalidade)
							.addJoin(Modtabps.FK().tableModalidades(), JoinType.NORMAL).singleValue();

					ModPropMatric record = new ModPropMatric();

					// The new record's key combines year, course, student, period, fee, price code
					// and the chosen modality.
					ModPropMatricId id = new ModPropMatricId(getSIASessionConfigs().getAnoLectivo(), this.alunoUser.getAluno().getId().getCodeCurso(),
							this.alunoUser.getAluno().getId().getCodeAluno(), getSIASessionConfigs().getPeriodo(), propina.getCodePropina(),
							tablePrecos.getCodePreco(), new Long(codeModalidade));
					record.setId(id);
					record.setModtabps(modtabps);
					alratro.getSIAOptico().getModPropMatricDataSet().insert(record);
				}
			}

			if (!wasActive) {
				session.getTransaction().commit();
			}

			// Redirects to the payer-association stage only when the student asked for it and the
			// feature is enabled, passing this stage as origin.
			if (redirectToAssociarEntidade && PedidosEntidadesPagadorasConfiguration.getInstance().getPermiteAssociacaoEntidadesPagadoras()) {
				this.context.redirectTo(
						PedidosAssociacaoEntidadesPagadoras.class.getSimpleName(),
						"originStage=" + PreparacaoInscricao.class.getSimpleName() + ",isAluno=" + (Boolean) true);
			}
		}

	}

	@OnSubmitValidationLogic(value = "dadosPreparacao")
	public void submitDadosPreparacaoValidationLogic() throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, SQLException, ParameterException,
			DataSetException {

		// Loads the configured "unknown" postal code; when either part is empty, the fixed pair
		// "9999" and "900" is used instead.
		CodigoPostalData codigoPostal = ALRATROFactoryHome.getFactory().getCodigoPostalDesconhecido();

		if (codigoPostal.getCodPostal() == null || "".equals(codigoPostal.getCodPostal())
				|| codigoPostal.getCodPostalSub() == null || "".equals(codigoPostal.getCodPostalSub())) {
			codigoPostal.setCodPostal("9999");
			codigoPostal.setCodPostalSub("900");
		}
		String strCodigoPostalDesconhecido = codigoPostal.getCodPostal() + "-" + codigoPostal.getCodPostalSub();

		// Only for the country PAIS_PORTUGAL: both postal parts are required, and the unknown code
		// is rejected. Example: 9999 and 900 with the fallback pair adds an error that names
		// "9999-900".
		if (paisMoradaPrincipal != null && ALRATROStoredProcedures.PAIS_PORTUGAL.equals(paisMoradaPrincipal)) {

			if (codPostMoradaPrincipal != null && subPostMoradaPrincipal != null) {
				if (strCodigoPostalDesconhecido.equals(codPostMoradaPrincipal.toString() + "-"
						+ subPostMoradaPrincipal.toString())) {
					this.errors.addParameterError("codPostMoradaPrincipal", new ParameterError(this.messages
							.get("valCodPostMoradaPrincipalb")
							+ " (" + strCodigoPostalDesconhecido + ")", ParameterErrorType.VALIDATOR));
				}
			} else {
				this.errors.addParameterError("codPostMoradaPrincipal", new ParameterError(
						this.messages.get("valCodPostMoradaPrincipala"), ParameterErrorType.VALIDATOR));
			}
		}
	}

	/**
	 * One fee with its selectable modalities and default. The private constructor leaves creation
	 * to getListaModalidades.
	 */
	public class PropinaEscolhaModalidade {

		private Long				codePropina;
		private Long				defaultValue;
		/**
		 * Starts empty; getListaModalidades appends one option per distinct consecutive modality
		 * code.
		 */
		private List<Option<String>>	modalidades		= new ArrayList<Option<String>>();
		/**
		 * Holds the fee description (DS_PROPINA) shown as the parameter's label.
		 */
		private String				parameterName;

		private PropinaEscolhaModalidade() {
		}

		public Long getCodePropina() {
			return codePropina;
		}

		public void setCodePropina(Long codePropina) {
			this.codePropina = codePropina;
		}

		public Long getDefaultValue() {
			return defaultValue;
		}

		public void setDefaultValue(Long defaultValue) {
			this.defaultValue = defaultValue;
		}

		public List<Option<String>> getModalidades() {
			return modalidades;
		}

		public void setModalidades(List<Option<String>> modalidades) {
			this.modalidades = modalidades;
		}

		/**
		 * Fee 12 gives "modalidadePropina_12". customizeParameters and submitDadosPreparacao both
		 * rely on this exact form.
		 */
		public String getParameterID() {
			return "modalidadePropina_" + this.codePropina;
		}

		public String getParameterName() {
			return this.parameterName;
		}

		public void setParameterName(String parameterName) {
			this.parameterName = parameterName;
		}

	}
}
