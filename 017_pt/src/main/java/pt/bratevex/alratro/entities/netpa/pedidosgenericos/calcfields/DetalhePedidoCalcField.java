/*
 * Renders the same edit icon link in every row. The link calls updateDetalhePedido with the first
 * row selected in pedidos_grid, not with the row that holds the link.
 */
package pt.bratevex.alratro.entities.netpa.pedidosgenericos.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

public class DetalhePedidoCalcField extends AbstractCalcField {
	
	Map<String, String> stageMessages;
	
	public DetalhePedidoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// The record is ignored. The "detalhe" message serves as the image's alt text and as the
		// following argument, and the last argument adds class="borderNone".
		String result = TagLibUtils.getLink("javascript:updateDetalhePedido(pedidos_grid.getSelectionModel().getSelection()[0])", null, "<img src=\"img/icon_editdata_s.png\" alt=\"" + stageMessages.get("detalhe") + "\">", stageMessages.get("detalhe"), 
				null,
				"class=\"borderNone\"");	
		return result;
	}
	
}
