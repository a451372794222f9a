// Stand-in for AdMob globals: a clock (k) and an exception reporter (h.f) that reports nothing.
package com.google.android.gms.ads.internal;

public class zzt {
    public static final zzt C = new zzt();
    public final Object k = new Object();
    public final zzt h = this;

    public void f(String tag, Throwable error) {
    }
}
