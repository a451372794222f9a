// Stand-in for WorkManager's WorkGenerationalId: a work spec id and its generation.
package app.bridge;

import java.util.Objects;

public final class WorkInfoResult {
    public final String workSpecId;
    public final int generation;

    public WorkInfoResult(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkInfoResult && ((WorkInfoResult) o).workSpecId.equals(workSpecId) && ((WorkInfoResult) o).generation == generation;
    }

    @Override
    public int hashCode() {
        // Hash values differ from WorkManager's; equal ids still match.
        return Objects.hash(workSpecId, generation);
    }
}
