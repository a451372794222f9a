// Stand-in for WorkManager's worker outcome: the base of the three outcomes.
package worker;

public abstract class WorkerOutcome {
}
