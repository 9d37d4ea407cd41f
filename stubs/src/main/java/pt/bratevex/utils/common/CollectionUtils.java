/* Stand-in for the maker's utilities library (pt.bratevex.utils.common.CollectionUtils): list, set and map helpers
 * (separated strings, key=value strings, bean attribute lists). Only the members the project's parts call. */
package pt.bratevex.utils.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The elements' text joined by the separator ("" for a null or empty collection). */
    public static String listToSeparatedString(Collection<?> list, String separator) {
        StringBuilder result = new StringBuilder();
        if (list != null)
            for (Object element: list) {
                if (result.length() > 0)
                    result.append(separator);
                result.append(element);
            }
        return result.toString();
    }

    /** The given attribute of each bean, joined by the separator. */
    public static String listToSeparatedString(Collection<? extends IBeanAttributes> beans, String attributeName,
            String separator) {
        List<String> values = new ArrayList<String>();
        if (beans != null)
            for (IBeanAttributes bean: beans)
                values.add(bean.getAttributeAsString(attributeName));
        return listToSeparatedString(values, separator);
    }

    /** The given attribute of each bean, joined by commas. */
    public static String listToCommaSeparatedString(Collection<? extends IBeanAttributes> beans, String attributeName) {
        return listToSeparatedString(beans, attributeName, ",");
    }

    /** The given attributes of each bean as a tuple "(v1,v2)" (a null value left empty), tuples joined by commas. */
    public static String listToCommaSeparatedString(Collection<? extends IBeanAttributes> beans, String[] attributeNames) {
        List<String> tuples = new ArrayList<String>();
        if (beans != null)
            for (IBeanAttributes bean: beans) {
                List<String> values = new ArrayList<String>();
                for (String attributeName: attributeNames) {
                    Object value = bean.getAttribute(attributeName);
                    values.add(value == null ? "" : value.toString());
                }
                tuples.add("(" + listToSeparatedString(values, ",") + ")");
            }
        return listToSeparatedString(tuples, ",");
    }

    /** [1, 2, 3] gives "1,2,3". */
    public static String listToCommaSeparatedString(Collection<?> list) {
        return listToSeparatedString(list, ",");
    }

    public static String setToCommaSeparatedString(Set<?> set) {
        return listToSeparatedString(set, ",");
    }

    /** The given attribute of each bean, joined by commas. */
    public static String toCommaSeparatedString(Collection<? extends IBeanAttributes> beans, String attributeName) {
        return listToSeparatedString(beans, attributeName, ",");
    }

    /** "a, b,c" gives [a, b, c] (trimmed); a null or blank text gives an empty list. */
    public static List<String> toListFromSeparatedString(String text, String separator) {
        List<String> result = new ArrayList<String>();
        if (text == null || text.trim().isEmpty())
            return result;
        for (String element: org.apache.commons.lang3.StringUtils.splitByWholeSeparatorPreserveAllTokens(text, separator))
            result.add(element.trim());
        return result;
    }

    public static List<String> toListFromCommaSeparatedString(String text) {
        return toListFromSeparatedString(text, ",");
    }

    public static <T> List<T> toList(T[] elements) {
        return elements == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(elements));
    }

    /** The given attribute of each bean, converted to the given type. */
    public static <T> List<T> toListFromBeansAsType(String attributeName, Collection<? extends IBeanAttributes> beans,
            Class<T> type) {
        List<T> result = new ArrayList<T>();
        if (beans != null)
            for (IBeanAttributes bean: beans)
                result.add(convert(bean.getAttribute(attributeName), type));
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object value, Class<T> type) {
        if (value == null || type.isInstance(value))
            return (T) value;
        String text = value.toString();
        if (type == Long.class)
            return (T) Long.valueOf(text);
        if (type == Integer.class)
            return (T) Integer.valueOf(text);
        if (type == Double.class)
            return (T) Double.valueOf(text);
        if (type == java.math.BigDecimal.class)
            return (T) new java.math.BigDecimal(text);
        if (type == String.class)
            return (T) text;
        return type.cast(value);
    }

    /** {"10", "20"} gives [10L, 20L] (blank entries are skipped). */
    public static List<Long> stringsToLongList(String[] values) {
        List<Long> result = new ArrayList<Long>();
        if (values != null)
            for (String value: values)
                if (value != null && !value.trim().isEmpty())
                    result.add(Long.valueOf(value.trim()));
        return result;
    }

    /** {"k1", "v1", "k2", "v2"} gives {k1=v1, k2=v2}; a last key without a value maps to null. */
    public static Map<String, String> toMap(String[] keysAndValues) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        if (keysAndValues != null)
            for (int i = 0; i < keysAndValues.length; i += 2)
                result.put(keysAndValues[i], i + 1 < keysAndValues.length ? keysAndValues[i + 1] : null);
        return result;
    }

    /** "k1=v1,k2=v2" gives {k1=v1, k2=v2} in order; a pair without "=" maps to "". */
    public static Map<String, String> keyValueStringToMap(String text) {
        return keyValueStringToMap(text, ",", "=");
    }

    private static Map<String, String> keyValueStringToMap(String text, String pairSeparator, String valueSeparator) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        for (String pair: toListFromSeparatedString(text, pairSeparator)) {
            if (pair.isEmpty())
                continue;
            int index = pair.indexOf(valueSeparator);
            if (index < 0)
                result.put(pair, "");
            else
                result.put(pair.substring(0, index).trim(), pair.substring(index + valueSeparator.length()).trim());
        }
        return result;
    }

    /** Same as {@link #keyValueStringToMap(String)}. */
    public static Map<String, String> stringToKeyValueMap(String text) {
        return keyValueStringToMap(text);
    }

    /** {k1=v1, k2=v2} gives "k1=v1,k2=v2". */
    public static String keyValueMapToString(Map<String, ?> map) {
        return keyValueMapToString(map, ",", "=");
    }

    public static String keyValueMapToString(Map<String, ?> map, String pairSeparator, String valueSeparator) {
        StringBuilder result = new StringBuilder();
        if (map != null)
            for (Map.Entry<String, ?> entry: map.entrySet()) {
                if (result.length() > 0)
                    result.append(pairSeparator);
                result.append(entry.getKey()).append(valueSeparator).append(entry.getValue() == null ? "" : entry.getValue());
            }
        return result.toString();
    }
}
