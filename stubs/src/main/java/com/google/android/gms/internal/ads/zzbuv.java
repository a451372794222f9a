// Stand-in for the AdMob ad request parcel.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbuv {
    public final Bundle a;
    public final Bundle m;
    public final Bundle n;

    public zzbuv(Bundle a, Object b, Object c, Object d, Object e, Object f, String g, Object h, Object i, Object j,
            boolean k, Object l, Bundle m, Bundle n, Object o) {
        this.a = a;
        this.m = m;
        this.n = n;
    }
}
