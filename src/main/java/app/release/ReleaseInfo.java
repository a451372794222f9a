/*
 * Reads the device's SDK level once at class load, boxed as an Integer.
 */
package app.release;

import android.os.Build;

public final class ReleaseInfo {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private ReleaseInfo() {
    }
}
