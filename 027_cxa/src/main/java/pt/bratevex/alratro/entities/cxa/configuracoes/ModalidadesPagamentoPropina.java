/*
 * Backs a configuration screen for tuition payment modalities, where each AJAX handler returns one
 * grid, combo box, tree or form built over one table. Most handlers filter by a composite key
 * taken from the request parameters: academic year, price table, tuition, modality and, for deeper
 * levels, item. Those handlers return null until their key parameters are present, so the page has
 * to select parent rows before child grids show data. Grid handlers let the framework run REST
 * create, update and delete. On POST they query the highest existing sequence number, add one, and
 * seed it with the key fields as defaults for the new record.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.BusinessException;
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
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.PlanoEspecial;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cxa.AgrupLimValor;
import pt.bratevex.alratro.model.data.cxa.Itemsprops;
import pt.bratevex.alratro.model.data.cxa.Modlects;
import pt.bratevex.alratro.model.data.cxa.Modtabps;
import pt.bratevex.alratro.model.data.cxa.Multas;
import pt.bratevex.alratro.model.data.cxa.Prestacoes;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage bound to its JSP view. Every handler reads its filter keys from the injected parameter
 * fields below, so the request must send them under these field names.
 */
@StageDefinition(name = "Modalidades de pagamento da propina", service = "CXAConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes/Modalidades de pagamento da propina")
@View(target = "cxa/configuracoes/ModalidadesPagamentoPropina.jsp")
@Callback
public class ModalidadesPagamentoPropina extends AbstractALRATROStage {
  /**
   * Starting value for both vlLimite and vlLimMin on new AgrupLimValor rows, built from the long
   * value of the inherited ZERO constant.
   */
  private static final BigDecimal VALOR_LIMITE_DEFAULT = new BigDecimal(ZERO.longValue());

  /**
   * Required inputs of the modalidadesDetail and jurosMoraDetail forms; the framework validates
   * them through the required constraint.
   */
  @Parameter(linkToForm = "modalidadesDetail", constraints = "required") public Long addCodeModalidade;
  @Parameter(linkToForm = "jurosMoraDetail", constraints = "required") public Date   addDataInicial;
  @Parameter(linkToForm = "jurosMoraDetail", constraints = "required") public String addPrestacao;

  /**
   * Filled from the condicionanteCalculoForm submission, then merged into the stored Itemsprops
   * row by submitcondicionanteCalculoForm.
   */
  @ParameterBean(linkToForm = "condicionanteCalculoForm")
  protected Itemsprops beanParameter;

  /**
   * Key parts sent with almost every request. In the composite ids used here they come in the
   * order year, price table, tuition, modality, then item, sub-item and index.
   */
  @Parameter protected String codeLetivoParam;
  @Parameter protected Long   codeModalidadeParam;
  @Parameter protected Long   codePropinaParam;
  @Parameter protected Long   codeTabelasPrecosParam;

  /**
   * ECTS bounds edited on the condicionante form; each is switched by its own checkbox parameter
   * through the dependent rules below.
   */
  @Parameter(linkToForm = "condicionanteCalculoForm") protected BigDecimal condicionanteCalculoFormmaxEctsCalcLect;
  @Parameter(linkToForm = "condicionanteCalculoForm") protected BigDecimal condicionanteCalculoFormminEctsCalcLect;


  /**
   * Flag with default "N". Its dependent rule ties the two ECTS checkbox parameters to the value
   * "S" with the DISABLE action.
   */
  @Parameter(linkToForm = "condicionanteCalculoForm", preventSQLInjection = true, defaultValue = "N")
  @Rule(ruleId = "dependent", parameters = "minimoECTSCalculoPropinaCheck, maximoECTSCalculoPropinaCheck", value = "S", action = ParameterRuleAction.DISABLE)
  protected String condicionantesActivos;
  /**
   * Gives access to the current request, its REST action and its raw parameters, which several
   * handlers read directly.
   */
  @Context protected IDIFContext context;

  /**
   * Checkbox for the maximum ECTS bound; its dependent rule links
   * condicionanteCalculoFormmaxEctsCalcLect to the value "S".
   */
  @Parameter(linkToForm = "condicionanteCalculoForm", preventSQLInjection = true, defaultValue = "N") 
  @Rule(ruleId = "dependent", parameters = "condicionanteCalculoFormmaxEctsCalcLect", value = "S", action = ParameterRuleAction.DISABLE)
  protected String maximoECTSCalculoPropinaCheck;
  /**
   * Localized texts read by key: "modalidades" for the tree root, "erroElmTipoGenerico" for the
   * refused delete, "documentoNaoEncontrado" for the missing form bean.
   */
  @InjectMessages protected Map<String, String> messages;
  /**
   * Checkbox for the minimum ECTS bound, linked the same way to
   * condicionanteCalculoFormminEctsCalcLect.
   */
  @Parameter(linkToForm = "condicionanteCalculoForm", preventSQLInjection = true, defaultValue = "N") 
  @Rule(ruleId = "dependent", parameters = "condicionanteCalculoFormminEctsCalcLect", value = "S", action = ParameterRuleAction.DISABLE)
  protected String minimoECTSCalculoPropinaCheck;

  /**
   * Sub-item and index complete the seven-part Itemsprops id that submitcondicionanteCalculoForm
   * builds; numberItemParam is also the fifth filter of the item-level grids.
   */
  @Parameter protected Long numberIndiceItemParam;
  @Parameter protected Long numberItemParam;
  @Parameter protected Long numberSubItemParam;

  /**
   * Validation errors of the submitted form; both submit handlers write nothing when it holds
   * errors.
   */
  @InjectParameterErrors protected ParameterErrors parameterErrors;

  /**
   * Bean of the modality type form. Its rules make codeUsaItems equal to "S" disable codeAgrupar,
   * and codeAgrupar equal to "S" disable codeLimita and prestDivValor.
   */
  @ParameterBean(linkToForm = "formTipoModalidade", rules = { @RuleForAttribute(attributeID = "codeUsaItems", ruleId = "dependent", value = "S", parameters = "codeAgrupar", action = ParameterRuleAction.DISABLE),
      @RuleForAttribute(attributeID = "codeAgrupar", ruleId = "dependent", value = "S", parameters = "codeLimita,prestDivValor", action = ParameterRuleAction.DISABLE) })
  protected Modlects tipoModalidade;

  /**
   * Loads the Modlects bean for the form from the request context.
   */
  @OnAJAX("formTipoModalidade")
  public Modlects formTipoModalidadeLoad() throws Exception {
    return (Modlects) Form.loadBean(context, Modlects.class);
  }

