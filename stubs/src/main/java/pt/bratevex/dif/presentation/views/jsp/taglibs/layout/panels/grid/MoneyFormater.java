/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.MoneyFormater, a grid column showing a number field in a decimal format with a suffix. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.text.DecimalFormat;

public class MoneyFormater extends AbstractCalcField {

	private String field;
	private String pattern;
	private String suffix;

	public MoneyFormater(String field, String pattern, String suffix) {
		this.field = field;
		this.pattern = pattern;
		this.suffix = suffix;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		Object value = getAttribute(record, field);
		if (value == null)
			return "";
		Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
		return new DecimalFormat(pattern).format(number) + (suffix == null ? "" : suffix);
	}
}
