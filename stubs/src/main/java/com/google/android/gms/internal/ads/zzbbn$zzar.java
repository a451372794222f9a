// Stand-in for the AdMob version proto: keeps nothing.
package com.google.android.gms.internal.ads;

public class zzbbn$zzar {
    public static zzhib F() {
        return new zzhib(new zzbbn$zzar());
    }

    public void D(int value) {
    }

    public void G(int value) {
    }

    public void H(int value) {
    }
}
