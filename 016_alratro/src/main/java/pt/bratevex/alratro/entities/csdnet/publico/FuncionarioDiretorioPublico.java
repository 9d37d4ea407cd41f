/*
 * A public stage that lets visitors search active staff and fetch lookup lists over AJAX. execute
 * checks a configuration flag and sends the visitor to the home stage with an error message when
 * the public staff search is switched off, or when it is limited and the session is not logged in.
 * Both staff grid endpoints start from getCommonFuncionariosList. detalhesFuncionario adds joined
 * unit, department, group and institution columns and turns the form-bound filter fields into grid
 * filters. The other endpoints return sorted code and description lists, plus a fixed type list
 * whose keys match the type filter.
 */
package pt.bratevex.alratro.entities.csdnet.publico;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableGruFunc;
import pt.bratevex.alratro.model.data.csp.TableUniOrg;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Funcionario nos diretorios publicos", service = "FuncionarioDiretorioPublicoService")
@View(target = "csdnet/publico/FuncionarioDiretorioPublico.jsp")
@Callback
@AccessControl(none = true)
public class FuncionarioDiretorioPublico extends AbstractALRATROStage {

	/**
	 * Filled from the filter form. detalhesFuncionario rewrites the numeric ones in place with
	 * their parsed form.
	 */
	@Parameter(linkToForm = "filterformSelecionar")
	public String 					filterDepartamentoSelecionar;
	@Parameter(linkToForm = "filterformSelecionar")
	public String 					filterFuncSelecionar;
	@Parameter(linkToForm = "filterformSelecionar")
	public String 					filterGrupoSelecionar;
	@Parameter(linkToForm = "filterformSelecionar")
	public String 					filterTipoFuncSelecionar;
	@Parameter(linkToForm = "filterformSelecionar")
	public String 					filterUniOrgSelecionar;
	@Parameter
	protected String 				codeFuncionario;
	@ParameterBean(linkToForm = "detalhesFuncionarioForm")
	protected Funcionarios 			funcionario;
	@InjectMessages
	protected Map<String, String> 	messages;

