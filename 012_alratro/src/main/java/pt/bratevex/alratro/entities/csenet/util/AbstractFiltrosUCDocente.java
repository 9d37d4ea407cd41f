/*
 * Supplies the filter fields and the AJAX combo box data for a teacher-side stage: lecture year,
 * period, course, department, subject, evaluation season, institution and class. The filter values
 * are bound to the "filterForm" form, and most are kept in session scope, so a value picked once
 * is still there for later AJAX calls. execute fills in the current lecture year when none is set,
 * and the subject, class and period combos narrow their rows by whichever filters are present.
 * Course and subject lists are built as Oracle SQL text run through SQLDataSet; the other lists
 * use the data set layer with Filter objects. Teacher status and the institutions of an employee
 * come from the user preferences of the current context.
 */
package pt.bratevex.alratro.entities.csenet.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.Turma;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;

/**
 * Subclasses change behaviour through considerarEpocasFinais and getIsEpocas, which both return
 * false here.
 */
public class AbstractFiltrosUCDocente extends AbstractUCDocente {

	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected Long						codeCursoFilter;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String					codeDepartamentoFilter;
	/**
	 * Unlike the other form filters, this one is declared without the SESSION scope.
	 */
	@Parameter(linkToForm = "filterForm")
	protected Long						codeDiscipFilter;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String					codeEpocaFilter;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected Long						codeInstituicaoFilter;
	@Parameter(linkToForm = "filterForm", constraints = "required", scope = ParameterScope.SESSION)
	protected String					codeLectivoFilter;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String					codePeriodoFilter;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String					codeTurmaFilter;
	/**
	 * Built on the first getInstituicoesFilter call and returned as-is on every later call on the
	 * same instance, so the institution list is computed at most once per instance.
	 */
	private JSONResponseComboBox		comboInstituicoesCache	= null;
	/**
	 * Filled lazily by getALRATRORules; stays null until that method is first called.
	 */
	private ALRATRORules					alratroRules;
	@Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
	protected String					tipoPauta;

