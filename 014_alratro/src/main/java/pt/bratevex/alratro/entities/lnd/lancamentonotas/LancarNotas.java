/*
 * Drives a teacher's grade-sheet (pauta) stage. execute checks permissions, creates the pauta when
 * no codePauta is given, runs any requested lifecycle action, loads the consultation fields and
 * takes an edit lock before it picks a view. AJAX handlers then serve the student grid (with
 * filters and PUT validation), the status combos, average calculation, Excel import and its layout
 * settings, and the consultation form. Document handlers export Excel sheets, a provisional PDF
 * and the stored final document. Nearly every member reaches the pauta through getPauta, so
 * pautasRules must first be set by init or execute. Session attributes carry the flow and rules,
 * cached status lists, the uploaded file, its import settings and the background import between
 * requests.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;
import org.joda.time.DateTimeComparator;
import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.DataSetRESTfulExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.translator.TranslatorEngine;
import pt.bratevex.dif.translator.TranslatorMappings;
import pt.bratevex.dif.translator.exception.TranslatorException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.export.PautaDocenteExporter;
import pt.bratevex.alratro.entities.lnd.export.PautaDocenteMapping;
import pt.bratevex.alratro.entities.lnd.export.PautaFotograticaDocenteExporter;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.batchprocess.ProcessaExcelImportaNotas;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.batchprocess.ProcessarExcelWorker;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.AccaoNotaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.AlterarNotaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.CursoCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.DocenteLancamentoParcialCalc;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.EliminarDadosNotaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.TIPO_PAUTA;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.TiposAlunoPautaCalcField;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerData;
import pt.bratevex.alratro.entities.lnd.locker.LNDLockerPool;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.lnd.business.exception.PautaFlowException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLocalexame;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.lnd.DefImportarExcel;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.lnd.LNDConstants;
import pt.bratevex.alratro.model.rules.lnd.config.LNSConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.lnd.LNDStoredProcedures;
import pt.bratevex.alratro.model.storedprocs.lnd.types.DadosValidacaoRegrasConsultaProva;
import pt.bratevex.alratro.model.storedprocs.lnd.types.MetodoLancamentoType;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registers the stage under id lancarnotas with an empty default target. execute and
 * submitExcelFile therefore return one of the ViewObject fields declared further down to choose
 * the page.
 */
@StageDefinition(service = "lancamentonotasservice", name = "Lancar Notas", id = "lancarnotas")
@View(target = "")
public class LancarNotas {

	/**
	 * executePautaAction compares pautaAction against these values. Each one selects a single flow
	 * operation to run on the current pauta before the page is rendered.
	 */
	public static final String					ASSINAR_PAUTA_CARTAO_CIDADAO						= "ASSINAR_PAUTA_CARTAO_CIDADAO";

	public static final String					CANCELAR												= "CANCELAR_PAUTA";

	public static final String					ELIMINAR												= "ELIMINAR_PAUTA";

	public static final String					EXPORTAR												= "EXPORTAR_PAUTA";

	public static final String					FINALIZAR												= "FINALIZAR_PAUTA";

	public static final String					IMPORTAR_EXCEL										= "IMPORTAR_EXCEL";

	public static final String					LANCAR													= "LANCAR_PAUTA";
	public static final String					PROCESSAR_PAUTA										= "PROCESSAR_PAUTA";

	/**
	 * Session key for the running ProcessaExcelImportaNotas. startBatchImportacaoExcel starts a
	 * worker only while this key is empty. getResultadoImportacao and getMenssagemErroProcessanto
	 * reset it, so the next upload begins a new import instead of reporting the old one.
	 */
	public static final String					PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION		= "processaExcelImportaNotasSession";

	public static final String					REABRIR													= "REABRIR_PAUTA";
	public static final String					REVERTER_NOTAS_IMPORTADAS						= "reverterNotasImportadas";
	/**
	 * Carries codePauta into startBatchImportacaoExcel. That method reads the pauta from here, not
	 * from request parameters, when it launches a new import.
	 */
	private static final String					CODE_PAUTA_SESSION								= "codePautaSession";

	/**
	 * Caches the teacher's DefImportarExcel row so getDefinicoesImportarExcel does not query on
	 * every call. gravaDefinicoesImportarExcel replaces the cached object after each insert or
	 * update so the two stay in step.
	 */
	private static final String					DEFINITION_IMPORTAR_EXCEL_SESSION			= "definicoesImportarExcelSession";

	/**
	 * Holds the uploaded spreadsheet from submitExcelFile until startBatchImportacaoExcel hands it
	 * to the worker. The result and error handlers clear it afterwards.
	 */
	private static final String					EXCEL_FILE_SESSION									= "excelFileSession";

	/**
	 * Content type sent with both Excel exports. It matches the .xlsx suffix added to the
	 * configured file names.
	 */
	private static final String					MIME_TYPE														= "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

	/**
	 * Prefix for the per-pauta caches of allowed status lists, with codePauta appended. For
	 * example pauta 10 uses SESSION_KEY_STATUS_DISPONIVEIS10, so two pautas open in one session
	 * keep separate lists. execute empties both prefixes on every page load.
	 */
	private static final String					SESSION_KEY_STATUS_DISPONIVEIS


																																= "SESSION_KEY_STATUS_DISPONIVEIS";
	private static final String					SESSION_KEY_STATUS_EPO_DISPONIVEIS		= "SESSION_KEY_STATUS_EPO_DISPONIVEIS";

	/**
	 * Session key under which startBatchImportacaoExcel stores the failure text of an import that
	 * has failed, for the erroImportacaoExcel handler to return.
	 */
	private static final String					MENSAGEM_ERRO_PROCESSAMENTO						= "mensagemErroProcessamento";

	/**
	 * The value 'S' switches launch, PDF, processing and data validation to partial mode and adds
	 * the partial-entry columns to the grid. Any other value, null included, is treated as a full
	 * pauta.
	 */
	@Parameter()
	public String												alunosParcial;

	@Parameter()
	public Long													codeDisciplina;

	@Parameter()
	public Long													codeDocente;

	@Parameter()
	public Long													codeEpoca;

	@Parameter()
	public String												codeLectivo;

	@Parameter()
	public Long													codeMomento;

	/**
	 * Key of the pauta being edited. When it is null, execute creates the pauta from the year,
	 * period, epoch, moment, subject, turma and config parameters and stores the new key here.
	 */
	@Parameter()
	public Long													codePauta;

	@Parameter()
	public String												codePeriodo;

	@Parameter()
	public String												codeTurma;

	/**
	 * Unboxed in submitDadosPautaValidationLogic, so it needs a value whenever that validation
	 * runs. When true, the checks that depend on the teacher being responsible (date range, hour
	 * range, required fields, minimum duration) are skipped.
	 */
	@Parameter(linkToForm = "dadosPauta") 
	public Boolean 													consultaProvaPautaParcial;

	/**
	 * Consultation rules for the pauta. execute, getMessageRegrasPreenchimentoConsultaProva and
	 * the dadosPauta validation load it. getErroObterDadosVerificacaoConsultaProva reads it
	 * without loading, so one of those must have filled it first.
	 */
	DadosValidacaoRegrasConsultaProva				dadosValidacaoConsultaProva;

	/**
	 * Date text in the format DateUtils.stringToSimpleDate parses. execute fills it from the
	 * stored pauta, and submitDadosPauta parses it back into the pauta's consultation date.
	 */
	@Parameter(linkToForm = "dadosPauta")
	public String												dataConsultaProva;

	/**
	 * Optional launch date text. When it is null, PROCESSAR_PAUTA passes a null date to the flow,
	 * and getDataLancamentoPorDefeito asks a stored procedure for the default instead of echoing
	 * it.
	 */
	@Parameter()
	public String												dataLancamento;

	@Parameter(linkToForm = "dadosPauta")
	public String												dateNotaToChange;

	/**
	 * Gathers one line per message, each followed by <br />, when processFlowResult handles a
	 * PautaFlowException carrying a message list. It starts empty so that += never produces a
	 * leading 'null'.
	 */
	public String												errorMessage										= "";

	/**
	 * Set by processFlowResult in the same failure case that fills errorMessage. It names the
	 * operation or situation that could not be completed.
	 */
	public String												errorOperation									= "";

	/**
	 * Set to true by submitExcelFile once an uploaded file has been stored in the session. It
	 * stays null when no file arrived.
	 */
	public Boolean											excelFileWasExported;

	/**
	 * Free-text student filter. A value that parses as a number is matched exactly against the
	 * student code. Any other text is matched by LIKE against the full name. The rule declared
	 * here ties it to the four numbered filtroAluno fields.
	 */
	@Parameter(linkToForm = "filtrosLancarNotas")
	@Rule(ruleId = "dependent", parameters = "filtroAluno1,filtroAluno2,filtroAluno3,filtroAluno4", value = "E")
	public String												filtroAluno;

	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroAluno1;

	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroAluno2;

	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroAluno3;

	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroAluno4;

	/**
	 * Course filter with the same rule as filtroAluno. A number matches the course code exactly,
	 * and other text is matched by LIKE against the course name.
	 */
	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroCurso;

	/**
	 * The value 'C' keeps students who have a grade and 'S' keeps those without one. 'T' or null
	 * applies no filter. The choices offered come from getOpcoesLacamentoNotas.
	 */
	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroLancamentoNotas;

	/**
	 * Exact status code to filter the grid by. Its options come from
	 * statusDisciplinaFiltroOptions, which lists only status codes whose codePublica is 'S'.
	 */
	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroStatusDisciplina;

	/**
	 * Exact epoch-status code to filter the grid by. Its options come from
	 * statusEpocaFiltroOptions, which is filtered the same way as the status list.
	 */
	@Parameter(linkToForm = "filtrosLancarNotas")
	public String												filtroStatusEpoca;

	/**
	 * 'hh:mm' is the placeholder execute sets when the pauta has no stored hour. Validation and
	 * submitDadosPauta treat it the same as an empty field.
	 */
	@Parameter(linkToForm = "dadosPauta")
	public String												horaFim;

	@Parameter(linkToForm = "dadosPauta")
	public String												horaInicio;

	/**
	 * Configuration id used when the pauta is created and looked up. When creation fails, execute
	 * also loads CfgEpoDisp with idConfig.toString(), so it must be present then.
	 */
	@Parameter()
	public Long													idConfig;

	/**
	 * Unboxed in execute, so it needs a value there. When true, the flow is asked to drop the
	 * existing lock on the pauta before this session checks and takes the lock.
	 */
	@Parameter()
	public Boolean											invalidateLock;

	/**
	 * The value 'S' makes launch place the pauta straight into card-signature validation. It also
	 * stops processFlowResult from adding the usual success message.
	 */
	@Parameter()
	public String												lancarColocandoEmValidacaoComCartao;

	@InjectDocente
	protected DocenteUser								docenteUser;

	@Inject
	public IDocumentRepositoryManager		repositoryManager;

	/**
	 * Minimum grade kept in session scope. init seeds it from ConfigLnd when it is empty.
	 * doExportPDF prints it only when the configuration lets teachers change dates; otherwise the
	 * configured value is used.
	 */
	@Parameter(linkToForm = "dadosPauta", scope = ParameterScope.SESSION)
	public BigDecimal										ntMinImp;

	@Parameter()
	public String												observacoes;

	@Parameter(linkToForm = "dadosPauta")
	public String												sala;

	/**
	 * Uploaded spreadsheet bound from the documentUpload form. submitExcelFile stores it in the
	 * session for the batch import.
	 */
	@Parameter(linkToForm = "documentUpload")
	DocumentRepositoryEntry							docEntry;

	@Inject
	protected IFlowManager							flowManager;

	@Parameter(defaultValue = "false", scope = ParameterScope.GLOBAL_REQUEST)
	protected Boolean										modeGestaoUCActive;

	/**
	 * Lifecycle action to run on this request, matched against the constants above. A null or
	 * unknown value runs no action.
	 */
	@Parameter
	String															pautaAction											= null;

	/**
	 * True when the configuration flag for creating pautas for all turmas is 'N'. It is set once
	 * in init and stays false if reading the flag fails.
	 */
	private boolean											criarPautasPorTurma;

	@Context
	protected IDIFContext								context;

	/**
	 * Created lazily by getCSERules on first use. It is then reused for the rest of this stage
	 * instance.
	 */
	private CSERules										cseRules;

	/**
	 * Memo of the comma-joined exam room names. Null means not yet computed. An empty string means
	 * computed, with no rooms.
	 */
	private String											descricaoLocaisExame										= null;

	@InjectALRATRO
	ISIGESInstance											alratro;

	@InjectMessages
	Map<String, String>									stageMessages;

	@InjectParameterErrors
	protected ParameterErrors				errors;

	@View(target = "lndnet/avisoPautaEmEdicao.jsp")
	ViewObject											viewAvisoPautaEmEdicao;

	@View(target = "lndnet/importExcelFailure.jsp")
	ViewObject											viewImportExcellFailure;

	@View(target = "lndnet/importExcelSuccess.jsp")
	ViewObject											viewImportExcellSuccess;

	@View(target = "lndnet/LancarNotas.jsp")
	ViewObject											viewLancarNotas;

	@View(target = "lndnet/naoTemPermissoes.jsp")
	ViewObject											viewNaoTemPermissoes;

	@View(target = "lndnet/problemaCriacaoPauta.jsp")
	ViewObject											viewProblemaCriacaoPauta;

	/**
	 * Shared through the session under the keys pautasFlow and pautasRules. execute creates a
	 * fresh pair on each page load. init restores that pair for later AJAX, submit and document
	 * requests.
	 */
	private LNDFlow									pautasFlow;

	private LNDRules								pautasRules;

	/**
	 * Memo for getShowDataExame, so the pauta's evaluation date is checked once per stage
	 * instance.
	 */
	private Boolean									showDataExame;

