/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ColorCalcField, a grid column showing a colour field as a coloured box. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

public class ColorCalcField extends AbstractCalcField {

	private String field;

	public ColorCalcField(String field) {
		this.field = field;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		String color = getAttributeAsString(record, field);
		return "<div style=\"background-color:" + color + ";width:16px;height:16px;\" title=\"" + color + "\"></div>";
	}
}
