/*
 * Serves a docente's page for requests to change the teaching-service distribution. It lists the
 * docente's change requests in a grid and fills the linked combo boxes of the search form and the
 * add form. It also sends add, cancel, delete, change and conclude operations to a PedidosUSDFlow
 * that is built on first use. The annotated fields are injected or bound as parameters and act as
 * shared state: the filtro* fields drive the list and its combos, and the addDSD* fields drive the
 * add form. Combo contents come from hand-written Oracle SQL whose inputs pass through numericSQL
 * or escapeSQL, and they are returned as code-to-label maps kept in sort order. Writes enter
 * through adicionarDSD or through PUT and DELETE requests on the pedidosalteracao grid, and those
 * requests funnel into alterarPedido.
 */
package pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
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
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields.AccaoCalcField;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields.DetalhePedidoCalcField;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields.DisciplinaCalcField;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.csdnet.docente.distribuicaoservicodocente.pedidosalteracao.calcfields.TipologiaTurmaCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltHist;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;
import pt.bratevex.alratro.model.data.web_csd.TableEstadoAltPedido;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.alratro.model.rules.csd.pedidos.PedidosUSDFlow;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Entidade para o serviço web GestaoDSDService
 */
@View(target = "csdnet/docente/distribuicaoservicodocente/gestaoDSD.jsp")
@StageDefinition(
		name 		= "Gestão Distribuição Serviço Docente",
		service 	= "GestaoDSDService"
	)
public class GestaoDSD
{
  /**
   * Operation names that alterarPedido compares with the operacao value taken from a PUT body. Any
   * other string matches no branch and is reported as success, and the flow is never called.
   */
  public static String DO_ADICIONAR = "adicionar";
  public static String DO_ALTERAR   = "alterar";
  public static String DO_CANCELAR  = "cancelar";
  public static String DO_CONCLUIR  = "concluir";
  public static String DO_ELIMINAR  = "eliminar";
  
