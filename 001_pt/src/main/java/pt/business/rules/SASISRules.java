package pt.business.rules;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.datacontract.schemas._2004._07.sicabe.Titularidade;
import org.hibernate.Session;
import org.jetbrains.annotations.Nullable;

import pt.obderel.schemas.data.sicabe.v1.CandidaturaSubmetida;
import pt.obderel.schemas.data.sicabe.v1.ObterCandidaturasSubmetidasResponse;
import pt.obderel.schemas.data.sicabe.v1.SicabeErrorMessage;
import pt.obderel.schemas.data.sicabe.v1.TipoDocumentoIdentificacao;
import pt.obderel.schemas.data.sicabe.v1.TipoRegime;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.logging.IErrorLogManager;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.exceptions.SICABEServiceException;
import pt.bratevex.alratro.integracao.DadosAcademicosPrimeiraVez;
import pt.bratevex.alratro.integracao.DadosAcademicosRestantesCasos;
import pt.bratevex.alratro.integracao.SICABE12ServiceHandler;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.SasisConfiguracao;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.inspection.Named;

/**
 * Rules responsible for facilitating the connection between SICABE & SASIS
 */
@RuleGroup(name = "SASISRules")
public abstract class SASISRules extends AbstractRuleGroup {

	/**
	 * Group identifier. It matches the name given in the RuleGroup annotation on this class.
	 */
	public static final String					ID			= "SASISRules";

	/**
	 * The rules manager is looked up once from the IoC registry, when the class loads. getInstance
	 * uses it to build group instances, so no instance is ever created with new.
	 */
	private static IRulesManager				ruleManager	= (IRulesManager) DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	/**
	 * Error log sink for each instance. The outer catch blocks of the three public processing
	 * methods use it to record the method, the school year, and the exception's cause and
	 * messages.
	 */
	IErrorLogManager							errorLogManager	= (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);

	/**
	 * Context parameter for the rule group. getInstance passes the directory to the rules manager
	 * under the key sigesdirectory.
	 */
	@ContextParameter
	ISIGESDirectory								alratroDirectory;

	/**
	 * The class is abstract, so instances come only from the rules manager. This method wraps the
	 * given directory in a single-entry parameter map and casts the manager's result back to this
	 * type.
	 */
	public static SASISRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("sigesdirectory", alratro);
		SASISRules rules = (SASISRules) ruleManager.getRuleGroupInstance(SASISRules.class, parameters);

