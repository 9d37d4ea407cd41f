package pt.bratevex.alratro.entities.netpa.boletim;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import model.sia.dao.MatriculaData;
import model.sia.dao.SIAFactoryHome;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.ResultMessage;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStageInstance;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.fichaaluno.AbstractFichaAluno;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ITipoPedidoAlteracaoDados;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.data.alratro.PedidoDet;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.fotografias.FotografiasConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.sia.SIARules;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.UsersUtil;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

import tasks.AlratroNetProperties;
import tasks.AlratroNetSessionKeys;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;

@StageDefinition(name="Boletim de matricula",service="boletimservice")
@View(target="netpa/boletim/boletimMatricula.jsp")
public class BoletimMatricula extends AbstractFichaAluno {

	/**
	 * Session key under which initializations stores the requirement flag so that later requests
	 * can read it through getRequirement.
	 */
	private static String																									REQUIREMENT_SESSION_NAME																			= "REQUIREMENT";
	/**
	 * Session key for requirementData; getRequirementData reads the stored value back under this
	 * key.
	 */
	private static String																									REQUIREMENTDATA_SESSION_NAME																	= "REQUIREMENT_DATA";
	/**
	 * Request parameter for the mode. getPageTitle, getSubmitDataButtonTitle,
	 * getDadosPessoaisEditaveis, isForceTiposDadosFiscais and initializations unbox this field
	 * directly, so they need it set.
	 */
	@Parameter
	protected Boolean																										requirement;
	/**
	 * Hyphen-separated request parameter. Its first segment keys the fiscal-identification user
	 * preference, and all but its last two characters go into the request id.
	 */
	@Parameter
	protected String																										requirementData;
	/**
	 * Injected student user; getAluno creates one from the context when it is null, and
	 * clearAlunoCache replaces it.
	 */
	@InjectAluno
	protected AlunoUser																										alunoUser																					= null;

	/**
	 * Null means the lookup has not run yet, -1 means no pending request was found, and any other
	 * value is the pending Pedido id. Once set, it is never recomputed on this instance.
	 */
	private Long																											idPedidoPendente																			= null;
	/**
	 * Filled on the first successful getMatricula call; it stays null while no SIA session
	 * configuration exists, so the lookup is retried on the next call.
	 */
	private MatriculaData																									matriculaDataCache																			= null;
	/**
	 * Cached session value; a null read leaves the cache empty, so the next call reads the session
	 * again.
	 */
	private SessionConfigurations																								siaSessionConfigCache																		= null;
	/**
	 * Same lazy session read as siaSessionConfigCache, but for the SIA enrolment session object.
	 */
	private SessionMatricula																									sessionMatriculaCache																		= null;

	/**
	 * Puts a fixed URL under "redirectToUrl" in the request parameters. submeterDadosAluno calls
	 * it after a successful requirement-mode submission, and redirectAfterSave calls it too.
	 */
	private void RedirectToPrerequisitos() {
		String redirect = "DIFTasks?_AP_=18&_MD_=1&_SR_=INDSP&_ST_=4";
		
		context.getRequest().getParameters().put("redirectToUrl", redirect);
	}

	/** The student works on their own form: the access is that of the stage's service. */
	protected void validateAccess() {}

	/** A new user of the context, which reads the student afresh. */
	protected void clearAlunoCache() { alunoUser = UsersUtil.newAlunoUser(context); }

	/**
	 * Gives the post-save step the same redirect that follows a successful requirement submission.
	 */
	protected void redirectAfterSave() { RedirectToPrerequisitos(); }
	
	/**
	 * Runs three parameter adjustments: an upper bound for anoHabAnterior, dataVacina made
	 * required when configured, and photo made required when configured and the individual has no
	 * photo yet.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, ConfigurationException {

		// set max year current.
		IParameterConstraint maxImplAnoHabAnt = DIFIoCRegistry.getRegistry().getImplementation(IParameterConstraint.class, "max");
		// The constraint gets the current calendar year as a string, so the year of the previous
		// qualification can never be later than the year in which the form is filled in.
		maxImplAnoHabAnt.configureConstraint(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)).toString());
		// Storing it under the key "max" replaces any "max" constraint the parameter already had.
		parameters.getStageParameters().getParameter("anoHabAnterior").getConstraints().put("max", maxImplAnoHabAnt);

		// set required data vacina.
		if (isDataVacinaTetanicaObrigatoria()) {
			((IEditableParameter) parameters.getStageParameters().getParameter("dataVacina")).setRequired(true);
		}

		// set required photo.
		if (SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula()) {
			// This local context, taken from the stage instance, shadows the field of the same
			// name inside this block.
			IDIFContext context = ((IStageInstance) this).getContext();
			try {
				// The photo is required only when hasFotografia reports that the student's
				// individual has none. Any exception during the lookup is printed, and the photo
				// parameter keeps its declared requirement.
				ISIGESInstance alratroInstance = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class).getALRATROInstance(null);
				((IEditableParameter) parameters.getStageParameters().getParameter("photo")).setRequired(!hasFotografia(context, alratroInstance,
						getAluno().getIndividuo().getIdIndividuo()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the student user lazily, so the first call in a request pays for loading the student
	 * and later calls reuse it.
	 */
	public Alunos getAluno() throws Exception {
		if (alunoUser == null) {
			alunoUser = UsersUtil.newAlunoUser(((IStageInstance) this).getContext());
		}

		return alunoUser.getAluno();
	}

