/*
 * Backs a configuration page for the lookup tables used by protocols and projects. Injection
 * annotations fill the fields with the configuration manager, context, parameter errors, messages,
 * the data source holder and values linked to detail forms. Each tabela method answers one AJAX
 * grid by wrapping a table's data set in a JSONResponseDataSetGrid, choosing its columns, any left
 * outer joins and calculated label columns, and an ascending default sort. The option getters turn
 * query rows or fixed codes into Option lists. The four file bundle getters read a bundle ID from
 * the shared PROJETOSConfiguration, creating and saving a bundle when the ID is missing.
 */
package pt.bratevex.alratro.entities.projetosnet.funcionario.configuracao;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.impl.model.data.FileBundle;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.IWEB_PROJETOService;
import pt.bratevex.alratro.model.data.csp.TableCcustos;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.web_projeto.TablePapelParceiro;
import pt.bratevex.alratro.model.data.web_projeto.TableProjAmbito;
import pt.bratevex.alratro.model.data.web_projeto.TableProjEntidade;
import pt.bratevex.alratro.model.data.web_projeto.TableProjIban;
import pt.bratevex.alratro.model.data.web_projeto.TableProjNatureza;
import pt.bratevex.alratro.model.data.web_projeto.TableProjOutput;
import pt.bratevex.alratro.model.data.web_projeto.TableProjPlvChave;
import pt.bratevex.alratro.model.data.web_projeto.TableProjProgFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjRubDespesa;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSectInst;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSitCand;
import pt.bratevex.alratro.model.data.web_projeto.TableProjSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoFin;
import pt.bratevex.alratro.model.data.web_projeto.TableProjTipoPart;
import pt.bratevex.alratro.model.data.web_projeto.TableProtOrgaoEms;
import pt.bratevex.alratro.model.data.web_projeto.TableProtSituacao;
import pt.bratevex.alratro.model.data.web_projeto.TableRespInstitucional;
import pt.bratevex.alratro.rules.PROJETOSConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;

@StageDefinition(name = "Configuração de tabelas de apoio aos Protocolos/Projetos", service = "ConfiguracaoProjetosService")
@View(target = "projetosnet/configuracao/ConfiguracaoProjetos.jsp")
@Callback
public class ConfiguracaoProjetos {

	/**
	 * Used only by the file bundle getters, to write the configuration back after a new bundle ID
	 * has been stored in it.
	 */
	@Inject
	protected IConfigurations	   configManager;

	@Context
	protected IDIFContext		   context;

	/**
	 * Collects the errors raised by the parameter constraints, such as a blank value for a field
	 * marked "required"; execute discards them.
	 */
	@InjectParameterErrors
	protected ParameterErrors	   parameterErrors;

	@Inject
	protected IWEB_PROJETOService  projetosService;

	/**
	 * A "required" constraint makes an empty value a parameter error for its detail form; fields
	 * without it accept null.
	 */
	@Parameter(linkToForm = "tabelaAmbitoDetail", constraints = "required")
	protected String			   tabelaAmbitoDescricao;

	@Parameter(linkToForm = "tabelaAmbitoDetail")
	protected Long				   tabelaAmbitoId;

	@Parameter(linkToForm = "tabelaCentroCustosDetail")
	protected String			   tabelaCentroCustosDescricao;

	@Parameter(linkToForm = "tabelaCentroCustosDetail", constraints = "required")
	protected String			   tabelaCentroCustosId;

	/**
	 * The only form parameter this class reads itself: getTabelaEntidadeCXA filters the CXA entity
	 * grid by name with it.
	 */
	@Parameter(linkToForm = "tabelaEntidadeCXAFilterForm")
	protected String			   tabelaEntidadeCXAFilterFormText;

	@Parameter(linkToForm = "tabelaEntidadeDetail")
	protected Long				   tabelaEntidadeId;

	@Parameter(linkToForm = "tabelaEntidadeDetail")
	protected Long				   tabelaEntidadeIdSectorInst;

	@Parameter(linkToForm = "tabelaEntidadeDetail")
	protected String			   tabelaEntidadeNUTSII;

	@Parameter(linkToForm = "tabelaEntidadeDetail", constraints = "required")
	protected String			   tabelaEntidadeNome;

	/**
	 * The dependent rule disables this country field whenever tabelaEntidadeNUTSII holds the value
	 * "1".
	 */
	@Parameter(linkToForm = "tabelaEntidadeDetail")
	@Rule(ruleId = "dependent", parameters = "tabelaEntidadeNUTSII", value = "1", action = ParameterRuleAction.DISABLE)
	protected Long				   tabelaEntidadePais;

