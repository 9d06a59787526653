/*
 * Every call casts the static logger to ConsoleLogger, so logger must stay a ConsoleLogger or each
 * call throws ClassCastException.
 */
package unnamed;

public class AppLogger {

    public static Logger logger = new ConsoleLogger();

    public static void log(String message) {
        ((ConsoleLogger) logger).log(message, null);
    }

    public static void logError(String message, Throwable throwable) {
        ((ConsoleLogger) logger).log(message, throwable);
    }

}
