/*
 * Backs the stage that lists pautas for one academic year and period, using session-scoped filters
 * shared with the escolhaPautasFiltros form. On execute, missing filter values are filled in: the
 * year from the current academic year rule, the period from the periods of that year, and the
 * other filters from fixed default codes. The view then loads the grid through the "pautas" AJAX
 * handler and the teacher combo through "opcoesFiltroDocente", and both read the filter fields
 * that execute has set. The grid handler passes every filter to the pautas rules and adds
 * calculated and placeholder columns to the result. The option getters build the drop-down lists,
 * with labels taken from stageMessages.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.CustomParameters;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.objects.ParameterException;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.AbstractPautas;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.calcfields.ListaPautasCalcfield;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.TableSitPauta;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;

/**
 * Registered as stage listaPautas. The year, period, epoch, teacher, discipline, class, course,
 * department and situation filters, as well as pautasFlow, context and the user objects used
 * below, are inherited rather than declared here.
 */
@StageDefinition(name = "Listagem de Pautas", id = "listaPautas", service = "gestaopautasservice")
@View(target = "lndnet/ListaPautas.jsp")
@Callback
public class ListaPautas extends AbstractPautas {

	/**
	 * Chooses between rows with a pauta, rows without one, or all rows. The dependent rule links
	 * filtroSituacao to the CP value, and execute falls back to CP when this is empty.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "escolhaPautasFiltros", preventSQLInjection = true)
	@Rule(ruleId = "dependent", value = "CP", parameters = { "filtroSituacao" })
	protected String filtroEstado;

	/**
	 * Holds a signal colour code from getOpcoesFiltroSinalizacao; execute uses T when it is empty.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "escolhaPautasFiltros", preventSQLInjection = true)
	protected String filtroSinalizacao;

	/**
	 * Holds the visualisation mode, either DE or DEP from getOpcoesFiltroVisualizar; execute falls
	 * back to DE.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "escolhaPautasFiltros")
	protected String filtroVisualizar;

	/**
	 * The two signature flags default to N through the annotation, and execute sets N again if
	 * they arrive empty.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm = "escolhaPautasFiltros", preventSQLInjection = true, defaultValue = "N")
	protected String filtroAssinaturaPessoal;

	@Parameter(scope = ParameterScope.SESSION, linkToForm = "escolhaPautasFiltros", preventSQLInjection = true, defaultValue = "N")
	protected String filtroAssinaturaInstitucional;

	/**
	 * Makes year and period mandatory on the form. These parameters belong to the superclass, so
	 * they are looked up by name and cast to IEditableParameter before the flag is changed.
	 */
	@CustomParameters
	protected void customizeParameters(IParameters parameters) throws ParameterException {
		((IEditableParameter) parameters.getStageParameters().getParameter("filtroAnoLectivo")).setRequired(true);
		((IEditableParameter) parameters.getStageParameters().getParameter("filtroPeriodo")).setRequired(true);
	}