	/**
	 * In requirement mode only a pending request blocks editing. Otherwise the configuration must
	 * also allow it. For example, configuration false and no pending request gives false, while
	 * requirement mode with no pending request gives true.
	 */
	public Boolean getDadosPessoaisEditaveis() throws Exception {
		if (requirement)
			return !getPedidoPendente();
		else
			return NetpaConfiguration.getInstance().getDadosPessoaisEditaveis() && !getPedidoPendente();
	}

	public String getDescricaoLabelFormaConhecimento() {
		return (String) messages.get("formaConhecimentoCurso");
	}

	/**
	 * Looks up a pending (estado "P") ALTERACAO_DADOS_ALUNO request whose id has the same shape
	 * submeterDadosAluno uses when it inserts one. For course 10, student 55 and requirementData
	 * "AB-12", requirement mode searches for "10-55-AB-", and the other mode searches for "10-55".
	 */
	public Long getIdPedidoPendente() throws Exception {
		if (idPedidoPendente == null) {
			Query<Pedido> query = alratro.getALRATRO().getPedidoDataSet().query();
			if (!getRequirement())
				query.addFilter(new Filter("idPedido", FilterType.EQUALS,
						getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString()));
			else
				query.addFilter(new Filter("idPedido", FilterType.EQUALS,
						getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString() + "-"
								+ getRequirementData().substring(0, getRequirementData().length() - 2)));
			query.addFilter(new Filter("estado", FilterType.EQUALS, "P"));
			query.addFilter(new Filter("tipoPedido", FilterType.EQUALS, "ALTERACAO_DADOS_ALUNO"));

			// A count above zero is followed by singleValue, which assumes a single match; no
			// match stores the -1 sentinel that getPedidoPendente tests for.
			if (query.count() > 0)
				idPedidoPendente = query.singleValue().getId();
			else
				idPedidoPendente = -1L;
		}

		return idPedidoPendente;
	}

	public Boolean getIsIntegracaoCGDAtiva() throws ConfigurationException {
		return CGDISConfigurations.getInstance().getActive();
	}

	@SuppressWarnings("rawtypes")
	public List<Option<String>> getListaFormaConhecimento() throws DataSetException,
			RuleGroupException, MissingContextException {
		// CICLO_APLIC holds a comma-separated list of cycles. Wrapping it in commas and matching
		// '%,<ciclo>,%' hits only whole entries, so cycle 1 matches "1,2" but not "11,12". Rows
		// with a null CICLO_APLIC apply to every cycle, and single quotes in the cycle are
		// doubled.
		String sql = "SELECT T.ID AS id,T.DESCRICAO AS " + "descricao".toString() + " FROM ALRATRO.T_TBFORMA_CONHEC_INST T "
				+ "WHERE ',' || T.CICLO_APLIC  || ',' like '%," + String.valueOf(ciclo).replace("'", "''") + ",%' or T.CICLO_APLIC is null";

		// The query runs as Oracle SQL on the stage's session. The last argument comes from
		// whether SIA enrolment mode is active.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE, SIARules.getInstance(alratro).isModoInscricoesAtivo());

		// The columns are aliased id and descricao so listToOptions can map them to option keys
		// and labels.
		return Option.listToOptions(ds.query().asList(), "id", "descricao");
	}

	/**
	 * Returns null when the session has no SIA configuration. It reads alunoUser directly rather
	 * than through getAluno, so alunoUser must already be set, either injected or by an earlier
	 * getAluno call.
	 */
	public MatriculaData getMatricula() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, SQLException, ALRATROException, ConfigurationException, DataSetException {
		if (matriculaDataCache == null) {

			SessionConfigurations siaSession = getSIASessionConfigs();

			if (siaSession != null) {
				matriculaDataCache = SIAFactoryHome.getFactory().getMatricula(alunoUser.getAluno().getId().getCodeAluno().longValue(),
						alunoUser.getAluno().getId().getCodeCurso().intValue(), siaSession.getAnoLectivo(), siaSession.getPeriodo(), context.getLanguage());
			}
		}

		return matriculaDataCache;
	}

	/**
	 * Requirement mode uses the "title" message and personal-data editing uses
	 * "titleDadosPessoais"; getSubmitDataButtonTitle makes the same choice for the button.
	 */
	public String getPageTitle() {
		if (requirement)
			return (String) messages.get("title");
		else
			return (String) messages.get("titleDadosPessoais");
	}

	/**
	 * True whenever getIdPedidoPendente found an id, i.e. anything other than the -1 sentinel.
	 */
	public boolean getPedidoPendente() throws Exception {
		return getIdPedidoPendente().longValue() != -1;
	}

	/**
	 * Reads the flag that initializations stored in the session, not the request parameter, so
	 * later requests in the same session see the same mode; the value is null until
	 * initializations has run.
	 */
	public Boolean getRequirement() {
		return (Boolean) context.getSession().getAttribute(REQUIREMENT_SESSION_NAME);
	}

	public String getRequirementData() {
		return (String) context.getSession().getAttribute(REQUIREMENTDATA_SESSION_NAME);
	}

	/**
	 * The SIA period and academic year used by getMatricula come from this object.
	 */
	public SessionConfigurations getSIASessionConfigs() {
		if (siaSessionConfigCache == null)
			siaSessionConfigCache = (SessionConfigurations) context.getSession().getAttribute(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION.getKey());

		return siaSessionConfigCache;
	}

	public SessionMatricula getSIASessionMatricula() {
		if (sessionMatriculaCache == null)
			sessionMatriculaCache = (SessionMatricula) context.getSession().getAttribute(AlratroNetSessionKeys.SIA_SESSION_MATRICULA.getKey());

		return sessionMatriculaCache;
	}

