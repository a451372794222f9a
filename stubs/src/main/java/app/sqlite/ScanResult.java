// Stand-in for AndroidX SQLite's framework open helper: keeps its configuration.
package app.sqlite;

import android.content.Context;
import app.db.OpenHelper;
import app.shared.OpenHelperCallback;

/**
 * Only keeps its settings; it cannot open a database as AndroidX's helper does.
 */
public class ScanResult implements OpenHelper {
    public final Context context;
    public final String name;
    public final OpenHelperCallback callback;
    public final boolean noBackupDirectory;
    public final boolean allowDataLoss;

    public ScanResult(Context context, String name, OpenHelperCallback callback, boolean noBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }
}
