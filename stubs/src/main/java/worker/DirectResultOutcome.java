// Stand-in for WorkManager's outcome that finishes work with a given result.
package worker;

public final class DirectResultOutcome extends WorkerOutcome {
    public final Object result;

    public DirectResultOutcome(Object result) {
        this.result = result;
    }
}
