// Stand-in for the AdMob log level.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static int b;
}