	@Execute
	public void execute() throws Exception {

		// When no year has been chosen, the current academic year from CSERules is used.
		if (StringUtils.isBlank(filtroAnoLectivo)) {
			@SuppressWarnings("unchecked")
			TableLectivo tbLectivo = (TableLectivo) CSERules.getInstance(this.alratro).getAnoLectivoActual().getResult();
			filtroAnoLectivo = tbLectivo.getCodeLectivo();
		}
		;

		// This second check catches a current year whose code is blank, so the period query below
		// never runs without a year.
		if (StringUtils.isBlank(filtroAnoLectivo)) {
			throw new Exception("Ano lectivo atual não configurado");
		}
		;

		// When no period has been chosen, the code is read from the row that singleValue returns
		// for the year's periods, which are ordered by CD_DURACAO ascending.
		if (StringUtils.isBlank(filtroPeriodo)) {
			// Single quotes in the year are doubled so the value stays inside the SQL string
			// literal; for example, 20'24 becomes 20''24.
			String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" + 
							"FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = '" + filtroAnoLectivo.replace("'", "''")
							+ "' ORDER BY CD_DURACAO ASC ";
			SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
			GenericBeanAttributes generic = ds.query().singleValue();
			// If the year has no period rows, the stage stops with an exception instead of running
			// with an empty period.
			if (generic == null) {
				throw new Exception("Não foi possível determinar o período");
			}
			filtroPeriodo = generic.getAttributeAsString("CD_DURACAO");
		}
		// Guarda profile do utilizador
		context.addStageResult("isDocente", NetpaUserPreferences.getUserPreferences(context).isDocente().toString());
		context.addStageResult("isFuncionario",
				NetpaUserPreferences.getUserPreferences(context).isFuncionario().toString());

		// These defaults use isEmpty, so a value made only of spaces is kept as it is, unlike the
		// isBlank checks on year and period above.
		if (StringUtils.isEmpty(filtroVisualizar)) {
			filtroVisualizar = "DE";
		}
		if (StringUtils.isEmpty(filtroEstado)) {
			filtroEstado = "CP";
		}
		if (StringUtils.isEmpty(filtroAssinaturaInstitucional)) {
			filtroAssinaturaInstitucional = "N";
		}
		if (StringUtils.isEmpty(filtroAssinaturaPessoal)) {
			filtroAssinaturaPessoal = "N";
		}

		if (StringUtils.isEmpty(filtroSinalizacao)) {
			filtroSinalizacao = "T";
		}
	}

	/**
	 * Builds the HTML legend of the four signal colours. Each entry is an icon img that uses its
	 * message as alt and title, followed by the same message as visible text.
	 */
	public String getLegendaSinalizacao() {
		return "<img src=\"img/spacer.gif\" class=\"inlineOK\" alt=\"" +  stageMessages.get("messageSinalGreenNote") + "\" title=\"" +  stageMessages.get("messageSinalGreenNote") + "\"> " +  stageMessages.get("messageSinalGreenNote") +
			   " <img src=\"img/spacer.gif\" class=\"inlineValidatingIcon\" alt=\"" +  stageMessages.get("messageSinalYellowNote") + "\" title=\"" +  stageMessages.get("messageSinalYellowNote") + "\"> " +  stageMessages.get("messageSinalYellowNote") +
			   "<img src=\"img/spacer.gif\" class=\"inlineFlag\" alt=\"" +  stageMessages.get("messageSinalOrangeNote") + "\" title=\"" +  stageMessages.get("messageSinalOrangeNote") + "\"> " +  stageMessages.get("messageSinalOrangeNote")+
			   "<img src=\"img/spacer.gif\" class=\"inlineExpired\" alt=\"" +  stageMessages.get("messageSinalRedNote") + "\" title=\"" +  stageMessages.get("messageSinalRedNote") + "\"> " +  stageMessages.get("messageSinalRedNote");
	}

