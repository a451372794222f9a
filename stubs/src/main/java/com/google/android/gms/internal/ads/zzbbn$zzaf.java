// Stand-in for the AdMob offline-signal proto: keeps nothing.
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzbbn$zzaf {
    public static zzhib D() {
        return new zzhib(new zzbbn$zzaf());
    }

    public void E(List requests) {
    }

    public void F(int count) {
    }

    public void G(int count) {
    }

    public void H(long time) {
    }

    public void I(String packageName) {
    }

    public void J() {
    }

    public void K(long time) {
    }

    public void L(int count) {
    }
}
