/*
 * Lets users mark student absences for one or more lesson details on a single day. The execute
 * step, and the init step when refreshData is set, run inicializaMarcacaoFaltas. It builds a
 * quoted list of detail/occupation pairs and then loads the lesson details, the students enrolled
 * in them and the matching DetalheAula entities. Each result is stored in the HTTP session under a
 * key built from campoReferencia, dateOcupacao, nrOcupacao and nrDetalhe. The AJAX handlers read
 * those session objects back rather than relying on this instance's fields, and they edit the
 * change-tracked student dataset. gravaFaltasProcess then walks the tracked changes in a
 * background worker, inserting or deleting absence rows. Every handler therefore depends on that
 * initialisation having run earlier in the same session with the same four key values.
 */
package pt.bratevex.alratro.entities.netpa.faltas;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ChangeDescriptor;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.netpa.faltas.calc.FaltaCalc;
import pt.bratevex.alratro.entities.netpa.faltas.calc.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.smd.AbstractCreateEditSumario;
import pt.bratevex.alratro.entities.smd.CreateEditSumario;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Faltasalu;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.csh.DetalheAulaId;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the marcarfaltasalunos JSP and open to the docentes and funcionarios groups.
 * Parameter fields are refilled on each request, so state that must survive between AJAX calls is
 * kept in the session, never in instance fields.
 */
@StageDefinition(name = "Marcação de Faltas de Alunos", service = "faltasservice")
@View(target = "netpa/faltas/marcarfaltasalunos.jsp")
@AccessControl(groups = "docentes,funcionarios")
public class MarcarFaltasAlunos{

	/* DEM variables */
	@Parameter
	public Long										campoReferencia;

	@Parameter
	public Long										codeCurso;

	@Parameter
	public Long										codeDiscip;

	@Parameter
	public String										codeDuracao;

	@Parameter
	public Long										codeFuncionario;

	@Parameter
	public String										codeLetivo;

	@Parameter
	public String										codeTurma;

	/**
	 * Day of the lessons, expected as dd-MM-yyyy once initMethod turns slashes into dashes. It is
	 * inlined into to_date literals in several queries and is one of the four parts of every
	 * session key.
	 */
	@Parameter
	public String										dateOcupacao;
	/**
	 * Holds "detalhe_ocupacao" pairs. After prepareParNumberOcupacaNumberDetalhe it becomes a
	 * quoted SQL list such as '3_7','4_7', which the IN clauses compare against nr_detalhe || '_'
	 * || nr_ocupacao.
	 */
	@Parameter
	public String										paresNumberOcupacaoNumberDetalhe;

	/**
	 * Together with nrDetalhe, this value is used here only as part of the session keys and as a
	 * stage result. It never filters any query.
	 */
	@Parameter
	public String										nrOcupacao;

	@Parameter
	public String										nrDetalhe;

	/**
	 * Compared only with "GestaoSumariosFuncionario" and "ListarAulas", to publish two boolean
	 * stage results for the view.
	 */
	@Parameter
	public String										previousStageDesignator;

	/**
	 * Linked to the filtrarAlunosFalta form, as is filtroAluno below. When not empty, each becomes
	 * an equality filter in getAlunosAula.
	 */
	@Parameter(linkToForm = "filtrarAlunosFalta")
	public String										filtroDisciplina;

	@Parameter(linkToForm = "filtrarAlunosFalta")
	public String										filtroAluno;

	/**
	 * Unboxed by the if in inicializaMarcacaoFaltas, so it must carry a value whenever that method
	 * runs; refreshData is unboxed the same way in initMethod.
	 */
	@Parameter
	public Boolean										validateSession;

	@Parameter
	public Boolean										refreshData;

	@InjectDocente
	public DocenteUser								docenteUser;

	@InjectParameterErrors
	public ParameterErrors							errors;

	/**
	 * Its code is stored in the session at initialisation and later written as CD_FUNCIONARIO on
	 * every inserted absence.
	 */
	@InjectFuncionario
	public FuncionarioUser							funcionario;

	@Context
	protected IDIFContext							context;

	@InjectMessages
	protected Map<String, String>						messages;

	@InjectALRATRO
	protected ISIGESInstance							alratro;
	

	/* Dataset e outros */
	private final static String						FUNCIONARIO_USER_SESSION_NAME	= "funcionarioSessionName";

	/**
	 * These names are base keys, passed together with campoReferencia, dateOcupacao, nrOcupacao
	 * and nrDetalhe to generateSessionKey. One stage can therefore keep separate data for
	 * different lessons in the same session.
	 */
	private final static String						ALUNOS_AULA_DATA_SET			= "ALUNOS_AULA_DATA_SET";

	private final static String						DETALHE_AULA_MAP				= "DETALHE_AULA_MAP";

	private final static String						DETALHE_AULA_GENERIC_DATASET	= "DETALHE_AULA_GENERIC_DATASET";

	private final static String						DETALHE_AULA_GENERIC_MAP		= "DETALHE_AULA_GENERIC_MAP";

	/**
	 * In-memory list of student rows with change tracking on. Each handler replaces it with the
	 * session copy, so edits made through the grid are the ones gravaFaltasProcess later sees.
	 */
	private ListDataSet<GenericBeanAttributes>		alunosAulaDataset				= null;

	/**
	 * Maps a detail ID of the form campo:detalhe:ocupacao:dd-MM-yyyy to its query row. The
	 * students' ID_DETALHE column is built in the same shape so the two can be joined in memory.
	 */
	private Map<String, GenericBeanAttributes>		detalheAulaGenericMap			= new HashMap<String, GenericBeanAttributes>();

	/**
	 * Same key shape as detalheAulaGenericMap but holding DetalheAula entities. Each new absence
	 * needs one of these entities to take its date and key values.
	 */
	private Map<String, DetalheAula>					detalheAulaMap					= new HashMap<String, DetalheAula>();

	/**
	 * Detail rows that getOpcoesDisciplina reads back from the session to offer one subject per
	 * detail.
	 */
	private ListDataSet<GenericBeanAttributes>		detalhesAulaDataset				= null;

