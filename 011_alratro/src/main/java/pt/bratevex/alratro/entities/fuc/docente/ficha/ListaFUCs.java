/*
 * Backs the stage that lists disciplinas and their FUCs. The execute method picks a default ano
 * lectivo, releases this user's session locks and can delete one FUC; the AJAX handlers feed the
 * filter combos and the disciplinas grid. getDisciplinas reads the filter fields bound to
 * filterForm, some of them kept in the session, and builds its grid from CSE or CSD rule queries
 * plus calculated columns. The rule helpers are created lazily on first use and kept on the
 * instance. The documentUpload form creates or replaces a FUC from a PDF, and publicaFucsValidas
 * runs a session-keyed background worker that publishes every listed FUC in the VALIDA state.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.BusinessException;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.log.LogLevel;
import pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields.CursosCalc;
import pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields.DadosFucCalcField;
import pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields.DescAnoLectivoCalcField;
import pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields.EstadoFucCalcField;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;

/**
 * <p>
 * Lists the disciplinas and their FUCs, with the filter, upload, removal and publishing actions.
 */
@StageDefinition(name = "Lista de FUCs", service = "ManutencaoFUCsService")
@View(target = "fuc/docente/ficha/listafucs.jsp")
@Callback
public class ListaFUCs extends AbstractManutencaoFUC {

  /**
   * Id of the leading "all instituições" entry that getInstituic adds to its combo.
   * getCursosFilter, getDisciplinas and getDisciplinasFilter treat -1 as "no instituição filter",
   * so picking this entry removes that filter.
   */
  private static Long MODELO_GERAL_ID = -1L;


  /**
   * Possible origins of the FUCs list records
   */
  private static final String ORIGEM_FICHEIRO      = "FICHEIRO";

  /**
   * Matches FUCs whose permiteUpload is "N"; getDisciplinas turns this origin into that filter and
   * also sets comFuc for it.
   */
  private static final String ORIGEM_PREENCHIMENTO = "PREENCHIMENTO";

  /**
   * Default value of origemFilter; getDisciplinas adds no permiteUpload filter for it.
   */
  private static final String ORIGEM_TODAS         = "TODAS";


  /**
   * Parameter names.
   */
  protected static String     PARAM_CODE_DISCIP    = "codeDiscip";

  protected static String     PARAM_FUC_ID         = "fucId";

  protected static String     PARAM_OPERACAO       = "operacao";

  /**
   * Code curso filter.
   */
  @Parameter(linkToForm = "filterForm")
  @Persist(scope = ParameterScope.SESSION)
  protected Long            codeCursoFilter;


  /**
   * Disciplina code read only by getCursos. It is a String, so getCursos checks that it holds
   * digits before placing it in the SQL text.
   */
  @Parameter
  protected String            codeDiscipCurso;


  /**
   * The disciplina on which a document is being uploaded.
   */
  @Parameter(linkToForm = "documentUpload")
  protected Long              codeDiscipDocumentoUpload;

  /**
   * Disciplina filter.
   */
  @Parameter(linkToForm = "filterForm")
  protected Long              codeDiscipFilter;

  /**
   * Code docente filter.
   */
  @Parameter(linkToForm = "filterForm")
  protected Long              codeDocenteFilter;


  /**
   * Instituição chosen in the combos. Null or -1 means no instituição filter in getCursosFilter,
   * getDisciplinas and getDisciplinasFilter.
   */
  @Parameter
  protected Long              codeInstituic;

  /**
   * The instituicao on which a document is being uploaded.
   */
  @Parameter(linkToForm = "documentUpload")
  protected Long              codeInstituicaoDocumentoUpload;

  /**
   * The lectivo on which a document is being uploaded.
   */
  @Parameter(linkToForm = "documentUpload")
  protected String            codeLectivoDocumentoUpload;

  /**
   * Code lectivo filter.
   */
  @Parameter(linkToForm = "filterForm")
  @Persist(scope = ParameterScope.SESSION)
  protected String            codeLectivoFilter;

  /**
   * Code periodo lectivo filter.
   */
  @Parameter(linkToForm = "filterForm")
  @Persist(scope = ParameterScope.SESSION)
  protected String            codePeriodoFilter;

  /**
   * Instituicao code of the search form.
   */
  @Parameter(linkToForm = "searchForm")
  protected Long              codInstituic;

