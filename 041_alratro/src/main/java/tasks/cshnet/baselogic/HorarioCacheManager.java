package tasks.cshnet.baselogic;

/**
 * Helpers of the timetables (horários).
 */
public class HorarioCacheManager {

	/**
	 * The colour stored for a class (a BGR integer, as 0x00BBGGRR) as a #RRGGBB colour; white when
	 * there is none.
	 */
	public static String BGRColorToJavaColor(String bgr) {
		if (bgr == null || bgr.trim().length() == 0)
			return "#FFFFFF";
		long value = Long.parseLong(bgr.trim());
		long red = value & 0xFF, green = (value >> 8) & 0xFF, blue = (value >> 16) & 0xFF;
		return String.format("#%02X%02X%02X", red, green, blue);
	}
}