	/**
	 * Name under which the save worker is registered in the session; it matches the AJAX event
	 * name of gravaFaltasProcess.
	 */
	private String									GRAVAR_FALTAS_PROCESS			= "gravaFaltasProcess";

	/**
	 * Runs the full initialisation on every execute step, so the session data is rebuilt even if
	 * initMethod already did it under refreshData.
	 */
	@Execute
	public void executeMethod() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, NumberFormatException, ConfigurationException {
		this.inicializaMarcacaoFaltas();
	}
	
	/**
	 * Serves the student grid from the session dataset. Reading it from the session keeps edits
	 * and saves on the same object; the field alone would not survive between requests.
	 */
	@OnAJAX("alunosAula")
	public IJSONResponse getAlunosAula(IDIFContext context)
			throws MissingContextException, RuleGroupException, DataSetException, HibernateException, IdentityManagerException,
			NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {
		//se nao recarregar da sessao, vai vir referencia diferente de alunos e vai dar erro noutro lado
		alunosAulaDataset = (ListDataSet) this.context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(this.alunosAulaDataset);		
				
		// Eight of these columns come straight from the SQL. infoAlunoCalc and faltaCalc are
		// computed per row by the calculated fields registered next.
		String[] fields = { "ID", "ID_INDIVIDUO","CD_ALUNO", "CD_CURSO" , "NM_COMPLETO", "DS_DISCIP",  "TURMA","infoAlunoCalc", "faltaCalc","FALTA" };

		response.setFields(fields);
		
		response.addCalculatedField("infoAlunoCalc", new InfoAlunoCalcField(this.context.getSession()));
	
		// FaltaCalc gets true only when the request's _event parameter equals "exportToExcel". A
		// missing parameter gives false, as does any other value.
		response.addCalculatedField("faltaCalc", new FaltaCalc(context.getRequest().getParameter("_event") != null && "exportToExcel".equals(context.getRequest().getParameter("_event"))));
		
		// The four default sorts mirror the ORDER BY of the loading query: subject, class, course,
		// then student name.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_DISCIP"));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "TURMA"));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "CD_CURSO"));
		
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "NM_COMPLETO"));

		// An exact match on the subject code, taken from the options that getOpcoesDisciplina
		// provides.
		if (StringUtils.isNotEmpty(filtroDisciplina)) {
			response.addFilter(new Filter("CD_DISCIP", FilterType.EQUALS, filtroDisciplina));
		}
		
		// An exact match on the student code, as offered by getOpcoesAlunos.
		if (StringUtils.isNotEmpty(filtroAluno)) {
			response.addFilter(new Filter("CD_ALUNO", FilterType.EQUALS, filtroAluno));
		}

		response.setHandleRESTActions(true, false, true, false, null);
		
		return response;
	}

	/**
	 * Loads the students expected at the selected lesson details. A row qualifies when the
	 * enrolment matches the detail's year, period and subject, and the detail's class appears in
	 * any of the eight class columns of the enrolment. Its status must also be 1 to 4 with
	 * EXCLUI_FALTAS = 'N', and it must have been enrolled on or before the day. The returned
	 * SQLDataSet is not used by the caller; the useful result is the session-stored ListDataSet.
	 */
	private SQLDataSet getAlunosAulaDataset() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException {

		StringBuilder sql = new StringBuilder();

		    // Example of how the row keys are built. With year L, period D, subject 101, course 9,
		    // student 555, campo 12, detail 3, occupation 7 and day d, ID is
		    // "L:D:101:9:555:12:7:d" and ID_DETALHE is "12:3:7:d". FALTA is 'true' only when the
		    // correlated subquery finds an existing faltasalu row for that class, day and campo.
		    // Because of the date test, an enrolment made at 10:00 on the lesson day still
		    // qualifies through the trunc branch.
		    sql.append("SELECT DISTINCT ID, ID_INDIVIDUO, ID_INSCRI, ID_DETALHE,          NM_COMPLETO, CD_ALUNO, CD_CURSO, CD_DURACAO, CD_LECTIVO, FALTA_ID,          DECODE (FALTA_ID, NULL, 'false', 'true') AS FALTA,         nomeCodigoAluno,          TURMA,          CD_DISCIP,          DS_DISCIP"
                    +"  FROM ( SELECT I.CD_LECTIVO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_CURSO || ':' || I.CD_ALUNO || ':' || da.campo_referencia || ':' || da.nr_ocupacao  || ':' || to_char(dt_ocupacao, 'DD-MM-YYYY')   AS ID, "
                       + "\n IND.Nm_Completo || ' (' || I.CD_ALUNO || ')' AS nomeCodigoAluno , "
                       + "   I.CD_LECTIVO || ':' || I.CD_DURACAO || ':' || I.CD_DISCIP || ':' || I.CD_CURSO || ':' || I.CD_ALUNO AS ID_INSCRI, "
                       + "\n da.campo_referencia || ':' ||   " 
                       + " da.nr_detalhe || ':' ||   " 
                       + " da.nr_ocupacao || ':' || to_char(dt_ocupacao, 'DD-MM-YYYY') AS ID_DETALHE,       " 
                       + "alu.ID_INDIVIDUO, IND.Nm_Completo as NM_COMPLETO,\n "
                       + "      ALU.Cd_Aluno as CD_ALUNO,\n "
                       + "       ALu.Cd_Curso AS CD_CURSO,\n"
                       + "\ni.cd_duracao as CD_DURACAO,i.cd_lectivo as CD_LECTIVO, "
                       + "      (select ID\n          from faltasalu\n         where cd_lectivo = i.cd_lectivo\n           and cd_curso = i.cd_curso\n           and cd_aluno = i.cd_aluno\n           and cd_discip = i.cd_discip\n           and cd_duracao = i.cd_duracao\n           and cd_turma = da.cd_turma\n           and trunc(DT_FALTA, 'DD') =\n                              " 
                       + " to_date('"+dateOcupacao+"', 'dd-MM-yyyy')\n\n          and campo_referencia = da.campo_referencia\n          and trunc(dt_ocupacao, 'DD') =\n                              " 
                       + " to_date('"+ dateOcupacao + "', 'dd-MM-yyyy')) AS FALTA_ID,\n" 
                       + "           DA.Cd_Turma  as TURMA,\n"
                       + "          i.cd_discip as CD_DISCIP,\n" 
                       + "          cse.p_manu_cse.devolve_ds_discip( i.cd_discip) || ' (' || i.cd_discip  || ')'  as DS_DISCIP \n" 
                       + "\n "
                       + " FROM INSCRI I, INDIVIDUO IND, ALUNOS ALU, DETALHE_AULA DA, CONFIGURACAO_HORARIO CH, CURSOS C , TBSTATUS s\n "
                       + "WHERE I.Cd_Aluno = ALU.CD_ALUNO\n "
                       + "AND I.CD_CURSO = ALU.CD_CURSO\n "
                       + "AND IND.ID_INDIVIDUO = ALU.ID_INDIVIDUO\n "
                       + "AND ALU.CD_CURSO = C.CD_CURSO\n "
                       + "AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA\n "
                       + "and da.cd_lectivo = i.cd_lectivo\n"
                       + "and da.cd_periodo = i.cd_duracao\n"
                       + "and da.cd_discip = i.cd_discip\n "
                       + "AND s.CD_STATUS = i.CD_STATUS AND s.EXCLUI_FALTAS = 'N' "
                       + "AND (to_date('" + getDateOcupacao() + "', 'dd-MM-yyyy') > I.DT_INSCRI OR trunc(I.DT_INSCRI, 'DD') = to_date('" + getDateOcupacao() + "', 'dd-MM-yyyy') ) \n "

    				   + "and I.CD_STATUS IN (1,2,3,4) "
                       + "AND da.cd_turma in (i.cd_turma_t,\n"
                       + "           i.cd_turma_p,\n"
                       + "           i.cd_turma_l,\n"
                       + "           i.cd_turma_tp,\n"
                       + "           i.cd_turma_e,\n"
                       + "           i.cd_turma_o,\n"
                       + "           i.cd_turma_c,\n"
                       + "           i.cd_turma_s)\n"
                       + "and da.campo_referencia = " + getCampoReferencia() + "\n"
                       + "and trunc(dt_ocupacao, 'DD') = to_date('" + getDateOcupacao() + "', 'dd-MM-yyyy')\n" 
                       + "and nr_detalhe || '_' || nr_ocupacao in (" + paresNumberOcupacaoNumberDetalhe + ")\n"
                       + "\n"
                       + "                                          ) ORDER BY CD_DISCIP ASC, TURMA ASC, CD_CURSO ASC, NM_COMPLETO ASC \n  "
                       + "");


		// Uses the Oracle dialect because the SQL relies on DECODE, trunc, to_char and ||
		// concatenation.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		// Copies the query result into an in-memory ListDataSet keyed by "id", so later edits
		// touch only memory until the save process writes them.
		alunosAulaDataset = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", ds.query().asList(), ds.getAttributesDefinition());

		// Tracking starts after loading, so the initial rows are not counted as changes and only
		// user edits reach gravaFaltasProcess.
		alunosAulaDataset.setTrackChanges(true);

		// Stored under the same key that every AJAX handler rebuilds. Any change to the key parts
		// makes the handlers miss this dataset.
		context.getSession().addAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe),
				alunosAulaDataset);

		return ds;

	}

	public void setAlunosAulaDataset(ListDataSet<GenericBeanAttributes> alunosAulaDataset) {
		this.alunosAulaDataset = alunosAulaDataset;
	}

	public Long getCampoReferencia() {
		return campoReferencia;
	}

	public void setCampoReferencia(Long campoReferencia) {
		this.campoReferencia = campoReferencia;
	}

	public Long getCodeCurso() {
		return codeCurso;
	}

	public void setCodeCurso(Long codeCurso) {
		this.codeCurso = codeCurso;
	}

	public Long getCodeDiscip() {
		return codeDiscip;
	}

	public void setCodeDiscip(Long codeDiscip) {
		this.codeDiscip = codeDiscip;
	}

	public String getCodeDuracao() {
		return codeDuracao;
	}

	public void setCodeDuracao(String codeDuracao) {
		this.codeDuracao = codeDuracao;
	}

	public Long getCodeFuncionario() {
		return codeFuncionario;
	}

	public void setCodeFuncionario(Long codeFuncionario) {
		this.codeFuncionario = codeFuncionario;
	}

	public String getCodeLetivo() {
		return codeLetivo;
	}

	public void setCodeLetivo(String codeLetivo) {
		this.codeLetivo = codeLetivo;
	}

	public String getCodeTurma() {
		return codeTurma;
	}

	public void setCodeTurma(String codeTurma) {
		this.codeTurma = codeTurma;
	}

	public IDIFContext getContext() {
		return context;
	}

	public void setContext(IDIFContext context) {
		this.context = context;
	}

	public String getDateOcupacao() {
		return dateOcupacao;
	}

	public void setDateOcupacao(String dateOcupacao) {
		this.dateOcupacao = dateOcupacao;
	}

	/**
	 * Returns the detail rows from the session map filled by getDetalheAulaDataset, so it only has
	 * data after that method ran for the same four key values.
	 */
	public Collection<GenericBeanAttributes> getDetalheAula() {

		return ((HashMap<String, GenericBeanAttributes>) this.context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(MarcarFaltasAlunos.DETALHE_AULA_GENERIC_MAP, (campoReferencia + ""), dateOcupacao,
						nrOcupacao, nrDetalhe))).values();
	}

	/**
	 * Loads one row per selected lesson detail of the day, joined with its subject, occupation and
	 * schedule configuration, for subjects with CD_PUBLICO = 'S'. Its ID uses the
	 * campo:detalhe:ocupacao:date form so students' ID_DETALHE can look rows up. HoraInicio and
	 * duracao_horas are later copied into new absences.
	 */
	private SQLDataSet getDetalheAulaDataset() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException,
			InternalFrameworkException, DataSetException, ALRATROException {

		String sql = "" + 
		" SELECT" + 
		" da.campo_referencia || ':' ||   " + 
		" da.nr_detalhe || ':' ||   " + 
		" da.nr_ocupacao || ':' || to_char(da.dt_ocupacao, 'DD-MM-YYYY') AS ID, " + 
		"      DA.CAMPO_REFERENCIA AS CampoReferencia," + 
		"       TO_CHAR(DA.DT_OCUPACAO, 'DD-MM-YYYY') AS DtOcupacao," + 
		"       csh.p_manu_csh.min_to_hora(ch.hora_inicio) as hora_inicia_horas," + 
		"       csh.p_manu_csh.min_to_hora(O.DURACAO_AULA) as duracao_horas," + 
		"       DA.NR_OCUPACAO AS NrOcupacao," + 
		"       DA.NR_DETALHE AS NrDetalhe," + 
		"       DA.CD_LECTIVO AS CdLectivo," + 
		"       DA.CD_PERIODO AS CdPeriodo," + 
		"       DA.CD_DISCIP AS CdDiscip," + 
		"       DA.CD_TURMA AS CdTurma," + 
		"       DA.CD_DOCENTE AS CdDocente," + 
		"       DA.CD_SALA AS CdSala," + 
		"       DA.CD_SUMARIO AS CdSumario," + 
		"       D.DS_DISCIP || ' (' || DA.CD_DISCIP || ')'  AS DsDiscipCdDiscip," + 
		"       D.DS_DISCIP AS DsDiscip," + 
		"       O.DURACAO_AULA AS DuracaoAula," + 
		"       CH.HORA_INICIO AS HoraInicio," + 
		"       O.NR_AULA AS NrAula," + 
		"       O.TOTAL_CELULAS AS TotalCelulas" + 
		"" + 
		"        FROM CSH.T_DETALHE_AULA         DA," + 
		"       CSE.T_TBDISCIP             D," + 
		"       CSH.T_OCUPACOES            O," + 
		"       CSH.T_CONFIGURACAO_HORARIO CH," + 
		"       CSD.T_CONFIG_CSD           CONF" + 
		"       WHERE D.CD_DISCIP = DA.CD_DISCIP" + 
		"         AND O.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA" + 
		"         AND O.DT_OCUPACAO = DA.DT_OCUPACAO" + 
		"         AND O.NR_OCUPACAO = DA.NR_OCUPACAO" + 
		"         AND CH.CAMPO_REFERENCIA = DA.CAMPO_REFERENCIA" + 
		"         AND D.CD_PUBLICO = 'S'" + 
		"         and da.campo_referencia = " + this.campoReferencia + "\n" + 
		"         and trunc(da.dt_ocupacao, 'DD') =\n" +
		"             to_date('" + this.dateOcupacao + "', 'dd-MM-yyyy')\n" +
		"   and da.nr_detalhe || '_' || da.nr_ocupacao in (" + this.paresNumberOcupacaoNumberDetalhe +")\n";

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		this.detalhesAulaDataset = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id", ds.query().asList(),
				ds.getAttributesDefinition());

		// Keys the rows by ID; if two rows share an ID, HashMap.put keeps the last one.
		for (GenericBeanAttributes genericDetalhe : this.detalhesAulaDataset.query().asList()) {
			this.detalheAulaGenericMap.put(genericDetalhe.getAttributeAsString("ID"), genericDetalhe);
		}

		// Writes the map by reference, so the save process reads exactly these row objects back.
		context.getSession().addAttribute(
				AbstractCreateEditSumario
						.generateSessionKey(MarcarFaltasAlunos.DETALHE_AULA_GENERIC_MAP, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe),
				this.detalheAulaGenericMap);

		// The dataset is stored separately because getOpcoesDisciplina iterates rows and does not
		// use the map.
		context.getSession().addAttribute(
				AbstractCreateEditSumario.generateSessionKey(MarcarFaltasAlunos.DETALHE_AULA_GENERIC_DATASET, (campoReferencia + ""), dateOcupacao,
						nrOcupacao, nrDetalhe), this.detalhesAulaDataset);

		return ds;

	}

	public ListDataSet<GenericBeanAttributes> getDetalhesAulaDataset() {
		return this.detalhesAulaDataset;
	}

	public void setDetalhesAulaDataset(ListDataSet<GenericBeanAttributes> detalhesAulaDataset) {
		this.detalhesAulaDataset = detalhesAulaDataset;
	}

	public DocenteUser getDocenteUser() {
		return docenteUser;
	}

	public void setDocenteUser(DocenteUser docenteUser) {
		this.docenteUser = docenteUser;
	}

	public ParameterErrors getErrors() {
		return errors;
	}

	public void setErrors(ParameterErrors errors) {
		this.errors = errors;
	}

	public FuncionarioUser getFuncionario() {
		return funcionario;
	}

	public void setFuncionario(FuncionarioUser funcionario) {
		this.funcionario = funcionario;
	}

	public Map<String, String> getMessages() {
		return messages;
	}

	public void setMessages(Map<String, String> messages) {
		this.messages = messages;
	}

	/**
	 * Builds the student combo from the session dataset. A student with several lesson details
	 * appears in several rows; put on the same CD_ALUNO collapses them to one entry that keeps its
	 * first position.
	 */
	@OnAJAX("opcoesAlunos")
	public JSONResponseComboBox getOpcoesAlunos() throws DataSetException {

		this.alunosAulaDataset = (ListDataSet) this.context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));

		// LinkedHashMap keeps the dataset's query order in the combo, where a HashMap would
		// scramble it.
		Map<String, String> alunosMap = new LinkedHashMap<String, String>();

		for (GenericBeanAttributes generic : alunosAulaDataset.query().asList()) {
			alunosMap.put(generic.getAttributeAsString("CD_ALUNO"), generic.getAttributeAsString("nomeCodigoAluno"));
		}

		JSONResponseComboBox response = new JSONResponseComboBox();

		response.setRecords(alunosMap);

		return response;

	}

	/**
	 * Builds the subject combo from the detail rows. Several details of the same subject collapse
	 * to one entry keyed by CdDiscip.
	 */
	@OnAJAX("opcoesDisciplina")
	public JSONResponseComboBox getOpcoesDisciplina() throws DataSetException {

		this.detalhesAulaDataset = (ListDataSet) this.context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(DETALHE_AULA_GENERIC_DATASET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));

		Map<String, String> disciplinasMap = new LinkedHashMap<String, String>();

		for (GenericBeanAttributes generic : detalhesAulaDataset.query().asList()) {
			disciplinasMap.put(generic.getAttributeAsString("CdDiscip"), generic.getAttributeAsString("DsDiscipCdDiscip"));
		}

		JSONResponseComboBox response = new JSONResponseComboBox();

		response.setRecords(disciplinasMap);

		return response;

	}

	public ISIGESInstance getAlratro() {
		return alratro;
	}

	public void setAlratro(ISIGESInstance alratro) {
		this.alratro = alratro;
	}

	/**
	 * Counts rows whose falta attribute is "false" (present) and "true" (absent) and joins them
	 * with a colon. For example, 18 and 2 give "18:2".
	 */
	@OnAJAX("totalPresencas")
	public String getTotalPresencas() throws DataSetException {

		this.alunosAulaDataset = (ListDataSet) this.context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));

		ListDataSet<GenericBeanAttributes> tempDataset = alunosAulaDataset;

		Long numberPresencas = tempDataset.countQueryRecords(tempDataset.query().addFilter(new Filter("falta", FilterType.EQUALS, Boolean.FALSE.toString())));

		Long numberFaltas = tempDataset.countQueryRecords(tempDataset.query().addFilter(new Filter("falta", FilterType.EQUALS, Boolean.TRUE.toString())));

		return numberPresencas.toString() + ":" + numberFaltas;

	}

	/**
	 * Registers a background job with the session and returns the worker's result. The returned
	 * result lets the page follow progress through notify while rows are saved one by one.
	 */
	@OnAJAX("gravaFaltasProcess")
	public ServerProcessResult gravaFaltasProcess()
			throws DataSetException, MissingContextException, FlowException, RuleGroupException {

		GenericServerProcessWorker worker = GenericServerProcessWorker
				.getInstance(new IServerProcessExecutor() {

					// Runs in the worker, so it reloads every input from the session under the
					// outer instance's key values. The assignments write the outer fields, which
					// is why resetTrackChanges later acts on the same dataset object.
					public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {

						Integer processed       = 0;

						try {
							alunosAulaDataset = (ListDataSet) context.getSession().getAttribute(
									AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (MarcarFaltasAlunos.this.campoReferencia + ""),
											MarcarFaltasAlunos.this.dateOcupacao, MarcarFaltasAlunos.this.nrOcupacao,
											MarcarFaltasAlunos.this.nrDetalhe));

							detalheAulaGenericMap = (HashMap<String, GenericBeanAttributes>) context.getSession().getAttribute(
									AbstractCreateEditSumario.generateSessionKey(DETALHE_AULA_GENERIC_MAP, (MarcarFaltasAlunos.this.campoReferencia + ""),
											MarcarFaltasAlunos.this.dateOcupacao, MarcarFaltasAlunos.this.nrOcupacao,
											MarcarFaltasAlunos.this.nrDetalhe));

							detalheAulaMap = (HashMap<String, DetalheAula>) context.getSession().getAttribute(
									AbstractCreateEditSumario.generateSessionKey(DETALHE_AULA_MAP, (MarcarFaltasAlunos.this.campoReferencia + ""),
											MarcarFaltasAlunos.this.dateOcupacao, MarcarFaltasAlunos.this.nrOcupacao,
											MarcarFaltasAlunos.this.nrDetalhe));

							// This local name hides the field; it holds the code stored by
							// inicializaMarcacaoFaltas for the user who opened the stage.
							Long codeFuncionario = (Long) context.getSession().getAttribute(
									AbstractCreateEditSumario.generateSessionKey(FUNCIONARIO_USER_SESSION_NAME, (MarcarFaltasAlunos.this.campoReferencia + ""),
											MarcarFaltasAlunos.this.dateOcupacao, MarcarFaltasAlunos.this.nrOcupacao,
											MarcarFaltasAlunos.this.nrDetalhe));

							worker.notify("Inicializar processamento", 0, 1);

							// The total is the number of tracked changes, not the number of rows.
							// A load with no edits therefore saves nothing.
							worker.setTotal(alunosAulaDataset.getChanges().size());

							for (Map.Entry<String, ChangeDescriptor<GenericBeanAttributes>> entrie : alunosAulaDataset.getChanges().entrySet()) {

								processed++;

								// Joins the changed student to its lesson detail through
								// ID_DETALHE. The detail row supplies the class, date, campo and
								// start time that the student row lacks.
								GenericBeanAttributes genericDetalhe = detalheAulaGenericMap
										.get(entrie.getValue().getBeanInstance().getAttributeAsString("ID_DETALHE"));

								// Checks the database at save time, not the FALTA_ID loaded
								// earlier. Whether to insert or delete then follows the current
								// state, even if another save ran in between.
								String sqlFaltaAlu = "select ID\n" + 
										"          from faltasalu\n" + 
										"         where cd_lectivo = ?\n" + 
										"           and cd_curso = ?\n" + 
										"           and cd_aluno = ?\n" + 
										"           and cd_discip = ?\n" + 
										"           and cd_duracao = ?\n" + 
										"           and cd_turma = ?\n" + 
										"           and trunc(DT_FALTA, 'DD') =\n" + 
										"                               to_date(?, 'dd-MM-yyyy')\n" + 
										"\n" + 
										"           and campo_referencia = ?\n" + 
										"           and trunc(dt_ocupacao, 'DD') =\n" + 
										"                               to_date(?, 'dd-MM-yyyy') ";

								String faltaId = null;
								java.sql.PreparedStatement faltaStat = alratro.getSession().connection().prepareStatement(sqlFaltaAlu);
								try {
									// Bind order must follow the nine placeholders. DtOcupacao is
									// bound twice, once for DT_FALTA and once for dt_ocupacao,
									// since both are compared with the same day.
									int p = 1;
									faltaStat.setString(p++, entrie.getValue().getBeanInstance().getAttributeAsString("CD_LECTIVO"));
									faltaStat.setString(p++, entrie.getValue().getBeanInstance().getAttributeAsString("CD_CURSO"));
									faltaStat.setString(p++, entrie.getValue().getBeanInstance().getAttributeAsString("CD_ALUNO"));
									faltaStat.setString(p++, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DISCIP"));
									faltaStat.setString(p++, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DURACAO"));
									faltaStat.setString(p++, genericDetalhe.getAttributeAsString("CdTurma"));
									faltaStat.setString(p++, genericDetalhe.getAttributeAsString("DtOcupacao"));
									faltaStat.setString(p++, genericDetalhe.getAttributeAsString("CampoReferencia"));
									faltaStat.setString(p++, genericDetalhe.getAttributeAsString("DtOcupacao"));

									java.sql.ResultSet faltaRs = faltaStat.executeQuery();
									try {
										// Only the first matching ID is taken; any further rows
										// are ignored.
										if (faltaRs.next()) {
											faltaId = faltaRs.getString(1);
										}
									} finally {
										// Closed in nested finally blocks so the result set and
										// statement are released even when the query or a getter
										// throws.
										faltaRs.close();
									}
								} finally {
									faltaStat.close();
								}
								
								// An insert happens only when the row is marked absent and no
								// absence exists yet. The other branch deletes only when the row
								// is unmarked and one exists. Marked with an existing row, or
								// unmarked with none, writes nothing, so saving twice is harmless.
								if (entrie.getValue().getBeanInstance().getAttributeAsString("FALTA").equals("true")
										&& faltaId == null) {

									// Looks up the entity map with the same ID_DETALHE key shape
									// that initializeDetalheAulaObject used when filling it.
									DetalheAula detalhe = detalheAulaMap.get(entrie.getValue().getBeanInstance().getAttributeAsString("ID_DETALHE"));

									Faltasalu faltasAlu = new Faltasalu();
									faltasAlu.setDetalheAula(detalhe);
									faltasAlu.setCodeFuncionario(codeFuncionario);
									// Every absence created here gets justification code 'N' and
									// the date of the lesson's occupation.
									faltasAlu.setCodeJustif('N');
									faltasAlu.setDateFalta(detalhe.getId().getDateOcupacao());
									// Parsing HoraInicio happens outside the inner try. A
									// non-numeric value therefore goes to the outer catch and
									// stops the whole run instead of just this row.
									faltasAlu.setHoraInicio(new Long(genericDetalhe.getAttributeAsString("HoraInicio")));
									faltasAlu.setHourFalta(genericDetalhe.getAttributeAsString("duracao_horas"));

									// The five filters match the whole enrolment key, so
									// singleValue is expected to find the one enrolment behind
									// this row.
									Query<Inscri> inscriQuery = alratro.getCSE().getInscriDataSet().query();

									inscriQuery.addFilter(new Filter(Inscri.FK().id().CODELECTIVO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_LECTIVO")));
									inscriQuery.addFilter(new Filter(Inscri.FK().id().CODEDURACAO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DURACAO")));
									inscriQuery.addFilter(new Filter(Inscri.FK().id().CODEDISCIP(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DISCIP")));
									inscriQuery.addFilter(new Filter(Inscri.FK().id().CODECURSO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_CURSO")));
									inscriQuery.addFilter(new Filter(Inscri.FK().id().CODEALUNO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_ALUNO")));
																		
									Inscri inscri = inscriQuery.singleValue();
									
									faltasAlu.setInscri(inscri);
									
									// The class is matched on subject, period, year and the row's
									// TURMA code, which came from the detail's class.
									Query<Turma> turmaQuery = alratro.getCSE().getTurmaDataSet().query();
									
									turmaQuery.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DISCIP")));
									turmaQuery.addFilter(new Filter(Turma.FK().id().CODEDURACAO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_DURACAO")));
									turmaQuery.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("CD_LECTIVO")));
									turmaQuery.addFilter(new Filter(Turma.FK().id().CODETURMA(), FilterType.EQUALS, entrie.getValue().getBeanInstance().getAttributeAsString("TURMA")));
									
									Turma turma = turmaQuery.singleValue(); 
								
									faltasAlu.setTurma(turma);
	
									Session session = alratro.getSession();
									// A transaction is begun and committed here only when none was
									// active. A transaction opened by a caller is left for its
									// owner to commit.
									Boolean wasOpen = session.getTransaction().isActive();
									
									java.sql.Connection conn = null;
									java.sql.PreparedStatement prepStat = null;
	
									try {																																						
										if (!wasOpen) {
											session.beginTransaction();
										}
										
										// The row is written with plain JDBC on the session's
										// connection. The Faltasalu object only collects the
										// fifteen values, bound in the column order listed.
										String sql = "insert\n    into\n        CSE.T_FALTASALU\n        (CD_CURSO, CD_ALUNO,CAMPO_REFERENCIA, DT_OCUPACAO, NR_OCUPACAO, NR_DETALHE, CD_LECTIVO, CD_DURACAO, CD_DISCIP, CD_TURMA, DT_FALTA, HR_FALTA, CD_JUSTIF, CD_FUNCIONARIO, HORA_INICIO)\n    values\n        (?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
										
										conn = alratro.getSession().connection();									

										prepStat = conn.prepareStatement(sql);									

										// Each setter must keep this column order. Long, String or
										// Timestamp is chosen per column, with dates turned into
										// Timestamps from the entity's milliseconds.
										int i = 1;
										prepStat.setLong(i++, faltasAlu.getInscri().getId().getCodeCurso());
										prepStat.setLong(i++, faltasAlu.getInscri().getId().getCodeAluno());
										prepStat.setLong(i++, faltasAlu.getDetalheAula().getId().getCampoReferencia());
										prepStat.setTimestamp(i++, new java.sql.Timestamp(faltasAlu.getDetalheAula().getId().getDateOcupacao().getTime()));
										prepStat.setLong(i++, faltasAlu.getDetalheAula().getId().getNumberOcupacao());
										prepStat.setLong(i++, faltasAlu.getDetalheAula().getId().getNumberDetalhe());
										prepStat.setString(i++, faltasAlu.getInscri().getId().getCodeLectivo());
										prepStat.setString(i++, faltasAlu.getInscri().getId().getCodeDuracao());
										prepStat.setLong(i++, faltasAlu.getInscri().getId().getCodeDiscip());
										prepStat.setString(i++, faltasAlu.getTurma().getId().getCodeTurma());
										prepStat.setTimestamp(i++, new java.sql.Timestamp(faltasAlu.getDateFalta().getTime()));
										prepStat.setString(i++, faltasAlu.getHourFalta());
										prepStat.setString(i++, faltasAlu.getCodeJustif().toString());
										prepStat.setLong(i++, faltasAlu.getCodeFuncionario());
										prepStat.setLong(i++, faltasAlu.getHoraInicio());
										
										prepStat.execute();
										
										if (!wasOpen) {
											session.getTransaction().commit();
										}
	
									} catch (Exception e) {
										session.getTransaction().rollback();
	
										worker.getResult().getLogLines().add(HibernateUtil.getMessage(e, context.getSession().getLanguage()).getMessage());
										alunosAulaDataset.get(entrie.getValue().getBeanInstance().getAttributeAsString("ID")).setAttribute("falta", !Boolean.valueOf(entrie.getValue().getBeanInstance().getAttributeAsString("FALTA")));
	
									} finally {
										// Statement and connection are closed whatever the
										// outcome, the statement first.
										if (prepStat != null) {
											prepStat.close();
										}
	
										if (conn != null) {
											conn.close();
										}
									}
	
								} else if (entrie.getValue().getBeanInstance().getAttributeAsString("FALTA").equals("false") && faltaId != null) {
									// Deletes through the dataset by the ID found at save time.
									alratro.getCSE().getFaltasaluDataSet().delete(faltaId);
								}

								// Progress reads like "<aProcessarGravar text>: 3 / 10", with the
								// processed count as the worker's position.
								worker.notify(messages.get("aProcessarGravar") + ": " + processed + " / " + alunosAulaDataset.getChanges().size(), processed);
							}

							// The dataset, including any rows reverted after failed inserts, is
							// put back under the same session key.
							context.getSession().addAttribute(
									AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (MarcarFaltasAlunos.this.campoReferencia + ""),
											MarcarFaltasAlunos.this.dateOcupacao, MarcarFaltasAlunos.this.nrOcupacao,
											MarcarFaltasAlunos.this.nrDetalhe),
									alunosAulaDataset);

							// Clearing tracked changes after the loop means the next save only
							// handles edits made after this one.
							MarcarFaltasAlunos.this.alunosAulaDataset.resetTrackChanges();
							
							worker.setProcessEnded();
							
						} catch (Exception e) {
							// Any exception that reaches here marks the process failed. Rows after
							// the failing one are skipped, and tracked changes are not cleared, so
							// they stay pending.
							worker.setProcessFailed();
							e.printStackTrace();
						}
					}
				}, context.getSession(), GRAVAR_FALTAS_PROCESS, null, true);

		return worker.getResultAndCleanupAfterFinish();
	}
	/**
	 * Returns true as soon as one row has FALTA equal to "true", and false for an empty dataset.
	 */
	@OnAJAX("hasFaltas")
	public Boolean hasFaltas() throws DataSetException {
		Boolean result = false;

		alunosAulaDataset = (ListDataSet) context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));

		for (GenericBeanAttributes bean : alunosAulaDataset.query().asList()) {

			if (StringUtils.isNotEmpty(bean.getAttributeAsString("FALTA")) && bean.getAttributeAsString("FALTA").equals("true")) {
				result = true;
				break;

			}
		}

		return result;
	}

	/**
	 * Prepares the pair list and then reloads all session data for the lesson. The pair list must
	 * be final before the three loaders run, because each one inlines it into SQL.
	 */
	private void inicializaMarcacaoFaltas() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
		// When validateSession or refreshData is set, the list is rebuilt from the SumarioSession
		// kept by CreateEditSumario and the incoming parameter is discarded. That session object
		// must exist under the same key parts.
		if (validateSession || refreshData) {
			paresNumberOcupacaoNumberDetalhe = "";
			SumarioSession sumarioSession = (SumarioSession) this.context.getSession().getAttribute(CreateEditSumario.generateSessionKey(CreateEditSumario.DETALHE_SUMARIO_SESSION_KEY, campoReferencia.toString(), dateOcupacao, nrOcupacao, nrDetalhe));
			// Only active lessons add a pair, but campoReferencia and dateOcupacao are overwritten
			// from every lesson. The last one iterated therefore decides both values.
			for (Map.Entry<String, Aula> detalheSumarioEntry : sumarioSession.getListaAulas().entrySet()) {
				DetalheAulaId detalheAulaId = detalheSumarioEntry.getValue().getDetalheAula().getId();
				if (detalheSumarioEntry.getValue().getActive()) {
					paresNumberOcupacaoNumberDetalhe += detalheAulaId.getNumberDetalhe() + "_" + detalheAulaId.getNumberOcupacao() + ",";
				}
				campoReferencia = detalheAulaId.getCampoReferencia();
				dateOcupacao = DateUtils.simpleDateToString(detalheAulaId.getDateOcupacao());
			}
			// Co-teaching entries whose value is 1 or 5 add a pair as well. Their key is
			// "ocupacao-detalhe", which is reversed here, so "7-3" adds "3_7,".
			for (Map.Entry<String, Long> entry : sumarioSession.getAulasCodocencia().entrySet()) {
				if (entry.getValue() != null && (entry.getValue() == 1 || entry.getValue() == 5)) {
					String[] keyData = entry.getKey().split("-");
					paresNumberOcupacaoNumberDetalhe += keyData[1] + "_" + keyData[0] + ",";
				}
			}
			
			// Removes the trailing comma, for example "3_7,4_7," becomes "3_7,4_7". An empty list
			// stays empty.
			if(!StringUtils.isEmpty(paresNumberOcupacaoNumberDetalhe)) {
				paresNumberOcupacaoNumberDetalhe = paresNumberOcupacaoNumberDetalhe.substring(0, paresNumberOcupacaoNumberDetalhe.length() - 1);
			}
			prepareParNumberOcupacaNumberDetalhe();
			
			
			// "variosDetalhes" is true when the quoted list holds a comma, meaning more than one
			// pair was selected. "'3_7','4_7'" gives true and "'3_7'" gives false.
			this.context.addStageResult("variosDetalhes", paresNumberOcupacaoNumberDetalhe.contains(",") + "");
		}
		else {
			// Without either flag, the pair list arrives as a request parameter and is only
			// quoted.
			prepareParNumberOcupacaNumberDetalhe();
			this.context.addStageResult("variosDetalhes", paresNumberOcupacaoNumberDetalhe.contains(",") + "");
		}
		
		
		// Stored for the background save, which runs apart from this request and cannot reach the
		// injected user.
		context.getSession().addAttribute(AbstractCreateEditSumario.generateSessionKey(FUNCIONARIO_USER_SESSION_NAME, (this.campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe),
				funcionario.getCodeFuncionario());
		
		this.context.addStageResult("previousStageDesignatorIsGestaoDocente", (StringUtils.isNotEmpty(previousStageDesignator) && previousStageDesignator.equals("GestaoSumariosFuncionario")));
		this.context.addStageResult("previousStageDesignatorIsListarAulas", (StringUtils.isNotEmpty(previousStageDesignator) && previousStageDesignator.equals("ListarAulas")));

		this.context.addStageResult("campoReferencia", this.campoReferencia + "");
		this.context.addStageResult("dateOcupacao", this.dateOcupacao + "");
		this.context.addStageResult("nrOcupacao", this.nrOcupacao + "");
		this.context.addStageResult("nrDetalhe", this.nrDetalhe + "");		
		
		// The detail rows, the student rows and the detail entities are loaded in turn. Each one
		// writes its own session entry for the handlers that follow.
		this.getDetalheAulaDataset();
		this.getAlunosAulaDataset();
		this.initializeDetalheAulaObject();
	}

	/**
	 * Normalises the date before anything inlines it into SQL. Only with refreshData does it run
	 * the whole initialisation this early.
	 */
	@Init
	public void initMethod() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException,
			DataSetException, ALRATROException, NumberFormatException, ConfigurationException {
		if (StringUtils.isNotEmpty(dateOcupacao)) {
			// the date is concatenated into SQL literals, so quotes are escaped
			dateOcupacao = dateOcupacao.replace("/", "-").replace("'", "''");
		}
		
		if (refreshData) {
			this.inicializaMarcacaoFaltas();
		}
	}

	/**
	 * Loads the DetalheAula entities for the campo, the day and the selected pairs, with a left
	 * outer join to their funcionarios. It then keys them as campo:detalhe:ocupacao:date to match
	 * the students' ID_DETALHE.
	 */
	public void initializeDetalheAulaObject() throws DataSetException {

		Query<DetalheAula> queryDetalhe = this.alratro.getCSH().getDetalheAulaDataSet().query();

		queryDetalhe.addFilter(new Filter(DetalheAula.FK().id().CAMPOREFERENCIA(), FilterType.EQUALS, this.campoReferencia + ""));

		queryDetalhe.addJoin(DetalheAula.FK().funcionarios(), JoinType.LEFT_OUTER_JOIN);

		queryDetalhe.addFilter(new Filter(FilterType.SQL, " trunc(dt_ocupacao, 'DD') = to_date('" + getDateOcupacao() + "', 'dd-MM-yyyy') "));
		
		// Reuses the quoted pair list, so this must run after
		// prepareParNumberOcupacaNumberDetalhe.
		queryDetalhe.addFilter(new Filter(FilterType.SQL, " NR_DETALHE || '_' || NR_OCUPACAO IN (" + paresNumberOcupacaoNumberDetalhe + ") "));

		List<DetalheAula> detalhes = queryDetalhe.asList();

		for (DetalheAula detalheAula : detalhes) {
			// The date part comes from the normalised field rather than the entity. It then
			// matches the dd-MM-yyyy text that the SQL used for ID_DETALHE.
			this.detalheAulaMap.put((detalheAula.getId()).getCampoReferencia() + ":" + 
									(detalheAula.getId()).getNumberDetalhe() + ":" + 
									(detalheAula.getId()).getNumberOcupacao() + ":" + 
									dateOcupacao.replace("/", "-"), detalheAula);
		}

		this.context.getSession().addAttribute(
				AbstractCreateEditSumario.generateSessionKey(DETALHE_AULA_MAP, (this.campoReferencia + ""), this.dateOcupacao,
						this.nrOcupacao, this.nrDetalhe),
				this.detalheAulaMap);
	}

	/**
	 * Toggles every row at once. If all rows already match falta = "true", everything is cleared;
	 * otherwise everything is marked. For example, 20 of 20 marked gives "false" for all, while 19
	 * of 20 gives "true".
	 */
	@OnAJAX("marcarFaltasTodos")
	public String marcarFaltasTodosAlunos() throws DataSetException {
		alunosAulaDataset = (ListDataSet) context.getSession().getAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe));

		ListDataSet<GenericBeanAttributes> tempDataset = alunosAulaDataset;

		Long numberSelected = tempDataset.countQueryRecords(tempDataset.query().addFilter(new Filter("falta", FilterType.EQUALS, "true")));

		Long numberResults = alunosAulaDataset.countQueryRecords(alunosAulaDataset.query());

		for (GenericBeanAttributes bean : alunosAulaDataset.query().asList()) {

			bean.setAttribute("FALTA", !numberSelected.equals(numberResults) + "");
			// update records each row as changed, which is how these bulk edits reach the save
			// process.
			alunosAulaDataset.update(bean);
		}

		context.getSession().addAttribute(
				AbstractCreateEditSumario.generateSessionKey(ALUNOS_AULA_DATA_SET, (campoReferencia + ""), dateOcupacao, nrOcupacao, nrDetalhe),
				alunosAulaDataset);

		return "SUCCESS";

	}
	/**
	 * Quotes the pair list for use in SQL IN clauses. A null or empty list becomes "''", which
	 * matches no pair.
	 */
	private void prepareParNumberOcupacaNumberDetalhe() {
		if (StringUtils.isEmpty(paresNumberOcupacaoNumberDetalhe)) {
			paresNumberOcupacaoNumberDetalhe = "";
		}
		
		// turns "a,b" into the SQL list "'a','b'", escaping quotes in the values
		paresNumberOcupacaoNumberDetalhe = "'" + paresNumberOcupacaoNumberDetalhe.replace("'", "''").replace(",", "','") + "'";
	}
}
