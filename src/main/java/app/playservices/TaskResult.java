package app.playservices;

public class TaskResult {

    public final static TaskResult SUCCESS = new TaskResult(true, null, null);

    public final boolean success;
    public final Throwable error;


    public TaskResult(boolean flag, String body, Exception e) {
        success = flag;
        error = e;
    }


    public void execute() {
        // no-op
    }
}
