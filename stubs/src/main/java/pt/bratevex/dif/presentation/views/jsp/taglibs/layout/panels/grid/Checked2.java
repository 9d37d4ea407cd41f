/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked2, a grid column showing one text when a field has the "checked" value and another otherwise. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class Checked2 extends AbstractCalcField {

	private String field;
	private String checkedValue;
	private String checkedText;
	private String uncheckedText;

	public Checked2(String field, String checkedValue, String checkedText, String uncheckedText) {
		this.field = field;
		this.checkedValue = checkedValue;
		this.checkedText = checkedText;
		this.uncheckedText = uncheckedText;
	}

	public Checked2(String field, String checkedValue) {
		this(field, checkedValue, "<input type=\"checkbox\" checked=\"checked\" disabled=\"disabled\" />",
				"<input type=\"checkbox\" disabled=\"disabled\" />");
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		return checkedValue != null && checkedValue.equals(getAttributeAsString(record, field)) ? checkedText : uncheckedText;
	}
}