	/**
	 * Defaults to "0", the "nao" code of getSimNao; the entity grid's descPublica column shows the
	 * "sim" label only for "1".
	 */
	@Parameter(linkToForm = "tabelaEntidadeDetail", constraints = "required", defaultValue = "0")
	protected String			   tabelaEntidadePublica;

	@Parameter(linkToForm = "tabelaEntidadeDetail")
	protected String			   tabelaEntidadeSigla;

	@Parameter(linkToForm = "tabelaNaturezaDetail", constraints = "required")
	protected String			   tabelaNaturezaAplicacao;

	@Parameter(linkToForm = "tabelaNaturezaDetail", constraints = "required")
	protected String			   tabelaNaturezaDescricao;

	@Parameter(linkToForm = "tabelaNaturezaDetail")
	protected Long				   tabelaNaturezaId;

	@Parameter(linkToForm = "tabelaOrgaoEmsDetail", constraints = "required")
	protected String			   tabelaOrgaoEmsDescricao;

	@Parameter(linkToForm = "tabelaOrgaoEmsDetail")
	protected Long				   tabelaOrgaoEmsId;

	@Parameter(linkToForm = "tabelaOutputDetail", constraints = "required")
	protected String			   tabelaOutputDescricao;

	@Parameter(linkToForm = "tabelaOutputDetail")
	protected Long				   tabelaOutputId;

	@Parameter(linkToForm = "tabelaPalavraChaveDetail")
	protected Long				   tabelaPalavraChaveId;

	@Parameter(linkToForm = "tabelaPalavraChaveDetail", constraints = "required")
	protected String			   tabelaPalavraChavePalavra;

	@Parameter(linkToForm = "tabelaProgFinDetail")
	protected Long				   tabelaProgFinAmbitoId;

	@Parameter(linkToForm = "tabelaProgFinDetail")
	protected String			   tabelaProgFinDescricao;

	@Parameter(linkToForm = "tabelaProgFinDetail")
	protected Long				   tabelaProgFinId;

	@Parameter(linkToForm = "tabelaProgFinDetail", constraints = "required")
	protected String			   tabelaProgFinNome;

	@Parameter(linkToForm = "tabelaProgFinDetail")
	protected Long				   tabelaProgFinTipoFinId;

	@Parameter(linkToForm = "tabelaProjIbanDetail", constraints = "required")
	protected String			   tabelaProjIbanDescricao;

	@Parameter(linkToForm = "tabelaProjIbanDetail", constraints = "required")
	protected String			   tabelaProjIbanIban;

	@Parameter(linkToForm = "tabelaProjIbanDetail")
	protected Long				   tabelaProjIbanId;

	@Parameter(linkToForm = "tabelaRubricaDespesaDetail")
	protected String			   tabelaRubricaDespesaDescricao;

	@Parameter(linkToForm = "tabelaRubricaDespesaDetail")
	protected Long				   tabelaRubricaDespesaId;

	@Parameter(linkToForm = "tabelaRubricaDespesaDetail")
	protected String			   tabelaRubricaDespesaProgFinId;

	@Parameter(linkToForm = "tabelaSectorInstDetail", constraints = "required")
	protected String			   tabelaSectorInstDescricao;

	@Parameter(linkToForm = "tabelaSectorInstDetail")
	protected Long				   tabelaSectorInstId;

	@Parameter(linkToForm = "tabelaSituacaoProtDetail", constraints = "required")
	protected String			   tabelaSitProjDescricao;

	@Parameter(linkToForm = "tabelaSituacaoProtDetail")
	protected Long				   tabelaSitProjId;

	@Parameter(linkToForm = "tabelaSituacaoProtDetail", constraints = "required")
	protected String			   tabelaSitProtDescricao;

	@Parameter(linkToForm = "tabelaSituacaoProtDetail")
	protected Long				   tabelaSitProtId;

	@Parameter(linkToForm = "tabelaTipoFinDetail", constraints = "required")
	protected String			   tabelaTipoFinDescricao;

	@Parameter(linkToForm = "tabelaTipoFinDetail")
	protected Long				   tabelaTipoFinId;

	@Parameter(linkToForm = "tabelaTipoPartDetail", constraints = "required")
	protected String			   tabelaTipoPartDescricao;