  /**
   * Saves the modality type form into its stored row; returns false on validation errors or when
   * no stored row matches the submitted key.
   */
  @OnAJAXSubmit("formTipoModalidade")
  public boolean formTipoModalidadeSubmit() throws Exception {
    boolean result = false;

    if (!parameterErrors.hasErrors()) {
      // Raw request parameters are read here because the key parts arrive as form fields, not as
      // the injected key parameters.
      Map<String, Object> params = context.getRequest().getParameters();

      // Builds each parameter name from the form id plus the attribute path, with dots turned into
      // underscores and the whole name lowercased; a path a.b becomes "formtipomodalidadea_b".
      String anoLetivo = (String) params.get(("formTipoModalidade" + Modlects.FK().id().CODELECTIVO()).replace(".", "_").toLowerCase());
      String tabPreco = (String) params.get(("formTipoModalidade" + Modlects.FK().id().CODEPRECO()).replace(".", "_").toLowerCase());
      String propina = (String) params.get(("formTipoModalidade" + Modlects.FK().id().CODEPROPINA()).replace(".", "_").toLowerCase());
      String modalidade = (String) params.get(("formTipoModalidade" + Modlects.FK().id().CODEMODALIDADE()).replace(".", "_").toLowerCase());
      String tipo = (String) params.get(("formTipoModalidade" + Modlects.FK().id().NUMBERITEM()).replace(".", "_").toLowerCase());

      // Joins the five key parts with ':' in key order to form the id string that the dataset's
      // get looks up.
      Modlects tipoInDB = (Modlects) Modlects.getDataSetInstance().get(
          StringUtils.toStringOrNull(anoLetivo + ":" + tabPreco + ":" + propina + ":" + modalidade + ":" + tipo));

      if (tipoInDB != null) {
        // Copies the submitted form values onto the loaded row, with an empty relations array,
        // before the row is saved.
        tipoInDB = (Modlects) Form.mergeBean(tipoInDB, tipoModalidade, context, "formTipoModalidade", new AbstractBeanRelationsAttributes.AbstractRelations[] {});
        Modlects.getDataSetInstance().update(tipoInDB);
        result = true;
      }
    }
    return result;
  }

