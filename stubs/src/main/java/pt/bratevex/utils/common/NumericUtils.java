/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.NumericUtils): number conversions. */
package pt.bratevex.utils.common;

public class NumericUtils {

    /** The value as a Long (numbers and text), or null for null or blank text. */
    public static Long toLong(Object value) {
        if (value == null)
            return null;
        if (value instanceof Number)
            return ((Number) value).longValue();
        String text = value.toString().trim();
        return text.isEmpty() ? null : Long.valueOf(text);
    }

    /** The value as a Double (numbers and text), or null for null or blank text. */
    public static Double toDouble(Object value) {
        if (value == null)
            return null;
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        String text = value.toString().trim();
        return text.isEmpty() ? null : Double.valueOf(text);
    }

    /** True when the text is a number. */
    public static boolean isNumber(String value) {
        return value != null && org.apache.commons.lang3.math.NumberUtils.isCreatable(value.trim());
    }

    /** The value, or the default when the value is null. */
    public static Number nvl(Number value, Number defaultValue) {
        return value == null ? defaultValue : value;
    }
}
