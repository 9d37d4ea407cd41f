/*
 * Builds an actions cell for one Mappings grid row: two JavaScript links joined by " | ", each
 * passing the row's mapping id as a quoted string. They are labelled with the stage messages
 * stored under "map" and "changecategory".
 */
package pt.bratevex.alratro.entities.moodleis.funcionario.mapeardisciplinas.calcs;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.moodle.Mappings;

public class AccaoCalcField extends AbstractCalcField {

	private final Map<String, String> stageMessages;

	public AccaoCalcField(Map<String, String> stageMessages) {
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String result = null;

		Mappings mapping = (Mappings) record;
		// getId() must not be null, because its text is placed between single quotes in both
		// handlers; for example, id 7 gives funcalterarMapeamentoWrapper('7').
		String mappingId = mapping.getId().toString();

		result = TagLibUtils.getLink("javascript: funcalterarMapeamentoWrapper('" + mappingId + "');", null, stageMessages.get("map"), stageMessages.get("map"), null, null);
		result += " | ";
		result += TagLibUtils.getLink("javascript: funcalterarCategoriaWrapper('" + mappingId + "');", null, stageMessages.get("changecategory"), stageMessages.get("changecategory"), null, null);

		return result;
	}

}
