/* Stand-in for the maker's common utilities library (pt.bratevex.utils.common): reads values from beans by attribute path ("a.b.c"). */
package pt.bratevex.utils.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class BeanInspector {

    /**
     * The value at the path of private fields ("context.context.encodedPath"), read field by field
     * (inherited fields included); null when a step has no such field or gives null.
     */
    public static Object getPrivateAttributeValue(Object bean, String path) {
        Object current = bean;
        for (String name : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            Field field = findField(current.getClass(), name);
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                current = field.get(current);
            } catch (RuntimeException | IllegalAccessException e) {
                // not readable (e.g. a module the JDK keeps closed): there is no such path for us
                return null;
            }
        }
        return current;
    }

    /** The private attribute value at the path as text; null when there is no such path or no value. */
    public static String getPrivateAttributeValueAsString(Object bean, String path) {
        Object value = getPrivateAttributeValue(bean, path);
        return value == null ? null : value.toString();
    }

    /**
     * The value at the attribute path, each step read from a map key, a getter (getX/isX) or a field;
     * null when a step has no such attribute or gives null.
     */
    public static Object getValue(Object bean, String path) {
        Object current = bean;
        for (String name : path.split("\\.")) {
            if (current == null) {
                return null;
            }
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(name);
                continue;
            }
            Method getter = findGetter(current.getClass(), name);
            try {
                if (getter != null) {
                    getter.setAccessible(true);
                    current = getter.invoke(current);
                } else {
                    Field field = findField(current.getClass(), name);
                    if (field == null) {
                        return null;
                    }
                    field.setAccessible(true);
                    current = field.get(current);
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                return null;
            }
        }
        return current;
    }

    /** The value at the attribute path as text; null when there is no such path or no value. */
    public static String getValueAsString(Object bean, String path) {
        Object value = getValue(bean, path);
        return value == null ? null : value.toString();
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    private static Method findGetter(Class<?> type, String name) {
        if (name.isEmpty()) {
            return null;
        }
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getterName : new String[] { "get" + suffix, "is" + suffix }) {
            try {
                return type.getMethod(getterName);
            } catch (NoSuchMethodException e) {
                // try the next form
            }
        }
        return null;
    }
}
