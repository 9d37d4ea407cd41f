/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): an error reading or writing configurations. */
package pt.bratevex.utils.config;

public class ConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigurationException(Throwable cause) {
        super(cause);
    }
}