	@Parameter(linkToForm = "tabelaTipoPartDetail")
	protected Long				   tabelaTipoPartId;

	/**
	 * Localised labels looked up by key (sim, nao, projetoValue, entidadeValue); a key absent from
	 * the map yields a null label, since Map.get returns null.
	 */
	@InjectMessages
	Map<String, String>			   messages;

	/**
	 * Gives access to the WEB_PROJETO, ALRATRO and CXA data sets; some grids below use the tables'
	 * static getDataSetInstance instead.
	 */
	@InjectALRATRO
	ISIGESInstance				   alratro;

	/**
	 * Does no loading, because the page data comes from the getters and AJAX grids. It clears
	 * recorded parameter errors so the page opens without validation messages for empty required
	 * fields.
	 */
	@Execute
	public void execute() throws DataSetException {

		parameterErrors.discardAllErrors();

	}

	/**
	 * Runs an unfiltered, unsorted query, so options come in the data set's own order; an empty
	 * table gives an empty list. Each option's key is the id property and its label the descricao
	 * property.
	 */
	public List<Option<String>> getAmbitos() throws DataSetException {

		Query<TableProjAmbito> query = alratro.getWEB_PROJETO().getTableProjAmbitoDataSet().query();

		return Option.listToOptions(query.asList(), "id", "descricao");
	}

	/**
	 * Fixed codes "P" and "E" with localised labels; getTabelaNatureza decodes the same two codes,
	 * so the two lists must stay in step.
	 */
	public List<Option<String>> getAplicacaoNatureza() {

		List<Option<String>> values = new ArrayList<Option<String>>();
		values.add(new Option<String>("P", messages.get("projetoValue")));
		values.add(new Option<String>("E", messages.get("entidadeValue")));

		return values;
	}

	/**
	 * Returns the stored bundle ID when present. Otherwise it inserts a new bundle, takes the ID
	 * from the inserted instance, sets it on the configuration and writes the configuration out,
	 * so later calls find it and return at once.
	 */
	public Long getCandidaturaFileBundleID() throws ConfigurationException, DataSetException {

		Long fileBundleID = PROJETOSConfiguration.getInstance().getCandidaturaFileBundleID();

		// Created and persisted in the configuration on first use
		if (fileBundleID == null) {
			FileBundle fileBundle = new FileBundle();
			fileBundle.setName("Ficheiros de candidatura");
			fileBundle.setBusinessProcessTypeId("PROJETOSnet:candidatura");

			// The instance returned by insert is kept because it is the one whose getId is read
			// next; the new ID comes from the persisted record.
			fileBundle = FileBundle.getDataSetInstance().insert(fileBundle);
			fileBundleID = fileBundle.getId();

			// The ID is set before writeConfiguration runs; if writing throws
			// ConfigurationException, the bundle row already exists and the exception propagates
			// to the caller.
			PROJETOSConfiguration.getInstance().setCandidaturaFileBundleID(fileBundleID);
			configManager.writeConfiguration(PROJETOSConfiguration.getInstance());
		}

		return fileBundleID;
	}

	/**
	 * Same lazy create-and-save steps as the candidatura getter, but with its own configuration
	 * slot, name and business process type, so each getter keeps a separate bundle.
	 */
	public Long getContratosFileBundleID() throws ConfigurationException, DataSetException {

		Long fileBundleID = PROJETOSConfiguration.getInstance().getContratosFileBundleID();

		if (fileBundleID == null) {
			FileBundle fileBundle = new FileBundle();
			fileBundle.setName("Ficheiros contrato");
			fileBundle.setBusinessProcessTypeId("PROJETOSnet:contratos");

			fileBundle = FileBundle.getDataSetInstance().insert(fileBundle);
			fileBundleID = fileBundle.getId();

			PROJETOSConfiguration.getInstance().setContratosFileBundleID(fileBundleID);
			configManager.writeConfiguration(PROJETOSConfiguration.getInstance());
		}

		return fileBundleID;
	}

	/**
	 * Lazily creates and saves the financial files bundle ID, following the same insert, set,
	 * write order as the other bundle getters.
	 */
	public Long getFinanceiraFileBundleID() throws ConfigurationException, DataSetException {

		Long fileBundleID = PROJETOSConfiguration.getInstance().getFinanceiraFileBundleID();

		if (fileBundleID == null) {
			FileBundle fileBundle = new FileBundle();
			fileBundle.setName("Ficheiros financeiros");
			fileBundle.setBusinessProcessTypeId("PROJETOSnet:financeiros");

			fileBundle = FileBundle.getDataSetInstance().insert(fileBundle);
			fileBundleID = fileBundle.getId();

			PROJETOSConfiguration.getInstance().setFinanceiraFileBundleID(fileBundleID);
			configManager.writeConfiguration(PROJETOSConfiguration.getInstance());
		}

		return fileBundleID;
	}

