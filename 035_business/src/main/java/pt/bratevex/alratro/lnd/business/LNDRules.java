/*
 * Evaluates rules about pautas for a rules framework. It answers yes/no checks from a pauta's
 * situation, dates and configuration flags, checks a docente's rights through stored procedures
 * and SQL views, and runs queries that list existing pautas and the avaturma rows that still have
 * none. Most checks that take a pauta code load it through getPauta, which keeps one pauta per
 * instance and resets the student-count and consulta-de-prova caches when another code is asked
 * for. Database work runs on Hibernate sessions reached through alratroInstance, and most methods
 * that need a transaction begin one only when none is active. Several checks call each other:
 * canValidar uses hasValidacao, canDocenteLancarNotasPauta and isDocenteResponsavelPauta, and
 * canLancar uses getTotalAlunosPautaCache.
 */
package pt.bratevex.alratro.lnd.business;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerData;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableEpoavaFieldAttributes;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.data.lnd.PedidoPauta;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.alratro.model.storedprocs.lnd.LNDStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.lnd.types.DadosValidacaoRegrasConsultaProva;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;

/**
 * Abstract rule group registered as LND under the NETPA group; getInstance(ISIGESDirectory)
 * obtains instances from the rules manager. Each instance holds three per-pauta caches and a
 * lazily created ALRATRORules, so cached values belong to the instance that loaded them.
 */
@RuleGroup(name = "LND", parentGroup = "NETPA")
public abstract class LNDRules extends AbstractRuleGroup {

	/**
	 * Looked up once from the IoC registry when the class loads; getInstance asks it for group
	 * instances.
	 */
	private static final IRulesManager ruleManager = (IRulesManager)
																																								DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * Comma-separated tbepoava column names, each lower-cased and prefixed with the alias e.,
	 * filled once by the static block below.
	 */
	private static String TABLE_EPOAVA_FIELDS = "";

	/**
	 * Source of the LND, CSE and CSD datasets and of the Hibernate sessions used by every query
	 * here; declared as a context parameter and also settable through setAlratroInstance.
	 */
	@ContextParameter
	protected ISIGESInstance alratroInstance;

	/**
	 * Result of the consulta de prova stored procedure for the pauta held in pautaCache; null
	 * means not loaded yet or the last load failed.
	 */
	private DadosValidacaoRegrasConsultaProva dadosValidacaoRegrasConsultaProvaCache;

	/**
	 * The pauta most recently loaded by getPauta, reused while the same code is requested.
	 */
	private Pautas pautaCache;

	/**
	 * Created on first use by getALRATRORules and kept for the life of the instance.
	 */
	private ALRATRORules alratroRules = null;

	/**
	 * Student count for the cached pauta; null until getTotalAlunosPautaCache runs after the pauta
	 * was loaded or changed.
	 */
	private Long totalAlunosPautaCache = null;

	static {
		List<String> tableEpoavaFieldsList = new ArrayList<String>();

		// Walks every attribute definition of TableEpoava and keeps all but id and descAvalia,
		// comparing names without regard to case.
		for (Map.Entry<String, AttributeDefinition> entry : new TableEpoavaFieldAttributes().getDefinitions()
				.entrySet()) {
			// The non-short-circuit & evaluates both sides; neither side has side effects, so the
			// outcome equals that of &&.
			if ((!entry.getKey().equalsIgnoreCase(TableEpoavaFieldAttributes.id.getName())) &
					(!entry.getKey().equalsIgnoreCase(TableEpoavaFieldAttributes.descAvalia.getName()))) {
				// Uses the database column id rather than the attribute name, e.g. a column id
				// CD_X becomes e.cd_x, matching the alias e given to tbepoava in the SQL of this
				// class.
				tableEpoavaFieldsList.add("e." + entry.getValue().getDatabaseId().toLowerCase());
			}
		}

		TABLE_EPOAVA_FIELDS = CollectionUtils.listToCommaSeparatedString(tableEpoavaFieldsList);
	}

	private static LNDRules getInstance() {
		return null;
	}

	/**
	 * Packs the directory into a one-entry map under the key sigesdirectory and lets the rules
	 * manager supply the LND group instance; the cast expects an LNDRules back for LNDRules.class.
	 */
	public static LNDRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();

		parameters.put("sigesdirectory", alratro);

