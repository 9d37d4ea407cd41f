/*
 * Edits one student's record, chosen by course code and student code, through several forms:
 * personal data, contacts, curricular, military, scholarship, information and observations.
 * execute() clears errors, loads the student once into a cache and points every form bean at that
 * same object, then loads the student's consent record. Each form is submitted by AJAX, merged
 * into a freshly queried database copy of the student, and saved to both the student and
 * individual datasets, committing only when no transaction was already open. Other AJAX handlers
 * feed combo boxes and grids (military ranks, credentials, other information, consents, history),
 * and two handlers set the protection flag to 'S' or 'N'.
 */
package pt.bratevex.alratro.entities.cse.aluno;

import com.google.inject.Inject;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.features.Feature;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.IRGPDService;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsent;
import pt.bratevex.dif.dem.managers.impl.model.data.DataConsentUser;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleDependent;
import pt.bratevex.dif.dem.objects.parameters.types.AbstractParameter;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.AuthorizationManagerException;
import pt.bratevex.dif.features.business.IFeature;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.rgpd.api.RGPDConfiguration;
import pt.bratevex.dif.rgpd.entities.calcfields.UserConsentForConsentCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.Credenciacao;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.OutraInformacao;
import pt.bratevex.alratro.model.data.alratro.TableClaarmSeresp;
import pt.bratevex.alratro.model.data.alratro.TableGrauCredenciacao;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.model.data.alratro.TablePostoMilitar;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.alratro.parameters.IdentificationFiscalALRATRO;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.parameters.IdentificationSecundariaALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATRO;
import pt.bratevex.alratro.parameters.NaturalidadeALRATROParameter;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * After execute, every Alunos form bean below refers to the one cached student, so the beans
 * differ only in which form's submitted fields each submit handler merges.
 */
@StageDefinition(name = "Edição de Ficha Aluno (dados)", service = "CSEAlunoService")
@View(target = "cse/aluno/EdicaoFichaAlunoDados.jsp")
@BusinessNode(name = "AlraTro BO/CSE/Alunos/Ficha de aluno (dados)")
public class EdicaoFichaAlunoDados {

	/**
	 * The scholarship form bean; unlike the other Alunos beans it declares no managed individuo
	 * relation, although its submit handler still passes that relation to the merge.
	 */
	@ParameterBean(linkToForm = "bolsasDgesForm")
	protected Alunos					bolsasDges;

	/**
	 * codeAluno and codeCurso together select the student; getAlunoInDB returns null unless both
	 * are set.
	 */
	@Parameter
	protected Long						codeAluno;

	@Parameter
	protected Long						codeCurso;

	/**
	 * Read only by getPercurso, where it stands in for codeCurso when codeCurso is null.
	 */
	@Parameter
	protected Long						codeCursoMobilidade;

	@Parameter
	protected Long						codeDiscip;

	@Parameter
	protected Long						codeGrupo;

	@Parameter
	protected String					codeLetivo;

	@Parameter
	protected Long						codePlano;

	/**
	 * Filled from the individual's main postal link in inicializarAluno and read by
	 * submitcontatosForm, which uses it only when the matching sub-code is also set.
	 */
	@Parameter (linkToForm = "dadosPessoaisForm")
	protected Long						codePostalPrincipal;

	@Parameter (linkToForm = "dadosPessoaisForm")
	protected Long						codePostalSecundaria;

	@Parameter
	protected Long						codeRamo;

	@Parameter
	protected String					codeTurma;

	/**
	 * Contacts form bean; submitcontatosForm puts the chosen postal rows on its individual before
	 * merging it.
	 */
	@ParameterBean(linkToForm = "contatosForm", manageRelations = "individuo")
	protected Alunos					contatos;

	/**
	 * Gives access to the original request and session, to the read-only check, and to the context
	 * that the form merges and the consent calculated field receive.
	 */
	@Context
	protected IDIFContext				context;

	@ParameterBean(linkToForm = "credenciacoesForm")
	protected Credenciacao				credenciacao;

	@ParameterBean(linkToForm = "dadosCurricularesForm", manageRelations = "individuo")
	protected Alunos					dadosCurriculares;

	@ParameterBean(linkToForm = "dadosMilitaresForm", manageRelations = "individuo")
	protected Alunos					dadosMilitares;

