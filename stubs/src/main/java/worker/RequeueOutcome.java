// Stand-in for WorkManager's outcome that puts work back in the queue with a stop reason.
package worker;

public final class RequeueOutcome extends WorkerOutcome {
    public final int reason;

    public RequeueOutcome(int reason) {
        this.reason = reason;
    }
}
