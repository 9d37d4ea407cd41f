/*
 * Shows a student's exam-season enrolments for one academic year and the periods open today, lets
 * the student cancel or remove an enrolment, and builds a PDF proof of enrolment. init resolves
 * the year code and the open periods, from the session or from the CSE rules, then builds the
 * enrolment data set and a map of evaluation records, caching all of them in the session. The two
 * grid AJAX handlers read the cached data set and split it on the status value STATUS_VALIDADO.
 * Cancelling or removing an enrolment, and execute, set the cached data set and map to null, so
 * the next read rebuilds them from the database.
 */
package pt.bratevex.alratro.entities.sienet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectAluno;
import pt.bratevex.dif.dem.annotations.stage.ErrorView;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IJSONResponseGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.sienet.calcfields.AccaoInscricaoEpocasCalcField;
import pt.bratevex.alratro.entities.sienet.calcfields.DataAvaliacaoCalcField;
import pt.bratevex.alratro.entities.sienet.calcfields.EpocasCalcField;
import pt.bratevex.alratro.entities.sienet.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.sienet.calcfields.JustificacaoCalcField;
import pt.bratevex.alratro.entities.sienet.calcfields.ReferenciasCalcField;
import pt.bratevex.alratro.entities.stages.CoincidenciasAvaliacao;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.cxa.config.CXAConfiguration;
import pt.bratevex.alratro.model.rules.sie.SIEConfiguration;
import pt.bratevex.alratro.model.rules.sie.SIEFlow;
import pt.bratevex.alratro.model.rules.sie.SIERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Stage class; codeLectivo, alratro and context are not declared here, so they are inherited
 * fields, and the year code in codeLectivo drives every query and the report.
 */
@StageDefinition(name="Consulta de Inscriçao Épocas", service="inscricaoepocasservice")
@View(target="sienet/consulta_inscricao_epocas.jsp")
public class ConsultaInscricaoEpocas extends CoincidenciasAvaliacao {

	/**
	 * Session key for the HashMap of Avaluno records built by prepareAvaliacoes, keyed by the
	 * underscore-joined enrolment key; it is set to null whenever enrolments may have changed.
	 */
	public static final String			AVALIACOES_INSCRICOES_SESSION			= "avaliacoesInscricoesSession";
	/**
	 * Session key of the footnote list that getFootNotes returns; nothing in this class stores a
	 * value under it.
	 */
	public static final String			CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST = "CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST";
	public static final String 	DO_ANULAR			= "anular";

	public static final String 	DO_REMOVER			= "remover";
	/**
	 * Status code compared with CdStaInscExame: the validated grid keeps rows equal to it, while
	 * the other grid and prepareAvaliacoes keep rows not equal to it.
	 */
	public static final String 	STATUS_VALIDADO		= "5";
	/**
	 * Session key caching the resolved year code, so init queries the current year only once per
	 * session.
	 */
	private static final String			CODE_LECTIVO_SESSION			= "codeLectivoSession";
	/**
	 * Session key for the cached ListDataSet of enrolments; a null value makes
	 * getListaInscricoesDataSet rebuild it.
	 */
	private static final String			INSCRICOES_EXAME_DATA_SET		= "inscricoesExameDataSet";
	/**
	 * Session key for the list of periods whose date range contains the day init first ran; later
	 * requests reuse that list.
	 */
	private final String		   PERIODOS_LECTIVOS_SESSION		= "periodoSession";
	/**
	 * Returns the 1-based position of description, appending it only if absent, so no duplicates
	 * are stored. With ["A"], adding "B" returns 2 and the list becomes ["A","B"]; adding "A"
	 * again returns 1 and leaves the list unchanged. An empty list gives 1 for the first note.
	 */
	public static int getAndAddFootNote(ArrayList<String> footNotes,String description){
		int noteId = -1;
		if(!footNotes.contains(description)){
			footNotes.add(description);
			noteId = footNotes.size();
		}else{
			noteId= footNotes.indexOf(description)+1; 
		}
		return noteId;
	}
	@Parameter
	protected Boolean 				mostraComprovativo;
	
