package pt.bratevex.alratro.model.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns the text form of a date attribute (as posted by forms or kept in strings) back into a Date, for the
 * beans' setAttributeFromString.
 */
public class AttributeParser {

	private static final String[] DATE_FORMATS = {"dd-MM-yyyy HH:mm:ss", "dd-MM-yyyy HH:mm", "dd-MM-yyyy", "dd/MM/yyyy HH:mm:ss",
		"dd/MM/yyyy HH:mm", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

	/**
	 * Accepts day-first dates with '-' or '/', ISO dates, with or without time, or milliseconds since the epoch.
	 */
	public static Date toDate(String value) {
		if (value == null || "".equals(value.trim()))
			return null;
		String text = value.trim();
		for (String format : DATE_FORMATS) {
			// SimpleDateFormat.parse ignores trailing text, so only a format of the same length is
			// tried. Without this, "dd-MM-yyyy" would accept a value that also has a time.
			if (text.length() != format.length())
				continue;
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// Strict parsing rejects impossible values such as day 31 of month 02, instead of
			// rolling them into the next month.
			sdf.setLenient(false);
			try {
				return sdf.parse(text);
			} catch (ParseException e) {
				// try next
			}
		}
		// Digits that fit no format are read as milliseconds: "20200102" has 8 characters and no
		// format has that length, so it becomes a time a few hours after the epoch. More than 19
		// digits throw NumberFormatException, which is an IllegalArgumentException.
		if (text.matches("-?\\d+"))
			return new Date(Long.parseLong(text));
		throw new IllegalArgumentException("Not a date: " + value);
	}
}