	/**
	 * Escapes single quotes so the value can be safely placed inside an SQL string literal.
	 */
	private static String escapeSQL(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Hook for getEpocasFilter: when true, the season combo keeps only evaluation code "99".
	 */
	public boolean considerarEpocasFinais() {
		return false;
	}

	@Execute
	public void execute() throws Exception {

		// Gives the field a non-null value before the stage is rendered.
		if (tipoPauta == null)
			tipoPauta = "false";

		// The rule may fail or return no year; in either case codeLectivoFilter stays as it was.
		RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();

		// Only an empty filter is overwritten, so a year the user picked earlier and kept in the
		// session takes priority over the current year.
		if (codeLectivoFilter == null && ruleLectivo.isSuccess() && ruleLectivo.getResult() != null) {
			codeLectivoFilter = ruleLectivo.getResult().getCodeLectivo();
		}

	}

	@OnAJAX("anosLectivosFilter")
	public IJSONResponse getAnosLectivosFilter() throws Exception {
		// Each record is keyed by lecture year code and labelled with the description from the
		// stored procedure.
		JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", context);

		Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
		// Descending code order puts the most recent year first, and the LinkedHashMap below keeps
		// that order in the response.
		query.sortBy("codeLectivo", SortMode.DESCENDING);

		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (TableLectivo lectivo : query.asList()) {
			result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}

		response.setRecords(result);

		return response;
	}

	@OnAJAX("cursosFilter")
	public IJSONResponse getCursosFilter() throws Exception {
		Map<String, String> map = new LinkedHashMap<String, String>();

		// With no subject selected, every course from CSERules is listed, sorted by name;
		// otherwise only courses whose plans contain that subject.
		if (codeDiscipFilter == null) {

			Query<Cursos> query = (Query<Cursos>) CSERules.getInstance(alratro).getCursos().getResult();
			query.sortBy("nameCurso", SortMode.ASCENDING);

			for (Cursos record : query.asList()) {
				map.put(record.getCodeCurso().toString(), record.getNameCurso());
			}

		} else {

			StringBuffer sqlBuffer = new StringBuffer();
			sqlBuffer.append("SELECT      DISTINCT (PD.CD_CURSO), C.NM_CURSO\n");
			sqlBuffer.append("            FROM   PLANDISC PD, DISOPCAO OPC, CURSOS C, PLANOS P, RAMOS R\n");
			// The Oracle (+) outer join keeps plan rows that have no option group, and NVL then
			// falls back to PD.CD_DISCIP. For example, a subject placed directly in a plan matches
			// through PD.CD_DISCIP, while one reached through an option group matches through
			// OPC.CD_DISCIP.
			sqlBuffer.append("            WHERE  PD.CD_GRUPO   = OPC.CD_GRUPO (+)\n");
			sqlBuffer.append("            AND    P.Cd_Curso = C.Cd_Curso\n");
			sqlBuffer.append("            AND    R.Cd_Curso = P.Cd_Curso\n");
			sqlBuffer.append("            AND    R.Cd_Plano = P.Cd_Plano\n");

			sqlBuffer.append("            AND    PD.Cd_Curso = R.Cd_Curso\n");
			sqlBuffer.append("            AND    PD.Cd_Plano = R.Cd_Plano\n");
			sqlBuffer.append("            AND    PD.Cd_Ramo = R.Cd_Ramo\n");

			// codeDiscipFilter is a Long, so it is appended as a bare number; the next fragment
			// starts with spaces, so the joined text still reads as separate tokens.
			sqlBuffer.append("            AND NVL(OPC.CD_DISCIP, PD.CD_DISCIP ) = " + this.codeDiscipFilter);
			// Courses, plans and branches must all be both public and active.
			sqlBuffer.append("            AND    C.CD_PUBLICO = 'S' and C.CD_ACTIVO = 'S'\n");
			sqlBuffer.append("            AND    P.CD_PUBLICO = 'S' and P.CD_ACTIVO = 'S'\n");
			sqlBuffer.append("            AND    R.CD_PUBLICO = 'S' and R.CD_ACTIVO = 'S'\n");

			SQLDataSet ds = new SQLDataSet(alratro.getSession(), sqlBuffer.toString(), SQLDialect.ORACLE);
			// The raw rows are wrapped in a ListDataSet keyed by CD_CURSO so they can be sorted by
			// name in memory with the same Query API as the other branch.
			ListDataSet<GenericBeanAttributes> cursos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_CURSO", ds.query()
					.asList(), ds.getAttributesDefinition());

			Query<GenericBeanAttributes> query = cursos.query();
			query.sortBy("NM_CURSO", SortMode.ASCENDING);

			for (GenericBeanAttributes generic : query.asList()) {
				map.put(generic.getAttributeAsString("CD_CURSO"), generic.getAttributeAsString("NM_CURSO"));
			}

		}

		// The map keeps insertion order, so the combo shows courses in the sorted order built
		// above.
		JSONResponseComboBox result = new JSONResponseComboBox();
		result.setRecords(map);

		return result;
	}

