/*
 * Serves two AJAX grids: active teaching staff, and their RegDocente registrations joined to
 * staff, academic year, registration type, course, subject, department, area and period. Both
 * grids are limited to the current institution, and the registrations grid is also limited to the
 * current academic year. The pickers posted from filterformSelecionar narrow only the
 * registrations grid. filtroTipoReg chooses which picker applies, and the @Rules declare the same
 * pairing of type value to picker. getTipoRegList supplies the type choices, using the same codes
 * that getRegencias branches on.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.consulta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Consulta Docente", service = "ConsultaDocenteService")
@View(target = "csdnet/funcionario/consulta/ConsultaDocente.jsp")
@Callback
public class ConsultaDocente extends AbstractALRATROStage {

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterAreaPicker;

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterCursoPicker;

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterDepartamentoSelecionar;

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterDisciplinaPicker;

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterFiltroCursoPicker;

	@Parameter(linkToForm = "filterformSelecionar")
	public String filterFiltroPeriodoPicker;

	@Parameter(linkToForm = "filterformSelecionar", defaultValue = "ALL")
	@Rules({
		// Each rule ties one filtroTipoReg value to the picker or pickers it depends on: C to the
		// course picker, E to department, A to area, D to the subject, course and period pickers;
		// getRegencias applies the same pairing.
		@Rule(ruleId = "dependent", value = "C", parameters = {
			"filterCursoPicker"
		}),
		@Rule(ruleId = "dependent", value = "E", parameters = {
			"filterDepartamentoSelecionar"
		}),
		@Rule(ruleId = "dependent", value = "A", parameters = {
			"filterAreaPicker"
		}),
		@Rule(ruleId = "dependent", value = "D", parameters = {
			"filterDisciplinaPicker,filterFiltroCursoPicker,filterFiltroPeriodoPicker"
		})
	})
	public String filtroTipoReg;

	@ParameterBean(linkToForm = "detalhesDocenteForm")
	protected Funcionarios docente;

	/**
	 * Labels for the type options built in getTipoRegList.
	 */
	@InjectMessages()
	protected Map<String, String> messages;

	@OnAJAX("docentes")
	public IJSONResponse getDocentes() throws Exception {

		JSONResponseDataSetGrid<Funcionarios> response = new JSONResponseDataSetGrid<Funcionarios>(
			Funcionarios.getDataSetInstance());

		response.setHandleRESTActions(true, false, false, false);

		response.addField(Funcionarios.FK().CODEFUNCIONARIO());
		response.setFields(Funcionarios.FK().individuo().NAMECOMPLETO());
		response.addField(Funcionarios.FK().individuo().IDENTIFICACAO());
		// A left outer join keeps staff rows that have no matching institution.
		response.addField(Funcionarios.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(Funcionarios.FK().tableInstituic().DESCINSTITUIC());
		response.addField(Funcionarios.FK().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);

		// Both filters use the literal field names and require "S", so only active teaching staff
		// are listed.
		response.addFilter(new Filter("docente", FilterType.EQUALS, "S"));
		response.addFilter(new Filter("activo", FilterType.EQUALS, "S"));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, Funcionarios.FK().individuo().NOME()));

		// Restricts the grid to the context's institution, using the given path to the institution
		// code.
		applyInstituicFilter(context, response, Funcionarios.FK().tableInstituic().CODEINSTITUIC());
		
		return response;

	}
	
	@OnAJAX("regencias")
	public IJSONResponse getRegencias() throws Exception {

		JSONResponseDataSetGrid<RegDocente> response = new JSONResponseDataSetGrid<RegDocente>(
			RegDocente.getDataSetInstance());

		response.setHandleRESTActions(true, false, false, false);

		response.setFields(RegDocente.Fields.values());
		response.setFields(RegDocente.FK().funcionarios().individuo().NAMECOMPLETO());
		response.addField(RegDocente.FK().funcionarios().individuo().IDENTIFICACAO());
		response.addField(RegDocente.FK().funcionarios().CODEFUNCIONARIO());
		response.addField(RegDocente.FK().tableLectivo().CODELECTIVO());
		response.addField(RegDocente.FK().tableTipoRegencia().DESCRICAO());
		response.addField(RegDocente.FK().funcionarios().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().funcionarios().tableInstituic().DESCINSTITUIC());
		response.addField(RegDocente.FK().tableLectivo().CODELECTIVO());
		
		// Left outer joins keep registrations that have no course, subject, department, area or
		// period, so a registration of one type isn't dropped for lacking another type's
		// reference.
		response.addField(RegDocente.FK().cursosByCdCurso().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().cursosByCdCurso().NAMECURSO());
		response.addField(RegDocente.FK().cursosByFiltroCurso().CODECURSO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().cursosByFiltroCurso().NAMECURSO());
		response.addField(RegDocente.FK().tableDiscip().CODEDISCIP(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().tableDiscip().DESCDISCIP());
		response.addField(RegDocente.FK().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().tableAreas().DESCAREA(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().tablePeriodos().CODEPERIODO(), JoinType.LEFT_OUTER_JOIN);
		response.addField(RegDocente.FK().tablePeriodos().DESCPERIODO());
		response.addField(RegDocente.FK().funcionarios().tableDepart().DESCDEPART(), JoinType.LEFT_OUTER_JOIN);
		
		// Same active-teacher restriction as the docentes grid, reached here through the
		// registration's staff member.
		response.addFilter(new Filter(RegDocente.FK().funcionarios().DOCENTE(), FilterType.EQUALS, "S"));
		response.addFilter(new Filter(RegDocente.FK().funcionarios().ACTIVO(), FilterType.EQUALS, "S"));
		// Newest academic year first, then alphabetical by name within each year.
		response.addDefaultSort(new Sort(SortMode.DESCENDING, RegDocente.FK().tableLectivo().CODELECTIVO()));
		response.addDefaultSort(new Sort(SortMode.ASCENDING, RegDocente.FK().funcionarios().individuo().NOME()));

		applyInstituicFilter(context, response, RegDocente.FK().funcionarios().tableInstituic().CODEINSTITUIC());
		// Both calls receive the context and the path to filter on: the staff member's institution
		// and the registration's academic year.
		applyAnoLetivoFilter(context, response, RegDocente.FK().tableLectivo().CODELECTIVO());
		
		// A blank type or the default "ALL" adds no type filter; any other value is sent as a
		// TIPO value to match.
		if (StringUtils.isNotBlank(filtroTipoReg) && !"ALL".equals(filtroTipoReg)) {
			response.addFilter(
				new Filter(RegDocente.FK().tableTipoRegencia().TIPO(), FilterType.EQUALS, filtroTipoReg));
		}
		
		// Only the picker matching the chosen type is read; the others are ignored even if filled.
		// Example: type "C" with course picker "X" gives TIPO = "C" and course code = "X". A blank
		// picker leaves only the TIPO filter.
		if ("C".equals(filtroTipoReg)) {
			if (StringUtils.isNotBlank(filterCursoPicker)) {
				response.addFilter(
					new Filter(RegDocente.FK().cursosByCdCurso().CODECURSO(), FilterType.EQUALS, filterCursoPicker));
			}
		} else if ("D".equals(filtroTipoReg)) {
			// The course and period pickers apply only once a subject is chosen; with a blank
			// subject both are ignored.
			if (StringUtils.isNotBlank(filterDisciplinaPicker)) {
				response.addFilter(
					new Filter(RegDocente.FK().tableDiscip().CODEDISCIP(), FilterType.EQUALS, filterDisciplinaPicker));
				
				if (StringUtils.isNotBlank(filterFiltroCursoPicker)) {
				response.addFilter(
					new Filter(RegDocente.FK().cursosByFiltroCurso().CODECURSO(), FilterType.EQUALS, filterFiltroCursoPicker));				
				}
				if (StringUtils.isNotBlank(filterFiltroPeriodoPicker)) {
				response.addFilter(
					new Filter(RegDocente.FK().tablePeriodos().CODEPERIODO(), FilterType.EQUALS, filterFiltroPeriodoPicker));
				} 
				
			}
		} else if ("E".equals(filtroTipoReg)) {
			// Filters on the registration's own department, not the staff member's department
			// selected on the last field line.
			if (StringUtils.isNotBlank(filterDepartamentoSelecionar)) {
				response.addFilter(
					new Filter(RegDocente.FK().tableDepart().CODEDEPART(), FilterType.EQUALS, filterDepartamentoSelecionar));
			}
		} else if ("A".equals(filtroTipoReg)) {
			if (StringUtils.isNotBlank(filterAreaPicker)) {
				response.addFilter(
					new Filter(RegDocente.FK().tableAreas().CODEAREA(), FilterType.EQUALS, filterAreaPicker));
			}
		}
		

		
		return response;

	}
	

	/**
	 * Four options in the same order every time, with codes matching the branches in getRegencias.
	 * "ALL", the parameter default, isn't among them. A label whose message key is absent comes
	 * back null.
	 */
	public List<Option<String>> getTipoRegList() {
		
		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("D", messages.get("docenteresponsavel")));
		result.add(new Option<String>("C", messages.get("coordenadorcurso")));
		result.add(new Option<String>("E", messages.get("regdepart")));
		result.add(new Option<String>("A", messages.get("coordenadorareacient")));
		
		
		return result;
	}
	
}