	/**
	 * Set by init from the session or from the periods query; execute throws if it is still null,
	 * and every method that loops over it expects init to have run first.
	 */
	protected List<TablePeriodolectivo> periodosLectivos;

	@Parameter
	protected Boolean				print;
	
	/**
	 * Injected student whose course and student codes scope every query and the report parameters.
	 */
	@InjectAluno
	AlunoUser aluno;
	
	@ErrorView(target="sienet/error.jsp", exceptions="pt.bratevex.alratro.entities.sienet.SIENetException")
	ViewObject errorPage;
	
	@InjectMessages
	Map<String, String> stageMessages;

	/**
	 * Created on first use by getSIEFlow and getSIERules, then reused for the life of this stage
	 * instance.
	 */
	private SIEFlow			sieflow			= null;
	private SIERules        sieRules        = null;
	
	/**
	 * Cancels one enrolment from its colon-joined id, in the same layout as the ID column built in
	 * prepareListaInscricoesEpocasDataSet: year:student:course:period:subject:group:evaluation.
	 * For example, "201415:123:9:S1:45:1:2" passes course 9, student 123, year "201415", subject
	 * 45, period "S1", group 1 and evaluation 2. A missing parameter, a short id or a non-numeric
	 * part throws inside or before the call; exceptions inside the try return false.
	 */
	@OnAJAX("anulaInscricaoEpoca")
	public Boolean anulaInscricaoEpoca(IDIFContext context) {
		
		FlowActionResult<Boolean> actionResult = null;
		String id = (String)context.getRequest().getParameter("id");
		String[] splitId = id.split(":");
		
		try {
			
			actionResult = getSIEFlow().anularInscricaoEpoca(
					new Long(splitId[2]),
					new Long(splitId[1]),
					splitId[0],
					new Long(splitId[4]),
					splitId[3],
					new Integer(splitId[5]),
					new Integer(splitId[6])
			); 
			
			// A non-success result returns false and leaves the cached data set and map in place.
			if (!FlowActionResults.SUCCESS.equals(actionResult.getResult())) {
				return false;
			}
			// Clears both caches so the next grid request reloads the enrolments, including the
			// new status.
			this.context.getSession().addAttribute(INSCRICOES_EXAME_DATA_SET, null);
			this.context.getSession().addAttribute(AVALIACOES_INSCRICOES_SESSION, null);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Builds the PDF proof of enrolment as a report; it returns null if any step fails.
	 */
	@OnDocument("comprovativoSIE")
	public IDocumentResponse buildComprovativoSIE() {
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl(
				"ComprovativoSIE", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Session session = null;
		try {
			
			// Joins the open period codes with a trailing comma, e.g. periods S1 and S2 give
			// "S1,S2,"; with no periods the string stays empty and listaDuracoes is left out of
			// the parameters.
			String periodosFormated ="";
			for(TablePeriodolectivo periodoLectivo : periodosLectivos){
				    periodosFormated+= periodoLectivo.getTablePeriodos().getCodePeriodo()+",";	 
			}
				

			// Takes the instance from the IoC registry rather than the inherited alratro field.
			ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry
					.getRegistry().getImplementation(
							ISIGESInstanceInitializer.class))
					.getALRATROInstance(null);

			Map<String, Object> props = new HashMap<String, Object>();
			props.put("cdLectivo", codeLectivo);
			props.put("cdCurso", aluno.getAluno().getId().getCodeCurso()
					.toString());
			props.put("cdAluno", aluno.getAluno().getId().getCodeAluno()
					.toString());
			if(!"".equals(periodosFormated)){
				props.put("listaDuracoes", periodosFormated);
			}
			
			documentResponse.getReport().setTemplatePath(
					SIEConfiguration.getInstance()
							.getComprovativoSIETemplate());
			documentResponse.getReport().setParameters(props);

			// Compiling, filling and generating run inside one transaction on the instance
			// session; it is committed on success and rolled back in the catch.
			session = alratroInstance.getSession();
			session.beginTransaction();

			documentResponse.getReport().compileReport();
			// Fills and then generates the report from the session's JDBC connection, writing the
			// output into outputStream.
			documentResponse.getReport().fillReportFromConnection(
					alratroInstance.getSession().connection());
			documentResponse.getReport().generateReport(
					alratroInstance.getSession().connection(), outputStream);

			session.getTransaction().commit();

			return documentResponse;
		} catch (Exception e) {
			// Any failure is printed, the transaction is rolled back if a session was obtained,
			// and the method returns null.
			e.printStackTrace();
			if (session != null)
				session.getTransaction().rollback();
		}

		return null;

	}
	
	
	/**
	 * Clears both session caches, then fails the stage with a localized message if init left the
	 * year code or the period list unset.
	 */
	@Execute
	public void execute() throws SIENetException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException {

		context.getSession().addAttribute(INSCRICOES_EXAME_DATA_SET, null);
		context.getSession().addAttribute(AVALIACOES_INSCRICOES_SESSION, null);
		if (codeLectivo == null) {
			throw new SIENetException(stageMessages.get("anoLectivoError"));
		}
		if (periodosLectivos == null) {
			throw new SIENetException(stageMessages.get("periodoLectivoError"));	
		}
	}
	
	/**
	 * Description of the year in codeLectivo, taken from a stored procedure.
	 */
	public String getAnolectivoActualDescription() {

		return ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo);
	}
	public String getCodeLectivo() {
		return codeLectivo;
	}
	
	public void setCodeLectivo(String codeLectivo) {
		this.codeLectivo = codeLectivo;
	}
	/**
	 * Grid of validated enrolments; it uses the same cached data set as getInscricoesEpocas, but
	 * keeps only rows whose status equals STATUS_VALIDADO and adds six calculated columns.
	 */
	@OnAJAX("listaEpocasValidadas")
	public IJSONResponseGrid getEpocasValidadas(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, ConfigurationException {

		ListDataSet<GenericBeanAttributes> listaInscricoes = getListaInscricoesDataSet();
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				listaInscricoes);

		String[] fields = { "ID", "CdLectivo", "CdLectivoFmt", "CdDiscip",
				"CdLectivoFmt", "TurmaInscricaoExame", "CdDiscipFmt",
				"CdGruAvaFmt", "DsStaInscExame", };
		response.setFields(fields);
		// The calculated fields receive the stage messages, the context or the instance they need
		// to render each row; the action field also receives the SIE rules and the year code.
		response.addCalculatedField("accaoCalc",
				new AccaoInscricaoEpocasCalcField(stageMessages, alratro, getSIERules(),
						codeLectivo));
		response.addCalculatedField("justificacaoCalc",
				new JustificacaoCalcField(stageMessages));
		response.addCalculatedField("epocasCalc", new EpocasCalcField(context,
				stageMessages));
		response.addCalculatedField("estadoCalc", new EstadoCalcField(context,alratro,
				stageMessages));
		response.addCalculatedField("dataCalc",
				new DataAvaliacaoCalcField(context));
		response.addCalculatedField("referenciaCalc",
				new ReferenciasCalcField(stageMessages, context, alratro));
		response.addFilter(new Filter("CdStaInscExame",
				FilterType.EQUALS, STATUS_VALIDADO));
		// ID starts with the year code, so sorting ID in descending order lists later years first,
		// in text order.
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "ID"));
		// A DELETE request removes the enrolment here before the grid is returned.
		response = handleRestActions(response);

