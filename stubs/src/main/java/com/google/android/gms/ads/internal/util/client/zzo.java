// Stand-in for the AdMob client logger: logs nothing.
package com.google.android.gms.ads.internal.util.client;

import com.google.android.gms.internal.ads.zzghq;

public class zzo {
    public static final zzghq a = new zzghq();

    public static void a(String message) {
    }

    public static void b(String message) {
    }

    public static void d(String message) {
    }
}
