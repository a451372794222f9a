// Stand-in for an AdMob log event.
package com.google.android.gms.internal.ads;

public class z5 {
    public z5(int type, Object value) {
    }
}
