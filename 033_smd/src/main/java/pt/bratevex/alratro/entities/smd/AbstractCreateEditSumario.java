/*
 * Loads and caches, per HTTP session, everything a stage needs to show or edit the summary of one
 * class occurrence. That occurrence is identified by campoReferencia, dtOcupacao, nrOcupacao and
 * nrDetalhe. getSumarioSession is the entry point: on a cache miss it queries the schedule
 * configuration and the class detail, rejects requests for another summary, and fills a
 * SumarioSession in a fixed order (summary, class number, overlapping classes, co-teaching). On
 * every call it also checks the authenticated student or teacher against the class and may set
 * sumarioReadonly. Rule objects come from SMDFlow, built from the current user's role preferences.
 */
package pt.bratevex.alratro.entities.smd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.csd.ConfigCsdId;
import pt.bratevex.alratro.model.data.csd.SumariosAulas;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.SMDFlow;
import pt.bratevex.alratro.model.rules.smd.SMDRules;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SMDConstants;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Base for the stages that create or edit a class summary (sumário).
 */
public abstract class AbstractCreateEditSumario {

	/**
	 * Prefix for every session attribute that holds a SumarioSession, so cached entries of
	 * different class occurrences do not collide.
	 */
	public static String DETALHE_SUMARIO_SESSION_KEY = "detalheSumarioSessionKey";

	/**
	 * Joins the parts with ";" and turns each "-" in the date into "/", for example ("k", "7",
	 * "x-y-z", "12", "3") gives "k;7;x/y/z;12;3". A null dtOcupacao throws NullPointerException.
	 */
	public static String generateSessionKey(String sessionKey, String campoReferencia, String dtOcupacao,
			String nrOcupacao, String nrDetalhe) {
		return sessionKey + ";" + campoReferencia + ";" + dtOcupacao.replace("-", "/") + ";" + nrOcupacao + ";" + nrDetalhe;
	}

	@Parameter
	public Long campoReferencia = null;

	@Parameter
	public Long codSumario = null;

	@Parameter
	public String dtOcupacao = null;

	@Parameter
	public Long nrDetalhe = null;

	/**
	 * initSobreposicoes compares these request values, not the method arguments, to mark the main
	 * class when it has no summary yet.
	 */
	@Parameter
	public Long nrOcupacao = null;

	/**
	 * The value "N" turns a mismatch between the user and the class into an exception instead of
	 * read-only access.
	 */
	@Parameter
	protected String consultaOutrasTurmas;

	@Context
	protected IDIFContext context;

	@InjectDocente
	protected DocenteUser docenteUser;

	@Parameter(defaultValue = "false", scope = ParameterScope.GLOBAL_REQUEST)
	protected Boolean modeGestaoUCActive;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@InjectMessages
	protected Map<String, String> stageMessages;

	/**
	 * Set to true for students and for teachers viewing another teacher's class; nothing shown
	 * here sets it back to false.
	 */
	protected boolean sumarioReadonly = false;

	@InjectAluno
	protected AlunoUser alunoUser;

	@InjectParameterErrors
	protected ParameterErrors errors;

	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;

	/**
	 * Lazily filled by getConfigCSD and kept for the lifetime of this stage object.
	 */
	private ConfigCsdId	configCsdId	= null;

	/**
	 * Class constructor
	 */
	public AbstractCreateEditSumario() {
	}

