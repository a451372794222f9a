// Stand-in for an AdMob proto builder.
package com.google.android.gms.internal.ads;

public class zzhib {
    public Object b;

    public zzhib(Object b) {
        this.b = b;
    }

    public void m() {
    }

    public Object o() {
        return b;
    }
}
