/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL, a grid column showing a field's value, or a replacement when it is empty. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class NVL extends AbstractCalcField {

	private String field;
	private String replacement;
	private String alternativeField;

	public NVL(String field, String replacement) {
		this.field = field;
		this.replacement = replacement;
	}

	/** The field's value; when empty, the alternative field's value; when both are empty, the replacement. */
	public NVL(String field, String alternativeField, String replacement) {
		this(field, replacement);
		this.alternativeField = alternativeField;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		Object value = getAttribute(record, field);
		if ((value == null || value.toString().isEmpty()) && alternativeField != null)
			value = getAttribute(record, alternativeField);
		return value == null || value.toString().isEmpty() ? replacement : value.toString();
	}
}