	protected boolean alunoInscritoDisciplina(ConfiguracaoHorario configuracaoHorario, DetalheAula detalheAula)
			throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, ConfigurationException {

		// Counts enrolments that match the class's school year, period and discipline, and the
		// logged-in student's course and student number; alunoUser must hold an aluno.
		Query<Inscri> queryInscri = alratro.getCSE().getInscriDataSet().query();
		queryInscri.equals(Inscri.FK().histPeriodos().histalun().tableLectivo().CODELECTIVO(), detalheAula.getTurma()
				.getId().getCodeLectivo());
		queryInscri.equals(Inscri.FK().histPeriodos().tablePeriodolectivo().tablePeriodos().CODEPERIODO(), detalheAula
				.getTurma().getId().getCodeDuracao());
		queryInscri.equals(Inscri.FK().histPeriodos().histalun().alunos().id().CODECURSO(), alunoUser.getAluno().getId()
				.getCodeCurso().toString());
		queryInscri.equals(Inscri.FK().histPeriodos().histalun().alunos().id().CODEALUNO(), alunoUser.getAluno().getId()
				.getCodeAluno().toString());
		queryInscri.equals(Inscri.FK().tableDiscip().CODEDISCIP(), detalheAula.getTurma().getId().getCodeDiscip() + "");
		// The class's turma code may appear in any of the eight turma columns of the enrolment row
		// (T, P, L, TP, E, O, C, S), so one SQL filter tests all of them at once.
		queryInscri.addFilter(new Filter(FilterType.SQL, "'" + detalheAula.getTurma().getId().getCodeTurma()
				+ "' in (this_.cd_turma_t,this_.cd_turma_p,this_.cd_turma_l,this_.cd_turma_tp,this_.cd_turma_e,this_.cd_turma_o,this_.cd_turma_c,this_.cd_turma_s) "));

		// Any matching enrolment counts, so duplicates still yield true.
		return queryInscri.count() > 0;
	}

	protected ConfigCsdId getConfigCSD() throws DataSetException {

		// Only the first call reads ConfigCsd; later calls return the cached id.
		if (configCsdId == null) {
			configCsdId = ConfigCsd.getInstance().getId();
		}
		return configCsdId;
	}

