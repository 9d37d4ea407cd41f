/*
 * Renders a grid cell holding a details icon that links each review request row to the
 * DetalhePedidosRevisao stage, passing the row's request number as the numberPedido parameter.
 */
package pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.revisaonotas.funcionario.gestao.DetalhePedidosRevisao;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;

public class DetalhePedidoRevisaoCalcField extends AbstractCalcField {

	/**
	 * Message texts by key; only detalheRevisaoNota is read here, serving as both the image alt
	 * text and the link title.
	 */
	Map<String, String>	stageMessages;

	public DetalhePedidoRevisaoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		RevisaoNotas revisaoNota = (RevisaoNotas) record;

		// A missing detalheRevisaoNota key yields null from the map, which string concatenation
		// turns into the text null inside the alt attribute.
		String result = TagLibUtils.getLink(
				TagLibUtils.getStageLink(DetalhePedidosRevisao.class.getSimpleName(), "",
						"numberPedido=" + revisaoNota.getNumberPedido()),
				null, "<img src=\"img/icon_details_s.png\" alt=\""
						+ stageMessages.get("detalheRevisaoNota") + "\">",
				stageMessages.get("detalheRevisaoNota"), null, "class=\"borderNone\"");
		return result;
	}

}
