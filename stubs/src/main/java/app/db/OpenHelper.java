// Stand-in for AndroidX SQLite's SupportSQLiteOpenHelper: a marker type here.
package app.db;

public interface OpenHelper {
}
