/*
 * Staff-facing stage for teaching material that reuses the behaviour of AbstractMaterialPedagogico
 * and adds no grid filters of its own. On execution it sets the school-year filter to the current
 * year when none has been chosen yet.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.alratro.entities.csdnet.docente.map.AbstractMaterialPedagogico;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.UcAnoLetivo;
import pt.bratevex.alratro.model.rules.CSERules;

@StageDefinition(name = "Material Pedagógico Funcionário", service = "MaterialPedagogicoFuncService")
@View(target = "csdnet/funcionario/map/MaterialPedagogicoFunc.jsp")
@Callback
public class MaterialPedagogicoFunc extends AbstractMaterialPedagogico {

	@Override
	protected void applySpecificFilters(JSONResponseDataSetGrid<UcAnoLetivo> response) {
		
	}
	
	@Execute
	public void execute() throws MissingContextException, RuleGroupException, DataSetException {
		// A year already chosen is kept; only a missing filter is filled in, and if no current
		// year is found the filter stays null.
		if (codeLectivoFilter == null) {
			TableLectivo lectivoActual = CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
			if (lectivoActual != null)
				codeLectivoFilter = lectivoActual.getCodeLectivo();
		}
	}
	
}
