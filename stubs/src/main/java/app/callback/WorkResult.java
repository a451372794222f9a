// Stand-in for WorkManager's WorkerParameters.RuntimeExtras: a marker type here.
package app.callback;

public final class WorkResult {
}
