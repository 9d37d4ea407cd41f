/* Stand-in for the maker's web framework (pt.bratevex.dif): DIFException. */
package pt.bratevex.dif.exception;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.LogLevel;

/** Base of the framework's exceptions: keeps context values that are logged with it. */
public class DIFException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> exceptionContext = new LinkedHashMap<String, Object>();

    public DIFException() {
        super();
    }

    public DIFException(String message) {
        super(message);
    }

    public DIFException(Throwable cause) {
        super(cause);
    }

    public DIFException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Adds a value that tells about the exception's context. */
    public DIFException addToExceptionContext(String key, Object value) {
        exceptionContext.put(key, value);
        return this;
    }

    /** Adds all these values to the exception's context. */
    public DIFException addToExceptionContext(Map<String, Object> values) {
        if (values != null)
            exceptionContext.putAll(values);
        return this;
    }

    /** Adds the request's context to the exception's context. */
    public DIFException addToExceptionContext(pt.bratevex.dif.controller.interfaces.IDIFContext context) {
        exceptionContext.put("context", context);
        return this;
    }

    public Map<String, Object> getExceptionContext() {
        return exceptionContext;
    }

    /** The context values as text, one "key = value" a line. */
    public String getRenderedExceptionContext() {
        StringBuilder text = new StringBuilder(String.valueOf(getMessage()));
        for (Map.Entry<String, Object> entry : exceptionContext.entrySet())
            text.append("\n  ").append(entry.getKey()).append(" = ").append(entry.getValue());
        return text.toString();
    }

    /** Writes the exception, its context and stack trace to the framework's log at the given level. */
    public DIFException log(LogLevel level) {
        StringBuilder text = new StringBuilder(getClass().getSimpleName()).append(": ").append(getMessage());
        for (Map.Entry<String, Object> entry : exceptionContext.entrySet())
            text.append("\n  ").append(entry.getKey()).append(" = ").append(entry.getValue());
        text.append('\n').append(DIFLogger.getStackTrace(this));
        DIFLogger.getLogger().log(level, text.toString());
        return this;
    }
}
