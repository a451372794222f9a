// Stand-in for kotlinx-coroutines' cancellable continuation of a Task await: resumed with the result or cancelled.
package app.coroutines;

public interface TaskContinuation {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
