// Stand-in for ContextCompat's device-protected storage helper.
package app.compat;

import android.content.Context;

public final class ProtectedStorage {

    /**
     * Calls the API 24 method directly, where ContextCompat returns null on older releases.
     */
    public static Context createContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
