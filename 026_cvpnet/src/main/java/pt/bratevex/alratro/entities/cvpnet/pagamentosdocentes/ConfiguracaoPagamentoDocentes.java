/*
 * Stage for setting payment rates. One grid holds an hourly value per categoria, curso and lectivo
 * year. The other holds a daily value per funcao docente, curso and lectivo year. execute fills in
 * the two year filters when they are empty, and each grid handler then shows only the rows of its
 * filter year. The other AJAX handlers feed the combo boxes for cursos, lectivo years, categorias
 * and funcoes docentes. The required fields below are bound to the detail forms named in
 * linkToForm.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.LinkedHashMap;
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
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableFuncaoDoc;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.csp.TableCategoria;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentoCategoria;
import pt.bratevex.alratro.model.data.web_cvp.TablePagamentosFuncaoDocente;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração de Pagamentos Docentes", service = "GestaoPagamentoDocentesService")
@View(target = "cvpnet/pagamentosdocentes/configuracaoPagamentoDocentes.jsp")
@Callback
public class ConfiguracaoPagamentoDocentes {

	@Parameter(constraints = "required", linkToForm="taxaModoEntregaDetArea")
	protected Boolean ativoModoEntrega;

	/**
	 * The fields linked to pagamentoCategoriaDetArea are the required inputs of the hourly-rate
	 * form: categoria, curso, lectivo year and valorHora.
	 */
	@Parameter(linkToForm="pagamentoCategoriaDetArea", constraints = "required")
	protected String codeCategoria;

	@Parameter(linkToForm="pagamentoCategoriaDetArea", constraints = "required")
	protected Long codeCursoPagCategoria;

	/**
	 * The fields linked to pagamentoFuncaoDocDetArea are the required inputs of the daily-rate
	 * form: curso, funcao docente, lectivo year and valorDia.
	 */
	@Parameter(linkToForm="pagamentoFuncaoDocDetArea", constraints="required")
	protected String codeCursoPagDoc;

	@Parameter(linkToForm="pagamentoFuncaoDocDetArea", constraints="required")
	protected String codeFuncaoDoc;

	@Parameter(linkToForm="pagamentoCategoriaDetArea", constraints="required")
	protected String codeLectivoPagCategoria;

	@Parameter(linkToForm="pagamentoFuncaoDocDetArea", constraints="required")
	protected String codeLectivoPagDoc;

	@Context
	protected IDIFContext context;

	/**
	 * Lectivo year chosen in the categoria grid's filter form; execute fills it when empty, and
	 * getPagamentoCategoria filters by it.
	 */
	@Parameter(linkToForm="filterFormPagamentoCategoria", constraints="required")
	protected String filtroCodeLectivoPagCategoria;

	/**
	 * Lectivo year for the funcao docente grid; when empty it copies the categoria filter, so both
	 * grids open on the same year.
	 */
	@Parameter(linkToForm="filterFormPagamentoFuncaoDoc", constraints="required")
	protected String filtroCodeLectivoPagFuncaodoc;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Parameter(linkToForm="pagamentoFuncaoDocDetArea", constraints="required")
	protected Double valorDia;

	@Parameter(linkToForm="pagamentoCategoriaDetArea", constraints = "required")
	protected Double valorHora;

	@InjectMessages
	Map<String, String> stageMessages;

	/**
	 * Sets the categoria filter to the current lectivo year from CSERules when none was sent; if
	 * there is no current year, the filter stays empty.
	 */
	@Execute
	public void execute() throws MissingContextException, DataSetException,
	RuleGroupException {
		if (StringUtils.isEmpty(filtroCodeLectivoPagCategoria)) {
			TableLectivo lectivoActual = CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
			if (lectivoActual != null)
				filtroCodeLectivoPagCategoria = lectivoActual.getCodeLectivo();
		}

		// Runs after the first default, so this filter takes the current year, or stays empty if
		// the categoria filter is also empty.
		if (StringUtils.isEmpty(filtroCodeLectivoPagFuncaodoc)) {
			filtroCodeLectivoPagFuncaodoc = filtroCodeLectivoPagCategoria;
		}
	}

	/**
	 * Curso combo showing nameCurso, limited to cursos whose codePublico equals S.
	 */
	@OnAJAX("listaCursos")
	public IJSONResponse getCursos() throws Exception {

		JSONResponseDataSetComboBox<Cursos> response = new JSONResponseDataSetComboBox<Cursos>(
				alratro.getCSE().getCursosDataSet(), "nameCurso", true);
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));

		return response;
	}

	/**
	 * Builds the year combo by hand: codes come newest first from the descending sort, and each is
	 * labelled with the description from ALRATROStoredProcedures.
	 */
	@OnAJAX("filtroAnosLectivos")
	public IJSONResponse getFiltroAnosLectivos() throws Exception {

		JSONResponseComboBox response = new JSONResponseComboBox(
				"anoLectivo", context);

		Query<TableLectivo> query =
				alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy(
				"codeLectivo", SortMode.DESCENDING);

		// LinkedHashMap keeps the descending query order in the combo; a HashMap would not keep
		// that order.
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

		for (TableLectivo lectivo : query.asList()) {
			result.put(
					lectivo.getCodeLectivo(),
					ALRATROStoredProcedures
					.getAnoLectivoDescription(lectivo.getCodeLectivo()));
		}

		response.setRecords(result);

		return response;
	}

	/**
	 * Categoria combo labelled with descCategoria.
	 */
	@OnAJAX("listaTableCategoria")
	public IJSONResponse getListaCategoria() throws Exception {

		JSONResponseDataSetComboBox<TableCategoria> response = new JSONResponseDataSetComboBox<TableCategoria>(
				alratro.getCSP().getTableCategoriaDataSet(),
				"descCategoria");

		return response;
	}

	/**
	 * Funcao docente combo labelled with descFuncaoDoc.
	 */
	@OnAJAX("listaTableFuncaoDocente")
	public IJSONResponse getListaFuncaoDocente() throws Exception {

		JSONResponseDataSetComboBox<TableFuncaoDoc> response = new JSONResponseDataSetComboBox<TableFuncaoDoc>(
				alratro.getCSD().getTableFuncaoDocDataSet(),
				"descFuncaoDoc", true);

		return response;
	}

	/**
	 * Grid of hourly rates for the selected lectivo year; its categoria, year and curso columns
	 * are read through the foreign-key paths.
	 */
	@OnAJAX("pagamentoCategoria")
	public IJSONResponse getPagamentoCategoria() {

		JSONResponseDataSetGrid<TablePagamentoCategoria> response = new JSONResponseDataSetGrid<TablePagamentoCategoria>(
				alratro.getWEB_CVP().getTablePagamentoCategoriaDataSet());

		String[] fields = {
				"id",
				"valorHora",
				TablePagamentoCategoria.FK().tableCategoria().id().CODECATEGORIA(),
				TablePagamentoCategoria.FK().tableCategoria().id().CODECARREIRA(),
				TablePagamentoCategoria.FK().tableCategoria().DESCCATEGORIA(),
				TablePagamentoCategoria.FK().tableLectivo().CODELECTIVO(),
				TablePagamentoCategoria.FK().cursos().CODECURSO(),
				TablePagamentoCategoria.FK().cursos().NAMECURSO() };

		// Adds a calculated field, named after the tableCategoria relation plus _id, that joins
		// codeCarreira and codeCategoria with a colon, e.g. carreira C1 and categoria X give C1:X,
		// giving one value for the two-part categoria key.
		response.addCalculatedField(TablePagamentoCategoria.FK().tableCategoria()+"_id", new ConcatenateFields(TablePagamentoCategoria.FK().tableCategoria().id().CODECARREIRA()+","+TablePagamentoCategoria.FK().tableCategoria().id().CODECATEGORIA(),":"));

		response.setHandleRESTActions(true, true, true, true, null);
		response.setFields(fields);

		String codeLectivo = this.filtroCodeLectivoPagCategoria;

		// With no year filter, -1 is used, so the grid is still filtered by year rather than
		// showing the rates of every year.
		if (codeLectivo == null) {
			codeLectivo = "-1";
		}

		response.addFilter(new Filter(
				TablePagamentoCategoria.FK().tableLectivo().CODELECTIVO(), FilterType.EQUALS, codeLectivo));

		return response;
	}

	/**
	 * Grid of daily rates per funcao docente for the selected lectivo year, built like
	 * getPagamentoCategoria but without a calculated key column.
	 */
	@OnAJAX("pagamentoFuncaoDoc")
	public IJSONResponse getPagamentoFuncaoDocente() {

		JSONResponseDataSetGrid<TablePagamentosFuncaoDocente> response = new JSONResponseDataSetGrid<TablePagamentosFuncaoDocente>(
				alratro.getWEB_CVP().getTablePagamentosFuncaoDocenteDataSet());

		String[] fields = {
				"id",
				"valorDia",
				TablePagamentosFuncaoDocente.FK().tableFuncaoDoc().CODEFUNCAODOC(),
				TablePagamentosFuncaoDocente.FK().tableFuncaoDoc().DESCFUNCAODOC(),
				TablePagamentosFuncaoDocente.FK().tableLectivo().CODELECTIVO(),
				TablePagamentosFuncaoDocente.FK().cursos().CODECURSO(),
				TablePagamentosFuncaoDocente.FK().cursos().NAMECURSO() };

		response.setHandleRESTActions(true, true, true, true, null);
		response.setFields(fields);

		String codeLectivo = this.filtroCodeLectivoPagFuncaodoc;
		// Same -1 fallback as the categoria grid, so a year filter is always applied.
		if (codeLectivo == null) {
			codeLectivo = "-1";
		}

		response.addFilter(new Filter(
				TablePagamentosFuncaoDocente.FK().tableLectivo().CODELECTIVO(),
				FilterType.EQUALS, codeLectivo));

		return response;
	}
}