	@Execute
	public void execute() throws ConfigurationException {
		
		// "N" turns the search off for everyone, and "A" turns it off only for sessions that are
		// not logged in. Any other value leaves the stage available.
		if ("N".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaFuncionarios()) ||
				("A".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaFuncionarios()) && !context.getSession().isLogged())	
		) {
			context.redirectTo("difhomestage");
			context.addResultMessage("error", "Serviço indisponível", "O serviço de consulta pública de funcionários não está disponível.", true);	
		}
		
	}

	/**
	 * Base grid shared by both staff endpoints. Rows are limited to activo "S" and sorted by the
	 * person's NOME ascending, even though the shown name column is NAMECOMPLETO.
	 */
	private JSONResponseDataSetGrid<Funcionarios> getCommonFuncionariosList()
			throws DataSetException {
		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(Funcionarios.getDataSetInstance());

		response.setHandleRESTActions(true, false, false, false, null);

		response.setFields(Funcionarios.FK().individuo().NAMECOMPLETO());
		// The identification column uses a NORMAL join, unlike the outer joins added in
		// detalhesFuncionario.
		response.addField(Funcionarios.FK().individuo().IDENTIFICACAO(), JoinType.NORMAL);
		response.addField("codeFuncionario");
		response.addField("activo");
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));
		return response;
	}

	@OnAJAX("detalhesFuncionario")
	public IJSONResponse getDetalhesFuncionario() throws DataSetException {
		
		JSONResponseDataSetGrid<Funcionarios> response = null;

		response = getCommonFuncionariosList();
		
		// Each code column uses a left outer join, so staff with no unit, department, group or
		// institution still appear. Each description column is read through the join its code
		// column opened.
		response.addField(Funcionarios.FK().tableUniOrg().CODEUNIORG(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableUniOrg().DESCUNIORG());
		response.addField(Funcionarios.FK().tableDepart().CODEDEPART(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableDepart().DESCDEPART());
		response.addField(Funcionarios.FK().tableGruFunc().CODEGRUFUNC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableGruFunc().DESCGRUFUNC());
		response.addField(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableInstituic().DESCINSTITUIC());

		// Text that parses as a Long is matched exactly against the staff code, and anything else
		// is matched with LIKE against the full name. For example, "00123" becomes "123" and
		// filters codeFuncionario = 123, while "Silva" throws and falls to the name filter.
		if (StringUtils.isNotBlank(filterFuncSelecionar)) {
			try {
				// if number
				filterFuncSelecionar = new Long(filterFuncSelecionar).toString();
				response.addFilter(new Filter("codeFuncionario", FilterType.EQUALS, filterFuncSelecionar));
			} catch (Exception e) {
				// if not number, then name
				response.addFilter(new Filter(Funcionarios.FK().individuo().NAMECOMPLETO(), FilterType.LIKE, filterFuncSelecionar));
			}
		}

		if (StringUtils.isNotBlank(filterDepartamentoSelecionar)) {
			// Parsing through Long drops leading zeros, so "007" filters department 7. Non-numeric
			// text is not caught here, so the NumberFormatException leaves the handler.
			filterDepartamentoSelecionar = new Long(filterDepartamentoSelecionar).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableDepart().CODEDEPART(), FilterType.EQUALS, filterDepartamentoSelecionar));
		}

		if (StringUtils.isNotBlank(filterTipoFuncSelecionar)) {
			// Compared case-insensitively. "D" keeps teaching staff (docente "S"), "ND" keeps the
			// rest (docente "N"), and any other value adds no filter.
			if ("D".equalsIgnoreCase(filterTipoFuncSelecionar)) {
				response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
			} else if ("ND".equalsIgnoreCase(filterTipoFuncSelecionar)) {
				response.addFilter(new Filter("docente", FilterType.EQUALS, "N"));
			}
		}

		if (StringUtils.isNotBlank(filterGrupoSelecionar)) {
			// Normalized like the department code, and non-numeric text throws the same way.
			filterGrupoSelecionar = new Long(filterGrupoSelecionar).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableGruFunc().CODEGRUFUNC(), FilterType.EQUALS, filterGrupoSelecionar));
		}

		if (StringUtils.isNotBlank(filterUniOrgSelecionar)) {
			// Same Long normalization as the department and group codes.
			filterUniOrgSelecionar = new Long(filterUniOrgSelecionar).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableUniOrg().CODEUNIORG(), FilterType.EQUALS, filterUniOrgSelecionar));
		}

		return response;
	}

	/**
	 * Unfiltered active staff list, with none of the extra joined columns or form filters.
	 */
	@OnAJAX("funcionarios")
	public IJSONResponse getFuncionarios() throws DataSetException {
		
		JSONResponseDataSetGrid<Funcionarios> response = null;

		response = getCommonFuncionariosList();
		return response;
	}	

	@OnAJAX("grupoList")
	public IJSONResponse getGrupoList() throws Exception {

		// Groups as code and description pairs, sorted by description.
		JSONResponseDataSetGrid<TableGruFunc> response = new JSONResponseDataSetGrid<TableGruFunc>(TableGruFunc.getDataSetInstance());

		response.setFields(TableGruFunc.FK().CODEGRUFUNC());
		response.addField(TableGruFunc.FK().DESCGRUFUNC());
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableGruFunc.FK().DESCGRUFUNC()));

		return response;
	}

	@OnAJAX("listaDepartamentos")
	public IJSONResponse getListaDepartamentos() {
		JSONResponseDataSetGrid<TableDepart> response = new JSONResponseDataSetGrid<TableDepart>(TableDepart.getDataSetInstance());

		// Joins each department to its related department row through the tableDepart link. The
		// outer join keeps departments that have no such row.
		response.addJoin(TableDepart.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
		response.setFields(TableDepart.Fields.values());
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableDepart.FK().DESCDEPART()));

		return response;
	}

	@OnAJAX("tipoFuncList")
	public IJSONResponse getTipoFuncList() {
		
		// LinkedHashMap keeps "D" before "ND". setNoSort below keeps that insertion order in the
		// combo box. Labels come from the injected messages, so a missing key leaves a null label.
		Map<String, String> results = new LinkedHashMap<String, String>();

		results.put("D", messages.get("docente"));
		results.put("ND", messages.get("naodocente"));

		JSONResponseComboBox response = new JSONResponseComboBox();
		response.setRecords(results);
		response.setNoSort(true);

		return response;
	}

	@OnAJAX("uniOrgList")
	public IJSONResponse getUniOrgList() throws Exception {

		// Organizational units as code and description pairs, sorted by description.
		JSONResponseDataSetGrid<TableUniOrg> response = new JSONResponseDataSetGrid<TableUniOrg>(TableUniOrg.getDataSetInstance());

		response.setFields(TableUniOrg.FK().CODEUNIORG());
		response.addField(TableUniOrg.FK().DESCUNIORG());
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableUniOrg.FK().DESCUNIORG()));

		return response;

	}
}
