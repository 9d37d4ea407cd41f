/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConstantValue, a grid column with the same value on every record. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class ConstantValue extends AbstractCalcField {

	private String value;

	public ConstantValue(String value) {
		this.value = value;
	}

	public ConstantValue(Object value) {
		this.value = value == null ? null : value.toString();
	}

	public String getValue(Object record, String calcFieldID) {
		return value;
	}
}
