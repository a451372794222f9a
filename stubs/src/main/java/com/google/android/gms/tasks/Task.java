// Stand-in for Play services' Task: a result or exception set once; completion listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /**
     * The real Task throws RuntimeExecutionException for a failed task, and CancellationException
     * for a canceled one. Here a failed task throws a plain RuntimeException that wraps the error,
     * and a canceled task with no exception returns its result.
     */
    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    boolean finish(T value, Exception error, boolean cancel) {
        List<OnCompleteListener<T>> pending;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : pending) post(listener);
        return true;
    }

    private void post(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
