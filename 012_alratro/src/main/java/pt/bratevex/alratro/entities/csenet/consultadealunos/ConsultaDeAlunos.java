/*
 * Serves a stage where users look up student history records for a school year and filter them by
 * year, period, course, branch, shift, institution and student. The form fills the session-scoped
 * filter fields, or the customize hooks fill them from a docente context. The AJAX handlers then
 * fill the filter combo boxes and build the student grid. execute runs first and supplies a
 * default year when none is set. getListaAlunos combines those fields into joins, filters,
 * calculated columns and Excel headers. For docente users, rows are limited through SQL fragments
 * that getQueryUCDocenciaRegencia builds from the docente's teaching and regency UCs. Rule objects
 * and the institutions combo are created lazily and then kept for the life of the stage instance.
 */
package pt.bratevex.alratro.entities.csenet.consultadealunos;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.ConditionOperator;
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
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csenet.consultadealunos.calcfields.DadosExtraAluno;
import pt.bratevex.alratro.entities.csenet.consultadealunos.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.csenet.situacaoaluno.GestaoSituacaoDeAluno;
import pt.bratevex.alratro.entities.csenet.situacaoaluno.GestaoSituacaoDeAlunoDocentes;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TableTurnos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.relatorios.RelatorioRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to the consultadealunos JSP view. It inherits the docente use-case behaviour,
 * including the context hooks below.
 */
@StageDefinition(name = "Consulta de Alunos", service = "ConsultaDeAlunosService")
@View(target = "csenet/consultaalunos/consultadealunos.jsp")
@Callback
public class ConsultaDeAlunos extends AbstractUCDocente {

    /**
     * The logged-in docente. It is read by execute, getCodeDocente, getFiltroCursosRegencia and
     * getQueryUCDocenciaRegencia, and those calls sit only on paths guarded by getIsDocente.
     * getQueryUCDocenciaRegencia itself has no such guard.
     */
    @InjectDocente
    protected DocenteUser docenteUser;

    /**
     * Text matched with LIKE against the student code or the full name. It applies only to
     * non-docente users.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroAluno;

    /**
     * Selected school year code. It is used by nearly every query here, and execute defaults it to
     * the current year when it is absent.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", constraints = "required", scope = ParameterScope.SESSION)
    protected String filtroAnoLectivo;

    /**
     * Compared for equality with the history record's codeASCur property.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroASCur;

    /**
     * Text matched with LIKE against the student's course code or course name, in an OR group.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroCurso;

    /**
     * Request-only UC code. When present, getFiltroCursos stops listing all courses and lists only
     * the courses whose plans contain this UC.
     */
    @Parameter
    protected String filtroCursoCDDiscipParam;

    /**
     * Course code chosen from the regency combo. Docentes only; when set, it replaces the generic
     * docente visibility filter with plain course equality.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroCursoReg;

    /**
     * Institution code. It filters the grid and names the institution in the Excel header, but it
     * is ignored for docentes.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected Long filtroInstituicao;

    /**
     * Period code. The grid uses it through the histPeriodoses join, and the docente SQL fragments
     * match it against INSCRI.CD_DURACAO.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroPeriodo;

    /**
     * UC code chosen by a docente. It restricts rows to students enrolled in that UC.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroUCDocReg;

    /**
     * Shift code, compared for equality with the history record's shift.
     */
    @Parameter(linkToForm = "listaAlunosFiltro", scope = ParameterScope.SESSION)
    protected String filtroTurno;

    @InjectALRATRO
    protected ISIGESInstance alratro;

    /**
     * Built on the first getFiltroInstituicoes call and returned unchanged afterwards, so later
     * changes to preferences or configuration are not reflected for this instance.
     */
    private JSONResponseComboBox comboInstituicoesCache = null;
    /**
     * Lazily created by getCSERules. execute calls CSERules.getInstance directly instead of using
     * this field.
     */
    private CSERules             cseRules               = null;
    /**
     * Lazily created by getALRATRORules, which getFiltroInstituicoes uses.
     */
    private ALRATRORules           alratroRules             = null;
    
