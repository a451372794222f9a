// Stand-in for the AdMob click pinger: pings nothing.
package com.google.android.gms.internal.ads;

public class zzfjv {
    public void b(String url, Object clickInfo, Object a, Object b) {
    }
}
