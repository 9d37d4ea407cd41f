/*
 * Backs a screen that lists how teaching service is distributed across teachers, disciplines,
 * classes and institutions, and prints it as a PDF. The filter choices live in session-scoped
 * fields, so each AJAX call reads the values from the last form submission. The combo-box handlers
 * cascade from those fields: periods, disciplines and classes need an academic year, and classes
 * also need a discipline. The grid handler loads every row for the year and then adds filters,
 * calculated fields and a default sort to the response. The PDF handler passes the same filters to
 * a report template. Rule helpers are created on first use and cached in fields.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.CSHRules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.reporting.ReportExportFormat;

/**
 * Each field marked as a session parameter keeps its value between requests, so a filter stays
 * applied until the form changes it.
 */
@StageDefinition(name = "Consulta de Distribuição Serviço Docente", service = "gestaolistagemservicodocentedocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/ListagemServicoDocente.jsp")
@Callback
public class ListagemServicoDocente {

	/**
	 * Course code as text. "-1" means no course in the grid, and the value is quoted through
	 * toSQLLiteral wherever it reaches SQL.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION, preventSQLInjection = true)
	public String						filtroCurso			= null;

	/**
	 * End of the date range. It has effect only when filtroDataInicio is also set, and then the
	 * two become a BETWEEN on dataInicio.
	 */
	@Parameter(linkToForm = "filterform", constraints = "date", scope = ParameterScope.SESSION)
	public String						filtroDataFim		= null;

	@Parameter(linkToForm = "filterform", constraints = "date", scope = ParameterScope.SESSION)
	public String						filtroDataInicio	= null;