	protected DetalheAula getDetalheAula(String campoReferencia, String dtOcupacao, String nrOcupacao, String nrDetalhe)
			throws DataSetException {

		// Joins the occupation, turma, discipline and school year as required; institution and
		// teacher use outer joins so that a class with no teacher is still found.
		Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query();
		query.addJoin(DetalheAula.FK().ocupacoes(), JoinType.NORMAL);
		query.addJoin(DetalheAula.FK().turma(), JoinType.NORMAL);
		query.addJoin(DetalheAula.FK().turma().tableDiscip(), JoinType.NORMAL);
		query.addJoin(DetalheAula.FK().turma().tableDiscip().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(DetalheAula.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(DetalheAula.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
		query.addJoin(DetalheAula.FK().turma().tablePeriodolectivo().tableLectivo(), JoinType.NORMAL);

		// Only classes of disciplines flagged public ("S") can be returned.
		query.equals(DetalheAula.FK().turma().tableDiscip().CODEPUBLICO(), "S");
		query.equals(DetalheAula.FK().id().CAMPOREFERENCIA(), campoReferencia);

		// quotes are doubled so the date cannot break out of the SQL literal
		String dtOcupacaoSql = dtOcupacao == null ? null : dtOcupacao.replace("'", "''");
		// The occupation date is truncated to the day, so any time part is ignored; dtOcupacao
		// must be in dd-MM-yyyy form.
		query.addFilter(new Filter(FilterType.SQL, "trunc(this_.dt_ocupacao, 'DD') = to_date('" + dtOcupacaoSql
				+ "', 'dd-MM-yyyy')", DetalheAula.FK().ocupacoes()));

		query.equals(DetalheAula.FK().ocupacoes().id().NUMBEROCUPACAO(), nrOcupacao);
		query.equals(DetalheAula.FK().id().NUMBERDETALHE(), nrDetalhe);
		// getSumarioSession treats a null result as a class that does not exist.
		DetalheAula detalheAula = (DetalheAula) query.singleValue();

		return detalheAula;
	}

	/**
	 * Returns the user related with the docente or funcionario Object
	 **/
	protected final IFuncionarioUser getFuncionarioUser() throws NetpaUserPreferencesException, ConfigurationException {

		// Preferences are read per call; a teacher gets docenteUser cast to the interface, and any
		// other role gets funcionarioUser.
		if (NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			return (IFuncionarioUser) docenteUser;
		} else {
			return funcionarioUser;
		}
	}

	public boolean getMostraNumeroAula() throws ConfigurationException {

		// The number is shown only when the configuration asks both to show it and to calculate
		// it.
		return CSHSumariosConfiguration.getInstance().getMostraNumeroAula()
		&& CSHSumariosConfiguration.getInstance().getCalcularNumeroAula();
	}

	/**
	 * Returns the reference of a SMDFlow
	 **/
	protected SMDFlow getSMDFlow() throws MissingContextException, RuleGroupException, FlowException,
	NetpaUserPreferencesException, ConfigurationException {

		// A flow is obtained on each call, built from the current user and the student and teacher
		// flags.
		return SMDFlow.getInstance(alratro, getFuncionarioUser(), NetpaUserPreferences.getUserPreferences(context)
				.isAluno(), NetpaUserPreferences.getUserPreferences(context).isDocente());
	}

	/**
	 * Returns the reference of a SMDRules
	 **/
	protected SMDRules getSMDRules() throws MissingContextException, RuleGroupException, FlowException,
	NetpaUserPreferencesException, ConfigurationException {

		return getSMDFlow().getSMDRules();
	}

	protected SumarioSession getSumarioSession(String campoReferencia, String dtOcupacao, String nrOcupacao,
			String nrDetalhe) throws Exception {

		// The cache key is built from DETALHE_SUMARIO_SESSION_KEY and the four identifiers, so
		// each class occurrence has its own entry in the user's session.
		String sessionKey = CreateEditSumario.generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, campoReferencia, dtOcupacao, nrOcupacao,
				nrDetalhe);

		// On a cache hit, the configuration and class detail come from the cached session and no
		// database query runs.
		SumarioSession cachedSession = (SumarioSession) context.getSession().getAttribute(sessionKey);
		ConfiguracaoHorario configuracaoHorario = cachedSession == null ? null : cachedSession.getConfiguracaoHorario();
		DetalheAula detalheAula = cachedSession == null ? null : cachedSession.getMainDetalheAula();

		if (cachedSession == null) {

			Query<ConfiguracaoHorario> queryConf = alratro.getCSH().getConfiguracaoHorarioDataSet().query();
			// Looks up the schedule configuration by campoReferencia, joining its institution.
			queryConf.equals("campoReferencia", campoReferencia);
			queryConf.addJoin(ConfiguracaoHorario.FK().configInstituicao().tableInstituic(), JoinType.NORMAL);
			configuracaoHorario = (ConfiguracaoHorario) queryConf.singleValue();

			detalheAula = getDetalheAula(campoReferencia, dtOcupacao, nrOcupacao, nrDetalhe);
			if (detalheAula == null) {
				throw new Exception("A aula não existe!");
			}
			// solicitação efectuada através do sumário do horário, tentativa de acesso de um sumário diferente do apresentado no horário.
			if ((codSumario != null 
					&& (detalheAula.getSumariosAulas() != null && !detalheAula.getSumariosAulas().getCodeSumario().equals( codSumario )))) {
				throw new Exception("O sumário não existe!");						
			}
		}


			// validação da aula (aluno ou docente)
			if (NetpaUserPreferences.getUserPreferences(context).isAluno()) {
				// Students can only read. An unenrolled student is rejected only when
				// consultaOutrasTurmas is "N"; otherwise they may view it.
				sumarioReadonly = true;
				if (!alunoInscritoDisciplina(configuracaoHorario, detalheAula)) {
					if ("N".equals( consultaOutrasTurmas)) {
						throw new Exception("O sumário não está associado ao aluno autenticado!");
					}
				}
			}
			else if (NetpaUserPreferences.getUserPreferences(context).isDocente()
					&& (detalheAula.getFuncionarios() != null 
					&& !detalheAula.getFuncionarios().getCodeFuncionario().equals( funcionarioUser.getCodeFuncionario()))) {
				if ("N".equals( consultaOutrasTurmas)) {
					throw new Exception("O sumário não está associado ao docente autenticado!");
				} else {
					sumarioReadonly = true;
				}

			}

		if (cachedSession == null) {

			// The init steps must run in this order: initNumeroAula and initCodocencia read the
			// summary set by initSumarioAula, and initCodocencia reads the class list.
			SumarioSession sumarioSession = new SumarioSession(alratro, configuracaoHorario, detalheAula);

			// sumario
			sumarioSession = initSumarioAula(sumarioSession);

			// numero de aula
			sumarioSession = initNumeroAula(sumarioSession);

			// aulas sobrepostas
			sumarioSession = initSobreposicoes(sumarioSession);

			// codocencia
			sumarioSession = initCodocencia(sumarioSession);

			// The session is stored only once fully built, so a failure in any init step leaves
			// nothing cached.
			context.getSession().addAttribute(sessionKey, sumarioSession);

		}

		// The value is read back from the session, so both the hit and miss paths return the
		// stored object.
		return (SumarioSession) context.getSession().getAttribute(sessionKey);
	}

	private SumarioSession initCodocencia(SumarioSession sumarioSession) throws NumberFormatException, Exception {

		// Co-teaching states are computed only when the CSD configuration enables co-teaching with
		// "S" (any case); otherwise the map is left untouched.
		if ("S".equalsIgnoreCase(getConfigCSD().getCoDocencia())) {
			// verifica se existe codocência

			// para obter aulas com codocência carregadas através da regra de negócio que valida codocencia 

			List<DetalheAula> disciplinas = new ArrayList<>();

			// Only classes marked active are passed to the co-teaching rule as the selected
			// disciplines.
			for (Aula detalheSumario : sumarioSession.getListaAulas().values()) {
				if (detalheSumario.getActive()) {
					disciplinas.add(detalheSumario.getDetalheAula());
				}
			}

			Query<DetalheAula> queryAulasCodocencia = (Query) getSMDRules().getAulasCodocencia(
					sumarioSession.getMainDetalheAula(), disciplinas, true).getResult();
			for (DetalheAula aula : queryAulasCodocencia.asList()) {
				// Map keys use "-" between occupation and detail, for example "12-3", unlike the
				// "_" used by addAula.
				String id = aula.getId().getNumberOcupacao() + "-" + aula.getId().getNumberDetalhe();

				Long estado = null;

				// With a launched or pre-launched main summary, a co-teaching class in the same
				// summary with one of those states gets STATUS_SUMARIO_LANCADO if pre-launched, or
				// 5 otherwise.
				if (sumarioSession.getSumario() != null
						&& (sumarioSession.getSumario().getTableStasumarios().getCodeStaSum()
								.equals(SMDConstants.STATUS_SUMARIO_LANCADO) || sumarioSession.getSumario()
								.getTableStasumarios().getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO))) {

					if (aula.getSumariosAulas() != null
							&& aula.getSumariosAulas().getCodeSumario().equals(sumarioSession.getSumario().getCodeSumario())
							&& (aula.getSumariosAulas().getTableStasumarios().getCodeStaSum()
									.equals(SMDConstants.STATUS_SUMARIO_LANCADO) || aula.getSumariosAulas().getTableStasumarios()
									.getCodeStaSum().equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO))) {

						estado = aula.getSumariosAulas().getTableStasumarios().getCodeStaSum()
								.equals(SMDConstants.STATUS_SUMARIO_PRE_LANCADO) ? SMDConstants.STATUS_SUMARIO_LANCADO.longValue() : 5L;
					}

				} else if (sumarioSession.getSumario() == null) {
					// ação por defeito
					estado = CSHSumariosConfiguration.getInstance().getAccaoCodocenciaPorDefeito();
				}


				sumarioSession.getAulasCodocencia().put(id, estado);

			}

		}

		return sumarioSession;
	}

