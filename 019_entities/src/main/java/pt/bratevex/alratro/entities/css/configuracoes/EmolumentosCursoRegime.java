/*
 * Backs a configuration screen where fees are assigned to candidacy courses or regimes, serving
 * several AJAX grids and the option lists the form needs. Each @OnAJAX method builds a
 * JSONResponseDataSetGrid: course editions and institutions filtered by the requested course, the
 * fee list with each fee's value for a school year, and the main editable grid of TableEmolCand
 * rows. Injected request parameters such as codeCurso, anoLetivo, coderegime, globalCursoCand and
 * isEmolumentosPorCurso decide the filters, sorts and new-row defaults of each grid. Fee values
 * come from an Oracle query over VWEMOLUMENTOS left-joined to EMOL_LETIVO, where a year-specific
 * value takes precedence over the view's total. execute publishes the CSS discount settings as
 * stage results.
 */
package pt.bratevex.alratro.entities.css.configuracoes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.BooleanUtils;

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
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.model.data.css.TableEmolCand;
import pt.bratevex.alratro.model.data.cxa.TableEmolume;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.alratro.model.rules.cxa.CXARules;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Stage class that controls the Emolumentos Curso Regime view
 */
@StageDefinition(name = "Emolumentos Curso Regime", service = "CSSConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CSS/Configuracoes/Emolumentos Curso Regime")
@View(target="css/configuracoes/EmolumentosCursoRegime.jsp")
public class EmolumentosCursoRegime {

	/**
	 * Bound to the form; its dependent rule ties the value "S" to the form's value and currency
	 * inputs, and getYesNo supplies that "S" option.
	 */
	@Parameter(id = "emolumentosCursoRegimeFormalteraValorEmol", linkToForm = "emolumentosCursoRegimeForm")
	@Rule(ruleId = "dependent", value = "S", action = ParameterRuleAction.HIDE, parameters = "emolumentosCursoRegimeFormvalor,emolumentosCursoRegimeFormtableMoedas_codeMoeda")
	protected String alteraValorEmol;

	/**
	 * School year code sent with the fee list request; getEmolumentos only uses it when it is all
	 * digits.
	 */
	@Parameter
	protected String anoLetivo;
	
	@Parameter(linkToForm = "emolumentosCursoRegimeForm")
	@Rule(ruleId = "dependent", value = "true", action = ParameterRuleAction.HIDE, parameters = "emolumentosCursoRegimeFormdescPercentagem,emolumentosCursoRegimeFormdescMinimoCandidatos")
	protected Boolean aplicarDesconto;

	@Parameter
	protected String codeCurso;
	
	@Parameter
	protected String codeInstituic;

	/**
	 * Request-global and kept out of links; when the screen is not in per-course mode it filters
	 * the main grid by regime and prefills new rows.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long coderegime;
	
	@Context
	protected IDIFContext context;
	
	/**
	 * Form bean for a fee assignment; diasDtVenc depends on modoDtVenc being "2" and is also
	 * listed as an extra required field.
	 */
	@ParameterBean(linkToForm = "emolumentosCursoRegimeForm",
			rules = @RuleForAttribute(attributeID = "modoDtVenc", ruleId = "dependent", value = "2", parameters = "diasDtVenc"),
			additionalRequiredFields = "diasDtVenc")
	protected TableEmolCand emolumentosCursoRegimeForm;
	
	/**
	 * Request-global course id; in per-course mode it filters and prefills the main grid, and it
	 * is the key used to load the course name.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Long globalCursoCand;

	/**
	 * Cache for the course name, filled on first call of getGlobalCursoCandDesc.
	 */
	protected String globalCursoDesc;

	protected String globalRegimeDesc;

