/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.YearCalc, a grid column showing the year of a date field. */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.util.Calendar;
import java.util.Date;

public class YearCalc extends AbstractCalcField {

	private String field;

	public YearCalc(String field) {
		this.field = field;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		Object value = getAttribute(record, field);
		if (!(value instanceof Date))
			return "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime((Date) value);
		return String.valueOf(calendar.get(Calendar.YEAR));
	}
}