	private SumarioSession initNumeroAula(SumarioSession sumarioSession) throws MissingContextException,
	NetpaUserPreferencesException, DataSetException, RuleGroupException, FlowException, ConfigurationException {

		// For a new summary with an assigned teacher, the next number is asked from the rules,
		// using teacher, year, period, turma, discipline, date and start hour.
		if (CSHSumariosConfiguration.getInstance().getCalcularNumeroAula() && sumarioSession.getSumario() == null
				&& sumarioSession.getMainDetalheAula().getFuncionarios() != null) {
			// Numero Aula
			DetalheAula detalheAula = sumarioSession.getMainDetalheAula();
			Long numAula = (Long) getSMDRules().getProximoNumeroAula(detalheAula.getFuncionarios().getCodeFuncionario(),
					detalheAula.getTurma().getId().getCodeLectivo(), detalheAula.getTurma().getId().getCodeDuracao(),
					detalheAula.getTurma().getId().getCodeTurma(), detalheAula.getTurma().getId().getCodeDiscip(),
					detalheAula.getId().getDateOcupacao(), sumarioSession.getConfiguracaoHorario().getId().getHoraInicio())
					.getResult();

			sumarioSession.setNumAula(numAula);
		} else if (sumarioSession.getSumario() != null) {
			sumarioSession.setNumAula(sumarioSession.getSumario().getNumeroAula());
		}

		return sumarioSession;
	}

