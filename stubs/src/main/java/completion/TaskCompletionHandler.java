// Stand-in for a task completer: records the value or failure it is given.
package completion;

public class TaskCompletionHandler {
    public Object value;
    public Throwable failure;

    public void complete(Object value) {
        this.value = value;
    }

    public void fail(Throwable failure) {
        this.failure = failure;
    }
}
