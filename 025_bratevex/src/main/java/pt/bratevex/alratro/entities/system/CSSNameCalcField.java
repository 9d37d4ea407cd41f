package pt.bratevex.alratro.entities.system;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column with the name of the user account of each record (its "name" attribute).
 */
public class CSSNameCalcField extends AbstractCalcField {

	private final Map<String, String> messages;

	public CSSNameCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		// The calcFieldID is not used, so every column built on this field shows the record's
		// "name" attribute.
		return getAttributeAsString(record, "name");
	}

	public Map<String, String> getMessages() {
		return messages;
	}
}