  /**
   * Grid of value-limit groupings for one modality type; it needs all five key parameters.
   */
  @OnAJAX("agrupamentoLimiteValorAJAX")
  public IJSONResponse getAgrupamentoLimiteValor() throws DataSetException {
    // With any key part missing there is no row to scope the grid to, so no response is returned.
    if (CommonUtils.anyNull(codeLetivoParam, codeTabelasPrecosParam, codePropinaParam, codeModalidadeParam, numberItemParam)) {
      return null;
    }

    // The field list below sets what each grid row sends: all plain fields, every key part, the
    // limits and the joined currency.
    JSONResponseDataSetGrid<AgrupLimValor> response = new JSONResponseDataSetGrid<AgrupLimValor>(AgrupLimValor.getDataSetInstance());

    response.addFields(AgrupLimValor.Fields.values());
    response.addField(AgrupLimValor.FK().id().CODEAGRUPAMENTO());
    response.addField(AgrupLimValor.FK().id().CODELECTIVO());
    response.addField(AgrupLimValor.FK().id().CODEMODALIDADE());
    response.addField(AgrupLimValor.FK().id().CODEPRECO());
    response.addField(AgrupLimValor.FK().id().CODEPROPINA());
    response.addField(AgrupLimValor.FK().id().NUMBERITEM());
    response.addField("descAgrupamento");
    response.addField("descAbrevAgrup");
    response.addField("vlLimMin");
    response.addField("vlLimite");
    // Currency code and symbol come through a normal join, so only groupings that have a currency
    // row are listed.
    response.addField(AgrupLimValor.FK().tableMoedas().CODEMOEDA(), JoinType.NORMAL);
    response.addField(AgrupLimValor.FK().tableMoedas().DESCSIGLA(), JoinType.NORMAL);

    // All five filters are needed, because a grouping code is unique only within one modality
    // type.
    response.addFilter(new Filter(AgrupLimValor.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
    response.addFilter(new Filter(AgrupLimValor.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
    response.addFilter(new Filter(AgrupLimValor.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
    response.addFilter(new Filter(AgrupLimValor.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));
    response.addFilter(new Filter(AgrupLimValor.FK().id().NUMBERITEM(), FilterType.EQUALS, numberItemParam.toString()));

    // On POST the defaults for the new row are prepared, including the next grouping code.
    if (context.getRequest().getRestAction() == RESTAction.POST) {
      // A modality type that has no groupings yet starts at 1.
      Long numeroAgrupamento = 1L;

      @SuppressWarnings("unchecked")
      Query<AgrupLimValor> query = alratro.getCXA().getAgrupLimValorDataSet().query();

      query.equals(AgrupLimValor.FK().id().CODELECTIVO(), codeLetivoParam);
      query.equals(AgrupLimValor.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
      query.equals(AgrupLimValor.FK().id().CODEPROPINA(), codePropinaParam.toString());
      query.equals(AgrupLimValor.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
      query.equals(AgrupLimValor.FK().id().NUMBERITEM(), numberItemParam.toString());

      // Sorting by grouping code in descending order makes singleValue return the row with the
      // highest code; with codes 1, 2 and 3 stored, the new row gets 4.
      AgrupLimValor max = query.sortBy(AgrupLimValor.FK().id().CODEAGRUPAMENTO(), SortMode.DESCENDING).singleValue();

      if (max != null) {
        numeroAgrupamento = max.getId().getCodeAgrupamento() + 1;
      }

      // Key parts come from the request so the new row lands under the selected modality type;
      // only the code, the currency and the two limits are derived here.
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().CODELECTIVO(), codeLetivoParam);
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().CODEPRECO(), codeTabelasPrecosParam);
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().CODEPROPINA(), codePropinaParam.toString());
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().NUMBERITEM(), numberItemParam.toString());
      // New rows start in the reference currency returned by the inherited getMoedaReferencia.
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().tableMoedas().CODEMOEDA(), getMoedaReferencia().getCodeMoeda());
      response.addDefaultValueForNewRecords(AgrupLimValor.FK().id().CODEAGRUPAMENTO(), numeroAgrupamento);
      response.addDefaultValueForNewRecords("vlLimite", VALOR_LIMITE_DEFAULT);
      response.addDefaultValueForNewRecords("vlLimMin", VALOR_LIMITE_DEFAULT);
    }

    // Lets the framework carry out all four REST actions on AgrupLimValor for this grid.
    response.setHandleRESTActions(true, true, true, true);
    
    return response;
  }

  /**
   * Combo of academic years from the selected year onward, keyed by codeLectivo and ordered by it.
   */
  @OnAJAX("anosLetivosPrestacao")
  public IJSONResponse getAnosLetivosPrestacao() {
    JSONResponseDataSetComboBox<TableLectivo> response = new JSONResponseDataSetComboBox<TableLectivo>(TableLectivo.getDataSetInstance(),
        "codeLectivo");

    // Adds a formatted year label computed from codeLectivo for display in the combo.
    response.addCalculatedField("anoLetivoFmt", new AnoLectivoCalcField("codeLectivo"));
    response.addFilter(new Filter("codeLectivo", FilterType.GRATER_OR_EQUALS_THAN, codeLetivoParam));
    response.setOrderByField("codeLectivo");
    return response;
  }

  /**
   * Combo of all courses, labelled and ordered by course name, with no filter.
   */
  @OnAJAX("cursos")
  public IJSONResponse getCursos() {
    JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(Cursos.getDataSetInstance(), "nameCurso", true);

    response.setOrderByField("nameCurso");

    return response;
  }

  /**
   * Grid of the tuition items under one modality type; it needs all five key parameters and
   * returns null otherwise.
   */
  @OnAJAX("itensPropina")
  protected IJSONResponse getItensPropina() throws DataSetException {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null && codeModalidadeParam != null && numberItemParam != null) {
      JSONResponseDataSetGrid<Itemsprops> response = new JSONResponseDataSetGrid<Itemsprops>(Itemsprops.getDataSetInstance());

      // REST handling is turned on before the fields are set; the POST and PUT branches below only
      // add defaults or an action response to it.
      response.setHandleRESTActions(true, true, true, true, null);

      // Item, discipline, period and type codes from the joined tables are added so the grid can
      // show and edit them next to the row's own fields.
      response.setFields(Itemsprops.Fields.values());
      response.addField(Itemsprops.FK().id().path());
      response.addField(Itemsprops.FK().id().CODELECTIVO());
      response.addField(Itemsprops.FK().id().CODEPRECO());
      response.addField(Itemsprops.FK().id().CODEPROPINA());
      response.addField(Itemsprops.FK().id().CODEMODALIDADE());
      response.addField(Itemsprops.FK().id().NUMBERITEM());
      response.addField(Itemsprops.FK().id().CODESUBITEM());
      response.addField(Itemsprops.FK().id().NUMBERINDICE());
      response.addField(Itemsprops.FK().tableItems().CODEITEM());
      response.addField(Itemsprops.FK().tableItems().DESCITEM());
      response.addField(Itemsprops.FK().tableMoedas().DESCSIGLA());
      response.addField(Itemsprops.FK().tableTipdis().CODETIPDIS());
      response.addField(Itemsprops.FK().tableTipins().CODETIPINS());
      response.addField(Itemsprops.FK().tableDiscip().CODEDISCIP());
      response.addField(Itemsprops.FK().tableDiscip().DESCDISCIP());
      response.addField(Itemsprops.FK().tablePeriodosByCdDuracao().CODEPERIODO());
      response.addField(Itemsprops.FK().tablePeriodosByCdDurIns().CODEPERIODO());

      
      // One calc field serves three columns. It builds the composite ids that the plan, special
      // plan and branch combos use as values: planoId is curso:plano, pespecialId is
      // curso:plano:pespecial and ramoId is curso:plano:ramo, so course 10, plan 2 and branch 5
      // give "10:2:5".
      AbstractCalcField idCalcField = new AbstractCalcField() {
        
        @Override
        public String getOrderByField() {
          // None of these computed columns can be used to order the grid.
          return null;
        }
        
        @Override
        public String getValue(Object record, String calcFieldID) throws ConfigurationException {
          Itemsprops registo = (Itemsprops) record;
          // Each id is built only when its own code is set; otherwise the column is null, and an
          // unknown calcFieldID also gives null.
          if("planoId".equals(calcFieldID) && registo.getCodePlano() != null) {
            return registo.getCodeCurso()+":"+registo.getCodePlano();
          } else if("pespecialId".equals(calcFieldID) && registo.getCodePespecial() != null) {
            return registo.getCodeCurso()+":"+registo.getCodePlano()+":"+registo.getCodePespecial();
          } else if("ramoId".equals(calcFieldID) && registo.getCodeRamo() != null) {
            return registo.getCodeCurso()+":"+registo.getCodePlano()+":"+registo.getCodeRamo();
          } else {
            return null;
          }
        }

      };
      // The same instance is registered under three ids, and getValue picks the format from the id
      // it receives.
      response.addCalculatedField("planoId", idCalcField);
      response.addCalculatedField("pespecialId", idCalcField);
      response.addCalculatedField("ramoId", idCalcField);

      // The filters limit the grid to items of the selected modality type.
      response.addFilter(new Filter(Itemsprops.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Itemsprops.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Itemsprops.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
      response.addFilter(new Filter(Itemsprops.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));
      response.addFilter(new Filter(Itemsprops.FK().id().NUMBERITEM(), FilterType.EQUALS, numberItemParam.toString()));

      // Item and currency use normal joins, so rows without them are left out; the optional
      // discipline, type and period tables use left outer joins so rows without them still show.
      response.addJoin(Itemsprops.FK().tableItems(), JoinType.NORMAL);
      response.addJoin(Itemsprops.FK().tableMoedas(), JoinType.NORMAL);
      response.addJoin(Itemsprops.FK().tableTipdis(), JoinType.LEFT_OUTER_JOIN);
      response.addJoin(Itemsprops.FK().tableTipins(), JoinType.LEFT_OUTER_JOIN);
      response.addJoin(Itemsprops.FK().tableDiscip(), JoinType.LEFT_OUTER_JOIN);
      response.addJoin(Itemsprops.FK().tablePeriodosByCdDuracao(), JoinType.LEFT_OUTER_JOIN);
      response.addJoin(Itemsprops.FK().tablePeriodosByCdDurIns(), JoinType.LEFT_OUTER_JOIN);

      // On POST the index of the new item is computed within its sub-item.
      if (context.getRequest().getRestAction() == RESTAction.POST) {
        // The sub-item code is the item code sent in the JSON body of the new row.
        String itemPropina = (String) response.getBeanAttributesFromJSONRequestBody(context).get(Itemsprops.FK().tableItems().CODEITEM());

        Long indice = 1L;

        @SuppressWarnings("unchecked")
        Query<Itemsprops> query = alratro.getCXA().getItemspropsDataSet().query();

        query.equals(Itemsprops.FK().id().CODELECTIVO(), codeLetivoParam);
        query.equals(Itemsprops.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
        query.equals(Itemsprops.FK().id().CODEPROPINA(), codePropinaParam.toString());
        query.equals(Itemsprops.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        query.equals(Itemsprops.FK().id().NUMBERITEM(), numberItemParam.toString());
        // Filtering by sub-item makes numbering restart for each sub-item: with indices 1 and 2
        // stored for one sub-item, the new row gets 3, and a sub-item with no rows starts at 1.
        query.equals(Itemsprops.FK().id().CODESUBITEM(), itemPropina);

        Itemsprops max = query.sortBy(Itemsprops.FK().id().NUMBERINDICE(), SortMode.DESCENDING).singleValue();

        if (max != null)
          indice = max.getId().getNumberIndice() + 1;

        // The new row's key gets the five selected parts plus the sub-item and the computed index,
        // and the row starts in the reference currency.
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().CODELECTIVO(), codeLetivoParam);
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().CODEPRECO(), codeTabelasPrecosParam);
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().CODEPROPINA(), codePropinaParam.toString());
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().NUMBERITEM(), numberItemParam.toString());
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().CODESUBITEM(), itemPropina);
        response.addDefaultValueForNewRecords(Itemsprops.FK().id().NUMBERINDICE(), indice);
        response.addDefaultValueForNewRecords(Itemsprops.FK().tableMoedas().CODEMOEDA(), getMoedaReferencia().getCodeMoeda());
        
      } else if(context.getRequest().getRestAction() == RESTAction.PUT) {
        Map<String,String> attributes  = response.getBeanAttributesFromJSONRequestBody(context);
        String plano = attributes.get("codePlano");
        String planoEspecial = attributes.get("codePespecial");
        String ramo = attributes.get("codeRamo");
        Boolean result = false;
        // This branch runs only when at least one of the three fields is filled; otherwise nothing
        // is done here.
        if(StringUtils.isNotBlank(plano) || StringUtils.isNotBlank(planoEspecial) || StringUtils.isNotBlank(ramo)) {
          // The stored row is looked up by the id attribute sent in the request body.
          Itemsprops registo = (Itemsprops) alratro.getCXA().getItemspropsDataSet().get(attributes.get("id"));
          if(StringUtils.isNotBlank(plano)) {
            // The plan code is the second part of "curso:plano", so "10:2" gives 2.
            String temp = plano.split(":")[1];
            registo.setCodePlano(Long.valueOf(temp));
          }
          if(StringUtils.isNotBlank(planoEspecial)) {
            // The special plan code is the third part of "curso:plano:pespecial", so "10:2:7"
            // gives 7.
            String temp = planoEspecial.split(":")[2];
            registo.setCodePespecial(Long.valueOf(temp));
          }
          if(StringUtils.isNotBlank(ramo)) {
            // The branch code is the third part of "curso:plano:ramo".
            String temp = ramo.split(":")[2];
            registo.setCodeRamo(Long.valueOf(temp));
          } 
          // The record returned by update is re-read by its id through the REST executor and set
          // as the action response, so the grid receives the saved row.
          registo = (Itemsprops) alratro.getCXA().getItemspropsDataSet().update(registo);
          response.setActionResponse(response.getRESTfulExecutor().get(registo.getAttributeAsString("id")));
        }

      }
      // The default order is by item description; the client can replace it.
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Itemsprops.FK().tableItems().DESCITEM()));

      return response;
    }

