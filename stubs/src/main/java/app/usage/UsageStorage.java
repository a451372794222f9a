// Stand-in for Firebase's heartbeat storage: keeps the context and key only.
package app.usage;

import android.content.Context;

public final class UsageStorage {
    public final Context context;
    public final String key;

    public UsageStorage(Context context, String key) {
        this.context = context;
        this.key = key;
    }
}
