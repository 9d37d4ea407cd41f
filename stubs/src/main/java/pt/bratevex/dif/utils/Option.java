/* Stand-in for the maker's web framework (pt.bratevex.dif): Option. */
package pt.bratevex.dif.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** A choice for a combo or list: a key, the text shown and an optional longer description. */
public class Option<T> {

    private T key;

    private String value;

    private String description;

    public Option() {
    }

    public Option(T key, String value) {
        this.key = key;
        this.value = value;
    }

    public Option(T key, String value, String description) {
        this(key, value);
        this.description = description;
    }

    public T getKey() {
        return key;
    }

    public void setKey(T key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** One option per map entry, in the map's order. */
    public static List<Option<String>> mapToOptions(Map<String, String> map) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        if (map != null)
            for (Map.Entry<String, String> entry : map.entrySet())
                options.add(new Option<String>(entry.getKey(), entry.getValue()));
        return options;
    }

    /** One option per bean: the key and the text are the beans' values of the two given attributes. */
    public static List<Option<String>> listToOptions(Collection<?> beans, String keyAttribute, String valueAttribute) {
        List<Option<String>> options = new ArrayList<Option<String>>();
        if (beans != null)
            for (Object bean : beans) {
                Object keyValue = attribute(bean, keyAttribute);
                Object textValue = attribute(bean, valueAttribute);
                options.add(new Option<String>(keyValue == null ? null : keyValue.toString(), textValue == null ? null : textValue.toString()));
            }
        return options;
    }

    /** A bean's attribute value, through a path of getters ("a.b"), or its getAttribute(String) method. */
    private static Object attribute(Object bean, String path) {
        Object current = bean;
        for (String name : path.split("\\.")) {
            if (current == null)
                return null;
            current = property(current, name);
        }
        return current;
    }

    private static Object property(Object bean, String name) {
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[] {"get" + capitalized, "is" + capitalized}) {
            try {
                Method method = bean.getClass().getMethod(getter);
                return method.invoke(bean);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                return null;
            }
        }
        try {
            return bean.getClass().getMethod("getAttribute", String.class).invoke(bean, name);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