		return response;
	}


	/**
	 * Returns the footnote list stored in the session, or null if none has been stored.
	 */
	public List<String> getFootNotes(){
		ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute(CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST);
		return footNotes;
	}
	
	/**
	 * Grid of enrolments not yet validated, with only the season, action and justification
	 * calculated columns; it is filtered on status NOT_EQUALS STATUS_VALIDADO.
	 */
	@OnAJAX("listaInscricoesEpocas")
	public IJSONResponseGrid getInscricoesEpocas(IDIFContext context)
			throws MissingContextException, RuleGroupException,
			DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, ConfigurationException {

		ListDataSet<GenericBeanAttributes> listaInscricoes = getListaInscricoesDataSet();
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				listaInscricoes);

		String[] fields = { "ID", "CdLectivo", "CdLectivoFmt", "CdDiscip",
				"CdLectivoFmt", "TurmaInscricaoExame", "CdDiscipFmt",
				"CdGruAvaFmt", "DsStaInscExame", };
		response.setFields(fields);

		response.addCalculatedField("epocasCalc", new EpocasCalcField(context,
				stageMessages));
		response.addCalculatedField("accaoCalc",
				new AccaoInscricaoEpocasCalcField(stageMessages, alratro, getSIERules(),
						codeLectivo));
		response.addCalculatedField("justificacaoCalc",
				new JustificacaoCalcField(stageMessages));
		response.addFilter(new Filter("CdStaInscExame",
				FilterType.NOT_EQUALS, STATUS_VALIDADO));
		response.addMandatorySort(new Sort(SortMode.DESCENDING, "ID"));
		response = handleRestActions(response);

		return response;
	}

	/**
	 * Returns the cached enrolment data set, building it and storing it in the session on the
	 * first call or after any code that set it to null.
	 */
	private ListDataSet<GenericBeanAttributes> getListaInscricoesDataSet()
			throws IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException,
			HibernateException, ConfigurationException {

		ListDataSet<GenericBeanAttributes> listaInscricoes;
		Object listaInscricoesObj;
		listaInscricoesObj = context.getSession().getAttribute(
				INSCRICOES_EXAME_DATA_SET);
		if (listaInscricoesObj == null) {

			prepareListaInscricoesEpocasDataSet();
			listaInscricoesObj = context.getSession().getAttribute(
					INSCRICOES_EXAME_DATA_SET);

		}
		listaInscricoes = (ListDataSet<GenericBeanAttributes>) listaInscricoesObj;
		return listaInscricoes;
	}
	
	/**
	 * Whether online payments are enabled in the CXA configuration; a missing configuration
	 * surfaces as ConfigurationException.
	 */
	public Boolean getPagamentosActivos() throws ConfigurationException{
			return CXAConfiguration.getInstance().getPagamentosOnlineAtivo();
	}
	

	/**
	 * Joins the period descriptions with ", " and trims the final separator, e.g. "A" and "B" give
	 * "A, B"; an empty list gives "".
	 */
	public String getPeriodosDescription(){
		String descPeriodos ="";
		for(TablePeriodolectivo periodoLectivo : periodosLectivos){
			    descPeriodos+= periodoLectivo.getTablePeriodos().getDescPeriodo()+", ";	 
		}
			
		if(StringUtils.isNotEmpty(descPeriodos)){
			descPeriodos = descPeriodos.substring(0, descPeriodos.length()-2);
		}
		
		return descPeriodos;
	}

	/**
	 * Lazily obtains the flow used to cancel and remove enrolments.
	 */
	private SIEFlow getSIEFlow() throws MissingContextException,
			RuleGroupException, FlowException {

		if (sieflow == null) {
			sieflow = SIEFlow.getInstance(alratro);
		}

		return sieflow;
	}
	
	/**
	 * Lazily obtains the SIE rules passed to the action calculated field.
	 */
	private SIERules getSIERules() throws MissingContextException, RuleGroupException {

        if (sieRules == null) {
                sieRules = SIERules.getInstance(alratro);
        }

        return sieRules;
	}
	
	/**
	 * False when no period is open; otherwise true only if at least one active season
	 * configuration that needs online validation is available for this student's course and number
	 * and has an enrolment window containing now. In Oracle, a start date without a time part
	 * counts from 00:00 and an end date without a time part counts through 23:59, so the window
	 * covers whole days. A null start date means the window is always open, and a null end date
	 * makes the upper bound SYSDATE.
	 */
	public boolean getTemEpocasDisponiveis () throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ConfigurationException
	{
		if (StringUtils.isEmpty(getPeriodosDescription()))
			return false;
		String sql = new StringBuilder()
							.append("   SELECT DISTINCT CD_GRU_AVA ,\n                CD_AVALIA ,\n" +
									"                MANU_CSE.DEVOLVE_DS_AVALIA_AVA(CD_GRU_AVA, CD_AVALIA) \n                FROM CSE.T_CONFIG_EPO_AVA WHERE VALIDA_INSCRICAO_SIENET = 'S'\n" +
									"                AND WEB_SIE.P_MANU_WEB_SIE.CONFIG_DISPONIVEL(CD_LECTIVO,CD_GRU_AVA,CD_AVALIA,CD_DISCIP,")
							.append(aluno.getAluno().getId().getCodeCurso())
							.append("/*cd_curso*/,")
							.append(aluno.getAluno().getId().getCodeAluno())
							.append("/*cd_aluno*/,DT_INICIO_INSCRI,DT_FIM_INSCRI,DIAS_ANTES_EXAME_INICIO, DIAS_ANTES_EXAME_FIM,CRIAR_INSCRI_ANO_LECTIVO , DIAS_APOS_FECHO_INSCRI, TIPO_DIAS_APOS_FECHO_INSCRI, TIPO_DIAS_ANTES_DT_EXAME) = 'S' ")
							.append(" AND ( \n")
							.append(" (DT_INICIO_INSCRI IS NULL) OR\n")
							.append(" (SYSDATE BETWEEN\n")
							.append("     DECODE (DT_INICIO_INSCRI, NULL, SYSDATE, DECODE (DT_INICIO_INSCRI, TRUNC(DT_INICIO_INSCRI), TO_DATE(TO_CHAR(DT_INICIO_INSCRI, 'DD-MM-YYYY') || ' 00:00', 'DD-MM-YYYY HH24:MI'), DT_INICIO_INSCRI))\n ")
							.append(" AND DECODE (DT_FIM_INSCRI,    NULL, SYSDATE, DECODE (DT_FIM_INSCRI,    TRUNC(DT_FIM_INSCRI),    TO_DATE(TO_CHAR(DT_FIM_INSCRI,    'DD-MM-YYYY')    || ' 23:59', 'DD-MM-YYYY HH24:MI'), DT_FIM_INSCRI)))) ")
							.append(" AND ACTIVO = 'S' ")
							.toString();
		// Runs the query as Oracle SQL on the inherited session and checks only whether any row
		// comes back.
		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
		return ds.query().asList().size()!=0;
	}
	
	/**
	 * Acts only on REST DELETE: it reads the id from the JSON body, parses it in the same layout
	 * as anulaInscricaoEpoca and asks the flow to remove the enrolment. Success sets the response
	 * flag to true. A failed result carries its exception message, and a thrown exception becomes
	 * a localized error message. Both caches are cleared whatever the outcome, so the grid reloads
	 * from the database.
	 */
	private JSONResponseDataSetGrid<GenericBeanAttributes> handleRestActions(
			JSONResponseDataSetGrid<GenericBeanAttributes> response) {
		// Se for pedido de remoção, executa método remover na response
		if (RESTAction.DELETE.equals(context.getRequest().getRestAction())) {
			RESTfullResponse restFullResponse = new RESTfullResponse(Boolean.valueOf(
					false), null);
			Map<String, String> map = response.getBeanAttributesFromJSONRequestBody(context);

			String id = map.get("id");
			FlowActionResult<Boolean> actionResult = null;
			try {
				String[] splitId = id.split(":");
				actionResult = getSIEFlow().removerInscricaoEpoca(
						new Long(splitId[2]),
						new Long(splitId[1]),
						splitId[0],
						new Long(splitId[4]),
						splitId[3],
						new Integer(splitId[5]),
						new Integer(splitId[6])
				);
				

				if (actionResult != null
						&& FlowActionResults.SUCCESS.equals(actionResult
								.getResult())) {
					restFullResponse.setSuccess(true);
				} else if (actionResult != null
						&& actionResult.getException() != null) {
					restFullResponse.setMessage(actionResult.getException()
							.getMessage());
				}

			} catch (Exception e) {
				restFullResponse.setMessage(response.getRESTfulExecutor()
						.getErrorMessage(e, this.context.getLanguage()));
			}

			response.setActionResponse(restFullResponse);
			this.context.getSession().addAttribute(INSCRICOES_EXAME_DATA_SET, null);
			this.context.getSession().addAttribute(AVALIACOES_INSCRICOES_SESSION, null);

		}
		return response;
	}

	/**
	 * Resolves the year code from the session, or from the current year in the CSE rules, and
	 * stores it. It then loads the periods whose date range contains today, or reuses the session
	 * list, and finally builds the enrolment and evaluation caches. Every failure in the rules
	 * lookups is rethrown as SIENetException with the original message.
	 */
	@Init
	public void init() throws SIENetException, HibernateException,
			IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException,
			ConfigurationException {

		Object codeLectivoOBJ = context.getSession().getAttribute(
				CODE_LECTIVO_SESSION);
		if (codeLectivoOBJ != null) {
			codeLectivo = codeLectivoOBJ.toString();
		}

		if (codeLectivo == null) {

			RuleResult<TableLectivo> ruleLectivo;
			try {
				ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			} catch (Exception e) {
				throw new SIENetException(e.getMessage());
			}
			// Having no current year is a stage error, not a fallback to some default code.
			if (ruleLectivo.getResult() == null) {
				throw new SIENetException(stageMessages.get("anoLectivoErro"));
			}
			codeLectivo = ruleLectivo.getResult().getCodeLectivo();

			context.getSession().addAttribute(CODE_LECTIVO_SESSION,
					codeLectivo);
			
		}
		
		Object codePeriodosOBJ = context.getSession().getAttribute(
				PERIODOS_LECTIVOS_SESSION);
		try{
			if(codePeriodosOBJ!=null){
				periodosLectivos = (List<TablePeriodolectivo>) codePeriodosOBJ;
			}
			if(codePeriodosOBJ==null){
				Query<TablePeriodolectivo> queryPeriodoLectivo = (Query<TablePeriodolectivo>) CSERules.getInstance(alratro).getPeriodos(codeLectivo).getResult();
				// The raw SQL filter keeps only the periods whose start and end dates surround the
				// database's current date.
				queryPeriodoLectivo.addFilter(new Filter( FilterType.SQL, " SYSDATE BETWEEN DT_INICIO AND DT_FIM " ));
				periodosLectivos = queryPeriodoLectivo.asList();
				context.getSession().addAttribute(PERIODOS_LECTIVOS_SESSION, periodosLectivos);
				
			}
			
			
		}catch(Exception e){
			throw new SIENetException(e.getMessage());
		}		
		// Needs codeLectivo and periodosLectivos set above, because building the data set reads
		// both.
		prepareAvaliacoes();

	}


	/**
	 * Builds the map of Avaluno records for the not-yet-validated enrolments, only when the
	 * session does not hold one already. Each enrolment gives a quoted key
	 * course_student_year_subject_period_group_evaluation, e.g. '9_123_201415_45_S1_1_2'. The keys
	 * are joined into an SQL IN list, and the matching records are stored under the same key
	 * without quotes.
	 */
	public void prepareAvaliacoes() throws DataSetException,
			HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException,
			ALRATROException, ConfigurationException {

		ListDataSet<GenericBeanAttributes> listaInscricoesDataSet = getListaInscricoesDataSet();
		listaInscricoesDataSet.query().addFilter(new Filter("CdStaInscExame", FilterType.NOT_EQUALS, STATUS_VALIDADO)  );
		List<GenericBeanAttributes> listaInscricoes = listaInscricoesDataSet.query().asList();

		Object avaliacoesInscricoesObj = context.getSession().getAttribute(AVALIACOES_INSCRICOES_SESSION);

		if(avaliacoesInscricoesObj==null){

			String keys = "";
			String key;
			for (GenericBeanAttributes genericBeanAttribute : listaInscricoes) {
				key = "'"+genericBeanAttribute.getAttribute("CdCurso")+"_"+genericBeanAttribute.getAttribute("CdAluno")+"_"+genericBeanAttribute.getAttribute("CdLectivo")+"_"+
						genericBeanAttribute.getAttribute("CdDiscip")+"_"+
						genericBeanAttribute.getAttribute("CdDuracao")+"_"+
						genericBeanAttribute.getAttribute("CdGruAva") +"_"+ genericBeanAttribute.getAttribute("CdAvalia")+"'";

				keys+= key+","; 
			}
			// With no matching enrolments no query runs and the session attribute stays null.
			if(!StringUtils.isBlank(keys)){

				HashMap<String, Avaluno> avaliacoesMap = new HashMap<String, Avaluno>(); 

				// Drops the trailing comma and wraps the list in parentheses, e.g. "('k1','k2')".
				keys = "("+keys.substring(0 ,keys.length() - 1)+")";

				Query<Avaluno> queryAvaluno = alratro.getCSE().getAvalunoDataSet().query();
				// The motive join is outer, so records with no coincidence motive are kept, while
				// the two inner joins require a season and a season status.
				queryAvaluno.addJoin(Avaluno.FK().tableMotivosCoincide(), JoinType.LEFT_OUTER_JOIN);
				queryAvaluno.addJoin(Avaluno.FK().tableEpoava(), JoinType.NORMAL);
				queryAvaluno.addJoin(Avaluno.FK().tableStaepo(), JoinType.NORMAL);
				queryAvaluno.addFilter(new Filter("id.codeCurso", FilterType.EQUALS, aluno.getAluno().getId().getCodeCurso().toString())   );   	
				queryAvaluno.addFilter(new Filter("id.codeAluno", FilterType.EQUALS, aluno.getAluno().getId().getCodeAluno().toString())   );   	
				// Concatenates the key columns in the same order as the Java key and relies on the
				// generated SQL naming the root table this_.
				queryAvaluno.addFilter(new Filter(FilterType.SQL," this_.cd_curso || '_' || this_.cd_aluno || '_' || this_.cd_lectivo || '_' || this_.cd_discip || '_' ||  this_.cd_duracao || '_' || this_.cd_gru_ava || '_' || this_.cd_avalia in "+keys ));

				List<Avaluno> listaAvaluno = queryAvaluno.asList();

				for (Avaluno avaluno : listaAvaluno) {
					// Builds the key from the entity id in the same order and format as the keys
					// above, so callers can look records up with enrolment attributes.
					avaliacoesMap.put(avaluno.getId().getCodeCurso()+"_"+ avaluno.getId().getCodeAluno()+"_"+ avaluno.getId().getCodeLectivo()+"_"+ avaluno.getId().getCodeDiscip()+"_"+ avaluno.getId().getCodeDuracao() +"_"+  avaluno.getId().getCodeGruAva()+"_"+ avaluno.getId().getCodeAvalia(), avaluno);
				}
				context.getSession().addAttribute(AVALIACOES_INSCRICOES_SESSION, avaliacoesMap);
			}
		}

	}

	/**
	 * Loads every enrolment of this student and course with a year up to codeLectivo and a period
	 * among the open ones, and caches the result as a ListDataSet keyed by ID. An empty period
	 * list becomes '-1', so the IN clause stays valid. An empty year code is replaced by "-1",
	 * which also changes the codeLectivo field itself.
	 */
	private void prepareListaInscricoesEpocasDataSet()
			throws HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, ConfigurationException {
			String periodos = "";	
			for(TablePeriodolectivo periodoLectivo : periodosLectivos){
				periodos+="'"+ periodoLectivo.getTablePeriodos().getCodePeriodo()+"',";	 
			}
			if(!StringUtils.isBlank(periodos)){
				periodos=periodos.substring(0, periodos.length() - 1);
			}else{
				periodos ="'-1'";
			}
			if(StringUtils.isEmpty(codeLectivo)){
				codeLectivo="-1";
			}
			
			// ID joins year, student, course, period, subject, group and evaluation with colons,
			// and the cancel and remove handlers split it back; the year is compared numerically
			// after its quotes are doubled.
			String sql = new StringBuilder().append("SELECT  I.CD_LECTIVO || ':' || I.CD_ALUNO || ':' || I.CD_CURSO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_GRU_AVA || ':' || I.CD_AVALIA AS ID ,    I.CD_LECTIVO as CdLectivo,\n"
					+"                       CD_TURMA AS TurmaInscricaoExame,\n"
					+"                       CD_DUR_INSC AS CdDurInsc,\n"
					+"                       I.CD_LECTIVO AS codeLectivo,\n"
					+"                       CONFIG_ID AS ConfigId,\n"
					+"                       ALRATRO.P_CALC.LECT_FORMATADO(I.CD_LECTIVO) AS CdLectivoFmt,\n"
					+"                       I.CD_CURSO as CdCurso,\n"
					+"                       I.CD_ALUNO as CdAluno,\n"
					+"                       I.CD_DISCIP as CdDiscip,\n"
					+"                       '[' || I.CD_DISCIP || '] ' ||  CSE.P_MANU_CSE.DEVOLVE_DS_DISCIP(I.CD_DISCIP) as CdDiscipFmt,\n"
					+"                       I.CD_DURACAO as CdDuracao,\n"
					+"                       I.CD_GRU_AVA as CdGruAva,\n"
					+"                       I.CD_AVALIA as CdAvalia,\n"
					+"     '[' || I.CD_GRU_AVA   || '-' ||   I.CD_AVALIA || '] ' ||  CSE.P_MANU_CSE.DEVOLVE_DS_AVALIA_AVA(I.CD_GRU_AVA,\n"
					+"                                                            I.CD_AVALIA) as CdGruAvaFmt,\n"
					+"                       cse.p_regras_ins_epoca.pode_anular_epoca(I.CD_GRU_AVA,\n"
					+"                                                                I.CD_AVALIA,\n"
					+"                                                                I.DT_INSCRICAO,\n"
					+"                                                                I.cd_lect_insc,\n"
					+"                                                                I.cd_dur_insc,\n"
					+"                                                                I.CD_CURSO,\n"
					+"                                                                I.CD_ALUNO,\n"
					+"                                                                I.CD_DISCIP,\n"
					+"                                                                I.config_id) AS PodeAnularEpoca,\n"
					+"                       TO_CHAR(I.DT_INSCRICAO, 'DD-MM-YYYY') as DtInscricao,\n"
					+"                       I.CD_STA_INSC_EXAM as CdStaInscExame,\n"
					+"                       I.JUSTIFICACAO as Justificacao,\n"
					+"                       I.FUNC_RECUSOU as FuncRecusou,\n"
					+"                       S.CD_TIPO as CdTipoStatus,\n"
					+"                       S.DS_STA_INSC_EXAM as DsStaInscExame,\n"
					+"                       ALRATRO.P_CALC.LECT_FORMATADO(I.CD_LECT_INSC) AS CdLectInscFmt,\n"
					+"                       I.CD_LECT_INSC AS CdLectInsc,\n"
					+"                       EA.CD_EMOLUME as CdEmolumento,\n"
					+"                       EA.CD_EMOL_EST as CdEmolEstr\n"
					+"                  FROM WEB_SIE.T_INSCRI_EXAMES_DISCIP I,\n"
					+"                       WEB_SIE.T_TBSTATUS_EXAME       S,\n"
					+"                       CSE.T_TBEPOAVA                 EA\n"
					+"                 WHERE I.CD_STA_INSC_EXAM = S.CD_STA_INSC_EXAM\n"
					+"                   AND I.CD_GRU_AVA = EA.CD_GRU_AVA\n"
					+"                   AND I.CD_AVALIA = EA.CD_AVALIA                   AND CD_LECTIVO <= ")
					.append("TO_NUMBER('").append(codeLectivo.replace("'", "''")).append("')").append("\n")
					.append("                   AND CD_CURSO = ").append(aluno.getAluno().getId().getCodeCurso()).append("\n")
					.append("                   AND CD_ALUNO = ").append(aluno.getAluno().getId().getCodeAluno()).append("\n")
					.append("                   AND CD_DURACAO IN (").append(periodos).append(")\n")
					.toString();	
			
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		// Wraps the rows in a ListDataSet that uses ID as its key and carries the SQL column
		// definitions, then stores it in the session for the grids and prepareAvaliacoes.
		ListDataSet<GenericBeanAttributes> listDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID", ds.query().asList(), ds.getAttributesDefinition() );
		context.getSession().addAttribute(INSCRICOES_EXAME_DATA_SET, listDataSet);

	}

}
