package pt.bratevex.alratro.entities.bo.exportacao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.ErrorDescription;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.comunicators.ISICABECommunicator;
import pt.bratevex.alratro.configurations.SASISConfiguration;
import pt.bratevex.alratro.entities.AbstractGestaoBolsas;
import pt.bratevex.alratro.entities.bo.exportacao.calcfields.DadosPreparadosEnvio;
import pt.bratevex.alratro.entities.bo.exportacao.calcfields.SASISAlunoActionsCalc;
import pt.bratevex.alratro.entities.bo.exportacao.calcfields.SASISLogEnvioActions;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.model.data.cse.TableMapBolsasDges;
import pt.bratevex.alratro.model.data.web_cse.SasisAluno;
import pt.bratevex.alratro.model.data.web_cse.SasisEnvio;
import pt.bratevex.alratro.model.data.web_cse.SasisProcesso;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.objects.SASISConstants;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Back-office stage for SASIS candidatures. It lists submitted candidatures and their send log,
 * and starts background processes to update academic data, send it to SICABE and fetch
 * candidatures from SICABE. Access is limited to administrative staff.
 */
@StageDefinition(name = "Candidaturas submetidas", service = "SASISService")
@View(target = "sasis/bo/CandidaturasSubmetidas.jsp")
@AccessControl(groups = "funcionariosAdministrativos")
@Callback
public class CandidaturasSubmetidas extends AbstractGestaoBolsas {

	/**
	 * These names are used both as AJAX event names and as worker IDs in the session. Changing one
	 * must keep the view and the running-process lookup in step.
	 */
	public static final String		ATUALIZAR_DADOS_ACADEMICOS_WORKER	= "atualizarDadosAcademicosWorker";
	public static final String		ENVIAR_DADOS_ACADEMICOS_SICABE		= "enviarDadosAcademicosSICABE";
	protected static final String	OBTER_DADOS_SICABE					= "obterDadosSICABEWorker";

	@Parameter(linkToForm = "filters", defaultValue = "T")
	public String					filterDadosAcademicos;

	/**
	 * The "dependent" rule ties idProcesso to this filter taking the value "E", which is the case
	 * where a specific process is chosen.
	 */
	@Parameter(linkToForm = "filters", defaultValue = "U")
	@Rule(ruleId = "dependent", parameters = "idProcesso", value = "E")
	public String					filtroProcesso;
	
	@Parameter(linkToForm = "filters")
	public Long 					idProcesso;

	/**
	 * Lazily filled by getUltimoProcessoRececao() and kept for the life of this stage instance. It
	 * stays null while no process exists, so the lookup is repeated on every call until one
	 * appears.
	 */
	private Long ultimoProcessoRececao = null;
	
	@OnAJAX("atualizarDadosAcademicos")
	public ServerProcessResult atualizarDadosAcademicos() throws HibernateException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("anoLetivo", filterAnoLetivo);

