/*
 * The requestCode returns unchanged with the answer, so the activity can tell its requests apart.
 */
package app.request;

import android.app.Activity;

/**
 * Asks the user for runtime permissions; the answer arrives in onRequestPermissionsResult.
 */
public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