	/**
	 * Options keyed by codeNaciona with descPais as label; the query has no filter or sort, so the
	 * order is the data set's own.
	 */
	public List<Option<String>> getPaises() throws DataSetException {

		Query<TableNaciona> query = alratro.getALRATRO().getTableNacionaDataSet().query();

		return Option.listToOptions(query.asList(), "codeNaciona", "descPais");
	}

	/**
	 * Lazily creates and saves the protocol files bundle ID in its own configuration slot, in the
	 * same order as the other three bundle getters.
	 */
	public Long getProtocolosFileBundleID() throws ConfigurationException, DataSetException {

		Long fileBundleID = PROJETOSConfiguration.getInstance().getProtocolosFileBundleID();

		if (fileBundleID == null) {
			FileBundle fileBundle = new FileBundle();
			fileBundle.setName("Ficheiros protocolos");
			fileBundle.setBusinessProcessTypeId("PROJETOSnet:protocolos");

			fileBundle = FileBundle.getDataSetInstance().insert(fileBundle);
			fileBundleID = fileBundle.getId();

			PROJETOSConfiguration.getInstance().setProtocolosFileBundleID(fileBundleID);
			configManager.writeConfiguration(PROJETOSConfiguration.getInstance());
		}

		return fileBundleID;
	}

	/**
	 * Unfiltered sector options keyed by id and labelled by descricao; an empty table yields an
	 * empty list.
	 */
	public List<Option<String>> getSectoresInstitucionais() throws DataSetException {

		Query<TableProjSectInst> query = alratro.getWEB_PROJETO().getTableProjSectInstDataSet().query();

		return Option.listToOptions(query.asList(), "id", "descricao");
	}

	/**
	 * "1" and "0" are the codes stored in publica-style flags; they match tabelaEntidadePublica's
	 * default "0" and the "1" tested by Checked2 in the entity grid.
	 */
	public List<Option<String>> getSimNao() {

		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("1", messages.get("sim")));
		result.add(new Option<String>("0", messages.get("nao")));

