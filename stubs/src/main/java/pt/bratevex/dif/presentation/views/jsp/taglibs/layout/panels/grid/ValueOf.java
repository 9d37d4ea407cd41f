/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ValueOf, a grid column repeating the value of a field. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class ValueOf extends AbstractCalcField {

	private String field;

	public ValueOf(String field) {
		this.field = field;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		return getAttributeAsString(record, field);
	}
}