    return null;
  }

  /**
   * Grid of late-payment interest rows for one modality type; it needs all five key parameters.
   */
  @OnAJAX("jurosmora")
  protected IJSONResponse getJurosMora() throws Exception {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null && codeModalidadeParam != null && numberItemParam != null) {
      JSONResponseDataSetGrid<Multas> response = new JSONResponseDataSetGrid<Multas>(Multas.getDataSetInstance());

      response.setHandleRESTActions(true, true, true, true, null);
      response.setFields(Multas.Fields.values());

      response.addField(Multas.FK().id().path());
      response.addField(Multas.FK().id().CODELECTIVO());
      response.addField(Multas.FK().id().CODEPRECO());
      response.addField(Multas.FK().id().CODEPROPINA());
      response.addField(Multas.FK().id().CODEMODALIDADE());
      response.addField(Multas.FK().id().NUMBERITEM());
      response.addField(Multas.FK().id().NUMBERPRESTACAO());
      response.addField(Multas.FK().tableMoedas().DESCSIGLA());

      // The installment key and dates are loaded so the description expression below can use them.
      response.addField(Multas.FK().prestacoes().id().path());
      response.addField(Multas.FK().prestacoes().DESCPRESTACAO());
      response.addField(Multas.FK().prestacoes().DATEPROPINA());
      response.addField(Multas.FK().prestacoes().DATEVENCIMENTO());

      // Each {name} in the expression is bound to the attribute that follows that name in the
      // argument list. NVL falls back to the tuition description when the installment has none,
      // and the result is exposed as descPrestacao.
      response.addSQLExpressionField(
          "descPrestacao",
          "MANU_CXA.DESC_PRESTACAO(NVL({descPrestacao}, MANU_CXA.DEVOLVE_DS_PROPINA({propina})), {nrPrestacao}, {dataPropina}, {anoLetivo}, {dataVencimento})",
          StandardBasicTypes.STRING, "descPrestacao", Multas.FK().prestacoes().DESCPRESTACAO(), "propina", Multas.FK().id().CODEPROPINA(), "nrPrestacao",
          Multas.FK().id().NUMBERPRESTACAO(), "dataPropina", Multas.FK().prestacoes().DATEPROPINA(), "anoLetivo", Multas.FK().id().CODELECTIVO(), "dataVencimento",
          Multas.FK().prestacoes().DATEVENCIMENTO());

      response.addFilter(new Filter(Multas.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Multas.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Multas.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
      response.addFilter(new Filter(Multas.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));
      response.addFilter(new Filter(Multas.FK().id().NUMBERITEM(), FilterType.EQUALS, numberItemParam.toString()));

      response.addJoin(Multas.FK().tableMoedas(), JoinType.NORMAL);
      // The installment table is joined normally, so only interest rows tied to an existing
      // installment are listed.
      response.addJoin(Multas.FK().prestacoes(), JoinType.NORMAL);

      // On POST the installment number and the next index come from the new row's JSON body and
      // from the stored rows.
      if (context.getRequest().getRestAction() == RESTAction.POST) {
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
        // prestacoes.id is the installment's composite id string, and dateData is copied back as a
        // default.
        String prestacaoID = params.get("prestacoes.id");
        String data = params.get("dateData");

        // The installment number is the sixth part of its id, after year, price table, tuition,
        // modality and item; "A:1:4:2:1:3" gives 3.
        Long nrPrestacao = Long.valueOf(prestacaoID.split(":")[5]);
        Long nrNivel = 1L;

        @SuppressWarnings("unchecked")
        Query<Multas> query = alratro.getCXA().getMultasDataSet().query();

        query.equals(Prestacoes.FK().id().CODELECTIVO(), codeLetivoParam);
        query.equals(Prestacoes.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
        query.equals(Prestacoes.FK().id().CODEPROPINA(), codePropinaParam.toString());
        query.equals(Prestacoes.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        query.equals(Prestacoes.FK().id().NUMBERITEM(), numberItemParam.toString());

        // The next index is the highest existing index under this modality type plus one, or 1
        // for the first row.
        Multas max = query.sortBy(Multas.FK().id().NUMBERINDICE(), SortMode.DESCENDING).singleValue();

        if (max != null)
          nrNivel = max.getId().getNumberIndice() + 1;

        // The new row's key gets the selected parts, the installment number and the computed
        // index, and the row starts in the reference currency.
        response.addDefaultValueForNewRecords(Multas.FK().id().CODELECTIVO(), codeLetivoParam);
        response.addDefaultValueForNewRecords(Multas.FK().id().CODEPRECO(), codeTabelasPrecosParam);
        response.addDefaultValueForNewRecords(Multas.FK().id().CODEPROPINA(), codePropinaParam.toString());
        response.addDefaultValueForNewRecords(Multas.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        response.addDefaultValueForNewRecords(Multas.FK().id().NUMBERITEM(), numberItemParam.toString());
        response.addDefaultValueForNewRecords(Multas.FK().id().NUMBERPRESTACAO(), nrPrestacao);
        response.addDefaultValueForNewRecords(Multas.FK().id().NUMBERINDICE(), nrNivel);
        response.addDefaultValueForNewRecords(Multas.FK().tableMoedas().CODEMOEDA(), getMoedaReferencia().getCodeMoeda());
        // The date typed by the user is kept as the default of the new row.
        response.addDefaultValueForNewRecords("dateData", data);
      }

      // Rows are ordered by installment first and then by date.
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Multas.FK().id().NUMBERPRESTACAO()));
      response.addDefaultSort(new Sort(SortMode.ASCENDING, "dateData"));

      return response;
    }

    return null;
  }

  /**
   * Grid of the types under one modality; it needs year, price table, tuition and modality, but
   * not an item.
   */
  @OnAJAX("modalidadeTipos")
  protected IJSONResponse getModalidadeTipos() throws DataSetException {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null && codeModalidadeParam != null) {
      JSONResponseDataSetGrid<Modlects> response = new JSONResponseDataSetGrid<Modlects>(Modlects.getDataSetInstance());

      response.setHandleRESTActions(true, true, true, true, null);
      response.setFields(Modlects.Fields.values());
      response.addField(Modlects.FK().id().path());
      response.addField(Modlects.FK().id().CODELECTIVO());
      response.addField(Modlects.FK().id().CODEPRECO());
      response.addField(Modlects.FK().id().CODEPROPINA());
      response.addField(Modlects.FK().id().CODEMODALIDADE());
      response.addField(Modlects.FK().id().NUMBERITEM());
      response.addField(Modlects.FK().regimesAluno().CODEREGIMEALUNO());
      response.addField(Modlects.FK().tableMoedas().DESCSIGLA());

      // The description joins the student regime description with the student type, start and end
      // year and enrolment scope; the tree builds the same expression so labels match.
      response.addSQLExpressionField(
          "descTipoModalidade",
          "CALC.TIPO_MODALIDADE(CALC.DEVOLVE_DS_REGIMEALUNO({regime}), {tipoaluno}, {anoinicial}, {anofinal}, {ambito})",
          StandardBasicTypes.STRING,
          "regime",
          Modlects.FK().regimesAluno().CODEREGIMEALUNO(),
          "tipoaluno",
          "tipAluno",
          "anoinicial",
          "codeAnoIni",
          "anofinal",
          "codeAnoFin",
          "ambito",
          "codeAmbitoInsc");

      // Marks the row with item number 1 as read-only by returning "true" for it and "false" for
      // every other row.
      AbstractCalcField tipoModalidadeCalcField = new AbstractCalcField() {

        @Override
        public String getOrderByField() {
          return null;
        }

        @Override
        public String getValue(Object record, String calcFieldID) throws ConfigurationException {
          Modlects tipoModalidade = (Modlects) record;

          if (tipoModalidade.getId().getNumberItem() == 1)
            return "true";

          return "false";
        }

      };
      // Exposed to the grid as the "readonly" column.
      response.addCalculatedField("readonly", tipoModalidadeCalcField);

      response.addFilter(new Filter(Modlects.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Modlects.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Modlects.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
      response.addFilter(new Filter(Modlects.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));

      // On POST the new type gets the highest item number under the modality plus one, or 1 for
      // the first.
      if (context.getRequest().getRestAction() == RESTAction.POST) {
        Long nivel = 1L;

        @SuppressWarnings("unchecked")
        Query<Modlects> query = alratro.getCXA().getModlectsDataSet().query();

        query.equals(Modlects.FK().id().CODELECTIVO(), codeLetivoParam);
        query.equals(Modlects.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
        query.equals(Modlects.FK().id().CODEPROPINA(), codePropinaParam.toString());
        query.equals(Modlects.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());

        // Sorting by item number in descending order makes singleValue return the current maximum;
        // items 1 and 2 stored give 3.
        Modlects max = query.sortBy(Modlects.FK().id().NUMBERITEM(), SortMode.DESCENDING).singleValue();

        if (max != null)
          nivel = max.getId().getNumberItem() + 1;

        response.addDefaultValueForNewRecords(Modlects.FK().id().CODELECTIVO(), codeLetivoParam);
        response.addDefaultValueForNewRecords(Modlects.FK().id().CODEPRECO(), codeTabelasPrecosParam);
        response.addDefaultValueForNewRecords(Modlects.FK().id().CODEPROPINA(), codePropinaParam.toString());
        response.addDefaultValueForNewRecords(Modlects.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        response.addDefaultValueForNewRecords(Modlects.FK().id().NUMBERITEM(), nivel);
        response.addDefaultValueForNewRecords(Modlects.FK().tableMoedas().CODEMOEDA(), getMoedaReferencia().getCodeMoeda());
      } else if (context.getRequest().getRestAction() == RESTAction.DELETE) {
        Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

        Modlects tipo = (Modlects) alratro.getCXA().getModlectsDataSet().get(params.get("id"));

        if (tipo.getId().getNumberItem() == 1) {
          response.setActionResponse(new RESTfullResponse(messages.get("erroElmTipoGenerico"), false, null));
        }
      }

      // The mandatory sort by codeOrdem keeps rows in their configured order.
      response.addMandatorySort(new Sort(SortMode.ASCENDING, "codeOrdem"));

      return response;
    }

    return null;
  }

  /**
   * Grid of the modalities attached to one tuition in one price table and year.
   */
  @OnAJAX("modalidades")
  public IJSONResponse getModalidadesPropina() throws DataSetException {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null) {
      JSONResponseDataSetGrid<Modtabps> response = new JSONResponseDataSetGrid<Modtabps>(Modtabps.getDataSetInstance());
      
      response.setHandleRESTActions(true, true, true, true, null);
      response.setFields(Modtabps.Fields.values());

      // Adds a formatted year label computed from the year part of the key.
      response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Modtabps.FK().id().CODELECTIVO()));

      response.addField(Modtabps.FK().id().path());
      response.addField(Modtabps.FK().id().CODEMODALIDADE());
      // The modality description comes through a normal join, so only modalities with a
      // description row are listed.
      response.addField(Modtabps.FK().tableModalidades().DESCMODALIDADE(), JoinType.NORMAL);

      response.addFilter(new Filter(Modtabps.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Modtabps.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Modtabps.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));

      // On POST only year, price table and tuition get defaults; the modality code has to come
      // from the new row itself.
      if (context.getRequest().getRestAction() == RESTAction.POST) {
        response.addDefaultValueForNewRecords(Modtabps.FK().id().CODELECTIVO(), codeLetivoParam);
        response.addDefaultValueForNewRecords(Modtabps.FK().id().CODEPRECO(), codeTabelasPrecosParam);
        response.addDefaultValueForNewRecords(Modtabps.FK().id().CODEPROPINA(), codePropinaParam.toString());
      }

      // Rows are ordered by year and then by modality description.
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Modtabps.FK().id().CODELECTIVO()));
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Modtabps.FK().tableModalidades().DESCMODALIDADE()));

      return response;
    }

    return null;
  }

  /**
   * Builds a three-level tree. One root item is labelled with the "modalidades" message, each
   * modality of the selected tuition is a child with id "modalidade:<code>", and each of its types
   * is a grandchild with id "tipo:<modality>:<item>".
   */
  public List<TreeItemDefinition> getModalidadesTreeItems() throws DataSetException {
    List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();
    TreeItemDefinition modalidadesItem = new TreeItemDefinition("modalidades", messages.get("modalidades"));

    items.add(modalidadesItem);

    // Loads every TableTipalu row into an in-memory ListDataSet keyed by the first primary-key
    // field.
    @SuppressWarnings({ "rawtypes", "unchecked" })
    ListDataSet<TableTipalu> tipoAluno = new ListDataSet<TableTipalu>(TableTipalu.class, TableTipalu.getPKFieldList().get(0), TableTipalu.getDataSetInstance()
        .query().asList());

    // With a blank year or a missing price table or tuition, only the root item is returned.
    if (StringUtils.isNotBlank(codeLetivoParam) && codeTabelasPrecosParam != null && codePropinaParam != null) {
      // The distinct flag stops the left join to the types from repeating a modality once per
      // type; modalities come out sorted by description.
      for (Modtabps modalidadePropina : Modtabps.getDataSetInstance().query().equals(Modtabps.FK().id().CODELECTIVO(), codeLetivoParam)
          .equals(Modtabps.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString())
          .equals(Modtabps.FK().id().CODEPROPINA(), codePropinaParam.toString()).addJoin(Modtabps.FK().tableModalidades(), JoinType.NORMAL)
          .addJoin(Modtabps.FK().modlectses(), JoinType.LEFT_OUTER_JOIN).setDistinctEntities(true)
          .sortBy(Modtabps.FK().tableModalidades().DESCMODALIDADE(), SortMode.ASCENDING).sortBy(Modtabps.FK().modlectses().CODEORDEM(), SortMode.ASCENDING)
          .asList()) {
        TreeItemDefinition modalidadeItem = new TreeItemDefinition("modalidade:" + modalidadePropina.getId().getCodeModalidade().toString(), modalidadePropina
            .getTableModalidades().getDescModalidade());

        // Each modality gets its own query for its types, filtered by the four key parts and that
        // modality's code.
        Query<Modlects> tiposModalidade = Modlects.getDataSetInstance().query();

        tiposModalidade.equals(Modlects.FK().id().CODELECTIVO(), codeLetivoParam);
        tiposModalidade.equals(Modlects.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
        tiposModalidade.equals(Modlects.FK().id().CODEPROPINA(), codePropinaParam.toString());
        tiposModalidade.equals(Modlects.FK().id().CODEMODALIDADE(), modalidadePropina.getId().getCodeModalidade().toString());

        tiposModalidade.addFields(Modlects.Fields.values());

        tiposModalidade.addField(Modlects.FK().id().CODELECTIVO());
        tiposModalidade.addField(Modlects.FK().id().CODEPRECO());
        tiposModalidade.addField(Modlects.FK().id().CODEPROPINA());
        tiposModalidade.addField(Modlects.FK().id().CODEMODALIDADE());
        tiposModalidade.addField(Modlects.FK().id().NUMBERITEM());
        tiposModalidade.addField(Modlects.FK().regimesAluno().CODEREGIMEALUNO());
        // Same expression as in getModalidadeTipos, so tree labels match the grid's
        // descTipoModalidade column.
        tiposModalidade.addSQLExpressionField(
            "descTipoModalidade",
            "CALC.TIPO_MODALIDADE(CALC.DEVOLVE_DS_REGIMEALUNO({regime}), {tipoaluno}, {anoinicial}, {anofinal}, {ambito})",
            StandardBasicTypes.STRING,
            "regime",
            Modlects.FK().regimesAluno().CODEREGIMEALUNO(),
            "tipoaluno",
            "tipAluno",
            "anoinicial",
            "codeAnoIni",
            "anofinal",
            "codeAnoFin",
            "ambito",
            "codeAmbitoInsc");
        // Types are listed in codeOrdem order under their modality.
        tiposModalidade.sortBy("codeOrdem");

        for (Modlects tipo : tiposModalidade.asList()) {
          // The label puts the order in brackets before the description, for example "[2] "
          // followed by the computed text.
          String tipoTitle = "[" + tipo.getCodeOrdem() + "] " + tipo.getAttributeAsString("descTipoModalidade");

          // The id carries the modality code and item number, for example "tipo:3:2".
          TreeItemDefinition tipoItem = new TreeItemDefinition("tipo:" + tipo.getId().getCodeModalidade() + ":" + tipo.getId().getNumberItem(), tipoTitle);

          modalidadeItem.getItems().add(tipoItem);
        }

        modalidadesItem.getItems().add(modalidadeItem);
      }
    }

    return items;
  }

  /**
   * Returns the tree from getModalidadesTreeItems with the modality level expanded.
   */
  @OnAJAX("modalidadesTreeItems")
  public IJSONResponse getModalidadesTreeItemsAJAX() throws DataSetException {
    JSONResponseTree response = new JSONResponseTree(getModalidadesTreeItems());

    response.setFirstLevelExpanded(true);
    return response;
  }

  /**
   * Combo of the periods of the selected year, keyed by period code and labelled by period
   * description.
   */
  @OnAJAX("periodosLetivos")
  public IJSONResponse getPeriodosLetivos() {
    JSONResponseDataSetComboBox<TablePeriodolectivo> response = new JSONResponseDataSetComboBox<TablePeriodolectivo>(TablePeriodolectivo.getDataSetInstance(),
        TablePeriodolectivo.FK().tablePeriodos().DESCPERIODO());

    // The normal join keeps only periods that have a description row.
    response.addJoin(TablePeriodolectivo.FK().tablePeriodos(), JoinType.NORMAL);

    response.setKeyField(TablePeriodolectivo.FK().tablePeriodos().CODEPERIODO());

    response.addFilter(new Filter(TablePeriodolectivo.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));

    // The durations TP and P are left out; the NOT_IN value is given as a ready quoted,
    // comma-separated list.
    response.addFilter(new Filter(TablePeriodolectivo.FK().id().CODEDURACAO(), FilterType.NOT_IN, "'TP','P'"));

    response.setOrderByField(TablePeriodolectivo.FK().tablePeriodos().CODEPERIODO());

    return response;
  }

  /**
   * Combo of the plans of the course chosen in the items detail form, read from the raw request
   * under the lowercased field name.
   */
  @OnAJAX("planos")
  public IJSONResponse getPlanos() {
    String codeCurso = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeCurso".toLowerCase()));

    // Without a course there is nothing to filter by, so null is returned.
    if (StringUtils.isNotBlank(codeCurso)) {
      JSONResponseDataSetComboBox<Planos> response = new JSONResponseDataSetComboBox<Planos>(Planos.getDataSetInstance(), "namePlano", true);

      response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
      // Plans are ordered by plan code, highest first.
      response.setOrderByField(Planos.FK().id().CODEPLANO());
      response.setDescendingSort(true);

      return response;
    }

    return null;
  }
  
  /**
   * Combo of the special plans of the chosen course and plan; both fields are required.
   */
  @OnAJAX("planosEspeciais")
  public IJSONResponse getPlanosEspeciais() {
    String codeCurso = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeCurso".toLowerCase()));
    String codePlano = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodePlano".toLowerCase()));

    if (StringUtils.isNotBlank(codeCurso) && StringUtils.isNotBlank(codePlano)) {
      JSONResponseDataSetComboBox<PlanoEspecial> response = new JSONResponseDataSetComboBox<PlanoEspecial>(PlanoEspecial.getDataSetInstance(), "descPespecial");

      response.addFilter(new Filter(PlanoEspecial.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
      // The plan field holds a "curso:plano" id, so its second part is the plan code, and "10:2"
      // gives "2"; a value without ':' makes the index throw.
      response.addFilter(new Filter(PlanoEspecial.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano.split(":")[1]));
      response.setOrderByField(PlanoEspecial.FK().id().CODEPESPECIAL());

      return response;
    }

    return null;
  }  
  
  /**
   * Grid of the installments of one modality type; it needs all five key parameters.
   */
  @OnAJAX("prestacoes")
  protected IJSONResponse getPrestacoes() throws DataSetException {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null && codeModalidadeParam != null && numberItemParam != null) {
      JSONResponseDataSetGrid<Prestacoes> response = new JSONResponseDataSetGrid<Prestacoes>(Prestacoes.getDataSetInstance());

      response.setHandleRESTActions(true, true, true, true, null);
      response.setFields(Prestacoes.Fields.values());
      response.addField(Prestacoes.FK().id().path());
      response.addField(Prestacoes.FK().id().CODELECTIVO());
      response.addField(Prestacoes.FK().id().CODEPRECO());
      response.addField(Prestacoes.FK().id().CODEPROPINA());
      response.addField(Prestacoes.FK().id().CODEMODALIDADE());
      response.addField(Prestacoes.FK().id().NUMBERITEM());
      response.addField(Prestacoes.FK().id().NUMBERPRESTACAO());
      response.addField(Prestacoes.FK().tableMoedas().DESCSIGLA());
      response.addField(Prestacoes.FK().ifinanceira().IDIFINANCEIRA());
      response.addField(Prestacoes.FK().tableLectivo().CODELECTIVO());

      response.addFilter(new Filter(Prestacoes.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().NUMBERITEM(), FilterType.EQUALS, numberItemParam.toString()));

      // Currency and tax rate use normal joins, so installments without them are left out; the
      // financial institution and year joins are optional.
      response.addJoin(Prestacoes.FK().tableMoedas(), JoinType.NORMAL);
      response.addJoin(Prestacoes.FK().tableIvas(), JoinType.NORMAL);
      response.addJoin(Prestacoes.FK().ifinanceira(), JoinType.LEFT_OUTER_JOIN);
      response.addJoin(Prestacoes.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);

      // On POST the new installment number is the highest stored one plus one, or 1 for the first.
      if (context.getRequest().getRestAction() == RESTAction.POST) {
        Long nrPrestacao = 1L;

        @SuppressWarnings("unchecked")
        Query<Prestacoes> query = alratro.getCXA().getPrestacoesDataSet().query();

        query.equals(Prestacoes.FK().id().CODELECTIVO(), codeLetivoParam);
        query.equals(Prestacoes.FK().id().CODEPRECO(), codeTabelasPrecosParam.toString());
        query.equals(Prestacoes.FK().id().CODEPROPINA(), codePropinaParam.toString());
        query.equals(Prestacoes.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        query.equals(Prestacoes.FK().id().NUMBERITEM(), numberItemParam.toString());

        Prestacoes max = query.sortBy(Prestacoes.FK().id().NUMBERPRESTACAO(), SortMode.DESCENDING).singleValue();

        if (max != null)
          nrPrestacao = max.getId().getNumberPrestacao() + 1;

        response.addDefaultValueForNewRecords(Prestacoes.FK().id().CODELECTIVO(), codeLetivoParam);
        response.addDefaultValueForNewRecords(Prestacoes.FK().id().CODEPRECO(), codeTabelasPrecosParam);
        response.addDefaultValueForNewRecords(Prestacoes.FK().id().CODEPROPINA(), codePropinaParam.toString());
        response.addDefaultValueForNewRecords(Prestacoes.FK().id().CODEMODALIDADE(), codeModalidadeParam.toString());
        response.addDefaultValueForNewRecords(Prestacoes.FK().id().NUMBERITEM(), numberItemParam.toString());
        response.addDefaultValueForNewRecords(Prestacoes.FK().id().NUMBERPRESTACAO(), nrPrestacao);
        // New installments start in the reference currency.
        response.addDefaultValueForNewRecords(Prestacoes.FK().tableMoedas().CODEMOEDA(), getMoedaReferencia().getCodeMoeda());

        // Both the due date and the tuition date default to the time the request is handled.
        response.addDefaultValueForNewRecords("dateVencimento", new Date());
        response.addDefaultValueForNewRecords("datePropina", new Date());
      }

      // Rows are ordered by installment number.
      response.addDefaultSort(new Sort(SortMode.ASCENDING, Prestacoes.FK().id().NUMBERPRESTACAO()));

      return response;
    }

    return null;
  }

  /**
   * Installment list for the interest form; it loads only key fields and the computed description.
   */
  @OnAJAX("prestacoesJurosMora")
  protected IJSONResponse getPrestacoesJurosMora() {
    if (codeLetivoParam != null && codeTabelasPrecosParam != null && codePropinaParam != null && codeModalidadeParam != null && numberItemParam != null) {
      JSONResponseDataSetGrid<Prestacoes> response = new JSONResponseDataSetGrid<Prestacoes>(Prestacoes.getDataSetInstance());

      response.setHandleRESTActions(true, true, true, true, null);

      response.addField(Prestacoes.FK().id().path());

      response.addField(Prestacoes.FK().id().CODELECTIVO());
      response.addField(Prestacoes.FK().id().CODEPRECO());
      response.addField(Prestacoes.FK().id().CODEPROPINA());
      response.addField(Prestacoes.FK().id().CODEMODALIDADE());
      response.addField(Prestacoes.FK().id().NUMBERITEM());
      response.addField(Prestacoes.FK().id().NUMBERPRESTACAO());

      // Unlike the interest grid, the description and both dates are bound by plain attribute
      // names because this query runs directly on Prestacoes.
      response.addSQLExpressionField(
          "descPrestacao",
          "MANU_CXA.DESC_PRESTACAO(NVL({descPrestacao}, MANU_CXA.DEVOLVE_DS_PROPINA({propina})), {nrPrestacao}, {dataPropina}, {anoLetivo}, {dataVencimento})",
          StandardBasicTypes.STRING,
          "descPrestacao",
          "descPrestacao",
          "propina",
          Prestacoes.FK().id().CODEPROPINA(),
          "nrPrestacao",
          Prestacoes.FK().id().NUMBERPRESTACAO(),
          "dataPropina",
          "datePropina",
          "anoLetivo",
          Prestacoes.FK().id().CODELECTIVO(),
          "dataVencimento",
          "dateVencimento");

      response.addFilter(new Filter(Prestacoes.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLetivoParam));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEPROPINA(), FilterType.EQUALS, codePropinaParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().CODEMODALIDADE(), FilterType.EQUALS, codeModalidadeParam.toString()));
      response.addFilter(new Filter(Prestacoes.FK().id().NUMBERITEM(), FilterType.EQUALS, numberItemParam.toString()));

      response.addDefaultSort(new Sort(SortMode.ASCENDING, Prestacoes.FK().id().NUMBERPRESTACAO()));

      return response;
    }

    return null;
  }
  
  /**
   * Combo of the branches of the chosen course and plan, labelled by branch name and ordered by
   * branch code.
   */
  @OnAJAX("ramos")
  public IJSONResponse getRamos() {
    String codeCurso = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeCurso".toLowerCase()));
    String codePlano = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodePlano".toLowerCase()));
    
    if(StringUtils.isNotBlank(codeCurso) && StringUtils.isNotBlank(codePlano)) {
      JSONResponseDataSetComboBox<Ramos> response = new JSONResponseDataSetComboBox<Ramos>(Ramos.getDataSetInstance(), "nameRamo", true);

      response.addFilter(new Filter(Ramos.FK().id().CODECURSO(), FilterType.EQUALS, codeCurso));
      // As for special plans, the plan code is the second part of the composite plan value.
      response.addFilter(new Filter(Ramos.FK().id().CODEPLANO(), FilterType.EQUALS, codePlano.split(":")[1]));
      response.setOrderByField(Ramos.FK().id().CODERAMO());

      return response;
    }
    
    return null;
  }
  
  /**
   * Combo of the curricular units for the chosen course, plan, special plan and branch; the
   * curricular year or semester field is an optional extra filter.
   */
  @OnAJAX("unidadesCurriculares")
  public IJSONResponse getUnidadesCurriculares() {
    String codeCurso = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeCurso".toLowerCase()));
    String codePlano = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodePlano".toLowerCase()));
    String codePE = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodePespecial".toLowerCase()));
    String codeRamo = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeRamo".toLowerCase()));
    String ascurricular = StringUtils.toStringOrNull(context.getRequest().getParameters().get("itensPropinaDetailcodeASCur".toLowerCase()));
    
    // All four of course, plan, special plan and branch are needed, because the query below uses
    // each of them.
    if(StringUtils.isNotBlank(codeCurso) && StringUtils.isNotBlank(codePlano) &&  StringUtils.isNotBlank(codePE) &&  StringUtils.isNotBlank(codeRamo)) {
      
      StringBuffer sql = new StringBuffer();
      
      sql.append("SELECT *\n");
      // The inner select pairs each plan discipline with its optional-group discipline through an
      // Oracle (+) outer join; NVL takes the optional discipline's code and name when there is
      // one.
      sql.append("FROM ( SELECT CD_CURSO, CD_PLANO, CD_RAMO,\n");
      sql.append("              NVL(OP.CD_DISCIP, PD.CD_DISCIP) ID,\n");
      sql.append("              NVL(OP.CD_DISCIP, PD.CD_DISCIP) CD_DISCIP,\n");
      sql.append("              MANU_CSE.DEVOLVE_A_S_CUR_DISCIP(CD_CURSO, PD.CD_PLANO, PD.CD_RAMO,\n");
      // The special plan code passed to the database function is the third part of
      // "curso:plano:pespecial".
      sql.append("                              PD.CD_DISCIP, " + toSQLLiteral(codePE.split(":")[2]) + ") CD_A_S_CUR,\n");
      sql.append("              NVL(OP.DS_DISCIP, PD.DS_DISCIP) DS_DISCIP\n");
      sql.append("       FROM   VWPLANDISC PD, VWDISOPC OP\n");
      sql.append("       WHERE  PD.CD_GRUPO = OP.CD_GRUPO(+) )\n");
      // Each request value goes through toSQLLiteral before it is appended; plan and branch are
      // the parts cut out of their composite ids.
      sql.append("WHERE  CD_CURSO   = " + toSQLLiteral(codeCurso) + "\n");
      sql.append("AND    CD_PLANO   = " + toSQLLiteral(codePlano.split(":")[1]) + "\n");
      sql.append("AND    CD_RAMO    = " + toSQLLiteral(codeRamo.split(":")[2]) + "\n");
      
      // The curricular year or semester filter is added only when that field is filled.
      if (StringUtils.isNotBlank(ascurricular)) {
        sql.append("AND    CD_A_S_CUR = " + toSQLLiteral(ascurricular) + "\n");
      }
      
      // Runs the built text as Oracle SQL on the session; the combo shows DS_DISCIP and is ordered
      // by CD_DISCIP.
      SQLDataSet ds = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
      JSONResponseDataSetComboBox<GenericBeanAttributes> response = new JSONResponseDataSetComboBox<GenericBeanAttributes>(ds, 
              "DS_DISCIP", Boolean.valueOf(true));
      response.setOrderByField("CD_DISCIP");
      
      return response;
    }
    
    return null;
  }

  /**
   * Quotes a request value as an Oracle string literal, escaping embedded quotes.
   */
  private static String toSQLLiteral(String value) {
    // Doubling each single quote keeps it inside the literal: O'Neil becomes 'O''Neil'. A null
    // value throws, so callers check for blank first.
    return "'" + value.replace("'", "''") + "'";
  }

  /**
   * Loads the Itemsprops bean for the condicionante form from the request context.
   */
  @OnAJAX("condicionanteCalculoForm")
  public Itemsprops loadCondicionanteCalculoForm() throws Exception {
    return (Itemsprops) Form.loadBean(context, Itemsprops.class);
  }

  /**
   * Saves the ECTS conditions into the stored item row; returns true only when that row was found
   * and updated.
   */
  @OnAJAXSubmit("condicionanteCalculoForm")
  public boolean submitcondicionanteCalculoForm() throws Exception {
    boolean result = false;

    if (!parameterErrors.hasErrors()) {
      try {
        // Builds the full seven-part id from the injected parameters in key order, for example
        // "A:1:4:2:1:7:3".
        String itemPropina = codeLetivoParam + ":" + codeTabelasPrecosParam + ":" + codePropinaParam + ":" + codeModalidadeParam + ":" + numberItemParam + ":"
            + numberSubItemParam + ":" + numberIndiceItemParam;
        // The row is fetched by matching the id path against that string.
        Itemsprops beanParameterInDB = (Itemsprops) Itemsprops.getDataSetInstance().query().equals(Itemsprops.FK().id().path(), itemPropina).singleValue();

        // A missing form bean raises a BusinessException, which the catch below also handles, so
        // the method then returns false.
        if (beanParameter == null) {
          throw new BusinessException(messages.get("documentoNaoEncontrado"));
        }

        // When no stored row matches the id, nothing is written and false is returned.
        if (beanParameterInDB == null) {
          return result;
        }

        // Copies the submitted ECTS fields onto the stored row, with no relations merged.
        Form.mergeBean(beanParameterInDB, beanParameter, context, "condicionanteCalculoForm", new AbstractBeanRelationsAttributes.AbstractRelations[] {});

        beanParameterInDB = (Itemsprops) Itemsprops.getDataSetInstance().update(beanParameterInDB);

        return true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return result;
  }

}
