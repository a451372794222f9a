// Stand-in for Play services' GoogleApiAvailability: nothing to repair, so no notification is shown.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    public void h(Context context, int code, PendingIntent intent) {
    }
}
