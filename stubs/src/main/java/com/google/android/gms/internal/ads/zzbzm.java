// Stand-in for an AdMob app-event forwarder: forwards nothing.
package com.google.android.gms.internal.ads;

public class zzbzm {
    public void d(zzapq event) {
    }
}
