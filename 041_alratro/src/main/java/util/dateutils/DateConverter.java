package util.dateutils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between dates, timestamps and their text forms, with a SimpleDateFormat pattern
 * such as "dd-MM-yyyy HH:mm:ss". Null input gives null.
 */
public class DateConverter {

	private static final Locale PT = new Locale("pt", "PT");

	public static String dateToString(Date date, String pattern) {
		if (date == null)
			return null;
		// A new formatter on every call, since SimpleDateFormat is not thread-safe and none is
		// shared; it uses the default locale.
		return new SimpleDateFormat(pattern).format(date);
	}

	/** Null or empty text gives null; text that does not follow the pattern raises ParseException. */
	public static Date stringToDate(String date, String pattern) throws ParseException {
		if (date == null || date.trim().equals(""))
			return null;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict, so an out-of-range day or month fails instead of rolling over into the next
		// month.
		format.setLenient(false);
		// parse reads a leading match and ignores any trailing text.
		return format.parse(date.trim());
	}

	/** The Monday of the date's week (Monday to Sunday), at the date's time of day. */
	public static Date getMonday(Date date) {
		Calendar cal = calendar(date);
		// DAY_OF_WEEK is 1 for Sunday, so Sunday goes back 6 days, Monday 0 and Wednesday 2.
		cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return cal.getTime();
	}

	/**
	 * The date is cut to the precision of the pattern (for example to the second); a pattern whose
	 * text form cannot be read back raises ParseException.
	 */
	public static Timestamp dateToTimestamp(Date date, String pattern) throws ParseException {
		if (date == null)
			return null;
		// Formatting and then parsing drops what the pattern lacks; with "dd-MM-yyyy" the time
		// becomes midnight.
		Date truncated = new SimpleDateFormat(pattern).parse(dateToString(date, pattern));
		return new Timestamp(truncated.getTime());
	}

	public static String timestampToString(Timestamp timestamp, String pattern) {
		return dateToString(timestamp, pattern);
	}

	/**
	 * There is no null check, so getYear, getDay and the name getters fail on a null date.
	 */
	private static Calendar calendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static int getYear(Date date) {
		return calendar(date).get(Calendar.YEAR);
	}

	public static int getDay(Date date) {
		return calendar(date).get(Calendar.DAY_OF_MONTH);
	}

	/** Name of the month in Portuguese, for example "janeiro". */
	public static String getMonthName(Date date) {
		return new SimpleDateFormat("MMMM", PT).format(date);
	}

	/** Name of the day of the week in Portuguese, for example "segunda-feira". */
	public static String getDayOfWeekLongName(Date date) {
		return new SimpleDateFormat("EEEE", PT).format(date);
	}

	/** The pattern of dates given as text to the getters below ("dd-MM-yyyy"). */
	private static final String DAY_PATTERN = "dd-MM-yyyy";

	/**
	 * Null or blank text gives null, which the getters then fail on. Unreadable text becomes
	 * IllegalArgumentException.
	 */
	private static Date day(String date) {
		try {
			return stringToDate(date, DAY_PATTERN);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a dd-MM-yyyy date: " + date, e);
		}
	}

	public static int getYear(String date) {
		return getYear(day(date));
	}

	public static int getDay(String date) {
		return getDay(day(date));
	}

	/** Name of the month in Portuguese of a "dd-MM-yyyy" date. */
	public static String getMonthName(String date) {
		return getMonthName(day(date));
	}

	/** Name of the day of the week in Portuguese of a "dd-MM-yyyy" date. */
	public static String getDayOfWeekLongName(String date) {
		return getDayOfWeekLongName(day(date));
	}
}
