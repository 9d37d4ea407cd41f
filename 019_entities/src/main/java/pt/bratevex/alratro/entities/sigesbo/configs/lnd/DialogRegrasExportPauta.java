/*
 * Serves the export-pauta rules to their dialog as an AJAX grid of every TableRegrasExportPauta
 * column, with no joins or filters and an ascending default sort on rule code.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.lnd.TableRegrasExportPauta;

@StageDefinition(name = "Regras Exportação de Pauta", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Regras Exportação")

@View(target = "sigesbo/lnd/DialogRegrasExportPauta.jsp")
@Callback
public class DialogRegrasExportPauta {

	@OnAJAX("regrasExportPauta")
	public IJSONResponse getRegrasExportPauta() {
		
		// The grid reads straight from the TableRegrasExportPauta data set, so every stored rule
		// is a candidate row.
		JSONResponseDataSetGrid<TableRegrasExportPauta> response = new JSONResponseDataSetGrid<TableRegrasExportPauta>(TableRegrasExportPauta.getDataSetInstance());
		response.addFields(TableRegrasExportPauta.Fields.values());
		
		// Uses the same flag pattern (true, false, true, false) as the final-epoch situation
		// dialog; this handler sets no action response of its own.
		response.setHandleRESTActions(true, false, true, false);
		// "codeRegra" must match a field name exposed through the fields added above.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeRegra"));
		
		return response;
	}

}
