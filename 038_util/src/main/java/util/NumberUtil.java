package util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtil {

	/**
	 * Formats the amount as euros in the Portuguese form; null or empty stays as given.
	 */
	public static String formatCurrency(String value) {
		if (value == null || value.trim().length() == 0)
			return value;
		// A comma is read as the decimal point, so "12,5" formats as 12.5 euros; non-numeric text
		// throws NumberFormatException.
		return NumberFormat.getCurrencyInstance(new Locale("pt", "PT")).format(new BigDecimal(value.trim().replace(',', '.')));
	}

}
