package pt.bratevex.alratro.presentation.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing a number of minutes as hours and minutes ("H:mm", e.g. 90 gives "1:30"). An empty or
 * non-numeric value shows an empty cell.
 */
public class MinutesToHourCalcField extends AbstractCalcField {

	/** The record field with the minutes */
	private final String field;

	public MinutesToHourCalcField(String field) {
		this.field = field;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		String value = getAttributeAsString(record, field);
		if (value == null || value.trim().isEmpty())
			return "";
		long minutes;
		try {
			// Decimal minutes are rounded: "89.6" becomes 90, which shows "1:30".
			minutes = Math.round(Double.parseDouble(value.trim()));
		} catch (NumberFormatException e) {
			return "";
		}
		// The sign is split off because Java's % keeps the sign: -90 would otherwise show "-1:-30"
		// instead of "-1:30".
		String sign = minutes < 0 ? "-" : "";
		minutes = Math.abs(minutes);
		return sign + (minutes / 60) + ":" + String.format("%02d", minutes % 60);
	}
}