	@ParameterBean(linkToForm = "dadosPessoaisForm", manageRelations = "individuo")
	protected Alunos					dadosPessoais;

	/**
	 * Cleared at the start of execute; the submit handlers check parameterErrors instead.
	 */
	@InjectParameterErrors
	protected ParameterErrors			errors;

	/**
	 * Checked by getPodeEditarDados against the current session.
	 */
	@Feature(id = "cse_alunos_ficha_editarFichaAluno", activeByDefault = true, name = "AlraTro BO/CSE/Alunos/Ficha de aluno/Editar Ficha de Aluno", accessGroup = "cse_users")
	protected IFeature					featureEditarFichaAluno;

	/** Naturalidades **/
	// diretamente ligados à tabela de naturalidades
	@Parameter(businessID = "individuo_tableNaturalByCdFregMorada_codeNatural", linkToForm = "contatosForm")
	protected NaturalidadeALRATRO			freguesiamorada;

	@Parameter(businessID = "individuo_tableNaturalByCdFregMorada2_codeNatural", linkToForm = "contatosForm")
	protected NaturalidadeALRATRO			freguesiamorada2;	
	
	/**
	 * Marked required and bound to the personal data form, so that form cannot pass validation
	 * without it.
	 */
	@Parameter(constraints="required",linkToForm = "dadosPessoaisForm")
	protected IdentificationALRATRO				identificacao;

	@Parameter (linkToForm = "dadosPessoaisForm")
	protected IdentificationSecundariaALRATRO identificacao2;
	
	@Parameter(constraints="required",linkToForm = "dadosPessoaisForm")
	protected IdentificationFiscalALRATRO		identificacaoFiscal;
	
	@ParameterBean(linkToForm = "informacoesForm", manageRelations = "individuo")
	protected Alunos					informacoes;

	@InjectMessages
	protected Map<String, String>		messages;

	// diretamente ligado à tabela de naturalidades
	@Parameter(businessID = "individuo_tableNaturalByCdNatural_codeNatural", linkToForm = "dadosPessoaisForm")
	protected NaturalidadeALRATRO			naturalidade;

	@ParameterBean(linkToForm = "observacoesForm", manageRelations = "individuo")
	protected Alunos					observacoes;

	@ParameterBean(linkToForm = "outraInformacaoForm")
	protected OutraInformacao			outraInformacao;

	/**
	 * Every submit handler and mudarDadosProtegidos check this first, and they write nothing when
	 * it holds errors.
	 */
	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;

	/**
	 * When set, the classesMilitares combo lists only classes whose rank matches this id; when
	 * null it lists all of them.
	 */
	@Parameter
	protected Long						postoMilitarFilter;

	/**
	 * When set, the postosMilitares combo lists only ranks belonging to this branch; when null it
	 * lists all of them.
	 */
	@Parameter
	protected Long						ramoMilitarFilter;
	
	/**
	 * Supplies the consent dataset that the userconsents grid shows.
	 */
	@Inject
	protected IRGPDService				rgpd;

	/**
	 * Supplies the database session for the history query and the datasets used to save students,
	 * individuals and postal rows.
	 */
	@InjectALRATRO
	protected ISIGESInstance			alratro;

	@InjectMessages
	protected Map<String, String>		stageMessages;
	@Parameter (linkToForm = "dadosPessoaisForm")
	protected Long						subCodePostalPrincipal;

	@Parameter (linkToForm = "dadosPessoaisForm")
	protected Long						subCodePostalSecundaria;

	@Parameter
	protected Long						userConsentID;
	
	/**
	 * Filled on the first getAluno call and reused by every later call in this stage instance, so
	 * any change to the course or student code after that has no effect.
	 */
	private Alunos						alunoCache			= null;
	/**
	 * Cached by getDataConsentUser; because null also means "not found", a student with no consent
	 * record is queried again on every call.
	 */
	private DataConsentUser				dataConsentUser		= null;

