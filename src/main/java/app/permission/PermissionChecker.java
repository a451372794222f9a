/*
 * Passes this process's own pid and uid, so the answer concerns the app itself, not some caller.
 */
package app.permission;

import android.content.Context;
import android.os.Process;

/**
 * Returns 0 (granted) or -1 (denied) for a permission of this process.
 */
public final class PermissionChecker {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