	/**
	 * AJAX source for the teacher combo: active staff with class entries in the selected year and
	 * period, without duplicates, shown by full name and keyed by codeFuncionario.
	 */
	@OnAJAX("opcoesFiltroDocente")
	public IJSONResponse getOpcoesFiltroDocente() throws MissingContextException, DataSetException, RuleGroupException {
		// Returns null until both filters are set; execute normally sets them first.
		if (filtroAnoLectivo == null || filtroPeriodo == null) {
			return null;
		}
		Query<Funcionarios> query = alratro.getCSP().getFuncionariosDataSet().query();
		query.addField(Funcionarios.FK().individuo().NAMECOMPLETO());
		query.addField("codeFuncionario");
		query.setDistinct(true);
		// The join on individuo provides the full-name field that was added above.
		query.addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL);
		query.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		// Filtering through docTurmas means only staff with a class entry in this year and period
		// are listed.
		query.addFilter(new Filter(Funcionarios.FK().docTurmas().id().CODELECTIVO(), FilterType.EQUALS,
				filtroAnoLectivo));
		query.addFilter(new Filter(Funcionarios.FK().docTurmas().id().CODEDURACAO(), FilterType.EQUALS, filtroPeriodo));
		JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(
				alratro.getCSP().getFuncionariosDataSet(), Funcionarios.FK().individuo().NAMECOMPLETO(), true);
		response.setKeyField("codeFuncionario");
		// The response is built on the whole staff dataset, but this filtered query supplies its
		// rows.
		response.setQuery(query);
		return response;
	}

	/**
	 * These codes feed filtroEstado, and CP is the value execute falls back to.
	 */
	public List<Option<String>> getOpcoesFiltroEstado() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("CP", stageMessages.get("comPauta")));
		result.add(new Option<String>("SP", stageMessages.get("semPauta")));
		result.add(new Option<String>("T", stageMessages.get("todas")));
	
		return result;
	}

	/**
	 * Each option holds a code, a label and HTML with an icon. G, Y, O and V pair with the green,
	 * yellow, orange and red messages, and T pairs with todas, which is the execute default.
	 */
	public List<Option<String>> getOpcoesFiltroSinalizacao() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("T", stageMessages.get("todas"), "<img src=\"img/spacer.gif\" class=\"inlineSearchAll\" alt=\""
				+  stageMessages.get("todas") + "\" title=\"" +  stageMessages.get("todas") + "\"> " +  stageMessages.get("todas") + ""));

		result.add(new Option<String>("G", stageMessages.get("messageSinalGreenNote"), "<img src=\"img/spacer.gif\" class=\"inlineOK\" alt=\""
				+  stageMessages.get("messageSinalGreenNote") + "\" title=\"" +  stageMessages.get("messageSinalGreenNote") + "\"> " +  stageMessages.get("messageSinalGreenNote") + " "));

		result.add(new Option<String>("Y", stageMessages.get("messageSinalYellowNote"), "<img src=\"img/spacer.gif\" class=\"inlineValidatingIcon\" alt=\""
				+  stageMessages.get("messageSinalYellowNote") + "\" title=\"" +  stageMessages.get("messageSinalYellowNote") + "\"> " +  stageMessages.get("messageSinalYellowNote") + ""));

		result.add(new Option<String>("O", stageMessages.get("messageSinalOrangeNote"), "<img src=\"img/spacer.gif\" class=\"inlineFlag\" alt=\""
				+  stageMessages.get("messageSinalOrangeNote") + "\" title=\"" +  stageMessages.get("messageSinalOrangeNote") + "\"> " +  stageMessages.get("messageSinalOrangeNote") + ""));

		result.add(new Option<String>("V", stageMessages.get("messageSinalRedNote"), "<img src=\"img/spacer.gif\" class=\"inlineExpired\" alt=\""
				+  stageMessages.get("messageSinalRedNote") + "\" title=\"" +  stageMessages.get("messageSinalRedNote") + "\"> " +  stageMessages.get("messageSinalRedNote") + ""));
		return result;
	}

	/**
	 * Offers every pauta situation except code 1, keyed by codeSituacao and labelled by
	 * descSituacao.
	 */
	@Override
	public List<Option<String>> getOpcoesFiltroSituacoesPauta() throws DataSetException {
		List<TableSitPauta> situacoes = new ArrayList<TableSitPauta>();

		situacoes.addAll(alratro.getLND().getTableSitPautaDataSet().query().addFilter(new Filter("codeSituacao", FilterType.NOT_EQUALS, "1")).asList());
		return Option.listToOptions(situacoes, "codeSituacao".toString(), "descSituacao".toString()); 

	}

	/**
	 * DE is the value execute falls back to.
	 */
	public List<Option<String>> getOpcoesFiltroVisualizar() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("DE", stageMessages.get("disciplinaEpoca")));
		result.add(new Option<String>("DEP", stageMessages.get("disciplinaEpocaPauta")));
		return result;
	}

	/**
	 * AJAX source for the pautas grid. It splits the epoch filter, picks the user code, asks the
	 * pautas rules for existing pautas and ones still to be created, and then sets columns,
	 * calculated fields and a fixed sort.
	 */
	@OnAJAX("pautas")
	public IJSONResponse getPautas(IDIFContext context) throws Exception {
		Long codeGruAva = null;
		Long codeAvalia = null;

		// filtroEpoca has the form "codeGruAva-codeAvalia"
		if (filtroEpoca != null && !"-1".equals(filtroEpoca) && filtroEpoca.contains("-")) {
			// For example, 3-12 gives codeGruAva 3 and codeAvalia 12. The value -1, or a value
			// without exactly one dash, leaves both null, so no epoch filter is passed.
			String[] values = filtroEpoca.split("-");
			if (values.length == 2) {
				codeGruAva = Long.parseLong(values[0]);
				codeAvalia = Long.parseLong(values[1]);
			}
		}

		// Staff users are identified by their funcionario record and other users by their docente
		// record.
		Long codeFuncionario = NetpaUserPreferences.getUserPreferences(context).isFuncionario() ? this.funcionarioUser
				.getCodeFuncionario() : this.docenteUser.getCodeFuncionario();

		// The flag argument is true when the LND configuration value for creating pautas for every
		// class is N. Arguments are passed by position, so their order must match
		// getPautasExistentesEPorCriar.
		SQLDataSet ds = this.pautasFlow.getPautasRules().getPautasExistentesEPorCriar(filtroDocente, filtroAnoLectivo,
				filtroPeriodo, filtroDisciplina, filtroTurma, codeGruAva, codeAvalia, filtroSituacao, filtroCurso,
				filtroDepartamento, "N".equals(this.pautasFlow.getPautasRules().getConfigLND().getCriarPautasParaTodasTurmas()),
				NetpaUserPreferences.getUserPreferences(context).isDocente(),
				NetpaUserPreferences.getUserPreferences(context).isFuncionario(), codeFuncionario, filtroVisualizar,
				filtroEstado, filtroSinalizacao, filtroAssinaturaPessoal, filtroAssinaturaInstitucional);

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
				ds);
		// Only these attributes of each row are sent to the grid. The names must match the ones
		// the rules query returns.
		String[] fields = {"ID","codeDuracao", "codeLectivo","codeDiscip","codePauta","descSituacao","codeSituacao","disciplina",
				"codeTurma","codeGruAva","codeAvalia","dateInicioLancNotas","dateFimLancamento","dataExportacaoCse","descAvalia",
				"codeDocente","dateAvalia","dateExame","dateConsulta","dateDisponivel","dateLancada","dateAlteracao","dateExpCons",
				"userDisponib","userExport","filtroCurso","filtroEpoca","filtroStatus","filtroLocal","autoIncluir","alertaNovosAluno",
				"mostraMelhorias","descDiscip", "temAssinaturaPessoal","temAssinaturaInstitucional"};
		
		response.setFields(fields);

		// This is always true here and is passed as the last constructor argument of
		// ListaPautasCalcfield.
		Boolean criarPautasPorTurma = true;
		ListaPautasCalcfield calcField = new ListaPautasCalcfield(context.getSession(), this.stageMessages, this.alratro,
				this.filtroCurso, NetpaUserPreferences.getUserPreferences(context).isDocente(),criarPautasPorTurma);
		// A single ListaPautasCalcfield instance is registered for all three calculated columns.
		response.addCalculatedField("detalheCalc", calcField);
		response.addCalculatedField("sinalizacaoCalc", calcField);
		response.addCalculatedField("numeroAlunosCalc", calcField);

		// Each NVL column shows - instead of a null source value; for example, a row with no
		// codePauta shows - in codePautaCalc.
		response.addCalculatedField("codePautaCalc", new NVL("codePauta", "-"));
		response.addCalculatedField("codeDocenteCalc", new NVL("codeDocente", "-"));
		response.addCalculatedField("dateAvaliaCalc", new NVL("dateAvalia", "-"));
		response.addCalculatedField("turmaCalc", new NVL("codeTurma", "-"));
		response.addCalculatedField("dateConsultaCalc", new NVL("dateConsulta", "-"));

		// Rows are always ordered by discipline description, then class, then evaluation group,
		// then evaluation.
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "descDiscip"));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeTurma"));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeGruAva"));
		response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeAvalia"));
		return response;
	}

	/**
	 * Runs the inherited init when the stage starts.
	 */
	@Init
	public void stageInit() throws Exception {

		super.init();
	}
}
