/*
 * Eager singleton; get() always returns the same instance created at class load.
 */
package app.logging;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }
}
