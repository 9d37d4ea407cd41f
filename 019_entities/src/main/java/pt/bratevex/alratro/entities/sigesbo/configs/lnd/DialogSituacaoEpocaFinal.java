/*
 * Serves the final-epoch situation configuration to its dialog as an AJAX grid of all
 * CfgSitEpoFinal columns, with no joins or filters and an ascending default sort on
 * "codeSituacao".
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
import pt.bratevex.alratro.model.data.lnd.CfgSitEpoFinal;

@StageDefinition(name = "Situação Época Final", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/LND/Geral/Situações época final")

@View(target = "sigesbo/lnd/DialogSituacaoEpocaFinal.jsp")
@Callback
public class DialogSituacaoEpocaFinal {

	@OnAJAX("situacoesEpocaFinal")
	public IJSONResponse getSituacoesEpocaFinal() {
		
		// Rows come directly from the CfgSitEpoFinal data set, one grid line per stored situation.
		JSONResponseDataSetGrid<CfgSitEpoFinal> response = new JSONResponseDataSetGrid<CfgSitEpoFinal>(CfgSitEpoFinal.getDataSetInstance());
		response.addFields(CfgSitEpoFinal.Fields.values());
		
		// Uses the same REST flag pattern as the export-rules dialog; this handler sets no action
		// response of its own.
		response.setHandleRESTActions(true, false, true, false);
		// "codeSituacao" must name a field exposed by the columns added above.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeSituacao"));
		
		return response;
	}

}