    /**
     * Presets the year and course from a coordination context. With filtroCursoReg set,
     * getListaAlunos uses course equality instead of the generic docente SQL. getCodeCurso must
     * not be null here, otherwise toString throws.
     */
    public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteCoordenacaoContext) {
        this.filtroAnoLectivo = docenteCoordenacaoContext.getCodeLectivo();
        this.filtroCursoReg = docenteCoordenacaoContext.getCodeCurso().toString();
    }

    /**
     * Presets the year, period and UC from a UC context, so the docente grid filters on enrolment
     * in that UC. getCodeDiscip must not be null, otherwise toString throws.
     */
    public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {
        this.filtroAnoLectivo = docenteUCContext.getCodeLectivo();
        this.filtroPeriodo = docenteUCContext.getCodePeriodo();
        this.filtroUCDocReg = docenteUCContext.getCodeDiscip().toString();
    }


 
    /**
     * Runs when the stage loads, before the AJAX calls that depend on the year.
     */
    @Execute()
    public void execute() throws Exception {

        // The current year is looked up only when neither the session nor the form gave one. If
        // the rule fails or returns no year, the field stays null.
        if (filtroAnoLectivo == null) {
            RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();

            if (ruleLectivo.isSuccess())
                if (ruleLectivo.getResult() != null)
                    filtroAnoLectivo = ruleLectivo.getResult().getCodeLectivo();
        }

        // Exposes whether the docente is a course regent to the view. Non-docentes get no such
        // result.
        if (getIsDocente()) {
            this.context.addStageResult("isRegenteCurso", this.docenteUser.isDocenteRegenteCurso());
        }
    }

    /** Obtém as regras de negócio do CSE
     * 
     * @return
     * @throws Exception
     */
    protected CSERules getCSERules() throws Exception {

        // Created on first use and reused afterwards.
        if (cseRules == null)
            cseRules = CSERules.getInstance(alratro);

        return cseRules;
    }
    
    /** Obtém as regras de negócio dos relatórios
     * 
     * @return
     * @throws MissingContextException
     * @throws RuleGroupException
     * @throws TooManyContextParamsException
     */
    protected RelatorioRules getRelatorioRules() throws MissingContextException, RuleGroupException,
            TooManyContextParamsException {
        // A new instance is returned on every call. It receives the stage context as well as the
        // instance.
        return RelatorioRules.getInstance(alratro, this.context);
    }

    public Boolean getCanViewRelatorios() throws MissingContextException, RuleGroupException,
            TooManyContextParamsException, IdentityManagerException, DataSetException {

        // The decision comes entirely from the report rules for the current context.
        Boolean canViewRelatorios = getRelatorioRules().canViewRelatorios();

        return canViewRelatorios;
    }

    public Long getCodeDocente() throws Exception {
        Long codeDocente = null;

        // Non-docentes get null, so callers on non-docente paths must not dereference the result.
        if (getIsDocente())
            codeDocente = this.docenteUser.getCodeFuncionario();

        return codeDocente;
    }

    @OnAJAX("filtroAnosLectivos")
    public IJSONResponse getFiltroAnosLectivos() throws Exception {
        // Year combo. Entries are keyed by year code and labelled with the stored-procedure
        // description of that year.
        JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", this.context);
        Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
        // Descending code order puts the newest years first, and the LinkedHashMap below keeps
        // that order in the response.
        query.sortBy("codeLectivo", SortMode.DESCENDING);

        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
        for (TableLectivo lectivo : query.asList()) {
            result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo
                    .getCodeLectivo()));
        }

        response.setRecords(result);
        return response;
    }

    @SuppressWarnings("unchecked")
    @OnAJAX("filtroCursos")
    public IJSONResponse getFiltroCursos() throws NetpaUserPreferencesException, DataSetException, HibernateException,
            IdentityManagerException, InternalFrameworkException, ALRATROException {

        // Without a UC parameter, all courses are offered; with one, only the courses that teach
        // that UC are offered.
        if (filtroCursoCDDiscipParam == null) {
            JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
                    alratro.getCSE().getCursosDataSet(), "nameCurso", true);
            // Restricts the list to courses flagged active and public, both with the value "S".
            response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
            response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
            return response;
        } else {
            // Insertion order is kept, so the combo shows courses in the NM_CURSO order produced
            // below.
            Map<String, String> map = new LinkedHashMap<String, String>();

		    StringBuffer sqlBuffer = new StringBuffer();
		    // DISTINCT collapses a course that reaches the UC through several plans or branches
		    // into a single row.
		    sqlBuffer.append("SELECT DISTINCT PD.CD_CURSO, C.NM_CURSO\n");
		    sqlBuffer.append("FROM   PLANDISC PD, DISOPCAO OPC, CURSOS C, PLANOS P, RAMOS R\n");
		    // The (+) outer join keeps plan disciplines that have no option group. NVL then uses
		    // the option's UC when there is one and the plan's own UC otherwise, so a UC offered
		    // directly or as an option both match.
		    sqlBuffer.append("WHERE  PD.CD_GRUPO = OPC.CD_GRUPO (+)\n");
		    sqlBuffer.append("AND    P.CD_CURSO  = C.CD_CURSO\n");
		    sqlBuffer.append("AND    R.CD_CURSO  = P.CD_CURSO\n");
		    sqlBuffer.append("AND    R.CD_PLANO  = P.CD_PLANO\n");
		    sqlBuffer.append("AND    PD.CD_CURSO = R.CD_CURSO\n");
		    sqlBuffer.append("AND    PD.CD_PLANO = R.CD_PLANO\n");
		    sqlBuffer.append("AND    PD.CD_RAMO  = R.CD_RAMO\n");
		    // Valor do pedido tratado como literal SQL
		    sqlBuffer.append("AND    NVL(OPC.CD_DISCIP, PD.CD_DISCIP) = '" + filtroCursoCDDiscipParam.replace("'", "''")
		            + "'\n");
		    // Course, plan and branch must each be public and active for a course to be listed.
		    sqlBuffer.append("AND    C.CD_PUBLICO = 'S' AND C.CD_ACTIVO = 'S'\n");
		    sqlBuffer.append("AND    P.CD_PUBLICO = 'S' AND P.CD_ACTIVO = 'S'\n");
		    sqlBuffer.append("AND    R.CD_PUBLICO = 'S' AND R.CD_ACTIVO = 'S'\n");

            // Runs the assembled text as raw SQL against the instance session.
            SQLDataSet ds = new SQLDataSet(alratro.getSession(), sqlBuffer.toString(), SQLDialect.ORACLE);

            // Wraps the raw rows in a list dataset keyed by CD_CURSO, so the generic Query sorting
            // API can be applied to them.
            ListDataSet<GenericBeanAttributes> cursos = new ListDataSet<GenericBeanAttributes>(
                    (Class<GenericBeanAttributes>) GenericBeanAttributes.class,
                    "CD_CURSO",
                    ds.query().asList(),
                    ds.getAttributesDefinition());

            Query<GenericBeanAttributes> query = cursos.query();
            query.sortBy("NM_CURSO", SortMode.ASCENDING);
           
            for (GenericBeanAttributes generic : query.asList()) {
                map.put(generic.getAttributeAsString("CD_CURSO"), generic.getAttributeAsString("NM_CURSO"));
            }

            // The records are set explicitly, so no context or field name is passed to the
            // constructor here.
            JSONResponseComboBox result = new JSONResponseComboBox();
            result.setRecords(map);

            return result;
        }
    }

    @OnAJAX("filtroCursosRegencia")
    public IJSONResponse getFiltroCursosRegencia() throws NetpaUserPreferencesException, DataSetException,
            HibernateException, IdentityManagerException, InternalFrameworkException, ALRATROException,
            MissingContextException, RuleGroupException, NumberFormatException, ConfigurationException {
        // Non-docentes receive this combo without records.
        JSONResponseComboBox response = new JSONResponseComboBox();

        // Caso o utilizador seja docente
        if (getIsDocente()) {
        Long codeDocente = this.docenteUser.getCodeFuncionario();

        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
            // Courses where this docente holds a regency in the selected year.
            Query<RegDocente> query = CSDRules.getInstance(alratro, context).getCursosRegente(codeDocente, filtroAnoLectivo);
            // Sorted by course code in descending order; the LinkedHashMap below keeps that order.
            query.sortBy(RegDocente.FK().cursosByCdCurso().CODECURSO(), SortMode.DESCENDING);

        for (RegDocente regcurso : query.asList()) {
                // The label is the course name followed by its code in parentheses. For example,
                // code 9119 named Gestão becomes "Gestão (9119)".
                result.put(regcurso.getCursosByCdCurso().getCodeCurso().toString(), regcurso.getCursosByCdCurso()
                        .getNameCurso()
                        + " ("
                        + regcurso.getCursosByCdCurso().getCodeCurso().toString()
                        + ")");
            }

        response.setRecords(result);
        }

        return response;
    }

    @OnAJAX("filtroInstituicoes")
    public IJSONResponse getFiltroInstituicoes() throws Exception {

        // Only the first call queries the database. Every later call returns the same response
        // object.
        if (comboInstituicoesCache == null) {
            Query<TableInstituic> query = null;

            // With multi-institution configuration active and a non-docente user, the list is
            // limited to the user's employee institutions. In every other case all institutions
            // are offered.
            if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()
                    && !NetpaUserPreferences.getUserPreferences(this.context).isDocente())
                query = getALRATRORules().getInstituicoes(
                        NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario()).getResult();
            else
                query = getALRATRORules().getInstituicoes().getResult();

            comboInstituicoesCache = new JSONResponseComboBox("instituic", this.context);
            List<TableInstituic> instituicoes = query.asList();

            // Records are keyed by codeInstituic and labelled with descInstituic.
            comboInstituicoesCache.setRecords(instituicoes, "codeInstituic", "descInstituic");
        }

        return comboInstituicoesCache;
    }

    @SuppressWarnings("unchecked")
    @OnAJAX("filtroPeriodos")
    public IJSONResponse getFiltroPeriodos() throws Exception {
        // The combo's data comes from the query set below, labelled by descPeriodo.
        JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(alratro
                .getALRATRO().getTablePeriodosDataSet(), "descPeriodo");

        Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();
        // Only periods linked to a public period-year row and to the selected year are listed. The
        // year must already be set for this list to make sense.
        query.equals(TablePeriodos.FK().tablePeriodolectivos().CODEPUBLICO(), "S");
        query.equals(TablePeriodos.FK().tablePeriodolectivos().tableLectivo().CODELECTIVO(), filtroAnoLectivo);
        // Ordered by period code.
        query.sortBy("codePeriodo");
        response.setQuery(query);

        return response;
    }

    @SuppressWarnings("unchecked")
    @OnAJAX("filtroTurnos")
    public IJSONResponse getFiltroTurnos() throws Exception {
        JSONResponseDataSetComboBox<TableTurnos> response = new JSONResponseDataSetComboBox<TableTurnos>(alratro.getCSE()
                .getTableTurnosDataSet(), "descricao");

        Query<TableTurnos> query = alratro.getCSE().getTableTurnosDataSet().query();
        // Only shifts whose tipo is "P" are listed, ordered by their description.
        query.equals("tipo", "P");
        query.sortBy("descricao");
        response.setQuery(query);

        return response;
    }

    @OnAJAX("filtroUCDocenciaRegencia")
    public IJSONResponse getFiltroUCDocenciaRegencia() throws Exception {

        // Non-docentes receive this combo without records.
        JSONResponseComboBox response = new JSONResponseComboBox();

        // Caso o utilizador seja docente
        if (getIsDocente()) {
            LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
            StringBuffer query = new StringBuffer();
            query.append("SELECT CD_DISCIP,\n");
            // The label falls back to the abbreviation when the description is null, and the code
            // is appended in parentheses.
            query.append("       NVL(DS_DISCIP, DS_ABREVIATURA) ||' ('|| CD_DISCIP ||')' AS DS_DISCIP\n");
            query.append("FROM   TBDISCIP\n");
            query.append("WHERE  CD_PUBLICO = 'S'\n");
            // The IN list comes from getQueryUCDocenciaRegencia, which holds only -1 when the
            // docente has no UCs for the selected year and period.
            query.append("AND    CD_DISCIP IN " + getQueryUCDocenciaRegencia() + "\n");

            // Uses the session of the discipline dataset to run the raw query.
            SQLDataSet dsDisciplinas = new SQLDataSet(alratro.getCSE().getTableDiscipDataSet().getSession(), query
                    .toString(), SQLDialect.ORACLE);
            for (GenericBeanAttributes docenciaRegenciaUC : dsDisciplinas.query().asList()) {

                result.put(docenciaRegenciaUC.getAttributeAsString("cd_discip"), docenciaRegenciaUC
                        .getAttributeAsString("ds_discip"));
            }

            response.setRecords(result);
        }

        return response;
    }

    /**
     * Verifica se o utilizador é docente
     * @return
     * @throws NetpaUserPreferencesException
     * @throws ConfigurationException
     */
    public Boolean getIsDocente() throws NetpaUserPreferencesException, ConfigurationException {
        // Read from the user preferences of the current context on every call; the result is not
        // cached.
        return NetpaUserPreferences.getUserPreferences(this.context).isDocente();
    }

	/**
	 * Verifica se o utilizador é funcionario
	 * @return
	 * @throws NetpaUserPreferencesException
	 * @throws ConfigurationException
	 */
    public Boolean getIsFuncionario() throws NetpaUserPreferencesException, ConfigurationException {
        // Read on every call like getIsDocente. getListaAlunos uses it to choose the REST actions.
        return NetpaUserPreferences.getUserPreferences(this.context).isFuncionario();
    }

    @SuppressWarnings("unchecked")
    @OnAJAX("listaAlunos")
    public IJSONResponse getListaAlunos() throws Exception {
        // Grid columns. Most are FK paths built from Histalun; codeASCur is given as a plain
        // property name.
        String fields[] = { Histalun.FK().id().CODELECTIVO(),
                Histalun.FK().id().CODECURSO(),
                Histalun.FK().id().CODEALUNO(),
                "codeASCur",
                Histalun.FK().alunos().cursos().NAMECURSO(),
                Histalun.FK().alunos().individuo().EMAILINST(),
                Histalun.FK().alunos().tableSitaluByCdSituaFin().DESCSITALU(),
                Histalun.FK().tableTurnos().CODETURNO(),
                Histalun.FK().tableTurnos().DESCRICAO() };

        // The grid is backed by the student history dataset, and every filter below narrows it.
        JSONResponseDataSetGrid<Histalun> response = new JSONResponseDataSetGrid<Histalun>(alratro.getCSE()
                .getHistalunDataSet(), fields);

        // Normal joins require a student, course, individual and identifier. Outer joins keep
        // students that have no financial situation or shift.
        response.addJoin(Histalun.FK().alunos(), JoinType.NORMAL);
        response.addJoin(Histalun.FK().alunos().id(), JoinType.NORMAL);
        response.addJoin(Histalun.FK().alunos().individuo(), JoinType.NORMAL);
        response.addJoin(Histalun.FK().alunos().cursos(), JoinType.NORMAL);
        response.addJoin(Histalun.FK().alunos().tableSitaluByCdSituaFin(), JoinType.LEFT_OUTER_JOIN);
        response.addJoin(Histalun.FK().tableTurnos(), JoinType.LEFT_OUTER_JOIN);

        // A single DadosExtraAluno instance serves three calculated columns, told apart by the
        // column id it receives.
        DadosExtraAluno dadosExtra = new DadosExtraAluno(alratro);
        response.addCalculatedField("situacoeshistorico", dadosExtra);
        response.addCalculatedField("tiposhistorico", dadosExtra);
        response.addCalculatedField("situacaoFinal", dadosExtra);
        // Per-student column built with the HTTP session rather than the stage context.
        response.addCalculatedField("aluno", new InfoAlunoCalcField(this.context.getSession()));
        
        // Column with an icon link to the detail stage for the row. Docentes are sent to
        // GestaoSituacaoDeAlunoDocentes and others to GestaoSituacaoDeAluno. Course 12 and student
        // 345 give the parameters codeCurso=12&codeAluno=345.
        response.addCalculatedField("detalheCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                // No order-by field is supplied for this column.
                return null;
            }

            @Override
            public String getValue(Object record, String calcFieldID) throws ConfigurationException {
            	
            	  // Rows of this grid are Histalun records, so the cast follows from the dataset
            	  // above.
            	  Histalun histalun = (Histalun) record;

                try {
                    return TagLibUtils.getLink(
                      TagLibUtils.getStageLink(
                    	(NetpaUserPreferences.getUserPreferences(ConsultaDeAlunos.this.context).isDocente() ? GestaoSituacaoDeAlunoDocentes.class.getSimpleName() : GestaoSituacaoDeAluno.class.getSimpleName()),
                        "",
                        "codeCurso=" + histalun.getId().getCodeCurso() + "&codeAluno=" + histalun.getId().getCodeAluno()),
                        null,
                        "<img src=\"img/icon_details_s.png\" alt=\"" + stageMessages.get("consultarDetalhes") + "\">",
                        stageMessages.get("consultarDetalhes"),
                        null,
                        "class=\"borderNone\"");
                } catch (NetpaUserPreferencesException e) {
                    // A preferences failure is only printed, and control falls through to the
                    // placeholder.
                    e.printStackTrace();
                }

                // Shown instead of the link when the user type could not be read.
                return "-";
            }
        });

        // Every row must belong to the selected year and have codeActCse equal to "S".
        response.addFilter(new Filter(Histalun.FK().id().CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));
        response.addFilter(new Filter("codeActCse", FilterType.EQUALS, "S"));

        // The period filter adds a normal join, so students without a history-period record for
        // that duration disappear from the grid.
        if (filtroPeriodo != null) {
            response.addJoin(Histalun.FK().histPeriodoses(), JoinType.NORMAL);
            response.addFilter(new Filter(Histalun.FK().histPeriodoses().id().CODEDURACAO(), FilterType.EQUALS,
                    filtroPeriodo));
        }

        // Course text matches either the course code or the course name.
        if (filtroCurso != null) {
            response.addFilterSet(ConditionOperator.OR)
                    .like(Histalun.FK().alunos().id().CODECURSO(), filtroCurso)
                    .like(Histalun.FK().alunos().cursos().NAMECURSO(), filtroCurso);
        }

        if (filtroASCur != null)
            response.addFilter(new Filter("codeASCur", FilterType.EQUALS, filtroASCur));

        if (filtroTurno != null)
            response.addFilter(new Filter(Histalun.FK().tableTurnos().CODETURNO(), FilterType.EQUALS, filtroTurno));

        // In multi-institution mode without an employee institution list, rows are compared with
        // code "-1". With a list, rows pass when their course has no institution or its
        // institution is in the list.
        if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
            String instituicoes = null;

            instituicoes = NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario();

            if (instituicoes == null)
                response.addFilter(new Filter(FilterType.EQUALS, Histalun.FK().alunos().cursos().tableInstituic()
                        .CODEINSTITUIC(), "-1"));
            else
                response.addFilterSet(ConditionOperator.OR)
                        .isNull(Histalun.FK().alunos().cursos().tableInstituic().CODEINSTITUIC())
                        .in(Histalun.FK().alunos().cursos().tableInstituic().CODEINSTITUIC(), instituicoes);
        }

        // Institution and student filters apply only to non-docentes. Docentes are instead limited
        // to their own students below.
        if (!getIsDocente()) {
            if (filtroInstituicao != null)
                response.addFilter(new Filter(Histalun.FK()
                        .alunos().cursos().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroInstituicao
                        .toString()));

            if (filtroAluno != null) {
                response.addFilterSet(ConditionOperator.OR)
                        .like(Histalun.FK().alunos().id().CODEALUNO(), filtroAluno)
                        .like(Histalun.FK().alunos().individuo().NAMECOMPLETO(), filtroAluno);
            }
        } else {
            // With neither a course nor a UC chosen, a docente sees students enrolled in any UC
            // they teach or regent, plus every student of a course where they hold a regency of
            // type 'C'. this_ is the root alias that Hibernate criteria give the history table.
            if (filtroCursoReg == null && filtroUCDocReg == null) {
                StringBuffer sqlFiltro = new StringBuffer();

                sqlFiltro.append("((this_.CD_CURSO, this_.CD_ALUNO) IN\n");
                sqlFiltro.append("     (SELECT CD_CURSO, CD_ALUNO\n");
                sqlFiltro.append("      FROM   INSCRI\n");
                sqlFiltro.append("      WHERE  CD_DISCIP IN " + getQueryUCDocenciaRegencia() + "\n");

                // The year and period conditions are appended only when those filters are set, so
                // an unset filter widens the enrolment match.
                if (filtroAnoLectivo != null)
                    sqlFiltro.append("  AND    CD_LECTIVO = '" + filtroAnoLectivo.replace("'", "''") + "'\n");

                if (filtroPeriodo != null)
                    sqlFiltro.append("  AND    CD_DURACAO = '" + filtroPeriodo.replace("'", "''") + "'\n");

                sqlFiltro.append("     )\n");
                sqlFiltro.append(" OR\n");
                sqlFiltro.append(" this_.CD_CURSO IN (SELECT R.CD_CURSO\n");
                sqlFiltro.append("                    FROM   REG_DOCENTE R, TBTIPO_REGENCIA T\n");
                sqlFiltro.append("                    WHERE  R.ID_TIPO_REG = T.ID\n");
                sqlFiltro.append("                    AND    T.TIPO        = 'C'\n");
                // The docente code is inserted unquoted. The docente branch guarantees a docente
                // user, but a null code would still make toString throw.
                sqlFiltro.append("                    AND    R.CD_DOCENTE  = " + getCodeDocente().toString() + "\n");

                if (filtroAnoLectivo != null)
                    sqlFiltro.append("                 AND    R.CD_LECTIVO = '" + filtroAnoLectivo.replace("'", "''")
                            + "'\n");

                sqlFiltro.append("                   )\n");
                sqlFiltro.append(")\n");

                // The fragment is passed as a raw SQL condition alongside the other filters.
                response.addFilter(new Filter(FilterType.SQL, sqlFiltro.toString()));
            } else {
                // A course and a UC can both be set; their filters then combine, so both must
                // hold.
                if (filtroCursoReg != null) {
                    response.addFilter(new Filter(Histalun.FK().id().CODECURSO(), FilterType.EQUALS, filtroCursoReg));
                }

                if (filtroUCDocReg != null) {
                    StringBuffer sqlFiltroUCDocReg = new StringBuffer();

                    // Keeps only students enrolled in the chosen UC, optionally restricted to the
                    // year and period.
                    sqlFiltroUCDocReg.append("(this_.cd_curso, this_.cd_aluno) in\n");
                    sqlFiltroUCDocReg.append(" (select cd_curso, cd_aluno\n");
                    sqlFiltroUCDocReg.append("  from   inscri\n");
                    sqlFiltroUCDocReg.append("  where  cd_discip = '" + filtroUCDocReg.replace("'", "''") + "'\n");

                    if (filtroAnoLectivo != null)
                        sqlFiltroUCDocReg.append("  and    cd_lectivo = '" + filtroAnoLectivo.replace("'", "''") + "'\n");

                    if (filtroPeriodo != null)
                        sqlFiltroUCDocReg.append("  and    cd_duracao = '" + filtroPeriodo.replace("'", "''") + "'\n");

                    sqlFiltroUCDocReg.append(" )");

                    response.addFilter(new Filter(FilterType.SQL, sqlFiltroUCDocReg.toString()));
                }
            }
        }

        // Default ordering is by course, then by student number.
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().id().CODECURSO()));
        response.addDefaultSort(new Sort(SortMode.ASCENDING, Histalun.FK().id().CODEALUNO()));

        // Funcionários get the first and third REST flags along with a key made of the record id
        // and shift code. Everyone else gets only the first flag and no key.
        if (getIsFuncionario()) {
            response.setHandleRESTActions(true, false, true, false, Histalun.FK().id() + "," + Histalun.FK().tableTurnos().CODETURNO());
        } else {
            response.setHandleRESTActions(true, false, false, false, null);
        }

        // The shift code is left out of exports. Splitting on commas turns the path into a
        // one-element list unless the path itself contains commas.
        response.setFieldsToExcludeFromExport(Arrays.asList(Histalun.FK().tableTurnos().CODETURNO().split(",")));

        // The Excel header consists of the title, a blank line, the year description, an optional
        // period and institution, and a closing blank line.
        response.addExcelHeader(stageMessages.get("title"), "");
        response.addNewExcelHeaderEmptyLine();
        response.addExcelHeader(stageMessages.get("filtroAnoLectivo") + ": ", ALRATROStoredProcedures
                .getAnoLectivoDescription(filtroAnoLectivo));

        if (filtroPeriodo != null)
            response.addExcelHeader(stageMessages.get("filtroPeriodo") + ": ", ALRATROStoredProcedures
                    .getDescricaoPeriodo(filtroPeriodo));

        if (filtroInstituicao != null) {
            // Looks up the selected institution to print its description. singleValue is expected
            // to return one matching record.
            TableInstituic instituicao = (TableInstituic) alratro.getALRATRO().getTableInstituicDataSet().query().equals(
                    "codeInstituic", filtroInstituicao.toString()).singleValue();

            response.addExcelHeader(stageMessages.get("filtroInstituicao") + ": ", instituicao.getDescInstituic());
        }

        response.addNewExcelHeaderEmptyLine();

        return response;
    }

    /**
     * Builds the parenthesised IN list of the docente's UC codes for the current year and period,
     * with the codes joined by commas and unquoted. An empty list gives "(-1)", so the SQL stays
     * valid because "()" is not. The result depends on filtroAnoLectivo and filtroPeriodo at call
     * time.
     */
    public String getQueryUCDocenciaRegencia() throws Exception {
        List<String> codes = this.docenteUser.getUCDocenciaRegencia(filtroAnoLectivo, filtroPeriodo);

        if (codes.isEmpty()) {
            return "(-1)";
        } else {
            return "(" + CollectionUtils.listToCommaSeparatedString(codes) + ")";
        }
    }

    /** Obtém as regras de negócio Gerais do ALRATRO
     * 
     * @return
     * @throws Exception
     */
    protected ALRATRORules getALRATRORules() throws Exception {
        // Created on first use and reused afterwards, including by the institutions combo.
        if (alratroRules == null)
            alratroRules = ALRATRORules.getInstance(alratro);

        return alratroRules;
    }
}