	/**
	 * For each address parameter (main and secondary), adds a request-scoped string parameter for
	 * the birthplace question, with the same form and required flag, plus a dependent HIDE rule on
	 * value "N" over that address's postal code and sub-code fields.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException, ConfigurationException
	{
		@SuppressWarnings("unchecked")
		NaturalidadeALRATROParameter paisMoradaPrincipal = (NaturalidadeALRATROParameter) parameters.getStageParameters().getParameter("freguesiaMorada");
		// The question's id comes from the address parameter itself, so it stays paired with that
		// parameter on the form.
		AbstractParameter<String> pergunta = (AbstractParameter<String>) parameters.addStageParameter(StringParameter.class, paisMoradaPrincipal.getParameterIDForNaturalidadeQuestion(), ParameterScope.REQUEST, null, null);
		pergunta.setFormLinked(paisMoradaPrincipal.getFormLinked());
		pergunta.setRequired(paisMoradaPrincipal.isRequired());
		ParameterRuleDependent<String> rule = new ParameterRuleDependent<String>();
		rule.init(pergunta.getId(), "codePostalPrincipal,subCodePostalPrincipal", ParameterRuleAction.HIDE, "N", null, null);
		pergunta.addRule(rule);
		
		// Same setup as the main address, but for the secondary address and its own postal code
		// fields.
		@SuppressWarnings("unchecked")
		NaturalidadeALRATROParameter paisMoradaSecundaria = (NaturalidadeALRATROParameter) parameters.getStageParameters().getParameter("freguesiaMorada2");
		pergunta = (AbstractParameter<String>) parameters.addStageParameter(StringParameter.class, paisMoradaSecundaria.getParameterIDForNaturalidadeQuestion(), ParameterScope.REQUEST, null, null);
		pergunta.setFormLinked(paisMoradaSecundaria.getFormLinked());
		pergunta.setRequired(paisMoradaSecundaria.isRequired());
		rule = new ParameterRuleDependent<String>();
		rule.init(pergunta.getId(), "codePostalSecundaria,subCodePostalSecundaria", ParameterRuleAction.HIDE, "N", null, null);
		pergunta.addRule(rule);
	}

	/**
	 * Clears the protection flag by storing 'N'; protegerDadosAlunoAjax stores 'S'.
	 */
	@OnAJAX("desprotegerDadosAluno")
	protected boolean desprotegerDadosAlunoAjax() throws DataSetException
	{
		return mudarDadosProtegidos('N');
	}

	/**
	 * Errors are discarded first, then the student is loaded into the form beans, and the consent
	 * record is fetched so its cache is warm for the page.
	 */
	@Execute
	public void execute() throws Exception
	{
		errors.discardAllErrors();

		inicializarAluno();
		getDataConsentUser();
		
	}

	/**
	 * Synchronized so that concurrent callers in one stage instance share a single load; if
	 * AlunoUser.getAluno returns null the cache stays null and the next call retries.
	 */
	public synchronized Alunos getAluno() throws Exception
	{
		if (alunoCache == null)
		{
			// The "originalRequest" attribute must hold the servlet request, because its session
			// is where the photo permission flag is stored before the student is loaded.
			HttpServletRequest originalRequest = (HttpServletRequest) context.getRequest().getAttribute("originalRequest");
			originalRequest.getSession().setAttribute("podeVisualizarPhoto", Boolean.TRUE);
			alunoCache = AlunoUser.getAluno(alratro, codeCurso, codeAluno);
		}
		return alunoCache;
	}
	
	/**
	 * Unlike getAluno, this queries the database on each call, joining the individual and matching
	 * both codes in string form, so the submit handlers merge into a stored copy rather than the
	 * cached form bean.
	 */
	private Alunos getAlunoInDB() throws DataSetException 
	{
		if(codeCurso != null && codeAluno != null)
		{
			return Alunos.getDataSetInstance().query().addJoin(Alunos.FK().individuo(), JoinType.NORMAL).equals(Alunos.FK().id().CODECURSO(), StringUtils.toStringOrNull(codeCurso)).equals(Alunos.FK().id().CODEALUNO(), StringUtils.toStringOrNull(codeAluno)).singleValue();
		}
		else return null;
	}

	@OnAJAX("classesMilitares")
	public IJSONResponse getClassesMilitares()
	{
		// Combo labels come from the "descricao" field of each row.
		JSONResponseDataSetComboBox<TableClaarmSeresp> response = new JSONResponseDataSetComboBox<TableClaarmSeresp>(TableClaarmSeresp.getDataSetInstance(), "descricao");
		if (postoMilitarFilter != null)
			response.addFilter(new Filter(TableClaarmSeresp.FK().tablePostoMilitar().ID(), FilterType.EQUALS, postoMilitarFilter.toString()));
		return response;
	}

