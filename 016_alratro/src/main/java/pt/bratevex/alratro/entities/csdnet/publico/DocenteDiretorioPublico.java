/*
 * Public stage, open without login, that lists active teachers and their details as JSON grids and
 * supplies the lists and combos for department, staff group and organic unit. execute first reads
 * the public-consultation setting and redirects to the home stage when the service is off. The
 * list and detail AJAX handlers share getCommonDocentesList, which sets the base fields, filters
 * and sort; the detail handler then adds joined lookup fields and applies the values posted in the
 * four filterformSelecionar fields.
 */
package pt.bratevex.alratro.entities.csdnet.publico;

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
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.csp.TableGruFunc;
import pt.bratevex.alratro.model.data.csp.TableUniOrg;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Docente nos diretorios publicos", service = "DocenteDiretorioPublicoService")
@View(target = "csdnet/publico/DocenteDiretorioPublico.jsp")
@Callback
@AccessControl(none = true)
public class DocenteDiretorioPublico extends AbstractALRATROStage {

	/**
	 * Department code from the selection form; when not blank it is parsed as a whole number and
	 * replaced by that number's text before filtering.
	 */
	@Parameter(linkToForm = "filterformSelecionar")
	public String									filterDepartamentoSelecionar;
	
	/**
	 * Teacher filter from the same form, read as a numeric staff code or, failing that, as a name
	 * fragment.
	 */
	@Parameter(linkToForm = "filterformSelecionar")
	public String									filterDocenteSelecionar;
	
	@Parameter(linkToForm = "filterformSelecionar")
	public String									filterGrupoSelecionar;
	
	@Parameter(linkToForm = "filterformSelecionar")
	public String									filterUniOrgSelecionar;
	
	@Parameter
	protected String								codeDocente;

	@ParameterBean(linkToForm = "detalhesDocenteForm")
	protected Funcionarios							docente;

	/**
	 * Messages to be used in the JSP pages (from the properties file)
	 */
	@InjectMessages
	protected Map<String, String>					messages;

