// Stand-in for WorkManager's start/stop token: a marker type here.
package worker;

public final class WorkRequest {
}