	@OnAJAX("credenciacoes")
	public IJSONResponse getCredenciacoes() throws Exception
	{
		// Grid over every credential field, plus the degree id, the degree description and the
		// credential type description through normal joins, limited to the current student's
		// individual.
		JSONResponseDataSetGrid<Credenciacao> response = new JSONResponseDataSetGrid<Credenciacao>(Credenciacao.getDataSetInstance());
		response.setFields(Credenciacao.Fields.values());
		response.addField(Credenciacao.FK().tableGrauCredenciacao().ID(), JoinType.NORMAL);
		response.addField(Credenciacao.FK().tableGrauCredenciacao().DESCRICAO(), JoinType.NORMAL);
		response.addField(Credenciacao.FK().tableGrauCredenciacao().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
		response.addFilter(new Filter(Credenciacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getAluno().getIndividuoId().toString()));
		// The first flag is fixed at true; the other three are the negation of the student
		// protection flag, so they switch off once the record is marked 'S'.
		response.setHandleRESTActions(true, !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), !getDadosAlunoProtegidos(), null);
		// New rows get the student's individual id by default, which keeps them inside the filter
		// above.
		response.addDefaultValueForNewRecords(Credenciacao.FK().individuo().IDINDIVIDUO(), getAluno().getIndividuoId());
		return response;
	}

	@OnAJAX("cursosCombo")
	public IJSONResponse getCursos() throws DataSetException, RuleGroupException, MissingContextException
	{
		// Courses are labelled by name, keyed by course code and ordered by that code.
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(Cursos.getDataSetInstance(), Cursos.FK().NAMECURSO(), true);
		response.setKeyField(Cursos.FK().CODECURSO());
		response.setOrderByField(Cursos.FK().CODECURSO());
		return response;
	}

	/**
	 * Informação da ficha de aluno protegida
	 */
	public boolean getDadosAlunoProtegidos() throws Exception
	{
		// True only when the student's protection value reads "S"; the value must be non-null,
		// since toString is called on it.
		return "S".equals(getAluno().getProtegido().toString());
	}

	/**
	 * Dados pessoais protegidos
	 */
	public boolean getDadosPessoaisProtegidos() throws Exception
	{
		// Reads the individual's flag rather than the student's; getOutrasInformacoes uses this
		// one, while the credentials grid uses the student flag.
		return "S".equals(getAluno().getIndividuo().getProtegido().toString());
	}

	/**
	 * Gets the RGPD consent user record for the student's individual (cached)
	 * 
	 * @return the consent user record, or null if none exists
	 * @throws Exception
	 */
	public DataConsentUser getDataConsentUser() throws Exception
	{
		// Looks up the consent record whose businessId equals the individual id as a string.
		if (dataConsentUser == null)
			dataConsentUser = (DataConsentUser) DataConsentUser.getDataSetInstance().query().equals("businessId", getAluno().getIndividuoId().toString()).singleValue();

		return dataConsentUser;

	}
	
	@OnAJAX("grausCredenciacao")
	public IJSONResponse getGrausCredenciacao()
	{
		// Lists every credential degree with no filter, together with its type description.
		JSONResponseDataSetGrid<TableGrauCredenciacao> response = new JSONResponseDataSetGrid<TableGrauCredenciacao>(TableGrauCredenciacao.getDataSetInstance());
		response.setFields(TableGrauCredenciacao.Fields.values());
		response.addField(TableGrauCredenciacao.FK().tableTipoCredenciacao().DESCRICAO(), JoinType.NORMAL);
		return response;
	}

