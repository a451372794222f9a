// Stand-in for WorkManager's WorkDatabase: no database behind it.
package androidx.work.impl;

public abstract class WorkDatabase {
}
