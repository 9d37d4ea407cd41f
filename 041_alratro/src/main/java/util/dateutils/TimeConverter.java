package util.dateutils;

public class TimeConverter {

	/** A time given in minutes from midnight as "HH:mm" (e.g. 510 gives "08:30"). */
	public static String minutesToHoursString(int minutes) {
		// There is no range check: 1500 gives "25:00" and -30 gives "00:-30".
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/** A time given in minutes from midnight (as text) as "HH:mm"; null or blank gives null. */
	public static String minutesToHoursString(String minutes) {
		if (minutes == null || minutes.trim().isEmpty())
			return null;
		// Non-numeric text throws NumberFormatException.
		return minutesToHoursString(Integer.parseInt(minutes.trim()));
	}

}
