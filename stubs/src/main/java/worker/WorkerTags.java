// Stand-in for WorkManager's WorkerWrapper log tag.
package worker;

public final class WorkerTags {
    public static final String tagId = "WM-WorkerWrapper";
}
