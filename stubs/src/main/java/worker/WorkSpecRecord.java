// Stand-in for WorkManager's WorkerWrapper: no database behind it; every call is a no-op.
package worker;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Collections;
import java.util.List;

/**
 * Holds one work spec's stores, which give fixed answers: every state reads as 0, the progress
 * store is null, no spec repeats and no work has dependents.
 */
public class WorkSpecRecord {
    public String id;
    public Specs specs;
    public Database database;
    public Spec spec;
    public Object clock;
    public Dependencies dependencies;

    public void reschedule() {
    }

    public void interrupt(int reason) {
    }

    public void finishWith(Object result) {
    }

    public static class Specs {
        public int getState(String id) {
            return 0;
        }

        public void setState(int state, String id) {
        }

        public void setOutput(String id, Object output) {
        }

        public void setEnqueueTime(String id, long time) {
        }

        public void setReason(int reason, String id) {
        }

        public void setScheduledTime(String id, long time) {
        }
    }

    public static class Database {
        public ProgressStore progressStore() {
            return null;
        }
    }

    public static class ProgressStore {
        public WorkDatabase_Impl database;
        public SharedStatement deleteStatement;
    }

    public static class SharedStatement {
        public Statement acquire() {
            return new Statement();
        }

        public void release(Statement statement) {
        }
    }

    public static class Statement {
        public void bindString(int index, String value) {
        }

        public void execute() {
        }
    }

    public static class Spec {
        public boolean isRepeating() {
            return false;
        }
    }

    public static class Dependencies {
        public WorkDatabase_Impl database;

        public List dependentsOf(String id) {
            return Collections.emptyList();
        }
    }
}
