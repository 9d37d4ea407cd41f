/*
 * Backs a back-office page that edits the credit-request settings and their support tables.
 * execute copies the two configuration singletons into the "config" form fields, turning Booleans
 * into the strings "true" or "false"; submitConfigs reads those fields back and writes both
 * objects through the injected IConfigurations, but only when no parameter errors exist. Methods
 * marked @OnAJAX build grid or combo-box responses over data sets reached through the injected
 * alratro instance. For the item-type grid, POST and PUT requests also get special handling of the
 * evaluation-season link. The plain getters return fixed code lists whose labels come from the
 * injected messages map.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.backoffice;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TitleDescriptionCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.TipoPedidoCredItemCalc;
import pt.bratevex.alratro.entities.degree.creditacaouc.utils.TipoPedidoCreditacaoCalc;
import pt.bratevex.alratro.entities.degree.rules.DeGreeCreditacaoUCAlunosConfiguration;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableEpoavaId;
import pt.bratevex.alratro.model.data.cse.TableTipdis;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.css.TableRegCand;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.degree.EstadoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.PeriodoCreditacao;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCredItem;
import pt.bratevex.alratro.model.data.degree.TipoPedidoCreditacao;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

/**
 * Each form field is tied to a form by linkToForm: "config" for the global settings, and one
 * detail form for each editable grid.
 */
@StageDefinition(
  name = "Configuração de tabelas de apoio do DeGree",
  service = "GestaoPedidosCreditacaoUCService"
)
@View(target = "degree/bo/ConfiguracaoDeGree.jsp")
@Callback
public class ConfiguracaoDeGree {
  
  /**
   * The yes/no settings on the "config" form are held as the strings "true" or "false", which are
   * the option values of getSimNaoTF. execute fills them through fromBoolean and submitConfigs
   * reads them back through toBoolean.
   */
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                impedePedidosCreditacao;
  
  /**
   * Optional. It is copied unchanged to and from the configuration's evaluation season with no
   * conversion.
   */
  @Parameter(
    linkToForm = "config"
  )
  protected String                epocaAvaliacaoParaNotaFinalUC;
  
