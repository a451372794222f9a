// Stand-in for a WorkManager database callback: made for the database, does nothing here.
package app.bridge;

public class WorkDatabaseAdapter {
    public final Object database;
    public final int kind;

    public WorkDatabaseAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
