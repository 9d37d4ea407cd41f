/* Stand-in for the maker's library (pt.bratevex.log): Logger. */
package pt.bratevex.log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Gives named loggers written on java.util.logging. */
public class Logger implements ILogWrapper {

    private static final Map<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();

    private final java.util.logging.Logger logger;

    private LogLevel level;

    private Logger(String name, LogLevel level) {
        this.logger = java.util.logging.Logger.getLogger(name);
        setLevel(level);
    }

    /** The default logger. */
    public static ILogWrapper getLogger() {
        return getLogger("DIF", null);
    }

    /** The logger with this name, at the given level (kept when null). */
    public static ILogWrapper getLogger(String name, LogLevel level) {
        Logger result = loggers.computeIfAbsent(name, n -> new Logger(n, level == null ? LogLevel.INFO : level));
        if (level != null)
            result.setLevel(level);
        return result;
    }

    public void debug(Object message) {
        log(LogLevel.DEBUG, message);
    }

    public void info(Object message) {
        log(LogLevel.INFO, message);
    }

    public void warn(Object message) {
        log(LogLevel.WARN, message);
    }

    public void error(Object message) {
        log(LogLevel.ERROR, message);
    }

    public void log(LogLevel level, Object message) {
        if (level == null || level.ordinal() < this.level.ordinal())
            return;
        if (message instanceof Throwable)
            logger.log(level.getJULLevel(), String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        else
            logger.log(level.getJULLevel(), String.valueOf(message));
    }

    public boolean isDebugEnabled() {
        return level.ordinal() <= LogLevel.DEBUG.ordinal();
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level == null ? LogLevel.INFO : level;
        logger.setLevel(this.level.getJULLevel());
    }
}