	/**
	 * When only this flag is set, the grid keeps disciplines whose department equals
	 * filtroDepartamento.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public Boolean						filtroDepartDis		= null;

	/**
	 * When only this flag is set, the grid keeps disciplines whose department differs from
	 * filtroDepartamento or is null.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public Boolean						filtroDepartOut		= null;

	/**
	 * Chosen department, with -1 meaning none. The dependent rule disables the two department
	 * flags in step with this field.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroDepartDis, filtroDepartOut", action = ParameterRuleAction.DISABLE, first = "1", last = "9999")
	public Long							filtroDepartamento	= null;

	/**
	 * Chosen discipline, with -1 meaning none. It drives filtroTurma, and listaTurmas returns null
	 * while it is unset.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroTurma", action = ParameterRuleAction.DISABLE)
	public Long							filtroDisciplina	= null;

	/**
	 * Chosen teacher code. Null and -1 both leave the grid unfiltered by teacher.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public Long							filtroDocente		= null;

	/**
	 * When only this flag is set, the grid keeps disciplines whose institution equals
	 * filtroInstituicao.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public Boolean						filtroInstDis		= null;

	/**
	 * When only this flag is set, the grid keeps disciplines whose institution differs from
	 * filtroInstituicao or is null.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	public Boolean						filtroInstOut		= null;

	/**
	 * Chosen institution, with -1 meaning none. It narrows the department list, the discipline
	 * list and the grid rows, and the dependent rule disables the two institution flags with it.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
	@Rule(ruleId = "dependent", parameters = "filtroInstDis, filtroInstOut", action = ParameterRuleAction.DISABLE, first = "1", last = "9999")
	public Long							filtroInstituicao	= null;

	/**
	 * Period code, written as a quoted literal in SQL and matched for equality against
	 * idPeriodoLectivo in the grid.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION, preventSQLInjection = true)
	public String						filtroPeriodo		= null;

	/**
	 * Class code, matched for equality against the grid's turma column.
	 */
	@Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION, preventSQLInjection = true)
	public String						filtroTurma			= null;

	/**
	 * Supplies the user's preferences, which hold the employee's institution list, and the session
	 * passed to InfoDocenteCalcField.
	 */
	@Context
	protected IDIFContext				context;

	/**
	 * Built lazily by getCSDRules. Read it through the getter, not directly.
	 */
	protected CSDRules					csdRules			= null;

	protected CSERules					cseRules			= null;

	/**
	 * Academic year code. It is bound to a different form from the other filters, and it enables
	 * the period and discipline fields. execute fills it when it is empty.
	 */
	@Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION, preventSQLInjection = true)
	@Rule(ruleId = "dependent", parameters = "filtroPeriodo, filtroDisciplina", action = ParameterRuleAction.DISABLE)
	protected String					filtroAnoLectivo	= null;

	/**
	 * Injected data source. It provides the session, the transactions and the datasets used by
	 * every handler.
	 */
	@InjectALRATRO
	protected ISIGESInstance			alratro;

	protected ALRATRORules				alratroRules			= null;

	@InjectMessages
	protected Map<String, String>		stageMessages;

	@Execute
	public void execute() throws MissingContextException, DataSetException, RuleGroupException {
		// The current year is filled in only when the field is null, so a year already kept in the
		// session survives later executions.
		if (filtroAnoLectivo == null) {
			//ano lectivo por defeito é o ano actual
			filtroAnoLectivo = this.getCSERules().getAnoLectivoActual().getResult().getCodeLectivo();
		}
	}

	/**
	 * Lazy getter. Unlike the other rule helpers, this one is built with both the injected
	 * instance and the stage context.
	 */
	public CSDRules getCSDRules() throws MissingContextException, RuleGroupException {
		if (csdRules == null) {
			csdRules = CSDRules.getInstance(alratro, context);
		}
		return csdRules;
	}

	/**
	 * Lazy getter, built on the injected instance alone and reused for the life of this stage
	 * object.
	 */
	public CSERules getCSERules() throws MissingContextException, RuleGroupException {
		if (cseRules == null) {
			cseRules = CSERules.getInstance(alratro);
		}
		return cseRules;
	}

	/**
	 * Builds a PDF report whose parameters mirror the screen filters.
	 */
	@OnDocument("imprimeDSDPorUC")
	public IDocumentResponse getImprimeDSDPorUC() throws Exception {

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("imprimeDSDUnidadeCurricular", ReportExportFormat.PDF);
		// Each filter goes through nvl, so an unset filter reaches the template as an empty string
		// instead of null.
		Map<String, Object> props = new HashMap<String, Object>();

		props.put("anoLetivo", StringUtils.nvl(filtroAnoLectivo, ""));
		props.put("periodo", StringUtils.nvl(filtroPeriodo, ""));
		props.put("instituicao", StringUtils.nvl(filtroInstituicao, ""));
		props.put("docente", StringUtils.nvl(filtroDocente, ""));
		props.put("uc", StringUtils.nvl(filtroDisciplina, ""));
		props.put("turma", StringUtils.nvl(filtroTurma, ""));
		props.put("dataInicio", StringUtils.nvl(filtroDataInicio, ""));
		props.put("dataFim", StringUtils.nvl(filtroDataFim, ""));
		props.put("curso", StringUtils.nvl(filtroCurso, ""));
		props.put("instituicao", StringUtils.nvl(filtroInstituicao, ""));
		props.put("departamento", StringUtils.nvl(filtroDepartamento, ""));

		// The template path comes from CSD configuration, so the template can change without
		// editing this code.
		documentResponse.getReport().setTemplatePath(CSDConfiguration.getInstance().getTemplateDSDPorUC());
		documentResponse.getReport().setParameters(props);

		// A transaction is opened before the report compiles, fills and generates on the session's
		// JDBC connection, and it is committed only after generation. If any step throws, the
		// commit is skipped and the exception propagates.
		alratro.getSession().beginTransaction();
		documentResponse.getReport().compileReport();
		documentResponse.getReport().fillReportFromConnection(alratro.getSession().connection());
		documentResponse.getReport().generateReport(alratro.getSession().connection(), outputStream);
		alratro.getSession().getTransaction().commit();

		return documentResponse;

	}

	/**
	 * método getIsInsideCoordinatorStage() devolve false por defeito
	 */
	public boolean getIsInsideCoordinatorStage() {
		return false;
	}

	/**
	 * Fills the academic-year combo from the rule helper's sorted list.
	 */
	@OnAJAX("listaAnosLectivos")
	public IJSONResponse getListaAnosLectivos() throws MissingContextException, RuleGroupException, DataSetException {

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(this.getALRATRORules().getAnosLectivosSorted().getResult());
		return response;
	}

	/**
	 * Offers every course, labelled by nameCurso. It ignores the other filters.
	 */
	@OnAJAX("listaCursos")
	public IJSONResponse getListaCursos() throws MissingContextException, DataSetException, RuleGroupException {
		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>((IDataSet) alratro.getCSE().
						getCursosDataSet(), "nameCurso", true);
		return response;

	}

	/**
	 * Lists departments, restricted to the chosen institution when one is set.
	 */
	@OnAJAX("listaDepartamentos")
	public IJSONResponse getListaDepartamentos() throws DataSetException {
		JSONResponseComboBox response = new JSONResponseComboBox();

		Query<TableDepart> query = alratro.getALRATRO().getTableDepartDataSet().query();

		if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
			// For example, institution 3 adds "this_.CD_DEPART IN (SELECT CD_DEPART FROM
			// ASSOC_DEPART_INST WHERE CD_INSTITUIC = 3)". In a Hibernate SQL restriction, "this_"
			// is the root entity's alias.
			query.addFilter(new Filter(FilterType.SQL, "this_.CD_DEPART IN (SELECT CD_DEPART FROM ASSOC_DEPART_INST WHERE CD_INSTITUIC = " + filtroInstituicao + ")"));
		}

		// A LinkedHashMap keeps the order the query returned, and the combo shows entries in that
		// order.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (TableDepart departamento : query.asList()) {
			map.put(departamento.getCodeDepart().toString(), departamento.getDescDepart());
		}

		// The map is wrapped in a RuleResult and read straight back, so the response receives the
		// map unchanged.
		RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);
		response.setRecords(result.getResult());

		return response;
	}

	/**
	 * Lists the disciplines that have classes in the chosen year, with an optional period and
	 * institution limit.
	 */
	@OnAJAX("listaDisciplinas")
	public IJSONResponse getListaDisciplinas() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {

		// The query cannot be built without a year, so the combo gets a null response.
		if (filtroAnoLectivo == null) {
			return null;
		}

		// construir a query para obter a lista de disciplinas
		String sql = "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n"
						+ " FROM TURMA T, TBDISCIP D\n"
						+ " WHERE T.CD_DISCIP = D.CD_DISCIP\n"
						+ " AND T.CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivo) + "\n";
		if (filtroPeriodo != null) {
			sql += " AND T.CD_DURACAO = " + toSQLLiteral(filtroPeriodo);
		}
		// In multi-institution mode, only disciplines with no institution or one of the employee's
		// institutions are kept.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// With no institution list, "-1" keeps the IN clause well formed, so in practice only
			// disciplines with a null institution pass.
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			sql += "AND ( D.CD_INSTITUIC IS NULL OR D.CD_INSTITUIC IN ( " + instituicoes + " ) )";
		}

		if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
			sql += "AND D.CD_INSTITUIC = " + filtroInstituicao;
		}

		// The raw SQL result is loaded into an in-memory dataset keyed by CD_DISCIP, which lets it
		// be sorted by code before the map is built.
		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP", ds.query().asList(),
						ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_DISCIP", SortMode.ASCENDING);

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));
		}

		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	/**
	 * Lists active teachers only (ACTIVO = 'S'), sorted by the composed "name (code)" label. No
	 * filter field affects it.
	 */
	@OnAJAX("listaDocentes")
	public IJSONResponse getListaDocentes() throws DataSetException {

		String sql = "SELECT CD_DOCENTE, NM_COMPLETO ||' ('|| CD_DOCENTE ||')' NM_COMPLETO FROM VWDOCENTE " +
						"WHERE ACTIVO = 'S' ";

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

		ListDataSet<GenericBeanAttributes> docentes = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DOCENTE",
						ds.query().asList(), ds.getAttributesDefinition());

		Query<GenericBeanAttributes> query = docentes.query();
		query.sortBy("NM_COMPLETO", SortMode.ASCENDING);

		JSONResponseComboBox result = new JSONResponseComboBox();

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_DOCENTE"), generic.getAttributeAsString("NM_COMPLETO"));
		}
		result.setRecords(map);

		return result;
	}

	/**
	 * Lists institutions, limited in multi-institution mode to the employee's comma-separated
	 * list.
	 */
	@OnAJAX("listaInstituicoes")
	public IJSONResponse getListaInstituicoes() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		JSONResponseComboBox response = new JSONResponseComboBox();

		Query<TableInstituic> query = alratro.getALRATRO().getTableInstituicDataSet().query();

		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// A null list becomes "-1", so the IN filter still receives a value.
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			query.addFilter(new Filter("codeInstituic", FilterType.IN, instituicoes));
		}

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (TableInstituic instituicao : query.asList()) {
			map.put(instituicao.getCodeInstituic().toString(), instituicao.getDescInstituic());
		}

		RuleResult<Map<String, String>> result = new RuleResult<Map<String, String>>(true, map);
		response.setRecords(result.getResult());

		return response;
	}

	/**
	 * Lists the periods of the chosen year. The label is computed in the database by
	 * CALC.DEVOLVE_DS_PERIODO.
	 */
	@OnAJAX("listaPeriodosLectivos")
	public IJSONResponse getListaPeriodosLectivos() throws DataSetException {
		if (filtroAnoLectivo == null) {
			return null;
		}

		String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" +
						"FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivo);

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> periodosList = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DURACAO", ds.query().
						asList(), ds
						.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodosList.query();
		query.sortBy("CD_DURACAO", SortMode.ASCENDING);

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));
		}

		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	@OnAJAX("listaTurmas")
	public IJSONResponse getListaTurmas() throws DataSetException {

		// se não estiverem seleccionados o ano lectivo e a disciplina
		// não há turmas a devolver
		if (filtroAnoLectivo == null || filtroDisciplina == null) {
			return null;
		}

		// Lists the distinct class codes for the chosen year and discipline. Each code serves as
		// both key and label.
		String sql = "SELECT DISTINCT CD_TURMA FROM TURMA WHERE CD_LECTIVO = " + toSQLLiteral(filtroAnoLectivo) + "\n" +
						"AND CD_DISCIP = '" + filtroDisciplina + "'";
		if (filtroPeriodo != null) {
			sql += "AND CD_DURACAO = " + toSQLLiteral(filtroPeriodo) + "\n";
		}

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
		ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_TURMA", ds.query().asList(),
						ds.getAttributesDefinition());
		Query<GenericBeanAttributes> query = periodos.query();
		query.sortBy("CD_TURMA", SortMode.ASCENDING);

		Map<String, String> map = new LinkedHashMap<String, String>();
		for (GenericBeanAttributes generic : query.asList()) {
			map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));
		}

		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	/**
	 * Builds the main grid. It loads every row for the year and narrows it through filters added
	 * to the response.
	 */
	@OnAJAX("listagemServicoDocente")
	public IJSONResponse getListagemServicoDocente() throws MissingContextException, DataSetException, RuleGroupException, NetpaUserPreferencesException,
					ConfigurationException {

		// Only these attributes reach the grid, and the filters, calculated fields and sorts below
		// refer to them by these names.
		String[] fields = { "codeLectivo", "anoLectivo", "idPeriodoLectivo", "descPeriodoLectivo", "codeDisciplina", "descDisciplina",
						"codeInstDisciplina", "descInstDisciplina", "abrevInstDisciplina", "codeDepartDisciplina", "descDepartDisciplina",
						"turma", "codeCurso", "nomeCurso", "idIndividuo", "codeDocente", "nomeDocente", "codeFuncDocente", "descFuncDocente", "codeInstDocente", "descInstDocente",
						"abrevInstDocente", "codeDepartDocente", "descDepartDocente", "horasSemanais", "horasPeriodo", "factor",
						"horasServico", "dataInicio", "dataFinal", "descAgrupamento" };
		// Only the year goes to the rule call. Every other filter is applied to the response
		// afterwards.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) this.getCSDRules().
				getListagemServicoDocente(
				filtroAnoLectivo).getResult(), fields);

		// Calc field para concatenar nome docente e numero do docente
		response.addCalculatedField("docenteCalc", new ConcatenateFields("codeDocente,nomeDocente", " - "), true);

		// The period filter matches idPeriodoLectivo exactly against the session value.
		if (filtroPeriodo != null) {
			response.addFilter(new Filter("idPeriodoLectivo", FilterType.EQUALS, filtroPeriodo));
		}

		// With an institution chosen, teachers must belong to it or have none. The discipline side
		// depends on the two flags.
		if (filtroInstituicao != null && !filtroInstituicao.equals(-1L)) {
			response.addFilter(new Filter(FilterType.SQL, "( ( codeInstDocente IS NULL ) OR ( codeInstDocente = " + filtroInstituicao + " ) )"));

			// If exactly one flag is set, that flag's rule applies: Dis with institution 3 keeps
			// codeInstDisciplina = "3", and Out keeps null or anything but 3. If neither is set,
			// disciplines of that institution or none are kept. If both are set, the discipline's
			// institution is not filtered.
			if ((filtroInstDis && !filtroInstOut) || (!filtroInstDis && filtroInstOut)) {
				if (filtroInstDis) {
					response.addFilter(new Filter("codeInstDisciplina", FilterType.EQUALS, StringUtils.toStringOrNull(filtroInstituicao)));
				}
				if (filtroInstOut) {
					response.addFilter(new Filter(FilterType.SQL, "( ( codeInstDisciplina IS NULL ) OR ( codeInstDisciplina <> " + filtroInstituicao + " ) )"));
				}
			} else if (!filtroInstDis && !filtroInstOut) {
				response
								.addFilter(new Filter(FilterType.SQL, "( ( codeInstDisciplina IS NULL ) OR ( codeInstDisciplina = " + filtroInstituicao + " ) )"));
			}
		} else if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// Falling back to "-1" keeps both IN clauses valid, so only rows with null institution
			// codes pass.
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			// With no institution chosen in multi-institution mode, rows are limited to the
			// institutions assigned to the employee, both the teacher's and the discipline's. A
			// null institution code still passes its own part.
			response.addFilter(new Filter(FilterType.SQL, "( ( codeInstDocente IS NULL OR codeInstDocente IN ( " + instituicoes + " ) )" + " AND ( "
							+ "codeInstDisciplina IS NULL OR codeInstDisciplina IN ( " + instituicoes + " )" + " ) )"));
		}

		// Follows the same pattern as the institution block, for departments. The teacher's
		// department must match or be null, and the two department flags decide the discipline
		// side in the same way.
		if (filtroDepartamento != null && !filtroDepartamento.equals(-1L)) {
			response.addFilter(new Filter(FilterType.SQL, "( ( codeDepartDocente IS NULL ) OR ( codeDepartDocente = " + filtroDepartamento + " ) )"));

			if ((filtroDepartDis && !filtroDepartOut) || (!filtroDepartDis && filtroDepartOut)) {
				if (filtroDepartDis) {
					response.addFilter(new Filter("codeDepartDisciplina", FilterType.EQUALS, StringUtils.toStringOrNull(filtroDepartamento)));
				}
				if (filtroDepartOut) {
					response
									.addFilter(new Filter(FilterType.SQL, "( ( codeDepartDisciplina IS NULL ) OR ( codeDepartDisciplina <> " + filtroDepartamento + " ) )"));
				}
			} else if (!filtroDepartDis && !filtroDepartOut) {
				response.addFilter(new Filter(FilterType.SQL, "( ( codeDepartDisciplina IS NULL ) OR ( codeDepartDisciplina = " + filtroDepartamento + " ) )"));
			}
		}

		// A teacher filter is added only for a real choice, so -1 leaves the grid unfiltered by
		// teacher.
		if (filtroDocente != null && !filtroDocente.equals(-1L)) {
			response.addFilter(new Filter("codeDocente", FilterType.EQUALS, filtroDocente.toString()));
		}

		// A row passes if its course equals the chosen one. A row with no course passes if its
		// (year, discipline, class) triple is linked to the course in TURMAS_TURDIS.
		if (filtroCurso != null && !filtroCurso.equals("-1")) {
			response.addFilter(new Filter(FilterType.SQL, "( ( codeCurso = " + toSQLLiteral(filtroCurso) + " ) OR ((codeCurso IS NULL) AND " +
							"((codeLectivo, codeDisciplina, turma) IN " +
							"(SELECT CD_LECTIVO, CD_DISCIP, TURMA FROM   TURMAS_TURDIS WHERE  CD_CURSO = " + toSQLLiteral(filtroCurso) + ")))" +
							" )"));
		}

		// Discipline filter by code, skipped for null and -1.
		if (filtroDisciplina != null && !filtroDisciplina.equals(-1L)) {
			response.addFilter(new Filter("codeDisciplina", FilterType.EQUALS, filtroDisciplina.toString()));
		}

		// There is no -1 sentinel here: any non-null class value filters by equality.
		if (filtroTurma != null) {
			response.addFilter(new Filter("turma", FilterType.EQUALS, filtroTurma));
		}

		// The range applies only when both dates are set. A single date filters nothing.
		if (filtroDataInicio != null && filtroDataFim != null) {
			response.addFilter(new Filter("dataInicio", FilterType.BETWEEN, filtroDataInicio, filtroDataFim));
		}
		// Teacher info column, built from the HTTP session and keyed on nomeDocente.
		response.addCalculatedField("docenteCalcInfo", new InfoDocenteCalcField(context.getSession(), "nomeDocente"));
		// converter o numero de horas semanais em horas e minutos
		response.addCalculatedField("numberHoraSemnlCalc", new AbstractCalcField() {

			// Sorting this column sorts by the raw horasSemanais value, not by the formatted text.
			public String getOrderByField() {
				return "horasSemanais";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				GenericBeanAttributes bean = (GenericBeanAttributes) record;
				// A missing value counts as zero hours. For example, "2.5" becomes 2.5 × 60 = 150
				// minutes. longValue drops fractional minutes, so 2.51 hours gives 150, not 150.6.
				BigDecimal hora = BigDecimal.ZERO;
				if (bean.getAttributeAsString("horasSemanais") != null) {
					hora = new BigDecimal(bean.getAttributeAsString("horasSemanais"));
				}
				return CSHRules.minutesToHoursString(hora.multiply(new BigDecimal(60)).longValue());
			}
		});
		// converter o numero de horas periodo em horas e minutos
		response.addCalculatedField("numberHoraPeriodoCalc", new AbstractCalcField() {

			// Sorting uses the raw horasPeriodo number, as in the weekly-hours column.
			public String getOrderByField() {
				return "horasPeriodo";
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				GenericBeanAttributes bean = (GenericBeanAttributes) record;
				// The conversion matches the weekly-hours column: null counts as zero, hours times
				// 60 is truncated to whole minutes, and the minutes are formatted by CSHRules.
				BigDecimal hora = BigDecimal.ZERO;
				if (bean.getAttributeAsString("horasPeriodo") != null) {
					hora = new BigDecimal(bean.getAttributeAsString("horasPeriodo"));
				}
				return CSHRules.minutesToHoursString(hora.multiply(new BigDecimal(60)).longValue());
			}
		});

		// ordenar por no default:
		// 1-ano, 2-periodo, 3-disciplina, 4-turma, 5-docente
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "anoLectivo"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "idPeriodoLectivo"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDisciplina"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "turma"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDocente"));

		return response;
	}

	/**
	 * Lazy getter for the general rules, used by listaAnosLectivos.
	 */
	public ALRATRORules getALRATRORules() throws MissingContextException, RuleGroupException {
		if (alratroRules == null) {
			alratroRules = ALRATRORules.getInstance(alratro);
		}
		return alratroRules;
	}

	/**
	 * Wraps a value in single quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'.
	 * Callers must pass non-null values, and each call site checks for null first.
	 */
	private static String toSQLLiteral(String value) {
		return "'" + value.replace("'", "''") + "'";
	}
}