	public String getSubmitDataButtonTitle() {
		if (requirement)
			return (String) messages.get("gravarDados");
		else
			return (String) messages.get("submeterPedido");
	}

	/**
	 * Runs the parent initialization first, then builds a back URL only when none was supplied.
	 * For stage "S", requirement true and requirementData "AB-12", it gives
	 * "page?stage=S&requirement=true&requirementData=AB-12".
	 */
	@Override
	protected void initializations() throws ParameterException, HibernateException, ConfigurationException {

		super.initializations();

		if (StringUtils.isBlank(backurl)) {

			backurl = "page?stage=" + context.getStage();
			if (requirement)
				backurl += "&requirement=true";
			if (StringUtils.isNotBlank(requirementData))
				backurl += "&requirementData=" + requirementData;
		}

		// Both values are stored even when null, so a request without them overwrites what an
		// earlier request stored.
		context.getSession().addAttribute(REQUIREMENT_SESSION_NAME, requirement);
		context.getSession().addAttribute(REQUIREMENTDATA_SESSION_NAME, requirementData);
	}

	protected boolean isDataVacinaTetanicaObrigatoria() {
		return AlratroNetProperties.getDataVacinaTetanicaObrigatoria();
	}

	/**
	 * Outside requirement mode this gives false. In requirement mode it gives true until the user
	 * preference keyed by the first segment of requirementData is set; submeterDadosAluno sets it
	 * to "true" after a successful submission.
	 */
	protected boolean isForceTiposDadosFiscais() throws Exception {

		Boolean forceTiposDadosFiscais = requirement;

		if (forceTiposDadosFiscais) {
			String requirementDataList[] = requirementData.split("-");
			String identificacaoKey = getAnswerIdentificacaoFiscalByLetivoKey(requirementDataList[0]);
			forceTiposDadosFiscais = context.getSession().getUser().getUserPreference(identificacaoKey) == null;
		}

		return forceTiposDadosFiscais;
	}

	protected boolean isFuncionario() throws Exception {
		return NetpaUserPreferences.getUserPreferences(context).isFuncionario();
	}

	/**
	 * The cycle list is loaded only in requirement mode, and only when the custom form does not
	 * exclude formaConhecimentoCurso.
	 */
	protected boolean isLoadCiclo() throws Exception {
		return getRequirement() && !getCustomFormDefinition().getExcludedParameters().contains("formaConhecimentoCurso");
	}