		return (LNDRules) ruleManager.getRuleGroupInstance(LNDRules.class, parameters);
	}

	/**
	 * Duplica as plicas de um valor a concatenar dentro de um literal SQL
	 *
	 * @param value o valor
	 * @return o valor escapado ou null
	 */
	private static String escapeSql(String value) {
		// Doubles every single quote so the value stays inside a quoted SQL literal, e.g. d'a
		// becomes d''a; a null comes back as null, which the callers then concatenate as the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds, without running it, a Criteria on Pautas that identifies one pauta by lectivo,
	 * periodo, epoca, momento, disciplina, turma and docente, limited to the instituicao/curso
	 * pairs configured under idConfig. pautaExiste turns it into a row count and the
	 * eight-argument getPauta into a unique result.
	 */
	private Criteria buildCriteriaToFindPauta(String codeLectivo, String codePeriodo, Long codeDocente,
																						Long codeEpoca, Long codeMomento,
																						Long codeDisicp, String codeTurma,
																						Long idConfig) {
		Criteria criteria = alratroInstance.getLND().getPautasDataSet().getSession().createCriteria(Pautas.class);

		// Property paths come from the entity class names with the first letter lowered, e.g.
		// TableLectivo plus .codeLectivo gives tableLectivo.codeLectivo; renaming one of these
		// classes changes its path.
		criteria.add(Restrictions.eq(StringUtils.toLowerFirstChar(
																																							TableLectivo.class.getSimpleName() +
																																							"." +
																																							"codeLectivo"
																																	),
				codeLectivo
		));
		criteria.add(Restrictions.eq(StringUtils.toLowerFirstChar(
																																							TablePeriodos.class.getSimpleName() +
																																							"." +
																																							"codePeriodo"
																																	),
				codePeriodo
		));
		// codeEpoca is matched against the epoava key part codeGruAva, and codeMomento below
		// against codeAvalia.
		criteria.add(Restrictions.eq(StringUtils.toLowerFirstChar(
																																							TableEpoava.class.getSimpleName() +
																																							".id." +
																																							"codeGruAva"
																																	),
				codeEpoca
		));
		criteria.add(Restrictions.eq(StringUtils.toLowerFirstChar(
																																							TableEpoava.class.getSimpleName() +
																																							".id." +
																																							"codeAvalia"
																																	),
				codeMomento
		));
		criteria.add(Restrictions.eq(StringUtils.toLowerFirstChar(
																																							TableDiscip.class.getSimpleName() +
																																							"." +
																																							"codeDiscip"
																																	),
				codeDisicp
		));
		// Compares the pauta's instituicao and curso as one text key with nulls turned into -1,
		// e.g. no instituicao and curso 12 give -1-12, against the same key built from each
		// cfg_epo_disp row with this id_config. idConfig is concatenated as text, so a null gives
		// id_config = null, which matches no rows.
		criteria.add(Restrictions.sqlRestriction(" nvl(cd_instituicao, -1) ||'-'|| nvl(cd_curso, -1) " +
				"in (select nvl(cd_instituicao, -1) ||'-'|| nvl(cd_curso, -1) " +
				"from cfg_epo_disp i where i.id_config = " + idConfig + ")"));

		// A null turma matches only pautas without a turma; it is not a wildcard.
		if (codeTurma == null) {
			criteria.add(Restrictions.isNull("codeTurma"));
		}
		else {
			criteria.add(Restrictions.eq("codeTurma", codeTurma));
		}

		// Accepts pautas with no docente as well as those of codeDocente, so a pauta open to every
		// docente is found for any of them.
		Criterion docenteNull = Restrictions.isNull(
				Pautas.FK().funcionariosByCdDocente()
						.CODEFUNCIONARIO());
		Criterion docenteEqual = Restrictions.eq(Pautas.FK().funcionariosByCdDocente()
																										.CODEFUNCIONARIO(), codeDocente);
		LogicalExpression docenteOrExp = Restrictions.or(docenteNull, docenteEqual);

		criteria.add(docenteOrExp);

		return criteria;
	}

	/**
	 * Calcula a média da avaliação
	 *
	 * @param codePauta      Código da pauta
	 * @param codeLectivo    Código do letivo
	 * @param codeDuracao    Código da duração
	 * @param codeDiscip     Código da disciplina
	 * @param codeGruAva     Código da epoca
	 * @param codeAvalia     Código do momento
	 * @param codeCurso      Código do curso
	 * @param codeAluno      Código do aluno
	 * @param actualizar     Se é para gravar o valor calculado
	 * @param codeDocente    Código do docente
	 * @return a média da avaliação
	 */
	@RuleExecution(name = "calcularMediaAvaliacao", description = "Calcula a média da avaliação")
	public RuleResult<String> calcularMediaAvaliacao(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeLectivo") String codeLectivo,
			@Named (value = "codeDuracao") String codeDuracao,
			@Named (value = "codeDiscip") Long codeDiscip,
			@Named (value = "codeGruAva") Long codeGruAva,
			@Named (value = "codeAvalia") Long codeAvalia,
			@Named (value = "codeCurso") Long codeCurso,
			@Named (value = "codeAluno") Long codeAluno,
			@Named (value = "actualizar") Boolean actualizar,
			@Named (value = "codeDocente") Long codeDocente
	) {
		// Starts as a failure so that a caught SQLException leaves success false with the
		// exception attached.
		RuleResult<String> result = new RuleResult<String>(false);
		// Transaction state is read before any work, so this method commits or rolls back only a
		// transaction it began itself and leaves a caller's transaction to the caller.
		boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();

		try {

			if (!isActive) {
				alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			}
			// The procedure runs on the alunos-pautas dataset session while the transaction is
			// handled on the pautas dataset session; actualizar is passed straight through to it.
			String resultado = LNDStoredProcedures
																						.calcularMediaAvaliacao(alratroInstance.getLND()
																																												.getAlunosPautasDataSet()
																																												.getSession(),
																																								codePauta,
																																								codeLectivo,
																																								codeDuracao,
																																								codeDiscip,
																																								codeGruAva,
																																								codeAvalia,
																																								codeCurso,
																																								codeAluno,
																																								actualizar,
																																								codeDocente);
			if (!isActive) {
				alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			}
			// The procedure's text becomes the result only after the commit, if any, has
			// succeeded.
			result.setResult(resultado);
			result.setSuccess(true);
		}
		catch (SQLException e) {
			// Only SQLException is handled here; any other exception propagates without this
			// method rolling back.
			result.setException(e);
			e.printStackTrace();
			if (!isActive) {
				alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			}
		}

		return result;
	}

	/**
	 * Se a pauta pode ser assinada digitalmente através do cartão do cidadão
	 * e para isso acontecer tem de se encontrar no estado "Em Validação"
	 *
	 * @param pauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canAssinarCartaoCidadao", description = "Se a pauta pode ser assinada " +
			"digitalmente através do cartão do cidadão e para isso acontecer tem de se encontrar no estado \"Em Validação\"")
	public boolean canAssinarCartaoCidadao(@Named (value = "pauta") Pautas pauta,
																								@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException, ConfigurationException {

		boolean result = false;

		// A null pauta gives false before any configuration is read.
		if (pauta == null) return result;

		// && short-circuits, so the configuration is read only when the situation is
		// SITUACAO_EM_VALIDACAO.
		result =
				(pauta.getTableSitPauta().getCodeSituacao().equals(LNDConstants.SITUACAO_EM_VALIDACAO) &&
						LNSConfiguration.getInstance().getPautaComAssinaturaDigitalCartaoCidadao());

		// canValidar is asked with true, so its hasValidacao takes the digital-signature setting
		// into account; it looks the pauta up again through getPauta by its code, which may
		// replace pautaCache.
		return result && canValidar(pauta.getCodePauta(), codeDocente, true).isSuccess();
	}

	/**
	 * 		A pauta para poder ser cancelada tem de se encontrar num destes estados: "Lançada",
	 * "Em Validação", "Finalizada" ou "Expirada"
	 *
	 * @param codePauta
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canCancelar", description = "A pauta para poder ser cancelada tem de se" +
			" encontrar num destes estados: \"Lançada\", \"Em Validação\", \"Finalizada\" ou \"Expirada\"")
	public boolean canCancelar(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {
		boolean result = false;
		// Loads through the per-instance cache; any situation other than the four compared below
		// gives false.
		Pautas pauta = getPauta(codePauta);

		result = (
				pauta.getTableSitPauta().getCodeSituacao().equals(LNDConstants.SITUACAO_LANCADA) ||
						pauta.getTableSitPauta().getCodeSituacao()
								.equals(LNDConstants.SITUACAO_EM_VALIDACAO) ||
						pauta.getTableSitPauta().getCodeSituacao()
								.equals(LNDConstants.SITUACAO_FINALIZADA) ||
						pauta.getTableSitPauta().getCodeSituacao()
								.equals(LNDConstants.SITUACAO_EXPIRADA)
		);

		return result;
	}

	/**
	 * A pauta pode ser criada se o parâmetro LNS(LNDNet) "Permitir criar Pauta no LND Net" estiver activo
	 *
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeDocente
	 * @param codeEpoca
	 * @param codeMomento
	 * @param codeDisciplina
	 * @param codeTurma
	 * @param idConfig
	 * @return true ou false
	 */
	@RuleEvaluation(name = "canCriar",
			description = "A pauta pode ser criada se o parâmetro LNS(LNDNet) \"Permitir criar Pauta " +
					"no LND Net\" estiver activo ",
			conditionRule = "!netpa.LND.pautaExists")
	public boolean canCriar(@Named (value = "codeLectivo") String codeLectivo,
													@Named (value = "codePeriodo") String codePeriodo,
													@Named (value = "codeDocente") Long codeDocente,
													@Named (value = "codeEpoca") Long codeEpoca,
													@Named (value = "codeMomento") Long codeMomento,
													@Named (value = "codeDisciplina") Long codeDisciplina,
													@Named (value = "codeTurma") String codeTurma,
													@Named (value = "idConfig") Long idConfig) {
		try {

			// criarPauta is read without regard to case. The second operand reduces to flag on or
			// momento not 99: with the flag off, momento 99 gives false and momento 1 gives true.
			// With the flag off a null codeMomento throws, and the catch below turns that into
			// false.
			Boolean podeCriar = "S".equalsIgnoreCase(getALRATRORules().getConfigLND().getCriarPauta()) &&
					(
							LNSConfiguration.getInstance().getDocentesPodemCriarEpocasFinais() ||
									(
											!LNSConfiguration.getInstance().getDocentesPodemCriarEpocasFinais() &&
													!codeMomento.equals(99L)
									)
					);

			// When idConfig names a cfg_epo_disp row whose docPodeCriarPauta is not blank, that
			// value alone decides, compared exactly with S, and the result above is discarded;
			// e.g. configuration S and row N give false, configuration N and row S give true.
			if (idConfig != null) {
				CfgEpoDisp cfgEpoDisp =
						CfgEpoDisp.getDataSetInstance().query()
								.equals("idConfig", idConfig.toString()).singleValue();

				if (cfgEpoDisp != null && StringUtils.isNotBlank(cfgEpoDisp.getDocPodeCriarPauta())) {
					return StringUtils.equals(cfgEpoDisp.getDocPodeCriarPauta(), "S");
				}
			}

			return podeCriar;
		}
		catch (Exception e) {
			// Any failure, including configuration or query errors, answers false.
			return false;
		}
	}

	/**
	 * Verifica se o docente pode efectuar o pedido de reabertura da pauta!
	 * A pauta não pode ter pedidps de reabertura anteriores e terá de estar no estado  "Expirada"
	 *
	 * @param codePauta
	 */
	@RuleEvaluation(name = "canCriarPedido", description = "Verifica se o docente pode efectuar " +
			"o pedido de reabertura da pauta! A pauta não pode ter pedidps de reabertura anteriores e te" +
			"rá de estar no estado  \"Expirada\"  ")
	public boolean canCriarPedido(@Named (value = "codePauta") Long codePauta)
			throws DataSetException, ConfigurationException {
		boolean result = false;

		// A null code or the reopening option switched off gives false without loading the pauta.
		if (codePauta != null && LNSConfiguration.getInstance().getPodeReabrirPauta()) {
			Pautas pauta = getPauta(codePauta);

			// Looks for requests on this pauta whose estado is among the listed values P and C.
			Query<PedidoPauta> pedidoPautaQuery =
					alratroInstance.getLND().getPedidoPautaDataSet().query();

			pedidoPautaQuery.addFilter(new Filter(
					PedidoPauta.FK().pautas().CODEPAUTA(), FilterType.EQUALS,
					pauta.getCodePauta().toString()
			));
			pedidoPautaQuery.in("estado", "P,C");

			List<PedidoPauta> pedidosPauta = pedidoPautaQuery.asList();

			if (!pedidosPauta.isEmpty()) { //não pode criar, têm de estar obrigatóriamente vazia
				return false;
			}
			// With no such request, only a pauta whose situation equals SITUACAO_EXPORTADA may get
			// a new one; every other situation keeps false.
			if (pauta.getTableSitPauta().getCodeSituacao().equals(LNDConstants.SITUACAO_EXPORTADA)) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Verifica se um docente tem direitos de lancamento de notas para a disciplina\turma.
	 * Para ter este direito o docente tem de ter a função com 'Editar Pauta' activo (CSD).
	 *
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeDocente
	 * @param codeDisciplina
	 * @param codeTurma
	 * @return true or false
	 */
	@RuleEvaluation(name = "canDocenteLancarNotasDisciplina",
			description = "Verifica se um docente tem direitos de lancamento de notas para a disciplina\\turma." +
					" Para ter este direito o docente tem de ter a função com 'Editar Pauta' activo (CSD). ")
	public boolean canDocenteLancarNotasDisciplina(
			@Named (value = "codeLectivo") String codeLectivo,
			@Named (value = "codePeriodo") String codePeriodo,
			@Named (value = "codeDocente") Long codeDocente,
			@Named (value = "codeDisciplina") Long codeDisciplina,
			@Named (value = "codeTurma") String codeTurma
	) {
		// All work shares the pautas dataset session; a transaction is begun only if none is
		// active, and committed only in that case.
		Session session = alratroInstance.getLND().getPautasDataSet().getSession();
		boolean isActive = session.getTransaction().isActive();

		if (!isActive) {
			session.beginTransaction();
		}

		boolean result;

		try {
			// First asks the stored procedure whether the docente teaches this turma in that
			// lectivo and periodo, on alratroInstance's own session.
			result = LNDStoredProcedures
					.docenteLeccionaTurma(alratroInstance.getSession(), codeLectivo, codePeriodo,
							codeDisciplina, codeTurma, codeDocente);

			//Docente pode ter sido configurado como regente
			if (!result) {
				// Fallback counts vwdisciplina_regencia rows for the lectivo, docente and
				// disciplina only; periodo and turma take no part, so a match here covers every
				// turma of the disciplina in that lectivo.
				String query =
						"select count(*) total\n" +
								"from   vwdisciplina_regencia\n" +
								"where  cd_lectivo = '" + escapeSql(codeLectivo) + "'\n" +
								"and    cd_docente = " + codeDocente + "\n" +
								"and    cd_discip  = " + codeDisciplina + "\n";

				// Runs through SQLDataSet with the Oracle dialect; the single row's TOTAL column
				// is read as text and parsed, so 2 gives true and 0 gives false.
				SQLDataSet ds = new SQLDataSet(session, query, SQLDialect.ORACLE);

				GenericBeanAttributes bean =
						(GenericBeanAttributes) ds.query().singleValue();

				result = Long.valueOf(bean.getAttributeAsString("TOTAL")) > 0;
			}

			if (!isActive) {
				session.getTransaction().commit();
			}
		}
		catch (Exception e) {
			// Any exception, from the procedure, the query or the parse, rolls back the session's
			// current transaction, including one the caller had begun, and answers false.
			session.getTransaction().rollback();
			result = false;
		}

		return result;
	}

	/**
	 * Verifica se o docente pode lançar notas para uma pauta (ver "can Docente Lancar Notas Disciplina")
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canDocenteLancarNotasPauta",
			description = "Verifica se o docente pode lançar notas para uma pauta (ver \"can" +
					" Docente Lancar Notas Disciplina\")")
	public boolean canDocenteLancarNotasPauta(@Named (value = "codePauta") Long codePauta,
																								@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {

		// The pauta is read through the cache, so a following rule on the same code does not
		// reload it.
		Pautas pauta = getPauta(codePauta);

		// No pauta found gives false; otherwise the pauta's own lectivo, periodo, disciplina and
		// turma are used, so a pauta without turma passes null as turma.
		return (pauta != null) && canDocenteLancarNotasDisciplina(pauta.getTableLectivo()
				.getCodeLectivo(), pauta.getTablePeriodos().getCodePeriodo(), codeDocente, pauta
				.getTableDiscip().getCodeDiscip(), pauta.getCodeTurma());
	}

	/**
	 *   Verifica se uma pauta está em edição. Para estar em edição tem de estar na situação
	 * "Em Lançamento" e tem de estar no periodo de lançamento de notas definido para a pauta
	 * (Data actual entre a Data de inicio lançamento e data de fim de lançamento)
	 *
	 * @param codePauta
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canEditar",
			description = "Verifica se uma pauta está em edição. Para estar em edição tem de estar" +
					" na situação \"Em Lançamento\" e tem de estar no periodo de lançamen" +
					"to de notas definido para a pauta (Data actual entre a Data de inicio" +
					" lançamento e data de fim de lançamento)")
	public boolean canEditar(@Named (value = "codePauta") Long codePauta) throws DataSetException {

		Pautas pauta = getPauta(codePauta);
		// The situation constant is the receiver, so a null situation code gives false instead of
		// throwing.
		boolean result =
				LNDConstants.SITUACAO_EM_LANCAMENTO.equals(pauta.getTableSitPauta().getCodeSituacao());

		if (result) {
			Date now = new Date();
			// The launch start date must be unset or not after now, e.g. a start later today still
			// gives false.
			result = pauta.getDateLancNotas() == null || pauta.getDateLancNotas().compareTo(now) <= 0;
			if (result) {
				// The expiry check counts the whole expiry day, see isDateExpiracaoValid.
				result = isDateExpiracaoValid(pauta.getDateExpiracao());
			}
		}

		return result;
	}

	/**
	 * Verifica se é possivel o docente eliminar a pauta. A pauta pode ser eliminada se o
	 * parâmetro LNS (LNDNet) "Permitir criar Pauta no LND Net" estiver activo
	 *  e a pauta terá de de estar na situação "Em Lançamento". Apenas os docentes Responsáveis da
	 * Pauta  (ver "is Docente Responsavel Pauta") é que tem permissão para eliminar.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canEliminar", conditionRule = "netpa.LND.isDocenteResponsavelPauta",
			description = "Verifica se é possivel o docente eliminar a pauta. A pauta pode ser elim" +
					"inada se o parâmetro LNS (LNDNet) \"Permitir criar Pauta no LND Net\" estiver " +
					"activo e a pauta terá de de estar na situação \"Em Lançamento\". Apenas " +
					"os docentes Responsáveis da Pauta  (ver \"is Docente Responsavel Pauta\") " +
					"é que tem permissão para eliminar. ")
	public boolean canEliminar(@Named (value = "codePauta") Long codePauta,
														@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {
		// getPauta runs outside the try, so its DataSetException reaches the caller, while
		// configuration failures inside the try answer false.
		Pautas pauta = getPauta(codePauta);
		boolean result;

		try {
			result = "S".equalsIgnoreCase(getALRATRORules().getConfigLND().getCriarPauta()) &&
					pauta.getTableSitPauta().getCodeSituacao()
							.equals(LNDConstants.SITUACAO_EM_LANCAMENTO);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Verifica se é possivel eliminar a pauta. Apenas pautas em situação 2 - "Em lançamento".Se
	 * parâmetro "Permitir a eliminação de pautas que tenham uma situação diferente de "Em lançamento""
	 * estiver ativo e a situação da pauta for diferente de 6 - "Exportada" ou 9 - "Corrigida"
	 *
	 * @param codePauta
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canEliminarPautas",
			description = "Verifica se é possivel eliminar a pauta. Apenas pautas" +
					" em situação 2 - \"Em lançamento\".Se parâmetro \"Permitir a elimi" +
					"nação de pautas que tenham uma situação diferente de \"Em lançamento\"\" " +
					"estiver ativo e a situação da pauta for diferente de 6 - \"Exportada\" " +
					"ou 9 - \"Corrigida\" ")
	public boolean canEliminarPautas(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {
		Pautas pauta = getPauta(codePauta);
		boolean result;

		try {
			// && binds tighter than ||, so this reads: in launch, or (elmTodasPautas S and
			// situation neither EXPORTADA nor CORRECAO). A FINALIZADA pauta gives true with the
			// option S and false with N; a pauta in launch gives true at once, since || stops
			// before the configuration is read.
			result =
					pauta.getTableSitPauta().getCodeSituacao()
							.equals(
									LNDConstants.SITUACAO_EM_LANCAMENTO
							)
							||
							"S".equalsIgnoreCase(
									getALRATRORules().getConfigLND().getElmTodasPautas()
							) &&
									!pauta.getTableSitPauta().getCodeSituacao().equals(
											LNDConstants.SITUACAO_EXPORTADA
									) &&
									!pauta.getTableSitPauta().getCodeSituacao().equals(
											LNDConstants.SITUACAO_CORRECAO
									);
		}
		catch (Exception e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * Verifica se a pauta pode ser exportada. Para tal esta terá de estar na situação "Finalizada"
	 * e o parâmetro LNS(LND Net) "Permite finalizar pautas no LND net" terá de estar activo. Apenas
	 * os docentes Responsáveis da Pauta  (ver "is Docente Responsavel Pauta") é que tem permissão
	 * para exportação.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canExportar", conditionRule = "netpa.LND.isDocenteResponsavelPauta",
			description = "Verifica se a pauta pode ser exportada. Para tal esta terá de estar " +
					"na situação \"Finalizada\"" +
					" e o parâmetro LNS(LND Net) \"Permite finalizar pautas no LND net\" terá" +
					" de estar activo. Apenas os docentes Responsáveis da Pauta  " +
					"(ver \"is Docente Responsavel Pauta\") é que tem permissão para exportação. ")
	public boolean canExportar(@Named (value = "codePauta") Long codePauta,
														@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {
		Pautas pauta = getPauta(codePauta);
		boolean result = false;

		try {
			// Needs situation FINALIZADA and finalPauta S in any case; configuration failures are
			// caught below and answer false.
			result = pauta.getTableSitPauta().getCodeSituacao()
					.equals(LNDConstants.SITUACAO_FINALIZADA) &&
					"S".equalsIgnoreCase(getALRATRORules().getConfigLND().getFinalPauta());

			// getConfigLND reads from the same cached ALRATRORules as the line above.
			boolean apenasComAssinaturaPessoal = "S"
					.equalsIgnoreCase(getConfigLND().getExportarPautaAssinada());

			// When only signed pautas may be exported, temAssinaturaPessoal must also be exactly
			// S; a null or lower-case value then blocks export.
			if (result && apenasComAssinaturaPessoal) {
				result = "S".equals(pauta.getTemAssinaturaPessoal());
			}
		}
		catch (Exception e1) {
			e1.printStackTrace();
			result = false;
		}

		return result;
	}

	/**
	 * A finalização só pode acontecer se a pauta estiver com a situação "Lançada". Apenas
	 * os docentes Responsáveis da Pauta  (ver "is Docente Responsavel Pauta") é que tem permissão
	 * para finalização.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canFinalizar", conditionRule = "netpa.LND.isDocenteResponsavelPauta",
			description = "A finalização só pode acontecer se a pauta estiver com a " +
					"situação \"Lançada\". Apenas os docentes Responsáveis da Pauta  (ver" +
					" \"is Docente Responsavel Pauta\") é que tem permissão para finaliza" +
					"ção. ")
	public boolean canFinalizar(@Named (value = "codePauta") Long codePauta,
														@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {
		Pautas pauta = getPauta(codePauta);
		// Only SITUACAO_LANCADA passes; no configuration is read.
		boolean result =
				pauta.getTableSitPauta().getCodeSituacao().equals(LNDConstants.SITUACAO_LANCADA);

		return result;
	}

	/**
	 * Valida se o Comprovativo da Pauta pode ser impresso.  Para tal esta terá de estar na
	 * situação "Em Validação" ou  "Finalizada" ou ainda "Exportada".
	 *
	 * @param codePauta Codigo da pauta
	 * @return true ou false
	 */
	@RuleEvaluation(name = "canImprimirDocumentoFinal", description = "Valida se o Comprovativo da " +
			"Pauta pode ser impresso.  Para tal esta terá de estar na situação \"Em Valida" +
			"ção\" ou  \"Finalizada\" ou ainda \"Exportada\".")
	public boolean canImprimirComprovativoFinal(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {

		boolean result = false;
		Pautas pauta = getPauta(codePauta);

		// Constants are the receivers of equals, so a null situation code gives false rather than
		// an exception.
		result =
				LNDConstants.SITUACAO_EM_VALIDACAO.equals(pauta.getTableSitPauta().getCodeSituacao()) ||
						LNDConstants.SITUACAO_FINALIZADA
								.equals(pauta.getTableSitPauta().getCodeSituacao()) ||
						LNDConstants.SITUACAO_EXPORTADA
								.equals(pauta.getTableSitPauta().getCodeSituacao());

		return result;
	}

	/**
	 * Valida se o Comprovativo Parcial da Pauta pode ser impresso.  Para tal o parâmetro
	 * "Permite impressão da Pauta apenas após o lançamento da mesma" tem de estar desactivo e
	 *  a pauta esta terá de estar na situação "Em Lançamento".
	 *
	 * @param codePauta Codigo da pauta
	 * @return true ou false
	 */
	@RuleEvaluation(name = "canImprimirParcial", description = "Valida se o Comprovativo " +
			"Parcial da Pauta pode ser impresso.  Para tal o parâmetro \"Permite impr" +
			"essão da Pauta apenas após o lançamento da mesma\" tem de estar desactivo e " +
			" a pauta esta terá de estar na situação \"Em Lançamento\".")
	public boolean canImprimirParcial(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {

		boolean result = false;

		Pautas pauta = getPauta(codePauta);

		try {

			// impPautaLanc must be N in any case and the pauta in launch; a null impPautaLanc
			// throws inside the try and leaves the answer false.
			result = getALRATRORules().getConfigLND().getImpPautaLanc().equalsIgnoreCase("N")
					&& LNDConstants.SITUACAO_EM_LANCAMENTO
					.equals(pauta.getTableSitPauta().getCodeSituacao());

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Verifica se o docente que está a invalidar o lock da pauta é o mesmo que o fez.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 */
	@RuleEvaluation(name = "canInvalidarLockPauta",
			description = "Verifica se o docente que está a invalidar o lock da pauta é o mesmo que o fez.")
	public boolean canInvalidarLockPauta(@Named (value = "codePauta") Long codePauta,
																				@Named (value = "codeDocente") Long codeDocente) {
		// Reads the lock held in LNDLockerPool for this pauta code.
		LNDLockerData lockerData = LNDLockerPool.getLockerData(codePauta);
		// No lock, or a lock held by another funcionario, gives false.
		boolean result = (lockerData != null && lockerData.getCodeFuncionario().equals(codeDocente));

		return result;
	}

	/**
	 * Valida se uma pauta pode ser lançada.  Para tal esta terá de estar na situação "Em Lançamento"
	 *  e  tem de estar no período de lançamento de notas definido para a pauta (Data atual entre
	 * a data de início e a data de fim de lançamento)
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canLancar", conditionRule = "netpa.LND.canDocenteLancarNotasPauta",
			description = "Valida se uma pauta pode ser lançada.  Para tal esta terá de estar " +
					"na situação \"Em Lançamento\" e  tem de estar no período de lança" +
					"mento de notas definido para a pauta (Data atual entre a data de início" +
					" e a data de fim de lançamento)")
	public boolean canLancar(@Named (value = "codePauta") Long codePauta,
													@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {
		boolean result = false;
		Pautas pauta = getPauta(codePauta);

		// Checks run from cheapest to costliest: situation, launch start date, whole-day expiry,
		// and only then the student count, which may query the database.
		result = LNDConstants.SITUACAO_EM_LANCAMENTO.equals(pauta.getTableSitPauta().getCodeSituacao());
		if (result) {
			Date now = new Date();

			result = pauta.getDateLancNotas() == null || pauta.getDateLancNotas().compareTo(now) <= 0;

			if (result) {
				result = isDateExpiracaoValid(pauta.getDateExpiracao());
			}

			if (result) {
				// A pauta without students cannot be launched: in launch, valid dates and 0
				// students still give false. getPauta has just run for this code, so the cached
				// count belongs to this pauta.
				result = getTotalAlunosPautaCache(codePauta) > 0;
			}
		}

		return result;
	}

	/**
	 * Verifica se uma pauta pode ser reaberta. Para tal esta terá de estar numa das situação
	 *  "Lançada", "Em Validação", "Finalizada" ou "Cancelada" e que não tenham ultrapassado a sua
	 * data de expiração. Apenas os docentes Responsáveis da Pauta (ver "is Docente Responsavel Pauta")
	 *  é que tem permissão para reabrir.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canReabrir", conditionRule = "netpa.LND.isDocenteResponsavelPauta",
			description = "Verifica se uma pauta pode ser reaberta. Para tal esta terá de estar" +
					" numa das situação \"Lançada\", \"Em Validação\", \"Finalizada\"" +
					" ou \"Cancelada\" e que não tenham ultrapassado a sua data de expira" +
					"ção. Apenas os docentes Responsáveis da Pauta (ver \"is Docente Responsav" +
					"el Pauta\") é que tem permissão para reabrir.")
	public boolean canReabrir(@Named (value = "codePauta") Long codePauta,
														@Named (value = "codeDocente") Long codeDocente)
			throws DataSetException {
		Pautas pauta = getPauta(codePauta);
		// One of four situations, and the expiry day not yet past; e.g. a CANCELADA pauta whose
		// expiry day is over gives false, while one with no expiry date passes.
		boolean result =
				(

						pauta.getTableSitPauta().getCodeSituacao()
								.equals(LNDConstants.SITUACAO_LANCADA) ||
								pauta.getTableSitPauta().getCodeSituacao()
										.equals(LNDConstants.SITUACAO_EM_VALIDACAO) ||
								pauta.getTableSitPauta().getCodeSituacao()
										.equals(LNDConstants.SITUACAO_FINALIZADA) ||
								pauta.getTableSitPauta().getCodeSituacao()
										.equals(LNDConstants.SITUACAO_CANCELADA)
				) && isDateExpiracaoValid(pauta.getDateExpiracao());

		return result;
	}

	/**
	 * Verifica se pode mostrar o status de disciplina. O status de disciplina deve aparecer
	 * se a pauta se for de uma época final (99) e que não seja de melhoria
	 *
	 * @param codePauta
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "canShowStatusDisiplina", description = "Verifica se pode mostrar o status" +
			" de disciplina. O status de disciplina deve aparecer se a pauta se for de uma época " +
			"final (99) e que não seja de melhoria")
	public boolean canShowStatusDisiplina(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {
		Pautas pauta = getPauta(codePauta);

		// Needs an epoava whose codeAvalia is 99, unboxed for the == comparison, and a
		// codeMelhoria whose text is not S; a pauta without epoava gives false before codeAvalia
		// is read.
		return pauta.getTableEpoava() != null &&
				pauta.getTableEpoava().getId().getCodeAvalia() == 99 &&
				!"S".equals(pauta.getTableEpoava().getCodeMelhoria().toString());
	}

	/**
	 * A validação acontece se "has Validacao" (pautas com validação) não estiver ativa ou
	 * caso esteja ativa só podem ser validadas pautas na situação "Em Validação". Nas pautas
	 * que são do próprio docente, para finalizar basta que o mesmo tenha permissões para
	 * lançar notas (ver "can Docente Lancar Notas Disciplina"). Nas pautas disponíveis para
	 * todos os docentes, para finalizar tem de ser o responsável da pauta ( ver "is Docente Responsavel Pauta").
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return o resultado da validação
	 * @throws DataSetException
	 */
	@RuleExecution(name = "canValidar", description = "A validação acontece se \"has Validacao\" " +
			"(pautas com validação) não estiver ativa ou caso esteja ativa só podem ser validadas " +
			"pautas na situação \"Em Validação\". Nas pautas que são do próprio docente, para finalizar " +
			"basta que o mesmo tenha permissões para lançar notas (ver \"can Docente Lancar Notas Disciplina\")" +
			". Nas pautas disponíveis para todos os docentes, para finalizar tem de ser o responsável da " +
			"pauta ( ver \"is Docente Responsavel Pauta\").")
	public RuleResult<String> canValidar(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeDocente") Long codeDocente,
			@Named (value = "considerarPautaComAssinaturaDigitalCartaoCidadao") Boolean considerarPautaComAssinaturaDigitalCartaoCidadao)
			throws DataSetException, ConfigurationException {

		// Loading first means a different code replaces pautaCache and resets the other caches.
		Pautas pauta = getPauta(codePauta);
		// Starts as success with no message; the flag and message are set below.
		RuleResult<String> result = new RuleResult<String>(true);

		// Reduces to: no validation step, or situation EM_VALIDACAO; the second hasValidacao call
		// reads the configuration again but adds no condition. With validation on and the pauta
		// LANCADA, success is false.
		boolean success =
				!hasValidacao(considerarPautaComAssinaturaDigitalCartaoCidadao) ||
						(
								pauta.getTableSitPauta().getCodeSituacao()
										.equals(LNDConstants.SITUACAO_EM_VALIDACAO) &&
										hasValidacao(considerarPautaComAssinaturaDigitalCartaoCidadao)
						);

		if (success) {
			// A pauta with a docente is checked by teaching rights for its disciplina and turma;
			// one without a docente needs the docente to be responsible for it. On failure a
			// message names the failed check while success carries the outcome.
			if (pauta.getFuncionariosByCdDocente() != null) {
				success = canDocenteLancarNotasPauta(codePauta, codeDocente);

				if (!success) {
					result.setResult("The teacher can't post notes for the discipline.");
				}
			}
			else {
				success = isDocenteResponsavelPauta(codePauta, codeDocente);

				if (!success) {
					result.setResult("The teacher is not responsible for the discipline.");
				}
			}
		}
		else {
			// On a wrong situation the expected situation's description is looked up in the
			// TableSitPauta dataset by the constant's text, and an exception with both
			// descriptions is attached instead of a message.
			String descSituacaoEmValidacao =
					alratroInstance.getLND().getTableSitPautaDataSet()
							.get(LNDConstants.SITUACAO_EM_VALIDACAO.toString())
							.getDescSituacao();

			result.setException(
					new Exception(
							"The current pauta status is \"" + pauta.getTableSitPauta().getDescSituacao() +
									"\". The pauta must be with the status \"" + descSituacaoEmValidacao +
									"\". "
					)
			);
		}
		result.setSuccess(success);

		return result;
	}

	/**
	 * Clears only the pauta; the next getPauta then reloads it and, in doing so, also resets the
	 * student count and consulta de prova caches.
	 */
	public void cleanCachePauta() {
		this.pautaCache = null;
	}

	/**
	 * Loads one pauta by code with the lectivo, periodo, disciplina, situation and epoava fields
	 * the rules read. codePauta is turned into text for the filter, so a null code throws here.
	 */
	private Pautas findByIdEagerLoad(Long codePauta)
			throws DataSetException {
		Query<Pautas> query = Pautas.getDataSetInstance().query();
		query.addFilter(new Filter(
				"codePauta", FilterType.EQUALS, codePauta.toString()
		));

		// Selects every own field of Pautas plus only the foreign-key fields listed below.
		query.addFields(Pautas.Fields.values());
		query.addField(Pautas.FK().tableLectivo().CODELECTIVO());
		query.addField(Pautas.FK().tablePeriodos().CODEPERIODO());
		query.addField(Pautas.FK().tablePeriodos().DESCPERIODO());
		query.addField(Pautas.FK().tableDiscip().CODEDISCIP());
		query.addField(Pautas.FK().tableDiscip().DESCDISCIP());
		query.addField(Pautas.FK().tableDiscip().MODOAVALIACAO());
		query.addField(Pautas.FK().tableSitPauta().CODESITUACAO());
		query.addField(Pautas.FK().tableSitPauta().DESCSITUACAO());
		query.addField(Pautas.FK().tableEpoava().id().CODEGRUAVA());
		query.addField(Pautas.FK().tableEpoava().id().CODEAVALIA());
		query.addField(Pautas.FK().tableEpoava().DESCAVALIA());
		query.addField(Pautas.FK().tableEpoava().CODEMELHORIA());

		// Epoava, instituicao and curso are left outer joins, so a pauta lacking them is still
		// returned; several rules then test getTableEpoava for null.
		query.getOrAddJoin(
				Pautas.FK().tableEpoava().toString(),
				Pautas.FK().tableEpoava().toString(),
				Pautas.FK().tableEpoava().toString(),
				JoinType.LEFT_OUTER_JOIN
		);

		query.getOrAddJoin(
				Pautas.FK().tableInstituic().toString(),
				Pautas.FK().tableInstituic().toString(),
				Pautas.FK().tableInstituic().toString(),
				JoinType.LEFT_OUTER_JOIN
		);

		query.getOrAddJoin(
				Pautas.FK().cursos().toString(),
				Pautas.FK().cursos().toString(),
				Pautas.FK().cursos().toString(),
				JoinType.LEFT_OUTER_JOIN
		);

		// The creating and exporting funcionarios are joined the same optional way.
		query.addJoin(
				Pautas.FK().funcionariosByCdFuncCriou(), JoinType.LEFT_OUTER_JOIN
		);

		query.addJoin(
				Pautas.FK().funcionariosByCdFuncExport(), JoinType.LEFT_OUTER_JOIN
		);

		// The disciplina join uses JoinType.NORMAL, unlike the other joins.
		query.addJoin(Pautas.FK().tableDiscip(), JoinType.NORMAL);

		// codePauta is the key, so at most one pauta is expected; with none, null is returned and
		// getPauta caches it.
		return query.singleValue();
	}

	/**
	 * Obtem as turmas e epocas associadas à pauta
	 *
	 * @param codePauta Codigo da pauta
	 * @return a lista de avaturmas associada à pauta
	 */
	public List<Avaturma> getAvaturmasPauta(Long codePauta)
			throws DataSetException, TooManyContextParamsException, MissingContextException,
			RuleGroupException {

		// The avaturmas are always filtered by the pauta's disciplina, its periodo as cd_duracao,
		// and its lectivo.
		Pautas pauta = getPauta(codePauta);

		Query<Avaturma> queryAvaturmas =
				alratroInstance.getCSE().getAvaturmaDataSet().query()
						.addFilter(new Filter(Avaturma.FK().id().CODEDISCIP(),
								FilterType.EQUALS, pauta.getTableDiscip().getCodeDiscip().toString()
						))
						.addFilter(new Filter(Avaturma.FK().id().CODEDURACAO(),
								FilterType.EQUALS, pauta.getTablePeriodos().getCodePeriodo()
						))
						.addFilter(new Filter(Avaturma.FK().id().CODELECTIVO(),
								FilterType.EQUALS, pauta.getTableLectivo().getCodeLectivo()
						));

		// With an epoava, only that epoca and momento pair is kept.
		if (pauta.getTableEpoava() != null) {
			queryAvaturmas
					.addFilter(new Filter(Avaturma.FK().id().CODEAVALIA(),
							FilterType.EQUALS, pauta.getTableEpoava().getId().getCodeAvalia().toString()
					))
					.addFilter(new Filter(Avaturma.FK().id().CODEGRUAVA(),
							FilterType.EQUALS, pauta.getTableEpoava().getId().getCodeGruAva().toString()
					));
		}
		else {
			// Without one, only (epoca, momento, turma) triples of the pauta's students pass: each
			// alunos_pautas row is matched to its inscri row and to avaturma rows whose turma is
			// one of the student's nine turma columns. A student in turma T1 evaluated in epoca 1,
			// momento 2 lets avaturma (1, 2, T1) through.
			String sql =
					"(cd_gru_ava, cd_avalia, cd_turma) in\n" +
							" (select ap.cd_gru_ava, ap.cd_avalia, at.cd_turma\n" +
							"  from   alunos_pautas ap, inscri i, avaturma at\n" +
							"  where  ap.cd_pauta   = " + codePauta + "\n" +
							"  and    i.cd_lectivo  = ap.cd_lectivo\n" +
							"  and    i.cd_duracao  = ap.cd_duracao\n" +
							"  and    i.cd_curso    = ap.cd_curso\n" +
							"  and    i.cd_aluno    = ap.cd_aluno\n" +
							"  and    i.cd_discip   = ap.cd_discip\n" +
							"  and    at.cd_lectivo = ap.cd_lectivo\n" +
							"  and    at.cd_duracao = ap.cd_duracao\n" +
							"  and    at.cd_discip  = ap.cd_discip\n" +
							"  and    at.cd_turma in (i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p, i.cd_turma_tc,\n" +
							"                         i.cd_turma_s, i.cd_turma_e, i.cd_turma_ot, i.cd_turma_ou,\n" +
							"                         i.cd_turma_l))\n";

			queryAvaturmas.addFilter(new Filter(FilterType.SQL, sql));
		}

		// A pauta with a turma narrows the result to it; a blank turma keeps every turma found
		// above.
		if (StringUtils.isNotBlank(pauta.getCodeTurma())) {
			queryAvaturmas.addFilter(new Filter(Avaturma.FK().id().CODETURMA(),
					FilterType.EQUALS, pauta.getCodeTurma()
			));
		}

		return queryAvaturmas.asList();
	}

	public ConfigLnd getConfigLND() throws Exception {
		// Any exception from creating ALRATRORules or reading its configuration propagates as
		// Exception.
		return getALRATRORules().getConfigLND();
	}

	/**
	 * Obtem os dados para validação das regras de consulta de prova
	 *
	 * @param codePauta
	 * @return DadosValidacaoRegrasConsultaProva
	 * @throws DataSetException
	 * @throws ParseException
	 */
	@RuleExecution(name = "DadosValidacaoRegrasConsultaProva", description = "Obtém os dados" +
			" para validação das regras de consulta de prova")
	public DadosValidacaoRegrasConsultaProva getDadosValidacaoRegrasConsultaProva(
			@Named (value = "codePauta") Long codePauta
	) throws DataSetException, ParseException {

		// getPauta runs before the cache check so that a new code resets the cache first.
		Pautas pauta = getPauta(codePauta);

		// This cache has no key; getPauta clears it when the pauta changes. When the stored
		// procedure fails, the cache stays null and the next call tries again.
		if (getDadosValidacaoRegrasConsultaProvaCache() == null) {
			// The transaction is handled on alratroInstance's own session, the same session handed
			// to the procedure.
			Session session = alratroInstance.getSession();
			Boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			try {
				// Epoca and momento stay null for a pauta without epoava.
				Long codeGruAva = null;
				Long codeAvalia = null;

				if (pauta.getTableEpoava() != null) {
					codeGruAva = pauta.getTableEpoava().getId().getCodeGruAva();
					codeAvalia = pauta.getTableEpoava().getId().getCodeAvalia();
				}

				// The procedure receives codeAvalia before codeGruAva in its argument list.
				setDadosValidacaoRegrasConsultaProvaCache(
						LNDStoredProcedures.obtemDadosValidacaoRegrasConsultaProva(
								alratroInstance.getSession(),
								pauta.getTableLectivo().getCodeLectivo(),
								pauta.getTablePeriodos().getCodePeriodo(),
								pauta.getTableDiscip().getCodeDiscip(),
								codeAvalia, codeGruAva,
								pauta.getCodeTurma()
						)
				);

				if (!wasActive) {
					session.getTransaction().commit();
				}
			}
			catch (SQLException e) {
				// Only SQLException is handled; the cache stays null and null is returned.
				e.printStackTrace();

				if (!wasActive) {
					session.getTransaction().rollback();
				}
			}
		}

		// May return null after a failed load.
		return getDadosValidacaoRegrasConsultaProvaCache();
	}

	public DadosValidacaoRegrasConsultaProva getDadosValidacaoRegrasConsultaProvaCache() {
		return dadosValidacaoRegrasConsultaProvaCache;
	}

	/**
	 * Lets callers preset or clear the cached procedure result; getPauta also clears it when the
	 * pauta changes.
	 */
	public void setDadosValidacaoRegrasConsultaProvaCache(DadosValidacaoRegrasConsultaProva dadosValidacaoRegrasConsultaProvaCache) {
		this.dadosValidacaoRegrasConsultaProvaCache = dadosValidacaoRegrasConsultaProvaCache;
	}

	/**
	 * Obtem uma pauta
	 *
	 * @param codePauta
	 * @return a pauta
	 * @throws DataSetException
	 */
	public Pautas getPauta(Long codePauta) throws DataSetException {

		// Per-instance cache keyed only by pauta code: a call with a different code reloads the
		// pauta and also clears the student-count and consulta de prova caches, because they belong
		// to the previous pauta. A null codePauta throws NullPointerException here whenever the
		// cache is filled.
		if (pautaCache == null || !codePauta.equals(pautaCache.getCodePauta())) {
			// A null from findByIdEagerLoad is cached as null, so the next call loads again.
			pautaCache = findByIdEagerLoad(codePauta);
			totalAlunosPautaCache = null;
			dadosValidacaoRegrasConsultaProvaCache = null;
		}

		return pautaCache;
	}

	public Pautas getPauta(String codeLectivo, String codePeriodo, Long codeDocente, Long codeEpoca,
												Long codeMomento, Long codeDiscip, String codeTurma, Long idConfig) {

		// Uses the criteria that pautaExists counts; this lookup neither reads nor fills
		// pautaCache.
		Criteria criteria = buildCriteriaToFindPauta(codeLectivo, codePeriodo, codeDocente, codeEpoca,
				codeMomento, codeDiscip, codeTurma, idConfig);

		// uniqueResult gives null when nothing matches, and Hibernate throws when more than one
		// pauta matches.
		return (Pautas) criteria.uniqueResult();
	}

	/**
	 * Lists the pautas a docente may see, as Pautas entities carrying the epoca description under
	 * ds_epoca; filter arguments that are null or empty add no condition.
	 */
	public List<Pautas> getPautas(Long codeDocente, String codeLectivo, String codePeriodo,
																Long codeDisciplina, String codigoTurma, Long codeEpoca,
																Long codeAvaliacao, Long codeSituacao, Long codeCurso,
																Long codeDepartamento) {
		StringBuffer queryStr = new StringBuffer();

		// Columns of seven tables are selected so each can be mapped to an entity below; the table
		// order matches the addEntity order.
		queryStr.append("select p.*, d.*, pe.*, sp.*, c.*, i.*, e.*,\n");
		// devolve_ds_avalia_ava supplies the epoca description from the pauta's epoca, momento,
		// lectivo, duracao, disciplina and turma.
		queryStr.append("       manu_cse.devolve_ds_avalia_ava(p.cd_gru_ava, p.cd_avalia,\n");
		queryStr.append("                                      p.cd_lectivo, p.cd_duracao, p.cd_discip,\n");
		queryStr.append("                                      p.cd_turma) ds_epoca\n");
		queryStr.append("from   pautas p, tbdiscip d, tbperiodos pe, tbsit_pauta sp, cursos c, tbinstituic i,\n");
		queryStr.append("       tbepoava e\n");
		queryStr.append("where  p.cd_discip      = d.cd_discip\n");
		queryStr.append("and    d.cd_publico     = 'S'\n");
		queryStr.append("and    p.cd_duracao     = pe.cd_periodo\n");
		queryStr.append("and    p.cd_situacao    = sp.cd_situacao\n");
		// (+) marks Oracle outer joins: curso, instituicao and epoava may be missing, and a
		// missing epoava passes the cd_publica test through its is null branch.
		queryStr.append("and    p.cd_curso       = c.cd_curso(+)\n");
		queryStr.append("and    p.cd_instituicao = i.cd_instituic(+)\n");
		queryStr.append("and    p.cd_gru_ava     = e.cd_gru_ava(+)\n");
		queryStr.append("and    p.cd_avalia      = e.cd_avalia(+)\n");
		queryStr.append("and   (e.cd_publica <> 'N' or e.cd_publica is null)\n");
		// Only pautas whose available day has come and whose consultation end day, if set, is
		// today or later; trunc compares days, not times.
		queryStr.append("and    trunc(p.dt_disponivel)                    <= trunc(sysdate)\n");
		queryStr.append("and    nvl(trunc(p.dt_exp_cons), trunc(sysdate)) >= trunc(sysdate)\n");
		// At least one cfg_epo_disp row must fit the pauta. decode makes a cfg periodo TP match
		// any duracao, and nvl does the same for a null periodo: cfg TP or null with pauta S1
		// passes, cfg S1 passes, cfg S2 fails. A null epoca, momento or curso on the pauta matches
		// any cfg value; instituicao compares with nulls as -1.
		queryStr.append("and   (select count(*)\n");
		queryStr.append("       from   cfg_epo_disp cfg\n");
		queryStr.append("       where  cfg.cd_lectivo                    = p.cd_lectivo\n");
		queryStr.append("       and    decode(cfg.cd_periodo, 'TP', p.cd_duracao,\n");
		queryStr.append("                                     nvl(cfg.cd_periodo, p.cd_duracao)) = p.cd_duracao\n");
		queryStr.append("       and    cfg.cd_epoca                      = nvl(p.cd_gru_ava, cfg.cd_epoca)\n");
		queryStr.append("       and    cfg.cd_momento                    = nvl(p.cd_avalia, cfg.cd_momento)\n");
		queryStr.append("       and    nvl(cfg.cd_instituicao, -1)       = nvl(p.cd_instituicao, -1)\n");
		queryStr.append("       and nvl(cfg.cd_curso, nvl(p.cd_curso, -1)) = nvl(p.cd_curso, -1)) > 0\n");
		// The pauta must be the docente's, have no docente, or belong to another docente for whom
		// validar_regencia returns S on its lectivo and disciplina.
		queryStr.append("and   (p.cd_docente = " + codeDocente + " or\n");
		queryStr.append("       p.cd_docente is null or\n");
		queryStr.append("       (p.cd_docente <> " + codeDocente + " and\n");
		queryStr.append("        manu_lnd.validar_regencia(p.cd_lectivo, p.cd_discip, " + codeDocente + ") = 'S'))\n");
		// In addition the docente must teach the pauta's turma, or pass that same validar_regencia
		// check.
		queryStr.append("and   (manu_lnd.docente_lecciona_turma(p.cd_lectivo, p.cd_duracao, p.cd_discip,\n");
		queryStr.append("                                       " + codeDocente + ",\n");
		queryStr.append("                                       p.cd_turma, null) = 'S' or\n");
		queryStr.append("       manu_lnd.validar_regencia(p.cd_lectivo, p.cd_discip, " + codeDocente + ") = 'S')\n");
		// Situation 9 is left out of this list in every case.
		queryStr.append("and    p.cd_situacao   <> 9\n");

		if (StringUtils.isNotEmpty(codeLectivo)) {
			queryStr.append("and    p.cd_lectivo = '" + escapeSql(codeLectivo) + "'\n");
		}
		if (StringUtils.isNotEmpty(codePeriodo)) {
			queryStr.append("and    p.cd_duracao = '" + escapeSql(codePeriodo) + "'\n");
		}
		if (codeDisciplina != null) {
			queryStr.append("and    p.cd_discip = " + codeDisciplina + "\n");
		}
		if (StringUtils.isNotEmpty(codigoTurma)) {
			queryStr.append("and    p.cd_turma = '" + escapeSql(codigoTurma) + "'\n");
		}
		if (codeEpoca != null) {
			queryStr.append("and    p.cd_gru_ava = " + codeEpoca + "\n");
		}
		if (codeAvaliacao != null) {
			queryStr.append("and    p.cd_avalia = " + codeAvaliacao + "\n");
		}
		if (codeSituacao != null) {
			queryStr.append("and    p.cd_situacao = " + codeSituacao + "\n");
		}
		if (codeCurso != null) {
			// Curso compares with nvl(cd_curso, -1), so codeCurso -1 selects pautas without curso.
			queryStr.append("and    nvl(p.cd_curso, -1) = " + codeCurso + "\n");
		}
		if (codeDepartamento != null) {
			queryStr.append("and    d.cd_depart = " + codeDepartamento + "\n");
		}

		// Runs as native SQL on alratroInstance's session.
		SQLQuery query = alratroInstance.getSession().createSQLQuery(queryStr.toString());

		query.addEntity(Pautas.class)
				.addEntity(TableDiscip.class)
				.addEntity(TablePeriodos.class)
				.addEntity(TableSitPauta.class)
				.addEntity(Cursos.class)
				.addEntity(TableInstituic.class)
				.addEntity(TableEpoava.class)
				.addScalar("ds_epoca");

		List<Pautas> result = new ArrayList<Pautas>();

		// Each row holds the seven entities at indexes 0 to 6 and the scalar ds_epoca at 7; only
		// the pauta is kept, with the description attached.
		for (Object[] objects : (List<Object[]>) query.list()) {
			Pautas pauta = (Pautas) objects[0];

			pauta.addAdditionalField("ds_epoca", (String) objects[7]);
			result.add(pauta);
		}

		return result;
	}

	/**
	 * Obtêm a lista de pautas a listar (existentes + turmas sem pauta)
	 *
	 * @param codeDocente
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeDisciplina
	 * @param codigoTurma
	 * @param codeEpoca
	 * @param codeAvaliacao
	 * @param codeSituacao
	 * @param codeCurso
	 * @param codeDepartamento
	 * @param criarPautasPorTurma
	 * @param isDocente
	 * @param isFuncionario
	 * @param codeFuncionario
	 * @param filtroVisualizar
	 * @param filtroEstado
	 * @param filtroSinalizacao
	 * @param filtroAssinaturaPessoal
	 * @param filtroAssinaturaInstitucional
	 * @return o dataset com as pautas
	 */
	public SQLDataSet getPautasExistentesEPorCriar(Long codeDocente, String codeLectivo,
																									String codePeriodo, Long codeDisciplina, String codigoTurma,
																									Long codeEpoca, Long codeAvaliacao, Long codeSituacao,
																									Long codeCurso, Long codeDepartamento, boolean criarPautasPorTurma,
																									Boolean isDocente, Boolean isFuncionario, Long codeFuncionario,
																									String filtroVisualizar, String filtroEstado,
																									String filtroSinalizacao, String filtroAssinaturaPessoal,
																									String filtroAssinaturaInstitucional
	) {

		// With isDocente true the logged-in funcionario's code drives every docente restriction,
		// otherwise codeDocente does; isDocente and isFuncionario are unboxed, so nulls throw.
		Long codigo = isDocente ? codeFuncionario : codeDocente;
		// Records whether either part below produced a select.
		boolean hasQuery = false;
		StringBuffer sql = new StringBuffer();

		// Both parts go inside one outer select aliased l.
		sql.append("select * from (\n");

		// Existing pautas are listed for filtroEstado T or CP, unless filtroSinalizacao is O,
		// which only the part for pautas not yet created handles.
		if ("T".equals(filtroEstado) || "CP".equals(filtroEstado)) {
			if (!"O".equals(filtroSinalizacao)) {
				hasQuery = true;

				// The id joins lectivo, duracao, disciplina, turma, epoca, momento and pauta with
				// colons; in Oracle a null turma leaves an empty segment, e.g. L:S1:10::1:2:55.
				sql.append("select p.cd_lectivo ||':'|| p.cd_duracao ||':'|| p.cd_discip ||':'|| p.cd_turma ||':'||\n");
				sql.append("       p.cd_gru_ava ||':'|| p.cd_avalia ||':'|| p.cd_pauta as id,\n");
				sql.append(
						"       p.cd_lectivo as codeLectivo, p.cd_duracao as codeDuracao, p.cd_pauta as codePauta,\n");
				sql.append("       p.cd_situacao as codeSituacao, sp.ds_situacao as descSituacao,\n");
				sql.append("       p.cd_discip as codeDiscip, d.ds_discip as descDiscip,\n");
				sql.append("       d.ds_discip ||' ('|| d.cd_discip ||')' as disciplina,\n");
				sql.append("       p.cd_turma as codeTurma,\n");
				sql.append("       p.cd_gru_ava as codeGruAva, p.cd_avalia as codeAvalia,\n");
				sql.append("       manu_cse.devolve_ds_avalia_ava(p.cd_gru_ava, p.cd_avalia,\n");
				sql.append("                                      p.cd_lectivo, p.cd_duracao, p.cd_discip,\n");
				sql.append("                                      p.cd_turma) ||\n");
				sql.append(
						"       ' ('|| e.cd_gru_ava ||'-'|| e.cd_avalia ||')' as descAvalia,\n");
				// codeDocente shows the first non-null of cd_func_export, cd_func_lanca,
				// cd_func_criou and cd_docente.
				sql.append(
						"       nvl(p.cd_func_export, nvl(p.cd_func_lanca,\n");
				sql.append("                                 nvl(p.cd_func_criou, p.cd_docente))) as codeDocente,\n");
				sql.append("       p.dt_avalia as dateAvalia, p.dt_exame as dateExame,\n");
				sql.append("       p.data_consulta as dateConsulta,\n");
				sql.append("       p.hora_inicio_consulta as horaInicioConsulta,\n");
				sql.append("       p.hora_final_consulta as horaFimConsulta,\n");
				sql.append("       p.sala as salaConsulta,\n");
				sql.append("       p.dt_disponivel as dateDisponivel,\n");
				sql.append("       p.dt_lanc_notas as dateInicioLancNotas,\n");
				// dateFimLancamento comes back as dd/mm/yyyy text, unlike the other dates.
				sql.append(
						"       to_char(p.dt_expiracao, 'dd/mm/yyyy') as dateFimLancamento,\n");
				sql.append("       p.dt_alteracao as dateAlteracao, p.dt_importacao as dataExportacaoCse,\n");
				sql.append("       p.dt_exp_cons as dateExpCons, p.user_disponib as userDisponib,\n");
				sql.append("       p.user_export_cse as userExport,\n");
				sql.append("       p.cd_curso as filtroCurso, p.cd_ins_gru_ava as filtroEpoca,\n");
				sql.append("       p.cd_sta_epo as filtroStatus, p.cd_local as filtroLocal,\n");
				sql.append("       p.cd_auto_incluir as autoIncluir, alerta_novos_alunos as alertaNovosAluno,\n");
				sql.append("       p.cd_mostra_melhorias as mostraMelhorias\n");
				sql.append("from   pautas p, tbsit_pauta sp, tbdiscip d, tbepoava e,\n");
				sql.append("       cursos c, tbinstituic i\n");
				sql.append("where  p.cd_situacao    = sp.cd_situacao\n");

				if (StringUtils.isNotEmpty(codeLectivo)) {
					sql.append("and    p.cd_lectivo = '" + escapeSql(codeLectivo) + "'\n");
				}
				if (StringUtils.isNotEmpty(codePeriodo)) {
					sql.append("and    p.cd_duracao = '" + escapeSql(codePeriodo) + "'\n");
				}
				if (codeDisciplina != null) {
					sql.append("and    p.cd_discip = " + codeDisciplina + "\n");
				}
				if (StringUtils.isNotEmpty(codigoTurma)) {
					sql.append("and    p.cd_turma = '" + escapeSql(codigoTurma) + "'\n");
				}
				if (codeEpoca != null) {
					sql.append("and    p.cd_gru_ava = " + codeEpoca + "\n");
				}
				if (codeAvaliacao != null) {
					sql.append("and    p.cd_avalia = " + codeAvaliacao + "\n");
				}
				// codeSituacao -1 adds no filter, the same as null.
				if (codeSituacao != null && codeSituacao != -1) {
					sql.append("and    p.cd_situacao = " + codeSituacao + "\n");
				}
				// For the assinatura filters, N also accepts null columns: N gives (col = 'N' or
				// col is null), while S gives only col = 'S'.
				if (StringUtils.isNotEmpty(filtroAssinaturaInstitucional)) {
					sql.append("and   (p.tem_assinatura_institucional = '" + escapeSql(filtroAssinaturaInstitucional) +
							"'");
					if (filtroAssinaturaInstitucional.equals("N")) {
						sql.append(" or p.tem_assinatura_institucional is null");
					}
					sql.append(")\n");
				}
				if (StringUtils.isNotEmpty(filtroAssinaturaPessoal)) {
					sql.append("and   (p.tem_assinatura_pessoal = '" + escapeSql(filtroAssinaturaPessoal) + "'");
					if (filtroAssinaturaPessoal.equals("N")) {
						sql.append(" or p.tem_assinatura_pessoal is null");
					}
					sql.append(")\n");
				}
				// Curso filters by the disciplinas in that curso's plandisc, not by the pauta's
				// own curso.
				if (codeCurso != null) {
					sql.append("and    p.cd_discip in (select cd_discip\n");
					sql.append("                       from   plandisc\n");
					sql.append("                       where  cd_curso = " + codeCurso + ")\n");
				}
				if (codeDepartamento != null) {
					sql.append("and    d.cd_depart = " + codeDepartamento + "\n");
				}
				// G keeps situations 3 to 6; Y keeps situation 2 with the expiry still ahead; V
				// keeps situations 2 or 7 whose expiry has passed. These compare with sysdate
				// including the time of day.
				if ("G".equals(filtroSinalizacao)) {
					sql.append("and    p.cd_situacao in (3,4,5,6)\n");
				}
				if ("Y".equals(filtroSinalizacao)) {
					sql.append("and   (p.dt_expiracao is not null and\n");
					sql.append("       p.cd_situacao = 2 and \n");
					sql.append("       sysdate <= p.dt_expiracao)\n");
				}
				if ("V".equals(filtroSinalizacao)) {
					sql.append("and   (p.dt_expiracao is not null and\n");
					sql.append("       p.cd_situacao in (2,7) and\n");
					sql.append("       sysdate > p.dt_expiracao)\n");
				}
				// The join and visibility conditions below match those of getPautas.
				sql.append("and    p.cd_discip      = d.cd_discip\n");
				sql.append("and    p.cd_gru_ava     = e.cd_gru_ava(+)\n");
				sql.append("and    p.cd_avalia      = e.cd_avalia(+)\n");
				sql.append("and    p.cd_curso       = c.cd_curso(+)\n");
				sql.append("and    p.cd_instituicao = i.cd_instituic(+)\n");
				sql.append("and    d.cd_publico     = 'S'\n");
				sql.append("and   (e.cd_publica <> 'N' or e.cd_publica is null)\n");
				sql.append("and    trunc(p.dt_disponivel) <= trunc(sysdate)\n");
				sql.append("and    nvl(trunc(p.dt_exp_cons), trunc(sysdate)) >= trunc(sysdate)\n");
				sql.append("and   (select count(*)\n");
				sql.append("       from   cfg_epo_disp cfg\n");
				sql.append("       where  cfg.cd_lectivo                    = p.cd_lectivo\n");
				sql.append("       and    decode(cfg.cd_periodo,\n");
				sql.append(
						"                     'TP', p.cd_duracao,\n");
				sql.append(
						"                           nvl(cfg.cd_periodo, p.cd_duracao)) = p.cd_duracao\n");
				sql.append(
						"       and    cfg.cd_epoca                      = nvl(p.cd_gru_ava, cfg.cd_epoca)\n");
				sql.append("       and    cfg.cd_momento                    = nvl(p.cd_avalia, cfg.cd_momento)\n");
				sql.append("       and    nvl(cfg.cd_instituicao, -1)       = nvl(p.cd_instituicao, -1)\n");
				sql.append("       and    nvl(cfg.cd_curso, nvl(p.cd_curso, -1)) = nvl(p.cd_curso, -1)) > 0\n");

				// The docente restriction applies to docentes and to funcionarios who chose a
				// docente; a funcionario without one sees pautas of every docente.
				if (isDocente || (isFuncionario && codeDocente != null)) {
					sql.append("and   (p.cd_docente = " + codigo + " or\n");
					sql.append("       p.cd_docente is null)\n");
					sql.append("and   (manu_lnd.docente_lecciona_turma(p.cd_lectivo, p.cd_duracao, p.cd_discip,\n");
					sql.append("                                       " + codigo + ",\n");
					sql.append("                                       p.cd_turma, null) = 'S' or\n");
					sql.append("       manu_lnd.validar_regencia(p.cd_lectivo, p.cd_discip,\n");
					sql.append("                                 " + codigo + ") = 'S')\n");
				}

				if (StringUtils.isNotEmpty(filtroVisualizar)) {
					// DE drops situation 9. DEP appends Oracle START WITH / CONNECT BY, walking
					// from pautas without cd_pauta_mae down through their child pautas.
					if ("DE".equals(filtroVisualizar)) {
						sql.append("and    p.cd_situacao <> 9\n");
					}
					if ("DEP".equals(filtroVisualizar)) {
						sql.append(
								"start with p.cd_pauta_mae is null connect by p.cd_pauta_mae = prior p.cd_pauta\n");
					}
				}
			}
		}

		// Not yet created avaturmas are listed for SP, or for T when no situation filter is set,
		// since such rows have no situation; the G, V and Y flags apply to existing pautas only
		// and skip this part.
		if (("T".equals(filtroEstado) && (codeSituacao == null || codeSituacao == -1)) ||
				"SP".equals(filtroEstado)) {
			if (!"G".equals(filtroSinalizacao) &&
					!"V".equals(filtroSinalizacao) &&
					!"Y".equals(filtroSinalizacao)
					) {
				// union is added only if the first part ran: the word pautas enters the buffer
				// only from that part, as the wrapper text lacks it.
				if (sql.indexOf("pautas") != -1) {
					sql.append("union\n");
				}

				hasQuery = true;

				// The select list mirrors the first part column for column, as union needs;
				// codePauta is null, codeSituacao 0, descSituacao the text Por Criar, and the id
				// has no pauta segment.
				sql.append("select at.cd_lectivo ||':'|| at.cd_duracao ||':'|| at.cd_discip ||':'|| at.cd_turma ||':'||\n");
				sql.append("       at.cd_gru_ava ||':'|| at.cd_avalia as id,\n");
				sql.append(
						"       at.cd_lectivo as codeLectivo, at.cd_duracao as codeDuracao, null as codePauta,\n");
				sql.append("       0 as codeSituacao, 'Por Criar' as descSituacao,\n");
				sql.append("       at.cd_discip as codeDiscip, d.ds_discip as descDiscip,\n");
				sql.append("       d.ds_discip ||' ('|| d.cd_discip ||')' as disciplina,\n");
				sql.append("       at.cd_turma as codeTurma,\n");
				sql.append("       at.cd_gru_ava as codeGruAva, at.cd_avalia as codeAvalia,\n");
				sql.append(
						"       nvl(at.ds_avalia, ea.ds_avalia) ||\n");
				sql.append("       ' ('|| ea.cd_gru_ava ||'-'|| ea.cd_avalia ||')' as descAvalia,\n");
				sql.append("       null as codeDocente,\n");
				sql.append("       null as dateAvalia, at.dt_exame as dateExame,\n");
				sql.append("       at.data_consulta as dateConsulta,\n");
				sql.append("       at.hora_inicio_consulta as horaInicioConsulta,\n");
				sql.append("       at.hora_final_consulta as horaFimConsulta,\n");
				sql.append("       at.sala as salaConsulta,\n");
				sql.append("       null as dateDisponivel,\n");
				sql.append("       null as dateInicioLancNotas,\n");
				sql.append("       null as dateFimLancamento,\n");
				sql.append(
						"       null as dateAlteracao, null as dataExportacaoCse,\n");
				sql.append("       null as dateExpCons, null as userDisponib,\n");
				sql.append("       null as userExport,\n");
				sql.append("       null as filtroCurso, null as filtroEpoca,\n");
				sql.append("       null as filtroStatus, null as filtroLocal,\n");
				sql.append("       null as autoIncluir, null as alertaNovosAluno,\n");
				sql.append("       null as mostraMelhorias\n");
				sql.append("from   avaturma at, tbdiscip d, turma tu, tbepoava ea,\n");
				sql.append("       cfg_epo_disp cfg, cursos cu\n");

				// dt lists the turmas the docente can act on: doc_turma rows whose function has
				// edit_pauta S, tagged D, and turmas where validar_regencia returns S, tagged R,
				// both for codeLectivo.
				if (isDocente || (isFuncionario && codeDocente != null)) {
					sql.append(",(select cd_lectivo, cd_duracao, cd_discip, cd_turma,\n");
					sql.append("         cd_docente, 'D' tipo\n");
					sql.append("  from   doc_turma dt, tbfuncao_doc fd\n");
					sql.append("  where  dt.cd_docente    = " + codigo.toString() + "\n");
					sql.append("  and    dt.cd_funcao_doc = fd.cd_funcao_doc\n");
					sql.append("  and    fd.edit_pauta    = 'S'\n");
					sql.append("  and    dt.cd_lectivo    = '" + escapeSql(codeLectivo) + "'\n");
					sql.append("  union\n");
					sql.append("  select cd_lectivo, cd_duracao, cd_discip, cd_turma,\n");
					sql.append("       " + codigo + ", 'R' tipo\n");
					sql.append("  from   turma\n");
					sql.append("  where  manu_lnd.validar_regencia(cd_lectivo, cd_discip,\n");
					sql.append("                                   " + codigo + ") = 'S'\n");
					sql.append("  and    cd_lectivo = '" + escapeSql(codeLectivo) + "') dt\n");
				}

				sql.append("where  at.cd_discip                       = d.cd_discip\n");
				sql.append("and    d.cd_publico                       = 'S'\n");
				if (StringUtils.isNotEmpty(codeLectivo)) {
					sql.append("and    at.cd_lectivo = '" + escapeSql(codeLectivo) + "'\n");
				}
				if (StringUtils.isNotEmpty(codePeriodo)) {
					sql.append("and    at.cd_duracao = '" + escapeSql(codePeriodo) + "'\n");
				}
				if (codeDisciplina != null) {
					sql.append("and    at.cd_discip  = " + codeDisciplina + "\n");
				}
				if (StringUtils.isNotEmpty(codigoTurma)) {
					sql.append("and    at.cd_turma = '" + escapeSql(codigoTurma) + "'\n");
				}
				if (codeEpoca != null) {
					sql.append("and    at.cd_gru_ava = " + codeEpoca + "\n");
				}
				if (codeAvaliacao != null) {
					sql.append("and    at.cd_avalia = " + codeAvaliacao + "\n");
				}
				if (codeCurso != null) {
					sql.append("and    at.cd_discip in (select cd_discip\n");
					sql.append("                        from   plandisc\n");
					sql.append("                        where  cd_curso = " + codeCurso + ")\n");
				}
				if (codeDepartamento != null) {
					sql.append("and    d.cd_depart = " + codeDepartamento + "\n");
				}

				// Unless pautas are created per turma, D rows also need
				// docente_lecciona_disciplina to return S; R rows pass through decode's default S.
				if ((isDocente || (isFuncionario && codeDocente != null)) && !criarPautasPorTurma) {
					sql.append(
							"and    decode(dt.tipo, 'D', manu_lnd.docente_lecciona_disciplina(dt.cd_lectivo,\n");
					sql.append("                                                                 dt.cd_duracao,\n");
					sql.append(
							"                                                                 dt.cd_discip,\n");
					sql.append(
							"                                                                 dt.cd_docente,\n");
					sql.append("                                                                 'S', 'S'),\n");
					sql.append("                            'S') = 'S'\n");
				}

				// A cfg_epo_disp row must match the avaturma's lectivo, period (TP or null as
				// wildcard), epoca and momento, and today must fall between its dt_inicio and
				// dt_fim.
				sql.append("and    at.cd_lectivo                      = tu.cd_lectivo\n");
				sql.append("and    at.cd_duracao                      = tu.cd_duracao\n");
				sql.append("and    at.cd_discip                       = tu.cd_discip\n");
				sql.append("and    at.cd_turma                        = tu.cd_turma\n");
				sql.append("and    at.cd_gru_ava                      = ea.cd_gru_ava\n");
				sql.append("and    at.cd_avalia                       = ea.cd_avalia\n");
				sql.append("and    ea.cd_publica                       = 'S'\n");
				sql.append("and    cfg.cd_curso                       = cu.cd_curso(+)\n");
				sql.append("and    cfg.cd_lectivo                     = at.cd_lectivo\n");
				sql.append("and    decode(cfg.cd_periodo,\n");
				sql.append("              'TP', at.cd_duracao,\n");
				sql.append(
						"                    nvl(cfg.cd_periodo, at.cd_duracao)) = at.cd_duracao\n");
				sql.append("and    cfg.cd_epoca                       = at.cd_gru_ava\n");
				sql.append("and    cfg.cd_momento                     = at.cd_avalia\n");
				sql.append("and    cfg.cd_epoca                       = ea.cd_gru_ava\n");
				sql.append("and    cfg.cd_momento                     = ea.cd_avalia\n");
				sql.append("and    trunc(sysdate) between cfg.dt_inicio and cfg.dt_fim\n");
				// Keeps avaturmas that have no pauta yet; a pauta without turma or docente counts
				// for any turma or docente, so an existing pauta with null turma hides every turma
				// of its disciplina.
				sql.append("and    0 = (select count(*)\n");
				sql.append("            from   pautas p\n");
				sql.append("            where  p.cd_lectivo                     = at.cd_lectivo\n");
				sql.append("            and    p.cd_duracao                     = at.cd_duracao\n");
				sql.append("            and    p.cd_discip                      = at.cd_discip\n");
				sql.append("            and    nvl(p.cd_turma, at.cd_turma)     = at.cd_turma\n");

				if (isDocente || (isFuncionario && codeDocente != null)) {
					sql.append(
							"            and    nvl(p.cd_docente, dt.cd_docente) = dt.cd_docente\n");
				}
				sql.append("            and    nvl(p.cd_gru_ava, -1)            = nvl(cfg.cd_epoca, -1)\n");
				sql.append("            and    nvl(p.cd_avalia, -1)             = nvl(cfg.cd_momento, -1)\n");
				sql.append("            and nvl(cfg.cd_curso, nvl(p.cd_curso, -1)) = nvl(p.cd_curso, -1)\n");
				sql.append("            and    nvl(p.cd_instituicao, -1)        = nvl(cfg.cd_instituicao, -1)\n");
				sql.append("            and    p.cd_lectivo                     = '" + escapeSql(codeLectivo) +
						"'\n");
				sql.append("            and    p.cd_duracao                     = '" + escapeSql(codePeriodo) +
						"')\n");

				// Ties the avaturma to the docente's dt rows.
				if (isDocente || (isFuncionario && codeDocente != null)) {
					sql.append("and    at.cd_lectivo = dt.cd_lectivo\n");
					sql.append("and    at.cd_duracao = dt.cd_duracao\n");
					sql.append("and    at.cd_discip  = dt.cd_discip\n");
					sql.append("and    at.cd_turma   = dt.cd_turma\n");
					sql.append("and    dt.cd_docente = " + codigo + "\n");
				}

				// With O, only avaturmas with at least one avaluno student for that epoca and
				// momento stay, the student counting when the turma is the exam turma or one of
				// the nine inscri turma columns; rownum between 0 and 1 stops at the first row, so
				// the count is 0 or 1.
				if ("O".equals(filtroSinalizacao)) {
					sql.append("and    (select count(*)\n");
					sql.append("        from   avaluno a, inscri i\n");
					sql.append("        where  a.cd_lectivo = i.cd_lectivo\n");
					sql.append("        and    a.cd_duracao = i.cd_duracao\n");
					sql.append("        and    a.cd_curso   = i.cd_curso\n");
					sql.append("        and    a.cd_aluno   = i.cd_aluno\n");
					sql.append("        and    a.cd_discip  = i.cd_discip\n");
					sql.append("        and    a.cd_lectivo = at.cd_lectivo\n");
					sql.append("        and    a.cd_duracao = at.cd_duracao\n");
					sql.append("        and    a.cd_discip  = at.cd_discip\n");
					sql.append("        and    a.cd_gru_ava = at.cd_gru_ava\n");
					sql.append("        and    a.cd_avalia  = at.cd_avalia\n");
					sql.append("        and   (a.turma_exame = at.cd_turma or\n");
					sql.append("               i.cd_turma_t  = at.cd_turma or\n");
					sql.append("               i.cd_turma_tp = at.cd_turma or\n");
					sql.append("               i.cd_turma_p  = at.cd_turma or\n");
					sql.append("               i.cd_turma_tc = at.cd_turma or\n");
					sql.append("               i.cd_turma_s  = at.cd_turma or\n");
					sql.append("               i.cd_turma_e  = at.cd_turma or\n");
					sql.append("               i.cd_turma_ot = at.cd_turma or\n");
					sql.append("               i.cd_turma_ou = at.cd_turma or\n");
					sql.append("               i.cd_turma_l  = at.cd_turma)\n");
					sql.append("        and rownum between 0 and 1) = 1\n");
				}
			}
		}

		sql.append("     ) l where 1 = 1\n");

		// When neither part ran, the buffer is replaced by a query over dual whose where 1 = 2
		// returns no rows yet still defines five columns, so the caller gets an empty dataset
		// rather than an empty wrapper.
		if (hasQuery == false) {
			sql.delete(0, sql.length());

			sql.append("select *\n");
			sql.append("from ( select null as descdiscip, null as disciplina, null as codeturma,\n");
			sql.append("              null as codegruava, null as codeavalia\n");
			sql.append("       from   dual)\n");
			sql.append("where  1 = 2\n");
		}

		// Built on alratroInstance's session with the Oracle dialect and returned as is.
		SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql.toString(), SQLDialect.ORACLE);

		return ds;
	}

	/**
	 * Returns the avaturmas without a pauta that codeDocente may create one for, each mapped to
	 * the cfg_epo_disp rows that allow it; unlike the SP part of getPautasExistentesEPorCriar, the
	 * docente restriction always applies and at least one qualifying student is required.
	 */
	public HashMap<Avaturma, List<CfgEpoDisp>> getPautasPorCriar(Long codeDocente, String codeLectivo,
																																String codePeriodo, Long codeDisciplina,
																																String codigoTurma, Long codeEpoca,
																																Long codeAvaliacao, Long codeSituacao,
																																Long codeCurso, Long codeDepartamento,
																																boolean criarPautasPorTurma,
																																String tipoTurmaCriaPauta) throws Exception {

		// Turmas reached through validar_regencia are added only when permiteExpReg or
		// ativarRegenciaCurso is S.
		boolean incluirRegencia =
				"S".equals(getConfigLND().getAttribute("permiteExpReg")) ||
						"S".equals(
								getConfigLND().getAttribute("ativarRegenciaCurso"));

		// aluActCse starts true and is switched off only when ALRATROConfigs.getConfigLND()
		// returns a configuration with an id and a value not equal to the character S.
		ConfigLnd configLnd = ALRATROConfigs.getConfigLND();
		boolean aluActCse = true;
		if (configLnd != null && configLnd.getId() != null && configLnd.getAluActCse() != null) {
			aluActCse = configLnd.getAluActCse().equals('S');
		}
		StringBuffer sql = new StringBuffer();

		sql.append(
				"select nvl(at.ds_avalia, ea.ds_avalia) ds_avalia,\n");
		sql.append("       at.*, cfg.*, ea.*, cu.*, tu.*, d.*, pe.*, pl.*\n");
		sql.append("from   avaturma at, tbdiscip d, turma tu, tbepoava ea,\n");
		sql.append("       cfg_epo_disp cfg, cursos cu, tbperiodolectivo pl, tbperiodos pe,\n");
		// Groups doc_turma and validar_regencia rows by turma and docente, keeping max(tipo); R
		// sorts after D, so a turma reached both ways is tagged R and skips the teaching check
		// further down.
		sql.append("      (select cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente, max(tipo) tipo\n");
		sql.append("       from  (select cd_lectivo, cd_duracao, cd_discip, cd_turma,\n");
		sql.append("                     cd_docente, 'D' tipo\n");
		sql.append("              from   doc_turma dt, tbfuncao_doc fd\n");
		sql.append("              where  dt.cd_docente    = " + codeDocente + "\n");
		sql.append("              and    dt.cd_funcao_doc = fd.cd_funcao_doc\n");
		sql.append("              and    fd.edit_pauta    = 'S'\n");

		if (StringUtils.isNotEmpty(codeLectivo)) {
			sql.append("              and    dt.cd_lectivo    = '" + escapeSql(codeLectivo) + "'\n");
		}

		if (incluirRegencia) {
			sql.append("              union\n");
			sql.append("              select cd_lectivo, cd_duracao, cd_discip, cd_turma,\n");
			sql.append("                    " + codeDocente + ", 'R' tipo\n");
			sql.append("              from   turma\n");
			sql.append("              where  manu_lnd.validar_regencia(cd_lectivo, cd_discip,\n");
			sql.append("                                              " + codeDocente + ") = 'S'\n");

			if (StringUtils.isNotEmpty(codeLectivo)) {
				sql.append("              and    cd_lectivo = '" + escapeSql(codeLectivo) + "'\n");
			}
		}

		sql.append("             )\n");
		sql.append("       group by cd_lectivo, cd_duracao, cd_discip, cd_turma, cd_docente) dt\n");

		sql.append("where  at.cd_discip  = d.cd_discip\n");
		sql.append("and    d.cd_publico  = 'S'\n");
		sql.append("and    at.cd_lectivo = tu.cd_lectivo\n");
		sql.append("and    at.cd_duracao = tu.cd_duracao\n");
		sql.append("and    at.cd_discip  = tu.cd_discip\n");
		sql.append("and    at.cd_turma   = tu.cd_turma\n");
		sql.append("and    at.cd_gru_ava = ea.cd_gru_ava\n");
		sql.append("and    at.cd_avalia  = ea.cd_avalia\n");
		sql.append("and    ea.cd_publica = 'S'\n");
		sql.append("and    cfg.cd_curso                       = cu.cd_curso(+)\n");
		sql.append("and    cfg.cd_lectivo                     = at.cd_lectivo\n");
		sql.append("and    decode(cfg.cd_periodo, 'TP', at.cd_duracao,\n");
		sql.append(
				"                                    nvl(cfg.cd_periodo, at.cd_duracao)) = at.cd_duracao\n");
		sql.append("and    cfg.cd_epoca                       = at.cd_gru_ava\n");
		sql.append("and    cfg.cd_momento                     = at.cd_avalia\n");
		sql.append("and    cfg.cd_epoca                       = ea.cd_gru_ava\n");
		sql.append("and    cfg.cd_momento                     = ea.cd_avalia\n");
		sql.append("and    trunc(sysdate) between cfg.dt_inicio and cfg.dt_fim\n");
		// No pauta may exist yet for the avaturma and cfg row; null turma, docente, epoca, momento
		// or curso on a pauta act as wildcards.
		sql.append("and    0 = (select count(*)\n");
		sql.append("            from   pautas p\n");
		sql.append("            where  p.cd_lectivo                     = at.cd_lectivo\n");
		sql.append("            and    p.cd_duracao                     = at.cd_duracao\n");
		sql.append("            and    p.cd_discip                      = at.cd_discip\n");
		sql.append("            and    nvl(p.cd_turma, at.cd_turma)     = at.cd_turma\n");
		sql.append("            and    nvl(p.cd_docente, dt.cd_docente) = dt.cd_docente\n");
		sql.append("            and    nvl(p.cd_gru_ava, -1)            = nvl(cfg.cd_epoca, -1)\n");
		sql.append("            and    nvl(p.cd_avalia, -1)             = nvl(cfg.cd_momento, -1)\n");
		sql.append("            and nvl(cfg.cd_curso, nvl(p.cd_curso, -1)) = nvl(p.cd_curso, -1)\n");
		sql.append("            and    nvl(p.cd_instituicao, -1)        = nvl(cfg.cd_instituicao, -1)\n");

		if (StringUtils.isNotEmpty(codeLectivo)) {
			sql.append("            and    p.cd_lectivo                     = '" + escapeSql(codeLectivo) + "'\n");
		}

		sql.append("           )\n");
		sql.append("and    at.cd_lectivo = dt.cd_lectivo\n");
		sql.append("and    at.cd_duracao = dt.cd_duracao\n");
		sql.append("and    at.cd_discip  = dt.cd_discip\n");
		sql.append("and    at.cd_turma   = dt.cd_turma\n");
		sql.append("and    dt.cd_docente = " + codeDocente + "\n");
		// At least one student must qualify: an avaluno row for the epoca and momento with
		// matching inscri and histalun rows, cd_sta_epo other than 5, an active curso fitting the
		// cfg curso and instituicao (null cfg values match any), and the turma among the exam and
		// inscri turma columns; rownum = 1 stops at the first.
		sql.append(
				"and    0 < (select count(*)\n");
		sql.append(
				"            from   avaluno a, inscri i, histalun h, cursos c\n");
		sql.append("            where  i.cd_lectivo            = a.cd_lectivo\n");
		sql.append("            and    i.cd_duracao            = a.cd_duracao\n");
		sql.append("            and    i.cd_discip             = a.cd_discip\n");
		sql.append("            and    i.cd_curso              = a.cd_curso\n");
		sql.append("            and    i.cd_aluno              = a.cd_aluno\n");
		sql.append("            and    h.cd_lectivo            = a.cd_lectivo\n");
		sql.append("            and    h.cd_curso              = a.cd_curso\n");
		sql.append("            and    h.cd_aluno              = a.cd_aluno\n");
		sql.append("            and    c.cd_curso              = a.cd_curso\n");
		sql.append("            and    a.cd_lectivo            = at.cd_lectivo\n");
		sql.append("            and    a.cd_duracao            = at.cd_duracao\n");
		sql.append("            and    a.cd_discip             = at.cd_discip\n");
		sql.append("            and    a.cd_gru_ava            = at.cd_gru_ava\n");
		sql.append("            and    a.cd_avalia             = at.cd_avalia\n");
		sql.append("            and    a.cd_sta_epo            <> 5\n");
		sql.append("            and    c.cd_activo             = 'S'\n");
		sql.append("            and    at.cd_turma in (a.turma_exame,\n");
		sql.append(
				"                                   i.cd_turma_t, i.cd_turma_tp, i.cd_turma_p,\n");
		sql.append(
				"                                   i.cd_turma_tc, i.cd_turma_s, i.cd_turma_e,\n");
		sql.append(
				"                                   i.cd_turma_ot, i.cd_turma_ou, i.cd_turma_l)\n");
		sql.append("            and    c.cd_curso              = nvl(cfg.cd_curso,       c.cd_curso)\n");
		sql.append(
				"            and    nvl(c.cd_instituic, -1) = nvl(cfg.cd_instituicao, nvl(c.cd_instituic, -1))\n");
		// The student's histalun row must then also have cd_act_cse S.
		if (aluActCse) {
			sql.append("            and    h.cd_act_cse            = 'S'\n");
		}
		sql.append("            and    rownum                  = 1\n");
		sql.append(
				"            )\n");
		// Joins tbperiodolectivo and tbperiodos for the avaturma's lectivo and duracao so both map
		// to entities.
		sql.append("and    at.cd_lectivo = pl.cd_lectivo\n");
		sql.append("and    at.cd_duracao = pl.cd_duracao\n");
		sql.append("and    pe.cd_periodo = pl.cd_duracao\n");

		if (StringUtils.isNotEmpty(codeLectivo)) {
			sql.append("and    at.cd_lectivo = '" + escapeSql(codeLectivo) + "'\n");
		}
		if (StringUtils.isNotEmpty(codePeriodo)) {
			sql.append("and    at.cd_duracao = '" + escapeSql(codePeriodo) + "'\n");
		}
		if (codeDisciplina != null) {
			sql.append("and    at.cd_discip = " + codeDisciplina + "\n");
		}
		if (StringUtils.isNotEmpty(codigoTurma)) {
			sql.append("and    at.cd_turma = '" + escapeSql(codigoTurma) + "'\n");
		}
		if (codeEpoca != null) {
			sql.append("and    at.cd_gru_ava = " + codeEpoca + "\n");
		}
		if (codeAvaliacao != null) {
			sql.append("and    at.cd_avalia = " + codeAvaliacao + "\n");
		}
		if (codeCurso != null) {
			// Curso here filters the cfg row's curso with null as -1, not the disciplina's plan.
			sql.append("and    nvl(cfg.cd_curso, -1) = " + codeCurso + "\n");
		}
		if (codeDepartamento != null) {
			sql.append("and    d.cd_depart = " + codeDepartamento + "\n");
		}

		// Without per-turma creation, D rows need docente_lecciona_disciplina; with it,
		// tipoTurmaCriaPauta may limit turma types. Both sides are wrapped in commas so whole
		// entries match: for T,TP, a TP turma finds ,TP, and passes, a P turma seeks ,P, and
		// fails.
		if (!criarPautasPorTurma) {
			sql.append("and    decode(dt.tipo, 'D', manu_lnd.docente_lecciona_disciplina(dt.cd_lectivo,\n");
			sql.append("                                                                 dt.cd_duracao,\n");
			sql.append("                                                                 dt.cd_discip,\n");
			sql.append(
					"                                                                 dt.cd_docente,\n");
			sql.append("                                                                 'S', 'S'), 'S') = 'S'\n");
		}
		else if (StringUtils.isNotBlank(tipoTurmaCriaPauta)) {
			sql.append(
					"and    instr(','|| '" + escapeSql(tipoTurmaCriaPauta) +
							"' ||',', ','|| calc.devolve_tipo_turma(at.cd_turma, 'N', at.cd_lectivo, at.cd_duracao, at.cd_discip) ||',') > 0\n");
		}

		SQLQuery query = alratroInstance.getSession().createSQLQuery(sql.toString());

		// Each row maps to these eight entities in this order; the leading ds_avalia column is
		// selected but not registered, so it is not in the returned arrays.
		query.addEntity(Avaturma.class)
				.addEntity(CfgEpoDisp.class)
				.addEntity(TableEpoava.class)
				.addEntity(Cursos.class)
				.addEntity(Turma.class)
				.addEntity(TableDiscip.class)
				.addEntity(TablePeriodolectivo.class)
				.addEntity(TablePeriodos.class);

		// Groups cfg rows by avaturma; two rows share a key as far as Avaturma's equals and
		// hashCode say so, and a repeated cfg row is added again.
		HashMap<Avaturma, List<CfgEpoDisp>> hashMap = new HashMap<Avaturma, List<CfgEpoDisp>>();

		List<Object[]> queryList = query.list();

		for (Object[] objects : queryList) {
			Avaturma avaturma = (Avaturma) objects[0];
			CfgEpoDisp cfgEpoDisp = (CfgEpoDisp) objects[1];

			// A fresh list is replaced by the existing one when the key is present, so put stores
			// the same list again.
			List<CfgEpoDisp> list = new ArrayList<CfgEpoDisp>();
			if (hashMap.containsKey(avaturma)) {
				list = hashMap.get(avaturma);
			}
			list.add(cfgEpoDisp);

			hashMap.put(avaturma, list);
		}

		return hashMap;
	}

	/**
	 * ALRATRORules is created lazily once and reused for the life of this instance.
	 */
	protected ALRATRORules getALRATRORules() throws MissingContextException, RuleGroupException {
		if (alratroRules == null) {
			alratroRules = ALRATRORules.getInstance(alratroInstance);
		}

		return alratroRules;
	}

	/**
	 * Obtem os status disponiveis para uma pauta
	 *
	 * @param codePauta Codigo da pauta
	 * @return lista de status disponiveis para a pauta
	 */
	public List<TableStatus> getStatusDisponiveisPauta(Long codePauta) {
		Criteria criteria = alratroInstance.getSession().createCriteria(TableStatus.class);

		// Keeps public statuses that devolve_status_indisp, called with N, does not list for the
		// pauta.
		criteria.add(Restrictions.eq("codePublica", "S"));
		// The list is wrapped in commas so whole codes compare: with 1,3 returned, status 3
		// matches %,3,% and is dropped, status 13 does not and stays. The subquery must give one
		// row; with no alunos_pautas rows it gives null, and null not like ... is not true, so no
		// status is returned.
		criteria.add(Restrictions.sqlRestriction(
				" (select distinct ','|| manu_lnd.devolve_status_indisp(cd_gru_ava, cd_avalia , cd_pauta, 'N') ||',' " +
						"  from alunos_pautas where cd_pauta = " + codePauta + ") not like '%,'|| cd_status ||',%'"
		));

		return criteria.list();
	}

	/**
	 * Obtem os status de época disponiveis para uma pauta
	 *
	 * @param codePauta Codigo da pauta
	 * @return lista de status de epoca disponiveis para a pauta
	 */
	public List<TableStaepo> getStatusEpoDisponiveisPauta(Long codePauta) {
		Criteria criteria = alratroInstance.getSession().createCriteria(TableStaepo.class);

		// Compares codePublica with the character S, unlike the string used for statuses, and
		// always leaves out status 6.
		criteria.add(Restrictions.eq("codePublica", 'S'));
		criteria.add(Restrictions.ne("codeStaEpo", 6L));
		// Same comma scheme as for statuses, with devolve_status_indisp called with S.
		criteria.add(Restrictions.sqlRestriction(
				" (select distinct ','|| manu_lnd.devolve_status_indisp(cd_gru_ava, cd_avalia , cd_pauta, 'S') ||',' " +
						"  from alunos_pautas where cd_pauta = " + codePauta + ") not like '%,'|| cd_sta_epo ||',%'"
		));

		return criteria.list();
	}

	/**
	 * Obtem os tipos de aluno associados à pauta
	 *
	 * @param codePauta Codigo da pauta
	 * @return Lista dos tipos de aluno associados
	 */
	public List<Tipaluno> getTiposAlunoFromPauta(Long codePauta) {
		StringBuffer sql = new StringBuffer();

		// Finds the tipaluno rows of each pauta student for the same lectivo and curso whose
		// duracao is the pauta's or A, public ones only.
		sql.append("select t.*, ta.*\n");
		sql.append("from   alunos_pautas a, tipaluno t, tbtipalu ta\n");
		sql.append("where  a.cd_pauta   = " + codePauta + "\n");
		sql.append("and    a.cd_lectivo = t.cd_lectivo\n");
		sql.append("and    t.cd_duracao in (a.cd_duracao, 'A')\n");
		sql.append("and    a.cd_curso   = t.cd_curso\n");
		sql.append("and    a.cd_aluno   = t.cd_aluno\n");
		sql.append("and    t.cd_tip_alu = ta.cd_tip_alu\n");
		sql.append("and    t.cd_publico = 'S'\n");

		SQLQuery query = alratroInstance.getSession().createSQLQuery(sql.toString());

		query.addEntity(Tipaluno.class).addEntity(TableTipalu.class);

		List<Tipaluno> result = new ArrayList<Tipaluno>();

		// tbtipalu is mapped as a second entity per row, but only the Tipaluno at index 0 is
		// returned.
		for (Object[] objects : (List<Object[]>) query.list()) {
			result.add((Tipaluno) objects[0]);
		}

		return result;
	}

	/**
	 * Obtem o numero de alunos na pauta
	 *
	 * @param codePauta
	 * @return o numero de alunos na pauta
	 */
	public Long getTotalAlunosPautaCache(Long codePauta) throws DataSetException {

		// The count is cached whatever codePauta is given and reset only when getPauta loads
		// another pauta, so callers load the pauta first, as canLancar does.
		if (totalAlunosPautaCache == null) {
			Query<AlunosPautas> query = alratroInstance.getLND().getAlunosPautasDataSet().query();

			query.addFilter(new Filter(
					"id.codePauta", FilterType.EQUALS, codePauta.toString()
			));
			// Counts alunos_pautas rows whose id.codePauta matches.
			totalAlunosPautaCache = query.count();
		}

		return totalAlunosPautaCache;
	}

	/**
	 * Verificar se os dados da pauta foram modificados. Verificacao feita atraves do codigo de segurança e
	 * do codigo do documento.
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @param codigoSegurancaTestar
	 * @param codeDocumento
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "hasPautaChanged", description = "Verificar se os dados da pauta foram modificados" +
			". Verificacao feita atraves do codigo de segurança e do codigo do documento.")
	public boolean hasPautaChanged(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeDocente") Long codeDocente,
			@Named (value = "codigoSegurancaTestar") String codigoSegurancaTestar,
			@Named (value = "codeDocumento") String codeDocumento
	) throws DataSetException {


		boolean result = true;

		if (result) {
			// A transaction on alratroInstance's session is begun only if none is active and
			// committed only in that case, after the checks.
			Session session = alratroInstance.getSession();
			Boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			try {
				Pautas pauta = getPauta(codePauta);

				if (pauta != null) {
					// True only when the stored document id equals codeDocumento and then the
					// security code from getCodigoSegurancaPauta equals codigoSegurancaTestar; a
					// differing document id skips the procedure call.
					result = codeDocumento.equals(pauta.getIdDocumento());

					if (result) {
						String codigoSegurancaActual = LNDStoredProcedures
								.getCodigoSegurancaPauta(alratroInstance.getSession(), codePauta);

						result = codigoSegurancaActual.equals(codigoSegurancaTestar);
					}

					if (!wasActive) {
						session.getTransaction().commit();
					}
				}
				else {
					// No pauta for the code answers false.
					return false;
				}
			}
			catch (SQLException e) {
				// An SQLException from the procedure rolls back a transaction begun here and
				// answers false.
				if (!wasActive) {
					session.getTransaction().rollback();
				}
				result = false;
			}
		}

		return result;
	}

	/**
	 * Define se existe um processo de validação entre as situações Lançada e Finalizada.
	 * É possivel configurar o comportamento através dos parâmetros do LNDnet.
	 *
	 * @param considerarPautaComAssinaturaDigitalCartaoCidadao
	 * @return true ou false
	 */
	@RuleEvaluation(name = "hasValidacao", description = "Define se existe um processo de validação" +
			" entre as situações Lançada e Finalizada. É possivel configurar o comportamento " +
			"através dos parâmetros do LNDnet.")
	public boolean hasValidacao(@Named (value = "considerarPautaComAssinaturaDigitalCartaoCidadao") Boolean considerarPautaComAssinaturaDigitalCartaoCidadao) throws ConfigurationException {

		// Reads as (validation on and digital signature off) or (digital signature on and argument
		// true). Validation on with signature off gives true whatever the argument; with signature
		// on only an argument of true gives true, false or null give false, whatever the
		// validation flag.
		return LNSConfiguration.getInstance().getPautaComValidacao() &&
				!LNSConfiguration.getInstance().getPautaComAssinaturaDigitalCartaoCidadao() ||
				LNSConfiguration.getInstance().getPautaComAssinaturaDigitalCartaoCidadao() &&
						considerarPautaComAssinaturaDigitalCartaoCidadao != null &&
						considerarPautaComAssinaturaDigitalCartaoCidadao;
	}

	/**
	 * Verifica se a consulta de prova é editável
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "isConsultaProvaEditavel", description = "Verifica se a consulta de prova" +
			" é editável")
	public boolean isConsultaProvaEditavel(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeDocente") Long codeDocente
	) throws DataSetException {
		// canLancar is tried first and || skips canFinalizar when it succeeds.
		return canLancar(codePauta, codeDocente) || canFinalizar(codePauta, codeDocente);
	}

	/**
	 * A null date counts as valid. Otherwise the expiry moves to 23:59:59 of its own day in the
	 * default time zone, so the whole day stays valid: an expiry stored for day D at 00:00 still
	 * passes at 15:00 on D and fails from the next day.
	 */
	public boolean isDateExpiracaoValid(Date dateExp) {
		boolean result = true;

		if (dateExp != null) {
			Calendar dateExpiracao = Calendar.getInstance();
			dateExpiracao.setTime(dateExp);
			dateExpiracao.set(Calendar.HOUR_OF_DAY, 23);
			dateExpiracao.set(Calendar.MINUTE, 59);
			dateExpiracao.set(Calendar.SECOND, 59);

			Calendar sysDate = Calendar.getInstance();
			sysDate.setTime(new Date());

			result = dateExpiracao.getTimeInMillis() >= sysDate.getTimeInMillis();
		}

		return result;
	}

	/**
	 * Verificar se o docente é responsavel pela pauta.
	 * Nas pautas que são do próprio docente e de uma turma, basta que o docente tenha a função
	 * associada a disciplina turma da pauta, permitir 'editar pautas' (CSD). Nas pautas que são para
	 * uma turma, o docente tem de ter uma função associada a disciplina que permita 'finalizar pautas'
	 * (CSD). Nas pautas que são para todas as turmas da disciplina, o docente tem de ser o Responsável
	 * pela Cadeira.
	 *
	 * @param codePauta   Codigo da pauta
	 * @param codeDocente Codigo do Docente
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "isDocenteResponsavelPauta", description = "Verificar se o docente é responsavel" +
			" pela pauta. Nas pautas que são do próprio docente e de uma turma, " +
			"basta que o docente tenha a função associada a disciplina turma da pauta, permitir 'editar pau" +
			"tas' (CSD). Nas pautas que são para uma turma, o docente tem de ter uma função associada " +
			"a disciplina que permita 'finalizar pautas' (CSD). Nas pautas que são para todas as turmas da" +
			" disciplina, o docente tem de ser o Responsável pela Cadeira.")
	public boolean isDocenteResponsavelPauta(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeDocente") Long codeDocente
	) throws DataSetException {
		// getPauta runs before the try, so its failure reaches the caller.
		Pautas pauta = getPauta(codePauta);
		boolean result = false;

		// A transaction on the pautas session is begun only when none is active and committed only
		// in that case.
		Session session = alratroInstance.getLND().getPautasDataSet().getSession();
		boolean isActive = session.getTransaction().isActive();

		if (!isActive) {
			session.beginTransaction();
		}

		try {
			// A pauta with both docente and turma only needs teaching rights; that call runs
			// inside the transaction opened here, so it neither begins nor commits one.
			if (pauta.getFuncionariosByCdDocente() != null && pauta.getCodeTurma() != null) {
				result = canDocenteLancarNotasPauta(codePauta, codeDocente);
			}
			else {
				// Otherwise, for a pauta with a turma, the docente's doc_turma rows for its
				// lectivo, periodo, disciplina and turma are read, and any function with
				// finalPauta S makes the docente responsible.
				if (pauta.getCodeTurma() != null) {
					Query<DocTurma> query = alratroInstance.getCSD().getDocTurmaDataSet().query();

					query.addFilter(new Filter(
							DocTurma.FK().id().CODELECTIVO(), FilterType.EQUALS, pauta.getTableLectivo()
							.getCodeLectivo()
					));
					query.addFilter(new Filter(
							DocTurma.FK().id().CODEDURACAO(), FilterType.EQUALS, pauta.getTablePeriodos()
							.getCodePeriodo()
					));
					query.addFilter(new Filter(
							DocTurma.FK().id().CODEDISCIP(), FilterType.EQUALS, pauta.getTableDiscip()
							.getCodeDiscip().toString()
					));
					query.addFilter(new Filter(
							DocTurma.FK().id().CODEDOCENTE(), FilterType.EQUALS, codeDocente.toString()
					));

					if (pauta.getCodeTurma() != null) {
						query.addFilter(new Filter(
								DocTurma.FK().id().CODETURMA(), FilterType.EQUALS, pauta.getCodeTurma()
						));
					}

					List<DocTurma> list = query.asList();

					result = false;
					for (DocTurma docTurma : list) {
						result = "S".equals(docTurma.getTableFuncaoDoc().getFinalPauta());
						if (result) {
							break;
						}
					}
				}

				// Failing that, or for a pauta without turma, isDocenteResponsavelDisciplina
				// decides for the lectivo, periodo and disciplina.
				if (!result) {
					result =
							LNDStoredProcedures.isDocenteResponsavelDisciplina(alratroInstance.getSession(),
									pauta.getTableLectivo().getCodeLectivo(),
									pauta.getTablePeriodos().getCodePeriodo(),
									pauta.getTableDiscip().getCodeDiscip(),
									codeDocente
							);
				}
			}

			if (!isActive) {
				session.getTransaction().commit();
			}
		}
		catch (Exception e) {
			// Any exception rolls back the session's current transaction, even one the caller
			// began, and answers false.
			session.getTransaction().rollback();
			result = false;
		}

		return result;
	}

	/**
	 * Verifica se o preenchimento da consulta de prova é obrigatório
	 *
	 * @param codePauta
	 * @return true ou false
	 * @throws DataSetException
	 */
	@RuleEvaluation(name = "isPreenchimentoConsultaProvaObrigatorio", description = "Verifica se o preenchimento da consulta de prova é obrigatório ")
	public boolean isPreenchimentoConsultaProvaObrigatorio(@Named (value = "codePauta") Long codePauta)
			throws DataSetException {

		Pautas pauta = getPauta(codePauta);

		// Both the disciplina and the epoava must have consultaProva S; the emptiness and null
		// checks come first so equals is not called on a null value.
		return StringUtils.isNotEmpty(pauta.getTableDiscip().getConsultaProva()) &&
				pauta.getTableDiscip().getConsultaProva().equals("S") &&
				pauta.getTableEpoava() != null &&
				StringUtils.isNotEmpty(pauta.getTableEpoava().getConsultaProva()) &&
				pauta.getTableEpoava().getConsultaProva().equals("S");
	}

	/**
	 * Verifica se uma pauta já existe
	 *
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeDocente
	 * @param codeEpoca
	 * @param codeMomento
	 * @param codeDisicp
	 * @param codeTurma
	 * @param idConfig
	 * @return true ou false
	 */
	private boolean pautaExiste(String codeLectivo, String codePeriodo, Long codeDocente,
															Long codeEpoca, Long codeMomento, Long codeDisicp, String codeTurma, Long idConfig) {

		Criteria criteria = buildCriteriaToFindPauta(codeLectivo, codePeriodo, codeDocente, codeEpoca,
				codeMomento, codeDisicp, codeTurma, idConfig);

		// The rowCount projection turns the criteria into a count, which Hibernate returns as a
		// Long.
		criteria.setProjection(Projections.rowCount());

		return (Long) criteria.uniqueResult() > 0;
	}

	/**
	 * Verifica se uma pauta existe
	 *
	 * @param codeLectivo
	 * @param codePeriodo
	 * @param codeDocente
	 * @param codeEpoca
	 * @param codeMomento
	 * @param codeDisciplina
	 * @param codeTurma
	 * @param idConfig
	 * @return true ou false
	 */
	@RuleEvaluation(name = "pautaExists", description = "Verifica se uma pauta existe")
	public boolean pautaExists(@Named (value = "codeLectivo") String codeLectivo,
														@Named (value = "codePeriodo") String codePeriodo,
														@Named (value = "codeDocente") Long codeDocente,
														@Named (value = "codeEpoca") Long codeEpoca,
														@Named (value = "codeMomento") Long codeMomento,
														@Named (value = "codeDisciplina") Long codeDisciplina,
														@Named (value = "codeTurma") String codeTurma,
														@Named (value = "idConfig") Long idConfig) {
		boolean result = false;

		// A transaction on the pautas session is begun only when none is active and committed only
		// in that case; an exception from the count propagates from here.
		boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();

		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
		}

		result = pautaExiste(
				codeLectivo, codePeriodo, codeDocente, codeEpoca, codeMomento, codeDisciplina, codeTurma
				, idConfig);

		if (!isActive) {
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
		}

		return result;
	}

	public void setAlratroInstance(ISIGESInstance alratroInstance) {
		// Replaces the context without clearing any cache, so a cached pauta stays until getPauta
		// is asked for another code.
		this.alratroInstance = alratroInstance;
	}

	/**
	 * Validação dados pauta:
	 * Será feita a validação tendo de cumprir os seguintes itens:
	 * 1º Pauta tem de existir | 2ª Por cada aluno tenta obter a configuração para a instituição e
	 * época do aluno. Caso não exista, efetuará apenas para a época. 3º Verifica automatismos
	 * 4º Valida dias úteis para o lançamento
	 *
	 * @param codePauta
	 * @param codeDocente
	 * @param lancarParcialmente
	 * @return RuleResult
	 */
	@RuleExecution(name = "validaDadosPauta", description = "Validação dados pauta: Será feita a " +
			"validação tendo de cumprir os seguintes itens: 1º Pauta tem de existir | 2ª Por cada" +
			" aluno tenta obter a configuração para a instituição e época do aluno. Caso não exista," +
			" efetuará apenas para a época. 3º Verifica automatismos 4º Valida dias úteis para o lan" +
			"çamento ", conditionRule = "netpa.LND.canLancar")
	public RuleResult<Map<String, ArrayList<String>>> validaDadosPauta(
			@Named (value = "codePauta") Long codePauta,
			@Named (value = "codeDocente") Long codeDocente,
			@Named (value = "lancarParcialmente") Boolean lancarParcialmente
	) {
		// Ends as success, failure carrying the messages, or failure carrying the exception.
		RuleResult<Map<String, ArrayList<String>>> validationResult = null;
		Map<String, ArrayList<String>> result = null;

		try {
			boolean isActive = alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().isActive();

			if (!isActive) {
				alratroInstance.getLND().getPautasDataSet().getSession().beginTransaction();
			}

			// With lancarParcialmente true the procedure receives codeDocente, otherwise null; the
			// flag is unboxed, so null throws.
			result = LNDStoredProcedures
					.validarDadosPauta(alratroInstance.getSession(), codePauta,
							lancarParcialmente ? codeDocente : null);

			// An empty map means nothing to report and gives success; otherwise the map goes back
			// with a failure.
			if (result.isEmpty()) {
				validationResult = new RuleResult<Map<String, ArrayList<String>>>(true);
			}
			else {
				validationResult = new RuleResult<Map<String, ArrayList<String>>>(false, result);
			}

			if (!isActive) {
				alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().commit();
			}
		}
		catch (SQLException e) {
			// On SQLException the pautas session's transaction is rolled back whether or not it
			// was begun here, and the result carries the exception.
			alratroInstance.getLND().getPautasDataSet().getSession().getTransaction().rollback();
			validationResult = new RuleResult<Map<String, ArrayList<String>>>(e);
		}

		return validationResult;
	}
}
