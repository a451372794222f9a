// Stand-in for WorkManager's WorkGenerationalId: the id of a work spec.
package ids;

public final class WorkIds {
    public final String value;

    public WorkIds(String value) {
        this.value = value;
    }

    public static WorkIds idOf(Object spec) {
        return new WorkIds(String.valueOf(spec));
    }
}
