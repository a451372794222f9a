/*
 * Holds a success flag and optional error; SUCCESS is a shared successful instance, and subclasses
 * may override the empty execute.
 */
package app.playservices;

public class TaskResult {

    public final static TaskResult SUCCESS = new TaskResult(true, null, null);

    public final boolean success;
    public final Throwable error;


    public TaskResult(boolean success, String body, Exception error) {
        this.success = success;
        this.error = error;
    }


    public void execute() {
        // no-op
    }
}
