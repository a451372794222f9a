// Stand-in for AdMob network logging settings.
package com.google.android.gms.ads.internal.util.client;

public class zzl {
    public static final zzl b = new zzl();
}
