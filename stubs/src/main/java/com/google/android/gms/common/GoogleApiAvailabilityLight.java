// Stand-in for Play services' availability check: Play services count as present (code 0).
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailabilityLight {
    public static final int a = 12451000;

    public int c(Context context, int minVersion) {
        return ConnectionResult.SUCCESS;
    }

    public Intent b(int code, Context context, String tag) {
        return null;
    }
}
