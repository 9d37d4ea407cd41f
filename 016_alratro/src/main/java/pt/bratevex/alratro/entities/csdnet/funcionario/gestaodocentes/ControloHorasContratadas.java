/*
 * Runs a stage that lists teachers with their contracted hours beside the weekly and annual totals
 * for one school year. Users can filter by teacher and by hours above or below the contracted
 * amount. The three filters are session parameters, and execute fills in defaults for the year and
 * the hours option before the grid request reads them. getListagemControloHorasContratadas builds
 * the grid from the CSD rules' result for filtroAnoLectivo. It then adds calculated fields,
 * including two per period that the CSE rules return for the same year, applies the filters and
 * sorts by codeDocente. Rule objects are created on first use and kept on the instance.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.HorasPeriodoCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.csd.CSDRules;

@StageDefinition(name = "Consulta de horas de lecionação", service = "gestaohorascontratadasdocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/controloHorasContratadas.jsp")
@Callback
public class ControloHorasContratadas {

  /**
   * Kept in the session and tied to filterform. A value that parses as a number is matched exactly
   * against codeDocente; any other value is matched as a fragment of nome.
   */
  @Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
  public String        filtroDocente;
  /**
   * Hours filter code: "T" keeps every row, "E" keeps rows above the contracted hours, and any
   * other value, such as the "A" option, keeps rows below them. It is never null once execute has
   * run.
   */
  @Parameter(linkToForm = "filterform", scope = ParameterScope.SESSION)
  public String        filtroHoras;

  @Context
  protected IDIFContext                    context;
  /**
   * Year code passed both to the CSD listing and to the CSE period lookup, so the grid rows and
   * the per-period columns always refer to the same year.
   */
  @Parameter(linkToForm = "filtrosForm", scope = ParameterScope.SESSION)
  protected String                         filtroAnoLectivo;

  
  @InjectMessages
  protected Map<String, String>        stageMessages;

  /**
   * Filled by getCSDRules and getCSERules on first use; call those getters instead of reading the
   * fields.
   */
  CSDRules csdRules = null;
  CSERules cseRules    = null;

  @InjectALRATRO
  ISIGESInstance alratro;
  /**
   * Not injected; getALRATRORules creates it on first use.
   */
  ALRATRORules     alratroRules;
  
  /**
   * Registers two calculated columns for each period of the selected year, and every column shares
   * one HorasPeriodoCalcField. The column names end with the period code, so a period whose code
   * is 2 yields horasSemanaisPeriodo2 and horasAnuaisPeriodo2.
   */
  protected void addCustomCalcFields(JSONResponseDataSetGrid<GenericBeanAttributes> response,boolean comFuc) throws Exception {
    HorasPeriodoCalcField horasPeriodoCalc = new HorasPeriodoCalcField(stageMessages);
        
    for (TablePeriodolectivo periodoLetivo : getPeriodosAtivos()) {
      response.addCalculatedField("horasSemanaisPeriodo"+periodoLetivo.getTablePeriodos().getCodePeriodo(),horasPeriodoCalc);
      response.addCalculatedField("horasAnuaisPeriodo"+periodoLetivo.getTablePeriodos().getCodePeriodo(),horasPeriodoCalc);
    }
  }

  @Execute
  public void execute() throws MissingContextException, DataSetException, RuleGroupException {
    // The year is defaulted only when the session holds none. If the rules report no current year,
    // the value stays null and is passed on as null to the listing and period lookups.
    if (filtroAnoLectivo == null) {
      TableLectivo lectivoActual = getCSERules().getAnoLectivoActual().getResult();
      if (lectivoActual != null)
        filtroAnoLectivo = lectivoActual.getCodeLectivo();
    }
    // The listing calls filtroHoras.equals without a null check, so this default must be in place
    // before the grid request.
    if (filtroHoras == null){
      filtroHoras = "T";
    }
  }

  /**
   * Created once per stage instance and reused. Unlike CSE and ALRATRO rules, it also needs the DIF
   * context.
   */
  public CSDRules getCSDRules() throws MissingContextException, RuleGroupException, DataSetException {
    if (csdRules == null) {
      csdRules = CSDRules.getInstance(alratro, context);
    }
    return csdRules;
  }

  /**
   * Lazily creates the CSE rules from the injected instance alone; the result is reused by execute
   * and getPeriodosAtivos.
   */
  public CSERules getCSERules() throws MissingContextException, RuleGroupException {
    if (cseRules == null) {
      cseRules = CSERules.getInstance(alratro);
    }
    return cseRules;
  }

  /**
   * Fills the year combo box with the ALRATRO rules' sorted list of school years.
   */
  @OnAJAX("listaAnosLectivos")
  public IJSONResponse getListaAnosLectivos() throws MissingContextException, RuleGroupException, DataSetException {
    JSONResponseComboBox response = new JSONResponseComboBox();
    response.setRecords(getALRATRORules().getAnosLectivosSorted().getResult());
    return response;
  }

  /**
   * Answers the grid's AJAX request. It reads the session filters at call time, so a changed
   * filter takes effect on the next request.
   */
  @OnAJAX("listagemControloHorasContratadas")
  public IJSONResponse getListagemControloHorasContratadas() throws Exception {
      
    // Columns sent to the client grid. The SQL filters below also name horasContratadasSem and
    // horasContratadasPer, which are not in this list.
    String[] fields = new String[] { "anoLectivo", "codeDocente", "nome", "email", "idIndividuo", "horasContratadas",
        "descHorasContratadasSem", "descHorasContratadasPer", "totalSemanalElab", "descTotalSemanalElab", "totalAnualElab",
        "descTotalAnualElab", "totalSemanal", "descTotalSemanal", "totalAnual", "descTotalAnual", "dataInicial", "dataFinal"};

    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getCSDRules().getControloHorasContratadas(filtroAnoLectivo).getResult(), fields);
    
    // emailCalc shows the email, or " - " when it is empty.
    response.addCalculatedField("emailCalc", new NVL("email", " - "), true);
    // Adds the per-period columns, which costs one period lookup for filtroAnoLectivo per request.
    addCustomCalcFields(response, false);
    
    // A parse failure of any kind falls back to a name search. "0042" becomes "42" and gives
    // codeDocente = 42, while "abc" gives nome LIKE "%abc%". The normalised number is written back
    // to the session field.
    if (filtroDocente!=null) {
      try {
        filtroDocente = (new Long(filtroDocente)).toString();
        response.addFilter(new Filter("codeDocente",FilterType.EQUALS,filtroDocente));
      }catch (Exception e) {
        response.addFilter(new Filter("nome",FilterType.LIKE,"%" + filtroDocente + "%"));
      }
    }
    
    // Each test is an OR of the weekly and annual comparisons. With weekly totals 10+2 against 12
    // and annual 300+0 against 280, "E" keeps the row through the annual test. A row whose sums
    // equal both contracted values is dropped by both "E" and "A", and is shown only under "T".
    if (!filtroHoras.equals("T")) {
      if (filtroHoras.equals("E")){
        // Horas Excesso
        response.addFilter(new Filter(FilterType.SQL,
            "( totalSemanal + totalSemanalElab > horasContratadasSem ) or ( totalAnual + totalAnualElab > horasContratadasPer )"));
      }else{
        // Abaixo
        response.addFilter(new Filter(FilterType.SQL,
            "( totalSemanal + totalSemanalElab < horasContratadasSem ) or ( totalAnual + totalAnualElab < horasContratadasPer )"));
      }
    }

    // docenteCalcInfo is built from the user session and the nomeDocente column.
    response.addCalculatedField("docenteCalcInfo", new InfoDocenteCalcField(context.getSession(),"nomeDocente"));
    
    // Rows are ordered by codeDocente ascending unless the client asks for another sort.
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeDocente"));
    return response;
  }

  /**
   * Options for the hours filter. The codes T, E and A are the values the listing tests in
   * filtroHoras, and the labels come from the stage messages.
   */
  public List<Option<String>> getOpcoesFiltroHoras() {
    List<Option<String>> result = new ArrayList<Option<String>>();

    result.add(new Option<String>("T", stageMessages.get("opcaoTodos")));
    result.add(new Option<String>("E", stageMessages.get("opcaoHorasExcesso")));
    result.add(new Option<String>("A", stageMessages.get("opcaoHorasAquem")));

    return result;
  }

  /**
   * Periods of the selected year, returned as a list. addCustomCalcFields derives its per-period
   * column names from them.
   */
  public List<TablePeriodolectivo> getPeriodosAtivos() throws MissingContextException, DataSetException, RuleGroupException {
    return getCSERules().getPeriodos(filtroAnoLectivo).getResult().asList();
  }
  
  /**
   * Created on first use and reused, like the CSE rules.
   */
  public ALRATRORules getALRATRORules() throws MissingContextException, RuleGroupException {
    if(alratroRules == null) {
      alratroRules = ALRATRORules.getInstance(alratro);
    }
    return alratroRules;
  }
  
}
