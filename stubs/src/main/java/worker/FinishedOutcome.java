// Stand-in for WorkManager's "worker finished" outcome: carries the worker's result.
package worker;

public final class FinishedOutcome extends WorkerOutcome {
    public final Object result;

    public FinishedOutcome(Object result) {
        this.result = result;
    }
}
