/*
 * This stage returns the notifications of one account item as a JSON grid, filtering
 * ItemsccNotifica by the numberConta and numberItemConta request parameters.
 */
package pt.bratevex.alratro.entities.cxa.clientes;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.ItemsccNotifica;
import pt.bratevex.utils.common.CommonUtils;

@StageDefinition(name = "Notificações Item Conta ", service = "CXAClientesService")
@BusinessNode(name = "AlraTro BO/CXA/Clientes/Notificações Item Conta em Divida")
@View(target = "cxa/clientes/NotificacoesItemConta.jsp")
@Callback
public class NotificacoesItemConta extends AbstractALRATROStage {

	@Parameter
	protected Long                numberConta;

	@Parameter
	protected Long                numberItemConta;

	@OnAJAX("notificacoesItemContaAJAX")
	public IJSONResponse getNotificacoesItemConta() throws DataSetException {

		// If either key is missing, null is returned and no data set is built.
		if (CommonUtils.anyNull(numberConta, numberItemConta))
			return null;

		JSONResponseDataSetGrid<ItemsccNotifica> response = new JSONResponseDataSetGrid<ItemsccNotifica>(ItemsccNotifica.getDataSetInstance());
		response.addFields(ItemsccNotifica.Fields.values());
		// Filters name the entity properties as strings; the Long keys are passed as decimal text.
		response.addFilter(new Filter("numberConta", FilterType.EQUALS, numberConta.toString()));
		response.addFilter(new Filter("itemConta", FilterType.EQUALS, numberItemConta.toString()));
		response.setHandleRESTActions(true, true, true, true);

		return response;
	}

}