  /**
   * Cache to store combo of instituicoes records.
   */
  private JSONResponseComboBox comboInstituicoesCache = null;


  /**
   * Created lazily by getConfiguracaoRules for the "docentes" scope; read the value through that
   * getter, because the field stays null until the first call.
   */
  protected ConfiguracaoRules configuracaoRules;

  /**
   * Set lazily by getCSERules. getDisciplinas calls CSERules.getInstance directly and does not use
   * this field.
   */
  private CSERules            cseRules;

  /**
   * The doc entry.
   */
  @Parameter(linkToForm = "documentUpload")
  protected DocumentRepositoryEntry docEntry;

  /**
   * If it is to eliminate a FUC.
   */
  @Parameter
  protected Boolean           eliminarAction = false;

  /**
   * Estado filter.
   */
  @Parameter(linkToForm = "filterForm")
  protected String            estadoFilter;

  /**
   * Set lazily by getFichaRules. The worker in publicaFucsValidas reads this field directly, so it
   * depends on getFichaRules having run first; getDisciplinas calls it while building the records.
   */
  protected FichaRules        fichaRules;

  /**
   * Set lazily by getFUCFlow; the removal, upload and publishing paths all go through that getter.
   */
  private FUCFlow             fucFlow;

  /**
   * The FUC id.
   */
  @Parameter
  protected Long              fucId;

  /**
   * The FUC id for the document upload.
   */
  @Parameter
  protected Long              fucIDDocumentoUpload;

  /**
   * The FUC service.
   */
  @Inject
  protected IFUCService       fucservice;

  @InjectMessages
  protected Map<String, String> messages;

  /**
   * Origem filter.
   */
  @Parameter(linkToForm = "filterForm",
             defaultValue = "TODAS")
  protected String            origemFilter;

  /**
   * A reference to the parameters validation errors.
   */
  @InjectParameterErrors
  protected ParameterErrors   parameterErrors;

  /**
   * Set lazily by getCSDRules, which binds it to both the instance and the request context.
   */
  protected CSDRules          rulesCSD;

  /**
   * The rules manager.
   */
  @Inject
  protected IRulesManager     rulesManager;

  /**
   * The ALRATRO instance
   */
  @InjectALRATRO
  protected ISIGESInstance    alratro;

  /**
   * Set lazily by getALRATRORules; only getInstituic uses it, to load the instituições.
   */
  private ALRATRORules          alratroRules;


  /**
   * The default execute method.
   *
   * @throws Exception
   */
  @Execute
  public void execute() throws Exception {

    // With no lectivo chosen yet, the default comes from a query joined to configuracaos and
    // sorted by codeLectivo descending. The filter is kept in the session, so this runs only until
    // a value is stored. If the query returns nothing, the filter stays null and getDisciplinas
    // adds no lectivo filter.
    if (codeLectivoFilter == null) {
      Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
      query.addJoin("configuracaos", JoinType.NORMAL);
      query.sortBy("codeLectivo", SortMode.DESCENDING);
      TableLectivo anosLetivo = query.singleValue();
      if (anosLetivo != null) codeLectivoFilter = anosLetivo.getCodeLectivo();
    }
    // Releases the FUC locks this user holds under the current session on each entry to the stage.
    // This runs before the lock check below, so the user's own earlier locks from this session are
    // gone before that check.
    FUCLockerPool.removeLockersByUser(
        getFuncionarioUser().getCodeFuncionario(),
        context.getSession().getSessionID()
      );

    if (eliminarAction) {
      // A removal takes the FUC's lectivo, instituição (null when the FUC has none) and
      // disciplina, the same key that FUCLockerPool checks.
      Fuc fuc = getFichaRules().getFUC(fucId);
      String status = getFucLockStatus(
          fuc.getTableLectivo().getCodeLectivo(),
          fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic() : null,
          fuc.getTableDiscip().getCodeDiscip()
        );
      // A null lock status is the only case in which removal goes ahead; any other status shows a
      // warning and leaves the FUC in place.
      if (status == null) {
        getFUCFlow().removerFuc(getFuncionarioUser(), fucId);
      } else {
        String message = messages.get("lockedByUser");
        // Only the exact status "LOCKED_BY_ANOTHER_USER" switches to the other-user text; every
        // other non-null status keeps the "lockedByUser" message.
        if (status.equals("LOCKED_BY_ANOTHER_USER")) {
          message = messages.get("lockedByAnotherUser");
        }
        context.addResultMessage("warn",
            messages.get("lockedTitle"),
            message, true);
      }
    }

    // Exposes to the view whether the current funcionário may publish, as decided by FichaRules.
    context.addStageResult("funcionarioPodePublicar", getFichaRules().funcionarioPodePublicar(funcionarioUser));
  }

