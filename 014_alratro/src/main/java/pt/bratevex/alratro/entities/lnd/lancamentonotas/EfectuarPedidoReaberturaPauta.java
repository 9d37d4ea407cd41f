/*
 * Runs a web stage where a teacher picks students and submits a justification to request that a
 * grade sheet (pauta) be reopened. init loads the pautas flow and rules, and execute builds the
 * list of students and stores it in the session under one key. The AJAX handlers addAluno and
 * removeAluno change the checked flag on entries of that stored list, and getAlunos serves the
 * list as a JSON grid. submit checks the justification and passes the same session list to the
 * flow, so execute must have stored the list before the other handlers can use it.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import com.google.inject.Inject;

import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.InfoAlunoPedidoReaberturaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.SeleccaoAlunosPedidoReaberturaCalc;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.lnd.LNDStoredProcedures;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Pedido Reabertura de Pauta", service = "lancamentonotasservice")
@View(target = "lndnet/pedido_reabertura_pauta.jsp")
public class EfectuarPedidoReaberturaPauta {

	/**
	 * Session attribute key: execute writes the student list under it, and addAluno, removeAluno,
	 * getAlunos and submit read it back.
	 */
	private static final String		LISTA_ALUNOS_PEDIDO_REABERTURA	= "listaAlunosPedidoReabertura";

	/**
	 * Identifies the pauta in the generated SQL and in getPauta; it is held in session scope, so
	 * AJAX calls and the submit after the first request still see it.
	 */
	@Parameter(scope = ParameterScope.SESSION)
	public Long						codePauta;

	@Parameter(linkToForm = "pedidoReaberturaPauta")
	public Boolean					formSubmited;

	@Context
	protected IDIFContext			context;

	@InjectParameterErrors
	protected ParameterErrors		errors;

	@Inject
	protected IFlowManager			flowManager;

	/**
	 * The required constraint puts an error in errors when this is missing, and submit then does
	 * nothing.
	 */
	@Parameter(constraints = "required", linkToForm = "pedidoReaberturaPauta")
	protected String				justificacaoPedirReabertura;

	@Parameter(defaultValue = "false", scope = ParameterScope.GLOBAL_REQUEST)
	protected Boolean				modeGestaoUCActive;

	@InjectDocente
	DocenteUser						docenteUser;

	@InjectALRATRO
	ISIGESInstance					alratro;

	@InjectMessages
	Map<String, String>				stageMessages;

	/**
	 * Set in init, either from the session attribute "pautasFlow" or from a new flow instance, and
	 * used by submit to record the request.
	 */
	private LNDFlow					pautasFlow;

	private LNDRules				pautasRules;

	/**
	 * Marks one student as selected by setting "checked" to "S"; removeAluno sets it back to "N".
	 * Any exception, such as a missing idaluno parameter (toString on null) or no stored list, is
	 * printed and returns false.
	 */
	@OnAJAX("addAluno")
	public Boolean addAluno(IDIFContext context) throws HibernateException, IdentityManagerException, InternalFrameworkException,
			MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, RuleGroupException, ALRATROException {

		try {
			String id = context.getRequest().getParameter("idaluno").toString();

			// The list is keyed by the ID column built in the SQL, so id looks like "1234:NOVOS"
			// for a new student with NIA 1234, or "1234:ORIGINAIS" for one already on the pauta.
			ListDataSet<GenericBeanAttributes> listaAlunos = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(EfectuarPedidoReaberturaPauta.LISTA_ALUNOS_PEDIDO_REABERTURA);

			GenericBeanAttributes aluno = listaAlunos.get(id);

			aluno.setAttribute("checked", "S");

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Rebuilds and re-stores the student list on each execution. Failures are only printed, so the
	 * session keeps whatever list it held before, or none.
	 */
	@Execute
	public void execute() {
		try {
			getAlunosPossiveisIncluirReaberturaDataSet();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnAJAX("alunos")
	public IJSONResponse getAlunos(IDIFContext context) throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException {

		// Anonymous entry is on when LancAnonimo is "S" in any case; the identifying columns are
		// then replaced by empty field names, so the grid shows only ID, NIA, ORIGINAL, CHECKED,
		// DOCUMENTO and GRUPO.
		boolean isLancamentoNIA = "S".equalsIgnoreCase(getPauta().getLancAnonimo());
		String[] fields = new String[] {
				"ID",
				"NIA",
				isLancamentoNIA ? "" : "ID_INDIVIDUO",
				isLancamentoNIA ? "" : "CD_CURSO",
				isLancamentoNIA ? "" : "CD_ALUNO",
				"ORIGINAL", "CHECKED",
				"DOCUMENTO",
				"GRUPO" };

		ListDataSet<GenericBeanAttributes> listaAlunos = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(EfectuarPedidoReaberturaPauta.LISTA_ALUNOS_PEDIDO_REABERTURA);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listaAlunos);
		response.setFields(fields);

		// The student info column is only added when identities may be shown.
		if (!isLancamentoNIA) {
			response.addCalculatedField("infoAlunosCalc", new InfoAlunoPedidoReaberturaCalcField(context.getSession(), alratro));
		}

		response.addCalculatedField("seleccaoAlunoCalc", new SeleccaoAlunosPedidoReaberturaCalc(context));

		// Ascending GRUPO puts "Atuais" before "Novos" ('A' sorts before 'N'), whatever order the
		// SQL returned.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "GRUPO"));

		return response;
	}

	/**
	 * Builds the combined list of current and candidate students for codePauta, stores it in the
	 * session and returns it.
	 */
	private ListDataSet<GenericBeanAttributes> getAlunosPossiveisIncluirReaberturaDataSet() throws HibernateException, DataSetException,
			SQLException {

		ListDataSet<GenericBeanAttributes> listaAlunos = null;

		// A transaction is begun on the pautas session before the stored-procedure SQL and the
		// combined query run on the ALRATRO session; this method does not commit or close it.
		alratro.getLND().getPautasDataSet().getSession().beginTransaction();

		// Gets SQL text for the candidate students of this pauta; it is embedded below as the
		// inline view AVA of the second branch.
		String sqlAlunosPautas = LNDStoredProcedures.devolveSQLAlunosPauta(alratro.getSession(), codePauta);

		// Students already in the pauta plus students that can still be added to it
		StringBuffer query = new StringBuffer();

		query.append("SELECT *\n");
		// First branch: students already linked to the pauta through ALUNOS_PAUTAS, joined to
		// VWAVALUNO on every key column; they start with ORIGINAL 'S', CHECKED 'F' and group
		// 'Atuais'.
		query.append("FROM ( SELECT AVA.NIA ||':'|| 'ORIGINAIS' ID,\n");
		query.append("              'S' ORIGINAL, 'F' CHECKED, 'Atuais' GRUPO,\n");
		query.append("              ALU.ID_INDIVIDUO, ALU.CD_CURSO, ALU.CD_ALUNO, AVA.NIA,\n");
		query.append("              AVA.CD_DURACAO CD_DURACAO\n");
		query.append("       FROM   ALUNOS_PAUTAS AP, VWAVALUNO AVA, ALUNOS ALU\n");
		// codePauta is concatenated as text; a null value gives "= null", which matches no rows.
		query.append("       WHERE  AP.CD_PAUTA   = " + codePauta + "\n");
		query.append("       AND    AP.CD_LECTIVO = AVA.CD_LECTIVO\n");
		query.append("       AND    AP.CD_DURACAO = AVA.CD_DURACAO\n");
		query.append("       AND    AP.CD_CURSO   = AVA.CD_CURSO\n");
		query.append("       AND    AP.CD_ALUNO   = AVA.CD_ALUNO\n");
		query.append("       AND    AP.CD_DISCIP  = AVA.CD_DISCIP\n");
		query.append("       AND    AP.CD_GRU_AVA = AVA.CD_GRU_AVA\n");
		query.append("       AND    AP.CD_AVALIA  = AVA.CD_AVALIA\n");
		query.append("       AND    ALU.CD_CURSO  = AVA.CD_CURSO\n");
		query.append("       AND    ALU.CD_ALUNO  = AVA.CD_ALUNO\n");
		query.append("       UNION\n");
		// Second branch: candidates from the stored-procedure SQL, tagged ORIGINAL 'N', CHECKED
		// 'N' and group 'Novos'.
		query.append("       SELECT AVA.NIA ||':'|| 'NOVOS' ID,\n");
		query.append("              'N' ORIGINAL, 'N' CHECKED, 'Novos' GRUPO,\n");
		query.append("              ALU.ID_INDIVIDUO, ALU.CD_CURSO, ALU.CD_ALUNO, AVA.NIA,\n");
		query.append("              AVA.CD_DURACAO CD_DURACAO\n");
		query.append("       FROM   ( " + sqlAlunosPautas + " ) AVA, ALUNOS ALU\n");
		query.append("       WHERE AVA.CD_CURSO = ALU.CD_CURSO\n");
		query.append("       AND   AVA.CD_ALUNO = ALU.CD_ALUNO\n");
		// Leaves out any course/student pair already on the pauta, so one student appears in only
		// one group.
		query.append("       AND   (AVA.CD_CURSO, AVA.CD_ALUNO) NOT IN (SELECT AP.CD_CURSO, AP.CD_ALUNO\n");
		query.append("                                                   FROM   ALUNOS_PAUTAS AP\n");
		query.append("                                                   WHERE CD_PAUTA = " + codePauta + ")\n");
		query.append(" )\n");
		// DESC puts 'Novos' rows before 'Atuais' in the raw result; the grid applies its own
		// ascending sort.
		query.append("ORDER BY GRUPO DESC\n");

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), query.toString(), SQLDialect.ORACLE);
		// Keying by "ID" is what lets addAluno and removeAluno find a row with
		// listaAlunos.get(id).
		listaAlunos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "ID", ds.query().asList(),
				ds.getAttributesDefinition());
		context.getSession().addAttribute(EfectuarPedidoReaberturaPauta.LISTA_ALUNOS_PEDIDO_REABERTURA, listaAlunos);

		return listaAlunos;
	}

	/**
	 * True when the configured display mode is "C" or "A"; a null or other value gives false.
	 */
	public Boolean getMostraCampoCodigoAluno() throws ConfigurationException {

		String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();

		return "C".equals(conf) || "A".equals(conf);
	}

	/**
	 * True for "I" or "A", so "A" shows both the student code and the individual id.
	 */
	public Boolean getMostraCampoIdIndividuo() throws ConfigurationException {

		String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();

		return "I".equals(conf) || "A".equals(conf);
	}

	/**
	 * Depends on init having set pautasRules.
	 */
	public Pautas getPauta() throws DataSetException {
		return pautasRules.getPauta(codePauta);
	}

	@Init
	public void init() throws TooManyContextParamsException, MissingContextException, FlowException, RuleGroupException {
		pautasFlow = (LNDFlow) context.getSession().getAttribute("pautasFlow");
		pautasRules = (LNDRules) context.getSession().getAttribute("pautasRules");
		// Only pautasFlow is checked; when it is absent, a new flow is obtained and its rules are
		// used. The new instances are not put back into the session here.
		if (pautasFlow == null) {
			pautasFlow = flowManager.getFlowInstance(LNDFlow.class, alratro);
			pautasRules = pautasFlow.getPautasRules();
		}
	}

	/**
	 * Same as addAluno, but clears the selection with "N", and it also returns false on any
	 * exception.
	 */
	@OnAJAX("removeAluno")
	public Boolean removeAluno(IDIFContext context) throws HibernateException, IdentityManagerException, InternalFrameworkException,
			MissingContextException, NetpaUserPreferencesException, TooManyContextParamsException, RuleGroupException, ALRATROException {

		try {
			String id = context.getRequest().getParameter("idaluno").toString();

			ListDataSet<GenericBeanAttributes> listaAlunos = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(EfectuarPedidoReaberturaPauta.LISTA_ALUNOS_PEDIDO_REABERTURA);

			GenericBeanAttributes aluno = listaAlunos.get(id);

			aluno.setAttribute("checked", "N");

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	@OnSubmit("pedidoReaberturaPauta")
	protected void submit() throws DataSetException, ParameterException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, ConfigurationException, ALRATROException {

		// Parameter errors, including a missing justification, skip the whole submit, so the page
		// is shown again without a redirect.
		if (!errors.hasErrors()) {

			boolean passedValidations = true;

			// Justifications over 16000 characters add the "justificacaoExcedeu" message as a
			// field error and block the request.
			if ((justificacaoPedirReabertura != null) && (justificacaoPedirReabertura.length() > 16000)) {
				ParameterError parameterError = new ParameterError(stageMessages.get("justificacaoExcedeu"), ParameterErrorType.OTHER);
				errors.addParameterError("justificacaoPedirReabertura", parameterError);

				passedValidations = false;
			}

			ListDataSet<GenericBeanAttributes> listaAlunos = (ListDataSet<GenericBeanAttributes>) context.getSession().getAttribute(EfectuarPedidoReaberturaPauta.LISTA_ALUNOS_PEDIDO_REABERTURA);

			if (passedValidations) {

				// Joins the teacher's personal and institutional emails with commas and then drops
				// the trailing comma. Both present gives "E1,E2," which becomes "E1,E2"; neither
				// present leaves "".
				String emailsDocentePediu = "";
				if (StringUtils.isNotEmpty(docenteUser.getDocente().getIndividuo().getEmail())) {
					emailsDocentePediu += docenteUser.getDocente().getIndividuo().getEmail() + ",";
				}

				if (StringUtils.isNotEmpty(docenteUser.getDocente().getIndividuo().getEmailInst())) {
					emailsDocentePediu += docenteUser.getDocente().getIndividuo().getEmailInst() + ",";
				}

				if (StringUtils.isNotEmpty(emailsDocentePediu)) {
					emailsDocentePediu = emailsDocentePediu.substring(0, emailsDocentePediu.length() - 1);
				}

				// Passes the whole session list with each row's checked flag, together with the
				// employee code, name and emails of the requesting teacher.
				pautasFlow.efetuarPedidoReaberturaPauta(codePauta, justificacaoPedirReabertura, docenteUser.getCodeFuncionario(),
						docenteUser.getDocente().getIndividuo().getNome(), listaAlunos, emailsDocentePediu);

				// The redirect to the EscolherPauta stage happens only on this success path.
				this.context.redirectTo(EscolherPauta.class.getSimpleName());
			}

		}

	}
}
