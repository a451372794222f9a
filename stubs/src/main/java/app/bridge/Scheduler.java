// Stand-in for WorkManager's greedy scheduler: holds the processor it starts work on.
package app.bridge;

public final class Scheduler {
    public Object slot;
}
