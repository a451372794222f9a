// Stand-in for the AdMob flag registry: every flag reads its default (off, 0).
package com.google.android.gms.internal.ads;

public class zzbci {
    public static final R1 Ua = new R1(false);
    public static final R1 Dc = new R1(false);
    public static final R1 l7 = new R1(false);
    public static final R1 i2 = new R1(false);
    public static final R1 x4 = new R1(false);
    public static final R1 pa = new R1(false);
    public static final R1 qa = new R1(0);

    public Object a(R1 flag) {
        return flag.a;
    }
}