		// The worker runs outside this request thread. It reads the year from the params map
		// captured here rather than from the stage field. The worker ID lets the session find the
		// running process, and getResultAndCleanupAfterFinish releases it once it ends.
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					// In multi-institution mode an employee with no configured institutions cannot
					// update data. The process is marked failed before the rules are called.
					if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario())) {
						worker.setActionDescription(stageMessages.get("modoMultiInstituicaoSemInstituicos"));
						worker.setProcessFailed();
					} else {
						String anoLetivoAtual = (String) params.get("anoLetivo");
						RuleResult<Boolean> result = getSasisRules().atualizaDadosAcademicosSASIS(anoLetivoAtual,context.getSession().getUser().getID(),
									NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario());
						
						// Only a failed result carrying an exception is turned into an error. A
						// failure with no exception still falls through to setProcessEnded.
						if(!result.isSuccess() && result.getException() != null){
							ErrorDescription errorDescription = HibernateUtil.getMessage(result.getException(), context.getLanguage());
							// The Hibernate exception is turned into a localized message. That
							// message is appended to the "erroAtualizarDadosAcademicos" text by
							// the catch below.
							throw new Exception(errorDescription.getMessage());
						}
						
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(stageMessages.get("erroAtualizarDadosAcademicos") + e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), ATUALIZAR_DADOS_ACADEMICOS_WORKER, params, true).getResultAndCleanupAfterFinish();
	}

	@OnAJAX(ENVIAR_DADOS_ACADEMICOS_SICABE)
	public ServerProcessResult enviarDadosAcademicosSICABE() throws HibernateException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("anoLetivo", filterAnoLetivo);

		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					// Sending is refused while the SICABE integrator is inactive in
					// SASISConfiguration. This is checked before the institution check.
					if(!SASISConfiguration.getInstance().getActive()){
						worker.setActionDescription(stageMessages.get("integradorSICABEInativo"));
						worker.setProcessFailed();
					}
					else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario())) {
						worker.setActionDescription(stageMessages.get("modoMultiInstituicaoSemInstituicos"));
						worker.setProcessFailed();
					} else {
						String anoLetivoAtual = (String) params.get("anoLetivo");
						// The communicator implementation is the one registered under the "Broker"
						// id in the IoC registry.
						ISICABECommunicator comunicator = (ISICABECommunicator) DIFIoCRegistry.getRegistry().getImplementation(ISICABECommunicator.class, "Broker");
						comunicator.atualizaDadosAcademicosSICABE(anoLetivoAtual, context.getSession().getUser().getID(), getInstituicoesFuncionario());
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(stageMessages.get("erroEnviarDadosAcademicosSICABE") + e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), ENVIAR_DADOS_ACADEMICOS_SICABE, params, true).getResultAndCleanupAfterFinish();
	}

	@OnAJAX("alunosSASIS")
	public IJSONResponse getAlunosSASIS(IDIFContext context) throws Exception {
		// No reception process has been found yet, so there is nothing to list. Returning early
		// also keeps the ULTIMO filter below from calling toString() on a null id.
		if(getUltimoProcessoRececao() == null){
			return new JSONResponseGrid();
		}
		
		JSONResponseDataSetGrid<SasisAluno> response = new JSONResponseDataSetGrid<SasisAluno>(SasisAluno.getDataSetInstance());
		response.addFields(SasisAluno.Fields.values());

		Map<String, String> resultadosMap = new HashMap<String, String>();
		// Decode keys are the SICABE descriptions stored in resultadoEstadoCandidatura. Each label
		// is looked up as "resultado" plus the constant's id, so a message key must exist for
		// every id listed.
		resultadosMap.put(SASISConstants.RESULTADO_SICABE.DEFERIDA.getDescricao(), stageMessages.get("resultado" + SASISConstants.RESULTADO_SICABE.DEFERIDA.getId()));
		resultadosMap.put(SASISConstants.RESULTADO_SICABE.INDEFERIDA.getDescricao(), stageMessages.get("resultado" + SASISConstants.RESULTADO_SICABE.INDEFERIDA.getId()));
		resultadosMap.put(SASISConstants.RESULTADO_SICABE.NAO_DETERMINADO.getDescricao(), stageMessages.get("resultado" + SASISConstants.RESULTADO_SICABE.NAO_DETERMINADO.getId()));
		response.addCalculatedField("resultadoCalc", new Decode("resultadoEstadoCandidatura", resultadosMap));

		// State descriptions are mapped to the "estado" plus id messages. A state missing from
		// this map gets no translated label in estadoCalc.
		Map<String, String> estadosMap = new HashMap<String, String>();
		estadosMap.put(SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.EM_ANALISE.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.EM_REANALISE.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.ACEITE.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.ACEITE.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.ABERTA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.ABERTA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.REJEITADA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.REJEITADA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.ERRO_DADOS_PRE_VALIDACAO.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.ERRO_DADOS_PRE_VALIDACAO.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.CANDIDATURA_PRE_VALIDADA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.CANDIDATURA_PRE_VALIDADA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.AGUARDA_DADOS.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.AGUARDA_DADOS.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.ERRO_DADOS.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.ERRO_DADOS.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.INTEROPERABILIDADE_PEDIDA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.INTEROPERABILIDADE_PEDIDA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.AGUARDA_DOCUMENTACAO.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.AGUARDA_DOCUMENTACAO.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.RECLAMACAO_ATIVA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.RECLAMACAO_ATIVA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.RECLAMACAO_RESOLVIDA.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.RECLAMACAO_RESOLVIDA.getId()));
		estadosMap.put(SASISConstants.ESTADO_SICABE.AGUARDA_NOTIFICACAO.getDescricao(), stageMessages.get("estado" + SASISConstants.ESTADO_SICABE.AGUARDA_NOTIFICACAO.getId()));
		response.addCalculatedField("estadoCalc", new Decode("descEstadoCandidatura", estadosMap));
		
		response.addCalculatedField("cursoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				// Sorting on this calculated column orders by the raw course name, not by the
				// composed "name (code)" text.
				return "nameCurso";
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisAluno sasisAluno = (SasisAluno) record;
				return sasisAluno.getNameCurso() + " (" + sasisAluno.getCodeCursoOficial() + ")";
			}
		});

		response.addCalculatedField("instituicaoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				return "nameInstituicao";
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisAluno sasisAluno = (SasisAluno) record;
				// Institution names may carry a " - " prefix. For example, "0012 - Escola X" shows
				// as "Escola X (0012)". When there is no separator, or more than one, the first
				// piece is used.
				String[] nomeIstituicaoSplit = sasisAluno.getNameInstituicao().split(" - ");

				String nomeInstituicao = "";
				if(nomeIstituicaoSplit.length == 2){
					nomeInstituicao = nomeIstituicaoSplit[1]; 
				}
				else{
					nomeInstituicao = nomeIstituicaoSplit[0]; 
				}
				return nomeInstituicao + " (" + sasisAluno.getCodeInstituicaoOficial() + ")";
			}
		});

		response.addCalculatedField("anoLetivoCalc", new AnoLectivoCalcField("anoLetivoAtual"));
		// Flag columns hold "0" or "1". This one map is reused by every yes/no Decode below.
		Map<String, String> SimNaoMap = new HashMap<String, String>();
		SimNaoMap.put("0", stageMessages.get("NAO"));
		SimNaoMap.put("1", stageMessages.get("SIM"));
		response.addCalculatedField("inscritoAnoLetivoAtualCalc", new Decode("inscritoAnoLetivoAtual", SimNaoMap));
		response.addCalculatedField("presenteAnoMudouCursoCalc", new Decode("presenteAnoMudouCurso", SimNaoMap));

		response.addCalculatedField("titularCETCalc", new Decode("titularCet", SimNaoMap));
		response.addCalculatedField("titularCSTPCalc", new Decode("titularCstp", SimNaoMap));

		response.addCalculatedField("titularLicenciaturaCalc", new Decode("titularLicenciatura", SimNaoMap));
		response.addCalculatedField("titularMestradoCalc", new Decode("titularMestrado", SimNaoMap));
		response.addCalculatedField("titularDoutoramentoCalc", new Decode("titularDoutoramento", SimNaoMap));
		
		Map<String, String> tipoAlunoMap = new HashMap<String, String>();
		// tipoAluno "P" shows as yes and "R" as no in the first-time column.
		tipoAlunoMap.put("R", stageMessages.get("NAO"));
		tipoAlunoMap.put("P", stageMessages.get("SIM"));
		response.addCalculatedField("primeiraVezCalc", new Decode("tipoAluno", tipoAlunoMap));
		
		response.addCalculatedField("dadosPreparadosCalc", new DadosPreparadosEnvio(stageMessages, getSasisRules()));
		
		// Counts SASIS_ENVIO rows for this student, but the rownum bound stops Oracle after the
		// first match, so the value is only ever "0" or "1" and means "has at least one send". The
		// {idAluno} placeholder is bound from the grid's "id" field, as the last argument maps it.
		response.addSQLExpressionField("temProcessoEnvio", "(SELECT count(*) FROM SASIS_ENVIO WHERE ID_SASIS_ALUNO = {idAluno} and rownum between 0 and 1)", StandardBasicTypes.STRING, new String[]{"idAluno", "id"});

		// filtroProcesso defaults to "U". ULTIMO restricts the grid to the cached last reception
		// process. ESPECIFICO uses idProcesso only when one was picked. Any other value, or
		// ESPECIFICO with no id, applies no process filter.
		if (filtroProcesso.equals(SASISConstants.FILTRO_PROCESSO.ULTIMO.getId())) {
			response.addFilter(new Filter(SasisAluno.FK().sasisProcesso().ID(), FilterType.EQUALS, getUltimoProcessoRececao().toString()));
		}else if (filtroProcesso.equals(SASISConstants.FILTRO_PROCESSO.ESPECIFICO.getId()) && idProcesso!=null) {
			response.addFilter(new Filter(SasisAluno.FK().sasisProcesso().ID(), FilterType.EQUALS, idProcesso.toString()));
		}
		
		response.addCalculatedField("actionsCalc", new SASISAlunoActionsCalc(stageMessages));

		if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isNotBlank(super.getInstituicoesFuncionario())){
			// Official institution codes are left-padded to four digits so they match the quoted
			// list returned by getInstituicoesFuncionario(). For example, a stored code 12 is
			// compared as '0012'.
			response.addFilter(new Filter(FilterType.SQL, " LPAD(this_.cd_instituicao_oficial, 4, '0') in (" + super.getInstituicoesFuncionario() + ") "));
		}
		else if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva()){
			// Multi-institution mode is on but the user has no institutions. Filtering on the code
			// -1 makes the grid return no rows instead of every institution's students.
			response.addFilter(new Filter("codeInstituicaoOficial", FilterType.IN, "-1"));
		}
		
		// "T" is the "all" value for this filter, so no filter is added. The same convention is
		// used for filterResultado below.
		if (!"T".equals(filterEstado)) {
			response.addFilter(new Filter("descEstadoCandidatura", FilterType.EQUALS, filterEstado));
		}
		
		// "Prepared" means a candidature in analysis or re-analysis whose academic data has an
		// update date and no log entry. The POR_PREPARAR branch below is its complement within the
		// same two states: no update date, or a log present.
		if (SASISConstants.ESTADO_DADOS_ACADEMICOS.PREPARADOS.getId().equals(filterDadosAcademicos)) {
			response.addFilter(new Filter("descEstadoCandidatura", FilterType.IN, SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao() + "," + SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao() ));
			response.addFilter(new Filter("dateUltAtualDadosAcademicos", FilterType.IS_NOT_NULL ));
			response.addFilter(new Filter("logAtualizacaoDados", FilterType.IS_NULL ));
		}
		else if(SASISConstants.ESTADO_DADOS_ACADEMICOS.POR_PREPARAR.getId().equals(filterDadosAcademicos)){
			response.addFilter(new Filter("descEstadoCandidatura", FilterType.IN, SASISConstants.ESTADO_SICABE.EM_ANALISE.getDescricao() + "," + SASISConstants.ESTADO_SICABE.EM_REANALISE.getDescricao() ));
			// The OR set puts the two conditions in one group, so a row matches when either holds.
			// The state filter added just above still applies to it.
			response.addFilterSet(ConditionOperator.OR).isNull("dateUltAtualDadosAcademicos").isNotNull("logAtualizacaoDados");
		}
		
		if (!"T".equals(filterResultado)) {
			response.addFilter(new Filter("resultadoEstadoCandidatura", FilterType.EQUALS, filterResultado));
		}

		if (filterInstituicao != null) {
			response.addFilter(new Filter("codeInstituicaoOficial", FilterType.EQUALS, filterInstituicao.toString()));
		}

		if (StringUtils.isNotBlank(filterCurso)) {
			response.addFilter(new Filter("codeCursoOficial", FilterType.EQUALS, filterCurso));
		}

		if (StringUtils.isNotBlank(filterNrContribuinte)) {
			response.addFilter(new Filter("nif", FilterType.EQUALS, filterNrContribuinte));
		}

		if (StringUtils.isNotBlank(filterNrCandidatura)) {
			response.addFilter(new Filter("numberCandidatura", FilterType.EQUALS, filterNrCandidatura));
		}

		// The academic year filter is always applied, so every grid row belongs to
		// filterAnoLetivo.
		response.addFilter(new Filter("anoLetivoAtual", FilterType.EQUALS, filterAnoLetivo));

		response.setHandleRESTActions(true, false, true, false);
		// Default order puts the most recent candidature-state change first.
		response.sortBy("dateEstadoCandidatura", SortMode.DESCENDING);
		return response;
	}

	@OnAJAX("cursos")
	public IJSONResponse getCursos(IDIFContext context) throws HibernateException, ALRATROException, ConfigurationException,
			DataSetException {
		JSONResponseComboBox response = new JSONResponseComboBox("codeCurso", this.context);

		// The course list depends on both the year and the institution. Until both are chosen, an
		// empty combo is returned.
		if (this.filterAnoLetivo != null && this.filterInstituicao != null) {
			StringBuffer sql = new StringBuffer();

			sql.append("SELECT DISTINCT tsa.CD_CURSO_OFICIAL codeCurso,\n");
			sql.append("       tsa.NM_CURSO nomeCurso\n");
			sql.append("FROM   SASIS_ALUNO tsa\n");
			// Single quotes in the year are doubled so the value stays inside the SQL string
			// literal.
			sql.append("WHERE  ANO_LETIVO_ATUAL        = '" + this.filterAnoLetivo.replace("'", "''") + "' \n");
			sql.append("AND    CD_INSTITUICAO_OFICIAL  = " + this.filterInstituicao + " \n");
			sql.append("ORDER BY NM_CURSO ASC\n");

			// LinkedHashMap keeps the ORDER BY NM_CURSO order for the combo. If one code appears
			// with two names, the later row replaces the earlier label.
			LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

			// The query is plain Oracle SQL run on the ALRATRO session.
			SQLDataSet dataset = new SQLDataSet(this.alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

			for (GenericBeanAttributes generic : dataset.query().asList()) {
				result.put(generic.getAttributeAsString("codeCurso"),
						generic.getAttributeAsString("nomeCurso") + " (" + generic.getAttributeAsString("codeCurso") + ")");
			}

			response.setRecords(result);

			return response;
		}
		return new JSONResponseComboBox();
	}
	
	@OnAJAX("logEnvio")
	public IJSONResponse getLogEnvio(IDIFContext context) throws Exception {
		JSONResponseDataSetGrid<SasisEnvio> response = new JSONResponseDataSetGrid<SasisEnvio>(SasisEnvio.getDataSetInstance());
		response.addFields(SasisEnvio.Fields.values());
		// The left join brings in the process columns used by the process-number, date and
		// username fields below.
		response.addJoin(SasisEnvio.FK().sasisProcesso(), JoinType.LEFT_OUTER_JOIN);
		response.addFields(SasisProcesso.Fields.values());

		String numberCandidatura = StringUtils.toStringOrNull(context.getRequest().getParameter("candidatura"));
		
		// With no candidature number the filter uses -1, so the log grid returns no rows instead
		// of every send.
		if(StringUtils.isBlank(numberCandidatura)){
			response.addFilter(new Filter(SasisEnvio.FK().sasisAluno().NUMBERCANDIDATURA(), FilterType.EQUALS, "-1"));
		}
		else{
			response.addFilter(new Filter(SasisEnvio.FK().sasisAluno().NUMBERCANDIDATURA(), FilterType.EQUALS,  numberCandidatura));
		}

		response.addCalculatedField("processCalc", new SASISLogEnvioActions(stageMessages));
		// Newest send first, by descending id.
		response.sortBy("id", SortMode.DESCENDING);

		response.addCalculatedField("numeroProcessoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				// Sorting this column orders by the related process id.
				return SasisEnvio.FK().sasisProcesso().ID();
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisEnvio sasisEnvio = (SasisEnvio) record;
				return sasisEnvio.getSasisProcessoId().toString();
			}
		});

		response.addCalculatedField("dataProcessoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				return SasisEnvio.FK().sasisProcesso().DATA();
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisEnvio sasisEnvio = (SasisEnvio) record;
				// The process date is shown as a timestamp string.
				return DateUtils.dateToTimestampString(sasisEnvio.getSasisProcesso().getData());
			}
		});


		response.addCalculatedField("usernameCalc", new AbstractCalcField() {
			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				return SasisEnvio.FK().sasisProcesso().USERNAME();
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisEnvio sasisEnvio = (SasisEnvio) record;
				return sasisEnvio.getSasisProcesso().getUsername();
			}
		});

		// Same yes/no decoding as the student grid, applied to the snapshot fields stored on each
		// send.
		Map<String, String> SimNamMap = new HashMap<String, String>();
		SimNamMap.put("0", stageMessages.get("NAO"));
		SimNamMap.put("1", stageMessages.get("SIM"));

		response.addCalculatedField("titularCETCalc", new Decode("titularCet", SimNamMap));
		response.addCalculatedField("titularCSTPCalc", new Decode("titularCstp", SimNamMap));

		response.addCalculatedField("titularLicenciaturaCalc", new Decode("titularLicenciatura", SimNamMap));
		response.addCalculatedField("anoLetivoCalc", new AnoLectivoCalcField("anoLetivoAtual"));
		response.addCalculatedField("titularMestradoCalc", new Decode("titularMestrado", SimNamMap));
		response.addCalculatedField("titularDoutoramentoCalc", new Decode("titularDoutoramento", SimNamMap));
		
		Map<String, String> tipoAlunoMap = new HashMap<String, String>();
		tipoAlunoMap.put("R", stageMessages.get("NAO"));
		tipoAlunoMap.put("P", stageMessages.get("SIM"));
		response.addCalculatedField("primeiraVezCalc", new Decode("tipoAluno", tipoAlunoMap));

		response.addCalculatedField("inscritoAnoLetivoAtualCalc", new Decode("inscritoAnoLetivoAtual", SimNamMap));
		response.addCalculatedField("presenteAnoMudouCursoCalc", new Decode("presenteAnoMudouCurso", SimNamMap));

		response.addCalculatedField("cursoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				return "nameCurso";
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisEnvio sasisEnvio = (SasisEnvio) record;
				return sasisEnvio.getNameCurso() + " (" + sasisEnvio.getCodeCursoOficial() + ")";
			}
		});

		response.addCalculatedField("instituicaoCalc", new AbstractCalcField() {

			/**
			 * Get the field ID to be used by the new calculated field in the
			 * ORDER BY clause. In case the order by field is irrelevant, just
			 * return NULL
			 */
			@Override
			public String getOrderByField() {
				return "nameInstituicao";
			}

			/**
			 * Get the value to show on the current calculated field. The
			 * record IJSONResponseCalculatedField object with all the field
			 * information from which this calculated field value is based on.<br/>
			 * 
			 * <b>Note:</b> Any exception raised inside this method must be
			 * wrapped by a {@link ConfigurationException} exception. This logic
			 * is necessary to allow the exceptions notification mechanism
			 * (using the {@link ExceptionLogger } class).
			 * IJSONResponseCalculatedField para o qual o value do field calculado
			 *            actual esta a ser calculado
			 * @param calcFieldID
			 *            the calculated field ID for which this method is
			 *            requesting a value
			 * @return the value for the calculated field with ID
			 *         <tt>calcFieldID</tt>
			 * @throws ConfigurationException
			 *             I case of any exception. Any kind of exception can be
			 *             raised inside this method, but must be wrapped by a
			 *             {@link ConfigurationException} exception
			 */
			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {

				SasisEnvio sasisEnvio = (SasisEnvio) record;
				String[] nomeIstituicaoSplit = sasisEnvio.getNameInstituicao().split(" - ");

				String nomeInstituicao = "";
				if(nomeIstituicaoSplit.length == 2){
					nomeInstituicao = nomeIstituicaoSplit[1]; 
				}
				else{
					nomeInstituicao = nomeIstituicaoSplit[0]; 
				}
				
				return nomeInstituicao + " (" + sasisEnvio.getCodeInstituicaoOficial() + ")";
			}
		});
		
		return response;
	}
	
	public List<Option<String>> getOpcoesRegimeIngresso() throws DataSetException {
		// Only mappings of type REG_INGRESSO are offered as admission regimes.
		Query<TableMapBolsasDges> query = TableMapBolsasDges.getDataSetInstance().query().equals("tipo", "REG_INGRESSO");
		
		List<Option<String>> options = new ArrayList<Option<String>>();
		
		for (TableMapBolsasDges map : query.asList()) {
			// The option id is the text before the first " -" in the mapping. For example, "12 -
			// Concurso" gives the id "12" and keeps the full text as its label.
			String id = map.getMapeamento().substring(0, map.getMapeamento().indexOf(" -"));
			
			options.add(new Option(id, map.getMapeamento()));
		}

		return options;
	}
	
	/**
	 * Values "0" and "1" match the codes decoded by the yes/no maps in the grids.
	 */
	public List<Option<String>> getOpcoesSimNao() {
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option("0", stageMessages.get("NAO")));
		options.add(new Option("1", stageMessages.get("SIM")));
		
		return options;
	}

	/**
	 * The ids are fixed keys and the labels are plain, untranslated text.
	 */
	public List<Option<String>> getOpcoesTipoRegime() {
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option("TempoIntegral", "Tempo Integral"));
		options.add(new Option("TempoParcial", "Tempo Parcial"));
		options.add(new Option("TrabalhadorEstudanteTempoIntegral", "Trabalhador Estudante Tempo Integral"));
		options.add(new Option("TrabalhadorEstudanteTempoParcial", "Trabalhador Estudante Tempo Parcial"));
		options.add(new Option("EstagioProfissional", "Estagio Profissional"));

		return options;
	}

	/**
	 * Editing academic data is granted only to users in the "sasis_edicao_dados_academicos" group.
	 */
	public Boolean getPodeEditarDadosAcademicos() throws IdentityManagerException{
		if(context.getSession().getUser().getGroupIDs().contains("sasis_edicao_dados_academicos")){
			return true;
		}
		return false;
	}

	@OnAJAX("processosPicker")
	public IJSONResponse getProcessos() throws MissingContextException, DataSetException, RuleGroupException {
		// Picker of send processes, limited to the selected academic year.
		JSONResponseDataSetGrid<SasisProcesso> response = new JSONResponseDataSetGrid<SasisProcesso>(SasisProcesso.getDataSetInstance());
		response.setFields(SasisProcesso.Fields.values());
		response.addField("id");
		response.addField("username");
		response.addFilter(new Filter("anoLetivo", FilterType.EQUALS, filterAnoLetivo));
		// The picker is read-only: every REST action flag is off.
		response.setHandleRESTActions(false, false, false, false, null);
		// The mandatory sort keeps the newest process first whatever sort the client asks for.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "id"));
		
		return response;
	}	
	
	/**
	 * Returns the id of the last reception process, or null when the rules return none. The first
	 * non-null id is cached in ultimoProcessoRececao.
	 */
	public Long getUltimoProcessoRececao() throws MissingContextException, RuleGroupException, DataSetException{
		if(ultimoProcessoRececao == null){
			SasisProcesso ultimoProcesso = getSasisRules().getUltimoProcessoRececao();
			if(ultimoProcesso != null){
				ultimoProcessoRececao = getSasisRules().getUltimoProcessoRececao().getId();
			}
		}
		return ultimoProcessoRececao;
	}
	
	/**
	 * Fetches submitted candidatures from SICABE in a background worker. It uses the same
	 * integrator and institution checks as the send action.
	 */
	@OnAJAX("obterDadosSICABE")
	public ServerProcessResult obterDadosSICABE() throws HibernateException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("anoLetivo", filterAnoLetivo);

		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					if(!SASISConfiguration.getInstance().getActive()){
						worker.setActionDescription(stageMessages.get("integradorSICABEInativo"));
						worker.setProcessFailed();
					}
					else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && StringUtils.isBlank(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario())) {
						worker.setActionDescription(stageMessages.get("modoMultiInstituicaoSemInstituicos"));
						worker.setProcessFailed();
					} else {
						String anoLetivoAtual = (String) params.get("anoLetivo");
						ISICABECommunicator comunicator = (ISICABECommunicator) DIFIoCRegistry.getRegistry().getImplementation(ISICABECommunicator.class, "Broker");
						// The fetch is scoped to the year, the current user id and the employee's
						// institutions.
						comunicator.obterCandidaturasSubmetidas(anoLetivoAtual, context.getSession().getUser().getID(), getInstituicoesFuncionario());
						worker.setProcessEnded();
					}
				} catch (Exception e) {
					worker.setActionDescription(stageMessages.get("erroObterDadosSICABE") + " - " + e.getMessage());
					worker.setProcessFailed();
					e.printStackTrace();
				}
			}
		}, context.getSession(), OBTER_DADOS_SICABE, params, true).getResultAndCleanupAfterFinish();
	}
	
}