		return rules;
	}

	/**
	 * Left-pads each comma-separated institution code with zeros to four characters and appends a
	 * comma after every code. For example, "12,345" becomes "0012,0345,". Blank input, including
	 * null, is returned unchanged. Callers either strip the trailing comma or rely on it for
	 * delimited matching.
	 */
	@Nullable
	private static String convertInstituicoesToFourDigits(String instituicoes) {
		if (StringUtils.isNotBlank(instituicoes)) {
			String[] instituicosSplit = instituicoes.split(",");
			instituicoes = "";
			for (String instituic : instituicosSplit) {
				instituicoes += StringUtils.leftPad(instituic, 4, "0") + ",";
			}

		}
		return instituicoes;
	}

	/**
	 * Builds the body of a SQL IN list from the comma-separated codes. Only entries made entirely
	 * of digits are kept, because the result is concatenated straight into an SQL filter. For
	 * example, "0012,0345," gives "0012,0345" (the trailing empty entry is dropped by split) and
	 * "0012,ab" gives "0012". Blank input gives null; input with no numeric entries gives an empty
	 * string.
	 */
	@Nullable
	private static String toNumericSQLList(String instituicoes) {
		if (StringUtils.isBlank(instituicoes)) {
			return null;
		}
		StringBuilder list = new StringBuilder();
		for (String instituic : instituicoes.split(",")) {
			if (instituic.matches("\\d+")) {
				if (list.length() > 0) {
					list.append(",");
				}
				list.append(instituic);
			}
		}
		return list.toString();
	}

	/**
	 * Atualiza informação acadámica so SASIS
	 * 
	 * @param codeLetivo
	 * @param username
	 * @param instituicoes
	 * @return
	 * @throws ConfigurationException
	 * @throws DataSetException
	 */
	@RuleExecution(name = "atualizaDadosAcademicosALRATRO", description = "Atualiza os dados académicos so SASIS com informação do ALRATRO")
	public RuleResult<Boolean> atualizaDadosAcademicosSASIS(@Named("codeLetivo") String codeLetivo,
															@Named("username") String username,
															@Named("instituicoes") String instituicoes)
			throws ConfigurationException, DataSetException {

		// Starts as success and is only switched to failure by the validation guards or the catch
		// block below.
		RuleResult<Boolean> result;
		result = new RuleResult<>(true);

		// The school year is mandatory. Without it the method returns a failed result holding a
		// SICABEServiceException and touches no data.
		if (StringUtils.isBlank(codeLetivo)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O ano letivo é de envio obrigatório"));
			return result;
		}

		// In multi-institution mode a caller with no institutions is rejected up front. This stops
		// the stored procedure from running with no institution scope.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(instituicoes)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O modo multi-instituição está ativo e o seu perfil não tem instituições associadas."));
			return result;
		}

		try {

			// The Hibernate session is reached through a fresh SasisAluno data instance. A
			// transaction is begun only if none is active. The commit below runs in either case,
			// so an already active transaction is committed here too.
			Session session = ((SasisAluno) SasisAluno.getDataSetInstance().newDataInstance()).getSession();
			Boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			try {
				// The stored procedure is tied to the most recent reception process. If no
				// reception process exists, getId throws, the transaction is rolled back, and the
				// failure is reported through the outer catch.
				SasisProcesso processo = getUltimoProcessoRececao();

				// The institution list is passed as received, without the four-digit padding
				// applied by the SICABE-facing methods.
				CSEStoredProcedures.autalizaDadosAcademicosSASIS(session, codeLetivo, processo.getId(), instituicoes);

				session.getTransaction().commit();
			} catch (Exception e) {
				// Rolls back before rethrowing, so the outer catch only has to log the error and
				// mark the result as failed.
				session.getTransaction().rollback();
				throw e;
			}

		} catch (Exception e) {

			// Failures are returned rather than thrown. The caller gets success false and the
			// exception inside the RuleResult.
			errorLogManager.logError("SASISApplication", this.getClass().getSimpleName() + ".atualizaDadosAcademicosALRATRO(" + codeLetivo + ")", "Cause: " + e.getCause() + " | Message: "
					+ e.getMessage() + " | Localized Message: "
					+ e.getLocalizedMessage());
			result.setSuccess(false);
			result.setException(e);

		}

		return result;
	}

	/**
	 * Atualiza a informação académica dos cadidatos no SICABE
	 * 
	 * @param codeLetivo
	 * @param username
	 * @param instituicoes
	 * @return ResultadoProcessamento
	 * @throws ConfigurationException
	 * @throws DataSetException
	 */
	@RuleExecution(name = "atualizaDadosAcademicosSICABE", description = "Atualiza a informação académica dos cadidatos no SICABE")
	public RuleResult<ResultadoProcessamento> atualizaDadosAcademicosSICABE(	@Named("codeLetivo") String codeLetivo,
																			@Named("username") String username,
																			@Named("instituicoes") String instituicoes)
			throws ConfigurationException, DataSetException {
		Long anterior;
		RuleResult<ResultadoProcessamento> result;
		result = new RuleResult<>(true);
		ResultadoProcessamento resultadoProcessamento = new ResultadoProcessamento();
		Long numberProcessedSucess;
		Long numberProcessedComErro;
		Long valorUm;

		// The SICABE client is built from the configured password and username before any
		// validation, so it exists even when the guards below return early.
		SICABE12ServiceHandler sicabe12ServiceHandler = new SICABE12ServiceHandler(SASISConfiguration.getInstance().getPassword(), SASISConfiguration.getInstance().getUsername());

		// The codes are normalised to four digits first. The guards below therefore test the
		// padded string, which stays blank only when the input was blank.
		instituicoes = convertInstituicoesToFourDigits(instituicoes);

		// Removes the single trailing comma left by the padding. For example, "0012,0345," becomes
		// "0012,0345", which is the form logged and passed to the student query.
		if (StringUtils.isNotBlank(instituicoes) && StringUtils.right(instituicoes, 1).equals(",")) {
			instituicoes = instituicoes.substring(0, instituicoes.length() - 1);
		}

		if (StringUtils.isBlank(codeLetivo)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O ano letivo é de envio obrigatório"));
			return result;
		}

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(instituicoes)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O modo multi-instituição está ativo e o seu perfil não tem instituições associadas."));
			return result;
		}

		// The web service works with an integer year taken from the first four characters of the
		// school year code.
		Integer codeLetivoWS = getAnoLetivoSICABE(codeLetivo);

		try {

			// Session and transaction handling mirrors the SASIS update. All inserts and updates
			// of the loop share this transaction, and it is committed or rolled back once at the
			// end.
			Session session = ((SasisAluno) SasisAluno.getDataSetInstance().newDataInstance()).getSession();
			Boolean wasActive = session.getTransaction().isActive();

			if (!wasActive) {
				session.beginTransaction();
			}

			// Selects the students of the latest reception process for this year. They must be
			// under analysis or re-analysis, have academic data dated, have no update log, and, in
			// multi-institution mode, belong to one of the caller's institutions.
			Query<SasisAluno> alunosSasisQuery = obtemAlunosSASISParaEnvioSICABE(codeLetivo, instituicoes);

			try {
				List<SasisAluno> alunoList;
				alunoList = alunosSasisQuery.asList();

				DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Found [" + alunoList.size() + "] SAS candidate students for parameters ["
						+ codeLetivo + ","
						+ instituicoes + "]");

				// A send process row is inserted only when there are candidates. With an empty
				// list the process object is never persisted, and the zero counters lead to the
				// rollback below.
				SasisProcesso processo = new SasisProcesso();
				if (!alunoList.isEmpty()) {
					processo.setData(new Timestamp(Calendar.getInstance().getTimeInMillis()));
					processo.setTipo(SASISConstants.TIPO_PROCESSO.ENVIO.getId());
					processo.setUsername(username);
					processo.setAnoLetivo(codeLetivo);

					SasisProcesso.getDataSetInstance().insert(processo);
				}

				// valorUm is the constant 1 that atualizaDadosRestantesCasos compares the
				// changed-course flag against.
				valorUm = new Long(1);
				numberProcessedSucess = new Long(0);
				numberProcessedComErro = new Long(0);

				for (SasisAluno sasisAluno: alunosSasisQuery.asList()) {
					DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Process SAS  candidate student with data: [" + sasisAluno.toString() + "]");

					// An empty error string means success. criaRegistoLog writes sucesso 1 for
					// blank text and sucesso 0 with the message otherwise.
					String erro = "";
					DIFLogger.getLogger().debug("P");

					/*
					 * 1.º Year First time enrollment
					 */
					if (canAtualizarDadosAcademicosPrimeiraVez(sasisAluno)) {
						DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Process SAS  candidate student is a \"Primeira vez\"");
						try {

							// A failure for one student is caught here and counted. The loop goes
							// on with the next student, so one rejected submission does not abort
							// the batch.
							atualizaDadosPrimeiraVez(sicabe12ServiceHandler, codeLetivoWS, sasisAluno);
							DIFLogger.getLogger().debug(this.getClass().getSimpleName() +
									".atualizaDadosAcademicosSICABE:atualizaDadosPrimeiraVez - Process SAS  candidate student result is \"SUCCESS\"");
							anterior = numberProcessedSucess;
							numberProcessedSucess = numberProcessedSucess + 1;

						} catch (Exception e) {
							DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Process SAS  candidate student result is \"ERROR\"");
							e.printStackTrace();
							anterior = numberProcessedComErro;
							numberProcessedComErro = numberProcessedComErro + 1;
							erro = e.getMessage();
						}
						// A SasisEnvio row is written for every attempted student, linked to this
						// send process, whether the call succeeded or failed.
						criaRegistoLog(processo, sasisAluno, erro);

					}
					/*
					 * 2.º+ Year Regular enrollment
					 */
					else if (canAtualizarDadosAcademicosRestantesCasos(sasisAluno)) {
						DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Process SAS  candidate student is a \"Restantes casos\"");
						try {

							// Same flow as the first-time branch, but the payload also carries
							// last-year and course-change data.
							atualizaDadosRestantesCasos(sicabe12ServiceHandler, codeLetivoWS, valorUm, sasisAluno);
							DIFLogger.getLogger().debug(this.getClass().getSimpleName() +
									".atualizaDadosAcademicosSICABE:atualizaDadosRestantesCasos - Process SAS  candidate student result is \"SUCCESS\"");
							anterior = numberProcessedSucess;
							numberProcessedSucess = numberProcessedSucess + 1;

						} catch (Exception e) {
							DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE - Process SAS  candidate student result is \"ERROR\"");
							e.printStackTrace();
							anterior = numberProcessedComErro;
							numberProcessedComErro = numberProcessedComErro + 1;
							erro = e.getMessage();
						}

						criaRegistoLog(processo, sasisAluno, erro);

					}

					// Holding this object's monitor is required to call wait. The call pauses up
					// to 500 ms between students before the next one is sent.
					synchronized (this) {
						wait(500);
					}
				}
				// Nothing was attempted, so the transaction is rolled back. This also discards the
				// process row if one was inserted. The result then carries an empty
				// ResultadoProcessamento.
				if (numberProcessedSucess <= 0 && numberProcessedComErro <= 0) {
					session.getTransaction().rollback();
				} else {
					// The success and error counts go both to the returned result and to the
					// process row. The process is marked sucesso 1 even if some students failed;
					// for example, 8 sent and 2 rejected gives counts 8 and 2 with sucesso 1.
					resultadoProcessamento.setProcessadosSucesso(numberProcessedSucess);

					processo.setNumberAlunosEnviados(numberProcessedSucess);

					resultadoProcessamento.setProcessasosComErro(numberProcessedComErro);
					processo.setNumberAlunosEnviadosErro(numberProcessedComErro);

					processo.setSucesso(new Long(1));
					SasisProcesso.getDataSetInstance().update(processo);
					session.getTransaction().commit();
				}

				result.setSuccess(true);
				result.setResult(resultadoProcessamento);

			} catch (Exception e) {
				// On a batch-level failure the whole transaction is undone. An error process is
				// then recorded separately so the attempt still leaves a trace, and the exception
				// goes on to the outer catch.
				session.getTransaction().rollback();
				criarProcessoErro(codeLetivo, username, e.getMessage(), SASISConstants.TIPO_PROCESSO.ENVIO.getId());

				throw e;
			}

		} catch (Exception e) {

			errorLogManager.logError("SASISApplication", this.getClass().getSimpleName() + ".atualizaDadosAcademicosSICABE(" + codeLetivo + ")", "Cause: " + e.getCause() + " | Message: " + e
					.getMessage()
					+ " | Localized Message: "
					+ e.getLocalizedMessage());

			result.setSuccess(false);
			result.setException(e);

		}

		return result;
	}

	/**
	 * Maps one first-time student's stored academic data onto the SICABE first-time payload.
	 * Nullable numeric fields are copied only when present. The five Titular flags become true
	 * only when the stored value equals 1, matching the 1/0 encoding written by
	 * criaOuAtualizaAlunoSASIS.
	 */
	@RuleExecution(name = "atualizaDadosPrimeiraVez", description = "Atualiza a informação académica dos cadidatos no SICABE para um aluno primeira vez na curso da instituição", conditionRule = "SASISRules.canAtualizarDadosAcademicosPrimeiraVez")
	private void atualizaDadosPrimeiraVez(SICABE12ServiceHandler sicabe12ServiceHandler, Integer codeLetivoWS, SasisAluno sasisAluno)
			throws SICABEServiceException, DataSetException,
			ConfigurationException {

		DadosAcademicosPrimeiraVez dadosAcademicosPrimeiraVez = new DadosAcademicosPrimeiraVez();

		if (sasisAluno.getAnoInscricaoCurso() != null) {
			dadosAcademicosPrimeiraVez.setAnoInscricaoCurso(sasisAluno.getAnoInscricaoCurso().intValue());
		}
		dadosAcademicosPrimeiraVez.setCodigoCurso(sasisAluno.getCodeCursoOficial());
		dadosAcademicosPrimeiraVez.setCodigoInstituicaoEnsino(new Integer(sasisAluno.getCodeInstituicaoOficial()));
		if (sasisAluno.getCodeRegimeIngresso() != null) {
			dadosAcademicosPrimeiraVez.setCodRegimeIngresso(sasisAluno.getCodeRegimeIngresso().intValue());
		}
		dadosAcademicosPrimeiraVez.setNumeroAluno(StringUtils.toStringOrNull(sasisAluno.getCodeAluno()));
		dadosAcademicosPrimeiraVez.setObservacoes(sasisAluno.getObservacoes());
		if (sasisAluno.getDateInscricaoAnoLetivo() != null) {
			dadosAcademicosPrimeiraVez.setDataInscricaoAnoLectivoInMilliseconds(sasisAluno.getDateInscricaoAnoLetivo().getTime());
		}
		if (sasisAluno.getMesPrimeiroPagto() != null) {
			dadosAcademicosPrimeiraVez.setMesPrimeiroPagamento(sasisAluno.getMesPrimeiroPagto().intValue());
		}
		// The regime text must be a value that TipoRegime.fromValue accepts.
		// hasDadosAcademicosPreenchidos has already checked that it is not blank.
		TipoRegime tipoRegime = TipoRegime.fromValue(sasisAluno.getDescTipoRegime());
		dadosAcademicosPrimeiraVez.setRegime(tipoRegime);
		if (sasisAluno.getNumberMatriculas() != null) {
			dadosAcademicosPrimeiraVez.setNumeroMatriculas(sasisAluno.getNumberMatriculas().intValue());
		}
		if (sasisAluno.getInscritoAnoLetivoAtual() != null) {
			dadosAcademicosPrimeiraVez.setiInscritoAnoLectivoActual(sasisAluno.getInscritoAnoLetivoAtual().equals(new Long(1)));
		}
		if (sasisAluno.getNumberAnosCurso() != null) {
			dadosAcademicosPrimeiraVez.setNumeroAnosCurso(sasisAluno.getNumberAnosCurso().intValue());
		}
		dadosAcademicosPrimeiraVez.setNumeroECTSActualInscrito(sasisAluno.getNumberEctsInscrito());
		if (sasisAluno.getNumberMesesPropina() != null) {
			dadosAcademicosPrimeiraVez.setNumeroMesesPropina(sasisAluno.getNumberMesesPropina().intValue());
		}
		dadosAcademicosPrimeiraVez.setTitularCET(sasisAluno.getTitularCet().equals(new Long(1)));
		dadosAcademicosPrimeiraVez.setTitularCSTP(sasisAluno.getTitularCstp().equals(new Long(1)));
		dadosAcademicosPrimeiraVez.setTitularDoutoramento(sasisAluno.getTitularDoutoramento().equals(new Long(1)));
		dadosAcademicosPrimeiraVez.setTitularMestrado(sasisAluno.getTitularMestrado().equals(new Long(1)));
		dadosAcademicosPrimeiraVez.setTitularLicenciatura(sasisAluno.getTitularLicenciatura().equals(new Long(1)));

		dadosAcademicosPrimeiraVez.setValorPropina(sasisAluno.getVlPropina());

		DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosPrimeiraVez - ProductionMode: \"" + SASISConfiguration.getInstance().getProductionMode() + "\"");
		// The service call happens only in production mode. In any other mode the payload is built
		// but nothing is sent, and the caller still counts the student as a success.
		if (SASISConfiguration.getInstance().getProductionMode()) {
			// The record id is sent as text together with the service year, NIF and identification
			// document. The document type is converted from the stored string through
			// TipoDocumentoIdentificacao.fromValue.
			sicabe12ServiceHandler.alterarDadosAcademicosPrimeiraVez(	sasisAluno.getId().toString(),
																		codeLetivoWS,
																		sasisAluno.getNif(),
																		sasisAluno.getIdentificacao(),
																		TipoDocumentoIdentificacao.fromValue(sasisAluno.getTipoIdentificacao()),
																		dadosAcademicosPrimeiraVez);
		}
	}

	/**
	 * Builds the payload for a student who already attended the course. It repeats the first-time
	 * mapping and adds course changes, last-year ECTS, curricular year, last enrolled year,
	 * last-year completion date, full-time enrolment count and total ECTS obtained.
	 */
	@RuleExecution(name = "atualizaDadosRestantesCasos", description = "Atualiza a informação académica dos cadidatos no SICABE para um aluno que frequentou o curso da instituição no ano letivo anterior", conditionRule = "SASISRules.canAtualizarDadosAcademicosRestantesCasos")
	private void atualizaDadosRestantesCasos(SICABE12ServiceHandler sicabe12ServiceHandler, Integer codeLetivoWS, Long valorUm, SasisAluno sasisAluno)
			throws SICABEServiceException, ConfigurationException {

		DadosAcademicosRestantesCasos dadosAcademicosRestantesCasos = new DadosAcademicosRestantesCasos();

		if (sasisAluno.getAnoInscricaoCurso() != null) {
			dadosAcademicosRestantesCasos.setAnoInscricaoCurso(sasisAluno.getAnoInscricaoCurso().intValue());
		}
		dadosAcademicosRestantesCasos.setCodigoCurso(sasisAluno.getCodeCursoOficial());
		dadosAcademicosRestantesCasos.setCodigoInstituicaoEnsino(new Integer(sasisAluno.getCodeInstituicaoOficial()));
		if (sasisAluno.getCodeRegimeIngresso() != null) {
			dadosAcademicosRestantesCasos.setCodRegimeIngresso(sasisAluno.getCodeRegimeIngresso().intValue());
		}
		dadosAcademicosRestantesCasos.setNumeroAluno(StringUtils.toStringOrNull(sasisAluno.getCodeAluno()));
		dadosAcademicosRestantesCasos.setObservacoes(sasisAluno.getObservacoes());
		if (sasisAluno.getDateInscricaoAnoLetivo() != null) {
			dadosAcademicosRestantesCasos.setDataInscricaoAnoLectivoInMulliseconds(sasisAluno.getDateInscricaoAnoLetivo().getTime());
		}
		if (sasisAluno.getMesPrimeiroPagto() != null) {
			dadosAcademicosRestantesCasos.setMesPrimeiroPagamento(sasisAluno.getMesPrimeiroPagto().intValue());
		}
		TipoRegime tipoRegime = TipoRegime.fromValue(sasisAluno.getDescTipoRegime());
		dadosAcademicosRestantesCasos.setRegime(tipoRegime);
		if (sasisAluno.getNumberMatriculas() != null) {
			dadosAcademicosRestantesCasos.setNumeroMatriculas(sasisAluno.getNumberMatriculas().intValue());
		}
		if (sasisAluno.getInscritoAnoLetivoAtual() != null) {
			dadosAcademicosRestantesCasos.setiInscritoAnoLectivoActual(sasisAluno.getInscritoAnoLetivoAtual().equals(new Long(1)));
		}
		if (sasisAluno.getNumberAnosCurso() != null) {
			dadosAcademicosRestantesCasos.setNumeroAnosCurso(sasisAluno.getNumberAnosCurso().intValue());
		}
		dadosAcademicosRestantesCasos.setNumeroECTSActualmenteInscrito(sasisAluno.getNumberEctsInscrito());
		if (sasisAluno.getNumberMesesPropina() != null) {
			dadosAcademicosRestantesCasos.setNumeroMesesPropina(sasisAluno.getNumberMesesPropina().intValue());
		}
		dadosAcademicosRestantesCasos.setTitularCET(sasisAluno.getTitularCet().equals(new Long(1)));
		dadosAcademicosRestantesCasos.setTitularCSTP(sasisAluno.getTitularCstp().equals(new Long(1)));
		dadosAcademicosRestantesCasos.setTitularDoutoramento(sasisAluno.getTitularDoutoramento().equals(new Long(1)));
		dadosAcademicosRestantesCasos.setTitularMestrado(sasisAluno.getTitularMestrado().equals(new Long(1)));
		dadosAcademicosRestantesCasos.setTitularLicenciatura(sasisAluno.getTitularLicenciatura().equals(new Long(1)));
		dadosAcademicosRestantesCasos.setValorPropina(sasisAluno.getVlPropina());
		if (sasisAluno.getNumberMudancasCurso() != null) {
			dadosAcademicosRestantesCasos.setNumeroOcorrenciasMudancaCurso(sasisAluno.getNumberMudancasCurso().intValue());
		}
		// Calling equals on the non-null valorUm keeps this safe for a null stored flag: null
		// gives false, and only the value 1 gives true.
		dadosAcademicosRestantesCasos.setPresenteAnoMudouDeCurso(valorUm.equals(sasisAluno.getPresenteAnoMudouCurso()));

		DIFLogger.getLogger().debug("sasisAluno.getNumberEctsInscritoUltAno():" + sasisAluno.getNumberEctsInscritoUltAno());
		dadosAcademicosRestantesCasos.setNumeroECTSUltimoAnoInscrito(sasisAluno.getNumberEctsInscritoUltAno());
		dadosAcademicosRestantesCasos.setNumeroECTSObtidosUltimoAnoInscrito(sasisAluno.getNumberEctsObtidosUltAno());

		if (sasisAluno.getAnoCurricular() != null) {
			dadosAcademicosRestantesCasos.setAnoLectivoActual(sasisAluno.getAnoCurricular().intValue());
		}
		if (sasisAluno.getUltAnoInscrito() != null) {
			dadosAcademicosRestantesCasos.setUltimoAnoInscrito(sasisAluno.getUltAnoInscrito().intValue());
		}
		if (sasisAluno.getDateConclusaoUltAno() != null) {
			dadosAcademicosRestantesCasos.setDataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds(sasisAluno.getDateConclusaoUltAno().getTime());
		}
		if (sasisAluno.getNumberInscRegimeIntegral() != null) {
			dadosAcademicosRestantesCasos.setNumeroInscricoesCicloEstudosTempoIntegral(sasisAluno.getNumberInscRegimeIntegral().intValue());
		}
		dadosAcademicosRestantesCasos.setTotalECTScursoAtingirGrau(sasisAluno.getNumberEctsObtidos());

		DIFLogger.getLogger().debug(this.getClass().getSimpleName() + ".atualizaDadosRestantesCasos - ProductionMode: \"" + SASISConfiguration.getInstance().getProductionMode() + "\"");
		// As with first-time students, only production mode calls the service. Otherwise the
		// method returns normally after building the payload.
		if (SASISConfiguration.getInstance().getProductionMode()) {
			sicabe12ServiceHandler.alterarDadosAcademicosRestantesCasos(sasisAluno.getId().toString(),
																		codeLetivoWS,
																		sasisAluno.getNif(),
																		sasisAluno.getIdentificacao(),
																		TipoDocumentoIdentificacao.fromValue(sasisAluno.getTipoIdentificacao()),
																		dadosAcademicosRestantesCasos);
		}

	}

	/**
	 * Verifica se pode atualizar os dados académicos
	 * 
	 * @param sasisAluno
	 * @return
	 */
	@RuleEvaluation(name = "canAtualizarDadosAcademicos", description = "Verifica se pode atualizar os dados académicos no SICABE")
	public Boolean canAtualizarDadosAcademicos(@Named("sasisAluno") SasisAluno sasisAluno) {
		return StringUtils.equals(sasisAluno.getDescEstadoCandidatura(), SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao()) || StringUtils
				.equals(
						sasisAluno.getDescEstadoCandidatura(),
						SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao());
	}

	/**
	 * Verifica se pode atualizar os dados académicos
	 * 
	 * @param sasisAluno
	 * @return
	 */
	@RuleEvaluation(name = "canAtualizarDadosAcademicosPrimeiraVez", description = "Verifica se pode atualizar os dados académicos no SICABE para um aluno primeiro ano, primeira vez")
	public Boolean canAtualizarDadosAcademicosPrimeiraVez(@Named("sasisAluno") SasisAluno sasisAluno) {
		return (StringUtils.equals(sasisAluno.getDescEstadoCandidatura(), SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao())
				|| StringUtils.equals(sasisAluno.getDescEstadoCandidatura(), SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao()))
				&& StringUtils.equals(sasisAluno.getTipoAluno(), SASISConstants.TIPO_ALUNO.PRIMEIRA_VEZ.getId()) && hasDadosAcademicosPreenchidos(sasisAluno);
	}

	/**
	 * Verifica se pode atualizar os dados académicos
	 * 
	 * @param sasisAluno
	 * @return
	 */
	@RuleEvaluation(name = "canAtualizarDadosAcademicosRestantesCasos", description = "Verifica se pode atualizar os dados académicos no SICABE para um aluno que já frequentou a curso da instituição no ano letivo anterior")
	public Boolean canAtualizarDadosAcademicosRestantesCasos(@Named("sasisAluno") SasisAluno sasisAluno) {
		return (StringUtils.equals(sasisAluno.getDescEstadoCandidatura(), SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao())
				|| StringUtils.equals(sasisAluno.getDescEstadoCandidatura(), SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao()))
				&& StringUtils.equals(sasisAluno.getTipoAluno(),
						SASISConstants.TIPO_ALUNO.RESTANTES_CASOS.getId()) && hasDadosAcademicosPreenchidos(sasisAluno);
	}

	/**
	 * Converts one submitted SICABE application into a SasisAluno row. The row is linked to the
	 * given reception process, marked current (atual 1), and stamped with the submission date, the
	 * state date if any, and the current time as the last application update.
	 */
	private SasisAluno criaOuAtualizaAlunoSASIS(String codeLectivo, HashMap<String, SasisAluno> alunosSasisHashMap, SasisProcesso processo, CandidaturaSubmetida candidatura)
			throws DataSetException {
		SasisAluno sasisAluno = alunosSasisHashMap.get(StringUtils.toStringOrNull(candidatura.getNumeroCandidatura()));
		Boolean novo = true;
		if (novo) {
			sasisAluno = new SasisAluno();
		}

		sasisAluno.setAtual(1l);

		sasisAluno.setSasisProcesso(processo);
		sasisAluno.setDateSubmissaoCandidatura(new Timestamp(candidatura.getDataSubmissao().toGregorianCalendar().getTimeInMillis()));

		sasisAluno.setSasisProcesso(processo);
		sasisAluno.setCodeCursoOficial(candidatura.getCodigoCurso());
		sasisAluno.setNameCurso(candidatura.getCurso());
		sasisAluno.setDateUltAtualDadosCandidatura(new Timestamp(Calendar.getInstance().getTimeInMillis()));
		if (candidatura.getEstadoCandidatura().getDataAtribuicao() != null) {
			sasisAluno.setDateEstadoCandidatura(new Timestamp(candidatura.getEstadoCandidatura().getDataAtribuicao().toGregorianCalendar().getTimeInMillis()));
		}
		sasisAluno.setAnoLetivoAtual(codeLectivo);
		String estado = (String) (candidatura.getEstadoCandidatura().getDescricao().getValue());
		String observacao = "";
		// A state description such as "A - B - C" is split into a state "A" and observations "B -
		// C". Every part after the first is re-joined with " - ", and the final separator is cut
		// off. A description without " - " is stored whole and sets no observations.
		String[] splitEstado = estado.split(" - ");
		if (splitEstado.length > 1) {
			sasisAluno.setDescEstadoCandidatura(splitEstado[0]);
			int i = 0;
			for (String obs: splitEstado) {
				if (i > 0) {
					observacao += obs + " - ";
				}
				i++;
			}
			observacao = observacao.substring(0, observacao.length() - 3);
			sasisAluno.setObservacoes(observacao);
		} else {
			sasisAluno.setDescEstadoCandidatura((String) (candidatura.getEstadoCandidatura().getDescricao().getValue()));
		}
		sasisAluno.setVlBolsa(candidatura.getEstadoCandidatura().getValorBolsa());
		sasisAluno.setCodeInstituicaoOficial(StringUtils.toStringOrNull(candidatura.getCodigoInstituicaoEnsino()));
		sasisAluno.setNameInstituicao(candidatura.getInstituicaoEnsino());
		// The application number is parsed into a Long. This is the same value used as the map key
		// built in obtemDadosCandidaturasSICABE.
		sasisAluno.setNumberCandidatura(new Long(candidatura.getNumeroCandidatura()));
		sasisAluno.setNameCandidato((String) (candidatura.getNomeCandidato().getValue()));
		sasisAluno.setIdentificacao(candidatura.getNumeroDocumentoIdentificacao());
		sasisAluno.setTipoIdentificacao(candidatura.getTipoDocumentoIdentificacao().value());
		sasisAluno.setNif(candidatura.getNif());
		// Each degree-holder flag from the Titularidade object is stored as 1L or 0L. The send
		// payload builders decode the same encoding.
		sasisAluno.setTitularCet((((Titularidade) (candidatura.getTitularidade().getValue())).isTitularCET()) ? 1L : 0L);
		sasisAluno.setTitularCstp((((Titularidade) (candidatura.getTitularidade().getValue())).isTitularCSTP()) ? 1L : 0L);
		sasisAluno.setTitularDoutoramento((((Titularidade) (candidatura.getTitularidade().getValue())).isTitularDoutoramento()) ? 1L : 0L);
		sasisAluno.setTitularLicenciatura((((Titularidade) (candidatura.getTitularidade().getValue())).isTitularLicenciatura()) ? 1L : 0L);
		sasisAluno.setTitularMestrado((((Titularidade) (candidatura.getTitularidade().getValue())).isTitularMestrado()) ? 1L : 0L);

		if (candidatura.getEstadoCandidatura().getResultadoEstadoCandidatura() != null) {
			sasisAluno.setResultadoEstadoCandidatura(candidatura.getEstadoCandidatura().getResultadoEstadoCandidatura().value());
		}
		DIFLogger.getLogger().debug("Candidatura:" + candidatura.getNumeroCandidatura());
		if (novo) {
			SasisAluno.getDataSetInstance().insert(sasisAluno);
		} else {
			SasisAluno.getDataSetInstance().update(sasisAluno);
		}

		return sasisAluno;
	}

	/**
	 * Writes an audit row for one send attempt. It snapshots the student's academic fields as they
	 * were sent, so later changes to SasisAluno do not alter the history. A blank error means
	 * sucesso 1; otherwise sucesso 0 and logErro holds the message.
	 */
	private void criaRegistoLog(SasisProcesso processo, SasisAluno sasisAluno, String erro) throws DataSetException {
		SasisEnvio envioSasis = new SasisEnvio();
		if (StringUtils.isBlank(erro)) {
			envioSasis.setSucesso(new Long(1));
		} else {
			envioSasis.setSucesso(new Long(0));
			envioSasis.setLogErro(erro);
		}
		envioSasis.setSasisProcesso(processo);
		envioSasis.setSasisAluno(sasisAluno);
		envioSasis.setTipoAluno(sasisAluno.getTipoAluno());
		envioSasis.setCodeCursoOficial(sasisAluno.getCodeCursoOficial());
		envioSasis.setNameCurso(sasisAluno.getNameCurso());
		envioSasis.setAnoLetivoAtual(sasisAluno.getAnoLetivoAtual());
		if (sasisAluno.getAnoCurricular() != null) {
			envioSasis.setAnoCurricular(sasisAluno.getAnoCurricular());
		}
		envioSasis.setCodeInstituicaoOficial(sasisAluno.getCodeInstituicaoOficial());
		envioSasis.setNameInstituicao(sasisAluno.getNameInstituicao());
		envioSasis.setNumberCandidatura(sasisAluno.getNumberCandidatura());
		envioSasis.setNameCandidato(sasisAluno.getNameCandidato());
		envioSasis.setIdentificacao(sasisAluno.getIdentificacao());
		envioSasis.setTipoIdentificacao(sasisAluno.getTipoIdentificacao());
		envioSasis.setNif(sasisAluno.getNif());
		envioSasis.setTitularCet(sasisAluno.getTitularCet());
		envioSasis.setTitularCstp(sasisAluno.getTitularCstp());
		envioSasis.setTitularDoutoramento(sasisAluno.getTitularDoutoramento());
		envioSasis.setTitularLicenciatura(sasisAluno.getTitularLicenciatura());
		envioSasis.setTitularMestrado(sasisAluno.getTitularMestrado());
		if (sasisAluno.getAnoInscricaoCurso() != null) {
			envioSasis.setAnoInscricaoCurso(sasisAluno.getAnoInscricaoCurso());
		}
		if (sasisAluno.getCodeRegimeIngresso() != null) {
			envioSasis.setCodeRegimeIngresso(sasisAluno.getCodeRegimeIngresso());
		}
		envioSasis.setCodeAluno(sasisAluno.getCodeAluno());
		envioSasis.setObservacoes(sasisAluno.getObservacoes());
		if (sasisAluno.getDateInscricaoAnoLetivo() != null) {
			// The dates are copied into new Timestamp objects rather than shared with the student
			// entity.
			envioSasis.setDateInscricaoAnoLetivo(new Timestamp(sasisAluno.getDateInscricaoAnoLetivo().getTime()));
		}
		if (sasisAluno.getMesPrimeiroPagto() != null) {
			envioSasis.setMesPrimeiroPagto(sasisAluno.getMesPrimeiroPagto());
		}
		if (StringUtils.isNotBlank(sasisAluno.getDescTipoRegime())) {
			TipoRegime.fromValue(sasisAluno.getDescTipoRegime());
			envioSasis.setDescTipoRegime(sasisAluno.getDescTipoRegime());
		}
		if (sasisAluno.getNumberMatriculas() != null) {
			envioSasis.setNumberMatriculas(sasisAluno.getNumberMatriculas());
		}
		if (sasisAluno.getInscritoAnoLetivoAtual() != null) {
			envioSasis.setInscritoAnoLetivoAtual(sasisAluno.getInscritoAnoLetivoAtual());
		}
		if (sasisAluno.getNumberAnosCurso() != null) {
			envioSasis.setNumberAnosCurso(sasisAluno.getNumberAnosCurso());
		}
		envioSasis.setNumberEctsInscrito(sasisAluno.getNumberEctsInscrito());
		if (sasisAluno.getNumberMesesPropina() != null) {
			envioSasis.setNumberMesesPropina(sasisAluno.getNumberMesesPropina());
		}
		envioSasis.setVlPropina(sasisAluno.getVlPropina());
		if (sasisAluno.getNumberMudancasCurso() != null) {
			sasisAluno.setNumberMudancasCurso(sasisAluno.getNumberMudancasCurso());
		}
		envioSasis.setPresenteAnoMudouCurso(sasisAluno.getPresenteAnoMudouCurso());
		envioSasis.setNumberEctsInscritoUltAno(sasisAluno.getNumberEctsInscritoUltAno());
		envioSasis.setNumberEctsObtidosUltAno(sasisAluno.getNumberEctsObtidosUltAno());
		if (sasisAluno.getUltAnoInscrito() != null) {
			envioSasis.setUltAnoInscrito(sasisAluno.getUltAnoInscrito());
		}
		if (sasisAluno.getDateConclusaoUltAno() != null) {
			envioSasis.setDateConclusaoUltAno(new Timestamp(sasisAluno.getDateConclusaoUltAno().getTime()));
		}
		if (sasisAluno.getNumberInscRegimeIntegral() != null) {
			envioSasis.setNumberInscRegimeIntegral(sasisAluno.getNumberInscRegimeIntegral());
		}
		envioSasis.setNumberEctsObtidos(sasisAluno.getNumberEctsObtidos());
		SasisEnvio.getDataSetInstance().insert(envioSasis);

	}

	/**
	 * Records a failed process row with sucesso 0 and the error description. It opens, commits or
	 * rolls back a transaction only when none was active on entry, so inside a caller's live
	 * transaction it leaves the outcome to that caller.
	 */
	private void criarProcessoErro(String codeLetivo, String username, String errorDescription, String tipo) throws DataSetException {
		Session session = ((SasisAluno) SasisAluno.getDataSetInstance().newDataInstance()).getSession();
		Boolean wasActive = session.getTransaction().isActive();
		if (!wasActive) {
			session.beginTransaction();
		}
		try {
			SasisProcesso processo = new SasisProcesso();

			processo.setData(new Timestamp(Calendar.getInstance().getTimeInMillis()));
			processo.setTipo(tipo);
			processo.setUsername(username);
			processo.setAnoLetivo(codeLetivo);
			processo.setSucesso(new Long(0));
			processo.setErro(errorDescription);
			SasisProcesso.getDataSetInstance().insert(processo);

			if (!wasActive) {
				session.getTransaction().commit();
			}
		} catch (Exception e) {
			if (!wasActive) {
				session.getTransaction().rollback();
			}
			throw e;
		}
	}

	/**
	 * Returns the first four characters of the school year as an Integer. A null code gives null.
	 * A non-numeric prefix makes the Integer constructor throw NumberFormatException.
	 */
	private Integer getAnoLetivoSICABE(String codeLectivo) {
		if (codeLectivo == null) {
			return null;
		}
		return new Integer(StringUtils.left(codeLectivo, 4));
	}

	@RuleExecution(name = "getConfigSASIS", description = "Obtém as configurações SAS-IS")
	public SasisConfiguracao getSasisConfiguracao() throws DataSetException {
		// Reads the SAS-IS configuration record through the data set's singleValue query.
		return SasisConfiguracao.getDataSetInstance().query().singleValue();
	}

	/**
	 * Queries reception processes sorted by id in descending order and takes the single value. The
	 * newest reception is therefore the one both the SASIS update and the student query are scoped
	 * to.
	 */
	public SasisProcesso getUltimoProcessoRececao() throws DataSetException {
		SasisProcesso processo =
			SasisProcesso.getDataSetInstance().query().equals("tipo", SASISConstants.TIPO_PROCESSO.RECECAO.getId()).sortBy("id", SortMode.DESCENDING).singleValue();
		return processo;
	}

	/**
	 * Academic data counts as filled when it has an update date, no update log text, an admission
	 * regime code and a non-blank regime description. The first two checks repeat the isNotNull
	 * and isNull filters of the student query.
	 */
	public Boolean hasDadosAcademicosPreenchidos(SasisAluno sasisAluno) {
		Boolean result = true;
		result = sasisAluno.getDateUltAtualDadosAcademicos() != null && StringUtils.isBlank(sasisAluno.getLogAtualizacaoDados())
				 && sasisAluno.getCodeRegimeIngresso() != null
				 && StringUtils.isNotBlank(sasisAluno.getDescTipoRegime());
		return result;
	}

	private Query<SasisAluno> obtemAlunosSASISParaEnvioSICABE(String codeLetivo, String instituicoes) throws DataSetException, ConfigurationException {
		// The base filter is the school year plus the two states, which are passed as one
		// comma-separated IN filter value.
		Query<SasisAluno> alunosSasisQuery = SasisAluno.getDataSetInstance().query().equals("anoLetivoAtual", codeLetivo);
		alunosSasisQuery.addFilter(new Filter("descEstadoCandidatura", FilterType.IN, SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao() + "," + SASISConstants.ESTADO_SICABE.EM_REANALISE
				.getDescricao()));

		// Only students loaded by the latest reception process are eligible for sending.
		SasisProcesso processo = getUltimoProcessoRececao();
		alunosSasisQuery.equals(SasisAluno.FK().sasisProcesso().ID(), processo.getId().toString());

		String codigosInstituicoes = toNumericSQLList(instituicoes);
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isNotBlank(codigosInstituicoes)) {
			// The SQL filter pads the stored institution code to four digits on the database side,
			// so it compares like for like with the padded, digit-only list built by
			// toNumericSQLList.
			alunosSasisQuery.addFilter(new Filter(FilterType.SQL, " LPAD(this_.cd_instituicao_oficial, 4, '0') in (" + codigosInstituicoes + ") "));
		} else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			// In multi-institution mode with no usable numeric codes, the query is limited to the
			// institution code -1 instead of being left unfiltered.
			alunosSasisQuery.in("codeInstituicaoOficial", "-1");
		}
		alunosSasisQuery.isNotNull("dateUltAtualDadosAcademicos");
		alunosSasisQuery.isNull("logAtualizacaoDados");
		return alunosSasisQuery;
	}

	@RuleExecution(name = "obtemDadosCandidaturasSICABE", description = "Obtem dados candidaturas do SICABE e regista no ALRATRO")
	public RuleResult<ResultadoProcessamento> obtemDadosCandidaturasSICABE(	@Named("codeLetivo") String codeLetivo,
																			@Named("username") String username,
																			@Named("instituicoes") String instituicoes)
			throws ConfigurationException, DataSetException {

		// The codes are padded and given a trailing comma here. After the guards, the leading
		// comma added below turns "0012,0345," into ",0012,0345,", so the contains test matches
		// only whole codes.
		instituicoes = convertInstituicoesToFourDigits(instituicoes);

		RuleResult<ResultadoProcessamento> result;
		result = new RuleResult<>(true);
		ResultadoProcessamento resultadoProcessamento = new ResultadoProcessamento();
		Long numberProcessados;
		// The client is created before validation, as in the send method.
		SICABE12ServiceHandler sicabe12ServiceHandler = new SICABE12ServiceHandler(SASISConfiguration.getInstance().getPassword(), SASISConfiguration.getInstance().getUsername());

		if (StringUtils.isBlank(codeLetivo)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O ano letivo é de envio obrigatório"));
			return result;
		}

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(instituicoes)) {
			result.setSuccess(false);
			result.setException(new SICABEServiceException("O modo multi-instituição está ativo e o seu perfil não tem instituições associadas."));
			return result;
		}

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			instituicoes = ("," + instituicoes);
		} else {
			// Outside multi-institution mode the list is cleared. The blank check in the loop then
			// lets every institution pass the profile test.
			instituicoes = "";
		}

		ObterCandidaturasSubmetidasResponse response = null;
		try {

			// Fetches all submitted applications for the service year derived from the school
			// year.
			response = sicabe12ServiceHandler.obterCandidaturasSubmetidas(getAnoLetivoSICABE(codeLetivo));

			// Processing runs only when the response error is nil and at least one application
			// came back. Other responses are handled in the else branch below.
			if (response.getError().isNil() && !response.getCandidaturas().getCandidaturaSubmetida().isEmpty()) {
				Session session = ((SasisAluno) SasisAluno.getDataSetInstance().newDataInstance()).getSession();
				Boolean wasActive = session.getTransaction().isActive();

				if (!wasActive) {
					session.beginTransaction();
				}

				try {

					// Builds the four-digit codes of every configured institution. An application
					// is imported only if its institution is among them, whatever the caller's
					// profile allows.
					List<TableInstituic> instituicList = TableInstituic.getDataSetInstance().query().asList();
					ArrayList<String> codigosEstabelecimentoEnsino = new ArrayList<String>();
					for (TableInstituic objIntituicoes: instituicList) {
						// lpad ( codeEstEnsino , 4 , '0' )
						codigosEstabelecimentoEnsino.add(StringUtils.leftPad(objIntituicoes.getCodeEstEnsino(), 4, "0"));
					}
					List<SasisAluno> alunosSasisList = obtemRegistoEmALRATROAlunosImportadosSICABE(codeLetivo);

					// Indexes this year's existing student rows by application number, as text.
					// criaOuAtualizaAlunoSASIS receives this map together with each application.
					HashMap<String, SasisAluno> alunosSasisHashMap = new HashMap<String, SasisAluno>();
					for (SasisAluno alunosSasis: alunosSasisList) {
						alunosSasisHashMap.put(alunosSasis.getNumberCandidatura().toString(), alunosSasis);
					}

					// A reception process row is inserted before the loop so that each imported
					// student can reference it. Its received count and sucesso flag are filled in
					// afterwards.
					SasisProcesso processo = new SasisProcesso();
					processo.setData(new Timestamp(Calendar.getInstance().getTimeInMillis()));
					processo.setTipo(SASISConstants.TIPO_PROCESSO.RECECAO.getId());
					processo.setAnoLetivo(codeLetivo);
					processo.setUsername(username);
					SasisProcesso.getDataSetInstance().insert(processo);

					numberProcessados = new Long(0);
					for (CandidaturaSubmetida candidatura: response.getCandidaturas().getCandidaturaSubmetida()) {
						// For example, with instituicoes ",0012,0345," an application from
						// institution 12 passes because ",0012," is contained. Institution 123
						// fails because ",0123," is not.
						Boolean podeInserir = StringUtils.isBlank(instituicoes) || instituicoes.contains("," + StringUtils
								.leftPad(new Integer(candidatura.getCodigoInstituicaoEnsino()).toString(), 4, "0") + ",");

						// Testa se a candidatura e de uma instituicao que exista na configuracao
						podeInserir = (podeInserir && codigosEstabelecimentoEnsino.contains(
								StringUtils.leftPad(
										new Integer(candidatura.getCodigoInstituicaoEnsino()).toString(), 4, "0")));

						if (podeInserir) {
							criaOuAtualizaAlunoSASIS(codeLetivo, alunosSasisHashMap, processo, candidatura);
							numberProcessados = numberProcessados + 1L;
						}
					}

					// The count includes only applications that passed both institution checks.
					// Skipped applications are not recorded anywhere.
					resultadoProcessamento.setProcessadosSucesso(numberProcessados);

					processo.setNumberAlunosRecebidos(numberProcessados);
					processo.setSucesso(new Long(1));
					SasisProcesso.getDataSetInstance().update(processo);
					session.getTransaction().commit();
					result.setSuccess(true);
					result.setResult(resultadoProcessamento);
				}

				catch (Exception e) {
					// Any failure while importing undoes the reception process and all student
					// rows together, then rethrows to the logging catch below.
					session.getTransaction().rollback();
					throw e;
				}

			} else {
				// When the service reports an error with an id, it is turned into a
				// SICABEServiceException whose message joins the CODE and MESSAGE labels with the
				// error id and description.
				if (response.getError() != null && response.getError().getValue() != null && StringUtils
						.isNotBlank(
								((SicabeErrorMessage) (response.getError().getValue())).getErrorId())) {
					throw new SICABEServiceException(SASISConstants.RESULT.CODE + ":" + ((SicabeErrorMessage) (response.getError().getValue())).getErrorId() +
							"|" + SASISConstants.RESULT.MESSAGE +
							":" + ((SicabeErrorMessage) (response.getError().getValue())).getErrorDescription());
				} else {
					// With no service error id and no applications, a plain exception names the
					// school year by its description. If an error value without an id comes back
					// with applications present, neither branch throws, and the result stays
					// successful with no result payload set.
					if (response.getCandidaturas().getCandidaturaSubmetida().isEmpty()) {
						throw new Exception("Não foram encontrados candidatos no ano letivo " + ALRATROStoredProcedures.getAnoLectivoDescription(codeLetivo));
					}
				}
			}

		} catch (Exception e) {
			// Every failure, including those thrown just above, ends here. It is logged, and the
			// caller gets success false, the exception and the (possibly empty) processing result.
			DIFLogger.getLogger().info(e);
			errorLogManager.logError(	"SASISApplication",
										this.getClass().getSimpleName() + ".obtemDadosCandidaturasSICABE(" + codeLetivo + ")",
										"Cause: " + e.getCause() + " | Message: "
											+ e.getMessage() + " | Localized Message: " + e.getLocalizedMessage());

			result.setSuccess(false);
			result.setResult(resultadoProcessamento);
			result.setException(e);

		}
		return result;
	}

	/**
	 * Loads every SasisAluno row of the school year, across all processes and institutions. The
	 * import uses them only to build the lookup map by application number.
	 */
	private List<SasisAluno> obtemRegistoEmALRATROAlunosImportadosSICABE(String codeLetivo)
			throws DataSetException {
		List<SasisAluno> alunosSasisList;

		alunosSasisList = SasisAluno.getDataSetInstance().query()

				.equals("anoLetivoAtual", codeLetivo)
				.asList();
		return alunosSasisList;
	}

}