	/**
	 * Records one changed field as a PedidoDet. The parameter name picks the table group (student,
	 * individual or admission history), the column, and a WHERE condition keyed by the student's
	 * course and code. Lookup fields replace the raw old and new values with readable
	 * descriptions. Names outside every group leave tabela null, and nothing is recorded.
	 */
	public void submeterAlteracaoDados(String parametro, String valorActual, String valor) throws Exception {

		String tabela = null;
		String campo = null;
		String condUpdate = null;
		// Until a lookup replaces them, the descriptions equal the raw values, so plain text
		// fields end up with identical value and description.
		String descActual = valorActual;
		String valorNovo = valor;
		String descNovo = valor;

		if ("autorizaPub".equalsIgnoreCase(parametro) || "formaConhecimentoCurso".equalsIgnoreCase(parametro)) {

			// dados do aluno (T_ALUNOS).

			tabela = "CSE.T_ALUNOS";
			// Student rows are addressed directly by course code and student code.
			condUpdate = "WHERE CD_CURSO = " + getAluno().getId().getCodeCurso().toString() + " AND CD_ALUNO = "
					+ getAluno().getId().getCodeAluno().toString();

			// The form sends "true" or something else; "true" is stored as "S" and any other
			// value, null included, as "N". The descriptions come from the raw form values.
			if ("autorizaPub".equals(parametro)) {
				campo = "AUTORIZA_PUB";
				descActual = getDescSimNao(valorActual);
				if ("true".equals(valor))
					valorNovo = "S";
				else
					valorNovo = "N";
				descNovo = getDescSimNao(valor);
			}

			if ("formaConhecimentoCurso".equalsIgnoreCase(parametro)) {
				campo = "ID_FORMA_CONHEC_INST";
				descActual = getDescFormaTomouConhecimento(valorActual);
				descNovo = getDescFormaTomouConhecimento(valorNovo);
			}
		}

		else if ("dataNascimento".equalsIgnoreCase(parametro) || "sexo".equalsIgnoreCase(parametro) || "estadoCivil".equalsIgnoreCase(parametro)
				|| "identificacao.tipoIdentificacao".equalsIgnoreCase(parametro) || "identificacao.identificacao".equalsIgnoreCase(parametro)
				|| "identificacao.digito".equalsIgnoreCase(parametro) || "identificacao.arquivoId".equalsIgnoreCase(parametro)
				|| "identificacao.dataEmissao".equalsIgnoreCase(parametro) || "identificacao.dataValidade".equalsIgnoreCase(parametro)
				|| "paisFiscal".equalsIgnoreCase(parametro) || "nif".equalsIgnoreCase(parametro) || "nib".equalsIgnoreCase(parametro)
				|| "iban".equalsIgnoreCase(parametro) || "bic_swift".equalsIgnoreCase(parametro) || "reparticao".equalsIgnoreCase(parametro)
				|| "segurancaSocial".equalsIgnoreCase(parametro) || "nacionalidade".equalsIgnoreCase(parametro) || "naturalidade".equalsIgnoreCase(parametro)
				|| "tipoNecessidadeEsp".equalsIgnoreCase(parametro) || "tipoApoioNecEsp".equalsIgnoreCase(parametro) || "dataVacina".equalsIgnoreCase(parametro)
				|| "nomeMae".equalsIgnoreCase(parametro) || "grupoProfMae".equalsIgnoreCase(parametro) || "profissaoMae".equalsIgnoreCase(parametro)
				|| "situacaoProfMae".equalsIgnoreCase(parametro) || "habilitacaoMae".equalsIgnoreCase(parametro) || "nomePai".equalsIgnoreCase(parametro)
				|| "grupoProfPai".equalsIgnoreCase(parametro) || "profissaoPai".equalsIgnoreCase(parametro) || "situacaoProfPai".equalsIgnoreCase(parametro)
				|| "habilitacaoPai".equalsIgnoreCase(parametro) || "moradaPrincipal".equalsIgnoreCase(parametro) || "paisMoradaPrincipal".equalsIgnoreCase(parametro)
				|| "codPostMoradaPrincipal".equalsIgnoreCase(parametro) || "subPostMoradaPrincipal".equalsIgnoreCase(parametro)
				|| "fregMoradaPrincipal".equalsIgnoreCase(parametro) || "deslocado".equalsIgnoreCase(parametro) || "moradaSecundaria".equalsIgnoreCase(parametro)
				|| "paisMoradaSecundaria".equalsIgnoreCase(parametro) || "codPostMoradaSecundaria".equalsIgnoreCase(parametro)
				|| "subPostMoradaSecundaria".equalsIgnoreCase(parametro) || "fregMoradaSecundaria".equalsIgnoreCase(parametro)
				|| "telefonePrincipal".equalsIgnoreCase(parametro) || "telefoneSecundario".equalsIgnoreCase(parametro) || "telemovel".equalsIgnoreCase(parametro)
				|| "email".equalsIgnoreCase(parametro) || "moradaCorreio".equalsIgnoreCase(parametro) || "grupoProfAluno".equalsIgnoreCase(parametro)
				|| "profissaoAluno".equalsIgnoreCase(parametro) || "situacaoProfAluno".equalsIgnoreCase(parametro)
				|| "contactoEmergenciaNome".equalsIgnoreCase(parametro) || "contactoEmergenciaNumero".equalsIgnoreCase(parametro)
				|| "contactoEmergenciaParentesco".equalsIgnoreCase(parametro)) {

			// dados pessoais (T_INDIVIDUO).

			tabela = "ALRATRO.T_INDIVIDUO";
			// Individual rows are reached through a subquery that finds the individual of the
			// student with this course and code.
			condUpdate = "WHERE ID_INDIVIDUO IN (SELECT ID_INDIVIDUO FROM ALUNOS WHERE CD_CURSO = " + getAluno().getId().getCodeCurso().toString()
					+ " AND " + "CD_ALUNO = " + getAluno().getId().getCodeAluno().toString() + ")";

            if ("contactoEmergenciaNome".equalsIgnoreCase(parametro)) {
                campo = "CONTACTO_EMERGENCIA_NOME";
            }
            if ("contactoEmergenciaNumero".equalsIgnoreCase(parametro)) {
                campo = "CONTACTO_EMERGENCIA_NUMERO";
            }
            if ("contactoEmergenciaParentesco".equalsIgnoreCase(parametro)) {
                campo = "CONTACTO_EMERGENCIA_PARENTESCO";
                descActual = getDescParentesco(valorActual);
                descNovo = getDescParentesco(valorNovo);
            }
			if ("dataNascimento".equalsIgnoreCase(parametro))
				campo = "DT_NASCIMENTO";
			if ("sexo".equalsIgnoreCase(parametro))
				campo = "SEXO";
			if ("estadoCivil".equalsIgnoreCase(parametro)) {
				campo = "ESTADO_CIVIL";
				descActual = getDescEstadoCivil(valorActual);
				descNovo = getDescEstadoCivil(valorNovo);
			}
			if ("identificacao.tipoIdentificacao".equalsIgnoreCase(parametro)) {
				campo = "CD_TIPO_ID";
				descActual = getDescTipoId(valorActual);
				descNovo = getDescTipoId(valorNovo);
			}
			if ("identificacao.identificacao".equalsIgnoreCase(parametro))
				campo = "IDENTIFICACAO";
			// The column depends on the identification type held in the stage's identificacao
			// object, not on the value passed in: type 4 goes to DIG_CONF_CC, and every other type
			// goes to DIG_VERIF_ID.
			if ("identificacao.digito".equalsIgnoreCase(parametro)) {
				// discriminar entre cartao de cidadão e os restantes tipos de identificação
				if (identificacao.getTipoIdentificacao().equals(4L))
					campo = "DIG_CONF_CC";
				else
					campo = "DIG_VERIF_ID";
			}
			if ("identificacao.arquivoId".equalsIgnoreCase(parametro)) {
				campo = "CD_ARQ_ID";
				descActual = getDescArquivoId(valorActual);
				descNovo = getDescArquivoId(valorNovo);
			}
			if ("identificacao.dataEmissao".equalsIgnoreCase(parametro))
				campo = "DT_EMIS_ID";
			if ("identificacao.dataValidade".equalsIgnoreCase(parametro))
				campo = "DT_VALD_ID";
			if ("paisFiscal".equalsIgnoreCase(parametro)) {
				campo = "CD_PAIS_FISCAL";
				descActual = getDescPais(valorActual);
				descNovo = getDescPais(valorNovo);
			}
			if ("nif".equalsIgnoreCase(parametro))
				campo = "NR_CONTRIBUINTE";
			if ("nib".equalsIgnoreCase(parametro))
				campo = "NIB";
			if ("iban".equalsIgnoreCase(parametro))
				campo = "IBAN";
			if ("bic_swift".equalsIgnoreCase(parametro))
				campo = "BIC_SWIFT";
			if ("reparticao".equalsIgnoreCase(parametro))
				campo = "NR_REPARTICAO";
			if ("segurancaSocial".equalsIgnoreCase(parametro))
				campo = "NR_SEG_SOCIAL";
			if ("nacionalidade".equalsIgnoreCase(parametro)) {
				campo = "CD_NACIONA";
				descActual = getDescNacionalidade(valorActual);
				descNovo = getDescNacionalidade(valorNovo);
			}
			if ("naturalidade".equalsIgnoreCase(parametro)) {
				campo = "CD_NATURAL";
				descActual = getDescNaturalidade(valorActual);
				descNovo = getDescNaturalidade(valorNovo);
			}
			if ("tipoNecessidadeEsp".equalsIgnoreCase(parametro)) {
				campo = "CD_TIPO_NEC_ESP";
				descActual = getDescTipoNecEsp(valorActual);
				descNovo = getDescTipoNecEsp(valorNovo);
			}
			if ("tipoApoioNecEsp".equalsIgnoreCase(parametro)) {
				campo = "CD_APOIO_NEC_ESP";
				descActual = getDescTipoApoioNecEsp(valorActual);
				descNovo = getDescTipoApoioNecEsp(valorNovo);
			}
			if ("dataVacina".equalsIgnoreCase(parametro))
				campo = "DT_VAL_VACINAS";
			if ("nomeMae".equalsIgnoreCase(parametro))
				campo = "NM_MAE";
			if ("grupoProfMae".equalsIgnoreCase(parametro)) {
				campo = "CD_GRUPO_PROF_MAE";
				descActual = getDescGrupoProfissional(valorActual);
				descNovo = getDescGrupoProfissional(valorNovo);
			}
			if ("profissaoMae".equalsIgnoreCase(parametro)) {
				campo = "CD_PROFIS_MAE";
				descActual = getDescProfissao(valorActual);
				descNovo = getDescProfissao(valorNovo);
			}
			if ("situacaoProfMae".equalsIgnoreCase(parametro)) {
				campo = "CD_SIT_PROF_MAE";
				descActual = getDescSitProfessional(valorActual);
				descNovo = getDescSitProfessional(valorNovo);
			}
			if ("habilitacaoMae".equalsIgnoreCase(parametro)) {
				campo = "CD_HABILIT_MAE";
				descActual = getDescHabilitacao(valorActual);
				descNovo = getDescHabilitacao(valorNovo);
			}
			if ("nomePai".equalsIgnoreCase(parametro))
				campo = "NM_PAI";
			if ("grupoProfPai".equalsIgnoreCase(parametro)) {
				campo = "CD_GRUPO_PROF_PAI";
				descActual = getDescGrupoProfissional(valorActual);
				descNovo = getDescGrupoProfissional(valorNovo);
			}
			if ("profissaoPai".equalsIgnoreCase(parametro)) {
				campo = "CD_PROFIS_PAI";
				descActual = getDescProfissao(valorActual);
				descNovo = getDescProfissao(valorNovo);
			}
			if ("situacaoProfPai".equalsIgnoreCase(parametro)) {
				campo = "CD_SIT_PROF_PAI";
				descActual = getDescSitProfessional(valorActual);
				descNovo = getDescSitProfessional(valorNovo);
			}
			if ("habilitacaoPai".equalsIgnoreCase(parametro)) {
				campo = "CD_HABILIT_PAI";
				descActual = getDescHabilitacao(valorActual);
				descNovo = getDescHabilitacao(valorNovo);
			}
			if ("moradaPrincipal".equalsIgnoreCase(parametro))
				campo = "DS_MORADA";
			if ("paisMoradaPrincipal".equalsIgnoreCase(parametro)) {
				campo = "CD_PAIS_MORADA";
				descActual = getDescPais(valorActual);
				descNovo = getDescPais(valorNovo);
			}
			if ("codPostMoradaPrincipal".equalsIgnoreCase(parametro))
				campo = "CD_POSTAL";
			if ("subPostMoradaPrincipal".equalsIgnoreCase(parametro))
				campo = "CD_SUBPOS";
			if ("fregMoradaPrincipal".equalsIgnoreCase(parametro)) {
				campo = "CD_FREG_MORADA";
				descActual = getDescNaturalidade(valorActual);
				descNovo = getDescNaturalidade(valorNovo);
			}
			// Same "true" to "S", otherwise "N" conversion as autorizaPub.
			if ("deslocado".equalsIgnoreCase(parametro)) {
				campo = "DESLOCADO";
				descActual = getDescSimNao(valorActual);
				if ("true".equals(valor))
					valorNovo = "S";
				else
					valorNovo = "N";
				descNovo = getDescSimNao(valor);
			}
			if ("moradaSecundaria".equalsIgnoreCase(parametro))
				campo = "DS_MORADA_2";
			if ("paisMoradaSecundaria".equalsIgnoreCase(parametro)) {
				campo = "CD_PAIS_MORADA_2";
				descActual = getDescPais(valorActual);
				descNovo = getDescPais(valorNovo);
			}
			if ("codPostMoradaSecundaria".equalsIgnoreCase(parametro))
				campo = "CD_POSTAL_2";
			if ("subPostMoradaSecundaria".equalsIgnoreCase(parametro))
				campo = "CD_SUBPOS_2";
			if ("fregMoradaSecundaria".equalsIgnoreCase(parametro)) {
				campo = "CD_FREG_MORADA_2";
				descActual = getDescNaturalidade(valorActual);
				descNovo = getDescNaturalidade(valorNovo);
			}
			if ("telefonePrincipal".equalsIgnoreCase(parametro))
				campo = "NR_TELEFONE";
			if ("telefoneSecundario".equalsIgnoreCase(parametro))
				campo = "NR_TELEFONE_2";
			if ("telemovel".equalsIgnoreCase(parametro))
				campo = "NR_TELEMOVEL";
			if ("email".equalsIgnoreCase(parametro))
				campo = "EMAIL";
			// "P" is described with the "principal" message, and any other value, null included,
			// with "secundaria"; the stored value stays the raw code.
			if ("moradaCorreio".equalsIgnoreCase(parametro)) {
				campo = "MORADA_CORREIO";
				if ("P".equals(valorActual))
					descActual = (String) messages.get("principal");
				else
					descActual = (String) messages.get("secundaria");
				if ("P".equals(valorNovo))
					descNovo = (String) messages.get("principal");
				else
					descNovo = (String) messages.get("secundaria");
			}
			if ("grupoProfAluno".equalsIgnoreCase(parametro)) {
				campo = "CD_GRUPO_PROF";
				descActual = getDescGrupoProfissional(valorActual);
				descNovo = getDescGrupoProfissional(valorNovo);
			}
			if ("profissaoAluno".equalsIgnoreCase(parametro)) {
				campo = "CD_PROFISSAO";
				descActual = getDescProfissao(valorActual);
				descNovo = getDescProfissao(valorNovo);
			}
			if ("situacaoProfAluno".equalsIgnoreCase(parametro)) {
				campo = "CD_SIT_PROF";
				descActual = getDescSitProfessional(valorActual);
				descNovo = getDescSitProfessional(valorNovo);
			}
		}

		else if ("numCandEnsSuperior".equalsIgnoreCase(parametro) || "numRetEnsSecundario".equalsIgnoreCase(parametro)
				|| "tipoEstEnsSecundario".equalsIgnoreCase(parametro) || "habAnterior".equalsIgnoreCase(parametro)
				|| "paisHabAnterior".equalsIgnoreCase(parametro) || "instHabAnterior".equalsIgnoreCase(parametro)
				|| "cursoHabAnterior".equalsIgnoreCase(parametro) || "anoHabAnterior".equalsIgnoreCase(parametro)
				|| "instProveniencia".equalsIgnoreCase(parametro) || "paisEnsSec".equalsIgnoreCase(parametro)) {

			// dados secundarios (T_HIST_INGRESSO).

			tabela = "CSE.T_HIST_INGRESSO";
			// Admission-history rows are addressed by the id of the student with this course and
			// code.
			condUpdate = "WHERE ID_ALUNO IN " + "(SELECT ID_ALUNO FROM ALUNOS WHERE CD_CURSO = " + getAluno().getId().getCodeCurso().toString() + " AND "
					+ "CD_ALUNO = " + getAluno().getId().getCodeAluno().toString() + ")";

			if ("numCandEnsSuperior".equalsIgnoreCase(parametro)) {
				campo = "NR_CAND_ENS_SUP";
			}
			if ("numRetEnsSecundario".equalsIgnoreCase(parametro)) {
				campo = "NR_RET_ENS_SEC";
			}
			if ("tipoEstEnsSecundario".equalsIgnoreCase(parametro)) {
				campo = "CD_TIP_EST_SEC";
				descActual = getDescTipoEstEnsino(valorActual);
				descNovo = getDescTipoEstEnsino(valorNovo);
			}
			if ("habAnterior".equalsIgnoreCase(parametro)) {
				campo = "CD_HAB_ANT";
				descActual = getDescHabilitacao(valorActual);
				descNovo = getDescHabilitacao(valorNovo);
			}
			if ("paisHabAnterior".equalsIgnoreCase(parametro)) {
				campo = "CD_PAIS_HAB_ANT";
				descActual = getDescPais(valorActual);
				descNovo = getDescPais(valorNovo);
			}
			if ("paisEnsSec".equalsIgnoreCase(parametro)) {
				campo = "CD_PAIS_ENS_SEC";
				descActual = getDescPais(valorActual);
				descNovo = getDescPais(valorNovo);
			}
			if ("instHabAnterior".equalsIgnoreCase(parametro)) {
				campo = "CD_INST_HAB_ANT";
				descActual = getDescInstituicaoProv(valorActual);
				descNovo = getDescInstituicaoProv(valorNovo);
			}
			if ("cursoHabAnterior".equalsIgnoreCase(parametro)) {
				campo = "CD_CUR_HAB_ANT";
				descActual = getDescCursoProv(valorActual);
				descNovo = getDescCursoProv(valorNovo);
			}
			if ("anoHabAnterior".equalsIgnoreCase(parametro)) {
				campo = "ANO_CONCL_PROV";
			}
			if ("instProveniencia".equalsIgnoreCase(parametro)) {
				campo = "CD_INST_PROV";
				descActual = getDescInstituicaoProv(valorActual);
				descNovo = getDescInstituicaoProv(valorNovo);
			}

		}

		// A PedidoDet is added only when both a table and a column were found. The value "-1",
		// used for no selection, is stored as null. descNovo is kept only when it differs from the
		// stored value, which happens after a lookup. For telemovel "912", both are "912", so no
		// new description is set.
		if (tabela != null && campo != null) {
			PedidoDet pedidoDet = new PedidoDet();
			pedidoDet.setTabela(tabela);
			pedidoDet.setCampo(campo);
			pedidoDet.setCondUpdate(condUpdate);
			pedidoDet.setDescActual(descActual);
			// descNovo was computed before this conversion, so a "-1" choice can still carry the
			// lookup's description of "-1", but it is not stored because valorNovo is then null.
			if (StringUtils.equals("-1", valorNovo))
				valorNovo = null;
			pedidoDet.setVlNovo(valorNovo);
			if (valorNovo != null && !valorNovo.equals(descNovo))
				pedidoDet.setDescNovo(descNovo);

            // The list is created on first use and shared with submeterDadosAluno, which clears it
            // at the start of each submission.
            if (camposAlterados == null)
                camposAlterados = new ArrayList<PedidoDet>();
            camposAlterados.add(pedidoDet);
		}
	}

