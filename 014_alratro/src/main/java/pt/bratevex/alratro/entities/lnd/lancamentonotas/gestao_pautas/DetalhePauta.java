/*
 * Shows one grade sheet (pauta) in detail for the gestaopautasservice service. `init` must run
 * first. It takes the flow and rules objects from the session, or builds a new flow. It then
 * rejects any codePauta that is not in the session's list of authorized sheets. After that, each
 * getter reaches the sheet through `getPauta`, which asks `pautasRules` for the record by
 * `codePauta`, and formats one field for the JSP view. The `alunosPauta` AJAX handler builds the
 * grid of students on the sheet, with columns and joins that depend on anonymous entry and on the
 * LND configuration.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas;

import com.google.inject.Inject;

import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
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
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.CursoCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.InfoAlunoCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields.TiposAlunoPautaCalcField;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.calcfields.DetalhePautaCalc;
import pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.calcfields.ListaPautasCalcfield;
import pt.bratevex.alratro.lnd.business.LNDFlow;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.lnd.Pautas;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.DateUtils;

@StageDefinition(name = "Detalhe da Pauta", service="gestaopautasservice", id = "detalhePauta")
@View(target="lndnet/DetalhePauta.jsp")
public class DetalhePauta{

  /**
   * Placeholder user value. When the stored creator or exporter name equals it, the getters fall
   * back to looking up the employee record instead of showing the stored text.
   */
  private final String USER_DIF = "DIF";
  
  /**
   * Identifier of the sheet being shown; `init` throws when it is null or not authorized for the
   * session.
   */
  @Parameter
  public Long codePauta;
  /**
   * Only read and written through `getNumAlunos` and `setNumAlunos` in this class.
   */
  @Parameter
  public Long numAlunos;
  
  
  @Context
  protected IDIFContext context;
  @Inject
  protected IFlowManager flowManager;
  @InjectALRATRO
  ISIGESInstance alratro;
  @InjectMessages
  Map<String, String> stageMessages;

  /**
   * Flow and rules objects set by `init`; they stay null until then, and every sheet-based getter
   * depends on `pautasRules`.
   */
  private LNDFlow pautasFlow;
  private LNDRules pautasRules;
  
  
  /**
   * Maps the new-students alert flag to the localized "sim" message when it is exactly "S", and to
   * "nao" otherwise, including when the flag is null.
   */
  public String getAlertaNovosAlunos() throws DataSetException {

    if (this.getPauta().getAlertaNovosAlunos() != null) {      
      if ("S".equals(this.getPauta().getAlertaNovosAlunos().toString())) {
        return this.stageMessages.get("sim");
      } else {
        return this.stageMessages.get("nao");
      }
    } else {
      return this.stageMessages.get("nao");
    }
  }

  /**
   * Builds the JSON grid of the students on this sheet: the fields, calculated columns and joins,
   * plus a query restricted to this sheet, sorted by student name.
   */
  @OnAJAX("alunosPauta")
  public IJSONResponse getAlunosPauta() throws DataSetException, HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException {

    JSONResponseDataSetGrid<AlunosPautas> response = new JSONResponseDataSetGrid<AlunosPautas>(this.alratro.getLND().getAlunosPautasDataSet());
    // Anonymous entry is on when LancAnonimo is "S" in any case; it hides the identifying course
    // and student columns and skips the per-student calculated fields.
    boolean lancamentoNIA = "S".equalsIgnoreCase(this.getPauta().getLancAnonimo());
    response.addJoin(AlunosPautas.FK().alunos().cursos(), JoinType.NORMAL);
    response.setHandleRESTActions(true, true, true, true, null);

    // In anonymous mode the course and student code slots become empty strings. The per-student
    // evaluation epoch description is requested only when the sheet itself has no epoch.
    String[] fields = {"id.codePauta", lancamentoNIA ? "" : "id.codeCurso", lancamentoNIA ? "" : "id.codeAluno",
            "dateNota", "numberNota", "altPeloDoc", "tableStaepo.codeStaEpo", "tableStaepo.descStaEpo",
            "tableStatus.descStatus", AlunosPautas.FK().tableStatus().CODESTATUS(), "codeImportarAluno",
            "exportado", AlunosPautas.FK().DATEALTSTANOTA(), AlunosPautas.FK().tableQualita().DESCQUALITA(),
            AlunosPautas.FK().avaluno().TURMAEXAME(), AlunosPautas.FK().avaluno().NIA(), "protegido", AlunosPautas.FK().alunos().individuo().NAMECOMPLETO(),
            getPauta() != null && getPauta().getTableEpoava() == null ? AlunosPautas.FK().avaluno().tableEpoava().DESCAVALIA() : ""};

    response.setFields(fields);
    
    if (!lancamentoNIA) {
      response.addCalculatedField("infoAlunosCalc", new InfoAlunoCalcField(context.getSession()));
      response.addCalculatedField("cursoCalc", new CursoCalcField());
    }
    // Both columns use DetalhePautaCalc, as separate instances under different field names.
    response.addCalculatedField("turmasCalc", new DetalhePautaCalc(stageMessages));
    response.addCalculatedField("alteradoPorCalc", new DetalhePautaCalc(stageMessages));
    
    // `init` already rejects a null codePauta, so in practice this branch always attaches the
    // sheet's query.
    if (this.codePauta != null) {
      Query<AlunosPautas> query = this.alratro.getLND().getAlunosPautasDataSet().query();
      // Restricts rows to this sheet; the code is compared as a string, for example codePauta 1234
      // becomes "1234".
      query.equals(AlunosPautas.FK().pautas().CODEPAUTA(), this.codePauta.toString());
      query.addJoin(AlunosPautas.FK().tableStaepo(), JoinType.LEFT_OUTER_JOIN);
      query.addJoin(AlunosPautas.FK().tableStatus(), JoinType.LEFT_OUTER_JOIN);
      query.addJoin(AlunosPautas.FK().avaluno().inscri(), JoinType.NORMAL); 
      query.addJoin(AlunosPautas.FK().tableQualita(), JoinType.LEFT_OUTER_JOIN);
      
      // Mirrors the rule in the field list: the epoch description is added to the query only when
      // the sheet has no epoch of its own.
      if (this.getPauta().getTableEpoava() == null) {
        query = query.addField(AlunosPautas.FK().avaluno().tableEpoava().DESCAVALIA());
      }
      
      // The student-type column is added only when the LND configuration's MostrarTipoAluno flag
      // is "S".
      if (this.getShowTiposAluno()) {
        response.addCalculatedField("tiposAlunoCalc", new TiposAlunoPautaCalcField(this.codePauta, this.alratro, this.pautasRules));
      }

      response.setQuery(query);
    }

    response.addJoin(AlunosPautas.FK().alunos().individuo(), JoinType.NORMAL);
    // Rows are listed by student full name, ascending, unless the grid requests another order.
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "alunos.individuo.nameCompleto"));

    return response;
  }

  /**
   * Same mapping as the alert flag: "S" gives "sim", while any other value or null gives "nao".
   */
  public String getAutoIncluir() throws DataSetException {
    if (this.getPauta().getCodeAutoIncluir() != null) {
      if ("S".equals(this.getPauta().getCodeAutoIncluir().toString())) {
        return this.stageMessages.get("sim");
      } else {
        return this.stageMessages.get("nao");
      }
    } else {
      return this.stageMessages.get("nao");
    }
  }

  public Long getCodePauta() {
    return this.codePauta;
  }

  /**
   * Any exception from the rules is printed and turned into a null result, so callers that
   * dereference it, such as `getShowTiposAluno`, depend on the configuration loading.
   */
  public ConfigLnd getConfigLND() {
    try {
      return this.pautasRules.getConfigLND();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Joins the consultation date and time range. The range " | Das start as end" is appended only
   * when both times exist, converted from minutes by DateUtils. With no date but both times set,
   * the result begins with the " | " separator.
   */
  public String getConsultaProva() throws DataSetException {
    String result = "";
    if (this.getPauta().getDataConsulta() != null) {
      result = DateUtils.simpleDateToString(this.getPauta().getDataConsulta());
    }
    if (this.getPauta().getHoraFinalConsulta() != null && this.getPauta().getHoraInicioConsulta() != null) {
      result += " | "+this.stageMessages.get("Das")+" " + DateUtils.getMinutesToHours(this.getPauta().getHoraInicioConsulta().longValue()) + 
          " "+this.stageMessages.get("as")+" " + DateUtils.getMinutesToHours(this.getPauta().getHoraFinalConsulta().longValue());
    }

    return result;
  }


  /**
   * Lists the distinct teachers assigned to the sheet's discipline, school year and period,
   * narrowed to the sheet's class when one is set. Each teacher becomes a numbered HTML line such
   * as "1)  [code] name<br />"; the result is an empty string when there are none.
   */
  public String getDocentes() throws DataSetException {
    this.getPauta().getCodeAutoIncluir();
    String result = "";

    Query<DocTurma> query = this.alratro.getCSD().getDocTurmaDataSet().query();
    
    query.addField(DocTurma.FK().funcionarios().individuo().NAMECOMPLETO());
    query.addField(DocTurma.FK().funcionarios().CODEFUNCIONARIO());
    query.setDistinct(true);
    
    query.addJoin(DocTurma.FK().funcionarios().individuo(), JoinType.NORMAL);
  
    query.addFilter(new Filter(DocTurma.FK().id().CODEDISCIP(),FilterType.EQUALS, this.getPauta().getTableDiscip().getCodeDiscip().toString()));
    query.addFilter(new Filter(DocTurma.FK().id().CODELECTIVO(),FilterType.EQUALS, this.getPauta().getTableLectivo().getCodeLectivo().toString()));
    query.addFilter(new Filter(DocTurma.FK().id().CODEDURACAO(),FilterType.EQUALS, this.getPauta().getTablePeriodos().getCodePeriodo().toString()));
    if(this.getPauta().getCodeTurma() != null){
      query.addFilter(new Filter(DocTurma.FK().id().CODETURMA(),FilterType.EQUALS, this.getPauta().getCodeTurma()));
    }

    // Numbering starts at 1 and increments once per teacher row.
    int i=1;
    for (DocTurma docTurma : query.asList()) {
      result += (i++) +")  ["
          + docTurma.getFuncionarios().getCodeFuncionario() 
          + "] " + docTurma.getFuncionarios().getIndividuo().getNameCompleto() + "<br />";

    } 

    return result;
  }


  /**
   * Formats the sheet's course as "[code] name", or returns null when the sheet has no course
   * filter.
   */
  public String getFiltroCurso() throws DataSetException {

    if (this.getPauta().getCursos() != null) {
      return "[" + this.getPauta().getCursos().getCodeCurso().toString() + "] "
          + this.getPauta().getCursos().getNameCurso();
    } else {
      return null;
    }
  }


  /**
   * Formats the sheet's epoch as "[group-evaluation] description", built from the two parts of its
   * id; returns null when the sheet has no epoch.
   */
  public String getFiltroEpoca() throws DataSetException {
    if (this.getPauta().getTableEpoava() != null) {
      return "[" + this.getPauta().getTableEpoava().getId().getCodeGruAva().toString() + "-"
          + this.getPauta().getTableEpoava().getId().getCodeAvalia().toString() + "] "
          + this.getPauta().getTableEpoava().getDescAvalia();
    } else {
      return null;
    }
  }


  public String getFiltroStatus() throws DataSetException {

    if (this.getPauta().getCodeStaEpo() != null) {
      // The stored status code is placed inside an IN clause, so it may hold several
      // comma-separated codes; each matching description is collected.
      SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), "SELECT DS_STA_EPO FROM VWSTAEPO WHERE CD_STA_EPO IN  ("
          + this.getPauta().getCodeStaEpo() + ")", SQLDialect.ORACLE);
      List<GenericBeanAttributes> list = ds.query().asList();
      String result = "";

      for (GenericBeanAttributes generic : list) {
        result += generic.getAttributeAsString("DS_STA_EPO") + ", ";
      }
      // Drops the trailing ", " left by the loop, so for example "A, B, " becomes "A, B".
      result = result.substring(0, result.length() - 2);
      return result;

    } else {
      return null;
    }
  }


  /**
   * Returns the stored creator name unless it is null or the placeholder user. In that case it
   * looks up the creating employee and returns "[code] name". If that lookup finds nothing, it
   * returns the stored value unchanged, which may be null or the placeholder.
   */
  public String getFuncionarioCriou() throws DataSetException {
    String funcionario = this.getPauta().getUserDisponib();

    if (this.getPauta().getUserDisponib() != null && !USER_DIF.equals(this.getPauta().getUserDisponib())) {
      return funcionario; 
    } 
    
    if (this.getPauta().getFuncionariosByCdFuncCriou() != null) {
      Funcionarios funcionarioObj = null;
      
      Query<Funcionarios> query = this.alratro.getCSP().getFuncionariosDataSet().query().
          addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL).
          addFilter(new Filter("codeFuncionario", FilterType.EQUALS, this.getPauta().getFuncionariosByCdFuncCriou().getCodeFuncionario() + ""));
      
      funcionarioObj = query.singleValue();
      if (funcionarioObj != null) {
        return "[" + funcionarioObj.getCodeFuncionario() + "] " + funcionarioObj.getIndividuo().getNome();
      }
    }
    return funcionario;
  }


  /**
   * Same resolution as the creator, applied to the user and employee recorded for the export.
   */
  public String getFuncionarioExportou() throws DataSetException {
    String funcionario = this.getPauta().getUserExportCse();

    if (this.getPauta().getUserExportCse() != null && !USER_DIF.equals(this.getPauta().getUserExportCse())) {
      return funcionario;
    }
    if (this.getPauta().getFuncionariosByCdFuncExport() != null) {
      Funcionarios funcionarioObj = null;

      Query<Funcionarios> query = this.alratro.getCSP().getFuncionariosDataSet().query().
          addJoin(Funcionarios.FK().individuo(), JoinType.NORMAL).
          addFilter(new Filter("codeFuncionario", FilterType.EQUALS, this.getPauta().getFuncionariosByCdFuncExport().getCodeFuncionario() + ""));
      
      funcionarioObj = query.singleValue();
      if (funcionarioObj != null) {
        return "[" + funcionarioObj.getCodeFuncionario() + "] " + funcionarioObj.getIndividuo().getNome();
      }
    }
    return funcionario;
  }


  /**
   * Consultation end time, stored as minutes and converted to an hour string by DateUtils; null
   * when unset.
   */
  public String getHoraFim() throws DataSetException {

    if (this.getPauta().getHoraFinalConsulta() != null) {
      return DateUtils.getMinutesToHours(this.getPauta().getHoraFinalConsulta());
    } else {
      return null;
    }
  }


  /**
   * Consultation start time, converted the same way as the end time; null when unset.
   */
  public String getHoraIncio() throws DataSetException {

    if (this.getPauta().getHoraInicioConsulta() != null) {
      return DateUtils.getMinutesToHours(this.getPauta().getHoraInicioConsulta());
    } else {
      return null;
    }
  }


  /**
   * True only when the sheet has an epoch and that epoch's CodeMelhoria is exactly "S".
   */
  public Boolean getIsMelhoria() throws DataSetException {
    return (this.getPauta().getTableEpoava() != null && "S".equals(this.getPauta().getTableEpoava().getCodeMelhoria().toString()));
  }


  public String getLocal() throws DataSetException {

    if (this.getPauta().getCodeLocal() != null) {
      // Same pattern as the status filter: the stored location codes go into an IN clause, and the
      // descriptions are joined with ", ".
      SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), "SELECT DS_LOCAL FROM VWLOCALEXAME WHERE CD_LOCAL IN  ("
          + this.getPauta().getCodeLocal() + ")", SQLDialect.ORACLE);
      List<GenericBeanAttributes> list = ds.query().asList();
      String result = "";

      for (GenericBeanAttributes generic : list) {
        result += generic.getAttributeAsString("DS_LOCAL") + ", ";
      }
      result = result.substring(0, result.length() - 2);
      return result;

    } else {
      return null;
    }
  }

  /**
   * Maps the show-improvements flag: "S" gives "sim", while any other value or null gives "nao".
   */
  public String getMostraMelhorias() throws DataSetException {
    if (this.getPauta().getCodeMostraMelhorias() != null) {
      if ("S".equals(this.getPauta().getCodeMostraMelhorias().toString())) {
        return this.stageMessages.get("sim");
      } else {
        return this.stageMessages.get("nao");
      }
    } else {
      return this.stageMessages.get("nao");
    }
  }


  public Long getNumAlunos() {
    return this.numAlunos;
  }

  public void setNumAlunos(Long numAlunos) {
    this.numAlunos = numAlunos;
  }

  /**
   * Central access point for the sheet. Every sheet-based getter calls it, often several times,
   * each time passing codePauta to the rules object.
   */
  public Pautas getPauta() throws DataSetException {
    return this.pautasRules.getPauta(this.codePauta);
  }

  public Boolean getShowStatusDisciplina() throws DataSetException {
    return this.pautasRules.canShowStatusDisiplina(this.codePauta);
  }

  /**
   * The comparison is case-insensitive; it throws if the configuration or its flag is null.
   */
  public Boolean getShowTiposAluno() {
    return "S".equalsIgnoreCase(this.getConfigLND().getMostrarTipoAluno().toString());
  }
  

  /**
   * Returns the sheet's class code, or the localized "todas" message when the sheet covers all
   * classes.
   */
  public String getTurma() throws DataSetException {
    if (this.getPauta().getCodeTurma() != null) {
      return this.getPauta().getCodeTurma();
    }

    return this.stageMessages.get("todas");
  }


  @Init
  protected void init() throws TooManyContextParamsException, MissingContextException, FlowException, RuleGroupException, BusinessException {

    // Reuses the flow and rules stored in the session when present.
    this.pautasFlow = (LNDFlow) this.context.getSession().getAttribute("pautasFlow");
    this.pautasRules = (LNDRules) this.context.getSession().getAttribute("pautasRules");

    // Only the flow is checked. When it is missing, a new flow is built with the alratro instance
    // and its rules replace whatever the session held.
    if (this.pautasFlow == null) {
      this.pautasFlow = this.flowManager.getFlowInstance(LNDFlow.class, new Object[] {this.alratro});
      this.pautasRules = this.pautasFlow.getPautasRules();
    }

    // Authorization check. The sheet code, as a string, must appear in the session's authorized
    // list from ListaPautasCalcfield; otherwise a BusinessException carrying the context and
    // codePauta is thrown.
    if (this.codePauta == null || !ListaPautasCalcfield.getPautasAutorizadas(this.context.getSession()).contains(this.codePauta.toString())) {
      throw (BusinessException) new BusinessException("Não está autorizado a consultar a pauta pedida").addToExceptionContext(this.context).addToExceptionContext("codePauta", this.codePauta);
    }
  }
}
