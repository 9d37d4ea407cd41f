/*
 * Builds the action cell of an association request grid. Pending requests get two javascript
 * links, approve and reject. The reject link calls rejeitarPedidoAssocEntd with the request id.
 * Requests in any other state get the two plain labels with no link.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.cxa.PedAssocEntd;
import pt.bratevex.utils.config.ConfigurationException;

public class PedidoAssocEntdActionsCalcField extends AbstractActionCalcField {

	/**
	 * State id meaning pending. Only requests in this state get clickable actions.
	 */
	private static final Long PENDENTE = 1L;
	private final Map<String, String> messages;

	public PedidoAssocEntdActionsCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {

		PedAssocEntd pedAssocEntd = (PedAssocEntd) record;
		List<String> actions = new ArrayList<String>();

		// The state id must not be null, since equals is called on it.
		if (pedAssocEntd.getTableEstPedAssocEntdId().equals(PENDENTE)) {

			// Without a postal record both values are null and are written as null in the call.
			// For example, id 42 with postal 1000 and subcode 5 gives aprovarPedAssocEntd(42,
			// 1000, 5).
			Long codePostal = pedAssocEntd.getTablePostaisId() != null? pedAssocEntd.getTablePostaisId().getCodePostal() : null;
			Long codeSubcode = pedAssocEntd.getTablePostaisId() != null? pedAssocEntd.getTablePostaisId().getCodeSubcod() : null;
			
			actions.add(TagLibUtils.getLink("javascript:aprovarPedAssocEntd(" + pedAssocEntd.getId() + ", " + codePostal + ", " + codeSubcode + ")", null,
					messages.get("aprovar"), messages.get("aprovar"), null, null));
			actions.add(TagLibUtils.getLink("javascript:rejeitarPedidoAssocEntd(" + pedAssocEntd.getId() + ")", null, messages.get("rejeitar"), messages.get("rejeitar"),
					null, null));
		} else {
			actions.add(messages.get("aprovar"));
			actions.add(messages.get("rejeitar"));
		}
		return actions;
	}

	@Override
	public int getTotalVisibleActions(Object record) {
		// Returns 3 for every record, while getActions builds two entries.
		return 3;
	}
}