  /**
   * Add-form fields, each bound to the adicionarNovaDSD form. The dependent rules form a chain:
   * the year names the period, the period names the discipline, and the discipline names the
   * class, each with action DISABLE. The guards in the AddDSD combo loaders below follow the same
   * order.
   */
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { 
                  "addDSDPeriodo"
                  },
          action     = ParameterRuleAction.DISABLE
      )
  protected String      addDSDAnoLectivo;
  
  /**
   * Only the exact string "S" counts as confirmation in adicionarDSD. Null or any other value
   * gives false.
   */
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDConfirmaPedido;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  protected String      addDSDDataFinal;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  protected String      addDSDDataInicial;  
  
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDDescAgrupamento;  
  
  /**
   * adicionarDSD parses this value with Long.valueOf. A non-numeric value therefore throws
   * NumberFormatException out of that handler instead of returning failure. The same value is also
   * escaped and placed, quoted, into the add-form class query.
   */
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { 
                  "addDSDTurma"
                  },
          action     = ParameterRuleAction.DISABLE
      )
  protected String      addDSDDisciplina = null;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  protected String      addDSDFuncaoDocente;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDHorasPeriodo;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDHorasSemanais;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDMotivo;  

  /**
   * Period code of the add form. It is escaped and quoted into both the discipline query and the
   * class query.
   */
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { 
                  "addDSDDisciplina"
                  },
          action     = ParameterRuleAction.DISABLE
      )
  protected String      addDSDPeriodo = null;
  
  @Parameter(
          linkToForm = "adicionarNovaDSD"
      )
  protected String      addDSDRequisitos;  
  
  
  /**
   * Last link of the add-form chain. getListaTurmasAddDSD fills its combo only once year, period
   * and discipline are all set.
   */
  @Parameter(
          linkToForm = "adicionarNovaDSD",
          constraints = "required"
      )
  protected String      addDSDTurma = null;  
  
  
  /**********
   * GERAIS *
   **********/
  
  @Context
  protected IDIFContext                                      context;
  /**
   * Stays null until getCseRules first runs, so read it through that getter rather than directly.
   */
  CSERules                                                   cseRules                = null;
  /**
   * The logged-in docente. Its code serves as the requester, as the user who changes a state, and
   * as the ownership filter in both grids.
   */
  @InjectDocente
  DocenteUser                                                docenteUser;
  
  
  /**
   * Search filters with session scope. The rules chain year to period, period to discipline and
   * discipline to class, which is the order the filtro combos below depend on.
   */
  @Parameter(
          linkToForm = "pesquisaPedido",
          scope      = ParameterScope.SESSION
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { "filtroPeriodo" },
          action     = ParameterRuleAction.DISABLE
      )
  protected String           filtroAnoLectivo;
    
  @Parameter(
          linkToForm = "pesquisaPedido"
              ,scope = ParameterScope.SESSION
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { "filtroTurma" },
          action     = ParameterRuleAction.DISABLE
      )
  protected String           filtroDisciplina = null;
  
  /**
   * getPedidosAlteracao parses this value with Long.parseLong, so a non-numeric state code throws
   * NumberFormatException there. A value of -1 adds no state filter.
   */
  @Parameter(
          linkToForm = "pesquisaPedido",
          scope      = ParameterScope.SESSION
      )
  protected String           filtroEstado = null;
  
  /**
   * Compared as it stands with the objectivo column. The codes offered are I, A, C and E, from
   * getListaObjectivos.
   */
  @Parameter(
          linkToForm = "pesquisaPedido",
          scope      = ParameterScope.SESSION
      )
  protected String           filtroObjectivo = null;  
  
  @Parameter(
          linkToForm = "pesquisaPedido",
          scope      = ParameterScope.SESSION
      )
  @Rule(
          ruleId     = "dependent",
          parameters = { "filtroDisciplina" },
          action     = ParameterRuleAction.DISABLE
      )
  protected String           filtroPeriodo = null;
  
  @Parameter( linkToForm = "pesquisaPedido",
          scope = ParameterScope.SESSION
      )
  protected String           filtroTurma = null;
  
  /**
   * Request whose state history getHistoricoEstadosPedido returns. When it is null, that handler
   * answers null.
   */
  @Parameter
  protected Long             idPedido;
  
  /**
   * Labels looked up by key, for example aInserir, aAlterar, aCancelar and aEliminar. The map is
   * also handed to several calculated fields of the request grid.
   */
  @InjectMessages
  Map<String, String>        messages;
  
  /**
   * getPedidosUSDFlow builds this on first use. Every write path, and the accaoCalc field, go
   * through that getter.
   */
  private PedidosUSDFlow     pedidosUSDFlow;
  /**
   * Supplies the data sets, the session used by the raw SQL queries, and the argument for
   * CSERules.getInstance and PedidosUSDFlow.getInstance.
   */
  @InjectALRATRO
  ISIGESInstance             alratro;
  
  /**
   * Escapa as plicas de um valor a colocar entre plicas no SQL
   * 
   * @param value
   * @return o valor escapado
   */
  private static String escapeSQL(String value)
  {
    // Doubling each single quote keeps the value inside its SQL literal; for example, O'Brien
    // becomes O''Brien. Callers add the surrounding quotes themselves. A null input returns null,
    // which string concatenation turns into the text null.
    return value == null ? null : value.replace("'", "''");
  }
  
  /**
   * Devolve o valor se for um número inteiro, ou "null" caso contrário, para uso directo no SQL
   * 
   * @param value
   * @return o valor numérico ou "null"
   */
  private static String numericSQL(String value)
  {
    // Accepts only an optional minus sign followed by digits. For example, "2023" passes
    // unchanged, while "20x3" or null becomes the SQL keyword null. A comparison such as
    // CD_LECTIVO = null is never true in SQL, so the query returns no rows instead of failing.
    return (value != null && value.matches("-?\\d+")) ? value : "null";
  }
  
  /**
   * Ajax para registar nova adição de distribuição de serviço docente
   * 
   * @return
   * @throws NumberFormatException
   * @throws ConfigurationException
   */
  @OnAJAX("adicionarDSD")
  public String adicionarDSD() throws NumberFormatException, ConfigurationException
  {
    // Stays "failure" whenever one of the listed exceptions is caught. Only a SUCCESS result from
    // the flow turns it into "success".
    String                                             result = "failure";
    
    try
    {
      // The same code is passed twice, as the first and the later Long argument of the flow call.
      Long userPedido = docenteUser.getCodeFuncionario();
      // Arguments follow the flow method's parameter order. The confirmation flag is derived from
      // addDSDConfirmaPedido, and the 0L and the two trailing nulls are passed as they stand.
      FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult =
              getPedidosUSDFlow().registarPedidoAdicionarUSD(
                      addDSDAnoLectivo, 
                      addDSDPeriodo,
                      userPedido,
                      Long.valueOf(addDSDDisciplina),
                      addDSDTurma,
                      0L,
                      addDSDMotivo, 
                      userPedido,
                      addDSDDataInicial,
                      addDSDDataFinal,
                      addDSDHorasSemanais,
                      addDSDHorasPeriodo,
                      addDSDFuncaoDocente,
                      addDSDDescAgrupamento,
                      addDSDRequisitos,
                      "S".equals(addDSDConfirmaPedido),
                      null,
                      null);
      
      if(actionResult.getResult() != FlowActionResults.SUCCESS)
        result = "failure";
      else
        result = "success";
    }
    catch (TooManyContextParamsException e)
    {
      // Each catch only prints the stack trace, so the client receives "failure" with no reason.
      // NumberFormatException and ConfigurationException are not caught and propagate to the
      // caller.
      e.printStackTrace();
    }
    catch (MissingContextException e)
    {       
      e.printStackTrace();  
    }
    catch (FlowException e)
    {       
      e.printStackTrace();  
    }
    catch (HibernateException e)
    {
      e.printStackTrace();
    }
    catch (IdentityManagerException e)
    {       
      e.printStackTrace();  
    }
    catch (NetpaUserPreferencesException e)
    {    
      e.printStackTrace();   
    }
    catch (InternalFrameworkException e)
    {
      e.printStackTrace();
    }
    catch (ALRATROException e)
    {
      e.printStackTrace();
    }
    
    return result;
  }
  
  /**
   * Faz alteração do estado de um pedido para um motivo indicado
   * 
   * @param operacaoEfectuar
   * @param idAlterar
   * @param motivo
   * @param dataInicialNova
   * @param dataFinalNova
   * @param horasSemanaisNovas
   * @param horasPeriodoNovas
   * @param funcaoDocenteNova
   * @param requisitosNovos
   * @param descAgrupamento
   * @param confirmaPedido
   * @param userEstado
   * @return
   * @throws TooManyContextParamsException
   * @throws MissingContextException
   * @throws FlowException
   * @throws HibernateException
   * @throws IdentityManagerException
   * @throws NetpaUserPreferencesException
   * @throws InternalFrameworkException
   * @throws ALRATROException
   * @throws NumberFormatException
   * @throws ConfigurationException
   */
  private FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> alterarPedido(String operacaoEfectuar, String idAlterar,
          String motivo, String dataInicialNova, String dataFinalNova, String horasSemanaisNovas,
          String horasPeriodoNovas, String funcaoDocenteNova, String requisitosNovos, String descAgrupamento, 
          Long userEstado, Boolean confirmaPedido) throws TooManyContextParamsException, 
              MissingContextException, FlowException, HibernateException, IdentityManagerException, 
              NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, NumberFormatException, 
              ConfigurationException
  {
    // Starts as SUCCESS, so an operation that matches no constant returns success with nothing
    // done.
    FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>         actionResult = new FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD>(FlowActionResults.SUCCESS);
    // Parsed before any branch runs, so a null or non-numeric id throws NumberFormatException
    // whatever the operation is.
    Long idPedido = Long.valueOf(idAlterar);

    // The four checks are separate ifs, but the constants hold different strings, so at most one
    // flow call runs.
    if (DO_CANCELAR.equals(operacaoEfectuar))
      actionResult = getPedidosUSDFlow().cancelarPedido(idPedido, userEstado, motivo );
    
    // Deletion uses the logged-in docente's code instead of userEstado. It ignores the reason and
    // all of the new values.
    if (DO_ELIMINAR.equals(operacaoEfectuar))
      actionResult = getPedidosUSDFlow().eliminarPedido(docenteUser.getCodeFuncionario(), idPedido);
    
    // The descAgrupamento and confirmaPedido passed in by the caller go to the flow. The two nulls
    // fill their positions as they stand.
    if (DO_ALTERAR.equals(operacaoEfectuar))
    {
      actionResult = getPedidosUSDFlow().alterarPedido(
                             idPedido, 
                             motivo, 
                             userEstado,
                             dataInicialNova,
                             dataFinalNova,
                             horasSemanaisNovas,
                             horasPeriodoNovas,
                             funcaoDocenteNova,
                             requisitosNovos, 
                             confirmaPedido, 
                             null, 
                             descAgrupamento, 
                             null);
    }
    
    // Conclusion needs only the request id and the user who changes the state.
    if (DO_CONCLUIR.equals(operacaoEfectuar))
          actionResult = getPedidosUSDFlow().concluirPedido( idPedido, userEstado);
    
    return actionResult;
  }

  @Execute
  public void execute() throws DataSetException, NetpaUserPreferencesException, MissingContextException, RuleGroupException
  {
    // Fills the year filter only when it is still unset. The list and year-based combos then start
    // from the current school year. Because the field has session scope, a year the user chose is
    // left untouched.
    if (filtroAnoLectivo == null)
    {
      // The rule result is cast to TableLectivo before its code is read. A result of any other
      // type would throw ClassCastException.
      filtroAnoLectivo  = ((TableLectivo)getCseRules().getAnoLectivoActual().getResult()).getCodeLectivo();
    }
  }
  
  @OnAJAX("acessoAdicionarDSD")
  public Boolean getAcessoAdicionarDSD() throws HibernateException, IdentityManagerException, 
      NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, 
      ConfigurationException
  {
  
    // The character 'S' is autoboxed to a Character, so this is true only when getActivo() returns
    // an object equal to that Character. Any other value gives false.
    return docenteUser.getDocente().getActivo().equals('S') ? true : false;
  }
  
  
  public CSERules getCseRules() throws MissingContextException, RuleGroupException {
    // Creates the CSERules from alratro on the first call. Later calls reuse the same instance.
    if (cseRules == null) {
      cseRules = CSERules.getInstance(alratro);
    }
    return cseRules;
  }
  
  public List<Option<String>> getFuncoesDocente() throws DataSetException
  {
    // Options use codeFuncaoDoc as the value and descFuncaoDoc as the label, in the order of the
    // data set query.
    Query<TableFuncaoDoc> query = alratro.getCSD().getTableFuncaoDocDataSet().query();
    return Option.listToOptions(query.asList(), "codeFuncaoDoc".toString(), 
        "descFuncaoDoc".toString());
  }
  
  @OnAJAX("historicoEstadosPedido")
  public IJSONResponse getHistoricoEstadosPedido()
  {
    // With no request id there is nothing to show, so the handler returns null instead of a grid.
    if (idPedido == null)
    {      
      return null;
    }

    // Grid columns: the request id, the code and full name of the user who set the state, the
    // state code and label, when the state was set, and why.
    String[] fields = new String[]
    {
        PedidoAltHist.FK().pedidoAltUsd().ID(),
        PedidoAltHist.FK().funcionarios().CODEFUNCIONARIO(),
        PedidoAltHist.FK().funcionarios().individuo().NAMECOMPLETO(),
        PedidoAltHist.FK().tableEstadoAltPedido().CODEESTADO(),
        PedidoAltHist.FK().tableEstadoAltPedido().DESCESTADO(),
        "dataEstado",
        "motivo"
    };

    JSONResponseDataSetGrid<PedidoAltHist> response = new JSONResponseDataSetGrid<PedidoAltHist>(
        alratro.getWEBCSD().getPedidoAltHistDataSet(), fields);

    // JOINS
    response.addJoin(PedidoAltHist.FK().pedidoAltUsd(), JoinType.NORMAL);
    response.addJoin(PedidoAltHist.FK().funcionarios(), JoinType.NORMAL);
    response.addJoin(PedidoAltHist.FK().funcionarios().individuo(), JoinType.NORMAL);
    response.addJoin(PedidoAltHist.FK().tableEstadoAltPedido(), JoinType.NORMAL);

    Long codeFuncionario;
    try
    {
      // If reading the docente code fails, the handler ends with null, so it never returns history
      // without the ownership filter.
      codeFuncionario = docenteUser.getCodeFuncionario();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }

    // This join feeds the ownership filter below. History rows are kept only when the request's
    // docente is the current user, so another docente's request id gives an empty grid.
    response.addJoin(PedidoAltHist.FK().pedidoAltUsd().funcionariosByCdDocente(), JoinType.NORMAL);

    // FILTROS
    response.addFilter(new Filter(PedidoAltHist.FK().pedidoAltUsd().ID(), FilterType.EQUALS, idPedido.toString()));
    response.addFilter(new Filter(PedidoAltHist.FK().pedidoAltUsd().funcionariosByCdDocente().CODEFUNCIONARIO(),
        FilterType.EQUALS, codeFuncionario.toString()));
    
    // ORDENS
    response.addDefaultSort(new Sort(SortMode.DESCENDING, "dataEstado"));
    // id breaks ties between history entries that have the same dataEstado, newest first.
    response.addDefaultSort(new Sort(SortMode.DESCENDING, "id"));

    return response;
  }
  
  @OnAJAX("listaAnosLectivos")
  public IJSONResponse getListaAnosLectivos() throws
      MissingContextException, RuleGroupException, DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    String sql = "SELECT CD_LECTIVO, SUBSTR(CALC.LECT_FORMATADO(CD_LECTIVO), 1, 9) CD_LECT_FMT\n" +
                 "FROM TBLECTIVO";
    // Runs as Oracle SQL through the alratro session. The statement has no WHERE clause, so every
    // school year is listed.
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    // Wraps the rows in an in-memory data set keyed by CD_LECTIVO, so they can be sorted through
    // its query.
    ListDataSet<GenericBeanAttributes> anosLectivos = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_LECTIVO", ds.query().asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = anosLectivos.query();
    query.sortBy("CD_LECTIVO", SortMode.DESCENDING);
    
    JSONResponseComboBox result = new JSONResponseComboBox();
    
  
    // LinkedHashMap keeps insertion order, so the combo shows years in the query's descending
    // order. A repeated code would overwrite the earlier label.
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) {
      map.put(generic.getAttributeAsString("CD_LECTIVO"), generic.getAttributeAsString("CD_LECT_FMT"));
    }
    
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("listaDisciplinas")
  public IJSONResponse getListaDisciplinas() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    String sql =
      "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP " +
      "FROM TURMA T, TBDISCIP D\n" +
      "WHERE T.CD_DISCIP = D.CD_DISCIP AND T.CD_LECTIVO = " + numericSQL(this.filtroAnoLectivo);

    // Only the period is optional here. The year always goes through numericSQL, so an unset or
    // non-numeric year filter gives CD_LECTIVO = null and an empty list.
    if (this.filtroPeriodo != null)
      sql += "AND T.CD_DURACAO = '" + escapeSQL(this.filtroPeriodo) + "'";
    
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_DISCIP", SortMode.ASCENDING);
    
    // Each label is the description followed by the code in parentheses, built in the SELECT. For
    // example, code 10 with description Algebra shows as Algebra (10). Keys keep the ascending
    // code order.
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));
    
    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("listaDisciplinasAddDSD")
  public IJSONResponse getListaDisciplinasAddDSD() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    
    // Proteção 
    if ((this.addDSDAnoLectivo == null) || (this.addDSDPeriodo == null))
      return null;
    
    // Returns null until both year and period are chosen, as the guard above checks. Unlike the
    // search version, the period is always part of the WHERE clause here.
    String sql = 
      "SELECT DISTINCT D.CD_DISCIP CD_DISCIP, D.DS_DISCIP ||' ('|| D.CD_DISCIP ||')' DS_DISCIP\n" +
      "FROM TURMA T, TBDISCIP D\n" +
      "WHERE T.CD_DISCIP = D.CD_DISCIP AND T.CD_LECTIVO = " + numericSQL(this.addDSDAnoLectivo) + "\n" + 
      "AND T.CD_DURACAO = '" + escapeSQL(this.addDSDPeriodo) + "'";
    
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DISCIP", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_DISCIP", SortMode.ASCENDING);
    
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_DISCIP"), generic.getAttributeAsString("DS_DISCIP"));

    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  /**
   * State options for the search form, with codeEstado as the value and descEstado as the label. A
   * code of -1 is the only state value that getPedidosAlteracao treats as unfiltered.
   */
  public List<Option<String>> getListaEstados() throws DataSetException, MissingContextException, RuleGroupException
  {
    Query<TableEstadoAltPedido> query = alratro.getWEBCSD().getTableEstadoAltPedidoDataSet().query();
    return Option.listToOptions(query.asList(), "codeEstado".toString(), 
        "descEstado".toString());
  }
  
  /**
   * Fixed objective codes I, A, C and E, labelled from messages. The same code and label pairs
   * feed the objectivoCalc decode in getPedidosAlteracao.
   */
  public List<Option<String>> getListaObjectivos(){
    List<Option<String>> values = new ArrayList<Option<String>>();
    
    values.add(new Option<String>("I", messages.get("aInserir")));
    values.add(new Option<String>("A", messages.get("aAlterar")));
    values.add(new Option<String>("C", messages.get("aCancelar")));
    values.add(new Option<String>("E", messages.get("aEliminar")));
    
    return values;
  }
  
  @OnAJAX("listaPeriodosLectivos")
  public IJSONResponse getListaPeriodosLectivos() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    String sql = "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" + 
                 "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = " + numericSQL(this.filtroAnoLectivo);
    // Lists the periods of the year filter. The database function CALC.DEVOLVE_DS_PERIODO supplies
    // each label.
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DURACAO", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_DURACAO", SortMode.ASCENDING);
    
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));

    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("listaPeriodosLectivosAddDSD")
  public IJSONResponse getListaPeriodosLectivosAddDSD() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    
    // Proteção
    if (this.addDSDAnoLectivo == null)
      return null;
    
    // Same period list as getListaPeriodosLectivos, but driven by the add-form year. It returns
    // null until that year is set.
    String sql = 
        "SELECT CD_DURACAO, CALC.DEVOLVE_DS_PERIODO(CD_DURACAO) DS_DURACAO\n" + 
        "FROM TBPERIODOLECTIVO WHERE CD_LECTIVO = " + numericSQL(this.addDSDAnoLectivo);
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_DURACAO", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_DURACAO", SortMode.ASCENDING);
    
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_DURACAO"), generic.getAttributeAsString("DS_DURACAO"));

    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("listaTurmas")
  public IJSONResponse getListaTurmas() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    
    String sql = "SELECT DISTINCT CD_TURMA FROM TURMA WHERE CD_LECTIVO = " + numericSQL(this.filtroAnoLectivo);
    
    // Period and discipline narrow the class list only when they are set. Both are escaped and
    // compared as quoted text, while the year stays numeric.
    if (filtroPeriodo != null)
      sql = sql + "AND CD_DURACAO = '" + escapeSQL(this.filtroPeriodo) + "'"; 
    
    if (this.filtroDisciplina != null)
      sql = sql + "AND CD_DISCIP = '" + escapeSQL(this.filtroDisciplina) + "'";
    
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_TURMA", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_TURMA", SortMode.ASCENDING);
    
    Map<String,String> map = new LinkedHashMap<String, String>();
    // The class code serves as both key and label, because the query selects only CD_TURMA.
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));

    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("listaTurmasAddDSD")
  public IJSONResponse getListaTurmasAddDSD() throws DataSetException
  {
    // TODO Refazer este SQL manual com exemplo de SQL dinamico apartir dos dicionários
    
    // Proteção
    if ((this.addDSDAnoLectivo == null) || (this.addDSDPeriodo == null)|| (this.addDSDDisciplina == null))
      return null;
    
    // The guard above requires all three add-form selections, so this list is always narrowed to
    // one year, one period and one discipline.
    String sql = 
        "SELECT DISTINCT CD_TURMA FROM TURMA WHERE CD_LECTIVO = " + numericSQL(this.addDSDAnoLectivo) + "\n" +
        "AND CD_DURACAO = '" + escapeSQL(this.addDSDPeriodo) + "'\n" +
        "AND CD_DISCIP = '" + escapeSQL(this.addDSDDisciplina) + "'";
    
    SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql, SQLDialect.ORACLE);

    ListDataSet<GenericBeanAttributes> periodos =
      new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "CD_TURMA", ds.query()
          .asList(), ds.getAttributesDefinition());
    Query<GenericBeanAttributes> query = periodos.query();
    query.sortBy("CD_TURMA", SortMode.ASCENDING);
    
    Map<String,String> map = new LinkedHashMap<String, String>();
    for(GenericBeanAttributes generic: query.asList()) 
      map.put(generic.getAttributeAsString("CD_TURMA"), generic.getAttributeAsString("CD_TURMA"));

    JSONResponseComboBox result = new JSONResponseComboBox();
    result.setRecords(map);

    return result;
  }
  
  @OnAJAX("pedidosalteracao")
  public IJSONResponse getPedidosAlteracao() throws HibernateException, IdentityManagerException, 
      NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, TooManyContextParamsException,
      MissingContextException, FlowException, DataSetException, NumberFormatException, ConfigurationException
  {
    // Columns of the request grid. Plain names refer to PedidoAltUsd's own attributes, and the FK
    // paths refer to attributes of the joined entities.
    String[] fields = new String[]
    {
        "id",
        "dataPedido",
        PedidoAltUsd.FK().funcionariosByUserPedido().CODEFUNCIONARIO(),
        PedidoAltUsd.FK().funcionariosByUserPedido().individuo().NAMECOMPLETO(),
        PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO(),
        PedidoAltUsd.FK().tableEstadoAltPedido().DESCESTADO(),
        "dataEstado",
        PedidoAltUsd.FK().funcionariosByUserEstado().CODEFUNCIONARIO(),
        PedidoAltUsd.FK().funcionariosByUserEstado().individuo().NAMECOMPLETO(),
        "motivo",
        "objectivo",
        "descAgrupamento",
        PedidoAltUsd.FK().turma().id().CODELECTIVO(),
        PedidoAltUsd.FK().turma().id().CODEDURACAO(),
        PedidoAltUsd.FK().tablePeriodolectivo().tablePeriodos().DESCPERIODO(),
        PedidoAltUsd.FK().turma().id().CODEDISCIP(),
        PedidoAltUsd.FK().turma().tableDiscip().DESCDISCIP(),
        PedidoAltUsd.FK().turma().id().CODETURMA(),
        PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
        "codeDocTurma",
        "dataInicio",
        "dataFim",
        "numberHoraSemnl",
        "numberHoraAnual",
        PedidoAltUsd.FK().tableFuncaoDoc().CODEFUNCAODOC(),
        PedidoAltUsd.FK().tableFuncaoDoc().DESCFUNCAODOC(),
        "requisitos"
    };

    // INICIALIZAÇÃO E CONFIGURAÇÃO DE PARAMETROS
    JSONResponseDataSetGrid<PedidoAltUsd> response = new JSONResponseDataSetGrid<PedidoAltUsd>(
        alratro.getWEBCSD().getPedidoAltUsdDataSet(), fields);

    
    // JOINS
    response.addJoin(PedidoAltUsd.FK().funcionariosByUserPedido(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().funcionariosByUserPedido().individuo(), JoinType.NORMAL);
    // The LEFT_OUTER_JOIN entries, here and for tableFuncaoDoc, keep requests that have no
    // state-changing user or no teaching function in the grid.
    response.addJoin(PedidoAltUsd.FK().funcionariosByUserEstado(), JoinType.LEFT_OUTER_JOIN);    
    response.addJoin(PedidoAltUsd.FK().funcionariosByUserEstado().individuo(), JoinType.LEFT_OUTER_JOIN);
    response.addJoin(PedidoAltUsd.FK().tableEstadoAltPedido(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().turma(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().turma().id(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().turma().tablePeriodolectivo(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().turma().tablePeriodolectivo().tablePeriodos(), JoinType.NORMAL);
    response.addJoin(PedidoAltUsd.FK().funcionariosByCdDocente(), JoinType.NORMAL);    
    response.addJoin(PedidoAltUsd.FK().tableFuncaoDoc(), JoinType.LEFT_OUTER_JOIN);
    
    // FILTROS
    response.addFilter(new Filter(PedidoAltUsd.FK().funcionariosByCdDocente().CODEFUNCIONARIO(),
        FilterType.EQUALS, docenteUser.getCodeFuncionario().toString()));
    
    // The search filters are added only when set. The docente filter above always applies, so the
    // grid only ever shows the current docente's requests.
    if (filtroAnoLectivo != null)
      response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODELECTIVO(), FilterType.EQUALS, filtroAnoLectivo));
    
    if (filtroPeriodo != null)
      response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODEDURACAO(), FilterType.EQUALS, filtroPeriodo));    
    
    if (filtroDisciplina != null)
      response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODEDISCIP(), FilterType.EQUALS, filtroDisciplina));    
    
    if (filtroTurma != null)
      response.addFilter(new Filter(PedidoAltUsd.FK().turma().id().CODETURMA(), FilterType.EQUALS, filtroTurma));
    
    // -1 representa "todos os estados"
    if (filtroEstado != null && Long.parseLong(filtroEstado) != -1L)
      response.addFilter(new Filter(PedidoAltUsd.FK().tableEstadoAltPedido().CODEESTADO(), FilterType.EQUALS, filtroEstado));
    
    if (filtroObjectivo != null)
      response.addFilter(new Filter("objectivo", FilterType.EQUALS, filtroObjectivo));
    
    // CALCULATED FIELDS
    response.addCalculatedField("detalhePedidoCalc", new DetalhePedidoCalcField(messages));    
    // Calculated fields add display columns worked out per row. Most of them receive the messages
    // map so their labels come from the same source.
    response.addCalculatedField("estadoCalc", new EstadoCalcField(messages));
    // The decode string alternates code and label: I, its label, A, its label, C, its label, E,
    // its label. This matches getListaObjectivos.
    response.addCalculatedField("objectivoCalc",
        new Decode("objectivo", "I," + messages.get("aInserir") + ",A," + messages.get("aAlterar") + ",C," + messages.get("aCancelar") + ",E," + messages.get("aEliminar")));
    
    response.addCalculatedField("lectivoCalc", new AnoLectivoCalcField("turma.id.codeLectivo"));
    
    response.addCalculatedField("discipCalc", new DisciplinaCalcField());
    response.addCalculatedField("tipologiaCalc", new TipologiaTurmaCalcField(alratro));
    // The action column gets the same cached flow and the docente code that the write paths use.
    response.addCalculatedField("accaoCalc", new AccaoCalcField(messages, alratro, getPedidosUSDFlow(), docenteUser.getCodeFuncionario()));
        
    // ORDENS
    response.addDefaultSort(new Sort(SortMode.DESCENDING, "dataPedido"));
    // Newest requests come first, and dataEstado orders requests that share the same dataPedido.
    response.addDefaultSort(new Sort(SortMode.DESCENDING, "dataEstado"));
    
    // REST ACTIONS
    if (RESTAction.DELETE.equals(context.getRequest().getRestAction()))
    {
      // DELETE reads only the id from the JSON body and sends it through alterarPedido as a
      // delete. The empty strings, 0L and true fill parameters that this branch ignores.
      String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");

      FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = alterarPedido(DO_ELIMINAR, idAlterar, "", "", "", 
          "", "", "", "", "", 0L, true);
      
      // A failed result replies with the exception's message and false. Success replies with true
      // and no record.
      if(actionResult.getResult() != FlowActionResults.SUCCESS)
        response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), Boolean.valueOf(false), null));
      else
        response.setActionResponse(new RESTfullResponse(Boolean.valueOf(true), null));
    }
    else if ((RESTAction.PUT.equals(context.getRequest().getRestAction())))
    {
      // PUT takes every value from the JSON body and casts each one to String. The operacao value
      // selects the branch in alterarPedido.
      String idAlterar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("id");
      String operacaoEfectuar = (String) response.getBeanAttributesFromJSONRequestBody(context).get("operacao");
      
      String motivo           = (String) response.getBeanAttributesFromJSONRequestBody(context).get("motivo");
      String dataInicialNova  = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataInicialNova");
      String dataFinalNova    = (String) response.getBeanAttributesFromJSONRequestBody(context).get("dataFinalNova");
      String horasSemanaisNovas = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasSemanaisNovas");
      String horasPeriodoNovas  = (String) response.getBeanAttributesFromJSONRequestBody(context).get("horasPeriodoNovas");
      String funcaoDocenteNova  = (String) response.getBeanAttributesFromJSONRequestBody(context).get("funcaoDocenteNova");
      String requisitosNovos    = (String) response.getBeanAttributesFromJSONRequestBody(context).get("requisitosNovos");
      // Only the exact value "S" gives true. A missing or different value gives false.
      Boolean confirmaPedido    = "S".equals(response.getBeanAttributesFromJSONRequestBody(context).get("confirmaPedido"));
      String descAgrupamento    = (String) response.getBeanAttributesFromJSONRequestBody(context).get("descAgrupamento");
      
      // Replaces a missing grouping description with an empty string before it reaches the flow.
      if (descAgrupamento == null)
        descAgrupamento = "";
      
      // The state change is always recorded under the logged-in docente, whatever the body
      // contains.
      Long userEstado         = docenteUser.getCodeFuncionario();
      
      FlowActionResult<PedidosUSDFlow.RegistoPedidoDSD> actionResult = alterarPedido(operacaoEfectuar, 
              idAlterar, motivo, dataInicialNova, dataFinalNova, horasSemanaisNovas, horasPeriodoNovas, 
              funcaoDocenteNova, requisitosNovos, descAgrupamento, userEstado, confirmaPedido);
      
      // On success the reply carries the row re-read by its id, so the grid can show the request's
      // new state.
      if(actionResult.getResult() != FlowActionResults.SUCCESS) 
          response.setActionResponse(new RESTfullResponse(actionResult.getException().getMessage(), Boolean.valueOf(false), null));
      else
          response.setActionResponse(new RESTfullResponse(Boolean.valueOf(true), response.getRESTfulExecutor().getRecordFromQuery(idAlterar)));
    }
    
    // When the REST action is neither DELETE nor PUT, the response carries only the query setup,
    // with no action outcome.
    return response;
  }

  protected PedidosUSDFlow getPedidosUSDFlow() throws TooManyContextParamsException, MissingContextException, FlowException, ConfigurationException {
    // Created once per instance on first use, reading CSDConfiguration's modoConjuntosActivo at
    // that moment. Later calls reuse this flow, so a later change to that setting does not reach
    // this instance.
    if (pedidosUSDFlow == null) {
      pedidosUSDFlow = PedidosUSDFlow.getInstance(
          alratro, context, CSDConfiguration.getInstance().getModoConjuntosActivo());
    }
    return pedidosUSDFlow;
  }
  
  
}
