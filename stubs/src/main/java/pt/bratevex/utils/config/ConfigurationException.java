/* Stand-in for the maker's configuration library (pt.bratevex.utils.config): an error reading or writing configurations. Unchecked: the project both declares and catches it and also calls the readers without handling it. */
package pt.bratevex.utils.config;

public class ConfigurationException extends RuntimeException {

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