		return result;
	}

	/**
	 * Grid for the ambito table limited to the id and descricao columns.
	 */
	@OnAJAX("tabelaAmbito")
	public IJSONResponse getTabelaAmbito() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjAmbito> response = new JSONResponseDataSetGrid<TableProjAmbito>(
				alratro.getWEB_PROJETO().getTableProjAmbitoDataSet(), fields);
		// Turns on all four action flags with no extra handler; every grid here does the same
		// except the CXA entity grid.
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Uses every column listed in TableCcustos.Fields and sorts by codeCcusto instead of id.
	 */
	@OnAJAX("tabelaCentroCustos")
	public IJSONResponse getTabelaCentroCustos() {

		JSONResponseDataSetGrid<TableCcustos> response = new JSONResponseDataSetGrid<TableCcustos>(
				TableCcustos.getDataSetInstance());

		response.setFields(TableCcustos.Fields.values());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCcusto"));

		return response;
	}

	@OnAJAX("tabelaEntidade")
	public IJSONResponse getTabelaEntidade() {

		// Plain names are columns of the entity table; the FK() paths name columns of the country
		// and sector tables. These paths can only be filled because of the two joins added next.
		String[] fields = new String[] { "id", "nome", "sigla", TableProjEntidade.FK().tableNaciona().CODENACIONA(),
				TableProjEntidade.FK().tableNaciona().DESCPAIS(), "nutsIi",
				TableProjEntidade.FK().tableProjSectInst().ID(), TableProjEntidade.FK().tableProjSectInst().DESCRICAO(),
				"publica", "parceiro", "financiadora" };

		JSONResponseDataSetGrid<TableProjEntidade> response = new JSONResponseDataSetGrid<TableProjEntidade>(
				alratro.getWEB_PROJETO().getTableProjEntidadeDataSet(), fields);
		// Left outer joins keep entities with no country or sector, leaving those joined columns
		// empty instead of dropping the row.
		response.addJoin(TableProjEntidade.FK().tableNaciona(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TableProjEntidade.FK().tableProjSectInst(), JoinType.LEFT_OUTER_JOIN);
		// Adds a descPublica column computed per row from publica: value "1" shows the "sim"
		// label, any other value shows "nao".
		response.addCalculatedField("descPublica",
				new Checked2("publica", "1", messages.get("sim"), messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid over the CXA entity table with only the first action flag set, unlike every other grid
	 * in this class.
	 */
	@OnAJAX("tabelaEntidadeCXA")
	public IJSONResponse getTabelaEntidadeCXA() {

		JSONResponseDataSetGrid<TableEntidades> response = new JSONResponseDataSetGrid<TableEntidades>(
				alratro.getCXA().getTableEntidadesDataSet());
		response.setHandleRESTActions(true, false, false, false, null);
		// Adds the name filter only when the text is not blank; null, empty or whitespace-only
		// text returns the grid unfiltered.
		if (StringUtils.isNotBlank(tabelaEntidadeCXAFilterFormText)) {
			response.addFilter(new Filter("nameEntidad", FilterType.LIKE, tabelaEntidadeCXAFilterFormText));
		}
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nameEntidad"));

		return response;
	}

	/**
	 * Grid for natures with a descAplicacao column translating the stored aplicacao code into its
	 * label.
	 */
	@OnAJAX("tabelaNatureza")
	public IJSONResponse getTabelaNatureza() {

		String[] fields = new String[] { "id", "descricao", "aplicacao" };

		JSONResponseDataSetGrid<TableProjNatureza> response = new JSONResponseDataSetGrid<TableProjNatureza>(alratro
				.getWEB_PROJETO().getTableProjNaturezaDataSet(), fields);
		// Code-label pairs go in one comma-joined string (code, label, code, label), using the
		// same P and E codes as getAplicacaoNatureza.
		response.addCalculatedField("descAplicacao",
				new Decode("aplicacao", "P," + messages.get("projetoValue") + ",E,"
						+ messages.get("entidadeValue")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for the issuing body table, limited to id and descricao and sorted ascending by id.
	 */
	@OnAJAX("tabelaOrgaoEmissor")
	public IJSONResponse getTabelaOrgaoEmissor() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProtOrgaoEms> response = new JSONResponseDataSetGrid<TableProtOrgaoEms>(
				alratro.getWEB_PROJETO().getTableProtOrgaoEmsDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for the output table, limited to id and descricao and sorted ascending by id.
	 */
	@OnAJAX("tabelaOutput")
	public IJSONResponse getTabelaOutput() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjOutput> response = new JSONResponseDataSetGrid<TableProjOutput>(alratro
				.getWEB_PROJETO().getTableProjOutputDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for key words, showing id and palavra, sorted ascending by id.
	 */
	@OnAJAX("tabelaPalavraChave")
	public IJSONResponse getTabelaPalavraChave() {

		String[] fields = new String[] { "id", "palavra" };

		JSONResponseDataSetGrid<TableProjPlvChave> response = new JSONResponseDataSetGrid<TableProjPlvChave>(alratro
				.getWEB_PROJETO().getTableProjPlvChaveDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * No column list is set, so the columns are the grid's default for that data set.
	 */
	@OnAJAX("tabelaPapelParceiro")
	public IJSONResponse getTabelaPapelParceiro() {

		JSONResponseDataSetGrid<TablePapelParceiro> response = new JSONResponseDataSetGrid<TablePapelParceiro>(
				TablePapelParceiro.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Programme grid: all its own columns plus the id and descricao of the linked funding type and
	 * ambito.
	 */
	@OnAJAX("tabelaProgramaFinanciamento")
	public IJSONResponse getTabelaProgramaFinanciamento() {

		JSONResponseDataSetGrid<TableProjProgFin> response = new JSONResponseDataSetGrid<TableProjProgFin>(
				alratro.getWEB_PROJETO().getTableProjProgFinDataSet());
		response.setFields(TableProjProgFin.Fields.values());

		response.addField(TableProjProgFin.FK().tableProjTipoFin().ID());
		response.addField(TableProjProgFin.FK().tableProjTipoFin().DESCRICAO());

		response.addField(TableProjProgFin.FK().tableProjAmbito().ID());
		response.addField(TableProjProgFin.FK().tableProjAmbito().DESCRICAO());

		response.setHandleRESTActions(true, true, true, true, null);
		// Left outer joins keep programmes that have no funding type or ambito; the joined columns
		// added above stay empty for them.
		response.addJoin(TableProjProgFin.FK().tableProjTipoFin(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TableProjProgFin.FK().tableProjAmbito(), JoinType.LEFT_OUTER_JOIN);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Uses every column in TableProjIban.Fields, sorted ascending by id.
	 */
	@OnAJAX("tabelaProjIban")
	public IJSONResponse getTabelaProjIban() {

		JSONResponseDataSetGrid<TableProjIban> response = new JSONResponseDataSetGrid<>(
				TableProjIban.getDataSetInstance());

		response.setFields(TableProjIban.Fields.values());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * No column list is set, so the columns are the grid's default for that data set.
	 */
	@OnAJAX("tabelaRespInstitucional")
	public IJSONResponse getTabelaRespInstitucional() {

		JSONResponseDataSetGrid<TableRespInstitucional> response = new JSONResponseDataSetGrid<TableRespInstitucional>(
				TableRespInstitucional.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Expense item grid with its own columns plus the id and descricao of the linked funding
	 * programme.
	 */
	@OnAJAX("tabelaRubricaDespesa")
	public IJSONResponse getTabelaRubricaDespesa() {

		JSONResponseDataSetGrid<TableProjRubDespesa> response = new JSONResponseDataSetGrid<TableProjRubDespesa>(
				TableProjRubDespesa.getDataSetInstance());
		// Unlike the other grids this calls addFields rather than setFields, then appends the
		// joined programme columns with addField.
		response.addFields(TableProjRubDespesa.Fields.values());

		response.addField(TableProjRubDespesa.FK().tableProjProgFin().ID());
		response.addField(TableProjRubDespesa.FK().tableProjProgFin().DESCRICAO());

		// A left outer join keeps expense items with no linked programme, leaving the programme
		// columns empty.
		response.addJoin(TableProjRubDespesa.FK().tableProjProgFin(), JoinType.LEFT_OUTER_JOIN);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	@OnAJAX("tabelaSectorInstitucional")
	public IJSONResponse getTabelaSectorInstitucional() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjSectInst> response = new JSONResponseDataSetGrid<TableProjSectInst>(alratro
				.getWEB_PROJETO().getTableProjSectInstDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * No column list is set, so the columns are the grid's default for that data set.
	 */
	@OnAJAX("tabelaSituacaoCand")
	public IJSONResponse getTabelaSituacaoCand() {

		JSONResponseDataSetGrid<TableProjSitCand> response = new JSONResponseDataSetGrid<TableProjSitCand>(
				TableProjSitCand.getDataSetInstance());

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for the project situation table, limited to id and descricao and sorted ascending by
	 * id.
	 */
	@OnAJAX("tabelaSituacaoProj")
	public IJSONResponse getTabelaSituacaoProj() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjSituacao> response = new JSONResponseDataSetGrid<TableProjSituacao>(
				alratro.getWEB_PROJETO().getTableProjSituacaoDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for the protocol situation table, limited to id and descricao and sorted ascending by
	 * id.
	 */
	@OnAJAX("tabelaSituacaoProt")
	public IJSONResponse getTabelaSituacaoProt() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProtSituacao> response = new JSONResponseDataSetGrid<TableProtSituacao>(alratro
				.getWEB_PROJETO().getTableProtSituacaoDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for funding types, limited to id and descricao; getTiposFinanciamento reads the same
	 * table for select options.
	 */
	@OnAJAX("tabelaTipoFinanciamento")
	public IJSONResponse getTabelaTipoFinanciamento() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjTipoFin> response = new JSONResponseDataSetGrid<TableProjTipoFin>(alratro
				.getWEB_PROJETO().getTableProjTipoFinDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Grid for participation types, limited to id and descricao and sorted ascending by id.
	 */
	@OnAJAX("tabelaTipoParticipacao")
	public IJSONResponse getTabelaTipoParticipacao() {

		String[] fields = new String[] { "id", "descricao" };

		JSONResponseDataSetGrid<TableProjTipoPart> response = new JSONResponseDataSetGrid<TableProjTipoPart>(alratro
				.getWEB_PROJETO().getTableProjTipoPartDataSet(), fields);
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	/**
	 * Funding type options keyed by id and labelled by descricao, from an unfiltered, unsorted
	 * query of the table behind getTabelaTipoFinanciamento.
	 */
	public List<Option<String>> getTiposFinanciamento() throws DataSetException {

		Query<TableProjTipoFin> query = alratro.getWEB_PROJETO().getTableProjTipoFinDataSet().query();

		return Option.listToOptions(query.asList(), "id", "descricao");
	}

}
