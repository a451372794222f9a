// Stand-in for an AdMob flag: its default value (a).
package com.google.android.gms.internal.ads;

public class R1 {
    public final Object a;

    public R1(Object a) {
        this.a = a;
    }
}
