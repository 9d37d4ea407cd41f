/* Stand-in for the maker's library (pt.bratevex.log): LogLevel. */
package pt.bratevex.log;

/** Log levels, from the most detailed to the most severe. */
public enum LogLevel {
    TRACE(java.util.logging.Level.FINEST),
    DEBUG(java.util.logging.Level.FINE),
    INFO(java.util.logging.Level.INFO),
    WARN(java.util.logging.Level.WARNING),
    ERROR(java.util.logging.Level.SEVERE),
    FATAL(java.util.logging.Level.SEVERE);

    private final java.util.logging.Level julLevel;

    LogLevel(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }

    /** The java.util.logging level this level is written with. */
    public java.util.logging.Level getJULLevel() {
        return julLevel;
    }

    /** The level with the given name (any case); INFO when the name is empty or unknown. */
    public static LogLevel getLevelByName(String name) {
        if (name != null) {
            for (LogLevel level : values()) {
                if (level.name().equalsIgnoreCase(name.trim()))
                    return level;
            }
        }
        return INFO;
    }
}
