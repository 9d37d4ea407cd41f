/*
 * Backs the price-table screen. It serves AJAX grids for the price tables themselves and, for the
 * selected table, its linked courses, default fees, per-year fees and tuition rows. Every grid
 * except the price-table list returns null until codeTabelasPrecosParam is set, so a table must be
 * chosen first. The per-year fee grid also needs anoLetivoFilter, which init fills from the
 * current academic year when it arrives null. On POST the grids prefill key columns of new rows
 * from request parameters. A course is linked by saveCursoAssociadoTabPreco and unlinked through
 * DELETE on the courses grid.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.TemplateFieldsCalc;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.cxa.configuracoes.calcfield.PropinasActionsCalcField;
import pt.bratevex.alratro.entities.cxa.configuracoes.calcfield.TabelaPrecosActionsCalcField;
import pt.bratevex.alratro.entities.model.AnoLectivoCalcField;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cxa.EmolLetivo;
import pt.bratevex.alratro.model.data.cxa.Emolumes;
import pt.bratevex.alratro.model.data.cxa.Propreco;
import pt.bratevex.alratro.model.data.cxa.TablePrecos;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Lista de tabelas de preços", service = "CXAConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes/Lista de tabelas precos")
@View(target = "cxa/configuracoes/ListaTabelaPrecos.jsp")
@Callback
public class ListaTabelaPrecos extends AbstractALRATROStage {

	/**
	 * Academic year code for the per-year fee grid. It is also the CODELECTIVO given to new rows
	 * posted to that grid, and init sets it when no value was bound.
	 */
	@Parameter(linkToForm = "emolumentosAnoLetivoGridFilter", constraints = "required")
	public String					anoLetivoFilter;

	/**
	 * Academic year written into CODELECTIVO of tuition rows created by POST on the tuition grid.
	 */
	@Parameter(linkToForm = "propinasDetail", constraints = "required")
	public String					anoLetivoPropinaAdd;

	/**
	 * Tuition code for rows created by POST on the tuition grid; it must be non-null then, because
	 * toString is called on it.
	 */
	@Parameter(linkToForm = "propinasDetail", constraints = "required")
	public Long						codePropinaAdd;

	/**
	 * Fee state filter: "A" keeps active fees (codeActivo S), "I" keeps inactive ones (codeActivo
	 * N), and "T" or any other value adds no state filter.
	 */
	@Parameter(linkToForm = "emolumentosGridFilter", defaultValue = "T")
	public String					estadoEmolumentoFilter;

	@Parameter
	protected String				codeCursoParam;

	@Parameter
	protected String				codeLetivoParam;
	
	@Parameter
	protected Long					codePropinaParam;

	/**
	 * Selected price table code, which gates every per-table grid and the course link action.
	 */
	@Parameter
	protected Long					codeTabelasPrecosParam;

	@Context
	protected IDIFContext			context;

	@ParameterBean(linkToForm = "emolumentosGridForm")
	protected Emolumes				emolumes;

	@InjectMessages
	protected Map<String, String>	messages;

	@InjectParameterErrors
	protected ParameterErrors		parameterErrors;

	@ParameterBean(linkToForm = "tabelaPrecosGridForm")
	protected TablePrecos			tablePrecos;

	/**
	 * Obtém os cursos associados à tabela de preços
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("cursosAjax")
	public IJSONResponse getCursos() throws DataSetException {

		// Without a selected table there is nothing to list, so the method returns null instead of
		// a grid.
		if (codeTabelasPrecosParam != null) {

			JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.addField("codeCurso");
			response.addField("nameCurso");
			response.addField("vlMinimoDivida");
			// A NORMAL join to the institution, so the institution code and description come with
			// each course row.
			response.addField(Cursos.FK().tableInstituic().CODEINSTITUIC(), JoinType.NORMAL);
			response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());

			// Joins the course's price table so the filter below can match on its CODEPRECO.
			response.addField(Cursos.FK().tablePrecos().CODEPRECO(), JoinType.NORMAL);

			// The filter value is the table code as a string, for example 12L becomes "12".
			response.addFilter(new Filter(Cursos.FK().tablePrecos().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));

			response.addDefaultSort(new Sort(SortMode.ASCENDING, Cursos.FK().CODECURSO()));

			// On delete, unlink the course from the price table instead of removing it
			if (context.getRequest().getRestAction() == RESTAction.DELETE) {
				// The row id comes from the "id" request parameter and is resolved to a course
				// through the grid's REST executor.
				String id = StringUtils.toStringOrNull(context.getRequest().getParameter("id"));
				Cursos curso = response.getRESTfulExecutor().getRecordFromQuery(id);
				// Clearing the price-table reference and updating leaves the course record in
				// place but drops it from this grid's filter.
				curso.setTablePrecos(null);
				Cursos.getDataSetInstance().update(curso);
				// The success response is set by hand because the delete is replaced by an update
				// here.
				response.setActionResponse(new RESTfullResponse(true, null));
			}

			return response;
		}

		return null;
	}

	/**
	 * Obtém os emolumentos (defaults para os anos) associados à tabela de preços
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("emolumentosAjax")
	public IJSONResponse getEmolumentos() throws DataSetException {

		if (codeTabelasPrecosParam != null) {

			JSONResponseDataSetGrid<Emolumes> response = new JSONResponseDataSetGrid<Emolumes>(Emolumes.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(Emolumes.Fields.values());
			response.addField(Emolumes.FK().id().CODEPRECO());
			response.addField(Emolumes.FK().id().CODEEMOLUME());
			response.addField(Emolumes.FK().tableEmolume().DESCEMOLUME());
			response.addField(Emolumes.FK().tableMoedas().CODEMOEDA());
			response.addField(Emolumes.FK().tableIvas().DESCIVA(), JoinType.NORMAL);
			response.addField(Emolumes.FK().tableIvas().CODEIVA());
			// A left outer join, so fees without a cost centre still appear with empty cost-centre
			// columns.
			response.addField(Emolumes.FK().tableCcustos().CODECCUSTO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(Emolumes.FK().tableCcustos().DESCCCUSTO());

			// The "ifinanceira" column combines the financial institution's abbreviation and name
			// with NVL; the addJoin below brings that institution into the query.
			response.addCalculatedField("ifinanceira", new NVL(Emolumes.FK().tableEmolume().ifinanceira().ABREVIATURA(), Emolumes.FK().tableEmolume().ifinanceira().NOME()));
			response.addJoin(Emolumes.FK().tableEmolume().ifinanceira(), JoinType.NORMAL);

			response.addJoin(Emolumes.FK().tableMoedas(), JoinType.NORMAL);

			response.addFilter(new Filter(Emolumes.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));

			// Example: estadoEmolumentoFilter "I" adds codeActivo = "N", while "T" falls through
			// both branches and every state is listed.
			if (StringUtils.isNotBlank(estadoEmolumentoFilter)) {

				if ("A".equals(estadoEmolumentoFilter))
					response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
				else if ("I".equals(estadoEmolumentoFilter))
					response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "N"));
			}

			// On POST, new fee rows get the selected table's code so they are created inside this
			// table.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords(Emolumes.FK().id().CODEPRECO(), codeTabelasPrecosParam);
			}

			response.addDefaultSort(new Sort(SortMode.ASCENDING, Emolumes.FK().id().CODEEMOLUME()));
			// This currency default is added on every request, not only POST; it comes from the
			// CXA configuration's configured currency.
			response.addDefaultValueForNewRecords(Emolumes.FK().tableMoedas().CODEMOEDA(), ALRATROConfigs.getConfigCXA().getTableMoedasByCdMoeda().getCodeMoeda());

			return response;
		}

		return null;
	}

	/**
	 * Obtém os emolumentos associados à tabela de preços a partir de um determinado ano letivo
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("emolumentosAnoLetivoAjax")
	public IJSONResponse getEmolumentosAnoLetivo() throws DataSetException {

		// Both a table and a non-blank year are needed, because the rows are keyed by year, table
		// and fee.
		if (codeTabelasPrecosParam != null && StringUtils.isNotBlank(anoLetivoFilter)) {

			JSONResponseDataSetGrid<EmolLetivo> response = new JSONResponseDataSetGrid<EmolLetivo>(EmolLetivo.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(EmolLetivo.Fields.values());
			response.addField(EmolLetivo.FK().id().CODELECTIVO());
			response.addField(EmolLetivo.FK().id().CODEPRECO());
			response.addField(EmolLetivo.FK().id().CODEEMOLUMENTO());
			response.addField(EmolLetivo.FK().emolumes().tableEmolume().DESCEMOLUME());
			response.addField(EmolLetivo.FK().tableMoedas().CODEMOEDA());
			response.addField(EmolLetivo.FK().tableIvas().DESCIVA(), JoinType.NORMAL);
			response.addField(EmolLetivo.FK().tableIvas().CODEIVA());

			// The academic year and the default fee are joined as NORMAL, and the fee description
			// is read through that join.
			response.addJoin(EmolLetivo.FK().tableLectivo(), JoinType.NORMAL);

			response.addJoin(EmolLetivo.FK().emolumes().tableEmolume(), JoinType.NORMAL);
			response.addJoin(EmolLetivo.FK().tableMoedas(), JoinType.NORMAL);

			// Both key filters narrow the grid to one year of one table, for example year "2023"
			// with table "12".
			response.addFilter(new Filter(EmolLetivo.FK().id().CODELECTIVO(), FilterType.EQUALS, anoLetivoFilter));
			response.addFilter(new Filter(EmolLetivo.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));

			// On POST, new rows get the filtered year and table, so they appear under the current
			// filters.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords(EmolLetivo.FK().id().CODELECTIVO(), anoLetivoFilter);
				response.addDefaultValueForNewRecords(EmolLetivo.FK().id().CODEPRECO(), codeTabelasPrecosParam);
			}

			response.addDefaultSort(new Sort(SortMode.ASCENDING, EmolLetivo.FK().id().CODEEMOLUMENTO()));

			return response;
		}

		return null;
	}

	/**
	 * Builds the options for the fee state filter; the values "T", "A" and "I" must match the
	 * checks in getEmolumentos, and the labels come from the injected messages.
	 */
	public List<Option<String>> getOpcoesFiltroEmolumento() {

		List<Option<String>> options = new ArrayList<Option<String>>();

		options.add(new Option<String>("T", messages.get("estadoEmolumentoFilterTodos")));
		options.add(new Option<String>("A", messages.get("estadoEmolumentoFilterAtivos")));
		options.add(new Option<String>("I", messages.get("estadoEmolumentoFilterInativos")));

		return options;
	}

	/**
	 * Obtém as propinas associadas à tabela de preços (ano letivo a ano letivo)
	 * 
	 * @return
	 * @throws DataSetException
	 */
	@OnAJAX("propinasAjax")
	public IJSONResponse getPropinas() throws DataSetException {

		if (codeTabelasPrecosParam != null) {

			JSONResponseDataSetGrid<Propreco> response = new JSONResponseDataSetGrid<Propreco>(Propreco.getDataSetInstance());
			response.setHandleRESTActions(true, true, true, true, null);

			response.setFields(Propreco.Fields.values());
			// The "anoLetivo" column is computed from each row's CODELECTIVO key.
			response.addCalculatedField("anoLetivo", new AnoLectivoCalcField(Propreco.FK().id().CODELECTIVO()));

			response.addField(Propreco.FK().tablePropinas().CODEPROPINA(), JoinType.NORMAL);
			response.addField(Propreco.FK().tablePropinas().DESCPROPINA());

			response.addField(Propreco.FK().tableCcustos().CODECCUSTO(), JoinType.LEFT_OUTER_JOIN);
			response.addField(Propreco.FK().tableCcustos().DESCCCUSTO());

			// The "actions" column is built from the injected messages.
			response.addCalculatedField("actions", new PropinasActionsCalcField(messages));

			response.addFilter(new Filter(Propreco.FK().id().CODEPRECO(), FilterType.EQUALS, codeTabelasPrecosParam.toString()));

			// On POST, the year and tuition code of a new row come from the add form, and the
			// table code comes from the current selection.
			if (context.getRequest().getRestAction() == RESTAction.POST) {
				response.addDefaultValueForNewRecords(Propreco.FK().id().CODELECTIVO(), anoLetivoPropinaAdd);
				response.addDefaultValueForNewRecords(Propreco.FK().id().CODEPROPINA(), codePropinaAdd.toString());
				response.addDefaultValueForNewRecords(Propreco.FK().id().CODEPRECO(), codeTabelasPrecosParam);
			}

			// Rows sort by year code descending first, then by tuition code ascending within a
			// year.
			response.addDefaultSort(new Sort(SortMode.DESCENDING, Propreco.FK().id().CODELECTIVO()));
			response.addDefaultSort(new Sort(SortMode.ASCENDING, Propreco.FK().tablePropinas().CODEPROPINA()));

			return response;
		}

		return null;
	}

	/**
	 * Obtém a tabela de preços
	 * 
	 * @return
	 */
	@OnAJAX("tabelaPrecos")
	public IJSONResponse getTabelaPrecos() {

		// Not gated on a selected table: this grid lists every price table and is how the user
		// picks one.
		JSONResponseDataSetGrid<TablePrecos> response = new JSONResponseDataSetGrid<TablePrecos>(TablePrecos.getDataSetInstance());
		response.setHandleRESTActions(true, true, true, true, null);

		response.setFields(TablePrecos.Fields.values());

		response.addCalculatedField("actions", new TabelaPrecosActionsCalcField(messages));

		// Display label from a template, for example codePreco 5 with descPreco "Base" gives "[5]
		// Base".
		response.addCalculatedField("tabelaPrecoCodeDesc", new TemplateFieldsCalc("[${codePreco}] ${descPreco}"));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TablePrecos.FK().CODEPRECO()));

		return response;
	}

	@Override
	@Init
	public void init() throws Exception {

		// Runs only when no value was bound; a blank string is kept as is. If the rule fails or
		// yields no year, the filter stays null and getEmolumentosAnoLetivo returns null.
		if (anoLetivoFilter == null) {

			RuleResult<TableLectivo> ruleLectivo = CSERules.getInstance(alratro).getAnoLectivoActual();
			if (ruleLectivo.isSuccess()) {
				if (ruleLectivo.getResult() != null) {
					anoLetivoFilter = ruleLectivo.getResult().getCodeLectivo();
				}
			}
		}
	}

	/**
	 * Links a course to the selected price table and returns true only when the course was found
	 * and updated.
	 */
	@OnAJAX("saveCursoAssociadoTabPreco")
	public boolean saveCursoAssociadoTabPreco() throws DataSetException {

		if (codeTabelasPrecosParam != null && StringUtils.isNotBlank(codeCursoParam)) {

			// Looks up exactly one course by its code.
			Cursos curso = Cursos.getDataSetInstance().query().equals(Cursos.FK().CODECURSO(), codeCursoParam).singleValue();
			// An unknown course code is not an error; the method falls through and returns false.
			if (curso != null) {
				// The course is given the price table by id, so that table need not be loaded
				// first.
				curso.setTablePrecosInstanceFromId(codeTabelasPrecosParam);
				Cursos.getDataSetInstance().update(curso);

				return true;
			}
		}

		return false;
	}
}
