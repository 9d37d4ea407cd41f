/* Stand-in for the maker's web framework (pt.bratevex.dif): DIFLogger. */
package pt.bratevex.dif.utils.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

import pt.bratevex.log.ILogWrapper;
import pt.bratevex.log.LogLevel;
import pt.bratevex.log.Logger;

/** The framework's logger, written on java.util.logging; its level is the system property "dif.log.level" (INFO by default). */
public class DIFLogger {

    public static final String LOGGER_NAME = "DIF";

    /** The framework's logger. */
    public static ILogWrapper getLogger() {
        return Logger.getLogger(LOGGER_NAME, null == System.getProperty("dif.log.level") ? null
                : LogLevel.getLevelByName(System.getProperty("dif.log.level")));
    }

    /** The stack trace of a throwable as text. */
    public static StringBuffer getStackTrace(Throwable throwable) {
        if (throwable == null)
            return new StringBuffer();
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.getBuffer();
    }
}
