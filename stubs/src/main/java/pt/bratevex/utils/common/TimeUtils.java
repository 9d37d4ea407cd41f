/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.TimeUtils): hour quantities written as
 * "HHHH:MM" (e.g. "0012:30" for twelve and a half hours). */
package pt.bratevex.utils.common;

public class TimeUtils {

    /**
     * Reads an hour quantity ("12", "12:30", "12,5", "0012:30") and writes it as the default value's layout
     * ("0000:00": hours padded to the digits before ":", two minute digits). A blank value gives the default value.
     * @throws Exception for text that is not an hour quantity, or minutes over 59 (the message names 59)
     */
    public static String parseValidateHours(String value, String defaultValue) throws Exception {
        if (value == null || value.trim().isEmpty())
            return defaultValue;
        String text = value.trim();
        long hours;
        long minutes;
        if (text.matches("\\d+"))
        {
            hours = Long.parseLong(text);
            minutes = 0;
        }
        else if (text.matches("\\d*:\\d{1,2}")) {
            String[] parts = text.split(":");
            hours = parts[0].isEmpty() ? 0 : Long.parseLong(parts[0]);
            minutes = Long.parseLong(parts[1]);
            if (minutes > 59)
                throw new Exception("Invalid minutes '" + parts[1] + "' in '" + value + "': must be between 00 and 59");
        }
        else if (text.matches("\\d*[.,]\\d+")) {
            double decimal = Double.parseDouble(text.replace(',', '.'));
            hours = (long) decimal;
            minutes = Math.round((decimal - hours) * 60);
            if (minutes == 60) {
                hours++;
                minutes = 0;
            }
        }
        else
            throw new Exception("Invalid hours '" + value + "': expected hours or hours:minutes");

        int hourDigits = 4;
        if (defaultValue != null && defaultValue.contains(":"))
            hourDigits = defaultValue.indexOf(':');
        return String.format("%0" + Math.max(hourDigits, 1) + "d:%02d", hours, minutes);
    }
}
