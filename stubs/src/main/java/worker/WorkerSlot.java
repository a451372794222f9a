// Stand-in for WorkManager's Processor: holds no running work; starting work does nothing.
package worker;

import app.callback.WorkResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nothing fills records, so findRecord always gives null, and startWork always returns false.
 */
public class WorkerSlot {
    public final Object lock = new Object();
    public final List listeners = new ArrayList();
    private final Map records = new HashMap();

    public WorkSpecRecord findRecord(String id) {
        return (WorkSpecRecord) records.get(id);
    }

    public void removeRecord(String id) {
        records.remove(id);
    }

    public boolean startWork(WorkRequest request, WorkResult extras) {
        return false;
    }
}
