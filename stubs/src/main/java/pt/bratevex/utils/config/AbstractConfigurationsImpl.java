/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): maps configuration beans to property sets; the general prefix keeps one application's configurations apart from another's. */
package pt.bratevex.utils.config;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

public abstract class AbstractConfigurationsImpl implements IConfigurations {

    public static final String DEFAULT_SECTION_ID = "General";

    private static String generalPrefix = "";

    /** Prefix put before every configuration id (a blank prefix puts none). */
    public static void setGeneralPrefix(String prefix) {
        generalPrefix = prefix == null ? "" : prefix;
    }

    public static String getGeneralPrefix() {
        return generalPrefix;
    }

    /** The bean class's configuration id: its @ConfigID, else its simple name. */
    public static String getConfigID(Class<?> beanClass) {
        ConfigID configID = beanClass.getAnnotation(ConfigID.class);
        return configID == null || configID.value().trim().isEmpty() ? beanClass.getSimpleName() : configID.value();
    }

    /** The bean class's section id: its @ConfigSectionID, else "General". */
    public static String getSectionID(Class<?> beanClass) {
        ConfigSectionID sectionID = beanClass.getAnnotation(ConfigSectionID.class);
        return sectionID == null || sectionID.value().trim().isEmpty() ? DEFAULT_SECTION_ID : sectionID.value();
    }

    public <T> T readConfiguration(Class<T> beanClass) throws ConfigurationException {
        return readConfiguration(getConfigID(beanClass), getSectionID(beanClass), beanClass);
    }

    public <T> T readConfiguration(String configID, String sectionID, Class<T> beanClass) throws ConfigurationException {
        Properties properties = readConfiguration(configID, sectionID);
        T bean;
        try {
            Constructor<T> constructor = beanClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ConfigurationException("Cannot create configuration bean " + beanClass.getName(), e);
        }
        for (PropertyDescriptor property : getProperties(beanClass)) {
            if (property.getWriteMethod() == null) {
                continue;
            }
            String value = properties.getProperty(property.getName());
            if (value == null) {
                ConfigDefault configDefault = getAnnotation(beanClass, property, ConfigDefault.class);
                if (configDefault == null) {
                    continue;
                }
                value = configDefault.value();
            }
            Class<?> type = property.getPropertyType();
            if (value.isEmpty() && type != String.class) {
                continue;
            }
            Object converted = convert(value, type);
            if (converted == null) {
                continue;
            }
            try {
                property.getWriteMethod().setAccessible(true);
                property.getWriteMethod().invoke(bean, converted);
            } catch (ReflectiveOperationException e) {
                throw new ConfigurationException("Cannot set " + property.getName() + " of " + beanClass.getName(), e);
            }
        }
        return bean;
    }

    public void writeConfiguration(Object bean) throws ConfigurationException {
        writeConfiguration(getConfigID(bean.getClass()), getSectionID(bean.getClass()), bean);
    }

    public void writeConfiguration(String configID, String sectionID, Object bean) throws ConfigurationException {
        if (bean instanceof Properties) {
            writeConfiguration(configID, sectionID, (Properties) bean);
            return;
        }
        Properties properties = new Properties();
        for (PropertyDescriptor property : getProperties(bean.getClass())) {
            try {
                Object value = property.getReadMethod().invoke(bean);
                if (value != null) {
                    properties.setProperty(property.getName(), toString(value));
                }
            } catch (ReflectiveOperationException e) {
                throw new ConfigurationException("Cannot read " + property.getName() + " of " + bean.getClass().getName(), e);
            }
        }
        writeConfiguration(configID, sectionID, properties);
    }

    /** The bean's readable properties that are not marked @ConfigIgnore. */
    protected static List<PropertyDescriptor> getProperties(Class<?> beanClass) throws ConfigurationException {
        BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(beanClass, Object.class);
        } catch (IntrospectionException e) {
            throw new ConfigurationException("Cannot inspect configuration bean " + beanClass.getName(), e);
        }
        List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
        for (PropertyDescriptor property : beanInfo.getPropertyDescriptors()) {
            if (property.getReadMethod() != null && property.getPropertyType() != null
                    && getAnnotation(beanClass, property, ConfigIgnore.class) == null) {
                properties.add(property);
            }
        }
        return properties;
    }

    /** The annotation on the property's getter, setter or field of the same name. */
    protected static <A extends Annotation> A getAnnotation(Class<?> beanClass, PropertyDescriptor property, Class<A> annotation) {
        for (Method method : Arrays.asList(property.getReadMethod(), property.getWriteMethod())) {
            if (method != null && method.getAnnotation(annotation) != null) {
                return method.getAnnotation(annotation);
            }
        }
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                A found = c.getDeclaredField(property.getName()).getAnnotation(annotation);
                if (found != null) {
                    return found;
                }
            } catch (NoSuchFieldException e) {
                // no field of that name in this class
            }
        }
        return null;
    }

    private static String toString(Object value) {
        if (value instanceof String[]) {
            return String.join(",", (String[]) value);
        }
        if (value instanceof List) {
            List<String> items = new ArrayList<String>();
            for (Object item : (List<?>) value) {
                items.add(String.valueOf(item));
            }
            return String.join(",", items);
        }
        return value.toString();
    }

    /** The stored text as the property's type; null for a type not stored as text. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object convert(String value, Class<?> type) throws ConfigurationException {
        try {
            if (type == String.class) {
                return value;
            }
            String text = value.trim();
            if (type == Boolean.class || type == boolean.class) {
                return Boolean.valueOf(text);
            }
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(text);
            }
            if (type == Long.class || type == long.class) {
                return Long.valueOf(text);
            }
            if (type == Short.class || type == short.class) {
                return Short.valueOf(text);
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(text);
            }
            if (type == Float.class || type == float.class) {
                return Float.valueOf(text);
            }
            if (type == BigDecimal.class) {
                return new BigDecimal(text);
            }
            if (type == Character.class || type == char.class) {
                return text.isEmpty() ? null : Character.valueOf(text.charAt(0));
            }
            if (type.isEnum()) {
                return Enum.valueOf((Class<Enum>) type, text);
            }
            if (type == String[].class) {
                return text.isEmpty() ? new String[0] : text.split("\\s*,\\s*");
            }
            if (type == List.class) {
                return text.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(text.split("\\s*,\\s*")));
            }
            return null;
        } catch (IllegalArgumentException e) {
            throw new ConfigurationException("Value \"" + value + "\" is not a " + type.getSimpleName(), e);
        }
    }
}
