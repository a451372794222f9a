// Stand-in for WorkManager's Logger: tags are prefixed, nothing is logged.
package app.work;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Long tags are not cut short here, as WorkManager cuts them.
     */
    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }
}
