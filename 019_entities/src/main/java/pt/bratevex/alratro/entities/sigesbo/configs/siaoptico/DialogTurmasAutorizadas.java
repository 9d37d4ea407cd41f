/*
 * Returns one AJAX grid over the CfgTurAutoriz rows with every entity field, no filter and
 * ascending codeTurma order. It has no parameters or state, so each call rebuilds the same
 * unfiltered grid. Unlike the other grids here, setHandleRESTActions receives true for all four
 * flags and a null fifth argument.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.siaoptico;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.model.data.sia_optico.CfgTurAutoriz;

@StageDefinition(name = "SIA Config - Turmas Autorizadas", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/SIA/Turmas/Turmas autorizadas")
@View(target = "sigesbo/siaoptico/DialogTurmasAutorizadas.jsp")
@Callback
public class DialogTurmasAutorizadas {

	@OnAJAX("turmasAutorizadas")
	public IJSONResponse getTurmasAutorizadas() {
		JSONResponseDataSetGrid<CfgTurAutoriz> response = new JSONResponseDataSetGrid<CfgTurAutoriz>(CfgTurAutoriz
		        .getDataSetInstance());
        response.addFields(CfgTurAutoriz.Fields.values());
        response.setHandleRESTActions(true, true, true, true, null);
        response.sortBy("codeTurma", SortMode.ASCENDING);
        return response;
	}
}
