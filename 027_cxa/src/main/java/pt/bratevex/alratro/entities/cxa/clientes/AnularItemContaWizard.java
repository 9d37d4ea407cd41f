/*
 * Drives a wizard that cancels one item of a current account. An AJAX handler checks the chosen
 * account and item against the database and stores the item in a session attribute as an
 * InnerContext. Later handlers read that same object: one lists the item's related documents from
 * a rule result and flags whether any is still not cancelled, and another reports that flag. Grid
 * handlers build the item listing with SQL-derived columns, including a co-payment percentage
 * shared with the selection query. Submitting starts a server process whose run step calls the
 * cancellation rule in a transaction and reports to the process worker, so the selection handler
 * must run first.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.TooManyContextParamsException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.cxa.clientes.calcfield.AcaoConsultarDetalhesDocCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.model.ValorMonetario;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Long work runs through the process worker via IRunProcessStage. Parameters come from either the
 * session or the global request, so itemConta survives between requests while numberConta and
 * justificacao are read on each request.
 */
@StageDefinition(name = "Anular Item da conta", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Anular Item da conta")
@View(target = "cxa/clientes/AnularItemContaWizard.jsp")
@Callback
public class AnularItemContaWizard extends AbstractALRATROStage implements IRunProcessStage {

  /**
   * Session attribute key under which the InnerContext for the current selection is stored; each
   * new selection overwrites it.
   */
  private static final String CXA_ANULAR_ITEM_CONTA_CONTEXT_DATA_SESSION = "CXA_ANULAR_ITEM_CONTA_CONTEXT_DATA_SESSION";

  /**
   * Mutable holder kept in the HTTP session between AJAX calls, so a field changed by one request
   * is seen by the next without storing the object again.
   */
  private static class InnerContext {

    /**
     * Items chosen for cancellation; getItemContaSelecionado fills it with at most one item, and
     * the run step takes the account and item numbers from the first entry.
     */
    public List<Itemscc> itensSelecionados;
    /**
     * Set to true by the document listing when any related document has 'N' in its cancelled
     * field; only a new selection, which builds a fresh context, brings it back to false.
     */
    public boolean       temItemPorAnular = false;

    public InnerContext(List<Itemscc> itensSelecionados, boolean temItemPorAnular) {

      this.itensSelecionados = itensSelecionados;
      this.temItemPorAnular = temItemPorAnular;
    }
  }

  /**
   * Cached rule group, created lazily by getCxaRules; the other methods here call
   * CXARules.getInstance directly instead.
   */
  protected CXARules cxaRules                                                                                                                                                                                                                                                                                                                                                                                                                                = null;

  /**
   * Session scope keeps the selected item number across the wizard's requests.
   */
  @Parameter(scope = ParameterScope.SESSION)
  protected Long     itemConta;

  /**
   * Justification code passed to the cancellation rule; it can be null when the configuration does
   * not require one.
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
  protected Long     justificacao;

  /**
   * Account number of the selection, read on each request and combined with itemConta to find the
   * item.
   */
  @Parameter(scope = ParameterScope.GLOBAL_REQUEST)
  protected Long     numberConta;

  /**
   * Filled with validation errors for submitted parameters; startProcess refuses to start while it
   * holds any.
   */
  @InjectParameterErrors
  protected ParameterErrors             parameterErrors;

  /**
   * Injected rules manager, used only by getCxaRules.
   */
  @Inject
  protected IRulesManager               rulesManager;

  /**
   * Builds the SQL expression for the PERC_COMP column, shared by the selection query and the item
   * grid. Placeholders in braces are bound by the name/field pairs each caller passes, so every
   * caller must supply all eight placeholder names.
   */
  private static String getPercentagemCompSqlString() {

    // A zero item total yields 0 before any function runs. For account type 'A', item types 'P'
    // and 'M' call the PROP function and 'E' the EMOL one; for type 'C', only 'E' items call the
    // candidate function. Any other pair yields 0, e.g. a 'C' account with a 'P' item gives 0.
    return "DECODE({itemValorTotal}, 0, 0, DECODE({contaType}, " +
      /*- Conta de aluno */
      "'A', DECODE({itemType},\n" +
      /*- Item de propinas */
      "     'P', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP({itemLetivoAlu},{contaCurso},{contaAluno}),\n" +
      /*- Item de emolumentos */
      "     'E', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_EMOL({itemLetivoAlu},{contaCurso},{contaAluno}),\n" +
      "     'M', MANU_CSE.DEVOLVE_ENTID_ALU_PERC_PROP({itemLetivoAlu},{contaCurso},{contaAluno}),\n" +
      /*- Itens de outro tipo */
      "     0),\n" +
      /*- Conta de candidato */
      " 'C', DECODE({itemType}, \n" +
      /*- Item de emolumentos */
      "     'E', MANU_CSS.DEVOLVE_ENTID_CAND_PERC_EMOL({contaLectivoCand},{contaCandidato}),\n" +
      /*- Itens de outro tipo */
      "     0),\n" +
      /*- Contas de outro tipo */
      " 0))";
  }

  /**
   * Lists the account holder's name, tax number, address and postal code as process parameters,
   * each looked up separately by account number.
   */
  public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {

    worker.setParametersTitle((String) messages.get("dadosItemAAnular"));

    // One try covers all four lookups, so a failure in one leaves that parameter and the ones
    // after it out, while the stage carries on; the exception is only printed.
    try {
      worker.addParameter((String) messages.get("nomeResumo"), getItemAnularNome());
      worker.addParameter((String) messages.get("nifResumo"), getItemAnularNIF());
      worker.addParameter((String) messages.get("moradaResumo"), getItemAnularMorada());
      worker.addParameter((String) messages.get("cpResumo"), getItemAnularCodPostal());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Cancels the selected item from the session context: checks the selection, opens a transaction,
   * calls the rule, then commits or rolls back and records the outcome on the worker.
   */
  @SuppressWarnings("rawtypes")
  public void executeProcessRun(GenericServerProcessWorker worker) {

    worker.setActionDescription((String) messages.get("analisarDados"));

    // Context stored in the session by getItemContaSelecionado.
    InnerContext ctxData = getInnerContext();

    // With no selected items the process is marked failed with one error and returns early, so the
    // grid selection below is not cleared.
    if (CollectionUtils.isEmpty(ctxData.itensSelecionados)) {

      worker.incrementErrorCount();
      worker.addLogLine((String) messages.get("mensagemErroSemItens"));
      worker.setProcessFailed();
      return;
    }
    // The progress total equals the number of selected items, which is one when the context came
    // from getItemContaSelecionado.
    worker.setTotal(ctxData.itensSelecionados.size());
    // Account id of the first item; a blank string fails the process in the same way as an empty
    // selection.
    String numConta = ctxData.itensSelecionados.get(0).getContascorrentesId().toString();

    if (StringUtils.isBlank(numConta)) {

      worker.incrementErrorCount();
      worker.addLogLine((String) messages.get("mensagemErroII"));
      worker.setProcessFailed();
      return;
    }
    // Item numbers of all selected items, reported later as one parameter in list form, such as
    // "[12]".
    List<Long> listaItensConta = CollectionUtils.toListFromBeansAsType(Itemscc.FK().id().ITEMCONTA(), ctxData.itensSelecionados, Long.class);

    try {
      // openTransaction reports whether a transaction was already active; this method commits only
      // when it was not, leaving an outer transaction to its owner.
      boolean wasActive = ALRATROFactory.openTransaction(null);

      Long numeroItemConta = ctxData.itensSelecionados.get(0).getId().getItemConta();

      Long codeJustificacao = justificacao;

      alratro.getSession().beginTransaction();

      // The rule gets the inherited globalNumberConta as the account, the first selected item's
      // number and the request justification. Its RuleResult, not an exception, decides between
      // commit and rollback.
      RuleResult<String> result = CXARules.getInstance(alratro).anulaItemConta(globalNumberConta, numeroItemConta, codeJustificacao);

      if (result.isSuccess()) {

        if (!wasActive) {
          ALRATROFactory.getSession(null).getTransaction().commit();
        }

        worker.addParameter((String) messages.get("anularItens"), String.valueOf(listaItensConta));

        StringBuilder itens = new StringBuilder();

        // Builds one HTML line per non-null item with its description, date and total, shown as
        // the "Dados item anulado" parameter; null entries are skipped but still counted in the
        // totals.
        worker.addLogLine("Total itens anulados: " + ctxData.itensSelecionados.size());
        for (Itemscc item : ctxData.itensSelecionados) {
          if (item == null) {
            continue;
          }
          itens.append(" --» " + item.getDescItem() + "  Data: " + item.getDateAutomatica() + "  Valor: " + item.getVlTotal() + "EUR<br/>\n");
        }

        worker.addParameter("Dados item anulado", itens.toString());

        worker.addLogLine((String) messages.get("totalItensAnular") + ": " + ctxData.itensSelecionados.size());
        // The result counts the selected items, not items reported back by the rule.
        worker.addResultItem((String) messages.get("totalItensAnulados"), Long.valueOf(ctxData.itensSelecionados.size()));
        worker.setProcessEnded();

      } else {

        // A failed rule result rolls back whatever the wasActive flag was, then logs the rule's
        // exception message.
        if (alratro.getSession() != null) {
          alratro.getSession().getTransaction().rollback();
        }

        worker.addLogLine((String) messages.get("mensagemErroXIII"));
        worker.addLogLine(result.getException().getMessage());
        worker.setProcessFailed();
      }

    } catch (Exception e) {
      // Any exception rolls back when a session exists and logs the message HibernateUtil derives
      // for the context language.
      if (alratro.getSession() != null) {
        alratro.getSession().getTransaction().rollback();
      }

      worker.incrementErrorCount();
      worker.addLogLine(HibernateUtil.getMessage(e, context.getLanguage()).getMessage());
      worker.setProcessFailed();
    }
    // Runs after both the success and failure paths, though not after the early returns above,
    // clearing the "itensContaAAnular" grid selection.
    GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensContaAAnular").clearSelection(context);
  }

  /**
   * Cash configuration; its JustifAnulacao flag decides whether a justification is mandatory.
   */
  public ConfigCxa getConfigCxa() throws DataSetException {

    return ALRATROConfigs.getConfigCXA();
  }

  /**
   * Returns the account for globalNumberConta, treating null and -1 as no account.
   */
  public Contascorrentes getContaCorrente() {

    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      return Contascorrentes.getInstance(globalNumberConta);
    }
    return null;
  }

  /**
   * Creates the rule group once per stage instance through the rules manager and reuses it
   * afterwards.
   */
  public CXARules getCxaRules() throws TooManyContextParamsException, MissingContextException, RuleGroupException {

    if (cxaRules == null) {
      cxaRules = (CXARules) rulesManager.getRuleGroupInstance(CXARules.class, getAlratro());
    }
    return cxaRules;
  }

  /**
   * Returns true when verificarDadosValidos does not succeed for globalNumberConta, that is, the
   * negation of the rule's success flag.
   */
  public boolean getDadosValidos() throws MissingContextException, RuleGroupException {

    return !(CXARules.getInstance(alratro).verificarDadosValidos(globalNumberConta).isSuccess());
  }

  /**
   * Returns null when no selection has been stored in this session.
   */
  private InnerContext getInnerContext() {

    return (InnerContext) context.getSession().getAttribute(CXA_ANULAR_ITEM_CONTA_CONTEXT_DATA_SESSION);
  }

  /**
   * True only when an account exists and its type character equals 'A'.
   */
  public boolean getIsCCAluno() {

    Contascorrentes conta = getContaCorrente();

    return (conta != null) && (conta.getCcType().compareTo('A') == 0);
  }

  /**
   * Formats the holder's postal code as "code-subcode description"; for example 4700, 12 and
   * description D give "4700-12 D". The numbers are joined as Longs, so no zero padding is added.
   * Returns an empty string, not null, when there is no account or no row.
   */
  public String getItemAnularCodPostal() throws DataSetException {

    String result = "";
    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      // Loads only the account number and the three postal fields through the holder's postal
      // relation, matching numberConta as a string.
      Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta")
          .addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODEPOSTAL())
          .addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().id().CODESUBCOD())
          .addField(Contascorrentes.FK().individuo().tablePostaisByIndividuoCodPostalFk().DESCPOSTAL())
          .equals("numberConta", globalNumberConta.toString()).singleValue();

      if (contascorrentes != null) {

        Long codePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodePostal();
        Long subCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getId().getCodeSubcod();
        String complementoCodePostal = contascorrentes.getIndividuo().getTablePostaisByIndividuoCodPostalFk().getDescPostal();

        result = codePostal + "-" + subCodePostal + " " + complementoCodePostal;
      }
    }
    return result;
  }

  /**
   * Returns the holder's address for globalNumberConta, or null when the account is null or -1.
   */
  public String getItemAnularMorada() throws DataSetException {

    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta")
          .addField(Contascorrentes.FK().individuo().DESCMORADA()).equals("numberConta", globalNumberConta.toString()).singleValue();

      // singleValue may return null for an unknown account; as in the postal-code lookup, that
      // gives no address (and no NIF below).
      return contascorrentes != null ? contascorrentes.getIndividuo().getDescMorada() : null;
    }
    return null;
  }

  /**
   * Same lookup as the address, selecting only the holder's tax number.
   */
  public String getItemAnularNIF() throws DataSetException {

    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta")
          .addField(Contascorrentes.FK().individuo().NUMBERCONTRIBUINTE()).equals("numberConta", globalNumberConta.toString()).singleValue();

      return contascorrentes != null ? contascorrentes.getIndividuo().getNumberContribuinte() : null;

    }
    return null;
  }

  /**
   * Returns the holder's full name, loading only that field besides the account number; a null or
   * -1 account yields null.
   */
  public String getItemAnularNome() throws DataSetException, ConfigurationException {

    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      Contascorrentes contascorrentes = (Contascorrentes) Contascorrentes.getDataSetInstance().query().addField("numberConta")
          .addField(Contascorrentes.FK().individuo().NAMECOMPLETO()).equals("numberConta", globalNumberConta.toString()).singleValue();

      return contascorrentes.getIndividuo().getNameCompleto();

    }
    return null;
  }

  /**
   * Lists the documents linked to the selected item. The rule validaAnulacaoItemConta returns text
   * that is parsed into grid rows, and parsing also sets temItemPorAnular on the session context
   * when any document is not cancelled.
   */
  @OnAJAX("itemContaAnularAJAX")
  public IJSONResponse getItemContaAnular() throws Exception {

    // No account, or no stored selection, returns null instead of a grid.
    if (CommonUtils.anyNull(globalNumberConta)) {
      return null;
    }

    InnerContext innerContext = getInnerContext();

    if ((innerContext == null) || (CollectionUtils.isEmpty(innerContext.itensSelecionados))) {
      return null;
    }
    String dadosEmString = "";
    try {
      // Same transaction handling as the run step: commit only if this call opened the
      // transaction; on failure roll back, print and rethrow to the AJAX caller.
      boolean wasActive = ALRATROFactory.openTransaction(null);

      alratro.getSession().beginTransaction();

      Itemscc item = innerContext.itensSelecionados.get(0);

      // The third argument is "S" when the item has a non-blank description, otherwise "N".
      RuleResult<String> result = CXARules.getInstance(alratro).validaAnulacaoItemConta(item.getId().getNumberConta(), item.getId().getItemConta(),
        StringUtils.isNotBlank(item.getDescItem()) ? "S" : "N");

      if (result.isSuccess()) {

        dadosEmString = result.getResult();

        if (!wasActive) {
          ALRATROFactory.getSession(null).getTransaction().commit();
        }

      } else {
        // A failed rule is turned into its exception so that the catch below rolls back.
        throw result.getException();
      }

    } catch (Exception e) {

      if (alratro.getSession() != null) {
        alratro.getSession().getTransaction().rollback();
      }
      e.printStackTrace();

      throw e;
    }

    // An empty rule result gives no grid at all.
    if (StringUtils.isBlank(dadosEmString)) {
      return null;
    }
    ListDataSet<GenericBeanAttributes> listDataSet = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");

    String tipoDocumento = "";
    // Records are separated by ';' and the first one is skipped as a header. Each remaining record
    // is split twice: on '|' for the document and its type, and on ',' for the numbered fields.
    // For example "DOC|F,1,2,3,N,x,R" gives document "DOC", type "F", institution "1", series "2",
    // number "3", not cancelled, and restriction "R".
    String[] linhas = dadosEmString.split(";");
    String[] dados;
    String[] partes;
    String documento;
    String[] partesAux;
    int id = 0;
    String descricao = "";

    for (int i = 1; i < linhas.length; i++) {

      String l = linhas[i].trim();

      partes = l.split("\\|");

      // descricao takes the document part of the first data record.
      if (i == 1) {
        descricao = partes[0];
      }
      dados = l.split(",");

      GenericBeanAttributes bean = new GenericBeanAttributes();

      // Ids run 1, 2, 3 in record order, matching the "id" key given to the ListDataSet.
      bean.setAttribute("id", ++id);

      documento = partes[0];
      // Each record must contain '|' and at least five comma-separated fields, or the indexing
      // throws; tipoDocumento keeps the last record's value after the loop.
      partesAux = partes[1].split(",");
      tipoDocumento = partesAux[0];

      bean.setAttribute("documento", documento);
      bean.setAttribute("tipoDocumento", tipoDocumento);

      bean.setAttribute("dadosItem", partes[0]);
      bean.setAttribute("IFinanceiraId", dados[1]);
      bean.setAttribute("serieId", dados[2]);
      bean.setAttribute("numDocumentoId", dados[3]);
      // Any flag other than 'N', compared without case, shows as cancelled.
      bean.setAttribute("anulado", dados[4].equalsIgnoreCase("N") ? messages.get("nao") : messages.get("sim"));
      if (dados[4].equalsIgnoreCase("N")) {
        innerContext.temItemPorAnular = true;
      }

      // The restriction is the seventh comma field when present and non-empty, otherwise an empty
      // string.
      bean.setAttribute("restricao", (dados.length > 6) && (dados[6] != null) && (!dados[6].isEmpty()) ? dados[6] : "");

      listDataSet.insert(bean);
    }

    JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(listDataSet);

    response.addField("id");

    response.addField("dadosItem");
    response.addField("IFinanceiraId");
    response.addField("serieId");
    response.addField("numDocumentoId");
    response.addField("tipoDocumento");
    response.addField("documento");
    response.addField("anulado");
    response.addField("restricao");

    // The actions column is built with the type of the last parsed record, so every row shares it.
    response.addCalculatedField("acoes", new AcaoConsultarDetalhesDocCalcField(tipoDocumento, messages, globalNumberConta));

    response.setHandleRESTActions(true, true, true, true);

    return response;
  }

  /**
   * Checks the item given by numberConta and itemConta and, when it passes, stores it in a new
   * session context and tells the page whether a justification is needed.
   */
  @OnAJAX("itemContaSelecionado")
  public JSONResponse getItemContaSelecionado() {

    // The response value is true on every path, so callers must look for errorTitle and errorMsg
    // to detect a failure.
    JSONResponse response = new JSONResponse(Boolean.valueOf(true));
    try {

      boolean justificacaoObrigatoria = false;

      // A missing account or item number stops with a "choose one item" message.
      if (CommonUtils.anyNull(numberConta, itemConta)) {

        response.addItem("errorTitle", messages.get("dadosEmFalta"));
        response.addItem("errorMsg", messages.get("escolhaUmItem"));

        return response;
      }

      // The selection is encoded as "account:item", e.g. 123 and 7 give "123:7", and split back on
      // ':' below.
      List<String> idSelecionado = new ArrayList<String>();
      idSelecionado.add(numberConta.toString() + ":" + itemConta.toString());

      if (idSelecionado.size() > 1) {

        response.addItem("errorTitle", messages.get("processoAnularItemCC"));
        response.addItem("errorMsg", messages.get("escolhaApenasUmItem"));

        return response;
      }
      List<Itemscc> itensSelecionados = new ArrayList<Itemscc>();
      String[] idParts;
      Itemscc item;

      for (String id : idSelecionado) {
        idParts = id.split(":");

        // Loads the item with its id fields, all item fields and the account number and type, plus
        // two SQL columns: ENTIDADE, which is 0 for a zero total and otherwise comes from the 'A'
        // or 'C' function by account type, and PERC_COMP from getPercentagemCompSqlString.
        item = (Itemscc) (Itemscc.getDataSetInstance().query()
            .addFields(Itemscc.FK().id(), ItemsccId.Fields.values()).addFields(Itemscc.Fields.values())
            .addFields(new String[] { Itemscc.FK().contascorrentes().NUMBERCONTA(), Itemscc.FK().contascorrentes().CCTYPE() })
            .addSQLExpressionField("ENTIDADE",
              "DECODE({itemValorTotal}, 0, 0, DECODE({contaType}, 'A', MANU_CSE.DEVOLVE_ENTID_ALU({itemLectivoAluno}, {contaCurso}, {contaAluno}), 'C', MANU_CSS.DEVOLVE_ENTID_CAND({contaLectivoCand}, {contaCandidato})))",
              StandardBasicTypes.LONG,
              new String[] { "itemValorTotal", "vlTotal", "contaType", Itemscc.FK().contascorrentes().CCTYPE(), "itemLectivoAluno",
                Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(), "contaCurso", Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno",
                Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand", Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(),
                "contaCandidato", Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO() })
            .addSQLExpressionField("PERC_COMP", getPercentagemCompSqlString(), StandardBasicTypes.BIG_DECIMAL, new String[] { "itemValorTotal", "vlTotal",
                "contaType", Itemscc.FK().contascorrentes().CCTYPE(), "itemType", "codeTipoItem", "itemLetivoAlu", Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(),
                "contaCurso", Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno", Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand",
                Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(), "contaCandidato", Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO() })
            .equals(Itemscc.FK().id().NUMBERCONTA(), idParts[0]).equals(Itemscc.FK().id().ITEMCONTA(), idParts[1]).singleValue());

        // Checks return at the first failure: the item must exist, belong to a type 'A' account,
        // not be cancelled ('N'), and have pagoRecDev 'N'.
        if (item == null) {

          response.addItem("errorTitle", messages.get("processoAnulacaoItem"));
          response.addItem("errorMsg", messages.get("erroItemSelecionadoNaoEncontrado"));

          return response;
        }

        if (item.getContascorrentes().getCcType().compareTo('A') != 0) {

          response.addItem("errorTitle", messages.get("processoAnulacaoItem"));
          response.addItem("errorMsg", messages.get("erroItemTipoConta"));

          return response;
        }

        if (item.getCodeAnulado().compareTo('N') != 0) {

          response.addItem("errorTitle", messages.get("processoAnulacaoItem"));
          response.addItem("errorMsg", messages.get("erroItemAnulado"));

          return response;
        }

        // pagoRecDev is compared without case, unlike the two character checks above.
        if (!"N".equalsIgnoreCase(item.getPagoRecDev())) {

          response.addItem("errorTitle", messages.get("processoAnulacaoItem"));
          response.addItem("errorMsg", messages.get("erroItemPagoRecDev"));

          return response;
        }

        // Checked inside the loop, though it depends only on configuration.
        if (getConfigCxa().getJustifAnulacao().compareTo('S') == 0) {

          justificacaoObrigatoria = true;
        }

        itensSelecionados.add(item);
      }
      // Replaces any previous context, resetting temItemPorAnular to false for the new selection.
      context.getSession().addAttribute(CXA_ANULAR_ITEM_CONTA_CONTEXT_DATA_SESSION, new InnerContext(itensSelecionados, false));
      response.addItem("precisaJustificacao", Boolean.valueOf(justificacaoObrigatoria));

    } catch (Exception e) {
      // Any exception, including configuration or query failures, becomes a generic error message,
      // and no context is stored.
      e.printStackTrace();
      response.addItem("errorTitle", messages.get("titleMessageBox"));
      response.addItem("errorMsg", messages.get("erroDesconhecido"));
    }

    return response;
  }

  /**
   * Builds the grid of items that can be cancelled for the current selection, or returns null when
   * globalNumberConta is null or -1. Most extra columns are database function calls bound through
   * name/field pairs.
   */
  @OnAJAX("itensContaAAnular")
  public IJSONResponse getItensContaAAnular() {

    JSONResponseDataSetGrid<Itemscc> response = null;

    if ((globalNumberConta != null) && (globalNumberConta != -1)) {

      response = new JSONResponseDataSetGrid<Itemscc>(Itemscc.getDataSetInstance());
      response.setHandleRESTActions(true, false, true, true);

      // Starts from all item fields, then adds the id fields and related fields from currency,
      // VAT, financial institution, academic year and account.
      response.setFields(Itemscc.Fields.values());

      response.addFields(Itemscc.FK().id(), ItemsccId.Fields.values());

      response.addField("descItem");
      response.addField(Itemscc.FK().DESCITEM());

      response.addField(Itemscc.FK().tableMoedas().CODEMOEDA());
      response.addField(Itemscc.FK().tableIvas().CODEIVA());

      response.addField(Itemscc.FK().ifinanceira().IDIFINANCEIRA());
      response.addField(Itemscc.FK().ifinanceira().ABREVIATURA());
      response.addField(Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO());
      response.addField(Itemscc.FK().contascorrentes().CCTYPE());

      response.addSQLExpressionField("itemEmDivida", "MANU_CXA.ITEM_DIVIDA({numberConta}, {itemConta})", StandardBasicTypes.STRING,
        new String[] { "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });

      response.addSQLExpressionField("estadoFaturado", "MANU_CXA.DEVOLVE_DS_ITEM_FACTURADO({itemFaturado})", StandardBasicTypes.STRING,
        new String[] { "itemFaturado", "itemFacturado" });

      response.addSQLExpressionField("descTipoItem", "MANU_CXA.TIPO_ITEMCC({tipoItem})", StandardBasicTypes.STRING,
        new String[] { "tipoItem", "codeTipoItem" });

      // valorReferencia converts the item total into the reference currency at the item's
      // automatic date; descValor formats it.
      response.addSQLExpressionField("valorReferencia", "MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data})", StandardBasicTypes.BIG_DECIMAL,
        new String[] { "valor", "vlTotal", "moeda", Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica" });

      response.addCalculatedField("descValor", new ValorMonetario("valorReferencia"));

      // The amount still due is the converted total minus the amount already paid, e.g. 100
      // converted and 40 paid gives 60.
      response.addSQLExpressionField("valorPorLiquidar",
        "MANU_CXA.CONVERTE_MOEDA_REF({valor}, {moeda}, {data}) - MANU_CXA.VALOR_PAGO_REF({numberConta}, {itemConta})", StandardBasicTypes.BIG_DECIMAL, new String[] { "valor",
          "vlTotal", "moeda", Itemscc.FK().tableMoedas().CODEMOEDA(), "data", "dateAutomatica", "numberConta",
          Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });

      response.addCalculatedField("descValorPorLiquidar", new ValorMonetario("valorPorLiquidar"));

      response.addSQLExpressionField("dataProrrogacao", "MANU_CXA.DATA_PRORROGACAO_ITEM({numberConta}, {produto}, {tipoItem}, {dataVencimento}, {itemConta})",
        StandardBasicTypes.DATE, new String[] { "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "produto", "codeProduto", "tipoItem",
          "codeTipoItem", "dataVencimento", "dateVencimento", "itemConta", Itemscc.FK().id().ITEMCONTA() });

      response.addSQLExpressionField("referenciaMB", "CALC_REFERENCIASMB.REFERENCIAMB({ifinanceira}, {numberConta}, {itemConta}, 'S')", StandardBasicTypes.STRING,
        new String[] { "ifinanceira", Itemscc.FK().ifinanceira().IDIFINANCEIRA(), "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta",
          Itemscc.FK().id().ITEMCONTA() });

      response.addSQLExpressionField("planoPagto", "MANU_CXA.DEVOLVE_PPAGTO_ITEM({numberConta}, {itemConta})", StandardBasicTypes.STRING,
        new String[] { "numberConta", Itemscc.FK().contascorrentes().NUMBERCONTA(), "itemConta", Itemscc.FK().id().ITEMCONTA() });

      response.addSQLExpressionField("PERC_COMP", getPercentagemCompSqlString(), StandardBasicTypes.BIG_DECIMAL, new String[] { "itemValorTotal", "vlTotal",
          "contaType", Itemscc.FK().contascorrentes().CCTYPE(), "itemType", "codeTipoItem", "itemLetivoAlu", Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO(),
          "contaCurso", Itemscc.FK().contascorrentes().alunos().id().CODECURSO(), "contaAluno", Itemscc.FK().contascorrentes().alunos().id().CODEALUNO(), "contaLectivoCand",
          Itemscc.FK().contascorrentes().candidatos().id().CODELECTIVO(), "contaCandidato", Itemscc.FK().contascorrentes().candidatos().id().CODECANDIDATO() });

      response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Itemscc.FK().tableLectivoByCdLectAlu().CODELECTIVO()));

      // Maps origin type codes to labels; an empty code means a manually created item.
      Map<String, String> tiposOrigem = new HashMap<String, String>();
      tiposOrigem.put("0", this.messages.get("inscricaoEpocaAvaliacao"));
      tiposOrigem.put("1", this.messages.get("cursoCandidatura"));
      tiposOrigem.put("2", this.messages.get("grupoPreRequisitos"));
      tiposOrigem.put("3", this.messages.get("reuisicaoDocumento"));
      tiposOrigem.put("4", this.messages.get("registoRequerimento"));
      tiposOrigem.put("5", this.messages.get("pedidoRequisicaoDocumentos"));
      tiposOrigem.put("6", this.messages.get("temaPreRequisito"));
      tiposOrigem.put("7", this.messages.get("pedidoCreditacaoDegree"));
      tiposOrigem.put("", this.messages.get("manual"));

      response.addCalculatedField("descTipoOrigem", new Decode("tipoIdOrigem", tiposOrigem));

      // Sorted by PERC_COMP; shows "TRUE" only when that percentage is strictly above zero, so the
      // SQL default of 0 gives "FALSE".
      response.addCalculatedField("temComparticipacao", new AbstractCalcField() {

        public String getOrderByField() {

          return "PERC_COMP";
        }

        public String getValue(Object record, String calcFieldID) throws ConfigurationException {

          Itemscc r = (Itemscc) record;
          return ((BigDecimal) r.getAttribute("PERC_COMP")).compareTo(BigDecimal.ZERO) > 0 ? "TRUE" : "FALSE";
        }
      });

      // A left outer join keeps items without an academic year.
      response.addJoin(Itemscc.FK().tableLectivoByCdLectAlu(), JoinType.LEFT_OUTER_JOIN);

      // Filters restrict the grid to the selected account and item, to items not cancelled, to
      // type 'A' accounts and to pagoRecDev 'N', the same checks getItemContaSelecionado applies.
      response.addFilter(new Filter(Itemscc.FK().id().NUMBERCONTA(), FilterType.EQUALS, numberConta.toString()));

      response.addFilter(new Filter(Itemscc.FK().id().ITEMCONTA(), FilterType.EQUALS, itemConta.toString()));

      response.addFilter(new Filter("codeAnulado", FilterType.EQUALS, "N"));

      response.addFilter(new Filter(Itemscc.FK().contascorrentes().CCTYPE(), FilterType.EQUALS, "A"));

      response.addFilter(new Filter("pagoRecDev", FilterType.EQUALS, "N"));

      // The inherited account filter is applied on top, with mode "P".
      applyContaCorrenteFilter(this.context, response, Itemscc.FK().contascorrentes().NUMBERCONTA(), "P");

      // Default order is account ascending, then item number descending.
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Itemscc.FK().id().NUMBERCONTA()));
      response.addDefaultSort(new Sort(SortMode.DESCENDING, Itemscc.FK().id().ITEMCONTA()));

    }
    return response;
  }

  /**
   * True when the cash configuration's JustifAnulacao is 'S'.
   */
  public boolean getJusficacaoObrigatoria() throws DataSetException {

    return getConfigCxa().getJustifAnulacao().compareTo('S') == 0;
  }

  /**
   * Reports whether the document listing found a document not yet cancelled, by reading the flag
   * getItemContaAnular sets on the session context.
   */
  @OnAJAX("podeAnularItemConta")
  public boolean getPodeAnularItemConta() {

    InnerContext innerContext = getInnerContext();
    if (innerContext.temItemPorAnular) {
      return true;
    }
    return false;
  }

  /**
   * Exposes the inherited alratro instance, which getCxaRules also uses.
   */
  public ISIGESInstance getAlratro() {

    return this.alratro;
  }

  /**
   * Starts the cancellation process only when parameter validation found no errors; otherwise it
   * returns null and nothing runs.
   */
  @OnAJAXSubmit(value = "anularItemContaWizardProcess")
  public ServerProcessResult startProcess() throws DataSetException {

    if (!parameterErrors.hasErrors()) {
      return ServerProcessResult.getRunningInstance(this);
    }
    return null;
  }
}
