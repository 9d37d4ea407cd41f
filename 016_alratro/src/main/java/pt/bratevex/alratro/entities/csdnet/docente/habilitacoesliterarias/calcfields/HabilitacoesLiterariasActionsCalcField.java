/*
 * Builds the action links for each grid row of HabilitLiter records: a record whose current flag
 * is "N" gets one link that calls the page's marcarAtual script, labelled with the injected stage
 * message.
 */
package pt.bratevex.alratro.entities.csdnet.docente.habilitacoesliterarias.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.csp.HabilitLiter;

public class HabilitacoesLiterariasActionsCalcField extends AbstractActionCalcField {
	protected Map<String, String>	stageMessages;

	public HabilitacoesLiterariasActionsCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public List<String> getActions(Object record) {

		List<String> listaAccoes = new ArrayList<String>();

		// The cast sits outside the try, so a record of another type throws instead of yielding an
		// empty list.
		HabilitLiter registo = (HabilitLiter) record;

		try {
			// Only records not yet marked as current get the "marcarAtual" action
			if (registo.getCodeActual().toString().equals("N")) {
				// The two key parts are joined with ".#.", e.g. "12.#.3".
				listaAccoes.add(TagLibUtils.getLink("javascript:marcarAtual('" + registo.getId().getCodeFuncionario() + ".#." + registo.getId().getCodeNivel() + "')", null, stageMessages.get("marcarAtual"), stageMessages.get("marcarAtual"), null, null));
			}

		} catch (Exception e) {
			// A failure here, such as a null flag, is only printed, and the list is returned
			// empty.
			e.printStackTrace();
		}

		return listaAccoes;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Reports one action even when getActions returned none.
		return 1;
	}
}