  /**
   * The dependent rule links the visibility of numeroDiasPagamento to this field holding the value
   * "true".
   */
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    parameters = "numeroDiasPagamento",
    value = "true"
  )
  protected String                verificaDiasPagamento;
  
  /**
   * The number of days is read from getDiasEsperaEmPagamento and written back unchanged through
   * setDiasEsperaEmPagamento.
   */
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected Long                  numeroDiasPagamento;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                permiteAceitarPedidoCreditacao;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                permiteAceitarParcialmentePedidoCreditacao;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                permiteAssociarMaisQueUmaUCOrigem;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                validacoesImpedemPedido;
  
  /**
   * Optional free text. It is stored as the school year for credit requests exactly as typed.
   */
  @Parameter(
    linkToForm = "config"
  )
  protected String                anoLetivo;
  
  @Parameter(
    linkToForm = "config"
  )
  protected String                emailServicosAcademicos;
  
  @Parameter(
    linkToForm = "config"
  )
  protected Long                  tipoInscricao;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                limitaNumeroUCs;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                itensTemValidacao;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                itensdisponiveis;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                permiteEscolhaUnidadesCurricularesDestino;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                mostraUCsAprovadas;
  
  /**
   * A Long code, stored as the configuration's credit committee code.
   */
  @Parameter(
    linkToForm = "config"
  )
  protected Long                  regenciaComissaoCreditacao;
  
  @Parameter(
    constraints = "required",
    linkToForm = "config"
  )
  protected String                funcionarioValidaAposAprovacaoCTC;
  
  /**
   * Unlike its yes/no neighbours, this string passes through unchanged to setSituacaoARepor.
   */
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                situacaoAtribuirExecutada;
  
  /**
   * Dependency injection using the IOC provided by {@link IOCServices}.
   */
  @Inject
  protected IConfigurations       configs;
  
  /**
   * Dependency injection of the DIF execution context.
   */
  @Context
  protected IDIFContext           context;
  
  /**
   * Dependency injection of the parameter errors.
   */
  @InjectParameterErrors
  protected ParameterErrors       error;
  
  /**
   * Dependency injection of the parameter errors.
   */
  @InjectParameterErrors
  protected ParameterErrors       parameterErrors;
  
  /**
   * Dependency injection of a map containing i18n data.
   */
  @InjectMessages
  protected java.util.Map<String, String> messages;
  
  /**
   * The period detail form is bound as one whole PeriodoCreditacao bean instead of field by field
   * as the other detail forms are.
   */
  @ParameterBean(
    linkToForm = "periodosCreditacaoDetail"
  )
  protected PeriodoCreditacao     periodosCreditacaoDetail;
  
  /**
   * The dependent rule names the three notification fields (who, title, body) of the item-state
   * form. No value is given, unlike the rules whose trigger value is "true" or "1".
   */
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredItemDetail"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    parameters = "tabelaEstadoPedidoCredItemNotificarQuem,tabelaEstadoPedidoCredItemNotificarTitulo,tabelaEstadoPedidoCredItemNotificarBody"
  )
  protected Boolean               tabelaEstadoPedidoCredItemNotificar;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredItemDetail",
    constraints = "required"
  )
  protected String                tabelaEstadoPedidoCredItemDescricao;
  
  /**
   * A StringArray, so that several recipients can be chosen at once.
   */
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredItemDetail"
  )
  protected StringArray           tabelaEstadoPedidoCredItemNotificarQuem;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredItemDetail"
  )
  protected String                tabelaEstadoPedidoCredItemNotificarTitulo;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredItemDetail"
  )
  protected String                tabelaEstadoPedidoCredItemNotificarBody;
  
  /**
   * This rule mirrors the item-state notification rule above for the request-state form and its
   * three notification fields.
   */
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredidacaoDetail"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    parameters = "tabelaEstadoPedidoCredidacaoNotificarQuem,tabelaEstadoPedidoCredidacaoNotificarTitulo,tabelaEstadoPedidoCredidacaoNotificarBody"
  )
  protected Boolean               tabelaEstadoPedidoCredidacaoNotificar;
  
  @Parameter(
    constraints = "required",
    linkToForm = "tabelaEstadoPedidoCredidacaoDetail"
  )
  protected String                tabelaEstadoPedidoCredidacaoDescricao;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredidacaoDetail"
  )
  protected StringArray           tabelaEstadoPedidoCredidacaoNotificarQuem;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredidacaoDetail"
  )
  protected String                tabelaEstadoPedidoCredidacaoNotificarTitulo;
  
  @Parameter(
    linkToForm = "tabelaEstadoPedidoCredidacaoDetail"
  )
  protected String                tabelaEstadoPedidoCredidacaoNotificarBody;
  
  /**
   * These fields are named after the foreign-key paths tableTipins and tableTipdis that the
   * item-type grid exposes.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected Long                  tabelaTipoPedidoCredItemTableTipIns_CodeTipIns;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected Long                  tabelaTipoPedidoCredItemTableTipDis_CodeTipDis;
  
  /**
   * The rule value "1" matches the "1" option of getSimNao, so the four cost fields are tied to
   * that choice.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail",
    constraints = "required"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    value = "1",
    parameters = "tabelaTipoPedidoCredItemTipoCalculo,tabelaTipoPedidoCredItemValor,tabelaTipoPedidoCredItemValorMinimo,tabelaTipoPedidoCredItemValorMaximo"
  )
  protected String                tabelaTipoPedidoCredItemTemCusto;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCredItemNome;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected String                tabelaTipoPedidoCredItemDescricao;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected String                tabelaTipoPedidoCredItemReferenciaLegal;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCredItemTipoItem;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCredItemTipoCalculo;
  
  /**
   * The item-type amounts are typed as BigDecimal, while the matching request-type amounts further
   * down are Strings.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected BigDecimal            tabelaTipoPedidoCredItemValor;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected BigDecimal            tabelaTipoPedidoCredItemValorMinimo;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCredItemDetail"
  )
  protected BigDecimal            tabelaTipoPedidoCredItemValorMaximo;
  
  /**
   * With the value "1" this field controls whether the application regime field is shown.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail",
    constraints = "required"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    value = "1",
    parameters = "tabelaTipoPedidoCreditacaoTableRegCand_CodeRegCand"
  )
  protected String                tabelaTipoPedidoCreditacaoPedidoAutomatico;
  
  /**
   * With the value "1" this field controls whether the emolument, calculation type and the three
   * amount fields are shown.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail",
    constraints = "required"
  )
  @Rule(
    ruleId = "dependent",
    action = ParameterRuleAction.HIDE,
    value = "1",
    parameters = "tabelaTipoPedidoCreditacaoTableEmolume_CodeEmolume,tabelaTipoPedidoCreditacaoTipoCalculo,tabelaTipoPedidoCreditacaoValor,tabelaTipoPedidoCreditacaoValorMinimo,tabelaTipoPedidoCreditacaoValorMaximo"
  )
  protected String                tabelaTipoPedidoCreditacaoTemCusto;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCreditacaoNome;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                tabelaTipoPedidoCreditacaoDescricao;
  
  /**
   * This field is required even though the cost rule above can hide it.
   */
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCreditacaoTableEmolume_CodeEmolume;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                tabelaTipoPedidoCreditacaoTableRegCand_CodeRegCand;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail",
    constraints = "required"
  )
  protected String                tabelaTipoPedidoCreditacaoTipoCalculo;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                tabelaTipoPedidoCreditacaoValor;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                tabelaTipoPedidoCreditacaoValorMinimo;
  
  @Parameter(
    linkToForm = "tabelaTipoPedidoCreditacaoDetail"
  )
  protected String                tabelaTipoPedidoCreditacaoValorMaximo;
  
  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String                carregamentoAtaComissao;
  
  /**
   * Dependency injection using the IOC provided by {@link ALRATROServices}.
   */
  @InjectALRATRO
  protected ISIGESInstance        alratro;

  /**
   * This field and ativaPedidosCreditacao are kept in NetpaConfiguration, not in the DeGree credit
   * configuration.
   */
  @Parameter(
    linkToForm = "config"
  )
  protected Long regenciaConselhoTecnicoCientifico;

  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String ativaPedidosCreditacao;

  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String funcPodeApagarPedidos;

  @Parameter(
    linkToForm = "config",
    constraints = "required"
  )
  protected String carregamentoAtaCTC;

  /**
   * Optional text, stored as the custom submission message with no conversion.
   */
  @Parameter(
    linkToForm = "config"
  )
  protected String mensagemPersonalizadaParaSubmissao;
  
  /**
   * Fills every "config" form field from the current configuration each time the stage runs, so
   * the form shows the stored values.
   */
  @Execute
  public void execute() throws DataSetException, ConfigurationException {
    // Any parameter errors left on the injected error holder are cleared before the form is
    // filled.
    parameterErrors.discardAllErrors();
    DeGreeCreditacaoUCAlunosConfiguration config = DeGreeCreditacaoUCAlunosConfiguration.getInstance();
    NetpaConfiguration netpaConfig = NetpaConfiguration.getInstance();
    // The evaluation season stays a plain string and is copied as is.
    epocaAvaliacaoParaNotaFinalUC = config.getEpocaAvaliacao();
    
    // Every Boolean getter result goes through fromBoolean, so each of these values must be
    // non-null.
    impedePedidosCreditacao = fromBoolean(config.getImpedeNovosPedidosCreditacao());
    
    limitaNumeroUCs = fromBoolean(config.getLimiteNrUCsItem());
    
    verificaDiasPagamento = fromBoolean(config.getVerificaDiasPagamento());
    
    itensTemValidacao = fromBoolean(config.getTemValidacaoItens());
    
    validacoesImpedemPedido = fromBoolean(config.getValidacoesImpedemAprovacaoPedido());
    
    // The Long and String settings are copied directly, so a null stays null in the form.
    numeroDiasPagamento = config.getDiasEsperaEmPagamento();
    
    anoLetivo = config.getAnoLetivoPedidosCreditacao();
    
    tipoInscricao = config.getTipoInscricao();
    
    permiteAceitarPedidoCreditacao = fromBoolean(config.getAlunoPodeAceitarCreditacao());
    permiteAceitarParcialmentePedidoCreditacao = fromBoolean(config.getAlunoPodeAceitarParcialmenteCreditacao());
    funcionarioValidaAposAprovacaoCTC = fromBoolean(config.getFuncionarioValidaAposCTC());
    permiteAssociarMaisQueUmaUCOrigem = fromBoolean(config.getEscolhaMultiplaUCsOrigem());
    
    emailServicosAcademicos = config.getEmailServicosAcademicos();
    permiteEscolhaUnidadesCurricularesDestino = fromBoolean(config.getAlunoAssociaUCsDestino());

    mostraUCsAprovadas = fromBoolean(config.getMostraUCsAprovadas());
    regenciaComissaoCreditacao = config.getCodigoComissaoCreditacao();
    situacaoAtribuirExecutada = config.getSituacaoARepor();
    funcPodeApagarPedidos = fromBoolean(config.getFuncPodeApagarPedidos());

    // Only these two values come from NetpaConfiguration; all the others come from the DeGree
    // configuration.
    regenciaConselhoTecnicoCientifico = netpaConfig.getCodigoCTC();
    ativaPedidosCreditacao = fromBoolean(netpaConfig.getPermitePedidosCreditacao());

    mensagemPersonalizadaParaSubmissao = config.getMensagemPersonalizadaParaSubmissao();

    carregamentoAtaComissao = fromBoolean(config.getCarregamentoAtaComissao());
    carregamentoAtaCTC = fromBoolean(config.getCarregamentoAtaCTC());
  }
  
  /**
   * Turns a Boolean into "true" or "false": Boolean.TRUE gives "true". The ternary unboxes value,
   * so it must not be null.
   */
  private String fromBoolean(Boolean value) {
    return value ? "true" : "false";
  }
  
  /**
   * Returns the currency symbol description from the CXA rules of the injected instance.
   */
  public String getCurrency() throws RuleGroupException, MissingContextException, DataSetException {
    return CXARules.getInstance(alratro).getDescMoedaSigla();
  }
  
  /**
   * Serves every emolument row as a combo option, labelled by descEmolume.
   */
  @OnAJAX("emolumentos")
  public JSONResponseDataSetComboBox<TableEmolume> getEmolomentos() {
    return new JSONResponseDataSetComboBox<TableEmolume>(alratro.getCXA().getTableEmolumeDataSet(), "descEmolume");
  }
  
  /**
   * These are the codes of the checks an item can carry: I, D and E. Their labels use the same
   * message keys as the registration-type and discipline-type fields, plus "epocaAvaliacao".
   */
  public List<Option<String>> getItensAValidar() {
    List<Option<String>> list = new ArrayList<Option<String>>();
    list.add(new Option<>("I", messages.get("tabelaTipoPedidoCredItemTableTipIns_CodeTipIns")));
    list.add(new Option<>("D", messages.get("tabelaTipoPedidoCredItemTableTipDis_CodeTipDis")));
    list.add(new Option<>("E", messages.get("epocaAvaliacao")));
    return list;
  }
  
  /**
   * A grid over credit periods that shows all the period fields plus the linked course code and a
   * readable course label.
   */
  @OnAJAX("periodosCreditacao")
  public IJSONResponse getPeriodosCreditacao() {
    JSONResponseDataSetGrid<PeriodoCreditacao> response = new JSONResponseDataSetGrid<PeriodoCreditacao>(
        PeriodoCreditacao.getDataSetInstance());
    response.addFields(PeriodoCreditacao.Fields.values());
    // A left outer join keeps periods that have no course in the result.
    response.addField(PeriodoCreditacao.FK().cursos().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
    // The "curso" column is worked out row by row from the period's course id, not read from a
    // column.
    response.addCalculatedField("curso", new AbstractCalcField() {
      
      @Override
      public String getOrderByField() {
        return null;
      }
      
      @Override
      public String getValue(Object record, String calcFieldID) throws ConfigurationException {
        String result = "";
        PeriodoCreditacao periodo = (PeriodoCreditacao) record;
        // A period without a course id shows an empty string.
        if (periodo.getCursosId() != null) {
          Cursos curso = null;
          try {
            // One query runs for each row, looking up the course by its code as text. If nothing
            // matches, curso stays null and the result stays empty.
            curso = Cursos.getDataSetInstance().query()
                .equals("codeCurso", periodo.getCursosId().toString()).singleValue();
            if (curso != null) {
              // For example, code 42 with the name "Direito" gives "[42] Direito".
              result = "[" + curso.getCodeCurso() + "] " + curso.getNameCurso();
            }
          }
          catch (DataSetException e) {
            // getValue may only throw ConfigurationException, so the checked DataSetException is
            // wrapped in an unchecked one.
            throw new RuntimeException(e);
          }
        }
        return result;
      }
    });
    response.setHandleRESTActions(true, true, true, true, null);
    // Rows are sorted by ascending id unless the request asks for another order.
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
    return response;
  }
  
  /**
   * Serves every application-regime row as a combo option, labelled by descRegCand.
   */
  @OnAJAX("regimesCandidatura")
  public JSONResponseDataSetComboBox<TableRegCand> getRegimesCandidatura() {
    return new JSONResponseDataSetComboBox<TableRegCand>(alratro.getCSS().getTableRegCandDataSet(), "descRegCand");
  }
  
  /**
   * Yes/no options with the values "1" and "0". Those are the values the "1" dependent rules on
   * the cost and automatic-request fields compare against.
   */
  public List<Option<String>> getSimNao() {
    List<Option<String>> result = new ArrayList<Option<String>>();
    result.add(new Option<>("1", messages.get("sim")));
    result.add(new Option<>("0", messages.get("nao")));
    return result;
  }
  
  /**
   * Yes/no options with the values "true" and "false", which match the strings that fromBoolean
   * produces and that toBoolean accepts.
   */
  public List<Option<String>> getSimNaoTF() {
    List<Option<String>> list = new ArrayList<Option<String>>();
    list.add(new Option<>("true", messages.get("yes")));
    list.add(new Option<>("false", messages.get("no")));
    return list;
  }
  
  /**
   * A grid over item states. It is the only grid here whose second REST-handling flag is false.
   */
  @OnAJAX("tabelaEstadoPedidoCredItem")
  public IJSONResponse getTabelaEstadoPedidoCredItem() {
    JSONResponseDataSetGrid<EstadoPedidoCredItem> response = new JSONResponseDataSetGrid<EstadoPedidoCredItem>(
        alratro.getDeGree().getEstadoPedidoCredItemDataSet());
    response.setHandleRESTActions(true, false, true, true, null);
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
    return response;
  }
  
  /**
   * A grid over item types with their registration-type, discipline-type and evaluation-season
   * links. POST and PUT requests also get the season link handled by hand.
   */
  @OnAJAX("tabelaTipoPedidoCredItem")
  public IJSONResponse getTabelaTipoPedidoCredItem() throws DataSetException {
    JSONResponseDataSetGrid<TipoPedidoCredItem> response = new JSONResponseDataSetGrid<TipoPedidoCredItem>(alratro
        .getDeGree().getTipoPedidoCredItemDataSet());
    // The grid starts from all of the entity's own fields. The lines below add the codes and
    // descriptions of the linked lookup tables.
    response.setFields(TipoPedidoCredItem.Fields.values());
    response.addField(TipoPedidoCredItem.FK().tableTipins().CODETIPINS());
    response.addField(TipoPedidoCredItem.FK().tableTipins().DESCTIPINS());
    response.addField(TipoPedidoCredItem.FK().tableTipdis().CODETIPDIS());
    response.addField(TipoPedidoCredItem.FK().tableTipdis().DESCTIPDIS());
    // The season's composite id is exposed as a whole and through its two parts, so the grid can
    // show it and send it back.
    response.addField(TipoPedidoCredItem.FK().tableEpoava().id().path());
    response.addField(TipoPedidoCredItem.FK().tableEpoava().id().CODEAVALIA());
    response.addField(TipoPedidoCredItem.FK().tableEpoava().id().CODEGRUAVA());
    response.setHandleRESTActions(true, true, true, true, null);
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
    // The "desc" column combines nome and descricao into one title-and-description cell.
    response.addCalculatedField("desc", new TitleDescriptionCalcField("nome", "descricao"));
    // One calculator instance is registered under three column ids. getValue receives the
    // calcFieldID, as the anonymous field above shows, so one object can serve all three.
    TipoPedidoCredItemCalc calc = new TipoPedidoCredItemCalc(context.getLanguage());
    response.addCalculatedField("temCusto", calc);
    response.addCalculatedField("tipoItemCalc", calc);
    response.addCalculatedField("tipoCalculoCalc", calc);
    // Left outer joins keep item types that lack any of the three links.
    response.addJoin(TipoPedidoCredItem.FK().tableTipdis(), JoinType.LEFT_OUTER_JOIN);
    response.addJoin(TipoPedidoCredItem.FK().tableTipins(), JoinType.LEFT_OUTER_JOIN);
    response.addJoin(TipoPedidoCredItem.FK().tableEpoava(), JoinType.LEFT_OUTER_JOIN);
    // On POST, the extra work only happens when a season id is sent. Otherwise the response goes
    // back as built.
    if (context.getRequest().getRestAction() == RESTAction.POST) {
      Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
      // The evaluation season id arrives as "group:moment" and is linked after the insert
      if (StringUtils.isNotBlank(params.get("tableEpoava.id"))) {
        // The value must contain a colon. For "3:7", epoca is "3" and momento is "7", which become
        // codeGruAva 3 and codeAvalia 7 below.
        String epoca = params.get("tableEpoava.id").split(":")[0];
        String momento = params.get("tableEpoava.id").split(":")[1];
        // The key is taken out before the insert, so the record is first created without the
        // season link.
        params.remove("tableEpoava.id");
        // The transaction is opened before the insert and the update that follows.
        ALRATROFactory.openTransaction(null);
        // The insert goes through the grid's own REST executor, and its result data is the new
        // TipoPedidoCredItem.
        RESTfullResponse result = response.getRESTfulExecutor().insert(params);
        TipoPedidoCredItem tipo = (TipoPedidoCredItem) result.getData();
        TableEpoavaId tableEpoAvaId = new TableEpoavaId();
        tableEpoAvaId.setCodeGruAva(Long.parseLong(epoca));
        tableEpoAvaId.setCodeAvalia(Long.parseLong(momento));
        // The new record is linked to the season by its composite key, built from the two parsed
        // parts.
        tipo.setTableEpoava(TableEpoava.getProxy(tableEpoAvaId));
        // A second write stores the season link on the record that was just inserted.
        tipo = TipoPedidoCredItem.getDataSetInstance().update(tipo);
        // The action response is replaced so the client gets the updated record, link included.
        response.setActionResponse(new RESTfullResponse(true, tipo));
      }
    }
    else if (context.getRequest().getRestAction() == RESTAction.PUT) {
      Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
      // A blank id becomes null, so the check below skips the season handling.
      String id = StringUtils.isNotBlank(params.get("id")) ? params.get("id") : null;
      if (StringUtils.isNotBlank(id) && params.containsKey("tableEpoava.id")) {
        ALRATROFactory.openTransaction(null);
        // The existing record is loaded by id through the grid's executor inside a newly opened
        // transaction.
        TipoPedidoCredItem tipo = (TipoPedidoCredItem) response.getRESTfulExecutor().getRecordFromQuery(id);
        if (StringUtils.isNotBlank(params.get("tableEpoava.id"))) {
          TableEpoava tableEpoAva = new TableEpoava();
          // Here the "group:moment" string is parsed by the entity's own attribute setter instead
          // of being split by hand as on POST.
          tableEpoAva.setAttributeFromString("id", params.get("tableEpoava.id"));
          tipo.setTableEpoava(TableEpoava.getProxy(tableEpoAva.getId()));
        }
        else {
          // An empty tableEpoava.id value removes the season link from the record.
          tipo.setTableEpoava(null);
        }
        // The key is removed whether or not it was blank, after the link has been set on the
        // loaded record.
        params.remove("tableEpoava.id");
      }
    }
    return response;
  }
  
  /**
   * A grid over credit-request types with their emolument code and description and a combined
   * title column.
   */
  @OnAJAX("tabelaTipoPedidoCreditacao")
  public IJSONResponse getTabelaTipoPedidoCreditacao() {
    JSONResponseDataSetGrid<TipoPedidoCreditacao> response = new JSONResponseDataSetGrid<TipoPedidoCreditacao>(alratro
        .getDeGree().getTipoPedidoCreditacaoDataSet());
    response.setFields(TipoPedidoCreditacao.Fields.values());
    response.addField(TipoPedidoCreditacao.FK().tableEmolume().CODEEMOLUME());
    response.addField(TipoPedidoCreditacao.FK().tableEmolume().DESCEMOLUME());
    response.setHandleRESTActions(true, true, true, true, null);
    response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));
    response.addCalculatedField("desc", new TitleDescriptionCalcField("nome", "descricao"));
    TipoPedidoCreditacaoCalc calc = new TipoPedidoCreditacaoCalc(context.getLanguage());
    response.addCalculatedField("temCusto", calc);
    response.addCalculatedField("tipoCalculoCalc", calc);

    // Left outer joins keep request types that have no emolument or no application regime.
    response.addJoin(TipoPedidoCreditacao.FK().tableEmolume(), JoinType.LEFT_OUTER_JOIN);
    response.addJoin(TipoPedidoCreditacao.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);

    if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
    }
    return response;
  }
  
  /**
   * Serves every item type as a combo option, labelled by nome.
   */
  @OnAJAX("tipoItensDisponiveis")
  public IJSONResponse getTipoItensDisponiveis() {
    return new JSONResponseDataSetComboBox<TipoPedidoCredItem>(TipoPedidoCredItem.getDataSetInstance(), "nome");
  }
  
  /**
   * Calculation-type codes for items: U, T and E, each labelled by the message key
   * "tiposCalculoItem." plus the code.
   */
  public List<Option<String>> getTiposCalculoItem() {
    List<Option<String>> list = new ArrayList<Option<String>>();
    list.add(new Option<>("U", messages.get("tiposCalculoItem.U")));
    list.add(new Option<>("T", messages.get("tiposCalculoItem.T")));
    list.add(new Option<>("E", messages.get("tiposCalculoItem.E")));
    return list;
  }
  
  /**
   * Calculation-type codes for requests: P and PI, each labelled by the message key
   * "tiposCalculoPedido." plus the code.
   */
  public List<Option<String>> getTiposCalculoPedido() {
    List<Option<String>> list = new ArrayList<Option<String>>();
    list.add(new Option<>("P", messages.get("tiposCalculoPedido.P")));
    list.add(new Option<>("PI", messages.get("tiposCalculoPedido.PI")));
    return list;
  }
  
  /**
   * Serves every discipline-type row as a combo option, labelled by descTipdis.
   */
  @OnAJAX("tiposDisciplina")
  public JSONResponseDataSetComboBox<TableTipdis> getTiposDisciplina() {
    return new JSONResponseDataSetComboBox<TableTipdis>(alratro.getCSE().getTableTipdisDataSet(), "descTipdis");
  }
  
  /**
   * Serves every registration-type row as a combo option, labelled by descTipIns.
   */
  @OnAJAX("tiposInscricao")
  public JSONResponseDataSetComboBox<TableTipins> getTiposInscricao() {
    return new JSONResponseDataSetComboBox<TableTipins>(alratro.getCSE().getTableTipinsDataSet(), "descTipIns");
  }
  
  /**
   * Item kinds UC, EP and O, each labelled by the message key "tiposItem." plus the code.
   */
  public List<Option<String>> getTiposItem() {
    List<Option<String>> list = new ArrayList<Option<String>>();
    list.add(new Option<>("UC", messages.get("tiposItem.UC")));
    list.add(new Option<>("EP", messages.get("tiposItem.EP")));
    list.add(new Option<>("O", messages.get("tiposItem.O")));
    return list;
  }
  
  /**
   * Handles the AJAX submit of the "config" form and saves its fields into both configuration
   * objects.
   */
  @OnAJAXSubmit("config")
  public void submitConfigs() throws Exception {
    // When the error holder has any errors, nothing is changed or written.
    if (!error.hasErrors()) {
      DeGreeCreditacaoUCAlunosConfiguration config = DeGreeCreditacaoUCAlunosConfiguration.getInstance();
      NetpaConfiguration netpaConfig = NetpaConfiguration.getInstance();
      config.setEpocaAvaliacao(epocaAvaliacaoParaNotaFinalUC);
      // The yes/no strings go through toBoolean, so any value other than "true" is stored as
      // false.
      config.setImpedeNovosPedidosCreditacao(toBoolean(impedePedidosCreditacao));
      config.setLimiteNrUCsItem(toBoolean(limitaNumeroUCs));
      config.setVerificaDiasPagamento(toBoolean(verificaDiasPagamento));
      config.setTemValidacaoItens(toBoolean(itensTemValidacao));
      config.setValidacoesImpedemAprovacaoPedido(toBoolean(validacoesImpedemPedido));
      // The Long, String and code fields are stored as submitted, and nulls are passed on
      // unchanged.
      config.setDiasEsperaEmPagamento(numeroDiasPagamento);
      config.setAnoLetivoPedidosCreditacao(anoLetivo);
      config.setTipoInscricao(tipoInscricao);
      config.setAlunoPodeAceitarCreditacao(toBoolean(permiteAceitarPedidoCreditacao));
      config.setAlunoPodeAceitarParcialmenteCreditacao(toBoolean(permiteAceitarParcialmentePedidoCreditacao));
      config.setFuncionarioValidaAposCTC(toBoolean(funcionarioValidaAposAprovacaoCTC));
      config.setEscolhaMultiplaUCsOrigem(toBoolean(permiteAssociarMaisQueUmaUCOrigem));
      config.setEmailServicosAcademicos(emailServicosAcademicos);
      config.setAlunoAssociaUCsDestino(toBoolean(permiteEscolhaUnidadesCurricularesDestino));
      config.setMostraUCsAprovadas(toBoolean(mostraUCsAprovadas));
      config.setCodigoComissaoCreditacao(regenciaComissaoCreditacao);
      config.setSituacaoARepor(situacaoAtribuirExecutada);
      config.setFuncPodeApagarPedidos(toBoolean(funcPodeApagarPedidos));

      config.setMensagemPersonalizadaParaSubmissao(mensagemPersonalizadaParaSubmissao);

      config.setCarregamentoAtaComissao(toBoolean(carregamentoAtaComissao));
      config.setCarregamentoAtaCTC(toBoolean(carregamentoAtaCTC));

      // These two values go to NetpaConfiguration; all the others go to the DeGree configuration.
      netpaConfig.setCodigoCTC(regenciaConselhoTecnicoCientifico);
      netpaConfig.setPermitePedidosCreditacao(toBoolean(ativaPedidosCreditacao));

      // The DeGree configuration is written first, then NetpaConfiguration, each in its own
      // writeConfiguration call.
      configs.writeConfiguration(config);
      configs.writeConfiguration(netpaConfig);
    }
  }
  
  /**
   * Only the exact, case-sensitive string "true" gives true. null, "1", "TRUE" and "" all give
   * false.
   */
  private Boolean toBoolean(String value) {
    return "true".equals(value);
  }
}
