/*
 * Serves the AJAX data for a dialog that sets, per course, which automatism items and emoluments
 * apply. getAmbitoAutomatismos fills a scope combo box from message keys. getAutomatismosCursos
 * backs an editable grid of AutomatismoCurso rows, limited to the course in idCursoFilter. On a
 * POST to that grid it also works out the level code for the new row, so the levels within a
 * course follow one another.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.cxa.AutomatismoCurso;

@StageDefinition(name = "Configuração Automatismos Cursos CXA", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CXA/Automatismos/Geral/Automatismos cursos")
@View(target = "sigesbo/cxa/DialogAutomatismoCursoCXA.jsp")
@Callback
public class DialogAutomatismoCursoCXA extends AbstractCXAParametros {
	
	public static final String INSCRICAO = "Inscrição";
	public static final String MATRICULA = "Matrícula";
	public static final String TODOS = "Todos";

	/**
	 * Course chosen in the cxaAutomatismosCursoFilter form, read per request. When it is null, the
	 * grid handler returns nothing unless the request is an insert.
	 */
	@Parameter(linkToForm="cxaAutomatismosCursoFilter", scope=ParameterScope.REQUEST)
	public Long idCursoFilter;

	@OnAJAX("ambitoAutomatismos")
	public IJSONResponseComboBox getAmbitoAutomatismos() {

		JSONResponseComboBox response = new JSONResponseComboBox();

		// A LinkedHashMap keeps insertion order, so the combo lists T first, then M, then I,
		// rather than in key order.
		Map<String, String> ambitos = new LinkedHashMap<String, String>();
		ambitos.put("T", messages.get("ambitosAutoCurso3"));
		ambitos.put("M", messages.get("ambitosAutoCurso1"));
		ambitos.put("I", messages.get("ambitosAutoCurso2"));
		
		response.setRecords(ambitos);
		
		return response;
	}
	
	@OnAJAX("cxaAutomatismosCursos")
	public IJSONResponse getAutomatismosCursos() throws DataSetException {
		
		// A POST is the grid's insert action, and it must be answered even when no course filter
		// is set.
		boolean isInsert = context.getRequest().getRestAction() == RESTAction.POST;
		
		// With no course and no insert there is nothing to show, so the grid gets a null response.
		if (idCursoFilter == null && !isInsert) {
			return null;
		}
		
		JSONResponseDataSetGrid<AutomatismoCurso> response = new JSONResponseDataSetGrid<AutomatismoCurso>(
				AutomatismoCurso.getDataSetInstance());
		
		response.addFields(AutomatismoCurso.Fields.values());
		response.addField(AutomatismoCurso.FK().id().CODECURSO());
		response.addField(AutomatismoCurso.FK().id().CODENIVEL());
		response.addField(AutomatismoCurso.FK().tableItensAuto().CODEITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableItensAuto().DESCITEMAUTO());
		response.addField(AutomatismoCurso.FK().tableEmolume().CODEEMOLUME());
		response.addField(AutomatismoCurso.FK().tableEmolume().DESCEMOLUME());
		
		// The filter is added only when a course is set; without one (only possible on insert) the
		// grid is not limited to a single course.
		if (idCursoFilter != null)
			response.addFilter(new Filter(AutomatismoCurso.FK().id().CODECURSO(), FilterType.EQUALS, idCursoFilter.toString()));

		response.setHandleRESTActions(true, true, true, true);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AutomatismoCurso.FK().tableItensAuto().CODEITEMAUTO()));
		
		// Attributes of the row sent in the JSON body. On insert, the computed level is put back
		// into this map.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

		if (isInsert) {
			
			String codeCurso = params.get(AutomatismoCurso.FK().id().CODECURSO());
			
			// The query sorts levels in descending order, so the single value read is the course's
			// row with the highest level, or null if the course has none.
			AutomatismoCurso lastAutoByCurso = AutomatismoCurso.getDataSetInstance().query()
					.equals(AutomatismoCurso.FK().cursos().CODECURSO(), codeCurso)
					.sortBy(AutomatismoCurso.FK().id().CODENIVEL(), SortMode.DESCENDING).singleValue();
			
			// O novo registo fica com o nível seguinte ao último nível do curso
			if (lastAutoByCurso != null) {
 				long nextValue = lastAutoByCurso.getId().getCodeNivel() + AbstractCXAParametros.ONE;
 				params.put(AutomatismoCurso.FK().id().CODENIVEL(), Long.toString(nextValue));
			} else {
				// A course with no rows yet starts at level ONE.
				params.put(AutomatismoCurso.FK().id().CODENIVEL(), AbstractCXAParametros.ONE.toString());
			}
			
		}
		
		return response;
	}

}
