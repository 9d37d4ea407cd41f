package pt.bratevex.alratro.presentation.calcfields;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;

/**
 * Grid column showing a school year code ("YYYYyy", e.g. "202425") as "YYYY/YYYY" ("2024/2025"). A value
 * not in that form is shown as it is.
 *
 * @param <T> the type of the grid's records
 */
public class AnoLetivoFormatadoCalcField<T> extends AbstractCalcField {

	/**
	 * @param codeLetivo a school year code ("YYYYyy")
	 * @return the school year as "YYYY/YYYY", or the code itself when it is not in that form
	 */
	public static String format(String codeLetivo) {
		if (codeLetivo == null)
			return "";
		String code = codeLetivo.trim();
		// The second year is computed from the first rather than read from the last two digits:
		// "202425" gives "2024/2025".
		if (code.length() != 6 || !code.chars().allMatch(Character::isDigit))
			return code;
		int start = Integer.parseInt(code.substring(0, 4));
		return start + "/" + (start + 1);
	}

	/** The record field with the school year code */
	private final String field;

	public AnoLetivoFormatadoCalcField(String field) {
		this.field = field;
	}

	@Override
	public String getOrderByField() {
		return field;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		return format(getAttributeAsString(record, field));
	}
}
