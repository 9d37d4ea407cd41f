/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.StringUtils): string helpers, handing on to
 * commons-lang3 where it does the work. Only the members the project's parts call. */
package pt.bratevex.utils.common;

import java.util.Collection;

public class StringUtils {

    public static boolean isBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isBlank(value);
    }

    public static boolean isNotBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(value);
    }

    public static boolean isEmpty(String value) {
        return org.apache.commons.lang3.StringUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return org.apache.commons.lang3.StringUtils.isNotEmpty(value);
    }

    public static String repeat(String value, int count) {
        return org.apache.commons.lang3.StringUtils.repeat(value, count);
    }

    public static boolean isWhitespace(String value) {
        return org.apache.commons.lang3.StringUtils.isWhitespace(value);
    }

    public static boolean isNumeric(String value) {
        return org.apache.commons.lang3.StringUtils.isNumeric(value);
    }

    /** The object's text, or null for a null object. */
    public static String toStringOrNull(Object value) {
        return value == null ? null : value.toString();
    }

    /** The value's text, or the default when the value is null. */
    public static String nvl(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    /** "CodeCurso" gives "codeCurso". */
    public static String toLowerFirstChar(String value) {
        if (value == null || value.isEmpty())
            return value;
        return Character.toLowerCase(value.charAt(0)) + value.substring(1);
    }

    /** The first character as a string, or null for a null or empty string. */
    public static String getFirstChar(String value) {
        if (value == null || value.isEmpty())
            return null;
        return value.substring(0, 1);
    }

    /** Cuts the string to at most maxLength characters. */
    public static String cutString(String value, int maxLength) {
        if (value == null || value.length() <= maxLength)
            return value;
        return value.substring(0, maxLength);
    }

    /** Pads on the left with the fill string up to the given length. */
    public static String fillStringLeft(String value, int length, String fill) {
        return org.apache.commons.lang3.StringUtils.leftPad(value == null ? "" : value, length, fill);
    }

    /** Pads on the right with the fill string up to the given length. */
    public static String fillStringRight(String value, int length, String fill) {
        return org.apache.commons.lang3.StringUtils.rightPad(value == null ? "" : value, length, fill);
    }

    /** "numberHorasSemanais" gives "Number horas semanais". */
    public static String camelCaseToString(String value) {
        if (value == null || value.isEmpty())
            return value;
        String[] words = org.apache.commons.lang3.StringUtils.splitByCharacterTypeCamelCase(value);
        StringBuilder result = new StringBuilder();
        for (String word: words) {
            if (word.trim().isEmpty() || "_".equals(word))
                continue;
            if (result.length() > 0) {
                result.append(' ');
                boolean acronym = word.length() > 1 && word.equals(word.toUpperCase());
                result.append(acronym ? word : word.toLowerCase());
            } else
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return result.toString();
    }

    /** True when the string's length lies within the given bounds (a null bound is not checked). */
    public static boolean isWithinSizeRange(String value, Integer minSize, Integer maxSize) {
        int length = value == null ? 0 : value.length();
        return (minSize == null || length >= minSize) && (maxSize == null || length <= maxSize);
    }

    public static boolean equals(String value1, String value2) {
        return org.apache.commons.lang3.StringUtils.equals(value1, value2);
    }

    public static boolean contains(String value, String search) {
        return org.apache.commons.lang3.StringUtils.contains(value, search);
    }

    public static boolean startsWith(String value, String prefix) {
        return org.apache.commons.lang3.StringUtils.startsWith(value, prefix);
    }

    public static boolean endsWith(String value, String suffix) {
        return org.apache.commons.lang3.StringUtils.endsWith(value, suffix);
    }

    public static String leftPad(String value, int size, String padding) {
        return org.apache.commons.lang3.StringUtils.leftPad(value, size, padding);
    }

    public static String left(String value, int length) {
        return org.apache.commons.lang3.StringUtils.left(value, length);
    }

    public static String right(String value, int length) {
        return org.apache.commons.lang3.StringUtils.right(value, length);
    }

    public static String substring(String value, int start) {
        return org.apache.commons.lang3.StringUtils.substring(value, start);
    }

    public static String replace(String text, String search, String replacement) {
        return org.apache.commons.lang3.StringUtils.replace(text, search, replacement);
    }

    public static String normalizeSpace(String value) {
        return org.apache.commons.lang3.StringUtils.normalizeSpace(value);
    }

    public static String abbreviate(String value, int maxWidth) {
        return org.apache.commons.lang3.StringUtils.abbreviate(value, maxWidth);
    }

    public static String join(Collection<?> values, String separator) {
        return values == null ? null : org.apache.commons.lang3.StringUtils.join(values, separator);
    }

    public static String join(Object[] values, String separator) {
        return org.apache.commons.lang3.StringUtils.join(values, separator);
    }
}
