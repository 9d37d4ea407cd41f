/*
 * Compares dates: whole calendar days between two Calendars, exact equality of two instants, and
 * the same calendar day in the default time zone. A null date never equals anything.
 */
package util.dateutils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import java.util.Calendar;
import java.util.Date;

public class DateAuxFunctions {

	/**
	 * Number of calendar days from the first date to the second (negative when the second is earlier).
	 */
	public static int calculaDiasEntreDatas(Calendar fromDate, Calendar toDate) {
		// Only year, month and day are kept, so the time of day is ignored. Calendar months start
		// at 0, hence the +1. For example, Jan 31 23:00 to Feb 1 01:00 gives 1.
		LocalDate from = LocalDate.of(fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH) + 1, fromDate.get(Calendar.DAY_OF_MONTH));
		LocalDate to = LocalDate.of(toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH) + 1, toDate.get(Calendar.DAY_OF_MONTH));
		return (int) ChronoUnit.DAYS.between(from, to);
	}

	public static boolean isSameDateTime(Date date1, Date date2) {
		if (date1 == null || date2 == null)
			return false;
		return date1.getTime() == date2.getTime();
	}

	public static boolean isSameDate(Date date1, Date date2) {
		if (date1 == null || date2 == null)
			return false;
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}

}
