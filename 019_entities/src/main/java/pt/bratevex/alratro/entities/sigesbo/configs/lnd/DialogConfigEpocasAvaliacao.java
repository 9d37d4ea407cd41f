/*
 * Serves the AJAX endpoints of a stage that configures evaluation periods: a tree of evaluation
 * groups and their periods, a grid of per-institution period configurations, a grid of
 * per-configuration unavailability records, and a grid of availability by school year. The tree
 * yields node ids prefixed "gruAva:" and "epoAva:", and the grid endpoints read the form-bound
 * codeGruAva, codeAvalia and filtroAnoLetivo, returning null until these are set. Unavailable
 * status and grade codes are kept in CfgStaIndisp as comma-separated lists.
 * carregarGridsDispStatusNotas turns those lists into selections on three lookup grids, and
 * gravarDisponibilidadeStatusNotas turns the selections back into lists. Those grid selections,
 * held per session and stage, are the state the two calls share, so loading must run before the
 * user edits and saves.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseTree;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.GridSelectionHandler;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.lnd.CfgEpoDisp;
import pt.bratevex.alratro.model.data.lnd.CfgEpocaInst;
import pt.bratevex.alratro.model.data.lnd.CfgStaIndisp;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Configuração de Épocas de Avaliação", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Épocas de avaliação/Épocas de avaliação")
@View(target = "sigesbo/lnd/DialogConfigEpocasAvaliacao.jsp")
@Callback
public class DialogConfigEpocasAvaliacao extends AbstractLNDParametros {

	@ParameterBean(linkToForm = "epocaDispPorEpoAvaForm")
	protected CfgEpoDisp cfgEpoDisp;

	@Parameter(linkToForm = "epocaDispPorEpoAvaFilterForm")
	protected Long codeAvalia;

	@Parameter(linkToForm = "epocaDispPorEpoAvaFilterForm")
	protected Long codeGruAva;

	@Parameter(linkToForm = "epocaDispPorEpoAvaFilterForm")
	protected Long filtroAnoLetivo;

	/**
	 * Id of the CfgStaIndisp record whose lists are loaded and saved;
	 * gravarDisponibilidadeStatusNotas dereferences it, so it must be set before that call.
	 */
	@Parameter
	protected Long idConfig;

	@Parameter(linkToForm = "configStaIndispForm")
	protected Long instituicao;

	@OnAJAX("carregarGridsDispStatusNotas")
	public void carregarGridsDispStatusNotas() throws DataSetException, ConfigurationException {

		// These handlers use the same names as the itensTable* AJAX endpoints, so the selections
		// changed here are the ones those grids display.
		GridSelectionHandler handlerTableStaepo = getHandlerFromItensTableStaepo();
		GridSelectionHandler handlerTableStatus = getHandlerFromItensTableStatus();
		GridSelectionHandler handlerTableQualita = getHandlerFromItensTableQualita();

		// The record is only read when idConfig is present; with no idConfig the method leaves the
		// current selections as they are.
		CfgStaIndisp cfgStaIndisp = this.idConfig != null ? getHandlerFormItensQualita() : null;

		if (this.idConfig != null) {

			// The stored lists hold unavailable codes, so the selection is their complement:
			// select every row, then deselect each stored code. For example, rows 1 to 5 and a
			// stored "2,4" leave 1, 3 and 5 selected.
			handlerTableStaepo.selectAll(context);
			List<String> idsStatusEpo = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getStatusEpoca());
			for (String idConfig : idsStatusEpo) {
				handlerTableStaepo.removeFromSelection(idConfig);
			}

			handlerTableStatus.selectAll(context);
			List<String> idsStatus = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getStatusInscr());
			for (String idConfig : idsStatus) {
				handlerTableStatus.removeFromSelection(idConfig);
			}

			handlerTableQualita.selectAll(context);
			List<String> idsQualita = CollectionUtils.toListFromCommaSeparatedString(cfgStaIndisp.getNotasQualit());
			for (String idConfig : idsQualita) {
				handlerTableQualita.removeFromSelection(idConfig);
			}
		}
	}

	@OnAJAX("configEpocaInst")
	public IJSONResponse getConfigEpocaInst() throws DataSetException {

		// Both codes come from the period chosen in the tree; until one is chosen no grid is
		// returned.
		if (codeGruAva == null || codeAvalia == null) {
			return null;
		}

		JSONResponseDataSetGrid<CfgEpocaInst> response = new JSONResponseDataSetGrid<CfgEpocaInst>(
				((IDataSet<CfgEpocaInst>) CfgEpocaInst.getDataSetInstance()));

		// Add related fields
		response.addFields(CfgEpocaInst.Fields.values());
		response.addField(CfgEpocaInst.FK().tableInstituic().CODEINSTITUIC());
		response.addField(CfgEpocaInst.FK().tableInstituic().DESCINSTITUIC());
		response.addField(CfgEpocaInst.FK().tableEpoava().id().CODEGRUAVA());
		response.addField(CfgEpocaInst.FK().tableEpoava().id().CODEAVALIA());

		// Configure joins
		response.addJoin(CfgEpocaInst.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

		// A configuration with no institution is shown as "Todas", meaning it applies to every
		// institution.
		response.addCalculatedField("dsInstituicao", new AbstractCalcField() {

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String calcFieldID) throws ConfigurationException {
				CfgEpocaInst cfgEpocaInst = (CfgEpocaInst) record;
				if (cfgEpocaInst.getTableInstituicId() == null) {
					return "Todas";
				}

				return cfgEpocaInst.getTableInstituic().getDescInstituic();
			}
		});

		response.addCalculatedField("linkStatusAvaliacao", new StatusAvaliacaoActionCalcField(messages));

		response.addCalculatedField("linkStatusInscricao", new StatusInscricaoActionCalcField(messages));

		// Builds a link that calls the client function visuInscAEpoca with the configuration id,
		// group code and period code; id 10, group 2 and period 1 give
		// "javascript:visuInscAEpoca(10, 2, 1);".
		response.addCalculatedField("linkInscricoesEpoca", new AbstractActionCalcField() {

			@Override
			protected List<String> getActions(Object record) throws ConfigurationException {
				CfgEpocaInst cfgEpocaInst = (CfgEpocaInst) record;
				List<String> links = new ArrayList<String>();
				links.add(TagLibUtils.getLink("javascript:visuInscAEpoca(" + cfgEpocaInst.getIdConfig() + ", "
						+ cfgEpocaInst.getTableEpoava().getId().getCodeGruAva() + ", "
						+ cfgEpocaInst.getTableEpoava().getId().getCodeAvalia() + ");", null,
						DialogConfigEpocasAvaliacao.this.messages.get("visuInscAEpoca"),
						DialogConfigEpocasAvaliacao.this.messages.get("visuInscAEpoca"), null, null));
				return links;
			}
		});

		// These filters limit the grid to configurations of the period currently selected in the
		// tree.
		response.addFilter(new Filter(CfgEpocaInst.FK().tableEpoava().id().CODEGRUAVA(), FilterType.EQUALS,
				codeGruAva.toString()));

		response.addFilter(new Filter(CfgEpocaInst.FK().tableEpoava().id().CODEAVALIA(), FilterType.EQUALS,
				codeAvalia.toString()));

		// The request body is parsed once and then used by both the DELETE and the POST branches.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			CfgStaIndisp cfgStaIndisp = CfgStaIndisp.getDataSetInstance().query()
					.equals("idConfig", params.get("id")).singleValue();
			// A configuration counts as having unavailability data when a CfgStaIndisp row exists
			// and at least one of its three lists is non-null. In that case a response with
			// success set to false and a message naming the unavailability tab is returned instead
			// of silently proceeding.
			if (cfgStaIndisp != null && !(cfgStaIndisp.getStatusEpoca() == null && cfgStaIndisp.getStatusInscr() == null
					&& cfgStaIndisp.getNotasQualit() == null)) {
				String msg = messages.get("cfgStaIndispExistent") + " <b>"
						+ messages.get("indisponibStatusNotasTab") + "</b>";
				response.setActionResponse(new RESTfullResponse(msg, Boolean.valueOf(false), null));
			}
		}

		// On POST the new row is built from the institution code in the body and the selected
		// period; the four remaining constructor arguments are null. A DataSetException is printed
		// and swallowed, so the response then carries no action response from this block.
		if (context.getRequest().getRestAction() == RESTAction.POST) {

			try {

				TableInstituic tableInstituic = TableInstituic.getDataSetInstance().query()
						.equals("codeInstituic", params.get("tableInstituic.codeInstituic"))
						.singleValue();

				TableEpoava tableEpoava = TableEpoava.getDataSetInstance().query()
						.equals(TableEpoava.FK().id().CODEGRUAVA(), codeGruAva.toString())
						.equals(TableEpoava.FK().id().CODEAVALIA(), codeAvalia.toString()).singleValue();

				CfgEpocaInst newCfgEpocaInst = new CfgEpocaInst(tableInstituic, tableEpoava, null, null, null, null);
				CfgEpocaInst cfgEpocaInst = CfgEpocaInst.getDataSetInstance().insert(newCfgEpocaInst);

				// The reply is the inserted row read back by its generated id, so the client gets
				// the stored state.
				response.setActionResponse(response.getRESTfulExecutor().get(cfgEpocaInst.getIdConfig().toString()));

			} catch (DataSetException e) {
				e.printStackTrace();
			}

		}

		// Unlike the other grids in this class, this one passes true for the last flag as well.
		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.DESCENDING, CfgEpocaInst.FK().tableInstituic().CODEINSTITUIC()));

		return response;
	}

	@OnAJAX("configStaIndisp")
	public IJSONResponse getConfigEpocasInstituicao() throws DataSetException {

		if (codeGruAva == null || codeAvalia == null) {
			return null;
		}

		JSONResponseDataSetGrid<CfgStaIndisp> response = new JSONResponseDataSetGrid<CfgStaIndisp>(
				((IDataSet<CfgStaIndisp>) CfgStaIndisp.getDataSetInstance()));

		response.addFields(CfgStaIndisp.Fields.values());

		// Raw SQL filter that keeps only unavailability records whose configuration row matches
		// the selected group and period. For example, codeGruAva 3 and codeAvalia 1 produce "...
		// WHERE CD_EPOCA = 3 AND CD_MOMENTO = 1".
		response.addFilter(new FilterExtendedSQL(
				"(ID_CONFIG in (SELECT ID_CONFIG FROM CFG_EPOCA_INST WHERE CD_EPOCA = " + codeGruAva
						+ " AND CD_MOMENTO = " + codeAvalia + "))"));

		// A single calculated-field instance is registered under both institution columns, and
		// another single instance is registered under all three status and grade columns.
		CfgEpocaInstCalcField calcField = new CfgEpocaInstCalcField();
		response.addCalculatedField("codeInstituicao", calcField);
		response.addCalculatedField("dsInstituicao", calcField);

		DispStatusNotaCalcField statusNotaCalcField = new DispStatusNotaCalcField();
		response.addCalculatedField("statusAvaliacao", statusNotaCalcField);
		response.addCalculatedField("statusInscricao", statusNotaCalcField);
		response.addCalculatedField("notasQualitativas", statusNotaCalcField);

		response.setHandleRESTActions(true, true, true, false);

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		// DELETE removes the unavailability record directly and then answers with the record
		// fetched by the same id.
		if (context.getRequest().getRestAction() == RESTAction.DELETE) {
			CfgStaIndisp cfgStaIndisp = CfgStaIndisp.getDataSetInstance().query()
					.equals("idConfig", params.get("id")).singleValue();
			CfgStaIndisp.getDataSetInstance().delete(cfgStaIndisp);
			response.setActionResponse(response.getRESTfulExecutor().get(cfgStaIndisp.getIdConfig().toString()));
		}

		if (context.getRequest().getRestAction() == RESTAction.POST) {

			try {

				// POST first looks for an existing configuration for the given institution and the
				// selected period. If one is found, the new unavailability record is attached to
				// it. Otherwise the configuration is created first and the new record is linked to
				// its id.
				CfgEpocaInst cfgEpocaInst = CfgEpocaInst.getDataSetInstance().query()
						.equals(CfgEpocaInst.FK().tableInstituic().CODEINSTITUIC(), params.get("codeInstituicao"))
						.equals(CfgEpocaInst.FK().tableEpoava().id().CODEGRUAVA(), codeGruAva.toString())
						.equals(CfgEpocaInst.FK().tableEpoava().id().CODEAVALIA(), codeAvalia.toString())
						.singleValue();

				if (cfgEpocaInst != null) {
					CfgStaIndisp newCfgStaIndisp = new CfgStaIndisp(cfgEpocaInst.getIdConfig());
					CfgStaIndisp.getDataSetInstance().insert(newCfgStaIndisp);
					response.setActionResponse(
							response.getRESTfulExecutor().get(newCfgStaIndisp.getIdConfig().toString()));
				} else {
					TableInstituic tableInstituic = TableInstituic.getDataSetInstance().query()
							.equals(TableInstituic.FK().CODEINSTITUIC(), params.get("codeInstituicao")).singleValue();

					TableEpoava tableEpoava = TableEpoava.getDataSetInstance().query()
							.equals(TableEpoava.FK().id().CODEGRUAVA(), codeGruAva.toString())
							.equals(TableEpoava.FK().id().CODEAVALIA(), codeAvalia.toString()).singleValue();

					CfgEpocaInst newCfgEpocaInst = new CfgEpocaInst(tableInstituic, tableEpoava, null, null, null,
							null);
					// The configuration must be inserted before the unavailability record, because
					// that record is built from the configuration's id.
					CfgEpocaInst.getDataSetInstance().insert(newCfgEpocaInst);

					CfgStaIndisp newCfgStaIndisp = new CfgStaIndisp(newCfgEpocaInst.getIdConfig());
					CfgStaIndisp.getDataSetInstance().insert(newCfgStaIndisp);
					response.setActionResponse(
							response.getRESTfulExecutor().get(newCfgStaIndisp.getIdConfig().toString()));
				}

			} catch (DataSetException e) {
				e.printStackTrace();
			}
		}
		response.addDefaultSort(new Sort(SortMode.DESCENDING, "idConfig"));
		return response;
	}

	@OnAJAX("epocasAvaliacaoTreeItems")
	public IJSONResponse getCursoTreeItemsAjax() throws Exception {
		// The first level of the tree, which holds the groups, starts collapsed.
		JSONResponseTree response = new JSONResponseTree(this.getEpocasAvaliacaoTreeItems());
		response.setFirstLevelExpanded(false);
		return response;
	}

	@OnAJAX("epocaDisponivelPorEpoAva")
	public IJSONResponse getEpocaDisponivelPorEpoAva() {
		// If tree item has not been selected, just skip table query
		if (filtroAnoLetivo == null || codeGruAva == null || codeAvalia == null) {
			return null;
		}

		JSONResponseDataSetGrid<CfgEpoDisp> response = new JSONResponseDataSetGrid<CfgEpoDisp>(
				((IDataSet<CfgEpoDisp>) CfgEpoDisp.getDataSetInstance()));

		// Add related fields
		response.addFields(CfgEpoDisp.Fields.values());
		response.addField(CfgEpoDisp.FK().tableLectivo().CODELECTIVO());

		// Configure joins
		response.addJoin(CfgEpoDisp.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);

		response.addField(CfgEpoDisp.FK().tableInstituic().CODEINSTITUIC());
		response.addField(CfgEpoDisp.FK().tableInstituic().DESCINSTITUIC());
		response.addJoin(CfgEpoDisp.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);

		response.addField(CfgEpoDisp.FK().cursos().CODECURSO());
		response.addField(CfgEpoDisp.FK().cursos().NAMECURSO());
		response.addJoin(CfgEpoDisp.FK().cursos(), JoinType.LEFT_OUTER_JOIN);

		response.addField(CfgEpoDisp.FK().tableEpoava().id().CODEGRUAVA());
		response.addField(CfgEpoDisp.FK().tableEpoava().id().CODEGRUAVA());
		response.addJoin(CfgEpoDisp.FK().tableEpoava(), JoinType.LEFT_OUTER_JOIN);

		// Filter according to the tree item selected
		response.addFilter(new Filter(CfgEpoDisp.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS,
				filtroAnoLetivo.toString()));
		response.addFilter(new Filter(CfgEpoDisp.FK().tableEpoava().id().CODEGRUAVA(), FilterType.EQUALS,
				codeGruAva.toString()));
		response.addFilter(new Filter(CfgEpoDisp.FK().tableEpoava().id().CODEAVALIA(), FilterType.EQUALS,
				codeAvalia.toString()));

		response.addCalculatedField("dsPeriodo", new DescPeriodoCalcField());

		// On POST the school year and period keys in the parsed body are overwritten with the
		// current tree selection, so what the client sends for them does not decide the link.
		if (context.getRequest().getRestAction() == RESTAction.POST) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			params.put(CfgEpoDisp.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo.toString());
			params.put(CfgEpoDisp.FK().tableEpoava().id().CODEGRUAVA(), codeGruAva.toString());
			params.put(CfgEpoDisp.FK().tableEpoava().id().CODEAVALIA(), codeAvalia.toString());
		}

		response.setHandleRESTActions(true, true, true, false);

		// Rows are ordered by institution code first and then by course code.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, CfgEpoDisp.FK().tableInstituic().CODEINSTITUIC()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, CfgEpoDisp.FK().cursos().CODECURSO()));
		return response;
	}

	public List<TreeItemDefinition> getEpocasAvaliacaoTreeItems() throws DataSetException {
		List<TreeItemDefinition> treeItemDefinition = new ArrayList<TreeItemDefinition>();

		// Each row with period code "99" becomes one group node. Its description has "-99"
		// removed, so a description ending in "-99" is shown without that suffix.
		List<TableEpoava> allEpoava99 = TableEpoava.getDataSetInstance().query()
				.equals(TableEpoava.FK().id().CODEAVALIA(), "99").sortBy(TableEpoava.FK().id().CODEGRUAVA())
				.asList();

		for (TableEpoava epoava99 : allEpoava99) {
			String descGruavaEdited = epoava99.getDescAvalia().replace("-99", "");
			TreeItemDefinition gruAvaNode = new TreeItemDefinition("gruAva:" + epoava99.getId().getCodeGruAva(),
					descGruavaEdited);
			treeItemDefinition.add(gruAvaNode);
		}

		// All periods are loaded, unfiltered and sorted by group and period. Each one is attached
		// to the group node with the matching id, so the "99" period itself also appears as a
		// child. Periods whose group has no "99" row are left out of the tree.
		List<TableEpoava> epocas = TableEpoava.getDataSetInstance().query()
				.sortBy(TableEpoava.FK().id().CODEGRUAVA()).sortBy(TableEpoava.FK().id().CODEAVALIA()).asList();

		for (TreeItemDefinition node : treeItemDefinition) {
			for (TableEpoava epoca : epocas) {
				if (node.getId().equals("gruAva:" + epoca.getId().getCodeGruAva())) {
					// The child id is "epoAva:" followed by the composite key as a string.
					TreeItemDefinition avaliacaoItem = new TreeItemDefinition("epoAva:" + epoca.getId().getIdAsString(),
							epoca.getDescAvalia());
					node.getItems().add(avaliacaoItem);
				}
			}
		}

		return treeItemDefinition;

	}

	/**
	 * Returns the CfgStaIndisp record for idConfig, not a handler; idConfig must be non-null.
	 */
	private CfgStaIndisp getHandlerFormItensQualita() throws DataSetException {

		return CfgStaIndisp.getDataSetInstance().query().equals("idConfig", idConfig.toString())
				.singleValue();

	}

	private GridSelectionHandler getHandlerFromItensTableQualita() {

		// Selection state is looked up by session, stage and grid name, so it persists between
		// AJAX calls of the same user on this stage.
		return GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensTableQualita");

	}

	private GridSelectionHandler getHandlerFromItensTableStaepo() {

		return GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensTableStaepo");

	}

	private GridSelectionHandler getHandlerFromItensTableStatus() {

		return GridSelectionHandler.getSelectionHandler(context.getSession(), context.getStage(), "itensTableStatus");

	}

	@OnAJAX("itensTableQualita")
	public IJSONResponse getItensTableQualita() throws DataSetException {

		JSONResponseDataSetGrid<TableQualita> response = new JSONResponseDataSetGrid<TableQualita>(
				((IDataSet<TableQualita>) TableQualita.getDataSetInstance()));
		response.addFields(TableQualita.Fields.values());
		response.sortBy("codeQualita");
		return response;
	}

	@OnAJAX("itensTableStaepo")
	public IJSONResponse getItensTableStaepo() throws DataSetException {

		JSONResponseDataSetGrid<TableStaepo> response = new JSONResponseDataSetGrid<TableStaepo>(
				((IDataSet<TableStaepo>) TableStaepo.getDataSetInstance()));
		response.addFields(TableStaepo.Fields.values());
		// The published filter and the exclusion of code "6" must match the query in
		// gravarDisponibilidadeStatusNotas. Otherwise the saved complement would include rows this
		// grid never shows.
		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeStaEpo", FilterType.NOT_EQUALS, "6"));
		response.sortBy("codeStaEpo");
		return response;
	}

	@OnAJAX("itensTableStatus")
	public IJSONResponse getItensTableStatus() throws DataSetException {

		JSONResponseDataSetGrid<TableStatus> response = new JSONResponseDataSetGrid<TableStatus>(
				((IDataSet<TableStatus>) TableStatus.getDataSetInstance()));
		response.addFields(TableStatus.Fields.values());
		// Same filters as the period-status grid, applied here to the enrolment status table; the
		// save query repeats them.
		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("codeStatus", FilterType.NOT_EQUALS, "6"));
		response.sortBy("codeStatus");
		return response;
	}

	@OnAJAX("periodos")
	public IJSONResponse getPeriodos() throws DataSetException {

		JSONResponseDataSetComboBox<TablePeriodos> response = new JSONResponseDataSetComboBox<TablePeriodos>(
				(IDataSet<TablePeriodos>) TablePeriodos.getDataSetInstance(), "descPeriodo");
		// The combo lists every period except code "P", ordered by period code.
		response.addFilter(new Filter("codePeriodo", FilterType.NOT_EQUALS, "P"));
		response.setOrderByField(TablePeriodos.FK().CODEPERIODO());
		return response;
	}

	@OnAJAX("gravarDisponibilidadeStatusNotas")
	public Boolean gravarDisponibilidadeStatusNotas() {

		// Stays FALSE when a DataSetException occurs; any other exception propagates to the
		// caller.
		Boolean result = Boolean.FALSE;
		try {

			GridSelectionHandler handlerTableStaepo = getHandlerFromItensTableStaepo();
			List<String> idsSelectedTableStaepo = handlerTableStaepo.getSelectedRecordsIDList();

			// Computes the complement of the selection over the same rows the grid shows. For
			// example, shown codes 1, 2, 3 and 5 with 1 and 3 selected yield 2 and 5, which are
			// stored as unavailable.
			List<TableStaepo> naoSelecionadosTableStaepo = TableStaepo.getDataSetInstance().query()
					.addFields(TableStaepo.Fields.values())
					.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"))
					.addFilter(new Filter("codeStaEpo", FilterType.NOT_EQUALS, "6"))
					.sortBy("codeStaEpo").notIn("codeStaEpo", idsSelectedTableStaepo)
					.asList();

			GridSelectionHandler handlerTableStatus = getHandlerFromItensTableStatus();
			List<String> idsSelectedTableStatus = handlerTableStatus.getSelectedRecordsIDList();

			List<TableStatus> naoSelecionadosTableStatus = TableStatus.getDataSetInstance().query()
					.addFields(TableStatus.Fields.values())
					.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"))
					.addFilter(new Filter("codeStatus", FilterType.NOT_EQUALS, "6"))
					.sortBy("codeStatus").notIn("codeStatus", idsSelectedTableStatus)
					.asList();

			GridSelectionHandler handlerTableQualita = getHandlerFromItensTableQualita();
			List<String> idsSelectedTableQualita = handlerTableQualita.getSelectedRecordsIDList();

			// No filters are applied here, matching the grade grid, which shows the whole table.
			List<TableQualita> naoSelecionadosTableQualita = TableQualita.getDataSetInstance().query()
					.addFields(TableQualita.Fields.values())
					.notIn("codeQualita", idsSelectedTableQualita).asList();

			CfgStaIndisp cfgStaIndispInDb = CfgStaIndisp.getDataSetInstance().query()
					.equals("idConfig", idConfig.toString()).singleValue();

			// Joins the codeStaEpo values of the unselected rows with commas, the same format
			// carregarGridsDispStatusNotas splits when loading.
			String statusEpoca = CollectionUtils.listToCommaSeparatedString(naoSelecionadosTableStaepo,
					"codeStaEpo");
			cfgStaIndispInDb.setStatusEpoca(statusEpoca);

			String statusInscri = CollectionUtils.listToCommaSeparatedString(naoSelecionadosTableStatus,
					"codeStatus");
			cfgStaIndispInDb.setStatusInscr(statusInscri);

			String qualitativas = CollectionUtils.listToCommaSeparatedString(naoSelecionadosTableQualita,
					"codeQualita");
			cfgStaIndispInDb.setNotasQualit(qualitativas);

			// All three lists are written in one update, so a failure in any earlier query leaves
			// the stored record unchanged.
			CfgStaIndisp.getDataSetInstance().update(cfgStaIndispInDb);
			result = Boolean.TRUE;

		} catch (DataSetException e) {
			e.printStackTrace();
		}
		return result;
	}
}