	@OnAJAX("departamentosFilter")
	public IJSONResponse getDepartamentosFilter() throws Exception {
		JSONResponseDataSetComboBox<TableDepart> response = new JSONResponseDataSetComboBox<TableDepart>(alratro.getALRATRO().getTableDepartDataSet(),
				"descDepart", true);
		// Only departments whose codePublico is "S" are listed.
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));

		return response;
	}

	@OnAJAX("disciplinasFilter")
	public IJSONResponse getDisciplinasFilter() throws Exception {

		StringBuffer query = new StringBuffer();
		// The label falls back to the abbreviation when the description is null; for example,
		// subject 123 described as "Algebra" is shown as "Algebra (123)".
		query.append("SELECT  CD_DISCIP AS id , CD_INSTITUIC AS CD_INSTITUIC , NVL(DS_DISCIP, DS_ABREVIATURA) || ' (' || CD_DISCIP   || ')' AS DS_DISCI \n");
		query.append("FROM CSE.T_TBDISCIP D  ");
		query.append("WHERE  D.CD_PUBLICO = 'S'\n");

		// A teacher sees only subjects they teach through DOC_TURMA, or subjects they are
		// responsible for through the regency view. Each half of the query is narrowed by lecture
		// year and by period only when those filters are set.
		if (this.getIsDocente()) {

			query.append("AND CD_DISCIP IN ( SELECT CD_DISCIP\n");
			query.append("                   FROM   DOC_TURMA\n");
			query.append("                   WHERE  CD_DOCENTE = " + docenteUser.getCodeFuncionario() + "\n");
			if (codeLectivoFilter != null) {
				query.append("               AND    CD_LECTIVO = '" + escapeSQL(codeLectivoFilter) + "'\n");
			}
			if (codePeriodoFilter != null) {
				query.append("               AND    CD_DURACAO = '" + escapeSQL(codePeriodoFilter) + "'\n");
			}
			// UNION merges the two subject sources and removes duplicate codes, so a subject found
			// both ways appears once.
			query.append("                   UNION\n");
			query.append("                   SELECT DR.CD_DISCIP\n");
			query.append("                   FROM   VWDISCIPLINA_REGENCIA DR, TURMA T\n");
			query.append("                   WHERE  DR.CD_LECTIVO = T.CD_LECTIVO \n");
			query.append("                   AND    DR.CD_DISCIP = T.CD_DISCIP \n");
			query.append("                   AND  CD_DOCENTE = " + docenteUser.getCodeFuncionario() + "\n");
			if (codeLectivoFilter != null) {
				query.append("               AND    DR.CD_LECTIVO = '" + escapeSQL(codeLectivoFilter) + "'\n");
			}
			if (codePeriodoFilter != null) {
				query.append("               AND    T.CD_DURACAO = '" + escapeSQL(codePeriodoFilter) + "'\n");
			}

			query.append("                 )\n");

		} else {

			// A non-teacher sees every public subject that has a class in the selected lecture
			// year.
			query.append("AND CD_DISCIP IN ( SELECT CD_DISCIP\n");
			query.append("                   FROM   TURMA\n");
			query.append("                   WHERE  CD_LECTIVO = '" + escapeSQL(this.codeLectivoFilter) + "'\n");
			query.append("                 )\n");
		}

		// With multiple institutions active, a non-teacher is limited to the institutions linked
		// to their employee record; subjects with a null institution always pass.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();

			// A blank list is replaced so the IN clause never ends up empty.
			if (StringUtils.isBlank(instituicoes)) {
				instituicoes = "-999"; //para quem não é docente não mostra nada
			}
			query.append(" AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN (" + instituicoes + "))  \n");
		}

		// getIsDocente reads the same preference as the check above, so this clause is appended in
		// exactly the same cases, using the same institution list.
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !this.getIsDocente()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();

			//Para outros Users que não Docentes que não correspondam a alguma instituição, não se mostra nada.
			if (StringUtils.isBlank(instituicoes)) {
				instituicoes = "-999";
			}
			query.append("AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN (" + instituicoes + "))\n");
		}

		// An institution filter of -1 adds no restriction; any other code narrows the list to that
		// one institution.
		if (this.codeInstituicaoFilter != null && !"-1".equals(this.codeInstituicaoFilter.toString())) {
			query.append("AND CD_INSTITUIC = " + this.codeInstituicaoFilter + "\n");
		}

		SQLDataSet ds = new SQLDataSet(alratro.getSession(), query.toString(), SQLDialect.ORACLE);
		// The combo labels come from DS_DISCI, and CD_DISCIP is aliased to id for the option
		// values.
		JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(context, ds, "DS_DISCI");

		return response;

	}

	@OnAJAX("epocasFilter")
	public IJSONResponse getEpocasFilter() throws Exception {
		JSONResponseDataSetComboBox<TableEpoava> response = new JSONResponseDataSetComboBox<TableEpoava>(alratro.getCSE().getTableEpoavaDataSet(),
				"descAvalia", true);

		// The filter on evaluation code "99" is added only when the hook allows it; the filter for
		// published seasons is always added.
		if (considerarEpocasFinais())
			response.addFilter(new Filter("id.codeAvalia", FilterType.EQUALS, "99"));

		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));

		return response;
	}

	@OnAJAX("instituicoesFilter")
	public IJSONResponse getInstituicoesFilter() throws Exception {

		if (comboInstituicoesCache == null) {

			Query<TableInstituic> query = null;

			// With multiple institutions active, a non-teacher gets only the institutions tied to
			// their employee record; in every other case all institutions are listed.
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
				query = getALRATRORules().getInstituicoes(NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario()).getResult();
			} else {
				query = getALRATRORules().getInstituicoes().getResult();
			}

			comboInstituicoesCache = new JSONResponseComboBox("instituic", context);

			List<TableInstituic> instituicoes = query.asList();

			// Option values come from codeInstituic and labels from descInstituic.
			comboInstituicoesCache.setRecords(instituicoes, "codeInstituic".toString(), "descInstituic".toString());
		}

		return comboInstituicoesCache;
	}

	/**
	 * Read from the context preferences on every call, not cached.
	 */
	public Boolean getIsDocente() throws NetpaUserPreferencesException {
		return NetpaUserPreferences.getUserPreferences(context).isDocente();
	}

	/** Whether the signed-in user works under the student profile. */
	public Boolean getIsAluno() throws NetpaUserPreferencesException {
		return getNetPAuserPreferences().isAluno();
	}

	/** Whether the stage works on evaluation seasons; false unless a subclass says otherwise. */
	public boolean getIsEpocas() {
		return false;
	}

	/** The netpa preferences of the signed-in user. */
	public NetpaPreferences getNetPAuserPreferences() throws NetpaUserPreferencesException {
		return NetpaUserPreferences.getUserPreferences(context);
	}

	@OnAJAX("periodosLectivosFilter")
	public IJSONResponse getPeriodosLectivosFilter() throws Exception {
		// The data set passed here sets the label column, descPeriodo; the rows come from the
		// query installed below through setQuery.
		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
				alratro.getALRATRO().getTablePeriodosDataSet(), "descPeriodo");

		Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();
		// Only periods whose lecture period is public and belongs to the selected lecture year are
		// kept, ordered by period code.
		query.equals(TablePeriodos.FK().tablePeriodolectivos().CODEPUBLICO(), "S");
		query.equals(TablePeriodos.FK().tablePeriodolectivos().tableLectivo().CODELECTIVO(), codeLectivoFilter);
		query.sortBy("codePeriodo");

		response.setQuery(query);

		return response;
	}

	/**
	 * Fetched once per instance and reused by later calls.
	 */
	protected ALRATRORules getALRATRORules() throws Exception {
		if (alratroRules == null) {
			alratroRules = ALRATRORules.getInstance(alratro);
		}
		return alratroRules;
	}

	public List<Option<String>> getTipoPautaOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();

		// Codes SF and CF are paired with labels taken from the stage messages under the keys
		// semFoto and comFoto.
		result.add(new Option<String>("SF", stageMessages.get("semFoto")));
		result.add(new Option<String>("CF", stageMessages.get("comFoto")));
		return result;
	}

	@OnAJAX("turmasFilter")
	public IJSONResponse getTurmasFilter() throws Exception {
		// Classes are labelled by class code; each filter below is added only when its value is
		// set, so with none set every class in the data set is listed.
		JSONResponseDataSetComboBox<Turma> response = new JSONResponseDataSetComboBox<Turma>(alratro.getCSE().getTurmaDataSet(), "id.codeTurma");

		if (codeLectivoFilter != null) {
			response.addFilter(new Filter(Turma.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLectivoFilter.toString()));
		}

		if (codePeriodoFilter != null) {
			response.addFilter(new Filter(Turma.FK().id().CODEDURACAO(), FilterType.EQUALS, codePeriodoFilter.toString()));
		}

		if (codeDiscipFilter != null) {
			response.addFilter(new Filter(Turma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscipFilter.toString()));
		}

		response.setDistinct(true);

		return response;
	}

	@Init
	public void init() throws Exception {

	}

}
