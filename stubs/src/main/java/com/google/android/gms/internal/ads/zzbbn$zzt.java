// Stand-in for the AdMob log proto: keeps nothing.
package com.google.android.gms.internal.ads;

public class zzbbn$zzt {
    public void M(zzbbn$zzaf request) {
    }
}
