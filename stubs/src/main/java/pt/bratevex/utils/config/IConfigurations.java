/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): reads and writes configurations, as property sets (by configuration id and section) or as annotated configuration beans. */
package pt.bratevex.utils.config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public interface IConfigurations {

    /** The stored properties of the section; empty when none are stored. */
    Properties readConfiguration(String configID, String sectionID) throws ConfigurationException;

    /** Stores the properties as the whole section. */
    void writeConfiguration(String configID, String sectionID, Properties properties) throws ConfigurationException;

    /** A new bean of the class, filled from the section its @ConfigID/@ConfigSectionID name, defaults from @ConfigDefault. */
    <T> T readConfiguration(Class<T> beanClass) throws ConfigurationException;

    /** A new bean of the class, filled from the given section, defaults from @ConfigDefault. */
    <T> T readConfiguration(String configID, String sectionID, Class<T> beanClass) throws ConfigurationException;

    /** Stores the bean's properties in the section its @ConfigID/@ConfigSectionID name. */
    void writeConfiguration(Object bean) throws ConfigurationException;

    /** Stores the bean's properties in the given section. */
    void writeConfiguration(String configID, String sectionID, Object bean) throws ConfigurationException;

    /** The stored properties of the section as a map of text values; empty when none are stored. */
    default Map<String, String> readConfigurationAsMap(String configID, String sectionID) throws ConfigurationException {
        Properties properties = readConfiguration(configID, sectionID);
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String name : properties.stringPropertyNames())
            map.put(name, properties.getProperty(name));
        return map;
    }

    /** Stores the map's entries as the whole section. */
    default void writeConfigurationFromMap(String configID, String sectionID, Map<String, String> values) throws ConfigurationException {
        Properties properties = new Properties();
        for (Map.Entry<String, String> entry : values.entrySet())
            if (entry.getValue() != null)
                properties.setProperty(entry.getKey(), entry.getValue());
        writeConfiguration(configID, sectionID, properties);
    }
}