	/**
	 * Compares the stored values with the current ones and collects the differences. It then
	 * inserts or rejects the request, uploads any photo and checks the photo requirement. It ends
	 * with a redirect in requirement mode when there are no errors and the photo condition holds.
	 */
	public void submeterDadosAluno() throws Exception {

        // In requirement mode, validation errors stop everything before any comparison or write;
        // in the other mode the method continues even with errors.
        if (getRequirement() && errors.hasErrors())
            return;

		IStageInstance stage = (IStageInstance) this;

		if (camposAlterados != null) {
			// Clearing drops details from an earlier submission on this instance so that they are
			// not inserted twice.
			camposAlterados.clear();
		}

		// dados do aluno.
		dadosAluno = (HashMap<String, String>) context.getSession().getAttribute("dadosAluno");
		// The map holds the values captured when the form was loaded, keyed by parameter name. A
		// missing map means no comparisons, so only requirement mode can still create a request.
		if (dadosAluno != null) {

			String valor = null;

			for (String dado : dadosAluno.keySet()) {

				// Identification values come from the identificacao object; a missing part leaves
				// the value null, which differs from any stored non-null text.
				if (identificacao != null && dado.contains("identificacao.")) {

					valor = null;
					if ("identificacao.tipoIdentificacao".equals(dado) && identificacao != null && identificacao.getTipoIdentificacao() != null)
						valor = identificacao.getTipoIdentificacao().toString();
					if ("identificacao.identificacao".equals(dado))
						valor = identificacao.getNumeroIdentificacao();
					if ("identificacao.digito".equals(dado))
						valor = identificacao.getDigito();
					if ("identificacao.arquivoId".equals(dado) && identificacao != null && identificacao.getArquivoId() != null)
						valor = identificacao.getArquivoId().toString();
					if ("identificacao.dataEmissao".equals(dado) && identificacao != null && identificacao.getDataEmissao() != null)
						valor = DateUtils.simpleDateToString(identificacao.getDataEmissao());
					if ("identificacao.dataValidade".equals(dado) && identificacao != null && identificacao.getDataValidade() != null)
						valor = DateUtils.simpleDateToString(identificacao.getDataValidade());

					// Only fields whose text differs from the stored value are recorded;
					// StringUtils.equals is used here for the comparison.
					if (!StringUtils.equals(dadosAluno.get(dado), valor))
						submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
				}

				else if ("moradaCorreio".equals(dado)) {

					// moradaCorreio é um radioboolean que deveria ter como default principal ("P" ou null).
					valor = stage.getParameters().getStageParameters().getParameter(dado).getValueAsString(context);
					// With no submitted value, the stage's moradaCorreio field is used, and "P" is
					// the default when that is null too.
					if (valor == null)
						valor = StringUtils.nvl(moradaCorreio, "P");
					if (!StringUtils.equals(dadosAluno.get(dado), valor))
						submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
				}

				else if ("paisFiscal".equals(dado)) {
					// The fiscal country and NIF are compared with the old value, and submitted
					// only when they differ. The fiscal country may be null here.
					valor = StringUtils.toStringOrNull(identificacaoFiscal.getPaisFiscalId());
					if (!StringUtils.equals(dadosAluno.get(dado), valor))
						submeterAlteracaoDados(dado, dadosAluno.get(dado), valor);
				}

				else if ("nif".equals(dado)) {
					// The NIF is compared as the raw fiscal identification number, with no
					// conversion.
					if (!StringUtils.equals(dadosAluno.get(dado), identificacaoFiscal.getNumeroIdentificacaoFiscal()))
						submeterAlteracaoDados(dado, dadosAluno.get(dado), identificacaoFiscal.getNumeroIdentificacaoFiscal());
				}

				else if (stage.getParameters().getStageParameters().getParameter(dado) != null) {
					// Any other key is compared with its stage parameter's string value; keys with
					// no matching stage parameter are skipped.
					if (!StringUtils.equals(dadosAluno.get(dado), stage.getParameters().getStageParameters().getParameter(dado).getValueAsString(context)))
						submeterAlteracaoDados(dado, dadosAluno.get(dado), stage.getParameters().getStageParameters().getParameter(dado).getValueAsString(context));
				}
			}
		}

		// A request is made when details were collected, or in requirement mode even with no
		// changes, which then gives a request without details.
		if ((camposAlterados != null && camposAlterados.size() > 0) || getRequirement()) {

			// A transaction is begun only when none is active, and only then does this method
			// commit it; an outer transaction is left to its owner.
			Session session = alratro.getALRATRO().getPedidoDataSet().getSession();
			boolean isActive = session.getTransaction().isActive();
			if (!isActive) {
				session.beginTransaction();
			}

			try {

				// getPedidoPendente is cached, so it reflects the first lookup made on this
				// instance.
				if (!getPedidoPendente()) {

					// submeter pedido.
					Pedido pedido = new Pedido();
					// The id uses the same format as the query in getIdPedidoPendente, so a later
					// check finds this request as pending.
					if (!getRequirement())
						pedido.setIdPedido(getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString());
					else
						pedido.setIdPedido(getAluno().getId().getCodeCurso().toString() + "-" + getAluno().getId().getCodeAluno().toString() + "-"
								+ getRequirementData().substring(0, getRequirementData().length() - 2));
					pedido.setDescPedido(getNomeAluno());
					pedido.setEstado("P");
					pedido.setTipoPedido("ALTERACAO_DADOS_ALUNO");
					pedido.setDatePedido(new Date());
					// The full requirementData, suffix included, is kept on the request, while the
					// id uses it without its last two characters.
					if (getRequirementData() != null)
						pedido.setDadosPedido(getRequirementData());
					// The inserted instance is reused so that each detail points to the persisted
					// request.
					pedido = (Pedido) alratro.getALRATRO().getPedidoDataSet().insert(pedido);

					// submeter pedidos detalhados.
					if (camposAlterados != null && camposAlterados.size() > 0) {
						for (PedidoDet pedidoDet : camposAlterados) {
							pedidoDet.setPedido(pedido);
							pedidoDet = (PedidoDet) alratro.getALRATRO().getPedidoDetDataSet().insert(pedidoDet);
						}
					}

					// tratar pedido directamente (aceitar).
					if (getRequirement() || !NetpaConfiguration.getInstance().getObrigaAprovacaoAlteracoesDadosPessoais()) {
						// The request is accepted at once in requirement mode, or when the
						// configuration does not require approval. The handler is looked up by the
						// request type and receives the "obsPreRequisito" message as its note.
						ITipoPedidoAlteracaoDados alteracaoDados = (ITipoPedidoAlteracaoDados) DIFIoCRegistry.getRegistry().getImplementation(
								ITipoPedidoAlteracaoDados.class, pedido.getTipoPedido());
						alteracaoDados.aceitar(pedido, (String) messages.get("obsPreRequisito"), context.getLanguage(), false);
					}

					// avisar o utilizador do estado.
					context.addResultMessage("ok", (String) messages.get("pedidoSubmetido"), (String) messages.get("pedidoSubmetidoSucesso"), true);
					// Earlier errors are discarded after success so that the success message does
					// not appear next to stale field errors, and so the final redirect check can
					// pass.
					errors.discardAllErrors();

					// Setting this preference makes isForceTiposDadosFiscais return false for this
					// academic key from now on.
					if (requirement) {
						String requirementDataList[] = requirementData.split("-");
						String identificacaoKey = getAnswerIdentificacaoFiscalByLetivoKey(requirementDataList[0]);
						context.getSession().getUser().setUserPreference(identificacaoKey, "true");
					}

					if (!isActive) {
						session.getTransaction().commit();
					}
				}

				else {
					// avisar o utilizador com erro de pedido duplicado.
					context.addResultMessage("error", (String) messages.get("pedidoDuplicadoTitle"), (String) messages.get("pedidoDuplicadoMessage"), true);
				}
			}
			catch (DataSetException e) {
				// A data-set failure is reported in the session language, adds the "valIdade"
				// error on dataNascimento, and rolls back the current transaction if the session
				// is open. Other exceptions leave the method without this rollback.
				context.addResultMessage("error", HibernateUtil.getMessage(e, context.getSession().getLanguage()).getTitle(), HibernateUtil.getMessage(e, context.getSession().getLanguage()).getMessage(), true);
				errors.addParameterError("dataNascimento", new ParameterError((String) messages.get("valIdade"), ParameterErrorType.VALIDATOR));
				if (session.isOpen()) {
					session.getTransaction().rollback();
				}
			}

		}

		else {
			// avisar o utilizador com erro de pedido vazio.
			context.addResultMessage("error", (String) messages.get("pedidoVazioTitle"), (String) messages.get("pedidoVazioMessage"), true);
		}

        // The upload runs after the request step whatever its outcome. It is marked pending when
        // the configuration asks for it and the user is not a staff member (funcionario).
        if (photo != null) {
            ALRATRORules.getInstance(alratro).uploadFotografia(getAluno().getIndividuo().getIdIndividuo(), photo.getBytes(),
                    FotografiasConfiguration.getInstance().getQuandoAtualizaFotografiasColocaPendente() && !isFuncionario(), context);
        }
		
		// hasFoto stays false when photos are not required or the course or student code is
		// missing. The final redirect then happens only if photos are not required.
		boolean hasFoto = false;

		// obrigar as fotografias.
		if (SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula() && codCurso != null && codAluno != null) {
            hasFoto = hasFotografia(context, alratro, getAluno().getIndividuo().getIdIndividuo());
			if (!hasFoto) {
				// A leading "ok" message is removed so that the user sees only the photo error,
				// not a success message beside it.
				if (!context.getResultMessages().isEmpty() && "ok".equals(((ResultMessage) context.getResultMessages().get(0)).getType()))
					context.getResultMessages().remove(0);
				context.addResultMessage("error", (String) messages.get("temEnviarFoto"), (String) messages.get("temEnviarFotoMessage"), true, true);
			}
		}
		
		//REDIRECT PARA FILL PREREQUISITOS - ao alterar dados pessoais
		if (!errors.hasErrors() && getRequirement() && (hasFoto || !SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula()))
			RedirectToPrerequisitos();
	}

}
