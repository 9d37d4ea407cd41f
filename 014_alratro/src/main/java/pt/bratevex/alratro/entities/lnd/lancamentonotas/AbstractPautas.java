/*
 * Backs a filter form for choosing grade sheets. Session-scoped filter fields hold the chosen
 * academic year, period, course, department, discipline, teacher, epoch, class and status. Getter
 * methods turn the current filter values into combo-box options, and several are exposed as AJAX
 * handlers, so each list reflects filters chosen earlier. The AJAX handlers build Oracle SQL from
 * those values and run it through an SQLDataSet on the alratro session. They then sort the rows
 * and load them into an insertion-ordered map keyed by code. The two context customizers pre-fill
 * filters, and init binds the flow and rule groups to the alratro instance.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.util.AbstractUCDocente;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractPautas extends AbstractUCDocente {

  /**
   * Joins the group code and evaluation code in epoch option values; for example group "A" and
   * code "1" give "A-1", the same form that customizeDocenteUCContext produces by replacing ':'.
   */
  protected static final String   SEPARATOR_EPOCA_AVALICAO_CODE = "-";

  @Parameter
  public Long                     codePauta;
  /**
   * Assigned in init; the option getters below call CSERules.getInstance(alratro) directly instead
   * of reading this field.
   */
  protected CSERules              cseRules;

  @InjectDocente
  protected DocenteUser           docenteUser;

  /**
   * All filter fields are bound to the form "escolhaPautasFiltros" and kept in session scope, so
   * values chosen in one request are still set when a later AJAX call builds its query.
   */
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION, preventSQLInjection = true)
  protected String                filtroAnoLectivo;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected Long                  filtroCurso;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected Long                  filtroDepartamento;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected Long                  filtroDisciplina;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected Long                  filtroDocente;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected String                filtroEpoca;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION, preventSQLInjection = true)
  protected String                filtroPeriodo;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected Long                  filtroSituacao;
  @Parameter(linkToForm = "escolhaPautasFiltros", scope = ParameterScope.SESSION)
  protected String                filtroTurma;

  @Inject
  protected IFlowManager          flowManager;
  @InjectFuncionario
  protected FuncionarioUser       funcionarioUser;

  /**
   * Flow and rule instances are null until init runs, because they need the injected managers and
   * alratro instance.
   */
  protected LNDFlow               pautasFlow;
  protected LNDRules              pautasRules;
  @Inject
  protected IRulesManager         rulesManager;
  @InjectALRATRO
  protected ISIGESInstance        alratro;

  /**
   * Fills only the year and course; the other filters keep whatever values the session already
   * holds.
   */
  public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteCoordenacaoContext) {
    this.filtroAnoLectivo = docenteCoordenacaoContext.getCodeLectivo();
    this.filtroCurso = docenteCoordenacaoContext.getCodeCurso();
  }

  public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {
    this.filtroAnoLectivo = docenteUCContext.getCodeLectivo();
    this.filtroPeriodo = docenteUCContext.getCodePeriodo();
    this.filtroDisciplina = docenteUCContext.getCodeDiscip();

    // A blank epoch leaves the stored filter untouched; otherwise ':' becomes '-' so the value
    // matches the option values from getOpcoesFiltroEpoca.
    if (StringUtils.isNotBlank(docenteUCContext.getCodeEpocaAvaliacao())) {
      this.filtroEpoca = docenteUCContext.getCodeEpocaAvaliacao().replace(":", "-");
    }
  }

  public List<Option<String>> getListaSimNao() {
    List<Option<String>> result = new ArrayList<Option<String>>();

    // Labels come from stage messages, so they follow the current language while the values stay
    // "S" and "N".
    result.add(new Option("S", stageMessages.get("sim")));
    result.add(new Option("N", stageMessages.get("nao")));

    return result;
  }

  public List<Option<String>> getOpcoesFiltroAnoLectivo() throws MissingContextException, DataSetException, RuleGroupException {
    return CSERules.getInstance(alratro).getAnosLetivosComboBoxOptions();
  }

  @OnAJAX("listaCursos")
  public IJSONResponse getOpcoesFiltroCurso() throws MissingContextException, DataSetException, RuleGroupException {
    Map<String, String> map = new LinkedHashMap<String, String>();
    if (filtroDisciplina == null) {
      Query<Cursos> query = (Query) CSERules.getInstance(alratro).getCursos().getResult();
      query.sortBy("nameCurso", SortMode.ASCENDING);
      for (Cursos record : query.asList()) {
        map.put(record.getCodeCurso().toString(), record.getNameCurso());
      }
    } else {
      StringBuffer sql = new StringBuffer();
      sql.append("SELECT DISTINCT PD.CD_CURSO, C.NM_CURSO\n");
      sql.append("FROM   PLANDISC PD, DISOPCAO OPC, CURSOS C\n");
      // The Oracle outer join (+) keeps plan rows that have no option group, and NVL then falls
      // back to the plan's own discipline code, so a discipline matches whether it sits directly
      // in the plan or inside an option group.
      sql.append("WHERE  PD.CD_GRUPO                       = OPC.CD_GRUPO(+)\n");
      sql.append("AND    PD.CD_CURSO                       = C.CD_CURSO\n");
      sql.append("AND    NVL(OPC.CD_DISCIP, PD.CD_DISCIP ) = " + filtroDisciplina + "\n");

      SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
      // Rows are keyed by CD_CURSO, and DISTINCT in the query already returns each course once.
      ListDataSet<GenericBeanAttributes> cursos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_CURSO",
          ds.query().asList(), ds.getAttributesDefinition());
      Query<GenericBeanAttributes> query = cursos.query();
      query.sortBy("NM_CURSO", SortMode.ASCENDING);
      for (GenericBeanAttributes generic : query.asList()) {
        map.put(generic.getAttributeAsString("CD_CURSO"), generic.getAttributeAsString("NM_CURSO"));
      }
    }
    // The LinkedHashMap keeps the sorted order when the records are handed to the combo-box
    // response.
    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }

  public List<Option<String>> getOpcoesFiltroDepartamento() throws DataSetException {
    Query<TableDepart> query = alratro.getALRATRO().getTableDepartDataSet().query();
    Map<String, String> optionList = new LinkedHashMap<String, String>();
    // Departments are added in the order the dataset query returns them, with no explicit sort.
    for (TableDepart record : query.asList()) {
      optionList.put(record.getCodeDepart().toString(), record.getDescDepart());
    }

    return Option.mapToOptions(optionList);
  }

  @OnAJAX("listaDisciplinas")
  public IJSONResponse getOpcoesFiltroDisciplina() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
      InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
    // An explicit teacher filter takes precedence over the logged-in teacher's code.
    String codeDocente = String.valueOf(filtroDocente != null ? filtroDocente : (docenteUser != null ? docenteUser.getCodeFuncionario() : null));
    StringBuffer sql = new StringBuffer();
    // A staff user with no teacher filter sees every discipline with class evaluation rows in the
    // chosen year and period, with both values escaped by toSQLLiteral.
    if (NetpaUserPreferences.getUserPreferences(context).isFuncionario() && filtroDocente == null) {
      sql.append("SELECT DISTINCT D.CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n");
      sql.append("FROM   AVATURMA AT, TBDISCIP D\n");
      sql.append("WHERE  AT.CD_DISCIP  = D.CD_DISCIP\n");
      sql.append("AND    AT.CD_LECTIVO = '" + toSQLLiteral(filtroAnoLectivo) + "'\n");
      sql.append("AND    AT.CD_DURACAO = '" + toSQLLiteral(filtroPeriodo) + "'\n");

    } else {
      // Otherwise the list is limited to disciplines the selected or logged-in teacher teaches in
      // classes, and year and period are added only when set.
      sql.append("SELECT DISTINCT D.CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n");
      sql.append("FROM   DOC_TURMA DT, TBDISCIP D\n");
      sql.append("WHERE  DT.CD_DISCIP  = D.CD_DISCIP\n");
      sql.append("AND    DT.CD_DOCENTE = " + codeDocente + "\n");

      if (filtroAnoLectivo != null) {
        sql.append("AND    DT.CD_LECTIVO = '" + toSQLLiteral(filtroAnoLectivo) + "'\n");
      }
      if (filtroPeriodo != null) {
        sql.append("AND    DT.CD_DURACAO = '" + toSQLLiteral(filtroPeriodo) + "'\n");
      }
      // For teachers, or when a teacher filter is set, disciplines the teacher is responsible for
      // are added through UNION, which also removes rows already found; this branch filters by
      // year only, not by period.
      if (NetpaUserPreferences.getUserPreferences(context).isDocente() || filtroDocente != null) {
        sql.append("UNION\n");
        sql.append("SELECT DISTINCT D.CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n");
        sql.append("FROM   VWDISCIPLINA_REGENCIA R, TBDISCIP D\n");
        sql.append("WHERE  D.CD_DISCIP  = R.CD_DISCIP\n");
        sql.append("AND    R.CD_DOCENTE = " + codeDocente + "\n");

        if (filtroAnoLectivo != null) {
          sql.append("AND    R.CD_LECTIVO = '" + toSQLLiteral(filtroAnoLectivo) + "'\n");
        }
      }
    }

    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
    ListDataSet<GenericBeanAttributes> disciplinas = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP",
        ds.query().asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = disciplinas.query();
    // Sorting by the description, which ends with the code in parentheses (for example "Math
    // (12)"), keeps disciplines with the same name apart.
    query.sortBy("DS_DISCIP", SortMode.ASCENDING);

    Map<String, String> map = new LinkedHashMap<String, String>();
    for (GenericBeanAttributes generic : query.asList()) {
      map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));
    }
    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }

  public List<Option<String>> getOpcoesFiltroEpoca() throws MissingContextException, DataSetException, RuleGroupException {
    // Only public evaluation epochs are offered, each valued as group code, separator and
    // evaluation code.
    Query<TableEpoava> query = (Query) CSERules.getInstance(alratro).getEpocasAvaliacaoPublicas().getResult();
    List<Option<String>> optionList = new ArrayList<Option<String>>();
    for (TableEpoava record : query.asList()) {
      optionList.add(new Option(record.getId().getCodeGruAva() + AbstractPautas.SEPARATOR_EPOCA_AVALICAO_CODE + record.getId().getCodeAvalia(),
          record.getDescAvalia()));
    }

    return optionList;
  }

  @OnAJAX("listaPeriodosLectivos")
  public IJSONResponse getOpcoesFiltroPeriodo() throws DataSetException, MissingContextException, RuleGroupException {
    // The period list depends on the academic year already stored in the session filter.
    return CSERules.getInstance(alratro).getPeriodosComboBoxJSONResponse(filtroAnoLectivo);
  }

  public List<Option<String>> getOpcoesFiltroSituacoesPauta() throws DataSetException {
    // Options are built by reading the codeSituacao and descSituacao properties of each status
    // record.
    return Option.listToOptions(alratro.getLND().getTableSitPautaDataSet().query().asList(), "codeSituacao",
        "descSituacao");
  }

  @OnAJAX("listaTurmas")
  public IJSONResponse getOpcoesFiltroTurma() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException,
      InternalFrameworkException, ALRATROException, NumberFormatException, ConfigurationException {
    // The always-true "1 = 1" lets every optional condition below start uniformly with AND.
    String sql = "SELECT * FROM DOC_TURMA WHERE 1 = 1 ";
    if (NetpaUserPreferences.getUserPreferences(context).isDocente() || filtroDocente != null) {
      // docenteUser is read only when no teacher filter is set, so this branch relies on a
      // logged-in teacher in that case.
      sql += " AND CD_DOCENTE = " + (filtroDocente != null ? filtroDocente : docenteUser.getCodeFuncionario()) + "\n";
    }
    if (filtroAnoLectivo != null) {
      sql += " AND CD_LECTIVO = '" + toSQLLiteral(filtroAnoLectivo) + "'";
    }
    if (filtroPeriodo != null) {
      sql += " AND CD_DURACAO = '" + toSQLLiteral(filtroPeriodo) + "'";
    }
    if (filtroDisciplina != null) {
      // The discipline code is compared as a quoted literal, unlike the numeric comparison in the
      // course query.
      sql += " AND CD_DISCIP = '" + filtroDisciplina + "'";
    }
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);
    ListDataSet<GenericBeanAttributes> periodos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_TURMA", ds.query().asList(),
        ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    // The class code is both key and label, so the combo shows raw codes in ascending order.
    query.sortBy("CD_TURMA", SortMode.ASCENDING);
    Map<String, String> map = new LinkedHashMap<String, String>();
    for (GenericBeanAttributes generic : query.asList()) {
      map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));
    }
    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }

  private static String toSQLLiteral(String value) {
    // Doubles each single quote so the value can sit inside a quoted SQL literal, for example
    // "O'Neil" becomes "O''Neil"; null is returned unchanged.
    return value == null ? null : value.replace("'", "''");
  }

  @Override
  public void init() throws Exception {
    super.init();

    // Runs after super.init() so the injected managers and alratro instance are ready. All rule and
    // flow instances are bound to this alratro instance.
    pautasFlow = flowManager.getFlowInstance(LNDFlow.class, alratro);
    pautasRules = rulesManager.getRuleGroupInstance(LNDRules.class, alratro);
    cseRules = rulesManager.getRuleGroupInstance(CSERules.class, alratro);
  }
}
