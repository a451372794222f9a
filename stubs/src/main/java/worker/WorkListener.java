// Stand-in for WorkManager's execution listener.
package worker;

import ids.WorkIds;

public interface WorkListener {
    void onFinished(WorkIds id, boolean needsReschedule);
}