	/**
	 * May arrive null; callers read it through getIsEmolumentosPorCurso, which turns null into
	 * false.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST, includeInLinks = false)
	protected Boolean isEmolumentosPorCurso;

	@InjectMessages
	protected Map<String, String> messages;
	
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Looks up one fee's value for a school year under the price table configured in CXA. The (+)
	 * outer joins keep the fee row even when EMOL_LETIVO has nothing for that year, and NVL then
	 * falls back to the view's total: a fee with total 25 and no entry for the year yields "25".
	 * The result is null when the fee is not found for the configured price table.
	 */
	private String commonGetValorEmolumento(Long codeEmol, String anoLetivo) throws DataSetException {
		String query = 	" SELECT E.CD_EMOLUME, SUBSTR(MANU_CXA.DEVOLVE_DS_EMOLUME(E.CD_EMOLUME), 1, 200) DS_EMOLUME,\n" +
						"       NVL(L.VL_VALOR, E.VL_TOTAL) VL_VALOR, E.CD_MOEDA\n" +
						"FROM   VWEMOLUMENTOS E, EMOL_LETIVO L\n" +
						"WHERE  E.CD_PRECO      = " + ALRATROConfigs.getConfigCXA().getTablePrecosByCdPrecoCId() + "\n" +
						"AND    E.CD_PRECO      = L.CD_PRECO(+)\n" +
						"AND    E.CD_EMOLUME    = L.CD_EMOLUMENTO(+)\n" +
						"AND    L.CD_LECTIVO(+) = " + anoLetivo + "\n" +
						"AND    E.CD_EMOLUME = " + codeEmol + " \n" +
						"ORDER BY E.CD_EMOLUME";
	
		SQLDataSet ds = new SQLDataSet(ALRATROFactory.getSession(null), query, SQLDialect.ORACLE);
		// The query is restricted to a single fee code, so one result is read and only its
		// VL_VALOR is used.
		GenericBeanAttributes valorEmol = (GenericBeanAttributes) ds.query().singleValue();
		if (valorEmol != null) {
			return valorEmol.getAttributeAsString("VL_VALOR");
		}
		return null;
	}

	@Execute
	public void execute() throws DataSetException {
		ConfigCss config = ALRATROConfigs.getConfigCSS();
		// Discount counts as active only when both settings are positive: a minimum of 5
		// candidates with 0 percent gives false, as does any null setting.
		boolean temDesconto = config.getDescMinimoCandidatos() != null && config.getDescMinimoCandidatos() > 0 &&
							  config.getDescPercentagem() != null && config.getDescPercentagem().floatValue() > 0.0F;
		context.addStageResult("temDesconto", temDesconto);
		// Raw settings are published even when the discount is inactive, so the view may receive
		// nulls here.
		context.addStageResult("descontoMinimoCandidatods", config.getDescMinimoCandidatos());
		context.addStageResult("descontoPercentagem", config.getDescPercentagem());
	}

	public Long getCoderegime() {
		return coderegime;
	}

	/**
	 * Currency acronym resolved through the CXA rules for the injected instance.
	 */
	public String getCurrency() throws RuleGroupException, MissingContextException, DataSetException {
		return CXARules.getInstance(alratro).getDescMoedaSigla();
	}
	
	/**
	 * Configured default currency id; the main grid also uses it to fill a missing currency on
	 * POST or PUT.
	 */
	public Long getCurrencyId() throws RuleGroupException, MissingContextException, DataSetException {
		return ALRATROConfigs.getConfigCXA().getTableMoedasByCdMoedaId();
	}

