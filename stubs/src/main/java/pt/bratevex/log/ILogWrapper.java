/* Stand-in for the maker's library (pt.bratevex.log): ILogWrapper. */
package pt.bratevex.log;

/** A logger: messages (or throwables, logged with their stack trace) at a level. */
public interface ILogWrapper {

    void debug(Object message);

    void info(Object message);

    void warn(Object message);

    void error(Object message);

    void log(LogLevel level, Object message);

    boolean isDebugEnabled();

    LogLevel getLevel();

    void setLevel(LogLevel level);
}
