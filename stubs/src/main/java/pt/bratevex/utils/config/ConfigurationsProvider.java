/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): hands out the configurations store. */
package pt.bratevex.utils.config;

public class ConfigurationsProvider {

    private static IConfigurations configurations = new ConfigurationsPreferencesImpl();

    public static IConfigurations getConfigurations() {
        return configurations;
    }
}
