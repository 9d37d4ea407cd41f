/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Truncate, a grid column showing a field's text cut to a length. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class Truncate extends AbstractCalcField {

	private String field;
	private int length;

	public Truncate(String field, int length) {
		this.field = field;
		this.length = length;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		String value = getAttributeAsString(record, field);
		return value.length() > length ? value.substring(0, length) + "..." : value;
	}
}
