/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ToDate, a grid column showing a date field as a date (with or without the time). */
package pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToDate extends AbstractCalcField {

	private String field;
	private boolean withTime;

	public ToDate(String field, boolean withTime) {
		this.field = field;
		this.withTime = withTime;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	public String getValue(Object record, String calcFieldID) {
		Object value = getAttribute(record, field);
		if (!(value instanceof Date))
			return value == null ? "" : value.toString();
		return new SimpleDateFormat(withTime ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy").format((Date) value);
	}
}
