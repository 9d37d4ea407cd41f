/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CodeDescriptionCalcField,
 * a grid column showing a code with its description ("code - description"; just one of them when the other is empty). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class CodeDescriptionCalcField extends AbstractCalcField {

	private final String codeField;
	private final String descriptionField;

	public CodeDescriptionCalcField(String codeField, String descriptionField) {
		this.codeField = codeField;
		this.descriptionField = descriptionField;
	}

	/** A code with its description, "code - description" (just one of them when the other is empty). */
	public static String getCodeAndDesriptioncFormated(Object code, String description) {
		String codeText = code == null ? "" : code.toString();
		String descriptionText = description == null ? "" : description;
		if (codeText.isEmpty())
			return descriptionText;
		if (descriptionText.isEmpty())
			return codeText;
		return codeText + " - " + descriptionText;
	}

	@Override
	public String getOrderByField() {
		return codeField;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String code = getAttributeAsString(record, codeField);
		String description = getAttributeAsString(record, descriptionField);
		if (code.isEmpty())
			return description;
		if (description.isEmpty())
			return code;
		return code + " - " + description;
	}
}