	@OnAJAX("outrasInformacoes")
	public IJSONResponse getOutrasInformacoes() throws Exception
	{
		// Same setup as the credentials grid, but editing follows the personal-data protection
		// flag and rows are limited to the individual's other information.
		JSONResponseDataSetGrid<OutraInformacao> response = new JSONResponseDataSetGrid<OutraInformacao>(OutraInformacao.getDataSetInstance());
		response.setFields(OutraInformacao.Fields.values());
		response.addField(OutraInformacao.FK().tableTipoInformacao().DESCRICAO(), JoinType.NORMAL);
		response.addFilter(new Filter(OutraInformacao.FK().individuo().IDINDIVIDUO(), FilterType.EQUALS, getAluno().getIndividuoId().toString()));
		response.setHandleRESTActions(true, !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), !getDadosPessoaisProtegidos(), null);
		response.addDefaultValueForNewRecords(OutraInformacao.FK().individuo().IDINDIVIDUO(), getAluno().getIndividuoId());
		return response;
	}

	/**
	 * Percurso histórico da pessoa dentro da Instituição (ALRATRO): - Lista de candidatura históricas - Lista de matrículas/inscrições históricas - Lista de contratos profissionais históricas Escolher por ordem
	 * cronológica
	 * 
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	@OnAJAX("percurso")
	public IJSONResponse getPercurso() throws Exception
	{
		// This fallback affects the student that is shown only when getAluno has not yet cached
		// one, because later calls ignore the codes.
		if (codeCursoMobilidade != null && codeCurso == null)
			codeCurso = codeCursoMobilidade;

		if (getAluno() != null)
		{
			// The id comes from a numeric value and is concatenated directly into the SQL text
			// below.
			String individuoId = getAluno().getIndividuoId().toString();

			String sql;
			// UNION merges six blocks and drops duplicate rows: a 'T' header at ORDEM 0 when the
			// person is a candidate or student, candidate rows at ORDEM 1, one row per HISTALUN
			// entry at ORDEM 2, courses with no history at ORDEM 3, a 'T' header at ORDEM 4 when
			// the person is an employee, and employee rows at ORDEM 4. The constant CD_LECTIVO
			// texts '0', '7', '8' and '9' fix where the headers and the course and employee rows
			// fall in the final text sort on CD_LECTIVO and then ORDEM.
			sql = "SELECT ORDEM, TIPO, CD_LECTIVO, CODIGO1, CODIGO2, DADOS \n" + //
					"FROM ( SELECT 0 ORDEM, 'T' TIPO, '0' CD_LECTIVO, TO_CHAR(NULL) CODIGO1, TO_CHAR(NULL) CODIGO2, 'ALUNO' DADOS \n" + //
					"FROM ( SELECT 1 T \n" + //
					"FROM   CANDIDATOS C \n" + //
					"WHERE  C.ID_INDIVIDUO = "
					+ individuoId + " \n" + //
					"UNION \n" + //
					"SELECT 2 T \n" + //
					"FROM   ALUNOS A \n" + //
					"WHERE  A.ID_INDIVIDUO = " + individuoId + " ) \n" + //
					"WHERE  T IS NOT NULL ) \n" + //
					"UNION \n" + //
					"SELECT 1 ORDEM, 'C' TIPO, C.CD_LECTIVO, TO_CHAR(C.CD_CANDIDATO) CODIGO1, TIPO CODIGO2, \n" + //
					"CALC.DADOS_PERCURSO_CANDIDATO(C.CD_LECTIVO, C.CD_CANDIDATO, C.TIPO) DADOS \n" + //
					"FROM   CANDIDATOS C \n" + //
					"WHERE  C.ID_INDIVIDUO = "
					+ individuoId + " \n" + //
					"UNION \n" + //
					"SELECT 2 ORDEM, 'A' TIPO, H.CD_LECTIVO, TO_CHAR(A.CD_CURSO) CODIGO1, TO_CHAR(A.CD_ALUNO) CODIGO2, \n" + //
					"'  '|| CALC.LECT_FORMATADO(H.CD_LECTIVO) ||' - Curso: ' || H.CD_CURSO ||', plano: ' || H.CD_PLANO || \n" + //
					"', plano especial: '|| H.CD_PESPECIAL ||', ramo: '|| H.CD_RAMO || \n" + //
					"', a/s: '|| H.CD_A_S_CUR ||', ciclo: '|| H.CICLO DADOS \n" + //
					"FROM   ALUNOS A, HISTALUN H \n" + //
					"WHERE  A.ID_INDIVIDUO = "
					+ individuoId + " \n" + //
					"AND    A.CD_CURSO     = H.CD_CURSO \n" + //
					"AND    A.CD_ALUNO     = H.CD_ALUNO \n" + //
					"UNION \n" + //
					"SELECT 3 ORDEM, 'A' TIPO, '7' CD_LECTIVO, TO_CHAR(A.CD_CURSO) CODIGO1, TO_CHAR(A.CD_ALUNO) CODIGO2, \n" + //
					"'  Curso (sem histórico): '|| A.CD_CURSO DADOS \n" + //
					"FROM   ALUNOS A \n" + //
					"WHERE  A.ID_INDIVIDUO = "
					+ individuoId + " \n" + //
					"AND   (A.CD_CURSO, A.CD_ALUNO) NOT IN (SELECT H.CD_CURSO, H.CD_ALUNO \n" + //
					"FROM   HISTALUN H \n" + //
					"WHERE  A.CD_CURSO = H.CD_CURSO \n" + //
					"AND    A.CD_ALUNO = H.CD_ALUNO) \n" + //
					"UNION \n" + //
					"SELECT ORDEM, TIPO, CD_LECTIVO, CODIGO1, CODIGO2, DADOS \n" + //
					"FROM ( SELECT 4 ORDEM, 'T' TIPO, '8' CD_LECTIVO, TO_CHAR(NULL) CODIGO1, TO_CHAR(NULL) CODIGO2, 'FUNCIONÁRIO/DOCENTE' DADOS \n" + //
					"FROM ( SELECT 1 T \n" + //
					"FROM   FUNCIONARIOS F \n" + //
					"WHERE  F.ID_INDIVIDUO = "
					+ individuoId + " ) \n" + //
					"WHERE  T IS NOT NULL ) \n" + //
					"UNION \n" + //
					"SELECT 4 ORDEM, 'F' TIPO, '9' CD_LECTIVO, TO_CHAR(F.CD_FUNCIONARIO) CODIGO1, F.DOCENTE CODIGO2, \n" + //
					"CALC.DADOS_PERCURSO_FUNCIONARIO(F.CD_FUNCIONARIO, NVL(F.DT_INGRESSO, DT_FUNC_PUB), F.DOCENTE) DADOS \n" + //
					"FROM   FUNCIONARIOS F \n" + //
					"WHERE  F.ID_INDIVIDUO = "
					+ individuoId + " \n" + //
					"ORDER BY CD_LECTIVO, ORDEM \n" + //
					"";

			// Runs the raw Oracle SQL on the ALRATRO session, so each result row reaches the grid
			// as a generic attribute bean.
			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

			JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds);
			return response;
		}
		// No grid is returned when no student could be loaded.
		return null;
	}

	/**
	 * The result is true only when stage access is not read-only and the feature access check
	 * grants access. An AuthorizationManagerException is caught and leaves the result
	 * false.
	 */
	public boolean getPodeEditarDados() throws AuthorizationManagerException
	{
		boolean result = false;

		try
		{
			if (!context.isStageAccessReadonly())
			{
				result = featureEditarFichaAluno.hasAccess(context.getSession());
			}
		} catch (AuthorizationManagerException e)
		{
			e.printStackTrace();
		}

		return result;
	}

	@OnAJAX("postosMilitares")
	public IJSONResponse getPostosMilitares()
	{
		// Combo labels come from the "descricao" field of each rank.
		JSONResponseDataSetComboBox<TablePostoMilitar> response = new JSONResponseDataSetComboBox<TablePostoMilitar>(TablePostoMilitar.getDataSetInstance(), "descricao");
		if (ramoMilitarFilter != null)
			response.addFilter(new Filter(TablePostoMilitar.FK().tableRamoMilitar().ID(), FilterType.EQUALS, ramoMilitarFilter.toString()));
		return response;
	}

	// Lista os tipos de identificação, exceto os códigos 1 e 4
	@OnAJAX("tipoidentificacao2")
	public IJSONResponse getTiposIdentificacao()
	{
		JSONResponseDataSetComboBox<TableTiposId> response = new JSONResponseDataSetComboBox<TableTiposId>(TableTiposId.getDataSetInstance(), "descTipoId");
		// The excluded codes are given as one comma-separated string to a NOT_IN filter.
		response.addFilter(new Filter("codeTipoId", FilterType.NOT_IN, "1,4"));
		return response;
	}
	
	@OnAJAX("userconsents")
	public IJSONResponse getUserConsents() throws Exception
	{
		// The consent grid shows each consent's title and enabled flag; the first and third REST
		// flags are true and the second and fourth false, whatever the student's protection flags.
		JSONResponseDataSetGrid<DataConsent> response = new JSONResponseDataSetGrid<DataConsent>(rgpd.getDataConsentDataSet(), "title", "isEnabled");
		response.setHandleRESTActions(true, false, true, false, null);
		// The per-user "state" column is added only when the student has a consent record;
		// otherwise the grid shows the consents without it.
		if (getDataConsentUser() != null) {
			UserConsentForConsentCalcField userConsentCalc = new UserConsentForConsentCalcField(getDataConsentUser(), context);
			response.addCalculatedField("state", userConsentCalc);
		}
		// Only consents belonging to the current RGPD configuration are listed.
		response.addFilter(new Filter("configId", FilterType.EQUALS, RGPDConfiguration.getInstance().getConfigurationID()));
		return response;
	}

	/**
	 * Points dadosPessoais and the six other Alunos beans at the one cached student, and copies
	 * the main and secondary postal code and sub-code from the individual's postal links.
	 * credenciacao and outraInformacao are not set here.
	 */
	protected void inicializarAluno() throws Exception
	{
		this.dadosPessoais = getAluno();
		// When a postal link is absent its code fields stay null, so submitcontatosForm later
		// leaves that address's postal link unchanged.
		if (this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk()!=null){
			this.codePostalPrincipal = this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
			this.subCodePostalPrincipal = this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();	
		}
		if (this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk()!=null){
			this.codePostalSecundaria = this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodePostal();
			this.subCodePostalSecundaria = this.dadosPessoais.getIndividuo().getTablePostaisByIndividuoCodPostal2Fk().getId().getCodeSubcod();
		}
		this.observacoes = getAluno();
		this.bolsasDges = getAluno();
		this.dadosCurriculares = getAluno();
		this.contatos = getAluno();
		this.dadosMilitares = getAluno();
		this.informacoes = getAluno();
	}

	/**
	 * Returns true whenever there are no parameter errors, even if getAlunoInDB found no student
	 * and nothing was saved; it returns false only when errors exist.
	 */
	private boolean mudarDadosProtegidos(Character proteger) throws DataSetException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				// The flag is set on the fresh database copy, so the cached student keeps its old
				// value until the stage reloads.
				alunoInDB.setProtegido(proteger);
				// Commit happens only when openTransaction returned false, so this method never
				// commits a transaction it did not start.
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				// The individual is saved together with the student in the same transaction.
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			result = true;
		}
		return result;
	}
	
	@OnAJAX("protegerDadosAluno")
	protected boolean protegerDadosAlunoAjax() throws DataSetException
	{
		return mudarDadosProtegidos('S');
	}

	/**
	 * Pattern shared by every submit handler: stop when there are parameter errors, load a fresh
	 * copy of the student, merge the named form's fields into it (including the individuo
	 * relation), save the student and the individual, and commit only when this call opened the
	 * transaction.
	 */
	@OnAJAXSubmit("bolsasDgesForm")
	public boolean submitbolsasDgesForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				// The merge copies only the fields bound to bolsasDgesForm from the bean onto the
				// database copy.
				Form.mergeBean(alunoInDB, bolsasDges, context, "bolsasDgesForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			// Also true when no student was found, as long as there were no parameter errors.
			result = true;
		}
		return result;
	}

	/**
	 * Also resolves the postal rows from the code and sub-code pairs and puts them on the bean
	 * before the merge, then reads back the stored address validity flags after saving.
	 */
	@OnAJAXSubmit("contatosForm")
	public boolean submitcontatosForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				//Verifica e atualiza se esta a mudar o código postal da morada principal
				if (codePostalPrincipal != null && subCodePostalPrincipal != null){
					// A postal row is identified by its code and sub-code together, so a lookup is
					// done only when both halves of the pair are present.
					TablePostaisId codPostalId = new TablePostaisId();
					codPostalId.setCodePostal(codePostalPrincipal);
					codPostalId.setCodeSubcod(subCodePostalPrincipal);
					TablePostais codPostal = (TablePostais) alratro.getALRATRO().getTablePostaisDataSet().get(codPostalId);
					// The postal row is set on the form bean before the merge below, so the merge
					// is what carries it onto the database copy.
					contatos.getIndividuo().setTablePostaisByIndividuoCodPostalFk(codPostal);
				}
				
				//Verifica e atualiza se esta a mudar o código postal da morada secundária
				if (codePostalSecundaria != null && subCodePostalSecundaria != null){
					TablePostaisId codPostalId = new TablePostaisId();
					codPostalId.setCodePostal(codePostalSecundaria);
					codPostalId.setCodeSubcod(subCodePostalSecundaria);
					TablePostais codPostal = (TablePostais) alratro.getALRATRO().getTablePostaisDataSet().get(codPostalId);
					contatos.getIndividuo().setTablePostaisByIndividuoCodPostal2Fk(codPostal);
				}
				
				Form.mergeBean(alunoInDB, contatos, context, "contatosForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				// The individual returned by this update is the one refreshed after the commit.
				Individuo individuoUpdated = (Individuo) alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				// refresh no objecto e nas caixas
				individuoUpdated.getDataSet().refresh(individuoUpdated);
				
				contatos.getIndividuo().setMoradaValida(individuoUpdated.getMoradaValida());
				contatos.getIndividuo().setMoradaValida2(individuoUpdated.getMoradaValida2());
			}
			result = true;
		}
		return result;
	}

	/**
	 * Same merge and save steps as the scholarship form, for the curricular form fields.
	 */
	@OnAJAXSubmit("dadosCurricularesForm")
	public boolean submitdadosCurricularesForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				Form.mergeBean(alunoInDB, dadosCurriculares, context, "dadosCurricularesForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			result = true;
		}
		return result;
	}

	/**
	 * Same merge and save steps as the scholarship form, for the military form fields.
	 */
	@OnAJAXSubmit("dadosMilitaresForm")
	public boolean submitdadosMilitaresForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				Form.mergeBean(alunoInDB, dadosMilitares, context, "dadosMilitaresForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			result = true;
		}
		return result;
	}

	/**
	 * Same merge and save steps, but the secondary identification type is cleared first, and the
	 * saved individual is refreshed after the commit.
	 */
	@OnAJAXSubmit("dadosPessoaisForm")
	public boolean submitdadosPessoaisForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				// Garantir que TypeId2 nunca recebe -1, que equivale a constraint!
				if (dadosPessoais != null && dadosPessoais.getIndividuo() != null && dadosPessoais.getIndividuo().getTableTiposIdByCdTipoId2Id() != null && dadosPessoais.getIndividuo().getTableTiposIdByCdTipoId2Id().longValue() == -1L)
					dadosPessoais.getIndividuo().setTableTiposIdByCdTipoId2(null);
				
				// The cleanup above must run before this merge, so that the cleared secondary type
				// is what reaches the database copy.
				Form.mergeBean(alunoInDB, dadosPessoais, context, "dadosPessoaisForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				Individuo individuoUpdated = (Individuo) alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				
				
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
				
				// refresh no objecto
				individuoUpdated.getDataSet().refresh(individuoUpdated);
				
			}
			result = true;
		}
		return result;
	}

	/**
	 * Same merge and save steps as the scholarship form, for the information form fields.
	 */
	@OnAJAXSubmit("informacoesForm")
	public boolean submitinformacoesForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				Form.mergeBean(alunoInDB, informacoes, context, "informacoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			result = true;
		}
		return result;
	}

	/**
	 * Same merge and save steps as the scholarship form, for the observations form fields.
	 */
	@OnAJAXSubmit("observacoesForm")
	public boolean submitobservacoesForm() throws DataSetException, NoSuchFieldException, InstantiationException, ParameterException, IllegalAccessException
	{
		boolean result = false;
		if (!parameterErrors.hasErrors())
		{
			Alunos alunoInDB = getAlunoInDB();
			if (alunoInDB != null)
			{
				Form.mergeBean(alunoInDB, observacoes, context, "observacoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {Alunos.FK().individuo()});
				boolean wasActive = ALRATROFactory.openTransaction(null);
				alratro.getCSE().getAlunosDataSet().update(alunoInDB);
				alratro.getALRATRO().getIndividuoDataSet().update(alunoInDB.getIndividuo());
				if (!wasActive)
					ALRATROFactory.getSession(null).getTransaction().commit();
			}
			result = true;
		}
		return result;
	}
	

}