	private SumarioSession initSobreposicoes(SumarioSession sumarioSession) throws NumberFormatException, Exception {

		// Aulas do dia
		for (DetalheAula aulaData : (List<DetalheAula>) (List) getSMDRules().getAulasSobreposicao(
				sumarioSession.getMainDetalheAula()).getResult()) {
			boolean aulaMarcada = false;
			// If the main class already has a summary, a class is marked when it belongs to that
			// same summary.
			if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
				if (aulaData.getSumariosAulas() != null) {
					aulaMarcada = sumarioSession.getMainDetalheAula().getSumariosAulas().getCodeSumario()
							.equals(aulaData.getSumariosAulas().getCodeSumario());
				}
			} else {
				// Without a summary, only the class named by the request's nrOcupacao and
				// nrDetalhe is marked; these fields must be non-null here.
				aulaMarcada = nrOcupacao.equals(aulaData.getId().getNumberOcupacao())
						&& nrDetalhe.equals(aulaData.getId().getNumberDetalhe());
			}

			sumarioSession.addAula(aulaData.getId().getNumberOcupacao() + "_" + aulaData.getId().getNumberDetalhe(),
					new Aula(aulaData, aulaMarcada));
		}

		return sumarioSession;
	}

	private SumarioSession initSumarioAula(SumarioSession sumarioSession) throws DataSetException {

		// The full summary row is loaded only when the class already links to one, with its
		// status, lesson type and optional co-teacher.
		if (sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
			Query<SumariosAulas> querySumario = alratro.getCSD().getSumariosAulasDataSet().query();
			querySumario.equals("codeSumario", sumarioSession.getMainDetalheAula().getSumariosAulas().getCodeSumario()
					.toString());
			querySumario.addJoin(SumariosAulas.FK().tableStasumarios(), JoinType.NORMAL);
			querySumario.addJoin(SumariosAulas.FK().tableTipoAulaSum(), JoinType.NORMAL);
			querySumario.addJoin(SumariosAulas.FK().funcionariosByCdDocCodocencia(), JoinType.LEFT_OUTER_JOIN);
			querySumario.addJoin(SumariosAulas.FK().funcionariosByCdDocCodocencia().individuo(), JoinType.LEFT_OUTER_JOIN);

			SumariosAulas sumario = (SumariosAulas) querySumario.singleValue();
			sumarioSession.setSumario(sumario);
		}

		return sumarioSession;
	}
}
