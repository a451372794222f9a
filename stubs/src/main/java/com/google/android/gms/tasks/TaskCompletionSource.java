// Stand-in for Play services' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.finish(result, null, false)) throw new IllegalStateException("Task is already complete");
    }
}
