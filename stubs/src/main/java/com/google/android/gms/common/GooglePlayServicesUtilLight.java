// Stand-in for Play services' util: its flag a.
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public class GooglePlayServicesUtilLight {
    public static final AtomicBoolean a = new AtomicBoolean();
}