	/**
	 * Calculates one student's average and returns the rule's raw result string to the browser.
	 * The encoded row id from the request is resolved through the grid built by getAlunosPauta, so
	 * the row is looked up within the current pauta's dataset. The flag passed is true here,
	 * whereas dadosCalculoMedia passes false.
	 */
	@OnAJAX("calcularMedia")
	public String calcularMedia() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, NumberFormatException, ConfigurationException {

		String alunosPautaIdEncoded = (String) context.getRequest().getParameter("alunosPautaId");

		JSONResponseDataSetGrid<AlunosPautas> dados = (JSONResponseDataSetGrid<AlunosPautas>) getAlunosPauta();
		AlunosPautas record = dados.getRESTfulExecutor().get(alunosPautaIdEncoded).getData();

		RuleResult<String> result = pautasRules.calcularMediaAvaliacao(codePauta, record.getId().getCodeLectivo(), record.getId().getCodeDuracao(),
				record.getId().getCodeDiscip(), record.getId().getCodeGruAva(), record.getId().getCodeAvalia(), record.getId().getCodeCurso(),
				record.getId().getCodeAluno(), true, docenteUser.getCodeFuncionario());

		return result.getResult();
	}

	/**
	 * Runs the average calculation for every unprotected student of the pauta in a background
	 * worker registered in the session under 'calcularMedias'. The parameter map is filled only
	 * while that session attribute is absent. On later polling calls it stays empty, and the same
	 * key is handed to getInstance. Each call returns the worker's current result.
	 */
	@OnAJAX("calcularMedias")
	public ServerProcessResult calcularMedias() throws Exception {

		HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

		if (context.getSession().getAttribute("calcularMedias") == null) {

			JSONResponseDataSetGrid<AlunosPautas> response = (JSONResponseDataSetGrid<AlunosPautas>) getAlunosPauta();
			// Rows marked as protected are left out, so their grades are not recalculated in bulk.
			response.addFilter(new Filter("protegido", FilterType.EQUALS, "N"));

			paramsForProcess.putAll(context.getRequest().getParameters());
			// The rows are fetched here, in the request thread, so the worker only walks a ready
			// list. It also receives the rules object through the map.
			paramsForProcess.put("records", response.getRawData(context).getResults());
			paramsForProcess.put("pautasRules", pautasRules);
			paramsForProcess.put("stageInstance", this);
			paramsForProcess.put("language", context.getSession().getLanguage());
		}

		GenericServerProcessWorker worker = GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

			@Override
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

				LNDRules pautasRules = (LNDRules) params.get("pautasRules");
				List<AlunosPautas> records = (List<AlunosPautas>) params.get("records");

				// Example: with 40 rows, 35 of them returning CM_OK, the result properties end as
				// calculadas=35 and total=40. Rows that warn, error or throw still advance the
				// progress count.
				Integer total = records.size();
				Integer i = 0;
				Integer calculadas = 0;
				for (AlunosPautas record : records) {
					try {
						RuleResult<String> result = pautasRules.calcularMediaAvaliacao(codePauta, record.getId().getCodeLectivo(), record.getId()
								.getCodeDuracao(),

								record.getId().getCodeDiscip(), record.getId().getCodeGruAva(), record.getId().getCodeAvalia(),
								record.getId().getCodeCurso(), record.getId().getCodeAluno(), true, docenteUser.getCodeFuncionario());

						JSONObject jsonObject = new JSONObject(result.getResult());
						String resultadoMedia = jsonObject.getString("Resultado");

						// A row counts only when the rule succeeded and its JSON Resultado field
						// equals the CM_OK id. Warning and error outcomes are not counted.
						if (result.isSuccess() && MetodoLancamentoType.CM_OK.getId().equals(resultadoMedia)) {
							calculadas++;
						}

					} catch (Exception e) {
						// A failure on one student is printed and skipped, so the loop continues
						// with the remaining rows and still reports progress.
						e.printStackTrace();
					}

					worker.notify("Executing...", ++i, total);
				}

				// The counts are stored as strings in the result properties for the client to read
				// once the process ends.
				worker.getResult().getProps().put("calculadas", calculadas.toString());
				worker.getResult().getProps().put("total", total.toString());

				// The properties are filled before the process is marked as ended, so a poll that
				// sees the end also finds the totals.
				worker.setProcessEnded();
			}
		}, context.getSession(), "calcularMedias", paramsForProcess, true);

		// Returns the worker's current result object for the client to poll until it reports the
		// end.
		return (ServerProcessResult) worker.getResultAndCleanupAfterFinish();

	}

	/**
	 * Builds the breakdown grid for one student's average. Each entry of the rule's JSON Epocas
	 * array becomes a row with the eight listed attributes, and a final bold row carries the Media
	 * value under NR_AVALIA. When the request has no alunosPautaId, an empty grid is returned.
	 */
	@OnAJAX("dadosCalculoMedia")
	public JSONResponseGrid dadosCalculoMedia() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, NumberFormatException, ConfigurationException {

		JSONResponseGrid response = new JSONResponseGrid();

		String alunosPautaIdEncoded = (String) context.getRequest().getParameter("alunosPautaId");

		if (alunosPautaIdEncoded != null) {

			JSONResponseDataSetGrid<AlunosPautas> dados = (JSONResponseDataSetGrid<AlunosPautas>) getAlunosPauta();
			AlunosPautas record = dados.getRESTfulExecutor().get(alunosPautaIdEncoded).getData();

			RuleResult<String> result = pautasRules.calcularMediaAvaliacao(codePauta, record.getId().getCodeLectivo(), record.getId().getCodeDuracao(),
					record.getId().getCodeDiscip(), record.getId().getCodeGruAva(), record.getId().getCodeAvalia(), record.getId().getCodeCurso(),
					record.getId().getCodeAluno(), false, docenteUser.getCodeFuncionario());

			JSONObject jsonObject = new JSONObject(result.getResult());
			JSONArray epocasArray = jsonObject.getJSONArray("Epocas");

			List<GenericBeanAttributes> listBeans = new ArrayList<GenericBeanAttributes>();
			String[] fields = new String[] { "CD_AVALIA", "CD_GRU_AVA", "NR_AVALIA", "DT_AVALIA", "DS_AVALIA", "CD_STA_EPO", "NR_PONDERA", "DS_STA_EPO" };

			for (int i = 0; i < epocasArray.length(); i++) {
				GenericBeanAttributes bean = new GenericBeanAttributes();
				// Row IDs are array positions 0 to n-1. The summary row added after the loop has
				// no ID.
				bean.setAttribute("ID", i);

				for (String field : fields) {
					bean.setAttribute(field, epocasArray.getJSONObject(i).get(field));
				}

				listBeans.add(bean);
			}

			// The summary row puts the label in DS_AVALIA and the average in NR_AVALIA, wrapped in
			// bold markup, so it lines up under the evaluation columns.
			GenericBeanAttributes bean = new GenericBeanAttributes();
			bean.setAttribute("DS_AVALIA", "<b>Média</b>");
			bean.setAttribute("NR_AVALIA", "<b>" + jsonObject.get("Media") + "</b>");
			listBeans.add(bean);

			response.setRecordsFromBeans(listBeans, "id", fields);

		}

		return response;

	}

	/**
	 * Exports the student list as an .xlsx file. PautaDocenteExporter receives the pauta header
	 * data and display flags, the mapping gets the qualitative column added or removed for this
	 * pauta, and TranslatorEngine writes getListaAlunosPauta into a memory buffer. On
	 * TranslatorException the trace is printed and the response is returned without data.
	 */
	@OnDocument("exportExcel")
	protected IDocumentResponse doExportExcel() throws DataSetException, ConfigurationException {
		String fileName = LNSConfiguration.getInstance().getFileNameToExport();

		PautaDocenteExporter exporter = new PautaDocenteExporter();
		exporter.setPauta(getPauta());
		exporter.setDocente(docenteUser);
		exporter.setLocaisExame(getDescricaoLocaisExame());
		exporter.setShowStatusDisciplina(getShowStatusDisciplina());
		exporter.setShowTiposAluno(getShowTiposAluno());

		// Student types are loaded only when the configuration shows them and the launch is not
		// anonymous, matching the grid's tiposAlunoCalc column.
		if (getShowTiposAluno()) {
			exporter.initializeTiposAluno(alratro, pautasRules);
		}

		TranslatorMappings translatorMappings = PautaDocenteMapping.getInstance().getTranslatorMappings();

		// The qualitative description column is mapped for qualitative pautas and removed
		// otherwise. The sheet therefore shows a text grade only when the subject uses one.
		if (getPautaQualitativa()) {
			translatorMappings.getMappings().put(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().DESCQUALITA(),
					"numberNotaQualitativa");
		} else {
			translatorMappings.getMappings().remove(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().DESCQUALITA());
		}

		TranslatorEngine<ByteArrayOutputStream> engine = new TranslatorEngine<ByteArrayOutputStream>(translatorMappings, exporter);

		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(fileName + ".xlsx", MIME_TYPE);
		InputStream input = null;
		try {
			ByteArrayOutputStream output = engine.execute(getListaAlunosPauta());
			input = new ByteArrayInputStream(output.toByteArray());
			response.setData(input);
		} catch (TranslatorException e) {
			e.printStackTrace();
		}
		return response;
	}


	/**
	 * Follows the same path as doExportExcel, but uses the photographic exporter and its own
	 * configured file name. The qualitative column is handled the same way.
	 */
	@OnDocument("exportFotograficaExcel")
	protected IDocumentResponse doExportFotograficaExcel() throws DataSetException, ConfigurationException {
		String fileName = LNSConfiguration.getInstance().getFileNameToExportFotografica();

		PautaFotograticaDocenteExporter exporter = new PautaFotograticaDocenteExporter();
		exporter.setPauta(getPauta());
		exporter.setDocente(docenteUser);
		exporter.setLocaisExame(getDescricaoLocaisExame());
		exporter.setShowStatusDisciplina(getShowStatusDisciplina());
		exporter.setShowTiposAluno(getShowTiposAluno());

		if (getShowTiposAluno()) {
			exporter.initializeTiposAluno(alratro, pautasRules);
		}

		TranslatorMappings translatorMappings = PautaDocenteMapping.getInstance().getTranslatorMappings();

		if (getPautaQualitativa()) {
			translatorMappings.getMappings().put(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().DESCQUALITA(),
					"numberNotaQualitativa");
		} else {
			translatorMappings.getMappings().remove(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().DESCQUALITA());
		}

		TranslatorEngine<ByteArrayOutputStream> engine = new TranslatorEngine<ByteArrayOutputStream>(translatorMappings, exporter);

		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(fileName + ".xlsx", MIME_TYPE);
		InputStream input = null;
		try {
			ByteArrayOutputStream output = engine.execute(getListaAlunosPauta());
			input = new ByteArrayInputStream(output.toByteArray());
			response.setData(input);
		} catch (TranslatorException e) {
			e.printStackTrace();
		}
		return response;
	}

	@OnDocument("exportPDF")
	protected IDocumentResponse doExportPDF() throws Exception {

		// notaMinima stays empty when the configuration has no minimum grade. It comes from the
		// session's ntMinImp when teachers may change dates and a value exists, and from the
		// configuration otherwise.
		String notaMinima = "";

		if ("S".equals(getConfigLND().getExisteNtMinImp())) {

			if ("S".equals(getConfigLND().getDocAltDatas()) && ntMinImp != null) {

				notaMinima = ntMinImp.toString().replace(",", ".");

				// A whole-number minimum loses its fraction part: 10.00 compares equal to 10, so
				// '10.00' becomes '10'. A value like 9.5 keeps '9.5' because it differs from its
				// integer part 9.
				if (ntMinImp.compareTo(new BigDecimal(ntMinImp.intValue())) == 0) {

					notaMinima = notaMinima.replaceAll("\\..*", "");

				}

			} else {

				notaMinima = getConfigLND().getNtMinImp() + "";

			}

		}

		// Builds the provisional PDF through the flow. The partial flag and the pauta's
		// anonymous-launch setting are passed through from this request.
		FlowActionResult<ByteArrayOutputStream> flowActionResult = pautasFlow.criaComprovativoPDF(getPauta(), docenteUser.getCodeFuncionario(),
				notaMinima, "S".equals(alunosParcial), false, getPauta().getLancAnonimo());

		// A failed flow rethrows its exception, so the document request fails rather than
		// returning an empty file.
		if (!FlowActionResults.SUCCESS.equals(flowActionResult.getResult())) {

			throw flowActionResult.getException();

		}

		// The flow's buffer is copied into the response stream. The file name carries the pauta
		// key, for example comprovativo_pauta_10.pdf.
		ByteArrayInputStream is = new ByteArrayInputStream(flowActionResult.getValue().toByteArray(), 0, flowActionResult.getValue().size());
		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("comprovativo_pauta_" + getPauta().getCodePauta() + ".pdf", "pdf");
		response.setData(is);
		return response;
	}

	/**
	 * Returns the stored final document as a PDF, or null when none exists. For an exported pauta
	 * with anonymous launch whose stored document is missing or not described as RECRIADA, it
	 * first asks the flow to recreate the receipt. It then reloads the entry using the pauta's
	 * document id as read after the recreation.
	 */
	@OnDocument("exportFinal")
	protected IDocumentResponse doExportPDFFinal() throws Exception {

		IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(
				IDocumentRepositoryManager.class);

		DocumentRepositoryEntry entry = null;

		if (getPauta().getIdDocumento() != null) {
			entry = repositoryManager.getDocument(new Long(getPauta().getIdDocumento()));
		}

		if (getPauta().getTableSitPauta().getCodeSituacao().equals(LNDConstants.SITUACAO_EXPORTADA) && "S".equals(getPauta().getLancAnonimo())
				&& (entry == null || !"RECRIADA".equals(entry.getDescription()))) {

			FlowActionResult<IDocumentResponse> result = pautasFlow.reCriarComprovativoPauta(codePauta, docenteUser.getDocente().getCodeFuncionario(),
					docenteUser.getUser().getID(), true);

			if (FlowActionResults.SUCCESS.equals(result.getResult())) {

				entry = repositoryManager.getDocument(new Long(getPauta().getIdDocumento()));

			}

		}

		// A missing entry gives a null response. That happens when the pauta has no document id
		// and recreation did not run or did not succeed.
		if (entry != null) {

			DocumentResponseGenericImpl response = new DocumentResponseGenericImpl(entry.getName(), "application/pdf");
			InputStream is = new ByteArrayInputStream(entry.getBytes());
			response.setData(is);
			return response;

		}

		return null;

	}

	/**
	 * Saves the observation text through the flow and answers 'success' or 'failure'. Any outcome
	 * other than SUCCESS reports failure.
	 */
	@OnAJAX("editarObsPauta")
	public String editarObsPauta() {
		String result = "failure";
		FlowActionResult<Boolean> actionResult = pautasFlow.editarObservacoes(codePauta, observacoes);

		if (actionResult.getResult() == FlowActionResults.SUCCESS) {
			result = "success";
		}
		return result;
	}

	/**
	 * Main page entry. A fresh flow and rules pair goes into the session, the per-pauta status
	 * caches are emptied, and permission is checked. Without permission the no-permissions view is
	 * shown. With it, a missing pauta is created (or the problem view is prepared), the requested
	 * action runs, consultation fields are loaded, and the lock decides between the in-edit
	 * warning and the grid view.
	 */
	@Execute
	protected ViewObject execute() throws HibernateException, ALRATROException, SQLException, TooManyContextParamsException, MissingContextException,
			FlowException, RuleGroupException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ParseException,
			DataSetException, NumberFormatException, ConfigurationException {

		pautasFlow = flowManager.getFlowInstance(LNDFlow.class, alratro);
		pautasRules = pautasFlow.getPautasRules();

		context.getSession().addAttribute("pautasFlow", pautasFlow);
		context.getSession().addAttribute("pautasRules", pautasRules);

		// Apagar cache de status existentes a cada pedido de pagina (novo ou
		// dispose)
		context.getSession().addAttribute(SESSION_KEY_STATUS_EPO_DISPONIVEIS + codePauta, null);
		context.getSession().addAttribute(SESSION_KEY_STATUS_DISPONIVEIS + codePauta, null);

		boolean docenteTemPermissoesLancarNotas = false;

		// A pauta that does not exist yet is judged by the teacher's rights on the subject and
		// turma. An existing one is judged by the pauta itself.
		if (codePauta == null) {
			docenteTemPermissoesLancarNotas = pautasRules.canDocenteLancarNotasDisciplina(codeLectivo, codePeriodo, docenteUser.getCodeFuncionario(),
					codeDisciplina, codeTurma);

		} else {
			docenteTemPermissoesLancarNotas = pautasRules.canDocenteLancarNotasPauta(codePauta, docenteUser.getCodeFuncionario());
		}

		if (docenteTemPermissoesLancarNotas) {
			// Criar pauta quando não existe codePauta.

			if (codePauta == null) {
				// Creation uses all the identifying parameters. On success the new key is read
				// below; on failure the problem view is filled.
				FlowActionResult<Long> flowResult = pautasFlow.criar(codeLectivo, codePeriodo, codeEpoca, codeMomento, codeDisciplina, codeTurma,
						docenteUser.getCodeFuncionario(), idConfig);

				// Se pauta não for criada
				if (!flowResult.getResult().equals(FlowActionResults.SUCCESS)) {
					// Verificar se outro docente criou a pauta
					if (pautasRules.pautaExists(codeLectivo, codePeriodo, docenteUser.getCodeFuncionario(), codeEpoca, codeMomento, codeDisciplina,
							codeTurma, idConfig)) {

						// Query necessária ao método getPauta.
						boolean isActive = alratro.getLND().getPautasDataSet().getSession().getTransaction().isActive();

						if (!isActive) {
							alratro.getLND().getPautasDataSet().getSession().beginTransaction();
						}

						// When another teacher's pauta is found, codePauta is set, but the problem
						// view is still returned below, now with codePauta filled.
						codePauta = pautasRules.getPauta(codeLectivo, codePeriodo, docenteUser.getCodeFuncionario(), codeEpoca, codeMomento,
								codeDisciplina, codeTurma, idConfig).getCodePauta();

						if (!isActive) {
							alratro.getLND().getPautasDataSet().getSession().getTransaction().commit();
						}

					}

					// The epoch description is looked up by the key codeEpoca:codeMomento; epoch 3
					// and moment 1 give the key '3:1'.
					context.addStageResult("descAvalia", ((TableEpoava) alratro.getCSE().getTableEpoavaDataSet().get(codeEpoca + ":" + codeMomento))
							.getDescAvalia());
					context.addStageResult("descDisciplina", ((TableDiscip) alratro.getCSE().getTableDiscipDataSet().get(codeDisciplina.toString()))
							.getDescDiscip());
					context.addStageResult("codeLectivo", codeLectivo);
					context.addStageResult("codePeriodo", codePeriodo);
					context.addStageResult("codeTurma", codeTurma);
					// Dados de configcaoEpoDisp a obter neste método

					CfgEpoDisp epocaInst = alratro.getLND().getCfgEpoDispDataSet().get(idConfig.toString());

					if (epocaInst.getTableInstituic() != null) {
						context.addStageResult("descInstituic", ((TableInstituic) alratro.getALRATRO().getTableInstituicDataSet()
								.get(epocaInst.getTableInstituic().getCodeInstituic().toString())).getDescInstituic());
					}
					// The flow's exception message becomes the problem text shown on the error
					// page.
					context.addStageResult("problemaPauta", flowResult.getException().getMessage());
					return viewProblemaCriacaoPauta;
				}

				codePauta = (Long) flowResult.getValue();

				// Limpar instância Pauta (o locker existirá apenas se o
				// codePauta da chave for válido) *
				LNDLockerPool.removeLocker(codePauta);
			}

			// The action runs before the consultation fields are read, so the page shows the pauta
			// as the action left it.
			executePautaAction(pautaAction);

			// Flags the page to open the citizen-card signature dialog whenever the rules allow
			// this teacher to sign the pauta.
			if (this.getCanAssinarCartaoCidadao()) {
				context.addStageResult("showCartaoCidadaoDialog", "true");
			}

			// Hours pass through DateUtils.getMinutesToHours on display, and submitDadosPauta
			// reverses them with getHoursToMinutes. Missing hours show the 'hh:mm' placeholder,
			// which the submit and validation code ignore.
			if (codePauta != null && getPauta() != null) {

				if (getPauta().getDataConsulta() != null)
					dataConsultaProva = DateUtils.simpleDateToString(getPauta().getDataConsulta());
				horaInicio = getPauta().getHoraInicioConsulta() == null ? "hh:mm" : DateUtils
						.getMinutesToHours(getPauta().getHoraInicioConsulta().longValue());
				horaFim = getPauta().getHoraFinalConsulta() == null ? "hh:mm" : DateUtils.getMinutesToHours(getPauta().getHoraFinalConsulta().longValue());
				sala = getPauta().getSala();

				// Loads the consultation rules used by the validation-error getter and the form
				// messages.
				dadosValidacaoConsultaProva = pautasRules.getDadosValidacaoRegrasConsultaProva(getPauta().getCodePauta());

			}

			if (invalidateLock) {
				pautasFlow.invalidarLockPauta(codePauta, docenteUser.getCodeFuncionario());
			}

			// A non-null status from validateLockPauta shows the in-edit warning and leaves the
			// locker unchanged. Only a null status lets this session record itself as the holder
			// below.
			if (LNDLockerPool.validateLockPauta(codePauta, docenteUser.getCodeFuncionario(), context.getSession().getSessionID()) != null) {
				return viewAvisoPautaEmEdicao;

			}
			// Adiciona ao locker uma nova instância

			LNDLockerData lockerData = new LNDLockerData(codePauta, docenteUser.getCodeFuncionario(), context.getSession().getSessionID(), docenteUser
					.getDocente().getIndividuo().getNameCompleto());
			LNDLockerPool.createOrUpdateLocker(lockerData);

			return viewLancarNotas;
		} else {
			return viewNaoTemPermissoes;
		}
	}

	/**
	 * Dispatches pautaAction. The situation is captured before any action so processFlowResult can
	 * tell whether a failed action left the pauta in the same state. The first chain covers
	 * launch, cancel, reopen and finalize. The second covers delete, process, export, revert and
	 * signature, so a null action passes both without effect.
	 */
	private void executePautaAction(String action) throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ParseException, DataSetException, NumberFormatException, ConfigurationException {

		TableSitPauta situacao = getPauta().getTableSitPauta();

		if (LANCAR.equals(action)) {
			FlowActionResult<Boolean> lancarFlowResult = pautasFlow.lancar(codePauta, docenteUser.getCodeFuncionario(), docenteUser.getUser().getID(),
					"S".equals(alunosParcial), "S".equals(lancarColocandoEmValidacaoComCartao));
			// The launch success text depends on the partial flag: lancamentoPautaSuccessParcial
			// in partial mode, lancamentoPautaSuccess otherwise.
			processFlowResult(lancarFlowResult, "S".equals(alunosParcial) ? stageMessages.get("lancamentoPautaSuccessParcial") : stageMessages
					.get("lancamentoPautaSuccess"), situacao);
		} else if (CANCELAR.equals(action)) {
			FlowActionResult<Boolean> cancelarFlowResult = pautasFlow.cancelar(codePauta);
			processFlowResult(cancelarFlowResult, stageMessages.get("cancelarPautaSuccess"), situacao);
		} else if (REABRIR.equals(action)) {
			FlowActionResult<?> reabrirFlowResult = pautasFlow.reabrir(codePauta, docenteUser.getCodeFuncionario(), false);
			processFlowResult(reabrirFlowResult, stageMessages.get("reabrirPautaSuccess"), situacao);
		} else if (FINALIZAR.equals(action)) {
			FlowActionResult<Boolean> finalizarFlowResult = pautasFlow.finalizar(codePauta, docenteUser.getDocente().getCodeFuncionario(),
					docenteUser.getUser().getID(), true);
			processFlowResult(finalizarFlowResult, stageMessages.get("finalizarPautaSuccess"), situacao);
		}

		// A successful delete redirects to the EscolherPauta stage. Only a failed delete reaches
		// processFlowResult, with an empty success text.
		if (ELIMINAR.equals(action)) {
			FlowActionResult<Boolean> eliminarFlowResult = pautasFlow.eliminar(codePauta, docenteUser.getCodeFuncionario());

			if (FlowActionResults.SUCCESS.equals(eliminarFlowResult.getResult())) {
				context.redirectTo(EscolherPauta.class.getSimpleName());
			} else {
				processFlowResult(eliminarFlowResult, "", situacao);
			}

		} else if (PROCESSAR_PAUTA.equals(action)) {

			// dataLancamento is parsed with DateUtils and converted to java.sql.Date, and a null
			// text sends a null date. A parse failure propagates as ParseException out of execute.
			FlowActionResult<String> result = pautasFlow.processarDadosPauta(codePauta, docenteUser.getDocente().getCodeFuncionario(),
					dataLancamento != null ? new Date(DateUtils.stringToSimpleDate(dataLancamento).getTime()) : null, "S".equals(alunosParcial));
			processFlowResult(result, stageMessages.get("processPautaSuccess"), situacao);

		} else if (EXPORTAR.equals(action)) {
			FlowActionResult<Boolean> result = pautasFlow.exportar(codePauta, docenteUser.getCodeFuncionario(), docenteUser.getUser().getID());
			processFlowResult(result, stageMessages.get("exportarPautaSuccess"), situacao);
		} else if (REVERTER_NOTAS_IMPORTADAS.equals(action)) {
			// The boolean from revertImportarNotas is discarded here, so a revert adds no message
			// to the page.
			revertImportarNotas();
		} else if (ASSINAR_PAUTA_CARTAO_CIDADAO.equals(action)) {
			// The signed PDF is expected in the session under SIGNED_PDF_IN_SESSION plus the
			// document id. It is removed after the attempt, whatever the outcome, so a later
			// request cannot reuse it.
			DocumentRepositoryEntry docPautaAssinada = (DocumentRepositoryEntry) context.getSession().getAttribute(
					"SIGNED_PDF_IN_SESSION" + getPauta().getIdDocumento());
			FlowActionResult<Boolean> result = pautasFlow.validarComAssinaturaPauta(getPauta(), docenteUser.getCodeFuncionario(), docPautaAssinada,
					docenteUser.getUser().getID(), context.getLanguage());
			processFlowResult(result, stageMessages.get("finalizarPautaSuccess"), situacao);
			context.getSession().addAttribute("SIGNED_PDF_IN_SESSION" + getPauta().getIdDocumento(), null);

		}

	}

	/**
	 * Builds the student grid of the pauta: a filtered, joined dataset with encoded row ids, a
	 * field list shaped by anonymous launch and qualitative mode, calculated columns, the user's
	 * filters and, on PUT, checks on the entered grade and date. Returns null without a pauta. The
	 * average handlers reuse it to resolve rows.
	 */
	@OnAJAX("alunosPauta")
	public IJSONResponse getAlunosPauta() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {

		if (codePauta == null) {
			return null;
		}

		JSONResponseDataSetGrid<AlunosPautas> response = new JSONResponseDataSetGrid<AlunosPautas>(alratro.getLND().getAlunosPautasDataSet());
		// Row ids are sent encoded. The PUT branch below decodes them with
		// DataSetRESTfulExecutor.decodeValue, and the average handlers go through
		// getRESTfulExecutor.
		response.setEncodeID(true);

		response.addFilter(new Filter(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().pautas().CODEPAUTA(), FilterType.EQUALS, codePauta.toString()));
		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos(), JoinType.NORMAL);
		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().cursos(), JoinType.NORMAL);

		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().individuo(), JoinType.NORMAL);
		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().avaluno(), JoinType.NORMAL);
		// Outer join on the teacher who entered the grade. Reverted or deleted grades leave rows
		// with no funcionario, and an inner join would hide them.
		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().funcionarios().individuo(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableEpoava(), JoinType.NORMAL);

		// The qualitative table is joined as an outer join, so students without a qualitative
		// grade yet stay in the grid.
		if (getPautaQualitativa()) {
			response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
		}

		response.setHandleRESTActions(true, false, true, false, null);

		// Read once and reused for the field list and the identity columns below.
		boolean lancamentoNIA = getIsLancamentoNIA();

		// The second-to-last field is the NIA under anonymous launch and the course code
		// otherwise. The last one is the qualitative code or numberNota, so the grid edits
		// whichever kind of grade the subject uses.
		String[] fields = new String[] { pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEPAUTA(),
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODELECTIVO(), pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEDURACAO(),
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEDISCIP(), pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEGRUAVA(),
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEAVALIA(), pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODECURSO(),
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEALUNO(), "dateNota", "altPeloDoc",
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStaepo().CODESTAEPO(),
				pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStatus().CODESTATUS(), "codeImportarAluno", "exportado", "protegido",
				"metodoLancamento", pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().funcionarios().individuo().NOME(),
				lancamentoNIA ? pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().avaluno().NIA() : pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id()
						.CODECURSO(), getPautaQualitativa() ? pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().CODEQUALITA() : "numberNota" };

		response.setFields(fields);
		response.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().cursos().NAMECURSO());

		response.setFieldsToExcludeFromExport(Collections.singletonList(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODELECTIVO() + ","
				+ pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEDURACAO() + "," + pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id()
						.CODEDISCIP()
				+ "," + pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEGRUAVA() + "," + pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id()
						.CODEAVALIA()
				+ "," + pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODECURSO() + ","
				+ pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEALUNO().split(",")));

		// Under anonymous launch the individuo id, the name and the course and info columns are
		// not added, so the grid shows only the NIA.
		if (!lancamentoNIA) {
			response.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().individuo().IDINDIVIDUO());
			response.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().individuo().NOME());

		}

		if (!lancamentoNIA) {
			response.addCalculatedField("cursoCalc", new CursoCalcField());
			response.addCalculatedField("infoAlunosCalc", new InfoAlunoCalcField(context.getSession()));

		}

		// In partial mode the grid also carries the entering teacher's code and a column
		// describing who launched each partial grade.
		if ("S".equals(alunosParcial)) {
			response.addField("funcionarios.codeFuncionario");
			response.addCalculatedField("docenteLancamentoParcialCalc", new DocenteLancamentoParcialCalc(alratro));
		}

		// Student types are shown only when configured and the launch is not anonymous, as in
		// getShowTiposAluno.
		if (getShowTiposAluno()) {
			response.addCalculatedField("tiposAlunoCalc", new TiposAlunoPautaCalcField(codePauta, alratro, pautasRules));
		}

		// When the pauta has no single epoch, each row's description comes from a database
		// function fed by that row's own epoch, moment, year, period, subject, course and student.
		// The array pairs each placeholder name with its column.
		if (getPauta() != null && getPauta().getTableEpoava() == null) {
			response.addSQLExpressionField(
					"descAvalia",
					"manu_cse.devolve_ds_avalia_ava({epoca}, {momento}, {anoletivo}, {periodo}, {uc}, null, {curso}, {aluno})",
					StandardBasicTypes.STRING,
					new String[] { "epoca", pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEGRUAVA(), "momento",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEAVALIA(), "anoletivo",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODELECTIVO(), "periodo",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEDURACAO(), "uc",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEDISCIP(), "curso",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODECURSO(), "aluno",
							pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().id().CODEALUNO() });
		}

		// canEditar is evaluated once per grid build and given to both action columns. These
		// columns also receive the teacher code and the pauta type.
		response.addCalculatedField("eliminarDadosNotaCalc",
				new EliminarDadosNotaCalcField(stageMessages, docenteUser.getCodeFuncionario(), getPauta().getTipo(), pautasRules.canEditar(codePauta)));
		response.addCalculatedField("alterarNotaCalc",
				new AlterarNotaCalcField(docenteUser.getCodeFuncionario(), getPauta().getTipo(), pautasRules.canEditar(codePauta)));
		response.addCalculatedField("accaoNotaCalc", new AccaoNotaCalcField());

		// Shows an icon for how the grade was entered: manual, Excel, or one of the three average
		// outcomes, each titled with its stage message. Any other value, null included, shows '-'.
		// Sorting uses the raw metodoLancamento column.
		response.addCalculatedField("metodoLancamentoCalc", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return "metodoLancamento";
			}

			@Override
			public String getValue(Object object, String fieldName) {
				String result = "-";
				AlunosPautas alunosPautas = (AlunosPautas) object;

				if (MetodoLancamentoType.MANUAL.getId().equals(alunosPautas.getMetodoLancamento())) {
					result = "<img src=\"img/spacer.gif\" class=\"userIcon iconImage\" title=\""
							+ LancarNotas.this.stageMessages.get("metodoLancamentoManual") + "\"> ";
				} else if (MetodoLancamentoType.EXCEL.getId().equals(alunosPautas.getMetodoLancamento())) {
					result = "<img src=\"img/spacer.gif\" class=\"excelIcon iconImage\" title=\""
							+ LancarNotas.this.stageMessages.get("metodoLancamentoExcel") + "\"> ";
				} else if (MetodoLancamentoType.CM_ERROR.getId().equals(alunosPautas.getMetodoLancamento())) {
					result = "<img src=\"img/spacer.gif\" class=\"calculatoredIcon iconImage\" title=\""
							+ LancarNotas.this.stageMessages.get("metodoLancamentoCalculoMediaERROR") + "\"> ";
				} else if (MetodoLancamentoType.CM_WARN.getId().equals(alunosPautas.getMetodoLancamento())) {
					result = "<img src=\"img/spacer.gif\" class=\"calculatorblueIcon iconImage\" title=\""
							+ LancarNotas.this.stageMessages.get("metodoLancamentoCalculoMediaWARNING") + "\"> ";
				} else if (MetodoLancamentoType.CM_OK.getId().equals(alunosPautas.getMetodoLancamento())) {
					result = "<img src=\"img/spacer.gif\" class=\"calculatorgreenIcon iconImage\" title=\""
							+ LancarNotas.this.stageMessages.get("metodoLancamentoCalculoMediaOK") + "\"> ";
				}

				return result;
			}

		});

		if (filtroAluno != null) {
			try {
				// The Long is built only as a numeric test. '12345' filters by student code, while
				// 'abc def' throws and becomes the LIKE pattern 'abc%def' on the full name.
				new Long(filtroAluno);
				response.addFilter(new Filter("alunos.individuo.alunoses.id.codeAluno", FilterType.EQUALS, this.filtroAluno));
			} catch (Exception e) {
				response.addFilter(new Filter("alunos.individuo.nameCompleto", FilterType.LIKE, filtroAluno.replaceAll(" ", "%")));
			}
		}
		if (filtroCurso != null) {
			try {
				new Long(filtroCurso);
				response.addFilter(new Filter("alunos.individuo.alunoses.id.codeCurso", FilterType.EQUALS, this.filtroCurso));

			} catch (Exception e) {
				// Adds the course join again before filtering on the course name. The join was
				// already added above for the course name field.
				response.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().cursos(), JoinType.NORMAL);

				response.addFilter(new Filter(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().cursos().NAMECURSO(), FilterType.LIKE, filtroCurso
						.replaceAll(" ", "%")));
			}
		}

		// 'C' and 'S' filter on the presence of numberNota. 'T', null or any other value leaves
		// the grid unfiltered.
		if (filtroLancamentoNotas != null && !"T".equals(filtroLancamentoNotas)) {
			if ("C".equals(filtroLancamentoNotas)) {
				response.addFilter(new Filter("numberNota", FilterType.IS_NOT_NULL));
			} else if ("S".equals(filtroLancamentoNotas)) {
				response.addFilter(new Filter("numberNota", FilterType.IS_NULL));
			}
		}

		if (filtroStatusDisciplina != null) {
			response.addFilter(new Filter(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStatus().CODESTATUS(), FilterType.EQUALS,
					filtroStatusDisciplina));
		}

		if (filtroStatusEpoca != null) {
			response.addFilter(new Filter(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStaepo().CODESTAEPO(), FilterType.EQUALS, filtroStatusEpoca));
		}

		// On a PUT (a row edit) the body is read into a map, which this branch then changes:
		// grade-format checks, the entry method, action-specific fields and the date window.
		// Problems are reported by setting an action response on the grid rather than by throwing.
		if (RESTAction.PUT.equals(context.getRequest().getRestAction())) {
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);

			// Verificar se nota introduzida é válida
			if (map.get("numberNota") != null) {
				String nota = map.get("numberNota");

				// A throwaway AlunosPautas is built only to split the decoded composite id into
				// its parts. Those parts feed the epoch lookup that supplies the decimal rules.
				AlunosPautas record = new AlunosPautas();

				record.setAttributeFromString("id", DataSetRESTfulExecutor.decodeValue(map.get("id")));

				TableEpoava epoca = TableEpoava.getDataSetInstance().query()
						.equals(pt.bratevex.alratro.model.data.cse.TableEpoava.FK().id().CODEGRUAVA(), record.getId().getCodeGruAva() + "")
						.equals(pt.bratevex.alratro.model.data.cse.TableEpoava.FK().id().CODEAVALIA(), record.getId().getCodeAvalia() + "").singleValue();

				// When casasDecimais is null, the check is skipped. With 0 decimal places, any '.'
				// or ',' is an error. Otherwise a grade without a separator fails only when
				// decimals are mandatory; with a separator, trailing zeros are stripped and the
				// remaining digits must number exactly casasDecimais.
				Long casasDecimais = epoca.getCasasDecimaisNtDoc();
				Boolean obriga = "S".equals(epoca.getObrigaCasasDecimais());
				if (casasDecimais != null) {

					Boolean erro = false;
					if (casasDecimais == 0) {
						erro = (nota.contains(".") || nota.contains(","));

					} else {

						Boolean temCasasDecimais = (nota.contains(".") || nota.contains(","));

						if (!temCasasDecimais && obriga)
							erro = true;

						if (temCasasDecimais && !erro) {
							// With 2 places: '14.25' keeps '25' and passes, '14.5' keeps '5' and
							// fails, and '14.50' is trimmed to '5' and fails. The -1 limit keeps
							// the empty piece of '14,', so index 1 exists and yields '', which
							// fails on length.
							String dec = nota.split("[.,]", -1)[1];
							dec = dec.replaceAll("0+$", "");
							erro = dec == null;
							if (!erro)
								erro = dec.length() != casasDecimais;
						}

					}

					if (erro) {

						// The message key joins 'erroCasaDecimal', then 'Obriga' when decimals are
						// mandatory and not zero, then the count. Examples: erroCasaDecimalObriga2
						// or erroCasaDecimal0.
						String msgObriga = "";
						if (obriga && casasDecimais != 0)
							msgObriga = "Obriga";

						response.setActionResponse(new RESTfullResponse(stageMessages.get("erroCasaDecimal" + msgObriga + casasDecimais), false, null));
					}
				}
			}

			// Every edit is marked as manual entry by default. The eliminarNota branch below
			// overrides this with an empty value.
			map.put("metodoLancamento", MetodoLancamentoType.MANUAL.getId());

			// Deleting a grade clears the import, protection and export flags, the author and the
			// method. Altering a partial grade takes authorship and lifts protection. Any other
			// edit just records this teacher as author.
			if (map.get("accaoNotaCalc") != null && map.get("accaoNotaCalc").equals("eliminarNota")) {
				map.put("codeImportarAluno", "N");
				map.put("protegido", "N");
				map.put("exportado", "N");
				map.put("funcionarios.codeFuncionario", "");
				map.put("metodoLancamento", "");
			} else if (map.get("accaoNotaCalc") != null && map.get("accaoNotaCalc").equals("alterarNotaParcial")) {
				map.put("funcionarios.codeFuncionario", docenteUser.getCodeFuncionario().toString());
				map.put("protegido", "N");
			} else {
				map.put("funcionarios.codeFuncionario", docenteUser.getCodeFuncionario().toString());
			}

			// A grade date later than today, or earlier than today minus limiteAnos years, is
			// rejected with one message naming that range. Dates are compared by day only. With a
			// limit of 2, dates from two years ago up to today pass. A null limit or blank date
			// skips this check.
			Long limiteAnos = LNSConfiguration.getInstance().getDataNotaLimitadaAnosPassado();

			if (limiteAnos != null) {
				String dateNotaStr = map.get("dateNota");
				if (StringUtils.isNotBlank(dateNotaStr)) {
					DateTimeComparator dateTimeComparator = DateTimeComparator.getDateOnlyInstance();
					try {
						java.util.Date today = new java.util.Date();

						Calendar c = Calendar.getInstance();
						c.setTime(today);
						c.add(Calendar.YEAR, -(limiteAnos.intValue()));
						java.util.Date dateLimite = c.getTime();

						java.util.Date dateNota = DateUtils.stringToSimpleDate(dateNotaStr);

						String messageLimiteDate = stageMessages.get("limiteDataNota").replace("${dateIni}", DateUtils.simpleDateToString(dateLimite))
								.replace("${dateFim}", DateUtils.simpleDateToString(today));

						if (dateTimeComparator.compare(dateNota, today) > 0) {

							response.setActionResponse(new RESTfullResponse(messageLimiteDate, false, null));

						} else if (dateTimeComparator.compare(dateLimite, dateNota) > 0) {

							response.setActionResponse(new RESTfullResponse(messageLimiteDate, false, null));

						}
					} catch (ParseException e) {
						// An unparseable date is printed and its parse message is returned as the
						// failed action response.
						e.printStackTrace();
						response.setActionResponse(new RESTfullResponse(e.getMessage(), false, null));
					}
				}
			}

		}

		// Rows are listed by student full name unless the client asks for another sort.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "alunos.individuo.nameCompleto"));
		return response;
	}

	/**
	 * Created on first call and kept in cseRules for later calls.
	 */
	protected CSERules getCSERules() throws Exception {

		if (cseRules == null) {
			cseRules = CSERules.getInstance(alratro);
		}

		return cseRules;
	}

	public Boolean getCanAssinarCartaoCidadao() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
		// Used by execute to decide whether to open the citizen-card signature dialog after the
		// requested action.
		return pautasRules.canAssinarCartaoCidadao(getPauta(), docenteUser.getCodeFuncionario());
	}

	// STAGE OPTIONS
	@OnAJAX("canCancelar")
	public Boolean getCanCancelar() throws DataSetException {
		// Exposed both as a page getter and as the canCancelar AJAX call. It depends only on the
		// pauta, not on the teacher.
		return pautasRules.canCancelar(codePauta);
	}

	public Boolean getCanEliminar() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, NumberFormatException, ConfigurationException {
		return pautasRules.canEliminar(codePauta, docenteUser.getCodeFuncionario());
	}

	public Boolean getCanExportar() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, NumberFormatException, ConfigurationException {
		return pautasRules.canExportar(codePauta, docenteUser.getCodeFuncionario());
	}

	public Boolean getCanFinalizar() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, NumberFormatException, ConfigurationException {
		return pautasRules.canFinalizar(codePauta, docenteUser.getCodeFuncionario());
	}

	/**
	 * Besides the rule check, this getter creates the receipt document when printing is allowed
	 * but none exists yet. If creation fails, it adds a warning message, with the exception text
	 * when there is one, and reports false. Reading it can therefore write data.
	 */
	public Boolean getCanImprimirComprovativoFinal() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, DataSetException, ConfigurationException {

		boolean canImprimir = pautasRules.canImprimirComprovativoFinal(codePauta);

		if (canImprimir && pautasRules.getPauta(codePauta).getIdDocumento() == null) {

			FlowActionResult<Boolean> result = pautasFlow.criarComprovativoPauta(codePauta, docenteUser.getDocente().getCodeFuncionario(),
					docenteUser.getUser().getID(), true, pautasRules.getPauta(codePauta).getLancAnonimo());

			if (result.getResult() != FlowActionResults.SUCCESS) {

				if (result.getException() != null) {
					result.getException().printStackTrace();
					context.addResultMessage("warn", "Aviso", "Não foi possível gerar o documento da pauta\n"
							+ StringUtils.nvl(result.getException().getMessage(), ""));
				} else
					context.addResultMessage("warn", "Aviso", "Não foi possível gerar o documento da pauta");

				canImprimir = false;

			}

		}

		return canImprimir;
	}

	public Boolean getCanImprimirParcial() throws DataSetException {
		return pautasRules.canImprimirParcial(codePauta);
	}

	public Boolean getCanLancar() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, NumberFormatException, ConfigurationException {
		return pautasRules.canLancar(codePauta, docenteUser.getCodeFuncionario());
	}

	public Boolean getCanReabrir() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, NumberFormatException, ConfigurationException {
		return pautasRules.canReabrir(codePauta, docenteUser.getCodeFuncionario());
	}

	public String getCodeDocente() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, NumberFormatException, ConfigurationException {
		return docenteUser.getCodeFuncionario().toString();
	}

	public Long getCodePauta() {
		return codePauta;
	}

	/**
	 * Reads the pauta's security code through a stored procedure. A transaction is opened and
	 * committed only when none was active.
	 */
	public String getCodigoSeguranca() throws SQLException {
		Boolean wasActive = alratro.getSession().getTransaction().isActive();

		if (!wasActive)
			alratro.getSession().beginTransaction();

		String codigoSeguranca = LNDStoredProcedures.getCodigoSegurancaPauta(alratro.getSession(), codePauta);
		if (!wasActive)
			alratro.getSession().getTransaction().commit();
		return codigoSeguranca;
	}

	/**
	 * Any exception from the rules is printed and null is returned instead of propagating.
	 */
	public ConfigLnd getConfigLND() {

		try {

			return pautasRules.getConfigLND();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Finds the exam date in one of three ways. With a turma and an ordinary period, it reads the
	 * avaturma row by its colon-joined key. With a turma and period 'TP', it takes the latest date
	 * over any period for that year, subject, turma and epoch. With no turma, it asks a stored
	 * procedure.
	 */
	public String getDataExame() throws DataSetException {
		String dtExame = null;

		if (getPauta().getCodeTurma() != null) {

			if (!getPauta().getTablePeriodos().getCodePeriodo().equals("TP")) {

				// The key joins year, period, subject, turma, group and evaluation with colons,
				// for example 'a:b:c:d:e:f' in that order.
				Avaturma avaturma = (Avaturma) alratro.getCSE().getAvaturmaDataSet().get(

				getPauta().getTableLectivo().getCodeLectivo() + ":" + getPauta().getTablePeriodos().getCodePeriodo() + ":"
						+ getPauta().getTableDiscip().getCodeDiscip() + ":" + getPauta().getCodeTurma() + ":"
						+ getPauta().getTableEpoava().getId().getCodeGruAva() + ":" + getPauta().getTableEpoava().getId().getCodeAvalia());

				dtExame = (avaturma.getDateExame() == null ? null : avaturma.getDateExame().toString());
			} else {

				// This query has no period condition. max(dt_exame) therefore spans every period
				// of the year for that subject, turma and epoch.
				SQLDataSet dataSet = new SQLDataSet(alratro.getSession(),

				" select max(a.dt_exame) as DT_EXAME " +

				" from avaturma a " +

				" where cd_lectivo = '" + getPauta().getTableLectivo().getCodeLectivo() + "' " + " and cd_discip =  " + getPauta().getTableDiscip().getCodeDiscip()

				+ " and cd_turma = '" + getPauta().getCodeTurma() + "' " + " and cd_gru_ava = " + getPauta().getTableEpoava().getId().getCodeGruAva()
						+ " and a.cd_avalia = " + getPauta().getTableEpoava().getId().getCodeAvalia(),

				SQLDialect.ORACLE);

				GenericBeanAttributes genericBean = (GenericBeanAttributes) dataSet.query().singleValue();

				dtExame = (genericBean.getAttribute("DT_EXAME") != null ? genericBean.getAttribute("DT_EXAME").toString() : null);
			}
		} else {
			// This branch begins and commits its own transaction. On SQLException it rolls back,
			// prints the error and returns null.
			try {
				alratro.getSession().beginTransaction();

				dtExame = LNDStoredProcedures.devolveDataExame(alratro.getSession(), getPauta().getTableLectivo().getCodeLectivo(),
						getPauta().getTablePeriodos().getCodePeriodo(), getPauta().getTableDiscip().getCodeDiscip(), null,
						getPauta().getTableEpoava().getId().getCodeGruAva(), getPauta().getTableEpoava().getId().getCodeAvalia());

				alratro.getSession().getTransaction().commit();
			} catch (SQLException e) {
				alratro.getSession().getTransaction().rollback();
				e.printStackTrace();
				return null;
			}
		}

		return dtExame;
	}

	/**
	 * Reads the configuration flag that blocks grade launch when no exam date exists. It is true
	 * only for 'S'.
	 */
	public Boolean getDataExameVaziaImpedeLancarNota() {
		return "S".equals(getConfigLND().getImpLncPautaSemExame());
	}

	/**
	 * An explicit dataLancamento is echoed back unchanged. Otherwise the stored procedure's
	 * default for the pauta is formatted with DateUtils.
	 */
	public String getDataLancamentoPorDefeito() throws SQLException {
		String result = "";
		if (dataLancamento == null) {

			boolean isActive = alratro.getSession().getTransaction().isActive();

			if (!isActive) {
				alratro.getSession().beginTransaction();
			}

			result = DateUtils.simpleDateToString(LNDStoredProcedures.getDataLancamentoPorDefeito(alratro.getSession(), codePauta));

			if (!isActive) {
				alratro.getSession().getTransaction().commit();
			}
		} else {
			result = dataLancamento;
		}

		return result;
	}

	/**
	 * A teacher without saved settings gets null. Storing null under the session key leaves the
	 * later lookup null too, so the query repeats on each call until settings are saved.
	 */
	public DefImportarExcel getDefinicoesImportarExcel() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException, NumberFormatException, ConfigurationException {
		DefImportarExcel definitions = (DefImportarExcel) context.getSession().getAttribute(DEFINITION_IMPORTAR_EXCEL_SESSION);
		if (definitions == null) {

			Query<DefImportarExcel> query = alratro.getLND().getDefImportarExcelDataSet().query();
			query.addFilter(new Filter("codeDocente", FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));

			definitions = query.singleValue();

			context.getSession().addAttribute(DEFINITION_IMPORTAR_EXCEL_SESSION, definitions);
		}
		return definitions;
	}

	/**
	 * Converts the stored zero-based settings to what the page shows. linhaInicio 0 becomes row 1,
	 * and column index 2 becomes 'C' because 65 is the character code of 'A'.
	 */
	public ExcelDefinitionsTranlator getDefinitionsExcelTranslated() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException, NumberFormatException, ConfigurationException {

		ExcelDefinitionsTranlator definitionsTranslator = new ExcelDefinitionsTranlator();
		DefImportarExcel definitions = getDefinicoesImportarExcel();

		if (definitions != null) {
			definitionsTranslator.setLinhaInicio(definitions.getLinhaInicio() != null ? (int) (definitions.getLinhaInicio() + 1) : null);

			definitionsTranslator.setColunaNota(definitions.getColunaNota() != null ? (char) (definitions.getColunaNota() + 65) : null);
			definitionsTranslator.setColunaCurso(definitions.getColunaCurso() != null ? (char) (definitions.getColunaCurso() + 65) : null);
			definitionsTranslator.setColunaAluno(definitions.getColunaAluno() != null ? (char) (definitions.getColunaAluno() + 65) : null);
			definitionsTranslator.setColunaIndividuo(definitions.getColunaIndividuo() != null ? (char) (definitions.getColunaIndividuo() + 65) : null);
			definitionsTranslator.setColunaNIA(definitions.getColunaNia() != null ? (char) (definitions.getColunaNia() + 65) : null);
			definitionsTranslator.setColunaEmail(definitions.getColunaEmail() != null ? (char) (definitions.getColunaEmail() + 65) : null);
			// The first character of the stored configuracao is used. A null value, or no saved
			// settings at all, gives 'A'.
			definitionsTranslator.setConfiguracao(definitions.getConfiguracao() != null ? definitions.getConfiguracao().charAt(0) : 'A');

		} else {
			definitionsTranslator.setConfiguracao('A');
		}
		return definitionsTranslator;
	}

	/**
	 * Returns null when the pauta has no single epoch. Without a turma the label is
	 * '[group-evaluation] description' from the epoch, so group 1 and evaluation 3 read '[1-3]
	 * ...'. With a turma, the same prefix is built in SQL with a turma-specific description.
	 */
	public String getDescEpocaAvaliacao() throws DataSetException {
		Pautas pauta = pautasRules.getPauta(codePauta);

		String result = null;

		if (pauta.getTableEpoava() != null) {

			if (pauta.getCodeTurma() == null) {

				result = "[" + pauta.getTableEpoava().getId().getCodeGruAva() + "-" + pauta.getTableEpoava().getId().getCodeAvalia() + "] "
						+ pauta.getTableEpoava().getDescAvalia();
			} else {

				String sql = "select '['|| cd_gru_ava ||'-'|| cd_avalia ||'] '||\n"

				+ "       manu_cse.devolve_ds_avalia_ava(cd_gru_ava, cd_avalia,\n"

				+ "                                      cd_lectivo, cd_duracao, cd_discip,\n"

				+ "                                      cd_turma) ds_avalia\n"

				+ "from   pautas\n"

				+ "where  cd_pauta = " + codePauta.toString() + "\n";

				SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
				GenericBeanAttributes bean = (GenericBeanAttributes) ds.query().singleValue();

				result = bean.getAttributeAsString("ds_avalia");

			}

		}

		return result;
	}

	public String getDescricaoLocaisExame() throws DataSetException {

		if (descricaoLocaisExame == null) {
			descricaoLocaisExame = "";
			String locaisExameIds = pautasRules.getPauta(codePauta).getCodeLocal();

			// codeLocal holds the list of room ids passed to in(...). A null or empty value leaves
			// the memo as an empty string.
			if (locaisExameIds != null && !("".equals(locaisExameIds))) {

				List<TableLocalexame> list = alratro.getCSE().getTableLocalexameDataSet().query().in("codeLocal", locaisExameIds).asList();

				// Names are joined with ', ', for example 'Room A, Room B'. The separator is added
				// only once the memo already has text.
				for (TableLocalexame localexame : list) {
					if (descricaoLocaisExame.length() > 0) {
						descricaoLocaisExame += ", ";
					}
					descricaoLocaisExame += localexame.getDescLocal();
				}

			}

		}

		return descricaoLocaisExame;
	}

	/**
	 * True only when the configuration allows it and the pauta's single epoch has the evaluation
	 * code 99.
	 */
	public Boolean getDocentePodeVisualizarAvaliacoesDasPoderacoes() throws ConfigurationException, DataSetException {
		return LNSConfiguration.getInstance().getDocentePodeVisualizarAvaliacoesDasPonderacoes() && getPauta().getTableEpoava() != null
				&& getPauta().getTableEpoava().getId().getCodeAvalia().equals(99L);
	}

	/**
	 * Reads the memo field without reloading it, and is false whenever filling the consultation
	 * data is not mandatory.
	 */
	public Boolean getErroObterDadosVerificacaoConsultaProva() throws DataSetException {

		return pautasRules.isPreenchimentoConsultaProvaObrigatorio(getCodePauta()) && dadosValidacaoConsultaProva.getErroObterDadosProva();
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorOperation() {
		return errorOperation;
	}

	public void setErrorOperation(String errorOperation) {
		this.errorOperation = errorOperation;
	}

	public Boolean getExcelFileWasExported() {
		return excelFileWasExported;
	}

	public void setExcelFileWasExported(Boolean excelFileWasExported) {
		this.excelFileWasExported = excelFileWasExported;

	}

	/**
	 * Loads the imported rows and tests whether the list is empty. getMensagemLancar uses it to
	 * pick the launch confirmation text.
	 */
	public Boolean getExistemNotasImportadas() throws DataSetException {

		Query<AlunosPautas> query = alratro.getLND().getAlunosPautasDataSet().query();
		query.equals(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().pautas().CODEPAUTA(), codePauta.toString());
		query.addFilter(new Filter("importadoExcel", FilterType.EQUALS, "S"));
		return !query.asList().isEmpty();

	}

	/**
	 * Authorizes the document for the current session before returning its id, so the page can
	 * then fetch it from the repository.
	 */
	public String getIdDocumento() throws DataSetException {

		if (getPauta() != null && getPauta().getIdDocumento() != null) {
			repositoryManager.authorizeDocumentForCurrentSession(context.getSession(), new Long(getPauta().getIdDocumento()));
			return getPauta().getIdDocumento();
		}
		return null;
	}

	/**
	 * Combines the pauta key with this teacher's code to decide whether the consultation fields
	 * may be edited.
	 */
	public Boolean getIsConsultaProvaEditavel() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException, NumberFormatException, ConfigurationException {

		return pautasRules.isConsultaProvaEditavel(getPauta().getCodePauta(), docenteUser.getCodeFuncionario());
	}

	public boolean getIsCriarPautasPorTurma() {

		return criarPautasPorTurma;
	}

	/**
	 * The grid is read-only whenever the rules say the pauta cannot be edited.
	 */
	public Boolean getIsGridReadOnly() throws DataSetException {
		return !pautasRules.canEditar(codePauta);
	}

	/**
	 * The comparison ignores case, so both 's' and 'S' switch the grid and exports to anonymous
	 * (NIA) launch.
	 */
	public Boolean getIsLancamentoNIA() throws DataSetException {

		return "S".equalsIgnoreCase(getPauta().getLancAnonimo());
	}

	/**
	 * True when the pauta has a single epoch whose improvement code reads 'S'.
	 */
	public Boolean getIsMelhoria() throws DataSetException {
		return getPauta().getTableEpoava() != null && "S".equals(getPauta().getTableEpoava().getCodeMelhoria().toString());
	}

	/**
	 * Full student list for the Excel exports and the import worker. It adds the status and
	 * epoch-status descriptions, the name, the individuo id and the NIA, plus the qualitative
	 * description for qualitative subjects.
	 */
	public List<AlunosPautas> getListaAlunosPauta() throws DataSetException {
		Query<AlunosPautas> query = alratro.getLND().getAlunosPautasDataSet().query();
		query.equals(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().pautas().CODEPAUTA(), codePauta.toString());
		query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStaepo().DESCSTAEPO());
		query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableStatus().DESCSTATUS());
		query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().individuo().NAMECOMPLETO());
		query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().alunos().individuo().IDINDIVIDUO());
		query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().avaluno().NIA());

		if (getPautaQualitativa()) {
			query.addField(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita().DESCQUALITA());
			query.addJoin(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
		}

		return query.asList();
	}

	/**
	 * Picks the launch confirmation text: lancarComAlunosImportados when Excel-imported grades
	 * exist, desejaLancar otherwise.
	 */
	public String getMensagemLancar() throws DataSetException {

		if (getExistemNotasImportadas()) {
			return stageMessages.get("lancarComAlunosImportados");
		} else {

			return stageMessages.get("desejaLancar");
		}

	}

	/**
	 * Returns the stored import failure text, or an empty string. It resets the import state while
	 * keeping codePauta, so the next upload starts over.
	 */
	@OnAJAX("erroImportacaoExcel")
	public String getMenssagemErroProcessanto() {

		String resultado = "";

		Object mensagemErro = context.getSession().getAttribute(MENSAGEM_ERRO_PROCESSAMENTO);
		if (mensagemErro != null) {
			resultado += mensagemErro.toString();
		}

		context.getSession().addAttribute(CODE_PAUTA_SESSION, codePauta);
		context.getSession().addAttribute(PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION, null);
		context.getSession().addAttribute(EXCEL_FILE_SESSION, null);

		return resultado;

	}

	/**
	 * Reloads dadosValidacaoConsultaProva as a side effect before building the rules text. The
	 * memo is then current for other getters.
	 */
	public String getMessageRegrasPreenchimentoConsultaProva() throws DataSetException, ParseException {

		Boolean obrigatorioPreencherConsultaProva = pautasRules.isPreenchimentoConsultaProvaObrigatorio(codePauta);

		dadosValidacaoConsultaProva = pautasRules.getDadosValidacaoRegrasConsultaProva(getPauta().getCodePauta());

		return dadosValidacaoConsultaProva.getRegrasPreenchimentoConsultaProva(stageMessages, obrigatorioPreencherConsultaProva);
	}

	/**
	 * Warns only on partial pautas and only to the teacher responsible for the pauta.
	 */
	public Boolean getMostraAvisoParcial() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, NumberFormatException, ConfigurationException {
		return getTipoParcial() && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario());
	}

	/**
	 * The configuration value 'C' shows the student code, 'A' shows both the code and the
	 * individuo id, and 'I' shows only the latter.
	 */
	public Boolean getMostraCampoCodigoAluno() throws ConfigurationException {
		String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();
		return "C".equals(conf) || "A".equals(conf);
	}

	/**
	 * True for 'I' or 'A', the counterpart of getMostraCampoCodigoAluno.
	 */
	public Boolean getMostraCampoIdIndividuo() throws ConfigurationException {
		String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();
		return "I".equals(conf) || "A".equals(conf);
	}

	/**
	 * Lists qualitative grades sorted by notaMax and leaves out those the database marks as
	 * unavailable for this pauta. Without a pauta, an empty combo is returned.
	 */
	@OnAJAX("notasQualitativas")
	public IJSONResponse getNotasQualitativas(IDIFContext context) throws HibernateException, DataSetException {
		if (codePauta != null) {

			JSONResponseDataSetComboBox<TableQualita> response = new JSONResponseDataSetComboBox<TableQualita>(alratro.getCSE().getTableQualitaDataSet(),
					"descQualita");

			Query<TableQualita> query = alratro.getCSE().getTableQualitaDataSet().query();

			query.sortBy("notaMax", SortMode.ASCENDING);

			// The subquery wraps the unavailable list in commas, for example ',2,5,', and each
			// code is tested as ',code,'. Code 2 is excluded, while code 1 is not matched inside
			// ',12,'.
			query.addFilter(new Filter(FilterType.SQL,
					" (SELECT DISTINCT ',' || MANU_LND.DEVOLVE_NOTAS_QUALI_INDISP( CD_GRU_AVA, CD_AVALIA , CD_PAUTA) || ','  FROM ALUNOS_PAUTAS WHERE CD_PAUTA = "
							+ codePauta + ") NOT LIKE '%,'|| CD_QUALITA ||',%'"));

			response.setQuery(query);

			return response;
		}

		return new JSONResponseComboBox();

	}

	public String getObsPauta() throws DataSetException {
		return getPauta().getObsPauta();
	}

	public boolean getObsPautaEmpty() throws DataSetException {

		String obsPauta = getPauta().getObsPauta();

		return obsPauta == null || obsPauta == "";

	}

	/**
	 * The option values C, S and T are the ones getAlunosPauta tests in filtroLancamentoNotas.
	 */
	public List<Option<String>> getOpcoesLacamentoNotas() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("C", stageMessages.get("com_nota")));
		result.add(new Option<String>("S", stageMessages.get("sem_nota")));
		result.add(new Option<String>("T", stageMessages.get("todos")));

		return result;
	}

	/**
	 * Every pauta-dependent getter goes through here, so codePauta must be set and pautasRules
	 * initialised before any of them is read.
	 */
	public Pautas getPauta() throws DataSetException {

		return pautasRules.getPauta(codePauta);
	}

	public Boolean getPautaComAssinaturaDigitalCartaoCidadaoActiva() throws ConfigurationException {

		return LNSConfiguration.getInstance().getPautaComAssinaturaDigitalCartaoCidadao();

	}

	/**
	 * Returns the locker entry recorded for the pauta, including the holder's name stored by
	 * execute.
	 */
	public LNDLockerData getPautaLockData() {

		return LNDLockerPool.getLockerData(codePauta);
	}

	/**
	 * Same check execute uses before taking the lock. A null status means this session may edit.
	 */
	public String getPautaLockStatus() throws HibernateException, ALRATROException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, NumberFormatException, ConfigurationException {

		return LNDLockerPool.validateLockPauta(codePauta, docenteUser.getCodeFuncionario(), context.getSession().getSessionID());
	}

	/**
	 * A pauta is qualitative when its subject's evaluation mode equals 1. That choice switches
	 * grid fields, joins, exports and imports.
	 */
	public Boolean getPautaQualitativa() throws DataSetException {
		return getPauta().getTableDiscip().getModoAvaliacao() == 1;
	}

	/**
	 * Averages are offered only for non-qualitative pautas and when the configuration allows them.
	 */
	public Boolean getPermiteCalcularMedias() throws DataSetException, ConfigurationException {

		return !getPautaQualitativa() && LNSConfiguration.getInstance().getPermiteCalcularMedias();
	}

	/**
	 * Excel import is allowed only when configured and the pauta is not qualitative.
	 */
	public Boolean getPermitirImportarPautasEXCEL() throws DataSetException, ConfigurationException {

		return LNSConfiguration.getInstance().getPermitirImportarPautasEXCEL() && !getPautaQualitativa();
	}

	/**
	 * A blank configuration gives '-1' as the page-size value.
	 */
	public String getRecordsPerPage() throws ConfigurationException {

		if (StringUtils.isBlank(LNSConfiguration.getInstance().getNumeroAlunosPorPaginaNasPautas())) {
			return "-1";
		}

		return LNSConfiguration.getInstance().getNumeroAlunosPorPaginaNasPautas();

	}

	@OnAJAX("resultadoImportacao")
	public String getResultadoImportacao() {

		String resultado = "";

		Object sessionPropertyProcess = context.getSession().getAttribute(PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION);

		// The summary lists errors after importacaoComErros, then the imported students after
		// notasImportadasSucesso, each indented and ending with <br />. If both lists are empty,
		// naoForamProcessadosAlunos is returned.
		if (sessionPropertyProcess != null) {
			ProcessaExcelImportaNotas processaExcelImportaNotas = (ProcessaExcelImportaNotas) sessionPropertyProcess;
			if (!processaExcelImportaNotas.getListaErros().isEmpty()) {

				resultado += stageMessages.get("importacaoComErros");

				for (String erro : processaExcelImportaNotas.getListaErros()) {

					resultado += "&nbsp;&nbsp;" + erro + "<br />";

				}

			}

			if (!processaExcelImportaNotas.getListaAlunosImportadosSucesso().isEmpty()) {

				resultado += stageMessages.get("notasImportadasSucesso");

				for (String alunoImportadoSucesso : processaExcelImportaNotas.getListaAlunosImportadosSucesso()) {

					resultado += "&nbsp;&nbsp;" + alunoImportadoSucesso + "<br />";

				}
			}

			if (resultado.equals("")) {

				resultado = stageMessages.get("naoForamProcessadosAlunos");

			}

			// The import state is cleared after building the summary, keeping codePauta, so a new
			// upload can start a fresh worker. Without an import object, an empty string is
			// returned.
			context.getSession().addAttribute(CODE_PAUTA_SESSION, codePauta);
			context.getSession().addAttribute(PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION, null);
			context.getSession().addAttribute(EXCEL_FILE_SESSION, null);

			return resultado;

		}
		return resultado;
	}

	/**
	 * The security code is shown only when configured and the pauta is no longer in the launch
	 * situation.
	 */
	public Boolean getShowCodigoSeguranca() throws DataSetException {
		return "S".equals(getConfigLND().getActSegPautas()) && !LNDConstants.SITUACAO_EM_LANCAMENTO.equals(getPauta().getTableSitPauta().getCodeSituacao());

	}

	/**
	 * The exam date field is shown when the pauta has no evaluation date of its own. The answer is
	 * memoized in showDataExame.
	 */
	public boolean getShowDataExame() throws DataSetException {

		if (showDataExame == null) {

			showDataExame = getPauta().getDateAvalia() == null;
		}

		return showDataExame;

	}

	public Boolean getShowStatusDisciplina() throws DataSetException {

		return pautasRules.canShowStatusDisiplina(codePauta);
	}

	/**
	 * Student types are shown only when the configuration flag is 'S' and the launch is not
	 * anonymous.
	 */
	public Boolean getShowTiposAluno() throws DataSetException {
		return "S".equalsIgnoreCase(getConfigLND().getMostrarTipoAluno().toString()) && !getIsLancamentoNIA();
	}

	/**
	 * The combo of allowed statuses comes from the per-pauta session cache. Without a pauta, an
	 * empty list is returned.
	 */
	@OnAJAX("statusDisciplina")
	public IJSONResponse getStatusDisciplina(IDIFContext context) throws HibernateException, ALRATROException {
		JSONResponseComboBox response = new JSONResponseComboBox("tablestatusDisciplina", context);

		List<TableStatus> list = new ArrayList<TableStatus>();

		if (codePauta != null) {

			list = getStatusDisponiveisPautaCache();

		}

		response.setRecordsFromBeans(list, "codeStatus", "descStatus");

		return response;
	}

	@OnAJAX("statusDisciplinaFiltroOptions")
	public IJSONResponse getStatusDisciplinaFiltrosOptions() {

		JSONResponseDataSetComboBox<TableStatus> response = new JSONResponseDataSetComboBox<TableStatus>(alratro.getCSE().getTableStatusDataSet(),
				"descStatus");
		
		// The filter options list only statuses whose codePublica is 'S'. This list differs from
		// the per-pauta list used when editing.
		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		return response;
	}

	/**
	 * Filled once per pauta per page load: execute empties the key, and the first combo request
	 * loads the list, opening a transaction only when none is active. Later requests reuse the
	 * cached list.
	 */
	private List<TableStatus> getStatusDisponiveisPautaCache() {
		List<TableStatus> result = (List<TableStatus>) context.getSession().getAttribute(SESSION_KEY_STATUS_DISPONIVEIS + codePauta);

		if (result == null) {

			boolean isActive = alratro.getSession().getTransaction().isActive();

			if (!isActive) {
				alratro.getSession().beginTransaction();
			}

			result = pautasRules.getStatusDisponiveisPauta(codePauta);

			if (!isActive) {
				alratro.getSession().getTransaction().commit();
			}

			context.getSession().addAttribute(SESSION_KEY_STATUS_DISPONIVEIS + codePauta, result);

		}

		return result;
	}

	/**
	 * Same caching rule as getStatusDisponiveisPautaCache, applied to the epoch-status list under
	 * its own key.
	 */
	private List<TableStaepo> getStatusEpoDisponiveisPautaCache() {
		List<TableStaepo> result = (List<TableStaepo>) context.getSession().getAttribute(SESSION_KEY_STATUS_EPO_DISPONIVEIS + codePauta);

		if (result == null) {

			boolean isActive = alratro.getSession().getTransaction().isActive();

			if (!isActive) {
				alratro.getSession().beginTransaction();
			}

			result = pautasRules.getStatusEpoDisponiveisPauta(codePauta);

			if (!isActive) {
				alratro.getSession().getTransaction().commit();
			}

			context.getSession().addAttribute(SESSION_KEY_STATUS_EPO_DISPONIVEIS + codePauta, result);

		}

		return result;
	}

	@OnAJAX("statusEpoca")
	public IJSONResponse getStatusEpoca(IDIFContext context) throws HibernateException, ALRATROException {

		JSONResponseComboBox response = new JSONResponseComboBox("tablestatusEpoca", context);

		List<TableStaepo> list = new ArrayList<TableStaepo>();

		if (codePauta != null) {

			list = getStatusEpoDisponiveisPautaCache();

		}

		response.setRecordsFromBeans(list, "codeStaEpo", "descStaEpo");

		return response;
	}

	@OnAJAX("statusEpocaFiltroOptions")
	public IJSONResponse getStatusEpocaFiltrosOptions() {

		JSONResponseDataSetComboBox<TableStaepo> response = new JSONResponseDataSetComboBox<TableStaepo>(alratro.getCSE().getTableStaepoDataSet(),
				"descStaEpo");

		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		return response;
	}

	/**
	 * A partial pauta is one whose type equals TIPO_PAUTA.P.
	 */
	public Boolean getTipoParcial() throws DataSetException {
		return getPauta().getTipo().equals(TIPO_PAUTA.P.toString());
	}

	/**
	 * The total comes from the rules' own cache for the pauta.
	 */
	public Long getTotalAlunosPauta() throws DataSetException {

		return pautasRules.getTotalAlunosPautaCache(codePauta);

	}

	/**
	 * Saves the Excel import layout from request parameters. The row number is reduced by one, and
	 * each column letter's first character minus 65 becomes the index, so 'C' is stored as 2 and
	 * row 5 as 4. This is the reverse of getDefinitionsExcelTranslated. It inserts when the
	 * teacher has no row and updates otherwise.
	 */
	@OnAJAX("gravaDefinicoesImportarExcel")
	public Boolean gravaDefinicoesImportarExcel(IDIFContext context) throws HibernateException {
		try {
			DefImportarExcel defImportarExcel = getDefinicoesImportarExcel();

			Session session = alratro.getSession();
			session.beginTransaction();
			try {
				String linhaInicio = context.getRequest().getParameter("linhaInicio") != null ? context.getRequest().getParameter("linhaInicio").toString()
						: null;
				String colunaCurso = context.getRequest().getParameter("colunaCurso") != null ? context.getRequest().getParameter("colunaCurso").toString()
						: null;
				String colunaAluno = context.getRequest().getParameter("colunaAluno") != null ? context.getRequest().getParameter("colunaAluno").toString()
						: null;
				String colunaEmail = context.getRequest().getParameter("colunaEmail") != null ? context.getRequest().getParameter("colunaEmail").toString()
						: null;
				String colunaIndividuo = context.getRequest().getParameter("colunaIndividuo") != null ? context.getRequest().getParameter("colunaIndividuo")
						.toString() : null;
				String colunaNIA = context.getRequest().getParameter("colunaNIA") != null ? context.getRequest().getParameter("colunaNIA").toString() : null;
				String colunaNota = context.getRequest().getParameter("colunaNota") != null ? context.getRequest().getParameter("colunaNota").toString()
						: null;
				// configuracao is read without a null check. A missing parameter throws inside the
				// try, which rolls back and returns false.
				String configuracao = context.getRequest().getParameter("configuracao").toString();

				// A new row is inserted and cached in the session. Otherwise the cached row is
				// changed and updated in place.
				if (defImportarExcel == null) {

					DefImportarExcel defImportExcel = new DefImportarExcel();

					defImportExcel.setLinhaInicio(linhaInicio == null ? null : ((new Long(linhaInicio) - 1)));
					defImportExcel.setColunaCurso(colunaCurso == null ? null : (new Long(colunaCurso.charAt(0) - 65)));
					defImportExcel.setColunaAluno(colunaAluno == null ? null : (new Long(colunaAluno.charAt(0) - 65)));
					defImportExcel.setColunaEmail(colunaEmail == null ? null : (new Long(colunaEmail.charAt(0) - 65)));
					defImportExcel.setColunaIndividuo(colunaIndividuo == null ? null : (new Long(colunaIndividuo.charAt(0) - 65)));
					defImportExcel.setColunaNia(colunaNIA == null ? null : (new Long(colunaNIA.charAt(0) - 65)));
					defImportExcel.setColunaNota(colunaNota == null ? null : (new Long(colunaNota.charAt(0) - 65)));
					defImportExcel.setConfiguracao(configuracao);
					defImportExcel.setCodeDocente(docenteUser.getCodeFuncionario());

					alratro.getLND().getDefImportarExcelDataSet().insert(defImportExcel);

					this.context.getSession().addAttribute(DEFINITION_IMPORTAR_EXCEL_SESSION, defImportExcel);

				} else {

					defImportarExcel.setLinhaInicio(linhaInicio == null ? null : ((new Long(linhaInicio) - 1)));
					defImportarExcel.setColunaCurso(colunaCurso == null ? null : (new Long(colunaCurso.charAt(0) - 65)));
					defImportarExcel.setColunaAluno(colunaAluno == null ? null : (new Long(colunaAluno.charAt(0) - 65)));
					defImportarExcel.setColunaEmail(colunaEmail == null ? null : (new Long(colunaEmail.charAt(0) - 65)));
					defImportarExcel.setColunaIndividuo(colunaIndividuo == null ? null : (new Long(colunaIndividuo.charAt(0) - 65)));
					defImportarExcel.setColunaNia(colunaNIA == null ? null : (new Long(colunaNIA.charAt(0) - 65)));
					defImportarExcel.setColunaNota(colunaNota == null ? null : (new Long(colunaNota.charAt(0) - 65)));
					defImportarExcel.setConfiguracao(configuracao);
					defImportarExcel.setCodeDocente(docenteUser.getCodeFuncionario());

					alratro.getLND().getDefImportarExcelDataSet().update(defImportarExcel);

					this.context.getSession().addAttribute(DEFINITION_IMPORTAR_EXCEL_SESSION, defImportarExcel);
				}

				// The commit makes the settings durable. Any failure before it rolls back and
				// returns false, leaving the stored settings as they were.
				session.getTransaction().commit();
			} catch (Exception e) {
				e.printStackTrace();
				session.getTransaction().rollback();
				return false;
			}
			return true;
		} catch (Exception e) {
			// A failure reading the cached settings lands here, before any transaction, and
			// returns false.
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Restores the flow and rules from the session, or builds them when the session has none. It
	 * then seeds ntMinImp from the configuration and reads the per-turma flag. A failure reading
	 * that flag is printed and leaves criarPautasPorTurma false.
	 */
	@Init
	protected void init() throws TooManyContextParamsException, MissingContextException, FlowException, RuleGroupException {

		pautasFlow = (LNDFlow) context.getSession().getAttribute("pautasFlow");
		pautasRules = (LNDRules) context.getSession().getAttribute("pautasRules");

		if (pautasFlow == null) {
			pautasFlow = flowManager.getFlowInstance(LNDFlow.class, alratro);
			pautasRules = pautasFlow.getPautasRules();
		}

		// A value already in session scope is kept. Only an empty one takes the configured
		// minimum.
		ntMinImp = (ntMinImp == null ? getConfigLND().getNtMinImp() : ntMinImp);

		try {
			this.setCriarPautasPorTurma("N".equalsIgnoreCase(pautasFlow.getPautasRules().getConfigLND().getCriarPautasParaTodasTurmas()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns a flow result into page messages. SUCCESS adds an info message unless this is a
	 * card-signature launch. FAILED shows the exception text, or fills errorOperation and
	 * errorMessage from a PautaFlowException's message list. CONDITION_FAILED logs a warning and
	 * shows the failed rule. Any other result adds nothing.
	 */
	private void processFlowResult(FlowActionResult<?> flowResultToProcess, String successMessage, TableSitPauta situacaoPauta) throws DataSetException,
			NumberFormatException, HibernateException {

		if (FlowActionResults.SUCCESS.equals(flowResultToProcess.getResult())) {

			if (!"S".equals(lancarColocandoEmValidacaoComCartao)) {

				context.addResultMessage("info", stageMessages.get("informacao"), successMessage, true, true);

			}

		} else if (FlowActionResults.FAILED.equals(flowResultToProcess.getResult())) {

			// The message-list path is taken only when the exception has no message of its own and
			// is a PautaFlowException. Other failures show the exception message directly.
			if (flowResultToProcess.getException().getMessage() == null

			&& flowResultToProcess.getException() instanceof PautaFlowException) {

				PautaFlowException pautaException = (PautaFlowException) flowResultToProcess.getException();

				if (pautaException.getMessage() != null) {

					context.addResultMessage("error", stageMessages.get("informacao"), pautaException.getMessage(), true, true);

				} else if (pautaException.getMessages() != null && pautaException.getMessages().size() != 0) {
					// If the situation after the action equals the one captured before it,
					// errorOperation names that situation after 'naoFoiPossivel'. If it changed,
					// 'naoFoiPossivelEfectuar' is followed by the new situation.
					if (getPauta().getTableSitPauta().equals(situacaoPauta)) {
						this.errorOperation = stageMessages.get("naoFoiPossivel") + " " + situacaoPauta.getDescSituacao();
					} else {
						this.errorOperation = stageMessages.get("naoFoiPossivelEfectuar") + " " + getPauta().getTableSitPauta().getDescSituacao();
					}

					for (String message : pautaException.getMessages()) {
						this.errorMessage += message + "<br />";
					}
				}
			} else {

				context.addResultMessage("error", stageMessages.get("informacao"), flowResultToProcess.getException().getMessage(), true, true);

			}

		} else if (FlowActionResults.CONDITION_FAILED.equals(flowResultToProcess.getResult())) {

			// The cast relies on CONDITION_FAILED results carrying a
			// ConditionRuleInvalidException. Its rule description is appended to the 'falhou'
			// message.
			ConditionRuleInvalidException exception = (ConditionRuleInvalidException) flowResultToProcess.getException();

			// The warning is logged with the pauta id in the exception context, so the failure can
			// be traced to its pauta.
			DIFLogger.getLogger().warn(
					new BusinessException("Erro a processar a pauta.", exception).addToExceptionContext("pautaID", codePauta).getRenderedExceptionContext());

			context.addResultMessage("error", stageMessages.get("informacao"), stageMessages.get("falhou") + " " + exception.getRule().getDescription(), true,
					true);

		}

	}

	/**
	 * Resets every Excel-imported row of the pauta. Grade, import flag, entry method and author
	 * are cleared, and the code, protection and export flags go back to 'N'. Returns false after a
	 * rollback when anything throws.
	 */
	@OnAJAX("revertImportarNotas")
	public Boolean revertImportarNotas() throws DataSetException {

		Query<AlunosPautas> query = alratro.getLND().getAlunosPautasDataSet().query();

		query.equals(pt.bratevex.alratro.model.data.lnd.AlunosPautas.FK().pautas().CODEPAUTA(), codePauta.toString());
		query.addFilter(new Filter("importadoExcel", FilterType.EQUALS, "S"));

		Session session = alratro.getSession();
		session.beginTransaction();

		try {

			// The rows are loaded and changed inside the transaction begun above, then committed
			// together.
			for (AlunosPautas alunosPauta : query.asList()) {

				alunosPauta.setNumberNota(null);
				alunosPauta.setImportadoExcel(null);
				alunosPauta.setMetodoLancamento(null);
				alunosPauta.setCodeImportarAluno('N');
				alunosPauta.setProtegido("N");
				alunosPauta.setExportado("N");

				alunosPauta.setFuncionarios(null);

			}

			session.getTransaction().commit();

		} catch (Exception e) {
			session.getTransaction().rollback();
			return false;
		}

		return true;

	}

	public void setCriarPautasPorTurma(boolean criarPautasPorTurma) {
		this.criarPautasPorTurma = criarPautasPorTurma;
	}

	/**
	 * Synchronized on the stage instance. The first call, when no import object is in the session,
	 * reads codePauta from the session, loads the students, starts ProcessarExcelWorker with the
	 * uploaded file and settings, and stores the shared ProcessaExcelImportaNotas. Later polls
	 * return that object.
	 */
	@OnAJAX("batchProcessImportacaoExcel")
	public synchronized ServerProcessResult startBatchImportacaoExcel() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException, NumberFormatException, ConfigurationException {

		ProcessaExcelImportaNotas processaExcelImportaNotas = null;
		Object sessionPropertyProcess = context.getSession().getAttribute(PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION);

		// On a poll, a failed import has its error text copied to the session for the
		// erroImportacaoExcel handler.
		if (sessionPropertyProcess != null) {
			processaExcelImportaNotas = (ProcessaExcelImportaNotas) sessionPropertyProcess;
			if (processaExcelImportaNotas.isHasFailed()) {
				context.getSession().addAttribute(MENSAGEM_ERRO_PROCESSAMENTO, processaExcelImportaNotas.getErroProcessamento());
			}

		}

		if (sessionPropertyProcess == null) {
			// codePauta comes from the session because submitExcelFile stored it there with the
			// file. The request that polls may not carry it.
			codePauta = (Long) context.getSession().getAttribute(CODE_PAUTA_SESSION);

			List<AlunosPautas> listaAlunosPauta = getListaAlunosPauta();

			DocumentRepositoryEntry excel = (DocumentRepositoryEntry) context.getSession().getAttribute(EXCEL_FILE_SESSION);
			processaExcelImportaNotas = new ProcessaExcelImportaNotas();

			// The worker and the returned object share the same ProcessaExcelImportaNotas, so each
			// poll sees the worker's progress and lists.
			ProcessarExcelWorker processarWorker = new ProcessarExcelWorker(context.getSession(), processaExcelImportaNotas, listaAlunosPauta, pautasFlow,
					excel, getDefinicoesImportarExcel(), stageMessages, alratro, docenteUser.getDocente());

			processarWorker.start();
			// Stored after the worker starts, so later calls take the polling branch instead of
			// starting a second import.
			context.getSession().addAttribute(PROCESSA_IMPORTA_EXPORTA_NOTAS_SESSION, processaExcelImportaNotas);

		}

		return processaExcelImportaNotas;

	}

	/**
	 * Writes the consultation fields only when validation left no errors. Placeholder or empty
	 * hours leave the stored hours unchanged, a null date leaves the stored date, and sala is
	 * overwritten even with null.
	 */
	@OnAJAXSubmit("dadosPauta")
	public void submitDadosPauta() throws HibernateException, DataSetException, ParseException {

		if (!errors.hasErrors()) {

			if (!StringUtils.isEmpty(horaInicio) && !"hh:mm".equals(horaInicio)) {

				getPauta().setHoraInicioConsulta(DateUtils.getHoursToMinutes(horaInicio));

			}

			if (!StringUtils.isEmpty(horaFim) && !"hh:mm".equals(horaFim)) {

				getPauta().setHoraFinalConsulta(DateUtils.getHoursToMinutes(horaFim));

			}

			if (dataConsultaProva != null) {

				getPauta().setDataConsulta(DateUtils.stringToSimpleDate(dataConsultaProva));

			}

			getPauta().setSala(sala);

			// Begins, saves and commits its own transaction on the pauta dataset's session.
			alratro.getLND().getPautasDataSet().getSession().beginTransaction();
			alratro.getLND().getPautasDataSet().getSession().saveOrUpdate(getPauta());
			alratro.getLND().getPautasDataSet().getSession().getTransaction().commit();

		}

	}

	/**
	 * Checks the consultation date, the start and end hours, the minimum duration and the room.
	 * The range, required-field and duration checks apply only when the pauta is not a partial
	 * consultation and this teacher is responsible for it. The format and working-day checks apply
	 * to everyone.
	 */
	@OnSubmitValidationLogic("dadosPauta")
	public void submitDadosPautaValidationLogic() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ALRATROException, ParameterException, DataSetException, ParseException, NumberFormatException, ConfigurationException {

		// Loaded once and reused by every required-field check below.
		Boolean obrigatorioPreencherConsultaProva = pautasRules.isPreenchimentoConsultaProvaObrigatorio(codePauta);

		dadosValidacaoConsultaProva = pautasRules.getDadosValidacaoRegrasConsultaProva(getPauta().getCodePauta());

		boolean horaInicioFormatoCorreto = false;
		boolean horaFimFormatoCorreto = false;

		if (!StringUtils.isEmpty(dataConsultaProva)) {

			try {
				java.util.Date dateConsultaProva = DateUtils.stringToSimpleDate(dataConsultaProva);
				// The date range is checked only for the responsible teacher outside partial
				// consultation. The error text names the allowed range built by the rules object.
				if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
						&& !dadosValidacaoConsultaProva.isDataDentroIntervalo(dateConsultaProva)) {

					errors.addParameterError("dataConsultaProva",

					new ParameterError(dadosValidacaoConsultaProva.getMessageDataConsultaProva(stageMessages.get("diaDataProvaEntre"),
							stageMessages.get("dataProvaApos"), stageMessages.get("dataProvaAntesDe"), dateConsultaProva), ParameterErrorType.VALIDATOR));

				}

				// Usa a data já validada, nunca o texto recebido, na query
				String dataConsultaProvaSQL = DateUtils.simpleDateToString(dateConsultaProva);

				// The query counts one row when CALC.DATA_EM_DIA_UTIL returns the date unchanged.
				// A count of '0' adds the naoPodeMarcarFeriado error.
				String sql = " select count(*) AS DIA_UTIL from DUAL WHERE CALC.DATA_EM_DIA_UTIL(to_date('" + dataConsultaProvaSQL + "', 'DD/MM/YYYY')) = "
						+ "to_date('" + dataConsultaProvaSQL + "', 'DD/MM/YYYY') ";

				SQLDataSet sqld = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

				GenericBeanAttributes g = (GenericBeanAttributes) sqld.query().singleValue();

				if (g.getAttributeAsString("DIA_UTIL").equals("0")) {

					errors.addParameterError("dataConsultaProva", new ParameterError(stageMessages.get("naoPodeMarcarFeriado"), ParameterErrorType.VALIDATOR));

				}

			} catch (ParseException e) {

				// An unparseable date gives the dataInvalida error, and the working-day query is
				// not run.
				errors.addParameterError("dataConsultaProva", new ParameterError(stageMessages.get("dataInvalida"), ParameterErrorType.VALIDATOR));

			}

		} else {

			// An empty date is an error only when filling is mandatory, for the responsible
			// teacher outside partial consultation.
			if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
					&& obrigatorioPreencherConsultaProva) {

				errors.addParameterError("dataConsultaProva",
						new ParameterError(stageMessages.get("campoPreenchimentoObrigatorio"), ParameterErrorType.VALIDATOR));

			}

		}

		// A start hour must first match the hour format and then lie within the allowed interval.
		// Only then is it marked as valid.
		if (!StringUtils.isEmpty(horaInicio) && !"hh:mm".equals(horaInicio)) {

			if (!DateUtils.isHourFormatValid(horaInicio)) {

				errors.addParameterError("horaInicio", new ParameterError(stageMessages.get("formatoHoraInvalido"), ParameterErrorType.VALIDATOR));

			} else {

				if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
						&& !dadosValidacaoConsultaProva.isDentroIntervaloHoras(horaInicio)) {

					errors.addParameterError(
							"horaInicio",
							new ParameterError(dadosValidacaoConsultaProva.getMessageHoraConsultaProva(stageMessages.get("horaDentroIntervalo"),
									stageMessages.get("horaInicioTemSerSuperior"), stageMessages.get("horaFimTemSerInferior"), horaInicio),
									ParameterErrorType.VALIDATOR));

				} else {
					// Both flags must be set before the minimum-duration check runs. A missing or
					// out-of-range hour therefore skips that check.
					horaInicioFormatoCorreto = true;
				}

			}

		} else {

			if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
					&& obrigatorioPreencherConsultaProva) {

				errors.addParameterError("horaInicio",
						new ParameterError(stageMessages.get("campoPreenchimentoObrigatorio"), ParameterErrorType.VALIDATOR));

			}

		}

		if (!StringUtils.isEmpty(horaFim) && !"hh:mm".equals(horaFim)) {

			if (!DateUtils.isHourFormatValid(horaFim)) {

				errors.addParameterError("horaFim", new ParameterError(stageMessages.get("formatoHoraInvalido"), ParameterErrorType.VALIDATOR));

			} else {

				if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
						&& !dadosValidacaoConsultaProva.isDentroIntervaloHoras(horaFim)) {

					errors.addParameterError("horaFim",
							new ParameterError(dadosValidacaoConsultaProva.getMessageHoraConsultaProva(stageMessages.get("horaDentroIntervalo"),
									stageMessages.get("horaInicioTemSerSuperior"), stageMessages.get("horaFimTemSerInferior"), horaFim),
									ParameterErrorType.VALIDATOR));

				} else {
					horaFimFormatoCorreto = true;
				}

			}

		} else {

			if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario())
					&& obrigatorioPreencherConsultaProva) {

				errors.addParameterError("horaFim",
						new ParameterError(stageMessages.get("campoPreenchimentoObrigatorio"), ParameterErrorType.VALIDATOR));

			}

		}

		// The duration error is added to both hour fields, with the minimum formatted from minutes
		// by DateUtils.getMinutesToHours.
		if (!consultaProvaPautaParcial && pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario()) && horaInicioFormatoCorreto
				&& horaFimFormatoCorreto && dadosValidacaoConsultaProva.getDuracaoMinima() != null
				&& !dadosValidacaoConsultaProva.verificaDuracaoMinima(horaInicio, horaFim)) {

			// Hora Inicio
			errors.addParameterError(
					"horaInicio",
					new ParameterError(stageMessages.get("horaDuracaoMinima").replace("#horasDuracaoMinima#",
							DateUtils.getMinutesToHours(dadosValidacaoConsultaProva.getDuracaoMinima().longValue())), ParameterErrorType.VALIDATOR));

			// Hora Fim
			errors.addParameterError(
					"horaFim",
					new ParameterError(stageMessages.get("horaDuracaoMinima").replace("#horasDuracaoMinima#",
							DateUtils.getMinutesToHours(dadosValidacaoConsultaProva.getDuracaoMinima().longValue())), ParameterErrorType.VALIDATOR));

		}

		// The room is required under the same conditions as the other mandatory consultation
		// fields.
		if (obrigatorioPreencherConsultaProva && !consultaProvaPautaParcial
				&& pautasRules.isDocenteResponsavelPauta(codePauta, docenteUser.getCodeFuncionario()) && StringUtils.isEmpty(sala)) {

			errors.addParameterError("sala", new ParameterError(stageMessages.get("campoPreenchimentoObrigatorio"), ParameterErrorType.VALIDATOR));

		}

	}

	@OnSubmit("documentUpload")
	public ViewObject submitExcelFile() throws HibernateException {

		// The import layout is saved first, and its boolean result is ignored.
		gravaDefinicoesImportarExcel(context);

		// The file and codePauta go into the session for startBatchImportacaoExcel. The success
		// view is returned whether or not a file arrived.
		if (docEntry != null) {

			context.getSession().addAttribute(EXCEL_FILE_SESSION, docEntry);
			context.getSession().addAttribute(CODE_PAUTA_SESSION, codePauta);

			setExcelFileWasExported(true);

		}
		return viewImportExcellSuccess;
	}

	/**
	 * Returns the rules' map of validation messages, or an empty map when the rule produced none,
	 * so the client always gets an object.
	 */
	@OnAJAX("validarDadosPauta")
	public Map<String, ArrayList<String>> validarDadosPauta() throws HibernateException, ALRATROException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ConfigurationException {

		RuleResult<Map<String, ArrayList<String>>> result = pautasRules.validaDadosPauta(codePauta, docenteUser.getDocente().getCodeFuncionario(),
				"S".equals(alunosParcial));

		if (result.getResult() != null) {

			return result.getResult();
		} else {
			return new HashMap<String, ArrayList<String>>();
		}

	}

	/**
	 * Copy of the import settings as the page shows them: a one-based row number and column
	 * letters. It is built by getDefinitionsExcelTranslated, and its public fields and getters
	 * expose the same values.
	 */
	public class ExcelDefinitionsTranlator {

		public Character	colunaAluno;
		public Character	colunaCurso;
		public Character	colunaEmail;
		public Character	colunaIndividuo;
		public Character	colunaNIA;
		public Character	colunaNota;
		/**
		 * Layout mode letter, 'A' when nothing was saved.
		 */
		public Character	configuracao;
		/**
		 * One-based start row, one more than the stored linhaInicio.
		 */
		public Integer		linhaInicio;

		public Character getColunaAluno() {
			return colunaAluno;
		}

		public void setColunaAluno(Character colunaAluno) {
			this.colunaAluno = colunaAluno;
		}

		public Character getColunaCurso() {
			return colunaCurso;
		}

		public void setColunaCurso(Character colunaCurso) {
			this.colunaCurso = colunaCurso;
		}

		public Character getColunaEmail() {
			return colunaEmail;
		}

		public void setColunaEmail(Character colunaEmail) {
			this.colunaEmail = colunaEmail;
		}

		public Character getColunaIndividuo() {
			return colunaIndividuo;
		}

		public void setColunaIndividuo(Character colunaIndividuo) {
			this.colunaIndividuo = colunaIndividuo;
		}

		public Character getColunaNIA() {
			return colunaNIA;
		}

		public void setColunaNIA(Character colunaNIA) {
			this.colunaNIA = colunaNIA;
		}

		public Character getColunaNota() {
			return colunaNota;
		}

		public void setColunaNota(Character colunaNota) {
			this.colunaNota = colunaNota;
		}

		public Character getConfiguracao() {
			return configuracao;
		}

		public void setConfiguracao(Character configuracao) {
			this.configuracao = configuracao;
		}

		public Integer getLinhaInicio() {
			return linhaInicio;
		}

		public void setLinhaInicio(Integer linhaInicio) {
			this.linhaInicio = linhaInicio;
		}

	}

}