	@Execute
	public void execute() throws ConfigurationException {

		// && binds tighter than ||, so the redirect happens when the setting is N whatever the
		// session, or when it is A and nobody is logged in; any other value lets the page load.
		if ("N".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaDocentes())
			|| "A".equals(NetpaConfiguration.getInstance().getMostraConsultaPublicaDocentes())
			&& !context.getSession().isLogged()) {

			context.redirectTo("difhomestage");
			context.addResultMessage("error", "Serviço indisponível", "O serviço de consulta pública de docentes não está disponível.", true);

		}

	}

	@SuppressWarnings ( "unchecked" )
	private JSONResponseDataSetGrid<Funcionarios> getCommonDocentesList() throws DataSetException {

		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(
			Funcionarios.getDataSetInstance());

		response.setHandleRESTActions(true, false, false, false, null);

		response.setFields(Funcionarios.FK().individuo().NAMECOMPLETO());
		response.addField(Funcionarios.FK().individuo().IDENTIFICACAO(), JoinType.NORMAL);
		response.addField("codeFuncionario");
		response.addField("activo");
		

		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));

		// Rows are ordered by NOME, while the displayed name column is NAMECOMPLETO.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));

		return response;
	}

	@OnAJAX ( "detalhesDocente" )
	public IJSONResponse getDetalhesDocente() throws DataSetException, ALRATROException, ConfigurationException, NetpaUserPreferencesException, IdentityManagerException, InternalFrameworkException, BusinessException {
		
		JSONResponseDataSetGrid<Funcionarios> response = null;
		response = this.getCommonDocentesList();
		
		
		// Each code is added with a left outer join, so teachers with no unit, department, group
		// or institution still appear in the result.
		response.addField(Funcionarios.FK().tableUniOrg().CODEUNIORG(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableUniOrg().DESCUNIORG());
		
		response.addField(Funcionarios.FK().tableDepart().CODEDEPART(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableDepart().DESCDEPART());
		
		response.addField(Funcionarios.FK().tableGruFunc().CODEGRUFUNC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableGruFunc().DESCGRUFUNC());
		
		response.addField(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableInstituic().DESCINSTITUIC());
		
		// A numeric value filters by code, anything else by name
		if(StringUtils.isNotBlank(this.filterDocenteSelecionar)){
			try{
				// Parsing through Long normalises the text, so 0042 becomes 42 and the equality
				// filter compares the plain code; the field itself is overwritten with that value.
				// Text such as Silva fails to parse and the catch uses a LIKE filter on the full
				// name instead.
				this.filterDocenteSelecionar = (new Long(this.filterDocenteSelecionar)).toString();
				response.addFilter(new Filter("codeFuncionario", FilterType.EQUALS, this.filterDocenteSelecionar));
			}catch(Exception e){
				response.addFilter(new Filter(Funcionarios.FK().individuo().NAMECOMPLETO(), FilterType.LIKE, this.filterDocenteSelecionar));
			}
		}
			
		if(StringUtils.isNotBlank(this.filterDepartamentoSelecionar)){
			// Same normalisation for the department code, for example 007 becomes 7; the group and
			// unit filters below follow it, and none of these three has a name fallback.
			this.filterDepartamentoSelecionar = (new Long(this.filterDepartamentoSelecionar)).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableDepart().CODEDEPART(), FilterType.EQUALS, this.filterDepartamentoSelecionar));
		}
		
		if(StringUtils.isNotBlank(this.filterGrupoSelecionar)){
			this.filterGrupoSelecionar = (new Long(this.filterGrupoSelecionar)).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableGruFunc().CODEGRUFUNC(), FilterType.EQUALS, this.filterGrupoSelecionar));
		}
		
		if(StringUtils.isNotBlank(this.filterUniOrgSelecionar)){
			this.filterUniOrgSelecionar = (new Long(this.filterUniOrgSelecionar)).toString();
			response.addFilter(new Filter(Funcionarios.FK().tableUniOrg().CODEUNIORG(), FilterType.EQUALS, this.filterUniOrgSelecionar));
		}

		
		return response;
	}
	

	@OnAJAX("docentes")
	public IJSONResponse getDocentes() throws DataSetException {

		JSONResponseDataSetGrid<Funcionarios> response = null;

		response = this.getCommonDocentesList();

		return response;
	}
	
	@OnAJAX("grupoCombo")
	public IJSONResponse getGrupoCombo() throws Exception { 
		// Combo of staff groups that shows the description, uses the code as the key and orders by
		// description.
		JSONResponseDataSetComboBox<TableGruFunc> response = 
				new JSONResponseDataSetComboBox<TableGruFunc>(TableGruFunc.getDataSetInstance(), TableGruFunc.FK().DESCGRUFUNC(), true);

		response.setKeyField(TableGruFunc.FK().CODEGRUFUNC());
		response.setOrderByField(TableGruFunc.FK().DESCGRUFUNC());

		return response;
	} 
	
	@SuppressWarnings ( "unchecked" )
	@OnAJAX("grupoList")
	public IJSONResponse getGrupoList() throws Exception { 
		// Grid of staff group code and description, sorted by description ascending.
		JSONResponseDataSetGrid<TableGruFunc> response = new JSONResponseDataSetGrid<TableGruFunc>(TableGruFunc.getDataSetInstance());

		response.setFields(TableGruFunc.FK().CODEGRUFUNC());
		response.addField(TableGruFunc.FK().DESCGRUFUNC());

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableGruFunc.FK().DESCGRUFUNC()));

		return response;
	} 
	
	@SuppressWarnings ( "unchecked" )
	@OnAJAX("listaDepartamentos")
	public IJSONResponse getListaDepartamentos() {

		JSONResponseDataSetGrid<TableDepart> response = new JSONResponseDataSetGrid<TableDepart>(
				TableDepart.getDataSetInstance());
		
		// Joins TableDepart to itself through its tableDepart key with a left outer join, so
		// departments without that linked row are kept; all of its own fields are returned, sorted
		// by description.
		response.addJoin(TableDepart.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);

		response.setFields(TableDepart.Fields.values());
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableDepart.FK().DESCDEPART()));

		return response;
	}

	@OnAJAX("listaDepartamentosCombo")
	public IJSONResponse getListaDepartamentosCombo() throws Exception { 
		// Department combo built like the group combo: description shown, code as key, ordered by
		// description.
		JSONResponseDataSetComboBox<TableDepart> response = 
				new JSONResponseDataSetComboBox<TableDepart>(TableDepart.getDataSetInstance(),	TableDepart.FK().DESCDEPART(), true);

		response.setKeyField(TableDepart.FK().CODEDEPART());
		response.setOrderByField(TableDepart.FK().DESCDEPART());

		return response;
	} 
	
	@SuppressWarnings ( "unchecked" )
	@OnAJAX("uniOrgList")
	public IJSONResponse getUniOrgList() throws Exception { 
		// Grid of organic unit code and description, sorted by description ascending.
		JSONResponseDataSetGrid<TableUniOrg> response = new JSONResponseDataSetGrid<TableUniOrg>(TableUniOrg.getDataSetInstance());

		response.setFields(TableUniOrg.FK().CODEUNIORG());
		response.addField(TableUniOrg.FK().DESCUNIORG());

		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableUniOrg.FK().DESCUNIORG()));

		return response;
	} 
	
	@OnAJAX("uniOrgListCombo")
	public IJSONResponse getUniOrgListCombo() throws Exception { 
		// Organic unit combo with the description shown, the code as key and ordering by
		// description.
		JSONResponseDataSetComboBox<TableUniOrg> response = 
				new JSONResponseDataSetComboBox<TableUniOrg>(TableUniOrg.getDataSetInstance(), TableUniOrg.FK().DESCUNIORG(), true);

		response.setKeyField(TableUniOrg.FK().CODEUNIORG());
		response.setOrderByField(TableUniOrg.FK().DESCUNIORG());

		return response;
	} 
}
