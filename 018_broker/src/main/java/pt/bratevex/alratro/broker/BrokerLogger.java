/*
 * Lazily creates one shared "AlraTroBroker" logger and re-applies the configured log level,
 * uppercased, on every call, so a level changed later in Configuration takes effect on the next
 * lookup.
 */
package pt.bratevex.alratro.broker;

import pt.bratevex.log.ILogWrapper;
import pt.bratevex.log.LogLevel;
import pt.bratevex.log.Logger;

public class BrokerLogger {

    private static ILogWrapper log;

    public static ILogWrapper getInstance() {

        if (log == null) {
            log = Logger.getLogger("AlraTroBroker", LogLevel.getLevelByName(Configuration.getInstance().getLogLevel()
                    .toUpperCase()));

        }

        log.setLevel(LogLevel.getLevelByName(Configuration.getInstance().getLogLevel().toUpperCase()));

        return log;
    }

}