  /**
   * The AJAX method to get combo records for the LectivoList filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("anosLectivosFilter")
  public IJSONResponse getAnosLectivosFilter() throws Exception {

    // Builds the lectivo combo from the same query as the default in execute: lectivos joined to
    // configuracaos, newest code first.
    JSONResponseComboBox response = new JSONResponseComboBox("anoLectivo", context);
    Query<TableLectivo> query = alratro.getCSE().getTableLectivoDataSet().query();
    query.addJoin("configuracaos", JoinType.NORMAL);
    query.sortBy("codeLectivo", SortMode.DESCENDING);

    LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
    result.put("-1", messages.get("todos"));
    for (TableLectivo lectivo : query.asList()) {
      // Each label comes from one stored-procedure call per lectivo, so the number of calls grows
      // with the number of rows.
      result.put(lectivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(lectivo.getCodeLectivo()));
    }
    response.setRecords(result);

    return response;
  }

  /**
   * Lazily creates and caches the rules instance for the "docentes" scope; later calls on this
   * stage instance reuse it.
   */
  protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
    if (configuracaoRules == null) {
      configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
    }
    return configuracaoRules;
  }

  /**
   * Same lazy caching as getConfiguracaoRules, except this instance is created with the request
   * context as well.
   */
  protected CSDRules getCSDRules() throws Exception {
    if (rulesCSD == null) {
      rulesCSD = CSDRules.getInstance(alratro, context);
    }
    return rulesCSD;
  }

  /**
   * Lazily creates and caches the CSE rules for this ALRATRO instance.
   */
  protected CSERules getCSERules() throws Exception {
    if (cseRules == null) {
      cseRules = CSERules.getInstance(alratro);
    }
    return cseRules;
  }

  /**
   * The AJAX method to get the grid records of the cursos of a disciplina.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("getCursos")
  public IJSONResponse getCursos() throws Exception {
    // Column names of the grid; they must match the aliases in the SQL below.
    String[] fields = { "codeCurso", "nameCurAbr", "nameCurso" };
    // Only a numeric disciplina code is placed in the SQL
    String codeDiscipSql = codeDiscipCurso != null && codeDiscipCurso.matches("\\d+") ? codeDiscipCurso : "NULL";
    // The course label is NM_CURSO plus " (abbreviation)" unless the abbreviation is null or
    // equals the course code as text. For example, course 9 named "Gestão" shows "Gestão (GES)"
    // with abbreviation "GES", and just "Gestão" with abbreviation "9". NVL(OPC.CD_DISCIP,
    // PD.CD_DISCIP) with the outer join matches a disciplina placed in the plan either directly or
    // through an option group. With codeDiscipSql equal to NULL, the "= NULL" comparison matches
    // no row, so the grid comes back empty.
    String sql = new StringBuilder().append("\n").append("SELECT DISTINCT C.CD_CURSO AS codeCurso ,\n").append("       C.NM_CURSO ||\n")
        .append("       DECODE(C.Nm_Cur_Abr,\n").append("              NULL,\n").append("              '',\n")
        .append("              DECODE(C.Nm_Cur_Abr,\n").append("                     TO_CHAR(C.CD_CURSO),\n").append("                     '',\n")
        .append("                     ' (' || C.Nm_Cur_Abr || ')')) AS nameCurso \n").append(" FROM PLANDISC PD, DISOPCAO OPC, CURSOS C , PLANOS P \n")
        .append(" WHERE PD.CD_GRUPO = OPC.CD_GRUPO(+)\n").append("   AND PD.Cd_Curso = C.Cd_Curso \n").append("   AND PD.CD_CURSO = P.CD_CURSO\n")
        .append("   AND PD.Cd_Plano = P.CD_PLANO    AND NVL(OPC.CD_DISCIP, PD.CD_DISCIP) = ").append(codeDiscipSql).append("\n")
        .append("   AND PD.Cd_Activa = 'S' \n ").append("   AND C.CD_PUBLICO = 'S' AND C.CD_ACTIVO = 'S'\n").append("   AND P.CD_PUBLICO = 'S'\n")
        .append(" AND P.CD_ACTIVO = 'S' ").append("  order by c.cd_curso asc").toString();
    // The SQL is Oracle-specific (DECODE, NVL and the (+) outer join), hence the ORACLE dialect.
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(ds, fields);

    // Sorting by codeCurso ascending repeats the ORDER BY in the SQL for the grid's own sort
    // handling.
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));
    return response;
  }

  /**
   * The AJAX method to get combo records for the curso filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("cursosFilter")
  public IJSONResponse getCursosFilter() throws Exception {
    // The combo lists courses from the CSE dataset and shows nameCurso as the label.
    JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
        alratro.getCSE().getCursosDataSet(),
        "nameCurso",
        true
      );

    // A null instituição or the -1 "all" entry leaves courses of every instituição in the combo.
    if (codeInstituic != null && !codeInstituic.equals(-1L)) {
      response.addFilter(new Filter("tableInstituic.codeInstituic", FilterType.EQUALS, codeInstituic + ""));
    }
    // With multi-instituição active, a non-docente user sees only courses with no instituição or
    // in one of their own instituições. A blank list becomes -999, so the SQL IN clause always has
    // a value.
    if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
      String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
      instituicoes = StringUtils.isBlank(instituicoes) ? "-999" : instituicoes;
      response.addFilter(new Filter(FilterType.SQL, "  ( this_.cd_instituic IS NULL OR this_.cd_instituic IN (" + instituicoes + "))   "));
    }
    // Only active courses (codeActivo "S") are offered.
    response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

    return response;
  }

  /**
   * The AJAX method to get records for the FUC list.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("getDisciplinas")
  public IJSONResponse getDisciplinas() throws Exception {

    // Columns fetched for each grid row. Besides feeding the grid, the worker in
    // publicaFucsValidas reads codeLectivo, codeDiscip and codeInstituic from these rows.
    String[] fields = { "codeDiscip", "codeLectivo", "descDiscip", "codeFuncionario", "codeInstituic", "PERIODOS", "ANOS" };

    boolean comFuc = ORIGEM_FICHEIRO.equals(origemFilter) || ORIGEM_PREENCHIMENTO.equals(origemFilter) || EstadoFUC.getAll().contains(estadoFilter);
    JSONResponseDataSetGrid<GenericBeanAttributes> response = null;
    // A non-docente with no docente chosen gets the disciplinas with open turmas in active plans
    // across their instituições, limited by course and lectivo. Every other case lists the
    // regência disciplinas of a single docente.
    if (!NetpaUserPreferences.getUserPreferences(context).isDocente() && codeDocenteFilter == null) {
      response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
          CSERules.getInstance(alratro)
          .getDisciplinasComTurmasAbertasPlanosAtivos(
              comFuc,
              true,
              NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario(),
              codeCursoFilter,
              codeLectivoFilter
            )
          .getResult(),
          fields
        );
    } else {
      // A docente always sees their own disciplinas; a non-docente who picked a docente in the
      // filter sees that docente's disciplinas instead.
      Long codeFuncionario = getFuncionarioUser().getCodeFuncionario();
      if (!NetpaUserPreferences.getUserPreferences(context).isDocente()) {
        codeFuncionario = codeDocenteFilter;
      }
      response = new JSONResponseDataSetGrid<GenericBeanAttributes>(
          CSDRules.getInstance(alratro, context)
          .getDisciplinasRegenciaDocentePlanosAtivos(
              codeFuncionario,
              comFuc,
              true,
              codeCursoFilter
            )
          .getResult(),
          fields
        );
    }

    // The -1 "all" entry from getInstituic adds no instituição filter.
    if (codeInstituic != null && !"-1".equals(codeInstituic.toString()))
      response.addFilter(new Filter("codeInstituic", FilterType.EQUALS, codeInstituic.toString()));


    // nao deve aparecer para exportar
    response.setFieldsToExcludeFromExport(
        Arrays.asList(
        "codeLectivo",
        "codeFuncionario",
        "accaoFUC"
      )
      );
    // Calculated columns are filled per row: the lectivo description, the FUC state label, the
    // action data (which needs the configuration and fichaRules for the current user) and the
    // course list.
    response.addCalculatedField("descAnoLectivo", new DescAnoLectivoCalcField());
    response.addCalculatedField("estadoFUC", new EstadoFucCalcField(messages, alratro, getFichaRules(), comFuc));
    response.addCalculatedField("accaoFUC", new DadosFucCalcField(messages, alratro, getConfiguracaoRules(), getFichaRules(), getFuncionarioUser()));
    response.addCalculatedField(
        "cursosCalc",
        new CursosCalc(
            alratro,
            messages
          )
      );
    // A null lectivo or the "-1" entry of the lectivo combo lists all lectivos.
    if (codeLectivoFilter != null && !"-1".equals(codeLectivoFilter))
      response.addFilter(new Filter("codeLectivo", FilterType.EQUALS, codeLectivoFilter));
    // PERIODOS holds the row's period descriptions separated by commas. Adding a comma to both
    // sides makes the search match an element followed by a comma. For example, PERIODOS "S1,S2"
    // becomes "S1,S2,", which contains "S2,". Single quotes in the code are doubled to keep the
    // SQL literal closed.
    if (codePeriodoFilter != null && !"-1".equals(codePeriodoFilter))
      response.addFilter(new Filter(FilterType.SQL, "INSTR( PERIODOS || ',', CALC.DEVOLVE_DS_PERIODO('" + codePeriodoFilter.replace("'", "''") + "') || ',') > 0"));
    if (codeDiscipFilter != null) response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, codeDiscipFilter.toString()));
    if (EstadoFUC.getAll().contains(estadoFilter)) response.addFilter(new Filter("estado", FilterType.EQUALS, estadoFilter));
    else
      if ("POR_CRIAR".equals(estadoFilter)) {
        response.addFilter(
            new Filter(
                FilterType.SQL, " (codeLectivo, codeDiscip, NVL(codeInstituic,-1)) NOT IN ( SELECT CD_LECTIVO, CD_DISCIP, NVL(CD_INSTITUIC,-1) FROM FUC )"
          )
            );
      }
    // FICHEIRO keeps rows with permiteUpload "S", PREENCHIMENTO keeps "N", and TODAS keeps both.
    if (ORIGEM_FICHEIRO.equals(origemFilter)) response.addFilter(new Filter("permiteUpload", FilterType.EQUALS, "S"));
    else if (ORIGEM_PREENCHIMENTO.equals(origemFilter)) response.addFilter(new Filter("permiteUpload", FilterType.EQUALS, "N"));

    // Newest lectivo first unless the grid asks for another sort.
    response.addDefaultSort(new Sort(SortMode.DESCENDING, "codeLectivo"));

    return response;
  }

  /**
   * The AJAX method to get combo records for the disciplina filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("disciplinasFilter")
  public IJSONResponse getDisciplinasFilter() throws Exception {

    // Lists all disciplinas by default; "WHERE 1 = 1" lets every later condition start with AND.
    // The label is the description, or the abbreviation when the description is null, followed by
    // the code in parentheses.
    String sql = "SELECT  CD_DISCIP AS id , cd_instituic AS CD_INSTITUIC , NVL(DS_DISCIP, DS_ABREVIATURA) || ' (' || CD_DISCIP   || ')' AS DS_DISCI FROM CSE.T_TBDISCIP WHERE 1 = 1 ";
    if (codeCursoFilter != null) {
      // With a course chosen, the query is replaced by one over that course's plans; DISTINCT
      // removes a disciplina that appears in several plans. codeCursoFilter is a Long, so only a
      // number is placed in the SQL.
      sql = " SELECT DISTINCT D.CD_DISCIP AS ID , CD_INSTITUIC AS CD_INSTITUIC , NVL(DS_DISCIP, DS_ABREVIATURA) || ' (' || D.CD_DISCIP   || ')' AS DS_DISCI " +
          " FROM PLANDISC PD , TBDISCIP D\n WHERE PD.CD_DISCIP = D.CD_DISCIP\n AND CD_CURSO = " + codeCursoFilter;
    }
    // Same instituição restriction as getCursosFilter: a multi-instituição non-docente sees
    // disciplinas with no instituição or in their own list, with -999 standing in for a blank
    // list.
    if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
      String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
      instituicoes = StringUtils.isBlank(instituicoes) ? "-999" : instituicoes;
      sql += " AND ( CD_INSTITUIC IS NULL OR CD_INSTITUIC IN (" + instituicoes + "))  \n";
    }
    // The -1 "all" entry adds no condition.
    if (codeInstituic != null && !"-1".equals(codeInstituic.toString())) sql += " AND CD_INSTITUIC = " + codeInstituic;
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    // The combo label is the DS_DISCI column built above.
    JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(context, ds, "DS_DISCI");
    return response;
  }

  /**
   * The AJAX method to get combo records for the DocenteList filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("docentesFilter")
  public IJSONResponse getDocentesFilter() throws Exception {
    // The docente combo shows each funcionário's full name through the individuo relation.
    JSONResponseDataSetComboBox<Funcionarios> response = new JSONResponseDataSetComboBox<Funcionarios>(alratro.getCSP().getFuncionariosDataSet(),
        "individuo." + "nameCompleto");
    // Only funcionários flagged as docente (docente "S") are offered.
    response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
    return response;
  }

  /**
   * Obtains the list of options for the filter of the state of the FUC
   *
   * @return
   */
  public List<Option<String>> getEstadosOptionsFilter() {
    List<Option<String>> result = new ArrayList<Option<String>>();
    result.add(new Option<String>("TODOS", messages.get("fucTodas")));
    result.add(new Option<String>("POR_CRIAR", messages.get("fucPorCriar")));
    for (Map.Entry<Character, String> entry : EstadoFUC.getAllWithDescriptions(messages).entrySet()) {
      result.add(new Option<String>(entry.getKey().toString(), entry.getValue()));
    }
    return result;
  }

  /**
   * Lazily creates and caches the ficha rules for the "docentes" scope. The publishing worker
   * reads the field this getter fills.
   */
  protected FichaRules getFichaRules() throws Exception {
    if (fichaRules == null) {
      fichaRules = FichaRules.getInstance(alratro, "docentes");
    }
    return fichaRules;
  }

  /**
   * Lazily creates and caches the FUC flow for the "docentes" scope; removal, upload and
   * publishing all use it.
   */
  protected FUCFlow getFUCFlow() throws Exception {
    if (fucFlow == null) {
      fucFlow = FUCFlow.getInstance(alratro, "docentes");
    }
    return fucFlow;
  }

  /**
   * Asks FUCLockerPool whether the FUC with this lectivo, instituição and disciplina is locked,
   * from the view of this user and session. execute treats null as unlocked and
   * "LOCKED_BY_ANOTHER_USER" as a lock by someone else.
   */
  public String getFucLockStatus(String anoLectivo, Long codInstituic, Long codeDiscip) throws Exception {

    return FUCLockerPool.validateLockFuc(
        anoLectivo,
        codInstituic,
        codeDiscip,
        getFuncionarioUser().getCodeFuncionario(),
        context.getSession().getSessionID()
      );
  }

  /**
   * The AJAX method to get combo records for the institution filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("getInstituic")
  public IJSONResponse getInstituic() throws Exception {
    // The combo is built once and cached in a field of this stage instance, so later calls return
    // the same list without querying again.
    if (comboInstituicoesCache == null) {
      Query<TableInstituic> query = null;
      // With multi-instituição active, a non-docente user gets only their own instituições;
      // everyone else gets all of them.
      if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva() && !NetpaUserPreferences.getUserPreferences(context).isDocente()) {
        query = getALRATRORules().getInstituicoes(NetpaUserPreferences.getUserPreferences(context).
            getInstituicoesFuncionario()).getResult();
      } else {
        query = getALRATRORules().getInstituicoes().getResult();
      }
      comboInstituicoesCache = new JSONResponseComboBox("instituic", context);
      List<TableInstituic> instituicoes = query.asList();
      // Inserts the -1 "all" entry at position 0 so it heads the combo.
      instituicoes.add(0, new TableInstituic(MODELO_GERAL_ID, messages.get("TODAS_INSTIUICAO")));
      comboInstituicoesCache.setRecords(
          instituicoes,
          "codeInstituic",
          "descInstituic"
        );
    }
    return comboInstituicoesCache;
  }

  /**
   * It permits origin filter?
   *
   * @return
   */
  public Boolean getMostrarFiltroOrigem() {
    // The origin filter is always shown when external FUC uploads are allowed; otherwise it
    // appears only if at least one FUC with permiteUpload "S" exists.
    Boolean result = FUCConfiguration.getInstance().getPermiteCarregarFUCExternas();
    if (!result) {
      // The count is cached in the session, so the query runs at most once per session while it
      // succeeds.
      Long totalFucsFicheiro = (Long) context.getSession().getAttribute("TOTAL_FUC_FICHEIRO");
      if (totalFucsFicheiro == null) {
        Query<Fuc> query;
        try {
          query = alratro.getFUC().getFucDataSet().query();
          query.addFilter(new Filter("permiteUpload", FilterType.EQUALS, "S"));
          totalFucsFicheiro = query.count();
          context.getSession().addAttribute("TOTAL_FUC_FICHEIRO", totalFucsFicheiro);
        } catch (DataSetException e) {
          // On a DataSetException the count stays null, so the filter is hidden and nothing is
          // cached; the next call queries again.
          e.printStackTrace();
        }
      }
      result = totalFucsFicheiro != null && totalFucsFicheiro > 0;
    }
    return result;
  }

  /**
   * Gets the possible options for the file of origin of the FUCs list
   *
   * @return
   */
  public List<Option<String>> getOrigemOptionsFilter() {
    // The option values match the origin constants that getDisciplinas compares origemFilter with.
    List<Option<String>> result = new ArrayList<Option<String>>();
    result.add(new Option<String>(ORIGEM_TODAS, messages.get("origemTodas")));
    result.add(new Option<String>(ORIGEM_FICHEIRO, messages.get("origemFicheiro")));
    result.add(new Option<String>(ORIGEM_PREENCHIMENTO, messages.get("origemPreenchimento")));
    return result;
  }

  /**
   * The AJAX method to get combo records for the periodo filter.
   *
   * @return
   *
   * @throws Exception
   */
  @SuppressWarnings("unused")
  @OnAJAX("periodosLectivosFilter")
  public IJSONResponse getPeriodosLectivosFilter() throws Exception {
    // Periods are labelled by descPeriodo. setQuery below replaces the dataset's default query
    // with a filtered one.
    JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(alratro.getALRATRO().getTablePeriodosDataSet(),
        "descPeriodo");
    Query<TablePeriodos> query = alratro.getALRATRO().getTablePeriodosDataSet().query();
    // Only periods with a public lectivo period (codePublico "S") in the selected lectivo are
    // listed, sorted by period code. The selected value feeds the PERIODOS filter in
    // getDisciplinas.
    query.equals("tablePeriodolectivos.codePublico", "S");
    query.equals("tablePeriodolectivos.tableLectivo.codeLectivo", codeLectivoFilter);
    query.sortBy("codePeriodo");
    response.setQuery(query);
    return response;
  }

  /**
   * Lazily creates and caches the ALRATRO rules; getInstituic is its only user.
   */
  protected ALRATRORules getALRATRORules() throws Exception {
    if (alratroRules == null) {
      alratroRules = ALRATRORules.getInstance(alratro);
    }

    return alratroRules;
  }

  /**
   * The onSubmit method for the upload document form.
   *
   * @throws Exception
   */
  @OnSubmit("documentUpload")
  public void onSumbit() throws Exception {

    // Validation errors on docEntry take precedence. Only the first error's message is shown, and
    // the error list is cleared afterwards.
    ParameterErrorList errosUpload = parameterErrors.getErrorsForParameter("docEntry");
    if (errosUpload != null && !errosUpload.getErrorList().isEmpty()) {
      context.addResultMessage("warn", messages.get("uploadError"), ((ParameterError) errosUpload.getErrorList().get(0)).getMessage(), true);
      errosUpload.getErrorList().clear();
    } else {
      if (docEntry != null) {
        // Only a document with mime type "pdf", checked case-insensitively, moves on to the FUC
        // flow; any other type gets an error message and nothing is stored.
        if (!"pdf".equalsIgnoreCase(docEntry.getMimeType())) {
          context.addResultMessage("error", "", messages.get("docEntryPDF"), true);
        } else {
          FlowActionResult<Fuc> result = null;
          // A known FUC id replaces that FUC's external document. Without one, a lectivo code
          // creates a new FUC for the upload's disciplina and instituição. With neither, result
          // stays null and no message is shown.
          if (fucIDDocumentoUpload != null) {
            result = getFUCFlow().modificarFUCUploadExterno(getFuncionarioUser(), fucIDDocumentoUpload, docEntry);
          } else if (codeLectivoDocumentoUpload != null) {
            // The session user's id is passed in two argument positions of criaFUCUploadExterno.
            String userId = context.getSession().getUser().getID();
            result = getFUCFlow().criaFUCUploadExterno(
                getFuncionarioUser(),
                codeDiscipDocumentoUpload,
                codeInstituicaoDocumentoUpload,
                codeLectivoDocumentoUpload,
                userId,
                userId,
                docEntry
              );
          }

          // Any result other than SUCCESS shows the message of the exception carried by the
          // result.
          if (result != null && !result.getResult().equals(FlowActionResults.SUCCESS)) {
            context.addResultMessage("error", messages.get("uploadError"), result.getException().getMessage(), true);
          }
        }
      }
    }
  }

  /**
   * Publishes, in a background worker, every valid FUC of the listed disciplinas.
   *
   * @return
   *
   * @throws Exception
   */
  @OnAJAX("publicaFucsValidas")
  public ServerProcessResult publicaFucsValidas() throws Exception {
    // The worker is looked up in the session under "publicaFucsValidasWorker". Only when none
    // exists yet are the request parameters and the current grid rows copied into its parameters.
    // Calls made while it is running pass an empty map and reuse the running worker.
    HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();

    if (context.getSession().getAttribute("publicaFucsValidasWorker") == null) {
      paramsForProcess.putAll(context.getRequest().getParameters());
      // The records come from getDisciplinas, so the same filters as the grid on screen decide
      // which disciplinas are processed.
      paramsForProcess.put("records", getDisciplinas().getRawData(context).getResults());
    }

    return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {

      @Override
      public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
        // The list the first call put under "records"; its size is the total reported as progress.
        List<GenericBeanAttributes> records = (List<GenericBeanAttributes>) params.get("records");

        Integer total = records.size();
        Integer i = 0;
        Integer publicadas = 0;

        for (GenericBeanAttributes record : records) {
          try {

            String codeLetivo = record.getAttributeAsString("codeLectivo");
            String codeDiscip = record.getAttributeAsString("codeDiscip");
            Long codeInstituic = null;
            // A blank codeInstituic becomes null, so the FUC lookup uses the key without an
            // instituição.
            if (StringUtils.isNotEmpty(record.getAttributeAsString("codeInstituic"))) {
              codeInstituic = new Long(record.getAttributeAsString("codeInstituic"));
            }

            // Reads the fichaRules field directly rather than through getFichaRules.
            Fuc fuc = fichaRules.getFUC(new Long(codeDiscip), codeInstituic, codeLetivo);

            // Only a FUC that exists and is in the VALIDA state is published; every other record
            // is skipped without a message.
            if (fuc != null && fuc.getEstado().equals(EstadoFUC.VALIDA.getId())) {
              FlowActionResult<Boolean> result = getFUCFlow().publicarFUC(funcionarioUser, fuc);

              // Only a SUCCESS result counts toward "publicadas"; other results are not logged
              // here.
              if (result.getResult().equals(FlowActionResults.SUCCESS)) {
                publicadas++;
              }
            }
          } catch (Exception e) {
            // A failing record is logged with the worker, the record and the parameters, and the
            // loop goes on with the next record.
            new BusinessException(e).addToExceptionContext("Worker", worker).addToExceptionContext(this.getClass().getSimpleName(), record).addToExceptionContext(
                params).log(LogLevel.ERROR);
          }

          // Progress advances once per record, whether it was published, skipped or failed. For 5
          // records the counter goes 1/5 through 5/5.
          worker.notify("Executing...", i = i + 1, total);
        }

        // The published count and the total are left in the worker's result properties for the
        // client. For example, "3" published of "5" means two records were skipped or failed.
        worker.getResult().getProps().put("publicadas", publicadas.toString());
        worker.getResult().getProps().put("total", total.toString());
      }
    },
    context.getSession(),
    "publicaFucsValidasWorker",
    paramsForProcess).getResultAndCleanupAfterFinish();
  }
}
