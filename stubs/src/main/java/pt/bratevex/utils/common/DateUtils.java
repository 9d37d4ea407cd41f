/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.DateUtils): date formatting, parsing and
 * arithmetic on java.text / java.time. Dates are written day first ("dd-MM-yyyy"), as the callers' SQL TO_DATE masks
 * expect. Only the members the project's parts call. */
package pt.bratevex.utils.common;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class DateUtils {

    public static final String SIMPLE_DATE_FORMAT = "dd-MM-yyyy";
    public static final String SIMPLE_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm";
    public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    /** Other date-time layouts read by {@link #stringToDate(String)} after {@link #DATE_FORMAT}. */
    private static final String[] OTHER_DATE_FORMATS = {"dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String XML_DATE_FORMAT = "yyyy-MM-dd";

    private static String format(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        if (text == null)
            return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        return format.parse(text.trim());
    }

    /** 5 March 2024 gives "05-03-2024". */
    public static String simpleDateToString(Date date) {
        return format(date, SIMPLE_DATE_FORMAT);
    }

    /** 5 March 2024 9:30 gives "05-03-2024 09:30". */
    public static String simpleDateTimeToString(Date date) {
        return format(date, SIMPLE_DATE_TIME_FORMAT);
    }

    /** "05-03-2024 09:30:00" for 5 March 2024 9:30. */
    public static String dateToString(Date date) {
        return format(date, DATE_FORMAT);
    }

    /** "2024-03-05 09:30:00" for 5 March 2024 9:30. */
    public static String dateToTimestampString(Date date) {
        return format(date, TIMESTAMP_FORMAT);
    }

    /** "2024-03-05" for 5 March 2024. */
    public static String getDateFormattedForXML(Date date) {
        return format(date, XML_DATE_FORMAT);
    }

    /** Reads "05-03-2024" (also "05/03/2024"). */
    public static Date stringToSimpleDate(String text) throws ParseException {
        try {
            return parse(text, SIMPLE_DATE_FORMAT);
        } catch (ParseException e) {
            return parse(text, "dd/MM/yyyy");
        }
    }

    /** Reads "05-03-2024 09:30:00" (also "05/03/2024 09:30:00" and "2024-03-05 09:30:00"). */
    public static Date stringToDate(String text) throws ParseException {
        try {
            return parse(text, DATE_FORMAT);
        } catch (ParseException e) {
            for (String pattern: OTHER_DATE_FORMATS)
                try {
                    return parse(text, pattern);
                } catch (ParseException other) {
                    // next layout
                }
            throw e;
        }
    }

    /** The XML calendar of a lexical XML date or date-time ("2024-03-05", "2024-03-05T09:30:00"). */
    public static XMLGregorianCalendar getXMLGregorianCalendar(String text) {
        if (text == null)
            return null;
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim());
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException("No XML datatype factory: " + e.getMessage(), e);
        }
    }

    public static Timestamp toTimestamp(Date date) {
        return date == null ? null : new Timestamp(date.getTime());
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Adds the number of working days (Monday to Friday), keeping the time of day. */
    public static Date addBusinessDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int step = days < 0 ? -1 : 1;
        int remaining = Math.abs(days);
        while (remaining > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, step);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY)
                remaining--;
        }
        return calendar.getTime();
    }

    /** Today at 00:00:00.000. */
    public static Date getTrimmedDate() {
        return getTrimmedDate(new Date());
    }

    private static Date getTrimmedDate(Date date) {
        return Date.from(toLocalDate(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate toLocalDate(Date date) {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** True when the date lies between the two dates, both included; a null bound is open. */
    public static boolean isDateBetween(Date date, Date startDate, Date endDate) {
        if (date == null)
            return false;
        return (startDate == null || !date.before(startDate)) && (endDate == null || !date.after(endDate));
    }

    /** Whole days from the first date to the second (calendar days). */
    public static Long getDateDiffInDays(Date startDate, Date endDate) {
        return ChronoUnit.DAYS.between(toLocalDate(startDate), toLocalDate(endDate));
    }

    /** Whole months from the first date to the second. */
    public static Long getDateDiffInMonth(Date startDate, Date endDate) {
        return ChronoUnit.MONTHS.between(toLocalDate(startDate), toLocalDate(endDate));
    }

    /** 570 minutes gives "09:30". */
    public static String getMinutesToHours(long minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** "09:30" gives 570 minutes; null for a text that is not a valid hour. */
    public static Long getHoursToMinutes(String hours) {
        if (!isHourFormatValid(hours))
            return null;
        String[] parts = hours.trim().split(":");
        return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
    }

    /** True for "HH:mm" with hours 0-23 and minutes 0-59 ("9:30" and "09:30"). */
    public static boolean isHourFormatValid(String hours) {
        if (hours == null || !hours.trim().matches("\\d{1,2}:\\d{2}"))
            return false;
        String[] parts = hours.trim().split(":");
        return Integer.parseInt(parts[0]) < 24 && Integer.parseInt(parts[1]) < 60;
    }

}