	/**
	 * Returns null unless both course and institution codes are non-blank, so no edition query
	 * runs for an incomplete selection.
	 */
	@OnAJAX("edicoes")
	public IJSONResponse getEdicao() {
		JSONResponseDataSetGrid<CursoCandEdicao> response = null;

		if (StringUtils.isNotBlank(codeCurso) && StringUtils.isNotBlank(codeInstituic)) {
			
			response = new JSONResponseDataSetGrid<CursoCandEdicao>((IDataSet<CursoCandEdicao>) CursoCandEdicao.getDataSetInstance());
			response.addFields(CursoCandEdicao.Fields.values());
			response.addField(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO());
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC());
			response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());
			// These joins supply the course code and institution columns added above, which the
			// filters and the sort below refer to.
			response.addJoin(CursoCandEdicao.FK().cursoInstituic().cursoCand(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(CursoCandEdicao.FK().cursoInstituic().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().cursoCand().CODECURSO(), FilterType.EQUALS, codeCurso));
			response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, codeInstituic));
			
			response.sortBy(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(), SortMode.ASCENDING);

			// Same action flags as the other lookup grids; the main fee grid passes true for all
			// four.
			response.setHandleRESTActions(true, false, true, false, null);
		}

		return response;
	}

	@OnAJAX("emolumentos")
	public IJSONResponse getEmolumentos() throws DataSetException {
		JSONResponseDataSetGrid<TableEmolume> response = null;
		// The school year goes unquoted into the SQL, so only digits are accepted
		if (StringUtils.isNotBlank(anoLetivo) && anoLetivo.trim().matches("\\d+")) {
	
			// Same value lookup as commonGetValorEmolumento but over every fee of the configured
			// price table, excluding fees classified INSFORPRZ.
			String query = 	" SELECT E.CD_EMOLUME, SUBSTR(MANU_CXA.DEVOLVE_DS_EMOLUME(E.CD_EMOLUME), 1, 200) DS_EMOLUME,\n" +
							"       NVL(L.VL_VALOR, E.VL_TOTAL) VL_VALOR, E.CD_MOEDA\n" +
							"FROM   VWEMOLUMENTOS E, EMOL_LETIVO L\n" +
							"WHERE  E.CD_PRECO      = " + ALRATROConfigs.getConfigCXA().getTablePrecosByCdPrecoCId() + "\n" +
							"AND    E.CD_PRECO      = L.CD_PRECO(+)\n" +
							"AND    E.CD_EMOLUME    = L.CD_EMOLUMENTO(+)\n" +
							"AND    L.CD_LECTIVO(+) = " + anoLetivo.trim() + "\n" +
							"AND    E.CD_EMOLUME NOT IN (SELECT CD_EMOLUME FROM VWTBEMOL WHERE CD_CLASSIF = 'INSFORPRZ')\n" +
							"ORDER BY E.CD_EMOLUME";
				
			// Final because the anonymous calculated field below captures it and queries it from
			// inside prepareData.
			final SQLDataSet ds = new SQLDataSet(ALRATROFactory.getSession(null), query, SQLDialect.ORACLE);
	
			response = new JSONResponseDataSetGrid<TableEmolume>((IDataSet<TableEmolume>) TableEmolume.getDataSetInstance());
			response.addFields(TableEmolume.Fields.values());
	
			// Grid rows are TableEmolume beans, but their values come from the SQL above; this
			// field matches them by fee code through a map.
			response.addCalculatedField("VL_VALOR", new AbstractCalcField() {
				
				// Keyed by CD_EMOLUME as text; getValue looks up getCodeEmolume().toString(), so
				// both sides must render the code the same way.
				HashMap<String, BigDecimal> emolumentoValor = new HashMap<String, BigDecimal>();
				
				@Override
				public String getOrderByField() {
					return "businessData";
				}
	
				@Override
				public String getValue(Object record, String calcFieldID)
						throws ConfigurationException {
					TableEmolume tableEmolume = (TableEmolume) record;
					BigDecimal valor = emolumentoValor.get(tableEmolume.getCodeEmolume().toString());
					if (valor != null) {
						return valor.toString();
					} 
					// Rows whose code was not returned by the SQL show an empty value instead of
					// failing.
					return ""; 
				}
				
				@Override
				public void prepareData(List<IBeanAttributes> results)
						throws ConfigurationException {
					// Runs the SQL and fills the map that getValue reads, after the framework's
					// own preparation of the results.
					super.prepareDataObject(results);
					try {
						List<GenericBeanAttributes> emols = ds.query().asList();
						for (GenericBeanAttributes emol : emols) {
							emolumentoValor.put(emol.getAttributeAsString("CD_EMOLUME"), (BigDecimal) emol.getAttribute("VL_VALOR"));
						}
					} catch (DataSetException e) {
						// Wrapped because this override can only throw ConfigurationException.
						throw new RuntimeException(e);
					}
				}
			});
	
			// Limits the grid to the codes the SQL returned, so excluded classifications and fees
			// outside the price table never appear; ds.query() is called here and again inside
			// prepareData.
			response.addFilter(new Filter("codeEmolume", FilterType.IN, CollectionUtils.listToCommaSeparatedString(ds.query().asList(), "CD_EMOLUME")));
	
			response.setHandleRESTActions(true, false, true, false, null);
		}

		return response;
	}

	@OnAJAX("emolumentosCursoRegime")
	public IJSONResponse getEmolumentosCursoRegime() throws ConfigurationException, MissingContextException, DataSetException, RuleGroupException 
	{
		
			JSONResponseDataSetGrid<TableEmolCand> response = new JSONResponseDataSetGrid<TableEmolCand>((IDataSet<TableEmolCand>) TableEmolCand.getDataSetInstance());
			response.addFields(TableEmolCand.Fields.values());
	
			response.addField(TableEmolCand.FK().cursoCand().CODECURSO());
			response.addField(TableEmolCand.FK().cursoCand().NAMECURSO());
			response.addField(TableEmolCand.FK().tableRegCand().CODEREGCAND());
			response.addField(TableEmolCand.FK().tableRegCand().DESCREGCAND());
	
			response.addField(TableEmolCand.FK().tableLectivo().CODELECTIVO());
			// Shows the school year through AnoLectivoCalcField, computed from the year code added
			// just above.
			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(TableEmolCand.FK().tableLectivo().CODELECTIVO()));
	
			// A row's own valor wins; otherwise the fee's value for the row's year is looked up,
			// so a row with no valor, fee 12 and year 2023 shows what the query returns for that
			// pair, one query per such row.
			response.addCalculatedField("valorEmol", new AbstractCalcField() {
				@Override
				public String getOrderByField() {
					// Returns an empty order-by field.
					return "";
				}
	
				@Override
				public String getValue(Object record, String calcFieldID) throws ConfigurationException {
					TableEmolCand tableEmolCand = (TableEmolCand)record;
					String result = "";
					
					BigDecimal valorPersonalizado = tableEmolCand.getValor();				
					if (valorPersonalizado!=null){
						result = valorPersonalizado.toString();
					}
					else {
						try
						{
							result = getValorEmolumento(tableEmolCand);
						}
						catch(DataSetException e){
							// Wrapped because getValue can only throw ConfigurationException.
							throw new RuntimeException(e);
						}
					
					}					
					return result;
				}
			});
	
			response.addField(TableEmolCand.FK().tableEmolume().CODEEMOLUME());
			response.addField(TableEmolCand.FK().tableEmolume().DESCEMOLUME());
			response.addField(TableEmolCand.FK().tableEntTipo().ID());
			response.addField(TableEmolCand.FK().tableEntTipo().DESCRICAO());
			response.addField(TableEmolCand.FK().tableMoedas().CODEMOEDA());
			response.addField(TableEmolCand.FK().tableMoedas().DESCMOEDA());
			response.addField(TableEmolCand.FK().tableInstituic().CODEINSTITUIC());
			response.addField(TableEmolCand.FK().tableInstituic().DESCINSTITUIC());
			response.addField(TableEmolCand.FK().cursoCandEdicao().ID());
			response.addField(TableEmolCand.FK().cursoCandEdicao().NOME());
			response.addField("descPercentagem");
			response.addField("descMinimoCandidatos");
	
			response.addJoin(TableEmolCand.FK().cursoCand(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableEmolCand.FK().cursoCandEdicao(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableEmolCand.FK().tableRegCand(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableEmolCand.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
			// The fee is an inner join, so only rows whose fee resolves are listed; the other
			// relations are left outer and may be empty.
			response.addJoin(TableEmolCand.FK().tableEmolume(), JoinType.NORMAL);
			response.addJoin(TableEmolCand.FK().tableEntTipo(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableEmolCand.FK().tableMoedas(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableEmolCand.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
	
			// Per-course mode filters by the global course and orders by regime; otherwise it
			// filters by regime and orders by course. Both modes always sort by school year
			// descending first, newest year on top.
			if (getIsEmolumentosPorCurso()) {
	
				if (globalCursoCand != null) {
					response.addFilter(new Filter(TableEmolCand.FK().cursoCand().CODECURSO(), FilterType.EQUALS, globalCursoCand.toString()));
					response.addDefaultValueForNewRecords(TableEmolCand.FK().cursoCand().CODECURSO(), globalCursoCand);
				}
				response.addMandatorySort(new Sort(SortMode.DESCENDING, TableEmolCand.FK().tableLectivo().CODELECTIVO()));
				response.addDefaultSort(new Sort(SortMode.ASCENDING, TableEmolCand.FK().tableRegCand().DESCREGCAND()));
			} else {
	
				if (coderegime != null) {
					response.addFilter(new Filter(TableEmolCand.FK().tableRegCand().CODEREGCAND(), FilterType.EQUALS, coderegime.toString()));
					response.addDefaultValueForNewRecords(TableEmolCand.FK().tableRegCand().CODEREGCAND(), coderegime);
				}
				response.addMandatorySort(new Sort(SortMode.DESCENDING, TableEmolCand.FK().tableLectivo().CODELECTIVO()));
				response.addDefaultSort(new Sort(SortMode.ASCENDING, TableEmolCand.FK().cursoCand().CODECURSO()));
			}
			// Unlike the lookup grids, all four action flags are enabled here, making this the
			// editable grid.
			response.setHandleRESTActions(true, true, true, true, null);
	
			// Only inserts and updates get their body fields adjusted before the grid handles
			// them.
			if (context.getRequest().getRestAction() == RESTAction.POST || context.getRequest().getRestAction() == RESTAction.PUT) {
				Map<String, String> fields = response.getBeanAttributesFromJSONRequestBody(context);
				// A null result covers both an absent key and an explicit null, and either way the
				// configured currency is used.
				if (fields.get("tableMoedas.codeMoeda") == null) {
					fields.put("tableMoedas.codeMoeda", getCurrencyId().toString());
				}
				if (fields.containsKey("valor") && fields.get("valor") == null) {
					String codeEmol = fields.get("id");
					if (codeEmol != null) {
						TableEmolCand emolumento = response.getDataSet().get(codeEmol);
						if (emolumento != null) {
							fields.put("valor", null);
						}
					} else {
						String anoLetivoFieldValue = fields.get("tableLectivo.codeLectivo");
						String tableEmolFieldValue = fields.get("tableEmolume.codeEmolume");
						fields.put("valor", null);
					}
				}
	
				// When both discount fields are sent and both are null, they are stored as "0" and
				// "0" in the field map; a request with only one of them is left untouched.
				if (fields.containsKey("descMinimoCandidatos") && fields.containsKey("descPercentagem")) {
					if (fields.get("descMinimoCandidatos") == null && fields.get("descPercentagem") == null) {
						fields.put("descMinimoCandidatos", "0");
						fields.put("descPercentagem", "0");
					}
				}
			}
		

		return response;
	}

	public Long getGlobalCursoCand() {
		return globalCursoCand;
	}

	/**
	 * Loads the course name once and caches it; without a global course it stays null.
	 */
	public String getGlobalCursoCandDesc() {
		if (globalCursoDesc == null && globalCursoCand != null) {
			globalCursoDesc = CursoCand.getInstance(globalCursoCand).getNameCurso();
		}
		return globalCursoDesc;
	}

	@OnAJAX("instituicoes")
	public IJSONResponse getInstituicoes() {
		JSONResponseDataSetGrid<TableInstituic> response = null;
		// Skips the query only when handling the "instituicoes" AJAX event without a course code;
		// for any other event the grid is always built.
		if(!"instituicoes".equals(context.getEventID()) || codeCurso!=null){ // limit unwanted table query
			response = new JSONResponseDataSetGrid<TableInstituic>((IDataSet<TableInstituic>) TableInstituic.getDataSetInstance());
			response.addFields(TableInstituic.Fields.values());
	
			response.addField(TableInstituic.FK().cursoInstituics().cursoCand().CODECURSO());
	
			response.addJoin(TableInstituic.FK().cursoInstituics(), JoinType.LEFT_OUTER_JOIN);
			response.addJoin(TableInstituic.FK().cursoInstituics().cursoCand(), JoinType.LEFT_OUTER_JOIN);
	
			// A blank but non-null course code gives the unfiltered institution list.
			if (StringUtils.isNotBlank(codeCurso)) {
				response.addFilter(new Filter(TableInstituic.FK().cursoInstituics().cursoCand().CODECURSO(), FilterType.EQUALS, codeCurso));
			}
	
			response.setHandleRESTActions(true, false, true, false, null);
		}
		return response;
	}

	public Boolean getIsEmolumentosPorCurso() {
		// Null counts as false, so the screen defaults to per-regime mode.
		return BooleanUtils.toBoolean(isEmolumentosPorCurso);
	}

	/**
	 * Lists every currency row, with its code as the option value and its acronym as the label.
	 */
	public List<Option<String>> getMoedas() throws DataSetException {

		List<Option<String>> list = new ArrayList<Option<String>>();
		for (TableMoedas moedas : TableMoedas.getDataSetInstance().query().asList()) {
			list.add(new Option<String>(moedas.getCodeMoeda().toString(), moedas.getDescSigla()));
		}

		return list;
	}

	/**
	 * Uses the row's fee id and school year id as the inputs of the shared value query.
	 */
	private String getValorEmolumento(TableEmolCand emolCand) throws DataSetException {
		return commonGetValorEmolumento(emolCand.getTableEmolumeId(), emolCand.getTableLectivoId());
	}

	/**
	 * Option values "S" and "N" with labels taken from the injected messages.
	 */
	public List<Option<String>> getYesNo() {
		List<Option<String>> options = new ArrayList<Option<String>>();

		options.add(new Option<String>("S", messages.get("yes")));
		options.add(new Option<String>("N", messages.get("no")));

		return options;
	}
}
