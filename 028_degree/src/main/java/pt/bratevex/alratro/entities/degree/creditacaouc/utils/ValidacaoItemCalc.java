/*
 * Works out the text of a grid column for a credit request item. It reads the id of the item's
 * validation state through its foreign key and returns the "valido" or "invalido" message in the
 * language given at construction. Any other or blank state gives an empty string.
 */
package pt.bratevex.alratro.entities.degree.creditacaouc.utils;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.degree.DeGreeALRATROApplication;
import pt.bratevex.alratro.model.data.degree.PedidoCredItem;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The validation of a request item (its EstadoPedidoCredItem): "valido" or "invalido" in the given
 * language; nothing while the item is still under analysis or in another state.
 */
public class ValidacaoItemCalc extends AbstractCalcField {

	private String language;

	public ValidacaoItemCalc(String language) {
		this.language = language;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		String estadoID = ((IBeanAttributes) record).getAttributeAsString(PedidoCredItem.FK().estadoPedidoCredItem().ID());

		if (StringUtils.isBlank(estadoID))
			return "";

		Map<String, String> messages = DeGreeALRATROApplication.getMessages(language);

		// Each state constant is checked for null before its id is read, so an unset constant
		// falls through to the empty result.
		if (EstadosPedidoCredItemUC.VALIDO != null && estadoID.equals(EstadosPedidoCredItemUC.VALIDO.getId().toString()))
			return messages.get("valido");
		if (EstadosPedidoCredItemUC.INVALIDO != null && estadoID.equals(EstadosPedidoCredItemUC.INVALIDO.getId().toString()))
			return messages.get("invalido");

		return "";
	}

}
