/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.UserNameCalcField, a grid column showing the user whose id is in a field. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class UserNameCalcField extends AbstractCalcField {

	private String field;

	public UserNameCalcField(String field) {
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
