/*
 * Renders a details icon linking to the DetalhePedidosRevisaoAluno stage, passing the numberPedido
 * of the student's review request; rows without a request get an empty cell.
 */
package pt.bratevex.alratro.entities.revisaonotas.aluno.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.revisaonotas.aluno.DetalhePedidosRevisaoAluno;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;

public class DetalhePedidoRevisaoCalcField extends AbstractCalcField {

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
		Avaluno avaluno = (Avaluno) record;
		// Empty string rather than "-", so rows without a request show nothing.
		String result = "";
		if (avaluno.getRevisaoNotases().size() > 0) {
			// Only the first request returned by the collection's iterator is linked; with several
			// requests, the one chosen depends on the collection's order.
			RevisaoNotas revisaoNota = (RevisaoNotas) avaluno.getRevisaoNotases().iterator().next();

			result = TagLibUtils.getLink(TagLibUtils.getStageLink(DetalhePedidosRevisaoAluno.class.getSimpleName(),
					"", "numberPedido=" + revisaoNota.getNumberPedido()), null,
					"<img src=\"img/icon_details_s.png\" alt=\""
							+ stageMessages.get("detalheRevisaoNota") + "\">", stageMessages
							.get("detalheRevisaoNota"), null, "class=\"borderNone\"");
		}

		return result;
	}
}
