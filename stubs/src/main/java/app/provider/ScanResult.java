// Stand-in for a library content-provider client: queries a provider and is closed.
package app.provider;

import android.database.Cursor;
import android.net.Uri;

public interface ScanResult {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selection);
}
